package com.wellebex.main.utils;

/**
 * 拖动中的 ViewHolder: 拖动开始和结束时得到通知.
 */
public interface OnDragVHListener {
    /**
     * Called as a drag starts. onItemClear follows when it ends.
     */
    void onItemSelected();

    void onItemClear();
}
