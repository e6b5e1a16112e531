package com.beldavia.app.sjkh.handle;

import android.content.Context;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * JS object "jtoJHandle": the native calls of the account-opening H5 page. Each call is handed to
 * the listener set by the activity; wvHasClickEnvent takes either a bare event number or a JSON
 * object whose "type" names the event (3 video, 6-9 certificate) with its parameters.
 */
public class JtoJHandle {

    /**
     * Called from the WebView's JavaScript bridge thread, not the UI thread. Implementations post
     * UI work themselves.
     */
    public interface wvClientClickListener {
        void wvHasClickEnvent(int eventId);

        void wvHasClickEnvent(Map<String, String> map);

        void QRCodeScanner();

        void closeBg();

        void clearCookie();

        void closeSJKH();

        void complete();

        void checkAppVersion(String version);

        void getSysInfo();

        void getMacAddress();

        void getNetInfo(String callback);

        void takePictures(String picType, String callback);

        void takePictures(String picNo, String picType, String callback);

        void getUser(String callback);

        void saveUser(String username, String password);

        void witeMobile(String log);

        void uploadLog();

        void getRegistMobileNo();

        void syncOpenInfo(String status, String idNo, String name, String mobilephone, String bankNo,
                          String sourceChannel, String timestamp);
    }

    private final Context context;
    /**
     * Null until the activity sets it. Every call from the page is dropped while it is null.
     */
    private wvClientClickListener listener;

    public JtoJHandle(Context context) {
        this.context = context;
    }

    public void setWvClientClickListener(wvClientClickListener listener) {
        this.listener = listener;
    }

    /** Turns the page's JSON object into the string map the listener takes. */
    static Map<String, String> toMap(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        Map<String, String> map = new HashMap<String, String>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString turns every value into text: 3 becomes "3", and a nested object becomes
            // its JSON text.
            map.put(key, object.optString(key));
        }
        return map;
    }

    @JavascriptInterface
    public void wvHasClickEnvent(String param) {
        if (listener == null || param == null) {
            return;
        }
        String value = param.trim();
        // Only an optional minus and digits qualify, so " 3 " and "-1" go to the int overload.
        // "3.0" and "+3" are parsed as JSON. Digits beyond the int range make parseInt throw.
        if (value.matches("-?\\d+")) {
            listener.wvHasClickEnvent(Integer.parseInt(value));
            return;
        }
        try {
            listener.wvHasClickEnvent(toMap(value));
        } catch (JSONException e) {
            // Text that is neither a number nor a JSON object is logged and dropped, and the
            // listener is not called.
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void QRCodeScanner() {
        if (listener != null) listener.QRCodeScanner();
    }

    @JavascriptInterface
    public void closeBg() {
        if (listener != null) listener.closeBg();
    }

    @JavascriptInterface
    public void clearCookie() {
        if (listener != null) listener.clearCookie();
    }

    @JavascriptInterface
    public void closeSJKH() {
        if (listener != null) listener.closeSJKH();
    }

    @JavascriptInterface
    public void complete() {
        if (listener != null) listener.complete();
    }

    @JavascriptInterface
    public void checkAppVersion(String version) {
        if (listener != null) listener.checkAppVersion(version);
    }

    @JavascriptInterface
    public void getSysInfo() {
        if (listener != null) listener.getSysInfo();
    }

    @JavascriptInterface
    public void getMacAddress() {
        if (listener != null) listener.getMacAddress();
    }

    @JavascriptInterface
    public void getNetInfo(String callback) {
        if (listener != null) listener.getNetInfo(callback);
    }

    @JavascriptInterface
    public void takePictures(String picType, String callback) {
        if (listener != null) listener.takePictures(picType, callback);
    }

    @JavascriptInterface
    public void takePictures(String picNo, String picType, String callback) {
        if (listener != null) listener.takePictures(picNo, picType, callback);
    }

    @JavascriptInterface
    public void getUser(String callback) {
        if (listener != null) listener.getUser(callback);
    }

    @JavascriptInterface
    public void saveUser(String username, String password) {
        if (listener != null) listener.saveUser(username, password);
    }

    @JavascriptInterface
    public void witeMobile(String log) {
        if (listener != null) listener.witeMobile(log);
    }

    @JavascriptInterface
    public void uploadLog() {
        if (listener != null) listener.uploadLog();
    }

    @JavascriptInterface
    public void getRegistMobileNo() {
        if (listener != null) listener.getRegistMobileNo();
    }

    @JavascriptInterface
    public void syncOpenInfo(String status, String idNo, String name, String mobilephone, String bankNo,
                             String sourceChannel, String timestamp) {
        // The arguments are passed through as the page sent them, and any of them may be null.
        if (listener != null) {
            listener.syncOpenInfo(status, idNo, name, mobilephone, bankNo, sourceChannel, timestamp);
        }
    }
}
