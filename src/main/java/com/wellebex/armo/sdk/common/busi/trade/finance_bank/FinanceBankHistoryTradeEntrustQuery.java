/*
 * Wraps one trade request packet over the inherited dataset, with setters for filter fields and
 * getters for result columns. Setters write account category, entrust number, position string,
 * product code and account, begin date, end date and request count. Getters read business amount
 * and price, entrust amount, date, number, price, status and time, product fields, and report
 * number and time. Each accessor checks for a null dataset first: getters return an empty string
 * and setters do nothing. Setters fill one row, since only a setter that finds zero rows appends
 * one.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 历史综合交易委托查询<br>
 *
 */
public class FinanceBankHistoryTradeEntrustQuery extends TradePacket {
    /**
     * Applied to each instance by both constructors.
     */
    static public final int functionId = 10932;

	/**
	 * Bytes are parsed by the parent before this class sets its function id.
	 */
	public FinanceBankHistoryTradeEntrustQuery(byte[] bytes) {
		super(bytes);
		this.setFunctionId(functionId);
	}

	/**
	 * Passes the function id to the parent constructor directly.
	 */
	public FinanceBankHistoryTradeEntrustQuery() {
		super(functionId);
	}

	
	/**
	 * 账户类别-获取:账户类别
	 */
	public String getBankmAccount(){
		// Returns bankm_account, or an empty string without a dataset.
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
			// Example: with 0 rows the first setter appends one; setEntrustNo called next sees 1
			// and writes entrust_no into that same row.
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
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
	 * 成交价-获取:成交价
	 */
	public String getBusinessPrice(){
		if(dataset != null)
			return this.dataset.getString("business_price");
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
	 * 委托日期-获取:委托日期
	 */
	public String getEntrustDate(){
		if(dataset != null)
			return this.dataset.getString("entrust_date");
		else
			return "";	
	}

	/**
	 * 委托编号-获取:委托编号
	 */
	public String getEntrustNo(){
		if(dataset != null)
			return this.dataset.getString("entrust_no");
		else
			return "";	
	}

	/**
	 * 委托编号-设置:委托编号
	 */	
	public void setEntrustNo(String entrust_no){
		// entrust_no can be both written and read here; the getter above reads the same column.
		if(this.dataset != null){ 
			this.dataset.addColumn("entrust_no");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_no",entrust_no);
		}
	}
	
	/**
	 * 委托价-获取:委托价
	 */
	public String getEntrustPrice(){
		if(dataset != null)
			return this.dataset.getString("entrust_price");
		else
			return "";	
	}

	/**
	 * 委托状态-获取:委托状态
	 */
	public String getEntrustStatus(){
		// entrust_status is returned as raw text and not interpreted by this class.
		if(dataset != null)
			return this.dataset.getString("entrust_status");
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
		// Without a dataset the position string is dropped and no error is raised.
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
	 * 产品性质-获取:产品性质
	 */
	public String getProdProp(){
		if(dataset != null)
			return this.dataset.getString("prod_prop");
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
	 * 申请编号-获取:申请编号
	 */
	public String getReportNo(){
		if(dataset != null)
			return this.dataset.getString("report_no");
		else
			return "";	
	}

	/**
	 * 上报时间-获取:上报时间
	 */
	public String getReportTime(){
		if(dataset != null)
			return this.dataset.getString("report_time");
		else
			return "";	
	}
	
	/**
	 * 结束日期-设置:结束日期			
	 */	
	public void setEndDate(String end_date){
		// end_date and begin_date use separate columns, so the order of the two date setters does
		// not matter.
		if(this.dataset != null){ 
			this.dataset.addColumn("end_date");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("end_date",end_date);
		}
	}

	/**
	 * 开始日期-设置:开始日期			
	 */	
	public void setBeginDate(String begin_date){
		// The begin date is written as given, with no format check and no comparison against
		// end_date.
		if(this.dataset != null){ 
			this.dataset.addColumn("begin_date");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("begin_date",begin_date);
		}
	}
			
	/**
	 * 返回记录数-设置:返回记录数
	 */	
	public void setRequestNum(String request_num){
		// The record count is written as text, for example "30", and is not parsed here.
		if(this.dataset != null){ 
			this.dataset.addColumn("request_num");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("request_num",request_num);
		}
	}
}
