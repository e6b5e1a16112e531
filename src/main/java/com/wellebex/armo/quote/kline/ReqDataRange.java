package com.wellebex.armo.quote.kline;

/**
 * 日期范围（yyyyMMdd），如 K 线周期所含的一周或一月。
 */
public class ReqDataRange {
	private int start;
	private int end;

	/**
	 * Both dates are stored as given, with no ordering check.
	 */
	public ReqDataRange(int start, int end) {
		this.start = start;
		this.end = end;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}
}
