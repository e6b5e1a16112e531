package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/*******************************************************************************
 * 文件名称： StockBankTransFlowQuery.java
 * 主要类名： StockBankTransFlowQuery
 * 功能说明： 转账资金流水查询
 */
@Deprecated
public class StockBankTransFlowQuery extends TradePacket
{
	/** 转账资金流水查询功能ID. */
	public static final int BANK_TRANS_FLOW_FUNCTION_ID=501;

	/** 创建一个新的实例<code>StockBankTransFlowQuery</code>. */
	public StockBankTransFlowQuery()
	{
		// 103 is passed through to the TradePacket constructor along with the function ID; only
		// this constructor and the history-entrust one take it, while the other queries shown pass
		// just the function ID.
		super(103,BANK_TRANS_FLOW_FUNCTION_ID);
	}

	/** @see com.wellebex.armo.sdk.common.busi.trade.TradePacket#TradePacket(byte[]) */
	public StockBankTransFlowQuery(byte[] bytes)
	{
		super(bytes);
		// The parsed bytes may carry a different function number, so it is overwritten after
		// parsing and the packet is always treated as function 501.
		setFunctionId(BANK_TRANS_FLOW_FUNCTION_ID);
	}

	/** 请求条数. @param field */
	public void setRequestNum(String field)
	{
    	// Unlike setMoneyType, this setter does not check dataset for null, so calling it with no
    	// dataset throws NullPointerException.
    	dataset.putString("request_num",field);
	}

	/** 定位串. @param field */
	public void setPositionStr(String field)
	{
    	// The same key, position_str, is read back by getPositionStr, so a paging cursor taken
    	// from one reply can be passed straight into the next request.
    	dataset.putString("position_str",field);
	}

	/** 币种代码. @param field */
	public void setMoneyType(String field)
	{
        // Only this setter skips silently when dataset is null; the others in this class assume it
        // exists.
        if (dataset != null) {
        	dataset.putString("money_type",field);        }
	}

	/** 查询起始日期. @param field */
	public void setBeginDate(String field)
	{
    	dataset.putString("begin_date",field);
	}

	/** 查询终止日期. @param field */
	public void setEndDate(String field)
	{
    	dataset.putString("end_date",field);
	}

	/** 银行代码. @param field */
	public void setBankNo(String field)
	{
    	dataset.putString("bank_no",field);
	}

	/** 批次号. @param field */
	public void setSerialNo(String field)
	{
    	dataset.putString("serial_no",field);
	}

	/** 银证转账业务类型. @param field */
	public void setBankBussinessType(String field)
	{
    	dataset.putString("bank_bussiness_type",field);
	}

	/** 转账方向. @param field */
	public void setTransferDirection(String field)
	{
    	dataset.putString("transfer_direction",field);
	}

	/** 委托批号. @return String */
	public String getFundSerialNo()
	{
		return dataset.getString("fund_serial_no");
	}

	/** 转账方向名称. @return String */
	public String getTransName()
	{
		return dataset.getString("trans_name");
	}

	/** 委托日期. @return String */
	public String getDate()
	{
		return dataset.getString("date");
	}

	/** 委托时间. @return String */
	public String getTime()
	{
		return dataset.getString("time");
	}

	/** 来源标志. @return String */
	public String getSourceFlag()
	{
		return dataset.getString("source_flag");
	}

	/** 定位串. @return String */
	public String getPositionStr()
	{
		return dataset.getString("position_str");
	}

	/** 发生金额. @return String */
	public String getOccurBalance()
	{
		return dataset.getString("occur_balance");
	}

	/** 货币类型. @return String */
	public String getMoneyType()
	{
		return dataset.getString("money_type");
	}

	/** 货币类型名称. @return String */
	public String getMoneyTypeName()
	{
		return dataset.getString("money_type_name");
	}

	/** 资金帐号. @return String */
	@Override
	public String getFundAccount()
	{
		// Overrides the TradePacket accessor so the account is read from this packet's own dataset
		// field fund_account.
		return dataset.getString("fund_account");
	}

	/** 错误号. @return String */
	public String getBankErrorNo()
	{
		return dataset.getString("bank_error_no");
	}

	/** 错误描述. @return String */
	public String getBankErrorInfo()
	{
		return dataset.getString("bank_error_info");
	}

	/** 转账结果. @return String */
	public String getBankTransStatus()
	{
		return dataset.getString("bank_trans_status");
	}

	/** 转账结果名称. @return String */
	public String getBankTransStatusName()
	{
		return dataset.getString("bank_trans_status_name");
	}

	/** 批次号. @return String */
	public String getSerialNo()
	{
		return dataset.getString("serial_no");
	}

	/** 银行代码. @return String */
	public String getBankNo()
	{
		return dataset.getString("bank_no");
	}

	/** 银行名称. @return String */
	public String getBankName()
	{
		return dataset.getString("bank_name");
	}

	/** 银行帐号. @return String */
	public String getBankAccount()
	{
		return dataset.getString("bank_account");
	}

	/** 银证转账业务类型. @return String */
	public String getBankBussinessType()
	{
		return dataset.getString("bank_bussiness_type");
	}

	/** 转账方向. @return String */
	public String getTransferDirection()
	{
		return dataset.getString("transfer_direction");
	}

}
