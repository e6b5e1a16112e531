/*
 * Shows a quote order-book panel for one instrument, with bid/ask levels, daily prices, volume
 * ratio, open interest and limit prices, and for options also intrinsic value, time value and risk
 * parameters; a second mode swaps in a trade-detail list. setStock picks and inflates one of four
 * layouts by instrument type and a config flag, then binds the text fields that later refreshes
 * write into. updateRealtime computes the headline colour and price off the UI thread and posts
 * the text updates through a Handler. Option parameters come from two routes that share the same
 * fields: a local calculation driven by refreshStock, and a token-then-query HTTP chain started
 * from setStock.
 */
package com.wellebex.quote.view.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.realtime.RealTimeData;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.DealDetails53;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.interfaces.ColligateComponent;
import com.wellebex.winner.skin_module.SkinManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 盘口视图：显示报价与期权参数，可切换为成交明细列表
 **/

public class ColligatePankouView extends LinearLayout implements ColligateComponent {

    // 行情
    TextView newPriceText;
    TextView openPriceText;
    TextView highestPriceText;
    TextView lowestPriceText;
    TextView averagePriceText;
    // 结算
    TextView settlementPriceText;
    // 昨结算
    TextView presettlementPriceText;
    // 昨收
    TextView preclosePriceText;
    TextView updownPriceText;
    TextView dealAmountText;
    //持仓
    TextView holdAmountText;
    //升贴水
    TextView risingAmountText;
    //内外盘
    TextView outerPlatePriceText;
    TextView innerPlatePriceText;
    //涨停跌停
    TextView limitUpPriceText;
    TextView limitDownPriceText;
    // 期权参数
    TextView timeValueText;
    TextView innerValueText;
    TextView impliedVolatilityText;
    TextView gammaText;
    TextView rhoText;
    TextView thetaText;
    TextView deltaText;
    TextView vegaText;
    // 当前股票
    Stock stock;
    /**
     * Underlying instrument last passed to updateStockData or refreshStock; refreshStock compares
     * its code to decide whether to recalculate.
     */
    private Stock quoteStock;
    /**
     * Underlying price in display units; updateStockData divides the raw last price by 1000 (3200
     * becomes 3.2), while refreshStock takes getNewPrice as is.
     */
    private double underlyingPrice;
    // 参数
    private double exercisePrice;
    /**
     * Stays 0 unless the instrument is a futures option with a parsable expiry, and any value of 0
     * or below makes calculateGreeks zero all risk parameters.
     */
    double yearsToExpiry;
    private double interestRate;
    private double optionPrice;
    /**
     * Overwritten with the interest rate in updateOptionParams, so both inputs to the Tool
     * calculations carry the same configured value.
     */
    private double dividendRate = 0.0;
    /**
     * Only the exact string "C" is treated as a call in calculateGreeks; any other non-null value
     * takes the put branch, and null skips the calculation entirely.
     */
    private String callOrPut;
    // 计算值
    double intrinsicValue = 0.0;
    double timeValue = 0.0;
    // 期权风险参数
    double impliedVolatility;
    double gamma;
    double delta;
    double rho;
    double theta;
    double vega;
    // 精度
    int precision = 2;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructed
     * this view; every UI write in calculateGreeks and updateRealtime goes through it.
     */
    Handler handler = new Handler();
    // 价格的放大倍数
    private float priceDivisor = 1000.0F;
    /**
     * Shown in the volume field on each realtime refresh; it only changes through setVolumeRatio,
     * so a refresh shows whatever ratio was set last.
     */
    double volumeRatio = 0.0;

    //定义 五档/明细的标志
    public static final int PANKOU_MODE = 1;
    public static final int MINGXI_MODE = 2;
    /**
     * Read by initViews so that a layout rebuild keeps the mode the user last chose.
     */
    private boolean isMingxiShown = false; // 是否点击了明细
    /**
     * Code of the stock last given to setStock; an empty value forces initViews on the next
     * updateStock.
     */
    private String currentCode = ""; // 当前的Code
    /**
     * Holds whichever of the four panel layouts initViews inflated last; switchView re-adds it in
     * order-book mode.
     */
    private LinearLayout optionView; // 五档-期权的View
    private ColligateMingxiView mingxiView; // 明细ListView

    /**
     * Notified after every switchView call, including calls with an unknown flag.
     */
    private MyListener listener;   //监听界面的切换

    //增加期权的五档
    TextView buy1PriceText;
    TextView buy1AmountText;

    TextView buy2PriceText;
    TextView buy2AmountText;

    TextView buy3PriceText;
    TextView buy3AmountText;

    TextView buy4PriceText;
    TextView buy4AmountText;

    TextView buy5PriceText;
    TextView buy5AmountText;

    TextView sell1PriceText;
    TextView sell1AmountText;

    TextView sell2PriceText;
    TextView sell2AmountText;

    TextView sell3PriceText;
    TextView sell3AmountText;

