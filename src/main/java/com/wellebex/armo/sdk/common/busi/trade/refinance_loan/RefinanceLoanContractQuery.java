/*
 * Queries function 9056 for financing and securities-lending contracts. Thirteen setters fill
 * request fields into the inherited table: dates, contract ids, status, term, account, code, a
 * filter, a position string and a request count. Each adds its column and, if the table is empty,
 * a first record before writing. The getters read reply columns by name and return an empty string
 * when there is no table. Several names serve both sides, among them compact_id, exchange_type,
 * position_str, refcompact_status, ref_term, stock_account and stock_code, so a setter and its
 * getter touch the same column.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 融资/融券合约查询
 */
public class RefinanceLoanContractQuery extends TradePacket
{
     /**
     * 功能号:9056 融资/融券合约查询
     */
    public static final int FUNCTION_ID = 9056;
    
    
    /**
     * 根据原始数据创建一个融资/融券合约查询
     * raw：原始数据
     */
    public RefinanceLoanContractQuery(byte[] raw)
    {
        super(raw);
        // Set after super(raw), so the id that remains is this class's constant.
        setFunctionId(FUNCTION_ID);
    }
  
    
    /**
     * 创建一个空的融资/融券合约查询对象
     */
    public RefinanceLoanContractQuery()
    {
        super(FUNCTION_ID);
    }


    /**
     * action_in is written as an opaque string. This class gives it no meaning and no check.
     */
    public void setActionIn(String actionIn)	
	{
		if(table != null)	
    	{
    		table.addColumn("action_in");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("action_in", actionIn);
    	}
	}


	/**
	 * begin_date and end_date are separate columns. Nothing here checks their order.
	 */
	public void setBeginDate(String beginDate)	
	{
		if(table != null)	
    	{
    		table.addColumn("begin_date");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("begin_date", beginDate);
    	}
	}


	public void setCompactId(String compactId)	
	{
		if(table != null)	
    	{
    		table.addColumn("compact_id");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("compact_id", compactId);
    	}
	}


	/**
	 * csfc_compact_id is its own column, independent of the value written by setCompactId.
	 */
	public void setCsfcCompactId(String csfcCompactId)	
	{
		if(table != null)	
    	{
    		table.addColumn("csfc_compact_id");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("csfc_compact_id", csfcCompactId);
    	}
	}

	public void setEndDate(String endDate)	
	{
		if(table != null)	
    	{
    		table.addColumn("end_date");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("end_date", endDate);
    	}
	}
	
	
	/**
	 * Overrides the TradePacket setter, using the same write sequence as the setters around it.
	 */
	@Override
	public void setExchangeType(String exchangeType)	
	{
		if(table != null)	
    	{
    		table.addColumn("exchange_type");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("exchange_type", exchangeType);
    	}
	}


	/**
	 * filter_compact is stored as given, independent of compact_id and csfc_compact_id.
	 */
	public void setFilterCompact(String filterCompact)	
	{
		if(table != null)	
    	{
    		table.addColumn("filter_compact");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("filter_compact", filterCompact);
    	}
	}


	/**
	 * getPositionStr reads this same position_str column back from the reply.
	 */
	public void setPositionStr(String positionStr)	
	{
		if(table != null)	
    	{
    		table.addColumn("position_str");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("position_str", positionStr);
    	}
	}


	public void setRefcompactStatus(String refcompactStatus)	
	{
		if(table != null)	
    	{
    		table.addColumn("refcompact_status");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("refcompact_status", refcompactStatus);
    	}
	}


	public void setRefTerm(String refTerm)	
	{
		if(table != null)	
    	{
    		table.addColumn("ref_term");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("ref_term", refTerm);
    	}
	}


	/**
	 * request_num is a string like every other field, so a numeric count must be formatted by the
	 * caller.
	 */
	public void setRequestNum(String requestNum)	
	{
		if(table != null)	
    	{
    		table.addColumn("request_num");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("request_num", requestNum);
    	}
	}


	public void setStockAccount(String stockAccount)	
	{
		if(table != null)	
    	{
    		table.addColumn("stock_account");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("stock_account", stockAccount);
    	}
	}


