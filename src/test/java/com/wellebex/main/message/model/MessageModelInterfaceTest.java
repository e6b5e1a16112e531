package com.wellebex.main.message.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The unread badge counts the unread messages of all types in the last-message reply. */
public class MessageModelInterfaceTest {

    private static int unreadOf(String body) throws Exception {
        final int[] count = {-1};
        MessageModelInterface listener = new MessageModelInterface() {
            @Override
            public void onUnreadCount(int c) {
                count[0] = c;
            }
        };
        listener.queryLastMessageSuccess(new Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/msg/last/query").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build());
        return count[0];
    }

    @Test
    public void sumsUnreadOfAllTypes() throws Exception {
        assertEquals(5, unreadOf("[{\"msg_type\":\"1\",\"unread_num\":\"2\"},{\"msg_type\":\"2\",\"unread_num\":\"3\"}]"));
    }

    @Test
    public void missingOrNonNumericCountsAsZero() throws Exception {
        assertEquals(0, unreadOf("[{\"msg_type\":\"1\"},{\"msg_type\":\"2\",\"unread_num\":\"null\"}]"));
    }
}
