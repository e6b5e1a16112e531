/*
 * Carries option function 9100. Its setters narrow the query through option_code, option_type,
 * stock_code, position_str and request_num, and its getters cover dates, prices, amount limits and
 * status flags. Values stay as strings in the inherited dataset, so prices such as exercise_price
 * must be parsed by the caller. Each setter adds a column, appends a row only when the dataset is
 * empty and writes the value; getters fall back to an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
 * 衍生品合约查询
 * 
 */
public class OptionCodeInfoQuery extends OptionTradePacket {
	public static final int functionId = 9100;
	
	public OptionCodeInfoQuery(byte[] b) {
		super(b);
		// This is called after super(b), so a packet built from bytes ends with the 9100 id
		// regardless of what the superclass set.
		setFunctionId(9100);
	}

	public OptionCodeInfoQuery() {
		super(9100);
	}

	/**
	 * Returned as text; this class does no arithmetic with it.
	 */
	public String	getAmountPerHand() {
		return dataset != null ? dataset.getString("amount_per_hand") : "";
	}

	public String	getBeginDate() {
		return dataset != null ? dataset.getString("begin_date") : "";
	}

	public String	getClosePrice() {
		return dataset != null ? dataset.getString("close_price") : "";
	}

	public String	getEndDate() {
		return dataset != null ? dataset.getString("end_date") : "";
	}

	public String	getExchangeType() {
		return dataset != null ? dataset.getString("exchange_type") : "";
	}

	public String	getExeBeginDate() {
		return dataset != null ? dataset.getString("exe_begin_date") : "";
	}

	public String	getExeEndDate() {
		return dataset != null ? dataset.getString("exe_end_date") : "";
	}

	/**
	 * Prices here, including opt_up_price and opt_down_price, are read as raw strings with no
	 * scale or format applied.
	 */
	public String	getExercisePrice() {
		return dataset != null ? dataset.getString("exercise_price") : "";
	}

	public String	getInitperBalance() {
		return dataset != null ? dataset.getString("initper_balance") : "";
	}

	/**
	 * limit_high_amount, limit_low_amount, mkt_high_amount and mkt_low_amount are four independent
	 * columns, and nothing here checks that a low value is below its high.
	 */
	public String	getLimitHighAmount() {
		return dataset != null ? dataset.getString("limit_high_amount") : "";
	}

	public String	getLimitLowAmount() {
		return dataset != null ? dataset.getString("limit_low_amount") : "";
	}

	public String	getMktHighAmount() {
		return dataset != null ? dataset.getString("mkt_high_amount") : "";
	}

	public String	getMktLowAmount() {
		return dataset != null ? dataset.getString("mkt_low_amount") : "";
	}

	public String	getMoneyType() {
		return dataset != null ? dataset.getString("money_type") : "";
	}

	public String	getOptClosePrice() {
		return dataset != null ? dataset.getString("opt_close_price") : "";
	}

	public String	getOptcodeStatus() {
		return dataset != null ? dataset.getString("optcode_status") : "";
	}

	public String	getOptcontractId() {
		return dataset != null ? dataset.getString("optcontract_id") : "";
	}

	public String	getOptDownPrice() {
		return dataset != null ? dataset.getString("opt_down_price") : "";
	}

	public String	getOptFinalStatus() {
		return dataset != null ? dataset.getString("opt_final_status") : "";
	}

	public String	getOptionCode() {
		return dataset != null ? dataset.getString("option_code") : "";
	}

	/**
	 * Writes option_code, the same column name that getOptionCode reads.
	 */
	public void setOptionCode(String option_code) {
		if(dataset != null){
			dataset.addColumn("option_code");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("option_code", option_code);
	}
	}

	public String	getOptionFlag() {
		return dataset != null ? dataset.getString("option_flag") : "";
	}

	public String	getOptionMode() {
		return dataset != null ? dataset.getString("option_mode") : "";
	}

	public String	getOptionName() {
		return dataset != null ? dataset.getString("option_name") : "";
	}

	public String	getOptionType() {
		return dataset != null ? dataset.getString("option_type") : "";
	}

	/**
	 * Like setOptionCode, this reuses the column that getOptionType reads.
	 */
	public void setOptionType(String option_type) {
		if(dataset != null){
			dataset.addColumn("option_type");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("option_type", option_type);
	}
	}

	public String	getOptionVersion() {
		return dataset != null ? dataset.getString("option_version") : "";
	}

	public String	getOptOpenStatus() {
		return dataset != null ? dataset.getString("opt_open_status") : "";
	}

	public String	getOptPriceStep() {
		return dataset != null ? dataset.getString("opt_price_step") : "";
	}

	public String	getOptUpdatedStatus() {
		return dataset != null ? dataset.getString("opt_updated_status") : "";
	}

	public String	getOptUpPrice() {
		return dataset != null ? dataset.getString("opt_up_price") : "";
	}

	public String	getPositionStr() {
		return dataset != null ? dataset.getString("position_str") : "";
	}

	/**
	 * Once a row exists, repeated calls append no further row, so each call updates an existing
	 * row instead of adding another.
	 */
	public void setPositionStr(String position_str) {
		if(dataset != null){
			dataset.addColumn("position_str");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("position_str", position_str);
	}
	}

	/**
	 * request_num has no getter in this class; it can only be written.
	 */
	public void setRequestNum(String request_num) {
		if(dataset != null){
			dataset.addColumn("request_num");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("request_num", request_num);
	}
	}

	public String	getStockCode() {
		return dataset != null ? dataset.getString("stock_code") : "";
	}

	/**
	 * Can be called before or after the other setters, since each one makes sure a row exists
	 * before updating.
	 */
	public void setStockCode(String stock_code) {
		if(dataset != null){
			dataset.addColumn("stock_code");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("stock_code", stock_code);
	}
	}

	public String	getStockType() {
		return dataset != null ? dataset.getString("stock_type") : "";
	}

	/**
	 * Like the other columns, this is read with an empty-string fallback when the dataset is null.
	 */
	public String	getUnclosedAmount() {
		return dataset != null ? dataset.getString("unclosed_amount") : "";
	}
}
