/*
 * Bottom-anchored dialog that lists K-line periods as text buttons and applies the one tapped to a
 * bound StockKlineView. setStock loads the period names from RuntimeConfig and appends a "+"
 * entry, then refreshPeriodViews writes a short label into each button by position and highlights
 * the one matching the saved default. A tap is handled by the button's current text, not by which
 * button it is: it saves that text as "default_kline_date", updates the external period label,
 * selects the period on the chart and closes the dialog, while "+" forwards to another screen
 * instead. The wrapped Dialog is exposed through show, dismiss, isShowing and the dismiss-listener
 * setters.
 */
package com.wellebex.quote.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.base.StockDetailQuoteBaseView;
import com.wellebex.quote.kline.StockKlineView;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.List;
import com.wellebex.common.utils.ForwardUtils;

public class MyBottomDialog {
    /**
     * Used both to build the dialog and as the starting point for the "+" forward.
     */
    Context context;
    /**
     * External label, outside this dialog, that shows the full name of the chosen period.
     */
    TextView periodLabel;
    /**
     * Null until bindKlineView receives a StockKlineView; period taps do nothing beyond clearing
     * the label while it is null.
     */
    StockKlineView klineView;
    Dialog dialog;

    private Stock stock;
    private View contentView;
    private RelativeLayout allLayout;
    private TextView button1Minute; // 一分钟
    private TextView button3Minute; // 三分钟
    private TextView button5Minute; // 五分钟
    private TextView button10Minute; // 十分钟
    private TextView button15Minute; // 十五分钟
    private TextView button30Minute; // 三十分钟
    private TextView button1Hour; // 一小时
    private TextView button2Hour; // 二小时
    private TextView button3Hour; // 三小时
    private TextView button4Hour; // 四小时
    private TextView button1Week; // 一周
    private TextView button1Month; // 一月
    private TextView button1Year; // 一年
    private TextView buttonQuarter; // 一季度
    private TextView button1Day; // 一天
    private TextView addButton;

    private ImageButton triggerButton;

    // 当前选中的周期
    private String currentPeriod = "1日";

    /**
     * Sixteen buttons in slot order: ten intraday periods, then day, week, month, quarter, year
     * and the add button; slot i shows periodNames entry i.
     */
    private List<TextView> periodViews = new ArrayList<TextView>();
    /**
     * Period names as stored in RuntimeConfig, such as "1分钟" or "1日", plus a trailing "+"; their
     * order, not the buttons' ids, decides which slot shows which period.
     */
    private List<String> periodNames = new ArrayList<String>();

