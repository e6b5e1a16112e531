/*
 * Builds and shows modal trade dialogs whose whole layout is made in code, or for buy/sell
 * inflated from a layout file, and chosen by an integer type constant. Callers go through show (or
 * one of its aliases), which runs createDialog: it dismisses any earlier dialog, stores the type
 * and message, has buildContent make contentView and the shared confirmView, cancelView, inputText
 * and groupList, then creates the Dialog, shows it and sizes its window by type. Callers then
 * attach their own handlers to the confirm (and sometimes cancel) views through the getters, and
 * dismiss, hide or display it later. The buy/sell type reads the map passed to setParams first,
 * and the group list type reports the picked name to the listener from
 * setOnGroupItemClickListener.
 */
package com.wellebex.business.hswidget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.business.R;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *
 * 交易的dialog型wrapper
 */
public class FutureTradeDialog {


    /**
     * Type codes passed to show or createDialog; buildContent and createDialog switch on them.
     * Several codes share one layout branch and differ only by colours or window size.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_LOADING = 1;
    public static final int TYPE_BUY_SELL = 2;
    public static final int TYPE_EMPTY = 3;
    public static final int TYPE_RISK_WARNING = 4;
    public static final int TYPE_INPUT = 5;
    public static final int TYPE_STOCK_LIST = 6;
    public static final int TYPE_CONFIRM_ONLY = 7;
    public static final int TYPE_NOTICE = 8;
    public static final int TYPE_HINT_LIGHT = 9;
    public static final int TYPE_NOTICE_ALT = 10;
    public static final int TYPE_TIP_CANCEL_CONFIRM = 11;
    public static final int TYPE_NOTICE_BLANK = 12;
    public static final int TYPE_NOTICE_PLAIN = 15;
    public static final int TYPE_PRIVACY = 16;

    public static final int TYPE_WHITE_STYLE = 18;
    public static final int TYPE_WHITE_LARGE = 28;


    /**
     * Holds the most recently constructed object, because every constructor call overwrites it;
     * getInstance only constructs one when none exists yet.
     */
    private static FutureTradeDialog instance = null;

    /**
     * Field values the buy/sell layout reads by key (stockname, stockcode, entrustPrice, amount,
     * buyorsell, openorclose, istbtj); it must be set before that type is built, or the get calls
     * hit a null map.
     */
    private Map<String, String> params;
    /**
     * Stored by setObjectParams; no method here reads it.
     */
    private Map<String, List<Object>> objectParams;

    /**
     * Set to true only by display and to false only by hide, so isShowing does not follow show,
     * createDialog or dismiss.
     */
    private Boolean showing = false;

    /**
     * Reset to false by every createDialog build; only callers set it to true through setPending.
     */
    private Boolean pending = false;

    /**
     * Set by show before each build; buildContent makes every view from it, and createDialog casts
     * it to Activity, so it must be an Activity.
     */
    Context context;

    /**
     * Shared widget slots, overwritten by each build that makes such a view; a type that makes no
     * cancel or input view leaves the one from an earlier build in place.
     */
    private EditText inputText;
    private TextView confirmView, cancelView;
    private ListView groupListView;


    /**
     * The live dialog; createDialog replaces it on every call, and dismiss sets it to null once
     * the owner Activity is still alive.
     */
    private Dialog dialog;
    private int dialogType;
    private String message;
    private View contentView;
    private Activity activity;

    /**
     * Read once when the object is constructed; the value "1" switches confirm text from red
     * 0xffeb3349 to blue 0xff3491f6 in the branches that check it.
     */
    private String themeStyle = HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style");

    /**
     * Registers the new object as the shared instance, so a later getInstance returns it rather
     * than any older one.
     */
    public FutureTradeDialog() {
        instance = this;
    }

    /**
     * 获取最新实例
     */
    public static FutureTradeDialog getInstance() {
        // Lazy creation: the constructor itself stores into instance, so the result of new is not
        // needed here.
        if (instance == null) {
            new FutureTradeDialog();
        }
        return instance;
    }

    /**
     * Main entry: saves the context that buildContent and createDialog need, then builds a centred
     * dialog of the given type and returns it already shown, or null when the Activity is
     * finishing.
     */
    public Dialog show(Context activity, int dialogType, String message) {
        this.context = activity;
        return createDialog(Gravity.CENTER, dialogType, message);
    }

    /**
     * Re-shows the current dialog without rebuilding it, which suits a dialog closed with hide;
     * after dismiss the field is null and nothing happens.
     */
    public void display() {
        if (dialog != null) {
            dialog.show();
            showing = true;
        }
    }

    /**
     * Uses cancel rather than dismiss and keeps the dialog reference, so display can bring the
     * same dialog and its handlers back.
     */
    public void hide() {
        if (dialog != null) {
            dialog.cancel();
            showing = false;
        }
    }