    TextView sell4PriceText;
    TextView sell4AmountText;

    TextView sell5PriceText;
    TextView sell5AmountText;

    /**
     * Delegates to the two-argument constructor, so initViews runs once with no stock and builds
     * the single-level layout.
     */
    public ColligatePankouView(Context context) {
        this(context, null);
    }

    public ColligatePankouView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @SuppressLint("InflateParams")
    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Layout choice: option with the config flag on and five levels gives the option
        // five-level layout; option with the flag on but one level gives the option layout without
        // any bid/ask fields; five levels otherwise gives the plain five-level layout; everything
        // else, including a null stock, gives the single bid/ask layout.
        if (stock != null && Tool.isOptionType(stock.getStockTypeCode()) && HsConfiguration.getInstance().getParamConfig().getBoolean("future_siggma_isshow")) {
            if (Tool.hasFiveLevelQuote(stock.getStockTypeCode())) {
                optionView = (LinearLayout) inflater.inflate(R.layout.quote_pankou_view_option_fifth_gear, null);
                //买卖五档的元素
                buy1PriceText = (TextView) optionView.findViewById(R.id.buy1_price);// 买1
                buy1AmountText = (TextView) optionView.findViewById(R.id.buy1_amount);// 量
                buy2PriceText = (TextView) optionView.findViewById(R.id.buy2_price);// 买2
                buy2AmountText = (TextView) optionView.findViewById(R.id.buy2_amount);// 量
                buy3PriceText = (TextView) optionView.findViewById(R.id.buy3_price);// 买3
                buy3AmountText = (TextView) optionView.findViewById(R.id.buy3_amount);// 量
                buy4PriceText = (TextView) optionView.findViewById(R.id.buy4_price);// 买4
                buy4AmountText = (TextView) optionView.findViewById(R.id.buy4_amount);// 量
                buy5PriceText = (TextView) optionView.findViewById(R.id.buy5_price);// 买5
                buy5AmountText = (TextView) optionView.findViewById(R.id.buy5_amount);// 量
                sell1PriceText = (TextView) optionView.findViewById(R.id.sell1_price);// 卖1
                sell1AmountText = (TextView) optionView.findViewById(R.id.sell1_amount);// 量
                sell2PriceText = (TextView) optionView.findViewById(R.id.sell2_price);// 卖2
                sell2AmountText = (TextView) optionView.findViewById(R.id.sell2_amount);// 量
                sell3PriceText = (TextView) optionView.findViewById(R.id.sell3_price);// 卖3
                sell3AmountText = (TextView) optionView.findViewById(R.id.sell3_amount);// 量
                sell4PriceText = (TextView) optionView.findViewById(R.id.sell4_price);// 卖4
                sell4AmountText = (TextView) optionView.findViewById(R.id.sell4_amount);// 量
                sell5PriceText = (TextView) optionView.findViewById(R.id.sell5_price);// 卖5
                sell5AmountText = (TextView) optionView.findViewById(R.id.sell5_amount);// 量
            } else {
                // No bid/ask fields are bound in this layout, so buy1PriceText keeps its earlier
                // reference, which is null on first build and makes the realtime runnable return
                // early.
                optionView = (LinearLayout) inflater.inflate(R.layout.quote_pankou_view_option_no_fifth_gear, null);
            }
            // 期权 元素
            timeValueText = (TextView) optionView.findViewById(R.id.time_value);
            innerValueText = (TextView) optionView.findViewById(R.id.inner_value);
            impliedVolatilityText = (TextView) optionView.findViewById(R.id.implied_volatility_value);

            rhoText = (TextView) optionView.findViewById(R.id.rho_value);
            thetaText = (TextView) optionView.findViewById(R.id.theta_value);
            deltaText = (TextView) optionView.findViewById(R.id.delta_value);
            gammaText = (TextView) optionView.findViewById(R.id.gamma_value);
            vegaText = (TextView) optionView.findViewById(R.id.vega_value);
        } else if (stock != null && Tool.hasFiveLevelQuote(stock.getStockTypeCode())) {
            optionView = (LinearLayout) inflater.inflate(R.layout.quote_pankou_view_fifth_gear, null);
            //买卖五档的元素
            buy1PriceText = (TextView) optionView.findViewById(R.id.buy1_price);// 买1
            buy1AmountText = (TextView) optionView.findViewById(R.id.buy1_amount);// 量
            buy2PriceText = (TextView) optionView.findViewById(R.id.buy2_price);// 买2
            buy2AmountText = (TextView) optionView.findViewById(R.id.buy2_amount);// 量
            buy3PriceText = (TextView) optionView.findViewById(R.id.buy3_price);// 买3
            buy3AmountText = (TextView) optionView.findViewById(R.id.buy3_amount);// 量
            buy4PriceText = (TextView) optionView.findViewById(R.id.buy4_price);// 买4
            buy4AmountText = (TextView) optionView.findViewById(R.id.buy4_amount);// 量
            buy5PriceText = (TextView) optionView.findViewById(R.id.buy5_price);// 买5
            buy5AmountText = (TextView) optionView.findViewById(R.id.buy5_amount);// 量
            sell1PriceText = (TextView) optionView.findViewById(R.id.sell1_price);// 卖1
            sell1AmountText = (TextView) optionView.findViewById(R.id.sell1_amount);// 量
            sell2PriceText = (TextView) optionView.findViewById(R.id.sell2_price);// 卖2
            sell2AmountText = (TextView) optionView.findViewById(R.id.sell2_amount);// 量
            sell3PriceText = (TextView) optionView.findViewById(R.id.sell3_price);// 卖3
            sell3AmountText = (TextView) optionView.findViewById(R.id.sell3_amount);// 量
            sell4PriceText = (TextView) optionView.findViewById(R.id.sell4_price);// 卖4
            sell4AmountText = (TextView) optionView.findViewById(R.id.sell4_amount);// 量
            sell5PriceText = (TextView) optionView.findViewById(R.id.sell5_price);// 卖5
            sell5AmountText = (TextView) optionView.findViewById(R.id.sell5_amount);// 量
        } else {
            optionView = (LinearLayout) inflater.inflate(R.layout.quote_pankou_view_no_fifth_gear, null);
            //买卖一档的元素
            buy1PriceText = (TextView) optionView.findViewById(R.id.buy_price);// 买1
            buy1AmountText = (TextView) optionView.findViewById(R.id.buy_amount);// 量
            sell1PriceText = (TextView) optionView.findViewById(R.id.sell_price);// 卖1
            sell1AmountText = (TextView) optionView.findViewById(R.id.sell_amount);// 量
        }
        // 应用皮肤
        SkinManager.getInstance().applySkin(optionView);

