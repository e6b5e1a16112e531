package com.wellebex.business.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

/**
 * 简单的双按钮提示框：new AlertDialog(context).builder().setXxx(...).show()
 * 按钮文字为空时用默认文字；点击按钮先回调再关闭。
 */
public class AlertDialog {

    private final Context context;
    private android.app.AlertDialog.Builder builder;
    private android.app.AlertDialog dialog;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Must be called before any setter or show; they all use builder, which is null until then.
     */
    public AlertDialog builder() {
        builder = new android.app.AlertDialog.Builder(context);
        // Back and outside taps don't close it; only a button does.
        builder.setCancelable(false);
        return this;
    }

    public AlertDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        builder.setMessage(msg);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        builder.setPositiveButton(TextUtils.isEmpty(text) ? "确定" : text, wrap(listener, DialogInterface.BUTTON_POSITIVE));
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        builder.setNegativeButton(TextUtils.isEmpty(text) ? "取消" : text, wrap(listener, DialogInterface.BUTTON_NEGATIVE));
        return this;
    }

    /**
     * The view handed on is the dialog's own button for which. dialog is read at click time, after
     * show has assigned it.
     */
    private DialogInterface.OnClickListener wrap(final View.OnClickListener listener, final int which) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int w) {
                if (listener != null) {
                    listener.onClick(dialog.getButton(which));
                }
            }
        };
    }

    /**
     * Needs builder() first, like the setters.
     */
    public void show() {
        // The builder keeps the latest buttons, so a reused dialog is rebuilt each time.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Does nothing before show or when already closed.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
