/*
 * Base list screen that puts a start and end date in front of a list query. On init it finds the
 * two read-only date fields and the search button and sets both fields to today. Tapping a field
 * records it in clickedEdit and opens a date picker, whose listener writes yyyyMMdd text back into
 * that field. Search calls loadData, which checks the range against today, clears the list and
 * hands off to the subclass's loadSearchData. When results arrive, setDefaultDataSet groups the
 * rows by a date field looked up from the static function-number map.
 */
package com.wellebex.trade.query.base;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.business.utils.DialogUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.query.adapter.GroupedAdapter;
import com.wellebex.trade.query.view.SixInfoViewBsName;
import com.wellebex.trade.utils.TradeTools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 带查询起止时间区间的列表页面基类
 *
 */
public abstract class TradeWithDateActivity extends TradeAbstractListActivity {

    /**
     * 开始时间控件
     */
    protected EditText      startdateET;
    /**
     * 结束时间控件
     */
    protected EditText      enddateET;
    /**
     * 当前被模态框选中的时间控件
     */
    protected EditText      clickedEdit;
    /**
     * 时间输入区域
     */
    protected LinearLayout  dateLinearLayout;
    /**
     * 列表分组使用的字段名
     */
    protected String        mGroupField;
    /**
     * 功能号和按“date”合并的字段之间的关系
     */
    protected static HashMap<String, String> sFuncIdFieldMap = new HashMap<String, String>();
    
    static {
        // Keys are function numbers as strings, matched against String.valueOf(funcId) in
        // getGroupField; any number not listed falls back to "date".
        sFuncIdFieldMap.put("1012", "entrust_time");
        sFuncIdFieldMap.put("418", "date");
        sFuncIdFieldMap.put("721", "init_date");
        sFuncIdFieldMap.put("720", "init_date");
        sFuncIdFieldMap.put("706", "init_date");
        sFuncIdFieldMap.put("421", "entrust_date");
        sFuncIdFieldMap.put("728", "init_date");
        sFuncIdFieldMap.put("7450", "date");
        sFuncIdFieldMap.put("7452", "date");
        sFuncIdFieldMap.put("1507", "init_date");
        sFuncIdFieldMap.put("1505", "init_date");
        sFuncIdFieldMap.put("411", "date");
        sFuncIdFieldMap.put("7722", "curr_date");
        sFuncIdFieldMap.put("412", "business_date");
        sFuncIdFieldMap.put("406", "date");
        sFuncIdFieldMap.put("308", "date");
        sFuncIdFieldMap.put("414", "date");
        sFuncIdFieldMap.put("7795", "entrust_date");
        sFuncIdFieldMap.put("13012", "entrust_date");
        sFuncIdFieldMap.put("13013", "init_date");
        sFuncIdFieldMap.put("13011", "init_date");
        sFuncIdFieldMap.put("13009", "init_date");
        sFuncIdFieldMap.put("7786", "init_date");
        sFuncIdFieldMap.put("7757", "init_date");

    }

    @Override
    protected void onSetContentView(Context context, ViewGroup parent) {
        // The inflated layout must contain date_input, startdateET, enddateET and search_btn,
        // because onWellebexInitPage looks them up by id.
        View.inflate(context, R.layout.trade_withdate_activity, getMainLayout());
    }

    @Override
    protected void onWellebexInitPage() {
        super.onWellebexInitPage();

        dateLinearLayout = (LinearLayout) findViewById(R.id.date_input);
        startdateET = (EditText) findViewById(R.id.startdateET);
        enddateET = (EditText) findViewById(R.id.enddateET);

        // TYPE_NULL together with setFocusable(false) keeps the keyboard from opening, so a date
        // can only be entered through the picker; clicks still reach clickListener.
        startdateET.setInputType(InputType.TYPE_NULL);
        startdateET.setOnClickListener(clickListener);
        startdateET.setFocusable(false);
        enddateET.setInputType(InputType.TYPE_NULL);
        enddateET.setOnClickListener(clickListener);
        enddateET.setFocusable(false);

        Button searchBtn = (Button) findViewById(R.id.search_btn);
        searchBtn.setOnClickListener(clickListener);

        // initData writes into startdateET and enddateET, so it has to run after those fields are
        // found above.
        initData();

    }

    /**
     * 实际加载数据，继承此类，实现此方法
     *
     * @return 是否成功加载，当参数错误时，返回false
     */
    protected abstract boolean loadSearchData();

