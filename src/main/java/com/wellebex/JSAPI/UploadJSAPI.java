/*
 * Exposes file upload to a JavaScript bridge: it checks a JSON config, creates an upload task
 * through the shared UploadManager, starts it by task id, or aborts it. buildSync returns its
 * reply as a string built by HSJSSyncResult. build, uploadFile and abort send their replies
 * through the IPluginCallback given to setPluginCallback. A caller first gets a taskId from build
 * or buildSync and then passes that id to uploadFile or abort, which look the task up in the
 * manager. uploadFile turns the manager's progress, header and finish events into success messages
 * told apart by a "type" field.
 */
package com.wellebex.JSAPI;

import android.text.TextUtils;

import com.wellebex.gmubase.Interface.IUploadCallback;
import com.wellebex.gmubase.network.UploadAsyncTask;
import com.wellebex.gmubase.network.UploadManager;
import com.wellebex.gmubase.utils.BaseTool;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络操作：build、uploadFile、abort
 */
public class UploadJSAPI {
    /**
     * Receives the replies of build, uploadFile and abort. The upload listener reads this field
     * each time an event fires, so a callback set after uploadFile starts still gets the later
     * events.
     */
    IPluginCallback mPluginCallback = null;

    /**
     * Replaces the callback, with no check on the value, so null is accepted.
     */
    public void setPluginCallback(IPluginCallback callback) {
        mPluginCallback = callback;
    }

