/*
 * Read-only fund archive packet with op getfundarchiveczmx. It exposes displayname, reportdate and
 * reporttype from the dataset, and each getter returns an empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;

/**
 * 
 * 基金档案资料数据包
 * 
 * 
 */
public class FundArchivezqjbrqPacket extends FundArchivePacket {

	public FundArchivezqjbrqPacket(byte[] buff) {
		super(buff);
		// FundArchivezqxxPacket uses this same op string; the two classes differ only in their
		// accessors.
		setOp("getfundarchiveczmx");
	}

	public FundArchivezqjbrqPacket() {
		setOp("getfundarchiveczmx");
	}

	public String getDisplayName() {
		if (dataset != null)
			return dataset.getString("displayname");
		return "";
	}

	public String getReportDate() {
		if (dataset != null)
			return dataset.getString("reportdate");
		return "";
	}

	public String getReportType() {
		if (dataset != null)
			return dataset.getString("reporttype");
		return "";
	}
}
