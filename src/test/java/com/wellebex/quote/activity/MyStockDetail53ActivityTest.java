package com.wellebex.quote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.provider.MyContentProvider;
import com.wellebex.main.application.MainApplication;
import com.wellebex.quote.R;
import com.wellebex.quote.page.QuoteStandIn;
import com.wellebex.quote.trend.StockFenshiView;
import com.wellebex.quote.view.detail.F10View;
import com.wellebex.quote.view.detail.PanKouMingxi;
import com.wellebex.stubserver.StubServers;
import com.wellebex.trade.application.TradeApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The contract detail screen opens on the time-sharing page of its contract with the quote
 * of the stand-in quote server; a contract without F10 keeps that page when the F10 tab is tapped.
 * Its tabs: F10, order book and ticks, trade; its "more" menu adds the
 * contract to the watch-list.
 */
@RunWith(RobolectricTestRunner.class)
public class MyStockDetail53ActivityTest {

    private StubServers servers;

    @Before
    public void setUp() {
        // the app's context provider, which the manifest starts before any screen
        new MyContentProvider().attachInfo(RuntimeEnvironment.getApplication(), new ProviderInfo());
        // the quote server setting the data center reads (no session is opened here)
        RuntimeEnvironment.getApplication().getSharedPreferences("param_config", Context.MODE_PRIVATE).edit()
                .putString("cloud_quote_sdk_add", "127.0.0.1:1").commit();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        HsConfiguration.getInstance().getParamConfig().loadLocalParams();
    }

    @After
    public void tearDown() throws Exception {
        HsConfiguration.getInstance().getRequirementConfig().setAppType(null);
        HsConfiguration.getInstance().setStockList(null);
        if (servers != null) {
            servers.stop();
        }
    }

    /** Opens the detail screen of a futures contract as the quote lists do (the contract in
     * "stock_key") and waits for its first page, the time-sharing one. */
    public static MyStockDetail53Activity open(String code) throws Exception {
        // the trade module's views (the detail's trade page), as the app's start registers them
        TradeApplication.init(RuntimeEnvironment.getApplication());
        StockInfoNew info = new StockInfoNew(code, 0);
        info.setStockTypeCode("XSGE.F");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyStockDetail53Activity.class);
        intent.putExtra("stock_key", new Stock(info));
        MyStockDetail53Activity activity = Robolectric.buildActivity(MyStockDetail53Activity.class, intent).setup().get();
        long until = System.currentTimeMillis() + 20000;
        while (!(activity.currentQuoteBaseView instanceof StockFenshiView) && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void opensOnTheTimeSharingPageOfTheContract() throws Exception {
        servers = QuoteStandIn.connect();
        MyStockDetail53Activity activity = open("RB2401");
        TextView price = (TextView) ((StockFenshiView) activity.currentQuoteBaseView).findViewById(R.id.TV_price_current);
        // the last trade of the contract in the server's data
        QuoteStandIn.until(() -> price.getText().toString().startsWith("3872"));

        assertTrue(((RadioButton) activity.findViewById(R.id.bottom_fenshi)).isChecked());
        assertEquals(3, activity.viewPager.getCurrentItem());
        assertEquals("分时图", activity.currentCycle);
        assertTrue(activity.currentQuoteBaseView instanceof StockFenshiView);
        assertEquals("RB2401", activity.mStock.getCode());
        assertEquals(3872f, activity.mStock.getNewPrice(), 0.001f);
    }

    @Test
    public void continuousContractHasNoF10() throws Exception {
        MyStockDetail53Activity activity = open("rb888");
        RadioButton f10 = (RadioButton) activity.findViewById(R.id.bottom_news);

        f10.performClick();
        ShadowLooper.idleMainLooper();

        // the tab unchecks again and the time-sharing page stays
        assertEquals("连续合约没有F10!", ShadowToast.getTextOfLatestToast());
        assertFalse(f10.isChecked());
        assertEquals("分时图", activity.currentCycle);
    }

    @Test
    public void swipeOverAListOfIndexesStaysOnTheContract() throws Exception {
        MyStockDetail53Activity activity = open("RB2401");
        // the list the detail pages through holds only indexes, which a swipe steps over
        List<Stock> indexes = new ArrayList<Stock>();
        for (String code : new String[]{"000001", "000300"}) {
            StockInfoNew info = new StockInfoNew(code, 0);
            info.setStockTypeCode("XSHG.I");
            indexes.add(new Stock(info));
        }
        HsConfiguration.getInstance().setStockList(indexes);

        activity.onPreviousButtonClicked();

        assertEquals("RB2401", activity.mStock.getCode());
    }

    @Test
    public void tooQuickASwipePastAnIndexStaysOnTheContract() throws Exception {
        MyStockDetail53Activity activity = open("RB2401");
        // before the contract in the list: an index, which a swipe steps over, then RB2405
        List<Stock> stocks = new ArrayList<Stock>();
        for (String[] entry : new String[][]{{"RB2405", "XSGE.F"}, {"000001", "XSHG.I"}, {"RB2401", "XSGE.F"}}) {
            StockInfoNew info = new StockInfoNew(entry[0], 0);
            info.setStockTypeCode(entry[1]);
            stocks.add(new Stock(info));
        }
        HsConfiguration.getInstance().setStockList(stocks);

        activity.timeSpace(); // a swipe a moment ago, so this one comes too soon and is let go
        activity.onPreviousButtonClicked();

        assertEquals("RB2401", activity.mStock.getCode());
        assertTrue(((TextView) activity.findViewById(R.id.stock_name_title)).getText().toString().contains("RB2401"));
    }

    @Test
    public void f10TabLoadsTheContractsFundamentalsPage() throws Exception {
        HsConfiguration.getInstance().getParamConfig().setValue("f10_unify_url", "http://f10.example/f10?app=1");
        MyStockDetail53Activity activity = open("RB2401");

        activity.findViewById(R.id.bottom_news).performClick();
        ShadowLooper.idleMainLooper();

        F10View page = (F10View) activity.currentQuoteBaseView;
        String url = Shadows.shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://f10.example/f10?app=1&we_type=1&contract_code=RB2401"));
    }

    @Test
    public void pankouTabListsTheTicksOfTheServer() throws Exception {
        servers = QuoteStandIn.connect();
        // the app type the (hidden) requirements config names: a futures app
        HsConfiguration.getInstance().getRequirementConfig().setAppType("future");
        MyStockDetail53Activity activity = open("RB2401");

        activity.findViewById(R.id.bottom_pankou).performClick();
        ShadowLooper.idleMainLooper();
        PanKouMingxi page = (PanKouMingxi) activity.currentQuoteBaseView;
        // the page asks for the ticks of the contract its quote brought: tap the tab once the quote shows
        TextView open = (TextView) page.findViewById(R.id.open_price);
        QuoteStandIn.until(() -> "3875".equals(open.getText().toString()));  // XSGE.F: 0 decimals
        // the book one tick either side of the last price 3872
        assertEquals("3871", ((TextView) page.findViewById(R.id.buy_price)).getText().toString());
        assertEquals("3873", ((TextView) page.findViewById(R.id.sell_price)).getText().toString());
        // the header of the falling contract (3872 against yesterday's 3875) shows its signs
        assertEquals("-3", ((TextView) activity.findViewById(R.id.TV_up_down_value)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.TV_up_down_persent)).getText().toString().startsWith("-0.0"));
        page.findViewById(R.id.mingxi_text).performClick();
        ListView ticks = (ListView) page.findViewById(R.id.mingxi_list);
        // one trade a minute bar in the server's data: ten of them, 09:00 to 09:09, the newest first
        QuoteStandIn.until(() -> ticks.getAdapter() != null && ticks.getAdapter().getCount() == 10);
        ShadowLooper.idleMainLooper();
        // all ten ticks show, the last one ending where the panel ends
        assertEquals(10, ticks.getChildCount());
        assertEquals(ticks.getHeight(), ticks.getChildAt(9).getBottom());
        assertEquals("09:09", ((TextView) ((ViewGroup) ticks.getAdapter().getView(0, null, ticks)).getChildAt(0)).getText().toString());
        assertEquals("09:00", ((TextView) ((ViewGroup) ticks.getAdapter().getView(9, null, ticks)).getChildAt(0)).getText().toString());
    }

