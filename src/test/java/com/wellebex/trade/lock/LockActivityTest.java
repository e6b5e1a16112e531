package com.wellebex.trade.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.wellebex.trade.R;
import com.wellebex.trade.TradeGateway;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/** The idle lock opens only with the session's trade password. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the trade connection's TLS runs on the JDK's provider
public class LockActivityTest {

    @Rule
    public final TestRule gateway = TradeGateway.rule();

    @Test
    public void onlyTheTradePasswordUnlocks() throws Exception {
        TradeGateway.login();
        LockActivity lock = TradeGateway.open("lock", LockActivity.class, null);
        EditText pwd = (EditText) lock.findViewById(R.id.pwdEt);

        pwd.setText("000000");
        lock.findViewById(R.id.unlock_btn).performClick();
        assertFalse(lock.isFinishing());
        assertEquals("", pwd.getText().toString());

        pwd.setText("123456");
        lock.findViewById(R.id.unlock_btn).performClick();
        assertTrue(lock.isFinishing());
    }
}
