/*
 * Sends function 50831 with an inner code, a date range and an audit type. It reads back holding
 * rows: security code and names, shares held, market value, float and total share percentages, end
 * date, and a position string for paging. Unlike the other info packets in this package, its
 * setters call insertString and its getters call getString directly on dataset, without the
 * add-column and append-row routine.
 */
package com.wellebex.armo.sdk.common.busi.info;

/**
 *
 * <p>Description: </p>
 *
 */
public class InfoStockAssFundPacket extends InfoSubPacket
{
    //功能号
    public static final int FUNCTION_ID = 50831;

    /**
     * 构造空的消息包,用于打包发送
     */
    public InfoStockAssFundPacket()
    {
        super(FUNCTION_ID);
    }
    /**
     * 由二进制数据集构造消息包,用于解析返回结果
     *
     * @param buffer byte[]
     */
    public InfoStockAssFundPacket(byte[] buffer)
    {
        super(buffer);
        // Replaces any function id set while parsing with 50831.
        setFunctionId( FUNCTION_ID);
    }
    
    //-----------------以下为send参数------
    
    /**
     * 设置组合，方案或基金内码
     * @param vcInnercode
     */
    public void setVcInnercode(String vcInnercode)
    {
        dataset.insertString("vc_innercode", vcInnercode);
    }

    /**
     * 设置开始日期，日期可以为空，表示不区分
     * @param vcBeginDate
     */
    public void setLBeginDate(String vcBeginDate)
    {
        // The parameter is named vcBeginDate, but the value is written to the l_begin_date column.
        dataset.insertString("l_begin_date", vcBeginDate);
    }

    /**
     * 设置结束日期，日期可以为空，表示不区分
     * @param vcEndDate
     */
    public void setLEndDate(String vcEndDate)
    {
        dataset.insertString("l_end_date", vcEndDate);
    }

    /**
     * 设置审核类型, *表示所有
     * @param vcSclx
     */
    public void setVcSclx(String vcSclx)
    {
        // The audit type is passed through unchanged as text.
        dataset.insertString("vc_sclx", vcSclx);
    }


    //-----以下为返回参数-------

    /**
     * 获取证券代码
     * @return
     */
    public String getVcSecucode(String vcCode)
    {
        return dataset.getString("vc_secucode");
    }
    /**
     * 获得证劵名称
     * @return
     */
    public String getVcSecucobelongedname()
    {
        return dataset.getString("vc_secucobelongedname");
    }

    /**
     * 获得持股数量
     * @return
     */
    public String getEnSharesholding()
    {
        return dataset.getString("en_sharesholding");
    }
    /**
     * 获得持股市值
     * @return
     */
    public String getEnMarketvalue()
    {
        // Market value and the percentage fields are returned as strings; any numeric parsing is
        // left to the caller.
        return dataset.getString("en_marketvalue");
    }
    /**
     * 获得占流通股本比(%)
     * @return
     */
    public String getEnPctoffloatshares()
    {
        return dataset.getString("en_pctoffloatshares");
    }
    /**
     * 获得占总股本比(%)
     * @return
     */
    public String getEnPctoftotalshares()
    {
        return dataset.getString("en_pctoftotalshares");
    }
    /**
     * 获得日期
     * @return
     */
    public String getLEnddate()
    {
        return dataset.getString("l_enddate");
    }
    /**
     * 获得证券简称
     * @return
     */
    public String getVcSecuabbr()
    {
        return dataset.getString("vc_secuabbr");
    }
    /**
     * 获得位置串，用于分页显示
     * @return
     */
    public String getVcPositionStr()
    {
        // Returns the position string from the reply. InfoSubPacket.setPositionStr writes the same
        // vc_position_str column on a later request.
        return dataset.getString("vc_position_str");
    }
    /**
     * 获得第二证券代码
     * @return
     */
    public String getVcSecucode2()
    {
        return dataset.getString("vc_secucode2");
    }

}
