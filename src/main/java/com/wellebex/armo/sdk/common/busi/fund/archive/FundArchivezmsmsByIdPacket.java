/*
 * Fund archive packet for the getfundarchivezmsms operation with an id. setPage and setId write
 * int keys into the inherited dataset, and the getters read code, pages, subtitle, title, content
 * and date from it. Each method checks dataset for null first: writes are then skipped, and reads
 * return an empty string or 0.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;

/**
 * 
 * 基金档案资料数据包
 * 
 * 
 */
public class FundArchivezmsmsByIdPacket extends FundArchivePacket {

	public FundArchivezmsmsByIdPacket(byte[] buff) {
		super(buff);
		// This runs after super(buff) has processed the buffer and set type fundarchive, so op is
		// the last key written here.
		setOp("getfundarchivezmsms");
	}

	public FundArchivezmsmsByIdPacket() {
		setOp("getfundarchivezmsms");
	}

	public void setPage(int page) {
		if (dataset != null)
			dataset.putInt("page", page);
	}

	public void setId(int id) {
		if (dataset != null) {
			dataset.putInt("id", id);
		}
	}

	public String getCode() {
		if (dataset != null) {
			return dataset.getString("code");
		}
		return "";
	}

	public int getPages() {
		if (dataset != null) {
			return dataset.getInt("pages");
		}
		return 0;
	}

	public String getSubtitle() {
		if (dataset != null) {
			return dataset.getString("subtitle");
		}
		return "";
	}

	public String getTitle() {
		if (dataset != null) {
			return dataset.getString("title");
		}
		return "";
	}

	public String getContent() {
		if (dataset != null) {
			return dataset.getString("content");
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
