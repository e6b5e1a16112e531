package com.wellebex.gmubase.Interface;

import android.os.Handler;

import org.json.JSONObject;

public interface IPreviewUpdateManager {

    /**
     * Result of a preview request: the data on success or an error string.
     */
    interface Callback {
        void onSuccess(JSONObject data);
        void onError(String error);
    }

    /**
     * @brief 请求源码信息
     * <pre>
     * @body {
     *  id, //小程序id
     *  url,
     *  previewkey,
     * }
     * </pre>
     */
    void reqeustMiniInfo(JSONObject body,Callback cb);

    /**
     * @brief 请求源码信息
     * <pre>
     * @body {
     *  id, //小程序id
     *  url,
     *  previewkey,
     *  path
     * }
     * </pre>
     */
    void requestMiniResource(JSONObject body,Handler handler);


}
