package com.wellebex.quote.kline;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.PathEffect;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.interfaces.ColligateComponent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Draws the K-line indicator panels: VR, OBV, volume with MA5/MA10, DMI and CCI. Each panel plots
 * visibleCount bars starting at startIndex, one slot per bar. Each panel sets the color, width and
 * anti-aliasing it needs on the Paint it is given.
 */
public class KlineView extends View implements ColligateComponent, IBSUpdateView {
    public static final int MSG_CODE_9998 = 9998;
    public static final int INVALID_VALUE = 9999;
    public static final int MODE_NORMAL = 0;
    public static final int KEY_MODE_ONE = 1;
    public static final String CLOSE_PRICE_COLOR_KEY = "closePriceColor";

    public static final int LINE_WIDTH = Tool.dip2px(1.2f);
    public static final String PREV_SETTLEMENT_PRICE_KEY = "prevSettlementPrice";
    public static final String MIN_PRICE = "minPrice";
    public static final String CLOSE_PRICE = "closePrice";
    public static final int LOAD_LIMIT = 9996;

    public static final String MIN_PRICE_COLOR = "minPriceColor";

    private Stock stock;// 统计图的股票
    int startIndex = -1;// 当前在界面上显示数据的的起始位置（或者滚动条拖拽的起点位置）
    private QuoteKlinePacket klinePacket;

    private int textHeight;
    private int textSize = 14;
    private int textOffset;

    private float charWidth;

    /**
     * Bar width in px. Slots are barWidth + 1 apart, which leaves a 1 px gap between bars.
     */
    float barWidth = 5.0f;

    float minValue = 0.0f;

    private int topMargin;// 上下留出的边距

    public boolean leftAligned = true;
    private int visibleCount;
    private boolean showEdges = false;

    // 网格利用虚线
    private PathEffect dashEffect = new DashPathEffect(new float[]{
            Tool.dip2px(4.0f),
            Tool.dip2px(2.0f),
            Tool.dip2px(4.0f),
            Tool.dip2px(2.0f)}, 1);

    //---------------------------------begin K线功能区

    public final static String amountKey = "amount";
    public static final String KEY_MONEY_COLOR = "moneyColor";
    public static final String RANGE_KEY = "range";
    public static final String AMOUNT_COLOR_KEY = "amountColor";

    Handler handler = new Handler();
    /**
     * The draw loops recheck size() on every step instead of holding this list's lock for the
     * whole pass.
     */
    List<StockKline.Item> klineItems = Collections.synchronizedList(new ArrayList<>());

