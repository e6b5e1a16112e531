package com.wellebex.quote.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Market ranking page, opened from the market home: a sorted list of an exchange's contracts from the quote server. */
@RunWith(RobolectricTestRunner.class)
public class Native53MarktetPageTest {

    private StubServers servers;

    @After
    public void tearDown() throws Exception {
        // The null check is needed because connect can throw before servers is assigned.
        if (servers != null) {
            servers.stop();
        }
    }

    @Test
    public void listsTheExchangesContractsByCode() throws Exception {
        servers = QuoteStandIn.connect();
        Native53MarktetPage page = (Native53MarktetPage) QuoteStandIn.marketPage(QuoteStandIn.marketHome(
                "<item id=\"2-4-5\" name=\"上期所\" codes=\"XSGE.F\" marketType=\"\"/>", "market_sh").setup().get());
        // The server lists two XSGE.F contracts; the wait is for both.
        QuoteStandIn.until(() -> page.listModels.size() == 2);

        // Sorted by code, so CU2401 comes before RB2401.
        assertEquals("CU2401", page.listModels.get(0).stock.getCode());
        assertEquals("螺纹钢2401", page.listModels.get(1).stock.getStockName());
        assertTrue(page.listModels.get(1).stock.getNewPrice() > 0);
    }

    /** A trade the quote server pushes for a listed contract moves its row, and only its row. */
    @Test
    public void pushedTradeMovesItsContractsRow() throws Exception {
        servers = QuoteStandIn.connect();
        Native53MarktetPage page = (Native53MarktetPage) QuoteStandIn.marketPage(QuoteStandIn.marketHome(
                "<item id=\"2-4-5\" name=\"上期所\" codes=\"XSGE.F\" marketType=\"\"/>", "market_sh").setup().get());
        QuoteStandIn.until(() -> page.listModels.size() == 2);
        // Copper's price before the push, kept to show afterwards that its row was left alone.
        float copper = page.listModels.get(0).stock.getNewPrice();
        // the list subscribes once it has laid out its rows: trade until a push comes through
        QuoteStandIn.until(() -> {
            // A trade sent before the list subscribes gives no push, so each poll trades again.
            servers.getQuoteServer().trade("RB2401", 3890, 5, 1459);
            // The exact float comparison holds because 3890 is an integer and is stored exactly.
            return page.listModels.get(1).stock.getNewPrice() == 3890;
        });
        // A delta of 0 because the other row must keep the very same price.
        assertEquals(copper, page.listModels.get(0).stock.getNewPrice(), 0);
    }
}
