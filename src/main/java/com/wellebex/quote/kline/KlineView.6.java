package com.wellebex.quote.kline;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.interfaces.ColligateComponent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * K时间走势图
 *
 */
public class KlineView extends View implements ColligateComponent,IBSUpdateView {

	public static final String KEY_CLOSE_PRICE_COLOR = "closePriceColor";

	public static final String PRE_CLOSE_PRICE = "closePrice";

	public static final int MSG_CODE_9999 = 9999;
	public static final int MSG_CODE_9998 = 9998;
	public static final int MSG_CODE_9996 = 9996;
	public static final int MSG_CODE_9995 = 9995;
	public static final int MSG_CODE_9994 = 9994;

	/**
	 *昨结价
	 */
	public static final String CLOSE_PRICE = "prevSettlementPrice";

	public static final int MODE_NORMAL = 0;
	public static final int KEY_MODE_ONE = 1;
	public static final int KEY_MODE_TWO = 2;
	public static final int KEY_MODE_THREE = 3;

	public static final String KEY_RANGE = "range";
	public static final String KEY_MONEY_COLOR = "moneyColor";
	public static final String KEY_MIN_PRICE = "minPrice";
	public static final String KEY_MIN_PRICE_COLOR = "minPriceColor";

	private int cjlEnabled;
	private Stock stock;
	private int vrEnabled;
	private int obvEnabled;
	private int zscyEnabled;
	// 可视数据柱的数量
	private int visibleCount;
	// 每行字符的高度
	private int textHeight;
	private int indicatorGap;
	private int chartHeight;
	private int panelHeight;
	private int bottomMargin;
	// 每行间的间距
	private int rowHeight;
	public boolean leftAligned = true;
	Paint paint = new Paint();
	// 图形偏移
	private int axisOffset = 0;
	int cycleIndex = 0;
	List<StockKline.Item> klineItems = Collections.synchronizedList(new ArrayList<>());
	// 每根的宽度
	float barWidth = 5.0F;
	// 可视部分起点的索引值
	int startIndex = -1;

