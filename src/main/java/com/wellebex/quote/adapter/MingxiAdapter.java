/*
 * Keeps the rows of a trade-detail (tick) list and renders them through ColligateMingxiItem. A
 * full snapshot comes in through setTickData (a tick packet) or setDealDetails (a list of
 * StockTickItem53), which rebuild items and reverse them so the newest row is first. Live updates
 * come from onRealtimePacket and onRealtime, which insert rows at index 0. These entry points
 * share stock, volumeUnit, prevClosePrice and the lastPrice/highestPrice pair that decides each
 * row's color. One of the snapshot methods must run first: pushes are ignored while stock is null,
 * and onRealtime expects items to exist. When the configured app type is "future", rows also carry
 * an open-interest change and its open/close label.
 */
package com.wellebex.quote.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteStockTickPacket;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.DealDetails53;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockTickItem53;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.model.MingxiItem;
import com.wellebex.quote.view.detail.ColligateMingxiItem;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MingxiAdapter extends BaseAdapter {
	private Context context;
	/**
	 * lastPrice and highestPrice hold the reference prices of the previous tick. Both start at 0,
	 * and the color chain checks them to color the next row.
	 */
	private float lastPrice=0;
	private float highestPrice=0;
	private Stock stock;
	/**
	 * Compared with getOtherField5 of each push, so a repeated sequence value adds no row.
	 */
	private long lastSeqNo; //最新收到的码点会话内的
	
	/**
	 * Trading sessions that toMinuteIndex walks. While this is null, every offset maps to minute
	 * 0, except for the single market special case.
	 */
	private List<SecuTypeTime> secuTypeTimes=null;
	/**
	 * Divisor that turns raw volume into display units. setTickData replaces it with
	 * QuoteTool.getVolumeUnit.
	 */
	private int volumeUnit = 1;
	protected List<MingxiItem> items=null;
	/**
	 * Index of the current tick within openInterests. The open-interest change is the current
	 * total minus the entry just before this index.
	 */
	private int tickIndex = 0;
	//持仓量链表
	//如果是期货，list.get(i)与当前这条Tick的偏移量一一对应
	private List<Long> openInterests=new ArrayList();
	//涨跌比较的基准价(昨收或昨结)
	private double prevClosePrice;

	public MingxiAdapter(Context context){
		this.context=context;
	}
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getCount() {
		if(items!=null){
			return items.size();
		}else{
			return 0;
		}
	}

	@Override
	public View getView(int position, View converView, ViewGroup parent) {
		if(position>items.size()){
			return null;
		}
		ColligateMingxiItem itemView=null;
		if(converView!=null){
			itemView=(ColligateMingxiItem)converView;
		}else{
			itemView=new ColligateMingxiItem(context);
		}
		String vol=""+items.get(position).getVolume();
		String chiCangliang=items.get(position).getChiCang();
		String price=items.get(position).getPrice();
        // For index stocks, a zero volume or price is shown as "--", and the open-interest text
        // becomes "--" only when both are.
        if(Tool.isIndexType(stock.getStockTypeCode())){
            if("0".equals(vol)){
                vol="--";
            }
            if("0".equals(price)){
                price="--";
            }
            if("--".equals(price)&&"--".equals(vol)){
                chiCangliang = "--";
            }
        }

		itemView.setData(items.get(position).getTime(), 
				items.get(position).getDirection(), 
				price, 
				vol, 
				items.get(position).getColor(),
                chiCangliang,items.get(position).getPreCloseColor());
		SkinManager.getInstance().applySkin(itemView);
		return itemView;
	}


	public void onRealtimePacket(QuoteRealTimePacket qatp) {
		if (qatp == null)
			return;
		if (stock == null||qatp.getLastPrice()<=0){
			return;
		}
		// A false result means the packet is for a different code, so nothing is updated.
		if (!qatp.setCodeInfo(stock.getCodeInfo())){
			return;
		}
		// The stock price is refreshed before the sequence check, so even a repeated push updates
		// it.
		stock.setNewPrice(qatp.getLastPrice());
		stock.setAnyPersent(null);
		if(lastSeqNo==qatp.getOtherField5()){//不响应同一个会话号下的码点
			return;
		}
		if(volumeUnit==0){
			volumeUnit=qatp.getTradeUnit();
		}
		// Only volume of at least one unit makes a row. With volumeUnit 100, a volume of 250 shows
		// as "2", and 80 adds no row.
		if(qatp.getOtherField1()/volumeUnit > 0){
			int minute=toMinuteIndex(qatp.getMinuteOffset());
			int direct=0; // a realtime push carries no buy/sell side, as in the snapshot rows
			String chengjiao=Tool.formatVolume(""+(int)(qatp.getOtherField1()/volumeUnit), 0);

			// The first matching test wins. No reference yet gives fall, no last price gives rise,
			// a price at or above highestPrice gives rise, a price at or below lastPrice gives
			// fall, and anything else is compared with the packet's previous close.
			int color;
			if(highestPrice == 0){
				color=ColorUtils.getFallColor();
			}else if(lastPrice == 0 ){
				color=ColorUtils.getRiseColor();
			}else if(qatp.getLastPrice() >= highestPrice){
				color=ColorUtils.getRiseColor();
			}else if(qatp.getLastPrice() <= lastPrice){
				color=ColorUtils.getFallColor();
			}else{
				color=ColorUtils.getChangeColor(qatp.getLastPrice(), qatp.getPreClose());
			}


			boolean isRed = true ;
			if (color == ColorUtils.getFallColor() || color == ColorUtils.getFallColor()) {
				isRed = false ;
			}

			int preCloseColor=ColorUtils.getChangeColor(qatp.getLastPrice(), prevClosePrice);

			if(items==null){
				items=new ArrayList<MingxiItem>();
			}
			// The last (oldest) row is dropped before the new one goes in at index 0, so the list
			// length stays level when a row is added.
			if(items.size()>0){
				items.remove(items.size()-1);
			}

			// In futures mode openInterests is a sliding window: the oldest entry is dropped and
			// this packet's turnover is appended. tickIndex becomes the window size, so
			// tickIndex-2 is the entry before the newest. In a window of 5, that is get(3).
			if(HsConfiguration.getInstance().getRequirementConfig().getAppType().equals("future")){
				long chichang = qatp.getTurnover();
				if (openInterests != null && openInterests.size()>0){
					openInterests.remove(0);
					openInterests.add(chichang);

					tickIndex = openInterests.size();
				}
				if (qatp.getOtherField1() > 0){
					lastPrice = qatp.getLastPrice();
					highestPrice = qatp.getAsk1Price();
				}
				// This is computed after the reference update above, so it compares this packet's
				// own last price with its ask price.
				int chdrcolor = lastPrice-highestPrice>=0 ? ColorUtils.getRiseColor() : ColorUtils.getFallColor();
				if (tickIndex > 1 ){
					String val = getOffsetText(qatp.getOtherField1(), chichang - openInterests.get(tickIndex-2), isRed);
					items.add(0, new MingxiItem(minute, direct, qatp.getLastPriceText(), chengjiao, chdrcolor, preCloseColor, val, chichang - openInterests.get(tickIndex-2)));
				}

			}else{
				items.add(0, new MingxiItem(minute, direct, qatp.getLastPriceText(), chengjiao, color, preCloseColor));
			}


		}
		// The references are updated only when this packet carried volume, so an empty push keeps
		// the previous tick's prices for the next color choice.
		if (qatp.getOtherField1() > 0) { // 只有成交量大于零才更新价格
			lastPrice = qatp.getLastPrice();
			highestPrice = qatp.getAsk1Price();

		}

		lastSeqNo=qatp.getOtherField5();
	}
	/**
	 * 响应Realtime数据，主要用于更新盘中快照数据
	 */
	private ArrayList<Realtime> realtimeList = new ArrayList<Realtime>();
	
	/**
	 * The first snapshot is only stored as a baseline. After that, a row is derived from the
	 * difference between the last two snapshots, and a snapshot with the same time replaces the
	 * previous one.
	 */
	public synchronized void onRealtime(Realtime realtime){

		if (realtime == null)
			return;
		if (stock == null || realtime.getNewPrice()<=0) {
			return;
		}

		stock.setNewPrice((float)realtime.getNewPrice());
		stock.setAnyPersent(null);
		if(realtimeList.size() == 0){
			realtimeList.add(realtime);
			return;
		}else if (realtime.getTime() == realtimeList.get(realtimeList.size()-1).getTime()) {//如果最新的时间与上次一样，将上一次的snap值覆盖；
			realtimeList.remove(realtimeList.size()-1);
			realtimeList.add(realtime);
		}else{
			realtimeList.add(realtime);
		}
		
		StockTickItem53 item = new StockTickItem53();
		
		int cnt = realtimeList.size();
		if(cnt >= 2){
			Realtime last = realtimeList.get(cnt - 2);
			Realtime rt = realtimeList.get(cnt - 1);
			item.setTime(Integer.parseInt(rt.getTime()+""));
			item.setChiCangChange((int)(rt.getChiCang() - last.getChiCang()));
			item.setPrice(rt.getNewPrice());
			// The volume is the difference between the two cumulative totals. For example, 1500 -
			// 1200 = 300, which with volumeUnit 100 shows as "3". Direction is 1 only when outer
			// volume grew.
			item.setVolume(rt.getTotalVolume() - last.getTotalVolume());
			if(rt.getOuterVolume() > last.getOuterVolume()){
				item.setDirection(1);
			}
			else{
				item.setDirection(0);
			}
				
		}

		
		//当前时间价格段内有成交

		if(Tool.isIndexType(stock.getStockTypeCode()) || ((item.getVolume() / volumeUnit > 0)&&(item.getPrice() > 0)) ){
			
			String chengjiao = "" + (int)(item.getVolume() / volumeUnit);
			int entrust = colorByDirection(item.getDirection());
			int preClose = ColorUtils.getChangeColor((float)item.getPrice(), prevClosePrice);
			int precision = H5DataCenter.getInstance().getPrecisionByCode(stock.getmCodeInfoNew().getStockTypeCode());
			String at = Tool.formatDecimal(item.getPrice(), precision);
			int size = items.size();
			if(HsConfiguration.getInstance().getRequirementConfig().getAppType().equals("future")){
				String val = getOffsetText(item.getVolume(), item.getChiCangChange(), item.getDirection());
				if(val != ""){
					items.add(0,new MingxiItem(item.getTime(), 0, at, chengjiao, entrust, preClose, val,item.getChiCangChange()));
				}
				
			}else{
				items.add(0,new MingxiItem(item.getTime(), 0, at, chengjiao, entrust, preClose));
			}
		}
	}
	/**
	 * Both flags start true, so minutes go through adjustDst unless one flag is cleared.
	 */
	private int adjustMinute(int minute){
		if(adjustEnabled&&adjustActive){
			return adjustDst( minute);
		}else{
			return normalizeMinute( minute);
		}
	}
	/**
	 * Example: -30 becomes 1410, and 1500 becomes 60.
	 */
	private int normalizeMinute(int minute){ //负值+1440
		if(minute < 0){
			minute = 1440 + minute;
		}
		return minute%1440;
		
	}
	private boolean adjustEnabled =true;
	private boolean  adjustActive =true;
	private int dstHours =0;
	private int baseOffset = 1;

	/**
	 * With the defaults (baseOffset 1, dstHours 0), minute 570 gives 480 - 1 + 570 = 1049, and
	 * minute -500 gives -21, which becomes 1419.
	 */
	private int adjustDst( int minute){
		int ret = 60 * 8 - (baseOffset + 60 * dstHours) + minute;
		if ( ret < 0){
			ret = ret + 1440;
		}
		return ret % 1440;
	}

	/**
	 * The offset is 1-based and is walked across the sessions, moving to the next session once it
	 * passes a close time. With sessions 570–690 and 780–900, i = 131 gives mi 130. Then 570 + 130
	 * exceeds 690, so mi becomes 10 and the result is adjustMinute(790). An offset beyond every
	 * session gives adjustMinute(0).
	 */
	public int toMinuteIndex(int i){
		int mi = i-1;
		
		// In market 4096, an offset of 0 returns 565 directly, without adjustment.
		if (-1==mi && 4096 == stock.getCodeInfo().getMarket()) {
			return 565;
		}
		if(null == secuTypeTimes){
			return 0;
		}
		for (int j = 0; j < secuTypeTimes.size(); j++) {
			SecuTypeTime sa = secuTypeTimes.get(j);
			int span = sa.getCloseTime() - sa.getOpenTime();
			if (sa.getOpenTime() + mi <= sa.getCloseTime()) {
				return adjustMinute(sa.getOpenTime() + mi);
			} else {
				mi -= span;
			}
		}
		return adjustMinute(0);
	}
	/**
	 * 设置成交明细的数据
	 * @param data 数据包
	 * @param s 股票对象
	 */
	public void setTickData(QuoteStockTickPacket data, Stock s){
		// stock is assigned before the null checks, so a rejected packet still replaces the stock.
		this.stock = s;
		
		CodeInfo ci = stock.getCodeInfo();
		HsLog.debug("ChengjiaomingxiView", "setTickData invoke");
		if (data == null || ci == null) {
			HsLog.debug("ChengjiaomingxiView", "setTickData invoke null");
			return;
		}
		// A false result means this packet does not hold the stock's code, so the existing rows
		// are kept.
		if (!data.selectCode(ci)){
			return;
		}
		if(items!=null){
			items.removeAll(items);
		}else{
			items=new ArrayList<MingxiItem>();
		}

		
		String cmpStr = HsConfiguration.getInstance().getRuntimeConfig().getConfig("funck_price_compare");

		// The runtime setting picks the reference price: one value selects the previous close, the
		// other selects the previous settlement price, and index stocks always use the previous
		// close. Any other value leaves prevClosePrice unchanged.
		if ("\u6628\u6536".equals(cmpStr) || Tool.isIndexType(stock.getStockTypeCode())) {
			prevClosePrice = stock.getPrevClosePrice();
		} else if ("\u6628\u7ed3".equals(cmpStr)) {
			prevClosePrice = stock.getPrevSettlementPrice();
		}
		HsLog.error("----pre---" + stock.getPrevClosePrice() + "---" + stock.getPrevSettlementPriceStr());
		HsLog.debug("ChengjiaomingxiView", "dataSize=" + data.getCount());
		// 数据不足15条时，第一条按价格比较着色
		boolean lessTick  = false;
		// With fewer than 15 ticks, the first row is colored only by comparing its price with
		// getTickPrice3.
		if (data.getCount() < 15){
			data.reset(); //重置offset
			lessTick = true;
		}
		volumeUnit = QuoteTool.getVolumeUnit(ci);
		//预处理
		data.reset();
		openInterests =new ArrayList();
		// This first pass records the total of every tick, so openInterests.get(k) matches tick k
		// in the second pass.
		if(HsConfiguration.getInstance().getRequirementConfig().getAppType().equals("future")) {
			//持仓
			while (data.isValid()) {
				data.refresh();
				openInterests.add(data.getTickTotal());
			}
		}

		data.reset();
		tickIndex = 0;
		while (data.isValid()) {
			data.refresh();

			// Ticks under one unit or with no price make no row. The reference update and
			// tickIndex still advance for them, which keeps the index aligned with openInterests.
			if (data.getTickVolume() / volumeUnit > 0 && data.getTickPrice()>0) {
				int min = toMinuteIndex(data.getTickFlag());
				String cjl = "" + (int) (data.getTickVolume() / volumeUnit);
				byte oper = data.getTickType();
				String chengjiao = Tool.formatVolume(cjl, 0);
				boolean isRed ;
				int entrust;
				if (lessTick){
					entrust = colorForCompare(data.getTickPrice(), data.getTickPrice3());
				}else if(highestPrice == 0){
					entrust=ColorUtils.getFallColor();
				}else if(lastPrice == 0 ){
					entrust = ColorUtils.getRiseColor();
				}else if(data.getTickPrice() >= highestPrice){
					entrust = ColorUtils.getRiseColor();
				}else if(data.getTickPrice() <= lastPrice){
					entrust=ColorUtils.getFallColor();
				}else{
					entrust = colorForCompare(data.getTickPrice(),data.getTickPrice3());
				}
				if(entrust == ColorUtils.getFallColor()){

					isRed = false ;
				}else{
					isRed = true;
				}
				int preClose  = ColorUtils.getChangeColor( data.getTickPrice(), prevClosePrice);
				String at = QuoteSimpleInitPacket.getPriceFormat(ci).format(data.getTickPrice());
				if(HsConfiguration.getInstance().getRequirementConfig().getAppType().equals("future")) {
					long curChicang = data.getTickTotal();
					
					// The first tick has no earlier total to compare with, so in futures mode it
					// makes no row.
					if (tickIndex > 0) {
						HsLog.debug("ChengjiaomingxiView","data.getVolume= "+data.getTickVolume()+",data.getChiCang"+data.getTickTotal()+" ,list.get(indexs) indexs= "+openInterests.get(tickIndex)+" ,indexs="+tickIndex+",isbuy =="+ isRed);
						String val = getOffsetText(data.getTickVolume(), data.getTickTotal() - openInterests.get(tickIndex-1), isRed);
						if(val != "" || data.getCount() < 15){
							items.add(new MingxiItem(min, oper, at, chengjiao, entrust, preClose, val, data.getTickTotal() - openInterests.get(tickIndex-1)));
						}
					}
				}else{
					items.add(new MingxiItem(min, oper, at, chengjiao, entrust, preClose));
				}
			}
			
			if(data.getTickVolume() > 0){
				lastPrice = data.getTickPrice2();
				highestPrice = data.getTickPrice3();
			}
			tickIndex += 1;
			lessTick = false;
		}
		
		// The rows are reversed so the last tick read comes first, the same order the pushes keep
		// by inserting at index 0.
		Collections.reverse(items);
		HsLog.debug("ChengjiaomingxiView", "mingXiList="+items.size());
		return;
	}
	
	public void setDealDetails(DealDetails53 dealDetails,Stock sk){
		this.stock = sk;
		if (items != null) {
			items.clear();
		}else{
			items=new ArrayList<MingxiItem>();
		}
		// With no tick list, the view is told the list is now empty.
		if (dealDetails == null || dealDetails.getTickItems() == null) {
			notifyDataSetChanged();
			return;
		}
			

		if(items!=null){
			items.removeAll(items);
		}else{
			items=new ArrayList<MingxiItem>();
		}

		// The reference price is chosen by the same rule as in setTickData.
		String compareRef=HsConfiguration.getInstance().getRuntimeConfig().getConfig("funck_price_compare");
		if ("\u6628\u6536".equals(compareRef) || Tool.isIndexType(stock.getStockTypeCode())) {

			prevClosePrice=stock. getPrevClosePrice();

		} else if ("\u6628\u7ed3".equals(compareRef)) {
			prevClosePrice=stock.getPrevSettlementPrice();
		}

		for (int i = 0; i < dealDetails.getTickItems().size(); i++) {
			StockTickItem53 sti = (StockTickItem53) dealDetails.getTickItems().get(i);
			// Items with less than one unit of volume make no row, but lastPrice below is still
			// set for every item.
			if(sti.getVolume() / volumeUnit > 0){
				int min = toMinuteIndex(sti.getTime());
				String cjl = "" + (int) (sti.getVolume() / volumeUnit);
				String chengjiao = cjl ;
				int entrust = colorByDirection(sti.getDirection());
				int preClose = ColorUtils.getChangeColor((float) sti.getPrice(), prevClosePrice);
				// The decimal places come from the precision that H5DataCenter holds for the
				// stock's type code.
				int precision = H5DataCenter.getInstance().getPrecisionByCode(stock.getmCodeInfoNew().getStockTypeCode());
				String at = Tool.formatDecimal(sti.getPrice(), precision);
				if(HsConfiguration.getInstance().getRequirementConfig().getAppType().equals("future")) {

					String val = getOffsetText(sti.getVolume(), sti.getChiCangChange(), sti.getDirection());
					if(val != ""){
						items.add(new MingxiItem(sti.getTime(), 0, at, chengjiao, entrust, preClose, val,sti.getChiCangChange()));
					}
				}else{
					items.add(new MingxiItem(sti.getTime(), 0, at, chengjiao, entrust, preClose));
				}
				}

				lastPrice  =  (float)sti.getPrice();

		}

		Collections.reverse(items);
	}
	/**
	 * An equal price counts as rise. Every path replaces the initial white value.
	 */
	private int colorForCompare(float price,float compare){
		int color = R.color.hs_white;
		if(price<compare){
			color = ColorUtils.getFallColor();
		}else{
			color = ColorUtils.getRiseColor();
		}
		return color;
	}
	/**
	 * 通过 买卖方向决定颜色
	 */
	private int colorByDirection(int bs){
		int color = R.color.hs_white;
		if(bs == 0){
			color = ColorUtils.getFallColor();
		}else if(bs == 1){
			color = ColorUtils.getRiseColor();
		}
		return color;
	}
	/**
	 * Labels a tick by its volume and open-interest change qty, and the first matching rule wins.
	 * volume 10 with qty -10 is a double close, qty 10 is a double open, and qty 0 is a turnover.
	 * Any other sign picks a side: for example, qty 4 with buysell 0 gives the short-open text.
	 */
	private String getOffsetText(long volume ,long qty,int buysell){
		String val = "";
		if( volume + qty == 0){//双平
				val = "\u53cc\u5e73"; //"双平";
		}else if(volume == qty){ //双开
				val = "\u53cc\u5f00"; //"双开";
		}else if(qty == 0){ //换手
				val = "\u6362\u624b"; //"换手";
		}else if(qty < 0){
			if(buysell == 1){
				val = "\u7a7a\u5e73"; //"空平"
			}else{
			val = "\u591a\u5e73"; //"多平";
			}
		}else {
			if(buysell == 0){
			val = "\u7a7a\u5f00"; //"空开"
			}else{
			val = "\u591a\u5f00"; //"多开"
			}
		}

		return val;
	}
	// 返回平,开
	private String getOffsetText(long volume ,long qty, boolean isBuy) {
		String val = "";
		if( volume + qty == 0){//双平
			val = "\u53cc\u5e73"; //"双平";
		}else if(volume == qty){ //双开
			val = "\u53cc\u5f00"; //"双开";
		}else if(qty == 0){ //换手
			val = "\u6362\u624b"; //"换手";
		}else if(qty < 0){
			if(isBuy){
				val = "\u7a7a\u5e73"; //"空平"
			}else{
				val = "\u591a\u5e73"; //"多平";
			}
		}else {
			if(!isBuy){
				val = "\u7a7a\u5f00"; //"空开"
			}else{
				val = "\u591a\u5f00"; //"多开"
			}
		}
		return val;
	}
		
}
