package com.wellebex.servicegmu.rpc.speedtest;

/**
 * Measures how fast a server address of a host answers.
 */
public interface ISpeedtest {

    /** Round-trip time in ms, or -1 when the address does not answer. */
    int speedTest(String ip, String host);
}
