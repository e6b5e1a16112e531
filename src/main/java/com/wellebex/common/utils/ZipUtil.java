/*
 * Compresses a directory tree into a zip archive, extracts a zip file or a zipped asset into a
 * directory, and copies an asset or a byte array into a file. One lazily created instance holds
 * the open ZipFile or ZipOutputStream and a 4096-byte read buffer that zipDirectory, addToZip and
 * unzip share, so those calls on the instance must not overlap. Before each entry is written,
 * extraction checks its canonical path against the target directory through isInsideDirectory.
 * zipDirectory and the copy methods print their errors, while unzip and unzipAssets throw them to
 * the caller.
 */
package com.wellebex.common.utils;

import android.content.Context;
import android.util.Log;

import com.wellebex.common.config.HsConfiguration;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtil {

    private static ZipUtil instance;
    /**
     * Opened by unzip and closed when its entry loop ends.
     */
    private ZipFile zipFile;
    /**
     * Set by zipDirectory; addToZip writes through this field rather than through its parameter.
     */
    private ZipOutputStream zipOutputStream;
    private int bufferSize = 4096;
    /**
     * Shared by addToZip and unzip, so its contents are only valid within a single read-and-write
     * step.
     */
    private byte[] buffer = new byte[bufferSize];
    private static String TAG = "eric";

    public static ZipUtil getInstance() {
        if (instance == null) {
            instance = new ZipUtil();
        }
        return instance;
    }

    private ZipUtil() {

    }

    /**
     * 压缩文件
     *
     * @param zipFileStructure 输入文件路径
     * @param outputFile       输出文件路径
     */
    public void zipDirectory(String zipFileStructure, String outputFile) {

        File inputDirectory = new File(zipFileStructure); // 源文件路径
        try {
            // Creates or truncates the output file. The archive's central directory and comment
            // are written only by close, so the file is complete only after close returns.
            zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(
                    outputFile))); // 输出路径
            zipOutputStream.setComment("comment"); // 文档批注（可有可无）
            zipOutputStream.setMethod(ZipOutputStream.DEFLATED); // 设置压缩方法
            zipOutputStream.setLevel(Deflater.BEST_COMPRESSION); // 设置最高压缩率
            // The empty prefix makes the root directory's own name the first path segment: zipping
            // "/data/a", which holds "b.txt", gives the entry "a/b.txt".
            addToZip(inputDirectory, zipOutputStream, ""); // 压缩直接入口
            zipOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 压缩文件/夹
     */
    private void addToZip(File fileDirectory, ZipOutputStream zipOutputStream,
                          String zipStructure) throws IOException {

        HsLog.info("遍历文件：" + fileDirectory.getName());
        // A regular file becomes one entry named prefix plus file name, and its bytes are copied
        // in buffer-sized chunks.
        if (!fileDirectory.isDirectory()) {
            FileInputStream fileInputStream = new FileInputStream(fileDirectory);
            this.zipOutputStream.putNextEntry(
                    new ZipEntry(zipStructure + fileDirectory.getName()));
            int len;
            while ((len = fileInputStream.read(buffer)) > 0) {
                this.zipOutputStream.write(buffer, 0, len);
            }
            this.zipOutputStream.closeEntry();
            fileInputStream.close();
        } else {
            File[] files = fileDirectory.listFiles();
            // listFiles returns null when the path cannot be listed, and such a directory adds
            // nothing to the archive.
            if (files == null) {
                return;
            }

            // An empty directory is stored as a name ending in the separator, so that it exists as
            // an entry; a directory with children gets no entry of its own.
            if (files.length == 0) { // 空文件夹
                this.zipOutputStream.putNextEntry(
                        new ZipEntry(zipStructure + fileDirectory.getName() + File.separator));
                this.zipOutputStream.closeEntry();
            } else {
                // Each child gets the prefix extended by this directory's name, for example "a/"
                // and then "a/sub/".
                for (File aFile : files)
                    addToZip(aFile, zipOutputStream, zipStructure + fileDirectory.getName()
                            + File.separator);
            }
        }

    }

    /**
     * 解压文件 解压路径,这种方法不能解压分包的，只能分包里面的文件单独解压
     *
     * @param inputFile        输入文件路径
     * @param saveDirectory 输出文件路径
     */
    public void unzip(String inputFile, String saveDirectory)
            throws Exception {

        // The target directory is created first, so entries can be resolved beneath it.
        if (!fileExists(saveDirectory)) {
            File createNewFileFolderE = new File(saveDirectory);
            createNewFileFolderE.mkdirs();
        }

        zipFile = new ZipFile(inputFile); // 读取zip包，并生成实体
        String outpath;
        int length;

        for (Enumeration<?> entries = zipFile.entries(); entries.hasMoreElements(); ) {
            ZipEntry entry = (ZipEntry) entries.nextElement(); // 得到zip中的文件
            outpath = entry.getName();

            // Extraction stops at the first entry whose name contains "../"; entries already
            // written stay, and later ones are not read.
            if (outpath.contains("../")) {
                break;
            }

            File file = new File(saveDirectory + File.separator + outpath); // 输出文件路径信息

            // Canonical resolution also catches names that leave the directory in other ways; a
            // failing entry also ends the loop, whereas unzipAssets skips it and goes on.
            if (!isInsideDirectory(new File(saveDirectory), file)) {
                break;
            }

            if (entry.isDirectory()) {
                file.mkdirs();
            } else {
                // Parent directories are created here because an archive need not list a directory
                // entry before the files inside it.
                File parent = file.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                InputStream input = zipFile.getInputStream(entry);
                FileOutputStream output = new FileOutputStream(file);
                while ((length = input.read(buffer)) > 0) {
                    output.write(buffer, 0, length);
                }
                output.close();
                input.close();
            }
        }
        zipFile.close();
    }

    /***
     * 从assets目录中复制文件
     */
    public void copyAssetToFile(String assetName, String targetName, String saveDirectory) {

        try {
            File file = new File(saveDirectory);
            if (!file.exists()) { // 如果文件夹不存在，则创建新的文件夹
                file.mkdirs();
            }

            // targetName is used as its own path and is not resolved against saveDirectory, which
            // is only created.
            File targetFile = new File(targetName);
            if (!targetFile.exists()) { // 如果文件不存在，则创建新文件
                targetFile.createNewFile();
            }

            // The asset is read through the context held by HsConfiguration, so that context must
            // be set before this call.
            InputStream inputStream = HsConfiguration.getInstance().getContext().getResources()
                    .getAssets().open(assetName);
            FileOutputStream out = new FileOutputStream(targetFile);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void writeBytesToFile(byte[] bytes, String targetName, String saveDirectory) {

        try {
            File file = new File(saveDirectory);
            if (!file.exists()) { // 如果文件夹不存在，则创建新的文件夹
                file.mkdirs();
            }

            File targetFile = new File(targetName);
            if (!targetFile.exists()) { // 如果文件不存在，则创建新文件
                targetFile.createNewFile();
            }

            ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
            FileOutputStream out = new FileOutputStream(targetFile);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links. The appended separator keeps "/data/app2/x"
     * from counting as inside "/data/app", and a path equal to the base counts as inside.
     */
    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        String basePath = directory.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.equals(basePath) || filePath.startsWith(prefix);
    }

    /**
     * Any exception while checking, such as the NullPointerException that new File(null) throws,
     * is reported as a missing file.
     */
    public boolean fileExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Static, so it uses its own 1024-byte buffer and the context it is given, and shares no state
     * with the instance.
     */
    public static void unzipAssets(Context context, String zipFile, String location)
            throws Exception {

        int size;
        byte[] buffer = new byte[1024];

        try {
            ZipInputStream zin = new ZipInputStream(context.getAssets()
                    .open(zipFile));
            ZipEntry ze;
            while ((ze = zin.getNextEntry()) != null) {
                String path = ze.getName();
                // An entry that would leave location is skipped, and the remaining entries are
                // still extracted.
                if (!isInsideDirectory(new File(location), new File(location + File.separator + path))) {
                    continue;
                }
                if (ze.isDirectory()) {
                    // The trailing slash of a directory entry is dropped: "img/" becomes the
                    // directory "img".
                    String subDir = path.substring(0, path.length() - 1);
                    File f = new File(location + File.separator + subDir);
                    f.mkdirs();

                } else {
                    Log.e(TAG, location + File.separator + path);
                    File f = new File(location + File.separator + path);
                    if (!f.exists()) {
                        Log.e(TAG,
                                "Create the file:" + location + File.separator + path);
                        // Missing parents are created because a file entry can precede its
                        // directory entry.
                        f.getParentFile().mkdirs();
                        f.createNewFile();
                    }
                    FileOutputStream fout = new FileOutputStream(f);
                    while ((size = zin.read(buffer)) != -1) {
                        fout.write(buffer, 0, size);
                        // Each chunk is flushed as soon as it is written.
                        fout.flush();
                    }
                    fout.close();
                }
            }
            zin.close();
        } catch (Exception e) {
            throw e;

        }

    }

}
