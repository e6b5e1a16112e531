/*
 * Base type for decoded real-time quote snapshots. It holds the fields shared by every market
 * (time, open, high, low, last, previous close, volume, amount, open interest, average price,
 * trade status, flag) and leaves the byte layout to subclasses, which fill these fields in their
 * constructors. The static create method picks the subclass from the code's market, kind or code
 * type plus two flags, then parses the buffer at the given offset into it.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.quote.CodeInfo;

/**
 * 
 * <p>
 * 类说明
 * 实时行情数据 基类
 */
public abstract class AbstractRealTimeData {
	
	/**
	 * 序列化后总字节数
	 * 该值主要用于对象的序列化
	 */
	public static final int SIZE = 7 * 8 + 4 * 14;
	
	
	/**
	 * 时间　如上午九点半则为 09*100 + 30 = 930
	 */
	protected int time;
	
	/**
	 * 开盘价　应除以相应市场的Multi
	 */
	protected int open;
	/**
	 * 最高价　应除以相应市场的Multi
	 */
	protected int high ;
	/**
	 * 最低价　应除以相应市场的Multi
	 */
	protected int low;
	/**
	 * 最后一次成交价　应除以相应市场的Multi
	 */
	protected int lastPrice ;
	/**
	 * 昨收价　应除以相应市场的Multi
	 */
	protected int preClose ;
	/**
	 * 成交量
	 */
	protected long totalVolume;
	/**
	 * 成交金额
	 */
	protected long totalAmount;
	/**
	 * 持仓量
	 */
	protected long openInterest;
	/**
	 * 均价
	 */
	protected float averagePrice;
	/**
	 * 交易状态
	 * 其中最低位：
	 * “1”：正常
	 * “0”：停牌
	 */
	protected int tradeStatus;
	/**
	 * 对于指数而言指数成份个数与上涨成份个数
	 */
	protected int flag = 0;
	
	/**
	 * 最后成交价
	 * @return
	 */
	public int getLastPrice() {
		return lastPrice;
	}
	
	public int getPreClose() {
		return preClose;
	}
	
	public long getTotalVolume() {
		return totalVolume;
	}
	
	public long getTotalAmount() {
		return totalAmount;
	}
	
	public int getTradeStatus() {
		return tradeStatus;
	}
	
	/**
	 * @param tradeStatus the tradeStatus to set
	 */
	public void setTradeStatus(int tradeStatus) {
		this.tradeStatus = tradeStatus;
	}
	
	public int getTime() {
		return time;
	}
	
	public int getOpen() {
		return open;
	}
	
	public int getHigh() {
		return high;
	}
	
	public int getLow() {
		return low;
	}
	
	/**
	 * 取得数据大小
	 * @return
	 */
	public abstract int getDataSize();
	
	public long getOpenInterest() {
		return openInterest;
	}
		
	public int getFlag() {
		return flag;
	}
	
	/**
	 * 根据bytes数组构造实时行情对象
	 * @param ci
	 * @param buf
	 * @param pos
	 * @return
	 */
	public static AbstractRealTimeData create(CodeInfo ci , byte[] buf , int pos) throws Exception{
		// Delegates with both flags false, so every branch that checks them picks its non-extended
		// class.
		return AbstractRealTimeData.create(ci, buf, pos, false, false);
	}
	
	/**
	 * 根据bytes数组构造实时行情对象
	 * @param ci	证券标识
	 * @param buf	表示实时行情字节数组
	 * @param pos	字节起始位置
	 * @return
	 * @throws Exception 
	 */

	public static AbstractRealTimeData create(CodeInfo ci , byte[] buf, int pos, boolean processLevel2) throws Exception {
		return AbstractRealTimeData.create(ci, buf, pos, processLevel2, false);
	}
	
