/*
 * Builds a request under function number 830101 that carries an email, a login name and a mobile
 * number. Each setter writes one named field into the inherited table. A setter appends a record
 * only when the table is empty, so all three values land in the same record. When there is no
 * table, the setters do nothing.
 */
package com.wellebex.armo.sdk.common.busi.ifs.register;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSIsRegisterCheck extends IFSTradePacket{
	/**
	 * DOC 协议号
	 */
	public static final int functionNo=830101;

	public IFSIsRegisterCheck(byte[] pData){
		super(pData);
		setFunctionId(functionNo);
	}
	public IFSIsRegisterCheck(){
		super(functionNo);
		
	}
	
//		默认发送

	/**
	 * DOC 邮箱
	 */	

	 public void  setEmail(String sValue){
		if (table!=null){
			table.selectField("e_mail");
			if ( table.getRecordCount()==0)
				table.appendRecord();
			table.setString("e_mail",sValue);
		}
	 }
	 
	 
	 
	 
	 /**
		 * DOC 登陆名
		 */	

	 public void  setLoginUserName(String sValue){
		if (table!=null){
			table.selectField("login_user_name");
			if ( table.getRecordCount()==0)
				table.appendRecord();
			table.setString("login_user_name",sValue);
		}
	 }
	 /**
	  * DOC 手机
	  */	
	 
	 public void  setMobileTel(String sValue){
		if (table!=null){
			table.selectField("mobile_tel");
			if ( table.getRecordCount()==0)
				table.appendRecord();
			table.setString("mobile_tel",sValue);
		}
	 }
	 
	 
	 
	
	 
	 
	 
	 

}
