/*
 * Builds the same sign request as its parent, but with system number 112.
 */
package com.wellebex.armo.sdk.common.busi.uk;

public class MarginUkSignPacket extends UkSignPacket {
	public MarginUkSignPacket() {
		super(112, 28956);
	}
	public MarginUkSignPacket(byte[] buffer) {
		super(buffer);
	}
}
