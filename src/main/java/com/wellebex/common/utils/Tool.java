package com.wellebex.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.json.JSONArray;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Common helpers of the app: text checks, number/price formatting, screen sizes, code-table
 * lookups, device info and app identity (all identity getters read the app_type parameter).
 */
public class Tool {

    /** Sort keys of the quote sort requests (H5DataCenter maps them to field ids). */
    public enum SORT {
        STOCK_CODE, STOCK_NAME, STOCK_NAME_EXT, NEW_PRICE, OPEN_PRICE, PRE_CLOSE_PRICE, AVERAGE_PRICE,
        HIGH_PRICE, LOW_PRICE, AMPLITUDE, ENTRUST_RADIO, ENTRUST_DIFF, VOLUME_RADIO, CHANGE_HAND_RADIO,
        PRICE_CHANGE_PERCENT, PRICE_CHANGE, TOTAL_MONEY, TOTAL_VOLUME, CURRENT, PE_RADIO, INSIDE, OUTSIDE
    }

    /** Login type to use when the trade login has to be repeated ("1", "3" or ""). */
    public static String againLoginTradeType = "";

    private static final int INVALID_INDEX = -999;
    private static long loginTime;
    private static Toast toast;

    private static Context context() {
        return HsConfiguration.getInstance().getContext();
    }

    // ---------------------------------------------------------------- text checks

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(Object o) {
        return o == null || o.toString().length() == 0;
    }

    public static boolean isTextEmpty(String s) {
        return isEmpty(s);
    }

    public static boolean isEmptyText(CharSequence s) {
        return isEmpty(s);
    }

    public static boolean isTrimEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    public static boolean isBlank(String s) {
        return isTrimEmpty(s);
    }

