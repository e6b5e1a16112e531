/*
 * Shows alert dialogs built with HsAlertDialog, with every public entry point taking either string
 * resource ids or ready text. Most entry points first check whether the caller is on the main
 * looper; if not, they post themselves, or the private builder they use, to a main-looper Handler,
 * so the dialog is always built on the main thread. The Int overloads resolve their texts with
 * context.getText and then delegate to the CharSequence overloads. Single-button dialogs made
 * through showSimpleDialog are tracked in one shared field, so each new one replaces the one still
 * on screen. Two-button dialogs and showWarningDialog dialogs are not tracked.
 */
package com.wellebex.common.utils

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import com.wellebex.common.R
import com.wellebex.widget.dialog.HsAlertDialog
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object AlertTools {
    /**
     * The single-button dialog currently shown through realShowSimpleDialog, or null when none is
     * showing. Only realShowSimpleDialog reads it or sets it to a dialog, and its dismiss listener
     * sets it back to null.
     */
    private var dialog: HsAlertDialog? = null

    @JvmOverloads
    @JvmStatic
    fun showWarningDialog(
        context: Context, messageId: Int,
        listener: DialogInterface.OnClickListener? = null
    ) {
        // On a background thread this call posts itself to the main looper; the posted call passes
        // this check and shows the dialog, so the dialog is built exactly once and only on the
        // main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            HsAlertDialog.Builder(context)
                .setMessage(messageId)
                .addButton(context.getText(android.R.string.ok), listener)
                .show()
        } else {
            Handler(Looper.getMainLooper()).post {
                showWarningDialog(
                    context,
                    messageId, listener
                )
            }
        }
    }

    @JvmOverloads
    @JvmStatic
    fun showWarningDialog(
        context: Context, message: CharSequence,
        listener: DialogInterface.OnClickListener? = null
    ) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            HsAlertDialog.Builder(context)
                .setMessage(message)
                .addButton(context.getText(android.R.string.ok), listener)
                .show()
        } else {
            Handler(Looper.getMainLooper()).post {
                showWarningDialog(
                    context,
                    message, listener
                )
            }
        }
    }

    /**
     * Unlike showWarningDialog, this goes through showSimpleDialog, so the dialog gets the default
     * title and OK button and replaces any tracked dialog still on screen.
     */
    @JvmStatic
    fun showDefaultWarningDialog(
        context: Context, messageId: Int,
        listener: DialogInterface.OnClickListener? = null
    ) {
        showSimpleDialog(
            context,
            message = context.getText(messageId),
            listener = listener
        )
    }

    @JvmStatic
    fun showDefaultWarningDialog(
        context: Context, message: CharSequence,
        listener: DialogInterface.OnClickListener? = null
    ) {
        showSimpleDialog(context, message = message, listener = listener)
    }

    @JvmOverloads
    @JvmStatic
    fun showSimpleDialog(
        context: Context,
        titleId: Int = R.string.dialog_title_waring_defalut,
        messageId: Int,
        buttonTextId: Int = android.R.string.ok,
        listener: DialogInterface.OnClickListener? = null
    ) {
        // Resource ids are turned into text on the calling thread; only the CharSequence overload
        // decides which thread builds the dialog.
        showSimpleDialog(
            context,
            context.getText(titleId),
            context.getText(messageId),
            context.getText(buttonTextId),
            listener
        )
    }

    @JvmOverloads
    @JvmStatic
    fun showSimpleDialog(
        context: Context,
        title: CharSequence = context.getText(R.string.dialog_title_waring_defalut),
        message: CharSequence,
        buttonText: CharSequence = context.getText(android.R.string.ok),
        listener: DialogInterface.OnClickListener? = null
    ) {
        // Default title and button texts were already evaluated on the caller's thread; only the
        // build step is posted.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            realShowSimpleDialog(context, title, message, buttonText, listener)
        } else {
            Handler(Looper.getMainLooper()).post {
                realShowSimpleDialog(
                    context, title,
                    message, buttonText, listener
                )
            }
        }
    }

    @JvmOverloads
    @JvmStatic
    fun showRightButtonDialog(
        context: Context, message: CharSequence,
        rightButtonText: CharSequence = "确定",
        listener: DialogInterface.OnClickListener? = null
    ) {
        // The left button gets fixed text and a null listener, so only the right button calls
        // back. This shows through realShowDialog, so the dialog is not stored in the tracked
        // field.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            realShowDialog(
                context, context.getText(R.string.dialog_title_waring_defalut),
                message, "取消", null, rightButtonText, listener
            )
        } else {
            Handler(Looper.getMainLooper()).post {
                realShowDialog(
                    context, context.getText(R.string.dialog_title_waring_defalut),
                    message, "取消", null, rightButtonText, listener
                )
            }
        }
    }

    @JvmOverloads
    @JvmStatic
    fun showDialog(
        context: Context,
        title: CharSequence = context.getText(R.string.dialog_title_waring_defalut),
        message: CharSequence,
        leftButtonText: CharSequence = "取消",
        leftListener: DialogInterface.OnClickListener? = null,
        rightButtonText: CharSequence = "确定",
        rightListener: DialogInterface.OnClickListener? = null
    ) {
        // There is no main-looper hop here, so callers must already be on the main thread. The
        // dialog is built directly and is not tracked.
        HsAlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(leftButtonText, leftListener)
            .setPositiveButton(rightButtonText, rightListener)
            .setOnDismissListener(DialogInterface.OnDismissListener { })
            .setCancelable(false)
            .show()
    }

    /**
     * 真正的弹出提示信息框
     * @param context   上下文
     * @param title    标题
     * @param message   提示信息
     * @param buttonText    按钮信息
     * @param listener      按钮点击监听
     */
    private fun realShowSimpleDialog(
        context: Context,
        title: CharSequence?, message: CharSequence?,
        buttonText: CharSequence?, listener: DialogInterface.OnClickListener? = null
    ) {
        // The field is read into a local so the null check and the isShowing call act on the same
        // object.
        val dialogShowing = dialog
        if (dialogShowing != null && dialogShowing.isShowing) {
            dialogShowing.dismiss()
        }
        // The dismiss listener clears the field, so a later call does not try to dismiss a dialog
        // that is already gone.
        dialog = HsAlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .addButton(buttonText, listener)
            .setOnDismissListener(DialogInterface.OnDismissListener { dialog = null })
            .setCancelable(false)
            .show()
    }

    /** Told when the one button of a showAlert dialog is pressed. */
    interface OnAlertListener {
        fun onAlertButtonClicked()
    }

    /** A warning with one OK button; pressing it tells the listener. */
    @JvmStatic
    fun showAlert(context: Context, message: CharSequence, listener: OnAlertListener?) {
        // The listener is adapted to a click listener; a null listener makes the button just close
        // the dialog, with no callback.
        showWarningDialog(context, message, DialogInterface.OnClickListener { _, _ -> listener?.onAlertButtonClicked() })
    }

    /**
     * Builds the same two-button dialog as showDialog, but it is private and callers such as
     * showRightButtonDialog choose the thread.
     */
    private fun realShowDialog(
        context: Context,
        title: CharSequence?, message: CharSequence?, leftButtonText: CharSequence? = "取消",
        leftListener: DialogInterface.OnClickListener? = null, rightButtonText: CharSequence? = "确定",
        rightListener: DialogInterface.OnClickListener? = null
    ) {
        HsAlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(leftButtonText, leftListener)
            .setPositiveButton(rightButtonText, rightListener)
            .setOnDismissListener(DialogInterface.OnDismissListener { })
            .setCancelable(false)
            .show()
    }

}
