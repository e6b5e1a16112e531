/*
 * Packs repurchase entry fields into a single-row dataset inherited from TradePacket, and reads
 * three reply columns back from it. Each setter works on its own: it adds its column, appends a
 * row if the dataset has none, then writes the string. So setters can be called in any order, and
 * the first one creates the row the rest reuse. Getters read back_balance, contract_id and
 * expire_year_rate by name. When the inherited dataset is null, setters do nothing and getters
 * return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RepurchaseInitEntrust extends TradePacket {
	/**
	 * Function id that both constructors put on every packet of this class; it keeps this message
	 * apart from the other repurchase packet classes that share TradePacket.
	 */
	public static final  int FUNCTION_ID = 7789;

	/**
	 * Wraps received bytes; setFunctionId runs after super(bytebuff), so the id set last on the
	 * packet is FUNCTION_ID.
	 */
	public RepurchaseInitEntrust(byte[] bytebuff) {
		super(bytebuff);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Starts an outgoing packet by handing FUNCTION_ID to the superclass; the setters below add
	 * the columns and the row, each calling addColumn before it writes.
	 */
	public RepurchaseInitEntrust() {
		super(FUNCTION_ID);
	}

    /**
     * The row-count check matters in every setter here: on a fresh dataset getRowCount() is 0, so
     * appendRow() runs and updateString has a row to write into. Once that row exists, a later
     * call such as setStockCode skips the append, so only one row is ever appended.
     */
    public	void setDateBack(String argValue){
          if(dataset!=null){
          dataset.addColumn("date_back");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          // argValue is written as given, null included; nothing here trims it or checks its
          // format.
          dataset.updateString("date_back", argValue);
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
    /**
     * Overrides the TradePacket setter with the same add-column, ensure-row, update sequence the
     * other setters of this class use.
     */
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
    public	void setFunderNo(String argValue){
          if(dataset!=null){
          dataset.addColumn("funder_no");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          dataset.updateString("funder_no", argValue);
         }   
    }
    public	void setFundUsage(String argValue){
          if(dataset!=null){
          dataset.addColumn("fund_usage");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          dataset.updateString("fund_usage", argValue);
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
    public	void setPapercontId(String argValue){
          if(dataset!=null){
          dataset.addColumn("papercont_id");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          dataset.updateString("papercont_id", argValue);
         }   
    }
    public	void setSrpAgentFlag(String argValue){
          if(dataset!=null){
          dataset.addColumn("srp_agent_flag");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          dataset.updateString("srp_agent_flag", argValue);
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
    public	void setSrpKindCode(String argValue){
          if(dataset!=null){
          dataset.addColumn("srp_kind_code");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          dataset.updateString("srp_kind_code", argValue);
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

     /**
      * Each getter is a single dataset.getString call on its column; a null dataset yields ""
      * instead of throwing.
      */
     public String getBackBalance(){
          if(dataset!=null){
               return dataset.getString("back_balance");
           }   
          return "";
    }
     public String getContractId(){
          if(dataset!=null){
               return dataset.getString("contract_id");
           }   
          return "";
    }
     public String getExpireYearRate(){
          if(dataset!=null){
               return dataset.getString("expire_year_rate");
           }   
          return "";
    }

}
