package com.wellebex.common.config;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.stubserver.StubServers;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The parameter update (300, then the config files it names, 303) from the stand-in gateway, as the app's start asks it. */
public final class ParamUpdate {

    /** The site list before fromGateway (a test's own, as the trade tests' gateway), back after disconnect. */
    private static final List<NetworkAddr> sites = new ArrayList<>();

    private ParamUpdate() {
    }

    /** Connects to the gateway, asks for the parameters and runs the main looper until done says so (10 s at most). */
    public static void fromGateway(StubServers servers, Callable<Boolean> done) throws Exception {
        // The gateway port is given twice, as host:port:port. fromGateway and disconnect must be
        // paired, or a second call would save the gateway list over the test's own.
        String port = String.valueOf(servers.getGatewayPort());
        DtkConfig.getInstance().setContext(RuntimeEnvironment.getApplication());
        // connectAndWait keeps a list that is already there: the gateway's address alone
        sites.addAll(DtkConfig.getInstance().getAddrList());
        DtkConfig.getInstance().getAddrList().clear();
        // Any connection left by another test is closed before the new one opens.
        MacsNetManager.disconnect();
        MacsNetManager.connectAndWait("127.0.0.1:" + port + ":" + port, 0);
        HsConfiguration.getInstance().getParamConfig().requestConfig();
        // done is checked every 50 ms while the main looper idles, so posted answers are handled.
        // After 10 s the loop ends without failing, so callers must check done themselves.
        for (long end = System.currentTimeMillis() + 10000; !done.call() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** Closes the connection fromGateway opened. */
    public static void disconnect() {
        MacsNetManager.disconnect();
        DtkConfig.getInstance().getAddrList().clear();
        // The saved list is restored and the copy emptied, so the next fromGateway saves afresh
        // instead of adding to it.
        DtkConfig.getInstance().getAddrList().addAll(sites);
        sites.clear();
    }
}
