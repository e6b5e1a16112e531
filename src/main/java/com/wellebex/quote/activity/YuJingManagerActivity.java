/*
 * Lists the user's price alerts from an alert server and lets the user select, edit or delete one.
 * Every server call first fetches an access token with a signed POST. The token call's mode then
 * chains into the history query (mode 0, run on each resume) or the delete call (mode 1, from a
 * row's delete confirmation). Replies reach resultHandler as Message objects, which rebuild or
 * trim dataList and its parallel checkedStates list, so these two lists and selectedPosition must
 * stay index-aligned. Tapping a row selects it and loads that contract's quote into the shared
 * stock field, which the edit window reads.
 */
package com.wellebex.quote.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixneria.uicalulatelibrary.UIUtils;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.model.CloudQuoteModel;
import com.wellebex.business.utils.JPushUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.json.JSONArray;
import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.AlertTools;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.adapter.YuJingAdacpter;
import com.wellebex.quote.dialog.FutureWarningWindow;
import com.wellebex.quote.model.YuJingEntiryCopy;
import com.wellebex.tool.ToastTools;
import com.wellebex.winner.skin_module.SkinManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Screen activity that also acts as click listener for the title bar's back, triggered-list and
 * add-alert controls.
 */
public class YuJingManagerActivity extends AbstractBaseActivity implements View.OnClickListener {

    /**
     * Device id, sent as alertChannel in every request and also part of the token signature.
     */
    private String alertChannel;

    private String baseUrl = "";
    /**
     * Maximum rows asked for in one history request; start is fixed at 0, so only this first page
     * is ever loaded.
     */
    private int limit = 100;

    private String tokenUrl;
    private String historyUrl;
    private String deleteUrl;

    /**
     * Retry budget for a token reply whose JSON cannot be read; retryCount is only incremented, in
     * accessToken.
     */
    static int maxRetryCount = 3;
    int retryCount = 0;

    ListView listView;
    YuJingAdacpter adapter;

    private List<CodeInfo> codeInfos;
    /**
     * Alerts shown in the list; checkedStates holds one Boolean per entry at the same index.
     */
    List<YuJingEntiryCopy.DataBean> dataList = new ArrayList<>();
    List<Boolean> checkedStates = new ArrayList<>();

    /**
     * Index of the last tapped row, or -1 when nothing is selected; delete and edit both act on
     * this index.
     */
    int selectedPosition = -1;

    /**
     * Push registration id, sent as userId; it is an empty string when the preference was never
     * stored.
     */
    private String regId;

    private YuJingEntiryCopy.DataBean selectedBean;

    YuJingEntiryCopy yuJingData;
    private PopupWindow popupWindow;

    /**
     * Contract of the selected row, replaced by the parsed quote and updated by realtimeHandler;
     * the edit window reads it.
     */
    Stock stock;
    private TextView leftText;
    private TextView centerText;
    private TextView rightText;
    private ImageView backImage;
    private LinearLayout triggerListLayout;
    private LinearLayout addWarningLayout;
    private ImageButton triggerListButton;
    private ImageButton addWarningButton;

