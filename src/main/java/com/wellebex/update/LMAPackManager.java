/*
 * Keeps a record of locally cached mini-program packages and works out where each package's files
 * are on disk. The record is one JSON object keyed by mpKey, stored as a string under PACKAGES_KEY
 * through MultiProcessDataHelper. A copy is held in memory in packagesJson. getLocalPackageInfo,
 * savePackageInfo and removePackageInfo reload that copy from the store before using it.
 * hasPackage and getLocalPackagePath only read the copy as last loaded. Package files are looked
 * up as cacheDir/mpKey/version/, and findLatestCachedPath falls back to the newest version
 * directory when the recorded version is missing or unusable.
 */
package com.wellebex.update;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonStreamParser;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.utils.BaseTool;
import com.wellebex.gmubase.utils.JOSNUtil;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.MultiProcessDataHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小程序 管理本地小程序的文件
 * 
 */
public class LMAPackManager {
    /**
     * Used as the log tag for every message this class writes.
     */
    private static final String TAG = LMAPackManager.class.getSimpleName();
    /**
     * Created lazily by the first getInstance call, which also loads the shared record.
     */
    private static LMAPackManager instance;
    // 小程序包信息保存的key
    private static final String PACKAGES_KEY = "json_lma_packages";
    // 下载的小程序包文件存放的文件夹
    private static String cacheDir = AppConfig.QII__LOCAL_FILEPATH_TRANSFER + "stream";
    // 小程序包信息
    private static JSONObject packagesJson = new JSONObject();

    /**
     * 本地小程序信息
     */
    private LMAPackManager() {
        // Takes a first snapshot of the shared record so that hasPackage and getLocalPackagePath
        // have data before any reloading method runs.
        packagesJson = stringToJson(MultiProcessDataHelper.getInstance().get(PACKAGES_KEY));
        if (packagesJson == null) {
            packagesJson = new JSONObject();
        }
    }

    public static LMAPackManager getInstance() {
        if (instance == null) {
            instance = new LMAPackManager();
        }
        return instance;
    }

    /**
     * 设置缓存文件夹，如果未设置，将使用默认文件夹
     */
    public void setCacheDir(String cacheDir) {
        // cacheDir is static, so this changes the folder for every caller. Passing null or an
        // empty string restores the default folder.
        if (!TextUtils.isEmpty(cacheDir)) {
            this.cacheDir = cacheDir;
        } else {
            this.cacheDir = AppConfig.QII__LOCAL_FILEPATH_TRANSFER + "stream";
        }
    }

    /**
     * 读取JSON清单文件
     */
    public JSONObject loadManifest(String filePath) {
        // Reads only the first JSON value in the file and converts it from a Gson element to an
        // org.json object through its string form. A missing file, an empty file, or a first value
        // that is not an object all return null and log a warning.
        FileInputStream fin = null;
        BufferedInputStream bin = null;
        JSONObject jsonObject = null;
        try {
            fin = new FileInputStream(filePath);
            bin = new BufferedInputStream(fin);
            JsonStreamParser parser = new JsonStreamParser(new InputStreamReader(fin));
            // Throws when the file holds no JSON value at all; the catch below turns this into a
            // null result.
            JsonElement element = parser.next();
            // Throws when the first value is an array or a primitive, so only object manifests are
            // accepted.
            jsonObject = new JSONObject(element.toString());
        } catch (Exception e) {
            jsonObject = null;
            LogUtils.w(TAG, "loadManifest " + filePath + " failed!");
        } finally {
            // Both streams are closed and any close errors are ignored, so cleanup never hides the
            // result.
            if (bin != null) {
                try {
                    bin.close();
                } catch (Exception e) {
                }
            }
            if (fin != null) {
                try {
                    fin.close();
                } catch (Exception e) {
                }
            }
        }
        return jsonObject;
    }

