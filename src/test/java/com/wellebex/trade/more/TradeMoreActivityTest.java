package com.wellebex.trade.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.wellebex.business.home.manager.ViewMapping;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamUpdate;
import com.wellebex.main.baseView.home.HomeConfigView;
import com.wellebex.trade.R;
import com.wellebex.trade.TradeGateway;
import com.wellebex.trade.bill.BillInquiryActivity;
import com.wellebex.trade.query.FutureTradeQuery;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** The "more trading" menu shows the account, opens the fund query and logs out. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the trade connection's TLS runs on the JDK's provider
public class TradeMoreActivityTest {

    @Rule
    public final TestRule gateway = TradeGateway.rule();

    @Test
    public void menuShowsTheAccountOpensTheFundQueryAndLogsOut() throws Exception {
        TradeGateway.login();
        TradeMoreActivity more = TradeGateway.open("trademore", TradeMoreActivity.class, null);
        assertEquals("**01", ((TextView) more.findViewById(R.id.account_row_accountValue)).getText().toString());

        more.findViewById(R.id.linear_layout_fund).performClick();
        assertEquals(FutureTradeQuery.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());

        // logging out of the last session shows the home page, which the main screen registers
        ViewMapping.getInstance().register("1-4", "首页", HomeConfigView.class);
        assertEquals("退出登录", ((TextView) more.findViewById(R.id.loginout_btn)).getText().toString());
        // laid out at the app's display, the menu scrolls: the log-out button below the rows has its height
        View root = more.getWindow().getDecorView();
        int w = root.getResources().getDisplayMetrics().widthPixels, h = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        assertTrue(more.findViewById(R.id.loginout_btn).getHeight() > 0);
        more.findViewById(R.id.loginout_btn).performClick();
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        assertNull(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession());
        assertTrue(more.isFinishing());
    }

    /** Keeps what a page posts, which Robolectric's WebView drops. */
    @Implements(WebView.class)
    public static class PostKeepingWebView extends ShadowWebView {
        static String posted;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            posted = url + " " + new String(postData);
        }
    }

    /** After the login the margin row (shown by function 300) reads 中国期货保证金监控中心 and opens
     * 2-47; the page the login opens posts the key that the stand-in gave the login. */
    @Test
    @Config(shadows = PostKeepingWebView.class)
    public void marginRowOpensTheMarginMonitoringCentreAfterLogin() throws Exception {
        try {
            ParamUpdate.fromGateway(TradeGateway.SERVERS, () -> HsConfiguration.getInstance().getParamConfig().getBoolean("is_show_qibao_query"));
        } finally {
            ParamUpdate.disconnect();
        }
        TradeGateway.login();
        TradeMoreActivity more = TradeGateway.open("trademore", TradeMoreActivity.class, null);
        ViewGroup row = (ViewGroup) more.findViewById(R.id.ll_baozhengjin);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals("中国期货保证金监控中心", ((TextView) row.getChildAt(0)).getText().toString());
        // the login's session opens it once by itself (TradeRunTimeValue.sessionActive)
        Intent margin = shadowOf(more).getNextStartedActivity();
        assertEquals("trade_login", margin.getStringExtra("from_flag"));
        Robolectric.buildActivity(BillInquiryActivity.class, margin).create();
        assertTrue(PostKeepingWebView.posted, PostKeepingWebView.posted.matches(
                "https://investorservice\\.beldavia\\.com/loginByKey\\.do companyID=0001&userid=8001&keyid=\\d+&passwd=[0-9a-f]+"));
        // the user taps the row later: ForwardUtils drops the same page within a second
        TradeGateway.await(() -> System.currentTimeMillis() - HsConfiguration.getInstance().getForwardMsg().getTime() > 1000);
        row.performClick();
        assertEquals(BillInquiryActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }
}
