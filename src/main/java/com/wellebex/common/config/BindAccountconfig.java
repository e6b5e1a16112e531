package com.wellebex.common.config;

import android.app.Activity;
import android.content.Context;

import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.BindAccountModel;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.main.baseView.userinfo.MyUserInfoYA;

import java.util.ArrayList;
import java.util.List;

/** The futures accounts bound to the user, as last fetched, and the auto login with them. */
public class BindAccountconfig {
    public static BindAccountModel currentAccount;
    public static BindAccountModel selectedBindAccount;
    public static BindAccountModel defaultBindAccount;
    public static BindAccountModel primaryAccount;
    public static BindAccountModel backupAccount;
    public static BindAccountModel typeOneAccount;
    public static BindAccountModel typeSevenAccount;

    private final Context context;

    public BindAccountconfig(Context context) {
        this.context = context;
    }

    public List<BindAccountModel> getBindAccounts() {
        List<BindAccountModel> list = MyUserInfoYA.bindAccountList;
        return list == null ? new ArrayList<BindAccountModel>() : list;
    }

    /** The default bound account is the one the auto login uses. */
    public void prepareAutoLogin() {
        if (selectedBindAccount == null) {
            selectedBindAccount = currentAccount;
        }
    }

    /** Opens the trade login (which fills in the bound account) when no trade session is set. */
    public void autoLogin() {
        Activity activity = HsActivityManager.getInstance().getTopActivity();
        if (selectedBindAccount == null || activity == null
                || HsConfiguration.getInstance().getTradeInfoConfig().hasCurrentSession()) {
            return;
        }
        ForwardUtils.forward(activity, "1-50-4");
    }
}
