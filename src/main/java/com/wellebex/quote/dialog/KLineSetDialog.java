/*
 * Dialog that edits three moving-average lengths and the parameters of a chosen technical
 * indicator, all stored as integers in the shared RuntimeConfig. Each show() reloads the stored
 * values into the spinners and clears pending edits, and every NumberSpinner reports its changes
 * into the settings map through one listener. Picking an indicator in indexSpinner rebinds the six
 * parameter spinners to that indicator's keys and labels. The submit button writes the map back to
 * RuntimeConfig, sends the selection to submitHandler, dismisses the dialog and then notifies
 * changeHandler when one is set.
 */
package com.wellebex.quote.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.interfaces.NumberSpinnerValueChangeListener;
import com.wellebex.quote.model.KlineIndex;
import com.wellebex.quote.view.NumberSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * K线设置Dialog
 */
public class KLineSetDialog extends Dialog {

    /**
     * Each of the three moving-average spinners reports into the shared spinnerChangeListener, which
     * keeps every edited value for saving.
     */
    private NumberSpinner maSpinner1, maSpinner2, maSpinner3;

    // 技术指标控件
    Spinner indexSpinner;
    /**
     * Rebuilt on every refreshSettings call and null until the first show; the selection listener
     * checks for that before indexing into it.
     */
    List<KlineIndex> indexList; // 指标列表

    /**
     * Six parameter slots; slot i is bound to the i-th parameter key of the selected indicator,
     * and slots past the key count are hidden.
     */
    NumberSpinner[] indexSpinners;
    /**
     * The visibility rule in IndicatorSelectedListener shows paramLayout2 only when an indicator
     * has four or more keys, so up to three parameters fit in paramLayout1.
     */
    LinearLayout paramLayout1, paramLayout2;

    /**
     * changeHandler is optional and checked for null before each use; submitHandler is used
     * without a check, so setSubmitHandler must be called before the user can press submit.
     */
    Handler changeHandler, submitHandler;

    private View.OnClickListener submitClickListener = new SubmitClickListener(this);

    // 均线、指标参数被修改的key和value
    Map<String, Integer> settings = new HashMap<String, Integer>();

    /**
     * Every change is kept by its key, so submit persists each edited spinner; a second edit of the
     * same spinner replaces its first.
     */
    private NumberSpinnerValueChangeListener spinnerChangeListener = new NumberSpinnerValueChangeListener() {

        @Override
        public void onValueChanged(NumberSpinner ns, int oldValue, int newValue) {
            // The key is whatever the spinner holds at the moment of the edit; for example, after
            // editing a MACD parameter and then picking RSI, the MACD entry stays in the map and
            // is still saved on submit, because only refreshSettings clears it.
            settings.put(ns.getIntervalKey(), newValue);
        }

    };

    /**
     * Survives across shows: refreshSettings passes it to setSelection so the last chosen
     * indicator comes back selected.
     */
    int selectedIndex = 0;
    String selectedIndicatorName = "MACD";//默认选择MACD

    private AdapterView.OnItemSelectedListener indexItemSelectedListener = new IndicatorSelectedListener(this);

    public final static int KLINE_SET_TYPE_0 = 0;
    public final static int KLINE_SET_TYPE_1 = 1;
    public final static int KLINE_SET_TYPE_2 = 2;
    public final static int KLINE_SET_TYPE_3 = 3;

    public KLineSetDialog(Context context) {
        super(context, R.style.centerDialog);
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.quote_kline_set_view, null);
        setContentView(view);

        // 均线设置控件
        maSpinner1 = (NumberSpinner) findViewById(R.id.kline_set_ma_first);
        maSpinner1.setLabelRes(R.string.kline_set_ma_1);
        // The same key is read back in refreshSettings and written on submit, which keeps the
        // spinner and its stored value paired.
        maSpinner1.setIntervalKey("kline_set_ma1");
        maSpinner1.setOnValueChangeListener(spinnerChangeListener);

        maSpinner2 = (NumberSpinner) findViewById(R.id.kline_set_ma_second);
        maSpinner2.setLabelRes(R.string.kline_set_ma_2);
        maSpinner2.setIntervalKey("kline_set_ma2");
        maSpinner2.setOnValueChangeListener(spinnerChangeListener);

        maSpinner3 = (NumberSpinner) findViewById(R.id.kline_set_ma_third);
        maSpinner3.setLabelRes(R.string.kline_set_ma_3);
        maSpinner3.setIntervalKey("kline_set_ma3");
        maSpinner3.setOnValueChangeListener(spinnerChangeListener);

