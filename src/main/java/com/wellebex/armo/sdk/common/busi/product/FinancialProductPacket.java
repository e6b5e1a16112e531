/*
 * Wraps the financial supermarket product query with function id 721001: setLimit, setProdKind and
 * setStart fill one request row, and the getters read list fields such as code, name, net values,
 * status and risk level from the response dataset. Paging values are written as longs through
 * updateLong and the product kind as a string.
 */
package com.wellebex.armo.sdk.common.busi.product;

/** 
 - 金融超市产品查询
*/

public class FinancialProductPacket extends ProductPacket{
	public static final int financialFunctionId = 721001;

	public FinancialProductPacket(byte[] buffer){
		super(buffer);
		setFunctionId(financialFunctionId);
	}
	public FinancialProductPacket(){
		super(financialFunctionId);
	}

 /**
	 * 请求个数
	 * 
	 */
	public void setLimit(long limit){
		// The count is stored as a long; like every setter here it does nothing when dataset is
		// null and creates the request row only if none exists yet.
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
	 * 起始行
	 * 
	 */
	public void setStart(long start){
		// Pairs with setLimit; the order of the two calls does not matter, because whichever runs
		// first appends the row and the other writes beside it.
		if(null == dataset){return;}
		dataset.addColumn("start");
		if (0 == dataset.getRowCount()) {
			dataset.appendRow();
		}
		dataset.updateLong("start",start);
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
	 * 产品ID
	 * 
	 */
	public String getProdId(){
		if(null != dataset){
			return dataset.getString("prod_id");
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
	 * 产品类别
	 * 
	 */
	public String getProdType2(){
		// Reads the prod_type2 column, a different name from the prod_type column read by other
		// packets in this package.
		if(null != dataset){
			return dataset.getString("prod_type2");
		}
		return "";
	}
}
