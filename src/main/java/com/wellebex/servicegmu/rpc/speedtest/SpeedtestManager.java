package com.wellebex.servicegmu.rpc.speedtest;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Speed test by a TCP connect to the address's HTTP port.
 */
public class SpeedtestManager implements ISpeedtest {

    /** How often (ms) DnsManager re-tests the known hosts. */
    public static int time_interval = 60 * 1000;

    private static final int PORT = 80;
    private static final int TIMEOUT = 5000;

    @Override
    public int speedTest(String ip, String host) {
        Socket socket = new Socket();
        // Only the TCP connect is timed. A connect that takes over 5000 ms fails and gives -1.
        long start = System.currentTimeMillis();
        try {
            socket.connect(new InetSocketAddress(ip, PORT), TIMEOUT);
            return (int) (System.currentTimeMillis() - start);
        } catch (Exception e) {
            // Any failure gives -1, including an ip that cannot be resolved.
            return -1;
        } finally {
            try {
                socket.close();
            } catch (Exception ignored) {
            }
        }
    }
}
