/*
 * Wraps one trade request packet over the inherited dataset, with setters for request fields and
 * getters for result columns. Request-side setters write allot number, account category, position
 * string, product code and account, request count, query mode, query type and entrust status
 * filter. Getters read entrust amount, balance, date, price and time, transfer status, branch,
 * business flag, risk level and withdraw flag. Each accessor checks for a null dataset first:
 * getters return an empty string and setters return without effect. Setters fill a single row,
 * because only a setter that finds zero rows appends one.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 综合交易委托查询<br>
 *
 */
public class FinanceBankEntrustQuery extends TradePacket {
    /**
     * Stamped onto every instance, since both constructors apply it.
     */
    static public final int functionId = 10352;

	/**
	 * The parent parses the bytes before this class sets its function id, so the id set here comes
	 * last.
	 */
	public FinanceBankEntrustQuery(byte[] bytes) {
		super(bytes);
		this.setFunctionId(functionId);
	}

	/**
	 * Passes the function id to the parent constructor instead of setting it afterwards.
	 */
	public FinanceBankEntrustQuery() {
		super(functionId);
	}

		
	/**
	 * 指令编号-获取:指令编号
	 */
	public String getAllotNo(){
		// Reads allot_no; the setter below writes the same column name.
		if(dataset != null)
			return this.dataset.getString("allot_no");
		else
			return "";	
	}

	
	/**
	 * 指令编号-设置:指令编号
	 */	
	public void setAllotNo(String allot_no){
		if(this.dataset != null){ 
			this.dataset.addColumn("allot_no");
			// Example: if setAllotNo is the first setter called, the count is 0 and a row is
			// appended; a following setProdCode sees 1 and writes into that same row.
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("allot_no",allot_no);
		}
	}
	
	/**
	 * 账户类别-获取:账户类别 
	 */
	public String getBankmAccount(){
		if(dataset != null)
			return this.dataset.getString("bankm_account");
		else
			return "";	
	}

	
	/**
	 * 账户类别-设置:账户类别
	 */	
	public void setBankmAccount(String bankm_account){
		if(this.dataset != null){ 
			this.dataset.addColumn("bankm_account");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("bankm_account",bankm_account);
		}
	}
	
	/**
	 * 流水状态-获取:流水状态
	 */
	public String getBktransStatus(){
		if(dataset != null)
			return this.dataset.getString("bktrans_status");
		else
			return "";	
	}

	/**
	 * 所在分支-获取:所在分支
	 */
	public String getBranchNo(){
		if(dataset != null)
			return this.dataset.getString("branch_no");
		else
			return "";	
	}

	/**
	 * 业务标记-获取:业务标记
	 */
	public String getBusinessFlag(){
		if(dataset != null)
			return this.dataset.getString("business_flag");
		else
			return "";	
	}

	/**
	 * 客户编号-获取:客户编号
	 */
	@Override
	public String getClientId(){
		// Overrides the parent's client id accessor so the value is taken from this packet's
		// client_id column, or an empty string without a dataset.
		if(dataset != null)
			return this.dataset.getString("client_id");
		else
			return "";	
	}

	/**
	 * 委托数量-获取:委托数量
	 */
	public String getEntrustAmount(){
		if(dataset != null)
			return this.dataset.getString("entrust_amount");
		else
			return "";	
	}

	/**
	 * 委托金额-获取:委托金额
	 */
	public String getEntrustBalance(){
		if(dataset != null)
			return this.dataset.getString("entrust_balance");
		else
			return "";	
	}

	/**
	 * 委托日期-获取:委托日期
	 */
	public String getEntrustDate(){
		if(dataset != null)
			return this.dataset.getString("entrust_date");
		else
			return "";	
	}
	
	/**
	 * 委托价格-获取:委托价格
	 */
	public String getEntrustPrice(){
		if(dataset != null)
			return this.dataset.getString("entrust_price");
		else
			return "";	
	}

