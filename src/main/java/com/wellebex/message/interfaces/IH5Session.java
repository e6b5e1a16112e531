package com.wellebex.message.interfaces;

import android.app.Activity;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.net.SessionErrors;

/** A session with an H5 quote server: builds and sends messages and reports its events. */
public interface IH5Session {

    /** How a request ended. */
    enum MessageErrors {
        MSG_SUCCESS,
        MSG_TIMEOUT,
        MSG_PARSE_FAIL,
        NETWORK_UNAVAILABLE
    }

    HsCommMessage createMessage(int packetType, int functionId, int flag);

    void sendAsync(HsCommMessage message, INetworkResponse response);

    boolean setServerPushListener(INetworkServerPush listener);

    void setSessionEventListener(IOnSessionEvent listener);

    IH5SessionSettings getSettings();

    void loginByUser(String userId, String userName, INetworkResponse response);

    void loginByAuthId(String authId, String token, INetworkResponse response);

    SessionErrors destroy();

    /** The app came back to the foreground: reconnect a dropped connection. */
    void onForeground(Activity activity);
}
