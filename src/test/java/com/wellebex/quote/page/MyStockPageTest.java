package com.wellebex.quote.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Watch-list page: the saved contracts of the group, named and priced by the quote server. */
@RunWith(RobolectricTestRunner.class)
public class MyStockPageTest {

    private StubServers servers;

    @After
    public void tearDown() throws Exception {
        if (servers != null) {
            servers.stop();
        }
    }

    @Test
    public void savedContractsGetTheirLivePrices() throws Exception {
        servers = QuoteStandIn.connect();
        MyStockTool.resetMyStocks();
        ArrayList<StockInfoNew> saved = new ArrayList<StockInfoNew>();
        for (String code : new String[]{"M2401", "RB2401"}) {
            StockInfoNew info = new StockInfoNew(code, 0);
            info.setStockTypeCode(code.startsWith("M") ? "XDCE.F" : "XSGE.F");
            saved.add(info);
        }
        MyStockTool.setGroupStocks(MyStockTool.MY_STOCKS_GROUP, saved);
        MyStockPage page = (MyStockPage) QuoteStandIn.marketPage(QuoteStandIn.marketHome(
                "<item id=\"2-4-1\" name=\"自选\" codes=\"\"/>", "market_mystock").setup().get());
        QuoteStandIn.until(() -> page.selected);

        assertEquals(2, page.listModels.size());
        assertEquals("M2401", page.listModels.get(0).stock.getCode());
        assertEquals("豆粕2401", page.listModels.get(0).stock.getStockName());
        assertEquals("螺纹钢2401", page.listModels.get(1).stock.getStockName());
        assertTrue(page.listModels.get(1).stock.getNewPrice() > 0);
    }
}
