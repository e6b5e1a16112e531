package com.wellebex.quote.kline;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.business.hswidget.ShapeDrawer;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.interfaces.ColligateComponent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Draws the candlestick chart, the main-chart overlay indicators, the sub-indicator panel, and a
 * crosshair with a detail panel for the bar under the cursor.
 */
public class KlineView extends View implements ColligateComponent, IBSUpdateView {
    public static final int MODE_NORMAL = 0;
    public static final int KEY_MODE_TWO = 2;
    public static final int DEFAULT_GROUP_SIZE = 3;
    public static final String KEY_PREV_CLOSE_PRICE = "prevClosePrice";
    public static final String CLOSE_PRICE_KEY = "closePrice";
    public static final String KEY_OPEN_PRICE = "openPrice";
    public static final String OPEN_PRICE_COLOR_KEY = "openPriceColor";
    public static final String MAX_PRICE_KEY = "maxPrice";
    public static final String MAX_PRICE_COLOR_KEY = "maxPriceColor";
    public static final String RANGE_KEY = "range";
    public static final int INVALID_VALUE = 9999;
    public static final int MSG_CODE_9998 = 9998;
    public static final int MSG_CODE_9997 = 9997;
    public static final int LOAD_LIMIT = 9996;
    public static final int MSG_CODE_9995 = 9995;
    public static final int SENTINEL_LOWEST = 9994;
    public static final int LINE_WIDTH = Tool.dpToPx(1.2F);
    public static final Typeface TYPEFACE = Typeface.create(Typeface.DEFAULT, 0);
    public static int periodType = 6;
    int showMa;
    int showExpma;
    int showSar;
    int showBoll;
    int showPubu;
    int showZscyK;
    float mainChartBottom;
    float subChartTop;
    private Stock stock;
    public boolean leftAligned = true;
    Paint paint = new Paint();
    private boolean showIndicator = true;
    private int axisOffset = 0;
    private PaintType paintType = PaintType.NORMAL;
    int indicatorIndex = 0;
    public int cursorIndex;
    int startIndex = -1;
    private QuoteKlinePacket klinePacket;
    private ShapeDrawer shapeDrawer;
    String currentIndicator = "";
    List<StockKline.Item> klineItems = Collections.synchronizedList(new ArrayList<>());
    private boolean isDarkMode = true;
    float barWidth = 5.0F;
    private float crossX = 0.0F;
    private int textSize = 14;
    private int largeTextSize = 30;
    private int tagLabelWidth = 80;
    private boolean isHidden = false;
    float maxValue = 0.0F;
    float minValue = 0.0F;
    private boolean hasShape = false;
    float crossY = 0.0F;
    private float bitmapLeft;
    private int bitmapTop;
    private int bitmapWidth;
    private int bitmapHeight;
    private int visibleCount;
    private float secondaryLeft;
    private float secondaryTop;
    private int drawableWidth;
    private int textHeight;
    private float charWidth;
    private int chartHeight;
    private int textOffset;
    private int panelHeight;
    private String cursorPriceText;
    private int secondaryHeight;
    private int bottomMargin;
    private int topMargin;
    private Bitmap grayPointBitmap;
    private Handler handler2;

