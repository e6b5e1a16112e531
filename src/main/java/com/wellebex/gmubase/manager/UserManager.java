package com.wellebex.gmubase.manager;

import android.text.TextUtils;

import com.wellebex.gmubase.utils.SharedPreferencesManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user that H5 pages log in through user.login/setInfo. The info is kept in memory and, unless
 * the page asked for logoutWhenExit, also saved so it survives a restart.
 */
public class UserManager {
    private static final String KEY_USER_INFO = "light_user_info";
    private static JSONObject sInfo;

    /**
     * Loaded once from the preferences. Saved text that cannot be parsed starts an empty user.
     */
    private static synchronized JSONObject info() {
        if (sInfo == null) {
            String saved = SharedPreferencesManager.getStringPreferenceSaveValue(KEY_USER_INFO);
            try {
                sInfo = TextUtils.isEmpty(saved) ? new JSONObject() : new JSONObject(saved);
            } catch (JSONException e) {
                sInfo = new JSONObject();
            }
        }
        return sInfo;
    }

    private static synchronized void put(String key, Object value, boolean logoutWhenExit) {
        try {
            info().put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With logoutWhenExit the whole saved record is cleared, not just this field, while memory
        // keeps every field. A later put without the flag saves them all again.
        SharedPreferencesManager.setPreferenceValue(KEY_USER_INFO, logoutWhenExit ? "" : info().toString());
    }

    public static void userLogin(String uid, String token, String mobile, String nickname, String photoURL,
                                 String expiryDate, JSONObject extraInfo, boolean logoutWhenExit) {
        setUserInfo(uid, token, mobile, nickname, photoURL, expiryDate, extraInfo, logoutWhenExit);
    }

    public static synchronized void setUserInfo(String uid, String token, String mobile, String nickname, String photoURL,
                                                String expiryDate, JSONObject extraInfo, boolean logoutWhenExit) {
        // Each put saves the whole record, so one call writes seven times. A null value removes
        // that key, and a null uid leaves the user logged out.
        put("uid", uid, logoutWhenExit);
        put("token", token, logoutWhenExit);
        put("mobile", mobile, logoutWhenExit);
        put("nickname", nickname, logoutWhenExit);
        put("photoURL", photoURL, logoutWhenExit);
        put("expirydate", expiryDate, logoutWhenExit);
        put("extraInfo", extraInfo, logoutWhenExit);
    }

    public static synchronized void userLogout() {
        // Both memory and the saved record are emptied, so the next start also loads no user.
        sInfo = new JSONObject();
        SharedPreferencesManager.setPreferenceValue(KEY_USER_INFO, "");
    }

    public static boolean userHasLogin() {
        // Logged in means a non-empty uid. optString gives "" when it is absent.
        return !TextUtils.isEmpty(getUid());
    }

    public static void setCountry(String country, boolean logoutWhenExit) {
        put("country", country, logoutWhenExit);
    }

    public static void setProvince(String province, boolean logoutWhenExit) {
        put("province", province, logoutWhenExit);
    }

    public static void setCity(String city, boolean logoutWhenExit) {
        put("city", city, logoutWhenExit);
    }

    public static void setLanguage(String language, boolean logoutWhenExit) {
        put("language", language, logoutWhenExit);
    }

    public static void setGender(int gender, boolean logoutWhenExit) {
        put("gender", gender, logoutWhenExit);
    }

    public static String getUid() {
        return info().optString("uid");
    }

    public static String getToken() {
        return info().optString("token");
    }

    public static String getMobile() {
        return info().optString("mobile");
    }

    public static String getNickname() {
        return info().optString("nickname");
    }

    public static String getPhotoURL() {
        return info().optString("photoURL");
    }

    public static String getExpiryDate() {
        return info().optString("expirydate");
    }

    public static JSONObject getExtraInfo() {
        return info().optJSONObject("extraInfo");
    }

    public static String getCountry() {
        return info().optString("country");
    }

    public static String getProvince() {
        return info().optString("province");
    }

    public static String getCity() {
        return info().optString("city");
    }

    public static String getLanguage() {
        return info().optString("language");
    }

    /** 0, 1 or 2 as the page set it; -1 when unknown. */
    public static int getGender() {
        // Gives -1 when absent. optInt also reads a numeric string such as "1".
        return info().optInt("gender", -1);
    }
}
