/*
 * Builds the dataset for the packet with function id 818257, a subclass of MdbPacket, and reads
 * values back from it. Each setter writes one named string column into the inherited dataset.
 * Getters read columns back and substitute a default when the dataset, or the value, is missing.
 * Both constructors fix the function id. The no-argument constructor also stores a version, so a
 * freshly built packet carries one even if setVersion is never called.
 */
package com.wellebex.armo.sdk.common.busi.mdb.user;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbAuthUserLoginPacket extends MdbPacket {
	/**
	 * Must stay equal to the literal 818257 that both constructors pass. The constructors repeat
	 * the number instead of reading this field.
	 */
	public static final int packetId = 818257;

	public MdbAuthUserLoginPacket(byte[] pMsg) {
		super(pMsg);
		// The parent handles the raw bytes first. The function id is then set to 818257 whatever
		// those bytes contained.
		setFunctionId(818257);
	}
	public MdbAuthUserLoginPacket() {
		super(818257);
		// The version is read before any has been set here. If that lookup gives null or an empty
		// string, getVersion returns "1.1.0", and that value is written into the version column.
		this.setVersion(this.getVersion());
	}
	public void setCertId(String cert_id) {
		// Every setter in this class follows the same steps. It returns without writing anything
		// when there is no dataset. Otherwise it adds the column, appends a row only if none
		// exists, and then stores the value.
		if (this.dataset == null) {
			return;
		}
		this.dataset.addColumn("cert_id");
		// A row is created only when the count is zero. A second setter call finds that row and
		// does not append another.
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
	public void setOpStation(String op_station) {
		if (this.dataset == null) {
			return;
		}
		this.dataset.addColumn("op_station");
		if (this.dataset.getRowCount() == 0) {
			this.dataset.appendRow();
		}
		this.dataset.updateString("op_station", op_station);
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
	 * Returns "" when there is no dataset and when the stored value is null or zero-length.
	 * Otherwise it returns the stored text, which is read a second time for the return.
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
	 * Falls back to "1.1.0" in three cases: no dataset, a null value, or a zero-length value. For
	 * example, a stored "" gives "1.1.0", while a stored "2.0" is returned unchanged.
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
