/*
 * Wraps one trade request packet for a date-bounded query whose setters write account category,
 * position string, product code and account, request count, begin date and end date into the
 * inherited dataset. Getters read result columns such as business flag, id, price and time,
 * entrust date and number, fare0 through fare3 and farex, occurrence amounts, report time, seat
 * number and remark. Each accessor first checks that dataset is non-null: getters return an empty
 * string and setters do nothing. Only a setter that finds zero rows appends one, so all setters on
 * a packet write into one row.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 历史综合交割查询<br>
 *
 */
public class FinanceBankHistoryDeliveryQuery extends TradePacket {
    /**
     * Stamped onto each instance by both constructors.
     */
    static public final int functionId = 10931;

	/**
	 * The parent consumes the bytes before this class applies its function id.
	 */
	public FinanceBankHistoryDeliveryQuery(byte[] bytes) {
		super(bytes);
		this.setFunctionId(functionId);
	}

	/**
	 * Gives the function id to the parent constructor instead of setting it afterwards.
	 */
	public FinanceBankHistoryDeliveryQuery() {
		super(functionId);
	}

	/**
	 * 账户类别-获取:账户类别
	 */
	public String getBankmAccount(){
		// Returns bankm_account as text, or an empty string when there is no dataset.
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
			// Example: the first setter called on a new packet sees 0 rows and appends one; every
			// later setter sees at least 1 and reuses that row.
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("bankm_account",bankm_account);
		}
	}
	
	/**
	 * 业务标记-获取:业务标记
	 */
	public String getBusinessFlag(){
		// business_flag is returned as raw text; this class does not map its values.
		if(dataset != null)
			return this.dataset.getString("business_flag");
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
		if(dataset != null)
			return this.dataset.getString("business_price");
		else
			return "";	
	}

	/**
	 * 成交时间-获取:成交时间
	 */
	public String getBusinessTime(){
		if(dataset != null)
			return this.dataset.getString("business_time");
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
	 * 手续费-获取:手续费
	 */
	public String getFare0(){
		// Each fare column is its own getter; no total across fare0 to farex is formed here.
		if(dataset != null)
			return this.dataset.getString("fare0");
		else
			return "";	
	}

	/**
	 * 印花税-获取:印花税
	 */
	public String getFare1(){
		if(dataset != null)
			return this.dataset.getString("fare1");
		else
			return "";	
	}
	
	/**
	 * 过户费-获取:过户费
	 */
	public String getFare2(){
		if(dataset != null)
			return this.dataset.getString("fare2");
		else
			return "";	
	}
	
	/**
	 * 其它费用-获取:其它费用
	 */
	public String getFare3(){
		if(dataset != null)
			return this.dataset.getString("fare3");
		else
			return "";	
	}
	
	/**
	 * 附加费用-获取:附加费用
	 */
	public String getFarex(){
		if(dataset != null)
			return this.dataset.getString("farex");
		else
			return "";	
	}
	
	/**
	 * 初始日期-获取:初始日期
	 */
	public String getInitDate(){
		if(dataset != null)
			return this.dataset.getString("init_date");
		else
			return "";	
	}
	
	/**
	 * 变动份额-获取:变动份额
	 */
	public String getOccurAmount(){
		// occur_amount and occur_balance come from separate columns and are not combined.
		if(dataset != null)
			return this.dataset.getString("occur_amount");
		else
			return "";	
	}
	
	/**
	 * 变动金额-获取:变动金额
	 */
	public String getOccurBalance(){
		if(dataset != null)
			return this.dataset.getString("occur_balance");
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
		// Does nothing when dataset is null, so the position string is lost without an error.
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
	 * 备注-获取:备注
	 */
	public String getRemark(){
		if(dataset != null)
			return this.dataset.getString("remark");
		else
			return "";	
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
	 * 返回记录数-设置:返回记录数
	 */	
	public void setRequestNum(String request_num){
		// The requested record count is stored as a string, for example "20", without conversion
		// or bounds.
		if(this.dataset != null){ 
			this.dataset.addColumn("request_num");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("request_num",request_num);
		}
	}
	
	/**
	 * 上报时间-获取:上报时间
	 */
	public String getReportTime(){
		// report_time comes back as text in whatever form the dataset holds it.
		if(dataset != null)
			return this.dataset.getString("report_time");
		else
			return "";	
	}
	
	/**
	 * 交易所席位-获取:交易所席位
	 */
	public String getSeatNo(){
		// seat_no is read-only in this class; no setter writes it.
		if(dataset != null)
			return this.dataset.getString("seat_no");
		else
			return "";	
	}	

	/**
	 * 开始日期-设置:开始日期
	 */	
	public void setBeginDate(String begin_date){
		// The begin date is written unchanged; nothing here checks its format or compares it with
		// the end date.
		if(this.dataset != null){ 
			this.dataset.addColumn("begin_date");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("begin_date",begin_date);
		}
	}

	/**
	 * 结束日期-设置:结束日期
	 */	
	public void setEndDate(String end_date){
		// end_date has its own column, so the two date setters can be called in either order.
		if(this.dataset != null){ 
			this.dataset.addColumn("end_date");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("end_date",end_date);
		}
	}
			
}
