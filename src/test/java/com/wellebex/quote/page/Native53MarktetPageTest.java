package com.wellebex.quote.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wellebex.common.model.MoreItem;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Market ranking page: a sorted list of an exchange's contracts from the quote server. */
@RunWith(RobolectricTestRunner.class)
public class Native53MarktetPageTest {

    private StubServers servers;

    @After
    public void tearDown() throws Exception {
        if (servers != null) {
            servers.stop();
        }
    }

    @Test
    public void listsTheExchangesContractsByCode() throws Exception {
        servers = QuoteStandIn.connect();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MoreItem item = new MoreItem();
        item.setName("上期所");
        item.setCodes("XSGE.F");
        item.setMarketType("");
        Native53MarktetPage page = new Native53MarktetPage(host, item);
        host.setContentView(page);
        QuoteStandIn.until(() -> page.listModels.size() == 2);

        assertEquals("cu2401", page.listModels.get(0).stock.getCode());
        assertEquals("螺纹钢2401", page.listModels.get(1).stock.getStockName());
        assertTrue(page.listModels.get(1).stock.getNewPrice() > 0);
    }
}
