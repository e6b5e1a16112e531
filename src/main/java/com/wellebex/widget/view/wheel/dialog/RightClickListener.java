package com.wellebex.widget.view.wheel.dialog;

import android.support.v4.app.DialogFragment;

/**
 * 滚轮对话框右侧(确定)按钮的回调：拿到对话框和滚轮当前选中位置(无选项时为 -1)，回调后对话框关闭。
 */
public abstract class RightClickListener {

    /**
     * Called before the dialog closes. Position is the wheel index, or -1 with no items.
     */
    protected abstract void onClick(DialogFragment dialog, int position);
}
