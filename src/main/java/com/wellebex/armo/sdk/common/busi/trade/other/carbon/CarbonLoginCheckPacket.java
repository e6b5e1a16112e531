/*
 * Builds the packet for function ID 200 and reads its reply. Callers fill two request columns
 * through the setters and read many reply columns through the string getters, all through the
 * inherited bizDataset. An outgoing packet starts from the no-argument constructor, which hands
 * the function ID to the parent. A received packet starts from the bytes, after which the function
 * ID is overwritten with this class's constant. Each setter adds its column and, if the dataset
 * has no rows yet, one row before writing, so the two setters can run in either order. Getters
 * return "" when the dataset is null and when the stored value is null or empty.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * <p>Description: 碳交易登录校验</p>
 */
public class CarbonLoginCheckPacket extends OtherTradeMarketPacket {
	/**
	 * 协议号
	 */
    public static final int FUNCTION_ID = 200;
    
    /**
     * Passes the received bytes to the parent first, as Java requires, then sets the function ID
     * to this class's constant, so the packet reports 200 whatever ID the parent may have taken
     * from the bytes.
     */
    public CarbonLoginCheckPacket(byte[] value){
        super(value);
        super.setFunctionId(FUNCTION_ID);
    }

    /**
     * If the parent leaves bizDataset null, every setter below silently does nothing and every
     * getter returns "".
     */
    public CarbonLoginCheckPacket() {
        super(FUNCTION_ID);
    }
    
    /**
     * 账号内容
     * @param value
     */
	public void setAccountContent(String value){
		// A null dataset makes this setter a no-op: no exception and no return value signal that
		// the value was not stored.
		if(super.bizDataset != null){
			bizDataset.insertColumn("account_content");
			// Only the first setter call on an empty dataset appends a row. For example,
			// setAccountContent on a fresh packet sees 0 rows and appends one; a later
			// setInputContent sees 1 row and writes without appending a second.
			if(bizDataset.getRowCount() == 0){
				bizDataset.appendRow();
			}
			// The column is inserted and the row ensured before updateString, so the write has
			// both a column named account_content and a row to land in.
			bizDataset.updateString("account_content",value);
		}
	}
    
    /**
     * 输入内容
     * @param value
     */
	public void setInputContent(String value){
		// Same steps as setAccountContent but on input_content; the two setters share the single
		// row that whichever runs first creates.
		if(super.bizDataset != null){
			bizDataset.insertColumn("input_content");
			if(bizDataset.getRowCount() == 0){
				bizDataset.appendRow();
			}
			bizDataset.updateString("input_content",value);
		}
	}
    
    /**
     * 账号内容
     */
	public String getAccountContent(){
		// Reads the same account_content column that setAccountContent writes, so on a packet
		// filled through the setters it returns that value, or "" when it was null or empty.
		if(super.bizDataset == null){
			return "";
		}
		// The value is fetched once for the null-or-empty test and, if it passes, fetched again
		// for the return. Both reads name the same column, so renaming it means changing both
		// calls; the same holds in every getter below.
		String value = (String)bizDataset.getString("account_content");
		// An empty string and a null both fall through to "", so callers cannot tell a missing
		// value from a blank one.
		if(value != null && value.length() > 0){
			return bizDataset.getString("account_content");
		}
		else{
			return "";
		}
	}