    /**
     * 绘制VR
     */
    private void drawVR(int left, int top, int right, int bottom, Canvas canvas, Paint paint) {
        int lastIndex = getLastVisibleIndex();

        // 绘制指标的基本信息 ，名称和指标显示
        paint.setColor(ColorUtils.getFirstChangeColor());
        paint.setTextAlign(Align.LEFT);
        // Centers a text row in the top margin. With topMargin 40 and textHeight 20, y = top + 10,
        // the label baseline is top + 20 and the separator is at top + 30.
        int y = top + (topMargin - textHeight ) / 2;

        int[] indexVR = new int[1];
        indexVR[0] = HsConfiguration.getInstance().getRuntimeConfig()
                .getInt("kline_index_vr1");

        // 设置VR的计算周期
        Kline_53VR.setPeriods(indexVR);
        // 通过k线数据 获取VR数据(每一个周期)
        Kline_53VR klineVR = new Kline_53VR(klineItems);

        canvas.drawText("VR(" + indexVR[0] + ")", left, textHeight / 2 + y, paint);
        paint.setColor(ColorUtils.getIndexColor(0));
        canvas.drawText("VR " + (QuoteSimpleInitPacket.DEFAULT_FORMAT.format(klineVR.getValue(lastIndex))), left + charWidth * 7, textHeight / 2 + y,
                paint);

        paint.setColor(0xff4c4c4c);
        canvas.drawLine(left, y + textHeight, right, y + textHeight,
                paint);

        int endIndex = getVisibleEndIndex();
        float maxVR = maxVR(klineVR, startIndex, endIndex);
        float minVR = minVR(klineVR, startIndex, endIndex);

        paint.setColor(Color.WHITE);
        // Line plots are drawn without anti-aliasing. drawVolumeBars and drawDMI turn it back on
        // for text.
        paint.setAntiAlias(false);
        float diff = maxVR - minVR;
        // A value v maps to topWithMargin + heightWithMargin * (max - v) / diff, so max lands on
        // topWithMargin. With max 200, min 100, v 150 and heightWithMargin 100, the point is 50 px
        // down.
        int topWithMargin = top + topMargin + textHeight/2;
        int heightWithMargin = bottom - topMargin;

        float lastval = 0; // 上次阀值位置，为了画线
        float curval = 0; // 本次阀值位置
        for (int i = startIndex; i < visibleCount + startIndex && i < klineItems.size(); i++) {
            // Each bar slot is barWidth + 1 px wide. With barWidth 5, slot 3 starts at left + 18
            // and its center x is left + 21.
            float ex = left + (barWidth + 1f) * (i - startIndex);
            float x = ex + (barWidth + 1) / 2f;
            curval = (float) klineVR.getValue(i);

            // The first visible bar has no previous value, since lastval starts at 0. Segments
            // therefore begin at the second bar and join the previous slot's center, barWidth + 1
            // px to the left, to this one.
            if (startIndex != i) {
                paint.setStrokeWidth(2);
                paint.setColor(ColorUtils.getIndexColor(0));
                canvas.drawLine(
                        x - barWidth - 1,
                        (int) (topWithMargin + heightWithMargin * (maxVR - lastval) / diff),
                        x,
                        (int) (topWithMargin + heightWithMargin * (maxVR - curval) / diff),
                        paint);

            }
            lastval = curval;
        }

    }

    /**
     * 求VR 最大值
     */
    private float maxVR(Kline_53VR klineVR, int startIndex, int endIndex) {
        if (null == klineVR) {
            return 0;
        }

        // Seeded with -Float.MAX_VALUE, not Float.MIN_VALUE, which is the smallest positive float
        // and would lose to all-negative values. If startIndex > endIndex the loop never runs and
        // this seed is returned; minVR likewise returns Float.MAX_VALUE.
        float max = -Float.MAX_VALUE;
        for (int i = startIndex; i <= endIndex; i++) {
            if (max < klineVR.getValue(i)) {
                max = (float) klineVR.getValue(i);
            }
        }
        return max;
    }

    private float minVR(Kline_53VR klineVR, int startIndex, int endIndex) {

        if (null == klineVR) {
            return 0;

        }

        // 默认最小值为浮点最大值
        float min = Float.MAX_VALUE;
        for (int i = startIndex; i <= endIndex; i++) {
            if (min > klineVR.getValue(i)) {
                min = (float) klineVR.getValue(i);
            }
        }
        return min;
    }

    /**
     * OBV的最大值
     */
    private float maxOBV(Kline_53OBV klineOBV, int startIndex, int endIndex) {
        if (null == klineOBV) {
            return 0;
        }

        // Same seeding as maxVR, since OBV values can be negative.
        float max = -Float.MAX_VALUE;
        for (int i = startIndex; i <= endIndex; i++) {
            if (max < klineOBV.getObv(i)) {
                max = (float) klineOBV.getObv(i);
            }
        }
        return max;
    }

    /**
     * OBV的最小值
     */
    private float minOBV(Kline_53OBV klineOBV, int startIndex, int endIndex) {
        if (null == klineOBV) {
            return 0;
        }

        float min = Float.MAX_VALUE;
        for (int i = startIndex; i <= endIndex; i++) {
            if (min > klineOBV.getObv(i)) {
                min = (float) klineOBV.getObv(i);
            }
        }
        return min;
    }

