/*
 * A wrapper for function 218. The caller supplies an input code, its code type and a request
 * count, then reads location, stock code, name and type from the same inherited dataSet. Every
 * accessor tests dataSet first. When it is missing, setter values are dropped and getters return
 * "" or 0.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsStockNeighborQuery extends MacsCommBiz {

	public final static int functionId = 218;

    public MacsStockNeighborQuery(byte[] spdata) {
        super(spdata);
        setFunctionId(218);
    }

    public MacsStockNeighborQuery() {
        super(218);
    }

    public void setInputCode(String input_code) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("input_code");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateString("input_code", input_code);
		}
    }

    /**
     * The code type is stored as a long, while the code itself goes in a string column.
     */
    public void setInputCodeType(long input_code_type) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("input_code_type");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateLong("input_code_type", input_code_type);
		}
    }

    /**
     * The count goes into a string column, so callers pass its text form, for example "10", not a
     * number.
     */
    public void setRequestNum(String request_num) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("request_num");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateString("request_num", request_num);
		}
    }

    /**
     * location is read as a plain string, with no conversion.
     */
    public String getLocation() {
		if (this.dataSet != null) {
			return this.dataSet.getString("location");
		}
		return "";
    }

    public String getStockCode() {
		if (this.dataSet != null) {
			return this.dataSet.getString("stock_code");
		}
		return "";
    }

    public String getStockName() {
		if (this.dataSet != null) {
			return this.dataSet.getString("stock_name");
		}
		return "";
    }

    public long getStockType() {
		if (this.dataSet != null) {
			return this.dataSet.getLong("stock_type");
		}
		return 0L;
    }

}
