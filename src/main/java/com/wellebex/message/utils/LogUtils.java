package com.wellebex.message.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The prefix of the session layer's log lines: its tag and the time. */
public class LogUtils {
    private static final LogUtils INSTANCE = new LogUtils();

    public static LogUtils getInstance() {
        return INSTANCE;
    }

    public String getPrefix() {
        // SimpleDateFormat must not be shared between threads, so each call makes its own.
        return "[H5Session] " + new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date());
    }
}
