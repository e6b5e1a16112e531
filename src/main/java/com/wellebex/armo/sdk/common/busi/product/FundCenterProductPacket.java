/*
 * Wraps the fund center product query with function id 720001. Six setters build one request row:
 * advisor id, product kind and product type as strings, and risk level, start row and limit as
 * longs. The getters read period price increases, net values, status and grade from the response,
 * and getTotalCount gives the record total as a long. Each member returns early or a default when
 * dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.product;

/** 
 - 基金中心产品查询
*/

public class FundCenterProductPacket extends ProductPacket{
	public static final int fundCenterFunctionId = 720001;

	public FundCenterProductPacket(byte[] buffer){
		super(buffer);
		setFunctionId(fundCenterFunctionId);
	}
	public FundCenterProductPacket(){
		super(fundCenterFunctionId);
	}

 /**
	 * 投顾编号
	 * 
	 */
	public void setAdvisorId(String advisorId){
		// Same steps as every setter here: skip when dataset is null, declare the column, append a
		// row only if none exists, then write the value.
		if(null == dataset){return;}
		dataset.addColumn("advisor_id");
		if (0 == dataset.getRowCount()) {
			dataset.appendRow();
		}
		dataset.updateString("advisor_id",advisorId);
	}
 /**
	 * 请求个数
	 * 
	 */
	public void setLimit(long limit){
		if(null == dataset){return;}
		dataset.addColumn("limit");
		if (0 == dataset.getRowCount()) {
			dataset.appendRow();
		}
		dataset.updateLong("limit",limit);
	}
 /**
	 * 产品类型
	 * 
	 */
	public void setProdKind(String prodKind){
		if(null == dataset){return;}
		dataset.addColumn("prod_kind");
		if (0 == dataset.getRowCount()) {
			dataset.appendRow();
		}
		dataset.updateString("prod_kind",prodKind);
	}
 /**
	 * 风险等级
	 * 
	 */
	public void setProdRiskLevel(long prodRiskLevel){
		// Risk level is written as a long through updateLong, matching getProdRiskLevel, which
		// reads the same prod_risk_level column with getLong.
		if(null == dataset){return;}
		dataset.addColumn("prod_risk_level");
		if (0 == dataset.getRowCount()) {
			dataset.appendRow();
		}
		dataset.updateLong("prod_risk_level",prodRiskLevel);
	}
 /**
	 * 产品类别
	 * 
	 */
	public void setProdType(String prodType){
		if(null == dataset){return;}
		dataset.addColumn("prod_type");
		if (0 == dataset.getRowCount()) {
			dataset.appendRow();
		}
		dataset.updateString("prod_type",prodType);
	}
 /**
	 * 起始行
	 * 
	 */
	public void setStart(long start){
		// Start row of the requested page, written as a long next to setLimit in the same request
		// row.
		if(null == dataset){return;}
		dataset.addColumn("start");
		if (0 == dataset.getRowCount()) {
			dataset.appendRow();
		}
		dataset.updateLong("start",start);
	}
 /**
	 * 近1月涨幅（%）
	 * 
	 */
	public String getPriceIncreaseMonth1(){
		// Price increases are returned as strings, one column per period: one, three and six
		// months, and one year.
		if(null != dataset){
			return dataset.getString("price_increase_month1");
		}
		return "";
	}
 /**
	 * 近3月涨幅（%）
	 * 
	 */
	public String getPriceIncreaseMonth3(){
		if(null != dataset){
			return dataset.getString("price_increase_month3");
		}
		return "";
	}
 /**
	 * 近6月涨幅（%）
	 * 
	 */
	public String getPriceIncreaseMonth6(){
		if(null != dataset){
			return dataset.getString("price_increase_month6");
		}
		return "";
	}
 /**
	 * 近1年涨幅（%）
	 * 
	 */
	public String getPriceIncreaseYear(){
		if(null != dataset){
			return dataset.getString("price_increase_year");
		}
		return "";
	}
 /**
	 * 产品简称
	 * 
	 */
	public String getProdAbbrname(){
		if(null != dataset){
			return dataset.getString("prod_abbrname");
		}
		return "";
	}
 /**
	 * 产品代码
	 * 
	 */
	public String getProdCode(){
		if(null != dataset){
			return dataset.getString("prod_code");
		}
		return "";
	}
 /**
	 * 产品风险等级
	 * 
	 */
	public String getProdGradeLevel(){
		// Reads prod_grade_level as text, a separate column from the numeric prod_risk_level read
		// by getProdRiskLevel.
		if(null != dataset){
			return dataset.getString("prod_grade_level");
		}
		return "";
	}
 /**
	 * 产品类型
	 * 
	 */
	public String getProdKind(){
		if(null != dataset){
			return dataset.getString("prod_kind");
		}
		return "";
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
 /**
	 * 风险等级
	 * 
	 */
	public long getProdRiskLevel(){
		if(null != dataset){
			return dataset.getLong("prod_risk_level");
		}
		return 0;
	}
 /**
	 * 产品状态
	 * 
	 */
	public String getProdStatus(){
		if(null != dataset){
			return dataset.getString("prod_status");
		}
		return "";
	}
 /**
	 * 总记录数
	 * 
	 */
	public long getTotalCount(){
		// The record total is read as a long; 0 comes back when there is no dataset, the same
		// value as a reported count of 0.
		if(null != dataset){
			return dataset.getLong("total_count");
		}
		return 0;
	}
}
