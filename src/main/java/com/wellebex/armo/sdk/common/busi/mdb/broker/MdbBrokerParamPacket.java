/*
 * Wraps a single-row dataset for function id 818266, letting callers write a few string columns
 * and read many more back by name. Each setter registers its column, appends a first row when the
 * dataset has none, then writes the value; each getter returns a fixed fallback unless the column
 * holds a non-empty string. The no-argument constructor calls getVersion before any setter, so
 * when a dataset exists it writes the fallback "1.1.0" into the version column. With a null
 * dataset, setters do nothing and getters return their fallbacks.
 */
package com.wellebex.armo.sdk.common.busi.mdb.broker;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbBrokerParamPacket extends MdbPacket {

    /**
     * Same number that the no-argument constructor passes to the base class; the two have to
     * change together so the constant matches the packet built.
     */
    public static final int packetType = 818266;

    /**
     * Builds the packet from received bytes; unlike the trade and bank packets, it sets no
     * function id afterwards, so the id is whatever the base class gives it.
     */
    public MdbBrokerParamPacket(byte[] buffers) 
    {
        super(buffers);
    }

    public MdbBrokerParamPacket()
    {
        super(818266);
        // getVersion runs before anything is written, so with no version column yet it yields
        // "1.1.0", which setVersion then stores, making the version column present from the start.
        setVersion(this.getVersion());
    }

    /**
     * Every setter in this class follows the same steps; a null dataset turns the call into a
     * silent no-op, so the value is dropped.
     */
    public void setAppNo(String appNo) 
    {
        if (dataset != null) 
        {
            // Done on each call, before the write, so the column is in place even on the first
            // call.
            dataset.addColumn("app_no");
            // Ensures a row exists to write into; once the dataset has a row, later setter calls
            // append no further rows.
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }

            // Stores the value as given; an empty string stored here reads back through getAppNo
            // as "", the same as an unset column.
            dataset.updateString("app_no", appNo);
        }
    }

    public void setAppType(String appType) 
    {
        if (dataset != null) 
        {
            dataset.addColumn("app_type");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }

            dataset.updateString("app_type", appType);
        }
    }

    public void setBrokerId(String brokerId) 
    {
        if (dataset != null) 
        {
            dataset.addColumn("broker_id");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }

            dataset.updateString("broker_id", brokerId);
        }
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
     * Overwrites the version the constructor stored; setVersion("") stores an empty value, which
     * getVersion then reports as "1.1.0".
     */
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
     * 获取应用号
     * @return 应用号
     */
    public String getAppNo() 
    {
        // Getters never return null: a missing dataset, a null read and an empty read all collapse
        // to the fallback.
        if (dataset == null) 
        {
            return "";
        }

        String defaultValue="";
        // The cast assumes getString hands back a String; the column is read a second time below
        // only when this first read is non-empty.
        String val= (String)dataset.getString("app_no");

        if( val !=null && val.length()>0 )
        {
            defaultValue= dataset.getString("app_no");
        }

        return defaultValue;
    }

    /**
     * 获取应用类型
     * @return 应用类型
     */
    public String getAppType() 
    {
        if (dataset == null) 
        {
            return "";
        }

        String defaultValue="";
        String val= (String)dataset.getString("app_type");

        if( val !=null && val.length()>0 )
        {
            defaultValue= dataset.getString("app_type");
        }

        return defaultValue;
    }

    /**
     * 获取授权产品类型
     * @return 授权产品类型
     */
    public String getAuthProductType() 
    {
        // No setter in this class writes auth_product_type, comp_id, input_content, macs_address,
        // trade_type, broker_logo_address, is_centralized, the user params or exchange_type, so
        // these getters only return what reached the dataset by other means.
        if (dataset == null) 
        {
            return "";
        }

        String defaultValue="";
        String val= (String)dataset.getString("auth_product_type");

        if( val !=null && val.length()>0 )
        {
            defaultValue= dataset.getString("auth_product_type");
        }

        return defaultValue;
    }

    /**
     * 获取经纪业务ID
     * @return 经纪业务ID
     */
    public String getBrokerId() 
    {
        if (dataset == null) 
        {
            return "";
        }

        String defaultValue="";
        String val= (String)dataset.getString("broker_id");

        if( val !=null && val.length()>0 )
        {
            defaultValue= dataset.getString("broker_id");
        }

        return defaultValue;
    }

    /**
     * 获取comp_id
     * @return comp_id
     */
    public String getCompId() 
    {
        if (dataset == null) 
        {
            return "";
        }

        String defaultValue="";
        String val= (String)dataset.getString("comp_id");

        if( val !=null && val.length()>0 )
        {
            defaultValue= dataset.getString("comp_id");
        }

        return defaultValue;
    }

    /**
     * 获取输入内容
     * @return 输入内容
     */
    public String getInputContent() 
    {
        if (dataset == null) 
        {
            return "";
        }

        String defaultValue="";
        String val= (String)dataset.getString("input_content");

        if( val !=null && val.length()>0 )
        {
            defaultValue= dataset.getString("input_content");
        }

        return defaultValue;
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

        // Unlike most getters the fallback is "1.1.0", not "", and the constructor relies on this
        // to seed the version column.
        String defaultValue="1.1.0";
        String val= (String)dataset.getString("version");

        if( val !=null && val.length()>0 )
        {
            defaultValue= dataset.getString("version");
        }

        return defaultValue;
    }

    /**
     * 获取macs地址
     * @return macs地址
     */
    public String getMacsAddress() 
    {
        if (dataset == null) 
        {
            return "";
        }

        String defaultValue="";
        String val= (String)dataset.getString("macs_address");

        if( val !=null && val.length()>0 )
        {
            defaultValue= dataset.getString("macs_address");
        }

        return defaultValue;
    }

    /**
     * 获取支持交易类型
     * @return 支持交易类型
     */
    public String getTradeType() 
    {
        if (dataset == null) 
        {
            return "8";
        }

        // Fallback is "8" rather than empty, so a caller cannot tell an absent trade_type from one
        // that holds "8".
        String defaultValue="8";
        String val= (String)dataset.getString("trade_type");

        if( val !=null && val.length()>0 )
        {
            defaultValue= dataset.getString("trade_type");
        }

        return defaultValue;
    }

    /**
     * 获取券商Logo网络地址
     * @return 券商Logo网络地址
     */
    public String getBrokerLogoAddress() 
    {
        if (dataset == null) 
        {
            return "";
        }

        String defaultValue="";
        String val= (String)dataset.getString("broker_logo_address");

        if( val !=null && val.length()>0 )
        {
            defaultValue= dataset.getString("broker_logo_address");
        }

        return defaultValue;
    }

    /**
     * 获取是否集中交易模式
     * @return 是否集中交易模式
     */
    public String getIsCentralized() 
    {
        if (dataset == null) 
        {
            return "1";
        }

        // Falls back to "1" when is_centralized is missing or empty, in the same way trade_type
        // falls back to "8".
        String defaultValue="1";
        String val= (String)dataset.getString("is_centralized");

        if( val !=null && val.length()>0 )
        {
            defaultValue= dataset.getString("is_centralized");
        }

        return defaultValue;
    }

    /**
     * 获取参数1
     * @return 参数1
     */
    public String getUserParam1() 
    {
        if (dataset == null) 
        {
            return "";
        }

        String defaultValue="";
        String val= (String)dataset.getString("user_param1");

        if( val !=null && val.length()>0 )
        {
            defaultValue= dataset.getString("user_param1");
        }

        return defaultValue;
    }

    /**
     * 获取参数2
     * @return 参数2
     */
    public String getUserParam2() 
    {
        if (dataset == null) 
        {
            return "";
        }

        String defaultValue="";
        String val= (String)dataset.getString("user_param2");

        if( val !=null && val.length()>0 )
        {
            defaultValue= dataset.getString("user_param2");
        }

        return defaultValue;
    }

    /**
     * 获取参数3
     * @return 参数3
     */
    public String getUserParam3() 
    {
        if (dataset == null) 
        {
            return "";
        }

        String defaultValue="";
        String val= (String)dataset.getString("user_param3");

        if( val !=null && val.length()>0 )
        {
            defaultValue= dataset.getString("user_param3");
        }

        return defaultValue;
    }

    /**
     * 获取交易所类型
     * @return 交易所类型
     */
    public String getExchangeType() 
    {
        // Like the other read-only columns, this returns "" for a null dataset, a null value or an
        // empty value, so callers test for "" rather than null.
        if (dataset == null) 
        {
            return "";
        }

        String defaultValue="";
        String val= (String)dataset.getString("exchange_type");

        if( val !=null && val.length()>0 )
        {
            defaultValue= dataset.getString("exchange_type");
        }

        return defaultValue;
    }
}
