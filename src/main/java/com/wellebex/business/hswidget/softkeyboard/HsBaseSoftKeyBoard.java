/*
 * Drives a custom on-screen keyboard shown in a PopupWindow: it sizes the keyboard from the
 * display, tracks which popups are showing, and writes key labels into an EditText. Each sizing
 * pass reads the display first and then derives keyboardHeight and bottomMargin from it;
 * initKeyboard also appends the "softkeyboard_type" config entries to typeList, and
 * setKeyboardType and onLayoutChanged repeat all or part of that sequence. Key, space and clear
 * clicks arrive through static nested listeners that hold the board and reach its private
 * insertText through package-level static bridges. insertText writes to the focused EditText or,
 * failing that, to boundEditText when its tag is "num" or "pire". Closing is reported through
 * KeyBoardStatus.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.business.R;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义键盘基类
 */
@SuppressWarnings("deprecation")
public class HsBaseSoftKeyBoard {
    /**
     * Static, so its value is shared by every keyboard instance in the process.
     */
    public static int keyboardIndex = 1;
    public Activity activity;
    public String inputText = "";
    /**
     * Set by suspend and cleared by resume; nothing else in the class writes it.
     */
    public boolean suspended = false;
    //软键盘状态切换监听接口
    public KeyBoardStatus statusListener;

    // 供同包的监听器类调用私有方法
    static void callTouchDown(HsBaseSoftKeyBoard board, View view) {
        board.onTouchDown(view);
    }

    /**
     * Lets the click listeners send a key's label through the same insertion path as the board
     * itself, including the numeric-field and tag checks.
     */
    static void callInsertText(HsBaseSoftKeyBoard board, String text) {
        board.insertText(text);
    }

    /**
     * Leaves activity null and runs no initialization; readScreenSize and initKeyboard dereference
     * activity, so it must be set before anything sizes the keyboard.
     */
    public HsBaseSoftKeyBoard() {
    }

    /**
     * Stores the activity only; useInputEditText stays null, which getTargetView treats the same
     * as false.
     */
    public HsBaseSoftKeyBoard(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param activity
     * @param args 键盘类型
     */
    public HsBaseSoftKeyBoard(Activity activity, int args) {
        // Only this constructor runs initKeyboard, and it pins useInputEditText to false so
        // getTargetView returns the focused view.
        this(activity);
        this.keyboardType = args;
        useInputEditText = false;
        initKeyboard();
    }

    /**
     * Maps the index to a tag through getKeyAt, then walks viewMap in insertion order, making the
     * view under that tag VISIBLE and every other one GONE; if no stored key equals the tag, all
     * views end up hidden.
     */
    private void showOnlyView(int key) {
        String tag = getKeyAt(key);
        Iterator<Map.Entry<String, View>> iter = viewMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, View> entry = (Map.Entry<String, View>) iter.next();
            Object k = entry.getKey();
            View v = entry.getValue();
            if (String.valueOf(tag).equals(k)) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化键盘
     */
    @SuppressWarnings("deprecation")
    final void initKeyboard() {

        // Type 2 gets an extra "clear search history" row built in code; AbsListView layout
        // parameters are the kind a ListView expects of its children.
        if (keyboardType == 2) {
            this.clearHistoryView = new TextView(activity);
            this.clearHistoryView.setText("清除搜索记录");
            ColorUtils.init();
            this.clearHistoryView.setTextColor(ColorUtils.getPlaceholderColor());
            // 设置宽高为 针对TextView
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT);
            this.clearHistoryView.setMinHeight((int) (activity.getResources()
                    .getDimension(R.dimen.fenshidata_numwidth)));
            this.clearHistoryView.setGravity(Gravity.CENTER);
            this.clearHistoryView.setLayoutParams(lp);
            // getDimensionPixelSize already returns pixels, so the size is applied with
            // COMPLEX_UNIT_PX to avoid a second density scaling.
            this.clearHistoryView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    activity.getResources().getDimensionPixelSize(R.dimen.t5));
        }
        // 加载默认侧键类型
        String sortStr = HsConfiguration.getInstance().getParamConfig().getConfig("softkeyboard_type");
        // An empty or missing config value leaves typeList unchanged; a value such as "A|B|C" adds
        // A, B and C in that order.
        if (!TextUtils.isEmpty(sortStr)) {
            // The pipe is escaped because String.split takes a regular expression, where a bare |
            // matches the empty string and would split between every character.
            String[] defaultArray = sortStr.split("\\|");
            for (int i = 0; i < defaultArray.length; i++) {
                typeList.add(defaultArray[i]);
            }
        }
        // Screen size is read first because computeLayoutSize derives keyboardHeight and
        // bottomMargin from it.
        readScreenSize();
        computeLayoutSize();
        HsConfiguration.getInstance().requestSiteInfo();
    }

