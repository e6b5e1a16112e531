/*
 * Serializable record of a contract_code, entrust_bs, entrust_no, a total and a filled amount, two
 * prices kept as strings, system_time and several exchange attributes. It is filled either by the
 * nine-argument constructor plus setters or field by field. copy builds a separate instance
 * holding the same values, so a caller can change the copy without touching the original.
 */
package com.wellebex.common.model;

import java.io.Serializable;

public class FutureFanShouMessage implements Serializable {
    private String contract_code; // 合约代码
    private String entrust_bs; // 买卖标志
    /**
     * Starts as an empty string rather than null, unlike the other String fields, so getEntrust_no
     * returns "" on a fresh object.
     */
    private String entrust_no = ""; // 委托编号
    private int amount; // 总数
    /**
     * The explicit 0 equals the int default; amount also starts at 0.
     */
    private int sussess_amount = 0; // 成交数量
    private String ping_price; // 平仓价格
    private String kaicang_price; // 开仓价格
    private long system_time; // 系统时间
    private String curFExchType;
    private String entrust_prop;
    private String seat_no;
    private String time_condition;
    private String hedge_type;

    public FutureFanShouMessage() {
    }

    /**
     * Sets nine fields; entrust_prop, seat_no, time_condition and hedge_type stay null until their
     * setters run.
     */
    public FutureFanShouMessage(String contract_code, String entrust_bs, String entrust_no, int amount, int sussess_amount, String ping_price, String kaicang_price, long system_time, String curFExchType) {
        super();
        this.contract_code = contract_code;
        this.entrust_bs = entrust_bs;
        this.entrust_no = entrust_no;
        this.amount = amount;
        this.sussess_amount = sussess_amount;
        this.ping_price = ping_price;
        this.kaicang_price = kaicang_price;
        this.system_time = system_time;
        this.curFExchType = curFExchType;
    }

    public String getTime_condition() {
        return time_condition;
    }

    public void setTime_condition(String time_condition) {
        this.time_condition = time_condition;
    }

    public String getEntrust_prop() {
        return entrust_prop;
    }

    public void setEntrust_prop(String entrust_prop) {
        this.entrust_prop = entrust_prop;
    }

    public String getSeat_no() {
        return seat_no;
    }

    public String getCurFExchType() {
        return curFExchType;
    }

    public String getContract_code() {
        return contract_code;
    }

    public int getAmount() {
        return amount;
    }

    public int getSussess_amount() {
        return sussess_amount;
    }

    public String getEntrust_no() {
        return entrust_no;
    }

    public String getEntrust_bs() {
        return entrust_bs;
    }

    public String getPing_price() {
        return ping_price;
    }

    public String getKaicang_price() {
        return kaicang_price;
    }

    /**
     * Getter for system_time under a shorter name, while the setter keeps the full name
     * setSystem_time.
     */
    public long getTime() {
        return system_time;
    }

    public void setCurFExchType(String curFExchType) {
        this.curFExchType = curFExchType;
    }

    public void setSeat_no(String seat_no) {
        this.seat_no = seat_no;
    }

    public void setContract_code(String contract_code) {
        this.contract_code = contract_code;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setSussess_amount(int sussess_amount) {
        this.sussess_amount = sussess_amount;
    }

    public void setEntrust_bs(String entrust_bs) {
        this.entrust_bs = entrust_bs;
    }

    public void setKaicang_price(String kaicang_price) {
        this.kaicang_price = kaicang_price;
    }

    public void setPing_price(String ping_price) {
        this.ping_price = ping_price;
    }

    public void setSystem_time(long system_time) {
        this.system_time = system_time;
    }

    public void setEntrust_no(String entrust_no) {
        this.entrust_no = entrust_no;
    }

    public String getHedge_type() {
        return hedge_type;
    }

    public void setHedge_type(String hedge_type) {
        this.hedge_type = hedge_type;
    }

    /**
     * Copies all thirteen fields one by one, so a field added to the class must be added here too
     * or the copy carries its default. If the source holds null in entrust_no, the copy gets null
     * in place of the "" default.
     */
    public FutureFanShouMessage copy() {
        FutureFanShouMessage m = new FutureFanShouMessage();
        m.amount = amount;
        m.entrust_bs = entrust_bs;
        m.entrust_no = entrust_no;
        m.entrust_prop = entrust_prop;
        m.system_time = system_time;
        m.ping_price = ping_price;
        m.kaicang_price = kaicang_price;
        m.sussess_amount = sussess_amount;
        m.contract_code = contract_code;
        m.seat_no = seat_no;
        m.curFExchType = curFExchType;
        m.time_condition = time_condition;
        m.hedge_type = hedge_type;
        return m;
    }
}
