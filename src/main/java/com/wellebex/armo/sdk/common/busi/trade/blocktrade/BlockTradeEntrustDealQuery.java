/*
 * Query request and reply for function 7725. The setters fill the request row with filters, each
 * adding its column and appending a row when the dataset is empty. The getters read one named
 * column each from the parsed reply and return an empty string when there is no dataset. Some
 * getters read columns that also have setters here, such as exchange_type, stock_code,
 * stock_account and position_str, so on a request being built they return what was set.
 */
package com.wellebex.armo.sdk.common.busi.trade.blocktrade;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 
 *  <B>说明：</B>此方法主要提供大宗交易报价、申报查询功能
 *
 */
public class BlockTradeEntrustDealQuery extends TradePacket {
    public static final int FUNCTION_ID = 7725;
    /**
     * BlockTradeEntrustDealQuery 大宗交易委托查询请求包
     */
    public BlockTradeEntrustDealQuery(byte[] cb) {
        // Parse path: super reads cb, then the function id is set to 7725.
        super(cb);
        setFunctionId(FUNCTION_ID);
    }
    public BlockTradeEntrustDealQuery() {
        // Build path: TradePacket passes 103 and 7725 up and points its aliases at the resulting
        // dataset.
        super(FUNCTION_ID);
    }

    
    public void setQueryType(String sValue){
        // Every setter in this class follows this form. With no dataset the call is a silent
        // no-op; otherwise the column is added, a row is appended if none exists, and the string
        // is written.
        if (dataset != null) {
            dataset.addColumn("query_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("query_type", sValue);
        }
    }
    
    
    // 交易所类别
    @Override
    public void setExchangeType(String sValue) { 
        // Overrides TradePacket's deprecated putString version with the same add-column path the
        // other setters use.
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", sValue);
        }
    }
    public void setRequestNum(String sValue) { 
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", sValue);
        }
    }
    public void setStockCode(String sValue) { 
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", sValue);
        }
    }

    public void setStockAccount(String sValue) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", sValue);
        }
    }
    
    /**
     * The value is written as a single string; any list format inside it is left to the caller.
     */
    public void setRealStatusSet(String sValue) {
        if (dataset != null) {
            dataset.addColumn("real_status_set");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("real_status_set", sValue);
        }
    }
    public void setSerialNo(String sValue) {
        if (dataset != null) {
            dataset.addColumn("serial_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("serial_no", sValue);
        }
    }
    public void setEnEntrustProp(String sValue) {
        if (dataset != null) {
            dataset.addColumn("en_entrust_prop");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("en_entrust_prop", sValue);
        }
    }
    /**
     * Writes the same position_str column that getPositionStr reads.
     */
    public void setPositionStr(String sValue) {
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", sValue);
        }
    }
    
    /**
     * 返回包字段
     */
    
    public String getInitDate() {
        // The reply getters from here on all read by column name through dataset.getString and
        // return an empty string when dataset is null. What they return for a column the reply
        // lacks is up to getString.
        if (dataset != null) {
            return dataset.getString("init_date");
        } else {
            return "";
        }
    }
    public String getEntrustNo() {
        if (dataset != null) {
            return dataset.getString("entrust_no");
        } else {
            return "";
        }
    }
    public String getCurrDate() {
        if (dataset != null) {
            return dataset.getString("curr_date");
        } else {
            return "";
        }
    }
    public String getCurrTime() {
        if (dataset != null) {
            return dataset.getString("curr_time");
        } else {
            return "";
        }
    }
    @Override
    public String getClientId() {
        // Same column and same null-dataset result as TradePacket's getClientId, so the override
        // changes nothing a caller can see.
        if (dataset != null) {
            return dataset.getString("client_id");
        } else {
            return "";
        }
    }
    public String getEntrustWayName() {
        if (dataset != null) {
            return dataset.getString("entrust_way_name");
        } else {
            return "";
        }
    }
    public String getEntrustDate() {
        if (dataset != null) {
            return dataset.getString("entrust_date");
        } else {
            return "";
        }
    }
    public String getEntrustTime() {
        if (dataset != null) {
            return dataset.getString("entrust_time");
        } else {
            return "";
        }
    }
    public String getBranchNo() {
        if (dataset != null) {
            return dataset.getString("branch_no");
        } else {
            return "";
        }
    }
    @Override
    public String getFundAccount() {
        // Behaves exactly like the inherited getter.
        if (dataset != null) {
            return dataset.getString("fund_account");
        } else {
            return "";
        }
    }
    /**
     * TradePacket has no exchange_type getter; this reads the column that the overridden
     * setExchangeType writes.
     */
    public String getExchangeType() {
        if (dataset != null) {
            return dataset.getString("exchange_type");
        } else {
            return "";
        }
    }
    
    public String getStockAccount() {
        if (dataset != null) {
            return dataset.getString("stock_account");
        } else {
            return "";
        }
    }
    /**
     * Unlike TradeQuery.getStockCode, there is no fund_code fallback here.
     */
    public String getStockCode() {
        if (dataset != null) {
            return dataset.getString("stock_code");
        } else {
            return "";
        }
    }
    public String getStockName() {
        if (dataset != null) {
            return dataset.getString("stock_name");
        } else {
            return "";
        }
    }
    public String getEntrustType() {
        if (dataset != null) {
            return dataset.getString("entrust_type");
        } else {
            return "";
        }
    }
    public String getTypeName() {
        if (dataset != null) {
            return dataset.getString("type_name");
        } else {
            return "";
        }
    }
    public String getPropName() {
        if (dataset != null) {
            return dataset.getString("prop_name");
        } else {
            return "";
        }
    }
    /**
     * Returns the raw entrust_bs value; getBsName reads the separate bs_name column.
     */
    public String getEntrustBs() {
        if (dataset != null) {
            return dataset.getString("entrust_bs");
        } else {
            return "";
        }
    }
    
    public String getBsName() {
        if (dataset != null) {
            return dataset.getString("bs_name");
        } else {
            return "";
        }
    }
    /**
     * real_status is the raw value; status_name and entrust_status are separate columns read by
     * their own getters.
     */
    public String getRealStatus() {
        if (dataset != null) {
            return dataset.getString("real_status");
        } else {
            return "";
        }
    }
    public String getStatusName() {
        if (dataset != null) {
            return dataset.getString("status_name");
        } else {
            return "";
        }
    }
    /**
     * Prices and amounts come back as strings; no parsing happens here.
     */
    public String getEntrustPrice() {
        if (dataset != null) {
            return dataset.getString("entrust_price");
        } else {
            return "";
        }
    }
    public String getEntrustAmount() {
        if (dataset != null) {
            return dataset.getString("entrust_amount");
        } else {
            return "";
        }
    }
    /**
     * business_amount, business_price and business_balance are read independently; nothing here
     * checks that the balance equals price times amount.
     */
    public String getBusinessAmount() {
        if (dataset != null) {
            return dataset.getString("business_amount");
        } else {
            return "";
        }
    }
    public String getBusinessPrice() {
        if (dataset != null) {
            return dataset.getString("business_price");
        } else {
            return "";
        }
    }
    public String getBusinessBalance() {
        if (dataset != null) {
            return dataset.getString("business_balance");
        } else {
            return "";
        }
    }
    public String getEntrustStatus() {
        if (dataset != null) {
            return dataset.getString("entrust_status");
        } else {
            return "";
        }
    }
    public String getRelationName() {
        if (dataset != null) {
            return dataset.getString("relation_name");
        } else {
            return "";
        }
    }
    public String getRelationTel() {
        if (dataset != null) {
            return dataset.getString("relation_tel");
        } else {
            return "";
        }
    }
    public String getCbpconferId() {
        if (dataset != null) {
            return dataset.getString("cbpconfer_id");
        } else {
            return "";
        }
    }
    public String getEntrustProp() {
        if (dataset != null) {
            return dataset.getString("entrust_prop");
        } else {
            return "";
        }
    }
    public String getReportNo() {
        if (dataset != null) {
            return dataset.getString("report_no");
        } else {
            return "";
        }
    }
    public String getPropSeatNo() {
        if (dataset != null) {
            return dataset.getString("prop_seat_no");
        } else {
            return "";
        }
    }
    public String getWithdrawAmount() {
        if (dataset != null) {
            return dataset.getString("withdraw_amount");
        } else {
            return "";
        }
    }
    public String getErrorCode() {
        // Reads error_no like the inherited getErrorNo, but returns an empty string instead of
        // null when there is no dataset.
        if (dataset != null) {
            return dataset.getString("error_no");
        } else {
            return "";
        }
    }
    @Override
    public  String getErrorInfo() {
        // Overrides TradePacket's version only to return an empty string instead of null when
        // there is no dataset.
        if(dataset != null) {
            return dataset.getString("error_info");
        } else {
            return "";
        }
    }
    /**
     * real_type and realtype_name are columns separate from real_status and status_name.
     */
    public String getRealType() {
        if (dataset != null) {
            return dataset.getString("real_type");
        } else {
            return "";
        }
    }
    public String getRealtypeName() {
        if (dataset != null) {
            return dataset.getString("realtype_name");
        } else {
            return "";
        }
    }
    public String getPositionStr() {
        // Reads the column that setPositionStr writes, so on a request being built it returns the
        // filter that was set.
        if (dataset != null) {
            return dataset.getString("position_str");
        } else {
            return "";
        }
    }
    

}
