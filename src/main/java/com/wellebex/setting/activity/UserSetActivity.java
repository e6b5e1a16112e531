/*
 * Builds a preference-based settings screen and keeps its entries in step with the shared runtime
 * and parameter configuration held by the HsConfiguration singleton. onCreate sets a custom title
 * bar, inflates the preference tree, removes entries that configuration turns off, and attaches a
 * click handler to each entry. That handler is either this activity's onPreferenceClick or a small
 * listener object that is given the activity. onResume refreshes the site address, the
 * registration state and the trade lock interval. A text-size dialog shows the stored scale on a
 * seek bar, and onDestroy writes the textScale field back into the display metrics. The activity
 * is pushed onto HsActivityManager in onCreate and removed again in finish.
 */
package com.wellebex.setting.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.wellebex.business.hswidget.DoubleTextViewOnePreference;
import com.wellebex.business.hswidget.DoubleTextViewPreference;
import com.wellebex.business.hswidget.InfoContentPopup;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RequirmentConfig;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.ShPrefUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.setting.R;
import com.wellebex.widget.toast.HsToast;

import java.io.File;
import java.util.List;

/**
 * Implements OnPreferenceClickListener so that toggle and navigation entries can pass this
 * activity as their click listener, while other entries get dedicated listener objects.
 */
public class UserSetActivity extends PreferenceActivity implements Preference.OnPreferenceClickListener {
    /**
     * Dialog id handled by onCreateDialog; it must differ from resetDataDialogId (2) so that the
     * two branches there stay apart.
     */
    protected static final int DIALOG_SET_SYSTEM_TEXT_SIZE = 3;
    /**
     * Taken from the launching intent's "activity_id" extra, so it is null when the caller did not
     * supply one.
     */
    private String activityId;

    /**
     * Preference entries looked up in onCreate; each may be null when set_main lacks the key, so
     * every use is guarded.
     */
    private Preference resetDataPreference = null;
    private DoubleTextViewPreference updatePreference = null;
    private Preference resetFluxPreference = null;
    private Preference sparePreference = null;
    private Preference maPreference = null;
    private Preference extraPreference = null;
    private Preference auxPreference = null;
    /**
     * Last colon-separated part of the first comma-separated server entry; it stays null when
     * MacsNetManager reports no address, and onResume shows it on the site entry.
     */
    private String serverAddress;
    /**
     * Created on first use in setConfig with the application context, not the activity context.
     */
    private ShPrefUtils shPrefUtils;
    /**
     * Seek bar position computed when the text-size dialog is built, kept in a field so that the
     * dialog's listeners can read it.
     */
    protected int currentProgress;
	protected ImageButton homeBtn;   
	protected ImageButton searchBtn;  
	protected TextView titleTv;   
	/**
	 * Both keyboards are optional; onKeyDown, closeMySoftKeyBoard and onConfigurationChanged check
	 * each one for null first.
	 */
	protected MySoftKeyBoard mSoftKeyBoard;
    protected MySoftKeyBoard mSoftKeyBoardForEditText;
    private View dialogView;
	/**
	 * Dialog id for the reset-data confirmation in onCreateDialog.
	 */
	int resetDataDialogId = 2;
	/**
	 * Read during construction, before onCreate runs; the value "1" selects the blue widget and
	 * icon layouts throughout onCreate.
	 */
	private String themeStyle = HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style");

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A custom title must be requested before the window content is set up, which happens in
        // super.onCreate and addPreferencesFromResource; setFeatureInt below then chooses the
        // title layout.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        // Registration with the activity manager; finish removes this activity again.
        HsActivityManager.getInstance().pushActivity(this);
        activityId = getIntent().getStringExtra("activity_id");
        // Rounded to one decimal place, e.g. 1.26 becomes 1.3. The text-size dialog starts from
        // this value and onDestroy restores it.
        textScale = getOnePointDecimal(HsConfiguration.getInstance().getRuntimeConfig().getTextSize());
        String serverAddressStr=MacsNetManager.getServerAddress();
        if (serverAddressStr!=null) {
        	// Example: "a:1,b:2" splits into "a:1", and its last colon part gives "1"; an entry
        	// with no colon is used whole.
        	String[] serverAddList=serverAddressStr.split(",");
            String [] serverAddress=serverAddList[0].split(":");
            this.serverAddress = serverAddress[serverAddress.length-1];
		}
        
