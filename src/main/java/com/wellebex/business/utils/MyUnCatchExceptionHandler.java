/*
 * Installs a process-wide uncaught exception handler that, on a crash, prints the stack trace,
 * writes a crash log joining device build fields with the trace, and creates an empty lock file in
 * the app's private files directory. install must run first, because it stores the static context
 * that every later step uses, deletes any existing lock file and saves the previous default
 * handler. After a crash, the static mode decides whether BaseModuleTools is asked to exit the app
 * or the saved handler is called. hasCrashLockFile reports whether a crash has been handled since
 * the last install.
 */
package com.wellebex.business.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.wellebex.common.utils.UserLogUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.Thread.UncaughtExceptionHandler;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**

 * 功能：自定义一个异常捕获类，通过锁文件记录崩溃。
 */
public class MyUnCatchExceptionHandler implements UncaughtExceptionHandler {
    /**
     * Set only by install; createLockFile, deleteLockFile and prepareLogDir dereference it, so
     * calling them before install throws.
     */
    private static Context context;
    /**
     * Captured only once, so a second install keeps the handler from before the first install
     * instead of chaining to an earlier instance of this class.
     */
    private static UncaughtExceptionHandler defaultHandler;
    /**
     * Static and never cleared, so when neither branch of prepareLogDir assigns it, the path from
     * an earlier call is reused.
     */
    private static String logDir;
    // 锁文件
    private static String LOCK_FILE_NAME = "lock";
    // 工作模式: MODE_KILL_PROCESS, MODE_DEFAULT_HANDLER
    private static int mode;
    // 工作模式常量定义
    public static final int MODE_KILL_PROCESS = 0;
    public static final int MODE_DEFAULT_HANDLER = 1;

    /**
     * 使用默认方式处理未捕获的异常
     */
    public MyUnCatchExceptionHandler() {
        this(MODE_DEFAULT_HANDLER);
    }

    /**
     * 以指定方式处理未捕获的异常
     * @param kind 处理方式, 取值: MODE_KILL_PROCESS, MODE_DEFAULT_HANDLER
     */
    public MyUnCatchExceptionHandler(int kind) {
        // Any other value falls back to MODE_DEFAULT_HANDLER; because mode is static, the most
        // recently built instance sets the mode for all of them.
        if (kind == MODE_KILL_PROCESS || kind == MODE_DEFAULT_HANDLER) {
            mode = kind;
        } else {
            mode = MODE_DEFAULT_HANDLER;
        }
    }

    /**
     * 使用默认方式注册异常处理类
     * @param appContext app上下文
     */
    public static void install(Context appContext) {
        MyUnCatchExceptionHandler.context = appContext;
        // 删除锁文件
        deleteLockFile();
        // 取默认异常处理处理类
        if(defaultHandler == null) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        // The no-argument constructor always selects MODE_DEFAULT_HANDLER.
        Thread.setDefaultUncaughtExceptionHandler(new MyUnCatchExceptionHandler());
    }