        // 明细
        if (mingxiView == null) {
            mingxiView = new ColligateMingxiView(getContext());
        } else {
            mingxiView.applyTheme();
        }
        // 内容
        newPriceText = (TextView) optionView.findViewById(R.id.new_price);// 最新
        openPriceText = (TextView) optionView.findViewById(R.id.open_price);// 开
        highestPriceText = (TextView) optionView.findViewById(R.id.highest_price);// 最高
        lowestPriceText = (TextView) optionView.findViewById(R.id.lowest_price);// 最低
        averagePriceText = (TextView) optionView.findViewById(R.id.average_price);// 均价
        settlementPriceText = (TextView) optionView.findViewById(R.id.setlement_price);//结算价
        preclosePriceText = (TextView) optionView.findViewById(R.id.preclose_price);// 昨收
        presettlementPriceText = (TextView) optionView.findViewById(R.id.presetlement_price);// 昨结
        updownPriceText = (TextView) optionView.findViewById(R.id.updown_price);// 涨跌

        dealAmountText = (TextView) optionView.findViewById(R.id.deal_amount);// 成交量
        holdAmountText = (TextView) optionView.findViewById(R.id.hold_amount);// 持仓
        risingAmountText = (TextView) optionView.findViewById(R.id.rizeng_amount);// 日增

        innerPlatePriceText = (TextView) optionView.findViewById(R.id.innerplate_price);// 内盘
        outerPlatePriceText = (TextView) optionView.findViewById(R.id.outerplate_price);// 外盘
        limitUpPriceText = (TextView) optionView.findViewById(R.id.limitup_price);// 涨停
        limitDownPriceText = (TextView) optionView.findViewById(R.id.limitdown_price);// 跌停