    /**
     * Draws the floating detail panel for the bar under the cursor. The argument i is the 1-based
     * slot on screen, so the data index is startIndex + i - 1. Message 9997 is sent only after
     * every line has been drawn.
     */
    private void drawCursorInfo(Canvas canvas, int i) {
        if (this.handler2 == null) {
            return;
        }
        for (int index = this.startIndex + i - 1; index >= this.klineItems.size(); index--) {
        }
        int lineSpacing = this.textHeight * 2 + 5;
        int panelHeightFull = lineSpacing * 22 + 4;
        int panelRight = (int) (this.tagLabelWidth + this.charWidth * 7.0F);
        int panelLeft;
        // the info panel goes to the side away from the cursor
        if (this.crossX < this.tagLabelWidth + this.charWidth * 7.0F) {
            panelLeft = (int) (this.drawableWidth - (this.tagLabelWidth + this.charWidth * 7.0F) - 3.0F);
            panelRight = this.drawableWidth;
        } else {
            if (this.crossX > this.drawableWidth - (this.tagLabelWidth + this.charWidth * 7.0F)) {
                panelRight = (int) (this.tagLabelWidth + this.charWidth * 7.0F);
            }
            panelLeft = 3;
        }

        this.paint.setColor(ColorUtils.getTextWhiteOnNight());
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawRect((float) panelLeft, (float) (this.textOffset + 1), (float) panelRight, (float) (panelHeightFull + 3), this.paint);
        if (this.isDarkMode) {
            this.paint.setColor(-15394780);
        } else {
            this.paint.setColor(-1);
        }

        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(2.0F);
        canvas.drawRect((float) panelLeft, (float) this.textOffset, (float) panelRight, (float) (panelHeightFull + 4), this.paint);
        this.paint.setStrokeWidth(1.0F);
        this.paint.setStyle(Paint.Style.FILL);
        float prevClose;
        // The first bar has no predecessor, so its own open serves as the reference close for the
        // colours and the change value below.
        if (this.startIndex + i - 1 == 0) {
            prevClose = (float) this.klineItems.get(this.startIndex + i - 1).getOpen();
        } else {
            prevClose = (float) this.klineItems.get(this.startIndex + i - 2).getClose();
        }
        Message message = new Message();
        message.what = 9997;
        long time = this.klineItems.get(this.startIndex + i - 1).getTime();
        String dateText;
        // Time is an HHmm integer appended to the date. Values under 1000 are zero-padded to four
        // digits, so 930 becomes "0930" and 5 becomes "0005". A time of 0 uses the date alone.
        if (time == 0L) {
            dateText = this.formatDateTime("" + this.klineItems.get(this.startIndex + i - 1).getDate());
        } else if (time < 1000L) {
            if (time < 100L) {
                if (time < 10L) {
                    dateText = this.formatDateTime("" + this.klineItems.get(this.startIndex + i - 1).getDate() + "000" + time);
                } else {
                    dateText = this.formatDateTime("" + this.klineItems.get(this.startIndex + i - 1).getDate() + "00" + time);
                }
            } else {
                dateText = this.formatDateTime("" + this.klineItems.get(this.startIndex + i - 1).getDate() + "0" + time);
            }
        } else {
            dateText = this.formatDateTime("" + this.klineItems.get(this.startIndex + i - 1).getDate() + time);
        }

        this.paint.setTextAlign(Paint.Align.LEFT);
        this.paint.setColor(-16378);
        this.paint.setTextSize((float) this.largeTextSize);
        String priceText = this.cursorPriceText;
        panelLeft += 10;
        float textX = (float) panelLeft;
        canvas.drawText(priceText, textX, (float) (this.textOffset + this.textHeight * 2 + 6), this.paint);
        this.paint.measureText(dateText);
        int textY = this.textOffset + this.textHeight * 2 + 6 + lineSpacing;
        // Date strings longer than 8 characters, meaning those that include a time, switch to the
        // smallest font so they fit in the panel width. The size is restored right after the date
        // is drawn.
        if (dateText.length() > 8) {
            this.paint.setTextSize((float) this.getResources().getDimensionPixelSize(R.dimen.font_smallest));
        }

        canvas.drawText(dateText, textX, (float) textY, this.paint);
        this.paint.setTextSize((float) this.largeTextSize);
        int openIndex = this.startIndex + i - 1;
        double price = this.klineItems.get(openIndex).getOpen();
        // An open of zero counts as no open. In that case the previous bar's close is shown
        // instead, and openIndex moves back one bar so that the colour comparison below uses the
        // bar before that one.
        if (Tool.isZero(price)) {
            openIndex = this.startIndex + i - 2;
            price = this.klineItems.get(openIndex).getClose();
        }

        this.paint.setTextAlign(Paint.Align.LEFT);
        if (this.isDarkMode) {
            this.paint.setColor(-15394780);
        } else {
            this.paint.setColor(-1);
        }

        textY += lineSpacing;
        canvas.drawText(INFO_LABELS[1], textX, (float) textY, this.paint);
        int precision = H5DataCenter.getInstance().getPrecisionByCode(this.stock.getmCodeInfoNew().getStockTypeCode());
        String openText = Tool.formatDecimal(precision, "" + price);
        textY += lineSpacing;
        // When there is no earlier bar, the open is compared against the most negative double, so
        // it always compares as higher.
        double previousClose = openIndex > 0 ? this.klineItems.get(openIndex - 1).getClose() : -1.7976931348623157E308D;
        this.paint.setColor(ColorUtils.getChangeColorTheme(price, previousClose));
        this.paint.measureText(openText);
        canvas.drawText(openText, textX, (float) textY, this.paint);
        double high = this.klineItems.get(this.startIndex + i - 1).getHigh();
        double low = this.klineItems.get(this.startIndex + i - 1).getLow();
        // A zero low falls back to the open price shown above. A non-zero high replaces that
        // price, and a zero high leaves the open in its place.
        if (Tool.isZero(low)) {
            low = price;
        }

        if (!Tool.isZero(high)) {
            price = high;
        }

        this.paint.setTextAlign(Paint.Align.LEFT);
        if (this.isDarkMode) {
            this.paint.setColor(-15394780);
        } else {
            this.paint.setColor(-1);
        }

        textY += lineSpacing;
        canvas.drawText(INFO_LABELS[2], textX, (float) textY, this.paint);
        textY += lineSpacing;
        String highText = Tool.formatDecimal(precision, "" + price);
        this.paint.measureText(highText);
        double prevCloseValue = prevClose;
        this.paint.setColor(ColorUtils.getChangeColorTheme(price, prevCloseValue));
        canvas.drawText(highText, textX, (float) textY, this.paint);
        this.paint.setTextAlign(Paint.Align.LEFT);
        this.paint.setColor(ColorUtils.getDetailValueColor());
        textY += lineSpacing;
        canvas.drawText(INFO_LABELS[3], textX, (float) textY, this.paint);
        textY += lineSpacing;
        String lowText = Tool.formatDecimal(precision, "" + low);
        this.paint.measureText(lowText);
        this.paint.setColor(ColorUtils.getChangeColorTheme(low, prevCloseValue));
        canvas.drawText(lowText, textX, (float) textY, this.paint);
        this.paint.setTextAlign(Paint.Align.LEFT);
        if (this.isDarkMode) {
            this.paint.setColor(-15394780);
        } else {
            this.paint.setColor(-1);
        }

        textY += lineSpacing;
        canvas.drawText(INFO_LABELS[4], textX, (float) textY, this.paint);
        float close = (float) this.klineItems.get(this.startIndex + i - 1).getClose();
        String closeText = Tool.formatDecimal(precision, "" + close);
        double closeValue = close;
        this.paint.setColor(ColorUtils.getChangeColorTheme(closeValue, prevCloseValue));
        textY += lineSpacing;
        this.paint.measureText(closeText);
        canvas.drawText(closeText, textX, (float) textY, this.paint);
        textY += lineSpacing;
        String changeText = Tool.formatDecimal(precision, "" + (close - prevClose));
        this.paint.measureText(changeText);
        canvas.drawText(changeText, textX, (float) textY, this.paint);
        // Only a positive change gets an explicit "+", so a change of zero is shown without a
        // sign.
        String percentText = (this.getChangePercent(this.startIndex + i - 1) > 0.0D ? "+" : "") + Tool.formatDecimal(2, "" + this.getChangePercent(this.startIndex + i - 1)) + "%";
        textY += lineSpacing;
        this.paint.measureText(percentText);
        this.paint.setColor(ColorUtils.getChangeColorTheme(closeValue, prevCloseValue));
        canvas.drawText(percentText, textX, (float) textY, this.paint);
        this.paint.setTextAlign(Paint.Align.LEFT);
        if (this.isDarkMode) {
            this.paint.setColor(-15394780);
        } else {
            this.paint.setColor(-1);
        }

        textY += lineSpacing;
        canvas.drawText(INFO_LABELS[6], textX, (float) textY, this.paint);
        String amountText = "" + this.klineItems.get(this.startIndex + i - 1).getAmount();
        textY += lineSpacing;
        this.paint.measureText(amountText);
        if (this.isDarkMode) {
            this.paint.setColor(-15394780);
        } else {
            this.paint.setColor(-1);
        }

        canvas.drawText(amountText, textX, (float) textY, this.paint);
        this.paint.setTextAlign(Paint.Align.LEFT);
        if (this.isDarkMode) {
            this.paint.setColor(-15394780);
        } else {
            this.paint.setColor(-1);
        }

        textY += lineSpacing;
        canvas.drawText(INFO_LABELS[8], textX, (float) textY, this.paint);
        long extra = this.klineItems.get(this.startIndex + i - 1).getExtra();
        textY += lineSpacing;
        this.paint.measureText("" + extra);
        if (this.isDarkMode) {
            this.paint.setColor(-15394780);
        } else {
            this.paint.setColor(-1);
        }

        canvas.drawText("" + extra, textX, (float) textY, this.paint);
        long previousExtra;
        // The first bar compares its extra value against 0, so the change shown equals the value
        // itself.
        if (this.startIndex + i - 1 == 0) {
            previousExtra = 0L;
        } else {
            previousExtra = this.klineItems.get(this.startIndex + i - 2).getExtra();
        }

        long extraChange = extra - previousExtra;
        this.paint.setColor(ColorUtils.getChangeColorLong(extra, previousExtra));
        textY += lineSpacing;
        this.paint.measureText("" + extraChange);
        canvas.drawText("" + extraChange, textX, (float) textY, this.paint);
        this.paint.setTextAlign(Paint.Align.LEFT);
        if (this.isDarkMode) {
            this.paint.setColor(-15394780);
        } else {
            this.paint.setColor(-1);
        }

        textY += lineSpacing;
        canvas.drawText(INFO_LABELS[9], textX, (float) textY, this.paint);
        String avgText = "" + this.klineItems.get(this.startIndex + i - 1).getAvgPrice();
        textY += lineSpacing;
        this.paint.measureText("" + avgText);
        if (this.isDarkMode) {
            this.paint.setColor(-15394780);
        } else {
            this.paint.setColor(-1);
        }

        canvas.drawText(Tool.formatDecimal(precision, "" + avgText), textX, (float) textY, this.paint);
        if (this.handler2 != null) {
            this.handler2.sendMessage(message);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isHidden) {
            return;
        }
        // The list and packet are recreated if absent, so the drawing steps below never see null.
        if (klineItems == null) {
            klineItems = Collections.synchronizedList(new ArrayList<>());
        }
        if (klinePacket == null) {
            klinePacket = new QuoteKlinePacket();
        }
        int width = getWidth();
        // 40 px of the width is kept out of the bar area.
        drawableWidth = width - 40;
        int offsetY = 0;
        topMargin = 0;
        paint.setTextSize(textSize);
        paint.setTypeface(TYPEFACE);
        paint.setAntiAlias(true);
        fillRect(canvas, paint, 0, offsetY, width, getHeight());
        int chartAreaHeight = getHeight() - textOffset - bottomMargin - topMargin;
        // The usable height is split in the ratio 320:120 out of 566 between the main chart and
        // the secondary area. For 566 px that gives 320 and 120.
        secondaryHeight = chartAreaHeight * 120 / 566;
        panelHeight = secondaryHeight;
        // Only one of the two lower areas keeps its height. When the indicator is shown, the panel
        // gets the 120/566 share and the secondary area collapses to 0. Otherwise it is the
        // reverse.
        if (showIndicator) {
            secondaryHeight = 0;
        } else {
            panelHeight = 0;
        }
        chartHeight = chartAreaHeight * 320 / 566;
        mainChartBottom = offsetY + textOffset + chartHeight;
        drawIndicators(indicatorIndex, 0, offsetY, canvas);
        drawKlineChart(0, offsetY + textOffset, canvas);
        subChartTop = mainChartBottom + panelHeight;
        drawSubIndicator(0, offsetY, width, canvas);
        if (!showIndicator) {
            secondaryLeft = 0.0F;
            secondaryTop = offsetY + textOffset + chartHeight + bottomMargin + panelHeight + topMargin;
        }
        drawIndicatorPanel(0, offsetY + textOffset + chartHeight + bottomMargin + panelHeight + topMargin, width, panelHeight, canvas, paint);
        drawInfoBar(0, offsetY + textHeight + chartHeight + panelHeight, width, topMargin, canvas, paint);
        if (cursorIndex > 0) {
            if (isDarkMode) {
                paint.setColor(-15394780);
            } else {
                paint.setColor(-1);
            }
            // The cursor sits at the centre of its bar slot, and each slot is barWidth plus 1 px
            // of gap. With barWidth 5 and cursorIndex 3, x = 2 * 6 + 3 = 15.
            float cursorX = (int) (offsetY + (cursorIndex - 1) * (barWidth + 1.0F) + (barWidth + 1.0F) / 2.0F);
            crossX = cursorX;
            paint.setStrokeWidth(1.0F);
            canvas.drawLine(cursorX, offsetY + textOffset + 1, cursorX, getHeight(), paint);
            // A cursor past the last loaded bar ends the frame here, which also skips the detail
            // panel and the shape overlay.
            if (startIndex + cursorIndex - 1 >= klineItems.size()) {
                return;
            }
            float closePrice = (float) klineItems.get(startIndex + cursorIndex - 1).getClose();
            int clampedY;
            // The horizontal cross line is clamped to the main chart's vertical span, so the price
            // derived from it stays within min..max.
            if (crossY <= offsetY + textOffset) {
                clampedY = offsetY + textOffset;
            } else if (crossY >= offsetY + textOffset + chartHeight) {
                clampedY = offsetY + textOffset + chartHeight;
            } else {
                clampedY = (int) crossY;
            }
            float lineY = clampedY;
            canvas.drawLine(1, lineY, offsetY + width - 2, lineY, paint);
            // Maps the close price linearly onto the main chart, with maxValue at the top edge and
            // minValue at the bottom edge.
            int markerY = (int) (offsetY + textOffset + chartHeight * (maxValue - closePrice) / (maxValue - minValue));
            grayPointBitmap = getGrayPointBitmap();
            bitmapLeft = crossX - crossX - grayPointBitmap.getWidth() / 2.0F;
            bitmapTop = markerY - grayPointBitmap.getHeight() / 2;
            bitmapWidth = grayPointBitmap.getWidth();
            bitmapHeight = grayPointBitmap.getHeight();
            canvas.drawBitmap(grayPointBitmap, crossX - grayPointBitmap.getWidth() / 2.0F, lineY - grayPointBitmap.getWidth() / 2.0F, paint);
            if (markerY < offsetY + textOffset) {
                int chartTop = textOffset;
            }
            int decimalPlaces = H5DataCenter.getInstance().getPrecisionByCode(stock.getmCodeInfoNew().getStockTypeCode());
            double priceOffset = chartHeight - clampedY + offsetY + textOffset;
            double areaHeight = chartHeight;
            // Inverse of the price-to-y mapping: the distance from the main chart's bottom edge,
            // as a fraction of chartHeight, is scaled into the min..max range. With chartHeight
            // 320, textOffset 0 and clampedY 80, priceOffset is 240, so the price shown is min +
            // 0.75 * (max - min).
            cursorPriceText = Tool.formatDecimal(decimalPlaces, "" + (priceOffset / areaHeight * (maxValue - minValue) + minValue));
        }
        if (cursorIndex != 0 && klineItems.size() > 0) {
            drawCursorInfo(canvas, cursorIndex);
        }
        if (paintType == PaintType.SHAPE && shapeDrawer != null && hasShape) {
            float clipLeft = offsetY;
            float clipTop = offsetY + textOffset;
            float clipWidth = width;
            float clipHeight = chartHeight;
            if (!leftAligned) {
                clipLeft += axisOffset;
                clipWidth -= axisOffset;
            }
            // Shapes are clipped to the main chart. When the chart is not left aligned, the clip
            // also moves right by axisOffset so that shapes do not cover the axis. save and
            // restore keep the clip from affecting later drawing.
            canvas.save();
            canvas.clipRect(clipLeft, clipTop, clipWidth + clipLeft, clipHeight + clipTop);
            shapeDrawer.draw(canvas);
            canvas.restore();
        }
    }

