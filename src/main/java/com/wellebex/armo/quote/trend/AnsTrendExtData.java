package com.wellebex.armo.quote.trend;

/**
 * 扩展分时应答：与 AnsTrendData 同一布局，分时点为 12 字节的扩展分时点。
 */
public class AnsTrendExtData extends AnsTrendData {

	public AnsTrendExtData(byte[] buf) throws Exception {
		// Same layout, but true makes each point 12 bytes with the extended volume.
		super(buf, true);
	}
}