        // 显示界面
        if (!isMingxiShown) {
            removeAllViews();
            addView(optionView);
        } else {
            removeAllViews();
            if (mingxiView.getParent() != null)
                ((LinearLayout) mingxiView.getParent()).removeAllViews();
            addView(mingxiView);
        }

    }

    /**
     * The condition reads as: no code yet, or a non-null stock whose code differs; a null stock
     * with a known code does not rebuild. setStock updates currentCode only after this runs, so
     * the comparison is against the previous code.
     */
    private void updateStock(Stock stock) {
        if (TextUtils.isEmpty(currentCode) || stock != null && !currentCode.equals(stock.getCode())) {
            initViews();
        }
        // This check reads the flag as the string "true", while initViews reads it through
        // getBoolean.
        if (stock != null && Tool.isOptionType(stock.getStockTypeCode()) && "true".equals(HsConfiguration.getInstance().getParamConfig().getValue("future_siggma_isshow"))) {
            updateOptionParams(stock);
        }
    }

    /**
     * Collects the option inputs for calculateGreeks and then starts the HTTP chain that fetches
     * provider-computed risk parameters into the same fields.
     */
    private void updateOptionParams(Stock stock) {
        callOrPut = stock.getCallOrPut();
        // The exercise price arrives as text and is parsed here; a non-numeric value throws out of
        // this method before the token request is made.
        exercisePrice = Double.parseDouble(stock.getExercisePirce());
        optionPrice = stock.getNewPrice();

        // Example: a configured value of 0.03 sets both the interest rate and the dividend rate to
        // 0.03.
        interestRate = Double.parseDouble(HsConfiguration.getInstance().getParamConfig().getValue("future_wufenxian"));
        dividendRate = interestRate;

        if (Tool.isFuturesOption(stock.getStockTypeCode())) {
            try {
                // Day count over 365, e.g. expiry 73 days ahead gives 0.2; a parse failure is
                // swallowed and leaves the previous value, and other option types never set it
                // here.
                yearsToExpiry = daysUntilCompactDate(String.valueOf(stock.getExpireDate())) / 365.0;
            } catch (Exception e) {
            }
        }

        requestToken();
    }

    /**
     * 再次计算金融风险参数的值
     */
    final void calculateGreeks() {
        // callOrPut is only set by updateOptionParams, so nothing is computed until an option
        // stock has gone through setStock.
        if (callOrPut == null) {
            return;
        }
        // Example: underlying 3.2, strike 3.0, option price 0.25 gives a call intrinsic value of
        // 0.2 and time value 0.05; as a put the intrinsic value is -0.2, clamped to 0, and the
        // whole 0.25 becomes time value.
        if ("C".equals(callOrPut)) {
            intrinsicValue = underlyingPrice - exercisePrice;
        } else {
            intrinsicValue = exercisePrice - underlyingPrice;
        }
        if (intrinsicValue < 0.00000) {
            intrinsicValue = 0;
            timeValue = optionPrice - 0;
        } else {
            timeValue = optionPrice - intrinsicValue;
        }


        // 计算相关的期权值
        if (yearsToExpiry > 0 && underlyingPrice != 0) {
            // 计算值
            impliedVolatility = Tool.calcImpliedVolatility(underlyingPrice, exercisePrice, interestRate, dividendRate, optionPrice, yearsToExpiry, callOrPut);
            gamma = Tool.calcGamma(underlyingPrice, exercisePrice, interestRate, dividendRate, impliedVolatility, yearsToExpiry);
            delta = Tool.calcDelta(underlyingPrice, exercisePrice, interestRate, dividendRate, impliedVolatility, yearsToExpiry, callOrPut);
            rho = Tool.calcRho(underlyingPrice, exercisePrice, interestRate, dividendRate, impliedVolatility, yearsToExpiry, callOrPut);
            theta = Tool.calcTheta(underlyingPrice, exercisePrice, interestRate, dividendRate, impliedVolatility, yearsToExpiry, callOrPut);
            vega = Tool.calcVega(underlyingPrice, exercisePrice, interestRate, dividendRate, impliedVolatility, yearsToExpiry);
        } else {
            impliedVolatility = 0;
            gamma = 0;
            delta = 0;
            rho = 0;
            theta = 0;
            vega = 0;
        }

        // Uses the displayed stock's type, not the underlying; when this check fails the values
        // stay in the fields but nothing is written to the screen.
        if ((Tool.isOptionType(stock.getStockTypeCode()) || Tool.isFuturesOption(stock.getStockTypeCode())) && "true".equals(HsConfiguration.getInstance().getParamConfig().getValue("future_siggma_isshow"))) {
            handler.post(new Runnable() {
                public void run() {
                    DecimalFormat df = new DecimalFormat("0.0000");
                    DecimalFormat df2 = new DecimalFormat("0.00");
                    // 内在价值
                    if (intrinsicValue <= 0) {
                        innerValueText.setText("--");
                    } else {
                        innerValueText.setText(df2.format(intrinsicValue));
                    }

                    // 时间价值
                    if (timeValue <= 0) {
                        timeValueText.setText("--");
                    } else {
                        timeValueText.setText(df2.format(timeValue));
                    }

                    impliedVolatilityText.setTextColor(ColorUtils.getChangeColorFromText(impliedVolatility + ""));
                    // Shown as a percentage, e.g. 0.2345 becomes "23.45%"; the other risk values
                    // keep four decimals and vega is the only one without a change colour.
                    impliedVolatilityText.setText(df2.format(impliedVolatility * 100) + "%");
                    gammaText.setTextColor(ColorUtils.getChangeColorFromText(gamma + ""));
                    gammaText.setText(df.format(gamma) + "");
                    deltaText.setTextColor(ColorUtils.getChangeColorFromText(delta + ""));
                    deltaText.setText(df.format(delta) + "");
                    rhoText.setTextColor(ColorUtils.getChangeColorFromText(rho + ""));
                    rhoText.setText(df.format(rho) + "");
                    thetaText.setTextColor(ColorUtils.getChangeColorFromText(theta + ""));
                    thetaText.setText(df.format(theta) + "");
                    vegaText.setText(df.format(vega) + "");
                }
            });
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void setStock(Stock stock) {
        this.stock = stock;
        if (mingxiView == null) {
            mingxiView = new ColligateMingxiView(getContext());
        } else {
            mingxiView.applyTheme();
        }
        mingxiView.setStock(stock);
        updateStock(stock);
        if (stock != null) {
            currentCode = stock.getCode();
        }

    }

    @Override
    public void onBundle(Stock stock, Bundle bundle) {

    }

    @Override
    public void onRealTimePacket(Stock stock, QuoteRealTimePacket realTimePacket) {

    }

    /**
     * Runs on the caller's thread and only computes values; every view write happens in the posted
     * runnable.
     */
    public void updateRealtime(Realtime realtime) {
        if (realtime == null || realtime.getCodeInfo() == null)
            return;

        // With no stock set yet, a minimal one is built from the realtime code so the runnable can
        // read its type; the parsed type code is narrowed to short, which keeps only its low 16
        // bits.
        if (stock == null) {
            stock = new Stock();
            short type = (short) Long.parseLong(Tool.getTypeCodeNumber(realtime.getCodeType()));
            CodeInfo ci = new CodeInfo(realtime.getCode(), type);
            stock.setCodeInfo(ci);
        }

        precision = H5DataCenter.getInstance().getPrecisionByCode(realtime.getStockTypeCode());//精度
        realtime.getSettlementPrice();
        int colorFlag;
        double curPrice;
        // With the runtime compare setting equal to "昨结" and a non-stock type, the headline shows
        // the settlement price coloured against the previous close; otherwise it shows the last
        // price.
        if ("昨结".equals(HsConfiguration.getInstance().getRuntimeConfig().getValue("funck_price_compare")) && !Tool.isStockType(realtime.getCodeType())) {
            colorFlag = ColorUtils.getChangeColor(realtime.getPreClosePrice(), realtime.getSettlementPrice());
            curPrice = realtime.getSettlementPrice();
        } else {
            colorFlag = ColorUtils.getChangeColor(realtime.getPreClosePrice(), realtime.getNewPrice());
            curPrice = realtime.getNewPrice();
        }

        // The price is formatted to the current precision and parsed back into a double, so the
        // posted value already carries the displayed digits.
        curPrice = Double.parseDouble(Tool.formatPrice(curPrice + "", precision));

        handler.post(new updateRealTimeRun(realtime, colorFlag, curPrice));
    }

    /**
     * 刷新实时行情的回调
     */
    private class updateRealTimeRun implements Runnable {
        Realtime realtime;
        int colorFlag;
        double curPrice;

        updateRealTimeRun(Realtime realtime, int colorFlag, double curPrice) {
            this.realtime = realtime;
            this.colorFlag = colorFlag;
            this.curPrice = curPrice;
        }

        @Override
        public void run() {
            //对ui进行实时信息的同步
            if (buy1PriceText == null) {
                return;
            }
            //对buy1与sell1的赋值
            try {
                float buy1Price = (float) realtime.getBuyPrice(0);
                buy1Price = buy1Price / priceDivisor;
                buy1PriceText.setTextColor(ColorUtils.getChangeColorFromText(String.valueOf(buy1Price)));
                buy1PriceText.setText(Tool.formatPrice(String.valueOf(buy1Price), precision));
                buy1AmountText.setTextColor(Color.BLACK);
                buy1AmountText.setText(String.valueOf(realtime.getBuyVolume(0)));

                // stock is non-null here because updateRealtime creates one when missing; levels 2
                // to 5 are written only when the type has five levels, matching the layouts that
                // bind those fields.
                if (Tool.hasFiveLevelQuote(stock.getStockTypeCode())) {
                    //五档
                    float buy2Price = (float) realtime.getBuyPrice(1);
                    buy2Price = buy2Price / priceDivisor;
                    buy2PriceText.setTextColor(ColorUtils.getChangeColorFromText(String.valueOf(buy2Price)));
                    buy2PriceText.setText(Tool.formatPrice(String.valueOf(buy2Price), precision));
                    buy2AmountText.setTextColor(Color.BLACK);
                    buy2AmountText.setText(String.valueOf(realtime.getBuyVolume(1)));

                    float buy3Price = (float) realtime.getBuyPrice(2);
                    buy3Price = buy3Price / priceDivisor;
                    buy3PriceText.setTextColor(ColorUtils.getChangeColorFromText(String.valueOf(buy3Price)));
                    buy3PriceText.setText(Tool.formatPrice(String.valueOf(buy3Price), precision));
                    buy3AmountText.setTextColor(Color.BLACK);
                    buy3AmountText.setText(String.valueOf(realtime.getBuyVolume(2)));

                    float buy4Price = (float) realtime.getBuyPrice(3);
                    buy4Price = buy4Price / priceDivisor;
                    buy4PriceText.setTextColor(ColorUtils.getChangeColorFromText(String.valueOf(buy4Price)));
                    buy4PriceText.setText(Tool.formatPrice(String.valueOf(buy4Price), precision));
                    buy4AmountText.setTextColor(Color.BLACK);
                    buy4AmountText.setText(String.valueOf(realtime.getBuyVolume(3)));

                    float buy5Price = (float) realtime.getBuyPrice(4);
                    buy5Price = buy5Price / priceDivisor;
                    buy5PriceText.setTextColor(ColorUtils.getChangeColorFromText(String.valueOf(buy5Price)));
                    buy5PriceText.setText(Tool.formatPrice(String.valueOf(buy5Price), precision));
                    buy5AmountText.setTextColor(Color.BLACK);
                    buy5AmountText.setText(String.valueOf(realtime.getBuyVolume(4)));
                }

            } catch (Exception e) {
            }

            //卖一赋值
            try {
                float sell1Price = (float) realtime.getSellPrice(0);
                sell1Price = sell1Price / priceDivisor;
                sell1PriceText.setTextColor(ColorUtils.getChangeColorFromText(String.valueOf(sell1Price)));
                sell1PriceText.setText(Tool.formatPrice(String.valueOf(sell1Price), precision));
                sell1AmountText.setTextColor(Color.BLACK);
                sell1AmountText.setText(String.valueOf(realtime.getSellVolume(0)));
                //五档
                if (Tool.hasFiveLevelQuote(stock.getStockTypeCode())) {
                    float sell2Price = (float) realtime.getSellPrice(1);
                    sell2Price = sell2Price / priceDivisor;
                    sell2PriceText.setTextColor(ColorUtils.getChangeColorFromText(String.valueOf(sell2Price)));
                    sell2PriceText.setText(Tool.formatPrice(String.valueOf(sell2Price), precision));
                    sell2AmountText.setTextColor(Color.BLACK);
                    sell2AmountText.setText(String.valueOf(realtime.getSellVolume(1)));

                    float sell3Price = (float) realtime.getSellPrice(2);
                    sell3Price = sell3Price / priceDivisor;
                    sell3PriceText.setTextColor(ColorUtils.getChangeColorFromText(String.valueOf(sell3Price)));
                    sell3PriceText.setText(Tool.formatPrice(String.valueOf(sell3Price), precision));
                    sell3AmountText.setTextColor(Color.BLACK);
                    sell3AmountText.setText(String.valueOf(realtime.getSellVolume(2)));

                    float sell4Price = (float) realtime.getSellPrice(3);
                    sell4Price = sell4Price / priceDivisor;
                    sell4PriceText.setTextColor(ColorUtils.getChangeColorFromText(String.valueOf(sell4Price)));
                    sell4PriceText.setText(Tool.formatPrice(String.valueOf(sell4Price), precision));
                    sell4AmountText.setTextColor(Color.BLACK);
                    sell4AmountText.setText(String.valueOf(realtime.getSellVolume(3)));

                    float sell5Price = (float) realtime.getSellPrice(4);
                    sell5Price = sell5Price / priceDivisor;
                    sell5PriceText.setTextColor(ColorUtils.getChangeColorFromText(String.valueOf(sell5Price)));
                    sell5PriceText.setText(Tool.formatPrice(String.valueOf(sell5Price), precision));
                    sell5AmountText.setTextColor(Color.BLACK);
                    sell5AmountText.setText(String.valueOf(realtime.getSellVolume(4)));
                }
            } catch (Exception e) {
            }

            // 最新价
            newPriceText.setTextColor(colorFlag);
            newPriceText.setText(curPrice + "");

            // 开盘
            openPriceText.setTextColor(ColorUtils.getChangeColorFromText(realtime.getOpenPrice() + ""));
            openPriceText.setText(Tool.formatPrice(realtime.getOpenPrice() + "", precision));
            // 最高
            highestPriceText.setTextColor(ColorUtils.getChangeColorFromText(realtime.getHighPrice() + ""));
            highestPriceText.setText(Tool.formatPrice(realtime.getHighPrice() + "", precision));
            // 最低
            lowestPriceText.setTextColor(ColorUtils.getChangeColorFromText(realtime.getLowPrice() + ""));
            lowestPriceText.setText(Tool.formatPrice(realtime.getLowPrice() + "", precision));
            // 均价
            averagePriceText.setTextColor(ColorUtils.getChangeColorFromText("" + realtime.getAveragePrice()));
            averagePriceText.setText(Tool.formatPrice(realtime.getAveragePrice() + "", precision));
            // 结算
            settlementPriceText.setTextColor(ColorUtils.getChangeColorFromText(realtime.getSettlementPrice() + ""));
            settlementPriceText.setText(Tool.formatPrice(realtime.getSettlementPrice() + "", precision));
            // 昨收
            preclosePriceText.setText(Tool.formatPrice(realtime.getPreClosePrice() + "", precision));
            // 昨结
            presettlementPriceText.setText(Tool.formatPrice(realtime.getPreSettlementPrice() + "", precision));
            // 涨跌
            updownPriceText.setText(Tool.formatPrice(realtime.getUpDown() + "", precision));
            updownPriceText.setTextColor(ColorUtils.getChangeColorFromText(realtime.getUpDown() + ""));
            // 量比
            NumberFormat form = NumberFormat.getNumberInstance();
            form.setMaximumFractionDigits(2);
            form.setMinimumFractionDigits(2);
            dealAmountText.setTextColor(Color.BLACK);
            dealAmountText.setText(form.format(volumeRatio) + "");
            // 持仓
            holdAmountText.setText(realtime.getHoldAmount() + "");
            // 涨停跌停
            limitUpPriceText.setText(Tool.formatPrice(realtime.getLimitUpPrice() + "", precision));
            // Limit prices are coloured by their distance from the previous close rather than by
            // their own value.
            limitUpPriceText.setTextColor(ColorUtils.getChangeColorFromText("" + (realtime.getLimitUpPrice() - realtime.getPreClosePrice())));
            limitDownPriceText.setText(Tool.formatPrice(realtime.getLimitDownPrice() + "", precision));
            limitDownPriceText.setTextColor(ColorUtils.getChangeColorFromText("" + (realtime.getLimitDownPrice() - realtime.getPreClosePrice())));
        }
    }

    @Override
    public void onFieldsPacket(Stock stock, QuoteFieldsPacket fieldsPacket) {

    }

    @Override
    public void onBytes(Stock stock2, List<Byte> list) {

    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {

    }

    public void setVolumeRatio(double ratio) {
        this.volumeRatio = ratio;
    }

    /**
     * Detail updates go straight to the list; mingxiView is created during construction, so it
     * exists for these calls.
     */
    public void updateRealTimePacket(QuoteRealTimePacket realTimePacket) {
        mingxiView.onRealTimePacket(realTimePacket);
    }

    public void updateMingxiRealtime(Realtime realtime) {
        mingxiView.onRealtime(realtime);
    }

    public void updateDeals(Stock stock, DealDetails53 dealDetails53) {
        mingxiView.showDealDetails(dealDetails53, stock);
    }

    /**
     * 切换显示的内容
     *
     * @param flag PANKOU_MODE 或 MINGXI_MODE
     */
    public void switchView(int flag) {
        if (flag == PANKOU_MODE) {
            isMingxiShown = false;
            removeAllViews();
            addView(optionView);
            postInvalidate();
        } else if (flag == MINGXI_MODE) {
            isMingxiShown = true;
            removeAllViews();
            if (mingxiView.getParent() != null)
                ((LinearLayout) mingxiView.getParent()).removeAllViews();
            addView(mingxiView);
            postInvalidate();
        }

        // The listener fires even when the flag matched neither mode and nothing changed.
        if (listener != null) {
            listener.onModeChanged();
        }
    }

    public void setListener(MyListener myListener) {
        this.listener = myListener;
    }

    public interface MyListener {
        void onModeChanged();
    }

    /**
     * Stores the underlying and its price scaled down by 1000, but does not recalculate;
     * refreshStock or a later call triggers that.
     */
    public void updateStockData(Stock quoteStock, RealTimeData realTimeData) {
        this.quoteStock = quoteStock;
        underlyingPrice = realTimeData.getDetailData().getLastPrice();
        underlyingPrice = underlyingPrice / 1000;
    }

    /**
     * Recalculates when needUpdate is false, or when it is true and the underlying code is
     * unchanged; a true flag with a new or first underlying skips the work and keeps the old
     * underlying.
     */
    public void refreshStock(Stock quoteStock, boolean needUpdate) {
        boolean update = needUpdate;
        if (update) {
            if (this.quoteStock == null || !this.quoteStock.getCode().equals(quoteStock.getCode())) {
                update = true;
            } else {
                update = false;
            }
        }

        // 仅在未要求更新，或标的代码未变时重新计算
        if (!update) {
            this.quoteStock = quoteStock;
            // The underlying price from getNewPrice replaces any value set by updateStockData
            // before the recalculation.
            underlyingPrice = quoteStock.getNewPrice();
            calculateGreeks();
        }
    }

    // 获取访问令牌
    private void requestToken() {
        OkHttpUtils.get("https://token.quote.example/wipc_lighttoken/token/getToken", new OkHttpUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject tokenObject = new JSONObject(result);
                    String accessToken = tokenObject.optString("access_token");
                    requestOptionInfo(accessToken);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //请求期权参数
    private void requestOptionInfo(String accessToken) {
        // The option is looked up by the displayed stock's code; page size and option type are
        // fixed in the query.
        String baseUrl = "https://openapi.quote.example/info/v3/f10_fut_option?option_codes=" + stock.getCode() + "&page_no=1&page_count=10&opt_type=2";
        String url = baseUrl + "&access_token=" + accessToken;
        HsLog.error("test", "uro---" + baseUrl);
        OkHttpUtils.get(url, new OkHttpUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject bodyObject = new JSONObject(result);
                    // Data is read only when both the error number is "0" and the message is
                    // "success"; the details array sits at result[1][0].DETAILS.
                    if ("0".equals(bodyObject.optString("error_no")) && "success".equals(bodyObject.optString("message"))) {
                        JSONArray resultsObject = bodyObject.getJSONArray("result").getJSONArray(1).getJSONObject(0).getJSONArray("DETAILS");
                        for (int i = 0; i < resultsObject.length(); i++) {
                            JSONObject detailObject = resultsObject.optJSONObject(i);

                            // Takes the first entry whose code matches; each risk value is
                            // overwritten only when its field is non-empty, so missing fields keep
                            // the locally calculated value.
                            if (stock.getCode().equals(detailObject.optString("OCODE"))) {
                                if (!TextUtils.isEmpty(detailObject.optString("IMPVOL"))) {
                                    impliedVolatility = Double.valueOf(detailObject.optString("IMPVOL"));
                                }
                                if (!TextUtils.isEmpty(detailObject.optString("DELTA"))) {
                                    delta = Double.valueOf(detailObject.optString("DELTA"));
                                }
                                if (!TextUtils.isEmpty(detailObject.optString("GAMMA"))) {
                                    gamma = Double.valueOf(detailObject.optString("GAMMA"));
                                }
                                if (!TextUtils.isEmpty(detailObject.optString("THETA"))) {
                                    theta = Double.valueOf(detailObject.optString("THETA"));
                                }
                                if (!TextUtils.isEmpty(detailObject.optString("RHO"))) {
                                    rho = Double.valueOf(detailObject.optString("RHO"));
                                }
                                if (!TextUtils.isEmpty(detailObject.optString("VEGA"))) {
                                    vega = Double.valueOf(detailObject.optString("VEGA"));
                                }
                                break;
                            }
                        }

                        // The fields are redrawn even if no entry matched, showing whatever values
                        // they already held; a later calculateGreeks call overwrites these server
                        // values.
                        DecimalFormat df = new DecimalFormat("0.0000");
                        DecimalFormat df2 = new DecimalFormat("0.00");

                        impliedVolatilityText.setTextColor(ColorUtils.getChangeColorFromText(impliedVolatility + ""));
                        impliedVolatilityText.setText(df2.format(impliedVolatility * 100) + "%");
                        gammaText.setTextColor(ColorUtils.getChangeColorFromText(gamma + ""));
                        gammaText.setText(df.format(gamma) + "");
                        deltaText.setTextColor(ColorUtils.getChangeColorFromText(delta + ""));
                        deltaText.setText(df.format(delta) + "");
                        rhoText.setTextColor(ColorUtils.getChangeColorFromText(rho + ""));
                        rhoText.setText(df.format(rho) + "");
                        thetaText.setTextColor(ColorUtils.getChangeColorFromText(theta + ""));
                        thetaText.setText(df.format(theta) + "");
                        vegaText.setText(df.format(vega) + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 计算今天到指定日期的天数
     *
     * @param strDate : yyyy-MM-dd
     */
    public static int daysUntilDate(String strDate) throws ParseException {

        // Formatting now and parsing it back drops the time of day, so both instants are midnight
        // in the default time zone and the difference is a whole number of days, e.g. a target 30
        // days ahead returns 30 and a past date returns a negative count.
        SimpleDateFormat sFmt = new SimpleDateFormat("yyyy-MM-dd");

        Calendar pCal = Calendar.getInstance();

        Date pDate = pCal.getTime();

        String pStrDate = sFmt.format(pDate);

        pDate = sFmt.parse(pStrDate);

        pCal.setTime(pDate);

        long pTime = pCal.getTimeInMillis();

        pCal.setTime(sFmt.parse(strDate));

        long eTime = pCal.getTimeInMillis();


        // The day count passes through its text form, so a count beyond int range throws
        // NumberFormatException; a malformed date throws ParseException before this.
        return (Integer.parseInt(String.valueOf((eTime - pTime) / (1000 * 60 * 60 * 24))));
    }

    /**
     * 计算今天到指定日期的天数
     *
     * @param strDate : yyyyMMdd
     */
    public static int daysUntilCompactDate(String strDate) throws ParseException {

        // Same midnight-to-midnight day count as daysUntilDate but for eight-digit compact dates,
        // which is the form updateOptionParams builds from the stock's expiry number.
        SimpleDateFormat sFmt = new SimpleDateFormat("yyyyMMdd");

        Calendar pCal = Calendar.getInstance();

        Date pDate = pCal.getTime();

        String pStrDate = sFmt.format(pDate);

        pDate = sFmt.parse(pStrDate);

        pCal.setTime(pDate);

        long pTime = pCal.getTimeInMillis();

        pCal.setTime(sFmt.parse(strDate));

        long eTime = pCal.getTimeInMillis();


        // Dividing by the milliseconds in a day turns the midnight difference into days, which
        // updateOptionParams then divides by 365.
        return (Integer.parseInt(String.valueOf((eTime - pTime) / (1000 * 60 * 60 * 24))));
    }

}
