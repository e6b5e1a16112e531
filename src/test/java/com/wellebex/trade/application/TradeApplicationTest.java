package com.wellebex.trade.application;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.wellebex.business.home.manager.ViewMapping;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.trade.home.FutureTradeView;
import com.wellebex.trade.option.activity.OptionOrderRevocationActivity;
import com.wellebex.winner.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The app's start (AppInitializer) initialises the trade module: its view and its pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.StartApplication.class)
public class TradeApplicationTest {

    @Test
    public void appStartRegistersTheTradeViewAndPages() {
        assertEquals(FutureTradeView.class, ViewMapping.getViewMap().get("trade").getViewClass());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ForwardUtils.forward(activity, "4-3");
        assertEquals(OptionOrderRevocationActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
