/*
 * Pages through cash subscription and redemption orders. The request is built from ETF type, code,
 * direction, page size, paging direction and a position string. Getters on the reply return order
 * details such as number, date, amount, status, frozen amounts and cancellability, plus the next
 * position string. To fetch the next page, copy getPositionStr from the reply into setPositionStr
 * of a new request, keep the other inputs, and stop once it comes back empty. Setters write into
 * one dataset record created on the first write; getters return an empty string when the dataset
 * is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** 现金申购查询 **/
public class EtfCashPurchaseQuery extends TradePacket {
    /**
     * Function number set on both construction paths.
     */
    public static final int functionId = 9836;

    /** 根据服务器返回数据创建一个新的EtfCashPurchaseQuery **/
    public EtfCashPurchaseQuery(byte[] buffer) {
        super(buffer);
        setFunctionId(functionId);
    }
    /** 创建一个新的EtfCashPurchaseQuery **/
    public EtfCashPurchaseQuery() {
        super(functionId);
    }

    /** 设置:查询方向0向前参数返回，1向后参数返回 **/
    public void setActionIn(String action_in) {
        if (dataset != null) {
            dataset.locateField("action_in");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("action_in",action_in);
        }
    }
    /** 设置:查询条数 **/
    public void setRequestNum(String request_num) {
        // The row count is sent as text; rows beyond one page are reached by paging with
        // position_str.
        if (dataset != null) {
            dataset.locateField("request_num");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("request_num",request_num);
        }
    }
    /** 获取:ETF的品种类型 **/
    public String getEtfcodeType() {
        if (dataset != null) {
        return dataset.getString("etfcode_type");
        } else {
        return "";
        }
    }
    /** 设置:ETF的品种类型 **/
    public void setEtfcodeType(String etfcode_type) {
        if (dataset != null) {
            dataset.locateField("etfcode_type");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("etfcode_type",etfcode_type);
        }
    }
    /** 获取:定用于ETF申申购赎回，0-申购 1-赎回 **/
    public String getExchangeType() {
        if (dataset != null) {
        return dataset.getString("exchange_type");
        } else {
        return "";
        }
    }
    /** 设置:定用于ETF申申购赎回，0-申购 1-赎回 **/
    @Override
    public void setExchangeType(String exchange_type) {
        if (dataset != null) {
            dataset.locateField("exchange_type");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("exchange_type",exchange_type);
        }
    }
    /** 获取:定位串。无数据或到最后一条时此串为空 **/
    public String getPositionStr() {
        if (dataset != null) {
        // The value read here is what setPositionStr needs for the following page; an empty result
        // means the last page was reached, but it also appears when the dataset is null.
        return dataset.getString("position_str");
        } else {
        return "";
        }
    }
    /** 设置:定位串。无数据或到最后一条时此串为空 **/
    public void setPositionStr(String position_str) {
        if (dataset != null) {
            dataset.locateField("position_str");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("position_str",position_str);
        }
    }
    /** 获取:证券代码 **/
    public String getStockCode() {
        if (dataset != null) {
        return dataset.getString("stock_code");
        } else {
        return "";
        }
    }
    /** 设置:证券代码 **/
    public void setStockCode(String stock_code) {
        if (dataset != null) {
            dataset.locateField("stock_code");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("stock_code",stock_code);
        }
    }
    /** 获取:委托营业部 **/
    public String getBranchNo() {
        if (dataset != null) {
        return dataset.getString("branch_no");
        } else {
        return "";
        }
    }
    /** 获取:撤单表示：0不可撤单，1可以撤单 **/
    public String getCancelFlag() {
        if (dataset != null) {
        // Returned as text, so compare it with "1" rather than parsing it; a row with "1" can be
        // cancelled by passing its getEntrustNo value to EtfCashPurchaseCancelPacket.setEntrustNo.
        return dataset.getString("cancel_flag");
        } else {
        return "";
        }
    }
    /** 获取:委托数量 **/
    public String getEntrustAmount() {
        if (dataset != null) {
        return dataset.getString("entrust_amount");
        } else {
        return "";
        }
    }
    /** 获取:委托日期 **/
    public String getEntrustDate() {
        if (dataset != null) {
        return dataset.getString("entrust_date");
        } else {
        return "";
        }
    }
    /** 获取:委托编号 **/
    public String getEntrustNo() {
        if (dataset != null) {
        return dataset.getString("entrust_no");
        } else {
        return "";
        }
    }
    /** 获取:状态条件 **/
    public String getEntrustStatus() {
        if (dataset != null) {
        return dataset.getString("entrust_status");
        } else {
        return "";
        }
    }
    /** 获取:预估的赎回手续费比例(下单时填)定用于ETF申购(赎回) **/
    public String getFareRatio() {
        // The estimated ratio comes back as text, so the caller must parse it before any
        // calculation.
        if (dataset != null) {
        return dataset.getString("fare_ratio");
        } else {
        return "";
        }
    }
    /** 获取:冻结金额 **/
    public String getFrozenBalance() {
        // Reported apart from getFrozenFare; both are strings that the caller must parse before
        // doing arithmetic.
        if (dataset != null) {
        return dataset.getString("frozen_balance");
        } else {
        return "";
        }
    }
    /** 获取:本笔委托(预估)冻结手续费 **/
    public String getFrozenFare() {
        if (dataset != null) {
        return dataset.getString("frozen_fare");
        } else {
        return "";
        }
    }
    /** 获取:资金帐号 **/
    @Override
    public String getFundAccount() {
        // Overrides the inherited getter so the account is read from this reply's fund_account
        // field, with an empty string when there is no dataset.
        if (dataset != null) {
        return dataset.getString("fund_account");
        } else {
        return "";
        }
    }
    /** 获取:委托状态 **/
    public String getStatusName() {
        // Display text for the status; the status condition itself is a separate field read by
        // getEntrustStatus.
        if (dataset != null) {
        return dataset.getString("status_name");
        } else {
        return "";
        }
    }
    /** 获取:股东代码 **/
    public String getStockAccount() {
        if (dataset != null) {
        return dataset.getString("stock_account");
        } else {
        return "";
        }
    }
    /** 获取:证券名称 **/
    public String getStockName() {
        if (dataset != null) {
        return dataset.getString("stock_name");
        } else {
        return "";
        }
    }
}
