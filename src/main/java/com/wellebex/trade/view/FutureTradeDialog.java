/*
 * Builds and shows modal Android dialogs for futures trading screens, picking one of several
 * layouts by an integer type code. A caller takes the shared instance from getInstance or
 * constructs one. It may supply order fields through setParams and a group listener, then calls
 * createDialog or showDialog. showDialog closes any earlier dialog, builds the view tree with
 * buildContentView, opens a new Dialog and sizes its window from screen ratios chosen per type.
 * The built views stay in fields, so callers can fetch the confirm, cancel and input views, and
 * the open/stop-loss layout can be rewritten in place. Button handlers hide the dialog and record
 * the choice in resultFlag, which getResultFlag reports.
 */
package com.wellebex.trade.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.business.home.manager.UiManager;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 期货交易对话框，根据传入的类型构建不同样式
 */
public class FutureTradeDialog {
    /**
     * Receives the chosen group name from the TYPE_GROUP_CHOOSER list. It must be set through
     * setOnGroupItemClickListener before a row is tapped, because the row handler calls it without
     * a null check.
     */
    OnGroupItemClickListener itemClickListener;
    /**
     * Tab-like toggles in the TYPE_OPEN_STOPLOSS layout. fillOpenInfo and fillStopLossInfo flip
     * their selected state and text color so one looks active and the other plain.
     */
    TextView openButton;
    TextView stopLossButton;
    /**
     * The one live Dialog. showDialog replaces it on every call, while hide only cancels it and
     * keeps the reference, so show can reopen the same window.
     */
    private Dialog dialog;
    /**
     * Set by createDialog and reused by setMessage and every rebuild. showDialog casts it to
     * Activity, so it has to be an Activity instance.
     */
    private Context context;
    /**
     * Order fields read by key: stockname, stockcode, entrustPrice, amount, buyorsell, openorclose
     * and istbtj, plus triggerprice, stoplossprice and tradedate for the stop-loss view.
     * TYPE_BUY_ORDER and TYPE_OPEN_STOPLOSS read it while building, so setParams must be called
     * first.
     */
    private Map<String, String> paramMap;
    private Map<String, List<Object>> listParamMap;
    private String message;
    private View contentView;
    private TextView confirmButton;
    private TextView cancelButton;
    private EditText inputField;
    private Activity activity;
    /**
     * Changed only by show and hide. The dialog.show() call inside showDialog leaves it as it was.
     */
    private Boolean showing = false;
    /**
     * Type of the most recent build. setMessage reuses it to rebuild the same layout with new
     * text.
     */
    private int dialogType;
    private ArrayList<String> groupNames;
    private ListView listView;
    /**
     * Outcome of the last dialog. It is reset to false at each build, set to true by confirm
     * handlers and set to false by cancel handlers. Closing with the back key or an outside tap
     * writes nothing, so the value stays false.
     */
    private Boolean resultFlag = false;
    /**
     * Height read back from the group list after Tool.setListViewHeight. Only the
     * TYPE_GROUP_CHOOSER branch writes it, and showDialog's fallback size branch adds it to the
     * base height as a share of the screen.
     */
    int listHeight = 0;
    /**
     * Read once when the instance is created. The value "1" switches confirm text from red
     * 0xffeb3349 to blue 0xff3491f6 in every layout that checks it.
     */
    private String themeStyle = HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style");
    /**
     * Views of the TYPE_OPEN_STOPLOSS layout, kept as fields so the two fill methods can rewrite
     * them after inflation. label1Text to label5Text are the captions beside the values, and their
     * wording changes between the open and stop-loss modes.
     */
    private TextView digitTrueText;
    private TextView digitFalseText;
    private TextView stockNameText;
    private TextView stockTypeText;
    private TextView priceText;
    private TextView amountText;
    private TextView isBuyText;
    private TextView openCloseText;
    private TextView tbText;
    private TextView label1Text;
    private TextView label2Text;
    private TextView label3Text;
    private TextView label4Text;
    private TextView label5Text;

    /**
     * Layout codes accepted by showDialog. The numbers are not contiguous, and buildContentView
     * groups several codes into shared branches. Codes in one branch differ in colors, row heights
     * or whether a title row is shown.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_PLAIN = 1;
    public static final int TYPE_BUY_ORDER = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_RISK_WARNING = 4;
    public static final int TYPE_INPUT_NOTE = 5;
    public static final int TYPE_GROUP_CHOOSER = 6;
    public static final int TYPE_SINGLE_CONFIRM = 7;
    public static final int TYPE_WHITE_TIP = 8;
    public static final int TYPE_TIP_TALL = 9;
    public static final int TYPE_LARGE_TIP = 10;
    public static final int TYPE_TWO_ACTION = 11;
    public static final int TYPE_INFO_ALT = 12;
    public static final int TYPE_TIP_WHITE = 15;
    public static final int TYPE_WHITE_CONFIRM = 18;
    public static final int TYPE_OPEN_STOPLOSS = 19;
    public static final int TYPE_SMALL_TIP = 28;

    /**
     * Shared instance. The constructor overwrites it, so getInstance returns whichever instance
     * was constructed most recently.
     */
    private static FutureTradeDialog INSTANCE;

    public FutureTradeDialog() {
        INSTANCE = this;
    }