    @Test
    public void swipingOnFromTheLastPageWrapsToTheFirst() throws Exception {
        MyStockDetail53Activity activity = open("RB2401");

        // the page after the last tab's, which the pager builds along with its neighbours
        activity.viewPager.setCurrentItem(6);
        ShadowLooper.idleMainLooper();

        assertTrue(((RadioButton) activity.findViewById(R.id.bottom_news)).isChecked());
    }

    @Test
    public void tradeTabAsksForTheTradeLoginFirst() throws Exception {
        HsConfiguration.getInstance().getTradeInfoConfig().clearSessions();
        // the main module's pages (its user login), as the app's start registers them
        MainApplication.initModules(RuntimeEnvironment.getApplication());
        MyStockDetail53Activity activity = open("RB2401");
        RadioButton trade = (RadioButton) activity.findViewById(R.id.bottom_trade);

        trade.performClick();
        ShadowLooper.idleMainLooper();

        // the user login first, then the trade login, then back to this screen
        Intent login = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("1-50-4", login.getStringExtra("activity_id"));
        assertEquals("1-21-1", login.getStringExtra("next_activity_id"));
        assertEquals("1-6", login.getStringExtra("next_next_activity_id"));
        assertEquals("quote_bottom_login", login.getStringExtra("quote_to_login"));
        assertFalse(trade.isChecked());
    }

    @Test
    public void moreMenuAddsTheContractToTheWatchList() throws Exception {
        MyStockTool.resetMyStocks();
        MyStockDetail53Activity activity = open("RB2401");

        activity.findViewById(R.id.more_btn).performClick();
        Button add = (Button) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.add_my_stock_layout);
        assertEquals("添加自选", add.getText().toString());
        add.performClick();

        assertTrue(MyStockTool.isInMyStocks(activity.mStock.getmCodeInfoNew()));
        assertEquals("删除自选", add.getText().toString());
    }
}
