/*
 * Wraps request 13009 as a TradePacket. Callers either build an empty request and fill its
 * criteria through the setters, or wrap a received buffer and read deal fields through the
 * getters. Every setter and getter works on the inherited dataset under a fixed string key. With
 * no dataset, setters change nothing and getters return an empty string. A setter appends a record
 * only when the dataset reports zero rows, and the keys exchange_type, position_str, stock_account
 * and stock_code are used on both the request and the response side.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * OTC deal info query
 */
public class OTCDealInfoQuery extends TradePacket{
    /**
     * Function number of this request
     */
    public static final	int	functionNo	=	13009;
	
	/**
	* Builds the packet from a received buffer
	*/
	public OTCDealInfoQuery(byte[] srcBuffer){		
		// The buffer goes to the superclass first, and setFunctionId is then called with 13009, so
		// this class's number is set after the buffer has been handed over, whatever the buffer
		// itself holds.
		super(srcBuffer);
		setFunctionId(functionNo);
	}

	/**
	* Builds an empty request
	*/
	public OTCDealInfoQuery(){
		// The empty-request form hands 13009 straight to the superclass constructor instead of
		// calling setFunctionId.
		super(functionNo);
	}
	
	//request fields
	public void setDeliverType(String deliverType){
		// Without a dataset the value is dropped with no error, so the caller gets no signal that
		// the criterion was not stored.
		if(dataset != null)
		{
			// The key is selected before the row check; each setter repeats this select, check and
			// write order with its own key.
			dataset.selectField("deliver_type");
			// Zero rows means no record exists yet, so one is appended before setString writes. A
			// setter that finds one or more rows writes without appending.
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRecord();
			}
			dataset.setString("deliver_type",deliverType);
		}
	}
	
	public void setEndDate(String endDate){
		if(dataset != null)
		{
			dataset.selectField("end_date");
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRecord();
			}
			dataset.setString("end_date",endDate);
		}
	}
	
	/**
	 * Overrides the TradePacket setter so exchange_type is written by the same select,
	 * append-if-empty and write steps as the other criteria.
	 */
	@Override
	public void setExchangeType(String exchangeType){
		if(dataset != null)
		{
			dataset.selectField("exchange_type");
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRecord();
			}
			dataset.setString("exchange_type",exchangeType);
		}
	}
	
	public void setMoneyType(String moneyType){
		if(dataset != null)
		{
			dataset.selectField("money_type");
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRecord();
			}
			dataset.setString("money_type",moneyType);
		}
	}
	
	/**
	 * Writes position_str, the same key getPositionStr reads, so a value read from a response can
	 * be passed back under that key.
	 */
	public void setPositionStr(String positionStr){
		if(dataset != null)
		{
			dataset.selectField("position_str");
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRecord();
			}
			dataset.setString("position_str",positionStr);
		}
	}
	
	public void setRequestNum(String requestNum){
		if(dataset != null)
		{
			dataset.selectField("request_num");
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRecord();
			}
			dataset.setString("request_num",requestNum);
		}
	}
	
	public void setStartDate(String startDate){
		if(dataset != null)
		{
			dataset.selectField("start_date");
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRecord();
			}
			dataset.setString("start_date",startDate);
		}
	}
	
	public void setStockAccount(String stockAccount){
		if(dataset != null)
		{
			dataset.selectField("stock_account");
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRecord();
			}
			dataset.setString("stock_account",stockAccount);
		}
	}
	
	public void setStockCode(String stockCode){
		if(dataset != null)
		{
			dataset.selectField("stock_code");
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRecord();
			}
			dataset.setString("stock_code",stockCode);
		}
	}
	
	//response fields
	public	String	getBusinessBalance(){
		// With no dataset each getter returns an empty string rather than null; with a dataset it
		// returns whatever getString gives for the key, and no row count is checked first.
		if(dataset != null)
		{
			return	dataset.getString("business_balance");
		}
		return	"";
	}
	
	public	String	getBusinessFlag(){
		if(dataset != null)
		{
			return	dataset.getString("business_flag");
		}
		return	"";
	}
	
	public	String	getBusinessNo(){
		if(dataset != null)
		{
			return	dataset.getString("business_no");
		}
		return	"";
	}
	
	public	String	getBusinessPrice(){
		if(dataset != null)
		{
			return	dataset.getString("business_price");
		}
		return	"";
	}
	
	public	String	getBusinessTime(){
		if(dataset != null)
		{
			return	dataset.getString("business_time");
		}
		return	"";
	}
	
	public	String	getBusinessType(){
		if(dataset != null)
		{
			return	dataset.getString("business_type");
		}
		return	"";
	}
	
	public	String	getEntrustBs(){
		if(dataset != null)
		{
			return	dataset.getString("entrust_bs");
		}
		return	"";
	}
	
	public	String	getEntrustNo(){
		if(dataset != null)
		{
			return	dataset.getString("entrust_no");
		}
		return	"";
	}
	
	/**
	 * Reads the same exchange_type key that the overriding setExchangeType writes.
	 */
	public	String	getExchangeType(){
		if(dataset != null)
		{
			return	dataset.getString("exchange_type");
		}
		return	"";
	}
	
	/**
	 * fare0, fare1, fare2, fare3 and farex are five separate keys, each read on its own; no getter
	 * here adds them together.
	 */
	public	String	getFare0(){
		if(dataset != null)
		{
			return	dataset.getString("fare0");
		}
		return	"";
	}
	
	public	String	getFare1(){
		if(dataset != null)
		{
			return	dataset.getString("fare1");
		}
		return	"";
	}
	
	public	String	getFare2(){
		if(dataset != null)
		{
			return	dataset.getString("fare2");
		}
		return	"";
	}
	
	public	String	getFare3(){
		if(dataset != null)
		{
			return	dataset.getString("fare3");
		}
		return	"";
	}
	
	public	String	getFarex(){
		if(dataset != null)
		{
			return	dataset.getString("farex");
		}
		return	"";
	}
	
	public	String	getInitDate(){
		if(dataset != null)
		{
			return	dataset.getString("init_date");
		}
		return	"";
	}
	
	public	String	getOccurAmount(){
		if(dataset != null)
		{
			return	dataset.getString("occur_amount");
		}
		return	"";
	}
	
	public	String	getOccurBalance(){
		if(dataset != null)
		{
			return	dataset.getString("occur_balance");
		}
		return	"";
	}
	
	public	String	getPositionStr(){
		if(dataset != null)
		{
			return	dataset.getString("position_str");
		}
		return	"";
	}
	
	public	String	getPostAmount(){
		if(dataset != null)
		{
			return	dataset.getString("post_amount");
		}
		return	"";
	}
	
	public	String	getPostBalance(){
		if(dataset != null)
		{
			return	dataset.getString("post_balance");
		}
		return	"";
	}
	
	public	String	getRemark(){
		if(dataset != null)
		{
			return	dataset.getString("remark");
		}
		return	"";
	}
	
	public	String	getReportNo(){
		if(dataset != null)
		{
			return	dataset.getString("report_no");
		}
		return	"";
	}
	
	public	String	getReportTime(){
		if(dataset != null)
		{
			return	dataset.getString("report_time");
		}
		return	"";
	}
	
	public	String	getSeatNo(){
		if(dataset != null)
		{
			return	dataset.getString("seat_no");
		}
		return	"";
	}
	
	public	String	getStockAccount(){
		if(dataset != null)
		{
			return	dataset.getString("stock_account");
		}
		return	"";
	}
	
	public	String	getStockCode(){
		if(dataset != null)
		{
			return	dataset.getString("stock_code");
		}
		return	"";
	}
	
	/**
	 * Every getter returns a String and converts nothing, so any parsing is left to the caller.
	 */
	public	String	getStockName(){
		if(dataset != null)
		{
			return	dataset.getString("stock_name");
		}
		return	"";
	}
	
}