    /**
     * Creates an instance only when none has been constructed yet. Otherwise it returns the last
     * one constructed, with all of that instance's state.
     */
    public static FutureTradeDialog getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FutureTradeDialog();
        }
        return INSTANCE;
    }


    /**
     * Stores the context for later rebuilds and shows the given type centered. Like showDialog, it
     * returns null when the context's activity is finishing.
     */
    public Dialog createDialog(Context context, int type, String message) {
        this.context = context;
        return showDialog(Gravity.CENTER, type, message);
    }

    /**
     * Reopens the existing dialog, for example after hide. It does nothing before the first
     * showDialog, or after dismissDialog or finish has cleared the reference.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
            showing = true;
        }
    }

    /**
     * Cancels rather than dismisses, so a cancel listener on the Dialog, if one is set, runs. The
     * reference is kept so show can reopen the same window.
     */
    public void hide() {
        if (dialog != null) {
            dialog.cancel();
            showing = false;
        }
    }

    /**
     * Not a plain setter: it rebuilds and reopens the whole dialog with the last type and the
     * stored context. Views fetched earlier through getConfirmButton or getInputField then belong
     * to the closed dialog.
     */
    public void setMessage(String message) {
        this.message = message;
        showDialog(Gravity.CENTER, dialogType, this.message);
    }

    /**
     * Must be called before showDialog for TYPE_BUY_ORDER or TYPE_OPEN_STOPLOSS. Those layouts
     * copy values out of the map while they are being built, and fillOpenInfo and fillStopLossInfo
     * read it again on each tab switch.
     */
    public void setParams(Map<String, String> params) {
        this.paramMap = params;
    }

    public void setListParams(Map<String, List<Object>> listParams) {
        this.listParamMap = listParams;
    }

    /**
     * Builds the view tree for one type into contentView. It records confirmButton, cancelButton
     * or inputField as the layout provides them. It neither creates nor shows the Dialog. Row
     * heights use the second element of Tool.getScreenRatioSize's list as a pixel height, so rows
     * scale with the screen.
     */
    private void buildContentView(int nType) {
        // Tip dialogs with a single confirm row. TYPE_WHITE_TIP and TYPE_TIP_WHITE get a white
        // background and dark text; the other three take the list-item color from ColorUtils.
        if (nType == TYPE_WHITE_TIP || nType == TYPE_TIP_WHITE
                || nType == TYPE_TIP_TALL || nType == TYPE_LARGE_TIP || nType == TYPE_NONE) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(0, 0, 0, Tool.dpToPx(3.0F));
            layout.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (nType == TYPE_WHITE_TIP || nType == TYPE_TIP_WHITE) {
                layout.setBackgroundColor(Color.WHITE);
            } else {
                layout.setBackgroundColor(ColorUtils.getListItemSubColor());
            }

            TextView title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.t4));
            title.setTextColor(ColorUtils.getTabSelectedTextColor());
            title.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.1, 0.06).get(1).toString())));
            if (nType == TYPE_WHITE_TIP || nType == TYPE_TIP_WHITE) {
                title.setBackgroundColor(Color.WHITE);
                title.setTextColor(0xff212121);
            } else {
                title.setBackgroundColor(ColorUtils.getListItemSubColor());
            }

            title.setGravity(Gravity.CENTER);
            title.setText("提示");

            TextView messages = new TextView(context);
            messages.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.t4));

            messages.setTextColor(ColorUtils.getTabSelectedTextColor());
            // TYPE_TIP_TALL and TYPE_TIP_WHITE get a 0.18 message area instead of 0.2, which
            // leaves room for the title row that only these two types add below.
            if (nType != TYPE_TIP_TALL && nType != TYPE_TIP_WHITE) {
                messages.setLayoutParams(new LayoutParams(
                        LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.1, 0.2).get(1).toString())));
            } else {
                messages.setLayoutParams(new LayoutParams(
                        LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.1, 0.18).get(1).toString())));
            }
            if (nType == TYPE_WHITE_TIP || nType == TYPE_TIP_WHITE) {
                messages.setBackgroundColor(Color.WHITE);
                messages.setTextColor(0xff212121);
            } else {
                messages.setBackgroundColor(ColorUtils.getListItemSubColor());
            }
            messages.setGravity(Gravity.CENTER);
            // The message is parsed as HTML, so callers may pass markup such as line breaks or
            // colored spans. A null message leaves the text empty.
            if (message != null) {
                messages.setText(Html.fromHtml(message));
            }

            // A TextView one pixel high serves as the divider between the message and the button
            // row.
            TextView lin = new TextView(context);
            lin.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, 1));
            if (nType == TYPE_WHITE_TIP || nType == TYPE_TIP_WHITE) {
                lin.setBackgroundColor(0xffeeeeee);
            } else {
                lin.setBackgroundColor(ColorUtils.getDividerColor());
            }
            TextView confirm = new TextView(context);
            confirm.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.t5));
            confirm.setTextColor(0xffeb3349);
            // The theme switch runs after the default red, so "1" overrides it and any other value
            // keeps red.
            if ("1".equals(themeStyle)) {
                confirm.setTextColor(0xff3491f6);
            }
            // The two types that show a title get a shorter confirm row (0.06 instead of 0.08),
            // keeping the total close to the window height chosen in showDialog.
            if (nType == TYPE_TIP_TALL || nType == TYPE_TIP_WHITE) {
                confirm.setLayoutParams(new LayoutParams(
                        LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.1, 0.06).get(1).toString())));
            } else {
                confirm.setLayoutParams(new LayoutParams(
                        LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.1, 0.08).get(1).toString())));
            }
            if (nType == TYPE_WHITE_TIP || nType == TYPE_TIP_WHITE) {
                confirm.setBackgroundColor(Color.WHITE);
            } else {
                confirm.setBackgroundColor(ColorUtils.getListItemSubColor());
            }
            confirm.setGravity(Gravity.CENTER);
            confirm.setText("确定");

            // Only these two types show the title. For the others, the message sits at the top of
            // the dialog.
            if (nType == TYPE_TIP_TALL || nType == TYPE_TIP_WHITE) {
                layout.addView(title);
            }
            layout.addView(messages);
            layout.addView(lin);
            layout.addView(confirm);

            contentView = layout;
            // Confirm hides the dialog and then records true, so getResultFlag reads true once the
            // window is gone.
            confirm.setOnClickListener(v -> {
                hide();
                setResultFlag(true);
            });
            confirmButton = confirm;
        } else if (nType == TYPE_PLAIN || nType == TYPE_INFO_ALT || nType == TYPE_WHITE_CONFIRM) {
            LinearLayout layout = new LinearLayout(context);
            if (nType == TYPE_WHITE_CONFIRM) {
                layout.setBackgroundColor(Color.WHITE);
            } else {
                layout.setBackgroundColor(ColorUtils.getListItemSubColor());
            }
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            TextView title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.t4));
            title.setTextColor(ColorUtils.getTabSelectedTextColor());
            title.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.1, 0.06).get(1).toString())));
            if (nType == TYPE_WHITE_CONFIRM) {
                title.setBackgroundColor(Color.WHITE);
                title.setTextColor(0xff212121);
            } else {
                title.setBackgroundColor(ColorUtils.getListItemSubColor());
            }
            title.setGravity(Gravity.CENTER);
            title.setText("提示");

            TextView messages = new TextView(context);
            if (nType == TYPE_SMALL_TIP) {
                messages.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        context.getResources().getDimensionPixelSize(R.dimen.t4));
            } else {
                messages.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        context.getResources().getDimensionPixelSize(R.dimen.t3));
            }
            messages.setTextColor(ColorUtils.getTabSelectedTextColor());
            messages.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.1, 0.18).get(1).toString())));
            if (nType == TYPE_WHITE_CONFIRM) {
                messages.setBackgroundColor(Color.WHITE);
                messages.setTextColor(0xff212121);
            } else {
                messages.setBackgroundColor(ColorUtils.getListItemSubColor());
            }
            messages.setGravity(Gravity.CENTER);
            // Unlike the tip branch, the message here is set as plain text, so HTML tags would
            // appear literally.
            messages.setText(message);

            TextView lin = new TextView(context);
            lin.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, 1));
            if (nType == TYPE_WHITE_CONFIRM) {
                lin.setBackgroundColor(0xffeeeeee);
            } else {
                lin.setBackgroundColor(ColorUtils.getDividerColor());
            }

            LinearLayout buttonsContainer = new LinearLayout(context);
            buttonsContainer.setOrientation(LinearLayout.HORIZONTAL);
            buttonsContainer.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.1, 0.06).get(1).toString())));
            // A weight sum of 2, with weight 1 on each button, splits the row into two equal
            // halves whatever the text widths.
            buttonsContainer.setWeightSum(2);

            TextView cancel = new TextView(context);
            cancel.setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.05, 0.06).get(1).toString()), 1.0f));
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.t5));
            cancel.setGravity(Gravity.CENTER);
            if (nType == TYPE_WHITE_CONFIRM) {
                cancel.setBackgroundColor(Color.WHITE);
                cancel.setTextColor(0xff212121);
            } else {
                cancel.setBackgroundColor(ColorUtils.getListItemSubColor());
            }
            cancel.setText("取消");
            // This later color call wins, so the cancel text is 0xff666666 in both the white and
            // the themed variant.
            cancel.setTextColor(0xff666666);
            cancelButton = cancel;

            TextView ok = new TextView(context);
            ok.setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.05, 0.06).get(1).toString()), 1.0f));
            ok.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.t5));
            ok.setTextColor(0xffeb3349);
            if ("1".equals(themeStyle)) {
                ok.setTextColor(0xff3491f6);
            }
            if (nType == TYPE_WHITE_CONFIRM) {
                ok.setBackgroundColor(Color.WHITE);
            } else {
                ok.setBackgroundColor(ColorUtils.getListItemSubColor());
            }
            ok.setGravity(Gravity.CENTER);
            ok.setText("确定");

            buttonsContainer.addView(cancel);
            buttonsContainer.addView(ok);

            layout.addView(title);
            layout.addView(messages);
            layout.addView(lin);
            layout.addView(buttonsContainer);

            contentView = layout;

            // 设置事件
            cancel.setOnClickListener(v -> {
                // Cancel records false, the same value a back press or outside tap leaves behind,
                // so getResultFlag cannot tell these apart.
                hide();
                setResultFlag(false);
            });
            ok.setOnClickListener(v -> {
                hide();
                setResultFlag(true);
            });

            // Both buttons are recorded, and getConfirmButton and getCancelButton return the views
            // of this most recent build.
            confirmButton = ok;
        } else if (nType == TYPE_SMALL_TIP) {
            // Compact two-button prompt drawn with drawable backgrounds, with no title row and no
            // divider. The message uses a fixed gray from resources instead of ColorUtils.
            LinearLayout layout = new LinearLayout(context);
            layout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.future_trade_withe_dialog));
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            TextView messages = new TextView(context);
            if (nType == TYPE_SMALL_TIP) {
                messages.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        context.getResources().getDimensionPixelSize(R.dimen.t4));
            } else {
                messages.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        context.getResources().getDimensionPixelSize(R.dimen.t3));
            }
            messages.setTextColor(context.getResources().getColor(R.color._676769));
            messages.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.1, 0.12).get(1).toString())));
            messages.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.future_trade_withebt_dialog));
            messages.setGravity(Gravity.CENTER);
            messages.setText(message);

            LinearLayout buttonsContainer = new LinearLayout(context);
            buttonsContainer.setOrientation(LinearLayout.HORIZONTAL);
            buttonsContainer.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.1, 0.09).get(1).toString())));
            buttonsContainer.setWeightSum(2);

            TextView cancel = new TextView(context);
            cancel.setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.09, 0.08).get(1).toString()), 1.0f));
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.t3));
            cancel.setGravity(Gravity.CENTER);
            cancel.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.future_trade_grvelt_dialog));
            cancel.setText("取消");
            cancel.setTextColor(context.getResources().getColor(R.color.black));
            cancelButton = cancel;

            TextView ok = new TextView(context);
            ok.setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.092, 0.082).get(1).toString()), 1.0f));
            ok.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.t3));
            ok.setTextColor(context.getResources().getColor(R.color.white));
            // The drawable set on the next line replaces this background color, so the drawable
            // decides the button's look.
            ok.setBackgroundColor(context.getResources().getColor(R.color.btn_dialog_positive_normal));
            ok.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.future_trade_redrtbt_dialog));
            ok.setGravity(Gravity.CENTER);
            ok.setText("确定");

            buttonsContainer.addView(cancel);
            buttonsContainer.addView(ok);

            layout.addView(messages);
            layout.addView(buttonsContainer);

            contentView = layout;

            // Cancel records false after hiding, matching the other two-button layouts.
            cancel.setOnClickListener(v -> {
                hide();
                setResultFlag(false);
            });

            confirmButton = ok;
        } else if (nType == TYPE_TWO_ACTION) {

            // Themed two-button prompt without a title. Its message area is taller (0.2) to make
            // up for the missing title row.
            LinearLayout layout = new LinearLayout(context);
            layout.setBackgroundColor(ColorUtils.getListItemSubColor());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            // The local TextView named message hides the field of the same name, which is why its
            // text comes from this.message.
            TextView message = new TextView(context);
            message.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.t4));
            message.setTextColor(ColorUtils.getTabSelectedTextColor());
            message.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.1, 0.2).get(1).toString())));
            message.setBackgroundColor(ColorUtils.getListItemSubColor());
            message.setGravity(Gravity.CENTER);
            message.setText(this.message);

            TextView line = new TextView(context);
            line.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, 1));
            line.setBackgroundColor(ColorUtils.getDividerColor());

            LinearLayout buttonsContainer = new LinearLayout(context);
            buttonsContainer.setOrientation(LinearLayout.HORIZONTAL);
            buttonsContainer.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.1, 0.08).get(1).toString())));
            buttonsContainer.setWeightSum(2);

            TextView cancel = new TextView(context);
            cancel.setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.05, 0.08).get(1).toString()), 1.0f));
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.t5));
            cancel.setGravity(Gravity.CENTER);
            cancel.setBackgroundColor(ColorUtils.getListItemSubColor());
            cancel.setText("取消");
            cancel.setTextColor(0xff666666);
            cancelButton = cancel;

            TextView ok = new TextView(context);
            ok.setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.05, 0.08).get(1).toString()), 1.0f));
            ok.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.t5));
            ok.setTextColor(0xffeb3349);
            if ("1".equals(themeStyle)) {
                ok.setTextColor(0xff3491f6);
            }
            ok.setBackgroundColor(ColorUtils.getListItemSubColor());
            ok.setGravity(Gravity.CENTER);
            ok.setText("确定");

            buttonsContainer.addView(cancel);
            buttonsContainer.addView(ok);

            layout.addView(message);
            layout.addView(line);
            layout.addView(buttonsContainer);

            contentView = layout;

            // 设置事件
            cancel.setOnClickListener(v -> {
                hide();
                setResultFlag(false);
            });
            ok.setOnClickListener(v -> {
                hide();
                setResultFlag(true);
            });

            confirmButton = ok;
        } else if (nType == TYPE_BUY_ORDER) {
            /** 交易确认对话框 */
            contentView = LayoutInflater.from(context).inflate(R.layout.future_trade_middle_buydialog, null);
            // Sets this header's width to 55% of the screen, using the first element of the ratio
            // list as the width.
            TextView flView = contentView.findViewById(R.id.future_trade_middle_dloghlin);
            String twidth = Tool.getScreenRatioSize(context, 0.55, 0.0).get(0).toString();
            flView.setWidth(Integer.parseInt(twidth));
            TextView digtrue = contentView.findViewById(R.id.digtrue);
            TextView digfalse = contentView.findViewById(R.id.digfalse);
            TextView hyname = contentView.findViewById(R.id.hyname);
            TextView hytype = contentView.findViewById(R.id.hytype);
            TextView hypirce = contentView.findViewById(R.id.hypirce);
            TextView hynum = contentView.findViewById(R.id.hynum);
            TextView hyisbuy = contentView.findViewById(R.id.hyisbuy);
            TextView hyispj = contentView.findViewById(R.id.hyispj);
            // Confirm gets white text on a red drawable, whatever the skin or themeStyle.
            digtrue.setTextColor(context.getResources().getColor(R.color.hs_white));
            digtrue.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.future_trade_redrtbt_dialog));
            //买卖标签
            TextView buysellfangxing = contentView.findViewById(R.id.buysellfangxing);
            //开平标签
            TextView kaipingfangxing = contentView.findViewById(R.id.kaipingfangxing);
            //买卖方向
            TextView isbuy = contentView.findViewById(R.id.hyisbuy);
            //开平仓
            TextView ispj = contentView.findViewById(R.id.hyispj);
            //套保
            TextView istb = contentView.findViewById(R.id.hyistb);

            // Copies the order fields straight from paramMap. A missing key shows an empty field,
            // but the map itself has to be set.
            hyname.setText(paramMap.get("stockname"));
            hytype.setText(paramMap.get("stockcode"));
            hypirce.setText(paramMap.get("entrustPrice"));
            hynum.setText(paramMap.get("amount"));
            isbuy.setText(paramMap.get("buyorsell"));
            ispj.setText(paramMap.get("openorclose"));
            istb.setText(paramMap.get("istbtj"));

            // Direction coloring: 买入 (buy) paints the captions and values red, 卖出 (sell) paints
            // them green, and any other value keeps the colors from the layout file.
            String buysell = paramMap.get("buyorsell");
            if ("买入".equals(buysell)) {//买入红色，卖出绿色
                buysellfangxing.setTextColor(context.getResources().getColor(R.color.red));
                kaipingfangxing.setTextColor(context.getResources().getColor(R.color.red));
                isbuy.setTextColor(context.getResources().getColor(R.color.red));
                ispj.setTextColor(context.getResources().getColor(R.color.red));
            }
            if ("卖出".equals(buysell)) {//买入红色，卖出绿色
                buysellfangxing.setTextColor(context.getResources().getColor(R.color.green));
                kaipingfangxing.setTextColor(context.getResources().getColor(R.color.green));
                isbuy.setTextColor(context.getResources().getColor(R.color.green));
                ispj.setTextColor(context.getResources().getColor(R.color.green));
            }

            // Cancel hides the dialog and records false.
            digfalse.setOnClickListener(v -> {

                hide();
                setResultFlag(false);

            });
            // The confirm view is recorded so getConfirmButton returns it.
            confirmButton = digtrue;
            cancelButton = digfalse;

        } else if (nType == TYPE_OPEN_STOPLOSS) {
            /** 预设开平 */
            contentView = LayoutInflater.from(context).inflate(R.layout.future_trade_open_stoploss_dialog, null);
            TextView flView = contentView.findViewById(R.id.future_trade_middle_dloghlin);
            String twidth = Tool.getScreenRatioSize(context, 0.55, 0.0).get(0).toString();
            flView.setWidth(Integer.parseInt(twidth));
            openButton = contentView.findViewById(R.id.open);
            stopLossButton = contentView.findViewById(R.id.stop_loss);
            digitTrueText = contentView.findViewById(R.id.digtrue);
            digitFalseText = contentView.findViewById(R.id.digfalse);
            stockNameText = contentView.findViewById(R.id.hyname);
            stockTypeText = contentView.findViewById(R.id.hytype);
            priceText = contentView.findViewById(R.id.hypirce);
            amountText = contentView.findViewById(R.id.hynum);
            isBuyText = contentView.findViewById(R.id.hyisbuy);
            openCloseText = contentView.findViewById(R.id.hyispj);
            tbText = contentView.findViewById(R.id.hyistb);
            label1Text = contentView.findViewById(R.id.textView2);
            label2Text = contentView.findViewById(R.id.textView3);
            label3Text = contentView.findViewById(R.id.buysellfangxing);
            label4Text = contentView.findViewById(R.id.kaipingfangxing);
            label5Text = contentView.findViewById(R.id.textView6);

            digitTrueText.setTextColor(context.getResources().getColor(R.color.white));
            digitTrueText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.future_trade_redrtbt_dialog));

            // Opens in open-order mode. The two tab buttons below then switch between fillOpenInfo
            // and fillStopLossInfo, which rewrite the same views without inflating anything new.
            fillOpenInfo();

            digitFalseText.setOnClickListener(v -> {
                hide();
                setResultFlag(false);
            });

            openButton.setOnClickListener(view -> {
                fillOpenInfo();
            });

            stopLossButton.setOnClickListener(view -> {
                fillStopLossInfo();
            });

            confirmButton = digitTrueText;
            cancelButton = digitFalseText;
        } else if (nType == TYPE_INPUT_NOTE) {
            // Message, a one-line text input and two buttons. The EditText is kept in inputField
            // so the entered text can be read through getInputField.
            LinearLayout layout = new LinearLayout(context);
            layout.setBackgroundColor(ColorUtils.getListItemSubColor());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            TextView message = new TextView(context);
            message.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.t4));
            message.setTextColor(ColorUtils.getTabSelectedTextColor());
            message.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.1, 0.08).get(1).toString())));
            message.setBackgroundColor(ColorUtils.getListItemSubColor());
            message.setGravity(Gravity.CENTER);
            message.setText(this.message);

            LinearLayout edLayout = new LinearLayout(context);
            edLayout.setOrientation(LinearLayout.HORIZONTAL);
            edLayout.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.1, 0.14).get(1).toString())));

            EditText edittext = new EditText(context);
            edittext.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.t5));
            edittext.setTextColor(ColorUtils.getTabSelectedTextColor());
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.1, 0.08).get(1).toString()));
            // Margins of 25 dp left and right and 8 dp top and bottom inset the input from the
            // dialog edges inside its 0.14-high row.
            layoutParams.setMargins(Tool.dpToPx(25.0F), Tool.dpToPx(8.0F), Tool.dpToPx(25.0F), Tool.dpToPx(8.0F));
            edittext.setLayoutParams(layoutParams);
            String contextstr = "最多8个汉字、字母、数字或符号";
            SpannableString ss = new SpannableString(contextstr);
            // The span's second argument true makes the size 12 dp, so the hint is drawn at 12 dp
            // while typed text keeps the t5 dimension set above.
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
            ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannedString spannedString = new SpannedString(ss);
            edittext.setHint(spannedString);
            edittext.setHintTextColor(0xff666666);
            // Single-line mode keeps the input to one row, so the row heights set above stay
            // valid.
            edittext.setSingleLine(true);
            edittext.setBackgroundResource(ColorUtils.getInputBoxBackgroundResource());
            edittext.setGravity(Gravity.CENTER);

            inputField = edittext;

            edLayout.addView(edittext);

            LinearLayout buttonsContainer = new LinearLayout(context);
            buttonsContainer.setOrientation(LinearLayout.HORIZONTAL);
            buttonsContainer.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.1, 0.08).get(1).toString())));
            buttonsContainer.setWeightSum(2);

            TextView cancel = new TextView(context);
            cancel.setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.05, 0.08).get(1).toString()), 1.0f));
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.t3));
            cancel.setGravity(Gravity.CENTER);
            cancel.setBackgroundColor(ColorUtils.getListItemSubColor());
            cancel.setText("取消");
            cancel.setTextColor(0xff666666);
            cancelButton = cancel;

            TextView ok = new TextView(context);
            ok.setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.05, 0.08).get(1).toString()), 1.0f));
            ok.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.t3));
            ok.setTextColor(0xffeb3349);
            if ("1".equals(themeStyle)) {
                ok.setTextColor(0xff3491f6);
            }
            ok.setBackgroundColor(ColorUtils.getListItemSubColor());
            ok.setGravity(Gravity.CENTER);
            ok.setText("确定");

            buttonsContainer.addView(cancel);
            buttonsContainer.addView(ok);

            layout.addView(message);
            layout.addView(edLayout);
            layout.addView(buttonsContainer);

            contentView = layout;

            // 设置事件
            cancel.setOnClickListener(v -> {
                hide();
                setResultFlag(false);
            });

            confirmButton = ok;
        } else if (nType == TYPE_GROUP_CHOOSER) {
            // Group names are fetched once at build time. MyAdapter and the row handler index into
            // this same list, so it must not change while the dialog is open.
            groupNames = MyStockTool.getGroupNames();

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(0, 0, 0, Tool.dpToPx(3.0F));
            layout.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            layout.setBackgroundColor(ColorUtils.getListItemSubColor());

            TextView title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.t3));
            title.setTextColor(ColorUtils.getTabSelectedTextColor());
            title.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.1, 0.1).get(1).toString())));
            title.setBackgroundColor(ColorUtils.getListItemSubColor());
            title.setGravity(Gravity.CENTER);
            // The message is rendered as HTML in the title row; this layout has no separate
            // message area.
            title.setText(Html.fromHtml(message));

            TextView topBlankLine = new TextView(context);
            topBlankLine.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                    Tool.dpToPx(0.5F)));
            topBlankLine.setBackgroundColor(ColorUtils.getListItemSubColor());

            TextView botBlankLine = new TextView(context);
            botBlankLine.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                    Tool.dpToPx(0.5F)));
            botBlankLine.setBackgroundColor(ColorUtils.getListItemSubColor());

            ListView listRight = new ListView(context);
            listRight.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));

            MyAdapter adapter = new MyAdapter(context);
            listRight.setAdapter(adapter);
            // Tool.setListViewHeight runs before the height is read. The value read back replaces
            // the WRAP_CONTENT set above and is stored in listHeight for showDialog's size
            // calculation.
            Tool.setListViewHeight(listRight);

            listHeight = listRight.getLayoutParams().height;

            TextView confirm = new TextView(context);
            confirm.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.t3));
            confirm.setTextColor(ColorUtils.getTabSelectedTextColor());
            confirm.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.1, 0.1).get(1).toString())));
            confirm.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.future_trade_red_dialog));
            confirm.setGravity(Gravity.CENTER);
            confirm.setText("确定");

            layout.addView(title);
            // The separators around the list are added only when there is at least one group. With
            // none, the empty list sits directly under the title.
            if (groupNames.size() > 0) {
                layout.addView(topBlankLine);
                layout.addView(listRight);
                layout.addView(botBlankLine);
            } else {
                layout.addView(listRight);
            }

            // Tapping a row passes its name to itemClickListener before hiding, then records true.
            // This layout has no separate confirm step.
            listRight.setOnItemClickListener((parent, view, position, id) -> {
                String name = groupNames.get(position);
                itemClickListener.onItemClick(name);
                hide();
                setResultFlag(true);
            });

            contentView = layout;
        } else if (nType == TYPE_SINGLE_CONFIRM) {
            // Plain-text message in a title-sized row, followed by one confirm button that records
            // true.
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(0, 0, 0, Tool.dpToPx(3.0F));
            layout.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            layout.setBackgroundColor(ColorUtils.getListItemSubColor());

            TextView title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.t4));
            title.setTextColor(ColorUtils.getTabSelectedTextColor());
            title.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.1, 0.12).get(1).toString())));
            title.setBackgroundColor(ColorUtils.getListItemSubColor());
            title.setGravity(Gravity.CENTER);
            title.setText(message);

            TextView confirm = new TextView(context);
            confirm.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.t5));
            confirm.setTextColor(0xffeb3349);
            if ("1".equals(themeStyle)) {
                confirm.setTextColor(0xff3491f6);
            }
            confirm.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.1, 0.09).get(1).toString())));
            confirm.setBackgroundColor(ColorUtils.getListItemSubColor());
            confirm.setGravity(Gravity.CENTER);
            confirm.setText("确定");

            layout.addView(title);
            layout.addView(confirm);

            contentView = layout;
            confirm.setOnClickListener(v -> {
                hide();
                setResultFlag(true);
            });
            confirmButton = confirm;
        } else if (nType == TYPE_RISK_WARNING) {
            // Long scrollable warning under a title taken from resources. Colors do not come from
            // ColorUtils here; they are chosen further down by skin type.
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER_HORIZONTAL);
            layout.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            TextView title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.t4));
            title.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.1, 0.07).get(1).toString())));
            title.setGravity(Gravity.CENTER);
            title.setText(context.getResources().getString(
                    R.string.risk_warnings_title));

            TextView messages = new TextView(context);
            messages.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.t5));
            // This padding is given in raw pixels, not converted from dp like the other paddings
            // in this file.
            messages.setPadding(8, 5, 8, 5);
            messages.setLayoutParams(new LayoutParams(
                    LayoutParams.WRAP_CONTENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.1, 0.6).get(1).toString())));
            // Up to 22 lines with ScrollingMovementMethod, so longer warnings scroll inside the
            // fixed 0.6-high area instead of growing the dialog.
            messages.setMaxLines(22);
            messages.setSingleLine(false);
            messages.setVerticalScrollBarEnabled(true);
            messages.setMovementMethod(ScrollingMovementMethod.getInstance());
            messages.setText(message);

            LinearLayout ll = new LinearLayout(context);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.1, 0.09).get(1).toString())));
            ll.setWeightSum(2);

            TextView cancel = new TextView(context);
            cancel.setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.09, 0.08).get(1).toString()), 1.0f));
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.t3));
            cancel.setGravity(Gravity.CENTER);
            cancel.setText("取消");
            cancelButton = cancel;

            TextView confirm = new TextView(context);
            confirm.setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, Integer.parseInt(Tool.getScreenRatioSize(context, 0.092, 0.082).get(1).toString()), 1.0f));
            confirm.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.t4));
            confirm.setGravity(Gravity.CENTER);
            confirm.setText("确定");

            ll.addView(cancel);
            ll.addView(confirm);

            layout.addView(title);
            layout.addView(messages);
            layout.addView(ll);

            contentView = layout;

            // Skin "day" gives white backgrounds with dark text and the theme-dependent confirm
            // color. Any other skin value gives 0xff414141 dark gray with white text. getSkinType
            // must not return null, since equals is called on it.
            if (SkinManager.getInstance().getSkinType().equals("day")) {
                layout.setBackgroundColor(Color.WHITE);

                title.setBackgroundColor(Color.WHITE);
                title.setTextColor(0xff333333);

                messages.setBackgroundColor(Color.WHITE);
                messages.setTextColor(0xff333333);

                cancel.setBackgroundColor(Color.WHITE);
                cancel.setTextColor(0xff666666);

                confirm.setTextColor(0xffeb3349);
                if ("1".equals(themeStyle)) {
                    confirm.setTextColor(0xff3491f6);
                }
                confirm.setBackgroundColor(Color.WHITE);
            } else {
                layout.setBackgroundColor(0xff414141);
                title.setBackgroundColor(0xff414141);
                title.setTextColor(Color.WHITE);

                messages.setBackgroundColor(0xff414141);
                messages.setTextColor(Color.WHITE);

                cancel.setBackgroundColor(0xff414141);
                cancel.setTextColor(Color.WHITE);

                confirm.setTextColor(Color.WHITE);
                confirm.setBackgroundColor(0xff414141);

            }

            // Only the confirm view is recorded here; cancelButton was set when the cancel view
            // was created.
            confirmButton = confirm;
        }
    }

    /**
     * Switches the TYPE_OPEN_STOPLOSS views to the open-order fields. It works only after that
     * layout was built, because every field it touches is assigned there. The price and amount
     * colors are reset to gray 0x454545, undoing the stop-loss coloring. Direction colors are set
     * only for 买入 or 卖出, so any other value keeps the colors left by the previous mode.
     */
    final void fillOpenInfo() {
        openButton.setSelected(true);
        openButton.setTextColor(Color.WHITE);
        stopLossButton.setSelected(false);
        stopLossButton.setTextColor(0xff303030);
        label1Text.setText("委托价格：");
        label2Text.setText("委托数量：");
        label3Text.setText("买卖方向：");
        label4Text.setText("开平方向：");
        label5Text.setText("投机套保：");
        stockNameText.setText(paramMap.get("stockname"));
        stockTypeText.setText(paramMap.get("stockcode"));
        priceText.setText(paramMap.get("entrustPrice"));
        amountText.setText(paramMap.get("amount"));
        isBuyText.setText(paramMap.get("buyorsell"));
        openCloseText.setText(paramMap.get("openorclose"));
        tbText.setText(paramMap.get("istbtj"));

        // As in the buy-order layout, buy is red and sell is green for the direction captions and
        // values.
        String buyFlag = paramMap.get("buyorsell");
        label1Text.setTextColor(context.getResources().getColor(R.color._454545));
        label2Text.setTextColor(context.getResources().getColor(R.color._454545));
        priceText.setTextColor(context.getResources().getColor(R.color._454545));
        amountText.setTextColor(context.getResources().getColor(R.color._454545));
        if ("买入".equals(buyFlag)) {//买入红色，卖出绿色
            label3Text.setTextColor(context.getResources().getColor(R.color.red));
            label4Text.setTextColor(context.getResources().getColor(R.color.red));
            isBuyText.setTextColor(context.getResources().getColor(R.color.red));
            openCloseText.setTextColor(context.getResources().getColor(R.color.red));
        }
        if ("卖出".equals(buyFlag)) {//买入红色，卖出绿色
            label3Text.setTextColor(context.getResources().getColor(R.color.green));
            label4Text.setTextColor(context.getResources().getColor(R.color.green));
            isBuyText.setTextColor(context.getResources().getColor(R.color.green));
            openCloseText.setTextColor(context.getResources().getColor(R.color.green));
        }
    }


    /**
     * Switches the same views to the stop-loss fields: the price row shows triggerprice, the
     * amount row stoplossprice, the third row tradedate, and the fourth row the side opposite to
     * buyorsell. Example: buyorsell 买入 shows 卖出 with green captions and values; any other value,
     * including a missing key, shows 买入 in red. tbText is fixed to 平仓 (close).
     */
    final void fillStopLossInfo() {
        stopLossButton.setSelected(true);
        stopLossButton.setTextColor(Color.WHITE);
        openButton.setSelected(false);
        openButton.setTextColor(0xff303030);
        stockNameText.setText(paramMap.get("stockname"));
        stockTypeText.setText(paramMap.get("stockcode"));
        label1Text.setText("触发价格：");
        // These red colors are interim; the buy/sell branch below sets label1 to label3 and the
        // three values again.
        label1Text.setTextColor(context.getResources().getColor(R.color.red));
        label2Text.setText("委托价格：");
        label2Text.setTextColor(context.getResources().getColor(R.color.red));
        label3Text.setText("有效期：");
        label3Text.setTextColor(context.getResources().getColor(R.color.red));
        label4Text.setText("买卖方向：");
        label5Text.setText("开平方向：");
        priceText.setText(paramMap.get("triggerprice"));
        priceText.setTextColor(context.getResources().getColor(R.color.red));
        amountText.setText(paramMap.get("stoplossprice"));
        amountText.setTextColor(context.getResources().getColor(R.color.red));
        isBuyText.setText(paramMap.get("tradedate"));
        isBuyText.setTextColor(context.getResources().getColor(R.color.red));
        String buyFlag = paramMap.get("buyorsell");
        if ("买入".equals(buyFlag)) {
            openCloseText.setText("卖出");
            label1Text.setTextColor(context.getResources().getColor(R.color.green));
            label2Text.setTextColor(context.getResources().getColor(R.color.green));
            label3Text.setTextColor(context.getResources().getColor(R.color.green));
            priceText.setTextColor(context.getResources().getColor(R.color.green));
            amountText.setTextColor(context.getResources().getColor(R.color.green));
            isBuyText.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            openCloseText.setText("买入");
            label1Text.setTextColor(context.getResources().getColor(R.color.red));
            label2Text.setTextColor(context.getResources().getColor(R.color.red));
            label3Text.setTextColor(context.getResources().getColor(R.color.red));
            priceText.setTextColor(context.getResources().getColor(R.color.red));
            amountText.setTextColor(context.getResources().getColor(R.color.red));
            isBuyText.setTextColor(context.getResources().getColor(R.color.red));
        }

        tbText.setText("平仓");
        // After the branch, label4 and the opposite-side text go back to neutral gray, so only the
        // price, order and date rows carry the direction color.
        label4Text.setTextColor(context.getResources().getColor(R.color._454545));
        openCloseText.setTextColor(context.getResources().getColor(R.color._454545));
    }

    /**
     * Closes any earlier dialog, builds content for nType and shows a new Dialog owned by the
     * context's activity, then sizes its window. It returns null when that activity is finishing,
     * and in that case the previous dialog reference has already been dropped.
     */
    public Dialog showDialog(int position, int nType, String message) {
        if (dialog != null) {
            // && binds tighter than ||, so the old dialog is dismissed when its owner is still
            // alive, or when the current UiManager view has type trade. Exceptions from dismiss
            // are ignored, and the reference is cleared in every case.
            Activity ownerActivity = dialog.getOwnerActivity();
            // 宿主页面仍有效或当前处于交易界面时先关闭旧对话框
            if (ownerActivity != null && !ownerActivity.isFinishing()
                    || UiManager.getInstance().getCurrentView() != null
                    && "trade".equals(UiManager.getInstance().getCurrentView().getType())) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
            dialog = null;
        }

        // Always true after the block above, so each call builds a fresh view tree and a fresh
        // Dialog.
        if (dialog == null) {
            // Type and message are stored before building, because buildContentView and setMessage
            // read these fields rather than parameters.
            dialogType = nType;
            this.message = message;
            buildContentView(this.dialogType);
            // The flag is reset before showing, so a result from an earlier dialog does not carry
            // over into this one.
            setResultFlag(false);

            dialog = new Dialog(context, R.style.dialog);
            if (context == null || ((Activity) context).isFinishing()) {
                dialog = null;
                return dialog;
            }
            // The owner activity is what dismissDialog and the next showDialog check before
            // dismissing.
            dialog.setOwnerActivity((Activity) context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog is shown before its size and content are applied. Cancelable and
            // outside-touch cancel are turned on at every call, so disableOutsideTouch has to be
            // called after showDialog.
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            //设置交易界面对话框宽高
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Width is 80% of the screen for every type except the risk warning at 85%; heights
            // vary by type.
            List<?> wh = new ArrayList<>();
            if (dialogType == TYPE_BUY_ORDER) {
                wh = Tool.getScreenRatioSize(context, 0.8, 0.5);
            } else if (dialogType == TYPE_RISK_WARNING) {
                wh = Tool.getScreenRatioSize(context, 0.85, 0.75);
            } else if (dialogType == TYPE_INPUT_NOTE) {
                wh = Tool.getScreenRatioSize(context, 0.8, 0.30);
            } else if (dialogType == TYPE_WHITE_TIP || dialogType == TYPE_LARGE_TIP || dialogType == TYPE_NONE) {
                wh = Tool.getScreenRatioSize(context, 0.8, 0.28);
            } else if (dialogType == TYPE_INFO_ALT) {
                wh = Tool.getScreenRatioSize(context, 0.8, 0.3);
            } else if (dialogType == TYPE_TWO_ACTION) {
                wh = Tool.getScreenRatioSize(context, 0.8, 0.28);
            } else if (dialogType == TYPE_PLAIN || dialogType == TYPE_WHITE_CONFIRM || dialogType == TYPE_TIP_TALL || dialogType == TYPE_TIP_WHITE) {
                wh = Tool.getScreenRatioSize(context, 0.8, 0.3);
            } else if (dialogType == TYPE_SINGLE_CONFIRM || dialogType == TYPE_SMALL_TIP) {
                wh = Tool.getScreenRatioSize(context, 0.8, 0.2);
            } else if (dialogType == TYPE_OPEN_STOPLOSS) {
                wh = Tool.getScreenRatioSize(context, 0.8, 0.6);
            } else {
                // The float multiply keeps the division from truncating. Example: listHeight 480
                // on a screen height of 1920 gives ratio 0.25, so the height ratio is 0.2 + 0.25 =
                // 0.45.
                float ratio = (listHeight * 1.0f) / Tool.getScreenHeight();
                wh = Tool.getScreenRatioSize(context, 0.8, 0.2 + ratio);
            }

            // Index 0 of the helper's list is used as width and index 1 as height, both parsed
            // from their string form.
            layoutParams.width = Integer.parseInt(wh.get(0).toString());
            layoutParams.height = Integer.parseInt(wh.get(1).toString());
            // position is applied as window gravity; createDialog and setMessage pass
            // Gravity.CENTER.
            layoutParams.gravity = position;
            window.setAttributes(layoutParams);
            // The content is set last, after the window attributes, so the layout is measured
            // inside the final window size.
            window.setContentView(contentView);
        }
        return dialog;
    }

    /**
     * Stops outside taps and the back key from closing the current dialog. It does nothing when no
     * dialog exists, and the next showDialog turns both back on.
     */
    public void disableOutsideTouch() {
        if (dialog == null)
            return;

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    /**
     * Returns the view tree of the most recent build; every showDialog or setMessage replaces it.
     */
    public View getContentView() {
        return contentView;
    }

    public TextView getConfirmButton() {
        return confirmButton;
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Written by the button and row handlers after hide, and reset to false by showDialog.
     */
    public void setResultFlag(Boolean flag) {
        this.resultFlag = flag;
    }

    public Boolean getResultFlag() {
        return resultFlag;
    }

    public EditText getInputField() {
        return inputField;
    }

    /**
     * The listener is read when a row is tapped, not when the list is built, so it may be set
     * either before or after showDialog.
     */
    public void setOnGroupItemClickListener(
            OnGroupItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Dismisses and forgets the dialog only while its owner activity is alive. If the owner is
     * null or finishing, nothing is dismissed and the reference is kept.
     */
    public void dismissDialog() {
        if (dialog != null) {
            Activity ownerActivity = dialog.getOwnerActivity();
            if (ownerActivity != null && !ownerActivity.isFinishing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    /**
     * Closes the dialog shown over the given activity; the activity itself stays open.
     */
    public void finish(Activity activity) {
        // The check is on the activity passed in, which must be non-null and not finishing; the
        // dialog's own owner activity is not compared.
        if (dialog != null && activity != null && !activity.isFinishing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    // 选择分组点击事件处理接口
    public interface OnGroupItemClickListener {
        // 处理选中的分组名称
        void onItemClick(String btname);
    }

    /**
     * Row views cached in each convertView's tag, so recycled rows skip the findViewById lookups.
     */
    public final class ViewHolder {
        public ImageView icon;
        public TextView name;
    }

    /**
     * 分组选择弹窗适配器
     */
    public class MyAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        /**
         * The inflater comes from the context passed in, which buildContentView supplies from the
         * current dialog context.
         */
        public MyAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Reads groupNames each time, so the row count follows the list fetched at the latest
            // group-chooser build.
            return groupNames.size();// 总数量
        }

        @Override
        public Object getItem(int position) {
            // Rows are resolved by position in groupNames, both here in getView and in the row tap
            // handler, so getItem and getItemId are not relied on.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when there is no view to recycle; otherwise the holder
            // stored in its tag is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.choose_group_item_list_element, null);
                holder.icon = convertView.findViewById(R.id.group_icon);
                holder.name = convertView.findViewById(R.id.group_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Colors are applied again on every bind, so recycled rows follow the current
            // ColorUtils colors.
            convertView.setBackgroundColor(ColorUtils.getListItemSubColor());
            holder.name.setTextColor(ColorUtils.getTabSelectedTextColor());
            holder.name.setText(groupNames.get(position));

            return convertView;
        }
    }
}
