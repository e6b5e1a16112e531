package com.wellebex.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The activity stack behind page navigation. */
@RunWith(RobolectricTestRunner.class)
public class HsActivityManagerTest {

    @Test
    public void stackFinishesFromTheTopAndKeepsTheFirstTwo() {
        HsActivityManager manager = HsActivityManager.getInstance();
        manager.getActivityStack().clear();
        Activity home = Robolectric.setupActivity(Activity.class);
        Activity quote = Robolectric.setupActivity(Activity.class);
        Activity trade = Robolectric.setupActivity(Activity.class);
        Activity detail = Robolectric.setupActivity(Activity.class);
        manager.pushActivity(home);
        manager.pushActivity(quote);
        manager.pushActivity(trade);
        manager.pushActivity(detail);
        assertSame(detail, manager.getTopActivity());
        assertSame(home, manager.getBottomActivity());

        manager.finishTopActivity();
        assertTrue(detail.isFinishing());
        assertSame(trade, manager.getTopActivity());

        manager.finishActivitiesAboveSecond();
        assertTrue(trade.isFinishing());
        assertFalse(quote.isFinishing());
        assertFalse(home.isFinishing());
        // finished above the second, but left to removeActivity
        assertEquals(3, manager.getActivityCount());
    }
}
