/*
 * Handles clicks on the triggered-warning screen. Two header labels pick the sort column and
 * direction of the warning list. Three buttons open the stock detail screen at a chosen tab, and a
 * delete button asks for confirmation first. All sort state is held in the activity's fields, and
 * each sort change starts a new thread running a task that receives this listener.
 */
package com.wellebex.quote.activity;

import android.content.Intent;
import android.view.View;

import com.wellebex.common.utils.AlertTools;
import com.wellebex.quote.R;

class TriggerButtonListener implements View.OnClickListener {
    /**
     * Owner of every view and sort field this listener reads or changes.
     */
    final TriggeredWarningActivity activity;

    TriggerButtonListener(TriggeredWarningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // visible true means the time column is already active, so a repeat click bumps pageStart.
        // Switching over from the contract column resets pageStart to 0, which makes the first
        // sort descending.
        if (v.getId() == R.id.trig_time) {
            if (activity.visible) {
                activity.pageStart++;
            } else {
                activity.stockView.setText("合约名称");
                activity.visible = true;
                activity.pageStart = 0;
            }
            activity.sortField = "yj_trigger_date";
            // An odd counter sorts ascending (direction 1) and an even one descending. After
            // switching the counter is 0 (↓), the next click makes it 1 (↑), then 2 (↓).
            if (activity.pageStart % 2 == 1) {
                activity.sortDirection = 1;
                activity.timeView.setText("触发时间↑");
            } else {
                activity.timeView.setText("触发时间↓");
                activity.sortDirection = 0;
            }
            new Thread(new RefreshTokenTask(this)).start();
        } else if (v.getId() == R.id.trig_stock) {
            // Mirror of the time branch using pageCount, where visible false marks the contract
            // column as active.
            if (activity.visible) {
                activity.timeView.setText("触发时间");
                activity.visible = false;
                activity.pageCount = 0;
            } else {
                activity.pageCount++;
            }
            activity.sortField = "contract_code";
            if (activity.pageCount % 2 == 1) {
                activity.sortDirection = 1;
                activity.stockView.setText("合约名称↑");
            } else {
                activity.stockView.setText("合约名称↓");
                activity.sortDirection = 0;
            }
            new Thread(new RetryTokenTask(this)).start();
        } else if (v.getId() == R.id.btn_pankou) {
            // Each detail button passes the same stock with curPosition 1, 2 or 3 to choose the
            // tab, and does nothing while no stock is set.
            if (activity.stock != null) {
                Intent intent = new Intent(activity, MyStockDetail53Activity.class);
                intent.putExtra("stock_key", activity.stock);
                intent.putExtra("curPosition", 1);
                activity.startActivity(intent);
            }
        } else if (v.getId() == R.id.btn_Fenshi) {
            // 分时
            if (activity.stock != null) {
                Intent intent = new Intent(activity, MyStockDetail53Activity.class);
                intent.putExtra("stock_key", activity.stock);
                intent.putExtra("curPosition", 2);
                activity.startActivity(intent);
            }
        } else if (v.getId() == R.id.btn_Kline) {
            // K线
            if (activity.stock != null) {
                Intent intent = new Intent(activity, MyStockDetail53Activity.class);
                intent.putExtra("stock_key", activity.stock);
                intent.putExtra("curPosition", 3);
                activity.startActivity(intent);
            }
        } else if (v.getId() == R.id.btn_delete) {
            // Cancel has no handler, and confirming runs RetryDeleteContext with the clicked view.
            AlertTools.showDialog(activity, "提示",
                    "确认要删除此条预警日志吗？",
                    "取消",
                    null,
                    "确定", new RetryDeleteContext(this, v));
        }
    }
}
