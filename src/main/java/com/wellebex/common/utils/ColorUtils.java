/*
 * Maps the shared display mode, and in a few places the configured theme style, to colors, R.color
 * IDs and R.drawable IDs for callers. When the class loads, the static block reads default text
 * colors from resources and sets currentMode from the skin preference of the top activity.
 * refreshThemeMode later re-derives currentMode from SkinManager's current skin, and each
 * mode-switching getter reads whatever value is current at call time. A second group compares a
 * value with a reference, parses change text, or sums ten order-book volumes, and maps rise, flat
 * and fall to those themed colors. Some getters return raw color ints and others return resource
 * IDs, so callers must know which kind each one gives back.
 */
package com.wellebex.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.common.R;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.winner.skin_module.SkinManager;
import com.wellebex.winner.skin_module.constant.SkinConfig;

/**
 * Holds only static members, so every caller shares one currentMode and one THEME_STYLE, and a
 * mode change made anywhere affects all later getter calls.
 */
public class ColorUtils {
    /**
     * Colors are packed ARGB ints, the same form Resources.getColor returns, so opaque values
     * print as negative decimals. Several names share one value; for example COLOR_BLACK,
     * COLOR_BLACK_ALT, COLOR_BLACK_PURE and COLOR_BLACK_DEFAULT all hold -16777216, so editing one
     * name leaves the others unchanged.
     */
    public static final int COLOR_BLACK = -16777216;
    public static final int COLOR_GRAY_SOFT = -4276286;
    public static final int COLOR_GRAY_MID = -10066330;
    public static final int COLOR_GRAY_DARK = -13421773;
    public static final int COLOR_BLUE_DEEP = -12237499;
    public static final int COLOR_ORANGE_LIGHT = -1193540;
    public static final int COLOR_GRAY_PALE = -1315861;
    public static final int COLOR_GRAY_STEEL = -7763575;
    public static final int COLOR_GRAY_MID_ALT = -10066330;
    public static final int COLOR_NIGHT_PANEL = -15000018;
    public static final int COLOR_NIGHT_BG = -15658214;
    public static final int COLOR_SILVER = -723724;
    public static final int COLOR_NIGHT_DEEP = -15789040;
    public static final int COLOR_RED_ORANGE = -1310720;
    public static final int COLOR_BLUE_BRIGHT = -16655615;
    public static final int COLOR_NIGHT_TEXT = -14803170;
    public static final int COLOR_GRAY_LIGHT = -4276546;
    public static final int COLOR_GRAY_LINE = -986896;
    public static final int COLOR_TEAL = -10198173;
    public static final int COLOR_NIGHT_SLATE = -14671840;
    public static final int COLOR_GRAY_WARM = -1184275;
    public static final int COLOR_GRAY_ICE = -1250068;
    public static final int COLOR_CREAM = -583913;
    public static final int COLOR_NAVY = -14700251;
    public static final int COLOR_SLATE_BLUE = -14145496;
    public static final int COLOR_GOLD = -1547520;
    /**
     * In Java the int literal 0xFFFFFFFF equals -1, so getters that return that hex literal give
     * exactly the value of COLOR_WHITE, and of COLOR_WHITE_MID, COLOR_WHITE_PURE and the other -1
     * names.
     */
    public static final int COLOR_WHITE = -1;
    public static final int COLOR_TRANSLUCENT_BLACK = -1157627904;
    public static final int COLOR_SHADOW = -7232058;

    public static final int COLOR_GREEN_DARK = -15395557;

    public static final int COLOR_WHITE_ALT2 = -1;
    public static final int COLOR_BLACK_ALT = -16777216;
    public static final int COLOR_GRAY_NIGHT = -13421773;
    public static final int COLOR_GRAY_NIGHT_ALT = -13158601;
    public static final int COLOR_TRANSLUCENT_GRAY = -286331154;
    public static final int COLOR_YELLOW_PALE = -539120;
    public static final int COLOR_NIGHT_BLUE = -15921388;
    public static final int COLOR_BLACK_PURE = -16777216;
    public static final int COLOR_BROWN = -5723992;
    public static final int COLOR_PINK = -1363127;
    public static final int COLOR_LAVENDER = -2697511;
    public static final int COLOR_GRAY_STONE = -4605511;
    public static final int COLOR_GRAY_PEARL = -2302756;
    public static final int COLOR_BLUE_SKY = -13619152;
    public static final int COLOR_GOLD_DEEP = -9744324;
    public static final int COLOR_YELLOW = -1481984;
    public static final int COLOR_ORANGE = -1420200;
    public static final int COLOR_CORAL = -75831;
    public static final int COLOR_676769 = -10000535;
    public static final int COLOR_FEFFFE = -65538;
    public static final int COLOR_EDEDED = -1184275;
    public static final int COLOR_414141 = -12500671;
    public static final int COLOR_F2F2F2 = -855310;
    public static final int COLOR_374D69 = -13152919;
    public static final int COLOR_E24818 = -1947624;
    public static final int COLOR_SHADE_75 = 1962934272;
    public static final int COLOR_WHITE_26 = 654311423;
    public static final int COLOR_FFCC00 = -13312;
    public static final int COLOR_FDBAA8 = -148824;
    public static final int COLOR_CD9697 = -3303785;
    public static final int COLOR_BLACK_DEFAULT = -16777216;
    public static final int COLOR_676769_ALT = -10000535;
    public static final int COLOR_2A8EE3 = -13988125;
    public static final int COLOR_89898B = -7763573;
    public static final int COLOR_F85A57 = -501161;
    public static final int COLOR_D6D6D9 = -2697511;
    public static final int COLOR_SHADE_75_ALT = 1962934272;
    public static final int COLOR_15151B = -15395557;
    public static final int COLOR_WHITE_LIGHT = -1;
    public static final int COLOR_E24818_ALT = -1947624;
    public static final int COLOR_WHITE_PLAIN = -1;
    public static final int COLOR_FE4242 = -114110;
    public static final int COLOR_0F9363 = -15756445;
    public static final int COLOR_13C04C = -15482804;

    /**
     * These private constants are read only by getters further down. COLOR_GREEN_LEAF,
     * COLOR_GOLD_PALE and the public COLOR_ORANGE hold the same value. COLOR_TEAL_LIGHT and
     * COLOR_BLUE_CORN also share a value, as do COLOR_OFFWHITE and COLOR_F0F0F0.
     */
    private static final int COLOR_AMBER = -480250;
    private static final int COLOR_CRIMSON = -999408;
    private static final int COLOR_OFFWHITE = -986896;
    private static final int COLOR_STEEL_GRAY = -4013374;
    private static final int COLOR_GOLD_PALE = -1420200;
    /**
     * COLOR_ORANGE_RED, COLOR_ORANGE_DEEP and COLOR_E60000 share one value. getWarningColor uses
     * the first name, and getSignalColorB and getRiseColorDefault use the second.
     */
    private static final int COLOR_ORANGE_RED = -1703936;
    private static final int COLOR_TEAL_LIGHT = -15756445;
    private static final int COLOR_BLUE_ROYAL = -16712452;
    private static final int COLOR_ORANGE_DEEP = -1703936;
    private static final int COLOR_GREEN_LEAF = -1420200;
    private static final int COLOR_CYAN = -16718590;
    private static final int COLOR_BLUE_CORN = -15756445;
    private static final int COLOR_WHITE_SOLID = -1;
    private static final int COLOR_PURPLE = -15723504;
    private static final int COLOR_A0A0A0 = -6250336;
    private static final int COLOR_6C0000 = -9699328;
    private static final int COLOR_305EE0 = -13607200;
    private static final int COLOR_F0F0F0 = -986896;
    private static final int COLOR_EFB16C = -1068692;
    private static final int COLOR_FEFF00 = -65792;
    private static final int COLOR_305EE0_ALT = -13607200;
    private static final int COLOR_FEFF00_ALT = -65792;
    private static final int COLOR_7D7D7D = -8553091;
    private static final int COLOR_E60000 = -1703936;

    public static final int COLOR_D9D9D9 = -2500135;

    public static final String SKIN_TYPE_KEY = "SKIN_TYPE";

    public static final int COLOR_RED_DEEP = -3848891;

    public static final int COLOR_WHITE_MID = -1;

    public static final int COLOR_WHITE_ALT = -1;
    public static final int COLOR_WHITE_SOFT = -1;
    public static final int COLOR_ORANGE_PALE = -1363127;

    /**
     * getFallColor, getGreenColor, getTitleBarColor and the fall branch of getTotalChangeColor
     * return this same value (-16601499) as a bare literal rather than by this name.
     */
    public static final int COLOR_GREEN_MID = -16601499;
    public static final int COLOR_WHITE_PURE = -1;
    public static final int COLOR_GRAY_DEEP = -14276556;
    public static final int COLOR_GRAY_PALER = -1118482;

