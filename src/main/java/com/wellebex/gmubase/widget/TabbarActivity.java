/*
 * Hosts a bottom tab bar whose tabs come from the "tab" array of the GMU config. onInitPage builds
 * one bundle and one view per entry, then picks the starting tab and checks it on the TabBarGroup,
 * which reports switches back through beforeTabChange. Untyped tabs open their GMU into the
 * content container under a page id made of class name, ".", title and index, while "event" tabs
 * are forwarded to a static sub-page callback. A successful open, or an "onLoginSuccess" message
 * after a deferred open, repaints titles and icons and locks the bar for 300 ms. An optional
 * splash overlay covers the page until it is handed to the first tab's web fragment or dismissed,
 * and a pending "jumpto" preference is handled whenever the window gains focus.
 */
package com.wellebex.gmubase.widget;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.gmubase.R;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.GMUAnimationUtil;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.ResUtil;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabbarActivity extends PageBaseActivity implements FragmentGroup.ITabBarCallback {
    public static final String FRAGMENT_ON_ACTIVITY_RESULT_TAG = "fragmentOnActivityResultTag";

    /**
     * Static, so every instance of this activity shares one callback and the most recent
     * setTabBarCallback call wins; it is read only for "event" tabs in beforeTabChange.
     */
    private static FragmentGroup.ITabBarCallback mSubPageTabBarCallback;
    /**
     * One bundle per config entry, indexed like the tab bar's children; it holds the title, icons,
     * type and cache flag that later lookups read back by key.
     */
    private Bundle[] mGmuBundles = null;
    private Object[] mGmuObjects = null;
    private View mOverlayView = null;
    private String mPageId = null;
    /**
     * Number of config entries; the loops over bundles and child views use it as their bound.
     */
    int mMenusLength = 0;
    private int highLightColor = 0xFF838383;
    private int normalColor = 0xFFE81F1F;
    private Handler postDelayHandler = new Handler();
    /**
     * Tab index whose open returned -12, kept until onMessage sees "onLoginSuccess"; -1 means
     * nothing is pending.
     */
    private int switchTempIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 for both animations makes this activity appear without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup viewGroup) {
        // Inflates the activity_gmu layout into the footer; getTabBarGroup finds the tab bar by
        // id, so it returns null until a view with that id has been inflated.
        View.inflate(this, R.layout.activity_gmu, mLayout.getFooter());
        // The overlay only exists when the input parameters contain this key; the key's value is
        // never read.
        if (mInputParam != null && mInputParam.has("splash_overlay_webview_till_load_finish")) {
            mOverlayView = new ImageView(context);

            mOverlayView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mOverlayView.setBackgroundDrawable(ResUtil.getDrawable(context, "splash_bg"));
            // Inserted at child index 0 of the base layout.
            getBaseLayout().addView(mOverlayView, 0);
        }
    }

    @Override
    protected void onInitPage() {
        final TabBarGroup tabBarGroup = getTabBarGroup();

        // Registers this activity as the group's callback, so tab switches arrive in
        // beforeTabChange and afterTabChanged.
        tabBarGroup.setOnCheckedChangeListener(this);

        // Any failure while reading or parsing the menu colors is caught, so the default colors
        // stay in effect.
        try {
            JSONObject gmuStyle = mGmuConfig.getStyle();
            if (gmuStyle != null && gmuStyle.has("menu")) {
                String highLightColorStr = gmuStyle.optJSONObject("menu").optString("titleSelectedColor");

                if (!TextUtils.isEmpty(highLightColorStr)) {
                    highLightColor = Color.parseColor(highLightColorStr);
                }

                String normalColorStr = gmuStyle.optJSONObject("menu").optString("titleColor");
                if (!TextUtils.isEmpty(normalColorStr)) {
                    normalColor = Color.parseColor(normalColorStr);
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        final JSONArray jsonArray;
        try {
            jsonArray = mGmuConfig.getConfig().getJSONArray("tab");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        if (jsonArray != null && jsonArray.length() != 0) {
            mMenusLength = jsonArray.length();
            tabBarGroup.setBackgroundColor(mGmuConfig.getStyleColor("menu", "backgroundColor"));

            DisplayMetrics dm = getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            LinearLayout.LayoutParams lpBtn;
            // Each tab's share of the screen width, e.g. 1080 px across 4 tabs gives 270 px; it
            // serves as the button width and also as the image tab's minimum height.
            final int h = width / mMenusLength;
            mGmuBundles = new Bundle[mMenusLength];
            mGmuObjects = new Object[mMenusLength];

            for (int i = 0; i < mMenusLength; i++) {
                mGmuObjects[i] = null;
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                // The bundle is looked up by the entry's "action"; the keys added next are read
                // back by beforeTabChange, updateTabBarSelection and onDestroy.
                mGmuBundles[i] = GmuManager.getInstance().getGmuBundle(jsonObject.optString("action"));
                mGmuBundles[i].putString("bundle_key_gmu_title", jsonObject.optString("title"));
                mGmuBundles[i].putString("bundle_key_gmu_icon", jsonObject.optString("icon"));
                mGmuBundles[i].putString("bundle_key_gmu_selected_icon",
                        jsonObject.optString("icon_sel"));
                mGmuBundles[i].putBoolean("bundle_key_need_cache", true);
                mGmuBundles[i].putString("bundle_key_type",
                        jsonObject.optString("type"));
                lpBtn = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lpBtn.weight = 1;

                // An entry without "title" becomes an icon-only ImageView, and one with a title
                // becomes a text TabBarButton.
                if (!jsonObject.has("title")) {
                    ImageView imageView = new ImageView(this);
                    imageView.setMinimumHeight(h);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setId(ResUtil.generateId());
                    imageView.setLayoutParams(lpBtn);
                    getTabBarGroup().addView(imageView, lpBtn);
                } else {
                    TabBarButton btnMenu = new TabBarButton(this);
                    btnMenu.setText(jsonObject.optString("title"));
                    // Only the first button starts with the highlight color, whatever tab is
                    // selected below.
                    if (i == 0) {
                        btnMenu.setTextColor(highLightColor);
                    } else {
                        btnMenu.setTextColor(normalColor);
                    }

                    btnMenu.setId(ResUtil.generateId());
                    btnMenu.setWidth(h);
                    btnMenu.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12); // 按钮文本大小
                    btnMenu.setEllipsize(TextUtils.TruncateAt.END);
                    btnMenu.setGravity(Gravity.CENTER);
                    btnMenu.setBackgroundColor(0);
                    btnMenu.setPadding(0, 0, 0, 0);
                    btnMenu.setSingleLine(true);

                    btnMenu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    getTabBarGroup().addView(btnMenu, lpBtn);
                }

                // An animation is attached only to entries that have both a "type" and a
                // "transform".
                if (!TextUtils.isEmpty(jsonObject.optString("type")) && !TextUtils.isEmpty(jsonObject.optString("transform"))) {
                    getTabBarGroup().setButtonAnimation(i, GMUAnimationUtil.parse(jsonObject.optString("transform")));   // 代码设置菜单按钮动画
                }
            }

            tabBarGroup.setBackgroundColor(mGmuConfig.getStyleColor("menu", "backgroundColor"));

            int selectIndex = 0;
            try {
                if (mInputParam != null) {
                    String selectIndexStr = mInputParam.optString("selectIndex", "");
                    if (!TextUtils.isEmpty(selectIndexStr)) {
                        selectIndex = Integer.parseInt(selectIndexStr);

                        // An out-of-range index falls back to 0, e.g. "7" with 4 tabs selects tab
                        // 0.
                        if (selectIndex < 0 || selectIndex > mMenusLength - 1) {
                            selectIndex = 0;
                        }

                        // 如果初始化时要选中的tab带有类型，则转移到第一个没有类型的tab
                        if (!TextUtils.isEmpty(mGmuBundles[selectIndex].getString("bundle_key_type"))) {
                            // If no tab lacks a type, selectIndex keeps the typed tab it already
                            // had.
                            for (int i = 0; i < mMenusLength; i++) {
                                if (TextUtils.isEmpty(mGmuBundles[i].getString("bundle_key_type"))) {
                                    selectIndex = i;
                                    break;
                                }
                            }
                        }
                    }
                }
            } catch (NumberFormatException e) {
                // 无法解析的序号按第一个tab处理
            }

            // Checking the tab goes through the group, which calls beforeTabChange on this
            // activity as its callback.
            tabBarGroup.setChecked(selectIndex);

            if (jsonArray.length() > 0) {
                try {
                    JSONObject defTabObj = jsonArray.getJSONObject(0);
                    String showLabel = defTabObj.optString("title", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (mOverlayView != null) {
                // The first tab's page is looked up by class name, ".", title and its index 0.
                Object page = HybridCore.getInstance().getPageManager().getPage(this.getClass().getName() + "." + mGmuBundles[0].getString("bundle_key_gmu_title") + 0);
                if (page instanceof CommonWebFragment) {
                    // After 3000 ms the overlay is passed to the first tab's web fragment, which
                    // is fetched again from the page manager at that moment.
                    mOverlayView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((CommonWebFragment) HybridCore.getInstance().getPageManager().getPage(TabbarActivity.this.getClass().getName() + "." + mGmuBundles[0].getString("bundle_key_gmu_title") + 0)).setOverlayView(mOverlayView);
                        }
                    }, 3000);
                } else {
                    // With no web fragment on the first tab, the splash overlay is removed at
                    // once.
                    dismissOverlayView();
                }
            }
        }
    }

    @Override
    public Object onMessage(String eventName, Object obj) {
        // A login completing after a deferred open (result -12) finishes the switch by repainting
        // the bar, then clears the pending index; every event returns null.
        if ("onLoginSuccess".equalsIgnoreCase(eventName)) {
            if (switchTempIndex >= 0) {
                updateTabBarSelection(switchTempIndex);
                switchTempIndex = -1;
            }
        }

        return null;
    }

    final void dismissOverlayView() {
        getBaseLayout().removeView(mOverlayView);
        mOverlayView = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void afterTabChanged(FragmentGroup fragmentGroup) {
    }

    public TabBarGroup getTabBarGroup() {
        // Looks the tab bar up by id on every call instead of caching it.
        return (TabBarGroup) findViewById(R.id.framework_tab_bar);
    }

    /**
     * <p>切换标签页</p>
     *
     * @param index 标签序号
     */
    public void switchTab(int index) {
        // Indices outside 0 to child count minus 1 are ignored.
        if (index < getTabBarGroup().getChildCount() && index >= 0) {
            getTabBarGroup().setChecked(index);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public boolean beforeTabChange(int checkedId, int index) {
        // The second argument is compared with each child's view id, not a position; the matching
        // child's position becomes tabIndex, and -1 means no match.
        int tabIndex = -1;
        for (int i = 0; i < mMenusLength; i++) {
            if (getTabBarGroup().getChildAt(i).getId() == index) {
                tabIndex = i;
                break;
            }
        }

        int result = -1;

        if (tabIndex != -1) {
            String title = mGmuBundles[tabIndex].getString("bundle_key_gmu_title");

            // Built the same way as the ids used for the overlay lookup in onInitPage and for
            // removal in onDestroy.
            String pageId = this.getClass().getName() + "." + title + tabIndex;
            String url = mGmuBundles[tabIndex].getString("bundle_key_gmu_url");
            String type = mGmuBundles[tabIndex].getString("bundle_key_type");

            if (!TextUtils.isEmpty(type)) { // 有类型代表不是打开其他页面
                if (type.equals("event") && mSubPageTabBarCallback != null) {   // 如果是事件分发菜单
                    // Typed tabs never open a page; for "event" the tab position and the id are
                    // forwarded to the sub-page callback, and other types do nothing.
                    mSubPageTabBarCallback.beforeTabChange(tabIndex, index);
                }
            } else {
                // Clicking the tab that is already checked or selected returns early without
                // opening anything.
                if (checkedId == index || getTabBarGroup().getChildAt(tabIndex).isSelected()) {
                    return false;
                }

                try {
                    JSONObject json = new JSONObject();
                    // The GMU is told which container to fill and which page id to use, alongside
                    // the tab's bundle.
                    json.put("containerId", mLayout.getContent().getId());
                    json.put("pageid", pageId);
                    result = GmuManager.getInstance().openGmu(getActivity(), url, json, mGmuBundles[tabIndex]);
                    // -12：只显示了登录页，登录成功后再切换
                    if (result == -12) {
                        switchTempIndex = tabIndex;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Only a 0 result repaints the bar; for -12 the repaint waits for onMessage, and for other
        // results the bar stays as it was.
        if (result == 0) {
            updateTabBarSelection(tabIndex);
        }

        // Every path returns false.
        return false;
    }

    @Override
    protected void onDestroy() {
        if (mGmuBundles != null) {
            String title;
            String pageId;
            // Removes each tab's hidden page under the same page id beforeTabChange used, e.g.
            // index 1 titled "Me" ends with ".Me1".
            for (int i = 0; i < mGmuBundles.length; i++) {
                title = mGmuBundles[i].getString("bundle_key_gmu_title");
                pageId = this.getClass().getName() + "." + title + i;
                HybridCore.getInstance().getPageManager().removeHiddenPage(pageId);
            }
        }
        super.onDestroy();
    }

    private void updateTabBarSelection(int tabIndex) {
        String title;
        String url;
        final TabBarGroup groupTabBar = getTabBarGroup();

        for (int i = 0; i < mMenusLength; i++) {
            View view = groupTabBar.getChildAt(i);
            title = mGmuBundles[i].getString("bundle_key_gmu_title");
            url = mGmuBundles[i].getString("bundle_key_gmu_url");
            // A missing child stops the method here, so neither the repaint of later tabs nor the
            // 300 ms lock below takes place.
            if (view == null) {
                return;
            }
            String icon;
            // The selected tab uses its selected icon, else its plain icon, else "menu_<i>_sel";
            // other tabs use their icon, else "menu_<i>". For example, tab 2 selected with neither
            // icon set resolves to "menu_2_sel".
            if (i == tabIndex) {
                if (TextUtils.isEmpty(mGmuBundles[i].getString(
                        "bundle_key_gmu_selected_icon"))) {
                    if (TextUtils.isEmpty(mGmuBundles[i].getString(
                            "bundle_key_gmu_icon"))) {
                        icon = "menu_" + i + "_sel";
                    } else {
                        icon = mGmuBundles[i].getString(
                                "bundle_key_gmu_icon");
                    }
                } else {
                    icon = mGmuBundles[i].getString(
                            "bundle_key_gmu_selected_icon");
                }
            } else {
                if (TextUtils.isEmpty(mGmuBundles[i].getString(
                        "bundle_key_gmu_icon"))) {
                    icon = "menu_" + i;
                } else {
                    icon = mGmuBundles[i].getString(
                            "bundle_key_gmu_icon");
                }
            }

            if (view instanceof TabBarButton) {
                TabBarButton tabBarButton = (TabBarButton) view;
                tabBarButton.setText(title);
                if (i == tabIndex) {
                    tabBarButton.setTextColor(highLightColor);
                } else {
                    tabBarButton.setTextColor(normalColor);
                }

                Drawable d = GmuUtils.getDrawable(getActivity(), GmuManager
                        .getInstance().getGMUIconDirectory(icon));

                if (d != null) {
                    // Text tabs get their icon drawn above the title at 25 dp square.
                    d.setBounds(0, 0, GmuUtils.dip2px(
                            getApplicationContext(), 25), GmuUtils.dip2px(
                            getApplicationContext(), 25));
                    tabBarButton.setCompoundDrawables(null, d, null, null);
                }
            } else if (view instanceof ImageView) {
                // Image tabs ignore the icon chosen above and always show the plain icon, so
                // selection does not change them; an empty icon leaves the image as it was.
                icon = mGmuBundles[i].getString(
                        "bundle_key_gmu_icon");

                if (!TextUtils.isEmpty(icon)) {
                    Drawable d = GmuUtils.getDrawable(getActivity(), GmuManager
                            .getInstance().getGMUIconDirectory(icon));

                    if (d != null) {
                        d.setBounds(0, 0, view.getWidth(), view.getHeight());
                        ((ImageView) view).setImageDrawable(d);
                    }
                }
            }
        }

        // 点击之后的菜单disable，间隔300毫秒
        for (int i = 0; i < mMenusLength; i++) {
            View view = groupTabBar.getChildAt(i);
            view.setEnabled(false);
            view.setClickable(false);
        }

        // Re-enables every tab after 300 ms; the runnable reads mMenusLength when it runs.
        postDelayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < mMenusLength; i++) {
                    View view = groupTabBar.getChildAt(i);
                    view.setEnabled(true);
                    view.setClickable(true);
                }
            }
        }, 300);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are passed to the fragment registered under this tag, if any, before the
        // activity's own handling.
        Fragment fragment = getFragmentManager().findFragmentByTag(FRAGMENT_ON_ACTIVITY_RESULT_TAG);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private boolean checkGmuIconExist(String iconName) {
        // Asset names under the gmu/gmu_icon path are compared with iconName plus ".png"; a
        // listing error counts as not found.
        String path = GmuUtils.constructAssetName("gmu/gmu_icon");

        String files[];
        try {
            files = getAssets().list(path);
            for (String f : files) {
                if (f.equals(iconName + ".png")) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    private void openJumpPage(@Nullable String url) {
        String jumpTo;
        SharedPreferences settings;
        settings = getSharedPreferences("gmu", MODE_PRIVATE);
        // With no url the target comes from the "jumpto" preference in the "gmu" file; an empty
        // value returns at once, leaving the overlay in place.
        if (TextUtils.isEmpty(url)) {
            if (settings != null) {
                jumpTo = settings.getString("jumpto", "");
                if (!TextUtils.isEmpty(jumpTo)) {
                    for (int i = 0; i < mMenusLength; i++) {
                        if (jumpTo
                                .equals(mGmuBundles[i]
                                        .getString("bundle_key_gmu_url"))) {
                            // A target that matches a tab's url checks that tab and returns
                            // without clearing the preference or dismissing the overlay.
                            getTabBarGroup().setChecked(i);

                            return;
                        }
                    }

                    // A target that matches no tab is opened as a GMU and the preference is
                    // cleared.
                    GmuManager.getInstance().openGmu(this, jumpTo);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("jumpto", "");
                    editor.apply();

                } else {
                    return;
                }
            }
        } else if (!TextUtils.isEmpty(url)) {
            for (int i = 0; i < mMenusLength; i++) {
                if (url.equals(mGmuBundles[i]
                        .getString("bundle_key_gmu_url"))) {
                    getTabBarGroup().setChecked(i);

                    return;
                }
            }

            // A given url is handled like a stored one: first matched against the tab urls,
            // otherwise opened as a GMU.
            GmuManager.getInstance().openGmu(this, url);

        }
        // Reached only after a non-tab target was opened; it clears the preference again and
        // removes the splash overlay.
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("jumpto", "");
        editor.apply();

        dismissOverlayView();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Runs on every focus gain, so a "jumpto" value stored while the activity was in the
            // background is acted on when it returns.
            openJumpPage(null);
        }
    }

    /**
     * 设置子页面的tab切换回调
     */
    @Override
    public void setTabBarCallback(FragmentGroup.ITabBarCallback callback) {
        // Writes the shared static field, replacing any callback set by another instance.
        mSubPageTabBarCallback = callback;
    }
}
