package com.wellebex.armo.sdk.common.protocol;

/**
 * Frame header of a T2 event on the wire (TCP/SSL and the HTTP body alike): 4 bytes, the mark
 * byte 0x09 and the event length in 24 bits big-endian; the heartbeat frame
 * 09 00 00 09 "5=33\0" "3=2\0" is one such frame.
 */
public class T2Protocol {

	public static final int HEADER_LENGTH = 4;

	public static final byte MARK = 0x09;

	public static byte[] intToBytes(int length) {
		// Only the low 24 bits of length are kept, and larger lengths lose their high bits. E.g.
		// 300 gives 09 00 01 2C.
		return new byte[] { MARK, (byte) (length >> 16), (byte) (length >> 8), (byte) length };
	}

	/** Event length of the header at off, -1 if it is no T2 header. */
	public static int bytesToInt(byte[] data, int off) {
		// Returns -1 for null, too few bytes or a wrong mark byte, so callers can tell a bad
		// header from length 0.
		if (data == null || data.length < off + HEADER_LENGTH || data[off] != MARK) {
			return -1;
		}
		// & 0xff stops sign extension of bytes of 0x80 and above.
		return ((data[off + 1] & 0xff) << 16) | ((data[off + 2] & 0xff) << 8) | (data[off + 3] & 0xff);
	}

	/** The event bytes with their header in front. */
	public static byte[] frame(byte[] event) {
		byte[] buffer = new byte[event.length + HEADER_LENGTH];
		System.arraycopy(intToBytes(event.length), 0, buffer, 0, HEADER_LENGTH);
		System.arraycopy(event, 0, buffer, HEADER_LENGTH, event.length);
		return buffer;
	}
}
