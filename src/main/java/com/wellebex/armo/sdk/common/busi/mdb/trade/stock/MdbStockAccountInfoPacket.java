/*
 * Builds and reads packets for function number 819205 on top of MdbPacket, whose inherited dataset
 * holds named string columns. The setters each write one column into a single shared row. The
 * getters read exchange_type, main_flag, position_str, stock_account and version, and never return
 * null. Every setter and getter checks the dataset for null first, so on a packet without one the
 * setters do nothing and the getters return their fallback.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockAccountInfoPacket extends MdbPacket {
    /**
     * 功能编号 股票账户信息查询
     */
    public static final int FUNCTION_ID = 819205;

    /**
     * Wraps a received buffer; FUNCTION_ID is set after the superclass constructor runs, so it
     * replaces whatever function id that constructor left.
     */
    public MdbStockAccountInfoPacket(final byte[] abyBuffer){
        super(abyBuffer);
        this.setFunctionId(FUNCTION_ID);
    }

    public MdbStockAccountInfoPacket(){
        super(FUNCTION_ID);
        // Seeds the version column. getVersion returns "1.1.0" while no non-empty version is
        // stored, so a fresh packet carries "1.1.0". If the dataset is null, both calls have no
        // effect.
        this.setVersion(this.getVersion());
    }

    public void setCertId(final String cert_id){
        if (this.dataset != null) {
            this.dataset.addColumn("cert_id");
            // A row is appended only when none exists, so the first setter called creates the row
            // and later setters, in any order, write without adding another.
            if(this.dataset.getRowCount()==0){
                this.dataset.appendRow();
            }
            this.dataset.updateString("cert_id", cert_id);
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

    public void setPositionStr(final String position_str){
        if (this.dataset != null) {
            this.dataset.addColumn("position_str");
            if(this.dataset.getRowCount()==0){
                this.dataset.appendRow();
            }
            this.dataset.updateString("position_str", position_str);
        }
    }

    public void setRequestNum(final String request_num){
        if (this.dataset != null) {
            this.dataset.addColumn("request_num");
            if(this.dataset.getRowCount()==0){
                this.dataset.appendRow();
            }
            this.dataset.updateString("request_num", request_num);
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
     *交易所类别
     * @return String
     */
    public String getExchangeType(){
        // With no dataset the result is "" rather than null.
        if (this.dataset == null)
            return "";
        String ret = (String) this.dataset.getString("exchange_type");
        // A null or zero-length value also becomes "", so a missing column and an empty one look
        // the same to callers; a stored "A" comes back as "A".
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("exchange_type");
    }
    /**
     *主辅标志
     * @return String
     */
    public String getMainFlag(){
        if (this.dataset == null)
            return "";
        String ret = (String) this.dataset.getString("main_flag");
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("main_flag");
    }
    /**
     *定位串
     * @return String
     */
    public String getPositionStr(){
        if (this.dataset == null)
            return "";
        String ret = (String) this.dataset.getString("position_str");
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("position_str");
    }
    /**
     *股东代码
     * @return String
     */
    public String getStockAccount(){
        if (this.dataset == null)
            return "";
        String ret = (String) this.dataset.getString("stock_account");
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("stock_account");
    }
    /**
     *业务版本号
     * @return String
     */
    public String getVersion(){
        if (this.dataset == null)
            return "1.1.0";
        // Same checks as the other getters, but the fallback is "1.1.0", which the no-argument
        // constructor writes back as the initial version.
        String ret = (String) this.dataset.getString("version");
        if ((ret == null) || (ret.length() <= 0)) {
            return "1.1.0";
        }
        return ret = this.dataset.getString("version");
    }
}
