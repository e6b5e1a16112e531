/*
 * Wraps request 28388 as a TradePacket with date-range criteria. setBeginDate and setEndDate,
 * together with the product and position setters, fill the inherited dataset, and the getters read
 * e-contract fields back under fixed keys. Its setters and getters use the same keys as
 * OTCEtcContractHistroyQuery and differ only in functionNo, so choosing the class chooses the
 * request number. Every setter has no effect when dataset is null and appends a record only when
 * the dataset has no rows, and every getter returns an empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * OTC e-contract history flow query
 */
public class OTCEtcContractHistroyFlowQuery extends TradePacket{
    /**
     * Function number of this request
     */
    public static final	int	functionNo	=	28388;
	
	/**
	* Builds the packet from a received buffer
	*/
	public OTCEtcContractHistroyFlowQuery(byte[] srcBuffer){		
		// The buffer is handed to the superclass before setFunctionId applies 28388, so this
		// class's number is set last.
		super(srcBuffer);
		setFunctionId(functionNo);
	}

	/**
	* Builds an empty request
	*/
	public OTCEtcContractHistroyFlowQuery(){
		// With no buffer, the superclass constructor receives 28388 directly.
		super(functionNo);
	}
	
	//request fields
	public void setBeginDate(String beginDate){
		// With no dataset, the begin date is silently not stored.
		if(dataset != null)
		{
			dataset.selectField("begin_date");
			// Whichever setter finds zero rows appends a record; a setter that finds one or more
			// rows only writes.
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRecord();
			}
			dataset.setString("begin_date",beginDate);
		}
	}
	
	/**
	 * The end date goes under end_date, and nothing here compares it with begin_date, so a
	 * reversed range is passed on as given.
	 */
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
	
	public void setProdCode(String prodCode){
		if(dataset != null)
		{
			dataset.selectField("prod_code");
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRecord();
			}
			dataset.setString("prod_code",prodCode);
		}
	}
	
	public void setProdtaNo(String prodtaNo){
		if(dataset != null)
		{
			dataset.selectField("prodta_no");
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRecord();
			}
			dataset.setString("prodta_no",prodtaNo);
		}
	}
	
	public void setProdType(String prodType){
		if(dataset != null)
		{
			dataset.selectField("prod_type");
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRecord();
			}
			dataset.setString("prod_type",prodType);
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
	
	//response fields
	public	String	getBranchNo(){
		if(dataset != null)
		{
			return	dataset.getString("branch_no");
		}
		return	"";
	}
	
	/**
	 * Overrides the TradePacket getter: it reads client_id from the dataset and falls back to an
	 * empty string.
	 */
	@Override
	public	String	getClientId(){
		if(dataset != null)
		{
			return	dataset.getString("client_id");
		}
		return	"";
	}
	
	public	String	getClientName(){
		if(dataset != null)
		{
			return	dataset.getString("client_name");
		}
		return	"";
	}
	
	public	String	getClientType(){
		if(dataset != null)
		{
			return	dataset.getString("client_type");
		}
		return	"";
	}
	
	public	String	getEcontractDate(){
		if(dataset != null)
		{
			return	dataset.getString("econtract_date");
		}
		return	"";
	}
	
	public	String	getEcontractId(){
		if(dataset != null)
		{
			return	dataset.getString("econtract_id");
		}
		return	"";
	}
	
	public	String	getEcontractStatus(){
		if(dataset != null)
		{
			return	dataset.getString("econtract_status");
		}
		return	"";
	}
	
	public	String	getEcontractTime(){
		if(dataset != null)
		{
			return	dataset.getString("econtract_time");
		}
		return	"";
	}
	
	@Override
	public	String	getFundAccount(){
		if(dataset != null)
		{
			return	dataset.getString("fund_account");
		}
		return	"";
	}
	
	public	String	getIdKind(){
		if(dataset != null)
		{
			return	dataset.getString("id_kind");
		}
		return	"";
	}
	
	public	String	getIdNo(){
		if(dataset != null)
		{
			return	dataset.getString("id_no");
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
	
	public	String	getOpEntrustWay(){
		if(dataset != null)
		{
			return	dataset.getString("op_entrust_way");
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
	
	public	String	getProdAccount(){
		if(dataset != null)
		{
			return	dataset.getString("prod_account");
		}
		return	"";
	}
	
	public	String	getProdCode(){
		if(dataset != null)
		{
			return	dataset.getString("prod_code");
		}
		return	"";
	}
	
	public	String	getProdtaNo(){
		if(dataset != null)
		{
			return	dataset.getString("prodta_no");
		}
		return	"";
	}
	
	/**
	 * This is the last getter; unlike OTCEtcContractFlowQuery, this class has no sub_risk_flag
	 * getter.
	 */
	public	String	getRemark(){
		if(dataset != null)
		{
			return	dataset.getString("remark");
		}
		return	"";
	}
}
