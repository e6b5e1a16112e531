/*
 * Carries trade function 10050. Four setters write the query fields position_str, prod_code,
 * prodta_no and request_num into the dataset inherited from TradePacket, and the getters read the
 * reply's holding fields by name. Every accessor first checks dataset; with null, setters do
 * nothing and getters return an empty string. Only the first setter on an empty dataset appends a
 * record, since later ones see a count above zero.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_service;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** 理财平台持仓查询 */
public class ServicePRHoldQuery extends TradePacket {
    /**
     * Equal to the literal both constructors use; change them together.
     */
    public static final int functionNo = 10050;


    /**
     * setFunctionId runs after super(buffer), so the id ends as 10050 whatever the parent
     * constructor set.
     */
    public ServicePRHoldQuery(byte[] buffer) {
        super(buffer);
        this.setFunctionId(10050);
    }


    public ServicePRHoldQuery() {
        super(10050);
    }

    /**
     * The order is seekField, then the empty check, then setString. Without the appendRecord
     * branch, setString would run on a freshly built packet that has no record.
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

    public void setProdtaNo(String value) {
        if (dataset != null) {
            dataset.seekField("prodta_no");

            if (dataset.getRecordCount() == 0) {
                dataset.appendRecord();
            }


            dataset.setString("prodta_no", value);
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

    public String getAllotNo() {
        if (dataset != null) {
            return dataset.getString("allot_no");
        }

        return "";
    }

    public String getBeginDate() {
        if (dataset != null) {
            return dataset.getString("begin_date");
        }

        return "";
    }

    public String getBranchNo() {
        if (dataset != null) {
            return dataset.getString("branch_no");
        }

        return "";
    }

    /**
     * Amounts such as buy_balance, current_amount and enable_amount come back as unparsed strings,
     * and callers must convert them.
     */
    public String getBuyBalance() {
        if (dataset != null) {
            return dataset.getString("buy_balance");
        }

        return "";
    }

    /**
     * Overrides the TradePacket getter so client_id is read from this dataset, or an empty string
     * is returned when dataset is null.
     */
    @Override
    public String getClientId() {
        if (dataset != null) {
            return dataset.getString("client_id");
        }

        return "";
    }

    public String getCurrentAmount() {
        if (dataset != null) {
            return dataset.getString("current_amount");
        }

        return "";
    }

    public String getEnableAmount() {
        if (dataset != null) {
            return dataset.getString("enable_amount");
        }

        return "";
    }

    public String getEndDate() {
        if (dataset != null) {
            return dataset.getString("end_date");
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

    public String getPayKind() {
        if (dataset != null) {
            return dataset.getString("pay_kind");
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

    public String getProdtaNo() {
        if (dataset != null) {
            return dataset.getString("prodta_no");
        }

        return "";
    }

}