	/**
	 * 根据bytes数组构造实时行情对象
	 * @param ci	证券标识
	 * @param buf	表示实时行情字节数组
	 * @param pos	字节起始位置
	 * @param bOption	是否期权
	 * @return
	 * @throws Exception 
	 */
	public static AbstractRealTimeData create(CodeInfo ci , byte[] buf , int pos , boolean processLevel2 ,boolean bOption) throws Exception{
		AbstractRealTimeData ard = null;
		// Branches are tried in order by exact market value, and ci must not be null. For markets
		// 0x1000 and 0x3000, kind 0 selects an index class, 0x1000 also treats kind 14 as an
		// index, and any other kind is parsed as a stock.
		if (ci.getMarket() == 0x1000){
			switch (ci.getKind()) {
				case 0 :
				case 14 :{
					// processLevel2 selects the Ext class instead of the HS class.
					if(processLevel2){
						ard = new IndexRealTimeExt(buf,pos);
					}else{
						ard = new HSIndexRealTimeData(buf, pos);
					}
					break;
				}
				default :{
					if (processLevel2) {
						ard = new StockRealTimeExt(buf,pos);
					}else{
						ard = new HSStockRealTimeData(buf, pos);
					}
					break;
				}
			}
		}else
			
			/* 深圳行情*/
			if (ci.getMarket() == 0x3000){
				switch(ci.getKind()){ 
				case 0 :{
						if (processLevel2) {
							ard = new IndexRealTimeExt(buf,pos);
						}else{
							ard = new HSIndexRealTimeData(buf, pos);
						}
						break;
				}
				default:{
					if (processLevel2) {
						ard = new StockRealTimeExt(buf,pos);
					}else{
						ard = new HSStockRealTimeData(buf, pos);
					}
					break;
				}
				}
			}else
			/* 期货交易行情*/
			if (ci.getMarket() == 0x4000) {
				ard = new HSQHRealTimeData(buf, pos);
		}else
			
			/* 沪港通 */
			if (ci.getMarket() == 0x2000){
				if (processLevel2) {
					ard = new HKStockRealTimeExt(buf, pos);
				}else{
					ard = new HSHKStockRealTimeData(buf, pos);
				}
		}else
			/* 中金所*/
			if (ci.getMarket() == 0x5000) {
				// Only the high byte of the code type is compared, e.g. 0x5312 & 0xFF00 = 0x5300;
				// a high byte other than 0x51, 0x53 or 0x54 assigns nothing, so create returns
				// null for that code.
				if((ci.getCodeType() & 0xFF00) == 0x5100){
					/* 指数*/
					ard = new HSIndexRealTimeData(buf, pos);
				}else if((ci.getCodeType() & 0xFF00) == 0x5300){
					/* 合约 */
					ard = new HSQHRealTimeData(buf, pos);
				}else if((ci.getCodeType() & 0xFF00) == 0x5400){
					/* 期货合约 */
					ard = new HSQHRealTimeData(buf, pos);					
				}
		}else
			
			/* 现货行情*/
			if (ci.getMarket() == 0x6000) {
				// High byte 0x61 selects HSSpotRealTime; every other code type in this market uses
				// SpotRealTime.
				if((ci.getCodeType() & 0xFF00) == 0x6100){
					/* 指数*/
					ard = new HSSpotRealTime(buf, pos);
				}else{
					/* 现货其它品种*/
					ard = new SpotRealTime(buf, pos);
				}
		}else
			/* 外汇*/
			if (ci.getMarket() == 0x8000){
				ard = new HSForexRealTimeData(buf, pos);			
		}else
			/* 板块指数*/
			if(ci.getMarket() == 0xA000){
				if (processLevel2)
					ard = new BlockIndexRealTimeExt(buf, pos);
				else
					ard = new HSIndexRealTimeData(buf, pos);				
		}else
			 if(isFtsoptType(ci.getCodeType())){
				 // Reached only when none of the markets above matched, and tested before market
				 // 0x7000, so code types with high byte 0x73 to 0x76 never reach the bOption
				 // branch.
				 ard = new HSFTSOPTRealTimeData(buf,pos);					
			} else if (ci.getMarket() == 0x7000) {

				if (bOption) {
					ard = new HSOPTRealTimeDataExt(buf, pos);
				} else {
					ard = new HSOPTRealTimeData(buf, pos);
				}
		}else
				ard = new HSStockRealTimeData(buf , pos);
		 // Null only through the 0x5000 branch; every other branch assigns an object or its
		 // constructor throws.
		 return ard;
	}

	/**
	 * 获取均价
	 * @return
	 */
	public float getAveragePrice() {
		return averagePrice;
	}

	/**
	 * 设置最低
	 * @param signedLow
	 */
	public void setLow(int signedLow) {
		low = signedLow;
	}
	
	/**
	 * 设置持仓量
	 * @param value
	 */
	public void setOpenInterest(int value) {
		// The int is widened to the long field, so values above Integer.MAX_VALUE cannot be set
		// through here.
		openInterest = value;
	}
	
	/**
	 * 判断指定的代码类型是否属于 0x7300、0x7400、0x7500、0x7600 类别
	 * @param kindType
	 * @return
	 */
	public static boolean isFtsoptType(int kindType){
		boolean ret = false;
		// Keeps only the high byte, e.g. 0x7512 becomes 0x7500 and matches, while 0x7700 does not.
		kindType = kindType & 0xff00;
		ret = kindType == 0x7300 || kindType == 0x7400 || kindType == 0x7500 || kindType == 0x7600;
		return ret;
	}

}
