/*
 * Carries each framed event as its own HTTPS POST to /macs on the address's host and third port,
 * checking server certificates through a SystemTrustManager. connect only builds the URL and
 * defers to the base class. sendEvent puts a 4-byte length before the serialized event and queues
 * an HttpsRequestTask on the pool that startWorker creates and stopWorker shuts down. Each task
 * posts the bytes, reads the whole reply, checks its length header, and either passes the body to
 * the service or fails the request through cancelRequest. The channel is not persistent, so
 * reconnect and retry just call connect again.
 */
package com.wellebex.armo.sdk.impl.net;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.net.NetworkService;
import com.wellebex.armo.sdk.common.protocol.T2Protocol;
import com.wellebex.armo.sdk.common.util.NetworkUtils;
import com.wellebex.armo.sdk.interfaces.error.ErrorUtils;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.exception.NetworkException;
import com.wellebex.armo.sdk.interfaces.net.NetworkConnection;
import com.wellebex.armo.t2sdk.interfaces.share.event.IEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

public class HttpsChannel extends NetworkConnection
{	
	URL url =  null;
	
	ThreadPoolExecutor executor = null;
	
	/**
	 * The constructor's TLS context uses this manager, which hands certificate checks to the
	 * platform's default manager.
	 */
	private X509TrustManager trustManager = new SystemTrustManager(this);

	private HostnameVerifier hostnameVerifier = new HostnameChecker(
			this);
		
	final class HttpsRequestTask implements Runnable
	{
		private byte[] payload = null;
		private int requestId = 0;

		public HttpsRequestTask(byte[] payload)
		{
			this.payload = payload;
		}

		public final void setRequestId(int requestId)
		{
			this.requestId = requestId;
		}

		@Override
		public final void run()
		{
			// Fails with -10400 before any network I/O when the device is offline.
			if (!NetworkUtils.isNetworkConnected())
			{

				HttpsChannel.this.service.cancelRequest(requestId, -10400,
						ErrorUtils.getErrorInfo(-10400));
				return;
			}

			try
			{
				HttpsURLConnection connection = (HttpsURLConnection) HttpsChannel.this.url
						.openConnection();

				connection.setDoInput(true);
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Length",
						String.valueOf(payload.length));
				// The read timeout comes from config; the connect timeout is fixed at 5000 ms.
				connection.setReadTimeout(DtkConfig.getInstance().getReadTimeout());
				connection.setConnectTimeout(5000);

				OutputStream os = null;

				try
				{
					os = connection.getOutputStream();
				}
				catch (SocketTimeoutException l_se)
				{
					// A timeout while connecting disconnects the service and fails the request
					// with -10500.
					HttpsChannel.this.service.disconnect();
					HttpsChannel.this.service.cancelRequest(requestId,
							-10500, ErrorUtils.getErrorInfo(-10500));
					return;
				}

				os.write(payload);
				os.flush();

				HttpsChannel.this.service.addSentBytes(payload.length);

				int responseCode = 0;

				try
				{
					responseCode = connection.getResponseCode();
				}
				catch (SocketTimeoutException l_se)
				{
					HttpsChannel.this.service.cancelRequest(requestId,
							-10200, ErrorUtils.getErrorInfo(-10200));
					return;
				}

				// Only status 200 is read; other statuses fail the request with their code and
				// reason phrase.
				if (responseCode == HttpURLConnection.HTTP_OK)
				{	
					ByteArrayOutputStream out = new ByteArrayOutputStream(
							65536);
					InputStream input = connection.getInputStream();
					int SIZE = 64 * 0x400;

					try
					{
						int len = 0;
						byte[] buffer = new byte[SIZE];
						// Reads to the end of the stream; a read error is printed and the bytes
						// read so far are still checked.
						while ((len = input.read(buffer)) > 0)
						{
							out.write(buffer, 0, len);
						}

					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					finally 
					{
						input.close();
					}
					byte[] result = out.toByteArray();
					
					HttpsChannel.this.service.addRecvBytes(result.length);
					
					// A header of 200 with 204 bytes in all passes; any other total fails the
					// request with -1.
					int bodyLength = T2Protocol.bytesToInt(result, 0);

					if (result.length >= 4 && result.length == (4 + bodyLength))
					{
						// Only the body after the 4-byte header goes to the service.
						HttpsChannel.this.service.receiveData(java.util.Arrays.copyOfRange(result, 4, result.length), 0);
					}
					else
					{
						HttpsChannel.this.service.cancelRequest(requestId,-1,
								"数据内容非T2业务报文");
					}
				}
				else
				{
					String errMsg = connection.getResponseMessage();

					HttpsChannel.this.service.cancelRequest(requestId,
							responseCode, errMsg);
				}
			}
			catch (SocketTimeoutException l_se)
			{
				HttpsChannel.this.service.cancelRequest(requestId, -10200,
						ErrorUtils.getErrorInfo(-10200));
			}
			catch (IOException l_ue)
			{
				// Other I/O errors, TLS handshake failures among them, fail the request with
				// -10300.
				HttpsChannel.this.service.cancelRequest(requestId, -10300,
						ErrorUtils.getErrorInfo(-10300));
			}
		}
	}

