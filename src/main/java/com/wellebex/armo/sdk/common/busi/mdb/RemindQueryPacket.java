/*
 * Carries a reminder query with function id 818561. Setters place the user, stock, market and
 * paging values ("start" and "limit") into a single dataset row, and getters read reminder columns
 * back from the same dataset. Each setter adds its column, appends a row only when the dataset is
 * empty and then writes the string, so all the values share one row. Every getter turns a null
 * dataset, a null value or an empty string into "", so none of them returns null.
 */
package com.wellebex.armo.sdk.common.busi.mdb;

public class RemindQueryPacket extends MdbPacket {
	public final static int REMIND_QUERY_FUNC_ID = 818561;

	/**
	 * 反序列用的构造函数。
	 * @param buf 构成本对象的字节列表。
	 */
	public RemindQueryPacket(byte[] buf) {
		// After the base class parses the buffer, the function id is forced to 818561 so that a
		// parsed packet reports this query type.
		super(buf);
		setFunctionId(REMIND_QUERY_FUNC_ID);
	}

	/**
	 * 构造函数。
	 */
	public RemindQueryPacket() {
		super(REMIND_QUERY_FUNC_ID);
	}

	public void setUserid(String value) {
		if (dataset != null) {
			dataset.addColumn("userid");
			int rows = dataset.getRowCount();
			// Appending only on an empty dataset keeps every setter writing into the same single
			// row instead of adding a new one.
			if (rows == 0) {
				dataset.appendRow();		// 加一行数据
			}
			dataset.updateString("userid", value);
		}
	}

	public void setStockCode(String value) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			int rows = dataset.getRowCount();
			if (rows == 0) {
				dataset.appendRow();		// 加一行数据
			}
			dataset.updateString("stock_code", value);
		}
	}

	public void setStockName(String value) {
		if (dataset != null) {
			dataset.addColumn("stock_name");
			int rows = dataset.getRowCount();
			if (rows == 0) {
				dataset.appendRow();		// 加一行数据
			}
			dataset.updateString("stock_name", value);
		}
	}

	public void setMarketType(String value) {
		if (dataset != null) {
			dataset.addColumn("market_type");
			int rows = dataset.getRowCount();
			if (rows == 0) {
				dataset.appendRow();		// 加一行数据
			}
			dataset.updateString("market_type", value);
		}
	}
	public void setStart(String value) {
		if (dataset != null) {
			dataset.addColumn("start");
			int rows = dataset.getRowCount();
			if (rows == 0) {
				dataset.appendRow();		// 加一行数据
			}
			dataset.updateString("start", value);
		}
	}
	/**
	 * The paging pair start and limit is stored as strings, with no numeric or range check made
	 * here.
	 */
	public void setLimit(String value) {
		if (dataset != null) {
			dataset.addColumn("limit");
			int rows = dataset.getRowCount();
			if (rows == 0) {
				dataset.appendRow();		// 加一行数据
			}
			dataset.updateString("limit", value);
		}
	}

	public String getUserid() {
		if (dataset == null) {
			return "";
		}
		// The value is cast to String. A null value and an empty one both become "", so a caller
		// cannot tell them apart.
		String tmp = (String) dataset.getString("userid");
		if (tmp != null && tmp.length() > 0) {
			return tmp;
		} else {
			return "";
		}
	}

	public String getStockCode() {
		if (dataset == null) {
			return "";
		}
		String tmp = (String) dataset.getString("stock_code");
		if (tmp != null && tmp.length() > 0) {
			return tmp;
		} else {
			return "";
		}
	}

	public String getStockName() {
		if (dataset == null) {
			return "";
		}
		String tmp = (String) dataset.getString("stock_name");
		if (tmp != null && tmp.length() > 0) {
			return tmp;
		} else {
			return "";
		}
	}

	public String getMarketType() {
		if (dataset == null) {
			return "";
		}
		String tmp = (String) dataset.getString("market_type");
		if (tmp != null && tmp.length() > 0) {
			return tmp;
		} else {
			return "";
		}
	}

	/**
	 * No setter in this class writes up_price, down_price, ranges or the use_ columns, so these
	 * getters return a non-empty value only when the dataset was filled some other way, such as
	 * from a parsed buffer.
	 */
	public String getUpPrice() {
		if (dataset == null) {
			return "";
		}
		String tmp = (String) dataset.getString("up_price");
		if (tmp != null && tmp.length() > 0) {
			return tmp;
		} else {
			return "";
		}
	}

	public String getDownPrice() {
		if (dataset == null) {
			return "";
		}
		String tmp = (String) dataset.getString("down_price");
		if (tmp != null && tmp.length() > 0) {
			return tmp;
		} else {
			return "";
		}
	}

	public String getRanges() {
		if (dataset == null) {
			return "";
		}
		String tmp = (String) dataset.getString("ranges");
		if (tmp != null && tmp.length() > 0) {
			return tmp;
		} else {
			return "";
		}
	}
	public String getUseUpPrice() {
		if (dataset == null) {
			return "";
		}
		String tmp = (String) dataset.getString("use_up_price");
		if (tmp != null && tmp.length() > 0) {
			return tmp;
		} else {
			return "";
		}
	}

	public String getUseDownPrice() {
		if (dataset == null) {
			return "";
		}
		String tmp = (String) dataset.getString("use_down_price");
		if (tmp != null && tmp.length() > 0) {
			return tmp;
		} else {
			return "";
		}
	}

	public String getUseRanges() {
		if (dataset == null) {
			return "";
		}
		String tmp = (String) dataset.getString("use_ranges");
		if (tmp != null && tmp.length() > 0) {
			return tmp;
		} else {
			return "";
		}
	}
}
