package com.wellebex.trade.query;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.wellebex.common.config.ParamUpdate;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.TradeGateway;
import com.wellebex.trade.more.TradeMoreActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowWebView;

/**
 * The condition-order query opens the page the parameters name from the "more" menu and, once the
 * page has loaded, hands it the encrypted login with the counter's time.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the trade connection's TLS runs on the JDK's provider
public class ConditionOrderQueryActivityTest {

    @Rule
    public final TestRule gateway = TradeGateway.rule();

    @Test
    public void pageOpensAndGetsTheLogin() throws Exception {
        try {
            ParamUpdate.fromGateway(TradeGateway.SERVERS, () -> !Tool.getConditionQueryUrl().isEmpty());
        } finally {
            ParamUpdate.disconnect();
        }
        String page = "http://127.0.0.1:" + TradeGateway.SERVERS.getHttpPort() + "/condition?source=app";
        TradeGateway.login();
        TradeMoreActivity more = TradeGateway.open("trademore", TradeMoreActivity.class, null);
        more.findViewById(R.id.linear_layout1).performClick();
        Intent forwarded = shadowOf(more).getNextStartedActivity();

        ConditionOrderQueryActivity activity = TradeGateway.open("2-8-16", ConditionOrderQueryActivity.class, forwarded);
        WebView web = (WebView) activity.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(page, shadow.getLastLoadedUrl());

        shadow.getWebViewClient().onPageFinished(web, page);
        TradeGateway.await(() -> shadow.getLastLoadedUrl().startsWith("javascript:appCallBack(")
                && shadow.getLastLoadedUrl().contains("\"timeStamp\""));
    }
}
