package com.wellebex.armo.sdk.common.busi.ifs.otc;

import static org.junit.Assert.assertEquals;

import com.wellebex.armo.sdk.common.busi.TablePacket;

import org.junit.Test;

/** The OTC product quote reply (834005) gives its prices as decimals. */
public class IFSOtcSecuQuoteQueryTest {

    @Test
    public void pricesKeepTheirFraction() {
        TablePacket reply = new TablePacket(27, IFSOtcSecuQuoteQuery.functionId);
        reply.appendRecord();
        reply.setString("open_price", "1.025");
        reply.setString("last_price", "1.031");

        IFSOtcSecuQuoteQuery quote = new IFSOtcSecuQuoteQuery(reply.getData());
        quote.moveNext();

        assertEquals(1.025, quote.getOpenPrice(), 1e-9);
        assertEquals(1.031, quote.getLastPrice(), 1e-9);
    }
}
