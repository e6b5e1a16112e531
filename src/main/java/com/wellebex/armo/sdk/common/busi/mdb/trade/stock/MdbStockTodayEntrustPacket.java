/*
 * Builds a request packet for function 819210 and exposes getters for the entry fields of the
 * result. Setters and getters share one data set through fixed string keys. Each setter skips the
 * write when data is null; otherwise it removes the key, calls newRecord if the data set is then
 * empty, and puts the new value. Each getter returns "" for null data or a null or empty value,
 * except getVersion, which returns "1.1.0". The no-argument constructor writes that version at
 * once, while the buffer constructor only fixes the function id.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 请求当日委托信息包
 */
public class MdbStockTodayEntrustPacket extends MdbPacket {
    /**
     * Same value as the literal used in both constructors below; the two must be kept equal by
     * hand.
     */
    public static final int FUNCTION_ID=819210;

    public MdbStockTodayEntrustPacket(byte[] buffer) {
        super(buffer);
        // Runs after super(buffer), so the id is 819210 whatever the superclass constructor did
        // with the buffer.
        setFunctionId(819210);
    }

    public MdbStockTodayEntrustPacket() {
        super(819210);
        // On a freshly built packet getVersion normally falls back to "1.1.0", so the version
        // entry is seeded before the caller sets any other field.
        this.setVersion(getVersion());
    }

