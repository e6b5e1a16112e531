package com.wellebex.gmubase.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.PorterDuff;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.wellebex.gmubase.utils.SharedPreferencesManager;

import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * App-wide settings of the hybrid framework: the sandbox paths, the app id and version sent to the
 * Light services, the device ids and a small key/value config.
 */
public class AppConfig {

    /** sandbox root, ends with "/" */
    public static String QII__LOCAL_FILEPATH_TRANSFER;
    /** local H5 root (error page, themes) */
    public static String QII_LOCAL_PATH;
    /** updated gmu configs */
    public static String QII_LOCAL_GMU_PATH;
    /** stream (incremental offline) packs */
    public static String QII_LOCAL_STREAM_PATH;
    /** files saved by pages */
    public static String QII_LOCAL_FILE_PATH;
    /** hot update resources */
    public static String QII_LIGHT_RESOURCE_PATH;

    /** 0: background, 1: foreground */
    public static int appState = 1;

    public static final Map<String, PorterDuff.Mode> buttonModeMap = new HashMap<String, PorterDuff.Mode>();

    private static String sServiceAppVersion;
    private static JSONObject sSchemeExtras;
    private static boolean sPrivacyPage;
    private static String sDeviceId;

    static {
        // Each mode is stored under its declared name and its lower-cased name, e.g. "SRC_IN" and
        // "src_in", so style values in either case resolve.
        for (PorterDuff.Mode mode : PorterDuff.Mode.values()) {
            buttonModeMap.put(mode.name(), mode);
            buttonModeMap.put(mode.name().toLowerCase(), mode);
        }
        // This runs on first use of the class. With no HybridCore instance or context yet, every
        // path starts under /data/local/tmp/light/ until resetPathUrl is called.
        Context context = HybridCore.getInstance() == null ? null : HybridCore.getInstance().getContext();
        resetPathUrl(context == null ? "/data/local/tmp/light/" : context.getFilesDir().getAbsolutePath() + "/light/");
    }

    /** Points every sandbox path at a new root (ends with "/"). */
    public static void resetPathUrl(String path) {
        // Every path is appended to this root, so it must end with "/". Without it, "…/light"
        // would give "…/lightwww/".
        QII__LOCAL_FILEPATH_TRANSFER = path;
        QII_LOCAL_PATH = path + "www/";
        QII_LOCAL_GMU_PATH = path + "gmu/";
        QII_LOCAL_STREAM_PATH = path + "stream/";
        QII_LOCAL_FILE_PATH = path + "commonFile/";
        QII_LIGHT_RESOURCE_PATH = path + "lightIn/App/Resource/";
    }

    /**
     * HybridCore must already have an instance, since every caller of this dereferences it.
     */
    private static Context context() {
        return HybridCore.getInstance().getContext();
    }

    public static String getAppId() {
        return context().getPackageName();
    }

    public static String getAppName() {
        Context context = context();
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static void setServiceAppVersion(String version) {
        sServiceAppVersion = version;
    }

    public static String getServiceAppVersion() {
        return getServiceAppVersion(context());
    }

    public static String getServiceAppVersion(Context context) {
        // A version set through setServiceAppVersion wins over the package versionName. An empty
        // one falls through.
        if (!TextUtils.isEmpty(sServiceAppVersion)) {
            return sServiceAppVersion;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            // Any lookup failure gives "" instead of an exception.
            return "";
        }
    }

    public static String getSysVersionInfo() {
        // Format is "Android <release>;<model>".
        return "Android " + Build.VERSION.RELEASE + ";" + Build.MODEL;
    }

    public static String getConfig(String key) {
        return HybridCore.getInstance().readConfig(key);
    }

    public static void setConfig(String key, String value) {
        HybridCore.getInstance().writeConfig(key, value);
    }

    /** Runtime config of the Light config service, falling back to the local config. */
    public static String getRuntimeConfig(String key) {
        String value = HybridCore.getInstance().readMemoryConfig(key);
        // An empty runtime value counts as absent, so the local config answers.
        return TextUtils.isEmpty(value) ? getConfig(key) : value;
    }

    public static void setSchemeExtras(JSONObject extras) {
        sSchemeExtras = extras;
    }

    public static JSONObject getSchemeExtras() {
        return sSchemeExtras;
    }

    public static void setPrivacyPage(boolean showing) {
        sPrivacyPage = showing;
    }

    public static boolean isPrivacyPage() {
        return sPrivacyPage;
    }

    public static String getDeviceID(Context context) {
        // Read once and cached for the process. An empty result is asked for again on the next
        // call.
        if (TextUtils.isEmpty(sDeviceId)) {
            sDeviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return sDeviceId;
    }

    /** A device id generated once and kept in the preferences. */
    public static String getDeviceUUID() {
        String uuid = SharedPreferencesManager.getStringPreferenceSaveValue("light_device_uuid");
        if (TextUtils.isEmpty(uuid)) {
            // 32 hex characters with the dashes removed. Once stored, later calls and restarts
            // return the same id until the preference is cleared.
            uuid = UUID.randomUUID().toString().replace("-", "");
            SharedPreferencesManager.setPreferenceValue("light_device_uuid", uuid);
        }
        return uuid;
    }

    public static String sha(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // Gives lowercase hex of SHA-1 over the UTF-8 bytes, always 40 characters, or "" if
            // hashing fails. "& 0xff" keeps negative bytes from printing as ffffff..
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
