package com.wellebex.quote.kline;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.interfaces.ColligateComponent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * K 线图组件.
 */
public class KlineView extends View implements ColligateComponent, IBSUpdateView {

	public static final int INVALID_VALUE = 9999;
	public static final int SENTINEL_LOWEST = 9994;
	public static final int MSG_CODE_9998 = 9998;


	public static final String CLOSE_PRICE_COLOR_KEY = "closePriceColor";
	public static final String CLOSE_PRICE_COLOR_NAME = "closePriceColor";

	public static final String RANGE_KEY = "range";

	private int chartHeight;
	private Stock stock; // 浏览的股票
	private int visibleCount;// 可见的K线数

	/** 是否是左对齐 */
	public boolean leftAligned = true;
	/** 实现左对齐，这里是尾坐标的偏移 */
	private int endXOffset = 0;

	//行情数据存储
	List<StockKline.Item> klineItems = Collections.synchronizedList(new ArrayList<StockKline.Item>());
	
	/** ma对应的值 map <ma, List<value>> */
	private LinkedHashMap<Integer, ArrayList<Float>> maValueMap = new LinkedHashMap<Integer, ArrayList<Float>>();

	/**
	 * In drawMovingAverages, each bar slot is barWidth + 1 pixels wide.
	 */
	float barWidth = 5;

	int startIndex =-1;

	private int textSize = 14; // 刻度字的大小

	float maxValue = (float) 0;
	float minValue = (float) 0;

