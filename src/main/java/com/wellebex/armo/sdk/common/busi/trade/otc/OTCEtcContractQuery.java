/*
 * Wraps request 28385 as a TradePacket for looking up e-contracts: the setters write product and
 * position criteria into the inherited dataset, and the getters read contract, client and
 * check-status fields back by fixed keys. Its request setters match those of
 * OTCEtcContractFlowQuery. Its getters cover the same keys plus manager_check_status, ofrisk_flag
 * and trustee_check_status. With no dataset, setters store nothing and getters return an empty
 * string, and setters append a record only when the dataset reports zero rows.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * OTC e-contract query
 */
public class OTCEtcContractQuery extends TradePacket{
    /**
     * Function number of this request
     */
    public static final	int	functionNo	=	28385;
	
	/**
	* Builds the packet from a received buffer
	*/
	public OTCEtcContractQuery(byte[] srcBuffer){		
		// The superclass runs first and setFunctionId follows with 28385, so the number set here
		// comes after buffer handling.
		super(srcBuffer);
		setFunctionId(functionNo);
	}

	/**
	* Builds an empty request
	*/
	public OTCEtcContractQuery(){
		// The empty form gives 28385 to the superclass constructor directly.
		super(functionNo);
	}
	
	//request fields
	public void setPositionStr(String positionStr){
		if(dataset != null)
		{
			dataset.selectField("position_str");
			// Only a setter that finds zero rows appends a record; the other setters write without
			// appending.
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
	 * Overrides the TradePacket getter; the value comes from client_id in this dataset.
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
	
	/**
	 * manager_check_status and trustee_check_status are separate keys, each read on its own; no
	 * combined status is worked out here.
	 */
	public	String	getManagerCheckStatus(){
		if(dataset != null)
		{
			return	dataset.getString("manager_check_status");
		}
		return	"";
	}
	
	/**
	 * The key is ofrisk_flag, which is a different key from the sub_risk_flag read further down.
	 */
	public	String	getOfriskFlag(){
		if(dataset != null)
		{
			return	dataset.getString("ofrisk_flag");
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
	 * Every getter, including this one, returns the raw String from the dataset with no conversion
	 * or validation.
	 */
	public	String	getSubRiskFlag(){
		if(dataset != null)
		{
			return	dataset.getString("sub_risk_flag");
		}
		return	"";
	}
	
	public	String	getTrusteeCheckStatus(){
		if(dataset != null)
		{
			return	dataset.getString("trustee_check_status");
		}
		return	"";
	}
	
}
