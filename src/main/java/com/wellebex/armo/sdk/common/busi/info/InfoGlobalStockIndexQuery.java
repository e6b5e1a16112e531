package com.wellebex.armo.sdk.common.busi.info;

/**
 * 国际指数    协议号: 20296
 */
public class InfoGlobalStockIndexQuery
  extends InfoSubPacket
{

  /**
   * DOC 协议号
   */
  public static final int functionNo = 20296;

  /**
   * DOC 构造函数
   * @param pData byte[] 组包时传入二进制流
   */
  public InfoGlobalStockIndexQuery(byte[] pData)
  {
    // Parses the bytes, then forces function id 20296.
    super(pData);
    setFunctionId(functionNo);
  }

  /**
   * DOC 构造函数
   */
  public InfoGlobalStockIndexQuery()
  {
    // Builds an empty request tagged 20296.
    super(functionNo);
  }
//发送栏位

  /**
   * DOC 设置 要求返回的数量
   * @param lRequestNum  要求返回的数量
   */
  public void setLRequestNum(String lRequestNum)
  {
    if (table != null)
    {
      // The field is selected before the record-count check, so the column exists before the first
      // record is appended.
      table.selectField("l_request_num");
      // Only an empty table gets a new record, which keeps every field on a single row.
      if (table.getRecordCount() == 0)
      {
        table.appendRecord();
      }
      table.setString("l_request_num", lRequestNum);
    }
  }

  /**
   * DOC 获取 指数代码
   * @return  指数代码
   */
  public String getVcCode()
  {
    // All getters return an empty string when there is no table, so an empty result does not prove
    // the field was absent from the reply.
    if (table != null)
    {
      return (String)table.getString("vc_code");
    }
    else
    {
      return "";
    }
  }


  /**
   * DOC 设置 指数代码
   * @param vcCode  指数代码
   */
  public void setVcCode(String vcCode)
  {
    if (table != null)
    {
      table.selectField("vc_code");
      if (table.getRecordCount() == 0)
      {
        table.appendRecord();
      }
      table.setString("vc_code", vcCode);
    }
  }

  /**
   * DOC 获取 地区
   * @return  地区
   */
  public String getVcRegion()
  {
    if (table != null)
    {
      return (String)table.getString("vc_region");
    }
    else
    {
      return "";
    }
  }


  /**
   * DOC 设置 地区
   * @param vcRegion  地区
   */
  public void setVcRegion(String vcRegion)
  {
    if (table != null)
    {
      table.selectField("vc_region");
      if (table.getRecordCount() == 0)
      {
        table.appendRecord();
      }
      table.setString("vc_region", vcRegion);
    }
  }

  /**
   * DOC 获取 指数名称
   * @return  指数名称
   */
  public String getVcName()
  {
    if (table != null)
    {
      return (String)table.getString("vc_name");
    }
    else
    {
      return "";
    }
  }


  /**
   * DOC 设置 指数名称
   * @param vcName  指数名称
   */
  public void setVcName(String vcName)
  {
    if (table != null)
    {
      table.selectField("vc_name");
      if (table.getRecordCount() == 0)
      {
        table.appendRecord();
      }
      table.setString("vc_name", vcName);
    }
  }

  /**
   * DOC 获取 指数简称
   * @return  指数简称
   */
  public String getVcSimpleName()
  {
    if (table != null)
    {
      return (String)table.getString("vc_simple_name");
    }
    else
    {
      return "";
    }
  }


  /**
   * DOC 设置 指数简称
   * @param vcSimpleName  指数简称
   */
  public void setVcSimpleName(String vcSimpleName)
  {
    if (table != null)
    {
      table.selectField("vc_simple_name");
      if (table.getRecordCount() == 0)
      {
        table.appendRecord();
      }
      table.setString("vc_simple_name", vcSimpleName);
    }
  }

  /**
   * DOC 获取 指数品种
   * @return  指数品种
   */
  public String getVcType()
  {
    if (table != null)
    {
      return (String)table.getString("vc_type");
    }
    else
    {
      return "";
    }
  }


  /**
   * DOC 设置 指数品种
   * @param vcType  指数品种
   */
  public void setVcType(String vcType)
  {
    if (table != null)
    {
      table.selectField("vc_type");
      if (table.getRecordCount() == 0)
      {
        table.appendRecord();
      }
      table.setString("vc_type", vcType);
    }
  }

  /**
   * DOC 获取 头寸
   * @return  头寸
   */
  public String getVcPositionStr()
  {
    if (table != null)
    {
      return (String)table.getString("vc_position_str");
    }
    else
    {
      return "";
    }
  }


  /**
   * This override writes the parent's position value into vc_position_str, the same field read by
   * getVcPositionStr.
   */
  @Override
  public void setPositionStr(String vcPositionStr) {
    if (table != null)
    {
      table.selectField("vc_position_str");
      if (table.getRecordCount() == 0)
      {
        table.appendRecord();
      }
      table.setString("vc_position_str", vcPositionStr);
    }
  }

  /**
   * DOC 获取 指数简称拼音
   * @return  指数简称拼音
   */
  public String getVcSimplePinyin()
  {
    if (table != null)
    {
      return (String)table.getString("vc_simple_pinyin");
    }
    else
    {
      return "";
    }
  }


  /**
   * DOC 设置 指数简称拼音
   * @param vcSimplePinyin  指数简称拼音
   */
  public void setVcSimplePinyin(String vcSimplePinyin)
  {
    if (table != null)
    {
      table.selectField("vc_simple_pinyin");
      if (table.getRecordCount() == 0)
      {
        table.appendRecord();
      }
      table.setString("vc_simple_pinyin", vcSimplePinyin);
    }
  }


//返回栏位

  /**
   * DOC 获取 涨跌幅
   * @return  涨跌幅
   */
  public String getEnPriceUp()
  {
    // en_price_up and en_price_growth are separate fields, even though both carry the same label.
    if (table != null)
    {
      return (String)table.getString("en_price_up");
    }
    else
    {
      return "";
    }
  }


 /**
   * DOC 获取 总数
   * @return  总数
   */
  public String getLTotalCount()
  {
    if (table != null)
    {
      return (String)table.getString("l_total_count");
    }
    else
    {
      return "";
    }
  }


  /**
   * DOC 获取 业务日期
   * @return  业务日期
   */
  public String getLEndDate()
  {
    if (table != null)
    {
      return (String)table.getString("l_end_date");
    }
    else
    {
      return "";
    }
  }


  /**
   * DOC 获取 涨跌
   * @return  涨跌
   */
  public String getEnWeightedAverage()
  {
    if (table != null)
    {
      return (String)table.getString("en_weighted_average");
    }
    else
    {
      return "";
    }
  }


  /**
   * DOC 获取 收
   * @return  收
   */
  public String getEnClose()
  {
    if (table != null)
    {
      return (String)table.getString("en_close");
    }
    else
    {
      return "";
    }
  }


  /**
   * DOC 获取 成交量
   * @return  成交量
   */
  public String getEnVolume()
  {
    // The field name here is en_volume, with no trailing space. A lookup matches only if the reply uses that
    // exact name, byte for byte.
    if (table != null)
    {
      return (String)table.getString("en_volume");
    }
    else
    {
      return "";
    }
  }


  /**
   * DOC 获取 涨跌幅
   * @return  涨跌幅
   */
  public String getEnPriceGrowth()
  {
    if (table != null)
    {
      return (String)table.getString("en_price_growth");
    }
    else
    {
      return "";
    }
  }


  /**
   * DOC 获取 开始日期
   * @return  开始日期
   */
  public String getLIndexbaseDate()
  {
    // l_indexbase_date is read as a string, and no date format is applied.
    if (table != null)
    {
      return (String)table.getString("l_indexbase_date");
    }
    else
    {
      return "";
    }
  }


  /**
   * DOC 获取 成交额
   * @return  成交额
   */
  public String getEnBalance()
  {
    if (table != null)
    {
      return (String)table.getString("en_balance");
    }
    else
    {
      return "";
    }
  }


  /**
   * DOC 获取 日最低
   * @return  日最低
   */
  public String getEnMin()
  {
    if (table != null)
    {
      return (String)table.getString("en_min");
    }
    else
    {
      return "";
    }
  }


  /**
   * DOC 获取 最大
   * @return  最大
   */
  public String getEnMax()
  {
    if (table != null)
    {
      return (String)table.getString("en_max");
    }
    else
    {
      return "";
    }
  }


  /**
   * DOC 获取 币种
   * @return  币种
   */
  public String getVcMoneyType()
  {
    if (table != null)
    {
      return (String)table.getString("vc_money_type");
    }
    else
    {
      return "";
    }
  }


  /**
   * DOC 获取 总市值
   * @return  总市值
   */
  public String getEnMarketValue()
  {
    if (table != null)
    {
      return (String)table.getString("en_market_value");
    }
    else
    {
      return "";
    }
  }


  /**
   * DOC 获取 基点
   * @return  基点
   */
  public String getEnIndexbase()
  {
    if (table != null)
    {
      return (String)table.getString("en_indexbase");
    }
    else
    {
      return "";
    }
  }


  /**
   * DOC 获取 开
   * @return  开
   */
  public String getEnOpen()
  {
    if (table != null)
    {
      return (String)table.getString("en_open");
    }
    else
    {
      return "";
    }
  }


}
