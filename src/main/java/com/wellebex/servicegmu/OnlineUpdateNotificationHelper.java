/*
 * Static helpers that show a toast, one shared alert dialog, and a delayed loading dialog, with
 * the static fields below shared across every call. sAlertDialog works as a one-at-a-time guard:
 * showSystemNotificationDialog and alert refuse to open while it is set, every button or cancel
 * listener clears it, and both confirm overloads overwrite it without checking.
 * showProgressDilalog posts a runnable that builds the loading dialog later, and
 * dismissProgressDialog clears a flag so that a runnable still waiting does nothing. confirmDialog
 * and alertDialog register listeners with UpdateDialogHelper and then open UpdateDialogActivity
 * instead of building a dialog here.
 */
package com.wellebex.servicegmu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.gmubase.manager.HybridCore;

/**
 * 提示信息工具类
 *
 */
public final class  OnlineUpdateNotificationHelper {
    /**
     * Created lazily by the first showProgressDilalog call; the no-argument Handler binds to that
     * thread's Looper, so every loading dialog is built on that thread.
     */
    private static Handler sHanderIdle;
    /**
     * Non-null from the moment the loading runnable creates a dialog until dismissProgressDialog
     * runs; blocks any second loading dialog.
     */
    static Dialog sLoadingDialog;
    /**
     * Non-null while a shared alert is open; reset by the click and cancel listeners below.
     */
    static AlertDialog sAlertDialog;
    /**
     * Set true when a loading dialog is requested and false by dismissProgressDialog; the delayed
     * runnable checks it, so dismissing before the delay ends cancels the show.
     */
    static boolean sShowLoadingDialog;

