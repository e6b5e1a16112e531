/*
 * Builds a history query and reads records from its result, keeping every value as a string column
 * in the inherited dataset. The request columns are the same as in the money history query:
 * cert_id, start_date, end_date, inst_id, position_str, request_num, trade_session and version.
 * The two classes differ in FUNCTION_ID and in the reply columns they read. The getters here read
 * exchange_type, occur_amount, position_str, serial_no, start_no, stock_account, stock_code,
 * stock_name and version. A null dataset makes setters no-ops and getters return "", or "1.1.0"
 * for the version.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockPurchaseNumberHistroyPacket extends MdbPacket
{
    /** function Id **/
    public final static int FUNCTION_ID = 819212;

    /**
     * 构造方法
     * 
     * @param buffer
     */
    public MdbStockPurchaseNumberHistroyPacket(byte[] buffer)
    {
        // The buffer goes to the parent before setFunctionId, so this class's id is the last one
        // set.
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造方法
     * 
     */
    public MdbStockPurchaseNumberHistroyPacket()
    {
        super(FUNCTION_ID);
             // A new packet has no non-empty version yet, so getVersion returns "1.1.0" and
             // setVersion records it.
             setVersion(getVersion());
    }

    /**
     * 设置 证件号码
     */
    public void setCertId(String value)
    {
        // Each setter registers its column, adds a row only when none exists, and then writes. The
        // first call therefore creates the single row, and a null dataset drops the value.
        if (dataset != null)
        {
            dataset.insertString("cert_id");
            // Checking for zero rows keeps every later setter writing into the existing row
            // instead of adding another.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("cert_id", value);
        }
    }
   
    /**
     * 设置 结束日期
     */
    public void setEndDate(String value)
    {
        if (dataset != null)
        {
            dataset.insertString("end_date");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("end_date", value);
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
     * 设置 定位字符串
     */
    public void setPositionStr(String value)
    {
        if (dataset != null)
        {
            dataset.insertString("position_str");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("position_str", value);
        }
    }
   
    /**
     * 设置 请求数
     */
    public void setRequestNum(String value)
    {
        if (dataset != null)
        {
            dataset.insertString("request_num");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("request_num", value);
        }
    }
   
    /**
     * 设置 开始日期
     */
    public void setStartDate(String value)
    {
        if (dataset != null)
        {
            // Stored as given, with no parsing and no comparison against end_date in this class.
            dataset.insertString("start_date");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("start_date", value);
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
     * 获得 交易市场
     */
    public String getExchangeType()
    {
        if (dataset == null)
            return "";
        // Every getter here turns a null dataset, or a null or zero-length value, into "", so
        // callers never see null.
        String r = (String)dataset.getString("exchange_type");
        if (r != null && r.length() > 0)
            return dataset.getString("exchange_type");
        else
            return "";
    }
   
    /**
     * 获得 变动数量
     */
    public String getOccurAmount()
    {
        if (dataset == null)
            return "";
        String r = (String)dataset.getString("occur_amount");
        if (r != null && r.length() > 0)
            return dataset.getString("occur_amount");
        else
            return "";
    }
   
    /**
     * 获得 定位字符串
     */
    public String getPositionStr()
    {
        if (dataset == null)
            return "";
        String r = (String)dataset.getString("position_str");
        if (r != null && r.length() > 0)
            return dataset.getString("position_str");
        else
            return "";
    }
   
    /**
     * 获得 申购流水号
     */
    public String getSerialNo()
    {
        if (dataset == null)
            return "";
        String r = (String)dataset.getString("serial_no");
        if (r != null && r.length() > 0)
            return dataset.getString("serial_no");
        else
            return "";
    }
   
    /**
     * 获得 开始号
     */
    public String getStartNo()
    {
        if (dataset == null)
            return "";
        // start_no and occur_amount are returned as separate strings, and nothing in this class
        // combines or parses them.
        String r = (String)dataset.getString("start_no");
        if (r != null && r.length() > 0)
            return dataset.getString("start_no");
        else
            return "";
    }
   
    /**
     * 获得 证券账号
     */
    public String getStockAccount()
    {
        if (dataset == null)
            return "";
        String r = (String)dataset.getString("stock_account");
        if (r != null && r.length() > 0)
            return dataset.getString("stock_account");
        else
            return "";
    }
   
    /**
     * 获得 证券代码
     */
    public String getStockCode()
    {
        if (dataset == null)
            return "";
        String r = (String)dataset.getString("stock_code");
        if (r != null && r.length() > 0)
            return dataset.getString("stock_code");
        else
            return "";
    }
   
    /**
     * 获得 证券名称
     */
    public String getStockName()
    {
        if (dataset == null)
            return "";
        String r = (String)dataset.getString("stock_name");
        if (r != null && r.length() > 0)
            return dataset.getString("stock_name");
        else
            return "";
    }
   
    /**
     * 获得 版本号
     */
    public String getVersion()
    {
        // Returns "1.1.0" rather than "" when the dataset is null or the version column is null or
        // empty.
        if (dataset == null)
            return "1.1.0";
        String r = (String)dataset.getString("version");
        if (r != null && r.length() > 0)
            return dataset.getString("version");
        else
            return "1.1.0";
    }    
}
