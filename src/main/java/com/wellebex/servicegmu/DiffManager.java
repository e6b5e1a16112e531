/*
 * Applies an incremental H5 resource package in three stages: it verifies the downloaded archive
 * against an encrypted checksum, unpacks it into a temp directory keyed by name and version, and
 * rebuilds the new version. The rebuild copies the currently recorded version's directory,
 * overlays diff.zip, removes listed files and checks file count and total size, then moves the
 * result into the stream directory. Each later stage runs only if the earlier one returns true,
 * and any false tells the caller to fetch the full package instead. The installed version for each
 * name comes from a map stored in shared preferences.
 */
package com.wellebex.servicegmu;

import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.EncryptUtils;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.h5update.H5ResourceMD5Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.CRC32;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: H5资源增量更新管理类
 */
public class DiffManager {

    /**
     * Root under the sandbox that holds installed versions, laid out as stream/<name>/<version>.
     */
    private static final String StreamDirectory = GmuUtils.getSandBoxPathNoSlash() + "/stream";
    /**
     * Preference key whose string value OfflineUpdateManager.transStringToMap turns into a
     * name-to-installed-version map.
     */
    private static final String OFFLINE_VERSION_MAP = "offline_version_map";

    private DiffManager() {
    }


    /**
     * Holder idiom: Inner's instance is created on the first call, and JVM class initialization
     * makes that thread-safe.
     */
    public static DiffManager getInstance() {
        return Inner.instance;
    }

    //差量包合并,true--合并成功，false -- 合并失败，需要强制去下载全量包。
    public boolean diffAction(String name, String version, String diffzproZipName, String md5, String tempDir) {
        // tempDir is the downloaded archive file itself, and unzipDiffStream deletes it once it is
        // unpacked, so verification must come first.
        if (checkFileCRC32(diffzproZipName, md5, tempDir)) {
            if (unzipDiffStream(tempDir)) {
                if (combineFile(name, version)) {
                    LogUtils.d("HSLight", name + "差量包合并成功");
                    return true;
                } else {
                    LogUtils.e("HSLight", "合并文件失败，执行全量包下载逻辑");
                }
            } else {
                LogUtils.e("HSLight", "解压缩失败，执行全量包下载逻辑");
            }
        } else {
            LogUtils.e("HSLight", "文件校验失败，执行全量包下载逻辑");
        }

        return false;

    }

