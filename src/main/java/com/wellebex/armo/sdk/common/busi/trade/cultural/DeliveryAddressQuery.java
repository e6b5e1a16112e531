/*
 * Packet for function 314. stock_account and version are written into the body, and
 * deliver_address is read back.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 送货地址查询
 */
public class DeliveryAddressQuery extends TradePacket{
	public static final int FUNCTION_ID = 314;
	
	/**
	 * 客户送货地址查询包
	 */
	public DeliveryAddressQuery(byte[] srcPacketData){
		super(srcPacketData);
		setFunctionId(FUNCTION_ID);
	}
	
	public DeliveryAddressQuery(){
		super(FUNCTION_ID);
	}
	
	/**
	 * 股东账户
	 * @param s
	 */
	public void setStockAccount(String s){
		if(body != null){
			body.addColumn("stock_account");
			if(body.getRowCount() == 0){
				body.appendRow();
			}
			body.updateString("stock_account", s);
		}
	}
	
	/**
	 * 版本号
	 * @param s
	 */
	@Override
	public void setVersion(String s){
		// Overrides the parent's setVersion so that the version is stored in this packet's body
		// column; when body is null, the call has no effect.
		if(body != null){
			body.addColumn("version");
			if(body.getRowCount() == 0){
				body.appendRow();
			}
			body.updateString("version", s);
		}
	}
	
	/**
	 * 送货地址
	 * @return
	 */
	public String getDeliverAddress(){
		// When there is no body, this returns an empty string instead of null.
		return body != null ? body.getString("deliver_address") : "";
	}
}
