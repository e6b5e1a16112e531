/*
 * Fund archive packet sharing the getfundarchivezmsms op with FundArchivezmsmsByIdPacket, but it
 * takes no id. Callers set page, and code through the parent, then read pages, id, title and date.
 * With a null dataset, setPage does nothing and the getters return 0 or an empty string.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;

/**
 * 
 * 基金档案资料数据包
 * 
 * 
 */
public class FundArchivezmsmsPacket extends FundArchivePacket {

	public FundArchivezmsmsPacket(byte[] buff) {
		super(buff);
		setOp("getfundarchivezmsms");
	}

	public FundArchivezmsmsPacket() {
		setOp("getfundarchivezmsms");
	}

	public void setPage(int page) {
		if (dataset != null)
			dataset.putInt("page", page);
	}

	public int getPages() {
		if (dataset != null) {
			return dataset.getInt("pages");
		}
		return 0;
	}

	public int getId() {
		if (dataset != null) {
			return dataset.getInt("id");
		}
		return 0;
	}

	public String getTitle() {
		if (dataset != null) {
			return dataset.getString("title");
		}
		return "";
	}

	public String getDate() {
		if (dataset != null) {
			return dataset.getString("date");
		}
		return "";
	}
}
