package com.wellebex.servicegmu.rpc.dns;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

/**
 * <p>
 * desc:   use for okhttp dns方案
 * <p>
 */

public class HttpDns implements Dns {

    /**
     * Returns the Internet Protocol (IP) addresses of {@code hostname}, in the order they will be
     * attempted by OkHttp. If a connection to an address fails, OkHttp will retry the connection with
     * the next address until either a connection is made, the set of IP addresses is exhausted, or
     * a limit is exceeded.
     */
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {

        // OkHttp expects an UnknownHostException rather than a NullPointerException.
        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        }

        try {
            List<InetAddress> result = new ArrayList<>();
            for (InetAddress address : InetAddress.getAllByName(hostname)) {
                // 保证 IPv4 在前面，IPv6 在后面
                if (address instanceof Inet4Address) {
                    // Inserting at index 0 also reverses the IPv4 order. Resolver order A, B
                    // becomes B, A.
                    result.add(0, address);
                } else {
                    result.add(address);
                }
            }

            return result;
        } catch (NullPointerException e) {
            UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }

    }
}
