/*
 * Builds the packet for function 28497. It takes fund code, fund company, business flag and client
 * type as request fields, and reads six limit values from the reply. Setters use the select,
 * add-row-if-empty, put sequence on the inherited content, and getters return an empty string when
 * content is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FundLimitQuery extends TradePacket{

	/**
	 * Function number used by both constructors.
	 */
	public final static int  	FUNCTION_ID 						=  28497  ;
	
	
	/**
	 * 根据数据构造查询包
	 */
	public FundLimitQuery(byte[] buff)
	{
		super(buff);
		// setFunctionId runs after the parent has taken the bytes, so 28497 is applied last.
		this.setFunctionId(FUNCTION_ID);
	}
	/**
	 * 构造一个标准的查询包
	 */
	public FundLimitQuery()
	{
		super(FUNCTION_ID);
	}	
	
	/**
	 *  业务标识    
	 */
	public void setBusinessFlag(String strValue)
	{
		if(content!=null)
		{
			// This class defines only four setters of its own, each writing one key into the
			// shared first row.
			content.selectField("business_flag");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			content.putValue("business_flag" , strValue );
		}	
	}
	
	/**
	 *  客户类别    
	 */
	public void setClientType(String strValue)
	{
		if(content!=null)
		{
			content.selectField("client_type");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			content.putValue("client_type" , strValue );
		}	
	}
	
	/**
	 *  基金代码    
	 */
	public void setFundCode(String strValue)
	{
		if(content!=null)
		{
			content.selectField("fund_code");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			content.putValue("fund_code" , strValue );
		}	
	}
	
	/**
	 *  基金公司    
	 */
	public void setFundCompany(String strValue)
	{
		if(content!=null)
		{
			content.selectField("fund_company");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			content.putValue("fund_company" , strValue );
		}	
	}
	

	/**
	 *  当前份额上限    
	 */
	public String getCurrLimited()
	{
		if(content!=null)
		{
			// Limit values come back as raw strings with no numeric parsing; an empty string also
			// results when content is null.
			return content.getValue("curr_limited");
		}
		else
		{
			return "";
		}
	}
	/**
	 *  当天累计购买上限 
	 */
	public String getDateUpLimited()
	{
		if(content!=null)
		{
			return content.getValue("date_up_limited");
		}
		else
		{
			return "";
		}
	}
	/**
	 *  赎回下限 
	 */
	public String getDownLimited()
	{
		if(content!=null)
		{
			return content.getValue("down_limited");
		}
		else
		{
			return "";
		}
	}
	/**
	 *  单笔购买上限 
	 */
	public String getOneUpLimited()
	{
		if(content!=null)
		{
			return content.getValue("one_up_limited");
		}
		else
		{
			return "";
		}
	}
	/**
	 *  每个人上限 
	 */
	public String getPersonUpLimited()
	{
		if(content!=null)
		{
			return content.getValue("person_up_limited");
		}
		else
		{
			return "";
		}
	}
	/**
	 *  购买上限 
	 */
	public String getUpLimited()
	{
		if(content!=null)
		{
			return content.getValue("up_limited");
		}
		else
		{
			return "";
		}
	}
	
	
}
