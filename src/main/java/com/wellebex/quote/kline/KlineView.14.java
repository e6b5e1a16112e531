package com.wellebex.quote.kline;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.interfaces.ColligateComponent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class KlineView extends View implements ColligateComponent, IBSUpdateView {

    /**
     * Guards pendingItems during realtime updates.
     */
    private final Object lock = new Object();
    float crossY = 0;
    float maxValue = 0;
    float minValue = 0;
    private ConcurrentHashMap<Integer, ArrayList<Double>> highValues = new ConcurrentHashMap<Integer, ArrayList<Double>>();
    private ConcurrentHashMap<Integer, ArrayList<Double>> emaValues = new ConcurrentHashMap<Integer, ArrayList<Double>>();
    private float priceUnit;
    private boolean isFrozen = false;
    private Stock stock;
    private QuoteKlinePacket klinePacket;
    List<StockKline.Item> klineItems = Collections.synchronizedList(new ArrayList<StockKline.Item>());
    /**
     * -1 until a window start is set. getMaxHigh clamps it to 0.
     */
    int startIndex = -1;
    private int visibleCount;
    public int cursorIndex;
    /**
     * groupSize and periodType are static, so they are shared by every KlineView instance.
     */
    public static int groupSize = 1;
    public static int periodType = 6;

    private Handler handler2;
    public static final String PREV_SETTLEMENT_PRICE_KEY = "prevSettlementPrice";

    public static final String HAND_KEY = "hand";
    public static final String HAND_COLOR_KEY = "handColor";

    public static final String AMOUNT_COLOR_KEY = "amountColor";

    public static final String OPEN_PRICE_COLOR_KEY = "openPriceColor";

    public static final String MAX_PRICE_KEY = "maxPrice";
    public static final String MAX_PRICE_COLOR_KEY = "maxPriceColor";
    public static final String RANGE_KEY = "range";
    public static final String RANGE_COLOR_KEY = "rangeColor";

    public static final String MONEY = "money";
    public static final String KEY_MONEY_COLOR = "moneyColor";

    public static final int INVALID_VALUE = 9999;

    public static final String KEY_OPEN_PRICE = "openPrice";

    /**
     * Publishes the values of the bar under the cursor to handler2. cursorIndex counts from 1
     * within the visible window, so the bar is startIndex + cursorIndex - 1. For example,
     * startIndex 10 and cursorIndex 3 give bar 12, compared against bar 11.
     */
    private  void sendPriceInfo() {
        klinePacket.setIndex(startIndex + cursorIndex - 1);

        // The previous bar is clamped to 0, so the first bar is compared against itself.
        int prevIndex = (startIndex + cursorIndex - 1) > 0 ? (startIndex + cursorIndex - 1) - 1 : 0;
        double closePrice = getPriceAt(prevIndex);

        Message message = new Message();
        message.what = INVALID_VALUE;
        Bundle bundle = new Bundle();
        bundle.putString(KEY_OPEN_PRICE, QuoteSimpleInitPacket.getPriceFormatWithStock(stock.getCodeInfo()).format(klinePacket.getOpenPrice()));
        bundle.putInt(OPEN_PRICE_COLOR_KEY, ColorUtils.getCompareColor(klinePacket.getOpenPrice(), closePrice));
        bundle.putString(MAX_PRICE_KEY, QuoteSimpleInitPacket.getPriceFormatWithStock(stock.getCodeInfo()).format(klinePacket.getMaxPrice()));
        bundle.putInt(MAX_PRICE_COLOR_KEY, ColorUtils.getCompareColor(klinePacket.getMaxPrice(), closePrice));

        // For the first bar, the range colour compares the base or settlement price of bar 0 with
        // the open price. For futures with fewer than LIMIT_THRESHOLD bars, it compares 0.0 with
        // the open price instead.
        if (startIndex + cursorIndex - 1 <= 0) {
            bundle.putString(RANGE_KEY, QuoteSimpleInitPacket.getPriceFormatWithStock(stock.getCodeInfo()).format(getChangePercent(startIndex + cursorIndex - 1)) + "%");

            if (Tool.isFutures(stock.getCodeType())) {
                if (klinePacket.getDataSize() < LIMIT_THRESHOLD) {
                    bundle.putInt(RANGE_COLOR_KEY, ColorUtils.getCompareColor(0.0, klinePacket.getOpenPrice()));
                } else {
                    bundle.putInt(RANGE_COLOR_KEY, ColorUtils.getCompareColor(klinePacket.getSettlementPriceAt(0), klinePacket.getOpenPrice()));
                }
            } else {
                bundle.putInt(RANGE_COLOR_KEY, ColorUtils.getCompareColor(klinePacket.getBasePriceAt(0), klinePacket.getOpenPrice()));
            }

        } else {
            bundle.putString(RANGE_KEY, QuoteSimpleInitPacket.getPriceFormatWithStock(stock.getCodeInfo()).format(getChangePercent(startIndex + cursorIndex - 1)) + "%");
            if (Tool.isFutures(stock.getCodeType())) {
                bundle.putInt(RANGE_COLOR_KEY, ColorUtils.getCompareColor(klinePacket.getSettlementPriceAt(startIndex + cursorIndex - 1), closePrice));
            } else {
                bundle.putInt(RANGE_COLOR_KEY, ColorUtils.getCompareColor(klinePacket.getBasePriceAt(startIndex + cursorIndex - 1), closePrice));
            }
        }

        if (16384 == stock.getCodeInfo().getMarket()) {
            bundle.putString(MONEY, "--");
            bundle.putInt(KEY_MONEY_COLOR, -859136);
        } else {
            bundle.putString(MONEY, Tool.formatNumber(klinePacket.getMoney(), 2));
            bundle.putInt(KEY_MONEY_COLOR, -859136);
        }

        bundle.putString("minPrice", QuoteSimpleInitPacket.getPriceFormatWithStock(stock.getCodeInfo()).format(klinePacket.getMinPrice()));
        bundle.putInt("minPriceColor", ColorUtils.getCompareColor(klinePacket.getMinPrice(), closePrice));
        bundle.putString("amount", Tool.formatNumber(klinePacket.getAmount(), 2));
        bundle.putInt(AMOUNT_COLOR_KEY, -859136);
        bundle.putFloat("closePrice", klinePacket.getClosePrice());
        bundle.putInt("closePriceColor", ColorUtils.getCompareColor(klinePacket.getClosePrice(), closePrice));
        bundle.putString("prevClosePrice", QuoteSimpleInitPacket.getPriceFormatWithStock(stock.getCodeInfo()).format(klinePacket.getPrevClosePrice()));
        bundle.putInt("prevClosePriceColor", -1);

        if (Tool.isFutures(stock.getCodeType())) {
            bundle.putString(PREV_SETTLEMENT_PRICE_KEY, "" + klinePacket.getSettlementPriceAt(prevIndex));
        }

        float baseUnit = QuoteTool.getBaseUnit(stock.getCodeInfo());
        bundle.putString(HAND_KEY, klinePacket.formatHand(priceUnit / baseUnit));
        bundle.putInt(HAND_COLOR_KEY, -859136);

        message.setData(bundle);
        // With no handler attached the message is dropped. Receivers match it by what ==
        // INVALID_VALUE.
        if (null != handler2) {
            handler2.sendMessage(message);
        }

    }

    /**
     * Distance between the first two pointers. Example: (0,0) and (3,4) give 5. The event must
     * carry at least two pointers.
     */
    private float getFingerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void setMidpoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }


    /**
     * Highest of close, high and open over the visible window. The low price is not consulted.
     * Returns 0 with no items, and -Float.MAX_VALUE if the window holds no items.
     */
    public float getMaxHigh() {
        if (klineItems == null || klineItems.size() <= 0) {
            return 0;
        }
        float sectionMaxHigh = -Float.MAX_VALUE;
        // This clamps the field itself, not a local, so later readers see 0 instead of -1.
        if(startIndex < 0){
            startIndex = 0;
        }
        for (int i = startIndex; i < klineItems.size() && i < startIndex + visibleCount && i >= 0; i++) {
            StockKline.Item item = klineItems.get(i);
            if (sectionMaxHigh < item.getClosePrice()) {
                sectionMaxHigh = (float) item.getClosePrice();
            }
            if (sectionMaxHigh < item.getHighPrice()) {
                sectionMaxHigh = (float) item.getHighPrice();
            }
            if (sectionMaxHigh < item.getOpenPrice()) {
                sectionMaxHigh = (float) item.getOpenPrice();
            }
        }
        return sectionMaxHigh;

    }

    // 获取最低价
    public float getMinLow() {

        if (klineItems == null || klineItems.size() <= 0) {
            return 0;
        }
        float sectionMinLow = Float.MAX_VALUE;
        for (int i = startIndex; i < getVisibleCount() && i < klineItems.size() &&
                i < (visibleCount + startIndex) && i >= 0; i++) {
            StockKline.Item item = klineItems.get(i);
            if (sectionMinLow > item.getClosePrice() && item.getClosePrice() != 0) {
                sectionMinLow = (float) item.getClosePrice();
            }
            if (sectionMinLow > item.getHighPrice() && item.getHighPrice() != 0) {
                sectionMinLow = (float) item.getHighPrice();
            }
            if (sectionMinLow > item.getOpenPrice() && item.getOpenPrice() != 0) {
                sectionMinLow = (float) item.getOpenPrice();
            }
            if (sectionMinLow > item.getLowPrice() && item.getLowPrice() != 0) {
                sectionMinLow = (float) item.getLowPrice();
            }
        }
        return sectionMinLow;
    }

    public void checkItemsEmpty() {
        if (klineItems != null && 0 != klineItems.size()) {

        }
    }

    public void checkPacketValid() {
        if (klinePacket != null && 0 != klinePacket.getDataSize()) {

        }
    }

    /**
     * Highest volume from the given index to the end. The parameter shadows the field, and it must
     * not be negative.
     */
    public float getMaxHighFrom(int startIndex) {
        if (klineItems == null || klineItems.size() <= 0) {
            return 0;
        }
        float sectionMaxHigh = -Float.MAX_VALUE;
        for (int i = startIndex; i < klineItems.size(); i++) {
            StockKline.Item item = klineItems.get(i);
            if (sectionMaxHigh < item.getVolume()) {
                sectionMaxHigh = item.getVolume();
            }
        }
        return sectionMaxHigh;

    }

    /**
     * Lowest volume from the given index, seeded with the field minValue, so the result never
     * exceeds minValue.
     */
    public float getMinLowFrom(int startIndex) {

        if (klineItems == null || klineItems.size() <= 0) {
            return 0;
        }
        float sectionMinLow = minValue;
        for (int i = startIndex; i < klineItems.size(); i++) {
            StockKline.Item item = klineItems.get(i);
            if (sectionMinLow > item.getVolume()) {
                sectionMinLow = item.getVolume();
            }
        }
        return sectionMinLow;
    }

    float maxMaValue = 0;
    float minMaValue = 0;

    /** 简单移动均线 MA */
    public LinkedHashMap<Integer, ArrayList<Float>> getMaValues() {

        maxMaValue = -Float.MAX_VALUE;
        minMaValue = Float.MAX_VALUE;

        RuntimeConfig config = HsConfiguration.getInstance().getRuntimeConfig();
        int[] maArray = {
                config.getInt("kline_set_ma1"),
                config.getInt("kline_set_ma2"),
                config.getInt("kline_set_ma3"),
                config.getInt("kline_set_ma4"),
                config.getInt("kline_set_ma5"),
                config.getInt("kline_set_ma6"),
                config.getInt("kline_set_ma7"),
                config.getInt("kline_set_ma8"),

        };

        LinkedHashMap<Integer, ArrayList<Float>> MaValues = new LinkedHashMap<Integer, ArrayList<Float>>();

        for (int i = 0; i < maArray.length; i++) {
            ArrayList<Float> currentMaValues = new ArrayList<Float>();
            for (int index = 0; index < klineItems.size(); index++) {
                float maValue = calcMa(maArray[i], index);
                currentMaValues.add(maValue);
            }
            MaValues.put(maArray[i], currentMaValues);
        }
        return MaValues;
    }

    /**
     * Uses calcMa, so it also widens maxMaValue and minMaValue without resetting them first.
     */
    public ArrayList<Double> getMaList(int maArray) {
        RuntimeConfig config = HsConfiguration.getInstance().getRuntimeConfig();

        LinkedHashMap<Integer, ArrayList<Float>> MaValues = new LinkedHashMap<Integer, ArrayList<Float>>();
        ArrayList<Double> currentMaValues = new ArrayList<Double>();
        for (int index = 0; index < klineItems.size(); index++) {
            double maValue = calcMa(maArray, index);
            currentMaValues.add(maValue);
        }
        return currentMaValues;
    }


    /**
     * Simple average of the closes of the maLen bars ending at index. Example: maLen 5, index 4
     * averages bars 0..4. Indices before maLen - 1 return 0 and do not affect maxMaValue or
     * minMaValue.
     */
    private float calcMa(int maLen, int index) {
        if (klineItems.size() <= 0) {
            return 0;
        }
        if (index < maLen - 1) {
            return 0;
        }
        double total = 0;
        for (int i = 0; i < maLen; i++) {
            if (index - i >= klineItems.size()) {
                break;
            }
            StockKline.Item tempItem = klineItems.get(index - i);
            total += tempItem.getClosePrice();
        }
        float ma = (float) total / maLen;

        if (ma > maxMaValue) {
            maxMaValue = ma;
        }

        if (ma < minMaValue) {
            minMaValue = ma;
        }

        return ma;
    }

    /**
     * Seeded with the field maxValue, so the result is never below it. The same seeding with
     * minValue applies in getMinOf.
     */
    public float getMaxOf(ArrayList<Float> values) {
        if (values == null || values.size() <= 0) {
            return 0;
        }
        float maxValue = this.maxValue;
        for (int i = 0; i < values.size(); i++) {
            float tempMax = values.get(i);
            if (maxValue < tempMax) {
                maxValue = tempMax;
            }
        }
        return maxValue;
    }

    public float getMinOf(ArrayList<Float> values) {
        if (values == null || values.size() <= 0) {
            return 0;
        }
        float minValue = this.minValue;
        for (int i = 0; i < values.size(); i++) {
            float tempMin = values.get(i);
            if (minValue > tempMin) {
                minValue = tempMin;
            }
        }
        return minValue;
    }

    /**
     * Averages three lines over N, 2N and 4N bars. The first is exponential with weight 2/(n+1);
     * the other two are simple MAs. Example: N = 3 gives days 3, 6 and 12 and weight 0.5, and the
     * first 11 outputs are 0.
     */
    public ArrayList<Double> calcMultiMa(int N) {
        int multiple1 = 1;
        int multiple2 = 2;
        int multiple3 = 4;
        int[] days = {N * multiple1, N * multiple2, N * multiple3};
        // This local map shadows the field, so the field highValues is not touched.
        ConcurrentHashMap<Integer, ArrayList<Double>> highValues = new ConcurrentHashMap<Integer, ArrayList<Double>>(100);
        // 只有第一个周期使用指数平均，其余两个使用简单平均
        for (int i = 0; i < 1; i++) {
            ArrayList<Double> dArray = new ArrayList<Double>();
            double para = 2.0 / (days[i] + 1.0);
            double result = klineItems.size() > 0 ? klineItems.get(0).getClosePrice() : 0;
            dArray.add(result);
            for (int index = 1; index < klineItems.size(); index++) {
                result = klineItems.get(index).getClosePrice() * para + result * (1.0 - para);
                dArray.add(result);
            }
            highValues.put(days[i], dArray);

        }
        ArrayList<Double> value1 = highValues.get(days[0]);
        ArrayList<Double> value2 = getMaList(days[1]);
        ArrayList<Double> value3 = getMaList(days[2]);
        ArrayList<Double> eMaValues = new ArrayList<Double>();

        for (int i = 0; i < value1.size() && i < value2.size() && i < value3.size(); i++) {
            if (i < days[2] - 1) {
                eMaValues.add(0.0);
            } else {
                eMaValues.add((value1.get(i) + value2.get(i) + value3.get(i)) / 3);
            }
        }

        return eMaValues;

    }

    /**
     * Replaces the field highValues with a new map instead of clearing it, so a reader holding the
     * old map never sees it half filled. Each list is seeded with the first close. Its recurrence
     * equals an EMA with weight 2/(n+1). With no items, each list holds a single 0.
     */
    private void calcEma(int[] days) {
        int len = days.length;
        highValues = new ConcurrentHashMap<>(100);
        for (int i = 0; i < len; i++) {
            ArrayList<Double> dArray = new ArrayList<Double>();
            double result = klineItems.size() > 0 ? klineItems.get(0).getClosePrice() : 0;
            dArray.add(result);
            for (int index = 1; index < klineItems.size(); index++) {
                result = (2.0 * klineItems.get(index).getClosePrice() + (days[i] - 1.0) * result) / (days[i] + 1.0);
                dArray.add(result);
            }
            highValues.put(days[i], dArray);

        }
    }

    /**
     * An index of -1 asks for the latest value. Missing lists or out-of-range indices yield 0. For
     * other indices the list under key 0 must also be present and long enough.
     */
    public double getEmaValue(int index, int days) {
        if (index == -1) {
            if (emaValues != null && emaValues.get(days) != null) {
                int lastDataIndex = emaValues.get(days).size() - 1;
                return emaValues.get(days).get(lastDataIndex);
            } else {
                return 0;
            }
        }
        if (emaValues == null || emaValues.get(0) == null || emaValues.get(0).size() <= index || emaValues.get(days) == null || emaValues.get(days).size() <= index) {
            return 0;
        }
        return emaValues.get(days).get(index);
    }

    /**
     * Reads the lists calcEma builds. -1 means the last entry, and anything missing yields 0.
     */
    public double getMaValue(int index, int days) {
        if (index == -1) {
            if (highValues != null && highValues.containsKey(days)) {
                ArrayList<Double> list = highValues.get(days);
                if (list != null && list.size() > 0) {
                    int lastDataIndex = list.size() - 1;
                    return list.get(lastDataIndex);

                }

            }
            return 0;
        }
        if (highValues != null && highValues.containsKey(days)) {
            ArrayList<Double> list = highValues.get(days);
            if (list != null && list.size() > index) {
                return list.get(index);
            }
        }
        return 0;
    }

    public static final int MSG_CODE_9998 = 9998;
    public static final int MSG_CODE_9997 = 9997;
    public static final int LOAD_LIMIT = 9996;
    public static final int MSG_CODE_9995 = 9995;
    public static final int SENTINEL_LOWEST = 9994;
    public static final String TAG = "KlineView";
    private long lastTime = 0;

    public static final short LIMIT_THRESHOLD = 600;

    ArrayList<StockKline.Item> pendingItems = new ArrayList<StockKline.Item>();

    public static final int MODE_NORMAL = 0;
    public static final int KEY_MODE_ONE = 1;
    public static final int KEY_MODE_TWO = 2;

    public static final int DEFAULT_GROUP_SIZE = 3;


    /**
     * Folds one realtime tick into pendingItems under lock, then rebuilds klineItems from it. When
     * isFrozen is set the tick is dropped before the lock is taken. The indicator, range and
     * refresh calls at the end run after the lock is released.
     */
    public void updateWithRealtime(Realtime realTime) {
        if (isFrozen) {
            return;
        }
        synchronized (lock) {
            if (null == pendingItems) {
                return;
            }
            int klineSize = pendingItems.size();
            String date = Tool.getCurrentDate();
            double price = realTime.getNewPrice();
            StockKline.Item item = null;
            item = new StockKline.Item();
            String time = formatTime(realTime.getDataTime());
            if (TextUtils.isEmpty(time)) {
                time = "0";
            }
            long timeLong = Long.parseLong(time);
            String klineDate = "";

            switch (periodType) {
                case 1:
                case 11:
                    int interval2;
                    if (periodType == 1) {
                        interval2 = 1;
                    } else {
                        interval2 = 3;
                    }
                    if (pendingItems.size() == 0) {
                        item.setOpenPrice(price);
                        item.setHighPrice(price);
                        item.setLowPrice(price);
                        item.setDate(Integer.parseInt(date));
                        item.setTime((int) timeLong);
                        item.setClosePrice(price);
                        // The very first bar takes the cumulative total volume as its own volume,
                        // because there is no earlier tick to subtract.
                        item.setVolume(realTime.getTotalVolume());
                        item.setMoney(realTime.getTotalMoney());
                    } else {
                        int index = pendingItems.size() - 1;
                        StockKline.Item prevItem = pendingItems.get(index);
                        klineDate = prevItem.getTime() + "";
                        if (klineDate.length() == 3) {
                            klineDate = "0" + klineDate;
                        }
                        if (klineDate.length() == 2) {
                            klineDate = "00" + klineDate;
                        }
                        if (klineDate.length() == 1) {
                            klineDate = "000" + klineDate;
                        }
                        if (time.length() == 1) {
                            time = "000" + time;
                        }
                        if (time.length() == 2) {
                            time = "00" + time;
                        }
                        if (time.length() == 3) {
                            time = "0" + time;
                        }

                        // The last bar's time is at or after the tick's time, so the tick belongs
                        // to that bar. The bar is removed and re-added with its high, low and
                        // close widened. A time of 0 (an empty or unparsable time) never merges.
                        if (Long.parseLong(klineDate) >= timeLong && timeLong != 0) {
                            item = pendingItems.remove(index);
                            if (item.getHighPrice() < price) {
                                item.setHighPrice(price);
                            }
                            if (item.getLowPrice() > price) {
                                item.setLowPrice(price);
                            }
                            item.setDate(Integer.parseInt(date));
                            item.setClosePrice(price);
                            item.setMoney(realTime.getTotalMoney());
                            // lastTime holds the cumulative volume seen on the previous tick, so
                            // this difference is the volume traded since then. It is added to the
                            // bar being extended.
                            long cv = (realTime.getTotalVolume() - lastTime);
                            item.setVolume(cv + item.getVolume());
                        } else {
                            item.setOpenPrice(price);
                            item.setHighPrice(price);
                            item.setLowPrice(price);
                            int startSeconds = 0;
                            // New bars in the three-unit period, and offset stock types when
                            // groupSize is 3, are stamped 2 past the tick time.
                            if (interval2 == 3) {
                                startSeconds = 2;
                            }
                            if ((Tool.isOffsetStockType(stock.getStockTypeCode())
                                    || Tool.isOffsetStockSubType(stock.getStockTypeCode())) && groupSize == 3) {
                                startSeconds = 2;
                            }
                            item.setTime((int) timeLong + startSeconds);
                            item.setDate(Integer.parseInt(date));
                            item.setClosePrice(price);
                            item.setVolume((realTime.getTotalVolume() - lastTime));
                            item.setMoney(realTime.getTotalMoney());
                        }
                    }
                    // This is updated on every tick, merged or not, so the next delta starts from
                    // here.
                    lastTime = realTime.getTotalVolume();
                    pendingItems.add(item);
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 12:
                case 13:
                case 14:
                case 16:
                    // Interval, in the unit addMinutes uses, per periodType: 2→5, 12→10, 3→15,
                    // 4→30, 5→60, 13→120, 16→180, 14→240.
                    int interval1 = 0;
                    if (periodType == 11) {
                        interval1 = 3;
                    } else if (periodType == 2) {
                        interval1 = 5;
                    } else if (periodType == 12) {
                        interval1 = 10;
                    } else if (periodType == 3) {
                        interval1 = 15;
                    } else if (periodType == 4) {
                        interval1 = 30;
                    } else if (periodType == 5) {
                        interval1 = 60;
                    } else if (periodType == 13) {
                        interval1 = 120;
                    } else if (periodType == 16) {
                        interval1 = 180;
                    } else if (periodType == 14) {
                        interval1 = 240;
                    }
                    if (0 == pendingItems.size()) {
                        item.setOpenPrice(price);
                        item.setHighPrice(price);
                        item.setLowPrice(price);
                        item.setTime((int) timeLong / 100000);
                        item.setDate(Integer.parseInt(date));
                        item.setClosePrice(price);
                        item.setVolume(realTime.getTotalVolume());
                        item.setMoney(realTime.getTotalMoney());
                    } else {
                        int index = pendingItems.size() - 1;
                        StockKline.Item prevItem = pendingItems.get(index);
                        klineDate = prevItem.getTime() + "";
                        if (klineDate.length() == 3) {
                            klineDate = "0" + klineDate;
                        }
                        if (klineDate.length() == 2) {
                            klineDate = "00" + klineDate;
                        }
                        if (klineDate.length() == 1) {
                            klineDate = "000" + klineDate;
                        }
                        if (time.length() == 1) {
                            time = "000" + time;
                        }
                        if (time.length() == 2) {
                            time = "00" + time;
                        }
                        if (time.length() == 3) {
                            time = "0" + time;
                        }

                        // Builds a sortable number from the previous bar's date followed by its
                        // four-digit time. The padding above matters here: a time of 935 must
                        // become "0935" so that date+time concatenations compare correctly.
                        long klineCurrentDate = Long.parseLong(Math.abs(prevItem.getDate()) + klineDate.replaceAll("-", ""));

                        // If the previous bar ends at or after now, the tick extends it. Otherwise
                        // a new bar is opened.
                        if (klineCurrentDate >= Long.parseLong(date + time)) {
                            item = pendingItems.remove(index);
                            if (item.getHighPrice() < price) {
                                item.setHighPrice(price);
                            }
                            if (item.getLowPrice() > price) {
                                item.setLowPrice(price);
                            }
                            item.setClosePrice(price);
                            item.setMoney(realTime.getTotalMoney());
                            long cv = (realTime.getTotalVolume() - lastTime);
                            // prevItem and item are the same object here, so this adds the delta
                            // to the bar's existing volume.
                            item.setVolume(cv + prevItem.getVolume());
                        } else {
                            Integer klineDate2 = null;
                            Integer klineTime2 = null;
                            // 跨天取值
                            if (!date.equals(String.valueOf(prevItem.getDate()))) {

                                try {
                                    klineDate2 = Integer.parseInt(date);
                                } catch (Exception e) {
                                    klineDate2 = null;
                                }
                                long time2;

                                {
                                    time2 = Long.parseLong(time);
                                    // 在最近的K线中查找包含当前时间的区间
                                    for (int i = 0; i <= 10; i++) {
                                        if (index - i >= 0 && index - (i + 1) >= 0) {
                                            StockKline.Item tempItem0 = pendingItems.get(index - i);
                                            StockKline.Item tempItem2 = pendingItems.get(index - (i + 1));
                                            if (tempItem0.getTime() >= time2 && time2 > tempItem2.getTime()) {
                                                klineTime2 = (int) tempItem0.getTime();
                                                break;
                                            }
                                        } else {
                                            break;
                                        }
                                    }
                                }

                            } else {
                                // On the same day the new bar ends one interval after the previous
                                // bar's end. The result is split as date digits / 10000 and HHmm %
                                // 10000.
                                long newTime = addMinutes(klineCurrentDate, interval1);
                                klineDate2 = (int) (newTime / 10000);
                                klineTime2 = (int) (newTime % 10000);
                            }

                            if (klineDate2 != null && klineTime2 != null) {
                                item.setDate(klineDate2.intValue());
                                item.setTime(klineTime2.intValue());

                                item.setOpenPrice(price);
                                item.setHighPrice(price);
                                item.setLowPrice(price);
                                item.setClosePrice(price);
                                item.setMoney(realTime.getTotalMoney());

                                long cv = (realTime.getTotalVolume() - lastTime);
                                item.setVolume(cv);
                            } else {
                                // No end time could be found, or the date failed to parse. The
                                // tick is not added as a bar, though lastTime below still
                                // advances.
                                item = null;
                            }
                        }
                    }

                    lastTime = realTime.getTotalVolume();
                    if (item != null) {
                        pendingItems.add(item);
                    }
                    break;
                case 6:
                case 7:
                case 8:
                case 9:
                case 15:
                    // In these period types a tick only updates the latest bar and never opens a
                    // new one. With no bars the method returns here, skipping the refresh calls.
                    int forecast = pendingItems.size();
                    if (forecast == 0) {
                        return;
                    }
                    item = pendingItems.remove(forecast - 1);

                    if (item.getHighPrice() < price) {
                        item.setHighPrice(price);
                    }
                    if (item.getLowPrice() > price) {
                        item.setLowPrice(price);
                    }
                    item.setClosePrice(price);
                    item.setMoney(realTime.getTotalMoney());
                    // A volume offset of -1 means the bar's volume is left as is. Otherwise the
                    // volume is the offset plus the cumulative total.
                    if (item.getVolumeOffset() != -1) {
                        item.setVolume(item.getVolumeOffset() + realTime.getTotalVolume());
                    }
                    pendingItems.add(item);
                    break;
            }
            // When regrouping changes the bar count, startIndex moves by one so the visible window
            // follows the newest bar.
            if (groupSize > 1) {
                int size = klineItems.size();
                regroupItems();
                int afterSize = klineItems.size();
                if (size != afterSize) {
                    startIndex += 1;
                }
            } else {
                // klineItems is rebuilt only when exactly one new bar was appended. It is replaced
                // by a fresh copy rather than appended to, so readers holding the old list keep a
                // consistent snapshot. Merged bars are the same objects in both lists, so their
                // updates are already visible.
                if (pendingItems.size() - 1 == klineItems.size()) {
                    startIndex += 1;
                    ArrayList<StockKline.Item> addItem = new ArrayList<StockKline.Item>();
                    addItem.addAll(pendingItems);
                    klineItems = addItem;
                }
            }
        }
        updateIndicators();
        updateRange();
        postRefresh();
    }

    // 从末尾向前累加同一日期的成交量（不含第一条）
    private long sumVolumeOfDate(long date) {
        int i = klineItems.size() - 1;
        long total = 0;
        for (; i > 0; i--) {
            StockKline.Item item = klineItems.get(i);
            if (date != item.getDate()) {
                break;
            }
            total += item.getVolume();
        }
        return total;
    }

    // 从末尾向前累加待合并数据中同一日期的成交量（不含第一条）
    private long sumPendingVolumeOfDate(long date) {
        int i = pendingItems.size() - 1;
        long total = 0;
        for (; i > 0; i--) {
            StockKline.Item item = pendingItems.get(i);
            if (date != item.getDate()) {
                break;
            }
            total += item.getVolume();
        }
        return total;
    }

}
