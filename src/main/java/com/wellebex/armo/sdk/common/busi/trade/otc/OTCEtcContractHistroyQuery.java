/*
 * Wraps request 28387 as a TradePacket for e-contract history: callers set a begin and end date
 * range and product criteria, then read e-contract fields from the response through the getters.
 * It has the same members and keys as OTCEtcContractHistroyFlowQuery and differs only in
 * functionNo. It lacks the sub_risk_flag getter that OTCEtcContractQuery and
 * OTCEtcContractFlowQuery have. All access goes through the inherited dataset: without one,
 * setters write nothing and getters return an empty string, and setters append a record only when
 * the dataset has zero rows.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * OTC e-contract history query
 */
public class OTCEtcContractHistroyQuery extends TradePacket{
    /**
     * Function number of this request
     */
    public static final	int	functionNo	=	28387;
	
	/**
	* Builds the packet from a received buffer
	*/
	public OTCEtcContractHistroyQuery(byte[] srcBuffer){		
		// setFunctionId runs after the superclass has taken the buffer, so 28387 is applied last.
		super(srcBuffer);
		setFunctionId(functionNo);
	}

	/**
	* Builds an empty request
	*/
	public OTCEtcContractHistroyQuery(){
		// The empty form passes 28387 to the superclass constructor instead of calling
		// setFunctionId.
		super(functionNo);
	}
	
	//request fields
	public void setBeginDate(String beginDate){
		if(dataset != null)
		{
			dataset.selectField("begin_date");
			// An empty dataset gets a record before the write; when rows are already present, the
			// begin date is written without appending.
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRecord();
			}
			dataset.setString("begin_date",beginDate);
		}
	}
	
	/**
	 * No check ties end_date to begin_date, and both are stored as the strings given.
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
	
	/**
	 * position_str is written here and read by getPositionStr under the same key.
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
	
	/**
	 * request_num is stored as a String like every other criterion; no parsing or range check
	 * happens here.
	 */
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
	 * Overrides the inherited getter so client_id is read from this packet's dataset.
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
	
	/**
	 * fund_account also overrides a TradePacket getter and returns an empty string when there is
	 * no dataset.
	 */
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
	
	public	String	getRemark(){
		if(dataset != null)
		{
			return	dataset.getString("remark");
		}
		return	"";
	}
}
