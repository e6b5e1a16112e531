package com.wellebex.trade.bank;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.trade.R;
import com.wellebex.trade.TradeGateway;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/**
 * The transfer flow lists the transfer the counter made for the account today, under the
 * column titles of the reply's caption rows.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the trade connection's TLS runs on the JDK's provider
public class BankHisFlowActivityTest {

    @Rule
    public final TestRule gateway = TradeGateway.rule();

    @Test
    public void todaysFlowListsTheTransfer() throws Exception {
        TradeGateway.login();
        TradeGateway.transferIn("1000");

        // the stand-in's account type (1) hides the dates: each resume asks for today's flow
        BankHisFlowActivity activity = TradeGateway.open("1-21-6-5", BankHisFlowActivity.class, null);
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        TradeGateway.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        TextView first = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv0);
        assertEquals("1000.00", first.getText().toString());
        // the stand-in's 栏2 captions of function 1012, two to a title
        assertEquals("金额/方向", ((TextView) activity.findViewById(R.id.tablethlabel1)).getText().toString());
        assertEquals("时间", ((TextView) activity.findViewById(R.id.tablethlabel3)).getText().toString());
    }
}
