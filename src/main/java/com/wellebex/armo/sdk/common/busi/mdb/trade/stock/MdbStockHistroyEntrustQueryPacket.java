/*
 * Builds packets for function number 819219 and reads the rows they carry. Setters write cert_id,
 * inst_id, position_str, request_num, start_date, end_date, trade_session and version into one
 * shared dataset row. The getters read business_amount, entrust_amount, entrust_bs, entrust_date,
 * entrust_no, entrust_price, entrust_status, entrust_time, exchange_type, position_str,
 * stock_account, stock_code, stock_name and version. Each getter maps a null dataset, null value
 * or empty value to "" ("1.1.0" for version), so callers never receive null from a getter. Setters
 * silently do nothing when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockHistroyEntrustQueryPacket extends MdbPacket {
    /**
     * 功能编号 股票历史委托查询
     */
    public static final int FUNCTION_ID = 819219;

    public MdbStockHistroyEntrustQueryPacket(final byte[] abyBuffer){
        super(abyBuffer);
        // Replaces whatever function id the buffer-based superclass constructor set with
        // FUNCTION_ID.
        this.setFunctionId(FUNCTION_ID);
    }

    public MdbStockHistroyEntrustQueryPacket(){
        super(FUNCTION_ID);
        // Seeds the version column with the value getVersion yields, "1.1.0" when none is stored,
        // so the packet always starts with a version unless the dataset is null.
        this.setVersion(this.getVersion());
    }

    public void setCertId(final String cert_id){
        if (this.dataset != null) {
            this.dataset.addColumn("cert_id");
            // Appends a row only when the dataset has none, so repeated setter calls keep a single
            // row.
            if(this.dataset.getRowCount()==0){
                this.dataset.appendRow();
            }
            this.dataset.updateString("cert_id", cert_id);
        }
    }

    /**
     * Dates are stored as given strings; no check that end_date is not before start_date.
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
     * request_num is stored as text; a non-numeric or empty value is not rejected here.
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
     *成交数量
     * @return String
     */
    public String getBusinessAmount(){
        // Returns "" for a null dataset; otherwise it reads business_amount.
        if (this.dataset == null)
            return "";
        String ret = (String) this.dataset.getString("business_amount");
        // A null or empty business_amount gives ""; a stored "300" is returned as "300".
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("business_amount");
    }
    /**
     *委托数量
     * @return String
     */
    public String getEntrustAmount(){
        if (this.dataset == null)
            return "";
        // Same pattern for entrust_amount; "" must be handled before numeric parsing, since
        // Integer.parseInt("") throws NumberFormatException.
        String ret = (String) this.dataset.getString("entrust_amount");
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("entrust_amount");
    }
    /**
     *买卖方向
     * @return String
     */
    public String getEntrustBs(){
        if (this.dataset == null)
            return "";
        // entrust_bs is returned unchanged as text, or "" when absent; no mapping of codes is done
        // here.
        String ret = (String) this.dataset.getString("entrust_bs");
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("entrust_bs");
    }
    /**
     *委托日期
     * @return String
     */
    public String getEntrustDate(){
        if (this.dataset == null)
            return "";
        // entrust_date comes back in whatever text form the dataset holds, with "" for null or
        // empty.
        String ret = (String) this.dataset.getString("entrust_date");
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("entrust_date");
    }
    /**
     *委托序号
     * @return String
     */
    public String getEntrustNo(){
        if (this.dataset == null)
            return "";
        // entrust_no uses the same null-or-empty-to-"" rule.
        String ret = (String) this.dataset.getString("entrust_no");
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("entrust_no");
    }
    /**
     *委托价格
     * @return String
     */
    public String getEntrustPrice(){
        if (this.dataset == null)
            return "";
        // entrust_price is text; an empty value gives "", not "0".
        String ret = (String) this.dataset.getString("entrust_price");
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("entrust_price");
    }
    /**
     *委托状态
     * @return String
     */
    public String getEntrustStatus(){
        if (this.dataset == null)
            return "";
        // entrust_status is returned raw, with "" when absent.
        String ret = (String) this.dataset.getString("entrust_status");
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("entrust_status");
    }
    /**
     *委托时间
     * @return String
     */
    public String getEntrustTime(){
        if (this.dataset == null)
            return "";
        // entrust_time follows the same rule as entrust_date.
        String ret = (String) this.dataset.getString("entrust_time");
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("entrust_time");
    }
    /**
     *交易所类别
     * @return String
     */
    public String getExchangeType(){
        if (this.dataset == null)
            return "";
        // exchange_type gives "" for a null dataset, null value or empty value.
        String ret = (String) this.dataset.getString("exchange_type");
        if ((ret == null) || (ret.length() <= 0)) {
            return "";
        }
        return ret = this.dataset.getString("exchange_type");
    }
    /**
     *定位串
     * @return String
     */
    public String getPositionStr(){
        if (this.dataset == null)
            return "";
        // Reads the same position_str column that setPositionStr writes, so a value set and never
        // replaced is returned as set.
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
        // stock_account falls back to "" like the other getters.
        String ret = (String) this.dataset.getString("stock_account");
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
        // stock_code falls back to "".
        String ret = (String) this.dataset.getString("stock_code");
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
        // stock_name falls back to "".
        String ret = (String) this.dataset.getString("stock_name");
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
        // The only getter whose fallback is "1.1.0" rather than "".
        String ret = (String) this.dataset.getString("version");
        if ((ret == null) || (ret.length() <= 0)) {
            return "1.1.0";
        }
        return ret = this.dataset.getString("version");
    }
}
