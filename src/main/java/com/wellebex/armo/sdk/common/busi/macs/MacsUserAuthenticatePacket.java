/*
 * A wrapper for function 600. It sends terminal details, login way, account and password, and
 * reads back the login result, encrypted resource fields and auth id. Each setter writes with a
 * single insertString call instead of adding a column, ensuring a row and updating. Each getter
 * returns null rather than "" when dataSet is missing, so callers must null-check every result.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsUserAuthenticatePacket extends MacsCommBiz {

    /**
     * Both constructors pass the literal 600 rather than this constant.
     */
    public final static int functionId = 600;

    public MacsUserAuthenticatePacket() {
        super(600);
    }

    public MacsUserAuthenticatePacket(byte[] spdata) {
        super(spdata);
        setFunctionId(600);
    }

    /**
     * With a null dataSet, the value is dropped without any error.
     */
    public void setTerminalType(String terminal_type) {
        if (dataSet != null) {
            dataSet.insertString("terminal_type", terminal_type);
        }
    }

    public void setTerminalVersion(String terminal_version) {
        if (dataSet != null) {
            dataSet.insertString("terminal_version", terminal_version);
        }
    }

    public void setTerminalNo(String terminal_no) {
        if (dataSet != null) {
            dataSet.insertString("terminal_no", terminal_no);
        }
    }

    public void setMacAddress(String mac_address) {
        if (dataSet != null) {
            dataSet.insertString("mac_address", mac_address);
        }
    }

    public void setLoginWay(String login_way) {
        if (dataSet != null) {
            dataSet.insertString("login_way", login_way);
        }
    }

    public void setLoginAccount(String login_account) {
        if (dataSet != null) {
            dataSet.insertString("login_account", login_account);
        }
    }

    /**
     * The password is passed to insertString unchanged.
     */
    public void setAuthPassword(String auth_password) {
        if (dataSet != null) {
            dataSet.insertString("auth_password", auth_password);
        }
    }

    /**
     * Returns null, not "", when there is no dataSet.
     */
    public String getLoginResult() {
        if (dataSet != null) {
            return dataSet.getString("login_result");
        }
        return null;
    }

    /**
     * 用户加密的用户资源号
     */
    public String getEnResourceNo() {
        if (dataSet != null) {
            return dataSet.getString("en_resource_no");
        }
        return null;
    }

    /**
     * 用户加密的用户资源
     */
    public String getEnResourceStr() {
        if (dataSet != null) {
            return dataSet.getString("en_resource_str");
        }
        return null;
    }

    /**
     * 认证ID
     */
    public String getAuthId() {
        if (dataSet != null) {
            return dataSet.getString("auth_id");
        }
        return null;
    }
}
