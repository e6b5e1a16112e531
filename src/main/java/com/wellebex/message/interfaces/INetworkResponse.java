package com.wellebex.message.interfaces;

import com.wellebex.message.HsCommMessage;

/** The reply (or the failure) of one request sent through a session. */
public interface INetworkResponse {
    /**
     * For a login, this is called after the session has updated its status.
     */
    void onResponse(IH5Session.MessageErrors err, HsCommMessage message);
}
