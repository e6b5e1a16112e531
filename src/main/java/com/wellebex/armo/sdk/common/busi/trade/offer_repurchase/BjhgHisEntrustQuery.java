/*
 * Builds and reads a trade packet under function number 7750, storing every field as a named
 * string column in the inherited dataset. Setters add their column, append a first row only when
 * the dataset is empty, and then write the value, so no setter ever adds a second row. Getters
 * return the column's value, or a default of "" (0 for the long entrust_time) when dataset is
 * null. Columns such as begin_date, end_date, entrust_no, client_id and stock_code can be both set
 * and read, while names, statuses, rates and balances have getters only. Setters do nothing while
 * dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
*历史委托查询
**/
public class BjhgHisEntrustQuery extends TradePacket
{					
	/**
	 * Both constructors repeat 7750 as a literal instead of reading this constant, so the two must
	 * be kept equal by hand.
	 */
	public static final int FUNCTION_ID = 7750;  
	
	/**
	 * The byte form passes the buffer to TradePacket first and sets the function id afterwards.
	 */
	public BjhgHisEntrustQuery(byte[] buff)
	{
		super(buff);
		// Because it follows super(buff), this value wins over any id the parent set while taking
		// in the buffer.
		setFunctionId(7750);
	}
	
	/**
	 * Starts an empty request with 7750 handed to TradePacket.
	 */
	public BjhgHisEntrustQuery()
	{
		super(7750);
	}			
	
	/**
	 * Keys are case-sensitive strings used verbatim: "SessionNo" here, snake_case such as
	 * "begin_date" elsewhere; changing a key in a setter but not in its getter (or the reverse)
	 * splits one field into two columns.
	 */
	@Override
	public void setSessionNo(String sSessionNo)

	{
		// With no dataset the value is discarded without error, so a caller cannot tell a dropped
		// write from a stored one.
		if(dataset != null ){  
			// addColumn is called on every invocation, including repeated calls for the same
			// field, and always before the row check.
			dataset.addColumn("SessionNo");
			// A row is appended only when the count is zero. Trace: on an empty dataset,
			// setSessionNo makes the count 1 and writes SessionNo; setUserCode then sees 1,
			// appends nothing and fills UserCode in that same row.
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("SessionNo",sSessionNo);
		}
	}
	
	@Override
	public void setUserCode(String sUserCode)

	{
		if(dataset != null ){  
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("UserCode",sUserCode);
		}
	}
	
	@Override
	public void setUserParam1(String sUserParam1)

	{
		if(dataset != null ){  
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("UserParam1",sUserParam1);
		}
	}
	
	@Override
	public void setUserParam2(String sUserParam2)

	{
		if(dataset != null ){  
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("UserParam2",sUserParam2);
		}
	}
	
	@Override
	public void setUserParam3(String sUserParam3)

	{
		if(dataset != null ){  
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("UserParam3",sUserParam3);
		}
	}
	
	/**
	 * This packet keys its start column "begin_date", while BjhgHisApplyQuery uses "start_date";
	 * code filling both packets must call different setters.
	 */
	public void setBeginDate(String sBeginDate)

	{
		if(dataset != null ){  
			dataset.addColumn("begin_date");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("begin_date",sBeginDate);
		}
	}
	
	@Override
	public void setClientVer(String sClientVer)

	{
		if(dataset != null ){  
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("client_ver",sClientVer);
		}
	}
	
	@Override
	public void setCpuid(String sCpuid)

	{
		if(dataset != null ){  
			dataset.addColumn("cpuid");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("cpuid",sCpuid);
		}
	}
	
	@Override
	public void setDiskSerialId(String sDiskSerialId)

	{
		if(dataset != null ){  
			dataset.addColumn("disk_serial_id");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("disk_serial_id",sDiskSerialId);
		}
	}
	
	@Override
	public void setEntrustSafety(String sEntrustSafety)

	{
		if(dataset != null ){  
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("entrust_safety",sEntrustSafety);
		}
	}
	
