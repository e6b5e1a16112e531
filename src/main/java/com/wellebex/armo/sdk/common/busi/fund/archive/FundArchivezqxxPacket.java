/*
 * Fund archive packet with op getfundarchiveczmx that writes one string and reads back value.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;

/**
 * 
 * 基金档案资料数据包
 * 
 * 
 */
public class FundArchivezqxxPacket extends FundArchivePacket {

	public FundArchivezqxxPacket(byte[] buff) {
		super(buff);
		setOp("getfundarchiveczmx");
	}

	public FundArchivezqxxPacket() {
		setOp("getfundarchiveczmx");
	}

	/**
	 * The argument is stored under the reportdate key of the dataset. With a null dataset the call
	 * does nothing.
	 */
	public void setClientId(String clientid) {
		if (dataset != null)
			dataset.putString("reportdate", clientid);
	}

	public String getValue() {
		if (dataset != null)
			return dataset.getString("value");
		return "";
	}
}
