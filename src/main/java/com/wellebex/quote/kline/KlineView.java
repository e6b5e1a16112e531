package com.wellebex.quote.kline;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleXR;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.XR.AnsXR;
import com.wellebex.armo.sdk.common.busi.quote.fields.XR.XRItem;
import com.wellebex.armo.sdk.common.busi.quote.hk.AnsXRHK;
import com.wellebex.armo.sdk.common.busi.quote.hk.QuoteSimpleXRHK;
import com.wellebex.armo.sdk.common.busi.quote.hk.XRItemHK;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.business.hswidget.ShapeDrawer;
import com.wellebex.business.model.CloudTime;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.common.model.Market;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockKline.Item;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.model.TradeTime;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.NumberUtil;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.dialog.KLineSetDialog;
import com.wellebex.quote.interfaces.ColligateComponent;
import com.wellebex.quote.interfaces.KlineHistroyListener;
import com.wellebex.quote.view.detail.F10View;
import com.wellebex.winner.skin_module.SkinManager;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Draws the candlestick chart, the main-chart overlay indicators, the sub-indicator panel, and a
 * crosshair with a detail panel for the bar under the cursor.
 */
/**
 * K 线图组件.
 */
/**
 * This view draws the MACD, RSI, WR and ATR indicator panels for klineItems. They share one
 * horizontal layout where item i sits in column i - i_StartIndex.
 */
/**
 * K时间走势图
 *
 */
/**
 * 此类用于绘制K线。
 */
/**
 * Chart view whose indicator painters share one vertical scale in maxValue/minValue and one column
 * grid of barWidth + 1 pixels per item, starting at startIndex.
 */
/**
 * Draws the K-line indicator panels: VR, OBV, volume with MA5/MA10, DMI and CCI. Each panel plots
 * visibleCount bars starting at startIndex, one slot per bar. Each panel sets the color, width and
 * anti-aliasing it needs on the Paint it is given.
 */
/**
 * K线视图，负责K线及各指标的绘制与触摸交互
 */
public class KlineView extends View implements ColligateComponent, IBSUpdateView {

    public interface CursorShowListener {

        public void onCursorShowChanged(boolean selected);
    }

    private final class CheckForTap implements Runnable {
        @Override
        public void run() {
            // Scrolling is re-enabled once the tap check fires.
            allowScroll = true;
        }
    }

    /**
     * 绘制模式：普通或画线
     */
    public enum PaintType {
        NORMAL, SHAPE

    }

    public static final String TAG = "KlineView";
    // 上一次最新价的颜色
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
	/**
	 * These codes count down from INVALID_VALUE: 9998, 9997, then LOAD_LIMIT at 9996, then 9995
	 * and 9994.
	 */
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
    //昨结算

	/**
	 *昨结价
	 */
    public static final String PREV_SETTLEMENT_PRICE_KEY = "prevSettlementPrice";
    public static final int MODE_NORMAL = 0, KEY_MODE_ONE = 1, KEY_MODE_TWO = 2, DEFAULT_GROUP_SIZE = 3;

    /**
     * 小数点后面的保留位数
     */
    public static final int DECIMAL_PLACES = 3;
    public static final short LIMIT_THRESHOLD = 600;
    //开盘价
    public static final String KEY_OPEN_PRICE = "openPrice";
    public static final String OPEN_PRICE_COLOR_KEY = "openPriceColor";
    public static final String MAX_PRICE_KEY = "maxPrice";
    public static final String MAX_PRICE_COLOR_KEY = "maxPriceColor";
    //k线范围
    public static final String RANGE_KEY = "range";
    public static final String RANGE_COLOR_KEY = "rangeColor";
    public static final String MONEY = "money";
    public static final String KEY_MONEY_COLOR = "moneyColor";
    public static final String MIN_PRICE = "minPrice";
    public static final String MIN_PRICE_COLOR = "minPriceColor";
    //---------------------------------begin K线功能区

    public static final String amountKey = "amount";
    public static final String AMOUNT_COLOR_KEY = "amountColor";
    /**
     * Computed once when the class loads.
     */

    /**
     * 线的宽度
     */
    public final static int LINE_WIDTH = Tool.dip2px(1.2f);

    /**
     * Labels of the K-line detail fields.
     */
    private static final String INFO_LABELS[] = {"时间", "开盘", "最高", "最低", "收盘", "涨跌幅", "成交量", "成交额", "持仓量", "结算"};

    public static final Typeface TYPEFACE_BOLD = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
    public static final Typeface TYPEFACE = Typeface.create(
            Typeface.DEFAULT, Typeface.NORMAL);
    /**
     * Static, so the value is shared by every KlineView instance.
     */

    /**
     * groupSize and periodType are static, so they are shared by every KlineView instance.
     */

    /**
     * Static, so groupSize and periodType are shared by every KlineView instance.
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
    //各副图指标的启用标记，1 为启用

    /**
     * Like macdEnabled, the value 1 enables this indicator and any other value disables it.
     */
    private int wrEnabled, macdEnabled, kdjEnabled, asiEnabled, cjlEnabled, rsiEnabled, atrEnabled, dmiEnabled, cciEnabled, psyEnabled, dmaEnabled, vrEnabled, biasEnabled, obvEnabled;
    float unitWidth;
    public int mainChartHeight;
    /**
     * 十字光标在x轴的偏移量
     */
    float crossX;
    float crossY;
    private float pinchStartSpan;
    // 买卖点数据源
    private List<KlineBSBean> bsBeans, extraBsBeans;
    // 统计图的股票
    private Stock stock; // 浏览的股票
    int showZscyK;
    /**
     * 1 enables the ZSCY panel, which is first in the rotation order.
     */
    private int zscyEnabled, zscyEnabled2;
    private QuoteKlinePacket klinePacket;
    /**
     * 设置对话框使用的Handler
     */
    private Handler dialogHandler;
    private int lastScrollDirection;
    private ShapeDrawer shapeDrawer;
    private VelocityTracker velocityTracker;
    private int maxFlingVelocity, minFlingVelocity;
    private int flingStep;
    private float distanceThreshold;
    private int chartTop, panelHeight;
    private float pinchStartDistance;
    private boolean pointerReleased;
    private KLineSetDialog setDialog;
    private float zoomDelta;

    /**
     * 可以绘制的宽度
     */
    private int drawableWidth;
    float mainChartBottom;
    private int zscyHeight;
    private float zscyY;
    float downX;
    float downY;
    private int tagHeight;
	// 每行字符的高度
	private int textHeight;
	private float charWidth;// 字符宽度

    /**
     * K线区域的高度
     */
    private int chartHeight;
    private int textOffset;
    private int kdjHeight;
    private String selectedTime;
    private int bitmapTop;
    private int bottomMargin;
	// 每行间的间距
    private int topMargin;// 上下留出的边距
    private Bitmap cacheBitmap;

    /**
     * 滑到最左边时请求更多历史数据
     */
    private KlineHistroyListener histroyListener;
    private QuoteSimpleXR simpleXR;
    private QuoteSimpleXRHK simpleXRHK;
    private Handler messageHandler;
    private CursorShowListener cursorListener;
    /**
     * 不显示价格轴时为真
     */

    // true 时价格在左边
    public boolean leftAligned = true;
    Paint paint = new Paint();
    private boolean showIndicator = true;
    private boolean showEdges = false;
	// 图形偏移

    /**
     * 价格轴所占宽度
     */
    private int axisOffset = INITIAL_OFFSET;

    /**
     * 惯性滑动用的Handler
     */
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

    /**
     * Synchronized wrapper around the bar data; iteration still needs its own locking.
     */

	//行情数据存储

    // 数据

    // 需要支持并发---防止并发异常
    /**
     * Synchronized list; the drawing loops read its size on every step.
     */

	/**
	 * Synchronized because the list can be read while drawing and changed elsewhere. Iteration
	 * still needs its own lock.
	 */

    /**
     * The draw loops recheck size() on every step instead of holding this list's lock for the
     * whole pass.
     */
    List<StockKline.Item> klineItems = Collections.synchronizedList(new ArrayList<StockKline.Item>());
    ArrayList<StockKline.Item> pendingItems = new ArrayList<>();
    /**
     * Keyed by period. The concurrent maps allow reads while another thread replaces entries.
     */

	/**
	 * Keyed by the EMA period, since drawMaLines passes the period as thresholdIndex. Each list is
	 * indexed like klineItems.
	 */
    private ConcurrentHashMap<Integer, ArrayList<Double>> highValues = new ConcurrentHashMap<Integer, ArrayList<Double>>();
    /**
     * Keyed by indicator period; drawPubu and maxSeriesValue look series up by the configured
     * period value.
     */
    private ConcurrentHashMap<Integer, ArrayList<Double>> emaValues = new ConcurrentHashMap<Integer, ArrayList<Double>>();
    /**
     * Dashes alternate 4dp on and 2dp off, starting one pixel into the pattern.
     */

    // 虚线效果

    /**
     * Dash pattern of 4 dp on and 2 dp off, repeated, with a phase of 1 px.
     */

    // 网格利用虚线
    private PathEffect dashEffect = new DashPathEffect(new float[]{Tool.dip2px(4.0f), Tool.dip2px(2.0f), Tool.dip2px(4.0f), Tool.dip2px(2.0f)}, 1.0f);
    /**
     * Shared vertical range; the draw methods only ever widen it.
     */
    float maxValue = 0.0f;
    float minValue = 0.0f;
    private boolean isHidden = false;
    boolean fingerScrolled = false;
    public int decimalDigits = 2;
    private boolean isDarkMode = true;
    private int paddingPx = Tool.dip2px(4.0f);

    /**
     * 手指是否按在屏幕上
     */
    private boolean isFrozen = false;

