/*
 * Builds a logout request. Five setters write cert_id, inst_id, login_level, trade_session and
 * version as string columns into the inherited dataset, and getVersion is the only getter. When
 * the dataset exists, the no-argument constructor stamps a default version, so such a packet
 * carries a version column even if the caller never sets one.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockLogoutPacket extends MdbPacket
{
    /** function Id **/
    public final static int FUNCTION_ID = 819201;

    /**
     * 构造方法
     * 
     * @param buffer
     */
    public MdbStockLogoutPacket(byte[] buffer)
    {
        // FUNCTION_ID is applied after the parent has received the bytes.
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造方法
     * 
     */
    public MdbStockLogoutPacket()
    {
        super(FUNCTION_ID);
             // Writes "1.1.0" unless the dataset already holds a non-empty version, in which case
             // that value is written back.
             setVersion(getVersion());
    }

    /**
     * 设置 证件号码
     */
    public void setCertId(String value)
    {
        if (dataset != null)
        {
            // Same sequence as the other setters: register the column, add a row only if there are
            // none, write. A null dataset silently discards the value.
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
     * 设置 登陆权限级别
     */
    public void setLoginLevel(String value)
    {
        if (dataset != null)
        {
            dataset.insertString("login_level");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("login_level", value);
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
        // Returns "1.1.0" for a null dataset and for a null or empty version column.
        if (dataset == null)
            return "1.1.0";
        String r = (String)dataset.getString("version");
        if (r != null && r.length() > 0)
            return dataset.getString("version");
        else
            return "1.1.0";
    }    
}
