/*
 * Builds the packet for function id 200, which carries login input and exposes the login result.
 * Setters put credentials and identifiers such as account_content, comm_pwd, dyn_pwd,
 * input_content, kf_sign_b64 and mob_ck_code into the inherited dataset. The many getters read
 * client, account, risk, balance and last-login columns out of it. Several getters override the
 * parent's accessors for client id, fund account, session number, user code and user data, so on
 * this packet those values come from the dataset. Every method checks the dataset for null first;
 * getters then return an empty string, except getMainFlag, which returns "1".
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionLoginPacket extends OptionTradePacket {
    public static final int FUNCTION_ID = 200;

    /**
     * Decodes through the parent and only afterwards calls setFunctionId, so FUNCTION_ID is the
     * last id assigned here.
     */
    public OptionLoginPacket(byte[] buff) {
        super(buff);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Builds the packet from FUNCTION_ID alone; the setters below fill its dataset.
     */
    public OptionLoginPacket() {
        super(FUNCTION_ID);
    }

    /**
     * The login input setters all follow one sequence: add the column, append a row if
     * getRowCount() is 0, then update the value. For example, calling setAccountContent and then
     * setContentType on a new packet appends one row in total.
     */
    public void setAccountContent(String account_content) {
        if (dataset != null) {
            dataset.addColumn("account_content");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("account_content", account_content);
        }
    }

    /**
     * certificateno has no matching getter in this class, so its value can only be seen through
     * the dataset itself.
     */
    public void setCertificateno(String certificateno) {
        if (dataset != null) {
            dataset.addColumn("certificateno");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("certificateno", certificateno);
        }
    }

    /**
     * The value is passed to updateString unchanged; this class does not transform it.
     */
    public void setCommPwd(String comm_pwd) {
        if (dataset != null) {
            dataset.addColumn("comm_pwd");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("comm_pwd", comm_pwd);
        }
    }

    public void setContentType(String content_type) {
        if (dataset != null) {
            dataset.addColumn("content_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("content_type", content_type);
        }
    }

    /**
     * dyn_pwd is a separate column from comm_pwd; in this class, setting one does not clear or
     * alter the other.
     */
    public void setDynPwd(String dyn_pwd) {
        if (dataset != null) {
            dataset.addColumn("dyn_pwd");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("dyn_pwd", dyn_pwd);
        }
    }

    /**
     * input_content is written independently of account_content; this class does not derive one
     * from the other.
     */
    public void setInputContent(String input_content) {
        if (dataset != null) {
            dataset.addColumn("input_content");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("input_content", input_content);
        }
    }

    /**
     * kf_sign_b64 is stored exactly as the caller supplies it; this class performs no encoding or
     * check.
     */
    public void setKfSignB64(String kf_sign_b64) {
        if (dataset != null) {
            dataset.addColumn("kf_sign_b64");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("kf_sign_b64", kf_sign_b64);
        }
    }

    /**
     * mob_ck_code goes through the same null check, so with a null dataset the value is dropped
     * without any error.
     */
    public void setMobCkCode(String mob_ck_code) {
        if (dataset != null) {
            dataset.addColumn("mob_ck_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("mob_ck_code", mob_ck_code);
        }
    }

    /**
     * proc_name and system_id are written through the same sequence: add the column, make sure a
     * row exists, then update. With a null dataset both calls are silently skipped.
     */
    public void setProcName(String proc_name) {
        if (dataset != null) {
            dataset.addColumn("proc_name");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("proc_name", proc_name);
        }
    }

    /**
     * system_id can only be written on this packet; no getter reads it back.
     */
    public void setSystemId(String system_id) {
        if (dataset != null) {
            dataset.addColumn("system_id");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("system_id", system_id);
        }
    }

    /**
     * Reads back account_content. Apart from content_type, it is the only column here with both a
     * setter and a getter.
     */
    public String getAccountContent() {
        if (dataset != null) {
            return dataset.getString("account_content");
        }
        return "";
    }

    /**
     * alert_info, risk_alert_info, warning_info and id_card_alert_info are four distinct columns,
     * each read by its own getter.
     */
    public String getAlertInfo() {
        if (dataset != null) {
            return dataset.getString("alert_info");
        }
        return "";
    }

    public String getAssetProp() {
        if (dataset != null) {
            return dataset.getString("asset_prop");
        }
        return "";
    }

    /**
     * asset_type and asset_prop are distinct columns returned by separate getters.
     */
    public String getAssetType() {
        if (dataset != null) {
            return dataset.getString("asset_type");
        }
        return "";
    }

    public String getAuthProductType() {
        if (dataset != null) {
            return dataset.getString("auth_product_type");
        }
        return "";
    }

    public String getBankNo() {
        if (dataset != null) {
            return dataset.getString("bank_no");
        }
        return "";
    }

    public String getBankTransFlag() {
        if (dataset != null) {
            return dataset.getString("bank_trans_flag");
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
     * Overrides the parent getClientId so that the value comes from the client_id column of this
     * packet's dataset.
     */
    @Override
    public String getClientId() {
        if (dataset != null) {
            return dataset.getString("client_id");
        }
        return "";
    }

    public String getClientName() {
        if (dataset != null) {
            return dataset.getString("client_name");
        }
        return "";
    }

    public String getClientRights() {
        if (dataset != null) {
            return dataset.getString("client_rights");
        }
        return "";
    }

    /**
     * client_risklevel is read separately from corp_risk_level and corp_risklevel_name further
     * down.
     */
    public String getClientRisklevel() {
        if (dataset != null) {
            return dataset.getString("client_risklevel");
        }
        return "";
    }

    public String getClientStatus() {
        if (dataset != null) {
            return dataset.getString("client_status");
        }
        return "";
    }

    public String getClientStatusName() {
        if (dataset != null) {
            return dataset.getString("client_status_name");
        }
        return "";
    }

    public String getCompanyName() {
        if (dataset != null) {
            return dataset.getString("company_name");
        }
        return "";
    }

    /**
     * After setContentType has been called on the same dataset, this reads that column back.
     */
    public String getContentType() {
        if (dataset != null) {
            return dataset.getString("content_type");
        }
        return "";
    }

    public String getCorpBeginDate() {
        if (dataset != null) {
            return dataset.getString("corp_begin_date");
        }
        return "";
    }

    public String getCorpClientGroup() {
        if (dataset != null) {
            return dataset.getString("corp_client_group");
        }
        return "";
    }

    public String getCorpEndDate() {
        if (dataset != null) {
            return dataset.getString("corp_end_date");
        }
        return "";
    }

    public String getCorpRiskLevel() {
        if (dataset != null) {
            return dataset.getString("corp_risk_level");
        }
        return "";
    }

    public String getCorpRisklevelName() {
        if (dataset != null) {
            return dataset.getString("corp_risklevel_name");
        }
        return "";
    }

    /**
     * current_balance and enable_balance are returned as strings, so any numeric use requires the
     * caller to parse them.
     */
    public String getCurrentBalance() {
        if (dataset != null) {
            return dataset.getString("current_balance");
        }
        return "";
    }

    public String getEnableBalance() {
        if (dataset != null) {
            return dataset.getString("enable_balance");
        }
        return "";
    }

    public String getExchangeName() {
        if (dataset != null) {
            return dataset.getString("exchange_name");
        }
        return "";
    }

    public String getExchangeType() {
        if (dataset != null) {
            return dataset.getString("exchange_type");
        }
        return "";
    }

    /**
     * Overrides getFundAccount so that it reads fund_account. fundaccount_count is a different
     * column, read by getFundaccountCount.
     */
    @Override
    public String getFundAccount() {
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        return "";
    }

    /**
     * fundaccount_count is returned as a string, so a caller that needs a number must parse it and
     * handle an empty result.
     */
    public String getFundaccountCount() {
        if (dataset != null) {
            return dataset.getString("fundaccount_count");
        }
        return "";
    }

    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }

    public String getInitpasswdFlag() {
        if (dataset != null) {
            return dataset.getString("initpasswd_flag");
        }
        return "";
    }

    public String getLastDate() {
        if (dataset != null) {
            return dataset.getString("last_date");
        }
        return "";
    }

    /**
     * last_login_date, last_login_time, last_login_msg and the last_op_ columns are separate
     * strings; this class neither combines nor parses them.
     */
    public String getLastLoginDate() {
        if (dataset != null) {
            return dataset.getString("last_login_date");
        }
        return "";
    }

    public String getLastLoginMsg() {
        if (dataset != null) {
            return dataset.getString("last_login_msg");
        }
        return "";
    }

    public String getLastLoginTime() {
        if (dataset != null) {
            return dataset.getString("last_login_time");
        }
        return "";
    }

    public String getLastMacAddr() {
        if (dataset != null) {
            return dataset.getString("last_mac_addr");
        }
        return "";
    }

    public String getLastOpEntrustWay() {
        if (dataset != null) {
            return dataset.getString("last_op_entrust_way");
        }
        return "";
    }

    public String getLastOpIp() {
        if (dataset != null) {
            return dataset.getString("last_op_ip");
        }
        return "";
    }

    public String getLastOpStat() {
        if (dataset != null) {
            return dataset.getString("last_op_stat");
        }
        return "";
    }

    public String getLastOpStation() {
        if (dataset != null) {
            return dataset.getString("last_op_station");
        }
        return "";
    }

    public String getLoginTimes() {
        if (dataset != null) {
            return dataset.getString("login_times");
        }
        return "";
    }

    /**
     * Unlike the other getters, this returns "1" rather than an empty string when dataset is null,
     * so a caller checking main_flag sees "1" when there is no dataset.
     */
    public String getMainFlag() {
        if (dataset != null) {
            return dataset.getString("main_flag");
        }
        return "1";
    }

    public String getMessageFlag() {
        if (dataset != null) {
            return dataset.getString("message_flag");
        }
        return "";
    }

    public String getMoneyCount() {
        if (dataset != null) {
            return dataset.getString("money_count");
        }
        return "";
    }

    public String getMoneyType() {
        if (dataset != null) {
            return dataset.getString("money_type");
        }
        return "";
    }

    public String getOnlineTime() {
        if (dataset != null) {
            return dataset.getString("online_time");
        }
        return "";
    }

    /**
     * password_errors and login_times come back as strings, like the other fields, with no range
     * check here.
     */
    public String getPasswordErrors() {
        if (dataset != null) {
            return dataset.getString("password_errors");
        }
        return "";
    }

    public String getPrestoreInfo() {
        if (dataset != null) {
            return dataset.getString("prestore_info");
        }
        return "";
    }

    public String getProductFlag() {
        if (dataset != null) {
            return dataset.getString("product_flag");
        }
        return "";
    }

    public String getRemark() {
        if (dataset != null) {
            return dataset.getString("remark");
        }
        return "";
    }

    public String getSafetyDeviceBound() {
        if (dataset != null) {
            return dataset.getString("safety_device_bound");
        }
        return "";
    }

    /**
     * Reads the column named "SessionNo", which uses mixed case unlike most other column names
     * here; the exact spelling is what is passed to getString.
     */
    @Override
    public String getSessionNo() {
        if (dataset != null) {
            return dataset.getString("SessionNo");
        }
        return "";
    }

    public String getSquareFlag() {
        if (dataset != null) {
            return dataset.getString("square_flag");
        }
        return "";
    }

    public String getStockAccount() {
        if (dataset != null) {
            return dataset.getString("stock_account");
        }
        return "";
    }

    /**
     * sysnode_id uses the same column name as the one read in the fund-account query packet.
     */
    public String getSysnodeId() {
        if (dataset != null) {
            return dataset.getString("sysnode_id");
        }
        return "";
    }

    public String getSysStatus() {
        if (dataset != null) {
            return dataset.getString("sys_status");
        }
        return "";
    }

    public String getSysStatusName() {
        if (dataset != null) {
            return dataset.getString("sys_status_name");
        }
        return "";
    }

    public String getTabconfirmFlag() {
        if (dataset != null) {
            return dataset.getString("tabconfirm_flag");
        }
        return "";
    }

    /**
     * Uses the mixed-case column name "UserCode", just as getSessionNo uses "SessionNo", rather
     * than a snake-case name.
     */
    @Override
    public String getUserCode() {
        if (dataset != null) {
            return dataset.getString("UserCode");
        }
        return "";
    }

    /**
     * Overrides getUserData with the snake-case user_data column, unlike the two mixed-case
     * overrides above.
     */
    @Override
    public String getUserData() {
        if (dataset != null) {
            return dataset.getString("user_data");
        }
        return "";
    }

    public String getValidFlag() {
        if (dataset != null) {
            return dataset.getString("valid_flag");
        }
        return "";
    }

    public String getWarningInfo() {
        if (dataset != null) {
            return dataset.getString("warning_info");
        }
        return "";
    }

    public String getRiskAlertInfo() {
        if (dataset != null) {
            return dataset.getString("risk_alert_info");
        }
        return "";
    }

    /**
     * enable_flag is read as a string; this class gives its values no meaning.
     */
    public String getEnableFlag() {
        if (dataset != null) {
            return dataset.getString("enable_flag");
        }
        return "";
    }

    /**
     * Like every getter here except getMainFlag, this returns an empty string on a null dataset.
     */
    public String getIdCardAlertInfo() {
        if (dataset != null) {
            return dataset.getString("id_card_alert_info");
        }
        return "";
    }
}
