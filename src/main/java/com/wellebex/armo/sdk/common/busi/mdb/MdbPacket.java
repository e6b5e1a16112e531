package com.wellebex.armo.sdk.common.busi.mdb;

import com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset;
import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * Base for the MDB packets: every subclass is a table packet whose packet type is fixed at 200.
 */
public class MdbPacket extends TablePacket {

	/** The dataset under the name the MDB packets use; kept equal to dataset. */
	protected CommonDataset data;

    public final static int MDB_PACKET_TYPE = 200;

    /**
      * 反序列用的构造函数。
      * @param vsBuffer 构成本对象的字节列表。
      */
    public MdbPacket(byte[] vsBuffer) {
        super(vsBuffer);
		data = dataset;
        // The byte-array constructor sets the type after the base parses the buffer, so a decoded
        // packet always reports type 200.
        setOperationId(MDB_PACKET_TYPE);
    }

    /**
      * 构造函数。
      * @param nFunctionId 包的功能号。
      */
    public MdbPacket(int nFunctionId) {
        super(MDB_PACKET_TYPE, nFunctionId);
		data = dataset;
    }

	@Override
	public boolean setContent(byte[] data) {
		boolean parsed = super.setContent(data);
		this.data = dataset;
		return parsed;
	}
}
