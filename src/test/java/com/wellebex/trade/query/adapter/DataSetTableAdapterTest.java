package com.wellebex.trade.query.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.trade.query.view.DataSetTableView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The generic trade list shows one row view per record of the query packet. */
@RunWith(RobolectricTestRunner.class)
public class DataSetTableAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A row view as the list screens use: built from a Context, with a first child to colour. */
    public static class RowView extends DataSetTableView {
        public RowView(Context context) {
            super(context);
            addView(new View(context));
        }
    }

    private TablePacket positions() {
        TablePacket packet = new TablePacket(111, 1539);
        packet.appendRecord();
        packet.setString("contract_code", "a2405");
        packet.appendRecord();
        packet.setString("contract_code", "m2409");
        return packet;
    }

    @Test
    public void eachRecordGetsARowBoundToIt() {
        DataSetTableAdapter<RowView> adapter = new DataSetTableAdapter<>(context, RowView.class);
        assertEquals(0, adapter.getCount());

        TablePacket packet = positions();
        adapter.setPacket(packet);
        assertEquals(2, adapter.getCount());

        RowView row = (RowView) adapter.getView(1, null, null);
        assertEquals(1, row.getRow());
        assertEquals("m2409", row.getCurrentPacket().getString("contract_code"));

        // a recycled row is rebound to the new position
        assertSame(row, adapter.getView(0, row, null));
        assertEquals("a2405", row.getCurrentPacket().getString("contract_code"));
    }

    @Test
    public void itemMovesTheCursorAndPastTheEndIsNull() {
        DataSetTableAdapter<RowView> adapter = new DataSetTableAdapter<>(context, RowView.class);
        adapter.setPacket(positions());
        assertEquals("m2409", ((TablePacket) adapter.getItem(1)).getString("contract_code"));
        assertNull(adapter.getItem(2));
    }

    @Test
    public void nextPageIsOfferedOnlyWhenThereIsMoreThanOnePage() {
        DataSetTableAdapter<RowView> adapter = new DataSetTableAdapter<>(context, RowView.class);
        adapter.setPageCount(3);
        assertTrue(adapter.navigationView.getNextPageButton().isEnabled());
        adapter.setPageCount(1);
        assertFalse(adapter.navigationView.getNextPageButton().isEnabled());
    }
}
