/*
 * Holds one detail record decoded from a byte buffer with a fixed layout: a 6-byte code, an 8-byte
 * GBK name, then numeric fields read as unsigned shorts, one signed long and unsigned ints. The
 * constructor reads 6+8+2+8+4+4+4+2 = 38 bytes from the offset. AnsAgmtData moves between records
 * by its own recordSize, not by this width, so the caller decides the spacing. The setters let
 * callers overwrite any decoded value.
 */
package com.wellebex.armo.quote.transfer;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.io.UnsupportedEncodingException;

public class AgmtDetailData {
	
	private String stockCode;
	private String stockName;
	private int status;
	private long balance;
	private long available;
	private long frozen;
	private long total;
	private int type;

	public AgmtDetailData(byte[] data, int offset) {

		// Decoded with the platform default charset and not trimmed, so any unused bytes of the
		// six remain part of the string.
		this.stockCode = new String(data, offset, 6);
		offset += 6;
		// If GBK is not supported the name stays null, but the offset still advances, so the later
		// fields stay aligned.
		try {
			this.stockName = new String(data, offset, 8, "GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		offset += 8;

		this.status = ByteArrayTool.byteArrayToUnsignedShort(data, offset);
		offset += 2;

		this.balance = ByteArrayTool.byteArrayToLong(data, offset);
		offset += 8;
		
		// Unsigned 4-byte values are held in long fields so that values above 2^31 - 1 stay
		// positive.
		this.available = ByteArrayTool.byteArrayToUnsignedInt(data, offset);
		offset += 4;
		
		this.frozen = ByteArrayTool.byteArrayToUnsignedInt(data, offset);
		offset += 4;
		
		this.total = ByteArrayTool.byteArrayToUnsignedInt(data, offset);
		offset += 4;
		
		this.type = ByteArrayTool.byteArrayToUnsignedShort(data, offset);
	}

	public String getStockCode() {
		return stockCode;
	}

	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}

	public String getStockName() {
		return stockName;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getBalance() {
		return balance;
	}

	public void setBalance(long balance) {
		this.balance = balance;
	}

	public long getAvailable() {
		return available;
	}

	public void setAvailable(long available) {
		this.available = available;
	}

	public long getFrozen() {
		return frozen;
	}

	public void setFrozen(long frozen) {
		this.frozen = frozen;
	}

	public long getTotal() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
