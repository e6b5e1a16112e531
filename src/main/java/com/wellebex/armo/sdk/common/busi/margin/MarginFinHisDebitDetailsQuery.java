/*
 * Carries function 750 as a packet whose fields all live in the inherited dataset: debit,
 * repayment, interest, trade and contract fields, read one column per getter. A request is built
 * with the set methods, which add their column, make sure one row exists and write the value into
 * it. A reply is read with the get methods, which return the named column as text. If there is no
 * dataset, every getter returns an empty string and every setter does nothing. The request dates
 * go in start_date and end_date, while a reply's dates are read from init_date and last_date.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * <p/>
 * 融资历史负债明细查询请求
 */
public class MarginFinHisDebitDetailsQuery extends MarginTradePacket {
    /**
     * 功能号：获取融资历史负债明细
     */
    public static final int FUNCTION_ID = 750;
    /**
     * 构造方法
     */
    public MarginFinHisDebitDetailsQuery(byte[] aData)
      {
          // The raw bytes go to the parent constructor first, and the function id is set after it,
          // so the object reports 750 whatever id the parent took from the bytes.
          super(aData);
          // The literal repeats FUNCTION_ID and nothing ties the two together, so a change to the
          // constant must also be made here and in the no-argument constructor.
          setFunctionId(750);
      }

    /**
     * Creates an empty packet for function 750, to be filled through the set methods.
     */
    public MarginFinHisDebitDetailsQuery()
    {
        super(750);
    }
    
    /**
     * 返回归还日期
     */
    public String getBackDate(){
        // Each getter in this class follows this shape: with a dataset it returns getString of one
        // column, and without one it returns an empty string, so a caller cannot tell a missing
        // dataset from an empty field.
        if(dataset != null){
            return dataset.getString("back_date");
        }else{
            return "";
        }
    }
            
    /**
     * 返回成交数量
     */
    public String getBusinessAmount(){
        // Quantities come back as text, not numbers, and the caller must parse them; an empty
        // string from the null branch has to be handled before parsing.
        if(dataset != null){
            return dataset.getString("business_amount");
        }else{
            return "";
        }
    }
            
    /**
     * 返回成交金额
     */
    public String getBusinessBalance(){
        if(dataset != null){
            return dataset.getString("business_balance");
        }else{
            return "";
        }
    }
            
    /**
     * 返回成交费用
     */
    public String getBusinessFare(){
        if(dataset != null){
            return dataset.getString("business_fare");
        }else{
            return "";
        }
    }
            
    /**
     * 返回成交价格
     */
    public String getBusinessPrice(){
        if(dataset != null){
            return dataset.getString("business_price");
        }else{
            return "";
        }
    }
            
    /**
     * 返回剩余金额
     */
    public String getClearBalance(){
        if(dataset != null){
            return dataset.getString("clear_balance");
        }else{
            return "";
        }
    }
            
    /**
     * 返回合约来源
     */
    public String getCompactSource(){
        if(dataset != null){
            return dataset.getString("compact_source");
        }else{
            return "";
        }
    }
            
    /**
     * 返回合约状态
     */
    public String getCompactStatus(){
        if(dataset != null){
            return dataset.getString("compact_status");
        }else{
            return "";
        }
    }
            
    /**
     * 返回合约类型
     */
    public String getCompactType(){
        if(dataset != null){
            return dataset.getString("compact_type");
        }else{
            return "";
        }
    }
            
    /**
     * 返回担保物折算系数
     */
    public String getCrdtRatio(){
        // A ratio is also returned as unparsed text; no scaling or rounding is applied here.
        if(dataset != null){
            return dataset.getString("crdt_ratio");
        }else{
            return "";
        }
    }
            
    /**
     * 返回清算日期
     */
    public String getDateClear(){
        if(dataset != null){
            return dataset.getString("date_clear");
        }else{
            return "";
        }
    }
            
    /**
     * 返回负债数量
     */
    public String getDebitAmount(){
        if(dataset != null){
            return dataset.getString("debit_amount");
        }else{
            return "";
        }
    }
            
