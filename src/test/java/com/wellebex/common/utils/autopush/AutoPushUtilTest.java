package com.wellebex.common.utils.autopush;

import static org.junit.Assert.assertEquals;

import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.quote.page.QuoteStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A push hands each of its quotes to the listeners that registered the quote's code. */
@RunWith(RobolectricTestRunner.class)
public class AutoPushUtilTest {

    @Test
    public void eachQuoteOfAPushReachesTheListenersOfItsCode() throws Exception {
        QuoteStandIn.provideApplication();
        Listener rb = new Listener("RB2401");
        Listener cu = new Listener("CU2401");
        AutoPushUtil.addListener(rb);
        AutoPushUtil.addListener(cu);
        QuoteStandIn.until(() -> AutoPushUtil.listenerCodes.containsKey(rb) && AutoPushUtil.listenerCodes.containsKey(cu));
        try {
            new AutoPushUtil.DispatchTask(new ArrayList<>(Arrays.asList(quote("RB2401"), quote("CU2401")))).run();
            assertEquals("[RB2401]", rb.received.toString());
            assertEquals("[CU2401]", cu.received.toString());
        } finally {
            AutoPushUtil.unregisterListener(rb);
            AutoPushUtil.unregisterListener(cu);
            QuoteStandIn.until(() -> !AutoPushUtil.listenerCodes.containsKey(rb) && !AutoPushUtil.listenerCodes.containsKey(cu));
        }
    }

    private static Realtime quote(String code) {
        Realtime realtime = new Realtime();
        realtime.setCodeAndType(code, "XSGE.F");
        return realtime;
    }

    private static class Listener implements AutoPushListener {
        final String code;
        final List<String> received = new ArrayList<>();

        Listener(String code) {
            this.code = code;
        }

        @Override
        public void receiveAuto(Realtime realtime) {
            received.add(realtime.getStockCode());
        }

        @Override
        public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
            return new CopyOnWriteArrayList<>(Arrays.asList(new StockInfoNew(code, 0)));
        }
    }
}
