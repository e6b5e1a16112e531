package com.wellebex.trade.lock;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.utils.MyCount;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Session;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.trade.R;
import com.wellebex.trade.base.TradeAbstractActivity;

/**
 * Lock screen over the current trade session. The user either enters the session password to
 * unlock or logs out. Back is disabled, so the screen closes only through these paths.
 */
public class LockActivity extends TradeAbstractActivity {
    EditText pwdEditText;
    TextView clientIdView;
    TextView usernameView;
    Button unlockButton;
    Button logoutButton;
    Session session;

    {
        // Read at construction so the field is set from the start; onWellebexInitPage reads it
        // again.
        session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
    }

    View.OnClickListener clickListener = new LockActivity$1(this);

    @Override
    protected void onWellebexInitPage() {
        super.onWellebexInitPage();
        pwdEditText = (EditText) findViewById(R.id.pwdEt);
        session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        clientIdView = (TextView) findViewById(R.id.client_id);
        usernameView = (TextView) findViewById(R.id.username);
        // Without a session the labels stay empty, and onResume then logs out.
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
        mHeaderView.setViewVisibility("head_btn_back", View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no current session there is nothing to unlock, so leave through logout.
        if (session == null) {
            initNetwork();
        }

    }

    /**
     * Clears the sessions, condition list, params and countdown before opening 1-21-1, so that
     * page starts with no trade session. Reached from onResume, from unlock with no session, and
     * from logout confirm.
     */
    final void initNetwork() {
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
        View.inflate(context, R.layout.lock_activity, getMainLayout());
    }

    /**
     * Empty so back does not close the lock screen; onKeyDown also consumes KEYCODE_BACK.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // MyCount's canJump is cleared whenever this screen pauses.
        MyCount.getInstance().canJump = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
