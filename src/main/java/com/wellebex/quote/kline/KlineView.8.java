package com.wellebex.quote.kline;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.interfaces.ColligateComponent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 此类用于绘制K线。
 */
public class KlineView extends View implements ColligateComponent, IBSUpdateView {

	public static final String KEY_CLOSE_PRICE_COLOR = "closePriceColor";
	public static final String KEY_CLOSE_PRICE = "closePrice";
	public static final String KEY_CLOSE_PRICE_COLOR_ALT = "closePriceColor";
	public static final int MSG_CODE_9999 = 9999;
	public static final int MSG_CODE_9998 = 9998;
	public static final int MSG_CODE_9997 = 9997;
	public static final int MSG_CODE_9996 = 9996;
	public static final int MSG_CODE_9995 = 9995;
	public static final int VALUE_ONE = 1;
	public static final int VALUE_THREE = 3;
	public static final short DEFAULT_COUNT = 600;
	public static final String KEY_RANGE = "range";
	public static final int LINE_WIDTH = Tool.dpToPx(1.2F);
	public static int periodType = 6;
	private QuoteKlinePacket klinePacket;
	private int visibleCount;// 可见的k线数量
	private int textHeight;
	List<StockKline.Item> klineItems = Collections.synchronizedList(new ArrayList<>());
	float barWidth = 5.0F;
	/**
	 * -1 until a start is set; drawCandlesticks starts iterating from 0 in that case.
	 */
	int startIndex = -1;
	float maxValue = 0.0F;
	float minValue = 0.0F;

