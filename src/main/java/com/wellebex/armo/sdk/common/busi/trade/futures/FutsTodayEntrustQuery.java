/*
 * Builds the request for, and reads the reply to, the futures same-day order query identified by
 * FUNCTION_ID, on top of the FuturesCommBiz packet. Either constructor fixes the function id. The
 * byte-array one wraps a received buffer for reading, and the no-argument one starts a request.
 * Each setter adds its column to the inherited dataset, creates the request row on first use and
 * writes the string into it. Each getter reads one named column back. Every method does nothing,
 * or returns an empty string, while dataset is null, so values set at such a time are dropped
 * without notice.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * <p>
 * Description: 期货当天委托查询 
 * </p>
 */
public class FutsTodayEntrustQuery extends FuturesCommBiz {

	/**
	 * Passed to super in the request constructor and to setFunctionId in the parsing constructor,
	 * so both kinds of packet carry the same function id.
	 */
	public static final int FUNCTION_ID = 1504;

	
	/**
	 * 用来解析返回包
	 */
	public FutsTodayEntrustQuery(byte[] buff) {
		// FuturesCommBiz(byte[]) sets only the operation id 111, so the function id has to be set
		// here after the buffer is taken in.
		super(buff);
		this.setFunctionId(FUNCTION_ID);
	}

	
	/**
	 * 用来组装请求包
	 */
	public FutsTodayEntrustQuery() {
		// Hands both the operation id 111 and FUNCTION_ID to TablePacket through
		// FuturesCommBiz(int).
		super(FUNCTION_ID);
	}
	
	
	/**
	 * 设置请求项 委托状态 
	 */
	 public void setEntrustStatus(String value){
		// Same steps as FuturesCommBiz.putField with the key fixed; every setter in this class
		// follows this body.
		if (this.dataset!=null){
			// The request column is en_entrust_status, while getEntrustStatus reads
			// entrust_status, so a value set here is not the column that getter returns.
			this.dataset.addColumn("en_entrust_status");
			// appendRow runs only while the dataset has no rows, so the first setter called
			// creates the one request row and later setters find it and add no other.
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			// Runs after addColumn and the row check, so both the column and a row exist when the
			// value is written.
			this.dataset.updateString("en_entrust_status",value);		
	 	}
	 }
	/**
	 * 设置请求项 操作站点 
	 */
	 public void setOperatingStation(String value){
		// op_station is the same key the deprecated FuturesCommBiz.setOpStation writes with
		// putString; this method goes through addColumn and updateString instead.
		if (this.dataset!=null){
			this.dataset.addColumn("op_station");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("op_station",value);		
	 	}
	 }
	/**
	 * 设置请求项 客户端CPU编号 
	 */
	 public void setCpuid(String value){
		if (this.dataset!=null){
			this.dataset.addColumn("cpuid");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("cpuid",value);		
	 	}
	 }
	/**
	 * 设置请求项 硬盘序列号 
	 */
	 public void setDiskSerialId(String value){
		if (this.dataset!=null){
			this.dataset.addColumn("disk_serial_id");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("disk_serial_id",value);		
	 	}
	 }
	/**
	 * 设置请求项 自定义数据 
	 */
	 public void setUserData(String value){
		if (this.dataset!=null){
			this.dataset.addColumn("user_data");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("user_data",value);		
	 	}
	 }
	/**
	 * 设置请求项 客户端标识 
	 */
	 public void setClientId(String value){
		if (this.dataset!=null){
			this.dataset.addColumn("client_id");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("client_id",value);		
	 	}
	 }
	/**
	 * 设置请求项 手机代码 
	 */
	 public void setMobileCode(String value){
		if (this.dataset!=null){
			this.dataset.addColumn("mobile_code");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("mobile_code",value);		
	 	}
	 }
	/**
	 * 设置请求项 请求数量 
	 */
	 public void setRequestNum(String value){
		// Even this count is passed as a String, and no parsing or range check takes place here,
		// so the text goes out as given.
		if (this.dataset!=null){
			this.dataset.addColumn("request_num");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("request_num",value);		
	 	}
	 }
	/**
	 * 设置请求项 安全信息 
	 */
	 public void setSafetyInfo(String value){
		if (this.dataset!=null){
			this.dataset.addColumn("safety_info");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("safety_info",value);		
	 	}
	 }
	/**
	 * 设置请求项 密码 
	 */
	 public void setPassword(String value){
		if (this.dataset!=null){
			this.dataset.addColumn("password");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("password",value);		
	 	}
	 }
	/**
	 * 设置请求项 Mac地址 
	 */
	 public void setMacAddr(String value){
		if (this.dataset!=null){
			this.dataset.addColumn("mac_addr");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("mac_addr",value);		
	 	}
	 }
	/**
	 * 设置请求项 委托方式 
	 */
	 public void setEntrustWay(String value){
		if (this.dataset!=null){
			this.dataset.addColumn("entrust_way");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_way",value);		
	 	}
	 }
	/**
	 * 设置请求项 会话编号 
	 */
	 public void setSessionNo(String value){
		// Writes session_no, the column the deprecated FuturesCommBiz.getSessionNo reads.
		if (this.dataset!=null){
			this.dataset.addColumn("session_no");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("session_no",value);		
	 	}
	 }
	/**
	 * 设置请求项 版本号 
	 */
	 public void setVersion(String value){
		if (this.dataset!=null){
			this.dataset.addColumn("version");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("version",value);		
	 	}
	 }
	/**
	 * 设置请求项 营业部代码 
	 */
	 public void setBranchNumber(String value){
		// Writes branch_no, the key also used by the deprecated FuturesCommBiz.setBranchNo.
		if (this.dataset!=null){
			this.dataset.addColumn("branch_no");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("branch_no",value);		
	 	}
	 }
	/**
	 * 设置请求项 软件版本号 
	 */
	 public void setClientVer(String value){
		if (this.dataset!=null){
			this.dataset.addColumn("client_ver");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("client_ver",value);		
	 	}
	 }
	/**
	 * 设置请求项 委托安全方式 
	 */
	 public void setEntrustSafetyMode(String value){
		// The method name differs from its column: it writes entrust_safety, the key of the
		// deprecated FuturesCommBiz.setEntrustSafety.
		if (this.dataset!=null){
			this.dataset.addColumn("entrust_safety");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_safety",value);		
	 	}
	 }
	 /**
	 * 获得返回值 位置串 
	 */
	public String getPositionStr()
	{
		// FuturesCommBiz.getErrorNo returns null when there is no dataset, but every getter in
		// this class returns an empty string in that case, so code using both kinds must not rely
		// on one null check.
		if (this.dataset!=null)
			return this.dataset.getString("position_str");
		return "";
	}
	 /**
	 * 设置查询项 位置串 
	 */
	 public void setPositionStr(String value){	 
		// Uses the same column name as getPositionStr, unlike the entrust-status pair.
		if (this.dataset!=null){
			this.dataset.addColumn("position_str");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("position_str",value);		
	 	}
	 }
	 /**
	 * 获得返回值 客户资金帐号 
	 */
	public String getFundAccount()
	{
		if (this.dataset!=null)
			return this.dataset.getString("fund_account");
		return "";
	}
	 /**
	 * 设置查询项 客户资金帐号 
	 */
	 public void setFundAccount(String value){	 
		// fund_account is likewise the column that getFundAccount reads.
		if (this.dataset!=null){
			this.dataset.addColumn("fund_account");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("fund_account",value);		
	 	}
	 }
	 /**
	 * 获得返回值 买卖方向 
	 */
	public String getEntrustBs()
	{
		// entrust_bs and entrust_bs_name, read by getEntrustBsName, are separate columns, and
		// neither is derived from the other here.
		if (this.dataset!=null)
			return this.dataset.getString("entrust_bs");
		return "";
	}
	 /**
	 * 获得返回值 撤单数量 
	 */
	public String getCancelAmount()
	{
		if (this.dataset!=null)
			return this.dataset.getString("cancel_amount");
		return "";
	}
	 /**
	 * 获得返回值 发生日期 
	 */
	public String getInitDate()
	{
		if (this.dataset!=null)
			return this.dataset.getString("init_date");
		return "";
	}
	 /**
	 * 获得返回值 申报时间 
	 */
	public String getReportTime()
	{
		if (this.dataset!=null)
			return this.dataset.getString("report_time");
		return "";
	}
	 /**
	 * 获得返回值 委托价格 
	 */
	public String getFutuEntrustPrice()
	{
		// Prices, amounts and balances all come back as String; any numeric conversion is left to
		// the caller.
		if (this.dataset!=null)
			return this.dataset.getString("futu_entrust_price");
		return "";
	}
	 /**
	 * 获得返回值 批次号 
	 */
	public String getBatchNo()
	{
		if (this.dataset!=null)
			return this.dataset.getString("batch_no");
		return "";
	}
	 /**
	 * 获得返回值 开平仓标志 
	 */
	public String getFuturesDirectionName()
	{
		// Reads futures_direction_name, a column separate from the futures_direction that
		// getFuturesDirection reads.
		if (this.dataset!=null)
			return this.dataset.getString("futures_direction_name");
		return "";
	}
	 /**
	 * 获得返回值 委托数量 
	 */
	public String getEntrustAmount()
	{
		if (this.dataset!=null)
			return this.dataset.getString("entrust_amount");
		return "";
	}
	 /**
	 * 获得返回值 交易所名称 
	 */
	public String getExchangeName()
	{
		if (this.dataset!=null)
			return this.dataset.getString("exchange_name");
		return "";
	}
	 /**
	 * 获得返回值 期货资金帐号 
	 */
	public String getFuturesAccount()
	{
		if (this.dataset!=null)
			return this.dataset.getString("futures_account");
		return "";
	}
	 /**
	 * 获得返回值 买卖方向名称 
	 */
	public String getEntrustBsName()
	{
		if (this.dataset!=null)
			return this.dataset.getString("entrust_bs_name");
		return "";
	}
	 /**
	 * 获得返回值 币种 
	 */
	public String getMoneyType()
	{
		if (this.dataset!=null)
			return this.dataset.getString("money_type");
		return "";
	}
	 /**
	 * 获得返回值 合约名称 
	 */
	public String getContractName()
	{
		if (this.dataset!=null)
			return this.dataset.getString("contract_name");
		return "";
	}
	 /**
	 * 获得返回值 合约代码 
	 */
	public String getContractCode()
	{
		if (this.dataset!=null)
			return this.dataset.getString("contract_code");
		return "";
	}
	 /**
	 * 获得返回值 成交数量 
	 */
	public String getBusinessAmount()
	{
		if (this.dataset!=null)
			return this.dataset.getString("business_amount");
		return "";
	}
	 /**
	 * 获得返回值 投机套保标志名称 
	 */
	public String getHedgeTypeName()
	{
		if (this.dataset!=null)
			return this.dataset.getString("hedge_type_name");
		return "";
	}
	 /**
	 * 获得返回值 类型 
	 */
	public String getFutuExchType()
	{
		if (this.dataset!=null)
			return this.dataset.getString("futu_exch_type");
		return "";
	}
	 /**
	 * 获得返回值 成交金额 
	 */
	public String getBusinessBalance()
	{
		if (this.dataset!=null)
			return this.dataset.getString("business_balance");
		return "";
	}
	 /**
	 * 获得返回值 开平标志 
	 */
	public String getFuturesDirection()
	{
		if (this.dataset!=null)
			return this.dataset.getString("futures_direction");
		return "";
	}
	 /**
	 * 获得返回值 委托时间 
	 */
	public String getEntrustTime()
	{
		if (this.dataset!=null)
			return this.dataset.getString("entrust_time");
		return "";
	}
	 /**
	 * 获得返回值 委托状态 
	 */
	public String getEntrustStatus()
	{
		// Reads entrust_status, not the en_entrust_status column that setEntrustStatus writes.
		if (this.dataset!=null)
			return this.dataset.getString("entrust_status");
		return "";
	}
	 /**
	 * 获得返回值 状态名称 
	 */
	public String getStatusName()
	{
		if (this.dataset!=null)
			return this.dataset.getString("status_name");
		return "";
	}
	 /**
	 * 获得返回值 投机套保 
	 */
	public String getHedgeType()
	{
		if (this.dataset!=null)
			return this.dataset.getString("hedge_type");
		return "";
	}
	 /**
	 * 获得返回值 委托序号(保留) 
	 */
	public String getEntrustNo()
	{
		if (this.dataset!=null)
			return this.dataset.getString("entrust_no");
		return "";
	}

}
