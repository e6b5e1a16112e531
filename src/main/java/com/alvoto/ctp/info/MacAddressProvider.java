package com.alvoto.ctp.info;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Wi-Fi MAC address as "aa:bb:cc:dd:ee:ff". Since Android 6 WifiInfo only gives the placeholder
 * 02:00:00:00:00:00, so the hardware address of wlan0 is read instead. Null when unknown.
 */
public class MacAddressProvider {
    static final String PLACEHOLDER = "02:00:00:00:00:00";

    public static String getMac(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            // Both null and the placeholder fall through to the interface lookup.
            if (mac != null && !PLACEHOLDER.equals(mac)) {
                return mac;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getInterfaceMac("wlan0");
    }

    static String getInterfaceMac(String name) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Names are compared ignoring case. Only the first match counts, and a match
                // without a hardware address ends the search with null.
                if (!name.equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] address = ni.getHardwareAddress();
                if (address == null || address.length == 0) {
                    return null;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : address) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // b & 0xFF gives 0-255, so byte -1 becomes 255 and prints as "ff".
                    sb.append(String.format("%02x", b & 0xFF));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
