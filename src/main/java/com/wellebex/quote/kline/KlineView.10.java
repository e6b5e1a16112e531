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
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class KlineView extends View implements
		ColligateComponent, IBSUpdateView {
	public static final String CLOSE_PRICE_COLOR_KEY = "closePriceColor";
	public static final String CLOSE_PRICE = "closePrice";
	public static final int INVALID_VALUE = 9999;
	/**
	 * These codes count down from INVALID_VALUE: 9998, 9997, then LOAD_LIMIT at 9996, then 9995
	 * and 9994.
	 */
	public static final int MSG_CODE_9998 = INVALID_VALUE - 1;
	public static final int MSG_CODE_9997 = INVALID_VALUE - 2;
	public static final int LOAD_LIMIT = INVALID_VALUE - 3;
	public static final int MSG_CODE_9995 = INVALID_VALUE - 4;
	public static final int MSG_CODE_9994 = INVALID_VALUE - 5;
	public static final int MODE_NORMAL = 0;
	public static final String OPEN_PRICE_COLOR_KEY = "openPriceColor";
	public static final String MAX_PRICE_KEY = "maxPrice";
	public static final String MAX_PRICE_COLOR_KEY = "maxPriceColor";
	public static final String RANGE_KEY = "range";

	public int cursorIndex;
	private Stock stock;

	private int textHeight;
	private float charWidth;
	private int topMargin;
	private int visibleCount;

	public boolean leftAligned = true;
	private int axisOffset = 0;
	/**
	 * Synchronized because the list can be read while drawing and changed elsewhere. Iteration
	 * still needs its own lock.
	 */
	List<StockKline.Item> klineItems = Collections.synchronizedList(new ArrayList<>());
	private int textOffset;
	/**
	 * Keyed by the EMA period, since drawMaLines passes the period as thresholdIndex. Each list is
	 * indexed like klineItems.
	 */
	private ConcurrentHashMap<Integer, ArrayList<Double>> highValues = new ConcurrentHashMap<>();
	private ConcurrentHashMap<Integer, ArrayList<Double>> exThresholds = new ConcurrentHashMap<>();
	float barWidth = 5;
	/**
	 * A value of -1 means no start index is set; the drawing loops then begin at index 0.
	 */
	int startIndex = -1;
	private int textSize = 14;
	float maxValue = 0;
	float minValue = 0;

	/**
	 * The search is seeded with minValue and skips entries of 0 or less, which count as no value.
	 * A missing list returns 0.
	 */
	private float findLowestInLows(int thresholdIndex, int start, int to) {
		ArrayList<Double> lows = exThresholds.get(thresholdIndex);
		if (lows == null) {
			return 0;
		}
		float lowestVal = minValue;
		for (int i = start; i < to && i < lows.size(); i++) {
			if (lowestVal > lows.get(i) && i > -1
					&& lows.get(i) > 0) {
				lowestVal = (float) (double) lows.get(i);
			}
		}
		return lowestVal;
	}

	private void drawMaLines(int canvasLeftX, int canvasBaseY, int canvasRightX,
			int canvasBottomY, Canvas canvas, Paint paint) {
		Map<Integer, List<Double>> maValues = new LinkedHashMap<Integer, List<Double>>();
		paint.setColor(ColorUtils.getColorByIndex(0));

		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setPathEffect(null);
		paint.setStyle(Paint.Style.FILL);
		// When the axis is not on the left, the text and lines shift right by axisOffset.
		if (!leftAligned) {

			canvasLeftX += axisOffset;
		}

		int ma1 = HsConfiguration.getInstance().getRuntimeConfig()
				.getTimeInterval("kline_set_expma1");
		int ma2 = HsConfiguration.getInstance().getRuntimeConfig()
				.getTimeInterval("kline_set_expma2");
		int ma3 = HsConfiguration.getInstance().getRuntimeConfig()
				.getTimeInterval("kline_set_expma3");
		int ma4 = HsConfiguration.getInstance().getRuntimeConfig()
				.getTimeInterval("kline_set_expma4");
		int ma5 = HsConfiguration.getInstance().getRuntimeConfig()
				.getTimeInterval("kline_set_expma5");
		int ma6 = HsConfiguration.getInstance().getRuntimeConfig()
				.getTimeInterval("kline_set_expma6");
		int ma7 = HsConfiguration.getInstance().getRuntimeConfig()
				.getTimeInterval("kline_set_expma7");
		int ma8 = HsConfiguration.getInstance().getRuntimeConfig()
				.getTimeInterval("kline_set_expma8");
		float ma1Value = 0f;
		float ma2Value = 0f;
		float ma3Value = 0f;
		float ma4Value = 0f;
		float ma5Value = 0f;
		float ma6Value = 0f;
		float ma7Value = 0f;
		float ma8Value = 0f;
		checkItemsEmpty();
		if (klineItems != null && klineItems.size() > 0) {
			int endIndex = getLastVisibleIndex();
			HsConfiguration.getInstance().getRuntimeConfig();
			calcEma(new int[] { ma1, ma2, ma3, ma4, ma5, ma6, ma7, ma8 });
			// Each enabled period widens maxValue and minValue to cover its visible EMA values, so
			// the lines drawn below stay within the price scale. calcEma must run first because
			// the lookups read what it stores.
			if (isPositive(ma1)) {
				ma1Value = (float) getMaValue(endIndex, ma1);
				float localHigh = findHighestInHighs(startIndex, startIndex
						+ visibleCount, ma1);
				float lalorLow = findLowestInHighs(startIndex, startIndex
						+ visibleCount, ma1);
				if (maxValue < localHigh) {
					maxValue = localHigh;
				}

				if (minValue > lalorLow) {
					minValue = lalorLow;
				}
			}

			if (isPositive(ma2)) {
				ma2Value = (float) getMaValue(endIndex, ma2);
				float localHigh = findHighestInHighs(startIndex, startIndex
						+ visibleCount, ma2);
				float lalorLow = findLowestInHighs(startIndex, startIndex
						+ visibleCount, ma2);
				if (maxValue < localHigh) {
					maxValue = localHigh;
				}

				if (minValue > lalorLow) {
					minValue = lalorLow;
				}
			}

			if (isPositive(ma3)) {
				ma3Value = (float) getMaValue(endIndex, ma3);
				float localHigh = findHighestInHighs(startIndex, startIndex
						+ visibleCount, ma3);
				float lalorLow = findLowestInHighs(startIndex, startIndex
						+ visibleCount, ma3);
				if (maxValue < localHigh) {
					maxValue = localHigh;
				}

				if (minValue > lalorLow) {
					minValue = lalorLow;
				}
			}

			if (isPositive(ma4)) {
				ma4Value = (float) getMaValue(endIndex, ma4);
				float localHigh = findHighestInHighs(startIndex, startIndex
						+ visibleCount, ma4);
				float lalorLow = findLowestInHighs(startIndex, startIndex
						+ visibleCount, ma4);
				if (maxValue < localHigh) {
					maxValue = localHigh;
				}

				if (minValue > lalorLow) {
					minValue = lalorLow;
				}
			}

			if (isPositive(ma5)) {
				ma5Value = (float) getMaValue(endIndex, ma5);
				float localHigh = findHighestInHighs(startIndex, startIndex
						+ visibleCount, ma5);
				float lalorLow = findLowestInHighs(startIndex, startIndex
						+ visibleCount, ma5);
				if (maxValue < localHigh) {
					maxValue = localHigh;
				}

				if (minValue > lalorLow) {
					minValue = lalorLow;
				}
			}

			if (isPositive(ma6)) {
				ma6Value = (float) getMaValue(endIndex, ma6);
				float localHigh = findHighestInHighs(startIndex, startIndex
						+ visibleCount, ma6);
				float lalorLow = findLowestInHighs(startIndex, startIndex
						+ visibleCount, ma6);
				if (maxValue < localHigh) {
					maxValue = localHigh;
				}

				if (minValue > lalorLow) {
					minValue = lalorLow;
				}
			}

			if (isPositive(ma7)) {
				ma7Value = (float) getMaValue(endIndex, ma7);
				float localHigh = findHighestInHighs(startIndex, startIndex
						+ visibleCount, ma7);
				float lalorLow = findLowestInHighs(startIndex, startIndex
						+ visibleCount, ma7);
				if (maxValue < localHigh) {
					maxValue = localHigh;
				}

				if (minValue > lalorLow) {
					minValue = lalorLow;
				}
			}

			if (isPositive(ma8)) {
				ma8Value = (float) getMaValue(endIndex, ma8);
				float localHigh = findHighestInHighs(startIndex, startIndex
						+ visibleCount, ma8);
				float lalorLow = findLowestInHighs(startIndex, startIndex
						+ visibleCount, ma8);
				if (maxValue < localHigh) {
					maxValue = localHigh;
				}

				if (minValue > lalorLow) {
					minValue = lalorLow;
				}
			}
		}

		DecimalFormat priceFormat = QuoteSimpleInitPacket.getPriceFormat(stock
				.getCodeInfo());
		// 绘制指标文本
		if (ma1 == 0 && ma2 == 0 && ma3 == 0 && ma4 == 0 && ma5 == 0
				&& ma5 == 0 && ma6 == 0 && ma7 == 0 && ma8 == 0) {
			paint.setColor(ColorUtils.getColorByIndex(0));
			canvas.drawText("EMA(0,0,0,0,0,0,0,0)", canvasLeftX, canvasBaseY,
					paint);
		} else {
			// draw ma 1
			float w = 0f;
			if (ma1 > 0) {
				paint.setColor(ColorUtils.getColorByIndex(0));
				canvas.drawText("EMA" + ma1 + "  " + priceFormat.format(ma1Value),
						canvasLeftX, canvasBaseY, paint);
				// A gap of 12 px follows each label before the next one starts.
				w += paint.measureText("EMA" + ma1 + "  " + priceFormat.format(ma1Value)) + 12f;
			}// draw ma 2
			// Labels wrap to a second row at most. After a wrap, w restarts from the wrapped
			// label's width, and isMutLine keeps the following labels on that row.
			boolean isMutLine = false;
			if (ma2 > 0) {
				paint.setColor(ColorUtils.getColorByIndex(1));
				// Labels for EMA 2 and 3 wrap against canvasRightX; the labels after them wrap
				// against the view width.
				if (canvasLeftX + w
						+ paint.measureText("EMA" + ma2 + "  " + priceFormat.format(ma2Value)) + 12f > canvasRightX) {
					canvas.drawText("EMA" + ma2 + "  " + priceFormat.format(ma2Value),
							canvasLeftX, canvasBaseY + Tool.getFontHeight(paint), paint);
					w = paint.measureText("EMA" + ma2 + "  " + priceFormat.format(ma2Value)) + 12f;
					isMutLine = true;
				} else {
					canvas.drawText("EMA" + ma2 + "  " + priceFormat.format(ma2Value),
							canvasLeftX + w, canvasBaseY, paint);
					w += paint.measureText("EMA" + ma2 + "  " + priceFormat.format(ma2Value)) + 12f;
				}
			}
			// draw ma 3
			if (ma3 > 0) {
				paint.setColor(ColorUtils.getColorByIndex(2));
				if (canvasLeftX + w
						+ paint.measureText("EMA" + ma3 + "  " + priceFormat.format(ma3Value)) + 12f > canvasRightX) {
					canvas.drawText("EMA" + ma3 + "  " + priceFormat.format(ma3Value),
							canvasLeftX, canvasBaseY + Tool.getFontHeight(paint), paint);
					w = paint.measureText("EMA" + ma3 + "  " + priceFormat.format(ma3Value)) + 12f;
					isMutLine = true;
				} else {
					if (isMutLine)
						canvas.drawText("EMA" + ma3 + "  " + priceFormat.format(ma3Value),
								canvasLeftX + w,
								canvasBaseY + Tool.getFontHeight(paint), paint);
					else {
						canvas.drawText("EMA" + ma3 + "  " + priceFormat.format(ma3Value),
								canvasLeftX + w, canvasBaseY, paint);
					}
					w += paint.measureText("EMA" + ma3 + "  " + priceFormat.format(ma3Value)) + 12f;
				}
			}
			// draw ma 4
			if (ma4 > 0) {
				paint.setColor(ColorUtils.getColorByIndex(3));
				if (canvasLeftX + w
						+ paint.measureText("EMA" + ma4 + "  " + priceFormat.format(ma4Value)) + 12f > getWidth()) {
					canvas.drawText("EMA" + ma4 + "  " + priceFormat.format(ma4Value),
							canvasLeftX, canvasBaseY + Tool.getFontHeight(paint), paint);
					w = paint.measureText("EMA" + ma4 + "  " + priceFormat.format(ma4Value)) + 12f;
					isMutLine = true;
				} else {
					if (isMutLine) {
						canvas.drawText("EMA" + ma4 + "  " + priceFormat.format(ma4Value),
								canvasLeftX + w,
								canvasBaseY + Tool.getFontHeight(paint), paint);
					} else {
						canvas.drawText("EMA" + ma4 + "  " + priceFormat.format(ma4Value),
								canvasLeftX + w, canvasBaseY, paint);
					}
					w += paint.measureText("EMA" + ma4 + "  " + priceFormat.format(ma4Value)) + 12f;
				}
			}
			// draw ma 5
			if (ma5 > 0) {
				paint.setColor(ColorUtils.getColorByIndex(4));
				if (canvasLeftX + w
						+ paint.measureText("EMA" + ma5 + "  " + priceFormat.format(ma5Value)) + 12f > getWidth()) {
					canvas.drawText("EMA" + ma5 + "  " + priceFormat.format(ma5Value),
							canvasLeftX, canvasBaseY + Tool.getFontHeight(paint), paint);
					w = paint.measureText("EMA" + ma5 + "  " + priceFormat.format(ma5Value)) + 12f;
					isMutLine = true;
				} else {
					if (isMutLine) {
						canvas.drawText("EMA" + ma5 + "  " + priceFormat.format(ma5Value),
								canvasLeftX + w,
								canvasBaseY + Tool.getFontHeight(paint), paint);
					} else {
						canvas.drawText("EMA" + ma5 + "  " + priceFormat.format(ma5Value),
								canvasLeftX + w, canvasBaseY, paint);
					}
					w += paint.measureText("EMA" + ma5 + "  " + priceFormat.format(ma5Value)) + 12f;
				}
			}
			// draw ma 6
			if (ma6 > 0) {
				paint.setColor(ColorUtils.getColorByIndex(5));
				if (canvasLeftX + w
						+ paint.measureText("EMA" + ma6 + "  " + priceFormat.format(ma6Value)) + 12f > getWidth()) {
					canvas.drawText("EMA" + ma6 + "  " + priceFormat.format(ma6Value),
							canvasLeftX, canvasBaseY + Tool.getFontHeight(paint), paint);
					w = paint.measureText("EMA" + ma6 + "  " + priceFormat.format(ma6Value)) + 12f;
					isMutLine = true;
				} else {
					if (isMutLine) {
						canvas.drawText("EMA" + ma6 + "  " + priceFormat.format(ma6Value),
								canvasLeftX + w,
								canvasBaseY + Tool.getFontHeight(paint), paint);
					} else {
						canvas.drawText("EMA" + ma6 + "  " + priceFormat.format(ma6Value),
								canvasLeftX + w, canvasBaseY, paint);
					}
					w += paint.measureText("EMA" + ma6 + "  " + priceFormat.format(ma6Value)) + 12f;
				}
			}
			// draw ma 7
			if (ma7 > 0) {
				paint.setColor(ColorUtils.getColorByIndex(6));
				if (canvasLeftX + w
						+ paint.measureText("EMA" + ma7 + "  " + priceFormat.format(ma7Value)) + 12f > getWidth()) {
					canvas.drawText("EMA" + ma7 + "  " + priceFormat.format(ma7Value),
							canvasLeftX, canvasBaseY + Tool.getFontHeight(paint), paint);
					w = paint.measureText("EMA" + ma7 + "  " + priceFormat.format(ma7Value)) + 12f;
					isMutLine = true;
				} else {
					if (isMutLine) {
						canvas.drawText("EMA" + ma7 + "  " + priceFormat.format(ma7Value),
								canvasLeftX + w,
								canvasBaseY + Tool.getFontHeight(paint), paint);
					} else {
						canvas.drawText("EMA" + ma7 + "  " + priceFormat.format(ma7Value),
								canvasLeftX + w, canvasBaseY, paint);
					}
					w += paint.measureText("EMA" + ma7 + "  " + priceFormat.format(ma7Value)) + 12f;
				}
			}
			// draw ma 8
			if (ma8 > 0) {
				paint.setColor(ColorUtils.getColorByIndex(7));
				if (canvasLeftX + w
						+ paint.measureText("EMA" + ma8 + "  " + priceFormat.format(ma8Value)) + 12f > getWidth()) {
					canvas.drawText("EMA" + ma8 + "  " + priceFormat.format(ma8Value),
							canvasLeftX, canvasBaseY + Tool.getFontHeight(paint), paint);
				} else {
					if (isMutLine) {
						canvas.drawText("EMA" + ma8 + "  " + priceFormat.format(ma8Value),
								canvasLeftX + w,
								canvasBaseY + Tool.getFontHeight(paint), paint);
					} else {
						canvas.drawText("EMA" + ma8 + "  " + priceFormat.format(ma8Value),
								canvasLeftX + w, canvasBaseY, paint);
					}

				}
			}
			int i = startIndex == -1 ? 0 : startIndex;
			int top = fromScreenX(canvasBaseY + textOffset);

			int height = fromScreenX(canvasBottomY);

			float oldMa1 = 0, oldMa2 = 0, oldMa3 = 0, oldMa4 = 0, oldMa5 = 0, oldMa6 = 0, oldMa7 = 0, oldMa8 = 0;
			for (; i < startIndex + visibleCount
					&& i < klineItems.size(); i++) {
				// This is the centre of the bar slot. Each slot is barWidth + 1 wide, so with
				// barWidth 5 and i - startIndex = 3, x = left + 18 + 3 = left + 21.
				float x = canvasLeftX + (barWidth + 1) * (i - startIndex)
						+ (barWidth + 1) / 2.0f;
				ma1Value = (float) getMaValue(i, ma1);
				ma2Value = (float) getMaValue(i, ma2);
				ma3Value = (float) getMaValue(i, ma3);
				ma4Value = (float) getMaValue(i, ma4);
				ma5Value = (float) getMaValue(i, ma5);
				ma6Value = (float) getMaValue(i, ma6);
				ma7Value = (float) getMaValue(i, ma7);
				ma8Value = (float) getMaValue(i, ma8);

				// The first visible bar only seeds the previous values. Segments are drawn from
				// the second bar on, each joining the previous slot centre to this one.
				if (i == startIndex) {
					oldMa1 = ma1Value;
					oldMa2 = ma2Value;
					oldMa3 = ma3Value;
					oldMa4 = ma4Value;
					oldMa5 = ma5Value;
					oldMa6 = ma6Value;
					oldMa7 = ma7Value;
					oldMa8 = ma8Value;

				} else {
					paint.setStrokeWidth(2.0f);
					// 绘制ma1
					if (0 != oldMa1 && 0 != ma1Value && ma1 > 0) {
						paint.setColor(ColorUtils.getColorByIndex(0));
						// Y for a value v is top + height * (maxValue - v) / (maxValue -
						// minValue), so maxValue sits at top. With max 12, min 10, height 200 and
						// v 11, the point lands at top + 100.
						canvas.drawLine(x - barWidth - 1,
								(int) ((maxValue - oldMa1) * height
										/ (maxValue - minValue) + top), x,
								(int) (top + height * (maxValue - ma1Value)
										/ (maxValue - minValue)), paint);
					}
					// 绘制Ma2
					if (0 != oldMa2 && 0 != ma2Value && ma2 > 0) {
						paint.setColor(ColorUtils.getColorByIndex(1));
						canvas.drawLine(x - barWidth - 1,
								(int) ((maxValue - oldMa2) * height
										/ (maxValue - minValue) + top), x,
								(int) (top + height * (maxValue - ma2Value)
										/ (maxValue - minValue)), paint);
					}
					// 绘制Ma3

					if (0 != oldMa3 && 0 != ma3Value && ma3 > 0) {

						paint.setColor(ColorUtils.getColorByIndex(2));
						canvas.drawLine(x - barWidth - 1,
								(int) ((maxValue - oldMa3) * height
										/ (maxValue - minValue) + top), x,
								(int) (top + height * (maxValue - ma3Value)
										/ (maxValue - minValue)), paint);
					}
					// 绘制Ma4
					if (ma4 > 0) {

						if (0 != oldMa4 && 0 != ma4Value) {
							paint.setColor(ColorUtils.getColorByIndex(3));
							canvas.drawLine(x - barWidth - 1,
									(int) ((maxValue - oldMa4) * height
											/ (maxValue - minValue) + top), x,
									(int) (top + height * (maxValue - ma4Value)
											/ (maxValue - minValue)),
									paint);
						}
						oldMa4 = ma4Value;
					}

					// 绘制Ma5
					if (ma5 > 0) {
						if (0 != oldMa5 && 0 != ma5Value) {
							paint.setColor(ColorUtils.getColorByIndex(4));
							canvas.drawLine(x - barWidth - 1,
									(int) ((maxValue - oldMa5) * height
											/ (maxValue - minValue) + top), x,
									(int) (top + height * (maxValue - ma5Value)
											/ (maxValue - minValue)),
									paint);
						}
						oldMa5 = ma5Value;

					}
					// 绘制Ma6

					if (ma6 > 0) {
						if (0 != oldMa6 && 0 != ma6Value) {
							paint.setColor(ColorUtils.getColorByIndex(5));
							canvas.drawLine(x - barWidth - 1,
									(int) ((maxValue - oldMa6) * height
											/ (maxValue - minValue) + top), x,
									(int) (top + height * (maxValue - ma6Value)
											/ (maxValue - minValue)),
									paint);
						}
						oldMa6 = ma6Value;
					}

					// 绘制Ma7

					if (ma7 > 0) {
						if (0 != oldMa7 && 0 != ma7Value) {
							paint.setColor(ColorUtils.getColorByIndex(6));
							canvas.drawLine(x - barWidth - 1,
									(int) ((maxValue - oldMa7) * height
											/ (maxValue - minValue) + top), x,
									(int) (top + height * (maxValue - ma7Value)
											/ (maxValue - minValue)),
									paint);
						}
						oldMa7 = ma7Value;
					}
					// 绘制Ma8

					if (ma8 > 0) {
						if (0 != oldMa8 && 0 != ma8Value) {
							paint.setColor(ColorUtils.getColorByIndex(7));
							canvas.drawLine(x - barWidth - 1,
									(int) ((maxValue - oldMa8) * height
											/ (maxValue - minValue) + top), x,
									(int) (top + height * (maxValue - ma8Value)
											/ (maxValue - minValue)),
									paint);
						}
						oldMa8 = ma8Value;
					}
					oldMa1 = ma1Value;
					oldMa2 = ma2Value;
					oldMa3 = ma3Value;
				}
			}

		}

	}

	/**
	 * The search is seeded with maxValue, so the result is never below the current maxValue. A
	 * missing list returns 0.
	 */
	private float findHighestInHighs(int start, int to, int thresholdIndex) {
		double highestVal = maxValue;
		if (highValues == null || highValues.get(thresholdIndex) == null) {
			return 0;
		}
		for (int i = start; i < to && i < highValues.get(thresholdIndex).size(); i++) {
			if (highestVal < highValues.get(thresholdIndex).get(i)) {
				highestVal = highValues.get(thresholdIndex).get(i);
			}
		}
		return (float) highestVal;
	}

	/**
	 * The search is seeded with minValue, so the result is never above it while the list exists. A
	 * missing list returns 0.
	 */
	private float findLowestInHighs(int start, int to, int thresholdIndex) {
		double lowestVal = minValue;
		if (highValues == null || highValues.get(thresholdIndex) == null) {
			return 0;
		}
		for (int i = start; i < to && i < highValues.get(thresholdIndex).size(); i++) {
			if (lowestVal > highValues.get(thresholdIndex).get(i)) {
				lowestVal = highValues.get(thresholdIndex).get(i);
			}
		}
		return (float) lowestVal;
	}

	private void drawSar(int leftX, int bodyTop, int rightX, int bottomY, Canvas canvas,
			Paint paint) {
		checkItemsEmpty();
		getLastVisibleIndex();
		getVisibleEndIndex();
		paint.setColor(ColorUtils.getFirstChangeColor());
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setStyle(Paint.Style.FILL);
		int baseY = bodyTop + topMargin + textHeight;
		RuntimeConfig runConfig = HsConfiguration.getInstance()
				.getRuntimeConfig();
		int[] sarParams = { runConfig.getTimeInterval("kline_set_sar1"),
				runConfig.getTimeInterval("kline_set_sar2"),
				runConfig.getTimeInterval("kline_set_sar3") };
		// The parameters are static on Kline_53SAR and are set before the instance is built from
		// klineItems.
		Kline_53SAR.setParams(sarParams);
		Kline_53SAR mSar = new Kline_53SAR(klineItems);
		String labelStr = "SAR(" + sarParams[0] + "," + sarParams[1] + "," + sarParams[2] + ")";
		canvas.drawText(labelStr, leftX, baseY + textHeight / 2 - textOffset, paint);
		paint.setColor(ColorUtils.getColorByIndex(0));
		int labelLen = labelStr.length();
		String sarValueText = labelStr;
		if (klineItems != null) {
			// A cursor of 0 shows the latest SAR value; any other cursor shows the value at that
			// bar. A missing entry shows "--".
			if (cursorIndex == 0) {
				if (mSar.getSarObj(mSar.getCount() - 1) != null) {
					float last = mSar.getSarObj(mSar.getCount() - 1).getSar();
					sarValueText = Tool.formatDecimal(QuoteSimpleInitPacket.DECIMAL2_FORMAT,
							last);
				} else {
					sarValueText = "--";
				}
			} else {
				if (mSar.getSarObj(cursorIndex) == null)
					sarValueText = "--";
				else {
					float sar = mSar.getSarObj(cursorIndex).getSar();
					sarValueText = Tool.formatDecimal(QuoteSimpleInitPacket.DECIMAL2_FORMAT,
							sar);
				}
			}
		}
		// The value is placed one character width after the label, measured with charWidth per
		// character.
		canvas.drawText(sarValueText, leftX + charWidth * (labelLen + 1), baseY
				+ textHeight / 2 - textOffset, paint);
		float rangeTop = 0;
		float rangeBottom = 0;
		if (klineItems != null) {
			rangeTop = getMaxHigh();
			rangeBottom = getMinLow();
		}
		// A flat price range would give a zero span. Lowering the bottom by 0.01 turns a flat
		// 10.00 into 9.99 to 10.00.
		if (Math.abs(rangeTop - rangeBottom) < 0.000001) {
			rangeBottom -= 0.01;
		}
		double sarMax = 0;
		double sarMin = 0;
		// With no SAR entries, sarMax and sarMin both stay 0.
		if (mSar.getCount() > 0) {
			double maxS = mSar.getMaxSar(startIndex, startIndex + visibleCount);
			double minS = mSar.getMinSar(startIndex, startIndex + visibleCount);
			// The scale spans both the visible SAR values and the price range. If the SAR minimum
			// is not a valid number, the price bottom is used alone.
			sarMax = Math.max(maxS, rangeTop);
			if (Tool.isInvalidNumber(minS))
				sarMin = rangeBottom;
			else
				sarMin = Math.min(minS, rangeBottom);
		}
		// The body is inset by topMargin only after the label is drawn. The label itself uses
		// bodyTop + topMargin as its own base.
		bodyTop += topMargin;
		bottomY -= topMargin;
		double range = sarMax - sarMin;
		paint.setColor(ColorUtils.BLUE_PALETTE[0]);
		int k = startIndex == -1 ? 0 : startIndex;
		int s = toScreenX(bodyTop);
		int e = fromScreenX(bottomY);
		float sarValue = 0;
		float markerX;
		
		for (; k < startIndex + visibleCount
				&& k < klineItems.size(); k++) {
			markerX = leftX + (barWidth + 1) * (k - startIndex)
					+ (barWidth + 1) / 2.0f;
			if (k >= mSar.getCount()) {
				k = mSar.getCount() - 1;
			}
			Kline_53SAR.SarObj sarObj = mSar.getSarObj(k);
			if (sarObj != null) {
				sarValue = sarObj.getSar();
				// SAR values are clamped into the scale range so markers never leave the body.
				if (sarValue > sarMax) {
					sarValue = (float) sarMax;
				}
				if (sarValue < sarMin) {
					sarValue = (float) sarMin;
				}
			}
			// As with the EMA lines, no marker is drawn for the first visible bar.
			if (k != startIndex) {
				paint.setStrokeWidth(2.0f);
				// Rising SAR points are orange; falling points, and bars with no SAR entry, are
				// dark blue.
				if ((sarObj != null) && sarObj.isUp()) {
					paint.setColor(ColorUtils.getOrangeTextColor());
				} else {
					paint.setColor(ColorUtils.getDarkBlueColor());
				}
				paint.setStyle(Paint.Style.FILL);
				double diff = sarMax - (double) sarValue;
				if (diff < 0)
					diff = 0;
				// Y is s + diff * e / range, with sarMax at s. With sarMax 12, range 2, e 200 and
				// a SAR of 11, the marker sits at s + 100.
				int px = (int) ((double) s + diff * (double) (e) / range);
				canvas.drawCircle(markerX, px, 5, paint);
			}
		}
	}
}
