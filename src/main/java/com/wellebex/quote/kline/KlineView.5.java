package com.wellebex.quote.kline;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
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

/**
 * This view draws the MACD, RSI, WR and ATR indicator panels for klineItems. They share one
 * horizontal layout where item i sits in column i - i_StartIndex.
 */
public class KlineView extends View implements ColligateComponent, IBSUpdateView {
    public static final String CLOSE_PRICE = "closePrice";
    public final static int MSG_CODE_9995 = 9995;
    public final static int MSG_CODE_9997 = 9997;
    public final static int MSG_CODE_9998 = 9998;
    public final static int LOAD_LIMIT = 9996;
    public final static int SENTINEL_LOWEST = 9994;
    public static final String CLOSE_PRICE_COLOR_KEY = "closePriceColor";
    private int visibleCount; // 可见柱子
    private int textHeight; // 文本高度
    private float charWidth;
    private int topMargin; // 顶部距离
    public final static int INVALID_VALUE = 9999;

    public boolean leftAligned = true; // true 时价格在左边


    // 数据
    List<StockKline.Item> klineItems = Collections.synchronizedList(new ArrayList<StockKline.Item>()); // 需要支持并发---防止并发异常

    // 虚线效果
    private PathEffect dashEffect = new DashPathEffect(new float[]{Tool.dpToPx(4.0F), Tool.dpToPx(2.0F),
            Tool.dpToPx(4.0F), Tool.dpToPx(2.0F)}, 1.0F);
    /**
     * Each column is barWidth plus a 1px gap.
     */
    float barWidth = 5.0F;
    int i_StartIndex = -1;

