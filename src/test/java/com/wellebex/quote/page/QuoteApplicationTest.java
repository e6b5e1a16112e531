package com.wellebex.quote.page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.wellebex.business.home.manager.ViewMapping;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.quote.activity.YuJingManagerActivity;
import com.wellebex.quote.application.QuoteApplication;
import com.wellebex.quote.view.MainMarketView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Module init: the quote home view is mapped to "1-21-31" and the quote page ids open their screens. */
@RunWith(RobolectricTestRunner.class)
public class QuoteApplicationTest {

    @Test
    public void mapsTheHomeViewAndThePageIds() {
        Application app = RuntimeEnvironment.getApplication();
        // Configuration is set up first, then the module registers its view and page mappings.
        HsConfiguration.getInstance().init(app);
        QuoteApplication.init(app);

        // The home view id must resolve to MainMarketView once init has run.
        assertEquals(MainMarketView.class, ViewMapping.getViewMap().get("1-21-31").getViewClass());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Page id 2-8-19 must open YuJingManagerActivity.
        ForwardUtils.forward(host, "2-8-19");
        // Robolectric records the started intent instead of launching it, and its component names
        // the screen.
        assertEquals(YuJingManagerActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
