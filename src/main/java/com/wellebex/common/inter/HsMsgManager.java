/*
 * Forwards app-wide EventBus actions to an embedded module reached through an HsInterface, held by
 * a lazily created singleton. Callers hand over the module with setHsInterface and call register
 * once to subscribe. Until the interface is set, every call that would reach the module is
 * skipped. onEventAction compares the action string: a trade logout logs the module out, while
 * adding or deleting a watched Stock only writes a log line.
 */
package com.wellebex.common.inter;

import com.wellebex.common.event.EventAction;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.HsLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HsMsgManager {

    private static HsMsgManager instance;
    private HsInterface hsInterface;

    public void setHsInterface(HsInterface hsInterface) {
        this.hsInterface = hsInterface;
    }

    public HsInterface getHsInterface() {
        return hsInterface;
    }

    public static HsMsgManager getInstance() {
        if (instance == null) {
            instance = new HsMsgManager();
        }
        return instance;
    }

    private HsMsgManager() {

    }

    /**
     * Returns false in every case, whatever interface is set.
     */
    public boolean isEnabled() {
        return false;
    }

    /**
     * Called when the trade counter drops the session (-207): a login still held by the embedded
     * module is dropped with it, as on a trade logout.
     */
    public void checkSession() {
        if (hsInterface != null && hsInterface.isLoggedIn()) {
            hsInterface.logout();
        }
    }

    public void register() {
        // EventBus throws when the same subscriber registers twice, so this check makes repeated
        // register calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onEventAction(EventAction action) {
        if ("trade_login_out".equals(action.getAction())) {
            // Unlike checkSession, logout is sent here without asking isLoggedIn first.
            if (hsInterface != null) {
                hsInterface.logout();
            }
            HsLog.error("交易登出");
        } else if ("quote_contract_add".equals(action.getAction())) {//add 自选
            Object o = action.getData();
            // Data that is not a Stock, including null, is ignored and nothing is logged.
            if (o instanceof Stock) {
                Stock stock = (Stock) o;
                String s = "添加自选：" + stock.getStockName();
                HsLog.error(s);
            }
        } else if ("quote_contract_delete".equals(action.getAction())) {//移出自选
            Object o = action.getData();
            if (o instanceof Stock) {
                Stock stock = (Stock) o;
                String s = "删除自选：" + stock.getStockName();
                HsLog.error(s);
            }
        }
    }
}
