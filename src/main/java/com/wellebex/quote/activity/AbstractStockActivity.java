/*
 * Base activity for a single-stock quote page: it reads the stock from the launching Intent, pairs
 * an option with its underlying future, and turns long vertical swipes into moves to the previous
 * or next stock in the shared stock list. onWellebexInitPage must run first, because it sets
 * mStock, the shared stockList and the pinch helper that dispatchTouchEvent relies on.
 * dispatchTouchEvent compares the Y positions of touch-down and touch-up. When the distance passes
 * the threshold and the current chart view allows it, it calls onPreviousButtonClicked or
 * onNextButtonClicked, which pick the neighbouring list entry, skip excluded entries by recursing,
 * and pass the chosen stock to the subclass hooks. A Handler receives the stock-info replies
 * requested through requestQuoteToken and refreshes mStock or the paired BDstock.
 */
package com.wellebex.quote.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.base.StockDetailQuoteBaseView;
import com.wellebex.quote.kline.StockKlineView;
import com.wellebex.quote.trade.QuoteTradeView;
import com.wellebex.quote.trend.ScaleGestureDetectorHelper;
import com.wellebex.quote.trend.StockFenshiView;
import com.wellebex.quote.view.detail.F10View;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractStockActivity extends AbstractBaseActivity {

    protected TextView stockName;
    protected ImageButton refreshBtn;
    protected ImageButton moreBtn;
    protected ImageButton fastbuy;
    protected Stock mStock;


    /**
     * The most recently opened future and option. With isTwoSiwth they record whether the current
     * option and future form a pair, which holds when the option's code contains the future's
     * code, ignoring case.
     */
    protected Stock lastFutureStock;
    protected Stock lastOptionStock;
    protected Button yunbutton;
    protected ImageButton hxbutton;
    protected ImageButton transferBtn;
    protected ImageButton kTimeButton;
    /**
     * Matched by code against stock-info replies in the handler; on a match it becomes the future
     * side of the pair and getBDRealtiem is called.
     */
    protected Stock BDstock;
    // volatile: MyStockDetail53ActivityViewSwitchThread polls it from its own thread until the page is built
    protected volatile StockDetailQuoteBaseView currentQuoteBaseView;
    PopupWindow popupWindow;

    public final String tag = "AbstractStockActivity";
    /**
     * Set by every multi-pointer event. The next qualifying swipe on a K-line view is consumed and
     * the flag cleared, so a pinch does not also switch stocks.
     */
    public boolean isLastPointUp = false;
    public boolean isTwoSiwth = false;
    private List<String> tabIds = new ArrayList<String>();;
    private boolean isFromMyStock = false;
    /**
     * When true, swipes never switch stocks.
     */
    private boolean isSearch = false;
    private boolean initialized;

    /**
     * Replaced during init by the shared list; while null, swipe navigation is off.
     */
    private List<Stock> stockList = new ArrayList<Stock>();
    private ScaleGestureDetectorHelper gestureHelper;
    /**
     * Minimum vertical travel in pixels: down at 200 and up at 560 gives 360, which exceeds 300
     * and counts as a swipe.
     */
    private float swipeThreshold = 300;
    /**
     * Shared across the recursive navigation calls. skipCount counts excluded entries stepped
     * over, and skipOrigin keeps the stock to restore once stepping ends.
     */
    private int skipCount;
    private Stock skipOrigin;
    public float touchDownY = 0;
    public float touchUpY = 0;

    @Override
    protected void onWellebexInitPage() {
        Intent intent = getIntent();
        // The Intent must carry a Stock under "stock_key"; without it mStock is null and the next
        // line's call throws.
        mStock = (Stock) intent.getSerializableExtra("stock_key");
        HsConfiguration.getInstance().getRuntimeConfig().setCurrentStock(mStock);
        // When the stock arrived without code info, a minimal StockInfoNew is built from the
        // stock's own fields.
        if(mStock.getmCodeInfoNew()==null) {
	        StockInfoNew sin=new StockInfoNew();
	        sin.setCode(mStock.getCode());
	        sin.setStockTypeCode(Tool.getStockTypeCode(mStock));
	        sin.setStockType((short) mStock.getCodeType());
	        sin.setStockName(mStock.getStockName());
	        mStock.setmCodeInfoNew(sin);
        }
        if (intent.getBooleanExtra("isFromMyStock", false)) {
            isFromMyStock = true;
        }
        isSearch = intent.getBooleanExtra("isSearch", false);
        setStockView(mStock);

        // With nothing remembered, no pair can be active.
        if (lastFutureStock == null && lastOptionStock == null) {
            isTwoSiwth = false;
        }

        // Pair an option with its underlying future when one code contains the other
        if (!isTwoSiwth) {
            if (Tool.isOptionType(mStock.getStockTypeCode())) {
                // Example: with future "ABC1" remembered, option "ABC1-C" contains it and becomes
                // the paired option; any other option clears the option slot.
                if (lastFutureStock != null) {
                    if (mStock.getCode().toUpperCase().contains(lastFutureStock.getCode().toUpperCase())) {
                        lastOptionStock = mStock;
                        isTwoSiwth = true;
                    } else {
                        lastOptionStock = null;
                        isTwoSiwth = false;
                    }
                } else {
                    // With no future remembered, the option is stored alone so that a later future
                    // can pair with it.
                    lastOptionStock = mStock;
                    isTwoSiwth = false;
                }
            } else {
                if (lastOptionStock != null) {
                    // Mirror case: the remembered option's code must contain this future's code
                    // for the two to pair.
                    if (lastOptionStock.getCode().toUpperCase().contains(mStock.getCode().toUpperCase())) {
                        lastFutureStock = mStock;
                        isTwoSiwth = true;
                    } else {
                        lastFutureStock = null;
                        isTwoSiwth = false;
                    }
                } else {
                    lastFutureStock = mStock;
                    isTwoSiwth = false;
                }
            }
        }
        stockList = new ArrayList<Stock>();
        // The shared list is also re-read on every navigation call, so later changes to it affect
        // stepping.
        stockList = HsConfiguration.getInstance().getActivityShareData().getStockList();
        initialized = true;


        // Pinch start shows the previous day and pinch end shows the next day, but only while the
        // intraday view is current.
        gestureHelper = new ScaleGestureDetectorHelper(this, new ScaleGestureDetectorHelper.ScaleCallback() {
            @Override
            public void onScaleStart() {
                if (currentQuoteBaseView instanceof StockFenshiView) {
                    ((StockFenshiView) currentQuoteBaseView).showPreviousDay();
                }
            }

            @Override
            public void onScaleEnd() {
                if (currentQuoteBaseView instanceof StockFenshiView) {
                    ((StockFenshiView) currentQuoteBaseView).showNextDay();
                }
            }
        });
    }
    /**
     * Any nonzero value lets the release pass through instead of switching stocks.
     */
    protected float mPositionOffset = 0.0f;

    private long lastMultiTouchTime = 0;

    /**
     * Single-touch events are swallowed for this many milliseconds after the last multi-pointer
     * event.
     */
    private static final long TOUCH_DELAY_MS = 500;
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event == null) {
            return super.dispatchTouchEvent(event);
        }
        // The pinch helper sees every event, including ones swallowed below.
        if (gestureHelper != null) {
            gestureHelper.onTouchEvent(event);
        }
        // Each multi-pointer event refreshes the timestamp, so the delay counts from the last such
        // event.
        if (event.getPointerCount() >= 2) {
            lastMultiTouchTime = System.currentTimeMillis();
            isLastPointUp = true;
            return super.dispatchTouchEvent(event);
        }

        // Swallow single-touch events shortly after a multi-touch gesture
        if (System.currentTimeMillis() - lastMultiTouchTime < TOUCH_DELAY_MS) {
            return true;
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = event.getY();
                return super.dispatchTouchEvent(event);
            case MotionEvent.ACTION_UP:
            // A cancelled gesture is measured like a release, so it can still switch stocks.
            case MotionEvent.ACTION_CANCEL:
                touchUpY = event.getY();
                if (isSearch) {
                    return super.dispatchTouchEvent(event);
                }

                if (currentQuoteBaseView instanceof F10View) {
                    return super.dispatchTouchEvent(event);
                }

                if (stockList == null) {
                    return super.dispatchTouchEvent(event);
                }
                // Switching needs at least two stocks and a single pointer.
                if (stockList.size() > 1 && event.getPointerCount() == 1 && !isInterceptTouch) {
                    if (mPositionOffset != 0.0f) {
                        return super.dispatchTouchEvent(event);
                    }
                    // A positive difference means the finger moved down, which selects the
                    // previous stock.
                    if ((touchUpY - touchDownY) > swipeThreshold) {
                        if (currentQuoteBaseView instanceof StockFenshiView) {
                            StockFenshiView view = (StockFenshiView) currentQuoteBaseView;
                            // While the intraday view is interactive, the swipe is consumed
                            // without switching.
                            if (view.isInteractive()) {
                                return true;
                            }
                            // Any selection other than index 0 is reset to -1 before leaving the
                            // stock.
                            if (view.getFenshiView().selectedIndex != 0) {
                                view.getFenshiView().selectedIndex = -1;
                            }
                        } else if (currentQuoteBaseView instanceof StockKlineView) {
                            StockKlineView view = (StockKlineView) currentQuoteBaseView;
                            if (isLastPointUp) {
                                isLastPointUp = false;
                                return true;
                            }
                            // A K-line chart scrolled away from its rest position consumes the
                            // swipe instead of switching.
                            if (view.hasScrollOffset()) {
                                return true;
                            }
                        }
                        // Positions are zeroed so that stale values cannot trigger another switch.
                        clearTouchPositions();
                        onPreviousButtonClicked();
                        return true;
                    } else if ((touchUpY - touchDownY) < -swipeThreshold) {
                        if (currentQuoteBaseView instanceof StockFenshiView) {
                            StockFenshiView view = (StockFenshiView) currentQuoteBaseView;
                            if (view.isInteractive()) {
                                return true;
                            }
                            if (view.getFenshiView().selectedIndex != 0) {
                                view.getFenshiView().selectedIndex = -1;
                            }
                        } else if (currentQuoteBaseView instanceof StockKlineView) {
                            StockKlineView view = (StockKlineView) currentQuoteBaseView;
                            if (isLastPointUp) {
                                isLastPointUp = false;
                                return true;
                            }
                            if (view.hasScrollOffset()) {
                                return true;
                            }
                        }
                        clearTouchPositions();
                        onNextButtonClicked();
                        return true;
                    }
                }
                return super.dispatchTouchEvent(event);
        }

        return super.dispatchTouchEvent(event);
    }

    protected void setStockView(Stock stock) {
        // A null stock is ignored and mStock keeps its value.
        if (stock != null) {
            mStock = stock;
            rebuildTabIds();
        }
    }

    private void rebuildTabIds() {
        tabIds.clear();
        // The three tab ids are added only when the stock has code info; otherwise the list stays
        // empty.
        if (mStock != null && mStock.getCodeInfo() != null) {
            tabIds.add("1-6-1");
            tabIds.add("1-6-2");
            tabIds.add("1-6-3");
        }
    }

    public ImageButton getRefreshBtn() {
        return refreshBtn;
    }

    public void clearTouchPositions() {
        touchDownY = 0f;
        touchUpY = 0f;
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 3002 carrying a DataCenterMessage is handled.
            if(msg.what == 3002 && msg.obj != null){
                ArrayList resultList = ((DataCenterMessage)msg.obj).getDataList(
                        new ArrayList());
                if(resultList == null){
                    return;
                }
                for (int i=0;i<resultList.size();i++){
                    Stock stock = (Stock) resultList.get(i);

                    // The first entry matching the current code replaces mStock and ends
                    // processing, so later entries, including a BDstock match, are not examined.
                    if (mStock.getCode() != null && mStock.getCode().equalsIgnoreCase(stock.getCode()) ){
                        mStock = stock;
                        return;
                    }
                    // A BDstock match makes it the future side and the current stock the option
                    // side, then fetches its realtime data.
                    if (BDstock != null && BDstock.getCode().equalsIgnoreCase(stock.getCode())){
                        BDstock = stock;
                        lastFutureStock = BDstock;
                        lastOptionStock = mStock;
                        getBDRealtiem();
                    }
                }
            }
        }
    };

    public void requestQuoteToken(String code) {
        // The reply arrives asynchronously on the handler above.
        H5DataCenter.getInstance().requestStockInfoByCode(code, 0, handler, null);
    }

    
    protected void onPreviousButtonClicked() {
        List<Stock> list = HsConfiguration.getInstance().getActivityShareData().getStockList();
        if (list != null) {
            // If mStock is not in the list, curIndex stays 0, so stepping back wraps to the last
            // entry.
            int curIndex = 0;
            if (mStock != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCode().equals(mStock.getCode())) {
                        curIndex = i;
                        break;
                    }
                }
            }
            if (list.size() > 0) {
                Stock stock1 = null;
                // With 5 stocks, index 0 wraps to 4, and index 3 gives (3+5-1)%5 = 2.
                if (curIndex == 0) {
                    stock1 = list.get(list.size() - 1);
                } else {
                    stock1 = list.get((curIndex + list.size() - 1) % list.size());
                }
                // Excluded types are skipped by making the candidate current and stepping again.
                // Once every entry has been skipped, the original stock is restored and nothing
                // changes.
                if (skipCount == 0) {
                    skipOrigin = mStock;
                }
                // After list.size() skips every entry has been tried, so the original stock is
                // restored without a switch.
                if (skipCount >= list.size()) {
                    mStock = skipOrigin;
                    skipCount = 0;
                    return;
                }
                if (Tool.isExcludedStockType(stock1.getStockTypeCode())) {
                    skipCount++;
                    mStock = stock1;
                    onPreviousButtonClicked();
                    return;
                }
                // On the trade view, excluded codes are skipped as well unless their type code is
                // special.
                if (currentQuoteBaseView instanceof QuoteTradeView && Tool.isExcludedCode(stock1.getCodeInfo()) && !Tool.isSpecialTypeCode(stock1.getStockTypeCode())){
                    skipCount++;
                    mStock = stock1;
                    onPreviousButtonClicked();
                    return;
                }
                skipCount = 0;
                mStock = skipOrigin;

                // This title uses mStock, which is again the current stock after any skipping, not
                // stock1. The subclass receives stock1.
                stockName.setText(Tool.formatName(mStock.getStockName()) + "(" + mStock.getCode() + ")");

                // The subclass performs the actual switch to the chosen stock.
                onPreviousButtonClicked(stock1);
            }
        }
    }

    /**
     * Receives the stock to show; mStock still holds the one being left.
     */
    protected abstract void onPreviousButtonClicked(Stock stock1);

    
    protected void onNextButtonClicked() {
        List<Stock> list = HsConfiguration.getInstance().getActivityShareData().getStockList();
        int curIndex = 0;
        // An unknown current stock leaves curIndex at 0, so the next entry is index 1.
        if (list != null && mStock != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getCode().equals(mStock.getCode())) {
                    curIndex = i;
                    break;
                }
            }
        }
        if (list != null && list.size() > 0) {
            Stock stock1 = null;
            // With 5 stocks, index 4 wraps to 0, and index 2 gives 3.
            if (curIndex == list.size() - 1) {
                stock1 = list.get(0);
            } else {
                stock1 = list.get((curIndex + 1) % list.size());
            }

            if (skipCount == 0) {
                skipOrigin = mStock;
            }
            // Same guard as in the previous direction: a full round of skips restores the original
            // stock and does nothing more.
            if (skipCount >= list.size()) {
                mStock = skipOrigin;
                skipCount = 0;
                return;
            }
            if (Tool.isExcludedStockType(stock1.getStockTypeCode())) {
                skipCount++;
                mStock = stock1;
                onNextButtonClicked();
                return;
            }
            if (currentQuoteBaseView instanceof QuoteTradeView && Tool.isExcludedCode(stock1.getCodeInfo()) && !Tool.isSpecialTypeCode(stock1.getStockTypeCode())){
                skipCount++;
                mStock = stock1;
                onNextButtonClicked();
                return;
            }
            skipCount = 0;
            mStock = skipOrigin;

            // As in the previous direction, the title shows the stock being left, and the subclass
            // receives stock1.
            stockName.setText(Tool.formatName(mStock.getStockName()) + "(" + mStock.getCode() + ")");

            onNextButtonClicked(stock1);
        }
    }

    /**
     * Receives the stock to show; mStock still holds the one being left.
     */
    protected abstract void onNextButtonClicked(Stock stock1);

    @Override
    protected void registerGestureChangeActivity() {
        // The flag is static, so it applies to every F10View while this page is registered.
        F10View.scrollAtEdge = true;
    }

    protected void unRegisterGestureChangeActivity() {
        F10View.scrollAtEdge = false;
    }

    /**
     * Called by the handler after BDstock has been refreshed; it does nothing here.
     */
    protected void getBDRealtiem() {
    }
    
}
