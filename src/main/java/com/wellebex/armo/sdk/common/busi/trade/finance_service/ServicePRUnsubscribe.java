/*
 * Carries trade function 10011. Three setters write original_appno, prod_code and prodta_no into
 * the dataset inherited from TradePacket, and three getters read buy_balance, init_date and
 * serial_no. Setters append a record only when the dataset is empty, and with a null dataset every
 * accessor does nothing or returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_service;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** 理财平台退订 */
public class ServicePRUnsubscribe extends TradePacket {
    /**
     * Repeated as a literal in both constructors; keep the three equal.
     */
    public static final int functionNo = 10011;


    public ServicePRUnsubscribe(byte[] buffer) {
        super(buffer);
        this.setFunctionId(10011);
    }


    public ServicePRUnsubscribe() {
        super(10011);
    }

    /**
     * If this is the first setter called on an empty dataset, it creates the record, and the other
     * two setters then append none.
     */
    public void setOriginalAppno(String value) {
        if (dataset != null) {
            dataset.seekField("original_appno");

            if (dataset.getRecordCount() == 0) {
                dataset.appendRecord();
            }


            dataset.setString("original_appno", value);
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

    public void setProdtaNo(String value) {
        if (dataset != null) {
            dataset.seekField("prodta_no");

            if (dataset.getRecordCount() == 0) {
                dataset.appendRecord();
            }


            dataset.setString("prodta_no", value);
        }
    }

    public String getBuyBalance() {
        if (dataset != null) {
            return dataset.getString("buy_balance");
        }

        return "";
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
