/*
 * Delivers results of a native plugin call back to a WebView page as JSON. Each send method builds
 * an object with an "info" block and sometimes a "data" block. It then posts a message to a
 * main-thread Handler, which runs LightJSBridge.callbackFromNative with the callback id, the JSON
 * and a keep-callback flag. The constructor records the page URL once, and getBundleUrl later
 * returns it. The WebView is held weakly, so a result for a page whose view is gone is silently
 * dropped.
 */
package com.wellebex.plugin;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.JSAPI.JSErrors;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WellebexJSBridgeCallback implements IPluginCallback {

    /**
     * Page-side id that routes the result; when null or empty, every send method builds its JSON
     * and then discards it.
     */
    String callbackId;
    /**
     * Weak so this callback does not keep the WebView alive; every use re-checks get() for null.
     */
    WeakReference<WebView> mWeakRefWebView;
    /**
     * Set once by the main-thread runnable in the constructor and never updated afterwards.
     */
    String bundleUrl = null;

    /**
     * Monitor shared by the constructor's wait and the runnable's notify.
     */
    Object sLockObject = new Object();

    /**
     * Blocks the calling thread until the main thread has read the URL, so bundleUrl is normally
     * set by the time construction returns.
     */
    public WellebexJSBridgeCallback(String callbackId, WebView webView) {
        this.callbackId = callbackId;
        this.mWeakRefWebView = new WeakReference<WebView>(webView);
        // Read the page URL on the main thread and block until it has been stored
        if(this.mWeakRefWebView!=null && this.mWeakRefWebView.get()!=null) {
            try {
                synchronized (sLockObject) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // The runnable cannot take this lock until the constructor's wait()
                            // releases it, so notify() cannot fire before the constructor is
                            // waiting.
                            synchronized (sLockObject) {
                                bundleUrl = mWeakRefWebView.get().getUrl();
                                sLockObject.notify();
                            }
                        }
                    });
                    sLockObject.wait();
                }
            } catch (InterruptedException e) {
                // On interruption the constructor returns without the URL, so bundleUrl may still
                // be null when it is read.
                e.printStackTrace();
            }
        }
    }

    // 6001 passes true as the last argument to callbackFromNative, 6002 passes false
    Handler doInUIThread = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) {
                return;
            }
            if (msg.what == 6001) {
                try {

                    final JSONObject obj = (JSONObject) msg.obj;
                    // evaluateJavascript exists from API 19, so older devices go through a
                    // javascript: URL.
                    if (Build.VERSION.SDK_INT >= 19) {
                        if(mWeakRefWebView!=null && mWeakRefWebView.get()!=null) {
                            mWeakRefWebView.get().evaluateJavascript("LightJSBridge.callbackFromNative(" + toJsString(callbackId) + "," + obj.toString() + ",true)", null);
                        }
                    } else {
                        if(mWeakRefWebView!=null && mWeakRefWebView.get()!=null) {
                            mWeakRefWebView.get().loadUrl("javascript:LightJSBridge.callbackFromNative(" + toJsString(callbackId) + "," + obj.toString().replace("%", "\\u0025") + ",true)");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (msg.what == 6002) {

                try {
                    final JSONObject obj = (JSONObject) msg.obj;
                    if (Build.VERSION.SDK_INT >= 19) {
                        if(mWeakRefWebView!=null && mWeakRefWebView.get()!=null) {
                            mWeakRefWebView.get().evaluateJavascript("LightJSBridge.callbackFromNative(" + toJsString(callbackId) + "," + obj.toString() + ",false)", null);
                        }
                    } else {
                        if(mWeakRefWebView!=null && mWeakRefWebView.get()!=null) {
                            mWeakRefWebView.get().loadUrl("javascript:LightJSBridge.callbackFromNative(" + toJsString(callbackId) + "," + obj.toString().replace("%", "\\u0025") + ",false)");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    };

    /**
     * The overloads without keepCallback pass false, so they send message 6002.
     */
    @Override
    public void sendSuccessInfoJavascript(JSONObject data) {
        sendSuccessInfoJavascript(data, false);
    }

    @Override
    public void sendSuccessInfoJavascript(JSONArray data) {
        sendSuccessInfoJavascript(data, false);
    }

    @Override
    public void sendFailInfoJavascript(JSONObject data, String errorCode, String exterror) {
        sendFailInfoJavascript(data, errorCode, exterror, false);
    }

    @Override
    public void sendFailInfoJavascript(String errorinfo, String errorCode, String errorNo, String exterror) {
        sendFailInfoJavascript(errorinfo, errorCode, errorNo, exterror, false);
    }

    @Override
    public void sendFailInfoJavascript(String errorCode, String message) {
        sendFailInfoJavascript(errorCode, message, false);
    }

    /**
     * Example: data {"a":1} with keepCallback false gives info {error_code "0", error_message
     * "success"} plus data {"a":1}, sent as 6002, ending in callbackFromNative("id",{...},false).
     */
    @Override
    public void sendSuccessInfoJavascript(JSONObject data, boolean keepCallback) {
        JSONObject json = new JSONObject();
        try {
            JSONObject info = new JSONObject();
            info.put("error_code", "0");
            info.put("error_message", "success");
            json.put("info", info);
            // An empty object is left out entirely, so the page sees no "data" key rather than {}.
            if (data != null && !data.toString().equals("{}")) {
                json.put("data", data);
            }
            if (!TextUtils.isEmpty(callbackId)) {
                Message msg = Message.obtain();
                if (keepCallback) {
                    msg.what = 6001;
                } else {
                    msg.what = 6002;
                }
                msg.obj = json;
                doInUIThread.sendMessage(msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendSuccessInfoJavascript(JSONArray data, boolean keepCallback) {
        JSONObject json = new JSONObject();
        try {
            JSONObject info = new JSONObject();
            info.put("error_code", "0");
            info.put("error_message", "success");
            json.put("info", info);
            // Unlike the JSONObject overload, an empty array is still attached as data.
            if (data != null) {
                json.put("data", data);
            }
            if (!TextUtils.isEmpty(callbackId)) {
                Message msg = Message.obtain();
                if (keepCallback) {
                    msg.what = 6001;
                } else {
                    msg.what = 6002;
                }
                msg.obj = json;
                doInUIThread.sendMessage(msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The message text comes from JSErrors.ERROR_MAP; for a code the map lacks, put() with a null
     * value stores nothing, so error_message and error_info are absent. The data argument is not
     * added to the JSON.
     */
    @Override
    public void sendFailInfoJavascript(JSONObject data, String errorCode, String exterror, boolean keepCallback) {
        JSONObject json = new JSONObject();
        try {
            JSONObject info = new JSONObject();
            info.put("error_code", errorCode);
            // error_no repeats errorCode here, while the five-argument overload takes it
            // separately.
            info.put("error_no", errorCode);
            info.put("error_message", JSErrors.ERROR_MAP.get(errorCode));
            info.put("error_info", JSErrors.ERROR_MAP.get(errorCode));
            info.put("error_extinfo", exterror);
            json.put("info", info);


            if (!TextUtils.isEmpty(callbackId)) {
                Message msg = Message.obtain();
                if (keepCallback) {
                    msg.what = 6001;
                } else {
                    msg.what = 6002;
                }
                msg.obj = json;
                doInUIThread.sendMessage(msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendFailInfoJavascript(String errorInfo, String errorCode, String errorNo, String exterror, boolean keepCallback) {
        JSONObject json = new JSONObject();
        try {
            JSONObject info = new JSONObject();
            info.put("error_code", errorCode);
            info.put("error_no", errorNo);
            info.put("error_info", errorInfo);
            info.put("error_message", errorInfo);
            info.put("error_extinfo", exterror);
            json.put("info", info);


            if (!TextUtils.isEmpty(callbackId)) {
                Message msg = Message.obtain();
                if (keepCallback) {
                    msg.what = 6001;
                } else {
                    msg.what = 6002;
                }
                msg.obj = json;
                doInUIThread.sendMessage(msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendFailInfoJavascript(String errorCode, String message, boolean keepCallback) {
        JSONObject json = new JSONObject();
        try {
            JSONObject info = new JSONObject();
            info.put("error_code", errorCode);
            info.put("error_no", errorCode);
            info.put("error_info", message);
            info.put("error_message", message);
            info.put("error_extinfo", message);
            json.put("info", info);


            if (!TextUtils.isEmpty(callbackId)) {
                Message msg = Message.obtain();
                if (keepCallback) {
                    msg.what = 6001;
                } else {
                    msg.what = 6002;
                }
                msg.obj = json;
                doInUIThread.sendMessage(msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getBundleUrl() {
        return bundleUrl;
    }

    private static String toJsString(String value) {
        return JSONObject.quote(value).replace("%", "\\u0025");
    }

    /**
     * Returns null once the WebView has been garbage-collected.
     */
    public WebView getmWebView() {
        if(mWeakRefWebView!=null) return mWeakRefWebView.get();
        return null;
    }
}
