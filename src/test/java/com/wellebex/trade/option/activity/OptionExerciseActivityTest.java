package com.wellebex.trade.option.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.trade.R;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.page.QuoteStandIn;
import com.wellebex.stubserver.TradeBook;
import com.wellebex.trade.TradeGateway;
import com.wellebex.trade.home.view.FutureTradeMiddleViewTest;
import com.wellebex.trade.more.TradeMoreActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

/**
 * An option bought earlier is picked from the positions and exercised at the
 * counter (the "more" menu opens the page only past the risk-evaluation gate; abandoning waits
 * for the expiry day); an exercise application is listed and cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the trade connection's TLS runs on the JDK's provider
public class OptionExerciseActivityTest {

    static final String OPTION = "m2401-C-3800";

    @Before
    public void setUp() throws Exception {
        TradeGateway.start();
        // the code table the app downloads gives the option's exchange; the positions it lists ask
        // the quote server (the gateway's own) for prices
        QuoteStandIn.connect(TradeGateway.SERVERS);
        FutureTradeMiddleViewTest.loadCodeTable();
        TradeGateway.await(() -> Tool.getCodeMessage(OPTION) != null);
        // two lots of the option bought at the counter (filled at the quote server's last price, 180)
        TablePacket buy = request(1004);
        buy.setString("contract_code", OPTION);
        buy.setString("entrust_bs", "1");
        buy.setString("entrust_amount", "2");
        buy.setString("futu_entrust_price", "180");
        TradeGateway.SERVERS.getTradeBook().handle(1004, buy);
    }

    @After
    public void tearDown() throws Exception {
        HsConfiguration.getInstance().setCodeMessages(new HashMap<String, CodeMessage>());
        TradeGateway.stop();
    }

    static TablePacket request(int function) {
        TablePacket request = new TablePacket(111, function);
        request.setString("fund_account", "8001");
        return request;
    }

    /** Logs in, opens the page as the "more" menu does and types one lot once the position is in. */
    static OptionExerciseActivity openWithOneLot(String pageId, String pager) throws Exception {
        TradeGateway.login();
        OptionExerciseActivity activity = TradeGateway.open(pageId, OptionExerciseActivity.class,
                new Intent().putExtra("pager", pager));
        TextView enable = (TextView) activity.findViewById(R.id.option_trade_enable_num);
        TradeGateway.await(() -> "2".equals(enable.getText().toString()));
        assertEquals(OPTION, activity.codesText.getText().toString());
        activity.exerciseNumInput.setText("1");
        return activity;
    }

    @Test
    public void exerciseIsAppliedForTheHeldOption() throws Exception {
        OptionExerciseActivity activity = openWithOneLot("4-1", "exercise");
        activity.findViewById(R.id.option_exercise_btn).performClick();
        TradeGateway.await(() -> TradeGateway.SERVERS.getTradeBook().handle(1602, request(1602)).body.getRecordCount() == 1);
        TablePacket applied = TradeGateway.SERVERS.getTradeBook().handle(1602, request(1602)).body;
        applied.setPosition(0);
        assertEquals("1", applied.getString("apply_amount"));
        assertEquals("1", applied.getString("rights_type"));
        // the success dialog clears the amount
        TradeGateway.await(() -> activity.exerciseNumInput.getText().length() == 0);
    }

    @Test
    public void moreMenuOpensExerciseOnlyWithoutAPendingRiskEvaluation() throws Exception {
        // the risk query of the login found the client's evaluation expired
        TradeGateway.login().putSessionParam("corp_valid_flag", "1");
        TradeMoreActivity more = TradeGateway.open("trademore", TradeMoreActivity.class, null);
        Shadows.shadowOf(more).getNextStartedActivity(); // the margin monitoring centre (2-47) the login opens
        HsConfiguration.getInstance().getParamConfig().setConfig("support_risk_test", "1");
        more.findViewById(R.id.option_exercise_layout).performClick();
        assertNull(Shadows.shadowOf(more).getNextStartedActivity());
        HsConfiguration.getInstance().getParamConfig().setConfig("support_risk_test", "0");
        more.findViewById(R.id.option_exercise_layout).performClick();
        Intent opened = Shadows.shadowOf(more).getNextStartedActivity();
        assertEquals(OptionExerciseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("exercise", opened.getStringExtra("pager"));
    }

    @Test
    public void abandonIsRefusedBeforeTheExpiryDay() throws Exception {
        OptionExerciseActivity activity = openWithOneLot("4-2", "abandon");
        activity.findViewById(R.id.option_exercise_btn).performClick();
        // the contract query answers its expire date, which is not the trade date: nothing is sent
        TradeGateway.await(() -> "20231207".equals(activity.expireDate));
        assertEquals(0, TradeGateway.SERVERS.getTradeBook().handle(1602, request(1602)).body.getRecordCount());
    }

    /** On the expiry day (the gateway's data gives the option today's date) the give-up goes to the counter. */
    @Test
    public void abandonOnTheExpiryDayIsAppliedWithinTheHeldAmount() throws Exception {
        tearDown();
        Properties data = TradeBook.loadData();
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        String option = data.getProperty("instrument." + OPTION);
        data.setProperty("instrument." + OPTION, option.substring(0, option.lastIndexOf(',') + 1) + today);
        File file = File.createTempFile("trade", ".properties");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            data.store(out, null);
        }
        System.setProperty("stubserver.data", file.getPath());
        try {
            setUp();
        } finally {
            System.clearProperty("stubserver.data");
            file.delete();
        }
        OptionExerciseActivity activity = openWithOneLot("4-2", "abandon");
        activity.exerciseNumInput.setText("5");
        activity.findViewById(R.id.option_exercise_btn).performClick();
        TradeGateway.await(() -> "可行权数量不足".equals(ShadowToast.getTextOfLatestToast()));

        activity.exerciseNumInput.setText("1");
        activity.findViewById(R.id.option_exercise_btn).performClick();
        TradeGateway.await(() -> TradeGateway.SERVERS.getTradeBook().handle(1602, request(1602)).body.getRecordCount() == 1);
        TablePacket applied = TradeGateway.SERVERS.getTradeBook().handle(1602, request(1602)).body;
        applied.setPosition(0);
        assertEquals("1", applied.getString("apply_amount"));
        assertEquals("1", applied.getString("rights_type"));
    }

    @Test
    public void exerciseApplicationIsCancelledFromItsRow() throws Exception {
        ListView list = revocationListOf(1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("已报", ((TextView) row.findViewById(R.id.tv3)).getText().toString());
        assertEquals("行权", ((TextView) row.findViewById(R.id.tv2)).getText().toString());

        row.findViewById(R.id.cancelBtn).performClick();
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        TradeGateway.await(() -> "6".equals(status(0)));
        // confirming "撤销成功！" queries the list again: it shows the request cancelled
        TradeGateway.await(() -> "撤销成功！".equals(((TextView) ((ViewGroup) FutureTradeDialog.getInstance().getContentView()).getChildAt(1)).getText().toString()));
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        TradeGateway.await(() -> "已撤".equals(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv3)).getText().toString()));
    }

    /** Rows drawn between the tap and the confirmation leave the tapped request the one cancelled. */
    @Test
    public void theTappedApplicationIsCancelledAfterTheListRedraws() throws Exception {
        ListView list = revocationListOf(2);

        list.getAdapter().getView(0, null, list).findViewById(R.id.cancelBtn).performClick();
        list.getAdapter().getView(1, null, list); // the list draws its second row before the user confirms
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        TradeGateway.await(() -> "6".equals(status(0)));
        assertEquals("2", status(1));
    }

    /** Files that many exercise requests of OPTION, logs in and opens the revocation list once it shows them. */
    private static ListView revocationListOf(int requests) throws Exception {
        for (int k = 0; k < requests; k++) {
            TablePacket apply = request(28030);
            apply.setString("contract_code", OPTION);
            apply.setString("apply_amount", "1");
            TradeGateway.SERVERS.getTradeBook().handle(28030, apply);
        }
        TradeGateway.login();
        OptionOrderRevocationActivity activity = TradeGateway.open("4-3", OptionOrderRevocationActivity.class,
                new Intent().putExtra("title", "行权指令撤销"));
        ListView list = (ListView) activity.findViewById(R.id.option_list);
        TradeGateway.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == requests);
        return list;
    }

    /** The entrust_status of the counter's exercise request at row. */
    private static String status(int row) {
        TablePacket flow = TradeGateway.SERVERS.getTradeBook().handle(1602, request(1602)).body;
        flow.setPosition(row);
        return flow.getString("entrust_status");
    }
}
