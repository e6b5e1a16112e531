/*
 * Builds a request packet for function 819211 and exposes getters for fields of the result. Inputs
 * and outputs live in the inherited data set under fixed string keys. A setter does nothing when
 * data is null; otherwise it removes the key, calls newRecord when the data set is then empty, and
 * puts the value. Getters return "" for null data or a null or empty value; getVersion falls back
 * to "1.1.0" instead. Only the no-argument constructor seeds the version entry.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 请求当日成交信息包
 */
public class MdbStockTodayRealPacket extends MdbPacket {
    /**
     * Matches the literal in both constructors; both spots must change together.
     */
    public static final int FUNCTION_ID=819211;

    public MdbStockTodayRealPacket(byte[] buffer) {
        super(buffer);
        // Set after super(buffer), so the id is 819211 for any buffer. Version is not defaulted
        // here.
        setFunctionId(819211);
    }

    public MdbStockTodayRealPacket() {
        super(819211);
        // Writes "1.1.0" unless the superclass constructor already stored a non-empty version.
        // With data null, nothing is written.
        this.setVersion(getVersion());
    }

    /**
     * 证件编号[输入] 
     */
    public void setCertId(String cert_id){
        // The size check comes after the removal. When the data set is then empty, newRecord runs
        // before put, and the same order holds in every setter of this class.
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
     * 定位串[输入] 
     */
    public void setPositionStr(String position_str){
        // Writes the same key that getPositionStr reads, so that getter echoes this value until a
        // response replaces it.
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
        // Stored verbatim as a string; no numeric check is made here.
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
     * 成交数量[输出] 
     */
    public String getBusinessAmount(){
        // Null data, a missing key and an empty value all give "", so callers must not read "" as
        // zero.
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
     * 成交金额[输出] 
     */
    public String getBusinessBalance(){
        if(this.data==null){
            return "";
        }
        String ret=(String)this.data.get("business_balance");
        if(ret==null||ret.length()<=0){
            return "";
        }
        return (String)this.data.get("business_balance");
    }
    /**
     * 成交编号[输出] 
     */
    public String getBusinessNo(){
        if(this.data==null){
            return "";
        }
        String ret=(String)this.data.get("business_no");
        if(ret==null||ret.length()<=0){
            return "";
        }
        return (String)this.data.get("business_no");
    }
    /**
     * 成交价格[输出] 
     */
    public String getBusinessPrice(){
        if(this.data==null){
            return "";
        }
        String ret=(String)this.data.get("business_price");
        if(ret==null||ret.length()<=0){
            return "";
        }
        return (String)this.data.get("business_price");
    }
    /**
     * 成交时间[输出] 
     */
    public String getBusinessTime(){
        if(this.data==null){
            return "";
        }
        String ret=(String)this.data.get("business_time");
        if(ret==null||ret.length()<=0){
            return "";
        }
        return (String)this.data.get("business_time");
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
        // Reads the key that setPositionStr writes.
        String ret=(String)this.data.get("position_str");
        if(ret==null||ret.length()<=0){
            return "";
        }
        return (String)this.data.get("position_str");
    }
    /**
     * 实时状态[输出] 
     */
    public String getRealStatus(){
        if(this.data==null){
            return "";
        }
        String ret=(String)this.data.get("real_status");
        if(ret==null||ret.length()<=0){
            return "";
        }
        return (String)this.data.get("real_status");
    }
    /**
     * 实时类型[输出] 
     */
    public String getRealType(){
        if(this.data==null){
            return "";
        }
        String ret=(String)this.data.get("real_type");
        if(ret==null||ret.length()<=0){
            return "";
        }
        return (String)this.data.get("real_type");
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
        // Example: with no version stored this returns "1.1.0"; a stored "1.2.0" is returned
        // unchanged.
        String ret=(String)this.data.get("version");
        if(ret==null||ret.length()<=0){
            return "1.1.0";
        }
        return (String)this.data.get("version");
    }


}
