/*
 * Builds a request for function 9061 on top of TradePacket. It sets the exchange, the stock
 * account and the stock code in one record of the inherited dataset, and reads back op_remark.
 * With a null dataset the setters do nothing and the getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RefinanceLoanTreatyLogout extends TradePacket {
	/**
	 * Passed up by the no-argument constructor and set after parsing by the byte-array one.
	 */
	public static final int	functionId	= 9061;

	/**
	 * 构造方法之一
	 *
	 * @param pakData 包数据
	 */
	public RefinanceLoanTreatyLogout(byte[] pakData) {
		super(pakData);
		setFunctionId(functionId);
	}

	/**
	 * 构造方法之二
	 */
	public RefinanceLoanTreatyLogout() {
		super(functionId);
	}

	/**
	 * 交易所代码
	 *
	 * @param value String
	 */
	@Override
	public void setExchangeType(String value) {
		if (dataset != null) {
			dataset.selectField("exchange_type");
			// A record is appended only when the dataset is empty, so the three setters share a
			// single record.
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			dataset.setValue("exchange_type", (String) value);
		}
	}

	/**
	 * 股东帐户
	 *
	 * @param value String
	 */
	public void setStockAccount(String value) {
		if (dataset != null) {
			dataset.selectField("stock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			dataset.setValue("stock_account", (String) value);
		}
	}

	/**
	 * 证券代码
	 *
	 * @param value String
	 */
	public void setStockCode(String value) {
		if (dataset != null) {
			dataset.selectField("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRecord();
			}
			dataset.setValue("stock_code", (String) value);
		}
	}

	/**
	 * 操作备注
	 *
	 * @return String
	 */
	public String getOpRemark() {
		// Reads op_remark, or returns an empty string when the dataset is null.
		if (dataset != null) {
			return dataset.getValue("op_remark");
		} else {
			return "";
		}
	}
}
