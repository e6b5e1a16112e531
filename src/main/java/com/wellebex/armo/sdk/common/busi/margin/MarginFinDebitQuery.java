/*
 * Builds a margin financing debt query and reads its reply through the dataset inherited from the
 * parent packet. Setters add a named column, append one row only when the dataset has none, and
 * write the string value, so all request fields end up on one row. Getters read named columns and
 * return "" when there is no dataset. The byte-array constructor parses received bytes and then
 * applies function id 721, while the no-argument constructor starts from that id.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/** 两融--查询融资负债信息
 */
public class MarginFinDebitQuery extends MarginTradePacket{
	
    /**
     * Function id given to the parent by the no-argument constructor and applied after parsing by
     * the byte-array constructor.
     */
    public static final int functionId = 721;
	
    /**
     * super(b) must be the first statement, so setFunctionId can only run after parsing; this
     * leaves the class's id in place once construction ends.
     */
    public MarginFinDebitQuery(byte[] b){
        super(b);
        setFunctionId(functionId);
    }

    /**
     * Starts an outgoing packet from the function id; every request field is then added through
     * the setters below.
     */
    public MarginFinDebitQuery(){
        super(functionId);
    }
        
    // ==============请求业务字段 GET/SET============================

    /**
     * 起始日期
     */
    public void setStartDate(String startDate) {
        // With a null dataset the start date is dropped silently; otherwise its column is added
        // and the value written.
        if(dataset != null){
            dataset.addColumn("start_date");
            // Only the first setter on an empty dataset appends a row. For example, setStartDate
            // on 0 rows makes 1 row, and setEndDate then finds 1 row and adds none.
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.setString("start_date", startDate);
        }
    }
    
    /**
     * 截止日期
     */
    public void setEndDate(String endDate) {
        // The end date is written as text into end_date, with no check that it falls after the
        // start date.
        if(dataset != null){
            dataset.addColumn("end_date");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.setString("end_date", endDate);
        }
    }
    
    /**
     * 查询方向
     */
    public void setSortDirection(String sortDirection) {
        // sort_direction is write-only in this class; no getter reads it back.
        if(dataset != null){
            dataset.addColumn("sort_direction");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.setString("sort_direction", sortDirection);
        }
    }
    
    /**
     * 请求笔数
     */
    public void setRequestNum(String requestNum) {
        // The number of records is sent as a string, for example "100", and is not checked as a
        // number here.
        if(dataset != null){
            dataset.addColumn("request_num");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.setString("request_num", requestNum);
        }
    }
    
    /**
     * 币种
     */
    public void setMoneyType(String moneyType) {
        // Writes money_type, the same column that getMoneyType reads, so on a built request the
        // getter returns this value.
        if(dataset != null){
            dataset.addColumn("money_type");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.setString("money_type", moneyType);
        }
    }
    
    /**
     * 查询类别
     */
    public void setQueryType(String queryType) {
        // The query type is stored unchanged in query_type.
        if(dataset != null){
            dataset.addColumn("query_type");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.setString("query_type", queryType);
        }
    }
    
    /**
     * 市场类别
     */
    @Override
    public void setExchangeType(String exchangeType) {
        // Overrides the parent's setExchangeType so the market type lands in the dataset's
        // exchange_type column with the other request fields.
        if(dataset != null){
            dataset.addColumn("exchange_type");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.setString("exchange_type", exchangeType);
        }
    }
    
    /**
     * 定位串
     */
    public void setPositionStr(String positionStr) {
        // Shares the position_str column with getPositionStr, so a value read from one reply can
        // be sent on the next request under the same key.
        if(dataset != null){
            dataset.addColumn("position_str");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.setString("position_str", positionStr);
        }
    }
    /**
     * 记录号
     */
    public void setSerialNo(String serialNo) {
        // Writes serial_no, the column that getSerialNo also reads.
        if(dataset != null){
            dataset.addColumn("serial_no");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.setString("serial_no", serialNo);
        }
    }
    
