/*
 * A wrapper for function 215 that records one test outcome. The setters store names, packet,
 * platform, memory, time, result and return code in the inherited dataSet. The answer side exposes
 * error_no and error_info. Each setter adds its column and creates the single row on first use, so
 * the calls can come in any order. With a null dataSet, setters do nothing and getters return ""
 * or 0.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsTestResultPacket extends MacsCommBiz {

	public final static int functionId = 215;

    public MacsTestResultPacket(byte[] spdata) {
        super(spdata);
        setFunctionId(215);
    }

    public MacsTestResultPacket() {
        super(215);
    }

    public void setClassName(String className) {
		if (this.dataSet != null) {
			// The value is stored under the column "class", not "className", so anything reading
			// it must use "class".
			this.dataSet.addColumn("class");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateString("class", className);
		}
    }

    /**
     * Memory and platform are long columns, while time is a string column stored in whatever form
     * the caller passes.
     */
    public void setMemory(long memory) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("memory");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateLong("memory", memory);
		}
    }

    public void setMethod(String method) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("method");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateString("method", method);
		}
    }

    public void setPacket(String packet) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("packet");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateString("packet", packet);
		}
    }

    public void setPlatform(long platform) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("platform");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateLong("platform", platform);
		}
    }

    public void setResult(String result) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("result");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateString("result", result);
		}
    }

    /**
     * return_code is a value the caller sends. It is separate from error_no, which is read back
     * from the dataSet.
     */
    public void setReturnCode(long return_code) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("return_code");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateLong("return_code", return_code);
		}
    }

    public void setSubCaseName(String sub_case_name) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("sub_case_name");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateString("sub_case_name", sub_case_name);
		}
    }

    public void setTestCase(String test_case) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("test_case");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateString("test_case", test_case);
		}
    }

    public void setTime(String time) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("time");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateString("time", time);
		}
    }

    /**
     * Overrides the inherited version to take error_info from this packet's dataSet, and returns
     * "" when there is no dataSet.
     */
    @Override
    public String getErrorInfo() {
		if (this.dataSet != null) {
			return this.dataSet.getString("error_info");
		}
		return "";
    }

    /**
     * Returns 0 with no dataSet, so 0 alone does not prove that a reply was read.
     */
    public long getErrorNo() {
		if (this.dataSet != null) {
			return this.dataSet.getLong("error_no");
		}
		return 0L;
    }

}
