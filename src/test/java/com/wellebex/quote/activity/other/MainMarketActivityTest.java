package com.wellebex.quote.activity.other;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.config.ParamUpdate;
import com.wellebex.stubserver.StubServers;
import com.wellebex.quote.gtja.MainMarketActivity;
import com.wellebex.quote.page.MyStockPage;
import com.wellebex.quote.page.Native53MarktetPage;
import com.wellebex.quote.page.OptionMarketPage;
import com.wellebex.quote.page.QuoteStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Market home: the market page is picked from the quote menu (the parameter update's file) by the market type asked for. */
@RunWith(RobolectricTestRunner.class)
public class MainMarketActivityTest {

    @Test
    public void marketTypePicksThePageOfTheMenu() throws Exception {
        QuoteStandIn.provideApplication();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        MyStockTool.resetMyStocks();
        // the database is the process's: no menu an earlier test saved (QuoteStandIn.marketHome)
        DBUtils.getInstance(RuntimeEnvironment.getApplication()).deleteValue("quote_more_item_config_str");
        // The quote config is reloaded after the delete, so it starts without a saved menu.
        HsConfiguration.getInstance().getQuoteConfig().loadConfig();
        // the quote menu is the file the parameter update names (url_quote_more_item_config, 303)
        StubServers servers = new StubServers();
        servers.start();
        try {
            // This waits until the menu has items, that is, until the file named by the update has
            // been fetched and loaded.
            ParamUpdate.fromGateway(servers, () -> !HsConfiguration.getInstance().getQuoteConfig().getMoreItems().isEmpty());
        } finally {
            // Both run in finally, so a failed wait still leaves no gateway connection or running
            // server for later tests.
            ParamUpdate.disconnect();
            servers.stop();
        }
        // no quote server here: the pages stay without prices
        HsConfiguration.getInstance().getParamConfig().setValue("cloud_quote_sdk_add", "127.0.0.1:1");

        // Each market type is mapped to a page class through the menu just loaded.
        assertEquals(Native53MarktetPage.class, pageOf(new Intent().putExtra("fu_quote_market_type", "market_sh")));
        assertEquals(MyStockPage.class, pageOf(new Intent().putExtra("fu_quote_market_type", "market_mystock")));
        assertEquals(OptionMarketPage.class, pageOf(new Intent().putExtra("fu_quote_market_type", "market_dlo")));
    }

    private static Class<?> pageOf(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), MainMarketActivity.class);
        MainMarketActivity activity = Robolectric.buildActivity(MainMarketActivity.class, intent).create().start().resume().get();
        // The page is taken as the last child of the main layout's last child. This lookup depends
        // on that layout order.
        ViewGroup root = (ViewGroup) activity.getMainLayout().getChildAt(activity.getMainLayout().getChildCount() - 1);
        View page = root.getChildAt(root.getChildCount() - 1);
        return page.getClass();
    }
}
