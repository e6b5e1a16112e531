/*
 * Builds the request for function 727, the margin short-sell position query, and reads its reply
 * through the inherited dataset. Setters add a column and write into a single request row; getters
 * read reply columns by name and give an empty string while dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.margin;

// 融资融券头寸查询
// 获取融券卖出可用头寸等信息 
public class MarginSloTypeQuery extends MarginTradePacket {

	// 请求功能号
	public final static int functionId = 727;

	public MarginSloTypeQuery(byte[] srcData) {
		super(srcData);
		setFunctionId(MarginSloTypeQuery.functionId);
	}

	public MarginSloTypeQuery() {
		super(MarginSloTypeQuery.functionId);
	}

	// 设置 定位串
	public void setPositionStr(String positionStr) {
		// A row is appended only while the row count is 0, so position_str and request_num end up
		// in the same row whichever is set first.
		if(dataset != null){
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", positionStr);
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

	// 获取 交易市场
	public String getExchangeType() {
		// Reads the same exchange_type column that setExchangeType below writes; the column name
		// must stay identical in both.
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

	// 获取 可融券数量
	public String getEnableAmount() {
		return (dataset != null) ? dataset.getString("enable_amount") : "";
	}

	// 获取 可融券数量2
	public String getEnableAmount2() {
		return (dataset != null) ? dataset.getString("enable_amount2") : "";
	}

	// 获取 可融券最大数量
	public String getShortsellMaxAmount() {
		return (dataset != null) ? dataset.getString("shortsell_max_amount") : "";
	}

	// 获取 证券代码
	public String getStockCode() {
		return (dataset != null) ? dataset.getString("stock_code") : "";
	}

	// 获取 证券名称
	public String getStockName() {
		return (dataset != null) ? dataset.getString("stock_name") : "";
	}



}
