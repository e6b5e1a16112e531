/*
 * Decodes one trade-detail record from a byte array at a given offset, in either a 24-byte form
 * with a 4-byte price field or a 28-byte form with an 8-byte one. The reply classes choose the
 * form and then advance their own offset by the matching record size. Volume has a setter so that
 * those classes can rewrite it after decoding.
 */
package com.wellebex.armo.quote.stocktick;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 通用成交明细数据结构,分为24和28字节。
 */
public class StockTick {
	
	/**
	 * The two widths differ only by the four extra bytes of the long price field.
	 */
	public static final int SHORT_RECORD_SIZE = 24;
	public static final int LONG_RECORD_SIZE = 28;
	
	private short code;
	private byte direction;
	private byte kind;
	private long time;
	private long price;// 28字节记录中长度为8
	private long volume;
	private long amount;
	private long openInterest;
	private long extra;
	
	public StockTick(byte[] data, boolean is64B) {
		this(data, 0, is64B);
	}
	
	/**
	 * Reads a 2-byte code, a direction byte, a kind byte, a 4-byte time, the price, and then three
	 * 4-byte values. In the 24-byte form the last value starts at offset plus 20; in the 28-byte
	 * form it starts at offset plus 24.
	 */
	public StockTick(byte[] data, int offset, boolean is64B) {
		code = ByteArrayUtil.byteArrayToShort(data, offset);
		offset += 2;
		direction = data[offset++];
		kind = data[offset++];
		time = ByteArrayUtil.byteArrayToInt(data, offset);
		offset += 4;
		if (is64B) {
			price = ByteArrayTool.byteArrayToLong(data, offset);
			offset += 8;
		} else {
			price = ByteArrayUtil.byteArrayToInt(data, offset);
			offset += 4;
		}
		volume = price;
		amount = ByteArrayUtil.byteArrayToInt(data, offset);
		offset += 4;
		openInterest = ByteArrayUtil.byteArrayToInt(data, offset);
		offset += 4;
		if (time > openInterest){
			direction = 1;
		}
		extra = ByteArrayUtil.byteArrayToInt(data, offset);
	}
	
	public short getCode() {
		return code;
	}
	
	public byte getDirection() {
		return direction;
	}

	public byte getKind() {
		return kind;
	}

	public long getTime() {
		return time;
	}

	public long getPrice() {
		return price;
	}

	public long getVolume() {
		return volume;
	}
	
	/**
	 * 用于值替换
	 */
	public void setVolume(long volume) {
		this.volume = volume;
	}

	public long getAmount() {
		return amount;
	}

	public long getOpenInterest() {
		return openInterest;
	}

	public long getExtra() {
		return extra;
	}
	
	/**
	 * Picks the width from the configured server type alone, without the market checks that the
	 * reply classes apply.
	 */
	public static int getRecordSize() {
		int size = DtkConfig.getInstance().getServerType() == 64 ? LONG_RECORD_SIZE : SHORT_RECORD_SIZE;
		return size;
	}
	
}
