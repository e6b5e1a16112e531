/*
 * Gathers device and network facts into an ordered map of InfoItem entries and turns them into
 * status summaries or encrypted report strings. init stores the Context in a static field that the
 * collectors read, sets crypto globals, then runs the collectors in a fixed order. Each collector
 * writes one or two keyed entries whose status is 0 on success and 1 on failure, with a value only
 * on success. The getters walk infoMap in insertion order: getStatus and getFailedItems summarise
 * failures, while getEncryptedInfo and getEncryptedReport join values with "@" and encrypt them
 * with keys from KeyJniUtils. Until init has run the map is empty, so the getters report nothing
 * collected.
 */
package com.wellebex.base;

import sdk.common.crypto.Codec;
import sdk.common.crypto.RsaUtils;
import sdk.common.model.InfoItem;
import sdk.common.device.DeviceInfo;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.example.testjni.KeyJniUtils;
import com.wellebex.jresplus.security.gm.GMCryptoUtil;
import com.wellebex.jresplus.security.gm.util.GmBase64Util;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class HsSysInfoUtils {

    public static final String VERSION = "V1.0.5";
    private static Context context;
    private static HsSysInfoUtils instance = null;
    /**
     * Insertion order matters because status digits and values in the reports are positional.
     * Putting an existing key again keeps its first position, so a repeated init refreshes values
     * without reordering them.
     */
    private Map<String, InfoItem> infoMap = new LinkedHashMap();

    private HsSysInfoUtils() {
    }

    private InfoItem getInfo(String key) {
        return (InfoItem)this.infoMap.get(key);
    }

    /**
     * Lazy singleton guarded by the class lock. Context and infoMap are therefore shared by every
     * caller.
     */
    public static synchronized HsSysInfoUtils getInstance() {
        if (instance == null) {
            instance = new HsSysInfoUtils();
        }

        return instance;
    }

    /**
     * Two layers: eValue is first GM-decrypted with the JNI key string after Codec decoding, and
     * the result is then Codec-decoded and RSA-decrypted with the private key loaded from dValue.
     * Any exception yields "".
     */
    private String decryptValue(String dValue, String eValue) {
        String result = "";

        try {
            String eValueStr = GMCryptoUtil.decrypt(eValue, new String(Codec.decode(KeyJniUtils.getGmKeyStr())));
            PrivateKey pk = RsaUtils.loadPrivateKey(dValue);
            byte[] normalb = RsaUtils.crypt(Codec.decode(eValueStr), pk);
            result = new String(normalb);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Replaces the "tel" entry with a successful one carrying the given value; the key keeps its
     * position in the map.
     */
    private void putTel(String value) {
        InfoItem item = new InfoItem();
        item.value = value;
        item.status = 0;
        item.label = "手机号码";
        this.infoMap.put("tel", item);
    }

    /**
     * Reads the status of the "tel" entry, so that entry must already be in the map.
     */
    private boolean hasTel() {
        return ((InfoItem)this.infoMap.get("tel")).status == 0;
    }

    private InfoItem collectTime() {
        InfoItem item = new InfoItem();
        long time = System.currentTimeMillis();

        try {
            if (time != 0L) {
                item.value = DeviceInfo.formatTime(time);
                item.status = 0;
                item.label = "信息采集时间";
            } else {
                item.status = 1;
                item.label = "信息采集时间";
            }
        } catch (Exception e) {
            item.status = 1;
            item.label = "信息采集时间";
        }

        // The entry is put whatever branch ran, so "time" is always present after this call.
        this.infoMap.put("time", item);
        return item;
    }

    private InfoItem collectIp() {
        InfoItem item = new InfoItem();

        try {
            String t = DeviceInfo.getIp(context);
            if (t != null && !t.isEmpty()) {
                // Long results are cut to their first 39 characters; a 45-character string keeps
                // 39.
                if (t.length() > 39) {
                    t = t.substring(0, 39);
                }

                item.value = t;
                item.status = 0;
                item.label = "移动终端IP";
                this.infoMap.put("ip", item);
            } else {
                item.status = 1;
                item.label = "移动终端IP";
                this.infoMap.put("ip", item);
            }
        } catch (Exception e) {
            e.printStackTrace();
            item.status = 1;
            item.label = "移动终端IP";
            this.infoMap.put("ip", item);
        }

        return item;
    }

    private InfoItem collectAddress() {
        InfoItem item = new InfoItem();

        try {
            String location = DeviceInfo.getLocation(context);
            // The all-zero location string counts as a failure, the same as null.
            if (location != null && !location.equals("W0.000,S0.000")) {
                item.value = location;
                item.status = 0;
                item.label = "地理位置信息";
            } else {
                item.status = 1;
                item.label = "地理位置信息";
            }

            // The catch block also puts the entry, so "address" is present even if getLocation
            // throws.
            this.infoMap.put("address", item);
        } catch (Exception e) {
            e.printStackTrace();
            item.status = 1;
            item.label = "地理位置信息";
            this.infoMap.put("address", item);
        }

        return item;
    }

    private InfoItem collectOsVersion() {
        InfoItem item = new InfoItem();

        try {
            String t = String.valueOf(Build.VERSION.RELEASE);
            if (!t.isEmpty()) {
                if (t.length() > 5) {
                    t = t.substring(0, 5);
                }

                item.value = t;
                item.status = 0;
                item.label = "操作系统版本";
            } else {
                item.status = 1;
                item.label = "操作系统版本";
            }
        } catch (Exception e) {
            item.status = 1;
            item.label = "操作系统版本";
        }

        this.infoMap.put("os", item);
        return item;
    }

    private InfoItem collectDeviceName() {
        InfoItem item = new InfoItem();

        try {
            String t = Build.DEVICE;
            if (t != null) {
                // Device names are cut to 9 characters; a null name fails.
                if (t.length() > 9) {
                    t = t.substring(0, 9);
                }

                item.value = t;
                item.status = 0;
                item.label = "设备名";
            } else {
                item.status = 1;
                item.label = "设备名";
            }
        } catch (Exception e) {
            item.status = 1;
            item.label = "设备名";
        }

        this.infoMap.put("device_name", item);
        return item;
    }

    private InfoItem collectDeviceType() {
        InfoItem item = new InfoItem();

        try {
            String t = Build.TYPE;
            if (t != null && !t.isEmpty()) {
                item.value = t;
                item.status = 0;
                item.label = "设备类型";
            } else {
                item.status = 1;
                item.label = "设备类型";
            }
        } catch (Exception e) {
            item.status = 1;
            item.label = "设备类型";
        }

        this.infoMap.put("device_type", item);
        return item;
    }

    private InfoItem collectImei() {
        // Below API 23 a single device id of exactly 15 trimmed characters fills imei1, and imei2
        // always fails. From API 23 both come from the id map.
        if (Build.VERSION.SDK_INT < 23) {
            InfoItem item1 = new InfoItem();
            InfoItem item2 = new InfoItem();
            String imei = DeviceInfo.getDeviceId(context);
            int len = imei != null ? imei.trim().length() : 0;
            if (len == 15) {
                // The stored value comes from a second call and is not trimmed, unlike the length
                // check.
                item1.value = DeviceInfo.getDeviceId(context);
                item1.status = 0;
                item2.status = 1;
                item1.label = "IMEI1";
                item2.label = "IMEI2";
            } else {
                item1.status = 1;
                item2.status = 1;
                item1.label = "IMEI1";
                item2.label = "IMEI2";
            }

            // imei2 is put before imei1, so it comes first in every report built from the map.
            this.infoMap.put("imei2", item2);
            this.infoMap.put("imei1", item1);
        } else if (Build.VERSION.SDK_INT >= 23) {
            InfoItem item1 = new InfoItem();
            InfoItem item2 = new InfoItem();
            Map map = null;

            try {
                // If the lookup throws, map stays null and both IMEI entries fail.
                map = DeviceInfo.getDeviceIdMap(context);
            } catch (Exception e) {
                e.printStackTrace();
            }

            new HashMap();
            if (map == null || map.get("imei1") == null) {
                item1.status = 1;
                item1.label = "IMEI1";
            } else {
                item1.value = (String)map.get("imei1");
                item1.status = 0;
                item1.label = "IMEI1";
            }

            if (map != null && map.get("imei2") != null) {
                item2.value = (String)map.get("imei2");
                item2.status = 0;
                item2.label = "IMEI2";
            } else {
                item2.status = 1;
                item2.label = "IMEI2";
            }

            this.infoMap.put("imei2", item2);
            this.infoMap.put("imei1", item1);
        }

        // Results go only into infoMap; init ignores the return value.
        return null;
    }

    private InfoItem collectMeid() {
        InfoItem item = new InfoItem();
        // Three API ranges: below 21 a 14-character device id; 21 to 25 a non-empty "meid" from
        // the id map; 26 and up getMeid, where any non-null value, even empty, counts as success.
        if (Build.VERSION.SDK_INT < 21) {
            String meid = DeviceInfo.getDeviceId(context);
            int len = meid != null ? meid.trim().length() : 0;
            if (len == 14) {
                item.value = DeviceInfo.getDeviceId(context);
                item.status = 0;
                item.label = "MEID";
            } else {
                item.status = 1;
                item.label = "MEID";
            }
        } else if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 26) {
            // This branch has no try, so a throw here reaches init's catch and skips every later
            // collector.
            Map map = DeviceInfo.getDeviceIdMap(context);
            if (map != null && map.get("meid") != null && !((String)map.get("meid")).isEmpty()) {
                item.value = (String)map.get("meid");
                item.status = 0;
                item.label = "MEID";
            } else {
                item.status = 1;
                item.label = "MEID";
            }
        } else if (Build.VERSION.SDK_INT >= 26) {
            String meid = null;

            try {
                meid = DeviceInfo.getMeid(context);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (meid != null) {
                item.value = meid;
                item.status = 0;
                item.label = "MEID";
            } else {
                item.status = 1;
                item.label = "MEID";
            }
        }

        this.infoMap.put("meid", item);
        return item;
    }

    /**
     * Sets only status and value; no label is given here.
     */
    private InfoItem collectOperator() {
        InfoItem item = new InfoItem();
        String operator = DeviceInfo.getOperator(context);
        if (operator != null) {
            item.status = 0;
            item.value = operator;
        } else {
            item.status = 1;
        }

        this.infoMap.put("operator", item);
        return null;
    }

    private InfoItem collectMac() {
        InfoItem item = new InfoItem();
        // mac starts as "", so if getMacAddress throws, the empty string is not the placeholder
        // and is stored as a success with an empty value.
        String mac = "";

        try {
            mac = DeviceInfo.getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This fixed address counts as a failure.
        if (mac.equals("02:00:00:00:00:00")) {
            item.status = 1;
            item.label = "设备MAC地址";
        } else {
            // Reported as its 12 hex digits, so "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff".
            mac = mac.replace(":", "");
            // After the colons are removed the address is capped at 12 characters.
            if (mac.length() > 12) {
                mac = mac.substring(0, 12);
            }

            item.value = mac;
            item.status = 0;
            item.label = "设备MAC地址";
        }

        this.infoMap.put("mac", item);
        return item;
    }

    private InfoItem collectTel() {
        InfoItem item = new InfoItem();
        String tel = "";

        try {
            tel = DeviceInfo.getPhoneNumber(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A throw above leaves tel as "", which takes the failure branch.
        if (tel != null && !tel.isEmpty()) {
            item.value = tel;
            item.status = 0;
            item.label = "手机号码";
        } else {
            item.status = 1;
            item.label = "手机号码";
        }

        this.infoMap.put("tel", item);
        return item;
    }

    private InfoItem collectSerial() {
        InfoItem item = new InfoItem();
        String s = "";

        try {
            if (Build.VERSION.SDK_INT < 26) {
                s = Build.SERIAL;
            } else if (ActivityCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == 0) {
                s = Build.getSerial();
            }
        } catch (Exception e) {
            ;
        }

        // Serials are cut to 12 characters.
        if (s != null && !s.isEmpty()) {
            if (s.length() > 12) {
                s = s.substring(0, 12);
            }

            item.value = s;
            item.status = 0;
            item.label = "设备序列号";
        } else {
            item.status = 1;
            item.label = "设备序列号";
        }

        this.infoMap.put("device_number", item);
        return item;
    }

    private InfoItem collectImsi() {
        InfoItem item = new InfoItem();
        String imsi = DeviceInfo.getImsi(context);
        // Only null fails, so an empty IMSI is stored as a success. Values are capped at 15
        // characters.
        if (imsi != null) {
            if (imsi.length() > 15) {
                imsi = imsi.substring(0, 15);
            }

            item.value = imsi;
            item.status = 0;
            item.label = "IMSI";
        } else {
            item.status = 1;
            item.label = "IMSI";
        }

        this.infoMap.put("imsi", item);
        return item;
    }

    private InfoItem collectIccid() {
        InfoItem item = new InfoItem();
        String iccid = DeviceInfo.getIccid(context);
        // As with IMSI, only null fails; ICCIDs are capped at 20 characters.
        if (iccid != null) {
            if (iccid.length() > 20) {
                iccid = iccid.substring(0, 20);
            }

            item.value = iccid;
            item.status = 0;
            item.label = "ICCID";
        } else {
            item.status = 1;
            item.label = "ICCID";
        }

        this.infoMap.put("iccid", item);
        return item;
    }

    public void init(Context paramContext) {
        context = paramContext;
        // These crypto globals must be set before any GM encrypt or decrypt call in the getters.
        GMCryptoUtil.charset = "UTF-8";
        GmBase64Util.platform = "android";

        // The call order fixes the map order: time, ip, address, os, device_name, device_type,
        // imei2, imei1, meid, mac, tel, device_number, imsi, iccid. A throw from any collector
        // skips the later ones, and their keys are left out.
        try {
            this.collectTime();
            this.collectIp();
            this.collectAddress();
            this.collectOsVersion();
            this.collectDeviceName();
            this.collectDeviceType();
            this.collectImei();
            this.collectMeid();
            this.collectMac();
            this.collectTel();
            this.collectSerial();
            this.collectImsi();
            this.collectIccid();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String getEncryptedInfo() {
        String resultStatus = "";
        Iterator statusIterator = this.infoMap.values().iterator();

        while(statusIterator.hasNext()) {
            InfoItem item = (InfoItem)statusIterator.next();
            // Each status is prepended, so the digits come out in reverse map order. Statuses
            // time=0, ip=0, address=1 give "0", then "00", then "100".
            resultStatus = item.status + resultStatus;
        }

        // The status digits are followed by this fixed marker, and the values come after it.
        resultStatus = resultStatus + "@V2@5@";
        String resultValues = "";

        String value;
        // Each value is prepended as "@" + value, and a failed item adds an empty value. Values a,
        // failed, c give "@a", then "@@a", then "@c@@a"; the step below drops the leading "@" to
        // leave "c@@a".
        for(Iterator valueIterator = this.infoMap.values().iterator(); valueIterator.hasNext(); resultValues = "@" + value + resultValues) {
            InfoItem item = (InfoItem)valueIterator.next();
            value = "";
            if (item.status == 0) {
                value = item.value;
            }
        }

        if (!resultValues.isEmpty()) {
            resultValues = resultValues.substring(1, resultValues.length());
        }

        // The GM key is the JNI key string after Codec decoding; the whole status-marker-values
        // string is encrypted with it.
        String gmKey = new String(Codec.decode(KeyJniUtils.getGmKeyStr()));
        String answer = resultStatus + resultValues;
        return GMCryptoUtil.encrypt(answer, gmKey);
    }

    // "0": nothing failed, "1": everything failed, "3": some items failed
    public String getStatus() {
        String resultStatus = "";
        boolean haveSuccess = false;

        InfoItem item;
        for(Iterator iterator = this.infoMap.values().iterator(); iterator.hasNext(); ) {
            item = (InfoItem)iterator.next();
            if (item.status == 1) {
                // The label text is gathered only to learn whether any item failed; it is then
                // replaced by a code. An empty map gives "0".
                resultStatus = item.label + "获取失败," + resultStatus;
            } else {
                haveSuccess = true;
            }
        }

        if (!resultStatus.isEmpty() && haveSuccess) {
            resultStatus = "3";
        }

        if (!resultStatus.isEmpty() && !haveSuccess) {
            resultStatus = "1";
        }

        if (resultStatus.isEmpty()) {
            resultStatus = "0";
        }

        return resultStatus;
    }

    public String getFailedItems() {
        String resultStatus = "";

        InfoItem item;
        for(Iterator iterator = this.infoMap.values().iterator(); iterator.hasNext(); ) {
            item = (InfoItem)iterator.next();
            if (item.status == 1) {
                // Labels are prepended, so failures list in reverse map order, each as the label
                // plus the failure suffix and a comma.
                resultStatus = item.label + "获取失败," + resultStatus;
            }
        }

        // Removes the trailing comma; with no failures the result stays "".
        int index = resultStatus.lastIndexOf(",");
        if (index != -1) {
            resultStatus = resultStatus.substring(0, index);
        }

        return resultStatus;
    }

    public String getEncryptedReport() {
        String resultValues = "";

        String dValue;
        String eValue;
        // Values are appended in map order as "@" + value, with an empty value for failed items.
        // Values a, failed, c build "@a@@c", so the body is "5@a@@c".
        for(Iterator iterator = this.infoMap.values().iterator(); iterator.hasNext(); resultValues = resultValues + "@" + eValue) {
            InfoItem item = (InfoItem)iterator.next();
            eValue = "";
            if (item.status == 0) {
                eValue = item.value;
            }
        }

        String body = "5" + resultValues;

        try {
            // The body is RSA-encrypted with the public key from the JNI key string and
            // Codec-encoded. If any step throws, the body stays in plain form and is still sent
            // on.
            dValue = new String(Codec.decode(KeyJniUtils.getKeyStr()));
            PublicKey pbk = RsaUtils.loadPublicKey(dValue);
            byte[] eValueBytes = RsaUtils.crypt(body.getBytes(), pbk);
            body = Codec.encode(eValueBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String gmKey = new String(Codec.decode(KeyJniUtils.getGmKeyStr()));
        // A fixed prefix and "@1@" go in front before the GM layer, so the result is GM over
        // prefix plus the RSA-encoded body.
        body = "acmecorp@1@" + body;
        return GMCryptoUtil.encrypt(body, gmKey);
    }
}
