package com.wellebex.winner.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.common.config.PageConfig;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
}
