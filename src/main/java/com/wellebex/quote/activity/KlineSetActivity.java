/*
 * Lets the user edit and store the integer parameters of fifteen K-line chart indicators, showing
 * one indicator's parameters at a time in up to eight labelled input rows. A tap on one of the
 * fifteen menu buttons sets selectedIndex from the button's tag, and showSelectedIndicatorParams
 * then shows the right number of rows, labels them and loads the stored values from RuntimeConfig.
 * Save runs saveParams, which checks each visible field against a per-field minimum, writes the
 * typed text under that indicator's keys and persists it, closing the screen only when every field
 * passed. Reset writes -1 to every key of the selected indicator and closes. MoneyTextWatcher
 * limits digits as text is typed, and the touch handling hides the keyboard when a press lands
 * outside the focused field.
 */
package com.wellebex.quote.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.common.utils.AlertTools;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener only for the fifteen indicator menu buttons; Save and Reset get
 * their own anonymous listeners, so onClick can assume its view is a TextView tagged with an
 * Integer.
 */
public class KlineSetActivity extends AbstractBaseActivity implements OnClickListener{


	/**
	 * Row containers for the eight parameter slots; setValueLayout shows the first n of them
	 * through the valueLayouts list and hides the rest.
	 */
	private LinearLayout valueLayout1,valueLayout2,valueLayout3,valueLayout4,valueLayout5,valueLayout6,valueLayout7,valueLayout8;
	// 参数输入框标签
	TextView valueLabel1;
	TextView valueLabel2;
	TextView valueLabel3;
	TextView valueLabel4;
	TextView valueLabel5;
	TextView valueLabel6;
	TextView valueLabel7;
	TextView valueLabel8;

	// 参数输入框
   EditText maValue1;
   EditText maValue2;
   EditText maValue3;
   EditText maValue4;
   EditText maValue5;
   EditText maValue6;
   EditText maValue7;
   EditText maValue8;

	// 界面控件
	Button saveButton;
	Button resetButton;

    //菜单按钮
    private TextView maButton;
    private TextView expmaButton;
    private TextView sarButton;
    private TextView bollButton;
    private TextView pubuButton;
    private TextView macdButton;
    private TextView kdjButton;
    private TextView rsiButton;
    private TextView wrButton;
    private TextView atrButton;
    private TextView dmiButton;
    private TextView cciButton;
    private TextView psyButton;
    private TextView dmaButton;
    private TextView vrButton;

    /**
     * Upper bound of 120 that MoneyTextWatcher compares with currentValue; saveParams itself
     * checks only lower bounds.
     */
    final int maxValue = 120;
    /**
     * The eight inputs in slot order; saveParams reads parameter i+1 of the selected indicator
     * from index i, so this order must match valueLayouts and the label fields.
     */
    List<EditText> valueInputs = new ArrayList<EditText>();
    /**
     * Same slot order as valueInputs; setValueLayout counts from index 0, so slot 1 is always the
     * first row shown.
     */
    private List<LinearLayout> valueLayouts = new ArrayList<LinearLayout>();
    /**
     * Menu buttons in the fixed indicator order; each button's position in this list becomes its
     * tag and so the selectedIndex value that every switch in this class, and paramCounts, is
     * keyed on.
     */
    private List<TextView> menuButtons = new ArrayList<TextView>();

    /**
     * Index of the indicator currently on screen, 0 to 14; it starts at 0, so the ma set counts as
     * selected before any menu tap, which matches the values loaded in onWellebexInitPage.
     */
    int selectedIndex;

