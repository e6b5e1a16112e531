package com.wellebex.armo.sdk.impl.net;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.net.NetworkService;
import com.wellebex.stubserver.StubServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.io.IOException;
import java.net.Socket;

/** The trade connection's TLS takes only a certificate that names the host it connects to. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS, as the stand-in gateway's
public class SslChannelTest {

    @Test
    public void aTrustedCertificateForAnotherHostIsRefused() throws Exception {
        StubServers servers = new StubServers();
        int port = servers.start()[0];
        try {
            SslChannel channel = new SslChannel(new NetworkService());
            // the stand-in's certificate names 127.0.0.1
            Socket sock = channel.createSocket(new NetworkAddr("127.0.0.1:" + port + ":" + port + ":" + port + ":" + port + ":gw"));
            assertTrue(sock.isConnected());
            sock.close();
            try {
                channel.createSocket(new NetworkAddr("localhost:" + port + ":" + port + ":" + port + ":" + port + ":gw")).close();
                fail("a certificate for 127.0.0.1 was taken for localhost");
            } catch (IOException expected) {
                // the handshake fails on the host name
            }
        } finally {
            servers.stop();
        }
    }
}
