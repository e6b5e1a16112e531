/*
 * Shows the K-line period settings screen as a preference list under a custom title bar whose
 * layout and back icon depend on the "app_theme_style" parameter, where "1" picks the blue
 * variants. One preference opens AddKlineDateActivity. A checkbox flips the runtime config
 * "kline_time_set_show", and the box is shown as the negation of that stored value. The back
 * button closes the screen.
 */
package com.wellebex.quote.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.business.hswidget.DoubleTextViewOnePreference;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;

public class SetKlineDateActivity extends PreferenceActivity implements Preference.OnPreferenceClickListener {
    protected  ImageButton homeBtn;
    private TextView titleView;
    public void onCreate(Bundle savedInstanceState) {
    	// The custom-title feature is requested before super.onCreate so it is in place before any
    	// content is set; its result is only logged.
    	boolean featureRequested =requestWindowFeature ( Window.FEATURE_CUSTOM_TITLE );
    	super.onCreate(savedInstanceState);
        HsLog.error("HSJSHSHHS", "" + featureRequested);
    	// "1".equals also covers a missing parameter: null or any other value falls to the default
    	// title layout.
    	if ("1".equals ( HsConfiguration.getInstance ().getParamConfig ().getConfig ("app_theme_style" ) )) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.winner_title_blue );
		}else {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.winner_title );
		}
        addPreferencesFromResource(R.layout.activity_set_kline_date);
        findViewById ( R.id.title_view ).setVisibility ( View.GONE );
       RelativeLayout title_layout= (RelativeLayout) findViewById ( R.id.title_layout );
        ViewGroup.LayoutParams layoutParams = title_layout.getLayoutParams ();
        // The title bar gets a fixed 47dp height, and -1 is MATCH_PARENT, so it spans the full
        // width.
        layoutParams.height= Tool.dpToPx ( 47.0F );
        layoutParams.width=-1;
        title_layout.setLayoutParams ( layoutParams );

        DoubleTextViewOnePreference klinedateset= (DoubleTextViewOnePreference) findPreference("kline_date_set");
        if (klinedateset!=null){
            klinedateset.setOnPreferenceClickListener (   new Preference.OnPreferenceClickListener () {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Only the "kline_date_set" key starts AddKlineDateActivity; returning false
                    // keeps the preference's own click handling running.
                    if ("kline_date_set".equals(preference.getKey ())){
                        Intent intent = new Intent ();
                        intent.setClass ( SetKlineDateActivity.this, AddKlineDateActivity.class);
                        startActivity(intent);
                    }
                    return false;
                }
            } );
        }

        CheckBoxPreference checkBoxPreference = (CheckBoxPreference) findPreference("kline_time_set_show");
        if ("1".equals ( HsConfiguration.getInstance ().getParamConfig ().getConfig ("app_theme_style" ) )) {
            checkBoxPreference.setWidgetLayoutResource (R.layout.setting_chicang_checkbox_blue);
        }
        // Boolean.valueOf yields true only for "true", ignoring case, so the box is checked unless
        // the stored value is "true"; for example, "true" shows unchecked, and null or "false"
        // shows checked.
        checkBoxPreference.setChecked(!Boolean.valueOf(HsConfiguration.getInstance().getRuntimeConfig().getConfig("kline_time_set_show")));
        checkBoxPreference.setOnPreferenceClickListener(this);
        homeBtn  = (ImageButton)findViewById(R.id.left_back_button);
        homeBtn.setOnClickListener(backClickListener);
        if(HsConfiguration.getInstance().getParamConfig ().getConfig("app_theme_style").equals("1")){
            homeBtn.setImageResource(R.drawable.gtja_icon_back_day);
        }else {
            homeBtn.setImageResource(R.drawable.home_title_btn_back);
        }
        homeBtn.setVisibility(View.VISIBLE);
        titleView  = (TextView)findViewById(R.id.title_text);
        titleView.setText(getCustomeTitle().toString().trim());
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if ("kline_time_set_show".equals(preference.getKey())){
            // Every click writes the opposite of the stored value, and any value other than "true"
            // becomes "true", so the stored value and the checkbox both flip and stay inverted.
            if (Boolean.valueOf(HsConfiguration.getInstance().getRuntimeConfig().getConfig("kline_time_set_show"))) {

                HsConfiguration.getInstance().getRuntimeConfig().setConfig("kline_time_set_show","false");
            }else {
                HsConfiguration.getInstance().getRuntimeConfig().setConfig("kline_time_set_show","true");

            }
        }
        return false;
    }

    /**
     * 自定义标题
     */
    public CharSequence getCustomeTitle(){
        // This text fills the title view after being trimmed in onCreate.
        return "K线周期设置";
    }


    /**
     * Shared by the back button to close this screen.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };


}
