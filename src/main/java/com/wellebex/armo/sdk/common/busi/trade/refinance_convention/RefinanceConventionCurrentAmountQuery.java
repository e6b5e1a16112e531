/*
 * Asks function 9012 for the amount currently available for one stock code. It sets only
 * stock_code in the inherited dataset. It then reads enable amount, exchange type, ref term, stock
 * code and stock name back as strings, or "" when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 *
 * 融资约定当前可委托数量查询
 */
public class RefinanceConventionCurrentAmountQuery extends MarginTradePacket {

    //功能号
    public final static int functionId = 9012;

    /**
     * 9012 is applied after the superclass constructor runs. Keep it equal to functionId.
     */
    public RefinanceConventionCurrentAmountQuery(byte[] srcBytes) {
        super(srcBytes);
        setFunctionId(9012);

    }

    public RefinanceConventionCurrentAmountQuery() {
        super(9012);
    }


    /**
     * This is the only setter, so the row it creates in an empty dataset holds just stock_code.
     */
    public void setStockCode(java.lang.String value) {
        if (dataset != null) {
            dataset.insertColumn("stock_code");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("stock_code", value);

        }

    }




    /**
     * enable_amount is text and needs parsing before it is compared with any number.
     */
    public String getEnableAmount() {
        return dataset != null ? dataset.getString("enable_amount"):"";
    }


    public String getExchangeType() {
        return dataset != null ? dataset.getString("exchange_type"):"";
    }


    public String getRefTerm() {
        return dataset != null ? dataset.getString("ref_term"):"";
    }


    public String getStockCode() {
        return dataset != null ? dataset.getString("stock_code"):"";
    }


    public String getStockName() {
        return dataset != null ? dataset.getString("stock_name"):"";
    }



}
