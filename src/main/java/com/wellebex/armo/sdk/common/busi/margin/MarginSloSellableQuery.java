/*
 * Builds the request for function 703, the query for how much can be sold on margin, and reads the
 * amounts and error fields of its reply. The setters write request fields into the inherited
 * dataset and the getters read reply fields from it by column name. While dataset is null, every
 * setter does nothing and every getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.margin;

// 可融卖数量查询
public class MarginSloSellableQuery extends MarginTradePacket {

	// 请求功能号
	public final static int functionId = 703;

	/**
	 * Parent handles srcData first; setFunctionId is then passed 703, so this class's number is
	 * applied after whatever the parent did with the bytes.
	 */
	public MarginSloSellableQuery(byte[] srcData) {
		super(srcData);
		setFunctionId(MarginSloSellableQuery.functionId);
	}

	public MarginSloSellableQuery() {
		super(MarginSloSellableQuery.functionId);
	}

	// 设置 债务来源
	public void setDebitSource(String debitSource) {
		// Each setter runs the same steps: declare the column, make sure a row exists, then write
		// the value. For example, on an empty dataset setStockCode appends the one row, and a
		// later setExchangeType sees a row count of 1, so it appends nothing and both values share
		// that row.
		if(dataset != null){
			dataset.addColumn("debit_source");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("debit_source", debitSource);
		}
	}

	// 设置 委托价格
	public void setEntrustPrice(String entrustPrice) {
		if(dataset != null){
			dataset.addColumn("entrust_price");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_price", entrustPrice);
		}
	}

	// 设置 委托属性
	public void setEntrustProp(String entrustProp) {
		if(dataset != null){
			dataset.addColumn("entrust_prop");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_prop", entrustProp);
		}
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

	// 设置 股东代码
	public void setStockAccount(String stockAccount) {
		if(dataset != null){
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account", stockAccount);
		}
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

	// 获取 可融卖数量
	public String getEnableAmount() {
		// An empty string comes back both when there is no dataset and when the field is empty, so
		// callers cannot tell those cases apart.
		return (dataset != null) ? dataset.getString("enable_amount") : "";
	}

	// 获取 可用余额
	public String getEnableBalance() {
		return (dataset != null) ? dataset.getString("enable_balance") : "";
	}

	// 获取 错误信息
	@Override
	public String getErrorInfo() {
		return (dataset != null) ? dataset.getString("error_info") : "";
	}

	// 获取 错误代码
	public String getErrorNo() {
		return (dataset != null) ? dataset.getString("error_no") : "";
	}

	// 获取 融券卖出负债数量
	public String getShortsellDebitAmount() {
		return (dataset != null) ? dataset.getString("shortsell_debit_amount") : "";
	}



}
