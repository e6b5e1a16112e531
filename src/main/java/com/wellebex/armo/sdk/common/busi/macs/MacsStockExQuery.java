/*
 * A request and answer wrapper for function 217. The setters write the query inputs into the
 * inherited dataSet, and the getters read stock fields and total_page back from it. Every accessor
 * first checks dataSet. When it is null, setters drop the value silently and getters return "" or
 * 0. The byte-array constructor wraps received data, and the no-argument constructor starts an
 * empty packet.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsStockExQuery extends MacsCommBiz {

	/**
	 * The constructors pass the literal 217 rather than this constant, so the two must be kept
	 * equal by hand.
	 */
	public final static int functionId = 217;

    public MacsStockExQuery(byte[] spdata) {
        super(spdata);
        // The superclass takes only the raw bytes here, so the id is set right after it.
        setFunctionId(217);
    }

    public MacsStockExQuery() {
        super(217);
    }

    public void setCode(String code) {
		// The column is added first, and a row is appended only when the set has none. However
		// many setters are called, they create at most one row between them.
		if (this.dataSet != null) {
			this.dataSet.addColumn("code");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateString("code", code);
		}
    }

    public void setCount(long count) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("count");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateLong("count", count);
		}
    }

    public void setPageNo(long page_no) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("page_no");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateLong("page_no", page_no);
		}
    }

    public void setStartIndex(long start_index) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("start_index");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateLong("start_index", start_index);
		}
    }

    public void setType(long type) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("type");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateLong("type", type);
		}
    }

    public String getExchangeType() {
		if (this.dataSet != null) {
			// Returns an empty string, not null, when there is no dataSet.
			return this.dataSet.getString("exchange_type");
		}
		return "";
    }

    public String getStockCode() {
		if (this.dataSet != null) {
			return this.dataSet.getString("stock_code");
		}
		return "";
    }

    public String getStockKey() {
		if (this.dataSet != null) {
			return this.dataSet.getString("stock_key");
		}
		return "";
    }

    public String getStockName() {
		if (this.dataSet != null) {
			return this.dataSet.getString("stock_name");
		}
		return "";
    }

    public String getStockPy() {
		if (this.dataSet != null) {
			return this.dataSet.getString("stock_py");
		}
		return "";
    }

    public long getStockType() {
		if (this.dataSet != null) {
			// A missing dataSet and a real stock_type of 0 both give 0, so the two cases cannot be
			// told apart.
			return this.dataSet.getLong("stock_type");
		}
		return 0L;
    }

    public long getTotalPage() {
		if (this.dataSet != null) {
			return this.dataSet.getLong("total_page");
		}
		return 0L;
    }

}