    public static void showMessage(final Context context, final String msg) {
        Toast tip = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // Toast is centred, shifted 20 pixels down from the centre.
        tip.setGravity(Gravity.CENTER, 0, 20);
        tip.show();
    }
    public static void showSystemNotificationDialog(final Context context, final String msg) {
        // The message is dropped, not queued, if any shared alert is already open or msg is empty.
        if (sAlertDialog != null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (isActivityFinished(context)) {
            return;
        }
        final View view = View.inflate(context,R.layout.hlsc_qii_widget_system_notification, null);
        ((TextView)view.findViewById(R.id.system_notification_content)).setText(msg);
        // The dialog is shown from the builder first, and only then is the inflated view set as
        // its window content.
        sAlertDialog = new AlertDialog.Builder(context).show();
        sAlertDialog.setContentView(view);
        sAlertDialog.setCanceledOnTouchOutside(false);
        // Back-key cancel clears the guard so that a later notification can be shown.
        sAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                sAlertDialog = null;
            }
        });
        sAlertDialog.getWindow().setBackgroundDrawableResource(R.drawable.hlsc_x_style_rounded_rectangle_system_notification);
        view.findViewById(R.id.system_notification_button).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // dismiss() does not fire the cancel listener, so the guard is cleared here as
                // well.
                sAlertDialog.dismiss();
                sAlertDialog = null;
            }
        });
    }

    public static void showProgressDilalog(final Activity context,
                                           final String msg, boolean isDelay) {
        // Even with no delay the work is still posted, so the dialog appears only after the
        // current message on the handler's thread finishes.
        int delaytime = 0;
        if (isDelay) {
            delaytime = 1000;
        }

        final Context contextWithLoading = context.getApplicationContext();
        // One loading dialog at a time; a second request while one exists is ignored.
        if (contextWithLoading == null || sLoadingDialog != null) {
            return;
        }

        if (context == null || context.isFinishing()) {
            return;
        }
        if (sHanderIdle == null) {
            sHanderIdle = new Handler();
        }

        // Set before posting, so a dismiss during the 1000 ms delay turns the pending run into a
        // no-op.
        sShowLoadingDialog = true;
        sHanderIdle.postDelayed(new Runnable() {
            public void run() {
                if (!sShowLoadingDialog) {
                    return;
                }
                // Covers two requests posted before either ran: only the first builds a dialog.
                if (sLoadingDialog != null) {
                    return;
                }
                LayoutInflater inflater = LayoutInflater
                        .from(contextWithLoading);
                View v = inflater.inflate(
                        R.layout.hlsc_qii_progress_dialog, null);
                // 加载动画的ImageView
                ImageView spaceshipImage = (ImageView) v
                        .findViewById(R.id.loading_img);
                TextView tipTextView = (TextView) v.findViewById(R.id.txt_msg);

                // An empty msg hides the text row, leaving only the animation.
                if (TextUtils.isEmpty(msg)) {
                    tipTextView.setVisibility(View.GONE);
                } else
                    tipTextView.setText(msg);

                // 加载动画
                // 使用ImageView显示动画
                spaceshipImage.setBackgroundResource(R.anim.hlsc_loading_animation);
                // The drawable comes from the background set just above; the cast requires that
                // resource to be an animation-list.
                AnimationDrawable spaceshipAnimation = (AnimationDrawable) spaceshipImage
                        .getBackground();

                // 创建自定义样式的Dialog
                LinearLayout layout = new LinearLayout(contextWithLoading);
                // The two spacers have height 0 and weight 1, so they split the leftover height
                // equally and keep v vertically centred.
                layout.setOrientation(LinearLayout.VERTICAL);

                layout.setGravity(Gravity.CENTER_VERTICAL);
                layout.addView(new View(context), new LayoutParams(
                        LayoutParams.MATCH_PARENT, 0, 1));
                layout.addView(v, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));
                layout.addView(new View(context), new LayoutParams(
                        LayoutParams.MATCH_PARENT, 0, 1));

                AlertDialog alertDialog = new AlertDialog.Builder(
                        context).create();
                // Assigned before the finishing check below, so if that check returns, the field
                // stays set and blocks new loading dialogs until dismissProgressDialog clears it.
                sLoadingDialog = alertDialog;

                alertDialog.setContentView(layout);

                if (context == null || context.isFinishing()) {
                    return;
                }
                alertDialog.show();
                // 动画执行
                if (spaceshipAnimation != null) {
                    // Loops the frames until the dialog is dismissed.
                    spaceshipAnimation.setOneShot(false);
                    spaceshipAnimation.start();
                }
            }
        }, delaytime);
    }

    public static void dismissProgressDialog() {
        // Clearing the flag first stops a runnable still waiting in the handler.
        sShowLoadingDialog = false;

        if (sLoadingDialog != null && sLoadingDialog.isShowing()) {
            sLoadingDialog.dismiss();
        }

        // Cleared even when the dialog was never shown.
        sLoadingDialog = null;
    }

    public static void alert(Context context, String content,
                             final OnClickListener listener, String title, String buttonText) {
        // Same guard as showSystemNotificationDialog: a second alert is silently dropped.
        if (sAlertDialog != null) {
            return;
        }
        if (isActivityFinished(context)) {
            return;
        }
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(context)
                .setIcon(android.R.drawable.ic_dialog_alert).setTitle(title)
                .setMessage(content);
        OnClickListener lis = null;
        // Wraps the caller's listener so that the guard is cleared before the caller's code runs,
        // even when listener is null.
        lis = new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sAlertDialog = null;
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            }
        };
        // Not cancelable and not closed by an outside touch, so the single button is the only way
        // out and no cancel listener is needed.
        normalDialog.setCancelable(false);
        normalDialog.setNegativeButton(buttonText, lis);
        sAlertDialog = normalDialog.show();
        sAlertDialog.setCanceledOnTouchOutside(false);
    }
    public static void confirmDialog(Context context, int oneBtn, String content, String title, String leftStr,
                                     OnClickListener lis, String jumpUrl, OnClickListener listener) {
        // Listeners are registered before the activity opens; context is used only to reach the
        // helper, while the activity starts from HybridCore's context with mode 2.
        UpdateDialogHelper.getInstance(context).registListener(lis, listener);
        UpdateDialogActivity.openDialogPage(HybridCore.getInstance()
                .getContext(), 2, content, title, leftStr, jumpUrl, oneBtn);
    }
    public static void alertDialog(Context context, String titleStr, OnClickListener l,
                                   String messageStr, String button1String) {
        UpdateDialogHelper.getInstance(context).registListener(l, null);
        // Mode 3 with an empty string where confirmDialog passes jumpUrl, and without oneBtn.
        UpdateDialogActivity.openDialogPage(HybridCore.getInstance().getContext(),
                3, messageStr, titleStr, button1String, "");
    }
    public static void confirm(Context context, String title, String content, String confirmButton,
                               final OnClickListener listener, String noButton,
                               final OnClickListener listener2) {
        // Unlike alert, there is no sAlertDialog check here, so an open alert is replaced in the
        // shared field.
        if (isActivityFinished(context)) {
            return;
        }
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(context)
                .setIcon(android.R.drawable.ic_dialog_alert).setTitle(title)
                .setMessage(content);
        normalDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                sAlertDialog = null;
            }
        });
        OnClickListener lis = new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sAlertDialog = null;
                // The positive button goes to listener; negative or any other button goes to
                // listener2.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                } else if (listener2 != null) {
                    listener2.onClick(dialog, which);
                }
            }
        };
        // A button is added only when its label is non-empty; with both empty, back-key cancel is
        // the only way to close, since outside touch is disabled.
        if (!TextUtils.isEmpty(confirmButton)) {
            normalDialog.setPositiveButton(confirmButton, lis);
        }
        if (!TextUtils.isEmpty(noButton)) {
            normalDialog.setNegativeButton(noButton, lis);
        }
        sAlertDialog = normalDialog.show();
        sAlertDialog.setCanceledOnTouchOutside(false);
    }

    public static void confirm(Context context, View v, String title, String content,
                               String confirmButton, final OnClickListener listener, String noButton,
                               final OnClickListener listener2) {
        if (isActivityFinished(context)) {
            return;
        }
        AlertDialog.Builder normalDialog = null;
        // With v null this matches the first overload; otherwise v is added as a custom view next
        // to the title and message.
        if (v == null) {
            normalDialog = new AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert).setTitle(title)
                    .setMessage(content);
        } else {
            normalDialog = new AlertDialog.Builder(context).setView(v)
                    .setIcon(android.R.drawable.ic_dialog_alert).setTitle(title)
                    .setMessage(content);
        }
        normalDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                sAlertDialog = null;
            }
        });
        OnClickListener lis = new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sAlertDialog = null;
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                } else if (listener2 != null) {
                    listener2.onClick(dialog, which);
                }
            }
        };
        if (!TextUtils.isEmpty(confirmButton)) {
            normalDialog.setPositiveButton(confirmButton, lis);
        }
        if (!TextUtils.isEmpty(noButton)) {
            normalDialog.setNegativeButton(noButton, lis);
        }
        sAlertDialog = normalDialog.show();
        sAlertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * True for a null context or a finishing Activity; any context that is not an Activity counts
     * as not finished.
     */
    private static boolean isActivityFinished(Context ctx) {
        if (ctx == null) {
            return true;
        }
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            if (activity == null || activity.isFinishing())
                return true;
        }
        return false;
    }

}
