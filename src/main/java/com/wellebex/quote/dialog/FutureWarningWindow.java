/*
 * Shows a popup that creates or edits a server-side price warning for one contract, with upper and
 * lower price limits and upper and lower percent-change limits. The constructor reads config,
 * builds and wires the views, dims the host activity and requests an access token, which the later
 * query, save, update and delete requests all send. On confirm, submit copies the four fields into
 * request values and rejects limits already met. Set mode then runs queryRecords, which decides
 * between saving and reporting an existing warning, while modify mode updates the record in
 * warningId. Successful saves and deletes re-query through refreshHandler, and successful saves
 * and updates close the window.
 */
package com.wellebex.quote.dialog;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixneria.uicalulatelibrary.UIUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wellebex.business.hswidget.softkeyboard.MyStockSoftkeyboard;
import com.wellebex.business.utils.JPushUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.JsonCallback;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.AlertTools;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.model.YuJingEntiryCopy;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * A PopupWindow that owns its inflated content view. windowMode 1 gives the modify title, requests
 * trend data and sends confirm straight to updateRemind; windowMode 0 gives the set title and
 * sends confirm through queryRecords.
 */
public class FutureWarningWindow extends PopupWindow {
     /**
      * The four entry fields are typed as TextView and tagged "num" in bindListeners. Each has a
      * matching RelativeLayout and setting icon, and the click listener and text watchers switch
      * those layouts on and off.
      */
     TextView lowRangeEdit;
    private Button cancelButton;
    private Button confirmButton;
     RelativeLayout priceUpLayout;
     RelativeLayout priceLowLayout;
     RelativeLayout upRangeLayout;
     RelativeLayout lowRangeLayout;
     ImageView settingIcon1;
     ImageView settingIcon2;
     ImageView settingIcon3;
     ImageView settingIcon4;
    private static String overPriceLabel = "超价";
    private static final int animInputMethodStyle = android.R.style.Animation_InputMethod;
    public static final int animDialogStyle = android.R.style.Animation_Dialog;
    /**
     * Static gate that is checked together with valid before any save or update is sent; it starts
     * true and is read in submit, requestAccessToken and queryRecords.
     */
    private static boolean sendEnabled = true;
    private static String queuePriceLabel = "排队价";
    private static String counterPriceLabel = "对手价";
    private static String marketPriceLabel = "市价";
    /**
     * 最新价
     */
    private static String latestPriceLabel = "最新价";
     String code;
     String displayName;
     MyStockSoftkeyboard keyboard;
    private String[] priceLabels = {queuePriceLabel, counterPriceLabel, marketPriceLabel, latestPriceLabel, overPriceLabel};
    Activity activity;
    Stock stock;
    private TextView topText;
    private TextView stockNameText;
    private ImageView topImage;
     TextView priceUpEdit;
     TextView priceLowEdit;
     TextView upRangeEdit;
     /**
      * Token from the last successful requestAccessToken reply. It is null until a reply arrives,
      * and query, save, update and delete send whatever it holds at the time.
      */
     String accessToken;
     String codeTypeText;
     String reservedText1;
     String reservedText2;
     String reservedText3;
    private int codeType;
    private YuJingEntiryCopy warningEntity;
    /**
     * Android releases whose version string starts with "1." get the dialog animation; all others
     * use the input-method animation.
     */
    private int animStyle = Build.VERSION.RELEASE.startsWith("1.") ?
            animDialogStyle : animInputMethodStyle;
    /**
     * 0 opens the window in set mode and 1 in modify mode; the constructor, initViews, submit and
     * queryRecords all branch on it.
     */
    int windowMode;
    private String saveUrl = "";
    private String tokenUrl = "";
    /**
     * Filled from Tool.getAlertChannel; it is sent with every request and is part of the signed
     * token input.
     */
    private String alertChannel = "";
    private String updateUrl = "";
    private String deleteUrl = "";
    private String baseUrl = "";
     /**
      * Push registration id, used as userId in every request and in the MAC input. initData fills
      * it from preferences, or from JPushUtils when the stored value is blank.
      */
     String regId;
    /**
     * Request flags: "1" when the matching field had text at the last submit and "0" otherwise.
     * They stay "0" until submit runs.
     */
    private String useUpPrice = "0";
    private String useDownPrice = "0";
    private String useUpRange = "0";
    private String useDownRange = "0";
    private View rootView;
    /**
     * Request values that submit copies from the fields, or "0" for an empty field. Example: an
     * upper price of "3650" with an empty lower price gives upPrice "3650", useUpPrice "1",
     * downPrice "0" and useDownPrice "0".
     */
    private String upPrice = "0";
    private String downPrice = "0";
    private String upRange = "0";
    private String downRange = "0";
    /**
     * Per-instance gate that is paired with sendEnabled. The set-mode constructor clears it. It is
     * set back to true by submit after its check, by case 2 of requestAccessToken, and by the
     * no-yjId paths of queryRecords.
     */
    private boolean valid = true;

    /**
     * Tick size of the contract as read by loadCodeMessage; it is 0 when no CodeMessage is found.
     */
    float basePrice = 0f;
    /**
     * Record id that updateRemind sends as yjId. It is set through setWarningId, or overwritten by
     * queryRecords from the last record returned.
     */
    private String warningId = "";

    /**
     * Latest price and change percent that submit compares the limits against. The constructor
     * seeds them from the Stock, and updatePrice refreshes them.
     */
    double newPrice = 0;
    float changePercent = 0;
     /**
      * The record most recently passed to showWarningData.
      */
     YuJingEntiryCopy.DataBean warningData;

