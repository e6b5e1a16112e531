/*
 * Exposes an exec method to page JavaScript that routes a "module.method" name to a plugin class
 * found by reflection. Before any class lookup, exec asks JSAPIManager whether the WebView's
 * current URL may use the module. It then creates the plugin, hands it an IPluginCallback through
 * setPluginCallback, and calls the named method with the parsed argument. Every failure goes back
 * to the page through a WellebexJSBridgeCallback bound to the caller's callbackId and the shared
 * WebView.
 */
package com.wellebex.plugin;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.gmubase.manager.JSAPIManager;
import com.wellebex.gmubase.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class CustomWellebexJSBridge {

    /**
     * Shared by every call and may be null, in which case the permission URL and the page id both
     * stay null.
     */
    private WebView mWebView;

    public CustomWellebexJSBridge(WebView webView) {
        this.mWebView = webView;
    }

    /**
     * WebView.getUrl belongs on the main thread, but JavaScript interface methods run on a WebView
     * background thread. Off the main thread, the read is posted to the main looper and this
     * thread blocks until it finishes; any failure or interruption yields null.
     */
    private String getWebViewUrl() {
        if (mWebView == null) {
            return null;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return mWebView.getUrl();
        }
        FutureTask<String> task = new FutureTask<String>(new Callable<String>() {
            @Override
            public String call() {
                return mWebView.getUrl();
            }
        });
        new Handler(Looper.getMainLooper()).post(task);
        try {
            return task.get();
        } catch (Exception e) {
            return null;
        }
    }

    @JavascriptInterface
    public String exec(String currUrl, String service, String callbackId, String argu) {
        LogUtils.d("HsJSBridge", "url:" + currUrl + ",action:" + service + ",callbackId:" + callbackId
                + ",argu:" + argu);

        // An empty service answers 10000 and returns null, while every other path returns an empty
        // string.
        if (TextUtils.isEmpty(service)) {
            new WellebexJSBridgeCallback(callbackId, mWebView).sendFailInfoJavascript((JSONObject) null,
                    "10000", "不支持或未集成的API:");

            return null;
        }
        //jsapi请求权限开始
        String gmuName = service.substring(0, service.indexOf("."));
        // The module is the text before the first dot, so "push.addEventListener" gives "push". A
        // refused check answers 10005 before any plugin class is loaded.
        boolean result = JSAPIManager.getInstance().requestAction(getWebViewUrl(), gmuName);
        if (!result) {
            new WellebexJSBridgeCallback(callbackId, mWebView).sendFailInfoJavascript((JSONObject) null, "10005",
                    "无权限的API:[" + service + "]");
            return "";
        }
        //jsapi请求权限结束

        String className = ClassUtil.getClassFromName(service);
        if (className != null) {
            Class pluginClass = ClassManager.getClass(className);//插件对应的类
            if (pluginClass != null) {
                String pageId = null;
                if (mWebView != null) {
                    pageId = (String) mWebView.getTag();//当前web的唯一id
                }
                // The method name is the text after the last dot, so "system.addSchemeListener"
                // gives "addSchemeListener".
                String methodName = service.substring(service.lastIndexOf(".") + 1);//JsApi的方法名
                Object plugin = ClassManager.newInstance(pluginClass);
                Object pluginResult;
                // These two listener services take their callback from HSJSCallbackManager, keyed
                // by page id, method name and callback id, instead of a one-off
                // WellebexJSBridgeCallback.
                if (service.equals("push.addEventListener") || service.equals("system.addSchemeListener")) {
                    pluginResult = ClassManager.invoke(plugin, "setPluginCallback",
                            new Object[]{HSJSCallbackManager.getInstance().getJSCallback(pageId, methodName, callbackId, mWebView)},
                            new Class[]{IPluginCallback.class});
                } else {
                    // 创建一个适配器 保存该api的参数
                    pluginResult = ClassManager.invoke(plugin, "setPluginCallback",
                            new Object[]{new WellebexJSBridgeCallback(callbackId, mWebView)},
                            new Class[]{IPluginCallback.class});
                }

                // A null result from the setPluginCallback invocation is treated as the plugin
                // lacking that method and is answered in the else branch.
                if (pluginResult != null) {
                    try {
                        Object result2 = null;
                        // Empty input or the literal "null" becomes "{}", so the plugin receives
                        // an empty object.
                        if (TextUtils.isEmpty(argu) || argu.equals("null")) {
                            argu = "{}";
                        }
                        // nextValue may also yield a string, number or boolean; these match
                        // neither branch, leave result2 null and are reported as unsupported.
                        Object obj = new JSONTokener(argu).nextValue();
                        if (obj instanceof JSONObject) {
                            JSONObject jsonObject = (JSONObject) obj;
                            if (!TextUtils.isEmpty(pageId)) {
                                // Only object arguments get the page id under "pageid"; arrays are
                                // passed unchanged.
                                jsonObject.put("pageid", pageId);
                            }
                            result2 = ClassManager.invoke(plugin, methodName, new Object[]{jsonObject},
                                    new Class[]{JSONObject.class});
                        } else if (obj instanceof JSONArray) {
                            result2 = ClassManager.invoke(plugin, methodName, new Object[]{(JSONArray) obj},
                                    new Class[]{JSONArray.class});
                        }

                        if (result2 == null) {
                            //jsapi请求方法结束
                            new WellebexJSBridgeCallback(callbackId, mWebView).sendFailInfoJavascript((JSONObject) null, "10000",
                                    "不支持或未集成的API:" + methodName);
                        }
                    } catch (JSONException e) {
                        new WellebexJSBridgeCallback(callbackId, mWebView).sendFailInfoJavascript((JSONObject) null, "10000",
                                "不支持或未集成的API:" + e.getMessage());
                    }
                } else {
                    new WellebexJSBridgeCallback(callbackId, mWebView).sendFailInfoJavascript((JSONObject) null, "10000",
                            "不支持或未集成的API:" + service + "未实现setPluginCallback方法!");
                }
            } else {
                new WellebexJSBridgeCallback(callbackId, mWebView).sendFailInfoJavascript((JSONObject) null, "10000",
                        "不支持或未集成的API:" + service + "," + className);
            }
        } else {
            new WellebexJSBridgeCallback(callbackId, mWebView).sendFailInfoJavascript((JSONObject) null, "10000",
                    "不支持或未集成的API:" + service);
        }
        return "";
    }
}
