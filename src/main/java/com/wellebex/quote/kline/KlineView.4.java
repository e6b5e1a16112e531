package com.wellebex.quote.kline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleXR;
import com.wellebex.armo.sdk.common.busi.quote.fields.XR.AnsXR;
import com.wellebex.armo.sdk.common.busi.quote.fields.XR.XRItem;
import com.wellebex.armo.sdk.common.busi.quote.hk.AnsXRHK;
import com.wellebex.armo.sdk.common.busi.quote.hk.QuoteSimpleXRHK;
import com.wellebex.armo.sdk.common.busi.quote.hk.XRItemHK;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.NumberUtil;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.interfaces.ColligateComponent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class KlineView extends View implements ColligateComponent, IBSUpdateView {
    public static final String CLOSE_PRICE = "closePrice";
    public static final int DEFAULT_GROUP_SIZE = 3;
    public static final String CLOSE_PRICE_KEY = "closePrice";
    public static final String CLOSE_PRICE_COLOR_KEY = "closePriceColor";
    public static final String PREV_SETTLEMENT_PRICE_KEY = "prevSettlementPrice";
    public static final String RANGE_KEY = "range";
    public static final String RANGE_COLOR_KEY = "rangeColor";
    public static final int LINE_WIDTH_PX = Tool.dpToPx(1.2F);

    public int cursorIndex;
    public boolean leftAligned = true;
    private Stock stock;
    private QuoteKlinePacket klinePacket;
    private QuoteSimpleXR quoteSimple;
    private QuoteSimpleXRHK quoteSimpleHK;
    private int visibleCount;
    private float chartLeft;
    private float chartWidth;
    private int chartTop;
    private int chartHeight;
    private boolean showEdges = false;
    private int textHeight;
    private Bitmap grayPointBitmap;
    public static final int INVALID_VALUE = 0x270F;
    private int axisOffset = 0;
    public static final int MSG_CODE_9998 = 9998;
    public static final int LOAD_LIMIT = 9996;
    public static final int SENTINEL_LOWEST = 9994;

    private float longPrice = 0;
    private String longLabel = "";
    private float shortPrice = 0;
    private String shortLabel = "";
    private String longColor = "";
    private String shortColor = "";

    List<StockKline.Item> klineItems = Collections.synchronizedList(new ArrayList<>());
    float barWidth = 5.0F;
    int startIndex = -1;
    private int textSize = 14;
    private Context context = null;
    float maxValue = 0.0F;
    float minValue = 0.0F;
    int labelTextSize = 10;

    private Bitmap getGrayPointBitmap() {
        if (grayPointBitmap == null) {
            grayPointBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.graypoint);
        }
        return grayPointBitmap;
    }

    // ------------------------------------------------------------------------
    // 内部工具方法
    // ------------------------------------------------------------------------

    private void drawColoredLine(float x1, float y1, float x2, float y2, Path p, Paint paint, Canvas canvas) {
        paint.setColor(ColorUtils.getBrownColor());
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    // ------------------------------------------------------------------------
    // 主图
    // ------------------------------------------------------------------------

    private void drawMainChart(int startX, int startY, int width, int height, Canvas canvas, Paint bkgrndPaint, int market, List<String> strMarket) {
        // When not left-aligned, axisOffset pixels are reserved on the left, so the chart is
        // narrowed and shifted right by that amount.
        if (!this.leftAligned) {
            width -= this.axisOffset;
            startX += this.axisOffset;
        }
        // These fields record the chart area before startY is nudged down by 4, so chartTop is the
        // unshifted top.
        this.chartLeft = startX;
        this.chartWidth = width;
        this.chartTop = startY;
        startY += 4;
        // Integer division. Each draw trims barWidth by 2 while it is wider than a fifteenth of
        // the chart, so it shrinks over successive draws rather than at once.
        if (this.barWidth > (width / 15)) {
            this.barWidth -= 2;
        }
        Path p = new Path();
        bkgrndPaint.setColor(ColorUtils.getBrownColor());
        bkgrndPaint.setStyle(Paint.Style.STROKE);
        bkgrndPaint.setStrokeWidth(1);
        bkgrndPaint.setAntiAlias(false);
        bkgrndPaint.setPathEffect(new DashPathEffect(new float[]{5, 2}, 1));
        // Grid lines run 40px past width. The new-price marker is right-aligned to chartWidth +
        // 40.
        drawColoredLine(startX, startY, startX + width + 40 - 1, startY, p, bkgrndPaint, canvas);
        drawColoredLine(startX, startY + height, startX + width + 40 - 1, startY + height, p, bkgrndPaint, canvas);
        if (this.showEdges) {
            drawColoredLine(startX, startY, startX, startY + height, p, bkgrndPaint, canvas);
            drawColoredLine(startX + width + 40 - 1, startY, startX + width + 40 - 1, startY + height, p, bkgrndPaint, canvas);
        }
        for (int kk = 1; kk < 3; kk++) {
            float py = startY + (float) height * kk / 3.0F;
            drawColoredLine(startX, py, startX + width + 40, py, p, bkgrndPaint, canvas);
        }
        drawColoredLine(startX, startY, startX, startY + height, p, bkgrndPaint, canvas);
        drawColoredLine(startX + width + 40 - 1, startY, startX + width + 40 - 1, startY + height, p, bkgrndPaint, canvas);
        checkPacketValid();
        // A startIndex of -1 means not yet positioned. The window then shows the last visibleCount
        // bars, or starts at 0 when there are fewer.
        if (-1 == this.startIndex) {
            if (this.klineItems.size() - this.visibleCount > 0) {
                this.startIndex = this.klineItems.size() - this.visibleCount;
            } else {
                this.startIndex = 0;
            }
        }
        float currentHighestPrice = getMaxHigh();
        float currentLowestPrice = getMinLow();
        // Because && short-circuits, strMarket.get(k) is read only when market equals k, so the
        // list needs market + 1 entries. A market outside 0..5 never matches.
        if (((0 == market) && "ZSCY_K".equals(strMarket.get(0)))
                || ((1 == market) && "ZSCY_K".equals(strMarket.get(1)))
                || ((2 == market) && "ZSCY_K".equals(strMarket.get(2)))
                || ((3 == market) && "ZSCY_K".equals(strMarket.get(3)))
                || ((4 == market) && "ZSCY_K".equals(strMarket.get(4)))
                || ((5 == market) && "ZSCY_K".equals(strMarket.get(5)))) {
            Kline_53ZSCY zsIndicator = new Kline_53ZSCY(this.klineItems);

            ArrayList<Double> upList = zsIndicator.upperBand();
            int endIndex = getVisibleEndIndex();

            // The indicator bands over the visible range are folded into the price range so they
            // are not clipped off the chart.
            double indicatorUpperMax = maxInRange(upList, startIndex, endIndex);
            double indicatorLowerMin = minInRange(zsIndicator.lowerBand(), startIndex, endIndex);

            // 最大值
            currentHighestPrice = (float) Math.max(indicatorUpperMax, currentHighestPrice);
            // 最小值
            currentLowestPrice = (float) Math.min(indicatorLowerMin, currentLowestPrice);
        }
        // This method only widens maxValue and minValue; it never narrows them.
        if (this.maxValue < currentHighestPrice) {
            this.maxValue = currentHighestPrice;
        }
        if (this.minValue > currentLowestPrice) {
            this.minValue = currentLowestPrice;
        }
        HsConfiguration.getInstance().getRuntimeConfig();

        // Equal bounds would divide by zero wherever a price is mapped to y (the new-price marker,
        // holding lines, high/low labels).
        if (this.maxValue == this.minValue) {
            this.minValue -= 0.01;
        }
        drawCandlesticks(startX, startY, width, height, canvas, bkgrndPaint, this.maxValue, this.minValue);
        Bitmap bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.new_price_img);
        double newPrice = stock.getNewPrice();
        // The marker is drawn only when the price lies inside the range. y = startY + (max -
        // price) / (max - min) * height. For example, max 12, min 10, price 11 and height 300 give
        // 150 below startY.
        if (newPrice <= maxValue && newPrice >= minValue) {
            canvas.drawBitmap(bitmap, chartWidth + 40 - bitmap.getWidth(), (float) (startY + ((maxValue - newPrice) / (maxValue - minValue)) * height - bitmap.getHeight() / 2), bkgrndPaint);
        }
        bkgrndPaint.setStrokeWidth(1.5f);
        bkgrndPaint.setAntiAlias(true);
        bkgrndPaint.setStrokeWidth(0);
        bkgrndPaint.setStyle(Paint.Style.FILL);

        bkgrndPaint.setColor(Color.WHITE);
        bkgrndPaint.setTextAlign(Paint.Align.RIGHT);
        bkgrndPaint.setAntiAlias(true);
        String maxStr = QuoteSimpleInitPacket.getPriceFormat(this.stock.getCodeInfo()).format(this.maxValue);
        String minStr = QuoteSimpleInitPacket.getPriceFormat(this.stock.getCodeInfo()).format(this.minValue / 1);
        // The formatted bounds are parsed back to floats so the axis labels carry the displayed
        // precision.
        float maxWidth = Tool.parseFloat(maxStr, 0.0f);
        float minWidth = Tool.parseFloat(minStr, 0.0f);
        float intervalWidth = maxWidth - minWidth;
        // The intermediate labels fall at one third and two thirds of the range. For max 12.00 and
        // min 9.00 they are 11.00 and 10.00.
        float signal1Left = maxWidth - (intervalWidth / 3);
        float signal2Left = maxWidth - intervalWidth * 2 / 3;

        // The decimal count of the max label is applied to all four axis labels.
        int defsf = NumberUtil.getDecimalCount(maxStr);
        int colorInt = 0;
        int sidePadding = 7;
        bkgrndPaint.setColor(ColorUtils.getRiseColorDefault());
        if (showEdges) {
            colorInt = startX - 0;
            bkgrndPaint.setTextSize(this.textSize);
            sidePadding = 0;
        } else {
            bkgrndPaint.setTextSize(this.textSize);
            // Text is right-aligned at colorInt, just past the width of the max label. Negative
            // values are moved by sidePadding, which is the width of "-" minus 7.
            colorInt = startX + (int) bkgrndPaint.measureText(maxStr) + sidePadding;
            sidePadding = (int) bkgrndPaint.measureText("-") - sidePadding;
        }
        canvas.drawText(NumberUtil.formatNumber(Float.valueOf(maxWidth), defsf) + "", (maxWidth >= 0) ? colorInt : colorInt + sidePadding, this.textHeight + startY, bkgrndPaint);
        canvas.drawText(NumberUtil.formatNumber(Float.valueOf(signal1Left), defsf) + "", (signal1Left >= 0) ? colorInt : colorInt + sidePadding, height / 3 + startY + this.textHeight, bkgrndPaint);
        canvas.drawText(NumberUtil.formatNumber(Float.valueOf(signal2Left), defsf) + "", (signal2Left >= 0) ? colorInt : colorInt + sidePadding, height * 2 / 3 + startY + this.textHeight, bkgrndPaint);
        canvas.drawText(NumberUtil.formatNumber(Float.valueOf(minWidth), defsf) + "", (minWidth >= 0) ? colorInt : colorInt + sidePadding, startY + height - this.textHeight - 10, bkgrndPaint);

        bkgrndPaint.setTextSize(this.textSize);

        // When both holding prices lie strictly inside the range, both are drawn through
        // drawHoldingLabel with overlap handling. Otherwise each in-range price gets its own line.
        if (longPrice > 0 && longPrice > minValue && longPrice < maxValue && shortPrice > 0 && shortPrice > minValue && shortPrice < maxValue) {
            float longLineY = clampValue(height, longPrice, maxValue, minValue) + 10;
            float shortLineY = clampValue(height, shortPrice, maxValue, minValue);

            float longOffsetY = 0;
            float shortOffsetY = 0;

            // A label box that would extend below the chart is flipped to sit above its line.
            if ((longLineY + this.textHeight + 15) > height) {
                longOffsetY = -(this.textHeight + 15);
            }
            if ((shortLineY + this.textHeight + 15) > height) {
                shortOffsetY = -(this.textHeight + 15);
            }

            // 多空两条线的标签靠得太近时错开，避免重叠
            float gap = longLineY - shortLineY;

            // When the lines are at least one label box apart, an offset is forced only if a
            // flipped label would cross the other line.
            if (Math.abs(gap) >= this.textHeight + 15) {
                if (Math.abs(gap) + longOffsetY * 2 < 0) {
                    shortOffsetY = -(this.textHeight + 15);
                }
                if (Math.abs(gap) + shortOffsetY * 2 < 0) {
                    longOffsetY = -(this.textHeight + 15);
                }
            } else {
                // When the lines are closer than one box, one label moves up. Near the top it is
                // the lower line's label, elsewhere the upper line's label.
                if (longLineY < this.textHeight + 15 || shortLineY < this.textHeight + 15) {
                    if (longLineY <= shortLineY) {
                        shortOffsetY = -(bkgrndPaint.measureText(this.shortLabel) + 10);
                    } else {
                        longOffsetY = -(bkgrndPaint.measureText(this.longLabel) + 10);
                    }
                } else {
                    if (longLineY <= shortLineY) {
                        longOffsetY = -(this.textHeight + 15);
                    } else {
                        shortOffsetY = -(this.textHeight + 15);
                    }
                }
            }

            drawHoldingLabel(bkgrndPaint, longLineY, canvas, startX, startY, 0, longOffsetY, width, this.longLabel, this.longColor);
            drawHoldingLabel(bkgrndPaint, shortLineY, canvas, startX, startY, 0, shortOffsetY, width, this.shortLabel, this.shortColor);
        } else {

            if (longPrice > 0 && longPrice > minValue && longPrice < maxValue) {
                drawHoldingLine(bkgrndPaint, height, longPrice, canvas, startX, startY, width, this.longLabel, this.longColor, maxValue, minValue);
            }
            if (shortPrice > 0 && shortPrice > minValue && shortPrice < maxValue) {
                drawHoldingLine(bkgrndPaint, height, shortPrice, canvas, startX, startY, width, this.shortLabel, this.shortColor, maxValue, minValue);
            }
        }

    }

    // 标签以“多”开头记为多头持仓，否则记为空头持仓
    public void setMarker(float y, String label, String color) {
        // The y argument holds a price, not a pixel. It is later compared with maxValue and
        // minValue.
        if (label.startsWith("多")) {
            longPrice = y;
            longLabel = label;
            longColor = color;
        } else {
            shortPrice = y;
            shortLabel = label;
            shortColor = color;
        }
    }

    private void drawHoldingLine(Paint bkgrndPaint, float height, float y, Canvas canvas, float x, float y1, float width, String label, String color, float maxValue, float minValue) {
        // Drawing depends on the runtime flag "drawline_chicang"; nothing is drawn when it is
        // false.
        boolean drawZhuli = HsConfiguration.getInstance().getRuntimeConfig().getBoolean("drawline_chicang");
        if (drawZhuli) {
            bkgrndPaint.setStrokeWidth(2);
            bkgrndPaint.setColor(ColorUtils.getMuteGrayAlt());
            // Maps the price into 0..height and clamps it to the nearest edge when it falls
            // outside the range.
            float lineY = height * (maxValue - y) / (maxValue - minValue);
            if (lineY < 0.0f || y > maxValue) {
                lineY = 0.0f;
            } else if (lineY > height || y < minValue) {
                lineY = height;
            }
            bkgrndPaint.setPathEffect(new DashPathEffect(new float[]{10, 10, 10, 10}, 1));
            canvas.drawLine(x, y1 + lineY, x + width, y1 + lineY, bkgrndPaint);
            bkgrndPaint.setPathEffect(null);

            float zhuLiTextWidth = bkgrndPaint.measureText(label + color);
            bkgrndPaint.setAlpha(255);
            bkgrndPaint.setStyle(Paint.Style.FILL);
            RectF zhuLiRectF = new RectF();
            zhuLiRectF.left = x;
            zhuLiRectF.top = y1 + lineY;
            zhuLiRectF.right = zhuLiTextWidth + x + 10;
            zhuLiRectF.bottom = zhuLiRectF.top + this.textHeight + 15;
            // If the box starts above 0, it is pinned to 0. Subtracting the negative top from the
            // bottom keeps its height unchanged.
            if (zhuLiRectF.top < 0) {
                float p = zhuLiRectF.top;
                zhuLiRectF.top = 0;
                zhuLiRectF.bottom -= p;
            }
            bkgrndPaint.setColor(ColorUtils.getMinValueColor());
            canvas.drawRect(zhuLiRectF, bkgrndPaint);
            bkgrndPaint.setColor(Color.WHITE);
            canvas.drawText(label + color, zhuLiTextWidth + x, zhuLiRectF.bottom - 10, bkgrndPaint);
        }
    }

    /**
     * The parameter named height is the line's vertical offset added to y, not a chart height.
     */
    private void drawHoldingLabel(Paint bkgrndPaint, float height, Canvas canvas, float x, float y, float hOffset, float vOffset, float width, String label, String color) {
        boolean drawZhuli = HsConfiguration.getInstance().getRuntimeConfig().getBoolean("drawline_chicang");
        if (drawZhuli) {
            bkgrndPaint.setAntiAlias(true);
            bkgrndPaint.setColor(ColorUtils.getMuteGrayAlt());
            bkgrndPaint.setTextSize(this.textSize);
            bkgrndPaint.setStyle(Paint.Style.FILL);
            bkgrndPaint.setStrokeWidth(2);
            bkgrndPaint.setPathEffect(new DashPathEffect(new float[]{10, 10, 10, 10}, 1));
            canvas.drawLine(x, y + height, x + width, y + height, bkgrndPaint);
            bkgrndPaint.setPathEffect(null);

            float zhuLiTextWidth = bkgrndPaint.measureText(label + color);
            bkgrndPaint.setAlpha(255);
            bkgrndPaint.setStyle(Paint.Style.FILL);
            RectF zhuLiRectF = new RectF();
            zhuLiRectF.left = hOffset + x;
            zhuLiRectF.top = vOffset + y + height;
            zhuLiRectF.right = zhuLiRectF.left + zhuLiTextWidth + 10;
            zhuLiRectF.bottom = zhuLiRectF.top + this.textHeight + 15;
            if (zhuLiRectF.top < 0) {
                float p = zhuLiRectF.top;
                zhuLiRectF.top = 0;
                zhuLiRectF.bottom -= p;
            }
            bkgrndPaint.setColor(ColorUtils.getMinValueColor());
            canvas.drawRect(zhuLiRectF, bkgrndPaint);
            bkgrndPaint.setColor(Color.WHITE);
            canvas.drawText(label + color, zhuLiTextWidth + x, zhuLiRectF.bottom - 10, bkgrndPaint);
        }
    }

    private void drawHighLowMarkers(int x, int y, Canvas canvas) {
        if (!this.leftAligned) {
            x += this.axisOffset;
        }
        if (this.klineItems == null || this.klineItems.size() == 0) {
            return;
        }

        float maxVal;
        float minVal;

        // startIndex is clamped to at least 0 here, and the seed index to the last item, so an
        // empty-window case cannot index out of range.
        if (this.startIndex < 0) {
            this.startIndex = 0;
        }

        int defaultIndex = this.startIndex;

        if (this.startIndex >= this.klineItems.size()) {
            defaultIndex = this.klineItems.size() - 1;
        }

        // Both extremes start from the close of the first visible bar. Later bars replace them
        // only when strictly beyond.
        maxVal = (float) this.klineItems.get(defaultIndex).getClose();
        minVal = (float) this.klineItems.get(defaultIndex).getClose();

        int maxIndex = 0;
        int minIndex = 0;

        for (int m = this.startIndex; m < this.visibleCount + this.startIndex; m++) {
            if (m >= this.klineItems.size()) {
                break;
            }
            if (maxVal < this.klineItems.get(m).getClose()) {
                maxVal = (float) this.klineItems.get(m).getClose();
                maxIndex = m;
            }
            if (maxVal < this.klineItems.get(m).getHigh()) {
                maxVal = (float) this.klineItems.get(m).getHigh();
                maxIndex = m;
            }
            if (maxVal < this.klineItems.get(m).getOpen()) {
                maxVal = (float) this.klineItems.get(m).getOpen();
                maxIndex = m;
            }
            // Zero prices are ignored for the minimum so empty fields cannot drag the low marker
            // to 0.
            if (minVal > this.klineItems.get(m).getClose() && this.klineItems.get(m).getClose() > 0.0) {
                minVal = (float) this.klineItems.get(m).getClose();
                minIndex = m;
            }
            if (minVal > this.klineItems.get(m).getLow() && this.klineItems.get(m).getLow() > 0.0) {
                minVal = (float) this.klineItems.get(m).getLow();
                minIndex = m;
            }
            if (minVal > this.klineItems.get(m).getHigh() && this.klineItems.get(m).getHigh() > 0.0) {
                minVal = (float) this.klineItems.get(m).getHigh();
                minIndex = m;
            }
            if (minVal > this.klineItems.get(m).getOpen() && this.klineItems.get(m).getOpen() > 0.0) {
                minVal = (float) this.klineItems.get(m).getOpen();
                minIndex = m;
            }
        }
        Paint p = new Paint();
        p.setTextAlign(Paint.Align.LEFT);
        p.setColor(Color.WHITE);
        p.setAntiAlias(true);
        p.setTextSize(this.labelTextSize);
        String maxStr = formatPriceLabel(maxIndex, maxVal);
        String minStr = formatPriceLabel(minIndex, minVal);
        Rect textSizeRect = new Rect();
        // textHeight is measured here at labelTextSize. drawMainChart reads the value left by the
        // last call of this method.
        p.getTextBounds("test", 0, 4, textSizeRect);
        this.textHeight = textSizeRect.height();

        p.setColor(ColorUtils.getOrangeTextColor());
        // Adding 8 moves the baseline down so the max label sits at its peak rather than above it.
        int maxValYLocation = (int) (y + this.chartHeight * (this.maxValue - maxVal) / (this.maxValue - this.minValue)) + 8;
        drawIndexLabel(x, maxValYLocation, maxStr, maxIndex, canvas, p);

        int minValYLocation = (int) (y + this.chartHeight * (this.maxValue - minVal) / (this.maxValue - this.minValue));
        p.setColor(ColorUtils.getDarkBlueColor());
        drawIndexLabel(x, minValYLocation, minStr, minIndex, canvas, p);
    }

    private void drawIndexLabel(int x, int y, String maxStr, int maxIndex, Canvas canvas, Paint p) {
        int xMin;
        if (maxIndex >= this.startIndex) {
            // Bars are spaced barWidth + 1 apart. With barWidth 5, a bar 10 positions after
            // startIndex is at x + 60.
            xMin = (int) (x + (maxIndex - this.startIndex) * (this.barWidth + 1));
        } else {
            xMin = (int) (x + (this.barWidth + 1));
        }
        boolean onLeft = isLabelOnLeft(maxIndex);
        float labelWidth = p.measureText(maxStr);
        int maxXStr = onLeft ? (int) (xMin - labelWidth) : (int) (xMin + (this.barWidth + 1));
        canvas.drawText(maxStr, maxXStr, y, p);
    }

    private boolean isLabelOnLeft(int maxIndex) {
        float canvasWidth = getWidth() - this.axisOffset;
        float barX = (maxIndex - this.startIndex) * (this.barWidth + 1);
        // Bars in the right half get their label on the left so the text stays inside the view.
        return barX > canvasWidth / 2;
    }

    private String formatPriceLabel(int index, float priceVal) {
        DecimalFormat priceFormat = QuoteSimpleInitPacket.getPriceFormat(this.stock.getCodeInfo());
        // Uses the same side test as drawIndexLabel, so the arrow always points toward the bar.
        return isLabelOnLeft(index) ? priceFormat.format(priceVal) + "-->" : "<--" + priceFormat.format(priceVal);
    }

    // ------------------------------------------------------------------------
    // 底部 Bar
    // ------------------------------------------------------------------------

    private void drawFrame(int startX, int startY, int width, int height, Canvas canvas, Paint paint) {
        int axisThickness = 1;
        if (!this.leftAligned) {
            width -= this.axisOffset;
            startX += this.axisOffset;
        }
        paint.setColor(0xff15151b);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(axisThickness);
        paint.setAntiAlias(false);

        canvas.drawLine(startX, startY, startX + width - axisThickness, startY, paint);
        canvas.drawLine(startX, startY + height - axisThickness, startX + width - axisThickness, startY + height - axisThickness, paint);

        canvas.drawLine(startX + width - axisThickness, startY, startX + width - axisThickness, startY + height - axisThickness, paint);
        canvas.drawLine(startX, startY, startX, startY + height - axisThickness, paint);

        Path p = new Path();
        paint.setPathEffect(new DashPathEffect(new float[]{5, 2, 5, 2}, 1));

        if (this.klineItems.size() == 0) {
            return;
        }
        int mEnd = getVisibleEndIndex();
        // The volume scale is taken from the visible range only, with 0 as the floor.
        float maxValue = maxVolume(startIndex, mEnd);

        int indexAxisLength = (int) (height - (1 * axisThickness));
        paint.setPathEffect(null);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        drawVolumeBars(startX, startY, width, indexAxisLength, canvas, paint, maxValue, 0.0f, true);

        // cursorIndex is 1-based within the window, and 0 means no cursor. The line is centred on
        // the bar. With barWidth 5 and cursorIndex 3, it is at startX + 12 + 3.
        if (this.cursorIndex != 0) {
            paint.setColor(Color.BLACK);
            int xLocation = (int) (startX + ((this.cursorIndex - 1) * (this.barWidth + 1)) + ((this.barWidth + 1) / 2));
            canvas.drawLine(xLocation, startY + 1, xLocation, startY + indexAxisLength - 1, paint);
        }

    }

    /**
     * 在除权日期对应的 K 线处绘制标记
     *
     * @param index  K 线索引
     * @param x      x
     * @param y      y
     * @param canvas canvas
     * @param paint  paint
     */
    private void drawXrMarkers(int index, int x, int y, Canvas canvas, Paint paint) {
        int textY = y + 4;
        if (quoteSimple == null && quoteSimpleHK == null) {
            return;
        }
        if (klinePacket == null) {
            return;
        }
        paint.setColor(ColorUtils.RED_GRADIENT_COLORS[0]);
        long left = -1;
        // left is the previous bar's date. An XR date after it, up to and including this bar's
        // date, marks this bar, so an XR on a non-trading day still lands on the next bar. The
        // first bar needs an exact match.
        if (index > 0) {
            left = klinePacket.getDateAt(index - 1);
        }
        long right = klinePacket.getDateAt(index);

        // A-share XR data takes precedence. The HK records are read only when quoteSimple is null.
        if (quoteSimple != null) {
            AnsXR ansXR = quoteSimple.getXrData(stock.getCodeInfo());
            if (ansXR == null) {
                return;
            }
            List<XRItem> xrItemList = ansXR.items;
            Calendar calendar = Calendar.getInstance();
            for (XRItem xrItem : xrItemList) {
                long xrTime = xrItem.time;
                calendar.setTimeInMillis(xrTime * 1000L);
                // Converts epoch seconds to a yyyymmdd integer in the device time zone, comparable
                // with the packet dates. Calendar months are 0-based, hence the +1.
                int date = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DATE);
                if (left == -1) {
                    if (right == date) {
                        canvas.drawText("q", x, textY, paint);
                        break;
                    }
                } else {
                    if ((date > left && date <= right)) {
                        canvas.drawText("q", x, textY, paint);
                        break;
                    }
                }
            }
            return;
        }
        AnsXRHK hkData = quoteSimpleHK.getRecord(stock.getCodeInfo());
        if (hkData == null) {
            return;
        }
        for (XRItemHK xrItem : hkData.items) {
            // HK item dates are compared with the packet dates as they are, without conversion.
            long xrTime = xrItem.date;
            if (left == -1) {
                if (right == xrTime) {
                    canvas.drawText("q", x, textY, paint);
                    break;
                }
            } else {
                if ((xrTime > left && xrTime <= right)) {
                    canvas.drawText("q", x, textY, paint);
                    break;
                }
            }
        }
    }

    /**
     * 获取最后可显示索引
     *
     * @return 索引位置
     */
    private int getLastVisibleIndex() {
        // With no cursor this is the last item. Otherwise cursorIndex is 1-based from startIndex,
        // so startIndex 100 and cursor 5 give 104.
        return (this.cursorIndex == 0) ? klineItems.size() - 1 : (this.cursorIndex + this.startIndex) - 1;
    }

    /**
     * 获取可显示最右侧索引位置
     *
     * @return 索引
     */
    private int getVisibleEndIndex() {
        // Clamped to the last index. startIndex 10 and visibleCount 30 give 40 for 100 items and
        // 34 for 35 items. An empty list gives -1.
        int i = startIndex + visibleCount;
        return (i > (klineItems.size() - 1)) ? klineItems.size() - 1 : i;
    }
}
