/*
 * Builds the request for the margin non-trade entrust query, function 713, and reads the fields of
 * its reply, all through the inherited dataset. Filter setters such as the date range, status,
 * query type and paging values each add their column, append a row if the dataset is empty, and
 * write the string. Paging fields like position_str and locate_entrust_no have both a getter and a
 * setter on the same column, so a value read from one reply can be set on the next request.
 * Getters return "" with no dataset, except getReportTime, which returns 0.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * @功能简介:查询非交易委托
 *
 */
public class MarginNontradeEntrustQuery extends MarginTradePacket {
	
	/**
	 * 功能号：713
	 */
	public final static int	FUNCTION_ID	= 713;
	
	/**
	 * 构造函数
	 * @param buff
	 */
	public MarginNontradeEntrustQuery(byte[] buff) {
		super(buff);
		// This is called after super(buff), as Java requires, and tags the packet parsed from the
		// bytes with function 713.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 构造函数
	 */
	public MarginNontradeEntrustQuery() {
		// A fresh request carries only the function number until setters add columns and the first
		// row.
		super(FUNCTION_ID);
	}

	/**
     * 单向非交易
	 */
	public void setActionIn(String Value) {
		if(dataset != null){
			dataset.addColumn("action_in");
			// The row check keeps the request to one row. For example, an empty dataset gets its
			// row from this call, and a later setBeginDate sees a row count of 1 and appends
			// nothing.
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("action_in", Value);
		}
	}
	/**
     * 起始日期
	 */
	public void setBeginDate(String Value) {
		// begin_date here and end_date below bound the query range as two independent columns; the
		// class does not check their order or format.
		if(dataset != null){
			dataset.addColumn("begin_date");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("begin_date", Value);
		}
	}
	/**
     * 委托状态
	 */
	public void setEnEntrustStatus(String Value) {
		if(dataset != null){
			dataset.addColumn("en_entrust_status");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("en_entrust_status", Value);
		}
	}
	/**
     * 小类
	 */
	public void setEnGhType(String Value) {
		if(dataset != null){
			dataset.addColumn("en_gh_type");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("en_gh_type", Value);
		}
	}
	/**
     * 结束日期
	 */
	public void setEndDate(String Value) {
		if(dataset != null){
			dataset.addColumn("end_date");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("end_date", Value);
		}
	}
	/**
     * 定位委托号
	 */
	public void setLocateEntrustNo(String Value) {
		// locate_entrust_no and position_str are separate columns; setting one does not set the
		// other.
		if(dataset != null){
			dataset.addColumn("locate_entrust_no");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("locate_entrust_no", Value);
		}
	}
	/**
     * 查询方式(单个/全部)
	 */
	public void setQueryType(String Value) {
		// The query mode is passed as a raw string with no checking here, so an unexpected value
		// is sent as given.
		if(dataset != null){
			dataset.addColumn("query_type");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("query_type", Value);
		}
	}
	/**
     * 请求个数
	 */
	 public void setRequestNum(String Value) {
	 	// The request count is a string, not an int, so the class does not bound its range.
	 	if(dataset != null){
	 		dataset.addColumn("request_num");
	 		if(dataset.getRowCount() == 0){
	 			dataset.appendRow();
	 		}
	 		dataset.updateString("request_num", Value);
	 	}
	 }
	
	/**
     * 方向标志
	 */
	public void setSortDirection(String Value) {
		// sort_direction is written like every other filter, without validation, and takes effect
		// only if the dataset exists.
		if(dataset != null){
			dataset.addColumn("sort_direction");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("sort_direction", Value);
		}
	}

	/**
     * 委托编号
	 */
	 public String getEntrustNo() {
	 	// getEntrustNo and setEntrustNo use the same entrust_no column, so the value can serve as
	 	// a filter on a request and be read from a reply.
	 	if(dataset != null){
	 		return dataset.getString("entrust_no");
	 	}else{
	 		return "";
	 	}
	 }
	
	/**
     * 委托编号
	 */
	 public void setEntrustNo(String Value) {
	 	if(dataset != null){
	 		dataset.addColumn("entrust_no");
	 		if(dataset.getRowCount() == 0){
	 			dataset.appendRow();
	 		}
	 		dataset.updateString("entrust_no", Value);
	 	}
	 }
	
	/**
     * 市场代码
	 */
	public String getExchangeType() {
		if(dataset != null){
			return dataset.getString("exchange_type");
		}else{
			return "";
		}
	}

	/**
     * 市场代码
	 */
	@Override
	public void setExchangeType(String Value) {
		// This override writes exchange_type in this packet in place of the superclass setter, and
		// the getter above reads the same column.
		if(dataset != null){
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", Value);
		}
	}

	/**
     * 定位串
	 */
	public String getPositionStr() {
		// Reading position_str from a reply and passing it to setPositionStr on the next request
		// reuses the same column name, which is how this class carries a position from one call to
		// the next.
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
		if(dataset != null){
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("position_str", Value);
		}
	}

	/**
     * 申报序号
	 */
	 public String getReportNo() {
	 	if(dataset != null){
	 		return dataset.getString("report_no");
	 	}else{
	 		return "";
	 	}
	 }
	
	/**
     * 申报序号
	 */
	 public void setReportNo(String Value) {
	 	// report_no is also a read-write pair on one column.
	 	if(dataset != null){
	 		dataset.addColumn("report_no");
	 		if(dataset.getRowCount() == 0){
	 			dataset.appendRow();
	 		}
	 		dataset.updateString("report_no", Value);
	 	}
	 }
	
	/**
     * 股东代码
	 */
	public String getStockAccount() {
		if(dataset != null){
			return dataset.getString("stock_account");
		}else{
			return "";
		}
	}

	/**
     * 股东代码
	 */
	public void setStockAccount(String Value) {
		// stock_account and stock_code below are both read-write pairs on one column each.
		if(dataset != null){
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("stock_account", Value);
		}
	}

	/**
     * 证券代码
	 */
	public String getStockCode() {
		if(dataset != null){
			return dataset.getString("stock_code");
		}else{
			return "";
		}
	}

	/**
     * 证券代码
	 */
	public void setStockCode(String Value) {
		if(dataset != null){
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("stock_code", Value);
		}
	}

	/**
     * 批号
	 */
	public String getBatchNo() {
		// The getters from here on are reply-only; they have no setters in this class.
		if(dataset != null){
			return dataset.getString("batch_no");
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
     * 转入营业部
	 */
	public String getBranchNoIn() {
		// Transfer replies split most parties into _in and _out columns, such as branch_no_in and
		// branch_no_out here, each read with its own getter.
		if(dataset != null){
			return dataset.getString("branch_no_in");
		}else{
			return "";
		}
	}

	/**
     * 转出营业部
	 */
	public String getBranchNoOut() {
		if(dataset != null){
			return dataset.getString("branch_no_out");
		}else{
			return "";
		}
	}

	/**
     * 成交数量
	 */
	public String getBusinessAmount() {
		if(dataset != null){
			return dataset.getString("business_amount");
		}else{
			return "";
		}
	}

	/**
     * 成交价格
	 */
	public String getBusinessPrice() {
		if(dataset != null){
			return dataset.getString("business_price");
		}else{
			return "";
		}
	}

	/**
     * 撤单标志
	 */
	public String getCancelFlag() {
		if(dataset != null){
			return dataset.getString("cancel_flag");
		}else{
			return "";
		}
	}

	/**
     * 撤单信息
	 */
	public String getCancelInfo() {
		if(dataset != null){
			return dataset.getString("cancel_info");
		}else{
			return "";
		}
	}

	/**
     * 客户代码
	 */
	@Override
	public String getClientId() {
		// The override reads client_id from this packet's dataset in place of the superclass
		// version.
		if(dataset != null){
			return dataset.getString("client_id");
		}else{
			return "";
		}
	}

	/**
     * 转入客户代码
	 */
	public String getClientIdIn() {
		if(dataset != null){
			return dataset.getString("client_id_in");
		}else{
			return "";
		}
	}

	/**
     * 转出客户代码
	 */
	public String getClientIdOut() {
		if(dataset != null){
			return dataset.getString("client_id_out");
		}else{
			return "";
		}
	}

	/**
     * 客户姓名
	 */
	public String getClientName() {
		if(dataset != null){
			return dataset.getString("client_name");
		}else{
			return "";
		}
	}

	/**
     * 当前日期
	 */
	public String getCurrDate() {
		if(dataset != null){
			return dataset.getString("curr_date");
		}else{
			return "";
		}
	}

	/**
     * 当前时间
	 */
	public String getCurrTime() {
		if(dataset != null){
			return dataset.getString("curr_time");
		}else{
			return "";
		}
	}

	/**
     * 委托数量
	 */
	public String getEntrustAmount() {
		if(dataset != null){
			return dataset.getString("entrust_amount");
		}else{
			return "";
		}
	}

	/**
     * 委托金额
	 */
	public String getEntrustBalance() {
		if(dataset != null){
			return dataset.getString("entrust_balance");
		}else{
			return "";
		}
	}

	/**
     * 买卖标志
	 */
	public String getEntrustBs() {
		if(dataset != null){
			return dataset.getString("entrust_bs");
		}else{
			return "";
		}
	}

	/**
     * 委托日期
	 */
	public String getEntrustDate() {
		if(dataset != null){
			return dataset.getString("entrust_date");
		}else{
			return "";
		}
	}

	/**
     * 委托价格
	 */
	public String getEntrustPrice() {
		if(dataset != null){
			return dataset.getString("entrust_price");
		}else{
			return "";
		}
	}

	/**
     * 委托属性
	 */
	public String getEntrustProp() {
		if(dataset != null){
			return dataset.getString("entrust_prop");
		}else{
			return "";
		}
	}

	/**
     * 委托状态
	 */
	public String getEntrustStatus() {
		if(dataset != null){
			return dataset.getString("entrust_status");
		}else{
			return "";
		}
	}

	/**
     * 委托时间
	 */
	public String getEntrustTime() {
		if(dataset != null){
			return dataset.getString("entrust_time");
		}else{
			return "";
		}
	}

	/**
     * 委托类别
	 */
	public String getEntrustType() {
		if(dataset != null){
			return dataset.getString("entrust_type");
		}else{
			return "";
		}
	}

	/**
     * 冻结编号
	 */
	 public String getFrozenNo() {
	 	if(dataset != null){
	 		return dataset.getString("frozen_no");
	 	}else{
	 		return "";
	 	}
	 }
	
	/**
     * 冻结编号1
	 */
	public String getFrozhenNo1() {
		// This reads the column frozhen_no_1, which differs from frozen_no read by getFrozenNo, so
		// the two getters return separate values.
		if(dataset != null){
			return dataset.getString("frozhen_no_1");
		}else{
			return "";
		}
	}

	/**
     * 资金账户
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
     * 转入资金账号
	 */
	public String getFundAccountIn() {
		if(dataset != null){
			return dataset.getString("fund_account_in");
		}else{
			return "";
		}
	}

	/**
     * 转出资金账号
	 */
	public String getFundAccountOut() {
		if(dataset != null){
			return dataset.getString("fund_account_out");
		}else{
			return "";
		}
	}

	/**
     * 错误信息
	 */
	public String getGhErrorInfo() {
		// The gh_ and jys_ error getters read columns of their own, separate from any plain
		// error_info or error_no column.
		if(dataset != null){
			return dataset.getString("gh_error_info");
		}else{
			return "";
		}
	}

	/**
     * 错误代码
	 */
	public String getGhErrorNo() {
		if(dataset != null){
			return dataset.getString("gh_error_no");
		}else{
			return "";
		}
	}

	/**
     * 操作说明
	 */
	public String getGhName() {
		if(dataset != null){
			return dataset.getString("gh_name");
		}else{
			return "";
		}
	}

	/**
     * 大类
	 */
	public String getGhType() {
		if(dataset != null){
			return dataset.getString("gh_type");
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
     * 错误信息
	 */
	public String getJysErrorInfo() {
		if(dataset != null){
			return dataset.getString("jys_error_info");
		}else{
			return "";
		}
	}

	/**
     * 天数
	 */
	public String getNatureDay() {
		if(dataset != null){
			return dataset.getString("nature_day");
		}else{
			return "";
		}
	}

	/**
     * 委托方式
	 */
	public String getOpEntrustWay() {
		if(dataset != null){
			return dataset.getString("op_entrust_way");
		}else{
			return "";
		}
	}

	/**
     * 委托站点
	 */
	public String getOpStation() {
		if(dataset != null){
			return dataset.getString("op_station");
		}else{
			return "";
		}
	}

	/**
     * 开户营业部
	 */
	public String getOpenBranchNo() {
		if(dataset != null){
			return dataset.getString("open_branch_no");
		}else{
			return "";
		}
	}

	/**
     * 申报时间
	 */
	public long getReportTime() {
		// This is the only getter in this class that returns a number: it uses getLong, and with
		// no dataset it yields 0 instead of "".
		if(dataset != null){
			return dataset.getLong("report_time");
		}else{
			// A null dataset gives 0 here, a value that cannot be told apart from a real report
			// time of 0.
			return 0L;
		}
	}

	/**
     * 席位代码
	 */
	public String getSeatNo() {
		if(dataset != null){
			return dataset.getString("seat_no");
		}else{
			return "";
		}
	}

	/**
     * 转入席位代码
	 */
	public String getSeatNoIn() {
		if(dataset != null){
			return dataset.getString("seat_no_in");
		}else{
			return "";
		}
	}

	/**
     * 转出席位代码
	 */
	public String getSeatNoOut() {
		if(dataset != null){
			return dataset.getString("seat_no_out");
		}else{
			return "";
		}
	}

	/**
     * 职工代码
	 */
	public String getStaffCode() {
		if(dataset != null){
			return dataset.getString("staff_code");
		}else{
			return "";
		}
	}

	/**
     * 状态说明
	 */
	public String getStatusName() {
		if(dataset != null){
			return dataset.getString("status_name");
		}else{
			return "";
		}
	}

	/**
     * 转入证券账户
	 */
	public String getStockAccountIn() {
		// stock_account_in and stock_account_out are read separately from stock_account above.
		if(dataset != null){
			return dataset.getString("stock_account_in");
		}else{
			return "";
		}
	}

	/**
     * 转出证券账户
	 */
	public String getStockAccountOut() {
		if(dataset != null){
			return dataset.getString("stock_account_out");
		}else{
			return "";
		}
	}

	/**
     * 证券名称
	 */
	public String getStockName() {
		if(dataset != null){
			return dataset.getString("stock_name");
		}else{
			return "";
		}
	}

	/**
     * 证券类别
	 */
	public String getStockType() {
		if(dataset != null){
			return dataset.getString("stock_type");
		}else{
			return "";
		}
	}

	/**
     * 摘要说明
	 */
	public String getTradeName() {
		if(dataset != null){
			return dataset.getString("trade_name");
		}else{
			return "";
		}
	}

	/**
     * 解冻状态
	 */
	public String getUnfrozenStatus() {
		// Every reply field is returned as text; the class does not convert unfrozen_status or the
		// other status strings.
		if(dataset != null){
			return dataset.getString("unfrozen_status");
		}else{
			return "";
		}
	}

}