    /**
     * 股东账号
     */
    public void setStockAccount(String stockAccount) {
        // The account string is passed through with no validation.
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
     * 发生日期
     */
    public String getBackDate(){
        // Getters return "" rather than null when there is no dataset; with a dataset they return
        // whatever getString gives for the column, here back_date.
        if (dataset != null) {
            return dataset.getString("back_date");
        }
        else{
            return "";
        }
    }
    /**
     * 成交数量
     */
    public String getBusinessAmount(){
        // The traded quantity is returned as text, for example "500", so the caller must parse it
        // before doing arithmetic.
        if (dataset != null) {
            return dataset.getString("business_amount");
        }
        else{
            return "";
        }
    }
    /**
     * 成交金额
     */
    public String getBusinessBalance(){
        if (dataset != null) {
            return dataset.getString("business_balance");
        }
        else{
            return "";
        }
    }
    /**
     * 合同手续费
     */
    public String getBusinessFare(){
        if (dataset != null) {
            return dataset.getString("business_fare");
        }
        else{
            return "";
        }
    }
    /**
     * 成交均价
     */
    public String getBusinessPrice(){
        if (dataset != null) {
            return dataset.getString("business_price");
        }
        else{
            return "";
        }
    }
    /**
     * 客户号
     */
    @Override
    public String getClientId(){
        // Overrides the parent's getClientId so the value comes from this packet's client_id
        // column.
        if (dataset != null) {
            return dataset.getString("client_id");
        }
        else{
            return "";
        }
    }
    /**
     * 合同状态
     */
    public String getCompactStatus(){
        if (dataset != null) {
            return dataset.getString("compact_status");
        }
        else{
            return "";
        }
    }
    /**
     * 合同类型
     */
    public String getCompactType(){
        if (dataset != null) {
            return dataset.getString("compact_type");
        }
        else{
            return "";
        }
    }
    /**
     * 折算比例
     */
    public String getCrdtRatio(){
        // The ratio comes back as stored text, with no scaling.
        if (dataset != null) {
            return dataset.getString("crdt_ratio");
        }
        else{
            return "";
        }
    }
    /**
     * 应清算日
     */
    public String getDateClear(){
        if (dataset != null) {
            return dataset.getString("date_clear");
        }
        else{
            return "";
        }
    }
    /**
     * 负债数量
     */
    public String getDebitAmount(){
        // debit_amount holds a quantity; the money value is read separately by getDebitBalance.
        if (dataset != null) {
            return dataset.getString("debit_amount");
        }
        else{
            return "";
        }
    }
    /**
     * 负债金额
     */
    public String getDebitBalance(){
        if (dataset != null) {
            return dataset.getString("debit_balance");
        }
        else{
            return "";
        }
    }
    /**
     * 初始负债数量
     */
    public String getDebitBeginAmount(){
        // Reads debit_begin_amount, a column distinct from debit_amount and from the current
        // amounts further down.
        if (dataset != null) {
            return dataset.getString("debit_begin_amount");
        }
        else{
            return "";
        }
    }
    /**
     * 初始负债金额
     */
    public String getDebitBeginBalance(){
        if (dataset != null) {
            return dataset.getString("debit_begin_balance");
        }
        else{
            return "";
        }
    }
    /**
     * 当日买入股数
     */
    public String getDebitBuyAmount(){
        // Reads debit_buy_amount; the paired money column is read by getDebitBuyBalance.
        if (dataset != null) {
            return dataset.getString("debit_buy_amount");
        }
        else{
            return "";
        }
    }
    /**
     * 当日买入金额
     */
    public String getDebitBuyBalance(){
        if (dataset != null) {
            return dataset.getString("debit_buy_balance");
        }
        else{
            return "";
        }
    }
    /**
     * 当前融资余量
     */
    public String getDebitCurrentAmount(){
        // Reads debit_current_amount, separate from debit_ent_current_amount, which
        // getDebitEntCurrentAmount reads.
        if (dataset != null) {
            return dataset.getString("debit_current_amount");
        }
        else{
            return "";
        }
    }
    /**
     * 当前融资余额
     */
    public String getDebitCurrentBalance(){
        if (dataset != null) {
            return dataset.getString("debit_current_balance");
        }
        else{
            return "";
        }
    }
    /**
     * 限制日买入股数
     */
    public String getDebitEntBuyAmount(){
        // Reads debit_ent_buy_amount, not debit_buy_amount; the two getters read different
        // columns.
        if (dataset != null) {
            return dataset.getString("debit_ent_buy_amount");
        }
        else{
            return "";
        }
    }
    /**
     * 限制日买入金额
     */
    public String getDebitEntBuyBalance(){
        if (dataset != null) {
            return dataset.getString("debit_ent_buy_balance");
        }
        else{
            return "";
        }
    }
    /**
     * 限制日融资余量
     */
    public String getDebitEntCurrentAmount(){
        if (dataset != null) {
            return dataset.getString("debit_ent_current_amount");
        }
        else{
            return "";
        }
    }
    /**
     * 限制日融资余额
     */
    public String getDebitEntCurrentBalance(){
        if (dataset != null) {
            return dataset.getString("debit_ent_current_balance");
        }
        else{
            return "";
        }
    }
    /**
     * 负债利息
     */
    public String getDebitInterest(){
        if (dataset != null) {
            return dataset.getString("debit_interest");
        }
        else{
            return "";
        }
    }
    /**
     * Returns the debit_post_amount column as a string, or "" when there is no dataset.
     */
    public String getDebitPostAmount(){
        if (dataset != null) {
            return dataset.getString("debit_post_amount");
        }
        else{
            return "";
        }
    }
    /**
     * Returns the debit_post_balance column as a string, or "" when there is no dataset.
     */
    public String getDebitPostBalance(){
        if (dataset != null) {
            return dataset.getString("debit_post_balance");
        }
        else{
            return "";
        }
    }
    /**
     * 负债利率(%)
     */
    public String getDebitRate(){
        // The rate is returned as stored text, with no percentage conversion.
        if (dataset != null) {
            return dataset.getString("debit_rate");
        }
        else{
            return "";
        }
    }
    /**
     * 已还数量
     */
    public String getDebitReturnAmount(){
        if (dataset != null) {
            return dataset.getString("debit_return_amount");
        }
        else{
            return "";
        }
    }
    /**
     * 已还负债
     */
    public String getDebitReturnBalance(){
        if (dataset != null) {
            return dataset.getString("debit_return_balance");
        }
        else{
            return "";
        }
    }
    /**
     * 已还利息
     */
    public String getDebitReturnInterest(){
        if (dataset != null) {
            return dataset.getString("debit_return_interest");
        }
        else{
            return "";
        }
    }
    /**
     * 卖出数量
     */
    public String getDebitSellAmount(){
        if (dataset != null) {
            return dataset.getString("debit_sell_amount");
        }
        else{
            return "";
        }
    }
    /**
     * 卖券还款本金
     */
    public String getDebitSellBalanceReturn(){
        // Reads debit_sell_balance_return, while getDebitSellAmount above reads the quantity
        // column debit_sell_amount.
        if (dataset != null) {
            return dataset.getString("debit_sell_balance_return");
        }
        else{
            return "";
        }
    }
    /**
     * 委托数量
     */
    public String getEntrustAmount(){
        if (dataset != null) {
            return dataset.getString("entrust_amount");
        }
        else{
            return "";
        }
    }
    /**
     * 委托号
     */
    public String getEntrustNo(){
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        else{
            return "";
        }
    }
    /**
     * 委托价格
     */
    public String getEntrustPrice(){
        if (dataset != null) {
            return dataset.getString("entrust_price");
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
        // Overrides the parent's getErrorInfo to read error_info from the dataset; "" is returned
        // both when there is no dataset and possibly when there is no error text.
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
        // Not an override, unlike getErrorInfo; the error number comes back as text.
        if (dataset != null) {
            return dataset.getString("error_no");
        }
        else{
            return "";
        }
    }
    /**
     * 交易市场名称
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
     * 交易市场
     */
    public String getExchangeType(){
        // Reads exchange_type, the column that the overriding setExchangeType writes.
        if (dataset != null) {
            return dataset.getString("exchange_type");
        }
        else{
            return "";
        }
    }
    /**
     * 币种
     */
    public String getMoneyType(){
        // Reads money_type, the same column that setMoneyType writes.
        if (dataset != null) {
            return dataset.getString("money_type");
        }
        else{
            return "";
        }
    }
    /**
     * 定位串
     */
    public String getPositionStr(){
        // Reads position_str, which can be passed to setPositionStr on a later request.
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        else{
            return "";
        }
    }
    /**
     * 记录号
     */
    public String getSerialNo(){
        // Reads serial_no, shared with setSerialNo.
        if (dataset != null) {
            return dataset.getString("serial_no");
        }
        else{
            return "";
        }
    }
    /**
     * 股东账号
     */
    public String getStockAccount(){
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
     * 预期盈利
     */
    public String getFinanceProfit(){
        // Reads finance_profit as an unparsed string.
        if (dataset != null) {
            return dataset.getString("finance_profit");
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
        // Overrides the parent's getFundAccount to read fund_account from this dataset.
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        else{
            return "";
        }
    }
    /**
     * 初始化日期
     */
    public String getInitDate(){
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        else{
            return "";
        }
    }
    /**
     * 开仓日期
     */
    public String getOpenDate(){
        // The date is returned as stored text, with no parsing or format check.
        if (dataset != null) {
            return dataset.getString("open_date");
        }
        else{
            return "";
        }
    }
    /**
     * 已还负债总数量
     */
    public String getRealCompactAmount(){
        // Reads real_compact_amount, the quantity that pairs with the money total read by
        // getRealCompactBalance.
        if (dataset != null) {
            return dataset.getString("real_compact_amount");
        }
        else{
            return "";
        }
    }
    /**
     * 已还负债本金总额
     */
    public String getRealCompactBalance(){
        if (dataset != null) {
            return dataset.getString("real_compact_balance");
        }
        else{
            return "";
        }
    }
    /**
     * 已还手续费总额
     */
    public String getRealCompactFare(){
        if (dataset != null) {
            return dataset.getString("real_compact_fare");
        }
        else{
            return "";
        }
    }
    /**
     * 已还利息总额
     */
    public String getRealCompactInterest(){
        if (dataset != null) {
            return dataset.getString("real_compact_interest");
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
     * 占用保证金
     */
    public String getUsedBailBalance(){
        // As with every getter in this class, a null dataset gives "" rather than an exception.
        if (dataset != null) {
            return dataset.getString("used_bail_balance");
        }
        else{
            return "";
        }
    }
}
