/*
 * Keeps a K-line answer as a list of integer-priced candles and derives chart data from it.
 * Parsing, appending and merging all end with the same steps: fill zero open/high/low, fold base
 * candles into groups of groupSize, then rebuild the indicator objects and the MA, volume-MA and
 * EMA series. When xrApplied is set, every ex-rights method first re-decodes the raw answer bytes,
 * so it starts from unadjusted prices; it then rescales candles and recomputes indicators. Price
 * getters read the candle at the inherited currentIndex and divide by priceScale. The period
 * arrays and groupSize are static, so every instance shares them.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.kline.AnsDayData;
import com.wellebex.armo.quote.kline.ReqDataRange;
import com.wellebex.armo.quote.kline.ReqDayData;
import com.wellebex.armo.quote.kline.StockCompDayDataEx;
import com.wellebex.armo.sdk.common.busi.quote.fields.XR.AnsXR;
import com.wellebex.armo.sdk.common.busi.quote.fields.XR.XRItem;
import com.wellebex.armo.sdk.common.busi.quote.hk.AnsXRHK;
import com.wellebex.armo.sdk.common.busi.quote.hk.QuoteSimpleXRHK;
import com.wellebex.armo.sdk.common.busi.quote.hk.XRItemHK;
import com.wellebex.armo.sdk.common.busi.quote.kline.Kline_ASI;
import com.wellebex.armo.sdk.common.busi.quote.kline.Kline_ATR;
import com.wellebex.armo.sdk.common.busi.quote.kline.Kline_BBI;
import com.wellebex.armo.sdk.common.busi.quote.kline.Kline_BIAS;
import com.wellebex.armo.sdk.common.busi.quote.kline.Kline_BOLL;
import com.wellebex.armo.sdk.common.busi.quote.kline.Kline_CCI;
import com.wellebex.armo.sdk.common.busi.quote.kline.Kline_DMA;
import com.wellebex.armo.sdk.common.busi.quote.kline.Kline_DMI;
import com.wellebex.armo.sdk.common.busi.quote.kline.Kline_KDJ;
import com.wellebex.armo.sdk.common.busi.quote.kline.Kline_MACD;
import com.wellebex.armo.sdk.common.busi.quote.kline.Kline_OBV;
import com.wellebex.armo.sdk.common.busi.quote.kline.Kline_PSY;
import com.wellebex.armo.sdk.common.busi.quote.kline.Kline_RSI;
import com.wellebex.armo.sdk.common.busi.quote.kline.Kline_SAR;
import com.wellebex.armo.sdk.common.busi.quote.kline.Kline_TRIX;
import com.wellebex.armo.sdk.common.busi.quote.kline.Kline_VOLHS;
import com.wellebex.armo.sdk.common.busi.quote.kline.Kline_VR;
import com.wellebex.armo.sdk.common.busi.quote.kline.Kline_WR;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Candle prices stay scaled integers inside klines and maValues. The public price getters and the
 * MA min/max helpers divide by priceScale. The Int variants and the find*PriceIndex searches
 * compare in scaled units.
 */
public class QuoteKlinePacket extends QuotePacket {
    /**
     * These are the period codes for the request. setPeriod maps each _ALT code to a base code
     * plus a groupSize. For example, PERIOD_MINUTE_1_ALT2 requests PERIOD_MINUTE_1 candles and
     * merges them three at a time.
     */
    public static final short PERIOD_DAY = 16;
    public static final short PERIOD_QUARTER_HOUR = 192;
    public static final short PERIOD_QUARTER_HOUR_ALT = 193;
    public static final short PERIOD_MINUTE_5 = 48;
    public static final short PERIOD_MINUTE_5_ALT = 49;
    public static final short PERIOD_MINUTE_30 = 64;
    public static final short PERIOD_MINUTE_60 = 80;
    public static final short PERIOD_MINUTE_1 = 96;
    public static final short PERIOD_MINUTE_1_ALT = 112;
    public static final short PERIOD_MINUTE_1_ALT2 = 113;
    public static final short PERIOD_MINUTE_1_ALT3 = 114;
    public static final short PERIOD_WEEK = 128;
    public static final short PERIOD_MONTH = 144;
    public static final short PERIOD_YEAR = 208;
    public static final short PERIOD_MULTI_YEAR = 224;
    /**
     * The value 1026 also appears as a literal. The byte-array constructor uses it as the function
     * id, and the no-argument constructor uses it as destination and destination version.
     */
    public static final int FUNCTION_ID_KLINE = 1026;
    /**
     * These static settings are read by computeIndicators: MA windows, ATR windows handed to
     * Kline_ATR, and EMA windows. Their setters ignore null and keep the array by reference. New
     * values take effect at the next computeIndicators call on any packet.
     */
    private static int[] maPeriods;
    private static int[] atrPeriods;
    private static int[] emaPeriods;
    /**
     * Number of base candles that regroupByPeriod merges into one; setPeriod sets it. Because it
     * is static, a setPeriod call on one packet changes how every packet regroups from then on.
     */
    private static int groupSize;
    /**
     * Each indicator object is null until the first computeIndicators run that has candles. Later
     * runs reuse the object and call setData with the current list instead of building a new one.
     */
    private Kline_MACD macd;
    private Kline_PSY psy;
    private Kline_RSI rsi;
    private Kline_WR wr;
    private Kline_BIAS bias;
    private Kline_ASI asi;
    private Kline_VR vr;
    private Kline_BOLL boll;
    private Kline_OBV obv;
    private Kline_DMA dma;
    private Kline_DMI dmi;
    private Kline_KDJ kdj;
    private Kline_VOLHS volhs;
    private Kline_CCI cci;
    private Kline_BBI bbi;
    private Kline_TRIX trix;
    private Kline_SAR sar;
    private Kline_ATR atr;
    /**
     * Holds one list per maPeriods entry, in the same order. Each list has one close average per
     * candle in scaled price units, with 0 where the window is longer than the candles seen so
     * far. computeIndicators replaces it on every run.
     */
    private List<List<Float>> maValues;
    /**
     * Holds the EMA of the close for each window in emaPeriods, keyed by window length and already
     * divided by priceScale. A repeated window overwrites its earlier entry.
     */
    private HashMap<Integer, ArrayList<Double>> emaValues;
    /**
     * Only setCodeInfo sets this field, and that call also switches priceFormat. Parsing and the
     * ex-rights methods use getAnswerCodeInfo instead.
     */
    @Deprecated
    protected CodeInfo codeInfo;
    /**
     * Candles in list order. After parsing, this is the list returned by the answer's getItems, or
     * a new list once regroupByPeriod merges groups. Ex-rights methods change these candle objects
     * in place.
     */
    protected List<StockCompDayDataEx> klines;
    /**
     * These hold 5- and 10-candle averages of volume, not of price, with one entry per candle.
     */
    protected List<Float> ma5Values;
    protected List<Float> ma10Values;
    /**
     * Formats the values returned by the format methods. It starts as
     * QuoteSimpleInitPacket.DECIMAL2_FORMAT, and setCodeInfo can replace it with a format for the
     * code.
     */
    protected DecimalFormat priceFormat;
    /**
     * Set once any ex-rights method has adjusted klines. While it is set, the next ex-rights call
     * re-decodes getAnswerBytes first, so adjustments never stack on prices that were already
     * adjusted. resetToRaw clears it.
     */
    private boolean xrApplied;
    /**
     * parseAnswer passes this value to parseData. Only setCompressed changes it; the stream
     * constructor uses its own argument for that one parse and leaves the field false.
     */
    private boolean compressed;
    /**
     * Stores the last code given to setPeriod and nothing more. Grouping follows groupSize, and
     * the request follows dayRequest.
     */
    private short period;
    /**
     * The request body whose period type, count, flag and code the setters fill. The four-argument
     * constructor leaves it null when useInit is false; in that case those setters throw
     * NullPointerException until it is assigned.
     */
    protected ReqDayData dayRequest;

    /**
     * Starts with an empty candle list, period PERIOD_DAY, and a new day request registered
     * through setRequest as this packet's request.
     */
    protected QuoteKlinePacket(final int functionID, final int destination, final int destinationVersion) {
        super(functionID, destination, destinationVersion);
        this.klines = new ArrayList<StockCompDayDataEx>();
        this.priceFormat = QuoteSimpleInitPacket.DECIMAL2_FORMAT;
        this.xrApplied = false;
        this.compressed = false;
        this.period = 16;
        this.dayRequest = new ReqDayData();
        this.setRequest(this.dayRequest);
    }

    /**
     * Works like the three-argument constructor, except that the day request is created and
     * registered only when useInit is true.
     */
    protected QuoteKlinePacket(final int functionID, final int destination, final int destinationVersion, final boolean useInit) {
        super(functionID, destination, destinationVersion);
        this.klines = new ArrayList<StockCompDayDataEx>();
        this.priceFormat = QuoteSimpleInitPacket.DECIMAL2_FORMAT;
        this.xrApplied = false;
        this.compressed = false;
        this.period = 16;
        if (useInit) {
            this.dayRequest = new ReqDayData();
            this.setRequest(this.dayRequest);
        }
    }
    
    /**
     * Decodes a received stream at once. The argument named position becomes the function id.
     * compressed selects how parseData decodes this stream and does not change the compressed
     * field.
     */
    public QuoteKlinePacket(final byte[] stream, final int position, final boolean compressed) {
        super(stream);
        this.klines = new ArrayList<StockCompDayDataEx>();
        this.priceFormat = QuoteSimpleInitPacket.DECIMAL2_FORMAT;
        this.xrApplied = false;
        this.compressed = false;
        this.period = 16;
        this.setFunctionId(position);
        this.parseData(stream, compressed);
    }
    
    /**
     * Builds an empty request packet. The request setters below fill dayRequest.
     */
    public QuoteKlinePacket() {
        this(109, 1026, 1026);
    }
    
    /**
     * Decodes an uncompressed stream with function id 1026.
     */
    public QuoteKlinePacket(final byte[] stream) {
        this(stream, 1026, false);
    }
    
    public void setCompressed(final boolean compressed) {
        this.compressed = compressed;
    }
    
    /**
     * Joins another answer for the same code into this one. Both packets need answer bytes and
     * equal, non-null answer code info; otherwise nothing changes and false is returned. The
     * joined list then goes through the same fill, regroup and indicator steps as parsing.
     */
    public boolean appendPacket(final QuoteKlinePacket packet) {
        if (packet == null) {
            return false;
        }
        if (this.getAnswerBytes() == null || packet.getAnswerBytes() == null) {
            return false;
        }
        final CodeInfo requestCode = this.getAnswerCodeInfo();
        final CodeInfo reqCodeInfo = packet.getAnswerCodeInfo();
        if (requestCode == null || reqCodeInfo == null || !requestCode.equals(reqCodeInfo)) {
            return false;
        }
        final AnsDayData answer = (AnsDayData)this.answer;
        final AnsDayData toAddAnswer = (AnsDayData)packet.answer;
        // The other packet's answer is the one asked to append: it receives this packet's items
        // and raw data, and this answer then takes its items back. mergeDayPacket joins in the
        // opposite direction.
        toAddAnswer.appendItems(answer.getItems(), answer.getRawData());
        answer.setItems(toAddAnswer.getItems(), toAddAnswer.getRawData());
        this.answer = answer;
        this.klines = ((AnsDayData)this.answer).getItems();
        // The order matters. Candles must be complete before grouping, and the indicators must see
        // the grouped list.
        this.fillMissingPrices();
        this.regroupByPeriod();
        this.computeIndicators();
        return true;
    }
    
