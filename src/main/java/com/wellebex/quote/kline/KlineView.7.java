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
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.interfaces.ColligateComponent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KlineView extends View implements ColligateComponent, IBSUpdateView {
    public static final String KEY_CLOSE_PRICE_COLOR = "closePriceColor";
    public static final String KEY_CLOSE_PRICE = "closePrice";
    public static final int MESSAGE_9999 = 9999;
    public static final int MESSAGE_9998 = 9998;
    public static final int MESSAGE_9997 = 9997;
    public static final int MESSAGE_9996 = 9996;
    public static final int MESSAGE_9995 = 9995;
    public static final String KEY_PREV_SETTLEMENT_PRICE = "prevSettlementPrice";
    public static final int DEFAULT_PADDING = 2;
    public static final int DEFAULT_MARGIN = 3;
    public static final int DEFAULT_GAP = 3;
    public static final String KEY_RANGE = "range";
    public static final String KEY_RANGE_COLOR = "rangeColor";
    public static final String KEY_MONEY = "money";
    public static final String KEY_AMOUNT = "amount";
    public static final String KEY_AMOUNT_COLOR = "amountColor";
    public static final int LINE_WIDTH = Tool.dpToPx(1.2F);

    private int topMargin;

    //各副图指标的启用标记，1 为启用
    private int macdEnabled;
    /**
     * Like macdEnabled, the value 1 enables this indicator and any other value disables it.
     */
    private int kdjEnabled;
    private int rsiEnabled;
    private int wrEnabled;
    private int atrEnabled;
    private int dmiEnabled;
    private int cciEnabled;
    private int psyEnabled;
    private int dmaEnabled;
    private int asiEnabled;
    private int obvEnabled;
    private int vrEnabled;
    /**
     * 1 enables the ZSCY panel, which is first in the rotation order.
     */
    private int zscyEnabled2;

    private Stock stock;

    /**
     * Dash pattern of 4 dp on and 2 dp off, repeated, with a phase of 1 px.
     */
    private PathEffect dashEffect = new DashPathEffect(new float[]{Tool.dpToPx(4.0F), Tool.dpToPx(2.0F), Tool.dpToPx(4.0F), Tool.dpToPx(2.0F)}, 1.0F);

    private float charWidth;

    private int textHeight;

    public int cursorIndex;
    private int visibleCount;
    private int cycleIndex2;
    public boolean leftAligned = true;
    private int axisOffset = 0;
    int currentIndicator2 = 0;
    float barWidth = 5.0F;
    int startIndex = -1;
    /**
     * Synchronized wrapper around the bar data; iteration still needs its own locking.
     */
    List<StockKline.Item> klineItems = Collections.synchronizedList(new ArrayList<StockKline.Item>());

    private void drawZscyPanel(int left, int top, int width, int height, Canvas canvas, Paint paint) {
        Kline_53ZSCY zscy = new Kline_53ZSCY(klineItems);
        int lastVisibleIndex = getLastVisibleIndex();
        getVisibleEndIndex();
        // Clamps startIndex to the last item before it is used for indexing below.
        if (this.startIndex >= klineItems.size()) {
            this.startIndex = klineItems.size() - 1;
        }
        ArrayList<Double> kzz = zscy.getKValues();
        ArrayList<Double> dd = zscy.getDValues();
        // Scale bounds cover the whole series, not only the visible window, so the vertical scale
        // does not change while scrolling. The D bounds use the K series length, so dd must hold
        // at least as many values as kzz.
        double k = maxInRange(kzz, 0, kzz.size());
        double d = minInRange(kzz, 0, kzz.size());
        double k1 = maxInRange(dd, 0, kzz.size());
        double d1 = minInRange(dd, 0, kzz.size());
        double max1 = Math.max(k, k1);
        double min1 = Math.min(d, d1);
        double j = kzz.get(lastVisibleIndex).doubleValue();
        double jlast = dd.get(lastVisibleIndex).doubleValue();
        // The J label is 3*J - 2*D, each rounded to four decimals first; J = 0.5 and D = 0.2 give
        // (15000 - 4000) / 10000 = 1.1. The "D:" label and the unlabelled third entry both show
        // the D value.
        String[] lables3 = new String[]{"JJ", "D:" + (double)Math.round(jlast*10000)/10000, ""+ (double)Math.round(jlast*10000)/10000, "J:" + ((double)Math.round(j*10000)*3 -(double)Math.round(jlast*10000)*2) / 10000 ,"80.0000", "50.0000", "20.0000"};
        int[] color3 = {Color.parseColor("#787878"),Color.parseColor("#00FF0F"),Color.parseColor("#787878"), Color.WHITE, Color.parseColor("#0000FF"), Color.parseColor("#0000FF"), Color.parseColor("#0000FF")};
        // Despite the name this is a y coordinate: the baseline of the label row.
        int textX3 = top + topMargin;
        float pastTextWidth = 0;
        for (int i = 0; i < lables3.length; i++) {
            paint.setColor(color3[i]);
            String label = lables3[i];
            // Labels are laid out left to right, each advancing by its measured width plus 12 px.
            float lenght = paint.measureText(label) + 12;
            canvas.drawText(label, left + pastTextWidth, textX3, paint);
            pastTextWidth += lenght;
        }
        if (getLastVisibleIndex() < klineItems.size()) {
            // The ZSCY lines are drawn only for stock types that Tool.isZscyStockType accepts;
            // otherwise only the labels appear.
            if (Tool.isZscyStockType(stock.getStockTypeCode())) {
                paint.setAntiAlias(false);
                float range = (float) (max1 - min1) * 1;
                int top3 = textX3+textHeight;
                int height1 = height-10;
                // Seeded with the first visible value so the first segment is drawn flat instead
                // of starting from zero.
                double pastMaX = kzz.get(this.startIndex);
                double pastWkuang = dd.get(this.startIndex);
                paint.setStrokeWidth(2);
                int endIndex = Math.min(visibleCount+ startIndex, klineItems.size());
                paint.setColor(0xFF555555);
                paint.setPathEffect(dashEffect);
                paint.setAntiAlias(false);
                // A value v maps to top3 + height1 * (max1 - v) / range, so max1 lies at top3 and
                // min1 at the bottom; with max1 = 100, range = 100 and height1 = 90, the 80 line
                // sits at top3 + 18. The reference lines are skipped when range is zero, which
                // would divide by zero.
                if (range != 0) {
                    canvas.drawLine(left-(1+barWidth)/2, (float) (top3 + height1*((max1-80)/range)),
                            left + (1+barWidth) * (endIndex - 1 - startIndex) + (1+barWidth)/2, (float) (top3 + (height1)*((max1-80)/range)), paint);
                    canvas.drawLine(left-(1+barWidth)/2, (float) (top3 + height1*((max1-50)/range)),
                            left + (1+barWidth) * (endIndex - 1 - startIndex) + (1+barWidth)/2, (float) (top3 + height1*((max1-50)/range)), paint);
                    canvas.drawLine(left-(1+barWidth)/2, (float) (top3 + height1*((max1-20)/range)),
                            left + (1+barWidth) * (endIndex - 1 - startIndex) + (1+barWidth)/2, (float) (top3 + height1*((max1-20)/range)), paint);
                }
                paint.setPathEffect(null);
                paint.setAntiAlias(true);
                for (int i = startIndex; i < visibleCount + startIndex; i++) {
                    if (i >= klineItems.size()) {
                        break;
                    }
                    // Each bar occupies 1 + barWidth px; xx is the centre of bar i within the
                    // visible window.
                    int xx = (int)(left + (1+barWidth) * (i - startIndex) + (1+barWidth)/2);
                    double ma5 = kzz.get(i);
                    double wkuang = dd.get(i);
                    // A flat series cannot be scaled, so a short horizontal stroke at the top of
                    // the area stands in for each bar.
                    if (range == 0) {
                        paint.setColor(Color.parseColor("#00FFFF"));
                        //X开始,Y开始,X结束,Y结束,Paint
                        float y = top3;
                        canvas.drawLine(xx - barWidth - 1, y, xx, y, paint);
                        pastWkuang = wkuang;
                        pastMaX = ma5;
                    } else {
                        paint.setColor(Color.parseColor("#00FFFF"));
                        canvas.drawLine(xx - barWidth -1 , (float)(top3+(height1)*((max1-pastMaX)/range)), xx, (float) (top3 + (height1)*((max1-ma5)/range)), paint);
                        // The D segment is red when D rises from the previous bar and green
                        // otherwise, including when it is unchanged.
                        if (wkuang - pastWkuang >0) {
                            paint.setColor(Color.parseColor("#FF0000"));
                        }else {
                            paint.setColor(Color.parseColor("#00FF0F"));
                        }
                        canvas.drawLine(xx - barWidth - 1, (float) (top3 + (height1)*((max1-pastWkuang)/range)), xx, (float) (top3 + (height1)*((max1-wkuang)/range)), paint);
                        pastWkuang = wkuang;
                        pastMaX = ma5;
                    }
                }
            }
        }
    }

    //绘制tab页下面的 指标
    private void drawIndicatorPanel(int left, int top, int width, int height, Canvas canvas, Paint paint) {
        // When not left aligned, the panel is shifted right by axisOffset and narrowed by the same
        // amount, leaving room for the axis.
        if (!leftAligned) {
            left += axisOffset;
            width -= axisOffset;
        }
        ArrayList<String> types = new ArrayList<>();// 记录要绘制指标的队列
        if (zscyEnabled2 == 1) {
            types.add("ZSCY_ZJLL");
        }
        if (macdEnabled == 1) {
            types.add("MACD");
        }
        if (kdjEnabled == 1) {
            types.add("KDJ");
        }
        if (rsiEnabled == 1) {
            types.add("RSI");
        }
        if (wrEnabled == 1) {
            types.add("WR");
        }
        if (atrEnabled == 1) {
            types.add("ATR");
        }
        if (dmiEnabled == 1) {
            types.add("DMI");
        }
        if (cciEnabled == 1) {
            types.add("CCI");
        }
        if (psyEnabled == 1) {
            types.add("PSY");
        }
        if (dmaEnabled == 1) {
            types.add("DMA");
        }
        if (asiEnabled == 1) {
            types.add("ASI");
        }
        if (obvEnabled == 1) {
            types.add("OBV");
        }
        if (vrEnabled == 1) {
            types.add("VR");
        }
        paint.setColor(0xFF4C4C4C);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(ColorUtils.getBrownColor());
        paint.setStrokeWidth(1);

        canvas.drawRect(left, top + topMargin, left + width, top + height, paint);
        int ct = top + topMargin + (height - topMargin) / 2;

        // Keeps the switch key in 0..10; for example currentIndicator2 = 13 gives 2, the KDJ case.
        cycleIndex2 = currentIndicator2 % 11;

        // Tested before the switch, so the dashed midline follows the requested slot, not the one
        // the fall-through ends up drawing.
        if (0 != cycleIndex2) {
            paint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));
            canvas.drawLine(left, ct, left + width, ct, paint);
            paint.setPathEffect(null);
        }
        // With no items only the frame and midline are drawn.
        if (klineItems.size() == 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        // Cases deliberately fall through: a disabled indicator passes on to the next enabled one,
        // and currentIndicator2 is rewritten to the index actually drawn. With a non-negative
        // currentIndicator2 the modulo yields 0 to 10, so cases 11 to 20 and default are reached
        // only by falling past case 10, and they wrap the search back to the start. If nothing
        // enabled is found, nothing is drawn and currentIndicator2 keeps its value.
        switch (cycleIndex2) {
            case 0:
                //zscy
                    if (zscyEnabled2 == 1) {
                        drawZscyZjll(left, top , width, height, canvas, paint);
                        currentIndicator2 = 0;
                        break;
                    }
            case 1:
                if (macdEnabled == 1) {
                    drawMacd(left, top, width, height, canvas, paint);
                    currentIndicator2 = 1;
                    break;
                }
            case 2:
                if (kdjEnabled == 1) {
                    drawKdj(left, top, width, height, canvas, paint);
                    currentIndicator2 = 2;
                    break;
                }
            case 3:
                if (rsiEnabled == 1) {
                    drawRsi(left, top, width, height, canvas, paint);
                    currentIndicator2 = 3;
                    break;
                }
            case 4:
                if (wrEnabled == 1) {
                    drawWr(left, top, width, height, canvas, paint);
                    currentIndicator2 = 4;
                    break;
                }
            case 5:
                if (atrEnabled == 1) {
                    drawAtr(left, top, width, height, canvas, paint);
                    currentIndicator2 = 5;
                    break;
                }
            case 6:
                if (dmiEnabled == 1) {
                    drawDMI(left, top, width, height, canvas, paint);
                    currentIndicator2 = 6;
                    break;
                }
            case 7:
                if (cciEnabled == 1) {
                    drawCCI(left, top, width, height, canvas, paint);
                    currentIndicator2 = 7;
                    break;
                }
            case 8:
                if (psyEnabled == 1) {
                    drawPsy(left, top, width, height, canvas, paint);
                    currentIndicator2 = 8;
                    break;
                }
            case 9:
                if (dmaEnabled == 1) {
                    drawDmaIndicator(left, top, width, height, canvas, paint);
                    currentIndicator2 = 9;
                    break;
                }
            case 10:
                if (asiEnabled == 1) {
                    drawAsiIndicator(left, top, width, height, canvas, paint);
                    currentIndicator2 = 10;
                    break;
                }
            case 11:
                if (zscyEnabled2 == 1) {
                    drawZscyZjll(left, top , width, height, canvas, paint);
                    currentIndicator2 = 0;
                    break;
                }
            case 12:
                if (macdEnabled == 1) {
                    drawMacd(left, top, width, height, canvas, paint);
                    currentIndicator2 = 1;
                    break;
                }
            case 13:
                if (kdjEnabled == 1) {
                    drawKdj(left, top, width, height, canvas, paint);
                    currentIndicator2 = 2;
                    break;
                }
            case 14:
                if (rsiEnabled == 1) {
                    drawRsi(left, top, width, height, canvas, paint);
                    currentIndicator2 = 3;
                    break;
                }
            case 15:
                if (wrEnabled == 1) {
                    drawWr(left, top, width, height, canvas, paint);
                    currentIndicator2 = 4;
                    break;
                }
            case 16:
                if (atrEnabled == 1) {
                    drawAtr(left, top, width, height, canvas, paint);
                    currentIndicator2 = 5;
                    break;
                }
            case 17:
                if (dmiEnabled == 1) {
                    drawDMI(left, top, width, height, canvas, paint);
                    currentIndicator2 = 6;
                    break;
                }
            case 18:
                if (cciEnabled == 1) {
                    drawCCI(left, top, width, height, canvas, paint);
                    currentIndicator2 = 7;
                    break;
                }
            case 19:
                if (psyEnabled == 1) {
                    drawPsy(left, top, width, height, canvas, paint);
                    currentIndicator2 = 8;
                    break;
                }
            case 20:
                if (dmaEnabled == 1) {
                    drawDmaIndicator(left, top, width, height, canvas, paint);
                    currentIndicator2 = 9;
                    break;
                }
            default:
                if (zscyEnabled2 == 1) {
                    drawZscyZjll(left, top, width, height, canvas, paint);
                    currentIndicator2 = 0;
                    break;
                }
        }

        //光标从 1开始  所以这里光标不能为0
        if (cursorIndex != 0) {
            //画一条光标线在k线下方
            paint.setColor(0xFF000000);

            // cursorIndex is 1-based; with barWidth 5 and cursorIndex 3, x = left + 2*6 + 3 = left
            // + 15, the centre of the third visible bar.
            float x = (int) (left + (cursorIndex - 1) * (barWidth + 1) + (barWidth + 1) / 2);
            canvas.drawLine(x, top + 1 + textHeight, x, top + height - 1, paint);
        }

    }

    private void drawKdj(int left, int top, int width, int height, Canvas canvas, Paint paint) {
        // The stroke width is saved here and restored at the end, so the caller's paint is left
        // unchanged.
        float strokeWidth = paint.getStrokeWidth();
        paint.setStrokeWidth(0);
        int lastVisibleIndex = getLastVisibleIndex();
        paint.setColor(ColorUtils.getFirstChangeColor());
        paint.setTextAlign(Paint.Align.LEFT);
        RuntimeConfig config = HsConfiguration.getInstance().getRuntimeConfig();
        int timeInterval1 = config.getTimeInterval("kline_index_kdj1");
        int timeInterval2 = config.getTimeInterval("kline_index_kdj2");
        int timeInterval3 = config.getTimeInterval("kline_index_kdj3");
        int[] intervals = new int[]{timeInterval1, timeInterval2, timeInterval3};
        // The periods come from runtime config and are set before the calculator is built; the
        // title shows the same three values.
        Kline_53KDJ.setPeriods(intervals);
        Kline_53KDJ kdj = new Kline_53KDJ(klineItems);
        String text1 = "KDJ(" + intervals[0] + "," + intervals[1] + "," + intervals[2] + ")";
        int textX = top + topMargin;
        float textPastX = left;
        canvas.drawText(text1, textPastX, textX - textHeight / 2, paint);
        // Text advance assumes every character is charWidth wide, plus one character of spacing
        // between items.
        textPastX += text1.length() * charWidth + charWidth;
        String text2 = "K " + QuoteSimpleInitPacket.DECIMAL_FORMAT.format(kdj.getK(lastVisibleIndex));
        paint.setColor(ColorUtils.getColorByIndex(0));
        canvas.drawText(text2, textPastX, textX - textHeight / 2, paint);
        textPastX += text2.length() * charWidth + charWidth;
        paint.setColor(ColorUtils.getColorByIndex(1));
        String text3 = "D " + QuoteSimpleInitPacket.DECIMAL_FORMAT.format(kdj.getD(lastVisibleIndex));
        canvas.drawText(text3, textPastX, textX - textHeight / 2, paint);
        textPastX += text3.length() * charWidth + charWidth;
        paint.setColor(ColorUtils.getColorByIndex(2));
        String text4 = "J " + QuoteSimpleInitPacket.DECIMAL_FORMAT.format(kdj.getJ(lastVisibleIndex));
        canvas.drawText(text4, textPastX, textX - textHeight / 2, paint);

        int endIndex = getVisibleEndIndex();

        // endIndex is inclusive in both scans, so it must be a valid index.
        double max = findKdjMax(kdj, this.startIndex, endIndex);
        double min = findKdjMin(kdj, this.startIndex, endIndex);

        // The 80 and 20 guides sit at fixed fractions of the full panel height, not on the data
        // scale used for the lines; with height 100 the 80 line is at top + 20.
        float y80 = (float)((float)(top+height) - height*0.8);
        float y20 = (float)((float)(top+height) - height*0.2);
        paint.setPathEffect(dashEffect);
        paint.setColor(0xFF555555);
        paint.setAntiAlias(false);
        canvas.drawLine(left, y80, left + width, y80, paint);
        canvas.drawLine(left, y20, left + width, y20, paint);
        paint.setPathEffect(null);
        paint.setAntiAlias(true);
        paint.setColor(ColorUtils.getRiseColorDefault());
        if (leftAligned) {
            canvas.drawText("80", left, y80, paint);
            canvas.drawText("20", left, y20, paint);
        } else {
            canvas.drawText("80", left - 2, y80, paint);
            canvas.drawText("20", left - 2, y20, paint);
        }

        int top2 = top + topMargin;
        int height1 = height - topMargin;
        // A zero range makes the divisions below divide by zero.
        double range = max - min;
        double pastK = 0.0;
        double pastD = 0.0;
        double pastJ = 0.0;
        for (int i = startIndex; i < visibleCount + startIndex; i++) {
            if (i >= klineItems.size()) {
                break;
            }
            int xx = (int)(left + (1+barWidth) * (i - startIndex) + (1+barWidth)/2);
            double k = kdj.getK(i);
            double d = kdj.getD(i);
            double j = kdj.getJ(i);
            // The first visible point has no predecessor, so segments start at the second point;
            // each joins the previous bar centre to the current one.
            if (i != startIndex) {
                //现在刚进行到的点
                paint.setStrokeWidth(2);
                paint.setColor(ColorUtils.getColorByIndex(0));
                canvas.drawLine(xx - barWidth - 1, (int) (top2 + ((max - pastK) * height1 / range)),
                        xx, (int) (top2 + ((max - k) * height1 / range)), paint);
                paint.setColor(ColorUtils.getColorByIndex(1));
                canvas.drawLine(xx - barWidth - 1, (int) (top2 + ((max - pastD) * height1 / range)),
                        xx, (int) (top2 + ((max - d) * height1 / range)), paint);
                paint.setColor(ColorUtils.getColorByIndex(2));
                canvas.drawLine(xx - barWidth - 1, (int) (top2 + ((max - pastJ) * height1 / range)),
                        xx, (int) (top2 + ((max - j) * height1 / range)), paint);
            }
            pastK = k;
            pastD = d;
            pastJ = j;
        }
        paint.setStrokeWidth(strokeWidth);
    }

    /**
     * 查找数据中最大值
     */
    private float findKdjMax(Kline_53KDJ kdj, int starttIndex, int endtIndex) {
        if (kdj == null) return 0;
        // J is compared against maxK on purpose, so the result is the largest of K, D and J
        // together.
        float maxK = -Float.MAX_VALUE;
        float maxD = -Float.MAX_VALUE;
        for (int i = starttIndex; i <= endtIndex; i++) {
            if (maxK < kdj.getK(i)) {
                maxK = (float)kdj.getK(i);
            }
            if (maxD < kdj.getD(i)) {
                maxD = (float)kdj.getD(i);
            }
            if (maxK < kdj.getJ(i)) {
                maxK = (float)kdj.getJ(i);
            }
        }
        // An empty range (start after end) returns -Float.MAX_VALUE; a null calculator returns 0.
        // Values are narrowed to float.
        return Math.max(Math.max(maxK, maxD), -Float.MAX_VALUE);
    }

    /**
     * 查找数据中最小值
     */
    private float findKdjMin(Kline_53KDJ kdj, int starttIndex, int endtIndex) {
        if (kdj == null) return 0;
        float minK = Float.MAX_VALUE;
        float minD = Float.MAX_VALUE;
        float minJ = Float.MAX_VALUE;
        for (int i = starttIndex; i <= endtIndex; i++) {
            if (minK > kdj.getK(i)) {
                minK = (float)kdj.getK(i);
            }
            if (minD > kdj.getD(i)) {
                minD = (float)kdj.getD(i);
            }
            if (minJ > kdj.getJ(i)) {
                minJ = (float)kdj.getJ(i);
            }
        }
        // An empty range returns Float.MAX_VALUE; a null calculator returns 0.
        return Math.min(Math.min(minK, minD), minJ);
    }


}
