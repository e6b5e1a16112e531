/*
 * Downloads, unpacks and switches two kinds of content: offline H5 packs, kept as
 * stream/<h5AppId>/<version> folders, and GMU configuration packs, cached per type and version and
 * swapped into AppConfig.QII_LOCAL_GMU_PATH. Each request method builds the same device and app
 * JSON body and sends it through LightRequestHelper. The response callbacks then pick packs,
 * download them as zips into sandbox folders, extract each into a temporary folder and move the
 * result to its final place. Progress is recorded in several places: a lock-guarded set of domains
 * with an update in flight, a map of config packs still pending in the current round, and small
 * maps persisted to SharedPreferences with transMapToString. Results go out through the pack
 * update callback, local OFFLINE_PACK_UPDATE broadcasts, or messages on a Handler the caller
 * supplies.
 */
package com.wellebex.servicegmu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.wellebex.gmubase.Interface.IOfflineUpdateManager;
import com.wellebex.gmubase.Interface.IPkgUpdateCallback;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.UserManager;
import com.wellebex.gmubase.network.LightDownloadCallback;
import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.network.NetworkManager;
import com.wellebex.gmubase.utils.BaseTool;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.h5update.H5DownLoadBean;
import com.wellebex.update.IOfflinePackUpdateCallback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used as a process-wide singleton through getInstance. Several callbacks and AsyncTasks reach
 * back into its instance fields, so all pending work shares the same maps and the same
 * processed-domain set.
 */
public class OfflineUpdateManager implements IOfflineUpdateManager {


    /**
     * Passed as the domain argument of onOfflinePackUpdateResult, together with -1, when the
     * full-pack request or its response fails. This lets a listener tell that report apart from
     * the per-app reports, which carry an h5AppId or template id.
     */
    public final static String MSG_FINISH = "offline.finish";
    public final static int MSG_RESULT_FINISH = 1;
    public final static int MSG_RESULT_FAILED = -1;
    final static String TAG = OfflineUpdateManager.class.getSimpleName();
    /**
     * These two strings name the two config pack types. They serve as keys of RemoteConfigMap,
     * needUpdateMap and mUpdateFinishWidget, as subfolder names under GMUCacheDirectory, and as
     * prefixes of LocalCachedConfigMap keys, for example "nonAging1.2.0".
     */
    private static final String AgingPkg = "aging";
    private static final String NonAgingPkg = "nonAging";
    /**
     * SharedPreferences keys under which the maps below are stored as strings written by
     * transMapToString and read back by transStringToMap.
     */
    private static final String LOCAL_CACHED_CONFIG_MAP = "local_cached_config_map";
    private static final String LOCAL_UESD_CONFIG_MAP = "local_uesd_config_map";
    private static final String REMOTE_CONFIG_MAP = "remote_config_map";
    private static final String OFFLINE_VERSION_MAP = "offline_version_map";
    private static final String OFFLINE_WIDGETS_MAP = "offline_widgets_map";
    private static final String tag = "jyj";
    /**
     * Passed as the last argument of applyConfigPack: 1 for the time-limited pack and 0 for the
     * other.
     */
    private static final int NON_AGING_PKG = 0;
    private static final int IS_AGING_PKG = 1;
    /**
     * Message.what codes handled by PkgUpdateHandler. The failure code is 1025, and
     * SEND_UPDATE_MESSAGE below works out to 1025 + 3 = 1028.
     */
    private static final int DOWNLOAD_PKG_SUCCESS = 1024;
    private static final int DOWNLOAD_PKG_FAIL = DOWNLOAD_PKG_SUCCESS + 1;
    /**
     * Message.what codes that sendResultWithHandler posts to a caller's Handler: the first for an
     * extracted pack, the second for any failure.
     */
    private static final int DOWNLOAD_STREAMPACK_SUCCESS = 1122333;
    private static final int DOWNLOAD_STREAMPACK_ERROR = 1122334;

    private static final int SEND_UPDATE_MESSAGE = DOWNLOAD_PKG_FAIL + 3;

    /**
     * Root for offline content. The fullpack.zip, and the gmu, data and stream folders it unpacks
     * into, all live here.
     */
    final static String OFFLINE_PATH = GmuUtils.getSandBoxPathNoSlash();
    /**
     * Extracted H5 packs live here as <h5AppId>/<version>. getOldVersinArray and
     * applyStreamPack4PreView test those folders to learn whether a version is already present.
     */
    final static String StreamDirectory = GmuUtils.getSandBoxPathNoSlash() + "/stream";
    /**
     * unzipStream does not extract inside this folder. It extracts into a sibling named with this
     * path plus "_<h5AppId>_<version>", for example ".../streamtemp_app1_1.0.2".
     */
    private final static String StreamTempDirectory = GmuUtils.getSandBoxPathNoSlash() + "/streamtemp";
    final static String StreamZipDirectory = OfflineUpdateManager.OFFLINE_PATH + "/streamzip";
    /**
     * Diff zips are written under Constant.LightStreamDirectory rather than the sandbox root used
     * by the other folders. The diff download methods here only download these zips; they do not
     * extract them.
     */
    private final static String StreamDiffZipDirectory = Constant.LightStreamDirectory + "/streamdiffzip";
    /**
     * Config packs that have been downloaded and extracted wait here as <type>/<version> until
     * updateLocalConfig moves one into the live GMU path. The live config also moves back here
     * when it is replaced.
     */
    private final static String GMUCacheDirectory = GmuUtils.getSandBoxPathNoSlash() + "/gmucache";
    private final static String ConfigTempDirectory = GmuUtils.getSandBoxPathNoSlash() + "/gmutemp";
    final static String ConfigZipDirectory = OfflineUpdateManager.OFFLINE_PATH + "/gmuzip";
    /**
     * Static, so every caller of getUpdateFinishedWidget sees the same live map. applyConfigPack
     * stores "success" or "error" under the config type after each download attempt.
     */
    private static Map<String, String> mUpdateFinishWidget = new HashMap<String, String>();
    /**
     * PkgUpdateHandler compares the size of this map with needUpdatePkgCount. It reports results
     * only when the two are equal.
     */
    static ConcurrentHashMap<String, String> UpdatePkgMap = new ConcurrentHashMap<String, String>();
    static int needUpdatePkgCount = 0;
    /**
     * Created lazily by getInstance. The constructor reads SharedPreferences and the app's assets,
     * so the first call needs HybridCore to already hold a context.
     */
    private static OfflineUpdateManager mInstance;
    /**
     * mPresetStreamDomains is filled in the constructor with the entry names of the "stream" asset
     * folder, as resolved by GmuUtils.constructAssetName.
     */
    private static List<String> mMenuStreamDomains;
    private static List<String> mPresetStreamDomains;
    /**
     * Both dialogs are created, shown and cancelled only inside Runnables posted to mainHandler.
     * Background AsyncTask code can therefore ask for them without touching views off the main
     * thread.
     */
    ProgressDialog progressDialog;
    AlertDialog alertDialog;
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Held weakly so the manager does not keep an Activity alive. syncPackUpdate always replaces
     * it, while configPackUpdate sets it only when none has been set yet.
     */
    private WeakReference<Activity> mActivityRef;
    private Context mContext;
    private IOfflinePackUpdateCallback mPackUpdateCallback;
    private String BIZAPPID = "";
    /**
     * VERSION and CONFIG_VERSION are read from SharedPreferences once, in the constructor. In this
     * class they only appear in log output.
     */
    String VERSION = "";
    private String CONFIG_VERSION = "";
    Map<String, String> CurrentOfflineWidgetMap = new HashMap<>();
    Map<String, String> OfflineVersionMap = new HashMap<>();
    Set<String> newOfflineWidgetSet = new HashSet<>();
    /**
     * Holds the latest server config JSON for each type, keyed by AgingPkg or NonAgingPkg. It is
     * persisted before any download starts, so checkLocalConfigUpdate can act on it later without
     * a new request.
     */
    Map<String, String> RemoteConfigMap = new HashMap<String, String>();
    /**
     * Holds a single key, "usedConfig": the JSON of the config currently installed at
     * AppConfig.QII_LOCAL_GMU_PATH. Every version comparison reads it, and when it is missing or
     * cannot be parsed, the code treats the device as having no config.
     */
    private Map<String, String> LocalUsedConfigMap = new HashMap<String, String>();
    /**
     * Maps type + version, such as "aging2.0.0", to the config JSON of a folder cached under
     * GMUCacheDirectory. resizeLocalCachedMap and backToLocalNonAgingConfig recover the version by
     * stripping the type prefix from the key.
     */
    private Map<String, String> LocalCachedConfigMap = new HashMap<String, String>();
    private LinkedList LocalCachedPreviewPacklist = new LinkedList();
    /**
     * Domains with an update in flight. Every read and write goes through the lock object, because
     * AsyncTask background threads and callbacks add and remove entries.
     */
    private Set<String> processedUpdatePacks = new HashSet<String>();
    private ExecutorService mExecutorService;
    /**
     * Config packs of the current round that have not yet finished, whether they succeeded or
     * failed. Each config response clears it, and checkAllConfigApplied removes entries one by
     * one. When it is empty, the whole round is done and applyUpdateStrategy may show its alert.
     */
    Map<String, ConfigPackBean> needUpdateMap = new HashMap<>();
    private List<String> mStreamFolderDomains;
    private final OfflineUpdateHandler mHandler = new OfflineUpdateHandler(this);

    final PkgUpdateHandler updateHandler = new PkgUpdateHandler(this);

    private Object lock = new Object();


    /**
     * Handler created with the no-argument constructor, so it runs on the looper of the thread
     * that built the manager. It holds the manager weakly and turns a JSONObject in msg.obj into
     * an onOfflinePackUpdateResult call. The pack update callback must already be set before a
     * message arrives.
     */
    static class OfflineUpdateHandler extends Handler {

        WeakReference<OfflineUpdateManager> mWeakReference;

        private OfflineUpdateHandler(OfflineUpdateManager offlineUpdateManager) {
            mWeakReference = new WeakReference<>(offlineUpdateManager);
        }

        @Override
        public void handleMessage(Message msg) {
            OfflineUpdateManager reference = mWeakReference.get();
            if (reference != null) {
                LogUtils.d(TAG, "OfflineUpdateHandler handleMessage resp");
                String param = "";
                int result = -1;
                // A missing or non-JSON payload is reported as domain "" with result -1.
                if (msg.obj == null || !(msg.obj instanceof JSONObject)) {
                    LogUtils.e(TAG, "OfflineUpdateHandler handleMessage error");
                    if (reference != null)
                        reference.mPackUpdateCallback.onOfflinePackUpdateResult(param, result);
                    return;
                }

                JSONObject json = (JSONObject) msg.obj;
                if (json == null) {
                    if (reference != null)
                        reference.mPackUpdateCallback.onOfflinePackUpdateResult(param, result);
                    LogUtils.e(TAG, "OfflineUpdateHandler handleMessage error");
                    return;
                }

                // optString and optInt return "" and 0 for absent keys, so a payload without
                // "result" is reported as 0.
                param = json.optString("domain");
                result = json.optInt("result");

                reference.mPackUpdateCallback.onOfflinePackUpdateResult(param, result);

                LogUtils.i(TAG, "OfflineUpdateHandler onOfflinePackUpdateResult domain:" + param + "result:" + result);
            }
        }
    }

