package com.wellebex.armo.sdk.common.busi.macs;

import com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset;
import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * Base of the MACS packets (site info, param update, file download, blocks...), subsystem 104.
 */
public class MacsCommBiz extends TablePacket {

	/** The dataset under the name these packets use; kept equal to dataset. */
	protected CommonDataset dataSet;

	/** Subsystem the gateway routes these packets to. */
	public static final int SUB_SYSTEM_NO = 104;

	/**
	 * 用来解析返回包
	 */
	public MacsCommBiz(byte[] buffer) {
		super(buffer);
		// The parsing path gets no subsystem from super, so it is set here.
		setOperationId(SUB_SYSTEM_NO);
		dataSet = dataset;
	}

	/**
	 * 用来组装请求包
	 */
	public MacsCommBiz(int functionId) {
		super(SUB_SYSTEM_NO, functionId);
		dataSet = dataset;
	}

	@Override
	public boolean setContent(byte[] data) {
		boolean parsed = super.setContent(data);
		// Re-read after every parse so that dataSet follows dataset if the parse replaced it.
		dataSet = dataset;
		return parsed;
	}
}
