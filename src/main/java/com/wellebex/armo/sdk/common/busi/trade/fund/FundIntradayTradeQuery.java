/*
 * Builds the packet for function 7410 over TradePacket. Request setters write fields into the
 * inherited content dataset, and getters read reply fields such as deal balance, deal shares,
 * bonus type, cancel flag and status name. Each setter selects its key, adds a row only when
 * getRowCount is 0, then puts the value, so all request fields share the first row. Every accessor
 * guards on content being null: setters become no-ops and getters return an empty string. Compared
 * with the 7412 query, this packet also lets the request carry action_in, entrust_type,
 * business_flag and entrust_no.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FundIntradayTradeQuery extends TradePacket{

	/**
	 * Function number used by both constructors: passed to the parent in one, and given to
	 * setFunctionId in the other.
	 */
	public final static int  	FUNCTION_ID 						=  7410  ;
	
	
	/**
	 * 根据数据构造查询包
	 */
	public FundIntradayTradeQuery(byte[] buff)
	{
		// The parent reads the buffer first; setFunctionId then applies 7410 after that step.
		super(buff);
		this.setFunctionId(FUNCTION_ID);
	}
	/**
	 * 构造一个标准的查询包
	 */
	public FundIntradayTradeQuery()
	{
		// Creates an empty packet for 7410 that the setters below fill in.
		super(FUNCTION_ID);
	}	
	
	/**
	 *   连接标识  0
	 */
	@Override
	public void setSessionNo(String strValue)
	{
		if(content!=null)
		{
			// First setter call on an empty dataset adds the single row; each later setter finds
			// getRowCount above 0 and writes into that row without adding another.
			content.selectField("SessionNo");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			content.putValue("SessionNo" , strValue );
		}	
	}
	
	/**
	 *  内部ID  标识请求由多个包构成   1
	 */
	@Override
	public void setUserCode(String strValue)
	{
		if(content!=null)
		{
			content.selectField("UserCode");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			content.putValue("UserCode" , strValue );
		}	
	}
	
	/**
	 *  包序列号   从0 开始, 根据业务的请求，每次递增1   2
	 */
	@Override
	public void setUserParam1(String strValue)
	{
		if(content!=null)
		{
			content.selectField("UserParam1");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			// The value is stored exactly as passed; nothing here checks that it starts at 0 or
			// increases between packets.
			content.putValue("UserParam1" , strValue );
		}	
	}
	
	/**
	 *  子业务代码   3
	 */
	@Override
	public void setUserParam2(String strValue)
	{
		if(content!=null)
		{
			content.selectField("UserParam2");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			content.putValue("UserParam2" , strValue );
		}	
	}
	
	/**
	 *  应答串   第1个字符 表示第1个应答串的情况，0 表示后续应答串中没有这个内容， 1表示由后续应答串   4
	 */
	@Override
	public void setUserParam3(String strValue)
	{
		if(content!=null)
		{
			content.selectField("UserParam3");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			content.putValue("UserParam3" , strValue );
		}	
	}
	
	/**
	 *  操作范围   5
	 */
	public void setActionIn(String strValue)
	{
		if(content!=null)
		{
			content.selectField("action_in");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			// action_in is written in the same row as the other fields; no set of allowed values
			// is checked here.
			content.putValue("action_in" , strValue );
		}	
	}
	
	/**
	 *  客户代码   6
	 */
	@Override
	public void setClientId(String strValue)
	{
		if(content!=null)
		{
			content.selectField("client_id");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			content.putValue("client_id" , strValue );
		}	
	}
	
	/**
	 *  版本号   7
	 */
	@Override
	public void setClientVer(String strValue)
	{
		if(content!=null)
		{
			content.selectField("client_ver");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			content.putValue("client_ver" , strValue );
		}	
	}
	
	/**
	 *  委托类别   8
	 */
	@Override
	public void setEntrustSafety(String strValue)
	{
		if(content!=null)
		{
			content.selectField("entrust_safety");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			content.putValue("entrust_safety" , strValue );
		}	
	}
	
	/**
	 *  委托类型   9
	 */
	public void setEntrustType(String strValue)
	{
		if(content!=null)
		{
			content.selectField("entrust_type");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			// entrust_type has only a setter in this class; nothing here reads it back.
			content.putValue("entrust_type" , strValue );
		}	
	}
	
	/**
	 *  IMEI号   10
	 */
	public void setImeiCodeValue(String strValue)
	{
		if(content!=null)
		{
			content.selectField("imei_code");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			content.putValue("imei_code" , strValue );
		}	
	}
	
	/**
	 *  内网IP   11
	 */
	@Override
	public void setInternalIp(String strValue)
	{
		if(content!=null)
		{
			content.selectField("internal_ip");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			content.putValue("internal_ip" , strValue );
		}	
	}
	
	/**
	 *  MAC地址   12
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
	 *  手机串号   13
	 */
	@Override
	public void setMobileUuid(String strValue)
	{
		if(content!=null)
		{
			content.selectField("mobile_uuid");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			content.putValue("mobile_uuid" , strValue );
		}	
	}
	
	/**
	 *  委托方式   14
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
	 *  委托站点   15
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
	 *  密码   16
	 */
	@Override
	public void setPassword(String strValue)
	{
		if(content!=null)
		{
			content.selectField("password");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			// The password is put into content as the plain string passed in.
			content.putValue("password" , strValue );
		}	
	}
	
	/**
	 *  请求序号   17
	 */
	public void setRequestNum(String strValue)
	{
		if(content!=null)
		{
			content.selectField("request_num");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			content.putValue("request_num" , strValue );
		}	
	}
	
	/**
	 *  版本号   18
	 */
	@Override
	public void setVersion(String strValue)
	{
		if(content!=null)
		{
			content.selectField("version");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			content.putValue("version" , strValue );
		}	
	}
	

	/**
	 *  营业部代码    
	 */
	public String getBranchNo()
	{
		if(content!=null)
		{
			// With content present, returns the branch_no value from content; otherwise an empty
			// string.
			return content.getValue("branch_no");
		}
		else
		{
			return "";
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
	 *  业务标识    
	 */
	public String getBusinessFlag()
	{
		if(content!=null)
		{
			// business_flag has both a getter and a setter here, so one key is used for both
			// writing and reading.
			return content.getValue("business_flag");
		}
		else
		{
			return "";
		}
	}

	/**
	 *  业务标识    
	 */
	public void setBusinessFlag(String strValue)
	{
		if(content!=null)
		{
			content.selectField("business_flag");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			// Uses the same row-checked put as the other setters, so calling it twice replaces the
			// value through putValue rather than adding a row.
			content.putValue("business_flag" , strValue );
		}	
	}
	
	/**
	 *  委托号码    
	 */
	public String getEntrustNo()
	{
		if(content!=null)
		{
			// Reads entrust_no, the same key that setEntrustNo writes.
			return content.getValue("entrust_no");
		}
		else
		{
			return "";
		}
	}

	/**
	 *  委托号码    
	 */
	public void setEntrustNo(String strValue)
	{
		if(content!=null)
		{
			content.selectField("entrust_no");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			content.putValue("entrust_no" , strValue );
		}	
	}
	
	/**
	 *  资金账户    
	 */
	@Override
	public String getFundAccount()
	{
		if(content!=null)
		{
			return content.getValue("fund_account");
		}
		else
		{
			return "";
		}
	}

	/**
	 *  资金账户    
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
	 *  基金代码    
	 */
	public String getFundCode()
	{
		if(content!=null)
		{
			return content.getValue("fund_code");
		}
		else
		{
			return "";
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
	public String getFundCompany()
	{
		if(content!=null)
		{
			return content.getValue("fund_company");
		}
		else
		{
			return "";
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
	 *  定位串    
	 */
	public String getPositionStr()
	{
		if(content!=null)
		{
			return content.getValue("position_str");
		}
		else
		{
			return "";
		}
	}

	/**
	 *  定位串    
	 */
	public void setPositionStr(String strValue)
	{
		if(content!=null)
		{
			content.selectField("position_str");
			if(content.getRowCount()==0)//如果不存在则添加
				content.addRow();
			content.putValue("position_str" , strValue );
		}	
	}
	
	
	/**
	 *  分配日期 
	 */
	public String getAllotDate()
	{
		if(content!=null)
		{
			// allot_date here and allotdate in getAllotdate are different keys; use the getter
			// whose key appears in the reply.
			return content.getValue("allot_date");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  分配日期 
	 */
	public String getAllotdate()
	{
		if(content!=null)
		{
			// Reads the underscore-free allotdate key, which is distinct from allot_date.
			return content.getValue("allotdate");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  分配单号 
	 */
	public String getAllotno()
	{
		if(content!=null)
		{
			return content.getValue("allotno");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  申请金额/申请份额 
	 */
	public String getBalance()
	{
		if(content!=null)
		{
			return content.getValue("balance");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  业务类别 
	 */
	public String getBflagName()
	{
		if(content!=null)
		{
			return content.getValue("bflag_name");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  分红类型名称 
	 */
	public String getBonusName()
	{
		if(content!=null)
		{
			return content.getValue("bonus_name");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  分红方式 
	 */
	public String getBonusType()
	{
		if(content!=null)
		{
			// bonus_type and bonus_name are separate keys; this getter returns the bonus_type
			// string without mapping it to the name.
			return content.getValue("bonus_type");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  业务名称 
	 */
	public String getBusinessName()
	{
		if(content!=null)
		{
			return content.getValue("business_name");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  撤销标志 
	 */
	public String getCancelFlag()
	{
		if(content!=null)
		{
			// cancel_flag comes back as the raw string; no boolean conversion is done.
			return content.getValue("cancel_flag");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  日期 
	 */
	public String getDate()
	{
		if(content!=null)
		{
			return content.getValue("date");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  成交金额 
	 */
	public String getDealBalance()
	{
		if(content!=null)
		{
			return content.getValue("deal_balance");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  成交份额 
	 */
	public String getDealShare()
	{
		if(content!=null)
		{
			// deal_share and deal_shares are two keys with two getters; each returns only its own
			// key.
			return content.getValue("deal_share");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  成交份额 
	 */
	public String getDealShares()
	{
		if(content!=null)
		{
			return content.getValue("deal_shares");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  委托名称 
	 */
	public String getEntrustName()
	{
		if(content!=null)
		{
			return content.getValue("entrust_name");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  业务状态 
	 */
	public String getEntrustStatus()
	{
		if(content!=null)
		{
			// entrust_status is returned raw; status_name, read by getStatusName, is a separate
			// key.
			return content.getValue("entrust_status");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  交易所网点名称 
	 */
	public String getExchangeName()
	{
		if(content!=null)
		{
			return content.getValue("exchange_name");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  通讯费 
	 */
	public String getFareSx()
	{
		if(content!=null)
		{
			return content.getValue("fare_sx");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  基金名称 
	 */
	public String getFundName()
	{
		if(content!=null)
		{
			return content.getValue("fund_name");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  期望日期 
	 */
	public String getHopeDate()
	{
		if(content!=null)
		{
			// hope_date here and hopedate below are separate keys.
			return content.getValue("hope_date");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  期望日期 
	 */
	public String getHopedate()
	{
		if(content!=null)
		{
			return content.getValue("hopedate");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  币种 
	 */
	public String getMoneyType()
	{
		if(content!=null)
		{
			// money_type is returned as stored, with no mapping to a currency.
			return content.getValue("money_type");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  对方股东账号 
	 */
	public String getOtherStkacco()
	{
		if(content!=null)
		{
			return content.getValue("other_stkacco");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  返回份额 
	 */
	public String getShares()
	{
		if(content!=null)
		{
			return content.getValue("shares");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  状态名称 
	 */
	public String getStatusName()
	{
		if(content!=null)
		{
			return content.getValue("status_name");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  时间 
	 */
	public String getTime()
	{
		if(content!=null)
		{
			return content.getValue("time");
		}
		else
		{
			return "";
		}
	}
	
	/**
	 *  业务代码 
	 */
	public String getTransCode()
	{
		if(content!=null)
		{
			// Last reply getter; like the rest, it returns an empty string when content is null.
			return content.getValue("trans_code");
		}
		else
		{
			return "";
		}
	}
	
	
	
	
	
}
