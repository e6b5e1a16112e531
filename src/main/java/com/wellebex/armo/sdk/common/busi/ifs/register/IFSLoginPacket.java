/*
 * Login request and reply under function number 831000. The setters fill the request fields, and
 * the getters read reply fields such as client_id, the last login IP, date and time, and
 * regcust_id. Setters and getters both work on the inherited table. When that table is null,
 * setters skip without error and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.ifs.register;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * DOC 登录包
 */
public class IFSLoginPacket extends IFSTradePacket{
	/**
	 * DOC 协议号
	 */
	public static final int functionNo=831000;
	/**
	 * DOC 构造函数
	 * @param pData
	 */
	public IFSLoginPacket(byte[] pData){
		// The received bytes go to the parent constructor first and the function id is set
		// afterwards, so the packet ends up with 831000 whatever the parent constructor assigned.
		super(pData);
		setFunctionId(functionNo);
	}
	
	/**
	 * DOC 构造函数
	 */
	public IFSLoginPacket(){
		super(functionNo);
	}
	//	默认发送
	/**
	 * DOC  账户内容（根据内容类型输入相应的内容）
	 */	
	public void  setAccountContent(String sValue){
		if (table!=null){
			table.selectField("account_content");
			// A record is appended only when the count is zero. Later setters see a count of one
			// and write into that same record, so calling the setters in any order still gives a
			// single request row.
			if ( table.getRecordCount()==0)
				table.appendRecord();
			table.setString("account_content",sValue);
		}
	}
	/**
	 * DOC  内容类型
	 */	
	public void  setContentType(String sValue){
		if (table!=null){
			table.selectField("content_type");
			if ( table.getRecordCount()==0)
				table.appendRecord();
			table.setString("content_type",sValue);
		}
	}
	/**
	 * DOC  图片验证码
	 */	
	public void  setImageCode(String sValue){
		if (table!=null){
			table.selectField("image_code");
			if ( table.getRecordCount()==0)
				table.appendRecord();
			table.setString("image_code",sValue);
		}
	}
	/**
	 * DOC  输入内容
	 */	
	public void  setInputContent(String sValue){
		if (table!=null){
			table.selectField("input_content");
			if ( table.getRecordCount()==0)
				table.appendRecord();
			table.setString("input_content",sValue);
		}
	}
	/**
	 * DOC  委托方式
	 */	
	@Override
	public void setOpEntrustWay(String sValue){
		// This override writes op_entrust_way straight into this packet's table in place of the
		// parent's setter.
		if (table!=null){
			table.selectField("op_entrust_way");
			if ( table.getRecordCount()==0)
				table.appendRecord();
			table.setString("op_entrust_way",sValue);
		}
	}
	/**
	 * DOC  站点地址
	 */	
	@Override
	public void setOpStation(String sValue){
		if (table!=null){
			table.selectField("op_station");
			if ( table.getRecordCount()==0)
				table.appendRecord();
			table.setString("op_station",sValue);
		}
	}
	/**
	 * DOC  密码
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
	/**
	 * DOC  密码种类
	 */	
	public void setPasswordType(String sValue){
		if (table!=null){
			table.selectField("password_type");
			if ( table.getRecordCount()==0)
				table.appendRecord();
			table.setString("password_type",sValue);
		}
	}
	//	默认接收
	/**
	 * DOC  客户代码
	 */	
	@Override
	public String getClientId(){
		// A null table yields "" rather than null, so the result alone can't tell a missing table
		// from an empty client_id.
		if (table!=null){
			return (String)table.getString("client_id");
		} else{
			return "";
		}
	}
	/**
	 * DOC  客户名称
	 */	
	public String getClientName(){
		if (table!=null){
			return (String)table.getString("client_name");
		} else{
			return "";
		}
	}
	/**
	 * DOC  最后登录IP
	 */	
	public String getLastIpAddress(){
		if (table!=null){
			return (String)table.getString("last_ip_address");
		} else{
			return "";
		}
	}
	/**
	 * DOC  最后登录日期
	 */	
	public String getLastLoginDate(){
		if (table!=null){
			return (String)table.getString("last_login_date");
		} else{
			return "";
		}
	}
	/**
	 * DOC  最后登录时间
	 */	
	public String getLastLoginTime(){
		if (table!=null){
			return (String)table.getString("last_login_time");
		} else{
			return "";
		}
	}
	/**
	 * DOC  公告MD5
	 */	
	public String getPlacardMd5(){
		if (table!=null){
			return (String)table.getString("placard_md5");
		} else{
			return "";
		}
	}
	
	public String getRegcustId(){
		// regcust_id is the same field that IFSRegister.getRegcustId reads and that
		// IFSRegisterInfoQuery sets.
		if (table!=null){
			return (String)table.getString("regcust_id");
		} else{
			return "";
		}
	}

}
