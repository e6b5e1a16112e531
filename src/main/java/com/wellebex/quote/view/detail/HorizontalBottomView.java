/*
 * Builds a horizontally scrolling row of radio buttons, one per K-line period label from the
 * runtime config plus a trailing "+". The four-argument constructor stores the caller's
 * checked-change listener, reads the theme and default period once, inflates and skins the layout,
 * and wires the left and right buttons to scroll the row. setStock loads and shortens the labels,
 * then rebuilds the whole row, tagging each button with its index and checking one default button.
 * The other two constructors leave context, scrollView and the listener unset, so setStock needs
 * the four-argument one.
 */
package com.wellebex.quote.view.detail;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 股票详情下面K线Tab切换栏
 *
 */
public class HorizontalBottomView extends LinearLayout {

    Stock stock;
    float touchOffset = 0;
    HorizontalScrollView scrollView;
    private String code;
    private Context context;
    private RadioButton radioButton;
    //是否为日间模式
    private boolean isDayTheme = true;
    /**
     * Compared with each label in buildButtons to pick the checked button.
     */
    private String defaultKlineDate;
    private List<String> timeLabels = new ArrayList<String>();
    private CompoundButton.OnCheckedChangeListener checkedListener;
    private View rootView, separatorView;
    private ImageButton leftButton, rightButton;

    public HorizontalBottomView(Context context) {
        super(context);
    }

    public HorizontalBottomView(Context context, String code, CompoundButton.OnCheckedChangeListener mCheckedChangListenenr, Stock stock) {
        super(context);
        this.context = context;
        checkedListener = mCheckedChangListenenr;
        // Read once here; later skin changes do not reach buttons built by buildButtons.
        isDayTheme = SkinManager.getInstance().getSkinName().equals("day");
        defaultKlineDate = HsConfiguration.getInstance().getRuntimeConfig().getString("default_kline_date");
        rootView = LayoutInflater.from(context).inflate(R.layout.qihuolist_downlayout, this);
        SkinManager.getInstance().applySkin(rootView);
        leftButton = (ImageButton) rootView.findViewById(R.id.leftbutton);
        rightButton = (ImageButton) rootView.findViewById(R.id.rightbutton);
        scrollView = (HorizontalScrollView) rootView.findViewById(R.id.hslayout);
        this.code = code;
        this.stock = stock;
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.smoothScrollTo(0, 0);
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HorizontalScrollView clamps the target to its scroll range, so a target past the
                // end stops at the end; on a 1080 px screen the target is 900.
                scrollView.smoothScrollTo(5 * Tool.getScreenWidth() / 6, 0);
            }
        });

    }

    public HorizontalBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The first two lines are replaced by the config list, which then gets "+" appended and its
     * units shortened in place.
     */
    private void loadTimeLabels() {
        timeLabels = new ArrayList<String>();
        timeLabels.clear();
        timeLabels = HsConfiguration.getInstance().getRuntimeConfig().getKlineDateList();
        timeLabels.add("+");
        for (int i = 0; i < timeLabels.size(); i++) {
            // Each entry gets at most one unit replaced: "15分钟" becomes "15m" and "1小时" becomes
            // "1h"; entries with neither unit stay as they are.
            if (timeLabels.get(i).contains("分钟")) {
                timeLabels.set(i, timeLabels.get(i).replace("分钟", "m"));
                continue;
            } else if (timeLabels.get(i).contains("小时")) {
                timeLabels.set(i, timeLabels.get(i).replace("小时", "h"));
                continue;
            }
        }
    }

    /**
     * Each call rebuilds the full row from fresh labels, so the row always matches the latest
     * config.
     */
    public void setStock(Stock stock) {
        this.stock = stock;
        loadTimeLabels();
        normalizeLabels(timeLabels, code);
        buildButtons();
    }

    private void normalizeLabels(List<String> labels, String code) {
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).contains("分钟")) {
                labels.get(i).replace("分钟", "m");
                continue;
            } else if (labels.get(i).contains("小时")) {
                labels.get(i).replace("小时", "h");
                continue;
            }
        }
    }

    private void buildButtons() {
        // HorizontalScrollView holds a single direct child, so the old group must go before the
        // new one is added.
        scrollView.removeAllViews();
        RadioGroup radioGroup = new RadioGroup(context);
        LayoutParams layoutParams;
        RadioButton theButton = null;
        for (int i = 0; i < timeLabels.size(); i++) {
            radioButton = new RadioButton(context);
            // Index 10 is the fallback default; the check at the default-date comparison can
            // replace it with a matching label at index 10, 11 or 12.
            if (null == theButton) {
                if (i == 10) {
                    theButton = radioButton;
                }
            }
            radioButton.setButtonDrawable(null);
            radioButton.setText(timeLabels.get(i));
            // The index tag lets the one shared listener tell the periods apart.
            radioButton.setTag(i);
            if (isDayTheme) {
                radioButton.setTextColor(context.getResources().getColor(R.color.choutitextcolor));
                radioButton.setClickable(true);
                radioButton.setBackgroundResource(R.drawable.bg_quote_bottom_kline_time_day);
            } else {
                radioButton.setTextColor(context.getResources().getColor(R.color.choutitextcolor));
                radioButton.setClickable(true);
                radioButton.setBackgroundResource(R.drawable.bg_quote_bottom_kline_time_night);
            }
            int w = Tool.getScreenWidth();
            // Six or more labels make each button a sixth of the screen, so six are visible and
            // the rest scroll; 1080 px with 8 labels gives 180 px, with 4 labels 270 px. The
            // appended "+" keeps the size at least 1.
            if (timeLabels.size() >= 6) {
                layoutParams = new LayoutParams(w / 6, LayoutParams.MATCH_PARENT);

            } else {
                layoutParams = new LayoutParams(w / timeLabels.size(), LayoutParams.MATCH_PARENT);
            }

            radioButton.setLayoutParams(layoutParams);
            //默认K线时间
            if (defaultKlineDate.equals(timeLabels.get(i)) && i > 9 && i < 13) {
                theButton = radioButton;
            }
            radioButton.setGravity(Gravity.CENTER);
            radioGroup.addView(radioButton);

            separatorView = new View(context);
            if (isDayTheme) {
                separatorView.setBackgroundColor(Color.rgb(235, 235, 235));
            } else {
                separatorView.setBackgroundColor(Color.rgb(13, 15, 20));
            }
            LayoutParams sepLayoutParams = new LayoutParams(Tool.dpToPx(0.5f), LayoutParams.MATCH_PARENT);
            separatorView.setLayoutParams(sepLayoutParams);
            // A 0.5 dp separator follows every button except the last.
            if (i < timeLabels.size() - 1) {
                radioGroup.addView(separatorView);
            }

            // The listener is attached before the default is checked, so the caller's listener
            // fires for that default button.
            radioButton.setOnCheckedChangeListener(checkedListener);
        }

        radioGroup.clearCheck();
        if (theButton != null) {
            theButton.setChecked(true);
        }

        // RadioGroup lays out vertically by default, so the row must be set horizontal.
        radioGroup.setOrientation(LinearLayout.HORIZONTAL);
        scrollView.addView(radioGroup);
    }

}
