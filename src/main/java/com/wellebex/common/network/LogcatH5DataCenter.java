package com.wellebex.common.network;

import com.wellebex.common.utils.HsLog;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.IH5SessionSettings;
import com.wellebex.message.interfaces.INetworkResponse;
import com.wellebex.message.interfaces.INetworkServerPush;
import com.wellebex.message.interfaces.IOnSessionEvent;
import com.wellebex.message.net.SessionErrors;
import com.wellebex.message.net.SessionStatus;

/**
 * The H5 quote session H5DataCenter uses: passes everything to the real session and, while the
 * switch is on, logs each request sent and each reply received.
 */
public class LogcatH5DataCenter implements IH5Session {
    /**
     * volatile so that a change made on one thread is seen by sends and replies on other threads.
     */
    private static volatile boolean logEnabled;

    private final IH5Session session;

    /**
     * Every call is passed to session, which is not checked for null.
     */
    public LogcatH5DataCenter(IH5Session session) {
        this.session = session;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    @Override
    public HsCommMessage createMessage(int packetType, int functionId, int flag) {
        return session.createMessage(packetType, functionId, flag);
    }

    @Override
    public void sendAsync(final HsCommMessage message, final INetworkResponse response) {
        if (logEnabled) {
            HsLog.info("H5Session", "send " + message.getFunctionId());
        }
        // The reply is wrapped so that its arrival can be logged with the function id of the
        // message sent.
        session.sendAsync(message, new INetworkResponse() {
            @Override
            public void onResponse(MessageErrors err, HsCommMessage reply) {
                // The switch is read again when the reply comes, so a reply may be logged without
                // its send, or the reverse.
                if (logEnabled) {
                    HsLog.info("H5Session", "receive " + message.getFunctionId() + " " + err);
                }
                // A null response is allowed: the reply is still logged, then dropped.
                if (response != null) {
                    response.onResponse(err, reply);
                }
            }
        });
    }

    /**
     * Only sendAsync is logged. This method, sendMessage and the logins pass straight to the
     * session.
     */
    @Override
    public void sendAsyncWithArg(HsCommMessage message, INetworkResponse response, Object arg) {
        session.sendAsyncWithArg(message, response, arg);
    }

    @Override
    public void sendMessage(HsCommMessage message, INetworkResponse response, Object arg, int futureTime, int flag) {
        session.sendMessage(message, response, arg, futureTime, flag);
    }

    @Override
    public SessionStatus getStatus() {
        return session.getStatus();
    }

    @Override
    public SessionErrors checkStatus() {
        return session.checkStatus();
    }

    @Override
    public SessionErrors start2() {
        return session.start2();
    }

    @Override
    public void onNetworkChanged(android.content.Context context) {
        session.onNetworkChanged(context);
    }

    @Override
    public boolean setServerPushListener(INetworkServerPush listener) {
        return session.setServerPushListener(listener);
    }

    @Override
    public void setSessionEventListener(IOnSessionEvent listener) {
        session.setSessionEventListener(listener);
    }

    @Override
    public IH5SessionSettings getSettings() {
        return session.getSettings();
    }

    @Override
    public void loginByUser(String userId, String userName, INetworkResponse response) {
        session.loginByUser(userId, userName, response);
    }

    @Override
    public void loginByAuthId(String authId, String token, INetworkResponse response) {
        session.loginByAuthId(authId, token, response);
    }

    @Override
    public SessionErrors destroy() {
        return session.destroy();
    }

    @Override
    public void onForeground(android.app.Activity activity) {
        session.onForeground(activity);
    }
}