        // 指标数据列表选择绑定选择事件
        indexSpinner = (Spinner) view.findViewById(R.id.kline_set_ix_spinner);
        // The listener is attached before any adapter exists; it first fires once refreshSettings
        // installs the adapter and the selection.
        indexSpinner.setOnItemSelectedListener(indexItemSelectedListener);

        Button tv = ((Button) view.findViewById(R.id.submit_setting));
        tv.setOnClickListener(submitClickListener);

        // 技术指标参数
        indexSpinners = new NumberSpinner[6];
        indexSpinners[0] = (NumberSpinner) view.findViewById(R.id.kline_set_ix_1);
        indexSpinners[1] = (NumberSpinner) view.findViewById(R.id.kline_set_ix_2);
        indexSpinners[2] = (NumberSpinner) view.findViewById(R.id.kline_set_ix_3);
        indexSpinners[3] = (NumberSpinner) view.findViewById(R.id.kline_set_ix_4);
        indexSpinners[4] = (NumberSpinner) view.findViewById(R.id.kline_set_ix_5);
        indexSpinners[5] = (NumberSpinner) view.findViewById(R.id.kline_set_ix_6);

        indexSpinners[0].setOnValueChangeListener(spinnerChangeListener);
        indexSpinners[1].setOnValueChangeListener(spinnerChangeListener);
        indexSpinners[2].setOnValueChangeListener(spinnerChangeListener);
        indexSpinners[3].setOnValueChangeListener(spinnerChangeListener);
        indexSpinners[4].setOnValueChangeListener(spinnerChangeListener);
        indexSpinners[5].setOnValueChangeListener(spinnerChangeListener);

        // 参数设置界面两个框框
        paramLayout1 = (LinearLayout) view.findViewById(R.id.kline_set_ix_param_1);
        paramLayout2 = (LinearLayout) view.findViewById(R.id.kline_set_ix_param_2);

