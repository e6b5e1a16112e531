/*
 * Exposes push-notification operations to JavaScript pages: permission status, alias, registration
 * id, tags, and listeners for received and clicked pushes. Most calls check the request and
 * forward it to the provider from AbstractPushManager.getInstance. The provider's result map is
 * then relayed through tryCallBack to the static plugin callback. AbstractPushManager.getType
 * picks provider-specific handling: type 0 works with intent action strings and extras keys, while
 * types 1 and 2 work with short numeric strings. addEventListener installs one static receive
 * callback whose events go to the callback of the page that is current when each event arrives. It
 * also replays a push stored in memory config.
 */
package com.wellebex.JSAPI;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.wellebex.gmubase.Interface.AbstractPushManager;
import com.wellebex.gmubase.Interface.HLPushCallBack;
import com.wellebex.gmubase.Interface.HLPushReceiveCallBack;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.TemplateItem;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.widget.IHybridPage;
import com.wellebex.plugin.HSJSCallbackManager;
import com.wellebex.plugin.WellebexJSBridgeCallback;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushJSAPI {

    /**
     * Static, so every instance shares whichever callback was set most recently.
     */
    static IPluginCallback mPluginCallback = null;

    public static void setPluginCallback(IPluginCallback mPluginCallback) {
        PushJSAPI.mPluginCallback = mPluginCallback;
    }

    /**
     * Names of an AppOpsManager method and field that isNotificationEnabled reaches by reflection.
     */
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";


    /**
     * <p>获取推送功能启用状态</p>
     */
    public void getNotificationStatus(JSONObject param) {
        // Sends authorizationStatus 1 when notifications are enabled and 0 otherwise. The only
        // failure path is a JSONException from put, reported as 10004.
        try{
            JSONObject result = new JSONObject();
            // 获取通知状态
            if(isNotificationEnabled(HybridCore.getInstance().getContext())){
                result.put("authorizationStatus", 1);
                if(mPluginCallback!=null) {
                    mPluginCallback.sendSuccessInfoJavascript(result);
                }

            } else {
                // 未打开
                result.put("authorizationStatus", 0);
                if(mPluginCallback!=null) {
                    mPluginCallback.sendSuccessInfoJavascript(result);
                }
            }
        } catch (JSONException e){
            e.printStackTrace();
            if(mPluginCallback!=null) {
                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
            }
        }
    }




    /**
     * <p>通知是否打开</p>
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationEnabled(Context context) {
        // Android 8.0（api 26）时，正常,其他版本兼容
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager)context.getSystemService(
                    Context.NOTIFICATION_SERVICE);
            // On API 26 and later, an app importance of NONE ends the check with false. Any other
            // importance still goes on to the app-ops check below.
            if(manager.getImportance() == NotificationManager.IMPORTANCE_NONE)
                return false;
        }

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            // The method and field are reached by reflection. If either cannot be found or
            // invoked, the exception is printed and the method returns false.
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // Field.get on a static field ignores its argument, so passing Integer.class only
            // satisfies the signature.
            int value = (Integer)opPostNotificationValue.get(Integer.class);
            // Counts as enabled only when the mode equals MODE_ALLOWED; every other mode counts as
            // disabled.
            return (Integer)checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * <p>用于设置当前设备的别名</p>
     *
     * @param param
     */
    public void setAlias(JSONObject param) {
        try {
            // getString throws when alias is missing, and the catch below turns that into 10001.
            String alias = param.getString("alias");
            if(TextUtils.isEmpty(alias)) {
                // An empty alias deletes the current alias instead of setting one.
                AbstractPushManager.getInstance().deleteAlias("",new HLPushCallBack() {
                    @Override public void onSuccess(Map<String, Object> params) {
                        tryCallBack(true, params);
                    }

                    @Override
                    public void onFailed(Map<String, Object> params) {
                        tryCallBack(false, params);
                    }
                });
            } else {
                // A value of exactly one space is rejected with 10002.
                if(alias.equals(" ")) {
                    if(mPluginCallback!=null) {
                        mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[alias]不能为空格，Android推送SDK不支持!");
                    }
                    return;
                } else if ("null".equalsIgnoreCase(alias)) {
                    if(mPluginCallback!=null) {
                        mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[alias]!");
                    }
                    return;
                }
                AbstractPushManager.getInstance().setAlias(alias,new HLPushCallBack() {
                    @Override public void onSuccess(Map<String, Object> params) {
                        tryCallBack(true,params);
                    }

                    @Override public void onFailed(Map<String, Object> params) {
                        tryCallBack(false,params);
                    }
                });
            }

        } catch (JSONException e) {
            if(mPluginCallback!=null) {
                mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[alias]");
            }
            e.printStackTrace();
        }

    }



    /**
     * <p>获取registration id</p>
     */
    public void getRegistrationID(JSONObject param) {
        // Types 0 and 2 get the id asynchronously through registerPush and relay the provider's
        // map unchanged. Type 1 reads it synchronously and wraps it under registrationID. Any
        // other type sends no result at all.
        if (AbstractPushManager.getType() == 0|| AbstractPushManager.getType() == 2) {
            AbstractPushManager.getInstance().registerPush(new HLPushCallBack() {
                @Override public void onSuccess(Map<String, Object> params) {
                    tryCallBack(true,params);
                }

                @Override public void onFailed(Map<String, Object> params) {
                    tryCallBack(false, params);
                }
            });
        } else if (AbstractPushManager.getType() == 1) {
            // 阿里云推送
            try {
                String registrationId  =  AbstractPushManager.getInstance().getRegistrationID();
                JSONObject result = new JSONObject();
                result.put("registrationID",registrationId);
                if(mPluginCallback!=null) {
                    mPluginCallback.sendSuccessInfoJavascript(result);
                }
            } catch (JSONException e){
                e.printStackTrace();
                if(mPluginCallback!=null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
                }
            }
        }

    }



    /**
     * <p>获取该设备上设置的所有标签</p>
     */
    public void getTags(JSONObject param) {
        AbstractPushManager.getInstance().getAllTags(new HLPushCallBack() {
            @Override public void onSuccess(Map<String, Object> params) {
                tryCallBack(true,params);
            }

            @Override public void onFailed(Map<String, Object> params) {
                tryCallBack(false,params);
            }
        });

    }


    /**
     * <p>添加一个或多个标签到现有的标签组中</p>
     *
     * @param param
     */
    public void addTags(JSONObject param) {
        if(param!=null && param.has("tags")){
            // optJSONArray returns null when tags is present but not an array, such as a string,
            // which is reported as 10001.
            JSONArray tagArray = param.optJSONArray("tags");
            if(tagArray == null) {
                if(mPluginCallback!=null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[tags]");
                }
                return ;
            }
            Set<String> tagSet = new HashSet<String>();
            int count= tagArray.length();
            // An empty array is rejected with 10002.
            if(count <=0) {
                if(mPluginCallback!=null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[tags]参数不能为空");
                }
                return;

            } else {
                // Elements are read with optString, empty strings are skipped, and duplicates
                // collapse in the set. An array of only empty strings, such as ["", ""], passes
                // the count check and reaches addTags with an empty set.
                for(int i = 0 ; i<count ; i ++) {
                    String tag = tagArray.optString(i);
                    if(!TextUtils.isEmpty(tag)){
                        tagSet.add(tag);
                    }
                }
                AbstractPushManager.getInstance().addTags(tagSet,new HLPushCallBack() {
                    @Override public void onSuccess(Map<String, Object> params) {
                        tryCallBack(true,params);
                    }

                    @Override public void onFailed(Map<String, Object> params) {
                        tryCallBack(false,params);
                    }
                });
            }

        } else {
            if(mPluginCallback!=null) {
                mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[tags]");
            }
        }
    }



    /**
     * <p>从当前设备上完全清除某些标签</p>
     *
     * @param param
     */
    public void deleteTags(JSONObject param) {
        if(param!=null && param.has("tags")) {
            JSONArray tagArray = param.optJSONArray("tags");
            if(tagArray != null) {
                Set<String> tagSet = new HashSet<String>();
                int count= tagArray.length();
                for(int i = 0 ; i<count ; i ++) {
                    String tag = tagArray.optString(i);
                    if(!TextUtils.isEmpty(tag)){
                        tagSet.add(tag);
                    }
                }

                // Unlike addTags, an empty array, or one holding only empty strings, is accepted
                // and clears every tag through cleanTags. A non-empty set deletes just the listed
                // tags.
                if(tagSet.size() == 0)
                {
                    AbstractPushManager.getInstance().cleanTags(new HLPushCallBack() {
                        @Override
                        public void onSuccess(Map<String, Object> params) {
                            tryCallBack(true,params);
                        }

                        @Override
                        public void onFailed(Map<String, Object> params) {
                            tryCallBack(false,params);
                        }
                    });
                }
                else
                {
                    AbstractPushManager.getInstance().deleteTags(tagSet,new HLPushCallBack() {
                        @Override public void onSuccess(Map<String, Object> params) {
                            tryCallBack(true,params);
                        }

                        @Override public void onFailed(Map<String, Object> params) {
                            tryCallBack(false,params);
                        }
                    });
                }


            } else {
                if(mPluginCallback!=null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[tag]");
                }
            }
        } else {
            if(mPluginCallback!=null) {
                mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[tag]");
            }
        }
    }


    /**
     * Static and created once. Later addEventListener calls reuse the same object and register it
     * again.
     */
    private static HLPushReceiveCallBack mPushCallBack ;

    /**
     * <p>注册消息推送和消息点击监听器</p>
     */
    public void addEventListener(JSONObject param) {
        if(mPushCallBack==null){
            mPushCallBack = new HLPushReceiveCallBack(){

                // For type 0, the message-received and notification-received intent actions become
                // results of type "message" and "notification". For types 1 and 2, "3" and "4"
                // fill the same roles. Other values are ignored.
                @Override public void onResult(String intent,Bundle extrasBundle) {
                    if(AbstractPushManager.getType() == 0) {
                        // Looked up at event time, so the event goes to the callback of the page
                        // that is current then rather than to mPluginCallback.
                        IPluginCallback pluginCallback =  getPluginCallback();
                        if("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent)){
                            // 消息推送
                            if(pluginCallback!=null) {
                                JSONObject result = bundleToJSON("message",extrasBundle);
                                pluginCallback.sendSuccessInfoJavascript(result,true);
                            }
                        } else if("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent)){
                            // 接收提醒
                            if(pluginCallback!=null) {
                                JSONObject result = bundleToJSON("notification",extrasBundle);
                                pluginCallback.sendSuccessInfoJavascript(result,true);
                            }
                        }
                    } else if(AbstractPushManager.getType() == 1||AbstractPushManager.getType() == 2) {
                        IPluginCallback pluginCallback =  getPluginCallback();
                        if("3".equals(intent)){
                            // 消息推送
                            if(pluginCallback!=null) {
                                JSONObject result = bundleToJSON("message",extrasBundle);
                                pluginCallback.sendSuccessInfoJavascript(result,true);
                            }
                        } else if("4".equals(intent)){
                            // 接收提醒
                            if(pluginCallback!=null) {
                                JSONObject result = bundleToJSON("notification",extrasBundle);
                                pluginCallback.sendSuccessInfoJavascript(result,true);
                            }
                        }

                    }
                }

                // Clicks are reported as type "open" whatever the provider type.
                @Override
                public void onAction(String intent, Bundle extrasBundle) {
                    // 消息点击
                    IPluginCallback pluginCallback =  getPluginCallback();
                    if(pluginCallback!=null) {
                        JSONObject result = bundleToJSON("open",extrasBundle);
                        pluginCallback.sendSuccessInfoJavascript(result,true);
                    }
                }
            };
        }

        AbstractPushManager.getInstance().setReceivePushCallBack(mPushCallBack);

        // Read as a pending push to replay, and both must be non-empty. When either is empty, a
        // null success result is sent so the page still gets a response.
        String message = HybridCore.getInstance().readMemoryConfig("gmu_push_message");
        String action = HybridCore.getInstance().readMemoryConfig("gmu_push_action");
        if(TextUtils.isEmpty(message) || TextUtils.isEmpty(action)) {
            // 应用启动时没有点击消息启动
            if(mPluginCallback!=null) {
                mPluginCallback.sendSuccessInfoJavascript((JSONObject)null,true);
            }

        } else {
            try {
                // message must be JSON object text and is sent as stored, without going through
                // bundleToJSON. A parse failure is reported as 10004.
                JSONObject result = new JSONObject(message);
                // Type 0: an opened or received notification goes to mPluginCallback, a received
                // message goes to the current page's callback, and any other action sends null.
                // Types 1 and 2: "3" goes to the page callback, "4" and "1" go to mPluginCallback,
                // and anything else sends null.
                if(AbstractPushManager.getType() == 0) {
                    // 消息点击
                    if("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(action)){
                        if(mPluginCallback!=null)
                            mPluginCallback.sendSuccessInfoJavascript(result,true);
                    } else if("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(action)) {
                        //消息推送
                        IPluginCallback pluginCallback =  getPluginCallback();
                        if(pluginCallback!=null)
                            pluginCallback.sendSuccessInfoJavascript(result,true);
                    } else if("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(action)){
                        if(mPluginCallback!=null)
                            mPluginCallback.sendSuccessInfoJavascript(result,true);
                    } else {
                        if(mPluginCallback!=null)
                            mPluginCallback.sendSuccessInfoJavascript((JSONObject)null,true);
                    }
                } else if(AbstractPushManager.getType() == 1||AbstractPushManager.getType() == 2) {
                    IPluginCallback pluginCallback =  getPluginCallback();
                    if("3".equals(action)){
                        // 消息推送
                        if(pluginCallback!=null)
                            pluginCallback.sendSuccessInfoJavascript(result,true);
                    } else if("4".equals(action)){
                        if(mPluginCallback!=null)
                            mPluginCallback.sendSuccessInfoJavascript(result,true);
                    } else if("1".equals(action)) {
                        if(mPluginCallback!=null)
                            mPluginCallback.sendSuccessInfoJavascript(result,true);
                    } else {
                        if(mPluginCallback!=null)
                            mPluginCallback.sendSuccessInfoJavascript((JSONObject)null,true);
                    }
                }


            } catch (Exception e) {
                if(mPluginCallback!=null) {
                    mPluginCallback.sendFailInfoJavascript("10004", "API内部错误:" + e.getMessage());
                }
            } finally {
                // Runs on every path of this branch and empties both entries, so a later call does
                // not replay the same push.
                HybridCore.getInstance().writeMemoryConfig("gmu_push_message", "");
                HybridCore.getInstance().writeMemoryConfig("gmu_push_action", "");
            }

        }

    }




    /**
     * <p>接口统一回调</p>
     */
    final IPluginCallback getPluginCallback(){
        // The page's class decides where the callback comes from. A simple name containing
        // "LMAFragment" uses LMAJSCoreManager. A simple name equal to the last segment of the
        // jsnative template class name uses LightJSCallbackManager. Any other page uses
        // HSJSCallbackManager. Every lookup is keyed on the page id and "addEventListener".
        IPluginCallback pluginCallback = null;
        IHybridPage page = (IHybridPage)HybridCore.getInstance().getPageManager().getCurrentPage();
        TemplateItem template =  HybridCore.getInstance().getTemplateParser().getTemplate("jsnative");
        String mClassName = "";
        if(template!=null)
            mClassName = template.getClassname();

        // The first two sources are reached by reflection, so those modules may be absent. A
        // failed lookup falls through and returns null.
        if(page !=null && page.getClass().getSimpleName().contains("LMAFragment")){
            try {
                Class LMAJSCoreClass = Class.forName("com.wellebex.miniapp.LMAJSCoreManager");
                Method getInstItem = LMAJSCoreClass.getMethod("getInstance");
                Object LMAJSCoreInst =  getInstItem.invoke(null);
                Method getJSCallbackMethod = LMAJSCoreClass.getMethod("getJSCallback",new Class[]{String.class,String.class,String.class,String.class});
                return (IPluginCallback)getJSCallbackMethod.invoke(LMAJSCoreInst,new Object[]{page.getPageId(),"addEventListener",null,null});

            } catch(Exception ex) {
                LogUtils.e("PushJSAPI",ex.getMessage());
            }
        } else  if(page !=null && !TextUtils.isEmpty(mClassName) && page.getClass().getSimpleName().equals(mClassName.substring(mClassName.lastIndexOf(".") + 1))){
            try {
                Class lightIncClass = Class.forName("com.wellebex.jsnative.extend.module.LightJSCallbackManager");
                Method lightCoreGetInstItem = lightIncClass.getMethod("getInstance");
                Object lightCoreManagerInst =  lightCoreGetInstItem.invoke(null);
                Method getJSCallbackMethod = lightIncClass.getMethod("getJSCallback",new Class[]{String.class,String.class});
                return (IPluginCallback)getJSCallbackMethod.invoke(lightCoreManagerInst,new Object[]{page.getPageId(),"addEventListener"});

            } catch (Exception e){
                // 未引入jsnative包时直接返回null
            }

        } else {
            if(page!=null)
                pluginCallback = HSJSCallbackManager.getInstance().getJSCallback(page.getPageId(), "addEventListener");
        }

        return pluginCallback;
    }

    /**
     * Returns null when the bundle is null or action is empty, and callers then send a null
     * result. The action is stored as type.
     */
    final JSONObject bundleToJSON(String action,Bundle extrasBundle){
        JSONObject result = null;
        if(extrasBundle != null && !TextUtils.isEmpty(action)) {
            result = new JSONObject();
            try {
                result.put("type",action);
                Set<String> keys = extrasBundle.keySet();
                // Type 0: title and alert move to the top level. The notification id is read as an
                // int. Alert type is kept as an int or a string, whichever is stored. Every other
                // key is copied as a string into extras.
                if(AbstractPushManager.getType() == 0) {
                    JSONObject extrasJson = new JSONObject();
                    result.put("extras",extrasJson);

                    for(String key : keys){
                        if("cn.jpush.android.NOTIFICATION_CONTENT_TITLE".equals(key)) {
                            result.put("title", extrasBundle.getString(key));
                        } else if("cn.jpush.android.ALERT".equals(key)) {
                            result.put("alert", extrasBundle.getString(key));
                        } else if("cn.jpush.android.NOTIFICATION_ID".equals(key)) {
                            extrasJson.put(key, extrasBundle.getInt(key));
                        } else if("cn.jpush.android.ALERT_TYPE".equals(key)){
                            Object alertType = extrasBundle.get(key);
                            if(alertType instanceof Integer){
                                extrasJson.put(key, extrasBundle.getInt(key));
                            } else {
                                extrasJson.put(key, extrasBundle.getString(key));
                            }
                        } else {
                            extrasJson.put(key, extrasBundle.getString(key));
                        }
                    }
                } else if(AbstractPushManager.getType() == 1||AbstractPushManager.getType() == 2) {
                    // Types 1 and 2: keys "5", "7", "6" and "12" are copied to title, id, body and
                    // open. Keys not listed are only logged.
                    for(String key : keys){
                        LogUtils.d("alipush","ALIPUSH MESSAGE:["+key+"]");
                        if("5".equals(key)) {
                            result.put("title", extrasBundle.getString(key));
                        } else if("7".equals(key)) {
                            result.put("id", extrasBundle.getInt(key));
                        } else if("6".equals(key)) {
                            result.put("body", extrasBundle.getString(key));
                        } else if("8".equals(key)) {
                            // Key "8" holds JSON text, stored as payload for type 2 and as extras
                            // for type 1. The inner catch means unparseable text is skipped
                            // without ending the loop.
                            try {
                                String extra = extrasBundle.getString(key);
                                if(!TextUtils.isEmpty(extra)){
                                    JSONObject extrasJson = new JSONObject(extra);
                                    if(AbstractPushManager.getType() == 2)
                                        result.put("payload",extrasJson);
                                    else
                                        result.put("extras",extrasJson);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if("12".equals(key)) {
                            result.put("open",extrasBundle.getString(key));
                        }

                    }
                }


            } catch (Exception e){
                e.printStackTrace();
            }
        }

        return result;
    }


    /**
     * Converts the provider's map to JSON. On failure, its code and message entries become the
     * error, and optString gives "" for a missing entry. Nothing is sent when no callback is set.
     */
    private void tryCallBack(boolean success,Map<String, Object> params) {
        if(mPluginCallback!=null) {
            JSONObject result =  new JSONObject(params);
            if(success)
                mPluginCallback.sendSuccessInfoJavascript(result);
            else
                mPluginCallback.sendFailInfoJavascript(null, result.optString("code"), result.optString("message"));
        }
    }



}
