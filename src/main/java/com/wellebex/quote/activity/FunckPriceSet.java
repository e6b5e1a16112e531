/*
 * Shows one check box that switches the runtime config value funck_price_compare between "昨结" and
 * "昨收", saving it on every click. The box starts unchecked only when the stored value is "昨结"; any
 * other value, including none, starts it checked. The count of clicks decides which value is
 * stored next.
 */
package com.wellebex.quote.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.quote.R;

public class FunckPriceSet extends AbstractBaseActivity {
    private RelativeLayout rootLayout;
    CheckBox preSetCheckBox;
    String compareMode;
    /**
     * Its parity tracks the mode: even means "昨结" and odd means "昨收". Starting at 1 when checked,
     * one click makes it 2 and stores "昨结".
     */
    int clickCount = 0;

    /**
     * Read once, when the activity is constructed.
     */
    private String themeStyle = HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style");

    @Override
    protected void onWellebexInitPage() {
        preSetCheckBox = (CheckBox) findViewById(R.id.pre_set);
        // Theme style "1" swaps in the blue check box drawable.
        if ("1".equals(themeStyle))
            preSetCheckBox.setButtonDrawable(R.drawable.seting_jisuan_checkbox_checked_style_blue);

        compareMode = HsConfiguration.getInstance().getRuntimeConfig().getConfig("funck_price_compare");
        if ("昨结".equals(compareMode)) {//昨结
            preSetCheckBox.setChecked(false);
            clickCount = 0;
        } else {
            preSetCheckBox.setChecked(true);
            clickCount = 1;
        }
        rootLayout = (RelativeLayout) findViewById(R.id.layout);
        preSetCheckBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                clickCount++;
                // The click itself toggles the checked state, and setSelected only mirrors the
                // mode.
                if (clickCount % 2 == 0) {
                    preSetCheckBox.setSelected(false);
                    compareMode = "昨结";
                } else {
                    compareMode = "昨收";
                    preSetCheckBox.setSelected(true);
                }
                // Saved immediately, so leaving the page needs no extra save step.
                HsConfiguration.getInstance().getRuntimeConfig().setConfig("funck_price_compare", compareMode);
            }
        });
    }


    @Override
    protected void onSetContentView(Context context, ViewGroup root) {
        View.inflate(this, R.layout.funckprice, getMainLayout());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected CharSequence getCustomeTitle() {
        return "涨跌计算比较价格";
    }
}
