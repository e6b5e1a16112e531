/*
 * Packet for function 28009, built on OTCTradePacket. The setters put the identifying inputs
 * (account content and its type, communication password, ID kind and number, mobile phone) into a
 * single dataset row. After the reply, the getters read the customer profile, alert and warning
 * text, and last login and operation details. Every String getter falls back to "" and
 * getLoginTime to 0 when dataset is null, and every setter is then a no-op.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.OTCTradePacket;

public class TradeSpecialUserVerifyPacket extends OTCTradePacket{

	public static final int FUNCTION_ID = 28009;
	/**
	 * 交易包构造函数
	 * @param buffer 接收的数据包
	 */
	public TradeSpecialUserVerifyPacket(byte[] buffer)
	{
		super(buffer);
		// Setting the id after super(buffer) keeps 28009 on packets rebuilt from received bytes.
		setFunctionId(FUNCTION_ID);
	}
	/**
	 * 交易包构造函数
	 */
	public TradeSpecialUserVerifyPacket()
	{
		super(FUNCTION_ID);
	}
	public void setAccountContent(String accountContent)
	{
        if(dataset != null)
		{
        dataset.insertString("account_content");
        // The row is appended only at zero rows, so all six setters fill the same request row in
        // any order.
        if(dataset.getRowCount() == 0)
                dataset.appendRow();
        dataset.updateString("account_content", accountContent);
        }
	}
	/**
	 * 设置通讯密码<br>
	 * @param compassword
	 */
	public void setCompassword(String compassword)
	{
        if(dataset != null)
		{
        dataset.insertString("compassword");
        if(dataset.getRowCount() == 0)
                dataset.appendRow();
        // Handled like every other field here: written as a plain string column named compassword.
        dataset.updateString("compassword", compassword);
        }
	}
	/**
	 * 设置账号内容类别<br>
	 * @param contentType
	 */
	public void setContentType(String contentType)
	{
        if(dataset != null)
		{
        dataset.insertString("content_type");
        if(dataset.getRowCount() == 0)
                dataset.appendRow();
        dataset.updateString("content_type", contentType);
        }
	}
	/**
	 * 设置证件类别<br>
	 * @param idKind
	 */
	public void setIdKind(String idKind)
	{
        if(dataset != null)
		{
        dataset.insertString("id_kind");
        if(dataset.getRowCount() == 0)
                dataset.appendRow();
        dataset.updateString("id_kind", idKind);
        }
	}
	/**
	 * 设置证件号码<br>
	 * @param idNo
	 */
	public void setIdNo(String idNo)
	{
        if(dataset != null)
		{
        dataset.insertString("id_no");
        if(dataset.getRowCount() == 0)
                dataset.appendRow();
        dataset.updateString("id_no", idNo);
        }
	}
	/**
	 * 设置手机号<br>
	 * @param mobileph
	 */
	public void setMobiletelephone(String mobileph)
	{
        if(dataset != null)
		{
        dataset.insertString("mobiletelephone");
        if(dataset.getRowCount() == 0)
                dataset.appendRow();
        // The column written is mobiletelephone, not the parameter name mobileph; any reader of
        // this field must use the column name.
        dataset.updateString("mobiletelephone", mobileph);
        }
	}
	/**
	 * 获取提示信息<br>
	 */
	public String getAlertInfo()
	{
		if(dataset != null)
            return dataset.getString("alert_info");
		return "";
	}
	/**
	 * 获取分支行号<br>
	 */
	public String getBranchNo()
	{
		if(dataset != null)
            return dataset.getString("branch_no");
		return "";
	}
	/**
	 * 获取客户代码<br>
	 */
	@Override
	public String getClientId()
	{
		// Overrides the parent getter to take client_id from this packet's dataset, returning ""
		// rather than the parent's value when dataset is null.
		if(dataset != null)
            return dataset.getString("client_id");
		return "";
	}
	/**
	 * 获取客户姓名<br>
	 */
	public String getClientName()
	{
		if(dataset != null)
            return dataset.getString("client_name");
		return "";
	}
	/**
	 * 获取客户状态<br>
	 */	
	public String getClientStatus()
	{
		if(dataset != null)
            return dataset.getString("client_status");
		return "";
	}
	/**
	 * 获取资金帐号<br>
	 */
	@Override
	public String getFundAccount()
	{
		// Like getClientId, this override reads fund_account only from the dataset.
		if(dataset != null)
            return dataset.getString("fund_account");
		return "";
	}
	/**
	 * 获取最后操作渠道<br>
	 */		
	public String getLastOpEntrustWay()
	{
		if(dataset != null)
            return dataset.getString("last_op_entrust_way");
		return "";
	}
	/**
	 * 获取最后操作站点<br>
	 */		
	public String getLastOpStation()
	{
		if(dataset != null)
            return dataset.getString("last_op_station");
		return "";
	}
	/**
	 * 获取最后登录日期<br>
	 */
	public String getLoginDate()
	{
		// The date is kept as a String, while the login time below is read as a number.
		if(dataset != null)
            return dataset.getString("login_date");
		return "";
	}
	/**
	 * 获取登录时间<br>
	 */
	public long getLoginTime()
	{
		// Read with getLong rather than getString. The fallback 0 for a missing dataset cannot be
		// told apart from a stored 0.
		if(dataset != null)
            return dataset.getLong("login_time");
		return 0;
	}
	/**
	 * 获取个人用户保留信息<br>
	 */		
	public String getUserReserveMesg()
	{
		if(dataset != null)
            return dataset.getString("user_reserve_mesg");
		return "";
	}
	/**
	 * 获取警告信息<br>
	 */	
	public String getWarningInfo()
	{
		// Returns "" both when the dataset is missing and, depending on the dataset, possibly when
		// no warning is present, so "" alone does not show which case occurred.
		if(dataset != null)
            return dataset.getString("warning_info");
		return "";
	}
}
