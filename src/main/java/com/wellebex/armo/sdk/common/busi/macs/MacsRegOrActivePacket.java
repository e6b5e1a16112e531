/*
 * Builds a function-210 request from customer, action, client and device columns, plus password,
 * content and version columns. It reads back a certificate, a cipher key, a mobile number, a
 * remark, a notice and an error number and text from the inherited `dataset`. Every setter writes
 * into the first row, created by whichever setter runs first on an empty dataset. Certificate,
 * cipher key, mobile number and remark share one column name for sending and reading.
 */
package com.wellebex.armo.sdk.common.busi.macs;


public class MacsRegOrActivePacket extends MacsCommBiz {


	public static final int functionId = 210;

	public MacsRegOrActivePacket(byte[] bytesData)
	{
		super(bytesData);
		setFunctionId(210);
	}
	public MacsRegOrActivePacket()
	{
		super(210);
	}
	
	public void setCustomer(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("c_customer");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("c_customer", value);
		}
	}

	/**
	 * The action value is written as a long into "l_action_in". This class does not check which
	 * values are accepted.
	 */
	public void setActionIn(long value) {
		if ( dataset != null )
		{
			dataset.addColumn("l_action_in");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateLong("l_action_in", value);
		}
	}
	
	public void setClientVersion(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("vc_client_version");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("vc_client_version", value);
		}
	}

	public void setContent(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("vc_content");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("vc_content", value);
		}
	}

	public void setImei(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("vc_imei");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("vc_imei", value);
		}
	}

	public void setImsi(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("vc_imsi");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("vc_imsi", value);
		}
	}

	/**
	 * The value is stored unchanged in column "vc_pwd"; this class applies no transformation.
	 */
	public void setPwd(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("vc_pwd");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("vc_pwd", value);
		}
	}

	public void setVersion(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("vc_version");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("vc_version", value);
		}
	}

	/**
	 * Reads "vc_certificate", the column setCertificate writes. Before a reply replaces it, this
	 * returns the caller's own value.
	 */
	public String getCertificate() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("vc_certificate");
		}
		return result;
	}

	public void setCertificate(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("vc_certificate");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("vc_certificate", value);
		}
	}

	/**
	 * Same shared-column pattern as the certificate: "vc_cipherkey" is written by setCipherKey and
	 * read here.
	 */
	public String getCipherKey() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("vc_cipherkey");
		}
		return result;
	}

	public void setCipherKey(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("vc_cipherkey");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("vc_cipherkey", value);
		}
	}

	public String getMobileTel() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("vc_mobile_tel");
		}
		return result;
	}

	public void setMobileTel(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("vc_mobile_tel");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("vc_mobile_tel", value);
		}
	}

	public String getRemark() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("vc_remark");
		}
		return result;
	}

	public void setRemark(String value) {
		if ( dataset != null )
		{
			dataset.addColumn("vc_remark");
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("vc_remark", value);
		}
	}

	/**
	 * Overrides the inherited getErrorInfo so that the error text is read from this packet's
	 * "error_info" column.
	 */
	@Override
	public String getErrorInfo() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("error_info");
		}
		return result;
	}

	public long getErrorNo() {
		long result = 0;
		if ( dataset != null )
		{
			result = dataset.getLong("error_no");
		}
		return result;
	}

	/**
	 * Notice text comes only from the reply, since no setter writes "notice".
	 */
	public String getNotice() {
		String result = "";
		if ( dataset != null )
		{
			result = dataset.getString("notice");
		}
		return result;
	}
}
