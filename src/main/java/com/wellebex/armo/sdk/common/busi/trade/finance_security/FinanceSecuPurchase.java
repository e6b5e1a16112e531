/*
 * Builds a purchase request, function id 10412, and reads the allotment number, date and serial
 * number from the reply. The setters put the confirmation type, amount, product and account fields
 * into string columns of the inherited dataset. They append a row only when the dataset is empty,
 * so every field shares one row. Null-dataset calls are ignored by setters and give an empty
 * string from getters.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 金融证券申购
 */
public class FinanceSecuPurchase extends TradePacket {
	/**
	 * 申购
	 */
	public static final int PURCHASE_ID = 10412;

	/**
	 * The id 10412 is set after the superclass takes the bytes, so it replaces any id set there.
	 */
	public FinanceSecuPurchase(byte[] fieldArray) {
		super(fieldArray);
		setFunctionId(PURCHASE_ID);
	}
	
	public FinanceSecuPurchase(){
		super(PURCHASE_ID);
	}

	/**
	 * 设置 ---适当性确认类型
	 */
	public void setEligConfirmType(String eligConfirmType) {
		if (dataset != null) {
			dataset.addColumn("elig_confirm_type");
			// The first setter on an empty dataset sees 0 rows and appends one; later setters see
			// 1 and reuse it.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("elig_confirm_type", eligConfirmType);
		}
	}

	/**
	 * 设置 ---申购金额
	 */
	public void setEntrustBalance(String entrustBalance) {
		if (dataset != null) {
			dataset.addColumn("entrust_balance");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The amount goes into the entrust_balance column as text; no numeric check is done.
			dataset.updateString("entrust_balance", entrustBalance);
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
	 * 设置 ---是否风险揭示
	 */
	public void setSubRiskFlag(String subRiskFlag) {
		if (dataset != null) {
			dataset.addColumn("sub_risk_flag");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("sub_risk_flag", subRiskFlag);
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
	public String getAllotNo(){
		if (dataset != null) {
			// Reads allot_no, a column this class never writes.
			return dataset.getString("allot_no");
		}
		return "";
	}

	/**
	 * 获取 ---委托日期
	 */
	public String getInitDate(){
		if (dataset != null) {
			return dataset.getString("init_date");
		}
		return "";
	}

	/**
	 * 获取 ---申请序号
	 */
	public String getSerialNo(){
		if (dataset != null) {
			return dataset.getString("serial_no");
		}
		// An empty string here means there was no dataset.
		return "";
	}

}
