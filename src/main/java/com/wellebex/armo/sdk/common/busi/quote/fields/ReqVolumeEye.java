package com.wellebex.armo.sdk.common.busi.quote.fields;

/**
 * Body of the volume-eye query. Layout (little-endian): CodeInfo, short startIndex,
 * short endIndex, short step, short limit.
 */
public class ReqVolumeEye extends ReqCodeShorts {

	private short startIndex;
	private short endIndex;
	private short step;
	private short limit;

	public void setStartIndex(short startIndex) {
		this.startIndex = startIndex;
	}

	public void setEndIndex(short endIndex) {
		this.endIndex = endIndex;
	}

	public void setStep(short step) {
		this.step = step;
	}

	public void setLimit(short limit) {
		this.limit = limit;
	}

	@Override
	protected short[] shorts() {
		// The array order is the wire order, and the body is always CodeInfo.LENGTH + 8 bytes.
		return new short[] { startIndex, endIndex, step, limit };
	}
}
