/*
 * Handles each reply of the trade login sequence, dispatched on the reply's function id. Failed
 * replies close the login progress dialog and show the error text. A successful 1008, or a 1521
 * whose bill is not yet published, goes on through TradeLoginProcess.checkAccountCounter. A
 * successful 1521 shows the bill for confirmation, 28017 handles the login reply and saves the
 * session, 1532 stores company data and finishes the login, and 28060 resends the stored login
 * packet. Screens are reached through the top activity from HsActivityManager, and shared state
 * lives in TradeLoginProcess, TradeRunTimeValue and the trade info config.
 */
package com.wellebex.trade.login;

import android.app.AlertDialog;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsClientBillQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.UserLogUtils;
import com.wellebex.trade.R;
import com.wellebex.trade.constant.TradeRunTimeValue;
import com.wellebex.trade.utils.TradeTools;
import com.wellebex.trade.view.FutureTradeDialog;

final class TradeLoginProcessLoginHandler extends HsHandler {
    @Override
    public void handleMessage(Message msg) {
        INetworkEvent event = (INetworkEvent) msg.obj;
        // A reply counts as failed when errorNo is not "0" or returnCode is non-zero, but 1532 is
        // exempt: a 1532 with errorNo "-1" skips this branch and still reaches its case below,
        // while a 1521 with returnCode 1 is treated as an error.
        if ((!event.getErrorNo().equals("0") || event.getReturnCode() != 0) && event.getFunctionId() != 1532) {
            if (HsActivityManager.getInstance().getTopActivity() instanceof TradeLoginActivity) {
                ((TradeLoginActivity) HsActivityManager.getInstance().getTopActivity()).dismissLoginProcessdialog();
            }
            // The error text is shown for every failed reply, including the unpublished-bill case
            // that carries on below.
            TradeTools.showToast(event.getErrorInfo());
            // A bill query that fails only because the settlement bill is not yet published does
            // not stop the login; the error text must match exactly, including the final full
            // stop.
            if (event.getFunctionId() == 1521 && event.getErrorInfo()
                    .equals("结算单未发布.")) {
                TradeLoginProcess.checkAccountCounter(event);
            }
        } else if (event.getFunctionId() == 1008) {
            TradeLoginProcess.checkAccountCounter(event);
        } else {
            TablePacket tableData;
            int functionId = event.getFunctionId();
            // 28060 is handled outside the switch: on success the saved
            // TradeLoginProcess.loginPacket is sent again through the shared
            // TradeLoginProcess.handler.
            if (functionId != 28060) {
                switch (functionId) {
                    case 1521:
                        // Each bill row from the cursor is appended with a trailing newline; an
                        // empty result gives an empty page, but the dialog is still shown.
                        FutsClientBillQuery query = new FutsClientBillQuery(event.getMessageBody());
                        StringBuilder billInfoBuilder = new StringBuilder();
                        while (query.moveNext()) {
                            billInfoBuilder.append(query.getCheckTabData().toString() + "\n");
                        }
                        WebView billInfo = new WebView(HsActivityManager.getInstance().getTopActivity());
                        billInfo.setHorizontalScrollBarEnabled(true);
                        billInfo.setHorizontalScrollbarOverlay(true);
                        // These three bridge names are removed before any content loads;
                        // JavaScript is turned on for this view further down.
                        billInfo.removeJavascriptInterface("searchBoxJavaBridge_");
                        billInfo.removeJavascriptInterface("accessibility");
                        billInfo.removeJavascriptInterface("accessibilityTraversal");
                        TextView title = new TextView(HsActivityManager.getInstance().getTopActivity());
                        title.setText("账单信息");
                        title.setTextSize(23.0f);
                        title.setTextColor(HsActivityManager.getInstance().getTopActivity().getResources().getColor(R.color.black));
                        // 17 is Gravity.CENTER (CENTER_HORIZONTAL 1 | CENTER_VERTICAL 16), which
                        // centres the custom title.
                        title.setGravity(17);
                        WebSettings settings = billInfo.getSettings();
                        settings.setJavaScriptEnabled(true);
                        settings.setDomStorageEnabled(true);
                        settings.setAllowFileAccess(true);
                        settings.setAppCacheEnabled(true);
                        settings.setLoadWithOverviewMode(true);
                        settings.setDisplayZoomControls(false);
                        settings.setSupportZoom(true);
                        settings.setUseWideViewPort(true);
                        settings.setBuiltInZoomControls(true);
                        settings.setSavePassword(false);
                        settings.setJavaScriptCanOpenWindowsAutomatically(true);
                        // The bill text is HTML-escaped, so characters such as < and & in it show
                        // literally. The white-space:pre div keeps the newlines and column spacing
                        // of each row, and the base and history URLs are null.
                        billInfo.loadDataWithBaseURL(null, new StringBuffer().append("<html>")
                                .append("<head>")
                                .append("<meta http-equiv=\"Content-Type\" content=\"text/html;charset=utf-8\">")
                                .append("</head>")
                                .append("<body>")
                                .append("<div style=\"white-space:pre\">")
                                .append(TextUtils.htmlEncode(billInfoBuilder.toString()))
                                .append("</div>")
                                .append("</body>")
                                .append("</html>")
                                .toString(), "text/html", "utf-8", null);
                        // Not cancelable, so neither Back nor a tap outside closes it and the user
                        // must pick postpone or confirm. Both listeners receive this handler so
                        // they can carry the login on.
                        AlertDialog alert = new AlertDialog.Builder(HsActivityManager.getInstance().getTopActivity()).setTitle("账单信息")
                                .setCustomTitle(title)
                                .setCancelable(false)
                                .setView(billInfo)
                                .setNegativeButton("暂不确认", new TradeLoginProcessBillPostponeListener(this))
                                .setPositiveButton("确认账单", new TradeLoginProcessBillConfirmListener(this))
                                .create();
                        // The login progress dialog is closed just before the bill is shown, so
                        // the bill does not sit under it.
                        if (HsActivityManager.getInstance().getTopActivity() instanceof TradeLoginActivity) {
                            ((TradeLoginActivity) HsActivityManager.getInstance().getTopActivity()).dismissLoginProcessdialog();
                        }
                        alert.show();
                        // getButton returns the dialog buttons only after show() has created them,
                        // so the recolouring must stay after alert.show(). -1 is the positive
                        // (confirm) button and -2 the negative (postpone) one.
                        alert.getButton(-1)
                                .setTextColor(HsActivityManager.getInstance().getTopActivity().getResources().getColor(R.color._4888e6));
                        alert.getButton(-2)
                                .setTextColor(HsActivityManager.getInstance().getTopActivity().getResources().getColor(R.color._4888e6));
                        break;
                    case 1532:
                        // The company id and the two beldavia values are copied into the current
                        // session's params, which the margin page reads, before login is marked
                        // complete.
                        tableData = new TablePacket(event.getMessageBody());
                        String companyId = tableData.getString("company_id");
                        String beldaviaNo = tableData.getString("beldavia_key_no");
                        String beldaviaKey = tableData.getString("beldavia_key");
                        Session session = HsConfiguration.getInstance()
                                .getTradeInfoConfig()
                                .getCurrentSession();
                        session.getSessionParams().put("company_id", companyId);
                        session.getSessionParams().put("beldavia_key_no", beldaviaNo);
                        session.getSessionParams().put("beldavia_key", beldaviaKey);
                        // Login is flagged complete before the progress dialog closes and
                        // finishLogin runs, so anything finishLogin reads already sees the flag
                        // set.
                        HsConfiguration.getInstance()
                                .getTradeInfoConfig()
                                .setLoginCompleted(true);
                        if (HsActivityManager.getInstance().getTopActivity() instanceof TradeLoginActivity) {
                            ((TradeLoginActivity) HsActivityManager.getInstance().getTopActivity()).dismissLoginProcessdialog();
                        }
                        // Each completed login marks the session active and resets the message
                        // counter to 0.
                        TradeRunTimeValue.sessionActive = true;
                        TradeRunTimeValue.fanShouMessageCount = 0;
                        TradeLoginProcess.finishLogin(event);
                        break;
                    case 28017:
                        UserLogUtils.getInstance()
                                .logMessage("交易登录成功");
                        // 28017 is the login reply itself: its last date is stored in the trade
                        // info config before any dialog is considered.
                        FutsLoginPacket loginRes = new FutsLoginPacket(event.getMessageBody());
                        HsConfiguration.getInstance()
                                .getTradeInfoConfig()
                                .setLastDate(loginRes.getLastDate());
                        // alert_info is used only inside the security-info block; when that block
                        // is skipped, the flow goes straight to saving the session.
                        String alert_info = loginRes.getString("alert_info");
                        boolean isShow = HsConfiguration.getInstance()
                                .getParamConfig()
                                .getBoolean("trade_login_show_security_info");
                        boolean isShowSafeInfo = HsConfiguration.getInstance()
                                .getTradeSysConfig()
                                .isEnabled("1-21-20");
                        // The security-info view is prepared only when page "1-21-20" is enabled
                        // and the stored trade_login_show_security_info flag is false. The
                        // checkbox in that view writes the flag, so ticking it turns this block
                        // off for later logins.
                        if (isShowSafeInfo && !isShow) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(HsActivityManager.getInstance().getTopActivity());
                            View layout = ((LayoutInflater) HsActivityManager.getInstance()
                                    .getTopActivity()
                                    .getSystemService("layout_inflater")).inflate(R.layout.safety_info, null);
                            ((CheckBox) layout.findViewById(R.id.tips_show)).setOnCheckedChangeListener(
                                    TradeLoginProcess.checkedListener);
                            TextView reservedInfoTextView = (TextView) layout.findViewById(R.id.reserved_info);
                            TextView lastLoginTimeTextView = (TextView) layout.findViewById(R.id.last_login_time);
                            TextView networkAddressTextView = (TextView) layout.findViewById(R.id.network_addr);
                            TextView macAddressTextView = (TextView) layout.findViewById(R.id.mac_addr);
                            TextView addressTextView = (TextView) layout.findViewById(R.id.addr);
                            TextView tipsTextView = (TextView) layout.findViewById(R.id.safety_info_tips);
                            LinearLayout linearLayout = (LinearLayout) layout.findViewById(R.id.regon_row);
                            String telePhone = HsConfiguration.getInstance()
                                    .getParamConfig()
                                    .getString("sercices_telephone");
                            // The tips string takes the service phone number as its single format
                            // argument.
                            tipsTextView.setText(String.format(HsActivityManager.getInstance()
                                            .getTopActivity()
                                            .getText(R.string.safety_info_tips)
                                            .toString(),
                                    new Object[]{telePhone}));
                            reservedInfoTextView.setText(null);
                            lastLoginTimeTextView.setText(null);
                            networkAddressTextView.setText(null);
                            macAddressTextView.setText(null);
                            addressTextView.setText(null);
                            builder.setTitle("安全信息");
                            builder.setView(layout);
                            boolean unifiedIsmissValue = HsConfiguration.getInstance()
                                    .getParamConfig()
                                    .getBoolean("unified_ismiss_value");
                            // 8 is View.GONE and 0 is View.VISIBLE: when unified_ismiss_value is
                            // true, the region row is hidden.
                            if (unifiedIsmissValue) {
                                linearLayout.setVisibility(8);
                            } else {
                                linearLayout.setVisibility(0);
                            }
                            // Only the progress dialog is closed here, through
                            // dismissProgressDialog, unlike the bill and 1532 paths, which call
                            // dismissLoginProcessdialog.
                            if (HsActivityManager.getInstance().getTopActivity() instanceof TradeLoginActivity) {
                                ((TradeLoginActivity) HsActivityManager.getInstance().getTopActivity()).dismissProgressDialog();
                            }
                            // A non-empty alert is shown first; the session is saved from its confirm button
                            if (!Tool.isEmpty((CharSequence) alert_info)) {
                                FutureTradeDialog.getInstance()
                                        .createDialog(HsActivityManager.getInstance()
                                                .getTopActivity(), 8, alert_info);
                                FutureTradeDialog.getInstance()
                                        .getConfirmButton()
                                        .setOnClickListener(new TradeLoginProcessLoginAlertConfirmListener(this, event, loginRes));
                                FutureTradeDialog.getInstance()
                                        .show();
                                // The rest of this case is skipped. The confirm listener holds
                                // this handler, the event and loginRes, so it can continue from
                                // where this leaves off.
                                return;
                            }
                        }
                        // The session is built only when a TradeLoginActivity is on top. With any
                        // other top activity nothing is saved, and the flow goes straight to the
                        // initial-password check.
                        if (HsActivityManager.getInstance()
                                .getTopActivity() instanceof TradeLoginActivity) {
                            Session mFtureSession = ((TradeLoginActivity) HsActivityManager.getInstance()
                                    .getTopActivity()).getTradeSession(event);
                            if (mFtureSession != null) {
                                // The stored login packet is attached to the session before the
                                // session is added to the config and saved as an account, so both
                                // receive it with its packet.
                                mFtureSession.saveLoginPacket(TradeLoginProcess.loginPacket);
                                HsConfiguration.getInstance()
                                        .getTradeInfoConfig()
                                        .addSession(mFtureSession, true);
                                ((TradeLoginActivity) HsActivityManager.getInstance()
                                        .getTopActivity()).saveAccount(mFtureSession);
                            } else {
                                // getTradeSession has shown the reply's message: the login ends here.
                                return;
                            }
                        }
                        // If checkInitPassword returns false, handleLoginPacket carries the login
                        // on and the switch ends. If it returns true, handling stops here without
                        // calling handleLoginPacket.
                        if (!TradeLoginProcess.checkInitPassword(loginRes)) {
                            TradeLoginProcess.handleLoginPacket(loginRes, event);
                            break;
                        }
                        return;
                }
            } else {
                RequestAPI.sendPacket(TradeLoginProcess.loginPacket, TradeLoginProcess.handler);
            }
        }
    }

    /**
     * Left empty: all reply handling for this handler happens in handleMessage.
     */
    @Override
    public void onResult(Message msg) {
    }

    @Override
    public void onFinish() {
    }
}
