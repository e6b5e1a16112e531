/*
 * Carries trade function 10012. setAllotNo and setProdCode write request fields into the dataset
 * inherited from TradePacket, appending a record only when it has none, and getInitDate and
 * getSerialNo read reply fields. With a null dataset, setters do nothing and getters return an
 * empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_service;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** 理财平台撤单 */
public class ServicePRCancel extends TradePacket {
    /**
     * Also used as a literal in both constructors; the three must stay equal.
     */
    public static final int functionNo = 10012;


    public ServicePRCancel(byte[] buffer) {
        super(buffer);
        this.setFunctionId(10012);
    }


    public ServicePRCancel() {
        super(10012);
    }

    public void setAllotNo(String value) {
        if (dataset != null) {
            dataset.seekField("allot_no");

            if (dataset.getRecordCount() == 0) {
                dataset.appendRecord();
            }


            dataset.setString("allot_no", value);
        }
    }

    public void setProdCode(String value) {
        if (dataset != null) {
            dataset.seekField("prod_code");

            if (dataset.getRecordCount() == 0) {
                dataset.appendRecord();
            }


            dataset.setString("prod_code", value);
        }
    }

    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        }

        return "";
    }

    public String getSerialNo() {
        if (dataset != null) {
            return dataset.getString("serial_no");
        }

        return "";
    }

}
