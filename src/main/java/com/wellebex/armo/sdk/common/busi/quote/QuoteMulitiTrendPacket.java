/*
 * Decodes a multi-day intraday trend answer into one list of points per day plus a flattened list
 * of every point, works out a running average price for each point within its day, and serves
 * values for the point chosen by a day index (currentIndex2) and an in-day index (currentIndex).
 * parseAnswer fills stockTrends and points, updates the price scale and then calls
 * computeAveragePrices. applyRtdPacket appends or replaces the newest point in both lists and
 * rebuilds the averages. Prices inside points are scaled values held as floats and are divided by
 * priceScale when returned. Range statistics run over the flattened list, while the getCurrent*
 * statistics run over the current day only.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.quote.trend.AnsMultiTrendInt64;
import com.wellebex.armo.quote.trend.MultiTrendDataInt64;
import com.wellebex.armo.quote.trend.OneTrendDataInt64;
import com.wellebex.armo.quote.trend.ReqMultiTrend;
import com.wellebex.armo.quote.trend.StockCompHistoryInt64Data;
import com.wellebex.armo.sdk.common.util.CommUtil;

import java.util.ArrayList;
import java.util.List;

public class QuoteMulitiTrendPacket extends QuoteTrendAbstractPacket {
	
	public static final int FUNCTION_ID = 783;
	private DataHead head;
	private AnsMultiTrendInt64 answer12;
	private MultiTrendDataInt64 trendData;
	/**
	 * One entry per trading day, in answer order; each entry's history list holds that day's
	 * points in time order.
	 */
	private List<OneTrendDataInt64> stockTrends = new ArrayList<OneTrendDataInt64>();
	private List<StockCompHistoryInt64Data> points = new ArrayList<StockCompHistoryInt64Data>();//将所有的历史分时封装在一个list中
	
	/**
	 * Parallel to stockTrends: averagePrices.get(d).get(i) is the running average of point i on
	 * day d, already divided by priceScale; computeAveragePrices rebuilds it from scratch each
	 * time.
	 */
	protected List<List<Float>> averagePrices = new ArrayList<List<Float>>();
	/**
	 * Used to split a flat point index into a day and an in-day index, and to detect the start of
	 * a new day in applyRtdPacket, so it has to match the number of points the server sends per
	 * day.
	 */
	private int pointsPerDay=241;//一天多少个点，默认241，可通过setPointsPerDay()来设置
	
	/**
	 * 该值与currentIndex配合标记第currentIndex2天的第currentIndex行数据
	 */
	int currentIndex2 = 0 ; 
	/**
	 * 放大后的前收盘价
	 */
	private long prevClose=0;

	/** 昨收 of the trend, in price units. */
	public float getPreClosePrice() {
		// Divides by whatever priceScale holds now, so setPrevClose should run after the scale is
		// settled: 10.5 stored with scale 1000 is 10500, and reading it back after the scale
		// became 100 would give 105.0.
		return prevClose / priceScale;
	}
	private ReqMultiTrend request18;

	/**
	 * 构造函数
	 */
	public QuoteMulitiTrendPacket() {
		// The function id also serves as the request head type set by the QuotePacket constructor.
		super(109,FUNCTION_ID,FUNCTION_ID);
		request18 = new ReqMultiTrend();
		// Attaching the entity here means codes passed to addRequest later end up in the packed
		// request.
		setRequest(request18);
	}

	/**
	 * 构造函数，通过报文字节流生成QuoteMulitiTrendPacket包
	 * @param content 报文字节流
	 */
	public QuoteMulitiTrendPacket(byte[] content) {
		super(content);		
		setFunctionId(FUNCTION_ID);
		// Decoding happens straight away; a failure is recorded through setErrorInfo instead of
		// being thrown.
		parseAnswer(content);
	}
	
	/**
	 * 解析应答报文
	 * @param content 报文字节流
	 * @return 解包是否成功
	 */
	@Override
	public boolean parseAnswer(byte[] content) {
		try{
			// Reset first so that decoding a second answer does not append to the points of the
			// first one.
			points = new ArrayList<StockCompHistoryInt64Data>();
		    answer12 = new AnsMultiTrendInt64(content);
		    head = answer12.getDataHead();
		    trendData = answer12.getTrendData();
		    stockTrends = trendData.getTrendList();
		    
		    //将stockTrends中的点放入points
		    for(int i = 0 ; i < stockTrends.size(); i++){
		    	List<StockCompHistoryInt64Data> oneDayData = stockTrends.get(i).getHistoryList(); 
		    	for(int j = 0 ;  j < oneDayData.size() ; j++){
		    		StockCompHistoryInt64Data onePointData = oneDayData.get(j);
		    		points.add(onePointData);
		    	}
		    }	
		    //根据应答包证券更新价格放大比例
		    applyAnswerCodeInfo();
		    //同时计算每个点的最新均价
		    computeAveragePrices();
		    
		}catch(Exception e){
			setErrorInfo("普通股票历史分时报文解包失败！");
			e.printStackTrace();
			
			return false;
		}
		return true;
	}

	/**
	 * 设置当前天的索引
	 */
	public void toUnsigned(int value){
		// The point accessors compare this day index with stockTrends.size() and return 0 or null
		// once it is past the last day.
		currentIndex2 = value;
	}
	
	/**
     * 计算均价，计算每个点的均价
     * 策略条件:对于当分时点价格为0时，采用前一分时点价格作为其价格
     *         当累计成交数为0时，采用当前分时点的价格*/
	public void computeAveragePrices(){
		 // Sums restart at the start of each day, so an average never mixes points from two days.
		 averagePrices = new ArrayList<List<Float>>();
		 float sumAmt = 0;
		 long sumVol = 0;
		 for(int j = 0 ; j < stockTrends.size() ; j++){//每个j代表一天数据
		     List<Float> tmpAvgPrices = new ArrayList<Float>();
		     List<StockCompHistoryInt64Data> onePointGroup = stockTrends.get(j).getHistoryList();		     
		     sumAmt = 0;
		     sumVol = 0;
		     StockCompHistoryInt64Data onePointTemp = null;
		     List<StockCompHistoryInt64Data> trendList = onePointGroup;
		     //循环每天(推送的第J天数据)多個点 i为点的索引
		     for (int i = 0; i < trendList.size(); i++){
		     	StockCompHistoryInt64Data data = trendList.get(i);
		     	onePointTemp = null;
		   		// pointAmt is the increase in the cumulative total since the previous point; the
		   		// first point of a day uses its own total.
		   		if(i != 0) onePointTemp = trendList.get(i - 1);
		   		long pointAmt = 0 ;
		   		if(onePointTemp == null){
		   			pointAmt = data.getTotal();
		   		}else{			   			
		   			pointAmt = data.getTotal() - onePointTemp.getTotal();
		   		}
		   		float pointPrice = data.getNewPrice();
		   		/** 对于当分时点价格为0时，
		   		 *  采用昨收盘价(第一分时点)  或则  价格=前一分时点的价格*/
		   		if(pointPrice == 0){
		   		    if(i == 0){
		   		    	pointPrice =  getPreClosePrice()*priceScale;
		   		    }else{
		   		    	pointPrice = trendList.get(i-1).getNewPrice();
		   		    }
		   		    StockCompHistoryInt64Data tempData = trendList.get(i);
		   		    tempData.setNewPrice((float)(int)pointPrice);
		   		 	trendList.set(i, tempData);
		   		}
		   		// A falling cumulative total would give a negative increase; clamping it to 0
		   		// keeps it from lowering the running sums.
		   		if(pointAmt < 0){
		   			pointAmt = 0;
		   		}

		   		// With priceScale 1000, totals 100 then 300 and prices 10000 then 10200: point 0
		   		// gives sumVol 100, sumAmt 1000, average 10.0; point 1 adds 200 to give sumVol
		   		// 300, sumAmt 3040, average about 10.13.
		   		sumVol = +sumVol + pointAmt;
		   		sumAmt = +sumAmt + ((float)pointAmt * pointPrice/priceScale);
		   		float avgPrice = 0;
		   		/** 对于累计成交数=0时，
		   		 *  均价=当前分时点的价格*/
		   		if(sumVol == 0){
			   		avgPrice=pointPrice/priceScale;
			   	}
		   		else{
		   			avgPrice =((float) sumAmt) / ((float) sumVol);
		   			if(avgPrice == 0){//均价为零时采用当前分时点的价格
		   				avgPrice =pointPrice/priceScale;
		   			}
		   		}		   		
		   		tmpAvgPrices.add(avgPrice);
		   	}
		    averagePrices.add(tmpAvgPrices);
		}
	}

	/**
	 * 添加查询的包对应的证券
	 */
	@Override
	public void addRequest(CodeInfo codeInfo) {
		// Null input, or a packet built from bytes that has no request entity, is silently
		// ignored.
		if(request18 == null || codeInfo == null) {
			return;
		}
		request18.addCodeInfo(codeInfo);
		// The code also goes into the request head, so after several calls the head holds the last
		// one added.
		setRequestCodeInfo(codeInfo);
	}
		
	/**
	 * 设置请求包的类别字段
	 * @param requestType 类别
	 */
	public void setRequestType(short requestType) {
		if(request18 == null) return;
		request18.setType(requestType);		
	}

	/**
	 * 设置请求包的操作选项字段
	 * @param option 选项
	 */
	public void setRequestOption(short option) {
		if(request18 == null) return;
		request18.setOption((int) option);		
	}

	/**
	 * 获得点信息对象
	 * @param index 点信息在序列中的位置
	 * @return 点信息对象
	 */
	public StockCompHistoryInt64Data getPoint(int index) {
		// Indexes the flattened list across all days; an index outside it gives null rather than
		// an exception.
		if (index < 0 || index >= points.size()) {
			return null;
		}
		return points.get(index);
	}
	
	public int getPointCount() {
		return points.size();
	}

	/**
	 * 返回当前内容范围内数据的条数
	 * @return 当前内容范围内数据的条数
	 */
	@Override
	public int getCount() {
		// Counts only the current day's points; QuotePacket.setIndex clamps currentIndex with this
		// count.
		if(currentIndex2 >= stockTrends.size()){
			return 0 ; 
		}
		return  stockTrends.get(currentIndex2).getHistoryList().size();
	}
	
	/**
	 * 设置报文所属的Code
	 * @param codeInfo CodeInfo 对象， 新的Code
	 */
	@Override
	public boolean setCodeInfo(CodeInfo codeInfo) {
		if(codeInfo != null){
			this.codeInfo = codeInfo;
			loadTradingTimes(codeInfo.getCodeType());
			priceFormat = QuoteSimpleInitPacket.getPriceFormat(codeInfo);
	
			updateScale(codeInfo);
			return true;
		}
		return false;
	}
	
	/**
	 * 获取当前点的价格
	 */
	 @Override
	 public float getBid1VolumeRaw() {
		 if(currentIndex2 >= stockTrends.size()){
			return 0.0f;
		 }
		 List<StockCompHistoryInt64Data> onePointList = stockTrends.get(currentIndex2).getHistoryList(); 
		 // A current point past the end of the day gives 0 instead of an exception.
		 if (onePointList.size() < currentIndex + 1) {
				return 0.0f;
		}
		 // Returns the current point's price divided by priceScale.
		 return (onePointList.get(currentIndex).getNewPrice()/priceScale); 
	 }

	/**
	 * 返回当前点价格的字符串或者"--"
	 */
	@Override
	public String isOptionData() {
		// Shows "--" when CommUtil.isInvalidQuote rejects the previous close, current price, open
		// price and trade status; otherwise formats the current price with priceFormat.
		if (CommUtil.isInvalidQuote(getPreClosePrice(), getBid1VolumeRaw(),getOpenPrice(),getTradeStatus())) {
			return "--";
		} else {
			return priceFormat.format(getBid1VolumeRaw());
		}
	}
	
	/**
	 * 返回当前点的成交量
	 * @return 成交量
	 */
	@Override
	public long getTotalVolume() {
		if(currentIndex2 >= stockTrends.size()){
			return 0;
		}
		List<StockCompHistoryInt64Data> onePointList = stockTrends.get(currentIndex2).getHistoryList();	
		// Both branches return the point's own volume field.
		if(currentIndex == 0){
			return onePointList.get(currentIndex).getVolume();
		}else{
			return onePointList.get(currentIndex).getVolume();
		}
	}

	/**
	 * 返回当前点成交量的字符串或者"--"
	 * @return 字符串
	 */
	@Override
	public String getTimeText() {
		if (CommUtil.isInvalidQuote(getPreClosePrice(), getBid1VolumeRaw(),getOpenPrice(),getTradeStatus())) {
			return "--";
		} else {
			return getTotalVolume()+"";
		}
	}

	/**
	 * 获得当前点的均价字段
	 * @return 均价字段
	 */
	public float getBuyVolumeRaw() {
		 if(currentIndex2 >= stockTrends.size()){
			return 0.0f;
		 }
		return ((StockCompHistoryInt64Data)stockTrends.get(currentIndex2).getHistoryList().get(currentIndex)).getAvgPrice();
	}
	
	/**
	 * 获取所有点中均价字段的最大值
	 * @return 最大值
	 */
	public float getMaxHigh() {
		// Runs over every flat point; with no points it gives 0.
		return getMaxHighInRange(0, points.size()-1);
	}

	/**
	 * 获取指定推送索引范围内均价字段的最大值
	 * @return 指定推送索引范围内的最大值
	 */
	public float getMaxHighInRange(int startPos,int endPos) {
		if(points == null || this.points.size() <= 0){
			return 0;			
		}
		// Bounds outside the list are replaced, not rejected: (-3, 999) on 500 points becomes (0,
		// 499).
		if (startPos < 0 || startPos >= points.size()) {
			startPos = 0;
		}
		if (endPos < 0 || endPos >= points.size()){
			endPos = points.size()-1;
		}
		
		float temp = 0;
		// Starts at 0, so the result is never below 0.
		float maxhigh = 0;
		for(int i = startPos ,len = endPos ; i <= len ; i++){
			temp = this.points.get(i).getAvgPrice();
			if( temp > maxhigh){
				maxhigh = temp;
			}
		}
		return maxhigh;
	}

	/**
	 * 获取所有点中均价字段的最小值
	 * @return 最小值
	 */
	public float getMinLow() {
		return getMinLowInRange(0,points.size()-1);
	}

	/**
	 * 获取指定推送索引范围内均价字段的最小值
	 * @return 指定推送索引范围内的最小值
	 */
	public float getMinLowInRange(int startPos,int endPos) {
		if(points == null || this.points.size() <= 0){
			return 0;			
		}
		if (startPos < 0 || startPos >= points.size()) {
			startPos = 0;
		}
		if (endPos < 0 || endPos >= points.size()) {
			endPos = points.size() - 1;
		}
		
		float lowest = 0;
		float tempLowest = 0;
		for(int i = startPos ; i <= endPos ; i++){
			tempLowest = points.get(i).getAvgPrice();
			// Seeded with the first value of the range, so negative or zero averages can be
			// returned.
			if(i == startPos  ||  tempLowest < lowest){
				lowest = tempLowest;
			}
		}
		return lowest;
	}

	/**
	 * 获取当前点均价字段的字符串
	 * @return 字符串或者"--"
	 */
	public String getCurrentHighPriceText() {
		if (CommUtil.isInvalidQuote(getPreClosePrice(), getBid1VolumeRaw(),getOpenPrice(),getTradeStatus())) {
			return "--";
		} else {
			return priceFormat.format(getBuyVolumeRaw());
		}
	}

	/**
	 * 获取当前点的买入数
	 * @return 当前点的买入数
	 */
	public long getCurrentAmount() {
		if(currentIndex2 >= stockTrends.size()){
			return 0L;
		}
		List<StockCompHistoryInt64Data> onePointNumList = stockTrends.get(currentIndex2).getHistoryList();
		return ((StockCompHistoryInt64Data)onePointNumList.get(currentIndex)).getBuyCount();
	}
		
	/**
	 * 获取当前点的买入数串
	 * @return 当前点的买入数串
	 */
	public String getCurrentAmountText() {		
		// The buy count is formatted with the price format of the current code.
		return priceFormat.format(getCurrentAmount());
	}
	
	/**
	 * 获取当前点的卖出数
	 * @return 当前点的卖出数
	 */
	public long getCurrentTradeNum() {
		if(currentIndex2 >= stockTrends.size()){
			return 0L;
		}
		return((StockCompHistoryInt64Data)stockTrends.get(currentIndex2).getHistoryList().get(currentIndex)).getSellCount();
	}

	/**
	 * 获取当前点的卖出数串
	 * @return 当前点的卖出数串
	 */
	public String getCurrentTradeNumText() {
		return priceFormat.format(getCurrentTradeNum());
	}
	
	/**
	 * 获取所有点中单点成交增量的最大值
	 * @return 最大值
	 */
	@Override
	public float getOpenPrice3() {
		// Largest per-point increase in the cumulative total over all points, in volume units.
		return getPriceAt(0,points.size()-1);
	}
	
	/**
	 * 获取所有点中成交量的最小值
	 */
	@Override
 	public float getHighPrice3() {
		// With no points the result stays 0; elements of any other type count as 0.
		float pMin = 0, pHigh = 0;
		int len = points.size()-1;
		for (int i = 0; i <= len; i++) {
			Object obj = points.get(i);
			if (obj instanceof StockCompHistoryInt64Data) {
				pHigh = (float) ((StockCompHistoryInt64Data) obj).getVolume();
			} else {
				pHigh = 0;
			}			
			if(i==0){
				pMin = pHigh;
			}
			if(pMin > pHigh) {				
				pMin = pHigh;
			}
		}      
		return pMin;
	}

	/**
	 * 返回指定范围内单点成交增量的最大值(按成交单位换算)
	 * 
	 * @param startPos 开始位置
	 * @param EndPos 结束位置
	 * @return 最大值
	 */
	@Override
	public float getPriceAt(int startPos, int EndPos) {
		float nMax = 0,temp = 0;
		
		// Only EndPos is clamped; startPos is used as given and must be a valid index.
		if (EndPos >= points.size()) {
			EndPos = points.size() - 1;
		}
		
		for (int i = startPos; i <= EndPos; i++) {
			Object obj = points.get(i);
			// The previous element comes from the flattened list, so the first point of a later
			// day is measured against the last point of the day before.
			Object pobj = i == 0 ? null : points.get(i - 1);
			if (obj instanceof StockCompHistoryInt64Data) {
				if(pobj == null){
					temp = ((StockCompHistoryInt64Data)obj).getTotal();	
				}else{
					temp = ((StockCompHistoryInt64Data)obj).getTotal() - ((StockCompHistoryInt64Data)pobj).getTotal();
				}		
			} else {
				temp = 0;
			}
			if(nMax < temp)  {
				nMax = temp;
			}
		}
		// The largest raw increase is divided by getVolumeUnit to give volume units.
		return nMax/getVolumeUnit();
	}

	/**
	 * 获取所有点中的最高价
	 * @return 最高价
	 */
	@Override
	public float getLowPrice3() {
		// Keeps the largest price over all points (seeded by the first one) and returns 0 when
		// there are no points.
		float lowest = 0;
		float tempLowest = 0;
		if(points == null || this.points.size() <= 0){
			return 0;			
		}
		for(int i = 0 ; i < points.size() ; i++){
			tempLowest = points.get(i).getNewPrice();
			if(i == 0  ||  tempLowest > lowest){
				lowest = tempLowest;
			}
		}
		return lowest / priceScale;
	}

	/**
	 * 获取当前交易日的内推送最高价
	 * @return 当前交易日的内推送最高价
	 */
	public float getCurrentMaxPrice() {
		 if(currentIndex2 >= stockTrends.size()){
			return 0.0f;
		 }		
		List<StockCompHistoryInt64Data> list = stockTrends.get(currentIndex2).getHistoryList();
		float temp = 0;
		float maxhigh = 0;
		if (list == null || list.size() <= 0) {
			return 0;
		}
		// Highest price of the current day only; an empty or missing day gives 0.
		for (int i = 0; i < list.size(); i++) {
			temp = list.get(i).getNewPrice();
			if (i == 0 || temp > maxhigh){
				maxhigh = temp;
			}
		}
		return maxhigh / priceScale;
	}

	/**
	 * 获取所有点中最高价的字符串
	 * @return 最高价字符串
	 */
	@Override
	public String getOpenPriceText2() {
		return priceFormat.format(getLowPrice3());
	}

	/**
	 * 获取所有点中的最低价(忽略为0的价格，首点为0时采用前收盘价)
	 * @return 最低价
	 */
	@Override
	public float getClosePrice(){
		float minprice = 0;
		for(int i = 0 ; i < points.size() ; i++){
			float tempPrice = points.get(i).getNewPrice();
			if(i == 0){
				// Only the first point falls back to the previous close; later zeros are skipped.
				// Prices 0, 10200, 0, 9900 with prevClose 10000 and scale 1000 give 9.9.
				tempPrice = tempPrice == 0 ? prevClose : tempPrice;
				minprice = tempPrice;
			}else if(tempPrice < minprice && tempPrice != 0){
				minprice = tempPrice;
			}
		}
		return minprice /priceScale ;
	}

	/**
	 * 获取当前交易日的内推送最低价
	 * @return 当前交易日的内推送最低价
	 */
	public float getCurrentMinPrice() {
		if(currentIndex2 >= stockTrends.size()){
			return 0.0f;
		}
		List<StockCompHistoryInt64Data> list = stockTrends.get(currentIndex2).getHistoryList();
		float temp = 0;
		float minprice = 0;
		for(int i = 0 ; i < list.size() ; i++){
			temp = list.get(i).getNewPrice();
			// Unlike getClosePrice, zero prices take part here, so a day containing a zero price
			// returns 0.
			if(i == 0 || (temp< minprice)){
				minprice = temp;
			}
		}
		return minprice/priceScale;
	}
	
	/**
	 * 获取所有点中最低价的字符串
	 * @return 最低价字符串
	 */
	@Override
	public String getClosePriceText() {
		return priceFormat.format(getClosePrice());
	}
	
	/**
	 * 计算涨跌额度
	 */
	@Override
	public String getChangeAmountText(float closePrice) {
		float increase = 0;
		if (CommUtil.isInvalidQuote(getPreClosePrice(), getBid1VolumeRaw(),getOpenPrice(),getTradeStatus())) {
			return "--";
		} else {
			// Difference between the current point's price and the passed-in close, formatted with
			// DECIMAL2_FORMAT.
			increase = getBid1VolumeRaw() - closePrice;
		}
		return QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(increase);
	}

	/**
	 * 计算涨跌幅度
	 */	
	@Override
	public String getChangeRateText(float closePrice) {
		float changePoint = 0;
		if (CommUtil.isInvalidQuote(getPreClosePrice(), getBid1VolumeRaw(),getOpenPrice(),getTradeStatus())) {
			return "--";
		} else {
			// Percent change from the passed-in close: 10.5 against 10 gives 5.
			changePoint = (getBid1VolumeRaw() - closePrice) * 100 / closePrice;
		}
		return QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(changePoint);
	}
	
	/**
	 * 获得当前点重新计算的均价
	 * @return 均价
	 */
	@Override
	public float getAvgPrice() {
		try{
			// An out-of-range day or point, or averages not yet computed, gives 0.
			return averagePrices.get(currentIndex2).get(currentIndex) ;
		}catch(Exception e){
			return 0.0f;
		}
	}	
	
	/**
	 * 设置一天有多少个点，默认是241
	 * @param num
	 */
	public void setPointsPerDay(int num){
		this.pointsPerDay=num;
	}
	
	/**
	 * 按全部点中的索引给出对应的均价，同时更新currentIndex2为该点所在的天
	 * @param tCurrentIndex 全部点中的索引
	 * @return 均价
	 */
	public float getAvgPriceAt(int tCurrentIndex){
		// Also moves the current day as a side effect: with 241 points per day, flat index 250
		// sets day 1 and reads in-day index 9.
		currentIndex2=tCurrentIndex/pointsPerDay;
		int index=tCurrentIndex-pointsPerDay*currentIndex2;
		try{
			return averagePrices.get(currentIndex2).get(index) ;
		}catch(Exception e){
			return 0.0f;
		}
	}
	
	/**
	 * 获得点的新的均价文本
	 * @return 均价文本
	 */
	@Override
	public String getAvgPriceText() {
		return priceFormat.format(getAvgPrice());
	}

	/**
	 * 根据交易时间段获得当前点的时间文本
	 * @return 时间文本
	 */
	@Override
	public String getCloseTimeText() {

		if (tradingTimes == null)
			  return "00:00";
	    int i,dtemp,num;
	    // tradingTimes is read as start and end minute pairs; with 570,690,780,900, indexes 0 to
	    // 120 map to 570 plus the index, and 121 maps to 781, because each end is inclusive.
	    num=tradingTimes.length/2;
	    int pretemp=0;
	    for (i=0; i<num; i++)
	    {
	      dtemp=pretemp+tradingTimes[2*i+1]-tradingTimes[2*i];
	      if (pretemp<=currentIndex&&currentIndex<=dtemp)
	      {
	        return CommUtil.minuteToTime((int)(tradingTimes[2*i]+(currentIndex-pretemp)));
	      }
	      else
	        pretemp+=tradingTimes[2*i+1]-tradingTimes[2*i];
	    }
	    return "00:00";
	}

	/**
	 * 获得当前点按成交单位换算后的成交量
	 * @return 成交量
	 */
	@Override
	public long getVolume3() {
		// Current point's volume divided by getVolumeUnit, with integer division.
		return getTotalVolume()/getVolumeUnit();
	}
	

	/**
	 * 返回换算后成交量的字符串或者"--"
	 * @return 字符串
	 */
	@Override
	public String getVolumeText3() {
		if (CommUtil.isInvalidQuote(getPreClosePrice(), getBid1VolumeRaw(),getOpenPrice(),getTradeStatus())) {
			return "--";
		} else {
			return getVolume3()+"";
		}
	}

	/**
	 * 获得当前点的累计值
	 */
	@Override
	public long getAmount() {
		// Returns the current point's cumulative total.
		if(currentIndex2 >= stockTrends.size()){
			return 0;
		}
		return stockTrends.get(currentIndex2).getHistoryList().get(currentIndex).getTotal();
	}
	
	/**
	 * 系统自动增补最新一个点数据，其中加入平均价格的计算
	 * @param autoPacket 系统补充点数据自动推送包
	 */
	@Override
	public void applyRtdPacket(QuoteRtdAutoPacket autoPacket){

		if(points == null){
			return;
		}
		// The newest point belongs to the last day, and its expected flat position is full earlier
		// days times pointsPerDay plus the packet's minute offset.
		int currentTrendIndex = stockTrends.size()-1;//当前分时日期的索引
		//历史分时点数的累计
		int totalPointsCount = pointsPerDay*(stockTrends.size()-1)
								+ autoPacket.getMinuteOffset();
		// With 241 points per day, 3 days and offset 5 the target is 487: a larger last index
		// drops the packet, an equal one replaces the last point, and a smaller one appends a
		// single point.
		if (getPointCount()-1 > totalPointsCount) { 
			return;//点号比当前位置小，不添加点
		}
		else if(getPointCount()-1 == totalPointsCount) {//同一位置，替换最后一个点
			// The last point is removed from both the flat list and the last day so that the two
			// stay in step.
			points.remove(getPointCount()-1);//移除点
			this.currentIndex2 = currentTrendIndex ;
			//两个List中的点需要同时 remove掉
			stockTrends.get(currentIndex2).getHistoryList().remove(getCount()-1);
		}
		//指向已存在的最后点
		StockCompHistoryInt64Data oldAppendData1 = points.get(points.size()-1);
		// The new point is built with its price multiplied by priceScale, matching the scaled
		// prices of the decoded points.
		StockCompHistoryInt64Data newAppendData = new StockCompHistoryInt64Data();
		currentTrendIndex = stockTrends.size()-1;//当前分时日期的索引
		newAppendData.setNewPrice(autoPacket.getLastPrice() * priceScale);
		newAppendData.setTotal((long) autoPacket.getVolume());
		// If the flat count is an exact multiple of pointsPerDay (for example 482 with 241), the
		// new point opens a day and takes the whole packet volume; otherwise it takes the increase
		// over the previous total.
		if(points.size()%pointsPerDay == 0){//跨天第一个点，
			newAppendData.setVolume((long) autoPacket.getVolume());
		}else{
			newAppendData.setVolume((long) autoPacket.getVolume()-oldAppendData1.getTotal());
		}
		// Time offset and date follow on from the last existing point and the last day.
		newAppendData.setTimeOffset(oldAppendData1.getTimeOffset()+1);
		newAppendData.setDate(stockTrends.get(currentTrendIndex).getDate());
		newAppendData.setBuyCount(autoPacket.getBuyVolume());
		newAppendData.setSellCount(autoPacket.getSellVolume());
		// Average is turnover per unit of volume, or 0 when the packet volume is 0.
		newAppendData.setAvgPrice(autoPacket.getVolume() == 0 ? 0 : autoPacket.getTurnover() / autoPacket.getVolume());
		//step2  newAppendData数据添加到points列表中
		points.add(newAppendData);
		//step3  newAppendData数据添加到当天分时列表中
		stockTrends.get(currentTrendIndex).getHistoryList().add(newAppendData);
		//计算并更新最新点的均价
		computeAveragePrices();
	}
	
	
	/**
	 * 获得当前点的StockCompHistoryInt64Data对象(包括最新增补点)
	 * @return Data
	 */
	public StockCompHistoryInt64Data getCurrentPoint() {
		// Null when the day or the in-day index is past the end.
		if(currentIndex2 < stockTrends.size()){
			List<StockCompHistoryInt64Data> onePointNumList = stockTrends.get(currentIndex2).getHistoryList();
			if (onePointNumList.size() < currentIndex +1 ) {
				return null;
	    	}
			return onePointNumList.get(currentIndex);
		}else{
			return null ;	
		}
	}
	
	/**
	 * 获得当前天的均价数据
	 * @return List<Float>
	 */
	public List<Float> getCurrentAvgPrices(){
		// Null when the current day has no averages.
		if(currentIndex2<averagePrices.size()){
			return averagePrices.get(currentIndex2);
		}else{
			return null;
		}
	}
	
	/**
	 * 设置前收盘价，按priceScale放大后保存
	 * @param prevClose
	 */
	public void setPrevClose(float prevClose){
		// Stored scaled and truncated: 10.5 with scale 1000 becomes 10500.
		this.prevClose = (long)(prevClose*priceScale);
	}
	

	/**
	 * 获得当前分时Index的数据信息
	 */
	public OneTrendDataInt64 getCurrentTrendData(){
		if(currentIndex2 < stockTrends.size()){
			return stockTrends.get(currentIndex2);
		}else{
			return null;
		}
	}
	
	
	
	public int getTrendDataCount() {
		// 0 if there is no list.
		if(null != stockTrends){			
			return stockTrends.size();
		} else {
			return 0 ; 
		}
	}
	
}
