package com.wellebex.message.net;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.interfaces.IH5Session;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

/**
 * The TCP connection of a session. It connects in the background and reports the result, then
 * reads the server's messages (with the session's template) and hands each on; a connection the
 * server drops is reported as CONNECTION_CLOSED, one closed here is not.
 */
public class NetworkConnection {
    public interface IConnectResponse {
        void onConnectResult(ConnectionErrorCode code);

        void onMessageReceived(HsCommMessage message);

        void onSessionConnectResult(IH5Session session, ConnectionErrorCode code);

        void onMessagesReceived(List<HsCommMessage> messages);
    }

    private final HsH5SessionBase session;
    private final IConnectResponse response;
    private volatile Socket socket;
    private volatile boolean closed;

    public NetworkConnection(HsH5SessionBase session, IConnectResponse response) {
        this.session = session;
        this.response = response;
    }

    public void connect(final String host, final int port) {
        new Thread("h5-connection-" + host + ":" + port) {
            @Override
            public void run() {
                Socket s = new Socket();
                try {
                    s.connect(new InetSocketAddress(host, port), 10000);
                } catch (IOException e) {
                    response.onConnectResult(ConnectionErrorCode.CONNECT_FAILED);
                    return;
                }
                socket = s;
                if (closed) {
                    close();
                    return;
                }
                response.onConnectResult(ConnectionErrorCode.SUCCESS);
                read();
            }

            private void read() {
                try {
                    DataInputStream in = new DataInputStream(new BufferedInputStream(requireSocket().getInputStream()));
                    while (!closed) {
                        response.onMessageReceived(session.read(in));
                    }
                } catch (IOException e) {
                    socket = null;
                    if (!closed) {
                        response.onSessionConnectResult(session, ConnectionErrorCode.CONNECTION_CLOSED);
                    }
                }
            }
        }.start();
    }

    private Socket requireSocket() throws IOException {
        Socket s = socket;
        if (s == null) {
            throw new IOException("closed");
        }
        return s;
    }

    public boolean isConnected() {
        return socket != null && !closed;
    }

    public void send(byte[] data) {
        try {
            OutputStream out = requireSocket().getOutputStream();
            synchronized (this) {
                out.write(data);
                out.flush();
            }
        } catch (IOException e) {
            // the reader reports the lost connection
        }
    }

    public void close() {
        closed = true;
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
