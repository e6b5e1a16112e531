/*
 * Builds the request packet with function id 704 for placing a margin entrust, and reads back
 * reply fields such as the entrust number, report number, init date and error fields. Setters use
 * the same add-column, append-row-if-empty, update steps on the inherited dataset, so all request
 * values share the single row created by the first setter. Getters return an empty string when the
 * dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginEntrustPacket extends MarginTradePacket {
	/**
	 * 704 here, where the confirm packet uses 302, so each request class carries its own function
	 * id.
	 */
	public final static int FUNC_ID = 704;

	/**
	 * The buffer goes to the superclass first, as Java requires; setFunctionId(FUNC_ID) then runs,
	 * so the id applied last is 704.
	 */
	public MarginEntrustPacket(byte[] sendBuffer) {
		super(sendBuffer);
		setFunctionId(FUNC_ID);
	}

	public MarginEntrustPacket() {
		super(FUNC_ID);
	}

	public void setBatchNo(String param) {
		if (dataset != null) {
			dataset.addColumn("batch_no");
			// A row is appended only if none exist, so calling several setters in any order still
			// leaves exactly one row.
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("batch_no", param);
		}
	}

	/**
	 * <p>
	 * 归还金额来源标志
	 * </p>
	 */
	public void setDebitSource(String param) {
		if (dataset != null) {
			dataset.addColumn("debit_source");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("debit_source", param);
		}
	}

	/**
	 * <p>
	 * 委托数量
	 * </p>
	 */
	public void setEntrustAmount(String param) {
		// The quantity is a string written as is, with no numeric parsing or range check.
		if (dataset != null) {
			dataset.addColumn("entrust_amount");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_amount", param);
		}
	}

	/**
	 * <p>
	 * 委托方向
	 * </p>
	 */
	public void setEntrustBs(String param) {
		if (dataset != null) {
			dataset.addColumn("entrust_bs");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_bs", param);
		}
	}

	/**
	 * <p>
	 * 委托价格
	 * </p>
	 */
	public void setEntrustPrice(String param) {
		if (dataset != null) {
			dataset.addColumn("entrust_price");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_price", param);
		}
	}

	/**
	 * <p>
	 * 委托属性
	 * </p>
	 */
	public void setEntrustProp(String param) {
		if (dataset != null) {
			dataset.addColumn("entrust_prop");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_prop", param);
		}
	}

	/**
	 * <p>
	 * 委托类型
	 * </p>
	 */
	public void setEntrustType(String param) {
		if (dataset != null) {
			dataset.addColumn("entrust_type");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_type", param);
		}
	}

	/**
	 * <p>
	 * 市场代码
	 * </p>
	 */
	@Override
	public void setExchangeType(String param) {
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", param);
		}
	}

	/**
	 * <p>
	 * 客户流水号
	 * </p>
	 */
	public void setSerialNo(String param) {
		// The serial number is stored as given; nothing here checks that it is unique.
		if (dataset != null) {
			dataset.addColumn("serial_no");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("serial_no", param);
		}
	}

	/**
	 * <p>
	 * 股东号
	 * </p>
	 */
	public void setStockAccount(String param) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_account", param);
		}
	}

	/**
	 * <p>
	 * 证券代码
	 * </p>
	 */
	public void setStockCode(String param) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_code", param);
		}
	}

	/**
	 * <p>
	 * 委托编号
	 * </p>
	 */
	public String getEntrustNo() {
		// Returns "" when the dataset is null; otherwise it returns the dataset's value for
		// entrust_no.
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("entrust_no");
		}
		return ret;
	}

	/**
	 * <p>
	 * 错误提示
	 * </p>
	 */
	@Override
	public String getErrorInfo() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("error_info");
		}
		return ret;
	}

	/**
	 * <p>
	 * 错误号
	 * </p>
	 */
	public String getErrorNo() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("error_no");
		}
		return ret;
	}

	/**
	 * <p>
	 * 委托日期
	 * </p>
	 */
	public String getInitDate() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("init_date");
		}
		return ret;
	}

	/**
	 * <p>
	 * 申报编号
	 * </p>
	 */
	public String getReportNo() {
        // Same behaviour as the other getters, written as one conditional: an empty string when
        // the dataset is null.
        return dataset != null ? dataset.getString("report_no") : "";
	}
}
