/*
 * Request packet for function 20215 that writes named fields into the current row with
 * updateString or updateInt, and reads a few of them back from the reply. The setters do not check
 * dataset for null, so they rely on it having been created by the no-argument constructor or by
 * non-null bytes.
 */
package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 设备瞬时激活</p>
 * 
 */
public class CustomerActivateMobilePacket extends CustomerCommPacket {

	public static final int FUNC_ID = 20215;

	public CustomerActivateMobilePacket(byte[] content) {
		// The content constructor passes no function id, so it is set here afterwards; the
		// operation id comes from CustomerCommPacket.
		super(content);
		setFunctionId(FUNC_ID);
	}

	public CustomerActivateMobilePacket() {
		super(FUNC_ID);
	}

	public void setAction(int action) {
		// The action is stored with updateInt, unlike the other fields, which are all strings.
		dataset.updateInt("l_action_in", action);
	}
	
	public void setMobileTel(String mobileTel) {
		dataset.updateString("vc_mobile_tel", mobileTel);
	}

	public void setCertificate(String certificate) {
		dataset.updateString("vc_certificate", certificate);
	}

	public void setImsi(String imsi) {
		dataset.updateString("vc_imsi", imsi);
	}

	public void setImei(String imei) {
		dataset.updateString("vc_imei", imei);
	}

	public void setClientVersion(String clientVersion) {
		dataset.updateString("vc_client_version", clientVersion);
	}

	public void setVersion(String version) {
		dataset.updateString("vc_version", version);
	}

	/**
	 * 修改密码时所使用
	 * @param pwd
	 */
	public void setPwd(String pwd) {
		dataset.updateString("vc_pwd", pwd);
	}

	/**
	 * 修改密码时所使用
	 * @param customer
	 */
	public void setCustomer(String customer) {
		dataset.updateString("c_customer", customer);
	}

	/**
	 * 激活时用于存储设备信息
	 * @param remark
	 */
	public void setRemark(String remark) {
		dataset.updateString("vc_remark", remark);
	}

	/**
	 * 激活时用于加密
	 * @param key
	 */
	public void setCipherKey(String key) {
		dataset.updateString("vc_cipherKey", key);
	}

	/**
	 * 
	 * @return 手机号码
	 */
	public String getMobileTel() {
		return dataset.getString("vc_mobile_tel");
	}

	/**
	 * 
	 * @return 激活码
	 */
	public String getCertificate() {
		return dataset.getString("vc_certificate");
	}

	/**
	 * 
	 * @return 激活时用于存储设备信息
	 */
	public String getRemark() {
		return dataset.getString("vc_remark");
	}

	/**
	 *
	 * @return 激活时用于加密
	 */
	public String getCipherKey() {
		return dataset.getString("vc_cipherKey");
	}

}
