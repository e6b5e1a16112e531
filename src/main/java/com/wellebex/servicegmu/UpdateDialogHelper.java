/*
 * Keeps one process-wide holder of the application context and a pair of dialog button listeners.
 * One component registers the positive and negative click handlers, and another fetches them later
 * through the getters, which return null until registration.
 */
package com.wellebex.servicegmu;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Update对话框构造帮助类
 */

public class UpdateDialogHelper {

    private Context mContext;

    private DialogInterface.OnClickListener mClickListenerPos;

    private DialogInterface.OnClickListener mClickListenerNeg;

    private static UpdateDialogHelper sInstance;

    private UpdateDialogHelper(Context ctx) {
        this.mContext = ctx;
    }

    /**
     * 获取一个单例的实例
     */
    public static UpdateDialogHelper getInstance(Context context) {
        // Only the first call's context is kept, converted to the application context; later calls
        // return that same instance whatever context they pass.
        if (sInstance == null) {
            sInstance = new UpdateDialogHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * 注册对话框的监听者
     *
     * @param positive 确定按钮监听
     * @param negative 取消按钮监听
     */
    public void registListener(DialogInterface.OnClickListener positive,
                               DialogInterface.OnClickListener negative) {
        this.mClickListenerPos = positive;
        this.mClickListenerNeg = negative;
    }

    public DialogInterface.OnClickListener getmClickListenerPos() {
        return mClickListenerPos;
    }

    public DialogInterface.OnClickListener getmClickListenerNeg() {
        return mClickListenerNeg;
    }
}
