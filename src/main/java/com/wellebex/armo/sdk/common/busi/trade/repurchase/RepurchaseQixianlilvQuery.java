/*
 * Queries under function 7785. Six setters put exchange_type, funder_no, position_str,
 * request_num, srp_kind and srp_kind_days into one dataset row, and twenty-four getters read reply
 * columns by name. Four columns work in both directions, each with a setter and a getter:
 * exchange_type, funder_no, position_str and srp_kind_days. The setters share one pattern: add the
 * column, append a row only if there is none, write the string. A null dataset makes the setters
 * do nothing and the getters return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RepurchaseQixianlilvQuery extends TradePacket {
	/**
	 * The no-argument constructor passes this id to super, and the other sets it after
	 * super(bytebuff), so both paths end with this id.
	 */
	public static final  int FUNCTION_ID = 7785;

	/**
	 * Received bytes go to TradePacket first; setFunctionId then sets 7785.
	 */
	public RepurchaseQixianlilvQuery(byte[] bytebuff) {
		super(bytebuff);
		setFunctionId(FUNCTION_ID);
	}

	public RepurchaseQixianlilvQuery() {
		super(FUNCTION_ID);
	}

    /**
     * Overrides the TradePacket setter with the same add-column, ensure-row, update sequence the
     * other setters use.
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
    /**
     * getPositionStr below reads this same column name.
     */
    public	void setPositionStr(String argValue){
          if(dataset!=null){
          dataset.addColumn("position_str");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          dataset.updateString("position_str", argValue);
         }   
    }
    /**
     * request_num is written as a string; the code makes no numeric check, so "0" or "-1" pass
     * through unchanged.
     */
    public	void setRequestNum(String argValue){
          if(dataset!=null){
          dataset.addColumn("request_num");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          dataset.updateString("request_num", argValue);
         }   
    }
    /**
     * srp_kind is a request field only; the reply getters read srp_kind_code and srp_kind_name,
     * not srp_kind.
     */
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
     * Like the other setters, it skips appendRow once the dataset has a row, so the six fields add
     * no second row.
     */
    public	void setSrpKindDays(String argValue){
          if(dataset!=null){
          dataset.addColumn("srp_kind_days");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }     
          dataset.updateString("srp_kind_days", argValue);
         }   
    }

     /**
      * Each getter is one getString call on its column; none of them moves between rows or parses
      * the value.
      */
     public String getAdvanceBuyFlag(){
          if(dataset!=null){
               return dataset.getString("advance_buy_flag");
           }   
          return "";
    }
     public String getAdvRate(){
          if(dataset!=null){
               return dataset.getString("adv_rate");
           }   
          return "";
    }
     public String getDateBack(){
          if(dataset!=null){
               return dataset.getString("date_back");
           }   
          return "";
    }
     public String getDelayFlag(){
          if(dataset!=null){
               return dataset.getString("delay_flag");
           }   
          return "";
    }
     public String getDownLimitDate(){
          if(dataset!=null){
               return dataset.getString("down_limit_date");
           }   
          return "";
    }
     public String getEntrustDate(){
          if(dataset!=null){
               return dataset.getString("entrust_date");
           }   
          return "";
    }
     public String getExchangeType(){
          if(dataset!=null){
               return dataset.getString("exchange_type");
           }   
          return "";
    }
     public String getFunderName(){
          if(dataset!=null){
               return dataset.getString("funder_name");
           }   
          return "";
    }
     /**
      * Shares funder_no with setFunderNo.
      */
     public String getFunderNo(){
          if(dataset!=null){
               return dataset.getString("funder_no");
           }   
          return "";
    }
     public String getInitialBalance(){
          if(dataset!=null){
               return dataset.getString("initial_balance");
           }   
          return "";
    }
     public String getIntDelayRate(){
          if(dataset!=null){
               return dataset.getString("int_delay_rate");
           }   
          return "";
    }
     public String getInterestPeriodType(){
          if(dataset!=null){
               return dataset.getString("interest_period_type");
           }   
          return "";
    }
     public String getMaxPenaltyDays(){
          if(dataset!=null){
               return dataset.getString("max_penalty_days");
           }   
          return "";
    }
     public String getPapercontId(){
          if(dataset!=null){
               return dataset.getString("papercont_id");
           }   
          return "";
    }
     public String getPledgeeName(){
          if(dataset!=null){
               return dataset.getString("pledgee_name");
           }   
          return "";
    }
     /**
      * Returns position_str as text; this class passes it through without interpreting it.
      */
     public String getPositionStr(){
          if(dataset!=null){
               return dataset.getString("position_str");
           }   
          return "";
    }
     public String getPriDelayRate(){
          if(dataset!=null){
               return dataset.getString("pri_delay_rate");
           }   
          return "";
    }
     public String getReportUnit(){
          if(dataset!=null){
               return dataset.getString("report_unit");
           }   
          return "";
    }
     public String getSrpAssureRatio(){
          if(dataset!=null){
               return dataset.getString("srp_assure_ratio");
           }   
          return "";
    }
     public String getSrpInterestRatio(){
          if(dataset!=null){
               return dataset.getString("srp_interest_ratio");
           }   
          return "";
    }
     public String getSrpKindCode(){
          if(dataset!=null){
               return dataset.getString("srp_kind_code");
           }   
          return "";
    }
     /**
      * Reads srp_kind_days, the same column setSrpKindDays fills.
      */
     public String getSrpKindDays(){
          if(dataset!=null){
               return dataset.getString("srp_kind_days");
           }   
          return "";
    }
     public String getSrpKindName(){
          if(dataset!=null){
               return dataset.getString("srp_kind_name");
           }   
          return "";
    }
     /**
      * Returns "" rather than null when the dataset is missing.
      */
     public String getUpLimitDate(){
          if(dataset!=null){
               return dataset.getString("up_limit_date");
           }   
          return "";
    }

}
