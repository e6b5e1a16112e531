/*
 * Holds a virtual call-auction series: the byte constructor parses it through AnsVirtualAuction
 * into the stocks list, and appendRealtime can later add records from real-time packets. setIndex
 * selects the current record that the getCurrent methods read, and applyCodeInfo sets the price
 * format and calls updateScale. Volumes are stored multiplied by priceScale, so volume readers
 * divide by it, while prices are returned as stored.
 */
package com.wellebex.armo.quote.trend;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 虚盘集合竞价报文
 */
public class QuoteVirtualAuctionPacket extends QuotePacket {

	public static final int PACKET_TYPE = 782;

	protected List<StockVirtualAuction> stocks = new ArrayList<StockVirtualAuction>();
	protected StockVirtualAuction current;

	protected DecimalFormat format = QuoteSimpleInitPacket.DECIMAL2_FORMAT;

	protected QuoteVirtualAuctionPacket(int type, int originType, int hostPacType) {
		super(type, originType, hostPacType);
	}

	/**
	 * 构造函数
	 */
	public QuoteVirtualAuctionPacket() {
		super(109, PACKET_TYPE, PACKET_TYPE);
	}
	/**
	 * 分析数据包数据
	 * @param src
	 */
	public QuoteVirtualAuctionPacket(byte[] src){
		super(src);
		setFunctionId(PACKET_TYPE);
		// Parses the whole buffer from offset 0, so the data head must start at the first byte.
		parseAnswer(src);
	}
	/**
	 * 解析报文
	 */
	@Override
	public boolean parseAnswer(byte[] buff) {
		// 构造应答结果
		try {
			answer = new AnsVirtualAuction(buff);//解包数据
			// If decoding throws, stocks keeps its earlier contents (empty for a new packet), an
			// error message is set and false is returned.
			stocks = ((AnsVirtualAuction)answer).getStocks();
			applyAnswerCodeInfo();
		} catch (Exception e) {
			setErrorInfo("成交明细报文解包失败！");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	/**
	 * 设置代码信息.
	 * @param codeInfo
	 */
	public void setCodeInfo(CodeInfo codeInfo) {
		if (codeInfo != null) {
			// The cast needs the CodeInfo object to also implement IQuoteRequest, otherwise a
			// ClassCastException is thrown.
			setRequest((IQuoteRequest) codeInfo);
			setRequestCodeInfo(codeInfo);
		}
	}
	/**
	 * 获取集合竞价记录数
	 * @return 
	 */
	@Override
	public int getCount() {
		return stocks.size();
	}
	/**
	 * 设置当前位置
	 */
	@Override
	public void setIndex(int index){
		// Only the empty case is guarded: on an empty list current keeps its old value, and an
		// index outside 0..count-1 on a non-empty list throws IndexOutOfBoundsException.
		if(getCount()>0){
			current=stocks.get(index);
		}
	}
	/**
	 * 设置代码表信息
	 * @param codeInfo
	 * @return
	 */
	public boolean applyCodeInfo(CodeInfo codeInfo) {
		if (codeInfo != null) {
			this.format = QuoteSimpleInitPacket.getPriceFormat(codeInfo);
			updateScale(codeInfo);
			return true;
		}
		return false;
	}
	/**
	 * 获取成交量最大值
	 * @return
	 */
	public float getMaxVolume(){
		if(stocks!=null&&stocks.size()>0){
			float vol=0;
		for (int i = 0; i < getCount(); i++) {
				StockVirtualAuction stockVirtualAuction = stocks.get(i);
				float now = stockVirtualAuction.getVolume();
				// Checking i == 0 seeds the running maximum with the first record's volume.
				if (i == 0 || now > vol) {
					vol = now;
				}
			}
			// Example: a largest stored volume of 1500 with priceScale 100 returns 15.0.
			return vol/priceScale;
		}
		return 0;
	}
	/**
	 * 获取成交量最小值
	 * @return
	 */
	public float getMinVolume(){
		if(stocks!=null&&stocks.size()>0){
			
			float vol=stocks.get(0).getVolume();
			for (int i = 0; i < getCount(); i++) {
				StockVirtualAuction stockVirtualAuction = stocks.get(i);
				float now = stockVirtualAuction.getVolume();
				if (vol>now) {
					vol = now;
				}
			}
			return vol/priceScale;
		}
		return 0;
	}
	/**
	 * 虚拟集合竞价追加实时数据
	 */
	public void appendRealtime(QuoteRtdAutoPacket intraday) {
		// Nothing is appended to an empty list, because the time check needs a previous record.
		if(stocks!=null&&stocks.size()>0){
			int cnt = getCount() - 1;
			StockVirtualAuction lastStock = stocks.get(cnt);
			// A time equal to the last record's time still passes, so it adds a second record at
			// that time.
			if (lastStock.getTime() > intraday.getOtherField5()) {// 时间错误, 时间无效
				return;
			} else if (intraday.getPreClose() != intraday.getSettlementPrice()) {// 昨收与结算价不一致时不追加
				return;
			}
			StockVirtualAuction stock = new StockVirtualAuction();
			stock.setTime(intraday.getOtherField5());// 时间
			// Example: preClose 12.5 with priceScale 100 stores volume 1250, which
			// getCurrentVolume divides back to 12.5.
			stock.setVolume((int) (priceScale * intraday.getPreClose()));// 成交量(昨收按价格倍数换算)
			stock.setPrice((float) intraday.getBuyVolume());// 现价(买量当做价格用)
			stock.setAveragePrice((float) (intraday.getBid1Volume() > 0 ? intraday.getBid1Volume() : intraday.getBid5Volume()));// 均价(买一量, 如果买一量不大于0, 取买五量)

			stocks.add(stock);
		}
		
	}
	/**
	 * 获取当前记录对应的成交价格
	 * @return
	 */
	public float getCurrentPrice(){
		// current stays null until setIndex is called on a non-empty list.
		if (current != null) {
			return current.getPrice();
		}
		return 0;
	}
	/**
	 * 获取当前记录对应的成交量
	 * @return
	 */
	public float getCurrentVolume(){
		if (current != null) {
			return current.getVolume()/priceScale;
		}
		return 0;
	}
	/**
	 * 获取当前记录对应的成交时间
	 * @return
	 */
	public long getCurrentTime(){
		if (current != null) {
			return current.getTime();
		}
		return 0;
	}
	
	/**
	 * 获取成交价格最大值
	 * @return
	 */
	public float getMaxPrice(){
		if(stocks!=null&&stocks.size()>0){
			float price=0;
		for (int i = 0; i < getCount(); i++) {
				StockVirtualAuction stockVirtualAuction = stocks.get(i);
				float now = stockVirtualAuction.getPrice();
				if (i == 0 || now > price) {
					price = now;
				}
			}
			return price;
		}
		return 0;
	}
	/**
	 * 获取成交价格最小值
	 * @return
	 */
	public float getMinPrice(){
		if(stocks!=null&&stocks.size()>0){
			
			// The minimum starts from the first record, so the loop's pass over index 0 changes
			// nothing.
			float price=stocks.get(0).getPrice();
			for (int i = 0; i < getCount(); i++) {
				StockVirtualAuction stockVirtualAuction = stocks.get(i);
				float now = stockVirtualAuction.getPrice();
				if (price>now) {
					price = now;
				}
			}
			return price;
		}
		return 0;
	}
}
