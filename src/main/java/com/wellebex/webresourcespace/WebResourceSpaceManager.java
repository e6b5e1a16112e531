/*
 * Tracks when each widget's cache directory under the sandbox "/data" folder was last used, and
 * deletes the least recently used directories when their combined size goes over a limit. Callers
 * record uses with recordAccessTime, save them to AppConfig with saveAccessTimes and load them
 * back with restoreAccessTimes. trimCache measures each tracked directory, sorts them by access
 * time and deletes the oldest first. Every call that touches the shared static map first takes the
 * singleton's lock object. No eviction happens until setMaxCacheSize sets a non-negative limit.
 */
package com.wellebex.webresourcespace;

import android.text.TextUtils;

import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebResourceSpaceManager {
    //保存每个widget的最后访问时间
    public static Map<String, Long> widgetAccessTimes = new HashMap<>();
    private String TAG = "WebResourceSpaceManager";
    /**
     * Guards widgetAccessTimes in recordAccessTime, restoreAccessTimes, saveAccessTimes and
     * trimCache, so a trim never walks the map while another call adds or removes entries.
     */
    private Object lock = new Object();
    /**
     * Root folder in which each tracked widget owns a subdirectory named by its id;
     * saveAccessTimes and trimCache both build their paths from it.
     */
    private String cachePath = GmuUtils.getSandBoxPathNoSlash() + "/data";
    //组件最大缓存空间, 默认不清理
    public static long maxCacheSize = -1;
    /**
     * Read only by trimCache, where a call with deleteDownloaded true does nothing unless this
     * flag is set.
     */
    public static boolean downloading = false;

    /**
     * trimCache skips these ids only when it is called with deleteDownloaded true; an ordinary
     * trim can still delete them.
     */
    private Set<String> protectedWidgetIds = new HashSet<>();

    public void markProtected(String widgetId) {
        protectedWidgetIds.add(widgetId);
    }

    public boolean isProtected(String widgetId) {
        return protectedWidgetIds.contains(widgetId);
    }

    /**
     * Sorts entries by rising access time, so the least recently used widget comes first. Equal
     * times compare as 0, and Collections.sort is stable, so such entries keep their relative
     * order.
     */
    private Comparator<Map.Entry<String, Long>> accessTimeComparator = new Comparator<Map.Entry<String, Long>>()
    {
        @Override
        public int compare(Map.Entry<String, Long> entry1, Map.Entry<String, Long> entry2)
        {
            Long time1 = entry1.getValue();
            Long time2 = entry2.getValue();
            if (time1 > time2) {
                return 1;
            }
            else if (time1 < time2) {
                return -1;
            }

            return 0;
        }
    };

    /**
     * Holder-class idiom: the JVM creates the instance the first time getInstance touches this
     * class, which gives lazy, thread-safe creation without locking.
     */
    private static class WebResourceSpaceManagerInstanceHolderClass {
        private static WebResourceSpaceManager instance = new WebResourceSpaceManager();
    }

    public static WebResourceSpaceManager getInstance() {
        return WebResourceSpaceManagerInstanceHolderClass.instance;
    }

    /**
     * Multiplies the argument by 1024 before storing it, so 500 becomes a limit of 512000, which
     * is compared against byte totals from File.length(). A negative argument leaves the current
     * limit as it is, and the stored value is returned either way.
     */
    public long setMaxCacheSize(long maxCache) {
        try {
            if (maxCache >= 0) {
                maxCacheSize = maxCache * 1024;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return maxCacheSize;
    }

    public void recordAccessTime(String widgetID) {
        try {
            if (TextUtils.isEmpty(widgetID)) {
                return;
            }

            synchronized (lock) {
                // Overwrites any earlier time for the same id, so only the latest access is kept.
                widgetAccessTimes.put(widgetID, System.currentTimeMillis());
                LogUtils.d(TAG, "更新组件访问时间:  组件widgetID=" + widgetID + "被访问了, 时间=" + System.currentTimeMillis());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges the JSON array written by saveAccessTimes into the map. The placeholder string saved
     * for an empty map is skipped. An entry without a widgetID is stored under "defaultWidgetID",
     * and a missing time becomes 0. A parse error ends the merge through the catch, keeping the
     * entries already merged.
     */
    public void restoreAccessTimes() {
        synchronized (lock) {
            try {
                String content = AppConfig.getConfig("widgetAccessTime");
                if (!TextUtils.isEmpty(content) && !content.equalsIgnoreCase("widgetAccessTimePlaceHolder")) {
                    JSONArray jsonArray = new JSONArray(content);
                    if (jsonArray.length() > 0) {
                        for (int i = 0 ; i < jsonArray.length() ; i++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            if (jsonObject != null) {
                                String widgetID = jsonObject.optString("widgetID", "defaultWidgetID");
                                long accessTime = jsonObject.optLong("accessTime", 0);
                                // A newer time already in memory wins, so accesses recorded before
                                // the restore are not replaced by older saved data. For example,
                                // 2000 in memory against 1500 saved keeps 2000; an equal time is
                                // simply written again.
                                if (widgetAccessTimes.containsKey(widgetID) && widgetAccessTimes.get(widgetID) > accessTime) {
                                    LogUtils.d(TAG, "恢复组件访问时间异常:  组件widgetID=" + widgetID + ", 恢复的时间=" + accessTime + "   最新时间是=" + String.valueOf(widgetAccessTimes.get(widgetID)));
                                } else {
                                    widgetAccessTimes.put(widgetID, accessTime);
                                    LogUtils.d(TAG, "恢复组件访问时间:  组件widgetID=" + widgetID + ", 时间=" + accessTime);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Drops entries whose directory no longer exists, then stores the rest under the
     * "widgetAccessTime" config key as an array of objects holding widgetID and accessTime.
     */
    public void saveAccessTimes() {
        try {
            synchronized (lock) {
                if (widgetAccessTimes.size() > 0) {
                    Set<String> widgetIDs = widgetAccessTimes.keySet();
                    // Ids are collected first and removed after the loop, because removing from
                    // the map while iterating its keySet would throw
                    // ConcurrentModificationException.
                    List<String> waitRemoved = new ArrayList<>(0);
                    String filePath;
                    for (String curWidgetID : widgetIDs) {
                        filePath = cachePath + File.separator + curWidgetID;
                        if (!new File(filePath).exists()) {
                            waitRemoved.add(curWidgetID);
                        }
                    }
                    if (waitRemoved.size() > 0) {
                        for (String keyRemoved : waitRemoved) {
                            widgetAccessTimes.remove(keyRemoved);
                        }
                    }
                }

                if (widgetAccessTimes.size() > 0) {
                    //保存缓存文件列表相关信息
                    JSONArray jsonArray = new JSONArray();
                    String widgetID;
                    long accessTime;
                    for (Map.Entry<String, Long> entry : widgetAccessTimes.entrySet()) {
                        widgetID = entry.getKey();
                        accessTime = entry.getValue();
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("widgetID", widgetID);
                            jsonObject.put("accessTime", accessTime);
                            jsonArray.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    AppConfig.setConfig("widgetAccessTime", jsonArray.toString());
                    LogUtils.d(TAG, "存储组件访问时间: " + jsonArray.toString());
                }
                else {
                    //保存缓存文件列表相关信息
                    AppConfig.setConfig("widgetAccessTime", "widgetAccessTimePlaceHolder");
                    LogUtils.d(TAG, "存储组件访问时间: " + "空信息");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the directory depth first and then deletes the path itself, since File.delete cannot
     * remove a directory that still has contents. A null, empty or missing path does nothing, and
     * errors are printed rather than thrown.
     */
    public void deletePath(String path) {
        try {
            if (TextUtils.isEmpty(path)) {
                return;
            }

            File filePath = new File(path);
            if (filePath.exists()) {
                deleteChildren(filePath);
                filePath.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteChildren(File path) {
        File[] children = path.listFiles();
        // listFiles returns null for a plain file or a directory it cannot read, which also ends
        // the recursion.
        if (children == null) {
            return;
        }

        for (File child : children) {
            // 如果是文件夹
            if (child.isDirectory()) {
                deleteChildren(child);
                try {
                    child.delete();
                }
                catch (Exception e) {
                    // failed deletions are skipped silently
                }
            }
            else {
                // 如果遍历到了文件
                if (child.exists()) {
                    // For a plain file this call returns at once, because listFiles yields null,
                    // and the file is then deleted directly.
                    deleteChildren(child);
                    try {
                        child.delete();
                    }
                    catch (Exception e) {
                        // failed deletions are skipped silently
                    }
                }
            }
        }
    }

    /**
     * Adds up File.length() for every file below the given path, recursively; directory entries
     * add nothing themselves, and a missing path gives 0.
     */
    public long getFileSize(File file) {
        long size = 0;
        if (file.exists()) {
            if (file.isDirectory()) {
                //如果file是目录
                File[] files = file.listFiles();
                for (File f : files) {
                    //递归调用下一级目录的文件
                    size = size + getFileSize(f);
                }
            }
            else {
                size = file.length();
            }
        }

        return size;
    }

    /**
     * Deletes widget directories, oldest access first, until the freed bytes cover the amount by
     * which the total exceeds maxCacheSize. Only ids in widgetAccessTimes are measured, so a
     * directory with no recorded time is neither counted in the total nor deleted.
     */
    public void trimCache(boolean deleteDownloaded) {
        try {
            if (maxCacheSize == -1) {
                return;
            }


            // A trim meant to spare freshly downloaded packages runs only while downloading is
            // true; otherwise the call does nothing.
            if (deleteDownloaded && !downloading) {
                return;
            }

            synchronized (lock) {
                LogUtils.d(TAG, "组件最大缓存空间判断程序开始....... ");
                if (widgetAccessTimes.size() > 0) {
                    Map<String, Long> widgetSizes = new HashMap<>();
                    long totalSize = 0;
                    List<String> willDeletedWidgets = new ArrayList<>();
                    for (String widgetID : widgetAccessTimes.keySet()) {
                        try {
                            String widgetCachePath = cachePath + File.separator + widgetID;
                            File file = new File(widgetCachePath);
                            if (file.exists()) {
                                long size = getFileSize(file);
                                widgetSizes.put(widgetID, size);
                                totalSize += size;
                                LogUtils.d(TAG, "现在当前widgetID=" + widgetID + "的空间大小为" + size);
                            }
                            else {
                                // An id whose directory is missing is still entered with size 0,
                                // so widgetSizes.get in the eviction loop finds a value for every
                                // key.
                                widgetSizes.put(widgetID, 0L);
                                LogUtils.d(TAG, "现在当前widgetID=" + widgetID + "的空间大小为0");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (totalSize > maxCacheSize) {
                        // Example: a limit of 1000 and a total of 1500 leave 500 to free. If the
                        // two oldest widgets are 200 and 400, the loop takes both (running total
                        // 600 ≥ 500) and stops, so a third, newer widget is kept.
                        long needDeleteBytes = totalSize - maxCacheSize;

                        LogUtils.d(TAG, "现在当前空间总大小为：" + totalSize + "   需要删除的空间大小为：" + needDeleteBytes);

                        //按最后访问时间排序
                        List<Map.Entry<String, Long>> entryList = new ArrayList<>(widgetAccessTimes.entrySet());
                        Collections.sort(entryList, accessTimeComparator);
                        long curDeleteBytes = 0;
                        for (Map.Entry<String, Long> entry : entryList) {
                            try {
                                String key = entry.getKey();
                                // A protected id is skipped without adding its size, so the loop
                                // moves on to newer widgets to cover the shortfall.
                                if (deleteDownloaded && protectedWidgetIds.contains(key)) {
                                    LogUtils.d(TAG, "原本需要删除组件widgetID=" + key + ",其空间大小为=" + widgetSizes.get(key) + ",但是这个Widget是本次下载下来的资源压缩包，故不删除");
                                    continue;
                                }
                                curDeleteBytes += widgetSizes.get(key);
                                LogUtils.d(TAG, "删除组件widgetID=" + key + ",其空间大小为=" + widgetSizes.get(key));
                                willDeletedWidgets.add(key);
                                // The check comes after the add, so the widget that crosses the
                                // threshold is itself deleted. If the excess is never covered,
                                // every tracked widget that is not skipped is deleted.
                                if (curDeleteBytes >= needDeleteBytes) {
                                    break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // A second pass over the collected ids deletes each directory and also
                        // removes the id from widgetAccessTimes, so the next saveAccessTimes no
                        // longer stores it.
                        if (willDeletedWidgets.size() > 0) {
                            for (String widgetID : willDeletedWidgets) {
                                try {
                                    if (!TextUtils.isEmpty(widgetID)) {
                                        //删除该组件缓存数据
                                        String widgetCachePath = cachePath + File.separator + widgetID;
                                        deletePath(widgetCachePath);
                                        //更新该组件时间信息
                                        widgetAccessTimes.remove(widgetID);
                                        LogUtils.d(TAG, "删除组件widgetID=" + widgetID + "的空间");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                LogUtils.d(TAG, "组件最大缓存空间判断程序结束....... ");
                LogUtils.d(TAG, " ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
