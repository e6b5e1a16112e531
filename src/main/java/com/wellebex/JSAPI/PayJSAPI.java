/*
 * Handles two JavaScript-facing payment calls and reports every outcome through a plugin callback
 * that has to be set with setPluginCallback first. pay checks the channel_id and orderInfo fields
 * and then passes the order to one of two payment managers. Each manager is looked up by class
 * name through ClassManager and called by reflection. paySelect shows an action sheet with two
 * choices, and the shared click listener closes it and sends back only the chosen channel_id. The
 * sheet and the activity it was built for are kept in fields, so the sheet is rebuilt only when
 * the current activity changes.
 */
package com.wellebex.JSAPI;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.gmubase.R;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.widget.ActionSheet;
import com.wellebex.plugin.ClassManager;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class PayJSAPI {


    /**
     * Receives every success and failure result. pay and the click listener use it directly, so it
     * must be set before either runs.
     */
    IPluginCallback mPluginCallback = null;


    public void setPluginCallback(IPluginCallback mPluginCallback) {
        this.mPluginCallback = mPluginCallback;
    }

    /**
     * <p>在线支付</p>
     */
    public void pay(JSONObject param) {
        try {
            // Both keys must be present. If either is missing, the else branch below sends code
            // 10001.
            if (param !=null && param.has("channel_id") && param.has("orderInfo")) {
                String channelId = param.getString("channel_id");
                // A blank or whitespace-only id, such as "  ", trims to empty and is rejected with
                // 10002 before the channel check.
                if(TextUtils.isEmpty(channelId)||TextUtils.isEmpty(channelId.trim())){
                    mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[channel_id]");
                    return;
                }
                // Only these two values pass. Any other value, for example "023", returns 10002
                // and no manager is touched.
                if(!channelId.equals("021") && !channelId.equals("022"))
                {
                    mPluginCallback.sendFailInfoJavascript(null, "10002", "channel_id现仅支持021和022");
                    return;
                }
                if(channelId.equals("021"))
                {
                    String orderInfo = param.getString("orderInfo");
                    // Defaults to false when the key is absent.
                    boolean isSandBox = param.optBoolean("isSandBox",false);
                    //Reflection method AlipayManager.getInstance().pay(String orderInfo,IPluginCallback mPluginCallback,boolean isSandBox);
                    Object alipayManager;
                    // Looks up the manager class by name, calls its static getInstance, then finds
                    // pay(String, IPluginCallback, boolean) on the runtime class of the returned
                    // object. A failure at any step is caught below and reported as 10000.
                    Class alipayManagerClass = ClassManager.getClass("com.wellebex.paygmu.alipay.AlipayManager");
                    Method alipayGetInstancemethod = alipayManagerClass.getDeclaredMethod("getInstance");
                    alipayManager = alipayGetInstancemethod.invoke(null);
                    Class alipayManagerPayClass = alipayManager.getClass();
                    Method alipayPayMethod = alipayManagerPayClass.getMethod("pay",String.class,IPluginCallback.class,boolean.class);
                    // The callback is handed to the manager, so this method sends no success
                    // result of its own for this channel.
                    alipayPayMethod.invoke(alipayManager,orderInfo, mPluginCallback, isSandBox);

                }
                else
                if(channelId.equals("022"))
                {
                    // Here orderInfo is a string that must itself hold JSON object text. Malformed
                    // text makes the JSONObject constructor below throw, which is reported as
                    // 10000.
                    String orderInfo =  param.optString("orderInfo", "");
                    if(TextUtils.isEmpty(orderInfo)||TextUtils.isEmpty(orderInfo.trim())) {
                        mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[orderInfo]");
                    } else {
                        JSONObject orderInfoJson = new JSONObject(orderInfo);
                        //Reflection method WxpayManager.getInstance().pay(JSONObject orderInfo,IPluginCallback mPluginCallback);
                        Object wxPayManager;
                        Class wxPayManagerClass =  ClassManager.getClass("com.wellebex.paygmu.wxpay.WxpayManager");
                        Method alipayGetInstancemethod = wxPayManagerClass.getDeclaredMethod("getInstance");
                        wxPayManager = alipayGetInstancemethod.invoke(null);
                        Class wxPayManagerPayClass = wxPayManager.getClass();
                        // This manager's pay takes the parsed JSONObject and the callback, with no
                        // sandbox flag.
                        Method wxpayPayMethod = wxPayManagerPayClass.getMethod("pay",JSONObject.class,IPluginCallback.class);
                        wxpayPayMethod.invoke(wxPayManager,orderInfoJson, mPluginCallback);
                    }
                }

            } else {
                mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:");
            }
        } catch (Exception error) {
            error.printStackTrace();
            // Every exception, including reflection and JSON failures, becomes code 10000 carrying
            // the exception message, which can be null.
            mPluginCallback.sendFailInfoJavascript(null, "10000", error.getMessage());
        }
    }

    /**
     * Created once per activity and reused; every paySelect call shows it.
     */
    ActionSheet mActionSheet;

    /**
     * The activity the cached sheet was built for. It is compared by identity, so a different
     * current activity gets a fresh sheet.
     */
    FragmentActivity mActionSheetActivity;

    /**
     * <p>支付方式选择</p>
     */
    public void paySelect(JSONObject param) {
        // 获取当前页面的Activity
        FragmentActivity activity = HybridCore.getInstance().getPageManager().getCurrentActivity();
        // 选择窗口
        if(mActionSheet == null || mActionSheetActivity != activity) {
            // Items are added only when the sheet is created, so repeated calls on the same
            // activity do not add duplicate buttons.
            mActionSheet = new ActionSheet(activity);
            mActionSheetActivity = activity;
            mActionSheet.addActionItem(mActionSheet.new ActionItem("支付宝", R.id.pay_alipay_button, mOnClickListener));
            mActionSheet.addActionItem(mActionSheet.new ActionItem("微信支付", R.id.pay_wechat_button, mOnClickListener));
        }
        // 显示
        mActionSheet.show();

    }



    /**
     * Both items share this listener and are told apart by view id. A click dismisses the sheet
     * and sends a success result holding only channel_id: "021" for the first id and "022" for the
     * second. A click on any other view does nothing.
     */
    protected View.OnClickListener mOnClickListener= new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.pay_alipay_button) {
                mActionSheet.dismiss();
                try{
                    // 支付宝支付
                    JSONObject param = new JSONObject();
                    param.put("channel_id", "021");
                    mPluginCallback.sendSuccessInfoJavascript(param);

                } catch (JSONException e){
                    // If put fails, the exception is only printed and no result reaches the page.
                    e.printStackTrace();
                }
            } else if(v.getId() == R.id.pay_wechat_button) {
                mActionSheet.dismiss();
                try{
                    // 微信支付
                    JSONObject param = new JSONObject();
                    param.put("channel_id", "022");
                    mPluginCallback.sendSuccessInfoJavascript(param);

                } catch (JSONException e){
                    e.printStackTrace();
                }
            }

        }
    };







}