    /**
     * 以指定方式注册异常处理类
     * @param kind 处理方式
     * @param appContext app上下文
     */
    public static void install(int kind, Context appContext) {
        MyUnCatchExceptionHandler.context = appContext;
        // 删除锁文件
        deleteLockFile();
        // 取默认异常处理处理类
        if(defaultHandler == null) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(new MyUnCatchExceptionHandler(kind));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        handleException(ex);
        // In MODE_KILL_PROCESS, or when there was no previous default handler, the saved handler
        // is not called.
        if (mode == MODE_DEFAULT_HANDLER && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 处理异常
     * @param ex
     */
    private void handleException(Throwable ex) {
        // 将异常信息输出到输出流
        ex.printStackTrace();
        // 异常写入日志
        writeCrashLog(ex);
        // 创建锁文件
        createLockFile();
        // Runs after the log and lock file are written, so both exist before the exit is
        // requested.
        if (mode == MODE_KILL_PROCESS) {
            // 退出应用
            BaseModuleTools.exitApp();
        }
    }

    /**
     * 设置奔溃锁文件
     */
    private static void createLockFile() {
        FileOutputStream outStream;
        try {
            // Opening and closing the stream creates an empty file; only its existence is checked
            // later.
            outStream = context.openFileOutput(LOCK_FILE_NAME, Context.MODE_PRIVATE);
            outStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否存在锁文件
     * @param context
     * @return
     */
    public static boolean hasCrashLockFile(Context context) {
        // Resolves the same private-files path that createLockFile writes and deleteLockFile
        // removes.
        File file = context.getFileStreamPath(LOCK_FILE_NAME);
        return file.exists();
    }

    /**
     * 删除锁文件
     */
    private static void deleteLockFile() {
        File file = context.getFileStreamPath(LOCK_FILE_NAME);
        // The boolean result is ignored, so a missing file is not an error.
        file.delete();
    }
    /**
     * 检查和准备日志目录，目录不存在时重新创建
     *
     * @return
     */
    private boolean prepareLogDir() {
        // 准备日志存储目录
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 未获得存储权限，使用应用私有目录
            File file = context.getExternalFilesDir(null);
            // Without the storage permission, the app-specific external directory is used, with a
            // trailing separator; if it is null, logDir keeps its old value.
            if (file != null) {
                logDir = file.getAbsolutePath() + File.separator;
            }
        }
        else if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED))
        {
            // With the permission and mounted storage, logs go to a folder named after the package
            // at the root of external storage.
            logDir = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + File.separator + context.getPackageName();
        }
        if (TextUtils.isEmpty(logDir))
        {
            return false;
        }
        File dir = new File(logDir);
        // True if the directory already exists or was just created; false if mkdirs fails.
        if (dir.exists() || dir.mkdirs())
        {
            return true;
        }
        return false;
    }

    /**
     * 记录奔溃日志
     * @param ex
     */
    private void writeCrashLog(Throwable ex) {
        // No log is written when no directory can be chosen or created, but the lock file is still
        // created afterwards.
        if (!prepareLogDir())
        {
            return;
        }

        // 生成文件名
        String logFileExtName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(Calendar.getInstance()
                .getTime());
        // The name is "crash--" followed by year, month, day, hour, minute and second joined by
        // hyphens, then ".txt", so two crashes in the same second share a name.
        String logFileName = "crash--"+logFileExtName+".txt";
        // Any leftover temp file from an earlier run is removed, so the trace starts in an empty
        // file.
        File fileTemp = new File(logDir + File.separator + "temp");
        if (fileTemp.exists()) {
            fileTemp.delete();
        }
        try {
            File logFile = new File(logDir + File.separator + logFileName);
            FileOutputStream outStream = new FileOutputStream(fileTemp);
            PrintWriter writer = new PrintWriter(outStream);
            // The trace goes to the temp file first so it can be read back line by line and
            // appended after the device fields.
            ex.printStackTrace(writer);
            writer.close();
            try {
                outStream.flush();
                outStream.close();
            } catch (final IOException e1) {
                e1.printStackTrace();
            }
            // Reads the trace back; each line is given a CRLF ending in the combined text.
            FileInputStream fileInputStream = new FileInputStream(fileTemp);
            InputStreamReader inStrReader = new InputStreamReader(fileInputStream);
            BufferedReader reader = new BufferedReader(inStrReader);
            FileOutputStream fileOutputStream = new FileOutputStream(logFile);
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fileOutputStream));
            // 输出设备信息
            String logStr = "Product: " + Build.PRODUCT;
            // Each field after PRODUCT starts on its own line with a leading comma.
            logStr += "\r\n" + ", CPU_ABI: " + Build.CPU_ABI;
            logStr += "\r\n" + ", TAGS: " + Build.TAGS;
            logStr += "\r\n" + ", VERSION_CODES.BASE: " + 1;
            logStr += "\r\n" + ", MODEL: " + Build.MODEL;
            logStr += "\r\n" + ", SDK: " + Build.VERSION.SDK;
            logStr += "\r\n" + ", VERSION.RELEASE: " + Build.VERSION.RELEASE;
            logStr += "\r\n" + ", DEVICE: " + Build.DEVICE;
            logStr += "\r\n" + ", DISPLAY: " + Build.DISPLAY;
            logStr += "\r\n" + ", BRAND: " + Build.BRAND;
            logStr += "\r\n" + ", BOARD: " + Build.BOARD;
            logStr += "\r\n" + ", FINGERPRINT: " + Build.FINGERPRINT;
            logStr += "\r\n" + ", ID: " + Build.ID;
            logStr += "\r\n" + ", MANUFACTURER: " + Build.MANUFACTURER;
            logStr += "\r\n" + ", USER: " + Build.USER + "\r\n";
            StringBuffer logAll = new StringBuffer();
            logAll.append(logStr);
            String line = "";
            while ((line = reader.readLine()) != null) {
                logAll.append(line + "\r\n");
            }
            // The same combined text is passed to UserLogUtils and written to the log file.
            UserLogUtils.getInstance().logMessage(logAll.toString());
            bw.write(logAll.toString());
            bw.close();
            reader.close();
            fileInputStream.close();
            fileOutputStream.close();
        } catch (FileNotFoundException e1) {
            // Any failure abandons the log file, but handleException still creates the lock file
            // afterwards.
            e1.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }finally
        {
            try
            {
                // Runs on success or failure, so only the timestamped log remains in the
                // directory.
                fileTemp.delete();
            }
            catch (Exception e)
            {
            }
        }
    }
}
