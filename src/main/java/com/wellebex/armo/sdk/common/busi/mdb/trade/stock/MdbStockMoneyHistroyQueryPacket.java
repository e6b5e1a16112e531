/*
 * Builds a query over a date range and reads one record of its result, keeping every field as a
 * string column in the inherited dataset. The setters write cert_id, start_date, end_date,
 * inst_id, position_str, request_num, trade_session and version. The getters read business_date,
 * business_name, money_type, occur_balance, position_str, post_balance, serial_no and version.
 * position_str and version are the only columns with both a setter and a getter. Null datasets
 * make setters no-ops, and getters fall back to "" except for the version, which falls back to
 * "1.1.0".
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockMoneyHistroyQueryPacket extends MdbPacket
{
    /** function Id **/
    public final static int FUNCTION_ID = 819221;

    /**
     * 构造方法
     * 
     * @param buffer
     */
    public MdbStockMoneyHistroyQueryPacket(byte[] buffer)
    {
        // The bytes reach the parent before setFunctionId, so FUNCTION_ID is the last id applied.
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造方法
     * 
     */
    public MdbStockMoneyHistroyQueryPacket()
    {
        super(FUNCTION_ID);
             // On a new packet getVersion yields "1.1.0", and setVersion writes it so the request
             // carries a version without an explicit call.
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
     * 设置 结束日期
     */
    public void setEndDate(String value)
    {
        // The date is stored exactly as given. This class neither parses it nor compares it with
        // start_date, so any pair of strings, including start after end, reaches the dataset
        // unchanged.
        if (dataset != null)
        {
            dataset.insertString("end_date");
            // Only the first setter call on an empty dataset adds a row, and all later setters
            // write into that row's columns.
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
            // The count is a string, so it is written without any numeric parsing or range check
            // in this class.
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
     * 获得 业务日期
     */
    public String getBusinessDate()
    {
        if (dataset == null)
            return "";
        // Every getter here returns "" for a null dataset or for a null or zero-length value, so
        // callers never receive null.
        String r = (String)dataset.getString("business_date");
        if (r != null && r.length() > 0)
            return dataset.getString("business_date");
        else
            return "";
    }
   
    /**
     * 获得 业务名称
     */
    public String getBusinessName()
    {
        if (dataset == null)
            return "";
        String r = (String)dataset.getString("business_name");
        if (r != null && r.length() > 0)
            return dataset.getString("business_name");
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
     * 获得 发生金额
     */
    public String getOccurBalance()
    {
        if (dataset == null)
            return "";
        String r = (String)dataset.getString("occur_balance");
        if (r != null && r.length() > 0)
            return dataset.getString("occur_balance");
        else
            return "";
    }
   
    /**
     * 获得 定位串
     */
    public String getPositionStr()
    {
        if (dataset == null)
            return "";
        // Reads the same position_str column that setPositionStr writes.
        String r = (String)dataset.getString("position_str");
        if (r != null && r.length() > 0)
            return dataset.getString("position_str");
        else
            return "";
    }
   
    /**
     * 获得 后资金余额
     */
    public String getPostBalance()
    {
        if (dataset == null)
            return "";
        String r = (String)dataset.getString("post_balance");
        if (r != null && r.length() > 0)
            return dataset.getString("post_balance");
        else
            return "";
    }
   
    /**
     * 获得 流水号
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
     * 获得 版本号
     */
    public String getVersion()
    {
        // Falls back to "1.1.0" instead of "", matching the value the no-argument constructor
        // stamps.
        if (dataset == null)
            return "1.1.0";
        String r = (String)dataset.getString("version");
        if (r != null && r.length() > 0)
            return dataset.getString("version");
        else
            return "1.1.0";
    }    
}
