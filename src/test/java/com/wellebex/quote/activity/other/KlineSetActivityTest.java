package com.wellebex.quote.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.KlineSetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** K-line indicator parameters: the stored periods are shown, valid edits are saved, out-of-range ones are refused. */
@RunWith(RobolectricTestRunner.class)
public class KlineSetActivityTest {

    private RuntimeConfig conf;

    @Before
    public void setUp() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        conf = HsConfiguration.getInstance().getRuntimeConfig();
        // Known stored values let the fields' initial text be asserted: MA periods 5 and 10, and
        // boll period 26.
        conf.setInt("kline_set_ma1", 5);
        conf.setInt("kline_set_ma2", 10);
        conf.setInt("kline_index_boll1", 26);
    }

    @Test
    public void editedMaPeriodIsSavedAndScreenCloses() {
        KlineSetActivity activity = Robolectric.buildActivity(KlineSetActivity.class).create().start().resume().get();
        EditText ma1 = (EditText) activity.findViewById(R.id.ma_value1);
        EditText ma2 = (EditText) activity.findViewById(R.id.ma_value2);
        assertEquals("5", ma1.getText().toString());
        assertEquals("10", ma2.getText().toString());

        // Only ma2 changes. Saving a valid value writes it and finishes the screen.
        ma2.setText("30");
        activity.findViewById(R.id.save_btn).performClick();

        assertEquals(30, conf.getInt("kline_set_ma2"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bollPeriodBelowFiveIsRefusedWithAnAlert() {
        KlineSetActivity activity = Robolectric.buildActivity(KlineSetActivity.class).create().start().resume().get();
        // The boll button reuses the ma_value1 field, which now shows the stored boll period 26.
        activity.findViewById(R.id.set_boll_btn).performClick();
        EditText n = (EditText) activity.findViewById(R.id.ma_value1);
        assertEquals("26", n.getText().toString());

        // 3 is below five, so the save is refused. The stored 26 is kept, the screen stays open,
        // and an alert dialog is shown.
        n.setText("3");
        activity.findViewById(R.id.save_btn).performClick();

        assertEquals(26, conf.getInt("kline_index_boll1"));
        assertFalse(activity.isFinishing());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert != null && alert.isShowing());
    }
}