	public void setStockCode(String stockCode)	
	{
		if(table != null)	
    	{
    		table.addColumn("stock_code");
    		if (table.getRowCount() == 0)
           	 	table.appendRecord();
    		table.setString("stock_code", stockCode);
    	}
	}
	
	
	/**
	 * 获取协议编号
	 * @return 协议编号 
	 */
	
	public String getAgreementId()
	{
		// The getters from here on never call addColumn or appendRecord. They only read a column
		// by name.
		if (table != null)
			return table.getString("agreement_id");
		return "";
	}
	
	
	/**
	 * 获取费率
	 * @return 费率
	 */
	
	public String getBalanceFare()
	{
		if (table != null)
			return table.getString("balance_fare");
		return "";
	}
	
	
	/**
	 * 获取营业部代码
	 * @return 营业部代码
	 */
	
	public String getBranchNo()
	{
		if (table != null)
			return table.getString("branch_no");
		return "";
	}
	
	
	/**
	 * 获取业务日期
	 * @return 业务日期 
	 */
	
	public String getBusinessDate()
	{
		if (table != null)
			return table.getString("business_date");
		return "";
	}
	
	
	/**
	 * 获取转合约编号
	 * @return 转合约编号 
	 */
	
	public String getCbpconferId()
	{
		if (table != null)
			return table.getString("cbpconfer_id");
		return "";
	}
	
	
	/**
	 * 获取客户代码
	 * @return 客户代码
	 */
	
	@Override
	public String getClientId()
	{
		// Overrides the parent getter so that client_id is read directly from this table.
		if (table != null)
			return table.getString("client_id");
		return "";
	}
	
	
	/**
	 * 获取融资(券)金额
	 * @return 融资(券)金额 
	 */
	
	public String getCompactAmount()
	{
		if (table != null)
			return table.getString("compact_amount");
		return "";
	}
	
	
	/**
	 * 获取合约可用余额
	 * @return 合约可用余额 
	 */
	
	public String getCompactBalance()
	{
		if (table != null)
			return table.getString("compact_balance");
		return "";
	}
	
	
	/**
	 * 获取合约编号
	 * @return 合约编号 
	 */
	
	public String getCompactId()
	{
		// Reads compact_id, the same column that setCompactId fills for the request.
		if (table != null)
			return table.getString("compact_id");
		return "";
	}
	
	
	/**
	 * 获取合约状态
	 * @return 合约状态 
	 */
	
	public String getCompactStatus()
	{
		// compact_status is a different column from refcompact_status, which getRefcompactStatus
		// reads, even though both are described as contract status.
		if (table != null)
			return table.getString("compact_status");
		return "";
	}
	
	
	/**
	 * 获取证金合约编号
	 * @return 证金合约编号 
	 */
	
	public String getCsfcCompactId()
	{
		// Reads the csfc_compact_id column that setCsfcCompactId writes.
		if (table != null)
			return table.getString("csfc_compact_id");
		return "";
	}
	
	
	/**
	 * 获取延期未还金额
	 * @return 延期未还金额 
	 */
	
	public String getDelayLendAmount()
	{
		if (table != null)
			return table.getString("delay_lend_amount");
		return "";
	}
	
	
	/**
	 * 获取委托编号
	 * @return 委托编号 
	 */
	
	public String getEntrustNo()
	{
		if (table != null)
			return table.getString("entrust_no");
		return "";
	}
	
	
	/**
	 * 获取交易所类型
	 * @return 交易所类型
	 */
	
	public String getExchangeType()
	{
		// Reads the exchange_type column that setExchangeType writes.
		if (table != null)
			return table.getString("exchange_type");
		return "";
	}
	
	
	/**
	 * 获取到期日期
	 * @return 到期日期 
	 */
	
	public String getExpireDate()
	{
		if (table != null)
			return table.getString("expire_date");
		return "";
	}
	
	
	/**
	 * 获取到期已还负债
	 * @return 到期已还负债 
	 */
	
