/*
 * Builds a single-row dataset for function id 819216 from bank account, bank number, both
 * passwords, money type, amount, transfer direction, session, identity and version. Each setter
 * registers its column, appends a first row when the dataset is empty and writes the value, and a
 * null dataset makes it a no-op. Only entrust_no and version can be read; when the dataset is null
 * or the stored value is null or empty, they return "" and "1.1.0" respectively.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.bank;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbBankTransferPacket extends MdbPacket 
{
	
	/**
	 * Kept equal to the literal in both constructors.
	 */
	public static final int packetType = 819216; 
	

	public MdbBankTransferPacket(byte[] buffers) 
	{
		super(buffers);
		// Sets the function id to 819216 after the base class has parsed the bytes.
		setFunctionId(819216);
	}
	
	public MdbBankTransferPacket()
	{
		super(819216);
		// Writes the default "1.1.0" as version, since getVersion runs before any value is stored.
		setVersion(this.getVersion());
	}
	

	public void setBankAccount(String bankAccount) {
		if(dataset != null)
		{
			dataset.addColumn("bank_account");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}			
			dataset.updateString("bank_account",bankAccount);
		}
	}
	

	public void setBankNo(String bankNo) {
		if(dataset != null)
		{
			dataset.addColumn("bank_no");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}			
			dataset.updateString("bank_no",bankNo);
		}
	}
	

	public void setBankPassword(String bankPassword) {
		if(dataset != null)
		{
			dataset.addColumn("bank_password");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}			
			dataset.updateString("bank_password",bankPassword);
		}
	}
	

	public void setCertId(String certId) {
		if(dataset != null)
		{
			dataset.addColumn("cert_id");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}			
			dataset.updateString("cert_id",certId);
		}
	}
	

	public void setFundPassword(String fundPassword) {
		if(dataset != null)
		{
			dataset.addColumn("fund_password");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}			
			dataset.updateString("fund_password",fundPassword);
		}
	}
	

	public void setInstId(String instId) {
		if(dataset != null)
		{
			dataset.addColumn("inst_id");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}			
			dataset.updateString("inst_id",instId);
		}
	}
	

	public void setMoneyType(String moneyType) {
		if(dataset != null)
		{
			dataset.addColumn("money_type");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}			
			dataset.updateString("money_type",moneyType);
		}
	}
	

	/**
	 * The amount is passed through as a string, with no numeric check or formatting here.
	 */
	public void setOccurBalance(String occurBalance) {
		if(dataset != null)
		{
			dataset.addColumn("occur_balance");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}			
			dataset.updateString("occur_balance",occurBalance);
		}
	}
	

	public void setTradeSession(String tradeSession) {
		if(dataset != null)
		{
			dataset.addColumn("trade_session");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}			
			dataset.updateString("trade_session",tradeSession);
		}
	}
	

	/**
	 * transfer_direction is stored unchecked; this class enforces no set of accepted values.
	 */
	public void setTransferDirection(String transferDirection) {
		if(dataset != null)
		{
			dataset.addColumn("transfer_direction");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}			
			dataset.updateString("transfer_direction",transferDirection);
		}
	}
	

	public void setVersion(String version) {
		if(dataset != null)
		{
			dataset.addColumn("version");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}			
			dataset.updateString("version",version);
		}
	}
	
	/**
	 * 获取委托编号
	 * @return 委托编号
	 */
	public String getEntrustNo() 
	{
		// entrust_no has no setter here; it returns "" unless the dataset already holds a
		// non-empty value.
		if(dataset == null)
		{
			return "";
		}
		String defaultValue = "";
        String val = (String) dataset.getString("entrust_no");

        if(val != null && val.length() > 0)
        {
            defaultValue = dataset.getString("entrust_no");
        }

        return defaultValue;
	}
	
	/**
	 * 获取版本号
	 * @return 版本号
	 */
	public String getVersion() 
	{
		if(dataset == null)
		{
			return "1.1.0";
		}
		// A stored empty version reads as "1.1.0", so setVersion("") cannot clear it.
		String defaultValue = "1.1.0";
        String val = (String) dataset.getString("version");

        if(val != null && val.length() > 0)
        {
            defaultValue = dataset.getString("version");
        }

        return defaultValue;
	}
}
