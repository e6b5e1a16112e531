/*
 * Base for trade request and reply packets, built on the table packet's dataset with one setter or
 * getter per named column. The byte and fundId constructors both use the value 103, the first
 * through setOperationId and the second as the first superclass argument. Each non-deprecated
 * setter makes sure its column exists and that the dataset has a row before writing, so a request
 * can be filled field by field in any order. Getters return an empty string when there is no
 * dataset, except the error and deprecated ones, which return null. content, table and body point
 * at dataset and are reassigned by the int constructors and by setContent.
 */
package com.wellebex.armo.sdk.common.busi.trade;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset;

/**
 *
 * <p>Description:交易业务包的封装基类</p>
 *
 */

public class TradePacket extends TablePacket {

	/** The dataset under the names the trade packets use; kept equal to dataset. */
	protected CommonDataset content, table, body;

	/**
	 * Parsing path: the superclass reads cb first, then the operation id is set.
	 */
	public TradePacket(byte[] cb) {
		super(cb);
		setOperationId(103);
	}

	/**
	 * The block trade packets pass their FUNCTION_ID here, so 7713 becomes super(103, 7713). The
	 * aliases are copied from dataset after super returns, so they see whatever the superclass
	 * left there, null included.
	 */
	public TradePacket(int fundId) {
		super(103, fundId);
		content = table = body = dataset;
	}

	/**
	 * Unlike the one-argument form, no 103 is passed: both values go straight to the superclass,
	 * and the aliases are copied afterwards.
	 */
	public TradePacket(int nAssetIncSize, int fundId) {
		super(nAssetIncSize, fundId);
		content = table = body = dataset;

	}
	@Override
	public boolean setContent(byte[] data) {
		// super.setContent may replace dataset, so the aliases are re-pointed after parsing and
		// the parse result is returned unchanged.
		boolean parsed = super.setContent(data);
		content = table = body = dataset;
		return parsed;
	}

