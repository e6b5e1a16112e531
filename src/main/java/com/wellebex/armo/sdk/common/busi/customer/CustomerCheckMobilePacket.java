/*
 * Request for function 710002 that carries mobile_tel and channel; the reply's result is read back
 * as a string.
 */
package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 手机号校验</p>
 * 
 */
public class CustomerCheckMobilePacket extends CustomerCommPacket {

	public static final int FUNC_ID = 710002;

	public CustomerCheckMobilePacket(byte[] content) {
		super(content);
		setFunctionId(FUNC_ID);
	}

	public CustomerCheckMobilePacket() {
		super(FUNC_ID);
	}

	/**
	 * 手机号码
	 * @param mobileTel
	 */
	public void setMobileTel(String mobileTel) {
		if (dataset == null)
			return;
		// The column is declared first, and a row is created only when the dataset is empty, so
		// repeated calls add no extra rows.
		dataset.addColumn("mobile_tel");
		if (dataset.getRowCount() == 0)
			dataset.appendRow();
		dataset.putValue("mobile_tel", mobileTel);
	}

	/**
	 * 渠道
	 * @param channel
	 */
	public void setChannel(String channel) {
		if (dataset == null)
			return;
		dataset.addColumn("channel");
		if (dataset.getRowCount() == 0)
			dataset.appendRow();
		dataset.putValue("channel", channel);
	}

	/**
	 * 获取 是否有效
	 * @return 是否有效
	 */
	public String getResult() {
		return dataset != null ? dataset.getString("result") : "";
	}

}
