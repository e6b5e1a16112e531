package com.wellebex.common.network.http;

/** Told of the reply of a packet sent through WinnerNetManager (on a network thread). */
public interface HttpNetworkListener {
    /**
     * Called once per send, for failures too. Check statusCode and whether data is null.
     */
    void onHttpResponse(HsHttpResponse response);
}
