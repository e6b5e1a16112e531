package com.wellebex.winner.JSAPI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.wellebex.JSAPI.H5PageCase;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.PageConfig;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.MyStockDetail53Activity;
import com.wellebex.quote.page.QuoteStandIn;
import com.wellebex.stubserver.StubServers;

import org.junit.Test;

/**
 * winner.addSelfStock and winner.toStockDetailPage from an H5 page while the quote session is open:
 * the page's code, upper-cased by the app, is looked up on the quote server, the contract found
 * is added to the watchlist, and its detail page (1-6) opened with it (the page's "cu2401"
 * against the quote server's CU2401).
 */
public class SelfStockBridgeTest extends H5PageCase {
    @Test
    public void contractIsAddedToTheWatchlistAndItsDetailOpened() throws Exception {
        addAndOpen("cu2401", "CU2401", "XSGE.F");
    }

    /** The quote server's search for M2401 also finds its options. */
    @Test
    public void contractWithOptionsIsAddedAndItsDetailOpened() throws Exception {
        addAndOpen("m2401", "M2401", "XDCE.F");
    }

    private void addAndOpen(String pageCode, String code, String type) throws Exception {
        StubServers servers = QuoteStandIn.connect();
        // as the app's start does: the quote pages' ids (QuoteApplication), the main page on top (AbstractBaseActivity)
        PageConfig.getInstance(page.activity).load(R.raw.quote_page_config);
        HsActivityManager.getInstance().pushActivity(page.activity);
        try {
            answer("winner.addSelfStock", pageCode, ",\"data\":{\"detail\":\"添加成功\",\"result\":\"success\"}");
            assertEquals(code, MyStockTool.getMyStocks().get(0).getCode());
            assertEquals(type, MyStockTool.getMyStocks().get(0).getStockTypeCode());

            answer("winner.toStockDetailPage", pageCode, "");
            Intent detail = shadowOf(page.activity).getNextStartedActivity();
            assertEquals(MyStockDetail53Activity.class.getName(), detail.getComponent().getClassName());
            assertEquals(code, ((Stock) detail.getSerializableExtra("stock_key")).getCode());
        } finally {
            HsActivityManager.getInstance().removeActivity(page.activity);
            MyStockTool.resetMyStocks();
            // the app drops a second forward to the same page within a second (ForwardUtils.shouldForward)
            HsConfiguration.getInstance().setForwardMsg(null);
            servers.stop();
        }
    }

    /** The page's call with the code as the H5 page gives it; waits for the success (and data) sent to its callback. */
    private void answer(String action, String code, String data) throws Exception {
        page.call(action, "{\"stockCode\":\"" + code + "\"}");
        String success = "LightJSBridge.callbackFromNative(\"hsbcb_t\",{\"info\":{\"error_code\":\"0\",\"error_message\":\"success\"}"
                + data + "},false)";
        QuoteStandIn.until(() -> success.equals(shadowOf(page.webView).getLastEvaluatedJavascript()));
    }
}
