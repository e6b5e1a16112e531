/*
 * Builds a price-confirm trade request, function id 10492, and reads the entrust number and trade
 * date from its reply. The many setters fill the order's amount, price, contract numbers,
 * counterparty details, contact data and flags. Each setter writes one string column into the
 * inherited dataset and appends a row only when the dataset is empty, so all fields share one row.
 * Without a dataset, setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 金融证券价格成交
 */
public class FinanceSecuPriceConfirm extends TradePacket {
	/**
	 * 价格成交
	 */
	public static final int PRICE_CONFIRM_ID = 10492;

	/**
	 * The id 10492 is set after the superclass has taken the bytes, so it overrides any id set
	 * there.
	 */
	public FinanceSecuPriceConfirm(byte[] fieldArray) {
		super(fieldArray);
		setFunctionId(PRICE_CONFIRM_ID);
	}
	
	public FinanceSecuPriceConfirm(){
		super(PRICE_CONFIRM_ID);
	}

	/**
	 * 设置 ---委托数量／份额
	 */
	public void setEntrustAmount(String entrustAmount) {
		// Does nothing without a dataset, so the amount is dropped and no exception tells the
		// caller.
		if (dataset != null) {
			// The column is declared before the row check, so the first call on an empty dataset
			// adds both the column and the row.
			dataset.addColumn("entrust_amount");
			// For example, setEntrustAmount on an empty dataset finds 0 rows and appends one; a
			// following setEntrustPrice finds 1 row and writes into it.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The amount stays a string; no numeric check or formatting happens before it is
			// stored.
			dataset.updateString("entrust_amount", entrustAmount);
		}
	}

	/**
	 * 设置 ---委托价格
	 */
	public void setEntrustPrice(String entrustPrice) {
		if (dataset != null) {
			dataset.addColumn("entrust_price");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_price", entrustPrice);
		}
	}

	/**
	 * 设置 ---合同号
	 */
	public void setInvPromiseNo(String invPromiseNo) {
		if (dataset != null) {
			dataset.addColumn("inv_promise_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("inv_promise_no", invPromiseNo);
		}
	}

	/**
	 * 设置 ---是否大宗交易
	 */
	public void setLumpFlag(String lumpFlag) {
		if (dataset != null) {
			dataset.addColumn("lump_flag");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The flag is stored as given; its allowed values are not checked here.
			dataset.updateString("lump_flag", lumpFlag);
		}
	}

	/**
	 * 设置 ---对手营业部
	 */
	public void setOppoSeatno(String oppoSeatno) {
		if (dataset != null) {
			dataset.addColumn("oppo_seatno");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("oppo_seatno", oppoSeatno);
		}
	}

	/**
	 * 设置 ---对手证券账号
	 */
	public void setOppoStkaccount(String oppoStkaccount) {
		if (dataset != null) {
			dataset.addColumn("oppo_stkaccount");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("oppo_stkaccount", oppoStkaccount);
		}
	}

	/**
	 * 设置 ---OTC对方客户号
	 */
	public void setOtherClientId(String otherClientId) {
		if (dataset != null) {
			dataset.addColumn("other_client_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("other_client_id", otherClientId);
		}
	}

	/**
	 * 设置 ---OTC对方交易账号
	 */
	public void setOtherTransaccount(String otherTransaccount) {
		if (dataset != null) {
			dataset.addColumn("other_transaccount");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("other_transaccount", otherTransaccount);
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
	 * 设置 ---会员合同号
	 */
	public void setProdPromiseNo(String prodPromiseNo) {
		if (dataset != null) {
			dataset.addColumn("prod_promise_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("prod_promise_no", prodPromiseNo);
		}
	}

	/**
	 * 设置 ---产品属性
	 */
	public void setProdProp(String prodProp) {
		if (dataset != null) {
			dataset.addColumn("prod_prop");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("prod_prop", prodProp);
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
			// This setter and setTradeAccount carry the same heading but write separate columns,
			// prodta_no and trade_account, so setting one does not fill the other.
			dataset.updateString("prodta_no", prodtaNo);
		}
	}

	/**
	 * 设置 ---联系人名称
	 */
	public void setRelationName(String relationName) {
		if (dataset != null) {
			dataset.addColumn("relation_name");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("relation_name", relationName);
		}
	}

	/**
	 * 设置 ---联系电话
	 */
	public void setRelationTel(String relationTel) {
		if (dataset != null) {
			dataset.addColumn("relation_tel");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("relation_tel", relationTel);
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
			// Stored as text like the other flags; its meaning is left to whoever reads the
			// request.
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
	 * 设置 ---委托有效期
	 */
	public void setValidDate(String validDate) {
		if (dataset != null) {
			dataset.addColumn("valid_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("valid_date", validDate);
		}
	}

	/**
	 * 获取 ---委托号
	 */
	public String getEntrustNo(){
		if (dataset != null) {
			// Reads the reply's entrust_no column, or returns an empty string with no dataset.
			return dataset.getString("entrust_no");
		}
		return "";
	}

	/**
	 * 获取 ---成交日期
	 */
	public String getInitDate(){
		if (dataset != null) {
			// The trade date comes from init_date, a column this class has no setter for.
			return dataset.getString("init_date");
		}
		return "";
	}

}
