package com.wellebex.business.center;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.utils.AES128CBCNoPaddingCrptUtil;
import com.wellebex.common.utils.ForwardUtils;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main-thread handler for the risk results. Codes 1–3 build CenterControlUtils.lastUrl and then
 * open the evaluation page; code 0 shows the error dialog only.
 */
final class CenterControlUtilsRiskHandler extends Handler {
    CenterControlUtilsRiskHandler() {
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                FutureTradeDialog.getInstance().init(CenterControlUtils.context, 0, (String) message.obj);
                FutureTradeDialog.getInstance().show();
                FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new RiskDialogConfirmListener(this));
                break;
            case 1:
                String riskData = (String) message.obj;
                try {
                    // The "data" value is expected to be a one-element array in text form, for
                    // example "[{...}]"; cutting off the first and last characters leaves the
                    // object. A value shorter than two characters throws
                    // StringIndexOutOfBoundsException, which the catch below handles.
                    JSONObject riskRecord = new JSONObject(riskData.substring(1, riskData.length() - 1));
                    HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().putSessionParam("id_kind", riskRecord.getString("id_kind"));
                    HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().putSessionParam("id_no", riskRecord.getString("id_no"));
                    HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().putSessionParam("corp_risk_level", riskRecord.getString("corp_risk_level"));
                    HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().putSessionParam("invest_advice", riskRecord.getString("invest_advice"));
                    HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().putSessionParam("risk_client_name", riskRecord.getString("client_name"));
                    String baseUrl = HsConfiguration.getInstance().getParamConfig().getConfig(ParamConfig.RISK_EVALUATION_URL);
                    StringBuffer evaluationUrl = new StringBuffer(baseUrl);
                    evaluationUrl.append("?client_id=");
                    try {
                        // client_id and id_no are encrypted and then URL-encoded. full_name is
                        // URL-encoded twice, so "张三" arrives as %25E5… and the page must decode it
                        // twice.
                        evaluationUrl.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getClientId()), "UTF-8"));
                        evaluationUrl.append("&id_no=");
                        evaluationUrl.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(riskRecord.getString("id_no")), "UTF-8"));
                        evaluationUrl.append("&full_name=");
                        evaluationUrl.append(URLEncoder.encode(URLEncoder.encode(riskRecord.getString("client_name"), "UTF-8"), "UTF-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CenterControlUtils.lastUrl = evaluationUrl.toString();
                    break;
                } catch (JSONException | StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    break;
                }
            case 2:
                String futuresRiskData = (String) message.obj;
                try {
                    JSONObject futuresRiskRecord = new JSONObject(futuresRiskData.substring(1, futuresRiskData.length() - 1));
                    HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().putSessionParam("id_kind", futuresRiskRecord.getString("id_kind"));
                    HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().putSessionParam("id_no", futuresRiskRecord.getString("id_no"));
                    HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().putSessionParam("corp_risk_level", futuresRiskRecord.getString("corp_risk_level"));
                    HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().putSessionParam("corp_valid_flag", futuresRiskRecord.getString("risk_valid_flag"));
                    HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().putSessionParam("invest_advice", futuresRiskRecord.getString("invest_advice"));
                    HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().putSessionParam("risk_client_name", futuresRiskRecord.getString("client_name"));
                    // This case uses the futures evaluation URL and adds "&resource=qh".
                    String futuresBaseUrl = HsConfiguration.getInstance().getParamConfig().getConfig(ParamConfig.RISK_EVALUATION_URL_FUTURES);
                    // A valid flag of "1" skips building the URL and posts code 3 with the record
                    // instead. The page is opened only when code 3 is handled.
                    if (futuresRiskRecord.getString("risk_valid_flag").equals("1")) {
                        CenterControlUtils.handler.sendMessage(CenterControlUtils.handler.obtainMessage(3, futuresRiskRecord));
                        return;
                    }
                    StringBuffer futuresEvaluationUrl = new StringBuffer(futuresBaseUrl);
                    futuresEvaluationUrl.append("?client_id=");
                    try {
                        futuresEvaluationUrl.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getClientId()), "UTF-8"));
                        futuresEvaluationUrl.append("&id_no=");
                        futuresEvaluationUrl.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(futuresRiskRecord.getString("id_no")), "UTF-8"));
                        futuresEvaluationUrl.append("&full_name=");
                        futuresEvaluationUrl.append(URLEncoder.encode(URLEncoder.encode(futuresRiskRecord.getString("client_name"), "UTF-8"), "UTF-8"));
                        futuresEvaluationUrl.append("&resource=qh");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CenterControlUtils.lastUrl = futuresEvaluationUrl.toString();
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }
            case 3:
                // Builds the evaluation URL from the risk record sent with this message
                JSONObject validRiskRecord = (JSONObject) message.obj;
                String validBaseUrl = HsConfiguration.getInstance().getParamConfig().getConfig(ParamConfig.RISK_EVALUATION_URL);
                StringBuffer validEvaluationUrl = new StringBuffer(validBaseUrl);
                validEvaluationUrl.append("?client_id=");
                try {
                    validEvaluationUrl.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getClientId()), "UTF-8"));
                    validEvaluationUrl.append("&id_no=");
                    validEvaluationUrl.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(validRiskRecord.getString("id_no")), "UTF-8"));
                    validEvaluationUrl.append("&full_name=");
                    // The name is URL-encoded twice with UTF-8, as in the other cases.
                    validEvaluationUrl.append(URLEncoder.encode(URLEncoder.encode(validRiskRecord.getString("client_name"), "UTF-8"), "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CenterControlUtils.lastUrl = validEvaluationUrl.toString();
                break;
        }
        // Every code except 0 ends here, including codes whose parse failed; code 2 with a valid
        // flag returns above and ends here as code 3.
        if (message.what != 0) {
            Intent intent = new Intent();
            intent.putExtra("key_url", CenterControlUtils.lastUrl);
            intent.putExtra("activity_title_key", "适当性评测");
            ForwardUtils.forward(CenterControlUtils.context, "2-70", intent);
        }
    }
}
