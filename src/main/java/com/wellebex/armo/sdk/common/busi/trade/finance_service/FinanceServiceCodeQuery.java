/*
 * Carries the fields of trade function 10000 as named string fields in the dataset inherited from
 * TradePacket. An outgoing packet is built with the no-argument constructor and filled through the
 * setters, and a received one wraps its byte buffer and is read through the getters. Setters and
 * getters act only when dataset is non-null; otherwise setters do nothing and getters return an
 * empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_service;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** 理财平台产品代码查询 */
public class FinanceServiceCodeQuery extends TradePacket {
    /**
     * Matches the literal the constructors pass to super and setFunctionId. Those use the number
     * directly, so changing it means editing all three.
     */
    public static final int functionNo = 10000;


    /**
     * setFunctionId runs after super(buffer), so the function id ends as 10000 whatever the parent
     * constructor set from the bytes.
     */
    public FinanceServiceCodeQuery(byte[] buffer) {
        super(buffer);
        this.setFunctionId(10000);
    }


    public FinanceServiceCodeQuery() {
        super(10000);
    }

    /**
     * Calls seekField with the name, appends a record only if the dataset holds none, then writes
     * the value. The first setter on an empty dataset therefore creates the record, and setString
     * always has one to write to.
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

    /**
     * If this runs after setPositionStr, the record count is already 1, so no second record is
     * appended.
     */
    public void setProdCode(String value) {
        if (dataset != null) {
            dataset.seekField("prod_code");

            if (dataset.getRecordCount() == 0) {
                dataset.appendRecord();
            }


            dataset.setString("prod_code", value);
        }
    }

    public void setProdInternalCode(String value) {
        if (dataset != null) {
            dataset.seekField("prod_internal_code");

            if (dataset.getRecordCount() == 0) {
                dataset.appendRecord();
            }


            dataset.setString("prod_internal_code", value);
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

    /**
     * Getters return the named field's string, or an empty string when dataset is null. An empty
     * result therefore cannot tell a missing dataset from an empty field.
     */
    public String getEcontractContent() {
        if (dataset != null) {
            return dataset.getString("econtract_content");
        }

        return "";
    }

    public String getEcontractFlag() {
        if (dataset != null) {
            return dataset.getString("econtract_flag");
        }

        return "";
    }

    public String getIssuePrice() {
        if (dataset != null) {
            return dataset.getString("issue_price");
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

    public String getProdaliasName() {
        if (dataset != null) {
            return dataset.getString("prodalias_name");
        }

        return "";
    }

    public String getProdCode() {
        if (dataset != null) {
            return dataset.getString("prod_code");
        }

        return "";
    }

    public String getProdcompanyName() {
        if (dataset != null) {
            return dataset.getString("prodcompany_name");
        }

        return "";
    }

    public String getProdInternalCode() {
        if (dataset != null) {
            return dataset.getString("prod_internal_code");
        }

        return "";
    }

    public String getProdName() {
        if (dataset != null) {
            return dataset.getString("prod_name");
        }

        return "";
    }

    public String getProdspellCode() {
        if (dataset != null) {
            return dataset.getString("prodspell_code");
        }

        return "";
    }

    public String getProdStatus() {
        if (dataset != null) {
            return dataset.getString("prod_status");
        }

        return "";
    }

    public String getProdtaNo() {
        if (dataset != null) {
            return dataset.getString("prodta_no");
        }

        return "";
    }

    public String getProdTerm() {
        if (dataset != null) {
            return dataset.getString("prod_term");
        }

        return "";
    }

}
