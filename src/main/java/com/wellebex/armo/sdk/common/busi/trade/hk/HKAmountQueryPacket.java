/*
 * Sends an exchange-type request for FUNCTION_ID and reads the quota status, remaining quota and
 * total quota, all as Strings, from the reply dataset. Getters return an empty string when no
 * dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKAmountQueryPacket extends TradePacket {

	public static final int FUNCTION_ID = 392;

	
	/**
	 * 用来解析返回包
	 */
	public HKAmountQueryPacket(byte[] buff) {
		super(buff);
		this.setFunctionId(FUNCTION_ID);
	}

	
	/**
	 * 用来组装请求包
	 */
	public HKAmountQueryPacket() {
		super(FUNCTION_ID);
	}
	
	
	/**
	 * 设置请求项 交易类型 
	 */
	 @Override
	 public void setExchangeType(String value){
		// Overrides the TradePacket method and writes exchange_type into the single request row,
		// adding that row if the dataset has none.
		if (this.dataset!=null){
			this.dataset.addColumn("exchange_type");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("exchange_type",value);		
	 	}
	 }
	 /**
	 * 获得返回值 额度状态 
	 */
	public String getHkquotaStatus()
	{
		if (this.dataset!=null)
			return this.dataset.getString("hkquota_status");
		return "";
	}
	 /**
	 * 获得返回值 剩余额度 
	 */
	public String getSurplusQuota()
	{
		if (this.dataset!=null)
			return this.dataset.getString("surplus_quota");
		return "";
	}
	 /**
	 * 获得返回值 总额度 
	 */
	public String getTotalQuota()
	{
		if (this.dataset!=null)
			return this.dataset.getString("total_quota");
		return "";
	}

}
