package com.wellebex.armo.sdk.impl.net;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.net.NetworkService;
import com.wellebex.armo.sdk.common.protocol.T2Protocol;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.net.NetworkConnection;
import com.wellebex.armo.t2sdk.interfaces.share.event.IEvent;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * TCP channel: one socket to host:port of the address, T2 frames both ways (see T2Protocol).
 * A worker thread connects, authenticates (T2Authenticate through the service), reports the
 * result and then reads frames until the socket closes.
 */
public class NetChannel extends NetworkConnection {

	/**
	 * socket and output are guarded by this. socket marks the current connection, and a reader
	 * whose own socket no longer matches it is stale.
	 */
	private Socket socket;
	private OutputStream output;
	private Thread worker;

	/** Reads the frames of one socket. */
	public final class RecvRunnable implements Runnable {

		private final Socket sock;
		private final DataInputStream input;

		RecvRunnable(Socket sock, InputStream input) {
			this.sock = sock;
			this.input = new DataInputStream(input);
		}

		/** The next event's bytes, without the frame header. */
		public byte[] readPacket() throws IOException {
			byte[] header = new byte[T2Protocol.HEADER_LENGTH];
			input.readFully(header);
			// Length from offset 0 of the header. A negative length is rejected, and 0 gives an
			// empty body.
			int length = T2Protocol.bytesToInt(header, 0);
			if (length < 0) {
				throw new IOException("not a T2 frame");
			}
			byte[] body = new byte[length];
			input.readFully(body);
			return body;
		}

		@Override
		public void run() {
			boolean authenticated = service.authenticate(this);
			// stopWorker or a newer connect replaced the socket while authenticating, so this run
			// reports nothing.
			if (sock != socket) {
				return;
			}
			service.onConnectResult(authenticated);
			if (!authenticated) {
				return;
			}
			try {
				while (true) {
					byte[] body = readPacket();
					// Passes the whole frame size. For example, a 100-byte body gives 100 +
					// HEADER_LENGTH.
					receiveData(body.length + T2Protocol.HEADER_LENGTH, body);
				}
			} catch (IOException e) {
				// Only the current, still connected socket reports the loss. close() clears
				// connected and the socket first, so it causes no failure callback.
				if (sock == socket && connected) {
					connected = false;
					service.onConnectResult(false);
				}
			}
		}
	}

	public NetChannel(NetworkService service) {
		super(service);
	}

	/** Opens the socket to the address; SslChannel opens a TLS one. */
	protected Socket createSocket(NetworkAddr address) throws IOException {
		// Connect timeout comes from DtkConfig. The mask keeps 16 bits of the port, e.g. -1
		// becomes 65535.
		Socket sock = new Socket();
		sock.connect(new InetSocketAddress(address.getHost(), address.getPort() & 0xffff),
				DtkConfig.getInstance().getTimeout());
		return sock;
	}

	@Override
	public void prepareConnection() {
		startWorker();
	}

	@Override
	public void startWorker() {
		// The address is fixed when the worker starts. The backup is used only when enabled and
		// set.
		final NetworkAddr address = useBackupAddress && backupAddr != null ? backupAddr : currentAddress;
		worker = new Thread("t2-channel") {
			@Override
			public void run() {
				Socket sock;
				try {
					sock = createSocket(address);
					// Published together under the lock, so sendData and stopWorker see a matching
					// socket and stream.
					synchronized (NetChannel.this) {
						socket = sock;
						output = sock.getOutputStream();
						connected = true;
					}
				} catch (Exception e) {
					connected = false;
					service.onConnectResult(false);
					return;
				}
				try {
					// Runs on this worker thread, not a new one.
					new RecvRunnable(sock, sock.getInputStream()).run();
				} catch (IOException e) {
					service.onConnectResult(false);
				}
			}
		};
		worker.setDaemon(true);
		worker.start();
	}

	@Override
	public void stopWorker() {
		Socket sock;
		synchronized (this) {
			// Cleared under the lock before closing. The reader's sock == socket check then fails,
			// and its IOException goes unreported.
			sock = socket;
			socket = null;
			output = null;
		}
		if (sock != null) {
			try {
				// Closing unblocks readFully in the worker with an IOException.
				sock.close();
			} catch (IOException e) {
				// already closed
			}
		}
		worker = null;
	}

	@Override
	public boolean close() {
		connected = false;
		stopWorker();
		return true;
	}

	@Override
	public void sendData(int task, byte[] data) {
		OutputStream out;
		synchronized (this) {
			out = output;
		}
		// Nothing is open, so the frame is dropped without error.
		if (out == null || data == null) {
			return;
		}
		try {
			// Locks the stream so frames written from several threads do not interleave.
			synchronized (out) {
				out.write(data);
				out.flush();
			}
			// Counts only bytes that were written.
			service.addSentBytes(data.length);
		} catch (IOException e) {
			if (connected) {
				connected = false;
				service.onConnectResult(false);
			}
		}
	}

	@Override
	public void sendEvent(Object data) {
		INetworkEvent event = INetworkEvent.class.cast(data);
		try {
			sendData(event.getEventId(), T2Protocol.frame(IEvent.class.cast(event).toByteArray()));
		} catch (Exception e) {
			// When the event cannot be framed, its request is ended with error -1.
			service.cancelRequest(event.getEventId(), -1, e.getMessage());
		}
	}

	@Override
	public void reconnect() {
		try {
			connect(currentAddress);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void retry() {
		reconnect();
	}

	@Override
	public boolean isPersistent() {
		return true;
	}
}
