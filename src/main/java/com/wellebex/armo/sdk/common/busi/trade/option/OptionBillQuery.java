/*
 * Maps option function 9196. Its setters take a date range, money type, query mode and the
 * position_str_long and request_num values. Its getters read business, fare, bank and option
 * columns. All values are strings in the inherited dataset: setters add their column, ensure a row
 * and update it, while getters read one column and fall back to an empty string when the dataset
 * is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionBillQuery extends OptionTradePacket {
	public static final int functionId = 9196;
	
	public OptionBillQuery(byte[] b) {
		super(b);
		// Replaces whatever function id super(b) left, so the packet reports 9196 once it has been
		// built from bytes.
		setFunctionId(9196);
	}

	public OptionBillQuery() {
		super(9196);
	}

	public String	getBankName() {
		return dataset != null ? dataset.getString("bank_name") : "";
	}

	public String	getBankNo() {
		return dataset != null ? dataset.getString("bank_no") : "";
	}

	public void setBeginDate(String begin_date) {
		if(dataset != null){
			// begin_date has a setter but no getter in this class, so the start of the range can
			// only be written here.
			dataset.addColumn("begin_date");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("begin_date", begin_date);
	}
	}

	public String	getBusinessAmount() {
		return dataset != null ? dataset.getString("business_amount") : "";
	}

	public String	getBusinessBalance() {
		return dataset != null ? dataset.getString("business_balance") : "";
	}

	public String	getBusinessFlag() {
		return dataset != null ? dataset.getString("business_flag") : "";
	}

	public String	getBusinessName() {
		return dataset != null ? dataset.getString("business_name") : "";
	}

	public String	getBusinessType() {
		return dataset != null ? dataset.getString("business_type") : "";
	}

	public String	getClearBalance() {
		return dataset != null ? dataset.getString("clear_balance") : "";
	}

	/**
	 * Pairs with setBeginDate: the two dates go into separate columns of the shared row, and
	 * nothing here checks their order.
	 */
	public void setEndDate(String end_date) {
		if(dataset != null){
			dataset.addColumn("end_date");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("end_date", end_date);
	}
	}

	public String	getExchangeFare() {
		return dataset != null ? dataset.getString("exchange_fare") : "";
	}

	/**
	 * exchange_fare0 to exchange_fare6 plus exchange_farex are eight separate columns, each read
	 * on its own; none of them is added into getExchangeFare.
	 */
	public String	getExchangeFare0() {
		return dataset != null ? dataset.getString("exchange_fare0") : "";
	}

	public String	getExchangeFare1() {
		return dataset != null ? dataset.getString("exchange_fare1") : "";
	}

	public String	getExchangeFare2() {
		return dataset != null ? dataset.getString("exchange_fare2") : "";
	}

	public String	getExchangeFare3() {
		return dataset != null ? dataset.getString("exchange_fare3") : "";
	}

	public String	getExchangeFare4() {
		return dataset != null ? dataset.getString("exchange_fare4") : "";
	}

	public String	getExchangeFare5() {
		return dataset != null ? dataset.getString("exchange_fare5") : "";
	}

	public String	getExchangeFare6() {
		return dataset != null ? dataset.getString("exchange_fare6") : "";
	}

	public String	getExchangeFarex() {
		return dataset != null ? dataset.getString("exchange_farex") : "";
	}

	public String	getExchangeType() {
		return dataset != null ? dataset.getString("exchange_type") : "";
	}

	/**
	 * fare0 to fare3 and farex are likewise distinct columns, and no total is derived from them.
	 */
	public String	getFare0() {
		return dataset != null ? dataset.getString("fare0") : "";
	}

	public String	getFare1() {
		return dataset != null ? dataset.getString("fare1") : "";
	}

	public String	getFare2() {
		return dataset != null ? dataset.getString("fare2") : "";
	}

	public String	getFare3() {
		return dataset != null ? dataset.getString("fare3") : "";
	}

	public String	getFarex() {
		return dataset != null ? dataset.getString("farex") : "";
	}

	/**
	 * Overrides the inherited getter so fund_account is read from this packet's dataset, with an
	 * empty string when that dataset is null.
	 */
	@Override
	public String	getFundAccount() {
		return dataset != null ? dataset.getString("fund_account") : "";
	}

	public String	getInitDate() {
		return dataset != null ? dataset.getString("init_date") : "";
	}

	public String	getMoneyType() {
		return dataset != null ? dataset.getString("money_type") : "";
	}

	/**
	 * Writes the same money_type column that getMoneyType reads.
	 */
	public void setMoneyType(String money_type) {
		if(dataset != null){
			dataset.addColumn("money_type");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("money_type", money_type);
	}
	}

	public String	getOptionAccount() {
		return dataset != null ? dataset.getString("option_account") : "";
	}

	public String	getOptionCode() {
		return dataset != null ? dataset.getString("option_code") : "";
	}

	public String	getOptionName() {
		return dataset != null ? dataset.getString("option_name") : "";
	}

	public String	getPositionStrLong() {
		return dataset != null ? dataset.getString("position_str_long") : "";
	}

	/**
	 * Writes the same position_str_long column that getPositionStrLong reads.
	 */
	public void setPositionStrLong(String position_str_long) {
		if(dataset != null){
			dataset.addColumn("position_str_long");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("position_str_long", position_str_long);
	}
	}

	/**
	 * Writes query_mode exactly as given; this class defines no allowed values for it and performs
	 * no checks.
	 */
	public void setQueryMode(String query_mode) {
		if(dataset != null){
			dataset.addColumn("query_mode");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("query_mode", query_mode);
	}
	}

	public void setRequestNum(String request_num) {
		if(dataset != null){
			dataset.addColumn("request_num");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("request_num", request_num);
	}
	}

	/**
	 * Like the other columns, this is returned as raw text with no numeric parsing.
	 */
	public String	getStandardFare0() {
		return dataset != null ? dataset.getString("standard_fare0") : "";
	}
}
