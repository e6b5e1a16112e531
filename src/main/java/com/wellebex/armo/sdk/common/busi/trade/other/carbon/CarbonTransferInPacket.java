/*
 * Builds a carbon-trading transfer-in request from five string fields: amount, holder account,
 * security code, security kind and the trading password column. Each setter writes to one shared
 * row of the inherited dataset, and the row is created on the first setter call. The class has no
 * getters, and a null dataset makes every setter a silent no-op.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳交易转入成交证券
 */
public class CarbonTransferInPacket extends OtherTradeMarketPacket {
	/**
	 * Both constructors put this id on the packet. For a byte buffer it is set after the parent
	 * has processed the bytes.
	 */
	public static final int FUNCTION_ID = 305;

	public CarbonTransferInPacket(byte[] s) {
		super(s);
		setFunctionId(FUNCTION_ID);
	}

	public CarbonTransferInPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 发生数量
	 * @param value
	 */
	public void setAmount(String value) {
		// The amount is stored as text with no numeric check, so a value such as "abc" reaches the
		// dataset unchanged.
		if(dataset != null){
			dataset.addColumn("amount");
			// A row is appended only when none exists, so all five fields end up in the same row.
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("amount",value);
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
	 * 证券类别
	 * @param value
	 */
	public void setStockKind(String value) {
		if(dataset != null){
			dataset.addColumn("stock_kind");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("stock_kind",value);
		}
	}

	/**
	 * 交易密码
	 * @param value
	 */
	public void setStockPassword(String value) {
		// The password goes into the dataset as an ordinary string column, like every other field
		// here.
		if(dataset != null){
			dataset.addColumn("stock_password");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("stock_password",value);
		}
	}

}
