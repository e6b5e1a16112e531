/*
 * Builds the request for the margin quota-change detail query, function 724, and reads each change
 * record from its reply through the inherited dataset. Setters for the date range, request count,
 * position string and quota type add their column, append a row if there is none, and then write
 * the value. Getters read columns such as the quota amounts and balances before and after each
 * application, and return "" when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * @功能简介:查询额度变化明细
 *
 */
public class MarginQuotaChangesQuery extends MarginTradePacket {
	
	/**
	 * 功能号：724
	 */
	public final static int	FUNCTION_ID	= 724;
	
	/**
	 * 构造函数
	 * @param buff
	 */
	public MarginQuotaChangesQuery(byte[] buff) {
		super(buff);
		// This runs after super(buff) and tags the parsed packet with function 724.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 构造函数
	 */
	public MarginQuotaChangesQuery() {
		super(FUNCTION_ID);
	}

	/**
     * 结束日期
	 */
	public void setEndDate(String Value) {
		// The range here uses start_date and end_date; other packets in this package may use
		// different column names for a range, so the names must stay as written.
		if(dataset != null){
			dataset.addColumn("end_date");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("end_date", Value);
		}
	}
	/**
     * 请求个数
	 */
	 public void setRequestNum(String Value) {
	 	if(dataset != null){
	 		dataset.addColumn("request_num");
	 		// On an empty dataset the first setter appends the row, so with the row count at 1 the
	 		// later setters add no more rows.
	 		if(dataset.getRowCount() == 0){
	 			dataset.appendRow();
	 		}
	 		dataset.updateString("request_num", Value);
	 	}
	 }
	
	/**
     * 开始日期
	 */
	public void setStartDate(String Value) {
		if(dataset != null){
			dataset.addColumn("start_date");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("start_date", Value);
		}
	}

	/**
     * 定位串
	 */
	public String getPositionStr() {
		if(dataset != null){
			return dataset.getString("position_str");
		}else{
			return "";
		}
	}

	/**
     * 定位串
	 */
	public void setPositionStr(String Value) {
		// Passing a position_str read from one reply back through this setter uses the same column
		// name that getPositionStr reads.
		if(dataset != null){
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("position_str", Value);
		}
	}

	/**
     * 额度类型
	 */
	public String getQuotaType() {
		if(dataset != null){
			return dataset.getString("quota_type");
		}else{
			return "";
		}
	}

	/**
     * 额度类型
	 */
	public void setQuotaType(String Value) {
		// quota_type is written as a filter and read back from replies through the same column,
		// while getQuotaTypeName reads its text from a separate column.
		if(dataset != null){
			dataset.addColumn("quota_type");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("quota_type", Value);
		}
	}

	/**
     * 申请日期
	 */
	public String getApplyDate() {
		if(dataset != null){
			return dataset.getString("apply_date");
		}else{
			return "";
		}
	}

	/**
     * 营业部代码
	 */
	public String getBranchNo() {
		if(dataset != null){
			return dataset.getString("branch_no");
		}else{
			return "";
		}
	}

	/**
     * 确认日期
	 */
	public String getConfirmDate() {
		if(dataset != null){
			return dataset.getString("confirm_date");
		}else{
			return "";
		}
	}

	/**
     * 确认时间
	 */
	public String getConfirmTime() {
		if(dataset != null){
			return dataset.getString("confirm_time");
		}else{
			return "";
		}
	}

	/**
     * 申请状态
	 */
	 public String getCreditStatus() {
	 	if(dataset != null){
	 		return dataset.getString("credit_status");
	 	}else{
	 		return "";
	 	}
	 }
	
	/**
     * 申请状态名称
	 */
	public String getCreditStatusName() {
		if(dataset != null){
			return dataset.getString("credit_status_name");
		}else{
			return "";
		}
	}

	/**
     * 申请时间
	 */
	public String getEntrustTime() {
		if(dataset != null){
			return dataset.getString("entrust_time");
		}else{
			return "";
		}
	}

	/**
     * 错误信息
	 */
	 @Override
	 public String getErrorInfo() {
	 	// The override reads error_info from this packet's dataset in place of the superclass
	 	// version.
	 	if(dataset != null){
	 		return dataset.getString("error_info");
	 	}else{
	 		return "";
	 	}
	 }
	
	/**
     * 错误代码
	 */
	public String getErrorNo() {
		if(dataset != null){
			return dataset.getString("error_no");
		}else{
			return "";
		}
	}

	/**
     * 交易市场类型
	 */
	public String getExchangeType() {
		if(dataset != null){
			return dataset.getString("exchange_type");
		}else{
			return "";
		}
	}

	/**
     * 资金账号
	 */
	 @Override
	 public String getFundAccount() {
	 	if(dataset != null){
	 		return dataset.getString("fund_account");
	 	}else{
	 		return "";
	 	}
	 }
	
	/**
     * 初始日期
	 */
	public String getInitDate() {
		if(dataset != null){
			return dataset.getString("init_date");
		}else{
			return "";
		}
	}

	/**
     * 申请后额度数量
	 */
	public String getPostQuotaAmount() {
		// The pre_ and post_ amount and balance getters are four separate string columns; the
		// class computes no difference between them.
		if(dataset != null){
			return dataset.getString("post_quota_amount");
		}else{
			return "";
		}
	}

	/**
     * 申请后额度余额
	 */
	public String getPostQuotaBalance() {
		if(dataset != null){
			return dataset.getString("post_quota_balance");
		}else{
			return "";
		}
	}

	/**
     * 申请前额度数量
	 */
	public String getPreQuotaAmount() {
		if(dataset != null){
			return dataset.getString("pre_quota_amount");
		}else{
			return "";
		}
	}

	/**
     * 申请前额度余额
	 */
	public String getPreQuotaBalance() {
		if(dataset != null){
			return dataset.getString("pre_quota_balance");
		}else{
			return "";
		}
	}

	/**
     * 额度类型名称
	 */
	public String getQuotaTypeName() {
		if(dataset != null){
			return dataset.getString("quota_type_name");
		}else{
			return "";
		}
	}

	/**
     * 备注
	 */
	public String getRemark() {
		if(dataset != null){
			return dataset.getString("remark");
		}else{
			return "";
		}
	}

	/**
     * 流水号
	 */
	public String getSerialNo() {
		if(dataset != null){
			return dataset.getString("serial_no");
		}else{
			return "";
		}
	}

	/**
     * 证券代码
	 */
	public String getStockCode() {
		// stock_code is reply-only here, with no setter in this class.
		if(dataset != null){
			return dataset.getString("stock_code");
		}else{
			return "";
		}
	}
}
