/*
 * Builds and reads a trade packet under function number 7750+1 (7751), keeping every field as a
 * named string column in the inherited dataset. Each setter adds its column, appends a first row
 * only when the dataset is empty, then writes the value, so setters never create more than that
 * one row. Each getter reads one column and returns an empty string when there is no dataset. A
 * few columns, such as end_date, fund_account and stock_code, have both a setter and a getter,
 * while columns like entrust_no and stock_name have only getters and ones like password have only
 * setters. While dataset is null, setters do nothing and getters return their default.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
*历史申购查询
**/
public class BjhgHisApplyQuery extends TradePacket
{					
	/**
	 * Both constructors pass 7751 as a literal rather than reading this constant, so the two must
	 * be kept equal by hand; being public and static, it can be read without building a packet.
	 */
	public static final int FUNCTION_ID = 7751;  
	
	/**
	 * super(buff) hands the received bytes to TradePacket before the function id is set.
	 */
	public BjhgHisApplyQuery(byte[] buff)
	{
		super(buff);
		// Runs after super(buff), so any function id the parent set while taking in the buffer is
		// replaced by 7751.
		setFunctionId(7751);
	}
	
	/**
	 * Starts an empty request with 7751 handed to TradePacket as its function id.
	 */
	public BjhgHisApplyQuery()
	{
		super(7751);
	}			
	
	/**
	 * Session and user columns use camel-case keys ("SessionNo", "UserCode", "UserParam1" to
	 * "UserParam3") while most columns are snake_case; keys are passed verbatim, so any code
	 * reading them must spell them identically.
	 */
	@Override
	public void setSessionNo(String sSessionNo)

	{
		// With a null dataset the value is dropped without an exception, so the caller gets no
		// sign the write did not happen.
		if(dataset != null ){  
			// addColumn runs on every call, before the row check, so the column exists by the time
			// setString writes to it.
			dataset.addColumn("SessionNo");
			// A row is appended only when the count is zero. Example: if the dataset starts empty,
			// setSessionNo makes the count 1 and writes SessionNo; a later setUserCode sees 1,
			// appends nothing and writes UserCode into that same row.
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
	
	public void setImeiCode41(String sImeiCode41)

	{
		if(dataset != null ){  
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("imei_code",sImeiCode41);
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
	 * query_direction and request_num are taken as strings and stored without parsing or any range
	 * check.
	 */
	public void setQueryDirection(String sQueryDirection)

	{
		if(dataset != null ){  
			dataset.addColumn("query_direction");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("query_direction",sQueryDirection);
		}
	}
	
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
	 * result starts as "" so a null dataset yields an empty string; otherwise the return is
	 * whatever getString gives for "end_date", with no date parsing.
	 */
	public String getEndDate()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("end_date");
		}
		return result;
	}
	
	/**
	 * Uses the same "end_date" key as getEndDate, so the two stay paired only while both spell it
	 * the same way.
	 */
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

	
	public String getExchangeType()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("exchange_type");
		}
		return result;
	}
	
	/**
	 * exchange_type and fund_account override TradePacket accessors, so code holding a TradePacket
	 * reference reaches these column-based versions.
	 */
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

	
	public String getStartDate()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("start_date");
		}
		return result;
	}
	
	public void setStartDate(String sStartDate)

	{
		if(dataset != null ){  
			dataset.addColumn("start_date");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.setString("start_date",sStartDate);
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
	 * From here to the end every column has a getter only; no method in this class writes them, so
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
	 * Overrides a TradePacket getter, but this class has no setClientId, so client_id can only
	 * come from data already in the dataset.
	 */
	@Override
	public String getClientId()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("client_id");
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
	
	public String getDealFlagName()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("deal_flag_name");
		}
		return result;
	}
	
	/**
	 * Amounts and balances such as entrust_amount and entrust_balance come back as raw strings;
	 * any numeric conversion is left to the caller.
	 */
	public String getEntrustAmount()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("entrust_amount");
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
	
	public String getEntrustNo()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("entrust_no");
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
	
	public String getEntrustPropName()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("entrust_prop_name");
		}
		return result;
	}
	
	public String getInitDate()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("init_date");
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
	
	public String getQrpminRate()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("qrpmin_rate");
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
	 * Like every getter here it names no row, so which row's valid_date is returned is left to the
	 * dataset.
	 */
	public String getValidDate()
	{
		String result = "";
		if(dataset != null){
				result = dataset.getString("valid_date");
		}
		return result;
	}
	
}
