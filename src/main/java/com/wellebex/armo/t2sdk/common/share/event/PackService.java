package com.wellebex.armo.t2sdk.common.share.event;

import com.wellebex.armo.t2sdk.common.share.event.pack.PackV2;
import com.wellebex.armo.t2sdk.interfaces.share.event.IPack;

/**
 * Creates packs and reads them back from bytes. Only version 2 exists.
 */
public class PackService {

	public static IPack createPack(int version, String encoding) {
		// Only version 2. Any other version throws IllegalArgumentException.
		if (version != PackV2.VERSION) {
			throw new IllegalArgumentException("unsupported pack version " + version);
		}
		return new PackV2(encoding);
	}

	/** @return the pack, or null if data is not a version-2 pack */
	public static IPack parsePack(byte[] data, String encoding) {
		PackV2 pack = new PackV2(encoding);
		// A fresh pack per call. Bad data gives null, not an exception.
		return pack.unpack(data) ? pack : null;
	}
}
