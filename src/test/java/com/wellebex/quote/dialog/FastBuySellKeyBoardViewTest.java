package com.wellebex.quote.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ProviderInfo;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.provider.MyContentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 21: the quick order keyboard: open/close from the order text, and no order without a trade login. */
@RunWith(RobolectricTestRunner.class)
public class FastBuySellKeyBoardViewTest {

    @Before
    public void setUp() {
        new MyContentProvider().attachInfo(RuntimeEnvironment.getApplication(), new ProviderInfo());
        RuntimeEnvironment.getApplication().getSharedPreferences("param_config", Context.MODE_PRIVATE).edit()
                .putString("cloud_quote_sdk_add", "127.0.0.1:1").putString("app_type", "future").commit();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        HsConfiguration.getInstance().getParamConfig().loadLocalParams();
    }

    @Test
    public void closingTextClosesAndFuturesNeedATradeLogin() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        FastBuySellKeyBoardView keyboard = new FastBuySellKeyBoardView(activity);

        assertEquals("2", keyboard.getOpenCloseFlag("卖出平仓"));
        assertEquals("1", keyboard.getOpenCloseFlag("买入开仓"));
        assertEquals("1", keyboard.getOpenCloseFlag(" "));

        StockInfoNew info = new StockInfoNew("rb2401", 0);
        info.setStockTypeCode("XSGE.F");
        keyboard.setStock(new Stock(info));
        // no futures trade session: the keyboard refuses and sends the user to log in
        assertFalse(keyboard.checkTradeAvailable());
    }
}
