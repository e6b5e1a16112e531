/*
 * Wraps request 28384 as a TradePacket for signing an e-contract: the seven setters write signing
 * details into the inherited dataset, and getSerialNo reads serial_no from the response. Setters
 * do nothing when the dataset is missing and append a record only when the dataset reports zero
 * rows. The getter returns an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * OTC e-contract signing
 */
public class OTCEtcContractSign extends TradePacket{
    /**
     * Function number of this request
     */
    public static final	int	functionNo	=	28384;
	
	/**
	* Builds the packet from a received buffer
	*/
	public OTCEtcContractSign(byte[] srcBuffer){		
		// setFunctionId runs after super(srcBuffer), so 28384 is applied last.
		super(srcBuffer);
		setFunctionId(functionNo);
	}

	/**
	* Builds an empty request
	*/
	public OTCEtcContractSign(){
		super(functionNo);
	}
	
	//request fields
	public void setAgreementSignDate(String agreementSignDate){
		if(dataset != null)
		{
			// The dataset key is agreement_signdate as written, which splits the words differently
			// from the method name.
			dataset.selectField("agreement_signdate");
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRecord();
			}
			dataset.setString("agreement_signdate",agreementSignDate);
		}
	}
	
	public void setProdAccount(String prodAccount){
		if(dataset != null)
		{
			dataset.selectField("prod_account");
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRecord();
			}
			dataset.setString("prod_account",prodAccount);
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
	
	public void setRemark(String remark){
		if(dataset != null)
		{
			dataset.selectField("remark");
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRecord();
			}
			dataset.setString("remark",remark);
		}
	}
	
	/**
	 * Writes sub_risk_flag, the key that OTCEtcContractQuery and OTCEtcContractFlowQuery read
	 * back.
	 */
	public void setSubRiskFlag(String sub_risk_flag){
		if(dataset != null)
		{
			dataset.selectField("sub_risk_flag");
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRecord();
			}
			dataset.setString("sub_risk_flag",sub_risk_flag);
		}
	}
	
	public void setValidDate(String validDate){
		if(dataset != null)
		{
			dataset.selectField("valid_date");
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRecord();
			}
			dataset.setString("valid_date",validDate);
		}
	}
	
	//response fields
	public	String	getSerialNo(){
		// This is the only response getter; it returns an empty string when dataset is null.
		if(dataset != null)
		{
			return	dataset.getString("serial_no");
		}
		return	"";
	}
	
}
