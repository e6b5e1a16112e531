package com.wellebex.trade.query.view;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.trade.R;
import com.wellebex.trade.query.adapter.DataSetTableAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The trade lists' rows show a buy in red and a sell in green. */
@RunWith(RobolectricTestRunner.class)
public class SixInfoViewBsNameTest {

    @Test
    public void buyRowsAreRedAndSellRowsGreen() {
        // today's deals as the counter gives them: two caption rows, then the records
        TradeQuery deals = new TradeQuery(111, 1506);
        String[][] rows = {{"合约", "买卖"}, {"合约", "买卖"}, {"a2405", "1"}, {"m2409", "2"}};
        for (String[] row : rows) {
            deals.appendRecord();
            deals.setString("contract_code", row[0]);
            deals.setString("entrust_bs", row[1]);
        }
        DataSetTableAdapter<SixInfoViewBsName> adapter = new DataSetTableAdapter<>(RuntimeEnvironment.getApplication(),
                SixInfoViewBsName.class);
        adapter.setPacket(deals);

        SixInfoViewBsName row = (SixInfoViewBsName) adapter.getView(0, null, null);
        TextView code = row.findViewById(R.id.tv0);
        assertEquals("a2405", code.getText().toString());
        assertEquals(0xFFF71717, code.getCurrentTextColor());
        adapter.getView(1, row, null);
        assertEquals("m2409", code.getText().toString());
        assertEquals(0xFF1FB125, code.getCurrentTextColor());
    }
}
