/*
 * Builds a holdings request and reads holdings rows back, keeping every value as a string column
 * in the inherited dataset. The setters write request columns such as cert_id, stock_code,
 * position_str and request_num. The getters read reply columns such as cost_price, current_amount,
 * enable_amount and market_value, which no setter in this class writes. Every setter and getter
 * checks dataset for null first. With a null dataset, setters drop their value, and getters return
 * "" or, for the version, "1.1.0". Callers construct the packet, call setters in any order, and
 * read results once the dataset holds reply columns.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockHoldPacket extends MdbPacket
{
    /** function Id **/
    public final static int FUNCTION_ID = 819204;

    /**
     * 构造方法
     * 
     * @param buffer
     */
    public MdbStockHoldPacket(byte[] buffer)
    {
        // The parent gets the bytes before setFunctionId runs, so this class's FUNCTION_ID is the
        // last id applied during construction.
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造方法
     * 
     */
    public MdbStockHoldPacket()
    {
        super(FUNCTION_ID);
             // On a new packet the version column is null or empty, so getVersion falls back to
             // "1.1.0" and setVersion writes that value into the dataset. A later setVersion call
             // overwrites it. If dataset is null here, setVersion does nothing and nothing is
             // stamped.
             setVersion(getVersion());
    }

    /**
     * 设置 证件号码
     */
    public void setCertId(String value)
    {
        // Every setter here follows the same three steps: register the column name, add a row only
        // when the dataset has none, then write the value. The first setter call therefore creates
        // the single row, and later calls fill further columns without adding rows.
        if (dataset != null)
        {
            dataset.insertString("cert_id");
            // On a fresh packet the row count is zero, so the row must exist before updateString.
            // Testing for zero instead of always appending keeps repeated setter calls from adding
            // extra rows.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("cert_id", value);
        }
    }
   
    /**
     * 设置 交易市场
     */
    public void setExchangeType(String value)
    {
        if (dataset != null)
        {
            dataset.insertString("exchange_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("exchange_type", value);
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
     * 设置 证券账号
     */
    public void setStockAccount(String value)
    {
        if (dataset != null)
        {
            dataset.insertString("stock_account");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("stock_account", value);
        }
    }
   
    /**
     * 设置 证券代码
     */
    public void setStockCode(String value)
    {
        if (dataset != null)
        {
            dataset.insertString("stock_code");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("stock_code", value);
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
     * 获得 参考成本价
     */
    public String getCostPrice()
    {
        // Every getter here follows this pattern. A null dataset gives "", and a null or
        // zero-length column value also gives "", so callers never receive null. For example, a
        // cost_price of "" returns "", and "12.50" returns "12.50".
        if (dataset == null)
            return "";
        String r = (String)dataset.getString("cost_price");
        if (r != null && r.length() > 0)
            return dataset.getString("cost_price");
        else
            return "";
    }
   
    /**
     * 获得 当前数量
     */
    public String getCurrentAmount()
    {
        if (dataset == null)
            return "";
        String r = (String)dataset.getString("current_amount");
        if (r != null && r.length() > 0)
            return dataset.getString("current_amount");
        else
            return "";
    }
   
    /**
     * 获得 可用数量
     */
    public String getEnableAmount()
    {
        if (dataset == null)
            return "";
        String r = (String)dataset.getString("enable_amount");
        if (r != null && r.length() > 0)
            return dataset.getString("enable_amount");
        else
            return "";
    }
   
    /**
     * 获得 交易市场
     */
    public String getExchangeType()
    {
        if (dataset == null)
            return "";
        String r = (String)dataset.getString("exchange_type");
        if (r != null && r.length() > 0)
            return dataset.getString("exchange_type");
        else
            return "";
    }
   
    /**
     * 获得 浮动盈亏
     */
    public String getIncomeBalance()
    {
        if (dataset == null)
            return "";
        String r = (String)dataset.getString("income_balance");
        if (r != null && r.length() > 0)
            return dataset.getString("income_balance");
        else
            return "";
    }
   
    /**
     * 获得 最新价
     */
    public String getLastPrice()
    {
        if (dataset == null)
            return "";
        String r = (String)dataset.getString("last_price");
        if (r != null && r.length() > 0)
            return dataset.getString("last_price");
        else
            return "";
    }
   
    /**
     * 获得 证券市值
     */
    public String getMarketValue()
    {
        if (dataset == null)
            return "";
        String r = (String)dataset.getString("market_value");
        if (r != null && r.length() > 0)
            return dataset.getString("market_value");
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
     * 获得 定位字符串
     */
    public String getPositionStr()
    {
        if (dataset == null)
            return "";
        // Reads the same column name that setPositionStr writes.
        String r = (String)dataset.getString("position_str");
        if (r != null && r.length() > 0)
            return dataset.getString("position_str");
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
        // Unlike the other getters, the fallback here is "1.1.0" rather than "". It applies both
        // to a null dataset and to a null or empty version column, and the no-argument constructor
        // relies on it.
        if (dataset == null)
            return "1.1.0";
        String r = (String)dataset.getString("version");
        if (r != null && r.length() > 0)
            return dataset.getString("version");
        else
            return "1.1.0";
    }    
}