    /**
     * 初始化起止时间，均为当天.
     */
    protected void initData() {
        long now = System.currentTimeMillis();
        // 604800000 ms is 7 × 86400000, so last is one week before now.
        long last = now - 604800000L;

        // 读取历史查询时间类型配置，目前未使用
        String queryTimeType = HsConfiguration.getInstance().getParamConfig().getConfig("trade_history_query_time_type");

        if (null != queryTimeType) {
            if (queryTimeType.equals("0")) {
            }
        }

        Date ctTime = new Date(now);
        Calendar curCal = Calendar.getInstance();
        curCal.setTime(ctTime);
        // Builds yyyyMMdd with zero padding; Calendar.MONTH counts from 0, so month index 2 with
        // day 5 becomes "0305" after the four-digit year.
        String curDate = String.valueOf(curCal.get(Calendar.YEAR)) + (curCal.get(Calendar.MONTH) + 1 > 9 ? String.valueOf(curCal.get(Calendar.MONTH) + 1) : "0" + (curCal.get(Calendar.MONTH) + 1))
                + (curCal.get(Calendar.DATE) > 9 ? String.valueOf(curCal.get(Calendar.DATE)) : "0" + String.valueOf(curCal.get(Calendar.DATE)));
        curCal.setTime(new Date(last));
        // Both fields start on today, so the default range is a single day.
        startdateET.setText(curDate);
        enddateET.setText(curDate);
    }

    /** 事件监听者. */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // One listener serves the button and both date fields; any view other than the button
            // is cast to EditText.
            if (v.getId() == R.id.search_btn) {
                loadData();
            } else {// 添加模态框控件监听事件
                // The picker listener writes to whatever clickedEdit holds when a date is chosen,
                // so this must be set before the dialog is shown.
                clickedEdit = (EditText) v;
                DialogUtils.createDatePickerDialog(TradeWithDateActivity.this, getDateSetListener()).show();
            }
        }
    };

    /**
     * 显示日期控件弹框监听事件.
     */
    protected DatePickerDialog.OnDateSetListener getDateSetListener() {
        return new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {//month:0-11
                String retDateStr = String.valueOf(year);
                // 在页面上补齐长度
                if (month < 9) {
                    retDateStr = retDateStr + "0" + (month + 1);
                } else {
                    retDateStr = retDateStr + (month + 1);
                }

                if (day < 10) {
                    retDateStr = retDateStr + "0" + day;
                } else {
                    retDateStr = retDateStr + day;
                }
                clickedEdit.setText(retDateStr);
            }
        };// end-DatePickerDialog.OnDateSetListener
    }// 显示日期监听事件.

    @Override
    protected final boolean loadData() {
        // The range is only checked when both fields have text; if either is blank the query runs
        // without any date checks.
        String start = startdateET.getText().toString();
        String end = enddateET.getText().toString();
        int startInt;// 开始日期
        int endInt;// 结束日期
        int curTodayInt;// 当前日期
        if (start.trim().length() > 0 && end.trim().length() > 0) {
            // Eight-digit yyyyMMdd values sort numerically in calendar order, so the int
            // comparisons below are date comparisons.
            startInt = Integer.parseInt(start);
            endInt = Integer.parseInt(end);
            // Today is turned into the same kind of number, so a start or end date in the future
            // is rejected with a toast.
            curTodayInt = Integer.parseInt(Tool.formatDate(Calendar.getInstance()));
            if (endInt < startInt) {
                TradeTools.showToast("截止时间不能早于起始时间！");
                return false;
            }

            if (curTodayInt < startInt) {
                TradeTools.showToast("起始时间不能晚于当前时间！");
                return false;
            }

            if (curTodayInt < endInt) {
                TradeTools.showToast("截止时间不能晚于当前时间！");
                return false;
            }
        }
        // 每次加载前清空列表
        setListAdapter(null);
        // loadData returns true whenever loadSearchData returns without throwing, whatever boolean
        // it gives back.
        try {
            loadSearchData();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 时间相隔天数计算.
     *
     * @param bdate
     *            起始日期
     * @param edate
     *            结束日期
     * @return 相差天数
     */
    public static int getBetweenDays(String bdate, String edate) {
        int days = 0;
        // Both arguments must be yyyyMMdd; if either fails to parse, days stays 0.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        try {
            Date begin = format.parse(bdate);
            Date end = format.parse(edate);
            long between = end.getTime() - begin.getTime();
            // The millisecond difference is divided by 86400000 and truncated toward zero; an end
            // date before the begin date gives a negative count.
            days = (int) ((between) / 86400000L);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    @Override
    protected void setDefaultDataSet(TradeQuery query) {
        setListTitles(query);

        // 日期分组显示展开的标题名字
        if (Tool.isEmpty((CharSequence) mGroupField)) {
            mGroupField = getGroupField(funcId);
        }

        // Each list row is built as a SixInfoViewBsName, and the rows are grouped by the value of
        // mGroupField.
        GroupedAdapter adapter = new GroupedAdapter(getApplicationContext(), SixInfoViewBsName.class);
        adapter.setPacketWithField(query, mGroupField);

        setListAdapter(adapter);
    }
    
    public static String getGroupField(int funcId) {
        String funcIdStr = String.valueOf(funcId);
        String mGroupField = "";
        // String.valueOf of an int is never empty, so in practice the result depends only on
        // whether the map contains the key.
        if (!Tool.isEmpty((CharSequence) funcIdStr) && sFuncIdFieldMap.containsKey(funcIdStr)) {
            mGroupField = sFuncIdFieldMap.get(funcIdStr);
        } else {
            mGroupField = "date";
        }
        return mGroupField;
    }

}// end-TradeWithDateActivity
