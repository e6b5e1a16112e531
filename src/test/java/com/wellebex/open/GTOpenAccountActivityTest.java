package com.wellebex.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.config.ParamUpdate;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.ChannelUtil;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

/** "open" asks the channel service for the branch, then the futures opening (2-16) follows, also when it can't be reached or answers with an error. */
@RunWith(RobolectricTestRunner.class)
public class GTOpenAccountActivityTest {

    private ParamConfig params;
    private GTOpenAccountActivity activity;

    @After
    public void tearDown() {
        params.setValue("open_account_channel_url", "");
        ChannelUtil.setChannel(null);
        HsConfiguration.getInstance().setForwardMsg(null); // the 1-second repeat guard of ForwardUtils
        HsActivityManager.getInstance().removeActivity(activity);
    }

    /** Presses "open" on the page and waits until it has gone on. */
    private Intent open() throws Exception {
        activity = Robolectric.buildActivity(GTOpenAccountActivity.class).setup().get();
        HsConfiguration.getInstance().setForwardMsg(null);
        activity.findViewById(R.id.open).performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    private void init() {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        new OpenAccountApplication().init(RuntimeEnvironment.getApplication());
        params = HsConfiguration.getInstance().getParamConfig();
    }

    @Test
    public void unreachableChannelServiceGoesOnToTheFuturesOpening() throws Exception {
        init();
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        params.setValue("open_account_channel_url", "http://127.0.0.1:" + closed + "/channel");
        assertEquals(FuturesOpenAccountActivity.class.getName(), open().getComponent().getClassName());
    }

    @Test
    public void channelServiceErrorGoesOnToTheFuturesOpening() throws Exception {
        init();
        StubServers servers = new StubServers();
        servers.start();
        try {
            params.setValue("open_account_channel_url", "http://127.0.0.1:" + servers.getHttpPort() + "/files/channel"); // 404
            assertEquals(FuturesOpenAccountActivity.class.getName(), open().getComponent().getClassName());
        } finally {
            servers.stop();
        }
    }

    @Test
    public void channelServiceGivesTheBranchOfTheOpening() throws Exception {
        init();
        StubServers servers = new StubServers();
        servers.start();
        try {
            ParamUpdate.fromGateway(servers, () -> !params.getConfig("open_account_channel_url").isEmpty());
            assertEquals(FuturesOpenAccountActivity.class.getName(), open().getComponent().getClassName());
        } finally {
            ParamUpdate.disconnect();
            servers.stop();
        }
        assertEquals("0001", ChannelUtil.getChannel());
    }
}