    private void drawMacd(int startX, int startY, int width, int height, Canvas canvas, Paint paint) {
        paint.setStrokeWidth(0); // 应该和一像素等宽
        int lastVisibleIndex = getLastVisibleIndex(); // 最后一个可视item
        RuntimeConfig runtimeConfig = HsConfiguration.getInstance().getRuntimeConfig();
        int[] timeIntervals = new int[3];
        timeIntervals[0] = runtimeConfig.getTimeInterval("kline_index_macd1");
        timeIntervals[1] = runtimeConfig.getTimeInterval("kline_index_macd2");
        timeIntervals[2] = runtimeConfig.getTimeInterval("kline_index_macd3");
        // Periods are set through the class, not the instance, and are re-read from the runtime
        // config on every draw. This happens before the calculator is built from klineItems.
        Kline_53MACD.setPeriods(timeIntervals);
        Kline_53MACD kline_53macd = new Kline_53MACD(klineItems);

        float dif, dea, macd;
        int i, j;
        paint.setColor(ColorUtils.getFirstChangeColor()); // 指标线颜色
        paint.setTextAlign(Paint.Align.LEFT);
        // 画文本
        int y = startY + topMargin;
        String title = "MACD (" + runtimeConfig.getTimeInterval("kline_index_macd1") + ","
                + runtimeConfig.getTimeInterval("kline_index_macd2") + ","
                + runtimeConfig.getTimeInterval("kline_index_macd3") + ")";
        // The baseline is raised by half the text height within the top margin row.
        canvas.drawText(title, startX, y - textHeight / 2, paint);
        paint.setColor(ColorUtils.getColorByIndex(0));
        // Text x positions are counted in characters times charWidth, which assumes every glyph
        // has the same advance. For example, a 14-char title puts the DIFF text at startX + 15 *
        // charWidth.
        int charIndex = title.length() + 1; // +1 是空格
        String difText = "DIFF " + QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(kline_53macd.getDif(lastVisibleIndex));
        canvas.drawText(difText, startX + charWidth * charIndex, y - textHeight / 2, paint);
        paint.setColor(ColorUtils.getColorByIndex(1));
        charIndex += difText.length() + 1; // +1 是空格
        String deaText = "DEA " + QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(kline_53macd.getDea(lastVisibleIndex));
        canvas.drawText(deaText, startX + charWidth * charIndex, y - textHeight / 2, paint);
        paint.setColor(ColorUtils.getColorByIndex(2));
        charIndex += difText.length() + 1; // +1 是空格
        canvas.drawText("MACD " + QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(kline_53macd.getMacd(lastVisibleIndex)),
                startX + charWidth * charIndex, y - textHeight / 2, paint);

        // 找最大值, 最小值
        int ri = getVisibleEndIndex(); // 终点
        double maxValue = kline_53macd.rangeMaxMacd(i_StartIndex, ri);

        paint.setColor(ColorUtils.getRiseColorDefault());
        if (leftAligned) {
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(maxValue), startX, startY + topMargin + textHeight, paint);
        } else {
            paint.setTextAlign(Paint.Align.RIGHT);
            // In right-aligned mode, axis labels end 2px left of startX so they sit just outside
            // the plotted area.
            canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(maxValue), startX - 2, startY + topMargin + textHeight, paint);
        }

        double minValue = kline_53macd.rangeMinMacd(i_StartIndex, ri);
        if (leftAligned) {
            canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(minValue), startX, startY + height, paint);
        } else {
            canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(minValue), startX - 2, startY + height, paint);
        }
        paint.setAntiAlias(false); // 不需要抗锯齿, 直接画像素
        // 坐标转换
        float maxMinDistance = (float) (maxValue - minValue);
        // The top margin is kept for the title row, so values are mapped only into the height
        // below it.
        int rangeHeight = height - topMargin;


        // 画0轴
        float zeroYIndex = (float) (startY + topMargin + (maxValue - 0) / (double) maxMinDistance * rangeHeight);
        // 棕色0轴线
        paint.setColor(ColorUtils.getBrownColor());
        canvas.drawLine(startX, zeroYIndex, startX + width, zeroYIndex, paint);


        float startXIndex;
        float stopXIndex;
        float startYIndex = startY + topMargin;

        float shortValueIndex;
        float longValueIndex;
        float macdValueIndex;
        float lastDif = 0;
        float lastDea = 0;
        // Walks at most visibleCount items from i_StartIndex and stops early at the end of the
        // list. i is the data index and j is the screen column.
        for (i = i_StartIndex, j = 0; i < visibleCount + i_StartIndex && i < klineItems.size(); i++, j++) {
            // Centre x of column j. Each column is barWidth + 1 px wide. For example, barWidth 5,
            // startX 10, j 2: 6 * 2 + 10 + 3 = 25.
            startXIndex = (barWidth + 1) * j + startX + (barWidth + 1) / 2;
            macd = (float) kline_53macd.getMacd(i);
            dif = (float) (kline_53macd.getDif(i));
            dea = (float) (kline_53macd.getDea(i));
            // Maps a value into the panel so maxValue sits at startYIndex and minValue at
            // startYIndex + rangeHeight. For example, max 2, min -2, rangeHeight 100: a value of 0
            // lands 50px below startYIndex.
            macdValueIndex = (float) ((maxValue - macd) * rangeHeight / (double) maxMinDistance + startYIndex);
            zeroYIndex = (float) ((maxValue - 0.0) * rangeHeight / (double) maxMinDistance + startYIndex);
            // 画柱子线
            if (macd > 0) {
                paint.setColor(ColorUtils.getOrangeTextColor());
                canvas.drawLine(startXIndex, macdValueIndex, startXIndex, zeroYIndex, paint);
            } else {
                paint.setColor(ColorUtils.getDarkBlueColor());
                canvas.drawLine(startXIndex, macdValueIndex, startXIndex, zeroYIndex, paint);

            }
            // 跳过第一个点
            if (i != i_StartIndex) {
                paint.setStrokeWidth(2); // 设置轮廓线的宽度
                // DIF 线
                if (0 != maxMinDistance) {
                    paint.setColor(ColorUtils.getColorByIndex(0));
                    // One column width back, which is the centre of the previous item. Each
                    // segment joins the previous value to the current one.
                    stopXIndex = startXIndex - barWidth - 1;
                    // The y values are cast to int so line ends snap to whole pixels, in line with
                    // antialiasing being off.
                    longValueIndex = (int) ((maxValue - lastDif) * rangeHeight / maxMinDistance + startYIndex);
                    shortValueIndex = (int) ((maxValue - dif) * rangeHeight / maxMinDistance + startYIndex);
                    canvas.drawLine(stopXIndex, longValueIndex, startXIndex, shortValueIndex, paint);
                }

                // DEA 线
                if (0 != maxMinDistance) {
                    paint.setColor(ColorUtils.getColorByIndex(1));
                    stopXIndex = startXIndex - barWidth - 1;
                    longValueIndex = (int) ((maxValue - lastDea) * rangeHeight / maxMinDistance + startYIndex);
                    shortValueIndex = (int) ((maxValue - dea) * rangeHeight / maxMinDistance + startYIndex);
                    canvas.drawLine(stopXIndex, longValueIndex, startXIndex, shortValueIndex, paint);
                }
            }
            lastDea = dea;
            lastDif = dif;
        }
    }

    private void drawRsi(int startX, int startY, int width, int height, Canvas canvas, Paint paint) {
        int lastVisibleIndex = getLastVisibleIndex(); // 最后一个可视item
        getVisibleEndIndex(); // 终点
        int i, j;
        float startXIndex;
        float stopXIndex;
        float startYIndex = startY + topMargin;

        paint.setColor(ColorUtils.getFirstChangeColor()); // 指标线颜色
        paint.setTextAlign(Paint.Align.LEFT);
        RuntimeConfig runtimeConfig = HsConfiguration.getInstance().getRuntimeConfig();
        int[] timeIntervals = new int[2];
        timeIntervals[0] = runtimeConfig.getTimeInterval("kline_index_rsi1");
        timeIntervals[1] = runtimeConfig.getTimeInterval("kline_index_rsi2");
        Kline_53RSI.setPeriods(timeIntervals);
        Kline_53RSI kline_53RSI = new Kline_53RSI(klineItems);
        int y = startY + topMargin;
        String title = "RSI" + "(" + timeIntervals[0] + "," + timeIntervals[1] + ")";
        canvas.drawText(title, startX, y - textHeight / 2, paint);
        paint.setColor(ColorUtils.getColorByIndex(0));
        String rsi1Text = "RSI1 " + QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(kline_53RSI.getValue(timeIntervals[0], lastVisibleIndex));
        canvas.drawText(rsi1Text, charWidth * title.length() + startX, y - textHeight / 2, paint);
        paint.setColor(ColorUtils.getColorByIndex(1));
        String rsi2Text = "RSI2 " + QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(kline_53RSI.getValue(timeIntervals[1], lastVisibleIndex));
        canvas.drawText(rsi2Text, charWidth * (title.length() + rsi1Text.length()) + startX, y - textHeight / 2, paint);

        paint.setColor(ColorUtils.getColorByIndex(2));
        double tempShortRSI = 0;
        double tempLongRSI = 0;
        double max = 100;

        float bottom = startY + height;
        // The RSI scale is fixed at 0..100 over the full panel height. For example, startY 0 and
        // height 100 give y80 = 20 and y20 = 80.
        float y80 = bottom - 80f * height / 100;
        float y20 = bottom - height * 20f / 100;

        // 80 和 20 的线
        paint.setPathEffect(dashEffect);
        // The 80 and 20 guide lines use a fixed grey, not a theme colour.
        paint.setColor(0xFF555555);
        paint.setAntiAlias(false); // 直接画像素
        canvas.drawLine(startX, y80, startX + width, y80, paint);
        canvas.drawLine(startX, y20, startX + width, y20, paint);
        // The Paint is shared across the panels. The dash effect is cleared and antialiasing
        // restored here so later lines and text are not dashed or aliased.
        paint.setPathEffect(null);
        paint.setAntiAlias(true);

        paint.setColor(ColorUtils.getRiseColorDefault());
        if (leftAligned) {
            canvas.drawText("80", startX, y80, paint);
            canvas.drawText("20", startX, y20, paint);
        } else {
            canvas.drawText("80", startX - 2, y80, paint);
            canvas.drawText("20", startX - 2, y20, paint);
        }

        int rangeHeight = height - topMargin;
        for (i = i_StartIndex, j = 0; i < visibleCount + i_StartIndex && i < klineItems.size(); i++, j++) {
            // RSI column x is truncated to a whole pixel before drawing.
            startXIndex = (int) ((barWidth + 1) * j + startX + (barWidth + 1) / 2);
            double rsi1 = kline_53RSI.getValue(timeIntervals[0], i);
            double rsi2 = kline_53RSI.getValue(timeIntervals[1], i);
            if (i != i_StartIndex) {
                paint.setStrokeWidth(2); // 设置轮廓线的宽度，看起来要好看些
                // RSI1
                if (0 != tempShortRSI && 0 != rsi1) {
                    paint.setColor(ColorUtils.getColorByIndex(0));
                    stopXIndex = startXIndex - barWidth - 1;
                    // The scale is fixed at max = 100. A value of 100 maps to startYIndex and a
                    // value of 0 maps to startYIndex + rangeHeight.
                    canvas.drawLine(stopXIndex, (int) ((max - tempShortRSI) * rangeHeight / max + startYIndex),
                            startXIndex, (int) (startYIndex + rangeHeight * (max - rsi1) / max), paint);
                }

                // RSI2
                if (0 != tempLongRSI && 0 != rsi2) {
                    paint.setColor(ColorUtils.getColorByIndex(1));
                    stopXIndex = startXIndex - barWidth - 1;
                    canvas.drawLine(stopXIndex, (int) (startYIndex + (max - tempLongRSI) * rangeHeight / max),
                            startXIndex, (int) (startYIndex + rangeHeight * (max - rsi2) / max), paint);
                }
            }
            tempShortRSI = rsi1;
            tempLongRSI = rsi2;
        }
    }

    private void drawWr(int startX, int startY, int width, int height, Canvas canvas, Paint paint) {
        int lastVisibleIndex = getLastVisibleIndex(); // 最后一个可视item
        paint.setColor(ColorUtils.getFirstChangeColor()); // 指标线颜色
        paint.setTextAlign(Paint.Align.LEFT);
        // 画文本
        int y = startY + topMargin;

        RuntimeConfig runtimeConfig = HsConfiguration.getInstance().getRuntimeConfig();
        int[] intervalTimes = new int[2];
        intervalTimes[0] = runtimeConfig.getTimeInterval("kline_index_wr1");
        intervalTimes[1] = runtimeConfig.getTimeInterval("kline_index_wr2");
        String title = "WR(" + intervalTimes[0] + ")";
        canvas.drawText(title, startX, y - textHeight / 2, paint);

        paint.setColor(ColorUtils.getRiseColorDefault());
        paint.setTextAlign(Paint.Align.RIGHT);
        if (leftAligned) {
            canvas.drawText("100", startX, startY + topMargin, paint);
        } else {
            canvas.drawText("100", startX - 2, startY + topMargin, paint);
        }

        if (leftAligned) {
            canvas.drawText("0", startX, startY + height, paint);
        } else {
            canvas.drawText("0", startX - 2, startY + height, paint);
        }

        Kline_53WR.setPeriods(intervalTimes);
        Kline_53WR kline_53WR = new Kline_53WR(klineItems);
        int i, j;
        float startXIndex;
        float stopXIndex;
        float startYIndex = startY + topMargin;
        float tempShortValue;

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(ColorUtils.getColorByIndex(0));
        String label = "WR1:", value = QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(kline_53WR.getValue(intervalTimes[0], lastVisibleIndex));
        // The WR1 label follows the title after one character of spacing.
        canvas.drawText(label + value, charWidth * (title.length() + 1) + startX, y - textHeight / 2, paint);
        paint.setTextAlign(Paint.Align.LEFT);

        // 转换比例
        int rangeHeight = height - topMargin;
        float tempWRValue = 0;

        for (i = i_StartIndex, j = 0; i < visibleCount + i_StartIndex && i < klineItems.size(); i++, j++) {
            startXIndex = (barWidth + 1) * j + startX;
            float rsiStartX = (barWidth + 1) / 2 + startXIndex;
            // The WR value is negated before mapping, so the pixel offset below the top is
            // -value/100 of rangeHeight. For example, -30 with rangeHeight 200 lands 60px below
            // startYIndex.
            tempShortValue = (float) -kline_53WR.getValue(intervalTimes[1], i);

            // 跳过第一个点
            if (i != i_StartIndex) {
                paint.setStrokeWidth(2); // 设置轮廓线的宽度，看起来要好看些
                paint.setColor(ColorUtils.getColorByIndex(0));
                stopXIndex = rsiStartX - barWidth - 1;
                // tempWRValue is the previous item's negated value. It starts at 0 but is never
                // used for the first item.
                canvas.drawLine(stopXIndex, startYIndex + tempWRValue * rangeHeight / 100,
                        rsiStartX, startYIndex + rangeHeight * tempShortValue / 100, paint);
            }

            tempWRValue = tempShortValue;
        }
    }

    private void drawAtr(int startX, int startY, int width, int height, Canvas canvas, Paint paint) {
        int lastVisibleIndex = getLastVisibleIndex(); // 最后一个可视item
        RuntimeConfig runtimeConfig = HsConfiguration.getInstance().getRuntimeConfig();
        int[] timeIntervals = new int[1];
        timeIntervals[0] = runtimeConfig.getTimeInterval("kline_set_atr");
        Kline_53ATR.setPeriods(timeIntervals);
        Kline_53ATR kline_53ATR = new Kline_53ATR(klineItems);

        float atrValue;
        float secondValue;
        int i, j;
        paint.setColor(Color.WHITE); // 指标线颜色
        paint.setTextAlign(Paint.Align.LEFT);
        // 画文本
        int y = startY + topMargin;
        paint.setColor(ColorUtils.getFirstChangeColor());
        String label = "ATR" + "(" + timeIntervals[0] + ")" + " ";
        canvas.drawText(label, startX, y - textHeight / 2, paint);


        paint.setColor(ColorUtils.getColorByIndex(0));
        label = "ATR" + "(" + timeIntervals[0] + ")" + " ";
        String value = QuoteSimpleInitPacket.DECIMAL3_FORMAT.format(kline_53ATR.getAtr(lastVisibleIndex));
        canvas.drawText(value, charWidth * (label.length() + 1) + startX, y - textHeight / 2, paint);

        // 找最大值, 最小值
        int ri = getVisibleEndIndex(); // 终点
        // The ATR maximum covers i_StartIndex through ri inclusive. The second-line maximum stops
        // before ri.
        double maxValue = maxAtr(kline_53ATR, i_StartIndex, ri);
        double tempMacd = maxAtrSecond(kline_53ATR, i_StartIndex, ri);
        // ATR and its second line share one scale, so the top of the scale is the larger of both
        // maxima. The minimum below is combined the same way, which keeps both lines inside the
        // panel.
        maxValue = maxValue < tempMacd ? tempMacd : maxValue;

        // 画文本
        paint.setColor(ColorUtils.getRiseColorDefault());
        if (leftAligned) {
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(maxValue), startX, startY + topMargin + textHeight, paint);
        } else {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(maxValue), startX - 2, startY + topMargin + textHeight, paint);
        }

        double minValue = minAtr(kline_53ATR, i_StartIndex, i_StartIndex + visibleCount);
        tempMacd = minAtrSecond(kline_53ATR, i_StartIndex, i_StartIndex + visibleCount);
        minValue = minValue > tempMacd ? tempMacd : minValue;

        if (leftAligned) {
            canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(minValue), startX, startY + height - 3, paint);
        } else {
            canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(minValue), startX - 2, startY + height - 3, paint);
        }
        paint.setAntiAlias(false); // 不需要抗锯齿, 直接画像素
        // 坐标转换
        float maxMinDistance = (float) (maxValue - minValue);
        int rangeHeight = height - topMargin;
        float startXIndex;
        float stopXIndex;
        float startYIndex = startY + topMargin;
        float temp = 0;
        float tempLong = 0;
        for (i = i_StartIndex, j = 0; i < visibleCount + i_StartIndex && i < klineItems.size(); i++, j++) {
            startXIndex = (barWidth + 1) * j + startX + (barWidth + 1) / 2;
            atrValue = kline_53ATR.getAtr(i);
            secondValue = kline_53ATR.getSecondLine(i);

            // 跳过第一个点
            if (i != i_StartIndex) {
                paint.setStrokeWidth(2f); // 设置轮廓线的宽度
                stopXIndex = startXIndex - barWidth - 1;
                // ATR
                paint.setColor(ColorUtils.getColorByIndex(0));
                // This draws the ATR line against the combined max/min scale computed above.
                canvas.drawLine(stopXIndex, (int) ((maxValue - temp) * rangeHeight / maxMinDistance + startYIndex),
                        startXIndex, (int) ((maxValue - atrValue) * rangeHeight / maxMinDistance + startYIndex), paint);

                // 第二条线
                paint.setColor(ColorUtils.getColorByIndex(1));
                canvas.drawLine(stopXIndex, (int) ((maxValue - tempLong) * rangeHeight / maxMinDistance + startYIndex),
                        startXIndex, (int) (startYIndex + rangeHeight * (maxValue - secondValue) / maxMinDistance), paint);
            }
            tempLong = secondValue;
            temp = atrValue;
        }
    }

    // 最大ATR值
    private double maxAtr(Kline_53ATR kline_53ATR, int i_startIndex, int ri) {
        if (null == kline_53ATR) {
            return 0;
        }
        // The search starts at -Float.MAX_VALUE. If the range is empty, that sentinel is returned
        // unchanged, and a null calculator returns 0.
        double max = -Float.MAX_VALUE;
        for (int i = i_startIndex; i <= ri; i++) {
            if (max < kline_53ATR.getAtr(i)) {
                max = kline_53ATR.getAtr(i);
            }
        }
        return max;
    }

    // 最小ATR值
    private double minAtr(Kline_53ATR kline_53ATR, int i_startIndex, int ri) {
        if (null == kline_53ATR) {
            return 0;
        }
        // The search starts at Float.MAX_VALUE. If the range is empty, that sentinel is returned
        // unchanged, and a null calculator returns 0.
        double min = Float.MAX_VALUE;
        for (int i = i_startIndex; i <= ri; i++) {
            if (min > kline_53ATR.getAtr(i)) {
                min = kline_53ATR.getAtr(i);
            }
        }
        return min;
    }

    // 第二条线的最大值
    private double maxAtrSecond(Kline_53ATR kline_53ATR, int i_startIndex, int ri) {
        if (null == kline_53ATR) {
            return 0;
        }
        double max = -Float.MAX_VALUE;
        // The upper bound ri is excluded here, unlike in maxAtr.
        for (int i = i_startIndex; i < ri; i++) {
            if (max < kline_53ATR.getSecondLine(i)) {
                max = kline_53ATR.getSecondLine(i);
            }
        }
        return max;
    }

    // 第二条线的最小值
    private double minAtrSecond(Kline_53ATR kline_53ATR, int i_startIndex, int ri) {
        if (null == kline_53ATR) {
            return 0;
        }
        double min = Float.MAX_VALUE;
        // The upper bound ri is excluded here, unlike in minAtr.
        for (int i = i_startIndex; i < ri; i++) {
            if (min > kline_53ATR.getSecondLine(i)) {
                min = kline_53ATR.getSecondLine(i);
            }
        }
        return min;
    }
}
