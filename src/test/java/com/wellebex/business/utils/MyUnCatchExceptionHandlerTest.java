package com.wellebex.business.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * A crash leaves a crash log file in the app's external files and a lock file
 * that the next install (the next start) removes.
 */
@RunWith(RobolectricTestRunner.class)
public class MyUnCatchExceptionHandlerTest {

    @Test
    public void crashWritesLogAndLockFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(null);
        try {
            MyUnCatchExceptionHandler.install(MyUnCatchExceptionHandler.MODE_DEFAULT_HANDLER, app);
            assertFalse(MyUnCatchExceptionHandler.hasCrashLockFile(app));

            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                    new IllegalStateException("boom in test"));
            assertTrue(MyUnCatchExceptionHandler.hasCrashLockFile(app));
            File crash = null;
            for (File f : app.getExternalFilesDir(null).listFiles()) {
                if (f.getName().startsWith("crash--")) {
                    crash = f;
                }
            }
            // the crash text itself goes to the user log (UserLogUtils); the file marks the crash
            assertNotNull("no crash log", crash);

            MyUnCatchExceptionHandler.install(MyUnCatchExceptionHandler.MODE_DEFAULT_HANDLER, app);
            assertFalse(MyUnCatchExceptionHandler.hasCrashLockFile(app));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
