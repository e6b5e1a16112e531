/*
 * Checks a deploy gateway for a newer app version and prompts the user to update.
 * checkLiveUpdateVersion sends device, user and version details to the "deploygw" function through
 * LightRequestHelper. The reply goes through mRequstCallback and MyHandler to
 * onLiveUpdateVersionResponse, then to doUpdate. doUpdate compares versions and, based on
 * upgradeMode, shows a forced or optional dialog or defers to the caller's own dialog. A confirmed
 * update either opens an external link or downloads the APK after a storage permission check.
 * Outcomes reach the single mLiveUpdateCallback, which is cleared after reporting, and prompt
 * state is kept in shared preferences under "curversion", "updateType" and "live_notify_time".
 */
package com.wellebex.servicegmu;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.androidquery.callback.AjaxStatus;
import com.wellebex.gmubase.Interface.ILiveUpdateManager;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.UserManager;
import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.network.NetworkManager;
import com.wellebex.gmubase.utils.BaseTool;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.PermissionCallBack;
import com.wellebex.gmubase.utils.PermissionsHelper;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.gmubase.utils.UpdateUtil;
import com.wellebex.h5update.H5ResourceMD5Utils;
import com.wellebex.update.ILiveUpdateCallback;
import com.wellebex.update.UpdateInfo;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 应用版本在线更新服务
 */
public class LiveUpdateManager implements ILiveUpdateManager {

    /**
     * Result codes passed to ILiveUpdateCallback.onLiveUpdateResult: OK when the check finished
     * without an error (no prompt needed, prompt dismissed, or download started), UPDATE_FAILED
     * when the request or reply could not be used.
     */
    public static final int OK = 0;
    public static final int UPDATE_FAILED = 1;
    public static final int DONT_UPDATE = 2;

    /**
     * Refreshed from LightRequestHelper on every check before the request body is built, so it
     * always holds the id sent with the latest request.
     */
    private String BIZAPPID = "";
    private static final String TAG = LiveUpdateManager.class.getSimpleName();

    /**
     * Each terminal path reports once and then sets this to null, so the caller must call
     * setLiveUpdateCallback again before every checkLiveUpdateVersion.
     */
    ILiveUpdateCallback mLiveUpdateCallback;

    /**
     * Lazily created singleton; getInstance is synchronized so concurrent first calls still create
     * only one instance.
     */
    private static LiveUpdateManager mInstance;

    /**
     * A Handler built with the no-argument constructor binds to the Looper of the constructing
     * thread, so getInstance must first run on a thread with a Looper, and replies are then
     * processed on that thread.
     */
    final MyHandler mHandler = new MyHandler(this);

    /**
     * Static nested class holding only a weak reference, so queued reply messages do not keep the
     * manager reachable; a collected manager simply drops the message.
     */
    static class MyHandler extends Handler {
        WeakReference<LiveUpdateManager> mWeakReference;

        private MyHandler(LiveUpdateManager liveUpdateManager) {
            mWeakReference = new WeakReference<LiveUpdateManager>(liveUpdateManager);
        }

        @Override
        public void handleMessage(Message msg) {
            LiveUpdateManager liveUpdateManager = mWeakReference.get();
            if (liveUpdateManager != null) {
                LogUtils.d(TAG, "checkLiveUpdate handleMessage resp");
                // Any payload that is not a JSONObject, including null, is treated as a failed
                // check.
                if (msg.obj != null && msg.obj instanceof JSONObject) {
                    JSONObject object = (JSONObject) msg.obj;
                    if (object == null) {
                        if (liveUpdateManager.mLiveUpdateCallback != null) {
                            liveUpdateManager.mLiveUpdateCallback.onLiveUpdateResult(UPDATE_FAILED);
                            liveUpdateManager.mLiveUpdateCallback = null;
                        }
                        return;
                    }
                    liveUpdateManager.onLiveUpdateVersionResponse(object);
                } else {
                    LogUtils.e(TAG, "checkOfflinePackVersion handleMessage error");
                    liveUpdateManager.mLiveUpdateCallback.onLiveUpdateResult(UPDATE_FAILED);
                    liveUpdateManager.mLiveUpdateCallback = null;
                }
            }
        }
    }

