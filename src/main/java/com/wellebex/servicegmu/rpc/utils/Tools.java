package com.wellebex.servicegmu.rpc.utils;

import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.utils.EncodingUtil;

/**
 * URL and signing helpers of the RPC client.
 */
public class Tools {

    /**
     * The authority of a URL, with its port: "https://gw.example:8080/a/b" gives "gw.example:8080".
     * A bare host ("gw.example") is returned as it is.
     */
    public static String getHostName(String url) {
        if (url == null) {
            return null;
        }
        String host = url;
        int scheme = host.indexOf("://");
        if (scheme >= 0) {
            host = host.substring(scheme + 3);
        }
        // Cuts at '/', then '?', then '#': "h?x=/y" first becomes "h?x=", then "h".
        for (char end : new char[]{'/', '?', '#'}) {
            int pos = host.indexOf(end);
            if (pos >= 0) {
                host = host.substring(0, pos);
            }
        }
        return host;
    }

    public static String percentEncode(String value) {
        return EncodingUtil.percentEncode(value);
    }

    /** Signature of a JSON request: the same HMAC-SHA1 over method, path, body and query as the Light gateway. */
    public static String getSignatureJson(String method, String path, String jsonBody, String queryString, String secret) {
        return LightRequestHelper.getInstance().getSignatureJson(method, path, jsonBody, queryString, secret);
    }

    /** Signature of a form request: the sorted form pairs take the place of the JSON body. */
    public static String getSignatureForm(String method, String path, String formBody, String queryString, String secret) {
        return LightRequestHelper.getInstance().getSignatureJson(method, path, formBody, queryString, secret);
    }
}
