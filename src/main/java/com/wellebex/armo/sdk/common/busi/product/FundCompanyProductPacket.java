/*
 * Wraps the fund company information query with function id 720008: setProdKind is the only
 * request field, and the getters read the company's name, contact, registration and update columns
 * from the response. Every getter returns a String and falls back to an empty string when dataset
 * is null.
 */
package com.wellebex.armo.sdk.common.busi.product;

/** 
 - 基金公司信息查询
*/

public class FundCompanyProductPacket extends ProductPacket{
	/**
	 * Function id passed to the parent by the no-argument constructor and set after parsing by the
	 * byte-array constructor.
	 */
	public static final int fundCompanyFunctionId = 720008;

	/**
	 * The parent processes the bytes first; only then is the function id set on the new packet.
	 */
	public FundCompanyProductPacket(byte[] buffer){
		super(buffer);
		setFunctionId(fundCompanyFunctionId);
	}
	public FundCompanyProductPacket(){
		super(fundCompanyFunctionId);
	}

 /**
	 * 产品类型
	 * 
	 */
	public void setProdKind(String prodKind){
		// The only request setter; with a null dataset the kind is dropped and no request row is
		// created.
		if(null == dataset){return;}
		dataset.addColumn("prod_kind");
		if (0 == dataset.getRowCount()) {
			dataset.appendRow();
		}
		dataset.updateString("prod_kind",prodKind);
	}
 /**
	 * 地址
	 * 
	 */
	public String getAddress(){
		if(null != dataset){
			return dataset.getString("address");
		}
		return "";
	}
 /**
	 * 简称
	 * 
	 */
	public String getAdvisorAbbrname(){
		if(null != dataset){
			return dataset.getString("advisor_abbrname");
		}
		return "";
	}
 /**
	 * 投顾编号
	 * 
	 */
	public String getAdvisorId(){
		// The advisor id, name, abbreviated name, spelling and type are five separate columns,
		// each read on its own.
		if(null != dataset){
			return dataset.getString("advisor_id");
		}
		return "";
	}
 /**
	 * 投顾名称
	 * 
	 */
	public String getAdvisorName(){
		if(null != dataset){
			return dataset.getString("advisor_name");
		}
		return "";
	}
 /**
	 * 投顾拼音
	 * 
	 */
	public String getAdvisorSpell(){
		if(null != dataset){
			return dataset.getString("advisor_spell");
		}
		return "";
	}
 /**
	 * 投顾类型
	 * 
	 */
	public String getAdvisorType(){
		if(null != dataset){
			return dataset.getString("advisor_type");
		}
		return "";
	}
 /**
	 * Email域名
	 * 
	 */
	public String getEmailDns(){
		if(null != dataset){
			return dataset.getString("email_dns");
		}
		return "";
	}
 /**
	 * 传真
	 * 
	 */
	public String getFax(){
		if(null != dataset){
			return dataset.getString("fax");
		}
		return "";
	}
 /**
	 * 关键字
	 * 
	 */
	public String getFkey(){
		if(null != dataset){
			return dataset.getString("fkey");
		}
		return "";
	}
 /**
	 * 总经理
	 * 
	 */
	public String getGeneralManager(){
		if(null != dataset){
			return dataset.getString("general_manager");
		}
		return "";
	}
 /**
	 * 法定代表人
	 * 
	 */
	public String getLegalRepr(){
		if(null != dataset){
			return dataset.getString("legal_repr");
		}
		return "";
	}
 /**
	 * 办公地址
	 * 
	 */
	public String getOfficeAddr(){
		if(null != dataset){
			return dataset.getString("office_addr");
		}
		return "";
	}
 /**
	 * 机构性质
	 * 
	 */
	public String getOrganizationForm(){
		if(null != dataset){
			return dataset.getString("organization_form");
		}
		return "";
	}
 /**
	 * 注册地址
	 * 
	 */
	public String getRegAddrs(){
		if(null != dataset){
			return dataset.getString("reg_addrs");
		}
		return "";
	}
 /**
	 * 注册资本
	 * 
	 */
	public String getRegCapital(){
		// Registered capital is returned as text, not as a number.
		if(null != dataset){
			return dataset.getString("reg_capital");
		}
		return "";
	}
 /**
	 * 关联名称
	 * 
	 */
	public String getRelationName(){
		if(null != dataset){
			return dataset.getString("relation_name");
		}
		return "";
	}
 /**
	 * 电话
	 * 
	 */
	public String getTelephone(){
		if(null != dataset){
			return dataset.getString("telephone");
		}
		return "";
	}
 /**
	 * 更新日期
	 * 
	 */
	public String getUpdateDate(){
		// The update date and update time live in two columns, update_date and update_time, and
		// are returned separately without being combined.
		if(null != dataset){
			return dataset.getString("update_date");
		}
		return "";
	}
 /**
	 * 更新时间
	 * 
	 */
	public String getUpdateTime(){
		if(null != dataset){
			return dataset.getString("update_time");
		}
		return "";
	}
 /**
	 * 网址
	 * 
	 */
	public String getWebSite(){
		if(null != dataset){
			return dataset.getString("web_site");
		}
		return "";
	}
 /**
	 * 邮编
	 * 
	 */
	public String getZipcode(){
		if(null != dataset){
			return dataset.getString("zipcode");
		}
		return "";
	}
}
