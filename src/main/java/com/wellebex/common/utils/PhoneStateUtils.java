/*
 * Gathers device and network details for a problem report as a fixed list of labelled
 * ProblemCollectionItem entries. collectPhoneInfo reads each value from Android system services,
 * the runtime config and the current trade session. When a lookup fails, the value is left empty
 * or replaced with a placeholder rather than stopping the report. getPhoneInfoText joins the item
 * texts, one per line.
 */
package com.wellebex.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.wellebex.common.R;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.ProblemCollectionItem;
import com.wellebex.common.model.Session;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

public class PhoneStateUtils {
	private static final String WIFI_TYPE = "WiFi";
	private static final String NETWORK_4G = "4G";
	private static final String NETWORK_3G = "3G";
	private static final String NETWORK_2G = "2G";
	private static final String NETWORK_UNKNOWN = "UNKNOWN";
	private static final String IPV4_TYPE = "IPv4";
	private static final String IPV6_TYPE = "IPv6";

	/**
	 * Returns the first non-loopback address of the requested family ("IPv4" or "IPv6") across all
	 * interfaces, in the order they are listed. It returns null when the interfaces can't be
	 * listed, when none matches, or when the type is anything else.
	 */
	private static String getIpAddress(String type) {
		Enumeration<NetworkInterface> nis;
		try {
			nis = NetworkInterface.getNetworkInterfaces();
		} catch (SocketException e) {
			return null;
		}
		while (nis.hasMoreElements()) {
			NetworkInterface ni = nis.nextElement();
			Enumeration<InetAddress> ias = ni.getInetAddresses();
			while (ias.hasMoreElements()) {
				InetAddress ia = ias.nextElement();
				if (ia == null) {
					continue;
				}
				String hostAddress = ia.getHostAddress();
				if (TextUtils.isEmpty(hostAddress)) {
					continue;
				}
				if (!ia.isLoopbackAddress()) {
					if (IPV4_TYPE.equals(type)) {
						if (ia instanceof Inet4Address) {
							return hostAddress;
						}
					} else if (IPV6_TYPE.equals(type)) {
						if (ia instanceof Inet6Address) {
							return hostAddress;
						}
					}
				}
			}
		}

		return null;
	}
	
	public static String getPhoneInfoText(Context context){
		StringBuffer infoText = new StringBuffer();
		// Lines appear in the order collectPhoneInfo builds them.
		for (ProblemCollectionItem item :collectPhoneInfo(context)) {
			infoText.append(item.getText());
			infoText.append("\n");
		}
		return infoText.toString();
		
	}

	public static ArrayList<ProblemCollectionItem> collectPhoneInfo(Context context) {

		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		String imei = "";
		try {
			// A failure here, such as a missing phone permission, leaves the IMEI empty.
			imei = tm.getDeviceId();
		} catch (Exception e) {
		}

		String networkOperator = tm.getNetworkOperatorName();
		if (TextUtils.isEmpty(networkOperator)) {
			networkOperator = context.getString(R.string.unknown);
		}

		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		String networkType = NETWORK_UNKNOWN;
		// Acts as a fallback that is kept unless "out_ip" or the Wi-Fi address below replaces it.
		String ip = getIpAddress(IPV4_TYPE);
		// 优先使用配置中的 out_ip
		if (!TextUtils.isEmpty(HsConfiguration.getInstance()
				.getRuntimeConfig().getValue("out_ip"))) {
			// When "out_ip" is set, the connection check is skipped, so the network type stays
			// UNKNOWN.
			ip = HsConfiguration.getInstance().getRuntimeConfig()
					.getValue("out_ip");
		} else {
			if (networkInfo != null && networkInfo.isConnected()) {

				if (ConnectivityManager.TYPE_WIFI == networkInfo.getType()) {
					networkType = WIFI_TYPE;
					WifiManager wifiManager = (WifiManager) context
							.getSystemService(Context.WIFI_SERVICE);
					WifiInfo wifiInfo = wifiManager.getConnectionInfo();
					if (wifiInfo != null) {
						// The Wi-Fi address comes as an int and is turned into text by
						// NetworkUtils.intToIpAddress.
						ip = NetworkUtils.intToIpAddress(wifiInfo.getIpAddress());
					}
				} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
					// Mobile subtypes not listed here leave the type UNKNOWN.
					switch (networkInfo.getSubtype()) {
					case TelephonyManager.NETWORK_TYPE_1xRTT:
					case TelephonyManager.NETWORK_TYPE_CDMA:
					case TelephonyManager.NETWORK_TYPE_EDGE:
					case TelephonyManager.NETWORK_TYPE_GPRS:
					case TelephonyManager.NETWORK_TYPE_IDEN:
						networkType = NETWORK_2G;
						break;
					case TelephonyManager.NETWORK_TYPE_HSDPA:
					case TelephonyManager.NETWORK_TYPE_UMTS:
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
					case TelephonyManager.NETWORK_TYPE_HSUPA:
					case TelephonyManager.NETWORK_TYPE_HSPA:
					case TelephonyManager.NETWORK_TYPE_HSPAP:
					case TelephonyManager.NETWORK_TYPE_EVDO_B:
					case TelephonyManager.NETWORK_TYPE_EHRPD:
						networkType = NETWORK_3G;
						break;
					case TelephonyManager.NETWORK_TYPE_LTE:
						networkType = NETWORK_4G;
						break;
					}
				}
			}
		}

