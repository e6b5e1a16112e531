/*
 * Lists a trading account's bank transfer records for today, for past days or for both, in a
 * three-column table. On init it reads the session's counter type into queryType and wires both
 * date fields and the search button to one click listener; the date picker writes yyyyMMdd text
 * into whichever field was clicked. A search checks the range, clears the table, classifies the
 * range into a state and sends one or two TradeQuery requests through RequestAPI with mHandler as
 * the callback. Replies pass through doHandler onto the UI thread, where handleMessageData either
 * shows a single result or stores today's and history packets until both have arrived, then merges
 * and shows them. The fields functionId, state, todayPacket and hisPacket carry the pending search
 * from sending to reply handling, so a new search overwrites them.
 */
package com.wellebex.trade.bank;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.utils.DialogUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.query.adapter.DataSetTableAdapter;
import com.wellebex.trade.query.view.SixInfoViewBsName;
import com.wellebex.trade.utils.TradeTools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 银证业务 历史流水与当日流水
 * 
 */
public class BankHisFlowActivity extends AbstractBaseActivity {
    /** 当日流水 */
    public final static int STATE_TODAY = 0;
    /** 历史流水 */
    public final static int STATE_HIS = 1;
    /** 当日流水+历史流水 */
    public final static int STATE_TODAY_AND_HIS = 2;

    /**
     * Reply id the handling code expects; 418 after init, then set per search for counter type 2
     * to 1012, 418 or 2, where 2 is not matched against reply ids but switches doHandler and
     * handleMessageData into combined today-plus-history mode.
     */
    int functionId;
    protected ListAdapter mAdapter;
    protected ListView mList;
    protected TextView[] titles;
    protected TradeQuery tradeQuery;
    private String bankFuncPath;

    /**
     * Counter type from the current session, 1 when none; in loadSearchData type 2 splits requests
     * by date state, while types 1, 3 and 4 each send a single function-418 query.
     */
    private int queryType = 1;

    /** 查询状态, 默认是当日流水，有三种状态，当日流水，历史流水，当日流水+历史流水 */
    private int state = 0 /* STATE_TODAY */;

    /** 当日流水请求结果 */
    private TablePacket todayPacket;
    /** 历史流水请求结果 */
    private TablePacket hisPacket;

    // 开始日期和结束日期的输入框，它需要动态隐藏或显示
    private LinearLayout dateInputLayout;
    // 开始日期EditText
    private EditText startDateEdit;
    // 结束日期EditText
    private EditText endDateEdit;
    /**
     * Date field last clicked; it must be set before the picker dialog is shown, since the
     * date-set callback writes into it.
     */
    EditText currentDateEdit;
    /**
     * Shown for empty results and for error replies without error text; a blank value silences the
     * empty-result toasts but not the error one.
     */
    protected String mTosatMessage = "没有记录!";

    /**
     * Closes the progress dialog and shows the event's error text only when it is not blank.
     */
    protected void handleErrorResult(final INetworkEvent event) {
        dismissProgressDialog();

        if (!Tool.isTrimEmpty(event.getErrorInfo())) { // 提示错误信息
            TradeTools.showToast(event.getErrorInfo());
        }
    }

    /**
     * Callback for every request sent from this screen; each of its three paths dismisses the
     * progress dialog before passing results or errors on.
     */
    protected HsHandler mHandler = new HsHandler() {
        @Override
        public void onResult(final Message message) {
            dismissProgressDialog();
            BankHisFlowActivity.this.doHandler(message);
        }

        @Override
        public void handleErrorEvent(final INetworkEvent event) {
            BankHisFlowActivity.this.handleErrorResult(event);
        }

        @Override
        public void onFinish() {
            dismissProgressDialog();
        }
    };

    @Override
    protected void onSetContentView(final Context context, final ViewGroup group) {
        View.inflate(context, R.layout.trade_withdate_activity,
                getMainLayout());
    }

    @Override
    protected void onWellebexInitPage() {
        mList = (ListView) findViewById(android.R.id.list);
        // Three header labels; setListTitles fills each with two column names joined by "/".
        titles = new TextView[3];
        titles[0] = (TextView) findViewById(R.id.tablethlabel1);
        titles[1] = (TextView) findViewById(R.id.tablethlabel2);
        titles[2] = (TextView) findViewById(R.id.tablethlabel3);

        // init date layout
        dateInputLayout = (LinearLayout) findViewById(R.id.date_input);
        startDateEdit = (EditText) findViewById(R.id.startdateET);
        endDateEdit = (EditText) findViewById(R.id.enddateET);
        // No input type and no focus keep the soft keyboard away, so a click opens the date picker
        // and dates come only from it.
        startDateEdit.setInputType(InputType.TYPE_NULL);
        startDateEdit.setOnClickListener(clickListener);
        startDateEdit.setFocusable(false);
        endDateEdit.setInputType(InputType.TYPE_NULL);
        endDateEdit.setOnClickListener(clickListener);
        endDateEdit.setFocusable(false);
        Button searchBtn = (Button) findViewById(R.id.search_btn);
        searchBtn.setOnClickListener(clickListener);

        // Reset here and passed as the fallback to Tool.parseInt, so no session leaves counter
        // type 1.
        queryType = 1;
        if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
            queryType = Tool.parseInt(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getCounter(), 1);
        }

