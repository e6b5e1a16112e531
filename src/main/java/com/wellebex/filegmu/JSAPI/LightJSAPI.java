/*
 * Serves file requests from JavaScript: saveFile writes base64 data or a downloaded URL to disk,
 * readFile returns a file's text, and downloadFile fetches a remote URL or opens a local file.
 * Each method checks its JSON params first and reports errors through the plugin callback. Codes
 * are 10001 for a missing parameter, 10002 for a bad format and 10004 for an internal error.
 * Relative paths are resolved against a base directory before FileUtiles does the work. If
 * setPluginCallback has not been called, every result is silently dropped.
 */
package com.wellebex.filegmu.JSAPI;

import android.os.Environment;
import android.text.TextUtils;

import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.filegmu.FileUtiles;
import com.wellebex.filegmu.IFileDownloadCallback;
import com.wellebex.gmubase.manager.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class LightJSAPI {

    /**
     * Every send below is guarded by a null check on this field, so a null callback turns all
     * outcomes into no-ops.
     */
    IPluginCallback callback = null;
    public void setPluginCallback(IPluginCallback callback) {
        this.callback = callback;
    }

    /**
     * 保存文件
     * @param params 传入的参数，如path，url，data，overwrite，useSandbox
     */
    public void saveFile(JSONObject params) {
        // An absent path gives 10001, while a path key holding JSON null gives 10002.
        if(params == null || !params.has("path")) {
            if(callback !=null){
                callback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[path]");
            }
            return;
        }else if(params.isNull("path")){
            if(callback !=null){
                callback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[path]");
            }
            return;
        }
        String path = params.optString("path");
        // optString yields an empty string for an absent key, so trim() is never called on null
        // here.
        String url = params.optString("url").trim();
        String base64 = params.optString("data").trim();
        // optBoolean defaults to false when the key is absent, so existing files are not
        // overwritten unless the caller asks.
        boolean overWrite = params.optBoolean("overwrite");
        if(TextUtils.isEmpty(path)){
            if(callback !=null){
                callback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[path]");
            }
            return;
        }
        if(TextUtils.isEmpty(base64) && TextUtils.isEmpty(url)) {
            if(callback !=null){
                callback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:url/data");
            }
            return;
        }
        FileUtiles fileUtiles = new FileUtiles();
        // Stripping one leading slash keeps the join to a single separator, e.g. "/a/b.txt"
        // becomes basePath + "/download/a/b.txt".
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        // The check covers the whole string, so "a..b.txt" is rejected as well as "../x".
        if (path.contains("..")) {
            if(callback != null){
                callback.sendFailInfoJavascript(null,"10002","参数格式不正确:路径中不能包含..");
            }
            return;
        } else {
            // useSandbox picks the app's transfer directory; otherwise the file goes under the
            // external storage download folder.
            if(params.optBoolean("useSandbox")){
                path = AppConfig.QII__LOCAL_FILEPATH_TRANSFER + path;
            }else{
                String basePath = Environment.getExternalStorageDirectory().toString();
                path = basePath + "/download/" + path;
            }

        }
        // When both url and data are given, url wins and data is ignored.
        if(!TextUtils.isEmpty(url)){
            fileUtiles.setDownloadCallback(new IFileDownloadCallback() {
                // saveFile reports a download only through progress and failure, so completion is
                // signalled by the final progress call.
                @Override
                public void onFinish(boolean result, String id, String path) {
                }
                @Override
                public void onProgress(int currentSize, int totalSize, boolean isComplete) {
                    try {
                        JSONObject json = new JSONObject();
                        // Multiplying by 1f sends the sizes as floats, e.g. 512 becomes 512.0.
                        json.put("currentSize", currentSize*1f);
                        json.put("totalSize", totalSize*1f);
                        json.put("complete", isComplete);
                        if (callback != null) {
                            // The second argument is true for every report except the final one,
                            // where isComplete is true.
                            callback.sendSuccessInfoJavascript(json , !isComplete);
                        }

                    } catch (JSONException e1) {
                        if (callback != null) {
                            callback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e1.getMessage());
                        }
                        e1.printStackTrace();
                    }
                }
                @Override
                public void onFailure(String code, String description) {
                    if (callback != null) {
                        callback.sendFailInfoJavascript(null, code, description);
                    }
                }
            });
            fileUtiles.downloadToPath(url, path, overWrite);
        }else {
            // The data string is handed over as received; success depends only on the boolean that
            // writeDataToFile returns.
            boolean result = fileUtiles.writeDataToFile(path, base64, overWrite);
            if(callback !=null){
                if(result){
                    // The cast picks the JSONObject overload of sendSuccessInfoJavascript for the
                    // null argument.
                    callback.sendSuccessInfoJavascript((JSONObject) null);
                }else{
                    callback.sendFailInfoJavascript(null, "10004", "API内部错误:文件保存失败");
                }
            }
        }
    }

    /**
     * 读取文件
     * @param params 传入的参数，如path
     */
    public void readFile(JSONObject params) {
        // Only a null params object is checked here; a missing path becomes "" and is caught by
        // the empty check below.
        if(params == null) {
            if(callback !=null){
                callback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:参数不能为空");
            }
            return;
        }
        String path = params.optString("path");
        if(TextUtils.isEmpty(path)){
            if(callback !=null){
                callback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[path]不能为空");
            }
            return;
        }
        if (path.contains("..")) {
            if(callback != null){
                callback.sendFailInfoJavascript(null,"10002","参数格式不正确:路径中不能包含..");
            }
            return;
        }
        FileUtiles fileUtiles = new FileUtiles();
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        // Unlike saveFile, reads always resolve under QII_LOCAL_PATH, and there is no sandbox
        // switch.
        path = AppConfig.QII_LOCAL_PATH + path;
        String result = fileUtiles.readFile(path);
        // An empty string from readFile is reported the same way as a failed read, with code
        // 10004.
        if(TextUtils.isEmpty(result)) {
            if(callback !=null){
                callback.sendFailInfoJavascript(null, "10004", "API内部错误:");
            }
            return;
        }
        if(callback != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("result", result);
                callback.sendSuccessInfoJavascript(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 下载文件
     * @param params 传入的参数，如url，title
     */
    public void downloadFile(JSONObject params) {
        if(params == null || !params.has("url")) {
            if(callback !=null){
                callback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[url]参数不能为空");
            }
            return;
        }
        String title=null;
        // title is optional, but if present it must be a non-null string, so {"title":5} gets
        // 10002.
        if(params.has("title")) {
            if(params.isNull("title")) {
                if(callback !=null){
                    callback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[title]");
                }
                return;
            }
            // get throws JSONException only for a missing key, which the has() check above has
            // already ruled out.
            try {
                if(!(params.get("title") instanceof String)) {
                    if(callback !=null){
                        callback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[title]");
                    }
                    return;
                }
                title = params.optString("title");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        FileUtiles fileUtiles = new FileUtiles();
        String url = params.optString("url");
        url = url.trim();
        // A url that is empty after trimming is reported as unsupported, with 10004 instead of
        // 10002.
        if (TextUtils.isEmpty(url) ) {
            if(callback !=null){
                callback.sendFailInfoJavascript(null, "10004", "API内部错误:不支持的URL");
            }
            return;
        }else if(url.contains("..")){
            if(callback != null){
                callback.sendFailInfoJavascript(null,"10002","参数格式不正确:路径中不能包含..");
            }
            return;
        }
        // The listener captures these so that completion can be handed back to the same FileUtiles
        // with the original request.
        final FileUtiles utiles = fileUtiles;
        final JSONObject object = params;
        fileUtiles.setDownloadCallback(new IFileDownloadCallback() {

            @Override
            public void onFinish(boolean result, String id, String path) {
                // On finish, the result, the saved path and the original params as JSON text are
                // passed to FileUtiles.onDownloadFinished.
                utiles.onDownloadFinished(result , path , object.toString());
            }

            @Override
            public void onProgress(int currentSize, int totalSize,boolean isComplete) {
                try {
                    JSONObject json = new JSONObject();
                    json.put("currentSize", currentSize*1f);
                    json.put("totalSize", totalSize*1f);
                    json.put("complete", isComplete);
                    if (callback != null) {
                        callback.sendSuccessInfoJavascript(json , !isComplete);
                    }

                } catch (JSONException e1) {
                    if (callback != null) {
                        callback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e1.getMessage());
                    }
                    e1.printStackTrace();
                }
            }
            @Override
            public void onFailure(String code, String description) {
                if (callback != null) {
                    callback.sendFailInfoJavascript(null, code, description);
                }
            }
        });
        // The "http" prefix covers both http and https; anything else is treated as a local path,
        // e.g. "/docs/a.pdf" opens <external storage>/download/docs/a.pdf without downloading.
        if(url.startsWith("http")){
            fileUtiles.download(url , title);
        }else {
            if (url.startsWith("/")) {
                url = url.substring(1);
            }
            String basePath = Environment.getExternalStorageDirectory().toString();
            String path = basePath + "/download/" + url;
            // Opening a local file uses the same listener, and the original params text goes along
            // as for a download.
            fileUtiles.openLocalFile(path , title , object.toString());
        }

    }
}
