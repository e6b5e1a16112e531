package com.wellebex.armo.sdk.common.busi.trade.futures;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * <p>
 * Title:所有期货接口的基类
 * </p>
 * 
 * <p>
 * Description: 期货基类
 * </p>
 */
public class FuturesCommBiz extends TablePacket{
  
	/**
	 * 用来解析返回包的构造函数
	 */
	public FuturesCommBiz(byte[] buff){
		super(buff);
		// Parsed replies get system type 111 here. Requests get the same type through the
		// two-argument super call below.
		this.setOperationId(111);
	}
	/**
	 * 用来组装请求包的构造函数
	 */
	public FuturesCommBiz(int functionId){
		super(111, functionId);
		
	}
	
	/**
	 * 获得返回值 错误号
	 */
	public String getErrorNo()
	{
		// Returns null rather than an empty string when there is no dataset, so callers must check
		// for null.
		if (this.dataset!=null)
			return this.dataset.getString("error_no");
		return null;
	}

	/**
	 * 获得错误信息
	 */
	@Override
	public String getErrorInfo() {
		if (this.dataset!=null)
			return this.dataset.getString("error_info");
		return null;
	}

	/**
	 * 获得返回值 会话编号
	 */
	@Deprecated
	public String getSessionNo()
	{
		if (this.dataset!=null)
			return this.dataset.getString("session_no");
		return null;
	}
	
	/**
	 * 设置 委托安全方式
	 */
	@Deprecated
	public void setEntrustSafety(String value)
	{
		if (this.dataset!=null)
			this.dataset.putString("entrust_safety", value);
	}
	
	/**
	 * 设置 营业部代码
	 */
	@Deprecated
	public void setBranchNo(String value)
	{
		if (this.dataset!=null)
			this.dataset.putString("branch_no", value);
	}
	
	/**
	 * 设置 操作站点
	 */
	@Deprecated
	public void setOpStation(String value)
	{
		if (this.dataset!=null)
			this.dataset.putString("op_station", value);
	}

	/**
	 * 设置请求项: writes key into the request row (created by the first call)
	 */
	public void putField(String key, String value) {
		if (this.dataset != null) {
			this.dataset.addColumn(key);
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString(key, value);
		}
	}

	/** Same as putField. */
	public void setValue(String key, String value) {
		putField(key, value);
	}

	/**
	 * 获得应答项 of the current row, null when there is no dataset or no such field
	 */
	public String getField(String key) {
		if (this.dataset != null)
			return this.dataset.getString(key);
		return null;
	}

	/** Same as getField. */
	public String getFieldValue(String key) {
		return getField(key);
	}
}
