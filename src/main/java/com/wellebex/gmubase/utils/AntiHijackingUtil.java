/*
 * Shows a toast saying the app has switched to the background two seconds after alertNoticeDelayed
 * is called, unless cancelNotice runs first. A lazily created singleton owns one Timer, while
 * scheduled tasks sit in a static list shared by every instance. Both alertNoticeDelayed and
 * cancelNotice do nothing while the static ENABLE flag is false. The task hops to the activity's
 * UI thread and checks the activity and its own flag there before showing anything.
 */
package com.wellebex.gmubase.utils;

import android.app.Activity;
import android.widget.Toast;

import com.wellebex.gmubase.manager.AppConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 防劫持实现
 * <p>
 * 在APP进入后台时进行提示
 *
 */
public class AntiHijackingUtil {

    private static AntiHijackingUtil mInstance;
    private Timer timer = null;
    public static final String TAG = AntiHijackingUtil.class.getSimpleName();
    private static boolean ENABLE = false;

    private AntiHijackingUtil() {
        // When disabled, timer and tasks are left unset, which is why the two public actions test
        // ENABLE before touching them.
        if (!ENABLE) return;
        timer = new Timer();
        tasks = new ArrayList<>();
    }

    public static void setEnable(boolean enable) {
        ENABLE = enable;
        // Only an existing instance is rebuilt so its timer and list follow the new flag; with no
        // instance yet, getInstance builds one later using the flag current at that time.
        if (mInstance != null) {
            mInstance = null;
            mInstance = new AntiHijackingUtil();
        }
    }

    public static AntiHijackingUtil getInstance() {
        if (mInstance == null) {
            mInstance = new AntiHijackingUtil();
        }
        return mInstance;
    }

    public void alertNoticeDelayed(Activity activity) {
        if (!ENABLE) return;
        AntiTimeTask antiTimeTask = new AntiTimeTask(activity);
        AntiHijackingUtil.tasks.add(antiTimeTask);
        // The delay is in milliseconds, so the toast can appear no sooner than two seconds after
        // scheduling.
        timer.schedule(antiTimeTask, 2000);
    }

    public void cancelNotice() {
        if (!ENABLE) return;
        if (tasks.size() > 0) {
            // Cancels only the most recently scheduled task: two alerts followed by one cancel
            // still lets the first one fire.
            AntiTimeTask task = AntiHijackingUtil.tasks.get(tasks.size() - 1);
            task.setCanRun(false);
            AntiHijackingUtil.tasks.remove(tasks.size() - 1);
        }
    }

    static List<AntiTimeTask> tasks;

    class AntiTimeTask extends TimerTask {
        WeakReference<Activity> activity;

        /**
         * Read on the UI thread, so a cancel that lands after the timer fired but before the
         * posted runnable runs still suppresses the toast.
         */
        boolean canRun = true;

        public AntiTimeTask(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        public void setCanRun(boolean canRun) {
            this.canRun = canRun;
        }

        @Override
        public void run() {
            if (activity != null && activity.get() != null) {
                activity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity != null && !activity.get().isFinishing() && canRun) {
                            Toast.makeText(activity.get(), AppConfig.getAppName() + "切换至后台运行", Toast.LENGTH_SHORT).show();
                            // A task that has shown its toast removes itself from the list so a
                            // later cancel targets an older pending task.
                            tasks.remove(AntiTimeTask.this);
                        }
                    }
                });
            }
        }
    }
}