    /**
     * Any message causes a redraw. This handler is given to the settings dialog so that changed
     * settings are redrawn.
     */
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            invalidate();
        }
    };
    /**
     * Bar width in px. Slots are barWidth + 1 apart, which leaves a 1 px gap between bars.
     */

	/**
	 * In drawMovingAverages, each bar slot is barWidth + 1 pixels wide.
	 */

    /**
     * Each column is barWidth plus a 1px gap.
     */

	// 每根的宽度

    /**
     * 每根K线的宽度
     */
    float barWidth = 5.0f;
    /**
     * -1 means no window position yet; forward flings do nothing while it is negative.
     */

    /**
     * -1 makes the drawing loops start at item 0.
     */

    // 当前在界面上显示数据的的起始位置（或者滚动条拖拽的起点位置）
    /**
     * 这个是数据的开始索引，是数据在数据列表里的索引，为了更好的截取需要展示的数据而存在
     */

    /**
     * -1 until a window start is set. getMaxHigh clamps it to 0.
     */
    int startIndex = -1;
    private float priceUnit = 0.0f;

	private int textSize = 14; // 刻度字的大小
    private int largeTextSize = 30;
    private int tagLabelWidth = 80;
    private Context context = null;
    /**
     * 是否可以请求更多历史数据
     */
    private boolean hasMoreData = false;
    private boolean isInTouchMode = false;
    float dragDeltaX = 0.0f;
    float dragDeltaY = 0.0f;
    int labelTextSize = 10;

    /**
     * Guards pendingItems during realtime updates.
     */
    private final Object lock = new Object();
    private boolean hasShape = false;
    Handler delayHandler = new Handler();
    float touchStartX = 0.0f;
    float touchStartY = 0.0f;
    float touchEndX = 0.0f;
    float touchEndY = 0.0f;
    Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            // A long press does nothing while a cursor is already shown. Otherwise it puts the
            // cursor on the bar under the down point.
            if (cursorIndex == 0) {
                cursorIndex = indexAtX(downX);
                crossX = downX;
                if (cursorListener != null) {
                    cursorListener.onCursorShowChanged(isCursorActive());
                }
                invalidate();
            }
        }
    };
    private GestureDetector.OnGestureListener gestureListener = new KlineViewGestureListener(this);

    /**
     * 是否是多点触摸
     */
    private boolean multiTouch = false;
    private CheckForTap tapChecker = new CheckForTap();
    /**
     * 单指操作是否可用
     */
    private boolean allowScroll = true;
    private boolean tapConsumed = false;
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
    public void updateBsData(List<KlineBSBean> list, boolean neo) {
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

    int indicatorIdOf(String s) {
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
        return stock != null && (Tool.isSpecialMarketType(stock.getStockTypeCode()) || Tool.isSpecialStockType(stock.getStockTypeCode()));
    }

    public void setHistroyListener(KlineHistroyListener ll) {
        histroyListener = ll;
    }

    /** Setting it drops the cursor, so the bars that follow start without a stale cross-hair. */
    public void setDataReset(boolean reset) {
        if (reset) {
            resetCursor();
        }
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
        this.messageHandler = handler;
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
                    items.get(items.size() - 1).setVolumeOffset(kline - stocktime);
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
            this.messageHandler = handler;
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
        maValueMap = getMaValues();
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

    float subChartTop;

    /**
     * 当前选中的cursorIndex，是更加展示的数据索引从0开始到cursorIndex
     */
    public int cursorIndex;

    String currentIndicator = "";

    /**
     * 可点击区域的位置和大小
     */
    private float bitmapLeft;

    /**
     * 展示的K数据个数
     */

	// 可视数据柱的数量
    private int visibleCount;

    private String cursorPriceText;

    /**
     * 量柱区域的高度
     */
    private int secondaryHeight;

    private Bitmap grayPointBitmap;

	/** 实现左对齐，这里是尾坐标的偏移 */
	private int endXOffset = 0;

	/** ma对应的值 map <ma, List<value>> */
	private LinkedHashMap<Integer, ArrayList<Float>> maValueMap = new LinkedHashMap<Integer, ArrayList<Float>>();

    public static final int LINE_WIDTH_PX = Tool.dpToPx(1.2F);

    private QuoteSimpleXR quoteSimple;

    private QuoteSimpleXRHK quoteSimpleHK;

	public static final String KEY_CLOSE_PRICE_COLOR = "closePriceColor";

	public static final String PRE_CLOSE_PRICE = "closePrice";

	public static final int MSG_CODE_9999 = 9999;

	public static final int MSG_CODE_9996 = 9996;

	public static final int MSG_CODE_9994 = INVALID_VALUE - 5;

	public static final int KEY_MODE_THREE = 3;

	public static final String KEY_RANGE = "range";

	public static final String KEY_MIN_PRICE = "minPrice";

	public static final String KEY_MIN_PRICE_COLOR = "minPriceColor";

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

    public static final String KEY_RANGE_COLOR = "rangeColor";

    public static final String KEY_MONEY = "money";

    public static final String KEY_AMOUNT = "amount";

    public static final String KEY_AMOUNT_COLOR = "amountColor";

    /**
     * 周期索引
     */
    private int cycleIndex2;

	public static final String KEY_CLOSE_PRICE_COLOR_ALT = "closePriceColor";

	public static final int VALUE_ONE = 1;

	public static final int VALUE_THREE = 3;

	public static final short DEFAULT_COUNT = 600;

	private ConcurrentHashMap<Integer, ArrayList<Double>> exThresholds = new ConcurrentHashMap<>();

    private float textWidth;

    public static final short DEFAULT_DURATION = 600;

    public static final String OPEN_PRICE_KEY = "openPrice";

    public static final String MIN_PRICE_COLOR_KEY = "minPriceColor";

    private float pinchDist;

    /**
     * 双指缩放状态，2表示正在双指缩放
     */
    private int pinchState = 0;

    /**
     * 两指的中点
     */
    private PointF pinchCenter = new PointF();

    /**
     * 缩放开始的时候，双指的距离
     */
    private float pinchDist2;

    /**
     * 缩放开始的时候，k线间的间距
     */
    float pinchBarWidth;

    /**
     * K线区域的左边和宽度
     */
    private float chartLeft, chartWidth;

    /**
     * 底部量柱区域的起始x，y坐标
     */
    private float secondaryLeft, secondaryTop;

    private int bitmapWidth, bitmapHeight;

    /**
     * 长按用的Handler
     */
    Handler tapHandler = new Handler();

    private KLineSetDialog settingDialog;

    float maxMaValue = 0;

    float minMaValue = 0;

    /**
     * Draws the floating detail panel for the bar under the cursor. The argument i is the 1-based
     * slot on screen, so the data index is startIndex + i - 1. Message 9997 is sent only after
     * every line has been drawn.
     */
    private void drawCursorInfo(Canvas canvas, int i) {
        if (this.messageHandler == null) {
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
            dateText = this.formatDateString("" + this.klineItems.get(this.startIndex + i - 1).getDate());
        } else if (time < 1000L) {
            if (time < 100L) {
                if (time < 10L) {
                    dateText = this.formatDateString("" + this.klineItems.get(this.startIndex + i - 1).getDate() + "000" + time);
                } else {
                    dateText = this.formatDateString("" + this.klineItems.get(this.startIndex + i - 1).getDate() + "00" + time);
                }
            } else {
                dateText = this.formatDateString("" + this.klineItems.get(this.startIndex + i - 1).getDate() + "0" + time);
            }
        } else {
            dateText = this.formatDateString("" + this.klineItems.get(this.startIndex + i - 1).getDate() + time);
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
        if (this.messageHandler != null) {
            this.messageHandler.sendMessage(message);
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
        drawHighLowMarkers(0, offsetY + textOffset, canvas);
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
        if (Tool.isStockType(this.stock.getStockTypeCode()) && (periodType == 16 || periodType == 128 || periodType == 144)) {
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

	/**
	 * 绘制均线信息.
	 */
	private void drawMa(int left,int top, int right, int height,Canvas canvas, Paint paint) {
		HsConfiguration config = HsConfiguration.getInstance();
		RuntimeConfig runtimeConfig = config.getRuntimeConfig();
		int ma1 = runtimeConfig.getTimeInterval("kline_set_ma1");
		int ma2 = runtimeConfig.getTimeInterval("kline_set_ma2");
		int ma3 = runtimeConfig.getTimeInterval("kline_set_ma3");
		int ma4 = runtimeConfig.getTimeInterval("kline_set_ma4");

		int ma5 = runtimeConfig.getTimeInterval("kline_set_ma5");
		int ma6 = runtimeConfig.getTimeInterval("kline_set_ma6");
		int ma7 = runtimeConfig.getTimeInterval("kline_set_ma7");
		int ma8 = runtimeConfig.getTimeInterval("kline_set_ma8");

		ArrayList<Float> ma1List = new ArrayList<Float>();
		ArrayList<Float> ma2List = new ArrayList<Float>();
		ArrayList<Float> ma3List = new ArrayList<Float>();
		ArrayList<Float> ma4List = new ArrayList<Float>();

		ArrayList<Float> ma5List = new ArrayList<Float>();
		ArrayList<Float> ma6List = new ArrayList<Float>();
		ArrayList<Float> ma7List = new ArrayList<Float>();
		ArrayList<Float> ma8List = new ArrayList<Float>();

		float ma1Value = 0;
		float ma2Value = 0;
		float ma3Value = 0;
		float ma4Value = 0;

		float ma5Value = 0;
		float ma6Value = 0;
		float ma7Value = 0;
		float ma8Value = 0;

		paint.setColor(ColorUtils.getColorByIndex(0));
		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setPathEffect(null);
		paint.setStyle(Paint.Style.FILL);

		// When the chart is not left aligned, the labels and lines shift right by endXOffset.
		if(!leftAligned){
			left = left + endXOffset;
		}

		if(null != klineItems && klineItems.size() > 0){
			int maIndex = getLastVisibleIndex();

			// maxValue and minValue are only widened here, never reset, so the lines fit the price
			// axis. The window is [startIndex, visibleCount+startIndex), end exclusive. A range
			// with no valid value gives -Float.MAX_VALUE or Float.MAX_VALUE, which never moves the
			// bounds.
			float ma1Max = maxMaValue(ma1, startIndex, visibleCount+startIndex);
			if(maxValue < ma1Max){ maxValue = ma1Max;}

			float ma1Min = minMaValue(ma1, startIndex, visibleCount+startIndex);
			if(minValue > ma1Min){ minValue = ma1Min;}

			float ma2Max = maxMaValue(ma2, startIndex, visibleCount+startIndex);
			if(maxValue < ma2Max){ maxValue = ma2Max;}

			float ma2Min = minMaValue(ma2, startIndex, visibleCount+startIndex);
			if(minValue > ma2Min){ minValue = ma2Min;}

			float ma3Max = maxMaValue(ma3, startIndex, visibleCount+startIndex);
			if(maxValue < ma3Max){ maxValue = ma3Max;}

			float ma3Min = minMaValue(ma3, startIndex, visibleCount+startIndex);
			if(minValue > ma3Min){ minValue = ma3Min;}

			// Every configured period must be a key in maValueMap, including periods set to 0.
			// Otherwise the method returns here without calling adjustPriceRange and draws no
			// labels and no lines. maxValue and minValue stay widened by ma1 to ma3.
			if(maValueMap == null){
				return;
			}
			if(!maValueMap.containsKey(ma1)){
				return;
			}
			ma1List = maValueMap.get(ma1);
			// If the last visible index runs past a list, the label shows that list's last value.
			// For example, a size of 120 and an index of 130 give 119. The clamp carries over to
			// each later list, so all labels use the smallest index reached.
			if(maIndex >= ma1List.size() && maIndex > 0){
				maIndex = ma1List.size()-1;
			}
			ma1Value = ma1List != null ? ma1List.get(maIndex):0;

			if(!maValueMap.containsKey(ma2)){
				return;
			}
			ma2List = maValueMap.get(ma2);
			if(maIndex >= ma2List.size()){maIndex = ma2List.size()-1;}
			ma2Value = ma2List != null ? ma2List.get(maIndex) : 0;

			if(!maValueMap.containsKey(ma3)){
				return;
			}
			ma3List = maValueMap.get(ma3);
			if(maIndex >= ma3List.size()){maIndex = ma3List.size()-1;}
			ma3Value = ma3List != null ? ma3List.get(maIndex) : 0;

			if(!maValueMap.containsKey(ma4)){
				return;
			}
			ma4List = maValueMap.get(ma4);
			if(maIndex >= ma4List.size()){maIndex = ma4List.size()-1;}
			ma4Value = ma4 > 0 && ma4List != null ? ma4List.get(maIndex) : 0;
			// ma1 to ma3 always widen the range, but ma4 to ma8 widen it only when their period is
			// positive.
			if(ma4 > 0 && ma4List != null){
				float ma4Max = maxMaValue(ma4, startIndex, visibleCount+startIndex);
				float ma4Min = minMaValue(ma4, startIndex, visibleCount+startIndex);
				if(maxValue < ma4Max){ maxValue = ma4Max;}
				if(minValue > ma4Min){ minValue = ma4Min;}
			}
			if(!maValueMap.containsKey(ma5)){
				return;
			}
			ma5List = maValueMap.get(ma5);
			if(maIndex >= ma5List.size()){maIndex = ma5List.size()-1;}
			ma5Value = ma5 > 0 && ma5List != null ? ma5List.get(maIndex) : 0;
			if(ma5 > 0 && ma5List != null){
				float ma5Max = maxMaValue(ma5, startIndex, visibleCount+startIndex);
				float ma5Min = minMaValue(ma5, startIndex, visibleCount+startIndex);
				if(maxValue < ma5Max){ maxValue = ma5Max;}
				if(minValue > ma5Min){ minValue = ma5Min;}
			}
			if(!maValueMap.containsKey(ma6)){
				return;
			}
			ma6List = maValueMap.get(ma6);
			if(maIndex >= ma6List.size()){maIndex = ma6List.size()-1;}
			ma6Value = ma6 > 0 && ma6List != null ? ma6List.get(maIndex) : 0;
			if(ma6 > 0 && ma6List != null){
				float ma6Max = maxMaValue(ma6, startIndex, visibleCount+startIndex);
				float ma6Min = minMaValue(ma6, startIndex, visibleCount+startIndex);
				if(maxValue < ma6Max){ maxValue = ma6Max;}
				if(minValue > ma6Min){ minValue = ma6Min;}
			}
			if(!maValueMap.containsKey(ma7)){
				return;
			}
			ma7List = maValueMap.get(ma7);
			if(maIndex >= ma7List.size()){maIndex = ma7List.size()-1;}
			ma7Value = ma7 > 0 && ma7List != null ? ma7List.get(maIndex) : 0;
			if(ma7 > 0 && ma7List != null){
				float ma7Max = maxMaValue(ma7, startIndex, visibleCount+startIndex);
				float ma7Min = minMaValue(ma7, startIndex, visibleCount+startIndex);
				if(maxValue < ma7Max){ maxValue = ma7Max;}
				if(minValue > ma7Min){ minValue = ma7Min;}
			}
			if(!maValueMap.containsKey(ma8)){
				return;
			}
			ma8List = maValueMap.get(ma8);
			if(maIndex >= ma8List.size()){maIndex = ma8List.size()-1;}
			ma8Value = ma8 > 0 && ma8List != null ? ma8List.get(maIndex) : 0;
			if(ma8 > 0 && ma8List != null){
				float ma8Max = maxMaValue(ma8, startIndex, visibleCount+startIndex);
				float ma8Min = minMaValue(ma8, startIndex, visibleCount+startIndex);
				if(maxValue < ma8Max){ maxValue = ma8Max;}
				if(minValue > ma8Min){ minValue = ma8Min;}
			}
		}

		// The range is adjusted only after every moving average has widened it, and before any
		// price is mapped to pixels.
		adjustPriceRange();
		int y = toScreenX(top+height/2);
		int drawHeight = fromScreenX(chartHeight);

		DecimalFormat df = QuoteSimpleInitPacket.getPriceFormat(stock.getCodeInfo());

		// When every period is 0, only a placeholder label is drawn, and no lines are drawn.
		if(ma1 == 0 && ma2 == 0 && ma3 == 0 && ma3 == 0 && ma4 == 0 && ma5 == 0 && ma6 == 0 && ma7 == 0 && ma8 == 0){
			paint.setColor(ColorUtils.getColorByIndex(0));
			canvas.drawText("MA(0,0,0,0,0,0,0,0)",left,y,paint);

		}else{
			// lastW is the x offset from left on the current label row, and each label adds its
			// width plus a 12 pixel gap. With left 10, lastW 150, a width of 80 and right 230, 240
			// exceeds right. The label then moves to a second row one font height lower, and lastW
			// restarts at 80.
			float lastW = 0,w = 0,dw = 0;
			boolean isNewLine = false;
			if(ma1 > 0){
				paint.setColor(ColorUtils.getColorByIndex(0));
				String maTxt = df.format(ma1Value);
				canvas.drawText("MA" + ma1 + "  " + maTxt, left, y, paint);
				w = 0;
				w+= paint.measureText("MA" + ma1 + "  " + maTxt) + 12;
				lastW += w;
			}
			if(ma2 > 0){
				paint.setColor(ColorUtils.getColorByIndex(1));
				String maTxt = df.format(ma2Value);
				dw = paint.measureText("MA" + ma2 + "  " + maTxt) + 12;
				if((left+ lastW) + dw > right) {
					isNewLine = true;
					canvas.drawText("MA" + ma2 + "  " + maTxt, left, y + Tool.getFontHeight(paint), paint);
					lastW = dw;
				}else{
					canvas.drawText("MA" + ma2 + "  " + maTxt, left+ lastW, y, paint);
					lastW += dw ;
				}
			}
			if(ma3 > 0){
				paint.setColor(ColorUtils.getColorByIndex(2));
				String maTxt = df.format(ma3Value);
				dw = paint.measureText("MA" + ma3 + "  " + maTxt) + 12;
				if((left+ lastW) + dw > right) {
					isNewLine = true;
					canvas.drawText("MA" + ma3 + "  " + maTxt, left, y + Tool.getFontHeight(paint), paint);
					lastW = dw;
				}else if(isNewLine) {

					canvas.drawText("MA" + ma3 + "  " + maTxt, left+ lastW, y + Tool.getFontHeight(paint), paint);
					lastW += dw ;
				}else {
					canvas.drawText("MA" + ma3 + "  " + maTxt, left+ lastW, y, paint);
					lastW += dw ;
				}
			}
			if(ma4 > 0){
				paint.setColor(ColorUtils.getColorByIndex(3));
				String maTxt = df.format(ma4Value);
				dw = paint.measureText("MA" + ma4 + "  " + maTxt) + 12;
				// From ma4 on, the wrap test compares against the view width, not right.
				if((left+ lastW) + dw > getWidth()) {
					isNewLine = true;
					canvas.drawText("MA" + ma4 + "  " + maTxt, left, y + Tool.getFontHeight(paint), paint);
					lastW = dw;
				}else if(isNewLine) {

					canvas.drawText("MA" + ma4 + "  " + maTxt, left+ lastW, y + Tool.getFontHeight(paint), paint);
					lastW += dw ;
				}else {
					canvas.drawText("MA" + ma4 + "  " + maTxt, left+ lastW, y, paint);
					lastW += dw ;
				}
			}
			if(ma5 > 0){
				paint.setColor(ColorUtils.getColorByIndex(4));
				String maTxt = df.format(ma5Value);
				dw = paint.measureText("MA" + ma5 + "  " + maTxt) + 12;
				if((left+ lastW) + dw > getWidth()) {
					isNewLine = true;
					canvas.drawText("MA" + ma5 + "  " + maTxt, left, y + Tool.getFontHeight(paint), paint);
					lastW = dw;
				}else if(isNewLine) {

					canvas.drawText("MA" + ma5 + "  " + maTxt, left+ lastW, y + Tool.getFontHeight(paint), paint);
					lastW += dw ;
				}else {
					canvas.drawText("MA" + ma5 + "  " + maTxt, left+ lastW, y, paint);
					lastW += dw ;
				}
			}
			if(ma6 > 0){
				paint.setColor(ColorUtils.getColorByIndex(5));
				String maTxt = df.format(ma6Value);
				dw = paint.measureText("MA" + ma6 + "  " + maTxt) + 12;
				if((left+ lastW) + dw > getWidth()) {
					isNewLine = true;
					canvas.drawText("MA" + ma6 + "  " + maTxt, left, y + Tool.getFontHeight(paint), paint);
					lastW = dw;
				}else if(isNewLine) {

					canvas.drawText("MA" + ma6 + "  " + maTxt, left+ lastW, y + Tool.getFontHeight(paint), paint);
					lastW += dw ;
				}else {
					canvas.drawText("MA" + ma6 + "  " + maTxt, left+ lastW, y, paint);
					lastW += dw ;
				}
			}
			if(ma7 > 0){
				paint.setColor(ColorUtils.getColorByIndex(6));
				String maTxt = df.format(ma7Value);
				dw = paint.measureText("MA" + ma7 + "  " + maTxt) + 12;
				if((left+ lastW) + dw > getWidth()) {
					isNewLine = true;
					canvas.drawText("MA" + ma7 + "  " + maTxt, left, y + Tool.getFontHeight(paint), paint);
					lastW = dw;
				}else if(isNewLine) {

					canvas.drawText("MA" + ma7 + "  " + maTxt, left+ lastW, y + Tool.getFontHeight(paint), paint);
					lastW += dw ;
				}else {
					canvas.drawText("MA" + ma7 + "  " + maTxt, left+ lastW, y, paint);
					lastW += dw ;
				}
			}
			if(ma8 > 0){
				paint.setColor(ColorUtils.getColorByIndex(7));
				String maTxt = df.format(ma8Value);
				dw = paint.measureText("MA" + ma8 + "  " + maTxt) + 12;
				if((left+ lastW) + dw > getWidth()) {
					// ma8 is the last label, so lastW is not advanced.
					canvas.drawText("MA" + ma8 + "  " + maTxt, left, y + Tool.getFontHeight(paint), paint);
				}else if(isNewLine) {

					canvas.drawText("MA" + ma8 + "  " + maTxt, left+ lastW, y + Tool.getFontHeight(paint), paint);
				}else {
					canvas.drawText("MA" + ma8 + "  " + maTxt, left+ lastW, y, paint);
				}

			}

			//逐根K线连接各条均线
			int[] maPeriods = {ma1, ma2, ma3, ma4, ma5, ma6, ma7, ma8};
			// Lines are measured from y + height, below the label baseline.
			int lineTop = y + height;
			float prevMa1 = 0, prevMa2 = 0, prevMa3 = 0, prevMa4 = 0;
			float prevMa5 = 0, prevMa6 = 0, prevMa7 = 0, prevMa8 = 0;
			// The loop stops at the visible window, the item count, the ma1 list size, or a
			// negative index. The ma1 key is present, because the early returns above require it.
			for(int index = startIndex; index < visibleCount+startIndex && index < klineItems.size()
					&& index < maValueMap.get(maPeriods[0]).size() && index >= 0; index++){
				// Each bar takes barWidth + 1 pixels, and the point sits at the bar center. With
				// barWidth 5 and the third bar after startIndex, x is left + 6 * 3 + 3 = left +
				// 21.
				float lineX = left + (barWidth + 1) * (index - startIndex) + (barWidth + 1) / 2;
				if(ma1List != null){
					// Clamping rewrites the loop variable itself, so later lists and the x
					// position do not move it back.
					if(index >= ma1List.size()){index = ma1List.size()-1;}
					ma1Value = ma1List.get(index);
				}
				if(ma2List != null){
					if(index >= ma2List.size()){index = ma2List.size()-1;}
					ma2Value = ma2List.get(index);
				}
				if(ma3List != null){
					if(index >= ma3List.size()){index = ma3List.size()-1;}
					ma3Value = ma3List.get(index);
				}
				if(ma4List != null){
					if(index >= ma4List.size()){index = ma4List.size()-1;}
					ma4Value = ma4List.get(index);
				}
				if(ma5List != null){
					if(index >= ma5List.size()){index = ma5List.size()-1;}
					ma5Value = ma5List.get(index);
				}
				if(ma6List != null){
					if(index >= ma6List.size()){index = ma6List.size()-1;}
					ma6Value = ma6List.get(index);
				}
				if(ma7List != null){
					if(index >= ma7List.size()){index = ma7List.size()-1;}
					ma7Value = ma7List.get(index);
				}
				if(ma8List != null){
					if(index >= ma8List.size()){index = ma8List.size()-1;}
					ma8Value = ma8List.get(index);
				}

				// The first visible bar only seeds the previous values. Segments start at the
				// second bar and run from the previous bar's center to this one.
				if(index == startIndex){
					prevMa1 = ma1Value;
					prevMa2 = ma2Value;
					prevMa3 = ma3Value;
					prevMa5 = ma5Value;
					prevMa4 = ma4Value;
					prevMa6 = ma6Value;
					prevMa7 = ma7Value;
					prevMa8 = ma8Value;
				}else{
					paint.setStrokeWidth(2);
					// A zero value means no value here, so a zero endpoint skips the segment. For
					// ma1 to ma3 the previous value advances only when a segment is drawn, so
					// after a zero gap the line resumes from the last nonzero point. For ma4 to
					// ma8 the previous value always advances, so a zero breaks the line until two
					// nonzero values follow.
					if(ma1 > 0 && 0 != prevMa1 && 0 != ma1Value){
						paint.setColor(ColorUtils.getColorByIndex(0));
						// Price maps to y as lineTop + drawHeight * (maxValue - v) / (maxValue -
						// minValue). With max 12, min 10, drawHeight 200 and v 11, this gives
						// lineTop + 100. If maxValue equals minValue, float division gives
						// infinity or NaN rather than throwing.
						canvas.drawLine(lineX - barWidth - 1, (int) ((maxValue - prevMa1) * drawHeight / (maxValue - minValue) + lineTop), lineX,
								(int) (lineTop + drawHeight * (maxValue - ma1Value) / (maxValue - minValue)), paint);
						prevMa1 = ma1Value;
					}
					if(ma2 > 0 && 0 != prevMa2 && 0 != ma2Value){
						paint.setColor(ColorUtils.getColorByIndex(1));
						canvas.drawLine(lineX - barWidth - 1, (int) ((maxValue - prevMa2) * drawHeight / (maxValue - minValue) + lineTop), lineX,
								(int) (lineTop + drawHeight * (maxValue - ma2Value) / (maxValue - minValue)), paint);
						prevMa2 = ma2Value;
					}
					if(ma3 > 0 && 0 != prevMa3 && 0 != ma3Value){
						paint.setColor(ColorUtils.getColorByIndex(2));
						canvas.drawLine(lineX - barWidth - 1, (int) ((maxValue - prevMa3) * drawHeight / (maxValue - minValue) + lineTop), lineX,
								(int) (lineTop + drawHeight * (maxValue - ma3Value) / (maxValue - minValue)), paint);
						prevMa3 = ma3Value;
					}
					if(ma4 > 0){
						if(0 != prevMa4 && 0 != ma4Value){
							paint.setColor(ColorUtils.getColorByIndex(3));
							canvas.drawLine(lineX - barWidth - 1, (int) ((maxValue - prevMa4) * drawHeight / (maxValue - minValue) + lineTop), lineX,
									(int) (lineTop + drawHeight * (maxValue - ma4Value) / (maxValue - minValue)), paint);
						}
						prevMa4 = ma4Value;
					}
					if(ma5 > 0){
						// ma5 and ma7 read their lists directly at the index instead of using the
						// value read above. They write the result back to ma5Value or ma7Value.
						float current = ma5List.get(index);
						if(0 != prevMa5 && 0 != current){
							paint.setColor(ColorUtils.getColorByIndex(4));
							canvas.drawLine(lineX - barWidth - 1, (int) ((maxValue - prevMa5) * drawHeight / (maxValue - minValue) + lineTop), lineX,
									(int) (lineTop + drawHeight * (maxValue - current) / (maxValue - minValue)), paint);
						}
						prevMa5 = current;
						ma5Value = prevMa5;
					}
					if(ma6 > 0){
						ma6Value = ma6List.get(index);
						if(0 != prevMa6 && 0 != ma6Value){
							paint.setColor(ColorUtils.getColorByIndex(5));
							canvas.drawLine(lineX - barWidth - 1, (int) ((maxValue - prevMa6) * drawHeight / (maxValue - minValue) + lineTop), lineX,
									(int) (lineTop + drawHeight * (maxValue - ma6Value) / (maxValue - minValue)), paint);
						}
						prevMa6 = ma6Value;
					}
					if(ma7 > 0){
						float current = ma7List.get(index);
						if(0 != prevMa7 && 0 != current){
							paint.setColor(ColorUtils.getColorByIndex(6));
							canvas.drawLine(lineX - barWidth - 1, (int) ((maxValue - prevMa7) * drawHeight / (maxValue - minValue) + lineTop), lineX,
									(int) (lineTop + drawHeight * (maxValue - current) / (maxValue - minValue)), paint);
						}
						prevMa7 = current;
						ma7Value = prevMa7;
					}
					if(ma8 > 0){
						ma8Value = ma8List.get(index);
						if(0 != prevMa8 && 0 != ma8Value){
							paint.setColor(ColorUtils.getColorByIndex(7));
							canvas.drawLine(lineX - barWidth - 1, (int) ((maxValue - prevMa8) * drawHeight / (maxValue - minValue) + lineTop), lineX,
									(int) (lineTop + drawHeight * (maxValue - ma8Value) / (maxValue - minValue)), paint);
						}
						prevMa8 = ma8Value;
					}
				}
			}
		}
	}

	private float maxMaValue(int ma, int startIndex, int endIndex) {
		ArrayList<Float> values = maValueMap.get(ma);
		// A missing or empty list returns 0, not a sentinel. When prices are positive, this can
		// pull minValue down to 0.
		if(null == maValueMap || null == values || values.size() == 0){
			return (float) 0;
		}
		float max = - Float.MAX_VALUE;

		List<Float> subList = null;
		// A negative start, such as the initial startIndex of -1, is clamped to 0.
		if( startIndex < 0) {
			startIndex = 0;
		}
		if(startIndex < endIndex) {
			if(values.size() >= endIndex) {
				subList = values.subList(startIndex, endIndex);
			}else if(values.size()-1 > startIndex) {
				subList = values.subList(startIndex, values.size()-1);
			}else {
				subList = new ArrayList<Float>();
			}
		}else {
			subList = new ArrayList<Float>();
		}
		// Entries that Tool.isInvalidValue rejects are skipped. If every entry is skipped, the
		// method returns -Float.MAX_VALUE.
		for (int i = 0; i < subList.size(); i++) {
			float temp = subList.get(i);
			if(Tool.isInvalidValue(temp)){continue;}
			if(max < temp){
				max = temp;
			}
		}
		return max;
	}

	private float minMaValue(int ma, int startIndex, int endIndex) {
		ArrayList<Float> values = maValueMap.get(ma);
		if(null == maValueMap || null == values ||  values.size() == 0){
			return (float) 0;
		}
		float min = Float.MAX_VALUE;
		List<Float> subList  = null;
		// Unlike maxMaValue, the start is not clamped, so callers must pass a non-negative
		// startIndex.
		if(startIndex < endIndex) {
			if(values.size() >= endIndex) {
				subList = values.subList(startIndex, endIndex);
			}else if(values.size()-1 > startIndex) {
				subList = values.subList(startIndex, values.size()-1);
			}else {
				subList = new ArrayList<Float>();
			}
		}else {
			subList = new ArrayList<Float>();
		}
		// If no valid entry remains, the method returns Float.MAX_VALUE, which never lowers
		// minValue.
		for (int i = 0; i < subList.size(); i++) {
			float temp = subList.get(i);
			if(Tool.isInvalidValue(temp)){continue;}
			if(min > temp){
				min = temp;
			}
		}
		return min;
	}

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
        double maxValue = kline_53macd.rangeMaxMacd(startIndex, ri);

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

        double minValue = kline_53macd.rangeMinMacd(startIndex, ri);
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
        // Walks at most visibleCount items from startIndex and stops early at the end of the
        // list. i is the data index and j is the screen column.
        for (i = startIndex, j = 0; i < visibleCount + startIndex && i < klineItems.size(); i++, j++) {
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
            if (i != startIndex) {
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
        for (i = startIndex, j = 0; i < visibleCount + startIndex && i < klineItems.size(); i++, j++) {
            // RSI column x is truncated to a whole pixel before drawing.
            startXIndex = (int) ((barWidth + 1) * j + startX + (barWidth + 1) / 2);
            double rsi1 = kline_53RSI.getValue(timeIntervals[0], i);
            double rsi2 = kline_53RSI.getValue(timeIntervals[1], i);
            if (i != startIndex) {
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

        for (i = startIndex, j = 0; i < visibleCount + startIndex && i < klineItems.size(); i++, j++) {
            startXIndex = (barWidth + 1) * j + startX;
            float rsiStartX = (barWidth + 1) / 2 + startXIndex;
            // The WR value is negated before mapping, so the pixel offset below the top is
            // -value/100 of rangeHeight. For example, -30 with rangeHeight 200 lands 60px below
            // startYIndex.
            tempShortValue = (float) -kline_53WR.getValue(intervalTimes[1], i);

            // 跳过第一个点
            if (i != startIndex) {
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
        // The ATR maximum covers startIndex through ri inclusive. The second-line maximum stops
        // before ri.
        double maxValue = maxAtr(kline_53ATR, startIndex, ri);
        double tempMacd = maxAtrSecond(kline_53ATR, startIndex, ri);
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

        double minValue = minAtr(kline_53ATR, startIndex, startIndex + visibleCount);
        tempMacd = minAtrSecond(kline_53ATR, startIndex, startIndex + visibleCount);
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
        for (i = startIndex, j = 0; i < visibleCount + startIndex && i < klineItems.size(); i++, j++) {
            startXIndex = (barWidth + 1) * j + startX + (barWidth + 1) / 2;
            atrValue = kline_53ATR.getAtr(i);
            secondValue = kline_53ATR.getSecondLine(i);

            // 跳过第一个点
            if (i != startIndex) {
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

	// 绘制资金流量指标
	private void drawZscyZjll(int left, int top, int width, int height, Canvas canvas, Paint paint) {
		paint.setStrokeWidth(2.0f);
		int lastVisibleIndex = getLastVisibleIndex();
		int endIndex = getVisibleEndIndex();
		Kline_53ZSCY zscy = new Kline_53ZSCY(klineItems);

		ArrayList<Double> pressureRate = zscy.scaledPressure();
		ArrayList<Double> pressureZScore = zscy.pressureRatio();
		// The z-score range is divided by 3, the same scaling applied to each bar at line 170.
		double pressureZScoreMin = minInRange(pressureZScore, startIndex, endIndex) / 3.0;
		double pressureZScoreMax = maxInRange(pressureZScore, startIndex, endIndex) / 3.0;

		double realYMin = minInRange(pressureRate, startIndex, endIndex);
		double realYMax = maxInRange(pressureRate, startIndex, endIndex);

		ArrayList<Double> shortSignal = zscy.shortSignal();
		double tickDeaMin = minInRange(shortSignal, startIndex, endIndex);
		double tickDeaMax = maxInRange(shortSignal, startIndex, endIndex);
		ArrayList<Double> longSignal = zscy.longSignal();
		double deaMin = minInRange(longSignal, startIndex, endIndex);
		double deaMax = maxInRange(longSignal, startIndex, endIndex);

		paint.setColor(Color.parseColor("#787878"));
		paint.setTextAlign(Paint.Align.LEFT);
		// The title shows the values of the last visible bar.
		double mainPressureTemp = pressureRate.get(lastVisibleIndex);
		double tickDeaTemp = shortSignal.get(lastVisibleIndex);
		double deaTemp = longSignal.get(lastVisibleIndex);

		int titleTop = top + topMargin;
		String textStr = "张氏资金流量";
		// Each title item is followed by a 12 px gap.
		float tempLen = paint.measureText(textStr) + 12;
		float startX = left;

		canvas.drawText(textStr, startX, titleTop - textHeight / 2, paint);

		paint.setColor(Color.parseColor("#FFFF00"));

		// Show 4 decimals, e.g. 0.123456 becomes 0.1235. The momentum below keeps 1 decimal, so
		// 12.34 becomes 12.3.
		textStr = "主力:" + (Math.round(mainPressureTemp * 10000d) / 10000d);

		canvas.drawText(textStr, startX + tempLen, titleTop - textHeight / 2, paint);

		paint.setColor(Color.parseColor("#FF0000"));
		tempLen += (paint.measureText(textStr) + 12);

		textStr = "动量:" + (Math.round(tickDeaTemp * 10) / 10d);
		canvas.drawText(textStr, startX + tempLen, titleTop - textHeight / 2, paint);

		paint.setColor(Color.WHITE);
		tempLen += (paint.measureText(textStr) + 12);
		textStr = "流量基线:" + (Math.round(deaTemp * 10000d) / 10000d);
		canvas.drawText(textStr, startX + tempLen, titleTop - textHeight / 2, paint);

		paint.setColor(Color.parseColor("#787878"));
		tempLen += (paint.measureText(textStr) + 12);
		textStr = "" + (Math.round(deaTemp * 10000d) / 10000d);
		canvas.drawText(textStr, startX + tempLen, titleTop - textHeight / 2, paint);

		double maxValue = Math.max(Math.max(Math.max(realYMax, tickDeaMax), deaMax), pressureZScoreMax * 0.6);
		paint.setColor(ColorUtils.getRiseColorDefault());
		double minValue = Math.min(pressureZScoreMin * 0.6, Math.min(deaMin, Math.min(realYMin, tickDeaMin)));

		// Make the value range symmetric about zero so the zero line sits at mid-height. For
		// example, max 4 and min -1 become -4..4, and max 2 and min -5 become -5..5.
		if (maxValue > Math.abs(minValue)) {
			minValue = -maxValue;
		} else {
			maxValue = -minValue;
		}

		if (leftAligned) {
			paint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(maxValue), startX, top + topMargin + textHeight, paint);
		} else {
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(maxValue), left - 2, top + topMargin + textHeight, paint);
		}

		if (leftAligned) {
			canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(minValue), startX, top + height, paint);
		} else {
			canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(minValue), left - 2, top + height, paint);
		}

		paint.setAntiAlias(false);
		double diffTemp = maxValue - minValue;
		float rangeF = (float) diffTemp;
		int chartTop = top + topMargin;
		int plotHeight = height - topMargin;
		int index = startIndex;
		// 前一根的基线值与主力值
		double prevDea = 0.0;
		double prevMainPressure = 0.0;
		while (index < visibleCount + startIndex && index < klineItems.size()) {
			// Each bar takes barWidth + 1 px, and x is the bar's centre. With barWidth 5, offset 0
			// gives startX + 3 and offset 1 gives startX + 9.
			float x = (barWidth + 1) * (index - startIndex) + startX + (barWidth + 1) / 2;
			double mainPressure = pressureRate.get(index);
			double tickDea = shortSignal.get(index);
			double dea = longSignal.get(index);
			// Divide by 3 to match the range taken at line 84. The bars below scale this by 0.4 *
			// 1.5 = 0.6, the same factor used for the axis bounds at lines 132 and 134, so the
			// yellow and cyan bars stay within the plotted range.
			double mainPressureZScore = pressureZScore.get(index) / 3.0;
			// With the symmetric range this equals chartTop + plotHeight / 2.
			float zeroY = (int) (chartTop + (maxValue - 0.0) * plotHeight / diffTemp);
			float barLeft;
			if (barWidth > 1) {
				barLeft = x - (barWidth - 1) / 2;
			} else {
				barLeft = x;
			}
			paint.setStyle(Paint.Style.STROKE);
			if (tickDea >= 0) {
				paint.setColor(Color.parseColor("#FF0000"));
				canvas.drawRect(barLeft, zeroY - (float) ((tickDea - 0.0) * plotHeight / diffTemp) + 0, barLeft + barWidth, zeroY, paint);
			} else {
				paint.setColor(Color.parseColor("#0000FF"));
				canvas.drawRect(barLeft, zeroY, barLeft + barWidth, zeroY + (float) ((0.0 - tickDea) * plotHeight / diffTemp) - 0, paint);
			}

			// 主力部分
			paint.setStyle(Paint.Style.FILL);
			if (mainPressureZScore >= 0) {
				paint.setColor(Color.parseColor("#FFFF00"));
				canvas.drawRect(barLeft + (barWidth - 1) / 2 - 2,
						0 + (zeroY - (float) (plotHeight * (mainPressureZScore * 0.4 * 1.5 - 0.0) / diffTemp)),
						barLeft + (barWidth - 1) / 2 + 2, zeroY, paint);
			} else {
				paint.setColor(Color.parseColor("#00FFFF"));
				canvas.drawRect(barLeft + (barWidth - 1) / 2 - 2, zeroY, barLeft + (barWidth - 1) / 2 + 2,
						zeroY + (float) ((0.0 - mainPressureZScore * 0.4 * 1.5) * plotHeight / diffTemp) + 0, paint);
			}

			// Line segments need a previous point, so the first visible bar draws none. This is
			// why prevDea and prevMainPressure can start at 0.
			if (index != startIndex) {
				paint.setStrokeWidth(2.0f);

				if (dea > prevDea)
					paint.setColor(Color.parseColor("#FF0000"));
				else
					paint.setColor(Color.WHITE);

				canvas.drawLine(x - barWidth - 1, (int) ((maxValue - prevDea) * plotHeight / rangeF + chartTop),
						x, (int) ((maxValue - dea) * plotHeight / rangeF + chartTop), paint);

				paint.setColor(Color.parseColor("#FFFF00"));
				canvas.drawLine(x - barWidth - 1, (int) ((maxValue - prevMainPressure) * plotHeight / rangeF + chartTop),
						x, (int) (chartTop + (maxValue - mainPressure) * plotHeight / rangeF), paint);

				float markX = x - barWidth - 1;
				String mmStr;
				// Mark a sign change of the base line between the previous bar and this one: "空"
				// when it drops to zero or below, "多" when it rises to zero or above. If both
				// values are exactly zero, the first branch wins.
				if (dea <= 0 && prevDea >= 0) {
					paint.setColor(Color.WHITE);
					mmStr = "空";
					markX -= 3;
					// zeroY is reused here as the text baseline for the mark. This works because
					// it is recomputed at the top of every loop pass.
					zeroY -= (float) (textHeight / 2 + 10);
				} else if (dea >= 0 && prevDea <= 0) {
					paint.setColor(Color.parseColor("#FFFF00"));
					mmStr = "多";
					markX += 3;
					zeroY += (float) (textHeight / 2 + 25);
				} else {
					mmStr = "";
				}
				canvas.drawText(mmStr, markX, zeroY, paint);
			}

			index++;
			prevMainPressure = mainPressure;
			prevDea = dea;
		}
	}

	private void drawInfoBar(int left, int top, int width, int height, Canvas canvas, Paint paint) { // 顶部信息条
		// When not left aligned, the bar starts axisOffset px further right and is narrowed by the
		// same amount, so its right edge does not move.
		if (!leftAligned) {
			int offset = this.axisOffset;
			left += offset;
			width -= offset;
		}

		paint.setColor(ColorUtils.getBrownColor());
		paint.setStrokeWidth(1.0f);
		float startX = left;
		float lineY = bottomMargin + top - 10;
		float endX = left + width;
		canvas.drawLine(startX, lineY, endX, bottomMargin + top - 10, paint);

		paint.setColor(ColorUtils.getSwitchColor());
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setAntiAlias(true);
		checkItemsEmpty();
		// Clamp startIndex into the data. For an empty list it becomes -1 and then 0, and the size
		// check below skips the draw.
		if (klineItems.size() <= startIndex) {
			startIndex = klineItems.size() - 1;
		}
		if (startIndex == -1){
			startIndex = 0;
		}
		if (startIndex < klineItems.size()) {
			StockKline.Item item = klineItems.get(startIndex);
			canvas.drawText(formatDate(item.getDate()) + " " + formatTime(item.getTime()), startX, top + bottomMargin * 1.5f, paint);
		}
		// Clamp the right-hand date index to the last item, or to 0 when the list is empty. The
		// check at line 278 then skips drawing for an empty list.
		int lastVisibleIndex = startIndex + visibleCount;
		if (lastVisibleIndex > klineItems.size() - 1) {
			lastVisibleIndex = klineItems.size() - 1;
		}
		if (lastVisibleIndex >= klineItems.size()) {
			lastVisibleIndex = klineItems.size() - 1;
		}
		if (lastVisibleIndex < 0){
			lastVisibleIndex = 0;
		}
		paint.setTextAlign(Paint.Align.RIGHT);
		if (lastVisibleIndex < klineItems.size()) {
			StockKline.Item item = klineItems.get(lastVisibleIndex);
			canvas.drawText(formatDate(item.getDate()) + " " + formatTime(item.getTime()), endX, top + bottomMargin + textHeight * 1.5f, paint);
		}
	}

	private void drawSubIndicator(int left, int top, int width, Canvas canvas) {

		List<String> switchList = new ArrayList<String>();
		// Integer.parseInt throws NumberFormatException if the config value is null or not
		// numeric.
		vrEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getValue("vr"));
		obvEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getValue("obv"));
		cjlEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getValue("cjl"));

		// zscyEnabled is only refreshed while the panel is visible. Otherwise it keeps its last
		// value, which starts at 0.
		if (isForeign()){
			zscyEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getValue("zscy_jj"));
		}

		if (zscyEnabled == 1){
			switchList.add("ZSCY_JJ");
		}
		if (cjlEnabled == 1){
			switchList.add("CJL");
		}
		if (obvEnabled == 1){
			switchList.add("OBV");
		}
		if (vrEnabled == 1){
			switchList.add("VR");
		}

		// The switches are read before this check, so the enabled fields stay current even when
		// there is no data.
		if (klineItems.size() == 0){
			return;
		}
		// Cases fall through on purpose. If the indicator picked by cycleIndex is disabled, the
		// next one in the order ZSCY, CJL, OBV, VR is tried. Cases 5 to 7 are reached only by
		// falling out of case 3, which wraps back to ZSCY, CJL and OBV. cycleIndex is then set to
		// the panel actually drawn. If every indicator is disabled, nothing is drawn.
		switch (cycleIndex % 4) {
			case 0:
				if (zscyEnabled == 1){
					drawZscyJj(left, top + chartHeight + bottomMargin + textHeight * 2, width, panelHeight - chartHeight, canvas, paint);
					cycleIndex = 0;
					break;
				}
			case 1:
				if (cjlEnabled == 1) {
					// 绘制框、绘制量
					drawFrame(left, chartHeight + top + bottomMargin + textHeight * 2, width, panelHeight - chartHeight + textHeight, canvas, paint);
					drawVolume(left, top + chartHeight + bottomMargin + textHeight * 2, width, panelHeight - chartHeight + textHeight, canvas, paint);
					cycleIndex = 1;
					break;
				}

			case 2:
				if (obvEnabled == 1) {
					drawOBV(left, top + chartHeight + bottomMargin + textHeight * 2, width, panelHeight - chartHeight, canvas,
							paint);
					cycleIndex = 2;
					break;
				}
			case 3:
				if (vrEnabled == 1) {
					drawVR(left, top + chartHeight + bottomMargin + textHeight * 2, width, panelHeight - chartHeight, canvas, paint);
					cycleIndex = 3;
					break;
				}
			case 5:
				if (zscyEnabled == 1){
					drawZscyJj(left, top + chartHeight + bottomMargin + textHeight * 2, width, panelHeight - chartHeight, canvas, paint);
					cycleIndex = 0;
					break;
				}
			case 6:
				if (cjlEnabled == 1) {
					// 绘制框、绘制量
					drawFrame(left, chartHeight + top + bottomMargin + textHeight * 2, width, panelHeight - chartHeight + textHeight, canvas, paint);
					drawVolume(left, top + chartHeight + bottomMargin + textHeight * 2, width, panelHeight - chartHeight + textHeight, canvas, paint);
					cycleIndex = 1;
					break;
				}

			case 7:
				if (obvEnabled == 1) {
					drawOBV(left, top + chartHeight + bottomMargin + textHeight * 2, width, panelHeight - chartHeight, canvas,
							paint);
					cycleIndex = 2;
				}
				break;
			default:
				break;
		}

	}

	private void drawVolume(int left, int top, int width, int height, Canvas canvas, Paint paint) {
		paint.setTextAlign(Paint.Align.LEFT);
		int textTop = top + (topMargin - textHeight) / 2;
		paint.setColor(ColorUtils.getPlaceholderColor());
		float startX = left;
		canvas.drawText("CJL", startX, textHeight / 2 + textTop, paint);
		paint.setColor(ColorUtils.getTableTextColor());
		// Stop after the title if the last visible index is past the data. This guards the get
		// calls that follow.
		if (getLastVisibleIndex() >= klineItems.size()) {
			return;
		}
		canvas.drawText("VOL:" + (klineItems.size() > getLastVisibleIndex()
						? klineItems.get(getLastVisibleIndex()).getVolume() < 0L ? "0" : "" + klineItems.get(getLastVisibleIndex()).getVolume()
						: ""),
				Tool.dpToPx(88.0F) + left, textHeight / 2 + textTop, paint);
		canvas.drawText("OPID:" + klineItems.get(getLastVisibleIndex()).getOpenInterest(), left + Tool.dpToPx(220.0F), textHeight / 2 + textTop, paint);
		int endIndex = getVisibleEndIndex();
		// Keep startIndex inside the list before the range helpers and the get at line 398 use it.
		if (this.startIndex >= klineItems.size()) {
			this.startIndex = klineItems.size() - 1;
		}
		long maxInterest = maxOpenInterest(this.startIndex, endIndex);
		long minInterest = minOpenInterest(this.startIndex, endIndex);
		paint.setColor(ColorUtils.getPlaceholderColor());
		canvas.drawText("" + maxVolume(this.startIndex, endIndex), startX, textHeight * 2 + textTop, paint);
		// 持仓量折线
		if (Tool.isFutures(stock.getStockTypeCode())) {
			paint.setAntiAlias(false);
			paint.setColor(ColorUtils.getTableTextColor());
			float interestRange = (maxInterest - minInterest) * 1.0F;
			int lineTop = textTop + textHeight;
			int lineHeight = height - 10;
			long prevInterest = klineItems.get(this.startIndex).getOpenInterest();
			paint.setStrokeWidth(3.0F);
			int index = this.startIndex;
			while (index < visibleCount + this.startIndex && index < klineItems.size()) {
				int x = (int) ((barWidth + 1.0F) * (index - this.startIndex) + startX + (barWidth + 1.0F) / 2.0F);
				long interest = klineItems.get(index).getOpenInterest();
				// A non-positive open interest reuses the previous value so the line does not drop
				// to zero. The first bar starts from its own value.
				if (interest <= 0L) {
					interest = prevInterest;
				}
				// A flat range would divide by zero, so draw a horizontal line at lineTop instead.
				if (interestRange == 0.0F) {
					float endX = x;
					float beginX = endX - barWidth - 1.0F;
					float y = lineTop;
					canvas.drawLine(beginX, y, endX, y, paint);
				} else {
					float endX = x;
					float beginX = endX - barWidth - 1.0F;
					float y = lineTop;
					float h = lineHeight;
					// Map max to lineTop and min to lineTop + h. With max 1000, min 800 and h 100,
					// an interest of 900 lands at lineTop + 50.
					canvas.drawLine(beginX, y + (maxInterest - prevInterest) / interestRange * h, endX, y + h * ((maxInterest - interest) / interestRange), paint);
				}
				index++;
				prevInterest = interest;
			}
		}
	}

	private long maxVolume(int from, int to) {
		if (from >= klineItems.size()) {
			from = klineItems.size() - 1;
		}
		if (to >= klineItems.size()) {
			to = klineItems.size() - 1;
		}
		// Start below any real volume. If the loop does not run, for example when from > to, this
		// start value is what gets returned.
		long max = -2147483647L;
		if (klineItems != null) {
			for (; from <= to && from < klineItems.size(); from++) {
				if (klineItems.get(from).getVolume() > max) {
					max = klineItems.get(from).getVolume();
				}
			}
			return max;
		}
		return 0L;
	}

	private long maxOpenInterest(int from, int to) {
		if (from >= klineItems.size()) {
			from = klineItems.size() - 1;
		}
		if (to >= klineItems.size()) {
			to = klineItems.size() - 1;
		}
		long max = -2147483647L;
		if (klineItems != null) {
			for (; from <= to && from < klineItems.size(); from++) {
				if (klineItems.get(from).getOpenInterest() > max) {
					max = klineItems.get(from).getOpenInterest();
				}
			}
			return max;
		}
		return 0L;
	}

	// 取区间内大于0的最小持仓量
	private long minOpenInterest(int from, int to) {
		if (from >= klineItems.size()) {
			from = klineItems.size() - 1;
		}
		if (to >= klineItems.size()) {
			to = klineItems.size() - 1;
		}
		// The seed is the first item's value whatever its sign. Only later items must be above
		// zero to replace it.
		long min = klineItems.get(from).getOpenInterest();
		if (klineItems != null) {
			// The pre-increment skips the seed item, which is already in min.
			while (++from <= to && from < klineItems.size()) {
				if (klineItems.get(from).getOpenInterest() < min && klineItems.get(from).getOpenInterest() > 0L) {
					min = klineItems.get(from).getOpenInterest();
				}
			}
			return min;
		}
		return 0L;
	}

    private void drawZscyJj(int left, int top, int width, int height, Canvas canvas, Paint paint) {
        Kline_53ZSCY zscy = new Kline_53ZSCY(klineItems);
        int lastVisibleIndex = getLastVisibleIndex();
        getVisibleEndIndex();
        // Clamps startIndex to the last item before it is used for indexing below.
        if (this.startIndex >= klineItems.size()) {
            this.startIndex = klineItems.size() - 1;
        }
        ArrayList<Double> kzz = zscy.stochasticK();
        ArrayList<Double> dd = zscy.stochasticD();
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
            // The ZSCY lines are drawn only for stock types that Tool.isStockType accepts;
            // otherwise only the labels appear.
            if (Tool.isStockType(stock.getStockTypeCode())) {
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
        String text2 = "K " + QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(kdj.getK(lastVisibleIndex));
        paint.setColor(ColorUtils.getColorByIndex(0));
        canvas.drawText(text2, textPastX, textX - textHeight / 2, paint);
        textPastX += text2.length() * charWidth + charWidth;
        paint.setColor(ColorUtils.getColorByIndex(1));
        String text3 = "D " + QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(kdj.getD(lastVisibleIndex));
        canvas.drawText(text3, textPastX, textX - textHeight / 2, paint);
        textPastX += text3.length() * charWidth + charWidth;
        paint.setColor(ColorUtils.getColorByIndex(2));
        String text4 = "J " + QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(kdj.getJ(lastVisibleIndex));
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

	private void drawPsy(int x, int y, int width, int height, Canvas canvas, Paint paint) {

		int selectedIndex = getLastVisibleIndex();// 显示数值的索引
		int visibleStartIndex = startIndex;// 可见第一个索引
		int visibleEndIndex = getVisibleEndIndex();// 可见的最后一个索引

		paint.setColor(ColorUtils.getFirstChangeColor());
		paint.setTextAlign(Paint.Align.LEFT);
		int textY = y + topMargin;

		RuntimeConfig runtimeConfig = HsConfiguration.getInstance().getRuntimeConfig();

		int period = runtimeConfig.getTimeInterval("kline_index_psy1");
		int period2 = runtimeConfig.getTimeInterval("kline_index_psy2");

		int[] psyPeriods = { period, period2 };
		// The periods are set on the class, not on the instance, before the instance is built from
		// klineItems.
		Kline_53PSY.setPeriods(psyPeriods);
		Kline_53PSY psy = new Kline_53PSY(klineItems);

		// 绘制PSY文本
		String text = "PSY(" + psyPeriods[0] + "," + psyPeriods[1] + ")";
		int startX = x;
		canvas.drawText(text, startX, textY - textHeight / 2, paint);

		// 计算PSY值
		paint.setColor(ColorUtils.getColorByIndex(0));
		int textLength = text.length();
		text = "PSY " + QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(psy.getValueAt(selectedIndex));
		// Label x is counted in characters with one character of gap. For example, "PSY(12,6)" has
		// 9 chars, so the value starts at x + 10*charWidth.
		canvas.drawText(text, startX + charWidth * (textLength + 1), textY - textHeight / 2, paint);
		textLength += 1 + text.length();

		// 计算PSY值MA
		text = "PSYMA " + QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(psy.getMaAt(selectedIndex));
		paint.setColor(ColorUtils.getColorByIndex(1));

		canvas.drawText(text, startX + charWidth * (textLength + 1), textY - textHeight / 2, paint);
		/* 画y轴坐标值 */
		paint.setColor(ColorUtils.getRiseColorDefault());
		float maxValue = Math.max((float) psy.getMaRange(visibleStartIndex, visibleEndIndex), (float) psy.getValueRange(visibleStartIndex, visibleEndIndex));
		float minValue = (float) psy.getValueRange(visibleStartIndex, visibleEndIndex);
		minValue = Math.min(minValue, minValue);

		// Left aligned draws at x; otherwise the text is right aligned to end 2 px left of x.
		if (leftAligned) {
			canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(maxValue), startX, y + topMargin + textHeight, paint);
		} else {
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(maxValue), startX - 2, y + topMargin + textHeight, paint);
		}

		if (leftAligned) {
			canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(minValue), startX, y + height, paint);
		} else {
			canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(minValue), startX - 2, y + height, paint);
		}

		int psyy = y + topMargin;
		int psyHeight = height - topMargin;

		/* 画PSY指数 */
		float endDiffer = maxValue - minValue;
		float psyValue;
		float maValue;
		float startPoint = 0;// 上一点的x
		float startPointY = 0;
		float startPointMa = 0;
		float startPointMaY = 0;
		float endPoint;
		float endPointY;
		float endPointMaY;
		// The loop stops at the end of the visible window or at the end of the list, whichever
		// comes first.
		for (int i = visibleStartIndex; i < (visibleCount + visibleStartIndex) && i < klineItems.size(); i++) {
			klinePacket.setIndex(i);
			endPoint = startX + (barWidth + 1) * (i - visibleStartIndex) + (barWidth + 1) / 2;
			psyValue = (float) psy.getValueAt(i);
			maValue = (float) psy.getMaAt(i);

			// Values are mapped into psyy to psyy + psyHeight; the topMargin band above is kept
			// for the header text.
			endPointY = psyy + (maxValue - psyValue) * psyHeight / endDiffer;
			endPointMaY = psyy + psyHeight * (maxValue - maValue) / endDiffer;

			/* 画点 */
			paint.setStrokeWidth(2f);
			// The first visible bar only seeds the previous point; segments start from the second
			// bar.
			if (i != visibleStartIndex) {
				paint.setColor(ColorUtils.getColorByIndex(0));
				canvas.drawLine(startPoint, startPointY, endPoint, endPointY, paint);
				paint.setColor(ColorUtils.getColorByIndex(1));
				canvas.drawLine(startPointMa, startPointMaY, endPoint, endPointMaY, paint);
			}
			startPoint = endPoint;
			startPointMa = startPoint;
			startPointY = endPointY;
			startPointMaY = endPointMaY;
		}
	}

	/**
	 * 填充矩形
	 */
	private void fillRect(Canvas canvas, Paint paint, int x, int y, int width, int height) {
		// This leaves the paint in FILL style with this color for later calls.
		paint.setColor(ColorUtils.getTextWhiteOnNight());
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	private void drawBias(int x, int y, int width, int height, Canvas canvas, Paint paint) {
		int selectedIndex = getLastVisibleIndex();// 显示数值的索引
		int visibleStartIndex = startIndex;// 可见第一个索引
		int visibleEndIndex = getVisibleEndIndex();// 可见的最后一个索引

		RuntimeConfig runtimeConfig = HsConfiguration.getInstance().getRuntimeConfig();

		int period = runtimeConfig.getTimeInterval("kline_index_bias1");
		int period2 = runtimeConfig.getTimeInterval("kline_index_bias2");
		int period3 = runtimeConfig.getTimeInterval("kline_index_bias3");

		int[] biasPeriods = { period, period2, period3 };

		paint.setColor(ColorUtils.getFirstChangeColor());
		paint.setTextAlign(Paint.Align.LEFT);
		int textY = y + topMargin;
		// 绘制BIAS文本
		String text = "BIAS(" + biasPeriods[0] + "," + biasPeriods[1] + "," + biasPeriods[2] + ")";
		int startX = x;
		canvas.drawText(text, startX, textY - textHeight / 2, paint);

		// 计算BIAS值
		paint.setColor(ColorUtils.getColorByIndex(0));
		Kline_53BIAS.setPeriods(biasPeriods);
		Kline_53BIAS bias = new Kline_53BIAS(klineItems);
		int textLength = text.length();
		text = "BIAS1 " + QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(bias.getBias(biasPeriods[0], selectedIndex));

		canvas.drawText(text, startX + charWidth * textLength, textY - textHeight / 2, paint);

		paint.setColor(ColorUtils.getColorByIndex(1));
		textLength += text.length();
		text = "BIAS2 " + QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(bias.getBias(biasPeriods[1], selectedIndex));
		canvas.drawText(text, startX + charWidth * textLength, textY - textHeight / 2, paint);

		paint.setColor(ColorUtils.getColorByIndex(2));
		textLength += text.length();
		text = "BIAS3 " + QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(bias.getBias(biasPeriods[2], selectedIndex));
		canvas.drawText(text, startX + charWidth * textLength, textY - textHeight / 2, paint);

		/* 画y轴坐标值 */
		double maxValue;
		// The minimum starts from the field minValue, while the maximum starts at 0 at least.
		double minValue = this.minValue;

		double bias1Data = bias.getRangeMax(biasPeriods[0], visibleStartIndex, visibleEndIndex);
		if (bias1Data > 0) {
			maxValue = bias1Data;
		} else {
			maxValue = 0;
		}

		double bias2Data = bias.getRangeMax(biasPeriods[1], visibleStartIndex, visibleEndIndex);
		if (bias2Data > maxValue) {
			maxValue = bias2Data;
		}

		double bias3Data = bias.getRangeMax(biasPeriods[2], visibleStartIndex, visibleEndIndex);
		if (bias3Data > maxValue) {
			maxValue = bias3Data;
		}

		double min1Data = bias.getRangeMin(biasPeriods[0], visibleStartIndex, visibleEndIndex);

		if (min1Data < minValue) {
			minValue = min1Data;
		}

		double min2Data = bias.getRangeMin(biasPeriods[1], visibleStartIndex, visibleEndIndex);

		if (min2Data < minValue) {
			minValue = min2Data;
		}
		double min3Data = bias.getRangeMin(biasPeriods[2], visibleStartIndex, visibleEndIndex);

		if (min3Data < minValue) {
			minValue = min3Data;
		}

		paint.setColor(ColorUtils.getRiseColorDefault());

		if (leftAligned) {
			paint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(maxValue), startX, y + topMargin + textHeight, paint);
		} else {
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(maxValue), startX - 2, y + topMargin + textHeight, paint);
		}

		if (leftAligned) {
			canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(minValue), startX, y + height, paint);
		} else {
			canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(minValue), startX - 2, y + height, paint);
		}

		int biacy = y + topMargin;
		int biacHeight = height - topMargin;

		/* 画BIAS指数 */
		double endDiffer = maxValue - minValue;

		// 上一根k线的三条BIAS值
		double startPoint = 0f;
		double startPointMa = 0f;
		double startPointMb = 0f;

		int endPoint;

		float bias1;
		float bias2;
		float bias3;

		int i = visibleStartIndex;
		while (i < (visibleCount + visibleStartIndex) && i < klineItems.size()) {

			endPoint = (int) (startX + (barWidth + 1) * (i - visibleStartIndex) + (barWidth + 1) / 2);

			bias1 = (float) bias.getBias(biasPeriods[0], i);
			bias2 = (float) bias.getBias(biasPeriods[1], i);
			bias3 = (float) bias.getBias(biasPeriods[2], i);
			/* 画点 */
			if (i != visibleStartIndex) {
				paint.setStrokeWidth(2);

				// A segment is skipped when either end's value is exactly 0.
				if (0 != startPoint && 0 != bias1) {
					paint.setColor(ColorUtils.getColorByIndex(0));
					// The segment starts at endPoint - barWidth - 1, the previous bar's center;
					// endPoint was already truncated to int.
					canvas.drawLine(endPoint - barWidth - 1, (int) ((maxValue - startPoint) * biacHeight / endDiffer + biacy), endPoint, (int) (biacy + biacHeight * (maxValue - bias1) / endDiffer), paint);

				}
				if (0 != startPointMa && 0 != bias2) {
					paint.setColor(ColorUtils.getColorByIndex(1));
					canvas.drawLine(endPoint - barWidth - 1, (int) ((maxValue - startPointMa) * biacHeight / endDiffer + biacy), endPoint, (int) (biacy + biacHeight * (maxValue - bias2) / endDiffer), paint);

				}
				if (0 != startPointMb && 0 != bias3) {
					paint.setColor(ColorUtils.getColorByIndex(2));
					canvas.drawLine(endPoint - barWidth - 1, (int) ((maxValue - startPointMb) * biacHeight / endDiffer + biacy), endPoint, (int) (biacy + biacHeight * (maxValue - bias3) / endDiffer), paint);

				}
			}

			startPoint = bias1;
			startPointMa = bias2;
			startPointMb = bias3;

			i++;
		}
	}

	/**
	 * 画k线
	 */
	private void drawCandlesticks(int x, int y, int width, int height, Canvas canvas, Paint paint, float maxValue, float minValue) {
		float startPoint;
		float endPoint;
		double open;
		float highOpen;
		float lowOpen;
		double heightValue;

		// This keeps every (maxValue - minValue) divisor below nonzero when all visible prices are
		// equal.
		if (maxValue == minValue) {
			minValue -= 0.01;
		}

		checkItemsEmpty();

		// Only the loop start is clamped when startIndex is -1; the bound and the x offset use
		// startIndex as it is.
		int visibleStartIndex = startIndex == -1 ? 0 : startIndex;// 遍历起始索引

		/* 遍历可见的k线 */
		for (int i = visibleStartIndex; i < (visibleCount + startIndex) && i < klineItems.size() && i >= 0; i++) {
			// Each bar takes barWidth + 1 px and is centered in its slot. For example, with
			// barWidth 5 the third visible bar is at x + 6*2 + 3 = x + 15.
			endPoint = x + (barWidth + 1) * (i - startIndex) + (barWidth + 1) / 2;

			open = klineItems.get(i).getOpen();
			double close = klineItems.get(i).getClose();
			double highd = klineItems.get(i).getHigh();
			double lowd = klineItems.get(i).getLow();

			// An invalid high or low falls back to the open, so that end of the wick stops at the
			// open level.
			if (Tool.isInvalidPrice(lowd)) {
				lowd = open;
			}

			if (Tool.isInvalidPrice(highd)) {
				highd = open;
			}

			// A price maps to y + height*(max - price)/(max - min). For example, max 10, min 8,
			// height 200 and price 9 give y + 100; the int cast truncates.
			lowOpen = (int) (y + height * (maxValue - lowd) / (maxValue - minValue));

			highOpen = (int) (y + height * (maxValue - highd) / (maxValue - minValue));

			long date = klineItems.get(i).getDate();

			// Markers are drawn before the paint is set up for the candle, because drawBsMarker
			// calls paint.reset() and wipes style, stroke and color.
			drawBsMarkers(date, endPoint, highOpen, lowOpen, paint, canvas);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(2.0f);
			paint.setPathEffect(null);
			/* 阳线 */
			if (close > open) {
				paint.setStyle(Paint.Style.STROKE);
				paint.setColor(ColorUtils.getOrangeTextColor());
				heightValue = (int) (y + (height * (maxValue - close) / (maxValue - minValue)));
				startPoint = (float) heightValue;

				paint.setStrokeWidth(2);

				/* 画上影 */
				canvas.drawLine(endPoint, highOpen, endPoint, startPoint, paint);

				// The body bottom is the close's y plus the scaled (close - open), which is the
				// open's y.
				startPoint += (int) (height * (close - open) / (maxValue - minValue));

				/* 画下影 */
				canvas.drawLine(endPoint, startPoint, endPoint, lowOpen, paint);

				// With a width of 1 px or less only the wick is drawn.
				if (barWidth > 1) {

					/* 画实体 */
					canvas.drawRect(endPoint - (barWidth - 1) / 2.0f, (float) heightValue, endPoint - (barWidth - 1) / 2.0f + barWidth, startPoint, paint);
				}

			} else if (close == open) {// 平盘
				paint.setColor(ColorUtils.getDetailValueColor());
				heightValue = (int) (y + (height * (maxValue - open) / (maxValue - minValue)));
				startPoint = (float) heightValue;

				/* 画十字线 */
				canvas.drawLine(endPoint, highOpen, endPoint, lowOpen, paint);
				canvas.drawLine(endPoint - (barWidth - 1) / 2.0f, startPoint, endPoint + (barWidth - 1) / 2.0f, startPoint, paint);

			} else {/* 阴线 */
				// Falling bars are filled; rising bars above are drawn in stroke style only.
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(ColorUtils.getDarkBlueColor());
				/* 画影线 */
				canvas.drawLine(endPoint, highOpen, endPoint, lowOpen, paint);
				if (barWidth > 1) {
					heightValue = (int) (y + (height * (maxValue - open) / (maxValue - minValue)));
					startPoint = (float) heightValue;
					canvas.drawRect(endPoint - (barWidth - 1) / 2.0f, startPoint, endPoint - (barWidth - 1) / 2.0f + barWidth, startPoint + (int) (height * (open - close) / (maxValue - minValue)),
							paint);
				}
			}
		}
		// Stroke width goes back to 1 for the drawing that follows.
		paint.setStrokeWidth(1f);
	}

	/**
	 * 画买卖点
	 *
	 * @param date   日期
	 * @param x      画在哪一列
	 * @param top    买标记的位置
	 * @param bottom 卖标记的位置
	 */
	private void drawBsMarkers(long date, float x, float top, float bottom, Paint paint, Canvas canvas) {
		// Markers are drawn only for periodType 6 or 16; adjustPriceRange and drawBsMarker apply
		// the same check.
		if (periodType != 6 && periodType != 16) {
			return;
		}
		// Both marker lists are copied into a new list, so neither source list is changed here; a
		// null list is skipped.
		List<KlineBSBean> bsBeans = new ArrayList<>();
		if (this.bsBeans != null) {
			bsBeans.addAll(this.bsBeans);
		}
		if (extraBsBeans != null) {
			bsBeans.addAll(extraBsBeans);
		}
		if (bsBeans.size() == 0) {
			return;
		}

		String color = "#BEBEBE";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String markText = "";
		// Markers for the same date are merged: a buy after a sell (or a sell after a buy) becomes
		// "T", and any direction outside 1, 2, 4 and 5 leaves the mark unchanged.
		for (KlineBSBean bsBean : bsBeans) {
			if (bsBean.getData_date() == date) {
				switch (bsBean.getFutures_direction()) {
					case "1":
						if ("S".equals(markText) || "T".equals(markText)) {
							markText = "T";
						} else {
							markText = "B";
						}
						break;
					case "2":
					case "4":
					case "5":
						if ("B".equals(markText) || "T".equals(markText)) {
							markText = "T";
						} else {
							markText = "S";
						}
						break;
					default:
						break;
				}

				// The date is compared with today as a yyyyMMdd number, so item dates must use
				// that form; on other days the default color stays.
				if (date == Long.valueOf(sdf.format(new Date()))) {// 只修改当天

					switch (markText) {
						case "B":
							color = "#EB3349";
							break;
						case "S":
							color = "#01B48D";
							break;
						case "T":
							color = "#FF8A54";
							break;
						default:
							break;
					}
				}
			}
		}
		if (!TextUtils.isEmpty(markText)) {
			// "B" and "T" sit at the bar's high end (top); "S" sits at the low end (bottom).
			drawBsMarker(x, isBuyMarker(markText) ? top : bottom, paint, canvas, markText, Color.parseColor(color));
		}
	}

	/**
	 * 绘制买卖点标记
	 *
	 * @param text   标记文本
	 * @param color  标记的颜色
	 */
	private void drawBsMarker(float x, float y, Paint paint, Canvas canvas, String text, @ColorInt int color) {
		if (periodType != 6 && periodType != 16) {
			return;
		}
		// The reset also drops the caller's text alignment and typeface, so callers must set them
		// again afterwards.
		paint.reset();
		final int baseValue = KlineView.LINE_WIDTH;
		// The sign of factor picks the direction: buy marks stack upward (smaller y) and sell
		// marks stack downward. All offsets are multiples of LINE_WIDTH: dot at 2, dashes 3–4, 5–6
		// and 7–8, triangle 8–9, box 9–15, text centered at 12.
		final int factor = isBuyMarker(text) ? -baseValue : baseValue;
		// 画圆点
		paint.setAntiAlias(true);
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(x, y + factor * 2, baseValue, paint);

		// 虚线
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		Path linePath = new Path();
		for (int i = 1; i <= 3; i++) {
			linePath.moveTo(x, y + factor * (i * 2 + 1));
			linePath.lineTo(x, y + factor * (i * 2 + 2));
		}
		canvas.drawPath(linePath, paint);

		// 绘制三角形
		paint.setStyle(Paint.Style.FILL);
		Path trianglePath = new Path();
		trianglePath.moveTo(x, y + factor * 8);
		trianglePath.lineTo(x + baseValue, y + factor * 9);
		trianglePath.lineTo(x - baseValue, y + factor * 9);
		trianglePath.close();
		canvas.drawPath(trianglePath, paint);

		// 圆角矩形
		RectF rectF = new RectF();
		int rectWidth = baseValue * 3;
		rectF.left = x - rectWidth;
		rectF.top = y + factor * 9;
		rectF.right = x + rectWidth;
		rectF.bottom = y + factor * 15;
		// For buy marks factor is negative, so top comes out below bottom; swapping keeps the
		// RectF well ordered for drawRoundRect.
		if (rectF.top > rectF.bottom) {
			float temp;
			temp = rectF.bottom;
			rectF.bottom = rectF.top;
			rectF.top = temp;
		}
		canvas.drawRoundRect(rectF, baseValue, baseValue, paint);

		// 居中绘制文本
		paint.setColor(Color.WHITE);
		paint.setTextSize(baseValue * 6);
		paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
		float textWidth = paint.measureText(text);
		float baseX = x - textWidth / 2f;
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		// Adding (|ascent| - descent) / 2 to the baseline centers the glyphs vertically on the
		// 12-unit line.
		canvas.drawText(text, baseX, y + factor * 12 + (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2f, paint);
	}

	/**
	 * 是否是偏向买的标记
	 */
	private boolean isBuyMarker(String text) {
		return "B".equals(text) || "T".equals(text);
	}

	/**
	 * 调整当前最大值最小值范围
	 */
	private void adjustPriceRange() {
		// Padding is added only when a market_bs_point_data_url is configured, the period is 6 or
		// 16, and the range is positive.
		if (TextUtils.isEmpty(HsConfiguration.getInstance().getParamConfig().getString("market_bs_point_data_url"))) {
			return;
		}
		if (periodType != 6 && periodType != 16) {
			return;
		}
		if (maxValue <= minValue) {
			return;
		}
		float diff = Math.abs(maxValue - minValue);
		// This leaves 13% headroom on each side for the markers. For example, max 110 and min 100
		// give diff 10, so the range becomes 111.3 to 98.7.
		double factor = 0.13;// 留出一部分供展示
		maxValue += diff * factor;
		minValue -= diff * factor;
	}

    /**
     * Draws the BOLL title, the three band values at lastVisibleIndex, and the band lines for the
     * visible window. It only widens maxValue/minValue and never resets them, so they must already
     * hold the range of whatever else shares this area; all lines are scaled with the widened
     * range.
     */
    private void drawBoll(int x, int y, int width, int height, Canvas canvas, Paint paint) {
        checkItemsEmpty();
        int lastVisibleIndex = getLastVisibleIndex();
        getVisibleEndIndex();
        paint.setColor(ColorUtils.getFirstChangeColor());
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        int titleTop = y + this.topMargin + this.textHeight;
        RuntimeConfig config = HsConfiguration.getInstance().getRuntimeConfig();
        int[] periods = {config.getTimeInterval("kline_index_boll1"), config.getTimeInterval("kline_index_boll2"), config.getTimeInterval("kline_index_boll3")};
        // The periods are set on Kline_53BOLL before the instance is built, and the title shows
        // the same three values.
        Kline_53BOLL.setPeriods(periods);
        Kline_53BOLL boll = new Kline_53BOLL(this.klineItems);
        String title = "BOLL(" + periods[0] + "," + periods[1] + "," + periods[2] + ")";
        int textBaseline = titleTop + (this.textHeight / 2);
        float left = x;
        canvas.drawText(title, left, textBaseline - this.textOffset, paint);
        paint.setColor(ColorUtils.getColorByIndex(0));
        String middleText = "MID " + Tool.formatNumberText(Tool.formatDecimal(this.decimalDigits, "" + boll.getMiddle(lastVisibleIndex)));
        float maxMidBand = maxMidBand(boll, this.startIndex, this.startIndex + this.visibleCount);
        if (this.maxValue < maxMidBand) {
            this.maxValue = maxMidBand;
        }
        float minMidBand = minMidBand(boll, this.startIndex, this.startIndex + this.visibleCount);
        if (this.minValue > minMidBand) {
            this.minValue = minMidBand;
        }
        // Labels are laid out in character cells of charWidth with one cell of gap. Example:
        // "BOLL(20,2,2)" has 12 characters, so MID starts 13 cells right of left.
        int charCount = title.length() + 1;
        canvas.drawText(middleText, left + (this.charWidth * charCount), textBaseline - this.textOffset, paint);
        paint.setColor(ColorUtils.getColorByIndex(1));
        int charCount2 = charCount + middleText.length();
        String upperText = "UPPER " + Tool.formatNumberText(Tool.formatDecimal(this.decimalDigits, "" + boll.getUpper(lastVisibleIndex)));
        float upperOffset = (float) (charCount2 + 1);
        canvas.drawText(upperText, left + (this.charWidth * upperOffset), textBaseline - this.textOffset, paint);
        float maxUpperBand = maxUpperBand(boll, this.startIndex, this.startIndex + this.visibleCount);
        if (this.maxValue < maxUpperBand) {
            this.maxValue = maxUpperBand;
        }
        float minUpperBand = minUpperBand(boll, this.startIndex, this.startIndex + this.visibleCount);
        if (this.minValue > minUpperBand) {
            this.minValue = minUpperBand;
        }
        paint.setColor(ColorUtils.getColorByIndex(2));
        int charCount3 = charCount2 + upperText.length();
        canvas.drawText("LOWER " + Tool.formatNumberText(Tool.formatDecimal(this.decimalDigits, "" + boll.getLower(lastVisibleIndex))), left + (this.charWidth * ((float) (charCount3 + 1))), textBaseline - this.textOffset, paint);
        float maxLowerBand = maxLowerBand(boll, this.startIndex, this.startIndex + this.visibleCount);
        if (this.maxValue < maxLowerBand) {
            this.maxValue = maxLowerBand;
        }
        float minLowerBand = minLowerBand(boll, this.startIndex, this.startIndex + this.visibleCount);
        if (this.minValue > minLowerBand) {
            this.minValue = minLowerBand;
        }
        // Keep the value range from collapsing to zero
        if (((double) Math.abs(this.maxValue - this.minValue)) < 1.0E-6d) {
            // Example: max = min = 10.0 becomes min 9.99 and range 0.01, so the value 10.0 maps to
            // chartTop instead of dividing by zero below.
            this.minValue = (float) (((double) this.minValue) - 0.01d);
        }
        int chartTop = y + this.topMargin;
        // The plot area is the part below the title strip of topMargin pixels.
        int chartHeight = height - this.topMargin;
        float range = this.maxValue - this.minValue;
        paint.setColor(ColorUtils.getColorByIndex(0));
        int index = this.startIndex;
        if (index == -1) {
            index = 0;
        }
        float prevUpper = 0.0f;
        float prevMiddle = 0.0f;
        float prevLower = 0.0f;
        while (index < this.startIndex + this.visibleCount && index < this.klineItems.size()) {
            // Centre of the item's column; each item takes barWidth + 1 pixels. Example: barWidth
            // 5, index - startIndex = 3 gives left + 18 + 3 = left + 21. Each segment runs from
            // the previous centre, lineX - barWidth - 1, to this one.
            float lineX = ((this.barWidth + 1.0f) * ((float) (index - this.startIndex))) + left + ((this.barWidth + 1.0f) / 2.0f);
            float middle = (float) boll.getMiddle(index);
            float upper = (float) boll.getUpper(index);
            float lower = (float) boll.getLower(index);
            // No segment for the first visible item, or when the previous middle is 0; a zero in a
            // band is treated as no value and breaks the line there.
            if (index != this.startIndex && prevMiddle != 0.0f) {
                paint.setStrokeWidth(2.0f);
                if (upper != 0.0f && prevUpper != 0.0f) {
                    paint.setColor(ColorUtils.getColorByIndex(1));
                    // Value-to-pixel mapping, truncated to int: chartTop + chartHeight * (maxValue
                    // - v) / range. Example: chartTop 20, chartHeight 200, max 12, min 10, v 11
                    // gives 20 + 200 * 1 / 2 = 120.
                    canvas.drawLine(lineX - this.barWidth - 1.0f, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - prevUpper)) / range))), lineX, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - upper)) / range))), paint);
                }
                if (middle != 0.0f) {
                    paint.setColor(ColorUtils.getColorByIndex(0));
                    canvas.drawLine(lineX - this.barWidth - 1.0f, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - prevMiddle)) / range))), lineX, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - middle)) / range))), paint);
                }
                if (lower != 0.0f && prevLower != 0.0f) {
                    paint.setColor(ColorUtils.getColorByIndex(2));
                    canvas.drawLine(lineX - this.barWidth - 1.0f, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - prevLower)) / range))), lineX, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - lower)) / range))), paint);
                }
            }
            index++;
            prevLower = lower;
            prevMiddle = middle;
            prevUpper = upper;
        }
    }

    /**
     * Starts from the lowest float, not maxValue, so this is the maximum of the window alone and
     * drawBoll merges it with maxValue. An empty window (from >= to) returns -Float.MAX_VALUE,
     * which the caller's comparison ignores. Unlike the min helpers, no entry is skipped; a zero
     * only wins when every upper value is at or below zero.
     */
    private float maxUpperBand(Kline_53BOLL boll, int from, int to) {
        if (boll == null) {
            return 0.0f;
        }
        float f = -3.4028235E38f;
        int i = from;
        while (i < to) {
            if (f < boll.getUpper(i)) {
                f = (float) boll.getUpper(i);
            }
            i++;
        }
        return f;
    }

    /**
     * Seeded with the current minValue, so the result is never above it. Indices whose middle band
     * is 0 are passed over, so empty band entries do not pull the minimum down to 0. Example:
     * minValue 10, uppers 0, 9.5, 9.8 with middles 0, 9.6, 9.9 gives 9.5.
     */
    private float minUpperBand(Kline_53BOLL boll, int from, int to) {
        if (boll == null) {
            return 0.0f;
        }
        float f = this.minValue;
        int i = from;
        while (i < to) {
            if (f > boll.getUpper(i) && boll.getMiddle(i) != 0.0d) {
                f = (float) boll.getUpper(i);
            }
            i++;
        }
        return f;
    }

    /**
     * Seeded with maxValue, so the result is never below it; an empty window returns maxValue
     * unchanged and a null boll returns 0.
     */
    private float maxMidBand(Kline_53BOLL boll, int from, int to) {
        if (boll == null) {
            return 0.0f;
        }
        float f = this.maxValue;
        int i = from;
        while (i < to) {
            if (f < boll.getMiddle(i)) {
                f = (float) boll.getMiddle(i);
            }
            i++;
        }
        return f;
    }

    /**
     * Same zero-middle filter as minUpperBand, so empty entries never become the minimum.
     */
    private float minMidBand(Kline_53BOLL boll, int from, int to) {
        if (boll == null) {
            return 0.0f;
        }
        float f = this.minValue;
        int i = from;
        while (i < to) {
            if (f > boll.getMiddle(i) && boll.getMiddle(i) != 0.0d) {
                f = (float) boll.getMiddle(i);
            }
            i++;
        }
        return f;
    }

    /**
     * Seeded with maxValue like maxMidBand; lower values rarely exceed it, so this usually returns
     * maxValue unchanged.
     */
    private float maxLowerBand(Kline_53BOLL boll, int from, int to) {
        if (boll == null) {
            return 0.0f;
        }
        float f = this.maxValue;
        int i = from;
        while (i < to) {
            if (f < boll.getLower(i)) {
                f = (float) boll.getLower(i);
            }
            i++;
        }
        return f;
    }

    /**
     * Skips by the middle band, not the lower one, so a lower value of 0 still counts when its
     * middle is non-zero.
     */
    private float minLowerBand(Kline_53BOLL boll, int from, int to) {
        if (boll == null) {
            return 0.0f;
        }
        float f = this.minValue;
        int i = from;
        while (i < to) {
            if (f > boll.getLower(i) && boll.getMiddle(i) != 0.0d) {
                f = (float) boll.getLower(i);
            }
            i++;
        }
        return f;
    }

    /**
     * Draws up to six series from emaValues, keyed by the configured periods: a label row that can
     * wrap once, then line segments across the visible window. Like drawBoll it only widens
     * maxValue/minValue.
     */
    private void drawPubu(int x, int y, int width, int height, Canvas canvas, Paint paint) {
        float pubuValue1;
        float pubuValue2;
        float pubuValue3;
        float pubuValue4;
        float pubuValue5;
        float pubuValue6;
        int period1 = HsConfiguration.getInstance().getRuntimeConfig().getTimeInterval("kline_set_pubu1");
        int period2 = HsConfiguration.getInstance().getRuntimeConfig().getTimeInterval("kline_set_pubu2");
        int period3 = HsConfiguration.getInstance().getRuntimeConfig().getTimeInterval("kline_set_pubu3");
        int period4 = HsConfiguration.getInstance().getRuntimeConfig().getTimeInterval("kline_set_pubu4");
        int period5 = HsConfiguration.getInstance().getRuntimeConfig().getTimeInterval("kline_set_pubu5");
        int period6 = HsConfiguration.getInstance().getRuntimeConfig().getTimeInterval("kline_set_pubu6");
        paint.setColor(ColorUtils.getColorByIndex(0));
        paint.setAntiAlias(true);
        paint.setTextSize((float) this.textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        // When not left-aligned, both the labels and the lines of this method shift right by
        // axisOffset.
        if (!this.leftAligned) {
            x += this.axisOffset;
        }
        System.currentTimeMillis();
        if (this.klineItems != null && this.klineItems.size() > 0) {
            int lastVisibleIndex = getLastVisibleIndex();
            HsConfiguration.getInstance().getRuntimeConfig();
            System.currentTimeMillis();
            // Each series clamps the shared index to its own length
            if (this.emaValues.containsKey(Integer.valueOf(period1)) && lastVisibleIndex >= this.emaValues.get(Integer.valueOf(period1)).size()) {
                lastVisibleIndex = this.emaValues.get(Integer.valueOf(period1)).size() - 1;
            }
            // A period that fails this test reports 0 and leaves maxValue/minValue untouched.
            if (isPositive(period1) && period1 != 0) {
                pubuValue1 = (float) this.emaValues.get(Integer.valueOf(period1)).get(lastVisibleIndex).doubleValue();
                float maxSeriesValue = maxSeriesValue(period1, this.startIndex, this.startIndex + this.visibleCount);
                float findLowestInLows = findLowestInLows(period1, this.startIndex, this.startIndex + this.visibleCount);
                if (maxSeriesValue > this.maxValue) {
                    this.maxValue = maxSeriesValue;
                }
                if (findLowestInLows < this.minValue) {
                    this.minValue = findLowestInLows;
                }
            } else {
                pubuValue1 = 0.0f;
            }
            // The clamp is cumulative: lastVisibleIndex is not reset, so a shorter series checked
            // earlier also lowers the index used for every later series.
            if (this.emaValues.containsKey(Integer.valueOf(period2)) && lastVisibleIndex >= this.emaValues.get(Integer.valueOf(period2)).size()) {
                lastVisibleIndex = this.emaValues.get(Integer.valueOf(period2)).size() - 1;
            }
            if (isPositive(period2) && period2 != 0) {
                pubuValue2 = (float) this.emaValues.get(Integer.valueOf(period2)).get(lastVisibleIndex).doubleValue();
                float maxSeriesValue2 = maxSeriesValue(period2, this.startIndex, this.startIndex + this.visibleCount);
                float findLowestInLows2 = findLowestInLows(period2, this.startIndex, this.startIndex + this.visibleCount);
                if (maxSeriesValue2 > this.maxValue) {
                    this.maxValue = maxSeriesValue2;
                }
                if (findLowestInLows2 < this.minValue) {
                    this.minValue = findLowestInLows2;
                }
            } else {
                pubuValue2 = 0.0f;
            }
            if (this.emaValues.containsKey(Integer.valueOf(period3)) && lastVisibleIndex >= this.emaValues.get(Integer.valueOf(period3)).size()) {
                lastVisibleIndex = this.emaValues.get(Integer.valueOf(period3)).size() - 1;
            }
            if (isPositive(period3) && period3 != 0) {
                pubuValue3 = (float) this.emaValues.get(Integer.valueOf(period3)).get(lastVisibleIndex).doubleValue();
                float maxSeriesValue3 = maxSeriesValue(period3, this.startIndex, this.startIndex + this.visibleCount);
                float findLowestInLows3 = findLowestInLows(period3, this.startIndex, this.startIndex + this.visibleCount);
                if (maxSeriesValue3 > this.maxValue) {
                    this.maxValue = maxSeriesValue3;
                }
                if (findLowestInLows3 < this.minValue) {
                    this.minValue = findLowestInLows3;
                }
            } else {
                pubuValue3 = 0.0f;
            }
            if (this.emaValues.containsKey(Integer.valueOf(period4)) && lastVisibleIndex >= this.emaValues.get(Integer.valueOf(period4)).size()) {
                lastVisibleIndex = this.emaValues.get(Integer.valueOf(period4)).size() - 1;
            }
            if (isPositive(period4) && period4 != 0) {
                pubuValue4 = (float) this.emaValues.get(Integer.valueOf(period4)).get(lastVisibleIndex).doubleValue();
                float maxSeriesValue4 = maxSeriesValue(period4, this.startIndex, this.startIndex + this.visibleCount);
                float findLowestInLows4 = findLowestInLows(period4, this.startIndex, this.startIndex + this.visibleCount);
                if (maxSeriesValue4 > this.maxValue) {
                    this.maxValue = maxSeriesValue4;
                }
                if (findLowestInLows4 < this.minValue) {
                    this.minValue = findLowestInLows4;
                }
            } else {
                pubuValue4 = 0.0f;
            }
            if (this.emaValues.containsKey(Integer.valueOf(period5)) && lastVisibleIndex >= this.emaValues.get(Integer.valueOf(period5)).size()) {
                lastVisibleIndex = this.emaValues.get(Integer.valueOf(period5)).size() - 1;
            }
            if (isPositive(period5) && period5 != 0) {
                pubuValue5 = (float) this.emaValues.get(Integer.valueOf(period5)).get(lastVisibleIndex).doubleValue();
                float maxSeriesValue5 = maxSeriesValue(period5, this.startIndex, this.startIndex + this.visibleCount);
                float findLowestInLows5 = findLowestInLows(period5, this.startIndex, this.startIndex + this.visibleCount);
                if (maxSeriesValue5 > this.maxValue) {
                    this.maxValue = maxSeriesValue5;
                }
                if (findLowestInLows5 < this.minValue) {
                    this.minValue = findLowestInLows5;
                }
            } else {
                pubuValue5 = 0.0f;
            }
            if (this.emaValues.containsKey(Integer.valueOf(period6)) && lastVisibleIndex >= this.emaValues.get(Integer.valueOf(period6)).size()) {
                lastVisibleIndex = this.emaValues.get(Integer.valueOf(period6)).size() - 1;
            }
            if (isPositive(period6) && period6 != 0) {
                pubuValue6 = (float) this.emaValues.get(Integer.valueOf(period6)).get(lastVisibleIndex).doubleValue();
                float maxSeriesValue6 = maxSeriesValue(period6, this.startIndex, this.startIndex + this.visibleCount);
                float findLowestInLows6 = findLowestInLows(period6, this.startIndex, this.startIndex + this.visibleCount);
                if (maxSeriesValue6 > this.maxValue) {
                    this.maxValue = maxSeriesValue6;
                }
                if (findLowestInLows6 < this.minValue) {
                    this.minValue = findLowestInLows6;
                }
            } else {
                pubuValue6 = 0.0f;
            }
        } else {
            pubuValue1 = 0.0f;
            pubuValue2 = 0.0f;
            pubuValue3 = 0.0f;
            pubuValue4 = 0.0f;
            pubuValue6 = 0.0f;
            pubuValue5 = 0.0f;
        }
        // stock must be non-null here, even when every period is 0, because the price format comes
        // from its code info.
        DecimalFormat priceFormat = QuoteSimpleInitPacket.getPriceFormat(this.stock.getCodeInfo());
        // With all six periods at 0, only the placeholder title is drawn and no lines; the range
        // fields were still widened above.
        if (period1 == 0 && period2 == 0 && period3 == 0 && period4 == 0 && period5 == 0 && period6 == 0) {
            paint.setColor(ColorUtils.getColorByIndex(0));
            canvas.drawText("PUBU(0,0,0,0,0,0)", (float) x, (float) y, paint);
            return;
        }
        float usedWidth = 0.0f;
        if (isPositive(period1)) {
            paint.setColor(ColorUtils.getColorByIndex(0));
            canvas.drawText("PUBU" + period1 + "  " + priceFormat.format((double) pubuValue1), (float) x, (float) y, paint);
            // Each label reserves its text width plus a 12-pixel gap before the next one.
            usedWidth = 0.0f + (paint.measureText("PUBU" + period1 + "  " + priceFormat.format((double) pubuValue1)) + 12.0f);
        }
        // Set once a label has moved to the second text line
        boolean wrapped = false;
        if (isPositive(period2)) {
            paint.setColor(ColorUtils.getColorByIndex(1));
            float measureText = paint.measureText("PUBU" + period2 + "  " + priceFormat.format((double) pubuValue2)) + 12.0f;
            float startX = (float) x;
            // Wraps to a second text line one font height lower. Example: x 0, width 300,
            // usedWidth 180, label 140 gives 320 > 300, so the label starts again at x on the
            // second line and usedWidth becomes 140.
            if (startX + usedWidth + measureText > (float) width) {
                canvas.drawText("PUBU" + period2 + "  " + priceFormat.format((double) pubuValue2), startX, ((float) y) + Tool.getFontHeight(paint), paint);
                usedWidth = measureText;
                wrapped = true;
            } else {
                canvas.drawText("PUBU" + period2 + "  " + priceFormat.format((double) pubuValue2), startX + usedWidth, (float) y, paint);
                usedWidth += measureText;
            }
        }
        if (isPositive(period3)) {
            paint.setColor(ColorUtils.getColorByIndex(2));
            float measureText2 = paint.measureText("PUBU" + period3 + "  " + priceFormat.format((double) pubuValue3)) + 12.0f;
            float startX = (float) x;
            if (startX + usedWidth + measureText2 > ((float) width)) {
                canvas.drawText("PUBU" + period3 + "  " + priceFormat.format((double) pubuValue3), startX, ((float) y) + Tool.getFontHeight(paint), paint);
                wrapped = true;
                usedWidth = measureText2;
            } else {
                // There are only two text lines: once wrapped, later labels stay on the second
                // line, and any further overflow restarts at x on that same line.
                if (wrapped) {
                    canvas.drawText("PUBU" + period3 + "  " + priceFormat.format((double) pubuValue3), startX + usedWidth, ((float) y) + Tool.getFontHeight(paint), paint);
                } else {
                    canvas.drawText("PUBU" + period3 + "  " + priceFormat.format((double) pubuValue3), startX + usedWidth, (float) y, paint);
                }
                usedWidth += measureText2;
            }
        }
        if (isPositive(period4)) {
            paint.setColor(ColorUtils.getColorByIndex(3));
            float measureText3 = paint.measureText("PUBU" + period4 + "  " + priceFormat.format((double) pubuValue4)) + 12.0f;
            float startX = (float) x;
            // From the fourth label on, the wrap test uses the view's own getWidth() instead of
            // the width argument.
            if (startX + usedWidth + measureText3 > ((float) getWidth())) {
                canvas.drawText("PUBU" + period4 + "  " + priceFormat.format((double) pubuValue4), startX, ((float) y) + Tool.getFontHeight(paint), paint);
                wrapped = true;
                usedWidth = measureText3;
            } else {
                if (wrapped) {
                    canvas.drawText("PUBU" + period4 + "  " + priceFormat.format((double) pubuValue4), startX + usedWidth, ((float) y) + Tool.getFontHeight(paint), paint);
                } else {
                    canvas.drawText("PUBU" + period4 + "  " + priceFormat.format((double) pubuValue4), startX + usedWidth, (float) y, paint);
                }
                usedWidth += measureText3;
            }
        }
        if (isPositive(period5)) {
            paint.setColor(ColorUtils.getColorByIndex(4));
            float measureText4 = paint.measureText("PUBU" + period5 + "  " + priceFormat.format((double) pubuValue5)) + 12.0f;
            float startX = (float) x;
            if (startX + usedWidth + measureText4 > ((float) getWidth())) {
                canvas.drawText("PUBU" + period5 + "  " + priceFormat.format((double) pubuValue5), startX, ((float) y) + Tool.getFontHeight(paint), paint);
                wrapped = true;
                usedWidth = measureText4;
            } else {
                if (wrapped) {
                    canvas.drawText("PUBU" + period5 + "  " + priceFormat.format((double) pubuValue5), startX + usedWidth, ((float) y) + Tool.getFontHeight(paint), paint);
                } else {
                    canvas.drawText("PUBU" + period5 + "  " + priceFormat.format((double) pubuValue5), startX + usedWidth, (float) y, paint);
                }
                usedWidth += measureText4;
            }
        }
        if (isPositive(period6)) {
            paint.setColor(ColorUtils.getColorByIndex(5));
            float measureText5 = paint.measureText("PUBU" + period6 + "  " + priceFormat.format((double) pubuValue6)) + 12.0f;
            float startX = (float) x;
            if (startX + usedWidth + measureText5 > ((float) getWidth())) {
                // Last label, so usedWidth is no longer needed and is not updated.
                canvas.drawText("PUBU" + period6 + "  " + priceFormat.format((double) pubuValue6), startX, ((float) y) + Tool.getFontHeight(paint), paint);
            } else if (wrapped) {
                canvas.drawText("PUBU" + period6 + "  " + priceFormat.format((double) pubuValue6), startX + usedWidth, ((float) y) + Tool.getFontHeight(paint), paint);
            } else {
                canvas.drawText("PUBU" + period6 + "  " + priceFormat.format((double) pubuValue6), startX + usedWidth, (float) y, paint);
            }
        }
        int index = this.startIndex;
        if (index == -1) {
            index = 0;
        }
        int chartTop = y + this.textOffset + this.topMargin;
        int chartHeight = height - this.topMargin;
        float prevValue1 = 0.0f;
        float prevValue2 = 0.0f;
        float prevValue3 = 0.0f;
        float prevValue4 = 0.0f;
        float prevValue5 = 0.0f;
        float prevValue6 = 0.0f;
        while (index < this.startIndex + this.visibleCount && index < this.klineItems.size()) {
            float lineX = ((float) x) + ((this.barWidth + 1.0f) * ((float) (index - this.startIndex))) + ((this.barWidth + 1.0f) / 2.0f);
            if (this.emaValues.get(Integer.valueOf(period1)) != null) {
                if (index >= this.emaValues.get(Integer.valueOf(period1)).size()) {
                    index = this.emaValues.get(Integer.valueOf(period1)).size() - 1;
                }
                pubuValue1 = this.emaValues.get(Integer.valueOf(period1)).get(index).floatValue();
            }
            if (this.emaValues.get(Integer.valueOf(period2)) != null) {
                if (index >= this.emaValues.get(Integer.valueOf(period2)).size()) {
                    index = this.emaValues.get(Integer.valueOf(period2)).size() - 1;
                }
                pubuValue2 = this.emaValues.get(Integer.valueOf(period2)).get(index).floatValue();
            }
            if (this.emaValues.get(Integer.valueOf(period3)) != null) {
                if (index >= this.emaValues.get(Integer.valueOf(period3)).size()) {
                    index = this.emaValues.get(Integer.valueOf(period3)).size() - 1;
                }
                pubuValue3 = this.emaValues.get(Integer.valueOf(period3)).get(index).floatValue();
            }
            if (this.emaValues.get(Integer.valueOf(period4)) != null) {
                if (index >= this.emaValues.get(Integer.valueOf(period4)).size()) {
                    index = this.emaValues.get(Integer.valueOf(period4)).size() - 1;
                }
                pubuValue4 = this.emaValues.get(Integer.valueOf(period4)).get(index).floatValue();
            }
            if (this.emaValues.get(Integer.valueOf(period5)) != null) {
                if (index >= this.emaValues.get(Integer.valueOf(period5)).size()) {
                    index = this.emaValues.get(Integer.valueOf(period5)).size() - 1;
                }
                pubuValue5 = this.emaValues.get(Integer.valueOf(period5)).get(index).floatValue();
            }
            if (this.emaValues.get(Integer.valueOf(period6)) != null) {
                if (index >= this.emaValues.get(Integer.valueOf(period6)).size()) {
                    index = this.emaValues.get(Integer.valueOf(period6)).size() - 1;
                }
                pubuValue6 = this.emaValues.get(Integer.valueOf(period6)).get(index).floatValue();
            }
            // The first visible item only seeds the previous values. When startIndex is -1 this
            // branch never runs, but the previous values start at 0 and the zero checks skip the
            // first segment anyway.
            if (index == this.startIndex) {
                prevValue1 = pubuValue1;
                prevValue2 = pubuValue2;
                prevValue3 = pubuValue3;
                prevValue4 = pubuValue4;
                prevValue5 = pubuValue5;
                prevValue6 = pubuValue6;
            } else {
                paint.setStrokeWidth(2.0f);
                if (isPositive(period1)) {
                    // A zero at either end leaves a gap; the previous value advances only while
                    // the period passes isPositive, so a disabled series keeps its last value.
                    if (0.0f != prevValue1 && 0.0f != pubuValue1) {
                        paint.setColor(ColorUtils.getColorByIndex(0));
                        canvas.drawLine(lineX - this.barWidth - 1.0f, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - prevValue1)) / (this.maxValue - this.minValue)))), lineX, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - pubuValue1)) / (this.maxValue - this.minValue)))), paint);
                    }
                    prevValue1 = pubuValue1;
                }
                if (isPositive(period2)) {
                    if (0.0f != prevValue2 && 0.0f != pubuValue2) {
                        paint.setColor(ColorUtils.getColorByIndex(1));
                        canvas.drawLine(lineX - this.barWidth - 1.0f, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - prevValue2)) / (this.maxValue - this.minValue)))), lineX, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - pubuValue2)) / (this.maxValue - this.minValue)))), paint);
                    }
                    prevValue2 = pubuValue2;
                }
                if (isPositive(period3)) {
                    if (0.0f != prevValue3 && 0.0f != pubuValue3) {
                        paint.setColor(ColorUtils.getColorByIndex(2));
                        canvas.drawLine(lineX - this.barWidth - 1.0f, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - prevValue3)) / (this.maxValue - this.minValue)))), lineX, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - pubuValue3)) / (this.maxValue - this.minValue)))), paint);
                    }
                    prevValue3 = pubuValue3;
                }
                if (isPositive(period4)) {
                    if (0.0f != prevValue4 && 0.0f != pubuValue4) {
                        paint.setColor(ColorUtils.getColorByIndex(3));
                        canvas.drawLine(lineX - this.barWidth - 1.0f, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - prevValue4)) / (this.maxValue - this.minValue)))), lineX, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - pubuValue4)) / (this.maxValue - this.minValue)))), paint);
                    }
                    prevValue4 = pubuValue4;
                }
                if (isPositive(period5)) {
                    if (0.0f != prevValue5 && 0.0f != pubuValue5) {
                        paint.setColor(ColorUtils.getColorByIndex(4));
                        canvas.drawLine(lineX - this.barWidth - 1.0f, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - prevValue5)) / (this.maxValue - this.minValue)))), lineX, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - pubuValue5)) / (this.maxValue - this.minValue)))), paint);
                    }
                    prevValue5 = pubuValue5;
                }
                if (isPositive(period6)) {
                    if (0.0f != prevValue6 && 0.0f != pubuValue6) {
                        paint.setColor(ColorUtils.getColorByIndex(5));
                        canvas.drawLine(lineX - this.barWidth - 1.0f, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - prevValue6)) / (this.maxValue - this.minValue)))), lineX, (float) ((int) (((float) chartTop) + ((((float) chartHeight) * (this.maxValue - pubuValue6)) / (this.maxValue - this.minValue)))), paint);
                    }
                    prevValue6 = pubuValue6;
                }
            }
            index++;
        }
    }

    /**
     * Largest stored value of one series over from..to, never below the current maxValue. Returns
     * 0 when no series is stored for the key; the loop also stops at the list's end, so a window
     * past the series length is cut short.
     */
    private float maxSeriesValue(int seriesKey, int from, int to) {
        ArrayList<Double> arrayList = this.emaValues.get(Integer.valueOf(seriesKey));
        if (arrayList == null) {
            return 0.0f;
        }
        float f = this.maxValue;
        while (from < to && from < arrayList.size()) {
            if (f < arrayList.get(from).doubleValue() && from > -1) {
                f = arrayList.get(from).floatValue();
            }
            from++;
        }
        return f;
    }

	/**
	 * The search is seeded with minValue and skips entries of 0 or less, which count as no value.
	 * A missing list returns 0.
	 */
	private float findLowestInLows(int thresholdIndex, int start, int to) {
		ArrayList<Double> lows = exThresholds.get(thresholdIndex);
		if (lows == null) {
			return 0;
		}
		float lowestVal = minValue;
		for (int i = start; i < to && i < lows.size(); i++) {
			if (lowestVal > lows.get(i) && i > -1
					&& lows.get(i) > 0) {
				lowestVal = (float) (double) lows.get(i);
			}
		}
		return lowestVal;
	}

	private void drawMaLines(int canvasLeftX, int canvasBaseY, int canvasRightX,
			int canvasBottomY, Canvas canvas, Paint paint) {
		Map<Integer, List<Double>> maValues = new LinkedHashMap<Integer, List<Double>>();
		paint.setColor(ColorUtils.getColorByIndex(0));

		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setPathEffect(null);
		paint.setStyle(Paint.Style.FILL);
		// When the axis is not on the left, the text and lines shift right by axisOffset.
		if (!leftAligned) {

			canvasLeftX += axisOffset;
		}

		int ma1 = HsConfiguration.getInstance().getRuntimeConfig()
				.getTimeInterval("kline_set_expma1");
		int ma2 = HsConfiguration.getInstance().getRuntimeConfig()
				.getTimeInterval("kline_set_expma2");
		int ma3 = HsConfiguration.getInstance().getRuntimeConfig()
				.getTimeInterval("kline_set_expma3");
		int ma4 = HsConfiguration.getInstance().getRuntimeConfig()
				.getTimeInterval("kline_set_expma4");
		int ma5 = HsConfiguration.getInstance().getRuntimeConfig()
				.getTimeInterval("kline_set_expma5");
		int ma6 = HsConfiguration.getInstance().getRuntimeConfig()
				.getTimeInterval("kline_set_expma6");
		int ma7 = HsConfiguration.getInstance().getRuntimeConfig()
				.getTimeInterval("kline_set_expma7");
		int ma8 = HsConfiguration.getInstance().getRuntimeConfig()
				.getTimeInterval("kline_set_expma8");
		float ma1Value = 0f;
		float ma2Value = 0f;
		float ma3Value = 0f;
		float ma4Value = 0f;
		float ma5Value = 0f;
		float ma6Value = 0f;
		float ma7Value = 0f;
		float ma8Value = 0f;
		checkItemsEmpty();
		if (klineItems != null && klineItems.size() > 0) {
			int endIndex = getLastVisibleIndex();
			HsConfiguration.getInstance().getRuntimeConfig();
			calcEma(new int[] { ma1, ma2, ma3, ma4, ma5, ma6, ma7, ma8 });
			// Each enabled period widens maxValue and minValue to cover its visible EMA values, so
			// the lines drawn below stay within the price scale. calcEma must run first because
			// the lookups read what it stores.
			if (isPositive(ma1)) {
				ma1Value = (float) getMaValue(endIndex, ma1);
				float localHigh = findHighestInHighs(startIndex, startIndex
						+ visibleCount, ma1);
				float lalorLow = findLowestInHighs(startIndex, startIndex
						+ visibleCount, ma1);
				if (maxValue < localHigh) {
					maxValue = localHigh;
				}

				if (minValue > lalorLow) {
					minValue = lalorLow;
				}
			}

			if (isPositive(ma2)) {
				ma2Value = (float) getMaValue(endIndex, ma2);
				float localHigh = findHighestInHighs(startIndex, startIndex
						+ visibleCount, ma2);
				float lalorLow = findLowestInHighs(startIndex, startIndex
						+ visibleCount, ma2);
				if (maxValue < localHigh) {
					maxValue = localHigh;
				}

				if (minValue > lalorLow) {
					minValue = lalorLow;
				}
			}

			if (isPositive(ma3)) {
				ma3Value = (float) getMaValue(endIndex, ma3);
				float localHigh = findHighestInHighs(startIndex, startIndex
						+ visibleCount, ma3);
				float lalorLow = findLowestInHighs(startIndex, startIndex
						+ visibleCount, ma3);
				if (maxValue < localHigh) {
					maxValue = localHigh;
				}

				if (minValue > lalorLow) {
					minValue = lalorLow;
				}
			}

			if (isPositive(ma4)) {
				ma4Value = (float) getMaValue(endIndex, ma4);
				float localHigh = findHighestInHighs(startIndex, startIndex
						+ visibleCount, ma4);
				float lalorLow = findLowestInHighs(startIndex, startIndex
						+ visibleCount, ma4);
				if (maxValue < localHigh) {
					maxValue = localHigh;
				}

				if (minValue > lalorLow) {
					minValue = lalorLow;
				}
			}

			if (isPositive(ma5)) {
				ma5Value = (float) getMaValue(endIndex, ma5);
				float localHigh = findHighestInHighs(startIndex, startIndex
						+ visibleCount, ma5);
				float lalorLow = findLowestInHighs(startIndex, startIndex
						+ visibleCount, ma5);
				if (maxValue < localHigh) {
					maxValue = localHigh;
				}

				if (minValue > lalorLow) {
					minValue = lalorLow;
				}
			}

			if (isPositive(ma6)) {
				ma6Value = (float) getMaValue(endIndex, ma6);
				float localHigh = findHighestInHighs(startIndex, startIndex
						+ visibleCount, ma6);
				float lalorLow = findLowestInHighs(startIndex, startIndex
						+ visibleCount, ma6);
				if (maxValue < localHigh) {
					maxValue = localHigh;
				}

				if (minValue > lalorLow) {
					minValue = lalorLow;
				}
			}

			if (isPositive(ma7)) {
				ma7Value = (float) getMaValue(endIndex, ma7);
				float localHigh = findHighestInHighs(startIndex, startIndex
						+ visibleCount, ma7);
				float lalorLow = findLowestInHighs(startIndex, startIndex
						+ visibleCount, ma7);
				if (maxValue < localHigh) {
					maxValue = localHigh;
				}

				if (minValue > lalorLow) {
					minValue = lalorLow;
				}
			}

			if (isPositive(ma8)) {
				ma8Value = (float) getMaValue(endIndex, ma8);
				float localHigh = findHighestInHighs(startIndex, startIndex
						+ visibleCount, ma8);
				float lalorLow = findLowestInHighs(startIndex, startIndex
						+ visibleCount, ma8);
				if (maxValue < localHigh) {
					maxValue = localHigh;
				}

				if (minValue > lalorLow) {
					minValue = lalorLow;
				}
			}
		}

		DecimalFormat priceFormat = QuoteSimpleInitPacket.getPriceFormat(stock
				.getCodeInfo());
		// 绘制指标文本
		if (ma1 == 0 && ma2 == 0 && ma3 == 0 && ma4 == 0 && ma5 == 0
				&& ma5 == 0 && ma6 == 0 && ma7 == 0 && ma8 == 0) {
			paint.setColor(ColorUtils.getColorByIndex(0));
			canvas.drawText("EMA(0,0,0,0,0,0,0,0)", canvasLeftX, canvasBaseY,
					paint);
		} else {
			// draw ma 1
			float w = 0f;
			if (ma1 > 0) {
				paint.setColor(ColorUtils.getColorByIndex(0));
				canvas.drawText("EMA" + ma1 + "  " + priceFormat.format(ma1Value),
						canvasLeftX, canvasBaseY, paint);
				// A gap of 12 px follows each label before the next one starts.
				w += paint.measureText("EMA" + ma1 + "  " + priceFormat.format(ma1Value)) + 12f;
			}// draw ma 2
			// Labels wrap to a second row at most. After a wrap, w restarts from the wrapped
			// label's width, and isMutLine keeps the following labels on that row.
			boolean isMutLine = false;
			if (ma2 > 0) {
				paint.setColor(ColorUtils.getColorByIndex(1));
				// Labels for EMA 2 and 3 wrap against canvasRightX; the labels after them wrap
				// against the view width.
				if (canvasLeftX + w
						+ paint.measureText("EMA" + ma2 + "  " + priceFormat.format(ma2Value)) + 12f > canvasRightX) {
					canvas.drawText("EMA" + ma2 + "  " + priceFormat.format(ma2Value),
							canvasLeftX, canvasBaseY + Tool.getFontHeight(paint), paint);
					w = paint.measureText("EMA" + ma2 + "  " + priceFormat.format(ma2Value)) + 12f;
					isMutLine = true;
				} else {
					canvas.drawText("EMA" + ma2 + "  " + priceFormat.format(ma2Value),
							canvasLeftX + w, canvasBaseY, paint);
					w += paint.measureText("EMA" + ma2 + "  " + priceFormat.format(ma2Value)) + 12f;
				}
			}
			// draw ma 3
			if (ma3 > 0) {
				paint.setColor(ColorUtils.getColorByIndex(2));
				if (canvasLeftX + w
						+ paint.measureText("EMA" + ma3 + "  " + priceFormat.format(ma3Value)) + 12f > canvasRightX) {
					canvas.drawText("EMA" + ma3 + "  " + priceFormat.format(ma3Value),
							canvasLeftX, canvasBaseY + Tool.getFontHeight(paint), paint);
					w = paint.measureText("EMA" + ma3 + "  " + priceFormat.format(ma3Value)) + 12f;
					isMutLine = true;
				} else {
					if (isMutLine)
						canvas.drawText("EMA" + ma3 + "  " + priceFormat.format(ma3Value),
								canvasLeftX + w,
								canvasBaseY + Tool.getFontHeight(paint), paint);
					else {
						canvas.drawText("EMA" + ma3 + "  " + priceFormat.format(ma3Value),
								canvasLeftX + w, canvasBaseY, paint);
					}
					w += paint.measureText("EMA" + ma3 + "  " + priceFormat.format(ma3Value)) + 12f;
				}
			}
			// draw ma 4
			if (ma4 > 0) {
				paint.setColor(ColorUtils.getColorByIndex(3));
				if (canvasLeftX + w
						+ paint.measureText("EMA" + ma4 + "  " + priceFormat.format(ma4Value)) + 12f > getWidth()) {
					canvas.drawText("EMA" + ma4 + "  " + priceFormat.format(ma4Value),
							canvasLeftX, canvasBaseY + Tool.getFontHeight(paint), paint);
					w = paint.measureText("EMA" + ma4 + "  " + priceFormat.format(ma4Value)) + 12f;
					isMutLine = true;
				} else {
					if (isMutLine) {
						canvas.drawText("EMA" + ma4 + "  " + priceFormat.format(ma4Value),
								canvasLeftX + w,
								canvasBaseY + Tool.getFontHeight(paint), paint);
					} else {
						canvas.drawText("EMA" + ma4 + "  " + priceFormat.format(ma4Value),
								canvasLeftX + w, canvasBaseY, paint);
					}
					w += paint.measureText("EMA" + ma4 + "  " + priceFormat.format(ma4Value)) + 12f;
				}
			}
			// draw ma 5
			if (ma5 > 0) {
				paint.setColor(ColorUtils.getColorByIndex(4));
				if (canvasLeftX + w
						+ paint.measureText("EMA" + ma5 + "  " + priceFormat.format(ma5Value)) + 12f > getWidth()) {
					canvas.drawText("EMA" + ma5 + "  " + priceFormat.format(ma5Value),
							canvasLeftX, canvasBaseY + Tool.getFontHeight(paint), paint);
					w = paint.measureText("EMA" + ma5 + "  " + priceFormat.format(ma5Value)) + 12f;
					isMutLine = true;
				} else {
					if (isMutLine) {
						canvas.drawText("EMA" + ma5 + "  " + priceFormat.format(ma5Value),
								canvasLeftX + w,
								canvasBaseY + Tool.getFontHeight(paint), paint);
					} else {
						canvas.drawText("EMA" + ma5 + "  " + priceFormat.format(ma5Value),
								canvasLeftX + w, canvasBaseY, paint);
					}
					w += paint.measureText("EMA" + ma5 + "  " + priceFormat.format(ma5Value)) + 12f;
				}
			}
			// draw ma 6
			if (ma6 > 0) {
				paint.setColor(ColorUtils.getColorByIndex(5));
				if (canvasLeftX + w
						+ paint.measureText("EMA" + ma6 + "  " + priceFormat.format(ma6Value)) + 12f > getWidth()) {
					canvas.drawText("EMA" + ma6 + "  " + priceFormat.format(ma6Value),
							canvasLeftX, canvasBaseY + Tool.getFontHeight(paint), paint);
					w = paint.measureText("EMA" + ma6 + "  " + priceFormat.format(ma6Value)) + 12f;
					isMutLine = true;
				} else {
					if (isMutLine) {
						canvas.drawText("EMA" + ma6 + "  " + priceFormat.format(ma6Value),
								canvasLeftX + w,
								canvasBaseY + Tool.getFontHeight(paint), paint);
					} else {
						canvas.drawText("EMA" + ma6 + "  " + priceFormat.format(ma6Value),
								canvasLeftX + w, canvasBaseY, paint);
					}
					w += paint.measureText("EMA" + ma6 + "  " + priceFormat.format(ma6Value)) + 12f;
				}
			}
			// draw ma 7
			if (ma7 > 0) {
				paint.setColor(ColorUtils.getColorByIndex(6));
				if (canvasLeftX + w
						+ paint.measureText("EMA" + ma7 + "  " + priceFormat.format(ma7Value)) + 12f > getWidth()) {
					canvas.drawText("EMA" + ma7 + "  " + priceFormat.format(ma7Value),
							canvasLeftX, canvasBaseY + Tool.getFontHeight(paint), paint);
					w = paint.measureText("EMA" + ma7 + "  " + priceFormat.format(ma7Value)) + 12f;
					isMutLine = true;
				} else {
					if (isMutLine) {
						canvas.drawText("EMA" + ma7 + "  " + priceFormat.format(ma7Value),
								canvasLeftX + w,
								canvasBaseY + Tool.getFontHeight(paint), paint);
					} else {
						canvas.drawText("EMA" + ma7 + "  " + priceFormat.format(ma7Value),
								canvasLeftX + w, canvasBaseY, paint);
					}
					w += paint.measureText("EMA" + ma7 + "  " + priceFormat.format(ma7Value)) + 12f;
				}
			}
			// draw ma 8
			if (ma8 > 0) {
				paint.setColor(ColorUtils.getColorByIndex(7));
				if (canvasLeftX + w
						+ paint.measureText("EMA" + ma8 + "  " + priceFormat.format(ma8Value)) + 12f > getWidth()) {
					canvas.drawText("EMA" + ma8 + "  " + priceFormat.format(ma8Value),
							canvasLeftX, canvasBaseY + Tool.getFontHeight(paint), paint);
				} else {
					if (isMutLine) {
						canvas.drawText("EMA" + ma8 + "  " + priceFormat.format(ma8Value),
								canvasLeftX + w,
								canvasBaseY + Tool.getFontHeight(paint), paint);
					} else {
						canvas.drawText("EMA" + ma8 + "  " + priceFormat.format(ma8Value),
								canvasLeftX + w, canvasBaseY, paint);
					}

				}
			}
			int i = startIndex == -1 ? 0 : startIndex;
			int top = fromScreenX(canvasBaseY + textOffset);

			int height = fromScreenX(canvasBottomY);

			float oldMa1 = 0, oldMa2 = 0, oldMa3 = 0, oldMa4 = 0, oldMa5 = 0, oldMa6 = 0, oldMa7 = 0, oldMa8 = 0;
			for (; i < startIndex + visibleCount
					&& i < klineItems.size(); i++) {
				// This is the centre of the bar slot. Each slot is barWidth + 1 wide, so with
				// barWidth 5 and i - startIndex = 3, x = left + 18 + 3 = left + 21.
				float x = canvasLeftX + (barWidth + 1) * (i - startIndex)
						+ (barWidth + 1) / 2.0f;
				ma1Value = (float) getMaValue(i, ma1);
				ma2Value = (float) getMaValue(i, ma2);
				ma3Value = (float) getMaValue(i, ma3);
				ma4Value = (float) getMaValue(i, ma4);
				ma5Value = (float) getMaValue(i, ma5);
				ma6Value = (float) getMaValue(i, ma6);
				ma7Value = (float) getMaValue(i, ma7);
				ma8Value = (float) getMaValue(i, ma8);

				// The first visible bar only seeds the previous values. Segments are drawn from
				// the second bar on, each joining the previous slot centre to this one.
				if (i == startIndex) {
					oldMa1 = ma1Value;
					oldMa2 = ma2Value;
					oldMa3 = ma3Value;
					oldMa4 = ma4Value;
					oldMa5 = ma5Value;
					oldMa6 = ma6Value;
					oldMa7 = ma7Value;
					oldMa8 = ma8Value;

				} else {
					paint.setStrokeWidth(2.0f);
					// 绘制ma1
					if (0 != oldMa1 && 0 != ma1Value && ma1 > 0) {
						paint.setColor(ColorUtils.getColorByIndex(0));
						// Y for a value v is top + height * (maxValue - v) / (maxValue -
						// minValue), so maxValue sits at top. With max 12, min 10, height 200 and
						// v 11, the point lands at top + 100.
						canvas.drawLine(x - barWidth - 1,
								(int) ((maxValue - oldMa1) * height
										/ (maxValue - minValue) + top), x,
								(int) (top + height * (maxValue - ma1Value)
										/ (maxValue - minValue)), paint);
					}
					// 绘制Ma2
					if (0 != oldMa2 && 0 != ma2Value && ma2 > 0) {
						paint.setColor(ColorUtils.getColorByIndex(1));
						canvas.drawLine(x - barWidth - 1,
								(int) ((maxValue - oldMa2) * height
										/ (maxValue - minValue) + top), x,
								(int) (top + height * (maxValue - ma2Value)
										/ (maxValue - minValue)), paint);
					}
					// 绘制Ma3
					if (0 != oldMa3 && 0 != ma3Value && ma3 > 0) {

						paint.setColor(ColorUtils.getColorByIndex(2));
						canvas.drawLine(x - barWidth - 1,
								(int) ((maxValue - oldMa3) * height
										/ (maxValue - minValue) + top), x,
								(int) (top + height * (maxValue - ma3Value)
										/ (maxValue - minValue)), paint);
					}
					// 绘制Ma4
					if (ma4 > 0) {

						if (0 != oldMa4 && 0 != ma4Value) {
							paint.setColor(ColorUtils.getColorByIndex(3));
							canvas.drawLine(x - barWidth - 1,
									(int) ((maxValue - oldMa4) * height
											/ (maxValue - minValue) + top), x,
									(int) (top + height * (maxValue - ma4Value)
											/ (maxValue - minValue)),
									paint);
						}
						oldMa4 = ma4Value;
					}

					// 绘制Ma5
					if (ma5 > 0) {
						if (0 != oldMa5 && 0 != ma5Value) {
							paint.setColor(ColorUtils.getColorByIndex(4));
							canvas.drawLine(x - barWidth - 1,
									(int) ((maxValue - oldMa5) * height
											/ (maxValue - minValue) + top), x,
									(int) (top + height * (maxValue - ma5Value)
											/ (maxValue - minValue)),
									paint);
						}
						oldMa5 = ma5Value;

					}
					// 绘制Ma6
					if (ma6 > 0) {
						if (0 != oldMa6 && 0 != ma6Value) {
							paint.setColor(ColorUtils.getColorByIndex(5));
							canvas.drawLine(x - barWidth - 1,
									(int) ((maxValue - oldMa6) * height
											/ (maxValue - minValue) + top), x,
									(int) (top + height * (maxValue - ma6Value)
											/ (maxValue - minValue)),
									paint);
						}
						oldMa6 = ma6Value;
					}

					// 绘制Ma7
					if (ma7 > 0) {
						if (0 != oldMa7 && 0 != ma7Value) {
							paint.setColor(ColorUtils.getColorByIndex(6));
							canvas.drawLine(x - barWidth - 1,
									(int) ((maxValue - oldMa7) * height
											/ (maxValue - minValue) + top), x,
									(int) (top + height * (maxValue - ma7Value)
											/ (maxValue - minValue)),
									paint);
						}
						oldMa7 = ma7Value;
					}
					// 绘制Ma8
					if (ma8 > 0) {
						if (0 != oldMa8 && 0 != ma8Value) {
							paint.setColor(ColorUtils.getColorByIndex(7));
							canvas.drawLine(x - barWidth - 1,
									(int) ((maxValue - oldMa8) * height
											/ (maxValue - minValue) + top), x,
									(int) (top + height * (maxValue - ma8Value)
											/ (maxValue - minValue)),
									paint);
						}
						oldMa8 = ma8Value;
					}
					oldMa1 = ma1Value;
					oldMa2 = ma2Value;
					oldMa3 = ma3Value;
				}
			}

		}

	}

	/**
	 * The search is seeded with maxValue, so the result is never below the current maxValue. A
	 * missing list returns 0.
	 */
	private float findHighestInHighs(int start, int to, int thresholdIndex) {
		double highestVal = maxValue;
		if (highValues == null || highValues.get(thresholdIndex) == null) {
			return 0;
		}
		for (int i = start; i < to && i < highValues.get(thresholdIndex).size(); i++) {
			if (highestVal < highValues.get(thresholdIndex).get(i)) {
				highestVal = highValues.get(thresholdIndex).get(i);
			}
		}
		return (float) highestVal;
	}

	/**
	 * The search is seeded with minValue, so the result is never above it while the list exists. A
	 * missing list returns 0.
	 */
	private float findLowestInHighs(int start, int to, int thresholdIndex) {
		double lowestVal = minValue;
		if (highValues == null || highValues.get(thresholdIndex) == null) {
			return 0;
		}
		for (int i = start; i < to && i < highValues.get(thresholdIndex).size(); i++) {
			if (lowestVal > highValues.get(thresholdIndex).get(i)) {
				lowestVal = highValues.get(thresholdIndex).get(i);
			}
		}
		return (float) lowestVal;
	}

	private void drawSar(int leftX, int bodyTop, int rightX, int bottomY, Canvas canvas,
			Paint paint) {
		checkItemsEmpty();
		getLastVisibleIndex();
		getVisibleEndIndex();
		paint.setColor(ColorUtils.getFirstChangeColor());
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setStyle(Paint.Style.FILL);
		int baseY = bodyTop + topMargin + textHeight;
		RuntimeConfig runConfig = HsConfiguration.getInstance()
				.getRuntimeConfig();
		int[] sarParams = { runConfig.getTimeInterval("kline_set_sar1"),
				runConfig.getTimeInterval("kline_set_sar2"),
				runConfig.getTimeInterval("kline_set_sar3") };
		// The parameters are static on Kline_53SAR and are set before the instance is built from
		// klineItems.
		Kline_53SAR.setParams(sarParams);
		Kline_53SAR mSar = new Kline_53SAR(klineItems);
		String labelStr = "SAR(" + sarParams[0] + "," + sarParams[1] + "," + sarParams[2] + ")";
		canvas.drawText(labelStr, leftX, baseY + textHeight / 2 - textOffset, paint);
		paint.setColor(ColorUtils.getColorByIndex(0));
		int labelLen = labelStr.length();
		String sarValueText = labelStr;
		if (klineItems != null) {
			// A cursor of 0 shows the latest SAR value; any other cursor shows the value at that
			// bar. A missing entry shows "--".
			if (cursorIndex == 0) {
				if (mSar.getSarObj(mSar.getCount() - 1) != null) {
					float last = mSar.getSarObj(mSar.getCount() - 1).getSar();
					sarValueText = QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(
							last);
				} else {
					sarValueText = "--";
				}
			} else {
				if (mSar.getSarObj(cursorIndex) == null)
					sarValueText = "--";
				else {
					float sar = mSar.getSarObj(cursorIndex).getSar();
					sarValueText = QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(
							sar);
				}
			}
		}
		// The value is placed one character width after the label, measured with charWidth per
		// character.
		canvas.drawText(sarValueText, leftX + charWidth * (labelLen + 1), baseY
				+ textHeight / 2 - textOffset, paint);
		float rangeTop = 0;
		float rangeBottom = 0;
		if (klineItems != null) {
			rangeTop = getMaxHigh();
			rangeBottom = getMinLow();
		}
		// A flat price range would give a zero span. Lowering the bottom by 0.01 turns a flat
		// 10.00 into 9.99 to 10.00.
		if (Math.abs(rangeTop - rangeBottom) < 0.000001) {
			rangeBottom -= 0.01;
		}
		double sarMax = 0;
		double sarMin = 0;
		// With no SAR entries, sarMax and sarMin both stay 0.
		if (mSar.getCount() > 0) {
			double maxS = mSar.getMaxSar(startIndex, startIndex + visibleCount);
			double minS = mSar.getMinSar(startIndex, startIndex + visibleCount);
			// The scale spans both the visible SAR values and the price range. If the SAR minimum
			// is not a valid number, the price bottom is used alone.
			sarMax = Math.max(maxS, rangeTop);
			if (Tool.isInvalidNumber(minS))
				sarMin = rangeBottom;
			else
				sarMin = Math.min(minS, rangeBottom);
		}
		// The body is inset by topMargin only after the label is drawn. The label itself uses
		// bodyTop + topMargin as its own base.
		bodyTop += topMargin;
		bottomY -= topMargin;
		double range = sarMax - sarMin;
		paint.setColor(ColorUtils.BLUE_PALETTE[0]);
		int k = startIndex == -1 ? 0 : startIndex;
		int s = toScreenX(bodyTop);
		int e = fromScreenX(bottomY);
		float sarValue = 0;
		float markerX;

		for (; k < startIndex + visibleCount
				&& k < klineItems.size(); k++) {
			markerX = leftX + (barWidth + 1) * (k - startIndex)
					+ (barWidth + 1) / 2.0f;
			if (k >= mSar.getCount()) {
				k = mSar.getCount() - 1;
			}
			Kline_53SAR.SarObj sarObj = mSar.getSarObj(k);
			if (sarObj != null) {
				sarValue = sarObj.getSar();
				// SAR values are clamped into the scale range so markers never leave the body.
				if (sarValue > sarMax) {
					sarValue = (float) sarMax;
				}
				if (sarValue < sarMin) {
					sarValue = (float) sarMin;
				}
			}
			// As with the EMA lines, no marker is drawn for the first visible bar.
			if (k != startIndex) {
				paint.setStrokeWidth(2.0f);
				// Rising SAR points are orange; falling points, and bars with no SAR entry, are
				// dark blue.
				if ((sarObj != null) && sarObj.isUp()) {
					paint.setColor(ColorUtils.getOrangeTextColor());
				} else {
					paint.setColor(ColorUtils.getDarkBlueColor());
				}
				paint.setStyle(Paint.Style.FILL);
				double diff = sarMax - (double) sarValue;
				if (diff < 0)
					diff = 0;
				// Y is s + diff * e / range, with sarMax at s. With sarMax 12, range 2, e 200 and
				// a SAR of 11, the marker sits at s + 100.
				int px = (int) ((double) s + diff * (double) (e) / range);
				canvas.drawCircle(markerX, px, 5, paint);
			}
		}
	}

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
        ArrayList<Double> d2iArrayList = zscy.pressureRatio();
        ArrayList<Double> d3iArrayList = zscy.scaledPressure();
        ArrayList<Double> bT1ArrayList = zscy.shortSignal();
        ArrayList<Double> bT2ArrayList = zscy.longSignal();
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

    private void drawZscyIndicator(int left, int top, int right, int bottom, Canvas canvas, Paint paint) {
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
        ArrayList<Double> d2iArrayList = zscy.pressureRatio();
        ArrayList<Double> d3iArrayList = zscy.scaledPressure();
        ArrayList<Double> bT1ArrayList = zscy.shortSignal();
        ArrayList<Double> bT2ArrayList = zscy.longSignal();
        ArrayList<Boolean> zt2zArrayList = zscy.primaryPivots();
        ArrayList<Boolean> zt2cArrayList = zscy.secondaryPivots();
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
            double close = klineItems.get(i).getClose();
            double open = klineItems.get(i).getOpen();
            klineItems.get(i).getHigh();
            klineItems.get(i).getLow();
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
                    // chartHeight. If maxValue equals minValue, the division gives Infinity
                    // or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
                    canvas.drawLine(lastPaintX, (int) (forParamA + chartHeight * (maxValue - lastD2) / (maxValue - minValue)), paintX, (int) (forParamA + chartHeight * (maxValue - d2iNumber) / (maxValue - minValue)), paint);
                }
                if (0 != d3iNumber && 0 != lastD3iNumber) {
                    if (d3iNumber > lastD3iNumber) {
                        paint.setColor(Color.parseColor("#FF00FF"));
                    } else {
                        paint.setColor(Color.parseColor("#00FF0F"));
                    }
                    float lastPaintX = paintX - barWidth - 1;
                    int forParamA = chartTop;
                    canvas.drawLine(lastPaintX, (int) (forParamA + chartHeight * (maxValue - lastD3iNumber) / (maxValue - minValue)), paintX, (int) (forParamA + chartHeight * (maxValue - d3iNumber) / (maxValue - minValue)), paint);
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
                canvas.drawLine(paintX, (int) (forParamA + chartHeight * (maxValue - d2iNumber) / (maxValue - minValue)), paintX, (int) (forParamA + chartHeight * (maxValue - d3iNumber) / (maxValue - minValue)), paint);
                if (0 != bt1 && 0 != lastBT1) {
                    if (bt1 > lastBT1) {
                        paint.setColor(Color.parseColor("#FFFF00"));
                    } else {
                        paint.setColor(Color.parseColor("#0000FF"));
                    }
                    float lastPaintX = paintX - barWidth - 1;
                    int forParamA1 = chartTop;
                    canvas.drawLine(lastPaintX, (int) (forParamA1 + chartHeight * (maxValue - lastBT1) / (maxValue - minValue)), paintX, (int) (forParamA1 + chartHeight * (maxValue - bt1) / (maxValue - minValue)), paint);
                }
                if (0 != bt2 && 0 != lastBT2) {
                    if (bt2 > lastBT2) {
                        paint.setColor(Color.parseColor("#0000FF"));
                    } else {
                        paint.setColor(Color.parseColor("#FFFF00"));
                    }
                    float lastPaintX = paintX - barWidth - 1;
                    int forParamA2 = chartTop;
                    canvas.drawLine(lastPaintX, (int) (forParamA2 + chartHeight * (maxValue - lastBT2) / (maxValue - minValue)), paintX, (int) (forParamA2 + chartHeight * (maxValue - bt2) / (maxValue - minValue)), paint);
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
        paint.setColor(ColorUtils.getColorByIndex(0));
        canvas.drawText("VR " + (QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(klineVR.getValue(lastIndex))), left + charWidth * 7, textHeight / 2 + y,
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
                paint.setColor(ColorUtils.getColorByIndex(0));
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
        canvas.drawText("OBV " + Tool.formatNumber(2, String.valueOf(klineOBV.getObv(lastIndex))), left, textHeight / 2 + y, paint);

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
                double openPrice = klineItems.get(i).getOpen();
                double nowPrice = klineItems.get(i).getClose();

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
                    paint.setColor(ColorUtils.getRiseColor());
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawRect(rectLeft, rectTop, barWidth + rectLeft - 1,
                            rectTop + bottom - y, paint);
                } else {
                    paint.setColor(ColorUtils.getFallColor());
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

        String mag = Tool.formatNumber(2, "" + (long) max);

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
        if (null != stock && Tool.isStockType(stock.getStockTypeCode())) {
            _unit = "股";
        }

        if (null != stock && Tool.isIndexType(stock.getStockTypeCode())) {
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
            if (i < 0 || i >= klinePacket.getCount()) {
                continue;
            }

            // setIndex moves the shared packet cursor, so this call leaves it on the last in-range
            // index it visited.
            klinePacket.setIndex(i);
            if (maxPrice < klinePacket.getClose()) {
                maxPrice = (long) klinePacket.getClose();
            }
        }
        return maxPrice;
    }

    /**
     * 最小收盘价
     */
    private float minPrice(int startIndex, int endIndex) {
        float upPrice = 0;
        if (klinePacket.getCount() <= 0) {
            return upPrice;
        }
        // startIndex is clamped into 0..size-1 and its close price seeds the minimum, so a window
        // that starts past the end still returns a price. For size 10 and startIndex 15, the seed
        // is row 9.
        if (startIndex < 0) {
            startIndex = 0;
        }

        if (startIndex >= klinePacket.getCount()) {
            startIndex = klinePacket.getCount() - 1;
        }

        klinePacket.setIndex(startIndex);
        upPrice = klinePacket.getClose();
        for (int i = startIndex; i <= endIndex && i < klinePacket.getCount(); i++) {
            klinePacket.setIndex(i);

            if (upPrice > klinePacket.getClose()) {
                upPrice = klinePacket.getClose();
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
                + String.valueOf((int) klinePacket.getVolhs().getMa5(lastIndex)),
                left + charWidth * 20,
                textHeight * 2 + y, paint);

        paint.setColor(ColorUtils.BLUE_PALETTE[1]);

        canvas.drawText("MA10: "
                + String.valueOf((int) klinePacket.getVolhs().getMa10(lastIndex)),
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
        float max = Math.max(klinePacket.getVolhs().getRangeMax(startIndex, endIndex),
                klinePacket.getVolhs().getSecondRangeMax(startIndex, endIndex));

        min = Math.min(klinePacket.getVolhs().getRangeMin(startIndex, endIndex),
                klinePacket.getVolhs().getSecondRangeMin(startIndex, endIndex));

        float max_ob = getMaxHighFrom(startIndex);
        float min_ob = getMinLowFrom(startIndex);

        int _t = top + topMargin;
        int _h = bottom - topMargin;

        drawVolumeBars(left, _t + textOffset, right, _h - textOffset,
                canvas, paint, max_ob, min_ob, false);

        float upLinePrice = 0;
        float nextLinePrice = 0;

        // 绘制可视区域内的两条均线
        for (int i = startIndex; i < visibleCount + startIndex && i < klinePacket.getCount(); i++) {
            klinePacket.setIndex(i);

            float ex = left
                    + (barWidth + 1)
                    * (i - startIndex) + (barWidth + 1) / 2f;

            int nextLinVolX = (int) (ex);
            float diffValue = max - min;

            float priValue = 0;
            float nextValue = 0;
            priValue = klinePacket.getVolhs().getMa5(i);
            nextValue = klinePacket.getVolhs().getMa10(i);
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

        paint.setColor(ColorUtils.getColorByIndex(0));
        int length = title.length();
        String pdiText = "PDI " + QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(klineDMI.getPdi(lastIndex));
        // Each label starts after the preceding text plus one character of gap, measured in
        // charWidth units.
        canvas.drawText(pdiText, left + charWidth * (length + 1), y - textHeight / 2, paint);

        paint.setColor(ColorUtils.getColorByIndex(1));
        String mdiText = "MDI " + QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(klineDMI.getMdi(lastIndex));
        canvas.drawText(mdiText, left + charWidth * (length + pdiText.length() + 1 + 1), y - textHeight / 2, paint);

        paint.setColor(ColorUtils.getColorByIndex(2));
        String adxText = "ADX " + QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(klineDMI.getAdx(lastIndex));
        canvas.drawText(adxText, left + charWidth * (length + pdiText.length() + mdiText.length() + 1 + 1 + 1), y - textHeight / 2, paint);

        paint.setColor(ColorUtils.getColorByIndex(3));
        String adxrText = "ADXR " + QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(klineDMI.getAdxr(lastIndex));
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

        paint.setColor(ColorUtils.getPlaceholderColor());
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

                paint.setColor(ColorUtils.getColorByIndex(0));

                canvas.drawLine(
                        moneyX - barWidth - 1,
                        (int) ((100 - lastpdi) * _t / 100f + _h),
                        moneyX,
                        (int) (_h + (100 - pdi) * _t / 100f),
                        paint);
                paint.setColor(ColorUtils.getColorByIndex(1));

                canvas.drawLine(
                        moneyX - barWidth - 1,
                        (int) (_h + (100 - lastmdi) * _t / 100f),
                        moneyX,
                        (int) (_h + (100 - mdi) * _t / 100f),
                        paint);
                paint.setColor(ColorUtils.getColorByIndex(2));

                canvas.drawLine(
                        moneyX - barWidth - 1,
                        (int) (_h + (100 - lastadx) * _t / 100f),
                        moneyX,
                        (int) (_h + (100 - adx) * _t / 100f),
                        paint);
                paint.setColor(ColorUtils.getColorByIndex(3));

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

        paint.setColor(ColorUtils.getColorByIndex(0));
        canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format((klineCCI.getCci(lastIndex))),
                left + charWidth * (title.length() + 1), y - textHeight / 2, paint);

        // 计算CCI的最大最小值
        int endIndex = getVisibleEndIndex();

        // CCI is scaled to the visible range's own max and min, and both are printed at the
        // panel's top and bottom edges.
        double max = klineCCI.rangeMaxCci(startIndex, endIndex);

        paint.setColor(ColorUtils.getPlaceholderColor());
        if (leftAligned) {
            paint.setTextAlign(Align.LEFT);
            canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(max),
                    left, top + topMargin + textHeight, paint);
        } else {
            paint.setTextAlign(Align.RIGHT);
            canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(max),
                    left - 2, top + topMargin + textHeight, paint);
        }
        double min = klineCCI.rangeMinCci(startIndex, endIndex);

        if (leftAligned) {
            canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(min), left, top + bottom - 3, paint);
        } else {
            canvas.drawText(QuoteSimpleInitPacket.DECIMAL2_FORMAT.format(min), left - 2, top + bottom - 3, paint);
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
                paint.setColor(ColorUtils.getColorByIndex(0));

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

    public void setShowVolume(boolean isHidden) {
        this.isHidden = isHidden;
    }

    public void setQuoteSimple(QuoteSimpleXR p) {
        this.quoteSimple = p;
    }

    public boolean hasQuoteSimple() {
        return quoteSimple != null;
    }

    public void setQuoteSimpleHK(QuoteSimpleXRHK p) {
        this.quoteSimpleHK = p;
    }

    public boolean hasQuoteSimpleHK() {
        return quoteSimpleHK != null;
    }

    /**
     * 除权
     *
     * @param selectXR 除权方式
     */
    public void requestKline(int selectXR, int date) {

        // The A-share data takes precedence when both are set. selectXR values outside 0..3 change
        // nothing and only trigger a refresh. klinePacket must be set before this is called.
        if (quoteSimple == null && quoteSimpleHK == null) {
            return;
        }

        if (quoteSimple != null) {
            switch (selectXR) {
                case 0:
                    klinePacket.applyXR(quoteSimple);
                    break;
                case 1:
                    klinePacket.applyBackwardXR(quoteSimple);
                    break;
                case 2:
                    klinePacket.applyXRByDate(quoteSimple, date);
                    break;
                case 3:
                    klinePacket.resetToRaw();
                    break;
                default:
                    break;
            }
        } else {
            switch (selectXR) {
                case 0:
                    klinePacket.applyXRHK(quoteSimpleHK);
                    break;
                case 1:
                    klinePacket.applyBackwardXRHK(quoteSimpleHK);
                    break;
                case 2:
                    klinePacket.applyXRHKByDate(quoteSimpleHK, date);
                    break;
                case 3:
                    klinePacket.resetToRaw();
                    break;
                default:
                    break;
            }
        }
        postRefresh();
    }

    /**
     * 加载均线和各指标配置
     */
    public void loadIndexConfig() {
        // The periods are stored statically on QuoteKlinePacket, so they apply to every view. They
        // are recomputed here only if a packet is already loaded.
        RuntimeConfig runtimeConfig = HsConfiguration.getInstance().getRuntimeConfig();

        // 均线
        QuoteKlinePacket.setMaPeriods(new int[] {
                runtimeConfig.getTimeInterval("kline_set_ma1"),
                runtimeConfig.getTimeInterval("kline_set_ma2"),
                runtimeConfig.getTimeInterval("kline_set_ma3"),
                runtimeConfig.getTimeInterval("kline_set_ma4"),
                runtimeConfig.getTimeInterval("kline_set_ma5"),
                runtimeConfig.getTimeInterval("kline_set_ma6"),
                runtimeConfig.getTimeInterval("kline_set_ma7"),
                runtimeConfig.getTimeInterval("kline_set_ma8") });
        // macd
        QuoteKlinePacket.setMacdPeriods(new int[] {
                runtimeConfig.getTimeInterval("kline_index_macd1"),
                runtimeConfig.getTimeInterval("kline_index_macd2"),
                runtimeConfig.getTimeInterval("kline_index_macd3")});
        // rsi
        QuoteKlinePacket.setRsiPeriods(new int[] {
                runtimeConfig.getTimeInterval("kline_index_rsi1"),
                runtimeConfig.getTimeInterval("kline_index_rsi2") });
        // wr
        QuoteKlinePacket.setWrPeriods(new int[] {
                runtimeConfig.getTimeInterval("kline_index_wr1") });
        // kdj
        QuoteKlinePacket.setKdjPeriods(new int[] {
                runtimeConfig.getTimeInterval("kline_index_kdj1"),
                runtimeConfig.getTimeInterval("kline_index_kdj2"),
                runtimeConfig.getTimeInterval("kline_index_kdj3") });
        // psy
        QuoteKlinePacket.setPsyPeriods(new int[] {
                runtimeConfig.getTimeInterval("kline_index_psy1"),
                runtimeConfig.getTimeInterval("kline_index_psy2")});
        // bias
        QuoteKlinePacket.setBiasPeriods(new int[] {
                runtimeConfig.getTimeInterval("kline_index_bias1"),
                runtimeConfig.getTimeInterval("kline_index_bias2"),
                runtimeConfig.getTimeInterval("kline_index_bias3")});
        // volhs
        QuoteKlinePacket.setVolhsPeriods(new int[] {
                runtimeConfig.getTimeInterval("kline_index_volhs1"),
                runtimeConfig.getTimeInterval("kline_index_volhs2")});
        // boll
        QuoteKlinePacket.setBollPeriods(new int[] {
                runtimeConfig.getTimeInterval("kline_index_boll1"),
                runtimeConfig.getTimeInterval("kline_index_boll2")});
        // dma
        QuoteKlinePacket.setDmaPeriods(new int[] {
                runtimeConfig.getTimeInterval("kline_index_dma1"),
                runtimeConfig.getTimeInterval("kline_index_dma2"),
                runtimeConfig.getTimeInterval("kline_index_dma3")});
        // vr
        QuoteKlinePacket.setVrPeriods(new int[] {
                runtimeConfig.getTimeInterval("kline_index_vr1") });
        // dmi
        QuoteKlinePacket.setDmiPeriods(new int[]{
                runtimeConfig.getTimeInterval("kline_index_dmi1"),
                runtimeConfig.getTimeInterval("kline_index_dmi2")});
        // cci
        QuoteKlinePacket.setCciPeriods(new int[] {
                runtimeConfig.getTimeInterval("kline_index_cci1") });
        // sar
        QuoteKlinePacket.setSarPeriods(new int[] {
                runtimeConfig.getTimeInterval("kline_set_sar1"),
                runtimeConfig.getTimeInterval("kline_set_sar2"),
                runtimeConfig.getTimeInterval("kline_set_sar3") });

        if (klinePacket != null) {
            klinePacket.computeIndicators();
        }

    }

    @Override
    public void onFieldsReceived(Stock stock, QuoteFieldsPacket packet) {

        // Kind 2 uses fund shares and every other kind uses circulation shares; either is scaled
        // by 10000.
        if (stock.getCodeInfo().getKind() == 2) {
            priceUnit = packet.getFundShares() * 10000;
        } else {
            priceUnit = packet.getCirculationShares() * 10000;
        }
    }

    /**
     * A long press picks a B/S point only on the periods that show them, and only when there are
     * points.
     */
    boolean isPointSelectEnabled() {
        return (periodType == 6 || periodType == 16)
                && ((bsBeans != null && !bsBeans.isEmpty()) || (extraBsBeans != null && !extraBsBeans.isEmpty()));
    }

    /**
     * Puts the cursor on the bar under x when a B/S point falls on that bar's date; false when
     * none does.
     */
    boolean selectPointAt(float x, float y) {
        int index = indexAtX(x);
        int item = startIndex + index - 1;
        if (index <= 0 || item < 0 || item >= klineItems.size()) {
            return false;
        }
        long date = klineItems.get(item).getDate();
        List<KlineBSBean> points = new ArrayList<>();
        if (bsBeans != null) {
            points.addAll(bsBeans);
        }
        if (extraBsBeans != null) {
            points.addAll(extraBsBeans);
        }
        for (KlineBSBean point : points) {
            if (point.getData_date() == date) {
                cursorIndex = index;
                return true;
            }
        }
        return false;
    }

    /**
     * 根据触摸的X坐标计算光标所在的K线索引
     *
     * @param x 触摸X坐标
     * @return 光标索引
     */
    int indexAtX(float x) {
        // Each bar takes barWidth plus a 1 px gap, and the result is 1-based so that 0 can mean no
        // cursor. For example, with chartLeft 10 and barWidth 5, x = 40 gives 30/6 + 1 = 6. The
        // result is then capped at visibleCount and at the number of items after startIndex.
        int index = (int) ((x - chartLeft) / (1 + barWidth) + 1);

        if (index > visibleCount) {
            index = visibleCount;
        }

        if (startIndex + index > klineItems.size()) {
            // The cap is applied only when startIndex is inside the list; otherwise index is
            // returned uncapped.
            if (klineItems.size() > startIndex) {
                index = klineItems.size() - startIndex;
            }

        }
        return index;
    }

    private int scaleSpacing(float scaleRatio, int unit) {
        if (fibonacciSteps == null) {
            fibonacciSteps = new ArrayList<Integer>();
            fibonacciSteps.add(Tool.dpToPx(1f));
            fibonacciSteps.add(Tool.dpToPx(3f));
            fibonacciSteps.add(Tool.dpToPx(5f));
            fibonacciSteps.add(Tool.dpToPx(8f));
            fibonacciSteps.add(Tool.dpToPx(13f));
        }
        // This moves one step along the dp list. A unit that is not in the list gets -1 here, and
        // both branches then return it unchanged, as do the ends of the list and a ratio of
        // exactly 1.
        int i = fibonacciSteps.indexOf(unit);
        int result;

        if (scaleRatio > 1) {
            if (++i > 0 && i < fibonacciSteps.size()) {
                result = fibonacciSteps.get(i);
                return result;
            } else {
                return unit;
            }
        } else if (scaleRatio < 1) {
            if (--i >= 0 && i < fibonacciSteps.size()) {
                return fibonacciSteps.get(i);
            } else {
                return unit;
            }
        } else {
            return unit;
        }
    }

    /**
     * K线图放大缩小
     *
     * @param ev : 如果此时Ev的状态是Move，那么说明手指还在屏幕上，两指放大缩小运作
     */
    private void zoomByPinch(MotionEvent ev) {

        // This reads pointers 0 and 1, so the event must carry at least two pointers.
        float x = ev.getX(0) - ev.getX(1);
        float y = ev.getY(0) - ev.getY(1);

        float distance2 = (float) Math.sqrt(x * x + y * y);
        // scale = (世界内的两指距离) / (屏幕上的两指距离)
        float pinchSpan = distance2 / pinchDist2 * pinchBarWidth;
        // The new bar width is the start width scaled by how far the fingers have spread. For
        // example, if the fingers started 200 px apart and are now 300 px apart with a start width
        // of 6, the width becomes 9, and a drawableWidth of 600 then fits 600/10 = 60 bars.
        int newVisibleCount = (int) (drawableWidth / (pinchSpan + 1));

        int size = 0;
        if (klineItems != null) {
            size = klineItems.size();
        }
        if (newVisibleCount < visibleCount) { // 放大

            // 如果捏的太开，则不执行捏
            if (pinchBarWidth >= Tool.dpToPx(13)) {
                return;
            }

            barWidth = pinchSpan;

            if (newVisibleCount < size) {
                // 保持可见范围的中心一致,放大时起始偏移等于屏幕数据数目的差距
                int aic = visibleCount - newVisibleCount;
                startIndex = startIndex + aic;
            } else {
                // 如果新的可见范围大于总的数目，则从新开始
                startIndex = -1;
            }
            invalidate();
        } else if (newVisibleCount > visibleCount) { // 缩小

            // 如果捏的太拢，则不执行捏
            if (pinchBarWidth <= Tool.dpToPx(1)) {
                return;
            }

            barWidth = pinchSpan;

            if (newVisibleCount < size) {
                // 保持可见范围的中心一致
                int aic = newVisibleCount - visibleCount;
                if (aic <= startIndex) {
                    startIndex = startIndex - aic;
                } else {
                    startIndex = -1;
                }
            } else {
                // 如果新的可见范围大于总的数目，则从新开始
                startIndex = -1;
            }
            invalidate();
        }
    }

    /**
     * 根据文字长度自适应字号
     */
    private int fitTextSize(String temp, String lastMax) {
        // The reference is the length of "999.99", which is 6, and the longer of the two strings
        // decides the size. For example, textSize 14 with an 8-character value gives 14*6/8 = 10.
        int max = "999.99".length();
        int value = temp.length();
        int valueLen = value;

        if (temp.length() < lastMax.length()) {
            valueLen = lastMax.length();
        }

        float percent = valueLen / (float) max;
        if (percent > 1) {
            return (int) (textSize * max / (float) valueLen);
        } else {
            return textSize;
        }
    }

    public long getCursorTime() {
        // cursorIndex is 1-based, hence the -1.
        return klinePacket.getDateAt(startIndex + cursorIndex - 1);
    }

    /**
     * 不让父容器拦截触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Every event, including ACTION_DOWN, asks the parent not to intercept, so parent scroll
        // containers do not take horizontal drags. The view must be attached for getParent to
        // return a parent.
        getParent().requestDisallowInterceptTouchEvent(true);

        return super.dispatchTouchEvent(event);
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    public void setShowPriceAxis(boolean showPriceAxis) {
        this.showEdges = showPriceAxis;
        // leftAligned is always the inverse of showEdges.
        leftAligned = !showPriceAxis;
    }

    public void setMessageHandler(Handler handler) {
        this.messageHandler = handler;
    }

    public void setCursorListener(CursorShowListener listener) {
        this.cursorListener = listener;
    }

    public void resetCursor() {

        // The listener and messageHandler are always notified, even when the cursor was already hidden.
        if (cursorIndex != 0) {
            cursorIndex = 0;
        }

        if (cursorListener != null) {
            cursorListener.onCursorShowChanged(isCursorActive());
        }
        Message message = new Message();
        message.what = MSG_CODE_9998;
        if (messageHandler != null) {
            messageHandler.sendMessage(message);
        }
    }

    /**
     * 显示K线设置对话框
     */
    public void showSettingDialog() {
        // The dialog is created once and reused. If it is already showing, nothing happens;
        // otherwise the handlers are set again on every show.
        if (settingDialog == null) {
            settingDialog = new KLineSetDialog(context);
            Window window = settingDialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            int dialogWidth = getContext().getResources()
                    .getDimensionPixelSize(R.dimen.kline_setting_dialog_width);
            int dialogHeight = getContext().getResources()
                    .getDimensionPixelSize(R.dimen.kline_setting_dialog_height);
            attributes.height = dialogWidth;
            attributes.width = dialogHeight;
            window.setAttributes(attributes);
        } else if (settingDialog.isShowing()) {
            return;
        }
        settingDialog.setChangeHandler(dialogHandler);
        settingDialog.setSubmitHandler(refreshHandler);
        settingDialog.show();
    }

    public boolean isCursorActive() {
        // Cursor positions are 1-based, so 0 means no cursor.
        return cursorIndex != 0;
    }

    protected boolean isInHitArea(float x, float y) {
        // Any one condition is enough: x in the bitmap column, y in the bitmap row, or x within 50
        // px of the crosshair.
        if (x > bitmapLeft && x < bitmapLeft + bitmapWidth) {
            return true;
        }
        if (y > bitmapTop && y < bitmapTop + bitmapHeight) {
            return true;
        }
        if (x >= crossX - 50 && x <= crossX + 50) {
            return true;
        }
        return false;
    }

    private void updateTouchState(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // isFrozen is true only between ACTION_DOWN and ACTION_UP.
                isFrozen = true;
                break;
            case MotionEvent.ACTION_UP:
                isFrozen = false;
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // In drawing mode every event goes to the shape drawer, bypassing the gesture detector,
        // the velocity tracker and the touch state.
        if (paintType == PaintType.SHAPE && shapeDrawer != null && hasShape) {
            return shapeDrawer.handleTouchEvent(event);
        }

        boolean handled = false;
        gestureDetector.onTouchEvent(event);
        updateTouchState(event);

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        int pointCount = event.getPointerCount();
        if (pointCount == 1) {

            switch (event.getActionMasked()) {

                case MotionEvent.ACTION_DOWN:

                    if (!multiTouch && allowScroll) {
                        downX = event.getX();
                        downY = event.getY();

                        lastX = event.getX();
                        crossY = event.getY();
                    }

                    pointerReleased = false;

                    // A new touch cancels any fling still posted on this handler.
                    handler.removeCallbacksAndMessages(null);

                    break;
                case MotionEvent.ACTION_UP:

                    // A fling happens only when the cursor is hidden. Velocity is measured in px
                    // per second and capped at maxFlingVelocity. Anything slower than
                    // minFlingVelocity counts as zero, so no fling is posted.
                    if (cursorIndex == 0) {
                        velocityTracker.addMovement(event);
                        velocityTracker.computeCurrentVelocity(1000,
                                maxFlingVelocity);
                        float xVelocity = velocityTracker.getXVelocity();

                        if (Math.abs(xVelocity) < minFlingVelocity) {
                            xVelocity = 0;
                        } else {
                            xVelocity = Math.max(-maxFlingVelocity,
                                    Math.min(xVelocity, maxFlingVelocity));
                        }
                        float deltaX = event.getX() - downX;
                        // The fling distance in bars is the drag length times the clamped speed,
                        // divided by 10000 and by the bar width. For example, a 200 px drag at
                        // 2000 px/s with 5 px bars gives 200*2000/10000/5 = 8. That is then
                        // averaged with the last drag step, so with flingStep 4 the fling starts
                        // at (8+4)/2 = 6.
                        int gapAt1000 = (int) (Math.abs(deltaX)
                                * Math.abs(xVelocity) / 10000 / barWidth);

                        if (0 != xVelocity) {
                            // A positive deltaX means the finger moved right.
                            if (deltaX > 0) {
                                handler.post(new FlingRunnable((gapAt1000
                                        + flingStep) / 2, true));
                            } else if (deltaX < 0) {
                                handler.post(new FlingRunnable((gapAt1000
                                        + flingStep) / 2, false));
                            }
                        }

                        handled = true;
                    }

                    downX = 0;
                    downY = 0;
                    // This is set true on every single-finger lift and false when a second finger
                    // goes down.
                    F10View.scrollAtEdge = true;
                    tapHandler.removeCallbacks(longPressRunnable); // 手指抬起即取消长按事件
                    pointerReleased = true;

                    if (allowScroll && cursorIndex != 0){
                        postRefresh();
                    }

                    break;
                case MotionEvent.ACTION_MOVE:

                    if (!multiTouch && allowScroll && !pointerReleased && event.getPointerCount() == 1) {
                        //按下的x和y与最新的采样点相比，如果超出一定的度数的话就认为这不是长按做的滑动
                        if (Math.abs(event.getX() - downX) > 30 || Math.abs(event.getY() - downY) > 30) {
                            tapHandler.removeCallbacks(longPressRunnable);
                        }
                        // While the cursor is shown, a drag moves the crosshair instead of panning
                        // the chart.
                        if (cursorIndex != 0) {
                            lastX = event.getX();
                            crossY = event.getY();

                        }

                        if (cursorIndex == 0) {
                            if (event.getX() < lastX) {
                                // Only whole bars count as movement. A drag shorter than one bar
                                // width leaves lastX unchanged, so small moves add up until they
                                // reach a full bar.
                                int gap = (int) ((lastX - event.getX()) / barWidth);

                                if (gap == 0) {
                                    break;
                                }
                                flingStep = gap;
                                lastX = event.getX();

                                if (klineItems == null) {
                                    return true;
                                }

                                // This keeps startIndex + visibleCount within the list. If a full
                                // gap would overrun the end, the window moves by only one bar.
                                // Once already at the end, it is pinned to size - visibleCount, or
                                // to 0 when everything fits on screen.
                                if (startIndex + visibleCount < klineItems.size()) {
                                    if (startIndex + visibleCount + gap < klineItems
                                            .size()) {
                                        startIndex += gap;
                                    } else {
                                        startIndex++;
                                    }
                                } else {
                                    if (klineItems.size() > visibleCount) {
                                        startIndex = klineItems.size()
                                                - visibleCount;
                                    } else {
                                        startIndex = 0;
                                    }
                                }
                            } else if (event.getX() > lastX) {
                                int gap = (int) ((event.getX() - lastX) / barWidth);

                                if (gap == 0) {
                                    break;
                                }
                                flingStep = gap;
                                lastX = event.getX();

                                // A gap that would take startIndex below zero moves it back by
                                // only one bar. Once at 0, a further drag to the right asks for
                                // history before the first loaded item. It does so once, because
                                // hasMoreData is cleared at the same time.
                                if (startIndex > 0) {
                                    if (startIndex - gap >= 0) {
                                        startIndex -= gap;
                                    } else {
                                        startIndex--;
                                    }
                                } else {
                                    // 滑动至最左边
                                    if (histroyListener != null
                                            && hasMoreData
                                            && klineItems != null
                                            && klineItems.size() > 0) {
                                        StockKline.Item kline = klineItems
                                                .get(0);

                                        histroyListener.onLoadHistory(
                                                kline.getDate(), kline.getTime());
                                        hasMoreData = false;
                                    }
                                }
                            }

                            postRefresh();
                            break;
                        }

                        if (klineItems == null) {
                            return true;
                        }

                        if (!isCursorActive()) {
                            return true;
                        }
                        float x = event.getX();
                        if (x >= chartLeft && x <= chartLeft + chartWidth) {
                            cursorIndex = (int) ((x - chartLeft) * 241 / chartWidth);
                        }
                        if (x >= chartLeft && x < chartLeft + chartWidth - 2) {
                            // This uses the same bar-width-plus-gap mapping as indexAtX.
                            cursorIndex = (int) ((x - chartLeft) / (barWidth + 1) + 1);
                        }
                        if (cursorIndex > visibleCount) {
                            cursorIndex = visibleCount;
                        }

                        // The cursor is capped at the last loaded item, as in indexAtX.
                        if (cursorIndex + startIndex > klineItems.size()) {
                            if (klineItems.size() > startIndex) {
                                cursorIndex = klineItems.size() - startIndex;
                            }
                        }

                        postRefresh();
                    }
                    break;
            }
        } else if (pointCount >= 2) {
            // 是否是多点触摸中
            multiTouch = true;

            int action = event.getActionMasked();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    pinchStartX = event.getX();
                    pinchStartY = event.getY();
                    pinchBarWidth = barWidth;
                    pointerReleased = false;
                    handler.removeCallbacks(tapChecker);
                    allowScroll = false;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:

                    F10View.scrollAtEdge = false;
                    pinchDist = getFingerSpacing(event);
                    // pinchState becomes 2 only when the fingers start more than 200 px apart.
                    if (pinchDist > 200) {
                        setMidpoint(pinchCenter, event);
                        pinchState = 2;
                    }

                    pinchStartX = event.getX();
                    pinchStartY = event.getY();
                    pinchBarWidth = barWidth;
                    allowScroll = false;
                    // The baseline distance for zoomByPinch is taken only when exactly two fingers
                    // are down, so a third finger does not reset it. The cursor is hidden as the
                    // pinch starts.
                    if (pointCount == 2) {
                        resetCursor();
                        pinchDist2 = (float) Math.sqrt((event.getX(0) - event.getX(1)) * (event.getX(0) - event.getX(1))
                                + (event.getY(0) - event.getY(1)) * (event.getY(0) - event.getY(1)));
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 双指同时明显移动且没有光标时，不阻止父容器拦截
                    if (!(Math.abs(event.getY() - pinchStartY) > Tool.dpToPx(20) && Math.abs(event.getX() - pinchStartX) > Tool.dpToPx(20) && !isCursorActive())) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    zoomByPinch(event);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // The cursor is cleared here without calling cursorListener, unlike
                    // resetCursor. tapChecker runs 100 ms later.
                    cursorIndex = 0;
                    pinchState = 0;
                    multiTouch = false;
                    pointerReleased = true;
                    handler.postDelayed(tapChecker, 100);
                    invalidate();
                    break;
                default:
                    break;
            }
        }

        // The UP event has already been added when a fling was computed, so it is not added twice.
        if (!handled)
            velocityTracker.addMovement(event);
        // Every event is consumed, so this view keeps receiving the whole gesture.
        return true;
    }

    /**
     * 如果两个点一样，可以是使用手机键盘上的方向键移动，或者是放大k线
     *
     * @param keyCode
     */
    final void handleKeyMove(int keyCode) {
        if (KeyEvent.KEYCODE_DPAD_UP == keyCode) {
            System.out.println("=====放大=");
            startIndex = -1;
            // Each key press changes the bar width by 2 px. The upper bound is drawableWidth/15 in
            // integer division, so 40 when drawableWidth is 600.
            if (barWidth + 2 < drawableWidth / 15) {
                barWidth += 2;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            System.out.println("=====缩小=");
            startIndex = -1;
            if (barWidth - 2 > 0) {
                barWidth -= 2;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            System.out.println("=====KEYCODE_DPAD_LEFT=");
            if (klinePacket == null) {
                return;
            }
            // The first left press shows the cursor on the last visible bar, or on the last item
            // when fewer are loaded.
            if (cursorIndex == 0) {
                if (visibleCount > klinePacket.getCount()) {
                    cursorIndex = klinePacket.getCount();
                } else {
                    cursorIndex = visibleCount;
                }

            } else if (cursorIndex == 1) {
                if (startIndex > 0) {
                    startIndex--;
                } else {
                    // This calls histroyListener without a null check, so the listener must be set
                    // whenever hasMoreData is true.
                    if (hasMoreData) {
                        hasMoreData = false;
                        histroyListener.onScrollOffset(klinePacket.getCount());
                    }
                }

            } else {
                cursorIndex--;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            System.out.println("=====KEYCODE_DPAD_RIGHT=");
            if (klinePacket == null) {
                return;
            }
            // At the right edge of the window the window moves instead of the cursor.
            if (cursorIndex == visibleCount) {
                if (startIndex + visibleCount < klinePacket.getCount())
                    startIndex++;
            } else {
                if (startIndex + cursorIndex < klinePacket.getCount()) {
                    cursorIndex++;
                }
            }
        }
        postRefresh();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    boolean isInChartArea(float x, float y) {
        return x > chartLeft && x < chartLeft + chartWidth && y > chartTop
                && y < chartTop + chartHeight;
    }

    private boolean isInSecondaryArea(float x, float y) {
        return (x > secondaryLeft && x < secondaryLeft + drawableWidth && y > secondaryTop && y < secondaryTop
                + secondaryHeight);
    }

    public void setCycleIndex(int cycleIndex) {
        // The result is the absolute value reduced to 0..13. For Integer.MIN_VALUE the negation
        // overflows, and the remainder stays negative.
        this.cycleIndex2 = cycleIndex < 0 ? 0 - cycleIndex
                : cycleIndex;
        int MAX_KLINE_SHOW = 14;
        this.cycleIndex2 %= MAX_KLINE_SHOW;
    }

    public void setCycleAndReset(int position) {
        setShowIndicator(false);
        // The position is stored as given, without the 0..13 reduction that setCycleIndex applies.
        this.cycleIndex2 = position;
        postRefresh();
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();

        // Only purely horizontal or purely vertical trackball motion is handled. Diagonal motion
        // goes to the default handling. Moving up widens the bars.
        if (y == 0) {
            // left/right
            if (x > 0) {
                // right
                handleKeyMove(KeyEvent.KEYCODE_DPAD_RIGHT);
            } else if (x < 0) {
                // left
                handleKeyMove(KeyEvent.KEYCODE_DPAD_LEFT);
            }
            invalidate();
            return true;
        } else if (x == 0) {
            // up/down
            if (y < 0) {
                handleKeyMove(KeyEvent.KEYCODE_DPAD_UP);
            } else if (y > 0) {
                handleKeyMove(KeyEvent.KEYCODE_DPAD_DOWN);
            }
            return true;
        }

        return super.onTrackballEvent(event);

    }

    public int findDateIndex(int date) {
        if (klinePacket == null) return -1;

        for (int i = 0; i < klinePacket.getCount(); i++) {
            long time = klinePacket.getDateAt(i);
            // Values with more than eight digits are shortened by four digits and offset. For
            // example, 1501021030 becomes 150102 + 19900000 = 20050102.
            if (time / 100000000 > 0) {
                time = time / 10000 + 19900000;
            }
            // The return codes are: -1 when the date is before the first item or there is no
            // packet, -2 when it is after the last item, and -3 when it falls between items or the
            // packet is empty.
            if ((i == 0) && (date < time)) {
                return -1;
            }
            if (date == time) {
                return i;
            }
            if ((i == klinePacket.getCount() - 1) && (date > time)) {
                return -2;
            }
        }
        return -3;
    }

    private void measurePriceAxis() {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setTypeface(TYPEFACE);

        if (showEdges) {
            // This uses the same "999.99" reference as fitTextSize, plus 7 px of padding.
            axisOffset = (int) paint.measureText("999.99") + 7;
        } else {
            axisOffset = 0;
        }
    }

    /**
     * Publishes the values of the bar under the cursor to messageHandler. cursorIndex counts from 1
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
        bundle.putString(KEY_OPEN_PRICE, QuoteSimpleInitPacket.getPriceFormat(stock.getCodeInfo()).format(klinePacket.getOpen()));
        bundle.putInt(OPEN_PRICE_COLOR_KEY, ColorUtils.getChangeColor(klinePacket.getOpen(), closePrice));
        bundle.putString(MAX_PRICE_KEY, QuoteSimpleInitPacket.getPriceFormat(stock.getCodeInfo()).format(klinePacket.getMaxPrice()));
        bundle.putInt(MAX_PRICE_COLOR_KEY, ColorUtils.getChangeColor(klinePacket.getMaxPrice(), closePrice));

        // For the first bar, the range colour compares the base or settlement price of bar 0 with
        // the open price. For futures with fewer than LIMIT_THRESHOLD bars, it compares 0.0 with
        // the open price instead.
        if (startIndex + cursorIndex - 1 <= 0) {
            bundle.putString(RANGE_KEY, QuoteSimpleInitPacket.getPriceFormat(stock.getCodeInfo()).format(getChangePercent(startIndex + cursorIndex - 1)) + "%");

            if (Tool.isFutures(stock.getStockTypeCode())) {
                if (klinePacket.getCount() < LIMIT_THRESHOLD) {
                    bundle.putInt(RANGE_COLOR_KEY, ColorUtils.getChangeColor(0.0, klinePacket.getOpen()));
                } else {
                    bundle.putInt(RANGE_COLOR_KEY, ColorUtils.getChangeColor(klinePacket.getSettlementPriceAt(0), klinePacket.getOpen()));
                }
            } else {
                bundle.putInt(RANGE_COLOR_KEY, ColorUtils.getChangeColor(klinePacket.getCloseAt(0), klinePacket.getOpen()));
            }

        } else {
            bundle.putString(RANGE_KEY, QuoteSimpleInitPacket.getPriceFormat(stock.getCodeInfo()).format(getChangePercent(startIndex + cursorIndex - 1)) + "%");
            if (Tool.isFutures(stock.getStockTypeCode())) {
                bundle.putInt(RANGE_COLOR_KEY, ColorUtils.getChangeColor(klinePacket.getSettlementPriceAt(startIndex + cursorIndex - 1), closePrice));
            } else {
                bundle.putInt(RANGE_COLOR_KEY, ColorUtils.getChangeColor(klinePacket.getCloseAt(startIndex + cursorIndex - 1), closePrice));
            }
        }

        if (16384 == stock.getCodeInfo().getMarket()) {
            bundle.putString(MONEY, "--");
            bundle.putInt(KEY_MONEY_COLOR, -859136);
        } else {
            bundle.putString(MONEY, Tool.formatNumber(2, "" + klinePacket.getAmount()));
            bundle.putInt(KEY_MONEY_COLOR, -859136);
        }

        bundle.putString("minPrice", QuoteSimpleInitPacket.getPriceFormat(stock.getCodeInfo()).format(klinePacket.getMinPrice()));
        bundle.putInt("minPriceColor", ColorUtils.getChangeColor(klinePacket.getMinPrice(), closePrice));
        bundle.putString("amount", Tool.formatNumber(2, "" + klinePacket.getAmount()));
        bundle.putInt(AMOUNT_COLOR_KEY, -859136);
        bundle.putFloat("closePrice", klinePacket.getClose());
        bundle.putInt("closePriceColor", ColorUtils.getChangeColor(klinePacket.getClose(), closePrice));
        bundle.putString("prevClosePrice", QuoteSimpleInitPacket.getPriceFormat(stock.getCodeInfo()).format(klinePacket.getPrevClose()));
        bundle.putInt("prevClosePriceColor", -1);

        if (Tool.isFutures(stock.getStockTypeCode())) {
            bundle.putString(PREV_SETTLEMENT_PRICE_KEY, "" + klinePacket.getSettlementPriceAt(prevIndex));
        }

        float baseUnit = QuoteTool.getBaseUnit(stock.getCodeInfo());
        bundle.putString(HAND_KEY, klinePacket.formatTurnoverRate(priceUnit / baseUnit));
        bundle.putInt(HAND_COLOR_KEY, -859136);

        message.setData(bundle);
        // With no handler attached the message is dropped. Receivers match it by what ==
        // INVALID_VALUE.
        if (null != messageHandler) {
            messageHandler.sendMessage(message);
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
            if (sectionMaxHigh < item.getClose()) {
                sectionMaxHigh = (float) item.getClose();
            }
            if (sectionMaxHigh < item.getHigh()) {
                sectionMaxHigh = (float) item.getHigh();
            }
            if (sectionMaxHigh < item.getOpen()) {
                sectionMaxHigh = (float) item.getOpen();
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
            if (sectionMinLow > item.getClose() && item.getClose() != 0) {
                sectionMinLow = (float) item.getClose();
            }
            if (sectionMinLow > item.getHigh() && item.getHigh() != 0) {
                sectionMinLow = (float) item.getHigh();
            }
            if (sectionMinLow > item.getOpen() && item.getOpen() != 0) {
                sectionMinLow = (float) item.getOpen();
            }
            if (sectionMinLow > item.getLow() && item.getLow() != 0) {
                sectionMinLow = (float) item.getLow();
            }
        }
        return sectionMinLow;
    }

    public void checkItemsEmpty() {
        if (klineItems != null && 0 != klineItems.size()) {

        }
    }

    public void checkPacketValid() {
        if (klinePacket != null && 0 != klinePacket.getCount()) {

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
            total += tempItem.getClose();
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
            double result = klineItems.size() > 0 ? klineItems.get(0).getClose() : 0;
            dArray.add(result);
            for (int index = 1; index < klineItems.size(); index++) {
                result = klineItems.get(index).getClose() * para + result * (1.0 - para);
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
            double result = klineItems.size() > 0 ? klineItems.get(0).getClose() : 0;
            dArray.add(result);
            for (int index = 1; index < klineItems.size(); index++) {
                result = (2.0 * klineItems.get(index).getClose() + (days[i] - 1.0) * result) / (days[i] + 1.0);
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
                        item.setOpen(price);
                        item.setHigh(price);
                        item.setLow(price);
                        item.setDate(Integer.parseInt(date));
                        item.setTime((int) timeLong);
                        item.setClose(price);
                        // The very first bar takes the cumulative total volume as its own volume,
                        // because there is no earlier tick to subtract.
                        item.setVolume(realTime.getTotalVolume());
                        item.setAmount((long) realTime.getTotalMoney());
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
                            if (item.getHigh() < price) {
                                item.setHigh(price);
                            }
                            if (item.getLow() > price) {
                                item.setLow(price);
                            }
                            item.setDate(Integer.parseInt(date));
                            item.setClose(price);
                            item.setAmount((long) realTime.getTotalMoney());
                            // lastTime holds the cumulative volume seen on the previous tick, so
                            // this difference is the volume traded since then. It is added to the
                            // bar being extended.
                            long cv = (realTime.getTotalVolume() - lastTime);
                            item.setVolume(cv + item.getVolume());
                        } else {
                            item.setOpen(price);
                            item.setHigh(price);
                            item.setLow(price);
                            int startSeconds = 0;
                            // New bars in the three-unit period, and offset stock types when
                            // groupSize is 3, are stamped 2 past the tick time.
                            if (interval2 == 3) {
                                startSeconds = 2;
                            }
                            if ((Tool.isCombinedPeriodType(stock.getStockTypeCode())
                                    || Tool.isCombinedMinuteType(stock.getStockTypeCode())) && groupSize == 3) {
                                startSeconds = 2;
                            }
                            item.setTime((int) timeLong + startSeconds);
                            item.setDate(Integer.parseInt(date));
                            item.setClose(price);
                            item.setVolume((realTime.getTotalVolume() - lastTime));
                            item.setAmount((long) realTime.getTotalMoney());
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
                        item.setOpen(price);
                        item.setHigh(price);
                        item.setLow(price);
                        item.setTime((int) timeLong / 100000);
                        item.setDate(Integer.parseInt(date));
                        item.setClose(price);
                        item.setVolume(realTime.getTotalVolume());
                        item.setAmount((long) realTime.getTotalMoney());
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
                            if (item.getHigh() < price) {
                                item.setHigh(price);
                            }
                            if (item.getLow() > price) {
                                item.setLow(price);
                            }
                            item.setClose(price);
                            item.setAmount((long) realTime.getTotalMoney());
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

                                item.setOpen(price);
                                item.setHigh(price);
                                item.setLow(price);
                                item.setClose(price);
                                item.setAmount((long) realTime.getTotalMoney());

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

                    if (item.getHigh() < price) {
                        item.setHigh(price);
                    }
                    if (item.getLow() > price) {
                        item.setLow(price);
                    }
                    item.setClose(price);
                    item.setAmount((long) realTime.getTotalMoney());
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
        applyPubuSettings();
        refreshGroups();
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
            if (!Tool.isFuturesType(stock.getStockTypeCode()) && 5 == periodType && DEFAULT_GROUP_SIZE == groupSize) {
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
        if (Tool.isFuturesType(stock.getStockTypeCode())
                || Tool.isOptionType(stock.getStockTypeCode())) {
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

    /**
     * Applies the two indicator values the settings dialog sends with message 9995: arg1 for the
     * first indicator panel, arg2 for the second.
     */
    public void refreshLongPress(int leftValue, int rightValue) {
        indicatorIndex = leftValue;
        currentIndicator2 = rightValue;
        invalidate();
    }

    @Override
    public void refresh() {

    }

    /**
     * Each run moves the window by count and then decrements it, so steps shrink. A fling built
     * with x = 4 moves by 3, 2, then 1 on successive runs. finished stops further moves once an
     * edge is reached.
     */
    class FlingRunnable implements Runnable {
        final KlineView view = KlineView.this;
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
            handler.post(new KlineViewFlingRunnableRepostTask(this));
            count--;
        }

    }

}