    /**
     * Set when a field fails its check and cleared only by the alert's button callback; while it
     * is true, saveParams skips every remaining field and reports failure, so one save shows at
     * most one alert.
     */
    boolean hasInvalidInput = false;
    /**
     * Parsed value of the field being checked in saveParams, reset to 0 before each field; it is
     * an instance field rather than a local, so MoneyTextWatcher sees whatever saveParams left
     * here.
     */
    private int currentValue = 0;
    /**
     * Read once when the activity is created; the value "1" selects the alternate button
     * backgrounds and the alternate highlight color used below.
     */
    private String themeStyle = HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style");
    /**
     * When an EditText loses focus, asks the input method manager to hide the soft keyboard bound
     * to that view's window; gaining focus, or a view that is not an EditText, does nothing.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus && v instanceof EditText) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
    };

    /**
     * Looks up every view, builds the index-ordered lists, attaches input limits and listeners,
     * and fills the eight inputs with the stored ma values, since selectedIndex starts at 0. Row
     * visibility and labels are not set here, so they stay as the layout defines them until a menu
     * button is tapped.
     */
    @Override
    protected void onWellebexInitPage() {

        // Each id must exist in the kline_set_activity layout inflated by onSetContentView; a
        // missing one leaves the field null and the first call on it throws NullPointerException.
        valueLayout1 = (LinearLayout)findViewById(R.id.value_layout1);
        valueLayout2 = (LinearLayout)findViewById(R.id.value_layout2);
        valueLayout3 = (LinearLayout)findViewById(R.id.value_layout3);
        valueLayout4 = (LinearLayout)findViewById(R.id.value_layout4);
        valueLayout5 = (LinearLayout)findViewById(R.id.value_layout5);
        valueLayout6 = (LinearLayout)findViewById(R.id.value_layout6);
        valueLayout7 = (LinearLayout)findViewById(R.id.value_layout7);
        valueLayout8 = (LinearLayout)findViewById(R.id.value_layout8);

        valueLabel1 = (TextView)findViewById(R.id.value_label1);
        valueLabel2 = (TextView)findViewById(R.id.value_label2);
        valueLabel3 = (TextView)findViewById(R.id.value_label3);
        valueLabel4 = (TextView)findViewById(R.id.value_label4);
        valueLabel5 = (TextView)findViewById(R.id.value_label5);
        valueLabel6 = (TextView)findViewById(R.id.value_label6);
        valueLabel7 = (TextView)findViewById(R.id.value_label7);
        valueLabel8 = (TextView)findViewById(R.id.value_label8);

        // Added in slot order 1 to 8 so that index i of valueLayouts is the row holding
        // valueInputs index i.
        valueLayouts.add(valueLayout1);
        valueLayouts.add(valueLayout2);
        valueLayouts.add(valueLayout3);
        valueLayouts.add(valueLayout4);
        valueLayouts.add(valueLayout5);
        valueLayouts.add(valueLayout6);
        valueLayouts.add(valueLayout7);
        valueLayouts.add(valueLayout8);

        maButton = (TextView) findViewById(R.id.set_ma_btn);
        expmaButton = (TextView) findViewById(R.id.set_expma_btn);
        sarButton = (TextView) findViewById(R.id.set_sar_btn);
        bollButton = (TextView) findViewById(R.id.set_boll_btn);
        pubuButton = (TextView) findViewById(R.id.set_pubu_btn);
        macdButton = (TextView) findViewById(R.id.set_macd_btn);
        kdjButton = (TextView) findViewById(R.id.set_kdj_btn);
        rsiButton = (TextView) findViewById(R.id.set_rsi_btn);
        wrButton = (TextView) findViewById(R.id.set_wr_btn);
        atrButton = (TextView) findViewById(R.id.set_atr_btn);
        dmiButton = (TextView) findViewById(R.id.set_dmi_btn);
        cciButton = (TextView) findViewById(R.id.set_cci_btn);
        psyButton = (TextView) findViewById(R.id.set_psy_btn);
        dmaButton = (TextView) findViewById(R.id.set_dma_btn);
        vrButton = (TextView) findViewById(R.id.set_vr_btn);

        // The add order fixes each indicator's index: ma 0, expma 1, sar 2, boll 3, pubu 4, macd
        // 5, kdj 6, rsi 7, wr 8, atr 9, dmi 10, cci 11, psy 12, dma 13, vr 14. Reordering here
        // without changing the switches in saveParams, the reset listener and
        // showSelectedIndicatorParams would send edits to another indicator's keys.
        menuButtons.add(maButton);
        menuButtons.add(expmaButton);
        menuButtons.add(sarButton);
        menuButtons.add(bollButton);
        menuButtons.add(pubuButton);
        menuButtons.add(macdButton);
        menuButtons.add(kdjButton);
        menuButtons.add(rsiButton);
        menuButtons.add(wrButton);
        menuButtons.add(atrButton);
        menuButtons.add(dmiButton);
        menuButtons.add(cciButton);
        menuButtons.add(psyButton);
        menuButtons.add(dmaButton);
        menuButtons.add(vrButton);

        // The tag is boxed as an Integer, which onClick casts back to set selectedIndex; this
        // activity is the one listener shared by all fifteen buttons.
        for(int i=0;i<menuButtons.size();i++){
            menuButtons.get(i).setTag(i);
            menuButtons.get(i).setOnClickListener(this);
        }

        // 参数输入对象
        maValue1 = (EditText) findViewById(R.id.ma_value1);
        maValue2 = (EditText) findViewById(R.id.ma_value2);
        maValue3 = (EditText) findViewById(R.id.ma_value3);
        maValue4 = (EditText) findViewById(R.id.ma_value4);
        maValue5 = (EditText) findViewById(R.id.ma_value5);
        maValue6 = (EditText) findViewById(R.id.ma_value6);
        maValue7 = (EditText) findViewById(R.id.ma_value7);
        maValue8 = (EditText) findViewById(R.id.ma_value8);

        // Same slot order as valueLayouts, so saveParams can fetch the input for parameter i+1
        // with get(i).
        valueInputs.add(maValue1);
        valueInputs.add(maValue2);
        valueInputs.add(maValue3);
        valueInputs.add(maValue4);
        valueInputs.add(maValue5);
        valueInputs.add(maValue6);
        valueInputs.add(maValue7);
        valueInputs.add(maValue8);

        // Every field starts with a watcher allowing three digits before a dot and seven after it.
        // Later menu taps add more watchers on top of these rather than replacing them, and every
        // attached watcher runs on each change.
        maValue1.addTextChangedListener(new MoneyTextWatcher(3,7));
        maValue2.addTextChangedListener(new MoneyTextWatcher(3,7));
        maValue3.addTextChangedListener(new MoneyTextWatcher(3,7));
        maValue4.addTextChangedListener(new MoneyTextWatcher(3,7));
        maValue5.addTextChangedListener(new MoneyTextWatcher(3,7));
        maValue6.addTextChangedListener(new MoneyTextWatcher(3,7));
        maValue7.addTextChangedListener(new MoneyTextWatcher(3,7));
        maValue8.addTextChangedListener(new MoneyTextWatcher(3,7));

        // 界面控件
        saveButton = (Button) findViewById(R.id.save_btn);
        // With theme "1", Save and Reset get the alternate backgrounds and Reset the alternate
        // text color; any other value, including null, keeps the layout's own styling, since the
        // literal is the receiver of equals.
        if("1".equals(themeStyle)) {
            saveButton.setBackgroundResource(R.drawable.login_btn_bg);
        }
        resetButton = (Button) findViewById(R.id.reset_btn);
        if("1".equals(themeStyle)){
            resetButton.setBackgroundResource(R.drawable.login_btn_bg2);
            resetButton.setTextColor(getResources().getColor(R.color._3491f6));
        }

        // Stored indicator parameters are read here with getInt; saveParams writes them with
        // setConfig and the reset listener with setInt, under the same key names.
        RuntimeConfig conf = HsConfiguration.getInstance().getRuntimeConfig();


        // 获取保存的参数
        int ma1 = conf.getInt("kline_set_ma1");
        int ma2 = conf.getInt("kline_set_ma2");
        int ma3 = conf.getInt("kline_set_ma3");
        int ma4 = conf.getInt("kline_set_ma4");
        int ma5 = conf.getInt("kline_set_ma5");
        int ma6 = conf.getInt("kline_set_ma6");
        int ma7 = conf.getInt("kline_set_ma7");
        int ma8 = conf.getInt("kline_set_ma8");

        // setText runs the (3,7) watchers attached above; with currentValue still 0, only the
        // digit limits apply, so a stored value with more than three digits, such as 1234, is
        // shown as 123.
        setEditValue(ma1,maValue1);
        setEditValue(ma2,maValue2);
        setEditValue(ma3,maValue3);
        setEditValue(ma4,maValue4);
        setEditValue(ma5,maValue5);
        setEditValue(ma6,maValue6);
        setEditValue(ma7,maValue7);
        setEditValue(ma8,maValue8);

        // Save closes the screen only after a fully valid save; on failure the alert raised by
        // saveParams stays over this screen so the user can correct the field.
        saveButton.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View v) {
                // saveParams has already alerted on the first failing field, so returning here
                // keeps the user on this screen with their input intact.
                if (!saveParams()){
                    return ;
                }
                finish();
            }
        });
        // Writes -1 to every stored key of the selected indicator, using the same key names
        // saveParams writes, then closes without reading the inputs, so any unsaved typing is
        // dropped.
        resetButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                RuntimeConfig conf = HsConfiguration.getInstance().getRuntimeConfig();
                // Each branch mirrors the matching saveParams case and covers as many keys as
                // paramCounts lists for that index, e.g. three for sar at index 2 and one for wr
                // at index 8.
                if (selectedIndex == 0){
                    conf.setInt("kline_set_ma1", -1);
                    conf.setInt("kline_set_ma2", -1);
                    conf.setInt("kline_set_ma3", -1);
                    conf.setInt("kline_set_ma4", -1);
                    conf.setInt("kline_set_ma5", -1);
                    conf.setInt("kline_set_ma6", -1);
                    conf.setInt("kline_set_ma7", -1);
                    conf.setInt("kline_set_ma8", -1);
                } else if(selectedIndex == 1){
                    conf.setInt("kline_set_expma1", -1);
                    conf.setInt("kline_set_expma2", -1);
                    conf.setInt("kline_set_expma3", -1);
                    conf.setInt("kline_set_expma4", -1);
                    conf.setInt("kline_set_expma5", -1);
                    conf.setInt("kline_set_expma6", -1);
                    conf.setInt("kline_set_expma7", -1);
                    conf.setInt("kline_set_expma8", -1);
                } else if(selectedIndex == 2){
                    conf.setInt("kline_set_sar1", -1);
                    conf.setInt("kline_set_sar2", -1);
                    conf.setInt("kline_set_sar3", -1);
                }else if(selectedIndex == 3){
                    // boll, macd, kdj, rsi, wr, dmi, cci, psy, dma and vr keys use the
                    // kline_index_ prefix, while ma, expma, sar, pubu and atr use kline_set_; a
                    // changed key must match the one saveParams and showSelectedIndicatorParams
                    // use for that indicator.
                    conf.setInt("kline_index_boll1", -1);
                    conf.setInt("kline_index_boll2", -1);
                    conf.setInt("kline_index_boll3", -1);
                }else if(selectedIndex ==4){
                    conf.setInt("kline_set_pubu1", -1);
                    conf.setInt("kline_set_pubu2", -1);
                    conf.setInt("kline_set_pubu3", -1);
                    conf.setInt("kline_set_pubu4", -1);
                    conf.setInt("kline_set_pubu5", -1);
                    conf.setInt("kline_set_pubu6", -1);
                }else if(selectedIndex ==5){
                    conf.setInt("kline_index_macd1", -1);
                    conf.setInt("kline_index_macd2", -1);
                    conf.setInt("kline_index_macd3", -1);
                }else if(selectedIndex ==6){
                    conf.setInt("kline_index_kdj1", -1);
                    conf.setInt("kline_index_kdj2", -1);
                    conf.setInt("kline_index_kdj3", -1);
                }else if(selectedIndex ==7){
                    conf.setInt("kline_index_rsi1", -1);
                    conf.setInt("kline_index_rsi2", -1);
                }else if(selectedIndex ==8){
                    conf.setInt("kline_index_wr1", -1);
                }else if(selectedIndex ==9){
                    // atr has a single key with no numeric suffix.
                    conf.setInt("kline_set_atr", -1);
                }else if(selectedIndex ==10){
                    conf.setInt("kline_index_dmi1", -1);
                    conf.setInt("kline_index_dmi2", -1);
                }else if(selectedIndex ==11){
                    conf.setInt("kline_index_cci1", -1);
                }else if(selectedIndex ==12){
                    conf.setInt("kline_index_psy1", -1);
                    conf.setInt("kline_index_psy2", -1);
                }else if(selectedIndex ==13){
                    conf.setInt("kline_index_dma1", -1);
                    conf.setInt("kline_index_dma2", -1);
                    conf.setInt("kline_index_dma3", -1);
                }else if(selectedIndex ==14){
                    conf.setInt("kline_index_vr1", -1);
                }
                // finish runs for every selectedIndex, including one outside 0 to 14, where no key
                // is touched.
                finish();
            }
        });
        // Highlights the ma button because selectedIndex starts at 0; this repeats onClick's
        // selected styling, with the theme color replacing the default highlight under theme "1".
        maButton.setTextColor(HsConfiguration.getInstance().getContext().getResources().getColor(R.color._EB3349));
        if("1".equals(themeStyle)){
           maButton.setTextColor(getResources().getColor(R.color._3491f6));
        }
        maButton.setBackgroundColor(HsConfiguration.getInstance().getContext().getResources().getColor(R.color._ffffff));
}

    /**
     * Inflates kline_set_activity into the container returned by getMainLayout from
     * AbstractBaseActivity; the context and parent arguments are not used.
     */
    @Override
    protected void onSetContentView(Context context, ViewGroup parent) {
        View.inflate(this, R.layout.kline_set_activity, getMainLayout());
    }


    /**
     * Shows an int as its decimal text and moves the cursor to the end so typing continues after
     * it; e.g. 26 becomes "26" with the cursor at position 2. Setting the text fires every watcher
     * attached to the field.
     */
    final void setEditValue(int value, EditText editText) {
        editText.setText("" + value);
        editText.setSelection(("" + value).length());
    }

    /**
     * Validates the visible fields of the selected indicator in slot order, writes each passing
     * field's text with setConfig, then calls saveToPrefs and returns true only if no field failed
     * or was skipped. Checking stops at the first failure: earlier fields are already written and
     * persisted, later ones are neither checked nor written.
     */
    final boolean saveParams(){

        // Number of parameters per indicator, indexed by selectedIndex; it matches the row count
        // that showSelectedIndicatorParams passes to setValueLayout, e.g. index 4 (pubu) reads six
        // fields. A selectedIndex with no case below leaves allValid true and only persists.
        int[] paramCounts ={8,8,3,3,6,3,3,2,1,1,2,1,2,3,1};
        boolean allValid = true;
        RuntimeConfig conf = HsConfiguration.getInstance().getRuntimeConfig();
        // Every case runs the same loop; only the number of fields, the key names, the minimum
        // accepted value and the alert text differ.
        switch (selectedIndex) {

            case 0:
                // Walks parameter 1 up to paramCounts[selectedIndex], which are exactly the rows
                // setValueLayout made visible for this indicator; hidden rows are never read.
                for(int i =0;i<paramCounts[selectedIndex];i++) {
                    // Cleared per field so that a blank field counts as 0 rather than inheriting
                    // the previous field's number.
                    currentValue =0;
                    EditText editText = valueInputs.get(i);
                    // Once a failure has been flagged, in this loop or by an earlier save whose
                    // alert is still open, every remaining field is skipped and the save reports
                    // false.
                    if (hasInvalidInput) {
                        allValid =  false;
                    }else{
                        // When Tool.isTrimEmpty reports the text empty, currentValue stays 0, so a
                        // blank field passes the "0 or more" checks of ma, expma and pubu but
                        // fails every indicator whose minimum is 1 or more.
                        if (!Tool.isTrimEmpty(editText.getText().toString())){
                            currentValue = Integer.parseInt(editText.getText().toString());
                        }
                        // Maps the zero-based loop index to the one-based parameter number used in
                        // the key suffix, e.g. i = 2 writes kline_set_ma3.
                        switch (i +1){
                            case 1:
                                // ma accepts any value of 0 or more in all eight fields.
                                if (currentValue >=0) {
                                    // Stores the text exactly as typed rather than the parsed
                                    // currentValue.
                                    conf.setConfig("kline_set_ma1", editText.getText().toString());
                                }else{
                                    // Raised before the alert so the rest of this loop skips its
                                    // fields; the alert callback is the only place that lowers it
                                    // again.
                                    hasInvalidInput = true;
                                    // The message names the parameter, the rejected number and the
                                    // lowest accepted value, e.g. a typed -3 in the first ma field
                                    // reports -3 against a minimum of 0.
                                    AlertTools.showAlert(KlineSetActivity.this,"参数M1的值:"+currentValue+"无效\n 有效范围：大于等于0",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                          // Dismissing the alert re-enables saving; until then
                                          // every save attempt skips all fields and returns false.
                                          hasInvalidInput = false;
                                        }
                                    });
                                    // Makes saveParams return false so the Save listener keeps the
                                    // screen open.
                                    allValid = false;
                                }
                                break;
                            case 2:
                                if (currentValue >=0) {
                                    conf.setConfig("kline_set_ma2", editText.getText().toString());
                                }else{
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数M2的值:"+currentValue+"无效\n 有效范围：大于等于0",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    }); allValid = false;
                                }
                                break;
                            case 3:
                                if (currentValue >=0) {
                                    conf.setConfig("kline_set_ma3", editText.getText().toString());
                                }else{ hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数M3的值:"+currentValue+"无效\n 有效范围：大于等于0",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 4:
                                if (currentValue >=0) {
                                    conf.setConfig("kline_set_ma4", editText.getText().toString());
                                }else{
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数M4的值:"+currentValue+"无效\n 有效范围：大于等于0",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 5:
                                if (currentValue >=0) {
                                    conf.setConfig("kline_set_ma5", editText.getText().toString());
                                }else{
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数M5的值:"+currentValue+"无效\n 有效范围：大于等于0",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 6:
                                if (currentValue >=0) {
                                    conf.setConfig("kline_set_ma6", editText.getText().toString());
                                }else{
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数M6的值:"+currentValue+"无效\n 有效范围：大于等于0",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });
                                    allValid = false;
                                }
                                break;
                            case 7:
                                if (currentValue >=0) {
                                    conf.setConfig("kline_set_ma7", editText.getText().toString());
                                }else{
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数M7的值:"+currentValue+"无效\n 有效范围：大于等于0",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 8:
                                if (currentValue >=0) {
                                    conf.setConfig("kline_set_ma8", editText.getText().toString());
                                }else{
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数M8的值:"+currentValue+"无效\n 有效范围：大于等于0",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                        }
                    }
                }
                break;
            // expma: eight fields with the same "0 or more" rule as ma, stored under
            // kline_set_expma1 to kline_set_expma8.
            case 1:
                for(int i =0;i<paramCounts[selectedIndex];i++) {
                    currentValue =0;
                    EditText editText = valueInputs.get(i);
                    if (hasInvalidInput) {
                        allValid =  false;
                    }else {
                        if (!Tool.isTrimEmpty(editText.getText().toString())){
                            currentValue = Integer.parseInt(editText.getText().toString());
                        }
                        switch (i + 1) {
                            case 1:
                                if (currentValue >= 0) {
                                    conf.setConfig("kline_set_expma1", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数N1的值:"+currentValue+"无效\n 有效范围：大于等于0",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 2:
                                if (currentValue >= 0) {
                                    conf.setConfig("kline_set_expma2", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数N2的值:"+currentValue+"无效\n 有效范围：大于等于0",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 3:
                                if (currentValue >= 0) {
                                    conf.setConfig("kline_set_expma3", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数N3的值:"+currentValue+"无效\n 有效范围：大于等于0",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 4:
                                if (currentValue >= 0) {
                                    conf.setConfig("kline_set_expma4", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数N4的值:"+currentValue+"无效\n 有效范围：大于等于0",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 5:
                                if (currentValue >= 0) {
                                    conf.setConfig("kline_set_expma5", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数N5的值:"+currentValue+"无效\n 有效范围：大于等于0",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 6:
                                if (currentValue >= 0) {
                                    conf.setConfig("kline_set_expma6", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数N6的值:"+currentValue+"无效\n 有效范围：大于等于0",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 7:
                                if (currentValue >= 0) {
                                    conf.setConfig("kline_set_expma7", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数N7的值:"+currentValue+"无效\n 有效范围：大于等于0",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 8:
                                if (currentValue >= 0) {
                                    conf.setConfig("kline_set_expma8", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数N8的值:"+currentValue+"无效\n 有效范围：大于等于0",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                        }
                    }
                }
                break;
            // sar: three fields with minimums 1, 1 and 10 for parameters 1, 2 and 3.
            case 2:
                for(int i =0;i<paramCounts[selectedIndex];i++) {
                    currentValue =0;
                    EditText editText = valueInputs.get(i);
                    if (hasInvalidInput) {
                       allValid = false;
                    }else {
                        if (!Tool.isTrimEmpty(editText.getText().toString())){
                            currentValue = Integer.parseInt(editText.getText().toString());
                        }
                        switch (i + 1) {
                            case 1:
                                if (currentValue >= 1) {
                                    conf.setConfig("kline_set_sar1", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数N的值:"+currentValue+"无效\n 有效范围：大于等于1",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 2:
                                if (currentValue >= 1) {
                                    conf.setConfig("kline_set_sar2", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数STEP的值:"+currentValue+"无效\n 有效范围：大于等于1",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 3:
                                // The third sar field needs at least 10; e.g. 9 is rejected and 10
                                // is stored.
                                if (currentValue >= 10) {
                                    conf.setConfig("kline_set_sar3", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数MVALUE的值:"+currentValue+"无效\n 有效范围：大于等于10",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                        }
                    }
                }
                break;
            // boll: minimum 5 for parameter 1 and 1 for parameters 2 and 3, stored under
            // kline_index_boll1 to kline_index_boll3.
            case 3:
                for(int i =0;i<paramCounts[selectedIndex];i++) {
                    currentValue =0;
                    EditText editText = valueInputs.get(i);
                    if (hasInvalidInput) {
                       allValid = false;
                    }else {
                        if (!Tool.isTrimEmpty(editText.getText().toString())){
                            currentValue = Integer.parseInt(editText.getText().toString());
                        }
                        switch (i + 1) {
                            case 1:
                                if (currentValue >= 5) {
                                    conf.setConfig("kline_index_boll1", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数N的值:"+currentValue+"无效\n 有效范围：大于等于5",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 2:
                                if (currentValue >= 1) {
                                    conf.setConfig("kline_index_boll2", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数M的值:"+currentValue+"无效\n 有效范围：大于等于1",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 3:
                                if (currentValue >= 1) {
                                    conf.setConfig("kline_index_boll3", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数P的值:"+currentValue+"无效\n 有效范围：大于等于1",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                        }
                    }
                }
                break;
            // pubu: six fields, each accepting 0 or more.
            case 4:
                for(int i =0;i<paramCounts[selectedIndex];i++) {
                    currentValue =0;
                    EditText editText = valueInputs.get(i);
                    if (hasInvalidInput) {
                       allValid = false;
                    }else {
                        if (!Tool.isTrimEmpty(editText.getText().toString())){
                            currentValue = Integer.parseInt(editText.getText().toString());
                        }
                        switch (i + 1) {
                            case 1:
                                if (currentValue >= 0) {
                                    conf.setConfig("kline_set_pubu1", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数M1的值:"+currentValue+"无效\n 有效范围：大于等于0",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 2:
                                if (currentValue >= 0) {
                                    conf.setConfig("kline_set_pubu2", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数M2的值:"+currentValue+"无效\n 有效范围：大于等于0",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 3:
                                if (currentValue >= 0) {
                                    conf.setConfig("kline_set_pubu3", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数M3的值:"+currentValue+"无效\n 有效范围：大于等于0",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 4:
                                if (currentValue >= 0) {
                                    conf.setConfig("kline_set_pubu4", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数M4的值:"+currentValue+"无效\n 有效范围：大于等于0",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 5:
                                if (currentValue >= 0) {
                                    conf.setConfig("kline_set_pubu5", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数M5的值:"+currentValue+"无效\n 有效范围：大于等于0",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 6:
                                if (currentValue >= 0) {
                                    conf.setConfig("kline_set_pubu6", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数M6的值:"+currentValue+"无效\n 有效范围：大于等于0",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                        }
                    }
                }
                break;
            // macd: three fields, each needing at least 1.
            case 5:
                for(int i =0;i<paramCounts[selectedIndex];i++) {
                    currentValue =0;
                    EditText editText = valueInputs.get(i);
                    if (hasInvalidInput) {
                       allValid = false;
                    }else {
                        if (!Tool.isTrimEmpty(editText.getText().toString())){
                            currentValue = Integer.parseInt(editText.getText().toString());
                        }
                        switch (i + 1) {
                            case 1:
                                if (currentValue >= 1) {
                                    conf.setConfig("kline_index_macd1", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数S的值:"+currentValue+"无效\n 有效范围：大于等于1",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 2:
                                if (currentValue >= 1) {
                                    conf.setConfig("kline_index_macd2", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数L的值:"+currentValue+"无效\n 有效范围：大于等于1",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 3:
                                if (currentValue >= 1) {
                                    conf.setConfig("kline_index_macd3", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数M的值:"+currentValue+"无效\n 有效范围：大于等于1",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                        }
                    }
                }
                break;
            // kdj: parameter 1 needs at least 1, parameters 2 and 3 at least 2.
            case 6:
                for(int i =0;i<paramCounts[selectedIndex];i++) {
                    currentValue =0;
                    EditText editText = valueInputs.get(i);
                    if (hasInvalidInput) {
                       allValid = false;
                    }else {
                        if (!Tool.isTrimEmpty(editText.getText().toString())){
                            currentValue = Integer.parseInt(editText.getText().toString());
                        }
                        switch (i + 1) {
                            case 1:
                                if (currentValue >= 1) {
                                    conf.setConfig("kline_index_kdj1", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数N的值:"+currentValue+"无效\n 有效范围：大于等于1",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 2:
                                if (currentValue >= 2) {
                                    conf.setConfig("kline_index_kdj2", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数M1的值:"+currentValue+"无效\n 有效范围：大于等于2",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 3:
                                if (currentValue >= 2) {
                                    conf.setConfig("kline_index_kdj3", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数M2的值:"+currentValue+"无效\n 有效范围：大于等于2",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                        }
                    }
                }
                break;
            // rsi: two fields, each needing at least 2.
            case 7:
                for(int i =0;i<paramCounts[selectedIndex];i++) {
                    currentValue =0;
                    EditText editText = valueInputs.get(i);
                    if (hasInvalidInput) {
                       allValid = false;
                    }else {
                        if (!Tool.isTrimEmpty(editText.getText().toString())){
                            currentValue = Integer.parseInt(editText.getText().toString());
                        }
                        switch (i + 1) {
                            case 1:
                                if (currentValue >= 2) {
                                    conf.setConfig("kline_index_rsi1", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数N1的值:"+currentValue+"无效\n 有效范围：大于等于2",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 2:
                                if (currentValue >= 2) {
                                    conf.setConfig("kline_index_rsi2", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数N2的值:"+currentValue+"无效\n 有效范围：大于等于2",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                        }
                    }
                }
                break;
            // wr: one field with minimum 2; because a blank field counts as 0, leaving it empty is
            // rejected.
            case 8:
                for(int i =0;i<paramCounts[selectedIndex];i++) {
                    currentValue =0;
                    EditText editText = valueInputs.get(i);
                    if (hasInvalidInput) {
                       allValid = false;
                    }else {
                        if (!Tool.isTrimEmpty(editText.getText().toString())){
                            currentValue = Integer.parseInt(editText.getText().toString());
                        }
                        switch (i + 1) {
                            case 1:
                                if (currentValue >= 2) {
                                    conf.setConfig("kline_index_wr1", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数N的值:"+currentValue+"无效\n 有效范围：大于等于2",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                        }
                    }
                }
                break;
            // atr: one field with minimum 1, stored under the unsuffixed key kline_set_atr.
            case 9:
                for(int i =0;i<paramCounts[selectedIndex];i++) {
                    currentValue =0;
                    EditText editText = valueInputs.get(i);
                    if (hasInvalidInput) {
                       allValid = false;
                    }else {
                        if (!Tool.isTrimEmpty(editText.getText().toString())){
                            currentValue = Integer.parseInt(editText.getText().toString());
                        }
                        switch (i + 1) {
                            case 1:
                                if (currentValue >= 1) {
                                    conf.setConfig("kline_set_atr", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数N的值:"+currentValue+"无效\n 有效范围：大于等于1",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                        }
                    }
                }
                break;
            // dmi: two fields, each needing at least 1.
            case 10:
                for(int i =0;i<paramCounts[selectedIndex];i++) {
                    currentValue =0;
                    EditText editText = valueInputs.get(i);
                    if (hasInvalidInput) {
                       allValid = false;
                    }else {
                        if (!Tool.isTrimEmpty(editText.getText().toString())){
                            currentValue = Integer.parseInt(editText.getText().toString());
                        }
                        switch (i + 1) {
                            case 1:
                                if (currentValue >= 1) {
                                    conf.setConfig("kline_index_dmi1", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数N的值:"+currentValue+"无效\n 有效范围：大于等于1",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 2:
                                if (currentValue >= 1) {
                                    conf.setConfig("kline_index_dmi2", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数M的值:"+currentValue+"无效\n 有效范围：大于等于1",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                        }
                    }
                }
                break;
            // cci: one field with minimum 1.
            case 11:
                for(int i =0;i<paramCounts[selectedIndex];i++) {
                    currentValue =0;
                    EditText editText = valueInputs.get(i);
                    if (hasInvalidInput) {
                       allValid = false;
                    }else {
                        if (!Tool.isTrimEmpty(editText.getText().toString())){
                            currentValue = Integer.parseInt(editText.getText().toString());
                        }
                        switch (i + 1) {
                            case 1:
                                if (currentValue >= 1) {
                                    conf.setConfig("kline_index_cci1", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数N的值:"+currentValue+"无效\n 有效范围：大于等于1",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                        }
                    }
                }
                break;
            // psy: two fields, each needing at least 2.
            case 12:
                for(int i =0;i<paramCounts[selectedIndex];i++) {
                    currentValue =0;
                    EditText editText = valueInputs.get(i);
                    if (hasInvalidInput) {
                       allValid = false;
                    }else {
                        if (!Tool.isTrimEmpty(editText.getText().toString())){
                            currentValue = Integer.parseInt(editText.getText().toString());
                        }
                        switch (i + 1) {
                            case 1:
                                if (currentValue >= 2) {
                                    conf.setConfig("kline_index_psy1", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数N的值:"+currentValue+"无效\n 有效范围：大于等于2",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 2:
                                if (currentValue >= 2) {
                                    conf.setConfig("kline_index_psy2", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数M的值:"+currentValue+"无效\n 有效范围：大于等于2",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                        }
                    }
                }
                break;
            // dma: minimums 2, 10 and 2 for parameters 1, 2 and 3; e.g. entering 5 in the second
            // field raises the alert and stops the loop before the third, whose text is neither
            // checked nor written.
            case 13:
                for(int i =0;i<paramCounts[selectedIndex];i++) {
                    currentValue =0;
                    EditText editText = valueInputs.get(i);
                    if (hasInvalidInput) {
                       allValid = false;
                    }else {
                        if (!Tool.isTrimEmpty(editText.getText().toString())){
                            currentValue = Integer.parseInt(editText.getText().toString());
                        }
                        switch (i + 1) {
                            case 1:
                                if (currentValue >= 2) {
                                    conf.setConfig("kline_index_dma1", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数SHORT的值:"+currentValue+"无效\n 有效范围：大于等于2",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 2:
                                if (currentValue >= 10) {
                                    conf.setConfig("kline_index_dma2", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数LONG的值:"+currentValue+"无效\n 有效范围：大于等于10",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                            case 3:
                                if (currentValue >= 2) {
                                    conf.setConfig("kline_index_dma3", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数M的值:"+currentValue+"无效\n 有效范围：大于等于2",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                        }
                    }
                }
                break;
            // vr: one field with minimum 5.
            case 14:
                for(int i =0;i<paramCounts[selectedIndex];i++) {
                    currentValue =0;
                    EditText editText = valueInputs.get(i);
                    if (hasInvalidInput) {
                       allValid = false;
                    }else {
                        if (!Tool.isTrimEmpty(editText.getText().toString())){
                            currentValue = Integer.parseInt(editText.getText().toString());
                        }
                        switch (i + 1) {
                            case 1:
                                if (currentValue >= 5) {
                                    conf.setConfig("kline_index_vr1", editText.getText().toString());
                                } else {
                                    hasInvalidInput = true;
                                    AlertTools.showAlert(KlineSetActivity.this,"参数N的值:"+currentValue+"无效\n 有效范围：大于等于5",new AlertTools.OnAlertListener() {
                                        @Override
                                        public void onAlertButtonClicked() {
                                            hasInvalidInput = false;
                                        }
                                    });allValid = false;
                                }
                                break;
                        }
                    }
                }
                break;
        }
        // 保存修改的参数
        conf.saveToPrefs();
        // saveToPrefs above runs even when a field failed, so fields written before the failure
        // are persisted; the return value only decides whether the Save listener closes the
        // screen.
        return allValid;
    }

    /**
     * Handles a tap on one of the fifteen menu buttons: restyles every button as unselected,
     * styles the tapped one as selected, then switches the input rows to that indicator. Unsaved
     * text in the inputs is replaced by the stored values of the newly chosen indicator.
     */
    @Override
    public void onClick(View view) {
        // Every button is reset before the tapped one is styled, so exactly one button shows the
        // selected look after the tap.
        for (int i = 0;i < menuButtons.size();i++){
            menuButtons.get(i).setTextColor(HsConfiguration.getInstance().getContext().getResources().getColor(R.color._333333));
            menuButtons.get(i).setBackgroundColor(HsConfiguration.getInstance().getContext().getResources().getColor(R.color._f4f4f4));
        }
        ((TextView)view).setTextColor(HsConfiguration.getInstance().getContext().getResources().getColor(R.color._EB3349));
        // Under theme "1" the selected text color set just above is overwritten with the theme's
        // color; the selected background is set the same way in both themes.
        if("1".equals(themeStyle)){
            ((TextView)view).setTextColor(HsConfiguration.getInstance().getContext().getResources().getColor(R.color._3491f6));
        }
        view.setBackgroundColor(HsConfiguration.getInstance().getContext().getResources().getColor(R.color._ffffff));
        // The tag was set to the button's list position in onWellebexInitPage; a view without an
        // Integer tag would fail this cast, which is why only menu buttons use this listener.
        selectedIndex = (Integer)view.getTag();
        // Runs after selectedIndex changes so the rows, labels and values shown match the
        // indicator just chosen.
        showSelectedIndicatorParams();
    }

    /**
     * For the selected indicator, shows as many rows as it has parameters, sets their labels,
     * loads each stored value with getInt into the inputs in slot order, and attaches extra input
     * watchers. The row count in each case matches paramCounts in saveParams.
     */
    private void showSelectedIndicatorParams() {
        RuntimeConfig conf = HsConfiguration.getInstance().getRuntimeConfig();

        switch (selectedIndex) {
            case 0:
                // Eight rows for ma; the labels here are display text only and do not affect the
                // keys saveParams writes.
                setValueLayout(8);
                valueLabel1.setText("参数N1");
                valueLabel2.setText("参数N2");
                valueLabel3.setText("参数N3");
                valueLabel4.setText("参数N4");
                valueLabel5.setText("参数N5");
                valueLabel6.setText("参数N6");
                valueLabel7.setText("参数N7");
                valueLabel8.setText("参数N8");

                // Values are read from RuntimeConfig on every tap, so switching back to an
                // indicator discards edits that were not saved.
                int ma1 = conf.getInt("kline_set_ma1");
                int ma2 = conf.getInt("kline_set_ma2");
                int ma3 = conf.getInt("kline_set_ma3");
                int ma4 = conf.getInt("kline_set_ma4");
                int ma5 = conf.getInt("kline_set_ma5");
                int ma6 = conf.getInt("kline_set_ma6");
                int ma7 = conf.getInt("kline_set_ma7");
                int ma8 = conf.getInt("kline_set_ma8");
                setEditValue(ma1,maValue1);
                setEditValue(ma2,maValue2);
                setEditValue(ma3,maValue3);
                setEditValue(ma4,maValue4);
                setEditValue(ma5,maValue5);
                setEditValue(ma6,maValue6);
                setEditValue(ma7,maValue7);
                setEditValue(ma8,maValue8);
                // Adds another (3,7) watcher to fields 2 and 3 on each visit to this case; the
                // watchers already attached stay, so repeated taps add more of them.
                setCustomEditText();
                break;
            case 1:
                setValueLayout(8);
                valueLabel1.setText("参数N1");
                valueLabel2.setText("参数N2");
                valueLabel3.setText("参数N3");
                valueLabel4.setText("参数N4");
                valueLabel5.setText("参数N5");
                valueLabel6.setText("参数N6");
                valueLabel7.setText("参数N7");
                valueLabel8.setText("参数N8");

                int expma1 = conf.getInt("kline_set_expma1");
                int expma2 = conf.getInt("kline_set_expma2");
                int expma3 = conf.getInt("kline_set_expma3");
                int expma4 = conf.getInt("kline_set_expma4");
                int expma5 = conf.getInt("kline_set_expma5");
                int expma6 = conf.getInt("kline_set_expma6");
                int expma7 = conf.getInt("kline_set_expma7");
                int expma8 = conf.getInt("kline_set_expma8");
                setEditValue(expma1,maValue1);
                setEditValue(expma2,maValue2);
                setEditValue(expma3,maValue3);
                setEditValue(expma4,maValue4);
                setEditValue(expma5,maValue5);
                setEditValue(expma6,maValue6);
                setEditValue(expma7,maValue7);
                setEditValue(expma8,maValue8);
                // Adds a (3,2) watcher to all eight fields after the values are loaded; these
                // watchers stay attached when another indicator is shown later.
                limitValueInputsToTwoDecimals();
                break;
            case 2:
                // sar shows three rows; rows 4 to 8 are hidden but keep whatever text they had.
                setValueLayout(3);
                valueLabel1.setText("参数N");
                valueLabel2.setText("参数STEP");
                valueLabel3.setText("参数MVALUE");

                int sar1 = conf.getInt("kline_set_sar1");
                int sar2 = conf.getInt("kline_set_sar2");
                int sar3 = conf.getInt("kline_set_sar3");
                setEditValue(sar1,maValue1);
                setEditValue(sar2,maValue2);
                setEditValue(sar3,maValue3);
                // For sar, field 2 gets a watcher allowing two decimals and field 3 one allowing
                // three, added after the values are set so they act on later typing; the (3,7)
                // watchers already on these fields remain.
                maValue2.addTextChangedListener(new MoneyTextWatcher(3,2));
                maValue3.addTextChangedListener(new MoneyTextWatcher(3,3));
                break;
            case 3:
                // boll rows are labelled N, M and P, which saveParams checks against minimums 5, 1
                // and 1.
                setValueLayout(3);
                valueLabel1.setText("参数N");
                valueLabel2.setText("参数M");
                valueLabel3.setText("参数P");

                int boll1 = conf.getInt("kline_index_boll1");
                int boll2 = conf.getInt("kline_index_boll2");
                int boll3 = conf.getInt("kline_index_boll3");
                // For boll the extra watchers are attached before the values are set, so they also
                // run on the loaded text.
                setCustomEditText();
                setEditValue(boll1,maValue1);
                setEditValue(boll2,maValue2);
                setEditValue(boll3,maValue3);
                break;
            case 4:
                // pubu uses six rows, the only indicator besides ma and expma with more than three
                // parameters.
                setValueLayout(6);
                valueLabel1.setText("参数M1");
                valueLabel2.setText("参数M2");
                valueLabel3.setText("参数M3");
                valueLabel4.setText("参数M4");
                valueLabel5.setText("参数M5");
                valueLabel6.setText("参数M6");

                int pubu1 = conf.getInt("kline_set_pubu1");
                int pubu2 = conf.getInt("kline_set_pubu2");
                int pubu3 = conf.getInt("kline_set_pubu3");
                int pubu4 = conf.getInt("kline_set_pubu4");
                int pubu5 = conf.getInt("kline_set_pubu5");
                int pubu6 = conf.getInt("kline_set_pubu6");
                setEditValue(pubu1,maValue1);
                setEditValue(pubu2,maValue2);
                setEditValue(pubu3,maValue3);
                setEditValue(pubu4,maValue4);
                setEditValue(pubu5,maValue5);
                setEditValue(pubu6,maValue6);
                setCustomEditText();
                break;
            case 5:
                // macd rows are labelled S, L and M, each needing at least 1 when saved.
                setValueLayout(3);
                valueLabel1.setText("参数S");
                valueLabel2.setText("参数L");
                valueLabel3.setText("参数M");

                int macd1 = conf.getInt("kline_index_macd1");
                int macd2 = conf.getInt("kline_index_macd2");
                int macd3 = conf.getInt("kline_index_macd3");
                setEditValue(macd1,maValue1);
                setEditValue(macd2,maValue2);
                setEditValue(macd3,maValue3);
                setCustomEditText();
                break;
            case 6:
                // kdj rows are labelled N, M1 and M2, matching the minimums 1, 2 and 2 in
                // saveParams.
                setValueLayout(3);
                valueLabel1.setText("参数N");
                valueLabel2.setText("参数M1");
                valueLabel3.setText("参数M2");

                int kdj1 = conf.getInt("kline_index_kdj1");
                int kdj2 = conf.getInt("kline_index_kdj2");
                int kdj3 = conf.getInt("kline_index_kdj3");
                setEditValue(kdj1,maValue1);
                setEditValue(kdj2,maValue2);
                setEditValue(kdj3,maValue3);
                setCustomEditText();
                break;
            case 7:
                // rsi uses two rows, both needing at least 2 when saved.
                setValueLayout(2);
                valueLabel1.setText("参数N1");
                valueLabel2.setText("参数N2");

                int rsi1 = conf.getInt("kline_index_rsi1");
                int rsi2 = conf.getInt("kline_index_rsi2");
                setEditValue(rsi1,maValue1);
                setEditValue(rsi2,maValue2);
                setCustomEditText();
                break;
            case 8:
                setValueLayout(1);
                valueLabel1.setText("参数N");
                int wr1 = conf.getInt("kline_index_wr1");
                conf.getInt("kline_index_wr2");
                setEditValue(wr1,maValue1);
                setCustomEditText();
                break;
            case 9:
                setValueLayout(1);
                valueLabel1.setText("参数N");
                // atr shows a single row and reads the unsuffixed kline_set_atr key, the same key
                // saveParams writes.
                int atr = conf.getInt("kline_set_atr");
                setEditValue(atr,maValue1);
                setCustomEditText();
                break;
            case 10:
                setValueLayout(2);
                valueLabel1.setText("参数N");
                valueLabel2.setText("参数M");

                int dmi1 = conf.getInt("kline_index_dmi1");
                int dmi2 = conf.getInt("kline_index_dmi2");
                setEditValue(dmi1,maValue1);
                setEditValue(dmi2,maValue2);
                setCustomEditText();
                break;
            case 11:
                setValueLayout(1);
                valueLabel1.setText("参数N");

                int cci1 = conf.getInt("kline_index_cci1");
                setEditValue(cci1,maValue1);
                setCustomEditText();
                break;
            case 12:
                setValueLayout(2);
                valueLabel1.setText("参数N");
                valueLabel2.setText("参数M");

                int psy1 = conf.getInt("kline_index_psy1");
                int psy2 = conf.getInt("kline_index_psy2");
                setEditValue(psy1,maValue1);
                setEditValue(psy2,maValue2);
                setCustomEditText();
                break;
            case 13:
                // dma rows are labelled SHORT, LONG and M, in the order saveParams checks them
                // against minimums 2, 10 and 2.
                setValueLayout(3);
                valueLabel1.setText("参数SHORT");
                valueLabel2.setText("参数LONG");
                valueLabel3.setText("参数M");

                int dma1 = conf.getInt("kline_index_dma1");
                int dma2 = conf.getInt("kline_index_dma2");
                int dma3 = conf.getInt("kline_index_dma3");
                setEditValue(dma1,maValue1);
                setEditValue(dma2,maValue2);
                setEditValue(dma3,maValue3);
                setCustomEditText();
                break;
            case 14:
                setValueLayout(1);
                valueLabel1.setText("参数N");

                int vr1 = conf.getInt("kline_index_vr1");
                setEditValue(vr1,maValue1);
                setCustomEditText();
                break;
        }
    }

    /**
     * Attaches a watcher with three integer digits and two decimals to each of the eight fields;
     * e.g. typing "1.234" deletes the dot, leaving "1234", which the no-dot rule then trims to
     * "123".
     */
    private void limitValueInputsToTwoDecimals() {
        maValue1.addTextChangedListener(new MoneyTextWatcher(3,2));
        maValue2.addTextChangedListener(new MoneyTextWatcher(3,2));
        maValue3.addTextChangedListener(new MoneyTextWatcher(3,2));
        maValue4.addTextChangedListener(new MoneyTextWatcher(3,2));
        maValue5.addTextChangedListener(new MoneyTextWatcher(3,2));
        maValue6.addTextChangedListener(new MoneyTextWatcher(3,2));
        maValue7.addTextChangedListener(new MoneyTextWatcher(3,2));
        maValue8.addTextChangedListener(new MoneyTextWatcher(3,2));
    }

    /**
     * Shows the first max rows and hides the rest with GONE, so hidden rows take no space; e.g.
     * max = 3 shows rows 1 to 3 and hides rows 4 to 8. Callers pass 1 to 8; a value above 8 shows
     * every row.
     */
    public void setValueLayout(int max){
        for(int i =0;i<max;i++){
            if (i < valueLayouts.size()){
                valueLayouts.get(i).setVisibility(View.VISIBLE);
            }
        }
        // Starts where the first loop stopped, so each call sets every row either visible or gone.
        for(int i =max;i<valueLayouts.size();i++){
            valueLayouts.get(i).setVisibility(View.GONE);
        }
    }
    /**
     * Adds a watcher with three integer digits and seven decimals to fields 2 and 3 only; field 1
     * and fields 4 to 8 keep just the watchers they already have.
     */
    public void setCustomEditText(){
        maValue2.addTextChangedListener(new MoneyTextWatcher(3,7));
        maValue3.addTextChangedListener(new MoneyTextWatcher(3,7));
    }

    /**
     * On a press, hides the soft keyboard when the focused view is an EditText and the press lands
     * outside it, then dispatches normally, so the tapped view still receives the event. Other
     * actions go to the window first and fall back to the activity's own dispatch when the window
     * does not consume them.
     */
    public boolean dispatchTouchEvent(MotionEvent event){
        // Only the initial press is checked, so moving or lifting a finger never hides the
        // keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            View view = getCurrentFocus();
            // getCurrentFocus may return null; isShouldHideInput returns false for null, so view
            // is non-null whenever getWindowToken is called below.
            if (isShouldHideInput(view,event)){
                InputMethodManager inputMethodManager =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null){
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // For moves, releases and other actions the window's view hierarchy is offered the event
        // first; true means a view consumed it.
        if (getWindow().superDispatchTouchEvent(event)){
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns true only when the focused view is an EditText and the event point lies strictly
     * outside its rectangle in the window. Example: a field at (40, 200) that is 300 by 80 spans x
     * 40 to 340 and y 200 to 280; a press at (100, 250) returns false, one at (100, 300) returns
     * true. Points on the border count as outside, since every comparison is strict.
     */
    public boolean isShouldHideInput(View view,MotionEvent event){
        if (view != null && (view instanceof EditText)){
            int[] location = {0,0};
            // Window coordinates of the view's top-left corner; the bounds below are built from
            // them and the view's current size.
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top +view.getHeight();
            int right = left +view.getWidth();
            if (event.getX() > left && event.getX() < right &&event.getY()> top &&event.getY() < bottom){
                return false;
            }
            return true;
        }
        return false;
    }
    /**
     * Title shown for this screen, reading "indicator parameter modification".
     */
    @Override
    public CharSequence getCustomeTitle() {
        return "指标参数修改";
    }

    /**
     * Text watcher that trims input one character at a time: without a dot it keeps at most
     * dotLength characters, and with a dot it deletes the dot when more than decimalLength
     * characters follow it. Each edit it makes fires the field's watchers again, so trimming
     * repeats until the text fits.
     */
    private class MoneyTextWatcher implements TextWatcher {

        private int decimalLength; // 需要保留的小数位数
        private int dotLength; // 小数点前保留的数目

        /**
         * The first argument is the limit before the dot and the second the limit after it; e.g.
         * (3,7) leaves "123.4567890" as it is, and (3,2) leaves "123.45".
         */
        public MoneyTextWatcher(int dotDecimal, int decimalDigits) {
            super();
            this.dotLength = dotDecimal;
            this.decimalLength = decimalDigits;
        }

        /**
         * Only afterTextChanged acts; the other two callbacks are required by TextWatcher and do
         * nothing.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Runs after every change to the field, including setText from setEditValue and the edits
         * this method makes itself.
         */
        @Override
        public void afterTextChanged(Editable s) {

            String enterText = s.toString();

            // Position of the first dot, or -1 when there is none; it is taken before any edit
            // below.
            int posDot = enterText.indexOf(".");

            String tempString = s.toString();
            // An empty or blank field is left as it is, so clearing a field never triggers
            // trimming.
            if (Tool.isTrimEmpty(tempString)) {
                return;
            }
            if (currentValue > maxValue) {
                enterText = "120";
                s.replace(0, 0, enterText);
            }
            // Without a dot the text length is the digit count, so anything longer than dotLength
            // loses the character at index dotLength; e.g. with dotLength 3, "1234" becomes "123",
            // and a pasted "12345" becomes "1235" and then, on the nested call, "123".
            if (posDot < 0) {
                if (enterText.length() <= dotLength) {
                    return;
                } else {
                    s.replace(dotLength, dotLength + 1, "");
                }
            } else {
                // 判断小数点后输入的位数是否超过限定位数
                if (enterText.length() - posDot - 1 > decimalLength) {
                    // With a dot, too many characters after it remove the dot itself, not the
                    // extra digits; e.g. (3,2) on "12.345" gives "12345", which the no-dot rule
                    // then trims through "1235" to "123".
                    s.replace(posDot, posDot + 1, "");
                }
            }

        }

    }
}
