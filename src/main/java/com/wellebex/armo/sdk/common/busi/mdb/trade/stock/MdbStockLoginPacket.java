/*
 * Builds a login request and reads its reply fields, keeping each value as a string column in the
 * inherited dataset. The setters cover identity, device and session columns such as
 * account_content, password, imei_code, op_station and terminal_os. The getters read client_id,
 * client_name, fund_account, trade_session and version. trade_session and version are the only
 * columns that have both a setter and a getter here. As in the sibling packets, a null dataset
 * turns every setter into a no-op, and getters return "", or "1.1.0" for the version.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockLoginPacket extends MdbPacket
{
    /** function Id **/
    public final static int FUNCTION_ID = 819200;

    /**
     * 构造方法
     * 
     * @param buffer
     */
    public MdbStockLoginPacket(byte[] buffer)
    {
        // setFunctionId runs after the parent has taken the buffer, so the id ends up as this
        // class's FUNCTION_ID.
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造方法
     * 
     */
    public MdbStockLoginPacket()
    {
        super(FUNCTION_ID);
             // getVersion returns "1.1.0" whenever the version column is null or empty, so a
             // freshly built packet gets that version written. Calling setVersion afterwards
             // replaces it.
             setVersion(getVersion());
    }

    /**
     * 设置 账户信息
     */
    public void setAccountContent(String value)
    {
        // Each setter registers its column, creates the only row when none exists, then writes the
        // value. The setters are therefore independent of call order, and a null dataset discards
        // the value without an error.
        if (dataset != null)
        {
            dataset.insertString("account_content");
            // Appending only on an empty dataset means the second and later setter calls reuse the
            // row made by the first.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("account_content", value);
        }
    }
   
    /**
     * 设置 交易产品类型
     */
    public void setAuthProductType(String value)
    {
        if (dataset != null)
        {
            dataset.insertString("auth_product_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("auth_product_type", value);
        }
    }
   
    /**
     * 设置 分支机构
     */
    public void setBranchNo(String value)
    {
        if (dataset != null)
        {
            dataset.insertString("branch_no");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("branch_no", value);
        }
    }
   
    /**
     * 设置 证件号码
     */
    public void setCertId(String value)
    {
        if (dataset != null)
        {
            dataset.insertString("cert_id");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("cert_id", value);
        }
    }
   
    /**
     * 设置 机器标识
     */
    public void setCompId(String value)
    {
        if (dataset != null)
        {
            dataset.insertString("comp_id");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("comp_id", value);
        }
    }
   
    /**
     * 设置 设备串号
     */
    public void setImeiCode(String value)
    {
        if (dataset != null)
        {
            dataset.insertString("imei_code");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("imei_code", value);
        }
    }
   
    /**
     * 设置 输入信息
     */
    public void setInputContent(String value)
    {
        if (dataset != null)
        {
            dataset.insertString("input_content");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("input_content", value);
        }
    }
   
    /**
     * 设置 机构代码
     */
    public void setInstId(String value)
    {
        if (dataset != null)
        {
            dataset.insertString("inst_id");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("inst_id", value);
        }
    }
   
    /**
     * 设置 操作员编号
     */
    public void setInstUserId(String value)
    {
        if (dataset != null)
        {
            dataset.insertString("inst_user_id");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("inst_user_id", value);
        }
    }
   
    /**
     * 设置 登陆权限级别
     */
    public void setLoginLevel(String value)
    {
        if (dataset != null)
        {
            // The logout packet writes a column under this same name, login_level, through its own
            // setter.
            dataset.insertString("login_level");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("login_level", value);
        }
    }
   
    /**
     * 设置 移动终端UUID
     */
    public void setMobileUuid(String value)
    {
        if (dataset != null)
        {
            dataset.insertString("mobile_uuid");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("mobile_uuid", value);
        }
    }
   
    /**
     * 设置 站点信息
     */
    public void setOpStation(String value)
    {
        if (dataset != null)
        {
            dataset.insertString("op_station");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("op_station", value);
        }
    }
   
    /**
     * 设置 密码
     */
    public void setPassword(String value)
    {
        if (dataset != null)
        {
            dataset.insertString("password");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            // The password goes into the dataset unchanged, handled exactly like any other string
            // column; this class applies no transformation to it.
            dataset.updateString("password", value);
        }
    }
   
    /**
     * 设置 安全信息
     */
    public void setSafetyInfo(String value)
    {
        if (dataset != null)
        {
            dataset.insertString("safety_info");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("safety_info", value);
        }
    }
   
    /**
     * 设置 终端设备类型
     */
    public void setTerminalDevice(String value)
    {
        if (dataset != null)
        {
            dataset.insertString("terminal_device");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("terminal_device", value);
        }
    }
   
    /**
     * 设置 操作系统
     */
    public void setTerminalOs(String value)
    {
        if (dataset != null)
        {
            dataset.insertString("terminal_os");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("terminal_os", value);
        }
    }
   
    /**
     * 设置 终端平台
     */
    public void setTerminalPlatform(String value)
    {
        if (dataset != null)
        {
            dataset.insertString("terminal_platform");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("terminal_platform", value);
        }
    }
   
    /**
     * 设置 交易时段
     */
    public void setTradeSession(String value)
    {
        if (dataset != null)
        {
            // getTradeSession reads this same trade_session column, so a value written here can be
            // read back by name.
            dataset.insertString("trade_session");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("trade_session", value);
        }
    }
   
    /**
     * 设置 版本号
     */
    public void setVersion(String value)
    {
        if (dataset != null)
        {
            dataset.insertString("version");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("version", value);
        }
    }

    /**
     * 获得 账号
     */
    public String getClientId()
    {
        // A null dataset, a null value or a zero-length value all give "". Callers can therefore
        // test for an empty string instead of null, but they cannot tell a missing client_id from
        // an empty one.
        if (dataset == null)
            return "";
        String r = (String)dataset.getString("client_id");
        if (r != null && r.length() > 0)
            return dataset.getString("client_id");
        else
            return "";
    }
   
    /**
     * 获得 客户姓名
     */
    public String getClientName()
    {
        if (dataset == null)
            return "";
        String r = (String)dataset.getString("client_name");
        if (r != null && r.length() > 0)
            return dataset.getString("client_name");
        else
            return "";
    }
   
    /**
     * 获得 资金账号
     */
    public String getFundAccount()
    {
        if (dataset == null)
            return "";
        String r = (String)dataset.getString("fund_account");
        if (r != null && r.length() > 0)
            return dataset.getString("fund_account");
        else
            return "";
    }
   
    /**
     * 获得 交易时段
     */
    public String getTradeSession()
    {
        if (dataset == null)
            return "";
        String r = (String)dataset.getString("trade_session");
        if (r != null && r.length() > 0)
            return dataset.getString("trade_session");
        else
            return "";
    }
   
    /**
     * 获得 版本号
     */
    public String getVersion()
    {
        // The only getter in this class whose fallback is not "". Both the null-dataset case and
        // the empty-column case return "1.1.0".
        if (dataset == null)
            return "1.1.0";
        String r = (String)dataset.getString("version");
        if (r != null && r.length() > 0)
            return dataset.getString("version");
        else
            return "1.1.0";
    }    
}