    private void computeLayoutSize() {
        // -1 remains as the marker when the platform has no status_bar_height resource, since
        // getIdentifier returns 0 for an unknown name.
        statusBarHeight = -1;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }
        savedWidth = screenWidth;
        // Types 0, 3 and 4 get a fixed 215 dp keyboard; every other type takes the full screen
        // height.
        if (keyboardType != 0 && keyboardType != 3
                && keyboardType != 4) {
            keyboardHeight = 0;
            keyboardHeight += screenHeight;
        } else {
            keyboardHeight = Tool.dpToPx(215);
        }
        // Example: if dpToPx(215) gives 645 and dpToPx(70) gives 210, a 1920-pixel screen yields
        // 1920 - 645 - 210 = 1065; for a full-height type the result is just the negative of
        // dpToPx(70).
        bottomMargin = screenHeight - keyboardHeight - Tool.dpToPx(70);

    }

    /**
     * 获取屏幕参数
     */
    private void readScreenSize() {
        // Uses the deprecated Display getters, covered by the class-level deprecation suppression;
        // both results are in pixels.
        final WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        screenWidth = display.getWidth(); // 屏幕宽度（像素）
        screenHeight = display.getHeight(); // 屏幕高度（像素）
    }

    /**
     * 切换键盘类型
     *
     * @param keyboardType
     */
    public void setKeyboardType(int keyboardType) {
        // A repeat request for the current type is ignored only in mode 0; in any other mode the
        // same type is still torn down and rebuilt.
        if (this.mode == 0 && keyboardType == this.keyboardType) {
            return;
        }
        this.keyboardType = keyboardType;
        // Dropping keyButtons and the popup means nothing laid out for the previous type is kept.
        keyButtons = null;
        if (keyboardPopup != null) {
            keyboardPopup.dismiss();
            this.keyboardPopup = null;
        }
        // initKeyboard redoes the type-2 row, the config list and the sizing for the new type.
        initKeyboard();
    }

    public void setInputEditText(EditText edittext) {
        inputEditText = edittext;
    }

    /**
     * 键盘绑定指定的EditText
     *
     * @param editText
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bindEditText(EditText editText) {
        this.boundEditText = editText;
        // A View holds one OnTouchListener, so this replaces any touch listener the field already
        // had.
        editText.setOnTouchListener(new HsBaseSoftKeyBoard$1(this));
    }

    /**
     * 指定当前的滚动布局
     *
     * @param scrollView
     */
    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
        // The cast requires LinearLayout.LayoutParams, so the ScrollView's parent must be a
        // LinearLayout or a ClassCastException is thrown.
        this.scrollParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
    }

    public void setPopupWindow(int height) {
        keyboardPopup = getPopupWindow(height);
    }

    private boolean isHelpSite(String tag) {
        // True only for the two help-site tag constants; a null tag throws because equals is
        // called on it.
        return tag.equals(HELP_SITE_TRADE) || tag.equals(HELP_SITE_QUOTE);
    }

    public boolean isKeyboardShowing() {
        if (keyboardPopup == null) {
            return false;
        }
        return keyboardPopup.isShowing();
    }

    private String getKeyAt(int i) {
        // Indexes outside viewMap fall back to the first configured type, so typeList needs at
        // least one entry for those calls.
        if (i < 0 || i >= viewMap.size()) {
            return typeList.get(0);
        }
        int index = 0;
        // LinkedHashMap keeps insertion order, so index i names the i-th view added; with keys A,
        // B, C, i = 1 returns B.
        Iterator<String> iter = viewMap.keySet().iterator();
        while (iter.hasNext()) {
            String val = iter.next();
            if (index == i) {
                return val.toString();
            }
            index++;
        }
        return typeList.get(0);
    }

    public void refresh() {
        // The argument is not read by onLayoutChanged, so this is only a re-read of the screen
        // size and a recomputation of the keyboard height.
        onLayoutChanged(-1121);
    }

    /**
     * 重新读取屏幕尺寸并计算键盘高度
     *
     * @param position
     */
    @SuppressLint("NewApi")
    public void onLayoutChanged(int position) {
        // Only the stored sizes change here; no popup or view is resized by this method.
        readScreenSize();
        computeLayoutSize();
    }

    /**
     * 设置ScrollView的布局参数
     *
     * @param scrollParams
     */
    private void applyScrollParams(LinearLayout.LayoutParams scrollParams) {
        // Does nothing until setScrollView has supplied a ScrollView, and ignores null parameters.
        if (scrollView != null && scrollParams != null) {
            scrollView.setLayoutParams(scrollParams);
        }
    }

    /**
     * 关闭弹出的popupwindow
     */
    public void dismissPopups() {
        // Any exception from dismissing is printed and swallowed, so callers never see it thrown.
        try {
            // The guard tests popupView while acting on historyPopup, so the history popup is
            // dismissed here only while popupView is set.
            if (popupView != null && historyPopup.isShowing()) {
                historyPopup.dismiss();
            }
            if (keyboardPopup != null && keyboardPopup.isShowing()) {
                keyboardPopup.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 关闭键盘并通知状态监听
     */
    public void close() {
        // Popups are dismissed before listeners hear false, so a listener already sees
        // isPopupShowing return false.
        dismissPopups();
        if (statusListener != null) {
            statusListener.onStatusChanged(false);
        }
    }

    private PopupWindow getPopupWindow(int size) {
        return keyboardPopup;
    }

    public boolean isPopupShowing() {
        if (keyboardPopup == null) {
            return false;
        }

        return keyboardPopup.isShowing();
    }

    @SuppressWarnings("deprecation")
    private Drawable captureViewDrawable(View popupView) {
        try {

            // Turning the cache off and on again discards any earlier cached bitmap, so
            // buildDrawingCache renders the view's current state.
            popupView.setDrawingCacheEnabled(false);
            popupView.setDrawingCacheEnabled(true);
            popupView.buildDrawingCache();
            // The bitmap is kept in drawingCache as well as wrapped in the returned drawable.
            drawingCache = Bitmap.createBitmap(popupView.getDrawingCache());
            if (drawingCache.isRecycled()) {
                return null;
            }

            return new BitmapDrawable(activity.getResources(), drawingCache);
        } catch (Exception ex) {
            return null;
        }
    }

    public void setStatusListener(KeyBoardStatus listener) {
        statusListener = listener;
    }

    private void insertText(String text) {
        // 获取得到焦点的EditText
        View view = this.activity.getCurrentFocus();
        // When focus is not on an EditText, text goes to boundEditText only if its tag is "num" or
        // "pire"; with any other tag or no bound field the key press is dropped.
        if (view == null || !(view instanceof EditText)) {
            if (this.boundEditText != null && "num".equals((boundEditText).getTag())) {
                try {
                    EditText editText = this.boundEditText;
                    int start = editText.getSelectionStart();
                    int end = editText.getSelectionEnd();
                    String tag = editText.getText().toString();
                    // This checks the field's current text, not its tag. If that text contains "价"
                    // (a price label), it is replaced outright and nothing more is spliced in.
                    if (tag.contains("价")) {
                        editText.setText(text);

                        editText.setSelection(editText.getText().toString().length());
                        return;
                    }
                    // A selection dragged right to left reports start after end, so the bounds are
                    // swapped to keep start <= end for StringBuilder.replace.
                    if (start <= end) {
                    } else {
                        int temp = start;
                        start = end;
                        end = temp;
                    }
                    // Only an input type exactly equal to TYPE_CLASS_NUMBER is checked, so a
                    // number type with extra flags such as decimal skips it. Codes 48 to 57 are
                    // '0' to '9', so a label like "." is rejected. Empty text throws at charAt and
                    // is swallowed by the catch.
                    if (editText.getInputType() == InputType.TYPE_CLASS_NUMBER) {
                        char firstChar = text.charAt(0);
                        if (firstChar < (char) 48 || firstChar > (char) 57) {
                            return;
                        }
                    }
                    StringBuilder builder = new StringBuilder(editText.getText().toString());
                    // Example: field "12345" with a selection reported as 3..1 becomes 1..3, and
                    // inserting "AB" gives "1AB45"; the cursor then moves to the end, not to just
                    // after the insertion.
                    editText.setText(builder.replace(start, end, text).toString());
                    // 设置光标到文字的最后
                    editText.setSelection(editText.getText().toString().length());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            } else if (this.boundEditText != null && "pire".equals((boundEditText).getTag())) {
                try {
                    EditText editText = this.boundEditText;
                    int start = editText.getSelectionStart();
                    int end = editText.getSelectionEnd();
                    if (start <= end) {
                    } else {
                        int temp = start;
                        start = end;
                        end = temp;
                    }
                    if (editText.getInputType() == InputType.TYPE_CLASS_NUMBER) {
                        char firstChar = text.charAt(0);
                        if (firstChar < (char) 48 || firstChar > (char) 57) {
                            return;
                        }
                    }
                    StringBuilder builder = new StringBuilder(editText.getText().toString());
                    editText.setText(builder.replace(start, end, text).toString());
                    // 设置光标到文字的最后
                    editText.setSelection(editText.getText().toString().length());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return;
        }
        try {
            // Normal path: the focused EditText gets the same swap, digit check and splice.
            EditText editText = (EditText) view;
            int start = editText.getSelectionStart();
            int end = editText.getSelectionEnd();
            if (start <= end) {
            } else {
                int temp = start;
                start = end;
                end = temp;
            }
            if (editText.getInputType() == InputType.TYPE_CLASS_NUMBER) {
                char firstChar = text.charAt(0);
                if (firstChar < (char) 48 || firstChar > (char) 57) {
                    return;
                }
            }
            StringBuilder builder = new StringBuilder(editText.getText().toString());
            editText.getText().toString();
            editText.setText(builder.replace(start, end, text).toString());
            // 设置光标到文字的最后
            editText.setSelection(editText.getText().toString().length());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onTouchDown(View anchor) {
        // The touched view is not used; any touch-down only closes the history popup.
        dismissHistoryPopup();
    }

    final void dismissHistoryPopup() {
        // Does nothing when no history popup exists or it is already hidden.
        if (historyPopup != null && historyPopup.isShowing()) {
            historyPopup.dismiss();
        }
    }

    private void sendDelayedMessage(String content) {
        // Message.obtain takes a Message from the shared pool instead of allocating one.
        Message msg = Message.obtain();
        msg.what = MSG_WHAT_DELAYED;
        msg.obj = content;
        // Delivered to delayHandler 300 ms later, tagged MSG_WHAT_DELAYED (-2) with the text in
        // obj.
        delayHandler.sendMessageDelayed(msg, 300L);
    }

    public void suspend() {
        suspended = true;
    }

    public void resume() {
        suspended = false;
    }

    public View getTargetView() {
        View view = this.activity.getCurrentFocus();
        // Boolean.TRUE.equals copes with the null left by the one- and no-argument constructors,
        // so only an explicit true returns boundEditText; otherwise the focused view, which may be
        // null, is returned.
        return Boolean.TRUE.equals(this.useInputEditText) ? boundEditText : view;
    }

    public void setPriceLabels(String[] labels) {
        // Stores the caller's array by reference, replacing the five default labels; later changes
        // to that array show through.
        this.priceLabels = labels;
    }

    public void onDismissed() {
    }

    public static int getNavigationBarHeight(Context context) {
        // Returns 0 when the config_showNavigationBar system resource does not exist; when it
        // exists, the navigation bar height in pixels is returned.
        int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            return context.getResources().getDimensionPixelSize(id);
        }
        return 0;
    }

    private void updateStockInfo(String str, Stock stock) {
    }

    /**
     * close reports false through this callback after the popups are dismissed.
     */
    public static interface KeyBoardStatus {
        public void onStatusChanged(boolean isShow);
    }

    public static final String SEPARATOR = ",";
    //记录键盘的创建时间
    private long createdTime = System.currentTimeMillis();

    private int screenWidth = 0; // 屏幕宽度（像素）
    private int screenHeight = 0; // 屏幕高度（像素）
    private int statusBarHeight = 0; // 状态栏高度（像素）
    private int bottomMargin = 0; // 底部间距（像素）
    /**
     * Android releases whose version string starts with "1." get the dialog animation; all others
     * get the input-method animation.
     */
    private int animStyle = Build.VERSION.RELEASE.startsWith("1.")
            ? android.R.style.Animation_Dialog : android.R.style.Animation_InputMethod; // PopupWindow动画

    public int keyboardHeight = 0; // 键盘的高度
    /**
     * Copy of screenWidth, refreshed on each computeLayoutSize.
     */
    private int savedWidth = 0;

    //是否使用键盘内部的EditText
    private Boolean useInputEditText;

    //延迟消息标识
    private static final int MSG_WHAT_DELAYED = -2;

    private static final int ANIM_INPUT_METHOD_STYLE = android.R.style.Animation_InputMethod;
    private static final String HELP_SITE_TRADE = ".help.site.trade", HELP_SITE_QUOTE = ".help.site.quote";

    private static final String BACK_KEY = "back";
    public static int keyboardPage = 1;
    public static boolean keyboardFlag = false;
    // 自定义键盘连接的EditText
    public EditText boundEditText;
    public static final int ANIM_DIALOG_STYLE = android.R.style.Animation_Dialog;
    public static final int MODE_0 = 0, MODE_1 = 1, MODE_2 = 2, MODE_3 = 3, MODE_4 = 4;
    public static final int STATE_0 = 0, STATE_1 = 1, STATE_2 = 2;

    ViewGroup container;
    LinearLayout topLayout, bottomLayout;
    LinearLayout.LayoutParams scrollParams;
    FrameLayout.LayoutParams frameParams;
    Bitmap drawingCache;
    StockInfoNew[] stockInfos;
    Button[] keyButtons;
    List<Stock> stockList;
    HashMap<String, List<String>> categoryMap;
    private ImageView arrowImage;
    private TextView clearHistoryView;
    //键盘上功能按钮
    Button leftButton, rightButton, cancelButton, backspaceButton, confirmButton;
    ImageButton switchButton;
    private ImageButton closeButton;
    // 键盘浮层对象
    PopupWindow keyboardPopup;
    /**
     * Only compared against zero in the code here: zero enables the same-type shortcut in
     * setKeyboardType, and nonzero turns on the reset in KeyClickListener.
     */
    int mode = MODE_0;
    ListView listView;
    private View popupView;
    private int pendingState;
    public int keyboardType = 0;
    /**
     * Filled from the softkeyboard_type config; its first entry is the fallback tag in getKeyAt.
     */
    private ArrayList<String> typeList = new ArrayList<String>();
    /**
     * Insertion order matters: getKeyAt and showOnlyView address views by their position in this
     * map.
     */
    private LinkedHashMap<String, View> viewMap = new LinkedHashMap<String, View>();
    /**
     * Field initializers run before any constructor body, so these listeners receive the board
     * before activity is set; the listener classes declared here only store it and read its fields
     * at event time.
     */
    private View.OnClickListener keyClickListener = new KeyClickListener(this);
    private View.OnClickListener spaceClickListener = new SpaceClickListener(this);
    private View.OnClickListener clearClickListener = new ClearClickListener(this);
    private View.OnClickListener functionClickListener = new HsBaseSoftKeyBoard$9(this);
    private View.OnClickListener switchClickListener = new HsBaseSoftKeyBoard$10(this);
    private View.OnClickListener closeClickListener = new HsBaseSoftKeyBoard$11(this);
    View.OnLongClickListener longClickListener = new HsBaseSoftKeyBoard$12(this);
    View.OnClickListener typeClickListener = new HsBaseSoftKeyBoard$13(this);
    View.OnClickListener backClickListener = new HsBaseSoftKeyBoard$14(this);
    View.OnClickListener doneClickListener = new HsBaseSoftKeyBoard$15(this);
    EditText inputEditText;
    boolean enabledFlag = true;
    /**
     * The five order-price labels; setPriceLabels can replace the array built from them.
     */
    private String queuePriceLabel = "排队价", opponentPriceLabel = "对手价", marketPriceLabel = "市价",
            lastPriceLabel = "最新价", overPriceLabel = "超价";
    private String[] priceLabels = new String[]{queuePriceLabel, opponentPriceLabel, marketPriceLabel,
            lastPriceLabel, overPriceLabel};
    private String[] hintMessages = new String[]{"最小变动价为--，涨停--，跌停--","最大开仓手数--"};
    private boolean initialized = false;

    private boolean autoDismiss = true;
    private ScrollView scrollView = null;
    private SparseArray<String> textMap = new SparseArray<String>();
    View.OnTouchListener touchListener = new HsBaseSoftKeyBoard$3(this);
    @SuppressWarnings("rawtypes")
    private PopupWindow historyPopup = null;
    private int lastKey = 0;
    private View.OnTouchListener popupTouchListener = new PopupTouchListener(this);
    public Handler handler = new HsBaseSoftKeyBoard$2(this);
    boolean visible = false;
    // 为true时清空键作用于defaultEditText并清除列表
    public boolean useDefaultEditText = true;
    EditText defaultEditText;

    private void setupListeners() {
    }

    private void setupViews() {
    }

    private void updateStockInfo() {
    }

    Handler delayHandler = new HsBaseSoftKeyBoard$5(this);

    private void resetState() {
    }

    private void onShow() {

    }

    final void clearState() {
    }

    private void handleKeyAt(int key) {
    }

    static class PopupTouchListener implements View.OnTouchListener {
        final HsBaseSoftKeyBoard board;

        PopupTouchListener(
            HsBaseSoftKeyBoard board
        ){
            this.board = board;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent){
            // Action 0 is ACTION_DOWN and 1 is ACTION_UP, so the history popup is closed on both
            // press and release.
            if(motionEvent.getAction() == 0){
                HsBaseSoftKeyBoard.callTouchDown(this.board, view);
            }else if(motionEvent.getAction() == 1){
                this.board.dismissHistoryPopup();
            }

            // Returning false leaves the event unconsumed, so the touched view still handles it as
            // usual.
            return false;
        }
    }

    static class KeyClickListener implements View.OnClickListener {
        final HsBaseSoftKeyBoard board;

        KeyClickListener(
            HsBaseSoftKeyBoard board
        ){
            this.board = board;
        }

        @Override
        public void onClick(View view){
            // In any nonzero mode a plain key first resets keys 15 to 19 to the normal background,
            // so keyButtons must already hold at least 20 slots.
            if(this.board.mode != 0){
                View temp = this.board.activity.getCurrentFocus();
                if(temp != null && (temp instanceof EditText)){
                    EditText editText = (EditText)temp;
                    String code = editText.getText().toString();
                    // The pattern needs an optional minus and at least one leading digit, then
                    // allows anything: "12.5" and "3abc" are kept, while "市价" or an empty field is
                    // cleared before the key is inserted.
                    boolean flg = code.matches("-?[0-9]+.*[0-9]*");
                    for(int i = 15;i < 20;i++){
                        if(this.board.keyButtons[i] != null){
                            this.board.keyButtons[i].setBackgroundResource(R.drawable.keyboard_but_b);
                        }

                    }
                    if(flg){

                    }else{
                        editText.setText("");
                    }
                }else if(this.board.boundEditText != null && "pire".equals((this.board.boundEditText).getTag())){
                    EditText editText = this.board.boundEditText;
                    String code = editText.getText().toString();
                    boolean flg = code.matches("-?[0-9]+.*[0-9]*");
                    for(int i = 15;i < 20;i++){
                        if(this.board.keyButtons[i] != null){
                            this.board.keyButtons[i].setBackgroundResource(R.drawable.keyboard_but_b);
                        }

                    }
                    if(flg){

                    }else{
                        editText.setText("");
                    }
                }
            }
            // The button's visible label is the text inserted, so changing a label changes what
            // that key types.
            String str = ((Button)view).getText().toString();
            if(str != null){
                HsBaseSoftKeyBoard.callInsertText(this.board, str);
            }
        }
    }

    static class SpaceClickListener implements View.OnClickListener {
        final HsBaseSoftKeyBoard board;

        SpaceClickListener(
            HsBaseSoftKeyBoard board
        ){
            this.board = board;
        }

        @Override
        public void onClick(View view){
            // A space passes insertText's digit check only in fields whose input type is not
            // exactly TYPE_CLASS_NUMBER.
            HsBaseSoftKeyBoard.callInsertText(this.board, " ");
        }
    }

    static class ClearClickListener implements View.OnClickListener {
        final HsBaseSoftKeyBoard board;

        ClearClickListener(
            HsBaseSoftKeyBoard board
        ){
            this.board = board;
        }

        @Override
        public void onClick(View view){
            View temp = this.board.activity.getCurrentFocus();
            // With useDefaultEditText set, defaultEditText is cleared wherever focus is; the
            // instanceof test also skips a null target.
            if(this.board.useDefaultEditText) temp = this.board.defaultEditText;
            if(temp instanceof EditText){
                EditText focus = (EditText)temp;
                focus.setText("");
            }
            if(this.board.useDefaultEditText){
                // listView must be assigned whenever useDefaultEditText is true, since its adapter
                // is dropped here to empty the list.
                this.board.listView.setAdapter(null);
            }
            String symbol = ((Button)view).getText().toString();
            if(symbol != null){
                // The clear button's own label is then inserted, and insertText chooses its target
                // from focus or boundEditText, not from defaultEditText.
                HsBaseSoftKeyBoard.callInsertText(this.board, symbol);
            }
        }
    }
}
