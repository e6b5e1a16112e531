package com.wellebex.armo.sdk.common.busi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** A trade request is a TablePacket whose dataset travels as a UTF8 pack. */
public class TablePacketTest {

    @Test
    public void fieldsSurviveThePack() {
        TablePacket request = new TablePacket(111, 28017);
        request.appendRecord();
        request.setString("fund_account", "8800123");
        request.setString("password", "密码");

        TablePacket received = new TablePacket(request.getData());

        assertEquals(1, received.getRecordCount());
        received.moveNext();
        assertEquals("8800123", received.getInfoByParam("fund_account"));
        assertEquals("密码", received.getString("password"));
    }

    @Test
    public void unreadableBytesLeaveAnEmptyDataset() {
        TablePacket packet = new TablePacket(111, 300);
        assertFalse(packet.setContent(new byte[] {1, 2, 3}));
        assertEquals(0, packet.getRecordCount());
    }
}
