/*
 * Wraps one query packet whose business data sits in the inherited bizDataset table. The setters
 * write request parameters into named columns, and the getters read result columns back by name as
 * strings. Each setter registers its column, makes sure the table has a row, then writes the
 * value, so parameters can be set in any order without extra rows being appended. Every accessor
 * checks bizDataset for null first. With no table, getters return an empty string and setters do
 * nothing, rather than throwing a NullPointerException.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 证券公司份额查询 834018
 */
public class IFSOtcSecuFeneQuery extends IFSTradePacket {
    /**
     * Public and static, so it can be read without an instance; both constructors pass it to the
     * parent.
     */
    public static final int functionId = 834018;
    /**
     * Java requires the parent to be built from the raw bytes first. Calling setFunctionId
     * afterwards means the id set last is this class's constant, whatever the parent's buffer
     * handling did.
     */
    public IFSOtcSecuFeneQuery(byte[] buff){
        super(buff);
        setFunctionId(functionId);
    }
    /**
     * Hands the id straight to the parent constructor. Unlike the buffer constructor, no separate
     * setFunctionId call follows.
     */
    public IFSOtcSecuFeneQuery(){
        super(functionId);
    }
    /**
     * 申请编号
     */
    public String getAllotNo(){
        // Null guard used by every getter: without a dataset the method falls through to the
        // empty-string return instead of dereferencing null.
        if(null != this.bizDataset){
                   // Reads the allot_no column by name and returns the value as getString gives
                   // it, with no trimming or conversion here.
                   return this.bizDataset.getString("allot_no");
        }
        // From the result alone, callers cannot tell a missing dataset apart from a column that is
        // present but empty.
        return "";
    }
    /**
     * 资产价格
     */
    public String getAssetPrice(){
        if(null != this.bizDataset){
                    // Prices such as asset_price come back as text, so numeric use needs parsing
                    // by the caller. The empty string from the null path makes new BigDecimal("")
                    // throw NumberFormatException.
                    return this.bizDataset.getString("asset_price");
        }
        return "";
    }
    /**
     * 营业部
     */
    public String getBranchNo(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("branch_no");
        }
        return "";
    }
    /**
     * 买入日期
     */
    public String getBuyDate(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("buy_date");
        }
        return "";
    }
    /**
     * 客户代码
     */
    @Override
    public String getClientId(){
        if(null != this.bizDataset){
                   // Overrides the inherited getClientId so the value is read from this packet's
                   // client_id column instead of by the parent's version.
                   return this.bizDataset.getString("client_id");
        }
        return "";
    }
    /**
     * 产品收盘价
     */
    public String getClosePrice(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("close_price");
        }
        return "";
    }
    /**
     * 确认份额
     */
    public String getConfirmAmount(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("confirm_amount");
        }
        return "";
    }
    /**
     * 成本价格
     */
    public String getCostPrice(){
        if(null != this.bizDataset){
                   // cost_price is a separate column from prod_cost_price, which getProdCostPrice
                   // reads; nothing here merges or compares the two.
                   return this.bizDataset.getString("cost_price");
        }
        return "";
    }
    /**
     * 当前股数
     */
    public String getCurrentAmount(){
        if(null != this.bizDataset){
                   // current_amount, enable_amount and frozen_amount are three independent
                   // columns. No sum or difference between them is computed here.
                   return this.bizDataset.getString("current_amount");
        }
        return "";
    }
    /**
     * 分红方式
     */
    public String getDividendWay(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("dividend_way");
        }
        return "";
    }
    /**
     * 可用数量
     */
    public String getEnableAmount(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("enable_amount");
        }
        return "";
    }
    /**
     * 冻结股数
     */
    public String getFrozenAmount(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("frozen_amount");
        }
        return "";
    }
    /**
     * 资金账号
     */
    @Override
    public String getFundAccount(){
        if(null != this.bizDataset){
                   // Overrides the inherited getFundAccount so the value is read from the
                   // fund_account column of this packet's dataset.
                   return this.bizDataset.getString("fund_account");
        }
        return "";
    }
    /**
     * 累计收益结余
     */
    public String getIncomeBalance(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("income_balance");
        }
        return "";
    }
    /**
     * 投资数量
     */
    public String getInvestAmount(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("invest_amount");
        }
        return "";
    }
    /**
     * 最近价格
     */
    public String getLastPrice(){
        if(null != this.bizDataset){
                   // last_price, close_price and svs_last_price are read from three distinct
                   // columns. Picking one for a valuation is left to the caller.
                   return this.bizDataset.getString("last_price");
        }
        return "";
    }
    /**
     * 市值
     */
    public String getMarketValue(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("market_value");
        }
        return "";
    }
    /**
     * 撮合代码
     */
    public String getMatchCode(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("match_code");
        }
        return "";
    }
    /**
     * 币种
     */
    public String getMoneyType(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("money_type");
        }
        return "";
    }
    /**
     * 基金净值
     */
    public String getNav(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("nav");
        }
        return "";
    }
    /**
     * 定位串
     */
    public String getPositionStr(){
        if(null != this.bizDataset){
                   // Reads the same position_str column that setPositionStr writes, so a value
                   // returned here can be passed to setPositionStr on a later request.
                   return this.bizDataset.getString("position_str");
        }
        return "";
    }
    /**
     * 产品代码
     */
    public String getProdCode(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("prod_code");
        }
        return "";
    }
    /**
     * 成本价
     */
    public String getProdCostPrice(){
        if(null != this.bizDataset){
                   // prod_cost_price is returned as-is, even when cost_price holds a different
                   // value.
                   return this.bizDataset.getString("prod_cost_price");
        }
        return "";
    }
    /**
     * 产品名称
     */
    public String getProdName(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("prod_name");
        }
        return "";
    }
    /**
     * 产品TA编号
     */
    public String getProdtaNo(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("prodta_no");
        }
        return "";
    }
    /**
     * 辅助资产类别
     */
    public String getProdTypeAss(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("prod_type_ass");
        }
        return "";
    }
    /**
     * 证券公司股东代码
     */
    public String getSecumAccount(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("secum_account");
        }
        return "";
    }
    /**
     * 证券公司市值
     */
    public String getSecumMarketValue(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("secum_market_value");
        }
        return "";
    }
    /**
     * 跨系统类型
     */
    public String getStraddleType(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("straddle_type");
        }
        return "";
    }
    /**
     * 累计买入份额
     */
    public String getSumBuyAmount(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("sum_buy_amount");
        }
        return "";
    }
    /**
     * 累计买入金额
     */
    public String getSumBuyBalance(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("sum_buy_balance");
        }
        return "";
    }
    /**
     * 累计卖出份额
     */
    public String getSumSellAmount(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("sum_sell_amount");
        }
        return "";
    }
    /**
     * 累计卖出金额
     */
    public String getSumSellBalance(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("sum_sell_balance");
        }
        return "";
    }
    /**
     * svs最新价格
     */
    public String getSvsLastPrice(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("svs_last_price");
        }
        return "";
    }
    /**
     * 交易账号
     */
    public String getTransAccount(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("trans_account");
        }
        return "";
    }
    /**
     * 未付收益
     */
    public String getUnpaidIncome(){
        if(null != this.bizDataset){
                   return this.bizDataset.getString("unpaid_income");
        }
        return "";
    }
    /**
     * 申请编号
     */
    public void setAllotNo(String allotNo){
        // Same null rule as the getters: with no dataset the value is dropped silently, and no
        // exception or return flag signals it.
        if(null != this.bizDataset){
                    // The column is added before the row check and the write, so updateString has
                    // its column whichever setter runs first.
                    this.bizDataset.addColumn("allot_no");
                    // A row is appended only when the table is empty. The first setter called
                    // creates it and later setters skip this step, so setting several parameters
                    // appends at most one row here.
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            // A null allotNo is passed straight through, with no check or default applied here.
            this.bizDataset.updateString("allot_no",allotNo);
        }
    }
    /**
     * 客户代码
     */
    @Override
    public void setClientId(String clientId){
        // Overrides the inherited setClientId so the value is written into the client_id column of
        // bizDataset.
        if(null != this.bizDataset){
                    this.bizDataset.addColumn("client_id");
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            this.bizDataset.updateString("client_id",clientId);
        }
    }
    /**
     * 资金账号
     */
    @Override
    public void setFundAccount(String fundAccount){
        // Overrides the inherited setFundAccount to write the fund_account column, following the
        // same add-column, ensure-row, write order.
        if(null != this.bizDataset){
                    this.bizDataset.addColumn("fund_account");
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            this.bizDataset.updateString("fund_account",fundAccount);
        }
    }
    /**
     * 委托途径
     */
    @Override
    public void setOpEntrustWay(String opEntrustWay){
        // Overrides setOpEntrustWay; op_entrust_way has a setter but no matching getter in this
        // class.
        if(null != this.bizDataset){
                    this.bizDataset.addColumn("op_entrust_way");
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            this.bizDataset.updateString("op_entrust_way",opEntrustWay);
        }
    }
    /**
     * 定位串
     */
    public void setPositionStr(String positionStr){
        if(null != this.bizDataset){
                    this.bizDataset.addColumn("position_str");
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            this.bizDataset.updateString("position_str",positionStr);
        }
    }
    /**
     * 产品代码
     */
    public void setProdCode(String prodCode){
        if(null != this.bizDataset){
                    this.bizDataset.addColumn("prod_code");
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            this.bizDataset.updateString("prod_code",prodCode);
        }
    }
    /**
     * 产品TA编号
     */
    public void setProdtaNo(String prodtaNo){
        if(null != this.bizDataset){
                    this.bizDataset.addColumn("prodta_no");
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            this.bizDataset.updateString("prodta_no",prodtaNo);
        }
    }
    /**
     * 查询方式
     */
    public void setQueryMode(String queryMode){
        if(null != this.bizDataset){
                    this.bizDataset.addColumn("query_mode");
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            // query_mode is written exactly as given; no allowed set of values is checked here.
            this.bizDataset.updateString("query_mode",queryMode);
        }
    }
    /**
     * 请求记录数
     */
    public void setRequestNum(String requestNum){
        if(null != this.bizDataset){
                    this.bizDataset.addColumn("request_num");
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            // The record count travels as a String, not an int, so no range or number check
            // happens before it is stored.
            this.bizDataset.updateString("request_num",requestNum);
        }
    }
    /**
     * 证券公司股东代码
     */
    public void setSecumAccount(String secumAccount){
        if(null != this.bizDataset){
                    this.bizDataset.addColumn("secum_account");
                    if(this.bizDataset.getRowCount() == 0){
                        this.bizDataset.appendRow();
                    }
            // Writes the same secum_account column that getSecumAccount reads.
            this.bizDataset.updateString("secum_account",secumAccount);
        }
    }
}
