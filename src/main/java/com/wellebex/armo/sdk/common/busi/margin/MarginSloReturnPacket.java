/*
 * Builds a function 708 request and reads back its reply, all through the inherited dataset. Each
 * setter adds its column, makes sure a first row exists, then writes the string value, so the
 * request fields share one row. Getters read the entrust number and error fields from the reply.
 * When dataset is null, setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 融券归还委托
 * 
 */
public class MarginSloReturnPacket extends MarginTradePacket {
	/** 功能号 */
	public static final int FUNCTION_ID = 708;

	public MarginSloReturnPacket(byte[] buffer) {
		super(buffer);
		// This runs after super(buffer), so 708 is the function id this packet ends up with,
		// whatever the parent set while taking the buffer.
		setFunctionId(FUNCTION_ID);
	}

	public MarginSloReturnPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 方法 : 设置负债来源<br>
	 */
	public void setDebitSource(String value) {
		if (dataset != null) {
			dataset.addColumn("debit_source");
			// A new dataset starts with no row, so the first setter called appends one. Later
			// setters skip this step and write into that same row; the order in which setters are
			// called does not matter.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("debit_source", value);
		}
	}

	/**
	 * 方法 : 设置交易市场<br>
	 */
    @Override
	public void setExchangeType(String value) {
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", value);
		}
	}

	/**
	 * 方法 : 设置归还数量<br>
	 */
	public void setOccurAmount(String value) {
		// The amount goes in as a string; no parsing or range check happens here.
		if (dataset != null) {
			dataset.addColumn("occur_amount");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("occur_amount", value);
		}
	}

	/**
	 * 方法 : 设置席位号<br>
	 */
	public void setSeatNo(String value) {
		if (dataset != null) {
			dataset.addColumn("seat_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("seat_no", value);
		}
	}

	/**
	 * 方法 : 设置负债编号<br>
	 */
	public void setSerialNo(String value) {
		if (dataset != null) {
			dataset.addColumn("serial_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("serial_no", value);
		}
	}

	/**
	 * 方法 : 设置股东代码<br>
	 * 说明 : 客户的股东代码<br>
	 */
	public void setStockAccount(String value) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_account", value);
		}
	}

	/**
	 * 方法 : 设置证券代码<br>
	 */
	public void setStockCode(String value) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_code", value);
		}
	}

	/**
	 * 方法 : 设置提前还券标志<br>
	 */
	public void setWithdrawFlag(String value) {
		if (dataset != null) {
			dataset.addColumn("withdraw_flag");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("withdraw_flag", value);
		}
	}

	/**
	 * 方法 : 获取委托序号 字段类型： entrust_no 字段描述 ： 委托序号 字段取值说明：
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			// The value is read from the reply's dataset; nothing is read until a reply is
			// present.
			return dataset.getString("entrust_no");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取错误信息 字段类型： error_info 字段描述 ： 错误信息 字段取值说明：
	 */
	@Override
	public String getErrorInfo() {
		if (dataset != null) {
			return dataset.getString("error_info");
		} else {
			return "";
		}
	}

	/**
	 * 方法 : 获取错误号 字段类型： error_no 字段描述 ： 错误号 字段取值说明：
	 */
	public String getErrorNo() {
		if (dataset != null) {
			// The error number comes back as the raw string and is not converted to an int.
			return dataset.getString("error_no");
		} else {
			return "";
		}
	}

}
