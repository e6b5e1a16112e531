/*
 * Decodes extended real-time quote answers with the shared config switched to 64-bit data while
 * decoding, and exposes extension fields of the current row according to its kind: stock, index,
 * block or Hong Kong stock. refresh moves the cursor and loads that row's detail data, code,
 * trading times, price scale and price format, and every getter reads through currentData. Each
 * getter returns 0, an empty string or a new array of five null elements when there is no current
 * row or the row is of another kind.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.realtime.AnsRealTime;
import com.wellebex.armo.quote.realtime.AnsRealTimeExt;
import com.wellebex.armo.quote.realtime.BlockIndexRealTimeExt;
import com.wellebex.armo.quote.realtime.HKStockRealTimeExt;
import com.wellebex.armo.quote.realtime.IndexRealTimeExt;
import com.wellebex.armo.quote.realtime.StockRealTimeExt;
import com.wellebex.armo.sdk.common.config.DtkConfig;

/**
 * 扩展实时行情数据包
 */
public class QuoteRealTimeExtInit64Packet extends QuoteRealTimePacket {
	/**
	 * 功能ID
	 */
	static public final int PROTOCOL_ID2 = 4623;
	
	/**
	 * 构造函数，生成QuoteRealTimeExtInit64Packet包
	 */
	public QuoteRealTimeExtInit64Packet() {
		// The service id is 109, and 4623 serves as both the function id and the request head
		// type.
		super(109,4623,4623);
	}

	/**
	 * 构造函数，生成QuoteRealTimeExtInit64Packet包
	 * @param type 指令集
	 * @param serviceID 业务ID
	 * @param functionID 功能ID
	 */
	protected QuoteRealTimeExtInit64Packet(int type,int serviceID, int functionID) {
		super(type,serviceID,functionID);
	}

	/**
	 * 构造函数，通过报文字节流生成QuoteRealTimeExtInit64Packet包
	 * @param content 报文字节流
	 */
	public QuoteRealTimeExtInit64Packet(byte[] content) {
		super(content);
		setFunctionId(PROTOCOL_ID2);
		// Decoding runs at construction; a failure is only reported through setErrorInfo.
		parseAnswer(content);
	}
	/**
	 * 解析应答报文，解包时临时切换为64位数据
	 * @param content 报文字节流
	 */
	@Override
	public boolean parseAnswer(byte[] content) {
		// The 64-bit mode is set on the shared config instance just for this decode and the width
		// it held is restored on both the success and the failure path; the lock keeps two such
		// decodes from restoring each other's width. A decode of another packet running at the
		// same time still sees 64 while this one is in progress.
		synchronized (DtkConfig.getInstance()) {
			// The width held before this decode, saved so it can be put back on both paths.
			short dataBits = DtkConfig.getInstance().getDataMode();
			try{
				DtkConfig.getInstance().setDataBits((short) 64);
				// Must run while the 64-bit setting is in force, since the restore follows
				// directly after.
				answer = new AnsRealTimeExt(content);
				realTimeDataList = ((AnsRealTime)answer).getRealTimeList();
				applyAnswerCodeInfo();
				// Restored before leaving the lock, so other users of the config get their earlier
				// width back.
				DtkConfig.getInstance().setDataBits(dataBits);
			}catch(Exception e){
				DtkConfig.getInstance().setDataBits(dataBits);
				setErrorInfo("实时数据报文解包失败！");
                e.printStackTrace();
                return false;
            }
		}
        return true;
	}

		
	/**
	 * 获取股票扩展数据中的保留字段3
	 */
	@Override
	public long getReserved3() {
		if (currentData == null) {
			return 0;
		}
		if (currentData instanceof StockRealTimeExt) {
			// Only stock extension data carries this field; other kinds give 0.
			return ((StockRealTimeExt) currentData).getExtData().getOrderData().getReserved3();
		}
		return 0;
	}

	/**
	 * 获取股票扩展数据中的保留字段1
	 */
	@Override
	public long getReserved1() {
		if (currentData == null) {
			return 0;
		}
		if (currentData instanceof StockRealTimeExt) {
			return ((StockRealTimeExt) currentData).getExtData().getReserved1();
		}
		return 0;
	}

	/**
	 * 获取买盘挂单手数
	 */
	public long getBuyVolumeRaw() {
		if (currentData == null) {
			return 0;
		}
		if (currentData instanceof StockRealTimeExt) {
			// Buy volume from the stock extension data; index, block and other rows give 0.
			return ((StockRealTimeExt) currentData).getExtData().getBuyVolume();
		}
		return 0;
	}

