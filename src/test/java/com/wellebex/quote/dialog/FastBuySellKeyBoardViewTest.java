package com.wellebex.quote.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.wellebex.quote.R;
import com.wellebex.quote.activity.MyStockDetail53Activity;
import com.wellebex.quote.activity.MyStockDetail53ActivityTest;
import com.wellebex.quote.page.QuoteStandIn;
import com.wellebex.trade.TradeGateway;

import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSON;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;

import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

/** The detail's quick order of a trade-logged-in user opens its keyboard priced at the server's book;
 * Its trade tab then shows the trade page. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FastBuySellKeyBoardViewTest {

    @After
    public void tearDown() throws Exception {
        HsConfiguration.getInstance().getRequirementConfig().setAppType(null);
        TradeGateway.stop();
    }

    @Test
    public void quickOrderOpensPricedAtTheBook() throws Exception {
        TradeGateway.start();
        QuoteStandIn.connect(TradeGateway.SERVERS);
        TradeGateway.login();
        MyStockDetail53Activity detail = MyStockDetail53ActivityTest.open("RB2401");
        TextView last = (TextView) detail.findViewById(R.id.TV_price_current);
        QuoteStandIn.until(() -> last.getText().toString().startsWith("3872"));

        detail.findViewById(R.id.fast_buy).performClick();
        TradeGateway.await(() -> detail.mFastBuySellKeyBoardView != null && detail.mFastBuySellKeyBoardView.isShowing());

        // the counter price: buy at ask 1, sell at bid 1 of the server's book around 3872
        View keyboard = detail.mFastBuySellKeyBoardView.getContentView();
        TextView buy = (TextView) keyboard.findViewById(R.id.tv_fast_buy_price);
        QuoteStandIn.until(() -> !buy.getText().toString().isEmpty());
        // the book one tick (XSGE.F: 0 decimals) each side of the last price, 3872
        assertEquals("3873", buy.getText().toString());
        assertEquals("3871", ((TextView) keyboard.findViewById(R.id.tv_fast_sell_price)).getText().toString());

        // The trade tab now opens the trade page of the contract
        detail.findViewById(R.id.bottom_trade).performClick();
        TradeGateway.await(() -> detail.findViewById(R.id.tradition_middleview) != null);
        assertTrue(((RadioButton) detail.findViewById(R.id.bottom_trade)).isChecked());
    }

    @Test
    public void quickBuyOrdersTheContractOfTheCodeTable() throws Exception {
        TradeGateway.start();
        QuoteStandIn.connect(TradeGateway.SERVERS);
        // the code table, as the splash loads it once the cloud quote's token is in
        String cloud = "http://127.0.0.1:" + TradeGateway.SERVERS.getHttpPort() + "/cloud/";
        HsConfiguration.getInstance().getParamConfig().setValue("cloud_quote_unify_add", cloud);
        // the product type the (hidden) requirements config names: a futures app
        HsConfiguration.getInstance().getRequirementConfig().setAppType("future");
        String token = JSON.parseObject(new String(new URL(cloud + "access_token?secret=s").openStream().readAllBytes(), "UTF-8"))
                .getJSONObject("data").getString("access_token");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("quote_access_token", token).commit();
        HsConfiguration.getInstance().getCodeFileConfig().reload();
        TradeGateway.await(() -> Tool.getCodeMessage("rb2401") != null);
        TradeGateway.login();
        MyStockDetail53Activity detail = MyStockDetail53ActivityTest.open("RB2401");
        TextView last = (TextView) detail.findViewById(R.id.TV_price_current);
        QuoteStandIn.until(() -> last.getText().toString().startsWith("3872"));
        detail.findViewById(R.id.fast_buy).performClick();
        TradeGateway.await(() -> detail.mFastBuySellKeyBoardView != null && detail.mFastBuySellKeyBoardView.isShowing());
        View keyboard = detail.mFastBuySellKeyBoardView.getContentView();
        QuoteStandIn.until(() -> !((TextView) keyboard.findViewById(R.id.tv_fast_buy_price)).getText().toString().isEmpty());

        keyboard.findViewById(R.id.ll_fast_buy).performClick();
        // the confirmation of the order, with the contract as the code table names it
        TradeGateway.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(QuoteStandIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "RB2401") != null);
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        TradeGateway.await(() -> TradeGateway.SERVERS.getTradeBook().handle(1504, orders()).body.getRecordCount() == 1);
        TablePacket order = TradeGateway.SERVERS.getTradeBook().handle(1504, orders()).body;
        order.setPosition(0);
        assertEquals("rb2401", order.getString("contract_code").toLowerCase());
        assertEquals(3873, Double.parseDouble(order.getString("futu_entrust_price")), 0.001);
    }

    private static TablePacket orders() {
        TablePacket request = new TablePacket(111, 1504);
        request.setString("fund_account", "8001");
        return request;
    }
}
