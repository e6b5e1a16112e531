/*
 * Builds the request for function 407, the credit stock-account query, and reads the account
 * fields of its reply. Besides its own query fields, it overrides many inherited session and
 * client-identity setters so each one writes its own column straight into this packet's dataset.
 * Every setter does nothing while dataset is null, and every getter then returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.margin;

// 信用证券账户查询
// 可以查询到股东账户对应的标记、状态等信息 
public class MarginStockAccountQuery extends MarginTradePacket {

	// 请求功能号
	public final static int functionId = 407;

	/**
	 * The parent consumes srcData first; only then is setFunctionId passed 407, so this class's
	 * number is applied last.
	 */
	public MarginStockAccountQuery(byte[] srcData) {
		super(srcData);
		setFunctionId(MarginStockAccountQuery.functionId);
	}

	public MarginStockAccountQuery() {
		super(MarginStockAccountQuery.functionId);
	}

	// 设置 会话号
	@Override
	public void setSessionNo(String sessionNo) {
		// The session, user and user-parameter columns are written in CamelCase (SessionNo,
		// UserCode, UserParam1 to UserParam3), unlike the snake_case names used by every other
		// field here. Changing the spelling changes which column the dataset carries.
		if(dataset != null){
			dataset.addColumn("SessionNo");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("SessionNo", sessionNo);
		}
	}

	// 设置 用户代码
	@Override
	public void setUserCode(String userToken) {
		// The parameter is named userToken, but its value is stored under the UserCode column.
		if(dataset != null){
			dataset.addColumn("UserCode");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserCode", userToken);
		}
	}

	// 设置 用户自定义参数1
	@Override
	public void setUserParam1(String userParam) {
		// The three user-parameter setters differ only in the trailing digit of the column name,
		// so each call fills a separate column.
		if(dataset != null){
			dataset.addColumn("UserParam1");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam1", userParam);
		}
	}

	// 设置 用户自定义参数2
	@Override
	public void setUserParam2(String userParam) {
		if(dataset != null){
			dataset.addColumn("UserParam2");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam2", userParam);
		}
	}

	// 设置 用户自定义参数3
	@Override
	public void setUserParam3(String userParam) {
		if(dataset != null){
			dataset.addColumn("UserParam3");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam3", userParam);
		}
	}

	// 设置 营业部代码
	@Override
	public void setBranchNo(String branchNo) {
		// The client-identity setters that follow all repeat the add-column, ensure-row, update
		// sequence. Whichever one runs first on an empty dataset creates the single request row,
		// and every later one writes into it.
		if(dataset != null){
			dataset.addColumn("branch_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no", branchNo);
		}
	}

	// 设置 终端号
	@Override
	public void setClientId(String clientId) {
		if(dataset != null){
			dataset.addColumn("client_id");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id", clientId);
		}
	}

	// 设置 客户端版本
	@Override
	public void setClientVer(String clientVer) {
		if(dataset != null){
			dataset.addColumn("client_ver");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_ver", clientVer);
		}
	}

	// 设置 是否安全通道
	@Override
	public void setEntrustSafety(String entrustSafety) {
		if(dataset != null){
			dataset.addColumn("entrust_safety");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_safety", entrustSafety);
		}
	}

	// 设置 手机串号
	public void setImeiCode(String imeiCode) {
		if(dataset != null){
			dataset.addColumn("imei_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("imei_code", imeiCode);
		}
	}

	// 设置 内部IP地址
	@Override
	public void setInternalIp(String internalIp) {
		if(dataset != null){
			dataset.addColumn("internal_ip");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("internal_ip", internalIp);
		}
	}

	// 设置 MAC地址
	@Override
	public void setMacAddr(String macAddr) {
		if(dataset != null){
			dataset.addColumn("mac_addr");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mac_addr", macAddr);
		}
	}

	// 设置 手机唯一标示码
	@Override
	public void setMobileUuid(String mobileUuid) {
		if(dataset != null){
			dataset.addColumn("mobile_uuid");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mobile_uuid", mobileUuid);
		}
	}

	// 设置 委托方式
	@Override
	public void setOpEntrustWay(String entrustWay) {
		if(dataset != null){
			dataset.addColumn("op_entrust_way");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way", entrustWay);
		}
	}

	// 设置 站点地址
	@Override
	public void setOpStation(String opStation) {
		if(dataset != null){
			dataset.addColumn("op_station");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_station", opStation);
		}
	}

	// 设置 用户密码
	@Override
	public void setPassword(String password) {
		// The password is stored as an ordinary string column, exactly as passed in; this setter
		// does not change the value.
		if(dataset != null){
			dataset.addColumn("password");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("password", password);
		}
	}

	// 设置 前后向查询标志
	public void setQueryDirection(String queryDirection) {
		// The paging fields query_direction and request_num are written to the same single row as
		// the other fields. Nothing here checks their values, so any string, empty or not, is
		// passed through.
		if(dataset != null){
			dataset.addColumn("query_direction");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_direction", queryDirection);
		}
	}

	// 设置 请求个数
	public void setRequestNum(String requestNum) {
		if(dataset != null){
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", requestNum);
		}
	}

	// 设置 股票代码
	public void setStockCode(String stockCode) {
		if(dataset != null){
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", stockCode);
		}
	}

	// 设置 版本标志
	@Override
	public void setVersion(String version) {
		if(dataset != null){
			dataset.addColumn("version");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("version", version);
		}
	}

	// 获取 交易市场
	public String getExchangeType() {
		// Reads the exchange_type column that setExchangeType writes; a getter and setter pair
		// must use the same column name.
		return (dataset != null) ? dataset.getString("exchange_type") : "";
	}

	// 设置 交易市场
	@Override
	public void setExchangeType(String exchangeType) {
		if(dataset != null){
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", exchangeType);
		}
	}

	// 获取 资金帐号
	@Override
	public String getFundAccount() {
		// Overrides the inherited getter so the account is read from this packet's own
		// fund_account column, the same column the setter below fills.
		return (dataset != null) ? dataset.getString("fund_account") : "";
	}

	// 设置 资金帐号
	@Override
	public void setFundAccount(String fundAccount) {
		if(dataset != null){
			dataset.addColumn("fund_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", fundAccount);
		}
	}

	// 获取 定位串
	public String getPositionStr() {
		// Reads the position_str column written by setPositionStr, so the two names must stay in
		// step.
		return (dataset != null) ? dataset.getString("position_str") : "";
	}

	// 设置 定位串
	public void setPositionStr(String positionStr) {
		if(dataset != null){
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", positionStr);
		}
	}

	// 获取 客户名
	public String getClientName() {
		// No setter in this class writes the getters from here on. Their values can come only from
		// data placed in the dataset elsewhere, such as srcData handed to the parent.
		return (dataset != null) ? dataset.getString("client_name") : "";
	}

	// 获取 摘牌证券代码协议状态
	public String getDelistAgreementStatus() {
		return (dataset != null) ? dataset.getString("delist_agreement_status") : "";
	}

	// 获取 保留
	public String getEnableAmount() {
		return (dataset != null) ? dataset.getString("enable_amount") : "";
	}

	// 获取 交易市场名称(保留)
	public String getExchangeName() {
		return (dataset != null) ? dataset.getString("exchange_name") : "";
	}

	// 获取 股东代码性质
	public String getHolderKind() {
		return (dataset != null) ? dataset.getString("holder_kind") : "";
	}

	// 获取 保留
	public String getHolderRights() {
		return (dataset != null) ? dataset.getString("holder_rights") : "";
	}

	// 获取 股东代码状态
	public String getHolderStatus() {
		return (dataset != null) ? dataset.getString("holder_status") : "";
	}

	// 获取 主副标志
	public String getMainFlag() {
		return (dataset != null) ? dataset.getString("main_flag") : "";
	}

	// 获取 交易单元
	public String getRegister() {
		return (dataset != null) ? dataset.getString("register") : "";
	}

	// 获取 风险揭示书签署状态
	public String getRiskAgreementStatus() {
		return (dataset != null) ? dataset.getString("risk_agreement_status") : "";
	}

	// 获取 客户席位编号(保留)
	public String getSeat() {
		return (dataset != null) ? dataset.getString("seat") : "";
	}

	// 获取 业务席位编号(保留)
	public String getSeatNo() {
		return (dataset != null) ? dataset.getString("seat_no") : "";
	}

	// 获取 股东代码
	public String getStockAccount() {
		return (dataset != null) ? dataset.getString("stock_account") : "";
	}



}
