/*
 * Fills a single-row dataset for function id 819217 and reads back bank, entrust, amount and
 * position fields from it. Setters cover identity, session, version, position_str and request_num:
 * each adds its column, appends a row when the dataset has none, then writes the value, and does
 * nothing when the dataset is null. Getters return "" (or "1.1.0" for version) when the dataset is
 * null or the value is null or empty. Apart from version, position_str is the only field with both
 * a setter and a getter, so a value read by getPositionStr can be handed to setPositionStr on
 * another packet.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.bank;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbBankStreamPacket extends MdbPacket 
{
	
	/**
	 * Must equal the id used by both constructors.
	 */
	public static final int packetType = 819217; 
	

	public MdbBankStreamPacket(byte[] buffers) 
	{
		super(buffers);
		// Whatever the buffer parsing set, the function id ends up as 819217.
		setFunctionId(819217);
	}
	
	public MdbBankStreamPacket()
	{
		super(819217);
		// Stores "1.1.0" as the version, since no version is present when getVersion runs here.
		setVersion(this.getVersion());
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
	

	public void setPositionStr(String positionStr) {
		if(dataset != null)
		{
			// position_str is written as given, with no check; an empty string makes
			// getPositionStr return "", just as if it had never been set.
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}			
			dataset.updateString("position_str",positionStr);
		}
	}
	

	public void setRequestNum(String requestNum) {
		if(dataset != null)
		{
			// request_num is held as a string, not a number, so no range or format is checked
			// here.
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}			
			dataset.updateString("request_num",requestNum);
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
	 * Replaces the version seeded by the constructor.
	 */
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
        // getString is called up to twice for the same column: once to test the value and once to
        // return it.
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
	 * 获取取消信息
	 * @return 取消信息
	 */
	public String getCancelInfo() 
	{
		if(dataset == null)
		{
			return "";
		}
		String defaultValue = "";
        // Like the other read-only fields, cancel_info has no setter in this class.
        String val = (String) dataset.getString("cancel_info");

        if(val != null && val.length() > 0)
        {
            defaultValue = dataset.getString("cancel_info");
        }

        return defaultValue;
	}
	
	/**
	 * 获取委托编号
	 * @return 委托编号
	 */
	public String getEntrustNo() 
	{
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
	 * 获取委托时间
	 * @return 委托时间
	 */
	public String getEntrustTime() 
	{
		if(dataset == null)
		{
			return "";
		}
		String defaultValue = "";
        String val = (String) dataset.getString("entrust_time");

        if(val != null && val.length() > 0)
        {
            defaultValue = dataset.getString("entrust_time");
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
	 * 获取发生金额
	 * @return 发生金额
	 */
	public String getOccurBalance() 
	{
		if(dataset == null)
		{
			return "";
		}
		String defaultValue = "";
        // occur_balance comes back as the stored string with no numeric parsing, and "" means
        // absent or empty.
        String val = (String) dataset.getString("occur_balance");

        if(val != null && val.length() > 0)
        {
            defaultValue = dataset.getString("occur_balance");
        }

        return defaultValue;
	}
	
	/**
	 * 获取位置串
	 * @return 位置串
	 */
	public String getPositionStr() 
	{
		if(dataset == null)
		{
			return "";
		}
		String defaultValue = "";
        // Reads back the column that setPositionStr writes; on a packet where it was set to "abc",
        // this returns "abc".
        String val = (String) dataset.getString("position_str");

        if(val != null && val.length() > 0)
        {
            defaultValue = dataset.getString("position_str");
        }

        return defaultValue;
	}
	
	/**
	 * 获取转账方式描述
	 * @return 转账方式描述
	 */
	public String getTransName() 
	{
		if(dataset == null)
		{
			return "";
		}
		String defaultValue = "";
        String val = (String) dataset.getString("trans_name");

        if(val != null && val.length() > 0)
        {
            defaultValue = dataset.getString("trans_name");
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
		// The fallback "1.1.0" is the value the no-argument constructor writes.
		String defaultValue = "1.1.0";
        String val = (String) dataset.getString("version");

        if(val != null && val.length() > 0)
        {
            defaultValue = dataset.getString("version");
        }

        return defaultValue;
	}
}