	/**
	 * 获取委买一
	 */
	public float getBid1VolumeRaw() {
		if (currentData == null) {
			return 0;
		}
		if (currentData instanceof StockRealTimeExt) {
			return ((StockRealTimeExt) currentData).getExtData().getOrderData().getBid1Volume();
		}
		return 0;
	}

	
	/**
	 * 获取指数扩展数据中的成交量
	 * */
	public long isOptionData() {
		if (currentData == null) {
			return 0;
		}
		if (currentData instanceof IndexRealTimeExt) {
			// Only index rows carry this value; every other kind gives 0.
			return ((IndexRealTimeExt) currentData).getExtData().getIndexVolume();
		}
		return 0;
	}

	/**
	 * 获取指数成交额
	 * @return 指数成交额
	 */
	public long getIndexTurnover() {
		if (currentData == null) {
			return 0;
		}
		if (currentData instanceof IndexRealTimeExt) {
			return ((IndexRealTimeExt) currentData).getExtData().getIndexTurnover();
		}
		return 0;
	}
	
	/**
	 * 获得指数价格
	 * @return 指数价格
	 */
	public float getIndexPrice() {
		if (currentData == null) {
			return 0;
		}
		if (currentData instanceof IndexRealTimeExt) {
			// Price from the index extension's price data; it is not divided by priceScale here.
			return ((IndexRealTimeExt) currentData).getExtData().getPriceData().getPrice();
		}
		return 0;
	}

	/**
	 * 获取板块扩展数据中的代码
	 */
	public String getBlockCode() {
		if (currentData == null) {
			return "";
		}
		if (currentData instanceof BlockIndexRealTimeExt) {
			// Block rows only; anything else gives an empty string rather than null.
			return ((BlockIndexRealTimeExt) currentData).getExtData().getBlockCode();
		}
		return "";
	}
	/**
	 * 获取板块扩展数据中的名称
	 */
	public String getBlockName() {
		if (currentData == null) {
			return "";
		}
		if (currentData instanceof BlockIndexRealTimeExt) {
			return ((BlockIndexRealTimeExt) currentData).getExtData().getBlockName();
		}
		return "";
	}
	/**
	 * 获取板块扩展数据中的附加内容
	 */
	public String getBlockExtra() {
		if (currentData == null) {
			return "";
		}
		if (currentData instanceof BlockIndexRealTimeExt) {
			return ((BlockIndexRealTimeExt) currentData).getExtData().getBlockExtra();
		}
		return "";
	}
	/**
	 * 获取板块扩展数据中的成交量
	 */
	public long getBlockVolume() {
		if (currentData == null) {
			return 0;
		}
		if (currentData instanceof BlockIndexRealTimeExt) {
			return ((BlockIndexRealTimeExt) currentData).getExtData().getBlockVolume();
		}
		return 0;
	}
	/**
	 * 获取板块扩展数据中的成交额
	 */
	public long getBlockAmount() {
		if (currentData == null) {
			return 0;
		}
		if (currentData instanceof BlockIndexRealTimeExt) {
			return ((BlockIndexRealTimeExt) currentData).getExtData().getBlockAmount();
		}
		return 0;
	}
	/**
	 * 获取港股扩展数据中的买盘档位
	 */
	public Long[] getHkBuyLevels() {
		if (currentData == null) {
			// A fresh array of five nulls rather than null, so callers can index it but must check
			// each element.
			return new Long[5];
		}
		if (currentData instanceof HKStockRealTimeExt) {
			// Hong Kong rows return the arrays held by their extension data, whose length is set
			// by that data.
			return ((HKStockRealTimeExt) currentData).getHkExtData().getBuyLevels();
		}
		return new Long[5];
	}
	/**
	 * 获取港股扩展数据中的卖盘档位
	 */
	public Long[] getHkSellLevels() {
		if (currentData == null) {
			return new Long[5];
		}
		if (currentData instanceof HKStockRealTimeExt) {
			return ((HKStockRealTimeExt) currentData).getHkExtData().getSellLevels();
		}
		return new Long[5];
	}
	/**
	 * 调整到下一个
	 */
	@Override
	public void refresh() {
		setIndex(++currentIndex);
		// The row's data is loaded only when the list exists and the cursor is inside it;
		// otherwise the fields keep the previous row's values.
		if(realTimeDataList != null  && currentIndex < realTimeDataList.size()){
			realTimeData = realTimeDataList.get(currentIndex);
			currentData = realTimeData.getDetailData();
			otherData = realTimeData.getStockOtherData();
			codeInfo = realTimeData.getCodeInfo();
			// Trading times, scale and price format are reloaded for each row because rows can
			// belong to different security types.
			loadTradingTimes(codeInfo.getCodeType());
			updateScale(codeInfo);
			priceFormat = QuoteSimpleInitPacket.getPriceFormat(codeInfo);
		}
	}
}
