/*
 * Builds the dataset for the packet with function id 818256 on top of MdbPacket. It carries one
 * more column than the 818257 packet, auth_check_code, along with inst_user_name and mobile_code.
 * Setters write string columns into a single first row. They append that row only when the dataset
 * has none, and they do nothing when the dataset is null. getHsOpenid and getVersion read values
 * back with fixed fallbacks. The no-argument constructor stores a version immediately, so the
 * column exists before any caller sets fields.
 */
package com.wellebex.armo.sdk.common.busi.mdb.user;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbAuthUserRegisterPacket extends MdbPacket {
	/**
	 * The same number is hard-coded in both constructors. Changing one of them without the other
	 * makes this field disagree with the function id actually set.
	 */
	public static final int packetId = 818256;

	public MdbAuthUserRegisterPacket(byte[] pMsg) {
		super(pMsg);
		// setFunctionId runs after the parent has consumed pMsg. The resulting packet therefore
		// always reports 818256.
		setFunctionId(818256);
	}
	public MdbAuthUserRegisterPacket() {
		super(818256);
		// Seeds the version column. Since nothing has been stored yet, a null or empty lookup
		// makes getVersion return "1.1.0", and that is what setVersion records.
		this.setVersion(this.getVersion());
	}
	public void setAuthCheckCode(String auth_check_code) {
		// With a null dataset the value is silently dropped, and the caller gets no signal. The
		// remaining setters behave the same way.
		if (this.dataset == null) {
			return;
		}
		this.dataset.addColumn("auth_check_code");
		// The row count check keeps the number of rows at one. Only the first setter call on an
		// empty dataset appends a row.
		if (this.dataset.getRowCount() == 0) {
			this.dataset.appendRow();
		}
		this.dataset.updateString("auth_check_code", auth_check_code);
	}
	public void setCertId(String cert_id) {
		if (this.dataset == null) {
			return;
		}
		this.dataset.addColumn("cert_id");
		if (this.dataset.getRowCount() == 0) {
			this.dataset.appendRow();
		}
		this.dataset.updateString("cert_id", cert_id);
	}
	public void setImeiCode(String imei_code) {
		if (this.dataset == null) {
			return;
		}
		this.dataset.addColumn("imei_code");
		if (this.dataset.getRowCount() == 0) {
			this.dataset.appendRow();
		}
		this.dataset.updateString("imei_code", imei_code);
	}
	public void setInstId(String inst_id) {
		if (this.dataset == null) {
			return;
		}
		this.dataset.addColumn("inst_id");
		if (this.dataset.getRowCount() == 0) {
			this.dataset.appendRow();
		}
		this.dataset.updateString("inst_id", inst_id);
	}
	public void setInstUserId(String inst_user_id) {
		if (this.dataset == null) {
			return;
		}
		this.dataset.addColumn("inst_user_id");
		if (this.dataset.getRowCount() == 0) {
			this.dataset.appendRow();
		}
		this.dataset.updateString("inst_user_id", inst_user_id);
	}
	public void setInstUserName(String inst_user_name) {
		if (this.dataset == null) {
			return;
		}
		this.dataset.addColumn("inst_user_name");
		if (this.dataset.getRowCount() == 0) {
			this.dataset.appendRow();
		}
		this.dataset.updateString("inst_user_name", inst_user_name);
	}
	public void setMobileCode(String mobile_code) {
		if (this.dataset == null) {
			return;
		}
		this.dataset.addColumn("mobile_code");
		if (this.dataset.getRowCount() == 0) {
			this.dataset.appendRow();
		}
		this.dataset.updateString("mobile_code", mobile_code);
	}
	public void setMobileUuid(String mobile_uuid) {
		if (this.dataset == null) {
			return;
		}
		this.dataset.addColumn("mobile_uuid");
		if (this.dataset.getRowCount() == 0) {
			this.dataset.appendRow();
		}
		this.dataset.updateString("mobile_uuid", mobile_uuid);
	}
	public void setTerminalDevice(String terminal_device) {
		if (this.dataset == null) {
			return;
		}
		this.dataset.addColumn("terminal_device");
		if (this.dataset.getRowCount() == 0) {
			this.dataset.appendRow();
		}
		this.dataset.updateString("terminal_device", terminal_device);
	}
	public void setTerminalOs(String terminal_os) {
		if (this.dataset == null) {
			return;
		}
		this.dataset.addColumn("terminal_os");
		if (this.dataset.getRowCount() == 0) {
			this.dataset.appendRow();
		}
		this.dataset.updateString("terminal_os", terminal_os);
	}
	public void setTerminalPlatform(String terminal_platform) {
		if (this.dataset == null) {
			return;
		}
		this.dataset.addColumn("terminal_platform");
		if (this.dataset.getRowCount() == 0) {
			this.dataset.appendRow();
		}
		this.dataset.updateString("terminal_platform", terminal_platform);
	}
	public void setVersion(String version) {
		if (this.dataset == null) {
			return;
		}
		this.dataset.addColumn("version");
		if (this.dataset.getRowCount() == 0) {
			this.dataset.appendRow();
		}
		this.dataset.updateString("version", version);
	}
	/**
	 * Returns "" for a missing dataset, a null value or a zero-length value. A non-empty value is
	 * returned by reading the column again.
	 */
	public String getHsOpenid() {
		String value = "";
		if (this.dataset == null) {
			return value;
		}
		value = (String) this.dataset.getString("hs_openid");
		if (value == null) {
			return "";
		}
		if (value.length() <= 0) {
			return "";
		}
		return this.dataset.getString("hs_openid");
	}
	/**
	 * The fallback "1.1.0" is the same default the no-argument constructor writes. A stored "3.2"
	 * is returned as "3.2", while null or "" yields "1.1.0".
	 */
	public String getVersion() {
		String value = "1.1.0";
		if (this.dataset == null) {
			return value;
		}
		value = (String) this.dataset.getString("version");
		if (value == null) {
			return "1.1.0";
		}
		if (value.length() <= 0) {
			return "1.1.0";
		}
		return this.dataset.getString("version");
	}

}
