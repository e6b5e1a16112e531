/*
 * Starts an APK download through a single shared instance that also records the last requested URL
 * and APK name. The instance is created lazily by a holder class the first time getInstance runs.
 * download first asks UpdateHelper whether downloading is possible and shows its dialog if not.
 * Otherwise it saves the APK name in preferences, looks up any earlier download id and hands the
 * work to DownloadUtils.
 */
package com.wellebex.gmubase.utils;

import android.app.DownloadManager;
import android.content.Context;

public class UpdateUtil {
    public String murl;
    public String mApkName;
    /**
     * The JVM initialises SingHolder once, on the first call, so every caller gets the same
     * instance without explicit locking.
     */
    public static UpdateUtil getInstance(){
        return SingHolder.INSTANCE;
    }

    private static class SingHolder{
        private static UpdateUtil INSTANCE = new UpdateUtil();
    }

    private UpdateUtil() {

    }

    /**
     * 启动下载
     * @param context
     */
    public void download(Context context, String url, String apkName){
        // Both values are stored before the state check, so they hold the latest request even when
        // only the dialog is shown.
        setmApkName(apkName);
        setMurl(url);
        if (!UpdateHelper.checkDownloadState(context)){
            UpdateHelper.showDialog(context);
        }else {


            SharedPreferencesManager.setPreferenceValue("apkName",apkName);
            //下载
            long id = UpdateHelper.getLocalDownloadId(context);
            // An id of -1 means no earlier download is recorded, so the download starts fresh.
            if (id != -1){
                int downloadStatus = DownloadUtils.getInstance().getDownloadStatus(context, id);
                switch (downloadStatus) {
                    case DownloadManager.STATUS_FAILED:
                        startDownload(context,url,apkName);
                        break;
                    case DownloadManager.STATUS_PAUSED:
                        startDownload(context,url,apkName);
                        break;
                    case DownloadManager.STATUS_PENDING:
                        startDownload(context,url,apkName);
                        break;
                    case DownloadManager.STATUS_RUNNING:
                        startDownload(context,url,apkName);
                        break;
                    // A finished task is removed from DownloadManager before the new request;
                    // every other status goes straight to startDownload.
                    case DownloadManager.STATUS_SUCCESSFUL:
                        //移除已完成的下载任务后重新下载
                        DownloadUtils.getInstance().getDownloadManager(context).remove(id);
                        startDownload(context,url,apkName);
                        break;
                    default:
                        startDownload(context,url,apkName);
                        break;
                }
            }else {
                //首次下载
                startDownload(context,url,apkName);
            }
        }

    }


    public void startDownload(Context context, String url, String apkName) {
        DownloadUtils.getInstance().startDownload(context,url,apkName);
    }

    public String getMurl() {
        return murl;
    }

    public void setMurl(String murl) {
        this.murl = murl;
    }

    public String getmApkName() {
        return mApkName;
    }

    public void setmApkName(String mApkName) {
        this.mApkName = mApkName;
    }
}
