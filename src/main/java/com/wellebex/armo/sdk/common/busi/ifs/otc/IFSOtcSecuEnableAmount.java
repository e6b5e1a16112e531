package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 功    能：查询证券的可赎回份额。
 */
public class IFSOtcSecuEnableAmount extends IFSTradePacket {

    /**
     * Function number for the redeemable share query. The raw-bytes constructor forces this id.
     */
    public static final int enableAmountFunctionId = 834009;

    /**
     * Sets the id after parsing so the packet always reports this function.
     */
    public IFSOtcSecuEnableAmount(byte[] rawData) {
        super(rawData);
        setFunctionId(enableAmountFunctionId);
    }

    public IFSOtcSecuEnableAmount() {
        super(enableAmountFunctionId);
    }


    /**
     * 设置客户代码。
     * @param arg value to set
     */
    @Override
    public void setClientId(String arg) {
        // Without a dataset the call does nothing. Otherwise the first setter appends the only
        // request row and each setter fills one column of it.
        if (dataset != null) {
            dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_id", arg);
        }
    }


    /**
     * 设置资金帐号
     * @param arg value to set
     */
    @Override
    public void setFundAccount(String arg) {
        if (dataset != null) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_account", arg);
        }
    }


    /**
     * 设置操作委托方式
     * @param arg value to set
     */
    @Override
    public void setOpEntrustWay(String arg) {
        if (dataset != null) {
            dataset.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_entrust_way", arg);
        }
    }


    /**
     * 设置产品代码
     * @param arg value to set
     */
    public void setProdCode(String arg) {
        if (dataset != null) {
            dataset.addColumn("prod_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("prod_code", arg);
        }
    }


    /**
     * 设置 基金账号
     * @param arg value to set
     */
    public void setProdtaNo(String arg) {
        if (dataset != null) {
            dataset.addColumn("prodta_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("prodta_no", arg);
        }
    }


    /**
     * 获取客户代码
     * @return value of column client_id
     */
    @Override
    public String getClientId() {
        // Overridden to read client_id from the reply row. Returns an empty string when there is
        // no dataset.
        if (dataset != null) {
            return dataset.getString("client_id");
        } else {
            return "";
        }
    }


    /**
     * 获取可赎回份额
     * @return value of column enable_amount
     */
    public String getEnableAmount() {
        // Redeemable share count as raw text from the current row.
        if (dataset != null) {
            return dataset.getString("enable_amount");
        } else {
            return "";
        }
    }


    /**
     * 获取可用赎回额度
     * @return value of column enable_balance
     */
    public String getEnableBalance() {
        if (dataset != null) {
            return dataset.getString("enable_balance");
        } else {
            return "";
        }
    }


    /**
     * 获取 每日申购赎回剩余额度限制
     * @return value of column enable_quota
     */
    public String getEnableQuota() {
        // Remaining daily quota, read as a string without any conversion.
        if (dataset != null) {
            return dataset.getString("enable_quota");
        } else {
            return "";
        }
    }


    /**
     * 获取资金帐号
     * @return value of column fund_account
     */
    @Override
    public String getFundAccount() {
        // Overrides the base getter to read fund_account from this packet's dataset.
        if (dataset != null) {
            return dataset.getString("fund_account");
        } else {
            return "";
        }
    }


    /**
     * 获取币种
     * @return value of column money_type
     */
    public String getMoneyType() {
        if (dataset != null) {
            return dataset.getString("money_type");
        } else {
            return "";
        }
    }


    /**
     * 获取证券代码
     * @return value of column prod_code
     */
    public String getProdCode() {
        if (dataset != null) {
            return dataset.getString("prod_code");
        } else {
            return "";
        }
    }


    /**
     * 获取证券名称
     * @return value of column prod_name
     */
    public String getProdName() {
        if (dataset != null) {
            return dataset.getString("prod_name");
        } else {
            return "";
        }
    }


    /**
     * 获取 基金账号
     * @return value of column prodta_no
     */
    public String getProdtaNo() {
        if (dataset != null) {
            return dataset.getString("prodta_no");
        } else {
            return "";
        }
    }
}
