/*
 * Builds a redeem request, function id 10413, and reads the allotment number, date, redeem
 * information and serial number from the reply. The setters write the allotment number, amount,
 * oversell flag, product and account fields as string columns into one row of the inherited
 * dataset. A row is appended only when the dataset is empty. Without a dataset, setters do nothing
 * and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 金融证券赎回
 */
public class FinanceSecuRedeem extends TradePacket {
	/**
	 * 赎回
	 */
	public static final int REDEEM_ID = 10413;

	/**
	 * Sets the id 10413 after the superclass constructor, so this id is the one in force.
	 */
	public FinanceSecuRedeem(byte[] fieldArray) {
		super(fieldArray);
		setFunctionId(REDEEM_ID);
	}
	
	public FinanceSecuRedeem(){
		super(REDEEM_ID);
	}

	/**
	 * 设置 ---委托基数
	 */
	public void setAllotNo(String allotNo) {
		if (dataset != null) {
			// allot_no is written here and read back by getAllotNo from the same column.
			dataset.addColumn("allot_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("allot_no", allotNo);
		}
	}

	/**
	 * 设置 ---委托数量
	 */
	public void setAmount(String amount) {
		if (dataset != null) {
			dataset.addColumn("amount");
			// The column is named plain amount; the value is stored as text without a numeric
			// check.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("amount", amount);
		}
	}

	/**
	 * 设置 ---是否超卖标志
	 */
	public void setExceedflag(String exceedflag) {
		if (dataset != null) {
			dataset.addColumn("exceedflag");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The flag is stored as given; its values are not checked here.
			dataset.updateString("exceedflag", exceedflag);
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
	 * 获取 ---赎回信息
	 */
	public String getRedeemInfo(){
		if (dataset != null) {
			// Returns redeem_info as a single string; nothing inside it is parsed here.
			return dataset.getString("redeem_info");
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
		return "";
	}

}
