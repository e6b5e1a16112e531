package com.wellebex.business.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 4: a centre-control event string is parsed as a URI and dispatched on its scheme. */
@RunWith(RobolectricTestRunner.class)
public class CenterControlUtilsTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static CenterControlData event(String evt) {
        CenterControlData data = new CenterControlData();
        data.setEvt(evt);
        return data;
    }

    @Test
    public void browserLinkIsHandedToTheSystemBrowser() {
        String evt = "https://example.com/news?openType=browser";
        CenterControlUtils.handleEvent(event(evt), activity);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        Intent view = Intent.ACTION_CHOOSER.equals(started.getAction())
                ? (Intent) started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(evt), view.getData());
    }

    @Test
    public void bareGmuEventOpensNothing() {
        CenterControlUtils.handleEvent(event("gmu:"), activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eventWithoutSchemeOpensNothing() {
        CenterControlUtils.handleEvent(event("1-21-1"), activity);
        CenterControlUtils.handleEvent(null, activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void browserLinkWithHashRouteIsHandedToTheSystemBrowser() {
        String evt = "https://example.com/#/news?openType=browser";
        CenterControlUtils.handleEvent(event(evt), activity);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        Intent view = Intent.ACTION_CHOOSER.equals(started.getAction())
                ? (Intent) started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
        assertEquals(Intent.ACTION_VIEW, view.getAction());
    }
}
