/*
 * Share widget that puts a string on the system clipboard and shows a toast confirming the copy.
 * Callers first fill the fields through share(...) or shareWithType(...) and then call share().
 * That call copies url when it is non-empty, otherwise text, and does nothing when both are empty.
 * JSON sharing and callbacks are accepted but ignored.
 */
package com.wellebex.share.widget;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.wellebex.gmubase.R;
import com.wellebex.share.utils.MessageUtils;

import org.json.JSONObject;

public class CopyShareWidget extends AbstractShareWidget implements IShareWidget {
    private static final String TAG = CopyShareWidget.class.getSimpleName();

    public CopyShareWidget(String content) {
        this.content = content;
    }

    public CopyShareWidget(String content, int mode) {
        this.content = content;
        this.mode = mode;
    }

    @Override
    public void share() {
        if (!TextUtils.isEmpty(url)) {
            copyToClipboard(context, url);
        } else if (!TextUtils.isEmpty(text)) {
            copyToClipboard(context, text);
        }
    }

    @Override
    public void shareByJson(Context context, JSONObject params) {
    }

    @Override
    public void setCallback(IShareCallBack callback) {
    }

    /**
     * API 11 and later use ClipData on the content clipboard, and older releases use the legacy
     * text clipboard. On either path, when the clipboard service is null, nothing is copied and no
     * toast is shown. The toast reads the stored context field, so shareWithType must have set it.
     */
    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    private void copyToClipboard(Context context, String url) {
        // 得到剪贴板管理器
        if (Build.VERSION.SDK_INT >= 11) {
            ClipboardManager cmb = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            if (cmb != null) {
                // "copy" is only the clip's label; the copied value is the parameter, which may
                // hold text rather than a url.
                ClipData clipData = ClipData.newPlainText("copy", url);
                cmb.setPrimaryClip(clipData);
                MessageUtils.showToast(this.context, this.context.getString(R.string.hlgb_copied));
            }
        } else {
            android.text.ClipboardManager cmb = (android.text.ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            if (cmb != null) {
                cmb.setText(url);
                MessageUtils.showToast(this.context, this.context.getString(R.string.hlgb_copied));
            }
        }
    }
}
