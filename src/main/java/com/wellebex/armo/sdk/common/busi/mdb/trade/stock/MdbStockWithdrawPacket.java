/*
 * Builds a request packet for function 819209. The packet carries only inputs plus the version, so
 * getVersion is its only getter. Every setter skips the write when data is null; otherwise it
 * removes its key, calls newRecord if size() is then zero, and puts the new string value. The
 * no-argument constructor seeds the version with getVersion's fallback "1.1.0", while the buffer
 * constructor only sets the function id.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 请求委托撤单
 */
public class MdbStockWithdrawPacket extends MdbPacket {
    /**
     * Equal to the literal passed in both constructors, which must be kept in step with it.
     */
    public static final int FUNCTION_ID=819209;

    public MdbStockWithdrawPacket(byte[] buffer) {
        super(buffer);
        // Runs after super(buffer), so the id is 819209 regardless of the buffer contents.
        setFunctionId(819209);
    }

    public MdbStockWithdrawPacket() {
        super(819209);
        // Unless a non-empty version is already present, this writes "1.1.0". A null data set
        // makes it a no-op.
        this.setVersion(getVersion());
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
     * 委托日期[输入] 
     */
    public void setEntrustDate(String entrust_date){
        // Removing before putting means repeated calls keep only the last date. newRecord runs
        // first when the removal leaves the data set empty.
        if(this.data!=null){
            this.data.remove("entrust_date");
            if(this.data.size()==0){
                this.data.newRecord();
            }
            this.data.put("entrust_date", entrust_date);
        }

    }
    /**
     * 委托号[输入] 
     */
    public void setEntrustNo(String entrust_no){
        // Takes the entry number as a string and stores it without any format check.
        if(this.data!=null){
            this.data.remove("entrust_no");
            if(this.data.size()==0){
                this.data.newRecord();
            }
            this.data.put("entrust_no", entrust_no);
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
     * 版本号，默认"1.1.0"
     */
    public String getVersion(){
        if(this.data==null){
            return "1.1.0";
        }
        String ret=(String)this.data.get("version");
        // Null and empty versions both fall back to "1.1.0", so setVersion("") reads back as
        // "1.1.0".
        if(ret==null||ret.length()<=0){
            return "1.1.0";
        }
        return (String)this.data.get("version");
    }


}
