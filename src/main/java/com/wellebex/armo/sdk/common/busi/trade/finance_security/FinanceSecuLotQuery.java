/*
 * Builds the request for a lot-position query, function id 10451, and reads the rows of holdings
 * it returns. The setters place paging and filter values, such as the position string, request
 * count and query mode, into string columns of the inherited dataset. The getters return holding
 * fields as raw strings. Two getters override superclass versions so the client id and fund
 * account come from this dataset. Null-dataset calls are ignored by setters and give an empty
 * string from getters.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 金融证券批次仓位查询
 */
public class FinanceSecuLotQuery extends TradePacket {
	/**
	 * 证券批次仓位查询
	 */
	public static final int LOT_QUERY_ID = 10451;

	/**
	 * Sets the id 10451 after the superclass constructor, so that id is in force on return.
	 */
	public FinanceSecuLotQuery(byte[] fieldArray) {
		super(fieldArray);
		setFunctionId(LOT_QUERY_ID);
	}
	
	public FinanceSecuLotQuery(){
		super(LOT_QUERY_ID);
	}

	/**
	 * 设置 ---定位串
	 */
	public void setPositionStr(String positionStr) {
		// Skipped entirely when there is no dataset; no exception is raised.
		if (dataset != null) {
			dataset.addColumn("position_str");
			// Ensures one row exists. With 0 rows a row is appended; with 1 or more none is, so
			// successive setters fill the same row.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", positionStr);
		}
	}

	/**
	 * 设置 ---产品代码
	 */
	public void setProdCode(String prodCode) {
		if (dataset != null) {
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("prod_code", prodCode);
		}
	}

	/**
	 * 设置 ---交易账号
	 */
	public void setProdtaNo(String prodtaNo) {
		if (dataset != null) {
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("prodta_no", prodtaNo);
		}
	}

	/**
	 * 设置 ---查询模式
	 */
	public void setQueryMode(String queryMode) {
		if (dataset != null) {
			dataset.addColumn("query_mode");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// query_mode is stored as given; this class does not check its value.
			dataset.updateString("query_mode", queryMode);
		}
	}