    /**
     * 获取本地小程序信息(包含小程序名称，显示名称，icon图标，描述信息等，不包括小程序包路径)
     *
     * @return JSONObject
     */
    public JSONObject getLocalPackageInfo(String mpKey) {
        // Reloads first so that entries written by other processes are seen.
        packagesJson = stringToJson(MultiProcessDataHelper.getInstance().get(PACKAGES_KEY));
        if (packagesJson == null) {
            packagesJson = new JSONObject();
        }
        JSONObject lmaInfo = null;
        // A recorded entry is returned as stored. Only when there is none is the manifest read
        // from the package directory.
        if (hasPackage(mpKey)) {
            lmaInfo = packagesJson.optJSONObject(mpKey);
        } else {
            // If no package directory is found this is "", so the manifest path becomes just
            // "manifest.json".
            String localPackagePath = getLocalPackagePath(mpKey);
            String localManifestPath = localPackagePath + "manifest.json";
            File localManifestPathFile = new File(localManifestPath);
            if (localManifestPathFile.exists()) {
                JSONObject manifestJson = loadManifest(localManifestPathFile.getAbsolutePath());
                // 读取清单文件成功
                if (manifestJson != null && manifestJson.has("mpInfo")) {
                    // Only the mpInfo section is used. When mpKey or version is missing from it,
                    // lmaInfo stays null.
                    JSONObject mpInfo = manifestJson.optJSONObject("mpInfo");
                    // 读取mpInfo信息成功 -> 组装LMAInfo并返回
                    if (mpInfo != null && JOSNUtil.toString(mpInfo, "mpKey") != null && JOSNUtil.toString(mpInfo, "version") !=
                            null) {
                        // Copies five fields into a new object. The result is returned but is not
                        // written to the store here.
                        lmaInfo = new JSONObject();
                        try {
                            lmaInfo.put("mpKey", JOSNUtil.optString(mpInfo, "mpKey"));
                            lmaInfo.put("version", JOSNUtil.optString(mpInfo, "version"));
                            lmaInfo.put("showName", JOSNUtil.optString(mpInfo, "showName"));
                            lmaInfo.put("icon", JOSNUtil.optString(mpInfo, "icon"));
                            lmaInfo.put("introduction", JOSNUtil.optString(mpInfo, "introduction"));
                        } catch (JSONException e) {
                            LogUtils.i(TAG, "getLMAPackageInfo: make jsonObject fail");
                        }
                    }

                }
            }
        }
        LogUtils.i(TAG, "本地小程序信息 mpKey=" + mpKey + "信息:" + (lmaInfo == null ? "null" : lmaInfo.toString()));
        return lmaInfo;
    }

    /**
     * 保存小程序信息
     */
    public void savePackageInfo(String mpKey, JSONObject lmaInfo) {
        // Reloads just before the put so that entries saved by other processes since the last load
        // are kept when the whole object is written back.
        packagesJson = stringToJson(MultiProcessDataHelper.getInstance().get(PACKAGES_KEY));
        if (packagesJson == null) {
            packagesJson = new JSONObject();
        }
        try {
            // Replaces any existing entry for the same mpKey. Failures are logged, not thrown.
            packagesJson.put(mpKey, lmaInfo);
            String shareData = packagesJson.toString();
            MultiProcessDataHelper.getInstance().set(PACKAGES_KEY, shareData);
            LogUtils.i(TAG, "保存小程序信息 mpKey=" + mpKey + "信息:" + shareData);
        } catch (Exception e) {
            LogUtils.e(TAG, "保存小程序信息失败 mpKey=" + mpKey + "信息:" + (lmaInfo == null ? "" : lmaInfo.toString()));
        }
    }

    /**
     * 移除小程序信息
     */
    public void removePackageInfo(String mpKey) {
        // Reloads first for the same reason as savePackageInfo.
        packagesJson = stringToJson(MultiProcessDataHelper.getInstance().get(PACKAGES_KEY));
        if (packagesJson == null) {
            packagesJson = new JSONObject();
        }
        try {
            // Removing a key that is not present leaves the object unchanged, but the store is
            // still rewritten.
            packagesJson.remove(mpKey);
            String shareData = packagesJson.toString();
            MultiProcessDataHelper.getInstance().set(PACKAGES_KEY, shareData);
            LogUtils.i(TAG, "删除小程序信息 mpKey=" + mpKey + "信息:" + shareData);
        } catch (Exception e) {
            LogUtils.e(TAG, "删除小程序信息失败 mpKey=" + mpKey);
        }
    }

    /**
     * 查询本地是否有该小程序内容
     * 
     * @return boolean 有效的本地小程序包
     */
    public boolean hasPackage(String mpKey) {
        // Does not reload, so the answer reflects the last load or save in this process. A null or
        // empty mpKey is always false.
        if (!TextUtils.isEmpty(mpKey)) {
            if (packagesJson == null || !packagesJson.has(mpKey)) {
                return false;
            }
            return true;
        }

        return false;
    }

