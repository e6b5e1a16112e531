package com.wellebex.quote.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.quote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The K-line settings dialog: submit saves what the user changed in its spinners. */
@RunWith(RobolectricTestRunner.class)
public class KLineSetDialogTest {

    @Test
    public void submitSavesEachChangedAverage() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        RuntimeConfig config = HsConfiguration.getInstance().getRuntimeConfig();
        config.setValue("kline_set_ma1", "5");
        config.setValue("kline_set_ma2", "10");
        KLineSetDialog dialog = new KLineSetDialog(Robolectric.buildActivity(Activity.class).setup().get());
        dialog.setSubmitHandler(new Handler(Looper.getMainLooper()));
        dialog.show();

        // the "+" of the first two averages
        ((ViewGroup) dialog.findViewById(R.id.kline_set_ma_first)).getChildAt(3).performClick();
        ((ViewGroup) dialog.findViewById(R.id.kline_set_ma_second)).getChildAt(3).performClick();
        dialog.findViewById(R.id.submit_setting).performClick();

        assertEquals(6, config.getTimeInterval("kline_set_ma1"));
        assertEquals(11, config.getTimeInterval("kline_set_ma2"));
    }

    @Test
    public void changeLeftUnsubmittedIsNotSavedLater() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        RuntimeConfig config = HsConfiguration.getInstance().getRuntimeConfig();
        config.setValue("kline_set_ma1", "5");
        KLineSetDialog dialog = new KLineSetDialog(Robolectric.buildActivity(Activity.class).setup().get());
        dialog.setSubmitHandler(new Handler(Looper.getMainLooper()));
        dialog.show();
        ((ViewGroup) dialog.findViewById(R.id.kline_set_ma_first)).getChildAt(3).performClick();
        dialog.cancel();

        // opened again, it shows 5, and is submitted as it shows
        dialog.show();
        dialog.findViewById(R.id.submit_setting).performClick();

        assertEquals(5, config.getTimeInterval("kline_set_ma1"));
    }
}
