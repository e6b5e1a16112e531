/*
 * A wrapper for function 601. It takes the same inputs as the authenticate packet, but writes them
 * with the add-column, ensure-a-row, update steps instead of insertString. The answer side exposes
 * auth_id, client_resource_str, login_result, error_no and error_info. With no dataSet, setters do
 * nothing and getters return "" or 0, not null as in the authenticate packet. Callers that use
 * both packets need different emptiness checks.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsUserAuthorizationPacket extends MacsCommBiz {

	public final static int functionId = 601;

    public MacsUserAuthorizationPacket(byte[] spdata) {
        super(spdata);
        setFunctionId(601);
    }

    public MacsUserAuthorizationPacket() {
        super(601);
    }

    public void setAuthPassword(String auth_password) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("auth_password");
			// Only an empty set gets a row appended, so whichever setter runs first creates the
			// single row and later setters add no more.
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			// The password is stored as a plain string, unchanged.
			this.dataSet.updateString("auth_password", auth_password);
		}
    }

    public void setLoginAccount(String login_account) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("login_account");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateString("login_account", login_account);
		}
    }

    public void setLoginWay(String login_way) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("login_way");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateString("login_way", login_way);
		}
    }

    public void setMacAddress(String mac_address) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("mac_address");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateString("mac_address", mac_address);
		}
    }

    public void setTerminalNo(String terminal_no) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("terminal_no");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateString("terminal_no", terminal_no);
		}
    }

    public void setTerminalType(String terminal_type) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("terminal_type");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateString("terminal_type", terminal_type);
		}
    }

    public void setTerminalVersion(String terminal_version) {
		if (this.dataSet != null) {
			this.dataSet.addColumn("terminal_version");
			if (this.dataSet.getRowCount() == 0)
				this.dataSet.appendRow();
			this.dataSet.updateString("terminal_version", terminal_version);
		}
    }

    /**
     * An empty id can mean either a missing dataSet or an empty auth_id field.
     */
    public String getAuthId() {
		if (this.dataSet != null) {
			return this.dataSet.getString("auth_id");
		}
		return "";
    }

    public String getClientResourceStr() {
		if (this.dataSet != null) {
			return this.dataSet.getString("client_resource_str");
		}
		return "";
    }

    /**
     * Overrides the inherited method to read error_info from this packet's dataSet.
     */
    @Override
    public String getErrorInfo() {
		if (this.dataSet != null) {
			return this.dataSet.getString("error_info");
		}
		return "";
    }

    /**
     * A missing dataSet also produces 0.
     */
    public long getErrorNo() {
		if (this.dataSet != null) {
			return this.dataSet.getLong("error_no");
		}
		return 0L;
    }

    public String getLoginResult() {
		if (this.dataSet != null) {
			return this.dataSet.getString("login_result");
		}
		// Returns "", unlike the null that the authenticate packet's getLoginResult gives.
		return "";
    }

}
