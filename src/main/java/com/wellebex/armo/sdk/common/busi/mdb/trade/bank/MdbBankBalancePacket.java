/*
 * Fills a single-row dataset for function id 819215 from bank account, bank number, passwords,
 * money type, session and identity fields, and reads back occur_balance and version. Every setter
 * adds its column, makes sure a row exists, then writes; with a null dataset it does nothing.
 * Getters turn a null dataset or a null or empty value into their fallback.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.bank;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbBankBalancePacket extends MdbPacket 
{
	
	/**
	 * Matches the literal used in both constructors below.
	 */
	public static final int packetType = 819215; 
	

	public MdbBankBalancePacket(byte[] buffers) 
	{
		super(buffers);
		// Sets the function id to 819215 after the base class has parsed the bytes.
		setFunctionId(819215);
	}
	
	public MdbBankBalancePacket()
	{
		super(819215);
		setVersion(this.getVersion());
	}
	

	public void setBankAccount(String bankAccount) {
		if(dataset != null)
		{
			dataset.addColumn("bank_account");
			// Only the first setter call on an empty dataset appends a row; later calls write
			// without adding rows.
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
	

	/**
	 * Bank and fund passwords go through the same path as every other field, with no check on the
	 * value.
	 */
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
	 * 获取发生金额
	 * @return 发生金额
	 */
	public String getOccurBalance() 
	{
		if(dataset == null)
		{
			return "";
		}
		// occur_balance has no setter here, so it comes back only if the dataset already holds it;
		// otherwise the result is "".
		String defaultValue = "";
        String val = (String) dataset.getString("occur_balance");

        if(val != null && val.length() > 0)
        {
            defaultValue = dataset.getString("occur_balance");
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
		// Returns "1.1.0" for a missing or empty version, the same value the no-argument
		// constructor writes.
		String defaultValue = "1.1.0";
        String val = (String) dataset.getString("version");

        if(val != null && val.length() > 0)
        {
            defaultValue = dataset.getString("version");
        }

        return defaultValue;
	}
}
