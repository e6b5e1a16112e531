// Stand-in for the MACS / trading gateway the armo network layer talks to: one port on 127.0.0.1
// that takes T2 events both as HTTP "POST /macs" (HttpChannel) and as framed TCP (NetChannel,
// with authentication function 32, heartbeat function 33 and fill notices function 111 pushed);
// the parameters (300) and the config files they name (303, from stubs/data/stubserver/files).
// Events and bodies are read and written with the project's own CommonEventImpl/TablePacket code.
package com.wellebex.stubserver;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.event.CommonEventImpl;
import com.wellebex.armo.sdk.common.protocol.T2Protocol;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLSocket;

public class MacsGateway {

	private final TradeBook book;
	/** Answers of function 300: key -> value, set by StubServers with this machine's addresses. */
	private final Map<String, String> params;
	private final List<OutputStream> tcpClients = new CopyOnWriteArrayList<OutputStream>();
	/** Fill notices of the request being answered on this thread: a counter reports the exchange's
	 * fill a moment after its reply to the order. */
	private final ThreadLocal<List<TablePacket>> answering = new ThreadLocal<List<TablePacket>>();
	private final java.util.Timer fills = new java.util.Timer("macs-gateway-fills", true);
	private StubServers.Listener listener;
	/** The address of the client whose connection this thread serves (function 203). */
	private final ThreadLocal<String> peer = new ThreadLocal<String>();

	public MacsGateway(TradeBook book, Map<String, String> params) {
		this.book = book;
		this.params = params;
		book.setFillListener(new TradeBook.FillListener() {
			@Override
			public void onFill(TablePacket notice) {
				if (answering.get() != null) {
					answering.get().add(notice);
				} else {
					push(notice);
				}
			}
		});
	}

	public int start(int port) throws IOException {
		listener = new StubServers.Listener(port, "macs-gateway", this::serve);
		return listener.getPort();
	}

	public void stop() throws IOException {
		fills.cancel();
		if (listener != null) {
			listener.close();
		}
	}

	/**
	 * The first byte tells them apart: a T2 frame starts with 0x09, HTTP with a method name, and a
	 * TLS handshake (0x16, the trade connection's SslChannel) carries T2 frames once it is done.
	 */
	private void serve(Socket s) {
		try {
			peer.set(s.getInetAddress().getHostAddress());
			InputStream raw = s.getInputStream();
			int first = raw.read();
			if (first == 0x16) {
				SSLSocket tls = (SSLSocket) StubServers.serverTls().getSocketFactory()
						.createSocket(s, new ByteArrayInputStream(new byte[] { (byte) first }), true);
				tls.setUseClientMode(false);
				s = tls;
				raw = tls.getInputStream();
				first = raw.read();
			}
			DataInputStream in = new DataInputStream(new BufferedInputStream(
					new SequenceInputStream(new ByteArrayInputStream(new byte[] { (byte) first }), raw)));
			OutputStream out = s.getOutputStream();
			if (first == T2Protocol.MARK) {
				tcpClients.add(out);
				try {
					serveT2(in, out);
				} finally {
					tcpClients.remove(out);
				}
			} else if (first >= 0) {
				serveHttp(in, out);
			}
		} catch (Exception closed) {
			// client went away
		} finally {
			try {
				s.close();
			} catch (IOException ignored) {
			}
		}
	}

	private void serveT2(DataInputStream in, OutputStream out) throws Exception {
		byte[] header = new byte[T2Protocol.HEADER_LENGTH];
		while (true) {
			in.readFully(header);
			byte[] request = new byte[T2Protocol.bytesToInt(header, 0)];
			in.readFully(request);
			answering.set(new ArrayList<TablePacket>());
			byte[] reply = answer(request);
			if (reply != null) {
				synchronized (out) {
					out.write(T2Protocol.frame(reply));
					out.flush();
				}
			}
			final List<TablePacket> notices = answering.get();
			answering.remove();
			if (!notices.isEmpty()) fills.schedule(new java.util.TimerTask() {
				@Override
				public void run() {
					for (TablePacket notice : notices) {
						push(notice);
					}
				}
			}, 300);
		}
	}

