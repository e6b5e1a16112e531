/*
 * Carries the fields of trade function 10051. Six setters put filter values into the dataset
 * inherited from TradePacket, and the getters read result fields back by name. Every accessor
 * checks dataset for null first; setters then skip the write and getters return an empty string. A
 * setter appends a record only when the dataset has none, so several setters called in a row on an
 * empty dataset append just one record in total.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_service;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** 理财平台购买流水查询 */
public class ServicePRBuyFlowQuery extends TradePacket {
    /**
     * Same value the constructors pass as a literal to super and setFunctionId; keep all three
     * equal.
     */
    public static final int functionNo = 10051;


    /**
     * Wraps received bytes. setFunctionId comes after super(buffer), so the id is 10051 regardless
     * of what the parent constructor set.
     */
    public ServicePRBuyFlowQuery(byte[] buffer) {
        super(buffer);
        this.setFunctionId(10051);
    }


    public ServicePRBuyFlowQuery() {
        super(10051);
    }

    /**
     * seekField is called with the name before the record check and the write. If the dataset is
     * empty, one record is appended first so the write has a target. With a null dataset the call
     * is a silent no-op.
     */
    public void setActionIn(String value) {
        if (dataset != null) {
            dataset.seekField("action_in");

            if (dataset.getRecordCount() == 0) {
                dataset.appendRecord();
            }


            dataset.setString("action_in", value);
        }
    }

    /**
     * getBatchNo reads the same batch_no field name this setter writes.
     */
    public void setBatchNo(String value) {
        if (dataset != null) {
            dataset.seekField("batch_no");

            if (dataset.getRecordCount() == 0) {
                dataset.appendRecord();
            }


            dataset.setString("batch_no", value);
        }
    }

    public void setEnEntrustStatus(String value) {
        if (dataset != null) {
            dataset.seekField("en_entrust_status");

            if (dataset.getRecordCount() == 0) {
                dataset.appendRecord();
            }


            dataset.setString("en_entrust_status", value);
        }
    }

    public void setEntrustDate(String value) {
        if (dataset != null) {
            dataset.seekField("entrust_date");

            if (dataset.getRecordCount() == 0) {
                dataset.appendRecord();
            }


            dataset.setString("entrust_date", value);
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

    /**
     * Like several getters here, this reads a field name that no setter in this class writes.
     */
    public String getAllotNo() {
        if (dataset != null) {
            return dataset.getString("allot_no");
        }

        return "";
    }

    public String getBatchNo() {
        if (dataset != null) {
            return dataset.getString("batch_no");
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

    public String getBusinessFlag() {
        if (dataset != null) {
            return dataset.getString("business_flag");
        }

        return "";
    }

    /**
     * Overrides the TradePacket method, so a call through either type returns the client_id field
     * of this dataset, or an empty string when dataset is null.
     */
    @Override
    public String getClientId() {
        if (dataset != null) {
            return dataset.getString("client_id");
        }

        return "";
    }

    public String getEndDate() {
        if (dataset != null) {
            return dataset.getString("end_date");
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
     * Overrides the inherited getter in the same way as getClientId, reading fund_account from the
     * dataset.
     */
    @Override
    public String getFundAccount() {
        if (dataset != null) {
            return dataset.getString("fund_account");
        }

        return "";
    }

    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        }

        return "";
    }

    public String getMoneyType() {
        if (dataset != null) {
            return dataset.getString("money_type");
        }

        return "";
    }

    public String getOriginalAppno() {
        if (dataset != null) {
            return dataset.getString("original_appno");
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

}
