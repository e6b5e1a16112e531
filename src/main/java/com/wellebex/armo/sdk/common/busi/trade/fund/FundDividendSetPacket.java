/*
 * Builds the packet for function 7406, which sets a fund's dividend method. It reads error_info,
 * error_no and serial_no from the same dataset inherited from TradePacket. Each setter writes only
 * when dataset is non-null, adding its column and appending a row only if none exists, so all
 * values share one row. Getters return an empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 基金分红方式设置
 */

public class FundDividendSetPacket extends TradePacket {
	/**
	 * Function id attached by both constructors.
	 */
	public static final int FUNCTION_ID = 7406;

	/**
	 * 创建一个默认的FundDividendSetPacket报文.
	 */
	public FundDividendSetPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 由报文字节构造
	 */
	public FundDividendSetPacket(byte[] buff) {
		super(buff);
		// Runs after super(buff), so the id is 7406 once construction finishes.
		setFunctionId(FUNCTION_ID);
	}

	
	@Override
	public String getErrorInfo() {
		// Overrides the inherited getter to read error_info straight from this packet's dataset,
		// or an empty string without one.
		if (dataset != null)
			return dataset.getString("error_info");
		else
			return "";
	}

	
	/**
	 * getErrorNo22 reads the error_no column as a string. It does no numeric conversion, so a
	 * caller comparing codes must compare text.
	 */
	public String getErrorNo22() {
		if (dataset != null)
			return dataset.getString("error_no");
		else
			return "";
	}

	/**
	 * 		流水号
	 */
	public String getSerialNo() {
		// serial_no is read only. No setter here writes it, so it has a value only when the
		// dataset already contains that column.
		if (dataset != null)
			return dataset.getString("serial_no");
		else
			return "";
	}
	
	/**
	 * 		营业部代码
	 */
	@Override
	public void setBranchNo(String value) {
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no", value);
		}
	}

	/**
	 * 		收费方式
	 */
	public void setChargeType(String value) {
		if (dataset != null) {
			dataset.addColumn("charge_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("charge_type", value);
		}
	}

	/**
	 * 		分类类别
	 */
	public void setDivFlag(String value) {
		if (dataset != null) {
			dataset.addColumn("div_flag");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("div_flag", value);
		}
	}

	/**
	 * 		基金分红方式
	 */
	public void setDividendmethod(String value) {
		// The column name dividendmethod has no underscore, unlike the other columns here, and is
		// written exactly as spelled.
		if (dataset != null) {
			dataset.addColumn("dividendmethod");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("dividendmethod", value);
		}
	}

	/**
	 * 		基金帐户
	 */
	@Override
	public void setFundAccount(String value) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", value);
		}
	}

	/**
	 * 		基金代码
	 */
	public void setFundCode(String value) {
		if (dataset != null) {
			dataset.addColumn("fund_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_code", value);
		}
	}

	/**
	 * 		基金公司
	 */
	public void setFundCompany(String value) {
		if (dataset != null) {
			dataset.addColumn("fund_company");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_company", value);
		}
	}

	/**
	 * 		Mac地址
	 */
	@Override
	public void setMacAddr(String value) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mac_addr", value);
		}
	}

	/**
	 * 		op_entrust_way
	 */
	@Override
	public void setOpEntrustWay(String value) {
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way", value);
		}
	}

	/**
	 * 		op_station
	 */
	@Override
	public void setOpStation(String value) {
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_station", value);
		}
	}

	/**
	 * 		交易密码
	 */
	@Override
	public void setPassword(String value) {
		// The trading password goes into the dataset as a plain string, like the other fields.
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("password", value);
		}
	}

	/**
	 * 		登录的股东号码
	 */
	public void setStockAccount(String value) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account", value);
		}
	}

	/**
	 * 		交易账户
	 */
	public void setTransAccount(String value) {
		// trans_account is the last column this packet writes, following the same null guard and
		// single-row rule.
		if (dataset != null) {
			dataset.addColumn("trans_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("trans_account", value);
		}
	}
}
