/*
 * A wrapper for function 207. Its setters fill the request with dates, a request count, a code and
 * a position string. Its getters read each entry's send date and time, serial and service numbers,
 * file path, title and sub content. Every setter uses the same steps: add the column, append a row
 * if none exists, then update. c_group has both a getter and a setter on one column. With a null
 * dataSet, setters are no-ops and getters return "" or 0.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsStockInfoIndexPacket extends MacsCommBiz {

	public final static int functionId = 207;

    public MacsStockInfoIndexPacket(byte[] spdata) {
        super(spdata);
        setFunctionId(207);
    }

    public MacsStockInfoIndexPacket() {
        super(207);
    }

    /**
     * The date is stored as given in a string column, and nothing here checks its format.
     */
    public void setBeginDate(String l_begin_date) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("l_begin_date");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateString("l_begin_date", l_begin_date);
		}
    }

    public void setEndDate(String l_end_date) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("l_end_date");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateString("l_end_date", l_end_date);
		}
    }

    /**
     * This count is written as a long, unlike request_num in the neighbour query, which is a
     * string column.
     */
    public void setRequestNum(long l_request_num) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("l_request_num");
			// Only the first setter call appends a row, so the dates, count and code can be set in
			// any order.
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateLong("l_request_num", l_request_num);
		}
    }

    public void setCode(String vc_code) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("vc_code");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateString("vc_code", vc_code);
		}
    }

    public void setPositionStr(String vc_position_str) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("vc_position_str");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateString("vc_position_str", vc_position_str);
		}
    }

    public String getGroup() {
		if (this.dataSet != null) {
			return this.dataSet.getString("c_group");
		}
		return "";
    }

    /**
     * Writes the same c_group column that getGroup reads.
     */
    public void setGroup(String c_group) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("c_group");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateString("c_group", c_group);
		}
    }

    /**
     * Also returns 0 when there is no dataSet.
     */
    public long getIndexNo() {
		if (this.dataSet != null) {
			return this.dataSet.getLong("l_index_no");
		}
		return 0L;
    }

    /**
     * Send date and time come back as strings, so any parsing is left to the caller.
     */
    public String getSendDate() {
		if (this.dataSet != null) {
			return this.dataSet.getString("l_send_date");
		}
		return "";
    }

    public String getSendTime() {
		if (this.dataSet != null) {
			return this.dataSet.getString("l_send_time");
		}
		return "";
    }

    public String getSerialNo() {
		if (this.dataSet != null) {
			return this.dataSet.getString("l_serial_no");
		}
		return "";
    }

    public String getServiceNo() {
		if (this.dataSet != null) {
			return this.dataSet.getString("l_service_no");
		}
		return "";
    }

    public String getFilepath() {
		if (this.dataSet != null) {
			return this.dataSet.getString("vc_filepath");
		}
		return "";
    }

    public String getSubContent() {
		if (this.dataSet != null) {
			return this.dataSet.getString("vc_sub_content");
		}
		return "";
    }

    public String getTitle() {
		if (this.dataSet != null) {
			return this.dataSet.getString("vc_title");
		}
		return "";
    }

}
