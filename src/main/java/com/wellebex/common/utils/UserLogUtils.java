/*
 * Records app usage as timestamped text lines in one file per day, and keeps each event's latest
 * value in per-category JSON objects keyed by page, function number or a fixed key. Each log
 * method puts its event into its JSON object, appends one line to the shared buffer, then calls
 * flushLog. flushLog passes a snapshot of the buffer to a new thread that appends it to today's
 * file, and then empties the buffer. The lazily created singleton puts a start header in the
 * buffer on construction, which reaches disk with the first flush. It then deletes every file in
 * the log folder not named for one of the last DAYS_TO_KEEP dates.
 */
package com.wellebex.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.json.JSONUtils;

import java.io.File;
import java.util.Collections;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 分析用户log工具类
 */
public class UserLogUtils {
    // 行情
    private JSONObject quoteLogs = new JSONObject();
    // 交易
    private JSONObject tradeLogs = new JSONObject();
    // 页面跳转
    private JSONObject pageLogs = new JSONObject();
    // 功能点击logs
    private JSONObject clickLogs = new JSONObject();
    // 二级功能点击logs
    private JSONObject clickLogsSecondary = new JSONObject();
    // 行情网络状态
    private JSONObject quoteNetworkLogs = new JSONObject();

    /**
     * Taken from the configuration when the instance is built. Every file path here is resolved
     * from its files directory.
     */
    private Context context;

    // 缓存log数据
    private StringBuffer buffer = new StringBuffer();

    /**
     * A line reads timestamp--label value--event, for example "<time>--行情功能号:1000--send--参数:p"
     * from logQuoteSend(1000, "p").
     */
    private String separator = "--";
    /**
     * Only the header uses this. Event lines carry no newline, so separating entries is left to
     * FileUtils.appendLine.
     */
    private String newline = "\n";
    private String colon = ":";

    private String quoteFuncLabel = "行情功能号:";
    private String paramLabel = "参数:";
    private String tradeFuncLabel = "交易功能号:";
    private String quoteNetworkLabel = "行情网络状态变化:";
    private String tradeNetworkLabel = "交易网络状态变化:";
    private String pageLabel = "页面:";
    private String startLabel = "开始记录---";
    private String onResumeEvent = "OnResume";
    private String onPauseEvent = "OnPause";
    private String onDestroyEvent = "OnDestroy";
    private String sendEvent = "send";
    private String receiveEvent = "receive";
    private String errorLabel = "报错信息:";

    // 静态单例变量
    private static UserLogUtils instance;

    // log文件夹名
    private static final String LOG_DIR = "winnerlog";

    // log根路径
    private String logPath;

    /**
     * Today plus the four previous dates are kept; for i from 0 to 4, getDateDaysAgo gives the
     * names kept.
     */
    private static final int DAYS_TO_KEEP = 5;

    /**
     * context must be set first, because both appendHeader and cleanOldLogs depend on it.
     */
    private UserLogUtils() {
        context = HsConfiguration.getInstance().getContext();
        appendHeader();
        cleanOldLogs();
    }