    /** Blank, or a server placeholder for "no value". */
    public static boolean isBlankValue(String s) {
        return isTrimEmpty(s) || "--".equals(s.trim()) || "null".equalsIgnoreCase(s.trim());
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String normalizeString(String s) {
        return s == null ? "" : s.trim();
    }

    public static String normalizeValue(String s) {
        return isBlankValue(s) ? "" : s;
    }

    public static boolean isNumeric(String s) {
        if (isTrimEmpty(s)) return false;
        try {
            Double.parseDouble(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isInteger(String s) {
        return s != null && Pattern.matches("[-+]?\\d+", s.trim());
    }

    /** True when the text is not a contract code to search for (letters, digits, "&" and spaces). */
    public static boolean isInvalidInput(String s) {
        return s == null || !s.trim().matches("[\\p{L}0-9& ]+");
    }

    public static boolean isInvalidPrice(String s) {
        return !isNumeric(s) || Double.parseDouble(s.trim()) <= 0;
    }

    public static boolean isZero(double d) {
        return Math.abs(d) < 1e-8;
    }

    public static boolean isZero(float f) {
        return Math.abs(f) < 1e-6f;
    }

    /** 6 to 16 characters of letters and digits. */
    public static boolean isValidPassword(String s) {
        return s != null && Pattern.matches("[A-Za-z0-9]{6,16}", s);
    }

    // ---------------------------------------------------------------- parsing

    public static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            try {
                return (int) Double.parseDouble(s.trim());
            } catch (Exception e2) {
                return def;
            }
        }
    }

    public static int parseIntOr(String s, int def) {
        return parseInt(s, def);
    }

    public static int toInt(String s, int def) {
        return parseInt(s, def);
    }

    public static int parseType(String s, int def) {
        return parseInt(s, def);
    }

    public static float parseFloat(String s, float def) {
        try {
            return Float.parseFloat(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static double parseDouble(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static double parseDoubleOr(String s, double def) {
        return parseDouble(s, def);
    }

    public static double parseDecimal(String s) {
        return parseDouble(s, 0);
    }

    /** Remaining amount: entrusted minus dealt. */
    public static double parseAmount(String entrustAmount, String businessAmount) {
        return parseDouble(entrustAmount, 0) - parseDouble(businessAmount, 0);
    }

    /** "a;b" split by the item separator, each item split at the first key/value separator. */
    public static HashMap<String, String> splitToMap(String text, String itemSep, String kvSep) {
        HashMap<String, String> map = new HashMap<String, String>();
        if (isEmpty(text)) return map;
        for (String item : text.split(Pattern.quote(itemSep))) {
            int i = item.indexOf(kvSep);
            if (i > 0) map.put(item.substring(0, i).trim(), item.substring(i + kvSep.length()).trim());
        }
        return map;
    }

    /** Index of a field name in a field list, -999 when absent. */
    public static int indexOfField(JSONArray fields, String name) {
        if (fields == null || name == null) return INVALID_INDEX;
        for (int i = 0; i < fields.length(); i++) {
            if (name.equals(String.valueOf(fields.opt(i)))) return i;
        }
        return INVALID_INDEX;
    }

    // ---------------------------------------------------------------- number formatting

    private static String fixed(double v, int digits) {
        if (Double.isNaN(v) || Double.isInfinite(v)) v = 0;
        return BigDecimal.valueOf(v).setScale(Math.max(digits, 0), RoundingMode.HALF_UP).toPlainString();
    }

    private static String fixed(String s, int digits) {
        if (!isNumeric(s)) return s == null ? "" : s;
        return new BigDecimal(s.trim()).setScale(Math.max(digits, 0), RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatDecimal(int digits, String value) {
        return fixed(value, digits);
    }

    public static String formatDecimal(double value, int digits) {
        return fixed(value, digits);
    }

    public static String formatDecimal(int value, int digits) {
        return fixed((double) value, digits);
    }

    /** The value with the given digits, the unit divided out when it is above 1. */
    public static String formatDecimal(String value, int digits, long unit) {
        if (!isNumeric(value)) return value;
        double v = Double.parseDouble(value.trim());
        return fixed(unit > 1 ? v / unit : v, digits);
    }

    public static String formatDouble(double value, int digits) {
        return fixed(value, digits);
    }

    public static String formatPrecision(int digits, String value) {
        return fixed(value, digits);
    }

    public static String formatPrice(int digits, String value) {
        return fixed(value, digits);
    }

    public static String formatPrice(String value, int digits) {
        return fixed(value, digits);
    }

    public static String formatNumber(int digits, String value) {
        return fixed(value, digits);
    }

    public static String formatNumber(int value, int digits) {
        return fixed((double) value, digits);
    }

    /** Drops trailing zeros of a decimal text ("0.200" gives "0.2"). */
    public static String formatNumber(String value) {
        if (!isNumeric(value)) return value == null ? "" : value;
        BigDecimal d = new BigDecimal(value.trim()).stripTrailingZeros();
        return d.signum() == 0 ? "0" : d.toPlainString();
    }

    public static String formatNumber(double value) {
        return formatVolume(value, 2);
    }

    /** Large values get a 万/亿 unit; with keepDigits the digits are kept for small values too. */
    public static String formatNumber(String value, int digits, boolean keepDigits) {
        if (!isNumeric(value)) return value;
        double v = Double.parseDouble(value.trim());
        if (Math.abs(v) < 10000 && !keepDigits) return formatNumber(value);
        return formatVolume(v, digits);
    }

    public static String formatNumberText(String value) {
        return formatNumber(value);
    }

    public static String formatValue(String value) {
        return formatNumber(value);
    }

    public static String toPlainString(double value) {
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    public static String formatPercent(double value) {
        return fixed(value * 100, 2) + "%";
    }

    public static String formatVolume(double value, int digits) {
        double abs = Math.abs(value);
        if (abs >= 100000000d) return fixed(value / 100000000d, 2) + "亿";
        if (abs >= 10000d) return fixed(value / 10000d, 2) + "万";
        return fixed(value, digits);
    }

    public static String formatVolume(String value, int digits) {
        return isNumeric(value) ? formatVolume(Double.parseDouble(value.trim()), digits) : value;
    }

    public static String formatVolume(long value, long digits) {
        return formatVolume((double) value, (int) digits);
    }

    public static String formatAmount(double value, int digits) {
        return formatVolume(value, digits);
    }

    /** Remaining (entrusted minus dealt) amount. */
    public static String formatAmount(String entrustAmount, String businessAmount, int digits) {
        return fixed(parseAmount(entrustAmount, businessAmount), digits);
    }

    /** Decimal digits of a price text. */
    public static int getPricePrecision(String price) {
        if (price == null) return 0;
        int i = price.indexOf('.');
        return i < 0 ? 0 : price.length() - i - 1;
    }

    /** Tick size text without trailing zeros. */
    public static String formatTickSize(String tick) {
        return formatNumber(tick);
    }

    public static String checkTickSize(String tick) {
        return isNumeric(tick) ? tick : "0";
    }

    /** Price times the contract unit. */
    public static String computePrice(double unit, String price) {
        if (!isNumeric(price) || unit <= 0 || unit == 1) return price;
        return toPlainString(Double.parseDouble(price.trim()) * unit);
    }

    public static int calcTextSize(int maxSize, int minSize, String text) {
        return text != null && text.length() > 8 ? minSize : maxSize;
    }

    // ---------------------------------------------------------------- dates

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDate(Calendar c) {
        return format("yyyyMMdd", c.getTime());
    }

    public static String formatCalendar(Calendar c) {
        return formatDate(c);
    }

    public static String formatDate(long time) {
        return format("yyyyMMdd", new Date(time));
    }

    public static String formatDate(String pattern, Date date) {
        return format(pattern, date);
    }

    public static String formatTime(long time) {
        return format("yyyy-MM-dd HH:mm:ss", new Date(time));
    }

    /** A server time text "HHmmss" as "HH:mm:ss"; other texts are returned as they are. */
    public static String formatTime(String hhmmss) {
        return hhmmss != null && hhmmss.matches("\\d{6}") ? hhmmss.replaceAll("(\\d{2})(\\d{2})(\\d{2})", "$1:$2:$3") : hhmmss;
    }

    /** A server date text "yyyyMMdd" as "yyyy-MM-dd"; other texts are returned as they are. */
    public static String formatDate(String yyyymmdd) {
        return yyyymmdd != null && yyyymmdd.matches("\\d{8}") ? yyyymmdd.replaceAll("(\\d{4})(\\d{2})(\\d{2})", "$1-$2-$3") : yyyymmdd;
    }

    public static String getCurrentTime() {
        return formatTime(System.currentTimeMillis());
    }

    /** The date part (yyyyMMdd) of a server time text. */
    public static String getDateFromTime(String time) {
        if (time == null) return "";
        String digits = time.replaceAll("[^0-9]", "");
        return digits.length() >= 8 ? digits.substring(0, 8) : digits;
    }

    public static String getWeekText(int weekday) {
        String[] names = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        return names[((weekday - 1) % 7 + 7) % 7];
    }

    public static void setLoginTime(long time) {
        loginTime = time;
    }

    // ---------------------------------------------------------------- versions

    /** Positive when v1 is newer than v2, 0 when equal, negative when older. */
    public static int compareVersion(String v1, String v2) {
        String[] a = v1 == null ? new String[0] : v1.split("\\.");
        String[] b = v2 == null ? new String[0] : v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parseInt(a[i], 0) : 0;
            int y = i < b.length ? parseInt(b[i], 0) : 0;
            if (x != y) return x - y;
        }
        return 0;
    }

    // ---------------------------------------------------------------- screen and views

    private static DisplayMetrics metrics() {
        return context().getResources().getDisplayMetrics();
    }

    public static int dpToPx(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }

    public static int pxToDp(int px) {
        return (int) (px / metrics().density + 0.5f);
    }

    public static int spToPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics());
    }

    public static float getTextSize(float sp) {
        return spToPx(sp);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int L() {
        return getScreenWidth();
    }

    public static int getStoredScreenWidth() {
        return parseInt(HsConfiguration.getInstance().getRuntimeConfig().getValue("screen_width"), 0);
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /** [width * widthRatio, height * heightRatio] in pixels. */
    public static ArrayList<Integer> getScreenRatioSize(Context c, double widthRatio, double heightRatio) {
        DisplayMetrics m = c.getResources().getDisplayMetrics();
        ArrayList<Integer> size = new ArrayList<Integer>();
        size.add((int) (m.widthPixels * widthRatio));
        size.add((int) (m.heightPixels * heightRatio));
        return size;
    }

    public static ArrayList<Integer> getScreenSizeByRatio(Context c, double widthRatio, double heightRatio) {
        return getScreenRatioSize(c, widthRatio, heightRatio);
    }

    public static ArrayList<Integer> getScaledScreenSize(Context c, double widthRatio, double heightRatio) {
        return getScreenRatioSize(c, widthRatio, heightRatio);
    }

    public static int getStatusBarHeight() {
        Context c = context();
        int id = c.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? c.getResources().getDimensionPixelSize(id) : dpToPx(24);
    }

    public static int getFontHeight(float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    public static int getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    public static boolean isCompactMode() {
        return getScreenWidth() <= 480;
    }

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            total += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = total + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    public static void setListViewHeight(ListView listView) {
        setListViewHeightBasedOnChildren(listView);
    }

    public static void fitListViewHeight(ListView listView) {
        setListViewHeightBasedOnChildren(listView);
    }

    // ---------------------------------------------------------------- toasts and dialogs

    public static void showToast(final String text) {
        Context c = context();
        if (c == null || text == null) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // callers toast from network threads too: the toast is shown on the main thread
            new Handler(Looper.getMainLooper()).post(() -> showToast(text));
            return;
        }
        if (toast != null) toast.cancel();
        toast = Toast.makeText(c, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToastById(int resId) {
        showToast(context().getString(resId));
    }

    public static void toast(String text) {
        showToast(text);
    }

    public static void warn(String text) {
        showToast(text);
    }

    public static void showWarning(String text) {
        showToast(text);
    }

    public static void showMessage(String text) {
        showToast(text);
    }

    public static void showDialog(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            showToast(message);
            return;
        }
        new android.app.AlertDialog.Builder(activity).setTitle("提示").setMessage(message)
                .setPositiveButton("确定", null).show();
    }

    // ---------------------------------------------------------------- activities

    public static boolean isDestroyed(Activity activity) {
        return activity == null || activity.isDestroyed();
    }

    public static boolean isActivityFinished(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static Activity getForegroundActivity() {
        return HsActivityManager.getInstance().getTopActivity();
    }

    public static boolean isWarningActivity(Activity activity) {
        return activity != null && activity.getClass().getSimpleName().contains("Warning");
    }

    public static boolean hasHomeActivity(Activity activity) {
        return activity != null && activity.getClass().getSimpleName().contains("MainActivity");
    }

    public static boolean isBackground(Context c) {
        ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list == null) return true;
        for (ActivityManager.RunningAppProcessInfo info : list) {
            if (info.processName.equals(c.getPackageName())) {
                return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    public static void launchActivity(Context c, String className) {
        Intent intent = new Intent();
        intent.setClassName(c, className);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }

    public static boolean isWeiboInstalled(Context c) {
        try {
            c.getPackageManager().getPackageInfo("com.sina.weibo", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean needsSoftInput() {
        return "true".equals(HsConfiguration.getInstance().getParamConfig().getValue("trade_soft_input"));
    }

    // ---------------------------------------------------------------- app identity and params

    private static String param(String key) {
        String v = HsConfiguration.getInstance().getParamConfig().getValue(key);
        return v == null ? "" : v;
    }

    public static String getAppType() {
        return param("app_type");
    }

    public static String getAppCode() {
        return getAppType();
    }

    public static String getAppId() {
        return getAppType();
    }

    public static String getAppName() {
        return getAppType();
    }

    public static String getAppVersion() {
        return getAppType();
    }

    public static String getCompanyCode() {
        return getAppType();
    }

    public static String getProductCode() {
        return getAppType();
    }

    public static String getProductFlavor() {
        return getAppType();
    }

    public static String E() {
        return getAppType();
    }

    public static String getChannel() {
        return param("channel_no");
    }

    public static String getChannelNo() {
        return getChannel();
    }

    public static String getDefaultChannel() {
        return getChannel();
    }

    public static String getAlertChannel() {
        return getChannel();
    }

    public static String getClientVersion() {
        try {
            PackageInfo info = context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getClientId() {
        return getDeviceId();
    }

    /** The site keys of the parameter config, as the bytes a NetworkAddr takes (null when unset). */
    public static byte[] getKey() {
        return keyBytes(param("site_key"));
    }

    public static byte[] getSecondKey() {
        return keyBytes(param("site_second_key"));
    }

    private static byte[] keyBytes(String key) {
        return key.isEmpty() ? null : key.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    public static int getTradeSubSystemNo() {
        return parseInt(param("trade_subsystem_no"), 0);
    }

    private static String urlParam(String key) {
        return param(key);
    }

    public static String getTradeUrl() {
        return urlParam("trade_url");
    }

    public static String getConditionQueryUrl() {
        return urlParam("condition_bill_search_url");
    }

    public static String getConditionBillUrl() {
        return urlParam("condition_bill_url");
    }

    public static String getConditionSheetUrl() {
        return urlParam("condition_bill_url");
    }

    public static String getConditionSheetDetailUrl() {
        return urlParam("condition_bill_search_url");
    }

    public static String getConditionOrderHomeUrl() {
        return urlParam("condition_bill_url");
    }

    public static String getConditionOrderUrl(String code) {
        return urlParam("condition_bill_url") + "&contract_code=" + nullToEmpty(code);
    }

    public static String getConditionUrl(String code) {
        return getConditionOrderUrl(code);
    }

    public static String getStopProfitLossUrl() {
        return urlParam("stop_profit_loss_url");
    }

    public static String getStopProfitOnlyUrl() {
        return urlParam("stop_profit_loss_url");
    }

    public static String getStopUrl(String code, String direction) {
        return urlParam("stop_profit_loss_url") + "&contract_code=" + nullToEmpty(code) + "&direction=" + nullToEmpty(direction);
    }

    /** A relative url is resolved against the cloud server address. */
    public static String resolveUrl(Context c, String url) {
        if (url == null || url.startsWith("http")) return url;
        return param("cloud_quote_unify_add") + url;
    }

    // ---------------------------------------------------------------- user and account state

    private static String runtime(String key) {
        String v = HsConfiguration.getInstance().getRuntimeConfig().getValue(key);
        return v == null ? "" : v;
    }

    public static boolean isUserLogin() {
        return HsConfiguration.getInstance().getRuntimeConfig().isRegistered();
    }

    public static boolean hasFutureAccount() {
        return !isEmpty(runtime("fund_account")) && !"-".equals(runtime("fund_account"));
    }

    public static boolean isFundAccountBound() {
        return hasFutureAccount();
    }

    public static boolean isAccountBound() {
        return hasFutureAccount();
    }

    public static boolean hasBindAccount() {
        return hasFutureAccount();
    }

    public static boolean isAccountVerified() {
        return isUserLogin() && hasFutureAccount();
    }

    public static boolean isYaAccountOpened() {
        return hasFutureAccount();
    }

    public static String getAccountTypeName(CharSequence type) {
        if (type == null) return "";
        switch (type.toString()) {
            case "0": return "资金账号";
            case "1": return "期货账号";
            case "2": return "股东账号";
            default: return type.toString();
        }
    }

    /** Name with all but its first character masked. */
    public static String formatName(String name) {
        if (isEmpty(name)) return "";
        StringBuilder b = new StringBuilder(name.substring(0, 1));
        for (int i = 1; i < name.length(); i++) b.append('*');
        return b.toString();
    }

    public static String formatMobileTel(String tel) {
        return encodeMobile(tel);
    }

    public static String encodeMobile(String tel) {
        if (tel == null || tel.length() < 11) return tel;
        return tel.substring(0, 3) + "****" + tel.substring(7);
    }

    public static void afterHomeInit() {
        HsConfiguration.getInstance().getRuntimeConfig().setValue("home_inited", "true");
    }

    public static void onNetworkConnected() {
        HsConfiguration.getInstance().markQuoteConnected();
    }

    /** Clears the bank list of the current session, so the next bank query fetches it anew. */
    public static void prepareBankQuery() {
        Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        if (session != null && session.getSessionParams() != null) session.getSessionParams().remove("bank_list");
    }

    // ---------------------------------------------------------------- device

    public static String getDeviceId() {
        return HsConfiguration.getInstance().getRuntimeConfig().getDeviceId();
    }

    public static String getMacAddress() {
        return HsConfiguration.getInstance().getRuntimeConfig().getMacAddress();
    }

    public static String getWifiMacAddress() {
        try {
            WifiManager wm = (WifiManager) context().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm.getConnectionInfo();
            return info == null ? "" : nullToEmpty(info.getMacAddress());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceMacAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (mac == null || mac.length == 0) continue;
                StringBuilder b = new StringBuilder();
                for (byte x : mac) b.append(String.format("%02X:", x));
                b.deleteCharAt(b.length() - 1);
                return b.toString();
            }
        } catch (Exception e) {
            HsLog.error(e.getMessage());
        }
        return "02:00:00:00:00:00";
    }

    public static String getDefaultMacAddress() {
        String mac = getMacAddress();
        return isEmpty(mac) ? getDeviceMacAddress() : mac;
    }

    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
                    if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) return addr.getHostAddress();
                }
            }
        } catch (Exception e) {
            HsLog.error(e.getMessage());
        }
        return "127.0.0.1";
    }

    public static String getIpAddress() {
        return getLocalIpAddress();
    }

    /** Writes the station information sent with the trade login to the user log. */
    public static void recordOpStation(String opStation) {
        UserLogUtils.getInstance().logMessage("op_station: " + nullToEmpty(opStation));
    }

    /** Exchange name of a futures exchange type (F1..F6) or a quote exchange flag. */
    public static String getExchangeName(String type) {
        switch (convertExchangeType(type)) {
            case "F1": return "上期所";
            case "F2": return "大商所";
            case "F3": return "郑商所";
            case "F4": return "中金所";
            case "F5": return "能源中心";
            case "F6": return "广期所";
            default: return nullToEmpty(type);
        }
    }

    public static String getOpStation() {
        return "MA:" + getDefaultMacAddress() + ";IIP:" + getLocalIpAddress() + ";IMEI:" + nullToEmpty(getDeviceId())
                + ";OSV:Android" + Build.VERSION.RELEASE;
    }

    public static String getMemoryInfo() {
        Runtime rt = Runtime.getRuntime();
        return "max=" + rt.maxMemory() / 1024 + "K total=" + rt.totalMemory() / 1024 + "K free=" + rt.freeMemory() / 1024 + "K";
    }

    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getLogDirName() {
        return format("yyyyMMdd", new Date());
    }

    public static String getLogFileTag() {
        return format("yyyyMMdd", new Date());
    }

    // ---------------------------------------------------------------- digests

    public static String md5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] d = md.digest(text.getBytes("UTF-8"));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String encrypt(String text) {
        return md5(text).toUpperCase(Locale.US);
    }

    public static String computeMacCode(String text) {
        return encrypt(text);
    }

    public static String generateMacCode(String text) {
        return encrypt(text);
    }

    public static String getMacCode(String text) {
        return encrypt(text);
    }

    // ---------------------------------------------------------------- files and images

    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) return false;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) for (File f : children) deleteFile(f);
        }
        return file.delete();
    }

    public static void clearCache() {
        deleteFile(context().getCacheDir());
    }

    /** Saves into dirName on the SD card, where the PDF viewer caches its downloads and reads them back. */
    public static boolean saveBytesToFile(byte[] bytes, String dirName, String fileName) {
        File dir = new File(Environment.getExternalStorageDirectory(), dirName);
        if (!dir.exists() && !dir.mkdirs()) return false;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(dir, fileName));
            out.write(bytes);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            try {
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                default: return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        if (bitmap == null || degree == 0) return bitmap;
        Matrix m = new Matrix();
        m.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    // ---------------------------------------------------------------- codes and code table

    /** Code-table entry of a contract code (looked up upper-cased). */
    public static CodeMessage getCodeMessage(String code) {
        if (code == null) return null;
        HashMap<String, CodeMessage> map = HsConfiguration.getInstance().getCodeMessages();
        return map == null ? null : map.get(code.trim().toUpperCase(Locale.US));
    }

    /** The contract's name (CodeParseHandler keeps it as the pinyin code; the stock name is the exchange's). */
    public static String getCodeName(String code) {
        CodeMessage m = getCodeMessage(code);
        return m == null || isEmpty(m.getPinyinCode()) ? nullToEmpty(code) : m.getPinyinCode();
    }

    public static String getContractName(String code) {
        return getCodeName(code);
    }

    public static String getContractAlias(String code) {
        CodeMessage m = getCodeMessage(code);
        return m == null ? nullToEmpty(code) : m.getSessionDisplayName();
    }

    public static String getDisplayCode(String code) {
        return getContractAlias(code);
    }

    public static String getMainCode(String code) {
        return getContractAlias(code);
    }

    public static int getDecimalDigits(String code) {
        CodeMessage m = getCodeMessage(code);
        // the code table's decimalDigits holds the amount per hand: the digits come from the price step
        return m == null ? 2 : Math.max(0, new BigDecimal(Float.toString(m.getTickSize())).stripTrailingZeros().scale());
    }

    public static double getContractUnit(String code) {
        return 1;
    }

    /** Letters of a contract code ("rb2010" gives "rb"). */
    public static String extractStockCode(String contract) {
        if (contract == null) return "";
        return contract.replaceAll("[0-9].*$", "");
    }

    public static String extractBaseCode(String contract) {
        return extractStockCode(contract);
    }

    public static String aQ(String contract) {
        return extractStockCode(contract);
    }

    public static String getStockCode(String hsCode) {
        if (hsCode == null) return "";
        int i = hsCode.indexOf('.');
        return i < 0 ? hsCode : hsCode.substring(0, i);
    }

    public static String trimCode(String code) {
        return code == null ? "" : code.trim();
    }

    /** Contract code without spaces and a TAS suffix, upper-cased. */
    public static String normalizeContractCode(String code) {
        return code == null ? "" : code.replace("TAS", "").replace(" ", "").toUpperCase(Locale.US);
    }

    public static String normalizeCode(String code) {
        return normalizeContractCode(code);
    }

    public static String formatContractCode(String code) {
        return normalizeContractCode(code);
    }

    public static String parseContractCode(String code) {
        return normalizeContractCode(code);
    }

    public static String toTradeCode(String code) {
        return normalizeContractCode(code);
    }

    public static String formatStockCode(String code) {
        return getStockCode(code);
    }

    public static String toDisplayCode(String code) {
        return getStockCode(code);
    }

    /** Futures-trade exchange type from a quote exchange flag (the code table's market types). */
    public static String convertExchangeType(String type) {
        if (type == null) return "";
        switch (type.toUpperCase(Locale.US)) {
            case "XSGE": case "SHFE": return "F1";
            case "XDCE": case "DCE": return "F2";
            case "XZCE": case "CZCE": return "F3";
            case "CCFX": case "CFFEX": return "F4";
            case "XINE": case "INE": return "F5";
            case "GFEX": return "F6";
            default: return type;
        }
    }

    public static String formatExchangeType(String type) {
        return convertExchangeType(type);
    }

    public static String toExchangeType(String type) {
        return convertExchangeType(type);
    }

    public static String normalizeExchType(String type) {
        return convertExchangeType(type);
    }

    public static String normalizeExchangeType(String type) {
        return convertExchangeType(type);
    }

    public static String toFutuExchType(String type) {
        return convertExchangeType(type);
    }

    public static String buildCodeType(String code, String type, String productType) {
        return nullToEmpty(type) + "_" + nullToEmpty(productType) + "_" + nullToEmpty(code);
    }

    /** Trade server name without its " (...)" suffix. */
    public static String formatTradeServer(String server) {
        if (server == null) return "";
        int i = server.indexOf('(');
        return (i < 0 ? server : server.substring(0, i)).trim();
    }

    public static String convertTradeServer(String server) {
        return formatTradeServer(server);
    }

    public static String formatServerValue(String server) {
        return formatTradeServer(server);
    }

    public static String getTradeServer(String server) {
        return formatTradeServer(server);
    }

    // ---------------------------------------------------------------- market type codes

    /** The numeric part of a type code ("0x4100" and "4100" give the number as decimal text). */
    public static String getTypeCodeNumber(String typeCode) {
        if (typeCode == null) return "0";
        String t = typeCode.trim();
        try {
            if (t.startsWith("0x") || t.startsWith("0X")) return String.valueOf(Long.parseLong(t.substring(2), 16));
            return String.valueOf(Long.parseLong(t));
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    public static String convertTypeCode(String typeCode) {
        return getTypeCodeNumber(typeCode);
    }

    public static String toNumberString(String typeCode) {
        return getTypeCodeNumber(typeCode);
    }

    public static boolean isNumericTypeCode(String typeCode) {
        return typeCode != null && Pattern.matches("(0[xX][0-9a-fA-F]+|\\d+)", typeCode.trim());
    }

    public static String getMarketType(String typeCode) {
        return getTypeCodeNumber(typeCode);
    }

    public static String getMarketType(Stock stock) {
        return stock == null ? "" : nullToEmpty(stock.getStockTypeCode());
    }

    public static String getStockTypeCode(Stock stock) {
        return stock == null ? "" : nullToEmpty(stock.getStockTypeCode());
    }

    private static String market(String typeCode) {
        if (typeCode == null) return "";
        int i = typeCode.indexOf('.');
        return (i < 0 ? typeCode : typeCode.substring(0, i)).toUpperCase(Locale.US);
    }

    private static boolean isFuturesMarket(String market) {
        return "XSGE".equals(market) || "XDCE".equals(market) || "XZCE".equals(market) || "CCFX".equals(market)
                || "XINE".equals(market) || "GFEX".equals(market);
    }

    /** Futures of the domestic exchanges: type codes "XSGE.F", "CCFX.F", ... */
    public static boolean isFuturesType(String typeCode) {
        return isFuturesMarket(market(typeCode)) && !isOptionType(typeCode);
    }

    /** The four major futures exchanges (SHFE, DCE, CZCE, CFFEX), futures and options alike. */
    public static boolean isMajorMarketType(String typeCode) {
        String m = market(typeCode);
        return "XSGE".equals(m) || "XDCE".equals(m) || "XZCE".equals(m) || "CCFX".equals(m);
    }

    /** Types of markets outside the mainland (foreign futures and stocks). */
    public static boolean isForeignType(String typeCode) {
        String m = market(typeCode);
        return !m.isEmpty() && !"XSHG".equals(m) && !"XSHE".equals(m) && !isFuturesMarket(m) && !"SGE".equals(m);
    }

    /** Types whose volume the quote server gives in shares, shown in lots (stocks of XSHG/XSHE). */
    public static boolean isLotVolumeType(String typeCode) {
        return isStockType(typeCode);
    }

    /** Whether a code is usable: letters and digits only. */
    public static boolean checkCode(String code) {
        return code != null && code.matches("[A-Za-z0-9]+");
    }

    /** Whether a type code is usable: numeric, or market.type such as "XSGE.F". */
    public static boolean checkCodeType(String typeCode) {
        return isNumericTypeCode(typeCode) || (typeCode != null && typeCode.matches("[A-Za-z]+\\.[A-Za-z0-9.]+"));
    }

    public static boolean isFutures(String typeCode) {
        return isFuturesType(typeCode);
    }

    public static boolean isOptionType(String typeCode) {
        return typeCode != null && typeCode.toUpperCase(Locale.US).matches("[A-Z]+\\.(O|OP|FO|OPT)(\\..*)?");
    }

    public static boolean isFuturesOption(String typeCode) {
        return isFuturesMarket(market(typeCode)) && isOptionType(typeCode);
    }

    public static boolean isStockOption(String typeCode) {
        String m = market(typeCode);
        return ("XSHG".equals(m) || "XSHE".equals(m)) && isOptionType(typeCode);
    }

    /** Arbitrage (spread) contracts of the domestic futures exchanges: type codes "XDCE.SP", "XZCE.SPD", ... */
    public static boolean isArbitrageContract(String typeCode) {
        return isFuturesMarket(market(typeCode)) && typeCode.toUpperCase(Locale.US).matches("[A-Z]+\\.(SP|SPD|SPC|IPS)(\\..*)?");
    }

    public static boolean isSpotType(String typeCode) {
        return "SGE".equals(market(typeCode)) || "XSGE.SPOT".equalsIgnoreCase(typeCode);
    }

    public static boolean isStockType(String typeCode) {
        String m = market(typeCode);
        return ("XSHG".equals(m) || "XSHE".equals(m)) && !isOptionType(typeCode);
    }

    /** Stocks of markets outside the mainland exchanges (e.g. "XHKG.ES", "XNAS.ES"). */
    public static boolean isForeignStock(String typeCode) {
        String m = market(typeCode);
        return !m.isEmpty() && !"XSHG".equals(m) && !"XSHE".equals(m) && !isFuturesMarket(m)
                && !"SGE".equals(m) && !isOptionType(typeCode);
    }

    /**
     * A continuous contract: a futures code of letters whose digits are not a delivery month
     * (YMM or YYMM), such as "rb888" or "rb0000", as against "rb2405".
     */
    public static boolean isContinuousContract(CodeInfo codeInfo) {
        String code = codeInfo == null ? null : codeInfo.getCode();
        if (code == null || !code.trim().matches("[A-Za-z]+\\d*")) {
            return false;
        }
        String digits = code.trim().replaceAll("[A-Za-z]", "");
        if (digits.length() != 3 && digits.length() != 4) {
            return true;
        }
        int month = Integer.parseInt(digits.substring(digits.length() - 2));
        return month < 1 || month > 12;
    }

    /** The kind part of a type code: what follows the market ("ESA.M" of "XSHG.ESA.M"). */
    private static String kind(String typeCode) {
        if (typeCode == null) return "";
        int i = typeCode.indexOf('.');
        return i < 0 ? "" : typeCode.substring(i + 1).toUpperCase(Locale.US);
    }

    /** Mainland markets the H5 quote session serves: Shanghai/Shenzhen, the domestic futures exchanges and SGE. */
    public static boolean isHuShenMarket(String typeCode) {
        return !market(typeCode).isEmpty() && !isForeignType(typeCode);
    }

    /** The Shanghai/Shenzhen stock exchanges only. */
    public static boolean isShanghaiShenzhenMarket(String typeCode) {
        String m = market(typeCode);
        return "XSHG".equals(m) || "XSHE".equals(m);
    }

    /** Types whose order book shows five levels: the Shanghai/Shenzhen stocks. */
    public static boolean hasFiveLevelQuote(String typeCode) {
        return isShanghaiShenzhenMarket(typeCode);
    }

    public static boolean isHongKongMarket(String typeCode) {
        return "XHKG".equals(market(typeCode));
    }

    public static boolean isHkStock(String typeCode) {
        return isHongKongMarket(typeCode) && !isOptionType(typeCode);
    }

    /** Stocks of the national equities exchange (NEEQ, the "new third board"): market "NEEQ". */
    public static boolean isNeeqStock(String typeCode) {
        return "NEEQ".equals(market(typeCode)) && !isIndexType(typeCode);
    }

    public static boolean isUsMarket(String typeCode) {
        String m = market(typeCode);
        return "XNAS".equals(m) || "XNYS".equals(m) || "XASE".equals(m) || "US".equals(m);
    }

    /** Futures of markets outside the mainland: foreign types of kind F ("COMEX.F"). */
    public static boolean isForeignFuture(String typeCode) {
        return isForeignType(typeCode) && kind(typeCode).startsWith("F");
    }

    /** Index types: kind MRI (e.g. "XSHG.MRI") or I. */
    public static boolean isIndexType(String typeCode) {
        String k = kind(typeCode);
        return k.startsWith("MRI") || "I".equals(k) || k.startsWith("I.");
    }

    /** Shanghai/Shenzhen equities: kind ES ("XSHG.ESA.M"). */
    public static boolean isHuShenStockType(String typeCode) {
        return isHuShenMarket(typeCode) && kind(typeCode).startsWith("ES");
    }

    private static boolean isFundKind(String typeCode) {
        String k = kind(typeCode);
        return k.startsWith("EF") || k.startsWith("EU");
    }

    public static boolean isFundType(String typeCode) {
        return isHuShenMarket(typeCode) && isFundKind(typeCode);
    }

    public static boolean isOtherFundType(String typeCode) {
        return !isHuShenMarket(typeCode) && isFundKind(typeCode);
    }

    public static boolean isFundTypeCode(String typeCode) {
        return isFundKind(typeCode);
    }

    /** Any market but Shanghai/Shenzhen. */
    public static boolean isOtherMarketType(String typeCode) {
        return !market(typeCode).isEmpty() && !isShanghaiShenzhenMarket(typeCode);
    }

    /** Warrants: kind W. */
    public static boolean isWarrantType(String typeCode) {
        return kind(typeCode).startsWith("W");
    }

    /** Derivatives: kind D; one-to-two (structured fund) shares are kind D.FJ. */
    public static boolean isDerivativeType(String typeCode) {
        return kind(typeCode).startsWith("D");
    }

    public static boolean isOneToTwoType(String typeCode) {
        return kind(typeCode).startsWith("D.FJ");
    }

    /** The "100+" board: kind H. */
    public static boolean isHundredPlusType(String typeCode) {
        return kind(typeCode).startsWith("H");
    }

    /** Type codes led by a numeric code type ("4352" or "0x1100", alone or before '.'/'_'). */
    public static boolean hasCodeTypePrefix(String typeCode) {
        return typeCode != null && typeCode.trim().matches("(0[xX][0-9a-fA-F]+|\\d+)([._].*)?");
    }

    /** The leading code type of a type code as decimal text. */
    public static String getCodeTypeText(String typeCode) {
        return getTypeCodeNumber(typeCode.trim().split("[._]")[0]);
    }

    /** Markets whose stocks are not synced to the message service: all but SH/SZ and HK. */
    public static boolean isSpecialMarketType(String typeCode) {
        return !isShanghaiShenzhenMarket(typeCode) && !isHongKongMarket(typeCode);
    }

    /** Options and indexes are not synced either. */
    public static boolean isSpecialStockType(String typeCode) {
        return isOptionType(typeCode) || isIndexType(typeCode);
    }

    /** A numeric type code of the futures market (code type 0x4xxx). */
    public static boolean isSpecialTypeCode(String typeCode) {
        return isNumericTypeCode(typeCode) && (Long.parseLong(getTypeCodeNumber(typeCode)) & 0xF000) == 0x4000;
    }

    /** Indexes are held by no account, so positions never match them. */
    public static boolean isExcludedStockType(String typeCode) {
        return isIndexType(typeCode);
    }

    /** Types listed by contract code rather than name: futures and their options. */
    public static boolean isCodeDisplayType(String typeCode) {
        return isFuturesMarket(market(typeCode));
    }

    /** Types whose K lines of 3 minutes and more are merged from 1-minute bars (foreign markets). */
    public static boolean isCombinedPeriodType(String typeCode) {
        return isForeignType(typeCode);
    }

    public static boolean isCombinedMinuteType(String typeCode) {
        return isSpotType(typeCode);
    }

    /** Foreign stocks have day lines only. */
    public static boolean isNoMinuteKlineType(String typeCode) {
        return isForeignStock(typeCode);
    }

    public static boolean isKlineSupported(String typeCode) {
        return checkCodeType(typeCode);
    }

    public static boolean isShowCodeType(String typeCode) {
        return isStockType(typeCode);
    }

    /** Types the app shows natively (futures, options, spot); others go to the web quote page. */
    public static boolean isNativeQuoteType(String typeCode) {
        return isFuturesType(typeCode) || isOptionType(typeCode) || isSpotType(typeCode);
    }

    public static boolean isWebQuoteType(String typeCode) {
        return !isNativeQuoteType(typeCode);
    }

    public static boolean isNativeDetailType(String typeCode) {
        return isFuturesType(typeCode);
    }

    public static boolean isNativeDetailMarket(String typeCode) {
        return isFuturesMarket(market(typeCode));
    }

    public static boolean isNativeDetailCategory(String typeCode) {
        return isOptionType(typeCode) || isSpotType(typeCode);
    }

    /** A code without code info is filtered out of code lists; the H5 quote codes carry their type
     * as text (code type 0) and stay. */
    public static boolean isFilteredCode(CodeInfo codeInfo) {
        return codeInfo == null;
    }

    public static boolean isExcludedCode(CodeInfo codeInfo) {
        return isFilteredCode(codeInfo);
    }

    /** CCFX index options take the index future as underlying ("IO" gives "IF"). */
    public static String convertCcfxUnderlying(String underlying) {
        if (underlying == null) return "";
        if (underlying.startsWith("IO")) return "IF" + underlying.substring(2);
        if (underlying.startsWith("MO")) return "IM" + underlying.substring(2);
        if (underlying.startsWith("HO")) return "IH" + underlying.substring(2);
        return underlying;
    }

    public static String convertUnderlyingCode(String underlying) {
        return convertCcfxUnderlying(underlying);
    }

    public static boolean needsUnderlyingQuote(String code) {
        return code != null && !code.equals(convertCcfxUnderlying(code));
    }

    /** Option kind of a title such as "看涨" / "看跌" ("C" / "P"). */
    public static String getOptionKind(String title) {
        if (title == null) return "";
        if (title.contains("涨") || title.contains("购")) return "C";
        if (title.contains("跌") || title.contains("沽")) return "P";
        return title;
    }

    public static Stock parseStock(JSONObject json) {
        Stock stock = new Stock();
        stock.setCodeAndType(json.optString("code"), json.optString("type"));
        stock.setStockName(json.optString("name"));
        return stock;
    }

    /**
     * The two stored forms into a StockInfoNew: "codeType_code[_stockTypeCode]" (watch-list groups,
     * MyStockTool.saveGroups) and "stockTypeCode_code_stockName" (browse history,
     * RuntimeConfig.addHistoryStock); a lone "code" gives just the code.
     */
    public static StockInfoNew parseStockInfo(String text) {
        if (text == null) return null;
        String[] parts = text.split("_");
        if (parts.length < 2) return new StockInfoNew(parts[0], (short) 0);
        if (parts[0].matches("-?\\d+")) {
            StockInfoNew info = new StockInfoNew(parts[1], Integer.parseInt(parts[0]));
            if (parts.length > 2) info.setStockTypeCode(parts[2]);
            return info;
        }
        StockInfoNew info = new StockInfoNew(parts[1], (short) 0);
        info.setStockTypeCode(parts[0]);
        if (parts.length > 2) info.setStockName(parts[2]);
        return info;
    }

    public static StockInfoNew toStockInfoNew(String text) {
        return parseStockInfo(text);
    }

    /** "host:port" of the first entry of a "name,host:port;..." site list. */
    public static String parseSiteAddress(String sites) {
        if (isEmpty(sites)) return "";
        String first = sites.split(";")[0];
        int i = first.lastIndexOf(',');
        return i < 0 ? first : first.substring(i + 1);
    }

    // ---------------------------------------------------------------- option greeks (Black-Scholes)

    private static double cnd(double x) {
        double t = 1 / (1 + 0.2316419 * Math.abs(x));
        double y = t * (0.319381530 + t * (-0.356563782 + t * (1.781477937 + t * (-1.821255978 + t * 1.330274429))));
        double p = 1 - Math.exp(-x * x / 2) / Math.sqrt(2 * Math.PI) * y;
        return x >= 0 ? p : 1 - p;
    }

    private static double pdf(double x) {
        return Math.exp(-x * x / 2) / Math.sqrt(2 * Math.PI);
    }

    private static double d1(double s, double k, double r, double q, double v, double t) {
        return (Math.log(s / k) + (r - q + v * v / 2) * t) / (v * Math.sqrt(t));
    }

    private static boolean isCall(String callOrPut) {
        return callOrPut == null || callOrPut.toUpperCase(Locale.US).startsWith("C") || callOrPut.contains("购") || callOrPut.contains("涨");
    }

    private static double price(double s, double k, double r, double q, double v, double t, String cp) {
        double d1 = d1(s, k, r, q, v, t), d2 = d1 - v * Math.sqrt(t);
        if (isCall(cp)) return s * Math.exp(-q * t) * cnd(d1) - k * Math.exp(-r * t) * cnd(d2);
        return k * Math.exp(-r * t) * cnd(-d2) - s * Math.exp(-q * t) * cnd(-d1);
    }

    /** Volatility that prices the option at optionPrice (bisection). */
    public static double calcImpliedVolatility(double s, double k, double r, double q, double optionPrice, double t, String cp) {
        if (s <= 0 || k <= 0 || t <= 0 || optionPrice <= 0) return 0;
        double lo = 0.0001, hi = 5;
        for (int i = 0; i < 100; i++) {
            double mid = (lo + hi) / 2;
            if (price(s, k, r, q, mid, t, cp) > optionPrice) hi = mid; else lo = mid;
        }
        return (lo + hi) / 2;
    }

    public static double calcDelta(double s, double k, double r, double q, double v, double t, String cp) {
        if (s <= 0 || k <= 0 || v <= 0 || t <= 0) return 0;
        double n = cnd(d1(s, k, r, q, v, t));
        return Math.exp(-q * t) * (isCall(cp) ? n : n - 1);
    }

    public static double calcGamma(double s, double k, double r, double q, double v, double t) {
        if (s <= 0 || k <= 0 || v <= 0 || t <= 0) return 0;
        return Math.exp(-q * t) * pdf(d1(s, k, r, q, v, t)) / (s * v * Math.sqrt(t));
    }

    public static double calcVega(double s, double k, double r, double q, double v, double t) {
        if (s <= 0 || k <= 0 || v <= 0 || t <= 0) return 0;
        return s * Math.exp(-q * t) * pdf(d1(s, k, r, q, v, t)) * Math.sqrt(t) / 100;
    }

    public static double calcTheta(double s, double k, double r, double q, double v, double t, String cp) {
        if (s <= 0 || k <= 0 || v <= 0 || t <= 0) return 0;
        double d1 = d1(s, k, r, q, v, t), d2 = d1 - v * Math.sqrt(t);
        double a = -s * Math.exp(-q * t) * pdf(d1) * v / (2 * Math.sqrt(t));
        double theta = isCall(cp)
                ? a - r * k * Math.exp(-r * t) * cnd(d2) + q * s * Math.exp(-q * t) * cnd(d1)
                : a + r * k * Math.exp(-r * t) * cnd(-d2) - q * s * Math.exp(-q * t) * cnd(-d1);
        return theta / 365;
    }

    public static double calcRho(double s, double k, double r, double q, double v, double t, String cp) {
        if (s <= 0 || k <= 0 || v <= 0 || t <= 0) return 0;
        double d2 = d1(s, k, r, q, v, t) - v * Math.sqrt(t);
        return (isCall(cp) ? 1 : -1) * k * t * Math.exp(-r * t) * cnd((isCall(cp) ? 1 : -1) * d2) / 100;
    }

    /** A chart value that is not a number (NaN or infinite). */
    public static boolean isInvalidValue(float v) {
        return Float.isNaN(v) || Float.isInfinite(v);
    }

    public static boolean isInvalidNumber(double v) {
        return Double.isNaN(v) || Double.isInfinite(v);
    }

    /** A price that is not a number or not above zero, as for the text form. */
    public static boolean isInvalidPrice(double v) {
        return isInvalidNumber(v) || v <= 0;
    }

    /** Today as yyyyMMdd. */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** Minutes from open to close, both hhmm; a close before the open ends on the next day. */
    public static int minutesBetween(int open, int close) {
        int minutes = (close / 100 * 60 + close % 100) - (open / 100 * 60 + open % 100);
        return minutes < 0 ? minutes + 24 * 60 : minutes;
    }

    /** Shanghai sector code types: QuoteConstants.SH_SECTOR in the high byte. */
    public static boolean isSectorType(int codeType) {
        return (codeType & 0xFF00) == com.wellebex.armo.quote.QuoteConstants.SH_SECTOR;
    }

    /** Bond and repo code types: the kind bits (0xF0) are KIND_BOND or KIND_REPO. */
    public static boolean isBondType(int codeType) {
        int kind = codeType & 0xF0;
        return kind == com.wellebex.armo.quote.QuoteConstants.KIND_BOND || kind == com.wellebex.armo.quote.QuoteConstants.KIND_REPO;
    }

    /** Crude oil types: contracts of the Shanghai International Energy Exchange ("XINE.F"). */
    public static boolean isCrudeOilTypeCode(String typeCode) {
        return "XINE".equals(market(typeCode));
    }

    /** The text without a leading "+" or "-". */
    public static String stripSign(String s) {
        return s == null ? null : s.replaceFirst("^[+-]", "");
    }
}
