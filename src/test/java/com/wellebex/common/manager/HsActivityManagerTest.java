package com.wellebex.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.wellebex.business.base.BaseView;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.home.manager.ViewMapping;
import com.wellebex.common.config.HsConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The activity stack and the page back stacks behind page navigation. */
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

    public static class FirstPage extends BaseView {
        public FirstPage(Context context, String pageId, Bundle arguments) {
            super(context, pageId, arguments);
        }

        protected void initViews() {
            rootView = new FrameLayout(context);
        }

        protected void initData() {
        }
    }

    public static class SecondPage extends FirstPage {
        public SecondPage(Context context, String pageId, Bundle arguments) {
            super(context, pageId, arguments);
        }
    }

    public static class HomePage extends FirstPage {
        public HomePage(Context context, String pageId, Bundle arguments) {
            super(context, pageId, arguments);
        }
    }

    public static class DetailPage extends FirstPage {
        public DetailPage(Context context, String pageId, Bundle arguments) {
            super(context, pageId, arguments);
        }
    }

    /** Pages show in the container of a new main activity, as the home screen's. */
    private static Activity showPagesInANewContainer() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        Activity main = Robolectric.setupActivity(Activity.class);
        LinearLayout container = new LinearLayout(main);
        main.setContentView(container);
        UiManager.getInstance().setContainer(container);
        return main;
    }

    @Test
    public void backFromAPageOfNoGroupShowsThePageBeforeIt() {
        showPagesInANewContainer();
        ViewMapping.getInstance().register("t-1", "一", FirstPage.class);
        ViewMapping.getInstance().register("t-2", "二", SecondPage.class);
        UiManager.getInstance().showPage("t-1", null);
        UiManager.getInstance().showPage("t-2", null);

        UiManager.getInstance().goBack();
        assertEquals("t-1", UiManager.getInstance().getCurrentView().getPageId());
    }

    @Test
    public void backFromTheFirstDetailPageShowsTheHomePage() {
        showPagesInANewContainer();
        ViewMapping.getInstance().register("1-4", "首页", HomePage.class);
        ViewMapping.getInstance().register("1-10", "详情", DetailPage.class);
        UiManager.getInstance().getDetailBackStack().clear();
        UiManager.getInstance().showPage("1-4", null);
        UiManager.getInstance().showPage("1-10", null);

        UiManager.getInstance().goBack();
        assertEquals("1-4", UiManager.getInstance().getCurrentView().getPageId());
    }

    @Test
    public void backWithEveryBackStackEmptyKeepsThePage() {
        showPagesInANewContainer();
        ViewMapping.getInstance().register("t-1", "一", FirstPage.class);
        UiManager.getInstance().showPage("t-1", null);
        UiManager.getInstance().getTabBackStack().clear();
        UiManager.getInstance().getDetailBackStack().clear();
        UiManager.getInstance().getTradeBackStack().clear();

        UiManager.getInstance().goBack();
        assertEquals("t-1", UiManager.getInstance().getCurrentView().getPageId());
    }

    @Test
    public void aNewMainActivityShowsItsPagesBuiltOnItself() {
        showPagesInANewContainer();
        ViewMapping.getInstance().register("t-1", "一", FirstPage.class);
        UiManager.getInstance().showPage("t-1", null);

        Activity main = showPagesInANewContainer();
        // no page shows yet, so the new screen's first tab opens one
        assertNull(UiManager.getInstance().getCurrentView());
        UiManager.getInstance().showPage("t-1", null);
        assertSame(main, UiManager.getInstance().getCurrentView().getRootView().getContext());
    }
}
