/*
 * Wraps function 728 for reading credit-debt change records. Setters write query fields: a date
 * range, en_business_flag, request_num and sort_direction. Setters also write several fields that
 * have getters too, and the other getters read each record's amounts, balances, interest and
 * penalty parts. position_str has both a getter and a setter, so a value read from one packet's
 * dataset can be written into another packet. All accessors share the inherited dataset and do
 * nothing, or return "", when it is null.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 信用负债变动流水查询
 */
public class MarginDebitChangesQuery extends MarginTradePacket {
	
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 728;
	
	/**
	 * 构造函数
	 * @param buffer
	 */
	public MarginDebitChangesQuery(byte[] buffer){
		// The id is set after super(buffer) returns, since Java forbids instance calls before the
		// superclass constructor.
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}
	
	
	/**
	 * 构造函数
	 */
	public MarginDebitChangesQuery(){
		super(FUNCTION_ID);
	}

	/**
	 * 设置起始日期
	 * @param beginDate 起始日期
	 */
	public void setBeginDate(String beginDate){
		// begin_date and end_date are stored as given. This class never compares them, so a begin
		// date later than the end date passes through unchanged.
		if(dataset != null) 
		{
			 dataset.addColumn("begin_date");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
		 dataset.updateString("begin_date", beginDate);
		}
	}
	
	/**
	 * 设置操作方向
	 * @param enBusinessFlag 操作方向
	 */
	public void setEnBusinessFlag(String enBusinessFlag){
		// en_business_flag is only written, with no getter in this class; the separate
		// business_flag column is the one getBusinessFlag reads.
		if(dataset != null) 
		{
			 dataset.addColumn("en_business_flag");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
		 dataset.updateString("en_business_flag", enBusinessFlag);
		}
	}
	
	/**
	 * 设置结束日期
	 * @param endDate 结束日期
	 */
	public void setEndDate(String endDate){
		if(dataset != null) 
		{
			 dataset.addColumn("end_date");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
		 dataset.updateString("end_date", endDate);
		}
	}
	
	/**
	 * 设置请求行数
	 * @param requestNum 请求行数
	 */
	public void setRequestNum(String requestNum){
		// request_num takes a String, so a count such as 50 is passed as "50"; no range check
		// rejects zero or negative values.
		if(dataset != null) 
		{
			 dataset.addColumn("request_num");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
		 dataset.updateString("request_num", requestNum);
		}
	}
	
	/**
	 * 设置定位串的排序方式
	 * @param sortDirection 定位串的排序方式
	 */
	public void setSortDirection(String sortDirection ){
		// sort_direction is stored without validation; whatever string the caller gives reaches
		// the dataset.
		if(dataset != null) 
		{
			 dataset.addColumn("sort_direction");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
		 dataset.updateString("sort_direction", sortDirection);
		}
	}

	/**
	 * 获取合约处理分类
	 * @return 合约处理分类
	 */
	public String getCompactType() {
		if(dataset != null) 
		{
            return dataset.getString("compact_type");
		}
		
		return "";
	}
	
	/**
	 * 设置合约处理分类
	 * @param compactType 合约处理分类
	 */
	public void setCompactType(String compactType) {
		// compact_type, exchange_type, position_str, serial_no, stock_account and stock_code each
		// have a setter and a getter that use the same column name.
		if(dataset != null) 
		{
			 dataset.addColumn("compact_type");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
			 dataset.updateString("compact_type", compactType);
		}
	}
	
	/**
	 * 获取交易市场
	 * @return 交易市场
	 */
	public String getExchangeType() {
		if(dataset != null) 
		{
            return dataset.getString("exchange_type");
		}
		
		return "";
	}
	
	/**
	 * 设置交易市场
	 * @param exchangeType 交易市场
	 */
	@Override
	public void setExchangeType(String exchangeType) {
		// Overrides the superclass setter so exchange_type lands in this packet's dataset.
		if(dataset != null) 
		{
			 dataset.addColumn("exchange_type");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
			 dataset.updateString("exchange_type", exchangeType);
		}
	}
	
	/**
	 * 获取定位串
	 * @return 定位串
	 */
	public String getPositionStr() {
		if(dataset != null) 
		{
            return dataset.getString("position_str");
		}
		
		return "";
	}
	
