/*
 * Wraps one trade request packet whose two setters write product code and product account into the
 * inherited dataset. Its getters read client id, fund account, currency, enable amount, enable
 * balance and product fields back from that dataset. Every accessor checks for a null dataset
 * first: getters return an empty string and setters do nothing. The first setter on an empty
 * dataset appends the row that any later setter writes into.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 可用余额查询<br>
 *
 */
public class FinanceBankEnableAmount extends TradePacket {
    /**
     * Applied to each instance by both constructors.
     */
    static public final int functionId = 10310;

	/**
	 * Parses the bytes in the parent constructor first, then applies this class's function id.
	 */
	public FinanceBankEnableAmount(byte[] bytes) {
		super(bytes);
		this.setFunctionId(functionId);
	}

	public FinanceBankEnableAmount() {
		super(functionId);
	}

	
	/**
	 * 产品代码-设置:产品代码
	 */		
	public void setProdCode(String prod_code){
		if(this.dataset != null){ 
			this.dataset.addColumn("prod_code");
			// Example: with zero rows setProdCode appends one, so a following setProdtaNo sees a
			// count of 1 and both values end up in the same row.
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("prod_code",prod_code);
		}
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
		 * 客户编号-获取:客户编号
		 */
		@Override
		public String getClientId(){
			// Overrides the parent's client id accessor to read the client_id column, returning an
			// empty string when there is no dataset.
			if(dataset != null)
			{
				return this.dataset.getString("client_id");
			}
			else
			{
				return "";
			}	
		}
	

	
	/**
		 * 增强可用金额-获取:增强可用金额
		 */
		public String getEnableAmount(){
			// enable_amount and enable_balance are separate columns, each read as its own string,
			// and nothing here combines them.
			if(dataset != null)
			{
				return this.dataset.getString("enable_amount");
			}
			else
			{
				return "";
			}	
		}
	

	
	/**
		 * 可用余额-获取:可用余额
		 */
		public String getEnableBalance(){
			if(dataset != null)
			{
				return this.dataset.getString("enable_balance");
			}
			else
			{
				return "";
			}	
		}
	

	
	/**
		 * 资金帐号-获取:资金帐号
		 */
		@Override
		public String getFundAccount(){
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
		 * 币种-获取:币种
		 */
		public String getMoneyType(){
			if(dataset != null)
			{
				return this.dataset.getString("money_type");
			}
			else
			{
				return "";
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
		 * 产品交易代码-获取:产品交易代码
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
	
			
}
