/*
 * Carries function 28324 and exposes an account's margin fund figures from the inherited dataset:
 * balances, assets, quotas, financing and short-selling debt, and profit. money_type is the one
 * column with both a setter and a getter. The setter adds the column, appends a row if the dataset
 * is empty and writes the currency. Each getter returns one column as text, or an empty string
 * when there is no dataset. No figure is computed here; each one is read exactly as it appears in
 * its column.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 融资融券资金查询
 */
public class MarginFundQuery extends MarginTradePacket {
    /**
     * 功能号：融资融券资金查询
     */
    public static final int FUNCTION_ID = 28324;

    /**
     * 构造方法
     *
     * @param aData ：二进制报文数据
     */
    public MarginFundQuery(byte[] aData) {
        // The bytes go to the parent constructor first, and the id is set afterwards from
        // FUNCTION_ID.
        super(aData);
        // Unlike the other packets in this package, this uses the constant rather than a literal,
        // so changing FUNCTION_ID also changes the id set here.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造方法
     */
    public MarginFundQuery() {
        // Also uses FUNCTION_ID, so both constructors stay in step with the constant.
        super(FUNCTION_ID);
    }

    /**
     * 设置币种
     *
     * @param aMoneyType 币种
     */
    public void setMoneyType(String aMoneyType) {
        // With no dataset the currency is dropped without an error.
        if (dataset != null) {
            dataset.addColumn("money_type");
            // On an empty dataset this appends the single row that updateString then writes into;
            // if a row already exists it is reused.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("money_type", aMoneyType);
        }
    }


    /**
     * 返回币种
     */
    public String getMoneyType() {
        // Reads back the money_type column that setMoneyType writes, as text.
        if (dataset != null) {
            return dataset.getString("money_type");
        } else {
            return "";
        }
    }

        /**
     * 返回资产余额
     */
    public String getAssetBalance()
    {
        // Each remaining getter returns its column as text or an empty string, so numeric use
        // needs parsing and a check for the empty case.
        if(dataset != null){
            return dataset.getString("asset_balance");
        }else{
            return "";
        }
    }
    
        /**
     * 返回折算比例
     */
    public String getAssureRate()
    {
        if(dataset != null){
            return dataset.getString("assure_rate");
        }else{
            return "";
        }
    }
    
        /**
     * 返回客户号
     */
    @Override
    public String getClientId()
    {
        // Overrides the inherited accessor so the client id is read from this packet's client_id
        // column.
        if(dataset != null){
            return dataset.getString("client_id");
        }else{
            return "";
        }
    }
    
        /**
     * 返回信用金额
     */
    public String getCreditBalance()
    {
        if(dataset != null){
            return dataset.getString("credit_balance");
        }else{
            return "";
        }
    }
    
        /**
     * 返回当前余额
     */
    public String getCurrentBalance()
    {
        if(dataset != null){
            return dataset.getString("current_balance");
        }else{
            return "";
        }
    }
    
        /**
     * 返回可用金额
     */
    public String getEnableBalance()
    {
        // enable_balance and fetch_balance are separate columns, and this class does not relate
        // one to the other.
        if(dataset != null){
            return dataset.getString("enable_balance");
        }else{
            return "";
        }
    }
    
        /**
     * 返回可融资额度
     */
    public String getEnableFinanceQuota()
    {
        // The finance and short-sell quotas, and the combined enable_quota, are each read from
        // their own column; none is summed here.
        if(dataset != null){
            return dataset.getString("enable_finance_quota");
        }else{
            return "";
        }
    }
    
        /**
     * 返回可用额度
     */
    public String getEnableQuota()
    {
        if(dataset != null){
            return dataset.getString("enable_quota");
        }else{
            return "";
        }
    }
    
        /**
     * 返回可融券额度
     */
    public String getEnableShortsellQuota()
    {
        if(dataset != null){
            return dataset.getString("enable_shortsell_quota");
        }else{
            return "";
        }
    }
    
        /**
     * 返回费用负债
     */
    public String getFareDebit()
    {
        // fare_debit is read from its own column; it is not the total of finance_debit_fare and
        // shortsell_debit_fare.
        if(dataset != null){
            return dataset.getString("fare_debit");
        }else{
            return "";
        }
    }
    
        /**
     * 返回可取金额
     */
    public String getFetchBalance()
    {
        if(dataset != null){
            return dataset.getString("fetch_balance");
        }else{
            return "";
        }
    }
    
        /**
     * 返回融资保证金
     */
    public String getFinanceBailBalance()
    {
        if(dataset != null){
            return dataset.getString("finance_bail_balance");
        }else{
            return "";
        }
    }
    
        /**
     * 返回融资负债
     */
    public String getFinanceDebit()
    {
        // The financing debt, fare and interest are three separate columns.
        if(dataset != null){
            return dataset.getString("finance_debit");
        }else{
            return "";
        }
    }
    
        /**
     * 返回融资费用负债
     */
    public String getFinanceDebitFare()
    {
        if(dataset != null){
            return dataset.getString("finance_debit_fare");
        }else{
            return "";
        }
    }
    
        /**
     * 返回融资利息负债
     */
    public String getFinanceDebitInterest()
    {
        if(dataset != null){
            return dataset.getString("finance_debit_interest");
        }else{
            return "";
        }
    }
    
        /**
     * 返回融资盈亏
     */
    public String getFinanceProfit()
    {
        if(dataset != null){
            return dataset.getString("finance_profit");
        }else{
            return "";
        }
    }
    
        /**
     * 返回冻结金额
     */
    public String getFrozenBalance()
    {
        if(dataset != null){
            return dataset.getString("frozen_balance");
        }else{
            return "";
        }
    }
    
            /**
     * 返回资金帐户
     */
    @Override
    public String getFundAccount()
    {
        // Overrides the inherited accessor so the account comes from the fund_account column.
        if(dataset != null){
            return dataset.getString("fund_account");
        }else{
            return "";
        }
    }
    
    
        /**
     * 返回资金资产
     */
    public String getFundAsset()
    {
        if(dataset != null){
            return dataset.getString("fund_asset");
        }else{
            return "";
        }
    }
    
        /**
     * 返回资金余额
     */
    public String getFundBalance()
    {
        if(dataset != null){
            return dataset.getString("fund_balance");
        }else{
            return "";
        }
    }
    
        /**
     * 返回持仓比例
     */
    public String getHoldRate()
    {
        // hold_rate is returned as raw text, with no scaling.
        if(dataset != null){
            return dataset.getString("hold_rate");
        }else{
            return "";
        }
    }
    
        /**
     * 返回利息负债
     */
    public String getInterestDebit()
    {
        if(dataset != null){
            return dataset.getString("interest_debit");
        }else{
            return "";
        }
    }
    
        /**
     * 返回资产市值
     */
    public String getMarketValue()
    {
        if(dataset != null){
            return dataset.getString("market_value");
        }else{
            return "";
        }
    }
    
        /**
     * 返回最大融资额度
     */
    public String getMaxQuota()
    {
        if(dataset != null){
            return dataset.getString("max_quota");
        }else{
            return "";
        }
    }
    
        /**
     * 返回币种名称
     */
    public String getMoneyName()
    {
        if(dataset != null){
            return dataset.getString("money_name");
        }else{
            return "";
        }
    }
    
        /**
     * 返回资产净值
     */
    public String getNavBalance()
    {
        // The net asset value is read as given, not worked out from the asset and debt getters.
        if(dataset != null){
            return dataset.getString("nav_balance");
        }else{
            return "";
        }
    }
    
        /**
     * 返回待归还金额
     */
    public String getNeedReturnBalance()
    {
        if(dataset != null){
            return dataset.getString("need_return_balance");
        }else{
            return "";
        }
    }
    
        /**
     * 返回浮动盈亏
     */
    public String getProfitFloat()
    {
        // profit_float is read on its own; it is not the sum of finance_profit and
        // shortsell_profit.
        if(dataset != null){
            return dataset.getString("profit_float");
        }else{
            return "";
        }
    }
    
        /**
     * 返回融券保证金
     */
    public String getShortsellBailBalance()
    {
        if(dataset != null){
            return dataset.getString("shortsell_bail_balance");
        }else{
            return "";
        }
    }
    
        /**
     * 返回融券负债
     */
    public String getShortsellDebit()
    {
        if(dataset != null){
            return dataset.getString("shortsell_debit");
        }else{
            return "";
        }
    }
    
        /**
     * 返回融券费用负债
     */
    public String getShortsellDebitFare()
    {
        if(dataset != null){
            return dataset.getString("shortsell_debit_fare");
        }else{
            return "";
        }
    }
    
        /**
     * 返回融券利息负债
     */
    public String getShortsellDebitInterest()
    {
        if(dataset != null){
            return dataset.getString("shortsell_debit_interest");
        }else{
            return "";
        }
    }
    
        /**
     * 返回融券盈亏
     */
    public String getShortsellProfit()
    {
        if(dataset != null){
            return dataset.getString("shortsell_profit");
        }else{
            return "";
        }
    }
    
        /**
     * 返回总负债
     */
    public String getTotalDebit()
    {
        // total_debit is the reported total; this class does not compute it as finance_debit plus
        // shortsell_debit.
        if(dataset != null){
            return dataset.getString("total_debit");
        }else{
            return "";
        }
    }
    
        /**
     * 返回解冻金额
     */
    public String getUnfrozenBalance()
    {
        if(dataset != null){
            return dataset.getString("unfrozen_balance");
        }else{
            return "";
        }
    }
    
        /**
     * 返回已占用保证金
     */
    public String getUsedBailBalance()
    {
        if(dataset != null){
            return dataset.getString("used_bail_balance");
        }else{
            return "";
        }
    }
    
        /**
     * 返回已用融资额度
     */
    public String getUsedFinanceQuota()
    {
        if(dataset != null){
            return dataset.getString("used_finance_quota");
        }else{
            return "";
        }
    }
    
        /**
     * 返回已用额度
     */
    public String getUsedQuota()
    {
        if(dataset != null){
            return dataset.getString("used_quota");
        }else{
            return "";
        }
    }
    
        /**
     * 返回已用融券额度
     */
    public String getUsedShortsellQuota()
    {
        // The last getter keeps the same empty-string fallback as every other getter in the class.
        if(dataset != null){
            return dataset.getString("used_shortsell_quota");
        }else{
            return "";
        }
    }
    

}
