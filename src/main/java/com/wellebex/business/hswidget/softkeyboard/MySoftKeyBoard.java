/*
 * Provides an on-screen keyboard for an Activity, shown in a PopupWindow whose layout depends on
 * keyboardType. The general type has switchable letter and number pages. The futures types build
 * their variety keys from a config string. The number type is a trading pad with price-strategy
 * keys. The two search types fill the screen with a history list and a cloud search. Showing runs
 * show/refresh, then showKeyboard, then createPopup, which inflates the layout only while
 * keyboardPopup is null, then fills keyButtons and binds listeners before the popup is placed. Key
 * presses go to inputText, which edits codeEdit, the focused EditText or targetEdit, depending on
 * useListView and keyboardTargetFlag. Search text is debounced by 300 ms through searchHandler,
 * while history loading ends in stockQuoteHandler, which builds the list adapter.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.util.MarketTypeUtils;
import com.wellebex.business.R;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.model.CloudQuoteModel;
import com.wellebex.business.utils.BaseModuleTools;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.logcat.Logcat;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.LogcatH5DataCenter;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.ScreenUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.widget.toast.HsToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 输入法类
 */

public class MySoftKeyBoard {
    private static final String TAG = "MySoftKeyBoard=19051=";
    /**
     * Splits the "keyboard_futures" config into entries, joins quote codes in loadMyStocks, and
     * splits the "code,name,type" strings shown by the list adapter.
     */
    public static final String SEPARATOR = ",";
    public static final int dialogAnimStyle = android.R.style.Animation_Dialog;
    private static final int inputMethodAnimStyle = android.R.style.Animation_InputMethod;

    // 默认类型
    public static final int TYPE_NORMAL = 0;  // 普通输入法
    /**
     * TYPE_NORMAL, TYPE_FUTURES and TYPE_NUMBER use a fixed-height popup at the bottom, shown by
     * showPopup. TYPE_SEARCH and TYPE_FUTURES_SEARCH fill the screen below the status bar and are
     * shown by showPopupAtSearch.
     */
    public static final int TYPE_SEARCH = 1;  // 选股输入法
    public static final int TYPE_FUTURES_SEARCH = 2; //自选 期货查询输入法
    public static final int TYPE_FUTURES = 3; // 期货输入法
    public static final int TYPE_NUMBER = 4; // 新数字键盘

    // 预留快捷串和输入系统的映射
    private static final String TRADE_HELP_CODE = ".help.site.trade";
    /**
     * These strings are compared exactly against the trimmed text of codeEdit. A match is handled
     * by handleSpecialCode and never reaches the stock search.
     */
    private static final String QUOTE_HELP_CODE = ".help.site.quote";
    private static final String AUTH_CODE_CODE = ".help.login.auth.code";
    private static final String LOGCAT_OPEN_CODE = ".logcat.open";
    private static final String LOGCAT_CLOSE_CODE = ".logcat.close";

    static volatile int defaultLimit = 10;

    /**
     * Static, so it is shared by every keyboard instance. When true, and amountMode is off, the
     * search popup and its list rows are painted white instead of the theme background.
     */
    public static boolean nightMode;

    public static final int ALIGN_TOP = 0;// popup显示在top上
    public static final int ALIGN_BOTTOM = 1;// popup显示在bottom上
    public static final int ALIGN_CENTER = 2;// popup显示在center上

    /**
     * Each entry is "code,label" and is matched by prefix in searchHelpItems. The array is static
     * and is replaced by a longer list the first time that method runs for an app type other than
     * "future".
     */
    private static String[] helpItems = {"0,首页", "00,使用帮助"};

    /**
     * Stored as the tag of homeButton in the search popup. The button's click only closes the
     * keyboard.
     */
    private static final String BACK_TAG = "back";

    /**
     * The what code of debounced search messages. scheduleSearch removes any pending message with
     * this code before posting a new one, so only the last keystroke in a 300 ms window is
     * searched.
     */
    static final int MSG_SEARCH = -2;

    /**
     * When set, setKeyboardType takes targetEdit from it, showPopup highlights the price key that
     * matches selectedPrice, and inputText reports every insertion to it.
     */
    FastKeyBoardListener fastListener;

    /**
     * Slot meanings depend on the type. Futures types hold digits at 0-9, then variety keys, then
     * tabs and controls from futuresKeyCount+10 on. TYPE_NUMBER holds 21 keys with the price
     * strategies at 15-19. Other types hold 79 keys across three pages. Setting it to null makes
     * initKeyButtons rebuild it.
     */
    Button[] keyButtons;

    // ----------------------自定义键盘--------------------------
    Button okButton, deleteButton, transferButton;

    /**
     * Built once from the "keyboard_futures" config string and then reused. The key is the
     * exchange tab index as text, and the value is the ordered labels of the variety keys for that
     * tab.
     */
    HashMap<String, List<String>> futuresKeyMap;

    /**
     * Holds the last key snapshot made by getViewDrawable. Each preview replaces it with a new
     * copy.
     */
    Bitmap keyBitmap; // 保存bitmap 用来释放资源

    ImageButton homeButton;

    /** 自选搜索键盘数据列表控件 */
    ListView stockListView;

    /** 自选搜索键盘数据列表控件父控件 */
    LinearLayout stockListLayout;

    /** 无数据显示 */
    LinearLayout noDataLayout;

    /**
     * A host scroll view supplied by the caller. refresh shrinks its height to popupY so content
     * stays above the keyboard, and reset restores the original parameters.
     */
    private ScrollView scrollView;

    /**
     * The scroll view's original parameters, captured once in setScrollView. refresh and reset
     * work on copies, so this original is never changed.
     */
    LinearLayout.LayoutParams scrollLayoutParams;

    FrameLayout.LayoutParams frameLayoutParams;

    Button returnButton;

    Button clearButton;

    private LinearLayout numPriceLayout;

    TextView amountView;

    // 默认popup宽度
    private int previewOffset = 0;

    // popup整体高度
    public int keyboardHeight = 0;

    // 快捷方式检测结果
    MyData[] myDataArray;

    // 键盘编辑框
    public EditText targetEdit;

    /**
     * codeEdit is the search box inside the search popup, found in initCodeEdit. searchEdit is
     * supplied by setSearchEdit, and showPopup uses it to hide the system keyboard and take focus,
     * so it must be set before a fixed-height type is shown.
     */
    EditText codeEdit, searchEdit;

    public Activity activity;

    // 键盘布局
    PopupWindow keyboardPopup;

    /**
     * The stock code that setOrderOptions saw last time. When the trade listener reports a
     * different code, the price-strategy highlight resets to key 16.
     */
    public String lastCode = "";

    /**
     * Called when an enter key is pressed and when a search popup is dismissed.
     */
    KeyBoardDissMissListener keyBoardDismissListener;

    /**
     * The root of the most recently inflated keyboard layout. Every key and row lookup goes
     * through it, and createPopup replaces it whenever it inflates again.
     */
    ViewGroup keyboardRoot;

    /**
     * Receives setOpened(false) whenever the keyboard closes through hide, enter, reset, a
     * search-popup dismissal or a stock selection.
     */
    public KeyBoardStatus statusListener;

    /**
     * Supplies the price EditText and the stock code. showPopup highlights the key matching its
     * price text, setOrderOptions compares its code against lastCode, and inputText calls onInput
     * for the futures type.
     */
    TradeKeyBoardListener tradeListener;

    /**
     * When set and no fastListener exists, setKeyboardType registers a callback that makes the
     * EditText it reports the keyboard target.
     */
    private DrawLineLinstener drawLineListener;

    /**
     * Invoked only from the dismiss listener installed on the search popups.
     */
    PopupWindow.OnDismissListener dismissListener;

    /** 自定义键盘类型 0 初始化 1 普通方式打开 2 锁定模式打开 */
    public int keyMode = 1;

    /**
     * Read only when createPopup builds a popup. enableOutsideTouch and disableOutsideTouch
     * therefore affect only popups built after the call.
     */
    public boolean outsideTouchable = false; // 外部是否可以点击

    private int screenWidth = 0; // 屏幕宽度

    private int screenHeight = 0;//屏幕高度

    private int statusBarHeight = 0; // 状态栏高度

    /**
     * Computed as screenHeight - keyboardHeight - 70dp and used as the scroll view height in
     * refresh. For example, at density 3 on a 1920 px screen, 1920 - 645 - 210 gives 1065.
     */
    private int popupY = 0; // popup窗口显示高度

    /**
     * Uses the dialog animation when the OS release string starts with "1.", and the input-method
     * animation otherwise.
     */
    private int popupAnimStyle = Build.VERSION.RELEASE.startsWith("1.") ? android.R.style.Animation_Dialog
            : android.R.style.Animation_InputMethod;

    /**
     * Read only by handleSearchResult. When true, codes of three characters or fewer are not
     * passed to selectStock.
     */
    boolean useShortCode = false; // 是否用快捷方式检索

    /**
     * Set true when loadMyStocks starts a full reload, and false when stockQuoteHandler receives
     * the quote reply.
     */
    volatile boolean loading = false; // 当前是否正在加载

    // 记录从myData中索引到的对应的stockInfo,根据stockInfo行情信息来调整myData中的数据
    StockInfoNew[] stockInfoArray;

    // ------------------ list 键盘部分 ---------------------//

    List<MyData> myDataList = new ArrayList<>();

    /**
     * Adapter for the history and result list. refresh sets it to null, which makes the next
     * loadMyStocks do a full reload instead of only rebinding.
     */
    MySimpleAdapter listAdapter; // 搜索结果适配器

    MySimpleAdapter listAdapter2; // 历史记录数据适配器

    /**
     * Collects the page keys from the "softkeyboard_type" config split on '|'. init appends to it
     * each time it runs, and only element 0 is ever read, as the fallback key in getPageKey.
     */
    ArrayList<String> historyList = new ArrayList<String>();

    /**
     * Maps page keys to page views in config order. That insertion order defines the page index
     * used by showPage, getPageKey and modeClickListener.
     */
    LinkedHashMap<String, View> pageViews = new LinkedHashMap<>();

    /**
     * Cleared or created at the start of every loadMyStocks call.
     */
    List<StockInfoNew> stockInfoList; // 本地检索结果集

    List<Stock> stockList;

    /**
     * The Stock objects whose trend quotes loadMyStocks requests. The reply goes to
     * stockQuoteHandler.
     */
    ArrayList<Stock> stockObjects; // 快捷检测股票列表集

    /**
     * Search-history entries from the runtime config, each of the form type_code_name joined with
     * underscores.
     */
    ArrayList<String> historyCodes;

    /**
     * Parallel to historyCodes. Entries with fewer than three underscore parts leave a null slot.
     */
    StockInfoNew[] stockInfoItems;
    // --------------- 键盘模式特定变量 ----------------------//

    int keyboardMode = 0; // 0 普通 1 交易数字键盘 2，最大下单量键盘

    private String paiduiPriceLabel = "排队价";

    private String duishouPriceLabel = "对手价";

    private String shijiaPriceLabel = "市价";

    private String zuixinPriceLabel = "最新价";

    private String chaoPriceLabel = "超价";

    /**
     * Labels of the price-strategy keys. They are replaced by setOptionTexts, setOrderOptions or
     * setOptionNames and returned by getList.
     */
    String[] priceLabels = new String[]{paiduiPriceLabel, duishouPriceLabel, shijiaPriceLabel, zuixinPriceLabel,
            chaoPriceLabel};

    /**
     * Element 0 is shown as the number-pad title in mode 1, element 1 in mode 2, and element 2 in
     * modes 3 and 4.
     */
    String[] hintTexts = new String[]{"最小变动价为--，涨停--，跌停--", "最大开仓手数--",
            "价格（最小变动价位：）"};

    /**
     * The text of the last price-strategy key pressed. createPopup and showPopup compare it with
     * the key labels to choose which key to highlight.
     */
    String selectedPrice = "";

    String[] presetPrices = {"", "", "", "", ""}; // 各价格策略对应的价格

    boolean usePresetPrice = false; // 加减键是否从策略价格起算

    int priceStrategy = 0; // 选中的价格策略（按键15~19）

    public static boolean isTradeMode = false; // 选股结果是否用于交易

    boolean searchEnabled = true;

    String openId = "";

    /**
     * Stored by setOptionTexts, setStopLossOptions and setOrderOptions.
     */
    float priceTick = 0; // 最小价格变动值

    /**
     * Created fresh in initCodeEdit and cleared on every queryCloudQuote call.
     */
    List<Stock> cloudStocks;

    /**
     * When true, getFocusView returns targetEdit instead of the activity's focused view. It
     * becomes true through the fastListener path, the draw-line callback, or a touch-up on an edit
     * passed to bindTargetEdit.
     */
    Boolean keyboardTargetFlag = false; // 标志键盘是否作用于输入框

    boolean useTargetEdit = false;

    /**
     * Holds the latest trimmed text from codeEdit, empty text included. quoteHandler uses it as
     * the code when a Stock arrives.
     */
    String lastSearch; // 上次搜索关键字

    ImageView searchIcon;

    /**
     * Created only for TYPE_FUTURES_SEARCH. It is added as a list footer when the rebuilt list has
     * rows.
     */
    TextView clearHistoryView;

    private ImageButton dismissImageButton, dismissImageButton2;

    // 数字小键盘
    RelativeLayout priceLayout;

    /**
     * In keyboard mode 2 the amount row replaces the price row. createPopup restores the default
     * of amount hidden and price shown before applying the mode.
     */
    RelativeLayout amountLayout;

    // 保证金
    private TextView bailText;

    private TextView amountText;

    private TextView bailText3;

    /**
     * Remembered so that a bailText created later in initKeyButtons shows the most recent value
     * from setMarginText.
     */
    private String marginText = "--";

    /**
     * The title line of the number pad. It exists only after a TYPE_NUMBER layout is built, which
     * is why every setter checks it for null.
     */
    TextView numTitleText;

    private Stock selectedStock;

    public int keyboardType = TYPE_NORMAL;

    boolean shown = false;

    /** 富豪那键盘数字的个数 */
    private int futuresKeyCount;

    /** 是否显示上海能源键盘 */
    private boolean hasOilFutures;

    /**
     * When true, search rows use theme colours even in night mode. In day mode the added marker
     * and the add button are also hidden.
     */
    boolean amountMode = false;

    private boolean history = true;

    private int bottomOffset;

    // 按键预览
    private View previewTitleView;

    /**
     * Created lazily together with previewTitleView in showPreview. dismissPopups checks
     * previewTitleView and then uses previewPopup, relying on the two being created together.
     */
    private PopupWindow previewPopup = null;

    /**
     * Measured on the first preview and cached afterwards. No shown code resets it.
     */
    private int keyboardAreaHeight = 0;

    /**
     * Used only as the monitor object that scheduleSearch locks.
     */
    private SparseArray<String> searchLock = new SparseArray<>();

    /**
     * Receives the debounced MSG_SEARCH messages and also the stock detail replies requested by
     * requestQuote.
     */
    Handler searchHandler = new MySoftKeyBoardSearchHandler(this); //本地检索结果

    /**
     * True by default, and bindTargetEdit turns it off. While true, inputText, delete and clear
     * act on codeEdit, and list item clicks in the search popup are wired.
     */
    public boolean useListView = true;

    boolean itemFlag = false;

    String currentSetting = HsConfiguration.getInstance().getRuntimeConfig().getCurrentSetting();

    /**
     * Any message it receives recolours the visible list rows.
     */
    public Handler uiHandler = new Handler() {
        public void handleMessage(Message msg) {
            refreshListColors();
        }
    };

