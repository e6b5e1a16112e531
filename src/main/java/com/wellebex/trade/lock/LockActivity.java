/*
 * Shows a lock screen over an open trade session and blocks the back key and back navigation, so
 * the only ways out are the unlock and logout buttons. Unlock compares the typed text with the
 * password held by the current session. On a match it sends a packet, clears the session's
 * logged-in flag, replays any forward target passed in the "id" extra and finishes. Logout, once
 * confirmed in a dialog, and every path that finds no session, go through logoutAndOpenLogin,
 * which wipes the shared trade state before forwarding to "1-21-1".
 */
package com.wellebex.trade.lock;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.utils.MyCount;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.trade.R;
import com.wellebex.trade.base.TradeAbstractActivity;
import com.wellebex.trade.utils.TradeTools;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LockActivity extends TradeAbstractActivity {
    EditText pwdEditText;
    TextView clientIdView;
    TextView usernameView;
    Button unlockButton;
    Button logoutButton;
    /**
     * Read from the shared trade config both at construction and again at page init; it may be
     * null, and onResume and unlock both treat null as a forced logout.
     */
    Session session;

    {
        session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
    }

    /**
     * A static nested listener holding the activity explicitly; it is created during instance
     * init, so it already exists when onWellebexInitPage attaches it to both buttons.
     */
    View.OnClickListener clickListener = new ButtonClickListener(this);

    @Override
    protected void onWellebexInitPage() {
        super.onWellebexInitPage();
        pwdEditText = (EditText) findViewById(R.id.pwdEt);
        // Re-read because the current session may have changed between construction and page init.
        session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        clientIdView = (TextView) findViewById(R.id.client_id);
        usernameView = (TextView) findViewById(R.id.username);
        if (session != null) {
            clientIdView.setText(session.getAccountContent());
            usernameView.setText(session.getSecondaryAccountNo() + ":");
        }
        unlockButton = (Button) findViewById(R.id.unlock_btn);
        logoutButton = (Button) findViewById(R.id.logout_btn);

        unlockButton.setOnClickListener(clickListener);
        logoutButton.setOnClickListener(clickListener);
    }

    @Override
    protected void createTitleView() {
        super.createTitleView();
        // Hides the header back button so the title bar offers no exit either.
        mHeaderView.setViewVisibility("head_btn_back", View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no session there is nothing to unlock, so the screen goes straight to logout.
        if (session == null) {
            logoutAndOpenLogin();
        }

    }

    /**
     * Every piece of session-derived state is cleared before forwarding and finishing, so the next
     * page never sees the old session's data.
     */
    final void logoutAndOpenLogin() {
        // 清除session
        HsConfiguration.getInstance().getTradeInfoConfig().clearSessions();
        // 解锁退出登录后，清除用以显示减仓条件单的数据
        UiManager.getInstance().getConditionList().clear();
        // 清空全局变量ApplicationParams
        HsConfiguration.getInstance().getTradeInfoConfig().clearParams();
        // 清除倒计时器缓存
        MyCount.getInstance().reset();

        ForwardUtils.forward(this, "1-21-1");
        finish();
    }

    @Override
    protected void onSetContentView(final Context context, final ViewGroup mainLayout) {
        // Inflates into getMainLayout() rather than the mainLayout argument.
        View.inflate(context, R.layout.lock_activity, getMainLayout());
    }

    /**
     * The empty body swallows back presses so the lock cannot be dismissed without a button.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears MyCount's canJump flag each time the lock screen leaves the foreground.
        MyCount.getInstance().canJump = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key before default handling; every other key passes
        // through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    static class ButtonClickListener implements View.OnClickListener {
        ButtonClickListener(LockActivity outer) {
            this.outer = outer;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.unlock_btn) {
                // The session may have been cleared while the lock screen was showing, so
                // unlocking falls back to logout.
                if (outer.session == null) {
                    outer.logoutAndOpenLogin();
                    return;
                }
                String pwd = outer.session.getPassword();
                // Exact string match only; a session with no stored password can never be
                // unlocked, and a mismatch empties the field for retyping.
                if (pwd == null || !pwd.equals(outer.pwdEditText.getText().toString())) {
                    TradeTools.showToast("密码错误，请重新输入");
                    outer.pwdEditText.setText("");
                    return;
                }
                String time = "";
                // If formatting fails, time stays empty and the toast shows only the message.
                try {
                    Date now = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    time = sdf.format(now);
                } catch (Exception ignored) {
                }
                TradeTools.showToast("解锁成功" + time);

                // The Handler binds to the looper of the thread running onClick, which is the UI
                // thread.
                Handler mHandler = new Handler();
                RequestAPI.sendPacket(new TablePacket(104, 233), mHandler);
                if (outer.session != null) {
                    outer.session.setLoggedIn(false);
                }
                String forwardId = "";
                // The "id" extra lets the opener name a destination to resume; without it the
                // activity simply finishes and returns to whatever lies beneath.
                Intent preIntent = outer.getIntent();
                if (preIntent != null) {
                    forwardId = preIntent.getStringExtra("id");
                    if (forwardId != null) {
                        ForwardUtils.postForwardEvent(outer, forwardId, preIntent);
                    }
                }
                outer.finish();
            } else if (id == R.id.logout_btn) {
                // The dialog is a shared singleton, so the confirm listener is replaced on every
                // logout click and only the newest one fires.
                FutureTradeDialog.getInstance().createDialog(outer, FutureTradeDialog.TYPE_WHITE_STYLE, "确认是否退出登录");
                FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new LogoutConfirmListener(this));
                FutureTradeDialog.getInstance().show();
            }
        }

        final LockActivity outer;
    }

    static class LogoutConfirmListener implements View.OnClickListener {
        LogoutConfirmListener(ButtonClickListener outer) {
            this.outer = outer;
        }

        @Override
        public void onClick(View v) {
            // Dismisses first so the dialog is not left attached to an activity that logout is
            // about to finish.
            FutureTradeDialog.getInstance().dismiss();
            // Reaches the activity through the ButtonClickListener's own outer field.
            this.outer.outer.logoutAndOpenLogin();
        }

        final ButtonClickListener outer;
    }
}
