/*
 * Collects hourly .log files from day folders under the sandbox, zips them and uploads them for
 * log tasks the server returns. getLogTaskId sends the user, app and device ids. LogTaskCallback
 * passes the reply to pareResultJson, which builds LogTaskBeans. getUploadFileList picks and zips
 * each task's files, and upLoadFileWithTaskId posts each task's file list. When a list is saved,
 * SaveLogListCallback calls uploadFile2Server, which sends every zip by its generated id.
 * fileList, fileZipList and the field filemap are instance state reused across tasks and batches
 * and cleared while each is built.
 */
package com.wellebex.servicegmu;

import android.text.TextUtils;
import android.util.Log;

import com.wellebex.gmubase.Interface.IAppLogManager;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.UserManager;
import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppLogManager implements IAppLogManager {
    /**
     * Created lazily by getInstance.
     */
    private static AppLogManager mInstance;

    /**
     * Maps each file id to the zip path. It is rebuilt for each batch of tasks in getUploadFileList.
     */
    HashMap<Long, String> filemap = new HashMap<>();
    /**
     * Absolute paths of the .log files picked for the current task. getFileList and
     * getDiffFileList only append to it, and getUploadFileList clears it before each task.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Absolute zip paths for the current task, added by fileToZip whether the zip was new or
     * already present, and cleared before each task.
     */
    private ArrayList<String> fileZipList = new ArrayList<>();
    String diskPath = GmuUtils.getSandBoxPathNoSlash();
    /**
     * Root of the day folders <sandbox>/logs/file; getUploadFileList appends a yyyy-MM-dd folder
     * name to it for each day of a task.
     */
    String folder = diskPath + File.separatorChar + "logs" + File.separator + "file";


    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized AppLogManager getInstance() {
        if (mInstance == null) {
            mInstance = new AppLogManager();
        }
        return mInstance;
    }

    /**
     * Starts the upload chain by asking the server for the pending log tasks of this user, app and
     * device.
     */
    @Override
    public void getLogTaskId() {

        try {
            JSONObject param = new JSONObject();
            String userId = UserManager.getUid();
            // An empty or null user id is sent as an empty string, since org.json drops a key
            // whose value is null.
            param.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
            param.put("appId", AppConfig.getAppId());
            param.put("udid", AppConfig.getDeviceUUID());
            // The server reply goes to LogTaskCallback. A JSON error just skips the request.
            LightRequestHelper.getInstance().requestGet("loggw", LightRequestHelper.getFunctionGetLogTask(), param, new LogTaskCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Posts each task's body (appInfo plus appLogFiles) to the save-log-list function, with the
     * task id as a query parameter. Each reply goes to its own SaveLogListCallback, which holds
     * the same map and task id.
     */
    public void upLoadFileWithTaskId(HashMap<Long, JSONObject> filemap) {
        for (Map.Entry<Long, JSONObject> entry : filemap.entrySet()) {
            final Long taskId = entry.getKey();
            String functionSaveLogList = LightRequestHelper.getFunctionSaveLogList() + "?taskId=" + taskId;
            LightRequestHelper.getInstance().request("loggw", functionSaveLogList, entry.getValue(), new SaveLogListCallback(this, filemap, taskId));

        }
    }

    /**
     * Runs after a task's list has been saved. It sends one upload request per appLogFiles entry,
     * with only the file id in the body, and gives each reply to an UploadLogCallback for that id.
     */
    final void uploadFile2Server(HashMap<Long, JSONObject> filemap, Long taskId) {

        JSONObject jsonObject = filemap.get(taskId);
        try {
            // If appLogFiles is missing, a JSONException is thrown and nothing of this task is
            // uploaded.
            JSONArray jsonArray = jsonObject.getJSONArray("appLogFiles");
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                // optLong gives 0 when an entry has no id.
                long id = jsonObject1.optLong("id");
                JSONObject jb = new JSONObject();
                jb.put("id", id);
                // the file path comes from the field map of zipped log files, not the parameter
                LightRequestHelper.getInstance().upload("loggw", LightRequestHelper.getFunctionUploadLog(), this.filemap.get(id), jb, new UploadLogCallback(this, id));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks strPath recursively and appends to fileList each .log file whose number before the
     * first dot passes the check. With beforeH true the number must be at or below time, and
     * otherwise at or above it. For example, time "09" with beforeH false keeps 09.log through
     * 23.log and skips 08.log.
     */
    public void getDiffFileList(String strPath, String time, boolean beforeH) {
        File dir = new File(strPath);
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files == null || files.length == 0) {
                // An empty directory, or one whose listing fails so that listFiles returns null,
                // adds nothing.
                return;
            }
            for (File file : files) {
                if (file.isDirectory()) {
                    getDiffFileList(file.getAbsolutePath(), time, beforeH);
                } else {
                    String filename = file.getAbsolutePath();

                    if (filename.endsWith(".log")) {
                        // Takes the name after the last '/' up to its first '.', so .../13.log
                        // gives 13. A name that is not an integer there makes parseInt throw
                        // NumberFormatException.
                        String datatemp = filename.substring(filename.lastIndexOf("/") + 1);
                        String dateStr = datatemp.substring(0, datatemp.indexOf("."));

                        if (beforeH) {
                            if (Integer.parseInt(dateStr) <= Integer.parseInt(time)) {
                                fileList.add(file.getAbsolutePath());
                            }
                        } else {
                            if (Integer.parseInt(dateStr) >= Integer.parseInt(time)) {
                                fileList.add(file.getAbsolutePath());
                            }
                        }


                    }
                }
            }
        } else {
            Log.d("dfy", "文件不存在!");
        }
    }

    /**
     * Does the same recursive walk as getDiffFileList but keeps both bounds inclusive. For
     * example, startTime 09 and endTime 13 keep 09.log through 13.log.
     */
    public void getFileList(String strPath, String startTime, String endTime) {
        File dir = new File(strPath);
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files == null || files.length == 0) {
                return;
            }
            for (File file : files) {
                if (file.isDirectory()) {
                    getFileList(file.getAbsolutePath(), startTime, endTime);
                } else {
                    String filename = file.getAbsolutePath();

                    if (filename.endsWith(".log")) {
                        String datatemp = filename.substring(filename.lastIndexOf("/") + 1);
                        String dateStr = datatemp.substring(0, datatemp.indexOf("."));
                        if (Integer.parseInt(dateStr) >= Integer.parseInt(startTime) && Integer.parseInt(dateStr) <= Integer.parseInt(endTime)) {
                            fileList.add(file.getAbsolutePath());
                        }

                    }
                }
            }
        } else {
            Log.d("dfy", "文件不存在!");
        }
    }

    /**
     * Writes one file into <zipFilePath>/<fileName>.zip as a single entry named after the source,
     * and records the zip path in fileZipList. A zip that already exists is reused unchanged and
     * recorded, but only a newly written zip returns true. A missing source returns false and
     * records nothing, and I/O errors are rethrown as RuntimeException.
     */
    public boolean fileToZip(String sourceFilePath, String zipFilePath,
                             String fileName) {
        boolean flag = false;
        File sourceFile = new File(sourceFilePath);
        FileOutputStream fos = null;
        File zipFile = null;
        ZipOutputStream zos = null;
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        if (sourceFile.exists() == false) {
            return false;
        }
        try {
            zipFile = new File(zipFilePath + "/" + fileName + ".zip");
            if (zipFile.exists()) {
                fileZipList.add(zipFile.getAbsolutePath());
            } else {
                fos = new FileOutputStream(zipFile);

                zos = new ZipOutputStream(new BufferedOutputStream(fos));
                byte[] bufs = new byte[1024 * 10];

                ZipEntry zipEntry = new ZipEntry(sourceFile.getName());
                zos.putNextEntry(zipEntry);
                // copy文件到zip
                fis = new FileInputStream(sourceFile);
                bis = new BufferedInputStream(fis, 1024 * 10);
                int read = 0;
                // Copies in 10 KB chunks until read returns -1 at end of file.
                while ((read = bis.read(bufs, 0, 1024 * 10)) != -1) {
                    zos.write(bufs, 0, read);
                }
                fileZipList.add(zipFile.getAbsolutePath());
                flag = true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            // 关闭流
            try {
                // Closing bis also closes fis beneath it. Closing zos finishes the entry and the
                // archive and closes fos.
                if (null != bis)
                    bis.close();
                if (null != zos)
                    zos.close();
            } catch (IOException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
        return flag;
    }

    /**
     * Parses the task reply only when err_no is 0 and data is non-empty. Each item becomes a
     * LogTaskBean whose start and end times are in milliseconds, and then files are gathered and
     * lists posted. A missing field in any item throws JSONException, which ends the parse with
     * nothing posted. A null root or a non-zero err_no does nothing.
     */
    public void pareResultJson(JSONObject root) {
        try {
            if (null != root) {
                int errCode = root.getInt("err_no");
                if (errCode == 0) {
                    JSONArray data = root.getJSONArray("data");
                    if (data.length() > 0) {
                        int size = data.length();
                        ArrayList<LogTaskBean> logTaskBeans = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            JSONObject item = (JSONObject) data.get(i);
                            LogTaskBean logTaskBean = new LogTaskBean();
                            String str_appId = item.getString("appId");
                            logTaskBean.setAppId(str_appId);
                            String str_userId = item.getString("userId");
                            logTaskBean.setUserId(str_userId);
                            long taskId = item.getLong("taskId");
                            logTaskBean.setTaskId(taskId);
                            long startTime = item.getLong("startTime");
                            logTaskBean.setStarTime(startTime);
                            long endTime = item.getLong("endTime");
                            logTaskBean.setEndTime(endTime);
                            logTaskBeans.add(logTaskBean);
                        }
                        HashMap<Long, JSONObject> listHashMap = getUploadFileList(logTaskBeans);

                        //开始上传
                        upLoadFileWithTaskId(listHashMap);
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * For each task, turns the start and end times into local day folders and hour bounds, gathers
     * and zips the matching .log files, and builds the request body. It returns a map from task id
     * to body, or null for a null or empty list. Zip paths go into the field filemap under
     * generated ids.
     */
    public HashMap<Long, JSONObject> getUploadFileList(ArrayList<LogTaskBean> logTaskBeans) {
        //获取文件列表
        HashMap<Long, JSONObject> filemap = null;
        if (null != logTaskBeans && logTaskBeans.size() > 0) {
            try {
                filemap = new HashMap<>();
                this.filemap.clear();
                // One Calendar in the device's default time zone is reused for the start and end
                // of every task.
                Calendar calendar = Calendar.getInstance();
                for (LogTaskBean bean : logTaskBeans) {
                    //开始时间
                    long startTime = bean.getStarTime();
                    calendar.setTimeInMillis(startTime);

                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    // For example, a start at 09:30 gives startHour "09", and startYMD takes the
                    // yyyy-MM-dd form of the folder names.
                    bean.setStartHour(String.format("%02d", hour));
                    bean.setStartYMD(year + "-" + String.format("%02d", month) + "-" + String.format("%02d", day));

                    //结束时间
                    long endTime = bean.getEndTime();
                    calendar.setTimeInMillis(endTime);
                    int year_end = calendar.get(Calendar.YEAR);
                    int month_end = calendar.get(Calendar.MONTH) + 1;
                    int day_end = calendar.get(Calendar.DAY_OF_MONTH);
                    int hour_end = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute_end = calendar.get(Calendar.MINUTE);
                    // An end exactly on the hour leaves out that hour's file. An end at 14:00
                    // gives endHour 13, while 14:20 gives 14.
                    if (minute_end == 0) {
                        hour_end = hour_end - 1;
                    }
                    bean.setEndHour(String.format("%02d", hour_end));
                    bean.setEndYMD(year_end + "-" + String.format("%02d", month_end) + "-" + String.format("%02d", day_end));

                    long taskId = bean.getTaskId();
                    JSONObject jb = new JSONObject();
                    JSONObject appinfo = new JSONObject();

                    appinfo.put("platform", "android");

                    LightRequestHelper requestHelper = LightRequestHelper.getInstance();
                    String udid = requestHelper.getDeviceUUID();
                    appinfo.put("udid", udid);

                    appinfo.put("userName", UserManager.getNickname());
                    jb.put("appInfo", appinfo);


                    JSONArray jsonArray = new JSONArray();
                    String ymdStart = bean.getStartYMD();
                    String ymdEnd = bean.getEndYMD();
                    // For a single day the hours from start to end are taken. Across two days,
                    // start hour..end of the start day plus 00..end hour of the end day are taken,
                    // and every day in between is taken whole.
                    if (ymdStart.equals(ymdEnd)) {
                        this.fileList.clear();
                        getFileList(folder + File.separator + bean.getStartYMD(), bean.getStartHour(), bean.getEndHour());
                    } else {
                        this.fileList.clear();
                        getDiffFileList(folder + File.separator + bean.getStartYMD(), bean.getStartHour(), false);
                        Calendar mid = Calendar.getInstance();
                        mid.setTimeInMillis(startTime);
                        mid.add(Calendar.DAY_OF_MONTH, 1);
                        String ymdMid = formatYmd(mid);
                        // The loop stops before the end day's folder, which is read below with
                        // endHour as its upper bound.
                        while (mid.getTimeInMillis() < endTime && !ymdMid.equals(ymdEnd)) {
                            getDiffFileList(folder + File.separator + ymdMid, "0", false);
                            mid.add(Calendar.DAY_OF_MONTH, 1);
                            ymdMid = formatYmd(mid);
                        }
                        getDiffFileList(folder + File.separator + bean.getEndYMD(), bean.getEndHour(), true);
                    }
                    this.fileZipList.clear();
                    // Each .log is zipped in its own folder, so .../13.log becomes .../13.log.zip.
                    for (String path : fileList) {
                        String filename = path.substring(path.lastIndexOf("/") + 1);
                        fileToZip(path, path.substring(0, path.lastIndexOf("/")), filename);
                    }

                    for (String path : fileZipList) {
                        String filename = path.substring(path.lastIndexOf("/") + 1);

                        // Takes the text after the last '-' up to the last '/', which for a
                        // yyyy-MM-dd folder is the two-digit day.
                        String date = path.substring(path.lastIndexOf("-") + 1, path.lastIndexOf("/"));

                        String fname = filename.substring(0, filename.indexOf("."));
                        // The id digits are 4, then the task id zero-padded to 11 digits, then the
                        // day, then the name up to its first dot. For example, task 123, day 05
                        // and 13.log.zip give 4000000001230513.
                        String s = String.format("4%011d%s%s", taskId, date, fname);
                        long id = Long.valueOf(s);

                        this.filemap.put(id, path);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("id", id);
                        jsonObject.put("name", filename);
                        jsonArray.put(jsonObject);
                    }
                    jb.put("appLogFiles", jsonArray);
                    filemap.put(taskId, jb);
                }
            } catch (JSONException e) {
                // A JSON error ends the loop, so the returned map holds only the tasks built
                // before it.
                e.printStackTrace();
            }
        }
        return filemap;
    }

    /**
     * Gives yyyy-MM-dd, the same form as startYMD and endYMD, so the names match the day folders.
     */
    private static String formatYmd(Calendar c) {
        return c.get(Calendar.YEAR) + "-" + String.format("%02d", c.get(Calendar.MONTH) + 1) + "-" + String.format("%02d", c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Reply of the log task poll: the tasks are parsed and their files uploaded.
     */
    static class LogTaskCallback implements LightRequestCallback {
        final AppLogManager manager;

        LogTaskCallback(AppLogManager manager) {
            this.manager = manager;
        }

        @Override
        public void onResult(JSONObject result) {
            manager.pareResultJson(result);
        }
    }

    /**
     * Reply of saving a task's log file list: once saved (err_no 0) the files are uploaded.
     */
    static class SaveLogListCallback implements LightRequestCallback {
        final AppLogManager manager;
        /**
         * The whole map from task id to body, kept so that uploadFile2Server can read this task's
         * appLogFiles.
         */
        final HashMap<Long, JSONObject> filemap;
        final Long taskId;

        SaveLogListCallback(AppLogManager manager, HashMap<Long, JSONObject> filemap, Long taskId) {
            this.manager = manager;
            this.filemap = filemap;
            this.taskId = taskId;
        }

        @Override
        public void onResult(JSONObject result) {
            // A null reply, or one without err_no, counts as a failure because optInt then gives
            // -1.
            if (result != null && result.optInt("err_no", -1) == 0) {
                manager.uploadFile2Server(filemap, taskId);
            } else {
                LogUtils.e("AppLogManager", "save log list of task " + taskId + " failed: " + result);
            }
        }
    }

    /**
     * Reply of one log file upload.
     */
    static class UploadLogCallback implements LightRequestCallback {
        final AppLogManager manager;
        final long id;

        UploadLogCallback(AppLogManager manager, long id) {
            this.manager = manager;
            this.id = id;
        }

        @Override
        public void onResult(JSONObject result) {
            // The reply is only logged together with the file id.
            LogUtils.d("AppLogManager", "upload log file " + id + ": " + result);
        }
    }
}