    /**
     * Synchronous form of build that returns the reply string instead of sending it. Unlike build,
     * it neither checks that values are strings nor trims them. For example, {"url":" a ",...} is
     * passed on as " a ", and a number such as 5 passes as the text "5".
     */
    public String buildSync(final JSONObject config) {
        // A null config gives code 10004, before any key checks.
        if (null == config) {
            return new HSJSSyncResult().generateFailInfoString(null, "10004", "API内部错误:unknow");
        }

        // Keys are checked for presence in the order url, filePath, name, so only the first
        // missing key is reported, with code 10001.
        if (!config.has("url")) {
            return new HSJSSyncResult().generateFailInfoString(null, "10001",
                    "缺少必要的参数:[url]");
        }

        if (!config.has("filePath")) {
            return new HSJSSyncResult().generateFailInfoString(null, "10001",
                    "缺少必要的参数:[filePath]");
        }

        if (!config.has("name")) {
            return new HSJSSyncResult().generateFailInfoString(null, "10001",
                    "缺少必要的参数:[name]");
        }

        // optString turns a non-string value into its text form. The checks below then reject an
        // empty result or the text "null" in any letter case, such as "NULL", with code 10002.
        String url = config.optString("url");
        String filePath = config.optString("filePath");
        String name = config.optString("name");
        if (TextUtils.isEmpty(url) || "null".equalsIgnoreCase(url)) {
            return new HSJSSyncResult().generateFailInfoString(null, "10002",
                    "参数格式不正确:[url]不能为空");
        }
        if (TextUtils.isEmpty(filePath) || "null".equalsIgnoreCase(filePath)) {
            return new HSJSSyncResult().generateFailInfoString(null, "10002",
                    "参数格式不正确:[filePath]不能为空");
        }
        if (TextUtils.isEmpty(name) || "null".equalsIgnoreCase(name)) {
            return new HSJSSyncResult().generateFailInfoString(null, "10002",
                    "参数格式不正确:[name]不能为空");
        }

        // optJSONObject gives null when the key is absent or not an object, so the task may get a
        // null header or formData.
        JSONObject header = config.optJSONObject("header");
        JSONObject formdata = config.optJSONObject("formData");
        Integer time = BaseTool.toInteger(config.opt("timeout"));

        // Whenever the converted timeout is null, the task gets 3000.
        int timeOut = (null != time) ? time.intValue() : 3000;
        // The key of this task becomes the taskId that uploadFile and abort later pass back to the
        // manager.
        UploadAsyncTask task = UploadManager.getInstance().build(url, filePath, name);
        task.setFormData(formdata);
        task.setHeader(header);
        task.setTimout(timeOut);

        JSONObject result = new JSONObject();
        // If put throws, the exception is only printed and a success string without taskId is
        // still returned.
        try {
            result.put("taskId", task.getKey());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new HSJSSyncResult().generateSuccessInfoString(result);
    }

    /**
     * 创建上传任务
     *
     * @param config 参数{
     *               url（必填）：String类型,上传服务器地址
     *               filePath（必填）：String类型,文件路径
     *               name（必填）：String类型,文件名字
     *               header（可选）：JSONObject类型,HTTP请求Header
     *               formData（可选）：JSONObject类型,HTTP请求中其他额外的formData
     *               timeout(可选)：Integer类型,超时时间
     *               }
     *               success：function返回参数
     *               {taskId:String}
     */
    public void build(final JSONObject config) {
        // Each failed check below sends one fail message (when a callback is set) and returns
        // before any task is created.
        if (null == config) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10004",
                        "API内部错误:unknow");
            }
            return;
        }

        if (!config.has("url")) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10001",
                        "缺少必要的参数:[url]");
            }
            return;
        }

        if (!config.has("filePath")) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10001",
                        "缺少必要的参数:[filePath]");
            }
            return;
        }

        if (!config.has("name")) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10001",
                        "缺少必要的参数:[name]");
            }
            return;
        }

        // 参数格式正确性判断
        // 不支持的格式
        {
            // The value must be a String instance. A JSON null gets "不能为空" added to the message,
            // while other types get the bare message; for example {"url":5} yields
            // "参数格式不正确:[url]".
            Object urlObj = config.opt("url");
            if (null == urlObj || !(urlObj instanceof String)) {
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10002",
                            "参数格式不正确:[url]" +
                                    ((urlObj == JSONObject.NULL) ? "不能为空" : ""));
                }
                return;
            }

            Object filePathObj = config.opt("filePath");
            if (null == filePathObj || !(filePathObj instanceof String)) {
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10002",
                            "参数格式不正确:[filePath]" +
                                    ((filePathObj == JSONObject.NULL) ? "不能为空" : ""));
                }
                return;
            }

            Object nameObj = config.opt("name");
            if (null == nameObj || !(nameObj instanceof String)) {
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10002",
                            "参数格式不正确:[name]" +
                                    ((nameObj == JSONObject.NULL) ? "不能为空" : ""));
                }
                return;
            }


            // Values are trimmed before the empty and "null" checks, so a whitespace-only value
            // such as "  " is rejected here, unlike in buildSync.
            String url = config.optString("url").trim();
            String filePath = config.optString("filePath").trim();
            String name = config.optString("name").trim();
            if (TextUtils.isEmpty(url) || "null".equalsIgnoreCase(url)) {
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10002",
                            "参数格式不正确:[url]不能为空");
                }
                return;
            }
            if (TextUtils.isEmpty(filePath) || "null".equalsIgnoreCase(filePath)) {
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10002",
                            "参数格式不正确:[filePath]不能为空");
                }
                return;
            }
            if (TextUtils.isEmpty(name) || "null".equalsIgnoreCase(name)) {
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10002",
                            "参数格式不正确:[name]不能为空");
                }
                return;
            }
        }

        // The block above only checked the values, and its variables are out of scope here, so
        // url, filePath and name are read and trimmed again. The task receives the trimmed values.
        JSONObject header = config.optJSONObject("header");
        JSONObject formdata = config.optJSONObject("formData");
        Integer timeTemp = BaseTool.toInteger(config.opt("timeout"));
        // An absent or unconvertible timeout falls back to 3000, the same default buildSync uses.
        int timeout = timeTemp != null ? timeTemp.intValue() : 3000;
        String url = config.optString("url");
        String filePath = config.optString("filePath");
        String name = config.optString("name");

        url = url.trim();
        filePath = filePath.trim();
        name = name.trim();

        UploadAsyncTask task = UploadManager.getInstance().build(url, filePath, name);
        task.setFormData(formdata);
        task.setHeader(header);
        task.setTimout(timeout);

        JSONObject jsonData = new JSONObject();
        // Success is sent only after the taskId has been put into the payload.
        try {
            jsonData.put("taskId", task.getKey());
            if (mPluginCallback != null) {
                mPluginCallback.sendSuccessInfoJavascript(jsonData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mPluginCallback.sendFailInfoJavascript(null, "10004",
                    "API内部错误:" + e.getMessage());
        }
    }

    /**
     * 启动上传任务
     *
     * @param config 参数{
     *               taskId（必填）：String类型
     *               success：上传的返回参数
     *               {
     *               type：String，finish
     *               taskId：String
     *               result：上传的返回信息
     *               }
     *               必要属性：taskId
     *               callBackSuccess：上传进度，类型object，内部属性包括：
     *               {
     *               type：string，progress
     *               taskId：String，任务Id
     *               progress：上传进度,Number类型，百分比（0~100）
     *               totalBytesSent：已上传长度，long类型，单位Byte
     *               totalBytesExpectedToSend：文件总长度，long类型，单位Byte
     *               }
     *               callBackSuccess：http response头信息，类型object，内部属性包括：
     *               {
     *               type：string，header
     *               taskId：String，任务Id
     *               result：Response header
     *               }
     *               fail：function返回参数
     *               {errMsg：String错误信息}
     *               }
     */
    public void uploadFile(final JSONObject config) {
        // 参数必须判断
        if (null == config || !config.has("taskId")) {
            // A null config or a missing taskId key gives code 10001.
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10001",
                        "缺少必要的参数:[taskId]");
            }
            return;
        }

        // 参数格式正确性判断
        // 不支持的格式
        Object idObj = config.opt("taskId");
        // A taskId that is not a String gives code 10002. JSON null adds "不能为空" to the message.
        if (null == idObj || !(idObj instanceof String)) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10002",
                        "参数格式不正确:[taskId]" +
                                ((idObj == JSONObject.NULL) ? "不能为空" : ""));
            }
            return;
        }

        // The trimmed id is the one given to the manager, so " abc " finds the task keyed "abc".
        String id = config.optString("taskId").trim();
        if (TextUtils.isEmpty(id) || "null".equalsIgnoreCase(id)) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10002",
                        "参数格式不正确:[taskId]不能为空");
            }
            return;
        }

        // The manager calls these three methods for the task. Each one builds its payload only
        // when a callback is set at that moment.
        UploadManager.getInstance().upload(id, new IUploadCallback() {

            @Override
            public void onProgressUpdate(String taskId, long current, long total) {
                if (mPluginCallback != null) {
                    try {
                        JSONObject jsonData = new JSONObject();
                        // Adding 0.5 before the int cast rounds to the nearest percent: 333 of
                        // 1000 gives 33.8, which becomes 33, and 335 of 1000 gives 34.0, which
                        // becomes 34. A full upload gives 100.5, clamped to 100. With total 0 and
                        // current above 0 the float result is infinity, clamped to 100; with both
                        // 0 it is NaN, which skips the clamp and casts to 0.
                        float progress = (float) current * 1.0f / total * 100.0f + 0.5f;
                        if (progress > 100.0f) {
                            progress = 100.0f;
                        }
                        jsonData.put("type", "progress"); // 事件触发，type=progress | header
                        jsonData.put("taskId", taskId);
                        jsonData.put("progress", (int) progress);
                        jsonData.put("totalBytesSent", current);
                        jsonData.put("totalBytesExpectedToSend", total);
                        // Progress and header events are sent with the extra true argument, while
                        // the finish event is sent without it.
                        mPluginCallback.sendSuccessInfoJavascript(jsonData, true);
                    } catch (Exception e) {
                        mPluginCallback.sendFailInfoJavascript(null, "10004",
                                "API内部错误:" + e.getMessage());
                    }
                }
            }

            @Override
            public void onFinish(String taskId, int code, String result) {
                if (mPluginCallback != null) {
                    try {
                        JSONObject jsonData = new JSONObject();
                        jsonData.put("type", "finish"); // 事件触发，type=finish | header |progress
                        jsonData.put("taskId", taskId);
                        jsonData.put("result", result);
                        mPluginCallback.sendSuccessInfoJavascript(jsonData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mPluginCallback.sendFailInfoJavascript(null, "10004",
                                "API内部错误:" + e.getMessage());
                    }
                }
            }

            @Override
            public void onHeaderReceived(String taskId, JSONObject header) {
                if (mPluginCallback != null) {
                    try {
                        JSONObject jsonData = new JSONObject();
                        jsonData.put("type", "header");// 事件触发，type=header | progess |finish
                        jsonData.put("taskId", taskId);
                        jsonData.put("result", header);
                        mPluginCallback.sendSuccessInfoJavascript(jsonData, true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mPluginCallback.sendFailInfoJavascript(null, "10004",
                                "API内部错误:" + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 中断上传任务
     *
     * @param config 参数{
     *               taskId（必填）：String类型
     *               fail：function返回参数
     *               {errMsg：String错误信息}
     *               }
     */
    public void abort(final JSONObject config) {
        // 参数必须判断
        if (null == config || !config.has("taskId")) {
            // Validation is the same as in uploadFile: 10001 for a null config or a missing key,
            // 10002 for a wrong type or an empty value.
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10001",
                        "缺少必要的参数:[taskId]");
            }
            return;
        }
        // 参数格式正确性判断
        // 不支持的格式
        Object idObj = config.opt("taskId");
        if (null == idObj || !(idObj instanceof String)) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10002",
                        "参数格式不正确:[taskId]" +
                                ((idObj == JSONObject.NULL) ? "不能为空" : ""));
            }
            return;
        }
        // Trimmed as in uploadFile, so both methods turn the same input into the same task key.
        String id = config.optString("taskId").trim();
        if (TextUtils.isEmpty(id) || "null".equalsIgnoreCase(id)) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10002",
                        "参数格式不正确:[taskId]不能为空");
            }
            return;
        }
        // 执行
        UploadManager.getInstance().abort(id);
        // Success is sent with no data once the manager's abort call returns; nothing here checks
        // whether the id named an existing task.
        if (mPluginCallback != null)
            mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
    }
}
