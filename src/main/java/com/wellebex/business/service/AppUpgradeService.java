/*
 * Downloads an APK from the URL in the start intent, shows its progress in a notification, and
 * opens the system installer when the download is done. onStartCommand picks a storage directory,
 * builds a file name, and installs at once if a parseable APK of that name already exists.
 * Otherwise it posts the progress notification and starts AppUpgradeThread, which calls
 * DownloadUtils with downloadListener. The listener posts messages to handler, which runs on the
 * thread that created the service, updates or cancels the notification, and installs on success.
 * storageDir, apkFile, notification and notificationManager are shared between the main thread and
 * the download thread.
 */
package com.wellebex.business.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.widget.RemoteViews;

import com.wellebex.armo.sdk.utils.HsEncrypt;
import com.wellebex.business.R;
import com.wellebex.common.utils.DownloadUtils;
import com.wellebex.common.utils.HsLog;

import java.io.File;

/**

APP升级
 */
public class AppUpgradeService extends Service
{
    /**
     * Message code for a failed download; the exception path in AppUpgradeThread sends it too.
     */
    private final static int NO_VALUE = -1;
    /**
     * Message code for a finished download, which leads handler to install the file.
     */
    private final static int INITIAL_VALUE = 0;
    private String downloadUrl;
    /**
     * Appended to the chosen base directory, so the APK is stored under that base plus
     * /winner_qhysb.
     */
    public static final String UPGRADE_DIR_NAME = "/winner_qhysb";
    /**
     * Fixed id, so every notify and cancel below acts on the same single progress notification.
     */
    public static final int NOTIFICATION_ID = 111;

    /**
     * Set in showProgressNotification and set back to null by handler on success or failure, after
     * which progress messages are ignored.
     */
    NotificationManager notificationManager = null;

    Notification notification = null;
    PendingIntent pendingIntent = null;

