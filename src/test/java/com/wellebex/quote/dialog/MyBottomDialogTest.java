package com.wellebex.quote.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.MyStockDetail53Activity;
import com.wellebex.quote.activity.MyStockDetail53ActivityTest;
import com.wellebex.quote.activity.SetKlineDateActivity;
import com.wellebex.quote.application.QuoteApplication;
import com.wellebex.quote.page.QuoteStandIn;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The K-line period sheet of the detail's title: the picked period relabels the title and becomes the default. */
@RunWith(RobolectricTestRunner.class)
public class MyBottomDialogTest {

    private StubServers servers;

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    @Test
    public void pickedPeriodRelabelsTheTitleAndBecomesTheDefault() throws Exception {
        servers = QuoteStandIn.connect();
        // the user's favourite periods, as the period settings store them
        HsConfiguration.getInstance().getRuntimeConfig().setValue("kline_date", "1分钟:5分钟:1日");
        MyStockDetail53Activity detail = MyStockDetail53ActivityTest.open("RB2401");
        detail.findViewById(R.id.bottom_Kline).performClick();
        ShadowLooper.idleMainLooper();

        detail.findViewById(R.id.Ktime_button).performClick();
        QuoteStandIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "5m").performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("5分钟", ((TextView) detail.findViewById(R.id.nav_title)).getText().toString());
        assertEquals("5m", HsConfiguration.getInstance().getRuntimeConfig().getValue("default_kline_date"));
    }

    @Test
    public void plusOpensTheFavouritePeriodSettings() throws Exception {
        servers = QuoteStandIn.connect();
        HsConfiguration.getInstance().getRuntimeConfig().setValue("kline_date", "1分钟:5分钟:1日");
        // the quote module's pages, as the app's start registers them
        QuoteApplication.init(RuntimeEnvironment.getApplication());
        MyStockDetail53Activity detail = MyStockDetail53ActivityTest.open("RB2401");
        detail.findViewById(R.id.bottom_Kline).performClick();
        ShadowLooper.idleMainLooper();

        detail.findViewById(R.id.Ktime_button).performClick();
        QuoteStandIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "+").performClick();
        Intent next = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(SetKlineDateActivity.class.getName(), next.getComponent().getClassName());

        // the settings screen builds under its own title theme, with its custom title
        SetKlineDateActivity settings = Robolectric.buildActivity(SetKlineDateActivity.class, next).setup().get();
        assertNotNull(settings.findPreference("kline_date_set"));
        assertNotNull(settings.findViewById(R.id.title_layout));
    }
}
