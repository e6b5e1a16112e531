/*
 * Filter packet with op getfilterschema that writes no parameters of its own. It reads id and name
 * as strings, each empty when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.filter;

import com.wellebex.armo.sdk.common.busi.fund.base.FundFilterPacket;

public class FundFilterSchemaPacket extends FundFilterPacket {

	public FundFilterSchemaPacket(byte[] buff) {
		super(buff);
		setClientId("getfilterschema");
	}

	public FundFilterSchemaPacket() {
		setClientId("getfilterschema");
	}

	public String getId() {
		if (dataset != null)
			return dataset.getString("id");
		return "";
	}

	public String getName() {
		if (dataset != null)
			return dataset.getString("name");
		return "";
	}
}
