/*
 * Carries a repurchase change request under function 7792: four setters fill a single-row dataset,
 * and eight getters read reply columns such as back_balance, profit and out_balance. The setters
 * share one pattern: add the column, append a row only when the dataset is empty, then write the
 * string. Call order is therefore free. With a null dataset the setters do nothing and the getters
 * return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RepurchaseInputChangeEntrust extends TradePacket {
	public static final  int FUNCTION_ID = 7792;

	/**
	 * Used for received bytes; the id is set after the superclass constructor, so the packet
	 * reports FUNCTION_ID.
	 */
	public RepurchaseInputChangeEntrust(byte[] bytebuff) {
		super(bytebuff);
		setFunctionId(FUNCTION_ID);
	}

	public RepurchaseInputChangeEntrust() {
		super(FUNCTION_ID);
	}

    public	void setDateBack(String argValue){
          if(dataset!=null){
          dataset.addColumn("date_back");
          // Only an empty dataset gets a new row, so repeated or mixed setter calls add no further
          // rows.
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          dataset.updateString("date_back", argValue);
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
    public	void setJoinContractId(String argValue){
          if(dataset!=null){
          dataset.addColumn("join_contract_id");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          dataset.updateString("join_contract_id", argValue);
         }   
    }
    public	void setStockAccount(String argValue){
          if(dataset!=null){
          dataset.addColumn("stock_account");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          dataset.updateString("stock_account", argValue);
         }   
    }

     /**
      * Values come back as stored strings; any numeric parsing is left to the caller.
      */
     public String getAvMarginRatio(){
          if(dataset!=null){
               return dataset.getString("av_margin_ratio");
           }   
          return "";
    }
     public String getBackBalance(){
          if(dataset!=null){
               return dataset.getString("back_balance");
           }   
          return "";
    }
     public String getBondTerm(){
          if(dataset!=null){
               return dataset.getString("bond_term");
           }   
          return "";
    }
     public String getBuyFarex(){
          if(dataset!=null){
               return dataset.getString("buy_farex");
           }   
          return "";
    }
     public String getExFarex(){
          if(dataset!=null){
               return dataset.getString("ex_farex");
           }   
          return "";
    }
     public String getExpireYearRate(){
          if(dataset!=null){
               return dataset.getString("expire_year_rate");
           }   
          return "";
    }
     public String getOutBalance(){
          if(dataset!=null){
               return dataset.getString("out_balance");
           }   
          return "";
    }
     public String getProfit(){
          if(dataset!=null){
               return dataset.getString("profit");
           }   
          return "";
    }

}
