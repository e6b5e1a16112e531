/*
 * Builds a margin financing underlying-securities query with function id 700 and reads the reply
 * fields, all through the inherited dataset. Setters add a named column, append one row only if
 * the dataset is empty, and write the string, so the request stays on a single row whatever order
 * the setters run in. Getters read named columns and return "" when no dataset exists. One
 * constructor wraps received bytes and then applies the function id; the other starts a new packet
 * from the id.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/** 两融--融资标的查询
 */
public class MarginFinEntrustCodePacket extends MarginTradePacket{

    /**
     * Function id shared by both constructors.
     */
    public static final int functionId = 700;
	
    /**
     * Parsing in the parent happens first; setFunctionId then applies this class's id.
     */
    public MarginFinEntrustCodePacket(byte[] b){
        super(b);
        setFunctionId(functionId);
    }

    /**
     * Creates an empty request from the function id; fields are added with the setters below.
     */
    public MarginFinEntrustCodePacket(){
        super(functionId);
    }
        
    // ==============请求业务字段 GET/SET============================
    
    /**
     * 市场类别
     */
    @Override
    public void setExchangeType(String exchangeType) {
        // Overrides the parent's setExchangeType so the market type is written into the
        // exchange_type column; a null dataset makes the call do nothing.
        if(dataset != null){
            dataset.addColumn("exchange_type");
            // On a dataset with 0 rows this appends the single request row; any later setter sees
            // 1 row and skips this step.
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.setString("exchange_type", exchangeType);
        }
    }
    
    /**
     * 股东代码
     */
    public void setStockAccount(String stockAccount) {
        // Writes stock_account, the column that getStockAccount reads.
        if(dataset != null){
            dataset.addColumn("stock_account");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.setString("stock_account", stockAccount);
        }
    }
    
    /**
     * 证券代码
     */
    public void setStockCode(String stockCode) {
        // Writes stock_code, which getStockCode reads back from the same dataset.
        if(dataset != null){
            dataset.addColumn("stock_code");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.setString("stock_code", stockCode);
        }
    }
    
    /**
     * 融资来源
     */
    public void setDebitSource(String debitSource) {
        // debit_source has no matching getter in this class, so the value is request-only here.
        if(dataset != null){
            dataset.addColumn("debit_source");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.setString("debit_source", debitSource);
        }
    }
    
    /**
     * 委托属性
     */
    public void setEntrustProp(String entrustProp) {
        // entrust_prop is also request-only in this class; the string is stored unchanged.
        if(dataset != null){
            dataset.addColumn("entrust_prop");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.setString("entrust_prop", entrustProp);
        }
    }
    
