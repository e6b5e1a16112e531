/*
 * Builds a carbon-trading buy calculation request and reads back an available amount. Five setters
 * write the frozen-balance total, price, property, holder account and security code into one row
 * of the inherited dataset. getEnableAmount returns the enable_amount column, or "" if the dataset
 * is null or the value is null or empty.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳交易一般买入申报计算指令
 */
public class CarbonYJQueryBuyPacket extends OtherTradeMarketPacket {
	/**
	 * Both constructors put this id on the packet. For a byte buffer it is applied after the
	 * parent has processed the bytes.
	 */
	public static final int FUNCTION_ID = 301;

	public CarbonYJQueryBuyPacket(byte[] s) {
		super(s);
		setFunctionId(FUNCTION_ID);
	}

	public CarbonYJQueryBuyPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 本次预定冻结总金额
	 * @param value
	 */
	public void setBkEnableBalance(String value) {
		// The balance is stored as a plain string, so a value such as "1000.00" reaches the
		// dataset unparsed and unchecked.
		if(dataset != null){
			dataset.addColumn("bk_enable_balance");
			// appendRow runs only when no row exists, which keeps all five request fields in the
			// first row.
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("bk_enable_balance",value);
		}
	}

	/**
	 * 申报价格
	 * @param value
	 */
	public void setEntrustPrice(String value) {
		if(dataset != null){
			dataset.addColumn("entrust_price");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_price",value);
		}
	}

	/**
	 * 委托属性
	 * @param value
	 */
	public void setEntrustProp(String value) {
		if(dataset != null){
			dataset.addColumn("entrust_prop");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_prop",value);
		}
	}

	/**
	 * 股东代码
	 * @param value
	 */
	public void setStockAccount(String value) {
		if(dataset != null){
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("stock_account",value);
		}
	}

	/**
	 * 证券代码
	 * @param value
	 */
	public void setStockCode(String value) {
		if(dataset != null){
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("stock_code",value);
		}
	}

	/**
	 * 可用金额
	 * @return
	 */
	public String getEnableAmount() {
		if(dataset == null){
			return "";
		}
		// The value is read twice: once for the null or empty check, once for the returned result.
		Object obj = dataset.getString("enable_amount");
		String value = (obj != null)?(String)obj:null;
		if(value != null && value.length() > 0){
			return (String)dataset.getString("enable_amount");
		}
		return "";
	}

}