	/**
	 * 设置定位串
	 * @param positionStr 定位串
	 */
	public void setPositionStr(String positionStr) {
		// Follows the same steps as the other setters: add the column, ensure a row exists, then
		// store the text. Example: on a fresh dataset the row count is 0, so this call appends the
		// row; a later setSerialNo sees 1 and appends nothing.
		if(dataset != null) 
		{
			 dataset.addColumn("position_str");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
			 dataset.updateString("position_str", positionStr);
		}
	}
	
	/**
	 * 获取流水号
	 * @return 流水号
	 */
	public String getSerialNo() {
		if(dataset != null) 
		{
            return dataset.getString("serial_no");
		}
		
		return "";
	}
	
	/**
	 * 设置流水号
	 * @param serialNo 流水号
	 */
	public void setSerialNo(String serialNo) {
		// serial_no can be written as well as read; no uniqueness check is made here.
		if(dataset != null) 
		{
			 dataset.addColumn("serial_no");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
			 dataset.updateString("serial_no", serialNo);
		}
	}
	
	/**
	 * 获取股东代码
	 * @return 股东代码
	 */
	public String getStockAccount() {
		if(dataset != null) 
		{
            return dataset.getString("stock_account");
		}
		
		return "";
	}
	
	/**
	 * 设置股东代码
	 * @param stockAccount 股东代码
	 */
	public void setStockAccount(String stockAccount) {
		if(dataset != null) 
		{
			 dataset.addColumn("stock_account");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
			 dataset.updateString("stock_account", stockAccount);
		}
	}
	
	/**
	 * 获取证券代码
	 * @return 证券代码
	 */
	public String getStockCode() {
		if(dataset != null) 
		{
            return dataset.getString("stock_code");
		}
		
		return "";
	}
	
	/**
	 * 设置证券代码
	 * @param stockCode 证券代码
	 */
	public void setStockCode(String stockCode) {
		if(dataset != null) 
		{
			 dataset.addColumn("stock_code");
		    if (dataset.getRowCount() == 0) {
			    dataset.appendRow();
		    }
			 dataset.updateString("stock_code", stockCode);
		}
	}
	
	/**
	 * 获取批次号
	 * @return 批次号
	 */
	public String getBatchNo() {
		if(dataset != null) 
		{
            // From here on the class only reads: batch_no and every column below it have no setter
            // in this class.
            return dataset.getString("batch_no");
		}
		
		return "";
	}
	
	/**
	 * 获取机构代码
	 * @return 机构代码
	 */
	public String getBranchNo() {
		if(dataset != null) 
		{
            return dataset.getString("branch_no");
		}
		
		return "";
	}
	
	/**
	 * 获取业务标志
	 * @return 业务标志
	 */
	public String getBusinessFlag() {
		if(dataset != null) 
		{
            return dataset.getString("business_flag");
		}
		
		return "";
	}
	
	/**
	 * 获取业务标志名称
	 * @return 业务标志名称
	 */
	public String getBusinessName() {
		if(dataset != null) 
		{
            return dataset.getString("business_name");
		}
		
		return "";
	}
	
	/**
	 * 获取成交价格
	 * @return 成交价格
	 */
	public String getBusinessPrice() {
		if(dataset != null) 
		{
            return dataset.getString("business_price");
		}
		
		return "";
	}
	
	/**
	 * 获取客户编号
	 * @return 客户编号
	 */
	@Override
	public String getClientId() {
		// Overrides the inherited client id getter to read client_id from the dataset, returning
		// "" when there is no dataset.
		if(dataset != null) 
		{
            return dataset.getString("client_id");
		}
		
		return "";
	}
	
	/**
	 * 获取欠款分类
	 * @return 欠款分类
	 */
	public String getDebitType() {
		if(dataset != null) 
		{
            return dataset.getString("debit_type");
		}
		
		return "";
	}
	
	/**
	 * 获取委托序号
	 * @return 委托序号
	 */
	public String getEntrustNo() {
		if(dataset != null) 
		{
            return dataset.getString("entrust_no");
		}
		
		return "";
	}
	
