/*
 * Builds the trade client's "more" tab, a menu of rows that each record an analytics event and
 * forward by target id to another page, with extras such as title and URL. Init and resume both
 * read the current session to show the login date and the fund account. Showing the account also
 * sends a register packet when the trade_cjhb_register flag is set. Some rows are shown or hidden
 * by param config values. Logout goes through a shared confirm dialog before the page finishes.
 */
package com.wellebex.trade.more;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.business.utils.RiskUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.TradeSysConfig;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.TradeAccountUtils;
import com.wellebex.trade.R;
import com.wellebex.trade.base.TradeAbstractActivity;
import com.wellebex.trade.constant.TradeRunTimeValue;
import com.wellebex.trade.utils.TradeTools;

import java.util.HashMap;
import java.util.Set;

/**
 * 交易客户端更多Tab页面
 *
 */


public class TradeMoreActivity extends TradeAbstractActivity implements OnClickListener {


    /**
     * Holds the login date when a session is ready, or is hidden when that date is blank; see
     * refreshAccountRow.
     */
    private TextView accountIdView;
    /**
     * Shows fund_account_desc if present, otherwise the fund account with its first two characters
     * masked.
     */
    private TextView accountValueView;

    private ImageButton accountChangeButton;

    private TextView lastLoginDateView;
    /**
     * Passed to MacsNetManager by sendRegisterRequest; onResult casts msg.obj to INetworkEvent, so
     * any message routed here must carry one.
     */
    HsHandler netHandler = new HsHandler() {

        @Override
        public void onResult(Message msg) {
            INetworkEvent event = (INetworkEvent) msg.obj;
            event.getMessageBody();
        }

        @Override
        public void onFinish() {
        }
    };

    @Override
    protected void onWellebexInitPage() {
        // super runs first so the inflated layout exists before any findViewById below.
        super.onWellebexInitPage();
        accountChangeButton = (ImageButton) findViewById(R.id.account_row_accountChangeBtn);
        // Looks up the same id as lastLoginDateView, so both fields refer to one view and the last
        // text written wins.
        accountIdView = (TextView) findViewById(R.id.account_row_lastLoginDate);
        accountValueView = (TextView) findViewById(R.id.account_row_accountValue);

        lastLoginDateView = (TextView) findViewById(R.id.account_row_lastLoginDate);
        // 显示最后登录时间
        String lastLoginDate = "";

        if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
            lastLoginDate = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getLoginDate();
        } else {
            // Empty text clears the view when there is no session instead of leaving earlier text
            // in place.
            lastLoginDate = "";
        }
        lastLoginDateView.setText(lastLoginDate);
        // 以上显示最后登录时间
        findViewById(R.id.linear_layout0).setOnClickListener(this);
        findViewById(R.id.linear_layout1).setOnClickListener(this);
        findViewById(R.id.linear_layout2).setOnClickListener(this);
        findViewById(R.id.linear_layout3).setOnClickListener(this);
        findViewById(R.id.linear_layout4).setOnClickListener(this);
        findViewById(R.id.linear_layout5).setOnClickListener(this);
        findViewById(R.id.linear_layout6).setOnClickListener(this);
        findViewById(R.id.linear_layout_fund).setOnClickListener(this);
        findViewById(R.id.trade_set_lin).setOnClickListener(this);
        //期权客户端的行权，放弃,撤销
        findViewById(R.id.option_abandon_layout).setOnClickListener(this);
        findViewById(R.id.option_exercise_layout).setOnClickListener(this);
        findViewById(R.id.option_order_revocation).setOnClickListener(this);
        findViewById(R.id.ll_baozhengjin).setOnClickListener(this);
        // Must come after the three account views above are bound, since refreshAccountRow reads
        // them.
        refreshAccountRow();

        findViewById(R.id.loginout_btn).setVisibility(View.VISIBLE);
        ((Button) findViewById(R.id.loginout_btn)).setTextColor(ColorUtils.getAccentColor());
        findViewById(R.id.loginout_btn).setOnClickListener(this);
        findViewById(R.id.account_row).setOnClickListener(this);

