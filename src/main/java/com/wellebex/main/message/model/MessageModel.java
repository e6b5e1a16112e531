/*
 * Fetches the newest message-center message for the current push user and passes the raw HTTP
 * result to a caller-supplied listener. A boolean parameter chooses between two endpoints on the
 * operation server. The query carries the user's client id and the app channel. Results arrive on
 * the HTTP client's callback thread. Any exception the listener throws while handling a success is
 * reported back to it as an error.
 */
package com.wellebex.main.message.model;

import com.wellebex.business.center.ControlToolUtils;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.OkHttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Description:消息中心model
 */

public class MessageModel {

    public static void queryLastMessage(final MessageModelInterface listener) {
        String queryUrl = ServerAddr.operationAddr + "/msg/last/query";
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("tzyj_operation_managercenter_type_for20")) {
            queryUrl = ServerAddr.operationAddr + "/msg/v/queryUserLastMsg";
        }
        Map<String, String> params = new HashMap<>(10);
        params.put("push_user_id", HsConfiguration.getInstance().getRuntimeConfig().getConfig("client_id2"));
        params.put("channel", ControlToolUtils.getChannel());
        OkHttpUtils.getWithQuery(queryUrl, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // With a null listener the request still runs, but its outcome is discarded.
                if (listener != null) {
                    listener.queryLastMessageError(call, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (listener != null) {
                    try {
                        listener.queryLastMessageSuccess(response);
                    } catch (Exception e) {
                        // Turns a failure inside the success handler into the error callback, so
                        // the listener gets a single outcome per request. The original exception
                        // is replaced by a fixed message.
                        listener.queryLastMessageError(call, new IOException("响应数据解析异常"));
                    }

                }
            }
        });
    }

}
