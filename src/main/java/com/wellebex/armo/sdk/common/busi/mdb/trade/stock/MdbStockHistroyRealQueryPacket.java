/*
 * Builds packets for function number 819220 and reads the rows they carry. Setters write cert_id,
 * inst_id, position_str, request_num, start_date, end_date, trade_session and version into one
 * shared dataset row. Getters read the business_*, entrust_bs, entrust_no, exchange_type,
 * init_date, occur_amount, position_str, stock_* and version columns. Each getter returns "" (or
 * "1.1.0" for version) when the dataset is null or the value is null or empty, so no getter
 * returns null; setters silently ignore a null dataset.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockHistroyRealQueryPacket extends MdbPacket {
    /**
     * 功能编号 股票历史成交查询
     */
    public static final int FUNCTION_ID = 819220;

    public MdbStockHistroyRealQueryPacket(final byte[] abyBuffer){
        super(abyBuffer);
        // FUNCTION_ID is written after the buffer-based superclass constructor, so it overrides
        // any function id that constructor set.
        this.setFunctionId(FUNCTION_ID);
    }

    public MdbStockHistroyRealQueryPacket(){
        super(FUNCTION_ID);
        // getVersion yields "1.1.0" on a new packet, and setVersion stores it, giving the packet
        // an initial version column.
        this.setVersion(this.getVersion());
    }

    public void setCertId(final String cert_id){
        if (this.dataset != null) {
            this.dataset.addColumn("cert_id");
            // Only the first setter on an empty dataset appends a row; later ones reuse it.
            if(this.dataset.getRowCount()==0){
                this.dataset.appendRow();
            }
            this.dataset.updateString("cert_id", cert_id);
        }
    }

    /**
     * The end date is stored as the given string, unchecked against start_date.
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

    /**
     * request_num is stored as text with no numeric check.
     */
    public void setRequestNum(final String request_num){
        if (this.dataset != null) {
            this.dataset.addColumn("request_num");
            if(this.dataset.getRowCount()==0){
                this.dataset.appendRow();
            }
            this.dataset.updateString("request_num", request_num);
        }
    }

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
     *成交金额
     * @return String
     */
    public String getBusinessBalance(){
        // Returns "" for a null dataset.
        if (this.dataset == null)
            return "";
        String ret = (String) this.dataset.getString("business_balance");
        // business_balance is text; null or empty yields "", while a stored "1500.00" comes back
        // as "1500.00".
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("business_balance");
    }
    /**
     *成交编号
     * @return String
     */
    public String getBusinessNo(){
        if (this.dataset == null)
            return "";
        String ret = (String) this.dataset.getString("business_no");
        // business_no gives "" when absent.
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("business_no");
    }
    /**
     *成交价格
     * @return String
     */
    public String getBusinessPrice(){
        if (this.dataset == null)
            return "";
        String ret = (String) this.dataset.getString("business_price");
        // business_price is text; callers must treat "" as no value before numeric parsing.
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("business_price");
    }
    /**
     *成交时间
     * @return String
     */
    public String getBusinessTime(){
        if (this.dataset == null)
            return "";
        String ret = (String) this.dataset.getString("business_time");
        // business_time is returned raw, "" when absent.
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("business_time");
    }
    /**
     *买卖方向
     * @return String
     */
    public String getEntrustBs(){
        if (this.dataset == null)
            return "";
        String ret = (String) this.dataset.getString("entrust_bs");
        // entrust_bs is returned as text, "" when absent.
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("entrust_bs");
    }
    /**
     *委托序号
     * @return String
     */
    public String getEntrustNo(){
        if (this.dataset == null)
            return "";
        String ret = (String) this.dataset.getString("entrust_no");
        // entrust_no uses the same null-or-empty-to-"" rule.
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("entrust_no");
    }
    /**
     *交易所类别
     * @return String
     */
    public String getExchangeType(){
        if (this.dataset == null)
            return "";
        String ret = (String) this.dataset.getString("exchange_type");
        // exchange_type gives "" for a null dataset, null value or empty value.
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
        String ret = (String) this.dataset.getString("init_date");
        // init_date falls back to "".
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
        String ret = (String) this.dataset.getString("occur_amount");
        // occur_amount is text; "" means absent, and Integer.parseInt("") would throw
        // NumberFormatException.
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
        String ret = (String) this.dataset.getString("position_str");
        // Reads the same position_str column that setPositionStr writes.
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
        // stock_account falls back to "".
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("stock_account");
    }
    /**
     *股票代码
     * @return String
     */
    public String getStockCode(){
        if (this.dataset == null)
            return "";
        String ret = (String) this.dataset.getString("stock_code");
        // stock_code falls back to "".
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("stock_code");
    }
    /**
     *股票名称
     * @return String
     */
    public String getStockName(){
        if (this.dataset == null)
            return "";
        String ret = (String) this.dataset.getString("stock_name");
        // stock_name falls back to "".
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("stock_name");
    }
    /**
     *业务版本号
     * @return String
     */
    public String getVersion(){
        if (this.dataset == null)
            return "1.1.0";
        // The fallback is "1.1.0", the value the no-argument constructor stores.
        String ret = (String) this.dataset.getString("version");
        if ((ret == null) || (ret.length() <= 0)) {
            return "1.1.0";
        }
        return ret = this.dataset.getString("version");
    }
}
