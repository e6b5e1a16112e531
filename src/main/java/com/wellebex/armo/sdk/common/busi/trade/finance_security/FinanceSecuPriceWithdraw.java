/*
 * Builds a price-withdraw request, function id 10493, and reads back the entrust number and date
 * from the reply. The setters write the entrust number, source flag, original date and account
 * fields as string columns into one row of the inherited dataset. Setters are ignored and getters
 * return an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 金融证券价格撤单
 */
public class FinanceSecuPriceWithdraw extends TradePacket {
	/**
	 * 价格撤单
	 */
	public static final int PRICE_WITHDRAW_ID = 10493;

	/**
	 * Sets the id 10493 after the superclass constructor, so that id wins.
	 */
	public FinanceSecuPriceWithdraw(byte[] fieldArray) {
		super(fieldArray);
		setFunctionId(PRICE_WITHDRAW_ID);
	}
	
	public FinanceSecuPriceWithdraw(){
		super(PRICE_WITHDRAW_ID);
	}

	/**
	 * 设置 ---委托号
	 */
	public void setEntrustNo(String entrustNo) {
		if (dataset != null) {
			dataset.addColumn("entrust_no");
			// Appends a row only when the count is 0, so the entrust number and the later fields
			// share one row.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_no", entrustNo);
		}
	}

	/**
	 * 设置 ---委托来源
	 */
	public void setOpFlag(String opFlag) {
		if (dataset != null) {
			dataset.addColumn("op_flag");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_flag", opFlag);
		}
	}

	/**
	 * 设置 ---委托日期
	 */
	public void setOriginalDate(String originalDate) {
		if (dataset != null) {
			dataset.addColumn("original_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// original_date is written here, while the reply date is read from init_date, a
			// different column.
			dataset.updateString("original_date", originalDate);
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
	 * 设置 ---股东代码
	 */
	public void setStockAccount(String stockAccount) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_account", stockAccount);
		}
	}

	/**
	 * 设置 ---TA编号
	 */
	public void setTaCode(String taCode) {
		if (dataset != null) {
			dataset.addColumn("ta_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("ta_code", taCode);
		}
	}

	/**
	 * 设置 ---交易账号
	 */
	public void setTradeAccount(String tradeAccount) {
		if (dataset != null) {
			dataset.addColumn("trade_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("trade_account", tradeAccount);
		}
	}

	/**
	 * 获取 ---委托号
	 */
	public String getEntrustNo(){
		if (dataset != null) {
			return dataset.getString("entrust_no");
		}
		return "";
	}

	/**
	 * 获取 ---委托日期
	 */
	public String getInitDate(){
		// Returns an empty string with no dataset; otherwise the value is whatever getString gives
		// for init_date.
		if (dataset != null) {
			return dataset.getString("init_date");
		}
		return "";
	}

}
