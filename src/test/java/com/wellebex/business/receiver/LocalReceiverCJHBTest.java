package com.wellebex.business.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.setting.activity.AboutActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A fill notice (the intent MacsNetManager broadcasts for function 111) pops the fill
 * up over the top trading screen once per entrust number.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalReceiverCJHBTest {

    private ActivityController<AboutActivity> screen;

    @After
    public void tearDown() {
        RuntimeConfig runtime = HsConfiguration.getInstance().getRuntimeConfig();
        runtime.setConfig("trade_success_notice", "true");
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    private static Intent fill(String entrustNo) {
        return new Intent("com.wellebex.winner.trade.message.cjhb").putExtra("code", "rb2405")
                .putExtra("price", "3500").putExtra("amount", "2").putExtra("direction", "1")
                .putExtra("entrust_bs", "1").putExtra("entrust_no", entrustNo + " ");
    }

    @Test
    public void fillPopsUpOncePerEntrustNumber() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        RuntimeConfig runtime = HsConfiguration.getInstance().getRuntimeConfig();
        runtime.setConfig("trade_success_popupwindow", "true");
        runtime.setConfig("trade_success_notice", "false");
        screen = Robolectric.buildActivity(AboutActivity.class).setup();
        String entrustNo = "E" + System.nanoTime();

        new LocalReceiverCJHB().onReceive(RuntimeEnvironment.getApplication(), fill(entrustNo));
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        assertEquals("成交(rb2405,3500.00,买开2手,委托号" + entrustNo + ")",
                ((TextView) popup.getContentView()).getText().toString());

        popup.dismiss();
        new LocalReceiverCJHB().onReceive(RuntimeEnvironment.getApplication(), fill(entrustNo));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
    }
}
