package com.wellebex.armo.quote;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 服务器时间应答：16 字节数据头、4 字节无符号时间基准。
 */
public class AnsTimeData extends AnswerData {
	private long timeBase;

	public AnsTimeData(byte[] buf) throws Exception {
		super(buf);
		// Read unsigned into a long so values above 2^31 - 1 stay positive.
		timeBase = ByteArrayTool.byteArrayToUnsignedInt(buf, 16);
	}

	public long getTimeBase() {
		return timeBase;
	}
}
