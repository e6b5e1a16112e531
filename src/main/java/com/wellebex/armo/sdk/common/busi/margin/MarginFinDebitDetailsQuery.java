/*
 * Builds a margin financing debt details query and reads its reply, keeping every value as a named
 * string column in the inherited dataset. On the request side, each setter adds its column, makes
 * sure one row exists, and writes the value. On the reply side, each getter reads a column by name
 * and returns an empty string when there is no dataset. A packet is either built from received
 * bytes and then given function id 720, or started empty from that id. Setters and getters share
 * the same dataset, so the getters return whatever columns it holds at the time of the call.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/** 两融--查询融资负债明细
 */
public class MarginFinDebitDetailsQuery extends MarginTradePacket{
    
    /**
     * Function id used by both constructors: the no-argument constructor passes it to the parent,
     * and the byte-array constructor applies it through setFunctionId after parsing.
     */
    public static final int functionId = 720;
    
    /**
     * The bytes go to the parent constructor first and setFunctionId runs after it, so this
     * class's id is the last one set during construction, whatever id the bytes carried.
     */
    public MarginFinDebitDetailsQuery(byte[] b){
        super(b);
        setFunctionId(functionId);
    }

    /**
     * Creates a packet from the function id alone; if the parent leaves dataset null, every setter
     * below silently does nothing and every getter returns "".
     */
    public MarginFinDebitDetailsQuery(){
        super(functionId);
    }
        
    // ==============请求业务字段 GET/SET============================

    /**
     * 证券代码
     */
    public void setStockCode(String stockCode) {
        // A null dataset makes the call a silent no-op: the stock code is dropped without an
        // exception, so the caller gets no sign that it was never stored.
        if(dataset != null){
            dataset.addColumn("stock_code");
            // The row check keeps all request fields on one row. On a fresh dataset with 0 rows,
            // setStockCode appends a row (count becomes 1), and a following setStockAccount sees 1
            // and appends nothing. The result is the same in whatever order the setters are
            // called.
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.setString("stock_code", stockCode);
        }
    }
    
    /**
     * 股东账号
     */
    public void setStockAccount(String stockAccount) {
        // Follows the same column, row, value order as setStockCode; the account string is passed
        // through without checking its content.
        if(dataset != null){
            dataset.addColumn("stock_account");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.setString("stock_account", stockAccount);
        }
    }
    
    /**
     * 市场类别
     */
    @Override
    public void setExchangeType(String exchangeType) {
        // Overrides the inherited setExchangeType, so the market type is stored in the
        // exchange_type column next to the other request fields rather than wherever the parent
        // keeps it.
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
        // Writes position_str, the same column that getPositionStr reads, so a value taken from a
        // reply can be passed back on a new request under the same key.
        if(dataset != null){
            dataset.addColumn("position_str");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.setString("position_str", positionStr);
        }
    }
    
    /**
     * 合同来源
     */
    public void setCompactSource(String compactSource) {
        // Uses the compact_source column, which getCompactSource also reads, so on a built request
        // the getter returns the value set here.
        if(dataset != null){
            dataset.addColumn("compact_source");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.setString("compact_source", compactSource);
        }
    }
    
    /**
     * 负债方式
     */
    public void setEnDebitType(String enDebitType) {
        // The debit type string is stored as given; no list of allowed values is enforced here.
        if(dataset != null){
            dataset.addColumn("en_debit_type");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.setString("en_debit_type", enDebitType);
        }
    }
    
    /**
     * 起始日期
     */
    public void setStartDate(String startDate) {
        // The date is stored as text without format checks, and nothing compares it with the end
        // date.
        if(dataset != null){
            dataset.addColumn("start_date");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.setString("start_date", startDate);
        }
    }
    
    /**
     * 截止日期
     */
    public void setEndDate(String endDate) {
        // Writes end_date; the reply getter getLastDate reads a different column, last_date, so
        // the value set here is not what that getter returns.
        if(dataset != null){
            dataset.addColumn("end_date");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.setString("end_date", endDate);
        }
    }
    
    /**
     * 请求笔数
     */
    public void setRequestNum(String requestNum) {
        // The count goes in as a String, so a caller sends for example "50" rather than 50, and no
        // range or number check is made here.
        if(dataset != null){
            dataset.addColumn("request_num");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.setString("request_num", requestNum);
        }
    }
    
    /**
     * 查询模式
     */
    public void setQueryMode(String queryMode) {
        // The query mode string is passed through unchanged to the query_mode column.
        if(dataset != null){
            dataset.addColumn("query_mode");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.setString("query_mode", queryMode);
        }
    }
    
    /**
     * 查询类别
     */
    public void setQueryType(String queryType) {
        // Like the other setters, this adds query_type to the dataset only when a dataset exists.
        if(dataset != null){
            dataset.addColumn("query_type");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.setString("query_type", queryType);
        }
    }
    
    /**
     * 记录号
     */
    public void setSerialNo(String serialNo) {
        // Shares the serial_no column with getSerialNo, so a serial number read from one reply can
        // be set on the next request under the same name.
        if(dataset != null){
            dataset.addColumn("serial_no");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.setString("serial_no", serialNo);
        }
    }
    
    /**
     * 排序方向
     */
    public void setSortDirection(String sortDirection) {
        // Writes sort_direction; no getter in this class reads that column back.
        if(dataset != null){
            dataset.addColumn("sort_direction");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.setString("sort_direction", sortDirection);
        }
    }
    
