/*
 * Reads the news channel catalogue. The client id is fixed to "getfundnewstype", and the two
 * getters return each channel's name and id. The id is read from the same channelid key that the
 * news list request writes.
 */
package com.wellebex.armo.sdk.common.busi.fund.news;

import com.wellebex.armo.sdk.common.busi.fund.base.FundNewsPacket;

/**
 * 证券资讯频道 (getfundnewstype)<br>
 * 
 *
 */
public class FundNewsTypePacket extends FundNewsPacket
{
	/**
	 * 构造函数<br>
	 * 
	 * @param buffer
	 *            字节数组参数
	 */
	public FundNewsTypePacket(byte[] buffer)
	{
		super(buffer);
		setClientId("getfundnewstype");
	}
	
	/**
	 * 构造函数<br>
	 * 
	 */
	public FundNewsTypePacket()
	{
		setClientId("getfundnewstype");
	}
	
	/**
	 * 频道名称<br>
	 * 
	 * @return 字符串参数
	 */
	public String getChannelName()
	{
		if (dataset != null)
		{
			return dataset.getString("channelname");
		}
		
		return "";
	}
	
	/**
	 * 频道标识符<br>
	 * 
	 * @return 数值参数
	 */
	public int getChannelId()
	{
		if (dataset != null)
		{
			return dataset.getInt("channelid");
		}
		
		return 0;
	}
}
