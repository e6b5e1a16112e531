package com.wellebex.armo.sdk.common.busi.fund.news;

import com.wellebex.armo.sdk.common.busi.fund.base.FundNewsPacket;

/**
 * 证券资讯内容获取 (getfundnewsbyid)<br>
 * 
 *
 */
public class FundNewsContent extends FundNewsPacket
{
	/**
	 * 构造函数<br>
	 * 
	 * @param buffer
	 *            字节数组参数
	 */
	public FundNewsContent(byte[] buffer)
	{
		super(buffer);
		setClientId("getfundnewsbyid");
	}
	
	/**
	 * 构造函数<br>
	 * 
	 */
	public FundNewsContent()
	{
		setClientId("getfundnewsbyid");
	}
	
	/**
	 * 资讯唯一标识<br>
	 * 
	 * @param i
	 *            数值参数
	 */
	public void setId(int i)
	{
		if (this.dataset != null)
		{
			// Written under "id", but getNewsId reads the reply's identifier back from "newsid".
			this.dataset.insertInt("id", i);
		}
	}
	
	/**
	 * 请求页（小于等于0时按第1页请求）<br>
	 * 
	 * @param i
	 *            数值参数
	 */
	public void setPage(int i)
	{
		if (this.dataset != null)
		{
			// Zero and negative pages are sent as page 1. For example, setPage(-3) writes page 1.
			if (i <= 0)
			{
				i = 1;
			}
			
			this.dataset.insertInt("page", i);
		}
	}
	
	/**
	 * 频道标识符<br>
	 * 
	 * @param i
	 *            数值参数
	 */
	public void setChannelId(int i)
	{
		if (this.dataset != null)
		{
			this.dataset.insertInt("channelid", i);
		}
	}
	
	/**
	 * 总页数<br>
	 * 
	 * @return 数值参数
	 */
	public int getPages()
	{
		// Returns 0 without a dataset, so callers cannot tell a missing reply from a reply with no
		// pages.
		if (dataset != null)
		{
			return dataset.getInt("pages");
		}
		
		return 0;
	}
	
	/**
	 * 资讯唯一标识<br>
	 * 
	 * @return 数值参数
	 */
	public int getNewsId()
	{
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
	
	/**
	 * 内容<br>
	 * 
	 * @return 字符串参数
	 */
	public String getContent()
	{
		if (dataset != null)
		{
			return dataset.getString("content");
		}
		
		return "";
	}
}
