package com.wellebex.gmubase.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;

import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.plugin.H5TestPage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/** A page opened with a title parameter shows it in the host activity's navigation bar; a new
 * intent rebuilds the page from its own parameters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageBaseFragmentTest {

    @Test
    public void theTitleParameterIsShownInTheNavBar() throws Exception {
        H5TestPage.resetFramework();
        ActivityController<FragmentActivity> from = Robolectric.buildActivity(FragmentActivity.class).setup();
        GmuManager.getInstance().openGmu(from.get(), "gmu://web?startPage=http%3A%2F%2F127.0.0.1%2Fn.html&title=News");
        Intent next = shadowOf(from.get()).getNextStartedActivity();

        ActivityController<FragmentWrapperActivity> page = Robolectric.buildActivity(FragmentWrapperActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("News", String.valueOf(page.get().getHeader().getTitle()));
        page.pause().stop().destroy();
        from.pause().stop().destroy();
    }

    @Test
    public void aNewIntentRebuildsThePageFromItsParameters() throws Exception {
        H5TestPage.resetFramework();
        ActivityController<FragmentActivity> from = Robolectric.buildActivity(FragmentActivity.class).setup();
        GmuManager.getInstance().openGmu(from.get(), "gmu://web?startPage=http%3A%2F%2F127.0.0.1%2Fn.html&title=News");
        ActivityController<FragmentWrapperActivity> page = Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(from.get()).getNextStartedActivity()).setup();
        GmuManager.getInstance().openGmu(from.get(), "gmu://web?startPage=http%3A%2F%2F127.0.0.1%2Fm.html&title=Market");

        page.newIntent(shadowOf(from.get()).getNextStartedActivity());
        assertEquals("Market", page.get().getGMUInputParam().optString("title"));
        page.pause().stop().destroy();
        from.pause().stop().destroy();
    }

    @Test
    public void aMenuButtonOfAProfileWithoutStyleIsTapped() throws Exception {
        H5TestPage.resetFramework();
        ActivityController<FragmentActivity> from = Robolectric.buildActivity(FragmentActivity.class).setup();
        // a profile with a navigation bar and no style section
        Bundle arguments = new Bundle();
        arguments.putParcelable("bundle_key_gmu_config", new GmuConfig(new JSONObject("{\"navigationbar\":{\"right_item\":{\"title\":\"更多\","
                + "\"action\":{\"type\":\"popMenus\",\"position\":\"right\",\"items\":[{\"title\":\"扫一扫\"}]}}}}")));
        GmuManager.getInstance().openGmu(from.get(), "gmu://web?startPage=http%3A%2F%2F127.0.0.1%2Fn.html", null, arguments);
        ActivityController<FragmentWrapperActivity> page = Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(from.get()).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Button more = page.get().getHeader().getRightBtn1();
        assertEquals("更多", more.getText().toString());

        more.performClick();
        page.pause().stop().destroy();
        from.pause().stop().destroy();
    }
}
