package com.wellebex.common.logcat;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Writes the app's logcat output to logcat.txt in its files folder while started.
 */
public class Logcat {
    private static Process process;

    public static synchronized void start(Application application) {
        // Only one logcat process runs at a time. A second start is ignored until stop clears the
        // field.
        if (process != null) {
            return;
        }
        File file = new File(application.getFilesDir(), "logcat.txt");
        try {
            // If exec fails, process stays null, so a later start tries again.
            process = Runtime.getRuntime().exec(new String[]{"logcat", "-f", file.getAbsolutePath()});
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Logs which activity has the window focus now. */
    public static void printActivity(Activity activity) {
        Log.d("Logcat", "focus: " + activity.getClass().getName());
    }

    public static synchronized void stop(Application application) {
        if (process != null) {
            process.destroy();
            // Cleared so that the next start launches a new process.
            process = null;
        }
    }
}
