/*
 * Bridges JavaScript calls to UserManager: login and setInfo copy fields from a JSON argument into
 * the stored user profile, logout calls UserManager.userLogout and may switch tasks, and getInfo
 * reads the profile back as JSON. Replies go through one static IPluginCallback set by
 * setPluginCallback, so every instance reports to whichever callback was set last, and no reply is
 * sent while it is null. Login, logout and setInfo do nothing at all, not even reply, when
 * HybridCore is in mini-app mode.
 */
package com.wellebex.JSAPI;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.UserManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserJSAPI {
    /**
     * Static, so every UserJSAPI instance shares it and setPluginCallback replaces it for all of
     * them.
     */
    private static IPluginCallback mPluginCallback;

    public static void setPluginCallback(IPluginCallback pluginCallback){
        mPluginCallback = pluginCallback;
    }

    /**
     * 用户登录接口
     */
    public void login(JSONObject jsonObject){
        // In mini-app mode login returns silently, so the JavaScript side gets neither success nor
        // failure.
        if(HybridCore.getInstance().isMiniAppMode()){
            return ;
        }
        // Only a null argument is rejected here; an empty object renders as "{}", so it passes and
        // is processed with every field blank.
        if(jsonObject == null || TextUtils.isEmpty(jsonObject.toString())){
            if (mPluginCallback != null)
                mPluginCallback.sendFailInfoJavascript(null, "参数格式不正确", "参数格式不正确:Params are empty!");
            return;
        }

        // optString yields "" for a missing key, which is why the optional fields below are tested
        // against the empty string rather than null.
        String uid          = jsonObject.optString("uid");
        String mobile       = jsonObject.optString("mobile");
        String token        = jsonObject.optString("token");
        String nickname     = jsonObject.optString("nickname");
        String photoURL     = jsonObject.optString("photoURL");
        String expirydate   = jsonObject.optString("expirydate");
        String country      = jsonObject.optString("country");
        String province     = jsonObject.optString("province");
        String city         = jsonObject.optString("city");
        String language     = jsonObject.optString("language");

        // Only a JSON integer is taken as gender; a string "1" or a number 1.5 leaves gender null,
        // so nothing is stored for it.
        Object genderObj    = jsonObject.opt("gender");
        Integer gender      = null;
        if(genderObj instanceof Integer) {
            gender = (Integer)genderObj;
        }

        JSONObject extraInfo       = jsonObject.optJSONObject("extraInfo");
        // optBoolean gives false when the key is missing; the flag is passed to every UserManager
        // write below.
        boolean logoutWhenExit = jsonObject.optBoolean("logoutWhenExit");
        // The core fields are written even when blank; the location, language and gender writes
        // after this run only when a value was supplied.
        UserManager.userLogin(uid, token, mobile, nickname, photoURL, expirydate, extraInfo, logoutWhenExit);

        if (!country.equals("")) {
            UserManager.setCountry(country, logoutWhenExit);
        }

        if (!province.equals("")) {
            UserManager.setProvince(province, logoutWhenExit);
        }

        if (!city.equals("")) {
            UserManager.setCity(city, logoutWhenExit);
        }

        // Any non-empty language value is stored as supplied.
        if (!language.equals("")) {
            UserManager.setLanguage(language, logoutWhenExit);
        }

        // Only 0, 1 or 2 is stored; a gender of 3, for example, is dropped without any failure
        // reply.
        if (gender != null && (gender.intValue() == 0 || gender.intValue() == 1 || gender.intValue() == 2)) {
            UserManager.setGender(gender, logoutWhenExit);
        }

        // Success is reported only after every UserManager write has run; a JSONException while
        // building the reply becomes failure code 10004 instead.
        try {
            if (mPluginCallback != null) {
                JSONObject object = new JSONObject();
                object.put("result", "login success");
                mPluginCallback.sendSuccessInfoJavascript(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null,  "10004", "API内部错误:" + e.getMessage());
            }
        }
    }

    /**
     * 用户登出接口
     */
    public void logout(JSONObject jsonObject) {
        // Same silent return in mini-app mode as login.
        if(HybridCore.getInstance().isMiniAppMode()){
            return ;
        }
        UserManager.userLogout();

        // Checked after userLogout, so this branch runs only when UserManager still reports a
        // login; it brings the app's own task forward and then calls killMiniappProcess.
        if (UserManager.userHasLogin()) {
            ActivityManager activityManager = (ActivityManager) HybridCore.getInstance().getContext().getSystemService(Context.ACTIVITY_SERVICE);
            // Looks at up to 30 running tasks and takes the first whose base activity's package
            // equals AppConfig.getAppId() and whose short class name does not contain "LMA".
            List<ActivityManager.RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(30);
            // Stays 0 when no task matches, and that 0 is then passed to moveTaskToFront.
            int mainActivityId = 0;
            String processName = AppConfig.getAppId();
            for (int i = 0; i < runningTaskInfoList.size(); i++)
            {
                if (processName.equals(runningTaskInfoList.get(i).baseActivity.getPackageName()) && !runningTaskInfoList.get(i).baseActivity.getShortClassName().contains("LMA"))
                {
                    mainActivityId = runningTaskInfoList.get(i).id;
                    break;
                }
            }
            activityManager.moveTaskToFront(mainActivityId, ActivityManager.MOVE_TASK_WITH_HOME);

            HybridCore.getInstance().getPageManager().killMiniappProcess();
        }

        // Success is reported whether or not the task switch ran; any exception while building or
        // sending the reply becomes code 10004.
        try {
            JSONObject object = new JSONObject();
            object.put("result", "logout success");
            if (mPluginCallback != null) {
                mPluginCallback.sendSuccessInfoJavascript(object);
            }
        } catch (Exception e) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null,  "10004", "API内部错误:" + e.getMessage());
            }
        }
    }

    /**
     * 保存用户信息接口
     */
    public void setInfo(final JSONObject jsonObject) {
        // Same silent return in mini-app mode as login.
        if(HybridCore.getInstance().isMiniAppMode()){
            return ;
        }
        if(jsonObject == null || TextUtils.isEmpty(jsonObject.toString())){
            if (mPluginCallback != null)
                mPluginCallback.sendFailInfoJavascript(null, "参数格式不正确", "参数格式不正确:Params are empty!");
            return;
        }
        String uid          = jsonObject.optString("uid");
        String mobile       = jsonObject.optString("mobile");
        String token        = jsonObject.optString("token");
        String nickname     = jsonObject.optString("nickname");
        String photoURL     = jsonObject.optString("photoURL");
        String expirydate   = jsonObject.optString("expirydate");
        String country      = jsonObject.optString("country");
        String province     = jsonObject.optString("province");
        String city         = jsonObject.optString("city");
        String language     = jsonObject.optString("language");

        Object genderObj    = jsonObject.opt("gender");
        Integer gender      = null;
        if(genderObj instanceof Integer) {
            gender = (Integer)genderObj;
        }

        JSONObject extraInfo       = jsonObject.optJSONObject("extraInfo");
        boolean logoutWhenExit = jsonObject.optBoolean("logoutWhenExit");
        // Follows login field for field, but the core fields go through setUserInfo instead of
        // userLogin; the optional-field rules below are the same.
        UserManager.setUserInfo(uid, token, mobile, nickname, photoURL, expirydate, extraInfo, logoutWhenExit);

        if (!country.equals("")) {
            UserManager.setCountry(country, logoutWhenExit);
        }

        if (!province.equals("")) {
            UserManager.setProvince(province, logoutWhenExit);
        }

        if (!city.equals("")) {
            UserManager.setCity(city, logoutWhenExit);
        }

        if (!language.equals("")) {
            // As in login, any non-empty language is stored as supplied.
            UserManager.setLanguage(language, logoutWhenExit);
        }

        if (gender != null && (gender.intValue() == 0 || gender.intValue() == 1 || gender.intValue() == 2)) {
            UserManager.setGender(gender, logoutWhenExit);
        }

        try {
            JSONObject object = new JSONObject();
            object.put("result", "setUserInfo success");
            if (mPluginCallback != null) {
                mPluginCallback.sendSuccessInfoJavascript(object);
            }
        } catch (Exception e) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null,  "10004", "API内部错误:" + e.getMessage());
            }
        }
    }



    /**
     * 得到用户信息接口
     */
    public void getInfo(JSONObject jsonObject) {
        // The argument is not read; the reply is built only from what UserManager holds.
        final JSONObject object = new JSONObject();
        try {

            String uid          = UserManager.getUid();
            String mobile       = UserManager.getMobile();
            String token        = UserManager.getToken();
            String nickname     = UserManager.getNickname();
            String photoURL     = UserManager.getPhotoURL();
            String expiryDate   = UserManager.getExpiryDate();
            JSONObject extraInfo= UserManager.getExtraInfo();
            String country      = UserManager.getCountry();
            String province     = UserManager.getProvince();
            String city         = UserManager.getCity();
            String language     = UserManager.getLanguage();
            int gender          = UserManager.getGender();

            // Each null string becomes "", so the caller always sees every key.
            object.put("uid",           uid == null ? "" : uid);
            object.put("mobile",        mobile == null ? "" : mobile);
            object.put("token",         token == null ? "" : token);
            object.put("nickname",      nickname == null ? "" : nickname);
            object.put("photoURL",      photoURL == null ? "" : photoURL);
            object.put("expirydate",    expiryDate == null ? "" : expiryDate);
            // A missing extraInfo is sent as an empty object rather than left out.
            if(extraInfo == null)
                extraInfo = new JSONObject();
            object.put("extraInfo", extraInfo);
            object.put("country",       country == null ? "" : country);
            object.put("province",      province == null ? "" : province);
            object.put("city",          city == null ? "" : city);
            object.put("language",      language == null ? "" : language);
            // A stored gender outside 0 to 2 is reported as 0; 5, for example, becomes 0.
            object.put("gender", (gender == 0 || gender == 1 || gender == 2) ? gender : 0);
        } catch (Exception e) {
            e.printStackTrace();
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
            }
        }

        // The object is still empty only when an exception struck before the first put; then a
        // 10002 reply follows the 10004 one sent above, otherwise the profile is wrapped under
        // "result".
        if(!object.toString().equals("{}")) {
            JSONObject object2 = new JSONObject();
            try {
                 object2.put("result",object);
                if (mPluginCallback != null)
                    mPluginCallback.sendSuccessInfoJavascript(object2);
            }
            catch (Exception e){
                e.printStackTrace();
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
                }
            }
        }
        else {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:User info is empty!");
            }
        }

    }


}
