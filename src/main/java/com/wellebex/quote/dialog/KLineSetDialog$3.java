package com.wellebex.quote.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.quote.model.KlineIndex;

import java.util.List;

/**
 * Fills the parameter area for the picked indicator: one row for 1 to 3 keys, both rows for 4 or
 * more, none for 0.
 */
class KLineSetDialog$3 implements AdapterView.OnItemSelectedListener {
    final KLineSetDialog owner;

    KLineSetDialog$3(KLineSetDialog kLineSetDialog) {
        this.owner = kLineSetDialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Guards against a selection event coming before indexList is filled, or while it is
        // empty.
        if (this.owner.indexList != null && this.owner.indexList.size() != 0) {
            KlineIndex klineIndex = this.owner.indexList.get(position);
            this.owner.selectedIndicatorName = klineIndex.getName();
            List<String> keys = klineIndex.getParamKeys();
            List<String> values = klineIndex.getParamLabels();
            // selectedIndex only moves when the indicator has both keys and labels; otherwise the
            // name changes but the parameter views are left as they were.
            if (keys != null && values != null) {
                this.owner.selectedIndex = position;
                if (keys.size() < 1) {
                    this.owner.paramLayout1.setVisibility(8);
                    this.owner.paramLayout2.setVisibility(8);
                } else if (keys.size() < 4) {
                    this.owner.paramLayout1.setVisibility(0);
                    this.owner.paramLayout2.setVisibility(8);
                } else {
                    this.owner.paramLayout1.setVisibility(0);
                    this.owner.paramLayout2.setVisibility(0);
                }
                RuntimeConfig config = HsConfiguration.getInstance().getRuntimeConfig();
                // Keys and labels are matched by index, so the labels list must be at least as
                // long as the keys list.
                for (int i = 0; i < this.owner.indexSpinners.length; i++) {
                    if (i < keys.size()) {
                        this.owner.indexSpinners[i].setVisibility(0);
                        this.owner.indexSpinners[i].setLabel(values.get(i));
                        this.owner.indexSpinners[i].setIntervalKey(keys.get(i));
                        this.owner.indexSpinners[i].setCurrentValue(config.getTimeInterval(keys.get(i)));
                    } else {
                        // INVISIBLE rather than GONE keeps the visible spinners in their places.
                        this.owner.indexSpinners[i].setVisibility(4);
                    }
                }
                int currentIndex = this.owner.selectedIndex;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
