package com.wellebex.main.baseView.calendar;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.WinnerAPIRequest;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Without an access token the widget first gets one from the cloud server. */
@RunWith(RobolectricTestRunner.class)
public class HomeFutureCalendarLayoutWidgetTest {

    private final StubServers servers = new StubServers();

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    @Test
    public void fetchesTheCloudTokenBeforeTheEvents() throws Exception {
        servers.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HsConfiguration.getInstance().init(activity.getApplication());
        WinnerAPIRequest.cloudQuoteUnifyAddress = "http://127.0.0.1:" + servers.getHttpPort() + "/cloud/";
        PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("access_token").commit();

        HomeFutureCalendarLayoutWidget widget = new HomeFutureCalendarLayoutWidget(activity, new Handler());
        widget.getView(new LinearLayout(activity));
        widget.onResume();
        for (int i = 0; i < 200 && PreferenceManager.getDefaultSharedPreferences(activity).getString("access_token", "").isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getString("access_token", "").isEmpty());
    }
}
