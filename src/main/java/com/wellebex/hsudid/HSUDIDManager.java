/*
 * Produces a device identifier and keeps it in a system settings entry and in a hidden status
 * file, on external storage or in the download cache directory. getOrCreateUdid looks in settings
 * first, then in the file. Only when both are empty does it build a new value from a hashed device
 * identifier plus a random hex suffix. buildUdidJson wraps whichever value it finds under the key
 * UDID. Creation runs under a static lock, so a second caller in the same process sees the value
 * the first one stored.
 */
package com.wellebex.hsudid;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigInteger;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import org.json.JSONObject;

public class HSUDIDManager {

    /**
     * Guards the read-then-create sequence in getOrCreateUdid; buildUdidJson does its own reads
     * without it.
     */
    private static Object lock = new Object();

    /**
     * The holder class creates the single instance the first time it is used.
     */
    public static HSUDIDManager getInstance() {
        return HSUDIDManagerInstanceHolder.instance;
    }

    /**
     * 根据不同手机型号，取不同的UDID，字段一样
     */
    public JSONObject buildUdidJson(final Context context) {
        // On any exception this object is returned as it stands, possibly without a UDID key.
        JSONObject udidJson = new JSONObject();

        try {
            String FILE_PATH;
            // The same path rule appears in getOrCreateUdid and writeStatusFile; all three must
            // agree or the file is not found.
            if (Environment.getExternalStorageState().equals(
                    android.os.Environment.MEDIA_MOUNTED)) {
                FILE_PATH = Environment.getExternalStorageDirectory().toString()
                        + File.separator + ".com.wellebex.status.txt";

            } else {
                FILE_PATH = Environment.getDownloadCacheDirectory().toString()
                        + File.separator + ".com.wellebex.status.txt";
            }

            // The settings value wins, the file is used only when settings is empty, and creation
            // happens only when both are empty. The file must parse as JSON with a udid key.
            if (TextUtils.isEmpty(Settings.System.getString(
                    context.getContentResolver(), "com.wellebex.status.GUID"))
                    && TextUtils.isEmpty(readFile(FILE_PATH))) {
                final String uid = getOrCreateUdid(context);
                udidJson.put("UDID", uid);
            } else if (TextUtils.isEmpty(Settings.System.getString(
                    context.getContentResolver(), "com.wellebex.status.GUID"))) {
                udidJson.put("UDID",
                        new JSONObject(readFile(FILE_PATH)).getString("udid"));
            } else {
                udidJson.put("UDID",
                        Settings.System.getString(context.getContentResolver(),
                                "com.wellebex.status.GUID"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return udidJson;
    }

    /**
     * 读取文件
     */
    public static String readFile(String fileName) {
        // Lines are joined without newlines; any IOException, including a missing file, gives null
        // rather than an empty string, and callers test both cases with TextUtils.isEmpty.
        String content = "";
        try {
            BufferedReader bufReader = new BufferedReader(new FileReader(
                    fileName));
            String tmp;
            while ((tmp = bufReader.readLine()) != null) {
                content += tmp;
            }
            bufReader.close();
        } catch (IOException e) {
            content = null;
        }

        return content;
    }

    public static String getOrCreateUdid(Context context) {

        synchronized (lock) {
            //如果有了GUID，直接返回GUID
            String tmp = Settings.System.getString(context.getContentResolver(),
                    "com.wellebex.status.GUID");
            if (!TextUtils.isEmpty(tmp)) {

                return tmp;

            } else {
                //如果uuid的文件里面有了，从文件里面读取uuid
                String FILE_PATH;
                if (Environment.getExternalStorageState().equals(
                        android.os.Environment.MEDIA_MOUNTED)) {
                    FILE_PATH = Environment.getExternalStorageDirectory()
                            .toString()
                            + File.separator
                            + ".com.wellebex.status.txt";

                } else {
                    FILE_PATH = Environment.getDownloadCacheDirectory().toString()
                            + File.separator
                            + ".com.wellebex.status.txt";
                }

                try {
                    String content = readFile(FILE_PATH);

                    if (!TextUtils.isEmpty(content)) {
                        JSONObject json = new JSONObject(content);

                        // A file without a udid key leaves tmp empty, so creation continues below.
                        tmp = json.optString("udid", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                if (!TextUtils.isEmpty(tmp)) {
                    return tmp;
                }

                //如果都没有取到的话，就生成
                String aDeviceId = null;
                try {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // 获取设备 ID
                    aDeviceId = tm.getDeviceId();
                    // A device ID is kept only when it is exactly 15 characters; any other length,
                    // an empty value or an exception from the lookup falls back to
                    // generateFallbackId.
                    if (TextUtils.isEmpty(aDeviceId) || aDeviceId.length() != 15) {
                        aDeviceId = generateFallbackId(context);
                    }
                } catch (Exception e) {
                    aDeviceId = generateFallbackId(context);
                }


                if (!TextUtils.isEmpty(aDeviceId)) {
                    // The hash gives 64 hex characters, which form the fixed-length prefix of the
                    // udid.
                    String sha256 = sha256Hex(aDeviceId);

                    String tmp1 = "";

                    // 生成32位随机数字串
                    for (int i = 0; i < 32; i++) {
                        // Each pass appends one digit from 0 to 9, giving a 32-digit decimal
                        // string that may start with zeros.
                        double random = Math.random();
                        int tmp2 = (int) (10.00 * random);
                        tmp1 += String.valueOf(tmp2);
                    }

                    // 转换成大整数
                    BigInteger bi = new BigInteger(tmp1, 10);

                    // 转换成16进制
                    String result = bi.toString(16);

                    // BigInteger drops leading zeros, so the hex suffix varies in length and is at
                    // most 27 characters, since 10^32 - 1 is below 16^27; the whole udid is the
                    // 64-character hash plus that suffix.
                    String udid = sha256 + result;
                    // This JSON text is written only to the status file; both readers take the
                    // value back out through the udid key.
                    String udidjson = "{\n" +
                            "\t\t\tudid:\"" + udid + "\"\n" +
                            "\t\t}";

                    // The new value goes to settings; the file is written only when that call
                    // throws, so at most one store is used per creation.
                    try {
                        Settings.System.putString(context.getContentResolver(),
                                "com.wellebex.status.GUID", udid);
                    } catch (Exception e) {
                        writeStatusFile(udidjson);
                    }
                    return udid;
                }
                // Reached only when even the fallback gives an empty identifier.
                return null;
            }
        }
    }

    /**
     * Tries the MAC address first, then the android_id system setting, then a UUID built from
     * telephony and secure settings values. The MAC counts as missing when it equals the default
     * that getMacAddress returns.
     */
    private static String generateFallbackId(Context context) {
        String tmpMacAdress = "";
        tmpMacAdress = getMacAddress();

        if (TextUtils.isEmpty(tmpMacAdress) || tmpMacAdress.equals("02:00:00:00:00:02")) {

            String tmpDeviceId = "";

            tmpDeviceId = Settings.System.getString(context.getContentResolver(),
                    "android_id");
            if (TextUtils.isEmpty(tmpDeviceId)) {
                final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

                final String tmpDevice, tmpSerial, tmpAndroidId;

                // Concatenating with "" turns a null into the text null, so the hashCode calls
                // below never see a null.
                tmpDevice = "" + tm.getDeviceId();

                tmpSerial = "" + tm.getSimSerialNumber();
                tmpAndroidId = ""
                        + Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                // The Android ID hash fills the high 64 bits; the low 64 bits combine the device
                // hash shifted up 32 with the serial hash.
                UUID deviceUuid = new UUID(tmpAndroidId.hashCode(),
                        ((long) tmpDevice.hashCode() << 32) | tmpSerial.hashCode());

                tmpMacAdress = deviceUuid.toString();
            } else {
                tmpMacAdress = tmpDeviceId;
            }
        }
        return tmpMacAdress;
    }

    /**
     * 获取mac地址。
     */
    public static String getMacAddress() {

        // generateFallbackId treats this same value as no address; it is returned when neither
        // eth1 nor wlan0 exists or when the lookup throws SocketException.
        final String DEFAULT_MAC_ADDRESS = "02:00:00:00:00:02";
        StringBuffer buf = new StringBuffer();
        try {
            NetworkInterface nic = NetworkInterface.getByName("eth1");
            if (nic == null) {
                nic = NetworkInterface.getByName("wlan0");
            }
            if (nic == null) {
                return DEFAULT_MAC_ADDRESS;
            }

            byte[] macs = nic.getHardwareAddress();
            for (byte b : macs) {
                // %02X prints each byte as two uppercase hex digits, negative bytes as unsigned,
                // e.g. {0x00, 0x1A} becomes 00:1A: before the trailing colon is removed.
                buf.append(String.format("%02X:", b));
            }
            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
            }
        } catch (SocketException e) {
            e.printStackTrace();
            return DEFAULT_MAC_ADDRESS;
        }

        return buf.toString();
    }

    /**
     * Null or empty input gives an empty string, as does a missing algorithm; otherwise the 32
     * digest bytes become 64 lowercase hex characters, hashed from the platform default charset
     * bytes.
     */
    public static String sha256Hex(final String str) {
        if (TextUtils.isEmpty(str))
            return "";
        MessageDigest sha256 = null;
        try {
            sha256 = MessageDigest
                    .getInstance("sha-256");
            byte[] result = sha256.digest(str.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : result) {
                // Masking maps a negative byte into 0-255, e.g. -1 to 255 (ff); one-digit results
                // such as 10 (a) get a leading zero, giving 0a.
                int value = (int) b & 0xFF;
                String hexStr = Integer.toHexString(value);
                if (hexStr.length() == 1) {
                    hex.append("0").append(hexStr);
                } else {
                    hex.append(hexStr);
                }
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Uses the same path rule as the readers so they find what it writes. It creates the parent
     * directories and the file when missing, replaces any earlier content, and logs failures
     * instead of throwing.
     */
    public static void writeStatusFile(String content) {
        String EXTERNAL_FILE_PATH;
        if (Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            EXTERNAL_FILE_PATH = Environment.getExternalStorageDirectory()
                    .toString()
                    + File.separator
                    + ".com.wellebex.status.txt";
        } else {
            EXTERNAL_FILE_PATH = Environment.getDownloadCacheDirectory().toString()
                    + File.separator
                    + ".com.wellebex.status.txt";
        }

        try {
            File file = new File(EXTERNAL_FILE_PATH);
            if (!file.exists()) {
                File dir = new File(file.getParent());
                dir.mkdirs();
                file.createNewFile();
            }

            FileOutputStream outStream = new FileOutputStream(file);

            outStream.write(content.getBytes());

            outStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The instance is built when this holder class is first used, which getInstance triggers on
     * its first call.
     */
    public static class HSUDIDManagerInstanceHolder {
        public static HSUDIDManager instance = new HSUDIDManager();
    }
}
