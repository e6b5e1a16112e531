/*
 * Sends one field, occur_balance, under function 28541, and reads balance, interest and
 * penalty_balance from the reply dataset. The setter adds its column, appends a row if the dataset
 * is empty, and writes the string. The getters return "" when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RepurchasePartReturnEntrust extends TradePacket {
	public static final  int FUNCTION_ID = 28541;

	public RepurchasePartReturnEntrust(byte[] bytebuff) {
		super(bytebuff);
		setFunctionId(FUNCTION_ID);
	}

	public RepurchasePartReturnEntrust() {
		super(FUNCTION_ID);
	}

    /**
     * argValue is stored as text; no range or sign check is made here.
     */
    public	void setOccurBalance(String argValue){
          if(dataset!=null){
          dataset.addColumn("occur_balance");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          dataset.updateString("occur_balance", argValue);
         }   
    }

     public String getBalance(){
          if(dataset!=null){
               return dataset.getString("balance");
           }   
          return "";
    }
     public String getInterest(){
          if(dataset!=null){
               return dataset.getString("interest");
           }   
          return "";
    }
     public String getPenaltyBalance(){
          if(dataset!=null){
               return dataset.getString("penalty_balance");
           }   
          return "";
    }

}
