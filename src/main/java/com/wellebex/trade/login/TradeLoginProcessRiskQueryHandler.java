/*
 * UI-thread handler for risk-query results, keyed by msg.what. Code 0 shows the error in the
 * shared FutureTradeDialog and waits for its confirm button. Codes 1 to 3 copy client and risk
 * fields into the current session's extra params where a reply is present, build
 * TradeLoginProcess.keyUrl for a risk page, set riskTestSupported and finish the login with
 * pendingEvent. Code 2 hands a still-valid record on as code 3. Every URL built here carries the
 * client id and id number encrypted with AES128CBCNoPaddingCrptUtil and then URL-encoded, and the
 * client name URL-encoded twice.
 */
package com.wellebex.trade.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.AES128CBCNoPaddingCrptUtil;
import com.wellebex.trade.view.FutureTradeDialog;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

final class TradeLoginProcessRiskQueryHandler extends Handler {
    // 0: query failed, 1: no risk record, 2: risk record found, 3: risk record still valid
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The dialog is created and shown before its confirm button gets the listener; the
                // error text is the error_info sent by the query callback.
                Activity activity = HsActivityManager.getInstance()
                        .getTopActivity();
                FutureTradeDialog.getInstance()
                        .createDialog(activity, 8, (String) msg.obj);
                FutureTradeDialog.getInstance()
                        .show();
                FutureTradeDialog.getInstance()
                        .getConfirmButton()
                        .setOnClickListener(new TradeLoginProcessRiskErrorConfirmListener(this));
                return;
            case 1:
                try {
                    String res = (String) msg.obj;
                    // data arrives as a string with one wrapping character at each end, which
                    // substring strips: for example [{"id_no":"1"}] becomes {"id_no":"1"}. A
                    // string shorter than two characters throws at this point.
                    JSONObject dataObj = new JSONObject(res.substring(1, res.length() - 1));
                    HsConfiguration.getInstance()
                            .getTradeInfoConfig()
                            .getCurrentSession()
                            .putExtraParam("id_kind", dataObj.getString("id_kind"));
                    HsConfiguration.getInstance()
                            .getTradeInfoConfig()
                            .getCurrentSession()
                            .putExtraParam("id_no", dataObj.getString("id_no"));
                    HsConfiguration.getInstance()
                            .getTradeInfoConfig()
                            .getCurrentSession()
                            .putExtraParam("corp_risk_level", dataObj.getString("corp_risk_level"));
                    HsConfiguration.getInstance()
                            .getTradeInfoConfig()
                            .getCurrentSession()
                            .putExtraParam("invest_advice", dataObj.getString("invest_advice"));
                    // The client name is stored under risk_client_name, not client_name.
                    HsConfiguration.getInstance()
                            .getTradeInfoConfig()
                            .getCurrentSession()
                            .putExtraParam("risk_client_name", dataObj.getString("client_name"));
                    // Builds the test-page URL. A client named "A B" gives full_name=A%2BB,
                    // because the first encode turns the space into + and the second turns + into
                    // %2B.
                    String testAddress = HsConfiguration.getInstance()
                            .getParamConfig()
                            .getString(ParamConfig.h5RiskUrl);
                    StringBuffer buffer = new StringBuffer(testAddress);
                    buffer.append("?client_id=");
                    // If encryption or encoding throws, the exception is printed and the URL keeps
                    // only what was appended before it, for example ending at "?client_id=".
                    try {
                        buffer.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(
                                HsConfiguration.getInstance()
                                        .getTradeInfoConfig()
                                        .getCurrentSession()
                                        .getClientId()), "UTF-8"));
                        buffer.append("&id_no=");
                        buffer.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(dataObj.getString("id_no")),
                                "UTF-8"));
                        buffer.append("&full_name=");
                        buffer.append(URLEncoder.encode(URLEncoder.encode(dataObj.getString("client_name"), "UTF-8"),
                                "UTF-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    TradeLoginProcess.keyUrl = buffer.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                TradeLoginProcess.riskTestSupported = true;
                TradeLoginProcess.finishLogin(TradeLoginProcess.pendingEvent);
                return;
            case 2:
                try {
                    String result = (String) msg.obj;
                    JSONObject resultObj = new JSONObject(result.substring(1, result.length() - 1));
                    HsConfiguration.getInstance()
                            .getTradeInfoConfig()
                            .getCurrentSession()
                            .putExtraParam("id_kind", resultObj.getString("id_kind"));
                    HsConfiguration.getInstance()
                            .getTradeInfoConfig()
                            .getCurrentSession()
                            .putExtraParam("id_no", resultObj.getString("id_no"));
                    HsConfiguration.getInstance()
                            .getTradeInfoConfig()
                            .getCurrentSession()
                            .putExtraParam("corp_risk_level", resultObj.getString("corp_risk_level"));
                    // Only this case stores corp_valid_flag, copying it from the reply's
                    // risk_valid_flag.
                    HsConfiguration.getInstance()
                            .getTradeInfoConfig()
                            .getCurrentSession()
                            .putExtraParam("corp_valid_flag", resultObj.getString("risk_valid_flag"));
                    HsConfiguration.getInstance()
                            .getTradeInfoConfig()
                            .getCurrentSession()
                            .putExtraParam("invest_advice", resultObj.getString("invest_advice"));
                    HsConfiguration.getInstance()
                            .getTradeInfoConfig()
                            .getCurrentSession()
                            .putExtraParam("risk_client_name", resultObj.getString("client_name"));
                    String h5ChangeRiskUrl = HsConfiguration.getInstance()
                            .getParamConfig()
                            .getString(ParamConfig.h5RiskResultUrl);
                    // A risk_valid_flag of "1" sets errorCode to "1" and sends message 3 to
                    // TradeLoginProcess.uiHandler instead of building a URL here. Any other value
                    // sets errorCode to "-1" and builds the result-page URL below.
                    if (resultObj.getString("risk_valid_flag")
                            .equals("1")) {
                        TradeLoginProcess.errorCode = "1";
                        TradeLoginProcess.uiHandler.sendEmptyMessage(3);
                        return;
                    }
                    TradeLoginProcess.errorCode = "-1";
                    StringBuffer buffer1 = new StringBuffer(h5ChangeRiskUrl);
                    buffer1.append("?client_id=");
                    try {
                        buffer1.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(
                                HsConfiguration.getInstance()
                                        .getTradeInfoConfig()
                                        .getCurrentSession()
                                        .getClientId()), "UTF-8"));
                        buffer1.append("&id_no=");
                        buffer1.append(
                                URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(resultObj.getString("id_no")), "UTF-8"));
                        buffer1.append("&full_name=");
                        buffer1.append(URLEncoder.encode(URLEncoder.encode(resultObj.getString("client_name"), "UTF-8"),
                                "UTF-8"));
                        // Only the result-page URL carries resource=qh.
                        buffer1.append("&resource=qh");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    TradeLoginProcess.keyUrl = buffer1.toString();
                    TradeLoginProcess.riskTestSupported = true;
                    TradeLoginProcess.finishLogin(TradeLoginProcess.pendingEvent);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                // Code 3 carries no reply data, so id_no and client_name are read from the current
                // session's params instead.
                String defaultAddress = HsConfiguration.getInstance()
                        .getParamConfig()
                        .getString(ParamConfig.h5RiskUrl);
                StringBuffer defaultBuffer = new StringBuffer(defaultAddress);
                defaultBuffer.append("?client_id=");
                try {
                    defaultBuffer.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(
                            HsConfiguration.getInstance()
                                    .getTradeInfoConfig()
                                    .getCurrentSession()
                                    .getClientId()), "UTF-8"));
                    defaultBuffer.append("&id_no=");
                    defaultBuffer.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(
                            HsConfiguration.getInstance()
                                    .getTradeInfoConfig()
                                    .getCurrentSession()
                                    .getSessionParams()
                                    .get("id_no")), "UTF-8"));
                    defaultBuffer.append("&full_name=");
                    defaultBuffer.append(URLEncoder.encode(URLEncoder.encode(HsConfiguration.getInstance()
                            .getTradeInfoConfig()
                            .getCurrentSession()
                            .getSessionParams()
                            .get("client_name"), "UTF-8"), "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TradeLoginProcess.keyUrl = defaultBuffer.toString();
                TradeLoginProcess.riskTestSupported = true;
                TradeLoginProcess.finishLogin(TradeLoginProcess.pendingEvent);
                return;
            // Any other code is ignored.
            default:
                return;
        }
    }
}