		String stockAccount = "";
		Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
		if(session != null){
			stockAccount = session.getFundAccount();
		}

		// The phone number is shown only once needPerfectUserInfo is false; otherwise a "not
		// active" placeholder is shown.
		String mobileNo = context.getString(R.string.not_active);
		if (!HsConfiguration.getInstance().getRuntimeConfig()
				.needPerfectUserInfo()) {
			mobileNo = HsConfiguration.getInstance().getRuntimeConfig()
					.getUserTelephone();
		}
		String appVersionName = "";
		try {
			appVersionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (Exception e) {
		}

		String macAddress = "";
		String siteName = "";
		
		
		String device_osVersion = Build.VERSION.RELEASE;
		
		
		try {
			// 取 site_current 第一段：首个冒号前为地址，最后一个冒号后为站点名
			String tmpCurrent = HsConfiguration.getInstance().getRuntimeConfig()
					.getValue("site_current");

			// Only the first comma-separated entry is used: "host:port:name" gives address "host"
			// and site name "name". If the config value is missing, or the entry has no colon, the
			// exception is caught and both stay empty.
			String[] currentArray = tmpCurrent.split(",");
			tmpCurrent = currentArray[0];
			int index = tmpCurrent.lastIndexOf(":");
			macAddress = tmpCurrent.substring(0, tmpCurrent.indexOf(":"));
			tmpCurrent = tmpCurrent.substring(index + 1, tmpCurrent.length());
			siteName = tmpCurrent;
		} catch (Exception e) {
		}
			
		// Eleven items are built, always in this order, each pairing a localized label with its
		// value.
		ArrayList<ProblemCollectionItem> collectionList = new ArrayList<ProblemCollectionItem>();
		collectionList.add(new ProblemCollectionItem(context.getString(R.string.imei_uuid), imei));
		collectionList.add(new ProblemCollectionItem(context.getString(R.string.network_operator),networkOperator));
		collectionList.add(new ProblemCollectionItem(context.getString(R.string.network_type), networkType));
		collectionList.add(new ProblemCollectionItem(context.getString(R.string.ip_address), ip));
		collectionList.add(new ProblemCollectionItem(context.getString(R.string.customer_number), stockAccount));
		collectionList.add(new ProblemCollectionItem(context.getString(R.string.telephone), mobileNo));
		collectionList.add(new ProblemCollectionItem(context.getString(R.string.app_version), appVersionName));
		collectionList.add(new ProblemCollectionItem(context.getString(R.string.os_version), device_osVersion));
		collectionList.add(new ProblemCollectionItem(context.getString(R.string.mobile_model), Build.MODEL));
		collectionList.add(new ProblemCollectionItem(context.getString(R.string.macs_address), macAddress));
		collectionList.add(new ProblemCollectionItem(context.getString(R.string.macs_site_name), siteName));
		
		return collectionList;

	}

}
