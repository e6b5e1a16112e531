/*
 * Sends a function 9020 request built from cashcompact id, ref term, trans amount and trans flag.
 * All four are written into one row of the inherited dataset, which the first setter creates when
 * the dataset is empty. The only value read back is refpreapply_id, as a string, or "" when
 * dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 *
 * 融资约定与融资兑换
 */
public class RefinanceConventionExchange extends MarginTradePacket {

    //功能号
    public final static int functionId = 9020;

    /**
     * 9020 is set after the superclass constructor. Keep it equal to functionId and the other
     * constructor's value.
     */
    public RefinanceConventionExchange(byte[] srcBytes) {
        super(srcBytes);
        setFunctionId(9020);

    }

    public RefinanceConventionExchange() {
        super(9020);
    }


    public void setCashcompactId(java.lang.String value) {
        if (dataset != null) {
            dataset.insertColumn("cashcompact_id");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("cashcompact_id", value);

        }

    }


    public void setRefTerm(java.lang.String value) {
        if (dataset != null) {
            dataset.insertColumn("ref_term");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("ref_term", value);

        }

    }


    /**
     * trans_amount is passed as text. No numeric check or conversion happens here.
     */
    public void setTransAmount(java.lang.String value) {
        if (dataset != null) {
            dataset.insertColumn("trans_amount");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("trans_amount", value);

        }

    }


    public void setTransFlag(java.lang.String value) {
        if (dataset != null) {
            dataset.insertColumn("trans_flag");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("trans_flag", value);

        }

    }




    /**
     * This is the only value read back in this class. An empty result can mean either an empty
     * column or a null dataset.
     */
    public String getRefpreapplyId() {
        return dataset != null ? dataset.getString("refpreapply_id"):"";
    }



}
