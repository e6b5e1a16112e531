/*
 * Wraps the fund history net value query with function id 720005: setters fill one request row
 * with product code, start date and end date, and getters read the data date, yields and net
 * values back. Unlike the other packets here, prod_code is a long in both the setter and the
 * getter.
 */
package com.wellebex.armo.sdk.common.busi.product;

/** 
 - 基金历史净值查询
*/

public class FundHistoryProductPacket extends ProductPacket{
	public static final int fundHistoryFunctionId = 720005;

	public FundHistoryProductPacket(byte[] buffer){
		super(buffer);
		setFunctionId(fundHistoryFunctionId);
	}
	public FundHistoryProductPacket(){
		super(fundHistoryFunctionId);
	}

 /**
	 * 截止日期
	 * 
	 */
	public void setEndDate(String endDate){
		// The date is written as a string exactly as given; no format is checked here.
		if(null == dataset){return;}
		dataset.addColumn("end_date");
		if (0 == dataset.getRowCount()) {
			dataset.appendRow();
		}
		dataset.updateString("end_date",endDate);
	}
 /**
	 * 产品代码
	 * 
	 */
	public void setProdCode(long prodCode){
		// The code is passed as a long and written with updateLong, so any leading zeros in a
		// caller's text form are not kept.
		if(null == dataset){return;}
		dataset.addColumn("prod_code");
		if (0 == dataset.getRowCount()) {
			dataset.appendRow();
		}
		dataset.updateLong("prod_code",prodCode);
	}
 /**
	 * 起始日期
	 * 
	 */
	public void setStartDate(String startDate){
		if(null == dataset){return;}
		dataset.addColumn("start_date");
		if (0 == dataset.getRowCount()) {
			dataset.appendRow();
		}
		dataset.updateString("start_date",startDate);
	}
 /**
	 * 数据日期
	 * 
	 */
	public String getDataDate(){
		if(null != dataset){
			return dataset.getString("data_date");
		}
		return "";
	}
 /**
	 * 七日年化收益率
	 * 
	 */
	public String getFundYield(){
		if(null != dataset){
			return dataset.getString("fund_yield");
		}
		return "";
	}
 /**
	 * 预期收益率（%）
	 * 
	 */
	public String getGain(){
		if(null != dataset){
			return dataset.getString("gain");
		}
		return "";
	}
 /**
	 * 产品代码
	 * 
	 */
	public long getProdCode(){
		// Reads prod_code with getLong, returning 0 when there is no dataset.
		if(null != dataset){
			return dataset.getLong("prod_code");
		}
		return 0;
	}
 /**
	 * 产品净值
	 * 
	 */
	public String getProdNav(){
		if(null != dataset){
			return dataset.getString("prod_nav");
		}
		return "";
	}
 /**
	 * 累计净值
	 * 
	 */
	public String getProdNavTotal(){
		if(null != dataset){
			return dataset.getString("prod_nav_total");
		}
		return "";
	}
}
