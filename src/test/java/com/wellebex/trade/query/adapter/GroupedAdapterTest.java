package com.wellebex.trade.query.adapter;

import static org.junit.Assert.assertEquals;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.trade.query.adapter.DataSetTableAdapterTest.RowView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dated trade lists put a header before each run of records of one date. */
@RunWith(RobolectricTestRunner.class)
public class GroupedAdapterTest {

    /** Records that carry no date are listed together, under no header. */
    @Test
    public void recordsWithoutADateShareOneGroup() {
        TablePacket packet = new TablePacket(111, 418);
        packet.appendRecord();
        packet.setString("occur_balance", "1000.00");
        packet.appendRecord();
        packet.setString("occur_balance", "500.00");
        GroupedAdapter<RowView> adapter = new GroupedAdapter<>(RuntimeEnvironment.getApplication(), RowView.class);
        adapter.setPacketWithField(packet, "date");
        assertEquals(2, adapter.getCount());
    }
}
