/*
 * Handles picking a group from a list dialog: the current stock is added to the selected group
 * unless that group already has it, a toast reports which of the two happened, and the dialog is
 * dismissed.
 */
package com.wellebex.quote.activity;

import android.content.DialogInterface;

import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;

class MyStockDetail53ActivityGroupChoiceListener implements DialogInterface.OnClickListener {
    final MyStockDetail53Activity activity;
    final String[] items;

    MyStockDetail53ActivityGroupChoiceListener(MyStockDetail53Activity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the position of the chosen row, so items must be in the same order as the rows
        // the dialog shows.
        String group = items[which];
        // Duplicates are detected by the stock's mCodeInfoNew. A stock already in the group is not
        // added again and the user is told the contract already exists.
        if (MyStockTool.groupContainsStock(group, activity.mStock.getmCodeInfoNew())) {
            Tool.showToast("合约已存在!");
        } else {
            MyStockTool.addToGroup(group, activity.mStock.getmCodeInfoNew());
            Tool.showToast(activity.mStock.getStockName() + "添加成功");
        }
        // The dialog is dismissed on both branches.
        dialog.dismiss();
    }
}
