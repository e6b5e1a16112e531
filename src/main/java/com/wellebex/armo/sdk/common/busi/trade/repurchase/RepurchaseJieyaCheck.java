/*
 * Builds the request for function 7794 and reads its reply. Five setters write action_flag,
 * contract_id, entrust_amount, exchange_type and stock_account into one dataset row. Three getters
 * read av_margin_ratio, bonus_balance and entrust_amount. Each setter adds its column and appends
 * a row only when none exists. A null dataset makes the setters do nothing and the getters return
 * "".
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RepurchaseJieyaCheck extends TradePacket {
	public static final  int FUNCTION_ID = 7794;

	/**
	 * Decodes nothing itself: the buffer goes to TradePacket, and then FUNCTION_ID is set on the
	 * packet.
	 */
	public RepurchaseJieyaCheck(byte[] bytebuff) {
		super(bytebuff);
		setFunctionId(FUNCTION_ID);
	}

	public RepurchaseJieyaCheck() {
		super(FUNCTION_ID);
	}

    public	void setActionFlag(String argValue){
          if(dataset!=null){
          dataset.addColumn("action_flag");
          // The zero-row check means only the first setter call appends a row; later setters reuse
          // it.
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          dataset.updateString("action_flag", argValue);
         }   
    }
    public	void setContractId(String argValue){
          if(dataset!=null){
          dataset.addColumn("contract_id");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          dataset.updateString("contract_id", argValue);
         }   
    }
    public	void setEntrustAmount(String argValue){
          if(dataset!=null){
          dataset.addColumn("entrust_amount");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          dataset.updateString("entrust_amount", argValue);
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
    public	void setStockAccount(String argValue){
          if(dataset!=null){
          dataset.addColumn("stock_account");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          dataset.updateString("stock_account", argValue);
         }   
    }

     public String getAvMarginRatio(){
          if(dataset!=null){
               return dataset.getString("av_margin_ratio");
           }   
          return "";
    }
     public String getBonusBalance(){
          if(dataset!=null){
               return dataset.getString("bonus_balance");
           }   
          return "";
    }
     /**
      * Reads the same entrust_amount column that setEntrustAmount writes, so both directions share
      * one field name.
      */
     public String getEntrustAmount(){
          if(dataset!=null){
               return dataset.getString("entrust_amount");
           }   
          return "";
    }

}
