/*
 * Queries the day's subscription and redemption results, one row per request, with cursor paging.
 * The request takes query attribute, direction flag, account, code, serial number, page size,
 * paging direction and a long position string. Reply rows expose order and report numbers, trade
 * amounts, status and type codes with their display names, and dates and times. Paging uses
 * position_str_long, not position_str: copy getPositionStrLong from a reply into
 * setPositionStrLong for the next request. Setters write into one dataset record created on the
 * first write; getters return an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** ETF申购赎回结果查询
 *  只查询每天申赎结果 **/
public class EtfDealQuery extends TradePacket {
    /**
     * Function number set by both constructors.
     */
    public static final int functionId = 7726;

    /** 根据服务器返回数据创建一个新的EtfDealQuery **/
    public EtfDealQuery(byte[] buffer) {
        super(buffer);
        setFunctionId(functionId);
    }
    /** 创建一个新的EtfDealQuery **/
    public EtfDealQuery() {
        super(functionId);
    }

    /** 设置:查询属性 **/
    public void setEnEntrustProp(String en_entrust_prop) {
        if (dataset != null) {
            dataset.locateField("en_entrust_prop");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("en_entrust_prop",en_entrust_prop);
        }
    }
    /** 设置:申购赎回标志：0申购，1赎回 **/
    @Override
    public void setExchangeType(String exchange_type) {
        // Overrides the inherited setter so the value lands in this request's exchange_type field;
        // getExchangeType reads the same field name from the reply.
        if (dataset != null) {
            dataset.locateField("exchange_type");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("exchange_type",exchange_type);
        }
    }
    /** 设置:定位信息 **/
    public void setPositionStrLong(String position_str_long) {
        // Takes the value of getPositionStrLong from the previous reply; setQueryType chooses
        // which side of that point the next rows come from.
        if (dataset != null) {
            dataset.locateField("position_str_long");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("position_str_long",position_str_long);
        }
    }
    /** 设置:查询方向0向前定位1向后定位 **/
    public void setQueryType(String query_type) {
        if (dataset != null) {
            dataset.locateField("query_type");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("query_type",query_type);
        }
    }
    /** 设置:查询数量 **/
    public void setRequestNum(String request_num) {
        // The page size is sent as text; further rows are reached through the returned long
        // position string.
        if (dataset != null) {
            dataset.locateField("request_num");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("request_num",request_num);
        }
    }
    /** 设置:流水号 **/
    public void setSerialNo(String serial_no) {
        if (dataset != null) {
            dataset.locateField("serial_no");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("serial_no",serial_no);
        }
    }
    /** 设置:股东代码 **/
    public void setStockAccount(String stock_account) {
        if (dataset != null) {
            dataset.locateField("stock_account");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("stock_account",stock_account);
        }
    }
    /** 设置:证券代码 **/
    public void setStockCode(String stock_code) {
        if (dataset != null) {
            dataset.locateField("stock_code");
            if (dataset.getCount() == 0) {
                dataset.appendRecord();
            }
            dataset.setString("stock_code",stock_code);
        }
    }
    /** 获取:委托营业部 **/
    public String getBranchNo() {
        if (dataset != null) {
        return dataset.getString("branch_no");
        } else {
        return "";
        }
    }
    /** 获取:买卖类型名称 **/
    public String getBsName() {
        if (dataset != null) {
        return dataset.getString("bs_name");
        } else {
        return "";
        }
    }
    /** 获取:本次成交数量 **/
    public String getBusinessAmount() {
        // business_amount is the quantity of this result and business_balance its amount; both are
        // strings, so values such as 1000000 and 1023000.00 must be parsed before arithmetic.
        if (dataset != null) {
        return dataset.getString("business_amount");
        } else {
        return "";
        }
    }
    /** 获取:成交金额 **/
    public String getBusinessBalance() {
        if (dataset != null) {
        return dataset.getString("business_balance");
        } else {
        return "";
        }
    }
    /** 获取:客户号 **/
    @Override
    public String getClientId() {
        // Overrides the inherited getter so client_id is read from the reply rows.
        if (dataset != null) {
        return dataset.getString("client_id");
        } else {
        return "";
        }
    }
    /** 获取:当前系统日期 **/
    public String getCurrDate() {
        if (dataset != null) {
        return dataset.getString("curr_date");
        } else {
        return "";
        }
    }
    /** 获取:当前时间，格式为HH:mm:ss **/
    public String getCurrTime() {
        // Because the format is HH:mm:ss, a value such as 14:30:05 can be parsed with that
        // pattern.
        if (dataset != null) {
        return dataset.getString("curr_time");
        } else {
        return "";
        }
    }
    /** 获取:买卖类别 **/
    public String getEntrustBs() {
        // Code form of the buy/sell class; getBsName carries its display text.
        if (dataset != null) {
        return dataset.getString("entrust_bs");
        } else {
        return "";
        }
    }
    /** 获取:申购/赎回委托编号 **/
    public String getEntrustNo() {
        // Identifies the original request, the kind of number an order packet such as
        // EtfCashPurchasePacket returns from getEntrustNo, so a result can be tied back to its
        // order.
        if (dataset != null) {
        return dataset.getString("entrust_no");
        } else {
        return "";
        }
    }
    /** 获取:0-深圳  1-上海 **/
    public String getExchangeType() {
        if (dataset != null) {
        return dataset.getString("exchange_type");
        } else {
        return "";
        }
    }
    /** 获取:资金帐号 **/
    @Override
    public String getFundAccount() {
        // Overrides the inherited getter so the account comes from this row's fund_account field.
        if (dataset != null) {
        return dataset.getString("fund_account");
        } else {
        return "";
        }
    }
    /** 获取:委托日期 **/
    public String getInitDate() {
        // Order date of the row; getCurrDate returns the system date instead, so the two values
        // can differ.
        if (dataset != null) {
        return dataset.getString("init_date");
        } else {
        return "";
        }
    }
    /** 获取:定位信息 **/
    public String getPositionStrLong() {
        if (dataset != null) {
        return dataset.getString("position_str_long");
        } else {
        return "";
        }
    }
    /** 获取:申请处理状态 **/
    public String getRealStatus() {
        // real_status and real_type are codes; getStatusName and getRealtypeName return their
        // display names.
        if (dataset != null) {
        return dataset.getString("real_status");
        } else {
        return "";
        }
    }
    /** 获取:业务类型 **/
    public String getRealType() {
        if (dataset != null) {
        return dataset.getString("real_type");
        } else {
        return "";
        }
    }
    /** 获取:委托类别名称 **/
    public String getRealtypeName() {
        if (dataset != null) {
        return dataset.getString("realtype_name");
        } else {
        return "";
        }
    }
    /** 获取:委托申报号 **/
    public String getReportNo() {
        // Declaration number, a field separate from entrust_no.
        if (dataset != null) {
        return dataset.getString("report_no");
        } else {
        return "";
        }
    }
    /** 获取:申购赎回状态 **/
    public String getStatusName() {
        if (dataset != null) {
        return dataset.getString("status_name");
        } else {
        return "";
        }
    }
    /** 获取:股东代码 **/
    public String getStockAccount() {
        if (dataset != null) {
        return dataset.getString("stock_account");
        } else {
        return "";
        }
    }
    /** 获取:证券代码 **/
    public String getStockCode() {
        if (dataset != null) {
        return dataset.getString("stock_code");
        } else {
        return "";
        }
    }
    /** 获取:证券名称 **/
    public String getStockName() {
        if (dataset != null) {
        return dataset.getString("stock_name");
        } else {
        return "";
        }
    }
}
