/*
 * An Android application object that keeps a map from each added object's runtime class to that
 * object, so adding another object of the same class replaces the earlier one and null is ignored;
 * it also exposes a static flag that starts as true.
 */
package com.wellebex.hybrid.app;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class SingletonManagerApplication extends Application {
    private Map<Class, Object> singletons = new HashMap<>();
    public static boolean isNeedRestartAPPNow = true;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void addSingleton(Object object) {
        if (object != null) {
            singletons.put(object.getClass(), object);
        }
    }

}
