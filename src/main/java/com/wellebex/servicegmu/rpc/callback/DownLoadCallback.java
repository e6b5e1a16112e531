/*
 * Saves an HTTP response body to a fixed file path and reports the outcome as a JSON object. Its
 * err_no is 0 on success and -1 on failure, and err_info holds the response message. Subclasses
 * supply the remaining Callback handling, and the path given to the constructor is also exposed
 * through getFilePath.
 */
package com.wellebex.servicegmu.rpc.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载管理类
 */

public abstract class DownLoadCallback extends Callback<JSONObject> {
    public String getFilePath(){
        return targetPath;
    }
    private String targetPath;
    public DownLoadCallback(String targetPath) {
        this.targetPath = targetPath;
    }


    @Override
    public JSONObject parseNetworkResponse(Response response, int id) throws IOException {
        InputStream is = null;
        JSONObject jsonData = new JSONObject();
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        // The parent directory is everything before the last slash; a path without a slash makes
        // lastIndexOf return -1 and substring throw.
        File file = new File(targetPath.substring(0, targetPath.lastIndexOf("/")));
        if (!file.exists()) {
            file.mkdirs();
        }
        try {
            try {
                is = response.body().byteStream();
                response.body().contentLength();

                // Opens without append, so any existing file is overwritten; the body is copied in
                // 2048-byte chunks whatever the status code.
                fos = new FileOutputStream(targetPath);
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
                jsonData.put("err_no", 0);
            } catch (Exception e) {
                e.printStackTrace();
                jsonData.put("err_no", -1);
            } finally {
                try {
                    if (is != null)
                        is.close();
                    if (fos != null)
                        fos.close();
                } catch (IOException e) {
                    jsonData.put("err_no", -1);
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON failure here returns early, without err_info.
            return jsonData;
        }
        try {
            jsonData.put("err_info", response.message());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonData;
    }
}
