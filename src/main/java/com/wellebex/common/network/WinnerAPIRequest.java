/*
 * Sends HTTP GET requests to the cloud quote service through OkHttpUtils, passing the okhttp3
 * Callback through for the response. fetchAccessToken asks for a token. downloadFile reads
 * quote_access_token from the default SharedPreferences and sends it along with the file name; if
 * no token has been stored there, an empty one is sent.
 */
package com.wellebex.common.network;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.wellebex.common.config.HsConfiguration;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;

public class WinnerAPIRequest {

    /**
     * Both addresses are static and read once, when the class loads, so later configuration
     * changes are not seen here.
     */
    public static String cloudQuoteUnifyAddress = HsConfiguration.getInstance().getParamConfig().getConfig("cloud_quote_unify_add");
    public static String cloudConfigDownloadAddress =HsConfiguration.getInstance().getParamConfig().getConfig("cloud_server_general_config_download_addr");

    /**
     * 获取access_token
     */
    public static void fetchAccessToken(Callback callback){
        String url = cloudQuoteUnifyAddress + "access_token";
        Map<String,String> queryMap = new HashMap<>(5);
        queryMap.put("secret","YOUR_QUOTE_SECRET");
        OkHttpUtils.getWithQuery(url,queryMap,callback);
    }

    /**
     * 下载文件
     */
    public static void downloadFile(String fileName,Callback callback){
        String url = cloudQuoteUnifyAddress + "v1/file";
        HashMap<String, String> params = new HashMap<>();
        params.put("file_name", fileName);
        SharedPreferences quoteSharedPreferences = PreferenceManager.getDefaultSharedPreferences(HsConfiguration.getInstance().getContext());
        String access_token = quoteSharedPreferences.getString("quote_access_token", "");
        params.put("access_token", access_token);
        OkHttpUtils.getWithQuery(url, params, callback);
    }
}
