/*
 * Holds a shared fund-account value and sends a customer lookup. queryCustomer posts the given
 * fund account as a JSON body, with the mobile number and a fixed special_type as parameters, to
 * an address read from param config. The reply goes to the caller's callback.
 */
package com.wellebex.trade.login;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.Tool;

import java.util.HashMap;

import okhttp3.Callback;

public class YAInstitutionsOrPersonal {

    /**
     * Starts as an empty string until setFundacco is called, and is shared by all callers because
     * it is static.
     */
    private static String fundacco = "";

    public static void queryCustomer(String fundaccoInfo, Callback callBack) {
        HashMap headers = new HashMap<>();
        HashMap params = new HashMap<>();

        // The request URL is this address followed by
        // "/CustomerInfoController/selectCustomerByFundacco"; the headers map stays empty.
        String defaultAddress = HsConfiguration.getInstance().getParamConfig().getString("yalc_crm_http_address");
        params.put("mobile_tel", Tool.formatValue(HsConfiguration.getInstance().getRuntimeConfig().getMobile()));
        params.put("special_type", "type1");

        JSONObject json = new JSONObject();
        try {
            // If put throws, the error is printed and an empty JSON object is posted instead.
            json.put("c_fundacco", (Object) fundaccoInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpUtils.postJson(defaultAddress + "/CustomerInfoController" + "/selectCustomerByFundacco", headers, params, json, callBack);
    }


    public static String getFundacco() {
        return fundacco;
    }

    public static void setFundacco(String fundacco) {
        YAInstitutionsOrPersonal.fundacco = fundacco;
    }


}
