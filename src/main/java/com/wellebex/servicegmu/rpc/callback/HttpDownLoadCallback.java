/*
 * Downloads a response body to a fixed path with support for resuming and reports the outcome as a
 * JSON object holding err_no, err_info and an info object with the Content-CRC32 and
 * Content-FileId headers. Status 200 rewrites the whole file. Status 206 appends only when the
 * server's range start matches the local file length. Any other code returns an error without
 * touching the file. The constructor's path is also exposed through getFilePath.
 */
package com.wellebex.servicegmu.rpc.callback;

import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.h5update.H5ResourceMD5Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支持断点的下载管理类
 */

public abstract class HttpDownLoadCallback extends Callback<JSONObject> {
    public String getFilePath() {
        return targetPath;
    }

    private String targetPath;

    public HttpDownLoadCallback(String targetPath) {
        this.targetPath = targetPath;
    }


    @Override
    public JSONObject parseNetworkResponse(Response response, int id) throws IOException {

        JSONObject json = new JSONObject();
        JSONObject jsonData = new JSONObject();
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        // Creates the parent directory taken from the text before the last slash; a path with no
        // slash makes substring throw.
        File file = new File(targetPath.substring(0, targetPath.lastIndexOf("/")));
        if (!file.exists()) {
            file.mkdirs();
        }
        File mFile_Base = new File(targetPath);

        boolean isContinue = false;
        long total = -1;
        H5ResourceMD5Utils.getInstance().getStringMD5(targetPath);

        int code = response.code();
        // A full response: total comes from Content-Length when present, and isContinue stays
        // false, so the file is rewritten from the start.
        if (code == 200) {
            //200
            String s = response.header("Content-Length");
            if (s != null) {
                total = Long.parseLong(s);
            }
            LogUtils.d("HSLight", "response code 200" + " total = " + total);
        } else if (response.code() == 206) {
            //206
            long rangeStart = -1;
            try {
                String range = response.header("Content-Range");
                if (range != null && range.contains("bytes") && range.contains("/") && range.contains("-")) {
                    // For a header such as bytes 100-199/500, removing the prefix and splitting on
                    // the dash gives rangeStart 100, and the text after the slash gives total 500.
                    rangeStart = Long.parseLong(range.replace("bytes ", "").split("-")[0]);
                    total = Long.parseLong(range.substring(range.indexOf("/") + 1, range.length()));
                }
                LogUtils.d("HSLight", "range = " + range);
                LogUtils.d("HSLight", "rangeStart = " + rangeStart);
                LogUtils.d("HSLight", "response code 206" + " total = " + total);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The local file must already exist for a 206; if it does not, the
            // FileNotFoundException propagates out of this method.
            FileInputStream fis = new FileInputStream(targetPath);
            long size;
            try {
                size = fis.getChannel().size();
            } finally {
                fis.close();
            }
            // 已下载部分与服务端返回的起始位置一致时续传
            isContinue = (total > size) && (size == rangeStart);
            if (!isContinue) {
                try {
                    json.put("err_no", -1);
                    json.put("err_info", "续传位置不一致,code =" + response.code());
                    jsonData.put("contentCRC32", response.header("Content-CRC32"));
                    jsonData.put("fileId", response.header("Content-FileId"));
                    json.put("info", jsonData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return json;
            }
        } else {
            //failed
            try {
                json.put("err_no", -1);
                json.put("err_info", "网络请求错误,code =" + response.code());
                jsonData.put("contentCRC32", response.header("Content-CRC32"));
                jsonData.put("fileId", response.header("Content-FileId"));
                json.put("info", jsonData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;
        }

        try {
            try {
                is = response.body().byteStream();
                // Append mode continues the partial file; otherwise the file is truncated and
                // rewritten.
                if (isContinue) {
                    //续传
                    fos = new FileOutputStream(targetPath, true);
                } else {
                    //重下载
                    fos = new FileOutputStream(targetPath);
                }
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
                json.put("err_no", 0);
                json.put("err_info", response.message());
                jsonData.put("contentCRC32", response.header("Content-CRC32"));
                jsonData.put("fileId", response.header("Content-FileId"));
                json.put("info", jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                // Read or write failures become err_no -1 with the exception message, still
                // carrying the two headers.
                json.put("err_no", -1);
                json.put("err_info", e.getMessage());
                jsonData.put("contentCRC32", response.header("Content-CRC32"));
                jsonData.put("fileId", response.header("Content-FileId"));
                json.put("info", jsonData);
            } finally {
                try {
                    if (is != null)
                        is.close();
                    if (fos != null)
                        fos.close();
                } catch (IOException e) {
                    // A failure while closing the streams replaces an earlier success result with
                    // err_no -1.
                    json.put("err_no", -1);
                    json.put("err_info", e.getMessage());
                    jsonData.put("contentCRC32", response.header("Content-CRC32"));
                    jsonData.put("fileId", response.header("Content-FileId"));
                    json.put("info", jsonData);
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
