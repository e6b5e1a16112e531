package com.wellebex.armo.sdk.common.busi.quote.fields;

/**
 * Body of the current-day tick query. Layout (little-endian): CodeInfo, short option1,
 * short option2, short option3, short reserved.
 */
public class ReqCurrDayTick extends ReqCodeShorts {

	private short option1;
	private short option2;
	private short option3;

	public void setOption1(short option1) {
		this.option1 = option1;
	}

	public void setOption2(short option2) {
		this.option2 = option2;
	}

	public void setOption3(short option3) {
		this.option3 = option3;
	}

	@Override
	protected short[] shorts() {
		// The fourth short is always 0, which keeps the body at CodeInfo.LENGTH + 8 bytes.
		return new short[] { option1, option2, option3, 0 };
	}
}
