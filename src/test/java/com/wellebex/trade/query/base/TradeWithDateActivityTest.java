package com.wellebex.trade.query.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.trade.R;
import com.wellebex.trade.TradeGateway;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/**
 * A history screen built on the date-range base lists the counter's records of the range
 * (today) under their date, and a tapped record opens the detail popup.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the trade connection's TLS runs on the JDK's provider
public class TradeWithDateActivityTest {

    /** A history screen as the app's would be (none is in the tree): the transfer flow of the range. */
    public static class FlowHistory extends TradeWithDateActivity {
        @Override
        protected boolean loadSearchData() {
            funcId = 418;
            TradeQuery query = new TradeQuery(111, 418);
            query.setString("start_date", startdateET.getText().toString());
            query.setString("end_date", enddateET.getText().toString());
            RequestAPI.sendQuery(query, mHandler);
            return true;
        }
    }

    @Rule
    public final TestRule gateway = TradeGateway.rule();

    @Test
    public void recordsOfTheRangeAreListedAndOpenTheirDetail() throws Exception {
        TradeGateway.login();
        TradeGateway.transferIn("1000");

        FlowHistory activity = TradeGateway.open(null, FlowHistory.class, null);
        ListView list = activity.getListView();
        TradeGateway.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // the date heads its records
        assertEquals(activity.startdateET.getText().toString(), ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());

        View record = list.getAdapter().getView(1, null, list);
        assertEquals("1000.00", ((TextView) record.findViewById(R.id.tv0)).getText().toString());
        list.performItemClick(record, 1, 1);
        assertTrue(activity.mTradeListItemDetailWindow.isShowing());
        ListView detail = (ListView) activity.mTradeListItemDetailWindow.getContentView().findViewById(R.id.detail_list);
        View amount = detail.getAdapter().getView(0, null, detail);
        assertEquals("1000.00", ((TextView) amount.findViewById(R.id.rowvalue)).getText().toString());
    }
}
