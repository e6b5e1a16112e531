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
final class CenterControlUtilsClosure4 extends Handler {
    CenterControlUtilsClosure4() {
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
                String str = (String) message.obj;
                try {
                    // The "data" value is expected to be a one-element array in text form, for
                    // example "[{...}]"; cutting off the first and last characters leaves the
                    // object. A value shorter than two characters throws
                    // StringIndexOutOfBoundsException, which the catch below handles.
                    JSONObject jSONObject = new JSONObject(str.substring(1, str.length() - 1));
                    HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().putSessionParam("id_kind", jSONObject.getString("id_kind"));
                    HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().putSessionParam("id_no", jSONObject.getString("id_no"));
                    HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().putSessionParam("corp_risk_level", jSONObject.getString("corp_risk_level"));
                    HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().putSessionParam("invest_advice", jSONObject.getString("invest_advice"));
                    HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().putSessionParam("risk_client_name", jSONObject.getString("client_name"));
                    String baseUrl = HsConfiguration.getInstance().getParamConfig().getConfig(ParamConfig.RISK_EVALUATION_URL);
                    StringBuffer stringBuffer = new StringBuffer(baseUrl);
                    stringBuffer.append("?client_id=");
                    try {
                        // client_id and id_no are encrypted and then URL-encoded. full_name is
                        // URL-encoded twice, so "张三" arrives as %25E5… and the page must decode it
                        // twice.
                        stringBuffer.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getClientId()), "UTF-8"));
                        stringBuffer.append("&id_no=");
                        stringBuffer.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(jSONObject.getString("id_no")), "UTF-8"));
                        stringBuffer.append("&full_name=");
                        stringBuffer.append(URLEncoder.encode(URLEncoder.encode(jSONObject.getString("client_name"), "UTF-8"), "UTF-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CenterControlUtils.lastUrl = stringBuffer.toString();
                    break;
                } catch (JSONException | StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    break;
                }
            case 2:
                String str2 = (String) message.obj;
                try {
                    JSONObject jSONObject2 = new JSONObject(str2.substring(1, str2.length() - 1));
                    HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().putSessionParam("id_kind", jSONObject2.getString("id_kind"));
                    HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().putSessionParam("id_no", jSONObject2.getString("id_no"));
                    HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().putSessionParam("corp_risk_level", jSONObject2.getString("corp_risk_level"));
                    HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().putSessionParam("corp_valid_flag", jSONObject2.getString("risk_valid_flag"));
                    HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().putSessionParam("invest_advice", jSONObject2.getString("invest_advice"));
                    HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().putSessionParam("risk_client_name", jSONObject2.getString("client_name"));
                    // This case uses the futures evaluation URL and adds "&resource=qh".
                    String baseUrl2 = HsConfiguration.getInstance().getParamConfig().getConfig(ParamConfig.RISK_EVALUATION_URL_FUTURES);
                    // A valid flag of "1" skips building the URL and posts code 3 with the record
                    // instead. The page is opened only when code 3 is handled.
                    if (jSONObject2.getString("risk_valid_flag").equals("1")) {
                        CenterControlUtils.handler.sendMessage(CenterControlUtils.handler.obtainMessage(3, jSONObject2));
                        return;
                    }
                    StringBuffer stringBuffer2 = new StringBuffer(baseUrl2);
                    stringBuffer2.append("?client_id=");
                    try {
                        stringBuffer2.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getClientId()), "UTF-8"));
                        stringBuffer2.append("&id_no=");
                        stringBuffer2.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(jSONObject2.getString("id_no")), "UTF-8"));
                        stringBuffer2.append("&full_name=");
                        stringBuffer2.append(URLEncoder.encode(URLEncoder.encode(jSONObject2.getString("client_name"), "UTF-8"), "UTF-8"));
                        stringBuffer2.append("&resource=qh");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CenterControlUtils.lastUrl = stringBuffer2.toString();
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }
            case 3:
                // Builds the evaluation URL from the risk record sent with this message
                JSONObject jSONObject3 = (JSONObject) message.obj;
                String baseUrl3 = HsConfiguration.getInstance().getParamConfig().getConfig(ParamConfig.RISK_EVALUATION_URL);
                StringBuffer stringBuffer3 = new StringBuffer(baseUrl3);
                stringBuffer3.append("?client_id=");
                try {
                    stringBuffer3.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getClientId()), "UTF-8"));
                    stringBuffer3.append("&id_no=");
                    stringBuffer3.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(jSONObject3.getString("id_no")), "UTF-8"));
                    stringBuffer3.append("&full_name=");
                    // The name is URL-encoded twice with UTF-8, as in the other cases.
                    stringBuffer3.append(URLEncoder.encode(URLEncoder.encode(jSONObject3.getString("client_name"), "UTF-8"), "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CenterControlUtils.lastUrl = stringBuffer3.toString();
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
