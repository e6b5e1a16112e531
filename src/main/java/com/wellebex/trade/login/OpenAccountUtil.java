/*
 * Sends the user to an account-opening page, choosing it by a config flag, runtime login state and
 * the app type string from Tool.getAppType(). startOpenAccount either opens the page at once or
 * sends the user to forward id "1-50-4" with "next_activity_id" set to "2-16", so that login
 * continues to the opening page. openAccountByBroker picks a broker-specific forward id.
 * showOpenAccountChoice builds a two-button dialog whose listeners share one Intent, Bundle and
 * flag array, write the "openaccount" boolean and forward to "2-16". All navigation starts from
 * the top activity held by HsActivityManager.
 */
package com.wellebex.trade.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.business.view.AlertDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;

/**
 *     统一开户工具类
 */
public class OpenAccountUtil {

    /* 统一开户 */
    public static void startOpenAccount(){
        // An unset or false "open_account_login_auth" skips every login check.
        if(!HsConfiguration.getInstance().getParamConfig().getConfigBoolean("open_account_login_auth")){ //如果不需要验证用户名密码执行代码1，不管网络有没有登录
            openAccountByBroker();  //打开开户页面
        }else if(HsConfiguration.getInstance().getRuntimeConfig().isRegistered()){  //如果网络已登录执行代码2
            if("tzyjyhqh".equals(Tool.getAppType()) && !HsConfiguration.getInstance().getRuntimeConfig().isLoginInfoComplete()){  //typeShort 为 "tzyjyhqh" 的客户端需满足额外登录条件才可开户
                // 跳转到登录界面
                Intent intent = new Intent();
                // "next_activity_id" tells the login page where to continue; the unregistered
                // branch below builds the same intent.
                intent.putExtra("next_activity_id", "2-16");
                ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-50-4", intent);
            }else{
                openAccountByBroker();  //打开开户页面
            }
        }else{
            // 跳转到登录界面
            Intent intent = new Intent();
            intent.putExtra("next_activity_id", "2-16");
            ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "1-50-4", intent);
        }
    }


    private static void openAccountByBroker(){
        // Calling equals on the literal means a null app type simply falls through to the default
        // "2-16".
        if("tzyjgtjaqh".equals(Tool.getAppType())){
            ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "gtja_open_account");
        }
        else if("tzyjpaqh".equals(Tool.getAppType())){
            ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "paqh_open_account");
        }
        else {
            ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "2-16");    //打开开户页面
        }
    }

    /**
     * 选择开户方式界面
     */
    public static void showOpenAccountChoice(){

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // A one-element array gives both listeners one shared mutable flag; each click sets it
        // before writing it to the bundle.
        final boolean[] openaccount = {false};

        // Both button labels are passed as empty strings.
        final AlertDialog dialog = new AlertDialog(HsActivityManager.getInstance().getTopActivity()).builder();

        dialog.setPositiveButton("", new PositiveButtonClickListener(openaccount, bundle, intent, dialog));
        dialog.setNegativeButton("", new NegativeButtonClickListener(openaccount, bundle, intent, dialog));
        dialog.show();
    }

    static final class PositiveButtonClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // The positive button stores false under "openaccount"; the negative one stores true.
            openaccount[0] = false;
            bundle.putBoolean("openaccount", openaccount[0]);
            intent.putExtras(bundle);
            // In the "trade" module the "trade_open_account_url_third" config is tested, otherwise
            // "trade_open_account_url_normal"; either result forwards to "2-16" with the prepared
            // intent.
            if (Tool.isEmpty(HsConfiguration.getInstance().getRuntimeConfig().getCurrentModule().equals("trade") ? HsConfiguration.getInstance().getParamConfig().getConfig("trade_open_account_url_third") : HsConfiguration.getInstance().getParamConfig().getConfig("trade_open_account_url_normal"))) {
                ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "2-16", intent);
            } else {
                ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "2-16", intent);
            }
            // Dismissed only after forwarding, so each click handles exactly one navigation.
            dialog.dismiss();
        }

        PositiveButtonClickListener(boolean[] openaccount, Bundle bundle, Intent intent, AlertDialog dialog){
            this.openaccount = openaccount;
            this.bundle = bundle;
            this.intent = intent;
            this.dialog = dialog;
        }
        /**
         * All four references are shared with the other button's listener, so writes to the bundle
         * and intent are seen by both.
         */
        final boolean[] openaccount;
        final Bundle bundle;
        final Intent intent;
        final AlertDialog dialog;

    }

    static final class NegativeButtonClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Same steps as the positive button, except that the flag becomes true.
            openaccount[0] = true;
            bundle.putBoolean("openaccount", openaccount[0]);
            intent.putExtras(bundle);
            if (Tool.isEmpty(HsConfiguration.getInstance().getRuntimeConfig().getCurrentModule().equals("trade") ? HsConfiguration.getInstance().getParamConfig().getConfig("trade_open_account_url_third") : HsConfiguration.getInstance().getParamConfig().getConfig("trade_open_account_url_normal"))) {
                ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "2-16", intent);
            } else {
                ForwardUtils.forward(HsActivityManager.getInstance().getTopActivity(), "2-16", intent);
            }
            dialog.dismiss();
        }
        NegativeButtonClickListener(boolean[] openaccount, Bundle bundle, Intent intent, AlertDialog dialog){
            this.openaccount = openaccount;
            this.bundle = bundle;
            this.intent = intent;
            this.dialog = dialog;
        }
        final boolean[] openaccount;
        final Bundle bundle;
        final Intent intent;
        final AlertDialog dialog;


    }
}
