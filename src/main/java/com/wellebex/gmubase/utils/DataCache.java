package com.wellebex.gmubase.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory data of the running app: single values by key and named data sets of values.
 */
public class DataCache {
    /**
     * Both maps live for the whole process and are guarded by the class lock. Values are stored as
     * the given objects.
     */
    private static final Map<String, Object> sAppData = new HashMap<String, Object>();
    private static final Map<String, Map<String, Object>> sDataSets = new HashMap<String, Map<String, Object>>();

    public static synchronized Object readAppDataForKey(String key) {
        return sAppData.get(key);
    }

    public static synchronized void writeAppDataForKey(String key, Object value) {
        sAppData.put(key, value);
    }

    public static synchronized Object readDataSetWithSet(String dataset, String key) {
        Map<String, Object> set = sDataSets.get(dataset);
        // A missing set and a missing key both give null.
        return set == null ? null : set.get(key);
    }

    /**
     * A data set is created on its first write. removeDataSet drops it together with all its keys.
     */
    public static synchronized void writeDataSet(String dataset, String key, Object value) {
        Map<String, Object> set = sDataSets.get(dataset);
        if (set == null) {
            set = new HashMap<String, Object>();
            sDataSets.put(dataset, set);
        }
        set.put(key, value);
    }

    public static synchronized void removeDataSet(String dataset) {
        sDataSets.remove(dataset);
    }
}
