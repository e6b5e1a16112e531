/*
 * Base for quote packets built for service 1092 or from bytes; getJson returns the dataset's
 * "json" string, or empty without a dataset.
 */
package com.wellebex.armo.quote;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * 行情packet父类
 */
public abstract class QuoteJsonPacket extends TablePacket {


	/**
	 * 初始化Packet。
	 */
	public QuoteJsonPacket(int functionNo)
	{
		// 1092 为行情服务类型
		super(1092, functionNo);
	}

	public QuoteJsonPacket(byte[] b){
		super(b);
	}
	
	public String getJson(){
		if(dataset != null){
			return dataset.getString("json");
		}
		return "";
	}

}
