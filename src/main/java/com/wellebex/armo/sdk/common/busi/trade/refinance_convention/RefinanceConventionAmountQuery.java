/*
 * Packs the inputs for function 9010 into the inherited dataset and reads the high and low amounts
 * back as strings. Each setter follows one rule. If dataset is null it does nothing. Otherwise it
 * makes sure the column exists and that there is at least one row before writing, so the setters
 * can be called in any order.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 *
 * 融资约定可委托数量查询
 */
public class RefinanceConventionAmountQuery extends MarginTradePacket {

    //功能号
    public final static int functionId = 9010;

    /**
     * The id is set after the superclass constructor has taken the bytes, so 9010 is applied last.
     * Keep this literal, the one in the other constructor and functionId the same.
     */
    public RefinanceConventionAmountQuery(byte[] srcBytes) {
        super(srcBytes);
        setFunctionId(9010);

    }

    public RefinanceConventionAmountQuery() {
        super(9010);
    }


    @Override
    public void setExchangeType(java.lang.String value) {
        if (dataset != null) {
            dataset.insertColumn("exchange_type");
            // A row is appended only when there are none. The first setter called creates the row
            // and later setters reuse it. Without this step, an empty dataset would give
            // updateString no row to write into.
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("exchange_type", value);

        }

    }


    public void setRefpreapplyMode(java.lang.String value) {
        if (dataset != null) {
            dataset.insertColumn("refpreapply_mode");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("refpreapply_mode", value);

        }

    }


    public void setRefTerm(java.lang.String value) {
        if (dataset != null) {
            dataset.insertColumn("ref_term");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("ref_term", value);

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
     * Returns "" rather than null when dataset is null, so callers cannot tell a missing dataset
     * from an empty high_amount.
     */
    public String getHighAmount() {
        return dataset != null ? dataset.getString("high_amount"):"";
    }


    public String getLowAmount() {
        return dataset != null ? dataset.getString("low_amount"):"";
    }



}
