/*
 * Builds and reads the single-row dataset for function id 819202, which carries cert_id, inst_id,
 * password, trade_session and version. Setters add their column, append a first row when none
 * exists and write the value, and do nothing on a null dataset. Only version can be read back, and
 * it defaults to "1.1.0".
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbTradeKeepSessionPacket extends MdbPacket {

    public static final int packetType = 819202;

    public MdbTradeKeepSessionPacket(byte[] buffers) 
    {
        super(buffers);
        // Whatever id the base constructor derived from the bytes, the function id is then set to
        // 819202.
        setFunctionId(819202);
    }

    public MdbTradeKeepSessionPacket()
    {
        super(819202);
        // Seeds the version column with "1.1.0", since getVersion finds no stored value yet.
        setVersion(this.getVersion());
    }

    public void setCertId(String certId) 
    {
        if (dataset != null) 
        {
            dataset.addColumn("cert_id");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }

            dataset.updateString("cert_id", certId);
        }
    }

    public void setInstId(String instId) 
    {
        if (dataset != null) 
        {
            dataset.addColumn("inst_id");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }

            dataset.updateString("inst_id", instId);
        }
    }

    /**
     * Stored with updateString like the other fields; no getter here reads it back.
     */
    public void setPassword(String password) 
    {
        if (dataset != null) 
        {
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }

            dataset.updateString("password", password);
        }
    }

    public void setTradeSession(String tradeSession) 
    {
        if (dataset != null) 
        {
            dataset.addColumn("trade_session");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }

            dataset.updateString("trade_session", tradeSession);
        }
    }

    public void setVersion(String version) 
    {
        if (dataset != null) 
        {
            dataset.addColumn("version");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }

            dataset.updateString("version", version);
        }
    }

    /**
     * 获取版本号
     * @return 版本号
     */
    public String getVersion() 
    {
        if (dataset == null) 
        {
            return "1.1.0";
        }

        String defaultValue="1.1.0";
        String val= (String)dataset.getString("version");

        // An empty stored version counts as missing, so after setVersion("") this returns "1.1.0".
        if( val !=null && val.length()>0 )
        {
            defaultValue= dataset.getString("version");
        }

        return defaultValue;
    }
}