	public String getExpirePaidupAmount()
	{
		// Each expire_paidup and overdue_paidup value is read from its own column. No totals are
		// computed here.
		if (table != null)
			return table.getString("expire_paidup_amount");
		return "";
	}
	
	
	/**
	 * 获取到期已还余额
	 * @return 到期已还余额 
	 */
	
	public String getExpirePaidupBalance()
	{
		if (table != null)
			return table.getString("expire_paidup_balance");
		return "";
	}
	
	
	/**
	 * 获取到期已还利息
	 * @return 到期已还利息 
	 */
	
	public String getExpirePaidupInterest()
	{
		if (table != null)
			return table.getString("expire_paidup_interest");
		return "";
	}
	
	
	/**
	 * 获取资金账号
	 * @return 资金账号
	 */

	@Override
	public String getFundAccount()
	{
		// Overrides the parent getter to read fund_account from this table.
		if (table != null)
			return table.getString("fund_account");
		return "";
	}
	
	
	/**
	 * 获取初始日期
	 * @return 初始日期 
	 */
	
	public String getInitDate()
	{
		if (table != null)
			return table.getString("init_date");
		return "";
	}
	
	
	/**
	 * 获取原始金额
	 * @return 原始金额 
	 */
	
	public String getInitLendAmount()
	{
		// init_lend_amount is read separately from compact_amount and return_amount. This class
		// derives no balance from them.
		if (table != null)
			return table.getString("init_lend_amount");
		return "";
	}
	
	
	/**
	 * 获取最新行情
	 * @return 最新行情 
	 */
	
	public String getLastPrice()
	{
		if (table != null)
			return table.getString("last_price");
		return "";
	}
	
	
	/**
	 * 获取对方席位号
	 * @return 对方席位号 
	 */
	
	public String getOppoSeatno()
	{
		if (table != null)
			return table.getString("oppo_seatno");
		return "";
	}
	
	
	/**
	 * 获取对方股东账户
	 * @return 对方股东账户 
	 */
	
	public String getOppoStkaccount()
	{
		if (table != null)
			return table.getString("oppo_stkaccount");
		return "";
	}
	
	
	/**
	 * 获取原合约编号
	 * @return 原合约编号 
	 */
	
	public String getOrigCompactId()
	{
		if (table != null)
			return table.getString("orig_compact_id");
		return "";
	}
	
	
	/**
	 * 获取逾期已还负债
	 * @return 逾期已还负债
	 */
	
	public String getOverduePaidupAmount()
	{
		// These overdue_paidup columns mirror the three expire_paidup columns above, and each is
		// read independently.
		if (table != null)
			return table.getString("overdue_paidup_amount");
		return "";
	}
	
	
	/**
	 * 获取逾期已还余额
	 * @return 逾期已还余额 
	 */
	
	public String getOverduePaidupBalance()
	{
		if (table != null)
			return table.getString("overdue_paidup_balance");
		return "";
	}
	
	
	/**
	 * 获取逾期已还利息
	 * @return 逾期已还利息 
	 */
	
	public String getOverduePaidupInterest()
	{
		if (table != null)
			return table.getString("overdue_paidup_interest");
		return "";
	}


	/**
	 * 获取合约罚息
	 * @return 合约罚息 
	 */
	
	public String getPaidupPenalty()
	{
		// paidup_penalty, penalty_balance and receivable_penalty are three independent columns.
		// Nothing here derives one from the others.
		if (table != null)
			return table.getString("paidup_penalty");
		return "";
	}
	
	
	/**
	 * 获取罚息余额
	 * @return 罚息余额 
	 */
	
	public String getPenaltyBalance()
	{
		if (table != null)
			return table.getString("penalty_balance");
		return "";
	}
	
	
	/**
	 * 获取定位串
	 * @return 定位串 
	 */
	
	public String getPositionStr()
	{
		// Reads the same position_str column that setPositionStr writes.
		if (table != null)
			return table.getString("position_str");
		return "";
	}
	
	
	/**
	 * 获取展期状态
	 * @return 展期状态 
	 */
	
	public String getPostponeStatus()
	{
		if (table != null)
			return table.getString("postpone_status");
		return "";
	}
	
	
	/**
	 * 获取提前还款状态
	 * @return 提前还款状态 
	 */
	
