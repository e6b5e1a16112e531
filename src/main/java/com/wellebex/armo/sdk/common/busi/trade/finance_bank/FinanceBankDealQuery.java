/*
 * Wraps one trade request packet and gives typed string accessors over the inherited dataset, each
 * tied to a fixed column name. Setters write request fields such as account category, position
 * string, product code and account, query mode and type, serial number and request count. Getters
 * read result fields such as business amount, balance, price, status, time and entrust number.
 * Every accessor checks that dataset is non-null first: getters then return an empty string and
 * setters do nothing. Setters share one row, because only a setter that finds zero rows appends
 * one.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 综合交易成交查询<br>
 *
 */
public class FinanceBankDealQuery extends TradePacket {
    /**
     * Both constructors stamp this value onto the packet, so every instance carries it whichever
     * constructor built it.
     */
    static public final int functionId = 10354;

	/**
	 * Lets the parent constructor consume the bytes first, then sets this class's function id, so
	 * the id is applied after parsing.
	 */
	public FinanceBankDealQuery(byte[] bytes) {
		super(bytes);
		this.setFunctionId(functionId);
	}

	/**
	 * Gives the function id straight to the parent constructor instead of setting it after
	 * construction.
	 */
	public FinanceBankDealQuery() {
		super(functionId);
	}

	
	/**
	 * 账户类别-获取:银行理财账户类别
	 */
	public String getBankmAccount(){
		// Returns the bankm_account column's value; with no dataset it returns an empty string
		// rather than failing.
		if(dataset != null)
			return this.dataset.getString("bankm_account");
		else
			return "";	
	}

	
	/**
	 * 账户类别-设置:银行理财账户类别
	 */	
	public void setBankmAccount(String bankm_account){
		if(this.dataset != null){ 
			// The column is added before the value is written so that updateString has a named
			// column to target; this runs on every call, including repeated calls for the same
			// field.
			this.dataset.addColumn("bankm_account");
			// Example: on a fresh packet the row count is 0, so this setter appends a row and
			// writes into it; a later setProdCode sees a count of 1 and writes into that same row
			// instead of adding a second one.
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			// Replaces any value an earlier call wrote to this column; the argument goes to the
			// dataset as given, null included.
			this.dataset.updateString("bankm_account",bankm_account);
		}
	}
	
	/**
	 * 成交数量-获取:成交数量
	 */
	public String getBusinessAmount(){
		if(dataset != null)
			return this.dataset.getString("business_amount");
		else
			return "";	
	}

	/**
	 * 余额-获取:成交剩余金额
	 */
	public String getBusinessBalance(){
		if(dataset != null)
			return this.dataset.getString("business_balance");
		else
			return "";	
	}

	/**
	 * 成交序号-获取:成交序号
	 */
	public String getBusinessId(){
		if(dataset != null)
			return this.dataset.getString("business_id");
		else
			return "";	
	}

