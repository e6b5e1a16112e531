package com.wellebex.armo.t2sdk.common.share.util;

import java.io.UnsupportedEncodingException;

/**
 * Reads and writes the numbers of the binary quote structures: little-endian, as the C structs
 * of the quote server lay them out (short 2, int 4, float 4, long/int64 8, char 2 bytes).
 */
public class ByteArrayUtil {

	public static short byteArrayToShort(byte[] b, int off) {
		// The & 0xff keeps a byte's sign from spreading into the higher bits. For example, bytes
		// 0x34, 0x12 give 0x1234.
		return (short) ((b[off] & 0xff) | ((b[off + 1] & 0xff) << 8));
	}

	public static int byteArrayToUnsignedShort(byte[] b, int off) {
		// Masking the signed result gives the unsigned value. For example, bytes FF FF read as -1
		// become 65535.
		return byteArrayToShort(b, off) & 0xffff;
	}

	public static char byteArrayToChar(byte[] b, int off) {
		return (char) byteArrayToUnsignedShort(b, off);
	}

	public static int byteArrayToInt(byte[] b, int off) {
		return (b[off] & 0xff) | ((b[off + 1] & 0xff) << 8) | ((b[off + 2] & 0xff) << 16)
				| ((b[off + 3] & 0xff) << 24);
	}

	public static long byteArrayToUnsignedInt(byte[] b, int off) {
		return byteArrayToInt(b, off) & 0xffffffffL;
	}

	public static long byteArrayToLong(byte[] b, int off) {
		// The low word is masked before the OR. Without the mask, a negative low int would fill
		// the high 32 bits with ones.
		return (byteArrayToInt(b, off) & 0xffffffffL) | ((long) byteArrayToInt(b, off + 4) << 32);
	}

	public static long byteArrayToInt64(byte[] b, int off) {
		return byteArrayToLong(b, off);
	}

	public static float byteArrayToFloat(byte[] b, int off) {
		return Float.intBitsToFloat(byteArrayToInt(b, off));
	}

	public static int readInt(byte[] b, int off) {
		return byteArrayToInt(b, off);
	}

	public static long readUnsignedInt(byte[] b, int off) {
		return byteArrayToUnsignedInt(b, off);
	}

	public static int bytesToInt(byte[] b, int off) {
		return byteArrayToInt(b, off);
	}

	public static long bytesToLong(byte[] b, int off) {
		return byteArrayToLong(b, off);
	}

	public static float bytesToFloat(byte[] b, int off) {
		return byteArrayToFloat(b, off);
	}

	/** Text of len bytes at off (GBK), cut at the first NUL. */
	public static String byteArrayToString(byte[] b, int off, int len) {
		int end = off;
		// Stops at whichever comes first: len bytes, the end of the array or the first NUL. A
		// field with no NUL is read whole.
		while (end < off + len && end < b.length && b[end] != 0) {
			end++;
		}
		try {
			return new String(b, off, end - off, "GBK");
		} catch (UnsupportedEncodingException e) {
			// Falls back to the platform charset when GBK is not available.
			return new String(b, off, end - off);
		}
	}

	public static byte[] shortToByteArray(int v) {
		// Only the low 16 bits of v are written, low byte first.
		return new byte[] { (byte) v, (byte) (v >> 8) };
	}

	public static byte[] charToByteArray(char v) {
		return shortToByteArray(v);
	}

	public static byte[] intToByteArray(int v) {
		return new byte[] { (byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24) };
	}

	public static byte[] longToByteArray(long v) {
		byte[] b = new byte[8];
		for (int i = 0; i < 8; i++) {
			b[i] = (byte) (v >> (8 * i));
		}
		return b;
	}

	public static byte[] floatToByteArray(float v) {
		return intToByteArray(Float.floatToIntBits(v));
	}
}