	public HttpsChannel(NetworkService manager)
	{
		super(manager);

		SSLContext context = null;

		try
		{
			// The TLS context trusts only what SystemTrustManager accepts; if setup fails, the
			// exception is dropped and the default socket factory stays as it was.
			context = SSLContext.getInstance("TLS");
			context.init(null, new X509TrustManager[] { trustManager },
					new SecureRandom());
		}
		catch (GeneralSecurityException e)
		{

		}

		if (context != null)
		{
			// These defaults apply to every HttpsURLConnection opened later in the process, not
			// only to this channel's.
			HttpsURLConnection.setDefaultSSLSocketFactory(context
					.getSocketFactory());
		}

		HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
		HttpsURLConnection.setDefaultRequestProperty("Content-Type",
				"application/x-www-form-urlencoded");
	}

	@Override
	public boolean close()
	{
		connected = false;
		stopWorker();
		
		return true;
	}

	@Override
	public void reconnect()
	{
		try
		{
			connect(currentAddress);
		}
		catch (NetworkException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void connect(NetworkAddr address) throws NetworkException
	{
		try
		{
			// Uses the third port, not getPort: a third port of 8443 gives a URL ending in
			// :8443/macs.
			url = new URL("https://"+address.getHost()+":"+(int) address.getThirdPort()+"/macs");
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
		}
		
		super.connect(address);
	}

	@Override
	public void sendData(int task, byte[] data)
	{
		HttpsRequestTask model = new HttpsRequestTask(data);
		model.setRequestId(task);
		executor.execute(model);
	}

	@Override
	public void stopWorker()
	{
		// shutdownNow discards queued requests without cancelling them and interrupts running
		// ones.
		executor.shutdownNow();
		executor =  null;
	}

	@Override
	public void startWorker()
	{
		// 3 core threads, 6 at most, 5 s keep-alive and 20 queued; when all are full, the oldest
		// queued request is dropped with no cancelRequest.
		executor = new ThreadPoolExecutor(3, 6, 5, TimeUnit.SECONDS,
				new ArrayBlockingQueue<Runnable>(20),
				new ThreadPoolExecutor.DiscardOldestPolicy());
	}

	@Override
	public void sendEvent(Object data)
	{		
		if (data instanceof Object)
		{
			INetworkEvent event = INetworkEvent.class.cast(data);

			byte[] buffer = null;
			try 
			{
				IEvent requestEvent = IEvent.class.cast(event);
				
				// 报文前加4字节长度头
				byte[] chunk  = requestEvent.toByteArray();
				// A 50-byte event gives a 54-byte buffer: bytes 0-3 hold 50 and bytes 4-53 hold
				// the event.
				buffer = new byte[chunk.length + 4];
				
				System.arraycopy(chunk, 0, buffer, 4, chunk.length);
				System.arraycopy(T2Protocol.intToBytes(chunk.length), 0, buffer, 0, 4);

			} 
			catch (Exception e1) 
			{
				e1.printStackTrace();
			}
			
			HttpsRequestTask model = new HttpsRequestTask(buffer);
			model.setRequestId(event.getEventId());
			
			executor.execute(model);
		}
	}

	@Override
	public void retry()
	{
		reconnect();
	}

	@Override
	public boolean isPersistent()
	{
		// Each request opens its own connection, so no link is held between requests.
		return false;
	}
}
