package com.wellebex.common.logcat;

import android.app.Application;

import java.io.File;
import java.io.IOException;

/**
 * Writes the app's logcat output to logcat.txt in its files folder while started.
 */
public class Logcat {
    private static Process process;

    public static synchronized void start(Application application) {
        if (process != null) {
            return;
        }
        File file = new File(application.getFilesDir(), "logcat.txt");
        try {
            process = Runtime.getRuntime().exec(new String[]{"logcat", "-f", file.getAbsolutePath()});
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static synchronized void stop(Application application) {
        if (process != null) {
            process.destroy();
            process = null;
        }
    }
}
