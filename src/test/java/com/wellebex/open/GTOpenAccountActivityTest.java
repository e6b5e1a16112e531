package com.wellebex.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.manager.HsActivityManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

/** Job 30: "open" asks the channel service for the branch; when it can't be reached the futures opening (2-16) follows. */
@RunWith(RobolectricTestRunner.class)
public class GTOpenAccountActivityTest {

    private ParamConfig params;
    private GTOpenAccountActivity activity;

    @After
    public void tearDown() {
        params.setValue("open_account_channel_url", "");
        HsConfiguration.getInstance().setForwardMsg(null); // the 1-second repeat guard of ForwardUtils
        HsActivityManager.getInstance().removeActivity(activity);
    }

    @Test
    public void unreachableChannelServiceGoesOnToTheFuturesOpening() throws Exception {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        new OpenAccountApplication().init(RuntimeEnvironment.getApplication());
        params = HsConfiguration.getInstance().getParamConfig();
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        params.setValue("open_account_channel_url", "http://127.0.0.1:" + closed + "/channel");
        activity = Robolectric.buildActivity(GTOpenAccountActivity.class).setup().get();

        HsConfiguration.getInstance().setForwardMsg(null);
        activity.findViewById(R.id.open).performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FuturesOpenAccountActivity.class.getName(), next.getComponent().getClassName());
    }
}
