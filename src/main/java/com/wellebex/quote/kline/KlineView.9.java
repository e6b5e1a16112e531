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
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Chart view whose indicator painters share one vertical scale in maxValue/minValue and one column
 * grid of barWidth + 1 pixels per item, starting at startIndex.
 */
public class KlineView extends View implements ColligateComponent, IBSUpdateView {
    public static final String CLOSE_PRICE_COLOR_KEY = "closePriceColor";
    public static final String CLOSE_PRICE = "closePrice";
    public static final int MSG_CODE_9999 = 9999;
    public static final int MSG_CODE_9998 = 9998;
    public static final int MSG_CODE_9997 = 9997;
    public static final int LOAD_LIMIT = 9996;
    public static final int MSG_CODE_9995 = 9995;
    public static final int SENTINEL_LOWEST = 9994;
    public static final int MODE_NORMAL = 0;
    public static final String KEY_OPEN_PRICE = "openPrice";
    public static final String OPEN_PRICE_COLOR_KEY = "openPriceColor";
    public static final String RANGE_KEY = "range";
    private Stock stock;
    private int visibleCount;
    private int textHeight;
    private float charWidth;
    private int textOffset;
    private int topMargin;
    public boolean leftAligned = true;
    private int axisOffset = 0;
    /**
     * Synchronized list; the drawing loops read its size on every step.
     */
    List<StockKline.Item> klineItems = Collections.synchronizedList(new ArrayList<StockKline.Item>());
    /**
     * Keyed by indicator period; drawPubu and maxSeriesValue look series up by the configured
     * period value.
     */
    private ConcurrentHashMap<Integer, ArrayList<Double>> emaValues = new ConcurrentHashMap<>();
    public int decimalDigits = 2;
    float barWidth = 5.0f;
    /**
     * -1 makes the drawing loops start at item 0.
     */
    int startIndex = -1;
    private int textSize = 14;
    /**
     * Shared vertical range; the draw methods only ever widen it.
     */
    float maxValue = 0.0f;
    float minValue = 0.0f;


