/*
 * Builds function 201, a password-change packet that takes account, old, new and confirmation
 * passwords along with branch, MAC address, station and entrust-way columns, and reads error_no
 * and error_info. Each setter adds its column, appends a row when the dataset is empty and passes
 * the string it was given to updateString. Nothing here hashes the passwords or compares the new
 * password with its confirmation.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionChangeUserPwdPacket extends OptionTradePacket {
	public static final int functionId = 201;
	
	public OptionChangeUserPwdPacket(byte[] b) {
		super(b);
		// This is set after super(b), so a packet built from bytes carries id 201.
		setFunctionId(201);
	}

	public OptionChangeUserPwdPacket() {
		super(201);
	}

	@Override
	public void setBranchNo(String branch_no) {
		if(dataset != null){
			dataset.addColumn("branch_no");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("branch_no", branch_no);
	}
	}

	/**
	 * Overrides the inherited error getter so error_info is read from this packet's dataset,
	 * giving an empty string when that dataset is null.
	 */
	@Override
	public String	getErrorInfo() {
		return dataset != null ? dataset.getString("error_info") : "";
	}

	/**
	 * Returns the error code as text rather than as a number, so callers must parse it before
	 * comparing.
	 */
	public String	getErrorNo() {
		return dataset != null ? dataset.getString("error_no") : "";
	}

	@Override
	public void setFundAccount(String fund_account) {
		if(dataset != null){
			dataset.addColumn("fund_account");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("fund_account", fund_account);
	}
	}

	@Override
	public void setMacAddr(String mac_addr) {
		if(dataset != null){
			dataset.addColumn("mac_addr");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("mac_addr", mac_addr);
	}
	}

	public void setNewPassword(String new_password) {
		if(dataset != null){
			dataset.addColumn("new_password");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("new_password", new_password);
	}
	}

	/**
	 * Stored in its own column; this class does not check whether it equals new_password.
	 */
	public void setNewPasswordCheck(String new_password_check) {
		if(dataset != null){
			dataset.addColumn("new_password_check");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("new_password_check", new_password_check);
	}
	}

	public void setOldPassword(String old_password) {
		if(dataset != null){
			dataset.addColumn("old_password");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("old_password", old_password);
	}
	}

	@Override
	public void setOpEntrustWay(String op_entrust_way) {
		if(dataset != null){
			dataset.addColumn("op_entrust_way");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("op_entrust_way", op_entrust_way);
	}
	}

	@Override
	public void setOpStation(String op_station) {
		if(dataset != null){
			dataset.addColumn("op_station");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("op_station", op_station);
	}
	}

	@Override
	public void setPassword(String password) {
		if(dataset != null){
			dataset.addColumn("password");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("password", password);
	}
	}

	/**
	 * Written as given; this class does not define the accepted password_type values.
	 */
	public void setPasswordType(String password_type) {
		if(dataset != null){
			dataset.addColumn("password_type");
		if ( dataset.getRowCount( )==0) 
			dataset.appendRow( );
		dataset.updateString("password_type", password_type);
	}
	}

}