        // The margin row is shown only when is_show_qibao_query is true.
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_show_qibao_query") == false) {
            findViewById(R.id.ll_baozhengjin).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_baozhengjin).setVisibility(View.VISIBLE);
        }

        TradeSysConfig config = new TradeSysConfig(TradeMoreActivity.this);
        config.loadConfig();
        // A blank condition_bill_url hides both condition rows together; a set one shows both.
        if (Tool.isEmpty(HsConfiguration.getInstance().getParamConfig().getConfig("condition_bill_url"))) {
            findViewById(R.id.linear_layout1).setVisibility(View.GONE);
            findViewById(R.id.linear_layout0).setVisibility(View.GONE);
        } else {
            findViewById(R.id.linear_layout0).setVisibility(View.VISIBLE);
            findViewById(R.id.linear_layout1).setVisibility(View.VISIBLE);
        }
        // Each URL-backed row is shown only when its config value is non-empty, so a page with no
        // URL configured has no dead entry.
        if (Tool.isEmpty(HsConfiguration.getInstance().getParamConfig().getConfig("warning_base_url"))) {
            findViewById(R.id.linear_layout6).setVisibility(View.GONE);
        } else {
            findViewById(R.id.linear_layout6).setVisibility(View.VISIBLE);
        }
        if (Tool.isEmpty(HsConfiguration.getInstance().getParamConfig().getConfig("stop_profit_loss_url"))) {
            findViewById(R.id.linear_layout5).setVisibility(View.GONE);
        } else {
            findViewById(R.id.linear_layout5).setVisibility(View.VISIBLE);
        }
        // The three option rows are shown on every init, with no config check.
        findViewById(R.id.option_exercise_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.option_abandon_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.option_order_revocation).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup group) {
        // Both branches inflate trade_more_layout into getMainLayout().
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            View.inflate(context, R.layout.trade_more_layout, getMainLayout());
        } else {
            View.inflate(context, R.layout.trade_more_layout, getMainLayout());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        //重登后提示调取期货保证金页面
        if (TradeRunTimeValue.sessionActive) {
            isLoadFutureCenter();
            TradeRunTimeValue.sessionActive = false;
        }

        //内部会显示资金账号并发送注册请求
        registerAndShowFundAccount();

        String lastLoginDate = "";

        // Re-read here so the date follows the current session on each resume, not just the one
        // present at init.
        if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
            lastLoginDate = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getLoginDate();
        } else {
            lastLoginDate = "";
        }
        lastLoginDateView.setText(lastLoginDate);

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-runs the account row setup, which includes registerAndShowFundAccount and therefore a
        // possible register packet.
        refreshAccountRow();
    }

    /**
     * Runs from onWellebexInitPage and again from onNewIntent, so every step here must tolerate
     * being repeated on a live page.
     */
    private void refreshAccountRow() {
        Set<String> fastFuncIds = HsConfiguration.getInstance().getRequirementConfig().getDeskTopItems().keySet();
        HashMap<String, String> moreFuncIds = HsConfiguration.getInstance().getRequirementConfig().getFunctionAdded();

        // The change button is hidden only when 1-21-10 is a desktop item and missing from the
        // added functions. Nothing here sets it back to visible, so on repeated calls it stays
        // hidden once hidden.
        if (fastFuncIds.contains("1-21-10")) {
            if (moreFuncIds.get("1-21-10") == null) {
                accountChangeButton.setVisibility(View.GONE);
            }
        }
        // Re-setting the same listener on each call is harmless.
        accountChangeButton.setOnClickListener(this);
        registerAndShowFundAccount();

        // isSessionReady is checked before getCurrentSession() is dereferenced on the next line. A
        // blank or whitespace-only date hides the view rather than showing empty text.
        if (accountIdView != null && TradeAccountUtils.isSessionReady()) {
            String loginDate = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getLoginDate();
            if (loginDate != null && loginDate.trim().length() > 0) {
                accountIdView.setText(loginDate);
            } else {
                accountIdView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置资金账号
     */
    private void registerAndShowFundAccount() {

        // Does nothing if the view is unbound or there is no session; otherwise it sends the
        // register request before setting the text.
        if (accountValueView != null) {
            Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
            // Reads as session == null.
            if (session != null == false) {
                return;
            }
            sendRegisterRequest(session.getFundAccount(), session.getPassword(),
                    session.getSessionParams().get("trade_server"));
            // A non-empty fund_account_desc is shown as-is and skips masking.
            String fundAccountDesc = session.getSessionParams().get("fund_account_desc");
            if (TextUtils.isEmpty(fundAccountDesc)) {
                String fundAccount = session.getFundAccount();
                String maskedFundAccount = "**";
                // Empty values and values shorter than 3 characters show just "**". Otherwise the
                // first two characters are replaced, keeping the length, e.g. "12345678" becomes
                // "**345678".
                if (Tool.isEmpty(fundAccount) || fundAccount.length() < 3) {
                    maskedFundAccount = "**";
                } else {
                    maskedFundAccount += fundAccount.substring(2, fundAccount.length());
                }
                accountValueView.setText(maskedFundAccount);
            } else {
                accountValueView.setText(fundAccountDesc);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // There are two separate if chains; since each view has a single id, at most one branch
        // across both runs per click.
        if (v.getId() == R.id.linear_layout_fund) {
            MobclickAgentUtils.trackEvent(TradeMoreActivity.this, "trade_money_inquiry");
            ForwardUtils.forward(this, "1-21-32", new Intent());
        } else if (v.getId() == R.id.linear_layout1) {//条件单查询
            MobclickAgentUtils.trackEvent(TradeMoreActivity.this, "trade_conditional_query");
            Intent intent = new Intent();
            intent.putExtra("title", "条件单查询");
            intent.putExtra("isview", "false");
            intent.putExtra("URL", Tool.getConditionQueryUrl());
            ForwardUtils.forward(this, "2-8-16", intent);
        }
        if (v.getId() == R.id.linear_layout0) {
            MobclickAgentUtils.trackEvent(TradeMoreActivity.this,"quote_cloud_condition_sheet");

            Intent intent = new Intent();
            intent.putExtra("title", "条件单");
            // contract_code is appended with an empty value.
            intent.putExtra("URL", Tool.getConditionBillUrl() + "&contract_code=");
            ForwardUtils.forward(this, "2-8-16",
                    intent);
        } else if (v.getId() == R.id.linear_layout5) {//止盈止损页面
            MobclickAgentUtils.trackEvent(TradeMoreActivity.this, "trade_stop_by_profit_only");
            Intent intent = new Intent();
            intent.putExtra("title", "止盈止损查询");
            intent.putExtra("isview", "false");
            intent.putExtra("URL", Tool.getStopProfitLossUrl());
            ForwardUtils.forward(this, "2-8-17", intent);
        } else if (v.getId() == R.id.linear_layout2) {
            MobclickAgentUtils.trackEvent(TradeMoreActivity.this, "trade_settlement_inquiry");

            Intent intent = new Intent();
            intent.putExtra("title", "结算单查询");
            ForwardUtils.forward(this, "billActivity", intent);
        } else if (v.getId() == R.id.linear_layout3) {
            MobclickAgentUtils.trackEvent(TradeMoreActivity.this, "trade_transfer");

            Intent intent = new Intent();
            intent.putExtra("title", "银期转账");
            ForwardUtils.forward(this, "bank", intent);
        } else if (v.getId() == R.id.linear_layout6) {//预警工具
            MobclickAgentUtils.trackEvent(TradeMoreActivity.this, "trade_trigger");

            Intent intent = new Intent();
            intent.putExtra("title", "预警合约管理");
            ForwardUtils.forward(this, "2-8-19", intent);
        } else if (v.getId() == R.id.trade_set_lin) {//设置页面
            ForwardUtils.forward(this, "2-23-2");
        } else if (v.getId() == R.id.linear_layout4) {//修改密码
            MobclickAgentUtils.trackEvent(TradeMoreActivity.this, "trade_change_the");

            Intent intent = new Intent();
            intent.putExtra("title", "密码修改");
            ForwardUtils.forward(this, "1-21-2", intent);
        } else if (v.getId() == R.id.loginout_btn) {
            // FutureTradeDialog is a shared instance, so its confirm listener is re-bound on each
            // click before show.
            FutureTradeDialog.getInstance().init(this, 18, "是否退出当前交易账号？");
            FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order on confirm: dismiss, end the trade login, toast, clear the login
                    // state, then close this page.
                    FutureTradeDialog.getInstance().dismiss();
                    logoutTrade();
                    TradeTools.showToast("退出成功");
                    HsConfiguration.getInstance().getTradeInfoConfig().setLoginState(false);
                    finish();
                }
            });
            FutureTradeDialog.getInstance().show();
        } else if (v.getId() == R.id.account_row) {
            // The account row and the change button forward to the same target.
            ForwardUtils.forward(this, "1-21-10-1");
        } else if (v.getId() == R.id.account_row_accountChangeBtn) {
            ForwardUtils.forward(this, "1-21-10-1");
        } else if (v.getId() == R.id.option_exercise_layout) {//期权行权
            // Each option action forwards only when RiskUtils.checkRisk() returns true; otherwise
            // the click does nothing here.
            if (RiskUtils.checkRisk()) {
                Intent intent = new Intent();
                intent.putExtra("title", "期权行权");
                intent.putExtra("pager", "exercise");
                ForwardUtils.forward(this, "4-1", intent);
            }
        } else if (v.getId() == R.id.option_abandon_layout) {//期权放弃行权
            if (RiskUtils.checkRisk()) {
                Intent intent = new Intent();
                intent.putExtra("title", "放弃行权");
                intent.putExtra("pager", "abandon");
                ForwardUtils.forward(this, "4-2", intent);
            }
        } else if (v.getId() == R.id.option_order_revocation) {//期权行权撤销
            if (RiskUtils.checkRisk()) {
                Intent intent = new Intent();
                intent.putExtra("title", "行权指令撤销");
                ForwardUtils.forward(this, "4-3", intent);
            }
        } else if (v.getId() == R.id.ll_baozhengjin) {
            ForwardUtils.forward(this, "2-47");
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes this page directly instead of using the default back handling.
        finish();
    }

    private void sendRegisterRequest(String fund_account, String password, String trade_server) {
        // Sends nothing unless the trade_cjhb_register flag is true.
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("trade_cjhb_register")) {
            TablePacket packet = new TablePacket(111, 60000);
            packet.setString("fund_account", fund_account);
            packet.setString("password", password);
            // The raw trade_server session param is passed through Tool.convertTradeServer before
            // it goes into the packet.
            packet.setString("trade_server", Tool.convertTradeServer(trade_server));
            String config_session_no = null;
            // getTradeInfoConfig() is null-checked before the session is read, and session_no is
            // added only when non-null.
            if (HsConfiguration.getInstance().getTradeInfoConfig() != null && HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
                config_session_no = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSessionNo();
            }
            if (config_session_no != null) {
                packet.setString("session_no", config_session_no);
            }
            // netHandler receives the response.
            MacsNetManager.sendTablePacket(packet, netHandler, false);
        }

    }

    @Override
    public CharSequence getCustomeTitle() {
        return "更多交易";
    }


    /**
     * 重新登录后跳转期货保证金监控中心页面
     */
    public void isLoadFutureCenter() {
        // Opens the same target as the ll_baozhengjin row, but adds from_flag trade_login so the
        // target can tell it was reached after login.
        Intent intent = new Intent();
        intent.putExtra("title", "中国期货保证金监控中心");
        intent.putExtra("from_flag", "trade_login");
        ForwardUtils.forward(this, "2-47", intent);
        return;
    }


}
