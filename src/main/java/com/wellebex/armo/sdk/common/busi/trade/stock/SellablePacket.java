package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 可卖股数查询包<br>
 * @deprecated
 */
@Deprecated
public class SellablePacket extends TradePacket 
{
  /**
   * 可卖股数查询功能号
   */
  public static final int SELLABLE_FUNC_ID = 300;

  /**
   * 构造函数<br>
   * 设置默认为系统103，功能号 300
   */
  public SellablePacket() 
  {
    // The no-argument form uses system 103 together with function 300.
    super(103, SELLABLE_FUNC_ID);
  }

  /**
   * 构造函数<br>
   * 设置主机通道号,功能号
   * @param systemNo 主机通道号
   * @param functionNo 功能号
   */
  public SellablePacket(int systemNo, int functionNo) 
  {
    // The function number passed in is used as given; only the byte-buffer form forces 300.
    super(systemNo, functionNo);
  }

  /**
   * 构造函数<br>
   * @param buff 字节数组
   */
  public SellablePacket(byte[] buff) 
  {
    // The buffer is parsed first, then the id is forced to 300.
    super(buff);
    setFunctionId(SELLABLE_FUNC_ID);
  }

  /**
   * Getters in this class return null, not the empty string, when there is no dataset, so callers
   * must check for null.
   */
  public String getStockInterest()
  {
    if (dataset != null)
    {
      return dataset.getString("stock_interest" );
    }else{
      return null;
    }
  }

  /** 
   * 获取股票代码
   * @return 返回股票代码
   */
  public String getStockCode()
  {
    if (dataset != null)
    {
      return dataset.getString("stock_code" );
    }else{
      return null;
    }
  }

  /** 
   * 获取股东帐户
   * @return 返回股东帐户
   */
  public String getStockAccount()
  {
    if (dataset != null)
    {
      return dataset.getString("stock_account" );
    }else{
      return null;
    }
  }

  /** 
   * 获取手标志
   * @return 返回手标志
   */
  public String getHandFlag()
  {
    if (dataset != null)
    {
      return dataset.getString("hand_flag" );
    }else{
      return null;
    }
  }

  /** 
   * 获取交易所代码
   * @return 返回交易所代码
   */
  public String getExchangeType()
  {
    if (dataset != null)
    {
      return dataset.getString("exchange_type" );
    }else{
      return null;
    }
  }

  /** 
   * 获取交易所名称
   * @return 返回交易所名称
   */
  public String getExchangeName()
  {
    if (dataset != null)
    {
      return dataset.getString("exchange_name" );
    }else{
      return null;
    }
  }

  /** 
   * 获取可卖股数
   * @return 返回可卖股数
   */
  public String getEnableAmount()
  {
    if (dataset != null)
    {
      return dataset.getString("enable_amount" );
    }else{
      return null;
    }
  }

  /**
   * 设置 股票代码
   * @param stockCode 股票代码
   */
  public void setStockCode(String stockCode)
  {
    if (dataset != null)
    {
      // insertString is used here instead of the addColumn, appendRow and updateString sequence
      // the other packets use.
      dataset.insertString("stock_code", stockCode );
    }
  }

  /**
   * 设置 股东帐户
   * @param stockAccount 股东帐户
   */
  public void setStockAccount(String stockAccount)
  {
    if (dataset != null)
    {
      dataset.insertString("stock_account", stockAccount );
    }
  }

  /**
   * 设置 客户资金账号
   * @param fundAccount 客户资金账号
   */
  @Override
  public void setFundAccount(String fundAccount)
  {
    if (dataset != null)
    {
      dataset.insertString("fund_account", fundAccount );
    }
  }

  /**
   * 设置 交易所代码
   * @param exchangeType 交易所代码
   */
  public void setQueryExchangeType(String exchangeType)
  {
    // The setter name carries a Query prefix, but it writes the same "exchange_type" key that
    // getExchangeType reads.
    if (dataset != null)
    {
      dataset.insertString("exchange_type", exchangeType );
    }
  }

  /**
   * 设置 委托属性组合
   * @param entrustProp 委托属性组合
   */
  public void setEntrustProp(String entrustProp)
  {
    if (dataset != null)
    {
      dataset.insertString("entrust_prop", entrustProp );
    }
  }

  /**
   * 设置 买卖标志
   * @param entrustBs 买卖标志
   */
  public void setEntrustBs(String entrustBs)
  {
    if (dataset != null)
    {
      dataset.insertString("entrust_bs", entrustBs );
    }
  }

}
