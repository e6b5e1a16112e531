package com.wellebex.common.config;

import android.app.Activity;
import android.content.Context;

import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.BindAccountModel;
import com.wellebex.common.utils.ForwardUtils;

import java.util.ArrayList;
import java.util.List;

/** The futures accounts bound to the user, as last fetched, and the auto login with them. */
public class BindAccountconfig {
    /**
     * Static, so all instances share these; they stay null until set.
     */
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

    /**
     * The accounts the user centre login stored in MyUserInfoYA.bindAccountList. Read by name, so
     * the configuration does not need the user-info screen to be built.
     */
    @SuppressWarnings("unchecked")
    public List<BindAccountModel> getBindAccounts() {
        List<BindAccountModel> list = null;
        try {
            // Read by reflection; the field is static, hence get(null).
            list = (List<BindAccountModel>) Class.forName("com.wellebex.main.baseView.userinfo.MyUserInfoYA")
                    .getField("bindAccountList").get(null);
        } catch (Exception e) {
            // no user-info screen in this build: no bound accounts
        }
        // Never null. A missing class, field or value gives an empty list; otherwise this is the
        // field's own list, so changes to it reach MyUserInfoYA.
        return list == null ? new ArrayList<BindAccountModel>() : list;
    }

    /** The default bound account is the one the auto login uses. */
    public void prepareAutoLogin() {
        // A choice already made is kept; only an empty one takes currentAccount.
        if (selectedBindAccount == null) {
            selectedBindAccount = currentAccount;
        }
    }

    /** Opens the trade login (which fills in the bound account) when no trade session is set. */
    public void autoLogin() {
        Activity activity = HsActivityManager.getInstance().getTopActivity();
        // Nothing happens without a chosen account or a top activity, or when a trade session
        // already exists.
        if (selectedBindAccount == null || activity == null
                || HsConfiguration.getInstance().getTradeInfoConfig().hasCurrentSession()) {
            return;
        }
        ForwardUtils.forward(activity, "1-50-4");
    }
}
