/*
 * Copies the query.valueMap value for each FIELD_KEYS entry into the view at the same index,
 * skipping unchanged or blank text and sizing it with Tool.calcTextSize(16, 14, mg) in unit 1
 * (dip).
 */
package com.wellebex.trade.query;

import com.wellebex.common.utils.Tool;

/**
 * 查询 -期货 -更新显示数据
 */
class FutureTradeQueryUpdateValuesRunnable implements Runnable {
    final FutureTradeQuery query;

    FutureTradeQueryUpdateValuesRunnable(FutureTradeQuery query) {
        super();
        this.query = query;
    }

    @Override
    public void run() {
        int i;

        for (i = 0; i < query.FIELD_KEYS.length; i++) {
            // The try covers one field at a time, so a failing view does not stop the others.
            try {
                String mg = query.valueMap.get(query.FIELD_KEYS[i]);
                if (query.valueViews[i].getText().toString().equals(mg) || Tool.isTrimEmpty(mg)) {
                    continue;
                }
                query.valueViews[i].setText(mg);
                query.valueViews[i].setTextSize(1, Tool.calcTextSize(16, 14, mg));// 动态修改文字大小
            } catch (Exception e) {

            }
        }
    }
}
