/*
 * Fills a function 7793 request with ten string fields and reads back bonus_balance, error_info
 * and error_no. Every setter runs the same three steps on the inherited dataset: addColumn,
 * appendRow when getRowCount() is 0, then updateString. The first setter of any kind creates the
 * row the others write into. getErrorInfo overrides the TradePacket accessor to read error_info
 * from this dataset. With a null dataset nothing is written and each getter returns "".
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RepurchaseJieyaEntrust extends TradePacket {
	public static final  int FUNCTION_ID = 7793;

	/**
	 * Receiving constructor: setFunctionId runs after super(bytebuff), so the id set last is 7793.
	 */
	public RepurchaseJieyaEntrust(byte[] bytebuff) {
		super(bytebuff);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Sending constructor: the setters below add fields one at a time, each calling addColumn
	 * before it writes.
	 */
	public RepurchaseJieyaEntrust() {
		super(FUNCTION_ID);
	}

    /**
     * Example: on a new packet, setActionFlag("1") sees 0 rows, appends one and writes
     * action_flag. A following setContractId finds that row present, so it only adds and fills
     * contract_id.
     */
    public	void setActionFlag(String argValue){
          if(dataset!=null){
          dataset.addColumn("action_flag");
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
    public	void setEntrustBalance(String argValue){
          if(dataset!=null){
          dataset.addColumn("entrust_balance");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          dataset.updateString("entrust_balance", argValue);
         }   
    }
    public	void setEntrustDate(String argValue){
          if(dataset!=null){
          dataset.addColumn("entrust_date");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          dataset.updateString("entrust_date", argValue);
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
    public	void setStockAccount(String argValue){
          if(dataset!=null){
          dataset.addColumn("stock_account");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          dataset.updateString("stock_account", argValue);
         }   
    }
    public	void setStockCode(String argValue){
          if(dataset!=null){
          dataset.addColumn("stock_code");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          dataset.updateString("stock_code", argValue);
         }   
    }

     public String getBonusBalance(){
          if(dataset!=null){
               return dataset.getString("bonus_balance");
           }   
          return "";
    }
     /**
      * Overrides the inherited error accessor so it reads error_info from this packet's dataset,
      * returning "" when the dataset is null.
      */
     @Override
     public String getErrorInfo(){
          if(dataset!=null){
               return dataset.getString("error_info");
           }   
          return "";
    }
     /**
      * Returns error_no as an unparsed string, or "" when the dataset is null.
      */
     public String getErrorNo49(){
          if(dataset!=null){
               return dataset.getString("error_no");
           }   
          return "";
    }

}