	/**
	 * 获取错误信息
	 * @return 错误信息
	 */
	@Override
	public String getErrorInfo() {
		// error_info and error_no are plain column reads; this class draws no conclusion about
		// success from them.
		if(dataset != null) 
		{
            return dataset.getString("error_info");
		}
		
		return "";
	}
	
	/**
	 * 获取错误号
	 * @return 错误号
	 */
	public String getErrorNo() {
		if(dataset != null) 
		{
            return dataset.getString("error_no");
		}
		
		return "";
	}
	
	/**
	 * 获取资金账户
	 * @return 资金账户
	 */
	@Override
	public String getFundAccount() {
		if(dataset != null) 
		{
            return dataset.getString("fund_account");
		}
		
		return "";
	}
	
	/**
	 * 获取欠款起始日期
	 * @return 欠款起始日期
	 */
	public String getInitDate() {
		if(dataset != null) 
		{
            return dataset.getString("init_date");
		}
		
		return "";
	}
	
	/**
	 * 获取币种类别 
	 * @return 币种类别 
	 */
	public String getMoneyType() {
		if(dataset != null) 
		{
            return dataset.getString("money_type");
		}
		
		return "";
	}
	
	/**
	 * 获取本次发生数量
	 * @return 本次发生数量
	 */
	public String getOccurAmount() {
		if(dataset != null) 
		{
            // Each record has occur_* columns for this change and post_* columns for what remains.
            // Both kinds are returned as stored, and nothing is computed between them.
            return dataset.getString("occur_amount");
		}
		
		return "";
	}
	
	/**
	 * 获取本次发生欠款
	 * @return 本次发生欠款
	 */
	public String getOccurBalance() {
		if(dataset != null) 
		{
            return dataset.getString("occur_balance");
		}
		
		return "";
	}
	
	/**
	 * 获取本次发生罚息欠款
	 * @return 本次发生罚息欠款
	 */
	public String getOccurFare() {
		if(dataset != null) 
		{
            return dataset.getString("occur_fare");
		}
		
		return "";
	}
	
	/**
	 * 获取本次发生利息欠款
	 * @return 本次发生利息欠款
	 */
	public String getOccurInterest() {
		if(dataset != null) 
		{
            // The interest and penalty parts have their own getters, getOccurInterest and
            // getOccurFare, beside getOccurBalance; no sum is formed here.
            return dataset.getString("occur_interest");
		}
		
		return "";
	}
	
	/**
	 * 获取剩余数量
	 * @return 剩余数量
	 */
	public String getPostAmount() {
		if(dataset != null) 
		{
            return dataset.getString("post_amount");
		}
		
		return "";
	}
	
	/**
	 * 获取剩余欠款
	 * @return 剩余欠款
	 */
	public String getPostBalance() {
		if(dataset != null) 
		{
            return dataset.getString("post_balance");
		}
		
		return "";
	}
	
	/**
	 * 获取剩余罚息欠款
	 * @return 剩余罚息欠款
	 */
	public String getPostFare() {
		if(dataset != null) 
		{
            return dataset.getString("post_fare");
		}
		
		return "";
	}
	
	/**
	 * 获取剩余利息欠款
	 * @return 剩余利息欠款
	 */
	public String getPostInterest() {
		if(dataset != null) 
		{
            // Remaining interest is read on its own. Summing post_balance, post_fare and
            // post_interest, if needed, falls to the caller after parsing each string.
            return dataset.getString("post_interest");
		}
		
		return "";
	}
	
	/**
	 * 获取备注
	 * @return 备注
	 */
	public String getRemark() {
		if(dataset != null) 
		{
            return dataset.getString("remark");
		}
		
		return "";
	}
	
	/**
	 * 获取上报账号
	 * @return 上报账号
	 */
	public String getReportAccount() {
		if(dataset != null) 
		{
            return dataset.getString("report_account");
		}
		
		return "";
	}
	
	/**
	 * 获取证券名称
	 * @return 证券名称
	 */
	public String getStockName() {
		if(dataset != null) 
		{
            // Last getter; the same null fallback applies, so a null dataset yields "" for
            // stock_name too.
            return dataset.getString("stock_name");
		}
		
		return "";
	}
}
