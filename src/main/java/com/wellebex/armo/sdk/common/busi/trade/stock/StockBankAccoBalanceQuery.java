package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 银行账户余额查询包
 * @deprecated
 */
@Deprecated
public class StockBankAccoBalanceQuery extends TradePacket 
{
  /**
   * 银行账户余额查询功能号
   */
  public static final int BANK_ACCO_BALANCE_FUNC_ID = 502;

  /**
   * 构造函数<br>
   * 设置默认为系统103，功能号 502
   */
  public StockBankAccoBalanceQuery() 
  {
    // The no-argument form uses system 103 together with function 502.
    super(103, BANK_ACCO_BALANCE_FUNC_ID);
  }

  /**
   * 构造函数
   * @param buff 字节数组
   */
  public StockBankAccoBalanceQuery(byte[] buff) 
  {
    // The buffer is parsed first, then the id is forced to 502.
    super(buff);
    setFunctionId(BANK_ACCO_BALANCE_FUNC_ID);
  }

  /**
   * 设置货币类型
   * @param moneyType 货币类型
   */
  public void setMoneyType(String moneyType)
  {
    // Only setMoneyType checks for a missing dataset; the other setters and all getters here
    // assume one exists.
    if (dataset != null)
    {
      dataset.insertString("money_type", moneyType );
    }
  }

  /**
   * 设置资金密码
   * @param fundPassword 资金密码
   */
  public void setFundPassword(String fundPassword)
  {
    dataset.insertString("fund_password", fundPassword);
  }

  /**
   * 设置银行密码(存管用)
   * @param bankPassword 银行密码(存管用)
   */
  public void setBankPassword(String bankPassword)
  {
    dataset.insertString("bank_password", bankPassword);
  }

  /**
   * 设置银行代码
   * @param bankNo 银行代码
   */
  public void setBankNo(String bankNo)
  {
    dataset.insertString("bank_no", bankNo);
  }

  /**
   * 设置银行账号
   * @param bankAccount 银行账号
   */
  public void setBankAccount(String bankAccount)
  {
    dataset.insertString("bank_account", bankAccount);
  }

  /**
   * 设置是否查询银行余额
   * @param bkDirectbalance 是否查询银行余额
   */
  public void setBkDirectbalance(String bkDirectbalance)
  {
    dataset.insertString("bk_directbalance", bkDirectbalance);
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
   * 获取备注
   *  @return 返回备注
   */
  public String getRemark()
  {
    return dataset.getString("remark" );
  }

  /** 
   * 获取银行代码
   *  @return 返回银行代码
   */
  public String getBankNo()
  {
    return dataset.getString("bank_no" );
  }

  /** 
   * 获取银行余额
   *  @return 返回银行余额
   */
  public String getBankBalance()
  {
    // The balance comes back as a String and is not parsed here.
    return dataset.getString("bank_balance" );
  }

  /** 
   * 获取是否查询银行余额
   *  @return 返回是否查询银行余额
   */
  public String getBkDirectbalance()
  {
    return dataset.getString("bk_directbalance" );
  }

}
