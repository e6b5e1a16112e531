/*
 * Prepares a bank transfer request under function number 1011. The setters place the bank number,
 * bank and fund passwords, futures account, currency, amount, order number, request id, transfer
 * direction and an attached signature into named string columns. No reply getters are declared in
 * this class.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

public class OtherBankTransferPacket extends OtherTradeMarketPacket {

	/** 功能号 */
	public static final int functionNo = 1011;

	/**
	 * Sets the id to 1011 after passing the buffer to the superclass.
	 */
	public OtherBankTransferPacket(byte[] buf) {
		super(buf);
		setFunctionId(1011);
	}
	
	public OtherBankTransferPacket() {
		super(1011);
	}

	/** 附加签名 */
	public void setAttachedSign(String value) {
		// Like every setter here, this adds its column and makes sure one row exists before
		// writing. When the dataset is null, it does nothing.
		if (dataset != null) {
			dataset.addColumn("attached_sign");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("attached_sign", value);
		}
	}

	/** 银行编号 */
	public void setBankNo(String value) {
		if (dataset != null) {
			dataset.addColumn("bank_no");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("bank_no", value);
		}
	}

	/** 银行密码 */
	public void setBankPassword(String value) {
		if (dataset != null) {
			dataset.addColumn("bank_password");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("bank_password", value);
		}
	}

	/** 资金密码 */
	public void setFundPassword(String value) {
		if (dataset != null) {
			dataset.addColumn("fund_password");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_password", value);
		}
	}

	/** 期货帐号 */
	public void setFuturesAccount(String value) {
		if (dataset != null) {
			dataset.addColumn("futures_account");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("futures_account", value);
		}
	}

	/** 币种 */
	public void setMoneyType(String value) {
		if (dataset != null) {
			dataset.addColumn("money_type");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("money_type", value);
		}
	}

	/** 发生金额 */
	public void setOccurBalance(String value) {
		// The amount is passed as a string and stored as given. No numeric validation happens in
		// this method.
		if (dataset != null) {
			dataset.addColumn("occur_balance");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("occur_balance", value);
		}
	}

	/** 订单号 */
	public void setOrderNo(String value) {
		if (dataset != null) {
			dataset.addColumn("order_no");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("order_no", value);
		}
	}

	/** 请求ID */
	public void setRequestId(String value) {
		if (dataset != null) {
			dataset.addColumn("request_id");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_id", value);
		}
	}

	/** 转账方向 */
	public void setTransferDirection(String value) {
		// This method neither checks nor maps the direction value.
		if (dataset != null) {
			dataset.addColumn("transfer_direction");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("transfer_direction", value);
		}
	}

	
}