	//设置交易的协议版本号
	public void setVersion(String sValue) { 
		// The setters from here down to setUserParam3 all work this way. A null dataset makes the
		// call a silent no-op. Otherwise addColumn runs first so the write has a column to go to,
		// and an empty dataset gets one row appended, so the first setter called creates the
		// request row.
		if (dataset != null) {
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("version",sValue);
		}
	}
	//设置交易客户端版本号
	public void setClientVer(String sValue) { 
		if (dataset != null) {
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_ver",sValue);
		}
	}
	//操作途径
	public void setOpEntrustWay(String sValue) { 
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way",sValue);
		}
	}
	//委托安全等级
	public void setEntrustSafety(String sValue) { 
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_safety",sValue);
		}
	}
	//操作站点
	public void setOpStation(String sValue) { 
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_station",sValue);
		}
	}
	//内部网络地址（本机IP）
	public void setInternalIp(String sValue) { 
		if (dataset != null) {
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("internal_ip",sValue);
		}
	}
	//MAC地址
	public void setMacAddr(String sValue) { 
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mac_addr",sValue);
		}
	}
	//机器码
	public void setMachineCode(String sValue) { 
		if (dataset != null) {
			dataset.addColumn("machine_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("machine_code",sValue);
		}
	}
	//移动设备的唯一设备码
	public void setImeiCode(String sValue) { 
		if (dataset != null) {
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("imei_code",sValue);
		}
	}
	//移动设备的UUID
	public void setMobileUuid(String sValue) {
		if (dataset != null) {
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mobile_uuid",sValue);
		}
	}
	//CPu标识信息
	public void setCpuid(String sValue) { 
		if (dataset != null) {
			dataset.addColumn("cpuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("cpuid",sValue);
		}
	}

	public void setDiskSerialId(String sValue) {
		if (dataset != null) {
			dataset.addColumn("disk_serial_id");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("disk_serial_id",sValue);
		}
	}
	
	//安全信息串
	public void setSafetyInfo(String sValue) { 
		if (dataset != null) {
			dataset.addColumn("safety_info");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("safety_info",sValue);
		}
	}
	//营业部代码
	public void setBranchNo(String sValue) { 
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no",sValue);
		}
	}
	//登录密码
	public void setPassword(String sValue) { 
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("password",sValue);
		}
	}
	//设置资金账号
	public void setFundAccount(String sValue) { 
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account",sValue);
		}
	}
	//获得资金账号
	public String getFundAccount() {
		// Returns an empty string, not null, when there is no dataset; for a present dataset,
		// whatever getString yields is passed through.
		if (dataset != null)
			return dataset.getString("fund_account");
		else
			return "";
	}
	//设置客户号
	public void setClientId(String sValue) { 
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id",sValue);
		}
	}
	//得到客户号
	public String getClientId() {
		if (dataset != null)
			return dataset.getString("client_id");
		else
			return "";
	}

	// 交易用户名。
	public void setUserCode(String sValue) {
		// This column and the session and user-parameter columns below use CamelCase names, unlike
		// the snake_case ones above; the matching getters read the same names back.
		if (dataset != null) {
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserCode", sValue);
		}
	}
	public String getUserCode() {
		if (dataset != null)
			return dataset.getString("UserCode");
		else
			return "";
	}

	/**
     * 设置连接标识
     * @param sValue 连接标识
     */
    public void setSessionNo(String sValue) {
		// SessionNo is a different column from the session_no used by the deprecated legacy
		// accessors further down.
		if (dataset != null) {
			dataset.addColumn("SessionNo");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("SessionNo", sValue);
		}
	}
    public String getSessionNo() {
		if (dataset != null)
			return dataset.getString("SessionNo");
		else
			return "";
	}

	/**
     * 设置扩展参数1
     * @param sValue 扩展参数1
     */
	public void setUserParam1(String sValue) {
		if (dataset != null) {
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam1", sValue);
		}
	}
    public String getUserParam1() {
		if (dataset != null)
			return dataset.getString("UserParam1");
		else
			return "";
	}

    /**
     * 设置扩展参数2
     * @param sValue 扩展参数2
     */
	public void setUserParam2(String sValue) {
		if (dataset != null) {
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam2", sValue);
		}
	}
    public String getUserParam2() {
		if (dataset != null)
			return dataset.getString("UserParam2");
		else
			return "";
	}

    /**
     * 设置扩展参数3
     * @param sValue 扩展参数3
     */
	public void setUserParam3(String sValue) {
		if (dataset != null) {
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam3", sValue);
		}
	}
    public String getUserParam3() {
		if (dataset != null)
			return dataset.getString("UserParam3");
		else
			return "";
	}

	//取错误号
	public String getErrorNo() {
		// Unlike the getters above, this returns null rather than an empty string when there is no
		// dataset, so callers must check for null.
		if (dataset != null)
			return dataset.getString("error_no");
		else
			return null;
	}
	/**
	 * 获得返回的错误描述
	 * @return 错误描述
	 */
	@Override
	public String getErrorInfo() {
		if (dataset != null)
			return dataset.getString("error_info");
		else
			return null;
	}

	// 已弃用
	@Deprecated
	public String getUserData() {
		if (dataset != null)
			return dataset.getString("user_data");
		else
			return null;
	}
	@Deprecated
	public void setUserData(String value) {
		// The deprecated setters go straight to putString and skip the addColumn and appendRow
		// steps the newer setters take.
		if (dataset != null)
			dataset.putString("user_data", value);
	}
	@Deprecated
	public String getLegacySessionNo() {
		// Reads session_no, not the SessionNo column that getSessionNo reads.
		if (dataset != null)
			return dataset.getString("session_no");
		else
			return null;
	}
	@Deprecated
	public void setLegacySessionNo(String value) {
		if (dataset != null)
			dataset.putString("session_no", value);
	}

	/**
	 * The block trade packets override this with the null-checked add-column form.
	 */
	@Deprecated
	public void setExchangeType(String value) {
		dataset.putString("exchange_type", value);
	}
	/**
	 * This setter and the next three write the same columns as setEntrustSafety, setOpEntrustWay,
	 * setBranchNo and setOpStation, only through putString.
	 */
	@Deprecated
	public void setLegacyEntrustSafety(String value) {
		if (dataset != null)
			dataset.putString("entrust_safety", value);
	}
	@Deprecated
	public void setLegacyOpEntrustWay(String value) {
		if (dataset != null)
			dataset.putString("op_entrust_way", value);
	}
	@Deprecated
	public void setLegacyBranchNo(String value) {
		if (dataset != null)
			dataset.putString("branch_no", value);
	}
	@Deprecated
	public void setLegacyOpStation(String value) {
		if (dataset != null)
			dataset.putString("op_station", value);
	}
	@Deprecated
	public void setMobileCode(String value) {
		if (dataset != null)
			dataset.putString("mobile_code", value);
	}
}
