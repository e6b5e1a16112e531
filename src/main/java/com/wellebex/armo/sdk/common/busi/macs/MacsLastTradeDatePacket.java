package com.wellebex.armo.sdk.common.busi.macs;

/**
 *  请求上一交易日</br>
 * 输入参数 </br>
 * 参数名称 参数类型参数类型 说明 </br>
 * STOCK_CODE string 股票代码</br>
 * 
 * 
 *          输出参数</br>
 *          参数名称 参数类型 参数类型 说明</br>
 *          date double 交易日期 8*1
 */
public class MacsLastTradeDatePacket extends MacsCommBiz {

	public static final int FUNCTION_ID = 216;

	/**
	 * <b>功能说明</b> 构造函数-需要解析的数据 <b>使用说明</b>
	 * 当想要解析一个已收到的buffer数据时，使用此构造函数。
	 * 
	 * @param buffer
	 *            需要解析的buffer数据
	 */
	public MacsLastTradeDatePacket(byte[] buffer) {
		super(buffer);
		setFunctionId(MacsLastTradeDatePacket.FUNCTION_ID);
	}

	/**
	 * <b>功能说明</b> 构造函数-新建请求 <b>使用说明</b>
	 * 当想要创建一个新的查询请求包时，使用此构造函数，来创建一个新的请求
	 */
	public MacsLastTradeDatePacket() {
		super(FUNCTION_ID);
	}

	/*
	 * 股票代码
	 */
	public void setStockCode(String stockCode) {
		// The column is stock_code. A row is appended only if the dataset is empty.
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_code", stockCode);
		}
	}

	/*
	 * 交易日期
	 */
	public long getDate() {
		// Returns 0 when there is no dataset.
		if (dataset != null) {
			return dataset.getLong("date");
		}
		return 0;
	}

}
