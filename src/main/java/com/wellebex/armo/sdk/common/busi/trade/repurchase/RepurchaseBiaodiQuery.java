/*
 * Models the function 7781 query. Six setters write filter and paging fields (srp_kind,
 * stock_type, position_str, request_num and others) into the inherited table's single record, and
 * the many getters read the reply's price, ratio, term and status fields by name. Every accessor
 * first checks table for null: setters then drop the value and getters return an empty string. All
 * values, including prices and ratios, pass through as strings, so callers convert them.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 质押式协议回购标的证券查询
 */
public class RepurchaseBiaodiQuery extends TradePacket {

	/**
	 * Passed to the base by the no-argument constructor, and applied through setFunctionId after
	 * super(buffer).
	 */
	public static final int functionId = 7781;

	/**
	 * Wraps received bytes; setFunctionId runs after super so the packet carries this class's id.
	 */
	public RepurchaseBiaodiQuery(byte[] buffer) {
		super(buffer);
		setFunctionId(functionId);
	}

	public RepurchaseBiaodiQuery() {
		super(functionId);
	}

	/**
	 * 交易类别
	 */
	@Override
	public void setExchangeType(String value) {
		if (table != null) {
			table.selectField("exchange_type");
			// The first setter on an empty table appends the record; for example, setSrpKind then
			// setStockCode gives one record that holds both fields.
			if (table.getRowCount() == 0) table.appendRecord();
			table.setString("exchange_type", value);
		}
	}


	/**
	 * 定位串
	 */
	public void setPositionStr(String value) {
		// Follows the same pattern as the other setters; position_str is stored as given, with no
		// check for null or empty.
		if (table != null) {
			table.selectField("position_str");
			if (table.getRowCount() == 0) table.appendRecord();
			table.setString("position_str", value);
		}
	}


	/**
	 * 请求行数
	 */
	public void setRequestNum(String value) {
		// request_num is a String here, so this method does not reject a non-numeric value before
		// it reaches the table.
		if (table != null) {
			table.selectField("request_num");
			if (table.getRowCount() == 0) table.appendRecord();
			table.setString("request_num", value);
		}
	}


	/**
	 * 质押式回购业务类型
	 */
	public void setSrpKind(String value) {
		if (table != null) {
			table.selectField("srp_kind");
			if (table.getRowCount() == 0) table.appendRecord();
			table.setString("srp_kind", value);
		}
	}


	/**
	 * 证券代码
	 */
	public void setStockCode(String value) {
		if (table != null) {
			table.selectField("stock_code");
			if (table.getRowCount() == 0) table.appendRecord();
			table.setString("stock_code", value);
		}
	}


	/**
	 * 证券类别
	 */
	public void setStockType(String value) {
		if (table != null) {
			table.selectField("stock_type");
			if (table.getRowCount() == 0) table.appendRecord();
			table.setString("stock_type", value);
		}
	}


	/**
	 * 资产价格
	 */
	public String getAssetPrice() {
		// Price getters return the raw string from the table; this class does no numeric parsing
		// or rounding.
		return table != null ? table.getString("asset_price") : "";
	}	

	/**
	 * 担保价格
	 */
	public String getAssurePrice() {
		return table != null ? table.getString("assure_price") : "";
	}	

	/**
	 * 担保状态
	 */
	public String getAssureStatus() {
		return table != null ? table.getString("assure_status") : "";
	}	

	/**
	 * 资本总额
	 */
	public String getCapitalAmount() {
		return table != null ? table.getString("capital_amount") : "";
	}	

	/**
	 * 流通股本
	 */
	public String getCirculateAmount() {
		return table != null ? table.getString("circulate_amount") : "";
	}	

	/**
	 * 交易类别
	 */
	public String getExchangeType() {
		return table != null ? table.getString("exchange_type") : "";
	}	

	/**
	 * 公允价格
	 */
	public String getFairPrice() {
		return table != null ? table.getString("fair_price") : "";
	}	

	/**
	 * 公允价格类型
	 */
	public String getFairPriceFlag() {
		return table != null ? table.getString("fair_price_flag") : "";
	}	

	/**
	 * 标志名称
	 */
	public String getFlagName() {
		return table != null ? table.getString("flag_name") : "";
	}	

	/**
	 * 合约期限下限
	 */
	public String getLowerContractTerm() {
		// The lower and upper term getters read separate fields; nothing here checks that the
		// lower value is not above the upper one.
		return table != null ? table.getString("lower_contract_term") : "";
	}	

	/**
	 * 公允价格下限
	 */
	public String getLowerFairPrice() {
		return table != null ? table.getString("lower_fair_price") : "";
	}	

	/**
	 * 质押折算率下限
	 */
	public String getLowerSrpAssureRatio() {
		// Like the price fields, ratio bounds come back as unparsed strings.
		return table != null ? table.getString("lower_srp_assure_ratio") : "";
	}	

	/**
	 * 警戒风险度
	 */
	public String getMarginAlertRatio() {
		// The three risk-degree getters each read their own field, with the same null check on
		// table.
		return table != null ? table.getString("margin_alert_ratio") : "";
	}	

	/**
	 * 关注风险度
	 */
	public String getMarginFocusRatio() {
		return table != null ? table.getString("margin_focus_ratio") : "";
	}	

	/**
	 * 处置风险度
	 */
	public String getMarginTreatRatio() {
		return table != null ? table.getString("margin_treat_ratio") : "";
	}	

	/**
	 * 定位串
	 */
	public String getPositionStr() {
		return table != null ? table.getString("position_str") : "";
	}	

	/**
	 * 质押折算率
	 */
	public String getSrpAssureRatio() {
		return table != null ? table.getString("srp_assure_ratio") : "";
	}	

	/**
	 * 资金比例
	 */
	public String getSrpCapitalRatio() {
		return table != null ? table.getString("srp_capital_ratio") : "";
	}	

	/**
	 * 单一资金比例
	 */
	public String getSrpOneCapitalRatio() {
		return table != null ? table.getString("srp_one_capital_ratio") : "";
	}	

	/**
	 * 状态名称
	 */
	public String getStatusName() {
		return table != null ? table.getString("status_name") : "";
	}	

	/**
	 * 证券代码
	 */
	public String getStockCode() {
		return table != null ? table.getString("stock_code") : "";
	}	

	/**
	 * 个股持股集中度
	 */
	public String getStockConcRatio() {
		return table != null ? table.getString("stock_conc_ratio") : "";
	}	

	/**
	 * 证券名称
	 */
	public String getStockName() {
		return table != null ? table.getString("stock_name") : "";
	}	

	/**
	 * 证券类别
	 */
	public String getStockType() {
		return table != null ? table.getString("stock_type") : "";
	}	

	/**
	 * 非流通比例
	 */
	public String getUncirculateRatio() {
		return table != null ? table.getString("uncirculate_ratio") : "";
	}	

	/**
	 * 合约期限上限
	 */
	public String getUpperContractTerm() {
		return table != null ? table.getString("upper_contract_term") : "";
	}	

	/**
	 * 公允价格上限
	 */
	public String getUpperFairPrice() {
		return table != null ? table.getString("upper_fair_price") : "";
	}	

	/**
	 * 质押折算率上限
	 */
	public String getUpperSrpAssureRatio() {
		// Returns an empty string, not null, when table is null, like every getter here.
		return table != null ? table.getString("upper_srp_assure_ratio") : "";
	}	
}