    /**
     * 营业部代码
     */
    public String getBranchNo(){
        // When dataset is null this returns "", so a missing dataset and an empty branch_no look
        // the same to the caller.
        if (dataset != null) {
            return dataset.getString("branch_no");
        }
        else{
            return "";
        }
    }
    /**
     * 成本价
     */
    public String getCostPrice(){
        if (dataset != null) {
            return dataset.getString("cost_price");
        }
        else{
            return "";
        }
    }
    /**
     * 最低报价
     */
    public String getDownPrice(){
        if (dataset != null) {
            return dataset.getString("down_price");
        }
        else{
            return "";
        }
    }
    /**
     * 可融数量
     */
    public String getEnableAmount(){
        // The quantity comes back as text, for example "1000", and needs parsing before any
        // arithmetic.
        if (dataset != null) {
            return dataset.getString("enable_amount");
        }
        else{
            return "";
        }
    }
    /**
     * 可融金额
     */
    public String getEnableBalance(){
        // Reads enable_balance, the money column next to the quantity read by getEnableAmount.
        if (dataset != null) {
            return dataset.getString("enable_balance");
        }
        else{
            return "";
        }
    }
    /**
     * 错误信息
     */
    @Override
    public String getErrorInfo(){
        // Overrides the parent's getErrorInfo so the message comes from this dataset's error_info
        // column.
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        else{
            return "";
        }
    }
    /**
     * 错误号
     */
    public String getErrorNo(){
        // Reads error_no as a string; unlike getErrorInfo, this getter is not an override.
        if (dataset != null) {
            return dataset.getString("error_no");
        }
        else{
            return "";
        }
    }
    /**
     * 市场名称
     */
    public String getExchangeName(){
        if (dataset != null) {
            return dataset.getString("exchange_name");
        }
        else{
            return "";
        }
    }
    /**
     * 市场类别
     */
    public String getExchangeType(){
        // Reads exchange_type, the column the overriding setExchangeType writes.
        if (dataset != null) {
            return dataset.getString("exchange_type");
        }
        else{
            return "";
        }
    }
    /**
     * 取现金额
     */
    public String getFetchBalance(){
        if (dataset != null) {
            return dataset.getString("fetch_balance");
        }
        else{
            return "";
        }
    }
    /**
     * 标的已融资额
     */
    public String getFinanceDebit(){
        if (dataset != null) {
            return dataset.getString("finance_debit");
        }
        else{
            return "";
        }
    }
    /**
     * 融资标的最高限额
     */
    public String getFinanceMaxQuota(){
        // Reads finance_max_quota, while getFinanceDebit above reads finance_debit; a caller
        // comparing the two must parse both strings.
        if (dataset != null) {
            return dataset.getString("finance_max_quota");
        }
        else{
            return "";
        }
    }
    /**
     * 资金账号
     */
    @Override
    public String getFundAccount(){
        // Overrides the parent's getFundAccount so the account is read from the fund_account
        // column.
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        else{
            return "";
        }
    }
    /**
     * 整零标志
     */
    public String getHandFlag(){
        if (dataset != null) {
            return dataset.getString("hand_flag");
        }
        else{
            return "";
        }
    }
    /**
     * 盈亏额
     */
    public String getIncomeBalance(){
        if (dataset != null) {
            return dataset.getString("income_balance");
        }
        else{
            return "";
        }
    }
    /**
     * 最新价
     */
    public String getLastPrice(){
        if (dataset != null) {
            return dataset.getString("last_price");
        }
        else{
            return "";
        }
    }
    /**
     * 币种
     */
    public String getMoneyType(){
        if (dataset != null) {
            return dataset.getString("money_type");
        }
        else{
            return "";
        }
    }
    /**
     * 提示信息
     */
    public String getNoticeInfo(){
        if (dataset != null) {
            return dataset.getString("notice_info");
        }
        else{
            return "";
        }
    }
    /**
     * 提示编号
     */
    public String getNoticeNo(){
        if (dataset != null) {
            return dataset.getString("notice_no");
        }
        else{
            return "";
        }
    }
    /**
     * 股东代码
     */
    public String getStockAccount(){
        // Reads stock_account, shared with setStockAccount.
        if (dataset != null) {
            return dataset.getString("stock_account");
        }
        else{
            return "";
        }
    }
    /**
     * 证券代码
     */
    public String getStockCode(){
        if (dataset != null) {
            return dataset.getString("stock_code");
        }
        else{
            return "";
        }
    }
    /**
     * 利息差
     */
    public String getStockInterest(){
        if (dataset != null) {
            return dataset.getString("stock_interest");
        }
        else{
            return "";
        }
    }
    /**
     * 证券名称
     */
    public String getStockName(){
        if (dataset != null) {
            return dataset.getString("stock_name");
        }
        else{
            return "";
        }
    }
    /**
     * 证券类型
     */
    public String getStockType(){
        if (dataset != null) {
            return dataset.getString("stock_type");
        }
        else{
            return "";
        }
    }
    /**
     * 最小申报量
     */
    public String getTransmitAmount(){
        if (dataset != null) {
            return dataset.getString("transmit_amount");
        }
        else{
            return "";
        }
    }
    /**
     * 最高报价
     */
    public String getUpPrice(){
        // Reads up_price, the counterpart of the down_price column read by getDownPrice; both come
        // back as unparsed text.
        if (dataset != null) {
            return dataset.getString("up_price");
        }
        else{
            return "";
        }
    }
}