	public void setImeiCode42(String sImeiCode42)

	{
		if(dataset != null ){  
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("imei_code",sImeiCode42);
		}
	}
	
	@Override
	public void setInternalIp(String sInternalIp)

	{
		if(dataset != null ){  
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("internal_ip",sInternalIp);
		}
	}
	
	@Override
	public void setMacAddr(String sMacAddr)

	{
		if(dataset != null ){  
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("mac_addr",sMacAddr);
		}
	}
	
	@Override
	public void setMobileUuid(String sMobileUuid)

	{
		if(dataset != null ){  
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("mobile_uuid",sMobileUuid);
		}
	}
	
	@Override
	public void setOpStation(String sOpStation)

	{
		if(dataset != null ){  
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("op_station",sOpStation);
		}
	}
	
	@Override
	public void setPassword(String sPassword)

	{
		if(dataset != null ){  
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("password",sPassword);
		}
	}
	
	/**
	 * request_num is accepted as a String and stored without parsing, so no numeric range is
	 * checked here.
	 */
	public void setRequestNum(String sRequestNum)

	{
		if(dataset != null ){  
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("request_num",sRequestNum);
		}
	}
	
	@Override
	public void setSafetyInfo(String sSafetyInfo)

	{
		if(dataset != null ){  
			dataset.addColumn("safety_info");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("safety_info",sSafetyInfo);
		}
	}
	
	@Override
	public void setVersion(String sVersion)

	{
		if(dataset != null ){  
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("version",sVersion);
		}
	}
	
	
	
