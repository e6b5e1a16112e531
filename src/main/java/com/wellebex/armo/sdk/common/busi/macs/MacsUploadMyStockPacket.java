/*
 * A wrapper for function 226. It sends a code with a customer number and customer type, all as
 * string columns in the inherited dataSet, and reads back error_no and error_info. The first
 * setter called creates the only row. A null dataSet makes the setters no-ops.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsUploadMyStockPacket extends MacsCommBiz {

	public final static int functionId = 226;

    public MacsUploadMyStockPacket(byte[] spdata) {
        super(spdata);
        setFunctionId(226);
    }

    public MacsUploadMyStockPacket() {
        super(226);
    }

    public void setCode(String vc_code) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("vc_code");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateString("vc_code", vc_code);
		}
    }

    public void setCustomerNo(String vc_customer_no) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("vc_customer_no");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateString("vc_customer_no", vc_customer_no);
		}
    }

    public void setCustomerType(String vc_customer_type) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("vc_customer_type");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateString("vc_customer_type", vc_customer_type);
		}
    }

    /**
     * Overrides the inherited error text with the error_info column, or "" when there is no
     * dataSet.
     */
    @Override
    public String getErrorInfo() {
		if (this.dataSet != null) {
			return this.dataSet.getString("error_info");
		}
		return "";
    }

    /**
     * Returns 0 with no dataSet, the same value as a reply whose error number is 0.
     */
    public long getErrorNo() {
		if (this.dataSet != null) {
			return this.dataSet.getLong("error_no");
		}
		return 0L;
    }

}