    /**
     * Keys passed here take the forms used when marking a domain: "<h5AppId>.vhost.light.com", a
     * pack's virtual domain, or a config type plus version plus that suffix.
     */
    public boolean isProcessedPackUpdate(String domain) {
        synchronized (lock) {
            if (processedUpdatePacks.contains(domain))
                return true;
        }
        return false;
    }

    private void addProcessedPackUpdate(String domain) {
        synchronized (lock) {
            this.processedUpdatePacks.add(domain);
            LogUtils.d(TAG, "离线包" + domain + " 被加入更新列表");
        }
    }

    /**
     * The methods that start downloads call this from their failure path, so the same domain can
     * be requested again. A completed download keeps its mark.
     */
    public void deleteProcessedPackUpdate(String key) {
        synchronized (lock) {
            if (this.processedUpdatePacks.contains(key))
                this.processedUpdatePacks.remove(key);
        }
    }

    /**
     * Rebuilds the persisted state on first use. Each map falls back to an empty HashMap when
     * transStringToMap returns null, so later code can read it without a null check.
     */
    private OfflineUpdateManager() {

        VERSION = SharedPreferencesManager.getStringPreferenceSaveValue("offline_version");
        CONFIG_VERSION = SharedPreferencesManager.getStringPreferenceSaveValue("config_version");

        mPresetStreamDomains = Arrays.asList(getfilesFromAssets(
                HybridCore.getInstance().getContext(), GmuUtils.constructAssetName("stream")));


        LocalCachedConfigMap = transStringToMap(SharedPreferencesManager.getStringPreferenceSaveValue(LOCAL_CACHED_CONFIG_MAP));
        if (LocalCachedConfigMap == null) {
            LocalCachedConfigMap = new HashMap<String, String>();
        }
        RemoteConfigMap = transStringToMap(SharedPreferencesManager.getStringPreferenceSaveValue(REMOTE_CONFIG_MAP));
        if (RemoteConfigMap == null) {
            RemoteConfigMap = new HashMap<String, String>();
        }
        LocalUsedConfigMap = transStringToMap(SharedPreferencesManager.getStringPreferenceSaveValue(LOCAL_UESD_CONFIG_MAP));
        if (LocalUsedConfigMap == null)
            LocalUsedConfigMap = new HashMap<String, String>();
    }

    /**
     * Returns the static map itself rather than a copy, so callers see entries added later by
     * applyConfigPack.
     */
    @Override
    public Map<String, String> getUpdateFinishedWidget() {
        return mUpdateFinishWidget;
    }

    @Override
    public void setOfflinePackUpdateCallback(IOfflinePackUpdateCallback callback) {
        mPackUpdateCallback = callback;
    }

    /**
     * Returns the entry names inside the given asset folder, or null when AssetManager.list
     * throws.
     */
    private static String[] getfilesFromAssets(Context mContext, String folder) {
        String[] filenames = null;
        AssetManager am = mContext.getAssets();
        try {
            filenames = am.list(folder);
        } catch (IOException eIO) {
            eIO.printStackTrace();
        }
        return filenames;
    }

    public static OfflineUpdateManager getInstance() {

        if (mInstance == null) {
            mInstance = new OfflineUpdateManager();
        }
        return mInstance;
    }

    /**
     * 检查app所需离线包更新
     *
     * @param context
     */

    @Override
    public void fullPackUpdate(final Context context) {
        JSONObject jsonObject = new JSONObject();
        BIZAPPID = LightRequestHelper.getInstance().getLightId();
        try {
            jsonObject.put("appId", AppConfig.getAppId());
            jsonObject.put("platform", "android");
            jsonObject.put("bizAppId", BIZAPPID);
            jsonObject.put("appVersion", AppConfig.getServiceAppVersion());
            jsonObject.put("breakout", BaseTool.isDeviceRoot());
            jsonObject.put("network", NetworkManager.getInstance().isWifi(context) ? "wifi" : "wwan");
            jsonObject.put("model", BaseTool.getDeviceBrand());
            jsonObject.put("sysInfo", AppConfig.getSysVersionInfo());
            jsonObject.put("userId", UserManager.getUid());
            jsonObject.put("userName", UserManager.getNickname());
            jsonObject.put("fwVersion", GmuManager.getInstance().getGMUVersion());
            jsonObject.put("deviceId", LightRequestHelper.getInstance().getDeviceUUID());
            jsonObject.put("udid", LightRequestHelper.getInstance().getDeviceUUID());

            // The null businessIdentity makes getOldVersinArray report every locally present pack
            // version, not just one.
            if (!GmuManager.isDisableDiffService()) {
                String businessIdentity = null;
                jsonObject.put("oldVList", getOldVersinArray("app_offline", businessIdentity));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.d("HSLight", "fullPackUpdate: offline,request param=" + jsonObject.toString() + ",version=" + VERSION);

        LightRequestHelper.getInstance().request("deploygw", LightRequestHelper.getFuctionApppkg(), jsonObject, mRequestCallback);
    }

    /**
     * Handles the full-pack response. A null response, or data without "isLatest", reports
     * MSG_FINISH with -1 to the listener. Data that is missing altogether ends the call with no
     * report. When "isLatest" is true, it extracts whatever fullpack.zip and stream zips earlier
     * downloads left on disk. When it is false and a "fullPackage" URL is present, it downloads a
     * new fullpack.zip for a later pass.
     */
    private LightRequestCallback mRequestCallback = new LightRequestCallback() {
        @Override
        public void onLightRequestResp(JSONObject jsonObject) {
            if (jsonObject == null) {
                if (mPackUpdateCallback != null)
                    mPackUpdateCallback.onOfflinePackUpdateResult(MSG_FINISH, -1);
                return;
            }
            JSONObject html = jsonObject.optJSONObject("data");
            if (html == null) {
                return;
            }
            try {
                if (html.has("isLatest")) {
                    if (html.optBoolean("isLatest")) {
                        // unzip and unzipStream only act on zips already on disk, so a newer
                        // server state is applied the next time the server answers that the client
                        // is current.
                        OfflineUpdateManager.this.unzip();
                        OfflineUpdateManager.this.unzipStream();
                    } else if (html.has("fullPackage")) {
                        JSONObject fullPackJson = html.optJSONObject("fullPackage");
                        String fullPackUrl = fullPackJson.optString("url");
                        OfflineUpdateManager.this.applyFullPack(fullPackUrl);
                    }
                } else {
                    if (mPackUpdateCallback != null) {
                        mPackUpdateCallback.onOfflinePackUpdateResult(MSG_FINISH, -1);
                    }
                    return;
                }


            } catch (Exception e) {
                e.printStackTrace();
                if (mPackUpdateCallback != null) {
                    mPackUpdateCallback.onOfflinePackUpdateResult(MSG_FINISH, -1);
                }
            }
        }
    };

    /**
     * Sorts each config entry into one of the two types by confLifeTimeSwitch == 1. A later entry
     * of the same type overwrites an earlier one. It then decides which types need a download and
     * starts them all with one shared update strategy.
     */
    private LightRequestCallback mConfigPkgInfoRequestCallback = new LightRequestCallback() {
        @Override
        public void onLightRequestResp(JSONObject jsonObject) {
            if (jsonObject == null || jsonObject.optInt("errcode") != 0) {
                LogUtils.d(TAG, "onLightRequestResp: 获取配置包信息失败");
                return;
            }
            JSONArray array = jsonObject.optJSONArray("data");
            if (array == null) {
                return;
            }
            ConfigPackBean agingPkg = null;
            ConfigPackBean nonAgingPkg = null;
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object == null) {
                    continue;
                }
                if (1 == object.optInt("confLifeTimeSwitch")) {
                    agingPkg = new ConfigPackBean(object);
                    RemoteConfigMap.put(AgingPkg, object.toString());
                } else {
                    nonAgingPkg = new ConfigPackBean(object);
                    RemoteConfigMap.put(NonAgingPkg, object.toString());
                }
            }
            SharedPreferencesManager.setPreferenceValue(REMOTE_CONFIG_MAP, transMapToString(RemoteConfigMap));

            // changeUpdateStrategy may lower a pack's strategy to 1, so it has to run before
            // ensuredStrategy merges the two values.
            changeUpdateStrategy(agingPkg, nonAgingPkg);
            int updateStrategy = ensuredStrategy(agingPkg, nonAgingPkg);

            needUpdateMap.clear();
            // A type is downloaded only when its version differs from the used config and no cache
            // folder exists yet. For example, with used version 1.0.0 and remote 2.0.0 already
            // present at gmucache/aging/2.0.0, the aging pack is skipped.
            if (agingPkg != null && needUpdate(agingPkg.getGmuConfVersion())
                    && !getOldFile(AgingPkg, agingPkg.getGmuConfVersion()).exists()) {
                needUpdateMap.put(AgingPkg, agingPkg);
            }
            if (nonAgingPkg != null && needUpdate(nonAgingPkg.getGmuConfVersion())
                    && !getOldFile(NonAgingPkg, nonAgingPkg.getGmuConfVersion()).exists()) {
                needUpdateMap.put(NonAgingPkg, nonAgingPkg);
            }
            // 遍历副本，下载回调会从 needUpdateMap 中移除已完成的项
            for (Map.Entry<String, ConfigPackBean> entry : new HashMap<>(needUpdateMap).entrySet()) {
                // Each pack in the round gets the merged strategy. Whichever download finishes
                // last therefore passes the same value to applyUpdateStrategy.
                ConfigPackBean bean = entry.getValue();
                bean.setUpdateStrategy(updateStrategy);
                applyConfigPack(bean, entry.getKey(), AgingPkg.equals(entry.getKey()) ? IS_AGING_PKG : NON_AGING_PKG);
            }
        }
    };

    /**
     * The extra's key is the domain string itself and its value is 0 for success or 1 for failure.
     * A receiver must look up the extra under the domain it cares about.
     */
    final void sentDownloadFinishBroadcast(String domain, int state) {
        Intent intent = new Intent("OFFLINE_PACK_UPDATE");
        intent.putExtra(domain, state);
        LocalBroadcastManager.getInstance(HybridCore.getInstance().getContext()).sendBroadcast(intent);
    }

    /**
     * 检查app所需离线包更新
     *
     * @param activity
     */

