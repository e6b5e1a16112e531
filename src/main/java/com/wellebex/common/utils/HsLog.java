/*
 * Static logging facade that stamps each message with the calling class, method and line. It sends
 * the message to a pluggable CustomLogger if one is set, otherwise to android.util.Log when
 * logLevel allows. For every level except debug it can also append the message to a log file on
 * external storage. Each public method first checks its own per-level enabled flag, then builds
 * the tag through callerElement and formatTag, then dispatches. The flags, tagPrefix, logger and
 * fileLogEnabled are shared mutable statics that callers set directly, and a thread-local
 * ReusableFormatter backs format.
 */
package com.wellebex.common.utils;

import android.os.Environment;
import android.util.Log;

import com.wellebex.common.config.HsConfiguration;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class HsLog {
    private static final int LEVEL_ALL = 0;
    private static final int LEVEL_DEBUG = 1;
    private static final int LEVEL_INFO = 2;
    private static final int LEVEL_NONE = 3;
    public static final String EXCEPTION_TAG = "HSEXCEPTION";

    /**
     * Resolved once when the class loads; every file write from the logging methods goes under
     * this directory.
     */
    public static final String storageDir = Environment
            .getExternalStorageDirectory().getPath();
    /**
     * Formats the timestamp at the start of each file line; hh in the pattern gives a 12-hour
     * clock.
     */
    private static DateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd hh:mm:ss", Locale.SIMPLIFIED_CHINESE);

    /**
     * Starts at LEVEL_NONE, so platform Log output stays off until refreshLogLevel changes it; the
     * logging methods only compare it against LEVEL_NONE.
     */
    private static int logLevel = LEVEL_NONE;

    /**
     * Off by default; when true, error, info, verbose, warn and wtf also append to the log file,
     * while debug never does.
     */
    public static boolean fileLogEnabled = false;
    /**
     * Per-level switches checked first in each method; false drops the message from every output,
     * the file included.
     */
    public static boolean debugEnabled = true;
    public static boolean errorEnabled = true;
    public static boolean infoEnabled = true;
    public static boolean verboseEnabled = true;
    public static boolean warnEnabled = true;
    public static boolean wtfEnabled = true;

    private HsLog() {
    }

    /**
     * Prepended with a colon to tags built from the call site by the overloads that take no tag
     * argument.
     */
    public static String tagPrefix = "";

    /**
     * One formatter per thread, so format can reuse a builder without two threads writing into the
     * same one.
     */
    private static final ThreadLocal<ReusableFormatter> formatters = new ThreadLocal<ReusableFormatter>() {
        @Override
        protected ReusableFormatter initialValue() {
            return new ReusableFormatter();
        }
    };

    /**
     * Builds the tag from the stack frame: the simple class name (text after the last dot, or the
     * whole name if it has none), the method and the line. For example, com.x.MainActivity,
     * onCreate and 42 give MainActivity.onCreate(Line:42), and with tagPrefix App they give
     * App:MainActivity.onCreate(Line:42).
     */
    private static String formatTag(StackTraceElement elm) {
        String tag = elm.getClassName();
        tag = tag.substring(tag.lastIndexOf(".") + 1);
        tag = String.format("%s.%s(Line:%d)", tag, elm.getMethodName(),
                elm.getLineNumber());

        if (!Tool.isEmpty(tagPrefix)) {
            tag = tagPrefix + ":" + tag;
        }
        return tag;
    }

    /**
     * Same tag layout, but the caller-supplied prefix takes the place of tagPrefix; an empty
     * prefix leaves the bare class.method(Line:n) form.
     */
    private static String formatTag(String prefix, StackTraceElement elm) {
        String tag = elm.getClassName();
        tag = tag.substring(tag.lastIndexOf(".") + 1);
        tag = String.format("%s.%s(Line:%d)", tag, elm.getMethodName(),
                elm.getLineNumber());

        if (!Tool.isEmpty(prefix)) {
            tag = prefix + ":" + tag;
        }
        return tag;
    }

    /**
     * Replacement sink: when assigned to logger it receives every tagged message instead of
     * android.util.Log, while file writing still depends only on fileLogEnabled.
     */
    public interface CustomLogger {
        public void d(String tag, String message);

        public void d(String tag, String message, Throwable exception);

        public void e(String tag, String message);

        public void e(String tag, String message, Throwable exception);

        public void i(String tag, String message);

        public void i(String tag, String message, Throwable exception);

        public void v(String tag, String message);

        public void v(String tag, String message, Throwable exception);

        public void w(String tag, String message);

        public void w(String tag, Throwable exception);

        public void w(String tag, String message, Throwable exception);

        public void wtf(String tag, String message);

        public void wtf(String tag, Throwable exception);

        public void wtf(String tag, String message, Throwable exception);
    }

    public static CustomLogger logger;

    /**
     * Reads android_debug from the parameter config; an empty value switches platform logging on,
     * and a non-empty value leaves logLevel as it was, so this never turns logging back off.
     */
    public static void refreshLogLevel() {
        String value = HsConfiguration.getInstance().getParamConfig()
                .getConfig("android_debug");

        if (Tool.isEmpty(value)) {
            HsLog.logLevel = LEVEL_DEBUG;
        }
    }

    public static void debug(String message) {

        if (!debugEnabled) {
            return;
        }
        // The tag is built directly in the public method so the fixed frame index in callerElement
        // lands on this method's caller.
        String tag = formatTag(callerElement());

        // A set logger takes priority; the platform Log is only the fallback, and only when
        // logLevel is not LEVEL_NONE.
        if (logger != null) {
            logger.d(tag, message);
        } else {
            if (logLevel != LEVEL_NONE) {
                Log.d(tag, message);
            }
        }
    }

    /**
     * The caller's tag becomes the prefix of the call-site tag rather than replacing it.
     */
    public static void debug(String tag, String message) {

        if (!debugEnabled) {
            return;
        }
        tag = formatTag(tag, callerElement());

        if (logger != null) {
            logger.d(tag, message);
        } else {
            if (logLevel != LEVEL_NONE) {
                Log.d(tag, message);
            }
        }
    }

    public static void debug(String message, Throwable exception) {

        if (!debugEnabled) {
            return;
        }
        String tag = formatTag(callerElement());

        if (logger != null) {
            logger.d(tag, message, exception);
        } else {
            if (logLevel != LEVEL_NONE) {
                Log.d(tag, message, exception);
            }
        }
    }

    public static void error(String message) {

        if (!errorEnabled) {
            return;
        }
        String tag = formatTag(callerElement());

        if (logger != null) {
            logger.e(tag, message);
        } else {
            if (logLevel != LEVEL_NONE) {
                Log.e(tag, message);
            }

        }
        // File output depends on neither the logger nor logLevel.
        if (HsLog.fileLogEnabled) {
            writeToFile(storageDir, tag, message);
        }
    }

    public static void error(String tag, String message) {

        // Only this overload drops a null message, and it does so before checking errorEnabled.
        if (message == null)
            return;

        if (!errorEnabled) {
            return;
        }

        tag = formatTag(tag, callerElement());
        if (logger != null) {
            logger.e(tag, message);
        } else {
            if (logLevel != LEVEL_NONE) {
                Log.e(tag, message);
            }

        }
        if (HsLog.fileLogEnabled) {
            writeToFile(storageDir, tag, message);
        }
    }

    public static void error(Throwable exception) {

        if (!errorEnabled) {
            return;
        }
        String tag = formatTag(callerElement());

        if (logger != null) {
            // The custom logger gets the fixed text error as its message, while Log and the file
            // get the exception's own message.
            logger.e(tag, "error", exception);
        } else {
            if (logLevel != LEVEL_NONE) {
                Log.e(tag, exception.getMessage(), exception);
            }

        }
        if (HsLog.fileLogEnabled) {
            writeToFile(storageDir, tag, exception.getMessage());
        }
    }

    public static void error(String message, Throwable exception) {

        if (!errorEnabled) {
            return;
        }
        String tag = formatTag(callerElement());
        if (logger != null) {
            logger.e(tag, message, exception);
        } else {
            if (logLevel != LEVEL_NONE) {
                Log.e(tag, message, exception);
            }

        }
        if (HsLog.fileLogEnabled) {
            // The file line records the exception's message, not the message argument.
            writeToFile(storageDir, tag, exception.getMessage());
        }
    }

    public static void info(String message) {

        if (!infoEnabled) {
            return;
        }
        String tag = formatTag(callerElement());

        if (logger != null) {
            logger.i(tag, message);
        } else {
            if (logLevel != LEVEL_NONE) {
                Log.i(tag, message);
            }
        }

        if (HsLog.fileLogEnabled) {
            writeToFile(storageDir, tag, message);
        }
    }

    public static void info(String tag, String message) {

        if (!infoEnabled) {
            return;
        }

        tag = formatTag(tag, callerElement());

        if (logger != null) {
            logger.i(tag, message);
        } else {
            if (logLevel != LEVEL_NONE) {
                Log.i(tag, message);
            }
        }

        if (HsLog.fileLogEnabled) {
            writeToFile(storageDir, tag, message);
        }
    }

    public static void info(String message, Throwable exception) {

        if (!infoEnabled) {
            return;
        }
        String tag = formatTag(callerElement());

        if (logger != null) {
            logger.i(tag, message, exception);
        } else {
            if (logLevel != LEVEL_NONE) {
                Log.i(tag, message, exception);
            }
        }

        if (HsLog.fileLogEnabled) {
            writeToFile(storageDir, tag, message);
        }
    }

    public static void verbose(String message) {

        if (!verboseEnabled) {
            return;
        }
        String tag = formatTag(callerElement());

        if (logger != null) {
            logger.v(tag, message);
        } else {
            if (logLevel != LEVEL_NONE) {
                Log.v(tag, message);
            }
        }

        if (HsLog.fileLogEnabled) {
            writeToFile(storageDir, tag, message);
        }
    }

    public static void verbose(String tag, String message) {

        if (!verboseEnabled) {
            return;
        }

        tag = formatTag(tag, callerElement());

        if (logger != null) {
            logger.v(tag, message);
        } else {
            if (logLevel != LEVEL_NONE) {
                Log.v(tag, message);
            }
        }

        if (HsLog.fileLogEnabled) {
            writeToFile(storageDir, tag, message);
        }
    }

    public static void verbose(String message, Throwable exception) {

        if (!verboseEnabled) {
            return;
        }
        String tag = formatTag(callerElement());

        if (logger != null) {
            logger.v(tag, message, exception);
        } else {
            if (logLevel != LEVEL_NONE) {
                Log.v(tag, message, exception);
            }
        }

        if (HsLog.fileLogEnabled) {
            writeToFile(storageDir, tag, message);
        }
    }

    public static void warn(String message) {

        if (!warnEnabled) {
            return;
        }
        String tag = formatTag(callerElement());

        if (logger != null) {
            logger.w(tag, message);
        } else {

            if (logLevel != LEVEL_NONE) {
                Log.w(tag, message);
            }
        }
        if (HsLog.fileLogEnabled) {
            writeToFile(storageDir, tag, message);
        }
    }

    public static void warn(String tag, String message) {

        if (!warnEnabled) {
            return;
        }
        tag = formatTag(tag, callerElement());

        if (logger != null) {
            logger.w(tag, message);
        } else {

            if (logLevel != LEVEL_NONE) {
                Log.w(tag, message);
            }
        }

        if (HsLog.fileLogEnabled) {
            writeToFile(storageDir, tag, message);
        }
    }

    public static void warn(String message, Throwable exception) {

        if (!warnEnabled) {
            return;
        }

        String tag = formatTag(callerElement());

        if (logger != null) {
            logger.w(tag, message, exception);
        } else {

            if (logLevel != LEVEL_NONE) {
                Log.w(tag, message, exception);
            }
        }
        if (HsLog.fileLogEnabled) {
            writeToFile(storageDir, tag, message);
        }
    }

    public static void warn(Throwable exception) {

        if (!warnEnabled) {
            return;
        }
        String tag = formatTag(callerElement());

        if (logger != null) {
            logger.w(tag, exception);
        } else {

            if (logLevel != LEVEL_NONE) {
                Log.w(tag, exception);
            }
        }

        if (HsLog.fileLogEnabled) {
            // toString gives the exception class name, plus its message when there is one, so the
            // file line still names the exception when the message is null.
            writeToFile(storageDir, tag, exception.toString());
        }
    }

    public static void wtf(String message) {

        if (!wtfEnabled) {
            return;
        }
        String tag = formatTag(callerElement());

        if (logger != null) {
            logger.wtf(tag, message);
        } else {

            if (logLevel != LEVEL_NONE) {
                Log.wtf(tag, message);
            }
        }
        if (HsLog.fileLogEnabled) {
            writeToFile(storageDir, tag, message);
        }
    }

    public static void wtf(String tag, String message) {

        if (!wtfEnabled) {
            return;
        }
        tag = formatTag(tag, callerElement());

        if (logger != null) {
            logger.wtf(tag, message);
        } else {

            if (logLevel != LEVEL_NONE) {
                Log.wtf(tag, message);
            }
        }

        if (HsLog.fileLogEnabled) {
            writeToFile(storageDir, tag, message);
        }
    }

    public static void wtf(String message, Throwable exception) {

        if (!wtfEnabled) {
            return;
        }

        String tag = formatTag(callerElement());

        if (logger != null) {
            logger.wtf(tag, message, exception);
        } else {

            if (logLevel != LEVEL_NONE) {
                Log.wtf(tag, message, exception);
            }
        }
        if (HsLog.fileLogEnabled) {
            writeToFile(storageDir, tag, message);
        }
    }

    public static void wtf(Throwable exception) {

        if (!wtfEnabled) {
            return;
        }
        String tag = formatTag(callerElement());

        if (logger != null) {
            logger.wtf(tag, exception);
        } else {

            if (logLevel != LEVEL_NONE) {
                Log.wtf(tag, exception);
            }
        }

        if (HsLog.fileLogEnabled) {
            writeToFile(storageDir, tag, exception.toString());
        }
    }

    // Stack frame of the code that called the public logging method
    private static StackTraceElement callerElement() {
        StackTraceElement[] stackTraceElements = Thread.currentThread()
                .getStackTrace();

        // The fixed index counts the frames from the stack capture down through this method and
        // the public logging method. Calling callerElement through an extra helper, or from one
        // HsLog method inside another, would shift the result to the wrong frame.
        return stackTraceElements[4];
    }

    /**
     * Appends one line of the form timestamp, tag, message ending in CRLF; it does nothing when
     * isStorageAvailable says external storage is unusable.
     */
    public static void writeToFile(String dir, String tag, String msg) {

        if (isStorageAvailable()) {
            String date = dateFormat.format(new Date());
            // There is one file per value of Tool.getLogFileTag under a fixed subfolder of dir,
            // and lines from every tag and level share it.
            String path = dir + "/hundsunlogs/log-" + Tool.getLogFileTag()
                    + "-6.2.8.3.log";
            File f = new File(path);
            if (!f.exists()) {
                // Also creates missing parent folders, so the first write on a fresh device still
                // has somewhere to go.
                createFileIfMissing(path);
            }
            BufferedWriter bw = null;
            try {
                bw = new BufferedWriter(new OutputStreamWriter(
                        new FileOutputStream(f, true)));
                bw.write(date + " " + tag + " " + msg + "\r\n");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (bw != null) {
                    try {
                        // Closing flushes the BufferedWriter; without it the line could stay in
                        // the buffer and be lost.
                        bw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    public static void createFileIfMissing(String name) {
        // The parent path is everything before the last slash, so name must contain one or
        // substring throws; writeToFile always passes such a path.
        String dir = name.substring(0, name.lastIndexOf("/"));
        File file = new File(name);
        File dirFile = new File(dir);
        if (!file.exists()) {
            dirFile.mkdirs();
            try {
                file.createNewFile();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Example: format("%d items in %s", 3, "cart") returns 3 items in cart, using the calling
     * thread's own formatter.
     */
    public static String format(String message, Object... args) {
        return formatters.get().format(message, args);
    }

    static class ReusableFormatter {
        private Formatter formatter;
        private StringBuilder builder;

        public ReusableFormatter() {
            builder = new StringBuilder();
            formatter = new Formatter(builder);
        }

        public String format(String message, Object... args) {
            formatter.format(message, args);
            String s = builder.toString();
            // Resets the builder so the next call on this thread starts empty instead of appending
            // to the previous result.
            builder.setLength(0);

            return s;
        }
    }

    /**
     * True when media is mounted or, failing that, when the storage directory exists.
     */
    private static boolean isStorageAvailable() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)
                || Environment.getExternalStorageDirectory().exists()) {
            return true;
        }
        return false;
    }

}