    public static synchronized LiveUpdateManager getInstance() {
        if (mInstance == null) {
            mInstance = new LiveUpdateManager();
        }
        return mInstance;
    }

    @Override
    public void checkLiveUpdateVersion(Activity activity) {
    	
        // Precondition: a callback must be set first, otherwise the check is skipped with only a
        // log line.
        if ( !( mLiveUpdateCallback != null)) {
            LogUtils.e(TAG, "Please set the callback.");
            return;
        }

        String appid = AppConfig.getAppId();
        BIZAPPID = LightRequestHelper.getInstance().getLightId();
        String appVersion = AppConfig.getServiceAppVersion();
        boolean isDeviceRoot = BaseTool.isDeviceRoot();

        NetworkManager networkManager = NetworkManager.getInstance();
        Context context = HybridCore.getInstance().getContext();
        // The server receives the connection type as either "wifi" or anything else reported as
        // "wwan".
        String network = networkManager.isWifi(context) ? "wifi" : "wwan";
        String userId = UserManager.getUid();
        String userName = UserManager.getNickname();

        String model = BaseTool.getDeviceBrand();
        String sysInfo = AppConfig.getSysVersionInfo();
        String deviceId = LightRequestHelper.getInstance().getDeviceUUID();
        try {
            JSONObject object = new JSONObject();
            object.put("appId", appid);
            object.put("platform", "android");
            object.put("bizAppId", BIZAPPID);
            object.put("appVersion", appVersion);
            object.put("breakout", isDeviceRoot);
            object.put("network", network);
            object.put("userId", userId);
            object.put("userName", userName);
            object.put("model", model);
            object.put("sysInfo", sysInfo);
            object.put("fwVersion", GmuManager.getInstance().getGMUVersion());
            object.put("deviceId", deviceId);
            // The same device UUID is sent under both "deviceId" and "udid"; the call that follows
            // sends this body asynchronously and answers through mRequstCallback.
            object.put("udid",deviceId);

            //从网络获取在线版本信息
            LightRequestHelper.getInstance().request(
                    "deploygw",
                    LightRequestHelper.getFuctionVersion(),
                    object, mRequstCallback
            );
        }
        catch (Exception e) {
            // Reached when building the JSON body or starting the request throws; the failure is
            // reported immediately instead of waiting for a reply.
            Log.e(TAG, e.getMessage(), e.getCause());
            if (mLiveUpdateCallback != null) {
                mLiveUpdateCallback.onLiveUpdateResult(UPDATE_FAILED);
                mLiveUpdateCallback = null;
            }
        }
    }

    @Override
    public void setLiveUpdateCallback(ILiveUpdateCallback callback) {
        mLiveUpdateCallback = callback;
    }

