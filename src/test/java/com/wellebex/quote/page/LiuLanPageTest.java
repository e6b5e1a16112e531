package com.wellebex.quote.page;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.MoreItem;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** Browse history: the contracts viewed before are listed again with live quotes. */
@RunWith(RobolectricTestRunner.class)
public class LiuLanPageTest {

    private StubServers servers;

    /**
     * The null check is needed because connect can throw before servers is assigned.
     */
    @After
    public void tearDown() throws Exception {
        if (servers != null) {
            servers.stop();
        }
    }

    @Test
    public void viewedContractsAreListedWithQuotes() throws Exception {
        servers = QuoteStandIn.connect();
        // The history lives in the shared runtime config. Clearing it keeps contracts saved by
        // other tests out of the expected count of 2.
        HsConfiguration.getInstance().getRuntimeConfig().getHistoryStocks().clear();
        for (String code : new String[]{"RB2401", "M2401"}) {
            StockInfoNew info = new StockInfoNew(code, 0);
            info.setStockTypeCode(code.startsWith("m") ? "XDCE.F" : "XSGE.F");
            Stock stock = new Stock(info);
            stock.setmCodeInfoNew(info);
            stock.setStockName(code);
            HsConfiguration.getInstance().getRuntimeConfig().addHistoryStock(stock);
        }
        // A bare activity is enough as host. The page is attached with setContentView below so
        // that it lays out and loads.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // built directly: only MainMarketAdapter (item key "1-12") makes the page, and nothing makes that adapter
        LiuLanPage page = new LiuLanPage(host, new MoreItem());
        host.setContentView(page);
        // The names are set to the codes above, so the names asserted below can only have come
        // from the quote server.
        QuoteStandIn.until(() -> page.listModels.size() == 2);

        // A set is used so the check does not depend on the order of the list.
        Set<String> names = new HashSet<String>();
        names.add(page.listModels.get(0).stock.getStockName());
        names.add(page.listModels.get(1).stock.getStockName());
        assertTrue(names.contains("螺纹钢2401") && names.contains("豆粕2401"));
    }
}
