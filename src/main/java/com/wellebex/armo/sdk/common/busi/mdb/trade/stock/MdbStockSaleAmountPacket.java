/*
 * Builds a request packet for function 819206 and reads back one output value. Each input is
 * stored as a string entry under a fixed key in the inherited data set. Each setter does nothing
 * when data is null; otherwise it removes the old entry for its key and then writes the new one.
 * Each getter falls back to a default when data is null or the stored value is null or empty. Only
 * the no-argument constructor seeds the version entry.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 请求股票的可用数量
 */
public class MdbStockSaleAmountPacket extends MdbPacket {
    /**
     * Equals the literal that both constructors pass. If one is changed without the other, this
     * constant and the packet's function id will disagree.
     */
    public static final int FUNCTION_ID=819206;

    public MdbStockSaleAmountPacket(byte[] buffer) {
        super(buffer);
        // The function id is set after the superclass constructor has taken the buffer, so it ends
        // up as 819206. This path writes no default version.
        setFunctionId(819206);
    }

    public MdbStockSaleAmountPacket() {
        super(819206);
        // Unless the superclass constructor already stored a non-empty version, getVersion yields
        // "1.1.0", and this call writes that value into data. When data is null, getVersion falls
        // back and setVersion writes nothing.
        this.setVersion(getVersion());
    }

    /**
     * 证件编号[输入] 
     */
    public void setCertId(String cert_id){
        if(this.data!=null){
            this.data.remove("cert_id");
            // The size check runs after the removal. When size() then reports zero, newRecord is
            // called before put. Every setter below repeats this remove, then newRecord-if-empty,
            // then put sequence.
            if(this.data.size()==0){
                this.data.newRecord();
            }
            this.data.put("cert_id", cert_id);
        }

    }
    /**
     * 委托属性[输入] 
     */
    public void setEntrustProp(String entrust_prop){
        if(this.data!=null){
            this.data.remove("entrust_prop");
            if(this.data.size()==0){
                this.data.newRecord();
            }
            this.data.put("entrust_prop", entrust_prop);
        }

    }
    /**
     * 交易类型[输入] 
     */
    public void setExchangeType(String exchange_type){
        if(this.data!=null){
            this.data.remove("exchange_type");
            if(this.data.size()==0){
                this.data.newRecord();
            }
            this.data.put("exchange_type", exchange_type);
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
     * 股东帐户[输入] 
     */
    public void setStockAccount(String stock_account){
        if(this.data!=null){
            this.data.remove("stock_account");
            if(this.data.size()==0){
                this.data.newRecord();
            }
            this.data.put("stock_account", stock_account);
        }

    }
    /**
     * 股票代码[输入] 
     */
    public void setStockCode(String stock_code){
        if(this.data!=null){
            this.data.remove("stock_code");
            if(this.data.size()==0){
                this.data.newRecord();
            }
            this.data.put("stock_code", stock_code);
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
     * 可用数量[输出] 
     */
    public String getEnableAmount(){
        if(this.data==null){
            return "";
        }
        String ret=(String)this.data.get("enable_amount");
        // Null and empty are treated alike and both come back as "", so a caller cannot tell a
        // missing amount from one sent as an empty string.
        if(ret==null||ret.length()<=0){
            return "";
        }
        return (String)this.data.get("enable_amount");
    }
    /**
     * 版本号，默认"1.1.0"
     */
    public String getVersion(){
        if(this.data==null){
            return "1.1.0";
        }
        String ret=(String)this.data.get("version");
        // Example: after setVersion(""), data holds an empty version, yet this returns "1.1.0".
        // The return line reads the same key a second time.
        if(ret==null||ret.length()<=0){
            return "1.1.0";
        }
        return (String)this.data.get("version");
    }


}
