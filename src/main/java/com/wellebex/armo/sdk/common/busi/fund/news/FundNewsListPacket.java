/*
 * Describes a news list request and its rows. The client id is fixed to "getfundnewslist", and
 * setChannelId picks the channel to list. The getters read each item's news id, channel, title and
 * time from the inherited dataset.
 */
package com.wellebex.armo.sdk.common.busi.fund.news;

import com.wellebex.armo.sdk.common.busi.fund.base.FundNewsPacket;

/**
 * 证券资讯 (getfundnewslist)<br>
 * 
 *
 */
public class FundNewsListPacket extends FundNewsPacket
{
	/**
	 * 构造函数<br>
	 * 
	 * @param buffer
	 *            字节数组参数
	 */
	public FundNewsListPacket(byte[] buffer)
	{
		super(buffer);
		setClientId("getfundnewslist");
	}
	
	/**
	 * 构造函数<br>
	 * 
	 */
	public FundNewsListPacket()
	{
		setClientId("getfundnewslist");
	}
	
	/**
	 * 频道标识符<br>
	 * 
	 * @param i
	 *            数值参数
	 */
	public void setChannelId(int i)
	{
		// Without a dataset the channel id is silently discarded.
		if (this.dataset != null)
		{
			this.dataset.insertInt("channelid", i);
		}
	}
	
	/**
	 * 资讯唯一标识<br>
	 * 
	 * @return 数值参数
	 */
	public int getNewsId()
	{
		// Getters return 0 or an empty string instead of throwing when the dataset is null.
		if (dataset != null)
		{
			return dataset.getInt("newsid");
		}
		
		return 0;
	}
	
	/**
	 * 频道标识符<br>
	 * 
	 * @return 数值参数
	 */
	public int getChannelId()
	{
		// Reads the same channelid key that setChannelId writes.
		if (dataset != null)
		{
			return dataset.getInt("channelid");
		}
		
		return 0;
	}
	
	/**
	 * 标题<br>
	 * 
	 * @return 字符串参数
	 */
	public String getTitle()
	{
		if (dataset != null)
		{
			return dataset.getString("title");
		}
		
		return "";
	}
	
	/**
	 * 发生时间<br>
	 * 
	 * @return 字符串参数
	 */
	public String getOccurTime()
	{
		if (dataset != null)
		{
			return dataset.getString("occurtime");
		}
		
		return "";
	}
	
}
