/*
 * Builds a packet with function id 9411 on TradePacket: three setters write money_type,
 * occur_balance and trans_direction into the inherited dataset, and getSerialNo reads serial_no
 * back.
 */
package com.wellebex.armo.sdk.common.busi.trade.pbox;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class TradePboxFundTransfer extends TradePacket {

    public static final int FUNCTION_ID = 9411;

    public TradePboxFundTransfer(byte[] data) {
        super(data);
        // Runs after super(data), so 9411 is set after whatever the superclass did with the bytes.
        this.setFunctionId(9411);
    }

    public TradePboxFundTransfer() {
        super(9411);
    }

    public void setMoneyType(String v) {
        if (dataset != null) {
            dataset.addColumn("money_type");
            // Appends a row only if none exists, so the three setters can be called in any order.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("money_type", v);
        }
    }

    /**
     * The amount is passed on as the given string; for example, "100.00" stays "100.00", and no
     * number formatting happens here.
     */
    public void setOccurBalance(String v) {
        if (dataset != null) {
            dataset.addColumn("occur_balance");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("occur_balance", v);
        }
    }

    public void setTransDirection(String v) {
        if (dataset != null) {
            dataset.addColumn("trans_direction");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("trans_direction", v);
        }
    }

    /**
     * Returns "" only when dataset is null. Otherwise it returns the dataset.getString value unchecked.
     */
    public String getSerialNo() {
        if (dataset != null) {
            return dataset.getString("serial_no");
        } else {
            return "";
        }
    }
}
