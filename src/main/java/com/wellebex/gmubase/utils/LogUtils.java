package com.wellebex.gmubase.utils;

import android.util.Log;

/**
 * Log wrapper of the hybrid framework. The three-argument forms with a boolean also keep the line
 * in the log file of LogManager when that flag is set.
 */
public class LogUtils {

    /**
     * Clearing the flag silences logcat only. The forms with save=true still write to the
     * LogManager file, because save() does not check it.
     */
    public static boolean sEnabled = true;

    public static void v(String tag, String msg) {
        if (sEnabled) Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (sEnabled) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (sEnabled) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (sEnabled) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (sEnabled) Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String format, Object... args) {
        // With no args the format is logged as it is, so a '%' in the message can't make
        // String.format throw.
        d(tag, args == null || args.length == 0 ? format : String.format(format, args));
    }

    public static void i(String tag, String format, Object... args) {
        // Unlike d and e, the args are appended rather than formatted: ("x", 1, 2) logs "x [1,
        // 2]".
        i(tag, args == null || args.length == 0 ? format : format + " " + java.util.Arrays.toString(args));
    }

    public static void e(String tag, String format, Object... args) {
        e(tag, args == null || args.length == 0 ? format : String.format(format, args));
    }

    public static void v(String tag, String msg, boolean save) {
        v(tag, msg);
        save("V", tag, msg, save);
    }

    public static void d(String tag, String msg, boolean save) {
        d(tag, msg);
        save("D", tag, msg, save);
    }

    public static void i(String tag, String msg, boolean save) {
        i(tag, msg);
        save("I", tag, msg, save);
    }

    public static void w(String tag, String msg, boolean save) {
        w(tag, msg);
        save("W", tag, msg, save);
    }

    public static void e(String tag, String msg, boolean save) {
        e(tag, msg);
        save("E", tag, msg, save);
    }

    private static void save(String level, String tag, String msg, boolean save) {
        if (save) {
            // The file line reads like logcat, for example "E/Tag: msg".
            com.wellebex.gmubase.logsave.LogManager.getInstance().saveLog(level + "/" + tag + ": " + msg);
        }
    }
}