    /**
     * Replaces klines with merged candles when groupSize is above 1. A full group ends at each
     * index i where i % groupSize == groupSize - 1, so candles after the last full group are
     * dropped. For example, with groupSize 3 and eight candles, indexes 0 to 2 and 3 to 5 become
     * two candles and indexes 6 and 7 are left out. With groupSize 1 the list is left as it is.
     */
    protected void regroupByPeriod() {
        final List<StockCompDayDataEx> regrouped = new ArrayList<StockCompDayDataEx>();
        // With fewer candles than one group, mergeCandles(size-1, size) folds all of them into a
        // single candle. An empty list stays empty.
        if (this.klines.size() < QuoteKlinePacket.groupSize) {
            // For example, groupSize 4 with three candles calls mergeCandles(2, 3), which folds
            // indexes 0 to 2 into one candle.
            final StockCompDayDataEx merged = this.mergeCandles(this.klines.size() - 1, this.klines.size());
            if (merged != null) {
                regrouped.add(merged);
            }
        }
        else {
            for (int i = 0; i < this.klines.size(); ++i) {
                this.klines.get(i);
                // With groupSize 1 this test never passes, so the loop makes no change in that
                // case.
                if (i != 0 && QuoteKlinePacket.groupSize != 1 && i % QuoteKlinePacket.groupSize == QuoteKlinePacket.groupSize - 1) {
                    // The window is the groupSize candles ending at i. For example, i 5 with
                    // groupSize 3 covers indexes 3, 4 and 5.
                    final StockCompDayDataEx merged2 = this.mergeCandles(i, QuoteKlinePacket.groupSize);
                    if (merged2 != null) {
                        regrouped.add(merged2);
                    }
                }
            }
        }
        if (QuoteKlinePacket.groupSize > 1) {
            this.klines = regrouped;
        }
    }
    
    /**
     * Folds the n candles that end at index into a new candle with the date of the first one of
     * that window. The source candles stay as they are, so the list can be regrouped again.
     * Returns null when index is outside the list.
     */
    private StockCompDayDataEx mergeCandles(final int index, final int n) {
        if (index < 0 || this.klines.size() - 1 < index) {
            return null;
        }
        // index - n + 1 must not be negative, or subList throws. Both callers pass windows that
        // start at a multiple of groupSize or at 0. Example: index 5 and n 3 take candles 3, 4 and
        // 5.
        final List<StockCompDayDataEx> list = this.klines.subList(index - n + 1, index + 1);
        final StockCompDayDataEx first = list.get(0);
        final StockCompDayDataEx merged = new StockCompDayDataEx();
        // Only date, open, close, high, low, turnover and volume are set on the new candle.
        merged.setDate(first.getDate());
        merged.setOpen(first.getOpen());
        merged.setClose(list.get(list.size() - 1).getClose());
        // High becomes the largest high and low the smallest low in the window. Volume and
        // turnover are summed as long values.
        int high = first.getHigh();
        int low = first.getLow();
        long amount = first.getTurnover();
        long volume = first.getVolume();
        for (int i = 1; i < list.size(); ++i) {
            final StockCompDayDataEx current = list.get(i);
            if (high < current.getHigh()) {
                high = current.getHigh();
            }
            if (low > current.getLow()) {
                low = current.getLow();
            }
            volume += current.getVolume();
            amount += current.getTurnover();
        }
        merged.setHigh(high);
        merged.setLow(low);
        // getTurnover gives the stored value times 1000, so the sum is stored divided back
        merged.setTurnover(amount / 1000L);
        merged.setVolume(volume);
        return merged;
    }
    
    /**
     * Same checks and steps as appendPacket, but here this answer appends the given packet's items
     * and raw data, so the join runs in the opposite direction.
     */
    public boolean mergeDayPacket(final QuoteKlinePacket packet) {
        if (packet == null) {
            return false;
        }
        if (this.getAnswerBytes() == null || packet.getAnswerBytes() == null) {
            return false;
        }
        final CodeInfo requestCode = this.getAnswerCodeInfo();
        final CodeInfo reqCodeInfo = packet.getAnswerCodeInfo();
        if (requestCode == null || reqCodeInfo == null || !requestCode.equals(reqCodeInfo)) {
            return false;
        }
        final AnsDayData answer = (AnsDayData)this.answer;
        final AnsDayData toAddAnswer = (AnsDayData)packet.answer;
        answer.appendItems(toAddAnswer.getItems(), toAddAnswer.getRawData());
        this.answer = answer;
        this.klines = ((AnsDayData)this.answer).getItems();
        this.fillMissingPrices();
        this.regroupByPeriod();
        this.computeIndicators();
        return true;
    }
    
    /**
     * Forward ex-rights adjustment for week or month candles. The XR records for this packet's
     * code come from xrPack; if the pack, the code or the records are missing, nothing happens.
     * originPacket supplies the daily candles from which adjustInRange rebuilds each affected
     * period's high and low, and period selects week (128) or month (144) bounds. adjustForward
     * then rescales every candle dated before each XR date.
     */
    public void applyXRInRange(final QuoteSimpleXR xrPack, final QuoteRangDayKLinePacket originPacket, final short period) {
        if (xrPack == null) {
            return;
        }
        AnsXR resultXR = null;
        if (this.getAnswerCodeInfo() != null) {
            resultXR = xrPack.getXrData(this.getAnswerCodeInfo());
        }
        if (resultXR == null) {
            return;
        }
        if (resultXR.items == null) {
            return;
        }
        // Once an adjustment has been made, the candles are re-decoded from the raw answer bytes
        // so this call starts from unadjusted prices. If decoding fails, the method returns and
        // leaves klines and the flag unchanged.
        if (this.xrApplied) {
            try {
                this.answer = new AnsDayData(this.getAnswerBytes());
                this.klines = ((AnsDayData)this.answer).getItems();
                this.fillMissingPrices();
            }
            catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        this.xrApplied = true;
        this.adjustInRange(resultXR, originPacket, period);
        this.adjustForward(resultXR);
    }
    
    /**
     * Walks the XR records in list order. For each record dated on or after the first candle, it
     * rescales open, close, high and low of every earlier candle. Each record acts on the prices
     * left by the one before it, so a candle older than two XR dates is adjusted twice.
     */
    private void adjustForward(final AnsXR resultXR) {
        final Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < resultXR.items.size() && !this.klines.isEmpty(); ++i) {
            final XRItem item = resultXR.items.get(i);
            final long curTime = item.time;
            // item.time holds seconds. toDateInt turns it into a yyyyMMdd integer in GMT+8 so it
            // can be compared with getDateInt.
            final int date = toDateInt(calendar, curTime, 0);
            // The loop only runs when klines has candles, so the first element exists.
            final int firstDate = this.klines.get(0).getDateInt();
            // A record dated before the first candle is skipped, because no candle lies before it.
            if (date >= firstDate) {
                for (final StockCompDayDataEx item2 : this.klines) {
                    final int klineTime = item2.getDateInt();
                    if (klineTime < date) {
                        // (price - dividend + allotPrice * ratio) / (1 + ratio)
                        final float aimPercent = item.bonusRatio + item.allotRatio;
                        // Example with priceScale 100, dividend 0.5, no allotment and ratio 0.25:
                        // a close of 1000 becomes (1000 - 50) / 1.25 = 760. The int cast drops any
                        // fraction.
                        final float beginCost = item2.getOpen() - item.dividend * priceScale + item.allotPrice * priceScale * aimPercent;
                        final float lastCost = 1.0f + aimPercent;
                        item2.setOpen((int)(beginCost / lastCost));
                        item2.setClose((int)((item2.getClose() - item.dividend * priceScale + item.allotPrice * priceScale * aimPercent) / lastCost));
                        item2.setHigh((int)((item2.getHigh() - item.dividend * priceScale + item.allotPrice * priceScale * aimPercent) / lastCost));
                        item2.setLow((int)((item2.getLow() - item.dividend * priceScale + item.allotPrice * priceScale * aimPercent) / lastCost));
                    }
                }
            }
        }
        // Indicators are rebuilt from the adjusted prices. With no candles, computeIndicators
        // returns at once.
        this.computeIndicators();
    }
    
