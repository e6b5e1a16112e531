/*
 * Shows one row per message category with its latest message for the current push user, and
 * reloads every time the page resumes. loadLastMessages picks one of two endpoints from a
 * parameter flag and queries with the push user id and channel. It parses the JSON array on the
 * OkHttp callback thread, then hands the rows to the main-thread handler, which replaces messages
 * and installs a fresh MessageListAdapter. getHttpBitmap follows the same pattern for row images,
 * and the header gets a settings button that forwards to another page.
 */
package com.wellebex.main.control.messagecenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.center.ControlToolUtils;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.business.hswidget.header.HeaderTypeName;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.main.R;
import com.wellebex.main.baseView.home.NotificationsSettingManager;
import com.wellebex.main.control.messagecenter.adapter.BitmapCallBack;
import com.wellebex.main.control.messagecenter.adapter.MessageListAdapter;
import com.wellebex.main.control.messagecenter.model.MessageCerterqueryLastMsgDate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MessageCenterViewActivity extends AbstractBaseActivity {
    ListView listView;
    /**
     * Backing list for the adapter, changed only inside Runnables posted to handler, so it is only
     * mutated on the main thread.
     */
    List<MessageCerterqueryLastMsgDate> messages = new ArrayList<MessageCerterqueryLastMsgDate>();
    /**
     * ListView对应的adapter
     */
    MessageListAdapter adapter;
    /**
     * 一个图片缓存的map
     */
    static Map<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();
    /** 子视图的容器 */
    protected ViewGroup container;

    /**
     * Built while the activity is constructed on the main thread, so the no-argument constructor
     * binds it to the main looper and its messages and posted Runnables run there. Message 0 only
     * builds a new adapter over messages without attaching it; message 1 also sets it on listView.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    adapter = new MessageListAdapter(messages);
                    break;
                case 1:
                    adapter = new MessageListAdapter(messages);
                    listView.setAdapter(adapter);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };

    @Override
    protected void onWellebexInitPage() {
        // Lets the content draw under the status bar and asks for dark status-bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        listView = (ListView) findViewById(R.id.message_type_list);
        // Checks the notification setting; only the jpush callback acts, passing its index to
        // ControlToolUtils.notificationsClick with this activity as context.
        NotificationsSettingManager.checkNotificationsSetting(MessageCenterViewActivity.this, new NotificationsSettingManager.UpdateListener() {

            @Override
            public void leanCloudTag(String tagName, Boolean isOpen,
                    String childTag, boolean isupdate) {

            }

            @Override
            public void jpush(int retCode, int index) {
                ControlToolUtils.notificationsClick(index, MessageCenterViewActivity.this);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onWellebexInitPage refreshes the latest messages and unread
        // counts each time the user comes back to this page.
        loadLastMessages();
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup parentView) {
        View.inflate(context, R.layout.message_center_view, getMainLayout());
    }

    private void loadLastMessages() {
        // 网络请求数据

        String msg_last_query = ServerAddr.operationAddr + "/msg/last/query";
        // The parameter flag switches to the alternate endpoint; both receive the same query
        // parameters.
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("tzyj_operation_managercenter_type_for20")) {
            msg_last_query = ServerAddr.operationAddr + "/msg/v/queryUserLastMsg";
        }

        Map<String, String> mapParams = new HashMap<String, String>(5);
        // client_id2 from the runtime config identifies the push user whose messages are queried.
        mapParams.put("push_user_id", HsConfiguration.getInstance().getRuntimeConfig().getString("client_id2"));
        mapParams.put("channel", ControlToolUtils.getChannel());

        // onFailure is empty, so a network error leaves the rows already shown untouched.
        OkHttpUtils.getWithQuery(msg_last_query, mapParams, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Rows are collected in a local list and copied into the list behind the on-screen
                // adapter on the UI thread, so a failed HTTP status keeps the previous rows.
                final List<MessageCerterqueryLastMsgDate> loaded = new ArrayList<MessageCerterqueryLastMsgDate>();
                if (response.isSuccessful()) {
                    // The whole body is read as one string and must parse as a JSON array with one
                    // object per category row.
                    String string = response.body().string();

                    try {
                        JSONArray jsonArray = JSONArray.parseArray(string);
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                            String msg_type = jsonObject.getString("msg_type");
                            String msg_type_name = jsonObject.getString("msgtypename");
                            String push_msg_title = jsonObject.getString("push_msg_title");
                            String create_date = jsonObject.getString("create_date");
                            String create_time = jsonObject.getString("create_time");
                            String unread_num = jsonObject.getString("unread_num");
                            String img_url = jsonObject.getString("img_url");

                            MessageCerterqueryLastMsgDate messageCerterqueryLastMsgDate = new
                                    MessageCerterqueryLastMsgDate(msg_type, msg_type_name, push_msg_title,
                                    create_date, create_time, unread_num, img_url);
                            loaded.add(messageCerterqueryLastMsgDate);

                        }
                        // Swapping the rows and the adapter runs on the main thread; if parsing
                        // throws JSONException nothing is posted and the old rows stay.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                messages.clear();
                                messages.addAll(loaded);
                                adapter = new MessageListAdapter(messages);
                                listView.setAdapter(adapter);
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // Closed whether or not the status was successful, releasing the connection.
                response.close();
            }
        });

    }

    @Override
    protected void createTitleView() {
        super.createTitleView();
        // Adds one header button tagged head_btn_set, the tag that onHeaderClick matches.
        mHeaderView.setButtons(1, new HeaderTypeName[]{new HeaderTypeName("head_btn_set", R.drawable.my_setting)});
    }

    @Override
    public void onHeaderClick(String tag) {
        if (tag.equals("head_btn_set")) {
            // tag is compared with equals, so it must be non-null; other tags fall through to the
            // base class.
            ForwardUtils.forward(this, "2-22-1");
        } else {
            super.onHeaderClick(tag);
        }
    }

    /**
     * Downloads the image at url and applies it to the row at position; position is passed to
     * listView.getChildAt, which indexes only the child views currently attached to the list.
     */
    public void getHttpBitmap(String url, final int position) {
        OkHttpUtils.get(url, new BitmapCallBack() {
            @Override
            public void onFailure(Call call, IOException ex) {
                // 图片下载失败
            }

            @Override
            public void onBitmapLoaded(final Call call, final Bitmap bitmap) {
                // 图片下载完成
                if (bitmap != null) {
                    // 显示图片
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the main thread, where listView and adapter may be touched;
                            // a null bitmap is dropped before anything is posted.
                            View itemView = listView.getChildAt(position);
                            adapter.setItemImage(itemView, position, bitmap);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

            }
        });
    }

    @Override
    public CharSequence getCustomeTitle() {

        return "消息中心";
    }
}