	// 绘制资金流量指标
	private void drawZscyPanel(int left, int top, int width, int height, Canvas canvas, Paint paint) {
		paint.setStrokeWidth(2.0f);
		int lastVisibleIndex = getLastVisibleIndex();
		int endIndex = getVisibleEndIndex();
		Kline_53ZSCY zscy = new Kline_53ZSCY(klineItems);

		ArrayList<Double> pressureRate = zscy.scaledPressure();
		ArrayList<Double> pressureZScore = zscy.pressureRatio();
		// The z-score range is divided by 3, the same scaling applied to each bar at line 170.
		double pressureZScoreMin = minInRange(pressureZScore, startIndex, endIndex) / 3.0;
		double pressureZScoreMax = maxInRange(pressureZScore, startIndex, endIndex) / 3.0;

		double realYMin = minInRange(pressureRate, startIndex, endIndex);
		double realYMax = maxInRange(pressureRate, startIndex, endIndex);

		ArrayList<Double> shortSignal = zscy.shortSignal();
		double tickDeaMin = minInRange(shortSignal, startIndex, endIndex);
		double tickDeaMax = maxInRange(shortSignal, startIndex, endIndex);
		ArrayList<Double> longSignal = zscy.longSignal();
		double deaMin = minInRange(longSignal, startIndex, endIndex);
		double deaMax = maxInRange(longSignal, startIndex, endIndex);

		paint.setColor(Color.parseColor("#787878"));
		paint.setTextAlign(Paint.Align.LEFT);
		// The title shows the values of the last visible bar.
		double mainPressureTemp = pressureRate.get(lastVisibleIndex);
		double tickDeaTemp = shortSignal.get(lastVisibleIndex);
		double deaTemp = longSignal.get(lastVisibleIndex);

		int titleTop = top + rowHeight;
		String textStr = "张氏资金流量";
		// Each title item is followed by a 12 px gap.
		float tempLen = paint.measureText(textStr) + 12;
		float startX = left;

		canvas.drawText(textStr, startX, titleTop - textHeight / 2, paint);

		paint.setColor(Color.parseColor("#FFFF00"));

		// Show 4 decimals, e.g. 0.123456 becomes 0.1235. The momentum below keeps 1 decimal, so
		// 12.34 becomes 12.3.
		textStr = "主力:" + (Math.round(mainPressureTemp * 10000d) / 10000d);

		canvas.drawText(textStr, startX + tempLen, titleTop - textHeight / 2, paint);

		paint.setColor(Color.parseColor("#FF0000"));
		tempLen += (paint.measureText(textStr) + 12);

		textStr = "动量:" + (Math.round(tickDeaTemp * 10) / 10d);
		canvas.drawText(textStr, startX + tempLen, titleTop - textHeight / 2, paint);

		paint.setColor(Color.WHITE);
		tempLen += (paint.measureText(textStr) + 12);
		textStr = "流量基线:" + (Math.round(deaTemp * 10000d) / 10000d);
		canvas.drawText(textStr, startX + tempLen, titleTop - textHeight / 2, paint);

		paint.setColor(Color.parseColor("#787878"));
		tempLen += (paint.measureText(textStr) + 12);
		textStr = "" + (Math.round(deaTemp * 10000d) / 10000d);
		canvas.drawText(textStr, startX + tempLen, titleTop - textHeight / 2, paint);

		double maxValue = Math.max(Math.max(Math.max(realYMax, tickDeaMax), deaMax), pressureZScoreMax * 0.6);
		paint.setColor(ColorUtils.getRiseColorDefault());
		double minValue = Math.min(pressureZScoreMin * 0.6, Math.min(deaMin, Math.min(realYMin, tickDeaMin)));

		// Make the value range symmetric about zero so the zero line sits at mid-height. For
		// example, max 4 and min -1 become -4..4, and max 2 and min -5 become -5..5.
		if (maxValue > Math.abs(minValue)) {
			minValue = -maxValue;
		} else {
			maxValue = -minValue;
		}

		if (leftAligned) {
			paint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(maxValue), startX, top + rowHeight + textHeight, paint);
		} else {
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(maxValue), left - 2, top + rowHeight + textHeight, paint);
		}

		if (leftAligned) {
			canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(minValue), startX, top + height, paint);
		} else {
			canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(minValue), left - 2, top + height, paint);
		}

		paint.setAntiAlias(false);
		double diffTemp = maxValue - minValue;
		float rangeF = (float) diffTemp;
		int chartTop = top + rowHeight;
		int plotHeight = height - rowHeight;
		int index = startIndex;
		// 前一根的基线值与主力值
		double prevDea = 0.0;
		double prevMainPressure = 0.0;
		while (index < visibleCount + startIndex && index < klineItems.size()) {
			// Each bar takes barWidth + 1 px, and x is the bar's centre. With barWidth 5, offset 0
			// gives startX + 3 and offset 1 gives startX + 9.
			float x = (barWidth + 1) * (index - startIndex) + startX + (barWidth + 1) / 2;
			double mainPressure = pressureRate.get(index);
			double tickDea = shortSignal.get(index);
			double dea = longSignal.get(index);
			// Divide by 3 to match the range taken at line 84. The bars below scale this by 0.4 *
			// 1.5 = 0.6, the same factor used for the axis bounds at lines 132 and 134, so the
			// yellow and cyan bars stay within the plotted range.
			double mainPressureZScore = pressureZScore.get(index) / 3.0;
			// With the symmetric range this equals chartTop + plotHeight / 2.
			float zeroY = (int) (chartTop + (maxValue - 0.0) * plotHeight / diffTemp);
			float barLeft;
			if (barWidth > 1) {
				barLeft = x - (barWidth - 1) / 2;
			} else {
				barLeft = x;
			}
			paint.setStyle(Paint.Style.STROKE);
			if (tickDea >= 0) {
				paint.setColor(Color.parseColor("#FF0000"));
				canvas.drawRect(barLeft, zeroY - (float) ((tickDea - 0.0) * plotHeight / diffTemp) + 0, barLeft + barWidth, zeroY, paint);
			} else {
				paint.setColor(Color.parseColor("#0000FF"));
				canvas.drawRect(barLeft, zeroY, barLeft + barWidth, zeroY + (float) ((0.0 - tickDea) * plotHeight / diffTemp) - 0, paint);
			}

			// 主力部分
			paint.setStyle(Paint.Style.FILL);
			if (mainPressureZScore >= 0) {
				paint.setColor(Color.parseColor("#FFFF00"));
				canvas.drawRect(barLeft + (barWidth - 1) / 2 - 2,
						0 + (zeroY - (float) (plotHeight * (mainPressureZScore * 0.4 * 1.5 - 0.0) / diffTemp)),
						barLeft + (barWidth - 1) / 2 + 2, zeroY, paint);
			} else {
				paint.setColor(Color.parseColor("#00FFFF"));
				canvas.drawRect(barLeft + (barWidth - 1) / 2 - 2, zeroY, barLeft + (barWidth - 1) / 2 + 2,
						zeroY + (float) ((0.0 - mainPressureZScore * 0.4 * 1.5) * plotHeight / diffTemp) + 0, paint);
			}

			// Line segments need a previous point, so the first visible bar draws none. This is
			// why prevDea and prevMainPressure can start at 0.
			if (index != startIndex) {
				paint.setStrokeWidth(2.0f);

				if (dea > prevDea)
					paint.setColor(Color.parseColor("#FF0000"));
				else
					paint.setColor(Color.WHITE);

				canvas.drawLine(x - barWidth - 1, (int) ((maxValue - prevDea) * plotHeight / rangeF + chartTop),
						x, (int) ((maxValue - dea) * plotHeight / rangeF + chartTop), paint);

				paint.setColor(Color.parseColor("#FFFF00"));
				canvas.drawLine(x - barWidth - 1, (int) ((maxValue - prevMainPressure) * plotHeight / rangeF + chartTop),
						x, (int) (chartTop + (maxValue - mainPressure) * plotHeight / rangeF), paint);

				float markX = x - barWidth - 1;
				String mmStr;
				// Mark a sign change of the base line between the previous bar and this one: "空"
				// when it drops to zero or below, "多" when it rises to zero or above. If both
				// values are exactly zero, the first branch wins.
				if (dea <= 0 && prevDea >= 0) {
					paint.setColor(Color.WHITE);
					mmStr = "空";
					markX -= 3;
					// zeroY is reused here as the text baseline for the mark. This works because
					// it is recomputed at the top of every loop pass.
					zeroY -= (float) (textHeight / 2 + 10);
				} else if (dea >= 0 && prevDea <= 0) {
					paint.setColor(Color.parseColor("#FFFF00"));
					mmStr = "多";
					markX += 3;
					zeroY += (float) (textHeight / 2 + 25);
				} else {
					mmStr = "";
				}
				canvas.drawText(mmStr, markX, zeroY, paint);
			}

			index++;
			prevMainPressure = mainPressure;
			prevDea = dea;
		}
	}

	private void drawInfoBar(int left, int top, int width, int height, Canvas canvas, Paint paint) { // 顶部信息条
		// When not left aligned, the bar starts axisOffset px further right and is narrowed by the
		// same amount, so its right edge does not move.
		if (!leftAligned) {
			int offset = this.axisOffset;
			left += offset;
			width -= offset;
		}

		paint.setColor(ColorUtils.getBrownColor());
		paint.setStrokeWidth(1.0f);
		float startX = left;
		float lineY = bottomMargin + top - 10;
		float endX = left + width;
		canvas.drawLine(startX, lineY, endX, bottomMargin + top - 10, paint);

		paint.setColor(ColorUtils.getSwitchColor());
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setAntiAlias(true);
		checkItemsEmpty();
		// Clamp startIndex into the data. For an empty list it becomes -1 and then 0, and the size
		// check below skips the draw.
		if (klineItems.size() <= startIndex) {
			startIndex = klineItems.size() - 1;
		}
		if (startIndex == -1){
			startIndex = 0;
		}
		if (startIndex < klineItems.size()) {
			StockKline.Item item = klineItems.get(startIndex);
			canvas.drawText(formatDate(item.getDate()) + " " + formatTime(item.getTime()), startX, top + bottomMargin * 1.5f, paint);
		}
		// Clamp the right-hand date index to the last item, or to 0 when the list is empty. The
		// check at line 278 then skips drawing for an empty list.
		int lastVisibleIndex = startIndex + visibleCount;
		if (lastVisibleIndex > klineItems.size() - 1) {
			lastVisibleIndex = klineItems.size() - 1;
		}
		if (lastVisibleIndex >= klineItems.size()) {
			lastVisibleIndex = klineItems.size() - 1;
		}
		if (lastVisibleIndex < 0){
			lastVisibleIndex = 0;
		}
		paint.setTextAlign(Paint.Align.RIGHT);
		if (lastVisibleIndex < klineItems.size()) {
			StockKline.Item item = klineItems.get(lastVisibleIndex);
			canvas.drawText(formatDate(item.getDate()) + " " + formatTime(item.getTime()), endX, top + bottomMargin + textHeight * 1.5f, paint);
		}
	}

	private void drawIndicators(int left, int top, int width, Canvas canvas) {

		List<String> switchList = new ArrayList<String>();
		// Integer.parseInt throws NumberFormatException if the config value is null or not
		// numeric.
		vrEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getValue("vr"));
		obvEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getValue("obv"));
		cjlEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getValue("cjl"));

		// zscyEnabled is only refreshed while the panel is visible. Otherwise it keeps its last
		// value, which starts at 0.
		if (isZscyVisible()){
			zscyEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getValue("zscy_jj"));
		}

		if (zscyEnabled == 1){
			switchList.add("ZSCY_JJ");
		}
		if (cjlEnabled == 1){
			switchList.add("CJL");
		}
		if (obvEnabled == 1){
			switchList.add("OBV");
		}
		if (vrEnabled == 1){
			switchList.add("VR");
		}

		// The switches are read before this check, so the enabled fields stay current even when
		// there is no data.
		if (klineItems.size() == 0){
			return;
		}
		// Cases fall through on purpose. If the indicator picked by cycleIndex is disabled, the
		// next one in the order ZSCY, CJL, OBV, VR is tried. Cases 5 to 7 are reached only by
		// falling out of case 3, which wraps back to ZSCY, CJL and OBV. cycleIndex is then set to
		// the panel actually drawn. If every indicator is disabled, nothing is drawn.
		switch (cycleIndex % 4) {
			case 0:
				if (zscyEnabled == 1){
					drawZscyJj(left, top + chartHeight + indicatorGap + textHeight * 2, width, panelHeight - chartHeight, canvas, paint);
					cycleIndex = 0;
					break;
				}
			case 1:
				if (cjlEnabled == 1) {
					// 绘制框、绘制量
					drawFrame(left, chartHeight + top + indicatorGap + textHeight * 2, width, panelHeight - chartHeight + textHeight, canvas, paint);
					drawVolume(left, top + chartHeight + indicatorGap + textHeight * 2, width, panelHeight - chartHeight + textHeight, canvas, paint);
					cycleIndex = 1;
					break;
				}

			case 2:
				if (obvEnabled == 1) {
					drawOBV(left, top + chartHeight + indicatorGap + textHeight * 2, width, panelHeight - chartHeight, canvas,
							paint);
					cycleIndex = 2;
					break;
				}
			case 3:
				if (vrEnabled == 1) {
					drawVR(left, top + chartHeight + indicatorGap + textHeight * 2, width, panelHeight - chartHeight, canvas, paint);
					cycleIndex = 3;
					break;
				}
			case 5:
				if (zscyEnabled == 1){
					drawZscyJj(left, top + chartHeight + indicatorGap + textHeight * 2, width, panelHeight - chartHeight, canvas, paint);
					cycleIndex = 0;
					break;
				}
			case 6:
				if (cjlEnabled == 1) {
					// 绘制框、绘制量
					drawFrame(left, chartHeight + top + indicatorGap + textHeight * 2, width, panelHeight - chartHeight + textHeight, canvas, paint);
					drawVolume(left, top + chartHeight + indicatorGap + textHeight * 2, width, panelHeight - chartHeight + textHeight, canvas, paint);
					cycleIndex = 1;
					break;
				}

			case 7:
				if (obvEnabled == 1) {
					drawOBV(left, top + chartHeight + indicatorGap + textHeight * 2, width, panelHeight - chartHeight, canvas,
							paint);
					cycleIndex = 2;
				}
				break;
			default:
				break;
		}

	}

	private void drawVolume(int left, int top, int width, int height, Canvas canvas, Paint paint) {
		paint.setTextAlign(Paint.Align.LEFT);
		int textTop = top + (rowHeight - textHeight) / 2;
		paint.setColor(ColorUtils.getIndicatorNameColor());
		float startX = left;
		canvas.drawText("CJL", startX, textHeight / 2 + textTop, paint);
		paint.setColor(ColorUtils.getIndicatorValueColor());
		// Stop after the title if the last visible index is past the data. This guards the get
		// calls that follow.
		if (getLastVisibleIndex() >= klineItems.size()) {
			return;
		}
		canvas.drawText("VOL:" + (klineItems.size() > getLastVisibleIndex()
						? klineItems.get(getLastVisibleIndex()).getVolume() < 0L ? "0" : "" + klineItems.get(getLastVisibleIndex()).getVolume()
						: ""),
				Tool.dpToPx(88.0F) + left, textHeight / 2 + textTop, paint);
		canvas.drawText("OPID:" + klineItems.get(getLastVisibleIndex()).getOpenInterest(), left + Tool.dpToPx(220.0F), textHeight / 2 + textTop, paint);
		int endIndex = getVisibleEndIndex();
		// Keep startIndex inside the list before the range helpers and the get at line 398 use it.
		if (this.startIndex >= klineItems.size()) {
			this.startIndex = klineItems.size() - 1;
		}
		long maxInterest = maxOpenInterest(this.startIndex, endIndex);
		long minInterest = minOpenInterest(this.startIndex, endIndex);
		paint.setColor(ColorUtils.getIndicatorScaleColor());
		canvas.drawText("" + maxVolume(this.startIndex, endIndex), startX, textHeight * 2 + textTop, paint);
		// 持仓量折线
		if (Tool.isFutures(stock.getStockTypeCode())) {
			paint.setAntiAlias(false);
			paint.setColor(ColorUtils.getIndicatorValueColor());
			float interestRange = (maxInterest - minInterest) * 1.0F;
			int lineTop = textTop + textHeight;
			int lineHeight = height - 10;
			long prevInterest = klineItems.get(this.startIndex).getOpenInterest();
			paint.setStrokeWidth(3.0F);
			int index = this.startIndex;
			while (index < visibleCount + this.startIndex && index < klineItems.size()) {
				int x = (int) ((barWidth + 1.0F) * (index - this.startIndex) + startX + (barWidth + 1.0F) / 2.0F);
				long interest = klineItems.get(index).getOpenInterest();
				// A non-positive open interest reuses the previous value so the line does not drop
				// to zero. The first bar starts from its own value.
				if (interest <= 0L) {
					interest = prevInterest;
				}
				// A flat range would divide by zero, so draw a horizontal line at lineTop instead.
				if (interestRange == 0.0F) {
					float endX = x;
					float beginX = endX - barWidth - 1.0F;
					float y = lineTop;
					canvas.drawLine(beginX, y, endX, y, paint);
				} else {
					float endX = x;
					float beginX = endX - barWidth - 1.0F;
					float y = lineTop;
					float h = lineHeight;
					// Map max to lineTop and min to lineTop + h. With max 1000, min 800 and h 100,
					// an interest of 900 lands at lineTop + 50.
					canvas.drawLine(beginX, y + (maxInterest - prevInterest) / interestRange * h, endX, y + h * ((maxInterest - interest) / interestRange), paint);
				}
				index++;
				prevInterest = interest;
			}
		}
	}

	private long maxVolume(int from, int to) {
		if (from >= klineItems.size()) {
			from = klineItems.size() - 1;
		}
		if (to >= klineItems.size()) {
			to = klineItems.size() - 1;
		}
		// Start below any real volume. If the loop does not run, for example when from > to, this
		// start value is what gets returned.
		long max = -2147483647L;
		if (klineItems != null) {
			for (; from <= to && from < klineItems.size(); from++) {
				if (klineItems.get(from).getVolume() > max) {
					max = klineItems.get(from).getVolume();
				}
			}
			return max;
		}
		return 0L;
	}

	private long maxOpenInterest(int from, int to) {
		if (from >= klineItems.size()) {
			from = klineItems.size() - 1;
		}
		if (to >= klineItems.size()) {
			to = klineItems.size() - 1;
		}
		long max = -2147483647L;
		if (klineItems != null) {
			for (; from <= to && from < klineItems.size(); from++) {
				if (klineItems.get(from).getOpenInterest() > max) {
					max = klineItems.get(from).getOpenInterest();
				}
			}
			return max;
		}
		return 0L;
	}

	// 取区间内大于0的最小持仓量
	private long minOpenInterest(int from, int to) {
		if (from >= klineItems.size()) {
			from = klineItems.size() - 1;
		}
		if (to >= klineItems.size()) {
			to = klineItems.size() - 1;
		}
		// The seed is the first item's value whatever its sign. Only later items must be above
		// zero to replace it.
		long min = klineItems.get(from).getOpenInterest();
		if (klineItems != null) {
			// The pre-increment skips the seed item, which is already in min.
			while (++from <= to && from < klineItems.size()) {
				if (klineItems.get(from).getOpenInterest() < min && klineItems.get(from).getOpenInterest() > 0L) {
					min = klineItems.get(from).getOpenInterest();
				}
			}
			return min;
		}
		return 0L;
	}

}
