package com.wellebex.message.net;

import android.app.Activity;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsSdkMessage;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;
import com.wellebex.message.interfaces.IOnSessionEvent;
import com.wellebex.message.utils.LogUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * The H5 quote session, on the engine of HsH5SessionBase. Setting the event listener connects to
 * the first server of the settings; once connected the session asks for the protocol template
 * (1002), saves it under its key and loads it (TEMPLATE_SYNC_SUCCESS), and lets the login (1001)
 * through; a login the server accepts lets every request through (LOGIN_SUCCESS). The login sends
 * the user (fields 20001/20002) or the auth id and token (20003/20004), with the app key and secret
 * (20005/20006). Replies are matched to requests by function id, so one request is on the wire at
 * a time.
 */
public class H5Session extends HsH5SessionBase {
    static final int FIELD_USER_ID = 20001, FIELD_USER_NAME = 20002, FIELD_AUTH_ID = 20003, FIELD_TOKEN = 20004,
            FIELD_APP_KEY = 20005, FIELD_APP_SECRET = 20006, FIELD_TEMPLATE = 96;

    /**
     * Held for a whole sendMessage, so only one request waits on the wire at a time, as matching
     * replies by function id needs.
     */
    private final Object wire = new Object();
    /** Held while a request is written and queued: its reply is dispatched once it is queued. */
    private final Object sending = new Object();
    /**
     * Set while a connect is in flight, so a second call to setSessionEventListener does not open
     * another connection. It is volatile because the connection thread clears it.
     */
    private volatile boolean connecting;

    private final NetworkConnection.IConnectResponse receiver = new NetworkConnection.IConnectResponse() {
        @Override
        public void onConnectResult(ConnectionErrorCode code) {
            // Cleared before anything else, so after a failed connect setSessionEventListener can
            // try again.
            connecting = false;
            fire(code == ConnectionErrorCode.SUCCESS ? SessionEvents.CONNECTED : SessionEvents.CONNECTED_FAIL);
            connectResponse.onConnectResult(code);
            if (code == ConnectionErrorCode.SUCCESS) {
                sendMessage(createCommMessage(MSG_TYPE_REQUEST, FUNCTION_ID_1002, FLAG_NONE), null, null, 60, FLAG_NONE);
            }
        }

        @Override
        public void onMessageReceived(HsCommMessage message) {
            // The template reply is saved here instead of being dispatched.
            if (message.getFunctionId() == FUNCTION_ID_1002) {
                saveTemplate(message.getBody().getBytes(FIELD_TEMPLATE));
            } else if (message.getMessageType() == MSG_TYPE_PUSH) {
                // a push answers no request
                dispatchResponse(wrapMessage(message), null);
            } else if (dispatcherThread != null) {
                // Waits for a sendMessage that is still writing and queuing, so the dispatcher
                // finds the request in the queue.
                synchronized (sending) {
                    dispatcherThread.post(wrapMessage(message));
                }
            }
        }

        @Override
        public void onSessionConnectResult(IH5Session session, ConnectionErrorCode code) {
            // Any drop the reader reports reaches the listener as NETWORK_UNAVAILABLE; nothing
            // reconnects here.
            fire(SessionEvents.NETWORK_UNAVAILABLE);
        }

        @Override
        public void onMessagesReceived(List<HsCommMessage> messages) {
            for (HsCommMessage message : messages) {
                onMessageReceived(message);
            }
        }
    };

    H5Session(String name) {
        setSessionId(name);
    }

    @Override
    public HsCommMessage createMessage(int packetType, int functionId, int flag) {
        return createCommMessage(packetType, functionId, flag);
    }

    /** Setting the listener connects a session that is not connected. */
    @Override
    public void setSessionEventListener(IOnSessionEvent listener) {
        super.setSessionEventListener(listener);
        // Connects only when no connection is open or being opened, the session is not destroyed,
        // and addressIndex points into the address list. Otherwise only the listener changes.
        if ((connection == null || !connection.isConnected()) && !connecting && status != SessionStatus.DESTROY
                && settings.getAddressList().size() > addressIndex) {
            connecting = true;
            // Status and loginBlocked go back to their start values, so the template sync and the
            // login run again on this connection.
            status = SessionStatus.NEW;
            loginBlocked = false;
            fire(SessionEvents.CONNECETING);
            // A fresh NetworkConnection each time; a closed one cannot connect again.
            connection = new NetworkConnection(this, receiver);
            connection.connect(settings.getAddress(addressIndex).getHost(), settings.getAddress(addressIndex).getPort());
        }
    }

