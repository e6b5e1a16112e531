package com.wellebex.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.config.BindAccountconfig;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.main.R;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Phone + password login against the user centre keeps the session, the phone number and the bound account. */
@RunWith(RobolectricTestRunner.class)
public class NewYALoginActivityTest {

    private final StubServers servers = new StubServers();

    @After
    public void tearDown() throws Exception {
        BindAccountconfig.selectedBindAccount = null;
        servers.stop();
    }

    private static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void loginKeepsTheUserCentreSession() throws Exception {
        servers.start();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        HsConfiguration.getInstance().getParamConfig().setValue("personcenter_server_addr",
                "http://127.0.0.1:" + servers.getHttpPort());
        ServerAddr.refresh();
        final RuntimeConfig runtime = HsConfiguration.getInstance().getRuntimeConfig();

        NewYALoginActivity activity = Robolectric.buildActivity(NewYALoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.edit_password)).setText("abc123");
        activity.findViewById(R.id.login_btn).performClick();
        waitFor(runtime::isRegistered);
        assertTrue(runtime.isRegistered());
        assertEquals("13800000001", runtime.getUserTelephone());
        assertFalse(runtime.getValue("access_tokrn").isEmpty());
        assertFalse(runtime.getValue("client_id2").isEmpty());
        // the accounts bound to the user (queryYALC): the futures one becomes the selected one
        waitFor(() -> BindAccountconfig.selectedBindAccount != null);
        assertEquals("8001", BindAccountconfig.selectedBindAccount.getFundAccount());
    }
}
