package com.wellebex.business.utils;

/**
 * 网络相关工具
 */
public class NetworkUtils {

    /**
     * WifiInfo.getIpAddress() 的整数（低字节在前）转为点分形式
     */
    public static String intToIp(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }
}
