package com.wellebex.armo.sdk.common.util;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * zlib (deflate with zlib header) for event bodies marked with tag 43.
 */
public class ZlibTool {

	/**
	 * Inflates the whole input into one array. Corrupt input, or input that ends before the zlib
	 * stream does, throws DataFormatException.
	 */
	public static byte[] decompress(byte[] data) throws DataFormatException {
		Inflater inflater = new Inflater();
		inflater.setInput(data);
		// This is only a starting size of twice the compressed length. The stream grows as needed.
		ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2);
		byte[] buf = new byte[4096];
		try {
			while (!inflater.finished()) {
				int n = inflater.inflate(buf);
				// Without this check, truncated input or a missing preset dictionary makes inflate
				// return 0 forever, and the loop never ends.
				if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
					throw new DataFormatException("truncated zlib data");
				}
				out.write(buf, 0, n);
			}
		} finally {
			// Frees the native zlib state, also when inflate throws.
			inflater.end();
		}
		return out.toByteArray();
	}
}
