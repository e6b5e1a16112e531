/*
 * Query packet for function 307. stock_account and stock_code are written into the body, and ten
 * getters read the delivery, fee, memo, receiver, status and stock_code columns. stock_code has
 * both a setter and a getter on the same column. Each getter returns an empty string when body is
 * null.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 实物交割查询包
 */
public class DeliveryQueryPacket extends TradePacket{
	public static final int FUNCTION_ID = 307;
	/**
	 * 实物交割查询包
	 * @param srcPacketData
	 */
	public DeliveryQueryPacket(byte[] srcPacketData){
		// setFunctionId runs after super, so FUNCTION_ID takes the place of any id set in the
		// parent constructor.
		super(srcPacketData);
		setFunctionId(FUNCTION_ID);
	}
	
	public DeliveryQueryPacket(){
		super(FUNCTION_ID);
	}
	
	/**
	 * 股东账户
	 * @param s
	 */
	public void setStockAccount(String s){
		if(body != null){
			body.addColumn("stock_account");
			// A row is appended only when the body has none; otherwise the setters add no row
			// before writing.
			if(body.getRowCount() == 0){
				body.appendRow();
			}
			body.updateString("stock_account", s);
		}
	}
	
	/**
	 * 股票代码
	 * @param s
	 */
	public void setStockCode(String s){
		if(body != null){
			body.addColumn("stock_code");
			if(body.getRowCount() == 0){
				body.appendRow();
			}
			body.updateString("stock_code", s);
		}
	}
	
	/**
	 * 送货地址
	 * @return
	 */
	public String getDeliverAddress(){
		return body != null ? body.getString("deliver_address") : "";
	}
	
	/**
	 * 送货数量
	 * @return
	 */
	public String getDeliverAmount(){
		return body != null ? body.getString("deliver_amount") : "";
	}
	
	/**
	 * 交割方式
	 * @return
	 */
	public String getDeliveryType(){
		// Reads delivery_type, which is a different column from the deliver_type that
		// DeliveryApplicationPacket writes.
		return body != null ? body.getString("delivery_type") : "";
	}
	
	/**
	 * 申请日期
	 * @return
	 */
	public String getDiliverApplyDate(){
		// The column name diliver_apply_date is used exactly as spelled.
		return body != null ? body.getString("diliver_apply_date") : "";
	}
	
	/**
	 * 送货日期
	 * @return
	 */
	public String getDiliverDate(){
		return body != null ? body.getString("diliver_date") : "";
	}
	
	/**
	 * 送货运费
	 * @return
	 */
	public String getExpressFee(){
		return body != null ? body.getString("express_fee") : "";
	}
	
	/**
	 * 摘要
	 * @return
	 */
	public String getMemo(){
		return body != null ? body.getString("memo") : "";
	}
	
	/**
	 * 收货人
	 * @return
	 */
	public String getReceiver(){
		return body != null ? body.getString("receiver") : "";
	}
	
	/**
	 * 状态
	 * @return
	 */
	public String getStatus(){
		return body != null ? body.getString("status") : "";
	}
	
	/**
	 * 股票代码
	 * @return
	 */
	public String getStockCode(){
		return body != null ? body.getString("stock_code") : "";
	}
}
