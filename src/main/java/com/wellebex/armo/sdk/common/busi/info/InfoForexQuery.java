package com.wellebex.armo.sdk.common.busi.info;

/**
 * 外汇牌价    协议号: 20298
 */
public class InfoForexQuery
  extends InfoSubPacket
{

  /**
   * DOC 协议号
   */
  public static final int functionNo = 20298;

  /**
   * DOC 构造函数
   * @param pData byte[] 组包时传入二进制流
   */
  public InfoForexQuery(byte[] pData)
  {
    // Parses the bytes, then overwrites the function id with 20298.
    super(pData);
    setFunctionId(functionNo);
  }

  /**
   * DOC 构造函数
   */
  public InfoForexQuery()
  {
    super(functionNo);
  }
//发送栏位

  /**
   * DOC 设置 基础货币
   * @param vcBasecurrency  基础货币
   */
  public void setVcBasecurrency(String vcBasecurrency)
  {
    // Unlike the other packets in these files, the setters here call putString directly with no
    // null check and no record append, so they rely on table being non-null.
    table.putString("vc_basecurrency", vcBasecurrency);
  }


  /**
   * DOC 设置 基础货币名称
   * @param vcBasecurrencyName  基础货币名称
   */
  public void setVcBasecurrencyName(String vcBasecurrencyName)
  {
    table.putString("vc_basecurrency_name", vcBasecurrencyName);
  }


  /**
   * DOC 设置 报价货币
   * @param vcLocalcurrency  报价货币
   */
  public void setVcLocalcurrency(String vcLocalcurrency)
  {
    table.putString("vc_localcurrency", vcLocalcurrency);
  }


  /**
   * DOC 设置 报价货币名称
   * @param vcLocalcurrencyName  报价货币名称
   */
  public void setVcLocalcurrencyName(String vcLocalcurrencyName)
  {
    table.putString("vc_localcurrency_name", vcLocalcurrencyName);
  }


  /**
   * DOC 设置 日期
   * @param lDate  日期
   */
  public void setLDate(String lDate)
  {
    // The date is passed as a string and no format check is done.
    table.putString("l_date", lDate);
  }


//返回栏位

  /**
   * DOC 获取 基础货币
   * @return  基础货币
   */
  public String getVcBasecurrency()
  {
    // The getters also have no null guard, so a null table throws a NullPointerException instead
    // of returning an empty string.
    return (String)table.getString("vc_basecurrency");
  }

  /**
   * DOC 获取 基础货币名称
   * @return  基础货币名称
   */
  public String getVcBasecurrencyName()
  {
    return (String)table.getString("vc_basecurrency_name");
  }

  /**
   * DOC 获取 报价货币
   * @return  报价货币
   */
  public String getVcLocalcurrency()
  {
    return (String)table.getString("vc_localcurrency");
  }


  /**
   * DOC 获取 报价货币名称
   * @return  报价货币名称
   */
  public String getVcLocalcurrencyName()
  {
    return (String)table.getString("vc_localcurrency_name");
  }

  /**
   * DOC 获取 最新
   * @return  最新报价
   */
  public String getEnNewPrice()
  {
    return (String)table.getString("en_new_price");
  }


  /**
   * DOC 获取 日期
   * @return  日期
   */
  public String getLDate()
  {
    return (String)table.getString("l_date");
  }


  /**
   * DOC 获取 头寸
   * @return  头寸
   */
  public String getVcPositionStr()
  {
    return (String)table.getString("vc_position_str");
  }




 /**
   * DOC 获取 总数
   * @return  总数
   */
  public String getLTotalCount()
  {
    // l_total_count is returned as a string, and any numeric conversion is left to the caller.
    return (String)table.getString("l_total_count");
  }


}