    /**
     * onResponse posts the reply to mHandler rather than handling it here, so parsing and dialog
     * display run on the handler's thread; onError reports failure directly on whichever thread
     * invokes it.
     */
    private LightRequestCallback mRequstCallback = new LightRequestCallback() {

        @Override
        public void onResponse(JSONObject object, String offid, int offver) {
            Message msg = mHandler.obtainMessage();
            msg.obj = object;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onError(String offid, int ver, AjaxStatus status) {
            LogUtils.e(TAG, "resp error id="+offid);
            if (mLiveUpdateCallback != null) {
                mLiveUpdateCallback.onLiveUpdateResult(UPDATE_FAILED);
                mLiveUpdateCallback = null;
            }
        }
    };



    /**
     * Needs a reply with a non-empty "data" object; optJSONObject yields null when "data" is
     * missing or not an object, and both cases report UPDATE_FAILED.
     */
    private void onLiveUpdateVersionResponse(JSONObject object) {

        if (object != null) {
            try {
                JSONObject dataObject = null;
                    if (object.has("data")) {
                        dataObject = object.optJSONObject("data");
                        if (dataObject != null && dataObject != JSONObject.NULL && dataObject.length() != 0) {
                            doUpdate(dataObject);
                        } else {
                            LogUtils.i(TAG, "onLiveUpdateVersionResponse result:", object.toString());
                            if (mLiveUpdateCallback != null) {
                                mLiveUpdateCallback.onLiveUpdateResult(UPDATE_FAILED);
                                mLiveUpdateCallback = null;
                            }
                        }
                    } else {
                        if (mLiveUpdateCallback != null) {
                            mLiveUpdateCallback.onLiveUpdateResult(UPDATE_FAILED);
                            mLiveUpdateCallback = null;
                        }
                    }

                // Logs the full reply after every parse path, successful or not.
                LogUtils.e(TAG, object.toString());
            }
            catch (Exception e) {
                LogUtils.e(TAG, e.getMessage(), e.getCause());
                if (mLiveUpdateCallback != null) {
                    mLiveUpdateCallback.onLiveUpdateResult(UPDATE_FAILED);
                    mLiveUpdateCallback = null;
                }
            }
        }
        else {
            if (mLiveUpdateCallback != null) {
                mLiveUpdateCallback.onLiveUpdateResult(UPDATE_FAILED);
            }
        }
    }

    
    /**
     * Reads the update fields, filters by version, then branches on upgradeMode: 1 prompts once
     * per version, 2 prompts at most once per notify interval, 3 forces an update, and any other
     * value returns without prompting.
     */
    private void doUpdate(JSONObject jsonObj) {
        if (jsonObj != null) {
            final String url = jsonObj.optString("url");
            final String sourceUrl = jsonObj.optString("sourceUrl");
            final String cversion = jsonObj.optString("curVersion");

            // The previous server version is read before it is overwritten, so later checks can
            // tell whether the server is offering the same version as last time.
            String oldversion = SharedPreferencesManager.getStringPreferenceSaveValue("curversion");
            SharedPreferencesManager.setPreferenceValue("curversion", cversion);

            final String desc = jsonObj.optString("versionDesc");
            final int notifyDay = jsonObj.optInt("notifyDay");
            int upgradeMode = 0;
            // Without "upgradeMode" the stored update type is cleared and nothing is shown, so a
            // later mode-1 check will prompt again.
            if (!jsonObj.has("upgradeMode")) {
                SharedPreferencesManager.setPreferenceValue(
                        "updateType",
                        ""
                );
                return;
            }
            upgradeMode = jsonObj.optInt("upgradeMode");

            // Only a compareVersion result of exactly 1 continues; any other value (for example,
            // equal versions) reports UPDATE_FAILED and stops.
            long compareResult = BaseTool.compareVersion(cversion, AppConfig.getServiceAppVersion());
            if (compareResult != 1) {
                if (mLiveUpdateCallback != null) {
                    mLiveUpdateCallback.onLiveUpdateResult(UPDATE_FAILED);
                    mLiveUpdateCallback = null;
                }
                return;
            }

            UpdateInfo updateInfo = new UpdateInfo();
            updateInfo.setUpgradeMode(upgradeMode);
            updateInfo.setUrl(url);
            updateInfo.setSourceUrl(sourceUrl);
            updateInfo.setCurVersion(cversion);
            updateInfo.setVersionDesc(desc);
            updateInfo.setNotifyDay(notifyDay);
            switch (upgradeMode) {
                case 1:
                    //同一版本只提示一次
                    if (SharedPreferencesManager.getStringPreferenceSaveValue("updateType").equals("once")
                            && cversion.equals(oldversion)) {
                        if (mLiveUpdateCallback != null) {
                            mLiveUpdateCallback.onLiveUpdateResult(OK);
                            mLiveUpdateCallback = null;
                        }
                        return;
                    }
                    SharedPreferencesManager.setPreferenceValue(
                            "updateType",
                            "once"
                    );
                    break;
                // Mode 2 breaks out of the switch so it shares the optional-prompt code below with
                // mode 1.
                case 2:
                    break;
                // Forced mode always ends here with a return, so the optional-prompt code below is
                // never reached for mode 3.
                case 3:
                    SharedPreferencesManager.setPreferenceValue(
                            "updateType",
                            "force"
                    );

                    //强制更新情形
                    if (mLiveUpdateCallback != null && !mLiveUpdateCallback.customLiveUpdateDialog(updateInfo)) {
                        OnlineUpdateNotificationHelper.alertDialog(
                                HybridCore.getInstance().getCurrentActivity(), "更新介绍：\n" + desc,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Link choice: sourceUrl wins over url; an external link
                                        // opens in a viewer and exits, otherwise sourceUrl
                                        // downloads under a hash-based name and url under its own
                                        // file name.
                                        if (!TextUtils.isEmpty(sourceUrl)) {
                                            if (isExternalLinks(sourceUrl)) {//判断sourcurl是否为外链
                                                openExternalLinks(sourceUrl);
                                            } else{
                                                openNewDownloadPage(sourceUrl);
                                            }
                                        } else {
                                            if (!TextUtils.isEmpty(url)) {
                                                if (isExternalLinks(url)) {//判断url是否为外链
                                                    openExternalLinks(url);
                                                } else{
                                                    openDownloadPage(url);
                                                }
                                            }
                                        }
                                    }
                                },
                                "当前版本过低", "立即更新"
                        );
                    }
                    return;
                default:
                    return;
            }

            // Mode 1 already stored "once" inside the switch; only mode 2 is marked here.
            if (upgradeMode == 2) {
                SharedPreferencesManager.setPreferenceValue(
                        "updateType",
                        "no-force"
                );
            }

            //非强制更新情形
            if (mLiveUpdateCallback != null && !mLiveUpdateCallback.customLiveUpdateDialog(updateInfo)) {
                boolean isOverInterval = true;
                long date = SharedPreferencesManager.getLongPreferenceSaveValue("live_notify_time");
                // The prompt is suppressed only when the server repeats the stored version and the
                // saved notify time is still in the future; a new version resets the stored time
                // to 0, so the dialog shows right away.
                if (cversion.equals(oldversion) && date > System.currentTimeMillis()) {
                    isOverInterval = false;
                } else {
                    SharedPreferencesManager.setPreferenceValue("live_notify_time", 0l);
                }

                if (isOverInterval) {//超出间隔时间，显示更新
                    // notifyDay is passed to the dialog helper along with the texts and the two
                    // button handlers.
                    OnlineUpdateNotificationHelper.confirmDialog(
                            HybridCore.getInstance().getCurrentActivity(),
                            notifyDay, "发现新版本", "更新介绍：\n" + desc,
                            "立即更新",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        if (!TextUtils.isEmpty(sourceUrl)) {
                                            if (isExternalLinks(sourceUrl)) {//判断sourcurl是否为外链
                                                openExternalLinks(sourceUrl);
                                            } else{
                                                openNewDownloadPage(sourceUrl);
                                            }
                                        } else {
                                            if (!TextUtils.isEmpty(url)) {
                                                if (isExternalLinks(url)) {//判断url是否为外链
                                                    openExternalLinks(url);
                                                } else{
                                                    openDownloadPage(url);
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        if (mLiveUpdateCallback != null) {
                                            mLiveUpdateCallback.onLiveUpdateResult(UPDATE_FAILED);
                                            mLiveUpdateCallback = null;
                                        }
                                    }
                                }
                            },
                            "暂不更新",
                            new DialogInterface.OnClickListener() {
                                // Declining the optional update still counts as a completed check
                                // and reports OK.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (mLiveUpdateCallback != null) {
                                        mLiveUpdateCallback.onLiveUpdateResult(OK);
                                        mLiveUpdateCallback = null;
                                    }
                                }
                            }
                    );
                } else {
                    if (mLiveUpdateCallback != null) {
                        mLiveUpdateCallback.onLiveUpdateResult(OK);
                        mLiveUpdateCallback = null;
                    }
                }
            }
        }
    }


    /**
     * Returns false only when the URL path ends in ".apk" and true for every other path, so
     * "/dl/app.apk" is downloaded while "/promo/page" is opened as a link.
     */
    final Boolean isExternalLinks (String url) {// 判断是否是外部链接
    	Uri uri = Uri.parse(url);
    	String path = uri.getPath();
    	if (path.endsWith(".apk")) {
    		return !path.endsWith(".apk");  //安卓
    	} else {
    		return true;
    	}
    }
    /**
     * Hands the URL to whatever app handles ACTION_VIEW, then ends the whole process at once, so
     * no callback result is sent on this path.
     */
    final void openExternalLinks (String url) {// 打开外部链接并退出应用
    	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    	HybridCore.getInstance().getCurrentActivity().startActivity(intent);
        System.exit(0);
    }
   
	/**
	 * After the storage permission is granted, downloads the URL to a file named by the MD5 of the
	 * URL, so the same link always maps to the same file name.
	 */
	final void openNewDownloadPage (final String url) {
    	final String[] permissions = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};
    	PermissionsHelper.checkPermission(HybridCore.getInstance().getCurrentActivity(),
    			permissions,
    			new PermissionCallBack() {

    				@Override
    				public void onSucessed(Bundle data) {
    					//把新的下载链接转换为MD5，作为apk文件名
    					try {
    					// Example: a URL whose MD5 hex is "ab12…" is saved as "ab12….apk",
    					// regardless of what the URL path ends with.
    					String apkName = H5ResourceMD5Utils.getInstance().getStringMD5(url) + ".apk";
    					LogUtils.e("HSL", "新的下载apkName = "+apkName);
						UpdateUtil.getInstance().download(HybridCore.getInstance().getCurrentActivity(),
								url, apkName);
						//提交升级后，发送状态码
						if (mLiveUpdateCallback != null) {
							mLiveUpdateCallback.onLiveUpdateResult(OK);
							mLiveUpdateCallback = null;
						}
						

    					} catch (IOException e) {
    						// An IOException from hashing or starting the download is only
    						// printed.
    						e.printStackTrace();
    					}    					
    				}

    				// A denied storage permission shows a toast, finishes the current activity and
    				// terminates the process.
    				@Override
    				public void onFailed(Bundle data) {
    					Toast.makeText(
    							HybridCore.getInstance().getCurrentActivity(),
    							"获取必要权限失败,退出应用!", Toast.LENGTH_LONG)
    							.show();
    					HybridCore.getInstance().getCurrentActivity()
    					.finish();
    					System.exit(0);
    				}
    			}
    	);
    }
    
    /**
     * Same permission flow as openNewDownloadPage, but the file keeps the last segment of the URL
     * path as its name.
     */
    final void openDownloadPage (final String url) {
    	final String[] permissions = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};
    	PermissionsHelper.checkPermission(HybridCore.getInstance().getCurrentActivity(),
    			permissions,
    			new PermissionCallBack() {

    				@Override
    				public void onSucessed(Bundle data) {
    	
						Uri uri = Uri.parse(url);
						String fileName = uri.getPath();
						// Example: a path "/dl/app-2.1.apk" becomes the file name "app-2.1.apk".
						fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
						UpdateUtil.getInstance().download(HybridCore.getInstance()
										.getPageManager().getCurrentActivity(), url,
								fileName);
						
						// OK is reported as soon as the download has been started, not when it
						// finishes.
						if (mLiveUpdateCallback != null) {
							mLiveUpdateCallback.onLiveUpdateResult(OK);
							mLiveUpdateCallback = null;
						}
    				}

    				@Override
    				public void onFailed(Bundle data) {
    					Toast.makeText(
    							HybridCore.getInstance().getCurrentActivity(),
    							"获取必要权限失败,退出应用!", Toast.LENGTH_LONG)
    							.show();
    					HybridCore.getInstance().getCurrentActivity()
    					.finish();
    					// Terminates the process after the permission failure, so the callback is
    					// never invoked on this path.
    					System.exit(0);
    				}
    			}
    	);
    }

    private int versionnameToInt(String versionname) {
        int ret  = 0;

        try {
            String[] versions = versionname.split(".");
            if (versions != null) {
                int l = versions.length;
                if (l == 4) {
                    versionname = versionname.substring(0,versionname.lastIndexOf("."));
                    l = 3;
                }
                int offset = versionname.length() - l - 1;
                ret = 0;
                for (int i = 0; i < l; i++) {
                    int one = TextUtils.isEmpty(versions[i]) ? 0 : Integer.valueOf(versions[i]);
                    offset -= versions[i].length();
                    for (int ii = 0; ii < offset; ii++) {
                        one *= 10;
                    }
                    ret += one;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
