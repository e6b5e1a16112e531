/*
 * Static helpers grouped around one app: date, version and metadata lookups, lenient conversion of
 * loose Object values into boxed types, screen and system-bar sizing, and device probes for root,
 * emulator and hooking tools. Each probe family is combined with OR, so a single positive check
 * makes the combined answer true. Two pieces of static state are shared: isPadLandscape, which
 * gates isPad and is set through setPadLandscape, and a SystemBarTintManager cached on the first
 * call that finds a current activity in HybridCore. getValidSize depends on that cached manager
 * for the navigation bar height it subtracts.
 */
package com.wellebex.gmubase.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.widget.SystemBarSetting;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONObject;

public class BaseTool {
    //判断是否横屏显示
    public static boolean isPadLandscape = false;
    /**
     * Built once from whatever activity HybridCore reports as current on the first successful
     * call, then reused for every later status and navigation bar query.
     */
    private static SystemBarSetting.SystemBarTintManager mSystemBarManager;

    // 通过Calendar类获取日期
    public static String getDateByCalendar(Calendar calendar) {
        // Builds year followed by two-digit month and day; Calendar.MONTH is zero-based, so month
        // index 2 with day 5 appends "03" and "05". The year is not padded.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);
        String dateStr = String.valueOf(year);
        //2位年月日
        if ((month + 1) < 10) {
            dateStr = dateStr + "0";
        }
        dateStr = dateStr + (month + 1);
        if (date < 10) {
            dateStr = dateStr + "0";
        }
        return dateStr + date;
    }

