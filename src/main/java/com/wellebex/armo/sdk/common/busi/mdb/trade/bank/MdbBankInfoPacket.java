/*
 * Prepares a single-row dataset for function id 819214 with cert_id, inst_id, trade_session and
 * version, and exposes bank_account, bank_name, bank_no, bank_password_require and money_type as
 * read-only strings. Setters register a column, append a row only if none exists, then write.
 * Getters return "" (or "1.1.0" for version) when the dataset is null or the value is null or
 * empty. None of the bank getters has a matching setter, so their values must already be in the
 * dataset.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.bank;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbBankInfoPacket extends MdbPacket 
{
	
	public static final int packetType = 819214; 
	

	public MdbBankInfoPacket(byte[] buffers) 
	{
		super(buffers);
		// Replaces any id the parsed bytes produced with 819214.
		setFunctionId(819214);
	}
	
	public MdbBankInfoPacket()
	{
		super(819214);
		// getVersion runs before any write and yields "1.1.0", which becomes the stored version.
		setVersion(this.getVersion());
	}
	

	public void setCertId(String certId) {
		if(dataset != null)
		{
			dataset.addColumn("cert_id");
			// Ensures one row exists before the first write; when rows are already present,
			// nothing is appended.
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}			
			dataset.updateString("cert_id",certId);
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
	 * 获取银行账户
	 * @return 银行账户
	 */
	public String getBankAccount() 
	{
		if(dataset == null)
		{
			return "";
		}
		String defaultValue = "";
        String val = (String) dataset.getString("bank_account");

        // A value is returned only when it is non-null and non-empty, and the getString call is
        // then repeated to fetch it.
        if(val != null && val.length() > 0)
        {
            defaultValue = dataset.getString("bank_account");
        }

        return defaultValue;
	}
	
	/**
	 * 获取银行名称
	 * @return 银行名称
	 */
	public String getBankName() 
	{
		if(dataset == null)
		{
			return "";
		}
		String defaultValue = "";
        String val = (String) dataset.getString("bank_name");

        if(val != null && val.length() > 0)
        {
            defaultValue = dataset.getString("bank_name");
        }

        return defaultValue;
	}
	
	/**
	 * 获取银行代码
	 * @return 银行代码
	 */
	public String getBankNo() 
	{
		if(dataset == null)
		{
			return "";
		}
		String defaultValue = "";
        String val = (String) dataset.getString("bank_no");

        if(val != null && val.length() > 0)
        {
            defaultValue = dataset.getString("bank_no");
        }

        return defaultValue;
	}
	
	/**
	 * 获取银行密码要求
	 * @return 银行密码要求
	 */
	public String getBankPasswordRequire() 
	{
		if(dataset == null)
		{
			return "";
		}
		String defaultValue = "";
        // Returned as the raw stored string; this class does not interpret it.
        String val = (String) dataset.getString("bank_password_require");

        if(val != null && val.length() > 0)
        {
            defaultValue = dataset.getString("bank_password_require");
        }

        return defaultValue;
	}
	
	/**
	 * 获取币种
	 * @return 币种
	 */
	public String getMoneyType() 
	{
		if(dataset == null)
		{
			return "";
		}
		String defaultValue = "";
        String val = (String) dataset.getString("money_type");

        if(val != null && val.length() > 0)
        {
            defaultValue = dataset.getString("money_type");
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
		String defaultValue = "1.1.0";
        String val = (String) dataset.getString("version");

        if(val != null && val.length() > 0)
        {
            defaultValue = dataset.getString("version");
        }

        return defaultValue;
	}
}