    /**
     * Decrypts the expected checksum from diffzproZipName. The first key argument is getStringMD5
     * of the upper-cased md5 plus a fixed suffix, and the second is the first 16 characters of the
     * app id's SHA. The result is compared to the CRC32 of the archive at tempDir, and any
     * exception, including a null md5, yields false.
     */
    private boolean checkFileCRC32(String diffzproZipName, String md5, String tempDir) {
        boolean checked;
        try {
            String md = H5ResourceMD5Utils.getInstance().getStringMD5(md5.toUpperCase() + "WELLEBEX");
            String key = AppConfig.sha(AppConfig.getAppId()).substring(0, 16);
            String contentDecrypt = EncryptUtils.decryptAES(diffzproZipName, md, key);
            List<String> paths = new ArrayList<>();
            paths.add(tempDir);
            // The archive path is wrapped in a one-element list because encodeStream checksums a
            // list of files.
            String checkMd5 = encodeStream(paths);
            // The comparison is exact: encodeStream returns uppercase hex without leading zeros,
            // so CRC 0x0A1B2C3D becomes "A1B2C3D", and the decrypted text must match that form.
            checked = contentDecrypt.equals(checkMd5);
        } catch (Exception e) {
            return false;
        }

        if (!checked) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * 通过文件List计算其CRC32
     *
     * @param pathList 需要计算的文件List
     * @return 文件CRC32校验码
     */
    private String encodeStream(List<String> pathList) {
        String sum = "";
        FileInputStream stream = null;
        try {
            Collections.sort(pathList);
            CRC32 crc32 = new CRC32();
            // 读取缓冲区，8kb
            byte[] data = new byte[8 * 1024];
            for (String path : pathList) {
                stream = new FileInputStream(path);
                int i;
                while ((i = stream.read(data)) != -1) {
                    crc32.update(data, 0, i);
                }
                // Each stream is closed after its own file; the finally block only catches one
                // left open by an exception.
                stream.close();
            }
            String crcHexStr = Long.toHexString(crc32.getValue());
            sum = crcHexStr.toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sum;
    }

    /**
     * Expects an archive named like name-version.ext. It strips the last extension and splits on
     * '-', so "app-1.2.0.zip" gives name "app" and version "1.2.0". A name without '-' throws at
     * parts[1] and is caught as false, and a missing file also returns false.
     */
    private boolean unzipDiffStream(String diffPath) {
        try {

            boolean unzip = false;
            File file = new File(diffPath);
            if (file.exists()) {
                LogUtils.d("HSLight", "unzipDiffStream: 开始解压缩 "+diffPath);
                String fileName = file.getName().substring(0, file.getName().lastIndexOf("."));//去后缀
                String name = fileName.split("-")[0];
                String[] parts = fileName.split("-");
                unzip = true;
                String vers = parts[1];
                // This path must equal combineFile's diffTempPath for the same name and version,
                // or the merge finds no patch files.
                String targetDir = Constant.StreamDiffTempDirectory + "_" + name + "_" + vers;
                File temp = new File(targetDir);
                LogUtils.d("HSLight", "差量包 unzipDiffStream: 清空缓存文件夹 "+targetDir);
                // Clears leftovers from an earlier attempt so stale files cannot mix into this
                // patch.
                GmuUtils.deleteFile(temp);
                if (!temp.exists())
                    temp.mkdirs();
                try {
                    LogUtils.d("HSLight", "差量包 "+file.getAbsolutePath()+"开始解压缩到缓存目录 "+targetDir);
                    OfflineUpdateManager.unzipFiles(file, targetDir);
                    LogUtils.d("HSLight", "差量包 "+file.getAbsolutePath()+"解压缩到缓存目录 "+targetDir+" 成功");
                } catch (Exception e) {
                    LogUtils.e("HSLight", "解压缩zip文件：" + targetDir + "失败！ err:" + e.getMessage());
                    // On failure both the partial temp directory and the archive are removed, so a
                    // retry needs a fresh download.
                    GmuUtils.deleteFile(temp);
                    file.delete();
                    unzip = false;
                }
                if (unzip) {
                    file.delete();
                    LogUtils.d("HSLight", "差量包 " + name + "解压完成...");
                }
            }
            return unzip;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies stream/<name>/<installed version> to a scratch directory
     * <StreamDiffDirectory>/<name>_<cversion>. It then unpacks diff.zip over the copy, deletes the
     * delFiles entries, and accepts the result only if patchMetadata.json's newFileCount and
     * newFileSize match the scratch tree.
     */
    private boolean combineFile(String name, String cversion) {
        String diffTempPath = Constant.StreamDiffTempDirectory + "_" + name + "_" + cversion;
        String diffFullPath = Constant.StreamDiffDirectory + "/" + name;
        String newPath = StreamDirectory + "/" + name + "/" + cversion;
        String versionMapString = SharedPreferencesManager.getStringPreferenceSaveValue(OFFLINE_VERSION_MAP);
        Map<String, String> streams = OfflineUpdateManager.transStringToMap(versionMapString);

        if (streams != null) {
            try {
                for (Map.Entry<String, String> entry : streams.entrySet()) {
                    String vname = entry.getKey();
                    String vvers = entry.getValue();
                    // Only the map entry for this name is used; if the name is absent or the map
                    // is null, the method returns false.
                    if (name.equals(vname)) {
                        File diffFile = new File(diffTempPath + "/diff.zip");
                        String patchMetadata = GmuUtils.readFileFromStorage(HybridCore.getInstance().getContext(), diffTempPath + "/patchMetadata.json");
                        JSONObject jsonObject = new JSONObject(patchMetadata);
                        String[] delFiles = getDeleteList(patchMetadata);
                        String basePath = StreamDirectory + "/" + name + "/" + vvers;
                        String diffDst = diffFullPath + "_" + cversion;

                        if (GmuUtils.copyDirectory(basePath, diffDst)) {
                            // Files from diff.zip replace same-named files in the copied base
                            // version.
                            OfflineUpdateManager.unzipFiles(diffFile, diffDst);
                            if (delFiles != null) {
                                for (String delFile : delFiles) {
                                    String fullPath = diffDst + "/" + delFile;
                                    // Entries that resolve outside diffDst, such as "../other",
                                    // are skipped, so the deletion list only removes files within
                                    // the scratch tree.
                                    if (isInsideDirectory(diffDst, fullPath)) {
                                        GmuUtils.deleteFolder(fullPath);
                                    }
                                }
                            }

                            List<String> pathList;
                            pathList = FileUtil.fetchFileList(diffDst);
                            // Metadata lacking either key is never accepted.
                            if (jsonObject.has("newFileCount") && jsonObject.has("newFileSize")) {
                                long size = jsonObject.optLong("newFileSize");
                                int count = jsonObject.optInt("newFileCount");
                                // For example, newFileCount 3 and newFileSize 1200 pass only if
                                // exactly three regular files total 1200 bytes.
                                if (pathList!=null && size == getSize(pathList) && count == pathList.size()) {
                                    File targetFile = new File(newPath);

                                    // An existing target version directory is kept and counted as
                                    // success. A failed move falls through to the next entry,
                                    // which cannot match since map keys are unique, so the method
                                    // ends with false.
                                    if(!targetFile.exists()){
                                        boolean result = OfflineUpdateManager.moveDirectory(diffDst, newPath);
                                        if (result) return true;
                                        continue;
                                    }else{
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * Returns the delFiles strings. It returns an empty array when the key is absent or not an
     * array, and null when parsing throws a JSONException.
     */
    private String[] getDeleteList(String json) {
        String[] deleteList = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("delFiles")) {
                JSONArray deleteFiles = jsonObject.optJSONArray("delFiles");
                if (deleteFiles != null) {
                    deleteList = new String[deleteFiles.length()];
                    for (int i = 0; i < deleteFiles.length(); i++) {
                        String item = deleteFiles.getString(i);
                        deleteList[i] = item;
                    }
                } else {
                    deleteList = new String[0];
                }
            } else {
                deleteList = new String[0];
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return deleteList;
    }

    /**
     * Compares canonical paths, so ".." segments are resolved. The appended separator stops a
     * sibling such as "dir_1" from matching "dir", and the base directory itself counts as
     * outside.
     */
    private boolean isInsideDirectory(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Sums File.length over the paths; a path that no longer exists adds 0.
     */
    private long getSize(List<String> pathList) {
        long size = 0;
        File file;
        for (int i = 0; i < pathList.size(); i++) {
            file = new File(pathList.get(i));
            size += file.length();
        }
        return size;
    }

    private static class Inner {
        private final static DiffManager instance = new DiffManager();
    }

    static class ConstructorAccessTag {
    }
}
