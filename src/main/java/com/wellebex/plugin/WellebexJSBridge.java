/*
 * Exposes an exec method to page JavaScript that maps a "module.method" name to a plugin class
 * found by reflection and calls that method with one JSONObject argument. exec resolves the class,
 * creates the plugin, installs its IPluginCallback and builds the argument before checking the
 * module with JSAPIManager. Because the permission check comes after the method is confirmed to
 * exist, an unknown method is reported as unsupported rather than unauthorised. Failures go back
 * through a new WellebexJSBridgeCallback with code 10000 (unsupported), 10005 (no permission) or
 * 10004 (any other exception).
 */
package com.wellebex.plugin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.gmubase.manager.JSAPIManager;
import com.wellebex.gmubase.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Javascript和plugin交互桥梁类（Javascript->plugin）
 */
public class WellebexJSBridge {
    /**
     * Set once by the constructor and shared by all calls; the Context argument is not stored.
     */
    private WebView mWebView = null;

    public WellebexJSBridge(Context context, WebView webView) {
        this.mWebView = webView;
    }

    /**
     * @param currUrl    调用方传入的当前页url，仅用于日志
     * @param service    调用的api名字
     * @param callbackId js callback方法在map的key值
     * @param argu       jsapi传过来的参数
     */
    @JavascriptInterface
    public String exec(String currUrl, String service, String callbackId, String argu) {
        LogUtils.d("HsJSBridge", "url:" + currUrl + ",action:" + service + ",callbackId:" + callbackId
                + ",argu:" + argu);

        // An empty service answers 10000 and returns null, while every other path returns an empty
        // string.
        if (TextUtils.isEmpty(service)) {
            new WellebexJSBridgeCallback(callbackId, mWebView).sendFailInfoJavascript(null,
                    "10000", "不支持或未集成的API:");

            return null;
        }

        String className = ClassUtil.getClassFromName(service);

        if (className != null) {
            Class pluginClass = ClassManager.getClass(className);//插件对应的类
            if (pluginClass != null) {
                String pageId = null;//当前web的唯一id
                if (mWebView != null) {
                    // The WebView tag serves as the page id and must be a String or null for this
                    // cast.
                    pageId = (String) mWebView.getTag();
                }
                String methodName = service.substring(service.lastIndexOf(".") + 1);//JsApi的方法名

                Object plugin = ClassManager.newInstance(pluginClass);
                Object pluginResult;
                //添加事件监听调用的特殊方法
                if (service.equals("push.addEventListener") || service.equals("system.addSchemeListener")) {
                    // Listener services take their callback from HSJSCallbackManager, keyed by
                    // page id, method name and callback id, instead of a one-off
                    // WellebexJSBridgeCallback.
                    pluginResult = ClassManager.invoke(plugin, "setPluginCallback", new Object[]{HSJSCallbackManager.getInstance().getJSCallback(pageId, methodName, callbackId, mWebView)}, new Class[]{IPluginCallback.class});
                } else {
                    // 创建一个适配器 保存该api的参数
                    pluginResult = ClassManager.invoke(plugin, "setPluginCallback", new Object[]{new WellebexJSBridgeCallback(callbackId, mWebView)}, new Class[]{IPluginCallback.class});
                }

                if (pluginResult == null) {
                    new WellebexJSBridgeCallback(callbackId, mWebView).sendFailInfoJavascript(null, "10000",
                            "不支持或未集成的API:" + service + "未实现setPluginCallback方法!");
                }
                try {
                    // Empty, "null" or "undefined" become "{}". An array or other non-object text
                    // makes the JSONObject constructor throw JSONException, which is answered with
                    // 10000.
                    if (TextUtils.isEmpty(argu) || argu.equals("null") || argu.equals("undefined")) {
                        argu = "{}";
                    }
                    //参数转成JSONObject，方便添加pageid、callbackid
                    JSONObject jsonObject = new JSONObject(argu);

                    //添加pageId
                    if (!TextUtils.isEmpty(pageId)) {
                        jsonObject.put("pageid", pageId);
                    }
                    //添加callbackId
                    if (!TextUtils.isEmpty(callbackId)) {
                        // Example: argu {"a":1}, tag "p1" and callbackId "cb3" give
                        // {"a":1,"pageid":"p1","callbackid":"cb3"}; keys already present under
                        // those names are overwritten.
                        jsonObject.put("callbackid", callbackId);
                    }

                    if (plugin != null && methodName != null) {
                        //确认API方法存在，不存在时抛出NoSuchMethodException
                        plugin.getClass().getMethod(methodName, JSONObject.class);
                        //jsapi请求权限开始
                        String gmuName = service.substring(0, service.indexOf("."));
                        // The module is the text before the first dot, for example "push".
                        // getPageUrl runs here, so a failure reading the URL falls to the final
                        // catch and answers 10004.
                        boolean result = JSAPIManager.getInstance().requestAction(getPageUrl(), gmuName);
                        if (!result) {
                            new WellebexJSBridgeCallback(callbackId, mWebView).sendFailInfoJavascript(null, "10005",
                                    "无权限的API:[" + service + "]");
                            return "";
                        }
                        //jsapi请求权限结束

                        Object result2 = null;
                        result2 = ClassManager.invoke(plugin, methodName, new Object[]{jsonObject}, new Class[]{JSONObject.class});
                        // A null invocation result is reported as unsupported with code 10000.
                        if (result2 == null) {
                            //jsapi请求方法结束
                            new WellebexJSBridgeCallback(callbackId, mWebView).sendFailInfoJavascript(null, "10000",
                                    "不支持或未集成的API:" + service);
                        }
                    } else {
                        new WellebexJSBridgeCallback(callbackId, mWebView).sendFailInfoJavascript(null, "10000",
                                "不支持或未集成的API:" + service);
                    }
                } catch (JSONException e) {
                    new WellebexJSBridgeCallback(callbackId, mWebView).sendFailInfoJavascript(null, "10000",
                            "不支持或未集成的API:" + e.getMessage());
                } catch (NoSuchMethodException e) {
                    // getMethod finds only public methods taking exactly one JSONObject, so a
                    // missing or differently typed method lands here.
                    new WellebexJSBridgeCallback(callbackId, mWebView).sendFailInfoJavascript(null, "10000",
                            "不支持或未集成的API:" + e.getMessage());
                } catch (Exception e) {
                    new WellebexJSBridgeCallback(callbackId, mWebView).sendFailInfoJavascript(null, "10004",
                            "API内部错误:" + e.getMessage());
                }
            } else {
                new WellebexJSBridgeCallback(callbackId, mWebView).sendFailInfoJavascript(null, "10000",
                        "不支持或未集成的API:" + service);
            }
        } else {
            new WellebexJSBridgeCallback(callbackId, mWebView).sendFailInfoJavascript(null, "10000",
                    "不支持或未集成的API:" + service);
        }

        return "";
    }

    /**
     * Always posts the URL read to the main looper and blocks until it has run; execution or
     * interruption errors are thrown on to exec.
     */
    private String getPageUrl() throws Exception {
        if (mWebView == null) {
            return null;
        }
        FutureTask<String> task = new FutureTask<String>(new Callable<String>() {
            @Override
            public String call() {
                return mWebView.getUrl();
            }
        });
        new Handler(Looper.getMainLooper()).post(task);
        return task.get();
    }

}
