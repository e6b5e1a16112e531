/*
 * Builds a packet with function id 9412 on TradePacket: six setters write exchange_type,
 * occur_amount, trans_direction, stock_account, stock_code and crdttrans_type into the inherited
 * dataset, and getSerialNo reads serial_no back. Each setter adds its column, appends a row only
 * when the dataset has none and then writes the value, so the setters can be called in any order.
 */
package com.wellebex.armo.sdk.common.busi.trade.pbox;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class TradePboxStockTransfer extends TradePacket {

    public static final int FUNCTION_ID = 9412;

    public TradePboxStockTransfer(byte[] data) {
        super(data);
        // Runs after super(data), so the id 9412 is set after the superclass has handled the
        // bytes.
        this.setFunctionId(9412);
    }

    public TradePboxStockTransfer() {
        super(9412);
    }

    @Override
    public void setExchangeType(String v) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", v);
        }
    }

    /**
     * The quantity is a string, so a quantity of 100 is passed as "100", and no parsing or range
     * check happens here.
     */
    public void setOccurAmount(String v) {
        if (dataset != null) {
            dataset.addColumn("occur_amount");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("occur_amount", v);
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

    public void setStockAccount(String v) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", v);
        }
    }

    public void setStockCode(String v) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", v);
        }
    }

    /**
     * crdttrans_type is passed to updateString unchanged, with no check of its value.
     */
    public void setCrdttransType(String v) {
        if (dataset != null) {
            dataset.addColumn("crdttrans_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("crdttrans_type", v);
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
