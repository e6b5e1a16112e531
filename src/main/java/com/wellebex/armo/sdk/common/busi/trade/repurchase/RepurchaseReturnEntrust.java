/*
 * Builds a function 28538 request from seven string fields and defines no getters, so this class
 * reads nothing back itself. Each setter adds its column, appends a row only when the dataset has
 * none, and writes the value, which lets the setters be called in any order. With a null dataset
 * every setter returns without writing.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RepurchaseReturnEntrust extends TradePacket {
	public static final  int FUNCTION_ID = 28538;

	/**
	 * setFunctionId follows super(bytebuff), so the packet ends with this class's id.
	 */
	public RepurchaseReturnEntrust(byte[] bytebuff) {
		super(bytebuff);
		setFunctionId(FUNCTION_ID);
	}

	public RepurchaseReturnEntrust() {
		super(FUNCTION_ID);
	}

    public	void setContractId(String argValue){
          if(dataset!=null){
          dataset.addColumn("contract_id");
          // Only an empty dataset gets appendRow, which stops later setters from appending a
          // second row.
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          dataset.updateString("contract_id", argValue);
         }   
    }
    public	void setEntrustBalance(String argValue){
          if(dataset!=null){
          dataset.addColumn("entrust_balance");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          dataset.updateString("entrust_balance", argValue);
         }   
    }
    @Override
    public	void setExchangeType(String argValue){
          if(dataset!=null){
          dataset.addColumn("exchange_type");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          dataset.updateString("exchange_type", argValue);
         }   
    }
    /**
     * remark is free text; no length or content check happens before updateString.
     */
    public	void setRemark(String argValue){
          if(dataset!=null){
          dataset.addColumn("remark");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          dataset.updateString("remark", argValue);
         }   
    }
    public	void setSrpApplyType(String argValue){
          if(dataset!=null){
          dataset.addColumn("srp_apply_type");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          dataset.updateString("srp_apply_type", argValue);
         }   
    }
    public	void setSrpKind(String argValue){
          if(dataset!=null){
          dataset.addColumn("srp_kind");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          dataset.updateString("srp_kind", argValue);
         }   
    }
    /**
     * The last setter follows the same pattern; calling any setter twice writes the column again
     * and appends no second row.
     */
    public	void setStockCode(String argValue){
          if(dataset!=null){
          dataset.addColumn("stock_code");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          dataset.updateString("stock_code", argValue);
         }   
    }

}
