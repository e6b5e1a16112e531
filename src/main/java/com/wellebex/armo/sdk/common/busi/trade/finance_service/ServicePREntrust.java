/*
 * Carries trade function 10010. Seven setters write request fields such as dates, balance, pay
 * kind and product codes into the dataset inherited from TradePacket, and two getters read
 * batch_no and init_date. Each accessor checks dataset for null; setters then skip the write and
 * getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_service;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** 理财平台预约 */
public class ServicePREntrust extends TradePacket {
    /**
     * Repeated as a literal in both constructors; keep the three equal.
     */
    public static final int functionNo = 10010;


    /**
     * setFunctionId after super(buffer) leaves the id at 10010 whatever the parent constructor
     * set.
     */
    public ServicePREntrust(byte[] buffer) {
        super(buffer);
        this.setFunctionId(10010);
    }


    public ServicePREntrust() {
        super(10010);
    }

    public void setBeginDate(String value) {
        if (dataset != null) {
            dataset.seekField("begin_date");

            if (dataset.getRecordCount() == 0) {
                dataset.appendRecord();
            }


            dataset.setString("begin_date", value);
        }
    }

    /**
     * consume_balance is stored as a string exactly as given; no number check or formatting
     * happens here.
     */
    public void setConsumeBalance(String value) {
        if (dataset != null) {
            dataset.seekField("consume_balance");

            if (dataset.getRecordCount() == 0) {
                dataset.appendRecord();
            }


            dataset.setString("consume_balance", value);
        }
    }

    public void setDeveloper(String value) {
        if (dataset != null) {
            dataset.seekField("developer");

            if (dataset.getRecordCount() == 0) {
                dataset.appendRecord();
            }


            dataset.setString("developer", value);
        }
    }

    public void setEndDate(String value) {
        if (dataset != null) {
            dataset.seekField("end_date");

            if (dataset.getRecordCount() == 0) {
                dataset.appendRecord();
            }


            dataset.setString("end_date", value);
        }
    }

    public void setPayKind(String value) {
        if (dataset != null) {
            dataset.seekField("pay_kind");

            if (dataset.getRecordCount() == 0) {
                dataset.appendRecord();
            }


            dataset.setString("pay_kind", value);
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

    /**
     * If earlier setters already created the record, the count check skips appendRecord and only
     * setString runs.
     */
    public void setProdtaNo(String value) {
        if (dataset != null) {
            dataset.seekField("prodta_no");

            if (dataset.getRecordCount() == 0) {
                dataset.appendRecord();
            }


            dataset.setString("prodta_no", value);
        }
    }

    public String getBatchNo() {
        if (dataset != null) {
            return dataset.getString("batch_no");
        }

        return "";
    }

    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        }

        return "";
    }

}
