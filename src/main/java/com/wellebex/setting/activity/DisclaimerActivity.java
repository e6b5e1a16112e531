/*
 * Shows the disclaimer page: on init it reads the "disclaimer" string from the shared parameter
 * config into a field and puts it into a single text view, under a fixed title. Loading must come
 * before display, because showDisclaimerText only copies the field.
 */
package com.wellebex.setting.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.setting.R;

public class DisclaimerActivity extends AbstractBaseActivity {

    private TextView contentView;
    private String disclaimerText;

    /**
     * Fixed title the base activity uses for this page.
     */
    @Override
    public String getCustomeTitle() {
        return "免责声明";
    }

    @Override
    protected void onWellebexInitPage() {
        //状态栏文字黑色
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        contentView = (TextView) findViewById(R.id.disclaimer_content);
        // The text must be loaded before showDisclaimerText puts it on the view.
        loadDisclaimerText();
        showDisclaimerText();
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup parent) {
        View.inflate(context, R.layout.activity_disclaimer, getMainLayout());
    }

    /**
     * 读取免责声明配置
     */
    private void loadDisclaimerText() {
        // Same key AboutActivity checks to show or hide its disclaimer entry, so this page is
        // normally reached only when the value is non-empty.
        disclaimerText = HsConfiguration.getInstance().getParamConfig().getConfig(
                "disclaimer");
    }

    private void showDisclaimerText() {
        contentView.setText(disclaimerText);
    }

}
