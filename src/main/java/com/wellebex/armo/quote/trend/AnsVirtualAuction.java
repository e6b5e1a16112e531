/*
 * Parses a virtual call-auction answer laid out as a 16-byte data head, then a 4-byte record
 * count, then that many 16-byte records, each decoded by StockVirtualAuction. The count is checked
 * against the bytes remaining before the list is sized, so a bad count fails with an exception.
 */
package com.wellebex.armo.quote.trend;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 虚拟集合竞价应答
 */
public class AnsVirtualAuction extends AnswerData {

    /** 记录数 */
	private int count;
    /** 数据集列表 */
    private List<StockVirtualAuction> stocks;

	/**
	 * 构造函数
	 * @param data
	 * @throws Exception 
	 */
    public AnsVirtualAuction(byte[] data) throws Exception {
		this(data, 0);
	}

	/**
	 * 构造函数
	 * @param data
	 * @throws Exception
	 */
    public AnsVirtualAuction(byte[] data, int off) throws Exception {
		dataHead = new DataHead(data, off);
		rawData = data;
		// 跳过数据头
		off += 16;

		//解包
		this.count = ByteArrayUtil.readInt(data, off);
		off += 4;
		// Example: a 60-byte buffer read from offset 0 leaves 40 bytes after the head and count,
		// which holds 2 whole records, so a count of 3 is rejected.
		if (count < 0 || count > (data.length - off) / (4 * 4)) {
			throw new Exception("记录数与数据长度不符: " + count);
		}
		stocks = new ArrayList<StockVirtualAuction>(count);
		for (int i = 0; i < count; i++) {
			StockVirtualAuction stock = new StockVirtualAuction(data, off,false);
			off += 4 * 4;
			stocks.add(stock);
		}
	}

	/**
	 * 返回记录数
	 * @return
	 */
	public int getCount() {
		return this.count;
	}
	
	
	/**
	 * 返回集合竞价数据
	 * @return
	 */
	public List<StockVirtualAuction> getStocks() {
		return this.stocks;
	}
	

    @Override
    public byte[] getRawData() {
        return rawData;
    }

}