    @Override
    protected void onWellebexInitPage() {
        // With the day skin the status bar gets dark icons and the layout extends under it.
        if(SkinManager.getInstance().getSkinType().equals("day")){ //日间
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        SkinManager.getInstance().applySkin(this);

        UIUtils.init((Context)this);
        UIUtils.getInstance().register(this);

        tokenUrl = HsConfiguration.getInstance().getParamConfig().getValue("warning_token_url");
        baseUrl = HsConfiguration.getInstance().getParamConfig().getValue("warning_base_url");
        // Endpoint paths are appended directly, so the configured base URL must already end with
        // the separator they need.
        historyUrl = baseUrl + "historyRemindInfo";
        alertChannel = Tool.getDeviceId();
        deleteUrl = baseUrl + "deleteRemindInfo";
        regId = getSharedPreferences(JPushUtils.getInstance().getPreferencesName(), 0).getString("regId", "");

        stock = new Stock();
        listView = (ListView) findViewById(R.id.yujing_list);
        listView.setDivider(new ColorDrawable(ColorUtils.getHeaderTextColorBold()));
        listView.setDividerHeight( UIUtils.getInstance().scaleHeight(3) );
        // Row tap: moves the single selection to this row, or toggles it off on a second tap, then
        // loads that contract's quote.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HsLog.error("test","预警列表！！" + checkedStates.get(position));
                // Clears the previous row first, so at most one entry in checkedStates is true.
                if (selectedPosition != position && selectedPosition != -1) {
                    checkedStates.remove(selectedPosition);
                    checkedStates.add(selectedPosition,false);
                }
                // Remove then add at the same index replaces the value and keeps the size.
                // Example: states [F,T,F] with selection 1; tapping 2 gives [F,F,T]; tapping 2
                // again gives [F,F,F] while selectedPosition stays 2.
                if (checkedStates.get(position)) {
                    checkedStates.remove(position);
                    checkedStates.add(position,false);
                } else {
                    checkedStates.remove(position);
                    checkedStates.add(position,true);
                }

                selectedPosition = position;

                HsLog.error("test","预警列表！！" + checkedStates.get(position));

                adapter.setCheckedStates(checkedStates);
                adapter.notifyDataSetChanged();
                listView.postInvalidate();
                // Name and code are set before the request because the quote callback and
                // realtimeHandler match replies against them.
                stock.setStockName(dataList.get(position).getContractName());
                stock.setCodeAndType(dataList.get(position).getContractCode(),"");
                requestQuoteToken(dataList.get(position).getContractCode());
            }
        });
    }

    @Override
    protected void onSetContentView(Context mContext, ViewGroup contentLayout) {
       // Content goes into the base class's main layout, not the contentLayout argument.
       View.inflate(this, R.layout.yujing_manager_day, getMainLayout());
    }

    @Override
    protected void createTitleView() {
        preCreateTitleView();
        View view = getLayoutInflater().inflate(R.layout.yujing_manager_title_layout, null);
        // Index 0 places the title bar above the already-inflated content.
        getMainLayout().addView(view,0);
        setImmersive(view);
        bindTitleButtons();
    }

    private void bindTitleButtons() {
        backImage = (ImageView)findViewById(R.id.back_img);
        backImage.setOnClickListener(this);
        triggerListLayout = (LinearLayout)findViewById(R.id.trigger_list_layout);
        triggerListLayout.setOnClickListener(this);
        addWarningLayout = (LinearLayout)findViewById(R.id.addwarning_layout);
        addWarningLayout.setOnClickListener(this);
        triggerListButton = (ImageButton) findViewById(R.id.trigger_list_btn);
        triggerListButton.setOnClickListener(this);
        addWarningButton = (ImageButton) findViewById(R.id.add_warning_btn);
        addWarningButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The token request runs on a new thread; since each resume restarts the chain, the list
        // reloads whenever the screen returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                accessToken(0,null);
            }
        }).start();
    }

    /**
     * Looks up the contract's quote, replaces stock with the parsed entry whose code matches, and
     * asks for its trend data; parse errors are silently dropped.
     */
    public synchronized void requestQuoteToken(final String stockCode) {

        CloudQuoteModel cloudQuoteModel = new CloudQuoteModel();
        cloudQuoteModel.queryWizard(stockCode, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HsLog.error(call.toString() + "--");
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        HsLog.error("result---" + result);
                        JSONObject json = new JSONObject(result);
                        String quotesString = json.optString("data");
                        JSONArray jsonArray = new JSONArray(quotesString);
                        // Takes only the first matching entry; when nothing matches, stock keeps
                        // the name and code set by the row tap.
                        for (int index = 0; index < jsonArray.length(); ++index) {
                            JSONObject quoteJsonObject = (JSONObject) jsonArray.get(index);
                            Stock tempStock = Tool.parseStock(quoteJsonObject);
                            if (stock.getmCodeInfoNew().getCode().equals(tempStock.getmCodeInfoNew().getCode())) {
                                stock = tempStock;
                                // Trend updates arrive on realtimeHandler, which refreshes prices
                                // only while the stock name still matches.
                                H5DataCenter.getInstance().requestTrendData(stock, realtimeHandler,"");
                                break;
                            }
                        }

                    } catch (JSONException e) {
                    }
                }
            }
        });
    }



    /**
     * Builds a new adapter on each call instead of reusing the old one, passing the row-button
     * listener and the current checked states.
     */
    final void updateList(List<YuJingEntiryCopy.DataBean> dataList) {
        adapter = new YuJingAdacpter(HsConfiguration.getInstance().getContext(),this,dataList,itemClickListener);
        listView.setAdapter(adapter);
        adapter.setCheckedStates(checkedStates);
        listView.postInvalidate();
        adapter.notifyDataSetChanged();
    }

    /**
     * Gets an access token, stores it in currentAccessToken, then runs the follow-up chosen by
     * mode: 0 reloads the history, 1 deletes dataBean. A failed call does nothing, so the
     * follow-up never runs.
     */
    public String accessToken(final int mode,final YuJingEntiryCopy.DataBean dataBean) {
        String timeStamp = String.valueOf(System.currentTimeMillis());

        String mackey = HsConfiguration.getInstance().getParamConfig().getValue("warning_mackey");
        // Signature input joins the user, channel, timestamp and the configured mac key in this
        // fixed order; the key itself is not sent, only the encrypted result.
        String signText = "userId=" + regId + "&alertChannel=" + alertChannel + "&timestamp=" + timeStamp + "&mackey=" + mackey;
        String macCode = Tool.encrypt(signText);

        // TreeMap iterates keys in sorted order: alertChannel, macCode, timestamp, userId.
        Map<String, String> params = new TreeMap<>();

        params.put("userId", regId);
        params.put("alertChannel", alertChannel);
        params.put("timestamp", timeStamp);
        params.put("macCode",macCode);

        OkHttpUtils.post2(tokenUrl,params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The raw reply is kept in a field; only its data.accessToken value is used
                    // afterwards.
                    lastResponseBody = response.body().string();
                    org.json.JSONObject jsonObject = null;
                    try {
                        if(lastResponseBody != null) {
                            jsonObject = new org.json.JSONObject(lastResponseBody).getJSONObject("data");
                            // 获取accessToken
                            currentAccessToken = jsonObject.getString("accessToken");
                            // Mode 1 with a null bean stores the token but triggers nothing.
                            if(mode == 0) {
                                historyRemindInfo();
                            }
                            else if(mode == 1 && dataBean != null){
                                deleteRemindInfo(dataBean);
                            }

                        }
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                        // Unreadable JSON triggers a retry with the same mode and bean, at most
                        // three times in total for this activity instance.
                        if(retryCount < maxRetryCount){
                            retryCount++;
                            accessToken(mode,dataBean);
                        }
                    }
                }
            }
        });
        // Always null; the token is delivered only through currentAccessToken and the chained
        // calls.
        return null;
    }


    String lastResponseBody;

    String currentAccessToken;

    /**
     * Requests the alert list with the current token and hands the body to resultHandler as
     * message 1; it relies on accessToken having set currentAccessToken first.
     */
    public void historyRemindInfo() {
        /* 消息参数 */
        HashMap<String, String> params = new HashMap<String, String>();
        HsLog.error("test","发送请求！！！");

        params.put("userId", regId);
        params.put("yjStatus", "1");
        params.put("alertChannel",alertChannel);
        params.put("start","0");
        params.put("sort","1");
        params.put("limit",limit + "");
        params.put("accessToken",currentAccessToken);
        /* POST调用 */
        OkHttpUtils.post2(historyUrl,params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("请求失败：" + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {

                    String body = response.body().string();
                    Message message = new Message();
                    message.obj = body;
                    message.what = 1;
                    // The body crosses to resultHandler so that list and adapter changes happen on
                    // the handler's thread.
                    resultHandler.sendMessage(message);
                }
            }

        });
    }

    /**
     * Deletes one alert by its yjId and reports success to resultHandler as message 2;
     * non-successful replies and failures leave the list untouched.
     */
    public void deleteRemindInfo(final YuJingEntiryCopy.DataBean dataBean) {
        /* 消息参数 */
        HashMap<String, String> params = new HashMap<String, String>();
        HsLog.error("test","发送请求！！！");

        // 用户帐号
        params.put("userId", regId);
        // 预警ID
        params.put("yjId", dataBean.getYjId() + "");
        params.put("alertChannel",alertChannel);
        // access-token
        params.put("accessToken",currentAccessToken);
        HsLog.info("userId的返回值是：",dataBean.getUserId());
        HsLog.info("yiId的返回值是：",dataBean.getYjId() + "");

        /* POST调用 */
        OkHttpUtils.post2(deleteUrl,params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("请求失败：" + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {

                    String body = response.body().string();
                    Message message = new Message();
                    message.obj = body;
                    // Message 2 removes the row at selectedPosition, not necessarily the row whose
                    // yjId was sent.
                    message.what = 2;
                    resultHandler.sendMessage(message);
                }
            }

        });
    }

    /**
     * Shared by every row's delete and change buttons through the adapter.
     */
    private View.OnClickListener itemClickListener = new RowButtonClickListener(this);

    /**
     * Receives trend data for stock; message 3001 carries a DataCenterMessage holding a Realtime.
     */
    Handler realtimeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3001:
                    Realtime realTime = ((DataCenterMessage) msg.obj).getData(new Realtime());
                    Stock realTimeStock = realTime.getStock();
                    // Ignores data for any other contract, for example a reply that arrives after
                    // another row was tapped.
                    if (stock.getStockName().equals(realTimeStock.getStockName())) {
                        stock.setPrevClosePrice(realTime.getPrevClosePrice());
                        // Previous settlement is narrowed to float because Stock stores it that
                        // way.
                        stock.setPrevSettlementPrice((float) realTime.getPrevSettlementPrice());
                        stock.setNewPrice(realTime.getNewPrice());
                        stock.setAnyPersent(null);
                    }
                    break;
            }
        }
    };

    /**
     * Created during construction on the UI thread, so network callbacks can post here and the
     * list is changed only on that thread.
     */
    Handler resultHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 0:
                    updateList(dataList);
                    break;

                // 更新
                case 1:
                    String responseBody = (String) msg.obj;

                    if (responseBody != null) {
                        // Selection and both lists are cleared before parsing, so a reply with
                        // null data leaves an empty list, which is still handed to updateList
                        // before the early return.
                        checkedStates.clear();
                        selectedPosition = -1;
                        dataList.clear();
                        // fastjson maps the whole reply into YuJingEntiryCopy; a non-null body
                        // that is not valid JSON throws here.
                        yuJingData = JSON.parseObject(responseBody,YuJingEntiryCopy.class);
                        if(yuJingData.getData() == null) {
                            updateList(dataList);
                            return;
                        }
                        // Each alert gets an unchecked state, keeping both lists the same length.
                        for (int i = 0; i < yuJingData.getData().size(); i++) {
                            YuJingEntiryCopy.DataBean dataBean = yuJingData.getData().get(i);
                            dataList.add(dataBean);
                            checkedStates.add(false);
                        }
                    }
                    updateList(dataList);

                    break;

                // 选择删除的条目是哪一个
                case 2:
                    ToastTools.showToast(YuJingManagerActivity.this, "删除预警成功！");
                    // Both lists drop the same index to stay aligned, and the selection resets so
                    // a later delete or edit needs a new tap.
                    dataList.remove(selectedPosition);
                    checkedStates.remove(selectedPosition);
                    selectedPosition = -1;
                    adapter.setDataList(dataList);
                    adapter.notifyDataSetChanged();
                    break;

                // Redraws with the adapter's current data and no list changes.
                case 3:
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }

    };

    protected void trigered() {
        // Navigation is delegated to ForwardUtils with a fixed route key.
        ForwardUtils.forward(this, "2-8-20");
    }

    protected void addWarning() {
        ForwardUtils.forward(this, "2-8-18");
    }

    @Override
    public void onClick(View v) {
        // The title layouts and their inner buttons map to the same action, so a tap on either
        // works.
        if(v.getId() == R.id.back_img) {
            finish();
        }else if(v.getId() == R.id.trigger_list_layout || v.getId() == R.id.trigger_list_btn) {
            trigered();
        }else if(v.getId() == R.id.addwarning_layout || v.getId() == R.id.add_warning_btn){
            addWarning();
        }
    }

    @Override
    protected CharSequence getCustomeTitle() {
        // Fixed page title, independent of the list contents.
        return "未触发预警列表";
    }

    /**
     * Handles the per-row delete and change buttons; being static, it reaches the screen only
     * through the stored activity.
     */
    static class RowButtonClickListener implements View.OnClickListener {
        final YuJingManagerActivity activity;

        RowButtonClickListener(YuJingManagerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.delete) {
                // Cancel has no listener and only closes the dialog; confirm goes to
                // DeleteConfirmListener with the tapped button view.
                AlertTools.showDialog(activity, "提示", "是否需要删除此条预警？", "取消", null, "确定", new DeleteConfirmListener(this, view));
            } else if (id == R.id.change) {
                // Edit uses the shared stock and the entry at selectedPosition, so a row must have
                // been tapped first; mode 1 is passed to the window.
                FutureWarningWindow futureWarningWindow = new FutureWarningWindow(activity, activity.stock, 1);
                futureWarningWindow.setWarningId(activity.dataList.get(activity.selectedPosition).getYjId() + "");
                futureWarningWindow.showWarningData(activity.dataList.get(activity.selectedPosition));
                futureWarningWindow.togglePopup();
            }
        }
    }

    /**
     * Confirm button of the delete-alert dialog: keeps the clicked row's delete button (its tag is the
     * row position) and deletes that alert, off the UI thread.
     */
    static class DeleteConfirmListener implements DialogInterface.OnClickListener {
        /**
         * The row listener gives access to the activity; the view carries the row index in its
         * tag.
         */
        final RowButtonClickListener listener;
        final View view;

        DeleteConfirmListener(RowButtonClickListener listener, View view) {
            this.listener = listener;
            this.view = view;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Starts the token-then-delete chain on a new thread, away from the dialog callback.
            new Thread(new DeleteWarningTask(this)).start();
        }
    }

    static class DeleteWarningTask implements Runnable {
        final DeleteConfirmListener dialogAction;

        DeleteWarningTask(DeleteConfirmListener dialogAction) {
            this.dialogAction = dialogAction;
        }

        @Override
        public void run() {
            // Expects the button's tag to be the row index as an Integer; any other tag fails the
            // cast and the delete never starts.
            int position = (Integer) dialogAction.view.getTag();
            HsLog.error("test", "tag   i = " + dialogAction.view.getTag());
            // Mode 1 makes accessToken call deleteRemindInfo with this entry once the token
            // arrives.
            dialogAction.listener.activity.accessToken(1, dialogAction.listener.activity.dataList.get(position));
        }
    }
}
