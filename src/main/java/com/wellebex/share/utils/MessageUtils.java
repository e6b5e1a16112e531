/*
 * Shows centred short toasts, and at most one modal alert at a time. That alert is tracked through
 * a static reference, which showDialog clears when the old dialog is gone and the negative button
 * clears on tap.
 */
package com.wellebex.share.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast 和 Dialog 提示语统一
 */
public class MessageUtils {

    public static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // Centred, then shifted by a y offset of 20 pixels.
        toast.setGravity(Gravity.CENTER, 0, 20);
        toast.show();
    }

    static AlertDialog dialog;

    public static void showDialog(Context context, String message, DialogInterface.OnClickListener listener, String buttonTitle,String buttonTitleTwo) {
        // The reference is cleared by the negative button, or here when the previous dialog is no
        // longer showing or its activity has been destroyed.
        if (dialog != null && (!dialog.isShowing() || (dialog.getOwnerActivity() != null
                && ActivityUtils.isActivityDestroyed(dialog.getOwnerActivity())))) {
            dialog = null;
        }
        // While a tracked dialog is still showing, this call does nothing and the new message is
        // dropped; a destroyed context also gets no dialog.
        if (dialog == null && ActivityUtils.isActivityDestroyed(context) == false) {
            AlertDialog.Builder     builder=new AlertDialog.Builder(context);
            builder.setIcon(android.R.drawable.ic_dialog_alert);//设置图标
            // buttonTitle becomes the dialog title, and buttonTitleTwo labels its only button.
            builder.setTitle(buttonTitle).setMessage(message);
            builder.setNegativeButton(buttonTitleTwo, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MessageUtils.dialog = null;
                    dialog.dismiss();
                    // The caller's listener runs after the reference is cleared and the dialog is
                    // dismissed.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
            // Neither the back key nor an outside touch closes it, so the user closes it with the
            // button.
            builder.setCancelable(false);
            dialog=builder.show();
            dialog.setCanceledOnTouchOutside(false);
        }
    }

}
