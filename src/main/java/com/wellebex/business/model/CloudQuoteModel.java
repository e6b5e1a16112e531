/*
 * Sends cloud-quote requests using the base address from the parameter config and the access token
 * saved by the startup token fetch. Both values are read only when the object is constructed, so a
 * model created before the token is stored sends an empty token.
 */
package com.wellebex.business.model;

import android.preference.PreferenceManager;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;

/**
 * 行情云模型
 */
public class CloudQuoteModel {

    private String unifyAddress;

    private String accessToken;

    private static final boolean bk = true;

    public CloudQuoteModel() {
        unifyAddress = HsConfiguration.getInstance().getParamConfig().getConfig("cloud_quote_unify_add");
        accessToken = PreferenceManager.getDefaultSharedPreferences(HsConfiguration.getInstance().getContext()).getString("quote_access_token", "");
    }

    /**
     * 获取智能盯盘
     *
     * @param stockCode
     * @param callback
     */
    public void queryWizard(String stockCode, Callback callback) {
        queryWizard(stockCode, "", callback);
    }


    /**
     * 获取智能盯盘根据不同的二级市场标识
     *
     * @param stockCode
     * @param niche
     * @param callback
     */
    public void queryWizard(String stockCode, String niche, Callback callback) {
        // The path is appended with no separator, so a base of "X/" gives "X/v1/wizard".
        String end = unifyAddress + "v1/wizard";

        Map<String, String> map = new HashMap<>(5);
        map.put("access_token", accessToken);
        map.put("prod_code", stockCode);
        map.put("data_count", "100");
        // The same niche value fills both market fields; the one-argument overload passes "".
        map.put("en_finance_mic", niche);
        map.put("en_finance_mic_ext", niche);

        OkHttpUtils.getWithQuery(end, map, callback);
    }

}
