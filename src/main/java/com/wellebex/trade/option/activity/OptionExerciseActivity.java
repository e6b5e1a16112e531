/*
 * Lets the user exercise, or abandon exercise of, bought option positions. Positions are loaded
 * through RequestAPI.queryBaseInfo and pruned by filterQuery. Only buy-side option rows are kept,
 * in two parallel lists that feed the contract picker, and the account, exchange and available
 * amount are then filled for the selected code. The button either sends an exercise request
 * directly or, in abandon mode, first queries the contract and sends only when its expire_date
 * equals serverDate. Every reply lands in mHandler, which dispatches by function id and uses
 * isSubmitting, partialExercise and partialAbandon to chain follow-up requests, so those flags
 * must stay in step with what was actually sent.
 */
package com.wellebex.trade.option.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsExerciseApplyPacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsGetSysTimePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.BottomDialog;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.NetStatusChangeEvent;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.base.TradeAbstractActivity;
import com.wellebex.trade.network.TradeRequestAPI;
import com.wellebex.trade.option.model.OptionCodeMessage;
import com.wellebex.trade.utils.TradeTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 期权行权、放弃行权
 *
 */
public class OptionExerciseActivity extends TradeAbstractActivity {
    private TextView tipText;
    TextView codesText;
    private ImageView codesMoreIcon;
    private TextView accountText;
    private TextView typeText;
    private TextView enableNumText;
    EditText exerciseNumInput;
    private Button exerciseButton;
    /**
     * Position rows left after filterQuery, replaced on each successful position reply;
     * getFutureOptionEnableExerciseCode reads it to rebuild the picker lists.
     */
    TradeQuery tradeQuery;
    BottomDialog codeDialog;
    /**
     * Index into exerciseOptions of the contract shown in codesText. The picker callback and
     * setFutureOptionMessage set it, and both send methods use it to look up the CodeMessage. It
     * keeps its old value when a code matches no row.
     */
    int selectedIndex;
    /**
     * Starts as the configured trading date and is replaced when syncHandler gets a server time.
     * It is compared as a plain string with the contract's expire_date before abandoning, so both
     * must use the same format.
     */
    String serverDate = "";
    String expireDate = "";
    /**
     * enable_amount of the selected contract as text; the F2 abandon branches send this minus the
     * typed amount.
     */
    private String enableAmount;
    private Handler mainHandler;
    /**
     * Parallel to exerciseCodes: entry i of each list describes the same position. This is why a
     * picker index can be used directly as selectedIndex.
     */
    private List<OptionCodeMessage> exerciseOptions = new ArrayList<>();
    ArrayList<String> exerciseCodes = new ArrayList<>();
    /**
     * Chosen from the "pager" extra; true sends exercise requests, false goes through the contract
     * query and expiry-date check first.
     */
    boolean isExerciseMode = true;
    /**
     * Marks that a request has already gone out, so the next 28030 reply is read as a result.
     * While it is false, a 28030 reply instead triggers an abandon request.
     */
    boolean isSubmitting = false;
    //分批行权或分批放弃行权
    boolean partialExercise = false;
    /**
     * Set when an F3/F5 abandon request was capped at today's opened amount, so the success reply
     * sends the remainder as a second request; partialExercise does the same for exercise.
     */
    boolean partialAbandon = false;
    /**
     * True after a successful position reply and false after a failed one; onNetStateChangeEvent
     * re-queries only while it is false.
     */
    boolean queryLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Seeds serverDate so the expiry comparison has a value even if no server time reply ever
        // arrives.
        serverDate = HsConfiguration.getInstance().getTradeInfoConfig().getTradeDate();
        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Re-queries positions on every resume so the list reflects changes made elsewhere; the
        // replies are handled in mHandler.
        RequestAPI.queryBaseInfo(mHandler);
    }

    @Override
    protected void onWellebexInitPage() {
        super.onWellebexInitPage();
        tipText = (TextView) findViewById(R.id.option_trade_tip_01);
        codesText = (TextView) findViewById(R.id.option_codes);
        codesMoreIcon = (ImageView) findViewById(R.id.option_codes_more);
        accountText = (TextView) findViewById(R.id.option_trade_code);
        typeText = (TextView) findViewById(R.id.option_trade_type);
        enableNumText = (TextView) findViewById(R.id.option_trade_enable_num);
        exerciseNumInput = (EditText) findViewById(R.id.option_exercise_num);
        exerciseButton = (Button) findViewById(R.id.option_exercise_btn);
        // Theme style "1" only swaps the button background; other values keep the layout default.
        if("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))){
            exerciseButton.setBackgroundResource(R.drawable.submit_shape_blue);
        }
        exerciseButton.setOnClickListener(clickListener);
        codesText.setOnClickListener(clickListener);
        codesMoreIcon.setOnClickListener(clickListener);
        codeDialog = new BottomDialog(this, false);

        //获取传过来的信息
        Intent intent = getIntent();
        String code = intent.getStringExtra("code");
        String pager = intent.getStringExtra("pager");
        // Any pager value other than these two leaves isExerciseMode at true and keeps the
        // layout's own button text and tip.
        if ("exercise".equals(pager)) {
            isExerciseMode = true;
            exerciseButton.setText("行权");
            tipText.setText("1、行权只针对买方合约才能行权\n2、股指期权到日期实值自动行权，结算后实时现金了结");
        } else if ("abandon".equals(pager)) {
            isExerciseMode = false;
            exerciseButton.setText("放弃行权");
            tipText.setText("1、大连商品交易所规定：放弃行权为放弃交易所自动行使申请合约执行的权利\n2、郑州、上海商品交易所规定：放弃行权实则为放弃申请合约权利的执行\n3、中国金融期货交易所规定：股指期权到日期虚值自动放弃行权");
        }
        // If positions have not arrived yet, exerciseOptions is empty and only the text is set.
        // The account, exchange and amount are filled when the position reply calls
        // setFutureOptionMessage again.
        if (!Tool.isEmpty(code)) {
            codesText.setText(code);
            setFutureOptionMessage(code);
        }
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup parent) {
        View.inflate(context, R.layout.exercise_option, getMainLayout());
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The picker does nothing until a position reply has produced at least one exercisable
            // code.
            if (id == R.id.option_codes || id == R.id.option_codes_more) {//选择期权
                if (exerciseCodes == null || exerciseCodes.isEmpty()) {
                    return;
                }
                BottomDialog.Dialogcallback callback = new BottomDialog.Dialogcallback() {
                    @Override
                    public void dialogdo(int which) {
                        selectedIndex = which;
                        codesText.setText(exerciseCodes.get(which));
                        // The typed amount belonged to the previous contract, so it is cleared
                        // before the new contract's details load.
                        exerciseNumInput.setText("");
                        setFutureOptionMessage(exerciseCodes.get(which));
                    }
                };
                codeDialog.setDialogCallback(callback);
                codeDialog.show();
            } else if (v.getId() == R.id.option_exercise_btn) {
                if(isExerciseMode){
                    sendFutureOptionExercise();
                }else{
                    // Abandon does not send straight away: the contract query reply (function
                    // 1510) checks the expiry date and only then calls
                    // sendFutureOptionAbandonExercise.
                    TradeRequestAPI.queryOptionContract(codesText.getText().toString(), mHandler, false);
                }
            }
        }
    };

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message posted to this handler must carry an INetworkEvent, or this cast
            // fails.
            INetworkEvent event = (INetworkEvent) msg.obj;
            //失败则提示错误
            if (event.getReturnCode() != 0) {
                TradeTools.showToast(event.getErrorInfo());
                if (event.getFunctionId() == 1503) {
                    queryLoaded = false;
                }
                if (event.getFunctionId() == 28030) {
                    partialExercise = false;
                    partialAbandon = false;
                }
                return;
            }
            int funcid = event.getFunctionId();
            byte[] data = event.getMessageBody();
            //行权或者放弃行权
            if (funcid == 28030) {
                // When an abandon request was sent with isSubmitting still false (the counter
                // "2"/"4" F2 path), its reply sends a second abandon request with isSubmitting now
                // true. That second pass sends enableAmount minus the typed amount, for example 10
                // − 3 = 7.
                if (!isSubmitting) {
                    isSubmitting = true;
                    sendFutureOptionAbandonExercise();
                } else {
                    FutsExerciseApplyPacket packet = new FutsExerciseApplyPacket(data);
                    String ReserveNo = packet.getString("exercise_no");
                    String errorInfo = packet.getString("error_info");
                    // Counted as success when error_info is empty or error_no is "0"; in that case
                    // exercise_no is shown as the reference number.
                    if (Tool.isEmpty(errorInfo) || "0".equals(packet.getString("error_no"))) {
                        String exerciseMessage = "行权成功，行权编号为" + ReserveNo;
                        if (!isExerciseMode) {
                            exerciseMessage = "放弃行权成功，行权编号为" + ReserveNo;
                            // Only abandon mode clears isSubmitting here; exercise mode leaves it
                            // true, so later 28030 replies keep taking this result branch.
                            isSubmitting = false;
                        }
                        // A pending second batch is sent before any dialog appears, so the user
                        // sees one message after the last batch succeeds.
                        if (partialExercise) {
                            sendFutureOptionExercise();
                        } else if (partialAbandon) {
                            sendFutureOptionAbandonExercise();
                        } else {
                            FutureTradeDialog.getInstance().createDialog(OptionExerciseActivity.this, 8, exerciseMessage);
                            FutureTradeDialog.getInstance().show();
                            // After the final success the input is cleared and positions are
                            // reloaded so the available amounts refresh.
                            exerciseNumInput.setText("");
                            RequestAPI.queryBaseInfo(mHandler);
                        }
                    } else {
                        FutureTradeDialog.getInstance().createDialog(OptionExerciseActivity.this, 8, errorInfo);
                        FutureTradeDialog.getInstance().show();
                        // A failed batch drops any remaining batch, so a later submit starts from
                        // the first pass again.
                        partialExercise = false;
                        partialAbandon = false;
                        RequestAPI.queryBaseInfo(mHandler);
                    }
                }
            } else if (event.getFunctionId() == 1503) {//持仓查询
                queryLoaded = true;
                TradeQuery query = new TradeQuery(event.getMessageBody());
                // Rows are pruned before tradeQuery is replaced, so the picker lists are built
                // only from rows that survive filterQuery.
                filterQuery(query);
                tradeQuery = query;
                getFutureOptionEnableExerciseCode();

                // The code already on screen is kept if present; otherwise the first exercisable
                // code becomes the selection.
                String code = codesText.getText().toString();
                if (Tool.isEmpty(code)) {
                    if (exerciseCodes.size() > 0) {
                        codesText.setText(exerciseCodes.get(0));
                        setFutureOptionMessage(exerciseCodes.get(0));
                    }
                } else {
                    codesText.setText(code);
                    setFutureOptionMessage(code);
                }

                // The code field is clickable only while there are codes, and the dialog items are
                // refreshed from the new list on each reply.
                if (exerciseCodes.size() != 0) {
                    codesText.setClickable(true);
                    codeDialog.setItems(exerciseCodes);
                    if (!Tool.isEmpty(code)) {
                        codesText.setText(code);
                        setFutureOptionMessage(code);
                    } else {
                        codesText.setText(exerciseCodes.get(0));
                        setFutureOptionMessage(exerciseCodes.get(0));
                    }
                } else {
                    codesText.setClickable(false);
                }
                setFutureOptionMessage(code);
                // The pruned position query is also stored on the current session as its primary
                // query.
                HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().setPrimaryQuery(query);
            } else if (event.getFunctionId() == 1510) {//查询可行权合约对应的到期日
                TradeQuery query = new TradeQuery(event.getMessageBody());
                // A reply with no data does nothing: no dialog and no request.
                if (query.getData() != null) {
                    expireDate = query.getString("expire_date");
                    if (!serverDate.equals(expireDate)) {
                        // Skips the dialog when the activity is closing, since the dialog is
                        // created against this activity.
                        if (isFinishing()) {
                            return;
                        }
                        FutureTradeDialog.getInstance().createDialog(OptionExerciseActivity.this, 8, "今天不是该合约到期日!");
                        FutureTradeDialog.getInstance().show();
                    } else {
                        // The dates match, so the abandon request is sent now, with isSubmitting
                        // still as the previous flow left it.
                        sendFutureOptionAbandonExercise();
                    }
                }
            }
        }
    };

    /***
     * 获取可以行权的合约
     */
    public void getFutureOptionEnableExerciseCode() {
        // Both lists are cleared before rebuilding so repeated replies do not duplicate entries; a
        // null tradeQuery leaves them empty.
        exerciseOptions.clear();
        exerciseCodes.clear();
        if (tradeQuery == null) {
            return;
        }
        for (int i = 0; i < tradeQuery.getRowCount(); i++) {
            tradeQuery.setPosition(i);
            String code = tradeQuery.getString("contract_code");
            String type = tradeQuery.getString("futu_product_type");
            // Without futu_product_type the type is inferred from the code. A code containing "&"
            // gives "3", a 6-character code gives "1", and a 10-character code without "&" gives
            // "2". A null code leaves the type empty, so the row is skipped.
            if (Tool.isEmpty(type)) {
                if (code != null) {
                    if (code.contains("&")) {
                        type = "3";
                    } else if (code.length() <= 6) {
                        type = "1";
                    } else {
                        type = "2";
                    }
                }
            }
            //期货类型为期权
            if ("2".equals(type)) {
                OptionCodeMessage message = new OptionCodeMessage();
                message.setContract_code(tradeQuery.getString("contract_code"));
                message.setEntrust_bs(tradeQuery.getString("entrust_bs"));
                message.setEnable_amount(tradeQuery.getString("enable_amount"));
                message.setReal_amount(tradeQuery.getString("real_amount"));
                message.setFutu_last_price(tradeQuery.getString("futu_last_price"));
                message.setFutu_exch_type(tradeQuery.getString("futu_exch_type"));
                message.setContract_name(tradeQuery.getString("contract_name"));
                message.setFutures_account(tradeQuery.getString("futures_account"));
                message.setToday_open_amount(tradeQuery.getString("today_open_amount"));
                String exchangeType = "";
                // A missing exchange type is derived from the code's CodeMessage. Rows whose code
                // has no CodeMessage are skipped entirely, so they never reach either list.
                if (Tool.isEmpty(message.getFutu_exch_type())) {
                    CodeMessage codeMessage = Tool.getCodeMessage(message.getContract_code());
                    if (codeMessage == null) {
                        continue;
                    }
                    exchangeType = codeMessage.getMarketType();
                    // Counter "1" needs the market type converted by Tool.convertExchangeType
                    // before it is used as the exchange type.
                    if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getCounter().equals("1")) {
                        exchangeType = Tool.convertExchangeType(exchangeType);
                    }
                    message.setFutu_exch_type(exchangeType);
                }
                // Only rows whose entrust_bs is "买入" are added, and both lists are appended
                // together to keep their indices aligned.
                if ("买入".equals(message.getEntrust_bs())) {
                    exerciseOptions.add(message);
                    exerciseCodes.add(code);
                }
            }
        }
    }

    public void setFutureOptionMessage(String code) {
        // The loop does not stop at the first match; if a code appears twice, the last matching
        // row decides selectedIndex and the fields. An unmatched code changes nothing.
        for (int i = 0; i < exerciseOptions.size(); i++) {
            if (exerciseOptions.get(i).getContract_code().equals(code)) {
                selectedIndex = i;
                accountText.setText(exerciseOptions.get(i).getFutures_account());
                String type1 = "";
                // Without a stored exchange type, the account text is replaced by resolveRiskLevel
                // on the derived type, overriding the futures_account set just above.
                if (Tool.isEmpty(exerciseOptions.get(i).getFutu_exch_type())) {
                    CodeMessage codeMessage = Tool.getCodeMessage(exerciseOptions.get(i).getContract_code());
                    type1 = codeMessage.getMarketType();
                    if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getCounter().equals("1")) {
                        type1 = Tool.convertExchangeType(type1);
                    }
                    if (codeMessage != null) {
                        typeText.setText(Tool.getExchangeName(codeMessage.getMarketType()));
                        accountText.setText(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().resolveRiskLevel(type1, ""));
                    }
                } else {
                    typeText.setText(Tool.getExchangeName(exerciseOptions.get(i).getFutu_exch_type()));
                    // With a stored exchange type, resolveRiskLevel is used only when
                    // futures_account left the account text empty.
                    if (Tool.isEmpty(accountText.getText().toString())) {
                        accountText.setText(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().resolveRiskLevel(exerciseOptions.get(i).getFutu_exch_type(), ""));
                    }
                }
                enableAmount = exerciseOptions.get(i).getEnable_amount();
                // The tag holds today_open_amount. Both send methods read it as the cap for the
                // first batch of an F3/F5 request.
                enableNumText.setTag(exerciseOptions.get(i).getToday_open_amount());
                enableNumText.setText(exerciseOptions.get(i).getEnable_amount());
            }
        }
    }

    /***
     * 行权
     */
    public void sendFutureOptionExercise() {
        // Set before validation, so the following reply is treated as a result even if a later
        // check stops here.
        isSubmitting = true;
        if (Tool.isEmpty(codesText.getText().toString())) {
            TradeTools.showToast("请选择期权合约");
            return;
        }
        // Only an empty input or exactly "0" is rejected here; other values go on to the numeric
        // check below.
        if (Tool.isEmpty(exerciseNumInput.getText().toString())
                || "0".equals(exerciseNumInput.getText().toString())) {
            TradeTools.showToast("输入正确的数量");
            return;
        }
        String enableNum = enableNumText.getText().toString();
        if (TextUtils.isEmpty(enableNum)) {
            TradeTools.showToast("未加载到可行权数量，请稍后");
            return;
        }
        String applyNum = exerciseNumInput.getText().toString();
        // Amounts are compared as doubles, so "2.5" passes this check; non-numeric input ends at
        // the toast in the else branch.
        if (Tool.isNumeric(enableNum) && Tool.isNumeric(applyNum)) {
            try {
                if (Double.parseDouble(enableNum) < Double.parseDouble(applyNum)) {
                    TradeTools.showToast("可行权数量不足");
                    return;
                }
            } catch (Exception ignored) {
            }

            FutsExerciseApplyPacket packet = new FutsExerciseApplyPacket();
            packet.setValue("rights_type", "1");
            packet.setContractCode(codesText.getText().toString());
            CodeMessage codeMessage = null;
            try {
                // The try also covers an empty exerciseOptions, where the index lookup throws and
                // the missing-contract toast follows.
                codeMessage = Tool.getCodeMessage(exerciseOptions.get(selectedIndex).getContract_code());
            } catch (Exception ignored) {
            }
            if (codeMessage == null) {
                TradeTools.showToastRes(R.string.contract_code_inexistence);
                return;
            }
            String type1 = codeMessage.getCodeType();
            packet.setExchangeType(type1);
            // F3/F5 requests can be split. With today_open_amount 3 and input 5, the first packet
            // goes with direction "4" and amount 3, and partialExercise becomes true. The success
            // reply calls this method again, which sends direction "2" with amount 5 − 3 = 2 and
            // clears the flag.
            if ("F3".equals(type1) || "F5".equals(type1)) {
                int enableNum_int = 0;
                try {
                    enableNum_int = Integer.parseInt((String) enableNumText.getTag());
                } catch (Exception ignored) {
                }
                int applyNum_int = 0;
                try {
                    applyNum_int = Integer.parseInt(applyNum);
                } catch (Exception ignored) {

                }
                // A tag that is missing or unparsable stays 0, so the request goes out once with
                // direction "2" and the full amount.
                if (enableNum_int > 0 && !partialExercise) {
                    packet.setValue("futures_direction", "4");
                    if (enableNum_int >= applyNum_int) {
                        packet.setValue("apply_amount", applyNum);
                    } else {
                        partialExercise = true;
                        packet.setValue("apply_amount", enableNum_int + "");
                    }
                } else if (partialExercise) {
                    packet.setValue("futures_direction", "2");
                    packet.setValue("apply_amount", (applyNum_int - enableNum_int) + "");
                    partialExercise = false;
                } else {
                    packet.setValue("futures_direction", "2");
                    packet.setValue("apply_amount", applyNum);
                }
            } else {
                packet.setValue("futures_direction", "2");
                packet.setValue("apply_amount", applyNum);
            }

            // These fields are set the same way on every exercise packet, split or not.
            packet.setValue("hedge_type", "0");
            packet.setValue("auto_drop_flag", "1");
            packet.setValue("apply_reserve_flag", "0");
            packet.setValue("position_flag", "1");
            packet.setValue("futures_account", accountText.getText().toString());
            RequestAPI.sendExerciseApply(packet, mHandler);
        } else {
            TradeTools.showToast("请输入正确的数量");
        }

    }

    /**
     * 放弃行权
     */
    public void sendFutureOptionAbandonExercise() {
        HsLog.debug("test", "dfdsf");
        if (Tool.isEmpty(codesText.getText().toString())) {
            TradeTools.showToast("请选择期权合约");
            return;
        }
        if (Tool.isEmpty(exerciseNumInput.getText().toString())
                || "0".equals(exerciseNumInput.getText().toString())) {
            TradeTools.showToast("输入正确的数量");
            return;
        }
        String enableNum = enableNumText.getText().toString();
        if (TextUtils.isEmpty(enableNum)) {
            TradeTools.showToast("未加载到可行权数量，请稍后");
            return;
        }
        String applyNum = exerciseNumInput.getText().toString();
        // The amount check runs only when both values parse as integers; otherwise the request
        // continues without it.
        if (Tool.isInteger(enableNum) && Tool.isInteger(applyNum)) {
            if (Integer.parseInt(enableNum) < Integer.parseInt(applyNum)) {
                TradeTools.showToast("可行权数量不足");
                return;
            }
        }

        FutsExerciseApplyPacket packet = new FutsExerciseApplyPacket();
        CodeMessage codeMessage = null;
        try {
            codeMessage = Tool.getCodeMessage(exerciseOptions.get(selectedIndex).getContract_code());
        } catch (Exception ignored) {
        }
        if (codeMessage == null) {
            TradeTools.showToastRes(R.string.contract_code_inexistence);
            return;
        }
        String type1 = codeMessage.getCodeType();
        // Counters "1" and "3" set isSubmitting up front, so their replies are read as results and
        // no second pass occurs.
        if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getCounter().equals("3")
                || HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getCounter().equals("1")) {
            isSubmitting = true;
            // F3/F5 split the same way as exercise, using partialAbandon and today_open_amount
            // from the tag, with rights_type "0".
            if ("F3".equals(type1) || "F5".equals(type1)) {
                int enableNum_int = Integer.parseInt((String) enableNumText.getTag());
                if (enableNum_int > 0 && !partialAbandon) {
                    packet.setValue("futures_direction", "4");
                    if (enableNum_int >= Integer.parseInt(applyNum)) {
                        packet.setValue("apply_amount", applyNum);
                    } else {
                        partialAbandon = true;
                        packet.setValue("apply_amount", enableNum_int + "");
                    }
                } else if (partialAbandon) {
                    packet.setValue("futures_direction", "2");
                    packet.setValue("apply_amount", (Integer.parseInt(applyNum) - enableNum_int) + "");
                    partialAbandon = false;
                } else {
                    packet.setValue("futures_direction", "2");
                    packet.setValue("apply_amount", applyNum);
                }
                packet.setValue("rights_type", "0");
            } else if ("F1".equals(type1)) {
                packet.setValue("futures_direction", "2");
                packet.setValue("apply_amount", applyNum);
                packet.setValue("rights_type", "0");
            } else if ("F2".equals(type1)) {
                packet.setValue("futures_direction", "2");
                packet.setValue("rights_type", "1");
                packet.setValue("apply_amount", (Integer.parseInt(enableAmount) - Integer.parseInt(applyNum)) + "");
            }
        }
        if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getCounter().equals("2")
                || HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getCounter().equals("4")) {

            // Counters "2" and "4" split F1/F3/F5 the same way as above, and set isSubmitting
            // here.
            if ("F1".equals(type1) || "F3".equals(type1) || "F5".equals(type1)) {
                isSubmitting = true;
                int enableNum_int = Integer.parseInt((String) enableNumText.getTag());
                if (enableNum_int > 0 && !partialAbandon) {
                    packet.setValue("futures_direction", "4");
                    if (enableNum_int >= Integer.parseInt(applyNum)) {
                        packet.setValue("apply_amount", applyNum);
                    } else {
                        partialAbandon = true;
                        packet.setValue("apply_amount", enableNum_int + "");
                    }
                } else if (partialAbandon) {
                    packet.setValue("futures_direction", "2");
                    packet.setValue("apply_amount", (Integer.parseInt(applyNum) - enableNum_int) + "");
                    partialAbandon = false;
                    //如果没有分批行权直接进去了
                } else {
                    packet.setValue("futures_direction", "2");
                    packet.setValue("apply_amount", applyNum);
                }
                packet.setValue("rights_type", "0");
            } else if ("F2".equals(type1)) {
                // The first F2 pass leaves isSubmitting false and sends amount "0". Its reply
                // makes mHandler call this method again, and the second pass sends enableAmount
                // minus the typed amount.
                if (!isSubmitting) {
                    packet.setValue("futures_direction", "2");
                    packet.setValue("rights_type", "1");
                    packet.setValue("apply_amount", "0");
                } else {
                    packet.setValue("futures_direction", "2");
                    packet.setValue("rights_type", "1");
                    // With no enableAmount loaded, the second pass sends the packet without
                    // apply_amount.
                    if (!Tool.isEmpty(enableAmount)) {
                        packet.setValue("apply_amount", (Integer.parseInt(enableAmount) - Integer.parseInt(applyNum)) + "");
                    }
                }
            }
        }
        // Code types or counters not handled above still reach this point, so the packet is sent
        // with only these shared fields.
        packet.setContractCode(codesText.getText().toString());
        packet.setExchangeType(type1);
        packet.setValue("hedge_type", "0");
        packet.setValue("auto_drop_flag", "1");
        packet.setValue("apply_reserve_flag", "0");
        packet.setValue("position_flag", "1");
        packet.setValue("futures_account", accountText.getText().toString());
        RequestAPI.sendExerciseApply(packet, mHandler);
    }

    /**
     * Removes from the query every row whose fourth field holds "0" after trimming and returns the
     * same object. If rows 1 and 4 match, the map holds {0→1, 1→4}.
     */
    final TradeQuery filterQuery(TradeQuery query) {
        int count = query.getRowCount();
        String value = "";
        HashMap<Integer, Integer> integerIntegerHashMap = new HashMap<>();
        if (count < 1) {
            return query;
        }
        int i = 0;
        for (int j = 0; j < count; j++) {
            query.setPosition(j);
            int[] name = query.getFieldIds();
            // The field is taken by position, so this depends on the reply's column order; rows
            // with three or fewer fields do not read a new value.
            if (name.length > 3) {
                value = Tool.nullToEmpty(query.getValueByFieldId(name[3]));
                value = value.trim();
            }
            if ("0".equals(value)) {
                integerIntegerHashMap.put(i, j);
                i++;
            }
        }
        // Deletion runs from the highest recorded row down, so removing row 4 before row 1 keeps
        // the remaining indices valid.
        for (int k = integerIntegerHashMap.size() - 1; k >= 0; k--) {
            query.deleteRow(integerIntegerHashMap.get(k));
        }
        return query;
    }

    /**
     * Replaces serverDate with the date part of the server timestamp, so the expiry comparison in
     * mHandler uses that date when this reply arrives.
     */
    HsHandler syncHandler = new HsHandler() {
        @Override
        public void onResult(Message result) {
            INetworkEvent event = (INetworkEvent) result.obj;
            // Only subsystem 104, function 203 replies are read; any other reply is ignored.
            if (event.getSubSystemNo() == 104) {
                if (event.getFunctionId() == 203) {
                    String serverTime = new MacsGetSysTimePacket(event.getMessageBody())
                            .getTimeStamp();
                    serverDate = Tool.getDateFromTime(serverTime);
                }
            }
        }

        @Override
        public void onFinish() {

        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetStateChangeEvent(NetStatusChangeEvent event) {
        if (event == null) {
            return;
        }
        // A reconnect triggers a position re-query only if no position reply has succeeded yet.
        // The 1500 ms delay is posted on mHandler.
        if (event.getOnline()) {
            if (!queryLoaded) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RequestAPI.queryBaseInfo(mHandler);//在线查询
                    }
                }, 1500L);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending callbacks on mainHandler are removed and the handler is released.
        if (mainHandler != null){
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        // Unregisters so no further network events are delivered to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
