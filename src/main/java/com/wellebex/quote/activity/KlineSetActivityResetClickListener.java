package com.wellebex.quote.activity;

import android.view.View;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.common.utils.Tool;

/**
 * Reset button: writes the default parameters of the selected indicator into the runtime config,
 * reloads them into the edit boxes, saves, and shows a toast.
 */
class KlineSetActivityResetClickListener implements View.OnClickListener {

    final KlineSetActivity activity;

    KlineSetActivityResetClickListener(KlineSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // All cases write into this one config object, and the single save at the end persists
        // whatever the chosen case changed.
        RuntimeConfig runtimeConfig = HsConfiguration.getInstance().getRuntimeConfig();
        // selectedIndex picks the indicator, 0 to 14 in the order of the case comments; any other
        // value writes nothing but still saves and shows the toast.
        switch (this.activity.selectedIndex) {
            // Only this case resets the layout to eight fields and relabels them; the other cases
            // keep the current labels and field count.
            case 0:// kline_index_ma //
                this.activity.setValueLayout(8);
                this.activity.valueLabel1.setText("参数N1");
                this.activity.valueLabel2.setText("参数N2");
                this.activity.valueLabel3.setText("参数N3");
                this.activity.valueLabel4.setText("参数N4");
                this.activity.valueLabel5.setText("参数N5");
                this.activity.valueLabel6.setText("参数N6");
                this.activity.valueLabel7.setText("参数N7");
                this.activity.valueLabel8.setText("参数N8");
                // MA defaults are 5, 10, 20, 40 and 60, and slots 6 to 8 are set to "0".
                runtimeConfig.setValue("kline_set_ma1", "5");
                runtimeConfig.setValue("kline_set_ma2", "10");
                runtimeConfig.setValue("kline_set_ma3", "20");
                runtimeConfig.setValue("kline_set_ma4", "40");
                runtimeConfig.setValue("kline_set_ma5", "60");
                runtimeConfig.setValue("kline_set_ma6", "0");
                runtimeConfig.setValue("kline_set_ma7", "0");
                runtimeConfig.setValue("kline_set_ma8", "0");
                // Values are read back through the config rather than taken from the literals, so
                // the boxes show what the config parses from the strings just written.
                int value1 = runtimeConfig.getTimeInterval("kline_set_ma1");
                int value2 = runtimeConfig.getTimeInterval("kline_set_ma2");
                int value3 = runtimeConfig.getTimeInterval("kline_set_ma3");
                int value4 = runtimeConfig.getTimeInterval("kline_set_ma4");
                int value5 = runtimeConfig.getTimeInterval("kline_set_ma5");
                int value6 = runtimeConfig.getTimeInterval("kline_set_ma6");
                int value7 = runtimeConfig.getTimeInterval("kline_set_ma7");
                int value8 = runtimeConfig.getTimeInterval("kline_set_ma8");
                // Slot n of the config always fills maValue n, so the key order must match the
                // field order.
                this.activity.setEditValue(value1, this.activity.maValue1);
                this.activity.setEditValue(value2, this.activity.maValue2);
                this.activity.setEditValue(value3, this.activity.maValue3);
                this.activity.setEditValue(value4, this.activity.maValue4);
                this.activity.setEditValue(value5, this.activity.maValue5);
                this.activity.setEditValue(value6, this.activity.maValue6);
                this.activity.setEditValue(value7, this.activity.maValue7);
                this.activity.setEditValue(value8, this.activity.maValue8);
                break;

            // EXPMA uses the same eight defaults as MA under its own keys and fills the same eight
            // boxes.
            case 1://kline_index_expma //
                runtimeConfig.setValue("kline_set_expma1", "5");
                runtimeConfig.setValue("kline_set_expma2", "10");
                runtimeConfig.setValue("kline_set_expma3", "20");
                runtimeConfig.setValue("kline_set_expma4", "40");
                runtimeConfig.setValue("kline_set_expma5", "60");
                runtimeConfig.setValue("kline_set_expma6", "0");
                runtimeConfig.setValue("kline_set_expma7", "0");
                runtimeConfig.setValue("kline_set_expma8", "0");
                value1 = runtimeConfig.getTimeInterval("kline_set_expma1");
                value2 = runtimeConfig.getTimeInterval("kline_set_expma2");
                value3 = runtimeConfig.getTimeInterval("kline_set_expma3");
                value4 = runtimeConfig.getTimeInterval("kline_set_expma4");
                value5 = runtimeConfig.getTimeInterval("kline_set_expma5");
                value6 = runtimeConfig.getTimeInterval("kline_set_expma6");
                value7 = runtimeConfig.getTimeInterval("kline_set_expma7");
                value8 = runtimeConfig.getTimeInterval("kline_set_expma8");
                this.activity.setEditValue(value1, this.activity.maValue1);
                this.activity.setEditValue(value2, this.activity.maValue2);
                this.activity.setEditValue(value3, this.activity.maValue3);
                this.activity.setEditValue(value4, this.activity.maValue4);
                this.activity.setEditValue(value5, this.activity.maValue5);
                this.activity.setEditValue(value6, this.activity.maValue6);
                this.activity.setEditValue(value7, this.activity.maValue7);
                this.activity.setEditValue(value8, this.activity.maValue8);
                break;

            // SAR has three values, 4, 2 and 20, shown in the first three boxes only; boxes 4 to 8
            // keep their old text.
            case 2://kline_index_sar //
                runtimeConfig.setValue("kline_set_sar1", "4");
                runtimeConfig.setValue("kline_set_sar2", "2");
                runtimeConfig.setValue("kline_set_sar3", "20");
                value1 = runtimeConfig.getTimeInterval("kline_set_sar1");
                value2 = runtimeConfig.getTimeInterval("kline_set_sar2");
                value3 = runtimeConfig.getTimeInterval("kline_set_sar3");
                this.activity.setEditValue(value1, this.activity.maValue1);
                this.activity.setEditValue(value2, this.activity.maValue2);
                this.activity.setEditValue(value3, this.activity.maValue3);
                break;

            // BOLL keys use the kline_index_ prefix, not kline_set_, so the loading code must read
            // these exact names.
            case 3://kline_index_boll //
                runtimeConfig.setValue("kline_index_boll1", "26");
                runtimeConfig.setValue("kline_index_boll2", "26");
                runtimeConfig.setValue("kline_index_boll3", "2");
                value1 = runtimeConfig.getTimeInterval("kline_index_boll1");
                value2 = runtimeConfig.getTimeInterval("kline_index_boll2");
                value3 = runtimeConfig.getTimeInterval("kline_index_boll3");
                this.activity.setEditValue(value1, this.activity.maValue1);
                this.activity.setEditValue(value2, this.activity.maValue2);
                this.activity.setEditValue(value3, this.activity.maValue3);
                break;

            // Waterfall lines have six periods, 4, 6, 9, 13, 18 and 24, filling boxes 1 to 6.
            case 4://kline_index_pubu //
                runtimeConfig.setValue("kline_set_pubu1", "4");
                runtimeConfig.setValue("kline_set_pubu2", "6");
                runtimeConfig.setValue("kline_set_pubu3", "9");
                runtimeConfig.setValue("kline_set_pubu4", "13");
                runtimeConfig.setValue("kline_set_pubu5", "18");
                runtimeConfig.setValue("kline_set_pubu6", "24");
                value1 = runtimeConfig.getTimeInterval("kline_set_pubu1");
                value2 = runtimeConfig.getTimeInterval("kline_set_pubu2");
                value3 = runtimeConfig.getTimeInterval("kline_set_pubu3");
                value4 = runtimeConfig.getTimeInterval("kline_set_pubu4");
                value5 = runtimeConfig.getTimeInterval("kline_set_pubu5");
                value6 = runtimeConfig.getTimeInterval("kline_set_pubu6");
                this.activity.setEditValue(value1, this.activity.maValue1);
                this.activity.setEditValue(value2, this.activity.maValue2);
                this.activity.setEditValue(value3, this.activity.maValue3);
                this.activity.setEditValue(value4, this.activity.maValue4);
                this.activity.setEditValue(value5, this.activity.maValue5);
                this.activity.setEditValue(value6, this.activity.maValue6);
                break;

            // MACD defaults are 12, 26 and 9, in that order, for boxes 1 to 3.
            case 5://kline_index_macd//
                runtimeConfig.setValue("kline_index_macd1", "12");
                runtimeConfig.setValue("kline_index_macd2", "26");
                runtimeConfig.setValue("kline_index_macd3", "9");
                value1 = runtimeConfig.getTimeInterval("kline_index_macd1");
                value2 = runtimeConfig.getTimeInterval("kline_index_macd2");
                value3 = runtimeConfig.getTimeInterval("kline_index_macd3");
                this.activity.setEditValue(value1, this.activity.maValue1);
                this.activity.setEditValue(value2, this.activity.maValue2);
                this.activity.setEditValue(value3, this.activity.maValue3);
                break;
            // KDJ defaults are 9, 3 and 3, for boxes 1 to 3.
            case 6://kline_index_kdj
                runtimeConfig.setValue("kline_index_kdj1", "9");
                runtimeConfig.setValue("kline_index_kdj2", "3");
                runtimeConfig.setValue("kline_index_kdj3", "3");
                value1 = runtimeConfig.getTimeInterval("kline_index_kdj1");
                value2 = runtimeConfig.getTimeInterval("kline_index_kdj2");
                value3 = runtimeConfig.getTimeInterval("kline_index_kdj3");
                this.activity.setEditValue(value1, this.activity.maValue1);
                this.activity.setEditValue(value2, this.activity.maValue2);
                this.activity.setEditValue(value3, this.activity.maValue3);
                break;

            // RSI has two periods, 7 and 14, for boxes 1 and 2.
            case 7://kline_index_rsi//
                runtimeConfig.setValue("kline_index_rsi1", "7");
                runtimeConfig.setValue("kline_index_rsi2", "14");
                value1 = runtimeConfig.getTimeInterval("kline_index_rsi1");
                value2 = runtimeConfig.getTimeInterval("kline_index_rsi2");
                this.activity.setEditValue(value1, this.activity.maValue1);
                this.activity.setEditValue(value2, this.activity.maValue2);
                break;

            // WR resets only its first key, to 14, and only maValue1 is refilled; kline_index_wr2
            // is read without being set or shown.
            case 8://kline_index_wr//
                runtimeConfig.setValue("kline_index_wr1", "14");
                value1 = runtimeConfig.getTimeInterval("kline_index_wr1");
                value2 = runtimeConfig.getTimeInterval("kline_index_wr2");
                this.activity.setEditValue(value1, this.activity.maValue1);
                break;

            // ATR has a single key with no index suffix, kline_set_atr, default 26.
            case 9://kline_index_ATR//
                runtimeConfig.setValue("kline_set_atr", "26");
                value1 = runtimeConfig.getTimeInterval("kline_set_atr");
                this.activity.setEditValue(value1, this.activity.maValue1);
                break;
            // DMI defaults are 14 and 6, for boxes 1 and 2.
            case 10://kline_index_dmi//
                runtimeConfig.setValue("kline_index_dmi1", "14");
                runtimeConfig.setValue("kline_index_dmi2", "6");
                value1 = runtimeConfig.getTimeInterval("kline_index_dmi1");
                value2 = runtimeConfig.getTimeInterval("kline_index_dmi2");
                this.activity.setEditValue(value1, this.activity.maValue1);
                this.activity.setEditValue(value2, this.activity.maValue2);
                break;

            // CCI has one value, 14, in the first box.
            case 11://kline_index_cci//
                runtimeConfig.setValue("kline_index_cci1", "14");
                value1 = runtimeConfig.getTimeInterval("kline_index_cci1");
                this.activity.setEditValue(value1, this.activity.maValue1);
                break;

            // PSY defaults are 12 and 6, for boxes 1 and 2.
            case 12://kline_index_psy//
                runtimeConfig.setValue("kline_index_psy1", "12");
                runtimeConfig.setValue("kline_index_psy2", "6");
                value1 = runtimeConfig.getTimeInterval("kline_index_psy1");
                value2 = runtimeConfig.getTimeInterval("kline_index_psy2");
                this.activity.setEditValue(value1, this.activity.maValue1);
                this.activity.setEditValue(value2, this.activity.maValue2);
                break;
            // DMA defaults are 10, 50 and 10, for boxes 1 to 3.
            case 13://kline_index_dma//
                runtimeConfig.setValue("kline_index_dma1", "10");
                runtimeConfig.setValue("kline_index_dma2", "50");
                runtimeConfig.setValue("kline_index_dma3", "10");
                value1 = runtimeConfig.getTimeInterval("kline_index_dma1");
                value2 = runtimeConfig.getTimeInterval("kline_index_dma2");
                value3 = runtimeConfig.getTimeInterval("kline_index_dma3");
                this.activity.setEditValue(value1, this.activity.maValue1);
                this.activity.setEditValue(value2, this.activity.maValue2);
                this.activity.setEditValue(value3, this.activity.maValue3);
                break;
            // VR has one value, 26, in the first box.
            case 14://kline_index_vr//
                runtimeConfig.setValue("kline_index_vr1", "26");
                value1 = runtimeConfig.getTimeInterval("kline_index_vr1");
                this.activity.setEditValue(value1, this.activity.maValue1);
                break;

        }
        // Persisted after the switch so that a reset survives a restart without a separate save
        // step.
        runtimeConfig.saveToPrefs();
        Tool.showToast("重置成功");
    }
}
