/*
 * Carries trade function 10910. Five setters write query fields, among them a begin and end date,
 * position_str and request_num, into the dataset inherited from TradePacket, and the getters read
 * result fields by name. When dataset is null, setters do nothing and getters return an empty
 * string. Setters append a record only when the dataset has none, so a sequence of setters on an
 * empty dataset ends with a single record.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_service;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** 理财平台历史委托查询 */
public class ServicePRHisFlowQuery extends TradePacket {
    /**
     * Equal to the literal both constructors use; change them together.
     */
    public static final int functionNo = 10910;


    /**
     * Wraps received bytes, then sets the function id to 10910 after the parent constructor has
     * run.
     */
    public ServicePRHisFlowQuery(byte[] buffer) {
        super(buffer);
        this.setFunctionId(10910);
    }


    public ServicePRHisFlowQuery() {
        super(10910);
    }

    /**
     * Dates are passed through as strings unchanged; nothing here checks their format or that
     * begin_date precedes end_date.
     */
    public void setBeginDate(String value) {
        if (dataset != null) {
            dataset.seekField("begin_date");

            if (dataset.getRecordCount() == 0) {
                dataset.appendRecord();
            }


            dataset.setString("begin_date", value);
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

    /**
     * getPositionStr reads the same position_str field name this setter writes.
     */
    public void setPositionStr(String value) {
        if (dataset != null) {
            dataset.seekField("position_str");

            if (dataset.getRecordCount() == 0) {
                dataset.appendRecord();
            }


            dataset.setString("position_str", value);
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

    public void setRequestNum(String value) {
        if (dataset != null) {
            dataset.seekField("request_num");

            if (dataset.getRecordCount() == 0) {
                dataset.appendRecord();
            }


            dataset.setString("request_num", value);
        }
    }

    public String getBranchNo() {
        if (dataset != null) {
            return dataset.getString("branch_no");
        }

        return "";
    }

    public String getBusinessFlag() {
        if (dataset != null) {
            return dataset.getString("business_flag");
        }

        return "";
    }

    /**
     * Overrides the TradePacket getter so client_id comes from this packet's dataset, with an
     * empty string when dataset is null.
     */
    @Override
    public String getClientId() {
        if (dataset != null) {
            return dataset.getString("client_id");
        }

        return "";
    }

    public String getEntrustBalance() {
        if (dataset != null) {
            return dataset.getString("entrust_balance");
        }

        return "";
    }

    public String getEntrustDate() {
        if (dataset != null) {
            return dataset.getString("entrust_date");
        }

        return "";
    }

    public String getEntrustNo() {
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }

        return "";
    }

    public String getEntrustStatus() {
        if (dataset != null) {
            return dataset.getString("entrust_status");
        }

        return "";
    }

    public String getEntrustTime() {
        if (dataset != null) {
            return dataset.getString("entrust_time");
        }

        return "";
    }

    /**
     * Overrides the inherited getter in the same way for fund_account.
     */
    @Override
    public String getFundAccount() {
        if (dataset != null) {
            return dataset.getString("fund_account");
        }

        return "";
    }

    public String getMoneyType() {
        if (dataset != null) {
            return dataset.getString("money_type");
        }

        return "";
    }

    public String getPositionStr() {
        if (dataset != null) {
            return dataset.getString("position_str");
        }

        return "";
    }

    public String getProdCode() {
        if (dataset != null) {
            return dataset.getString("prod_code");
        }

        return "";
    }

    public String getProdName() {
        if (dataset != null) {
            return dataset.getString("prod_name");
        }

        return "";
    }

}