    /**
     * 设置显示文本
     */
    public void setMessage(String message) {
        // Changing the text rebuilds the whole dialog with the current type: the old one is
        // dismissed, a new one is shown, and any handlers callers attached to the old confirm or
        // cancel views are lost.
        this.message = message;
        createDialog(Gravity.CENTER, dialogType, message);
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
    public void setObjectParams(Map<String, List<Object>> objectParams) {
        this.objectParams = objectParams;
    }
    /**
     * Makes contentView for one type and fills the shared fields confirmView, cancelView,
     * inputText, groupList and listHeight. It neither shows nor sizes anything; createDialog calls
     * it before creating the Dialog and later reads contentView and listHeight.
     */
    private void buildContent(int type) {
        LinearLayout dialogLayout;
        TextView textView2;
        TextView divide;
        TextView titleView;
        LinearLayout verticalLayout;
        LinearLayout linearLayout;
        TextView tv;

        switch (type) {
            case TYPE_PRIVACY: {
                //隐私协议弹窗
                dialogLayout = new LinearLayout(context);
                // Privacy agreement layout: title, divider, scrollable body with two clickable
                // spans, divider, then a cancel and confirm row; the background colour is replaced
                // by the shape drawable set a few lines later.
                dialogLayout.setBackgroundColor(Color.WHITE);
                dialogLayout.setOrientation(LinearLayout.VERTICAL);
                dialogLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                dialogLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                dialogLayout.setBackgroundResource(R.drawable.yinsi_dialog_shape);
                titleView = new TextView(context);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t2));
                titleView.setTextColor(0xff333333);
                // Element 1 of the list from Tool.getScreenSizeByRatio is used as a height
                // throughout this class, and element 0 as a width, matching how createDialog fills
                // wl.width and wl.height.
                titleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenSizeByRatio(context, 0.1, 0.07).get(1).toString())));
                titleView.setGravity(Gravity.CENTER);
                titleView.setText(context.getResources().getString(R.string.individual_privacy_title));

                ScrollView scrollView = new ScrollView(context);
                // The scroll view and the text inside both get the height from ratio 0.55, so the
                // text view fills the scroll area and scrolls its own lines.
                FrameLayout.LayoutParams scrollViewParups = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenSizeByRatio(context, 0.1, 0.55).get(1).toString()));
                scrollView.setPadding(Tool.dpToPx(25f), Tool.dpToPx(10f), Tool.dpToPx(25f), Tool.dpToPx(10f));
                scrollView.setLayoutParams(scrollViewParups);
                tv = new TextView(context);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t5));
                tv.setTextColor(0xff666666);
                tv.setPadding(8, 5, 8, 5);
                tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Integer.parseInt(Tool.getScreenSizeByRatio(context, 0.1, 0.55).get(1).toString())));
                tv.setMaxLines(22);
                tv.setSingleLine(false);
                tv.setVerticalScrollBarEnabled(true);
                // A multiplier of 2 with no extra spacing doubles the line height of the agreement
                // text.
                tv.setLineSpacing(0, 2);
                tv.setMovementMethod(ScrollingMovementMethod.getInstance());
                // Appends a fixed sentence to the caller's message; the span offsets below are
                // counted from message.length(), so message must not be null and the literal
                // pieces must match this text exactly.
                String string = message + "\n更多详细信息，请您点击查看《用户协议》和《隐私政策》。点击“同意”，将视为您接受完整内容。";
                SpannableString spannableString = new SpannableString(string);
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                    }
                };
                ClickableSpan clickableSpan2 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                    }
                };
                // First span covers the 《用户协议》 part. With a message of 10 characters the prefix
                // "\n更多详细信息，请您点击查看" is 14 characters long, so the span runs from 24 to 30 (6
                // characters).
                spannableString.setSpan(clickableSpan1, message.length() + "\n更多详细信息，请您点击查看".length(), message.length() + "\n更多详细信息，请您点击查看".length() + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Second span skips the one-character 和 and covers 《隐私政策》: with the same
                // 10-character message it runs from 31 to 37.
                spannableString.setSpan(clickableSpan2, message.length() + "\n更多详细信息，请您点击查看".length() + "《用户协议》".length() + "和".length(), message.length() + "\n更多详细信息，请您点击查看".length() + "《用户协议》".length() + "和".length() + "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tv.setText(spannableString);
                // A transparent highlight keeps a tapped span from being painted with the default
                // selection colour.
                tv.setHighlightColor(context.getResources().getColor(R.color.transparent));
                // Replaces the scrolling method set above; LinkMovementMethod also scrolls, and it
                // is what lets the ClickableSpans receive taps.
                tv.setMovementMethod(LinkMovementMethod.getInstance());

                scrollView.addView(tv);
                linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenSizeByRatio(context, 0.1, 0.09).get(1).toString())));
                // Cancel and confirm each have weight 1 out of 2, so they share the row equally;
                // the 1dp vertical divider added between them has no weight.
                linearLayout.setWeightSum(2);
                cancelView = new TextView(context);
                cancelView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Integer.parseInt(Tool.getScreenSizeByRatio(context, 0.09, 0.08).get(1).toString()), 1));
                cancelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t4));
                cancelView.setGravity(Gravity.CENTER);
                cancelView.setText("取消");

                cancelView.setTextColor(0xff898989);

                confirmView = new TextView(context);
                confirmView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Integer.parseInt(Tool.getScreenSizeByRatio(context, 0.092, 0.082).get(1).toString()), 1));
                confirmView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t4));
                confirmView.setTextColor(0xffeb3349);
                // Theme "1" turns the confirm text blue; any other value keeps the red set on the
                // line above.
                if ("1".equals(themeStyle)) {
                    confirmView.setTextColor(0xff3491f6);
                }
                confirmView.setGravity(Gravity.CENTER);
                confirmView.setText("确定");

                linearLayout.addView(cancelView);
                TextView divideVer = new TextView(context);
                divideVer.setWidth(Tool.dpToPx(1f));
                divideVer.setBackgroundColor(0xffeeeeee);
                linearLayout.addView(divideVer);
                linearLayout.addView(confirmView);

                dialogLayout.addView(titleView);
                // Horizontal 1dp rule under the title; the padding has no visible effect on a view
                // that only draws a background colour.
                TextView divideHor = new TextView(context);
                divideHor.setHeight(Tool.dpToPx(1f));
                divideHor.setBackgroundColor(0xffeeeeee);
                divideHor.setPadding(Tool.dpToPx(25f), 0, Tool.dpToPx(25f), 0);

                dialogLayout.addView(divideHor);
                dialogLayout.addView(scrollView);

                divide = new TextView(context);
                divide.setHeight(Tool.dpToPx(1f));
                divide.setBackgroundColor(0xffeeeeee);

                dialogLayout.addView(divide);
                dialogLayout.addView(linearLayout);

                contentView = dialogLayout;
            }
            break;
            // White title-and-buttons dialog: the message is the only text, shown as the title,
            // and a cancel and confirm row sits below with drawable backgrounds.
            case TYPE_WHITE_LARGE: {
                dialogLayout = new LinearLayout(context);
                dialogLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.future_trade_withe_dialog));
                dialogLayout.setOrientation(LinearLayout.VERTICAL);
                dialogLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

                titleView = new TextView(context);
                // This case is reached only with TYPE_WHITE_LARGE, so the title always takes the
                // t4 size.
                if (type == TYPE_WHITE_LARGE) {
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t4));
                } else {
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t3));
                }
                titleView.setTextColor(context.getResources().getColor(R.color._676769));
                titleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Integer
                        .parseInt(Tool.getScreenSizeByRatio(context, 0.1, 0.12).get(1).toString())));
                titleView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.future_trade_withebt_dialog));
                titleView.setGravity(Gravity.CENTER);
                titleView.setText(message);

                linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Integer
                        .parseInt(Tool.getScreenSizeByRatio(context, 0.1, 0.09).get(1).toString())));
                linearLayout.setWeightSum(2);
                cancelView = new TextView(context);
                cancelView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Integer
                        .parseInt(Tool.getScreenSizeByRatio(context, 0.09, 0.08).get(1).toString()), 1));
                cancelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t3));
                cancelView.setGravity(Gravity.CENTER);
                cancelView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.future_trade_grvelt_dialog));
                cancelView.setText("取消");
                cancelView.setTextColor(context.getResources().getColor(R.color.black));

                confirmView = new TextView(context);
                confirmView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Integer
                        .parseInt(Tool.getScreenSizeByRatio(context, 0.092, 0.082).get(1).toString()), 1));
                confirmView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t3));
                confirmView.setTextColor(context.getResources().getColor(R.color.white));
                confirmView.setBackgroundColor(context.getResources().getColor(R.color.btn_dialog_positive_normal));
                // The drawable replaces the background colour set on the line before, so the
                // confirm view shows the drawable.
                confirmView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.future_trade_redrtbt_dialog));
                confirmView.setGravity(Gravity.CENTER);
                confirmView.setText("确定");

                linearLayout.addView(cancelView);
                linearLayout.addView(confirmView);

                dialogLayout.addView(titleView);
                dialogLayout.addView(linearLayout);
                contentView = dialogLayout;

                // Only cancel gets a handler here; the confirm view is left for callers to wire
                // through getConfirmView.
                cancelView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
            break;
            // Three types share one "提示" title, message and two-button layout; TYPE_WHITE_STYLE
            // gets white backgrounds and dark 0xff212121 text, the other two take theme colours
            // from ColorUtils.
            case TYPE_LOADING:
            case TYPE_NOTICE_BLANK:
            case TYPE_WHITE_STYLE: {
                dialogLayout = new LinearLayout(context);
                if (type == TYPE_WHITE_STYLE) {
                    dialogLayout.setBackgroundColor(Color.WHITE);
                } else {
                    dialogLayout.setBackgroundColor(ColorUtils.getListItemSubColor());
                }
                dialogLayout.setOrientation(LinearLayout.VERTICAL);
                dialogLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

                titleView = new TextView(context);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t4));
                titleView.setTextColor(ColorUtils.getTabSelectedTextColor());
                titleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Integer
                        .parseInt(Tool.getScreenSizeByRatio(context, 0.1, 0.06).get(1).toString())));
                if (type == TYPE_WHITE_STYLE) {
                    titleView.setBackgroundColor(Color.WHITE);
                    titleView.setTextColor(0xff212121);
                } else {
                    titleView.setBackgroundColor(ColorUtils.getListItemSubColor());
                }
                titleView.setGravity(Gravity.CENTER);
                titleView.setText("提示");

                textView2 = new TextView(context);
                // Within this branch type is never TYPE_WHITE_LARGE, so the message text always
                // takes the t3 size.
                if (type == TYPE_WHITE_LARGE) {
                    textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t4));
                } else {
                    textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t3));
                }
                textView2.setTextColor(ColorUtils.getTabSelectedTextColor());

                textView2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenSizeByRatio(context, 0.1, 0.18).get(1).toString())));
                if (type == TYPE_WHITE_STYLE) {
                    textView2.setBackgroundColor(Color.WHITE);
                    textView2.setTextColor(0xff212121);
                } else {
                    textView2.setBackgroundColor(ColorUtils.getListItemSubColor());
                }
                textView2.setGravity(Gravity.CENTER);
                textView2.setText(message);
                TextView divide2 = new TextView(context);
                divide2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                if (type == TYPE_WHITE_STYLE) {
                    divide2.setBackgroundColor(0xffeeeeee);
                } else {
                    divide2.setBackgroundColor(ColorUtils.getBorderColor());
                }

                verticalLayout = new LinearLayout(context);
                verticalLayout.setOrientation(LinearLayout.HORIZONTAL);
                verticalLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Integer
                        .parseInt(Tool.getScreenSizeByRatio(context, 0.1, 0.06).get(1).toString())));
                // Despite its name this row is horizontal; weight sum 2 with weight 1 on each
                // button gives each half of the width.
                verticalLayout.setWeightSum(2);
                cancelView = new TextView(context);
                cancelView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Integer
                        .parseInt(Tool.getScreenSizeByRatio(context, 0.05, 0.06).get(1).toString()), 1));
                cancelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t5));
                cancelView.setGravity(Gravity.CENTER);
                if (type == TYPE_WHITE_STYLE) {
                    cancelView.setBackgroundColor(Color.WHITE);
                    cancelView.setTextColor(0xff212121);
                } else {
                    cancelView.setBackgroundColor(ColorUtils.getListItemSubColor());
                }

                cancelView.setText("取消");
                // Overrides the colour chosen in the branch above, so cancel text is grey
                // 0xff666666 in all three types.
                cancelView.setTextColor(0xff666666);
                confirmView = new TextView(context);
                confirmView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Integer.parseInt(Tool.getScreenSizeByRatio(context, 0.05, 0.06).get(1).toString()), 1));
                confirmView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t5));
                confirmView.setTextColor(0xffeb3349);
                if ("1".equals(themeStyle)) {
                    confirmView.setTextColor(0xff3491f6);
                }
                if (type == TYPE_WHITE_STYLE) {
                    confirmView.setBackgroundColor(Color.WHITE);
                } else {
                    confirmView.setBackgroundColor(ColorUtils.getListItemSubColor());
                }

                confirmView.setGravity(Gravity.CENTER);
                confirmView.setText("确定");

                verticalLayout.addView(cancelView);
                verticalLayout.addView(confirmView);

                dialogLayout.addView(titleView);
                dialogLayout.addView(textView2);
                dialogLayout.addView(divide2);
                dialogLayout.addView(verticalLayout);
                contentView = dialogLayout;

                // Both buttons close the dialog; a caller that sets its own listener on
                // confirmView through the getter replaces this one, so it then has to close the
                // dialog itself.
                cancelView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                confirmView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
            break;
            // Input dialog: the message as title, one single-line EditText exposed by
            // getInputText, and a cancel and confirm row; only cancel closes it here, confirm is
            // left for the caller.
            case TYPE_INPUT: {
                dialogLayout = new LinearLayout(context);
                dialogLayout.setBackgroundColor(ColorUtils.getListItemSubColor());
                dialogLayout.setOrientation(LinearLayout.VERTICAL);
                dialogLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                titleView = new TextView(context);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t4));
                titleView.setTextColor(ColorUtils.getTabSelectedTextColor());
                titleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Integer
                        .parseInt(Tool.getScreenSizeByRatio(context, 0.1, 0.08).get(1).toString())));
                titleView.setBackgroundColor(ColorUtils.getListItemSubColor());
                titleView.setGravity(Gravity.CENTER);
                titleView.setText(message);

                verticalLayout = new LinearLayout(context);
                verticalLayout.setOrientation(LinearLayout.HORIZONTAL);
                verticalLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Integer
                        .parseInt(Tool.getScreenSizeByRatio(context, 0.1, 0.14).get(1).toString())));

                // Stored in the shared field so the caller can read the typed text after confirm;
                // the margins of 25dp and 8dp inset it inside its row.
                inputText = new EditText(context);
                inputText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t5));
                inputText.setTextColor(ColorUtils.getTabSelectedTextColor());
                LinearLayout.LayoutParams paramb = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        Integer.parseInt(Tool.getScreenSizeByRatio(context, 0.1, 0.08).get(1).toString()));
                paramb.setMargins(Tool.dpToPx(25f), Tool.dpToPx(8f), Tool.dpToPx(25f), Tool.dpToPx(8f));
                inputText.setLayoutParams(paramb);
                // The hint gets an AbsoluteSizeSpan of 12 with dip=true, so it shows at 12dp no
                // matter which t5 size the typed text uses; the span covers the whole hint.
                SpannableString ss = new SpannableString("最多8个汉字、字母、数字或符号");
                AbsoluteSizeSpan mAbsoluteSizeSpan = new AbsoluteSizeSpan(12, true);
                ss.setSpan(mAbsoluteSizeSpan, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                inputText.setHint(new SpannedString(ss));
                inputText.setHintTextColor(0xff666666);
                // Single-line mode keeps the Enter key from adding lines; this code puts no limit
                // on the length of the text.
                inputText.setSingleLine(true);
                inputText.setBackgroundResource(ColorUtils.getInputBoxBackgroundResource());
                inputText.setGravity(Gravity.CENTER);
                verticalLayout.addView(inputText);

                linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Integer
                        .parseInt(Tool.getScreenSizeByRatio(context, 0.1, 0.08).get(1).toString())));
                // Weight sum 2 with weight 1 on each button splits the row into two equal halves.
                linearLayout.setWeightSum(2);
                cancelView = new TextView(context);
                cancelView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Integer
                        .parseInt(Tool.getScreenSizeByRatio(context, 0.05, 0.08).get(1).toString()), 1));
                cancelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t3));
                cancelView.setGravity(Gravity.CENTER);
                cancelView.setBackgroundColor(ColorUtils.getListItemSubColor());
                cancelView.setText("取消");
                cancelView.setTextColor(0xff666666);

                confirmView = new TextView(context);
                confirmView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Integer
                        .parseInt(Tool.getScreenSizeByRatio(context, 0.05, 0.08).get(1).toString()), 1));
                confirmView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t3));
                confirmView.setTextColor(0xffeb3349);
                if ("1".equals(themeStyle)) {
                    confirmView.setTextColor(0xff3491f6);
                }
                confirmView.setBackgroundColor(ColorUtils.getListItemSubColor());
                confirmView.setGravity(Gravity.CENTER);
                confirmView.setText("确定");
                linearLayout.addView(cancelView);
                linearLayout.addView(confirmView);

                dialogLayout.addView(titleView);
                dialogLayout.addView(verticalLayout);
                dialogLayout.addView(linearLayout);

                contentView = dialogLayout;

                // Closing on cancel goes through dismiss, so the dialog reference is cleared only
                // while its owner Activity is not finishing.
                cancelView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismiss();

                    }
                });

            }
            break;
            // Risk warning layout: a title from resources, a scroll area of ratio 0.6 holding the
            // message, and a cancel and confirm row with no handlers attached here, so callers
            // decide what both do.
            case TYPE_RISK_WARNING: {
                dialogLayout = new LinearLayout(context);
                dialogLayout.setBackgroundColor(Color.WHITE);

                dialogLayout.setOrientation(LinearLayout.VERTICAL);
                dialogLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                dialogLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

                titleView = new TextView(context);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t4));
                titleView.setTextColor(0xff333333);
                titleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Integer
                        .parseInt(Tool.getScreenSizeByRatio(context, 0.1, 0.07).get(1).toString())));
                titleView.setBackgroundColor(Color.WHITE);
                titleView.setGravity(Gravity.CENTER);
                titleView.setText(context.getResources().getString(R.string.risk_warnings_title));

                ScrollView scrollView = new ScrollView(context);
                // As in the privacy case, the text view gets the same height as its scroll view
                // and scrolls its own content through ScrollingMovementMethod.
                scrollView.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenSizeByRatio(context, 0.1, 0.6).get(1).toString())));
                tv = new TextView(context);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t5));
                tv.setTextColor(0xff333333);
                tv.setPadding(8, 5, 8, 5);
                tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Integer.parseInt(Tool.getScreenSizeByRatio(context, 0.1, 0.6).get(1).toString())));
                tv.setBackgroundColor(Color.WHITE);
                tv.setMaxLines(22);
                tv.setSingleLine(false);
                tv.setVerticalScrollBarEnabled(true);
                tv.setMovementMethod(ScrollingMovementMethod.getInstance());
                tv.setText(message);
                scrollView.addView(tv);

                linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Integer
                        .parseInt(Tool.getScreenSizeByRatio(context, 0.1, 0.09).get(1).toString())));
                linearLayout.setWeightSum(2);
                cancelView = new TextView(context);
                cancelView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Integer
                        .parseInt(Tool.getScreenSizeByRatio(context, 0.09, 0.08).get(1).toString()), 1));
                cancelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t3));
                cancelView.setGravity(Gravity.CENTER);
                cancelView.setBackgroundColor(Color.WHITE);
                cancelView.setText("取消");
                cancelView.setTextColor(0xff666666);
                confirmView = new TextView(context);
                confirmView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Integer
                        .parseInt(Tool.getScreenSizeByRatio(context, 0.092, 0.082).get(1).toString()), 1));
                confirmView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t4));
                confirmView.setTextColor(0xffeb3349);
                if ("1".equals(themeStyle)) {
                    confirmView.setTextColor(0xff3491f6);
                }
                confirmView.setBackgroundColor(Color.WHITE);
                confirmView.setGravity(Gravity.CENTER);
                confirmView.setText("确定");

                linearLayout.addView(cancelView);
                linearLayout.addView(confirmView);

                dialogLayout.addView(titleView);
                dialogLayout.addView(scrollView);
                dialogLayout.addView(linearLayout);

                contentView = dialogLayout;
            }
            break;

            //确认买入卖出
            case TYPE_BUY_SELL: {

                // The buy/sell confirmation comes from a layout file instead of code; the inflate
                // has no parent, so the window sizing in createDialog alone sets its size.
                LayoutInflater inflater1 = LayoutInflater.from(context);
                contentView = inflater1.inflate(R.layout.future_trade_middle_buydialog, null);
                TextView textView = (TextView) contentView.findViewById(R.id.future_trade_middle_dloghlin);
                List<Integer> list;
                // Only element 0, the width, is read here: the line gets 55% of the width value
                // the helper returns.
                list = Tool.getScreenSizeByRatio(context, 0.55, 0.0);
                int i = Integer.parseInt(list.get(0).toString());
                textView.setWidth(i);

                TextView textView4 = (TextView) contentView.findViewById(R.id.digtrue);
                TextView textView5 = (TextView) contentView.findViewById(R.id.digfalse);

                TextView name = (TextView) contentView.findViewById(R.id.hyname);
                TextView type1 = (TextView) contentView.findViewById(R.id.hytype);
                TextView pirce = (TextView) contentView.findViewById(R.id.hypirce);
                TextView num = (TextView) contentView.findViewById(R.id.hynum);

                TextView hyisbuy = (TextView) contentView.findViewById(R.id.hyisbuy);
                TextView hyispj = (TextView) contentView.findViewById(R.id.hyispj);
                //设置确定按钮样式
                textView4.setTextColor(context.getResources().getColor(R.color.hs_white));
                textView4.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.future_trade_redrtbt_dialog));

                // These lookups search the layout inflated above.
                TextView buysellfangxing = (TextView) contentView.findViewById(R.id.buysellfangxing);
                TextView kaipingfangxing = (TextView) contentView.findViewById(R.id.kaipingfangxing);
                TextView hyisbuytext = (TextView) contentView.findViewById(R.id.hyisbuy);
                TextView hyispjtext = (TextView) contentView.findViewById(R.id.hyispj);
                TextView hyistbtext = (TextView) contentView.findViewById(R.id.hyistb);

                //表格赋值
                name.setText(params.get("stockname"));
                // Each cell shows the matching params value; a missing key leaves the cell empty,
                // because TextView shows null as no text.
                type1.setText(params.get("stockcode"));
                pirce.setText(params.get("entrustPrice"));
                num.setText(params.get("amount"));

                hyisbuytext.setText(params.get("buyorsell"));
                hyispjtext.setText(params.get("openorclose"));
                hyistbtext.setText(params.get("istbtj"));

                // Exact text match chooses the colour: 买入 paints the four direction views red, 卖出
                // paints them green, and any other value keeps the layout colours.
                String buyorsell = params.get("buyorsell");
                if ("买入".equals(buyorsell)) {
                    buysellfangxing.setTextColor(context.getResources().getColor(R.color.red));
                    kaipingfangxing.setTextColor(context.getResources().getColor(R.color.red));
                    hyisbuytext.setTextColor(context.getResources().getColor(R.color.red));
                    hyispjtext.setTextColor(context.getResources().getColor(R.color.red));
                }
                if ("卖出".equals(buyorsell)) {
                    buysellfangxing.setTextColor(context.getResources().getColor(R.color.green));
                    kaipingfangxing.setTextColor(context.getResources().getColor(R.color.green));
                    hyisbuytext.setTextColor(context.getResources().getColor(R.color.green));
                    hyispjtext.setTextColor(context.getResources().getColor(R.color.green));
                }

                // The second button only closes; the first is stored as confirmView below so the
                // caller can attach the order submission to it.
                textView5.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                // Exposes the inflated button through getConfirmView; cancelView is not changed by
                // this branch and keeps whatever an earlier build left.
                confirmView = textView4;
            }
            break;
            /**
             * 只有确认按钮
             */
            case TYPE_CONFIRM_ONLY: {
                // Message with a single full-width confirm button that closes the dialog; a caller
                // listener set through getConfirmView replaces that closing.
                dialogLayout = new LinearLayout(context);
                dialogLayout.setOrientation(LinearLayout.VERTICAL);
                dialogLayout.setPadding(0, 0, 0, Tool.dpToPx(3f));
                dialogLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                dialogLayout.setBackgroundColor(ColorUtils.getListItemSubColor());
                // 标题
                textView2 = new TextView(context);
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t4));
                textView2.setTextColor(ColorUtils.getTabSelectedTextColor());
                textView2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        Integer.parseInt(Tool.getScreenSizeByRatio(context, 0.1, 0.12).get(1).toString())));
                textView2.setBackgroundColor(ColorUtils.getListItemSubColor());
                textView2.setGravity(Gravity.CENTER);
                textView2.setText(message);
                confirmView = new TextView(context);
                confirmView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t5));
                confirmView.setTextColor(0xffeb3349);
                if ("1".equals(themeStyle)) {
                    confirmView.setTextColor(0xff3491f6);
                }
                confirmView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenSizeByRatio(context, 0.1, 0.09).get(1).toString())));
                confirmView.setBackgroundColor(ColorUtils.getListItemSubColor());
                confirmView.setGravity(Gravity.CENTER);
                confirmView.setText("确定");
                // 确认

                dialogLayout.addView(textView2);
                dialogLayout.addView(confirmView);
                contentView = dialogLayout;
                confirmView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }

            break;
            // Group picker: a title from HTML, then a list of group names, with dividers only when
            // there is at least one name. Picking a row reports the name and closes the dialog.
            case TYPE_STOCK_LIST: {
                final ListView listView;
                // Loads the names into the field read by MyAdapter and by the item click handler,
                // so it must run before the adapter is set.
                groupList = MyStockTool.getOtherGroupNames();
                TextView mTextView0;
                dialogLayout = new LinearLayout(context);
                dialogLayout.setOrientation(LinearLayout.VERTICAL);
                dialogLayout.setPadding(0, 0, 0, Tool.dpToPx(3f));
                dialogLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                dialogLayout.setBackgroundColor(ColorUtils.getListItemSubColor());
                // 标题
                mTextView0 = new TextView(context);
                mTextView0.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t3));
                mTextView0.setTextColor(ColorUtils.getTabSelectedTextColor());
                mTextView0.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        Integer.parseInt(Tool.getScreenSizeByRatio(context, 0.1, 0.1).get(1).toString())));
                mTextView0.setBackgroundColor(ColorUtils.getListItemSubColor());
                mTextView0.setGravity(Gravity.CENTER);
                mTextView0.setText(Html.fromHtml(message));

                // 分隔线
                final TextView textView = new TextView(context);
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Tool.dpToPx(0.5f)));
                textView.setBackgroundColor(ColorUtils.getListItemSubColor());

                final TextView textView1 = new TextView(context);
                textView1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Tool.dpToPx(0.5f)));
                textView1.setBackgroundColor(ColorUtils.getListItemSubColor());

                listView = new ListView(context);
                listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // The adapter is an inner class and reads groupList from this object, so the list
                // always shows the names loaded above.
                listView.setAdapter(new MyAdapter(context));
                // The helper sets the list's layout height from its children; that height is read
                // right after, so this must come before the next line.
                Tool.setListViewHeightBasedOnChildren(listView);
                // Kept in a field because createDialog reads it afterwards, in its final else
                // branch, to make the window taller by the list height.
                listHeight = listView.getLayoutParams().height;
                // 确认按钮，未加入布局
                TextView confirmText = new TextView(context);
                // This confirm view is built and styled but never added to the layout or stored in
                // confirmView.
                confirmText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t3));
                confirmText.setTextColor(ColorUtils.getTabSelectedTextColor());
                confirmText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenSizeByRatio(context, 0.1, 0.1).get(1).toString())));
                confirmText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.future_trade_red_dialog));
                confirmText.setGravity(Gravity.CENTER);
                confirmText.setText("确定");

                dialogLayout.addView(mTextView0);
                // With no groups, the empty list is still added but without the two 0.5dp dividers
                // around it.
                if (groupList.size() > 0) {
                    dialogLayout.addView(textView);
                    dialogLayout.addView(listView);
                    dialogLayout.addView(textView1);
                } else {
                    dialogLayout.addView(listView);
                }
                // The listener gets the name at the tapped position, and the dialog closes whether
                // or not a listener is set.
                listView.setOnItemClickListener(new OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        if (listener != null) {
                            listener.onGroupItemClick(groupList.get(position));
                        }
                        dismiss();
                    }

                });
                contentView = dialogLayout;
            }
            break;
            // Five plain notice types share one "提示" title, HTML message and single confirm button
            // layout; TYPE_NOTICE and TYPE_NOTICE_PLAIN use white backgrounds, the rest theme
            // colours.
            case TYPE_NONE:
            case TYPE_NOTICE:
            case TYPE_HINT_LIGHT:
            case TYPE_NOTICE_ALT:
            case TYPE_NOTICE_PLAIN: {
                dialogLayout = new LinearLayout(context);
                dialogLayout.setOrientation(LinearLayout.VERTICAL);
                dialogLayout.setPadding(0, 0, 0, Tool.dpToPx(3f));
                dialogLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                if (type == TYPE_NOTICE || type == TYPE_NOTICE_PLAIN) {
                    dialogLayout.setBackgroundColor(Color.WHITE);
                } else {
                    dialogLayout.setBackgroundColor(ColorUtils.getListItemSubColor());
                }
                // 标题
                TextView titleView1 = new TextView(context);
                titleView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t4));
                titleView1.setTextColor(ColorUtils.getTabSelectedTextColor());
                // This title height alone is computed from the top Activity in HsActivityManager
                // instead of context, so it follows that Activity's screen size.
                titleView1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        Integer.parseInt(Tool.getScreenSizeByRatio(HsActivityManager.getInstance().getTopActivity(), 0.1, 0.06).get(1).toString())));
                if (type == TYPE_NOTICE || type == TYPE_NOTICE_PLAIN) {
                    titleView1.setBackgroundColor(Color.WHITE);
                    titleView1.setTextColor(0xff212121);
                } else {
                    titleView1.setBackgroundColor(ColorUtils.getListItemSubColor());
                }
                titleView1.setGravity(Gravity.CENTER);
                titleView1.setText("提示");
                // 中间内容
                final TextView textView = new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t4));
                if (type == TYPE_NOTICE || type == TYPE_NOTICE_PLAIN) {
                    textView.setTextColor(0xff212121);
                } else {
                    textView.setTextColor(ColorUtils.getTabSelectedTextColor());
                }
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenSizeByRatio(context, 0.1, 0.18).get(1).toString())));

                if (type == TYPE_NOTICE || type == TYPE_NOTICE_PLAIN) {
                    textView.setBackgroundColor(Color.WHITE);
                } else {
                    textView.setBackgroundColor(ColorUtils.getListItemSubColor());
                }

                textView.setGravity(Gravity.CENTER);
                // A null message leaves the body empty instead of passing null to Html.fromHtml;
                // other text is parsed as HTML, so tags in it format the text.
                if (message != null) {
                    textView.setText(Html.fromHtml(message));
                }

                final TextView textView1 = new TextView(context);
                textView1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                if (type == TYPE_NOTICE || type == TYPE_NOTICE_PLAIN) {
                    textView1.setBackgroundColor(0xffeeeeee);
                } else {
                    textView1.setBackgroundColor(ColorUtils.getBorderColor());
                }
                confirmView = new TextView(context);
                confirmView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t5));
                confirmView.setTextColor(0xffeb3349);
                if ("1".equals(themeStyle)) {
                    confirmView.setTextColor(0xff3491f6);
                }
                confirmView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenSizeByRatio(context, 0.1, 0.08).get(1).toString())));
                if (type == TYPE_NOTICE || type == TYPE_NOTICE_PLAIN) {
                    confirmView.setBackgroundColor(Color.WHITE);
                } else {
                    confirmView.setBackgroundColor(ColorUtils.getListItemSubColor());
                }
                confirmView.setGravity(Gravity.CENTER);
                confirmView.setText("确定");

                dialogLayout.addView(titleView1);
                dialogLayout.addView(textView);
                dialogLayout.addView(textView1);
                dialogLayout.addView(confirmView);
                contentView = dialogLayout;
                // Confirm closes the dialog through dismiss; these types build no cancel button.
                confirmView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
            break;
            // Like the shared notice branch but with cancel and confirm, both closing by default;
            // the message is plain text here, not parsed as HTML.
            case TYPE_TIP_CANCEL_CONFIRM: {
                dialogLayout = new LinearLayout(context);
                dialogLayout.setBackgroundColor(ColorUtils.getListItemSubColor());
                dialogLayout.setOrientation(LinearLayout.VERTICAL);
                dialogLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                titleView = new TextView(context);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t4));
                titleView.setTextColor(ColorUtils.getTabSelectedTextColor());
                titleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        Integer.parseInt(Tool.getScreenSizeByRatio(context, 0.1, 0.06).get(1).toString())));
                // Inside this case type is TYPE_TIP_CANCEL_CONFIRM, so the title always takes the
                // theme background from the else branch.
                if (type == TYPE_WHITE_STYLE) {
                    titleView.setBackgroundColor(Color.WHITE);
                    titleView.setTextColor(0xff212121);
                } else {
                    titleView.setBackgroundColor(ColorUtils.getListItemSubColor());
                }
                titleView.setGravity(Gravity.CENTER);
                titleView.setText("提示");

                textView2 = new TextView(context);
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t4));
                textView2.setTextColor(ColorUtils.getTabSelectedTextColor());
                textView2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Integer.parseInt(Tool.getScreenSizeByRatio(context, 0.1, 0.2).get(1).toString())));
                textView2.setBackgroundColor(ColorUtils.getListItemSubColor());
                textView2.setGravity(Gravity.CENTER);
                textView2.setText(message);
                TextView divide2 = new TextView(context);
                divide2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                divide2.setBackgroundColor(ColorUtils.getBorderColor());

                linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Integer
                        .parseInt(Tool.getScreenSizeByRatio(context, 0.1, 0.08).get(1).toString())));
                linearLayout.setWeightSum(2);
                cancelView = new TextView(context);
                cancelView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Integer
                        .parseInt(Tool.getScreenSizeByRatio(context, 0.05, 0.08).get(1).toString()), 1));
                cancelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t5));
                cancelView.setGravity(Gravity.CENTER);
                cancelView.setBackgroundColor(ColorUtils.getListItemSubColor());
                cancelView.setText("取消");

                cancelView.setTextColor(0xff666666);
                confirmView = new TextView(context);
                confirmView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Integer
                        .parseInt(Tool.getScreenSizeByRatio(context, 0.05, 0.08).get(1).toString()), 1));
                confirmView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.t5));
                confirmView.setTextColor(0xffeb3349);
                if ("1".equals(themeStyle)) {
                    confirmView.setTextColor(0xff3491f6);
                }
                confirmView.setBackgroundColor(ColorUtils.getListItemSubColor());
                confirmView.setGravity(Gravity.CENTER);
                confirmView.setText("确定");

                linearLayout.addView(cancelView);
                linearLayout.addView(confirmView);

                dialogLayout.addView(titleView);
                dialogLayout.addView(textView2);
                dialogLayout.addView(divide2);
                dialogLayout.addView(linearLayout);
                contentView = dialogLayout;
                cancelView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                confirmView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
            break;
            // An empty container: createDialog then sizes the window through its final else
            // branch, using whatever listHeight the last group list build left, or 0.
            case TYPE_EMPTY:
                contentView = new LinearLayout(context);
                break;
            // Any other value leaves contentView, confirmView and cancelView as the previous build
            // left them, and createDialog shows that earlier content again.
            default:
                break;
        }
    }

    /**
     * Always builds a fresh dialog: any existing one is dismissed and dropped first, then content
     * is built, the Dialog created and shown, and its window sized and filled. Returns null when
     * context is null or its Activity is finishing.
     */
    public Dialog createDialog(int gravity, int dialogType, String message) {
        if (dialog != null) {
            Activity ownerActivity = dialog.getOwnerActivity();
            // && binds tighter than ||, so the old dialog is dismissed when its owner Activity is
            // alive, or when the current UiManager view has type "trade" whatever the Activity
            // state.
            if (ownerActivity != null && !ownerActivity.isFinishing()
                    || UiManager.getInstance().getCurrentView() != null && "trade".equals(UiManager.getInstance().getCurrentView().getType())) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
            // The old reference is dropped even when it was not dismissed above, so the check that
            // follows always passes.
            dialog = null;
        }
        if (dialog == null) {
            this.dialogType = dialogType;
            this.message = message;

            // Content is built before the Dialog exists, so listHeight from a group list build is
            // ready for the size step below.
            buildContent(this.dialogType);
            setPending(false);
            // R.style.dialog sets the look; the Activity check comes right after creation, and on
            // failure the method returns null and keeps no dialog.
            dialog = new Dialog(this.context,

                    R.style.dialog);
            if (this.context == null || ((Activity) this.context).isFinishing()) {
                dialog = null;
                return dialog;
            }
            dialog.setOwnerActivity((Activity) this.context);


            // The no-title feature is requested before show, since a window feature request must
            // come before content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.show();

            // Cancelable by default by both the back key and outside taps; the privacy type turns
            // cancelling off below, and callers can use disableCancel or disableOutsideCancel.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);


            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            // The two ratios per type give window width and height; most notice types use 0.8 by
            // 0.33, and the privacy case also blocks cancelling.
            List<Integer> list = new ArrayList<Integer>();
            // 设置宽度
            if (dialogType == TYPE_BUY_SELL) {
                list = Tool.getScreenSizeByRatio(context, 0.8, 0.5);
            } else if (dialogType == TYPE_RISK_WARNING) {
                list = Tool.getScreenSizeByRatio(context, 0.85, 0.75);
            } else if (dialogType == TYPE_PRIVACY) {
                list = Tool.getScreenSizeByRatio(context, 0.85, 0.7);
                dialog.setCancelable(false);
            } else if (dialogType == TYPE_INPUT) {
                list = Tool.getScreenSizeByRatio(context, 0.8, 0.3);
            } else if (dialogType == TYPE_NOTICE_ALT) {
                list = Tool.getScreenSizeByRatio(context, 0.8, 0.33);
            } else if (dialogType == TYPE_NONE) {
                list = Tool.getScreenSizeByRatio(context, 0.8, 0.33);
            } else if (dialogType == TYPE_TIP_CANCEL_CONFIRM) {
                list = Tool.getScreenSizeByRatio(context, 0.8, 0.33);
            } else if (dialogType == TYPE_NOTICE_BLANK) {
                list = Tool.getScreenSizeByRatio(context, 0.8, 0.33);
            } else if (dialogType == TYPE_LOADING) {
                list = Tool.getScreenSizeByRatio(context, 0.8, 0.33);
            } else if (dialogType == TYPE_WHITE_STYLE) {
                list = Tool.getScreenSizeByRatio(context, 0.8, 0.33);
            } else if (dialogType == TYPE_HINT_LIGHT) {
                list = Tool.getScreenSizeByRatio(context, 0.8, 0.33);
            } else if (dialogType == TYPE_NOTICE) {
                list = Tool.getScreenSizeByRatio(context, 0.8, 0.33);
            } else if (dialogType == TYPE_NOTICE_PLAIN) {
                list = Tool.getScreenSizeByRatio(context, 0.8, 0.33);
            }else if (dialogType == TYPE_CONFIRM_ONLY) {
                list = Tool.getScreenSizeByRatio(context, 0.8, 0.2);
            }else if (dialogType == TYPE_WHITE_LARGE) {
                list = Tool.getScreenSizeByRatio(context, 0.8, 0.2);
            } else {
                // 高度随列表高度增加
                double percent = listHeight * 1.0f / Tool.getScreenHeight();
                // Used for TYPE_STOCK_LIST, TYPE_EMPTY and unknown types: the list height as a
                // share of screen height plus 0.2. For a 400px list on a 2000px screen that is 0.2
                // + 0.2 = 0.4.
                list = Tool.getScreenSizeByRatio(context, 0.8, percent + 0.2);

            }
            // Element 0 sets the window width and element 1 its height, both in pixels, parsed
            // from the list elements' string form.
            wl.width = Integer.parseInt(list.get(0).toString());
            wl.height = Integer.parseInt(list.get(1).toString());
            // 设置显示位置
            wl.gravity = gravity;
            // 应用参数
            window.setAttributes(wl);
            // Content is set after show and after the window attributes, so the layout is placed
            // into a window that already has its final size and gravity.
            window.setContentView(contentView);
        }
        return dialog;
    }

    /**
     * Stops both back-key and outside-tap cancelling on the current dialog; with no dialog it does
     * nothing.
     */
    public void disableCancel() {
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    /**
     * Returns the root built by the last buildContent call, which for unknown types is the one
     * from an earlier build.
     */
    public View getContentView() {
        return contentView;
    }

    /**
     * Callers attach their own confirm action here; for buy/sell this is the inflated first
     * button.
     */
    public TextView getConfirmView() {
        return confirmView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    /**
     * Alias of getConfirmView, so both names return the same view.
     */
    public TextView getConfirmButton() {
        return getConfirmView();
    }

    public TextView getCancelButton() {
        return getCancelView();
    }

    /** Same as show(Context, int, String): builds the dialog of the type and shows it. */
    public Dialog createDialog(Context activity, int dialogType, String message) {
        return show(activity, dialogType, message);
    }

    /**
     * One of several aliases of show(Context, int, String); each builds, shows and returns a new
     * dialog.
     */
    public Dialog init(Context activity, int dialogType, String message) {
        return show(activity, dialogType, message);
    }

    public Dialog showDialog(Context activity, int dialogType, String message) {
        return show(activity, dialogType, message);
    }

    /** Shows the dialog built last again. */
    public void show() {
        // Re-shows the existing dialog through display and sets showing; it builds nothing new.
        display();
    }

    public void showDialog() {
        display();
    }

    public void dismissDialog() {
        dismiss();
    }

    /**
     * Reports the flag kept by display and hide, not the Dialog's own showing state.
     */
    public boolean isShowing() {
        return showing;
    }

    /**
     * Callers set this flag; every createDialog build sets it back to false.
     */
    public void setPending(Boolean pending) {
        this.pending = pending;
    }

    public Boolean isPending() {
        return pending;
    }

    /**
     * The EditText from the last TYPE_INPUT build; other types leave it unchanged.
     */
    public EditText getInputText() {
        return inputText;
    }

    /**
     * Written by the group list build and read by createDialog when it sizes types that fall into
     * its final else branch.
     */
    int listHeight = 0;
    /**
     * Receives the group name picked in the group list dialog; a null listener means a pick only
     * closes the dialog.
     */
    OnGroupItemClickListener listener;
    /**
     * Names shown by MyAdapter and returned to the listener; loaded fresh on each group list
     * build.
     */
    private ArrayList<String> groupList;

    /**
     * Set before or after showing the group list; the click handler reads the field at click time.
     */
    public void setOnGroupItemClickListener(OnGroupItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the group list dialog, given the chosen name exactly as it appears in
     * groupList.
     */
    public interface OnGroupItemClickListener {
        void onGroupItemClick(String item);
    }


    /**
     * listview适配器
     */
    public class MyAdapter extends BaseAdapter {
        /**
         * Inflater for the row layout, taken from the context passed in when the group list is
         * built.
         */
        private LayoutInflater inflater;

        public MyAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // The row count follows groupList, which must be loaded before the list measures its
            // rows.
            return groupList.size();
        }

        @Override
        public Object getItem(int position) {
            // The item lookup is not used by this class; the click handler reads groupList
            // directly.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses rows through the tag: a fresh row finds its views once and stores the holder,
            // a recycled row reads the holder back from its tag.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.choose_group_item_list_element, null);
                holder.icon = (ImageView) convertView.findViewById(R.id.group_icon);
                holder.name = (TextView) convertView.findViewById(R.id.group_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Colours are set on every bind, so recycled rows also pick up the current theme
            // colours.
            convertView.setBackgroundColor(ColorUtils.getListItemSubColor());
            holder.name.setTextColor(ColorUtils.getDetailValueColor());
            holder.name.setText(groupList.get(position));
            return convertView;
        }
    }

    /**
     * Row view cache kept in each row's tag by MyAdapter.getView; icon is found but not set by the
     * adapter.
     */
    public final class ViewHolder {
        public ImageView icon;
        public TextView name;
    }


    /**
     * 主动关闭dialog
     */
    public void dismiss() {
        // Closes and drops the dialog only while its owner Activity is alive; otherwise the
        // reference is kept and the dialog left as it is. The showing flag is not changed.
        if (dialog != null) {
            Activity ownerActivity = dialog.getOwnerActivity();
            // A finishing Activity is skipped because dismissing a dialog whose window is being
            // torn down can throw.
            if (ownerActivity != null && !ownerActivity.isFinishing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }


    /**
     * 禁止点击外部关闭dialog
     */
    public void disableOutsideCancel() {
        // Only stops outside taps from closing the dialog; the back key can still cancel it,
        // unlike disableCancel.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
    }
}