	/**
		 * 成交价格-获取:成交价格
		 */
		public String getBusinessPrice(){
			// Same null guard as the other getters; the price comes back as a string, so a caller
			// that needs a number must parse it.
			if(dataset != null)
			{
				return this.dataset.getString("business_price");
			}
			else
			{
				return "";
			}	
		}
	

	
	/**
		 * 成交状态-获取:成交状态
		 */
		public String getBusinessStatus(){
			if(dataset != null)
			{
				return this.dataset.getString("business_status");
			}
			else
			{
				return "";
			}	
		}
	

	
	/**
		 * 成交时间-获取:成交时间
		 */
		public String getBusinessTime(){
			if(dataset != null)
			{
				return this.dataset.getString("business_time");
			}
			else
			{
				return "";
			}	
		}
	

	
	/**
		 * 成交次数-获取:成交次数
		 */
		public String getBusinessTimes(){
			if(dataset != null)
			{
				return this.dataset.getString("business_times");
			}
			else
			{
				return "";
			}	
		}
	

	
	/**
		 * 委托编号-获取:委托编号
		 */
		public String getEntrustNo(){
			if(dataset != null)
			{
				return this.dataset.getString("entrust_no");
			}
			else
			{
				return "";
			}	
		}
	

	
	/**
		 * 资金编号-获取:资金编号
		 */
		@Override
		public String getFundAccount(){
			// Overrides the parent's fund account accessor so the value comes from this packet's
			// fund_account column, with the same empty-string result when there is no dataset.
			if(dataset != null)
			{
				return this.dataset.getString("fund_account");
			}
			else
			{
				return "";
			}	
		}
	

	
	/**
		 * 初始日期-获取:初始日期
		 */
		public String getInitDate(){
			if(dataset != null)
			{
				return this.dataset.getString("init_date");
			}
			else
			{
				return "";
			}	
		}
	

	
	/**
		 * 定位串-获取:定位串
		 */
		public String getPositionStr(){
			if(dataset != null)
			{
				return this.dataset.getString("position_str");
			}
			else
			{
				return "";
			}	
		}
	

	
	/**
		 * 定位串-设置:定位串
		 */
		public void setPositionStr(String position_str){
			// With no dataset the call returns without effect or error, so a position string set
			// at that point is not kept.
			if(this.dataset != null){ 
				this.dataset.addColumn("position_str");
				if(this.dataset.getRowCount()==0)
				{
				 	this.dataset.appendRow();
				}
			 	this.dataset.updateString("position_str",position_str);
			}
		}
	

	
	/**
		 * 产品代码-获取:产品代码
		 */
		public String getProdCode(){
			if(dataset != null)
			{
				return this.dataset.getString("prod_code");
			}
			else
			{
				return "";
			}	
		}
	

	
	/**
		 * 产品代码-设置:产品代码
		 */
		public void setProdCode(String prod_code){
			if(this.dataset != null){ 
				this.dataset.addColumn("prod_code");
				if(this.dataset.getRowCount()==0)
				{
				 	this.dataset.appendRow();
				}
			 	this.dataset.updateString("prod_code",prod_code);
			}
		}
	

	
	/**
		 * 产品名称-获取:产品名称
		 */
		public String getProdName(){
			if(dataset != null)
			{
				return this.dataset.getString("prod_name");
			}
			else
			{
				return "";
			}	
		}
	

	
	/**
		 * 产品性质-获取:产品性质
		 */
		public String getProdProp(){
			if(dataset != null)
			{
				return this.dataset.getString("prod_prop");
			}
			else
			{
				return "";
			}	
		}
	

	
	/**
		 * 产品交易账号-获取:产品交易账号
		 */
		public String getProdtaNo(){
			if(dataset != null)
			{
				return this.dataset.getString("prodta_no");
			}
			else
			{
				return "";
			}	
		}
	

	
	/**
		 * 产品交易账号-设置:产品交易账号
		 */
		public void setProdtaNo(String prodta_no){
			if(this.dataset != null){ 
				this.dataset.addColumn("prodta_no");
				if(this.dataset.getRowCount()==0)
				{
				 	this.dataset.appendRow();
				}
			 	this.dataset.updateString("prodta_no",prodta_no);
			}
		}
	

	
	/**
		 * 申请编号-获取:申请编号
		 */
		public String getReportNo(){
			if(dataset != null)
			{
				return this.dataset.getString("report_no");
			}
			else
			{
				return "";
			}	
		}

	
	/**
		 * 查询方式-设置:查询方式
		 */
		public void setQueryMode(String query_mode){
			// Query mode is write-only in this class; it follows the same column, then row, then
			// value order as the other setters.
			if(this.dataset != null){ 
				this.dataset.addColumn("query_mode");
				if(this.dataset.getRowCount()==0)
				{
				 	this.dataset.appendRow();
				}
			 	this.dataset.updateString("query_mode",query_mode);
			}
		}
	

	
	/**
		 * 查询类型-设置:查询类型
		 */
		public void setQueryType(String query_type){
			if(this.dataset != null){ 
				this.dataset.addColumn("query_type");
				if(this.dataset.getRowCount()==0)
				{
				 	this.dataset.appendRow();
				}
			 	this.dataset.updateString("query_type",query_type);
			}
		}
	

	
	/**
		 * 流水号-设置:流水号
		 */
		public void setSerialNo(String serial_no){
			// serial_no is one of the few columns here with both a setter and a getter; most
			// columns in this class are only read or only written.
			if(this.dataset != null){ 
				this.dataset.addColumn("serial_no");
				if(this.dataset.getRowCount()==0)
				{
				 	this.dataset.appendRow();
				}
			 	this.dataset.updateString("serial_no",serial_no);
			}
		}
	

	
	/**
			 * 流水号-获取:流水号
			 */
			public String getSerialNo(){
				if(dataset != null)
				{
					return this.dataset.getString("serial_no");
				}
				else
				{
					return "";
				}	
			}
		

	
	/**
	 * 请求数量-设置:请求数量
	 */
	public void setRequestNum(String request_num){
		// The count is written as text, for example "20", and is not converted to a number here.
		if(this.dataset != null){ 
			this.dataset.addColumn("request_num");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("request_num",request_num);
		}
	}	
			
}
