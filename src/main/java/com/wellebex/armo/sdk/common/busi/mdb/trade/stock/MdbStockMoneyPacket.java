/*
 * Builds a funds request and reads balance columns from the result, all kept as strings in the
 * inherited dataset. The setters write cert_id, inst_id, money_type, trade_session and version.
 * The getters read asset_balance, current_balance, enable_balance, fetch_balance, money_type and
 * version. Because getters turn null or empty values into "", a zero balance is only
 * distinguishable from an absent one if it arrives as a non-empty string such as "0".
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockMoneyPacket extends MdbPacket
{
    /** function Id **/
    public final static int FUNCTION_ID = 819203;

    /**
     * 构造方法
     * 
     * @param buffer
     */
    public MdbStockMoneyPacket(byte[] buffer)
    {
        // The parent takes the bytes first, and setFunctionId then applies this class's id.
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造方法
     * 
     */
    public MdbStockMoneyPacket()
    {
        super(FUNCTION_ID);
             // Stamps "1.1.0" on a fresh packet, because getVersion returns that default when the
             // version column is null or empty.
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
     * 设置 币种
     */
    public void setMoneyType(String value)
    {
        if (dataset != null)
        {
            // Writes the same money_type column that getMoneyType reads.
            dataset.insertString("money_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            // Like every setter here, this writes into the single row created by whichever setter
            // ran first on the empty dataset.
            dataset.updateString("money_type", value);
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
     * 获得 资产结余
     */
    public String getAssetBalance()
    {
        // A null dataset or a null or empty column gives ""; otherwise the stored string is
        // returned as is, with no numeric formatting.
        if (dataset == null)
            return "";
        String r = (String)dataset.getString("asset_balance");
        if (r != null && r.length() > 0)
            return dataset.getString("asset_balance");
        else
            return "";
    }
   
    /**
     * 获得 参考余额(现额)
     */
    public String getCurrentBalance()
    {
        if (dataset == null)
            return "";
        String r = (String)dataset.getString("current_balance");
        if (r != null && r.length() > 0)
            return dataset.getString("current_balance");
        else
            return "";
    }
   
    /**
     * 获得 可用结余金额
     */
    public String getEnableBalance()
    {
        if (dataset == null)
            return "";
        String r = (String)dataset.getString("enable_balance");
        if (r != null && r.length() > 0)
            return dataset.getString("enable_balance");
        else
            return "";
    }
   
    /**
     * 获得 取现余额
     */
    public String getFetchBalance()
    {
        if (dataset == null)
            return "";
        String r = (String)dataset.getString("fetch_balance");
        if (r != null && r.length() > 0)
            return dataset.getString("fetch_balance");
        else
            return "";
    }
   
    /**
     * 获得 币种
     */
    public String getMoneyType()
    {
        if (dataset == null)
            return "";
        String r = (String)dataset.getString("money_type");
        if (r != null && r.length() > 0)
            return dataset.getString("money_type");
        else
            return "";
    }
   
    /**
     * 获得 版本号
     */
    public String getVersion()
    {
        // The version fallback is "1.1.0" rather than "" in both the null-dataset and empty-column
        // cases.
        if (dataset == null)
            return "1.1.0";
        String r = (String)dataset.getString("version");
        if (r != null && r.length() > 0)
            return dataset.getString("version");
        else
            return "1.1.0";
    }    
}
