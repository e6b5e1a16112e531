/*
 * Builds the request for function 402, the credit account trade history query, and reads the trade
 * records in its reply. Setters write a date range, stock and exchange filters, paging fields and
 * the query mode and type into a single request row of the inherited dataset. Getters read record
 * columns by name. Every setter does nothing while dataset is null, and every getter then returns
 * an empty string, except getEntrustTime, which returns 0.
 */
package com.wellebex.armo.sdk.common.busi.margin;

// 信用订单查询
// 查询信用证券账户的历史成交 
public class MarginTransactionQuery extends MarginTradePacket {

	// 请求功能号
	public final static int functionId = 402;

	/**
	 * The parent consumes srcData first; setFunctionId is then passed 402, so this class's number
	 * is applied after construction from bytes.
	 */
	public MarginTransactionQuery(byte[] srcData) {
		super(srcData);
		setFunctionId(MarginTransactionQuery.functionId);
	}

	public MarginTransactionQuery() {
		super(MarginTransactionQuery.functionId);
	}

	// 设置 结束日期
	public void setEndDate(String endDate) {
		// Dates are stored as plain strings with no format or range check. An end date earlier
		// than the start date is passed through unchanged. As with every setter here, the first
		// write to an empty dataset appends the one row that later writes share.
		if(dataset != null){
			dataset.addColumn("end_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("end_date", endDate);
		}
	}

	// 设置 定位委托号
	public void setLocateEntrustNo(String locateEntrustNo) {
		// locate_entrust_no and position_str are separate columns set independently. Neither
		// setter reads, clears or depends on the other.
		if(dataset != null){
			dataset.addColumn("locate_entrust_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("locate_entrust_no", locateEntrustNo);
		}
	}

	// 设置 前后向查询标志
	public void setQueryDirection(String queryDirection) {
		if(dataset != null){
			dataset.addColumn("query_direction");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_direction", queryDirection);
		}
	}

	// 设置 查询标志
	public void setQueryMode(String queryMode) {
		if(dataset != null){
			dataset.addColumn("query_mode");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_mode", queryMode);
		}
	}

	// 设置 查询类别
	public void setQueryType(String queryType) {
		if(dataset != null){
			dataset.addColumn("query_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_type", queryType);
		}
	}

	// 设置 请求个数
	public void setRequestNum(String requestNum) {
		if(dataset != null){
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", requestNum);
		}
	}

	// 设置 起始日期
	public void setStartDate(String startDate) {
		if(dataset != null){
			dataset.addColumn("start_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("start_date", startDate);
		}
	}

	// 获取 交易市场
	public String getExchangeType() {
		return (dataset != null) ? dataset.getString("exchange_type") : "";
	}

	// 设置 交易市场
	@Override
	public void setExchangeType(String exchangeType) {
		if(dataset != null){
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", exchangeType);
		}
	}

	// 获取 定位串
	public String getPositionStr() {
		return (dataset != null) ? dataset.getString("position_str") : "";
	}

	// 设置 定位串
	public void setPositionStr(String positionStr) {
		if(dataset != null){
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", positionStr);
		}
	}

	// 获取 股东代码
	public String getStockAccount() {
		return (dataset != null) ? dataset.getString("stock_account") : "";
	}

	// 设置 股东代码
	public void setStockAccount(String stockAccount) {
		if(dataset != null){
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account", stockAccount);
		}
	}

	// 获取 证券代码
	public String getStockCode() {
		return (dataset != null) ? dataset.getString("stock_code") : "";
	}

	// 设置 证券代码
	public void setStockCode(String stockCode) {
		if(dataset != null){
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", stockCode);
		}
	}

	// 获取 业务类型(买入、卖出...)
	public String getBsName() {
		// bs_name and business_type are read from two different columns, even though both carry
		// the same description.
		return (dataset != null) ? dataset.getString("bs_name") : "";
	}

	// 获取 成交数量
	public String getBusinessAmount() {
		return (dataset != null) ? dataset.getString("business_amount") : "";
	}

	// 获取 保留1
	public String getBusinessAmount1() {
		return (dataset != null) ? dataset.getString("business_amount1") : "";
	}

	// 获取 成交金额
	public String getBusinessBalance() {
		return (dataset != null) ? dataset.getString("business_balance") : "";
	}

	// 获取 保留
	public String getBusinessNo() {
		return (dataset != null) ? dataset.getString("business_no") : "";
	}

	// 获取 成交价格
	public String getBusinessPrice() {
		return (dataset != null) ? dataset.getString("business_price") : "";
	}

	// 获取 成交状态(保留)
	public String getBusinessStatus() {
		return (dataset != null) ? dataset.getString("business_status") : "";
	}

	// 获取 成交时间
	public String getBusinessTime() {
		return (dataset != null) ? dataset.getString("business_time") : "";
	}

	// 获取 保留
	public String getBusinessTimes() {
		return (dataset != null) ? dataset.getString("business_times") : "";
	}

	// 获取 业务类型(买入、卖出...)
	public String getBusinessType() {
		return (dataset != null) ? dataset.getString("business_type") : "";
	}

	// 获取 成交日期
	public String getDate() {
		return (dataset != null) ? dataset.getString("date") : "";
	}

	// 获取 委托数量
	public String getEntrustAmount() {
		return (dataset != null) ? dataset.getString("entrust_amount") : "";
	}

	// 获取 买卖方向
	public String getEntrustBs() {
		return (dataset != null) ? dataset.getString("entrust_bs") : "";
	}

	// 获取 委托号
	public String getEntrustNo() {
		return (dataset != null) ? dataset.getString("entrust_no") : "";
	}

	// 获取 委托价格
	public String getEntrustPrice() {
		return (dataset != null) ? dataset.getString("entrust_price") : "";
	}

	// 获取 委托属性
	public String getEntrustProp() {
		return (dataset != null) ? dataset.getString("entrust_prop") : "";
	}

	// 获取 委托类型名称
	public String getEntrustPropName() {
		return (dataset != null) ? dataset.getString("entrust_prop_name") : "";
	}

	// 获取 委托时间
	public long getEntrustTime() {
		// The only numeric getter here. It reads entrust_time with getLong and returns 0 when
		// there is no dataset, so a 0 result does not show whether the dataset was absent or the
		// field itself was zero.
		return (dataset != null) ? dataset.getLong("entrust_time") : 0;
	}

	// 获取 交易市场名称
	public String getExchangeTypeName() {
		return (dataset != null) ? dataset.getString("exchange_type_name") : "";
	}

	// 获取 外部账户ID
	public String getExteriorAcctId() {
		// This column name is camelCase (exteriorAcctId), unlike the other snake_case names, and
		// must be spelled exactly this way to match.
		return (dataset != null) ? dataset.getString("exteriorAcctId") : "";
	}

	// 获取 资金帐号
	@Override
	public String getFundAccount() {
		return (dataset != null) ? dataset.getString("fund_account") : "";
	}

	// 获取 买入返回摊薄盈亏/卖出返回实现盈亏
	public String getMcyk() {
		// The value's meaning switches with the record's direction, so read it together with a
		// direction field such as getEntrustBs.
		return (dataset != null) ? dataset.getString("mcyk") : "";
	}

	// 获取 申报号
	public String getReportNo() {
		return (dataset != null) ? dataset.getString("report_no") : "";
	}

	// 获取 保留
	public String getSerialNo() {
		return (dataset != null) ? dataset.getString("serial_no") : "";
	}

	// 获取 委托状态名称
	public String getStatusName() {
		return (dataset != null) ? dataset.getString("status_name") : "";
	}

	// 获取 证券名称
	public String getStockName() {
		return (dataset != null) ? dataset.getString("stock_name") : "";
	}

	// 获取 类型名称
	public String getTypeName() {
		return (dataset != null) ? dataset.getString("type_name") : "";
	}



}