	public String getPreendStatus()
	{
		if (table != null)
			return table.getString("preend_status");
		return "";
	}
	
	
	/**
	 * 获取提前还款罚金
	 * @return 提前还款罚金 
	 */
	
	public String getPreFine()
	{
		if (table != null)
			return table.getString("pre_fine");
		return "";
	}
	
	
	/**
	 * 获取提前还款利息
	 * @return 提前还款利息 
	 */
	
	public String getPreInterest()
	{
		if (table != null)
			return table.getString("pre_interest");
		return "";
	}
	
	
	/**
	 * 获取应收罚息
	 * @return 应收罚息 
	 */
	
	public String getReceivablePenalty()
	{
		if (table != null)
			return table.getString("receivable_penalty");
		return "";
	}
	
	
	/**
	 * 获取基准利率
	 * @return 基准利率 
	 */
	
	public String getRefbaseRate()
	{
		if (table != null)
			return table.getString("refbase_rate");
		return "";
	}
	
	
	/**
	 * 获取合约状态
	 * @return 合约状态 
	 */
	
	public String getRefcompactStatus()
	{
		// Reads the refcompact_status column that setRefcompactStatus writes, not compact_status.
		if (table != null)
			return table.getString("refcompact_status");
		return "";
	}
	
	
	/**
	 * 获取合约类型
	 * @return 合约类型 
	 */
	
	public String getRefcompactType()
	{
		if (table != null)
			return table.getString("refcompact_type");
		return "";
	}
	
	
	/**
	 * 获取可融天数(担保物)
	 * @return 可融天数(担保物) 
	 */
	
	public String getRefTerm()
	{
		// Reads the ref_term column that setRefTerm writes.
		if (table != null)
			return table.getString("ref_term");
		return "";
	}
	
	
	/**
	 * 获取备注
	 * @return 备注 
	 */
	
	public String getRemark()
	{
		if (table != null)
			return table.getString("remark");
		return "";
	}
	
	
	/**
	 * 获取已还金额
	 * @return 已还金额 
	 */
	
	public String getReturnAmount()
	{
		// return_amount and return_balance, the latter read by getReturnBalance, are separate
		// columns.
		if (table != null)
			return table.getString("return_amount");
		return "";
	}
	
	
	/**
	 * 获取已还余额
	 * @return 已还余额 
	 */
	
	public String getReturnBalance()
	{
		if (table != null)
			return table.getString("return_balance");
		return "";
	}
	
	
	/**
	 * 获取席位号
	 * @return 席位号 
	 */
	
	public String getSeatNo()
	{
		if (table != null)
			return table.getString("seat_no");
		return "";
	}
	
	
	/**
	 * 获取股东账户
	 * @return 股东账户 
	 */
	
	public String getStockAccount()
	{
		// Reads the stock_account column that setStockAccount writes.
		if (table != null)
			return table.getString("stock_account");
		return "";
	}
	
	
	/**
	 * 获取证券代码
	 * @return 证券代码
	 */
	
	public String getStockCode()
	{
		// Reads the stock_code column that setStockCode writes.
		if (table != null)
			return table.getString("stock_code");
		return "";
	}
	
	
	/**
	 * 获取证券名称
	 * @return 证券名称
	 */
	
	public String getStockName()
	{
		if (table != null)
			return table.getString("stock_name");
		return "";
	}
	
	
	/**
	 * 获取证券类别
	 * @return 证券类别 
	 */
	
	public String getStockType()
	{
		if (table != null)
			return table.getString("stock_type");
		return "";
	}
	
	
	/**
	 * 获取自然冻结天数
	 * @return 自然冻结天数 
	 */
	
	public String getStopDays()
	{
		// stop_days comes back as text, so a caller that needs a day count must parse it.
		if (table != null)
			return table.getString("stop_days");
		return "";
	}
	
	
	/**
	 * 获取有效日期
	 * @return 有效日期 
	 */
	
	public String getValidDate()
	{
		// valid_date is returned as raw text, with no date parsing or validation.
		if (table != null)
			return table.getString("valid_date");
		return "";
	}
}
