package com.wellebex.servicegmu;

import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.utils.LogUtils;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Reply of saving a task's log file list: once saved (err_no 0) the files are uploaded.
 */
class AppLogManagerClosure2 implements LightRequestCallback {
    final AppLogManager manager;
    final HashMap<Long, JSONObject> filemap;
    final Long taskId;

    AppLogManagerClosure2(AppLogManager manager, HashMap<Long, JSONObject> filemap, Long taskId) {
        this.manager = manager;
        this.filemap = filemap;
        this.taskId = taskId;
    }

    @Override
    public void onResult(JSONObject result) {
        // A null reply or a missing err_no counts as failure through the -1 default. Only err_no 0
        // starts the upload.
        if (result != null && result.optInt("err_no", -1) == 0) {
            // Uploads exactly the file map and task id given when this callback was created.
            manager.uploadFile2Server(filemap, taskId);
        } else {
            LogUtils.e("AppLogManager", "save log list of task " + taskId + " failed: " + result);
        }
    }
}