    @Override
    public void syncPackUpdate(final Activity activity, String templateId) {
        mActivityRef = new WeakReference<Activity>(activity);
        if (isProcessedPackUpdate(templateId)) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        String function = LightRequestHelper.getFuctionApppkgList();
        BIZAPPID = LightRequestHelper.getInstance().getLightId();
        try {
            jsonObject.put("appId", AppConfig.getAppId());
            jsonObject.put("platform", "android");
            jsonObject.put("bizAppId", BIZAPPID);
            jsonObject.put("appVersion", AppConfig.getServiceAppVersion(mActivityRef.get()));
            jsonObject.put("breakout", BaseTool.isDeviceRoot());
            jsonObject.put("network", NetworkManager.getInstance().isWifi(mActivityRef.get()) ? "wifi" : "wwan");
            jsonObject.put("model", BaseTool.getDeviceBrand());
            jsonObject.put("sysInfo", AppConfig.getSysVersionInfo());
            jsonObject.put("userId", UserManager.getUid());
            jsonObject.put("userName", UserManager.getNickname());
            jsonObject.put("fwVersion", GmuManager.getInstance().getGMUVersion());
            jsonObject.put("deviceId", LightRequestHelper.getInstance().getDeviceUUID());
            jsonObject.put("udid", LightRequestHelper.getInstance().getDeviceUUID());
            if (!GmuManager.isDisableDiffService()) {
                jsonObject.put("oldVList", getOldVersinArray("app_offline", templateId.substring(0, templateId.indexOf("."))));

            }

            JSONArray jsonArray = new JSONArray();
            if (!TextUtils.isEmpty(templateId)) {
                jsonArray.put(templateId.substring(0, templateId.indexOf(".")));
            }

            jsonObject.put("h5AppIds", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.d("HSLight", "syncPackUpdate: offline,request param=" + jsonObject.toString() + ",version=" + VERSION);
        LightRequestHelper.getInstance().request("deploygw", function, jsonObject, new LightRequestCallback() {
            @Override
            public void onLightRequestResp(JSONObject jsonObject) {
                if (jsonObject == null) {
                    LogUtils.d(TAG, "onLightRequestResp: resp is null");
                    return;
                }
                if (jsonObject.optInt("errcode") == 0) {
                    try {
                        JSONArray array = jsonObject.optJSONArray("data");
                        if (array == null) {
                            return;
                        }
                        // An empty list is reported to the listener as result 0 for the template.
                        // The same 0 is used below when the request fails or its handling throws.
                        if (array.length() == 0) {
                            if (mPackUpdateCallback != null) {
                                mPackUpdateCallback.onOfflinePackUpdateResult(templateId, 0);
                                return;
                            }
                        }
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.optJSONObject(i);
                            OfflinePackBean bean = new OfflinePackBean(object);
                            // Only the entry whose virtual domain equals the template id is
                            // applied, and the loop stops at the first match.
                            if (bean.getVirtualDomain().equals(templateId)) {
                                applyStreamPackSync(bean);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mPackUpdateCallback != null) {
                            mPackUpdateCallback.onOfflinePackUpdateResult(templateId, 0);
                        }
                    }
                } else {
                    if (mPackUpdateCallback != null) {
                        mPackUpdateCallback.onOfflinePackUpdateResult(templateId, 0);
                    }
                }
            }
        });
    }

    /**
     * A non-empty source URL is fetched with LightRequestHelper.httpDownload, which also extracts
     * the pack on success. Otherwise the plain URL is streamed by the three-argument
     * applyStreamPack, which leaves the zip for a later unzipStream pass.
     */
    final void packDownload(OfflinePackBean bean) {
        if (!TextUtils.isEmpty(bean.getSource_Url())) {
            httpDownload(bean.getSource_Url(), bean.getVersion(), bean.getH5AppId());
        } else {
            applyStreamPack(bean.getUrl(), bean.getVersion(), bean.getH5AppId());
        }
    }

    /**
     * Picks the diff download flavour by the pack's sync flag. The two differ only in broadcasting
     * the virtual domain instead of the h5AppId and in marking the domain as in flight.
     */
    final void diffPackDownload(OfflinePackBean bean) {
        if (bean.isSync()) {//同步增量下载
            httpDiffZipDownloadSync(bean);
        } else {
            httpDiffZipDownload(bean);
        }
    }

    @Override
    public boolean checkOfflinePack(String[] h5AppIds) {
        return false;
    }


    @Override
    public boolean checkOfflinePack() {
        if (new File(OfflineUpdateManager.OFFLINE_PATH + "/fullpack.zip").exists()) {
            return true;
        }
        return false;
    }

    @Override
    public void applyFullPack(String url) {

        if (TextUtils.isEmpty(url))
            return;
        new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... params) {
                String sdcardPath = params[0];
                try {
                    URL urlobj = new URL(sdcardPath);
                    HttpURLConnection conn = (HttpURLConnection) urlobj.openConnection();
                    conn.connect();


                    File DownLoadFile = new File(OfflineUpdateManager.OFFLINE_PATH);
                    if (!DownLoadFile.exists()) {
                        DownLoadFile.mkdirs();
                    }
                    File file = new File(OfflineUpdateManager.OFFLINE_PATH, "fullpack.zip");
                    BufferedInputStream bis = null;
                    FileOutputStream fos = null;
                    // Any earlier zip is deleted first so the new download does not append to
                    // stale bytes.
                    if (file.exists()) {
                        file.delete();
                    }
                    bis = new BufferedInputStream(conn.getInputStream(), 1024);
                    fos = new FileOutputStream(file);
                    byte[] datas = new byte[1024];
                    int len;
                    while ((len = bis.read(datas)) != -1) {
                        fos.write(datas, 0, len);
                    }
                    if (fos != null) {
                        fos.close();
                    }
                    if (bis != null) {
                        bis.close();
                    }
                    return file.getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }.execute(url);
    }

    @Override
    public boolean unzip() {
        File fullPackFile = new File(OfflineUpdateManager.OFFLINE_PATH + "/fullpack.zip");
        if (fullPackFile.exists()) {
            deleteFile(new File(OfflineUpdateManager.OFFLINE_PATH + "/gmu/"));
            deleteFile(new File(OfflineUpdateManager.OFFLINE_PATH + "/data/"));
            if (unzip(OfflineUpdateManager.OFFLINE_PATH + "/fullpack.zip")) {
                fullPackFile.delete();
                return true;
            } else {
                return false;
            }
        }
        return false;
    }


    /**
     * Routes each entry by its prefix. "www/index.html" loses its first four characters and goes
     * to OFFLINE_PATH/data/index.html. "stream/a/b.js" loses seven characters and goes to
     * OFFLINE_PATH/stream/a/b.js. Anything else lands under OFFLINE_PATH itself. checkedEntryFile
     * throws for a path that resolves outside its base. That exception, like any other, ends the
     * loop and returns false, keeping the entries already written.
     */
    private boolean unzip(String zipName) {
        try {
            FileInputStream inStream = new FileInputStream(zipName);
            ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(inStream));
            ZipEntry zipEntry = null;
            byte[] readByte = new byte[1024];
            int readl = 0;

            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                String _name = zipEntry.getName();
                File file = null;
                if (_name.startsWith("www/")) {
                    file = checkedEntryFile(OfflineUpdateManager.OFFLINE_PATH + "/data/",
                            OfflineUpdateManager.OFFLINE_PATH + "/data/" + _name.substring(4));
                } else if (_name.startsWith("stream/")) {
                    file = checkedEntryFile(OfflineUpdateManager.OFFLINE_PATH + "/stream/",
                            OfflineUpdateManager.OFFLINE_PATH + "/stream/" + _name.substring(7));
                } else {
                    file = checkedEntryFile(OfflineUpdateManager.OFFLINE_PATH + "/",
                            OfflineUpdateManager.OFFLINE_PATH + "/" + _name);
                }
                if (zipEntry.isDirectory()) {
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    continue;
                }
                if (_name.startsWith("stream/")) {
                    LogUtils.d(tag, "get resource:" + OfflineUpdateManager.OFFLINE_PATH + "/stream/" + _name.substring(7));
                }
                // Parent folders are created per file because a zip may list a file before its
                // folder entry, or have no folder entries at all.
                File parentDir = file.getParentFile();
                if (parentDir != null && !parentDir.exists()) {
                    parentDir.mkdirs();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                while ((readl = zipInputStream.read(readByte)) != -1) {
                    fileOutputStream.write(readByte, 0, readl);
                }
                fileOutputStream.close();
                zipInputStream.closeEntry();
            }
            zipInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public void unzipStream() {
        File file = new File(OfflineUpdateManager.StreamZipDirectory);
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            for (File child : files) {
                unzipStream(child.getAbsolutePath());
            }
        }
    }

    /**
     * 解压离线包
     *
     * @param updatePack
     * @return
     */
    public boolean unzipStream(String updatePack) {
        boolean result = false;

        try {
            File zipFile = new File(updatePack);
            //判断zip包是否存在
            if (zipFile.exists()) {
                LogUtils.d("HSLight", "unzipStream: 开始解压缩 " + updatePack);
                //zip包名为 h5AppId-版本号，不含zip扩展名
                String fileName = zipFile.getName();
                String offline_pack_name = fileName.substring(0, zipFile.getName().lastIndexOf("."));
                String h5AppId = offline_pack_name.split("-")[0];
                String offlineVersion = offline_pack_name.split("-")[1];

                String targetDirectory = StreamDirectory + "/" + h5AppId + "/" + offlineVersion;
                String TempDirectoryPath = StreamTempDirectory + "_" + h5AppId + "_" + offlineVersion;
                File TempDirectory = new File(TempDirectoryPath);
                //清空缓存
                LogUtils.d("HSLight", "离线包 unzipStream: 清空缓存文件夹 " + TempDirectoryPath);
                // Leftovers from an interrupted earlier run are removed first, so they cannot be
                // moved into the target along with the new files.
                GmuUtils.deleteFile(TempDirectory);
                if (!TempDirectory.exists()) {
                    TempDirectory.mkdirs();
                }

                try {
                    LogUtils.d("HSLight", "离线包 " + zipFile.getAbsolutePath() + "开始解压缩到缓存目录 " + TempDirectoryPath);
                    unzipFiles(zipFile, TempDirectoryPath);
                    LogUtils.d("HSLight", "离线包 " + zipFile.getAbsolutePath() + "解压缩到缓存目录 " + TempDirectoryPath + " 成功");
                    LogUtils.d("HSLight", "离线包 从缓存目录 " + TempDirectoryPath + "移动到正式目录 " + targetDirectory);
                    //解压成功 将文件移动到targetDirectory
                    result = moveDirectory(TempDirectoryPath, targetDirectory);
                    LogUtils.d("HSLight", "离线包 从缓存目录 " + TempDirectoryPath + "移动到正式目录 " + targetDirectory + (result ? " 成功" : " 失败"));
                    if (!result) {
                        LogUtils.d("HSLight", "离线包 清空正式目录 " + targetDirectory);
                        //移动失败 清空targetDirectory
                        GmuUtils.deleteFile(new File(targetDirectory));
                        GmuUtils.deleteFile(TempDirectory);
                        zipFile.delete();
                    }
                } catch (Exception e) {
                    LogUtils.e("HSLight", "解压缩zip文件：" + TempDirectoryPath + "失败！ err:" + e.getMessage());
                    LogUtils.d("HSLight", "离线包 清空正式目录 " + targetDirectory);
                    result = false;
                    //清空zip包和targetDirectory
                    GmuUtils.deleteFile(TempDirectory);
                    GmuUtils.deleteFile(new File(targetDirectory));
                    zipFile.delete();
                }
                if (result) {
                    LogUtils.d("HSLight", "离线包 " + h5AppId + "更新完成...");
                    zipFile.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }


    /**
     * Deletes depth first. Each folder is deleted after its children, because File.delete only
     * removes empty folders.
     */
    public void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
            file.delete();
        } else if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Appends '/' to the target so that plain string concatenation with entry names yields child
     * paths. Parent folders are created before the folder-entry check, so nested files work
     * without explicit folder entries. IOExceptions, including the one from checkedEntryFile, are
     * thrown to the caller.
     */
    public static void unzipFiles(File srcZipFile, String TargetPath) throws IOException {
        if (!TargetPath.endsWith("/")) {
            TargetPath += "/";
        }

        ZipInputStream inZip = new ZipInputStream(new FileInputStream(srcZipFile));
        ZipEntry zipEntry;
        while ((zipEntry = inZip.getNextEntry()) != null) {
            String fileName = zipEntry.getName();
            File file = checkedEntryFile(TargetPath, TargetPath + fileName);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            if (zipEntry.isDirectory()) {
                if (!file.exists()) {
                    file.mkdirs();
                }
                continue;
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int count = 0;
            while ((count = inZip.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, count);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
        }
        inZip.close();
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. With base
     * /x/data, the entry "../y" resolves to /x/y and throws. Adding the separator to the prefix
     * keeps a sibling such as /x/data2 from passing as a child of /x/data. The base itself is
     * accepted.
     */
    private static File checkedEntryFile(String baseDir, String path) throws IOException {
        File file = new File(path);
        String basePath = new File(baseDir).getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (!filePath.equals(basePath) && !filePath.startsWith(basePath + File.separator)) {
            throw new IOException("Zip entry outside target directory: " + path);
        }
        return file;
    }

    /**
     * Downloads a pack by plain URL, then extracts it on the main thread in onPostExecute. The
     * outcome goes to the given Handler, and a success broadcast follows only after extraction.
     * The old version folder is removed before downloading, so extraction starts from an empty
     * target. The version is stored in SharedPreferences under the bare h5AppId key.
     */
    public void applyStreamPack(final String url, final String version, final String h5AppId, final Handler handler, final OfflinePackBean packbean) {
        if (TextUtils.isEmpty(url))
            return;
        addProcessedPackUpdate(h5AppId + ".vhost.light.com");
        new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... params) {
                String sdcardPath = params[0];
                try {
                    URL urlobj = new URL(sdcardPath);
                    HttpURLConnection conn = (HttpURLConnection) urlobj.openConnection();
                    conn.connect();


                    File DownLoadFile = new File(OfflineUpdateManager.StreamDirectory);
                    if (!DownLoadFile.exists()) {
                        DownLoadFile.mkdirs();
                    }
                    // This removes the folder streamtemp/<h5AppId>; unzipStream extracts into the
                    // sibling streamtemp_<id>_<version>.
                    File Temp = new File(OfflineUpdateManager.StreamTempDirectory + "/" + h5AppId);
                    if (Temp.exists()) {
                        deleteFile(Temp);
                    }
                    File file = new File(OfflineUpdateManager.StreamDirectory + "/" + h5AppId + "/" + version);
                    if (file.exists()) {
                        deleteFile(file);
                    }
                    file = new File(OfflineUpdateManager.StreamZipDirectory + "/" + h5AppId + "-" + version + ".zip");
                    file.getParentFile().mkdirs();
                    BufferedInputStream bis = null;
                    FileOutputStream fos = null;
                    if (file.exists()) {
                        file.delete();
                    }
                    bis = new BufferedInputStream(conn.getInputStream(), 1024);
                    fos = new FileOutputStream(file);
                    byte[] datas = new byte[1024];
                    int len;
                    while ((len = bis.read(datas)) != -1) {
                        fos.write(datas, 0, len);
                    }
                    if (fos != null) {
                        fos.close();
                    }
                    if (bis != null) {
                        bis.close();
                    }
                    if (!TextUtils.isEmpty(h5AppId) && !TextUtils.isEmpty(version)) {
                        SharedPreferencesManager.setPreferenceValue(h5AppId, version);
                        LogUtils.d(tag, "offline packge save into sharedpreference:" + version);
                    }
                    return file.getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                    deleteProcessedPackUpdate(h5AppId + ".vhost.light.com");
                }
                return null;
            }

            @Override
            protected void onPostExecute(String updatePack) {
                if (TextUtils.isEmpty(updatePack)) {
                    sendResultWithHandler(h5AppId, handler, null, null, false);
                } else if (unzipStream(updatePack)) {
                    sendResultWithHandler(h5AppId, handler, null, null, true);
                    sentDownloadFinishBroadcast(h5AppId, 0);
                } else {
                    sendResultWithHandler(h5AppId, handler, null, null, false);
                }
            }
        }.execute(url);
    }

    /**
     * Same download as the five-argument form, but nothing is extracted: the zip stays in
     * streamzip until unzipStream() processes that folder, for example after a full-pack response
     * reporting isLatest. The version is saved under "offlined" + h5AppId, and a broadcast with 0
     * or 1 reports only whether the download itself worked.
     */
    @Override
    public void applyStreamPack(final String url, final String version, final String h5AppId) {
        if (TextUtils.isEmpty(url))
            return;
        addProcessedPackUpdate(h5AppId + ".vhost.light.com");
        new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... params) {
                String sdcardPath = params[0];
                try {
                    URL urlobj = new URL(sdcardPath);
                    HttpURLConnection conn = (HttpURLConnection) urlobj.openConnection();
                    conn.connect();


                    File DownLoadFile = new File(OfflineUpdateManager.StreamDirectory);
                    if (!DownLoadFile.exists()) {
                        DownLoadFile.mkdirs();
                    }
                    File Temp = new File(OfflineUpdateManager.StreamTempDirectory + "/" + h5AppId);
                    if (Temp.exists()) {
                        deleteFile(Temp);
                    }
                    File file = new File(OfflineUpdateManager.StreamDirectory + "/" + h5AppId + "/" + version);
                    if (file.exists()) {
                        deleteFile(file);
                    }
                    file = new File(OfflineUpdateManager.StreamZipDirectory + "/" + h5AppId + "-" + version + ".zip");
                    file.getParentFile().mkdirs();
                    BufferedInputStream bis = null;
                    FileOutputStream fos = null;
                    if (file.exists()) {
                        file.delete();
                    }
                    bis = new BufferedInputStream(conn.getInputStream(), 1024);
                    fos = new FileOutputStream(file);
                    byte[] datas = new byte[1024];
                    int len;
                    while ((len = bis.read(datas)) != -1) {
                        fos.write(datas, 0, len);
                    }
                    if (fos != null) {
                        fos.close();
                    }
                    if (bis != null) {
                        bis.close();
                    }
                    if (!TextUtils.isEmpty(h5AppId) && !TextUtils.isEmpty(version)) {
                        SharedPreferencesManager.setPreferenceValue("offlined" + h5AppId, version);
                        LogUtils.d(tag, "offline packge save into sharedpreference:offlined" + h5AppId + "@" + version);
                    }
                    return file.getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                    deleteProcessedPackUpdate(h5AppId + ".vhost.light.com");
                }
                return null;
            }

            @Override
            protected void onPostExecute(String updatePack) {
                if (TextUtils.isEmpty(updatePack)) {
                    sentDownloadFinishBroadcast(h5AppId, 1);
                } else {
                    sentDownloadFinishBroadcast(h5AppId, 0);
                }
            }
        }.execute(url);
    }

    /**
     * Downloads the diff zip for a pack into StreamDiffZipDirectory through LightRequestHelper and
     * broadcasts under the h5AppId. A result of 0 is treated as success. No extraction or version
     * bookkeeping happens here.
     */
    public void httpDiffZipDownload(final OfflinePackBean bean) {
        String url = bean.getDiffUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final String newVersion = bean.getVersion();
        final String h5AppId = bean.getH5AppId();
        addProcessedPackUpdate(h5AppId + ".vhost.light.com");
        H5DownLoadBean h5DownLoadBean = new H5DownLoadBean();
        h5DownLoadBean.setRealUrl(url);
        final String filePath = StreamDiffZipDirectory + "/" + h5AppId + "-" + newVersion + ".zip";
        LightRequestHelper.getInstance().httpDownload("deploygw", h5DownLoadBean, filePath, new JSONObject(), new LightDownloadCallback() {
            @Override
            public void onDownloadResp(int result, String jsonResp) {
                LogUtils.d("HSLight", "spatchInit: result:" + result);
                if (result == 0) {
                    sentDownloadFinishBroadcast(h5AppId, 0);
                } else {
                    sentDownloadFinishBroadcast(h5AppId, 1);
                }
            }
        });
    }

    /**
     * Downloads the full zip to streamzip/<h5AppId>-<version>.zip, then extracts it in the
     * callback. Only when both steps succeed does it save the version to OFFLINE_VERSION_MAP,
     * which later feeds the oldVList of requests, and broadcast 0.
     */
    public void httpDownload(String sourceUrl, final String version, final String h5AppId) {
        if (TextUtils.isEmpty(sourceUrl))
            return;
        addProcessedPackUpdate(h5AppId + ".vhost.light.com");

        H5DownLoadBean h5DownLoadBean = new H5DownLoadBean();
        h5DownLoadBean.setRealUrl(sourceUrl);
        final String filePath = StreamZipDirectory + "/" + h5AppId + "-" + version + ".zip";
        LightRequestHelper.getInstance().httpDownload("deploygw", h5DownLoadBean, filePath, new JSONObject(), new LightDownloadCallback() {
            @Override
            public void onDownloadResp(int result, String jsonResp) {
                if (result == 0 && OfflineUpdateManager.this.unzipStream(filePath)) {
                    saveOfflinePackVersion(h5AppId, version);
                    sentDownloadFinishBroadcast(h5AppId, 0);
                } else {
                    sentDownloadFinishBroadcast(h5AppId, 1);
                }

            }
        });

    }

    /**
     * Variant used by applyStreamPackSync. It broadcasts under the pack's virtual domain so
     * syncPackUpdate listeners can match it, and it leaves the in-flight mark to its caller.
     */
    public void httpDownloadSync(final OfflinePackBean bean) {
        H5DownLoadBean h5DownLoadBean = new H5DownLoadBean();
        h5DownLoadBean.setRealUrl(bean.getSource_Url());
        final String filePath = StreamZipDirectory + "/" + bean.getH5AppId() + "-" + bean.getVersion() + ".zip";
        LightRequestHelper.getInstance().httpDownload("deploygw", h5DownLoadBean, filePath, new JSONObject(), new LightDownloadCallback() {
            @Override
            public void onDownloadResp(int result, String jsonResp) {
                if (result == 0 && OfflineUpdateManager.this.unzipStream(filePath)) {
                    saveOfflinePackVersion(bean.getH5AppId(), bean.getVersion());
                    sentDownloadFinishBroadcast(bean.getVirtualDomain(), 0);
                } else {
                    sentDownloadFinishBroadcast(bean.getVirtualDomain(), 1);
                    LogUtils.e(TAG, "onLightRequestResp: 下载文件失败");
                }

            }
        });

    }

    /**
     * Moves one file into a folder under its own name with File.renameTo, creating the folder if
     * needed. It returns false when the source is missing or not a plain file, and also whenever
     * renameTo fails, for example across filesystems.
     */
    public static boolean moveFile(String srcFileName, String destDirName) {

        File srcFile = new File(srcFileName);
        if (!srcFile.exists() || !srcFile.isFile())
            return false;

        File destDir = new File(destDirName);
        if (!destDir.exists())
            destDir.mkdirs();

        return srcFile.renameTo(new File(destDirName + File.separator + srcFile.getName()));

    }


    /**
     * Merges the source tree into the destination by renaming files one at a time and recursing
     * into subfolders. Individual move results are ignored; the final delete of the source
     * succeeds only when it is empty. A true result therefore means everything was moved.
     */
    public static boolean moveDirectory(String srcDirName, String destDirName) {

        File srcDir = new File(srcDirName);
        if (!srcDir.exists() || !srcDir.isDirectory())
            return false;

        File destDir = new File(destDirName);
        if (!destDir.exists())
            destDir.mkdirs();

        File[] files = srcDir.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                moveFile(file.getAbsolutePath(), destDir.getAbsolutePath());
            } else if (file.isDirectory()) {
                moveDirectory(file.getAbsolutePath(), destDir.getAbsolutePath() + File.separator + file.getName());
            }
        }

        return srcDir.delete();


    }

    /**
     * Requires a non-empty URL, version and h5AppId even when the source URL is what gets fetched.
     * Otherwise it broadcasts failure under the virtual domain, or under "" for a null bean. On
     * the plain-URL path, extraction runs in onPostExecute, and the version is saved and 0
     * broadcast only when extraction succeeds.
     */
    public void applyStreamPackSync(final OfflinePackBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getUrl()) && !TextUtils.isEmpty(bean.getVersion())
                && !TextUtils.isEmpty(bean.getH5AppId())) {
            String streamTempPath = GmuUtils.getSandBoxPathNoSlash() + "/streamTemp" + bean.getH5AppId();
            File streamTemp = new File(streamTempPath);
            // File.delete removes this path only when it is a file or an empty folder.
            if (streamTemp.exists()) {
                streamTemp.delete();
            }
            addProcessedPackUpdate(bean.getVirtualDomain());
            LogUtils.d("HSLight", "同步离线包 " + bean.getH5AppId() + " 开始后台下载...");
            if (!TextUtils.isEmpty(bean.getSource_Url())) {
                httpDownloadSync(bean);
            } else {
                new AsyncTask<String, Integer, String>() {
                    @Override
                    protected String doInBackground(String... params) {
                        String sdcardPath = params[0];
                        try {
                            URL urlobj = new URL(sdcardPath);
                            HttpURLConnection conn = (HttpURLConnection) urlobj.openConnection();
                            conn.connect();

                            File file = new File(OfflineUpdateManager.StreamZipDirectory + "/" + bean.getH5AppId() + "-" + bean.getVersion() + ".zip");
                            file.getParentFile().mkdirs();
                            if (file.exists()) {
                                file.delete();
                            }
                            BufferedInputStream bis = new BufferedInputStream(conn.getInputStream(), 1024);
                            FileOutputStream fos = new FileOutputStream(file);
                            byte[] datas = new byte[1024];
                            int len;
                            while ((len = bis.read(datas)) != -1) {
                                fos.write(datas, 0, len);
                            }
                            fos.close();
                            bis.close();
                            return file.getAbsolutePath();
                        } catch (Exception e) {
                            e.printStackTrace();
                            deleteProcessedPackUpdate(bean.getVirtualDomain());
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(String updatePack) {
                        if (!TextUtils.isEmpty(updatePack) && unzipStream(updatePack)) {
                            saveOfflinePackVersion(bean.getH5AppId(), bean.getVersion());
                            sentDownloadFinishBroadcast(bean.getVirtualDomain(), 0);
                        } else {
                            sentDownloadFinishBroadcast(bean.getVirtualDomain(), 1);
                        }
                    }
                }.execute(bean.getUrl());
            }
            return;
        }
        sentDownloadFinishBroadcast(bean != null ? bean.getVirtualDomain() : "", 1);
    }

    /**
     * Serialises a map as key'value pairs joined by '^'. For example {a=1, b=2} becomes "a'1^b'2",
     * in HashMap iteration order. A null value is written as an empty string. Keys and values must
     * not contain ' or ^, or transStringToMap will split them wrongly.
     */
    public static String transMapToString(Map map) {
        java.util.Map.Entry entry;
        StringBuffer sb = new StringBuffer();
        for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext(); ) {
            entry = (java.util.Map.Entry) iterator.next();
            sb.append(entry.getKey().toString() + "'" + (null == entry.getValue() ? "" :
                    entry.getValue().toString()) + (iterator.hasNext() ? "^" : ""));
        }
        return sb.toString();
    }

