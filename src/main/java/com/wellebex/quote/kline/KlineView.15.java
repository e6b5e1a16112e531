package com.wellebex.quote.kline;

import android.os.Bundle;
import android.os.Handler;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.business.model.CloudTime;
import com.wellebex.common.model.Market;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.model.StockKline.Item;
import com.wellebex.common.model.TradeTime;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.interfaces.ColligateComponent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class KlineView extends View implements ColligateComponent, IBSUpdateView {

    public static final int INVALID_VALUE = 9999;
    public static final int MSG_CODE_9998 = 9998;
    public static final int MSG_CODE_9997 = 9997;
    public static final int LOAD_LIMIT = 9996;
    public static final int MSG_CODE_9995 = 9995;
    public static final int SENTINEL_LOWEST = 9994;
    //昨结算
    public static final String PREV_SETTLEMENT_PRICE_KEY = "prevSettlementPrice";
    public static final String HAND_COLOR_KEY = "handColor";
    public static final int MODE_NORMAL = 0;
    public static final int KEY_MODE_ONE = 1;
    public static final int DEFAULT_GROUP_SIZE = 3;
    public static final int DECIMAL_PLACES = 3;
    public static final short LIMIT_THRESHOLD = 600;
    //开盘价
    public static final String KEY_OPEN_PRICE = "openPrice";
    public static final String OPEN_PRICE_COLOR_KEY = "openPriceColor";
    //k线范围
    public static final String RANGE_KEY = "range";
    public static final String KEY_MONEY_COLOR = "moneyColor";
    /**
     * Static, so groupSize and periodType are shared by every KlineView instance.
     */
    public static int groupSize = 1;
    public static int periodType = 6;
    Handler handler = new Handler();
    List<Item> klineItems = Collections.synchronizedList(new ArrayList<Item>());
    ArrayList<Item> pendingItems = new ArrayList<>();
    private int paddingPx = Tool.dpToPx(4.0F);
    /**
     * -1 means no window position yet; forward flings do nothing while it is negative.
     */
    int startIndex = -1;
    float crossY = 0;
    private boolean allowScroll = true;
    private VelocityTracker velocityTracker;
    private Stock stock;
    private int visibleCount;
    private List<SecuTypeTime> tradeTimes = new ArrayList<SecuTypeTime>();

    /**
     * Adds minutes to a yyyyMMddHHmm value and returns it in the same format, carrying into the
     * day digits past midnight. Returns 0 if the value does not parse.
     */
    private long addMinutes(long m, int minute) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
        Date date = null;
        String temp = "" + m;
        try {
            date = dateFormat.parse(temp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        if (calendar != null && date != null) {
            calendar.setTime(date);
            calendar.add(Calendar.MINUTE, minute);
            return Long.parseLong(dateFormat.format(calendar.getTime()));
        }
        return 0;
    }

    private void regroupItems() {
        ArrayList<Item> temptList = new ArrayList<>();
        int k = 0;
        boolean isInt = false;
        int d = pendingItems.size() / groupSize;
        // With fewer items than one group, the merge reads klineItems, and the tail step below
        // then builds the partial bar from pendingItems.
        if (pendingItems.size() < groupSize) {
            Item item = mergeKlineItems(pendingItems.size() - 1, pendingItems.size());
            if (item != null) {
                temptList.add(item);
            }
            isInt = true;
        } else {
            k = groupSize;
            // Session-aligned grouping applies only to non-session stock types with periodType 5
            // and group size 3; every other case takes the generic fixed-size path.
            if (!Tool.isSessionType(stock.getStockTypeCode()) && 5 == periodType && DEFAULT_GROUP_SIZE == groupSize) {
                boolean isAM = false;
                boolean isPM = false;
                // Only the first 11 items are scanned for a bar at or after 22:00, which marks a
                // night session.
                for (int j = 0; j <= 10 && j < pendingItems.size(); j++) {
                    if ((int) pendingItems.get(j).getTime() >= 2200) {
                        isAM = true;
                        break;
                    }
                }
                if (isAM) {
                    boolean before5 = false;
                    boolean after5 = false;
                    for (int j = 0; j <= 10 && j < pendingItems.size(); j++) {
                        if ("0200".equals(String.valueOf(pendingItems.get(j).getTime()))
                                || "200".equals(String.valueOf(pendingItems.get(j).getTime()))) {
                            before5 = true;
                        } else if ("0100".equals(String.valueOf(pendingItems.get(j).getTime()))
                                || "100".equals(String.valueOf(pendingItems.get(j).getTime()))) {
                            after5 = true;
                        }
                    }
                    if (before5) {//夜盘含 02:00 的K线
                        String temp = String.valueOf(pendingItems.get(0).getTime());
                        // Skips 1 or 2 leading bars depending on the first bar's time, so merging
                        // starts at an anchor bar.
                        int beginIndex = 0;
                        if ("0".equals(temp) || "0000".equals(temp)
                                || "930".equals(temp) || "0930".equals(temp)
                                || "1445".equals(temp)) {
                            beginIndex = 1;
                        } else if ("200".equals(temp) || "0200".equals(temp)
                                || "1345".equals(temp) || "2300".equals(temp)) {
                            beginIndex = 2;
                        }
                        // Only indices below the last full multiple of groupSize are visited. With
                        // 10 items and group size 3 the loop stops before index 9, and nothing
                        // past it is added in this branch.
                        for (int j = beginIndex; j < pendingItems.size() / groupSize * groupSize; j++) {
                            Item m = pendingItems.get(j);
                            if ("0100".equals(String.valueOf(m.getTime()))
                                    || "100".equals(String.valueOf(m.getTime()))
                                    || "1045".equals(String.valueOf(m.getTime()))
                                    || "2200".equals(String.valueOf(m.getTime()))
                                    || "1000".equals(String.valueOf(m.getTime()))) {
                                // An anchor bar absorbs up to two following bars and j skips past
                                // them. If only one follower exists, two bars are merged, and a
                                // bar with no follower is kept alone.
                                if ((j + 1) < pendingItems.size() && pendingItems.get(j + 1) != null) {
                                    Item tempts = mergeItems(m, pendingItems.get(j + 1));
                                    if (j + 2 < pendingItems.size() && pendingItems.get(j + 2) != null) {
                                        tempts = mergeItems(tempts, pendingItems.get(j + 2));
                                        j += 2;
                                    } else {
                                        j += 1;
                                    }
                                    temptList.add(tempts);
                                } else {
                                    temptList.add(m);
                                }
                            } else if ("1500".equals(String.valueOf(m.getTime()))) {
                                temptList.add(m);
                            }
                        }
                    } else if (after5) {//夜盘含 01:00 的K线
                        String temp = String.valueOf(pendingItems.get(0).getTime());
                        int beginIndex = 0;
                        if ("0".equals(temp) || "0000".equals(temp)
                                || "1115".equals(temp) || "1500".equals(temp)) {
                            beginIndex = 1;
                        } else if ("1000".equals(temp) || "2300".equals(temp)) {
                            beginIndex = 2;
                        }
                        for (int j = beginIndex; j < pendingItems.size() / groupSize * groupSize; j++) {
                            Item m = pendingItems.get(j);
                            if ("0100".equals(String.valueOf(m.getTime()))
                                    || "100".equals(String.valueOf(m.getTime()))
                                    || "2200".equals(String.valueOf(m.getTime()))) {
                                if ((j + 1) < pendingItems.size() && pendingItems.get(j + 1) != null) {
                                    Item tempts = mergeItems(m, pendingItems.get(j + 1));
                                    if (j + 2 < pendingItems.size() && pendingItems.get(j + 2) != null) {
                                        tempts = mergeItems(tempts, pendingItems.get(j + 2));
                                        j += 2;
                                    } else {
                                        j += 1;
                                    }
                                    temptList.add(tempts);
                                } else {
                                    temptList.add(m);
                                }
                            } else if ("1415".equals(String.valueOf(m.getTime()))
                                    || "1000".equals(String.valueOf(m.getTime()))) {
                                if ((j + 1) < pendingItems.size() && pendingItems.get(j + 1) != null) {
                                    Item tempts = mergeItems(m, pendingItems.get(j + 1));
                                    j += 1;
                                    temptList.add(tempts);
                                } else {
                                    temptList.add(m);
                                }
                            }
                        }
                    } else {//其他夜盘时段
                        String temp = String.valueOf(pendingItems.get(0).getTime());
                        int beginIndex = 0;
                        if ("1000".equals(temp) || "1500".equals(temp)) {
                            beginIndex = 1;
                        } else if ("2300".equals(temp) || "1415".equals(temp)) {
                            beginIndex = 2;
                        }
                        for (int j = beginIndex; j < pendingItems.size() / groupSize * groupSize; j++) {
                            Item m = pendingItems.get(j);
                            if ("1115".equals(String.valueOf(m.getTime()))
                                    || "2200".equals(String.valueOf(m.getTime()))) {
                                if ((j + 1) < pendingItems.size() && pendingItems.get(j + 1) != null) {
                                    Item tempts = mergeItems(m, pendingItems.get(j + 1));
                                    if (j + 2 < pendingItems.size() && pendingItems.get(j + 2) != null) {
                                        tempts = mergeItems(tempts, pendingItems.get(j + 2));
                                        j += 2;
                                    } else {
                                        j += 1;
                                    }
                                    temptList.add(tempts);
                                } else {
                                    temptList.add(m);
                                }
                            } else if ("1000".equals(String.valueOf(m.getTime()))) {
                                temptList.add(m);
                            }
                        }
                    }
                } else {//无 22:00 以后的K线
                    String temp = String.valueOf(pendingItems.get(0).getTime());
                    int beginIndex = 0;
                    if ("1115".equals(temp) || "1130".equals(temp)) {
                        beginIndex = 2;
                    } else if ("1415".equals(temp) || "1400".equals(temp) || "1515".equals(temp)) {
                        beginIndex = 1;
                    }
                    for (int j = beginIndex; j < pendingItems.size() / groupSize * groupSize; j++) {
                        Item m = pendingItems.get(j);
                        // A 15:00 bar is merged only with an immediately following 15:15 bar. All
                        // other bars are merged three at a time.
                        if ("1500".equals(String.valueOf(m.getTime()))) {
                            if ((j + 1) < pendingItems.size() && pendingItems.get(j + 1) != null) {
                                Item tempts = pendingItems.get(j + 1);
                                if ("1515".equals(String.valueOf(tempts.getTime()))) {
                                    tempts = mergeItems(m, tempts);
                                    j += 1;
                                    temptList.add(tempts);
                                } else {
                                    temptList.add(m);
                                }
                            } else {
                                temptList.add(m);
                            }
                        } else {
                            if ((j + 1) < pendingItems.size() && pendingItems.get(j + 1) != null) {
                                Item tempts = mergeItems(m, pendingItems.get(j + 1));
                                if (j + 2 < pendingItems.size() && pendingItems.get(j + 2) != null) {
                                    tempts = mergeItems(tempts, pendingItems.get(j + 2));
                                    j += 2;
                                } else {
                                    j += 1;
                                }
                                temptList.add(tempts);
                            } else {
                                temptList.add(m);
                            }
                        }
                    }
                }
            } else {
                for (int j = 0; j < pendingItems.size() / groupSize * groupSize; j++) {
                    // A group closes at every j where j % groupSize == groupSize - 1. With group
                    // size 3, j = 2 builds items 0..2 and j = 5 builds items 3..5.
                    if (j != 0 && 1 != groupSize && j % groupSize == groupSize - 1) {
                        Item item = buildGroupItem(j, k, 1);
                        if (item != null) {
                            temptList.add(item);
                        }
                    }
                }
                isInt = true;
            }
        }
        // This path only runs when isInt was set, by the short-list or generic branch, so the
        // night-session branches never add a trailing partial bar. The tail starts at d *
        // groupSize: with 8 items and group size 3, items 6 and 7 form one bar.
        if (isInt && pendingItems.size() % groupSize != 0) {
            k = d * groupSize;
            Item tempts = new Item();
            Item tempt1 = pendingItems.get(k);
            // Open and other fields come from the first tail item; close and extra come from the
            // last. High and low take the extremes and volume and amount are summed.
            tempts.copyFrom(tempt1);
            tempts.setClose(pendingItems.get(pendingItems.size() - 1).getClose());
            double h = tempt1.getHigh();
            double l = tempt1.getLow();
            long v = tempt1.getVolume();
            long a = tempt1.getAmount();
            for (int j = k + 1; j < pendingItems.size(); j++) {
                Item tempt = pendingItems.get(j);

                if (h < tempt.getHigh()) {
                    h = tempt.getHigh();
                }
                if (l > tempt.getLow()) {
                    l = tempt.getLow();
                }

                a += tempt.getAmount();
                v += tempt.getVolume();
            }
            tempts.setHigh(h);
            tempts.setLow(l);
            tempts.setVolume(v);
            tempts.setAmount(a);
            tempts.setExtra(pendingItems.get(pendingItems.size() - 1).getExtra());

            temptList.add(tempts);
        }
        // A group size of 1 leaves klineItems untouched. Otherwise it is replaced by the plain
        // list built here, not the synchronized wrapper created at field init.
        if (groupSize > 1) {
            klineItems = temptList;
        }
    }

    /**
     * Merges klineAcount items ending at index inclusive, so index 5 with count 3 covers items 3,
     * 4 and 5. Open and avgPrice come from the first item; close, date and time from the last. The
     * range must lie inside the list or subList throws.
     */
    private StockKline.Item bindingDate(int index, int klineAcount, List<Item> pendingList) {
        List<Item> temps = pendingList.subList(index - klineAcount + 1, index + 1);
        Item p = new Item();
        Item tempts = temps.get(0);
        Item temptsLast = temps.get(temps.size() - 1);
        p.setClose(temptsLast.getClose());
        Item m = temps.get(temps.size() - 1);
        p.setDate((int) m.getDate());
        p.setTime((int) m.getTime());
        p.setOpen(tempts.getOpen());
        p.setAvgPrice(tempts.getAvgPrice());
        double h = tempts.getHigh();
        double l = tempts.getLow();
        long vol = tempts.getVolume();
        long amount = tempts.getAmount();
        for (int n = 1; n < temps.size(); n++) {
            Item tempt = temps.get(n);
            if (h < tempt.getHigh()) {
                h = tempt.getHigh();
            }
            if (l > tempt.getLow()) {
                l = tempt.getLow();
            }
            amount += tempt.getAmount();
            vol += tempt.getVolume();
        }
        p.setHigh(h);
        p.setLow(l);
        p.setVolume(vol);
        p.setAmount(amount);
        return p;
    }

    /**
     * Returns null unless klineItems holds an element after index, so index must be at most size -
     * 2. The first item of the range is changed in place, because subList is a view: it gets the
     * last close, the extreme high and low, and the summed volume and amount. Its date and time
     * stay those of the first item.
     */
    private Item mergeKlineItems(int index, int klineAcount) {
        if (klineItems.size() - 1 < index + 1) {
            return null;
        }
        List<Item> temps = klineItems.subList(index - klineAcount + 1, index + 1);
        Item p = temps.get(0);
        Item temptsLast = temps.get(temps.size() - 1);
        p.setClose(temptsLast.getClose());
        double h = p.getHigh();
        double l = p.getLow();
        long vol = p.getVolume();
        long amount = p.getAmount();
        for (int n = 1; n < temps.size(); n++) {
            Item tempt = temps.get(n);
            if (h < tempt.getHigh()) {
                h = tempt.getHigh();
            }
            if (l > tempt.getLow()) {
                l = tempt.getLow();
            }
            amount += tempt.getAmount();
            vol += tempt.getVolume();
        }
        p.setHigh(h);
        p.setLow(l);
        p.setVolume(vol);
        p.setAmount(amount);
        return p;
    }

    /**
     * 合并以 idx + count 结尾、共 tempI 根的K线
     */
    private Item buildGroupItem(int idx, int tempI, int count) {
        Item item = new Item();
        // Returns null when the start index falls outside pendingItems. The end is clipped to the
        // list size.
        if ((idx + count) - tempI >= pendingItems.size() || (idx + count) - tempI < 0) {
            return null;
        }
        List<Item> temps;
        if (idx + count > pendingItems.size()) {
            temps = pendingItems.subList((idx + count) - tempI, pendingItems.size());
        } else {
            temps = pendingItems.subList((idx + count) - tempI, idx + count);
        }
        if (temps.isEmpty()) {
            return null;
        }

        Item tempts = temps.get(0);
        // Every field starts as a copy of the first bar; close, date, time and extra are then
        // taken from the last.
        item.copyFrom(tempts);
        Item temptsLast = temps.get(temps.size() - 1);
        item.setClose(temptsLast.getClose());
        Item m = temps.get(temps.size() - 1);
        item.setDate((int) m.getDate());
        item.setTime((int) m.getTime());
        double h = tempts.getHigh();
        double l = tempts.getLow();
        long v = tempts.getVolume();
        long a = tempts.getAmount();
        for (int j = 1; j < temps.size(); j++) {
            Item tempt = temps.get(j);
            if (h < tempt.getHigh()) {
                h = tempt.getHigh();
            }
            if (l > tempt.getLow()) {
                l = tempt.getLow();
            }

            a += tempt.getAmount();
            v += tempt.getVolume();
        }
        item.setHigh(h);
        item.setLow(l);
        item.setVolume(v);
        item.setAmount(a);
        item.setExtra(temptsLast.getExtra());

        return item;
    }

    /**
     * A null first item gives null. A null second item returns the first item itself, not a copy.
     * Otherwise a new item takes close, date, time and extra from the second, so the second is
     * expected to be the later bar.
     */
    private StockKline.Item mergeItems(final StockKline.Item temp, final StockKline.Item tempts) {
        if (temp == null) {
            return null;
        }
        if (tempts == null) {
            return temp;
        }
        Item tempt = new StockKline.Item();

        tempt.copyFrom(temp);
        tempt.setClose(tempts.getClose());
        Item m = tempts;
        tempt.setDate((int) m.getDate());
        tempt.setTime((int) m.getTime());
        tempt.setHigh(Math.max(temp.getHigh(), tempts.getHigh()));
        tempt.setLow(Math.min(temp.getLow(), tempts.getLow()));
        tempt.setVolume(temp.getVolume() + tempts.getVolume());
        tempt.setAmount(temp.getAmount() + tempts.getAmount());
        tempt.setExtra(tempts.getExtra());
        return tempt;
    }

    private void loadTradeTimes(Stock stock) {
        // Only session and extended-session types load trade times. Entries are appended without
        // clearing tradeTimes, and HHmm values fit in a short.
        if (Tool.isSessionType(stock.getStockTypeCode())
                || Tool.isExtendedSessionType(stock.getStockTypeCode())) {
            Market.TypeItem typeItem = H5DataCenter.getInstance().findTypeItem(stock.getStockTypeCode());

            if (typeItem != null) {
                for (int j = 0; j < typeItem.getTradeTimes().size(); j++) {
                    TradeTime tradeTime = (TradeTime) typeItem.getTradeTimes().get(j);
                    SecuTypeTime secuTypeTime = new SecuTypeTime((short) tradeTime.getOpenTime(),
                            (short) tradeTime.getCloseTime());
                    tradeTimes.add(secuTypeTime);
                }
            }
        }
    }

    /**
     * Splits an HHmm int: 935 gives hour 9, minute 35, "09" and "35".
     */
    private CloudTime splitTime(int time) {
        CloudTime cloudTime = new CloudTime();
        int hour = time / 100;
        int minute = time - hour * 100;
        String hourTemp = hour + "";
        String minuteTemp = minute + "";
        if (hour < 10) {
            hourTemp = "0" + hour;
        }
        if (minute < 10) {
            minuteTemp = "0" + minute;
        }
        cloudTime.hour = hour;
        cloudTime.minute = minute;
        cloudTime.hourStr = hourTemp;
        cloudTime.minuteStr = minuteTemp;
        return cloudTime;
    }

    /**
     * 以时段开盘时间加上分钟数，生成 HHmm 格式的时间
     *
     * @param n 分钟数
     */
    private String formatTimeLabel(int n, SecuTypeTime time) {
        String value = "";
        String label = "";
        CloudTime cloudTime = splitTime(time.getOpenTime());
        int minute = n % 60;
        int hour = n / 60;
        int temp = ((cloudTime.minute + minute) >= 60 ? 1 : 0);
        int extra = (cloudTime.minute + minute) % 60;
        value = String.valueOf(extra);
        if (value.length() == 1) {
            value = "0" + extra;
        }
        int initTemp = cloudTime.hour;
        int top = initTemp + hour + temp;
        if (top >= 24) {
            top -= 24;
        }
        label = "" + top;
        if (top < 10) {
            label = "0" + top;
        }
        value = label + value;
        return value;
    }

    /**
     * 按交易时段查找第 n 分钟对应的时间
     *
     * @param n 分钟数
     */
    private String timeLabelAt(int n) {
        for (int i = 0; i < tradeTimes.size(); i++) {
            SecuTypeTime time = tradeTimes.get(i);
            int temp = Tool.minutesBetween(time.getOpenTime(), time.getCloseTime());
            if (n <= temp) {
                return formatTimeLabel(n, time);
            } else {
                n -= temp;
            }
        }
        return "";
    }

    public int getVisibleCount() {
        // With more items than fit, this returns the end index of the window (startIndex +
        // visibleCount), not a count.
        return klineItems.size() > visibleCount ? visibleCount + startIndex : klineItems.size();
    }

    /**
     * toScreenX and fromScreenX are inverses, offsetting by the 4dp padding.
     */
    private int toScreenX(int i) {
        return i + paddingPx;
    }

    private int fromScreenX(int i) {
        return i - paddingPx;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (velocityTracker != null) {
            velocityTracker.recycle();
        }
    }

    /**
     * useful = value * (min - max) / (min - offsetMax). With value 100, max 80, min 100 and
     * offsetMax 60 this gives 50. With max 20 it gives 200, so value 100 is returned. Returns 0
     * when useful is negative or max > min.
     */
    private float clampValue(float value, float max, float min, float offsetMax) {
        float useful = (min - max) * value / (min - offsetMax);
        if (useful < 0 || max > min) {
            return 0f;
        }
        if (useful > value || max < offsetMax) {
            return value;
        }
        return useful;
    }

    public int getDefaultColor() {
        return -15395557;
    }

    public boolean isPositive(int n) {
        return n > 0;
    }

    @Override
    public void setStockData(Stock stock, Bundle bundle) {

    }

    @Override
    public void onRealTimeData(Stock stock, QuoteRealTimePacket quote) {

    }

    public void attachLayout(LinearLayout container) {
    }

    @Override
    public void onByteListData(Stock stock, List<Byte> periodList) {

    }

    @Override
    public void setComponentEnabled(boolean isEnable) {

    }

    @Override
    public void refresh() {

    }



    public static enum PaintType {
        NORMAL,
        SHAPE
    }

    public interface CursorShowListener {
        public void onCursorShowChanged(boolean hidden);
    }

    /**
     * Each run moves the window by count and then decrements it, so steps shrink. A fling built
     * with x = 4 moves by 3, 2, then 1 on successive runs. finished stops further moves once an
     * edge is reached.
     */
    class FlingRunnable implements Runnable {
        private boolean forward;
        private boolean finished = false;
        private int count;

        FlingRunnable(int x, boolean forward) {
            this.forward = forward;
            count = x - 1;
        }

        @Override
        public void run() {
            boolean flag = count > 0 && !finished;
            if (!flag) {
                return;
            }
            if (forward) {
                if (startIndex < 0) {
                    return;
                }
                // Forward moves toward index 0 and clamps there.
                if (startIndex - count >= 0) {
                    startIndex -= count;
                } else {
                    startIndex = 0;
                    finished = true;
                }
            } else {
                if (klineItems == null || (startIndex + visibleCount >= klineItems.size())) {
                    return;
                }
                // Backward moves clamp so the window ends at the last item.
                if (startIndex + visibleCount + count >= klineItems.size()) {
                    startIndex = klineItems.size() - visibleCount;
                    finished = true;
                } else {
                    startIndex += count;
                }
            }
            // The redraw is posted to the handler created with the view rather than invalidated
            // from this run.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    KlineView.this.invalidate();
                }
            });
            count--;
        }

    }

    private final class CheckForTap implements Runnable {
        @Override
        public void run() {
            // Scrolling is re-enabled once the tap check fires.
            allowScroll = true;
        }
    }
}