    /**
     * Builds and wires the dialog once; the buttons only get their period labels when setStock
     * runs.
     */
    public MyBottomDialog(Context context, TextView periodLabel, ImageButton triggerButton) {
        this.periodLabel = periodLabel;
        this.triggerButton = triggerButton;
        this.context = context;
        dialog = new Dialog(context, R.style.MyCustomDialogStyle);
        // 隐藏标题栏
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 填充对话框的布局
        contentView = LayoutInflater.from(context).inflate(R.layout.kline_time_layout, null);
        // The saved default, in button-label form, replaces the "1日" initial value.
        currentPeriod = HsConfiguration.getInstance().getRuntimeConfig().getValue("default_kline_date");

        // 将布局设置给Dialog
        dialog.setContentView(contentView);
        // 点击Dialog外部消失
        dialog.setCanceledOnTouchOutside(true);
        // 获得dialog的window窗口
        final Window window = dialog.getWindow();
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 宽度填充屏幕
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 底部显示
        lp.gravity = Gravity.BOTTOM;
        // 设置窗口属性
        window.setAttributes(lp);

        // 1分钟
        button1Minute = (TextView) dialog.findViewById(R.id.ktime_1m);
        // Every period button, and the add button, shares periodClickListener, which branches on
        // the button's text.
        button1Minute.setOnClickListener(periodClickListener);
        // 3分钟
        button3Minute = (TextView) dialog.findViewById(R.id.ktime_3m);
        button3Minute.setOnClickListener(periodClickListener);
        // 5分钟
        button5Minute = (TextView) dialog.findViewById(R.id.ktime_5m);
        button5Minute.setOnClickListener(periodClickListener);
        // 10分钟
        button10Minute = (TextView) dialog.findViewById(R.id.ktime_10m);
        button10Minute.setOnClickListener(periodClickListener);
        // 15分钟
        button15Minute = (TextView) dialog.findViewById(R.id.ktime_15m);
        button15Minute.setOnClickListener(periodClickListener);
        // 30分钟
        button30Minute = (TextView) dialog.findViewById(R.id.ktime_30m);
        button30Minute.setOnClickListener(periodClickListener);
        // 1小时
        button1Hour = (TextView) dialog.findViewById(R.id.ktime_1h);
        button1Hour.setOnClickListener(periodClickListener);
        // 2小时
        button2Hour = (TextView) dialog.findViewById(R.id.ktime_2h);
        button2Hour.setOnClickListener(periodClickListener);
        // 3小时
        button3Hour = (TextView) dialog.findViewById(R.id.ktime_3h);
        button3Hour.setOnClickListener(periodClickListener);
        // 4小时
        button4Hour = (TextView) dialog.findViewById(R.id.ktime_4h);
        button4Hour.setOnClickListener(periodClickListener);

        // 1周
        button1Week = (TextView) dialog.findViewById(R.id.ktime_1week);
        button1Week.setOnClickListener(periodClickListener);
        // 1月
        button1Month = (TextView) dialog.findViewById(R.id.ktime_1month);
        button1Month.setOnClickListener(periodClickListener);
        // 1季度
        buttonQuarter = (TextView) dialog.findViewById(R.id.ktime_1jidu);
        buttonQuarter.setOnClickListener(periodClickListener);
        // 1年
        button1Year = (TextView) dialog.findViewById(R.id.ktime_1year);
        button1Year.setOnClickListener(periodClickListener);
        // 1天
        button1Day = (TextView) dialog.findViewById(R.id.ktime_1day);
        button1Day.setOnClickListener(periodClickListener);

        allLayout = (RelativeLayout) dialog.findViewById(R.id.ktime_all);
        // A tap anywhere on this container cancels the dialog, the same as a tap outside it.
        dialog.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between a 60 dp strip and a 300 dp (5 × 60) panel: a height of at least
                // 120 dp collapses, anything smaller expands; for example, 300 − 60 = 240 ≥ 60
                // collapses to 60, and 60 − 60 = 0 < 60 expands again.
                if (allLayout.getLayoutParams().height
                        - Tool.dpToPx(60) >= Tool.dpToPx(60)) {
                    allLayout
                            .setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.FILL_PARENT,
                                    Tool.dpToPx(60)));
                    // The 4-hour button hides with the collapsed strip and reappears when the
                    // panel expands.
                    button4Hour.setVisibility(View.GONE);
                } else {
                    allLayout
                            .setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.FILL_PARENT,
                                    Tool.dpToPx(60) * 5));
                    button4Hour.setVisibility(View.VISIBLE);
                }
            }
        });
        addButton = (TextView) dialog.findViewById(R.id.ktime_add);
        addButton.setOnClickListener(periodClickListener);

        // The add order fixes the slot positions used by refreshPeriodViews; reordering these
        // lines changes which button shows which period.
        periodViews.add(button1Minute);
        periodViews.add(button3Minute);
        periodViews.add(button5Minute);
        periodViews.add(button10Minute);
        periodViews.add(button15Minute);
        periodViews.add(button30Minute);
        periodViews.add(button1Hour);
        periodViews.add(button2Hour);
        periodViews.add(button3Hour);
        periodViews.add(button4Hour);
        periodViews.add(button1Day);
        periodViews.add(button1Week);
        periodViews.add(button1Month);
        periodViews.add(buttonQuarter);
        periodViews.add(button1Year);
        periodViews.add(addButton);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Reloads the period list and relabels the buttons; normalizePeriod reads this stock, so this
     * call must come before it.
     */
    public void setStock(Stock stock) {
        this.stock = stock;
        loadPeriods();
        refreshPeriodViews();
    }

    /**
     * Only a StockKlineView is kept; any other view leaves the previous binding unchanged.
     */
    public void bindKlineView(StockDetailQuoteBaseView klineView) {
        if (klineView instanceof StockKlineView) {
            this.klineView = (StockKlineView) klineView;
        }
    }

    public void refreshPeriodViews() {
        // The first ten slots plus the quarter and year buttons get the skin tag and are enabled
        // before applySkin runs over the whole content view.
        for (int i = 0; i < 10; i++) {
            setViewState(periodViews.get(i), "skin:tc_151824_FFFFFF:textColor|skin:bg_FFFFFF_1F212D:background", true);
        }
        setViewState(buttonQuarter, "skin:tc_151824_FFFFFF:textColor|skin:bg_FFFFFF_1F212D:background", true);
        setViewState(button1Year, "skin:tc_151824_FFFFFF:textColor|skin:bg_FFFFFF_1F212D:background", true);
        SkinManager.getInstance().applySkin(contentView);

        // For each name, the slot at the same position gets its short label, for example "1分钟"
        // becomes "1m"; a name matching no case leaves that slot's earlier text.
        for (int i = 0; i < periodNames.size(); i++) {
            switch (periodNames.get(i)) {
                case "1分钟":
                    periodViews.get(i).setText("1m");
                    break;
                case "3分钟":
                    periodViews.get(i).setText("3m");
                    break;
                case "5分钟":
                    periodViews.get(i).setText("5m");
                    break;
                case "10分钟":
                    periodViews.get(i).setText("10m");
                    break;
                case "15分钟":
                    periodViews.get(i).setText("15m");
                    break;
                case "30分钟":
                    periodViews.get(i).setText("30m");
                    break;
                case "1小时":
                    periodViews.get(i).setText("1h");
                    break;
                case "2小时":
                    periodViews.get(i).setText("2h");
                    break;
                case "3小时":
                    periodViews.get(i).setText("3h");
                    break;
                case "4小时":
                    periodViews.get(i).setText("4h");
                    break;
                case "1日":
                    periodViews.get(i).setText("1日");
                    break;
                case "1周":
                    periodViews.get(i).setText("1周");
                    break;
                case "1月":
                    periodViews.get(i).setText("1月");
                    break;
                case "1季":
                    periodViews.get(i).setText("1季");
                    break;
                case "1年":
                    periodViews.get(i).setText("1年");
                    break;
                case "+":
                    periodViews.get(i).setText("+");
                    break;
            }
            // Highlights a slot whose new label equals currentPeriod; for example, a stored "1h"
            // colours whichever slot now reads "1h".
            if (currentPeriod.equals(periodViews.get(i).getText().toString())) {
                periodViews.get(i).setTextColor(0xFFCA7B04);
            }
            periodViews.get(i).setVisibility(View.VISIBLE);
        }
        // Slots beyond the name list stay in the layout but are hidden, which keeps the grid's
        // spacing.
        for (int i = periodNames.size(); i < periodViews.size(); i++) {
            periodViews.get(i).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stores the tag and sets clickable and enabled to the same flag.
     */
    private void setViewState(View view, String tag, boolean enabled) {
        view.setTag(tag);
        view.setClickable(enabled);
        view.setEnabled(enabled);
    }

    /**
     * 初始化周期列表
     */
    private void loadPeriods() {
        periodNames = new ArrayList<>();
        // The list comes from getKlineDateList and then has "+" appended as its last entry, so the
        // add label lands in the slot right after the last period.
        periodNames = HsConfiguration.getInstance().getRuntimeConfig().getKlineDateList();
        this.periodNames.add("+");
    }

    /**
     * Maps either an "N分钟"/"N小时" name or a "日线"-style name to its button label, defaulting to "1日"
     * for anything else, then colours every slot with that label in one of two colours chosen by
     * whether the "app_theme_style" parameter is "1".
     */
    private void highlightSelected(String period) {
        reset();
        String target = "1日";
        switch (period) {
            case "1分钟":
                target = "1m";
                break;
            case "3分钟":
                target = "3m";
                break;
            case "5分钟":
                target = "5m";
                break;
            case "10分钟":
                target = "10m";
                break;
            case "15分钟":
                target = "15m";
                break;
            case "30分钟":
                target = "30m";
                break;
            case "1小时":
                target = "1h";
                break;
            case "2小时":
                target = "2h";
                break;
            case "3小时":
                target = "3h";
                break;
            case "4小时":
                target = "4h";
                break;
            case "日线":
                target = "1日";
                break;
            case "周线":
                target = "1周";
                break;
            case "月线":
                target = "1月";
                break;
            case "季线":
                target = "1季";
                break;
            case "年线":
                target = "1年";
                break;
        }
        for (int i = 0; i < periodViews.size(); i++) {
            if (periodViews.get(i).getText().toString().equals(target)) {
                if ("1".equals(HsConfiguration.getInstance().getParamConfig().getParam("app_theme_style"))) {
                    periodViews.get(i).setTextColor(0xFF3491F6);
                } else {
                    periodViews.get(i).setTextColor(0xFFEB3349);
                }
            }
        }
    }

    /**
     * Does not relabel the buttons; setStock or refreshPeriodViews must run first for the slots to
     * reflect the current list.
     */
    public void show() {
        dialog.show();
    }

    private void reset() {
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Both this and setOnDismissListener install the single dismiss listener of the wrapped
     * Dialog, so whichever is called last wins.
     */
    public void setOnCloseListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }


    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor wires the buttons.
     */
    protected View.OnClickListener periodClickListener = new PeriodClickListener(this);

    /**
     * Replaces the list without relabeling; refreshPeriodViews must run afterwards for the buttons
     * to change.
     */
    public void setPeriods(List<String> periods) {
        this.periodNames = periods;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    /**
     * Turns a button label such as "1周" into the chart name "周线", passing unmatched labels like
     * "1m" through unchanged; for index-type stocks it then scans periodNames from position 1 and,
     * if any entry is a bare "日", "周", "月", "季" or "年", returns the last such entry instead.
     */
    private String normalizePeriod(String period) {
        if (Tool.isIndexType(stock.getmCodeInfoNew().getStockTypeCode())) {
            if ("1日".equals(period)) {
                period = "日线";
            } else if ("1周".equals(period)) {
                period = "周线";
            } else if ("1年".equals(period)) {
                period = "年线";
            } else if ("1月".equals(period)) {
                period = "月线";
            } else if ("1季".equals(period)) {
                period = "季线";
            }

            for (int i = 1; i < periodNames.size(); i++) {
                if (periodNames.get(i).equals("日") ||
                        periodNames.get(i).equals("周") ||
                        periodNames.get(i).equals("月") ||
                        periodNames.get(i).equals("季") ||
                        periodNames.get(i).equals("年")) {
                    period = periodNames.get(i);
                }
            }
        } else {
            if ("1日".equals(period)) {
                period = "日线";
            } else if ("1周".equals(period)) {
                period = "周线";
            } else if ("1年".equals(period)) {
                period = "年线";
            } else if ("1月".equals(period)) {
                period = "月线";
            } else if ("1季".equals(period)) {
                period = "季线";
            }
        }
        return period;
    }

    /**
     * Handles every period button by its displayed text, so a slot's behaviour follows the label
     * refreshPeriodViews gave it.
     */
    static class PeriodClickListener implements View.OnClickListener {
        final MyBottomDialog owner;

        PeriodClickListener(MyBottomDialog myBottomDialog) {
            this.owner = myBottomDialog;
        }

        @Override
        public void onClick(View v) {
            TextView textView = (TextView) v;
            // The label is cleared first, so it stays empty when no chart is bound or the text
            // matches no case.
            this.owner.periodLabel.setText("");
            if (this.owner.klineView != null) {
                // The "+" entry is not a period, so it never replaces the saved default.
                if (!textView.getText().toString().equals("+")) {
                    HsConfiguration.getInstance().getRuntimeConfig().setValue("default_kline_date", textView.getText().toString());
                }
                switch (textView.getText().toString()) {
                    case "1m":
                        this.owner.periodLabel.setText("1分钟");
                        // Each case sets the external label to the full period name, passes the
                        // matching period string resource to the chart and cancels the dialog,
                        // which also fires any dismiss listener.
                        this.owner.klineView.selectPeriod(R.string.Period1Minute);
                        this.owner.dialog.cancel();
                        return;
                    case "3m":
                        this.owner.periodLabel.setText("3分钟");
                        this.owner.klineView.selectPeriod(R.string.Period3Minute);
                        this.owner.dialog.cancel();
                        return;
                    case "5m":
                        this.owner.periodLabel.setText("5分钟");
                        this.owner.klineView.selectPeriod(R.string.Period5Minute);
                        this.owner.dialog.cancel();
                        return;
                    case "10m":
                        this.owner.periodLabel.setText("10分钟");
                        this.owner.klineView.selectPeriod(R.string.Period10Minute);
                        this.owner.dialog.cancel();
                        return;
                    case "15m":
                        this.owner.periodLabel.setText("15分钟");
                        this.owner.klineView.selectPeriod(R.string.Period15Minute);
                        this.owner.dialog.cancel();
                        return;
                    case "30m":
                        this.owner.periodLabel.setText("30分钟");
                        this.owner.klineView.selectPeriod(R.string.Period30Minute);
                        this.owner.dialog.cancel();
                        return;
                    case "1h":
                        this.owner.periodLabel.setText("1小时");
                        this.owner.klineView.selectPeriod(R.string.Period60Minute);
                        this.owner.dialog.cancel();
                        return;
                    case "2h":
                        this.owner.periodLabel.setText("2小时");
                        this.owner.klineView.selectPeriod(R.string.Period120Minute);
                        this.owner.dialog.cancel();
                        return;
                    case "3h":
                        this.owner.periodLabel.setText("3小时");
                        this.owner.klineView.selectPeriod(R.string.Period180Minute);
                        this.owner.dialog.cancel();
                        return;
                    case "4h":
                        this.owner.periodLabel.setText("4小时");
                        this.owner.klineView.selectPeriod(R.string.Period240Minute);
                        this.owner.dialog.cancel();
                        return;
                    case "1日":
                        this.owner.periodLabel.setText("日线");
                        this.owner.klineView.selectPeriod(R.string.PeriodDay);
                        this.owner.dialog.cancel();
                        return;
                    case "1周":
                        this.owner.periodLabel.setText("周线");
                        this.owner.klineView.selectPeriod(R.string.PeriodWeek);
                        this.owner.dialog.cancel();
                        return;
                    case "1月":
                        this.owner.periodLabel.setText("月线");
                        this.owner.klineView.selectPeriod(R.string.PeriodMonth);
                        this.owner.dialog.cancel();
                        return;
                    case "1季":
                        this.owner.periodLabel.setText("季线");
                        this.owner.klineView.selectPeriod(R.string.PeriodJidu);
                        this.owner.dialog.cancel();
                        return;
                    case "1年":
                        this.owner.periodLabel.setText("年线");
                        this.owner.klineView.selectPeriod(R.string.PeriodYear);
                        this.owner.dialog.cancel();
                        return;
                    case "+":
                        // Opens another screen through ForwardUtils with the given route string
                        // instead of changing the chart.
                        ForwardUtils.forward(this.owner.context, "1-20-6");
                        this.owner.dialog.cancel();
                        return;
                    // Text that matches no case leaves the dialog open.
                    default:
                        return;
                }
            }
        }
    }
}
