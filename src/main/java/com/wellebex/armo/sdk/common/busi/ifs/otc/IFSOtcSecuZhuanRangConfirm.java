/*
 * Collects a larger set of string inputs into a single dataset row under its own function id.
 * These cover amounts, prices, product and agreement numbers, a seat number and contact details.
 * It reads back entrust_no, init_date and remark. Every setter follows the same three steps: add
 * the column, append a row if the dataset has none, and write the value. Every getter reads one
 * column by name. All members depend on the inherited dataset field: when it is null, setters
 * store nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuZhuanRangConfirm extends IFSTradePacket{

	public static final int FUNCTION_ID = 834024;

	/**
	 * Sets the function id after the superclass has consumed the bytes, so the id is FUNCTION_ID
	 * regardless of the input.
	 */
	public IFSOtcSecuZhuanRangConfirm(byte[] data) {
		super(data);
		setFunctionId(FUNCTION_ID);
	}
	
	public IFSOtcSecuZhuanRangConfirm(){
		super(FUNCTION_ID);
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
	
	/**
	 * Written like every other field, as a plain string; no allowed values are checked here.
	 */
	public void setEligConfirmType(String strElig_confirm_type){

		if(dataset != null){
			dataset.addColumn("elig_confirm_type");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("elig_confirm_type", strElig_confirm_type);
		}
	}
	
	/**
	 * Amount and price are passed as strings and stored unchanged, so formatting and numeric
	 * validation are up to the caller.
	 */
	public void setEntrustAmount(String strEntrust_amount){

		if(dataset != null){
			dataset.addColumn("entrust_amount");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("entrust_amount", strEntrust_amount);
		}
	}
	
	public void setEntrustPrice(String strEntrust_price){

		if(dataset != null){
			dataset.addColumn("entrust_price");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("entrust_price", strEntrust_price);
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
	
	public void setInvPromiseNo(String strInv_promise_no){

		if(dataset != null){
			dataset.addColumn("inv_promise_no");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("inv_promise_no", strInv_promise_no);
		}
	}
	
	public void setLumpFlag(String strLump_flag){

		if(dataset != null){
			dataset.addColumn("lump_flag");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("lump_flag", strLump_flag);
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
	
	public void setOppoSeatno(String strOppo_seatno){

		if(dataset != null){
			dataset.addColumn("oppo_seatno");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("oppo_seatno", strOppo_seatno);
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
	
	public void setProdPromiseNo(String strProd_promise_no){

		if(dataset != null){
			dataset.addColumn("prod_promise_no");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("prod_promise_no", strProd_promise_no);
		}
	}
	
	public void setProdProp(String strProd_prop){

		if(dataset != null){
			dataset.addColumn("prod_prop");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("prod_prop", strProd_prop);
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
	 * The contact name and telephone are plain string columns with no format checks here.
	 */
	public void setRelationName(String strRelation_name){

		if(dataset != null){
			dataset.addColumn("relation_name");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("relation_name", strRelation_name);
		}
	}
	
	public void setRelationTel(String strRelation_tel){

		if(dataset != null){
			dataset.addColumn("relation_tel");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("relation_tel", strRelation_tel);
		}
	}
	
	public void setSecumAccount(String strSecum_account){

		if(dataset != null){
			dataset.addColumn("secum_account");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
		    dataset.updateString("secum_account", strSecum_account);
		}
	}
	
	/**
	 * entrust_no has no setter in this class, so its value comes from dataset contents supplied
	 * another way, such as received bytes.
	 */
	public String getEntrustNo(){

		if(dataset != null){
			return dataset.getString("entrust_no");
		} else{
			return "";
		}
	}
	
	public String getInitDate(){

		if(dataset != null){
			return dataset.getString("init_date");
		} else{
			return "";
		}
	}
	
	/**
	 * Reads the remark column; it returns an empty string only when there is no dataset at all.
	 */
	public String getRemark(){

		if(dataset != null){
			return dataset.getString("remark");
		} else{
			return "";
		}
	}
	
}
