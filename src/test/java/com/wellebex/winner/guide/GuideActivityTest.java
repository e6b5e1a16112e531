package com.wellebex.winner.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.wellebex.main.activity.HsMainActivity;
import com.wellebex.winner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void tappingTheLastPageEntersMainOnceAndForAll() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // A fresh install must want the guide, or the false check at the end proves nothing.
        assertTrue(GuideActivity.needShow(activity));

        ViewPager pager = (ViewPager) activity.findViewById(R.id.vPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps without scrolling; idling the looper lets the pager lay out the pages around the
        // new item.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        View last = null;
        // Pager children are not in adapter order, so the last page is found as the child with a
        // click listener. If none has one, last stays null and performClick throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                last = pager.getChildAt(i);
            }
        }
        last.performClick();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(HsMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Entering main clears the flag, so the guide shows only once.
        assertFalse(GuideActivity.needShow(activity));
    }
}
