package com.wellebex.trade.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;
import com.wellebex.business.hswidget.softkeyboard.MyStockSoftkeyboard;
import com.wellebex.business.utils.DrawLineTradeUtils;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Stop-loss strip under the order panel: a trigger price and the stop-loss order price (the label
 * "对手价" or a number). The order panel gives it the order's parameters before sending; once the
 * order's entrust number is known, setEntrustNo sends the open-then-stop-loss strategy.
 */
public class FutureTradeStopLossView extends LinearLayout implements View.OnTouchListener {
    /**
     * The stop price is compared with this label by exact match, so the label in the field must be
     * this same text.
     */
    static final String OPPONENT_PRICE = "对手价";
    private TextView titleText;
    private EditText triggerEdit;
    private EditText priceEdit;
    private MySoftKeyBoard softKeyBoard;
    private MyStockSoftkeyboard stockSoftkeyboard;
    private Map<String, String> tradeParams;
    private String[] priceItems;
    private float priceStep;

    public FutureTradeStopLossView(Context context) {
        super(context);
        initView();
    }

    public FutureTradeStopLossView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.future_trade_stop_loss_view, this);
        titleText = (TextView) findViewById(R.id.stop_loss_title);
        triggerEdit = (EditText) findViewById(R.id.stop_loss_trigger_price);
        priceEdit = (EditText) findViewById(R.id.stop_loss_entrust_price);
        triggerEdit.setOnTouchListener(this);
        priceEdit.setOnTouchListener(this);
        reset();
    }

    /**
     * Both fields take their input from the order panel's number keyboard.
     */
    public void setSoftKeyBoard(MySoftKeyBoard softKeyBoard) {
        this.softKeyBoard = softKeyBoard;
        // Both fields are bound to this keyboard, so it must not be null.
        softKeyBoard.bindTargetEdit(triggerEdit);
        softKeyBoard.bindTargetEdit(priceEdit);
    }

    public MySoftKeyBoard getSoftKeyBoard() {
        return softKeyBoard;
    }

    public void setStockSoftKeyboard(MyStockSoftkeyboard stockSoftkeyboard) {
        this.stockSoftkeyboard = stockSoftkeyboard;
    }

    /**
     * Touching a stop-loss field closes the code keyboard and sets the number keyboard to the
     * contract's price step.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The keyboard is set up only when the finger lifts.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (stockSoftkeyboard != null && stockSoftkeyboard.isShowing()) {
                stockSoftkeyboard.dismiss();
            }
            if (softKeyBoard != null) {
                // Until setPriceStep is called, the step is 0.
                softKeyBoard.setStopLossOptions("stopLoss", priceStep);
            }
        }
        // Returning false lets the EditText still take the touch and get focus.
        return false;
    }

    public void applyTheme() {
        setBackgroundColor(ColorUtils.getWhiteTextOnDark());
        titleText.setTextColor(ColorUtils.getDisabledColor());
        triggerEdit.setTextColor(ColorUtils.getDisabledColor());
        priceEdit.setTextColor(ColorUtils.getDisabledColor());
    }

    /**
     * The latest price is shown as the trigger field's hint.
     */
    public void setRealtime(Realtime realtime) {
        if (realtime == null) {
            triggerEdit.setHint(R.string.stop_loss_trigger_hint);
        } else {
            // For example, a latest price of 3501 shows the hint text, a space, then "3501".
            triggerEdit.setHint(getContext().getString(R.string.stop_loss_trigger_hint) + " " + realtime.getNewPrice());
        }
    }

    public void setPriceStep(float priceStep) {
        this.priceStep = priceStep;
    }

    /**
     * Quote prices in the order panel's order: bid, ask, up limit, latest, over price.
     */
    public void setPriceItems(String[] priceItems) {
        this.priceItems = priceItems;
    }

    public void setTradeParams(Map<String, String> tradeParams) {
        this.tradeParams = tradeParams;
    }

    public String getTriggerPrice() {
        return triggerEdit.getText().toString().trim();
    }

    public String getPriceType() {
        return priceEdit.getText().toString().trim();
    }

    public String getEntrustPrice() {
        return priceEdit.getText().toString().trim();
    }

    /**
     * Sends the stop-loss strategy for the order just accepted. At "对手价" the stop order closes at
     * the opposite side: a long position (bull_or_bear "1") sells at the bid, a short one buys at
     * the ask. The inputs are cleared afterwards.
     */
    public void setEntrustNo(String entrustNo) {
        // Without trade params or a trigger price nothing is sent, and the inputs are kept.
        if (tradeParams == null || Tool.isTrimEmpty(getTriggerPrice())) {
            return;
        }
        // A copy is filled, so the stored tradeParams stay unchanged by these puts.
        HashMap<String, String> params = new HashMap<>(tradeParams);
        // A null entrust number is sent as "".
        params.put("entrust_no", entrustNo == null ? "" : entrustNo);
        params.put("price_type", getPriceType());
        String stopPrice = getEntrustPrice();
        // Index 1 is needed, so the array must have at least two items. Otherwise the label "对手价"
        // itself is sent as the stop price.
        if (OPPONENT_PRICE.equals(stopPrice) && priceItems != null && priceItems.length > 1) {
            // For example, with bull_or_bear "1" and prices {"3500", "3502", …}, the stop price is
            // "3500". Any other value gives "3502".
            stopPrice = "1".equals(params.get("bull_or_bear")) ? priceItems[0] : priceItems[1];
        }
        params.put("stop_loss_price", stopPrice);
        DrawLineTradeUtils.openPositionThenStopLoss(params);
        // The inputs are cleared after a send, but tradeParams and priceItems are kept until
        // clear().
        reset();
    }

    /**
     * Opens the strip for input, with the trigger price focused.
     */
    public void showStopLoss() {
        setVisibility(VISIBLE);
        triggerEdit.requestFocus();
    }

    /**
     * Clears the inputs; the stop order price goes back to "对手价".
     */
    public void reset() {
        triggerEdit.setText("");
        // The order price field is never left empty after a reset.
        priceEdit.setText(OPPONENT_PRICE);
    }

    /**
     * Clears the inputs and forgets the contract's prices and the pending order.
     */
    public void clear() {
        reset();
        priceItems = null;
        tradeParams = null;
        // A step of 0 stays until setPriceStep is called for the next contract.
        priceStep = 0.0F;
        // The hint goes back to the bare label, with no price.
        setRealtime(null);
    }
}
