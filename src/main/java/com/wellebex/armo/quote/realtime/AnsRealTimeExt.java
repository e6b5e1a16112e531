package com.wellebex.armo.quote.realtime;

/**
 * 扩展实时行情应答：与 AnsRealTime 同一布局，各条按扩展格式（Level-2）解析。
 */
public class AnsRealTimeExt extends AnsRealTime {

	public AnsRealTimeExt(byte[] buf) throws Exception {
		// true selects the extended (Level-2) record format for every entry.
		super(buf, 0, true);
	}

	public AnsRealTimeExt(byte[] buf, int pos) throws Exception {
		super(buf, pos, true);
	}
}
