/*
 * Parses a record with a 6-byte header of type, size and flag shorts, followed by an 8-byte
 * CodeInfo, a 24-byte StockOtherData block and a detail record from AbstractRealTimeData.create.
 * It keeps separate raw copies of the code bytes and the other-data bytes, exposed by
 * getHeaderBytes and getBodyBytes. getLength takes its size from the header.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.StockOtherData;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 用于解析扩展的动态数据格式
 *
 */
public class RealTimeExtendData extends RealTimeData {

	private short recordType;
	private short recordSize;
	//标识
	private short recordFlag;
	
	//代码信息的原始8字节，以及其后24字节的原始数据
	private byte[] headerBytes;
	private byte[] bodyBytes;
	
	
	public RealTimeExtendData(byte[] data) throws Exception 
	{ 
		this(data, 0);
	}
	/**
	 * Runs RealTimeData's empty constructor and checks no length; System.arraycopy throws
	 * IndexOutOfBoundsException when fewer than 8 or 24 bytes remain.
	 */
	public RealTimeExtendData(byte[] data, int startIndex) throws Exception 
	{
		 recordType = ByteArrayTool.byteArrayToShort(data, startIndex);
		 startIndex +=  2;
		 // Read as a signed short, so a size of 0x8000 or more comes out negative.
		 recordSize = ByteArrayTool.byteArrayToShort(data, startIndex);
		 startIndex +=  2;
		 recordFlag = ByteArrayTool.byteArrayToShort(data, startIndex);
		 startIndex +=  2;
		 
		 headerBytes = new byte[8];
		 System.arraycopy(data, startIndex, headerBytes, 0, 8);
		 
		 CodeInfo tmpCodeInfo = new CodeInfo(data, startIndex); // 8
		 this.setCodeInfo(tmpCodeInfo);
		 startIndex += 8;
		 
		 bodyBytes = new byte[24];
		 System.arraycopy(data, startIndex, bodyBytes, 0, 24);
		 
		 // Unlike the other parsers, the block here is always 24 bytes, whatever the data mode or
		 // code type.
		 StockOtherData tmpStockOtherData = new StockOtherData(data, startIndex, false);
		 otherDataLength = 24;
		 this.setStockOtherData(tmpStockOtherData);
		 startIndex += 24;
		 
		 // No offset advance follows, since getLength takes the length from recordSize.
		 AbstractRealTimeData tmpDetailData =  AbstractRealTimeData.create(tmpCodeInfo, data, startIndex, true, true);
		 this.setDetailData(tmpDetailData);
	}
	
 
	@Override
	public int getLength()
	{
		// 38 is the 6-byte header plus 8 code bytes plus 24 other-data bytes; e.g. recordSize 120
		// gives 158.
		int sum =  38 + recordSize;
		return sum;
	}
	
	public short getRecordType() {
		return recordType;
	}

	public short getRecordFlag() {
		return recordFlag;
	}

	/**
	 * Returns the internal array itself, so changes made by a caller show up in later calls.
	 */
	public byte[] getHeaderBytes() {
		return headerBytes;
	}

	public byte[] getBodyBytes() {
		return bodyBytes;
	}
	
	
}
