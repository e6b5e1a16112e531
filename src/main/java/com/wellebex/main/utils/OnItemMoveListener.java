/*
 * Adapter callback that ItemDragHelperCallback uses to apply drag reorders.
 */
package com.wellebex.main.utils;

public interface OnItemMoveListener {
    void onItemMove(int fromPosition, int toPosition);
}
