/*
 * Builds a read-only diagnostics list for problem reports and shows it in the page's ListView.
 * onWellebexInitPage gathers each value from the telephony, connectivity and WiFi services, the
 * HsConfiguration runtime and trade settings, the package manager and Build. Every value falls
 * back to a placeholder or an empty string when it cannot be read. The values are wrapped as
 * label/value ProblemCollectionItem pairs and handed to a ProblemCollectionAdapter.
 * findLocalIpAddress supplies the first guess for the IP, which configuration or WiFi data may
 * then replace.
 */
package com.wellebex.main.problemCollection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.utils.NetworkUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Session;
import com.wellebex.common.utils.PhoneStateHelper;
import com.wellebex.common.model.ProblemCollectionItem;
import com.wellebex.main.R;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class ProblemCollectionActivity extends AbstractBaseActivity {
    private static final String logTag = ProblemCollectionActivity.class.getSimpleName();
    private static final String wifiType = "WiFi";
    private static final String type4G = "4G";
    private static final String type3G = "3G";
    private static final String type2G = "2G";
    private static final String typeUnknown = "UNKNOWN";

    private static final String ipv4Type = "IPv4";
    private static final String ipv6Type = "IPv6";

    /**
     * Created once per page init and kept so the list stays backed by the same item set.
     */
    private ProblemCollectionAdapter adapter;

    @Override
    protected void onWellebexInitPage() {
        ListView listView = (ListView) findViewById(R.id.listView);

        TelephonyManager tManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The IMEI/UUID value comes from PhoneStateHelper; no fallback is applied here.
        String imei = PhoneStateHelper.getDeviceId(this);
        String netWorkOperator = tManager.getNetworkOperatorName();
        if (TextUtils.isEmpty(netWorkOperator)) {
            netWorkOperator = getString(R.string.unknown);
        }

        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        // Stays "UNKNOWN" when there is no connected active network, or when the network is
        // neither WiFi nor mobile.
        String netWorkType = typeUnknown;
        // The IP is picked in three steps, and a later step replaces an earlier one. First comes
        // the first non-loopback IPv4 address, which may be null. Next is a non-empty "out_ip"
        // config value. Last, on WiFi with no "out_ip", the WiFi address is used.
        String ipAddress = findLocalIpAddress(ipv4Type);

        //有外网IP就显示外网IP
        if (!TextUtils.isEmpty(HsConfiguration.getInstance().getRuntimeConfig().getConfig("out_ip"))) {
            ipAddress = HsConfiguration.getInstance().getRuntimeConfig().getConfig("out_ip");
        }
        if (networkInfo != null && networkInfo.isConnected()) {
                if (ConnectivityManager.TYPE_WIFI == networkInfo.getType()) {
                    netWorkType = wifiType;

                    WifiManager lWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo lWifiInfo = lWifiManager.getConnectionInfo();
                    // The out_ip check is repeated so that a configured external IP still wins
                    // over the WiFi address.
                    if (lWifiInfo != null && TextUtils.isEmpty(HsConfiguration.getInstance().getRuntimeConfig().getConfig("out_ip"))) {
                        // getIpAddress returns the address as an int, so it is passed through
                        // NetworkUtils.intToIp to get the displayed string.
                        ipAddress = NetworkUtils.intToIp(lWifiInfo.getIpAddress());
                    }

                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // The case labels fall through in groups. Each 3G-family subtype ends at the
                    // first break and yields "3G", and each 2G-family subtype yields "2G". LTE
                    // yields "4G". Any other subtype, such as one added in a newer API level, hits
                    // default and keeps "UNKNOWN".
                    switch (networkInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:

                        case TelephonyManager.NETWORK_TYPE_EVDO_A:

                        case TelephonyManager.NETWORK_TYPE_UMTS: // 联通的3G网络

                        case TelephonyManager.NETWORK_TYPE_EVDO_B:

                        case TelephonyManager.NETWORK_TYPE_HSDPA: // 联通的3G网络

                        case TelephonyManager.NETWORK_TYPE_HSPA: // 联通的3G网络

                        case TelephonyManager.NETWORK_TYPE_HSUPA: // 联通的3G网络

                        case TelephonyManager.NETWORK_TYPE_EHRPD: // CDMA向LTE网络升级的中间版本

                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            netWorkType = type3G;
                            break;

                        case TelephonyManager.NETWORK_TYPE_EDGE: // 2G网络

                        case TelephonyManager.NETWORK_TYPE_CDMA:

                        case TelephonyManager.NETWORK_TYPE_GPRS: // 移动联通的2G网络

                        case TelephonyManager.NETWORK_TYPE_1xRTT: // 电信的2G网络

                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            netWorkType = type2G;
                            break;

                        case TelephonyManager.NETWORK_TYPE_LTE:
                            netWorkType = type4G;
                            break;

                        default:
                            break;

                    }

                }


        }

        // The "not logged in" text is shown unless a current trade session exists, in which case
        // its client id replaces it.
        String customerNumber = getString(R.string.not_logged_in);
        //判断是否登录，取出客户号
        Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        if (session != null) {
            customerNumber = session.getClientId();
        }

        //判断是否激活
        String telephone = getString(R.string.not_active);
        // A mobile number is shown only when the runtime config says user login is not needed.
        // Otherwise the "not active" text stays.
        if (!HsConfiguration.getInstance().getRuntimeConfig().needUserLogin()) {
            telephone = HsConfiguration.getInstance().getRuntimeConfig().getMobile();
        }

        String versionName = "";
        try {
            // Any failure in the package lookup is swallowed, so the version row is then empty.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {

        }


        String osVersion = Build.VERSION.RELEASE;//系统版本
        String macsAddress = "";
        String macsSiteName = "";
        try {
            // "site_current" is split on commas and only the first entry is used. That entry is
            // cut at its last colon. For example, "host:8080:SiteA" gives the address "host:8080"
            // and the site name "SiteA".
            String macsSiteStr[] = HsConfiguration.getInstance().getRuntimeConfig().getConfig("site_current").split(",");
            int index;
            index = macsSiteStr[0].lastIndexOf(":");

            String macs = macsSiteStr[0];
            int byteIndex = macs.indexOf(":");
            macsAddress = macs.substring(0, index);
            macsSiteName = macs.substring(index + 1, macs.length());
        } catch (Exception e) {
            macsAddress = "";
            macsSiteName = "";
        }


        // Items are added in the order they should appear, eleven rows in all. A null value, such
        // as an IP that was never found, is passed through unchanged.
        List<ProblemCollectionItem> items = new ArrayList<>();
        items.add(new ProblemCollectionItem(getString(R.string.imei_uuid), imei));
        items.add(new ProblemCollectionItem(getString(R.string.network_operator), netWorkOperator));
        items.add(new ProblemCollectionItem(getString(R.string.network_type), netWorkType));
        items.add(new ProblemCollectionItem(getString(R.string.ip_address), ipAddress));
        items.add(new ProblemCollectionItem(getString(R.string.customer_number), customerNumber));
        items.add(new ProblemCollectionItem(getString(R.string.telephone), telephone));
        items.add(new ProblemCollectionItem(getString(R.string.app_version), versionName));
        items.add(new ProblemCollectionItem(getString(R.string.os_version), osVersion));
        items.add(new ProblemCollectionItem(getString(R.string.mobile_model), Build.MODEL));
        items.add(new ProblemCollectionItem(getString(R.string.macs_address), macsAddress));
        items.add(new ProblemCollectionItem(getString(R.string.macs_site_name), macsSiteName));

        adapter = new ProblemCollectionAdapter(this);
        adapter.setItems(items);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup parentView) {
        // The layout is inflated into the base class's main layout container, not the parentView
        // argument.
        View.inflate(context, R.layout.activity_problem_collection, getMainLayout());
    }

    @Override
    protected CharSequence getCustomeTitle() {
        return getString(R.string.problem_info_collection);
    }

    /**
     * 获取本机第一个非回环地址
     * @param ipType 类型：IPv4 或者 IPv6
     * @return 找到的地址，没有则为 null
     */
    private String findLocalIpAddress(String ipType) {
        // Scans interfaces and their addresses in enumeration order, and returns the first
        // non-loopback address of the requested family. An ipType other than "IPv4" or "IPv6"
        // never matches, so the result is null. A SocketException while listing interfaces is
        // logged and also gives null.
        Enumeration<NetworkInterface> networkInterfaceEnumeration;
        try {
            networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            Log.e(logTag, e.getMessage(), e);

            return null;
        }

        while (networkInterfaceEnumeration.hasMoreElements()) {
            NetworkInterface networkInterface = networkInterfaceEnumeration.nextElement();

            Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
            while (inetAddresses.hasMoreElements()) {
                InetAddress inetAddress = inetAddresses.nextElement();
                // Addresses that are null or have an empty host string are skipped before the
                // loopback and family checks.
                if (inetAddress != null && !TextUtils.isEmpty(inetAddress.getHostAddress())) {
                    if (!inetAddress.isLoopbackAddress()) {
                        if ((ipv4Type.equals(ipType) && inetAddress instanceof Inet4Address)
                                || (ipv6Type.equals(ipType) && inetAddress instanceof Inet6Address)) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
        }

        return null;
    }
}
