/*
 * Builds and reads a trade request identified by function number 7607, carrying an entrust number,
 * exchange type and fund code. Unlike the fund data packets, each setter first adds its column,
 * then appends a row only if none exists, and then writes the value, so all setters fill one
 * shared row. Replies parsed from bytes give back the entrust number and the init date.
 */
package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Extends the trade packet base rather than the fund data base, so it is keyed by a numeric
 * function id instead of a client id string.
 */
public class FundHoursWithdrawPacket extends TradePacket {

	/**
	 * 功能号
	 */
	public static final int	FUNCTION_ID					= 7607;

	/**
	 * 将字节序列解析为包，这个函数主要供收包时自动调用
	 * 
	 * @param content
	 *            包含数据的字节序列
	 */

	public FundHoursWithdrawPacket(byte[] content) {
		super(content);
		// The parsed packet is given the function id after the parent has read the bytes.
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 创建一个空的包
	 */
	public FundHoursWithdrawPacket() {
		// The empty packet passes the id to the parent constructor instead of setting it
		// afterwards.
		super(FUNCTION_ID);
	}

	// ===================================================
	// 以下函数是设置请求包数据的函数
	// ===================================================
	/**
	 * 设置委托编号
	 * 
	 * @param entrustNo
	 *            委托编号
	 */
	public void setEntrustNo(String entrustNo) {
		if (dataset != null) {
			// The column must exist before a value is written to it, and a row is appended only
			// when the dataset has none. Calling setEntrustNo and then setStockCode therefore
			// leaves one row holding both values.
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_no", entrustNo);
		}
	}
	
    /**
     * 设置市场类别
     * 
     * @param exchangeType
     *            市场类别
     */
    @Override
    public void setExchangeType(String exchangeType) {
    	if (dataset != null) {
    		// Same add-column, single-row, update sequence as setEntrustNo, in place of whatever
    		// the parent's setter does.
    		dataset.addColumn("exchange_type");
    			if (dataset.getRowCount() == 0) {
	    			dataset.appendRow();
    			}
    		dataset.updateString("exchange_type", exchangeType);
    	}
    }
	
    /**
     * 设置基金代码
     * 
     * @param fundCode
     *            基金代码
     */
    public void setStockCode(String fundCode) {
    	if (dataset != null) {
    		// The fund code is written under the column "stock_code".
    		dataset.addColumn("stock_code");
    			if (dataset.getRowCount() == 0) {
	    			dataset.appendRow();
    			}
    		dataset.updateString("stock_code", fundCode);
    	}
    }
	
	// ===================================================
	// 以下函数是获取接收包数据的函数
	// ===================================================

	/**
	 * 获取委托编号
	 * 
	 * @return the entrustNo
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		}
		return "";
	}

	/**
	 * 获取委托日期
	 * 
	 * @return 委托日期
	 */
	public String getInitDate() {
		if (dataset != null) {
			// Reads "init_date", a field with no matching setter here, so it is only filled on a
			// parsed reply.
			return dataset.getString("init_date");
		}
		return "";
	}

}