    /**
     * 根据小程序key获取到本地路径，记录的缓存版本不可用时使用本地最新版本包
     * 
     * @return String
     */
    public String getLocalPackagePath(String mpKey) {
        String lmaPackset = "";
        try {

            if (TextUtils.isEmpty(mpKey)) {
                return lmaPackset;
            }

            // Three fallbacks go to findLatestCachedPath: no entry for the key, an entry without
            // mpKey or version, or a recorded version whose folder is gone.
            if (packagesJson != null && packagesJson.has(mpKey)) {
                JSONObject cachePkgJson = packagesJson.optJSONObject(mpKey);
                String cacheKey = "";
                String cacheVersion = "";
                if (cachePkgJson != null) {
                    cacheKey = cachePkgJson.optString("mpKey", "");
                    cacheVersion = cachePkgJson.optString("version", "");
                }
                if (!TextUtils.isEmpty(cacheKey) && !TextUtils.isEmpty(cacheVersion)) {
                    // The existence check uses the mpKey stored inside the entry, not the
                    // argument.
                    File cachedFile = new File(cacheDir + File.separator + cacheKey + File.separator + cacheVersion +
                            File.separator);
                    if (cachedFile.exists()) {
                        // The returned path always ends with a separator. For example, cacheDir
                        // "/d/stream", mpKey "abc" and version "1.2.0" give
                        // "/d/stream/abc/1.2.0/".
                        lmaPackset = cacheDir + File.separator + mpKey + File.separator + cacheVersion + File
                                .separator;
                        LogUtils.i(TAG, "此mpKey=" + mpKey + "version=" + cacheVersion + " 对应的缓存文件存在，直接使用缓存文件" + "\n  标记:Local, dir=" + lmaPackset);
                        return lmaPackset;
                    } else {
                        // 本地路径存在，但缓存文件不存在！
                        LogUtils.i(TAG, "此mpKey=" + mpKey + "version=" + cacheVersion + " 对应的信息存在但缓存文件不存在!" + "\n" +
                                "  标记:Local, dir=" + cacheDir + File.separator + cacheKey + File.separator + cacheVersion +
                                File.separator + "." + "\n" + " 尝试获取本地最新版本");
                        // The stale entry is dropped before falling back, so later lookups go
                        // straight to the directory scan.
                        removePackageInfo(mpKey);
                        return findLatestCachedPath(mpKey);
                    }
                } else {
                    return findLatestCachedPath(mpKey);
                }
            } else {
                return findLatestCachedPath(mpKey);
            }
        } catch (Exception e) {
            // Any exception ends with the empty string, the same value callers get when there is
            // no key.
            e.printStackTrace();
        }


        return lmaPackset;
    }

    /**
     * 查找并获取本地最新的缓存版本
     *
     * @return 最新缓存版本的dir
     */
    private String findLatestCachedPath(String mpKey) {
        // Every subdirectory of cacheDir/mpKey is treated as one version, named by its version
        // string.
        File mpkeyPackage = new File(cacheDir + "/" + mpKey);
        if (mpkeyPackage.exists() && mpkeyPackage.isDirectory() && mpkeyPackage.listFiles() != null && mpkeyPackage
                .listFiles().length > 0) {
            // Plain files in the mpKey folder are skipped; only directories count as versions.
            File[] versionFiles = mpkeyPackage.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return pathname.isDirectory();
                }
            });
            // Starts from the first listed directory, because the listing order is not sorted.
            String mpLatestVersionValue = versionFiles[0].getName();
            for (File versionFile : versionFiles) {
                //判断版本号大小，以最新版本号为准
                if (BaseTool.compareVersion(versionFile.getName(), mpLatestVersionValue) == 1l) {
                    mpLatestVersionValue = versionFile.getName();
                }
            }

            // Checked again before building the path, which ends with a separator like the one
            // from getLocalPackagePath.
            File versionContext = new File(cacheDir + File.separator + mpKey + File.separator + mpLatestVersionValue);
            if (versionContext.exists()) {
                String lmaPackset = cacheDir + File.separator + mpKey + File.separator + mpLatestVersionValue + File
                        .separator;
                LogUtils.i(TAG, "此mpKey=" + mpKey + "本地最新版本version=" + mpLatestVersionValue + " 对应的缓存文件存在，直接使用缓存文件" + "\n  标记:Local, " +
                        "dir=" + lmaPackset);
                return lmaPackset;
            }
        }
        LogUtils.e(TAG, "获取小程序本地路径: 此mpKey=" + mpKey + "不存在相关小程序包! ");
        // "" means no package, and callers such as getLocalPackageInfo then look for the manifest
        // at a bare relative name.
        return "";
    }

    /**
     * 将string转成json，如果转换失败则以一个空JSONObject返回
     */
    public JSONObject stringToJson(String originString) {
        // Null, empty or malformed input all give a new empty object, and malformed input is also
        // logged. The result is therefore never null.
        JSONObject retJSON;
        retJSON = new JSONObject();
        if (!TextUtils.isEmpty(originString)) {
            try {
                retJSON = new JSONObject(originString);
            } catch (JSONException e) {
                LogUtils.e(TAG, "transStringToJson failed, origin string:" + originString);
            }
        }
        return retJSON;
    }
}
