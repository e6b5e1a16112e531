package com.wellebex.gmubase.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Watches the media store for new images whose path looks like a screenshot and tells the
 * listener the image path.
 */
public class ScreenShotListenManager {

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    /**
     * Each keyword is matched as a substring of the lowercased path.
     */
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap", "截屏"};

    private final Context mContext;
    private OnScreenShotListener mListener;
    private ContentObserver mObserver;
    private long mStartTime;
    private String mLastPath;

    private ScreenShotListenManager(Context context) {
        // The application context is kept so the registered observer does not hold an activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        mListener = listener;
    }

    public void startListen() {
        // A second start would register a second observer, which one stop could not remove.
        if (mObserver != null) {
            return;
        }
        // Together with DATE_ADDED, this ignores images that were added before listening began.
        mStartTime = System.currentTimeMillis();
        // The handler is on the main looper, so the query and the listener both run on the main
        // thread.
        mObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                // When no URI is given, the whole image collection is queried instead.
                handleChange(uri != null ? uri : MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
        };
        mContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mObserver);
    }

    public void stopListen() {
        if (mObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(mObserver);
            mObserver = null;
        }
    }

    private void handleChange(Uri uri) {
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED},
                    null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // DATE_ADDED is in seconds and mStartTime in milliseconds, so for example 5 s
                // becomes 5000 ms.
                long dateAdded = cursor.getLong(1) * 1000;
                // isScreenShotPath rejects a null DATA before path.equals runs. mLastPath keeps
                // repeated changes for the same image to one onShot call.
                if (dateAdded >= mStartTime && isScreenShotPath(path) && !path.equals(mLastPath)) {
                    mLastPath = path;
                    if (mListener != null) {
                        mListener.onShot(path);
                    }
                }
            }
        } catch (Exception e) {
            // Query failures, such as a missing read permission, are only logged.
            LogUtils.e("ScreenShotListenManager", String.valueOf(e.getMessage()));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    static boolean isScreenShotPath(String path) {
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase();
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
