package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 
 *  历史成交查询
 */
public class FundHisDealQuery extends TradePacket{

	  /** 功能号*/
	  public static final int FUNCTION_ID = 7452;
	  
	  /**
	   * 创建一个默认的历史成交查询请求报文.
	   */
	  public FundHisDealQuery() {
	    // Function number 7452 for history deal queries.
	    super(FUNCTION_ID);
	  }

	  /**
	   * 由报文字节构造
	   * 
	   * @param buff
	   *            pack包
	   */
	  public FundHisDealQuery(byte[] buff) {
	    super(buff);
	    // Reapplied after parsing so a packet built from bytes keeps function 7452.
	    setFunctionId(FUNCTION_ID);
	  }

	  /**
	   * 设置请求数
	   * 
	   * @param value
	   *            请求数
	   */
	  public void setRequestNum(String value) {
	    // Unlike the other packet classes, setters here call insertString directly with no null
	    // check, so calling one before a dataset exists throws a NullPointerException.
	    dataset.insertString("request_num", value);
	  }

	  /**
	   * 设置查询起始串
	   * 
	   * @param value
	   *            定位串
	   */
	  public void setPositionStr(String value) {
	    // Pass the position string from the previous reply's getPositionStr to continue paging
	    // from where it stopped.
	    dataset.insertString("position_str", value);
	  }


	  /**
	   * 设置基金公司
	   * 
	   * @param value
	   *            基金公司
	   */
	  public void setFundCompany(String value) {
	    dataset.insertString("fund_company", value);
	  }


	  /**
	   * 设置基金代码
	   * 
	   * @param value
	   *            基金代码
	   */
	  public void setFundCode(String value) {
	    dataset.insertString("fund_code", value);
	  }

	  /**
	   * 设置开始日期
	   * 
	   * @param value
	   *             开始日期
	   */
	  public void setStartDate(String value) {
	    // The start and end dates are passed through as strings; no format or ordering check is
	    // made here.
	    dataset.insertString("start_date", value);
	  }

	  /**
	   * 设置结束日期
	   * 
	   * @param value
	   *           结束日期
	   */
	  public void setEndDate(String value) {
	    dataset.insertString("end_date", value);
	  }
	  

	  /**
	   * 获取交易代码
	   * 
	   * @return 交易代码
	   */
	  public String getTransCode() {
	    // Getters here also have no null guard: with no dataset they throw instead of returning an
	    // empty string.
	    return dataset.getString("trans_code");
	  }
	  

	  /**
	   * 获取份额
	   * 
	   * @return 份额
	   */
	  public String getTransShares() {
	    return dataset.getString("trans_shares");
	  }
	  

	  /**
	   * 获取交易帐号
	   * 
	   * @return 交易帐号
	   */
	  public String getTransAccount() {
	    return dataset.getString("trans_account");
	  }

	  /**
	   * 获取处理后份额
	   * @return 处理后份额
	   */
	  public String getTradFundShare() {
	    return dataset.getString("trad_fund_share");
	  }
	  
	  
	  /**
	   * 获取业务日期
	   * @return 业务日期
	   */
	  public String getBusinessDate() {
	    return dataset.getString("business_date");
	  }
	  
	  /**
	   * 获取业务时间
	   * @return 业务时间
	   */
	  public String getBusinessTime() {
	    return dataset.getString("business_time");
	  }

	  /**
	   * 获取股东账号
	   * @return 股东账号
	   */
	  public String getStockAccount() {
	    return dataset.getString("stock_account");
	  }

	  /**
	   * 获取清算金额
	   * @return 清算金额
	   */
	  public String getSettBalance() {
	    return dataset.getString("sett_balance");
	  }
	  
	  /**
	   * 获取定位串
	   * @return 定位串
	   */
	  public String getPositionStr() {
	    // Feed this back into setPositionStr on the next request to fetch the following page.
	    return dataset.getString("position_str");
	  }
	  
	  
	  /**
	   * 获取总份额
	   * @return 总份额
	   */
	  public String getOutstanding() {
	    return dataset.getString("outstanding");
	  }
	  
	  /**
	   * 获取净值
	   * @return 净值
	   */
	  public String getNav() {
	    return dataset.getString("nav");
	  }
	  
	  /**
	   * 获取基金代码
	   * @return 基金代码
	   */
	  public String getFundCode() {
	    return dataset.getString("fund_code");
	  }
	  
	  /**
	   * 获取基金名称
	   * @return 基金名称
	   */
	  public String getFundName() {
	    return dataset.getString("fund_name");
	  }

	  /**
	   * 获取发行国家
	   * @return 发行国家
	   */
	  public String getFundIntl() {
	    return dataset.getString("fund_intl");
	  }

	  /**
	   * 获取基金公司
	   * @return 基金公司
	   */
	  public String getFundCompany() {
	    return dataset.getString("fund_company");
	  }

	  /**
	   * 获取基金公司名称
	   * @return 基金公司名称
	   */
	  public String getCompanyName() {
	    return dataset.getString("company_name");
	  }

	  /**
	   * 获取资金账号
	   * @return 资金账号
	   */
	  @Override
	  public String getFundAccount() {
	    // Overrides the base getter to read fund_account straight from this packet's dataset.
	    return dataset.getString("fund_account");
	  }

	  /**
	   * 获取手续费
	   * @return 手续费
	   */
	  public String getFareSx() {
	    return dataset.getString("fare_sx");
	  }

	  /**
	   * 获取委托份额
	   * @return 委托份额
	   */
	  public String getEntrustShare() {
	    return dataset.getString("entrust_share");
	  }

	  /**
	   * 获取委托号
	   * @return 委托号
	   */
	  public String getEntrustNo() {
	    return dataset.getString("entrust_no");
	  }

	  /**
	   * 获取委托日期
	   * @return 委托日期
	   */
	  public String getEntrustDate() {
	    return dataset.getString("entrust_date");
	  }

	  /**
	   * 获取委托时间
	   * @return 委托时间
	   */
	  public String getEntrustTime() {
	    return dataset.getString("entrust_time");
	  }

	  /**
	   * 获取委托发生金额
	   * @return 委托发生金额
	   */
	  public String getEntrustBalance() {
	    return dataset.getString("entrust_balance");
	  }

	  /**
	   * 获取成交份额
	   * @return 成交份额
	   */
	  public String getShares() {
	    return dataset.getString("shares");
	  }

	  /**
	   * 获取成交金额
	   * @return 成交金额
	   */
	  public String getBalance() {
	    return dataset.getString("balance");
	  }

	  /**
	   * 获取客户号
	   * @return 客户号
	   */
	  @Override
	  public String getClientId() {
	    return dataset.getString("client_id");
	  }

	  /**
	   * 获取业务代码
	   * @return 业务代码
	   */
	  public String getBusinessNo() {
	    return dataset.getString("business_no");
	  }

	  /**
	   * 获取业务名称
	   * @return 业务名称
	   */
	  public String getBusinessName() {
	    return dataset.getString("business_name");
	  }

	  /**
	   * 获取金额清算日期
	   * @return 金额清算日期
	   */
	  public String getAmtSettDate() {
	    return dataset.getString("amt_sett_date");
	  }

	  /**
	   * 获取分红编号
	   * @return 分红编号
	   */
	  public String getAllotno() {
	    return dataset.getString("allotno");
	  }

	  /**
	   * 获取分红日期
	   * @return 分红日期
	   */
	  public String getAllotDate() {
	    return dataset.getString("allot_date");
	  }
}
