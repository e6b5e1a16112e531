package com.wellebex.quote.kline;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageButton;

import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleXR;
import com.wellebex.armo.sdk.common.busi.quote.hk.QuoteSimpleXRHK;
import com.wellebex.business.hswidget.ShapeDrawer;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.dialog.KLineSetDialog;
import com.wellebex.quote.interfaces.ColligateComponent;
import com.wellebex.quote.interfaces.KlineHistroyListener;
import com.wellebex.winner.skin_module.SkinManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class KlineView extends View implements ColligateComponent, IBSUpdateView {

    public interface CursorShowListener {
        void onCursorShowChanged(boolean show);
    }

    /**
     * When run, allows scrolling again.
     */
    private final class CheckForTap implements Runnable {

        @Override
        public void run() {
            allowScroll = true;
        }

    }

    public enum PaintType {
        NORMAL,
        SHAPE
    }

    public static final String TAG = "KlineView";

    public static final String CLOSE_PRICE_KEY = "closePrice", CLOSE_PRICE_COLOR_KEY = "closePriceColor",
            CLOSE_PRICE = "closePrice", CLOSE_PRICE_COLOR_NAME = "closePriceColor", KEY_PREV_CLOSE_PRICE = "prevClosePrice", PREV_CLOSE_PRICE_COLOR_KEY = "prevClosePriceColor",
            HAND_KEY = "hand", HAND_COLOR_KEY = "handColor", TIME_KEY = "time";

    // Indicator ids, as returned by indicatorIdOf
    public static final int INDICATOR_MACD = 0;
    public static final int INDICATOR_RSI = 1;
    public static final int INDICATOR_WR = 2;
    public static final int INDICATOR_KDJ = 3;
    public static final int INDICATOR_PSY = 4;
    public static final int INDICATOR_BIAS = 5;
    public static final int INDICATOR_BOLL = 6;
    public static final int INDICATOR_DMA = 7;
    public static final int INDICATOR_ASI = 8;
    public static final int INDICATOR_VR = 9;
    public static final int INDICATOR_OBV = 10;
    public static final int INDICATOR_DMI = 11;
    public static final int INDICATOR_VOL = 12;
    public static final int INDICATOR_CCI = 13;
    public static final int INDICATOR_SAR = 14;

    public static final int INVALID_VALUE = 9999;
    private final static int MAX_VISIBLE_ITEMS = 50;
    public static final int MSG_CODE_9998 = 9998;
    private static final int STATE_IDLE = 0, STATE_DRAGGING = 1, STATE_PINCH = 2;
    private static final int DEFAULT_CYCLE = 7;
    private static final int DEFAULT_INDEX = 0;
    private static final int DEFAULT_PERIOD = 14;
    public static final int MSG_CODE_9997 = 9997;
    private static final int INITIAL_OFFSET = 0;
    private static final float FLING_DISTANCE = 30f;

    private static final int SIDE_LEFT = 0, SIDE_RIGHT = 1;

    public static final int LOAD_LIMIT = 9996;
    public static final int MSG_CODE_9995 = 9995;
    public static final int SENTINEL_LOWEST = 9994;
    public static final String PREV_SETTLEMENT_PRICE_KEY = "prevSettlementPrice";
    public static final int MODE_NORMAL = 0, KEY_MODE_ONE = 1, KEY_MODE_TWO = 2, DEFAULT_GROUP_SIZE = 3;
    public static final int DECIMAL_PLACES = 3;
    public static final short LIMIT_THRESHOLD = 600;
    public static final String KEY_OPEN_PRICE = "openPrice";
    public static final String OPEN_PRICE_COLOR_KEY = "openPriceColor";
    public static final String MAX_PRICE_KEY = "maxPrice";
    public static final String MAX_PRICE_COLOR_KEY = "maxPriceColor";
    public static final String RANGE_KEY = "range";
    public static final String RANGE_COLOR_KEY = "rangeColor";
    public static final String MONEY = "money";
    public static final String KEY_MONEY_COLOR = "moneyColor";
    public static final String MIN_PRICE = "minPrice";
    public static final String MIN_PRICE_COLOR = "minPriceColor";
    public static final String amountKey = "amount";
    public static final String AMOUNT_COLOR_KEY = "amountColor";
    /**
     * Computed once when the class loads.
     */
    public final static int LINE_WIDTH = Tool.dip2px(1.2f);

    /**
     * Labels of the K-line detail fields.
     */
    private static final String LABELS[] = {"时间", "开盘", "最高", "最低", "收盘", "涨跌幅", "成交量", "成交额", "持仓量", "结算"};

    public static final Typeface TYPEFACE_BOLD = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
    public static final Typeface TYPEFACE = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);

    /**
     * Static, so the value is shared by every KlineView instance.
     */
    public static int groupSize = 1;
    public static int periodType = 6;

    float pinchStartX, pinchStartY;
    float pinchStartScale;
    List<Integer> fibonacciSteps;
    ImageButton zoomInButton;
    ImageButton zoomOutButton;
    private GestureDetector gestureDetector;
    int showMa, showExpma, showSar, showBoll, showPubu;
    private int wrEnabled, macdEnabled, kdjEnabled, asiEnabled, cjlEnabled, rsiEnabled, atrEnabled, dmiEnabled, cciEnabled, psyEnabled, dmaEnabled, vrEnabled, biasEnabled, obvEnabled;
    float unitWidth;
    public int mainChartHeight;
    float crossX;
    float crossY;
    private float pinchStartSpan;
    private List<KlineBSBean> bsBeans, extraBsBeans;
    private Stock stock;
    int showZscyK;
    private int zscyEnabled, zscyEnabled2;
    private QuoteKlinePacket klinePacket;
    private Handler dialogHandler;
    private int lastScrollDirection;
    private ShapeDrawer shapeDrawer;
    private VelocityTracker velocityTracker;
    private int maxFlingVelocity, minFlingVelocity;
    private int flingStep;
    private float distanceThreshold;
    private int chartLeft, chartTop, panelHeight;
    private float pinchStartDistance;
    private boolean pointerReleased;
    private KLineSetDialog setDialog;
    private float zoomDelta;
    private int drawableWidth;
    private float mainChartBottom;
    private int zscyHeight;
    private float zscyY;
    private float downX;
    private float downY;
    private int tagHeight;
    private int textHeight;
    private float charWidth;
    private int chartHeight;
    private int textOffset;
    private int kdjHeight;
    private String selectedTime;
    private int bitmapTop;
    private int bottomMargin;
    private int topMargin;
    private Bitmap cacheBitmap;
    private KlineHistroyListener histroyListener;
    private QuoteSimpleXR simpleXR;
    private QuoteSimpleXRHK simpleXRHK;
    private Handler handler2;
    private CursorShowListener cursorListener;
    public boolean leftAligned = true;
    Paint paint = new Paint();
    private boolean showIndicator = true;
    private boolean showEdges = false;
    private int axisOffset = INITIAL_OFFSET;
    Handler handler = new Handler();
    private PaintType paintType = PaintType.NORMAL;
    private float longPrice = 0f;
    private String longLabel = "";
    private float shortPrice = 0f;
    private String shortLabel = "";
    private String longColor = "", shortColor = "";
    int indicatorIndex = 0, currentIndicator2 = 0, cycleIndex = 0;
    private int state = 0;
    private PointF downPoint = new PointF();
    private PointF movePoint = new PointF();
    int scrollOffset = 0;
    float lastX = 0.0f;
    float lastY = 0.0f;
    private long lastTime = 0L;
    String currentDate = "";
    /**
     * Writes to this list are also guarded by lock in setItems and prependItems.
     */
    List<StockKline.Item> klineItems = Collections.synchronizedList(new ArrayList<StockKline.Item>());
    ArrayList<StockKline.Item> pendingItems = new ArrayList<>();
    /**
     * Keyed by period. The concurrent maps allow reads while another thread replaces entries.
     */
    private ConcurrentHashMap<Integer, ArrayList<Double>> highValues = new ConcurrentHashMap<Integer, ArrayList<Double>>();
    private ConcurrentHashMap<Integer, ArrayList<Double>> emaValues = new ConcurrentHashMap<Integer, ArrayList<Double>>();
    private LinkedHashMap<Integer, ArrayList<Float>> klineGroups = new LinkedHashMap<Integer, ArrayList<Float>>();
    /**
     * Dashes alternate 4dp on and 2dp off, starting one pixel into the pattern.
     */
    private PathEffect dashEffect = new DashPathEffect(new float[]{Tool.dip2px(4.0f), Tool.dip2px(2.0f), Tool.dip2px(4.0f), Tool.dip2px(2.0f)}, 1.0f);
    float maxValue = 0.0f;
    float minValue = 0.0f;
    private boolean isHidden = false;
    boolean fingerScrolled = false;
    public int decimalDigits = 2;
    private boolean isDarkMode = true;
    private int paddingPx = Tool.dip2px(4.0f);
    private boolean isFrozen = false;
    public Handler refreshHandler = new KlineRefreshHandler(this);
    float barWidth = 5.0f;
    int startIndex = -1;
    private float priceUnit = 0.0f;
    private int textSize = 14;
    private int largeTextSize = 30;
    private int tagLabelWidth = 80;
    private Context context = null;
    private boolean hasMoreData = false;
    private boolean isInTouchMode = false;
    float dragDeltaX = 0.0f;
    float dragDeltaY = 0.0f;
    int labelTextSize = 10;
    private final Object lock = new Object();
    private boolean hasShape = false;
    Handler delayHandler = new Handler();
    float touchStartX = 0.0f;
    float touchStartY = 0.0f;
    float touchEndX = 0.0f;
    float touchEndY = 0.0f;
    Runnable longPressRunnable = new KlineLongPressRunnable(this);
    private GestureDetector.OnGestureListener gestureListener = new KlineGestureListener(this);
    private boolean multiTouch = false;
    private CheckForTap tapChecker = new CheckForTap();
    private boolean allowScroll = true;
    private boolean tapConsumed = false;
    private View.OnClickListener clickListener = new KlineClickListener(this);
    private List<SecuTypeTime> tradeTimes = new ArrayList<SecuTypeTime>();

    public KlineView(Context context) {
        super(context);
        this.context = context;
        init();
        loadIndicatorSettings();
    }

    public KlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        loadIndicatorSettings();
    }

    public void setPaintType(PaintType paintType) {
        this.paintType = paintType;
    }

    public PaintType getPaintType() {
        return paintType;
    }

    public void setShapeDrawer(ShapeDrawer shapeDrawer) {
        this.shapeDrawer = shapeDrawer;
    }

    @Override
    public void setBsBeans(List<KlineBSBean> list, boolean neo) {
        // neo selects which of the two lists is replaced. The list instance is reused and only its
        // contents change.
        if (neo) {
            if (extraBsBeans == null) {
                extraBsBeans = new ArrayList<>();
            }
            extraBsBeans.clear();
            extraBsBeans.addAll(list);
        } else {
            if (bsBeans == null) {
                bsBeans = new ArrayList<>();
            }
            bsBeans.clear();
            bsBeans.addAll(list);
        }
        // postInvalidate allows this to be called from a thread other than the UI thread.
        postInvalidate();
    }

    public void clearStaleBsBeans() {
        if (stock == null) {
            return;
        }

        // Clear cached signal beans if they belong to a different stock
        if (bsBeans != null && bsBeans.size() > 0 && !bsBeans.get(0).getProd_code().toUpperCase().equals(stock.getmCodeInfoNew().getCode())) {
            bsBeans.clear();
        }
        if (extraBsBeans != null && extraBsBeans.size() > 0 && !extraBsBeans.get(0).getProd_code().toUpperCase().equals(stock.getmCodeInfoNew().getCode())) {
            extraBsBeans.clear();
        }
    }

    @Override
    public Stock getStock() {
        return stock;
    }

    public void releaseShapeDrawer() {
        if (shapeDrawer != null) {
            shapeDrawer.reset();
        }
    }

    private int indicatorIdOf(String s) {
        int r;
        // An empty or unknown name maps to 0, which is the same as MACD.
        r = TextUtils.isEmpty(s) ? 0 : s.equals("MACD") ? INDICATOR_MACD : s.equals("RSI") ? INDICATOR_RSI : s.equals("WR") ? INDICATOR_WR : s.equals("KDJ") ? INDICATOR_KDJ
                : s.equals("PSY") ? INDICATOR_PSY : s.equals("BIAS") ? INDICATOR_BIAS : s.equals("BOLL") ? INDICATOR_BOLL : s.equals("DMA") ? INDICATOR_DMA : s.equals("VR") ? INDICATOR_VR
                : s.equals("DMI") ? INDICATOR_DMI : s.equals("VOL") ? INDICATOR_VOL : s.equals("CCI") ? INDICATOR_CCI : s.equals("ASI") ? INDICATOR_ASI : s.equals("OBV") ? INDICATOR_OBV
                : s.equals("SAR") ? INDICATOR_SAR : 0;
        return r;
    }

    private void init() {
        // All drawing for this view goes through a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        isDarkMode = SkinManager.getInstance().getSkinName().equals("day");
        gestureDetector = new GestureDetector(gestureListener);
        gestureDetector.setIsLongpressEnabled(true);
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        tagLabelWidth = context.getResources().getDimensionPixelSize(R.dimen.fenshidata_datawidth);
        textSize = getResources().getDimensionPixelSize(R.dimen.kline_text_size);
        largeTextSize = getResources().getDimensionPixelSize(R.dimen.font_small);
        Paint localPaint = new Paint();
        localPaint.setTextSize(textSize);
        localPaint.setTypeface(TYPEFACE);
        localPaint.measureText("test");
        charWidth = 7;

        setBackgroundDrawable(null);

        // Measured while the paint still has textSize. The paint is switched to labelTextSize
        // below, only to measure textHeight.
        charWidth = localPaint.measureText("0");

        textOffset = context.getResources().getDimensionPixelSize(R.dimen.kline_M5height);
        bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.kline_spacetozhibiao_height);

        topMargin = context.getResources().getDimensionPixelSize(R.dimen.kline_spacetozhibiao_height);
        barWidth = context.getResources().getDimensionPixelSize(R.dimen.kline_bar_width);
        labelTextSize = context.getResources().getDimensionPixelSize(R.dimen.font_super_smallest);
        // measure the height of the label text
        Rect rect = new Rect();
        localPaint.setTextSize(labelTextSize);
        localPaint.getTextBounds("test", 0, 4, rect);
        // textHeight is the bound height of "test" at labelTextSize, not at textSize.
        textHeight = rect.height();

        loadIndexConfig();
    }

    public void loadIndicatorSettings() {
        // Each value is parsed with Integer.parseInt, so a missing or non-numeric setting throws
        // NumberFormatException.
        showMa = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("ma"));
        showExpma = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("expma"));
        showSar = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("sar"));
        showBoll = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("boll"));
        showPubu = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("pubu"));

        wrEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("wr"));
        macdEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("macd"));
        kdjEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("kdj"));
        rsiEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("rsi"));
        atrEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("atr"));
        dmiEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("dmi"));
        cciEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("cci"));
        psyEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("psy"));
        dmaEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("dma"));
        vrEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("vr"));
        biasEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("bias"));
        obvEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("obv"));
        asiEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("asi"));

        cjlEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("cjl"));

        showSar = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("sar"));
        // isForeign reads stock. When this runs from a constructor, stock is still null, which
        // counts as not special. The foreign and domestic branches read different keys.
        if (isForeign()) {
            showZscyK = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("zscy_k"));
            zscyEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("zscy_jj"));
            zscyEnabled2 = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("zscy_zjll"));
            indicatorIndex = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("key_kline_foreign_zhibiao_click_1"));
            currentIndicator2 = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("key_kline_foreign_zhibiao_click_2"));
            cycleIndex = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("key_kline_foreign_zhibiao_click_3"));
        } else {
            // Zscy panels are always off for domestic stocks.
            showZscyK = 0;
            zscyEnabled = 0;
            zscyEnabled2 = 0;
            indicatorIndex = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("key_kline_zhibiao_click_1"));
            currentIndicator2 = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("key_kline_zhibiao_click_2"));
            cycleIndex = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("key_kline_zhibiao_click_3"));
        }
    }

    /**
     * True only for the one app type, and then only when the stock is not of a special type or
     * subtype.
     */
    final boolean isForeign() {
        if (!"tzyjpaqh".equals(Tool.getAppType())) {
            return false;
        }
        return !isSpecialStock();
    }

    private boolean isSpecialStock() {
        return stock != null && (Tool.isSpecialType(stock.getStockTypeCode()) || Tool.isSpecialSubType(stock.getStockTypeCode()));
    }

    public void setHistroyListener(KlineHistroyListener ll) {
        histroyListener = ll;
    }

    // Converts a packed date value (years counted from 1990 above the low eight digits) to text
    private String formatDate(long timeStamp) {
        // Splits the value at 10^8: the low eight digits are the date or time body and the part
        // above them is a year offset from 1990. A body that lost its leading zero has seven
        // digits and is padded back to eight.
        String time_id = String.valueOf(timeStamp % 100000000L);
        if (time_id.length() == 7) {
            time_id = "0" + time_id;
        }
        int year = (int) (timeStamp / 100000000L);
        // A zero year part leaves the body alone, so an eight-digit yyyyMMdd value gives a date
        // only. A nonzero part becomes a four-digit year in front of an eight-digit body, giving
        // twelve characters formatted as yyyy-MM-dd HH:mm. For example, a year part of 30 becomes
        // 2020.
        if (year != 0) {
            year = year + 1990;
            time_id = year + time_id;
        }
        // A nine-character result is formatted like an eight-character one, and its ninth
        // character is dropped. Any other length is returned unformatted.
        if (time_id.length() == 8 || time_id.length() == 9) {
            time_id = time_id.substring(0, 4) + "-" + time_id.substring(4, 6) + "-" + time_id.substring(6, 8);
        } else if (time_id.length() == 12) {
            time_id = time_id.substring(0, 4) + "-" + time_id.substring(4, 6) + "-" + time_id.substring(6, 8) + " " + time_id.substring(8, 10) + ":" + time_id.substring(10, 12);
        }
        return time_id;
    }

    private String formatDateString(String time_id) {
        // A twelve-character value loses its year and becomes MM-dd HH:mm. The result is eleven
        // characters long, so the eight-character branch below never runs after it.
        if (time_id.length() == 12) {
            time_id = time_id.substring(4, 6) + "-" + time_id.substring(6, 8) + " " + time_id.substring(8, 10) + ":" + time_id.substring(10, 12);
        }
        if (time_id.length() == 8) {
            time_id = time_id.substring(0, 4) + "-" + time_id.substring(4, 6) + "-" + time_id.substring(6, 8);
        }
        return time_id;
    }

    public void setKlinePacket(QuoteKlinePacket klinePacket, Handler handler, boolean intelliCut) {
        // A null packet is replaced by an empty one, so both the append and the assignment below
        // get a packet.
        if (klinePacket == null) {
            klinePacket = new QuoteKlinePacket();
        }
        if (intelliCut) {
            // The parameter shadows the field, so this reads the count of the incoming packet, not
            // the held one. startIndex becomes that count.
            int old = klinePacket.getCount();
            this.klinePacket.appendPacket(klinePacket);
            startIndex = old;
        } else {
            startIndex = -1;
            this.klinePacket = klinePacket;
        }
        // The same handler is stored in both fields.
        this.dialogHandler = handler;
        this.handler2 = handler;
        hasMoreData = true;
    }

    public void setItems(List<StockKline.Item> items, Handler handler) {
        synchronized (lock) {
            if (klineItems == null) {
                klineItems = Collections.synchronizedList(new ArrayList<StockKline.Item>());
            }
            // Keep the last item relative to the stock's current amount
            if (stock != null && items.size() > 0) {
                try {
                    long stocktime = Long.valueOf(stock.getAmount());
                    long kline = items.get(items.size() - 1).getAmount();
                    items.get(items.size() - 1).setPosition(kline - stocktime);
                } catch (Exception ignored) {
                }
            }
            // klineItems now refers to the caller's list itself, so the synchronized wrapper
            // created above is replaced.
            klineItems = items;
            if (stock != null) {
                try {
                    lastTime = Long.valueOf(stock.getAmount());
                } catch (Exception ignored) {
                }
            }
            this.pendingItems.clear();
            this.pendingItems.addAll(items);
            applyPubuSettings();
            // Unlike the guarded blocks above, this line needs stock to be set. Call setStock
            // before setItems.
            decimalDigits = H5DataCenter.getInstance().getPrecisionByCode(stock.getmCodeInfoNew().getStockTypeCode());
            startIndex = -1;
            this.dialogHandler = handler;
            this.handler2 = handler;
            // A batch of fewer than 600 items means no older history is left to load. A batch of
            // 600 or more allows another load.
            if (items.size() < 600) {
                hasMoreData = false;
            } else {
                hasMoreData = true;
            }
            // Groups are rebuilt while holding the lock. The moving-average groups are refreshed
            // after the lock is released.
            regroupItems();
        }
        refreshGroups();
    }

    public void refreshGroups() {
        // Replaces the whole map with a new one. It is not merged.
        klineGroups = getMaValues();
    }

    private void applyPubuSettings() {
        final int pubu1 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_pubu1"),
                pubu2 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_pubu2"),
                pubu3 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_pubu3"),
                pubu4 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_pubu4"),
                pubu5 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_pubu5"),
                pubu6 = HsConfiguration.getInstance().getRuntimeConfig().getInt("kline_set_pubu6");
        // Each configured period is a key. It overwrites any earlier list for that period, and
        // periods that are no longer configured keep their old entries. Only values that pass
        // isPositive are computed.
        if (isPositive(pubu1)) {
            emaValues.put(pubu1, calcMultiMa(pubu1));
        }
        if (isPositive(pubu2)) {
            emaValues.put(pubu2, calcMultiMa(pubu2));
        }
        if (isPositive(pubu3)) {
            emaValues.put(pubu3, calcMultiMa(pubu3));
        }
        if (isPositive(pubu4)) {
            emaValues.put(pubu4, calcMultiMa(pubu4));
        }
        if (isPositive(pubu5)) {
            emaValues.put(pubu5, calcMultiMa(pubu5));
        }
        if (isPositive(pubu6)) {
            emaValues.put(pubu6, calcMultiMa(pubu6));
        }
    }

    public void prependItems(List<StockKline.Item> items) {
        synchronized (lock) {
            if (klineItems == null) {
                klineItems = Collections.synchronizedList(new ArrayList<StockKline.Item>());
            }
            int old = klineItems.size();
            if (items.size() < 600) {
                hasMoreData = false;
            } else {
                hasMoreData = true;
            }
            // Older items go in front of both lists, so existing indexes shift right by the batch
            // size.
            klineItems.addAll(0, items);
            pendingItems.addAll(0, items);
            regroupItems();
            refreshGroups();

            applyPubuSettings();

            // startIndex is set to the number of items added, so the view stays on the same bar.
            // For example, 600 existing items plus 600 prepended gives a startIndex of 600. An
            // empty batch gives 0.
            if (klineItems.size() - old > 0) {
                startIndex = klineItems.size() - old;
            } else {
                startIndex = 0;
            }
        }
        // Runs outside the lock, after startIndex has been set.
        postRefresh();
    }

    @Override
    public void setStock(Stock stock) {
        // The stock is assigned first because loadIndicatorSettings and clearStaleBsBeans read it.
        // A null argument fails at the getmCodeInfoNew check.
        this.stock = stock;
        loadIndicatorSettings();
        clearStaleBsBeans();
        // Without code info, trade times and precision are left unchanged.
        if (this.stock.getmCodeInfoNew() == null) {
            return;
        }
        loadTradeTimes(this.stock);
        decimalDigits = H5DataCenter.getInstance().getPrecisionByCode(this.stock.getmCodeInfoNew().getStockTypeCode());
        // The price axis is measured only when getCodeInfo is also present.
        if (stock.getCodeInfo() == null) {
            return;
        }
        measurePriceAxis();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Shape drawing is enabled only in landscape, and textOffset is reloaded there. In
        // portrait, shapeDrawer is not resized.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hasShape = true;
            textOffset = context.getResources().getDimensionPixelSize(R.dimen.kline_M5height);
        } else {
            hasShape = false;
        }

        if (shapeDrawer != null) {
            if (hasShape) {
                shapeDrawer.setSize(w, h);
            }
        }
    }

}