	/**
	 * 绘制均线信息.
	 */
	private void drawMovingAverages(int left,int top, int right, int height,Canvas canvas, Paint paint) {
		HsConfiguration config = HsConfiguration.getInstance();
		RuntimeConfig runtimeConfig = config.getRuntimeConfig();
		int ma1 = runtimeConfig.getTimeInterval("kline_set_ma1");
		int ma2 = runtimeConfig.getTimeInterval("kline_set_ma2");
		int ma3 = runtimeConfig.getTimeInterval("kline_set_ma3");
		int ma4 = runtimeConfig.getTimeInterval("kline_set_ma4");
		
		int ma5 = runtimeConfig.getTimeInterval("kline_set_ma5");
		int ma6 = runtimeConfig.getTimeInterval("kline_set_ma6");
		int ma7 = runtimeConfig.getTimeInterval("kline_set_ma7");
		int ma8 = runtimeConfig.getTimeInterval("kline_set_ma8");

		ArrayList<Float> ma1List = new ArrayList<Float>();
		ArrayList<Float> ma2List = new ArrayList<Float>();
		ArrayList<Float> ma3List = new ArrayList<Float>();
		ArrayList<Float> ma4List = new ArrayList<Float>();
		
		ArrayList<Float> ma5List = new ArrayList<Float>();
		ArrayList<Float> ma6List = new ArrayList<Float>();
		ArrayList<Float> ma7List = new ArrayList<Float>();
		ArrayList<Float> ma8List = new ArrayList<Float>();

		float ma1Value = 0;
		float ma2Value = 0;
		float ma3Value = 0;
		float ma4Value = 0;
		
		float ma5Value = 0;
		float ma6Value = 0;
		float ma7Value = 0;
		float ma8Value = 0;

		paint.setColor(ColorUtils.getMaColor(0));
		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setPathEffect(null);
		paint.setStyle(Paint.Style.FILL);

		// When the chart is not left aligned, the labels and lines shift right by endXOffset.
		if(!leftAligned){
			left = left + endXOffset;
		}

		if(null != klineItems && klineItems.size() > 0){
			int maIndex = getLastVisibleIndex();
			
			// maxValue and minValue are only widened here, never reset, so the lines fit the price
			// axis. The window is [startIndex, visibleCount+startIndex), end exclusive. A range
			// with no valid value gives -Float.MAX_VALUE or Float.MAX_VALUE, which never moves the
			// bounds.
			float ma1Max = maxMaValue(ma1, startIndex, visibleCount+startIndex);
			if(maxValue < ma1Max){ maxValue = ma1Max;}
			
			float ma1Min = minMaValue(ma1, startIndex, visibleCount+startIndex);
			if(minValue > ma1Min){ minValue = ma1Min;}
			
			float ma2Max = maxMaValue(ma2, startIndex, visibleCount+startIndex);
			if(maxValue < ma2Max){ maxValue = ma2Max;}
			
			float ma2Min = minMaValue(ma2, startIndex, visibleCount+startIndex);
			if(minValue > ma2Min){ minValue = ma2Min;}
			
			float ma3Max = maxMaValue(ma3, startIndex, visibleCount+startIndex);
			if(maxValue < ma3Max){ maxValue = ma3Max;}
			
			float ma3Min = minMaValue(ma3, startIndex, visibleCount+startIndex);
			if(minValue > ma3Min){ minValue = ma3Min;}
			
			// Every configured period must be a key in maValueMap, including periods set to 0.
			// Otherwise the method returns here without calling adjustPriceRange and draws no
			// labels and no lines. maxValue and minValue stay widened by ma1 to ma3.
			if(maValueMap == null){
				return;
			}
			if(!maValueMap.containsKey(ma1)){
				return;
			}
			ma1List = maValueMap.get(ma1);
			// If the last visible index runs past a list, the label shows that list's last value.
			// For example, a size of 120 and an index of 130 give 119. The clamp carries over to
			// each later list, so all labels use the smallest index reached.
			if(maIndex >= ma1List.size() && maIndex > 0){
				maIndex = ma1List.size()-1;
			}
			ma1Value = ma1List != null ? ma1List.get(maIndex):0;
			
			if(!maValueMap.containsKey(ma2)){
				return;
			}
			ma2List = maValueMap.get(ma2);
			if(maIndex >= ma2List.size()){maIndex = ma2List.size()-1;}
			ma2Value = ma2List != null ? ma2List.get(maIndex) : 0;
			
			if(!maValueMap.containsKey(ma3)){
				return;
			}
			ma3List = maValueMap.get(ma3);
			if(maIndex >= ma3List.size()){maIndex = ma3List.size()-1;}
			ma3Value = ma3List != null ? ma3List.get(maIndex) : 0;
			
			if(!maValueMap.containsKey(ma4)){
				return;
			}
			ma4List = maValueMap.get(ma4);
			if(maIndex >= ma4List.size()){maIndex = ma4List.size()-1;}
			ma4Value = ma4 > 0 && ma4List != null ? ma4List.get(maIndex) : 0;
			// ma1 to ma3 always widen the range, but ma4 to ma8 widen it only when their period is
			// positive.
			if(ma4 > 0 && ma4List != null){
				float ma4Max = maxMaValue(ma4, startIndex, visibleCount+startIndex);
				float ma4Min = minMaValue(ma4, startIndex, visibleCount+startIndex);
				if(maxValue < ma4Max){ maxValue = ma4Max;}
				if(minValue > ma4Min){ minValue = ma4Min;}
			}
			if(!maValueMap.containsKey(ma5)){
				return;
			}
			ma5List = maValueMap.get(ma5);
			if(maIndex >= ma5List.size()){maIndex = ma5List.size()-1;}
			ma5Value = ma5 > 0 && ma5List != null ? ma5List.get(maIndex) : 0;
			if(ma5 > 0 && ma5List != null){
				float ma5Max = maxMaValue(ma5, startIndex, visibleCount+startIndex);
				float ma5Min = minMaValue(ma5, startIndex, visibleCount+startIndex);
				if(maxValue < ma5Max){ maxValue = ma5Max;}
				if(minValue > ma5Min){ minValue = ma5Min;}
			}
			if(!maValueMap.containsKey(ma6)){
				return;
			}
			ma6List = maValueMap.get(ma6);
			if(maIndex >= ma6List.size()){maIndex = ma6List.size()-1;}
			ma6Value = ma6 > 0 && ma6List != null ? ma6List.get(maIndex) : 0;
			if(ma6 > 0 && ma6List != null){
				float ma6Max = maxMaValue(ma6, startIndex, visibleCount+startIndex);
				float ma6Min = minMaValue(ma6, startIndex, visibleCount+startIndex);
				if(maxValue < ma6Max){ maxValue = ma6Max;}
				if(minValue > ma6Min){ minValue = ma6Min;}
			}
			if(!maValueMap.containsKey(ma7)){
				return;
			}
			ma7List = maValueMap.get(ma7);
			if(maIndex >= ma7List.size()){maIndex = ma7List.size()-1;}
			ma7Value = ma7 > 0 && ma7List != null ? ma7List.get(maIndex) : 0;
			if(ma7 > 0 && ma7List != null){
				float ma7Max = maxMaValue(ma7, startIndex, visibleCount+startIndex);
				float ma7Min = minMaValue(ma7, startIndex, visibleCount+startIndex);
				if(maxValue < ma7Max){ maxValue = ma7Max;}
				if(minValue > ma7Min){ minValue = ma7Min;}
			}
			if(!maValueMap.containsKey(ma8)){
				return;
			}
			ma8List = maValueMap.get(ma8);
			if(maIndex >= ma8List.size()){maIndex = ma8List.size()-1;}
			ma8Value = ma8 > 0 && ma8List != null ? ma8List.get(maIndex) : 0;
			if(ma8 > 0 && ma8List != null){
				float ma8Max = maxMaValue(ma8, startIndex, visibleCount+startIndex);
				float ma8Min = minMaValue(ma8, startIndex, visibleCount+startIndex);
				if(maxValue < ma8Max){ maxValue = ma8Max;}
				if(minValue > ma8Min){ minValue = ma8Min;}
			}
		}

		// The range is adjusted only after every moving average has widened it, and before any
		// price is mapped to pixels.
		adjustPriceRange();
		int y = toScreenX(top+height/2);
		int drawHeight = fromScreenX(chartHeight);

		DecimalFormat df = QuoteSimpleInitPacket.getPriceFormat(stock.getCodeInfo());

		// When every period is 0, only a placeholder label is drawn, and no lines are drawn.
		if(ma1 == 0 && ma2 == 0 && ma3 == 0 && ma3 == 0 && ma4 == 0 && ma5 == 0 && ma6 == 0 && ma7 == 0 && ma8 == 0){
			paint.setColor(ColorUtils.getMaColor(0));
			canvas.drawText("MA(0,0,0,0,0,0,0,0)",left,y,paint);

		}else{
			// lastW is the x offset from left on the current label row, and each label adds its
			// width plus a 12 pixel gap. With left 10, lastW 150, a width of 80 and right 230, 240
			// exceeds right. The label then moves to a second row one font height lower, and lastW
			// restarts at 80.
			float lastW = 0,w = 0,dw = 0;
			boolean isNewLine = false;
			if(ma1 > 0){
				paint.setColor(ColorUtils.getMaColor(0));
				String maTxt = Tool.formatValue(df,ma1Value);
				canvas.drawText("MA" + ma1 + "  " + maTxt, left, y, paint);
				w = 0;
				w+= paint.measureText("MA" + ma1 + "  " + maTxt) + 12;
				lastW += w;
			}
			if(ma2 > 0){
				paint.setColor(ColorUtils.getMaColor(1));
				String maTxt = Tool.formatValue(df,ma2Value);
				dw = paint.measureText("MA" + ma2 + "  " + maTxt) + 12;
				if((left+ lastW) + dw > right) {
					isNewLine = true;
					canvas.drawText("MA" + ma2 + "  " + maTxt, left, y + Tool.getFontHeight(paint), paint);
					lastW = dw;
				}else{
					canvas.drawText("MA" + ma2 + "  " + maTxt, left+ lastW, y, paint);
					lastW += dw ;
				}
			}
			if(ma3 > 0){
				paint.setColor(ColorUtils.getMaColor(2));
				String maTxt = Tool.formatValue(df,ma3Value);
				dw = paint.measureText("MA" + ma3 + "  " + maTxt) + 12;
				if((left+ lastW) + dw > right) {
					isNewLine = true;
					canvas.drawText("MA" + ma3 + "  " + maTxt, left, y + Tool.getFontHeight(paint), paint);
					lastW = dw;
				}else if(isNewLine) {

					canvas.drawText("MA" + ma3 + "  " + maTxt, left+ lastW, y + Tool.getFontHeight(paint), paint);
					lastW += dw ;
				}else {
					canvas.drawText("MA" + ma3 + "  " + maTxt, left+ lastW, y, paint);
					lastW += dw ;
				}
			}
			if(ma4 > 0){
				paint.setColor(ColorUtils.getMaColor(3));
				String maTxt = Tool.formatValue(df,ma4Value);
				dw = paint.measureText("MA" + ma4 + "  " + maTxt) + 12;
				// From ma4 on, the wrap test compares against the view width, not right.
				if((left+ lastW) + dw > getWidth()) {
					isNewLine = true;
					canvas.drawText("MA" + ma4 + "  " + maTxt, left, y + Tool.getFontHeight(paint), paint);
					lastW = dw;
				}else if(isNewLine) {

					canvas.drawText("MA" + ma4 + "  " + maTxt, left+ lastW, y + Tool.getFontHeight(paint), paint);
					lastW += dw ;
				}else {
					canvas.drawText("MA" + ma4 + "  " + maTxt, left+ lastW, y, paint);
					lastW += dw ;
				}
			}
			if(ma5 > 0){
				paint.setColor(ColorUtils.getMaColor(4));
				String maTxt = Tool.formatValue(df,ma5Value);
				dw = paint.measureText("MA" + ma5 + "  " + maTxt) + 12;
				if((left+ lastW) + dw > getWidth()) {
					isNewLine = true;
					canvas.drawText("MA" + ma5 + "  " + maTxt, left, y + Tool.getFontHeight(paint), paint);
					lastW = dw;
				}else if(isNewLine) {

					canvas.drawText("MA" + ma5 + "  " + maTxt, left+ lastW, y + Tool.getFontHeight(paint), paint);
					lastW += dw ;
				}else {
					canvas.drawText("MA" + ma5 + "  " + maTxt, left+ lastW, y, paint);
					lastW += dw ;
				}
			}
			if(ma6 > 0){
				paint.setColor(ColorUtils.getMaColor(5));
				String maTxt = Tool.formatValue(df,ma6Value);
				dw = paint.measureText("MA" + ma6 + "  " + maTxt) + 12;
				if((left+ lastW) + dw > getWidth()) {
					isNewLine = true;
					canvas.drawText("MA" + ma6 + "  " + maTxt, left, y + Tool.getFontHeight(paint), paint);
					lastW = dw;
				}else if(isNewLine) {

					canvas.drawText("MA" + ma6 + "  " + maTxt, left+ lastW, y + Tool.getFontHeight(paint), paint);
					lastW += dw ;
				}else {
					canvas.drawText("MA" + ma6 + "  " + maTxt, left+ lastW, y, paint);
					lastW += dw ;
				}
			}
			if(ma7 > 0){
				paint.setColor(ColorUtils.getMaColor(6));
				String maTxt = Tool.formatValue(df,ma7Value);
				dw = paint.measureText("MA" + ma7 + "  " + maTxt) + 12;
				if((left+ lastW) + dw > getWidth()) {
					isNewLine = true;
					canvas.drawText("MA" + ma7 + "  " + maTxt, left, y + Tool.getFontHeight(paint), paint);
					lastW = dw;
				}else if(isNewLine) {

					canvas.drawText("MA" + ma7 + "  " + maTxt, left+ lastW, y + Tool.getFontHeight(paint), paint);
					lastW += dw ;
				}else {
					canvas.drawText("MA" + ma7 + "  " + maTxt, left+ lastW, y, paint);
					lastW += dw ;
				}
			}
			if(ma8 > 0){
				paint.setColor(ColorUtils.getMaColor(7));
				String maTxt = Tool.formatValue(df,ma8Value);
				dw = paint.measureText("MA" + ma8 + "  " + maTxt) + 12;
				if((left+ lastW) + dw > getWidth()) {
					// ma8 is the last label, so lastW is not advanced.
					canvas.drawText("MA" + ma8 + "  " + maTxt, left, y + Tool.getFontHeight(paint), paint);
				}else if(isNewLine) {

					canvas.drawText("MA" + ma8 + "  " + maTxt, left+ lastW, y + Tool.getFontHeight(paint), paint);
				}else {
					canvas.drawText("MA" + ma8 + "  " + maTxt, left+ lastW, y, paint);
				}

			}

			//逐根K线连接各条均线
			int[] maPeriods = {ma1, ma2, ma3, ma4, ma5, ma6, ma7, ma8};
			// Lines are measured from y + height, below the label baseline.
			int lineTop = y + height;
			float prevMa1 = 0, prevMa2 = 0, prevMa3 = 0, prevMa4 = 0;
			float prevMa5 = 0, prevMa6 = 0, prevMa7 = 0, prevMa8 = 0;
			// The loop stops at the visible window, the item count, the ma1 list size, or a
			// negative index. The ma1 key is present, because the early returns above require it.
			for(int index = startIndex; index < visibleCount+startIndex && index < klineItems.size()
					&& index < maValueMap.get(maPeriods[0]).size() && index >= 0; index++){
				// Each bar takes barWidth + 1 pixels, and the point sits at the bar center. With
				// barWidth 5 and the third bar after startIndex, x is left + 6 * 3 + 3 = left +
				// 21.
				float lineX = left + (barWidth + 1) * (index - startIndex) + (barWidth + 1) / 2;
				if(ma1List != null){
					// Clamping rewrites the loop variable itself, so later lists and the x
					// position do not move it back.
					if(index >= ma1List.size()){index = ma1List.size()-1;}
					ma1Value = ma1List.get(index);
				}
				if(ma2List != null){
					if(index >= ma2List.size()){index = ma2List.size()-1;}
					ma2Value = ma2List.get(index);
				}
				if(ma3List != null){
					if(index >= ma3List.size()){index = ma3List.size()-1;}
					ma3Value = ma3List.get(index);
				}
				if(ma4List != null){
					if(index >= ma4List.size()){index = ma4List.size()-1;}
					ma4Value = ma4List.get(index);
				}
				if(ma5List != null){
					if(index >= ma5List.size()){index = ma5List.size()-1;}
					ma5Value = ma5List.get(index);
				}
				if(ma6List != null){
					if(index >= ma6List.size()){index = ma6List.size()-1;}
					ma6Value = ma6List.get(index);
				}
				if(ma7List != null){
					if(index >= ma7List.size()){index = ma7List.size()-1;}
					ma7Value = ma7List.get(index);
				}
				if(ma8List != null){
					if(index >= ma8List.size()){index = ma8List.size()-1;}
					ma8Value = ma8List.get(index);
				}

				// The first visible bar only seeds the previous values. Segments start at the
				// second bar and run from the previous bar's center to this one.
				if(index == startIndex){
					prevMa1 = ma1Value;
					prevMa2 = ma2Value;
					prevMa3 = ma3Value;
					prevMa5 = ma5Value;
					prevMa4 = ma4Value;
					prevMa6 = ma6Value;
					prevMa7 = ma7Value;
					prevMa8 = ma8Value;
				}else{
					paint.setStrokeWidth(2);
					// A zero value means no value here, so a zero endpoint skips the segment. For
					// ma1 to ma3 the previous value advances only when a segment is drawn, so
					// after a zero gap the line resumes from the last nonzero point. For ma4 to
					// ma8 the previous value always advances, so a zero breaks the line until two
					// nonzero values follow.
					if(ma1 > 0 && 0 != prevMa1 && 0 != ma1Value){
						paint.setColor(ColorUtils.getMaColor(0));
						// Price maps to y as lineTop + drawHeight * (maxValue - v) / (maxValue -
						// minValue). With max 12, min 10, drawHeight 200 and v 11, this gives
						// lineTop + 100. If maxValue equals minValue, float division gives
						// infinity or NaN rather than throwing.
						canvas.drawLine(lineX - barWidth - 1, (int) ((maxValue - prevMa1) * drawHeight / (maxValue - minValue) + lineTop), lineX,
								(int) (lineTop + drawHeight * (maxValue - ma1Value) / (maxValue - minValue)), paint);
						prevMa1 = ma1Value;
					}
					if(ma2 > 0 && 0 != prevMa2 && 0 != ma2Value){
						paint.setColor(ColorUtils.getMaColor(1));
						canvas.drawLine(lineX - barWidth - 1, (int) ((maxValue - prevMa2) * drawHeight / (maxValue - minValue) + lineTop), lineX,
								(int) (lineTop + drawHeight * (maxValue - ma2Value) / (maxValue - minValue)), paint);
						prevMa2 = ma2Value;
					}
					if(ma3 > 0 && 0 != prevMa3 && 0 != ma3Value){
						paint.setColor(ColorUtils.getMaColor(2));
						canvas.drawLine(lineX - barWidth - 1, (int) ((maxValue - prevMa3) * drawHeight / (maxValue - minValue) + lineTop), lineX,
								(int) (lineTop + drawHeight * (maxValue - ma3Value) / (maxValue - minValue)), paint);
						prevMa3 = ma3Value;
					}
					if(ma4 > 0){
						if(0 != prevMa4 && 0 != ma4Value){
							paint.setColor(ColorUtils.getMaColor(3));
							canvas.drawLine(lineX - barWidth - 1, (int) ((maxValue - prevMa4) * drawHeight / (maxValue - minValue) + lineTop), lineX,
									(int) (lineTop + drawHeight * (maxValue - ma4Value) / (maxValue - minValue)), paint);
						}
						prevMa4 = ma4Value;
					}
					if(ma5 > 0){
						// ma5 and ma7 read their lists directly at the index instead of using the
						// value read above. They write the result back to ma5Value or ma7Value.
						float current = ma5List.get(index);
						if(0 != prevMa5 && 0 != current){
							paint.setColor(ColorUtils.getMaColor(4));
							canvas.drawLine(lineX - barWidth - 1, (int) ((maxValue - prevMa5) * drawHeight / (maxValue - minValue) + lineTop), lineX,
									(int) (lineTop + drawHeight * (maxValue - current) / (maxValue - minValue)), paint);
						}
						prevMa5 = current;
						ma5Value = prevMa5;
					}
					if(ma6 > 0){
						ma6Value = ma6List.get(index);
						if(0 != prevMa6 && 0 != ma6Value){
							paint.setColor(ColorUtils.getMaColor(5));
							canvas.drawLine(lineX - barWidth - 1, (int) ((maxValue - prevMa6) * drawHeight / (maxValue - minValue) + lineTop), lineX,
									(int) (lineTop + drawHeight * (maxValue - ma6Value) / (maxValue - minValue)), paint);
						}
						prevMa6 = ma6Value;
					}
					if(ma7 > 0){
						float current = ma7List.get(index);
						if(0 != prevMa7 && 0 != current){
							paint.setColor(ColorUtils.getMaColor(6));
							canvas.drawLine(lineX - barWidth - 1, (int) ((maxValue - prevMa7) * drawHeight / (maxValue - minValue) + lineTop), lineX,
									(int) (lineTop + drawHeight * (maxValue - current) / (maxValue - minValue)), paint);
						}
						prevMa7 = current;
						ma7Value = prevMa7;
					}
					if(ma8 > 0){
						ma8Value = ma8List.get(index);
						if(0 != prevMa8 && 0 != ma8Value){
							paint.setColor(ColorUtils.getMaColor(7));
							canvas.drawLine(lineX - barWidth - 1, (int) ((maxValue - prevMa8) * drawHeight / (maxValue - minValue) + lineTop), lineX,
									(int) (lineTop + drawHeight * (maxValue - ma8Value) / (maxValue - minValue)), paint);
						}
						prevMa8 = ma8Value;
					}
				}
			}
		}
	}