    /**
     * Only messages that carry a Stock are handled. They are treated as the result for lastSearch.
     */
    public Handler quoteHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.obj instanceof Stock) {
                handleSearchResult(lastSearch, (Stock) msg.obj);
            }
        }
    };

    /**
     * Any message it receives redraws the list rows, if an adapter exists.
     */
    Handler resultHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
        }
    };

    public MySoftKeyBoard(Activity activity) {
        // This constructor does not call init, so screen size, keyboard height and historyList
        // stay unset until setKeyboardType, refresh or the typed constructor fills them.
        this.activity = activity;
    }

    public MySoftKeyBoard(Activity activity, int type) {
        // Chains to the plain constructor, then sets the type and clears the target flag before
        // init, so init computes the height for this type.
        this(activity);
        keyboardType = type;
        keyboardTargetFlag = false;
        init();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * 显示页面
     *
     * @param position
     */
    private void showPage(int position) {
        // Resolves the index to a page key through getPageKey, where an out-of-range index falls
        // back to historyList[0]. It then shows only the page stored under that key. For example,
        // with keys "1","0", position 1 shows the page stored under "0".
        String valueStr = getPageKey(position);
        Iterator<Map.Entry<String, View>> it = pageViews.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, View> entry = it.next();
            String key = entry.getKey();
            View view = entry.getValue();
            // String.valueOf turns a null key into "null", so the comparison cannot throw.
            if (String.valueOf(valueStr).equals(key)) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides all three pages, then registers them under their config keys in config order. For
     * example, "1|0" makes the letter page index 0 and the number page index 1. Values other than
     * 0-2 are skipped, a non-numeric value makes parseInt throw, and an empty config leaves
     * pageViews empty.
     */
    private void initPageViews() {
        pageViews.clear();
        View perView = keyboardRoot.findViewById(R.id.number);
        View engView = keyboardRoot.findViewById(R.id.english);
        View digitalView = keyboardRoot.findViewById(R.id.digital);
        perView.setVisibility(View.GONE);
        engView.setVisibility(View.GONE);
        digitalView.setVisibility(View.GONE);
        String typeString = HsConfiguration.getInstance().getParamConfig().getString("softkeyboard_type");
        if (!TextUtils.isEmpty(typeString)) {
            String[] position = typeString.split("\\|");
            for (int i = 0; i < position.length; i++) {
                int index = Integer.parseInt(position[i]);
                // 0 数字 1 字母 2 纯数字
                if (index == 0) {
                    pageViews.put(position[i], perView);
                } else if (index == 1) {
                    pageViews.put(position[i], engView);
                } else if (index == 2) {
                    pageViews.put(position[i], digitalView);
                }
            }
        }
    }

    /**
     * Runs from the typed constructor and from setKeyboardType. It builds the clear-history footer
     * for futures search only, appends the config page keys to historyList, reads the oil-futures
     * flag, measures the screen and computes the height.
     */
    final void init() {
        if (keyboardType == TYPE_FUTURES_SEARCH) {
            clearHistoryView = new TextView(activity);
            clearHistoryView.setText("清除搜索记录");
            // The theme mode is refreshed before the hint colour is read, so the footer matches
            // the current mode.
            ColorUtils.refreshThemeMode();
            clearHistoryView.setTextColor(ColorUtils.getHintTextColor());
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            clearHistoryView.setMinHeight((int) activity.getResources().getDimension(R.dimen.fenshidata_numwidth));
            clearHistoryView.setGravity(Gravity.CENTER);
            clearHistoryView.setLayoutParams(params);
            clearHistoryView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    activity.getResources().getDimensionPixelSize(R.dimen.t5));
        }

        String typeString = HsConfiguration.getInstance().getParamConfig().getString("softkeyboard_type");
        hasOilFutures = HsConfiguration.getInstance().getParamConfig().getBoolean("need_shanghai_nengyuan_keyboard");
        if (!TextUtils.isEmpty(typeString)) {
            String[] position = typeString.split("\\|");
            for (int i = 0; i < position.length; i++) {
                historyList.add(position[i]);
            }
        }
        // loadScreenSize must run first, because updateKeyboardHeight derives the height and
        // popupY from screenHeight and screenWidth.
        loadScreenSize();
        updateKeyboardHeight();

        HsConfiguration.getInstance().requestSiteInfo();
    }

    private void updateKeyboardHeight() {
        // 状态栏高度
        if (BaseModuleTools.isKitKatOrLater()) {
            statusBarHeight = 0;
        } else {
            Rect frame = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            statusBarHeight = frame.top;
        }

        // The screen width is used as the popup width in every update call.
        previewOffset = screenWidth;
        // 基本键盘 设置为215dp， 选股键盘全屏
        if (keyboardType == TYPE_NORMAL || keyboardType == TYPE_FUTURES || keyboardType == TYPE_NUMBER) {
            // Fixed-height types use 215dp, which is 430 px at density 2. TYPE_NUMBER in modes 1,
            // 2 or 3 grows to 265dp, which is 530 px at the same density.
            keyboardHeight = Tool.dpToPx(215);
            if (keyboardType == TYPE_NUMBER && (keyboardMode == 1 || keyboardMode == 3)) {
                keyboardHeight = Tool.dpToPx(265);
            } else if (keyboardType == TYPE_NUMBER && keyboardMode == 2) {
                keyboardHeight = Tool.dpToPx(265);
            }
        } else {
            // Search types take the whole screen below the status bar.
            keyboardHeight = screenHeight - statusBarHeight;
        }

        // popup窗口显示高度
        popupY = screenHeight - keyboardHeight - Tool.dpToPx(70);
    }

    private void loadScreenSize() {
        // 计算popup显示坐标
        Display display = activity.getWindowManager().getDefaultDisplay();
        // 显示宽度
        DisplayMetrics metrics = new DisplayMetrics();
        // On API 17 and later, getRealMetrics includes the system bars. Earlier versions fall back
        // to getMetrics, which excludes them.
        if(Build.VERSION.SDK_INT >= 17 ){
            display.getRealMetrics(metrics);
        }else {
            display.getMetrics(metrics);
        }

        screenWidth = metrics.widthPixels;
        // 获取屏幕高度
        screenHeight = metrics.heightPixels;
    }

    public void setDrawLineListener(DrawLineLinstener drawLineListener) {
        this.drawLineListener = drawLineListener;
    }

    /**
     * 设置键盘显示类型
     *
     * @param type
     */
    public void setKeyboardType(int type) {

        // The target edit is wired on every call, even when the early return below then skips the
        // rebuild.
        if (fastListener != null) {
            targetEdit = fastListener.getTargetEdit();
            keyboardTargetFlag = true;
        } else if (drawLineListener != null) {
            drawLineListener.setOnEditListener(new DrawLineInterface() {
                public void onEditReady(EditText editText) {
                    targetEdit = editText;
                    targetEdit.selectAll();
                    keyboardTargetFlag = true;
                }
            });
        }

        // 相同类型不重新创建
        if (keyboardMode == 0 && type == keyboardType) {
            // The popup is reused only in mode 0 with an unchanged type. In modes 1-4 it is always
            // rebuilt, so mode-specific visibility and height take effect.
            return;
        }
        keyboardType = type;
        // Setting keyButtons and keyboardPopup to null makes the next createPopup inflate the new
        // layout and initKeyButtons fill a fresh array.
        keyButtons = null;
        HsLog.error(TAG, "dissmiss334");
        if (keyboardPopup != null) {
            keyboardPopup.dismiss();
            HsLog.error(TAG, "dissmiss381");
            keyboardPopup = null;
        }
        // Running init again recomputes the keyboard height for the new type.
        init();
    }

    public void setSearchEdit(EditText editText) {
        searchEdit = editText;
    }

    /**
     * 绑定搜索目标，启用搜索框特性, 成交查询，持仓查询，选股
     *
     * @param targetEdit
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bindTargetEdit(EditText targetEdit) {
        this.targetEdit = targetEdit;
        // A touch-up makes this edit the keyboard target. Returning false leaves cursor placement
        // and other default touch handling to the EditText.
        targetEdit.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    keyboardTargetFlag = true;
                }
                return false;
            }
        });

        // With list mode off, inputText and the delete keys act on the focused view or targetEdit
        // instead of codeEdit.
        useListView = false;
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
        // The cast requires the scroll view to sit in a LinearLayout. Other parents throw
        // ClassCastException here.
        scrollLayoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
    }

    private void adjustTopPadding() {
        // Extends the search top bar to 44dp plus the status bar height and pads its content below
        // the status bar. This is needed because the popup is not clipped on KitKat and later.
        if (BaseModuleTools.isKitKatOrLater()) {
            LinearLayout topLayout = (LinearLayout) keyboardPopup.getContentView().findViewById(R.id.top);
            int topPadding = Tool.getStatusBarHeight();
            topLayout.setPadding(0, topPadding, 0, 0);
            topLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Tool.dpToPx(44) + topPadding));
        }
    }

    /**
     * 显示键盘
     */
    public void showKeyboard(int curKeyboardType) {
        // curKeyboardType is a page key. For the fixed-height types it selects the page to reveal,
        // and for search types it is only passed on to createPopup.
        HsLog.error(TAG, "test curkeyboardtype" + curKeyboardType);
        // 在这里创建键盘
        keyboardPopup = createPopup(curKeyboardType);
        if (keyboardPopup == null) {
            HsLog.error(TAG, "test  获取Window为null：");
            return;
        }
        if (keyboardType == TYPE_NORMAL || keyboardType == TYPE_FUTURES || keyboardType == TYPE_NUMBER) {
            showPopup(); // 普通方式显示
            if (pageViews != null && pageViews.size() != 0) {
                // Only reveals the requested page. Other pages keep whatever visibility showPage
                // gave them.
                pageViews.get(String.valueOf(curKeyboardType)).setVisibility(View.VISIBLE);
            }
        } else {
            // Search types are placed first, then their top bar is padded and codeEdit is wired.
            // The list, buttons and colours are looked up again on every show, because the content
            // view may have been re-inflated.
            showPopupAtSearch();
            adjustTopPadding();
            initCodeEdit();
            stockListView = (ListView) keyboardPopup.getContentView().findViewById(R.id.stock_list);
            stockListView.setSelector(R.drawable.trade_list_button_background);
            clearButton = (Button) keyboardPopup.getContentView().findViewById(R.id.clear_button);
            returnButton = (Button) keyboardPopup.getContentView().findViewById(R.id.return_button);
            // App theme style "1" selects a different colour resource for the return button.
            if ("1".equals(HsConfiguration.getInstance().getParamConfig().getString("app_theme_style"))) {
                returnButton.setTextColor(activity.getResources().getColor(R.color._3491f6));
            } else {
                returnButton.setTextColor(activity.getResources().getColor(R.color.bottom_press));
            }
            returnButton.setOnClickListener(returnClickListener);
            stockListLayout = (LinearLayout) keyboardPopup.getContentView().findViewById(R.id.stock_list_layout);
            noDataLayout = (LinearLayout) keyboardPopup.getContentView().findViewById(R.id.no_data_layout);
            homeButton = (ImageButton) keyboardPopup.getContentView().findViewById(R.id.home_button);
            homeButton.setOnClickListener(hideClickListener);
            homeButton.setTag(BACK_TAG);
            clearButton.setOnClickListener(clearClickListener);
            // Item clicks are wired only in list mode. After bindTargetEdit, tapping a row does
            // nothing.
            if (useListView) {
                stockListView.setOnItemClickListener(itemClickListener);
            }

            // Night mode, outside amount mode, forces white backgrounds and dark text on the
            // search areas. Otherwise the theme colours from ColorUtils are used.
            if (nightMode && !amountMode) {
                keyboardPopup.getContentView().findViewById(R.id.top).setBackgroundColor(Color.WHITE);
                keyboardPopup.getContentView().findViewById(R.id.stock_list_layout).setBackgroundColor(Color.WHITE);
                keyboardPopup.getContentView().findViewById(R.id.search_layout).setBackgroundColor(Color.WHITE);
                codeEdit.setTextColor(0xff333333);
                codeEdit.setHintTextColor(0xff333333);
                keyboardPopup.getContentView().findViewById(R.id.top_edit)
                        .setBackgroundResource(R.drawable.edittext_background);
            } else {
                keyboardPopup.getContentView().findViewById(R.id.top).setBackgroundColor(ColorUtils.getBackgroundColor());
                keyboardPopup.getContentView().findViewById(R.id.stock_list_layout)
                        .setBackgroundColor(ColorUtils.getBackgroundColor());
                keyboardPopup.getContentView().findViewById(R.id.search_layout)
                        .setBackgroundColor(ColorUtils.getBackgroundColor());
                codeEdit.setTextColor(ColorUtils.getPrimaryTextColor());
                codeEdit.setHintTextColor(ColorUtils.getPrimaryTextColor());
                keyboardPopup.getContentView().findViewById(R.id.top_edit)
                        .setBackgroundResource(ColorUtils.getEditTextBackgroundResource());
            }
        }

    }

    final void initCodeEdit() {
        // A fresh cloud result list is created with each new search view.
        cloudStocks = new ArrayList<Stock>();
        codeEdit = (EditText) keyboardPopup.getContentView().findViewById(R.id.code_edit);

        codeEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showKeyboardPage();
            }
        });
        searchIcon = (ImageView) keyboardPopup.getContentView().findViewById(R.id.keyboard_ssimg);
        if (HsConfiguration.getInstance().getRequirementConfig().getAppType().equals("future")) {
        }
        codeEdit.setHint("输入合约代码/简拼");
        codeEdit.setGravity(Gravity.CENTER_VERTICAL);

        codeEdit.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Empty input shows the list and reloads history. A special code is consumed without
            // searching. Any other input schedules the 300 ms local search and starts a cloud
            // query at once, so the cloud query is not debounced.
            public void afterTextChanged(Editable s) {
                String input = s.toString().trim();
                lastSearch = input;
                if (input.length() == 0) {
                    stockListLayout.setVisibility(View.VISIBLE);
                    searchIcon.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    loadMyStocks(); // 加载自选股
                } else if (!handleSpecialCode(input)) {
                    searchIcon.setVisibility(View.GONE);
                    clearButton.setVisibility(View.VISIBLE);
                    scheduleSearch(input);
                    queryCloudQuote(input);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
        codeEdit.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Focus is requested on touch so the text cursor lands in the search box.
                // Returning false keeps the default touch handling.
                codeEdit.requestFocus();
                return false;
            }
        });

    }

    boolean handleSpecialCode(String code) {
        // Returns true when the code matched one of the reserved strings. The two help codes are
        // consumed and do nothing else. Matching is exact and case-sensitive.
        if (code.equals(TRADE_HELP_CODE) || code.equals(QUOTE_HELP_CODE)) {
        } else if (AUTH_CODE_CODE.equals(code)) {
            // Stores the string "true" under the login auth-code key in the runtime config, then
            // shows a toast.
            HsConfiguration.getInstance().getRuntimeConfig().setValue("key_trade_login_auth_code", "true");
            // 提示
            Tool.showToast("关闭交易登录验证码");
        } else if (LOGCAT_OPEN_CODE.equals(code)) {

            // On open, capture starts before logging is enabled. On close, logging is disabled
            // before capture stops, so nothing is written after capture ends.
            Logcat.start(activity.getApplication());
            // 打开日志文件
            LogcatH5DataCenter.setLogEnabled(true);
        } else if (LOGCAT_CLOSE_CODE.equals(code)) {

            LogcatH5DataCenter.setLogEnabled(false);
            // 关闭日志文件输出
            Logcat.stop(activity.getApplication());
        } else {
            return false;
        }

        return true;
    }

    private void showSiteDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("站点信息");
        builder.setMessage(message);
        builder.setPositiveButton(R.string.dialog_ok_btn_text, null);
        builder.show();
    }

    /**
     * 判断是否正在显示
     *
     * @return
     */
    public boolean isKeyboardShowing() {
        // Null means no popup has been built, or it was released.
        if (keyboardPopup == null) {
            return false;
        }
        return keyboardPopup.isShowing();
    }

    /**
     * 普通方式显示
     */
    private void showPopup() {
        // The system keyboard for searchEdit is hidden before anything else, even when the popup
        // is already showing. searchEdit must be non-null here.
        InputMethodManager manager = (InputMethodManager) searchEdit.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);// 通过键盘的管理器进行管理
        manager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

        if (keyboardPopup != null && keyboardPopup.isShowing()) {
            return;
        }
        if (keyboardPopup != null && keyboardPopup.isShowing()) {
            return;
        }

        if (keyboardPopup != null) {
            HsLog.error(TAG, "=======curKeyboardType===" + keyboardType);
            // For the non-futures types, slots 15-19 are first reset to the normal background.
            // Which of them is then highlighted is decided below.
            if (keyboardType != TYPE_FUTURES) {
                for (int i = 15; i < 20; i++) {
                    if (keyButtons[i] != null) {
                        keyButtons[i].setBackgroundResource(R.drawable.keyboard_but_b);
                    }
                }
            }
            // Highlight precedence is the trade listener's current price text, then the fast
            // listener's selectedPrice, then slot keyMode + 15. For example, keyMode 1 highlights
            // slot 16.
            if (tradeListener != null && tradeListener.getPriceEdit() != null) {
                String tmpPrice = tradeListener.getPriceEdit().getText().toString();
                if (!Tool.isEmpty(tmpPrice)) {
                    if (tmpPrice.equals(keyButtons[15].getText().toString())) {
                        keyButtons[15].setBackgroundResource(R.drawable.keyboard_but_a);
                    } else if (tmpPrice.equals(keyButtons[16].getText().toString())) {
                        keyButtons[16].setBackgroundResource(R.drawable.keyboard_but_a);
                    } else if (tmpPrice.equals(keyButtons[17].getText().toString())) {
                        keyButtons[17].setBackgroundResource(R.drawable.keyboard_but_a);
                    } else if (tmpPrice.equals(keyButtons[18].getText().toString())) {
                        keyButtons[18].setBackgroundResource(R.drawable.keyboard_but_a);
                    } else if (tmpPrice.equals(keyButtons[19].getText().toString())) {
                        keyButtons[19].setBackgroundResource(R.drawable.keyboard_but_a);
                    }

                }

            } else if (fastListener != null) {
                String focusPrice = selectedPrice;
                if (!Tool.isEmpty(focusPrice)) {
                    if (focusPrice.equals(keyButtons[15].getText().toString())) {
                        keyButtons[15].setBackgroundResource(R.drawable.keyboard_but_a);
                    } else if (focusPrice.equals(keyButtons[16].getText().toString())) {
                        keyButtons[16].setBackgroundResource(R.drawable.keyboard_but_a);
                    } else if (focusPrice.equals(keyButtons[17].getText().toString())) {
                        keyButtons[17].setBackgroundResource(R.drawable.keyboard_but_a);
                    } else if (focusPrice.equals(keyButtons[18].getText().toString())) {
                        keyButtons[18].setBackgroundResource(R.drawable.keyboard_but_a);
                    } else if (focusPrice.equals(keyButtons[19].getText().toString())) {
                        keyButtons[19].setBackgroundResource(R.drawable.keyboard_but_a);
                    }
                }

            } else {
                keyButtons[keyMode + 15].setBackgroundResource(R.drawable.keyboard_but_a);
            }

            // On API 21 and later without a navigation bar, the offset is 0. Otherwise the
            // navigation bar height is subtracted. For example, a 1920 px screen with a 645 px
            // keyboard and no bar gives keyboardTop 1275.
            int navHeight = Build.VERSION.SDK_INT >= 21 && !ScreenUtils.hasNavigationBar(activity) ? 0
                    : ScreenUtils.getNavigationBarHeight(activity);

            int keyboardTop = screenHeight - keyboardHeight - navHeight;
            // A finishing activity cannot show a popup, so placement stops here.
            if (activity == null || activity.isFinishing()) {
                return;
            }

            searchEdit.requestFocus();

            // With no focused view, the popup is anchored to the root of the view tracked by
            // UiManager. The one activity matched by class name anchors on keyboardRoot instead.
            if (activity.getCurrentFocus() == null) {
                if (activity.toString().contains("MyStockDetail53Activity")) {
                    keyboardPopup.showAtLocation(keyboardRoot, Gravity.TOP, 0, 0);
                    keyboardPopup.update(0, keyboardTop, previewOffset, keyboardHeight);
                    return;
                }
                try {
                    if (keyboardPopup == null) {
                        return;
                    }
                    if (UiManager.getInstance().getCurrentView() != null) {
                        keyboardPopup.showAtLocation(UiManager.getInstance().getCurrentView().getRootView(),
                                Gravity.TOP, 0, 0);

                        // The popup is shown at 0,0 and then moved by update to keyboardTop, at
                        // full width and keyboardHeight.
                        keyboardPopup.update(0, keyboardTop, previewOffset, keyboardHeight);
                        keyboardPopup.setBackgroundDrawable(HsConfiguration.getInstance().getContext().getResources()
                                .getDrawable(R.color._101410));
                    }
                } catch (Exception e) {
                }

            } else {
                try {
                    if (keyboardPopup == null) {
                        return;
                    }
                    keyboardPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
                    keyboardPopup.update(0, keyboardTop, previewOffset, keyboardHeight);
                    keyboardPopup.setBackgroundDrawable(HsConfiguration.getInstance().getContext().getResources()
                            .getDrawable(R.color._101410));

                } catch (Exception e) {
                }

            }
        }
    }

    private void showPopupAtSearch() {

        showKeyboardPage();
        // The key area is made visible before this check, so a search popup that is already
        // showing still gets its keys back.
        if (keyboardPopup != null && keyboardPopup.isShowing()) {
            return;
        }
        View showView = null;
        // topView from setTopView is the preferred anchor, and the activity's search_button is the
        // fallback. With neither, the popup is not shown but update is still called.
        if (topView != null) {
            showView = topView;
        } else {
            showView = activity.findViewById(R.id.search_button);
        }
        if (keyboardPopup != null) {
            if (showView != null) {
                keyboardPopup.showAtLocation(showView, Gravity.TOP, 0, 0);
            }
            keyboardPopup.update(0, statusBarHeight, previewOffset, keyboardHeight);
        }
    }

    private String getPageKey(int position) {

        // Walks the keys in insertion order and returns the key at that position. An out-of-range
        // position or an empty pageViews returns historyList.get(0), so historyList must be
        // non-empty in that case.
        if (position < 0 || position >= pageViews.size()) {
            return historyList.get(0);
        }
        Set<String> keySet = pageViews.keySet();
        int index = 0;
        for (String key : keySet) {
            if (index == position) {
                return key.toString();
            }
            index++;
        }
        return historyList.get(0);
    }

    public void show() {
        // -1121 is the value refresh checks to re-read the theme mode instead of forcing one.
        refresh(-1121);
    }

    /**
     * 刷新颜色并显示键盘
     */
    @SuppressLint("NewApi")
    public void refresh(int type) {
        // Size and height are recomputed on every show, so a screen size or mode change since
        // construction is picked up.
        loadScreenSize();
        updateKeyboardHeight();
        // The sentinel -1121 re-reads the theme mode. Any other value is forced into
        // ColorUtils.currentMode.
        if(type == -1121){
            ColorUtils.refreshThemeMode();
        }else{
            ColorUtils.currentMode = type;
        }
        // The activity started with activity_id "1-6" gets a transparent status bar.
        if ("1-6".equals(activity.getIntent().getStringExtra("activity_id"))) {
            BaseModuleTools.setStatusBarColor(R.color.transparent, activity);
        }
        // The scroll view gets a copy of its original parameters with the height set to popupY.
        // The original stays untouched for reset.
        LinearLayout.LayoutParams scrollParams = null;
        if (scrollView != null) {
            scrollParams = new LinearLayout.LayoutParams(scrollLayoutParams);
            scrollParams.height = popupY;
        }
        // The first page key is parsed as an int, so page keys must be numeric.
        showKeyboard(Integer.parseInt(getPageKey(0)));
        setScrollLayoutParams(scrollParams);
        // Setting the adapter to null makes the following loadMyStocks do a full reload instead of
        // a delayed rebind.
        listAdapter = null; // 清空缓存
        if (keyboardType == TYPE_FUTURES_SEARCH) {
            loadMyStocks();
        }
        if (clearHistoryView != null) {
            clearHistoryView.setTextColor(ColorUtils.getHintTextColor());
        }
        refreshListColors();
    }

    // 刷新列表颜色
    public void refreshListColors() {
        // Only the row views currently attached are recoloured. The loop stops at the first child
        // without name and code views, such as the clear-history footer.
        if (stockListView != null) {
            stockListView.setDivider(new ColorDrawable(ColorUtils.getDividerColor()));
            stockListView.setDividerHeight(1);
            int childCount = stockListView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = stockListView.getChildAt(i);
                if (view == null || view.findViewById(R.id.stock_name) == null
                        || view.findViewById(R.id.stock_code) == null) {
                    return;
                }
                ((TextView) view.findViewById(R.id.stock_name)).setTextColor(ColorUtils.getListItemTextColor());
                ((TextView) view.findViewById(R.id.stock_code)).setTextColor(ColorUtils.getListItemTextColor());
                if(nightMode){
                    view.setBackgroundColor(Color.WHITE);
                }else {
                    view.setBackgroundColor(ColorUtils.getBackgroundColor());
                }
            }
        }
    }

    private void setScrollLayoutParams(LinearLayout.LayoutParams scrollParams) {
        if (scrollView != null && scrollParams != null) {
            scrollView.setLayoutParams(scrollParams);
        }
    }

    /**
     * 依次移除显示
     */
    public void dismissPopups() {
        // The preview is closed first, then the keyboard. Dismissing a search popup fires its own
        // listener, which calls this method again and finds nothing showing.
        try {
            if (previewTitleView != null) {
                if (previewPopup.isShowing()) {
                    previewPopup.dismiss();
                }
            }
            if (keyboardPopup != null) {
                if (keyboardPopup.isShowing()) {
                    keyboardPopup.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用于重置列表滚动位置和列表项
     */
    public void reset() {
        // Closes everything, restores the scroll view, and clears codeEdit. Clearing codeEdit
        // fires afterTextChanged, which reloads history. Finally the list adapter is detached.
        dismissPopups();
        if (statusListener != null) {
            statusListener.setOpened(false);
        }
        LinearLayout.LayoutParams scrollParams = null;
        if (scrollView != null) {
            // The LinearLayout.LayoutParams copy constructor used here needs API 19. Below that,
            // scrollParams stays null and the scroll view keeps its current parameters.
            if (Build.VERSION.SDK_INT >= 19) {
                scrollParams = new LinearLayout.LayoutParams(scrollLayoutParams);
                scrollParams.weight = scrollLayoutParams.weight;
            }
        }
        setScrollLayoutParams(scrollParams);
        if (codeEdit != null) {
            codeEdit.setText("");
        }
        if (stockListView != null) {
            stockListView.setAdapter(null);
        }
    }

    /**
     * The layout, background, focus rules, key array and listeners are built only when no popup
     * exists. The keyboardMode-specific titles and visibility below are reapplied on every call.
     */
    private PopupWindow createPopup(int type) {
        HsLog.error(TAG, "test  window：" + keyboardPopup);
        HsLog.error(TAG, "test  type：==" + type + "====curKeyboardType=" + keyboardType);
        if (keyboardPopup == null) {
            int layoutId = R.layout.keyboard_normal_layout;

            // 区分键盘类型
            if (keyboardType == TYPE_SEARCH) {
                layoutId = R.layout.keyboard_search_layout;
            } else if (keyboardType == TYPE_FUTURES_SEARCH) {
                layoutId = R.layout.keyboard_futures_search;
            } else if (keyboardType == TYPE_FUTURES) {
                layoutId = R.layout.keyboard_futures_normal;
            } else if (keyboardType == TYPE_NUMBER) {
                layoutId = R.layout.keyboard_new_number; // 新数字键盘
            }
            // 创建键盘
            keyboardRoot = (ViewGroup) activity.getLayoutInflater().inflate(layoutId, null);
            // The futures keyboard in day mode takes the theme background. Every other case uses a
            // fixed grey.
            if (!nightMode && keyboardType == MySoftKeyBoard.TYPE_FUTURES) {
                keyboardRoot.setBackgroundColor(ColorUtils.getBackgroundColor());
            } else {
                keyboardRoot.setBackgroundColor(0xffd3d3d3);
            }

            HsLog.error(TAG, "test  创建Window");
            // Created at MATCH_PARENT. The real position and size are applied later by update in
            // showPopup or showPopupAtSearch.
            keyboardPopup = new PopupWindow(keyboardRoot, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            if (BaseModuleTools.isKitKatOrLater()) {
                // With clipping off, the popup may extend under the status bar. adjustTopPadding
                // compensates for this.
                keyboardPopup.setClippingEnabled(false);
            }
            keyboardPopup.setBackgroundDrawable(activity.getResources().getDrawable(R.color.popup_bg_color));

            keyboardPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            keyboardPopup.getContentView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            boolean focuable = false;
            // Only the search popups are focusable and have the dismiss chain of status,
            // keyboard-dismiss and external listeners. Fixed-height keyboards stay non-focusable,
            // so the activity's EditText keeps the focus that inputText reads.
            if (keyboardType == TYPE_SEARCH || keyboardType == TYPE_FUTURES_SEARCH) {
                focuable = true;
                keyboardPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    public void onDismiss() {
                        dismissPopups();
                        if (statusListener != null) {
                            statusListener.setOpened(false);
                        }
                        if (keyBoardDismissListener != null) {
                            // 针对交易键盘监听到消失刷新界面
                            keyBoardDismissListener.onDismiss();
                        }
                        if (dismissListener != null) {
                            dismissListener.onDismiss();
                        }
                    }
                });
            }
            keyboardPopup.setFocusable(focuable);
            keyboardPopup.setTouchable(true);
            keyboardPopup.setOutsideTouchable(outsideTouchable);
            keyboardPopup.setAnimationStyle(popupAnimStyle);

            // Keys must be looked up before bindKeyListeners, which indexes keyButtons directly.
            initKeyButtons(type);
            bindKeyListeners();
        }

        // Amount hidden and price shown is the default state for every mode. Mode 2 then swaps
        // them.
        if (amountLayout != null) {
            amountLayout.setVisibility(View.GONE);
        }
        if (priceLayout != null) {
            priceLayout.setVisibility(View.VISIBLE);
        }

        // 区分键盘模式
        if (keyboardMode == 1) {
            // Modes 1-4 use numTitleText, numPriceLayout and key 20, which exist only after a
            // TYPE_NUMBER layout is built. Mode 1 shows the tick hint and reverse key, and hides
            // the price row in quick mode when the runtime config has trade_style on.
            numTitleText.setText(hintTexts[0]);
            numPriceLayout.setVisibility(View.VISIBLE);

            if (tradeListener != null && tradeListener.isQuickMode()
                    && HsConfiguration.getInstance().getRuntimeConfig().getBoolean("trade_style")) {
                numPriceLayout.setVisibility(View.GONE);
            }
            keyButtons[20].setVisibility(View.VISIBLE);
            // Resets keys 15-19, then highlights the first whose label equals selectedPrice. An
            // empty selectedPrice usually matches nothing, so no key is highlighted.
            if (selectedPrice != null) {
                for (int i = 15; i < 20; i++) {
                    if (keyButtons[i] != null) {
                        keyButtons[i].setBackgroundResource(R.drawable.keyboard_but_b);
                    }
                }
                if (selectedPrice.equals(keyButtons[15].getText().toString())) {
                    keyButtons[15].setBackgroundResource(R.drawable.keyboard_but_a);
                } else if (selectedPrice.equals(keyButtons[16].getText().toString())) {
                    keyButtons[16].setBackgroundResource(R.drawable.keyboard_but_a);
                } else if (selectedPrice.equals(keyButtons[17].getText().toString())) {
                    keyButtons[17].setBackgroundResource(R.drawable.keyboard_but_a);
                } else if (selectedPrice.equals(keyButtons[18].getText().toString())) {
                    keyButtons[18].setBackgroundResource(R.drawable.keyboard_but_a);
                } else if (selectedPrice.equals(keyButtons[19].getText().toString())) {
                    keyButtons[19].setBackgroundResource(R.drawable.keyboard_but_a);
                }

            }
        } else if (keyboardMode == 2) {
            // Mode 2 shows the amount row with its margin and max-position texts instead of
            // prices, uses the position hint, and hides the reverse key.
            amountLayout.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.GONE);
            numTitleText.setText(hintTexts[1]);
            numPriceLayout.setVisibility(View.GONE);
            keyButtons[20].setVisibility(View.GONE);
        } else if (keyboardMode == 3) {
            // Mode 3 keeps only strategy keys 16 and 17 visible, after applying the same highlight
            // rule as mode 1.
            numTitleText.setText(hintTexts[2]);
            numPriceLayout.setVisibility(View.VISIBLE);
            keyButtons[20].setVisibility(View.GONE);
            if (selectedPrice != null) {
                for (int i = 15; i < 20; i++) {
                    if (keyButtons[i] != null) {
                        keyButtons[i].setBackgroundResource(R.drawable.keyboard_but_b);
                    }
                }
                if (selectedPrice.equals(keyButtons[15].getText().toString())) {
                    keyButtons[15].setBackgroundResource(R.drawable.keyboard_but_a);
                } else if (selectedPrice.equals(keyButtons[16].getText().toString())) {
                    keyButtons[16].setBackgroundResource(R.drawable.keyboard_but_a);
                } else if (selectedPrice.equals(keyButtons[17].getText().toString())) {
                    keyButtons[17].setBackgroundResource(R.drawable.keyboard_but_a);
                } else if (selectedPrice.equals(keyButtons[18].getText().toString())) {
                    keyButtons[18].setBackgroundResource(R.drawable.keyboard_but_a);
                } else if (selectedPrice.equals(keyButtons[19].getText().toString())) {
                    keyButtons[19].setBackgroundResource(R.drawable.keyboard_but_a);
                }
                keyButtons[15].setVisibility(View.GONE);
                keyButtons[18].setVisibility(View.GONE);
                keyButtons[19].setVisibility(View.GONE);
            }
        } else if (keyboardMode == 4) {
            // Mode 4 shows the price hint with no strategy row and no reverse key.
            numTitleText.setText(hintTexts[2]);

            numPriceLayout.setVisibility(View.GONE);
            keyButtons[20].setVisibility(View.GONE);

        }
        return keyboardPopup;
    }

    /**
     * 是否正在显示
     *
     * @return
     */
    public boolean isPopupShowing() {
        // Gives the same answer as isKeyboardShowing.
        if (keyboardPopup == null) {
            return false;
        }
        return keyboardPopup.isShowing();
    }

    /**
     * 设置保证金数据
     *
     * @param text
     */
    public void setMarginText(String text) {
        // The value is kept so that a bail text created later by initKeyButtons shows it too.
        marginText = text;
        if (bailText != null) {
            bailText.setText("每手保证金：" + text + "元");
        }
    }

    /**
     * 设置保证金是否隐藏
     *
     * @param flag
     */
    public void setBailVisible(boolean flag) {
        // The flag means hide, so true hides the margin line. setFuturesType passes !futures.
        if (bailText != null) {
            if (flag) {
                bailText.setVisibility(View.GONE);
            } else {
                bailText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示委托最大开仓手数
     *
     * @param bs
     * @param ss
     */
    public void setMaxPositionText(String bs, String ss) {

        // The text is set only once the number layout has created amountText. Earlier calls are
        // dropped.
        if (null != amountText) {
            amountText.setText("最大可开仓手数(买多" + bs + "手，卖空" + ss + "手)");
        }

    }

    private void initKeyButtons(int curType) {
        // 获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        // Uses getMetrics, which excludes system bars, to choose the variety-key text size.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;

        // Keys are looked up only when the array was set to null, which happens in
        // setKeyboardType, on first use, and never after release.
        if (keyButtons == null) {
            if (keyboardType == TYPE_FUTURES_SEARCH || keyboardType == TYPE_FUTURES) {
                if (futuresKeyMap == null) {
                    // The config is comma-separated "key:label-label-..." entries. For example,
                    // "0:a-b-c,1:d-e" gives {"0":[a,b,c], "1":[d,e]} and a total of 5 labels.
                    // Entries without ':' are skipped.
                    String futuresCodes = HsConfiguration.getInstance().getParamConfig().getString("keyboard_futures")
                            .trim();
                    futuresKeyMap = new HashMap<String, List<String>>(30);
                    String[] infos = futuresCodes.split(SEPARATOR);
                    int length = 0;
                    for (int i = 0; i < infos.length; i++) {
                        int index = infos[i].indexOf(":");
                        if (index != -1) {
                            String key = infos[i].substring(0, index);
                            String[] keys = infos[i].substring(index + 1).split("-");

                            List<String> keyList = new ArrayList<String>();
                            for (String singleKey : keys) {
                                keyList.add(singleKey);
                            }
                            futuresKeyMap.put(key, keyList);
                            length += keyList.size();
                        }
                    }
                    // When the oil keyboard is off, one label fewer is counted. For example, 5
                    // labels give futuresKeyCount 4.
                    futuresKeyCount = (hasOilFutures) ? length : length - 1;
                }
                // Ten digit slots, the variety keys, then fixed slots at futuresKeyCount+10 to
                // +18. With 20 variety keys the array has 39 slots: tabs at 30-33, oil at 34, exit
                // at 35, point at 38, while 36 and 37 stay null.
                keyButtons = new Button[futuresKeyCount + 19];
                keyButtons[0] = (Button) keyboardRoot.findViewById(R.id.futures_num_0);
                keyButtons[1] = (Button) keyboardRoot.findViewById(R.id.futures_num_1);
                keyButtons[2] = (Button) keyboardRoot.findViewById(R.id.futures_num_2);
                keyButtons[3] = (Button) keyboardRoot.findViewById(R.id.futures_num_3);
                keyButtons[4] = (Button) keyboardRoot.findViewById(R.id.futures_num_4);
                keyButtons[5] = (Button) keyboardRoot.findViewById(R.id.futures_num_5);
                keyButtons[6] = (Button) keyboardRoot.findViewById(R.id.futures_num_6);
                keyButtons[7] = (Button) keyboardRoot.findViewById(R.id.futures_num_7);
                keyButtons[8] = (Button) keyboardRoot.findViewById(R.id.futures_num_8);
                keyButtons[9] = (Button) keyboardRoot.findViewById(R.id.futures_num_9);


                // One parameter object is shared by every generated key. Weight 1 with zero width
                // splits each row evenly.
                LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                keyParams.weight = 1.0f;
                keyParams.setMargins(5, 5, 5, 5);
                // Tabs 0-3 are filled, or 0-4 when oil is shown. The oil rows are hidden when it
                // is not.
                int keylengths = 4; // 默认上海能源不显示
                if (hasOilFutures) {
                    keylengths = 5;
                } else {
                    keyboardRoot.findViewById(R.id.linearLayout_futures_oil_first).setVisibility(View.GONE);
                    keyboardRoot.findViewById(R.id.linearLayout_futures_oil_second).setVisibility(View.GONE);
                    keyboardRoot.findViewById(R.id.linearLayout_futures_oil_three).setVisibility(View.GONE);
                }
                int firstKeys = 10;
                for (int i = 0; i < keylengths; i++) {
                    List<String> keyList = futuresKeyMap.get(String.valueOf(i));
                    if (keyList != null) {
                        int length = keyList.size();
                        int half;
                        // Lists longer than five split over two rows, with (n+1)/2 labels in the
                        // first. For example, 7 labels give rows of 4 and 3, while 5 labels all go
                        // in the first row.
                        if (keyList.size() > 5) {
                            half = (keyList.size() + 1) / 2;
                        } else {
                            half = keyList.size();
                        }

                        Drawable drawable;
                        Drawable drawable2;

                        LinearLayout firstRow = null;
                        LinearLayout secondRow = null;
                        LinearLayout secondRow2 = null;
                        // Tab index to rows: 0 and anything unmatched go to the "dl" rows, 1 to
                        // "zz", 2 to "sh", 3 to "zj", and 4 to "oil". The third row is looked up
                        // but not filled.
                        switch (i) {
                            case 1:
                                firstRow = (LinearLayout) keyboardRoot.findViewById(R.id.linearLayout_futures_zz_first);
                                secondRow = (LinearLayout) keyboardRoot.findViewById(R.id.linearLayout_futures_zz_second);
                                secondRow2 = (LinearLayout) keyboardRoot.findViewById(R.id.linearLayout_futures_zz_three);
                                break;
                            case 2:
                                firstRow = (LinearLayout) keyboardRoot.findViewById(R.id.linearLayout_futures_sh_first);
                                secondRow = (LinearLayout) keyboardRoot.findViewById(R.id.linearLayout_futures_sh_second);
                                secondRow2 = (LinearLayout) keyboardRoot.findViewById(R.id.linearLayout_futures_sh_three);
                                break;
                            case 3:
                                firstRow = (LinearLayout) keyboardRoot.findViewById(R.id.linearLayout_futures_zj_first);
                                secondRow = (LinearLayout) keyboardRoot.findViewById(R.id.linearLayout_futures_zj_second);
                                secondRow2 = (LinearLayout) keyboardRoot.findViewById(R.id.linearLayout_futures_zj_three);
                                break;
                            case 4:
                                firstRow = (LinearLayout) keyboardRoot.findViewById(R.id.linearLayout_futures_oil_first);
                                secondRow = (LinearLayout) keyboardRoot.findViewById(R.id.linearLayout_futures_oil_second);
                                secondRow2 = (LinearLayout) keyboardRoot.findViewById(R.id.linearLayout_futures_oil_three);
                                break;
                            default:
                                firstRow = (LinearLayout) keyboardRoot.findViewById(R.id.linearLayout_futures_dl_first);
                                secondRow = (LinearLayout) keyboardRoot.findViewById(R.id.linearLayout_futures_dl_second);
                                secondRow2 = (LinearLayout) keyboardRoot.findViewById(R.id.linearLayout_futures_dl_three);
                                break;
                        }
                        for (int j = 0; j < half; j++) {
                            keyButtons[firstKeys] = new Button(activity);
                            // Screens at least 720 px wide get larger text: 12 in the first row
                            // and 14 in the second, against 10 otherwise.
                            if (width >= 720) {
                                keyButtons[firstKeys].setTextSize(12);
                            } else {
                                keyButtons[firstKeys].setTextSize(10);
                            }
                            keyButtons[firstKeys].setPadding(0, 0, 0, 0);
                            keyButtons[firstKeys].setText(keyList.get(j));
                            drawable = HsConfiguration.getInstance().getContext().getResources()
                                    .getDrawable(R.drawable.keyboard_but_a);
                            keyButtons[firstKeys].setBackgroundDrawable(drawable);
                            firstRow.addView(keyButtons[firstKeys], keyParams);
                            // firstKeys carries over between tabs, so every tab's keys land in one
                            // continuous run starting at slot 10.
                            firstKeys++;
                        }
                        for (int j = half; j < length; j++) {
                            keyButtons[firstKeys] = new Button(activity);
                            keyButtons[firstKeys].setText(keyList.get(j));
                            if (width >= 720) {
                                keyButtons[firstKeys].setTextSize(14);

                            } else {
                                keyButtons[firstKeys].setTextSize(10);
                            }
                            keyButtons[firstKeys].setPadding(0, 0, 0, 0);
                            drawable2 = HsConfiguration.getInstance().getContext().getResources()
                                    .getDrawable(R.drawable.keyboard_but_a);
                            keyButtons[firstKeys].setBackgroundDrawable(drawable2);
                            secondRow.addView(keyButtons[firstKeys], keyParams);
                            firstKeys++;
                        }
                    }
                }
                // The fixed controls follow directly after the variety keys. Without oil, slot +14
                // stays null and the oil tab is hidden.
                keyButtons[futuresKeyCount + 10] = (Button) keyboardRoot.findViewById(R.id.futures_name_dl);
                keyButtons[futuresKeyCount + 11] = (Button) keyboardRoot.findViewById(R.id.futures_name_zz);
                keyButtons[futuresKeyCount + 12] = (Button) keyboardRoot.findViewById(R.id.futures_name_sh);
                keyButtons[futuresKeyCount + 13] = (Button) keyboardRoot.findViewById(R.id.futures_name_zj);
                if (hasOilFutures) {
                    keyButtons[futuresKeyCount + 14] = (Button) keyboardRoot.findViewById(R.id.futures_name_oil);

                } else {
                    keyboardRoot.findViewById(R.id.futures_name_oil).setVisibility(View.GONE);
                }

                keyButtons[futuresKeyCount + 15] = (Button) keyboardRoot.findViewById(R.id.futures_exit);

                deleteButton = (Button) keyboardRoot.findViewById(R.id.futures_delete);
                okButton = (Button) keyboardRoot.findViewById(R.id.futures_ok);
                transferButton = (Button) keyboardRoot.findViewById(R.id.futures_tranfer);
                keyButtons[futuresKeyCount + 18] = (Button) keyboardRoot.findViewById(R.id.futures_point);

                // The decimal point key is hidden in futures search and shown in the futures order
                // keyboard.
                if (keyboardType == TYPE_FUTURES_SEARCH) {
                    keyButtons[futuresKeyCount + 18].setVisibility(View.GONE);
                } else {
                    keyButtons[futuresKeyCount + 18].setVisibility(View.VISIBLE);
                }

            } else if (keyboardType == TYPE_NUMBER) { // new number keyboard

                priceLayout = (RelativeLayout) keyboardRoot.findViewById(R.id.price_layout);
                amountLayout = (RelativeLayout) keyboardRoot.findViewById(R.id.amount_relayout);
                amountText = (TextView) keyboardRoot.findViewById(R.id.amount_text);
                bailText = (TextView) keyboardRoot.findViewById(R.id.bail_text);
                bailText.setText("每手保证金：" + marginText + "元");
                // Number-pad slots: 0-9 are digits, 10 is the dot, 11 dismisses, 12 is the "if"
                // key, 13 deletes, 14 is the point key, 15-19 are the five price strategies, and
                // 20 is the reverse key.
                keyButtons = new Button[21];
                keyButtons[0] = (Button) keyboardRoot.findViewById(R.id.num_0);
                keyButtons[1] = (Button) keyboardRoot.findViewById(R.id.num_1);
                keyButtons[2] = (Button) keyboardRoot.findViewById(R.id.num_2);
                keyButtons[3] = (Button) keyboardRoot.findViewById(R.id.num_3);
                keyButtons[4] = (Button) keyboardRoot.findViewById(R.id.num_4);
                keyButtons[5] = (Button) keyboardRoot.findViewById(R.id.num_5);
                keyButtons[6] = (Button) keyboardRoot.findViewById(R.id.num_6);
                keyButtons[7] = (Button) keyboardRoot.findViewById(R.id.num_7);
                keyButtons[8] = (Button) keyboardRoot.findViewById(R.id.num_8);
                keyButtons[9] = (Button) keyboardRoot.findViewById(R.id.num_9);
                keyButtons[10] = (Button) keyboardRoot.findViewById(R.id.num_dian);
                keyButtons[11] = (Button) keyboardRoot.findViewById(R.id.num_dismiss);

                keyButtons[12] = (Button) keyboardRoot.findViewById(R.id.num_if);
                // Keys 12, 13 and 20 are restyled grey after every layout pass, through a listener
                // that is never removed.
                addLayoutListener(12);
                keyButtons[13] = (Button) keyboardRoot.findViewById(R.id.num_del);// 退格
                addLayoutListener(13);
                keyButtons[14] = (Button) keyboardRoot.findViewById(R.id.num_point);
                keyButtons[15] = (Button) keyboardRoot.findViewById(R.id.paidui_price);
                keyButtons[16] = (Button) keyboardRoot.findViewById(R.id.duishou_price);
                keyButtons[17] = (Button) keyboardRoot.findViewById(R.id.shi_price);
                keyButtons[18] = (Button) keyboardRoot.findViewById(R.id.zuixin_price);
                keyButtons[19] = (Button) keyboardRoot.findViewById(R.id.chao_price);
                keyButtons[20] = (Button) keyboardRoot.findViewById(R.id.num_reverse);

                addLayoutListener(20);
                numPriceLayout = (LinearLayout) keyboardRoot.findViewById(R.id.num_prilayout);

                numTitleText = (TextView) keyboardRoot.findViewById(R.id.num_tvtext);
                dismissImageButton = (ImageButton) keyboardRoot.findViewById(R.id.image_dismiss);
                dismissImageButton2 = (ImageButton) keyboardRoot.findViewById(R.id.image_dismiss2);
            } else {
                // Slots 0-14 and 57-62 are on the number page, 15-56 are on the letter page (15-24
                // are digits and 25-50 are a-z), and 63-78 are on the digital page.
                keyButtons = new Button[79];
                keyButtons[0] = (Button) keyboardRoot.findViewById(R.id.num_0);
                keyButtons[1] = (Button) keyboardRoot.findViewById(R.id.num_1);
                keyButtons[2] = (Button) keyboardRoot.findViewById(R.id.num_2);
                keyButtons[3] = (Button) keyboardRoot.findViewById(R.id.num_3);
                keyButtons[4] = (Button) keyboardRoot.findViewById(R.id.num_4);
                keyButtons[5] = (Button) keyboardRoot.findViewById(R.id.num_5);
                keyButtons[6] = (Button) keyboardRoot.findViewById(R.id.num_6);
                keyButtons[7] = (Button) keyboardRoot.findViewById(R.id.num_7);
                keyButtons[8] = (Button) keyboardRoot.findViewById(R.id.num_8);
                keyButtons[9] = (Button) keyboardRoot.findViewById(R.id.num_9);
                keyButtons[10] = (Button) keyboardRoot.findViewById(R.id.num_point);
                keyButtons[11] = (Button) keyboardRoot.findViewById(R.id.num_600);
                keyButtons[12] = (Button) keyboardRoot.findViewById(R.id.num_601);
                keyButtons[13] = (Button) keyboardRoot.findViewById(R.id.num_002);
                keyButtons[14] = (Button) keyboardRoot.findViewById(R.id.num_300);
                keyButtons[15] = (Button) keyboardRoot.findViewById(R.id.eng_0);
                keyButtons[16] = (Button) keyboardRoot.findViewById(R.id.eng_1);
                keyButtons[17] = (Button) keyboardRoot.findViewById(R.id.eng_2);
                keyButtons[18] = (Button) keyboardRoot.findViewById(R.id.eng_3);
                keyButtons[19] = (Button) keyboardRoot.findViewById(R.id.eng_4);
                keyButtons[20] = (Button) keyboardRoot.findViewById(R.id.eng_5);
                keyButtons[21] = (Button) keyboardRoot.findViewById(R.id.eng_6);
                keyButtons[22] = (Button) keyboardRoot.findViewById(R.id.eng_7);
                keyButtons[23] = (Button) keyboardRoot.findViewById(R.id.eng_8);
                keyButtons[24] = (Button) keyboardRoot.findViewById(R.id.eng_9);
                keyButtons[25] = (Button) keyboardRoot.findViewById(R.id.eng_a);
                keyButtons[26] = (Button) keyboardRoot.findViewById(R.id.eng_b);
                keyButtons[27] = (Button) keyboardRoot.findViewById(R.id.eng_c);
                keyButtons[28] = (Button) keyboardRoot.findViewById(R.id.eng_d);
                keyButtons[29] = (Button) keyboardRoot.findViewById(R.id.eng_e);
                keyButtons[30] = (Button) keyboardRoot.findViewById(R.id.eng_f);
                keyButtons[31] = (Button) keyboardRoot.findViewById(R.id.eng_g);
                keyButtons[32] = (Button) keyboardRoot.findViewById(R.id.eng_h);
                keyButtons[33] = (Button) keyboardRoot.findViewById(R.id.eng_i);
                keyButtons[34] = (Button) keyboardRoot.findViewById(R.id.eng_j);
                keyButtons[35] = (Button) keyboardRoot.findViewById(R.id.eng_k);
                keyButtons[36] = (Button) keyboardRoot.findViewById(R.id.eng_l);
                keyButtons[37] = (Button) keyboardRoot.findViewById(R.id.eng_m);
                keyButtons[38] = (Button) keyboardRoot.findViewById(R.id.eng_n);
                keyButtons[39] = (Button) keyboardRoot.findViewById(R.id.eng_o);
                keyButtons[40] = (Button) keyboardRoot.findViewById(R.id.eng_p);
                keyButtons[41] = (Button) keyboardRoot.findViewById(R.id.eng_q);
                keyButtons[42] = (Button) keyboardRoot.findViewById(R.id.eng_r);
                keyButtons[43] = (Button) keyboardRoot.findViewById(R.id.eng_s);
                keyButtons[44] = (Button) keyboardRoot.findViewById(R.id.eng_t);
                keyButtons[45] = (Button) keyboardRoot.findViewById(R.id.eng_u);
                keyButtons[46] = (Button) keyboardRoot.findViewById(R.id.eng_v);
                keyButtons[47] = (Button) keyboardRoot.findViewById(R.id.eng_w);
                keyButtons[48] = (Button) keyboardRoot.findViewById(R.id.eng_x);
                keyButtons[49] = (Button) keyboardRoot.findViewById(R.id.eng_y);
                keyButtons[50] = (Button) keyboardRoot.findViewById(R.id.eng_z);
                keyButtons[51] = (Button) keyboardRoot.findViewById(R.id.eng_blank_space);
                keyButtons[52] = (Button) keyboardRoot.findViewById(R.id.eng_changecase);
                keyButtons[53] = (Button) keyboardRoot.findViewById(R.id.eng_123);
                keyButtons[54] = (Button) keyboardRoot.findViewById(R.id.eng_exit);
                keyButtons[55] = (Button) keyboardRoot.findViewById(R.id.eng_enter);
                keyButtons[56] = (Button) keyboardRoot.findViewById(R.id.eng_del);
                keyButtons[57] = (Button) keyboardRoot.findViewById(R.id.num_abc);
                keyButtons[58] = (Button) keyboardRoot.findViewById(R.id.num_hide);
                keyButtons[59] = (Button) keyboardRoot.findViewById(R.id.num_enter);
                keyButtons[60] = (Button) keyboardRoot.findViewById(R.id.num_del);
                keyButtons[61] = (Button) keyboardRoot.findViewById(R.id.num_if);
                keyButtons[62] = (Button) keyboardRoot.findViewById(R.id.num_00);
                keyButtons[63] = (Button) keyboardRoot.findViewById(R.id.digital_num_0);
                keyButtons[64] = (Button) keyboardRoot.findViewById(R.id.digital_num_1);
                keyButtons[65] = (Button) keyboardRoot.findViewById(R.id.digital_num_2);
                keyButtons[66] = (Button) keyboardRoot.findViewById(R.id.digital_num_3);
                keyButtons[67] = (Button) keyboardRoot.findViewById(R.id.digital_num_4);
                keyButtons[68] = (Button) keyboardRoot.findViewById(R.id.digital_num_5);
                keyButtons[69] = (Button) keyboardRoot.findViewById(R.id.digital_num_6);
                keyButtons[70] = (Button) keyboardRoot.findViewById(R.id.digital_num_7);
                keyButtons[71] = (Button) keyboardRoot.findViewById(R.id.digital_num_8);
                keyButtons[72] = (Button) keyboardRoot.findViewById(R.id.digital_num_9);
                keyButtons[73] = (Button) keyboardRoot.findViewById(R.id.digital_num_00);
                keyButtons[74] = (Button) keyboardRoot.findViewById(R.id.digital_num_abc);
                keyButtons[75] = (Button) keyboardRoot.findViewById(R.id.digital_num_hide);
                keyButtons[76] = (Button) keyboardRoot.findViewById(R.id.digital_num_enter);
                keyButtons[77] = (Button) keyboardRoot.findViewById(R.id.digital_num_del);
                keyButtons[78] = (Button) keyboardRoot.findViewById(R.id.digital_num_point);
                // Pages must be registered before showPage(0) can resolve index 0 to a key.
                initPageViews();
                showPage(0);

                // The pages themselves consume every touch, so taps between keys do not fall
                // through the popup, and a lift anywhere closes the preview.
                for (Map.Entry<String, View> entry : pageViews.entrySet()) {
                    entry.getValue().setOnTouchListener(keyTouchListener);
                }
            }
        }
    }

    private void addLayoutListener(final int position) {
        Button button = null;
        // The try/catch turns an out-of-range index into a skipped registration.
        try {
            button = keyButtons[position];
        } catch (Exception e) {
        }
        if (button == null) {
            return;
        }
        button.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                if (keyButtons == null || keyButtons[position] == null) {
                    return;
                }
                if (position == 12 || position == 13) {
                    keyButtons[position].setBackgroundResource(R.drawable.gray_normal);
                } else if (position == 20) {
                    keyButtons[position].setBackgroundResource(R.drawable.gray_normal);
                    keyButtons[position].setTextColor(Color.GRAY);
                }
            }
        });
    }

    /**
     * 截取控件图像
     *
     * @param view
     * @return
     */
    private Drawable getViewDrawable(View view) {
        try {
            // Turning the drawing cache off and on forces a fresh capture. The bitmap is copied
            // because the view reuses its cache. Any failure returns null, so the preview keeps
            // its previous background.
            view.setDrawingCacheEnabled(false);
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            keyBitmap = Bitmap.createBitmap(view.getDrawingCache());
            if (keyBitmap.isRecycled()) {
                return null;
            }
            return new BitmapDrawable(activity.getResources(), keyBitmap);
        } catch (Exception ex) {

            return null;
        }
    }

    private void bindKeyListeners() {
        // 需要判断类型, 什么类型显示什么键盘
        if (keyboardType == TYPE_FUTURES_SEARCH || keyboardType == TYPE_FUTURES) {
            // Slots 0-9 insert digits, and the variety keys from slot 10 insert their label. Both
            // paths end in inputText.
            for (int i = 0; i < futuresKeyCount + 10; i++) {
                if (keyButtons[i] != null) {
                    if (i >= 10) {
                        keyButtons[i].setOnClickListener(futuresDigitListener);
                    } else {
                        keyButtons[i].setOnClickListener(digitClickListener);
                    }
                }
            }
            keyButtons[futuresKeyCount + 10].setOnClickListener(futuresNameListener);
            keyButtons[futuresKeyCount + 11].setOnClickListener(futuresNameListener);
            keyButtons[futuresKeyCount + 12].setOnClickListener(futuresNameListener);
            keyButtons[futuresKeyCount + 13].setOnClickListener(futuresNameListener);
            if (hasOilFutures) {
                keyButtons[futuresKeyCount + 14].setOnClickListener(futuresNameListener);
            }
            keyButtons[futuresKeyCount + 15].setOnClickListener(hideClickListener);

            deleteButton.setOnClickListener(deleteClickListener);
            deleteButton.setOnLongClickListener(longClickListener);

            okButton.setOnClickListener(enterClickListener);
            // Switching to the general keyboard sets the popup to null and shows it again, so the
            // new layout is built at once.
            transferButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    setKeyboardType(TYPE_NORMAL);
                    show();
                }
            });
            // The decimal point key of the futures order keyboard is hidden, but it still gets a
            // listener that would insert ".".
            if (keyboardType == TYPE_FUTURES) {
                keyButtons[futuresKeyCount + 18].setVisibility(View.GONE);

                keyButtons[futuresKeyCount + 18].setOnClickListener(reverseClickListener);
            }

            deleteButton.setOnTouchListener(buttonTouchListener);
            okButton.setOnTouchListener(buttonTouchListener);

        } else if (keyboardType == TYPE_NUMBER) {
            // Digits and the dot insert text, 11 closes, and 12 and 20 insert their labels. Both
            // 13 and 14 delete one character. Slots 15-19 set a price strategy through
            // priceClickListener.
            for (int i = 0; i <= 20; i++) {
                if (keyButtons[i] != null) {
                    if (i <= 10) {
                        keyButtons[i].setOnClickListener(digitClickListener);
                    } else if (i == 11) {

                        keyButtons[11].setOnClickListener(hideClickListener);
                    } else if (i == 12) {

                        keyButtons[12].setOnClickListener(ifClickListener);
                    } else if (i == 13) {
                        keyButtons[13].setOnClickListener(deleteLongClickListener);
                    } else if (i == 14) {
                        keyButtons[14].setOnClickListener(deleteClickListener);
                    } else if (i == 20) {
                        keyButtons[20].setOnClickListener(reverseButtonListener);
                    } else {
                        keyButtons[i].setOnClickListener(priceClickListener);
                    }
                }
            }
            dismissImageButton.setOnClickListener(hideClickListener);
            dismissImageButton2.setOnClickListener(hideClickListener);
        } else {
            // ---------- 普通键盘和交易键盘都调用此方法 ---------
            for (int i = 0; i <= 50; i++) {
                // Slots 0-50 insert their label: digits, shortcut prefixes such as 600, and
                // letters. Slot 51 and slot 52 (through switchClickListener) both toggle letter
                // case.
                keyButtons[i].setOnClickListener(digitClickListener);
            }
            for (int i = 63; i <= 72; i++) {
                keyButtons[i].setOnClickListener(digitClickListener);
            }

            keyButtons[51].setOnClickListener(caseClickListener);
            keyButtons[52].setOnClickListener(switchClickListener);

            keyButtons[61].setOnClickListener(digitClickListener);
            keyButtons[62].setOnClickListener(digitClickListener);
            keyButtons[73].setOnClickListener(digitClickListener);

            keyButtons[54].setOnClickListener(hideClickListener);
            keyButtons[58].setOnClickListener(hideClickListener);
            keyButtons[75].setOnClickListener(hideClickListener);
            keyButtons[78].setOnClickListener(digitClickListener);
            keyButtons[55].setOnClickListener(enterClickListener);
            keyButtons[59].setOnClickListener(enterClickListener);
            keyButtons[76].setOnClickListener(enterClickListener);
            keyButtons[56].setOnLongClickListener(longClickListener);
            keyButtons[60].setOnLongClickListener(longClickListener);
            keyButtons[56].setOnClickListener(deleteClickListener);
            keyButtons[60].setOnClickListener(deleteClickListener);
            keyButtons[77].setOnClickListener(deleteClickListener);
            keyButtons[77].setOnLongClickListener(longClickListener);
            // The three page-switch keys cycle pages. Enter and hide keys close the keyboard, and
            // the delete keys remove one character on click or clear the field on long press.
            keyButtons[53].setOnClickListener(modeClickListener);
            keyButtons[57].setOnClickListener(modeClickListener);
            keyButtons[74].setOnClickListener(modeClickListener);
        }
        // Every key shows the magnified preview on touch. The listener returns false, so the click
        // listeners above still fire.
        for (Button button : keyButtons) {
            if (button != null) {
                button.setOnTouchListener(buttonTouchListener);
            }
        }

    }

    public void setStatusListener(KeyBoardStatus keyBoardStatus) {
        statusListener = keyBoardStatus;
    }

    /**
     * 输入法设置窗口消失监听
     */
    public interface KeyBoardStatus {

        View getAnchorView();

        /**
         * Called with false whenever the keyboard closes through this class.
         */
        void setOpened(boolean flag);

    }

    public void setAmountView(boolean amountMode, TextView amountView) {
        this.amountMode = amountMode;
        this.amountView = amountView;
    }

    public void setAmountMode(boolean amountMode) {
        this.amountMode = amountMode;

    }

    /**
     * 注册由本键盘输入的编辑框，其 tag（code/num/pire/stopLossPrice/stopLossTriggerPrice）决定点击后弹出的键盘
     */
    public void registerEditText(EditText editText) {
        editText.setOnTouchListener(new MySoftKeyBoardEditTouchListener(this));
    }

    /**
     * 设置键盘模式：0 普通 1 交易数字键盘 2 最大下单量键盘 3 止损价键盘 4 止损触发价键盘
     */
    public void setKeyboardMode(int mode) {
        // Read by createPopup and updateKeyboardHeight, so a new mode shows only after the popup
        // is rebuilt, for example by setKeyboardType.
        keyboardMode = mode;
    }

    /**
     * 按合约是否为期货显示或隐藏每手保证金
     */
    public void setFuturesType(boolean futures) {
        setBailVisible(!futures);
    }

    /**
     * 向当前输入框插入文字
     */
    void inputText(String value) {
        // The target is codeEdit in list mode and the activity's focused view otherwise. If that
        // is not an EditText, targetEdit is used when its tag is "num" or "pire".
        View focusView = activity.getCurrentFocus();
        if (useListView) {
            focusView = codeEdit;
        }
        if (focusView != null && focusView instanceof EditText) {
            try {
                EditText edit = (EditText) focusView;
                int start = edit.getSelectionStart();
                int end = edit.getSelectionEnd();
                // A reversed selection is normalised, then the selected range is replaced by
                // value. For example, "123" with selection 1-2 and value "9" becomes "193".
                if (start > end) {
                    int temp = end;
                    end = start;
                    start = temp;
                }
                // Input type 2 is InputType.TYPE_CLASS_NUMBER. Only the first character is
                // checked, so "." and letters are rejected. An empty value makes charAt throw,
                // which the catch prints.
                if (edit.getInputType() == 2) {
                    char ch = value.charAt(0);
                    if (ch < '0' || ch > '9') {
                        return;
                    }
                }
                String text = edit.getText().toString();
                String newText = text.substring(0, start) + value + text.substring(end);
                String oldText = edit.getText().toString();
                // The futures trade listener is notified before the text changes.
                if (tradeListener != null && tradeListener.getPriceEdit() != null && keyboardType == TYPE_FUTURES) {
                    tradeListener.onInput();
                }
                edit.setText(newText);
                // The cursor always moves to the end, even when the text was inserted in the
                // middle.
                edit.setSelection(edit.getText().toString().length());
                if (fastListener != null) {
                    fastListener.onInput(edit, value);
                }
                if (useListView && oldText.length() != 0 && stockListView.getAdapter() == null) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (targetEdit != null && "num".equals(targetEdit.getTag())) {
            try {
                EditText edit = targetEdit;
                int start = edit.getSelectionStart();
                int end = edit.getSelectionEnd();
                // A "num" target whose text contains 价, such as a price label written by
                // priceClickListener, is replaced whole by the pressed key instead of having it
                // appended.
                if (edit.getText().toString().contains("价")) {
                    edit.setText(value);
                    edit.setSelection(edit.getText().toString().length());
                    return;
                }
                if (start > end) {
                    int temp = end;
                    end = start;
                    start = temp;
                }
                if (edit.getInputType() == 2) {
                    char ch = value.charAt(0);
                    if (ch < '0' || ch > '9') {
                        return;
                    }
                }
                String text = edit.getText().toString();
                edit.setText(text.substring(0, start) + value + text.substring(end));
                edit.setSelection(edit.getText().toString().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (targetEdit != null && "pire".equals(targetEdit.getTag())) {
            try {
                EditText edit = targetEdit;
                int start = edit.getSelectionStart();
                int end = edit.getSelectionEnd();
                if (start > end) {
                    int temp = end;
                    end = start;
                    start = temp;
                }
                if (edit.getInputType() == 2) {
                    char ch = value.charAt(0);
                    if (ch < '0' || ch > '9') {
                        return;
                    }
                }
                String text = edit.getText().toString();
                edit.setText(text.substring(0, start) + value + text.substring(end));
                edit.setSelection(edit.getText().toString().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示按键预览
     */
    void showPreview(View view) {
        // Any earlier preview is closed first, so at most one is visible.
        dismissPreview();
        view.getLeft();
        // The key area height is measured once, from the view that matches the current type.
        if (keyboardAreaHeight == 0) {
            if (keyboardType == TYPE_FUTURES_SEARCH) {
                keyboardAreaHeight = keyboardPopup.getContentView().findViewById(R.id.keyboard_futures).getHeight();
            } else if (keyboardType == TYPE_FUTURES) {
                keyboardAreaHeight = keyboardPopup.getContentView().findViewById(R.id.keyborad_futures_id).getHeight();
            } else if (keyboardType == TYPE_NUMBER) {
                keyboardAreaHeight = keyboardPopup.getContentView().findViewById(R.id.number_layout).getHeight();
            } else {
                keyboardAreaHeight = keyboardPopup.getContentView().findViewById(R.id.keyborad_id).getHeight();
            }
        }
        View parent = (View) view.getParent();
        if (parent.getId() == R.id.a_line_layout) {
            View rowParent = (View) parent.getParent();
        } else if (parent.getId() == R.id.z_line_layout) {
            View rowParent = (View) parent.getParent();
        } else if (parent.getId() == R.id.linearLayout_futures_dl_first
                || parent.getId() == R.id.linearLayout_futures_dl_second
                || parent.getId() == R.id.linearLayout_futures_zz_first
                || parent.getId() == R.id.linearLayout_futures_zz_second
                || parent.getId() == R.id.linearLayout_futures_sh_first
                || parent.getId() == R.id.linearLayout_futures_sh_second) {
            if (parent.getId() == R.id.linearLayout_futures_zz_first
                    || parent.getId() == R.id.linearLayout_futures_dl_second
                    || parent.getId() == R.id.linearLayout_futures_zz_second
                    || parent.getId() == R.id.linearLayout_futures_sh_second) {
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                float density = metrics.density;
            }
            View rowParent = (View) parent.getParent();
        }
        // The preview is 6/5 the key's width and 4/3 its height, sits directly above the key, and
        // is centred horizontally. For example, a 100x120 key at (300,1500) gives a 120x160
        // preview at (290,1340).
        int previewWidth = view.getWidth() * 6 / 5;
        int previewHeight = view.getHeight() * 4 / 3;
        if (previewTitleView == null) {
            View previewView = activity.getLayoutInflater().inflate(R.layout.keyboard_presspriview_item, null);
            previewTitleView = previewView.findViewById(R.id.title_text);
            previewPopup = new PopupWindow(previewView);
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int width = view.getWidth();
        // The key's current look is captured and used as the preview background, so the preview
        // magnifies the key as drawn.
        Drawable background = getViewDrawable(view);
        if (background != null) {
            previewTitleView.setBackgroundDrawable(background);
        }
        try {
            // The preview is shown at the key's corner first, then update moves and resizes it. A
            // preview wider than the screen is clamped to the screen width.
            previewPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.LEFT,
                    location[0], location[1]);
            if (previewWidth > screenWidth) {
                previewWidth = screenWidth;
            }
            location[0] -= (previewWidth - width) / 2;
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            previewPopup.update(location[0], location[1] - previewHeight, previewWidth, previewHeight);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    final void dismissPreview() {
        if (previewPopup != null && previewPopup.isShowing()) {
            previewPopup.dismiss();
        }
    }

    final void hideKeyboardPage() {
        // Each type keeps its keys in a different container, so the id is chosen by keyboardType.
        if (keyboardType == TYPE_FUTURES_SEARCH) {
            keyboardRoot.findViewById(R.id.keyboard_futures).setVisibility(View.GONE);
        } else if (keyboardType == TYPE_FUTURES) {
            keyboardRoot.findViewById(R.id.keyborad_futures_id).setVisibility(View.GONE);
        } else if (keyboardType == TYPE_NUMBER) {
            keyboardRoot.findViewById(R.id.number_layout).setVisibility(View.GONE);
        } else {
            keyboardRoot.findViewById(R.id.keyborad_id).setVisibility(View.GONE);
        }
    }

    final void showKeyboardPage() {
        if (keyboardType == TYPE_FUTURES_SEARCH) {
            keyboardRoot.findViewById(R.id.keyboard_futures).setVisibility(View.VISIBLE);
        } else if (keyboardType == TYPE_FUTURES) {
            keyboardRoot.findViewById(R.id.keyborad_futures_id).setVisibility(View.VISIBLE);
        } else if (keyboardType == TYPE_NUMBER) {
            keyboardRoot.findViewById(R.id.number_layout).setVisibility(View.VISIBLE);
        } else {
            keyboardRoot.findViewById(R.id.keyborad_id).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 高亮选中的交易所标签
     */
    final void selectFuturesTab(int index) {
        // All tabs are reset and then tab index is highlighted, with out-of-range indexes leaving
        // none highlighted. Only backgrounds change here; queryCloudQuote takes its exchange
        // filter from which second rows are visible.
        Drawable normal = HsConfiguration.getInstance().getContext().getResources()
                .getDrawable(R.drawable.s_keyboard_but_b4);
        keyboardPopup.getContentView().findViewById(R.id.futures_name_dl).setBackgroundDrawable(normal);
        keyboardPopup.getContentView().findViewById(R.id.futures_name_zz).setBackgroundDrawable(normal);
        keyboardPopup.getContentView().findViewById(R.id.futures_name_sh).setBackgroundDrawable(normal);
        keyboardPopup.getContentView().findViewById(R.id.futures_name_zj).setBackgroundDrawable(normal);
        keyboardPopup.getContentView().findViewById(R.id.futures_name_oil).setBackgroundDrawable(normal);
        switch (index) {
            case 0:
                keyboardPopup.getContentView().findViewById(R.id.futures_name_dl)
                        .setBackgroundDrawable(HsConfiguration.getInstance().getContext().getResources()
                        .getDrawable(R.drawable.s_keyboard_but_a4));
                break;
            case 1:
                keyboardPopup.getContentView().findViewById(R.id.futures_name_zz)
                        .setBackgroundDrawable(HsConfiguration.getInstance().getContext().getResources()
                        .getDrawable(R.drawable.s_keyboard_but_a4));
                break;
            case 2:
                keyboardPopup.getContentView().findViewById(R.id.futures_name_sh)
                        .setBackgroundDrawable(HsConfiguration.getInstance().getContext().getResources()
                        .getDrawable(R.drawable.s_keyboard_but_a4));
                break;
            case 3:
                keyboardPopup.getContentView().findViewById(R.id.futures_name_zj)
                        .setBackgroundDrawable(HsConfiguration.getInstance().getContext().getResources()
                        .getDrawable(R.drawable.s_keyboard_but_a4));
                break;
            case 4:
                keyboardPopup.getContentView().findViewById(R.id.futures_name_oil)
                        .setBackgroundDrawable(HsConfiguration.getInstance().getContext().getResources()
                        .getDrawable(R.drawable.s_keyboard_but_a4));
                break;
            default:
                break;
        }
    }

    private void scheduleSearch(String keyword) {
        // Debounce: typing "a", "ab", "abc" within 300 ms delivers only "abc", because each call
        // removes the pending message first.
        synchronized (searchLock) {
            searchHandler.removeMessages(MSG_SEARCH);
            sendSearchMessage(keyword);
        }
    }

    private void sendSearchMessage(String keyword) {
        Message message = Message.obtain();
        message.what = MSG_SEARCH;
        message.obj = keyword;
        searchHandler.sendMessageDelayed(message, 300L);
    }

    private void handleSearchResult(String code, Stock stock) {
        // With useShortCode on, codes of up to three characters are not selected. A code such as
        // "05" is prefixed to "1005" and parsed, and the result is discarded. Longer codes, or any
        // code with the flag off, go to selectStock.
        if (code == null) {
            return;
        }
        if (code.length() <= 3 && useShortCode) {
            String shortCode = code.length() > 1 && code.startsWith("0") ? "10" + code : code;
            try {
                Integer.parseInt(shortCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            selectStock(code, stock);
        }
    }

    void selectStock(String code, Stock stock) {
        // An empty or null code does nothing. A null stock shows a "does not exist" toast with the
        // code. Otherwise the stock is kept, its detail is requested with the reply going to
        // searchHandler, and the keyboard closes.
        if (code != null && code.length() != 0) {
            if (stock == null) {
                String message = "代码" + code + "不存在!";
                HsToast.makeText(activity, message, 1).show();
            } else {
                selectedStock = stock;
                requestQuote(selectedStock);
                dismissPopups();
                if (statusListener != null) {
                    statusListener.setOpened(false);
                }
            }
            return;
        }
    }

    private void requestQuote(Stock stock) {
        H5DataCenter.getInstance().requestStockDetail(stock, searchHandler, null);
    }

    /**
     * 用于展示数据
     *
     * @param myDatas
     * @param stocks
     * @return
     */
    ArrayList<Map<String, String>> buildAdapterData(MyData[] myDatas, StockInfoNew[] stocks) {
        // Rows are built only where both stocks[i] and myDatas[i] are non-null, so skipped entries
        // shift later rows up. "exist" holds the text "true" or "false" from
        // MyStockTool.containsStock, and myDatas must be non-null when stocks is.
        ArrayList<Map<String, String>> arrayList = new ArrayList<Map<String, String>>();

        if (stocks == null) {
            return arrayList;
        }
        for (int i = 0; stocks != null && i < stocks.length; i++) {
            Map<String, String> stockMap = new HashMap<String, String>(100);
            StockInfoNew info = stocks[i];
            if (info == null) {
                continue;
            }
            // 遍历筛选后的集合, 插入到数据中
            if (i < myDatas.length && myDatas[i] != null) {
                stockMap.put("exist", "" + MyStockTool.containsStock(stocks[i]));
                stockMap.put("codeAndName", myDatas[i].codeAndName);
                arrayList.add(stockMap);
            }
        }
        return arrayList;
    }

    /**
     * 加载搜索历史记录
     */
    final void loadMyStocks() {
        // When an adapter already exists, only a rebind is posted to historyHandler 300 ms later.
        // Otherwise the history is read again, the parallel arrays are rebuilt and trend quotes
        // are requested. stockQuoteHandler then creates the adapter.
        if (stockInfoList == null) {
            stockInfoList = new ArrayList<StockInfoNew>();
        } else {
            stockInfoList.clear();
        }
        if (stockObjects != null) {
            stockObjects.clear();
        } else {
            stockObjects = new ArrayList<Stock>();
        }
        if (listAdapter != null) {
            historyHandler.removeMessages(1);
            Message message = Message.obtain();
            message.what = 1;
            message.obj = 1;
            historyHandler.sendMessageDelayed(message, 300);
            return;
        }
        loading = true;
        myDataList.clear();
        // 加载历史纪录
        historyCodes = HsConfiguration.getInstance().getRuntimeConfig().getSearchStocks();
        if (stockListView != null) {
            stockListView.removeFooterView(clearHistoryView);
        }
        StringBuilder quoteCodes = new StringBuilder();
        stockInfoItems = new StockInfoNew[historyCodes.size()];
        stockInfoArray = new StockInfoNew[historyCodes.size()];
        myDataArray = new MyData[historyCodes.size()];
        if (historyCodes != null && historyCodes.size() > 0) {
            // The loop walks backwards while myDataList inserts at the front, so myDataList ends
            // in history order. myDataArray and stockInfoArray are indexed by the history position
            // itself.
            for (int i = historyCodes.size() - 1; i >= 0; i--) {
                String historyCode = historyCodes.get(i).toString();
                String[] codeSplit = historyCode.split("_");
                // Entries with fewer than three underscore parts are skipped and leave null slots.
                // For an entry "T_C_N", the quote code is "C.T" (like 600000.SH) and codeAndName
                // is "C,N," plus the code type.
                if (codeSplit.length >= 3) {
                    // 格式为：600000.SH
                    if (Tool.isEmpty(quoteCodes.toString())) {
                        quoteCodes.append(codeSplit[1] + "." + codeSplit[0]);
                    } else {
                        quoteCodes.append(SEPARATOR + codeSplit[1] + "." + codeSplit[0]);
                    }
                    stockInfoItems[i] = new StockInfoNew();
                    stockInfoItems[i].setStockTypeCode(codeSplit[0]);
                    stockInfoItems[i].setCode(codeSplit[1]);
                    stockInfoItems[i].setStockName(codeSplit[2]);

                    CodeInfo codeInfo;

                    String code = codeSplit[1];

                    // Futures, option and spot entries parse their type text into the code type,
                    // using the fallback that Tool.parseInt is given. All other markets use code
                    // type 0.
                    if (Tool.isFuturesType(codeSplit[0]) || Tool.isOptionType(codeSplit[0])
                            || Tool.isSpotType(codeSplit[0])) {
                        codeInfo = new CodeInfo(code, (short) Tool.parseInt(
                                codeSplit[0], 4352));
                    } else {
                        codeInfo = new CodeInfo(code, 0);
                    }
                    MyData myData = new MyData();
                    myData.codeInfo = codeInfo;
                    myData.stockName = stockInfoItems[i].getStockName();
                    myData.stockInfo = stockInfoItems[i];
                    myData.codeAndName = codeSplit[1] + "," + codeSplit[2] + "," + codeInfo.getCodeType();
                    myDataArray[i] = myData;
                    myDataList.add(0, myData);
                    Stock stock = new Stock();
                    stock.setCodeAndType(stockInfoItems[i].getCode(),stockInfoItems[i].getStockTypeCode());
                    stockObjects.add(stock);
                    stockInfoArray[i] = stockInfoItems[i];
                }

            }
            // The reply arrives on stockQuoteHandler, which ignores its contents and builds the
            // list from the arrays filled above.
            H5DataCenter.getInstance().requestTrendList(stockObjects, stockQuoteHandler, null);
        }
    }

    /**
     * 设置选项
     *
     * @param optionTexts
     * @param optionNames
     */
    public TextView setOptionTexts(String[] optionTexts, String[] optionNames, float ticsizePrice) {
        // optionTexts needs at least three entries for modes 3 and 4. A null optionNames keeps the
        // current labels. Without a number layout the title is not updated, and the return value
        // is null.
        hintTexts = optionTexts;
        if (optionNames != null) {
            priceLabels = optionNames;
        }
        priceTick = ticsizePrice;

        if (keyboardMode == 1) {
            if (numTitleText != null) {
                numTitleText.setText(optionTexts[0]);
            }
        } else if (keyboardMode == 2) {
            if (numTitleText != null) {
                numTitleText.setText(optionTexts[1]);
            }
        } else if (keyboardMode == 3) {
            if (numTitleText != null) {
                numTitleText.setText(optionTexts[2]);
            }
        } else if (keyboardMode == 4) {
            if (numTitleText != null) {
                numTitleText.setText(optionTexts[2]);
            }
        }
        return numTitleText;
    }

    /**
     * 判定品种是否为期货
     *
     * @param stockType
     * @return
     */
    private boolean isFutureMarket(long stockType) {
        return MarketTypeUtils.getMarket((int) stockType) == 8192;
    }

    /**
     * 快捷选项对应数据对象
     */
    static class MyData {
        /**
         * The codeAndName field holds "code,name,codeType". The adapter shows split[1] as the name
         * and split[0] as the code.
         */
        CodeInfo codeInfo;
        StockInfoNew stockInfo;
        String codeAndName = "";
        String stockName = "";
    }

    /**
     * Caches the row's child views in the row's tag, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        LinearLayout layout;
        TextView stockNameView;
        TextView existMarkView;
        TextView stockCodeView;
        ImageView addButton;
    }

    /**
     * Shows one row per map with an "exist" flag and a "codeAndName" string. setItems swaps the
     * data without notifying, so callers reattach the adapter afterwards.
     */
    class MySimpleAdapter extends BaseAdapter {
        final MySoftKeyBoard board = MySoftKeyBoard.this;

        public String addedText = "已添加";

        ArrayList<Map<String, String>> items;

        private LayoutInflater inflater;

        public MySimpleAdapter(Context context, ArrayList<Map<String, String>> list) {
            items = list;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {

            return items.size();
        }

        @Override
        public Object getItem(int position) {

            return items.get(position);
        }

        public void setItems(ArrayList<Map<String, String>> list) {

            items = list;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Map<String, String> dataMap = items.get(position);
            final String existStatus = dataMap.get("exist");
            final String codeAndName = dataMap.get("codeAndName");
            StockInfoNew infoNew = null;
            // A row with no "exist" entry produces no view.
            if (existStatus != null) {
                final ViewHolder holder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.keyboard_list_item, null);
                    holder = new ViewHolder();
                    holder.layout = (LinearLayout) convertView.findViewById(R.id.keyboard_list_item_layout);
                    holder.stockNameView = (TextView) convertView.findViewById(R.id.stock_name);
                    holder.existMarkView = (TextView) convertView.findViewById(R.id.exist_mystock);
                    holder.stockCodeView = (TextView) convertView.findViewById(R.id.stock_code);
                    holder.addButton = (ImageView) convertView.findViewById(R.id.add_mystock);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // "true" shows the added marker and hides the add button. Any other value shows
                // the add button.
                if (existStatus.startsWith("true")) {
                    holder.existMarkView.setVisibility(View.VISIBLE);
                    holder.existMarkView.setText(addedText);
                    holder.addButton.setVisibility(View.GONE);
                } else if (existStatus.startsWith("kuaijie")) {
                    holder.existMarkView.setVisibility(View.GONE);
                    holder.existMarkView.setText("");
                    holder.addButton.setVisibility(View.VISIBLE);
                } else {
                    holder.existMarkView.setVisibility(View.GONE);
                    holder.existMarkView.setText("");
                    holder.addButton.setVisibility(View.VISIBLE);
                }

                String[] split = codeAndName.split(SEPARATOR);

                // In day-mode amount mode both the marker and the add button are hidden, leaving
                // name and code only.
                if (amountMode && !nightMode) {
                    holder.existMarkView.setVisibility(View.GONE);
                    holder.addButton.setVisibility(View.GONE);
                }
                // 代码, 股票名称
                holder.stockNameView.setText(split[1]);
                holder.stockCodeView.setText(split[0]);

                // Codes longer than ten characters drop to 14sp to fit.
                if (split[0].length() > 10) {
                    holder.stockCodeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }

                holder.stockNameView.setTextColor(ColorUtils.getListItemTextColor());
                holder.existMarkView.setTextColor(ColorUtils.getMarkerColor());
                holder.stockCodeView.setTextColor(ColorUtils.getListItemTextColor());
                if(nightMode&&!amountMode){
                    convertView.setBackgroundColor(Color.WHITE);
                }else {
                    convertView.setBackgroundColor(ColorUtils.getBackgroundColor());
                }

                // Looked up by list position in stockInfoArray, which is indexed by history
                // position. A position outside the array gives null, and the add button then does
                // nothing.
                final StockInfoNew stockInfoNew = stockInfoArray != null && position >= 0
                        && position < stockInfoArray.length ? stockInfoArray[position] : infoNew;
                holder.addButton.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        Map<String, String> item = items.get(position);
                        // Adding happens only when the flag is exactly "false" and stock info is
                        // known. The flag is set to "true" before adding, so repeated taps do
                        // nothing.
                        if (!"false".equals(item.get("exist")) || stockInfoNew == null) {
                            return;
                        }
                        item.put("exist", "true");
                        String code = codeAndName.split(SEPARATOR)[0];
                        Stock stock = new Stock();
                        stock.setCodeAndType(code, stockInfoNew.getStockTypeCode());
                        MyStockTool.addStock(stockInfoNew);
                        notifyDataSetChanged();
                    }
                });

                return convertView;
            }
            return null;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

    }

    // ---------------------- 按键监听 --------------------------

    View.OnTouchListener keyTouchListener = new View.OnTouchListener() {
        // Returning true consumes the touch, so page backgrounds do not pass taps through to the
        // window below.
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismissPreview();
            }
            return true;
        }
    };

    private View.OnTouchListener buttonTouchListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // Delete and OK show no preview. Every press closes the preview on lift or cancel.
                if (v != deleteButton && v != okButton) {
                    showPreview(v);
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                dismissPreview();
            }
            return false;
        }
    };

    // 默认键盘监听
    private View.OnClickListener digitClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // Inserts the key's visible label, so relabelling a key, as the case toggle does,
            // changes what it types.
            String value = ((Button) v).getText().toString();
            inputText(value);
        }
    };

    private View.OnClickListener caseClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            Button button = (Button) view;

            // 切换大小写
            for (int i = 25; i <= 50; i++) {
                if (keyButtons[i] != null) {
                    String text = keyButtons[i].getText().toString();
                    String upperText = text.toUpperCase(Locale.CHINA);
                    if (text.equals(upperText)) {
                        text = text.toLowerCase(Locale.CHINA);
                        button.setText("大写");
                    } else {
                        text = upperText;
                        button.setText("小写");
                    }
                    keyButtons[i].setText(text);
                }
            }
        }
    };

    /**
     * 期货品种按键监听
     */
    private View.OnClickListener futuresDigitListener = new View.OnClickListener() {
        public void onClick(View view) {
            inputText(((Button) view).getText().toString());
        }
    };

    /**
     * 返回键监听
     */
    private View.OnClickListener returnClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            // Closes the keyboard, restores the scroll view and clears the search box through
            // reset.
            reset();
        }
    };

    private View.OnClickListener hideClickListener = new View.OnClickListener() {
        // Closes the preview and keyboard and reports setOpened(false). No dismiss callbacks run
        // for the fixed-height types.
        public void onClick(View view) {
            dismissPopups();
            if (statusListener != null) {
                statusListener.setOpened(false);
            }
        }
    };

    private View.OnClickListener enterClickListener = new View.OnClickListener() {
        // For search popups, dismissPopups already triggers the popup's dismiss listener, so
        // keyBoardDismissListener may be called twice.
        public void onClick(View view) {
            dismissPopups();
            if (statusListener != null) {
                statusListener.setOpened(false);
            }
            if (keyBoardDismissListener != null) {
                keyBoardDismissListener.onDismiss();
            }
        }
    };

    View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        public boolean onLongClick(View view) {
            // A long press empties the whole field, whereas a single delete removes one character.
            View focusView = useListView ? codeEdit : getFocusView();
            if (focusView instanceof EditText) {
                ((EditText) focusView).setText("");
            }
            return true;
        }
    };

    View.OnClickListener reverseClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            // Always inserts ".", whatever the key's label.
            inputText(".");
        }
    };

    View.OnClickListener switchClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            caseClickListener.onClick(view);
        }
    };

    // 切换数字/字母页面
    View.OnClickListener modeClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            // Finds the last visible page and advances cyclically. For example, with three pages
            // and index 2 visible, index 0 is shown next. An empty map passes 0, which getPageKey
            // maps to historyList[0].
            int index = 0;
            int current = 0;
            for (View page : pageViews.values()) {
                if (page.getVisibility() == View.VISIBLE) {
                    current = index;
                }
                index++;
            }
            showPage(pageViews.size() == 0 ? 0 : (current + 1) % pageViews.size());
        }
    };

    View.OnClickListener futuresNameListener = new View.OnClickListener() {
        public void onClick(View view) {
            // Maps the tab ids to indexes 1-4. The first tab and any unknown id become 0.
            int id = view.getId();
            int index = 0;
            if (id == R.id.futures_name_zz) {
                index = 1;
            } else if (id == R.id.futures_name_sh) {
                index = 2;
            } else if (id == R.id.futures_name_zj) {
                index = 3;
            } else if (id == R.id.futures_name_oil) {
                index = 4;
            }
            selectFuturesTab(index);
        }
    };

    View.OnClickListener clearClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            if (codeEdit != null) {
                codeEdit.setText("");
            }
        }
    };

    View.OnClickListener priceClickListener = new View.OnClickListener() {
        // Keeps the label as selectedPrice, highlights only this key, and writes the label itself,
        // such as 对手价, into the focused edit in place of its text.
        public void onClick(View view) {
            String value = ((Button) view).getText().toString();
            selectedPrice = value;
            for (int i = 15; i < 20; i++) {
                if (keyButtons[i] != null) {
                    keyButtons[i].setBackgroundResource(R.drawable.keyboard_but_b);
                }
            }
            view.setBackgroundResource(R.drawable.keyboard_but_a);
            View focusView = getFocusView();
            if (focusView instanceof EditText) {
                ((EditText) focusView).setText(value);
                ((EditText) focusView).setSelection(value.length());
            }
        }
    };

    View.OnClickListener deleteLongClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            // Deletes exactly as the plain delete key does.
            deleteClickListener.onClick(view);
        }
    };

    View.OnClickListener ifClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            inputText(((Button) view).getText().toString());
        }
    };

    View.OnClickListener reverseButtonListener = new View.OnClickListener() {
        public void onClick(View view) {
            inputText(((Button) view).getText().toString());
        }
    };

    // 删除光标前一个字符
    View.OnClickListener deleteClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            // Removes only the character before the selection start, ignoring any selected range.
            // For example, "1234" with the cursor at 2 becomes "134". Nothing happens at position
            // 0.
            View focusView = useListView ? codeEdit : getFocusView();
            if (!(focusView instanceof EditText)) {
                return;
            }
            EditText edit = (EditText) focusView;
            int start = edit.getSelectionStart();
            if (start > 0) {
                edit.getText().delete(start - 1, start);
            }
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions are checked against myDataList, so a click on the footer, past the data,
            // is ignored.
            if (position < 0 || position >= myDataList.size()) {
                return;
            }
            MyData data = myDataList.get(position);
            if (data.stockInfo == null) {
                return;
            }
            Stock stock = new Stock();
            stock.setCodeAndType(data.stockInfo.getCode(), data.stockInfo.getStockTypeCode());
            handleSearchResult(data.stockInfo.getCode(), stock);
        }
    };

    public Handler historyHandler = new Handler() {
        public void handleMessage(Message msg) {
            // what 1 rebinds the existing adapter with freshly built rows. what 2 shows the
            // no-data view when obj is not a non-empty List.
            if (msg.what == 1) {
                if (listAdapter != null && stockListView != null) {
                    listAdapter.setItems(buildAdapterData(myDataArray, stockInfoItems));
                    stockListView.setAdapter(listAdapter);
                }
            } else if (msg.what == 2) {
                boolean empty = !(msg.obj instanceof List) || ((List<?>) msg.obj).isEmpty();
                if (noDataLayout != null && stockListLayout != null) {
                    noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
                    stockListLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
                }
            }

        }
    };

    // 数据加载完成后, 更新列表
    public Handler stockQuoteHandler = new Handler() {

        public void handleMessage(Message msg) {
            // The loading flag is cleared before the list null check, so it resets even when the
            // view is gone.
            loading = false;
            if (stockListView == null) {
                return;
            }
            listAdapter = new MySimpleAdapter(activity, buildAdapterData(myDataArray, stockInfoItems));
            stockListView.setAdapter(listAdapter);
            // The footer is removed and then added again, so repeated replies never stack two
            // footers.
            if (keyboardType == TYPE_FUTURES_SEARCH && clearHistoryView != null && listAdapter.getCount() != 0) {
                stockListView.removeFooterView(clearHistoryView);
                stockListView.addFooterView(clearHistoryView);
            }
        }
    };

    /**
     * 检索页面帮助站点数据
     *
     * @param code
     */
    public static List<String> searchHelpItems(String code) {
        // Outside the "future" app type, the static list is replaced on every call. Matching is by
        // prefix on the trimmed entry, so an empty code returns every entry.
        if (!HsConfiguration.getInstance().getRequirementConfig().getAppType().equals("future")) {
            helpItems = new String[]{"0,首页", "00,使用帮助", "03,上证指数", "04,深证成指", "31,创业板涨跌幅", "60,沪深A股", "61,上A涨幅", "62,上B涨幅", "63,深A涨幅",
                    "64,深B涨幅", "65,上债涨幅", "66,深债涨幅", "666,上证指数", "999,中证指数"};
        }
        List<String> hintList = new ArrayList<String>();
        for (int i = 0; i < helpItems.length; i++) {
            if (helpItems[i].trim().startsWith(code)) {
                hintList.add(helpItems[i]);
            }
        }
        return hintList;
    }

    public void release() {
        // keyboardPopup must be non-null here. Both popups are set to null so a later show builds
        // new ones.
        keyboardPopup.dismiss();
        if (previewPopup != null) {
            previewPopup.dismiss();
        }
        HsLog.error(TAG, "dissmiss2753");
        keyboardPopup = null;
        previewPopup = null;
    }

    /**
     * 设置止损止盈选项
     *
     * @param type
     */
    public void setStopLossOptions(String type, float ticsizePrice) {
        // Only "stopLoss" with a non-zero tick writes real hints. A null type or zero tick
        // restores placeholders, and any other type leaves hintTexts unchanged.
        keyMode = 1;

        priceTick = ticsizePrice;
        if (type != null && ticsizePrice != 0) {
            if ("stopLoss".equals(type)) {
                hintTexts = new String[]{"最小变动价为" + Tool.formatNumber("" + ticsizePrice) + ",涨停--,跌停--", "最大平仓手数0","价格（最小变动价位：" + Tool.formatNumber("" + ticsizePrice) + "）"};
            }
        } else {
            hintTexts = new String[]{"最小变动价为--，涨停--，跌停--", "最大开仓手数--", "价格（最小变动价位：--）"};
        }

        if (priceLabels != null) {
            priceLabels = priceLabels.clone();
        }

        if (numTitleText != null) {
            // The title update is posted to the UI thread through runOnUiThread.
            activity.runOnUiThread(new Runnable() {

                public void run() {
                    numTitleText.setText(hintTexts[0]);
                }
            });
        }
    }

    /**
     * 设置下单键盘的提示信息
     */
    public TextView setOrderOptions(String orderKeyboardType, String[] name, float ticsizePrice,
                                    double maxPrice, double minPrice, int maxPositions) {
        keyMode = 1;
        priceTick = ticsizePrice;
        // decimalLength counts the fraction digits of the formatted tick. For example, "0.05" has
        // length 4 with the dot at 1, so 4 - 1 - 1 = 2, and the limit prices are formatted to two
        // decimals. A zero tick keeps -1 and skips that formatting.
        int decimalLength = -1;
        // A null type builds the same hints as "open". A maximum of 0 positions is shown as "--"
        // only in the opening hints.
        if (orderKeyboardType == null) {
            if (ticsizePrice == 0 || String.valueOf(ticsizePrice).length() == 0) {

            } else {
                if (Tool.formatNumber(String.valueOf(ticsizePrice)).contains(".")) {
                    decimalLength = Tool.formatNumber(String.valueOf(ticsizePrice)).length()
                            - Tool.formatNumber(String.valueOf(ticsizePrice)).indexOf(".") - 1;
                }
            }
            if (-1 != decimalLength) {
                hintTexts = new String[]{
                        "最小变动价为" + Tool.formatNumber("" + ticsizePrice) + "," + "涨停" + Tool.formatDecimal(decimalLength,
                                Tool.formatNumber("" + maxPrice)) + "," + "跌停" + Tool.formatDecimal(decimalLength,
                                Tool.formatNumber("" + minPrice)), "最大开仓手数" + ((maxPositions == 0) ? "--" : maxPositions),

                        "价格（最小变动价位：" + Tool.formatNumber("" + ticsizePrice) + "）"};
            } else {
                hintTexts = new String[]{
                        "最小变动价为" + Tool.formatNumber("" + ticsizePrice) + "," + "涨停" + Tool.formatNumber("" + maxPrice)
                                + "," + "跌停" + Tool.formatNumber("" + minPrice),
                        "最大开仓手数" + ((maxPositions == 0) ? "--" : maxPositions),
                        "价格（最小变动价位：" + Tool.formatNumber("" + ticsizePrice) + "）",};
            }

        } else {
            if (ticsizePrice == 0 || String.valueOf(ticsizePrice).length() == 0) {

            } else {
                if (Tool.formatNumber(String.valueOf(ticsizePrice)).contains(".")) {
                    decimalLength = Tool.formatNumber(String.valueOf(ticsizePrice)).length()
                            - Tool.formatNumber(String.valueOf(ticsizePrice)).indexOf(".") - 1;
                }
            }
            if (decimalLength != -1) {
                if ("open".equals(orderKeyboardType)) {
                    hintTexts = new String[]{
                            "最小变动价为" + Tool.formatNumber("" + ticsizePrice) + "," + "涨停" + Tool.formatDecimal(
                                    decimalLength, Tool.formatNumber("" + maxPrice)) + "," + "跌停"
                                    + Tool.formatDecimal(decimalLength, Tool.formatNumber("" + minPrice)),
                            "最大开仓手数" + ((maxPositions == 0) ? "--" : maxPositions),
                            "价格（最小变动价位：" + Tool.formatNumber("" + ticsizePrice) + "）"};

                } else if ("ping".equals(orderKeyboardType)) {
                    hintTexts = new String[]{
                            "最小变动价为" + Tool.formatNumber("" + ticsizePrice) + "," + "涨停" + Tool.formatDecimal(
                                    decimalLength, Tool.formatNumber("" + maxPrice)) + "," + "跌停"
                                    + Tool.formatDecimal(decimalLength, Tool.formatNumber("" + minPrice)),
                            "最大平仓手数" + maxPositions,
                            "价格（最小变动价位：" + Tool.formatNumber("" + ticsizePrice) + "）"};

                } else if ("stopLoss".equals(orderKeyboardType)) {
                    hintTexts = new String[]{
                            "最小变动价为" + Tool.formatNumber("" + ticsizePrice) + "," +
                                    "涨停" + Tool.formatNumber("" + maxPrice) + "," +
                                    "跌停" + Tool.formatNumber("" + minPrice),
                            "最大平仓手数" + maxPositions,
                            "价格（最小变动价位：" + Tool.formatNumber("" + ticsizePrice) + "）"};


                }
            } else {
                if ("open".equals(orderKeyboardType)) {
                    hintTexts = new String[]{
                            "最小变动价为" + Tool.formatNumber("" + ticsizePrice) + "," + "涨停" + Tool.formatNumber("" + maxPrice)
                                    + "," + "跌停" + Tool.formatNumber("" + minPrice),
                            "最大开仓手数" + ((maxPositions == 0) ? "--" : maxPositions),
                            "价格（最小变动价位：" + Tool.formatNumber("" + ticsizePrice) + "）"};
                } else if ("ping".equals(orderKeyboardType)) {
                    hintTexts = new String[]{
                            "最小变动价为" + Tool.formatNumber("" + ticsizePrice) + "," +
                                    "涨停" + Tool.formatNumber("" + maxPrice) + "," +
                                    "跌停" + Tool.formatNumber("" + minPrice),
                            "最大平仓手数" + maxPositions,
                            "价格（最小变动价位：" + Tool.formatNumber("" + ticsizePrice) + "）"};
                } else if ("stopLoss".equals(orderKeyboardType)) {
                    hintTexts = new String[]{
                            "最小变动价为" + Tool.formatNumber("" + ticsizePrice) + "," +
                                    "涨停" + Tool.formatNumber("" + maxPrice) + "," +
                                    "跌停" + Tool.formatNumber("" + minPrice),
                            "最大平仓手数" + maxPositions,
                            "价格（最小变动价位：" + Tool.formatNumber("" + ticsizePrice) + "）"};
                }

            }

        }
        if (name != null) {
            priceLabels = name.clone();
        }
        keyMode = 1;
        // When the trade listener reports a different stock code, the strategy highlight resets to
        // key 16. lastCode is updated afterwards, so the same code keeps the user's choice.
        if (tradeListener != null && tradeListener.getPriceEdit() != null) {
            String stockCode = tradeListener.getStockCode();
            if (lastCode == null || !lastCode.equals(stockCode)) {
                if (keyboardType != TYPE_FUTURES && keyButtons != null) {
                    for (int i = 15; i < 20; i++) {
                        if (keyButtons[i] != null) {
                            keyButtons[i].setBackgroundResource(R.drawable.keyboard_but_b);
                        }
                    }
                    keyButtons[16].setBackgroundResource(R.drawable.keyboard_but_a);
                }
            }
            lastCode = stockCode;
        }

        this.priceTick = ticsizePrice;
        // The title is picked by keyboardMode, using the same index rule as createPopup, and
        // posted to the UI thread.
        if (keyboardMode == 1) {
            if (numTitleText != null) {
                activity.runOnUiThread(new Runnable() {

                    public void run() {
                        numTitleText.setText(hintTexts[0]);
                    }
                });
            }
        } else if (keyboardMode == 2) {
            if (numTitleText != null) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {

                        numTitleText.setText(hintTexts[1]);
                    }
                });
            }
        } else if (keyboardMode == 3) {
            if (numTitleText != null) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        numTitleText.setText(hintTexts[2]);
                    }
                });
            }
        } else if (keyboardMode == 4) {
            if (numTitleText != null) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        numTitleText.setText(hintTexts[2]);
                    }
                });
            }
        }
        return numTitleText;
    }

    /**
     * 允许键盘外部触摸
     */
    public void enableOutsideTouch() {
        outsideTouchable = true;
    }

    /**
     * 禁止键盘外部触摸
     */
    public void disableOutsideTouch() {
        outsideTouchable = false;
    }

    public View getFocusView() {
        // The activity's current focus is the default. Once the target flag is set, targetEdit
        // wins even when it is not focused.
        View dFocusView = activity.getCurrentFocus();
        if (Boolean.valueOf(keyboardTargetFlag)) {
            dFocusView = targetEdit;
        }
        return dFocusView;
    }

    /**
     * 检索代码
     */
    public synchronized void queryCloudQuote(String keyword) {
        // The exchange filter comes from whichever second key row is visible, checked in the order
        // dl, zz, sh, zj, oil, with the first match winning. An empty filter is passed when none
        // is visible, the futures key area is hidden, or there is no root. Results go to
        // MySoftKeyBoardCloudSearchCallback.
        CloudQuoteModel quoteModel = new CloudQuoteModel();
        if (cloudStocks == null) {
            cloudStocks = new ArrayList<Stock>();
        } else {
            cloudStocks.clear();
        }
        // 根据当前显示的交易所确定检索范围
        String typeCodes = "";
        if (keyboardRoot == null || keyboardRoot.findViewById(R.id.keyboard_futures).getVisibility() == View.GONE) {

        } else {
            View dalianLine = keyboardRoot.findViewById(R.id.linearLayout_futures_dl_second);
            if (dalianLine != null && dalianLine.getVisibility() == View.VISIBLE) {
                typeCodes = "XDCE,XDCE-O";
            } else {
                View zhengzhouLine = keyboardRoot.findViewById(R.id.linearLayout_futures_zz_second);
                if (zhengzhouLine != null && (zhengzhouLine).getVisibility() == View.VISIBLE) {
                    typeCodes = "XZCE,XZCE-O";
                } else {
                    View shanghaiLine = keyboardRoot.findViewById(R.id.linearLayout_futures_sh_second);
                    if (shanghaiLine != null && shanghaiLine.getVisibility() == View.VISIBLE) {
                        typeCodes = "XSGE,XSGE-O";
                    } else {
                        View zhongjinLine = keyboardRoot.findViewById(R.id.linearLayout_futures_zj_second);
                        if (zhongjinLine != null && zhongjinLine.getVisibility() == View.VISIBLE) {
                            typeCodes = "CCFX";
                        } else {
                            View nengyuanLine = keyboardRoot.findViewById(R.id.linearLayout_futures_oil_second);
                            if (nengyuanLine != null && nengyuanLine.getVisibility() == View.VISIBLE) {
                                typeCodes = "XINE,XINE-O";
                            } else {
                                typeCodes = "";
                            }

                        }
                    }
                }
            }
        }
        quoteModel.queryWizard(keyword, typeCodes, new MySoftKeyBoardCloudSearchCallback(this));

    }

    public void setOptionNames(String[] names) {
        priceLabels = names;
    }

    /** 当前快捷键（价格策略）标签列表 */
    public List<String> getList() {
        // Arrays.asList returns a fixed-size list backed by priceLabels, so writes through it
        // change the labels.
        return priceLabels == null ? new ArrayList<String>() : Arrays.asList(priceLabels);
    }

    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        int resourceId = 0;
        // Only checks that the config_showNavigationBar resource exists, not its value. When it
        // exists, the system navigation_bar_height dimension is returned in pixels.
        int rid = context.getResources().getIdentifier(
                "config_showNavigationBar", "bool", "android");
        if (rid != 0) {
            resourceId = context.getResources().getIdentifier(
                    "navigation_bar_height", "dimen", "android");
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void setTradeKeyBoardListener(TradeKeyBoardListener tradeKeyBoardListener) {
        tradeListener = tradeKeyBoardListener;
    }

    public void setKeyBoardDismissListener(KeyBoardDissMissListener keyBoardDismissListener) {
        this.keyBoardDismissListener = keyBoardDismissListener;
    }

    public void setFastKeyBoardListener(FastKeyBoardListener fastListener) {
        this.fastListener = fastListener;
    }

    /**
     * The preferred anchor for showPopupAtSearch. When null, the activity's search_button is used.
     */
    private View topView;

    /**
     * 设置top View
     *
     */
    public void setTopView(View topView) {
        this.topView = topView;
    }
}
