/*
 * Builds a TradePacket tagged with FUNCTION_ID and reads its fields through the inherited dataset.
 * Each setter adds its column, makes sure a row exists, then writes the string into that row. Each
 * getter reads one named column as a string. When dataset is null, setters write nothing and
 * getters return an empty string. Nothing reports this to the caller.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class UserInfoQuery extends TradePacket {
    /**
     * The no-argument constructor passes this id to the superclass. The byte-array constructor
     * applies it through setFunctionId after super(b) has run.
     */
    public static final int FUNCTION_ID = 415;

    // input
    @Override
    public void setBranchNo(String input) {
        // With no dataset the call does nothing, so the value is dropped without any error.
        if (dataset != null) {
            // The column is added on every call, including repeated calls for the same field,
            // before the row check below.
            dataset.addColumn("branch_no");
            // The first input written into an empty dataset appends a row, so updateString has a
            // row to target. Later setters find a row and append none. All inputs therefore go
            // into the row updateString targets, not into separate rows.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // A null input is passed on to updateString as it is.
            dataset.updateString("branch_no", input);
        }
    }

    @Override
    public void setFundAccount(String input) {
        if (dataset != null) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_account", input);
        }
    }

    @Override
    public void setMacAddr(String input) {
        if (dataset != null) {
            dataset.addColumn("mac_addr");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("mac_addr", input);
        }
    }

    @Override
    public void setOpEntrustWay(String input) {
        if (dataset != null) {
            dataset.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_entrust_way", input);
        }
    }

    @Override
    public void setOpStation(String input) {
        if (dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_station", input);
        }
    }

    @Override
    public void setPassword(String input) {
        if (dataset != null) {
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("password", input);
        }
    }

    // output
    public String getAccountData() {
        // An empty string comes back only when there is no dataset. With a dataset, whatever
        // getString gives for the column is returned unchanged, so an absent column is not turned
        // into an empty string here.
        if (dataset != null)
            return dataset.getString("account_data");
        return "";
    }

    public String getAccountDataName() {
        if (dataset != null)
            return dataset.getString("account_data_name");
        return "";
    }

    public String getAddress() {
        if (dataset != null)
            return dataset.getString("address");
        return "";
    }

    public String getBeepPager() {
        // Getters may use column names that differ from the method name: this one reads beeppager,
        // getEmail reads e_mail and getMobileTelephone reads mobiletelephone.
        if (dataset != null)
            return dataset.getString("beeppager");
        return "";
    }

    public String getBirthday() {
        if (dataset != null)
            return dataset.getString("birthday");
        return "";
    }

    public String getBranchNo() {
        if (dataset != null)
            return dataset.getString("branch_no");
        return "";
    }

    public String getClientGroup() {
        if (dataset != null)
            return dataset.getString("client_group");
        return "";
    }

    public String getClientName() {
        if (dataset != null)
            return dataset.getString("client_name");
        return "";
    }

    public String getClientSex() {
        if (dataset != null)
            return dataset.getString("client_sex");
        return "";
    }

    public String getEmail() {
        if (dataset != null)
            return dataset.getString("e_mail");
        return "";
    }

    @Override
    public String getErrorInfo() {
        if (dataset != null)
            return dataset.getString("error_info");
        return "";
    }

    public String getErrorNo83() {
        // Reads the error_no column as a string. Unlike getErrorInfo it is not marked as an
        // override.
        if (dataset != null)
            return dataset.getString("error_no");
        return "";
    }

    public String getFax() {
        if (dataset != null)
            return dataset.getString("fax");
        return "";
    }

    public String getFundCard() {
        if (dataset != null)
            return dataset.getString("fund_card");
        return "";
    }

    public String getGroupName() {
        if (dataset != null)
            return dataset.getString("group_name");
        return "";
    }

    public String getHomeTel() {
        if (dataset != null)
            return dataset.getString("home_tel");
        return "";
    }

    public String getIdAddress() {
        if (dataset != null)
            return dataset.getString("id_address");
        return "";
    }

    public String getIdBeginDate() {
        // Reads id_begindate, which has no underscore between begin and date.
        if (dataset != null)
            return dataset.getString("id_begindate");
        return "";
    }

    public String getIdKind() {
        if (dataset != null)
            return dataset.getString("id_kind");
        return "";
    }

    public String getIdNo() {
        if (dataset != null)
            return dataset.getString("id_no");
        return "";
    }

    public String getIdStatus() {
        if (dataset != null)
            return dataset.getString("id_status");
        return "";
    }

    public String getIdTerm() {
        if (dataset != null)
            return dataset.getString("id_term");
        return "";
    }

    public String getLastName() {
        if (dataset != null)
            return dataset.getString("last_name");
        return "";
    }

    public String getMailName() {
        if (dataset != null)
            return dataset.getString("mail_name");
        return "";
    }

    public String getMobileTelephone() {
        if (dataset != null)
            return dataset.getString("mobiletelephone");
        return "";
    }

    public String getOrganName() {
        if (dataset != null)
            return dataset.getString("organ_name");
        return "";
    }

    public String getOrganProp() {
        if (dataset != null)
            return dataset.getString("organ_prop");
        return "";
    }

    public String getPhoneCode() {
        if (dataset != null)
            return dataset.getString("phonecode");
        return "";
    }

    public String getProfitFlag() {
        if (dataset != null)
            return dataset.getString("profit_flag");
        return "";
    }

    public String getRiskInfo() {
        if (dataset != null)
            return dataset.getString("risk_info");
        return "";
    }

    public String getRiskName() {
        if (dataset != null)
            return dataset.getString("risk_name");
        return "";
    }

    public String getTermFlag() {
        if (dataset != null)
            return dataset.getString("term_flag");
        return "";
    }

    public String getZipCode() {
        if (dataset != null)
            return dataset.getString("zipcode");
        return "";
    }

    public UserInfoQuery(byte[] b) {
        // super(b) has to run first, so FUNCTION_ID is applied afterwards through setFunctionId,
        // after whatever the superclass did with the bytes.
        super(b);
        this.setFunctionId(FUNCTION_ID);
    }

    public UserInfoQuery() {
        // Passes FUNCTION_ID straight to the superclass constructor, with no separate
        // setFunctionId call.
        super(FUNCTION_ID);
    }

}
