/*
 * A wrapper for function 208. It writes c_group, vc_filepath and l_serial_no into the inherited
 * dataSet and reads back an index number and content text. l_serial_no has both a getter and a
 * setter, so the same column carries the value out and in. With a null dataSet, setters do nothing
 * and getters return "" or 0.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsStockInfoContentPacket extends MacsCommBiz {

	public final static int functionId = 208;

    public MacsStockInfoContentPacket(byte[] spdata) {
        super(spdata);
        setFunctionId(208);
    }

    public MacsStockInfoContentPacket() {
        super(208);
    }

    public void setGroup(String c_group) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("c_group");
			// The row is appended only for the first value, so the group, path and serial number
			// all go into that one row.
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateString("c_group", c_group);
		}
    }

    public void setFilepath(String vc_filepath) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("vc_filepath");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateString("vc_filepath", vc_filepath);
		}
    }

    public String getSerialNo() {
		if (this.dataSet != null) {
			return this.dataSet.getString("l_serial_no");
		}
		return "";
    }

    public void setSerialNo(String l_serial_no) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("l_serial_no");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateString("l_serial_no", l_serial_no);
		}
    }

    /**
     * Returns 0 both with no dataSet and for a real index of 0.
     */
    public long getIndexNo() {
		if (this.dataSet != null) {
			return this.dataSet.getLong("l_index_no");
		}
		return 0L;
    }

    public String getContent() {
		if (this.dataSet != null) {
			return this.dataSet.getString("vc_content");
		}
		return "";
    }

}
