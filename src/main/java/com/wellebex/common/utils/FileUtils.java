/*
 * Keeps a process-wide key/value cache backed by a text file of key=value lines on external
 * storage, and adds static helpers that read and write files at paths the caller gives. The single
 * instance loads the file once, when getInstance first builds it. put, remove, get and getAll
 * touch only the in-memory map, and nothing reaches disk until save rewrites the whole file. clear
 * deletes the file and empties the map together. appendLine, writeBytes, readFile and
 * readFileContent share no state with the cache.
 */
package com.wellebex.common.utils;

import android.content.Context;
import android.os.Environment;

import com.wellebex.common.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;


/**
 * This class is used for store simple data as a file.
 */
public class FileUtils {
    //文件地址
    private String filePath;
    /**
     * In-memory copy of the file; a line such as a=b=c loads as key a with value b, since only the
     * first two split parts are kept.
     */
    private HashMap<String, String> settings = new HashMap<String, String>();
    /**
     * Built lazily by getInstance and then shared by every caller.
     */
    private static FileUtils instance;

    private FileUtils() {
        filePath = Environment.getExternalStorageDirectory().getPath();
        // The path is set before the mount check, so save and clear still know it when loading was
        // skipped.
        filePath += "/winner/winner.dat";

        // With storage not mounted the map stays empty and no read is tried.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        String content = "";

        try {
            //读取文件
            FileInputStream fin = new FileInputStream(filePath);
            // Sizes the buffer from available(), expecting a single read to load the whole local
            // file.
            byte[] buffer = new byte[fin.available()];
            fin.read(buffer);

            //读取文件数据
            content = new String(buffer, "UTF-8");

            //关闭文件
            fin.close();
        } catch (FileNotFoundException e) {
            // A missing file is treated as a first run: creating the winner directory lets a later
            // save open the file; content stays "" and the loop below adds nothing.
            ensureParentDir();
        } catch (Exception e) {
            // Other errors are only printed, and the map is then filled from whatever content
            // already holds.
            e.printStackTrace();
        }

        //设置文件到缓存中
        String[] data = (content.split("\n"));
        for (int i = 0; i < data.length; i++) {
            String[] values = data[i].split("=");
            // Lines with no "=" or an empty value are skipped: "a=" splits to [a], since trailing
            // empty strings are dropped, so its length is 1.
            if (values.length >= 2) {
                settings.put(values[0], values[1]);
            }
        }
    }

    /**
     * The file is read only on the first call; later calls return the same object without
     * rereading.
     */
    public static FileUtils getInstance() {
        if (instance == null) {
            instance = new FileUtils();
        }

        return instance;
    }

    //当父级目录不存在的时候创建父级目录
    private void ensureParentDir() {
        // Cuts the path at its last separator, so ".../winner/winner.dat" gives ".../winner";
        // mkdirs also creates any missing ancestors.
        int endIndex = filePath.lastIndexOf(File.separator);
        String parentPath = filePath.substring(0, endIndex);
        File parent = new File(parentPath);
        if (!parent.exists()) {
            parent.mkdirs();
        }
    }

