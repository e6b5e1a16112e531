/*
 * Wraps one trade request packet over the inherited dataset, with setters for filters and getters
 * for result columns. Setters write account category, position string, product code and account,
 * request count and query mode. Getters read allot number, branch, buy date, client id, fund
 * account, currency, cost price, and current, enable and frozen amounts. Each accessor first
 * checks that dataset is non-null: getters return an empty string and setters do nothing. Only a
 * setter that finds zero rows appends one, so all setters on a packet write into one row.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 综合交易批次查询<br>
 *
 */
public class FinanceBankLotQuery extends TradePacket {
    /**
     * Stamped onto the packet by both constructors.
     */
    static public final int functionId = 10351;

	/**
	 * The parent parses the bytes first, then this class's function id is applied.
	 */
	public FinanceBankLotQuery(byte[] bytes) {
		super(bytes);
		this.setFunctionId(functionId);
	}

	/**
	 * Gives the function id to the parent constructor.
	 */
	public FinanceBankLotQuery() {
		super(functionId);
	}

	
	/**
	 * 指令编号-获取:指令编号
	 */
	public String getAllotNo(){
		// allot_no is read-only here; this class has no setter for it.
		if(dataset != null)
			return this.dataset.getString("allot_no");
		else
			return "";	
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
			// Example: on a new packet the row count is 0, so this call appends one row; a later
			// setProdCode sees 1 and writes into that same row.
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("bankm_account",bankm_account);
		}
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
	 * 购入日期-获取:购入日期
	 */
	public String getBuyDate(){
		if(dataset != null)
			return this.dataset.getString("buy_date");
		else
			return "";	
	}

	/**
	 * 客户编号-获取:客户编号
	 */
	@Override
	public String getClientId(){
		// Overrides the parent's client id accessor to read the client_id column, or to return an
		// empty string without a dataset.
		if(dataset != null)
			return this.dataset.getString("client_id");
		else
			return "";	
	}

	/**
	 * 成本价-获取:成本价
	 */
	public String getCostPrice(){
		if(dataset != null)
			return this.dataset.getString("cost_price");
		else
			return "";	
	}

	/**
	 * 当前数量-获取:当前数量
	 */
	public String getCurrentAmount(){
		// current_amount, enable_amount and frozen_amount are read as three separate strings; no
		// relation among them is checked or computed here.
		if(dataset != null)
			return this.dataset.getString("current_amount");
		else
			return "";	
	}

	/**
	 * 可用数量-获取:可用数量
	 */
	public String getEnableAmount(){
		if(dataset != null)
			return this.dataset.getString("enable_amount");
		else
			return "";	
	}

	/**
	 * 冻结数量-获取:冻结数量
	 */
	public String getFrozenAmount(){
		if(dataset != null)
			return this.dataset.getString("frozen_amount");
		else
			return "";	
	}

	/**
	 * 资金账号-获取:资金账号
	 */
	@Override
	public String getFundAccount(){
		// Overrides the parent's fund account accessor to read fund_account from the dataset.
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
	 * 定位串-设置:定位串
	 */	
	public void setPositionStr(String position_str){
		// A null dataset makes this a silent no-op, so the position string is not stored.
		if(this.dataset != null){ 
			this.dataset.addColumn("position_str");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("position_str",position_str);
		}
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
	 * 返回记录数-设置:返回记录数
	 */	
	public void setRequestNum(String request_num){
		// The count is written as text, for example "10", with no numeric check.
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
		// Query mode is write-only in this class and uses the same column, then row, then value
		// order as the other setters.
		if(this.dataset != null){ 
			this.dataset.addColumn("query_mode");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("query_mode",query_mode);
		}
	}
			
}
