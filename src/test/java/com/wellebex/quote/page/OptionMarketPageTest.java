package com.wellebex.quote.page;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.common.utils.autopush.AutoPushUtil;
import com.wellebex.quote.R;
import com.wellebex.quote.gtja.MainMarketActivity;
import com.wellebex.stubserver.StubServers;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Option T-quote board: the market home opened on the Dalian options, calls and puts per strike. */
@RunWith(RobolectricTestRunner.class)
public class OptionMarketPageTest {

    private StubServers servers;

    @After
    public void tearDown() throws Exception {
        // the page keeps itself in static lists, the event bus and the push listeners
        OptionMarketPage.leftScrollViews.clear();
        // Every static list is cleared, but the registrations are undone only when a page instance
        // exists.
        OptionMarketPage.rightScrollViews.clear();
        if (OptionMarketPage.getInstance() != null) {
            EventBus.getDefault().unregister(OptionMarketPage.getInstance());
            AutoPushUtil.unregisterListener(OptionMarketPage.getInstance());
        }
        // The null check is needed because connect can throw before servers is assigned.
        if (servers != null) {
            servers.stop();
        }
    }

    @Test
    public void boardShowsCallsAndPutsPerStrikeWithTheUnderlying() throws Exception {
        servers = QuoteStandIn.connect();
        // marketCode selects the options market, and the empty codes attribute gives the item no
        // contract list.
        MainMarketActivity activity = QuoteStandIn.marketHome(
                "<item id=\"2-4-6\" name=\"大商所期权\" codes=\"\" marketCode=\"XDCE.O\"/>", "market_dlo").setup().get();
        TextView underlyingPrice = (TextView) activity.findViewById(R.id.option_new_price);
        ListView board = (ListView) activity.findViewById(R.id.hlistview_scroll_list2);
        // Waits for all three strike rows and for the underlying's price before any of them is
        // read.
        QuoteStandIn.until(() -> board.getChildCount() == 3 && underlyingPrice.getText().length() > 0);

        // The underlying future's name, searched for across the whole window.
        assertEquals("豆粕2401", text(activity.getWindow().getDecorView(), R.id.option_name));
        // decimals of the server's types: futures (XDCE.F) 0, options (XDCE.O) 1
        assertEquals("3974", underlyingPrice.getText().toString());
        // Per strike: strike, call last price, put last price. Options show one decimal and the
        // strikes none, as with the future's price.
        String[][] rows = {{"3800", "180.0", "8.5"}, {"3900", "96.0", "24.0"}, {"4000", "39.5", "67.5"}};
        for (int i = 0; i < rows.length; i++) {
            View row = board.getChildAt(i);
            assertEquals(rows[i][0], text(row, R.id.item_titlev));
            assertEquals(rows[i][1], text(row, R.id.item_datav81));  // call's last price
            assertEquals(rows[i][2], text(row, R.id.item_datav12));  // put's last price
        }
    }

    /**
     * Text of the view with this id under parent.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