    /**
     * 绘制OBV
     */
    private void drawOBV(int left, int top, int right, int bottom,
                         Canvas canvas, Paint paint) {
        int lastIndex = getLastVisibleIndex();

        int[] indexOBV = new int[1];
        indexOBV[0] = HsConfiguration.getInstance().getRuntimeConfig()
                .getInt("obv");
        // 设置周期参数
        Kline_53VR.setPeriods(indexOBV);
        // 通过k线数据 获取OBV的所有信息
        Kline_53OBV klineOBV = new Kline_53OBV(klineItems);

        // 绘制指标的基本信息 ，名称和指标显示
        paint.setColor(ColorUtils.BLUE_PALETTE[0]);
        paint.setTextAlign(Paint.Align.LEFT);
        int y = top + (topMargin - textHeight ) / 2;

        paint.setColor(ColorUtils.getFirstChangeColor());
        canvas.drawText("OBV " + Tool.formatNumber(String.valueOf(klineOBV.getObv(lastIndex)), 2), left, textHeight / 2 + y, paint);


        paint.setColor(0xff4c4c4c);
        canvas.drawLine(left, y + textHeight, right, y + textHeight,
                paint);

        int endIndex = getVisibleEndIndex();
        float maxOBV = maxOBV(klineOBV, startIndex, endIndex);
        float minOBV = minOBV(klineOBV, startIndex, endIndex);

        paint.setTextSize(textSize);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(false);
        float diff = maxOBV - minOBV;
        float lastval = 0; // 上次阀值位置，为了画线
        float curval = 0; // 本次阀值位置
        int topWithMargin = top + topMargin + textHeight/2;
        int heightWithMargin = bottom - topMargin;
        for (int i = startIndex; i < visibleCount + startIndex && i < klineItems.size(); i++) {
            float ex = left + (barWidth + 1f) * (i - startIndex);
            float x = ex + (barWidth + 1) / 2f;
            curval = (float) klineOBV.getObv(i);

            if (startIndex != i) {
                paint.setStrokeWidth(2);
                paint.setColor(ColorUtils.BLUE_PALETTE[0]);
                canvas.drawLine(
                        x - barWidth - 1,
                        (int) (topWithMargin + heightWithMargin * (maxOBV - lastval) / diff),
                        x,
                        (int) (topWithMargin + heightWithMargin * (maxOBV - curval) / diff),
                        paint);

            }
            lastval = curval;
        }
    }
    /**
     * 计算得到最大成交量
     */
    private long maxVolume(int startIndex, int endIndex) {
        // Starts at 0, so an empty range, or one with no positive volume, returns 0.
        long maxVolume = 0;
        for (int i = startIndex; i <= endIndex && i < klineItems.size(); i++) {
            if (klineItems.get(i).getVolume() > maxVolume) {
                maxVolume = klineItems.get(i).getVolume();
            }
        }
        return maxVolume;
    }