    public static String getAppVersionNumber(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // Any failure, including an unknown package name, is printed and turns into an empty
            // string rather than an exception.
            String versionName = pm.getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getVersionCode(Context context) {
        String versionCode = "";
        PackageManager pm = context.getPackageManager();
        try {
            // The integer version code is returned as text; only NameNotFoundException is caught,
            // yielding "".
            int versionCode1 = pm.getPackageInfo(context.getPackageName(), 0).versionCode;
            versionCode = versionCode1 + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getSysVersionInfo() {
        //系统sdk版本
        String sysVersion = Build.VERSION.SDK;
        return sysVersion;
    }

    //在当前版本号与更新版本号大于时返回1。小于返回-1 等于返回0；
    public static long compareVersion(String currentVersion, String updateVersion) {
        // Empty handling comes first: both empty gives 0, an empty current version counts as older
        // (-1), an empty update version counts as newer (1).
        if (TextUtils.isEmpty(currentVersion) && TextUtils.isEmpty(updateVersion)) {
            return 0;
        }
        if (TextUtils.isEmpty(currentVersion)) {
            return -1;
        }

        if (TextUtils.isEmpty(updateVersion)) {
            return 1;
        }

        String[] cv = currentVersion.split("\\.");
        String[] sv = updateVersion.split("\\.");

        // Both arrays are padded with "0" to the same length, so "1.2" and "1.2.0" compare equal,
        // and segments compare numerically, so "1.10" against "1.9" gives 1.
        int maxLength = Math.max(cv.length, sv.length);
        cv = processArrayLength(cv, maxLength);
        sv = processArrayLength(sv, maxLength);

        for (int i = 0; i < maxLength; i++) {
            try {
                int v1 = Integer.parseInt(cv[i]);
                int v2 = Integer.parseInt(sv[i]);
                if (v1 > v2) {
                    return 1;
                } else if (v1 < v2) {
                    return -1;
                }
            } catch (Exception e) {
                // A segment that is not an integer ends the loop and the method returns 0; "1.2a"
                // against "1.3" matches on "1", fails on the second segment and reports equal.
                LogUtils.d("Tool", String.format("version parse error. %s  \t %s", currentVersion, updateVersion));
                break;
            }
        }
        return 0;
    }

    /**
     * Returns the same array when it is already long enough; otherwise a copy whose extra slots
     * hold "0", e.g. {"1","2"} with length 3 becomes {"1","2","0"}.
     */
    static String[] processArrayLength(String[] arry, int expectLength) {
        if (arry.length >= expectLength) {
            return arry;
        }

        String[] arryNew = new String[expectLength];
        System.arraycopy(arry, 0, arryNew, 0, arry.length);
        for (int i = arry.length; i < expectLength; i++) {
            arryNew[i] = "0";
        }
        return arryNew;
    }

    public static boolean isApkDebugable(Context context) {
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pinfo != null) {
                // Tests the FLAG_DEBUGGABLE bit of the app's own ApplicationInfo; any lookup
                // failure falls through to false.
                return ((pinfo.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * @param str 将数字转换成int; 可以解析"0x", "0X"前缀的十六进制数字。负数，也就是"-"的前缀，不能在这里使用
     * @return int
     */
    public static int stringToInt(String str, int defVal) {
        // Null, empty or whitespace-only input yields defVal without attempting a parse.
        if (str == null || str.trim().length() == 0) {
            return defVal;
        }
        str = str.trim().toLowerCase();
        // A bare "0x" prefix has no digits to parse, so it also yields defVal.
        if (str.length() == 0 || str.equals("0x")) {
            return defVal;
        }
        try {
            // "0x1F" parses as 31; text that fails to parse, such as "12ab" or "0xFFFFFFFF" (which
            // exceeds the int range), is swallowed and gives defVal.
            if (str.startsWith("0x")) {
                return Integer.parseInt(str.substring(2), 16);
            } else {
                return Integer.parseInt(str);
            }
        } catch (Exception e) {
        }
        return defVal;
    }

    public static Typeface getTypefaceByString(String typefaceString) {
        Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        // Only exact "bold" or "italic" match case-insensitively; the combined style needs both
        // lowercase substrings, so "bold|italic" becomes BOLD_ITALIC while "BOLD_ITALIC" falls
        // back to NORMAL.
        if (typefaceString.equalsIgnoreCase("bold")) {
            typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        } else if (typefaceString.equalsIgnoreCase("italic")) {
            typeface = Typeface.defaultFromStyle(Typeface.ITALIC);
        } else if (typefaceString.contains("bold") && typefaceString.contains("italic")) {
            typeface = Typeface.defaultFromStyle(Typeface.BOLD_ITALIC);
        } else {
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        }

        return typeface;
    }

    /**
     * 获取当前日期的“MM-dd HH:mm:ss”格式的字符串
     */
    public static String getCurrentTime() {
        // Formats in the device's default time zone and carries no year.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA);
        Date date = new Date();

        return sdf.format(date);
    }

    /**
     * 获取meta-data中name对应的值
     */
    public static String getApplicationMetaData(Context context, String name, String type) {
        String value = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // The result is null only when the lookup throws, and "" when the app has no meta-data
            // bundle at all.
            value = "";
            if (info.metaData != null) {
                if ("string".equals(type)) {
                    value = info.metaData.getString(name);
                    if (!TextUtils.isEmpty(value) && value.startsWith("string:")) {
                        // Strips the 7-character "string:" prefix, so "string:abc" becomes "abc".
                        value = value.substring(7);
                    }
                } else if ("float".equals(type)) {
                    // Bundle.getFloat returns 0 for a missing key, so an absent float entry comes
                    // back as "0.0".
                    value = info.metaData.getFloat(name) + "";
                } else {
                    // String.valueOf on a missing key gives the text "null" rather than a null
                    // reference.
                    value = String.valueOf(info.metaData.get(name));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;

    }

    /**
     * 是否是全面屏
     */
    public static boolean isZeroBezel(Context context) {
        // Height over width above 1.78: 1080x2160 gives 2.0 and counts, while 1080x1920 gives
        // about 1.777 and does not; in landscape the ratio is below 1, so it is always false
        // there.
        return (context.getResources().getDisplayMetrics().heightPixels / (context.getResources().getDisplayMetrics().widthPixels * 1.0f) > 1.78);
    }

    /**
     * 判断手机是否被root
     */
    public static boolean isDeviceRoot() {
        // Either a su binary in a listed directory or a path printed by which makes the device
        // count as rooted.
        return CheckRootPathSU() || checkRootWhichSU();
    }

    // 检查常见目录下是否存在su文件
    private static boolean CheckRootPathSU() {

        // Each directory is joined with "su" and tested for existence; the first hit returns true.
        String[] paths = {"/system/bin/", "/system/xbin/",
                "/system/sbin/", "/sbin/", "/vendor/bin/"};

        try {

            for (int i = 0; i < paths.length; i++) {

                String path = paths[i] + "su";

                if (new File(path).exists()) {

                    return true;
                }

            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        return false;
    }

    private static boolean checkRootWhichSU() {
        // Reports root only when the command could be started and printed a path for su.
        ArrayList<String> output = executeCommand(new String[]{"/system/xbin/which", "su"});
        return output != null && !output.isEmpty();
    }

    public static ArrayList<String> executeCommand(String[] shellCmd) {
        ArrayList<String> result = new ArrayList<String>();
        Process process = null;
        BufferedWriter bufferedWriter = null;
        BufferedReader bufferedReader = null;
        try {
            // Null means the process could not be started; otherwise the list holds every line the
            // command printed to standard output, possibly none.
            process = Runtime.getRuntime().exec(shellCmd);
        } catch (Exception e) {
            return null;
        }

        bufferedWriter = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line;

        try {
            // Reads until the process closes its output; a read error keeps whatever lines were
            // collected so far.
            while ((line = bufferedReader.readLine()) != null) {
                result.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    @SuppressLint("MissingPermission")
    public static boolean isRunInEmulator(Context context) {
        // Either the device-id match or the baseband check is enough to report an emulator.
        return CheckDeviceIDS(context) || CheckBasebandVer(context);
    }

    /**
     * 通过获取设备deviceID，确认当前是真机还是模拟机
     */
    @SuppressLint("MissingPermission")
    private static Boolean CheckDeviceIDS(Context context) {
        boolean rat = false;
        try {
            // The device id is compared, ignoring case, against this fixed list; a null id never
            // matches.
            String[] known_imeis = {
                    "000000000000000"
            };
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String deviceId = tm.getDeviceId();
                for (String known_imei : known_imeis) {
                    if (known_imei.equalsIgnoreCase(deviceId)) {
                        rat = true;
                        break;
                    }
                }

            }
            // A SecurityException from getDeviceId, for example without phone-state permission,
            // lands in the catch and reports false.
            return rat;
        } catch (Exception error) {
            return rat;
        }
    }

    /**
     * 通过获取除基带版本判断当前是真机还是模拟机（已知模拟机都没基带版本）
     */
    private static Boolean CheckBasebandVer(Context context) {
        boolean rat = false;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String baseBand = getBaseband_Ver();
            // Flags an emulator when the baseband property is empty although the telephony service
            // reports a phone type; a null TelephonyManager throws into the catch and reports
            // false.
            if (TextUtils.isEmpty(baseBand) && tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
                rat = true;
            }
            return rat;
        } catch (Exception error) {
            return rat;
        }
    }

    /**
     * 获取基带版本
     */
    private static String getBaseband_Ver() {
        String Version = "";
        try {
            // Calls the hidden SystemProperties.get(key, default) by reflection, with "" as the
            // default value for the baseband key.
            Class cl = Class.forName("android.os.SystemProperties");
            Object invoker = cl.newInstance();
            Method m = cl.getMethod("get", new Class[]{String.class, String.class});
            Object result = m.invoke(invoker, new Object[]{"gsm.version.baseband", ""});
            Version = (String) result;
        } catch (Exception e) {
            if (e instanceof IllegalAccessException) {
                // This fixed non-empty text means CheckBasebandVer does not flag the device when
                // reflection access is refused; any other exception leaves the result "".
                return "Android P";
            }
        }
        return Version;
    }


    private static Boolean CheckEmulatorFiles() {
        String[] known_files = {
                "/system/lib/libc_malloc_debug_qemu.so",
                "/sys/qemu_trace",
                "/system/bin/qemu-props"
        };

        for (int i = 0; i < known_files.length; i++) {
            String file_name = known_files[i];
            File qemu_file = new File(file_name);
            if (qemu_file.exists()) {
                return true;
            }
        }

        return false;
    }

    private static Boolean CheckEmulatorBuild(Context context) {
        String BOARD = android.os.Build.BOARD;
        String BOOTLOADER = android.os.Build.BOOTLOADER;
        String BRAND = android.os.Build.BRAND;
        String DEVICE = android.os.Build.DEVICE;
        String HARDWARE = android.os.Build.HARDWARE;
        String MODEL = android.os.Build.MODEL;
        String PRODUCT = android.os.Build.PRODUCT;

        if ("unknown".equals(BOARD) ||
                "generic".equals(BRAND) ||
                "generic".equals(DEVICE) ||
                "sdk".equals(MODEL) ||
                "sdk".equals(PRODUCT) ||
                "goldfish".equals(HARDWARE)) {
            return true;
        }

        return false;
    }

    /**
     * 获取设备类型型号
     */
    public static String getDeviceModel() {
        // Brand and model separated by one space.
        String model = android.os.Build.BRAND + " " + android.os.Build.MODEL;
        return model;
    }

    /**
     * 获取设备品牌
     */
    public static String getDeviceBrand() {
        String model = android.os.Build.BRAND;
        return model;
    }

    public static boolean isPad(Context context) {
        // Returns false until setPadLandscape(true) has been called; after that, large and
        // extra-large screen layouts count as pads.
        if (!isPadLandscape) {
            return false;
        } else {
            return (context.getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK)
                    >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        }
    }

    public static String getTimeStamp() {
        Date currentTime = new Date();
        // Current time in UTC with a literal 'Z' suffix, such as an ISO-8601 timestamp with second
        // precision.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    public static SystemBarSetting.SystemBarTintManager getSystemBarManager() {
        // Stays null while HybridCore has no current activity, and the two bar-height helpers
        // below then report 0.
        if (mSystemBarManager == null && HybridCore.getInstance().getCurrentActivity() != null) {
            mSystemBarManager = new SystemBarSetting.SystemBarTintManager(HybridCore.getInstance().getCurrentActivity());
        }
        return mSystemBarManager;
    }

    public static int getStatusBarHeight() {
        return getSystemBarManager() != null ? getSystemBarManager().getConfig().getStatusBarHeight() : 0;
    }

    public static int getNavigationBarHeight() {
        return getSystemBarManager() != null ? getSystemBarManager().getConfig().getNavigationBarHeight() : 0;
    }

    public static boolean getBlueToothStatus() {
        BluetoothAdapter mBluetoothAdapter = null;
        boolean result = false;
        // Permission is checked against HybridCore's current activity; without the BLUETOOTH
        // permission the result is false without touching the adapter.
        if (ContextCompat.checkSelfPermission(HybridCore.getInstance().getCurrentActivity(), Manifest.permission.BLUETOOTH)
                == PackageManager.PERMISSION_GRANTED) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // 如果 mBluetoothAdapter 为空，就表示不支持蓝牙
            result = mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
        }
        return result;
    }

    /**
     * 返回定位状态
     */
    public static boolean getLocationStatus(Context mContext) {
        if (mContext == null) {
            return false;
        }
        // From KitKat on, any location mode other than off counts as enabled and a missing setting
        // counts as disabled; before that, a non-empty list of allowed providers counts as
        // enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(mContext.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            String locationProviders = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * object转为Boolean
     */
    public static Boolean toBoolean(Object obj) {
        // Accepts a Boolean or the strings "true"/"false" in any case; anything else, such as
        // "yes" or 1, gives null.
        Boolean result = null;
        if (obj != null) {
            if (obj instanceof Boolean) {
                result = (Boolean) obj;
            } else if (obj instanceof String) {
                String str = (String) obj;
                if ("true".equalsIgnoreCase(str)) {
                    result = Boolean.TRUE;
                } else if ("false".equalsIgnoreCase(str)) {
                    result = Boolean.FALSE;
                }
            }
        }
        return result;
    }

    /**
     * Any Number is widened to double and strings are parsed; unparseable strings and other types
     * give null.
     */
    public static Double toDouble(Object nObj) {
        Double result = null;
        if (nObj != null) {
            if (nObj instanceof Double) {
                result = (Double) nObj;
            } else if (nObj instanceof Number) {
                result = ((Number) nObj).doubleValue();
            } else if (nObj instanceof String) {
                try {
                    result = Double.valueOf((String) nObj);
                } catch (NumberFormatException nfe) {
                    // not a valid Number.
                }
            }
        }
        return result;
    }

    /**
     * Only an Integer or a string of integer digits converts; a Long, a Double or "1.5" all give
     * null.
     */
    public static Integer toInteger(Object nObj) {
        Integer result = null;
        if (nObj != null) {
            if (nObj instanceof Integer) {
                result = (Integer) nObj;
            } else if (nObj instanceof String) {
                try {
                    result = Integer.parseInt((String) nObj);
                } catch (NumberFormatException nfe) {
                    // not a valid Integer.
                }
            }
        }
        return result;
    }

    public static Long toLong(Object nObj) {
        Long result = null;
        if (nObj != null) {
            if (nObj instanceof Long) {
                result = (Long) nObj;
            } else if (nObj instanceof Number) {
                result = ((Number) nObj).longValue();
            } else if (nObj instanceof String) {
                try {
                    // Strings are parsed as double and truncated, so "12.9" gives 12 and "1e3"
                    // gives 1000; values beyond the long range clamp to Long.MAX_VALUE or
                    // Long.MIN_VALUE.
                    result = (long) Double.parseDouble((String) nObj);
                } catch (NumberFormatException nfe) {
                    // not a valid Long.
                }
            }
        }
        return result;
    }

    /**
     * 将数据转化为字符串，这里不抛异常
     */
    public static String toString(Object obj) {
        String result = null;
        if (obj != null) {
            if (obj instanceof String) {
                result = (String) obj;
            } else if (obj != null && obj != JSONObject.NULL) {
                result = String.valueOf(obj);
            }
        }
        return result;
    }

    /**
     * 获取屏幕宽高（dp）：宽度、去除导航栏后的高度、完整高度
     *
     */
    public static int[] getValidSize(Activity activity) {
        // Returns {width, height without navigation bar, full height} in dp, or {0,0,0} for a null
        // activity.
        if (activity != null) {
            int width = 0;
            int height = 0;
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) HybridCore.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
            int sdk_ver = Build.VERSION.SDK_INT;
            if (sdk_ver >= 17) {
                // From API 17 the real metrics include the system bars, read from HybridCore's
                // context rather than the activity.
                windowManager.getDefaultDisplay().getRealMetrics(dm);
            } else {
                dm = activity.getResources().getDisplayMetrics();
            }

            // Pixels divided by density and rounded with +0.5: 1080 px at density 3.0 gives 360
            // dp.
            width = (int) (dm.widthPixels / dm.density + 0.5);
            if (checkNavigationBarShow(activity)) {
                // Subtracts the cached manager's navigation bar height, which is 0 when no manager
                // could be created.
                height = (int) ((dm.heightPixels - getNavigationBarHeight()) / dm.density + 0.5);
            } else {
                height = (int) ((dm.heightPixels) / dm.density + 0.5);
            }

            return new int[]{width, height, (int) ((dm.heightPixels) / dm.density + 0.5)};
        }
        return new int[]{0, 0, 0};
    }

    /**
     * 判断是手机是否显示虚拟导航栏幕
     *
     * @param activity
     * @return true 表示屏幕高度包含虚拟导航栏 false:表示虚拟导航栏已经隐藏
     */
    public static boolean checkNavigationBarShow(@NonNull Activity activity) {
        // Below API 17 the real size is unavailable and the method reports no navigation bar.
        Display display = activity.getWindow().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        int realHeight = 0, realWidth = 0;
        boolean hasNavigationBar = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(size);
            realHeight = size.y;
            realWidth = size.x;
        } else {
            return false;
        }
        View rootView = activity.getWindow().getDecorView();

        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        // In portrait a visible frame ending above the real bottom edge is taken as a bar below
        // the content; in landscape the same test is made on the right edge.
        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
// 竖屏
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            //获取内容部分除去虚拟按键栏之后的大小
            if (rect.bottom == realHeight) {
                hasNavigationBar = false;
            } else {
                hasNavigationBar = true;
            }
        } else {
// 横屏
            View contentView = rootView.findViewById(android.R.id.content);
            Rect rect = new Rect();
            contentView.getWindowVisibleDisplayFrame(rect);
            //获取内容部分除去虚拟按键栏之后的大小
            if (rect.right == realWidth) {
                hasNavigationBar = false;
            } else {
                hasNavigationBar = true;
            }
        }
        return hasNavigationBar;
    }

    public static void setPadLandscape(boolean isLandscape) {
        isPadLandscape = isLandscape;
    }

    /****************************
     * 反Hook 工具*
     *******/
    public static boolean findHookAppName(Context context) {
        // Scans every installed package for two fixed package names; either one reports hooking.
        List<ApplicationInfo> packages = context.getPackageManager()
                .getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals("de.robv.android.xposed.installer")) {
                return true;
            }
            if (packageInfo.packageName.equals("com.saurik.substrate")) {

                return true;
            }
        }
        return false;
    }

    public static boolean findHookAppFile() {
        try {
            File file;
            Set<String> libraries = new HashSet<>();
            // Reads this process's own memory map; each line ending in .so or .jar contributes its
            // last space-separated token, the mapped file path.
            String mapsName = "/proc/" + android.os.Process.myPid() + "/maps";
            file = new File(mapsName);

            String line;
            BufferedReader reader = new BufferedReader(new FileReader(file));
            while ((line = reader.readLine()) != null) {
                if (line.endsWith(".so") || line.endsWith(".jar")) {
                    int n = line.lastIndexOf(" ") + 1;
                    line = line.substring(n);
                    libraries.add(line);
                }
            }
            reader.close();

            // Paths are deduplicated in the set, then searched for either marker substring; any
            // I/O error ends in the catch and reports false.
            for (String library : libraries) {
                if (library.contains("com.saurik.substrate")) {
                    return true;
                }
                if (library.contains("XposedBridge.jar")) {
                    return true;
                }
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    private static boolean findHookStack() {
        try {
            // Throwing and catching here is a way to capture the current call stack for
            // inspection.
            throw new Exception("findhook");
        } catch (Exception e) {
            int count = 0;
            for (StackTraceElement element : e.getStackTrace()) {
                // A second ZygoteInit frame in the stack, or one of the listed class and method
                // frames, reports hooking.
                if (element.getClassName().equals("com.android.internal.os.ZygoteInit")) {
                    count++;
                    if (count == 2) {
                        return true;
                    }
                }
                if (element.getClassName().equals("com.saurik.substrate.MS$2")
                        && element.getMethodName().equals("invoked")) {
                    return true;
                }
                if (element.getClassName().equals("de.robv.android.xposed.XposedBridge")
                        && element.getMethodName().equals("main")) {
                    return true;
                }
                if (element.getClassName().equals("de.robv.android.xposed.XposedBridge")
                        && element.getMethodName().equals("handleHookedMethod")) {
                    return true;
                }
            }
            return false;
        }
    }

    public static boolean isHook(Context context) {
        // Probes run in this order and stop at the first positive one.
        if (findHookAppName(context) || findHookAppFile() || findHookStack()) {
            return true;
        }
        return false;
    }
}
