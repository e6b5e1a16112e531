package com.wellebex.common.utils;

import static org.junit.Assert.assertTrue;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Site measuring: sites written without a label (host:port:backupPort) are measured and sorted too. */
@RunWith(RobolectricTestRunner.class)
public class SiteOfferTest {

    private final StubServers servers = new StubServers();

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    @Test
    public void unlabelledSitesAreSortedByTheirMeasure() throws Exception {
        servers.start();
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        DtkConfig.getInstance().setContext(RuntimeEnvironment.getApplication());
        int port = servers.getGatewayPort();
        int closed = StubServers.freePort(); // nobody listens on it
        final String live = "127.0.0.1:" + port + ":" + port;
        final String[] measured = new String[1];
        // each measuring thread attaches its result listener once connect() returns (first commit)
        Class.forName("com.wellebex.armo.sdk.common.util.MeasureStatusListener");
        Thread measure = new Thread(() -> measured[0] = SiteOffer.getInstance()
                .measureSitesFromList("127.0.0.1:" + closed + ":" + closed + "," + live, 0));
        measure.start();
        long until = System.currentTimeMillis() + 20000;
        while (measure.isAlive() && System.currentTimeMillis() < until) {
            // the measuring's 5 s deadline runs on the looper's clock, advanced no faster than the real one
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(measured[0], measured[0].startsWith(live + ","));
    }
}