    public FutureWarningWindow(Activity activity, Stock stock, int windowMode) {
        this.stock = stock;
        this.activity = activity;
        this.windowMode = windowMode;
        // initViews must run before setContentView and bindListeners, because both use the
        // rootView it inflates and the views it looks up.
        initData();
        initViews();
        setAnimationStyle(animStyle);
        setContentView(rootView);
        // Dims the whole host activity window to 40% opacity while the popup is open; closeWindow
        // sets alpha back to 1.
        WindowManager.LayoutParams params = FutureWarningWindow.this.activity.getWindow().getAttributes();
        params.alpha = 0.4f;
        FutureWarningWindow.this.activity.getWindow().setAttributes(params);
        loadCodeMessage();
        bindListeners();
        // Only modify mode asks for trend data. Replies go to quoteHandler, which leaves every
        // field here unchanged.
        if (windowMode == 1) {
            H5DataCenter.getInstance().requestTrendData(this.stock, quoteHandler, null);
        }
        newPrice = this.stock.getNewPrice();
        // An empty or "--" percent counts as 0, and any other text is parsed. Example: "1.25"
        // gives a changePercent of 1.25, which submit then compares with the range limits.
        if (Tool.isEmpty(this.stock.getAnyPersent())
                || "--".equals(this.stock.getAnyPersent())) {
            changePercent = 0;
        } else {
            changePercent = Float.parseFloat(this.stock.getAnyPersent());
        }
        if (windowMode == 0) {
            // Set mode requests a token right away. Its callback queries existing records for this
            // contract as soon as the window opens; that query saves nothing (it sets valid again).
            valid = false;
            requestAccessToken(0);//设置预警窗口需要先申请token
        } else {
            // the modify mode's update carries this token
            requestAccessToken(1);
        }
        // The keyboard is created after bindListeners, but the text watchers dereference it, so no
        // field text may change between those two steps.
        this.keyboard = new MyStockSoftkeyboard(this.activity, 1);
    }

    /**
     * Reads the warning endpoints and the user identity. saveUrl, updateUrl and deleteUrl are the
     * base URL plus a fixed suffix, and queryRecords builds its URL the same way.
     */
    private void initData() {
        tokenUrl = HsConfiguration.getInstance().getParamConfig().getConfig("warning_token_url");
        baseUrl = HsConfiguration.getInstance().getParamConfig().getConfig("warning_base_url");
        saveUrl = baseUrl + "saveRemindInfo";
        alertChannel = Tool.getAlertChannel();
        updateUrl = baseUrl + "updateRemindInfo";
        deleteUrl = baseUrl + "deleteRemindInfo";
        // The stored registration id is preferred. JPushUtils is asked, with the current top
        // activity, only when Tool.isEmpty reports the stored value empty.
        regId = activity.getSharedPreferences(JPushUtils.getInstance().getPreferenceName(),
                Activity.MODE_PRIVATE).getString("regId", "");
        if (Tool.isEmpty(regId)) {
            regId = JPushUtils.getRegistrationId(HsActivityManager.getInstance().getTopActivity());
        }
        codeType = stock.getCodeInfo().getCodeType();
        // codeTypeText holds the numeric code type only for the log line. It is then replaced by
        // Tool.getMarketType, and that replacement is what queries, saves and updates send as
        // marketType.
        codeTypeText = String.valueOf(codeType);
        HsLog.info("codeType", codeTypeText);
        codeTypeText = Tool.getMarketType(stock);
        code = stock.getCode();
        displayName = stock.getStockName();
        // For futures types, displayName becomes the upper-cased code instead of the stock name.
        if (Tool.isFuturesType(stock.getStockTypeCode())) {
            displayName = stock.getCode()
                    .toUpperCase();
        }
    }

    /**
     * Takes the tick size from the contract's CodeMessage and passes it through Tool.formatNumber
     * and parseFloat, so basePrice holds the value as formatNumber prints it. When no CodeMessage
     * exists, the method returns and basePrice stays 0.
     */
    private void loadCodeMessage() {
        CodeMessage codeMessage = Tool.getCodeMessage(stock.getCode());
        if (codeMessage == null) {
            return;
        }
        basePrice = codeMessage.getTickSize();
        basePrice = Float.parseFloat(Tool
                .formatNumber("" + basePrice));
    }

