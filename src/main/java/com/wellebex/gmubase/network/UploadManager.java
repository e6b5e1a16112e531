/*
 * Keeps one shared manager that creates upload tasks, stores them by boundary key, and runs them
 * on three threads with at most 50 queued. Callers call build() to get a task and its key, may
 * configure the task, then call upload(key, callback) to submit it. abort(key) removes a task and
 * cancels it.
 */
package com.wellebex.gmubase.network;

import android.text.TextUtils;

import com.wellebex.gmubase.Interface.IUploadCallback;
import com.wellebex.gmubase.utils.ResUtil;

import java.util.Hashtable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class UploadManager {
    ThreadPoolExecutor mUploadTaskExecutor;
    boolean mAbortTask = false;
    Hashtable<String, UploadAsyncTask> mTaskLib = null;

    private static UploadManager mInstance = null;
    private UploadManager() {
        mTaskLib = new Hashtable<String, UploadAsyncTask>();
        // With three fixed threads and a 50-slot queue, submit throws RejectedExecutionException
        // once 3 tasks are running and 50 are waiting.
        mUploadTaskExecutor = new ThreadPoolExecutor(3, 3, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(50));
    }

    public static UploadManager getInstance() {
        if ( mInstance == null) {
            mInstance = new UploadManager();
        }
        return mInstance;
    }

    /**
     * Returns null if any argument is empty. The key "BD" plus a generated id serves both as the
     * multipart boundary and as the registry key returned by getKey().
     */
    public UploadAsyncTask build(String uploadUrl, String filePath, String formName) {
        if (TextUtils.isEmpty(uploadUrl)) {
            return null;
        }
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        if (TextUtils.isEmpty(formName)) {
            return null;
        }

        UploadAsyncTask uploadTask = new UploadAsyncTask();
        uploadTask.mUrl = uploadUrl;
        uploadTask.mFilePath = filePath;
        uploadTask.mBoundaryKey = "BD" + ResUtil.generateId();
        uploadTask.mFormdataName = formName;
        mTaskLib.put(uploadTask.mBoundaryKey, uploadTask);

        return uploadTask;
    }

    public void upload(String key, IUploadCallback callback) {
        if (mTaskLib == null) {
            return;
        }

        UploadAsyncTask uploadTask = mTaskLib.get(key);
        if (uploadTask == null) {

            if (callback != null) {
                callback.onFinish(key, UploadAsyncTask.ERROR_FAILED, "task id invalid!");
                mTaskLib.remove(key);
            }

            return;
        }

        // A finished or cancelled task is dropped without any callback.
        if (uploadTask.isDone() || uploadTask.isCanceled()) {
            mTaskLib.remove(key);
            return;
        }

        uploadTask.setCallback(callback);

        try {
            // The future is stored on the task so that its isDone, isCanceled and cancel methods
            // work.
            uploadTask.future = mUploadTaskExecutor.submit(uploadTask);
        } catch (RejectedExecutionException e) {
            if (callback != null) {
                callback.onFinish(key, UploadAsyncTask.ERROR_TASK_SIZE_LIMIT, "more than 50 tasks in work queue!");
                mTaskLib.remove(key);
            }

            return;
        }
    }

    /**
     * The task is removed from the registry first so its key can no longer be submitted, and purge
     * drops cancelled futures still waiting in the queue.
     */
    public void abort(String key) {
        mAbortTask = true;
        if (mTaskLib != null) {

            UploadAsyncTask task = mTaskLib.remove(key);

            // cancel
            if (task != null && !task.isDone() && !task.isCanceled()) {
                task.cancel(true);
            }

            mUploadTaskExecutor.purge();
        }
    }

    // 获取当前任务个数
    public int getActiveTaskCount() {

        if (mUploadTaskExecutor != null ) {
            // getActiveCount approximates the number of threads running tasks and leaves out the
            // ones still queued.
            return mUploadTaskExecutor.getActiveCount();
        }

        return 0;
    }
}