    /**
     * 银行代码
     */
	public String getBankNo(){
		// For example, a stored "" and a stored null both yield "", while a stored "0" is
		// non-empty and returned as is.
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("bank_no");
		if(value != null && value.length() > 0){
			return bizDataset.getString("bank_no");
		}
		else{
			return "";
		}
	}
    /**
     * 银商转账标志
     */
	public String getBankTransFlag(){
		// The flag comes back as raw text with no mapping of its codes; interpreting it is left to
		// the caller.
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("bank_trans_flag");
		if(value != null && value.length() > 0){
			return bizDataset.getString("bank_trans_flag");
		}
		else{
			return "";
		}
	}
	/**
     * 营业部代码
     */
	public String getBranchNo(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("branch_no");
		if(value != null && value.length() > 0){
			return bizDataset.getString("branch_no");
		}
		else{
			return "";
		}
	}
	/**
     * 客户账号
     */
	public String getClientId(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("client_id");
		if(value != null && value.length() > 0){
			return bizDataset.getString("client_id");
		}
		else{
			return "";
		}
	}
	/**
     * 客户姓名
     */
	public String getClientName(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("client_name");
		if(value != null && value.length() > 0){
			return bizDataset.getString("client_name");
		}
		else{
			return "";
		}
	}
	/**
     * 客户权限
     */
	public String getClientRights(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("client_rights");
		if(value != null && value.length() > 0){
			return bizDataset.getString("client_rights");
		}
		else{
			return "";
		}
	}
	/**
     * 公司名称
     */
	public String getCompanyName(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("company_name");
		if(value != null && value.length() > 0){
			return bizDataset.getString("company_name");
		}
		else{
			return "";
		}
	}
	/**
     * 法人客户号
     */
	public String getCorpClientGroup(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("corp_client_group");
		if(value != null && value.length() > 0){
			return bizDataset.getString("corp_client_group");
		}
		else{
			return "";
		}
	}
	/**
     * 当前余额
     */
	public String getCurrentBalance(){
		// Balances come back as text without numeric parsing, so a caller converting with new
		// BigDecimal must first handle the "" returned for a null dataset or a blank value, since
		// BigDecimal rejects an empty string.
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("current_balance");
		if(value != null && value.length() > 0){
			return bizDataset.getString("current_balance");
		}
		else{
			return "";
		}
	}
	/**
     * 可用余额
     */
	public String getEnableBalance(){
		// Same text contract as getCurrentBalance; neither balance is compared with or derived
		// from the other here.
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("enable_balance");
		if(value != null && value.length() > 0){
			return bizDataset.getString("enable_balance");
		}
		else{
			return "";
		}
	}
	/**
     * 资金帐号
     */
	public String getFundAccount(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("fund_account");
		if(value != null && value.length() > 0){
			return bizDataset.getString("fund_account");
		}
		else{
			return "";
		}
	}
	/**
     * 资金帐号数
     */
	public String getFundaccountCount(){
		// The count is a string, not an int; a blank or null count becomes "" rather than "0".
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("fundaccount_count");
		if(value != null && value.length() > 0){
			return bizDataset.getString("fundaccount_count");
		}
		else{
			return "";
		}
	}
	/**
     * 初始化日期
     */
	public String getInitDate(){
		// Dates are returned exactly as stored, with no parsing or reformatting.
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("init_date");
		if(value != null && value.length() > 0){
			return bizDataset.getString("init_date");
		}
		else{
			return "";
		}
	}
	/**
     * 初始密码标志
     */
	public String getInitpasswdFlag(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("initpasswd_flag");
		if(value != null && value.length() > 0){
			return bizDataset.getString("initpasswd_flag");
		}
		else{
			return "";
		}
	}
	/**
     * 最后日期
     */
	public String getLastDate(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("last_date");
		if(value != null && value.length() > 0){
			return bizDataset.getString("last_date");
		}
		else{
			return "";
		}
	}
	/**
     * 最后登录日期
     */
	public String getLastLoginDate(){
		// Date and time of the last login are separate columns read independently, so one may be
		// "" while the other is filled.
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("last_login_date");
		if(value != null && value.length() > 0){
			return bizDataset.getString("last_login_date");
		}
		else{
			return "";
		}
	}
	/**
     * 最后登录时间
     */
	public String getLastLoginTime(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("last_login_time");
		if(value != null && value.length() > 0){
			return bizDataset.getString("last_login_time");
		}
		else{
			return "";
		}
	}
	/**
     * 最后委托方式
     */
	public String getLastOpEntrustWay(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("last_op_entrust_way");
		if(value != null && value.length() > 0){
			return bizDataset.getString("last_op_entrust_way");
		}
		else{
			return "";
		}
	}
	/**
     * 最后IP地址
     */
	public String getLastOpIp(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("last_op_ip");
		if(value != null && value.length() > 0){
			return bizDataset.getString("last_op_ip");
		}
		else{
			return "";
		}
	}
	/**
     * 最后登录站点
     */
	public String getLastOpStation(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("last_op_station");
		if(value != null && value.length() > 0){
			return bizDataset.getString("last_op_station");
		}
		else{
			return "";
		}
	}
	/**
     * 消息标志
     */
	public String getMessageFlag(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("message_flag");
		if(value != null && value.length() > 0){
			return bizDataset.getString("message_flag");
		}
		else{
			return "";
		}
	}
	/**
     * 资金个数
     */
	public String getMoneyCount(){
		// Like getFundaccountCount, a blank or null count comes back as "", so check for "" before
		// converting to a number.
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("money_count");
		if(value != null && value.length() > 0){
			return bizDataset.getString("money_count");
		}
		else{
			return "";
		}
	}
	/**
     * 币种
     */
	public String getMoneyType(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("money_type");
		if(value != null && value.length() > 0){
			return bizDataset.getString("money_type");
		}
		else{
			return "";
		}
	}
	/**
     * 在线时长
     */
	public String getOnlineTime(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("online_time");
		if(value != null && value.length() > 0){
			return bizDataset.getString("online_time");
		}
		else{
			return "";
		}
	}
	/**
     * 备注
     */
	public String getRemark(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("remark");
		if(value != null && value.length() > 0){
			return bizDataset.getString("remark");
		}
		else{
			return "";
		}
	}
	/**
     * 表结算标志
     */
	public String getSquareFlag(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("square_flag");
		if(value != null && value.length() > 0){
			return bizDataset.getString("square_flag");
		}
		else{
			return "";
		}
	}
	/**
     * 股东代码
     */
	public String getStockAccount(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("stock_account");
		if(value != null && value.length() > 0){
			return bizDataset.getString("stock_account");
		}
		else{
			return "";
		}
	}
	/**
     * 系统状态
     */
	public String getSysStatus(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("sys_status");
		if(value != null && value.length() > 0){
			return bizDataset.getString("sys_status");
		}
		else{
			return "";
		}
	}
	/**
     * 系统状态名称
     */
	public String getSysStatusName(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("sys_status_name");
		if(value != null && value.length() > 0){
			return bizDataset.getString("sys_status_name");
		}
		else{
			return "";
		}
	}
	/**
     * 确认商品标志
     */
	public String getTabconfirmFlag(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("tabconfirm_flag");
		if(value != null && value.length() > 0){
			return bizDataset.getString("tabconfirm_flag");
		}
		else{
			return "";
		}
	}
}
