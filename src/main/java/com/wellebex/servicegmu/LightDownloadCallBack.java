package com.wellebex.servicegmu;

import com.wellebex.servicegmu.rpc.callback.HttpDownLoadCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Download of a Light gateway file into targetPath (resumed when the server answers 206). The
 * result has err_no 0 and the saved file under RESULT_FILEPATH, or err_no -1 with err_info.
 */
abstract class LightDownloadCallBack extends HttpDownLoadCallback {

    static final String RESULT_FILEPATH = "filePath";
    static final String RESULT_FILENAME = "fileName";

    LightDownloadCallBack(String targetPath) {
        super(targetPath);
    }

    public abstract void onResult(JSONObject result);

    @Override
    public void onError(Call call, Exception e, int id) {
        JSONObject error = new JSONObject();
        try {
            // err_no is the string "-1" here. optInt still reads it as -1.
            error.put("err_no", "-1");
            error.put("err_info", e.getMessage());
        } catch (JSONException ignored) {
        }
        onResult(error);
    }

    @Override
    public void onResponse(JSONObject response, int id) {
        try {
            // Only successful replies get the saved path. A reply without err_no defaults to -1
            // and gets none.
            if (response.optInt("err_no", -1) == 0) {
                response.put(RESULT_FILEPATH, getFilePath());
            }
        } catch (JSONException ignored) {
        }
        onResult(response);
    }
}