    /**
     * 绘制柱体
     */
    private void drawVolumeBars(int left, int top, int right, int bottom,
                                Canvas canvas, Paint paint, float max, float min, boolean isDrawLine) {

        long volume = 0;

        for (int i = startIndex; i < visibleCount + startIndex && i < klineItems.size(); i++) {

            float ex = left + (barWidth + 1) * (i - startIndex);
            // 柱体中心的x坐标
            int moneyX = (int) (ex + (barWidth + 1) / 2f);
            // 成交量
            volume = klineItems.get(i).getVolume();
            // A bar with no volume gets neither a bar nor a marker.
            if (volume > 0) {
                double openPrice = klineItems.get(i).getOpenPrice();
                double nowPrice = klineItems.get(i).getClosePrice();

                paint.setStyle(Paint.Style.FILL);

                // 柱顶相对区域顶部的偏移
                int y = (int) (bottom * (max - volume) / (max - min)) - 1;
                // 最大=最小时除数为0，此时y置为0
                if (min == max) {
                    // When max equals min, the division above has a zero divisor, so y is forced
                    // to 0 and the bar fills the whole height. min is also set to 0, so every
                    // later bar in this call is scaled from 0 to max.
                    y = 0;
                    min = 0;
                }

                paint.setStrokeWidth(2);

                // Centers the bar on moneyX: with barWidth 5 and moneyX 21, rectLeft is 19. Rising
                // bars are stroked and end one pixel before where the filled falling bars end.
                long rectLeft = (long) (moneyX - (barWidth - 1) / 2);
                long rectTop = top + y;
                // A close equal to the open counts as rising.
                if (nowPrice >= openPrice) {
                    paint.setColor(ColorUtils.getVolumeUpColor());
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawRect(rectLeft, rectTop, barWidth + rectLeft - 1,
                            rectTop + bottom - y, paint);
                } else {
                    paint.setColor(ColorUtils.getVolumeDownColor());
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(rectLeft, rectTop, rectLeft + barWidth,
                            rectTop + bottom - y, paint);
                }

                drawXrMarkers(i, (int) (moneyX + barWidth - 1), top - 2,
                        canvas, paint);
            }
        }

        // 画最大成交量
        paint.setStyle(Style.FILL);
        paint.setStrokeWidth(0.5f);
        paint.setColor(ColorUtils.BLUE_PALETTE[0]);

        paint.setTextAlign(Align.RIGHT);
        paint.setAntiAlias(true);

        String mag = Tool.formatNumber("" + (long) max, 2);

        String subStr1 = mag;
        String subStr2 = "";

        // A trailing non-digit from formatNumber is split off as the unit suffix, and a trailing 亿
        // is shown as 万.
        if (!Tool.isNumeric(mag.substring(mag.length() - 1))) {
            subStr2 = mag.substring(mag.length() - 1);
            subStr1 = mag.substring(0, mag.length() - 1);
            if ("亿".equals(subStr2)) {
                subStr2 = "万";
            }
        }

        float realTextSize = fitTextSize(subStr1, "");

        paint.setTextSize(realTextSize);

        String _unit = "手";
        // The money-unit check runs last, so it overrides the share unit when both apply.
        if (null != stock && Tool.isShareUnit(stock.getCodeInfo())) {
            _unit = "股";
        }

        if (null != stock && Tool.isMoneyUnit(stock.getCodeType())) {
            _unit = "元";
        }

        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_super_smallest));

        // Only the unit label is drawn, and only when showEdges is set.
        if (showEdges) {
            canvas.drawText(subStr2 + _unit, left, top + bottom - 2, paint);
        }
    }

    /**
     * 最大收盘价
     */
    private long maxPrice(int startIndex, int endIndex) {
        // Starts at 0 and skips indices outside the packet, so an empty or fully out-of-range
        // window returns 0.
        long maxPrice = 0;
        for (int i = startIndex; i <= endIndex; i++) {
            if (i < 0 || i >= klinePacket.getDataSize()) {
                continue;
            }

            // setIndex moves the shared packet cursor, so this call leaves it on the last in-range
            // index it visited.
            klinePacket.setIndex(i);
            if (maxPrice < klinePacket.getClosePrice()) {
                maxPrice = klinePacket.getClosePrice();
            }
        }
        return maxPrice;
    }

    /**
     * 最小收盘价
     */
    private float minPrice(int startIndex, int endIndex) {
        float upPrice = 0;
        if (klinePacket.getDataSize() <= 0) {
            return upPrice;
        }
        // startIndex is clamped into 0..size-1 and its close price seeds the minimum, so a window
        // that starts past the end still returns a price. For size 10 and startIndex 15, the seed
        // is row 9.
        if (startIndex < 0) {
            startIndex = 0;
        }

        if (startIndex >= klinePacket.getDataSize()) {
            startIndex = klinePacket.getDataSize() - 1;
        }

        klinePacket.setIndex(startIndex);
        upPrice = klinePacket.getClosePrice();
        for (int i = startIndex; i <= endIndex && i < klinePacket.getDataSize(); i++) {
            klinePacket.setIndex(i);

            if (upPrice > klinePacket.getClosePrice()) {
                upPrice = klinePacket.getClosePrice();
            }
        }
        return upPrice;
    }

    /**
     * 绘制成交量指标
     */
    private void drawVolumeIndex(int left, int top, int right, int bottom,
                                 Canvas canvas, Paint paint) {
        checkItemsEmpty();

        paint.setStyle(Style.FILL);

        int lastIndex = getLastVisibleIndex();
        int endIndex = getVisibleEndIndex();

        if (null != klinePacket) {
            // klinePacket is a cursor: setIndex picks the row that getVolume reads. It must be set
            // before the VOL label is drawn, and the MA loop below moves it again.
            klinePacket.setIndex(lastIndex);
        }

        RuntimeConfig rf = HsConfiguration.getInstance().getRuntimeConfig();

        int[] indexVolHs = new int[]{
                rf.getInt("kline_index_volhs1"),
                rf.getInt("kline_index_volhs2")};

        // 绘制指标的基本信息 ，名称和指标显示
        paint.setColor(ColorUtils.BLUE_PALETTE[0]);
        paint.setTextAlign(Paint.Align.LEFT);
        int y = top + (topMargin - textHeight ) / 2;
        canvas.drawText("VOL(" + indexVolHs[0] + "," + indexVolHs[1] + ")",
                left, textHeight * 2 + y, paint);

        paint.setColor(ColorUtils.BLUE_PALETTE[1]);

        canvas.drawText(
                "VOL:" + String.valueOf((int) klinePacket.getVolume()),
                left + charWidth * 9, textHeight * 2 + y, paint);
        paint.setColor(ColorUtils.BLUE_PALETTE[0]);

        canvas.drawText("MA5: "
                + String.valueOf((int) klinePacket.getVolumeMa().getMa5(lastIndex)),
                left + charWidth * 20,
                textHeight * 2 + y, paint);

        paint.setColor(ColorUtils.BLUE_PALETTE[1]);

        canvas.drawText("MA10: "
                + String.valueOf((int) klinePacket.getVolumeMa().getMa10(lastIndex)),
                left + charWidth * 34, textHeight * 2 + y, paint);


        paint.setColor(0xff898989);
        paint.setStrokeWidth(0.5f);
        canvas.drawLine(left, y + textHeight * 2 + 5, right, y
                + textHeight * 2 + 5, paint);

        canvas.drawLine(left, top + bottom + 1,
                right, top + bottom + 1, paint);

        float min = minValue;

        // The MA lines are scaled by the range of both MA series, while the bars use max_ob and
        // min_ob. The bars and the lines therefore have independent vertical scales.
        float max = Math.max(klinePacket.getVolumeMa().getRangeMax(startIndex, endIndex),
                klinePacket.getVolumeMa().getSecondRangeMax(startIndex, endIndex));

        min = Math.min(klinePacket.getVolumeMa().getRangeMin(startIndex, endIndex),
                klinePacket.getVolumeMa().getSecondRangeMin(startIndex, endIndex));

        float max_ob = getMaxHighFrom(startIndex);
        float min_ob = getMinLowFrom(startIndex);

        int _t = top + topMargin;
        int _h = bottom - topMargin;

        drawVolumeBars(left, _t + textOffset, right, _h - textOffset,
                canvas, paint, max_ob, min_ob, false);

        float upLinePrice = 0;
        float nextLinePrice = 0;

        // 绘制可视区域内的两条均线
        for (int i = startIndex; i < visibleCount + startIndex && i < klinePacket.getDataSize(); i++) {
            klinePacket.setIndex(i);

            float ex = left
                    + (barWidth + 1)
                    * (i - startIndex) + (barWidth + 1) / 2f;

            int nextLinVolX = (int) (ex);
            float diffValue = max - min;

            float priValue = 0;
            float nextValue = 0;
            priValue = klinePacket.getVolumeMa().getMa5(i);
            nextValue = klinePacket.getVolumeMa().getMa10(i);
            if (startIndex != i) {
                paint.setStrokeWidth(2);
                // A zero MA value counts as no value. A segment is drawn only when both of its
                // ends are non-zero.
                if (0f != upLinePrice && 0f != priValue) {
                    paint.setColor(
                            ColorUtils.BLUE_PALETTE[0]);
                    canvas.drawLine(
                            nextLinVolX - barWidth - 1,
                            (int) ((_h - textOffset) * (max - upLinePrice) / diffValue + _t)
                                    + textOffset,
                            nextLinVolX,
                            (int) (_t + (_h - textOffset) * (max - priValue) / diffValue)
                                    + textOffset, paint);
                }

                if (0f != nextLinePrice && 0f != nextValue) {
                    paint.setColor(ColorUtils.BLUE_PALETTE[1]);
                    canvas.drawLine(
                            nextLinVolX - barWidth - 1,
                            (int) ((_h - textOffset) * (max - nextLinePrice) / diffValue + _t)
                                    + textOffset,
                            nextLinVolX,
                            (int) (_t + (_h - textOffset) * (max - nextValue) / diffValue)
                                    + textOffset, paint);
                }
            }
            upLinePrice = priValue;
            nextLinePrice = nextValue;
        }
    }

    private void drawDMI(int left, int top, int right, int bottom, Canvas canvas, Paint paint) {

        int lastIndex = getLastVisibleIndex();
        int endIndex = getVisibleEndIndex();
        paint.setColor(ColorUtils.getFirstChangeColor());
        paint.setTextAlign(Align.LEFT);
        // DMI labels sit above top + topMargin, with the baseline half a text height above it.
        int y = top + topMargin ;

        RuntimeConfig rf = HsConfiguration.getInstance().getRuntimeConfig();
        int[] indexDMI = new int[]{
                rf.getInt("kline_index_dmi1"),
                rf.getInt("kline_index_dmi2")};

        Kline_53DMI.setPeriods(indexDMI);
        Kline_53DMI klineDMI = new Kline_53DMI(klineItems);

        String title = "DMI(" + indexDMI[0] + "," + indexDMI[1] + ")";
        canvas.drawText(title, left, y - textHeight / 2, paint);


        paint.setColor(ColorUtils.getIndexColor(0));
        int length = title.length();
        String pdiText = "PDI " + QuoteSimpleInitPacket.DEFAULT_FORMAT.format(klineDMI.getPdi(lastIndex));
        // Each label starts after the preceding text plus one character of gap, measured in
        // charWidth units.
        canvas.drawText(pdiText, left + charWidth * (length + 1), y - textHeight / 2, paint);


        paint.setColor(ColorUtils.getIndexColor(1));
        String mdiText = "MDI " + QuoteSimpleInitPacket.DEFAULT_FORMAT.format(klineDMI.getMdi(lastIndex));
        canvas.drawText(mdiText, left + charWidth * (length + pdiText.length() + 1 + 1), y - textHeight / 2, paint);

        paint.setColor(ColorUtils.getIndexColor(2));
        String adxText = "ADX " + QuoteSimpleInitPacket.DEFAULT_FORMAT.format(klineDMI.getAdx(lastIndex));
        canvas.drawText(adxText, left + charWidth * (length + pdiText.length() + mdiText.length() + 1 + 1 + 1), y - textHeight / 2, paint);

        paint.setColor(ColorUtils.getIndexColor(3));
        String adxrText = "ADXR " + QuoteSimpleInitPacket.DEFAULT_FORMAT.format(klineDMI.getAdxr(lastIndex));
        canvas.drawText(adxrText, left + charWidth * (length + pdiText.length() + mdiText.length() + adxText.length() + 1 + 1 + 1 + 1), y - textHeight / 2, paint);


        // bottom is the panel height here, and the DMI scale is fixed at 0..100 over top..top +
        // bottom. With top 300 and bottom 200, the 80 guide sits at 500 - 160 = 340 and the 20
        // guide at 500 - 40 = 460.
        float _80 = (bottom + top) - 80f * bottom / 100f;
        int _8 = 80;
        float _20 = (bottom + top) - bottom * 20f / 100f;
        int _2 = 20;

        paint.setPathEffect(dashEffect);
        paint.setColor(0xff555555);
        paint.setAntiAlias(false);
        canvas.drawLine(left, _80, left + right, _80, paint);
        canvas.drawLine(left, _20, left + right, _20, paint);
        // Paint state persists between draw calls. The dash effect is cleared right after the
        // guide lines so later lines are solid.
        paint.setPathEffect(null);
        paint.setAntiAlias(true);

        paint.setColor(ColorUtils.getScaleTextColor());
        if (leftAligned) {
            canvas.drawText(_8 + "", left, _80, paint);
            canvas.drawText(_2 + "", left, _20, paint);
        } else {
            canvas.drawText(_8 + "", left - 2, _80, paint);
            canvas.drawText(_2 + "", left - 2, _20, paint);
        }

        // These names are swapped relative to drawCCI: _h is the plot's top edge and _t its
        // height. A value v maps to _h + (100 - v) * _t / 100, so 100 lands on _h and 0 lands on
        // _h + _t.
        int _h = top + topMargin;
        int _t = bottom - topMargin;
        float lastpdi = 0; // 上次阀值位置，为了画线
        float pdi = 0; // 本次阀值位置
        float lastmdi = 0; // 上次阀值位置，为了画线
        float mdi = 0; // 本次阀值位置
        float lastadx = 0; // 上次阀值位置，为了画线
        float adx = 0; // 本次阀值位置
        float lastadxr = 0; // 上次阀值位置，为了画线
        float adxr = 0; // 本次阀值位置

        for (int i = startIndex; i < visibleCount + startIndex && i < klineItems.size(); i++) {
            float ex = left + (barWidth + 1f) * (i - startIndex);
            // 柱体中心的x坐标
            int moneyX = (int) (ex + (barWidth + 1) / 2f);
            pdi = (float) klineDMI.getPdi(i);
            mdi = (float) klineDMI.getMdi(i);
            adx = (float) klineDMI.getAdx(i);
            adxr = (float) klineDMI.getAdxr(i);

            if (startIndex != i) {
                paint.setStrokeWidth(2);

                paint.setColor(ColorUtils.getIndexColor(0));

                canvas.drawLine(
                        moneyX - barWidth - 1,
                        (int) ((100 - lastpdi) * _t / 100f + _h),
                        moneyX,
                        (int) (_h + (100 - pdi) * _t / 100f),
                        paint);
                paint.setColor(ColorUtils.getIndexColor(1));

                canvas.drawLine(
                        moneyX - barWidth - 1,
                        (int) (_h + (100 - lastmdi) * _t / 100f),
                        moneyX,
                        (int) (_h + (100 - mdi) * _t / 100f),
                        paint);
                paint.setColor(ColorUtils.getIndexColor(2));

                canvas.drawLine(
                        moneyX - barWidth - 1,
                        (int) (_h + (100 - lastadx) * _t / 100f),
                        moneyX,
                        (int) (_h + (100 - adx) * _t / 100f),
                        paint);
                paint.setColor(ColorUtils.getIndexColor(3));

                canvas.drawLine(
                        moneyX - barWidth - 1,
                        (int) (_h + (100 - lastadxr) * _t / 100f),
                        moneyX,
                        (int) (_h + _t * (100 - adxr) / 100f),
                        paint);
            }

            lastpdi = pdi;
            lastadx = adx;
            lastadxr = adxr;
            lastmdi = mdi;

        }
    }

    private void drawCCI(int left, int top, int right, int bottom, Canvas canvas, Paint paint) {

        int lastIndex = getLastVisibleIndex();
        RuntimeConfig rf = HsConfiguration.getInstance().getRuntimeConfig();
        int[] indexCCI = new int[]{
                rf.getInt("kline_index_cci1")};
        Kline_53CCI.setPeriods(indexCCI);
        Kline_53CCI klineCCI = new Kline_53CCI(klineItems);

        paint.setColor(Color.WHITE);
        paint.setTextAlign(Align.LEFT);
        int y = top + topMargin;

        paint.setColor(ColorUtils.getFirstChangeColor());
        String title = "CCI(" + indexCCI[0] + ") ";
        canvas.drawText(title, left, y - textHeight / 2, paint);


        paint.setColor(ColorUtils.getIndexColor(0));
        canvas.drawText(QuoteSimpleInitPacket.VALUE_FORMAT.format((klineCCI.getCci(lastIndex))),
                left + charWidth * (title.length() + 1), y - textHeight / 2, paint);

        // 计算CCI的最大最小值
        int endIndex = getVisibleEndIndex();

        // CCI is scaled to the visible range's own max and min, and both are printed at the
        // panel's top and bottom edges.
        double max = klineCCI.rangeMaxCci(startIndex, endIndex);

        paint.setColor(ColorUtils.getScaleTextColor());
        if (leftAligned) {
            paint.setTextAlign(Align.LEFT);
            canvas.drawText(QuoteSimpleInitPacket.DEFAULT_FORMAT.format(max),
                    left, top + topMargin + textHeight, paint);
        } else {
            paint.setTextAlign(Align.RIGHT);
            canvas.drawText(QuoteSimpleInitPacket.DEFAULT_FORMAT.format(max),
                    left - 2, top + topMargin + textHeight, paint);
        }
        double min = klineCCI.rangeMinCci(startIndex, endIndex);

        if (leftAligned) {
            canvas.drawText(QuoteSimpleInitPacket.DEFAULT_FORMAT.format(min), left, top + bottom - 3, paint);
        } else {
            canvas.drawText(QuoteSimpleInitPacket.DEFAULT_FORMAT.format(min), left - 2, top + bottom - 3, paint);
        }
        paint.setAntiAlias(false);

        float lastval = 0; // 上次阀值位置，为了画线
        float curval = 0; // 本次阀值位置
        float diff = (float) (max - min);

        int _t = top + topMargin;
        int _h = bottom - topMargin;

        for (int i = startIndex; i < visibleCount + startIndex && i < klineItems.size(); i++) {
            float ex = left + (barWidth + 1f) * (i - startIndex);
            // 柱体中心的x坐标
            float moneyX = ex + (barWidth + 1) / 2f;
            curval = (float) klineCCI.getCci(i);

            if (startIndex != i) {
                paint.setStrokeWidth(2);
                paint.setColor(ColorUtils.getIndexColor(0));

                canvas.drawLine(
                        moneyX - barWidth - 1,
                        (int) ((max - lastval) * _h / diff + _t),
                        moneyX,
                        (int) (_t + _h * (max - curval) / diff),
                        paint);

            }
            lastval = curval;
        }
    }

    /**
     * invalidate() must run on the UI thread. Posting through handler, which is bound to the
     * looper of the thread that created this view, lets other threads request a redraw.
     */
    public void postRefresh() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                invalidate();
            }
        });
    }


    // ------------------------------------end K线功能区
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // D-pad keys are consumed and trigger a redraw, and all other keys go to View's default
        // handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_UP:
                handleKeyMove(keyCode);
                this.invalidate();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
