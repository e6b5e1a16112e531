/*
 * Serializable holder for one futures contract's position data, kept almost entirely as strings:
 * contract code, available amount, average prices, buy/sell flag, real amount, per-lot amount,
 * hedge type and two current-amount figures, plus one int counter. The getters for the two current
 * amounts turn an empty value into "0" as they read, so callers get a numeric text instead of a
 * blank.
 */
package com.wellebex.trade.home.model;

import com.wellebex.common.utils.Tool;

import java.io.Serializable;

public class FutureCodeMessage implements Serializable {

	private String contract_code;
	private String enable_amount;
	private String av_position_price;
	private String futu_average_price;
	private String entrust_bs;
	private String real_amount;
	private String zhubiyingkui;
	/**
	 * Defaults to an empty string rather than null, but its setter accepts any value, null
	 * included.
	 */
	private String hedge_type = "";
	private String real_current_amount;
	/**
	 * The only int field; it starts at 0 and gets none of the empty-to-"0" handling the string
	 * amounts get.
	 */
	private int tas_current_amount = 0;

	public String getAv_position_price() {
		return av_position_price;
	}
	public String getContract_code() {
		return contract_code;
	}

	public String getEnable_amount() {
		return enable_amount;
	}

	public String getEntrust_bs() {
		return entrust_bs;
	}
	public String getHedge_type() {
		return hedge_type;
	}
	public void setHedge_type(String hedge_type) {
		this.hedge_type = hedge_type;
	}
	public String getReal_amount() {
		return real_amount;
	}

	public String getZhubiyingkui() {
		return zhubiyingkui;
	}

	public void setContract_code(String contract_code){
		this.contract_code=contract_code;
	}
	public void setEnable_amount(String enable_amount){
		this.enable_amount=enable_amount;
	}
	public void setAv_position_price(String av_position_price){
		this.av_position_price=av_position_price;
	}
	public void setEntrust_bs(String entrust_bs){
		this.entrust_bs=entrust_bs;
	}
	public void setReal_amount(String real_amount){
		this.real_amount = real_amount;
	}
	public void setZhubiyingkui(String zhubiyingkui){
		this.zhubiyingkui=zhubiyingkui;
	}
	public String getFutu_average_price() {
		return futu_average_price;
	}

	public void setFutu_average_price(String futu_average_price) {
		this.futu_average_price = futu_average_price;
	}

	private String amount_per_hand;

	public String getAmount_per_hand() {
		return amount_per_hand;
	}

	public void setAmount_per_hand(String amount_per_hand) {
		this.amount_per_hand = amount_per_hand;
	}

	/**
	 * Starts as "0"; an empty value stored through the setter is replaced again on the next
	 * getOld_current_amount call.
	 */
	private String old_current_amount = "0";

	public String getOld_current_amount() {
		// Writes "0" back into the field whenever Tool.isEmpty reports it empty, so the stored and
		// serialized value changes after the first read, not only the returned one.
		if (Tool.isEmpty(old_current_amount)) {
			old_current_amount = "0";
		}
		return old_current_amount;
	}

	public String getReal_current_amount() {
		// real_current_amount has no initializer, so it starts null; this getter applies the same
		// write-back of "0" as getOld_current_amount.
		if (Tool.isEmpty(real_current_amount)) {
			real_current_amount = "0";
		}
		return real_current_amount;
	}
	public void setReal_current_amount(String real_current_amount) {
		this.real_current_amount = real_current_amount;
	}

	public void setOld_current_amount(String old_current_amount) {
		this.old_current_amount = old_current_amount;
	}
	public int getTas_current_amount() {
		return tas_current_amount;
	}

	public void setTas_current_amount(int tas_current_amount) {
		this.tas_current_amount = tas_current_amount;
	}
}
