/*
 * Writes six string parameters into one dataset row and reads back two result columns, init_date
 * and serial_no, under its own function id. It uses the same pattern as the other packets here:
 * each setter adds its column, appends a row only if none exists and then updates it. A null
 * dataset turns setters into no-ops and getters into empty strings.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuWithdraw extends IFSTradePacket{

	public static final int FUNCTION_ID = 834013;

	/**
	 * The function id is set after super(data), so it is FUNCTION_ID no matter what the bytes
	 * held.
	 */
	public IFSOtcSecuWithdraw(byte[] data) {
		super(data);
		setFunctionId(FUNCTION_ID);
	}
	
	public IFSOtcSecuWithdraw(){
		super(FUNCTION_ID);
	}
	
	/**
	 * allot_no has no getter here; the value is only written.
	 */
	public void setAllotNo(String strAllot_no){

		if(dataset != null){
			dataset.addColumn("allot_no");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("allot_no", strAllot_no);
		}
	}
	
	@Override
	public void setClientId(String strClient_id){

		if(dataset != null){
			dataset.addColumn("client_id");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("client_id", strClient_id);
		}
	}
	
	@Override
	public void setFundAccount(String strFund_account){

		if(dataset != null){
			dataset.addColumn("fund_account");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("fund_account", strFund_account);
		}
	}
	
	@Override
	public void setOpEntrustWay(String strOp_entrust_way){

		if(dataset != null){
			dataset.addColumn("op_entrust_way");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("op_entrust_way", strOp_entrust_way);
		}
	}
	
	public void setProdCode(String strProd_code){

		if(dataset != null){
			dataset.addColumn("prod_code");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("prod_code", strProd_code);
		}
	}
	
	public void setProdtaNo(String strProdta_no){

		if(dataset != null){
			dataset.addColumn("prodta_no");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("prodta_no", strProdta_no);
		}
	}
	
	/**
	 * init_date and serial_no have no setters, so they are read from dataset contents supplied by
	 * other means, such as the byte-array constructor.
	 */
	public String getInitDate(){

		if(dataset != null){
			return dataset.getString("init_date");
		} else{
			return "";
		}
	}
	
	public String getSerialNo(){

		if(dataset != null){
			return dataset.getString("serial_no");
		} else{
			return "";
		}
	}
	
}
