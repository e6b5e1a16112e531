/*
 * Fills and reads packets for function number 819208. Setters store cert_id, entrust_amount,
 * entrust_bs, entrust_price, entrust_prop, exchange_type, inst_id, stock_account, stock_code,
 * trade_session and version in one shared dataset row. Getters read entrust_no and version back.
 * All setters and getters test the inherited dataset for null first, so without a dataset setters
 * are no-ops and getters return "" or "1.1.0" instead of throwing.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockDoEntrustPacket extends MdbPacket {
    /**
     * 功能编号 股票委托
     */
    public static final int FUNCTION_ID = 819208;

    public MdbStockDoEntrustPacket(final byte[] abyBuffer){
        super(abyBuffer);
        // The function id is assigned after the superclass constructor, so FUNCTION_ID wins over
        // any id it set.
        this.setFunctionId(FUNCTION_ID);
    }

    public MdbStockDoEntrustPacket(){
        super(FUNCTION_ID);
        // Stores the version returned by getVersion, normally the "1.1.0" fallback on a new
        // packet, so every packet built this way starts with a version column.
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
     * Amounts are stored as strings exactly as passed, with no numeric validation here.
     */
    public void setEntrustAmount(final String entrust_amount){
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_amount");
            if(this.dataset.getRowCount()==0){
                this.dataset.appendRow();
            }
            this.dataset.updateString("entrust_amount", entrust_amount);
        }
    }

    public void setEntrustBs(final String entrust_bs){
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_bs");
            // Only an empty dataset gets a new row, so calling setters in any order still yields a
            // single row.
            if(this.dataset.getRowCount()==0){
                this.dataset.appendRow();
            }
            this.dataset.updateString("entrust_bs", entrust_bs);
        }
    }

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
            if(this.dataset.getRowCount()==0){
                this.dataset.appendRow();
            }
            this.dataset.updateString("entrust_prop", entrust_prop);
        }
    }

    /**
     * Adds exchange_type as a request column here, whereas some other packets in this package read
     * it through a getter instead.
     */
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
     *委托序号
     * @return String
     */
    public String getEntrustNo(){
        // With a null dataset the result is "" rather than null.
        if (this.dataset == null)
            return "";
        // A null or empty entrust_no also yields "", so callers cannot tell "no value" from "empty
        // value"; a stored "12" is returned as "12".
        String ret = (String) this.dataset.getString("entrust_no");
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("entrust_no");
    }
    /**
     *业务版本号
     * @return String
     */
    public String getVersion(){
        if (this.dataset == null)
            return "1.1.0";
        // Returns "1.1.0" when no non-empty version is stored, the same fallback the no-argument
        // constructor writes.
        String ret = (String) this.dataset.getString("version");
        if ((ret == null) || (ret.length() <= 0)) {
            return "1.1.0";
        }
        return ret = this.dataset.getString("version");
    }
}
