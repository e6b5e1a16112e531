/*
 * Shows the list of triggered warnings fetched from a server and lets the user expand, look up or
 * delete them. Every server call starts with accessToken(action, pos), whose TokenCallback stores
 * the token and then sends the history query, a single-row delete or the delete-all request.
 * Replies are handed to WarningHandler, which rebuilds TriggeredAdacpter over the shared
 * triggeredArray and selectionStates. Those fields, with selectedPosition and stock, are
 * package-private and written directly by the callbacks, the handler and ItemSelectListener, with
 * the list changes made on the UI thread.
 */
package com.wellebex.quote.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixneria.uicalulatelibrary.UIUtils;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.model.CloudQuoteModel;
import com.wellebex.business.utils.JPushUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.json.JSONArray;
import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.AlertTools;
import com.wellebex.tool.ToastTools;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.winner.skin_module.SkinManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TriggeredWarningActivity extends AbstractBaseActivity implements View.OnClickListener {
    TextView timeView;
    TextView stockView;
    /**
     * Rows of the current list. bindHolder reads this field directly while getCount reads the
     * array given to the adapter, so the adapter is rebuilt after each change that assigns a new
     * array.
     */
    JSONArray triggeredArray;
    ListView triggeredList;

    /**
     * Filled from a tapped row's contract fields, then replaced by the matching entry from the
     * quote lookup.
     */
    Stock stock;
    private String tokenUrl;
    private String baseUrl;
    private String historyUrl;
    private String deleteSingleUrl;
    private String deleteAllUrl;
    /**
     * Set by TokenCallback just before each follow-up request, which sends the value held at that
     * moment.
     */
    String accessToken;
    String historyResponse = "";
    String lastResponse;
    TriggeredAdacpter adapter;
    /**
     * Sent as limit; with start fixed at 0, one query asks for at most the first 100 records.
     */
    private int pageSize = 100;
    private String regId;
    private String channel;
    private ImageView backImg;
    int sortDirection = 0;
    String sortField = "yj_trigger_date";
    int pageStart = 0;
    int pageCount = 0;
    private LinearLayout deleteAllLayout;
    private ImageButton deleteAllButton;
    boolean visible = true;
    /**
     * One flag per row, true meaning expanded. bindHolder reads the flag at each position shown,
     * so the list needs at least as many entries as there are rows.
     */
    List<Boolean> selectionStates = new ArrayList<>();
    /**
     * Index of the last tapped row, -1 before any tap; a single delete shifts it down by one when
     * a row above it is removed.
     */
    int selectedPosition = -1;

    /**
     * Shared by the screen's time and stock views and each row's four buttons, whose tags carry
     * the row index.
     */
    View.OnClickListener itemClickListener = new TriggerButtonListener(this);

    /**
     * The no-argument Handler constructor binds to the looper of the thread creating the activity.
     */
    Handler handler = new WarningHandler(this);

    @Override
    protected void onWellebexInitPage() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(HsConfiguration.getInstance().getContext());
        int skinFlag = settings.getInt("SKIN_TYPE", 1);
        SkinManager.getInstance().applySkin(this);
        triggeredList = (ListView) findViewById(R.id.triggered_list);

        timeView = (TextView) findViewById(R.id.trig_time);
        stockView = (TextView) findViewById(R.id.trig_stock);
        timeView.setOnClickListener(itemClickListener);
        stockView.setOnClickListener(itemClickListener);

        tokenUrl = HsConfiguration.getInstance().getParamConfig().getConfig("warning_token_url");
        channel = HsConfiguration.getInstance().getParamConfig().getConfig("cloud_channel");
        baseUrl = HsConfiguration.getInstance().getParamConfig().getConfig("warning_base_url");

        // Endpoints are baseUrl with the names appended directly, so the configured base must end
        // with its own separator.
        deleteSingleUrl = baseUrl + "pushInfoDelSingleRecord";
        historyUrl = baseUrl + "pushInfoListQuery";
        deleteAllUrl = baseUrl + "pushInfoDelAllRecord";

        SharedPreferences preferences = getSharedPreferences(JPushUtils.getInstance().getPreferencesName(), Context.MODE_PRIVATE);
        // Sent as userId in every request; empty if no registration id was stored.
        regId = preferences.getString("regId", "");
        // 初始化股票对象
        stock = new Stock();
        //新起一条线程获取
        InitTokenTask task = new InitTokenTask(this);
        // The token request starts on a new thread; its action 0 reply sends the history query
        // that fills the list.
        Thread thread = new Thread(task);
        thread.start();
        triggeredList.setDivider(new ColorDrawable(ColorUtils.getHeaderTextColorBold()));
        triggeredList.setDividerHeight(UIUtils.getInstance().scaleHeight(3));
        //item的选择监听
        triggeredList.setOnItemClickListener(new ItemSelectListener(this));
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup mainLayout) {
        View.inflate(this, R.layout.triggered_layout_day, getMainLayout());
    }

    @Override
    protected void createTitleView() {
        preCreateTitleView();
        View titleView;
        titleView = getLayoutInflater().inflate(R.layout.trigger_warning_title_layout, null);
        // Inserted at index 0 so the title sits above the inflated content; the buttons are looked
        // up only after this, since findViewById needs the title in the view tree.
        getMainLayout().addView(titleView, 0);
        setImmersive(titleView);
        bindTitleButtons();
    }

    private void bindTitleButtons() {
        backImg = (ImageView) findViewById(R.id.back_img);
        backImg.setOnClickListener(this);
        deleteAllLayout = (LinearLayout) findViewById(R.id.delete_all_layout);
        deleteAllLayout.setOnClickListener(this);
        deleteAllButton = (ImageButton) findViewById(R.id.delete_all);
        deleteAllButton.setOnClickListener(this);
    }

    /**
     * Looks up quotes by name; StockQuoteCallback then picks the entry whose code equals the
     * current stock's.
     */
    public synchronized void requestQuoteToken(String stockName) {
        CloudQuoteModel cloudQuoteModel = new CloudQuoteModel();
        cloudQuoteModel.queryWizard(stockName, new StockQuoteCallback(this));
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Asks the token service for a token and always returns null; the token arrives in
     * TokenCallback, which uses action and pos to choose the next request, for example 0 and -1 to
     * load history.
     */
    public String accessToken(int action, int pos) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String mackey = HsConfiguration.getInstance().getParamConfig().getConfig("warning_mackey");
        String parms = "userId=" + regId + "&alertChannel=" + channel + "&timestamp=" + timestamp + "&mackey=" + mackey;
        // The MAC covers the user, channel, timestamp and mackey; mackey itself is not sent, while
        // the same timestamp string goes into the form alongside the MAC.
        String macCode = Tool.getMacCode(parms);
        Map<String, String> formParams = new TreeMap<>();
        formParams.put("userId", regId);
        formParams.put("alertChannel", channel);
        formParams.put("timestamp", timestamp);
        formParams.put("macCode", macCode);
        OkHttpUtils.post2(tokenUrl, formParams, new TokenCallback(this, action, pos));

        return null;
    }

    /**
     * Deletes the row at position by its yjTriggerId; the callback later removes that same index,
     * so position must still name the row when the reply arrives.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    final void deleteSingleRecord(int position) {
        String yjTriggerId = "";
        try {
            yjTriggerId = triggeredArray.getJSONObject(position).optString("yjTriggerId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> formParams = new HashMap<>();
        formParams.put("userId", regId);
        formParams.put("yjTriggerId", yjTriggerId);
        formParams.put("accessToken", accessToken);
        formParams.put("yjChannel", channel);
        OkHttpUtils.post2(deleteSingleUrl, formParams, new DeleteSingleCallback(this, position));
    }

    /**
     * Sends the delete all request with the current accessToken.
     */
    final void deleteAllRecords() {
        Map<String, String> formParams = new HashMap<>();
        formParams.put("userId", regId);
        formParams.put("accessToken", accessToken);
        formParams.put("yjChannel", channel);
        // On success the callback empties the list and the handler rebuilds the adapter.
        OkHttpUtils.post2(deleteAllUrl, formParams, new DeleteAllCallback(this));
    }

    public void historyRemindInfo() {
        Map<String, String> formParams = new HashMap<>();
        formParams.put("userId", regId);
        formParams.put("accessToken", accessToken);
        formParams.put("yjChannel", channel);
        // Always the first page, sorted by sortField in sortDirection, sent under the keys
        // sorkDirection and sorkField.
        formParams.put("start", "0");
        formParams.put("sorkDirection", "" + sortDirection);
        formParams.put("sorkField", sortField);
        formParams.put("limit", "" + pageSize);
        OkHttpUtils.post2(historyUrl, formParams, new HistoryCallback(this));
    }
    /**
     * Back closes the screen; delete-all on an empty or not yet loaded list shows a toast instead
     * of the confirm dialog, whose confirm button is handled by DeleteAllConfirm.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_img) {
            finish();
        } else if (v.getId() == R.id.delete_all || v.getId() == R.id.delete_all_layout) {
        //判断是否为空，删除全部跳转alert
            if (triggeredArray == null || triggeredArray.length() == 0) {
                ToastTools.showToast(this, "已触发列表为空");
                return;
            }
            AlertTools.showDialog(this, "提示", "是否删除全部已触发预警日志？", "取消", null, "确定", new DeleteAllConfirm(this));
        }
    }

    @Override
    protected CharSequence getCustomeTitle() {
        return "已触发历史记录";
    }


    /**
     * Binds each row from triggeredArray and its expanded flag from checkedStates; the same click
     * listener goes to every row's buttons.
     */
    public class TriggeredAdacpter extends ArrayAdapter<Object> {

        private Activity activity;
        private JSONArray dataArray;
        private View.OnClickListener clickListener;
        private List<Boolean> checkedStates = new ArrayList<>();

        public TriggeredAdacpter(@NonNull Context context, Activity activity, JSONArray dataArray, View.OnClickListener listener) {
            // No items are given to ArrayAdapter, so the count comes only from the getCount
            // override.
            super(context, R.layout.item_list_yujing);
            this.activity = activity;
            this.dataArray = dataArray;
            this.clickListener = listener;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            TriggeredAdacpter.ViewHolder viewHolder = new TriggeredAdacpter.ViewHolder();
            // A new row view is inflated on every call and convertView is not reused, so no view
            // state carries over between rows.
            View contentView = activity.getLayoutInflater().inflate(R.layout.item_list_trigg_day, parent, false);
            SkinManager.getInstance().applySkinToView(contentView);
            //设置相应的大小
            UIUtils.init(getContext());
            UIUtils.getInstance().adaptView(contentView);

            viewHolder.timeView = (TextView) contentView.findViewById(R.id.trig_time);
            viewHolder.dateView = (TextView) contentView.findViewById(R.id.trig_date);
            viewHolder.stockView = (TextView) contentView.findViewById(R.id.trig_stock);
            viewHolder.reasonView = (TextView) contentView.findViewById(R.id.trig_reason);
            viewHolder.topLayout = (LinearLayout) contentView.findViewById(R.id.top_layout);
            viewHolder.goneLayout = (LinearLayout) contentView.findViewById(R.id.trig_gone);
            viewHolder.pankouButton = (TextView) contentView.findViewById(R.id.btn_pankou);
            viewHolder.fenshiButton = (TextView) contentView.findViewById(R.id.btn_Fenshi);
            viewHolder.klineButton = (TextView) contentView.findViewById(R.id.btn_Kline);
            viewHolder.deleteButton = (TextView) contentView.findViewById(R.id.btn_delete);
            viewHolder.pankouButton.setOnClickListener(clickListener);
            viewHolder.fenshiButton.setOnClickListener(clickListener);
            viewHolder.klineButton.setOnClickListener(clickListener);
            viewHolder.deleteButton.setOnClickListener(clickListener);
            contentView.setMinimumHeight(60);
            //处理数据绑定整个item的数据
            bindHolder(viewHolder, position);
            return contentView;
        }

        @Override
        public int getCount() {
            return dataArray.length();
        }

        /**
         * Keeps the list reference, so later flag changes show on the next refresh without calling
         * this again.
         */
        public void setCheckedStates(List<Boolean> states) {
            this.checkedStates = states;
        }

        public void setData(JSONArray dataArray) {
            this.dataArray = dataArray;
        }

        public void setClickListener(View.OnClickListener listener) {
            this.clickListener = listener;
        }


        /**
         * Fills one row; the buttons get the row index as tag for the click listener, and the
         * expanded flag sets the details' visibility and the selected state used by the row's
         * selectors.
         */
        private void bindHolder(ViewHolder viewHolder, final int position){
            //对数据时间格式进行处理
            try {
                JSONObject object=(JSONObject) triggeredArray.get(position);
                String yjTriggerDate = object.optString("yjTriggerDate");
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                // yjTriggerDate is read as epoch milliseconds and formatted in the default time
                // zone; text that is not a whole number throws NumberFormatException, which the
                // JSONException catch does not take.
                String dateStr = dateFormat.format(Long.parseLong(yjTriggerDate));
                String timeStr = timeFormat.format(Long.parseLong(yjTriggerDate));
                viewHolder.dateView.setText(dateStr);
                viewHolder.timeView.setText(timeStr);
                viewHolder.stockView.setText(object.optString("contractName"));
                viewHolder.reasonView.setText(object.optString("yjTriggerCause"));
                viewHolder.pankouButton.setTag(position);
                viewHolder.fenshiButton.setTag(position);
                viewHolder.klineButton.setTag(position);
                viewHolder.deleteButton.setTag(position);
            }catch (JSONException e){
                e.printStackTrace();
            }
            //判断是否展示出详情
            if (checkedStates.get(position)) {
                viewHolder.goneLayout.setVisibility(View.VISIBLE);
                viewHolder.topLayout.setSelected(true);
                viewHolder.timeView.setSelected(true);
                viewHolder.dateView.setSelected(true);
                viewHolder.stockView.setSelected(true);
                viewHolder.reasonView.setSelected(true);
            } else {
                //selected 属性也需要跟着 selector 一起改变
                viewHolder.topLayout.setSelected(false);
                viewHolder.stockView.setSelected(false);
                viewHolder.dateView.setSelected(false);
                viewHolder.stockView.setSelected(false);
                viewHolder.reasonView.setSelected(false);
                viewHolder.goneLayout.setVisibility(View.GONE);
            }
        }

        //定义holder类
        private class ViewHolder {
            TextView timeView;
            TextView dateView;
            TextView stockView;
            TextView reasonView;
            TextView pankouButton;
            TextView fenshiButton;
            TextView klineButton;
            TextView deleteButton;
            LinearLayout topLayout;
            LinearLayout goneLayout;
        }

    }
}
