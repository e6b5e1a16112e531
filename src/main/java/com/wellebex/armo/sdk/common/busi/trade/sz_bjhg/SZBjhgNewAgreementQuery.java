/*
 * Wraps a TradePacket tagged with function code 28524 that sends agreement type, exchange type,
 * position string, request count and stock account. It reads back account, right and date fields.
 * Each setter registers its column, appends a row when none exists and writes the text. Getters
 * read one column each and return an empty string without a dataset. Only position_str and
 * stock_account are both written and read in this class.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/*深圳逆回购新协议查询*/
public class SZBjhgNewAgreementQuery extends TradePacket {
    /**
     * Handed to TradePacket by the no-argument constructor and to setFunctionId by the byte
     * constructor.
     */
    public static final int functionCode = 28524;

    /**
     * The function id is applied after super(pData), so it is the last id assigned for packets
     * built from bytes.
     */
    public SZBjhgNewAgreementQuery(byte[] pData) {
        super(pData);
        setFunctionId(functionCode);
    }

    public SZBjhgNewAgreementQuery() {
        super(functionCode);
    }

    /*协议类型*/
    public void setAgreementType(String anValue) {
        // agreement_type has no getter in this class, so from here the value is write-only; with a
        // null dataset the call has no effect.
        if (dataset != null) {
            dataset.addColumn("agreement_type");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("agreement_type", anValue);
        }
    }

    /*交易市场*/
    @Override
    public void setExchangeType(String anValue) {
        // Replaces the inherited setter with a dataset write, so exchange_type is stored like
        // every other request field of this class.
        if (dataset != null) {
            dataset.addColumn("exchange_type");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("exchange_type", anValue);
        }
    }

    /*定位串*/
    public void setPositionStr(String anValue) {
        if (dataset != null) {
            dataset.addColumn("position_str");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("position_str", anValue);
        }
    }

    /*请求数*/
    public void setRequestNum(String anValue) {
        if (dataset != null) {
            dataset.addColumn("request_num");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("request_num", anValue);
        }
    }

    /*股东账号*/
    public void setStockAccount(String anValue) {
        if (dataset != null) {
            dataset.addColumn("stock_account");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("stock_account", anValue);
        }
    }

    /*账户状态*/
    public String getAccountStatus() {
        if (dataset != null) {
            return dataset.getString("account_status");
        }

        return "";
    }

    /*自动扫描标志*/
    public String getAutoscanFlag() {
        if (dataset != null) {
            return dataset.getString("autoscan_flag");
        }

        return "";
    }

    /*分支机构*/
    public String getBranchNo() {
        if (dataset != null) {
            return dataset.getString("branch_no");
        }

        return "";
    }

    /*组件证券代码*/
    public String getComponentCode() {
        if (dataset != null) {
            return dataset.getString("component_code");
        }

        return "";
    }

    /*资金账号*/
    @Override
    public String getFundAccount() {
        // Reads fund_account from the dataset instead of the superclass, and gives an empty string
        // when the dataset is missing.
        if (dataset != null) {
            return dataset.getString("fund_account");
        }

        return "";
    }

    /*初始日期*/
    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        }

        return "";
    }

    /*定位串*/
    public String getPositionStr() {
        if (dataset != null) {
            return dataset.getString("position_str");
        }

        return "";
    }

    /*预留金额*/
    public String getReserveBalance() {
        if (dataset != null) {
            return dataset.getString("reserve_balance");
        }

        return "";
    }

    /*权限取消日期*/
    public String getRightCancelDate() {
        // right_cancel_date and right_open_date are separate columns returned as raw text; nothing
        // here orders or validates them.
        if (dataset != null) {
            return dataset.getString("right_cancel_date");
        }

        return "";
    }

    /*权限开通日期*/
    public String getRightOpenDate() {
        if (dataset != null) {
            return dataset.getString("right_open_date");
        }

        return "";
    }

    /*股东帐号*/
    public String getStockAccount() {
        if (dataset != null) {
            return dataset.getString("stock_account");
        }

        return "";
    }

    /*证券代码*/
    public String getStockCode() {
        if (dataset != null) {
            return dataset.getString("stock_code");
        }

        return "";
    }

    /*风险评估到期日*/
    public String getSubRiskDate() {
        if (dataset != null) {
            return dataset.getString("sub_risk_date");
        }

        return "";
    }
}
