/*
 * Decodes one option quote snapshot from a fixed 132-byte record. The record holds prices,
 * settlements, open interest, an optional average price, contract count, limits, five bid and five
 * ask levels of 8 bytes each, four status bytes and a trailing int. After parsing, the level
 * arrays are also flattened into per-level fields read by the getters. toBytes writes the fields
 * back out into a SIZE3-byte array in the same order the constructor reads them.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.quote.option.OrderUnit;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

public class HSOPTRealTimeData extends AbstractRealTimeData {
	
	
	/**
	 * bytes数组大小
	 */
	public static final int SIZE3 = 7 * 8 + 14 * 4 + 1 * 4 + 4 * 4;
	/**
	 * 5档买
	 */
	protected OrderUnit[] bidUnits = new OrderUnit[5];
	/**
	 * 5档卖
	 */
	protected OrderUnit[] askUnits = new OrderUnit[5];
	/**
	 * 为0时正常交易，为1市价委托，为2限价委托，为3停市
	 */
	protected char[] statusChars = new char[4];
	protected float reserved = 0;

	/**
	 * 昨结
	 */
	protected int preSettlement;
	/**
	 * 今结
	 */
	protected int settlement;
	/**
	 * 成交量	单位：张
	 */
	protected int contractCount ;
	/**
	 * 涨停板
	 */
	protected float limitUp ;
	/**
	 * 跌停板
	 */
	protected float limitDown ;
	/**
	 * Last int of the record, read at offset 128.
	 */
	protected int holdingCount;
	
	private int bid2Price;
	private int bid2Volume;
	private int bid3Price;
	private int bid3Volume;
	private int bid4Price;
	private int bid4Volume;
	private int bid5Price;
	private int bid5Volume;
	private int ask2Price;
	private int ask2Volume;
	private int ask3Price;
	private int ask3Volume;
	private int ask4Price;
	private int ask4Volume;
	private int ask5Price;
	private int ask5Volume;
	/**
	 * 从pos位置开始的字节数组转成对行情数据的实时行情数据结构对象
	 * @param buf 字节数组
	 * @param pos 序列化之后的字节数组的起始位置
	 * 
	 */
	public HSOPTRealTimeData(byte[] buf, int pos) throws Exception{
		// SIZE3 is 56 + 56 + 4 + 16 = 132 bytes; a buffer shorter than pos + 132 is rejected
		// before any field is read.
		if(buf.length < pos + SIZE3)
			throw new Exception("Can't Constructs HSOPTRealTimeData Object");
		
		time = ByteArrayUtil.byteArrayToInt(buf, pos);
		pos += 4;
		open = ByteArrayUtil.byteArrayToInt(buf, pos);
		pos += 4;
		high = ByteArrayUtil.byteArrayToInt(buf, pos);
		pos += 4;
		low = ByteArrayUtil.byteArrayToInt(buf, pos);
		pos += 4;
		
		preSettlement = ByteArrayUtil.byteArrayToInt(buf, pos);
		pos += 4;
		settlement = ByteArrayUtil.byteArrayToInt(buf, pos);
		pos += 4;
		
		// Open interest arrives as a 4-byte float and is truncated toward zero into the long
		// field, e.g. 1234.9 becomes 1234.
		openInterest =Float.valueOf(ByteArrayUtil.byteArrayToFloat(buf, pos)).longValue();
		pos += 4;
		
		// When the configured internal feature equals 64 the average price is not read, so every
		// later field is read 4 bytes earlier and averagePrice stays 0.
		if (DtkConfig.getInstance().getInternalFeature() != 64){
			averagePrice = ByteArrayUtil.byteArrayToFloat(buf, pos);
			pos += 4;
		}
		
		contractCount = ByteArrayUtil.byteArrayToInt(buf, pos);
		pos += 4;
		
		limitUp = ByteArrayUtil.byteArrayToFloat(buf, pos);
		pos += 4;
		limitDown = ByteArrayUtil.byteArrayToFloat(buf, pos);
		pos += 4;
		
		// Each OrderUnit takes 8 bytes, so the five bid levels span 40 bytes and the five ask
		// levels the next 40.
		for (int i = 0; i < 5; i++) {
			bidUnits[i] = new OrderUnit(buf, pos);
			pos += 8;
		}
		
		for (int i = 0; i < 5; i++) {
			askUnits[i] = new OrderUnit(buf, pos);
			pos += 8;
		}
		
		for (int i = 0; i < 4; i++) {
			// Each status byte is widened to a char; a byte above 0x7F is sign-extended and lands
			// in the 0xFF80 to 0xFFFF range.
			statusChars[i] = (char)buf[pos ++];;
		}
		
		holdingCount = ByteArrayUtil.byteArrayToInt(buf, pos);
		
		this.lastPrice = bidUnits[0].getPrice();
		this.totalVolume = (int)bidUnits[0].getVolume();
		// The (int) casts keep only the low 32 bits of each level's long volume.
		bid2Price = bidUnits[1].getPrice();
		bid2Volume = (int)bidUnits[1].getVolume();
		bid3Price = bidUnits[2].getPrice();
		bid3Volume = (int)bidUnits[2].getVolume();
		bid4Price = bidUnits[3].getPrice();
		bid4Volume = (int)bidUnits[3].getVolume();
		bid5Price = bidUnits[4].getPrice();
		bid5Volume = (int)bidUnits[4].getVolume();
		
		this.preClose = askUnits[0].getPrice();
		this.totalAmount = (int)askUnits[0].getVolume();
		ask2Price = askUnits[1].getPrice();
		ask2Volume = (int)askUnits[1].getVolume();
		ask3Price = askUnits[2].getPrice();
		ask3Volume = (int)askUnits[2].getVolume();
		ask4Price = askUnits[3].getPrice();
		ask4Volume = (int)askUnits[3].getVolume();
		ask5Price = askUnits[4].getPrice();
		ask5Volume = (int)askUnits[4].getVolume();
	}
	
	/**
	 * 构造函数
	 * @param buf 字节数组
	 * 
	 */
	public HSOPTRealTimeData(byte[] buf) throws Exception{
		this(buf, 0);
	}

	public int getPreSettlement() {
		return preSettlement;
	}

	public int getSettlement() {
		return settlement;
	}

	public int getContractCount() {
		return contractCount;
	}

	public float getLimitUp() {
		return limitUp;
	}

	public float getLimitDown() { 
		return limitDown;
	}

	/**
	 * Returns the internal array itself, so changes made by the caller affect this object.
	 */
	public OrderUnit[] getBidUnits() {
		return bidUnits;
	}

	public OrderUnit[] getAskUnits() {
		return askUnits;
	}

	public char[] getStatusChars() {
		return statusChars;
	} 
	
	@Override
	public int getTradeStatus(){
		return holdingCount;
	}

	/** 买一、卖一档取自第一档委托 */
	public int getBid1Price() {
		// Read from the level arrays directly rather than from copied fields, so these follow any
		// later change to the arrays returned by getBidUnits and getAskUnits.
		return bidUnits[0].getPrice();
	}

	public long getBid1Volume() {
		return bidUnits[0].getVolume();
	}

	public int getAsk1Price() {
		return askUnits[0].getPrice();
	}

	public long getAsk1Volume() {
		return askUnits[0].getVolume();
	}

	public int getBid2Price() {
		return bid2Price;
	}

	public int getBid2Volume() {
		return bid2Volume;
	}

	public int getBid3Price() {
		return bid3Price;
	}

	public int getBid3Volume() {
		return bid3Volume;
	}

	public int getBid4Price() {
		return bid4Price;
	}

	public int getBid4Volume() {
		return bid4Volume;
	}

	public int getBid5Price() {
		return bid5Price;
	}

	public int getBid5Volume() {
		return bid5Volume;
	}

	public int getAsk2Price() {
		return ask2Price;
	}

	public int getAsk2Volume() {
		return ask2Volume;
	}

	public int getAsk3Price() {
		return ask3Price;
	}

	public int getAsk3Volume() {
		return ask3Volume;
	}

	public int getAsk4Price() {
		return ask4Price;
	}

	public int getAsk4Volume() {
		return ask4Volume;
	}

	public int getAsk5Price() {
		return ask5Price;
	}

	public int getAsk5Volume() {
		return ask5Volume;
	}

	@Override
	public int getDataSize() {
		return SIZE3;
	}
	
	/**
	 * 将数据转换成字节数组
	 *  @return 字节数组
	 */
	public byte[] toBytes(){
		// averagePrice is always written here, even when the constructor skipped reading it.
		byte[] ret = new byte[SIZE3];
		
		int pos = 0;
		System.arraycopy(ByteArrayUtil.intToByteArray(time), 0, ret, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.intToByteArray(open), 0, ret, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.intToByteArray(high), 0, ret, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.intToByteArray(low), 0, ret, pos, 4);
		pos += 4;
		
		System.arraycopy(ByteArrayUtil.intToByteArray(preSettlement), 0, ret, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.intToByteArray(settlement), 0, ret, pos, 4);
		pos += 4;
		
		System.arraycopy(ByteArrayUtil.longToByteArray(openInterest), 0, ret, pos, 4);
		pos += 4;
		
		System.arraycopy(ByteArrayUtil.floatToByteArray(averagePrice), 0, ret, pos, 4);
		pos += 4;
		
		System.arraycopy(ByteArrayUtil.intToByteArray(contractCount), 0, ret, pos, 4);
		pos += 4;
		
		System.arraycopy(ByteArrayUtil.floatToByteArray(limitUp), 0, ret, pos, 4);
		pos += 4;
		System.arraycopy(ByteArrayUtil.floatToByteArray(limitDown), 0, ret, pos, 4);
		pos += 4;
		
		for (int i = 0; i < 5; i++) {
			System.arraycopy(ByteArrayUtil.intToByteArray(bidUnits[i].getPrice()), 0, ret, pos, 4);
			pos += 4;
			System.arraycopy(ByteArrayUtil.longToByteArray(bidUnits[i].getVolume()), 0, ret, pos, 8);
			pos += 4;
		}
		
		for (int i = 0; i < 5; i++) {
			System.arraycopy(ByteArrayUtil.intToByteArray(askUnits[i].getPrice()), 0, ret, pos, 4);
			pos += 4;
			System.arraycopy(ByteArrayUtil.longToByteArray(askUnits[i].getVolume()), 0, ret, pos, 8);
			pos += 4;
		}
		
		for (int i = 0; i < 4; i++) {
			// Each char is narrowed back to its low byte, the reverse of the constructor's
			// widening.
			ret[pos] = (byte)statusChars[i];
			pos ++;
		}
		
		// holdingCount fills the final four bytes at offset 128.
		System.arraycopy(ByteArrayUtil.intToByteArray(holdingCount), 0, ret, pos, 4);
		
		return ret;
	}
	
}