    /**
     * Inverse of transMapToString. The loop header's update clause performs the put after the body
     * has tokenised the next '^' piece on '\''. "a'1^b" gives {a=1, b=null}. "a'" also gives
     * a=null, because StringTokenizer skips empty tokens, and a third piece, as in "a'1'2", is
     * ignored. An empty string yields an empty map.
     */
    public static Map transStringToMap(String mapString) {
        Map map = new HashMap<String, String>();
        StringTokenizer items;
        for (StringTokenizer entrys = new StringTokenizer(mapString, "^"); entrys.hasMoreTokens();
             map.put(items.nextToken(), items.hasMoreTokens() ? items.nextToken() : null))
            items = new StringTokenizer(entrys.nextToken(), "'");
        return map;
    }

    @Override
    public void configPackUpdate(Activity context) {
        mContext = context.getApplication().getApplicationContext();
        if (mActivityRef == null)
            mActivityRef = new WeakReference<Activity>(context);
        JSONObject jsonObject = new JSONObject();
        BIZAPPID = LightRequestHelper.getInstance().getLightId();
        try {
            jsonObject.put("appId", AppConfig.getAppId());
            jsonObject.put("platform", "android");
            jsonObject.put("bizAppId", BIZAPPID);
            jsonObject.put("appVersion", AppConfig.getServiceAppVersion(mActivityRef.get()));
            jsonObject.put("breakout", BaseTool.isDeviceRoot());
            jsonObject.put("network", NetworkManager.getInstance().isWifi(mActivityRef.get()) ? "wifi" : "wwan");
            jsonObject.put("model", BaseTool.getDeviceBrand());
            jsonObject.put("sysInfo", AppConfig.getSysVersionInfo());
            jsonObject.put("userId", UserManager.getUid());
            jsonObject.put("userName", UserManager.getNickname());
            jsonObject.put("deviceId", LightRequestHelper.getInstance().getDeviceUUID());
            jsonObject.put("udid", LightRequestHelper.getInstance().getDeviceUUID());
            jsonObject.put("fwVersion", GmuManager.getInstance().getGMUVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.d("OfflineUpdateManager", "configPackUpdate: offline,request param=" + jsonObject.toString() + ",CONFIG_VERSION=" + CONFIG_VERSION);
        LightRequestHelper.getInstance().request("gmuconfgw", LightRequestHelper.getFuctionAppconfig(), jsonObject, mConfigPkgInfoRequestCallback);
    }

    /**
     * Lowers a pack to strategy 1 in three cases. While the aging pack's window is open, the
     * non-aging pack is lowered. When an aging pack exists outside its window, the aging pack
     * itself is lowered. With no aging pack, the non-aging pack is lowered if the installed config
     * is an aging one still inside its own window.
     */
    final void changeUpdateStrategy(ConfigPackBean agingPkg, ConfigPackBean nonAgingPkg) {
        if (agingPkg != null && inValidPeriod(agingPkg.getStartTime(), agingPkg.getEndTime())) {
            //如果在优先期限内，修改非优先的升级方式
            if (nonAgingPkg != null)
                nonAgingPkg.setUpdateStrategy(1);
        } else if (agingPkg != null) { //反之，修改优先升级方式。
            agingPkg.setUpdateStrategy(1);
        } else { //优先升级包未命中
            JSONObject usedConfig = null;
            try {
                usedConfig = new JSONObject(LocalUsedConfigMap.get("usedConfig"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (nonAgingPkg != null && usedConfig != null && usedConfig.optInt("confLifeTimeSwitch") == 1 && inValidPeriod(usedConfig.optString("startTime"), usedConfig.optString("endTime"))) {
                nonAgingPkg.setUpdateStrategy(1);
            }
        }
    }

    /**
     * 合并两个配置包的更新策略，取 3、2、1 中较高者
     *
     * @param agingPkg
     * @param nonAgingPkg
     * @return
     */
    final int ensuredStrategy(ConfigPackBean agingPkg, ConfigPackBean nonAgingPkg) {

        // Besides the case described above, any pair whose values are neither 2 nor 3 merges to 1.
        // For example, 0 and 0 give 1, while 1 and 3 give 3.
        if (agingPkg == null && nonAgingPkg == null)
            return -1;

        else if (agingPkg == null || nonAgingPkg == null) {
            return agingPkg != null ? agingPkg.getUpdateStrategy() : nonAgingPkg.getUpdateStrategy();
        } else {
            int agingStgy = agingPkg.getUpdateStrategy();
            int nonAgingStgy = nonAgingPkg.getUpdateStrategy();


            if (agingStgy == 3 || nonAgingStgy == 3) {
                return 3;
            } else if (agingStgy == 2 || nonAgingStgy == 2)
                return 2;
            else
                return 1;
        }

    }

    @Override
    public boolean checkLocalConfigUpdate() {

        String pkgType = getPkgPriority();
        JSONObject agingPkg = null;
        JSONObject nonAgingPkg = null;
        JSONObject usedConfig = null;
        try {
            agingPkg = new JSONObject(RemoteConfigMap.get(AgingPkg));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            nonAgingPkg = new JSONObject(RemoteConfigMap.get(NonAgingPkg));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            usedConfig = new JSONObject(LocalUsedConfigMap.get("usedConfig"));
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (AgingPkg.equals(pkgType)) { //如果设置优先升级时间
            // getPkgPriority returns AgingPkg only after parsing that entry, so agingPkg is
            // non-null here. An installed config with an empty gmuConfVersion never triggers a
            // swap.
            if (usedConfig == null || (usedConfig != null && !TextUtils.isEmpty(usedConfig.optString("gmuConfVersion")) && !usedConfig.optString("gmuConfVersion").equals(agingPkg.optString("gmuConfVersion")))) { //升级优先包
                return updateLocalConfig(usedConfig, agingPkg);
            }
        } else if (NonAgingPkg.equals(pkgType)) { //如果不设置优先升级时间 且 优先配置时间过期
            if (usedConfig != null && usedConfig.optInt("confLifeTimeSwitch") == 1 && inValidPeriod(usedConfig.optString("startTime"), usedConfig.optString("endTime"))) { //如果处于优先时间内
                return false;//不应该升级非优先包
            } else if (usedConfig == null || (usedConfig != null && !TextUtils.isEmpty(usedConfig.optString("gmuConfVersion")) && !usedConfig.optString("gmuConfVersion").equals(nonAgingPkg.optString("gmuConfVersion")))) {//升级非优先包
                return updateLocalConfig(usedConfig, nonAgingPkg);
            }
        }

        //回退到本地缓存
        if (usedConfig != null && usedConfig.optInt("confLifeTimeSwitch") == 1 && !inValidPeriod(usedConfig.optString("startTime"), usedConfig.optString("endTime"))) {
            return backToLocalNonAgingConfig();
        }
        return false;
    }

    /**
     * Returns AgingPkg while the remote aging config's window is open. Otherwise it returns
     * NonAgingPkg when a parseable non-aging config exists, and null when neither holds.
     */
    private String getPkgPriority() {

        if (RemoteConfigMap == null || RemoteConfigMap.isEmpty())
            return null;

        String agingPkg = RemoteConfigMap.get(AgingPkg);
        String nonAgingPkg = RemoteConfigMap.get(NonAgingPkg);

        if (!TextUtils.isEmpty(agingPkg)) {
            try {
                JSONObject object = new JSONObject(agingPkg);
                String priorityStartTime = object.optString("startTime");
                String priorityEndTime = object.optString("endTime");
                if (inValidPeriod(priorityStartTime, priorityEndTime)) //在优先时间内
                    return AgingPkg;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(nonAgingPkg)) {
            try {
                JSONObject object = new JSONObject(nonAgingPkg);
                return NonAgingPkg;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Times are epoch milliseconds given as strings. An empty start always gives false, and an
     * empty end leaves the window open-ended. Both bounds are strict: with start "1000" and end
     * "5000", the window holds only strictly between those instants. A value that does not parse
     * also gives false.
     */
    private boolean inValidPeriod(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime))
            return false;
        try {
            Calendar current = Calendar.getInstance();
            Date startDat = new Date(Long.parseLong(startTime));
            Calendar start = Calendar.getInstance();
            start.setTime(startDat);

            if (TextUtils.isEmpty(endTime)) {
                return current.after(start);
            } else {
                Date endDat = new Date(Long.parseLong(endTime));
                Calendar end = Calendar.getInstance();
                end.setTime(endDat);
                return current.after(start) && current.before(end);
            }
        } catch (Exception e) {
            //ignore
        }
        return false;

    }

    /**
     * 升级本地配置更新
     *
     * @param localConf
     * @param remoteConf
     * @return
     */
    private boolean updateLocalConfig(JSONObject localConf, JSONObject remoteConf) {

        String localVersion, removeVersion;

        String localConfType;
        String remoteConfType;


        // With no installed config, the current folder is filed as nonAging version "0.0.0".
        if (localConf == null) {
            localConf = new JSONObject();
            try {
                localConf.put("gmuConfVersion", "0.0.0");
                localConf.put("confLifeTimeSwitch", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        localVersion = localConf.optString("gmuConfVersion");

        if (1 == localConf.optInt("confLifeTimeSwitch"))
            localConfType = AgingPkg;
        else
            localConfType = NonAgingPkg;


        removeVersion = remoteConf.optString("gmuConfVersion");

        if (1 == remoteConf.optInt("confLifeTimeSwitch"))
            remoteConfType = AgingPkg;
        else
            remoteConfType = NonAgingPkg;

        String remoteConfCachedPath = GMUCacheDirectory + "/" + remoteConfType + "/" + removeVersion;
        File remoteConfCached = getOldFile(remoteConfType, removeVersion);

        if (!remoteConfCached.exists()) { //新配置无本地缓存
            return false;
        }

        String localCachedPath = GMUCacheDirectory + "/" + localConfType + "/" + localVersion;
        //将本地配置移动到缓存目录

        if (moveDirectory(AppConfig.QII_LOCAL_GMU_PATH, localCachedPath)) {//成功后添加缓存
            // Eviction runs before the new key is added, so it looks at the cache without the
            // folder that is being parked.
            resizeLocalCachedMap(localConfType, remoteConfType);
            LocalCachedConfigMap.put(localConfType + localVersion, localConf.toString());
        }

        boolean result = moveDirectory(remoteConfCachedPath, AppConfig.QII_LOCAL_GMU_PATH);
        if (result) {
            LocalCachedConfigMap.remove(remoteConfType + removeVersion);
            LocalUsedConfigMap.put("usedConfig", remoteConf.toString());
        }

        // Both maps are persisted even when a move failed, so the stored state matches whatever is
        // now on disk.
        SharedPreferencesManager.setPreferenceValue(LOCAL_CACHED_CONFIG_MAP, transMapToString(LocalCachedConfigMap));
        SharedPreferencesManager.setPreferenceValue(LOCAL_UESD_CONFIG_MAP, transMapToString(LocalUsedConfigMap));
        return result;
    }

    /**
     * 回退到本地最新非优先缓存
     *
     * @return
     */
    private boolean backToLocalNonAgingConfig() {
        Iterator iterator = LocalCachedConfigMap.keySet().iterator();
        String latestVersion = null;
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (key.startsWith(NonAgingPkg)) {
                String version = key.substring(key.indexOf(NonAgingPkg) + NonAgingPkg.length());
                long result = BaseTool.compareVersion(version, latestVersion);
                if (result == 1)//取较新版本
                    latestVersion = version;
            }
        }

        if (TextUtils.isEmpty(latestVersion))
            return false;

        String localCachedPath = GMUCacheDirectory + "/" + NonAgingPkg + "/" + latestVersion;
        File localConfCached = getOldFile(NonAgingPkg, latestVersion);

        if (!localConfCached.exists()) { //回退本地非优先缓存
            return false;
        }

        boolean result = moveDirectory(localCachedPath, AppConfig.QII_LOCAL_GMU_PATH);
        if (result) {
            // 移除已回退的缓存配置
            try {
                // The finally block drops the cache entry even when its JSON fails to parse,
                // because its folder has already been moved out of the cache.
                JSONObject object = new JSONObject(LocalCachedConfigMap.get(NonAgingPkg + latestVersion));
                LocalUsedConfigMap.put("usedConfig", object.toString());
            } catch (Exception e) {
            } finally {
                LocalCachedConfigMap.remove(NonAgingPkg + latestVersion);
            }
        }
        SharedPreferencesManager.setPreferenceValue(LOCAL_CACHED_CONFIG_MAP, transMapToString(LocalCachedConfigMap));
        SharedPreferencesManager.setPreferenceValue(LOCAL_UESD_CONFIG_MAP, transMapToString(LocalUsedConfigMap));

        return result;
    }

    /**
     * Builds the cache path gmucache/<type>/<version> without checking that it exists. Callers
     * test exists() themselves.
     */
    final File getOldFile(String type, String version) {
        return new File(GMUCacheDirectory + "/" + type + "/" + version);
    }

    /**
     * Downloads one config zip to gmuzip/<type>-<version>.zip on a worker thread and marks
     * "<type><version>.vhost.light.com" in flight. The zip is extracted into the cache in
     * onPostExecute. Success and failure both record a result and count toward the round, so the
     * alert appears once every pack has finished.
     */
    public void applyConfigPack(final ConfigPackBean configPackBean, final String targetConfType, int MSG_DOMAIN) {

        if (configPackBean == null) {
            return;
        }
        final int updateStrategy = configPackBean.getUpdateStrategy();
        final String updateUrl = configPackBean.getUrl();
        final String version = configPackBean.getGmuConfVersion();

        if (TextUtils.isEmpty(updateUrl)) {
            return;
        }

        addProcessedPackUpdate(targetConfType + version + ".vhost.light.com");

        new AsyncTask<String, Integer, String>() {

            @Override
            protected String doInBackground(String... params) {
                String sdcardPath = params[0];
                try {
                    URL urlobj = new URL(sdcardPath);
                    HttpURLConnection conn = (HttpURLConnection) urlobj.openConnection();
                    conn.connect();


                    File DownLoadFile = new File(OfflineUpdateManager.ConfigZipDirectory);
                    if (!DownLoadFile.exists()) {
                        DownLoadFile.mkdirs();
                    }
                    File Temp = new File(OfflineUpdateManager.ConfigTempDirectory + "/" + targetConfType);
                    if (Temp.exists()) {
                        deleteFile(Temp);
                    }
                    File file = new File(OfflineUpdateManager.ConfigZipDirectory + "/" + targetConfType + "-" + version + ".zip");
                    file.getParentFile().mkdirs();
                    BufferedInputStream bis = null;
                    FileOutputStream fos = null;
                    if (file.exists()) {
                        file.delete();
                    }
                    bis = new BufferedInputStream(conn.getInputStream(), 1024);
                    fos = new FileOutputStream(file);
                    byte[] datas = new byte[1024];
                    int len;


                    // Strategy 3 blocks the user with a spinner during the copy loop.
                    // showProgressDialog posts to the main thread, so calling it from this worker
                    // thread is allowed.
                    if (3 == updateStrategy) {
                        showProgressDialog("下载中,请稍后...");
                    }

                    while ((len = bis.read(datas)) != -1) {
                        fos.write(datas, 0, len);
                    }
                    if (fos != null) {
                        fos.close();
                    }
                    if (bis != null) {
                        bis.close();
                    }

                    if (3 == updateStrategy) {
                        cancelProgressDialog();
                    }


                    return file.getAbsolutePath();
                } catch (Throwable e) {
                    e.printStackTrace();
                    if (3 == updateStrategy) {
                        cancelProgressDialog();
                    }
                    deleteProcessedPackUpdate(targetConfType + version + ".vhost.light.com");

                    // A failed pack still finishes its part of the round, so one error does not
                    // prevent the completion alert for the others.
                    mUpdateFinishWidget.put(targetConfType, "error");
                    if (checkAllConfigApplied(targetConfType)) {
                        applyUpdateStrategy(updateStrategy);
                    }
                }
                return null;
            }

            // Clears the gmutemp folder, extracts into the cache through unzipConfig, then removes
            // the zip. Exceptions are only logged.
            private void onFullPackDownloadFinished(String targetConfType, String zipPath) {
                try {
                    deleteFile(new File(ConfigTempDirectory + "/"));
                    unzipConfig(zipPath, configPackBean);
                    File zipFile = new File(zipPath);
                    zipFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onPostExecute(String zipPath) {
                // An empty path means the download failed and doInBackground already counted it
                // toward the round. Returning here keeps it from being counted twice.
                if (TextUtils.isEmpty(zipPath))
                    return;
                onFullPackDownloadFinished(targetConfType, zipPath);
                mUpdateFinishWidget.put(targetConfType, "success");
                if (checkAllConfigApplied(targetConfType)) {
                    applyUpdateStrategy(updateStrategy);
                }
            }
        }.execute(updateUrl);
    }

    /**
     * "aging-2.0.0.zip" splits into type "aging" and version "2.0.0". The contents are extracted
     * to gmutemp_aging_2.0.0 and moved to gmucache/aging/2.0.0. When the zip holds a top-level gmu
     * folder, that folder's contents are moved instead. The temporary folder is removed whatever
     * the outcome.
     */
    public boolean unzipConfig(String filePath, ConfigPackBean bean) {
        boolean result = false;

        try {
            File zipFile = new File(filePath);
            // 判断zip是否存在
            if (zipFile.exists()) {
                LogUtils.d("OfflineUpdateManager", "unzipConfig: 开始解压缩 " + filePath);
                //zip包名为 配置类型-版本号，不含zip扩展名
                String fileName = zipFile.getName();
                String offline_pack_name = fileName.substring(0, zipFile.getName().lastIndexOf("."));
                String gmuTypeTag = offline_pack_name.split("-")[0];
                String gmuVersionTag = offline_pack_name.split("-")[1];

                String targetDirectory = GMUCacheDirectory + "/" + gmuTypeTag + "/" + gmuVersionTag;
                String TempDirectoryPath = ConfigTempDirectory + "_" + gmuTypeTag + "_" + gmuVersionTag;
                File TempDirectory = new File(TempDirectoryPath);
                //清空缓存
                LogUtils.d(TAG, "配置包 unzipConfig: 清空缓存文件夹 " + TempDirectoryPath);
                GmuUtils.deleteFile(TempDirectory);
                if (!TempDirectory.exists()) {
                    TempDirectory.mkdirs();
                }

                try {
                    LogUtils.d(TAG, "配置包 " + zipFile.getAbsolutePath() + "开始解压缩到缓存目录 " + TempDirectoryPath);
                    unzipFiles(zipFile, TempDirectoryPath);
                    LogUtils.d(TAG, "配置包 " + zipFile.getAbsolutePath() + "解压缩到缓存目录 " + TempDirectoryPath + " 成功");
                    LogUtils.d(TAG, "配置包 从缓存目录 " + TempDirectoryPath + "移动到正式目录 " + targetDirectory);
                    //解压成功 将文件移动到targetDirectory
                    String fromDirectory = TempDirectoryPath;
                    File gmu = new File(TempDirectoryPath + "/gmu");
                    if (gmu.exists()) {//包内含gmu目录时从该目录移动
                        fromDirectory = TempDirectoryPath + "/gmu";
                    }
                    result = moveDirectory(fromDirectory, targetDirectory);
                    LogUtils.d(TAG, "配置包 从缓存目录 " + fromDirectory + "移动到正式目录 " + targetDirectory + (result ? " 成功" : " 失败"));

                    if (null != TempDirectory && TempDirectory.exists()) {
                        deleteFile(TempDirectory);
                    }

                    if (!result) {
                        LogUtils.d(TAG, "配置包 清空正式目录 " + targetDirectory);
                        //移动失败 清空targetDirectory
                        GmuUtils.deleteFile(new File(targetDirectory));
                        zipFile.delete();
                    }
                } catch (IOException e) {
                    LogUtils.e("OfflineUpdateManager", "解压缩zip文件：" + TempDirectoryPath + "失败！ err:" + e.getMessage());
                    result = false;
                    LogUtils.d(TAG, "配置包 清空正式目录 " + targetDirectory);
                    //清空zip包和targetDirectory
                    GmuUtils.deleteFile(new File(targetDirectory));
                    zipFile.delete();
                }
                if (result) {
                    LogUtils.d(TAG, "配置包 " + gmuTypeTag + gmuVersionTag + "更新完成...");
                    // resizeLocalCachedMap runs before the new key is added, which keeps at most
                    // two cached versions of a type. With two present, the oldest is deleted and
                    // the new one makes two again. With one present, the new one makes two.
                    resizeLocalCachedMap(gmuTypeTag, null);
                    LocalCachedConfigMap.put(gmuTypeTag + gmuVersionTag, bean.toJSON().toString());
                    SharedPreferencesManager.setPreferenceValue(LOCAL_CACHED_CONFIG_MAP, transMapToString(LocalCachedConfigMap));
                    if (zipFile.exists()) {
                        zipFile.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Shows at most one spinner at a time. It is skipped when the activity is gone or finishing,
     * and it cannot be cancelled by the user, so cancelProgressDialog must close it.
     */
    public void showProgressDialog(final String message) {
        if (mainHandler == null)
            return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    Activity activity = mActivityRef != null ? mActivityRef.get() : null;
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    progressDialog = new ProgressDialog(activity);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setMessage(message);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
            }
        });
    }

    public void cancelProgressDialog() {
        if (mainHandler == null)
            return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.cancel();
                    progressDialog = null;
                }
            }
        });
    }

    /**
     * The OK button cancels the dialog but leaves the field set. A later alert therefore appears
     * only after cancelAlertDialog has cleared it.
     */
    public void showAlertDialog(final String message, final boolean fetch) {
        if (mainHandler == null)
            return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (alertDialog == null) {
                    Activity activity = mActivityRef != null ? mActivityRef.get() : null;
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(message);
                    builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.cancel();
                        }
                    });
                    builder.setCancelable(false);
                    alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        });
    }

    public void cancelAlertDialog() {
        if (mainHandler == null)
            return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (alertDialog != null) {
                    alertDialog.cancel();
                    alertDialog = null;
                }
            }
        });
    }

    /**
     * Removes the finished type and reports whether the round is over. With both types pending,
     * the first to finish returns false and the second returns true.
     */
    final boolean checkAllConfigApplied(String targetConfType) {

        if (needUpdateMap == null)
            return false;

        needUpdateMap.remove(targetConfType);
        if (needUpdateMap.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Strategies 3 and 2 both show the same completion alert. Strategy 1, or the -1 returned when
     * no pack was found, shows nothing.
     */
    final void applyUpdateStrategy(int updateStrategy) {
        if (updateStrategy == 3) { //弹窗提醒下载完成
            showAlertDialog("配置文件下载完成", false);
        } else if (updateStrategy == 2) { //弹窗提醒，并立即执行更新
            showAlertDialog("配置文件下载完成", true);
        }
    }

    /**
     * Returns true when no usedConfig can be parsed. Otherwise it compares the version strings
     * exactly, so "2.0" and "2.0.0" count as different.
     */
    final boolean needUpdate(String version) {
        JSONObject usedConfig = null;
        try {
            usedConfig = new JSONObject(LocalUsedConfigMap.get("usedConfig"));
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        String localVersion = usedConfig.optString("gmuConfVersion");
        return !version.equals(localVersion);
    }

    /**
     * Deletes the oldest cached version of a type, judged by BaseTool.compareVersion returning -1,
     * but only when the map holds at least two entries and at least two of them belong to that
     * type. It is skipped when type equals mgePkgType, so a swap between two configs of the same
     * type evicts nothing. The map entry is dropped only when the folder is really gone.
     */
    private void resizeLocalCachedMap(String type, String mgePkgType) {
        if (LocalCachedConfigMap == null)
            return;
        if (LocalCachedConfigMap.size() < 2)
            return;

        if (type.equals(mgePkgType))
            return;

        Iterator iterator = LocalCachedConfigMap.keySet().iterator();
        String oldVersion = null;
        int count = 0;
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (key.startsWith(type)) {
                count++;
                String version = key.substring(key.indexOf(type) + type.length());
                if (TextUtils.isEmpty(oldVersion)) {
                    oldVersion = version;
                } else if (BaseTool.compareVersion(version, oldVersion) == -1)//取较旧版本
                    oldVersion = version;
            }
        }

        if (TextUtils.isEmpty(oldVersion))
            return;

        if (count < 2)
            return;

        File old = getOldFile(type, oldVersion);
        if (!old.exists())
            return;
        else {
            deleteFile(old);
            if (!old.exists()) {
                LocalCachedConfigMap.remove(type + oldVersion);
                SharedPreferencesManager.setPreferenceValue(LOCAL_CACHED_CONFIG_MAP, transMapToString(LocalCachedConfigMap));
            }
        }
    }

    @Override
    public void applyStreamPack4PreView(final String url, final String version, final String h5AppId, final Handler configChangeHandler, final String type, final String inputParams) {
        if (TextUtils.isEmpty(url))
            return;

        //判断版本是否存在
        String streamPath = StreamDirectory + "/" + h5AppId + "/" + version;

        File streamFile = new File(streamPath);
        if (streamFile.exists()) {
            if (configChangeHandler != null) {
                sendResultWithHandler(h5AppId, configChangeHandler, type, inputParams, true);
            }
            return;
        }


        addProcessedPackUpdate(h5AppId + ".vhost.light.com");
        new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... params) {
                String sdcardPath = params[0];
                try {
                    URL urlobj = new URL(sdcardPath);
                    HttpURLConnection conn = (HttpURLConnection) urlobj.openConnection();
                    conn.connect();

                    String holeZipPath = StreamZipDirectory + "/" + h5AppId + "-" + version + ".zip";
                    File holePackLocationFile = new File(holeZipPath);
                    holePackLocationFile.getParentFile().mkdirs();
                    BufferedInputStream bis = null;
                    FileOutputStream fos = null;
                    if (holePackLocationFile.exists()) {
                        holePackLocationFile.delete();
                    }
                    bis = new BufferedInputStream(conn.getInputStream(), 1024);
                    fos = new FileOutputStream(holePackLocationFile);
                    byte[] datas = new byte[1024];
                    int len;
                    while ((len = bis.read(datas)) != -1) {
                        fos.write(datas, 0, len);
                    }
                    if (fos != null) {
                        fos.close();
                    }
                    if (bis != null) {
                        bis.close();
                    }
                    return holePackLocationFile.getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                    deleteProcessedPackUpdate(h5AppId + ".vhost.light.com");
                }
                return null;
            }

            // Declaring this inside the task hides the manager's unzipStream(String), so
            // onPostExecute uses this direct extraction. A failed extraction removes the partly
            // written version folder.
            private void unzipStream(String updatePack) {

                File holePackLocationFile = new File(updatePack);

                try {
                    unzipFiles(holePackLocationFile, StreamDirectory + "/" + h5AppId + "/" + version);
                    holePackLocationFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                    deleteFile(new File(StreamDirectory + "/" + h5AppId + "/" + version));
                }

            }

            @Override
            protected void onPostExecute(String updatePack) {
                if (TextUtils.isEmpty(updatePack)) {
                    sendResultWithHandler(h5AppId, configChangeHandler, null, null, false);
                } else {
                    unzipStream(updatePack);
                    if (new File(StreamDirectory + "/" + h5AppId + "/" + version).exists()) {
                        sendResultWithHandler(h5AppId, configChangeHandler, type, inputParams, true);
                    } else {
                        sendResultWithHandler(h5AppId, configChangeHandler, null, null, false);
                    }
                }
            }
        }.execute(url);
    }

    /**
     * Does nothing for a null Handler. A success carries appId, type and inputParams in the
     * message bundle. A failure is an empty message with the error code.
     */
    final void sendResultWithHandler(String h5AppId, Handler sourceHandler, String type, String inputParams, boolean state) {
        if (sourceHandler != null) {
            Message msg = sourceHandler.obtainMessage();
            Bundle bundle = new Bundle();
            if (state) {
                bundle.putString("appId", h5AppId);
                bundle.putString("type", type);
                bundle.putString("inputParams", inputParams);
                msg.setData(bundle);
                msg.what = DOWNLOAD_STREAMPACK_SUCCESS;
                sourceHandler.sendMessage(msg);
            } else {
                msg.what = DOWNLOAD_STREAMPACK_ERROR;
                sourceHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Runs on the main looper and holds the manager weakly. It gathers success and failure entries
     * until a SEND_UPDATE_MESSAGE arrives while UpdatePkgMap has reached needUpdatePkgCount, for
     * example 3 of 3. It then calls onPkgSuccess and onPkgFailure on mPkgUpdateCallback, passing
     * null for an empty list.
     */
    static class PkgUpdateHandler extends Handler {
        WeakReference<OfflineUpdateManager> mWeakReference;

        JSONArray successUpdatePkgArray = null;
        JSONArray failUpdatePkgArray = null;

        private PkgUpdateHandler(OfflineUpdateManager manager) {
            super(Looper.getMainLooper());
            mWeakReference = new WeakReference<OfflineUpdateManager>(manager);
            init();
        }

        public void init() {
            successUpdatePkgArray = new JSONArray();
            failUpdatePkgArray = new JSONArray();
        }

        @Override
        public void handleMessage(Message msg) {
            OfflineUpdateManager reference = mWeakReference.get();
            if (reference != null) {
                try {
                    switch (msg.what) {
                        case OfflineUpdateManager.DOWNLOAD_PKG_SUCCESS:
                            successUpdatePkgArray.put(getJSONObj(msg));
                            break;
                        // Failure entries wrap the same pack JSON under "errorMsg", so listeners
                        // can still read which pack failed.
                        case OfflineUpdateManager.DOWNLOAD_PKG_FAIL:
                            JSONObject failObject = new JSONObject();
                            failObject.put("errorMsg", getJSONObj(msg));
                            failUpdatePkgArray.put(failObject);
                            break;
                        case OfflineUpdateManager.SEND_UPDATE_MESSAGE:
                            if (OfflineUpdateManager.UpdatePkgMap.size() == OfflineUpdateManager.needUpdatePkgCount) {
                                if (successUpdatePkgArray.length() > 0) {

                                    reference.mPkgUpdateCallback.onPkgSuccess(successUpdatePkgArray);
                                } else {

                                    reference.mPkgUpdateCallback.onPkgSuccess(null);
                                }
                                if (failUpdatePkgArray.length() > 0) {

                                    reference.mPkgUpdateCallback.onPkgFailure(failUpdatePkgArray);
                                } else {

                                    reference.mPkgUpdateCallback.onPkgFailure(null);
                                }
                            }
                            break;
                    }
                } catch (Exception e) {

                }
            }
        }

        /**
         * Expects an OfflinePackBean under the "data" key of the message bundle. update_strategy
         * is "1" for sync packs and "0" otherwise, and the JS API permissions are copied into a
         * JSON array.
         */
        private JSONObject getJSONObj(Message msg) {
            JSONObject object = new JSONObject();
            try {
                OfflinePackBean bean = (OfflinePackBean) msg.getData().getSerializable("data");
                object.put("update_strategy", bean.isSync() ? "1" : "0");
                object.put("h5pkg_type", bean.getH5pkg_Type());
                object.put("failbackUrl", bean.getFailbackUrl());
                object.put("type", bean.getType());
                object.put("virtualDomain", bean.getVirtualDomain());
                object.put("version", bean.getVersion());
                object.put("url", bean.getUrl());
                object.put("h5AppId", bean.getH5AppId());
                String jsons[] = bean.getJsApiPermission().toArray(new String[bean.getJsApiPermission().size()]);
                JSONArray array = new JSONArray();
                for (String str : jsons) {
                    array.put(str);
                }
                object.put("jsapi_permission", array);
            } catch (JSONException e) {
            }
            return object;
        }

    }

    /**
     * 检查离线包升级
     *
     * @param context           context
     * @param newPkgList        需要检查的包的列表 为null检查默认包
     * @param pkgUpdateCallback 检查的回调
     */
    @Override
    public void checkPkgUpdate(final Context context, List<String> newPkgList, final IPkgUpdateCallback pkgUpdateCallback) {
        JSONObject jsonObject = new JSONObject();
        BIZAPPID = LightRequestHelper.getInstance().getLightId();
        String url = "";

        try {
            jsonObject.put("appId", AppConfig.getAppId());
            jsonObject.put("platform", "android");
            jsonObject.put("bizAppId", BIZAPPID);
            jsonObject.put("appVersion", AppConfig.getServiceAppVersion());
            jsonObject.put("breakout", BaseTool.isDeviceRoot());
            jsonObject.put("network", NetworkManager.getInstance().isWifi(context) ? "wifi" : "wwan");
            jsonObject.put("model", BaseTool.getDeviceBrand());
            jsonObject.put("sysInfo", AppConfig.getSysVersionInfo());
            jsonObject.put("userId", UserManager.getUid());
            jsonObject.put("userName", UserManager.getNickname());
            jsonObject.put("fwVersion", GmuManager.getInstance().getGMUVersion());
            jsonObject.put("deviceId", LightRequestHelper.getInstance().getDeviceUUID());
            jsonObject.put("udid", LightRequestHelper.getInstance().getDeviceUUID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (newPkgList == null || newPkgList.size() == 0) {
            //默认包
            LogUtils.d("HSLight", "checkPkgUpdate:request param=" + jsonObject.toString());
            url = LightRequestHelper.getInstance().getFuctionApppkg();
            LightRequestHelper.getInstance().request("deploygw", url, jsonObject, new LightRequestCallback() {
                @Override
                public void onLightRequestResp(JSONObject jsonObject) {
                    if (jsonObject == null) {
                        LogUtils.d(TAG, "onLightRequestResp: 获取默认离线包信息失败");
                        pkgUpdateCallback.onPkgFailure(null);
                        return;
                    }
                    try {
                        JSONArray array = jsonObject.optJSONArray("data");

                        if (array == null) {
                            LogUtils.d(TAG, "onLightRequestResp: 该商户默认包没有配置");
                            pkgUpdateCallback.onPkgFailure(null);
                            return;
                        }
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.optJSONObject(i);
                            OfflinePackBean bean = new OfflinePackBean(object);
                            packDownload(bean);
                        }
                        pkgUpdateCallback.onPkgSuccess(array);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.d(TAG, "onLightRequestResp: 获取默认离线包信息失败");
                        pkgUpdateCallback.onPkgFailure(null);
                    }
                }
            });
        } else {
            //新的包
            try {
                JSONArray jsonArray = new JSONArray();
                for (String params : newPkgList) {
                    jsonArray.put(params);
                }
                jsonObject.put("h5AppIds", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.d("HSLight", "checkPkgUpdate:request param=" + jsonObject.toString());
            url = LightRequestHelper.getFuctionApppkgList();
            LightRequestHelper.getInstance().request("deploygw", url, jsonObject, new LightRequestCallback() {
                @Override
                public void onLightRequestResp(JSONObject jsonObject) {
                    if (jsonObject == null || jsonObject.optInt("errcode") != 0) {
                        LogUtils.d(TAG, "onLightRequestResp: 获取默认离线包信息失败");
                        pkgUpdateCallback.onPkgFailure(null);
                        return;
                    }
                    try {
                        JSONArray array = jsonObject.optJSONArray("data");

                        if (array == null) {
                            LogUtils.d(TAG, "onLightRequestResp: 该商户默认包没有配置");
                            pkgUpdateCallback.onPkgFailure(null);
                            return;
                        }

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.optJSONObject(i);
                            OfflinePackBean bean = new OfflinePackBean(object);
                            packDownload(bean);
                        }
                        pkgUpdateCallback.onPkgSuccess(array);

                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.d(TAG, "onLightRequestResp: 获取默认离线包信息失败");
                        pkgUpdateCallback.onPkgFailure(null);
                    }
                }
            });
        }
    }

    /**
     * Set by doPkgUpdate. PkgUpdateHandler also calls through it, so it must be set before that
     * handler dispatches.
     */
    private IPkgUpdateCallback mPkgUpdateCallback;

    @Override
    public void doPkgUpdate(Context context, List<String> newPkgs, IPkgUpdateCallback pkgUpdateCallback) {
        mPkgUpdateCallback = pkgUpdateCallback;
        final JSONArray successUpdatePkgs = new JSONArray();
        final JSONArray failUpdatePkgs = new JSONArray();
        checkPkgUpdate(context, newPkgs, new IPkgUpdateCallback() {
            @Override
            public void onPkgSuccess(JSONArray successUpdatePkgList) {
                if (mPkgUpdateCallback != null) {
                    mPkgUpdateCallback.onPkgSuccess(successUpdatePkgList);
                }
            }

            @Override
            public void onPkgFailure(JSONArray failUpdatePkgList) {
                if (mPkgUpdateCallback != null) {
                    mPkgUpdateCallback.onPkgFailure(failUpdatePkgList);
                }
            }
        });
    }

    /**
     * Re-reads the stored map before writing, so versions saved by other calls are kept and a
     * newer version replaces the old one for the same id. Saving app1 → 1.0.3 over 1.0.2 stores
     * "app1'1.0.3".
     */
    final void saveOfflinePackVersion(String h5AppId, String version) {
        OfflineVersionMap = transStringToMap(SharedPreferencesManager.getStringPreferenceSaveValue(OFFLINE_VERSION_MAP));
        if (OfflineVersionMap == null) {
            OfflineVersionMap = new HashMap<>();
        }
        OfflineVersionMap.put(h5AppId, version);
        SharedPreferencesManager.setPreferenceValue(OFFLINE_VERSION_MAP, transMapToString(OfflineVersionMap));
    }

    /**
     * 组装本地已有离线包版本列表，指定 businessIdentity 时只返回该包
     */
    private JSONArray getOldVersinArray(String businessType, String businessIdentity) {
        JSONArray array = new JSONArray();
        if ("app_offline".equals(businessType)) {
            Map<String, String> map = transStringToMap(SharedPreferencesManager.getStringPreferenceSaveValue(OFFLINE_VERSION_MAP));
            if (map != null) {
                try {
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        JSONObject object = new JSONObject();
                        if (!TextUtils.isEmpty(businessIdentity)) {
                            if (businessIdentity.equals(entry.getKey()) && GmuUtils.fileIsExists(StreamDirectory + "/"
                                    + entry.getKey() + "/" + entry.getValue())) {
                                object.put("businessType", businessType);
                                object.put("businessIdentity", entry.getKey());
                                object.put("oldV", entry.getValue());
                                array.put(object);
                                return array;
                            }
                        } else if (GmuUtils.fileIsExists(StreamDirectory + "/" + entry.getKey() + "/"
                                + entry.getValue())) {
                            object.put("businessType", businessType);
                            object.put("businessIdentity", entry.getKey());
                            object.put("oldV", entry.getValue());
                            array.put(object);
                        }
                    }
                    return array;
                } catch (JSONException e) {
                }
            }
        }
        return array;
    }

    /**
     * Sync variant of the diff download. It broadcasts under the pack's virtual domain and does
     * not mark anything in flight.
     */
    public void httpDiffZipDownloadSync(final OfflinePackBean bean) {
        H5DownLoadBean h5DownLoadBean = new H5DownLoadBean();
        h5DownLoadBean.setRealUrl(bean.getDiffUrl());
        final String filePath = StreamDiffZipDirectory + "/" + bean.getH5AppId() + "-" + bean.getVersion() + ".zip";
        LightRequestHelper.getInstance().httpDownload("deploygw", h5DownLoadBean, filePath, new JSONObject(), new LightDownloadCallback() {
            @Override
            public void onDownloadResp(int result, String jsonResp) {
                LogUtils.d("HSLight", "spatchInit: result:" + result);
                if (result == 0) {
                    sentDownloadFinishBroadcast(bean.getVirtualDomain(), 0);
                } else {
                    sentDownloadFinishBroadcast(bean.getVirtualDomain(), 1);
                }
            }
        });
    }

    /**
     * Builds the pool on first use: 5 core threads, up to 10, 60 seconds keep-alive and a queue of
     * 20. Once 10 threads are busy and 20 tasks are queued, execute rejects further tasks with
     * ThreadPoolExecutor's default RejectedExecutionException.
     */
    final void executeRunnable(Runnable runnable) {
        if (mExecutorService == null) {
            mExecutorService = new ThreadPoolExecutor(5, 10, 60L, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(20));
        }
        if (runnable != null && !mExecutorService.isShutdown() && !mExecutorService.isTerminated()) {
            mExecutorService.execute(runnable);
        }
    }

    private class TaskResult {
        public IApplyCallback callback;
        public JSONObject result;
    }

    /**
     * Receives a single result string through onFinish.
     */
    public interface IApplyCallback {
        void onFinish(String result);
    }

}
