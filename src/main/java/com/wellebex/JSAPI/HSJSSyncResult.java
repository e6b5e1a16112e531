/*
 * Builds the JSON envelopes returned synchronously to a web page. Each result is an object whose
 * "info" member carries error_code and error_message, and success payloads go under "data". The
 * String methods only delegate to the matching builder and serialize its output. Every builder
 * catches its own exceptions, prints them and returns whatever object it had built so far, so
 * callers always get a non-null JSONObject.
 */
package com.wellebex.JSAPI;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HSJSSyncResult
{
    /**
     * 构造同步返回给网页的成功JSONObject
     * @param data 成功数据
     */
    public JSONObject generateSuccessInfo(JSONObject data){
        JSONObject jsonObject = new JSONObject();
        try
        {
            JSONObject infoJS = new JSONObject();
            infoJS.put("error_code", "0");
            infoJS.put("error_message", "success");
            jsonObject.put("info",infoJS);
            // A null data argument leaves "data" out, so the result is just
            // {"info":{"error_code":"0","error_message":"success"}}.
            if (data!= null) {
                jsonObject.put("data", data);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return jsonObject;
    }
    
    /**
     * 构造同步返回给网页的成功JSONArray
     * @param data 成功数据
     */
    public JSONObject generateSuccessInfo(JSONArray data){
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject infoJS = new JSONObject();
            infoJS.put("error_code", "0");
            infoJS.put("error_message", "success");
            jsonObject.put("info", infoJS);
            if (data!= null) {
                jsonObject.put("data", data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 构造同步返回给网页的失败JSONObject
     * @param infoData 失败数据
     * @param errno 错误码
     * @param errInfo 错误信息
     */
    public JSONObject generateFailInfo(JSONObject infoData,String errno,String errInfo){
        JSONObject jsonObject = new JSONObject();
        try {
            // This branch is taken only when a detail object is given and errInfo is null or
            // empty. It reports the fixed code "10004", keeps the caller's errno in error_no, and
            // stores the object itself in error_info. For example, (obj, "10002", "") lands here,
            // while (null, "10002", "bad") goes to the else branch.
            if (infoData != null &&TextUtils.isEmpty(errInfo)) {
                JSONObject infoJS = new JSONObject();
                infoJS.put("error_code", "10004");
                infoJS.put("error_no", errno);
                infoJS.put("error_info", infoData);
                infoJS.put("error_message", infoData.toString());
                infoJS.put("error_extinfo", "API内部错误:" + "API内部处理失败");
                jsonObject.put("info", infoJS);
            }else{
                JSONObject infoJS = new JSONObject();
                infoJS.put("error_code", errno);
                infoJS.put("error_no", errno);
                // Message and info both come from the JSErrors.ERROR_MAP lookup for errno. If that
                // lookup yields null, or errInfo below is null, JSONObject.put drops the key
                // instead of storing a null.
                infoJS.put("error_message", JSErrors.ERROR_MAP.get(errno));
                infoJS.put("error_info", JSErrors.ERROR_MAP.get(errno));
                infoJS.put("error_extinfo", errInfo);
                jsonObject.put("info", infoJS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 构造同步返回给网页的成功字符串
     */
    public String generateSuccessInfoString(JSONObject data){
        JSONObject jsonObject = generateSuccessInfo(data);
        return jsonObject.toString();
    }

    /**
     * 构造同步返回给网页的成功字符串
     */
    public String generateSuccessInfoString(JSONArray data){
        JSONObject jsonObject = generateSuccessInfo(data);
        return jsonObject.toString();
    }

    /**
     * 构造同步返回给网页的失败字符串
     */
    public String generateFailInfoString(JSONObject infoData,String errno,String errInfo){
        JSONObject jsonObject = generateFailInfo(infoData,errno,errInfo);
        return jsonObject.toString();
    }
}
