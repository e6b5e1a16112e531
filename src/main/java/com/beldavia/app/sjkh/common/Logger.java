package com.beldavia.app.sjkh.common;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 开户日志: log 写到 logcat, write 另外追加到应用目录下的 sjkh.log (由 init 指定).
 */
public class Logger {
    private static final String TAG = "sjkh";
    private static File logFile;

    public static void init(Context context) {
        logFile = new File(context.getFilesDir(), "sjkh.log");
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static synchronized void write(String msg) {
        log(msg);
        // Before init, only logcat gets the message.
        if (logFile == null) {
            return;
        }
        // Opened in append mode for each message. synchronized keeps lines written from two
        // threads from interleaving in the file.
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " " + msg + "\n");
        } catch (IOException e) {
            Log.e(TAG, "write log failed", e);
        }
    }
}
