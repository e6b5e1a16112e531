/*
 * Registration request under function number 830102. The setters put the account name, email,
 * login name, mobile number, station and password into one record of the inherited table, and
 * getRegcustId reads regcust_id from the reply. With a null table the setters do nothing and the
 * getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.ifs.register;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * DOC 注册包
 */
public class IFSRegister extends IFSTradePacket{
	/**
	 * DOC 协议号
	 */
	public static final int functionNo=830102;
	/**
	 * DOC 构造函数
	 * @param pData
	 */
	public IFSRegister(byte[] pData){
		// Parent construction from the bytes comes first; setting the id afterwards makes it
		// 830102.
		super(pData);
		setFunctionId(functionNo);
	}
	
	/**
	 * DOC 构造函数
	 */
	public IFSRegister(){
		super(functionNo);
	}
	
//		默认发送
	
	/**
	 * DOC 账户名称
	 */	
	
	 public void  setAccountName(String sValue){
		if (table!=null){
			table.selectField("account_name");
			// The record is appended only when the count is zero. The first setter called creates
			// it, and every later setter writes into it.
			if ( table.getRecordCount()==0)
				table.appendRecord();
			table.setString("account_name",sValue);
		}
		
	 }
	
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
		
	 /**
	  * DOC 站点地址 
	  */
	 
	 @Override
	 public void setOpStation(String sValue){
		// This override and the password override below write into this packet's own table fields,
		// in place of the parent setters.
		if (table!=null){
			table.selectField("op_station");
			if ( table.getRecordCount()==0)
				table.appendRecord();
			table.setString("op_station",sValue);
		}
	 }
	 
	 /**
	  *  密码
	  */
	 
	 @Override
	 public void setPassword(String sValue){
		if (table!=null){
			table.selectField("password");
			if ( table.getRecordCount()==0)
				table.appendRecord();
			table.setString("password",sValue);
		}
	 }
	 
	 public String getRegcustId(){
			if (table!=null){
				// regcust_id is the field that IFSLoginPacket also reads and that
				// IFSRegisterInfoQuery both sets and reads.
				return table.getString("regcust_id");
			} else{
				return "";
			}
	} 
	 
	 

	   
	 
	 
	 

}
