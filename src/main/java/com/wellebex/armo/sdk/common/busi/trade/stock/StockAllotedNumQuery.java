package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 配号查询包
 */
@Deprecated
public class StockAllotedNumQuery extends TradePacket 
{
  /**
   * 配号查询功能号
   */
  public static final int ALLOTED_NUM_FUNC_ID = 406;

  /**
   * 构造函数<br>
   * 设置默认为系统103，功能号 406
   */
  public StockAllotedNumQuery() 
  {
    // The no-argument form uses system 103 together with function 406.
    super(103, ALLOTED_NUM_FUNC_ID);
  }

  /**
   * 构造函数<br>
   * @param buff 字节数组
   */
  public StockAllotedNumQuery(byte[] buff) 
  {
    // The buffer is parsed first, then the id is forced to 406.
    super(buff);
    setFunctionId(ALLOTED_NUM_FUNC_ID);
  }

  /**
   * 设置起始日期
   * @param startDate 起始日期
   */
  public void setStartDate(String startDate)
  {
    // There is no null guard on dataset in this class, so every setter and getter requires that a
    // dataset already exists.
    dataset.insertString("start_date", startDate);
  }

  /**
   * 设置终止日期
   * @param endDate 终止日期
   */
  public void setEndDate(String endDate)
  {
    dataset.insertString("end_date", endDate);
  }

  /**
   * 设置股票代码
   * @param stockCode 股票代码
   */
  public void setStockCode(String stockCode)
  {
    dataset.insertString("stock_code", stockCode);
  }

  /**
   * 设置股东帐号
   * @param stockAccount 股东帐号
   */
  public void setStockAccount(String stockAccount)
  {
    dataset.insertString("stock_account", stockAccount);
  }

  /**
   * 设置查询方向
   * @param queryDirection 查询方向
   */
  public void setQueryDirection(String queryDirection)
  {
    dataset.insertString("query_direction", queryDirection);
  }

  /**
   * 设置请求行数
   * @param requestNum 请求行数
   */
  public void setRequestNum(String requestNum)
  {
    dataset.insertString("request_num", requestNum);
  }

  /**
   * 设置定位串
   * @param positionStr 定位串
   */
  public void setPositionStr(String positionStr)
  {
    // The value passed in is written as the positioning string for the query.
    dataset.insertString("position_str", positionStr);
  }

  /** 
   * 获取定位串
   *  @return 返回定位串
   */
  public String getPositionStr()
  {
    // Reads back "position_str" from the reply.
    return dataset.getString("position_str" );
  }

  /** 
   * 获取委托序号
   *  @return 返回委托序号
   */
  public String getSerialNo()
  {
    return dataset.getString("serial_no" );
  }

  /** 
   * 获取本次委托发生金额
   *  @return 返回本次委托发生金额
   */
  public String getOccurAmount()
  {
    return dataset.getString("occur_amount" );
  }

  /** 
   * 获取交易所代码
   *  @return 返回交易所代码
   */
  public String getExchangeType()
  {
    return dataset.getString("exchange_type" );
  }

  /** 
   * 获取股票代码
   *  @return 返回股票代码
   */
  public String getStockCode()
  {
    return dataset.getString("stock_code" );
  }

  /** 
   * 获取备注
   *  @return 返回备注
   */
  public String getRemark()
  {
    return dataset.getString("remark" );
  }

}