    /**
     * Works on the given path, not on the settings file; the file is created if absent, and an
     * IOException from that is printed and nothing is written.
     */
    public void appendLine(String url, String line, Context context) {
        FileOutputStream fos;
        OutputStreamWriter osw = null;
        BufferedWriter bw = null;
        File file = null;

        try {
            file = new File(url);
            if (!file.exists()) {
                file.createNewFile();
            }

            //以追加方式打开输出流
            fos = new FileOutputStream(file, true);
            // No charset is given, so the platform default is used.
            osw = new OutputStreamWriter(fos);

            //写入内容
            bw = new BufferedWriter(osw);
            // Each call adds exactly one line ending in CRLF, unlike the "\n" lines that save
            // writes.
            bw.write(line + "\r\n");
            bw.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the BufferedWriter also closes the wrapped writer and file stream.
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 设置属性
     * @param key
     * @param value
     */
    public void put(String key, String value) {
        // Null keys are ignored; a null value is stored but dropped by save.
        if (key == null) {
            return;
        }

        settings.put(key, value);
    }

    /**
     * 删除属性
     * @param key
     */
    public void remove(String key) {
        if (key == null) {
            return;
        }

        settings.remove(key);
    }

    /**
     * 保存文件,写入外置SD卡
     */
    public void save() {
        // When storage is not mounted, nothing is written and the cache keeps its changes.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        //生成文本
        StringBuilder text = new StringBuilder();
        // HashMap order decides the line order, so the file does not keep insertion order.
        Iterator<Entry<String, String>> iterator = settings.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<String, String> entry = iterator.next();

            String key = entry.getKey();
            String value = entry.getValue();

            // A key whose value is null or "" is left out of the file, yet get still returns that
            // value until the next load.
            if (value == null || value.length() == 0) {
                continue;
            }

            text.append(key);
            text.append("=");
            text.append(value);
            text.append("\n");
        }

        try {
            //打开文件
            File file = new File(filePath);
            // Overwrites the whole file with the full cache as UTF-8 text, as the constructor
            // reads it.
            FileOutputStream fout = new FileOutputStream(file);

            //写入
            byte[] bytes = text.toString().getBytes("UTF-8");
            // A failure, for example a missing directory, is only printed, and the cache is left
            // as it was.
            fout.write(bytes);

            //关闭文件
            fout.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空
     */
    public void clear() {
        //删除设置文件
        File file = new File(filePath);
        // The delete result is ignored; the map is cleared either way, and the file comes back
        // only on a later save.
        file.delete();

        //清空缓存
        settings.clear();
    }

    /**
     * 通过名称获取属性
     * @param key
     * @return
     */
    public String get(String key) {
        // A null key gives null, the same as an absent key.
        if (key == null) {
            return null;
        }

        return settings.get(key);
    }

    /**
     * 获取所有配置文件属性
     * @return
     */
    public Map<String, String> getAll() {
        // Returns the live map, so changes made through it alter the cache and the next save.
        return settings;
    }

    //获取配置文件
    public static InputStream openConfigStream(Context context) {
        // Hands the raw resource id to HsEncrypt.openRawStream and returns its stream.
        return HsEncrypt.openRawStream(context, R.raw.winner_config);
    }

    //写入二进制文件
    public static boolean writeBytes(byte[] bytes, File file) {
        // A null or nonexistent file gives false, so this only overwrites files that already
        // exist.
        if (file == null || !file.exists()) {
            return false;
        }

        //结果参数
        boolean result = true;

        //数据输出流
        FileOutputStream dataOutput = null;

        try {
            if (!file.exists()) {
                file.createNewFile();
            }

            //写数据到指定的文件
            dataOutput = new FileOutputStream(file.getAbsolutePath());
            // Writing without append replaces the whole content; any exception here, a null array
            // included, gives false.
            dataOutput.write(bytes, 0, bytes.length);
        } catch (Exception e) {
            result = false;
            HsLog.error("HSEXCEPTION", e.getMessage());
        } finally {
            //关闭输出流
            try {
                if (dataOutput != null) {
                    dataOutput.flush();
                    dataOutput.close();
                }
            } catch (IOException ioe) {
                // A failure while closing is only logged, and the result is unchanged.
                HsLog.error("HSEXCEPTION", ioe.getMessage());
            }
        }

        //返回处理结果
        return result;
    }

    /**
     * 读取本地文件
     * @param path
     * @return
     */
    public static String readFile(String path) {
        File file = new File(path);
        // Delegates to readFileContent with a File built from the path.
        return readFileContent(file);
    }

    /**
     * 按照指定的文件读取
     * @param file
     * @return
     */
    public static String readFileContent(File file) {
        StringBuilder sb = new StringBuilder();
        InputStream inputStrea = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        try {
            inputStrea = new FileInputStream(file);
            inputStreamReader = new InputStreamReader(inputStrea);
            reader = new BufferedReader(inputStreamReader);
            String tempString;
            // Lines are joined without separators, so "a\nb" reads as "ab"; a missing file is
            // logged and gives "".
            while ((tempString = reader.readLine()) != null) {
                sb.append(tempString);
            }
        } catch (IOException e) {
            HsLog.error(e);
        } finally {
            try {
                // Closing the reader closes the whole chain, so the later closes repeat it.
                if (reader != null) {
                    reader.close();
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (inputStrea != null) {
                    inputStrea.close();
                }
            } catch (IOException e) {
                HsLog.error(e);
            }
        }
        return sb.toString();
    }
}
