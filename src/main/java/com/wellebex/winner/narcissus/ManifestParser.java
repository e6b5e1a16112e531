/*
 * Reads this package's manifest meta-data and turns each entry whose key contains "Application"
 * into an ApplicationInterface. It loads the entry's value as a class name and calls that class's
 * no-argument constructor. Entries that fail to load, fail to construct, or do not implement the
 * interface are logged and left out, so the returned map holds only working instances keyed by
 * their meta-data key. The map is never null; it is empty when the package lookup fails or there
 * is no meta-data.
 */
package com.wellebex.winner.narcissus;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.wellebex.common.application.ApplicationInterface;

import java.util.HashMap;
import java.util.Map;

public class ManifestParser {
    private final Context context;

    public ManifestParser(Context context) {
        this.context = context;
    }

    public Map<String, ApplicationInterface> parseApplications() {
        Map<String, ApplicationInterface> applications = new HashMap<>();
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (null != appInfo.metaData && appInfo.metaData.size()>0) {
                for (String key : appInfo.metaData.keySet()) {
                    if (null != key) {
                        // The match is a case-sensitive substring test: "QuoteApplication"
                        // qualifies, "quoteapp" does not.
                        if (key.contains("Application")) {//可以根据是否包含Application来决定是否需要解析
                            ApplicationInterface application = null;
                            try {
                                // String.valueOf turns a missing value into "null", which then
                                // fails as a class name and is logged below.
                                application = instantiateApplication(String.valueOf(appInfo.metaData.get(key)));
                            } catch (Exception e) {
                                Log.e("ManifestParser", e.getMessage());
                            }
                            // Bundle keys are unique, so no entry overwrites another.
                            if (null != application) applications.put(key, application);
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("ManifestParser", e.getMessage());
        }
        return applications;
    }

    /**
     * A missing class becomes IllegalArgumentException, and a construction failure or wrong type
     * becomes RuntimeException; parseApplications catches both.
     */
    private ApplicationInterface instantiateApplication(String className) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find Module : " + className, e);
        }

        Object application;
        try {
            application = clazz.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Unable to instantiate Module implementation for " + clazz, e);
        }
        if (!(application instanceof ApplicationInterface)) {
            throw new RuntimeException("Expected instanceof Module, but found: " + application);
        }
        return (ApplicationInterface) application;
    }
}
