/*
 * Queries the funds of a futures account under function number 1508. The single input is
 * futures_account. The outputs are balances, frozen fees, floating and holding profit, their
 * rates, the required extra margin and rights balances. All values, including money amounts and
 * ratios, travel as strings in named dataset columns. Each accessor does nothing, or returns the
 * empty string, when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

public class OtherBankCapitalQuery extends OtherTradeMarketPacket {

	/** 功能号 */
	public static final int functionNo = 1508;

	/**
	 * Sets the id to 1508 after the superclass has received the buffer.
	 */
	public OtherBankCapitalQuery(byte[] buf) {
		super(buf);
		setFunctionId(1508);
	}
	
	public OtherBankCapitalQuery() {
		super(1508);
	}

	/** 期货帐号 */
	public void setFuturesAccount(String value) {
		// Creates the futures_account column and, on an empty dataset, the single row that
		// updateString needs.
		if (dataset != null) {
			dataset.addColumn("futures_account");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("futures_account", value);
		}
	}

	

	/** 保证金余额 */
	public String getBailBalance() {
		// Amounts are returned as text, with no numeric parsing or rounding here.
		if (dataset != null) {
			return dataset.getString("bail_balance");
		}
		return "";
	}

	/** 当前余额 */
	public String getCurrentBalance() {
		if (dataset != null) {
			return dataset.getString("current_balance");
		}
		return "";
	}

	/** 可用余额 */
	public String getEnableBalance() {
		if (dataset != null) {
			return dataset.getString("enable_balance");
		}
		return "";
	}

	/** 可取资金 */
	public String getFetchBalance() {
		if (dataset != null) {
			return dataset.getString("fetch_balance");
		}
		return "";
	}

	/** 冻结手续费 */
	public String getFrozenFare() {
		if (dataset != null) {
			return dataset.getString("frozen_fare");
		}
		return "";
	}

	

	/** 浮动盈亏 */
	public String getHoldProfitFloat() {
		if (dataset != null) {
			return dataset.getString("hold_profit_float");
		}
		return "";
	}

	/** 浮动盈亏比例 */
	public String getHoldProfitFloatRate() {
		// The rate comes back as stored. This method does not compute it from hold_profit_float.
		if (dataset != null) {
			return dataset.getString("hold_profit_float_rate");
		}
		return "";
	}

	/** 权益 */
	public String getRightsBalance() {
		if (dataset != null) {
			return dataset.getString("rights_balance");
		}
		return "";
	}

	/** 币种 */
	public String getMoneyType() {
		if (dataset != null) {
			return dataset.getString("money_type");
		}
		return "";
	}

	/** 持仓风险率	 */
	public String getHoldingRiskRate() {
		if (dataset != null) {
			return dataset.getString("holding_risk_rate");
		}
		return "";
	}

	/** 持仓总盈亏	 */
	public String getHoldProfit() {
		if (dataset != null) {
			return dataset.getString("hold_profit");
		}
		return "";
	}

	/** 持仓盈亏比例	 */
	public String getHoldProfitRate() {
		if (dataset != null) {
			return dataset.getString("hold_profit_rate");
		}
		return "";
	}

	/** 实时需增加保证金	 */
	public String getRealDrop() {
		if (dataset != null) {
			return dataset.getString("real_drop");
		}
		return "";
	}

	/** 上日权益 */
	public String getPreRightsBalance() {
		// Like the other getters, this reads a single column and returns "" when there is no
		// dataset.
		if (dataset != null) {
			return dataset.getString("pre_rights_balance");
		}
		return "";
	}

	
}