    /**
     * 返回负债金额
     */
    public String getDebitBalance(){
        // The debit balance is read as the reply reports it, not derived from the amount and price
        // columns.
        if(dataset != null){
            return dataset.getString("debit_balance");
        }else{
            return "";
        }
    }
            
    /**
     * 返回负债利息
     */
    public String getDebitInterest(){
        if(dataset != null){
            return dataset.getString("debit_interest");
        }else{
            return "";
        }
    }
            
    /**
     * 返回负债利率
     */
    public String getDebitRate(){
        if(dataset != null){
            return dataset.getString("debit_rate");
        }else{
            return "";
        }
    }
            
    /**
     * 返回负债归还数量
     */
    public String getDebitReturnAmount(){
        // The repaid amount, balance and interest are three separate columns with no arithmetic
        // linking them in this class.
        if(dataset != null){
            return dataset.getString("debit_return_amount");
        }else{
            return "";
        }
    }
            
    /**
     * 返回负债归还金额
     */
    public String getDebitReturnBalance(){
        if(dataset != null){
            return dataset.getString("debit_return_balance");
        }else{
            return "";
        }
    }
            
    /**
     * 返回负债归还利息
     */
    public String getDebitReturnInterest(){
        if(dataset != null){
            return dataset.getString("debit_return_interest");
        }else{
            return "";
        }
    }
            
    /**
     * 返回委托数量
     */
    public String getEntrustAmount(){
        if(dataset != null){
            return dataset.getString("entrust_amount");
        }else{
            return "";
        }
    }
            
    /**
     * 返回委托编号
     */
    public String getEntrustNo(){
        if(dataset != null){
            // Reads the same entrust_no column name used by the other packets in this package.
            return dataset.getString("entrust_no");
        }else{
            return "";
        }
    }
            
    /**
     * 返回委托价格
     */
    public String getEntrustPrice(){
        if(dataset != null){
            return dataset.getString("entrust_price");
        }else{
            return "";
        }
    }
            
            /**
     * 返回信息
     */
    @Override
    public String getErrorInfo()
    {
        // Overrides the inherited accessor so the message comes from this packet's error_info
        // column, and gives an empty string when there is no dataset.
        if(dataset != null){
            return dataset.getString("error_info");
        }else{
            return "";
        }
    }
            
    /**
     * 返回错误码
     */
    public String getErrorNo(){
        // Unlike getErrorInfo this is not marked as an override, and the code comes back as a
        // string, so a caller comparing it against a numeric code must convert it first.
        if(dataset != null){
            return dataset.getString("error_no");
        }else{
            return "";
        }
    }
            
