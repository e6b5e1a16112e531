package com.wellebex.servicegmu.rpc.dns;

/**
 * One server address of a domain from the HTTP DNS list, with its speed-test record. The counters
 * and times are decimal strings; rtt is in milliseconds, "9999" once a speed test failed.
 */
public class IpModel {

    /**
     * One address of the domain from the DNS list.
     */
    public String ip;
    /** -1 when the DNS list gave no port. */
    public int port = -1;
    /**
     * Stays "0" until a speed test records a value.
     */
    public String rtt = "0";
    public String success_num = "0";
    public String err_num = "0";
    public String finally_success_time = "0";
    public String finally_fail_time = "0";

    /**
     * Pass -1 as the port when the list gave none.
     */
    public IpModel(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }
}
