/*
 * Lists the push messages of one category, given by the center_type_key extra, with a swipe menu
 * per row to pin, unpin or delete, and a tap that marks a message read and opens its detail page.
 * onResume sends message 1 to handler, whose reloadReports clears reports and queries up to 100
 * items. The parsed list replaces reports on the main thread, then message 0 switches between the
 * list and the empty layout and refreshes the SwipeAdapter. markReportRead, removeReport and
 * setReportTop each post to a server endpoint and, on any HTTP response, send message 1 so the
 * whole list is fetched again.
 */
package com.wellebex.main.control.messagecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.center.ControlToolUtils;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.main.control.messagecenter.adapter.SwipeAdapter;
import com.wellebex.main.control.messagecenter.model.MessageCerterData;
import com.wellebex.widget.view.SwipeMenu;
import com.wellebex.widget.view.SwipeMenuCreator;
import com.wellebex.widget.view.SwipeMenuItem;
import com.wellebex.widget.view.SwipeMenuListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ResearchReportActivity extends AbstractBaseActivity {
    SwipeMenuListView listView;
    /** 无数据提示信息 */
    private TextView noMessageText;
    /**
     * listView对应的adapter
     */
    SwipeAdapter adapter;
    /**
     * listView数据源对应list
     */
    List<MessageCerterData> reports = new ArrayList<MessageCerterData>();

    /**
     * Time of the last accepted item tap in milliseconds; taps within MIN_CLICK_DELAY_TIME (1000
     * ms) of it are ignored.
     */
    long lastClickTime = 0;
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * 无消息提供btn
     */
    View noMessageLayout;

    /**
     * Category sent as msg_type in every list query, read once from the launching intent.
     */
    private String msgType;

    /**
     * Header title, also read from the intent; getCustomeTitle returns it and onResume sets it on
     * the header.
     */
    private String title;

    @Override
    protected void onWellebexInitPage() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        listView = (SwipeMenuListView) findViewById(R.id.my_researchview_listview);
        noMessageText = (TextView) findViewById(R.id.nomessage);

        noMessageLayout = findViewById(R.id.ll_no_message);
        Intent intent = getIntent();
        msgType = intent.getStringExtra("center_type_key");
        title = intent.getStringExtra("title");
        SwipeMenuCreator creator = createSwipeMenuCreator(reports);

        // set creator
        listView.setMenuCreator(creator);
        initListListeners();

        // The adapter wraps reports itself, so reloads that clear and refill that same list only
        // need notifyDataSetChanged.
        adapter = new SwipeAdapter(this, reports);
        listView.setAdapter(adapter);
    }

    /**
     * 设置列表的滑动、菜单和点击监听
     */
    private void initListListeners() {
        listView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeEnd(int position) {
                // Row positions are halved to index reports, e.g. position 6 maps to index 3. An
                // is_read value of "1" only refreshes the view; any other value also posts the
                // read flag, whose response triggers a full reload.
                if (reports.get(position / 2).getIs_read().equals("1")) {
                    // 刷新未读
                    handler.sendEmptyMessage(0);
                } else { // 标为已读
                    markReportRead(position / 2);
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onSwipeStart(int position) {
            }
        });
        // step2. menu item click event
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

                // index follows the order create adds items: 0 is the pin item, 1 the delete item.
                // Pinning toggles: a report whose is_top is "1" is sent "0", any other value is
                // sent "1".
                switch (index) {
                    case 0:
                        if (reports.get(position / 2).getIs_top().equals("1")) {

                            setReportTop(position / 2, "0");
                        } else {
                            setReportTop(position / 2, "1");
                        }
                        break;
                    case 1:
                        removeReport(position / 2);
                        break;
                    default:

                        break;
                }

                return true;
            }
        });

        // set item click listener
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Debounce by wall-clock time, e.g. taps at 5000 ms and 5800 ms: the second is
                // only 800 ms after lastClickTime and is ignored, while one at 6100 ms is
                // accepted.
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    // Message 4 makes the handler sleep 666 ms on the main thread; it is only
                    // queued here, so markReportRead and the forward below run before that sleep
                    // starts.
                    handler.sendEmptyMessage(4);
                    markReportRead(position / 2);

                    Intent intent = new Intent();
                    // The detail page receives the message id, link, digest and title of the
                    // report at position / 2 as intent extras.
                    intent.putExtra("msg_id", reports.get(position / 2).getPush_msg_id());

                    intent.putExtra("link", reports.get(position / 2).getLink());
                    intent.putExtra("digest", reports.get(position / 2).getDigest());
                    intent.putExtra("title", reports.get(position / 2).getTitle());
                    ForwardUtils.forward(ResearchReportActivity.this, "2-22-3", intent);
                }

            }
        });
    }

    /**
     * Bound to the main looper because it is created with the activity on the main thread. Message
     * 0 shows the list or the empty layout and refreshes the adapter, 4 sleeps, RELOAD_LIST
     * fetches the list again.
     */
    Handler handler = new Handler() {
        // RELOAD_LIST equals 1, the value sent by onResume and every server callback.
        private static final int RELOAD_LIST = 1;// 重新加载数据

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:// 更新数据
                    // An empty reports hides the list and shows the empty layout instead.
                    if (reports.size() > 0) {
                        noMessageLayout.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    } else {
                        noMessageLayout.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 4:
                    try {
                        Thread.sleep(666);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    break;
                case RELOAD_LIST:
                    reloadReports();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        mHeaderView.setTitle(this.getCustomeTitle());
        // Going through the handler starts the fetch from the message queue after onResume
        // returns, the same path every server callback uses.
        handler.sendEmptyMessage(1);
    }

    /*
     * 数据列表侧滑菜单
     */
    private SwipeMenuCreator createSwipeMenuCreator(List<MessageCerterData> reports) {

        return new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "置顶" item
                SwipeMenuItem setTopItem = new SwipeMenuItem(ResearchReportActivity.this);
                // set item width
                setTopItem.setWidth(Tool.dpToPx(120));
                // Types "1" and "2" are set on the pin and delete items; the order they are added
                // in fixes the menu indexes 0 and 1 handled in onMenuItemClick.
                setTopItem.setType("1");
                menu.addMenuItem(setTopItem);
                // create "删除" item
                SwipeMenuItem delStockItem = new SwipeMenuItem(ResearchReportActivity.this);
                // set item width
                delStockItem.setWidth(Tool.dpToPx(120));
                delStockItem.setType("2");
                menu.addMenuItem(delStockItem);
            }

        };
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup parentView) {
        View.inflate(context, R.layout.researchreports, getMainLayout());

    }

    /**
     * Clears reports and refreshes the adapter at once, so the list is empty while the request is
     * in flight. It asks for the first 100 items (start 0, limit 100) of msgType for the push
     * user. Rows come back only on a successful status with parseable JSON; on a network error, an
     * error status or a JSONException the list stays empty.
     */
    final void reloadReports() {
        reports.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();

        String msg_query = ServerAddr.operationAddr + "/msg/query";
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("tzyj_operation_managercenter_type_for20")) {
            msg_query = ServerAddr.operationAddr + "/msg/v/queryPushMsgPage";
        }

        Map<String, String> mapParams = new HashMap<String, String>(5);
        mapParams.put("push_user_id", HsConfiguration.getInstance().getRuntimeConfig().getString("client_id2"));
        mapParams.put("msg_type", msgType);
        mapParams.put("start", "0");
        mapParams.put("limit", "100");
        mapParams.put("channel", ControlToolUtils.getChannel());

        OkHttpUtils.getWithQuery(msg_query, mapParams, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    List<MessageCerterData> messageCerterDatas = new ArrayList<MessageCerterData>();

                    String string = response.body().string();

                    try {
                        JSONObject jsonObject = JSONObject.parseObject(string);

                        String total_count = jsonObject.getString("total_count");
                        // items must be an array of objects; each field is read by name and passed
                        // positionally to MessageCerterData, with read_flag in the fifth slot.
                        JSONArray jsonArray = jsonObject.getJSONArray("items");

                        for (int i = 0; i < jsonArray.size(); i++) {
                            String push_msg_title = jsonArray.getJSONObject(i).getString("push_msg_title");
                            String push_msg_digest = jsonArray.getJSONObject(i).getString("push_msg_digest");
                            String create_date = jsonArray.getJSONObject(i).getString("create_date");
                            String create_time = jsonArray.getJSONObject(i).getString("create_time");
                            String read_flag = jsonArray.getJSONObject(i).getString("read_flag");
                            String push_msg_id = jsonArray.getJSONObject(i).getString("push_msg_id");
                            String is_top = jsonArray.getJSONObject(i).getString("is_top");
                            String link = jsonArray.getJSONObject(i).getString("link");

                            MessageCerterData messageCerterData = new MessageCerterData(push_msg_title,
                                    push_msg_digest, create_date, create_time, read_flag,
                                    push_msg_id, is_top, link);
                            messageCerterDatas.add(messageCerterData);

                        }

                        // post and sendEmptyMessage enqueue on the same handler with no delay, so
                        // the Runnable that swaps in the new rows runs before message 0 updates
                        // visibility and the adapter.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                reports.clear();
                                reports.addAll(messageCerterDatas);
                            }
                        });
                        handler.sendEmptyMessage(0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // Closed for every status, successful or not.
                response.close();
            }
        });

    }

    /**
     * Posts the read flag for reports at index, which must lie inside reports. Any HTTP response,
     * whatever its status, sends message 1 to reload the whole list, while a network failure
     * changes nothing.
     */
    private void markReportRead(int index) {
        String msg_read = ServerAddr.operationAddr + "/msg/read";
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("tzyj_operation_managercenter_type_for20")) {
            msg_read = ServerAddr.operationAddr + "/msg/v/doReadPushMsg";
        }
        Map mapParams = new HashMap<>(5);
        mapParams.put("push_msg_id", "" + reports.get(index).getPush_msg_id());
        mapParams.put("push_user_id", HsConfiguration.getInstance().getRuntimeConfig().getString("client_id2"));
        mapParams.put("channel", ControlToolUtils.getChannel());

        OkHttpUtils.post2(msg_read, mapParams, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                handler.sendEmptyMessage(1);
                response.close();
            }
        });
    }

    /**
     * Removes the report through the server only; the local row stays until the reload sent on
     * response replaces reports.
     */
    final void removeReport(final int index) {

        String msg_remove = ServerAddr.operationAddr + "/msg/remove";
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("tzyj_operation_managercenter_type_for20")) {
            msg_remove = ServerAddr.operationAddr + "/msg/v/doRemovePushMsg";
        }
        Map mapParams = new HashMap<>(5);
        mapParams.put("push_msg_id", "" + reports.get(index).getPush_msg_id());
        mapParams.put("push_user_id", HsConfiguration.getInstance().getRuntimeConfig().getString("client_id2"));
        mapParams.put("channel", ControlToolUtils.getChannel());

        OkHttpUtils.post2(msg_remove, mapParams, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                handler.sendEmptyMessage(1);
                response.close();
            }
        });

    }

    /**
     * @param index              置顶对应的postion
     * @param isTop 是否置顶，"1"置顶，"0"取消置顶
     */
    final void setReportTop(final int index, final String isTop) {
        // isTop is sent unchanged as is_top, alongside the message id, push user id and channel.
        String msg_top = ServerAddr.operationAddr + "/msg/top/set";
        if (HsConfiguration.getInstance().getParamConfig().getBoolean("tzyj_operation_managercenter_type_for20")) {
            msg_top = ServerAddr.operationAddr + "/msg/v/doSetPushMsgTop";
        }
        Map mapParams = new HashMap<>(5);
        mapParams.put("push_msg_id", "" + reports.get(index).getPush_msg_id());
        mapParams.put("push_user_id", HsConfiguration.getInstance().getRuntimeConfig().getString("client_id2"));
        mapParams.put("is_top", isTop);
        mapParams.put("channel", ControlToolUtils.getChannel());

        // As with the other write calls, any response sends message 1, so the new pin state
        // appears only once the list is fetched again.
        OkHttpUtils.post2(msg_top, mapParams, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                handler.sendEmptyMessage(1);
                response.close();

            }
        });
    }

    @Override
    public CharSequence getCustomeTitle() {
        // Comes from the title extra, so it is null when the launching intent carries none.
        return title;
    }
}
