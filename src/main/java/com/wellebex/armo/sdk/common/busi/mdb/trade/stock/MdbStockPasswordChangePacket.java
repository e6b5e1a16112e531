/*
 * Builds a password-change request. The setters write cert_id, inst_id, old_password,
 * new_password, password_type, trade_session and version as string columns into the inherited
 * dataset, and getVersion is the only reader. Nothing here compares the old and new values or
 * checks them for emptiness; each setter stores what it is given once the dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockPasswordChangePacket extends MdbPacket
{
    /** function Id **/
    public final static int FUNCTION_ID = 819218;

    /**
     * 构造方法
     * 
     * @param buffer
     */
    public MdbStockPasswordChangePacket(byte[] buffer)
    {
        // setFunctionId runs after the parent has taken the buffer, leaving this class's id in
        // place.
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造方法
     * 
     */
    public MdbStockPasswordChangePacket()
    {
        super(FUNCTION_ID);
             // Writes "1.1.0" when no non-empty version is present yet.
             setVersion(getVersion());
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
     * 设置 新密码
     */
    public void setNewPassword(String value)
    {
        if (dataset != null)
        {
            // new_password has its own column, separate from old_password, so the two setters can
            // be called in either order. Whichever runs first creates the row.
            dataset.insertString("new_password");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("new_password", value);
        }
    }
   
    /**
     * 设置 旧密码
     */
    public void setOldPassword(String value)
    {
        if (dataset != null)
        {
            dataset.insertString("old_password");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("old_password", value);
        }
    }
   
    /**
     * 设置 密码类别
     */
    public void setPasswordType(String value)
    {
        if (dataset != null)
        {
            dataset.insertString("password_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("password_type", value);
        }
    }
   
    /**
     * 设置 交易时段
     */
    public void setTradeSession(String value)
    {
        if (dataset != null)
        {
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
     * 获得 版本号
     */
    public String getVersion()
    {
        // Returns "1.1.0" for a null dataset or for a null or empty version column.
        if (dataset == null)
            return "1.1.0";
        String r = (String)dataset.getString("version");
        if (r != null && r.length() > 0)
            return dataset.getString("version");
        else
            return "1.1.0";
    }    
}