    /**
     * Attaches the shared click and long-click listeners to the fields, icons and buttons. Each
     * field also gets a text watcher that shows or hides the layouts and reattaches the keyboard
     * when the keyboard reports it is no longer initialised.
     */
    private void bindListeners() {
        priceUpEdit.setTag("num");
        priceLowEdit.setTag("num");
        upRangeEdit.setTag("num");
        lowRangeEdit.setTag("num");
        settingIcon1.setOnClickListener(clickListener);
        settingIcon2.setOnClickListener(clickListener);
        settingIcon4.setOnClickListener(clickListener);
        settingIcon3.setOnClickListener(clickListener);
        priceUpEdit.setOnClickListener(clickListener);
        priceLowEdit.setOnClickListener(clickListener);
        upRangeEdit.setOnClickListener(clickListener);
        lowRangeEdit.setOnClickListener(clickListener);
        priceUpEdit.setOnLongClickListener(longClickListener);
        priceLowEdit.setOnLongClickListener(longClickListener);
        upRangeEdit.setOnLongClickListener(longClickListener);
        lowRangeEdit.setOnLongClickListener(longClickListener);
        cancelButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        // The upper-price layout is visible while this field has text. When the field is emptied
        // while the lower price still has text, the lower-price layout is hidden if either range
        // field has text, and shown otherwise.
        priceUpEdit.addTextChangedListener(new TextViewWatcher(10, -1) {

            @Override
            public void afterTextChanged(Editable editable) {

            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {                          //s：变化前的字符串
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {                              //s：变化后的字符串    count新添加进入的字符个数
                if (!"".equals(s.toString())) {
                    priceUpLayout.setVisibility(View.VISIBLE);
                } else {
                    priceUpLayout.setVisibility(View.GONE);
                }
                if (Tool.isEmpty(s.toString())
                        && !"".equals(priceLowEdit.getText().toString())
                        && (!"".equals(upRangeEdit.getText().toString()) || !"".equals(lowRangeEdit.getText().toString()))) {
                    priceLowLayout.setVisibility(View.GONE);
                } else if (Tool.isEmpty(s.toString()) && !"".equals(priceLowEdit.getText().toString())) {
                    priceLowLayout.setVisibility(View.VISIBLE);
                }
                // An uninitialised keyboard is handed to whichever field has focus, checked in the
                // order upper range, upper price, lower range, lower price. If no field has focus,
                // nothing is attached; the other three watchers repeat this step.
                if (!keyboard.isInited()) {// 已经失效，需要重
                    if (upRangeEdit.isFocused()) {
                        keyboard.takeOver(upRangeEdit);
                    } else if (priceUpEdit.isFocused()) {
                        keyboard.takeOver(priceUpEdit);
                    } else if (lowRangeEdit.isFocused()) {
                        keyboard.takeOver(lowRangeEdit);
                    } else if (priceLowEdit.isFocused()) {
                        keyboard.takeOver(priceLowEdit);
                    }
                }
            }

        });
        // Mirrors the upper-price watcher. The lower-price layout follows this field's text, and
        // when the field is emptied while the upper price has text, that layout is hidden if a
        // range field has text and shown otherwise.
        priceLowEdit.addTextChangedListener(new TextViewWatcher(10, -1) {

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {                          //s：变化前的字符串
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {                              //s：变化后的字符串    count新添加进入的字符个数
                if (!"".equals(s.toString())) {
                    priceLowLayout.setVisibility(View.VISIBLE);
                } else {
                    priceLowLayout.setVisibility(View.GONE);
                }
                if (Tool.isEmpty(s.toString())
                        && !"".equals(priceUpEdit.getText().toString())
                        && (!"".equals(upRangeEdit.getText().toString()) || !"".equals(lowRangeEdit.getText().toString()))) {
                    priceLowLayout.setVisibility(View.GONE);
                } else if (Tool.isEmpty(s.toString()) && !"".equals(priceUpEdit.getText().toString())) {
                    priceLowLayout.setVisibility(View.VISIBLE);
                }

                if (!keyboard.isInited()) {// 已经失效，需要重
                    if (upRangeEdit.isFocused()) {
                        keyboard.takeOver(upRangeEdit);
                    } else if (priceUpEdit.isFocused()) {
                        keyboard.takeOver(priceUpEdit);
                    } else if (lowRangeEdit.isFocused()) {
                        keyboard.takeOver(lowRangeEdit);
                    } else if (priceLowEdit.isFocused()) {
                        keyboard.takeOver(priceLowEdit);
                    }
                }
            }

        });
        // Text in the upper-range field shows lowRangeLayout, and clearing the field hides it.
        // When both price fields have text and this field is empty or the lower range has text,
        // the lower-price layout is hidden.
        upRangeEdit.addTextChangedListener(new TextViewWatcher(10, -1) {

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {                          //s：变化前的字符串
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {                              //s：变化后的字符串    count新添加进入的字符个数
                if (!"".equals(s.toString())) {
                    lowRangeLayout.setVisibility(View.VISIBLE);
                } else {
                    lowRangeLayout.setVisibility(View.GONE);
                }
                if (!"".equals(priceUpEdit.getText().toString()) && !"".equals(priceLowEdit.getText().toString())
                        && (Tool.isEmpty(s.toString()) || !"".equals(lowRangeEdit.getText().toString()))) {
                    priceLowLayout.setVisibility(View.GONE);
                } else if (Tool.isEmpty(s.toString()) && !"".equals(upRangeEdit.getText().toString())) {
                    upRangeLayout.setVisibility(View.VISIBLE);
                }
                if (!keyboard.isInited()) {// 已经失效，需要重
                    if (upRangeEdit.isFocused()) {
                        keyboard.takeOver(upRangeEdit);
                    } else if (priceUpEdit.isFocused()) {
                        keyboard.takeOver(priceUpEdit);
                    } else if (lowRangeEdit.isFocused()) {
                        keyboard.takeOver(lowRangeEdit);
                    } else if (priceLowEdit.isFocused()) {
                        keyboard.takeOver(priceLowEdit);
                    }
                }
            }

        });
        // This field's text drives lowRangeLayout. When both prices have text and the upper range
        // has text or this field is empty, the lower-price layout is hidden. If this field is
        // empty while the upper range has text, lowRangeLayout is shown again.
        lowRangeEdit.addTextChangedListener(new TextViewWatcher(10, -1) {

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {                          //s：变化前的字符串
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {                              //s：变化后的字符串    count新添加进入的字符个数
                if (!"".equals(s.toString())) {
                    lowRangeLayout.setVisibility(View.VISIBLE);
                } else {
                    lowRangeLayout.setVisibility(View.GONE);
                }
                if (!"".equals(priceUpEdit.getText().toString()) && !"".equals(priceLowEdit.getText().toString())
                        && (!"".equals(upRangeEdit.getText().toString()) || Tool.isEmpty(s.toString()))) {
                    priceLowLayout.setVisibility(View.GONE);
                } else if (Tool.isEmpty(s.toString()) && !"".equals(upRangeEdit.getText().toString())) {
                    lowRangeLayout.setVisibility(View.VISIBLE);
                }
                if (!keyboard.isInited()) {// 已经失效，需要重
                    if (upRangeEdit.isFocused()) {
                        keyboard.takeOver(upRangeEdit);
                    } else if (priceUpEdit.isFocused()) {
                        keyboard.takeOver(priceUpEdit);
                    } else if (lowRangeEdit.isFocused()) {
                        keyboard.takeOver(lowRangeEdit);
                    } else if (priceLowEdit.isFocused()) {
                        keyboard.takeOver(priceLowEdit);
                    }
                }
            }

        });
    }

    /**
     * Inflates the warning layout with no parent, applies the current skin and UIUtils scaling,
     * makes the popup fill the screen, and looks up every view the listeners use. The title and
     * top drawable depend on windowMode. The name label shows the code when Tool.isShowCodeType
     * accepts the stock type, and the stock name otherwise.
     */
    @SuppressLint("WrongViewCast")
    private void initViews() {
        PreferenceManager
                .getDefaultSharedPreferences(HsActivityManager
                .getInstance().getTopActivity());
        rootView = LayoutInflater.from(activity).inflate(R.layout.warning_dialog_day, null);
        SkinManager.getInstance().applySkin(rootView);
        UIUtils.init((Context) HsActivityManager.getInstance()
                .getTopActivity());
        UIUtils.getInstance().adaptView(rootView);
        setWindowLayoutMode(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        topText = (TextView) rootView.findViewById(R.id.top_text);
        topImage = (ImageView) rootView.findViewById(R.id.top_image);
        stockNameText = (TextView) rootView.findViewById(R.id.warning_stock_name);
        priceUpEdit = (TextView) rootView.findViewById(R.id.edit_priceupest);
        priceLowEdit = (TextView) rootView.findViewById(R.id.edit_price_lowest);
        upRangeEdit = (TextView) rootView.findViewById(R.id.edit_upest);
        lowRangeEdit = (TextView) rootView.findViewById(R.id.edit_lowest);
        settingIcon1 = (ImageView) rootView.findViewById(R.id.image_settting);
        settingIcon2 = (ImageView) rootView.findViewById(R.id.image_settting2);
        settingIcon3 = (ImageView) rootView.findViewById(R.id.image_settting3);
        settingIcon4 = (ImageView) rootView.findViewById(R.id.image_settting4);
        priceUpLayout = (RelativeLayout) rootView.findViewById(R.id.price_upest);
        priceLowLayout = (RelativeLayout) rootView.findViewById(R.id.price_lowest);
        upRangeLayout = (RelativeLayout) rootView.findViewById(R.id.upest);
        lowRangeLayout = (RelativeLayout) rootView.findViewById(R.id.lowest);
        cancelButton = (Button) rootView.findViewById(R.id.warning_cancle);
        confirmButton = (Button) rootView.findViewById(R.id.warning_true);
        if (windowMode == 1) {
            topText.setText("修改云端价格预警-");
            topImage.setImageResource(ColorUtils.getChangeWarningDrawable());
        } else {
            topText.setText("设置云端价格预警-");
            topImage.setImageResource(ColorUtils.getWarningTopDrawable());
        }
        if (Tool.isShowCodeType(stock.getStockTypeCode())) {
            stockNameText.setText(stock.getCode());
        } else {
            stockNameText.setText(stock.getStockName());
        }
    }

    /**
     * Shows the popup anchored to its own root view at the top, centred horizontally and 30 pixels
     * down, or dismisses it if it is already showing. The dismiss branch leaves the activity alpha
     * and the keyboard as they are; closeWindow is the method that resets both.
     */
    public void togglePopup() {
        if (!isShowing()) {
            showAtLocation(rootView, Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                    0, 30);
            setFocusable(true);
        } else {
            dismiss();
        }
    }

    /**
     * Dismisses the popup, restores full opacity on the activity window the constructor dimmed to
     * 0.4, and hides the soft keyboard if it is up. Cancel, a successful save and a successful
     * update all end here.
     */
    public void closeWindow() {
        dismiss();
        WindowManager.LayoutParams params = activity.getWindow()
                .getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
        if (keyboard.isShowing()) {
            keyboard.dismiss();
        }
    }

    /**
     * Sets the record id that modify mode sends; a later queryRecords result that carries a yjId
     * replaces it.
     */
    public void setWarningId(String idToUpdate) {
        this.warningId = idToUpdate;
    }

    /**
     * Keeps newPrice and the Stock in step with live quotes. The percent is parsed only when it is
     * neither empty nor "--", so a "--" update keeps the previous changePercent but still updates
     * the price.
     */
    public void updatePrice(double newPrice, String percent) {
        this.newPrice = newPrice;
        if (!"--".equals(percent) && !Tool.isEmpty(percent)) {
            changePercent = Float.parseFloat(percent);
        }
        stock.setNewPrice(newPrice);
    }

    /**
     * Copies the four fields into the request values and flags, then takes exactly one outcome.
     * The outcomes are a cleared modify-mode update, the no-condition alert, a limit-reached
     * alert, the network send, or wiping the fields for a trailing ".". Each alert path returns,
     * so only the first failing check is reported.
     */
    public void submit() {
        if (!"".equals(priceUpEdit.getText().toString())) {
            upPrice = priceUpEdit.getText().toString();
            useUpPrice = "1";
        } else {
            upPrice = "0";
            useUpPrice = "0";
        }
        if (!"".equals(priceLowEdit.getText().toString())) {
            downPrice = priceLowEdit.getText().toString();
            useDownPrice = "1";
        } else {
            downPrice = "0";
            useDownPrice = "0";
        }
        if (!"".equals(upRangeEdit.getText().toString())) {
            upRange = upRangeEdit.getText().toString();
            useUpRange = "1";
        } else {
            upRange = "0";
            useUpRange = "0";
        }
        if (!"".equals(lowRangeEdit.getText().toString())) {
             downRange = lowRangeEdit.getText().toString();
            useDownRange = "1";
        } else {
             downRange = "0";
            useDownRange = "0";
        }
        // With every field empty, modify mode fetches a fresh token and, through case 2 of
        // requestAccessToken, sends an update whose four use flags are all "0". Set mode only
        // shows the alert asking for at least one condition.
        if ("".equals(priceUpEdit.getText().toString())
                && "".equals(priceLowEdit.getText().toString())
                && "".equals(upRangeEdit.getText().toString())
                && "".equals(lowRangeEdit.getText().toString())) {
            if (windowMode == 1) {
                requestAccessToken(2);
                return;
            } else {
                AlertTools.showWarningDialog(activity,
                        "至少使用一个预警条件");
            }
        } else {
            // A limit counts only when its flag is "1". Example: an upper price of "3650" with
            // newPrice 3660 gives 3650 <= 3660, so the upper-limit-reached alert shows and nothing
            // is sent. The same happens for a lower price at or above newPrice.
            if (Float.parseFloat(upPrice) <= newPrice
                    && "1".equals(useUpPrice)) {
                AlertTools
                        .showWarningDialog(activity, "当前价格已到达设置的价格上限！");
                return;
            } else if (Float.parseFloat(downPrice) >= newPrice
                    && "1".equals(useDownPrice)) {
                AlertTools
                        .showWarningDialog(activity, "当前价格已到达设置的价格下限！");
                return;
            }
            // Range limits are compared with changePercent in the same way. An upper range of "2"
            // with changePercent 2.5 stops here, and so does a lower range of "-1" with
            // changePercent -1.5.
            if (Float.parseFloat(upRange) <= changePercent
                    && "1".equals(useUpRange)) {
                AlertTools
                        .showWarningDialog(activity, "当前涨幅已到达设置的涨幅上限！");
                return;
            } else if (Float.parseFloat(downRange) >= changePercent
                    && "1".equals(useDownRange)) {
                AlertTools
                        .showWarningDialog(activity,
                                "当前涨幅已到达设置的涨幅下限！");
                return;
            }
            // Each field must be empty or not end with ".", and the send runs only when all four
            // pass. Float.parseFloat accepts text like "12.", so such input gets past the limit
            // checks above and is caught only here.
            if ("".equals(priceUpEdit.getText().toString()) || !priceUpEdit.getText().toString().endsWith(".")) {
                if ("".equals(priceLowEdit.getText().toString()) || !priceLowEdit.getText().toString().endsWith(".")) {
                    if ("".equals(upRangeEdit.getText().toString()) || !upRangeEdit.getText().toString().endsWith(".")) {
                        if ("".equals(lowRangeEdit.getText().toString()) || !lowRangeEdit.getText().toString().endsWith(".")) {
                            // sendEnabled is static and shared by every instance of this window.
                            // valid is per instance and is false only while the opening's records
                            // query is pending.
                            if (sendEnabled && valid) {
                                // The request starts on a new thread. Set mode goes through
                                // queryRecords, which decides whether to save. Modify mode updates
                                // the record in warningId directly.
                                new Thread(new Runnable() {

                                    @Override
                                    public void run() {
                                        if (!stock.equals(null)) {
                                            if (windowMode == 0) {
                                                queryRecords(stock.getCode(),
                                                        stock.getCode(), regId, codeTypeText, accessToken);
                                            } else if (windowMode == 1) {
                                                updateRemind(stock.getCode(),
                                                        stock.getCode(), regId, codeTypeText, accessToken);
                                            }
                                        }
                                    }
                                }).start();
                            }
                            // valid becomes true even when the gate was closed. A submit made
                            // while valid is false therefore sends nothing, but the next submit
                            // can send.
                            valid = true;
                            return;
                        }
                    }
                }
            }
            // Reached only when a non-empty field ends with ".". All four fields are cleared
            // before the illegal-character alert, so "3650." in the upper price also wipes the
            // other three fields.
            upRangeEdit.setText("");
            lowRangeEdit.setText("");
            priceLowEdit.setText("");
            priceUpEdit.setText("");
            showIllegalCharAlert();
        }
    }

    public void showIllegalCharAlert() {
        AlertTools.showWarningDialog(activity, "不能有非法字符！");
    }

    /**
     * Signs userId, alertChannel and timestamp together with the configured MAC key, then posts
     * userId, alertChannel, timestamp and macCode to the token URL; the MAC key itself is not
     * posted. The method returns null in every case, and the token reaches accessToken later
     * through the callback. operateCode 0 follows up with queryRecords and 2 with a gated
     * updateRemind; any other code, such as the 1 used in modify mode, only stores the token.
     */
    public String requestAccessToken(int operateCode) {
        String timeStamp = String.valueOf(System
                .currentTimeMillis());
        String macKey = HsConfiguration.getInstance().getParamConfig().getConfig("warning_mackey");
        // The signed input joins the fields in the fixed order userId, alertChannel, timestamp,
        // mackey, using & and =, and passes the result to Tool.computeMacCode.
        String preSign = "userId=" + regId + "&alertChannel=" + alertChannel
                + "&timestamp=" + timeStamp + "&mackey=" + macKey;
        String macCode = Tool.computeMacCode(preSign);
        // A TreeMap keeps the posted parameters sorted by key.
        Map<String, String> params = new TreeMap<>();
        params.put("userId", regId);
        params.put("alertChannel", alertChannel);
        params.put("timestamp", timeStamp);
        params.put("macCode", macCode);
        OkHttpUtils.post2(tokenUrl, params, new JsonCallback() {

            @Override
            public void onJsonSuccess(int statusCode, JsonObject data) {
                // The token endpoint reports success with retCode "0", while save, update and
                // delete check for "1". A reply without retCode "0" and an accessToken keeps the
                // previous token and starts no follow-up.
                if (data.has("retCode") && "0".equals(data.get("retCode").getAsString())) {
                    if (data.has("accessToken")) {
                        accessToken = data.get("accessToken").getAsString();
                        switch (operateCode) {
                            case 0:
                                new Thread(
                                        new Runnable() {

                                            @Override
                                            public void run() {
                                                if (!stock.equals(null)) {
                                                    queryRecords(stock.getCode(),
                                                            stock.getCode(), regId, codeTypeText, accessToken);
                                                }
                                            }
                                        }).start();
                                break;
                            case 2:
                                if (sendEnabled && valid) {
                                    new Thread(
                                            new Runnable() {

                                                @Override
                                                public void run() {
                                                    if (!stock.equals(null)) {
                                                        updateRemind(stock.getCode(),
                                                                stock.getCode(), regId, codeTypeText, accessToken);
                                                    }
                                                }
                                            }).start();
                                }
                                // valid is set true after case 2 whether or not the update was
                                // sent.
                                valid = true;
                                break;
                        }

                        return;
                    }
                }
            }
        });

        return null;
    }


    /**
     * Posts a new warning built from the values submit last copied, with yjStatus and strategyId
     * fixed at "1" and specialWkqh set to "new". Its only caller here, queryRecords, passes the
     * stock code as both the name and the code. On retCode "1" it queues a records refresh through
     * refreshHandler and then closes the window.
     */
    public void saveRemind(String contractName, String market_code, String user_id, String contract_type,
                           String accessToken) {
        HashMap<String, String> strings;
        strings = new HashMap<>(20);
        strings.put("userId", user_id);
        strings.put("contractCode", market_code);
        strings.put("contractName", contractName);
        strings.put("yjStatus", "1");
        strings.put("strategyId", "1");
        strings.put("marketType", contract_type);
        strings.put("upPrice", upPrice);
        strings.put("useUpPrice", useUpPrice);
        strings.put("downPrice", downPrice);
        strings.put("useDownPrice", useDownPrice);
        strings.put("upRange", upRange);
        strings.put("useUpRange", useUpRange);
        strings.put("downRange", downRange);
        strings.put("useDownRange", useDownRange);
        strings.put("alertChannel", alertChannel);
        strings.put("accessToken", accessToken);
        strings.put("specialWkqh", "new");
        // The log line is built from the HashMap's keys, so its pairs appear in the map's
        // iteration order rather than the order they were put.
        Iterator<String> keys = strings.keySet().iterator();
        StringBuilder stringBuilder = new StringBuilder();
        while (keys.hasNext()) {
            String key = keys.next();
            // the access token is masked in the logged query string
            String value = "accessToken".equals(key) ? "***" : strings.get(key);
            if ("".equals(stringBuilder.toString())) {
                stringBuilder.append(key + "=" + value);
            } else {
                stringBuilder.append("&" + key + "=" + value);
            }
        }
        String path_url = saveUrl;
        HsLog.info("sysp", path_url + "?" + stringBuilder.toString());
        OkHttpUtils.post2(path_url, strings, new JsonCallback() {

            @Override
            public void onJsonSuccess(int statusCode, JsonObject data) {
                if (data.has("retCode") && "1".equals(data.get("retCode").getAsString())) {
                    // The refresh runs queryRecords on the handler's thread with the current
                    // token. That query finds the record just saved, which in set mode leads to
                    // the "already exists" path rather than a second save; it alerts only while
                    // the window shows, and the window is closed by then.
                    refreshHandler.sendMessage(refreshHandler.obtainMessage());
                    closeWindow();
                }
            }
        });
    }

    /**
     * Deletes the record whose yjId the given entry carries, using the token currently held. On
     * retCode "1" it re-queries through refreshHandler; the method itself returns null in every
     * case.
     */
    public String deleteRemind(YuJingEntiryCopy.DataBean warningEntity) {
        HashMap<String, String> strings;
        strings = new HashMap<>(5);
        strings.put("userId", regId);
        strings.put("yjId", "" + warningEntity.getYjId());
        strings.put("alertChannel", alertChannel);
        strings.put("accessToken", accessToken);
        OkHttpUtils.post2(deleteUrl, strings, new JsonCallback() {

            @Override
            public void onJsonSuccess(int statusCode, JsonObject data) {
                if (data.has("retCode") && "1".equals(data.get("retCode").getAsString())) {
                    refreshHandler.sendMessage(refreshHandler.obtainMessage());
                }
            }
        });
        return null;
    }

    /**
     * Looks up warnings for this contract and decides between save and update. The last element of
     * "data" is taken as the current record. A record with yjId updates it in modify mode; in set
     * mode it only alerts that the warning exists, while the window shows. When there is no yjId
     * or the list is empty, a new warning is saved.
     */
    public void queryRecords(String contractName, String market_code, String user_id, String contract_type,
                             final String accessToken) {

        // The query URL is built here from baseUrl instead of being kept in a field, and every
        // query sends yjStatus "1".
        String path_url = baseUrl + "queryRecordsByCode";
        Map<String, String> strings = new HashMap<>(10);
        HsLog.info("sysp", "path_url=" + path_url);
        strings.put("userId", user_id);
        strings.put("contractCode", market_code);
        strings.put("contractName", contractName);
        strings.put("yjStatus", "1");
        strings.put("marketType", contract_type);
        strings.put("alertChannel", alertChannel);
        strings.put("accessToken", accessToken);
        OkHttpUtils.post2(path_url, strings, new JsonCallback() {

            @Override
            public void onJsonSuccess(int statusCode, JsonObject data) {
                // The callback acts only on a retCode "0" reply that contains a data array. Any
                // other reply leaves warningId, valid and the window unchanged.
                if (data.has("retCode") && "0".equals(data.get("retCode").getAsString())) {
                    if (data.has("data")) {
                        JsonArray array = data.get("data").getAsJsonArray();
                        if (array.size() >= 1) {
                            // Only the last element is examined. With several records, the one the
                            // server lists last decides the outcome and supplies warningId.
                            JsonElement info = array.get(array.size() - 1);

                            if (info.getAsJsonObject().has("yjId")) {
                                warningId = info.getAsJsonObject().get("yjId")
                                        .getAsString();
                                // In modify mode a found record is updated at once. In set mode
                                // nothing is sent, and valid keeps whatever value it had.
                                if (windowMode == 1) {
                                    updateRemind(stock.getCode(),
                                            stock.getCode(), regId, codeTypeText,
                                            accessToken);
                                } else if (isShowing()) {
                                    AlertTools.showWarningDialog(activity, "该预警已经存在！");
                                }
                            } else {
                                if (sendEnabled && valid) {
                                    saveRemind(stock.getCode(),
                                            stock.getCode(), regId, codeTypeText,
                                            accessToken);
                                }
                                valid = true;
                            }
                        } else {
                            // An empty data array takes the same path as a record without a yjId.
                            if (sendEnabled && valid) {
                                saveRemind(stock.getCode(),
                                        stock.getCode(), regId, codeTypeText,
                                        accessToken);
                            }
                            valid = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts the same condition fields as saveRemind plus a yjId taken from warningId, so
     * setWarningId or queryRecords must set warningId before this runs. On retCode "1" the window
     * closes; unlike save and delete, no refresh is triggered.
     */
    public void updateRemind(String contractName, String market_code, String userId, String contract_type,
                             String accessToken) {
        HashMap<String, String> strings;

        strings = new HashMap<>(20);
        strings.put("userId", userId);
        strings.put("contractCode", market_code);
        strings.put("contractName", contractName);
        strings.put("yjId", "" + warningId);
        strings.put("yjStatus", "1");
        strings.put("strategyId", "1");
        strings.put("marketType", contract_type);
        strings.put("upPrice", upPrice);
        strings.put("useUpPrice", useUpPrice);
        strings.put("downPrice", downPrice);
        strings.put("useDownPrice", useDownPrice);
        strings.put("upRange", upRange);
        strings.put("useUpRange", useUpRange);
        strings.put("downRange", downRange);
        strings.put("useDownRange", useDownRange);
        strings.put("alertChannel", alertChannel);
        strings.put("accessToken", accessToken);
        strings.put("specialWkqh", "new");
        String path_url = updateUrl;
        HsLog.info("sysp", "path_url=" + path_url);
        OkHttpUtils.post2(path_url, strings, new JsonCallback() {

            @Override
            public void onJsonSuccess(int statusCode, JsonObject data) {
                if (data.has("retCode") && "1".equals(data.get("retCode").getAsString())) {
                    closeWindow();
                }
            }
        });
    }

     /**
      * Consumes long presses on EditText views holding more than five characters, so the default
      * long-press handling does not run for them. Shorter text and other views fall through to
      * that default.
      */
     View.OnLongClickListener longClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View view) {
            if ((view instanceof EditText) && ((EditText) view).getText().length() > 5) {
                return true;
            } else {
                return false;
            }
        }
    };
     /**
      * Each field shares a case with its icon. The chosen condition's layout is shown, the other
      * three are hidden, all four fields are normalised, and the keyboard is attached to the
      * chosen field. Cancel closes the window and confirm calls submit.
      */
     View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.edit_priceupest:
                case R.id.image_settting: {
                    priceUpLayout.setVisibility(View.VISIBLE);
                    priceLowLayout.setVisibility(View.GONE);
                    upRangeLayout.setVisibility(View.GONE);
                    lowRangeLayout.setVisibility(View.GONE);
                    // A trailing "." is cut at the first ".", so "3650." becomes "3650" and
                    // "12.5." becomes "12". A trailing "%" clears the chosen field but is only
                    // stripped from the other three, so "2%" there becomes "2".
                    if (priceUpEdit.getText().toString().endsWith(".")) {
                        priceUpEdit.setText(priceUpEdit.getText().toString().split("\\.")[0]);
                    }
                    if (priceUpEdit.getText().toString().endsWith("%")) {
                        priceUpEdit.setText("");
                    }
                    if (upRangeEdit.getText().toString().endsWith(".")) {
                        upRangeEdit.setText(upRangeEdit.getText().toString().split("\\.")[0]);
                    }
                    if (upRangeEdit.getText().toString().endsWith("%")) {
                        upRangeEdit.setText(upRangeEdit.getText().toString().replace("%", ""));
                    }
                    if (priceLowEdit.getText().toString().endsWith(".")) {
                        priceLowEdit.setText(priceLowEdit.getText().toString().split("\\.")[0]);
                    }
                    if (priceLowEdit.getText().toString().endsWith("%")) {
                        priceLowEdit.setText(priceLowEdit.getText().toString().replace("%", ""));
                    }
                    if (lowRangeEdit.getText().toString().endsWith(".")) {
                        lowRangeEdit.setText(lowRangeEdit.getText().toString().split("\\.")[0]);
                    }
                    if (lowRangeEdit.getText().toString().endsWith("%")) {
                        lowRangeEdit
                                .setText(lowRangeEdit.getText().toString().replace("%", ""));
                    }
                    // Only the upper-price case also clears a lower price that starts with "-".
                    if (priceLowEdit.getText().toString().startsWith("-")) {
                        priceLowEdit.setText("");
                    }
                    keyboard.takeOver(priceUpEdit);
                    break;
                }
                case R.id.edit_price_lowest:
                case R.id.image_settting2: {
                    priceLowLayout.setVisibility(View.VISIBLE);
                    priceUpLayout.setVisibility(View.GONE);
                    upRangeLayout.setVisibility(View.GONE);
                    lowRangeLayout.setVisibility(View.GONE);
                    if (priceLowEdit.getText().toString().endsWith(".")) {
                        priceLowEdit.setText(priceLowEdit.getText().toString().split("\\.")[0]);
                    }
                    if (priceLowEdit.getText().toString().endsWith("%")) {
                        priceLowEdit.setText("");
                    }
                    if (upRangeEdit.getText().toString().endsWith(".")) {
                        upRangeEdit.setText(upRangeEdit.getText().toString().split("\\.")[0]);
                    }
                    if (upRangeEdit.getText().toString().endsWith("%")) {
                        upRangeEdit.setText(upRangeEdit.getText().toString().replace("%", ""));
                    }
                    if (priceUpEdit.getText().toString().endsWith(".")) {
                        priceUpEdit.setText(priceUpEdit.getText().toString().split("\\.")[0]);
                    }
                    if (priceUpEdit.getText().toString().endsWith("%")) {
                        priceUpEdit.setText(priceUpEdit.getText().toString().replace("%", ""));
                    }
                    if (lowRangeEdit.getText().toString().endsWith(".")) {
                        lowRangeEdit.setText(lowRangeEdit.getText().toString().split("\\.")[0]);
                    }
                    if (lowRangeEdit.getText().toString().endsWith("%")) {
                        lowRangeEdit.setText(lowRangeEdit.getText().toString().replace("%", ""));
                    }
                    keyboard.takeOver(priceLowEdit);
                    break;
                }
                case R.id.edit_upest:
                case R.id.image_settting3: {
                    upRangeLayout.setVisibility(View.VISIBLE);
                    priceUpLayout.setVisibility(View.GONE);
                    priceLowLayout.setVisibility(View.GONE);
                    lowRangeLayout.setVisibility(View.GONE);
                    if (priceUpEdit.getText().toString().endsWith(".")) {
                        priceUpEdit.setText(priceUpEdit.getText().toString().split("\\.")[0]);
                    }
                    if (priceUpEdit.getText().toString().endsWith("%")) {
                        priceUpEdit.setText(priceUpEdit.getText().toString().replace("%", ""));
                    }
                    if (priceLowEdit.getText().toString().endsWith(".")) {
                        priceLowEdit.setText(priceLowEdit.getText().toString().split("\\.")[0]);
                    }
                    if (priceLowEdit.getText().toString().endsWith("%")) {
                        priceLowEdit.setText(priceLowEdit.getText().toString().replace("%", ""));
                    }
                    if (upRangeEdit.getText().toString().endsWith(".")) {
                        upRangeEdit.setText(upRangeEdit.getText().toString().split("\\.")[0]);
                    }
                    if (upRangeEdit.getText().toString().endsWith("%")) {
                        upRangeEdit.setText("");
                    }
                    if (lowRangeEdit.getText().toString().endsWith(".")) {
                        lowRangeEdit.setText(lowRangeEdit.getText().toString().split("\\.")[0]);
                    }
                    if (lowRangeEdit.getText().toString().endsWith("%")) {
                        lowRangeEdit.setText(lowRangeEdit.getText().toString().replace("%", ""));
                    }
                    keyboard.takeOver(upRangeEdit);
                    break;
                }
                case R.id.edit_lowest:
                case R.id.image_settting4: {
                    lowRangeLayout.setVisibility(View.VISIBLE);
                    priceUpLayout.setVisibility(View.GONE);
                    priceLowLayout.setVisibility(View.GONE);
                    upRangeLayout.setVisibility(View.GONE);
                    if (priceUpEdit.getText().toString().endsWith(".")) {
                        priceUpEdit.setText(priceUpEdit.getText().toString().split("\\.")[0]);
                    }
                    if (priceUpEdit.getText().toString().endsWith("%")) {
                        priceUpEdit.setText(priceUpEdit.getText().toString().replace("%", ""));
                    }
                    if (priceLowEdit.getText().toString().endsWith(".")) {
                        priceLowEdit.setText(priceLowEdit.getText().toString().split("\\.")[0]);
                    }
                    if (priceLowEdit.getText().toString().endsWith("%")) {
                        priceLowEdit.setText(priceLowEdit.getText().toString().replace("%", ""));
                    }
                    if (lowRangeEdit.getText().toString().endsWith(".")) {
                        lowRangeEdit.setText(lowRangeEdit.getText().toString().split("\\.")[0]);
                    }
                    if (lowRangeEdit.getText().toString().endsWith("%")) {
                        lowRangeEdit.setText("");
                    }
                    if (upRangeEdit.getText().toString().endsWith(".")) {
                        upRangeEdit.setText(upRangeEdit.getText().toString().split("\\.")[0]);
                    }
                    if (upRangeEdit.getText().toString().endsWith("%")) {
                        upRangeEdit.setText(upRangeEdit.getText().toString().replace("%", ""));
                    }
                    keyboard.takeOver(lowRangeEdit);
                    break;
                }
                case R.id.warning_cancle: {
                    closeWindow();
                    break;
                }
                case R.id.warning_true: {
                    submit();
                    break;
                }
                default:
                    break;
            }
        }
    };

     /**
      * Any message re-queries the records for this contract using the token currently held. It is
      * triggered after a successful save or delete.
      */
     Handler refreshHandler = new Handler() {

        // The handler is created with the no-argument constructor during window construction, so
        // each refresh runs on that thread's looper. The message content is ignored.
        @Override
        public void handleMessage(Message msg) {
            queryRecords(stock.getCode(),
                    stock.getCode(), regId, codeTypeText, accessToken);
        }

    };

    /**
     * Fills the fields from an existing record. Prices are formatted to the contract's decimal
     * digits from Tool.getDecimalDigits, and ranges are set as stored. Each setting icon is shown
     * only when its condition's use flag is "1", and fields of unused conditions keep their text.
     * Every setText fires that field's watcher, which adjusts the layouts.
     */
    public void showWarningData(YuJingEntiryCopy.DataBean dataBean) {
        warningData = dataBean;
        int priceDencity = Tool.getDecimalDigits(dataBean
                .getContractCode());
        if ("1".equals(dataBean.getUseUpPrice())) {
            priceUpEdit.setText(Tool.formatPrice(priceDencity, dataBean
                    .getUpPrice()));
            settingIcon1.setVisibility(View.VISIBLE);
        }
        if ("1".equals(dataBean.getUseDownPrice())) {
            priceLowEdit.setText(Tool.formatPrice(priceDencity, dataBean
                    .getDownPrice()));
            settingIcon2.setVisibility(View.VISIBLE);
        }
        if ("1".equals(dataBean.getUseUpRange())) {
            upRangeEdit.setText(dataBean.getUpRange());
            settingIcon3.setVisibility(View.VISIBLE);
        }
        if ("1".equals(dataBean.getUseDownRange())) {
            lowRangeEdit.setText(dataBean.getDownRange());
            settingIcon4.setVisibility(View.VISIBLE);
        }
    }

     /**
      * Target of the modify-mode trend request. It only calls Handler's default handleMessage,
      * which does nothing, so trend replies change no state here.
      */
     private Handler quoteHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }

    };

}
