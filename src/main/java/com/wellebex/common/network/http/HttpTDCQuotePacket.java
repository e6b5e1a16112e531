/*
 * Wraps one call to a quote HTTP service from both ends. The apiName constructor builds a
 * WebRequest from the static URL and app key, and adds access_token when the code file config
 * holds a tdc_token; subclasses then add parameters before getRequest is sent. The response
 * constructor decodes the body, checks error_no and passes successful JSON to the subclass's
 * parseResult. setTdcQuoteUrl and setAppKey must run before requests are built, because each
 * constructor copies the static values current at that moment.
 */
package com.wellebex.common.network.http;

import android.text.TextUtils;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.utils.Tool;

public abstract class HttpTDCQuotePacket extends HsHttpPacket {

    /**
     * Only the apiName constructor sets this. On instances built from a response it stays null, so
     * getRequest, setUrl and the param methods belong to request-side objects.
     */
    private WebRequest request;

    private static String appKey;

    private static String tdcQuoteUrl = "";

    protected int errorNo;
    protected String errorInfo;

    public HttpTDCQuotePacket(String apiName) {
        request = new WebRequest(apiName, tdcQuoteUrl);
        request.setAppKey(appKey);
        String tdcToken = HsConfiguration.getInstance().getDataManager().getCodeFileConfig().getValue("tdc_token",null) ;
        if (!TextUtils.isEmpty(tdcToken)){
            request.addParam("access_token", tdcToken);
        }
    }

    public HttpTDCQuotePacket(HsHttpResponse response) {
        // A missing body gives errorNo -1, and a JSON or number parse failure below gives -2. A
        // server error_no other than 0 keeps its own code along with its error_info.
        if (response == null || response.getData() == null) {
            errorNo = -1;
            errorInfo = "http请求失败.";
        } else {

            String value = new String(response.getData());
            // 去掉 UTF-8 BOM
            if (value.startsWith("\uFEFF")) {
                value = value.substring(1);
            }
            try {
                JSONObject resultJson = new JSONObject(value);
                // An absent or empty error_no counts as success, so parsing goes on exactly as for
                // error_no 0.
                if (!Tool.isEmpty(resultJson.optString("error_no"))) {
                    this.errorNo = Integer.parseInt(resultJson.optString("error_no"));
                    if (errorNo != 0) {
                        errorInfo = resultJson.optString("error_info");
                        return;
                    }

                }


                this.parseResult(resultJson);
            } catch (Exception e) {
                errorNo = -2;
                errorInfo = "http解析失败";
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加请求接口
     */
    protected final void setUrl(String url) {
        request.setUrl(url);
    }

    /**
     * 添加参数
     */
    protected final void putParam(String name, String value) {
        request.addParam(name, value);
    }

    /**
     * 添加列表型参数
     */
    protected final void putArrayParam(String name, String[] values) {
        int valueCount = values.length;
        String jsonArrStrForNameList = "";
        // Joins the values with commas, e.g. {"600000","000001"} gives "600000,000001"; an empty
        // array sends an empty string.
        for (int i = 0; i < valueCount; i++) {
            jsonArrStrForNameList += values[i];
            jsonArrStrForNameList += ",";
        }
        if (jsonArrStrForNameList.length() > 0) {
            jsonArrStrForNameList = jsonArrStrForNameList.substring(0, jsonArrStrForNameList.length() - 1);
        }
        request.addParam(name, jsonArrStrForNameList);
    }

    /**
     * 解析返回结果
     */
    protected abstract void parseResult(final JSONObject resultJson) throws JSONException;

    @Override
    public HsHttpRequest getRequest() {
        return request;
    }


    public int getErrorNo() {
        return errorNo;
    }

    public String getErrorInfo() {
        return errorInfo;
    }


    /** The TDC quote server, the second URL of new_stock_calendar_quote_url. */
    public static void setTdcQuoteUrl(String url) {
        tdcQuoteUrl = url;
    }

    public static void setAppKey(String appKey) {
        HttpTDCQuotePacket.appKey = appKey;
    }
}
