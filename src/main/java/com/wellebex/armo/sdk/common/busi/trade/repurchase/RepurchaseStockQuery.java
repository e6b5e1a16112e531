/*
 * Builds a trade packet under FUNCTION_ID and reads its reply. Callers fill exchange_type and
 * stock_code through setters, and read reply columns such as stock_name, enable_amount and
 * hang_date through getters. Every setter and getter goes through the inherited dataset. When that
 * dataset is null, setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RepurchaseStockQuery extends TradePacket {
    public static final int FUNCTION_ID = 28537;

    /**
     * Wraps received bytes, then calls setFunctionId(FUNCTION_ID) after super(buf) has run, so
     * this class's id is the last one set.
     */
    public RepurchaseStockQuery(byte[] buf) {
        super(buf);
        this.setFunctionId(FUNCTION_ID);
    }

    public RepurchaseStockQuery() {
        super(FUNCTION_ID);
    }

    @Override
    public void setExchangeType(String exchangeType) {
        // Adds the column and appends a row only when the dataset is empty. So whichever of
        // setExchangeType and setStockCode runs first creates the row, and the other writes
        // without adding one.
        if(this.dataset != null) {
            this.dataset.addColumn("exchange_type");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("exchange_type", exchangeType);
        }
    }

    public void setStockCode(String stockCode) {
        if(this.dataset != null) {
            this.dataset.addColumn("stock_code");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("stock_code", stockCode);
        }
    }

    public String getCirculationType() {
        return this.dataset != null?this.dataset.getString("circulation_type"):"";
    }

    public String getEnableAmount() {
        return this.dataset != null?this.dataset.getString("enable_amount"):"";
    }

    public String getEnEquityType() {
        return this.dataset != null?this.dataset.getString("en_equity_type"):"";
    }

    public String getExchangeType() {
        return this.dataset != null?this.dataset.getString("exchange_type"):"";
    }

    public String getHangDate() {
        return this.dataset != null?this.dataset.getString("hang_date"):"";
    }

    public String getStockCode() {
        return this.dataset != null?this.dataset.getString("stock_code"):"";
    }

    public String getStockName() {
        return this.dataset != null?this.dataset.getString("stock_name"):"";
    }

    public String getStockProperty() {
        return this.dataset != null?this.dataset.getString("stock_property"):"";
    }

    public String getStockType() {
        return this.dataset != null?this.dataset.getString("stock_type"):"";
    }
}