    /**
     * 发生日期
     */
    public String getBackDate(){
        // Each getter follows the same rule: a null dataset yields "" instead of null, so a caller
        // cannot tell a missing dataset from an empty column by the result alone; otherwise the
        // result is what getString returns for back_date.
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
        // Quantities come back as text, for example "1000", so any arithmetic needs parsing by the
        // caller.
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
        // The amount is returned exactly as stored in business_balance, with no rounding or
        // conversion here.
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
     * 参考盈亏
     */
    public String getClearBalance(){
        // Reads clear_balance as a plain string; the sign and format are whatever the reply holds.
        if (dataset != null) {
            return dataset.getString("clear_balance");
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
        // Overrides the parent's getClientId, so the client id comes from the client_id column of
        // this packet's dataset.
        if (dataset != null) {
            return dataset.getString("client_id");
        }
        else{
            return "";
        }
    }
    /**
     * 合同来源
     */
    public String getCompactSource(){
        // Reads the same compact_source column that setCompactSource writes.
        if (dataset != null) {
            return dataset.getString("compact_source");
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
        // The ratio comes back as text, so its scale, such as a fraction or a percentage, is not
        // converted here.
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
        // debit_amount is a quantity, while getDebitBalance below reads the separate money column
        // debit_balance.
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
     * 显性负债金额
     */
    public String getDebitBalanceExplicit(){
        if (dataset != null) {
            return dataset.getString("debit_balance_explicit");
        }
        else{
            return "";
        }
    }
    /**
     * 负债金额内含卖券还款
     */
    public String getDebitBalanceSell(){
        if (dataset != null) {
            return dataset.getString("debit_balance_sell");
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
     * 负债利率(%)
     */
    public String getDebitRate(){
        // The rate is returned as the stored text, with no division by 100.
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
        // Overrides the parent's getErrorInfo to read error_info from the dataset; with no dataset
        // it returns "", which looks the same as having no error text.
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
        // Unlike getErrorInfo this is not an override; it reads error_no as a string, so an error
        // number comes back as text such as "0".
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
        // Reads exchange_type, the same column that the overriding setExchangeType writes.
        if (dataset != null) {
            return dataset.getString("exchange_type");
        }
        else{
            return "";
        }
    }
    /**
     * 手续费负债金额
     */
    public String getFareDebitBalance(){
        if (dataset != null) {
            return dataset.getString("fare_debit_balance");
        }
        else{
            return "";
        }
    }
    /**
     * 手续费利息
     */
    public String getFareDebitInterest(){
        if (dataset != null) {
            return dataset.getString("fare_debit_interest");
        }
        else{
            return "";
        }
    }
    /**
     * 手续费风险实时处置剩余负债
     */
    public String getFareRealDropBalance(){
        if (dataset != null) {
            return dataset.getString("fare_real_drop_balance");
        }
        else{
            return "";
        }
    }
    /**
     * 手续费风险实时处置剩余利息
     */
    public String getFareRealDropInterest(){
        if (dataset != null) {
            return dataset.getString("fare_real_drop_interest");
        }
        else{
            return "";
        }
    }
    /**
     * 手续费风险实时处置状态
     */
    public String getFareRealDropStatus(){
        if (dataset != null) {
            return dataset.getString("fare_real_drop_status");
        }
        else{
            return "";
        }
    }
    /**
     * 融资市值
     */
    public String getFinanceMarketValue(){
        if (dataset != null) {
            return dataset.getString("finance_market_value");
        }
        else{
            return "";
        }
    }
    /**
     * 罚息
     */
    public String getFinancePenalty(){
        if (dataset != null) {
            return dataset.getString("finance_penalty");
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
        // column of this dataset.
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
     * 截止日期
     */
    public String getLastDate(){
        // Reads last_date, a different column from the end_date that setEndDate writes.
        if (dataset != null) {
            return dataset.getString("last_date");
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
     * 定位串
     */
    public String getPositionStr(){
        // Reads position_str, the value that setPositionStr can send back on a later request.
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        else{
            return "";
        }
    }
    /**
     * 已还负债总数量
     */
    public String getRealCompactAmount(){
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
     * 风险实时处置委托数量
     */
    public String getRealDropAmount(){
        if (dataset != null) {
            return dataset.getString("real_drop_amount");
        }
        else{
            return "";
        }
    }
    /**
     * 风险实时处置剩余负债
     */
    public String getRealDropBalance(){
        if (dataset != null) {
            return dataset.getString("real_drop_balance");
        }
        else{
            return "";
        }
    }
    /**
     * 风险实时处置剩余利息
     */
    public String getRealDropInterest(){
        if (dataset != null) {
            return dataset.getString("real_drop_interest");
        }
        else{
            return "";
        }
    }
    /**
     * 风险实时处置状态
     */
    public String getRealDropStatus(){
        if (dataset != null) {
            return dataset.getString("real_drop_status");
        }
        else{
            return "";
        }
    }
    /**
     * 申报合同号
     */
    public String getReportNo(){
        if (dataset != null) {
            return dataset.getString("report_no");
        }
        else{
            return "";
        }
    }
    /**
     * 提前还款罚息
     */
    public String getReturnPenalty(){
        if (dataset != null) {
            return dataset.getString("return_penalty");
        }
        else{
            return "";
        }
    }
    /**
     * 记录号
     */
    public String getSerialNo(){
        // Reads serial_no, the column shared with setSerialNo.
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
        // Reads stock_code, the column that setStockCode fills on a request.
        if (dataset != null) {
            return dataset.getString("stock_code");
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
        // As with every getter here, the value of used_bail_balance is returned as an unparsed
        // string.
        if (dataset != null) {
            return dataset.getString("used_bail_balance");
        }
        else{
            return "";
        }
    }
}