    public static final int COLOR_RED_PURE = -65536;
    /**
     * The literal -1363127 that many getters return for MODE_DAY_NONE is this same value, and so
     * are COLOR_PINK and COLOR_ORANGE_PALE. getRiseColor and getNeutralColor return it in every
     * mode.
     */
    public static final int COLOR_ORANGE_SOFT = -1363127;
    /**
     * getAccentColor, getAlertColor and the day branch of getDividerLineColor return this when
     * THEME_STYLE is 1.
     */
    public static final int COLOR_BLUE_MID = -13331978;
    public static final int COLOR_BLUE_DARK = -14606047;
    public static final int COLOR_BLUE_SLATE = -15263191;
    public static final int COLOR_BLUE_STEEL = -15394780;
    public static final int COLOR_BLUE_LIGHT = -12500671;


    public static final int COLOR_GRAY_SILVER = -7763575;


    public static final int COLOR_GRAY_FOG = -2894893;
    public static final int COLOR_RED_WINE = -859136;


    /**
     * 皮肤模式
     */
    public static int THEME_STYLE = HsConfiguration.getInstance().getParamConfig().getInt("app_theme_style");

    /**
     * Neither the static block nor refreshThemeMode ever assigns this value, so its switch
     * branches run only if currentMode is set directly. Several getters give it the night result
     * rather than the day one, for example getHoldItemDrawable and getTitleBackgroundDrawable.
     */
    public static final int MODE_DAY_NONE = 0;
    public static final int MODE_DAY = 1;//白天
    public static final int MODE_NIGHT = 2;//黑夜

    /**
     * Starts as MODE_DAY and is overwritten by the static block and by refreshThemeMode. If it
     * holds any value other than 0, 1 or 2, most getters fall through their switch and return 0.
     */
    public static int currentMode = MODE_DAY;


    public static final int[] DEFAULT_GRADIENT_COLORS = new int[]{
            -1553589, -13980340
    };

    /**
     * This literal lasts only until the static block replaces it with the resource color, so after
     * class load callers see the resource value.
     */
    public static int defaultTextColor = -1947624;

    public static final int[] RED_GRADIENT_COLORS = new int[]{
            -1498334, -16664460
    };

    /**
     * Also replaced in the static block, by the same resource ID as defaultTextColor, so the two
     * fields start out equal.
     */
    public static int defaultTitleColor = -1947624;

    /**
     * getColorByIndex reads this array in night mode, and getFirstChangeColor reads slot 1. It
     * must keep the same length as DAY_PALETTE, because getColorByIndex checks its bound against
     * this array only but also indexes DAY_PALETTE. final fixes only the reference, so writes into
     * the elements change the palette for every caller.
     */
    public static final int[] NIGHT_PALETTE = new int[]{
            -592138,
            -65792,
            -3407642,
            -16711936,
            -8882056,
            -131072,
            -98304,
            -8355840
    };

    /**
     * Read in both day modes by getColorByIndex, and slot 0 by getFirstChangeColor. Its value
     * there equals the day result of getUpColorLight and getSignalColorA.
     */
    public static final int[] DAY_PALETTE = new int[]{
            -13607200,
            -130817,
            -13714816,
            -480250,
            -899528,
            -16726273,
            -8909612,
            -7236860
    };

    public static final int[] BLUE_PALETTE = new int[]{
            -16378,
            -13920541,
            -1414208,
            -12262692
    };


    /**
     * Taken from the configured application context when the class loads. It is declared above the
     * static block, and Java runs static initializers in textual order, so it is already set when
     * the block reads colors from it. HsConfiguration must already hold a context by then.
     */
    static Resources appResources = HsConfiguration.getInstance().getContext().getResources();
    static {
        defaultTextColor = appResources.getColor(R.color.colligate_detail_text_color);
        defaultTitleColor = appResources.getColor(R.color.colligate_detail_text_color);
        // The mode is read only once, from the activity on top when the class loads. With no
        // activity yet the class starts in day mode, and later skin changes reach the getters only
        // through refreshThemeMode.
        Activity activity = HsActivityManager.getInstance().getTopActivity();
        if (activity != null) {
            // Reads a private SharedPreferences file named by SkinConfig. A missing key yields the
            // empty-string default, which matches neither branch below and so gives MODE_DAY.
            String mode = activity.getSharedPreferences(SkinConfig.getPreferenceName(false),
                    Context.MODE_PRIVATE).getString(SkinConfig.getPreferenceKey(false), "");
            // Only the exact lowercase strings "day" and "night" match. Calling equals on the
            // literal means a null result cannot throw; "Night" and "" both end up as MODE_DAY.
            if ("day".equals(mode)) {
                currentMode = MODE_DAY;
            } else if ("night".equals(mode)) {
                currentMode = MODE_NIGHT;
            } else {
                currentMode = MODE_DAY;
            }
        } else {
            currentMode = MODE_DAY;
        }
    }


    /**根据当前皮肤重新确定显示模式*/
    public static int refreshThemeMode() {
        SkinManager.getInstance().getCurrentSkin();
        // Uses the same day and night mapping as the static block, but takes the skin name from
        // SkinManager instead of preferences. Call it after a skin switch so that later getters,
        // which only read currentMode, return the new mode's values.
        String skin = SkinManager.getInstance().getCurrentSkin();

        // A null or unrecognized skin name takes the else branch, so the result is always MODE_DAY
        // or MODE_NIGHT, never MODE_DAY_NONE.
        if ("day".equals(skin)) {
            currentMode = MODE_DAY;
        } else if ("night".equals(skin)) {
            currentMode = MODE_NIGHT;
        } else {
            currentMode = MODE_DAY;
        }
        // The new mode is returned as well as stored, so a caller can branch on it without reading
        // the field again.
        return currentMode;
    }

    public static boolean isDayTheme()
    {
        // Any mode except MODE_NIGHT counts as day, including MODE_DAY_NONE and out-of-range
        // values.
        return currentMode!=MODE_NIGHT;
    }