    /**
     * Draws the BOLL title, the three band values at lastVisibleIndex, and the band lines for the
     * visible window. It only widens maxValue/minValue and never resets them, so they must already
     * hold the range of whatever else shares this area; all lines are scaled with the widened
     * range.
     */
    private void drawBoll(int x, int y, int width, int height, Canvas canvas, Paint paint) {
        checkItemsEmpty();
        int lastVisibleIndex = getLastVisibleIndex();
        getVisibleEndIndex();
        paint.setColor(ColorUtils.getFirstChangeColor());
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        int titleTop = y + this.topMargin + this.textHeight;
        RuntimeConfig config = HsConfiguration.getInstance().getRuntimeConfig();
        int[] periods = {config.getTimeInterval("kline_index_boll1"), config.getTimeInterval("kline_index_boll2"), config.getTimeInterval("kline_index_boll3")};
        // The periods are set on Kline_53BOLL before the instance is built, and the title shows
        // the same three values.
        Kline_53BOLL.setPeriods(periods);
        Kline_53BOLL boll = new Kline_53BOLL(this.klineItems);
        String title = "BOLL(" + periods[0] + "," + periods[1] + "," + periods[2] + ")";
        int textBaseline = titleTop + (this.textHeight / 2);
        float left = x;
        canvas.drawText(title, left, textBaseline - this.textOffset, paint);
        paint.setColor(ColorUtils.getColorByIndex(0));
        String middleText = "MID " + Tool.formatNumberText(Tool.formatDecimal(this.decimalDigits, "" + boll.getMiddle(lastVisibleIndex)));
        float maxMidBand = maxMidBand(boll, this.startIndex, this.startIndex + this.visibleCount);
        if (this.maxValue < maxMidBand) {
            this.maxValue = maxMidBand;
        }
        float minMidBand = minMidBand(boll, this.startIndex, this.startIndex + this.visibleCount);
        if (this.minValue > minMidBand) {
            this.minValue = minMidBand;
        }
        // Labels are laid out in character cells of charWidth with one cell of gap. Example:
        // "BOLL(20,2,2)" has 12 characters, so MID starts 13 cells right of left.
        int charCount = title.length() + 1;
        canvas.drawText(middleText, left + (this.charWidth * charCount), textBaseline - this.textOffset, paint);
        paint.setColor(ColorUtils.getColorByIndex(1));
        int charCount2 = charCount + middleText.length();
        String upperText = "UPPER " + Tool.formatNumberText(Tool.formatDecimal(this.decimalDigits, "" + boll.getUpper(lastVisibleIndex)));
        float upperOffset = (float) (charCount2 + 1);
        canvas.drawText(upperText, left + (this.charWidth * upperOffset), textBaseline - this.textOffset, paint);
        float maxUpperBand = maxUpperBand(boll, this.startIndex, this.startIndex + this.visibleCount);
        if (this.maxValue < maxUpperBand) {
            this.maxValue = maxUpperBand;
        }
        float minUpperBand = minUpperBand(boll, this.startIndex, this.startIndex + this.visibleCount);
        if (this.minValue > minUpperBand) {
            this.minValue = minUpperBand;
        }
        paint.setColor(ColorUtils.getColorByIndex(2));
        int charCount3 = charCount2 + upperText.length();
        canvas.drawText("LOWER " + Tool.formatNumberText(Tool.formatDecimal(this.decimalDigits, "" + boll.getLower(lastVisibleIndex))), left + (this.charWidth * ((float) (charCount3 + 1))), textBaseline - this.textOffset, paint);
        float maxLowerBand = maxLowerBand(boll, this.startIndex, this.startIndex + this.visibleCount);
        if (this.maxValue < maxLowerBand) {
            this.maxValue = maxLowerBand;
        }
        float minLowerBand = minLowerBand(boll, this.startIndex, this.startIndex + this.visibleCount);
        if (this.minValue > minLowerBand) {
            this.minValue = minLowerBand;
        }
        // Keep the value range from collapsing to zero
        if (((double) Math.abs(this.maxValue - this.minValue)) < 1.0E-6d) {
            // Example: max = min = 10.0 becomes min 9.99 and range 0.01, so the value 10.0 maps to
            // chartTop instead of dividing by zero below.
            this.minValue = (float) (((double) this.minValue) - 0.01d);
        }
        int chartTop = y + this.topMargin;
        // The plot area is the part below the title strip of topMargin pixels.
        int chartHeight = height - this.topMargin;
        float range = this.maxValue - this.minValue;
        paint.setColor(ColorUtils.getColorByIndex(0));
        int index = this.startIndex;
        if (index == -1) {
            index = 0;
        }
        float prevUpper = 0.0f;
        float prevMiddle = 0.0f;
        float prevLower = 0.0f;
        while (index < this.startIndex + this.visibleCount && index < this.klineItems.size()) {
            // Centre of the item's column; each item takes barWidth + 1 pixels. Example: barWidth
            // 5, index - startIndex = 3 gives left + 18 + 3 = left + 21. Each segment runs from
            // the previous centre, lineX - barWidth - 1, to this one.
            float lineX = ((this.barWidth + 1.0f) * ((float) (index - this.startIndex))) + left + ((this.barWidth + 1.0f) / 2.0f);
            float middle = (float) boll.getMiddle(index);
            float upper = (float) boll.getUpper(index);
            float lower = (float) boll.getLower(index);
            // No segment for the first visible item, or when the previous middle is 0; a zero in a
            // band is treated as no value and breaks the line there.
            if (index != this.startIndex && prevMiddle != 0.0f) {
                paint.setStrokeWidth(2.0f);
                if (upper != 0.0f && prevUpper != 0.0f) {
                    paint.setColor(ColorUtils.getColorByIndex(1));
                    // Value-to-pixel mapping, truncated to int: chartTop + chartHeight * (maxValue
                    // - v) / range. Example: chartTop 20, chartHeight 200, max 12, min 10, v 11
                    // gives 20 + 200 * 1 / 2 = 120.
                    canvas.drawLine(lineX - this.barWidth - 1.0f, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - prevUpper)) / range))), lineX, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - upper)) / range))), paint);
                }
                if (middle != 0.0f) {
                    paint.setColor(ColorUtils.getColorByIndex(0));
                    canvas.drawLine(lineX - this.barWidth - 1.0f, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - prevMiddle)) / range))), lineX, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - middle)) / range))), paint);
                }
                if (lower != 0.0f && prevLower != 0.0f) {
                    paint.setColor(ColorUtils.getColorByIndex(2));
                    canvas.drawLine(lineX - this.barWidth - 1.0f, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - prevLower)) / range))), lineX, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - lower)) / range))), paint);
                }
            }
            index++;
            prevLower = lower;
            prevMiddle = middle;
            prevUpper = upper;
        }
    }

    /**
     * Starts from the lowest float, not maxValue, so this is the maximum of the window alone and
     * drawBoll merges it with maxValue. An empty window (from >= to) returns -Float.MAX_VALUE,
     * which the caller's comparison ignores. Unlike the min helpers, no entry is skipped; a zero
     * only wins when every upper value is at or below zero.
     */
    private float maxUpperBand(Kline_53BOLL boll, int from, int to) {
        if (boll == null) {
            return 0.0f;
        }
        float f = -3.4028235E38f;
        int i = from;
        while (i < to) {
            if (f < boll.getUpper(i)) {
                f = (float) boll.getUpper(i);
            }
            i++;
        }
        return f;
    }

    /**
     * Seeded with the current minValue, so the result is never above it. Indices whose middle band
     * is 0 are passed over, so empty band entries do not pull the minimum down to 0. Example:
     * minValue 10, uppers 0, 9.5, 9.8 with middles 0, 9.6, 9.9 gives 9.5.
     */
    private float minUpperBand(Kline_53BOLL boll, int from, int to) {
        if (boll == null) {
            return 0.0f;
        }
        float f = this.minValue;
        int i = from;
        while (i < to) {
            if (f > boll.getUpper(i) && boll.getMiddle(i) != 0.0d) {
                f = (float) boll.getUpper(i);
            }
            i++;
        }
        return f;
    }

    /**
     * Seeded with maxValue, so the result is never below it; an empty window returns maxValue
     * unchanged and a null boll returns 0.
     */
    private float maxMidBand(Kline_53BOLL boll, int from, int to) {
        if (boll == null) {
            return 0.0f;
        }
        float f = this.maxValue;
        int i = from;
        while (i < to) {
            if (f < boll.getMiddle(i)) {
                f = (float) boll.getMiddle(i);
            }
            i++;
        }
        return f;
    }

    /**
     * Same zero-middle filter as minUpperBand, so empty entries never become the minimum.
     */
    private float minMidBand(Kline_53BOLL boll, int from, int to) {
        if (boll == null) {
            return 0.0f;
        }
        float f = this.minValue;
        int i = from;
        while (i < to) {
            if (f > boll.getMiddle(i) && boll.getMiddle(i) != 0.0d) {
                f = (float) boll.getMiddle(i);
            }
            i++;
        }
        return f;
    }

    /**
     * Seeded with maxValue like maxMidBand; lower values rarely exceed it, so this usually returns
     * maxValue unchanged.
     */
    private float maxLowerBand(Kline_53BOLL boll, int from, int to) {
        if (boll == null) {
            return 0.0f;
        }
        float f = this.maxValue;
        int i = from;
        while (i < to) {
            if (f < boll.getLower(i)) {
                f = (float) boll.getLower(i);
            }
            i++;
        }
        return f;
    }

    /**
     * Skips by the middle band, not the lower one, so a lower value of 0 still counts when its
     * middle is non-zero.
     */
    private float minLowerBand(Kline_53BOLL boll, int from, int to) {
        if (boll == null) {
            return 0.0f;
        }
        float f = this.minValue;
        int i = from;
        while (i < to) {
            if (f > boll.getLower(i) && boll.getMiddle(i) != 0.0d) {
                f = (float) boll.getLower(i);
            }
            i++;
        }
        return f;
    }

    /**
     * Draws up to six series from emaValues, keyed by the configured periods: a label row that can
     * wrap once, then line segments across the visible window. Like drawBoll it only widens
     * maxValue/minValue.
     */
    private void drawPubu(int x, int y, int width, int height, Canvas canvas, Paint paint) {
        float pubuValue1;
        float pubuValue2;
        float pubuValue3;
        float pubuValue4;
        float pubuValue5;
        float pubuValue6;
        int period1 = HsConfiguration.getInstance().getRuntimeConfig().getTimeInterval("kline_set_pubu1");
        int period2 = HsConfiguration.getInstance().getRuntimeConfig().getTimeInterval("kline_set_pubu2");
        int period3 = HsConfiguration.getInstance().getRuntimeConfig().getTimeInterval("kline_set_pubu3");
        int period4 = HsConfiguration.getInstance().getRuntimeConfig().getTimeInterval("kline_set_pubu4");
        int period5 = HsConfiguration.getInstance().getRuntimeConfig().getTimeInterval("kline_set_pubu5");
        int period6 = HsConfiguration.getInstance().getRuntimeConfig().getTimeInterval("kline_set_pubu6");
        paint.setColor(ColorUtils.getColorByIndex(0));
        paint.setAntiAlias(true);
        paint.setTextSize((float) this.textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        // When not left-aligned, both the labels and the lines of this method shift right by
        // axisOffset.
        if (!this.leftAligned) {
            x += this.axisOffset;
        }
        System.currentTimeMillis();
        if (this.klineItems != null && this.klineItems.size() > 0) {
            int lastVisibleIndex = getLastVisibleIndex();
            HsConfiguration.getInstance().getRuntimeConfig();
            System.currentTimeMillis();
            // Each series clamps the shared index to its own length
            if (this.emaValues.containsKey(Integer.valueOf(period1)) && lastVisibleIndex >= this.emaValues.get(Integer.valueOf(period1)).size()) {
                lastVisibleIndex = this.emaValues.get(Integer.valueOf(period1)).size() - 1;
            }
            // A period that fails this test reports 0 and leaves maxValue/minValue untouched.
            if (isPositive(period1) && period1 != 0) {
                pubuValue1 = (float) this.emaValues.get(Integer.valueOf(period1)).get(lastVisibleIndex).doubleValue();
                float maxSeriesValue = maxSeriesValue(period1, this.startIndex, this.startIndex + this.visibleCount);
                float findLowestInLows = findLowestInLows(period1, this.startIndex, this.startIndex + this.visibleCount);
                if (maxSeriesValue > this.maxValue) {
                    this.maxValue = maxSeriesValue;
                }
                if (findLowestInLows < this.minValue) {
                    this.minValue = findLowestInLows;
                }
            } else {
                pubuValue1 = 0.0f;
            }
            // The clamp is cumulative: lastVisibleIndex is not reset, so a shorter series checked
            // earlier also lowers the index used for every later series.
            if (this.emaValues.containsKey(Integer.valueOf(period2)) && lastVisibleIndex >= this.emaValues.get(Integer.valueOf(period2)).size()) {
                lastVisibleIndex = this.emaValues.get(Integer.valueOf(period2)).size() - 1;
            }
            if (isPositive(period2) && period2 != 0) {
                pubuValue2 = (float) this.emaValues.get(Integer.valueOf(period2)).get(lastVisibleIndex).doubleValue();
                float maxSeriesValue2 = maxSeriesValue(period2, this.startIndex, this.startIndex + this.visibleCount);
                float findLowestInLows2 = findLowestInLows(period2, this.startIndex, this.startIndex + this.visibleCount);
                if (maxSeriesValue2 > this.maxValue) {
                    this.maxValue = maxSeriesValue2;
                }
                if (findLowestInLows2 < this.minValue) {
                    this.minValue = findLowestInLows2;
                }
            } else {
                pubuValue2 = 0.0f;
            }
            if (this.emaValues.containsKey(Integer.valueOf(period3)) && lastVisibleIndex >= this.emaValues.get(Integer.valueOf(period3)).size()) {
                lastVisibleIndex = this.emaValues.get(Integer.valueOf(period3)).size() - 1;
            }
            if (isPositive(period3) && period3 != 0) {
                pubuValue3 = (float) this.emaValues.get(Integer.valueOf(period3)).get(lastVisibleIndex).doubleValue();
                float maxSeriesValue3 = maxSeriesValue(period3, this.startIndex, this.startIndex + this.visibleCount);
                float findLowestInLows3 = findLowestInLows(period3, this.startIndex, this.startIndex + this.visibleCount);
                if (maxSeriesValue3 > this.maxValue) {
                    this.maxValue = maxSeriesValue3;
                }
                if (findLowestInLows3 < this.minValue) {
                    this.minValue = findLowestInLows3;
                }
            } else {
                pubuValue3 = 0.0f;
            }
            if (this.emaValues.containsKey(Integer.valueOf(period4)) && lastVisibleIndex >= this.emaValues.get(Integer.valueOf(period4)).size()) {
                lastVisibleIndex = this.emaValues.get(Integer.valueOf(period4)).size() - 1;
            }
            if (isPositive(period4) && period4 != 0) {
                pubuValue4 = (float) this.emaValues.get(Integer.valueOf(period4)).get(lastVisibleIndex).doubleValue();
                float maxSeriesValue4 = maxSeriesValue(period4, this.startIndex, this.startIndex + this.visibleCount);
                float findLowestInLows4 = findLowestInLows(period4, this.startIndex, this.startIndex + this.visibleCount);
                if (maxSeriesValue4 > this.maxValue) {
                    this.maxValue = maxSeriesValue4;
                }
                if (findLowestInLows4 < this.minValue) {
                    this.minValue = findLowestInLows4;
                }
            } else {
                pubuValue4 = 0.0f;
            }
            if (this.emaValues.containsKey(Integer.valueOf(period5)) && lastVisibleIndex >= this.emaValues.get(Integer.valueOf(period5)).size()) {
                lastVisibleIndex = this.emaValues.get(Integer.valueOf(period5)).size() - 1;
            }
            if (isPositive(period5) && period5 != 0) {
                pubuValue5 = (float) this.emaValues.get(Integer.valueOf(period5)).get(lastVisibleIndex).doubleValue();
                float maxSeriesValue5 = maxSeriesValue(period5, this.startIndex, this.startIndex + this.visibleCount);
                float findLowestInLows5 = findLowestInLows(period5, this.startIndex, this.startIndex + this.visibleCount);
                if (maxSeriesValue5 > this.maxValue) {
                    this.maxValue = maxSeriesValue5;
                }
                if (findLowestInLows5 < this.minValue) {
                    this.minValue = findLowestInLows5;
                }
            } else {
                pubuValue5 = 0.0f;
            }
            if (this.emaValues.containsKey(Integer.valueOf(period6)) && lastVisibleIndex >= this.emaValues.get(Integer.valueOf(period6)).size()) {
                lastVisibleIndex = this.emaValues.get(Integer.valueOf(period6)).size() - 1;
            }
            if (isPositive(period6) && period6 != 0) {
                pubuValue6 = (float) this.emaValues.get(Integer.valueOf(period6)).get(lastVisibleIndex).doubleValue();
                float maxSeriesValue6 = maxSeriesValue(period6, this.startIndex, this.startIndex + this.visibleCount);
                float findLowestInLows6 = findLowestInLows(period6, this.startIndex, this.startIndex + this.visibleCount);
                if (maxSeriesValue6 > this.maxValue) {
                    this.maxValue = maxSeriesValue6;
                }
                if (findLowestInLows6 < this.minValue) {
                    this.minValue = findLowestInLows6;
                }
            } else {
                pubuValue6 = 0.0f;
            }
        } else {
            pubuValue1 = 0.0f;
            pubuValue2 = 0.0f;
            pubuValue3 = 0.0f;
            pubuValue4 = 0.0f;
            pubuValue6 = 0.0f;
            pubuValue5 = 0.0f;
        }
        // stock must be non-null here, even when every period is 0, because the price format comes
        // from its code info.
        DecimalFormat priceFormat = QuoteSimpleInitPacket.getPriceFormat(this.stock.getCodeInfo());
        // With all six periods at 0, only the placeholder title is drawn and no lines; the range
        // fields were still widened above.
        if (period1 == 0 && period2 == 0 && period3 == 0 && period4 == 0 && period5 == 0 && period6 == 0) {
            paint.setColor(ColorUtils.getColorByIndex(0));
            canvas.drawText("PUBU(0,0,0,0,0,0)", (float) x, (float) y, paint);
            return;
        }
        float usedWidth = 0.0f;
        if (isPositive(period1)) {
            paint.setColor(ColorUtils.getColorByIndex(0));
            canvas.drawText("PUBU" + period1 + "  " + priceFormat.format((double) pubuValue1), (float) x, (float) y, paint);
            // Each label reserves its text width plus a 12-pixel gap before the next one.
            usedWidth = 0.0f + (paint.measureText("PUBU" + period1 + "  " + priceFormat.format((double) pubuValue1)) + 12.0f);
        }
        // Set once a label has moved to the second text line
        boolean wrapped = false;
        if (isPositive(period2)) {
            paint.setColor(ColorUtils.getColorByIndex(1));
            float measureText = paint.measureText("PUBU" + period2 + "  " + priceFormat.format((double) pubuValue2)) + 12.0f;
            float startX = (float) x;
            // Wraps to a second text line one font height lower. Example: x 0, width 300,
            // usedWidth 180, label 140 gives 320 > 300, so the label starts again at x on the
            // second line and usedWidth becomes 140.
            if (startX + usedWidth + measureText > (float) width) {
                canvas.drawText("PUBU" + period2 + "  " + priceFormat.format((double) pubuValue2), startX, ((float) y) + Tool.getFontHeight(paint), paint);
                usedWidth = measureText;
                wrapped = true;
            } else {
                canvas.drawText("PUBU" + period2 + "  " + priceFormat.format((double) pubuValue2), startX + usedWidth, (float) y, paint);
                usedWidth += measureText;
            }
        }
        if (isPositive(period3)) {
            paint.setColor(ColorUtils.getColorByIndex(2));
            float measureText2 = paint.measureText("PUBU" + period3 + "  " + priceFormat.format((double) pubuValue3)) + 12.0f;
            float startX = (float) x;
            if (startX + usedWidth + measureText2 > ((float) width)) {
                canvas.drawText("PUBU" + period3 + "  " + priceFormat.format((double) pubuValue3), startX, ((float) y) + Tool.getFontHeight(paint), paint);
                wrapped = true;
                usedWidth = measureText2;
            } else {
                // There are only two text lines: once wrapped, later labels stay on the second
                // line, and any further overflow restarts at x on that same line.
                if (wrapped) {
                    canvas.drawText("PUBU" + period3 + "  " + priceFormat.format((double) pubuValue3), startX + usedWidth, ((float) y) + Tool.getFontHeight(paint), paint);
                } else {
                    canvas.drawText("PUBU" + period3 + "  " + priceFormat.format((double) pubuValue3), startX + usedWidth, (float) y, paint);
                }
                usedWidth += measureText2;
            }
        }
        if (isPositive(period4)) {
            paint.setColor(ColorUtils.getColorByIndex(3));
            float measureText3 = paint.measureText("PUBU" + period4 + "  " + priceFormat.format((double) pubuValue4)) + 12.0f;
            float startX = (float) x;
            // From the fourth label on, the wrap test uses the view's own getWidth() instead of
            // the width argument.
            if (startX + usedWidth + measureText3 > ((float) getWidth())) {
                canvas.drawText("PUBU" + period4 + "  " + priceFormat.format((double) pubuValue4), startX, ((float) y) + Tool.getFontHeight(paint), paint);
                wrapped = true;
                usedWidth = measureText3;
            } else {
                if (wrapped) {
                    canvas.drawText("PUBU" + period4 + "  " + priceFormat.format((double) pubuValue4), startX + usedWidth, ((float) y) + Tool.getFontHeight(paint), paint);
                } else {
                    canvas.drawText("PUBU" + period4 + "  " + priceFormat.format((double) pubuValue4), startX + usedWidth, (float) y, paint);
                }
                usedWidth += measureText3;
            }
        }
        if (isPositive(period5)) {
            paint.setColor(ColorUtils.getColorByIndex(4));
            float measureText4 = paint.measureText("PUBU" + period5 + "  " + priceFormat.format((double) pubuValue5)) + 12.0f;
            float startX = (float) x;
            if (startX + usedWidth + measureText4 > ((float) getWidth())) {
                canvas.drawText("PUBU" + period5 + "  " + priceFormat.format((double) pubuValue5), startX, ((float) y) + Tool.getFontHeight(paint), paint);
                wrapped = true;
                usedWidth = measureText4;
            } else {
                if (wrapped) {
                    canvas.drawText("PUBU" + period5 + "  " + priceFormat.format((double) pubuValue5), startX + usedWidth, ((float) y) + Tool.getFontHeight(paint), paint);
                } else {
                    canvas.drawText("PUBU" + period5 + "  " + priceFormat.format((double) pubuValue5), startX + usedWidth, (float) y, paint);
                }
                usedWidth += measureText4;
            }
        }
        if (isPositive(period6)) {
            paint.setColor(ColorUtils.getColorByIndex(5));
            float measureText5 = paint.measureText("PUBU" + period6 + "  " + priceFormat.format((double) pubuValue6)) + 12.0f;
            float startX = (float) x;
            if (startX + usedWidth + measureText5 > ((float) getWidth())) {
                // Last label, so usedWidth is no longer needed and is not updated.
                canvas.drawText("PUBU" + period6 + "  " + priceFormat.format((double) pubuValue6), startX, ((float) y) + Tool.getFontHeight(paint), paint);
            } else if (wrapped) {
                canvas.drawText("PUBU" + period6 + "  " + priceFormat.format((double) pubuValue6), startX + usedWidth, ((float) y) + Tool.getFontHeight(paint), paint);
            } else {
                canvas.drawText("PUBU" + period6 + "  " + priceFormat.format((double) pubuValue6), startX + usedWidth, (float) y, paint);
            }
        }
        int index = this.startIndex;
        if (index == -1) {
            index = 0;
        }
        int chartTop = getChartTop(y + this.textOffset);
        int chartHeight = getChartHeight(height);
        float prevValue1 = 0.0f;
        float prevValue2 = 0.0f;
        float prevValue3 = 0.0f;
        float prevValue4 = 0.0f;
        float prevValue5 = 0.0f;
        float prevValue6 = 0.0f;
        while (index < this.startIndex + this.visibleCount && index < this.klineItems.size()) {
            float lineX = ((float) x) + ((this.barWidth + 1.0f) * ((float) (index - this.startIndex))) + ((this.barWidth + 1.0f) / 2.0f);
            if (this.emaValues.get(Integer.valueOf(period1)) != null) {
                if (index >= this.emaValues.get(Integer.valueOf(period1)).size()) {
                    index = this.emaValues.get(Integer.valueOf(period1)).size() - 1;
                }
                pubuValue1 = this.emaValues.get(Integer.valueOf(period1)).get(index).floatValue();
            }
            if (this.emaValues.get(Integer.valueOf(period2)) != null) {
                if (index >= this.emaValues.get(Integer.valueOf(period2)).size()) {
                    index = this.emaValues.get(Integer.valueOf(period2)).size() - 1;
                }
                pubuValue2 = this.emaValues.get(Integer.valueOf(period2)).get(index).floatValue();
            }
            if (this.emaValues.get(Integer.valueOf(period3)) != null) {
                if (index >= this.emaValues.get(Integer.valueOf(period3)).size()) {
                    index = this.emaValues.get(Integer.valueOf(period3)).size() - 1;
                }
                pubuValue3 = this.emaValues.get(Integer.valueOf(period3)).get(index).floatValue();
            }
            if (this.emaValues.get(Integer.valueOf(period4)) != null) {
                if (index >= this.emaValues.get(Integer.valueOf(period4)).size()) {
                    index = this.emaValues.get(Integer.valueOf(period4)).size() - 1;
                }
                pubuValue4 = this.emaValues.get(Integer.valueOf(period4)).get(index).floatValue();
            }
            if (this.emaValues.get(Integer.valueOf(period5)) != null) {
                if (index >= this.emaValues.get(Integer.valueOf(period5)).size()) {
                    index = this.emaValues.get(Integer.valueOf(period5)).size() - 1;
                }
                pubuValue5 = this.emaValues.get(Integer.valueOf(period5)).get(index).floatValue();
            }
            if (this.emaValues.get(Integer.valueOf(period6)) != null) {
                if (index >= this.emaValues.get(Integer.valueOf(period6)).size()) {
                    index = this.emaValues.get(Integer.valueOf(period6)).size() - 1;
                }
                pubuValue6 = this.emaValues.get(Integer.valueOf(period6)).get(index).floatValue();
            }
            // The first visible item only seeds the previous values. When startIndex is -1 this
            // branch never runs, but the previous values start at 0 and the zero checks skip the
            // first segment anyway.
            if (index == this.startIndex) {
                prevValue1 = pubuValue1;
                prevValue2 = pubuValue2;
                prevValue3 = pubuValue3;
                prevValue4 = pubuValue4;
                prevValue5 = pubuValue5;
                prevValue6 = pubuValue6;
            } else {
                paint.setStrokeWidth(2.0f);
                if (isPositive(period1)) {
                    // A zero at either end leaves a gap; the previous value advances only while
                    // the period passes isPositive, so a disabled series keeps its last value.
                    if (0.0f != prevValue1 && 0.0f != pubuValue1) {
                        paint.setColor(ColorUtils.getColorByIndex(0));
                        canvas.drawLine(lineX - this.barWidth - 1.0f, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - prevValue1)) / (this.maxValue - this.minValue)))), lineX, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - pubuValue1)) / (this.maxValue - this.minValue)))), paint);
                    }
                    prevValue1 = pubuValue1;
                }
                if (isPositive(period2)) {
                    if (0.0f != prevValue2 && 0.0f != pubuValue2) {
                        paint.setColor(ColorUtils.getColorByIndex(1));
                        canvas.drawLine(lineX - this.barWidth - 1.0f, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - prevValue2)) / (this.maxValue - this.minValue)))), lineX, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - pubuValue2)) / (this.maxValue - this.minValue)))), paint);
                    }
                    prevValue2 = pubuValue2;
                }
                if (isPositive(period3)) {
                    if (0.0f != prevValue3 && 0.0f != pubuValue3) {
                        paint.setColor(ColorUtils.getColorByIndex(2));
                        canvas.drawLine(lineX - this.barWidth - 1.0f, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - prevValue3)) / (this.maxValue - this.minValue)))), lineX, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - pubuValue3)) / (this.maxValue - this.minValue)))), paint);
                    }
                    prevValue3 = pubuValue3;
                }
                if (isPositive(period4)) {
                    if (0.0f != prevValue4 && 0.0f != pubuValue4) {
                        paint.setColor(ColorUtils.getColorByIndex(3));
                        canvas.drawLine(lineX - this.barWidth - 1.0f, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - prevValue4)) / (this.maxValue - this.minValue)))), lineX, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - pubuValue4)) / (this.maxValue - this.minValue)))), paint);
                    }
                    prevValue4 = pubuValue4;
                }
                if (isPositive(period5)) {
                    if (0.0f != prevValue5 && 0.0f != pubuValue5) {
                        paint.setColor(ColorUtils.getColorByIndex(4));
                        canvas.drawLine(lineX - this.barWidth - 1.0f, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - prevValue5)) / (this.maxValue - this.minValue)))), lineX, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - pubuValue5)) / (this.maxValue - this.minValue)))), paint);
                    }
                    prevValue5 = pubuValue5;
                }
                if (isPositive(period6)) {
                    if (0.0f != prevValue6 && 0.0f != pubuValue6) {
                        paint.setColor(ColorUtils.getColorByIndex(5));
                        canvas.drawLine(lineX - this.barWidth - 1.0f, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - prevValue6)) / (this.maxValue - this.minValue)))), lineX, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - pubuValue6)) / (this.maxValue - this.minValue)))), paint);
                    }
                    prevValue6 = pubuValue6;
                }
            }
            index++;
        }
    }

    /**
     * Largest stored value of one series over from..to, never below the current maxValue. Returns
     * 0 when no series is stored for the key; the loop also stops at the list's end, so a window
     * past the series length is cut short.
     */
    private float maxSeriesValue(int seriesKey, int from, int to) {
        ArrayList<Double> arrayList = this.emaValues.get(Integer.valueOf(seriesKey));
        if (arrayList == null) {
            return 0.0f;
        }
        float f = this.maxValue;
        while (from < to && from < arrayList.size()) {
            if (f < arrayList.get(from).doubleValue() && from > -1) {
                f = arrayList.get(from).floatValue();
            }
            from++;
        }
        return f;
    }

}