	/**
	 * 委托时间-获取:委托时间
	 */
	public String getEntrustTime(){
		if(dataset != null)
			return this.dataset.getString("entrust_time");
		else
			return "";	
	}

	/**
	 * 资金账号-获取:资金账号
	 */
	@Override
	public String getFundAccount(){
		// Overrides the parent's fund account accessor in the same way, reading fund_account from
		// the dataset.
		if(dataset != null)
			return this.dataset.getString("fund_account");
		else
			return "";	
	}

	/**
	 * 币种-获取:币种
	 */
	public String getMoneyType(){
		if(dataset != null)
			return this.dataset.getString("money_type");
		else
			return "";	
	}
	
	/**
	 * 定位串-获取:定位串
	 */
	public String getPositionStr(){
		if(dataset != null)
			return this.dataset.getString("position_str");
		else
			return "";	
	}
	
	/**
	 * 定位串-设置:定位串
	 */	
	public void setPositionStr(String position_str){
		// A null dataset makes this a silent no-op, so the position string is not recorded and no
		// error is raised.
		if(this.dataset != null){ 
			this.dataset.addColumn("position_str");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("position_str",position_str);
		}
	}

	/**
	 * 产品代码-获取:产品代码
	 */
	public String getProdCode(){
		if(dataset != null)
			return this.dataset.getString("prod_code");
		else
			return "";	
	}

	
	/**
	 * 产品代码-设置:产品代码
	 */	
	public void setProdCode(String prod_code){
		if(this.dataset != null){ 
			this.dataset.addColumn("prod_code");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("prod_code",prod_code);
		}
	}
	
	/**
	 * 产品名称-获取:产品名称
	 */
	public String getProdName(){
		if(dataset != null)
			return this.dataset.getString("prod_name");
		else
			return "";	
	}
	
	/**
	 * 产品风险等级-获取:产品风险等级
	 */
	public String getProdriskLevel(){
		if(dataset != null)
			return this.dataset.getString("prodrisk_level");
		else
			return "";	
	}
	
	/**
	 * 产品交易账号-获取:产品交易账号
	 */
	public String getProdtaNo(){
		if(dataset != null)
			return this.dataset.getString("prodta_no");
		else
			return "";	
	}

	
	/**
	 * 产品交易账号-设置:产品交易账号
	 */	
	public void setProdtaNo(String prodta_no){
		if(this.dataset != null){ 
			this.dataset.addColumn("prodta_no");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("prodta_no",prodta_no);
		}
	}
	
	/**
	 * 撤单标记-获取:撤单标记
	 */
	public String getWithdrawFlag(){
		// Returns withdraw_flag as raw text; this class does not interpret its values.
		if(dataset != null)
			return this.dataset.getString("withdraw_flag");
		else
			return "";	
	}

	
	/**
	 * 请求数量-设置:请求数量
	 */
	public void setRequestNum(String request_num){
		// The request count is written as a string such as "50", with no numeric conversion or
		// range check here.
		if(this.dataset != null){ 
			this.dataset.addColumn("request_num");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("request_num",request_num);
		}
	}


	/**
	 * 查询方式-设置:查询方式
	 */
	public void setQueryMode(String query_mode){
		// Query mode and query type below are separate columns, each written only through its own
		// setter.
		if(this.dataset != null){ 
			this.dataset.addColumn("query_mode");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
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
				this.dataset.appendRow();
			this.dataset.updateString("query_type",query_type);
		}
	}

	/**
	 * 委托状态-设置:委托状态
	 */
	public void setEnEntrustStatus(String en_entrust_status){
		// Writes the en_entrust_status column with the same column, then row, then value order as
		// the other setters; this class has no getter for it.
		if(this.dataset != null){ 
			this.dataset.addColumn("en_entrust_status");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("en_entrust_status",en_entrust_status);
		}
	}
			
}
