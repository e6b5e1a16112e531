package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 
 * <p>
 * 类说明 板块指数实时行情扩展对象
 */
public class BlockIndexRealTimeExt extends AbstractRealTimeData{
	
	/**
	 * bytes数组大小
	 */
	public static final int SIZE2 = 116;

	/**
	 * 板块代码
	 */
	private short blockCode;
	
	/**
	 * 板块指数数
	 */
	private short blockCount;
	
	/**
	 * 实时行情数据
	 */
	private HSIndexRealTimeData indexData;
	
	/**
	 * 扩展信息
	 */
	private IndexRealTimeExt_Other extData;

	/**
	 * 构造函数
	 * @param buf : 字节数组
	 * @throws Exception
	 */
	public BlockIndexRealTimeExt(byte[] buf) throws Exception {
		this(buf, 0);
	}
	
	/**
	 * 构造函数
	 * @param buf : 字节数组
	 * @param pos : 起始位置
	 * @throws Exception
	 */
	public BlockIndexRealTimeExt(byte[] buf, int pos)
			throws Exception {
		// The layout is a 2-byte block code, a 2-byte count, 80 bytes of HSIndexRealTimeData, and
		// then the extension data.
		super();
		
		blockCode = ByteArrayTool.byteArrayToShort(buf, pos);
		pos += 2;
		
		blockCount = ByteArrayTool.byteArrayToShort(buf, pos);
		pos += 2;
		
		indexData = new HSIndexRealTimeData(buf, pos);
		// This assumes the index part is exactly 80 bytes. If that differs, extData is read from
		// the wrong offset.
		pos += 80;
		// 把indexData的数据拷贝到父类字段
		this.totalVolume = indexData.getTotalVolume();
		this.lastPrice = indexData.getLastPrice();
		this.tradeStatus = indexData.getTradeStatus();
		this.open = indexData.getOpen();
		this.high = indexData.getHigh();
		this.flag = indexData.getFlag();
		this.low = indexData.getLow();
		this.time = indexData.getTime();
		this.totalAmount = indexData.getTotalAmount();
		
		/* 昨收价*/
		this.preClose = indexData.getPreClose();
		/* 未平仓合约*/
		this.openInterest = indexData.getOpenInterest();
		/* 加权指数*/
		this.averagePrice = indexData.getAveragePrice();
		
		this.extData = new IndexRealTimeExt_Other(buf, pos);

	}
	
	/**
	 * get the value of blockCode
	 * @return
	 */
	public short getBlockCode() { 
		return blockCode; 
	}

	/**
	 * get the value of blockCount
	 * @return
	 */
	public short getBlockCount() { 
		return blockCount; 
	}

	/**
	 * get the value of indexData
	 * @return
	 */
	public HSIndexRealTimeData getIndexData() { 
		return indexData; 
	}

	/**
	 * get the value of extData
	 * @return
	 */
	public IndexRealTimeExt_Other getExtData() { 
		return extData; 
	}

	@Override
	public int getDataSize() { 
		return SIZE2;
	} 
	
}
