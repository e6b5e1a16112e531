package com.wellebex.common.network.http;

import org.json.JSONObject;

/** Init request of the web server (API "init"); its reply carries the access token. */
public class WebInitPacket extends WebPacket {
    private String token;

    public WebInitPacket() {
        super("init");
    }

    /** Reads access_token from the JSON reply; a failed or unreadable reply gives no token. */
    public WebInitPacket(HsHttpResponse response) {
        this();
        if (response != null && response.getData() != null) {
            try {
                // The null default of optString makes an absent key give null rather than "".
                token = new JSONObject(new String(response.getData(), "UTF-8")).optString("access_token", null);
            } catch (Exception e) {
                token = null;
            }
        }
    }

    public String getToken() {
        return token;
    }
}
