/*
 * Builds packets for function number 819207 and reads their result. The setters put cert_id,
 * entrust_price, entrust_prop, exchange_type, inst_id, stock_account, stock_code, trade_session
 * and version into one shared dataset row. Only two getters exist, reading enable_amount and
 * version. Each setter and getter checks the inherited dataset for null first, so a packet without
 * a dataset ignores setters and returns fallback strings.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockBuyAmountPacket extends MdbPacket {
    /**
     * 功能编号 股票买入数量计算
     */
    public static final int FUNCTION_ID = 819207;

    public MdbStockBuyAmountPacket(final byte[] abyBuffer){
        super(abyBuffer);
        // setFunctionId runs after super(abyBuffer), so the packet reports FUNCTION_ID whatever id
        // the superclass constructor assigned.
        this.setFunctionId(FUNCTION_ID);
    }

    public MdbStockBuyAmountPacket(){
        super(FUNCTION_ID);
        // Writes "1.1.0" into the version column of a new packet, since getVersion falls back to
        // it when nothing is stored yet.
        this.setVersion(this.getVersion());
    }

    public void setCertId(final String cert_id){
        if (this.dataset != null) {
            this.dataset.addColumn("cert_id");
            if(this.dataset.getRowCount()==0){
                this.dataset.appendRow();
            }
            this.dataset.updateString("cert_id", cert_id);
        }
    }

    /**
     * The price is kept as the caller's string; no numeric parsing or range check is done, so ""
     * or a negative value is stored as is.
     */
    public void setEntrustPrice(final String entrust_price){
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_price");
            if(this.dataset.getRowCount()==0){
                this.dataset.appendRow();
            }
            this.dataset.updateString("entrust_price", entrust_price);
        }
    }

    public void setEntrustProp(final String entrust_prop){
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_prop");
            // Appending only at zero rows means the first setter creates the row and the others
            // reuse it.
            if(this.dataset.getRowCount()==0){
                this.dataset.appendRow();
            }
            this.dataset.updateString("entrust_prop", entrust_prop);
        }
    }

    public void setExchangeType(final String exchange_type){
        if (this.dataset != null) {
            this.dataset.addColumn("exchange_type");
            if(this.dataset.getRowCount()==0){
                this.dataset.appendRow();
            }
            this.dataset.updateString("exchange_type", exchange_type);
        }
    }

    public void setInstId(final String inst_id){
        if (this.dataset != null) {
            this.dataset.addColumn("inst_id");
            if(this.dataset.getRowCount()==0){
                this.dataset.appendRow();
            }
            this.dataset.updateString("inst_id", inst_id);
        }
    }

    public void setStockAccount(final String stock_account){
        if (this.dataset != null) {
            this.dataset.addColumn("stock_account");
            if(this.dataset.getRowCount()==0){
                this.dataset.appendRow();
            }
            this.dataset.updateString("stock_account", stock_account);
        }
    }

    public void setStockCode(final String stock_code){
        if (this.dataset != null) {
            this.dataset.addColumn("stock_code");
            if(this.dataset.getRowCount()==0){
                this.dataset.appendRow();
            }
            this.dataset.updateString("stock_code", stock_code);
        }
    }

    public void setTradeSession(final String trade_session){
        if (this.dataset != null) {
            this.dataset.addColumn("trade_session");
            if(this.dataset.getRowCount()==0){
                this.dataset.appendRow();
            }
            this.dataset.updateString("trade_session", trade_session);
        }
    }

    public void setVersion(final String version){
        if (this.dataset != null) {
            this.dataset.addColumn("version");
            if(this.dataset.getRowCount()==0){
                this.dataset.appendRow();
            }
            this.dataset.updateString("version", version);
        }
    }

    /**
     *可委托数量
     * @return String
     */
    public String getEnableAmount(){
        if (this.dataset == null)
            return "";
        // enable_amount is returned as text: "100" stays "100", and a null or empty value gives
        // "", which Integer.parseInt would reject with NumberFormatException.
        String ret = (String) this.dataset.getString("enable_amount");
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("enable_amount");
    }
    /**
     *业务版本号
     * @return String
     */
    public String getVersion(){
        if (this.dataset == null)
            return "1.1.0";
        // The fallback "1.1.0" applies both when the dataset is null and when the stored version
        // is null or empty.
        String ret = (String) this.dataset.getString("version");
        if ((ret == null) || (ret.length() <= 0)) {
            return "1.1.0";
        }
        return ret = this.dataset.getString("version");
    }
}