	private float maxMaValue(int ma, int startIndex, int endIndex) {
		ArrayList<Float> values = maValueMap.get(ma);
		// A missing or empty list returns 0, not a sentinel. When prices are positive, this can
		// pull minValue down to 0.
		if(null == maValueMap || null == values || values.size() == 0){
			return (float) 0;
		}
		float max = - Float.MAX_VALUE;

		List<Float> subList = null;
		// A negative start, such as the initial startIndex of -1, is clamped to 0.
		if( startIndex < 0) {
			startIndex = 0;
		}
		if(startIndex < endIndex) {
			if(values.size() >= endIndex) {
				subList = values.subList(startIndex, endIndex);
			}else if(values.size()-1 > startIndex) {
				subList = values.subList(startIndex, values.size()-1);
			}else {
				subList = new ArrayList<Float>();
			}
		}else {
			subList = new ArrayList<Float>();
		}
		// Entries that Tool.isInvalidValue rejects are skipped. If every entry is skipped, the
		// method returns -Float.MAX_VALUE.
		for (int i = 0; i < subList.size(); i++) {
			float temp = subList.get(i);
			if(Tool.isInvalidValue(temp)){continue;}
			if(max < temp){
				max = temp;
			}
		}
		return max;
	}

	private float minMaValue(int ma, int startIndex, int endIndex) {
		ArrayList<Float> values = maValueMap.get(ma);
		if(null == maValueMap || null == values ||  values.size() == 0){
			return (float) 0;
		}
		float min = Float.MAX_VALUE;
		List<Float> subList  = null;
		// Unlike maxMaValue, the start is not clamped, so callers must pass a non-negative
		// startIndex.
		if(startIndex < endIndex) {
			if(values.size() >= endIndex) {
				subList = values.subList(startIndex, endIndex);
			}else if(values.size()-1 > startIndex) {
				subList = values.subList(startIndex, values.size()-1);
			}else {
				subList = new ArrayList<Float>();
			}
		}else {
			subList = new ArrayList<Float>();
		}
		// If no valid entry remains, the method returns Float.MAX_VALUE, which never lowers
		// minValue.
		for (int i = 0; i < subList.size(); i++) {
			float temp = subList.get(i);
			if(Tool.isInvalidValue(temp)){continue;}
			if(min > temp){
				min = temp;
			}
		}
		return min;
	}

}
