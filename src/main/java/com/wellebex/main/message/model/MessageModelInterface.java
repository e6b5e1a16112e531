package com.wellebex.main.message.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Result of MessageModel.queryLastMessage. The reply is the message centre's array of per-type
 * summaries; the unread counts ("unread_num") of all types are summed and passed to onUnreadCount.
 */
public interface MessageModelInterface {

    void onUnreadCount(int count);

    default void queryLastMessageSuccess(Response response) throws IOException {
        JSONArray types = JSONArray.parseArray(response.body().string());
        int count = 0;
        // A null parse result gives a count of 0. onUnreadCount is still called in that case.
        for (int i = 0; types != null && i < types.size(); i++) {
            String unread = ((JSONObject) types.get(i)).getString("unread_num");
            // Only digit strings count. Blank, signed or other text is skipped, so "3", "x", "2"
            // give 5.
            if (unread != null && unread.matches("\\d+")) {
                count += Integer.parseInt(unread);
            }
        }
        onUnreadCount(count);
    }

    default void queryLastMessageError(Call call, IOException e) {
    }
}
