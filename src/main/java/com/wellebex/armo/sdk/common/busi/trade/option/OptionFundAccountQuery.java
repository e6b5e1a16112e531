/*
 * Builds the packet for function id 602. Only position_str and request_num can be set, and the
 * getters read account-related result columns from the inherited dataset. Setters skip all work
 * when dataset is null and append a row only when the dataset has none, while getters return an
 * empty string on a null dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionFundAccountQuery extends OptionTradePacket {
    public static final int FUNCTION_ID = 602;

    /**
     * Calls setFunctionId only after super(buff) completes, so FUNCTION_ID is assigned last.
     */
    public OptionFundAccountQuery(byte[] buff) {
        super(buff);
        setFunctionId(FUNCTION_ID);
    }

    public OptionFundAccountQuery() {
        super(FUNCTION_ID);
    }

    /**
     * Adds the column first and then makes sure a row exists. On a new packet the row count goes
     * from 0 to 1 before the value is stored.
     */
    public void setPositionStr(String position_str) {
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", position_str);
        }
    }

    public void setRequestNum(String request_num) {
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", request_num);
        }
    }

    public String getAssetProp() {
        if (dataset != null) {
            return dataset.getString("asset_prop");
        }
        return "";
    }

    public String getBranchNo() {
        if (dataset != null) {
            return dataset.getString("branch_no");
        }
        return "";
    }

    public String getClientBranchNo() {
        if (dataset != null) {
            return dataset.getString("client_branch_no");
        }
        return "";
    }

    /**
     * Overrides the inherited getClientId so that it reads client_id from the dataset. With no
     * dataset it yields an empty string, not any inherited value.
     */
    @Override
    public String getClientId() {
        if (dataset != null) {
            return dataset.getString("client_id");
        }
        return "";
    }

    @Override
    public String getFundAccount() {
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        return "";
    }

    public String getMainFlag() {
        if (dataset != null) {
            return dataset.getString("main_flag");
        }
        return "";
    }

    public String getPositionStr() {
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }

    public String getProductFlag() {
        if (dataset != null) {
            return dataset.getString("product_flag");
        }
        return "";
    }

    public String getSysnodeId() {
        if (dataset != null) {
            return dataset.getString("sysnode_id");
        }
        return "";
    }
}
