package com.wellebex.quote.activity.other;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.CommonUseIndexSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Indicator switcher: an oscillator is turned off, the last trend indicator is kept. */
@RunWith(RobolectricTestRunner.class)
public class CommonUseIndexSetTest {

    @Test
    public void lastTrendIndicatorStaysAndOthersToggle() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        RuntimeConfig conf = HsConfiguration.getInstance().getRuntimeConfig();
        // Every switch is zeroed first, so only the four set below are on, with ma the only trend
        // indicator among them.
        for (String key : new String[]{"ma", "expma", "sar", "boll", "pubu", "wr", "macd", "kdj", "rsi", "atr", "dmi",
                "cci", "psy", "dma", "vr", "obv", "asi", "cjl", "zscy_k", "zscy_jj", "zscy_zjll"}) {
            conf.setValue(key, "0");
        }
        conf.setValue("ma", "1");
        conf.setValue("macd", "1");
        conf.setValue("kdj", "1");
        conf.setValue("cjl", "1");
        CommonUseIndexSet activity = Robolectric.buildActivity(CommonUseIndexSet.class).create().start().resume().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.kdj_iv).getVisibility());

        // Turning ma off would leave no trend indicator, so the tap is refused: the flag stays "1"
        // and the tick stays shown.
        activity.findViewById(R.id.ma).performClick();
        assertEquals("请最少保留一个趋势指标", ShadowToast.getTextOfLatestToast());
        assertEquals("1", conf.getValue("ma"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ma_iv).getVisibility());

        // kdj can go because other indicators remain on. Its flag becomes "0" and its tick is
        // hidden.
        activity.findViewById(R.id.kdj).performClick();
        assertEquals("0", conf.getValue("kdj"));
        assertEquals(View.GONE, activity.findViewById(R.id.kdj_iv).getVisibility());
    }
}
