package com.wellebex.quote.kline;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleXR;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.quote.hk.QuoteSimpleXRHK;
import com.wellebex.business.hswidget.ShapeDrawer;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.dialog.KLineSetDialog;
import com.wellebex.quote.interfaces.ColligateComponent;
import com.wellebex.quote.interfaces.KlineHistroyListener;
import com.wellebex.quote.view.detail.F10View;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * K线视图，负责K线及各指标的绘制与触摸交互
 */
public class KlineView extends View implements ColligateComponent, IBSUpdateView {

    /**
     * 线的宽度
     */
    public static final int LINE_WIDTH = Tool.dpToPx(1.2f);
    public static final int INVALID_VALUE = 9999;
    public static final Typeface TYPEFACE = Typeface.create(
            Typeface.DEFAULT, Typeface.NORMAL);
    // 上一次最新价的颜色
    public static final String PREV_CLOSE_PRICE_COLOR_KEY = "prevClosePriceColor";
    public static final int MSG_CODE_9998 = 9998;
    public static final int MSG_CODE_9997 = 9997;
    public static final int MSG_CODE_9996 = 9996;
    public static final int MSG_CODE_9995 = 9995;
    public static final int MSG_CODE_9994 = 9994;
    public static final short DEFAULT_DURATION = 600;
    public static final String OPEN_PRICE_KEY = "openPrice";
    public static final String OPEN_PRICE_COLOR_KEY = "openPriceColor";
    public static final String MIN_PRICE_COLOR_KEY = "minPriceColor";

    List<Integer> fibonacciSteps;

    float downX = 0, downY = 0, lastX = 0, crossY = 0;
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
    private float pinchDist;
    private PaintType paintType = PaintType.NORMAL;
    private ShapeDrawer shapeDrawer;

    /**
     * 小数点后面的保留位数
     */
    public static final int DECIMAL_PLACES = 3;

    private VelocityTracker velocityTracker;
    private int maxFlingVelocity;
    private int minFlingVelocity;
    private int flingStep;

    private QuoteKlinePacket klinePacket;

    /**
     * 设置对话框使用的Handler
     */
    private Handler requestHandler;

    /**
     * 可以绘制的宽度
     */
    private int drawableWidth;

    /**
     * 展示的K数据个数
     */
    private int visibleCount;
    /**
     * 这个是数据的开始索引，是数据在数据列表里的索引，为了更好的截取需要展示的数据而存在
     */
    int startIndex = -1;

    /**
     * 每根K线的宽度
     */
    float barWidth = 5.0f;

    /**
     * 双指缩放状态，2表示正在双指缩放
     */
    private int pinchState = 0;
    /**
     * 两指的中点
     */
    private PointF pinchCenter = new PointF();

    float pinchStartX, pinchStartY;

    /**
     * 缩放开始的时候，双指的距离
     */
    private float pinchDist2;
    /**
     * 缩放开始的时候，k线间的间距
     */
    float pinchBarWidth;

    /**
     * 当前选中的cursorIndex，是更加展示的数据索引从0开始到cursorIndex
     */
    public int cursorIndex;

    /**
     * 十字光标在x轴的偏移量
     */
    private float crossX = 0;
    private int textSize = 14;
    List<StockKline.Item> klineItems = Collections

            .synchronizedList(new ArrayList<StockKline.Item>());

    /**
     * 手指是否按在屏幕上
     */
    private boolean isFrozen = false;

    /**
     * 周期索引
     */
    private int cycleIndex2;

    /**
     * 不显示价格轴时为真
     */
    public boolean leftAligned = true;

    private boolean showIndicator = true;

    /**
     * K线区域的高度
     */
    private int chartHeight;

    /**
     * K线区域的左边和宽度
     */
    private float chartLeft, chartWidth;

    private int chartTop;

    /**
     * 底部量柱区域的起始x，y坐标
     */

    private float secondaryLeft, secondaryTop;

    /**
     * 可点击区域的位置和大小
     */
    private float bitmapLeft;
    private int bitmapTop;
    private int bitmapWidth, bitmapHeight;

    private boolean showEdges = false;

    /**
     * 量柱区域的高度
     */
    private int secondaryHeight;

    /**
     * 价格轴所占宽度
     */
    private int axisOffset = 0;

    public static final int KEY_MODE_ONE = 1;
    public static final int KEY_MODE_TWO = 2;
    public static final int KEY_MODE_THREE = 3;

    /**
     * 惯性滑动用的Handler
     */
    Handler handler = new Handler();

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
     * 长按用的Handler
     */
    Handler tapHandler = new Handler();

    private QuoteSimpleXR quoteSimple;
    private QuoteSimpleXRHK quoteSimpleHK;

    /**
     * 滑到最左边时请求更多历史数据
     */
    private KlineHistroyListener histroyListener;

    /**
     * 是否可以请求更多历史数据
     */
    private boolean pendingHistory = false;


    private Context context = null;

    /**
     * 是否是多点触摸
     */
    private boolean multiTouch = false;
    private KlineView.CheckForTap tapChecker = new KlineView.CheckForTap();
    /**
     * 单指操作是否可用
     */
    private boolean allowScroll = true;

    private KLineSetDialog settingDialog;

    private float priceUnit;

    /**
     * 绘制模式：普通或画线
     */
    public enum PaintType {
        NORMAL, SHAPE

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
     * 根据触摸的X坐标计算光标所在的K线索引
     *
     * @param x 触摸X坐标
     * @return 光标索引
     */
    private int indexAtX(float x) {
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

    private GestureDetector gestureDetector;

    public void setShowPriceAxis(boolean showPriceAxis) {
        this.showEdges = showPriceAxis;
        // leftAligned is always the inverse of showEdges.
        leftAligned = !showPriceAxis;
    }

    private Handler handler2;
    private CursorShowListener cursorListener;
    private boolean pointerReleased;
    private boolean isHidden = false;
    private boolean hasShape = false;

    public void setMessageHandler(Handler handler) {
        this.handler2 = handler;
    }

    public interface CursorShowListener {

        public void onCursorShowChanged(boolean selected);
    }

    public void setCursorListener(CursorShowListener listener) {
        this.cursorListener = listener;
    }

    public void resetCursor() {

        // The listener and handler2 are always notified, even when the cursor was already hidden.
        if (cursorIndex != 0) {
            cursorIndex = 0;
        }

        if (cursorListener != null) {
            cursorListener.onCursorShowChanged(isCursorActive());
        }
        Message message = new Message();
        message.what = MSG_CODE_9998;
        if (handler2 != null) {
            handler2.sendMessage(message);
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
        settingDialog.setRequestHandler(requestHandler);
        settingDialog.setRefreshHandler(refreshHandler);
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
                                // pendingHistory is cleared at the same time.
                                if (startIndex > 0) {
                                    if (startIndex - gap >= 0) {
                                        startIndex -= gap;
                                    } else {
                                        startIndex--;
                                    }
                                } else {
                                    // 滑动至最左边
                                    if (histroyListener != null
                                            && pendingHistory
                                            && klineItems != null
                                            && klineItems.size() > 0) {
                                        StockKline.Item kline = klineItems
                                                .get(0);

                                        histroyListener.requestHistoryBefore(
                                                kline.getDate(), kline.getTime());
                                        pendingHistory = false;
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
                    // whenever pendingHistory is true.
                    if (pendingHistory) {
                        pendingHistory = false;
                        histroyListener.requestHistory(klinePacket.getCount());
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

    private boolean isInChartArea(float x, float y) {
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

}
