/*
 * Request and reply packet for function 13016, an account query with paging. The caller fills
 * exchange type, position string, request row count and stock account into one shared dataset row,
 * and after the reply the getters read account attributes such as holder name, rights, status,
 * main flag, seat number and contact fields. For the next page, the position string read from one
 * reply is passed back through setPositionStr. Each accessor is guarded by a null check on
 * dataset: setters become no-ops and getters return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class OTCQYAccountInfoQuery extends TradePacket{

	public static final int FUNCTION_ID = 13016;
	
	public OTCQYAccountInfoQuery(byte[] buffer)
	{
		super(buffer);
		// Setting the id after super(buffer) keeps 13016 on packets built from received bytes.
		setFunctionId(FUNCTION_ID);
	}
	
	public OTCQYAccountInfoQuery()
	{
		super(FUNCTION_ID);
	}
	/**
	 * 交易板块<br> <font color="#0066cc"> <table width="100%" border="1"> <tr> <EntrustProp>委托类别</EntrustProp> <Remark>字段说明（可选）</Remark> </tr> <tr> <EntrustProp>0</EntrustProp> <Remark>上海</Remark> </tr> <tr> <EntrustProp>1</EntrustProp> <Remark>深圳</Remark> </tr> </table></font>
	 * @param szExchangeType
	 */
	@Override
	public void setExchangeType(String szExchangeType)
	{
	// Overrides the parent setter so exchange_type is written into this packet's dataset row; with
	// no dataset the call is silently dropped.
	if(dataset != null)
		{
      dataset.insertString("exchange_type");
			// Appending only at zero rows keeps all request fields in the one row, whatever order
			// the setters are called in.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
      dataset.updateString("exchange_type", szExchangeType);
    }
	}
	/**
	 * 查询定位串<br> <font color="#0066cc"> <table width="100%" border="1"> <tr> <Remark>备注信息</Remark> </tr> <tr> <Remark>第一页请求后系统会返回本次查询所用的定位串，第二页请求时客户端传入</Remark> </tr> </table> </font>
	 * @param szPositionStr
	 */
	public void setPositionStr(String szPositionStr)
	{
		if(dataset != null)
		{
      dataset.insertString("position_str");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
      dataset.updateString("position_str", szPositionStr);
    }
	}
	/**
	 * 请求行数<br> <font color="#0066cc"> <table width="100%" border="1"> <tr> <Request></Request> <Answer></Answer> <Remark>字段说明（可选）</Remark> </tr> <tr> <Request>000</Request> <Answer>000</Answer> <Remark>该字段表示数据查询时每页查询的最大行数，客户端可以设置次字段来控制查询返回的数据行数避免返回过多数据而网络传输无法应对，当客户端不需分页查询全部数据或需要查询指定行数时可以客户端显示传入，系统默认不填写为系统配置的最大值</Remark> </tr> </table> </font>
	 * @param szRequestNum
	 */
	public void setRequestNum(String szRequestNum)
	{
	// The row count travels as text, so a caller passes it as a string such as "50".
	if(dataset != null)
		{
      dataset.insertString("request_num");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
      dataset.updateString("request_num", szRequestNum);
    }
	}
	public void setStockAccount(String stockAccount)
	{
	if(dataset != null)
		{
      dataset.insertString("stock_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
      dataset.updateString("stock_account", stockAccount);
    }
	}
	/**
	 * 获取资产属性<br>
	 */
	public String getAssetProp(){
		if(dataset != null)
      return dataset.getString("asset_prop");
		return "";
	}
	/**
	 * 获取交易板块<br>
	 */
	public String getExchangeType(){
		if(dataset != null)
      return dataset.getString("exchange_type");
		return "";
	}
	/**
	 * 获取资金账号<br>
	 */
	@Override
	public String getFundAccount(){
		// Overrides the parent getter to read fund_account from the reply dataset, and returns ""
		// without consulting the parent when dataset is null.
		if(dataset != null)
      return dataset.getString("fund_account");
		return "";
	}
	/**
	 * 获取投资者名称<br>
	 */
	public String getHolderName(){
		if(dataset != null)
      return dataset.getString("holder_name");
		return "";
	}
	/**
	 * 获取投资者权限<br>
	 */
	public String getHolderRights(){
		if(dataset != null)
      return dataset.getString("holder_rights");
		return "";
	}
	/**
	 * 获取投资者状态<br>
	 */
	public String getHolderStatus(){
		if(dataset != null)
      return dataset.getString("holder_status");
		return "";
	}
	/**
	 * 获取主用标志<br>
	 */
	public String getMainFlag(){
		if(dataset != null)
      return dataset.getString("main_flag");
		return "";
	}
	/**
	 * 获取股东代码类别<br>
	 */
	public String getOtcholderKind(){
		if(dataset != null)
      return dataset.getString("otcholder_kind");
		return "";
	}
	/**
	 * 获取手机号<br>
	 */
	public String getPhoneCode(){
		if(dataset != null)
      return dataset.getString("phone_code");
		return "";
	}
	/**
	 * 获取定位串<br>
	 */
	public String getPositionStr(){
		// This value from a reply is what the caller feeds into setPositionStr to request the
		// following page.
		if(dataset != null)
      return dataset.getString("position_str");
		return "";
	}
	/**
	 * 获取联系方式<br>
	 */
	public String getRegister(){
		if(dataset != null)
      return dataset.getString("register");
		return "";
	}
	/**
	 * 获取席位号<br>
	 */
	public String getSeatNo(){
		if(dataset != null)
      return dataset.getString("seat_no");
		return "";
	}
	/**
	 * 获取股东代码<br>
	 */
	public String getStockAccount(){
		// Reads the same stock_account column that setStockAccount writes into the request row.
		if(dataset != null)
      return dataset.getString("stock_account");
		return "";
	}
}
