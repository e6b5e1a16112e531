/*
 * Query request and reply for function 7795. Eleven setters fill one dataset row with filters such
 * as date bounds, contract ids, query_type, position_str and request_num, and thirty-nine getters
 * read reply columns by name. The setters add their column, append a row only when the dataset is
 * empty, and write the string, so they can be called in any order. getClientId and getFundAccount
 * override TradePacket accessors to read client_id and fund_account from this dataset. A null
 * dataset makes the setters do nothing and the getters return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RepurchaseShenqingQuery extends TradePacket {
	/**
	 * The no-argument constructor gives this id to super, and the other sets it again after
	 * super(bytebuff), so both constructors leave this id on the packet.
	 */
	public static final  int FUNCTION_ID = 7795;

	/**
	 * Receiving path: the bytes go to TradePacket before the id is set.
	 */
	public RepurchaseShenqingQuery(byte[] bytebuff) {
		super(bytebuff);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Sending path: the setters add the columns as they are called.
	 */
	public RepurchaseShenqingQuery() {
		super(FUNCTION_ID);
	}

    /**
     * Dates are stored as the exact strings passed; nothing here checks their format or that
     * back_begin_date comes before back_end_date.
     */
    public	void setBackBeginDate(String argValue){
          if(dataset!=null){
          dataset.addColumn("back_begin_date");
          // Example: setBeginDate then setEndDate on an empty dataset goes 0 rows, append, write
          // begin_date; then a row is present, so no append, write end_date.
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }
          dataset.updateString("back_begin_date", argValue);
         }
    }
    public	void setBackEndDate(String argValue){
          if(dataset!=null){
          dataset.addColumn("back_end_date");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }
          dataset.updateString("back_end_date", argValue);
         }
    }
    /**
     * begin_date and end_date are a separate pair from back_begin_date and back_end_date, each
     * with its own column.
     */
    public	void setBeginDate(String argValue){
          if(dataset!=null){
          dataset.addColumn("begin_date");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }
          dataset.updateString("begin_date", argValue);
         }
    }
    /**
     * contract_id is both a request filter here and a reply column read by getContractId.
     */
    public	void setContractId(String argValue){
          if(dataset!=null){
          dataset.addColumn("contract_id");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }
          dataset.updateString("contract_id", argValue);
         }
    }
    public	void setEndDate(String argValue){
          if(dataset!=null){
          dataset.addColumn("end_date");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }
          dataset.updateString("end_date", argValue);
         }
    }
    /**
     * Overrides the inherited setter with this class's column-writing pattern.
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
    /**
     * join_contract_id is likewise written here and read back by getJoinContractId.
     */
    public	void setJoinContractId(String argValue){
          if(dataset!=null){
          dataset.addColumn("join_contract_id");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }
          dataset.updateString("join_contract_id", argValue);
         }
    }
    /**
     * position_str is sent here and also returned by getPositionStr; this class does not interpret
     * its content.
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
     * query_type is passed through as text; this class checks no set of allowed values.
     */
    public	void setQueryType(String argValue){
          if(dataset!=null){
          dataset.addColumn("query_type");
          if(dataset.getRowCount()==0){
               dataset.appendRow();
          }
          dataset.updateString("query_type", argValue);
         }
    }
    /**
     * request_num is a string, so no numeric range is enforced here.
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
     * stock_account is written here and read back by getStockAccount.
     */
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
      * Each getter is a single getString on its column, returned unparsed, with "" when the
      * dataset is null.
      */
     public String getApplyTypeName(){
          if(dataset!=null){
               return dataset.getString("apply_type_name");
           }
          return "";
    }
     public String getAssureRatio(){
          if(dataset!=null){
               return dataset.getString("assure_ratio");
           }
          return "";
    }
     public String getBackBalance(){
          if(dataset!=null){
               return dataset.getString("back_balance");
           }
          return "";
    }
     public String getBranchNo(){
          if(dataset!=null){
               return dataset.getString("branch_no");
           }
          return "";
    }
     /**
      * Overrides the TradePacket accessor, so the client id comes from this packet's client_id
      * column.
      */
     @Override
     public String getClientId(){
          if(dataset!=null){
               return dataset.getString("client_id");
           }
          return "";
    }
     public String getContractId(){
          if(dataset!=null){
               return dataset.getString("contract_id");
           }
          return "";
    }
     public String getContractTypeName(){
          if(dataset!=null){
               return dataset.getString("contract_type_name");
           }
          return "";
    }
     public String getDateBack(){
          if(dataset!=null){
               return dataset.getString("date_back");
           }
          return "";
    }
     public String getEntrustAmount(){
          if(dataset!=null){
               return dataset.getString("entrust_amount");
           }
          return "";
    }
     public String getEntrustBalance(){
          if(dataset!=null){
               return dataset.getString("entrust_balance");
           }
          return "";
    }
     public String getEntrustDate(){
          if(dataset!=null){
               return dataset.getString("entrust_date");
           }
          return "";
    }
     /**
      * Shares exchange_type with setExchangeType.
      */
     public String getExchangeType(){
          if(dataset!=null){
               return dataset.getString("exchange_type");
           }
          return "";
    }
     public String getExecutivesFlag(){
          if(dataset!=null){
               return dataset.getString("executives_flag");
           }
          return "";
    }
     public String getExpireYearRate(){
          if(dataset!=null){
               return dataset.getString("expire_year_rate");
           }
          return "";
    }
     /**
      * Also an override: fund_account is read from this dataset rather than through the superclass
      * implementation.
      */
     @Override
     public String getFundAccount(){
          if(dataset!=null){
               return dataset.getString("fund_account");
           }
          return "";
    }
     public String getInitDate(){
          if(dataset!=null){
               return dataset.getString("init_date");
           }
          return "";
    }
     public String getJoinContractId(){
          if(dataset!=null){
               return dataset.getString("join_contract_id");
           }
          return "";
    }
     public String getLiftDate(){
          if(dataset!=null){
               return dataset.getString("lift_date");
           }
          return "";
    }
     /**
      * Ratio and price fields such as this one come back as strings; converting them to numbers is
      * the caller's job.
      */
     public String getLimitOrigValue(){
          if(dataset!=null){
               return dataset.getString("limit_orig_value");
           }
          return "";
    }
     public String getLimitTransferPrice(){
          if(dataset!=null){
               return dataset.getString("limit_transfer_price");
           }
          return "";
    }
     /**
      * The three margin_* ratio getters read independent columns; this class derives none of them
      * from another.
      */
     public String getMarginAlertRatio(){
          if(dataset!=null){
               return dataset.getString("margin_alert_ratio");
           }
          return "";
    }
     public String getMarginFocusRatio(){
          if(dataset!=null){
               return dataset.getString("margin_focus_ratio");
           }
          return "";
    }
     public String getMarginTreatRatio(){
          if(dataset!=null){
               return dataset.getString("margin_treat_ratio");
           }
          return "";
    }
     /**
      * Reads position_str, the column setPositionStr fills.
      */
     public String getPositionStr(){
          if(dataset!=null){
               return dataset.getString("position_str");
           }
          return "";
    }
     public String getPropertyName(){
          if(dataset!=null){
               return dataset.getString("property_name");
           }
          return "";
    }
     public String getReportId(){
          if(dataset!=null){
               return dataset.getString("report_id");
           }
          return "";
    }
     /**
      * serial_no is read as a string, not a number.
      */
     public String getSerialNo(){
          if(dataset!=null){
               return dataset.getString("serial_no");
           }
          return "";
    }
     /**
      * srp_apply_status and srp_apply_type are separate columns; status_name and apply_type_name
      * have their own getters.
      */
     public String getSrpApplyStatus(){
          if(dataset!=null){
               return dataset.getString("srp_apply_status");
           }
          return "";
    }
     public String getSrpApplyType(){
          if(dataset!=null){
               return dataset.getString("srp_apply_type");
           }
          return "";
    }
     public String getSrpContractType(){
          if(dataset!=null){
               return dataset.getString("srp_contract_type");
           }
          return "";
    }
     public String getSrpKind(){
          if(dataset!=null){
               return dataset.getString("srp_kind");
           }
          return "";
    }
     public String getStatusName(){
          if(dataset!=null){
               return dataset.getString("status_name");
           }
          return "";
    }
     /**
      * stock_account, a request-side field, is read back through this getter.
      */
     public String getStockAccount(){
          if(dataset!=null){
               return dataset.getString("stock_account");
           }
          return "";
    }
     /**
      * stock_code has a getter here but no setter in this class.
      */
     public String getStockCode(){
          if(dataset!=null){
               return dataset.getString("stock_code");
           }
          return "";
    }
     public String getStockName(){
          if(dataset!=null){
               return dataset.getString("stock_name");
           }
          return "";
    }
     public String getStockProperty(){
          if(dataset!=null){
               return dataset.getString("stock_property");
           }
          return "";
    }
     public String getStockType(){
          if(dataset!=null){
               return dataset.getString("stock_type");
           }
          return "";
    }
     public String getStockTypeName(){
          if(dataset!=null){
               return dataset.getString("stock_type_name");
           }
          return "";
    }
     /**
      * withdraw_flag is returned as text; this class attaches no meaning to its values.
      */
     public String getWithdrawFlag(){
          if(dataset!=null){
               return dataset.getString("withdraw_flag");
           }
          return "";
    }

}