    public void setStockType(short period) {
        // periodType is static, so this setting applies to every KlineView instance.
        periodType = period;
    }

    private float getPriceAt(int i) {
        float price;
        // Factor prices replace closes only for factor-price codes, and only when periodType is
        // 16, 128 or 144.
        if (Tool.isFactorPriceCode(this.stock.getCodeInfo()) && (periodType == 16 || periodType == 128 || periodType == 144)) {
            price = this.klinePacket.getFactorAt(i);
            return price;
        } else {
            price = this.klinePacket.getCloseAt(i);
            return price;
        }
    }

    public double getChangePercent(int i) {
        if (i >= 0 && i < this.klineItems.size()) {
            double change = 0.0D;
            if (i > 0 && this.klineItems.get(i - 1).getClose() != 0.0D) {
                if (this.klineItems.get(i - 1).getClose() < 0.0D) {
                    // A negative previous close is divided by its absolute value, so the change
                    // keeps the direction of the move rather than flipping sign.
                    change = (double) this.klineItems.get(i).getClose() * 10000.0D / Math.abs((double) this.klineItems.get(i - 1).getClose()) - 10000.0D;
                } else {
                    change = (double) this.klineItems.get(i).getClose() * 10000.0D / (double) this.klineItems.get(i - 1).getClose() - 10000.0D;
                }
            } else if (i == 0) {
                // The first bar has no previous close, so its change is measured against its own
                // open instead.
                change = (double) this.klineItems.get(i).getClose() * 10000.0D / (double) this.klineItems.get(i).getOpen() - 10000.0D;
            }

            // The ratio is taken in units of 1/10000 and then divided by 100 to give a percent.
            // With a previous close of 10 and a close of 10.5, the step gives 10500 - 10000 = 500,
            // and the result is 5.0. An index out of range returns 0, and so does a zero previous
            // close on any bar after the first.
            return change / 100.0D;
        } else {
            return 0.0D;
        }
    }