    /**
     * Most getters below share this pattern: a switch on currentMode with one case per mode, and a
     * fallback of 0 when the mode matches no case.
     */
    public static int getPrimaryTextColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_ORANGE_SOFT;
            case MODE_DAY:
                return 0xFFFFFFFF;
            case MODE_NIGHT:
                // This night literal is the same value as COLOR_BLUE_SLATE.
                return -15263191;
        }
        return 0;
    }

    /**
     * Depends only on THEME_STYLE, not on currentMode. A style of 1 gives COLOR_BLUE_MID; any
     * other style value gives COLOR_ORANGE_SOFT.
     */
    public static int getAccentColor() {
        if(1==THEME_STYLE){
            return COLOR_BLUE_MID;
        }
        return COLOR_ORANGE_SOFT;
    }

    public static int getSecondaryTextColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_ORANGE_SOFT;
            case MODE_DAY:
                return 0xFFFFFFFF;
            case MODE_NIGHT:
                // This night literal is the same value as COLOR_BLUE_DARK, and the day value
                // matches getPrimaryTextColor.
                return -14606047;
        }
        return 0;
    }

    /**
     * Also the fallback used by getTitleColorForContext for contexts that do not match the string
     * check.
     */
    public static int getHintTextColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return 0xFFEEEEEE;
            case MODE_DAY:
                return COLOR_WHITE;
            case MODE_NIGHT:
                return -13619152;
        }
        return 0;
    }

    /**
     * MODE_DAY and MODE_NIGHT return drawable IDs, but MODE_DAY_NONE returns a color int. A caller
     * that feeds the result to a drawable setter therefore relies on the mode being day or night.
     */
    public static int getMoreIconResource() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_ORANGE_SOFT;
            case MODE_DAY:
                return R.drawable.more_img;
            case MODE_NIGHT:
                return R.drawable.more_img_white;
        }
        return 0;
    }

    /**MarginQueryActivity 使用固定颜色*/
    public static int getTitleColorForContext(Context context) {
        // The match is a substring test on context.toString(); with Object's default toString that
        // string begins with the class's full name. Matching contexts get COLOR_WHITE_MID (-1),
        // which equals the MODE_DAY hint color, so the override only changes the result in
        // MODE_DAY_NONE and MODE_NIGHT. context must be non-null because toString is called on it.
        return context.toString().contains("MarginQueryActivity") ? COLOR_WHITE_MID : getHintTextColor();
    }

    /**
     * Both day modes return the same value; only night differs.
     */
    public static int getTableHeaderColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_GRAY_PALER;
            case MODE_DAY:
                return COLOR_GRAY_PALER;
            case MODE_NIGHT:
                return COLOR_NIGHT_BG;
        }
        return 0;
    }

    public static int getTableTextColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_BLUE_DEEP;
            case MODE_DAY:
                return COLOR_BLUE_DEEP;
            case MODE_NIGHT:
                return COLOR_WHITE;
        }
        return 0;
    }

    /**MarginQueryActivity 使用固定颜色*/
    public static int getPriceColorForContext(Context context) {
        // The fixed COLOR_BLUE_DEEP equals the day result of getTableTextColor, so the override
        // changes the result only in MODE_NIGHT, where the default would be COLOR_WHITE.
        return context.toString().contains("MarginQueryActivity") ? COLOR_BLUE_DEEP : getTableTextColor();
    }
    /**MarginQueryActivity 使用固定颜色*/
    public static int getLabelColorForContext(Context context) {
        // The fixed COLOR_GRAY_PALER equals the day result of getTableHeaderColor, so only night
        // mode differs, where the default would be COLOR_NIGHT_BG.
        return context.toString().contains("MarginQueryActivity") ? COLOR_GRAY_PALER : getTableHeaderColor();
    }

    /**
     * The MODE_DAY_NONE literal is COLOR_ORANGE_SOFT's value, and the night literal equals
     * COLOR_NIGHT_BLUE.
     */
    public static int getDividerColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -1363127;
            case MODE_DAY:
                return 0xFFEEEEEE;
            case MODE_NIGHT:
                return -15921388;
        }
        return 0;
    }

    public static int getBackgroundColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -1363127;
            case MODE_DAY:
                return 0xFFEEEEEE;
            case MODE_NIGHT:
                // This night literal equals COLOR_NIGHT_DEEP, and getContrastTextColorAlt also
                // returns it at night.
                return -15789040;
        }
        return 0;
    }

    public static int getCardBackgroundColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -1363127;
            case MODE_DAY:
                return 0xFFEBEBEB;
            case MODE_NIGHT:
                // Same night value as getDividerColor and getHeaderTextColor.
                return -15921388;
        }
        return 0;
    }

    public static int getBorderColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -1363127;
            case MODE_DAY:
                return 0xFFEEEEEE;
            case MODE_NIGHT:
                return -15263191;
        }
        return 0;
    }

    public static int getSubTextColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -1363127;
            case MODE_DAY:
                return 0xFFFFFFFF;
            case MODE_NIGHT:
                // Returns the same values as getSecondaryTextColor in every mode.
                return -14606047;
        }
        return 0;
    }

    public static int getGridLineColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_TEAL;
            case MODE_DAY:
                return COLOR_TEAL;
            case MODE_NIGHT:
                // This night literal equals COLOR_BROWN.
                return -5723992;
        }
        return 0;
    }

    public static int getDetailValueColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -1363127;
            case MODE_DAY:
                // This day literal equals COLOR_BLUE_STEEL, shared with getDetailLabelColor and
                // with getHighlightTextColor at night.
                return -15394780;
            case MODE_NIGHT:
                return 0xFFFFFFFF;
        }
        return 0;
    }

    public static int getDetailLabelColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -1363127;
            case MODE_DAY:
                return -15394780;
            case MODE_NIGHT:
                // This night literal equals COLOR_YELLOW_PALE.
                return -539120;
        }
        return 0;
    }

    public static int getTabTextColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -1363127;
            case MODE_DAY:
                return 0xFF898989;
            case MODE_NIGHT:
                // This night literal equals COLOR_GRAY_PALE.
                return -1315861;
        }
        return 0;
    }

    /**
     * Returns drawable IDs in the three modes and 0 otherwise. On Android,
     * View.setBackgroundResource(0) clears the background, so an unknown mode shows no background
     * rather than failing.
     */
    public static int getEditTextBackgroundResource() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return R.drawable.trade_edittext_bg_day;
            case MODE_DAY:
                return R.drawable.trade_edittext_bg_day;
            case MODE_NIGHT:
                return R.drawable.trade_edittext_bg_gray;
        }
        return 0;
    }

    public static int getRedButtonBackgroundResource() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return R.drawable.future_trade_middle_button_red;
            case MODE_DAY:
                return R.drawable.future_trade_middle_button_red;
            case MODE_NIGHT:
                // Night mode swaps in the *_gray variant of the button drawable, and the green and
                // gray button getters below do the same.
                return R.drawable.future_trade_middle_button_red_gray;
        }
        return 0;
    }

    public static int getGreenButtonBackgroundResource() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return R.drawable.future_trade_middle_button_green;
            case MODE_DAY:
                return R.drawable.future_trade_middle_button_green;
            case MODE_NIGHT:
                return R.drawable.future_trade_middle_button_green_gray;
        }
        return 0;
    }

    public static int getGrayButtonBackgroundResource() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return R.drawable.future_trade_middle_button_gray;
            case MODE_DAY:
                return R.drawable.future_trade_middle_button_gray;
            case MODE_NIGHT:
                return R.drawable.future_trade_middle_button_gray_gray;
        }
        return 0;
    }

    public static int getTabSelectedTextColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -1363127;
            case MODE_DAY:
                return 0xFF333333;
            case MODE_NIGHT:
                return 0xFFFFFFFF;
        }
        return 0;
    }

    public static int getTabUnselectedTextColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -1363127;
            case MODE_DAY:
                return 0xFF333333;
            case MODE_NIGHT:
                // This night literal equals COLOR_D9D9D9. The day value matches
                // getTabSelectedTextColor, so selected and unselected tabs differ only at night.
                return -2500135;
        }
        return 0;
    }

    /**
     * MODE_DAY_NONE gives a color int, while day and night give drawable IDs.
     */
    public static int getInputBoxBackgroundResource() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -1363127;
            case MODE_DAY:
                return R.drawable.add_new_group_edit_bg;
            case MODE_NIGHT:
                return R.drawable.add_new_group_edit_bg_night;
        }
        return 0;
    }

    public static int getHighlightTextColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -1363127;
            case MODE_DAY:
                return 0xFFFFFFFF;
            case MODE_NIGHT:
                return -15394780;
        }
        return 0;
    }

    public static int getSelectedItemColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -1363127;
            case MODE_DAY:
                return 0xFFEBEBEB;
            case MODE_NIGHT:
                // This night literal equals COLOR_GRAY_DARK.
                return -13421773;
        }
        return 0;
    }

    /**
     * Day and night return the same value, so only MODE_DAY_NONE changes the result.
     */
    public static int getPlaceholderColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -1363127;
            case MODE_DAY:
                return 0xFF898989;
            case MODE_NIGHT:
                return 0xFF898989;
        }
        return 0;
    }

    public static int getListItemTextColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -1363127;
            case MODE_DAY:
                // MODE_DAY returns COLOR_ORANGE_SOFT's value, the same as MODE_DAY_NONE.
                return -1363127;
            case MODE_NIGHT:
                return 0xFF11131A;
        }
        return 0;
    }

    public static int getListItemSubColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -1363127;
            case MODE_DAY:
                return 0xFFFFFFFF;
            case MODE_NIGHT:
                return 0xFF11131A;
        }
        return 0;
    }

    /**
     * Works like getAccentColor: it depends on THEME_STYLE only, and a style other than 1 returns
     * its own literal instead of COLOR_ORANGE_SOFT.
     */
    public static int getAlertColor() {
        if(1==THEME_STYLE){
            return COLOR_BLUE_MID;
        }
        return -37804;
    }

    public static int getLightBrightColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return 15414089;
            case MODE_DAY:
                return 15414089;
            case MODE_NIGHT:
                return 1514025;
        }
        return 0;
    }

    /**
     * Returns COLOR_GREEN_MID's value in every mode, so currentMode has no effect.
     * getStrongLabelColorAlt, getGreenColor and getFallColor behave the same way.
     */
    public static int getNeutralGrayColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -16601499;
            case MODE_DAY:
                return -16601499;
            case MODE_NIGHT:
                return -16601499;
        }
        return 0;
    }

    public static int getContrastTextColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_WHITE;
            case MODE_DAY:
                return COLOR_WHITE;
            case MODE_NIGHT:
                // This night literal equals COLOR_BLUE_LIGHT and COLOR_414141.
                return -12500671;
        }
        return 0;
    }

    public static int getContrastTextColorAlt() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_WHITE;
            case MODE_DAY:
                return COLOR_WHITE;
            case MODE_NIGHT:
                return -15789040;
        }
        return 0;
    }

    public static int getSeparatorColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_SILVER;
            case MODE_DAY:
                return COLOR_SILVER;
            case MODE_NIGHT:
                // Day modes use COLOR_SILVER and night uses COLOR_NIGHT_PANEL, the same value
                // getLinkColor returns at night as a literal.
                return COLOR_NIGHT_PANEL;
        }
        return 0;
    }

    /**
     * Matches getNeutralTextColorAlt case for case, because 0xFFFFFFFF and COLOR_WHITE are the
     * same int.
     */
    public static int getNeutralTextColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return 0xFFFFFFFF;
            case MODE_DAY:
                return 0xFF898989;
            case MODE_NIGHT:
                return 0xFFEBEBEB;
        }
        return 0;
    }

    public static int getDeepNeutralColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_WHITE;
            case MODE_DAY:
                return 0xFF333333;
            case MODE_NIGHT:
                // This night literal equals COLOR_YELLOW_PALE, as in getDetailLabelColor.
                return -539120;
        }
        return 0;
    }

    public static int getNeutralTextColorAlt() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_WHITE;
            case MODE_DAY:
                return 0xFF898989;
            case MODE_NIGHT:
                return 0xFFEBEBEB;
        }
        return 0;
    }

    public static int getSoftTextColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_WHITE;
            case MODE_DAY:
                return COLOR_WHITE;
            case MODE_NIGHT:
                return -14606047;
        }
        return 0;
    }

    /**
     * 先按当前皮肤刷新模式，再取颜色
     */
    public static int getRefreshedPrimaryColor() {
        // Unlike the other getters, this one refreshes currentMode before switching. Calling it
        // therefore also changes what every later getter returns if the skin has changed since the
        // last refresh.
        refreshThemeMode();
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_WHITE;
            case MODE_DAY:
                return 0xFF333333;
            case MODE_NIGHT:
                return 0xFFEBEBEB;
        }
        return 0;
    }

    public static int getAccentTextColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -1363127;
            case MODE_DAY:
                return COLOR_WHITE;
            case MODE_NIGHT:
                return -14606047;
        }
        return 0;
    }

    /**
     * Returns the same values as getStrongLabelColor below in every mode.
     */
    public static int getLabelColorAlt() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_WHITE;
            case MODE_DAY:
                return -16601499;
            case MODE_NIGHT:
                return -16601499;
        }
        return 0;
    }

    public static int getStrongLabelColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_WHITE;
            case MODE_DAY:
                return -16601499;
            case MODE_NIGHT:
                return -16601499;
        }
        return 0;
    }

    public static int getStrongLabelColorAlt() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -16601499;
            case MODE_DAY:
                return -16601499;
            case MODE_NIGHT:
                return -16601499;
        }
        return 0;
    }

    public static int getGreenColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -16601499;
            case MODE_DAY:
                return -16601499;
            case MODE_NIGHT:
                return -16601499;
        }
        return 0;
    }

    public static int getPanelBackgroundColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_GRAY_PALE;
            case MODE_DAY:
                return COLOR_GRAY_PALE;
            case MODE_NIGHT:
                // This night literal equals COLOR_NIGHT_SLATE.
                return -14671840;
        }
        return 0;
    }

    /**
     * 所有模式都返回 0
     */
    public static int getUnusedColor() {
        switch (currentMode) {
            default:
                return 0;
        }
    }

    public static int getUpColorLight() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -13607200;
            case MODE_DAY:
                return -13607200;
            case MODE_NIGHT:
                // This night literal equals COLOR_GRAY_LINE and COLOR_OFFWHITE, and the day
                // literal equals COLOR_305EE0.
                return -986896;
        }
        return 0;
    }

    public static int getUpColorSoft() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -1068692;
            case MODE_DAY:
                return -1068692;
            case MODE_NIGHT:
                // This night literal equals COLOR_FEFF00, and the day literal equals COLOR_EFB16C.
                return -65792;
        }
        return 0;
    }

    public static int getUpColorDark() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -13607200;
            case MODE_DAY:
                return -13607200;
            case MODE_NIGHT:
                return -65792;
        }
        return 0;
    }

    public static int getWarningColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                // This day literal equals COLOR_7D7D7D; the night value is a private constant.
                return -8553091;
            case MODE_DAY:
                return -8553091;
            case MODE_NIGHT:
                return COLOR_ORANGE_RED;
        }
        return 0;
    }

    /**
     * Mode-independent rise color. getChangeColor, getChangeColorOrBlack and getChangeColorOrWhite
     * use it.
     */
    public static int getRiseColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_ORANGE_SOFT;
            case MODE_DAY:
                return COLOR_ORANGE_SOFT;
            case MODE_NIGHT:
                return COLOR_ORANGE_SOFT;
        }
        return 0;
    }

    /**
     * Mode-independent fall color, paired with getRiseColor in the comparison methods.
     */
    public static int getFallColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -16601499;
            case MODE_DAY:
                return -16601499;
            case MODE_NIGHT:
                return -16601499;
        }
        return 0;
    }

    public static int getFlatColorA() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_WHITE;
            case MODE_DAY:
                return 0xFF898989;
            case MODE_NIGHT:
                return 0xFF898989;
        }
        return 0;
    }

    /**
     * Returns the same values as getFlatColorA in every mode. getChangeColor uses this one, and
     * getChangeColorAlt uses getFlatColorA.
     */
    public static int getFlatColorB() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_WHITE;
            case MODE_DAY:
                return 0xFF898989;
            case MODE_NIGHT:
                return 0xFF898989;
        }
        return 0;
    }

    // ========== 涨跌颜色判断方法 ==========

    /**
     * 根据涨跌值获取颜色
     *
     * @param value     当前值
     * @param reference 参考值
     * @return 颜色值
     */
    public static int getChangeColor(double value, double reference) {
        // The zero check runs before the comparison, so a value of 0 yields the flat color
        // whatever the reference is. For example, (0, 5) gives flat instead of fall, and (0, -5)
        // gives flat instead of rise. Both 0.0 and -0.0 pass this test.
        if (value == 0) {
            return getFlatColorB();
        }
        // Double.compare orders NaN above every number, so a NaN value gives the rise color. For
        // example, (10.5, 10.0) compares as 1 and returns getRiseColor, which is COLOR_ORANGE_SOFT
        // in every mode.
        int compare = Double.compare(value, reference);
        return compare > 0 ? getRiseColor() : compare == 0 ? getFlatColorB() : getFallColor();
    }

    /**
     * 根据涨跌值获取颜色（主题色）
     *
     * @param value     当前值
     * @param reference 参考值
     * @return 颜色值
     */
    public static int getChangeColorTheme(double value, double reference) {
        // Same decision order as getChangeColor, but with mode-dependent colors:
        // getRiseColorDefault, getNeutralChangeColor and getFallColorDefault. In day mode, (3, 1)
        // gives COLOR_GREEN_LEAF, and at night it gives COLOR_ORANGE_DEEP.
        if (value == 0) {
            return getNeutralChangeColor();
        }
        int compare = Double.compare(value, reference);
        return compare > 0 ? getRiseColorDefault() : compare == 0 ? getNeutralChangeColor() : getFallColorDefault();
    }

    /**
     * 根据涨跌值获取颜色（long类型）
     *
     * @param value     当前值
     * @param reference 参考值
     * @return 颜色值
     */
    public static int getChangeColorLong(long value, long reference) {
        if (value == 0) {
            return getNeutralChangeColor();
        }
        // Both longs are widened to double before comparing. Magnitudes beyond 2^53 can round to
        // the same double and then compare equal, which selects the neutral color.
        int compare = Double.compare(value, reference);
        return compare > 0 ? getRiseColorDefault() : compare == 0 ? getNeutralChangeColor() : getFallColorDefault();
    }

    /**
     * 根据涨跌值获取颜色（回退到黑色）
     *
     * @param value     当前值
     * @param reference 参考值
     * @return 颜色值
     */
    public static int getChangeColorOrBlack(double value, double reference) {
        // Both the flat result and the rise and fall getters it calls ignore currentMode, so this
        // method returns the same colors in every mode.
        if (value == 0) {
            return COLOR_BLACK;
        }
        int compare = Double.compare(value, reference);
        return compare > 0 ? getRiseColor() : compare == 0 ? COLOR_BLACK : getFallColor();
    }

    /**
     * 根据涨跌值获取颜色（回退到白色）
     *
     * @param value     当前值
     * @param reference 参考值
     * @return 颜色值
     */
    public static int getChangeColorOrWhite(double value, double reference) {
        // Identical to getChangeColorOrBlack except that both the zero case and the equal case
        // yield COLOR_WHITE.
        if (value == 0) {
            return COLOR_WHITE;
        }
        int compare = Double.compare(value, reference);
        return compare > 0 ? getRiseColor() : compare == 0 ? COLOR_WHITE : getFallColor();
    }

    /**
     * 根据涨跌值获取颜色资源
     *
     * @param value     当前值
     * @param reference 参考值
     * @return 颜色资源ID
     */
    public static int getChangeColorRes(float value, float reference) {
        // Returns R.color IDs, not color ints; resolve them with getColorById before using them as
        // a color. Float.compare treats NaN as larger than any value, so a NaN value maps to
        // R.color.color_red.
        if (value == 0) {
            return R.color.black;
        }
        int compare = Float.compare(value, reference);
        return compare > 0 ? R.color.color_red : compare == 0 ? R.color.black : R.color._30b258;
    }

    /**
     * 根据涨跌值获取灰色调颜色资源
     *
     * @param value     当前值
     * @param reference 参考值
     * @return 颜色资源ID
     */
    public static int getChangeColorResGray(float value, float reference) {
        // Same comparison as getChangeColorRes, but with a different set of R.color IDs; the
        // result also needs getColorById.
        if (value == 0) {
            return R.color.gray_index;
        }
        int compare = Float.compare(value, reference);
        return compare > 0 ? R.color.yh_shangzhang : compare == 0 ? R.color.gray_index : R.color.yh_xiadie;
    }

    /**
     * 根据涨跌值获取颜色（带特殊处理）
     *
     * @param value     当前值
     * @param reference 参考值
     * @param isSpecial 是否特殊处理
     * @return 颜色值
     */
    public static int getChangeColorWithFlag(float value, float reference, boolean isSpecial) {
        if (value == 0) {
            // isSpecial only chooses white or black for the flat and zero cases. For example, (3f,
            // 3f, true) gives COLOR_WHITE and (3f, 3f, false) gives COLOR_BLACK.
            return isSpecial ? COLOR_WHITE : COLOR_BLACK;
        }
        int compare = Float.compare(value, reference);
        if (compare > 0) {
            // This literal is COLOR_ORANGE_SOFT's value and the fall literal is COLOR_GREEN_MID's.
            // Those are what getRiseColor and getFallColor return, so the method does not depend
            // on the mode.
            return -1363127;
        } else if (compare == 0) {
            return isSpecial ? COLOR_WHITE : COLOR_BLACK;
        } else {
            return -16601499;
        }
    }

    /**
     * 根据文本内容获取涨跌颜色
     *
     * @param text 涨跌文本（支持百分比）
     * @return 颜色值
     */
    public static int getChangeColorFromText(String text) {
        // value stays 0 when text is null or cannot be parsed, which sends it to the neutral
        // branch. Bad input therefore shows as flat rather than throwing.
        float value = 0;
        if (text != null) {
            // Only one trailing % is removed. "1.25%" parses as 1.25 and gives the rise color,
            // while "1.25%%" leaves "1.25%", which fails to parse and gives neutral.
            String numberText = text.endsWith("%") ? text.substring(0, text.length() - 1) : text;
            try {
                // Float.parseFloat accepts a leading sign, so "+0.5%" reads 0.5 and "-0.5%" reads
                // -0.5. Catching Exception covers the NumberFormatException thrown for unparsable
                // text.
                value = Float.parseFloat(numberText);
            } catch (Exception ignored) {
            }
        }

        // Compares with zero instead of a reference. The text "NaN" parses to NaN, which fails
        // both == 0 and > 0 and so reaches the fall branch.
        if (value == 0) {
            return getNeutralChangeColor();
        } else if (value > 0) {
            return getRiseColorDefault();
        } else {
            return getFallColorDefault();
        }
    }

    /**
     * 根据行情数据的买卖量获取颜色
     *
     * @param quoteData 实时行情数据包
     * @return 颜色值
     */
    public static int getQuoteChangeColor(QuoteRealTimePacket quoteData) {
        // getTotalChangeColor sums its first five arguments on one side and its last five on the
        // other, purely by position. Reordering these getter calls changes which volumes land on
        // each side. quoteData must be non-null.
        return getTotalChangeColor(
                quoteData.getBuyVolume(), quoteData.getBid1Volume(), quoteData.getBid2Volume(),
                quoteData.getBid3Volume(), quoteData.getBid4Volume(), quoteData.getSellVolume(),
                quoteData.getBid5Volume(), quoteData.getAsk1Volume(), quoteData.getAsk2Volume(),
                quoteData.getAsk3Volume()
        );
    }

    /**
     * 根据行情数据的买卖量获取颜色（备用样式）
     *
     * @param quoteData 实时行情数据包
     * @return 颜色值
     */
    public static int getQuoteChangeColorAlt(QuoteRealTimePacket quoteData) {
        // Passes the same ten volumes in the same order as getQuoteChangeColor, but maps the
        // comparison through the cream, navy and white scheme of getTotalChangeColorWarn.
        return getTotalChangeColorWarn(
                quoteData.getBuyVolume(), quoteData.getBid1Volume(), quoteData.getBid2Volume(),
                quoteData.getBid3Volume(), quoteData.getBid4Volume(), quoteData.getSellVolume(),
                quoteData.getBid5Volume(), quoteData.getAsk1Volume(), quoteData.getAsk2Volume(),
                quoteData.getAsk3Volume()
        );
    }

    /**
     * 获取指定资源ID的颜色
     *
     * @param colorResId 颜色资源ID
     * @return 颜色值
     */
    public static int getColorById(int colorResId) {
        // Resolves the R.color IDs returned by getChangeColorRes, getChangeColorResGray,
        // getTransparentColorRes and getMutedGrayColor. Resources.getColor throws
        // Resources.NotFoundException for an ID it does not know.
        return appResources.getColor(colorResId);
    }

    /**
     * Returns drawable IDs in every mode, not color ints.
     */
    public static int getDownColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return R.drawable.stockdetail_more_bg_white;
            case MODE_DAY:
                return R.drawable.stockdetail_more_bg_white;
            case MODE_NIGHT:
                return R.drawable.stockdetail_more_bg_black;
        }
        return 0;
    }

    public static int getDividerLineColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_ORANGE_SOFT;
            case MODE_DAY:
                // Only the MODE_DAY branch consults THEME_STYLE: 1 gives COLOR_BLUE_MID, and any
                // other style gives the literal.
                return 1 == THEME_STYLE ? COLOR_BLUE_MID : -3068351;
            case MODE_NIGHT:
                return -14606047;
        }
        return 0;
    }

    public static int getLinkColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_ORANGE_SOFT;
            case MODE_DAY:
                return -460552;
            case MODE_NIGHT:
                // This night literal equals COLOR_NIGHT_PANEL, which getTagColor, getTagColorAlt
                // and getButtonColor also return at night.
                return -15000018;
        }
        return 0;
    }

    public static int getTagColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_ORANGE_SOFT;
            case MODE_DAY:
                return -1118482;
            case MODE_NIGHT:
                return -15000018;
        }
        return 0;
    }

    public static int getTagColorAlt() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_ORANGE_SOFT;
            case MODE_DAY:
                // Returns the same values as getLinkColor in every mode.
                return -460552;
            case MODE_NIGHT:
                return -15000018;
        }
        return 0;
    }

    public static int getBadgeColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                // getIconTintColor below matches this getter except in MODE_DAY_NONE.
                return COLOR_GRAY_MID;
            case MODE_DAY:
                return COLOR_GRAY_MID;
            case MODE_NIGHT:
                return COLOR_GRAY_STEEL;
        }
        return 0;
    }

    public static int getIconTintColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_ORANGE_SOFT;
            case MODE_DAY:
                return COLOR_GRAY_MID;
            case MODE_NIGHT:
                return COLOR_GRAY_STEEL;
        }
        return 0;
    }

    public static int getButtonColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_ORANGE_SOFT;
            case MODE_DAY:
                return -526345;
            case MODE_NIGHT:
                return -15000018;
        }
        return 0;
    }

    public static int getButtonColorAlt() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_ORANGE_SOFT;
            case MODE_DAY:
                return -1029;
            case MODE_NIGHT:
                return -14739162;
        }
        return 0;
    }

    public static int getButtonTextColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_ORANGE_SOFT;
            case MODE_DAY:
                return -525062;
            case MODE_NIGHT:
                return -15458778;
        }
        return 0;
    }

    public static int getHeaderTextColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_WHITE;
            case MODE_DAY:
                return -1118482;
            case MODE_NIGHT:
                return -15921388;
        }
        return 0;
    }

    public static int getHeaderTextColorAlt() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_WHITE;
            case MODE_DAY:
                return COLOR_WHITE;
            case MODE_NIGHT:
                return -14342613;
        }
        return 0;
    }

    /**
     * 日间、夜间返回的是 Drawable 资源ID
     */
    public static int getHeaderTextColorBold() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                // MODE_DAY_NONE returns a color int, unlike the drawable IDs of the other two
                // modes.
                return COLOR_ORANGE_SOFT;
            case MODE_DAY:
                return R.drawable.ping_cang_layout_bg;
            case MODE_NIGHT:
                return R.drawable.ping_cang_layout_bg_night;
        }
        return 0;
    }

    public static int getDisabledColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_ORANGE_SOFT;
            case MODE_DAY:
                return -855310;
            case MODE_NIGHT:
                return -13152919;
        }
        return 0;
    }

    /**
     * 日间、夜间返回的是 Drawable 资源ID
     */
    public static int getWarnBgColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_ORANGE_SOFT;
            case MODE_DAY:
                // Day and night return the same drawable, so only MODE_DAY_NONE changes the
                // result, and it returns a color int.
                return R.drawable.option_future;
            case MODE_NIGHT:
                return R.drawable.option_future;
        }
        return 0;
    }

    public static int getInfoColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_ORANGE_SOFT;
            case MODE_DAY:
                return COLOR_ORANGE_SOFT;
            case MODE_NIGHT:
                return COLOR_RED_ORANGE;
        }
        return 0;
    }

    public static int getWhiteTextOnDark() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                // Returns drawable IDs in every mode, not color ints.
                return R.drawable.edittext_background;
            case MODE_DAY:
                return R.drawable.edittext_background;
            case MODE_NIGHT:
                return R.drawable.edittext_background_night;
        }
        return 0;
    }

    public static int getCardTextColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_ORANGE_SOFT;
            case MODE_DAY:
                // This day literal equals COLOR_GRAY_STEEL and COLOR_GRAY_SILVER.
                return -7763575;
            case MODE_NIGHT:
                return COLOR_GRAY_MID;
        }
        return 0;
    }

    public static int getNavColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_GRAY_PEARL;
            case MODE_DAY:
                return COLOR_GRAY_PEARL;
            case MODE_NIGHT:
                return COLOR_BLUE_SKY;
        }
        return 0;
    }

    public static int getToolbarColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_BLUE_DEEP;
            case MODE_DAY:
                return COLOR_BLUE_DEEP;
            case MODE_NIGHT:
                return COLOR_GRAY_PEARL;
        }
        return 0;
    }

    public static int getToolbarTextColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_WHITE;
            case MODE_DAY:
                return COLOR_WHITE;
            case MODE_NIGHT:
                return -14145496;
        }
        return 0;
    }

    public static int getTitleBarColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -16601499;
            case MODE_DAY:
                return -16601499;
            case MODE_NIGHT:
                // The day literal is COLOR_GREEN_MID's value, and the night literal equals
                // COLOR_BLUE_BRIGHT.
                return -16655615;
        }
        return 0;
    }

    /**
     * 根据涨跌值获取颜色（平盘色、上涨色、下跌色分别取自
     * getFlatColorA、getInfoColor、getTitleBarColor）
     *
     * @param value     当前值
     * @param reference 参考值
     * @return 颜色值
     */
    public static int getChangeColorAlt(double value, double reference) {
        if (value == 0) {
            // Flat, rise and fall come from getFlatColorA, getInfoColor and getTitleBarColor. At
            // night, (2, 1) gives COLOR_RED_ORANGE and (1, 2) gives the COLOR_BLUE_BRIGHT value;
            // in day mode the same inputs give COLOR_ORANGE_SOFT and the COLOR_GREEN_MID value.
            return getFlatColorA();
        }
        int compare = Double.compare(value, reference);
        return compare > 0 ? getInfoColor() : compare == 0 ? getFlatColorA() : getTitleBarColor();
    }

    public static int getDownColorDeep() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_GRAY_PALE;
            case MODE_DAY:
                return COLOR_GRAY_PALE;
            case MODE_NIGHT:
                return COLOR_NIGHT_TEXT;
        }
        return 0;
    }

    /**
     * Returns color ints in every branch, not resource IDs.
     */
    public static int getEditBackgroundResource() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_BLUE_DEEP;
            case MODE_DAY:
                return COLOR_BLUE_DEEP;
            case MODE_NIGHT:
                return COLOR_GRAY_LIGHT;
        }
        return 0;
    }

    public static int getMutedTextColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_OFFWHITE;
            case MODE_DAY:
                return COLOR_OFFWHITE;
            case MODE_NIGHT:
                return COLOR_BLUE_SKY;
        }
        return 0;
    }

    /**
     * Returns the same values as getMutedTextColor in every mode.
     */
    public static int getTitleBarTextColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_OFFWHITE;
            case MODE_DAY:
                return COLOR_OFFWHITE;
            case MODE_NIGHT:
                return COLOR_BLUE_SKY;
        }
        return 0;
    }

    public static int getTitleBarTextColorAlt() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_WHITE;
            case MODE_DAY:
                return COLOR_WHITE;
            case MODE_NIGHT:
                return COLOR_BLUE_SKY;
        }
        return 0;
    }

    public static int getFooterTextColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_STEEL_GRAY;
            case MODE_DAY:
                return COLOR_STEEL_GRAY;
            case MODE_NIGHT:
                return COLOR_BLUE_SKY;
        }
        return 0;
    }

    public static int getFooterTextColorAlt() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_GRAY_ICE;
            case MODE_DAY:
                return COLOR_GRAY_ICE;
            case MODE_NIGHT:
                return COLOR_BLUE_SKY;
        }
        return 0;
    }

    public static int getRadioColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_GRAY_ICE;
            case MODE_DAY:
                return COLOR_GRAY_ICE;
            case MODE_NIGHT:
                return COLOR_BLUE_SKY;
        }
        return 0;
    }

    /**
     * Returns color ints in every branch, the same values as getFooterTextColor.
     */
    public static int getOptionFutureResource() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_STEEL_GRAY;
            case MODE_DAY:
                return COLOR_STEEL_GRAY;
            case MODE_NIGHT:
                return COLOR_BLUE_SKY;
        }
        return 0;
    }

    public static int getOrangeTextColorMuted() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_STEEL_GRAY;
            case MODE_DAY:
                return COLOR_STEEL_GRAY;
            case MODE_NIGHT:
                return -14145496;
        }
        return 0;
    }

    /**
     * Returns the same values as getOrangeTextColorMuted in every mode.
     */
    public static int getDownColorAlt() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_STEEL_GRAY;
            case MODE_DAY:
                return COLOR_STEEL_GRAY;
            case MODE_NIGHT:
                return -14145496;
        }
        return 0;
    }

    public static int getSearchHintColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_GRAY_LIGHT;
            case MODE_DAY:
                return COLOR_GRAY_LIGHT;
            case MODE_NIGHT:
                return -14145496;
        }
        return 0;
    }

    public static int getIndexSwatch() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                // This day literal equals COLOR_GRAY_DARK.
                return -13421773;
            case MODE_DAY:
                return -13421773;
            case MODE_NIGHT:
                return COLOR_GRAY_WARM;
        }
        return 0;
    }

    public static int getCardHighlightColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_GOLD_PALE;
            case MODE_DAY:
                return COLOR_GOLD_PALE;
            case MODE_NIGHT:
                // This night literal equals COLOR_FE4242.
                return -114110;
        }
        return 0;
    }

    public static int getAccentColorAlt() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_TEAL_LIGHT;
            case MODE_DAY:
                return COLOR_TEAL_LIGHT;
            case MODE_NIGHT:
                // This night literal equals COLOR_13C04C.
                return -15482804;
        }
        return 0;
    }

    public static int getWhiteTextColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_WHITE;
            case MODE_DAY:
                return COLOR_WHITE;
            case MODE_NIGHT:
                return COLOR_BLUE_LIGHT;
        }
        return 0;
    }

    public static int getCardTextSecondary() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_OFFWHITE;
            case MODE_DAY:
                return COLOR_OFFWHITE;
            case MODE_NIGHT:
                // This night literal equals COLOR_TEAL.
                return -10198173;
        }
        return 0;
    }

    /**
     * 所有模式下都返回 COLOR_BLUE_SKY
     */
    public static int getMarkerColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_BLUE_SKY;
            case MODE_DAY:
                return COLOR_BLUE_SKY;
            case MODE_NIGHT:
                return COLOR_BLUE_SKY;
        }
        return 0;
    }

    public static int getMoreBackgroundColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -1118482;
            case MODE_DAY:
                return -1118482;
            case MODE_NIGHT:
                return COLOR_BLUE_SKY;
        }
        return 0;
    }

    public static int getCaptionColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_WHITE;
            case MODE_DAY:
                return COLOR_WHITE;
            case MODE_NIGHT:
                return -13421773;
        }
        return 0;
    }

    /**
     * 返回颜色资源ID
     */
    public static int getTransparentColorRes() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                // Returns R.color IDs; pass the result through getColorById to obtain a color int.
                return R.color._eeeeee;
            case MODE_DAY:
                return R.color._eeeeee;
            case MODE_NIGHT:
                return R.color._11131A;
        }
        return 0;
    }

    public static int getColorBackgroundDrawable() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return R.drawable.color_white_bg;
            case MODE_DAY:
                return R.drawable.color_white_bg;
            case MODE_NIGHT:
                return R.drawable.color_gray_bg;
        }
        return 0;
    }

    public static int getRedTextColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_CORAL;
            case MODE_DAY:
                return COLOR_CORAL;
            case MODE_NIGHT:
                return COLOR_GOLD;
        }
        return 0;
    }

    public static int getYellowColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                // MODE_DAY_NONE and MODE_NIGHT share COLOR_BLUE_MID's value, so only MODE_DAY
                // gives a different color.
                return -13331978;
            case MODE_DAY:
                return -1510401;
            case MODE_NIGHT:
                return -13331978;
        }
        return 0;
    }

    public static int getOrangeColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                // This day literal equals COLOR_ORANGE_LIGHT, and the night literal equals
                // COLOR_GOLD_DEEP.
                return -1193540;
            case MODE_DAY:
                return -1193540;
            case MODE_NIGHT:
                return -9744324;
        }
        return 0;
    }

    /**
     * 所有模式下都返回 refresh_day
     */
    public static int getRefreshDrawable() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return R.drawable.refresh_day;
            case MODE_DAY:
                return R.drawable.refresh_day;
            case MODE_NIGHT:
                return R.drawable.refresh_day;
        }
        return 0;
    }

    public static int getRefreshImageDrawable() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return R.drawable.refresh_img;
            case MODE_DAY:
                return R.drawable.refresh_img;
            case MODE_NIGHT:
                // Night reuses refresh_day, so only the two day modes get refresh_img.
                return R.drawable.refresh_day;
        }
        return 0;
    }

    /**
     * 所有模式下都返回 refresh_day
     */
    public static int getRefreshDrawableFixed() {
        return R.drawable.refresh_day;
    }

    public static int getDisconnectedIcon() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return R.drawable.trade_not_connection;
            case MODE_DAY:
                return R.drawable.trade_not_connection;
            case MODE_NIGHT:
                // Night mode uses the night_ variant of the icon; getConnectedIcon below follows
                // the same rule.
                return R.drawable.night_trade_not_connection;
        }
        return 0;
    }

    public static int getConnectedIcon() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return R.drawable.trade_connection;
            case MODE_DAY:
                return R.drawable.trade_connection;
            case MODE_NIGHT:
                return R.drawable.night_trade_connection;
        }
        return 0;
    }

    public static int getZeroColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_WHITE;
            case MODE_DAY:
                return COLOR_WHITE;
            case MODE_NIGHT:
                return COLOR_OFFWHITE;
        }
        // Unlike most getters, an unknown mode falls back to COLOR_WHITE here rather than 0.
        return COLOR_WHITE;
    }

    public static int getOverlayWhiteColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_WHITE;
            case MODE_DAY:
                return COLOR_WHITE;
            case MODE_NIGHT:
                return COLOR_BLUE_DEEP;
        }
        // An unknown mode also falls back to COLOR_WHITE, and night returns COLOR_BLUE_DEEP.
        return COLOR_WHITE;
    }

    /**
     * Returns drawable IDs in every mode, not color ints.
     */
    public static int getOverlayBlueColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return R.drawable.textview_bg_leftradio;
            case MODE_DAY:
                return R.drawable.textview_bg_leftradio;
            case MODE_NIGHT:
                return R.drawable.textview_bg_leftradio_night;
        }
        return 0;
    }

    public static int getLeftRadioBackground() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return R.drawable.textview_bg_radio;
            case MODE_DAY:
                return R.drawable.textview_bg_radio;
            case MODE_NIGHT:
                return R.drawable.textview_bg_radio_night;
        }
        return 0;
    }

    public static int getRightRadioBackground() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return R.drawable.textview_bg_radioright;
            case MODE_DAY:
                return R.drawable.textview_bg_radioright;
            case MODE_NIGHT:
                return R.drawable.textview_bg_radioright_night;
        }
        return 0;
    }

    public static int getSellButtonDrawable() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return R.drawable.trade_tradition_sell_day;
            case MODE_DAY:
                return R.drawable.trade_tradition_sell_day;
            case MODE_NIGHT:
                return R.drawable.trade_tradition_sell_night;
        }
        return 0;
    }

    /**
     * 返回颜色资源ID
     */
    public static int getMutedGrayColor() {
        // Returns R.color IDs; resolve them with getColorById.
        switch (currentMode) {
            case MODE_DAY_NONE:
                return R.color._aaaaaa;
            case MODE_DAY:
                return R.color._aaaaaa;
            case MODE_NIGHT:
                return R.color._414141;
        }
        return 0;
    }

    public static int getDarkTextColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_BLUE_DEEP;
            case MODE_DAY:
                return COLOR_BLUE_DEEP;
            case MODE_NIGHT:
                return COLOR_OFFWHITE;
        }
        return 0;
    }

    /**
     * Returns drawable IDs in every mode, not color ints.
     */
    public static int getBlueTextColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return R.drawable.trade_tradition_buy_day;
            case MODE_DAY:
                return R.drawable.trade_tradition_buy_day;
            case MODE_NIGHT:
                return R.drawable.trade_tradition_buy_night;
        }
        return 0;
    }

    public static int getBuyButtonDrawable() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return R.drawable.tradition_price_bg_day;
            case MODE_DAY:
                return R.drawable.tradition_price_bg_day;
            case MODE_NIGHT:
                return R.drawable.tradition_price_bg_night;
        }
        return 0;
    }

    /**
     * Returns color ints in every branch, the same values as getZeroColor except for the
     * unknown-mode fallback.
     */
    public static int getPriceBackgroundDrawable() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_WHITE;
            case MODE_DAY:
                return COLOR_WHITE;
            case MODE_NIGHT:
                return COLOR_OFFWHITE;
        }
        return 0;
    }

    public static int getWhiteBgColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                // The day literal equals COLOR_GRAY_STONE, and the night literal equals
                // COLOR_BROWN.
                return -4605511;
            case MODE_DAY:
                return -4605511;
            case MODE_NIGHT:
                return -5723992;
        }
        return 0;
    }

    /**
     * Returns drawable IDs in every mode.
     */
    public static int getGrayTextColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return R.drawable.bg_title_red;
            case MODE_DAY:
                return R.drawable.bg_title_red;
            case MODE_NIGHT:
                return R.drawable.bg_title_night;
        }
        return 0;
    }

    public static int getTitleBackgroundDrawable() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                // MODE_DAY_NONE gets the night drawable, so only MODE_DAY shows the day title
                // background.
                return R.drawable.bg_title_night;
            case MODE_DAY:
                return R.drawable.bg_home_title_gtja_day;
            case MODE_NIGHT:
                return R.drawable.bg_title_night;
        }
        return 0;
    }

    /**
     * 所有模式下都返回 more_img_white
     */
    public static int getHomeTitleBackgroundDrawable() {
        return R.drawable.more_img_white;
    }

    /**
     * 所有模式下都返回 trade_edittext_red_bg
     */
    public static int getMoreIconWhite() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return R.drawable.trade_edittext_red_bg;
            case MODE_DAY:
                return R.drawable.trade_edittext_red_bg;
            case MODE_NIGHT:
                return R.drawable.trade_edittext_red_bg;
        }
        return 0;
    }

    public static int getRedEditBackgroundDrawable() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return R.drawable.trade_edittext_bg_day;
            case MODE_DAY:
                return R.drawable.trade_edittext_bg_day;
            case MODE_NIGHT:
                return R.drawable.trade_night_gray_bg;
        }
        return 0;
    }

    /**
     * Returns color ints, the same values as getUpColorDark in every mode.
     */
    public static int getGrayEditBackgroundDrawable() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -13607200;
            case MODE_DAY:
                return -13607200;
            case MODE_NIGHT:
                return -65792;
        }
        return 0;
    }

    public static int getSignalColorA() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -13607200;
            case MODE_DAY:
                return -13607200;
            case MODE_NIGHT:
                // This night literal equals NIGHT_PALETTE[0].
                return -592138;
        }
        return 0;
    }

    public static int getSignalColorB() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -8553091;
            case MODE_DAY:
                return -8553091;
            case MODE_NIGHT:
                return COLOR_ORANGE_DEEP;
        }
        return 0;
    }

    /**
     * 根据索引获取颜色
     *
     * @param index 颜色索引
     * @return 颜色值
     */
    public static int getColorByIndex(int index) {
        // Only the upper bound is checked, and only against NIGHT_PALETTE, so index must be from 0
        // to 7 while both palettes hold eight entries. For example, index 8 returns 0, and index 3
        // in day mode returns DAY_PALETTE[3].
        if (index >= NIGHT_PALETTE.length) {
            return 0;
        }

        switch (currentMode) {
            case MODE_DAY_NONE:
                return DAY_PALETTE[index];
            case MODE_DAY:
                return DAY_PALETTE[index];
            case MODE_NIGHT:
                return NIGHT_PALETTE[index];
        }
        // Reached only when currentMode matches no case, after the index check has passed.
        return 0;
    }

    public static int getOrangeTextColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                // Returns the same values as getOrangeTextColorAlt, getRiseColorDefault and
                // getOrangeSoftColor's day branches.
                return COLOR_GREEN_LEAF;
            case MODE_DAY:
                return COLOR_GREEN_LEAF;
            case MODE_NIGHT:
                return COLOR_ORANGE_DEEP;
        }
        return 0;
    }

    public static int getDarkBlueColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_BLUE_CORN;
            case MODE_DAY:
                return COLOR_BLUE_CORN;
            case MODE_NIGHT:
                // Night returns COLOR_BLUE_ROYAL, so this differs from getDarkBlueColorAlt and
                // getFallColorDefault only at night, where those return COLOR_CYAN.
                return COLOR_BLUE_ROYAL;
        }
        return 0;
    }

    public static int getOrangeTextColorAlt() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_GREEN_LEAF;
            case MODE_DAY:
                return COLOR_GREEN_LEAF;
            case MODE_NIGHT:
                return COLOR_ORANGE_DEEP;
        }
        return 0;
    }

    public static int getDarkBlueColorAlt() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_BLUE_CORN;
            case MODE_DAY:
                return COLOR_BLUE_CORN;
            case MODE_NIGHT:
                return COLOR_CYAN;
        }
        return 0;
    }

    /**
     * The rise color for getChangeColorTheme, getChangeColorLong and getChangeColorFromText.
     */
    public static int getRiseColorDefault() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_GREEN_LEAF;
            case MODE_DAY:
                return COLOR_GREEN_LEAF;
            case MODE_NIGHT:
                return COLOR_ORANGE_DEEP;
        }
        return 0;
    }

    /**
     * The fall color for the same three methods as getRiseColorDefault.
     */
    public static int getFallColorDefault() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_BLUE_CORN;
            case MODE_DAY:
                return COLOR_BLUE_CORN;
            case MODE_NIGHT:
                return COLOR_CYAN;
        }
        return 0;
    }

    /**
     * Returns the same values as getWhiteTextColorAlt in every mode.
     */
    public static int getTextWhiteOnNight() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_WHITE;
            case MODE_DAY:
                return COLOR_WHITE;
            case MODE_NIGHT:
                return COLOR_PURPLE;
        }
        return 0;
    }

    /**
     * 日间取 DAY_PALETTE[0]，夜间取 NIGHT_PALETTE[1]
     */
    public static int getFirstChangeColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return DAY_PALETTE[0];
            case MODE_DAY:
                return DAY_PALETTE[0];
            case MODE_NIGHT:
                return NIGHT_PALETTE[1];
        }
        return 0;
    }

    public static int getBrownColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                // The day literal equals COLOR_A0A0A0, and the night literal equals COLOR_6C0000.
                return -6250336;
            case MODE_DAY:
                return -6250336;
            case MODE_NIGHT:
                return -9699328;
        }
        return 0;
    }

    public static int getDarkYellowColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                // These literals equal the private COLOR_AMBER in day modes and COLOR_CRIMSON at
                // night.
                return -480250;
            case MODE_DAY:
                return -480250;
            case MODE_NIGHT:
                return -999408;
        }
        return 0;
    }

    public static int getSwitchColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                // MODE_DAY_NONE and MODE_NIGHT share a value, so only MODE_DAY differs.
                return -1703936;
            case MODE_DAY:
                return -8553091;
            case MODE_NIGHT:
                return -1703936;
        }
        return 0;
    }

    /**
     * The flat color for getChangeColorTheme, getChangeColorLong and getChangeColorFromText.
     * MODE_DAY_NONE shares the night literal rather than MODE_DAY's COLOR_BLUE_SKY.
     */
    public static int getNeutralChangeColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -5592406;
            case MODE_DAY:
                return COLOR_BLUE_SKY;
            case MODE_NIGHT:
                return -5592406;
        }
        return 0;
    }

    public static int getMixedColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                // As in getYellowColor, MODE_DAY_NONE and MODE_NIGHT share a value and only
                // MODE_DAY differs.
                return -12762801;
            case MODE_DAY:
                return -1510401;
            case MODE_NIGHT:
                return -12762801;
        }
        return 0;
    }

    public static int getChangeWarningDrawable() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                // Day modes get the _day drawable and night gets _night. The warning, close and
                // fifth-image getters below use the same split.
                return R.drawable.change_warning_image_day;
            case MODE_DAY:
                return R.drawable.change_warning_image_day;
            case MODE_NIGHT:
                return R.drawable.change_warning_image_night;
        }
        return 0;
    }

    public static int getWarningTopDrawable() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return R.drawable.warning_top_image_day;
            case MODE_DAY:
                return R.drawable.warning_top_image_day;
            case MODE_NIGHT:
                return R.drawable.warning_top_image_night;
        }
        return 0;
    }

    public static int getCloseDrawable() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return R.drawable.fifthclose_image_day;
            case MODE_DAY:
                return R.drawable.fifthclose_image_day;
            case MODE_NIGHT:
                return R.drawable.fifthclose_image_night;
        }
        return 0;
    }

    public static int getFifthImageDrawable() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return R.drawable.fifth_imge_day;
            case MODE_DAY:
                return R.drawable.fifth_imge_day;
            case MODE_NIGHT:
                return R.drawable.fifith_image_night;
        }
        return 0;
    }

    public static int getGrayLineColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -8553091;
            case MODE_DAY:
                return -8553091;
            case MODE_NIGHT:
                return -4276546;
        }
        return 0;
    }

    public static int getGrayLineColorAlt() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                // Same night value as getGrayLineColor; only the day literal differs, and it
                // equals COLOR_414141.
                return -12500671;
            case MODE_DAY:
                return -12500671;
            case MODE_NIGHT:
                return -4276546;
        }
        return 0;
    }

    public static int getWhiteSoftColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -12500671;
            case MODE_DAY:
                return -12500671;
            case MODE_NIGHT:
                // The day branches use COLOR_414141's value, and night flips to COLOR_WHITE.
                return COLOR_WHITE;
        }
        return 0;
    }

    public static int getOrangeSoftColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_GREEN_LEAF;
            case MODE_DAY:
                return COLOR_GREEN_LEAF;
            case MODE_NIGHT:
                return -2476489;
        }
        return 0;
    }

    public static int getBlueSoftColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_BLUE_CORN;
            case MODE_DAY:
                return COLOR_BLUE_CORN;
            case MODE_NIGHT:
                return -12732827;
        }
        return 0;
    }

    public static int getWhiteTextColorAlt() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_WHITE;
            case MODE_DAY:
                return COLOR_WHITE;
            case MODE_NIGHT:
                return COLOR_PURPLE;
        }
        return 0;
    }

    public static int getGrayTextColorAlt() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -4276546;
            case MODE_DAY:
                return -4276546;
            case MODE_NIGHT:
                // Both day modes return COLOR_GRAY_LIGHT's value.
                return -14013910;
        }
        return 0;
    }

    public static int getRedDeepColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                // This day literal equals COLOR_BLUE_SKY.
                return -13619152;
            case MODE_DAY:
                return -13619152;
            case MODE_NIGHT:
                return COLOR_OFFWHITE;
        }
        return 0;
    }

    public static int getWhiteTextMuted() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return COLOR_WHITE;
            case MODE_DAY:
                return COLOR_WHITE;
            case MODE_NIGHT:
                return -12500671;
        }
        return 0;
    }

    /**
     * 始终返回 0
     */
    public static int getWhiteTextMutedAlt() {
        return 0;
    }

    public static int getSearchIconDrawable() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return R.drawable.search_code_day;
            case MODE_DAY:
                return R.drawable.search_code_day;
            case MODE_NIGHT:
                return R.drawable.search_code_night;
        }
        // An unknown mode falls back to the day search icon instead of 0.
        return R.drawable.search_code_day;
    }

    public static int getMuteGrayAlt() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return -6250336;
            case MODE_DAY:
                return -6250336;
            case MODE_NIGHT:
                return -7434610;
        }
        return 0;
    }

    public static int getMinValueColor() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                return Integer.MIN_VALUE;
            case MODE_DAY:
                return Integer.MIN_VALUE;
            case MODE_NIGHT:
                return 1308622847;
        }
        return 0;
    }

    public static int getRotateDrawable() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                // Only MODE_DAY gets the _2 drawable. MODE_DAY_NONE, MODE_NIGHT and any unknown
                // mode all get _1.
                return R.drawable.rotate_bottom_right_1;
            case MODE_DAY:
                return R.drawable.rotate_bottom_right_2;
            case MODE_NIGHT:
                return R.drawable.rotate_bottom_right_1;
        }
        return R.drawable.rotate_bottom_right_1;
    }

    public static int getHoldItemDrawable() {
        switch (currentMode) {
            case MODE_DAY_NONE:
                // MODE_DAY_NONE gets the night drawable, so only MODE_DAY shows the day
                // background.
                return R.drawable.hold_item_bg_night;
            case MODE_DAY:
                return R.drawable.hold_item_bg_day;
            case MODE_NIGHT:
                return R.drawable.hold_item_bg_night;
        }
        return 0;
    }

    /**
     * 所有模式都返回COLOR_ORANGE_SOFT
     */
    public static int getNeutralColor() {
        // getTotalChangeColor uses this value when its first sum is larger.
        return COLOR_ORANGE_SOFT;
    }

    /**
     * 前五个数量之和与后五个数量之和比较：相等为白色，前者大为红色，前者小为绿色
     */
    public static int getTotalChangeColor(long bid5Vol, long bid4Vol, long bid3Vol, long bid2Vol, long bid1Vol,
                                          long ask1Vol, long ask2Vol, long ask3Vol, long ask4Vol, long ask5Vol) {
        // Sums each group of five by parameter position, then compares the two sums. For example,
        // 100+0+0+0+50 = 150 against 40+40+0+0+0 = 80 gives a difference of 70, which returns
        // getNeutralColor.
        long buyVolume = bid5Vol + bid4Vol + bid3Vol + bid2Vol + bid1Vol;
        long sellVolume = ask1Vol + ask2Vol + ask3Vol + ask4Vol + ask5Vol;
        long volumeDiff = buyVolume - sellVolume;

        // None of the three results depends on currentMode, so the method gives the same colors in
        // day and night.
        if (volumeDiff == 0) {
            return COLOR_WHITE; // 平盘为白色
        } else if (volumeDiff > 0) {
            return getNeutralColor(); // 买方多，显示红色
        } else {
            // This literal is COLOR_GREEN_MID's value, the same as getFallColor.
            return -16601499; // 买方少，显示绿色
        }
    }

    /**
     * 前五个数量之和与后五个数量之和比较（备用样式）：相等为白色，
     * 前者大为 COLOR_CREAM，前者小为 COLOR_NAVY
     */
    public static int getTotalChangeColorWarn(long bid5Vol, long bid4Vol, long bid3Vol, long bid2Vol, long bid1Vol,
                                              long ask1Vol, long ask2Vol, long ask3Vol, long ask4Vol, long ask5Vol) {
        // Same sums as getTotalChangeColor, with different colors for the unequal cases. For
        // example, a first sum of 10 against 30 gives -20, which returns COLOR_NAVY.
        long buyVolume = bid5Vol + bid4Vol + bid3Vol + bid2Vol + bid1Vol;
        long sellVolume = ask1Vol + ask2Vol + ask3Vol + ask4Vol + ask5Vol;
        long volumeDiff = buyVolume - sellVolume;

        if (volumeDiff == 0) {
            return COLOR_WHITE; // 平盘为白色
        } else if (volumeDiff > 0) {
            return COLOR_CREAM;
        } else {
            return COLOR_NAVY;
        }
    }
}
