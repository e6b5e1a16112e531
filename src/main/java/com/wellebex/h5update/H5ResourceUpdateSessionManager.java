package com.wellebex.h5update;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.update.H5OfflinePackManager;

import java.io.File;
import java.util.HashMap;

/**
 * Keeps one H5ResourceUpdateSession per widget: maps an offline-pack url to its widget, finds
 * the local copy of the url's file and starts the widget's resource sync.
 */
public class H5ResourceUpdateSessionManager {

    private static final String TAG = "H5ResourceUpdateSessionManager";
    private static H5ResourceUpdateSessionManager sInstance;

    /**
     * The map is keyed by widget id and guarded by this object's monitor.
     */
    private final HashMap<String, H5ResourceUpdateSession> mSessions = new HashMap<String, H5ResourceUpdateSession>();

    public static synchronized H5ResourceUpdateSessionManager getInstance() {
        if (sInstance == null) {
            sInstance = new H5ResourceUpdateSessionManager();
        }
        return sInstance;
    }

    public synchronized void addH5ResourceUpdateSession(String widgetID, H5ResourceUpdateSession session) {
        // This replaces any session already kept for that widget.
        mSessions.put(widgetID, session);
    }

    /** The widget's session; null when it has none yet and this thread can't make one (a session
     *  holds Handlers, so it is made on a thread with a Looper). */
    private synchronized H5ResourceUpdateSession getSession(String widgetID) {
        H5ResourceUpdateSession session = mSessions.get(widgetID);
        if (session == null && Looper.myLooper() != null) {
            session = new H5ResourceUpdateSession(widgetID);
            // A new session loads its local file list from the widget's data folder in the sandbox
            // before it is stored.
            session.updateLocalH5FilesPathArrayList(GmuUtils.getSandBoxPathNoSlash() + "/data/" + widgetID);
            mSessions.put(widgetID, session);
        }
        return session;
    }

    /** The widget an offline-pack url belongs to, "" for other urls. */
    public String getWidgetIDFromMatchedURI(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return H5OfflinePackManager.getInstance().getWidgetId(url);
    }

    /** Path of the widget's local file the url ends with, or "" when there is none. */
    public String getMatchedUrlFromLoaclFiles(String widgetID, String url) {
        H5ResourceUpdateSession session = getSession(widgetID);
        // Without a session the result is "", the same as a url with no local copy.
        return session == null ? "" : session.matchURLResouceWithLocalH5Resources(url);
    }

    public void startH5ResourceUpdateTask(final String widgetID) {
        H5ResourceUpdateSession session = getSession(widgetID);
        if (session != null) {
            session.startH5ResourceUpdateTask();
        } else {
            // With no session on a Looper-less thread, the call is retried on the main thread.
            // There a session can be created and the task started.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    startH5ResourceUpdateTask(widgetID);
                }
            });
        }
    }

    /** Copies the offline pack's www folder of the sandbox into its data folder. */
    public static void copyTo3w() {
        File www = new File(GmuUtils.getSandBoxFile("www"));
        if (www.isDirectory()) {
            // The copy runs only when www is a directory, and its result is only logged.
            boolean ok = GmuUtils.copyDirectory(www.getAbsolutePath(), GmuUtils.getSandBoxFile("data"));
            LogUtils.d(TAG, "copyTo3w " + ok);
        }
    }
}
