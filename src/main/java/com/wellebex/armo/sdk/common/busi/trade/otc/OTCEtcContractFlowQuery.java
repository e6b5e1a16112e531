/*
 * Wraps request 28386 as a TradePacket: the five setters write query criteria into the inherited
 * dataset, and the getters read e-contract fields back by fixed keys. An empty packet gets its
 * function id through the superclass constructor, while a buffer-built packet gets it from
 * setFunctionId after the superclass has taken the buffer. Setters do nothing without a dataset
 * and append a record only when the dataset has no rows; getters then return an empty string. Its
 * setters match those of OTCEtcContractQuery, whose getters read three more keys.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * OTC e-contract flow query
 */
public class OTCEtcContractFlowQuery extends TradePacket{
    /**
     * Function number of this request
     */
    public static final	int	functionNo	=	28386;
	
	/**
	* Builds the packet from a received buffer
	*/
	public OTCEtcContractFlowQuery(byte[] srcBuffer){		
		// setFunctionId follows super(srcBuffer), so 28386 is applied after the buffer has been
		// handled.
		super(srcBuffer);
		setFunctionId(functionNo);
	}

	/**
	* Builds an empty request
	*/
	public OTCEtcContractFlowQuery(){
		super(functionNo);
	}
	
	//request fields
	public void setPositionStr(String positionStr){
		// Uses the same key as getPositionStr, so a value returned in a response can be written
		// back under position_str.
		if(dataset != null)
		{
			dataset.selectField("position_str");
			// The record is appended only on an empty dataset; a setter that finds a row count
			// above zero writes without appending.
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
	 * Overrides the TradePacket getter so client_id comes from this packet's dataset, with an
	 * empty string when there is none.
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
	 * Overrides the inherited getter in the same way, reading fund_account from the dataset.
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
	
	/**
	 * Reads sub_risk_flag, the same key that OTCEtcContractSign writes as a request field.
	 */
	public	String	getSubRiskFlag(){
		if(dataset != null)
		{
			return	dataset.getString("sub_risk_flag");
		}
		return	"";
	}
	
}