        // Theme "1" uses the blue title layout; every other value, including null, uses the
        // default one.
        if(("1").equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))){
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.winner_title_blue);
        }else{
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.winner_title);
        }
        // Both the title layout and the preferences must be in place before the title views are
        // looked up further down.
        findViewById(R.id.title_view).setVisibility(View.GONE);
        addPreferencesFromResource(R.layout.set_main);
        RelativeLayout titleLayout = (RelativeLayout)this.findViewById(R.id.title_layout);
        ViewGroup.LayoutParams params = titleLayout.getLayoutParams();
        // Fixes the title bar at 47 dp, converted to pixels, and makes it full width.
        params.height = Tool.dip2px(47);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        titleLayout.setLayoutParams(params);
        
		
        EditTextPreference editTextPreference = (EditTextPreference) findPreference("pref_content_text_size_key");

        // The content text-size entry is shown only when source_of_information is on; otherwise it
        // is removed from the system-setting group.
        if (!HsConfiguration.getInstance().getParamConfig().getBoolean("source_of_information")) {
            PreferenceGroup preferenceGroup = (PreferenceGroup) findPreference("category_system_setting");
            preferenceGroup.removePreference(editTextPreference);
        } else {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            // "16" is the default used when nothing is stored; resetTextSize writes the same value
            // back.
            String textFontSize = sharedPrefs.getString("pref_content_text_size_key", "16");
            // The stored size seeds InfoContentPopup only while its size is still negative, so a
            // size already set there is kept; a non-numeric stored string would make parseInt
            // throw.
            if (InfoContentPopup.getTextSize() < 0) {
                InfoContentPopup.setTextSize(Integer.parseInt(textFontSize));
            }
        }

        // these switches are stored inverted: checked means the runtime flag is off
        CheckBoxPreference chooseStopPrice = (CheckBoxPreference) findPreference("trade_success_popupwindow");
        // Each toggle swaps in the blue checkbox widget for theme "1" before its state is set.
        if("1".equals(themeStyle)){
            chooseStopPrice.setWidgetLayoutResource(R.layout.setting_chicang_checkbox_blue);
        }
        // Example: runtime flag true makes the box unchecked. onPreferenceClick flips the flag
        // whenever the box toggles, so the inversion holds after every tap.
        chooseStopPrice.setChecked(!Boolean.valueOf(HsConfiguration.getInstance().getRuntimeConfig().getBoolean("trade_success_popupwindow")));
        chooseStopPrice.setOnPreferenceClickListener(this);
        
        CheckBoxPreference tradeSuccessNotice = (CheckBoxPreference) findPreference("trade_success_notice");
        if("1".equals(themeStyle)){
        	tradeSuccessNotice.setWidgetLayoutResource(R.layout.setting_chicang_checkbox_blue);
        }
        tradeSuccessNotice.setChecked(!Boolean.valueOf(HsConfiguration.getInstance().getRuntimeConfig().getBoolean("trade_success_notice")));
        tradeSuccessNotice.setOnPreferenceClickListener(this);
        
        CheckBoxPreference chicang = (CheckBoxPreference) findPreference("drawline_chicang");
        if("1".equals(themeStyle)){
        	chicang.setWidgetLayoutResource(R.layout.setting_chicang_checkbox_blue);
        }
        chicang.setChecked(!Boolean.valueOf(HsConfiguration.getInstance().getRuntimeConfig().getBoolean("drawline_chicang")));
        chicang.setOnPreferenceClickListener(this);

        CheckBoxPreference tradeConfirm = (CheckBoxPreference) findPreference("trade_confirm");
        if("1".equals(themeStyle)){
        	tradeConfirm.setWidgetLayoutResource(R.layout.setting_chicang_checkbox_blue);
        }
        tradeConfirm.setChecked(!Boolean.valueOf(HsConfiguration.getInstance().getRuntimeConfig().getBoolean("trade_confirm")));
        tradeConfirm.setOnPreferenceClickListener(this);
        
        CheckBoxPreference tradeStyle = (CheckBoxPreference) findPreference("trade_style_set");
        if("1".equals(themeStyle)){
        	tradeStyle.setWidgetLayoutResource(R.layout.seting_trade_checkbox_blue);
        }
        // Unlike the four toggles above, trade_style is shown uninverted, and it also gets a
        // change listener in addition to the click handler.
        tradeStyle.setChecked(Boolean.valueOf(HsConfiguration.getInstance().getRuntimeConfig().getBoolean("trade_style")));
        tradeStyle.setOnPreferenceClickListener(this);
        tradeStyle.setOnPreferenceChangeListener(new UserSetActivityTradeStyleChangeListener(this));

        // The entries from here on are optional in the XML, so each listener is attached only when
        // findPreference returns non-null.
        DoubleTextViewOnePreference tradeTimeInterval = (DoubleTextViewOnePreference) findPreference("dfault_order_count_set");
        if (tradeTimeInterval != null) {
            tradeTimeInterval.setOnPreferenceClickListener(new UserSetActivityDefaultOrderCountClickListener(this));
        }

        DoubleTextViewOnePreference tradeTimeInterval1 = (DoubleTextViewOnePreference) findPreference("common_use_index_set");
        if (tradeTimeInterval1 != null) {
            tradeTimeInterval1.setOnPreferenceClickListener(new UserSetActivityCommonIndexClickListener(this));
        }


        DoubleTextViewOnePreference kline_day = (DoubleTextViewOnePreference) findPreference("kline_date_set");
        if (kline_day != null) {
            kline_day.setOnPreferenceClickListener(new UserSetActivityKlineDateClickListener(this));
        }
        DoubleTextViewOnePreference liebiaoyemian = (DoubleTextViewOnePreference) findPreference("liebiaoyemian");
        if (liebiaoyemian != null) {
        	liebiaoyemian.setOnPreferenceClickListener(new UserSetActivityListPageClickListener(this));
        }
        
        DoubleTextViewOnePreference tubiaobaojia = (DoubleTextViewOnePreference) findPreference("tubiaobaojia");
        if (tubiaobaojia != null) {
        	tubiaobaojia.setOnPreferenceClickListener(new UserSetActivityChartQuoteClickListener(this));
        }
        
        DoubleTextViewOnePreference zhangdieprice = (DoubleTextViewOnePreference) findPreference("zhangdieprice");
        if (zhangdieprice != null) {
        	zhangdieprice.setOnPreferenceClickListener(new UserSetActivityRiseFallPriceClickListener(this));
        }
        
        DoubleTextViewOnePreference user_log_upload_set = (DoubleTextViewOnePreference) findPreference("user_log_upload");
        if (user_log_upload_set != null) {
            user_log_upload_set.setOnPreferenceClickListener(new UserSetActivityLogUploadClickListener(this));
        }
        DoubleTextViewOnePreference privacyPolicyPerference = (DoubleTextViewOnePreference) findPreference("privacy_policy");
        // Read before the null check so that the same URL is both tested and handed to the
        // listener.
        final String privacyPolicyUrl = HsConfiguration.getInstance().getParamConfig().getConfig("individual_privacy_url");
        if (privacyPolicyPerference != null) {
            // An empty URL removes the entry from the other-settings group; the listener is
            // attached whether or not the entry was removed.
            if (Tool.isEmpty(privacyPolicyUrl)) {
                PreferenceGroup otherPreference = (PreferenceGroup) findPreference("pref_other_key");
                otherPreference.removePreference(privacyPolicyPerference);
            }
            privacyPolicyPerference.setOnPreferenceClickListener(new UserSetActivityPrivacyPolicyClickListener(this, privacyPolicyUrl));
        }

        DoubleTextViewOnePreference userAgreementPreference = (DoubleTextViewOnePreference) findPreference("user_agreement");
        String agreementKey = "user_agreement_url";
        final String userAgreementUrl = HsConfiguration.getInstance().getParamConfig().getConfig(agreementKey);
        if (userAgreementPreference != null) {
            // Same rule as for the privacy entry: no configured URL means the entry is removed
            // from the other-settings group.
            if (Tool.isEmpty(userAgreementUrl)) {
                PreferenceGroup otherPreference = (PreferenceGroup) findPreference("pref_other_key");
                otherPreference.removePreference(userAgreementPreference);
            }
            userAgreementPreference.setOnPreferenceClickListener(new UserSetActivityUserAgreementClickListener(this, userAgreementUrl));
        }

        resetDataPreference = (Preference) findPreference("pref_reset_data_key");
        if (resetDataPreference != null) {
            resetDataPreference.setOnPreferenceClickListener(new UserSetActivityResetDataClickListener(this));
        }

        Preference sitePreferencePreference = (Preference) findPreference("pref_site_select");
        if (sitePreferencePreference != null) {
            sitePreferencePreference.setOnPreferenceClickListener(new UserSetActivitySiteSelectClickListener(this));
        }

        resetFluxPreference = (Preference) findPreference("pref_reset_flux_key");
        if (resetFluxPreference != null) {
            resetFluxPreference.setOnPreferenceClickListener(new UserSetActivityResetFluxClickListener(this));
        }


        Preference codeFileDownloadPreference = (Preference) findPreference("pref_code_file_download_key");
        if (codeFileDownloadPreference != null) {
            codeFileDownloadPreference.setOnPreferenceClickListener(new UserSetActivityCodeFileDownloadClickListener(this));
        }
        maPreference = (Preference) findPreference("ma_set");

        if (maPreference != null) {
            maPreference.setOnPreferenceClickListener(new UserSetActivityMaSetClickListener(this));
        }

        // 检查版本更新
        updatePreference = (DoubleTextViewPreference) findPreference("pref_update_key");
        if (updatePreference != null)
            updatePreference.setOnPreferenceClickListener(new UserSetActivityUpdateClickListener(this));

        DoubleTextViewOnePreference payWaterPer = (DoubleTextViewOnePreference) findPreference("fanshou_trade_price");
        if (payWaterPer != null) {
            payWaterPer.setOnPreferenceClickListener(new UserSetActivityReverseTradePriceClickListener(this));
        }

        // The help key comes from a string resource, and onPreferenceClick compares it against
        // that same resource.
        Preference helpPreference = (Preference) findPreference(getResources().getString(R.string.pref_help_key));
        if (helpPreference != null) {
            helpPreference.setOnPreferenceClickListener(this);
        }

        Preference feedbackPreference = (Preference) findPreference("feedback");
        if (feedbackPreference != null) {
            // Feedback is shown only when isshow_feedback is true; otherwise it is removed, so it
            // never gets a listener.
            if (HsConfiguration.getInstance().getParamConfig().getBoolean("isshow_feedback")) {
                feedbackPreference.setOnPreferenceClickListener(this);
            } else {
                PreferenceGroup otherPreference = (PreferenceGroup) findPreference("pref_other_key");
                otherPreference.removePreference(feedbackPreference);
            }
        }

        Preference problemCollectionPreference = (Preference) findPreference("problem_collection");
        if (problemCollectionPreference != null) {
            problemCollectionPreference.setOnPreferenceClickListener(this);
        }

        Preference aboutPreference = (Preference) findPreference("about");
        if (aboutPreference != null) {
            aboutPreference.setOnPreferenceClickListener(this);
        }


        // Both title buttons share one listener object that is created during construction, so it
        // is already set when onCreate runs.
        homeBtn = (ImageButton) findViewById(R.id.left_back_button);
        homeBtn.setOnClickListener(titleButtonClickListener);

        // Uses the same theme test as above to pick the back icon.
        if (HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style").equals("1")) {
            homeBtn.setImageResource(R.drawable.gtja_icon_back_day);
        } else {
            homeBtn.setImageResource(R.drawable.home_title_btn_back);
        }

        searchBtn = (ImageButton) findViewById(R.id.search_button);
        searchBtn.setOnClickListener(titleButtonClickListener);
        searchBtn.setImageResource(R.drawable.soushuo);

        titleTv = (TextView) findViewById(R.id.title_text);


        // The title comes from the desktop-item configuration, with a fixed default.
        titleTv.setText(getCustomeTitle().toString().trim());

    }

    /**
     * Maps the runtime flag directly onto the box (true means checked), without the inversion used
     * by the toggles in onCreate.
     */
    private void syncCheckBoxState(String key, CheckBoxPreference checkBoxPreference) {
        if (HsConfiguration.getInstance().getRuntimeConfig().getBoolean(key)) {
            checkBoxPreference.setChecked(true);
        } else {
            checkBoxPreference.setChecked(false);
        }
    }

    /**
     * Multiplies by 10, rounds and divides back; e.g. 1.25 gives round(12.5) = 13, then 1.3.
     */
    public float getOnePointDecimal(float number) {
        return (Math.round(number * 10)) / (float) 10;
    }


    /**
     * Field initializers run before onCreate, which is why homeBtn and searchBtn can use this
     * listener there.
     */
    private View.OnClickListener titleButtonClickListener = new UserSetActivityTitleButtonClickListener(this);

    @SuppressWarnings("deprecation")
    @Override
    protected Dialog onCreateDialog(int id) {

        // The reset confirmation uses the shared FutureTradeDialog instance, and its confirm
        // listener is replaced each time the dialog is built.
        if (id == resetDataDialogId) {
            FutureTradeDialog.getInstance().createDialog(this, FutureTradeDialog.TYPE_WHITE_STYLE, "重置系统数据会清除已经保存的数据(如自选股等用户数据),确定执行?");
            FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new UserSetActivityResetDataConfirmListener(this));
            FutureTradeDialog.getInstance().showDialog();
        } else if (id == DIALOG_SET_SYSTEM_TEXT_SIZE) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialogView = layoutInflater
                    .inflate(R.layout.system_text_settting, null);
            SeekBar seekBar = (SeekBar) dialogView.findViewById(R.id.seekBar1);
            // Ten steps; each step is 0.1 of text scale above the system baseline.
            seekBar.setMax(10);
            final TextView minText = (TextView) dialogView.findViewById(R.id.min);
            final TextView midText = (TextView) dialogView.findViewById(R.id.mid);
            final TextView maxText = (TextView) dialogView.findViewById(R.id.max);


            // The baseline is the rounded system scaled density minus 0.5; e.g. a density of 3.0
            // gives a baseline of 2.5.
            double density = getOnePointDecimal(Resources.getSystem().getDisplayMetrics().scaledDensity);
            float systemScale = getOnePointDecimal((float) (density - 0.5));


            minText.setOnClickListener(new UserSetActivityTextSizeMinClickListener(this, seekBar));
            midText.setOnClickListener(new UserSetActivityTextSizeMidClickListener(this, seekBar));
            maxText.setOnClickListener(new UserSetActivityTextSizeMaxClickListener(this, seekBar));

            // Example: textScale 3.0 and baseline 2.5 give 30 - 25 = 5, the middle mark.
            // Truncation toward zero applies, and SeekBar clamps any value outside 0 to 10.
            int progress_int = (int) (textScale * 10 - systemScale * 10);
            seekBar.setProgress(progress_int);
            // All three labels are reset to white first, so only a label that exactly matches 0, 5
            // or 10 is shown in red.
            minText.setTextColor(getResources().getColor(R.color.hs_white));
            midText.setTextColor(getResources().getColor(R.color.hs_white));
            maxText.setTextColor(getResources().getColor(R.color.hs_white));

            if (progress_int == 0) {
                minText.setTextColor(getResources().getColor(R.color.red));
            } else if (progress_int == (5)) {
                midText.setTextColor(getResources().getColor(R.color.red));
            } else if (progress_int == (10)) {
                maxText.setTextColor(getResources().getColor(R.color.red));
            }

            // Stored before the listeners run so that they start from the position shown.
            currentProgress = progress_int;

            seekBar.setOnSeekBarChangeListener(new UserSetActivityTextSizeSeekBarListener(this, minText, midText, maxText));

            Dialog dialog = new Dialog(this, R.style.dialog);
            // The first two entries of the returned list are parsed below as the window width and
            // height, from the 0.8 and 0.25 factors.
            List sizeList = Tool.getScaledScreenSize(this, 0.8, 0.25);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置窗口没有标题

            LayoutInflater inflater = LayoutInflater.from(UserSetActivity.this);
            View view = inflater.inflate(R.layout.system_text_settting, null);

            dialog.setContentView(view);
            // The dialog is shown before its window attributes are set; the configured dialogView
            // then replaces the plain inflated layout.
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();

            WindowManager.LayoutParams p = window.getAttributes();
            p.width = Integer.parseInt(sizeList.get(0).toString());

            p.height = Integer.parseInt(sizeList.get(1).toString());
            p.gravity = Gravity.CENTER;
            window.setAttributes(p);
            // This has to come before the lookups below so that cancel and confirm are found in
            // dialogView, the view whose seek bar was configured.
            window.setContentView(dialogView);

            final TextView cancleText = (TextView) dialog.findViewById(R.id.cancleText);
            final TextView queText = (TextView) dialog.findViewById(R.id.queText);

            // Cancel receives the baseline, the seek bar and the dialog; confirm receives only the
            // baseline and the dialog.
            cancleText.setOnClickListener(new UserSetActivityTextSizeCancelListener(this, systemScale, seekBar, dialog));
            queText.setOnClickListener(new UserSetActivityTextSizeConfirmListener(this, systemScale, dialog));
            dialog.show();
        }

        // Both branches show their dialogs directly; the return value is whatever the base class
        // gives for this id.
        return super.onCreateDialog(id);
    }

    /**
     * Zero means no scale was captured; onCreate sets it and onDestroy reads it.
     */
    float textScale = 0;

    @Override
    protected void onDestroy() {
        // Writes the value textScale holds at destroy time into the scaled density; zero is
        // skipped so the metrics are never set to zero.
        if (textScale != 0) {
            setScaledDensity(textScale);
        }

        super.onDestroy();
    }

    /**
     * Changes the scaledDensity of this activity's Resources metrics, which affects sp-based text
     * sizes from then on.
     */
    private void setScaledDensity(float scale) {
        getResources().getDisplayMetrics().scaledDensity = scale;

    }

    /**
     * Judged by the signs tested here, a version below the forced one disconnects and shows a
     * dialog with only a confirm action. Otherwise, a version below the suggested one offers an
     * optional update with confirm and cancel, and anything else shows a toast. Example: forced
     * "6.0" and suggested "6.3" lead to the optional dialog.
     */
    protected void checkUpdateInfo() {
        HsConfiguration config = HsConfiguration.getInstance();
        String verSug = config.getParamConfig().getConfig("c_update_sug_ver");
        String verForce = config.getParamConfig().getConfig("c_update_force_ver");
        // The current version is a fixed string here, and onResume compares the same string.
        String currVer = "6.2.8.3";
        if (Tool.compareVersion(currVer, verForce) >= 0) {
            if (Tool.compareVersion(currVer, verSug) < 0) {
                FutureTradeDialog.getInstance().createDialog(this, FutureTradeDialog.TYPE_WHITE_STYLE, "有版本更新");
                FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new UserSetActivityOptionalUpdateConfirmListener(this));
                FutureTradeDialog.getInstance().getCancelButton().setOnClickListener(new UserSetActivityOptionalUpdateCancelListener(this));
                FutureTradeDialog.getInstance().showDialog();
            } else {
                HsToast.makeText(getApplicationContext(), "已是最新版本.", 1).show();
            }
        } else {
            // The network connection is closed before the forced-update prompt is shown, so no
            // cancel listener is set on this path.
            MacsNetManager.disconnect();

            FutureTradeDialog.getInstance().createDialog(this, FutureTradeDialog.TYPE_WHITE_STYLE, "有版本更新");
            FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new UserSetActivityForcedUpdateConfirmListener(this));

            FutureTradeDialog.getInstance().showDialog();
        }

    }
    
    /**
     * Refreshed from runtime config on every resume; the value is a number of seconds.
     */
    private String tradeTimeInterval;
    @SuppressWarnings("deprecation")
	@Override
    protected void onResume() {
        super.onResume();

        // 切换站点
        DoubleTextViewOnePreference sitePreference = (DoubleTextViewOnePreference) findPreference("pref_site_select");
        if (sitePreference != null) {
            // serverAddress may be null when no server address was known at creation.
            sitePreference.setValueText(serverAddress);
        }

        HsConfiguration config = HsConfiguration.getInstance();
        Tool.compareVersion("6.2.8.3", config.getParamConfig().getConfig("c_update_sug_ver"));
        DoubleTextViewPreference registPreference = (DoubleTextViewPreference) findPreference("pref_is_reg");
        if (registPreference != null) {
            // Shows the activated or not-activated text from the runtime registration state.
            registPreference.setValueText(((config.getRuntimeConfig().isRegistered() ? "已" : "未") + "激活"));
            // Registration display is removed when is_forbidden_reg is on; this check repeats on
            // each resume because the entry lookup comes first.
            if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_forbidden_reg")) {
                PreferenceGroup registP = (PreferenceGroup) findPreference("pref_is_reg_p");
                registP.removePreference(registPreference);
            }
        }

        DoubleTextViewOnePreference tradeLockTimeIntervalPreference = (DoubleTextViewOnePreference) findPreference("pref_trade_lock_time_key");
        getSharedPreferences("loginUser", 0);

        tradeTimeInterval = HsConfiguration.getInstance().getRuntimeConfig().getConfig("trade_timeinterval");

        if (tradeTimeInterval == null) {
            // Both branches set the entry's default value, and each checks for the entry first.
            if(tradeLockTimeIntervalPreference != null){
            	tradeLockTimeIntervalPreference.setDefaultValue("trade_timeinterval");
            }
        } else {
            if(tradeLockTimeIntervalPreference != null){
            	tradeLockTimeIntervalPreference.setDefaultValue(tradeTimeInterval);
            }
        }


        if (tradeLockTimeIntervalPreference != null) {
            if (tradeTimeInterval != null) {
                // Seconds are turned into whole minutes with integer division, e.g. "600" gives 10
                // and "90" gives 1, followed by the unit text; a non-numeric value makes parseInt
                // throw.
                tradeLockTimeIntervalPreference.setValueText(((Integer.parseInt(tradeTimeInterval)) / 60 + "分钟"));
            }
            // The listener is attached again on every resume, whether or not an interval is
            // stored.
            tradeLockTimeIntervalPreference.setOnPreferenceClickListener(new UserSetActivityTradeLockTimeClickListener(this));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // the back key first closes an open soft keyboard
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
                && (mSoftKeyBoard != null && mSoftKeyBoard.isKeyboardShowing()
                || mSoftKeyBoardForEditText != null && mSoftKeyBoardForEditText.isKeyboardShowing())) {
            closeMySoftKeyBoard();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * At most one keyboard is closed per call, and the main one takes priority.
     */
    protected void closeMySoftKeyBoard() {
        if (mSoftKeyBoard != null && mSoftKeyBoard.isKeyboardShowing()) {
            mSoftKeyBoard.dismissPopups();
        } else if (mSoftKeyBoardForEditText != null && mSoftKeyBoardForEditText.isKeyboardShowing()) {
            mSoftKeyBoardForEditText.dismissPopups();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The main keyboard is dismissed and dropped, so it must be rebuilt after the
        // configuration change; the edit-text keyboard is dismissed but kept.
        if (mSoftKeyBoard != null) {
            mSoftKeyBoard.dismissPopups();
            mSoftKeyBoard = null;
        }
        if (mSoftKeyBoardForEditText != null) {
            mSoftKeyBoardForEditText.dismissPopups();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Writes the value into the in-memory parameter config and also persists it through
     * ShPrefUtils under the same key.
     */
    public void setConfig(String key, String value) {
        HsConfiguration.getInstance().getParamConfig().setConfig(key, value);
        if (shPrefUtils == null) {
            shPrefUtils = ShPrefUtils.getInstance(getApplicationContext());
        }
        shPrefUtils.putString(key, value);
    }

    /**
     * Looks up the record by table, type and zlmc; it inserts when none exists and updates
     * otherwise, so repeated calls do not duplicate the record.
     */
    final void saveOrUpdateRecord(DBUtils witchdbutil, String talblename, String id, int type, String zlmc, String userName, String yh) {

        if (witchdbutil.queryRecord(talblename, type, zlmc) == null) {
            witchdbutil.insertRecord(talblename, type, id, zlmc, userName, yh);
        } else {

            witchdbutil.updateRecord(talblename, type, id, zlmc, userName, yh);
        }
    }

    /**
     * The reset runs on a new plain thread; the runnable holds this activity.
     */
    protected void resetData() {
        new Thread(new UserSetActivityResetDataRunnable(this)).start();
    }

    /**
     * When the parent of the files directory exists, the whole app data directory is deleted.
     * Otherwise only the cache directory and the WebView data are removed. Any exception is logged
     * by message and not rethrown.
     */
    final void clearAppData() {
        try {
            if ((getFilesDir() != null) &&
                    (getFilesDir().getParentFile() != null) &&
                    getFilesDir().getParentFile().exists()) {
                Tool.deleteFile(getFilesDir().getParentFile());
            } else {
                Tool.deleteFile(getCacheDir());
                clearWebViewData();
            }
        } catch (Exception e) {
            HsLog.error("HSEXCEPTION", e.getMessage());
        }
    }

    /**
     * Each cache path is checked for existence before deletion, and exceptions are printed and
     * swallowed so a partial clear still returns normally.
     */
    private void clearWebViewData() {
        try {
            this.deleteDatabase("webview.db");
            this.deleteDatabase("webviewCache.db");

            File webCacheFile = new File(getFilesDir().getAbsolutePath() + "/webcache");
            File cacheFileFromApi19 = new File(getCacheDir().getAbsolutePath() + "/webviewCache");

            if (cacheFileFromApi19.exists()) {
                Tool.deleteFile(cacheFileFromApi19);
            }
            if (webCacheFile.exists()) {
                Tool.deleteFile(webCacheFile);
            }
            // Built from the parent of the files directory; if that parent is null, the resulting
            // exception is caught below.
            File appDataFile = new File(getFilesDir().getParentFile().getAbsolutePath() + "/" + "app_webview");
            if (appDataFile.exists()) {
                Tool.deleteFile(appDataFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes to the default shared preferences with commit, which saves synchronously, under the
     * same key that onResume reads from runtime config.
     */
    private void saveTradeTimeInterval(String tradeTimeInterval) {
        SharedPreferences prf = PreferenceManager
                .getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prf.edit();
        editor.putString("trade_timeinterval", tradeTimeInterval);
        editor.commit();
    }
    
    /**
     * Restores the stored content text size to "16", the default onCreate falls back to.
     */
    final void resetTextSize() {
        SharedPreferences prf = PreferenceManager
                .getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prf.edit();
        editor.putString("pref_content_text_size_key", "16");
        editor.commit();
    }

    /**
     * Stock apps use the name of desktop item "1-20" and future apps use item "2-3" when that item
     * exists; any other case keeps the fixed default title.
     */
    public CharSequence getCustomeTitle(){
    	String appType = HsConfiguration.getInstance().getRequirementConfig().getAppType();
    	String title = "系统设置";
    	if(appType.equals("stock")){
    		if(HsConfiguration.getInstance().getRequirementConfig().getDeskTopItems().get("1-20")!=null)
    			title = ((RequirmentConfig.DeskTopItem) HsConfiguration.getInstance().getRequirementConfig().getDeskTopItems().get("1-20")).getName();
    	}else if(appType.equals("future")){
    		if(HsConfiguration.getInstance().getRequirementConfig().getDeskTopItems().get("2-3")!=null)
    			title = ((RequirmentConfig.DeskTopItem) HsConfiguration.getInstance().getRequirementConfig().getDeskTopItems().get("2-3")).getName();
    	}
    	return title;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String preferenceKey = preference.getKey();
        if (preferenceKey.equals(getResources().getString(R.string.pref_help_key))) {
            ForwardUtils.forward(UserSetActivity.this, "1-19");
            return true;
        } else if ("feedback".equals(preferenceKey)) {

            // Registered users go straight to the feedback page; others are sent to "1-50-4" with
            // the feedback page id as next_activity_id so they can continue there afterwards.
            if (HsConfiguration.getInstance().getRuntimeConfig().isRegistered()) {
                ForwardUtils.forward(this, "1-21-31-41");
            } else {
                Intent intent = new Intent();
                intent.putExtra("next_activity_id", "1-21-31-41");
                ForwardUtils.forward(this, "1-50-4", intent);
            }
        } else if ("problem_collection".equals(preferenceKey)) {
            ForwardUtils.forward(this, "1-20-15");
        } else if ("about".equals(preferenceKey)) {
            ForwardUtils.forward(this, "1-20-4");
        } else if ("pref_common_notice_key".equals(preferenceKey)) {
            // Flips the common-notice flag, and the toast asks the user to restart the app for it
            // to apply.
            if (HsConfiguration.getInstance().getRuntimeConfig().getBoolean("is_common_notice_switch_open")) {
                HsConfiguration.getInstance().getRuntimeConfig().setConfig("is_common_notice_switch_open", "false");
            } else {
                HsConfiguration.getInstance().getRuntimeConfig().setConfig("is_common_notice_switch_open", "true");
            }
            Tool.showToast("修改成功，请退出程序，重新进入！");

        } else if ("pref_login_security_key".equals(preferenceKey)) {
            if (HsConfiguration.getInstance().getParamConfig().getBoolean("trade_login_show_security_info")) {
                HsConfiguration.getInstance().getParamConfig().setConfig("trade_login_show_security_info", "false");
            } else {
                HsConfiguration.getInstance().getParamConfig().setConfig("trade_login_show_security_info", "true");
            }
        } else if (preferenceKey.equals(DISABLE_MESSAGE_SERVICE)) {
            // isChecked already holds the state after this tap, and that state is stored as the
            // runtime value.
            CheckBoxPreference disableMessageService = (CheckBoxPreference) preference;
            boolean checked = disableMessageService.isChecked();
            HsConfiguration.putRuntimeConfig(preference.getKey(), String.valueOf(checked));
            if (checked) {
                // While the change is being applied, the entry is disabled and its summary is
                // changed; disableMessageRunnable runs on the handler 5000 ms later.
                preference.setEnabled(false);
                preference.setSummary("正在关闭中.");
                handler.postDelayed(disableMessageRunnable, 5000);
            }
        } else if ("pref_recommend_key".equals(preferenceKey)) {
            // no action for this key
        } else if ("trade_success_popupwindow".equals(preferenceKey)) {
        	MobclickAgentUtils.trackEvent(this, "userCenter_return_tips");
        	// Flips the runtime flag on each tap, keeping the inverted checkbox mapping set up in
        	// onCreate; e.g. flag true with box unchecked becomes flag false with box checked.
        	if (Boolean.valueOf(HsConfiguration.getInstance().getRuntimeConfig().getBoolean(preferenceKey))) {
                HsConfiguration.getInstance().getRuntimeConfig().setConfig("trade_success_popupwindow", "false");
            } else {
                HsConfiguration.getInstance().getRuntimeConfig().setConfig("trade_success_popupwindow", "true");
            }
        } else if ("trade_success_notice".equals(preferenceKey)) {
        	MobclickAgentUtils.trackEvent(this, "userCenter_return_tips");
        	if (Boolean.valueOf(HsConfiguration.getInstance().getRuntimeConfig().getBoolean(preferenceKey))) {
        		HsConfiguration.getInstance().getRuntimeConfig().setConfig("trade_success_notice", "false");
        	} else {
        		HsConfiguration.getInstance().getRuntimeConfig().setConfig("trade_success_notice", "true");
        	}
        }  else if ("drawline_chicang".equals(preferenceKey)) {
        	MobclickAgentUtils.trackEvent(this, "userCenter_cost_line");
        	if (Boolean.valueOf(HsConfiguration.getInstance().getRuntimeConfig().getBoolean(preferenceKey))) {
        		HsConfiguration.getInstance().getRuntimeConfig().setConfig("drawline_chicang", "false");
        	} else {
        		HsConfiguration.getInstance().getRuntimeConfig().setConfig("drawline_chicang", "true");
        	}
        }else if ("kline_time_set_show".equals(preferenceKey)) {
        	// Flipped like the toggles above, but no event is tracked for this key.
        	if (Boolean.valueOf(HsConfiguration.getInstance().getRuntimeConfig().getBoolean(preferenceKey))) {
        		HsConfiguration.getInstance().getRuntimeConfig().setConfig("kline_time_set_show", "false");
        	} else {
        		HsConfiguration.getInstance().getRuntimeConfig().setConfig("kline_time_set_show", "true");
        	}
        }else if ("trade_confirm".equals(preferenceKey)) {
        	MobclickAgentUtils.trackEvent(this, "userCenter_confirm_again");
        	if (Boolean.valueOf(HsConfiguration.getInstance().getRuntimeConfig().getBoolean(preferenceKey))) {
        		HsConfiguration.getInstance().getRuntimeConfig().setConfig("trade_confirm", "false");
        	} else {
        		HsConfiguration.getInstance().getRuntimeConfig().setConfig("trade_confirm", "true");
        	}
        }
        return false;
    }

    /**
     * Matched in onPreferenceClick against the tapped entry's key.
     */
    private static final String DISABLE_MESSAGE_SERVICE = "disable_message_service";
    /**
     * Created at construction and posted with a delay when message service is being disabled.
     */
    private Runnable disableMessageRunnable = new UserSetActivityDisableMessageRunnable(this);
    private HsHandler handler = new UserSetActivityMessageServiceHandler(this);

    @Override
    public void finish(){
        // Removal follows super.finish, pairing with the push in onCreate so the manager no longer
        // holds this activity.
        super.finish();
        HsActivityManager.getInstance().removeActivity(this);
    }

}