    /**
     * Forward adjustment of all candles, without the per-period high and low rebuild that
     * applyXRInRange does. It follows the same lookup and re-decode rules.
     */
    public void applyXR(final QuoteSimpleXR xrPack) {
        if (xrPack == null) {
            return;
        }
        AnsXR resultXR = null;
        if (this.getAnswerCodeInfo() != null) {
            resultXR = xrPack.getXrData(this.getAnswerCodeInfo());
        }
        if (resultXR == null) {
            return;
        }
        if (resultXR.items == null) {
            return;
        }
        if (this.xrApplied) {
            try {
                this.answer = new AnsDayData(this.getAnswerBytes());
                this.klines = ((AnsDayData)this.answer).getItems();
                this.fillMissingPrices();
            }
            catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        this.xrApplied = true;
        this.adjustForward(resultXR);
    }
    
    /**
     * For each XR record dated on or after the first candle, finds the week or month that holds it
     * and rewrites the candles dated inside that range. Their high and low are rebuilt from
     * originPacket's daily candles. Their open is forward-adjusted unless the XR day is the
     * range's first day. Close is left to the later adjustForward pass, and indicators are not
     * recomputed here.
     */
    private void adjustInRange(final AnsXR resultXR, final QuoteRangDayKLinePacket originPacket, final short period) {
        final Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < resultXR.items.size() && !this.klines.isEmpty(); ++i) {
            final XRItem item = resultXR.items.get(i);
            final long curTime = item.time;
            final int date = toDateInt(calendar, curTime, 0);
            final int firstDate = this.klines.get(0).getDateInt();
            if (date >= firstDate) {
                // Periods other than 128 and 144 give no range. In that case the whole method
                // returns at the first record that reaches this point, and later records are not
                // processed.
                final ReqDataRange range = getRangeForDate(date, period);
                if (range == null) {
                    return;
                }
                for (final StockCompDayDataEx item2 : this.klines) {
                    final int itemTime = item2.getDateInt();
                    // Only candles inside the range are rewritten. The loop stops at the first
                    // candle past the range end, which relies on klines being in ascending date
                    // order.
                    if (itemTime >= range.getStart() && itemTime <= range.getEnd()) {
                        final float aimPercent = item.bonusRatio + item.allotRatio;
                        final List<StockCompDayDataEx> interval = originPacket.getKlines();
                        final int initOpen = item2.getOpen();
                        // high and low are rebuilt from the daily candles of the period
                        int initClose = 0;
                        // initClose ends as the highest daily high and initHigh as the lowest
                        // daily low. They start at 0 and Integer.MAX_VALUE, and each matched day
                        // raises or lowers them.
                        int initHigh = Integer.MAX_VALUE;
                        int curIndex = -1;
                        // k steps through yyyyMMdd integers from the range start to its end.
                        // Across a month end, for example from 20230529 to 20230602, it also
                        // visits numbers such as 20230532 that are not dates; they match no daily
                        // candle.
                        int k = range.getStart();
                        while (k <= range.getEnd()) {
                            boolean match = false;
                            for (int j = 0; j < interval.size(); ++j) {
                                final StockCompDayDataEx klineI = interval.get(j);
                                final int dateI = klineI.getDateInt();
                                if (dateI == k) {
                                    match = true;
                                    final int highI = klineI.getHigh();
                                    final int lowI = klineI.getLow();
                                    // At the XR day, the extremes gathered from earlier days are
                                    // forward-adjusted before that day's own high and low are
                                    // folded in. Days from the XR date on therefore stay
                                    // unadjusted.
                                    if (dateI == date) {
                                        curIndex = j;
                                        initClose = (int)((initClose - item.dividend * priceScale + item.allotPrice * priceScale * aimPercent) / (1.0f + aimPercent));
                                        initHigh = (int)((initHigh - item.dividend * priceScale + item.allotPrice * priceScale * aimPercent) / (1.0f + aimPercent));
                                    }
                                    if (initClose <= highI) {
                                        initClose = highI;
                                    }
                                    if (initHigh >= lowI) {
                                        initHigh = lowI;
                                    }
                                    break;
                                }
                            }
                            // When the XR date has no daily candle, the extremes are adjusted at
                            // that date, and curIndex becomes the difference k - range start
                            // instead of a list position.
                            if (!match && k != range.getStart() && k == date) {
                                curIndex = k - range.getStart();
                                initClose = (int)((initClose - item.dividend * priceScale + item.allotPrice * priceScale * aimPercent) / (1.0f + aimPercent));
                                initHigh = (int)((initHigh - item.dividend * priceScale + item.allotPrice * priceScale * aimPercent) / (1.0f + aimPercent));
                            }
                            ++k;
                        }
                        // The open stays as it is only when the daily candle at curIndex is dated
                        // the range's first day, that is, when the XR falls on the first day of
                        // the period. Otherwise the open is forward-adjusted like the other
                        // prices.
                        if (curIndex != -1 && curIndex < interval.size() && interval.get(curIndex).getDateInt() == range.getStart()) {
                            item2.setOpen(initOpen);
                        }
                        else {
                            item2.setOpen((int)((initOpen - item.dividend * priceScale + item.allotPrice * priceScale * aimPercent) / (1.0f + aimPercent)));
                        }
                        // High and low come from the rebuilt extremes; close is not changed here.
                        item2.setHigh(initClose);
                        item2.setLow(initHigh);
                    }
                    else if (itemTime > range.getEnd()) {
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Backward counterpart of applyXRInRange. It runs the same in-range rebuild of period high,
     * low and open, then backward-adjusts candles dated on or after each XR date.
     */
    public void applyBackwardXRInRange(final QuoteSimpleXR xrPack, final QuoteRangDayKLinePacket originPacket, final short period) {
        if (xrPack == null) {
            return;
        }
        AnsXR resultXR = null;
        if (this.getAnswerCodeInfo() != null) {
            resultXR = xrPack.getXrData(this.getAnswerCodeInfo());
        }
        if (resultXR == null) {
            return;
        }
        if (resultXR.items == null) {
            return;
        }
        if (this.xrApplied) {
            try {
                this.answer = new AnsDayData(this.getAnswerBytes());
                this.klines = ((AnsDayData)this.answer).getItems();
                this.fillMissingPrices();
            }
            catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        this.xrApplied = true;
        this.adjustInRange(resultXR, originPacket, period);
        this.adjustBackward(resultXR);
    }
    
    /**
     * Backward adjustment of all candles. Prices before each XR date stay as they are. It follows
     * the same lookup and re-decode rules as applyXR.
     */
    public void applyBackwardXR(final QuoteSimpleXR xrPack) {
        if (xrPack == null) {
            return;
        }
        AnsXR resultXR = null;
        if (this.getAnswerCodeInfo() != null) {
            resultXR = xrPack.getXrData(this.getAnswerCodeInfo());
        }
        if (resultXR == null) {
            return;
        }
        if (resultXR.items == null) {
            return;
        }
        if (this.xrApplied) {
            try {
                this.answer = new AnsDayData(this.getAnswerBytes());
                this.klines = ((AnsDayData)this.answer).getItems();
                this.fillMissingPrices();
            }
            catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        this.xrApplied = true;
        this.adjustBackward(resultXR);
    }
    
    /**
     * Walks XR records from the last to the first. Each record rescales every candle dated on or
     * after its date, so a candle is adjusted once for each record that precedes it. There is no
     * first-candle check: a record older than all candles applies to all of them.
     */
    private void adjustBackward(final AnsXR resultXR) {
        final Calendar calendar = Calendar.getInstance();
        for (int i = resultXR.items.size() - 1; i >= 0; --i) {
            final XRItem item = resultXR.items.get(i);
            final long curTime = item.time;
            final int date = toDateInt(calendar, curTime, 0);
            for (final StockCompDayDataEx item2 : this.klines) {
                final int klineTime = item2.getDateInt();
                if (klineTime >= date) {
                    // price * (1 + ratio) - allotPrice * ratio + dividend
                    final float aimPercent = item.bonusRatio + item.allotRatio;
                    // Example with priceScale 100, dividend 0.5, no allotment and ratio 0.25: a
                    // close of 760 becomes 760 * 1.25 + 50 = 1000, which undoes the forward
                    // example. The int cast drops any fraction.
                    final float beginCost = item2.getOpen();
                    final float lastCost = 1.0f + aimPercent;
                    item2.setOpen((int)(beginCost * lastCost - item.allotPrice * priceScale * aimPercent + item.dividend * priceScale));
                    item2.setClose((int)(item2.getClose() * lastCost - item.allotPrice * priceScale * aimPercent + item.dividend * priceScale));
                    item2.setHigh((int)(item2.getHigh() * lastCost - item.allotPrice * priceScale * aimPercent + item.dividend * priceScale));
                    item2.setLow((int)(item2.getLow() * lastCost - item.allotPrice * priceScale * aimPercent + item.dividend * priceScale));
                }
            }
        }
        this.computeIndicators();
    }
    
    /**
     * Combines both adjustments around beginTime, a yyyyMMdd integer compared with getDateInt.
     * Candles from beginTime on are backward-adjusted for records they fall on or after. Candles
     * before beginTime are forward-adjusted for records they fall before. Each record acts on the
     * prices left by the one before it.
     */
    public void applyXRByDate(final QuoteSimpleXR xrPack, final int beginTime) {
        if (xrPack == null) {
            return;
        }
        AnsXR resultXR = null;
        if (this.getAnswerCodeInfo() != null) {
            resultXR = xrPack.getXrData(this.getAnswerCodeInfo());
        }
        if (resultXR == null) {
            return;
        }
        if (resultXR.items == null) {
            return;
        }
        if (this.xrApplied) {
            try {
                this.answer = new AnsDayData(this.getAnswerBytes());
                this.klines = ((AnsDayData)this.answer).getItems();
                this.fillMissingPrices();
            }
            catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        this.xrApplied = true;
        final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        for (final XRItem item : resultXR.items) {
            final long curTime = item.time;
            // The date is built from a GMT+8 Calendar here, matching the other methods that use
            // GMT+8 through toDateInt. month is zero-based, so 1 is added. For example, 2023,
            // month 5 and day 9 give 20230609.
            calendar.setTimeInMillis(curTime * 1000L);
            // Calendar field 1 is YEAR, 2 is MONTH and 5 is DAY_OF_MONTH.
            final long year = calendar.get(1);
            final long month = calendar.get(2);
            final long day = calendar.get(5);
            final long nowTime = year * 10000L + (month + 1L) * 100L + day;
            // Records dated before the first candle are skipped here, whereas adjustBackward
            // applies them to every candle.
            if (this.klines.isEmpty() || nowTime < this.klines.get(0).getDateInt()) {
                continue;
            }
            for (final StockCompDayDataEx item2 : this.klines) {
                final long klineTime = item2.getDateInt();
                final float aimPercent = item.bonusRatio + item.allotRatio;
                // backward adjustment from beginTime on, forward adjustment before it
                if (klineTime >= beginTime) {
                    // Example: beginTime 20230101 and an XR on 20230609. Candles from 20230609 on
                    // are backward-adjusted, candles before 20230101 are forward-adjusted, and
                    // candles from 20230101 to 20230608 keep their prices for this record.
                    if (klineTime >= nowTime) {
                        final float beginCost = item2.getOpen();
                        final float lastCost = 1.0f + aimPercent;
                        item2.setOpen((int)(beginCost * lastCost - item.allotPrice * priceScale * aimPercent + item.dividend * priceScale));
                        item2.setClose((int)(item2.getClose() * lastCost - item.allotPrice * priceScale * aimPercent + item.dividend * priceScale));
                        item2.setHigh((int)(item2.getHigh() * lastCost - item.allotPrice * priceScale * aimPercent + item.dividend * priceScale));
                        item2.setLow((int)(item2.getLow() * lastCost - item.allotPrice * priceScale * aimPercent + item.dividend * priceScale));
                    }
                }
                else if (klineTime < nowTime) {
                    final float beginCost = item2.getOpen() - item.dividend * priceScale + item.allotPrice * priceScale * aimPercent;
                    final float lastCost = 1.0f + aimPercent;
                    item2.setOpen((int)(beginCost / lastCost));
                    item2.setClose((int)((item2.getClose() - item.dividend * priceScale + item.allotPrice * priceScale * aimPercent) / lastCost));
                    item2.setHigh((int)((item2.getHigh() - item.dividend * priceScale + item.allotPrice * priceScale * aimPercent) / lastCost));
                    item2.setLow((int)((item2.getLow() - item.dividend * priceScale + item.allotPrice * priceScale * aimPercent) / lastCost));
                }
            }
        }
        this.computeIndicators();
    }
    
    /**
     * Undoes ex-rights adjustment by re-decoding the raw answer bytes and running the full
     * pipeline, including regrouping. It does nothing unless an adjustment is in place. The flag
     * is cleared before decoding, so if decoding fails it reads false even though the candles
     * still hold adjusted prices.
     */
    public void resetToRaw() {
        if (!this.xrApplied) {
            return;
        }
        this.xrApplied = false;
        try {
            this.answer = new AnsDayData(this.getAnswerBytes());
            this.klines = ((AnsDayData)this.answer).getItems();
            this.fillMissingPrices();
            this.regroupByPeriod();
            this.computeIndicators();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Decodes the body into AnsDayData, records the answer's code info, then fills, regroups and
     * computes indicators. Any exception, whether from decoding or a later step, sets the error
     * text, prints the trace and returns false. Fields assigned before the failing step keep their
     * new values.
     */
    protected boolean parseData(final byte[] body, final boolean compressed) {
        try {
            this.answer = new AnsDayData(body, compressed);
            this.applyAnswerCodeInfo();
            this.klines = ((AnsDayData)this.answer).getItems();
            this.fillMissingPrices();
            this.regroupByPeriod();
            this.computeIndicators();
        }
        catch (Exception e) {
            this.setErrorInfo("K\u7ebf\u62a5\u6587\u89e3\u5305\u5931\u8d25\uff01");
            e.printStackTrace();
            return false;
        }
        return true;
    }
    
    /**
     * Reads the compressed field, so setCompressed must be called before parseAnswer for
     * compressed bodies.
     */
    @Override
    public boolean parseAnswer(final byte[] body) {
        return this.parseData(body, this.compressed);
    }
    
    /**
     * Rebuilds every derived series from klines. Null or empty klines return at once and leave
     * earlier indicators and MA and EMA lists in place. MACD and DMA also receive the current
     * priceScale. The method is synchronized, so rebuilds on one packet never interleave; the
     * getters are not synchronized.
     */
    public synchronized void computeIndicators() {
        if (this.klines == null) {
            return;
        }
        if (this.klines.size() <= 0) {
            return;
        }
        if (this.kdj == null) {
            this.kdj = new Kline_KDJ(this.klines);
        }
        else {
            this.kdj.setData(this.klines);
        }
        if (this.macd == null) {
            this.macd = new Kline_MACD(this.klines);
        }
        else {
            this.macd.setData(this.klines);
        }
        this.macd.setPriceScale(this.getPriceScale());
        // MA lists are rebuilt from scratch on each run, one per maPeriods entry. They are filled
        // candle by candle together with the 5- and 10-candle volume averages.
        final int maCount = QuoteKlinePacket.maPeriods.length;
        this.maValues = new ArrayList<List<Float>>();
        for (int i = 0; i < maCount; ++i) {
            this.maValues.add(new ArrayList<Float>());
        }
        this.ma5Values = new ArrayList<Float>();
        this.ma10Values = new ArrayList<Float>();
        for (int k = 0; k < this.getCount(); ++k) {
            for (int j = 0; j < maCount; ++j) {
                final int period = QuoteKlinePacket.maPeriods[j];
                this.maValues.get(j).add(this.computeMaValue(period, k));
            }
            this.ma5Values.add(this.computeVolumeMa(5, k));
            this.ma10Values.add(this.computeVolumeMa(10, k));
        }
        this.computeEmaValues();
        if (this.rsi == null) {
            this.rsi = new Kline_RSI(this.klines);
        }
        else {
            this.rsi.setData(this.klines);
        }
        if (this.wr == null) {
            this.wr = new Kline_WR(this.klines);
        }
        else {
            this.wr.setData(this.klines);
        }
        if (this.psy == null) {
            this.psy = new Kline_PSY(this.klines);
        }
        else {
            this.psy.setData(this.klines);
        }
        if (this.bias == null) {
            this.bias = new Kline_BIAS(this.klines);
        }
        else {
            this.bias.setData(this.klines);
        }
        if (this.boll == null) {
            this.boll = new Kline_BOLL(this.klines);
        }
        else {
            this.boll.setData(this.klines);
        }
        if (this.dma == null) {
            this.dma = new Kline_DMA(this.klines);
        }
        else {
            this.dma.setData(this.klines);
        }
        this.dma.setPriceScale(this.getPriceScale());
        if (this.asi == null) {
            this.asi = new Kline_ASI(this.klines);
        }
        else {
            this.asi.setData(this.klines);
        }
        if (this.vr == null) {
            this.vr = new Kline_VR(this.klines);
        }
        else {
            this.vr.setData(this.klines);
        }
        if (this.obv == null) {
            this.obv = new Kline_OBV(this.klines);
        }
        else {
            this.obv.setData(this.klines);
        }
        if (this.volhs == null) {
            this.volhs = new Kline_VOLHS(this.klines);
        }
        else {
            this.volhs.setData(this.klines);
        }
        if (this.dmi == null) {
            this.dmi = new Kline_DMI(this.klines);
        }
        else {
            this.dmi.setData(this.klines);
        }
        if (this.cci == null) {
            this.cci = new Kline_CCI(this.klines);
        }
        else {
            this.cci.setData(this.klines);
        }
        if (this.bbi == null) {
            this.bbi = new Kline_BBI(this.klines);
        }
        else {
            this.bbi.setData(this.klines);
        }
        if (this.trix == null) {
            this.trix = new Kline_TRIX(this.klines);
        }
        else {
            this.trix.setData(this.klines);
        }
        System.out.println("-------trixData------>" + this.trix.toString());
        if (this.sar == null) {
            this.sar = new Kline_SAR(this.klines);
        }
        else {
            this.sar.setData(this.klines);
        }
        // The ATR windows are passed as a static setting just before the ATR object is built or
        // refreshed.
        Kline_ATR.setPeriods(QuoteKlinePacket.atrPeriods);
        if (this.atr == null) {
            this.atr = new Kline_ATR(this.klines);
        }
        else {
            this.atr.setData(this.klines);
        }
    }
    
    public Kline_KDJ getKdj() {
        return this.kdj;
    }
    
    public Kline_MACD getMacd() {
        return this.macd;
    }
    
    /**
     * Each setter forwards its array to the static setPeriods of the matching indicator class.
     */
    public static void setRsiPeriods(final int[] periods) {
        Kline_RSI.setPeriods(periods);
    }
    
    public static void setSarPeriods(final int[] periods) {
        Kline_SAR.setPeriods(periods);
    }
    
    public static void setWrPeriods(final int[] periods) {
        Kline_WR.setPeriods(periods);
    }
    
    public static void setPsyPeriods(final int[] periods) {
        Kline_PSY.setPeriods(periods);
    }
    
    /**
     * A null array is ignored. The array is kept by reference, so changing its contents later
     * changes the windows used at the next computeIndicators call.
     */
    public static void setEmaPeriods(final int[] periods) {
        if (periods == null) {
            return;
        }
        QuoteKlinePacket.emaPeriods = periods;
    }
    
    public static void setMaPeriods(final int[] periods) {
        if (periods == null) {
            return;
        }
        QuoteKlinePacket.maPeriods = periods;
    }
    
    public static void setAtrPeriods(final int[] periods) {
        if (periods == null) {
            return;
        }
        QuoteKlinePacket.atrPeriods = periods;
    }
    
    public static void setMacdPeriods(final int[] periods) {
        Kline_MACD.setPeriods(periods);
    }
    
    public static void setKdjPeriods(final int[] periods) {
        Kline_KDJ.setPeriods(periods);
    }
    
    public static void setBiasPeriods(final int[] periods) {
        Kline_BIAS.setPeriods(periods);
    }
    
    public static void setBollPeriods(final int[] periods) {
        Kline_BOLL.setPeriods(periods);
    }
    
    public static void setDmaPeriods(final int[] periods) {
        Kline_DMA.setPeriods(periods);
    }
    
    public static void setVrPeriods(final int[] periods) {
        Kline_VR.setPeriods(periods);
    }
    
    public static void setVolhsPeriods(final int[] periods) {
        Kline_VOLHS.setPeriods(periods);
    }
    
    public static void setDmiPeriods(final int[] periods) {
        Kline_DMI.setPeriods(periods);
    }
    
    public static void setCciPeriods(final int[] periods) {
        Kline_CCI.setPeriods(periods);
    }
    
    public static void setBbiPeriods(final int[] periods) {
        Kline_BBI.setPeriods(periods);
    }
    
    public static void setTrixPeriods(final int[] periods) {
        Kline_TRIX.setPeriods(periods);
    }
    
    /**
     * Computes one EMA per window with weight k = 2 / (period + 1), seeded with the first close.
     * Example for period 5: k is 1/3, so closes of 10 then 13 after division by priceScale give 10
     * and then 10 * 2/3 + 13/3 = 11. computeIndicators calls it only when there is at least one
     * candle, which get(0) needs.
     */
    private void computeEmaValues() {
        final int emaCount = QuoteKlinePacket.emaPeriods.length;
        this.emaValues = new HashMap<Integer, ArrayList<Double>>();
        for (int i = 0; i < emaCount; ++i) {
            final ArrayList<Double> result = new ArrayList<Double>();
            final int period = QuoteKlinePacket.emaPeriods[i];
            final double k = 2.0 / (period + 1);
            double emaPrice = this.klines.get(0).getClose() / priceScale;
            result.add(emaPrice);
            for (int j = 1; j < this.klines.size(); ++j) {
                final double cur = this.klines.get(j).getClose() / priceScale;
                emaPrice = emaPrice * (1.0 - k) + cur * k;
                result.add(emaPrice);
            }
            this.emaValues.put(QuoteKlinePacket.emaPeriods[i], result);
        }
    }
    
    /**
     * Returns the EMA at the current candle for a window in emaPeriods. It returns 0 when EMAs
     * were never computed, the window is absent, or currentIndex is past the end.
     */
    public double getEmaAt(final int emaPeriod) {
        if (this.emaValues == null) {
            return 0.0;
        }
        if (this.emaValues.get(emaPeriod) == null) {
            return 0.0;
        }
        if (this.emaValues.get(emaPeriod).size() <= this.currentIndex) {
            return 0.0;
        }
        return this.emaValues.get(emaPeriod).get(this.currentIndex);
    }
    
    /**
     * Averages three EMAs of the close, with windows emaPeriod, 2 * emaPeriod and 4 * emaPeriod,
     * candle by candle, and leaves emaValues untouched. Example: emaPeriod 5 averages the 5-, 10-
     * and 20-candle EMAs. klines must hold at least one candle, or get(0) throws.
     */
    public ArrayList<Double> computeAverageEma(final int emaPeriod) {
        final int emaCount = 3;
        final int[] emaPeriods = { 1 * emaPeriod, 2 * emaPeriod, 4 * emaPeriod };
        final HashMap<Integer, ArrayList<Double>> emaValues = new HashMap<Integer, ArrayList<Double>>();
        for (int i = 0; i < emaCount; ++i) {
            final ArrayList<Double> result = new ArrayList<Double>();
            final int period = emaPeriods[i];
            final double k = 2.0 / (period + 1);
            double emaPrice = this.klines.get(0).getClose() / priceScale;
            result.add(emaPrice);
            for (int j = 1; j < this.klines.size(); ++j) {
                final double cur = this.klines.get(j).getClose() / priceScale;
                emaPrice = emaPrice * (1.0 - k) + cur * k;
                result.add(emaPrice);
            }
            emaValues.put(emaPeriods[i], result);
        }
        final ArrayList<Double> ema1 = emaValues.get(emaPeriods[0]);
        final ArrayList<Double> ema2 = emaValues.get(emaPeriods[1]);
        final ArrayList<Double> ema3 = emaValues.get(emaPeriods[2]);
        final ArrayList<Double> result2 = new ArrayList<Double>();
        for (int k2 = 0; k2 < ema1.size(); ++k2) {
            result2.add((ema1.get(k2) + ema2.get(k2) + ema3.get(k2)) / 3.0);
        }
        return result2;
    }
    
    public Kline_RSI getRsi() {
        return this.rsi;
    }
    
    public Kline_WR getWr() {
        return this.wr;
    }
    
    public Kline_PSY getPsy() {
        return this.psy;
    }
    
    public void setRequestCount(final int count) {
        this.dayRequest.setCount(count);
    }
    
    public void setRequestFlag(final short flag) {
        this.dayRequest.setFlag(flag);
    }
    
    /**
     * Stores the period and sets dayRequest's period type and the shared groupSize. Base codes
     * request themselves with groupSize 1. Code 49 requests 48 in pairs; 112, 113 and 114 request
     * 96 in groups of 2, 3 and 4; 193 requests 192 in threes. Other codes leave groupSize and the
     * request period unchanged. Regrouping happens during parsing, so this must be called before
     * the answer is parsed.
     */
    public void setPeriod(final short cycPeriod) {
        this.period = cycPeriod;
        // composite periods request the base period and merge groupSize candles
        switch (cycPeriod) {
            case 16: {
                QuoteKlinePacket.groupSize = 1;
                this.dayRequest.setPeriodType((short)16);
                break;
            }
            case 224: {
                QuoteKlinePacket.groupSize = 1;
                this.dayRequest.setPeriodType((short)224);
                break;
            }
            case 208: {
                QuoteKlinePacket.groupSize = 1;
                this.dayRequest.setPeriodType((short)208);
                break;
            }
            case 48: {
                QuoteKlinePacket.groupSize = 1;
                this.dayRequest.setPeriodType((short)48);
                break;
            }
            case 49: {
                QuoteKlinePacket.groupSize = 2;
                this.dayRequest.setPeriodType((short)48);
                break;
            }
            case 64: {
                QuoteKlinePacket.groupSize = 1;
                this.dayRequest.setPeriodType((short)64);
                break;
            }
            case 80: {
                QuoteKlinePacket.groupSize = 1;
                this.dayRequest.setPeriodType((short)80);
                break;
            }
            case 128: {
                QuoteKlinePacket.groupSize = 1;
                this.dayRequest.setPeriodType((short)128);
                break;
            }
            case 144: {
                QuoteKlinePacket.groupSize = 1;
                this.dayRequest.setPeriodType((short)144);
                break;
            }
            case 96: {
                QuoteKlinePacket.groupSize = 1;
                this.dayRequest.setPeriodType((short)96);
                break;
            }
            case 112: {
                QuoteKlinePacket.groupSize = 2;
                this.dayRequest.setPeriodType((short)96);
                break;
            }
            case 113: {
                QuoteKlinePacket.groupSize = 3;
                this.dayRequest.setPeriodType((short)96);
                break;
            }
            case 114: {
                QuoteKlinePacket.groupSize = 4;
                this.dayRequest.setPeriodType((short)96);
                break;
            }
            case 193: {
                QuoteKlinePacket.groupSize = 3;
                this.dayRequest.setPeriodType((short)192);
                break;
            }
            case 192: {
                QuoteKlinePacket.groupSize = 1;
                this.dayRequest.setPeriodType((short)192);
                break;
            }
        }
    }
    
    /**
     * Sets the code both in the day request body and as the packet's request code info.
     */
    public void setRequestCode(final CodeInfo codeInfo) {
        this.dayRequest.setCode(codeInfo);
        this.setRequestCodeInfo(codeInfo);
    }
    
    @Override
    public int getCount() {
        if (this.klines == null) {
            return 0;
        }
        return this.klines.size();
    }
    
    @Deprecated
    public CodeInfo getCodeInfo() {
        return this.codeInfo;
    }
    
    /**
     * A null code leaves priceFormat as it was.
     */
    @Deprecated
    public void setCodeInfo(final CodeInfo codeInfo) {
        this.codeInfo = codeInfo;
        if (codeInfo != null) {
            this.priceFormat = QuoteSimpleInitPacket.getPriceFormat(codeInfo);
        }
    }
    
    /**
     * Returns the raw getDate value of the current candle, or 0 outside the list.
     */
    public long getCurrentDate() {
        return this.getDateAt(this.currentIndex);
    }
    
    public long getDateAt(final int index) {
        if (index < 0 || index >= this.getCount()) {
            return 0L;
        }
        return this.klines.get(index).getDate();
    }
    
    /**
     * The price getters divide the scaled integer by priceScale and return 0 when currentIndex is
     * outside the list.
     */
    public float getOpen() {
        if (this.currentIndex >= 0 && this.currentIndex < this.getCount()) {
            return this.klines.get(this.currentIndex).getOpen() / priceScale;
        }
        return 0.0f;
    }
    
    public String formatOpen() {
        return this.priceFormat.format(this.getOpen());
    }
    
    public float getHigh() {
        if (this.currentIndex >= 0 && this.currentIndex < this.getCount()) {
            return this.klines.get(this.currentIndex).getHigh() / priceScale;
        }
        return 0.0f;
    }
    
    public String formatHigh() {
        return this.priceFormat.format(this.getHigh());
    }
    
    public float getLow() {
        if (this.currentIndex >= 0 && this.currentIndex < this.getCount()) {
            return this.klines.get(this.currentIndex).getLow() / priceScale;
        }
        return 0.0f;
    }
    
    public String formatLow() {
        return this.priceFormat.format(this.getLow());
    }
    
    public float getClose() {
        return this.getCloseAt(this.currentIndex);
    }
    
    public String formatClose() {
        return this.priceFormat.format(this.getClose());
    }
    
    /**
     * Returns 0 at the first candle, because index -1 is outside the list.
     */
    public float getPrevClose() {
        return this.getCloseAt(this.currentIndex - 1);
    }
    
    public String formatPrevClose() {
        return this.priceFormat.format(this.getCloseAt(this.currentIndex - 1));
    }
    
    /**
     * Never throws for a bad index; outside the list it returns 0.
     */
    public float getCloseAt(final int index) throws IndexOutOfBoundsException {
        if (index >= 0 && index < this.getCount()) {
            return this.klines.get(index).getClose() / priceScale;
        }
        return 0.0f;
    }
    
    public String formatCloseAt(final int index) throws IndexOutOfBoundsException {
        return this.priceFormat.format(this.getCloseAt(index));
    }
    
    /**
     * Returns getTurnover as it is, not divided by priceScale; getVolume below does the same with
     * volume.
     */
    public long getAmount() {
        if (this.currentIndex >= 0 && this.currentIndex < this.getCount()) {
            return this.klines.get(this.currentIndex).getTurnover();
        }
        return 0L;
    }
    
    public String getAmountText() {
        return "" + this.getAmount();
    }
    
    public long getVolume() {
        if (this.currentIndex >= 0 && this.currentIndex < this.getCount()) {
            return this.klines.get(this.currentIndex).getVolume();
        }
        return 0L;
    }
    
    public String getVolumeText() {
        return "" + this.getVolume();
    }
    
    public int getTradeCount() {
        if (this.currentIndex >= 0 && this.currentIndex < this.getCount()) {
            return this.klines.get(this.currentIndex).getTradeCount();
        }
        return 0;
    }
    
    /**
     * Reads getTotalShares of the current candle, and getSettlement reads getTotalAmount. Neither
     * divides by priceScale.
     */
    public long getPosition() {
        if (this.currentIndex >= 0 && this.currentIndex < this.getCount()) {
            return this.klines.get(this.currentIndex).getTotalShares();
        }
        return 0L;
    }
    
    public long getSettlement() {
        if (this.currentIndex >= 0 && this.currentIndex < this.getCount()) {
            return this.klines.get(this.currentIndex).getTotalAmount();
        }
        return 0L;
    }
    
    /** The settlement price of the bar at index (futures), 0 outside the bars. */
    public float getSettlementPriceAt(final int index) {
        if (index >= 0 && index < this.getCount()) {
            return this.klines.get(index).getTotalAmount() / priceScale;
        }
        return 0.0f;
    }

    /**
     * Reads the candle's getTradeCount divided by priceScale, or 0 outside the list.
     */
    public float getFactorAt(final int index) throws IndexOutOfBoundsException {
        if (index >= 0 && index < this.getCount()) {
            return this.klines.get(index).getTradeCount() / priceScale;
        }
        return 0.0f;
    }
    
    public String getTradeCountText() {
        return "" + this.getTradeCount();
    }
    
    /**
     * The difference between the current and previous close, divided by priceScale. It is 0 for
     * the first candle or outside the list.
     */
    public float getChange() {
        if (this.currentIndex < 0 || this.currentIndex >= this.getCount()) {
            return 0.0f;
        }
        if (this.currentIndex > 0) {
            return (this.klines.get(this.currentIndex).getClose() - this.klines.get(this.currentIndex - 1).getClose()) / priceScale;
        }
        return 0.0f;
    }
    
    /**
     * Shows -- only at index 0. Any other index, including one outside the list, formats the
     * numeric result.
     */
    public String formatChange() {
        if (this.currentIndex == 0) {
            return "--";
        }
        return this.priceFormat.format(this.getChange());
    }
    
    /**
     * Works in scaled integers: close * 10000 / previous close - 10000 gives hundredths of a
     * percent, and dividing by 100 gives percent. Example: closes 1000 then 1050 give 10500 -
     * 10000 = 500, so 5.0. A previous close of 0 gives Infinity or NaN through double division
     * rather than an exception.
     */
    public double getChangePercent() {
        if (this.currentIndex < 0 || this.currentIndex >= this.getCount()) {
            return 0.0;
        }
        double changPercent = 0.0;
        if (this.currentIndex > 0) {
            changPercent = (double)this.klines.get(this.currentIndex).getClose() * 10000.0 / this.klines.get(this.currentIndex - 1).getClose() - 10000.0;
        }
        return changPercent / 100.0;
    }
    
    /**
     * Applies priceFormat without adding a percent sign.
     */
    public String formatChangePercent() {
        if (this.currentIndex == 0) {
            return "--";
        }
        return this.priceFormat.format(this.getChangePercent());
    }
    
    /**
     * Simple average of the closes of the days candles ending at index, in scaled units. It stays
     * 0 until index reaches days - 1. Example: days 5 gives 0 for indexes 0 to 3 and the mean of
     * candles 0 to 4 at index 4. The long sum keeps int prices from overflowing.
     */
    private float computeMaValue(final int days, final int index) {
        if (this.getCount() <= 0) {
            return 0.0f;
        }
        if (index < days - 1) {
            return 0.0f;
        }
        long sum = 0L;
        for (int i = 0; i < days; ++i) {
            sum += this.klines.get(index - i).getClose();
        }
        return sum / (float)days;
    }
    
    /**
     * index picks a position in maPeriods, not a candle; the candle is currentIndex.
     */
    @Deprecated
    public float getMaByIndex(final int index) {
        if (QuoteKlinePacket.maPeriods == null || this.maValues == null) {
            return 0.0f;
        }
        if (index < 0 || index >= QuoteKlinePacket.maPeriods.length) {
            return 0.0f;
        }
        return this.getMaValue(QuoteKlinePacket.maPeriods[index], this.currentIndex);
    }
    
    /**
     * index picks the window by its position in maPeriods, and timeIndex picks the candle.
     */
    @Deprecated
    public float getMaAt(final int index, final int timeIndex) {
        if (QuoteKlinePacket.maPeriods == null || this.maValues == null) {
            return 0.0f;
        }
        if (index < 0 || index >= QuoteKlinePacket.maPeriods.length) {
            return 0.0f;
        }
        return this.getMaValue(QuoteKlinePacket.maPeriods[index], timeIndex);
    }
    
    public float getMa(final int days) {
        return this.getMaValue(days, this.currentIndex);
    }
    
    /**
     * Finds the list whose window equals days and returns its value at timeIndex divided by
     * priceScale. It returns 0 when days is not in maPeriods, when timeIndex is outside the list,
     * or when the candle is within the first days - 1.
     */
    public float getMaValue(final int days, final int timeIndex) {
        if (QuoteKlinePacket.maPeriods == null || QuoteKlinePacket.maPeriods.length <= 0 || this.maValues == null || this.maValues.size() <= 0) {
            return 0.0f;
        }
        // Every MA list has one entry per candle, so the first list's size bounds timeIndex for
        // all windows.
        if (timeIndex < 0 || this.maValues.get(0) == null || timeIndex >= this.maValues.get(0).size()) {
            return 0.0f;
        }
        for (int i = 0; i < QuoteKlinePacket.maPeriods.length && i < this.maValues.size(); ++i) {
            if (days == QuoteKlinePacket.maPeriods[i]) {
                if (this.maValues.get(i) != null) {
                    if (timeIndex >= 0) {
                        if (timeIndex < this.maValues.get(i).size()) {
                            return this.maValues.get(i).get(timeIndex) / priceScale;
                        }
                    }
                }
            }
        }
        return 0.0f;
    }
    
    /**
     * Largest MA across all windows at one candle, divided by priceScale. Because it starts at 0,
     * warm-up zeros never win, and the result is 0 while every window is still warming up.
     */
    public float getMaMaxAt(final int beginTime) {
        if (QuoteKlinePacket.maPeriods == null || QuoteKlinePacket.maPeriods.length <= 0 || this.maValues == null || this.maValues.size() <= 0) {
            return 0.0f;
        }
        if (beginTime < 0 || this.maValues.get(0) == null || beginTime >= this.maValues.get(0).size()) {
            return 0.0f;
        }
        float maxValue = 0.0f;
        for (int i = 0; i < QuoteKlinePacket.maPeriods.length && i < this.maValues.size(); ++i) {
            if (this.maValues.get(i) != null) {
                if (beginTime < this.maValues.get(i).size()) {
                    final float value = this.maValues.get(i).get(beginTime) / priceScale;
                    if (value > maxValue) {
                        maxValue = value;
                    }
                }
            }
        }
        return maxValue;
    }
    
    /**
     * Same as getMaMaxAt but in scaled units truncated to int, so getMaxPriceInRange can compare
     * it with raw candle prices.
     */
    public int getMaMaxIntAt(final int beginTime) {
        if (QuoteKlinePacket.maPeriods == null || QuoteKlinePacket.maPeriods.length <= 0 || this.maValues == null || this.maValues.size() <= 0) {
            return 0;
        }
        if (beginTime < 0 || this.maValues.get(0) == null || beginTime >= this.maValues.get(0).size()) {
            return 0;
        }
        float maxValue = 0.0f;
        for (int i = 0; i < QuoteKlinePacket.maPeriods.length && i < this.maValues.size(); ++i) {
            if (this.maValues.get(i) != null) {
                if (beginTime < this.maValues.get(i).size()) {
                    final float value = this.maValues.get(i).get(beginTime);
                    if (value > maxValue) {
                        maxValue = value;
                    }
                }
            }
        }
        return (int)maxValue;
    }
    
    /**
     * Smallest non-zero MA at one candle, divided by priceScale. Zeros are skipped because they
     * mark windows without enough candles. Example: an MA5 of 12.3 with MA10 and MA30 still at 0
     * gives 12.3.
     */
    public float getMaMinAt(final int beginTime) {
        if (QuoteKlinePacket.maPeriods == null || QuoteKlinePacket.maPeriods.length <= 0 || this.maValues == null || this.maValues.size() <= 0) {
            return 0.0f;
        }
        if (beginTime < 0 || this.maValues.get(0) == null || beginTime >= this.maValues.get(0).size()) {
            return 0.0f;
        }
        float minValue = 0.0f;
        for (int i = 0; i < QuoteKlinePacket.maPeriods.length && i < this.maValues.size(); ++i) {
            if (this.maValues.get(i) != null) {
                if (beginTime < this.maValues.get(i).size()) {
                    final float value = this.maValues.get(i).get(beginTime) / priceScale;
                    if (value != 0.0f && (value < minValue || minValue == 0.0f)) {
                        minValue = value;
                    }
                }
            }
        }
        return minValue;
    }
    
    /**
     * Scaled, truncated counterpart of getMaMinAt, used by getMinPriceInRange.
     */
    public int getMaMinIntAt(final int beginTime) {
        if (QuoteKlinePacket.maPeriods == null || QuoteKlinePacket.maPeriods.length <= 0 || this.maValues == null || this.maValues.size() <= 0) {
            return 0;
        }
        if (beginTime < 0 || this.maValues.get(0) == null || beginTime >= this.maValues.get(0).size()) {
            return 0;
        }
        float minValue = 0.0f;
        for (int i = 0; i < QuoteKlinePacket.maPeriods.length && i < this.maValues.size(); ++i) {
            if (this.maValues.get(i) != null) {
                if (beginTime < this.maValues.get(i).size()) {
                    final float value = this.maValues.get(i).get(beginTime);
                    if (value != 0.0f && (value < minValue || minValue == 0.0f)) {
                        minValue = value;
                    }
                }
            }
        }
        return (int)minValue;
    }
    
    public String formatMa(final int days) {
        return this.priceFormat.format(this.getMa(days));
    }
    
    @Deprecated
    public float getMa5() {
        return this.getMa(5);
    }
    
    @Deprecated
    public String formatMa5() {
        return this.priceFormat.format(this.getMa5());
    }
    
    @Deprecated
    public float getMa10() {
        return this.getMa(10);
    }
    
    @Deprecated
    public String formatMa10() {
        return this.priceFormat.format(this.getMa10());
    }
    
    @Deprecated
    public float getMa20() {
        return this.getMa(20);
    }
    
    @Deprecated
    public String formatMa20() {
        return this.priceFormat.format(this.getMa20());
    }
    
    @Deprecated
    public float getMa30() {
        return this.getMa(30);
    }
    
    @Deprecated
    public String formatMa30() {
        return this.priceFormat.format(this.getMa30());
    }
    
    @Deprecated
    public float getMa60() {
        return this.getMa(60);
    }
    
    @Deprecated
    public String formatMa60() {
        return this.priceFormat.format(this.getMa60());
    }
    
    /**
     * Maximum of one window's MA over all candles, or 0 when days is not in maPeriods.
     */
    public float getMaMax(final int days) {
        if (this.getMaList(days) == null) {
            return 0.0f;
        }
        return this.getMaMaxInRange(days, 0, this.getMaList(days).size() - 1);
    }
    
    @Deprecated
    public float getMaMaxByIndex(final int index) {
        if (QuoteKlinePacket.maPeriods == null || this.maValues == null) {
            return 0.0f;
        }
        if (index < 0 || index >= QuoteKlinePacket.maPeriods.length) {
            return 0.0f;
        }
        return this.getMaMaxInRangeByIndex(index, 0, this.getMaList(QuoteKlinePacket.maPeriods[index]).size() - 1);
    }
    
    /**
     * Minimum over all candles. getMinInRange skips the first days - 1 entries, which are warm-up
     * zeros.
     */
    public float getMaMin(final int days) {
        if (this.getMaList(days) == null) {
            return 0.0f;
        }
        return this.getMinInRange(days, 0, this.getMaList(days).size() - 1);
    }
    
    /**
     * index picks the window by its position in maPeriods.
     */
    @Deprecated
    public float getMaMaxInRangeByIndex(final int index, final int startIndex, final int endIndex) {
        if (QuoteKlinePacket.maPeriods == null || this.maValues == null) {
            return 0.0f;
        }
        if (index < 0 || index >= QuoteKlinePacket.maPeriods.length) {
            return 0.0f;
        }
        return this.maxInList(this.getMaListByIndex(index), startIndex, endIndex);
    }
    
    public float getMaMaxInRange(final int days, final int startIndex, final int endIndex) {
        return this.maxInList(this.getMaList(days), startIndex, endIndex);
    }
    
    /**
     * Like getMinInRange, but the window is chosen by position, and the start is moved past that
     * window's warm-up zeros.
     */
    @Deprecated
    public float getMaMinInRangeByIndex(final int index, int startIndex, final int endIndex) {
        if (QuoteKlinePacket.maPeriods == null || this.maValues == null) {
            return 0.0f;
        }
        if (index < 0 || index >= QuoteKlinePacket.maPeriods.length) {
            return 0.0f;
        }
        if (startIndex < QuoteKlinePacket.maPeriods[index] - 1) {
            startIndex = QuoteKlinePacket.maPeriods[index] - 1;
        }
        return this.minInList(this.getMaListByIndex(index), startIndex, endIndex);
    }
    
    /**
     * Moving the start to days - 1 keeps the warm-up zeros out of the minimum. Example: days 10
     * with start 0 begins at index 9.
     */
    public float getMinInRange(final int days, int startIndex, final int endIndex) {
        if (startIndex < days - 1) {
            startIndex = days - 1;
        }
        return this.minInList(this.getMaList(days), startIndex, endIndex);
    }
    
    @Deprecated
    public float getMaMinByIndex(final int index) {
        if (QuoteKlinePacket.maPeriods == null || this.maValues == null) {
            return 0.0f;
        }
        if (index < 0 || index >= QuoteKlinePacket.maPeriods.length) {
            return 0.0f;
        }
        return this.getMaMinInRangeByIndex(index, 0, this.getMaList(QuoteKlinePacket.maPeriods[index]).size() - 1);
    }
    
    /**
     * Covers an inclusive range. It returns 0 for a null list, a negative bound, an end past the
     * list, or a start after the end. Because it starts at 0, it only finds positive maxima. The
     * result is divided by priceScale.
     */
    private float maxInList(final List<Float> aimList, final int startIndex, final int endIndex) {
        if (aimList == null) {
            return 0.0f;
        }
        if (startIndex < 0 || endIndex < 0) {
            return 0.0f;
        }
        if (endIndex > aimList.size() - 1) {
            return 0.0f;
        }
        float maxRst = 0.0f;
        for (int i = startIndex; i <= endIndex; ++i) {
            final float v = aimList.get(i);
            if (v > maxRst) {
                maxRst = v;
            }
        }
        return maxRst / priceScale;
    }
    
    /**
     * Covers an inclusive range, seeded with its first element. A start after the end is moved to
     * the end, so one element is read. Example: getMinInRange for a 30-candle window over 20
     * candles passes start 29 and end 19, so the entry at 19, a warm-up 0, is returned.
     */
    private float minInList(final List<Float> aimList, final int startIndex, final int endIndex) {
        if (aimList == null) {
            return 0.0f;
        }
        if (startIndex < 0 || endIndex < 0) {
            return 0.0f;
        }
        if (endIndex > aimList.size() - 1) {
            return 0.0f;
        }
        int iStart = startIndex;
        if (iStart > endIndex) {
            iStart = endIndex;
        }
        float minRst = 0.0f;
        for (int i = iStart; i <= endIndex; ++i) {
            if (i == iStart) {
                minRst = aimList.get(i);
            }
            else {
                final float v = aimList.get(i);
                if (v < minRst) {
                    minRst = v;
                }
            }
        }
        return minRst / priceScale;
    }
    
    /**
     * Returns the first list whose window equals days. It returns null when days is not configured
     * or the lists do not exist.
     */
    private List<Float> getMaList(final int days) {
        if (QuoteKlinePacket.maPeriods == null || this.maValues == null) {
            return null;
        }
        for (int i = 0; i < QuoteKlinePacket.maPeriods.length; ++i) {
            if (days == QuoteKlinePacket.maPeriods[i] && i < this.maValues.size()) {
                return this.maValues.get(i);
            }
        }
        return null;
    }
    
    @Deprecated
    private List<Float> getMaListByIndex(final int index) {
        if (this.maValues == null) {
            return null;
        }
        if (index < 0 || index >= this.maValues.size()) {
            return null;
        }
        return this.maValues.get(index);
    }
    
    /**
     * Same windowing as computeMaValue, but over volume; it is 0 until index reaches days - 1.
     */
    private float computeVolumeMa(final int days, final int index) {
        if (this.getCount() <= 0) {
            return 0.0f;
        }
        if (index < days - 1) {
            return 0.0f;
        }
        long sum = 0L;
        for (int i = 0; i < days; ++i) {
            sum += this.klines.get(index - i).getVolume();
        }
        return sum / (float)days;
    }
    
    /**
     * Reads the 5-candle volume average at currentIndex, not a price average.
     */
    public float getMa5Current() {
        if (this.ma5Values == null || this.ma5Values.size() <= 0) {
            return 0.0f;
        }
        if (this.currentIndex >= 0 && this.currentIndex < this.ma5Values.size()) {
            return this.ma5Values.get(this.currentIndex);
        }
        return 0.0f;
    }
    
    public String formatMa5Current() {
        return this.priceFormat.format(this.getMa5Current());
    }
    
    public float getMa10Current() {
        if (this.ma10Values == null || this.ma10Values.size() <= 0) {
            return 0.0f;
        }
        if (this.currentIndex >= 0 && this.currentIndex < this.ma10Values.size()) {
            return this.ma10Values.get(this.currentIndex);
        }
        return 0.0f;
    }
    
    public String formatMa10Current() {
        return this.priceFormat.format(this.getMa10Current());
    }
    
    /**
     * Highest of close, high, open and the largest MA across the inclusive range, divided by
     * priceScale. Each bound outside the list is replaced on its own: a bad begin becomes 0 and a
     * bad end becomes the last index. A begin after the end returns 0.
     */
    public double getMaxPriceInRange(int beginIndex, int endIndex) {
        if (this.klines == null) {
            return 0.0;
        }
        if (this.klines.size() <= 0) {
            return 0.0;
        }
        if (beginIndex < 0 || beginIndex >= this.klines.size()) {
            beginIndex = 0;
        }
        if (endIndex < 0 || endIndex >= this.klines.size()) {
            endIndex = this.klines.size() - 1;
        }
        double max = 0.0;
        for (int i = beginIndex; i <= endIndex; ++i) {
            if (i >= 0) {
                if (i < this.getCount()) {
                    final StockCompDayDataEx countDataEx = this.klines.get(i);
                    if (max < countDataEx.getClose()) {
                        max = countDataEx.getClose();
                    }
                    if (max < countDataEx.getHigh()) {
                        max = countDataEx.getHigh();
                    }
                    if (max < countDataEx.getOpen()) {
                        max = countDataEx.getOpen();
                    }
                    // getMaMaxIntAt keeps MAs in the same scaled units as the candle prices.
                    if (max < this.getMaMaxIntAt(i)) {
                        max = this.getMaMaxIntAt(i);
                    }
                }
            }
        }
        return max / priceScale;
    }
    
    /**
     * Lowest positive value among close, low, high, open and the smallest non-zero MA across the
     * range, divided by priceScale. Zero and negative prices are ignored. Bounds are clamped as in
     * getMaxPriceInRange.
     */
    public double getMinPriceInRange(final int beginIndex, final int endIndex) {
        if (this.getCount() <= 0) {
            return 0.0;
        }
        if (this.klines == null) {
            return 0.0;
        }
        if (this.klines.size() <= 0) {
            return 0.0;
        }
        int iBegin = beginIndex;
        int iEnd = endIndex;
        if (iBegin < 0 || iBegin >= this.klines.size()) {
            iBegin = 0;
        }
        if (iEnd < 0 || iEnd >= this.klines.size()) {
            iEnd = this.klines.size() - 1;
        }
        // Seeded with the low of the first candle in range. Each later value must be positive and
        // below the running minimum to replace it.
        double min = this.klines.get(iBegin).getLow();
        for (int i = iBegin; i <= iEnd; ++i) {
            if (i >= 0) {
                if (i < this.getCount()) {
                    final StockCompDayDataEx countDataEx = this.klines.get(i);
                    if (min > countDataEx.getClose() && countDataEx.getClose() > 0) {
                        min = countDataEx.getClose();
                    }
                    if (min > countDataEx.getLow() && countDataEx.getLow() > 0) {
                        min = countDataEx.getLow();
                    }
                    if (min > countDataEx.getHigh() && countDataEx.getHigh() > 0) {
                        min = countDataEx.getHigh();
                    }
                    if (min > countDataEx.getOpen() && countDataEx.getOpen() > 0) {
                        min = countDataEx.getOpen();
                    }
                    if (this.getMaMinIntAt(i) > 0 && min > this.getMaMinIntAt(i)) {
                        min = this.getMaMinIntAt(i);
                    }
                }
            }
        }
        return min / priceScale;
    }
    
    public double getMaxPrice() {
        return this.getMaxPriceInRange(0, this.getCount() - 1);
    }
    
    public int getMinPriceIndex() {
        return this.findMinPriceIndex(0, this.getCount() - 1);
    }
    
    /**
     * Index of the candle with the lowest open, close, high or low in the inclusive range,
     * compared against a running minimum seeded with the low at dataBegin. With no candles it
     * returns dataBegin; otherwise get(dataBegin) needs a valid index.
     */
    public int findMinPriceIndex(int dataBegin, final int dataEnd) {
        if (this.getCount() <= 0) {
            return dataBegin;
        }
        int minIndex = -1;
        float min = this.klines.get(dataBegin).getLow();
        for (int i = dataBegin; i <= dataEnd; ++i) {
            if (i >= 0) {
                if (i < this.getCount()) {
                    final StockCompDayDataEx countDataEx = this.klines.get(i);
                    if (min > countDataEx.getClose()) {
                        min = countDataEx.getClose();
                        minIndex = i;
                    }
                    if (min > countDataEx.getLow()) {
                        min = countDataEx.getLow();
                        minIndex = i;
                    }
                    if (min > countDataEx.getHigh()) {
                        min = countDataEx.getHigh();
                        minIndex = i;
                    }
                    if (min > countDataEx.getOpen()) {
                        min = countDataEx.getOpen();
                        minIndex = i;
                    }
                }
            }
        }
        return minIndex;
    }
    
    public int getMaxPriceIndex() {
        return this.findMaxPriceIndex(0, this.getCount() - 1);
    }
    
    /**
     * Index of the candle with the highest close, high or open. Because it starts from 0, it
     * returns -1 when the range holds no positive price or lies outside the list. The strict
     * comparison keeps the earliest candle on ties.
     */
    public int findMaxPriceIndex(int dataBegin, final int dataEnd) {
        int maxIndex = -1;
        float max = 0.0f;
        for (int i = dataBegin; i <= dataEnd; ++i) {
            if (i >= 0) {
                if (i < this.getCount()) {
                    final StockCompDayDataEx countDataEx = this.klines.get(i);
                    if (max < countDataEx.getClose()) {
                        max = countDataEx.getClose();
                        maxIndex = i;
                    }
                    if (max < countDataEx.getHigh()) {
                        max = countDataEx.getHigh();
                        maxIndex = i;
                    }
                    if (max < countDataEx.getOpen()) {
                        max = countDataEx.getOpen();
                        maxIndex = i;
                    }
                }
            }
        }
        return maxIndex;
    }
    
    public double getMinPrice() {
        return this.getMinPriceInRange(0, this.getCount() - 1);
    }
    
    public float getMaxVolume() {
        return this.findMaxVolume(0, this.getCount() - 1);
    }
    
    public float getMinVolume() {
        return this.findMinVolume(0, this.getCount() - 1);
    }
    
    /**
     * Largest volume in the inclusive range, skipping indexes outside the list; it is 0 when none
     * lies inside.
     */
    public float findMaxVolume(final int dataBegin, final int dataEnd) {
        float max = 0.0f;
        for (int i = dataBegin; i <= dataEnd; ++i) {
            if (i >= 0) {
                if (i < this.getCount()) {
                    final StockCompDayDataEx countDataEx = this.klines.get(i);
                    if (max < countDataEx.getVolume()) {
                        max = countDataEx.getVolume();
                    }
                }
            }
        }
        return max;
    }
    
    /**
     * Clamps dataBegin into the list and seeds with that candle's volume; the end is capped at the
     * last candle. Example: dataBegin -3 starts at 0.
     */
    public float findMinVolume(int dataBegin, final int dataEnd) {
        if (this.getCount() <= 0) {
            return 0.0f;
        }
        if (dataBegin < 0) {
            dataBegin = 0;
        }
        if (dataBegin >= this.getCount()) {
            dataBegin = this.getCount() - 1;
        }
        float min = this.klines.get(dataBegin).getVolume();
        for (int i = dataBegin; i <= dataEnd && i < this.getCount(); ++i) {
            final StockCompDayDataEx countDataEx = this.klines.get(i);
            if (min > countDataEx.getVolume()) {
                min = countDataEx.getVolume();
            }
        }
        return min;
    }
    
    /**
     * These deprecated getters read the indicator objects, most at currentIndex, and return 0
     * until computeIndicators has built them. getRsiValue is the exception: it returns 100.
     */
    @Deprecated
    public float getKdjK() {
        if (this.kdj == null) {
            return 0.0f;
        }
        return this.kdj.getK(this.currentIndex);
    }
    
    @Deprecated
    public float getKdjD() {
        if (this.kdj == null) {
            return 0.0f;
        }
        return this.kdj.getD(this.currentIndex);
    }
    
    @Deprecated
    public float getKdjJ() {
        if (this.kdj == null) {
            return 0.0f;
        }
        return this.kdj.getJ(this.currentIndex);
    }
    
    @Deprecated
    public float getKdjKAt(final int nColumn, final int timeIndex) {
        if (this.kdj == null) {
            return 0.0f;
        }
        return this.kdj.getKAt(nColumn, timeIndex);
    }
    
    @Deprecated
    public float getKdjDAt(final int nColumn, final int timeIndex) {
        if (this.kdj == null) {
            return 0.0f;
        }
        return this.kdj.getDAt(nColumn, timeIndex);
    }
    
    /**
     * MACD values are divided by priceScale here, while KDJ values are returned as the indicator
     * gives them.
     */
    @Deprecated
    public float getMacdDif() {
        if (this.macd == null) {
            return 0.0f;
        }
        return this.macd.getDif(this.currentIndex) / priceScale;
    }
    
    @Deprecated
    public float getMacdDea() {
        if (this.macd == null) {
            return 0.0f;
        }
        return this.macd.getDea(this.currentIndex) / priceScale;
    }
    
    @Deprecated
    public float getMacdBar() {
        if (this.macd == null) {
            return 0.0f;
        }
        return this.macd.getMacd(this.currentIndex) / priceScale;
    }
    
    @Deprecated
    public float getMacdBarAt(final int requestBar, final int curIndex) {
        if (this.macd == null) {
            return 0.0f;
        }
        return this.macd.getBarAt(requestBar, curIndex) / priceScale;
    }
    
    @Deprecated
    public float getMacdDifAt(final int requestBar, final int curIndex) {
        if (this.macd == null) {
            return 0.0f;
        }
        return this.macd.getDifAt(requestBar, curIndex) / priceScale;
    }
    
    @Deprecated
    public float getRsiOfPeriod(final int period) {
        if (this.rsi == null) {
            return 0.0f;
        }
        return this.rsi.getValue(period, this.currentIndex);
    }
    
    @Deprecated
    public float getRsi6() {
        if (this.rsi == null) {
            return 0.0f;
        }
        return this.rsi.getValue(6, this.currentIndex);
    }
    
    @Deprecated
    public float getRsi12() {
        if (this.rsi == null) {
            return 0.0f;
        }
        return this.rsi.getValue(12, this.currentIndex);
    }
    
    @Deprecated
    public float getRsi24() {
        if (this.rsi == null) {
            return 0.0f;
        }
        return this.rsi.getValue(24, this.currentIndex);
    }
    
    /**
     * Returns 100, not 0, before the RSI object exists.
     */
    @Deprecated
    public float getRsiValue(final int nDays, final int nColumn, final int timeIndex) {
        if (this.rsi == null) {
            return 100.0f;
        }
        return this.rsi.getMaxValue(nDays, nColumn, timeIndex);
    }
    
    @Deprecated
    public float getRsiMin(final int nDays, final int unused, final int timeIndex) {
        if (this.rsi == null) {
            return 0.0f;
        }
        return this.rsi.getMinValue(nDays, unused, timeIndex);
    }
    
    @Deprecated
    public float getWrAt(final int period) {
        if (this.wr == null) {
            return 0.0f;
        }
        return this.wr.getValue(period, this.currentIndex);
    }
    
    @Deprecated
    public float getWrValue(final int days, final int nColumn, final int timeIndex) {
        if (this.wr == null) {
            return 0.0f;
        }
        return this.wr.getMaxValue(days, nColumn, timeIndex);
    }
    
    @Deprecated
    public float getWrMin(final int nDays, final int unused, final int timeIndex) {
        if (this.wr == null) {
            return 0.0f;
        }
        return this.wr.getMinValue(nDays, unused, timeIndex);
    }
    
    @Deprecated
    public float getPsyValue() {
        if (this.psy == null) {
            return 0.0f;
        }
        return this.psy.getPsy(this.currentIndex);
    }
    
    @Deprecated
    public float getPsyMa() {
        if (this.psy == null) {
            return 0.0f;
        }
        return this.psy.getPsyMa(this.currentIndex);
    }
    
    @Deprecated
    public float getPsyValueAt(final int days, final int nColumn) {
        if (this.psy == null) {
            return 0.0f;
        }
        return this.psy.getPsyAt(days, nColumn);
    }
    
    @Deprecated
    public float getPsyMaAt(final int days, final int nColumn) {
        if (this.psy == null) {
            return 0.0f;
        }
        return this.psy.getPsyMaAt(days, nColumn);
    }
    
    @Deprecated
    public float getPsyMaRange(final int days, final int timeIndex) {
        if (this.psy == null) {
            return 0.0f;
        }
        return this.psy.getPsyMaAt(days, timeIndex);
    }
    
    @Deprecated
    public float getPsyValueRange(final int days, final int timeIndex) {
        if (this.psy == null) {
            return 0.0f;
        }
        return this.psy.getPsyAt(days, timeIndex);
    }
    
    /**
     * Volume of the current candle as a percentage of totalCapability, formatted with
     * DECIMAL2_FORMAT and followed by a % sign; it shows -- when totalCapability is 0. Example:
     * volume 5000 over 1000000 formats 0.5.
     */
    public String formatTurnoverRate(final float totalCapability) {
        if (totalCapability != 0.0f) {
            return QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(this.getVolume() / totalCapability * 100.0f) + "%";
        }
        return "--";
    }
    
    public Kline_BIAS getBias() {
        return this.bias;
    }
    
    public Kline_ASI getAsi() {
        return this.asi;
    }
    
    public Kline_VR getVr() {
        return this.vr;
    }
    
    public Kline_BOLL getBoll() {
        return this.boll;
    }
    
    public Kline_OBV getObv() {
        return this.obv;
    }
    
    public Kline_DMA getDma() {
        return this.dma;
    }
    
    public Kline_DMI getDmi() {
        return this.dmi;
    }
    
    public Kline_VOLHS getVolhs() {
        return this.volhs;
    }
    
    public Kline_CCI getCci() {
        return this.cci;
    }
    
    public Kline_BBI getBbi() {
        return this.bbi;
    }
    
    public Kline_TRIX getTrix() {
        return this.trix;
    }
    
    public Kline_ATR getAtr() {
        return this.atr;
    }
    
    public Kline_SAR getSar() {
        return this.sar;
    }
    
    /**
     * Hong Kong forward adjustment using cumulative factors. XR items are walked from the last to
     * the first. Candles before each item's date are multiplied by previousFactor/factor, and the
     * earliest item uses 1 as its previous factor. For example, factors 0.8 and then 0.5 scale
     * those candles by 0.8/0.5, which is 1.6.
     */
    public void applyXRHK(final QuoteSimpleXRHK xrPack) {
        if (xrPack == null) {
            return;
        }
        AnsXRHK resultXR = null;
        if (this.getAnswerCodeInfo() != null) {
            resultXR = xrPack.getRecord(this.getAnswerCodeInfo());
        }
        if (resultXR == null) {
            return;
        }
        if (resultXR.items == null) {
            return;
        }
        // The re-decode follows the same rule as in the other ex-rights methods; xrApplied is
        // shared by all of them, so HK and non-HK adjustments never stack.
        if (this.xrApplied) {
            try {
                this.answer = new AnsDayData(this.getAnswerBytes());
                this.klines = ((AnsDayData)this.answer).getItems();
                this.fillMissingPrices();
            }
            catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        this.xrApplied = true;
        final int xrCount = resultXR.items.size();
        final int klineCount = this.klines.size();
        // Relies on the records being in ascending date order. Walking back, the loop stops at the
        // first record dated before the first candle, since every earlier record would be as well.
        for (int i = xrCount - 1; i >= 0; --i) {
            final XRItemHK item = resultXR.items.get(i);
            final long curTime = item.date;
            // item.date is compared directly with getDateInt, with no conversion from seconds as
            // XRItem.time needs.
            if (this.klines.isEmpty() || curTime < this.klines.get(0).getDateInt()) {
                break;
            }
            final float curXS = item.factor;
            float nextXS;
            if (i - 1 == -1) {
                nextXS = 1.0f;
            }
            else {
                final XRItemHK prevItem = resultXR.items.get(i - 1);
                nextXS = prevItem.factor;
            }
            // A factor of 0 or below counts as 1, which also keeps the division below away from
            // zero.
            float toAdjust = curXS;
            if (toAdjust <= 0.0f) {
                toAdjust = 1.0f;
            }
            if (nextXS <= 0.0f) {
                nextXS = 1.0f;
            }
            // klines are also taken to be ascending: the inner loop stops at the first candle
            // dated on or after the record.
            for (int j = 0; j < klineCount; ++j) {
                final StockCompDayDataEx item2 = this.klines.get(j);
                if (item2.getDateInt() >= curTime) {
                    break;
                }
                item2.setOpen((int)(item2.getOpen() * nextXS / toAdjust));
                item2.setClose((int)(item2.getClose() * nextXS / toAdjust));
                item2.setHigh((int)(item2.getHigh() * nextXS / toAdjust));
                item2.setLow((int)(item2.getLow() * nextXS / toAdjust));
            }
        }
        this.computeIndicators();
    }
    
    /**
     * Backward HK adjustment. In list order, each record multiplies every candle dated on or after
     * it by its factor, so a candle after several records gets the product of their factors.
     * Example: factors 0.8 and 0.5 scale the latest candles by 0.4. Factors of 0 or below count as
     * 1.
     */
    public void applyBackwardXRHK(final QuoteSimpleXRHK xrPack) {
        if (xrPack == null) {
            return;
        }
        AnsXRHK resultXR = null;
        if (this.getAnswerCodeInfo() != null) {
            resultXR = xrPack.getRecord(this.getAnswerCodeInfo());
        }
        if (resultXR == null) {
            return;
        }
        if (resultXR.items == null) {
            return;
        }
        if (this.xrApplied) {
            try {
                this.answer = new AnsDayData(this.getAnswerBytes());
                this.klines = ((AnsDayData)this.answer).getItems();
                this.fillMissingPrices();
            }
            catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        this.xrApplied = true;
        for (final XRItemHK item : resultXR.items) {
            final long curTime = item.date;
            if (this.klines.isEmpty() || curTime < this.klines.get(0).getDateInt()) {
                continue;
            }
            float toAdjust = item.factor;
            if (toAdjust <= 0.0f) {
                toAdjust = 1.0f;
            }
            for (final StockCompDayDataEx item2 : this.klines) {
                if (item2.getDateInt() < curTime) {
                    continue;
                }
                item2.setOpen((int)(item2.getOpen() * toAdjust));
                item2.setClose((int)(item2.getClose() * toAdjust));
                item2.setHigh((int)(item2.getHigh() * toAdjust));
                item2.setLow((int)(item2.getLow() * toAdjust));
            }
        }
        this.computeIndicators();
    }
    
    /**
     * Combines HK adjustments around beginTime. Candles from beginTime on are multiplied by the
     * factor of each record they fall on or after. Candles before beginTime and before a record
     * are scaled by previous factor / factor, with 1 as the previous factor for the first record.
     */
    public void applyXRHKByDate(final QuoteSimpleXRHK xrPack, final int beginTime) {
        if (xrPack == null) {
            return;
        }
        AnsXRHK resultXR = null;
        if (this.getAnswerCodeInfo() != null) {
            resultXR = xrPack.getRecord(this.getAnswerCodeInfo());
        }
        if (resultXR == null) {
            return;
        }
        if (resultXR.items == null) {
            return;
        }
        if (this.xrApplied) {
            try {
                this.answer = new AnsDayData(this.getAnswerBytes());
                this.klines = ((AnsDayData)this.answer).getItems();
                this.fillMissingPrices();
            }
            catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        this.xrApplied = true;
        final List<XRItemHK> items = resultXR.items;
        for (int xrCount = items.size(), i = 0; i < xrCount; ++i) {
            final XRItemHK item = items.get(i);
            final long curTime = item.date;
            if (this.klines.isEmpty() || curTime < this.klines.get(0).getDateInt()) {
                continue;
            }
            for (final StockCompDayDataEx item2 : this.klines) {
                final int itemDate = item2.getDateInt();
                final float curXS = item.factor;
                if (itemDate >= beginTime) {
                    if (itemDate >= curTime) {
                        item2.setOpen((int)(item2.getOpen() * curXS));
                        item2.setClose((int)(item2.getClose() * curXS));
                        item2.setHigh((int)(item2.getHigh() * curXS));
                        item2.setLow((int)(item2.getLow() * curXS));
                    }
                }
                else if (itemDate < curTime) {
                    // Example: with factors 0.9 and then 0.6, the second record scales such early
                    // candles by 0.9 / 0.6, which is 1.5.
                    float nextXS = 1.0f;
                    if (i > 0) {
                        final XRItemHK prevItem = items.get(i - 1);
                        nextXS = prevItem.factor;
                    }
                    final float toAdjust = curXS;
                    item2.setOpen((int)(item2.getOpen() * nextXS / toAdjust));
                    item2.setClose((int)(item2.getClose() * nextXS / toAdjust));
                    item2.setHigh((int)(item2.getHigh() * nextXS / toAdjust));
                    item2.setLow((int)(item2.getLow() * nextXS / toAdjust));
                }
            }
        }
        this.computeIndicators();
    }
    
    /**
     * Returns the live list, not a copy, so changes made through it affect this packet.
     * adjustInRange reads originPacket's daily candles this way.
     */
    public List<StockCompDayDataEx> getKlines() {
        return this.klines;
    }
    
    /**
     * Turns a yyyyMMdd date into the Monday-to-Friday week (period 128) or the calendar month
     * (144) that holds it. Other periods and unparsable dates give null. Parsing and formatting
     * use the same default time zone, so the dates round-trip.
     */
    public static ReqDataRange getRangeForDate(final int time, final short cyclePeriod) {
        final String strDate = String.valueOf(time);
        final SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        ReqDataRange range = null;
        try {
            final Date date = format.parse(strDate);
            final Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            if (cyclePeriod == 128) {
                // Monday to Friday of the week
                cal.add(5, 2 - cal.get(7));
                // The add above uses fields 5, DAY_OF_MONTH, and 7, DAY_OF_WEEK, where Sunday is 1
                // and Monday is 2. Example: Friday 20230609 has DAY_OF_WEEK 6, so it moves back 4
                // days to 20230605, and 4 days on from there is 20230609. A Sunday such as
                // 20230611 moves forward to the next Monday, 20230612.
                final int startTime = Integer.valueOf(format.format(cal.getTime()));
                cal.add(5, 4);
                final int endTime = Integer.valueOf(format.format(cal.getTime()));
                range = new ReqDataRange(startTime, endTime);
            }
            else if (cyclePeriod == 144) {
                // first to last day of the month
                cal.set(5, 1);
                final int startTime = Integer.valueOf(format.format(cal.getTime()));
                // One month on and then one day back lands on the month's last day. For 20240215
                // the range is 20240201 to 20240229.
                cal.add(2, 1);
                cal.add(5, -1);
                final int endTime = Integer.valueOf(format.format(cal.getTime()));
                range = new ReqDataRange(startTime, endTime);
            }
        }
        catch (ParseException pe) {
            pe.printStackTrace();
        }
        return range;
    }
    
    /**
     * Formats seconds since the epoch as a yyyyMMdd integer in GMT+8, and returns 0 if formatting
     * or parsing throws. Example: 0 seconds is 08:00 on the first day of 1970 in GMT+8, giving
     * 19700101.
     */
    public static int toDateInt(final Calendar calendar, final long curTime, final int startIndex) {
        int time = 0;
        try {
            final SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            final String timeStr = format.format(curTime * 1000L);
            time = Integer.parseInt(timeStr);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }
    
    /**
     * Replaces a zero open with the close, then a zero high or low with the open. The order
     * matters because high and low read the open after its repair. Example: open 0, high 0, low 0
     * and close 1200 all become 1200.
     */
    protected void fillMissingPrices() {
        for (int i = 0; i < this.klines.size(); ++i) {
            if (this.klines.get(i).getOpen() == 0) {
                this.klines.get(i).setOpen(this.klines.get(i).getClose());
            }
            if (this.klines.get(i).getHigh() == 0) {
                this.klines.get(i).setHigh(this.klines.get(i).getOpen());
            }
            if (this.klines.get(i).getLow() == 0) {
                this.klines.get(i).setLow(this.klines.get(i).getOpen());
            }
        }
    }
    
    static {
        // Defaults: MA and EMA over 5, 10 and 30 candles, ATR over 26, and groupSize 1, which
        // means no merging until setPeriod picks a grouped code.
        QuoteKlinePacket.maPeriods = new int[] { 5, 10, 30 };
        QuoteKlinePacket.atrPeriods = new int[] { 26 };
        QuoteKlinePacket.emaPeriods = new int[] { 5, 10, 30 };
        QuoteKlinePacket.groupSize = 1;
    }
}