    public void drawIndicators(int index, int left, int top, Canvas canvas) {
        int indicatorCount = showMa + showExpma + showSar + showBoll + showPubu + showZscyK;
        // The list is always built in the fixed order ZSCY_K, MA, EXPMA, SAR, BOLL, PUBU. Because
        // of that order, each switch case below tests only the names that can occupy that
        // position.
        List<String> indicators = new ArrayList<>();
        if (1 == showZscyK) {
            indicators.add("ZSCY_K");
        }

        if (1 == showMa) {
            indicators.add("MA");
        }

        if (1 == showExpma) {
            indicators.add("EXPMA");
        }

        if (1 == showSar) {
            indicators.add("SAR");
        }

        if (1 == showBoll) {
            indicators.add("BOLL");
        }

        if (1 == showPubu) {
            indicators.add("PUBU");
        }

        // This is the number of whole bar slots that fit across the drawable width. With 680 px
        // and barWidth 5, 680 / 6 gives 113.
        this.visibleCount = (int) ((float) this.drawableWidth / (this.barWidth + 1.0F));
        // A startIndex of -1 means no scroll position has been set yet. The view then snaps to the
        // newest visibleCount bars, or to 0 when there are fewer bars than that.
        if (-1 == this.startIndex) {
            if (this.klineItems.size() - this.visibleCount > 0) {
                this.startIndex = this.klineItems.size() - this.visibleCount;
            } else {
                this.startIndex = 0;
            }
        }

        // The extremes are computed before any indicator is drawn, because the indicator and price
        // mappings depend on them.
        this.maxValue = this.getMaxHigh();
        this.minValue = this.getMinLow();
        if (indicatorCount > 0) {
            // The index cycles through the enabled indicators, so any value wraps around the
            // current count.
            switch (index % indicatorCount) {
                case 0:
                    if ("MA".equals(indicators.get(0))) {
                        this.currentIndicator = "MA";
                        this.drawMa(left, top + (this.textOffset - this.textHeight * 2) / 2, this.drawableWidth, this.textHeight * 2, canvas, this.paint);
                    }

                    if ("EXPMA".equals(indicators.get(0))) {
                        this.currentIndicator = "EXPMA";
                        this.drawMaLines(left, top + (this.textOffset - this.textHeight * 2) / 2, this.drawableWidth, this.chartHeight, canvas, this.paint);
                    }

                    if ("SAR".equals(indicators.get(0))) {
                        this.currentIndicator = "SAR";
                        this.drawSar(left, top + this.textOffset, this.drawableWidth, this.chartHeight, canvas, this.paint);
                    }

                    if ("BOLL".equals(indicators.get(0))) {
                        this.currentIndicator = "BOLL";
                        this.drawBoll(left, top + this.textOffset, this.drawableWidth, this.chartHeight, canvas, this.paint);
                    }

                    if ("PUBU".equals(indicators.get(0))) {
                        this.currentIndicator = "PUBU";
                        this.drawPubu(left, top + (this.textOffset - this.textHeight * 2) / 2, this.drawableWidth, this.chartHeight, canvas, this.paint);
                    }

                    if ("ZSCY_K".equals(indicators.get(0))) {
                        this.currentIndicator = "ZSCY_K";
                    }
                    break;
                case 1:
                    if ("MA".equals(indicators.get(1))) {
                        this.currentIndicator = "MA";
                        this.drawMa(left, top + (this.textOffset - this.textHeight * 2) / 2, this.drawableWidth, this.textHeight * 2, canvas, this.paint);
                    }

                    if ("EXPMA".equals(indicators.get(1))) {
                        this.currentIndicator = "EXPMA";
                        this.drawMaLines(left, top + (this.textOffset - this.textHeight * 2) / 2, this.drawableWidth, this.chartHeight, canvas, this.paint);
                    }

                    if ("SAR".equals(indicators.get(1))) {
                        this.currentIndicator = "SAR";
                        this.drawSar(left, top + this.textOffset, this.drawableWidth, this.chartHeight, canvas, this.paint);
                    }

                    if ("BOLL".equals(indicators.get(1))) {
                        this.drawBoll(left, top + this.textOffset, this.drawableWidth, this.chartHeight, canvas, this.paint);
                    }

                    if ("PUBU".equals(indicators.get(1))) {
                        this.currentIndicator = "PUBU";
                        this.drawPubu(left, top + (this.textOffset - this.textHeight * 2) / 2, this.drawableWidth, this.chartHeight, canvas, this.paint);
                    }
                    break;
                case 2:
                    if ("EXPMA".equals(indicators.get(2))) {
                        this.currentIndicator = "EXPMA";
                        this.drawMaLines(left, top + (this.textOffset - this.textHeight * 2) / 2, this.drawableWidth, this.chartHeight, canvas, this.paint);
                    }

                    if ("SAR".equals(indicators.get(2))) {
                        this.currentIndicator = "SAR";
                        this.drawSar(left, top + this.textOffset, this.drawableWidth, this.chartHeight, canvas, this.paint);
                    }

                    if ("BOLL".equals(indicators.get(2))) {
                        this.currentIndicator = "BOLL";
                        this.drawBoll(left, top + this.textOffset, this.drawableWidth, this.chartHeight, canvas, this.paint);
                    }

                    if ("PUBU".equals(indicators.get(2))) {
                        this.currentIndicator = "PUBU";
                        this.drawPubu(left, top + (this.textOffset - this.textHeight * 2) / 2, this.drawableWidth, this.chartHeight, canvas, this.paint);
                    }
                    break;
                case 3:
                    if ("SAR".equals(indicators.get(3))) {
                        this.currentIndicator = "SAR";
                        this.drawSar(left, top + this.textOffset, this.drawableWidth, this.chartHeight, canvas, this.paint);
                    }

                    if ("BOLL".equals(indicators.get(3))) {
                        this.currentIndicator = "BOLL";
                        this.drawBoll(left, top + this.textOffset, this.drawableWidth, this.chartHeight, canvas, this.paint);
                    }

                    if ("PUBU".equals(indicators.get(3))) {
                        this.currentIndicator = "PUBU";
                        this.drawPubu(left, top + (this.textOffset - this.textHeight * 2) / 2, this.drawableWidth, this.chartHeight, canvas, this.paint);
                    }
                    break;
                case 4:
                    if ("BOLL".equals(indicators.get(4))) {
                        this.currentIndicator = "BOLL";
                        this.drawBoll(left, top + this.textOffset, this.drawableWidth, this.chartHeight, canvas, this.paint);
                    }

                    if ("PUBU".equals(indicators.get(4))) {
                        this.currentIndicator = "PUBU";
                        this.drawPubu(left, top + (this.textOffset - this.textHeight * 2) / 2, this.drawableWidth, this.chartHeight, canvas, this.paint);
                    }
                    break;
                case 5:
                    if ("PUBU".equals(indicators.get(5))) {
                        this.currentIndicator = "PUBU";
                        this.drawPubu(left, top + (this.textOffset - this.textHeight * 2) / 2, this.drawableWidth, this.chartHeight, canvas, this.paint);
                    }
                    break;
                default:
                    break;
            }
        }

        // For ZSCY_K the extremes are recomputed after the selection and before the main chart is
        // drawn, so the candles share that indicator's scale.
        if ("ZSCY_K".equals(this.currentIndicator)) {
            this.updateExtremes();
        }

        this.drawMainChart(left, top + this.textOffset, this.drawableWidth, this.chartHeight, canvas, this.paint, index % indicatorCount, indicators);
        if ("ZSCY_K".equals(this.currentIndicator)) {
            this.drawZscyIndicator(left, top + (this.textOffset - this.textHeight * 2) / 2, this.drawableWidth, this.chartHeight, canvas, this.paint);
        }

    }

    /**
     * Formats an HHmm integer as "HH:mm": 930 becomes "09:30" and 5 becomes "00:05". Zero, and any
     * value longer than four digits, returns an empty string.
     */
    private String formatTime(long l) {
        String text = "" + l;
        if (l == 0L) {
            return "";
        } else if (text.length() == 1) {
            return "00:0" + text;
        } else if (text.length() == 2) {
            return "00:" + text.substring(0, 2);
        } else if (text.length() == 3) {
            return "0" + text.substring(0, 1) + ":" + text.substring(1, 3);
        } else {
            return text.length() == 4 ? text.substring(0, 2) + ":" + text.substring(2, 4) : "";
        }
    }

    public enum PaintType {
        NORMAL,
        SHAPE
    }
}
