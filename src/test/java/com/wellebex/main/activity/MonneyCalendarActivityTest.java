package com.wellebex.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The financial calendar loads the page the parameters name for it. */
@RunWith(RobolectricTestRunner.class)
public class MonneyCalendarActivityTest {

    private String before;

    @After
    public void tearDown() {
        HsConfiguration.getInstance().getParamConfig().setValue("future_calendar_url", before);
    }

    @Test
    public void loadsTheConfiguredCalendarPage() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        before = params.getValue("future_calendar_url");
        params.setValue("future_calendar_url", "http://127.0.0.1:1/calendar/index.html");

        MonneyCalendarActivity activity = Robolectric.buildActivity(MonneyCalendarActivity.class).setup().get();

        WebView webView = (WebView) activity.findViewById(R.id.monneycalendar);
        assertEquals("http://127.0.0.1:1/calendar/index.html", shadowOf(webView).getLastLoadedUrl());
    }
}