    /**
     * 查询类别[输入] 
     */
    public void setActionIn(String action_in){
        // Removing first means a second call with the same key leaves only the later value. If the
        // removal leaves the data set empty, newRecord runs before put.
        if(this.data!=null){
            this.data.remove("action_in");
            if(this.data.size()==0){
                this.data.newRecord();
            }
            this.data.put("action_in", action_in);
        }

    }
    /**
     * 证件编号[输入] 
     */
    public void setCertId(String cert_id){
        if(this.data!=null){
            this.data.remove("cert_id");
            if(this.data.size()==0){
                this.data.newRecord();
            }
            this.data.put("cert_id", cert_id);
        }

    }
    /**
     * 营业部代码[输入] 
     */
    public void setInstId(String inst_id){
        if(this.data!=null){
            this.data.remove("inst_id");
            if(this.data.size()==0){
                this.data.newRecord();
            }
            this.data.put("inst_id", inst_id);
        }

    }
    /**
     * 定位委托编号[输入] 
     */
    public void setLocateEntrustNo(String locate_entrust_no){
        // All values are taken and stored as strings; this method performs no parsing or range
        // check on the entry number.
        if(this.data!=null){
            this.data.remove("locate_entrust_no");
            if(this.data.size()==0){
                this.data.newRecord();
            }
            this.data.put("locate_entrust_no", locate_entrust_no);
        }

    }
    /**
     * 定位串[输入] 
     */
    public void setPositionStr(String position_str){
        // position_str is both an input here and an output read by getPositionStr. Until a
        // response replaces it, getPositionStr returns whatever was set here.
        if(this.data!=null){
            this.data.remove("position_str");
            if(this.data.size()==0){
                this.data.newRecord();
            }
            this.data.put("position_str", position_str);
        }

    }
    /**
     * 请求行数[输入] 
     */
    public void setRequestNum(String request_num){
        // The row count is passed as a string, unchecked. A value such as "50" is stored exactly
        // as given.
        if(this.data!=null){
            this.data.remove("request_num");
            if(this.data.size()==0){
                this.data.newRecord();
            }
            this.data.put("request_num", request_num);
        }

    }
    /**
     * 交易时段[输入] 
     */
    public void setTradeSession(String trade_session){
        if(this.data!=null){
            this.data.remove("trade_session");
            if(this.data.size()==0){
                this.data.newRecord();
            }
            this.data.put("trade_session", trade_session);
        }

    }
    /**
     * 版本号[输入] 
     */
    public void setVersion(String version){
        if(this.data!=null){
            this.data.remove("version");
            if(this.data.size()==0){
                this.data.newRecord();
            }
            this.data.put("version", version);
        }

    }
    /**
     * 委托成交数量[输出] 
     */
    public String getBusinessAmount(){
        // Null data, a missing key and an empty string all yield "", so "" does not mean the
        // amount was zero.
        if(this.data==null){
            return "";
        }
        String ret=(String)this.data.get("business_amount");
        if(ret==null||ret.length()<=0){
            return "";
        }
        return (String)this.data.get("business_amount");
    }
    /**
     * 委托数量[输出] 
     */
    public String getEntrustAmount(){
        if(this.data==null){
            return "";
        }
        String ret=(String)this.data.get("entrust_amount");
        if(ret==null||ret.length()<=0){
            return "";
        }
        return (String)this.data.get("entrust_amount");
    }
    /**
     * 委托方向[输出] 
     */
    public String getEntrustBs(){
        if(this.data==null){
            return "";
        }
        String ret=(String)this.data.get("entrust_bs");
        if(ret==null||ret.length()<=0){
            return "";
        }
        return (String)this.data.get("entrust_bs");
    }
    /**
     * 委托日期[输出] 
     */
    public String getEntrustDate(){
        if(this.data==null){
            return "";
        }
        String ret=(String)this.data.get("entrust_date");
        if(ret==null||ret.length()<=0){
            return "";
        }
        return (String)this.data.get("entrust_date");
    }
    /**
     * 委托编号[输出] 
     */
    public String getEntrustNo(){
        if(this.data==null){
            return "";
        }
        String ret=(String)this.data.get("entrust_no");
        if(ret==null||ret.length()<=0){
            return "";
        }
        return (String)this.data.get("entrust_no");
    }
    /**
     * 委托价格[输出] 
     */
    public String getEntrustPrice(){
        if(this.data==null){
            return "";
        }
        String ret=(String)this.data.get("entrust_price");
        if(ret==null||ret.length()<=0){
            return "";
        }
        return (String)this.data.get("entrust_price");
    }
    /**
     * 委托状态[输出] 
     */
    public String getEntrustStatus(){
        if(this.data==null){
            return "";
        }
        String ret=(String)this.data.get("entrust_status");
        if(ret==null||ret.length()<=0){
            return "";
        }
        return (String)this.data.get("entrust_status");
    }
    /**
     * 委托时间[输出] 
     */
    public String getEntrustTime(){
        if(this.data==null){
            return "";
        }
        String ret=(String)this.data.get("entrust_time");
        if(ret==null||ret.length()<=0){
            return "";
        }
        return (String)this.data.get("entrust_time");
    }
    /**
     * 交易类型[输出] 
     */
    public String getExchangeType(){
        if(this.data==null){
            return "";
        }
        String ret=(String)this.data.get("exchange_type");
        if(ret==null||ret.length()<=0){
            return "";
        }
        return (String)this.data.get("exchange_type");
    }
    /**
     * 定位串[输出] 
     */
    public String getPositionStr(){
        if(this.data==null){
            return "";
        }
        // Reads the same key that setPositionStr writes.
        String ret=(String)this.data.get("position_str");
        if(ret==null||ret.length()<=0){
            return "";
        }
        return (String)this.data.get("position_str");
    }
    /**
     * 股东帐户[输出] 
     */
    public String getStockAccount(){
        if(this.data==null){
            return "";
        }
        String ret=(String)this.data.get("stock_account");
        if(ret==null||ret.length()<=0){
            return "";
        }
        return (String)this.data.get("stock_account");
    }
    /**
     * 证券代码[输出] 
     */
    public String getStockCode(){
        if(this.data==null){
            return "";
        }
        String ret=(String)this.data.get("stock_code");
        if(ret==null||ret.length()<=0){
            return "";
        }
        return (String)this.data.get("stock_code");
    }
    /**
     * 证券名称[输出] 
     */
    public String getStockName(){
        if(this.data==null){
            return "";
        }
        String ret=(String)this.data.get("stock_name");
        if(ret==null||ret.length()<=0){
            return "";
        }
        return (String)this.data.get("stock_name");
    }
    /**
     * 版本号，默认"1.1.0"
     */
    public String getVersion(){
        if(this.data==null){
            return "1.1.0";
        }
        String ret=(String)this.data.get("version");
        // Example: if the stored version is "" this returns "1.1.0", while a stored "2.0" is
        // returned as is.
        if(ret==null||ret.length()<=0){
            return "1.1.0";
        }
        return (String)this.data.get("version");
    }
    /**
     * 撤单标志[输出] 
     */
    public String getWithdrawFlag(){
        if(this.data==null){
            return "";
        }
        // Follows the same three-case fallback as the other output getters. Null data, a null
        // value or an empty value each give "".
        String ret=(String)this.data.get("withdraw_flag");
        if(ret==null||ret.length()<=0){
            return "";
        }
        return (String)this.data.get("withdraw_flag");
    }


}
