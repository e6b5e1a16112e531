/*
 * Holds one shared instance that looks up the user's bound accounts over HTTP and caches one
 * account in the default shared preferences. It then asks the binary packet channel for the
 * client's risk profile and stores the answer as runtime configuration. queryBindInfo starts the
 * chain. When the account list is non-empty, it calls queryClientRisk with the first account's
 * client id. The reply comes back through the Handler, which writes prof_flag and corp_risk_level.
 * queryWealthCommissioner runs on its own and stores the isChoose value under selected_assistant.
 * Network failures in either HTTP call are ignored, so existing config values stay as they were.
 */
package com.wellebex.main.model;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.BindAccountModel;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.Tool;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BindInfoM {

    /**
     * Built when the instance is created, which happens on the first getInstance call. The
     * no-argument Handler constructor binds to that thread's Looper, so the first call must come
     * from a thread that has one.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.obj == null) return;
            if (msg.obj instanceof INetworkEvent) {
                INetworkEvent event = (INetworkEvent) msg.obj;
                // Only replies for function 840000 are processed, which is the request built in
                // queryClientRisk.
                if (event.getFunctionId() == 840000) {
                    TablePacket packet = new TablePacket(event.getMessageBody());
                    // Moves to the first row so the field reads below return that row's values.
                    packet.moveNext();
                    String profFlag = packet.getString("prof_flag");
                    String corpRiskLevel = packet.getString("corp_risk_level");

                    // If either value is in its accepted set (prof_flag 0 or 1, corp_risk_level 1
                    // to 5), both are stored exactly as received. For example, prof_flag "1" with
                    // corp_risk_level "9" stores both, including "9". Otherwise both are cleared
                    // to empty strings.
                    if (("0".equals(profFlag) || "1".equals(profFlag)) || ("1".equals(corpRiskLevel) || "2".equals(corpRiskLevel)
                            || "3".equals(corpRiskLevel) || "4".equals(corpRiskLevel)
                            || "5".equals(corpRiskLevel))) {
                        HsConfiguration.getInstance().getRuntimeConfig().setConfig("prof_flag", profFlag);
                        HsConfiguration.getInstance().getRuntimeConfig().setConfig("corp_risk_level", corpRiskLevel);
                    } else {
                        HsConfiguration.getInstance().getRuntimeConfig().setConfig("prof_flag", "");
                        HsConfiguration.getInstance().getRuntimeConfig().setConfig("corp_risk_level", "");
                    }
                }
            }
        }
    };

    /**
     * Holder initialization is deferred until getInstance first touches it, and it creates the
     * single instance exactly once.
     */
    private static class Holder {
        static BindInfoM instance = new BindInfoM();
    }

    public static BindInfoM getInstance() {
        return Holder.instance;
    }

    public void queryBindInfo() {
        String bindUrl = HsConfiguration.getInstance().getParamConfig().getConfig("personcenter_server_addr") + "/clienttrans/queryYALC";
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        params.put("client_id", HsConfiguration.getInstance().getRuntimeConfig().getConfig("client_id2"));
        params.put("app_type", "115");
        params.put("mobile_tel", HsConfiguration.getInstance().getRuntimeConfig().getMobile());
        headers.put("access_token", HsConfiguration.getInstance().getRuntimeConfig().getConfig("access_tokrn"));
        OkHttpUtils.getWithHeaders(bindUrl, params, headers, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // Expects the body to be a JSON array of BindAccountModel.
                    List<BindAccountModel> accountModelList = JSON.parseObject(response.body().string(),
                            new TypeReference<List<BindAccountModel>>() {
                            });
                    if (accountModelList != null && accountModelList.size() > 0) {
                        for (int i = 0; i < accountModelList.size(); i++) {
                            String asset_no = accountModelList.get(i).getAssetNo();
                            // Only accounts of type "7" with a non-blank asset number are cached.
                            // Each match overwrites the asset_account entry, so when several
                            // accounts match, the last one in the list is kept.
                            if ("7".equals(accountModelList.get(i).getAccountType()) && !Tool.isEmpty(asset_no) && asset_no.trim().length() > 0) {
                                // Uses the current top activity as the Context for the default
                                // preferences.
                                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(HsActivityManager.getInstance().getTopActivity());
                                SharedPreferences.Editor editor = preferences.edit();
                                String assetAccount = JSON.toJSONString(accountModelList.get(i));
                                editor.putString("asset_account", assetAccount).apply();
                            }
                        }
                        // The risk lookup always uses the first account's client id, whichever
                        // account was cached above.
                        queryClientRisk(accountModelList.get(0).getClientId());
                    } else {
                        // A null or empty list clears both risk fields, so nothing from an earlier
                        // user stays behind.
                        HsConfiguration.getInstance().getRuntimeConfig().setConfig("prof_flag", "");
                        HsConfiguration.getInstance().getRuntimeConfig().setConfig("corp_risk_level", "");
                        if (accountModelList != null) {
                            accountModelList.clear();
                        }
                    }
                }
                // Reached for unsuccessful responses too, so the response is closed either way
                // once parsing has not thrown.
                response.close();
            }
        });
    }


    /**
     * Sends the user's mobile number twice: in the header after Tool.encodeMobile, and in the JSON
     * body as is. The query params map stays empty.
     */
    public void queryWealthCommissioner() {
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        String queryUrlParams = HsConfiguration.getInstance().getParamConfig().getConfig("yalc_crm_http_address")
                + "/WealthCommissionerController/selectChooseWealthCommssioner";
        headers.put("mobile_tel", Tool.encodeMobile(HsConfiguration.getInstance().getRuntimeConfig().getMobile()));

        JSONObject body = new JSONObject();
        try {
            body.put("mobile_tel", (Object) HsConfiguration.getInstance().getRuntimeConfig().getMobile());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postJson(queryUrlParams, params, headers, body, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    com.alibaba.fastjson.JSONObject result = com.alibaba.fastjson.JSONObject.parseObject(response.body().string());
                    if (result != null) {
                        String isChoose = result.getString("isChoose");
                        // Whatever isChoose holds, or null when the key is absent, is written
                        // under selected_assistant.
                        HsConfiguration.getInstance().getRuntimeConfig().setConfig("selected_assistant", isChoose);
                    }
                }
                response.close();
            }
        });
    }

    /**
     * Sends the risk query asynchronously. The answer is not returned here; it reaches the handler
     * field as an INetworkEvent.
     */
    final void queryClientRisk(String clientId) {
        TablePacket tablePacket = new TablePacket(27, 840000);
        tablePacket.setFunctionId(840000);
        tablePacket.setInfoByParam("client_id", clientId);
        tablePacket.setInfoByParam("assetmg_type", "0");
        tablePacket.setInfoByParam("client_status", "0");
        // The configured value must hold at least two comma-separated parts, first the operator
        // number and then the password. With fewer parts, operatorInfo[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] operatorInfo = HsConfiguration.getInstance().getParamConfig().getConfig("operator_no_password").split(",");
        String operatorNo = operatorInfo[0];
        String operatorPwd = operatorInfo[1];
        tablePacket.setInfoByParam("operator_no", operatorNo);
        tablePacket.setInfoByParam("op_password", operatorPwd);
        tablePacket.setInfoByParam("op_station", HsConfiguration.getInstance().getRuntimeConfig().getMobile());
        tablePacket.setInfoByParam("op_branch_no", "8888");
        tablePacket.setInfoByParam("branch_no", "8888");
        MacsNetManager.sendTablePacket(tablePacket, handler, false);
    }
}