    /**
     * 返回所属市场
     */
    public String getExchangeType(){
        if(dataset != null){
            return dataset.getString("exchange_type");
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
        // Overrides the inherited accessor so the account is read from the fund_account column of
        // the dataset.
        if(dataset != null){
            return dataset.getString("fund_account");
        }else{
            return "";
        }
    }
            
    /**
     * 返回起始日期
     */
    public String getInitDate(){
        // init_date is a reply column; a request's start date goes into a different column,
        // start_date, through setStartDate.
        if(dataset != null){
            return dataset.getString("init_date");
        }else{
            return "";
        }
    }
            
    /**
     * 返回结束日期
     */
    public String getLastDate(){
        // last_date is likewise separate from the end_date column written by setEndDate.
        if(dataset != null){
            return dataset.getString("last_date");
        }else{
            return "";
        }
    }
            
    /**
     * 返回币种
     */
    public String getMoneyType(){
        if(dataset != null){
            return dataset.getString("money_type");
        }else{
            return "";
        }
    }
            
    /**
     * 返回定位串
     */
    public String getPositionStr(){
        // Reads the same position_str column that setPositionStr writes.
        if(dataset != null){
            return dataset.getString("position_str");
        }else{
            return "";
        }
    }
            
    /**
     * 返回成交序号
     */
    public String getSerialNo(){
        // getSerialNo and setSerialNo share the serial_no column, so a value written by the setter
        // is what this reads from the same row.
        if(dataset != null){
            return dataset.getString("serial_no");
        }else{
            return "";
        }
    }
            
    /**
     * 返回股东帐号
     */
    public String getStockAccount(){
        if(dataset != null){
            return dataset.getString("stock_account");
        }else{
            return "";
        }
    }
            
    /**
     * 返回证券代码
     */
    public String getStockCode(){
        if(dataset != null){
            return dataset.getString("stock_code");
        }else{
            return "";
        }
    }
            
    /**
     * 返回证券名称
     */
    public String getStockName(){
        if(dataset != null){
            return dataset.getString("stock_name");
        }else{
            return "";
        }
    }
            
    /**
     * 返回占用保证金
     */
    public String getUsedBailBalance(){
        // The last getter keeps the same empty-string fallback as all the others.
        if(dataset != null){
            return dataset.getString("used_bail_balance");
        }else{
            return "";
        }
    }
            
    /**
     * 设置终止日期
     */
    public void setEndDate(String value){
            // With no dataset the value is dropped without any error, so a request built on a
            // packet without a dataset carries none of its fields.
            if(dataset != null){
            // The column is added before the write, because updateString addresses the value by
            // this column name.
            dataset.addColumn("end_date");
            // A new dataset has no rows, so the first setter called appends one, and later setters
            // find one row and skip the append, which keeps every request field on that single
            // row. For example, calling setStockCode and then setEndDate on an empty dataset makes
            // the row count go from 0 to 1 on the first call and stay at 1 on the second.
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            // This runs only after the row check, so there is at least one row to write into.
            dataset.updateString("end_date",value);
        }
    }
            
    /**
     * 设置所属市场
     */
    @Override
    public void setExchangeType(String value){
            // Overrides the inherited setter so the market goes into the dataset's exchange_type
            // column, which getExchangeType reads.
            if(dataset != null){
            dataset.addColumn("exchange_type");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("exchange_type",value);
        }
    }
            
    /**
     * 设置定位串
     */
    public void setPositionStr(String value){
            // Writes the position_str column that getPositionStr reads back.
            if(dataset != null){
            dataset.addColumn("position_str");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("position_str",value);
        }
    }
            
    /**
     * 设置查询方式
     */
    public void setQueryMode(String value){
            // query_mode is a request-only column; no getter in this class reads it.
            if(dataset != null){
            dataset.addColumn("query_mode");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("query_mode",value);
        }
    }
            
    /**
     * 设置请求记录数
     */
    public void setRequestNum(String value){
            // The record count is passed as a string, so any numeric formatting is up to the
            // caller.
            if(dataset != null){
            dataset.addColumn("request_num");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("request_num",value);
        }
    }
            
    /**
     * 设置成交序号
     */
    public void setSerialNo(String value){
            // Writes into the same serial_no column that getSerialNo reads.
            if(dataset != null){
            dataset.addColumn("serial_no");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("serial_no",value);
        }
    }
            
    /**
     * 设置排序方向
     */
    public void setSortDirection(String value){
            // sort_direction is stored as given; this method does not check its value.
            if(dataset != null){
            dataset.addColumn("sort_direction");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("sort_direction",value);
        }
    }
            
    /**
     * 设置起始日期
     */
    public void setStartDate(String value){
            // Writes start_date, which is a separate column from the init_date column read by
            // getInitDate.
            if(dataset != null){
            dataset.addColumn("start_date");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("start_date",value);
        }
    }
            
    /**
     * 设置股东帐号
     */
    public void setStockAccount(String value){
            // Writes the stock_account column that getStockAccount reads.
            if(dataset != null){
            dataset.addColumn("stock_account");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("stock_account",value);
        }
    }
            
    /**
     * 设置证券代码
     */
    public void setStockCode(String value){
            // The last setter follows the same add-column, ensure-row, write order as the others.
            if(dataset != null){
            dataset.addColumn("stock_code");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("stock_code",value);
        }
    }
            

}
