/*
 * Builds a carbon-trading transfer-out request from six string fields: amount, reason, holder
 * account, security code, security kind and the trading password column. Every setter writes to
 * one shared row of the inherited dataset and appends that row only when the dataset is empty.
 * There are no getters, and a null dataset discards each value silently.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳交易转出成交证券
 */
public class CarbonTransferOutPacket extends OtherTradeMarketPacket {
	/**
	 * Both constructors put this id on the packet. In the byte-buffer form it is applied after the
	 * parent handles the buffer.
	 */
	public static final int FUNCTION_ID = 306;

	public CarbonTransferOutPacket(byte[] s) {
		super(s);
		setFunctionId(FUNCTION_ID);
	}

	public CarbonTransferOutPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 发生数量
	 * @param value
	 */
	public void setAmount(String value) {
		// A null dataset means the amount is lost with no error. Otherwise it is stored as
		// unchecked text.
		if(dataset != null){
			dataset.addColumn("amount");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("amount",value);
		}
	}

	/**
	 * 申请原因
	 * @param value
	 */
	public void setReason(String value) {
		// The reason column is written the same way; an empty or null reason is passed to
		// updateString unchanged.
		if(dataset != null){
			dataset.addColumn("reason");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("reason",value);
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
		// The password is written as a plain string column in the same row as the other fields.
		if(dataset != null){
			dataset.addColumn("stock_password");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("stock_password",value);
		}
	}

}
