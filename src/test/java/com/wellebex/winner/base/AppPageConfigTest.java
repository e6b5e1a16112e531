package com.wellebex.winner.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.PageConfig;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.config.ParamUpdate;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.main.R;
import com.wellebex.main.baseView.nineCaseWidget.NinecaseWidget;
import com.wellebex.main.oil.YuanYouActivity;
import com.wellebex.stubserver.StubServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** The page ids that the first commit forwards to resolve, through the modules' page configs, to their screens. */
@RunWith(RobolectricTestRunner.class)
public class AppPageConfigTest {

    @Test
    public void forwardedPageIdsOpenTheirScreens() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // All six module configs are loaded into one PageConfig, so page ids from every module
        // resolve together.
        int[] configs = { R.raw.biz_page_config, R.raw.main_page_config, R.raw.trade_page_config,
                R.raw.quote_page_config, R.raw.app_page_config, R.raw.open_page_config };
        for (int config : configs) {
            PageConfig.getInstance(activity).load(config);
        }
        String[][] pages = {
                { "1-4", "com.wellebex.main.activity.HsMainActivity" },
                { "1-4-1", "com.wellebex.main.control.ControlHomeIconMoreSettingActivity" },
                { "5-1", "com.wellebex.trade.lock.LockActivity" },
                { "1-21-6-5", "com.wellebex.trade.bank.BankHisFlowActivity" },
                { "1-90", "com.wellebex.business.webview.HtmlActivity" },
                { "1-190", "com.wellebex.business.webview.NoCacheHtmlActivity" },
                { "1-90-3", "com.wellebex.business.webview.LightHtmlActivity" },
                { "1-1", "com.wellebex.setting.activity.SiteSelectActivity" },
                { "1-80-6", "com.wellebex.quote.activity.PriceSetActivity" },
                { "paqh_open_account", "com.wellebex.open.PAOpenAccountActivity" } };
        for (String[] page : pages) {
            // Each forward's intent is taken here, so the next page id sees only its own start.
            // Every id differs, so no forward is dropped as a repeat.
            ForwardUtils.forward(activity, page[0]);
            Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
            // The page id is the failure message. null stands for "nothing started".
            assertEquals(page[0], page[1], started == null ? null : started.getComponent().getClassName());
        }
    }

    /** The home nine-grid's 原油 entry (2-61-1) opens the oil screen, whose grids list the oil functions: each from the parameter update. */
    @Test
    public void oilPageOpensWithItsFunctionGrid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Initialised with the Application before the parameters are read.
        HsConfiguration.getInstance().init(activity.getApplication());
        PageConfig.getInstance(activity).load(R.raw.main_page_config);
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        StubServers servers = new StubServers();
        servers.start();
        try {
            // Waits until the parameter update has delivered yuanyou_added_function.
            ParamUpdate.fromGateway(servers, () -> !params.getConfig("yuanyou_added_function").isEmpty());
        } finally {
            // Disconnects before the gateway stops.
            ParamUpdate.disconnect();
            servers.stop();
        }
        // the home's nine-grid (home_model 7)
        LinearLayout home = new LinearLayout(activity);
        activity.setContentView(home);
        new NinecaseWidget(activity, null).getView(home);
        // Lets the widget's posted work run so that the grid items exist.
        ShadowLooper.idleMainLooper();
        ArrayList<View> oil = new ArrayList<View>();
        home.findViewsWithText(oil, "原油", View.FIND_VIEWS_WITH_TEXT);
        ((View) oil.get(0).getParent()).performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        YuanYouActivity screen = Robolectric.buildActivity(YuanYouActivity.class, started).setup().get();
        // The oil screen shows 3 base functions and 4 added ones, the added ones coming from the
        // parameter update.
        assertEquals(3, ((GridView) screen.findViewById(R.id.base_function).findViewById(R.id.home_ninecase_item)).getAdapter().getCount());
        assertEquals(4, ((GridView) screen.findViewById(R.id.added_function).findViewById(R.id.home_ninecase_item)).getAdapter().getCount());
    }
}