    private void appendHeader() {
        buffer.append(startLabel);
        buffer.append(newline);
        // Phone details are added only when READ_PHONE_STATE is granted; the start label is always
        // written.
        if (ActivityCompat.checkSelfPermission(context,
                android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            buffer.append(PhoneStateUtils.getPhoneInfoText(context));
        }
    }

    /**
     * A fresh SimpleDateFormat is created per call because that class is not safe to share across
     * threads.
     */
    public static String getTimestamp() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault());
        return simpleDateFormat.format(new Date());
    }

    /**
     * Built on the first call, which also writes the header and starts cleaning up old logs.
     */
    public static UserLogUtils getInstance() {
        if (instance == null) {
            instance = new UserLogUtils();
        }
        return instance;
    }

    /** -------------------------------------- 页面记录 --------------------------------------- **/

    /**
     * 记录页面加载完成
     *
     * @param page 页面名
     */
    public void logPageResume(String page) {
        JSONUtils.putValue(pageLogs, page, onResumeEvent);

        buffer.append(getTimestamp());
        buffer.append(separator);
        buffer.append(pageLabel);
        buffer.append(page);
        buffer.append(separator);
        buffer.append(onResumeEvent);

        // 写入日志
        flushLog();
    }

    /**
     * 清空缓存
     */
    private void clearBuffer() {
        // Empties the shared buffer in place, so the next event starts a new entry.
        int length = buffer.length();
        buffer.delete(0, length);
    }

    /**
     * 记录Page onPause事件
     * 
     * @param page 页面名
     */
    public void logPagePause(String page) {
        JSONUtils.putValue(pageLogs, page, onPauseEvent);

        buffer.append(getTimestamp());
        buffer.append(separator);
        buffer.append(pageLabel);
        buffer.append(page);
        buffer.append(separator);
        buffer.append(onPauseEvent);

        // 写入日志
        flushLog();
    }

    /**
     * 记录Page onDestroy事件
     * 
     * @param page 页面名
     */
    public void logPageDestroy(String page) {
        JSONUtils.putValue(pageLogs, page, onDestroyEvent);

        buffer.append(getTimestamp());
        buffer.append(separator);
        buffer.append(pageLabel);
        buffer.append(page);
        buffer.append(separator);
        buffer.append(onDestroyEvent);

        // 写入日志
        flushLog();
    }

    /** -------------------------------------- 行情记录 --------------------------------------- **/

    /**
     * 记录行情使用 功能发送
     *
     * @param funcNo 功能号
     * @param param  请求参数
     */
    public void logQuoteSend(int funcNo, String param) {
        // The function number is stored as text, so the JSON keys match those of logQuoteReceive.
        JSONUtils.putValue(quoteLogs, String.valueOf(funcNo), sendEvent);

        buffer.append(getTimestamp());
        buffer.append(separator);
        buffer.append(quoteFuncLabel);
        buffer.append(funcNo);
        buffer.append(separator);
        buffer.append(sendEvent);
        buffer.append(separator);
        buffer.append(paramLabel);
        buffer.append(param);
        // 写入日志
        flushLog();
    }

    /**
     * 记录行情使用 功能接收
     *
     * @param funcNo 功能号
     */
    public void logQuoteReceive(int funcNo) {
        JSONUtils.putValue(quoteLogs, String.valueOf(funcNo), receiveEvent);

        buffer.append(getTimestamp());
        buffer.append(separator);
        buffer.append(quoteFuncLabel);
        buffer.append(funcNo);
        buffer.append(separator);
        buffer.append(receiveEvent);

        // 写入日志
        flushLog();
    }

    /** -------------------------------------- 交易记录 --------------------------------------- **/

    /**
     * 记录交易使用 功能发送
     *
     * @param funcNo 功能号
     */
    public void logTradeSend(String funcNo) {
        JSONUtils.putValue(tradeLogs, String.valueOf(funcNo), sendEvent);

        buffer.append(getTimestamp());
        buffer.append(separator);
        buffer.append(tradeFuncLabel);
        buffer.append(funcNo);
        buffer.append(separator);
        buffer.append(sendEvent);

        // 写入日志
        flushLog();
    }

    /**
     * 记录交易使用 功能接收成功
     *
     * @param funcNo 功能号
     */
    public void logTradeReceive(int funcNo) {
        JSONUtils.putValue(tradeLogs, String.valueOf(funcNo), receiveEvent);

        buffer.append(getTimestamp());
        buffer.append(separator);
        buffer.append(tradeFuncLabel);
        buffer.append(funcNo);
        buffer.append(separator);
        buffer.append(receiveEvent);

        // 写入日志
        flushLog();
    }

    /**
     * 记录交易使用 功能接收错误
     *
     * @param funcNo 功能号
     */
    public void logTradeError(int funcNo, String title, String content) {
        // The JSON side records the same receive event as a success; only the text line carries
        // the error title and content.
        JSONUtils.putValue(tradeLogs, String.valueOf(funcNo), receiveEvent);

        buffer.append(getTimestamp());
        buffer.append(separator);
        buffer.append(tradeFuncLabel);
        buffer.append(funcNo);
        buffer.append(separator);
        buffer.append(receiveEvent);
        buffer.append(separator);
        buffer.append(errorLabel);
        buffer.append(title);
        buffer.append(colon);
        buffer.append(content);

        // 写入日志
        flushLog();
    }

    /** -------------------------------------- 其他记录 --------------------------------------- **/

    /**
     * 记录行情网络状况
     *
     * @param networkState 网络状态
     */
    public void logQuoteNetworkState(String networkState) {
        // Uses the fixed key "quote", so the JSON holds only the latest quote network state.
        JSONUtils.putValue(quoteNetworkLogs, "quote", networkState);

        buffer.append(getTimestamp());
        buffer.append(separator);
        buffer.append(quoteNetworkLabel);
        buffer.append(networkState);

        // 写入日志
        flushLog();
    }

    /**
     * 记录交易网络状况
     *
     * @param networkState 网络状态
     */
    public void logTradeNetworkState(String networkState) {
        // Stored in tradeLogs under the fixed key "trade", next to the trade function numbers.
        JSONUtils.putValue(tradeLogs, "trade", networkState);

        buffer.append(getTimestamp());
        buffer.append(separator);
        buffer.append(tradeNetworkLabel);
        buffer.append(networkState);

        // 写入日志
        flushLog();
    }

    /**
     * 记录调试信息
     *
     * @param msg 信息
     */
    public void logMessage(String msg) {
        // Writes to the file only; no JSON object is touched.
        buffer.append(getTimestamp());
        buffer.append(separator);
        buffer.append(msg);

        // 写入日志
        flushLog();
    }

    /**
     * 记录点击
     *
     * @param string 点击内容
     */
    public void recordClick(String string) {
        // Updates only the JSON object; nothing goes into the buffer or the file.
        JSONUtils.putValue(clickLogs, "click", string);
    }

    /**
     * 记录二级功能点击
     *
     * @param string 点击内容
     */
    public void recordClickSecondary(String string) {
        JSONUtils.putValue(clickLogsSecondary, "click", string);
    }

    /**
     * 打印出log 调试用
     */
    public void printLog() {
        // Because every log call flushes and clears the buffer, this shows only text not yet
        // flushed, such as the header before the first event.
        Log.e("userlog", buffer.toString());
    }

    /**
     * 确保日志文件目录存在,如不存在则创建
     *
     * @return true:目录存在, false:目录创建失败
     */
    private boolean ensureLogDir() {
        // Builds two levels: filesDir/winnerlog, then the Tool.getLogDirName() folder inside it.
        // Returns false if either mkdirs call fails.
        File dir = new File(context.getFilesDir(), LOG_DIR);
        boolean saved = true;
        if (!dir.exists()) {
            saved = dir.mkdirs();
        }
        if (!saved) {
            return false;
        }
        File dir2 = new File(dir, Tool.getLogDirName());
        if (!dir2.exists()) {
            saved = dir2.mkdirs();
        }
        return saved;
    }

    /**
     * Cached after the first build. It must match the folders ensureLogDir creates.
     */
    private String getLogFilePath() {
        if (TextUtils.isEmpty(logPath)) {
            logPath = new StringBuilder().append(context.getFilesDir().getPath())
                    .append(File.separator).append(LOG_DIR).append(File.separator)
                    .append(Tool.getLogDirName()).toString();
        }
        return logPath;
    }

    /** The day log files written so far (one per day, named by date), oldest first. */
    public List<String> getLogFilePaths() {
        // Returns null when the folder is missing. Sorting the full paths orders them by date
        // because the yyyy-MM-dd names are zero-padded.
        File[] files = new File(getLogFilePath()).listFiles();
        if (files == null) {
            return null;
        }
        List<String> paths = new ArrayList<String>();
        for (File file : files) {
            paths.add(file.getPath());
        }
        Collections.sort(paths);
        return paths;
    }

    /**
     * 写入日志文件
     */
    public void flushLog() {
        // If the folder cannot be made, nothing is written, yet the buffer is still cleared, so
        // that text is dropped.
        if (ensureLogDir()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.getDefault());
            // Today's date names the file, in the same form getDateDaysAgo uses for the names
            // kept.
            String fileName = simpleDateFormat.format(new Date());
            // 开启线程写入文件
            new Thread(new LogRunnable(getLogFilePath(), buffer.toString(), fileName)).start();
        }
        // 清空缓存
        clearBuffer();
    }

    private static class LogRunnable implements Runnable {
        private String content;
        private String date;
        private String logPath;

        public LogRunnable(String logFilePath, String content, String date) {
            this.logPath = logFilePath;
            this.content = content;
            this.date = date;
        }

        @Override
        public void run() {
            // Appends the content to the file named by the date inside the log folder.
            FileUtils.getInstance().appendLine(
                    new StringBuilder().append(logPath).append(File.separator).append(date)
                            .toString(), content, HsConfiguration.getInstance().getContext());
        }
    }

    /**
     * 清除过期日志
     */
    private void cleanOldLogs() {
        if (!ensureLogDir()) {
            return;
        }
        // File names are compared as bare names, so the list is taken without paths.
        String logCatalog = getLogFilePath();
        List<String> fileList = listFiles2(logCatalog, false);
        if (fileList == null) {
            return;
        }
        HsLog.debug("UserLogUtils", fileList.toString());

        // 要保留的日志
        Set<String> remain = new HashSet<>();
        // Builds the date names to keep, for i from 0 to DAYS_TO_KEEP - 1.
        for (int i = 0; i < DAYS_TO_KEEP; i++) {
            remain.add(getDateDaysAgo(i));
        }

        HsLog.debug("UserLogUtils", remain.toString());

        // Walking backwards lets items be removed by index without skipping the next one. Whatever
        // remains, including files with other names, is deleted.
        for (int i = fileList.size() - 1; i >= 0; i--) {
            if (remain.contains(fileList.get(i))) {
                fileList.remove(i);
            }
        }
        // 开线程删除历史日志
        new Thread(new ClearLogRunnable(fileList, getLogFilePath())).start();
    }

    private static class ClearLogRunnable implements Runnable {
        private List<String> files;
        private String logDir;

        public ClearLogRunnable(List<String> outOfDateFiles, String logDir) {
            this.files = outOfDateFiles;
            this.logDir = logDir;
        }

        @Override
        public void run() {
            // Nothing to do when no old files remain or the folder path is empty.
            if (files == null || files.isEmpty() || TextUtils.isEmpty(logDir)) {
                return;
            }
            for (String name : files) {
                File file = new File(logDir + File.separator + name);
                // Files already gone are skipped; each attempt is logged with its result.
                if (!file.exists()) {
                    continue;
                }
                boolean delete = file.delete();
                Log.d("UserLogUtils", "Delete " + name + " " + (delete ? "Success" : "Fail"));

            }
        }
    }

    private String getDateDaysAgo(int i) {
        Calendar c = Calendar.getInstance();
        // Calendar is lenient by default, so a day of year at or below zero rolls back into the
        // previous year rather than failing.
        c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) - i);
        Date time = c.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd",
                Locale.getDefault());
        return simpleDateFormat.format(time);
    }

    /**
     * 获取日志目录下所有日志文件的绝对路径
     */
    public List<String> listLogPaths() {

        // Absolute paths in listFiles order, unsorted unlike getLogFilePaths. Returns null when
        // the folder is missing.
        return listFiles2(getLogFilePath(), true);
    }

    /**
     * 列出目录文件名
     *
     * @param withAbsolutePath true: 文件的绝对路径, false:文件名
     */
    private List<String> listFiles2(String dir, boolean withAbsolutePath) {
        File file = new File(dir);
        // listFiles returns null when the folder does not exist or cannot be read, and that null
        // is returned to the caller.
        File[] files = file.listFiles();
        if (files == null) {
            Log.e("error", "空目录");
            return null;
        }
        List<String> list = new ArrayList<>();
        for (File file1 : files) {
            if (withAbsolutePath) {
                list.add(file1.getAbsolutePath());
            } else {
                list.add(file1.getName());
            }
        }
        return list;
    }
}
