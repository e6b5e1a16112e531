/*
 * Packet for function number 830005 carrying mobile_tel, op_station and placard_md5. Each field
 * has a setter and a matching getter over the inherited table. Setters add a record only to an
 * empty table, and getters return an empty string when there is no table.
 */
package com.wellebex.armo.sdk.common.busi.ifs.register;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSMsgCodeSendPacket extends IFSTradePacket{
	
	/**
	 * DOC 协议号
	 */
	public static final int functionNo=830005;
//	默认发送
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
	public String  getMobileTel(){
		// The getter reads the same mobile_tel field that setMobileTel writes, so both methods
		// refer to one table entry.
		if (table!=null){
			return table.getString("mobile_tel");
		}else
			return "";
	}
	/**
	 * DOC 站点地址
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
	public String  getOpStation(){
		if (table!=null){
			return table.getString("op_station");
		}else
			return "";
	}
	
	/**
	 * DOC 公告MD5
	 */	 
	public void setPlacardMd5(String sValue){
		if (table!=null){
			table.selectField("placard_md5");
			if ( table.getRecordCount()==0)
				table.appendRecord();
			table.setString("placard_md5",sValue);
		}
	}
	public String  getPlacardMd5(){
		if (table!=null){
			return table.getString("placard_md5");
		}else
			return "";	
	}
	/**
	 * DOC 构造函数
	 * @param pData
	 */
	public IFSMsgCodeSendPacket(byte[] pData){
		// The parent constructor handles the received bytes before the function id is set, so
		// after construction the id is 830005.
		super(pData);
		setFunctionId(functionNo);
	}
	
	/**
	 * DOC 构造函数
	 */
	public IFSMsgCodeSendPacket(){
		super(functionNo);
	}	
		
}