        // Runs after setContentView so the size is applied to the window holding the inflated
        // layout.
        adjustWindow();
    }

    @Override
    public void show() {
        // 加载最新的参数数据
        refreshSettings();
        super.show();
    }

    /**
     * Left empty so title calls have no effect on this titleless window.
     */
    @Override
    public void setTitle(CharSequence title) {

    }

    @Override
    public void setTitle(int titleId) {

    }

    private void refreshSettings() {
        RuntimeConfig config = HsConfiguration.getInstance().getRuntimeConfig();
        // Changes not submitted before the dialog closed are dropped, as the spinners show again.
        settings.clear();

        // 均线1
        int ma1 = config.getTimeInterval("kline_set_ma1");
        maSpinner1.setCurrentValue(ma1);

        // 均线2
        int ma2 = config.getTimeInterval("kline_set_ma2");
        maSpinner2.setCurrentValue(ma2);

        // 均线3
        int ma3 = config.getTimeInterval("kline_set_ma3");
        maSpinner3.setCurrentValue(ma3);

        // 技术指标列表
        indexList = new ArrayList<KlineIndex>(12);
        indexList.add(KlineIndex.create("MACD", "MACD"));
        indexList.add(KlineIndex.create("RSI", "RSI"));
        indexList.add(KlineIndex.create("WR", "WR"));
        indexList.add(KlineIndex.create("KDJ", "KDJ"));
        indexList.add(KlineIndex.create("PSY", "PSY"));
        indexList.add(KlineIndex.create("BIAS", "BIAS"));
        indexList.add(KlineIndex.create("BOLL", "BOLL"));
        indexList.add(KlineIndex.create("DMA", "DMA"));
        indexList.add(KlineIndex.create("VR", "VR"));
        indexList.add(KlineIndex.create("DMI", "DMI"));

        List<String> sources = new ArrayList<String>(indexList.size());

        for (KlineIndex item : indexList) {
            sources.add(item.getName());
        }

        ArrayAdapter<String> kAdapter = new ArrayAdapter<String>(this.getContext(), R.layout.spinner_item_mktbuy, sources);
        kAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        indexSpinner.setAdapter(kAdapter);
        // Restores the last chosen indicator; the selection callback that follows loads its
        // parameter values from RuntimeConfig.
        indexSpinner.setSelection(selectedIndex);
    }

    /**
     * Posts the two values as arg1 and arg2 of message 9995 to changeHandler, and does nothing
     * when no handler is set.
     */
    private void sendParamChange(int leftValue, int rightValue) {
        if (changeHandler == null) {
            return;
        }

        Message msg = new Message();
        msg.what = 9995;
        msg.arg1 = leftValue;
        msg.arg2 = rightValue;
        changeHandler.sendMessage(msg);
    }

    protected void adjustWindow() {
        // The dialog width is the display width less 10 dp, centred with zero offset; for example,
        // if dpToPx(10) gives 30, a 1080-pixel display yields a 1050-pixel dialog.
        setCanceledOnTouchOutside(true);
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        p.x = 0; // 新位置X坐标
        p.y = 0; // 新位置Y坐标

        int width = d.getWidth();
        p.width = width - Tool.dpToPx(10.0F); // 宽度
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
    }

    public void setChangeHandler(Handler changeHandler) {
        this.changeHandler = changeHandler;
    }

    public void setSubmitHandler(Handler submitHandler) {
        this.submitHandler = submitHandler;
    }

    /**
     * Submit handler: saves the edited parameters, reports the chosen indicator, closes, then
     * reports the indicator name again.
     */
    static class SubmitClickListener implements View.OnClickListener {
        final KLineSetDialog owner;

        SubmitClickListener(KLineSetDialog kLineSetDialog) {
            this.owner = kLineSetDialog;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.submit_setting) {
                // With no spinner changed since the dialog was shown, nothing is written.
                for (Map.Entry<String, Integer> setting : this.owner.settings.entrySet()) {
                    HsConfiguration.getInstance().getRuntimeConfig().setValue(setting.getKey(), String.valueOf(setting.getValue()));
                }
                Message msg = new Message();
                // arg1 carries the selected position and obj the name found at that position in
                // indexList.
                msg.arg1 = this.owner.selectedIndex;
                msg.obj = this.owner.indexList.get(this.owner.selectedIndex).getName();
                this.owner.submitHandler.sendMessage(msg);
                // The dialog is dismissed before changeHandler hears of the indicator, so the
                // receiver runs with the dialog already closing.
                this.owner.dismiss();
                if (this.owner.changeHandler != null) {
                    Message indicatorMessage = new Message();
                    // selectedIndicatorName changes on every selection, while selectedIndex
                    // changes only when the indicator has non-null key and label lists, so the two
                    // messages can name different indicators.
                    indicatorMessage.obj = this.owner.selectedIndicatorName;
                    indicatorMessage.what = 9994;
                    this.owner.changeHandler.sendMessage(indicatorMessage);
                }
            }
        }
    }

    /**
     * Rebinds the six parameter spinners whenever an indicator is chosen, setting each visible
     * slot's label, key and stored value from RuntimeConfig.
     */
    static class IndicatorSelectedListener implements AdapterView.OnItemSelectedListener {
        final KLineSetDialog owner;

        IndicatorSelectedListener(KLineSetDialog kLineSetDialog) {
            this.owner = kLineSetDialog;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // Guards against callbacks that arrive before refreshSettings has built the list.
            if (this.owner.indexList != null && this.owner.indexList.size() != 0) {
                KlineIndex klineIndex = this.owner.indexList.get(position);
                this.owner.selectedIndicatorName = klineIndex.getName();
                List<String> keys = klineIndex.getParamKeys();
                List<String> values = klineIndex.getParamLabels();
                if (keys != null && values != null) {
                    this.owner.selectedIndex = position;
                    // The codes are View.GONE (8), View.VISIBLE (0) and View.INVISIBLE (4); for
                    // example, two keys show paramLayout1, hide paramLayout2 and leave slots 2 to
                    // 5 invisible.
                    if (keys.size() < 1) {
                        this.owner.paramLayout1.setVisibility(8);
                        this.owner.paramLayout2.setVisibility(8);
                    } else if (keys.size() < 4) {
                        this.owner.paramLayout1.setVisibility(0);
                        this.owner.paramLayout2.setVisibility(8);
                    } else {
                        this.owner.paramLayout1.setVisibility(0);
                        this.owner.paramLayout2.setVisibility(0);
                    }
                    RuntimeConfig config = HsConfiguration.getInstance().getRuntimeConfig();
                    for (int i = 0; i < this.owner.indexSpinners.length; i++) {
                        if (i < keys.size()) {
                            this.owner.indexSpinners[i].setVisibility(0);
                            // Each visible slot takes the indicator's i-th label and key and shows
                            // the value stored under that key.
                            this.owner.indexSpinners[i].setLabel(values.get(i));
                            this.owner.indexSpinners[i].setIntervalKey(keys.get(i));
                            this.owner.indexSpinners[i].setCurrentValue(config.getTimeInterval(keys.get(i)));
                        } else {
                            // INVISIBLE keeps the slot's space in its row, unlike the GONE used
                            // for the whole layouts.
                            this.owner.indexSpinners[i].setVisibility(4);
                        }
                    }
                    int currentIndex = this.owner.selectedIndex;
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }
}
