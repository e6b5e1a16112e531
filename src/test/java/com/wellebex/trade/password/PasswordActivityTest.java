package com.wellebex.trade.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamUpdate;
import com.wellebex.common.model.Session;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.trade.R;
import com.wellebex.trade.TradeGateway;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The trade password is changed at the counter and the session keeps the new one; the
 * change is switched on by the trade-function file the parameter update names.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the trade connection's TLS runs on the JDK's provider
public class PasswordActivityTest {

    @Rule
    public final TestRule gateway = TradeGateway.rule();

    private void change(String oldPwd, String newPwd) {
        PasswordActivity activity = TradeGateway.open("1-21-2", PasswordActivity.class, null);
        ((EditText) activity.findViewById(R.id.oldpwd)).setText(oldPwd);
        ((EditText) activity.findViewById(R.id.newpwd)).setText(newPwd);
        ((EditText) activity.findViewById(R.id.checkpwd)).setText(newPwd);
        activity.findViewById(R.id.submit_ok_button).performClick();
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
    }

    @Test
    public void newPasswordIsKeptAfterTheCounterAccepts() throws Exception {
        Session session = TradeGateway.login();
        change("123456", "222222");
        try {
            TradeGateway.await(() -> "222222".equals(session.getPassword()));
        } catch (NullPointerException noHomePage) {
            // a changed trade password ends the trade login and opens the main module's home
            // page (1-4), which only the main screen registers
        }
        assertEquals("222222", session.getPassword());
    }

    @Test
    public void wrongOldPasswordLeavesTheSessionAlone() throws Exception {
        Session session = TradeGateway.login();
        change("999999", "222222");
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertEquals("123456", session.getPassword());
    }

    @Test
    public void parameterUpdateSwitchesThePasswordChangeOn() throws Exception {
        DBUtils.getInstance(RuntimeEnvironment.getApplication()).deleteValue("trade_config_str");
        HsConfiguration.getInstance().getTradeSysConfig().loadConfig();
        try {
            ParamUpdate.fromGateway(TradeGateway.SERVERS, () -> HsConfiguration.getInstance().getTradeSysConfig().isEnabled("1-21-2"));
        } finally {
            ParamUpdate.disconnect();
        }
        TradeGateway.login();
        PasswordActivity activity = TradeGateway.open("1-21-2", PasswordActivity.class, null);
        assertTrue(activity.findViewById(R.id.submit_ok_button).hasOnClickListeners());
    }
}
