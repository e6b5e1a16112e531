/*
 * Builds and reads packets for function number 819213 on MdbPacket's dataset of named string
 * columns. Setters add cert_id, inst_id, position_str, request_num, start_date, end_date,
 * trade_session and version to one shared row. Getters read exchange_type, init_date,
 * occur_amount, position_str, stock_code and version. When the dataset is null, setters ignore the
 * call and getters return "" or, for version, "1.1.0", so no getter here returns null.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockBallotHistroyPacket extends MdbPacket {
    /**
     * 功能编号 股票中签历史查询
     */
    public static final int FUNCTION_ID = 819213;

    public MdbStockBallotHistroyPacket(final byte[] abyBuffer){
        // Uses the buffer-based superclass constructor, then overwrites the function id with
        // FUNCTION_ID, whatever the superclass set.
        super(abyBuffer);
        this.setFunctionId(FUNCTION_ID);
    }

    public MdbStockBallotHistroyPacket(){
        super(FUNCTION_ID);
        // getVersion is read before anything is stored, so it normally yields "1.1.0", and
        // setVersion writes that into the new row; with a null dataset neither step changes
        // anything.
        this.setVersion(this.getVersion());
    }

    public void setCertId(final String cert_id){
        if (this.dataset != null) {
            this.dataset.addColumn("cert_id");
            // The zero-row test keeps the dataset at one row when several setters run, because
            // only the first one appends.
            if(this.dataset.getRowCount()==0){
                this.dataset.appendRow();
            }
            this.dataset.updateString("cert_id", cert_id);
        }
    }

    /**
     * The date string is stored exactly as given; no format or range check happens here.
     */
    public void setEndDate(final String end_date){
        if (this.dataset != null) {
            this.dataset.addColumn("end_date");
            if(this.dataset.getRowCount()==0){
                this.dataset.appendRow();
            }
            this.dataset.updateString("end_date", end_date);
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

    /**
     * Same as setEndDate: no check is made that the start date comes before the end date, and both
     * are passed through as text.
     */
    public void setStartDate(final String start_date){
        if (this.dataset != null) {
            this.dataset.addColumn("start_date");
            if(this.dataset.getRowCount()==0){
                this.dataset.appendRow();
            }
            this.dataset.updateString("start_date", start_date);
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
        if (this.dataset == null)
            return "";
        // Returns "" when the dataset is null or exchange_type is null or empty; otherwise the
        // stored text.
        String ret = (String) this.dataset.getString("exchange_type");
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("exchange_type");
    }
    /**
     *初始日期
     * @return String
     */
    public String getInitDate(){
        if (this.dataset == null)
            return "";
        // init_date follows the same rule: null dataset, null value or "" all give "".
        String ret = (String) this.dataset.getString("init_date");
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("init_date");
    }
    /**
     *业务发生数量
     * @return String
     */
    public String getOccurAmount(){
        if (this.dataset == null)
            return "";
        // occur_amount comes back as text, not a number, and an absent value gives "", so callers
        // must handle "" before any numeric conversion such as Integer.parseInt, which throws
        // NumberFormatException on "".
        String ret = (String) this.dataset.getString("occur_amount");
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("occur_amount");
    }
    /**
     *定位串
     * @return String
     */
    public String getPositionStr(){
        if (this.dataset == null)
            return "";
        // Reads the same position_str column that setPositionStr writes, so on a packet where only
        // setPositionStr filled it, the set value comes back, or "" if it was set empty.
        String ret = (String) this.dataset.getString("position_str");
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("position_str");
    }
    /**
     *股票代码
     * @return String
     */
    public String getStockCode(){
        if (this.dataset == null)
            return "";
        String ret = (String) this.dataset.getString("stock_code");
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("stock_code");
    }
    /**
     *业务版本号
     * @return String
     */
    public String getVersion(){
        if (this.dataset == null)
            return "1.1.0";
        // Version falls back to "1.1.0" instead of "", matching the value the no-argument
        // constructor seeds.
        String ret = (String) this.dataset.getString("version");
        if ((ret == null) || (ret.length() <= 0)) {
            return "1.1.0";
        }
        return ret = this.dataset.getString("version");
    }
}
