package com.wellebex.quote.kline;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.interfaces.ColligateComponent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KlineView extends View implements ColligateComponent, IBSUpdateView {
    public static final String CLOSE_PRICE_COLOR_KEY = "closePriceColor";
    public static final String CLOSE_PRICE = "closePrice";
    public static final String KEY_PREV_CLOSE_PRICE = "prevClosePrice";
    public static final int INVALID_VALUE = 9999;
    public static final int MSG_CODE_9998 = 9998;
    public static final String MAX_PRICE_KEY = "maxPrice";
    public static final String MAX_PRICE_COLOR_KEY = "maxPriceColor";
    public static final String RANGE_KEY = "range";
    public static final String RANGE_COLOR_KEY = "rangeColor";
    public static final String MONEY = "money";
    private int visibleCount;
    private int textHeight;
    private float textWidth;
    private int indexChartHeight;
    private int textOffset;
    private int topMargin;
    public boolean leftAligned = true;
    List<StockKline.Item> klineItems = Collections.synchronizedList(new ArrayList<StockKline.Item>());

    float barWidth = 5;
    int startIndex = -1;
    float maxValue = 0, minValue = 0;

    /**
     * Each of the four series can only widen the range already held in maxValue/minValue, and
     * nothing here lowers maxValue or raises minValue. Starting from 0 and 0, the range therefore
     * always includes zero.
     */
    private void updateExtremes() {
        checkItemsEmpty();

        int lastIndex = getLastVisibleIndex();
        if (lastIndex < 0) {
            return;
        }
        int displayedCountTmp = getVisibleEndIndex();
        Kline_53ZSCY zscy = new Kline_53ZSCY(klineItems);
        ArrayList<Double> d2iArrayList = zscy.getD2List();
        ArrayList<Double> d3iArrayList = zscy.getD3List();
        ArrayList<Double> bT1ArrayList = zscy.getBT1List();
        ArrayList<Double> bT2ArrayList = zscy.getBT2List();
        // startIndex must be 0 or more before this point, since maxInRange reads index startIndex
        // directly and a negative index makes get throw.
        maxValue = (float) Math.max(maxInRange(d2iArrayList, startIndex, displayedCountTmp), maxValue);
        maxValue = (float) Math.max(maxInRange(d3iArrayList, startIndex, displayedCountTmp), maxValue);
        maxValue = (float) Math.max(maxInRange(bT1ArrayList, startIndex, displayedCountTmp), maxValue);
        maxValue = (float) Math.max(maxInRange(bT2ArrayList, startIndex, displayedCountTmp), maxValue);
        minValue = (float) Math.min(minInRange(d2iArrayList, startIndex, displayedCountTmp), minValue);
        minValue = (float) Math.min(minInRange(d3iArrayList, startIndex, displayedCountTmp), minValue);
        minValue = (float) Math.min(minInRange(bT1ArrayList, startIndex, displayedCountTmp), minValue);
        minValue = (float) Math.min(minInRange(bT2ArrayList, startIndex, displayedCountTmp), minValue);
    }

    private void drawMainChart(int left, int top, int right, int bottom, Canvas canvas, Paint paint) {
        checkItemsEmpty();
        int lastIndex = getLastVisibleIndex();
        if (lastIndex < 0) {
            return;
        }

        int displayedCountTmp = getVisibleEndIndex();
        paint.setColor(ColorUtils.getFirstChangeColor());
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        int mainChartTextHeight = top + topMargin + textHeight * 2;

        Kline_53ZSCY zscy = new Kline_53ZSCY(klineItems);
        ArrayList<Double> d2iArrayList = zscy.getD2List();
        ArrayList<Double> d3iArrayList = zscy.getD3List();
        ArrayList<Double> bT1ArrayList = zscy.getBT1List();
        ArrayList<Double> bT2ArrayList = zscy.getBT2List();
        ArrayList<Boolean> zt2zArrayList = zscy.getZT2ZList();
        ArrayList<Boolean> zt2cArrayList = zscy.getZT2CList();
        maxValue = (float) Math.max(maxInRange(d2iArrayList, startIndex, displayedCountTmp), maxValue);
        maxValue = (float) Math.max(maxInRange(d3iArrayList, startIndex, displayedCountTmp), maxValue);
        maxValue = (float) Math.max(maxInRange(bT1ArrayList, startIndex, displayedCountTmp), maxValue);
        maxValue = (float) Math.max(maxInRange(bT2ArrayList, startIndex, displayedCountTmp), maxValue);
        minValue = (float) Math.min(minInRange(d2iArrayList, startIndex, displayedCountTmp), minValue);
        minValue = (float) Math.min(minInRange(d3iArrayList, startIndex, displayedCountTmp), minValue);
        minValue = (float) Math.min(minInRange(bT1ArrayList, startIndex, displayedCountTmp), minValue);
        minValue = (float) Math.min(minInRange(bT2ArrayList, startIndex, displayedCountTmp), minValue);
        // Every ZSCY series must hold an element at lastIndex, because these reads have no size
        // check.
        double d2 = d2iArrayList.get(lastIndex).doubleValue();
        double d3 = d3iArrayList.get(lastIndex).doubleValue();
        double bT1 = bT1ArrayList.get(lastIndex).doubleValue();
        double bT2 = bT2ArrayList.get(lastIndex).doubleValue();
        // Each entry pairs by position with colorsText below, so both arrays must keep the same
        // length (11).
        String[] mainChartTexts = new String[]{
                "K HZ9999(5)",
                "BZ:" + Math.round(d2),
                "零轴线:" + Math.round(d3),
                "" + Math.round(d3),
                "B:" + Math.round(d2),
                "" +  Math.round(Math.max(d2, d3)),
                "" + Math.round(d3),
                "上:" + Math.round(bT1 * 10)/ 10.0,
                "" + Math.round(bT1),
                "下:" + Math.round(bT2 * 10)/ 10.0,
                "" +  Math.round(bT2)
        };

        String[] colorsText = new String[]{
                "#787878",
                "#00FF0F",
                "#FF00FF",
                "#787878",
                "#00FF0F",
                "#787878",
                "#787878",
                "#0000FF",
                "#787878",
                "#FFFF00",
                "#787878"
        };
        // k is the running x offset of the header texts, with a 12 px gap after each. Once a text
        // would pass `right`, it starts again at `left` one font height lower. width then stays 1,
        // so every later text also uses the lower baseline. Example: left 0, right 300, k 250,
        // text 60 wide gives 0 + 250 + 72 > 300, so it wraps.
        int width = 0;
        float k = 0;
        for (int i = 0; i < mainChartTexts.length; i++) {
            paint.setColor(Color.parseColor(colorsText[i]));
            String tmpStr = mainChartTexts[i];
            float strWidth = paint.measureText(tmpStr);
            if (left + k + (strWidth + 12) > right) {
                canvas.drawText(tmpStr, left, top + Tool.getFontHeight(paint), paint);
                k = strWidth + 12;
                width = 1;
            } else {
                if (width != 0) {
                    canvas.drawText(tmpStr, left + k, top + Tool.getFontHeight(paint), paint);
                } else {
                    canvas.drawText(tmpStr, left + k, top, paint);
                }
                k += strWidth + 12;
            }
        }
        int chartTop = top + mainChartTextHeight;
        double lastD2 = 0, lastBT1 = 0, lastBT2 = 0, lastD3iNumber = 0;
        double d2iNumber = 0, d3iNumber = 0, bt1 = 0, bt2 = 0, d2Minusd3 = 0;

        // The i >= 0 check makes a startIndex of -1 draw nothing, and the size check stops at the
        // last loaded item even when fewer than visibleCount remain.
        for (int i = startIndex; i < visibleCount + startIndex && (i < klineItems.size()) && i >= 0; i++) {
            // Each bar takes barWidth + 1 px and is centred in its slot. With barWidth 5, the
            // third visible item (i - startIndex = 2) sits at left + 12 + 3 = left + 15.
            float paintX = left + (barWidth + 1) * (i - startIndex) + (barWidth + 1) / 2;
            //get d2 data
            if (d2iArrayList != null) {
                if (i >= d2iArrayList.size()) {
                    i = d2iArrayList.size() - 1;
                }
                d2iNumber = d2iArrayList.get(i).doubleValue();
            }
            //get d3 data
            if (d3iArrayList != null) {
                if (i >= d3iArrayList.size()) {
                    i = d3iArrayList.size() - 1;
                }
                d3iNumber = d3iArrayList.get(i).doubleValue();
            }
            //get bt1 data
            if (bT1ArrayList != null) {
                if (i >= bT1ArrayList.size()) {
                    i = bT1ArrayList.size() - 1;
                }
                bt1 = bT1ArrayList.get(i).doubleValue();
            }
            //get bt2 data
            if (bT2ArrayList != null) {
                if (i >= bT2ArrayList.size()) {
                    i = bT2ArrayList.size() - 1;
                }
                bt2 = bT2ArrayList.get(i).doubleValue();
            }
            double close = klineItems.get(i).getClosePrice();
            double open = klineItems.get(i).getOpenPrice();
            klineItems.get(i).getHighPrice();
            klineItems.get(i).getLowPrice();
            // The ZT2Z/ZT2C lists are read without a size check, so they must be at least as long
            // as the visible range.
            boolean zt2z = zt2zArrayList.get(i).booleanValue();
            boolean zt2c = zt2cArrayList.get(i).booleanValue();

            getMaxHigh();
            getMinLow();
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(2);
            // The bar is drawn from the open price's y position, with a length of one third of the
            // open-close gap scaled to `bottom`. Example: open 12, close 10, max 20, min 0, bottom
            // 300 gives length 2*300/3/20 = 10 and a top at chartTop + 300*8/20 = chartTop + 120,
            // both shifted 4 px down.
            if (zt2z && close < open) {
                paint.setColor(Color.parseColor("#FF00FF"));
                int barLengthI = (int) ((open - close) * bottom / 3.0 / (maxValue - minValue));
                int forParam = (int) (chartTop + bottom * (maxValue - open) / (maxValue - minValue));
                if (barWidth > 1) {
                    canvas.drawRect(paintX - (barWidth - 1) / 2 - 2, forParam + 4 , paintX - (barWidth - 1) / 2 + barWidth, forParam + barLengthI + 4, paint);
                }
            }
            if (zt2c && close > open) {
                paint.setColor(Color.parseColor("#FFFF00"));
                int barLengthIf = (int) ((close - open) * bottom / 3.0 / (maxValue - minValue));
                int forParamf = (int) (chartTop + bottom * (maxValue - open) / (maxValue - minValue));
                if (barWidth > 1) {
                    canvas.drawRect(paintX - (barWidth - 1) / 2 - 2, forParamf - barLengthIf + 4 , paintX  - (barWidth - 1) / 2 + barWidth, forParamf + 4, paint);
                }
            }
            // The first visible item has no previous point, so it only seeds the "last" values
            // used for the segments of the next item.
            if (i == startIndex) {
                d2Minusd3 = d2iNumber - d3iNumber;
            } else {
                paint.setStrokeWidth(2);
                // A value of 0 counts as "no data", so any segment with a zero at either end is
                // skipped rather than drawn to the zero line.
                if (0 != d2iNumber && 0 != lastD2) {
                    if (d2iNumber > lastD2) {
                        paint.setColor(Color.parseColor("#FF0000"));
                    } else {
                        paint.setColor(Color.parseColor("#00FF0F"));
                    }
                    // One slot to the left, the centre of the previous item.
                    float lastPaintX = paintX - barWidth - 1;
                    int forParamA = chartTop;
                    // y mapping: maxValue lands on chartTop and minValue on chartTop +
                    // indexChartHeight. If maxValue equals minValue, the division gives Infinity
                    // or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
                    canvas.drawLine(lastPaintX, (int) (forParamA + indexChartHeight * (maxValue - lastD2) / (maxValue - minValue)), paintX, (int) (forParamA + indexChartHeight * (maxValue - d2iNumber) / (maxValue - minValue)), paint);
                }
                if (0 != d3iNumber && 0 != lastD3iNumber) {
                    if (d3iNumber > lastD3iNumber) {
                        paint.setColor(Color.parseColor("#FF00FF"));
                    } else {
                        paint.setColor(Color.parseColor("#00FF0F"));
                    }
                    float lastPaintX = paintX - barWidth - 1;
                    int forParamA = chartTop;
                    canvas.drawLine(lastPaintX, (int) (forParamA + indexChartHeight * (maxValue - lastD3iNumber) / (maxValue - minValue)), paintX, (int) (forParamA + indexChartHeight * (maxValue - d3iNumber) / (maxValue - minValue)), paint);
                }
                // d2Minusd3 still holds the previous item's difference here, because it is
                // refreshed only at the end of this branch. The connector's colour therefore
                // follows the previous item's sign.
                if (d2Minusd3 > 0) {
                    paint.setColor(Color.parseColor("#FF0000"));
                } else {
                    paint.setColor(Color.parseColor("#00FF0F"));
                }
                int forParamA = chartTop;
                canvas.drawLine(paintX, (int) (forParamA + indexChartHeight * (maxValue - d2iNumber) / (maxValue - minValue)), paintX, (int) (forParamA + indexChartHeight * (maxValue - d3iNumber) / (maxValue - minValue)), paint);
                if (0 != bt1 && 0 != lastBT1) {
                    if (bt1 > lastBT1) {
                        paint.setColor(Color.parseColor("#FFFF00"));
                    } else {
                        paint.setColor(Color.parseColor("#0000FF"));
                    }
                    float lastPaintX = paintX - barWidth - 1;
                    int forParamA1 = chartTop;
                    canvas.drawLine(lastPaintX, (int) (forParamA1 + indexChartHeight * (maxValue - lastBT1) / (maxValue - minValue)), paintX, (int) (forParamA1 + indexChartHeight * (maxValue - bt1) / (maxValue - minValue)), paint);
                }
                if (0 != bt2 && 0 != lastBT2) {
                    if (bt2 > lastBT2) {
                        paint.setColor(Color.parseColor("#0000FF"));
                    } else {
                        paint.setColor(Color.parseColor("#FFFF00"));
                    }
                    float lastPaintX = paintX - barWidth - 1;
                    int forParamA2 = chartTop;
                    canvas.drawLine(lastPaintX, (int) (forParamA2 + indexChartHeight * (maxValue - lastBT2) / (maxValue - minValue)), paintX, (int) (forParamA2 + indexChartHeight * (maxValue - bt2) / (maxValue - minValue)), paint);
                }
                d2Minusd3 = d2iNumber - d3iNumber;
            }
            lastD3iNumber = d3iNumber;
            lastD2 = d2iNumber;
            lastBT1 = bt1;
            lastBT2 = bt2;
        }
    }

    /**
     * The end is inclusive, and indexes past the list are ignored. If no index is read (start past
     * the list, or start > end), the result is -Double.MAX_VALUE, which Math.max against the
     * stored extreme then discards.
     */
    private double maxInRange(ArrayList<Double> iArray, int start, int end) {
        double max = -Double.MAX_VALUE;
        for (int i = start; i <= end; i++) {
            if (i >= iArray.size()) {
                break;
            }
            double value = iArray.get(i).doubleValue();
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Mirror of maxInRange. With nothing read it returns Double.MAX_VALUE, which Math.min
     * discards.
     */
    private double minInRange(ArrayList<Double> iArray, int start, int end) {
        double min = Double.MAX_VALUE;
        for (int i = start; i <= end; i++) {
            if (i >= iArray.size()) {
                break;
            }
            double value = iArray.get(i).doubleValue();
            if (value < min) {
                min = value;
            }
        }
        return min;
    }

    private void drawDmaIndicator(int left, int top, int right, int bottom, Canvas canvas, Paint paint) {
        int lastIndex = getLastVisibleIndex();
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.LEFT);
        // Column spacing for the second value label, equal to twice the width of an
        // eight-character sample.
        int sep = (int) ((paint.measureText("0000000:")) * 2);

        paint.setColor(ColorUtils.getFirstChangeColor());
        paint.setTextAlign(Paint.Align.LEFT);
        RuntimeConfig config = HsConfiguration.getInstance().getRuntimeConfig();
        int[] dmaDataSet = new int[]{
                config.getTimeInterval("kline_index_dma1"),
                config.getTimeInterval("kline_index_dma2"),
                config.getTimeInterval("kline_index_dma3")
        };
        // The periods are set before the Kline_53DMA instance is built from klineItems, and the
        // label below shows the same three values.
        Kline_53DMA.setParams(dmaDataSet);
        Kline_53DMA data = new Kline_53DMA(klineItems);
        int textTop = top + topMargin + textHeight * 3;

        String dmaParams = "DMA(" + dmaDataSet[0] + "," + dmaDataSet[1] + "," + dmaDataSet[2] + ")";
        canvas.drawText(dmaParams, left, textHeight + textTop - textOffset, paint);

        paint.setColor(ColorUtils.getColorByIndex(0));
        canvas.drawText("DDD " + QuoteSimpleInitPacket.DECIMAL3_FORMAT.format(data.getDdd(lastIndex)),
                left + textWidth * 13, textHeight + textTop - textOffset, paint);

        paint.setColor(ColorUtils.getColorByIndex(1));
        canvas.drawText("DMA " + QuoteSimpleInitPacket.DECIMAL3_FORMAT.format(data.getDma(lastIndex)),
                sep + left + textWidth * 11, textHeight + textTop - textOffset, paint);

        int displayedCountTmp = getVisibleEndIndex();
        float maxvalue = (float) data.getDmaMax(startIndex, displayedCountTmp);
        if(maxvalue < data.getDddMax(startIndex, displayedCountTmp)){
            maxvalue = (float)data.getDddMax(startIndex, displayedCountTmp);
        }
        paint.setColor(ColorUtils.getRiseColorDefault());
        // The max label goes at the top of the panel. When not leftAligned, it is right-aligned to
        // end 2 px left of `left`, outside the plot.
        if (leftAligned) {
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(maxvalue), left, textHeight + top + topMargin, paint);
        } else {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(maxvalue), left - 2, textHeight + top + topMargin, paint);
        }
        float minvalue = (float) data.getDmaMin(startIndex, displayedCountTmp);
        if(minvalue > data.getDddMin(startIndex, displayedCountTmp)){
            minvalue = (float)data.getDddMin(startIndex, displayedCountTmp);
        }
        if (leftAligned) {
            canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(minvalue), left, bottom + top - 3, paint);
        } else {
            canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(minvalue), left - 2, bottom + top - 3, paint);
        }

        // The Paint is shared with the caller, so anti-aliasing stays off after this method
        // returns.
        paint.setAntiAlias(false);
        float lastTop1 = 0;
        float lastTop2 = 0;
        // If DDD and DMA are flat over the visible range, this is 0 and the y values below become
        // Infinity or NaN before the int cast.
        float defaultValue = maxvalue - minvalue;
        // After these two lines, `bottom` serves as the plot height. Example: top 100, bottom 200,
        // margin 10 maps maxvalue to y 110 and minvalue to y 110 + 190 = 300.
        top += topMargin;
        bottom -= topMargin;
        for (int i = startIndex; i < visibleCount + startIndex && (i < klineItems.size()); i++) {
            float paintX = left + (barWidth + 1) * (i - startIndex) + (barWidth + 1) / 2;

            float top1 = (float) data.getDdd(i);
            float top2 = (float) data.getDma(i);
            // Lines need a previous point, so the first visible item only seeds lastTop1/lastTop2.
            if (i != startIndex) {
                paint.setStrokeWidth(2);
                paint.setColor(ColorUtils.getColorByIndex(0));
                canvas.drawLine(paintX - barWidth - 1, (int)(top + bottom * (maxvalue - lastTop1) / defaultValue), paintX, (int)(top + bottom * (maxvalue - top1) / defaultValue), paint);
                paint.setColor(ColorUtils.getColorByIndex(1));
                canvas.drawLine(paintX - barWidth - 1, (int)(top + bottom * (maxvalue - lastTop2) / defaultValue), paintX, (int)(top + bottom * (maxvalue - top2) / defaultValue), paint);
            }
            lastTop1 = top1;
            lastTop2 = top2;
        }
    }

    private void drawAsiIndicator(int left, int top, int right, int bottom, Canvas canvas, Paint paint) {
        int lastIndex = getLastVisibleIndex();
        Kline_53ASI data = new Kline_53ASI(klineItems);
        paint.setColor(ColorUtils.getFirstChangeColor());

        int sep = (int) ((paint.measureText("0000000:")) * 2);

        paint.setTextAlign(Paint.Align.LEFT);
        int textTop = top + topMargin;
        // The title sits half a text height above the top margin line, on the same baseline as the
        // ASI and MASI values.
        canvas.drawText("ASI ", left, textTop - textHeight / 2, paint);

        paint.setColor(ColorUtils.getColorByIndex(0));
        canvas.drawText("ASI " + QuoteSimpleInitPacket.DECIMAL3_FORMAT.format(data.getAsi(lastIndex)),
                left + textWidth * 5, textTop - textHeight / 2, paint);


        paint.setColor(ColorUtils.getColorByIndex(1));
        canvas.drawText("MASI " + QuoteSimpleInitPacket.DECIMAL3_FORMAT.format(data.getMasi(lastIndex)),
                sep + left + textWidth * 5, textTop - textHeight / 2, paint);

        int displayedCountTmp = getVisibleEndIndex();
        // The visible range covers both ASI and MASI, so both lines fit the same scale.
        float maxvalue = (float)Math.max((float)data.getAsiMax(startIndex, displayedCountTmp),data.getMasiMax(startIndex, displayedCountTmp));
        paint.setColor(ColorUtils.getRiseColorDefault());
        if (leftAligned) {
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(maxvalue), left, textHeight + top + topMargin, paint);
        } else {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(maxvalue), left - 2, textHeight + top + topMargin, paint);
        }
        float minvalue = (float)Math.min((float)data.getAsiMin(startIndex, displayedCountTmp), data.getMasiMin(startIndex, displayedCountTmp));

        if (leftAligned) {
            canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(minvalue), left, bottom + top - 3, paint);
        } else {
            canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(minvalue), left - 2, bottom + top - 3, paint);
        }

        paint.setAntiAlias(false);
        float lastTop1 = 0;
        float lastTop2 = 0;
        float defaultValue = maxvalue - minvalue;
        // Same layout as the DMA panel: the plot starts topMargin below `top`, and `bottom`
        // shrinks to the usable height used in the y mapping.
        top += topMargin;
        bottom -= topMargin;
        for (int i = startIndex; i < visibleCount + startIndex && (i < klineItems.size()); i++) {
            float paintX = left + (barWidth + 1) * (i - startIndex) + (barWidth + 1) / 2;

            float top1 = (float)data.getAsi(i);
            float top2 = (float)data.getMasi(i);
            if (i != startIndex) {
                paint.setStrokeWidth(2);
                paint.setColor(ColorUtils.getColorByIndex(0));
                canvas.drawLine(paintX - barWidth - 1, (int)(top + bottom * (maxvalue - lastTop1) / defaultValue), paintX, (int)(top + bottom * (maxvalue - top1) / defaultValue), paint);
                paint.setColor(ColorUtils.getColorByIndex(1));
                canvas.drawLine(paintX - barWidth - 1, (int)(top + bottom * (maxvalue - lastTop2) / defaultValue), paintX, (int)(top + bottom * (maxvalue - top2) / defaultValue), paint);
            }
            lastTop1 = top1;
            lastTop2 = top2;
        }
    }
}
