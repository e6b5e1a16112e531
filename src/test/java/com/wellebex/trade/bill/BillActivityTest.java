package com.wellebex.trade.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.wellebex.trade.R;
import com.wellebex.trade.TradeGateway;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;

/**
 * The daily settlement bill is asked of the counter and its text shown.
 * The CFMMC bill page asks the counter for the account's key to sign in with.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the trade connection's TLS runs on the JDK's provider
public class BillActivityTest {

    @Rule
    public final TestRule gateway = TradeGateway.rule();

    @Test
    public void searchShowsTheBillOfTheAccount() throws Exception {
        TradeGateway.login();
        BillActivity activity = TradeGateway.open("billActivity", BillActivity.class, null);
        activity.findViewById(R.id.search_button).performClick();
        WebView contents = (WebView) activity.findViewById(R.id.contents);
        TradeGateway.await(() -> Shadows.shadowOf(contents).getLastLoadDataWithBaseURL() != null);
        assertTrue(Shadows.shadowOf(contents).getLastLoadDataWithBaseURL().data.contains("资金账号: 8001"));
    }

    @Test
    public void cfmmcBillSignsInWithTheKeyOfTheCounter() throws Exception {
        TradeGateway.login();
        BillInquiryActivity activity = TradeGateway.open("2-47", BillInquiryActivity.class, null);
        TradeGateway.await(() -> activity.beldaviaKey != null);
        assertEquals("0001", activity.companyId);
        assertEquals("8001", activity.userId);
    }
}
