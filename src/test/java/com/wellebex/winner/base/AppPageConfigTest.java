package com.wellebex.winner.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.PageConfig;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.main.R;
import com.wellebex.main.oil.YuanYouActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The page ids that the first commit forwards to resolve, through the modules' page configs, to their screens. */
@RunWith(RobolectricTestRunner.class)
public class AppPageConfigTest {

    @Test
    public void forwardedPageIdsOpenTheirScreens() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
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
            ForwardUtils.forward(activity, page[0]);
            Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(page[0], page[1], started == null ? null : started.getComponent().getClassName());
        }
    }

    /** 2-61-1 (the home's oil entry) opens the oil screen, whose grid lists the oil functions of the parameters. */
    @Test
    public void oilPageOpensWithItsFunctionGrid() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        String desktop = params.getValue("desktop_function");
        String oilFunctions = params.getValue("yuanyou_base_function");
        // function-300 parameters that the stand-in does not serve (README)
        params.setValue("desktop_function", "1-7:自选");
        params.setValue("yuanyou_base_function", "2-61:原油行情,2-62:原油交易,2-63:原油资讯");
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            PageConfig.getInstance(activity).load(R.raw.main_page_config);
            ForwardUtils.forward(activity, "2-61-1");
            Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
            YuanYouActivity oil = Robolectric.buildActivity(YuanYouActivity.class, started).setup().get();
            GridView grid = (GridView) oil.findViewById(R.id.base_function).findViewById(R.id.home_ninecase_item);
            assertEquals(3, grid.getAdapter().getCount());
        } finally {
            params.setValue("desktop_function", desktop);
            params.setValue("yuanyou_base_function", oilFunctions);
        }
    }
}
