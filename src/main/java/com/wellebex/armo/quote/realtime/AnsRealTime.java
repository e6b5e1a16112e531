/*
 * Parses a real-time quote answer: a 16-byte DataHead, a two-byte record count, two more bytes,
 * then count records laid back to back. Each record is parsed as RealTimeData or one of its
 * extended forms, chosen by the constructor flags, and the list can then be searched by CodeInfo
 * or by code string.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;

/**
 * <p>
 * 实时行情查询应答包
 */
public class AnsRealTime extends AnswerData {

	private short reserved;
	/**
	 * 表示行情条数
	 */
	private short count;
	/**
	 * 表示实时行情对象的List
	 */
	private ArrayList<RealTimeData> realTimeList;

	public ArrayList<RealTimeData> getRealTimeList() {
		return realTimeList;
	}

	public RealTimeData findRealTime(CodeInfo codeInfo) {
		if (codeInfo == null) {
			return null;
		}
		RealTimeData data = null;
		if (realTimeList != null && realTimeList.size() > 0) {
			// Linear scan returning the first record whose CodeInfo equals the argument; null when
			// absent or when the list is empty.
			for (int i = 0; i < realTimeList.size(); i++) {
				data = realTimeList.get(i);
				if (codeInfo.equals(data.getCodeInfo())) {
					return data;
				}
			}
		}
		return null;
	}

	public RealTimeData findRealTimeByCode(String code) {
		if (code == null || code.length() == 0) {
			return null;
		}
		RealTimeData data = null;
		if (realTimeList != null && realTimeList.size() > 0) {
			for (int i = 0; i < realTimeList.size(); i++) {
				data = realTimeList.get(i);
				// Matches the code string only, so when two markets share a code the first record
				// wins.
				if (code.equals(data.getCodeInfo().getCode())) {
					return data;
				}
			}
		}
		return null;
	}
	
	public short getCount() {
		return count;
	}
	
	

	/**
	 * 设置count
	 * @param count 要设置的count
	 */
	protected void setCount(short count) {
		this.count = count;
	}

	protected short getReserved() {
		return reserved;
	}

	public AnsRealTime(byte[] buf) throws Exception {
		this(buf, 0);
	}

	public AnsRealTime(byte[] buf, int pos) throws Exception {
		this(buf, pos, false);
	}

	public AnsRealTime(byte[] buf, int pos, boolean processLevel2)
			throws Exception {
		this(buf, pos, processLevel2, false);
	}

	public AnsRealTime(byte[] buf, int pos, boolean processLevel2, boolean processLevel3)
			throws Exception {
		this.dataHead = new DataHead(buf, pos);
		int pos2 = pos + 16;
		count = ByteArrayUtil.byteArrayToShort(buf, pos2);
		pos2 += 2;
		
		// The two bytes after the count are skipped, so records start at pos + 20.
		pos2 += 2;
		// A negative count read from the buffer makes this constructor throw
		// IllegalArgumentException.
		realTimeList = new ArrayList<RealTimeData>(count);
		RealTimeData atd = null;
		for (int i = 0; i < count; ++i) {
			// processLevel3 takes precedence over processLevel2 when both are true.
			if (processLevel3 == true){
				atd = new RealTimeExtendData(buf, pos2);
			}else if(processLevel2 == true)
				atd = new RealTimeExtData(buf, pos2);
			else
				atd = new RealTimeData(buf, pos2);
			// Advances by the length the record reports rather than a fixed size, so the next
			// record starts right after it.
			pos2 += atd.getLength();
			realTimeList.add(atd);
		}
	}
}