        // Both branches use function 418; only bankFuncPath differs between them.
        if (queryType == 2) {
            bankFuncPath = "2-8-12";
            functionId = 418;
        } else {
            bankFuncPath = "1-21-6-5";
            functionId = 418;
        }

        // For account types "3" and "1" the date inputs are hidden, so queries are sent with empty
        // dates. Like the lookup above, this is skipped when no session exists.
        if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null
                && ("3".equals(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeAccountNo())
                || "1".equals(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeAccountNo()))) {
            dateInputLayout.setVisibility(View.GONE);
        }

    }


    /**
     * Checks run only when both fields are non-blank; yyyyMMdd digits go from year to day, so a
     * larger integer is a later day and plain int comparison orders them. Returns false for a
     * rejected range or when sending throws.
     */
    protected final boolean loadData() {
        String startDateStr = startDateEdit.getText().toString();
        String endDateStr = endDateEdit.getText().toString();
        if (startDateStr.trim().length() > 0 && endDateStr.trim().length() > 0) {
            int startDate = Integer.parseInt(startDateStr);
            int endDate = Integer.parseInt(endDateStr);
            int today = Integer.parseInt(Tool.formatDate(Calendar.getInstance()));

            // The end-before-start check runs first, then the two future-date checks, so only the
            // first failing rule is reported.
            if (endDate < startDate) {
                TradeTools.showToast("截止时间不能早于起始时间！");
                return false;
            }
            if (today < startDate) {
                TradeTools.showToast("起始时间不能晚于当前时间！");
                return false;
            } else if (today < endDate) {
                TradeTools.showToast("截止时间不能晚于当前时间！");
                return false;
            }
        }

        // Clears the table before sending, so rows from the previous search are not shown next to
        // a new reply.
        setListAdapter(null);

        // Exceptions thrown while sending are printed and reported as false instead of crashing
        // the screen.
        try {
            loadSearchData();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Locks on the activity while the adapter field and the list are swapped.
     */
    public void setListAdapter(ListAdapter adapter) {
        synchronized (this) {

            ensureList();

            mAdapter = adapter;
            mList.setAdapter(adapter);
        }
    }

    private void ensureList() {
        if (mList != null) {
            return;
        }

    }

    /**
     * DatePicker months start at 0, so the month is raised by one, and month and day are padded to
     * two digits; for example month index 0 and day 9 give the year followed by "0109".
     */
    protected DatePickerDialog.OnDateSetListener getDateSetListener() {

        return new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int selectedYear,
                    int selectedMonth, int selectedDay) {
                String dateStr = String.valueOf(selectedYear);
                // 月份一般都是从0开始的，所以此处要加1
                selectedMonth++;
                if (selectedMonth < 10) {
                    dateStr = dateStr + "0";
                }
                dateStr = dateStr + String.valueOf(selectedMonth);
                if (selectedDay < 10) {
                    dateStr = dateStr + "0";
                }
                dateStr = dateStr + String.valueOf(selectedDay);
                currentDateEdit.setText(dateStr);
            }
        };
    }



    /**
     * For account types "3" and "1", every resume sends the today query directly; functionId keeps
     * its init value of 418, and the 1012 reply still reaches handleMessageData, which takes the
     * single-result path because functionId is not 2.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null
                && ("3".equals(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeAccountNo())
                || "1".equals(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeAccountNo()))) {
            dateInputLayout.setVisibility(View.GONE);
            queryTodayFlow();
        }
    }

    /**
     * Shared by the search button and both date fields; any view other than the button is treated
     * as a date field.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.search_btn) {
                loadData();
            } else {
                // 如果不是按钮，那就是输入框，显示日期选择对话框
                currentDateEdit = (EditText) v;

                DialogUtils.createDatePickerDialog(BankHisFlowActivity.this, getDateSetListener())
                        .show();
            }
        }
    };

    /**
     * Both packets are cleared first so that a packet left from an earlier combined search cannot
     * be merged with a new reply.
     */
    protected boolean loadSearchData() {

        this.showProgressDialog();

        String start_date = startDateEdit.getText().toString();
        String end_date = endDateEdit.getText().toString();
        todayPacket = null;
        hisPacket = null;
        // state is only read by the counter-type-2 branch below; the other counter types ignore
        // it.
        updateDateRangeState(start_date, end_date);
        if (queryType == 2) {
            switch (state) {
            case STATE_TODAY:
                functionId = 1012;
                // queryTodayFlow sends the today-flow request (function 1012).
                queryTodayFlow();
                break;
            case STATE_HIS:
                functionId = 418;
                queryHisFlow(start_date, end_date);
                break;
            case STATE_TODAY_AND_HIS:
                // With 2, doHandler passes every reply to handleMessageData, and handleMessageData
                // stores packets until both halves arrive.
                functionId = 2;
                queryTodayAndHisFlow(start_date, end_date);
                break;
            default:
                break;
            }
        }
        else if (queryType == 1) {
            // Counter types 1, 3 and 4 differ only in the first TradeQuery argument (103, 112,
            // 18); each sends the dates as entered, empty when the date inputs are hidden.
            TradeQuery request = new TradeQuery(103, 418);
            request.setString("start_date", start_date);
            request.setString("end_date", end_date);
            RequestAPI.sendQuery(request, mHandler);
        }
        else if (queryType == 3) {
            TradeQuery request = new TradeQuery(112, 418);
            request.setString("start_date", start_date);
            request.setString("end_date", end_date);
            RequestAPI.sendQuery(request, mHandler);
        }
        else if (queryType == 4) {
            TradeQuery request = new TradeQuery(18, 418);
            request.setString("start_date", start_date);
            request.setString("end_date", end_date);
            RequestAPI.sendQuery(request, mHandler);
        }
        return true;
    }

    /**
     * 查询历史流水
     * 
     * @param start_date
     *            开始日期
     * @param end_date
     *            结束日期
     */
    private void queryHisFlow(String start_date, String end_date) {
        // The start date is sent under both the start_date and begin_date keys.
        TradeQuery request = new TradeQuery(111, 418);
        request.setString("start_date", start_date);
        request.setString("begin_date", start_date);
        request.setString("end_date", end_date);
        RequestAPI.sendQuery(request, mHandler);
    }

    /**
     * 查询当日流水
     */
    private void queryTodayFlow() {
        TradeQuery request = new TradeQuery(111, 1012);
        RequestAPI.sendQuery(request, mHandler);
    }

    /**
     * 查询历史流水和当日流水
     * 
     * @param start_date
     *            开始日期
     * @param end_date
     *            结束日期
     */
    private void queryTodayAndHisFlow(String start_date, String end_date) {
        // The two replies may arrive in either order, because handleMessageData merges only once
        // both todayPacket and hisPacket are set.
        queryHisFlow(start_date, end_date);
        queryTodayFlow();
    }

    /**
     * 根据输入为准，更新日期范围
     */
    private void updateDateRangeState(String start_date, String end_date) {
        // 当期日期
        Date date = new Date();
        // Compares strings in the same yyyyMMdd form the picker writes: start and end both today
        // gives STATE_TODAY, only the end today gives STATE_TODAY_AND_HIS, anything else,
        // including empty fields, gives STATE_HIS.
        SimpleDateFormat sFormat = new SimpleDateFormat("yyyyMMdd");
        String currentDate = sFormat.format(date);

        if (start_date.equals(currentDate) && end_date.equals(currentDate)) {
            // 起始日期和结束日期都为当天，查询当日流水
            state = STATE_TODAY;
        } else {
            if (end_date.equals(currentDate)) {
                // 当日+历史流水
                state = STATE_TODAY_AND_HIS;
            } else {
                // 历史流水
                state = STATE_HIS;
            }
        }

    }

    /**
     * Replies with no body are dropped here; the progress dialog was already closed in onResult.
     */
    protected void doHandler(final Message msg) {
        final INetworkEvent event = (INetworkEvent) msg.obj;
        final int id = event.getFunctionId();
        final byte[] data = event.getMessageBody();

        if (data != null) {
            // Reply handling touches views, so it runs on the UI thread.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // A reply whose id matches the expected one, any reply in combined mode, and
                    // every 1012 reply go to handleMessageData; the rest go to handleOtherData.
                    if (id == functionId || functionId == 2 || id == 1012) {
                        BankHisFlowActivity.this.handleMessageData(data, id);
                    } else {
                        BankHisFlowActivity.this.handleOtherData(data, id);
                    }

                }
            });
        }
    }

    /**
     * Empty here; receives replies that doHandler does not route to handleMessageData.
     */
    protected void handleOtherData(byte[] data, int id) {

    }

    protected void handleMessageData(byte[] data, int id) {
        // The reply body is parsed into a packet tagged with its reply id; without a dataset
        // nothing is shown.
        tradeQuery = new TradeQuery(data);
        tradeQuery.setFunctionId(id);
        if (tradeQuery == null || tradeQuery.getDatasetAsObject() == null) {
            return;
        }
        // packet 可能返回 错误
        if (!Tool.isTrimEmpty(tradeQuery.getErrorNo())
                && !"0".equals(tradeQuery.getErrorNo())) {
            // An error reply stops here, so in combined mode its packet is never stored and no
            // merge happens for that search.
            if (!TextUtils.isEmpty(tradeQuery.getErrorInfo())) {
                TradeTools.showToast(tradeQuery.getErrorInfo());
            } else {
                TradeTools.showToast(mTosatMessage);
            }
            return;
        }

        // Single mode: a 1012 or 418 reply is shown on its own, replacing the table.
        if (functionId != 2 && (id == 1012 || id == 418)) {
            // 单个查询结果
            setDefaultDataSet(tradeQuery);

            // 如果没有数据，给出提示
            if (tradeQuery.getRecordCount() == 0 && !Tool.isTrimEmpty(mTosatMessage)) {
                TradeTools.showToast(mTosatMessage);
            }
        } else {

            // 当日+历史合并结果

            // 解析当日流水和历史流水的结果，
            // 当日流水的请求functionId是1012，结果保存在todayPacket中;
            // 历史流水的请求functionId是418，结果保存在hisPacket中
            if (id == 1012) {
                // Each half is kept until its partner arrives.
                todayPacket = tradeQuery;
            }
            if (id == 418) {
                hisPacket = tradeQuery;
            }

            // 两个结果都返回后合并当日流水和历史流水
            if (todayPacket != null && hisPacket != null) {
                // 如果查询流水，当日流水和历史流水都没有数据，需要给出提示
                if (todayPacket.getRecordCount() == 0
                        && hisPacket.getRecordCount() == 0
                        && !Tool.isTrimEmpty(mTosatMessage)) {
                    TradeTools.showToast(mTosatMessage);
                }

                hisPacket.isValidPosition(-2);
                hisPacket.isValidPosition(-2);

                // After copyRecordsFrom with hisPacket, todayPacket is the packet displayed, so
                // its columns drive the headers.
                todayPacket.copyRecordsFrom(hisPacket);
                setDefaultDataSet((TradeQuery) todayPacket);
                // Both are cleared so that later replies start a new pair instead of merging with
                // shown data.
                hisPacket = null;
                todayPacket = null;
            }

        }

    }

    @Override
    public CharSequence getCustomeTitle() {

        return "查单";
    }

    /**
     * 从数据包 中设置表头
     * 
     * @param packet
     */
    protected void setListTitles(TradeQuery packet) {
        if (packet == null) {
            return;
        }

        String txt[] = { "", "", "", "", "", "", "" };

        int a2r[] = packet.getColumn2RowIndexes();
        // With no index map, a toast is shown and the headers stay as they were.
        if (a2r == null) {
            TradeTools.showToast("标题信息返回异常");
            return;
        }

        for (int i = 0; i < a2r.length && i < txt.length; i++) {
            txt[i] = packet.getColumn2At(a2r[i]);
        }
        titles[0].setText(txt[0] + "/" + txt[1]);
        titles[1].setText(txt[2] + "/" + txt[3]);
        titles[2].setText(txt[4] + "/" + txt[5]);

        // 从第一个空标题开始隐藏后面的列
        boolean isSet = false;
        for (int i = 0, j = titles.length; i < j; i++) {
            TextView v = titles[i];
            if (!isSet) {
                String str = v.getText().toString();

                // A "/" at the end means the second name of the pair was empty, so only the first
                // is kept.
                if (str.length() - 1 == str.indexOf("/")) {
                    str = str.substring(0, str.indexOf("/"));

                    v.setText(str);
                }
            }

            if ("".equals(v.getText().toString())) {
                isSet = true;
            }

            if (isSet) {
                // The label's parent is hidden rather than the label, so the whole header cell
                // collapses.
                ViewParent parent = v.getParent();
                if (parent != null
                        && parent instanceof android.view.View) {
                    android.view.View p = (View) parent;
                    p.setVisibility(android.view.View.GONE);
                }
            }
        }
    }

    /**
     * Each call builds a new adapter that draws rows with SixInfoViewBsName and replaces the
     * list's adapter, so only the latest packet is shown.
     */
    protected void setDefaultDataSet(TradeQuery query) {
        // 设置表头
        setListTitles(query);

        // 设置表格数据
        DataSetTableAdapter sets = new DataSetTableAdapter(
                getApplicationContext(), SixInfoViewBsName.class);
        sets.setPacket(query);
        setListAdapter(sets);
    }

}
