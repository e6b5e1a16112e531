package com.wellebex.trade.manager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.home.manager.ViewMapping;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.main.R;
import com.wellebex.main.baseView.userinfo.UserInfoView;
import com.wellebex.trade.TradeGateway;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/** Logging out on the "me" tab (login type 1) ends the futures session through the manager. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HsFutureTradeManagerTest {

    @Rule
    public final TestRule gateway = TradeGateway.rule();

    @Test
    public void logoutOnTheMeTabEndsTheTradeSession() throws Exception {
        assertNotNull(TradeGateway.login());
        HsConfiguration.getInstance().getParamConfig().setValue("user_login_type", "1");
        // registered as the main screen does; its "me" tab shows the page through UiManager
        ViewMapping.getInstance().register("2-30-1", "我的", UserInfoView.class);
        UiManager.getInstance().showPage("2-30-1", null);
        UiManager.getInstance().getCachedView("2-30-1").getRootView().findViewById(R.id.login_out).performClick();
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        assertNull(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession());
    }
}
