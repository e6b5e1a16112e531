/*
 * Writes account-opening fields for function 7418 into the inherited content through updateValue,
 * one key per setter. It has setters only and no getters; FundOpenAccountPakcet uses the same
 * function number.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 基金开户 功能号 7418
 * @deprecated 请用FundOpenAccountPakcet代替。
 *
 */
@Deprecated
public class FundOpenAccoPacket extends TradePacket{

	/**
	 * 功能号
	 */
	public final static int 	 		FUNCTION_ID 			= 7418 ;
	
	/**
	 * 构造函数
	 */
	public FundOpenAccoPacket()
	{
		super(FUNCTION_ID);
	}
	/**
	 * 构造函数
	 */
	public FundOpenAccoPacket(byte [] pack)
	{
		// setFunctionId runs after the parent takes the bytes, so the packet ends up with 7418.
		super(pack);
		this.setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 设置基金公司
	 */
	public void setFundCompany(String fundCompany){
		// Each setter here is a single updateValue call on content for its key, with no
		// selectField, getRowCount or addRow step.
		content.updateValue("fund_company", fundCompany);
	}
	
	/**
	 * 设置操作范围
	 */
	public void setActionIn(String actionIn){
		content.updateValue("action_in", actionIn);
	}
	
	/**
	 * 设置分红方式
	 */
	public void  setDividendMethod(String  dividendMethod){
		// The key is dividendmethod, written without an underscore.
		content.updateValue("dividendmethod", dividendMethod);
	}
	
	/**
	 * 设置客户名称
	 */
	public void  setClientName(String  clientName){
		content.updateValue("client_name", clientName);
	}
	
	/**
	 * 设置证件类别
	 */
	public void  setIdKind(String idKind){
		content.updateValue("id_kind", idKind);
	}
	
	/**
	 * 设置证件号码
	 */
	public void  setIdNo(String idNo){
		content.updateValue("id_no", idNo);
	}
	
	/**
	 * 设置联系地址
	 */
	public void  setAddress(String address){
		content.updateValue("address", address);
	}
	
	/**
	 * 设置邮政编码
	 */
	public void  setZipcode(String zipcode){
		content.updateValue("zipcode", zipcode);
	}
	
	/**
	 * 设置电话号码
	 */
	public void  setPhonecode(String phonecode){
		content.updateValue("phonecode", phonecode);
	}
	
	/**
	 * 设置手机号码
	 */
	public void  setMobiletelephone(String mobiletelephone){
		content.updateValue("mobiletelephone", mobiletelephone);
	}
	
	/**
	 * 设置电子邮件地址
	 */
	public void  setEmail(String email){
		content.updateValue("email", email);
	}
	
    
}