	/**
	 * Unlike BjhgHisApplyQuery, this class can read branch_no back as well as set it.
	 */
	public String getBranchNo()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("branch_no");
		}
		return result;
	}
	
	@Override
	public void setBranchNo(String sBranchNo)

	{
		if(dataset != null ){  
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("branch_no",sBranchNo);
		}
	}
	@Override
	public String getClientId()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("client_id");
		}
		return result;
	}
	
	/**
	 * Because client_id is settable here, the overriding getClientId above can return a value this
	 * packet wrote itself.
	 */
	@Override
	public void setClientId(String sClientId)
	{
		if(dataset != null ){  
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("client_id",sClientId);
		}
	}


	/**
	 * Returns "" when dataset is null; otherwise exactly what getString gives for "end_date", with
	 * no date parsing.
	 */
	public String getEndDate()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("end_date");
		}
		return result;
	}
	
	public void setEndDate(String sEndDate)

	{
		if(dataset != null ){  
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("end_date",sEndDate);
		}
	}

	
	/**
	 * entrust_no has both a getter and a setter, so one key serves the value written into the
	 * packet and the value read back.
	 */
	public String getEntrustNo()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("entrust_no");
		}
		return result;
	}
	public void setEntrustNo(String sEntrustNo)

	{
		if(dataset != null ){  
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("entrust_no",sEntrustNo);
		}
	}	
	

	
	public String getExchangeType()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("exchange_type");
		}
		return result;
	}
	
	@Override
	public void setExchangeType(String sExchangeType)
	{
		if(dataset != null ){  
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("exchange_type",sExchangeType);
		}
	}
	
	@Override
	public String getFundAccount()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("fund_account");
		}
		return result;
	}
	
	@Override
	public void setFundAccount(String sFundAccount)
	{
		if(dataset != null ){  
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("fund_account",sFundAccount);
		}
	}
	
	
	/**
	 * op_entrust_way gets a getter here as well as the overriding setter below; both use
	 * "op_entrust_way", a separate column from the read-only "entrust_way".
	 */
	public String getOpEntrustWay()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("op_entrust_way");
		}
		return result;
	}
	
	@Override
	public void setOpEntrustWay(String sOpEntrustWay)

	{
		if(dataset != null ){  
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("op_entrust_way",sOpEntrustWay);
		}
	}	
	
	public String getPositionStr()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("position_str");
		}
		return result;
	}
	
	public void setPositionStr(String sPositionStr)

	{
		if(dataset != null ){  
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("position_str",sPositionStr);
		}
	}
	
	
	/**
	 * stock_account is both readable and settable in this class, whereas BjhgHisApplyQuery only
	 * sets it.
	 */
	public String getStockAccount()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("stock_account");
		}
		return result;
	}
	
	public void setStockAccount(String sStockAccount)

	{
		if(dataset != null ){  
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("stock_account",sStockAccount);
		}
	}	
	
	public String getStockCode()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("stock_code");
		}
		return result;
	}
	
	public void setStockCode(String sStockCode)

	{
		if(dataset != null ){  
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("stock_code",sStockCode);
		}
	}
	
	
	/**
	 * Columns from here to the end are read-only in this class; no setter here writes them, so
	 * their values must already be in the dataset.
	 */
	public String getBsName()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("bs_name");
		}
		return result;
	}
	
	/**
	 * Monetary columns such as business_balance, entrust_balance and frozen_balance come back as
	 * unparsed strings.
	 */
	public String getBusinessBalance()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("business_balance");
		}
		return result;
	}
	
	public String getClientName()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("client_name");
		}
		return result;
	}
	
	public String getCurrDate()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("curr_date");
		}
		return result;
	}
	
	public String getCurrTime()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("curr_time");
		}
		return result;
	}
	
	public String getEntrustBalance()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("entrust_balance");
		}
		return result;
	}
	
	public String getEntrustBs()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("entrust_bs");
		}
		return result;
	}
	
	public String getEntrustDate()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("entrust_date");
		}
		return result;
	}
	
	
	public String getEntrustProp()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("entrust_prop");
		}
		return result;
	}
	
	public String getEntrustStatus()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("entrust_status");
		}
		return result;
	}
	
	/**
	 * The only non-string getter: reads "entrust_time" through getLong and returns 0 when dataset
	 * is null, so a 0 result alone does not show whether a dataset was present.
	 */
	public long getEntrustTime()
	{
		long result = 0;
		if(dataset != null){
				result = dataset.getLong("entrust_time");
		}
		return result;
	}
	
	public String getEntrustType()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("entrust_type");
		}
		return result;
	}
	
	public String getEntrustWay()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("entrust_way");
		}
		return result;
	}
	
	public String getEntrustWayName()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("entrust_way_name");
		}
		return result;
	}
	
	/**
	 * expire_year_price and expire_year_rate are separate columns, each returned as raw text
	 * without scaling.
	 */
	public String getExpireYearPrice()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("expire_year_price");
		}
		return result;
	}
	
	public String getExpireYearRate()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("expire_year_rate");
		}
		return result;
	}
	
	public String getFrozenBalance()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("frozen_balance");
		}
		return result;
	}
	
	public String getMoneyType()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("money_type");
		}
		return result;
	}
	
	public String getOriginalAppno()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("original_appno");
		}
		return result;
	}
	
	public String getOriginalDate()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("original_date");
		}
		return result;
	}
	
	public String getPostponeStatus()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("postpone_status");
		}
		return result;
	}
	
	public String getPostponeStatusName()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("postpone_status_name");
		}
		return result;
	}
	
	public String getPreendYearRate()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("preend_year_rate");
		}
		return result;
	}
	
	public String getPropName()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("prop_name");
		}
		return result;
	}
	
	public String getQrpProp()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("qrp_prop");
		}
		return result;
	}
	
	public String getRemark()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("remark");
		}
		return result;
	}
	
	/**
	 * report_time is read as a String while entrust_time is read as a long, so code comparing the
	 * two must convert one of them.
	 */
	public String getReportTime()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("report_time");
		}
		return result;
	}
	
	public String getStatusName()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("status_name");
		}
		return result;
	}
	
	public String getStockName()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("stock_name");
		}
		return result;
	}
	
	/**
	 * Like the other getters it names no row, so which row's type_name comes back is left to the
	 * dataset.
	 */
	public String getTypeName()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("type_name");
		}
		return result;
	}
	
}
