/*
 * Builds the request and reads the reply for function 7418, account opening. Setters put inputs
 * such as branch, fund account, fund company, shareholder accounts and terminal details into the
 * inherited content. Getters read outcome fields such as error number, serial number, stock
 * account and trading account. Every setter selects its key, adds a row only when getRowCount is
 * 0, then puts the value. Every getter returns an empty string when content is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FundOpenAccountPakcet extends TradePacket{

	/**
	 * Same number as FundOpenAccoPacket, so both classes build packets for the same function.
	 */
	public final static int  	FUNCTION_ID 						=  7418  ;
	
	
	/**
	 * 根据数据构造请求包
	 */
	public FundOpenAccountPakcet(byte[] buff)
	{
		super(buff);
		// The id is set after the parent handles the bytes, so it ends as 7418.
		this.setFunctionId(FUNCTION_ID);
	}
	/**
	 * 构造一个标准的请求包
	 */
	public FundOpenAccountPakcet()
	{
		super(FUNCTION_ID);
	}	
	
	/**
	 *  权限范围    
	 */
	public void setActionIn(String strValue)
	{
		if(content!=null)
		{
			// An empty dataset gets one row on the first setter call; later setters reuse that
			// row, so all inputs land without extra addRow calls.
			content.selectField("action_in");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			content.putValue("action_in" , strValue );
		}	
	}
	
	/**
	 *  营业部代码    
	 */
	@Override
	public void setBranchNo(String strValue)
	{
		if(content!=null)
		{
			content.selectField("branch_no");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			content.putValue("branch_no" , strValue );
		}	
	}
	
	/**
	 *  资金账号    
	 */
	@Override
	public void setFundAccount(String strValue)
	{
		if(content!=null)
		{
			content.selectField("fund_account");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			content.putValue("fund_account" , strValue );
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
	 *  Mac地址    
	 */
	@Override
	public void setMacAddr(String strValue)
	{
		if(content!=null)
		{
			content.selectField("mac_addr");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			content.putValue("mac_addr" , strValue );
		}	
	}
	
	/**
	 *  委托方式    
	 */
	@Override
	public void setOpEntrustWay(String strValue)
	{
		if(content!=null)
		{
			content.selectField("op_entrust_way");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			content.putValue("op_entrust_way" , strValue );
		}	
	}
	
	/**
	 *  操作站点    
	 */
	@Override
	public void setOpStation(String strValue)
	{
		if(content!=null)
		{
			content.selectField("op_station");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			content.putValue("op_station" , strValue );
		}	
	}
	
	/**
	 *  密码    
	 */
	@Override
	public void setPassword(String strValue)
	{
		if(content!=null)
		{
			content.selectField("password");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			// The password is written as the plain string passed in, into the same row as the
			// other inputs.
			content.putValue("password" , strValue );
		}	
	}
	
	/**
	 *  上海股东帐号    
	 */
	public void setShstockAccount(String strValue)
	{
		if(content!=null)
		{
			content.selectField("shstock_account");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			// shstock_account and szstock_account are separate keys; setting one leaves the other
			// untouched.
			content.putValue("shstock_account" , strValue );
		}	
	}
	
	/**
	 *  深圳股东帐号    
	 */
	public void setSzstockAccount(String strValue)
	{
		if(content!=null)
		{
			content.selectField("szstock_account");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			content.putValue("szstock_account" , strValue );
		}	
	}
	

	/**
	 *  错误信息    
	 */
	@Override
	public String getErrorInfo()
	{
		if(content!=null)
		{
			// Overrides the inherited getErrorInfo and reads the error_info key from content.
			return content.getValue("error_info");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  错误号    
	 */
	public String getErrorNoValue()
	{
		if(content!=null)
		{
			// Returns error_no as a raw string, with no conversion to a number; an empty string
			// also results when content is null.
			return content.getValue("error_no");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  流水号    
	 */
	public String getSerialNo()
	{
		if(content!=null)
		{
			// serial_no is returned as stored; no formatting or parsing is done.
			return content.getValue("serial_no");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  股东代码    
	 */
	public String getStockAccount()
	{
		if(content!=null)
		{
			return content.getValue("stock_account");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  交易账号    
	 */
	public String getTransAccount()
	{
		if(content!=null)
		{
			// Last reply field, trans_account; returned as stored, or as an empty string when
			// content is null.
			return content.getValue("trans_account");
		}
		else
		{
			return "";
		}
	}
	
    
}