    /** Sends, then waits until the reply came or the request timed out (the queue lets it go). */
    @Override
    public void sendMessage(HsCommMessage message, INetworkResponse response, Object arg, int futureTime, int flag) {
        // Keeps a second caller out until this request has its reply or has timed out.
        synchronized (wire) {
            synchronized (sending) {
                super.sendMessage(message, response, arg, futureTime, flag);
            }
            // Example: futureTime 60 waits at most 60000 ms from now; futureTime 0 does not wait
            // at all.
            long end = System.currentTimeMillis() + futureTime * 1000L;
            synchronized (messageQueue) {
                try {
                    while (queued(message) && System.currentTimeMillis() < end) {
                        // Woken by HsSdkMessageQueue.remove through notifyAll. The wait is at
                        // least 1 ms, because wait(0) would block with no limit.
                        messageQueue.wait(Math.max(1, end - System.currentTimeMillis()));
                    }
                } catch (InterruptedException e) {
                    // Restores the interrupt flag; the request stays queued until its timeout.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    private boolean queued(HsCommMessage message) {
        // Compares by identity: it must be the same HsCommMessage object, not an equal one.
        for (HsSdkMessage msg : messageQueue.getMessages()) {
            if (msg.getCommMessage() == message) {
                return true;
            }
        }
        return false;
    }

    /** A request that a reply of a later function came before waits on for its own. */
    @Override
    protected void onMessage(HsSdkMessage msg) {
        messageQueue.add(msg);
    }

    private void saveTemplate(byte[] template) {
        // One file per server address, so each server keeps its own template. The key prefix must
        // end with a separator.
        String key = settings.getKeyPrefix() + TEMPLATE_NAME + getCurrentAddress();
        try (OutputStream out = new FileOutputStream(key)) {
            // A reply without field 96 still writes a file, an empty one.
            out.write(template == null ? new byte[0] : template);
        } catch (IOException e) {
            // A failed write is only logged; the template is still loaded and
            // TEMPLATE_SYNC_SUCCESS still fires.
            System.out.println(LogUtils.getInstance().getPrefix() + " template not saved: " + e);
        }
        loadTemplate();
        status = SessionStatus.INITIATING;
        fire(SessionEvents.TEMPLATE_SYNC_SUCCESS);
    }

    @Override
    public void loginByUser(String userId, String userName, INetworkResponse response) {
        HsCommMessage message = createCommMessage(MSG_TYPE_REQUEST, LOGIN_FUNCTION_ID, FLAG_NONE);
        message.getBody().set(FIELD_USER_ID, userId);
        message.getBody().set(FIELD_USER_NAME, userName);
        login(message, response);
    }

    @Override
    public void loginByAuthId(String authId, String token, INetworkResponse response) {
        HsCommMessage message = createCommMessage(MSG_TYPE_REQUEST, LOGIN_FUNCTION_ID, FLAG_NONE);
        message.getBody().set(FIELD_AUTH_ID, authId);
        message.getBody().set(FIELD_TOKEN, token);
        login(message, response);
    }

    private void login(HsCommMessage message, final INetworkResponse response) {
        message.getBody().set(FIELD_APP_KEY, settings.getAppKey());
        message.getBody().set(FIELD_APP_SECRET, settings.getAppSecret());
        sendAsync(message, new INetworkResponse() {
            @Override
            public void onResponse(MessageErrors err, HsCommMessage reply) {
                if (err == MessageErrors.MSG_SUCCESS) {
                    // Only an accepted login moves the session to INITIATED; a failed one leaves
                    // the status as it was.
                    status = SessionStatus.INITIATED;
                    loginBlocked = false;
                }
                fire(err == MessageErrors.MSG_SUCCESS ? SessionEvents.LOGIN_SUCCESS : SessionEvents.LOGIN_FAIL);
                // The response may be null; the session's own handling runs either way.
                if (response != null) {
                    response.onResponse(err, reply);
                }
            }
        });
    }

    /** Back in the foreground, a session whose connection dropped starts again. */
    @Override
    public void onForeground(Activity activity) {
        // A destroyed session is never restarted here.
        if ((connection == null || !connection.isConnected()) && status != SessionStatus.DESTROY) {
            start2();
        }
    }

    private void fire(SessionEvents event) {
        // Read once into a local, since another thread can replace the listener between the check
        // and the call.
        IOnSessionEvent listener = sessionEventListener;
        if (listener != null) {
            listener.onSessionEvent(event, event.name(), this);
        }
    }
}