	/** HTTP/1.1 requests on one connection: POST /macs with body [header][event]. */
	private void serveHttp(DataInputStream in, OutputStream out) throws Exception {
		while (true) {
			String requestLine = line(in);
			if (requestLine == null) {
				return;
			}
			int length = 0;
			for (String h = line(in); h != null && h.length() > 0; h = line(in)) {
				if (h.toLowerCase().startsWith("content-length:")) {
					length = Integer.parseInt(h.substring(15).trim());
				}
			}
			byte[] body = new byte[length];
			in.readFully(body);
			byte[] reply = null;
			int eventLength = T2Protocol.bytesToInt(body, 0);
			if (requestLine.startsWith("POST /macs") && eventLength >= 0) {
				byte[] request = new byte[eventLength];
				System.arraycopy(body, T2Protocol.HEADER_LENGTH, request, 0, eventLength);
				byte[] event = answer(request);
				reply = event == null ? new byte[0] : T2Protocol.frame(event);
			}
			String status = reply == null ? "404 Not Found" : "200 OK";
			byte[] content = reply == null ? new byte[0] : reply;
			out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/octet-stream\r\nContent-Length: "
					+ content.length + "\r\n\r\n").getBytes("ISO-8859-1"));
			out.write(content);
			out.flush();
		}
	}

	private static String line(DataInputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		int c;
		while ((c = in.read()) != -1 && c != '\n') {
			if (c != '\r') {
				b.write(c);
			}
		}
		return c == -1 && b.size() == 0 ? null : b.toString("ISO-8859-1");
	}

	/** The reply event to one request event (null for a heartbeat answer that needs none). */
	byte[] answer(byte[] request) throws Exception {
		CommonEventImpl event = new CommonEventImpl();
		event.unpack(request, 0);
		int fn = event.getFunctionId();
		if (fn == 33 && event.getPacketType() != 2) {
			return null;
		}
		if (fn == 33) {
			CommonEventImpl pong = new CommonEventImpl();
			pong.setFunctionId(33);
			pong.putInt("3", 3);
			return pong.toBytes();
		}
		event.prepareResponse();
		TablePacket req = new TablePacket(event.getMessageBody());
		TablePacket body;
		if (fn == 32) {
			body = new TablePacket(event.getSubSystemNo(), fn);
			TradeBook.row(body, "error_no", "0", "error_info", "");
		} else if (fn == 203) {
			// the site speed test (NetworkUtils.measure) asks where the gateway sees the client;
			// the condition-order page's login asks the time (104/203, MacsGetSysTimePacket)
			body = new TablePacket(event.getSubSystemNo(), fn);
			TradeBook.row(body, "error_no", "0", "remote_address", peer.get(), "time_stamp", "" + System.currentTimeMillis());
		} else if (fn == 232) {
			// the site information (HsConfiguration.requestSiteInfo) names the gateway answering
			body = new TablePacket(event.getSubSystemNo(), fn);
			TradeBook.row(body, "error_no", "0", "site_name", "127.0.0.1");
		} else if (fn == 710001) {
			// the SMS code to mobile_tel (NewUserLogOffActivity): the gateway has the user centre send it
			new java.net.URL(params.get("personcenter_server_addr") + "/client/sms/auth_code/send?mobile_tel="
					+ req.getString("mobile_tel")).openStream().close();
			body = new TablePacket(event.getSubSystemNo(), fn);
			TradeBook.row(body, "error_no", "0");
		} else if (fn == 303) {
			// a config file the parameters name (url_trade_function_config and the like), whole in one reply
			String name = req.getString("vc_file_name");
			body = new TablePacket(event.getSubSystemNo(), fn);
			try {
				String content = new String(java.nio.file.Files.readAllBytes(StubServers.projectFile("stubserver.file." + name,
						"stubs/data/stubserver/files/" + name.replace('/', '_')).toPath()), "UTF-8");
				TradeBook.row(body, "error_no", "0", "vc_file_name", name, "vc_file_content", content,
						"l_total_length", "" + content.length(), "vc_position_str", "" + content.length());
			} catch (IllegalStateException missing) {
				event.setReturnCode(-1);
				event.setErrorInfo("-1", "文件不存在");
				TradeBook.row(body, "error_no", "-1", "error_info", "文件不存在");
			}
		} else if (fn == 300) {
			body = new TablePacket(event.getSubSystemNo(), fn);
			for (Map.Entry<String, String> p : params.entrySet()) {
				TradeBook.row(body, "key", p.getKey(), "value", p.getValue());
			}
		} else {
			TradeBook.Reply reply = book.handle(fn, req);
			if (reply.isError()) {
				event.setReturnCode(-1);
				event.setErrorInfo(reply.errorNo, reply.errorInfo);
				body = new TablePacket(event.getSubSystemNo(), fn);
				TradeBook.row(body, "error_no", reply.errorNo, "error_info", reply.errorInfo);
			} else {
				event.setReturnCode(0);
				body = book.captioned(fn, reply.body);
			}
		}
		event.setContent(body.getData());
		return event.toBytes();
	}

	/** Sends an unsolicited event (request id 0) to every TCP client. */
	private void push(TablePacket notice) {
		CommonEventImpl event = new CommonEventImpl();
		event.putInt("3", 3);
		event.putInt("11", 0);
		event.setSubSystemNo(111);
		event.setFunctionId(notice.getFunctionId());
		event.setReturnCode(0);
		event.setContent(notice.getData());
		for (OutputStream out : tcpClients) {
			try {
				synchronized (out) {
					out.write(T2Protocol.frame(event.toBytes()));
					out.flush();
				}
			} catch (Exception gone) {
				tcpClients.remove(out);
			}
		}
	}
}
