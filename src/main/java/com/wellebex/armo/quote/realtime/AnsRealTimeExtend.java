/*
 * Parses the same answer layout but always builds each record as RealTimeExtendData.
 */
package com.wellebex.armo.quote.realtime;

public class AnsRealTimeExtend extends AnsRealTime {

	public AnsRealTimeExtend(byte[] buf) throws Exception {
		this(buf, 0);
	}
	
	public AnsRealTimeExtend(byte[] buf, int pos) throws Exception {
		super(buf, pos, false, true);
	}
	
}