	/**
	 * 设置 ---请求行数
	 */
	public void setRequestNum(String requestNum) {
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// A count passed as text, such as "50", is stored unchanged.
			dataset.updateString("request_num", requestNum);
		}
	}

	/**
	 * 设置 ---证券账号
	 */
	public void setSecumAccount(String secumAccount) {
		if (dataset != null) {
			dataset.addColumn("secum_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("secum_account", secumAccount);
		}
	}

	/**
	 * 获取 ---累计收益
	 */
	public String getAccumIncome(){
		if (dataset != null) {
			// Amounts and values come back as strings exactly as the dataset holds them; nothing
			// is parsed or rounded here.
			return dataset.getString("accum_income");
		}
		return "";
	}

	/**
	 * 获取 ---委托号
	 */
	public String getAllotNo(){
		if (dataset != null) {
			return dataset.getString("allot_no");
		}
		return "";
	}

	/**
	 * 获取 ---营业部号
	 */
	public String getBranchNo(){
		if (dataset != null) {
			return dataset.getString("branch_no");
		}
		return "";
	}

	/**
	 * 获取 ---收益起息日
	 */
	public String getBuyDate(){
		if (dataset != null) {
			return dataset.getString("buy_date");
		}
		return "";
	}

	/**
	 * 获取 ---客户号
	 */
	@Override
	public String getClientId(){
		// Overrides the superclass getter to read client_id from this dataset.
		if (dataset != null) {
			return dataset.getString("client_id");
		}
		return "";
	}

	/**
	 * 获取 ---成本价
	 */
	public String getCostPrice(){
		if (dataset != null) {
			return dataset.getString("cost_price");
		}
		return "";
	}

	/**
	 * 获取 ---当前金额
	 */
	public String getCurrentAmount(){
		if (dataset != null) {
			return dataset.getString("current_amount");
		}
		return "";
	}

	/**
	 * 获取 ---是否有现金分红
	 */
	public String getDividendFlag(){
		if (dataset != null) {
			return dataset.getString("dividend_flag");
		}
		return "";
	}

	/**
	 * 获取 ---可用数量
	 */
	public String getEnableAmount(){
		if (dataset != null) {
			return dataset.getString("enable_amount");
		}
		return "";
	}

	/**
	 * 获取 ---冻结数量
	 */
	public String getFrozenAmount(){
		if (dataset != null) {
			return dataset.getString("frozen_amount");
		}
		return "";
	}

	/**
	 * 获取 ---资金账号
	 */
	@Override
	public String getFundAccount(){
		// Overrides the superclass getter to read fund_account from this dataset. With no dataset
		// it returns an empty string instead of any superclass value.
		if (dataset != null) {
			return dataset.getString("fund_account");
		}
		return "";
	}

	/**
	 * 获取 ---远期仓冻结
	 */
	public String getLongFrozenAmount(){
		if (dataset != null) {
			return dataset.getString("long_frozen_amount");
		}
		return "";
	}

	/**
	 * 获取 ---最新市值
	 */
	public String getMarketValue(){
		if (dataset != null) {
			return dataset.getString("market_value");
		}
		return "";
	}

	/**
	 * 获取 ---币种
	 */
	public String getMoneyType(){
		if (dataset != null) {
			return dataset.getString("money_type");
		}
		return "";
	}

	/**
	 * 获取 ---最新净值
	 */
	public String getNetValue(){
		if (dataset != null) {
			return dataset.getString("net_value");
		}
		return "";
	}

	/**
	 * 获取 ---定位串
	 */
	public String getPositionStr(){
		if (dataset != null) {
			// Uses the same position_str key as setPositionStr.
			return dataset.getString("position_str");
		}
		return "";
	}

	/**
	 * 获取 ---产品代码
	 */
	public String getProdCode(){
		if (dataset != null) {
			return dataset.getString("prod_code");
		}
		return "";
	}

	/**
	 * 获取 ---产品名称
	 */
	public String getProdName(){
		if (dataset != null) {
			return dataset.getString("prod_name");
		}
		return "";
	}

	/**
	 * 获取 ---交易账号
	 */
	public String getProdtaNo(){
		if (dataset != null) {
			return dataset.getString("prodta_no");
		}
		return "";
	}

	/**
	 * 获取 ---证券账号
	 */
	public String getSecumAccount(){
		if (dataset != null) {
			return dataset.getString("secum_account");
		}
		return "";
	}

	/**
	 * 获取 ---证券市值
	 */
	public String getSecumMarketValue(){
		if (dataset != null) {
			return dataset.getString("secum_market_value");
		}
		return "";
	}

	/**
	 * 获取 ---股东代码
	 */
	public String getStockAccount(){
		if (dataset != null) {
			return dataset.getString("stock_account");
		}
		return "";
	}

	/**
	 * 获取 ---TA号
	 */
	public String getTaCode(){
		if (dataset != null) {
			return dataset.getString("ta_code");
		}
		return "";
	}

	/**
	 * 获取 ---交易账号
	 */
	public String getTradeAccount(){
		if (dataset != null) {
			return dataset.getString("trade_account");
		}
		return "";
	}

	/**
	 * 获取 ---未确认收益
	 */
	public String getUncomeAmount(){
		if (dataset != null) {
			return dataset.getString("uncome_amount");
		}
		return "";
	}

	/**
	 * 获取 ---未确认的可赎份额
	 */
	public String getUncomeEnableShare(){
		if (dataset != null) {
			return dataset.getString("uncome_enable_share");
		}
		// An empty string here means there was no dataset; a missing or empty column is whatever
		// getString returns.
		return "";
	}

}