	private void drawPsy(int x, int y, int width, int height, Canvas canvas, Paint paint) {

		int selectedIndex = getSelectedIndex();// 显示数值的索引
		int visibleStartIndex = startIndex;// 可见第一个索引
		int visibleEndIndex = getLastVisibleIndex();// 可见的最后一个索引

		paint.setColor(ColorUtils.getFirstChangeColor());
		paint.setTextAlign(Paint.Align.LEFT);
		int textY = y + topMargin;

		RuntimeConfig runtimeConfig = HsConfiguration.getInstance().getRuntimeConfig();

		int period = runtimeConfig.getTimeInterval("kline_index_psy1");
		int period2 = runtimeConfig.getTimeInterval("kline_index_psy2");

		int[] psyPeriods = { period, period2 };
		// The periods are set on the class, not on the instance, before the instance is built from
		// klineItems.
		Kline_53PSY.setPeriods(psyPeriods);
		Kline_53PSY psy = new Kline_53PSY(klineItems);

		// 绘制PSY文本
		String text = "PSY(" + psyPeriods[0] + "," + psyPeriods[1] + ")";
		int startX = x;
		canvas.drawText(text, startX, textY - textHeight / 2, paint);

		// 计算PSY值
		paint.setColor(ColorUtils.getColorByIndex(0));
		int textLength = text.length();
		text = "PSY " + QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(psy.getValueAt(selectedIndex));
		// Label x is counted in characters with one character of gap. For example, "PSY(12,6)" has
		// 9 chars, so the value starts at x + 10*charWidth.
		canvas.drawText(text, startX + charWidth * (textLength + 1), textY - textHeight / 2, paint);
		textLength += 1 + text.length();

		// 计算PSY值MA
		text = "PSYMA " + QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(psy.getMaAt(selectedIndex));
		paint.setColor(ColorUtils.getColorByIndex(1));

		canvas.drawText(text, startX + charWidth * (textLength + 1), textY - textHeight / 2, paint);
		/* 画y轴坐标值 */
		paint.setColor(ColorUtils.getRiseColorDefault());
		float maxValue = Math.max((float) psy.getMaRange(visibleStartIndex, visibleEndIndex), (float) psy.getValueRange(visibleStartIndex, visibleEndIndex));
		float minValue = (float) psy.getValueRange(visibleStartIndex, visibleEndIndex);
		minValue = Math.min(minValue, minValue);

		// Left aligned draws at x; otherwise the text is right aligned to end 2 px left of x.
		if (leftAligned) {
			canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(maxValue), startX, y + topMargin + textHeight, paint);
		} else {
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(maxValue), startX - 2, y + topMargin + textHeight, paint);
		}

		if (leftAligned) {
			canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(minValue), startX, y + height, paint);
		} else {
			canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(minValue), startX - 2, y + height, paint);
		}

		int psyy = y + topMargin;
		int psyHeight = height - topMargin;

		/* 画PSY指数 */
		float endDiffer = maxValue - minValue;
		float psyValue;
		float maValue;
		float startPoint = 0;// 上一点的x
		float startPointY = 0;
		float startPointMa = 0;
		float startPointMaY = 0;
		float endPoint;
		float endPointY;
		float endPointMaY;
		// The loop stops at the end of the visible window or at the end of the list, whichever
		// comes first.
		for (int i = visibleStartIndex; i < (visibleCount + visibleStartIndex) && i < klineItems.size(); i++) {
			klinePacket.setIndex(i);
			endPoint = startX + (barWidth + 1) * (i - visibleStartIndex) + (barWidth + 1) / 2;
			psyValue = (float) psy.getValueAt(i);
			maValue = (float) psy.getMaAt(i);

			// Values are mapped into psyy to psyy + psyHeight; the topMargin band above is kept
			// for the header text.
			endPointY = psyy + (maxValue - psyValue) * psyHeight / endDiffer;
			endPointMaY = psyy + psyHeight * (maxValue - maValue) / endDiffer;

			/* 画点 */
			paint.setStrokeWidth(2f);
			// The first visible bar only seeds the previous point; segments start from the second
			// bar.
			if (i != visibleStartIndex) {
				paint.setColor(ColorUtils.getColorByIndex(0));
				canvas.drawLine(startPoint, startPointY, endPoint, endPointY, paint);
				paint.setColor(ColorUtils.getColorByIndex(1));
				canvas.drawLine(startPointMa, startPointMaY, endPoint, endPointMaY, paint);
			}
			startPoint = endPoint;
			startPointMa = startPoint;
			startPointY = endPointY;
			startPointMaY = endPointMaY;
		}
	}

	/**
	 * 填充矩形
	 */
	private void fillRect(Canvas canvas, Paint paint, int x, int y, int width, int height) {
		// This leaves the paint in FILL style with this color for later calls.
		paint.setColor(ColorUtils.getTextWhiteOnNight());
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	private void drawBias(int x, int y, int width, int height, Canvas canvas, Paint paint) {
		int selectedIndex = getSelectedIndex();// 显示数值的索引
		int visibleStartIndex = startIndex;// 可见第一个索引
		int visibleEndIndex = getLastVisibleIndex();// 可见的最后一个索引

		RuntimeConfig runtimeConfig = HsConfiguration.getInstance().getRuntimeConfig();

		int period = runtimeConfig.getTimeInterval("kline_index_bias1");
		int period2 = runtimeConfig.getTimeInterval("kline_index_bias2");
		int period3 = runtimeConfig.getTimeInterval("kline_index_bias3");

		int[] biasPeriods = { period, period2, period3 };

		paint.setColor(ColorUtils.getFirstChangeColor());
		paint.setTextAlign(Paint.Align.LEFT);
		int textY = y + topMargin;
		// 绘制BIAS文本
		String text = "BIAS(" + biasPeriods[0] + "," + biasPeriods[1] + "," + biasPeriods[2] + ")";
		int startX = x;
		canvas.drawText(text, startX, textY - textHeight / 2, paint);

		// 计算BIAS值
		paint.setColor(ColorUtils.getColorByIndex(0));
		Kline_53BIAS.setPeriods(biasPeriods);
		Kline_53BIAS bias = new Kline_53BIAS(klineItems);
		int textLength = text.length();
		text = "BIAS1 " + QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(bias.getBias(biasPeriods[0], selectedIndex));

		canvas.drawText(text, startX + charWidth * textLength, textY - textHeight / 2, paint);

		paint.setColor(ColorUtils.getColorByIndex(1));
		textLength += text.length();
		text = "BIAS2 " + QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(bias.getBias(biasPeriods[1], selectedIndex));
		canvas.drawText(text, startX + charWidth * textLength, textY - textHeight / 2, paint);

		paint.setColor(ColorUtils.getColorByIndex(2));
		textLength += text.length();
		text = "BIAS3 " + QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(bias.getBias(biasPeriods[2], selectedIndex));
		canvas.drawText(text, startX + charWidth * textLength, textY - textHeight / 2, paint);

		/* 画y轴坐标值 */

		double maxValue;
		// The minimum starts from the field minValue, while the maximum starts at 0 at least.
		double minValue = this.minValue;

		double bias1Data = bias.getRangeMax(biasPeriods[0], visibleStartIndex, visibleEndIndex);
		if (bias1Data > 0) {
			maxValue = bias1Data;
		} else {
			maxValue = 0;
		}

		double bias2Data = bias.getRangeMax(biasPeriods[1], visibleStartIndex, visibleEndIndex);
		if (bias2Data > maxValue) {
			maxValue = bias2Data;
		}

		double bias3Data = bias.getRangeMax(biasPeriods[2], visibleStartIndex, visibleEndIndex);
		if (bias3Data > maxValue) {
			maxValue = bias3Data;
		}

		double min1Data = bias.getRangeMin(biasPeriods[0], visibleStartIndex, visibleEndIndex);

		if (min1Data < minValue) {
			minValue = min1Data;
		}

		double min2Data = bias.getRangeMin(biasPeriods[1], visibleStartIndex, visibleEndIndex);

		if (min2Data < minValue) {
			minValue = min2Data;
		}
		double min3Data = bias.getRangeMin(biasPeriods[2], visibleStartIndex, visibleEndIndex);

		if (min3Data < minValue) {
			minValue = min3Data;
		}

		paint.setColor(ColorUtils.getRiseColorDefault());

		if (leftAligned) {
			paint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(maxValue), startX, y + topMargin + textHeight, paint);
		} else {
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(maxValue), startX - 2, y + topMargin + textHeight, paint);
		}

		if (leftAligned) {
			canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(minValue), startX, y + height, paint);
		} else {
			canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(minValue), startX - 2, y + height, paint);
		}

		int biacy = y + topMargin;
		int biacHeight = height - topMargin;

		/* 画BIAS指数 */
		double endDiffer = maxValue - minValue;

		// 上一根k线的三条BIAS值
		double startPoint = 0f;
		double startPointMa = 0f;
		double startPointMb = 0f;

		int endPoint;

		float bias1;
		float bias2;
		float bias3;

		int i = visibleStartIndex;
		while (i < (visibleCount + visibleStartIndex) && i < klineItems.size()) {

			endPoint = (int) (startX + (barWidth + 1) * (i - visibleStartIndex) + (barWidth + 1) / 2);

			bias1 = (float) bias.getBias(biasPeriods[0], i);
			bias2 = (float) bias.getBias(biasPeriods[1], i);
			bias3 = (float) bias.getBias(biasPeriods[2], i);
			/* 画点 */

			if (i != visibleStartIndex) {
				paint.setStrokeWidth(2);

				// A segment is skipped when either end's value is exactly 0.
				if (0 != startPoint && 0 != bias1) {
					paint.setColor(ColorUtils.getColorByIndex(0));
					// The segment starts at endPoint - barWidth - 1, the previous bar's center;
					// endPoint was already truncated to int.
					canvas.drawLine(endPoint - barWidth - 1, (int) ((maxValue - startPoint) * biacHeight / endDiffer + biacy), endPoint, (int) (biacy + biacHeight * (maxValue - bias1) / endDiffer), paint);

				}
				if (0 != startPointMa && 0 != bias2) {
					paint.setColor(ColorUtils.getColorByIndex(1));
					canvas.drawLine(endPoint - barWidth - 1, (int) ((maxValue - startPointMa) * biacHeight / endDiffer + biacy), endPoint, (int) (biacy + biacHeight * (maxValue - bias2) / endDiffer), paint);

				}
				if (0 != startPointMb && 0 != bias3) {
					paint.setColor(ColorUtils.getColorByIndex(2));
					canvas.drawLine(endPoint - barWidth - 1, (int) ((maxValue - startPointMb) * biacHeight / endDiffer + biacy), endPoint, (int) (biacy + biacHeight * (maxValue - bias3) / endDiffer), paint);

				}
			}

			startPoint = bias1;
			startPointMa = bias2;
			startPointMb = bias3;

			i++;
		}
	}

	/**
	 * 画k线
	 */
	private void drawCandlesticks(int x, int y, int width, int height, Canvas canvas, Paint paint, float maxValue, float minValue) {
		float startPoint;
		float endPoint;
		double open;
		float highOpen;
		float lowOpen;
		double heightValue;


		// This keeps every (maxValue - minValue) divisor below nonzero when all visible prices are
		// equal.
		if (maxValue == minValue) {
			minValue -= 0.01;
		}

		checkItemsEmpty();

		// Only the loop start is clamped when startIndex is -1; the bound and the x offset use
		// startIndex as it is.
		int visibleStartIndex = startIndex == -1 ? 0 : startIndex;// 遍历起始索引

		/* 遍历可见的k线 */
		for (int i = visibleStartIndex; i < (visibleCount + startIndex) && i < klineItems.size() && i >= 0; i++) {
			// Each bar takes barWidth + 1 px and is centered in its slot. For example, with
			// barWidth 5 the third visible bar is at x + 6*2 + 3 = x + 15.
			endPoint = x + (barWidth + 1) * (i - startIndex) + (barWidth + 1) / 2;

			open = klineItems.get(i).getOpen();
			double close = klineItems.get(i).getClose();
			double highd = klineItems.get(i).getHigh();
			double lowd = klineItems.get(i).getLow();

			// An invalid high or low falls back to the open, so that end of the wick stops at the
			// open level.
			if (Tool.isInvalidPrice(lowd)) {
				lowd = open;
			}

			if (Tool.isInvalidPrice(highd)) {
				highd = open;
			}

			// A price maps to y + height*(max - price)/(max - min). For example, max 10, min 8,
			// height 200 and price 9 give y + 100; the int cast truncates.
			lowOpen = (int) (y + height * (maxValue - lowd) / (maxValue - minValue));

			highOpen = (int) (y + height * (maxValue - highd) / (maxValue - minValue));

			long date = klineItems.get(i).getDate();

			// Markers are drawn before the paint is set up for the candle, because drawBsMarker
			// calls paint.reset() and wipes style, stroke and color.
			drawBsMarkers(date, endPoint, highOpen, lowOpen, paint, canvas);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(2.0f);
			paint.setPathEffect(null);
			/* 阳线 */
			if (close > open) {
				paint.setStyle(Paint.Style.STROKE);
				paint.setColor(ColorUtils.getOrangeTextColor());
				heightValue = (int) (y + (height * (maxValue - close) / (maxValue - minValue)));
				startPoint = (float) heightValue;

				paint.setStrokeWidth(2);

				/* 画上影 */
				canvas.drawLine(endPoint, highOpen, endPoint, startPoint, paint);

				// The body bottom is the close's y plus the scaled (close - open), which is the
				// open's y.
				startPoint += (int) (height * (close - open) / (maxValue - minValue));

				/* 画下影 */
				canvas.drawLine(endPoint, startPoint, endPoint, lowOpen, paint);

				// With a width of 1 px or less only the wick is drawn.
				if (barWidth > 1) {

					/* 画实体 */

					canvas.drawRect(endPoint - (barWidth - 1) / 2.0f, (float) heightValue, endPoint - (barWidth - 1) / 2.0f + barWidth, startPoint, paint);
				}

			} else if (close == open) {// 平盘
				paint.setColor(ColorUtils.getDetailValueColor());
				heightValue = (int) (y + (height * (maxValue - open) / (maxValue - minValue)));
				startPoint = (float) heightValue;

				/* 画十字线 */
				canvas.drawLine(endPoint, highOpen, endPoint, lowOpen, paint);
				canvas.drawLine(endPoint - (barWidth - 1) / 2.0f, startPoint, endPoint + (barWidth - 1) / 2.0f, startPoint, paint);

			} else {/* 阴线 */
				// Falling bars are filled; rising bars above are drawn in stroke style only.
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(ColorUtils.getDarkBlueColor());
				/* 画影线 */
				canvas.drawLine(endPoint, highOpen, endPoint, lowOpen, paint);
				if (barWidth > 1) {
					heightValue = (int) (y + (height * (maxValue - open) / (maxValue - minValue)));
					startPoint = (float) heightValue;
					canvas.drawRect(endPoint - (barWidth - 1) / 2.0f, startPoint, endPoint - (barWidth - 1) / 2.0f + barWidth, startPoint + (int) (height * (open - close) / (maxValue - minValue)),
							paint);
				}
			}
		}
		// Stroke width goes back to 1 for the drawing that follows.
		paint.setStrokeWidth(1f);
	}

	/**
	 * 画买卖点
	 *
	 * @param date   日期
	 * @param x      画在哪一列
	 * @param top    买标记的位置
	 * @param bottom 卖标记的位置
	 */
	private void drawBsMarkers(long date, float x, float top, float bottom, Paint paint, Canvas canvas) {
		// Markers are drawn only for periodType 6 or 16; adjustPriceRange and drawBsMarker apply
		// the same check.
		if (periodType != 6 && periodType != 16) {
			return;
		}
		// Both marker lists are copied into a new list, so neither source list is changed here; a
		// null list is skipped.
		List<KlineBSBean> bsBeans = new ArrayList<>();
		if (this.bsBeans != null) {
			bsBeans.addAll(this.bsBeans);
		}
		if (extraBsBeans != null) {
			bsBeans.addAll(extraBsBeans);
		}
		if (bsBeans.size() == 0) {
			return;
		}


		String color = "#BEBEBE";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String markText = "";
		// Markers for the same date are merged: a buy after a sell (or a sell after a buy) becomes
		// "T", and any direction outside 1, 2, 4 and 5 leaves the mark unchanged.
		for (KlineBSBean bsBean : bsBeans) {
			if (bsBean.getData_date() == date) {
				switch (bsBean.getFutures_direction()) {
					case "1":
						if ("S".equals(markText) || "T".equals(markText)) {
							markText = "T";
						} else {
							markText = "B";
						}
						break;
					case "2":
					case "4":
					case "5":
						if ("B".equals(markText) || "T".equals(markText)) {
							markText = "T";
						} else {
							markText = "S";
						}
						break;
					default:
						break;
				}

				// The date is compared with today as a yyyyMMdd number, so item dates must use
				// that form; on other days the default color stays.
				if (date == Long.valueOf(sdf.format(new Date()))) {// 只修改当天

					switch (markText) {
						case "B":
							color = "#EB3349";
							break;
						case "S":
							color = "#01B48D";
							break;
						case "T":
							color = "#FF8A54";
							break;
						default:
							break;
					}
				}
			}
		}
		if (!TextUtils.isEmpty(markText)) {
			// "B" and "T" sit at the bar's high end (top); "S" sits at the low end (bottom).
			drawBsMarker(x, isBuyMarker(markText) ? top : bottom, paint, canvas, markText, Color.parseColor(color));
		}
	}

	/**
	 * 绘制买卖点标记
	 *
	 * @param text   标记文本
	 * @param color  标记的颜色
	 */
	private void drawBsMarker(float x, float y, Paint paint, Canvas canvas, String text, @ColorInt int color) {
		if (periodType != 6 && periodType != 16) {
			return;
		}
		// The reset also drops the caller's text alignment and typeface, so callers must set them
		// again afterwards.
		paint.reset();
		final int baseValue = KlineView.LINE_WIDTH;
		// The sign of factor picks the direction: buy marks stack upward (smaller y) and sell
		// marks stack downward. All offsets are multiples of LINE_WIDTH: dot at 2, dashes 3–4, 5–6
		// and 7–8, triangle 8–9, box 9–15, text centered at 12.
		final int factor = isBuyMarker(text) ? -baseValue : baseValue;
		// 画圆点
		paint.setAntiAlias(true);
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(x, y + factor * 2, baseValue, paint);

		// 虚线
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		Path linePath = new Path();
		for (int i = 1; i <= 3; i++) {
			linePath.moveTo(x, y + factor * (i * 2 + 1));
			linePath.lineTo(x, y + factor * (i * 2 + 2));
		}
		canvas.drawPath(linePath, paint);

		// 绘制三角形
		paint.setStyle(Paint.Style.FILL);
		Path trianglePath = new Path();
		trianglePath.moveTo(x, y + factor * 8);
		trianglePath.lineTo(x + baseValue, y + factor * 9);
		trianglePath.lineTo(x - baseValue, y + factor * 9);
		trianglePath.close();
		canvas.drawPath(trianglePath, paint);

		// 圆角矩形
		RectF rectF = new RectF();
		int rectWidth = baseValue * 3;
		rectF.left = x - rectWidth;
		rectF.top = y + factor * 9;
		rectF.right = x + rectWidth;
		rectF.bottom = y + factor * 15;
		// For buy marks factor is negative, so top comes out below bottom; swapping keeps the
		// RectF well ordered for drawRoundRect.
		if (rectF.top > rectF.bottom) {
			float temp;
			temp = rectF.bottom;
			rectF.bottom = rectF.top;
			rectF.top = temp;
		}
		canvas.drawRoundRect(rectF, baseValue, baseValue, paint);

		// 居中绘制文本
		paint.setColor(Color.WHITE);
		paint.setTextSize(baseValue * 6);
		paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
		float textWidth = paint.measureText(text);
		float baseX = x - textWidth / 2f;
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		// Adding (|ascent| - descent) / 2 to the baseline centers the glyphs vertically on the
		// 12-unit line.
		canvas.drawText(text, baseX, y + factor * 12 + (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2f, paint);
	}

	/**
	 * 是否是偏向买的标记
	 */
	private boolean isBuyMarker(String text) {
		return "B".equals(text) || "T".equals(text);
	}

	private int topMargin;
	public boolean leftAligned = true;
	private float charWidth;// 字符宽度
	private List<KlineBSBean> bsBeans, extraBsBeans;// 买卖点数据源
	/**
	 * 调整当前最大值最小值范围
	 */
	private void adjustPriceRange() {
		// Padding is added only when a market_bs_point_data_url is configured, the period is 6 or
		// 16, and the range is positive.
		if (TextUtils.isEmpty(HsConfiguration.getInstance().getParamConfig().getString("market_bs_point_data_url"))) {
			return;
		}
		if (periodType != 6 && periodType != 16) {
			return;
		}
		if (maxValue <= minValue) {
			return;
		}
		float diff = Math.abs(maxValue - minValue);
		// This leaves 13% headroom on each side for the markers. For example, max 110 and min 100
		// give diff 10, so the range becomes 111.3 to 98.7.
		double factor = 0.13;// 留出一部分供展示
		maxValue += diff * factor;
		minValue -= diff * factor;
	}
}
