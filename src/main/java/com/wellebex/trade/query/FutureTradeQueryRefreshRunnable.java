/*
 * Copies the values in query.valueMap into the matching query.valueViews. If a refresh is in
 * progress, it then schedules the refresh icon's animation to stop after refreshStartTime ms and
 * clears the refreshing flag.
 */
package com.wellebex.trade.query;

import com.wellebex.common.utils.Tool;

class FutureTradeQueryRefreshRunnable implements Runnable {
    final FutureTradeQuery query;

    FutureTradeQueryRefreshRunnable(FutureTradeQuery query) {
        super();
        this.query = query;
    }

    @Override
    public void run() {
        int i;
        synchronized (this) {
            try {
                for (i = 0; i < query.FIELD_KEYS.length; i++) {
                    String mg = query.valueMap.get(query.FIELD_KEYS[i]);
                    // Unchanged or blank values are skipped; the first exception ends the loop,
                    // but the icon handling below still runs.
                    if (query.valueViews[i].getText().toString().equals(mg) || Tool.isTrimEmpty(mg)) {
                        continue;
                    }
                    query.valueViews[i].setText(mg);
                    query.valueViews[i].setTextSize(1, Tool.calcTextSize(16, 14, mg));// 动态修改文字大小
                }
            } catch (Exception e) {

            }

            if (query.refreshIcon != null) {
                if (query.refreshing) {
                    query.uiHandler.postDelayed(new Runnable() {
                        public void run() {
                            query.refreshIcon.clearAnimation();

                        }
                    },query.refreshStartTime);
                    query.refreshing = false;
                }
            }
        }
    }
}
