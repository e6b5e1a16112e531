/*
 * Expands or collapses a tapped row and points the shared stock at it. The flag changes keep at
 * most one row expanded, then the adapter is refreshed, and if the row exists its contract fields
 * fill the stock before a quote lookup by name.
 */
package com.wellebex.quote.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.utils.HsLog;

class ItemSelectListener implements AdapterView.OnItemClickListener {
    final TriggeredWarningActivity activity;

    ItemSelectListener(TriggeredWarningActivity triggeredWarningActivity) {
        activity = triggeredWarningActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //设置初始的值，点击了以后切换
        HsLog.error("test", "预警列表！！" + activity.selectionStates.get(position));

        // Collapses the row expanded before, if any; -1 means none yet. Each remove-then-add at
        // one index works as a replace, since an int argument picks remove by index.
        if (activity.selectedPosition != position && activity.selectedPosition != -1) {
            //默认为-1
            activity.selectionStates.remove(activity.selectedPosition);
            activity.selectionStates.add(activity.selectedPosition, false);
        }
        // Toggles the tapped row: with row 2 open, tapping row 5 closes 2 and opens 5; tapping 5
        // again closes it, though selectedPosition stays 5.
        if (activity.selectionStates.get(position)) {
            activity.selectionStates.remove(position);
            activity.selectionStates.add(position, false);
        } else {
            activity.selectionStates.remove(position);
            activity.selectionStates.add(position, true);
        }
        activity.selectedPosition = position;
        HsLog.error("test", "预警列表！！" + activity.selectionStates.get(position));
        activity.adapter.setCheckedStates(activity.selectionStates);
        activity.adapter.notifyDataSetChanged();

        //对点击item后对stock对象进行设置
        if (activity.triggeredArray != null && activity.triggeredArray.length() > position) {
            try {
                JSONObject clickObj = (JSONObject) activity.triggeredArray.get(position);
                activity.stock.setStockName(clickObj.optString("contractName"));
                activity.stock.setCodeAndType(clickObj.optString("contractCode"), clickObj.optString("marketType"));
                activity.requestQuoteToken(activity.stock.getStockName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
