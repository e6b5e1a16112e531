// Stand-in for the device-info SDK's collector: reads what Android's own APIs give; whatever is denied or absent comes back empty.
package sdk.common.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@SuppressLint({"MissingPermission", "HardwareIds"})
public class DeviceInfo {
    private static final String NO_MAC = "02:00:00:00:00:00";
    private static final String NO_LOCATION = "W0.000,S0.000";

    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(time));
    }

    public static String getIp(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
                    if (!addr.isLoopbackAddress() && !addr.isLinkLocalAddress()) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Longitude then latitude, each with its hemisphere letter; the zero placeholder when no fix is known. */
    public static String getLocation(Context context) {
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null) {
                    return String.format(Locale.US, "%s%.3f,%s%.3f", l.getLongitude() < 0 ? "W" : "E",
                            Math.abs(l.getLongitude()), l.getLatitude() < 0 ? "S" : "N", Math.abs(l.getLatitude()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return NO_LOCATION;
    }

    public static String getDeviceId(Context context) {
        try {
            String id = telephony(context).getDeviceId();
            return id != null ? id : "";
        } catch (Exception e) {
            return "";
        }
    }

    /** imei1, imei2 when known; meid always present (empty when unknown). */
    public static Map<String, String> getDeviceIdMap(Context context) {
        Map<String, String> map = new HashMap<>();
        TelephonyManager tm = telephony(context);
        String meid = "";
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                put(map, "imei1", tm.getImei(0));
                put(map, "imei2", tm.getImei(1));
                meid = tm.getMeid() != null ? tm.getMeid() : "";
            } else if (Build.VERSION.SDK_INT >= 23) {
                put(map, "imei1", tm.getDeviceId(0));
                put(map, "imei2", tm.getDeviceId(1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("meid", meid);
        return map;
    }

    public static String getMeid(Context context) {
        try {
            return telephony(context).getMeid();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getOperator(Context context) {
        try {
            String name = telephony(context).getSimOperatorName();
            return name == null || name.isEmpty() ? null : name;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getMacAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (!"wlan0".equalsIgnoreCase(ni.getName()) || mac == null) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return NO_MAC;
    }

    public static String getPhoneNumber(Context context) {
        try {
            return telephony(context).getLine1Number();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getImsi(Context context) {
        try {
            return telephony(context).getSubscriberId();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getIccid(Context context) {
        try {
            return telephony(context).getSimSerialNumber();
        } catch (Exception e) {
            return null;
        }
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static void put(Map<String, String> map, String key, String value) {
        if (value != null && !value.isEmpty()) {
            map.put(key, value);
        }
    }
}
