package com.wellebex.message.interfaces;

import android.app.Activity;
import android.content.Context;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.net.SessionErrors;
import com.wellebex.message.net.SessionStatus;

/** A session with an H5 quote server: builds and sends messages and reports its events. */
public interface IH5Session {

    /** How a request ended. */
    enum MessageErrors {
        MSG_SUCCESS,
        MSG_TIMEOUT,
        MSG_PARSE_FAIL
    }

    /**
     * Builds a message of the given packet type and function id. Nothing is sent until a send
     * method is called.
     */
    HsCommMessage createMessage(int packetType, int functionId, int flag);

    void sendAsync(HsCommMessage message, INetworkResponse response);

    void sendAsyncWithArg(HsCommMessage message, INetworkResponse response, Object arg);

    /** Sends now; the reply (or MSG_TIMEOUT after futureTime seconds) goes to the response. */
    void sendMessage(HsCommMessage message, INetworkResponse response, Object arg, int futureTime, int flag);

    SessionStatus getStatus();

    SessionErrors checkStatus();

    /** Starts the session again: it connects when it is not connected. */
    SessionErrors start2();

    /** The device's network changed: reconnect when it is back, report it when it is gone. */
    void onNetworkChanged(Context context);

    boolean setServerPushListener(INetworkServerPush listener);

    /**
     * In H5Session, setting this listener also starts the connection when none is open.
     */
    void setSessionEventListener(IOnSessionEvent listener);

    IH5SessionSettings getSettings();

    /**
     * Sends the user id and name with the settings' app key and secret; LOGIN_SUCCESS or
     * LOGIN_FAIL follows.
     */
    void loginByUser(String userId, String userName, INetworkResponse response);

    /**
     * The same login, with an auth id and token in place of the user.
     */
    void loginByAuthId(String authId, String token, INetworkResponse response);

    SessionErrors destroy();

    /** The app came back to the foreground: reconnect a dropped connection. */
    void onForeground(Activity activity);
}
