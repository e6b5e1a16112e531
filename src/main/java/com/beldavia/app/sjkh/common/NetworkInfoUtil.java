package com.beldavia.app.sjkh.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Network facts the H5 page asks for through getNetInfo: netType (WIFI, MOBILE or NONE), the
 * mobile subtype name, the carrier and the device's IPv4 address.
 */
public class NetworkInfoUtil {

	public static Map<String, String> getNetInfo(Context context) {
		// LinkedHashMap keeps the order netType, subType, operator, ip for the page.
		Map<String, String> map = new LinkedHashMap<String, String>();
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		String netType = "NONE";
		String subType = "";
		if (info != null && info.isConnected()) {
			// Every connected type other than Wi-Fi, ethernet for example, is reported as MOBILE.
			netType = info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
			subType = info.getSubtypeName() == null ? "" : info.getSubtypeName();
		}
		map.put("netType", netType);
		map.put("subType", subType);
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// A missing telephony service or operator name gives "" rather than null.
		map.put("operator", tm == null || tm.getNetworkOperatorName() == null ? "" : tm.getNetworkOperatorName());
		map.put("ip", getIpAddress());
		return map;
	}

	/** First non-loopback IPv4 address, or "" when there is none. */
	static String getIpAddress() {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					// Interfaces are taken in enumeration order, so with Wi-Fi and mobile both up,
					// the result depends on that order.
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
}
