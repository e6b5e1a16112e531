package com.wellebex.quote.activity;

import android.view.View;

import com.wellebex.common.utils.AlertTools;
import com.wellebex.quote.R;
import com.wellebex.quote.dialog.FutureWarningWindow;

/**
 * Click handler for the per-row delete and change buttons. Both act on the activity's
 * selectedPosition, so a row must have been tapped first.
 */
class YuJingManagerActivityClosure2 implements View.OnClickListener {
    final YuJingManagerActivity activity;

    YuJingManagerActivityClosure2(YuJingManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.delete) {
            // Deletion goes through a confirmation dialog; only the confirm button carries an
            // action.
            AlertTools.showDialog(activity, "提示", "是否需要删除此条预警？", "取消", null, "确定", new YuJingManagerActivityClosure2x1(this, view));
        } else if (i == R.id.change) {
            FutureWarningWindow futureWarningWindow = new FutureWarningWindow(activity, activity.stock, 1);
            // Throws if no row is selected (selectedPosition of -1).
            futureWarningWindow.setWarningId(activity.dataList.get(activity.selectedPosition).getYjId() + "");
            futureWarningWindow.showWarningData(activity.dataList.get(activity.selectedPosition));
            futureWarningWindow.togglePopup();
        }
    }
}
