/*
 * Request under function number 830007 that carries a mobile number and a mobile code. Both
 * setters write into one record of the inherited table, appending that record only if the table is
 * empty. Both skip when the table is null.
 */
package com.wellebex.armo.sdk.common.busi.ifs.register;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSMsgCodeCheck extends IFSTradePacket{
	/**
	 * DOC 协议号
	 */
	public static final int functionNo=830007;	
//	默认发送
	/**
	 * DOC 手机验证码
	 */	 
	@Override
	public void setMobileCode(String sValue){
		if (table!=null){
			table.selectField("mobile_code");
			if ( table.getRecordCount()==0)
				table.appendRecord();
			table.setString("mobile_code",sValue);
		}
	}
	/**
	 * DOC 手机
	 */	 
	public void setMobileTel(String sValue){
		if (table!=null){
			table.selectField("mobile_tel");
			if ( table.getRecordCount()==0)
				table.appendRecord();
			table.setString("mobile_tel",sValue);
		}
	}
	/**
	 * DOC 构造函数
	 * @param pData
	 */
	public IFSMsgCodeCheck(byte[] pData){
		super(pData);
		setFunctionId(functionNo);
	}
	
	/**
	 * DOC 构造函数
	 */
	public IFSMsgCodeCheck(){
		super(functionNo);
	}	


}
