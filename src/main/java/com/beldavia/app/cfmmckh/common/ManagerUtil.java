package com.beldavia.app.cfmmckh.common;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Asks the account-opening server which engine serves a broker: GET serverUrl?brokerId=.. answers
 * a JSON object such as {"flag":"4","url":"https://..."} (flag 4 = sjkh, 5 = cfmmckh, otherwise
 * error_info says why). The callback runs on a background thread.
 */
public class ManagerUtil {

    public static void getBeldaviaUrl(final String serverUrl, final String brokerId, final HttpCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> info;
                try {
                    info = toMap(get(buildUrl(serverUrl, brokerId)));
                } catch (Exception e) {
                    // Any failure (network, HTTP status, JSON) reaches fail. String.valueOf turns
                    // a missing message into "null".
                    callback.fail(String.valueOf(e.getMessage()));
                    return;
                }
                // success is called outside the try, so an exception thrown inside it is not
                // turned into fail.
                callback.success(info);
            }
        }).start();
    }

    static String buildUrl(String serverUrl, String brokerId) throws IOException {
        String separator = serverUrl.contains("?") ? "&" : "?";
        return serverUrl + separator + "brokerId=" + URLEncoder.encode(brokerId == null ? "" : brokerId, "UTF-8");
    }

    static Map<String, Object> toMap(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        Map<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Values are flattened to strings, so {"flag":4} and {"flag":"4"} both give "4". JSON
            // null stays null.
            map.put(key, object.isNull(key) ? null : String.valueOf(object.get(key)));
        }
        return map;
    }

    private static String get(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(15000);
        try {
            // Any status other than 200 is an error, including other 2xx codes.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
