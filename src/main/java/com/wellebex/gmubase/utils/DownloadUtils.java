package com.wellebex.gmubase.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.wellebex.gmubase.widget.ProgressDialogActivity;

/**
 * Downloads the app's update APK through the system DownloadManager; the download id is kept so
 * the progress page and a later update can find it.
 */
public class DownloadUtils {

    /**
     * The preference key for the id of the last enqueued download. Each new download overwrites
     * it.
     */
    public static final String KEY_DOWNLOAD_ID = "light_apk_download_id";
    private static DownloadUtils sInstance;

    public static synchronized DownloadUtils getInstance() {
        if (sInstance == null) {
            sInstance = new DownloadUtils();
        }
        return sInstance;
    }

    public DownloadManager getDownloadManager(Context context) {
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /** DownloadManager.STATUS_* of the download, or -1 when it is unknown. */
    public int getDownloadStatus(Context context, long id) {
        Cursor cursor = getDownloadManager(context).query(new DownloadManager.Query().setFilterById(id));
        // No cursor, or an empty one for an unknown or removed id, gives -1, which matches no
        // STATUS_* value.
        if (cursor == null) {
            return -1;
        }
        try {
            return cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) : -1;
        } finally {
            cursor.close();
        }
    }

    /** Starts the download into the public download folder and opens the progress page. */
    public void startDownload(Context context, String url, String apkName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName);
        // The APK mime type lets the finished file be handed to the package installer.
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // enqueue returns at once. The id is stored before the progress page opens, so that page
        // and later checks can query it.
        long id = getDownloadManager(context).enqueue(request);
        SharedPreferencesManager.setPreferenceValue(KEY_DOWNLOAD_ID, id);
        ProgressDialogActivity.openDialogPage(context, id);
    }
}