    private File storageDir = null;
    /**
     * Assigned the same path by both onStartCommand and AppUpgradeThread; handler reads it on
     * success to install.
     */
    File apkFile = null;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // A null intent carries no URL, so the service stops at once.
        if (intent == null)
        {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        // downloadUrl is not null-checked, so a missing extra throws when the file name is built
        // below.
        downloadUrl = intent.getStringExtra("mDownloadUrl");
        // 准备文件存储目录
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 未获得存储权限，使用应用私有目录
            File file = getExternalFilesDir(null);
            // getExternalFilesDir returns null when external storage is unavailable, and
            // storageDir then keeps its previous value.
            if (file != null)
            {
                storageDir = new File(file.getAbsolutePath()
                        + UPGRADE_DIR_NAME);
            }
        }
        else if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED))
        {
            // Shared external storage is used only when write permission is granted and the medium
            // is mounted; otherwise storageDir is left null or keeps the value from an earlier
            // start.
            storageDir = new File(Environment.getExternalStorageDirectory()
                    .getPath() + UPGRADE_DIR_NAME);

        }
        // Without a usable directory the method returns without a notification and without
        // stopping the service.
        if (storageDir == null)
        {
            return super.onStartCommand(intent, flags, startId);
        }
        else if (!storageDir.exists()
                && !storageDir.mkdirs())
        {
            return super.onStartCommand(intent, flags, startId);
        }

        // 准备文件名称
        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"), downloadUrl.length());
        // AppUpgradeThread repeats this suffix and the naming step, and both must match so that
        // the cached-file check and the download target refer to the same file.
        fileName += new String(HsEncrypt.encrypt("6.2.8.3".getBytes()));
        fileName += ".apk";
        apkFile = new File(storageDir.getPath() + "/" + fileName);
        // A file from an earlier download that the package manager can parse is installed without
        // downloading again; a partial or corrupt file fails isValidApkFile and is downloaded
        // over.
        if (apkFile.exists() && apkFile.isFile() && isValidApkFile(apkFile.getPath()))
        {
            installApk(apkFile);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        // The notification must exist before the thread starts, because progress messages are
        // dropped while notification is null.
        showProgressNotification();

        // 启动下载线程
        new AppUpgradeThread().start();

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 显示下载进度的通知对象
     */
    private void showProgressNotification()
    {
        // Built without a channel id; on API 26 and later the id is attached at the recoverBuilder
        // step below.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        RemoteViews rv = new RemoteViews(getPackageName(),
                R.layout.app_upgrade_notification);
        notificationManager = (NotificationManager) getSystemService(
                NOTIFICATION_SERVICE);

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getApplicationContext(), AppUpgradeService.class);
        // The request code is the numeric id of the app_name string resource. FLAG_UPDATE_CURRENT
        // reuses a matching pending intent and replaces its extras.
        pendingIntent = PendingIntent.getActivity(this,
                R.string.app_name, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // 显示通知
        builder.setSmallIcon(R.drawable.app_icon);
        builder.setContent(rv);
        builder.setTicker("开始下载");
        builder.setContentIntent(pendingIntent);

        // 指定进度: 最大进度；当前进度；进度是不确定的
        rv.setProgressBar(R.id.app_upgrade_progressbar, 100, 0, false);
        rv.setTextViewText(R.id.app_upgrade_text,
                "当前进度：" + 0 + "%");
        rv.setTextViewText(R.id.app_upgrade_title,
                "正在下载...");

        // From API 26 a notification needs a channel. The channel id "app_update" plus the package
        // name must equal the string used in the recoverBuilder call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String packageName = "app_update" + getPackageName();
            //通知渠道的名字
            String channelName = "下载通知";
            //设置通知的重要程度
            int importance = android.app.NotificationManager.IMPORTANCE_LOW;
            //构建通知渠道
            NotificationChannel notificationChannel = new NotificationChannel(packageName, channelName, importance);
            notificationChannel.setDescription("程序更新");
            //在创建的通知渠道上发送通知
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Removes any notification left over from an earlier run before posting the new one.
        notificationManager.cancel(NOTIFICATION_ID);
        notification = builder.build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Rebuilds the notification through the framework builder only to set the channel id
            // that the compat builder lacked.
            notification = Notification.Builder.recoverBuilder(this, notification).setChannelId("app_update" + getPackageName()).build();
        }
        // The built notification stays in the field so that handler can change its contentView and
        // post it again.
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 下载线程
     */
    class AppUpgradeThread extends Thread
    {
        @Override
        public void run()
        {
            // Checks the directory again because this runs on its own thread after onStartCommand
            // returned.
            if (storageDir != null && (storageDir.exists() || storageDir.mkdirs()))
            {
                // 准备文件名称
                String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"),
                        downloadUrl.length());
                fileName += new String(HsEncrypt.encrypt("6.2.8.3".getBytes()));
                fileName += ".apk";
                apkFile = new File(storageDir.getPath() + "/" + fileName);
                if (apkFile.exists() && apkFile.isFile()
                        && isValidApkFile(apkFile.getPath()))
                {
                    // Installing from here starts the installer activity from the background
                    // thread.
                    installApk(apkFile);
                }
                else
                {
                    try {
                        DownloadUtils.download(downloadUrl,
                                apkFile, downloadListener);
                    } catch (Exception e) {
                        // An exception is handled like failed(): it sends NO_VALUE, so handler
                        // cancels the notification.
                        Message msg = handler.obtainMessage();
                        msg.what = NO_VALUE;
                        handler.sendMessage(msg);
                        HsLog.error("HSEXCEPTION", e.getMessage());
                    }
                }
            }
            // Runs whether or not the download worked. stopSelf does not clear handler's queue, so
            // success or progress messages already posted are still handled.
            stopSelf();
        }
    }

    /**
     * 下载进度，下载结果跟踪监听
     */
    private DownloadUtils.DownloadListener downloadListener = new DownloadUtils.DownloadListener()
    {
        @Override
        public boolean updateProgress(int total, int current)
        {
            // Skips updates when the size is unknown (total 0 or less) or current is past total.
            // The long multiply avoids int overflow: current 30,000,000 of total 60,000,000 gives
            // 3,000,000,000 / 60,000,000 = 50.
            if (total > 0 && current <= total)
            {
                int percent = (int) (current * 100L / total);
                Message msg = handler.obtainMessage();
                msg.obj = "当前进度：" + percent + "%";
                // Code 1 falls into handler's default branch, as would any code other than -1 and
                // 0.
                msg.what = 1;
                msg.arg1 = percent;
                handler.sendMessage(msg);
            }
            return false;
        }

        @Override
        public void success()
        {
            Message msg = handler.obtainMessage();
            msg.what = INITIAL_VALUE;
            handler.sendMessage(msg);
        }

        // 下载失败
        @Override
        public void failed()
        {
            Message msg = handler.obtainMessage();
            msg.what = NO_VALUE;
            handler.sendMessage(msg);
        }

    };

    /**
     * 安装下载好的APK文件
     *
     * @param apkFile 待安装的 apk 文件
     */
    public void installApk(File apkFile)
    {
        // From API 24 a file URI cannot be handed to another app, so a content URI from
        // FileProvider is used and read permission is granted. The authority is the package name
        // plus ".fileprovider" and must match a FileProvider declared with that authority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            Uri uri = FileProvider.getUriForFile(this.getApplicationContext(),
                    getPackageName()+".fileprovider", apkFile);
            Intent intent = new Intent(
                    "android.intent.action.VIEW");
            // NEW_TASK is needed because the activity is started from a Service context rather
            // than an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(
                    uri,
                    "application/vnd.android.package-archive");
            startActivity(intent);
        }
        else
        {
            Intent intent = new Intent(
                    "android.intent.action.VIEW");
            intent.setDataAndType(
                    Uri.fromFile(apkFile),
                    "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
    /**
     * 判断是否为有效的未安装 APK 文件
     */
    public boolean isValidApkFile(String archiveFilePath)
    {
        // Stays false when parsing yields null or throws.
        boolean result = false;
        try {
            PackageManager pm = getPackageManager();
            // getPackageArchiveInfo returns null when the file cannot be parsed as a package, such
            // as a truncated download.
            PackageInfo info = pm.getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);
            if (info != null)
            {
                result = true;
            }
        }
        catch (Exception e)
        {
            HsLog.error("HSEXCEPTION", e.getMessage());
        }
        // 解析出错，可能是 apk 文件下载有误或已损坏，返回false
        return result;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // Only started, never bound; a bind request gets no binder.
        return null;
    }

    /**
     * 进度更新，下载成功，下载失败消息处理
     */
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // The no-argument Handler binds to the looper of the thread that built the service, so
            // these branches run on that thread, not on the download thread.
            switch (msg.what)
            {
                // Clearing both fields turns later progress messages into no-ops.
                case NO_VALUE: // 下载失败
                    if (notificationManager != null)
                    {
                        notificationManager.cancel(NOTIFICATION_ID);
                    }
                    notification = null;
                    notificationManager = null;
                    break;
                case INITIAL_VALUE: // 下载成功
                    // 在此做安装更新APK的操作
                    if (notificationManager != null)
                    {
                        notificationManager.cancel(NOTIFICATION_ID);
                    }
                    notification = null;
                    notificationManager = null;
                    // Installs after checking only that the file exists; this branch does not run
                    // isValidApkFile.
                    if (apkFile != null && apkFile.exists() && apkFile.isFile())
                    {
                        installApk(apkFile);
                    }
                    break;
                default: // 下载进度
                    // Also drops progress that arrives after success or failure has nulled the
                    // fields.
                    if (notification != null && notificationManager != null && msg.arg1 <= 100)
                    {
                        // Changes the stored RemoteViews in place and posts again under the same
                        // id, so the shown notification updates rather than a new one appearing.
                        RemoteViews contentView = notification.contentView;
                        contentView.setProgressBar(R.id.app_upgrade_progressbar, 100, msg.arg1,
                                false);
                        contentView.setTextViewText(R.id.app_upgrade_text, (String) msg.obj);
                        notificationManager.notify(NOTIFICATION_ID, notification);
                    }
                    break;
            }
        }
    };
}
