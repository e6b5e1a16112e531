/*
 * Confirms a stock code under function 9000. The request carries only exchange type and stock
 * code. The fields read back cover prices, units, flags, status, notices and descriptive data.
 * Each getter reads one column of the inherited dataset and returns "" when dataset is null.
 * Nothing here converts or checks these values, so callers parse prices and units themselves. Both
 * setters write into the single row that the first of them creates.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 *
 * 融资约定证券代码确认
 */
public class RefinanceConventionCodeConfirm extends MarginTradePacket {

    //功能号
    public final static int functionId = 9000;

    /**
     * The function id is forced to 9000 after the superclass constructor runs. Change it together
     * with functionId and the other constructor.
     */
    public RefinanceConventionCodeConfirm(byte[] srcBytes) {
        super(srcBytes);
        setFunctionId(9000);

    }

    public RefinanceConventionCodeConfirm() {
        super(9000);
    }


    /**
     * Replaces the inherited setter with the same column-then-row write that setStockCode uses, so
     * exchange type lands in the same row as the stock code.
     */
    @Override
    public void setExchangeType(java.lang.String value) {
        // When dataset is null the value is dropped without any signal to the caller.
        if (dataset != null) {
            dataset.insertColumn("exchange_type");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("exchange_type", value);

        }

    }


    public void setStockCode(java.lang.String value) {
        if (dataset != null) {
            dataset.insertColumn("stock_code");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("stock_code", value);

        }

    }




    /**
     * Prices come back as the raw text held in the dataset. Convert them where they are used, and
     * treat "" as no dataset rather than as zero.
     */
    public String getDefaultPrice() {
        return dataset != null ? dataset.getString("default_price"):"";
    }


    public String getDefaultpriceType() {
        return dataset != null ? dataset.getString("defaultprice_type"):"";
    }


    public String getDownPrice() {
        return dataset != null ? dataset.getString("down_price"):"";
    }


    /**
     * Reads the same exchange_type column that setExchangeType writes in this object's dataset.
     */
    public String getExchangeType() {
        return dataset != null ? dataset.getString("exchange_type"):"";
    }


    public String getFundDirection() {
        return dataset != null ? dataset.getString("fund_direction"):"";
    }


    public String getHandFlag() {
        return dataset != null ? dataset.getString("hand_flag"):"";
    }


    public String getLastPrice() {
        return dataset != null ? dataset.getString("last_price"):"";
    }


    public String getMarketValue() {
        return dataset != null ? dataset.getString("market_value"):"";
    }


    public String getMoneyType() {
        return dataset != null ? dataset.getString("money_type"):"";
    }


    public String getNoticeInfo() {
        return dataset != null ? dataset.getString("notice_info"):"";
    }


    public String getNoticeNo() {
        return dataset != null ? dataset.getString("notice_no"):"";
    }


    public String getParValue() {
        return dataset != null ? dataset.getString("par_value"):"";
    }


    public String getPriceStep() {
        return dataset != null ? dataset.getString("price_step"):"";
    }


    /**
     * report_unit and store_unit are separate columns, and each getter reads only its own.
     */
    public String getReportUnit() {
        return dataset != null ? dataset.getString("report_unit"):"";
    }


    public String getStkcodeStatus() {
        return dataset != null ? dataset.getString("stkcode_status"):"";
    }


    public String getStockCode() {
        return dataset != null ? dataset.getString("stock_code"):"";
    }


    public String getStockDirection() {
        return dataset != null ? dataset.getString("stock_direction"):"";
    }


    public String getStockInterest() {
        return dataset != null ? dataset.getString("stock_interest"):"";
    }


    public String getStockName() {
        return dataset != null ? dataset.getString("stock_name"):"";
    }


    public String getStockType() {
        return dataset != null ? dataset.getString("stock_type"):"";
    }


    public String getStoreUnit() {
        return dataset != null ? dataset.getString("store_unit"):"";
    }


    public String getUpPrice() {
        return dataset != null ? dataset.getString("up_price"):"";
    }



}
