package com.wellebex.gmubase.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.wellebex.gmubase.manager.HybridCore;

/**
 * Holds the quote notice message and shows it in a dialog on the current page. When the message
 * has not arrived yet, the registered handler is told once it is set.
 */
public class DialogUtils {
    private static DialogUtils sInstance;

    /**
     * Kept after it is handed on, so getMsgContent still returns the last message.
     */
    private String mMsgContent;
    private DialogUtilsHandler mHandler;

    /** Told when a notice message arrives. */
    public interface DialogUtilsHandler {
        void onMsgContent(String msgContent);
    }

    public static synchronized DialogUtils getInstance() {
        if (sInstance == null) {
            sInstance = new DialogUtils();
        }
        return sInstance;
    }

    public String getMsgContent() {
        return mMsgContent;
    }

    /** Stores the message and hands a non-empty one to the waiting handler, which is then dropped. */
    public void setMsgContent(String msgContent) {
        mMsgContent = msgContent;
        DialogUtilsHandler handler = mHandler;
        // A null or empty message is stored, but the handler keeps waiting.
        if (handler != null && !TextUtils.isEmpty(msgContent)) {
            // Cleared before the call, so the handler fires only once even if it sets a message
            // itself.
            mHandler = null;
            handler.onMsgContent(msgContent);
        }
    }

    /**
     * Replaces any waiting handler. A message already stored is not handed to it.
     */
    public void setDialogUtilsHandler(DialogUtilsHandler handler) {
        mHandler = handler;
    }

    /** Shows the message on the current activity, on the main thread; nothing if no page is up. */
    public void openDialog(final String msgContent) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                // Read when the task runs, so the page shown at that moment is used, not the
                // caller's.
                Activity activity = HybridCore.getInstance().getPageManager().getCurrentActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                new AlertDialog.Builder(activity).setMessage(msgContent).setPositiveButton("确定", null).show();
            }
        });
    }
}
