package com.wellebex.gmubase.widget;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wellebex.gmubase.Interface.ISearchHeaderCallBack;
import com.wellebex.gmubase.adapter.GlobalLayoutForSoftInputDisplayedAdapter;
import com.wellebex.gmubase.buryingPoint.InformationCollection;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.PageInfoItem;
import com.wellebex.gmubase.manager.PageManager;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.GuideUtil;
import com.wellebex.gmubase.utils.ImageTool;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.ResUtil;
import com.wellebex.gmubase.utils.ScreenUtils;
import com.wellebex.gmubase.widget.bean.SparseParcelableArray;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PageBaseFragment extends Fragment implements IHybridPage
{
    /**
     * View returned by onCreateContentView and placed in the layout's content area. findViewById
     * searches only inside it, so header and footer views are not reachable through it.
     */
    protected View mContentView;
    /**
     * GMUBaseLayout returned from onCreateView. While it is non-null, onCreateView returns it
     * unchanged and skips all setup. onDestroyView clears it so the next view creation rebuilds
     * everything.
     */
    protected ViewGroup mContainer;

    /**
     * Key for this page in the page manager and in InformationCollection events. It comes from the
     * "pageid" input parameter, or else from the class name followed by a generated id.
     */
    protected String mPageId = null;
    /**
     * Defaults to true and is overridden by the "bundle_key_need_cache" argument. When false,
     * onDestroyView pops the page from the page manager and onPause always runs onInVisible.
     */
    protected boolean mIsCached = true;
    protected boolean mIsPage = true;
    /**
     * Set to true on every view creation and cleared by the first onResume that calls onVisible.
     * This guarantees one onVisible call even when Fragment.isVisible() is still false at that
     * point.
     */
    private boolean mIsFirstRun = true;
    /**
     * A preloaded page is not pushed to the page manager in onCreateView, skips header restyling
     * and page-info recording in onVisible, and is never marked visible.
     */
    private boolean mIsPreLoad = false;
    /**
     * Set to true by onVisible (except for preloaded pages) and to false by onInVisible. Exposed
     * through isPageVisible.
     */
    private boolean mIsVisible = false;

    /**
     * The "inputParams" object of mGmuConfig. save2GmuConfig re-reads it after changing title or
     * subtitle, so the next header refresh sees the new values.
     */
    public JSONObject mInputParam;
    /**
     * Page-level configuration restored from "bundle_key_gmu_config". onSaveInstanceState writes
     * it back under the same key.
     */
    public GmuConfig mGmuConfig;
    protected GMUBaseLayout mLayout;
    
    /**
     * Last title given to setTitle. onVisible writes it back into the shared header when a cached
     * page returns.
     */
    protected CharSequence mTitle;
    protected CharSequence mSecondTitle;
    /**
     * Search-box description for the header title area. applyGmuConfigForTitleBar builds it from
     * the navigation bar's "title" object only while it is null; save2GmuConfig can set or clear
     * it directly.
     */
    protected JSONObject searchJsonObject = null;
    /**
     * True when the search object was supplied explicitly through save2GmuConfig or
     * save2RemoveGmuConfig with a non-null value, and false after such a call with null.
     */
    public boolean mIsCustomForceCfg = false;


    private GuideUtil guideUtil = null;
    
    private ISearchHeaderCallBack searchHeaderContentCallBack = null;

    /**
     * True only after enablePhoneOrientationEventListener actually enabled a listener that can
     * detect orientation. Reset by disablePhoneOrientationEventListener.
     */
    private boolean mIsOrientationEventListenerValid = false;
    /**
     * Created lazily, at most once, by setSupportScreenOrientationList or onVisible. Both reuse
     * the existing instance afterwards.
     */
    public PhoneOrientationEventListener phoneOrientationEventListener = null;
    /**
     * Allowed orientation names, compared by the sensor listener on every orientation change. Only
     * "portrait", "landscape_left" and "landscape_right" ever match there.
     */
    private List<String> supportScreenOrientationList = new ArrayList<String>(1);

    /**
     * Fixed orientation name that onVisible applies only when there is no listener or the device
     * cannot detect orientation.
     */
    public String screenOrientationFromJSAPI = null;
    /**
     * When false, hideVirtualKey shows the navigation keys instead of hiding them, so landscape
     * keeps the system keys visible.
     */
    public boolean supportHideVirtualKey = false;
    /**
     * Set once setSupportScreenOrientationList has enabled a working listener. onVisible then just
     * re-enables it and ignores the orientation list in the page config.
     */
    public boolean supportScreenGravitySensorFromJSAPI = false;

    /**
     * Replaces the allowed-orientation list with normalized values and makes sure a listener is
     * running. A null array is ignored. An empty array gets "portrait" appended, which writes into
     * the caller's JSONArray. Every entry that is not one of the three names collapses into a
     * single "portrait". For example, ["landscape_left", "up", 5] becomes ["landscape_left",
     * "portrait"]. The listener is created only if absent, and supportScreenGravitySensorFromJSAPI
     * is set only when the device can detect orientation.
     */
    public void setSupportScreenOrientationList(JSONArray supportScreenOrientation) {
        if(supportScreenOrientation != null) {
            supportScreenOrientationList.clear();

            if (supportScreenOrientation.length() == 0) {
                supportScreenOrientation.put("portrait");
            }

            for (int i = 0; i < supportScreenOrientation.length(); i++) {

                // The fallback string is used for a missing or null element. It then falls into
                // the unrecognized branch below, like any other unknown value.
                String item = supportScreenOrientation.optString(i, "error");

                if (!"landscape_right".equals(item) && !"landscape_left".equals(item) && !"portrait".equals(item)) {
                    // The contains check keeps unknown entries from adding "portrait" more than
                    // once. Recognized names, however, are appended exactly as often as they
                    // appear.
                    if (!supportScreenOrientationList.contains("portrait")) {
                        supportScreenOrientationList.add("portrait");
                    }
                } else {
                    supportScreenOrientationList.add(item);
                }
            }

            // The listener is created once per fragment. Later calls only swap the list that the
            // existing listener reads.
            if(phoneOrientationEventListener == null) {

                phoneOrientationEventListener = new PhoneOrientationEventListener(getActivity(), SensorManager.SENSOR_DELAY_NORMAL);

                if (phoneOrientationEventListener.canDetectOrientation()) {
                    phoneOrientationEventListener.enable();

                    supportScreenGravitySensorFromJSAPI = true;
                } else {
                    // On devices without orientation detection the listener exists but is never
                    // enabled, and the sensor flag stays false. onVisible therefore falls back to
                    // screenOrientationFromJSAPI.
                    System.out.println("角度旋转：手机不支持");
                }
            }

            // Runs on every call so that a listener disabled earlier by onInVisible starts again.
            // It does nothing if the device cannot detect orientation.
            enablePhoneOrientationEventListener();
        }
    }

    /**
     * Sensor listener that maps device rotation in degrees to a requested screen orientation. It
     * reads the enclosing fragment's supportScreenOrientationList on each callback, so list
     * changes take effect without re-creating it.
     */
    private class PhoneOrientationEventListener  extends OrientationEventListener {
        public PhoneOrientationEventListener(Context context) {
            super(context);
        }

        public PhoneOrientationEventListener(Context context, int rate) {
            super(context, rate);
        }

        @Override
        public void onOrientationChanged(int orientation) {

            // Android reports ORIENTATION_UNKNOWN while the device lies flat. Returning here keeps
            // whatever orientation was last requested.
            if (orientation == ORIENTATION_UNKNOWN) {
                return;
            }

            // Ranges are inclusive: 225–315 means landscape_right and 45–135 means landscape_left;
            // all other angles (0–44, 136–224, 316–359) mean portrait. For example, 270 requests
            // landscape_right, and 90 requests landscape_left. If the matching name is not
            // allowed, nothing changes.
            if (orientation >= 225 && orientation <= 315) {
                if (supportScreenOrientationList.contains("landscape_right")) {
                    changeScreenOrientation("landscape_right");
                }
            }
            else if(orientation >= 45 && orientation <= 135) {
                if (supportScreenOrientationList.contains("landscape_left")) {
                    changeScreenOrientation("landscape_left");
                }
            }
            else {
                if(supportScreenOrientationList.contains("portrait")) {
                    changeScreenOrientation("portrait");
                }
            }
        }
    }

    /**
     * May be null until onCreateView has read the config from the bundle.
     */
    public final GmuConfig getGMUConfig()
    {
        return mGmuConfig;
    }

    public final JSONObject getGMUInputParam()
    {
        return mInputParam;
    }

    public View getContentView()
    {
        return mContentView;
    }

    public ViewGroup getContainer()
    {
        return mContainer;
    }

    /**
     * Builds the page view once. The steps are: restore config and inputs, resolve the page id and
     * flags, push the page unless it is preloaded, wrap the subclass view in a GMUBaseLayout, and
     * call onInitPage. A saved state, when present, is used instead of the arguments for config
     * and URL.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        // Returning the existing container skips every step below, so the page is not pushed to
        // the page manager a second time and onInitPage does not run again.
        if(mContainer != null)
        {
            return mContainer;
        }

        // Saved state wins. Arguments are used only when there is no saved state, which is
        // normally the first creation.
        Bundle savedInstance = savedInstanceState;

        if (null == savedInstance)
        {
            savedInstance = getArguments();
        }

        if (null != savedInstance)
        {
            // pageDefaultHeaderStatus runs only when this key is present. It computes the default
            // header and status-bar flags from the config before any view exists; without the key
            // both flags stay false.
            if (savedInstance.containsKey("bundle_key_gmu_config"))
            {
                mGmuConfig = savedInstance.getParcelable("bundle_key_gmu_config");

                if(mGmuConfig != null)
                {
                    mInputParam = mGmuConfig.getByKey("inputParams");
                }
                pageDefaultHeaderStatus();
            }
            // Stored here mainly for logging. onVisible reads the origin URL again straight from
            // the arguments.
            if (savedInstance.containsKey("bundle_key_origin_gmu_url"))
            {
                mGmuUrl = savedInstance.getString("bundle_key_origin_gmu_url");
                LogUtils.d("gmu", "GMU URL=" + mGmuUrl);
            }
        }

        // The private isPage field, which onVisible reads, comes from the same bundle and defaults
        // to true. setIsPage copies it into mIsPage, which the arguments below may override again.
        if (savedInstance != null && savedInstance.containsKey("bundle_key_is_page")) {
            isPage = savedInstance.getBoolean("bundle_key_is_page");
        } else {
            isPage = true;
        }
        setIsPage(isPage);

        if(mInputParam != null)
        {
            mPageId = mInputParam.optString("pageid");
        }

        // optString returns an empty string when "pageid" is absent, so the empty check is what
        // triggers the fallback id: the class name followed by ResUtil.generateId().
        if(mPageId == null || mPageId.isEmpty())
        {
            mPageId = getClass().getName() + ResUtil.generateId();
        }

        // The arguments are always consulted for the cache, page and preload flags, because
        // onSaveInstanceState stores only the config.
        Bundle args = getArguments();
        if (args != null)
        {
            if (args.containsKey("bundle_key_need_cache"))
                this.mIsCached = args.getBoolean("bundle_key_need_cache");
            if (args.containsKey("bundle_key_is_page"))
                this.mIsPage = args.getBoolean("bundle_key_is_page");
            if (args.containsKey("bundle_key_preload"))
                this.mIsPreLoad = args.getBoolean("bundle_key_preload");
        }

        // Only non-preloaded pages are registered here. The cache flag tells the page manager
        // whether it should keep the page.
        if(mIsPage && !mIsPreLoad)
        {
            HybridCore.getInstance().getPageManager().pushPage(this, mPageId, mIsCached);
        }

        // Reset so that the next onResume calls onVisible regardless of Fragment.isVisible().
        mIsFirstRun = true;

        GMUBaseLayout gmuLayout = new GMUBaseLayout(getActivity());
        gmuLayout.setActivity(getActivity());

        mContainer = gmuLayout;

        // onCreateContentView must return a non-null view, because layout params are set on it
        // directly. The container passed in is the layout's content group, and the params are
        // LinearLayout params that fill it.
        mContentView = onCreateContentView(inflater, gmuLayout.getContent(), savedInstance);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        mContentView.setLayoutParams(params);
        gmuLayout.getContent().addView(mContentView);
        // Runs after the content view has been attached, so subclasses can already look up their
        // views here.
        onInitPage();

        GmuManager.getInstance().getMainGmuConfig();

        return mContainer;
    }

    @Override
    public boolean isCached()
    {
        return this.mIsCached;
    }

    @Override
    public boolean isPreLoad() {return this.mIsPreLoad;}

    @Override
    public void setPreLoad(boolean preloaded) {this.mIsPreLoad = preloaded;}

    @Override
    public void setCached(boolean isCached)
    {
        this.mIsCached = isCached;
    }

    /**
     * The id is fixed during onCreateView. setPageId can change it, but the page manager keeps
     * whatever id was used in pushPage.
     */
    @Override
    public String getPageId()
    {
        return mPageId;
    }

    @Override
    public void setPageId(String pageId)
    {
        mPageId = pageId;
    }

    /**
     * Only the config is saved. onCreateView restores the config and input parameters from it,
     * while the cache, page and preload flags come again from the arguments.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        if(savedInstanceState != null)
        {
            savedInstanceState.putParcelable("bundle_key_gmu_config", mGmuConfig);
        }
    }

    /**
     * Removes this fragment synchronously with commitNow, but only when the host is a
     * PageBaseActivity whose isStateEnable() is true. In every other case the call does nothing.
     */
    @Override
    public void close()
    {
        if (getActivity() != null &&
                getActivity() instanceof PageBaseActivity) {
            if (((PageBaseActivity) getActivity()).isStateEnable()) {
                FragmentManager manager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.remove(this);
                transaction.commitNow();
            }
        }

    }

    @Override
    public boolean isPage()
    {
        return this.mIsPage;
    }

    @Override
    public void setIsPage(boolean isPage) {
        this.mIsPage = isPage;
    }

    /**
     * The page manager decides what going back means. Nothing happens when it is null.
     */
    @Override
    public void onBackButtonClicked(View v)
    {
        PageManager pagemanager = HybridCore.getInstance().getPageManager();

        if(pagemanager != null) {
            pagemanager.backButtonClick();
        }
    }

    /**
     * Shows the back button only when the page manager reports that there is a page to return to,
     * and hides it otherwise.
     */
    public void restoreBackButton()
    {
        if(HybridCore.getInstance().getPageManager() != null)
        {
            boolean canBack = HybridCore.getInstance().getPageManager().canGoBack();

            if(getHeader() != null)
            {
                getHeader().getBackBtn().setVisibility(canBack ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * A PageBaseActivity host returns its header directly. Any other activity is asked by
     * reflection for a public no-argument getHeader() returning a NavBarLayout. A missing method,
     * a wrong return type, or no attached activity (the reflective call then throws and is caught)
     * all lead to a logged message or null.
     */
    public NavBarLayout getHeader()
    {

        if (getActivity() instanceof PageBaseActivity) {
            return ((PageBaseActivity) getActivity()).getHeader();
        }
        else {
            try {
                Class activityClass = getActivity().getClass();
                Method method = activityClass.getMethod("getHeader");
                Object header = method.invoke(getActivity());
                if(header != null && header instanceof NavBarLayout)
                    return (NavBarLayout)header;
            } catch (Exception e) {
                LogUtils.e("getHeader","自定义Activity没有实现NavBarLayout getHeader()方法!");
            }
        }
        return null;
    }

    /**
     * These status-bar delegates cast the host to PageBaseActivity, so they require that host
     * type.
     */
    public void setSystemBarTint(boolean on) {
        ((PageBaseActivity)getActivity()).setSystemBarTint(on);
    }

    public void setImmersiveMode(boolean on) {
        ((PageBaseActivity)getActivity()).setImmersiveMode(on);
    }

    public void setStatusBarHidden(boolean flag) {
        ((PageBaseActivity)getActivity()).setStatusBarHidden(flag);
    }

    public void setStausBarColor(int color) {
        ((PageBaseActivity)getActivity()).setStausBarColor(color);
    }

    public void setStausBarTextColor(int color) {
        ((PageBaseActivity)getActivity()).setStausBarTextColor(color);
    }

    /**
     * Like the status-bar delegates above, this requires a PageBaseActivity host.
     */
    public LinearLayout getFooter() {
        return ((PageBaseActivity) getActivity()).getFooter();
    }

    /**
     * Returns null before onCreateView and after onDestroyView has cleared the view hierarchy.
     */
    public View findViewById(int id){
        if(mContentView != null){
            return mContentView.findViewById(id);
        }else{
            return null;
        }
    }

    /**
     * The title is kept in mTitle so onVisible can restore it when a cached page is shown again,
     * even if no header exists right now.
     */
    public void setTitle(CharSequence title)
    {
        mTitle = title;
        if(getHeader()!=null){
            getHeader().setTitle(title);
        }
    }

    /**
     * Styles the shared header and status bar for this page, and only for a PageBaseActivity host.
     * Colors start from defaults (red background, white title and buttons, DST mode, alpha 255).
     * The main config overrides them, then this page's config, then the "navBarStyle" JSON in the
     * input parameters. The method then applies the colors, title, header visibility by
     * navBarType, status-bar visibility and text color, the four header buttons, and the search
     * object.
     */
    public void applyGmuConfigForTitleBar() {
        if(getActivity() instanceof PageBaseActivity) {

            // Reset to the "unset" value on every call. It is filled only when this page's own
            // config defines a background color, so getMainColor ignores the main config.
            mMainBackgroundColor = Integer.MIN_VALUE;
            int backgroundColor = Color.RED;
            int titleColor = Color.WHITE;
            int buttonColor = Color.WHITE;
            // DST keeps the destination pixels, so button images stay untinted unless a layer sets
            // another mode.
            PorterDuff.Mode mode = PorterDuff.Mode.DST;
            int alpha = 255;


            GmuConfig gmuConfig = GmuManager.getInstance().getMainGmuConfig();

            if (gmuConfig != null) {

                // Integer.MIN_VALUE is treated as "not set", so a layer changes a value only when
                // it defines it. The alpha value is read through the same color lookup.
                int mainColor = gmuConfig.getStyleColor("navigationbar", "backgroundColor");
                backgroundColor = (mainColor != Integer.MIN_VALUE) ? mainColor : backgroundColor;

                int mainTitleColor = gmuConfig.getStyleColor("navigationbar", "titleColor");
                titleColor = (mainTitleColor != Integer.MIN_VALUE) ? mainTitleColor : titleColor;

                int mainButtonColor = gmuConfig.getStyleColor("navigationbar", "buttonColor");
                buttonColor = (mainButtonColor != Integer.MIN_VALUE) ? mainButtonColor : buttonColor;

                int mainAlpha = gmuConfig.getStyleColor("navigationbar", "alpha");
                alpha = (mainAlpha != Integer.MIN_VALUE) ? mainAlpha : alpha;

                // Unlike the colors, the mode is overwritten by whatever getMode returns, even
                // when the main config has no mode entry.
                mode = gmuConfig.getMode("navigationbar", "buttonColorMode");
            }

            // This page's config overrides the main config. It also records its background color
            // for getMainColor, and it again overwrites the mode unconditionally.
            if(mGmuConfig != null){  // 设置到当前对象
                int backColor = mGmuConfig.getStyleColor("navigationbar", "backgroundColor");
                if (backColor != Integer.MIN_VALUE) {
                    mMainBackgroundColor = backColor;
                    backgroundColor = backColor;
                }

                int mainTitleColor = mGmuConfig.getStyleColor("navigationbar", "titleColor");
                if (mainTitleColor != Integer.MIN_VALUE)
                    titleColor = mainTitleColor;

                int mainButtonColor = mGmuConfig.getStyleColor("navigationbar", "buttonColor");
                if (mainButtonColor != Integer.MIN_VALUE)
                    buttonColor = mainButtonColor;

                int mainAlpha = mGmuConfig.getStyleColor("navigationbar", "alpha");
                if (mainAlpha != Integer.MIN_VALUE)
                    alpha = mainAlpha;

                mode = mGmuConfig.getMode("navigationbar", "buttonColorMode");
            }

            // "navBarStyle" holds a JSON object as a string. If it cannot be parsed, the
            // JSONException skips this whole layer. Colors are taken only when they start with '#'
            // and parse, so "#FF0000" becomes red while "red" is ignored, and a failed parse keeps
            // the earlier layer's color.
            if (mInputParam != null && mInputParam.has("navBarStyle")) {

                try {
                    String navigationBarStyleStr = mInputParam.optString("navBarStyle","");
                    JSONObject navigationBarStyle = new JSONObject(navigationBarStyleStr);

                    String backgroundColorStr = navigationBarStyle.optString("backgroundColor");
                    if (!TextUtils.isEmpty(backgroundColorStr) && backgroundColorStr.startsWith("#")) {
                        int backColor = Integer.MIN_VALUE;
                        try {
                            backColor = (Color.parseColor(backgroundColorStr));
                        } catch (Exception ex) {
                        }
                        if(backColor != Integer.MIN_VALUE)
                            backgroundColor = backColor;
                    }
                    String titleColorStr = navigationBarStyle.optString("titleColor");
                    if (!TextUtils.isEmpty(titleColorStr) && titleColorStr.startsWith("#")) {
                        int titleColorInt = Integer.MIN_VALUE;
                        try {
                            titleColorInt = Color.parseColor(titleColorStr);
                        } catch (Exception ex) {
                        }
                        if(titleColorInt != Integer.MIN_VALUE)
                            titleColor = titleColorInt;
                    }

                    // The back-button value is an icon name that is resolved through the icon
                    // directory. When a drawable loads, it replaces the button's background, the
                    // button text is cleared, and the name is remembered on the header.
                    String backButton = navigationBarStyle.optString("backButton");
                    if (!TextUtils.isEmpty(backButton)) {
                        if(getHeader() != null && getHeader().getBackBtn() != null){
                            String drawableFileName = GmuManager.getInstance().getGMUIconDirectory(backButton);
                            Drawable drawable = GmuUtils.getDrawable(getActivity(), drawableFileName);
                            if (drawable != null) {
                                getHeader().getBackBtn().setBackgroundDrawable(drawable);
                                getHeader().getBackBtn().setText(null);
                                getHeader().backButtonDrawableFileName = backButton;
                            }
                        }
                    }

                    String buttonColorStr = navigationBarStyle.optString("buttonColor");
                    if (!TextUtils.isEmpty(buttonColorStr) && buttonColorStr.startsWith("#")) {
                        int buttonColorInt = Integer.MIN_VALUE;
                        try {
                            buttonColorInt = Color.parseColor(buttonColorStr);
                        } catch (Exception ex) {
                        }
                        if(buttonColorInt != Integer.MIN_VALUE)
                            buttonColor = buttonColorInt;
                    }

                    String buttonModeStr = navigationBarStyle.optString("buttonColorMode");
                    if(!TextUtils.isEmpty(buttonModeStr)){

                        // A mode name that buttonModeMap does not know resets the mode to DST
                        // instead of keeping the earlier layer's mode.
                        PorterDuff.Mode temp = AppConfig.buttonModeMap.get(buttonModeStr);
                        if(temp != null){
                            mode = temp;
                        }else{
                            mode = PorterDuff.Mode.DST;
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


            // Forces the status bar visible first. The "statusBarHidden" input parameter further
            // down may hide it again.
            if(getActivity() instanceof PageBaseActivity)
            {
                setStatusBarHidden(false);
            }

            getHeader().setBackgroundColor(backgroundColor);
            getHeader().setTitleColor(titleColor);
            getHeader().setButtonColor(buttonColor, mode);
            // Alpha is given as 0–255 and converted to 0.0–1.0. For example, 128 becomes about
            // 0.502 and 255 becomes 1.0.
            getHeader().setAlpha((float)alpha*1.0f/255.0f);

            if(getActivity() instanceof PageBaseActivity){
                // The status-bar area follows the header's transparency only when its color is not
                // opaque black, 0xff000000.
                if(((PageBaseActivity)getActivity()).getBaseLayout().getStausBarColor()!=0xff000000){
                    ((PageBaseActivity) getActivity()).getBaseLayout().getStatusbarContent().setAlpha((float)alpha*1.0f/255.0f);
                }
            }

            if (mInputParam != null) {

                // Title source: the input "title", else the "bundle_key_gmu_title" argument. If
                // both are empty, the header keeps its current title.
                String title = mInputParam.optString("title");

                if(title == null || title.isEmpty())
                {
                    Bundle args = getArguments();

                    if(args != null && args.containsKey("bundle_key_gmu_title"))
                    {
                        title = args.getString("bundle_key_gmu_title");
                    }
                }

                if(!TextUtils.isEmpty(title)) {
                    setTitle(title);
                }

                // The subtitle goes straight to the header and is not stored in mSecondTitle, so
                // onVisible's restore does not include it.
                String subtitle = mInputParam.optString("subtitle", "");

                if(!TextUtils.isEmpty(subtitle)) {
                    getHeader().setSecondTitle(subtitle);
                }

            }

            JSONObject navigationBarMainGmu = null;
            JSONObject navigationBarGmu = null;

            if(gmuConfig != null){
                navigationBarMainGmu = gmuConfig.getNavigationBar();
            }

            if(mGmuConfig != null){
                navigationBarGmu = mGmuConfig.getNavigationBar();
            }




            // Precedence is input parameters, then this page's navigation bar, then the main
            // navigation bar, with -1 when none defines navBarType. pageDefaultHeaderStatus uses
            // the same order.
            int navBarType = -1;

            if(mInputParam != null && mInputParam.has("navBarType")){
                navBarType = mInputParam.optInt("navBarType",-1);
            }else if(navigationBarGmu != null && navigationBarGmu.has("navBarType")){
                navBarType = navigationBarGmu.optInt("navBarType",-1);
            }else if(navigationBarMainGmu != null && navigationBarMainGmu.has("navBarType")){
                navBarType = navigationBarMainGmu.optInt("navBarType",-1);
            }


            // Type 0 hides the header and its filler view and turns immersive mode on. Type 1
            // shows both with immersive off. Type 2 hides the header but keeps immersive off. Any
            // other value falls back to the "show" and "immersiveMode" settings. On API 18 and
            // below every branch turns immersive mode on.
            if(navBarType == 0){
                //启用全屏模式(隐藏标题栏和状态栏，沉侵式状态栏)
                getHeader().setVisibility(View.GONE);
                ((PageBaseActivity)getActivity()).getBaseLayout().getfillEmptyPostionView().setVisibility(View.GONE);

                if(Build.VERSION.SDK_INT > 18){

                    setImmersiveMode(true);

                    // The flag is inverted below, so its final value means "tint": with no setting
                    // it becomes true and the status bar takes the header background color. For
                    // example, disableSystemBarTint true gives false, and the status bar turns
                    // black.
                    boolean disable = false;
                    if(navigationBarGmu != null && navigationBarGmu.has("disableSystemBarTint")){
                        disable = navigationBarGmu.optBoolean("disableSystemBarTint");
                    }else if(navigationBarMainGmu != null && navigationBarMainGmu.has("disableSystemBarTint")){
                        disable = navigationBarMainGmu.optBoolean("disableSystemBarTint");
                    }

                    disable = !disable;

                    if(disable){
                        setStausBarColor(backgroundColor);
                    }else{
                        setStausBarColor(Color.BLACK);
                    }

                }else{
                    setImmersiveMode(true);
                }


            }else if(navBarType == 1){
                //标题栏和状态栏都需要显示
                getHeader().setVisibility(View.VISIBLE);
                ((PageBaseActivity)getActivity()).getBaseLayout().getfillEmptyPostionView().setVisibility(View.VISIBLE);


                if(Build.VERSION.SDK_INT > 18){
                    setImmersiveMode(false);


                    boolean disable = false;
                    if(navigationBarGmu != null && navigationBarGmu.has("disableSystemBarTint")){
                        disable = navigationBarGmu.optBoolean("disableSystemBarTint");
                    }else if(navigationBarMainGmu != null && navigationBarMainGmu.has("disableSystemBarTint")){
                        disable = navigationBarMainGmu.optBoolean("disableSystemBarTint");
                    }

                    disable = !disable;

                    if(disable){
                        setStausBarColor(backgroundColor);
                    }else{
                        setStausBarColor(Color.BLACK);
                    }

                }else{
                    setImmersiveMode(true);
                }


            }else if(navBarType == 2){
                getHeader().setVisibility(View.GONE);
                ((PageBaseActivity)getActivity()).getBaseLayout().getfillEmptyPostionView().setVisibility(View.GONE);


                if(Build.VERSION.SDK_INT > 18){

                    setImmersiveMode(false);


                    boolean disable = false;
                    if(navigationBarGmu != null && navigationBarGmu.has("disableSystemBarTint")){
                        disable = navigationBarGmu.optBoolean("disableSystemBarTint");
                    }else if(navigationBarMainGmu != null && navigationBarMainGmu.has("disableSystemBarTint")){
                        disable = navigationBarMainGmu.optBoolean("disableSystemBarTint");
                    }

                    disable = !disable;

                    if(disable){
                        setStausBarColor(backgroundColor);
                    }else{
                        setStausBarColor(Color.BLACK);
                    }

                }else{
                    setImmersiveMode(true);
                }


            }else{

                //判断显隐
                if (navigationBarGmu != null && navigationBarGmu.has("show")) {

                    boolean show = navigationBarGmu.optBoolean("show");

                    getHeader().setVisibility(show ? View.VISIBLE : View.GONE);
                    if(getActivity() instanceof PageBaseActivity){
                        ((PageBaseActivity) getActivity()).getBaseLayout().getfillEmptyPostionView().setVisibility(show ? View.VISIBLE : View.GONE);
                    }

                } else if (navigationBarMainGmu != null && navigationBarMainGmu.has("show")) {
                    boolean show = navigationBarMainGmu.optBoolean("show");
                    getHeader().setVisibility(show ? View.VISIBLE : View.GONE);
                    if(getActivity() instanceof PageBaseActivity){
                        ((PageBaseActivity) getActivity()).getBaseLayout().getfillEmptyPostionView().setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                } else {
                    getHeader().setVisibility(View.VISIBLE);
                    if(getActivity() instanceof PageBaseActivity){
                        ((PageBaseActivity) getActivity()).getBaseLayout().getfillEmptyPostionView().setVisibility(View.VISIBLE);
                    }
                }

                if (Build.VERSION.SDK_INT > 18) {


                    // Immersive mode follows the same page-then-main precedence and defaults to
                    // off.
                    if(navigationBarGmu != null && navigationBarGmu.has("immersiveMode")){

                        setImmersiveMode(navigationBarGmu.optBoolean("immersiveMode"));

                    }else if(navigationBarMainGmu != null && navigationBarMainGmu.has("immersiveMode")){

                        setImmersiveMode(navigationBarMainGmu.optBoolean("immersiveMode"));

                    }else{
                        setImmersiveMode(false);
                    }


                    // Here the starting value is true, so without any disableSystemBarTint setting
                    // the inversion yields false and the status bar turns black. Navigation bar
                    // types 0–2 default to the header color instead.
                    boolean disable = true;
                    if(navigationBarGmu != null && navigationBarGmu.has("disableSystemBarTint")){
                        disable = navigationBarGmu.optBoolean("disableSystemBarTint");
                    }else if(navigationBarMainGmu != null && navigationBarMainGmu.has("disableSystemBarTint")){
                        disable = navigationBarMainGmu.optBoolean("disableSystemBarTint");
                    }

                    disable = !disable;

                    if(disable){
                        setStausBarColor(backgroundColor);
                    }else{
                        setStausBarColor(Color.BLACK);
                    }

                } else {
                    setImmersiveMode(true);  // 沉侵式状态栏
                }

            }


            // org.json's getBoolean also accepts the strings "true" and "false". Any other value
            // is logged, and the status bar stays as set above.
            if (mInputParam != null && mInputParam.has("statusBarHidden")) {
                try {
                    boolean statusBarHidden = mInputParam.getBoolean("statusBarHidden");
                    if(getActivity() instanceof PageBaseActivity){
                        setStatusBarHidden(statusBarHidden);
                    }
                } catch (JSONException e) {
                    if(e.getMessage()!=null)
                        LogUtils.e(PageBaseFragment.class.getSimpleName(),e.getMessage());
                }
            }



            // Status-bar text color: the page's "statusBarStyle" first, then the main config's,
            // otherwise white. Only "black" and "white" are recognized. resetStausBarTextColor
            // repeats this rule, so both must change together.
            String gmuStatusBarStyle = "";
            String pageStatusBarStyle = "";

            if(gmuConfig != null){
                gmuStatusBarStyle = gmuConfig.getStyleValue("navigationbar","statusBarStyle");
            }

            if(mInputParam != null && mInputParam.has("statusBarStyle")){
                pageStatusBarStyle = mInputParam.optString("statusBarStyle","");
            }


            if("black".equals(pageStatusBarStyle)){  // 设置为黑色
                setStausBarTextColor(Color.BLACK);
            }else if("white".equals(pageStatusBarStyle)){  // 设置为白色
                setStausBarTextColor(Color.WHITE);
            }else if("black".equals(gmuStatusBarStyle)){  // 设置为黑色
                setStausBarTextColor(Color.BLACK);
            }else if("white".equals(gmuStatusBarStyle)){  // 设置为白色
                setStausBarTextColor(Color.WHITE);
            }else{
                setStausBarTextColor(Color.WHITE);  // 设置为默认白色
            }


            // Header buttons and the search box are configured only from this page's navigation
            // bar. Without that object the method stops here, and the buttons keep their previous
            // state.
            if(navigationBarGmu == null){
                return;
            }

            if (getHeader() != null) {

                // Indices 0–3 map to left 1, left 2, right 1 and right 2, read from the keys
                // left_item, left_item2, right_item and right_item2. The same index also selects
                // which drawable-name field on the header is updated.
                for(int i = 0 ; i < 4; i++) {
                    Button btn = null;
                    JSONObject btnData = null;

                    if (i == 0) {
                        btn = getHeader().getLeftBtn1();
                        btnData = navigationBarGmu.optJSONObject("left_item");
                    }
                    else if (i == 1) {
                        btn = getHeader().getLeftBtn2();
                        btnData = navigationBarGmu.optJSONObject("left_item2");
                    }
                    else if (i == 2) {
                        btn = getHeader().getRightBtn1();
                        btnData = navigationBarGmu.optJSONObject("right_item");
                    }
                    else if (i == 3) {
                        btn = getHeader().getRightBtn2();
                        btnData = navigationBarGmu.optJSONObject("right_item2");
                    }

                    if (btn != null && btnData != null) {

                        String icon = btnData.optString("icon");

                        String title = btnData.optString("title");

                        // Without an icon, a title makes a text-only button. With neither, the
                        // button is left as it was; onVisible has already hidden and cleared the
                        // buttons of cached pages.
                        if (TextUtils.isEmpty(icon)) {
                            if(TextUtils.isEmpty(title)){
                            }else{
                                btn.setVisibility(View.VISIBLE);
                                btn.setText(title);
                                btn.setBackgroundDrawable(null);
                            }
                        }
                        else {
                            btn.setVisibility(View.VISIBLE);
                            btn.setText("");

                            try {

                                if (icon.startsWith("base64://")) {  // icon名称的前面有 base64://前缀

                                    int index = "base64://".length();
                                    String iconstr = icon.substring(index);

                                    Bitmap bitmap = ImageTool.base64ToBitmap(iconstr);


                                    if (bitmap == null) {
                                        if(TextUtils.isEmpty(title)){
                                        }else{
                                            btn.setText(title);
                                            btn.setBackgroundDrawable(null);
                                        }
                                    }
                                    else {
                                        BitmapDrawable bd = new BitmapDrawable(bitmap);
                                        btn.setBackgroundDrawable(bd);
                                    }

                                    if (i == 0) {
                                        getHeader().leftButton1DrawableFileName = null;
                                    }
                                    else if (i == 1) {
                                        getHeader().leftButton2DrawableFileName = null;
                                    }
                                    else if (i == 2) {
                                        getHeader().rightButton1DrawableFileName = null;
                                    }
                                    else if (i == 3) {
                                        getHeader().rightButton2DrawableFileName = null;
                                    }
                                }else if(icon.startsWith("http://")|| icon.startsWith("https://")){

                                    requestImageFromService(icon, i,title);

                                }
                                else {
                                    // Any other icon value is a PNG name under the icon asset
                                    // directory; for example, "back" opens "<dir>/back.png".
                                    // AssetManager.open throws IOException for a missing file,
                                    // which lands in the catch below and hides the button.
                                    String iconfileName = String.format(GmuUtils.constructAssetName("gmu/gmu_icon") + "/%s.png", icon);
                                    InputStream resourceStream = null;
                                    resourceStream = getActivity().getApplicationContext().getAssets().open(iconfileName);

                                    if (resourceStream == null) {
                                        if(TextUtils.isEmpty(title)){
                                        }else{
                                            btn.setText(title);
                                            btn.setBackgroundDrawable(null);
                                        }
                                    }
                                    else {
                                        Drawable drawable = new BitmapDrawable(BitmapFactory.decodeStream(resourceStream));
                                        btn.setBackgroundDrawable(drawable);
                                    }

                                    if (i == 0) {
                                        getHeader().leftButton1DrawableFileName = icon;
                                    }
                                    else if (i == 1) {
                                        getHeader().leftButton2DrawableFileName = icon;
                                    }
                                    else if (i == 2) {
                                        getHeader().rightButton1DrawableFileName = icon;
                                    }
                                    else if (i == 3) {
                                        getHeader().rightButton2DrawableFileName = icon;
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                btn.setVisibility(View.GONE);
                            }
                        }

                        // The "action" string becomes the button tag that the click handlers read,
                        // as either a URL or pop-menu JSON. It is an empty string when "action" is
                        // absent.
                        btn.setTag(btnData.optString("action"));
                    } else if(btn != null && btnData == null) {
                        btn.setVisibility(View.GONE);
                        btn.setText("");
                        btn.setBackgroundDrawable(null);
                    }
                }
            }

            // Built only while no search object exists, so an object set explicitly through
            // save2GmuConfig takes precedence. Each key of the page style's "navigationbar.search"
            // object is copied as a string over the search object's keys.
            if (searchJsonObject == null){
                try{
                    JSONObject titleObject = navigationBarGmu.optJSONObject("title");
                    if(titleObject != null){
                        String type = titleObject.optString("type", "");
                        if(!TextUtils.isEmpty(type)) {
                            if ("search".equals(type)) {
                                searchJsonObject = titleObject.optJSONObject("search");
                                if(searchJsonObject != null) {
                                    if (mGmuConfig != null && mGmuConfig.getStyle() != null) {
                                        JSONObject style = mGmuConfig.getStyle().optJSONObject("navigationbar");
                                        if (style != null) {
                                            JSONObject searchStyle = style.optJSONObject("search");
                                            Iterator<String> keys = searchStyle.keys();
                                            while (keys.hasNext()) {
                                                String key = keys.next();
                                                String value = searchStyle.optString(key, "");
                                                searchJsonObject.put(key, value);
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Either this page's own configured header background color or Integer.MIN_VALUE. Read through
     * getMainColor.
     */
    private int mMainBackgroundColor = Integer.MIN_VALUE;


    /**
     * Starts a new thread for each remote icon. The loader receives the fragment, the icon URL,
     * the fallback title and the button index (0–3).
     */
    public void requestImageFromService(final String  icon,final int i,final String title) {

        new Thread(new PageBaseFragmentHeaderIconLoader(this, icon, title, i)).start();

    }


    /**
     * Empty default; pages that ignore the tab bar need not override it.
     */
    @Override
    public void setTabBarCallback(FragmentGroup.ITabBarCallback callback)
    {

    }

    /**
     * The container argument is the GMUBaseLayout's content group. savedInstanceState is the saved
     * state or, when that is absent, the arguments, as chosen in onCreateView.
     */
    protected abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Called once per view creation, after the content view has been added to the layout.
     */
    protected abstract void onInitPage();

    /**
     * Default no-op lifecycle and messaging hooks, which subclasses may override.
     */
    @Override
    public void prepareToClose()
    {

    }

    @Override
    public Object onMessage(String msg, Object info)
    {
        return null;
    }

    @Override
    public void refreshPage() {

    }

    @Override
    public Map<String, String> outputParams()
    {
        return null;
    }

    /**
     * Defaults to true; subclasses may override this to turn the page animation off.
     */
    @Override
    public boolean isEnableAnimation() {
        return true;
    }

    /**
     * Returns Integer.MIN_VALUE unless this page's config set a header background color during the
     * last applyGmuConfigForTitleBar.
     */
    public int getMainColor(){ return mMainBackgroundColor;}

    /**
     * Looks up the template key registered for this concrete class. An empty result turns off all
     * the InformationCollection reporting in the lifecycle methods below.
     */
    public String getTemplateGMUName(){
        String className = getClass().getName();
        return HybridCore.getInstance().getTemplateParser().getTemplateKeyName(className);
    }

    /**
     * Clearing mContainer makes the next onCreateView rebuild the layout. Only uncached pages are
     * popped from the page manager; cached pages stay registered after their view is gone.
     */
    @Override
    public void onDestroyView()
    {
        if (mContainer != null) {
            mContainer.removeAllViews();
            mContainer = null;
        }

        if (!mIsCached && mIsPage)
        {
            HybridCore.getInstance().getPageManager().popPage(this);
        }
        super.onDestroyView();
    }

    /**
     * Reports the page as opened. "web" and "jsnative" templates use an id derived from the
     * "startPage" URL and pass that URL as a parameter; they report nothing when there are no
     * input parameters. Other templates use mPageId with no parameters.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        String templateName = getTemplateGMUName();


        if(!TextUtils.isEmpty(templateName)){

            if("web".equals(templateName) || "jsnative".equals(templateName)){

                if(mInputParam!=null){
                    String url = mInputParam.optString("startPage");
                    String pageID = getWebJSNPageId(templateName, url);
                    if(InformationCollection.getInstance() != null){
                        Map<String, String> params = new HashMap();
                        params.put("url", url);
                        InformationCollection.getInstance().openPage(pageID, params);
                    }
                }

            }else{
                if(InformationCollection.getInstance() != null){

                    InformationCollection.getInstance().openPage(mPageId, null);
                }

            }


        }


    }



    /**
     * Hides the soft keyboard before teardown, then reports the page as closed. It uses the same
     * id rules as onActivityCreated, so opens and closes pair up.
     */
    @Override
    public void onDestroy() {

        if(getSoftInputAdapter() != null) {
            getSoftInputAdapter().hideSoftInputWindow();
        }

        super.onDestroy();

        String templateName = getTemplateGMUName();


        if(!TextUtils.isEmpty(templateName)){

            if("web".equals(templateName) || "jsnative".equals(templateName)){

                if(mInputParam!=null){
                    String url = mInputParam.optString("startPage");
                    String pageID = getWebJSNPageId(templateName, url);
                    if(InformationCollection.getInstance() != null){
                        Map<String, String> params = new HashMap();
                        params.put("url", url);
                        InformationCollection.getInstance().closePage(pageID, params);
                    }
                }



            }else{
                if(InformationCollection.getInstance() != null){

                    InformationCollection.getInstance().closePage(mPageId, null);
                }

            }


        }

    }

    /**
     * Calls onVisible on the first resume, or when Fragment.isVisible() is true (added, not
     * hidden, and with an attached view). A hidden cached page therefore stays untouched until
     * onHiddenChanged shows it.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        if (mIsFirstRun || isVisible()) {
            onVisible();
            mIsFirstRun = false;
        }

        String templateName = getTemplateGMUName();

        if(!TextUtils.isEmpty(templateName)){


            if("web".equals(templateName) || "jsnative".equals(templateName)){

                if(mInputParam!=null){
                    String url = mInputParam.optString("startPage");
                    String pageID = getWebJSNPageId(templateName, url);
                    if(InformationCollection.getInstance() != null){
                        InformationCollection.getInstance().onResume(getActivity(), pageID);
                    }
                }

            }else{
                if(InformationCollection.getInstance() != null){
                    InformationCollection.getInstance().onResume(getActivity(), mPageId);
                }

            }


        }


        // GmuManager.isAppBacked is a shared static flag. onStop sets it to 0 when the app has
        // left the foreground, and any page's onResume sets it back to 1. For example, going home
        // gives 0 and returning gives 1.
        try {
            if (GmuManager.isAppBacked == 0) {
                GmuManager.isAppBacked = 1;//app从后台切换到前台
            }
        } catch (Exception e) {
            ;
        }
    }
    /**
     * isAppForeground looks at the whole app, so moving between the app's own activities keeps the
     * flag at 1.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            if (GmuManager.isAppForeground(this.getActivity())) {
                GmuManager.isAppBacked = 1;
            } else {
                if (GmuManager.isAppBacked == 0) {

                } else {
                    GmuManager.isAppBacked = 0;//app从前台退到后台

                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Uncached pages always run onInVisible, which turns off the orientation listener, even when
     * Fragment.isVisible() is false. The pause report uses the same id rules as onResume.
     */
    @Override
    public void onPause()
    {
        super.onPause();

        if(isVisible() || !mIsCached){
            onInVisible();
        }

        String templateName = getTemplateGMUName();

        if(!TextUtils.isEmpty(templateName)){


            if("web".equals(templateName) || "jsnative".equals(templateName)){

                if(mInputParam!=null){
                    String url = mInputParam.optString("startPage");
                    String pageID = getWebJSNPageId(templateName, url);
                    if(InformationCollection.getInstance() != null){
                        InformationCollection.getInstance().onPause(getActivity(), pageID);
                    }
                }

            }else{
                if(InformationCollection.getInstance() != null){
                    InformationCollection.getInstance().onPause(getActivity(), mPageId);
                }

            }


        }

    }


    /**
     * Broadcasts go through LocalBroadcastManager, so only receivers in this process get them.
     * When the fragment is detached, the intent is dropped.
     */
    public void sendBroadcast(Intent intent) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        }
    }


    /**
     * The tag set by applyGmuConfigForTitleBar is passed unchanged to openGmu. A null tag means no
     * action was configured.
     */
    @Override
    public void onLeft2ButtonClicked(View v)
    {

        if(v.getTag() == null)
        {
            return;
        }

        String url = v.getTag().toString();

        GmuManager.getInstance().openGmu(getActivity(), url);
    }

    /**
     * Both left buttons share the same URL-opening behavior.
     */
    @Override
    public void onLeft1ButtonClicked(View v) {
        onLeft2ButtonClicked(v);
    }

    @Override
    public void onRight1ButtonClicked(View v) {

        if(v.getTag() == null)
        {
            return;
        }

        String tagStr = v.getTag().toString();

        if(!TextUtils.isEmpty(tagStr) && (tagStr.startsWith("gmu://") || tagStr.startsWith("http"))){
            String url = tagStr;
            GmuManager.getInstance().openGmu(getActivity(), url);
        }else{
            // popMenus
            try {

                // Expected shape: {"type":"popMenus","position":"...","items":[...]}. Red-point
                // markers come from the button's tag stored under the "tag_red_point" resource id
                // and must be a SparseParcelableArray.
                JSONObject root = new JSONObject(tagStr);
                if("popMenus".equals(root.optString("type"))){
                    String positionstr = root.optString("position");
                    // This requires mGmuConfig to be non-null; a config without style gives no popMenus style.
                    JSONObject style = mGmuConfig.getStyle() != null ? mGmuConfig.getStyle().optJSONObject("popMenus") : null;
                    JSONArray iteems = root.optJSONArray("items");
                    Bundle data = new Bundle();
                    data.putString("position",positionstr);
                    data.putString("style",style != null ? style.toString():"");
                    data.putString("items",iteems != null ?iteems.toString():"");

                    data.putSparseParcelableArray("redPoints", (SparseParcelableArray) v.getTag(ResUtil.getID(getActivity(),"tag_red_point")));
                    DialogFragment dialogFragment = (DialogFragment) Class.forName("com.wellebex.gmubase.widget.MenuDialogFragment").newInstance();
                    if(dialogFragment != null){
                        dialogFragment.setArguments(data);
                        dialogFragment.show(getActivity().getFragmentManager(), "popMenus");
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            // This event is sent for every non-URL tag, including an empty tag, JSON that fails to
            // parse, and other types.
            try {
                if(InformationCollection.getInstance() != null) {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("position", "navi_right_0");
                    InformationCollection.getInstance().sendEvent("enter_pop_menus", params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }


    /**
     * Same behavior as onRight1ButtonClicked except for the reported position "navi_right_1", so
     * both handlers must be changed together.
     */
    @Override
    public void onRight2ButtonClicked(View v) {

        if(v.getTag() == null)
        {
            return;
        }

        String tagStr = v.getTag().toString();

        if(!TextUtils.isEmpty(tagStr) && (tagStr.startsWith("gmu://") || tagStr.startsWith("http"))){
            String url = tagStr;
            GmuManager.getInstance().openGmu(getActivity(), url);
        }else{
            // popMenus
            try {

                JSONObject root = new JSONObject(tagStr);
                if("popMenus".equals(root.optString("type"))){
                    String positionstr = root.optString("position");
                    JSONObject style = mGmuConfig.getStyle() != null ? mGmuConfig.getStyle().optJSONObject("popMenus") : null;
                    JSONArray iteems = root.optJSONArray("items");
                    Bundle data = new Bundle();
                    data.putString("position",positionstr);
                    data.putString("style",style != null ? style.toString():"");
                    data.putString("items",iteems != null ?iteems.toString():"");

                    data.putSparseParcelableArray("redPoints", (SparseParcelableArray) v.getTag(ResUtil.getID(getActivity(),"tag_red_point")));
                    DialogFragment dialogFragment = (DialogFragment) Class.forName("com.wellebex.gmubase.widget.MenuDialogFragment").newInstance();
                    if(dialogFragment != null){
                        dialogFragment.setArguments(data);
                        dialogFragment.show(getActivity().getFragmentManager(), "popMenus");
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            try {
                if(InformationCollection.getInstance() != null) {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("position", "navi_right_1");
                    InformationCollection.getInstance().sendEvent("enter_pop_menus", params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Runs whenever the page is shown. For a cached page in a PageBaseActivity it restores the
     * title, subtitle and back button and hides and clears all four buttons, so the restyling that
     * follows shows only this page's configured buttons. It then sets up orientation handling,
     * records page info and marks the page visible. Preloaded and non-page fragments skip the
     * header work.
     */
    public void onVisible() {
        if ((getActivity() instanceof PageBaseActivity)) {
            if (HybridCore.getInstance().getPageManager().isCachedPage(this)) {
                if(!isPreLoad()){
                    if (getHeader() != null) {
                        getHeader().setTitle(mTitle);
                        getHeader().setSecondTitle(mSecondTitle);
                        restoreBackButton();
                        getHeader().getLeftBtn1().setVisibility(View.GONE);
                        getHeader().getLeftBtn2().setVisibility(View.GONE);
                        getHeader().getRightBtn1().setVisibility(View.GONE);
                        getHeader().getRightBtn2().setVisibility(View.GONE);
                        getHeader().getLeftBtn1().setText("");
                        getHeader().getLeftBtn2().setText("");
                        getHeader().getRightBtn1().setText("");
                        getHeader().getRightBtn2().setText("");
                    }
                }

            }

        }

        // This uses the private isPage field set in onCreateView, not mIsPage. The default title
        // view is restored before the config is applied, so a search title from another page does
        // not carry over.
        if(isPage && getHeader() != null && !isPreLoad()){
            getHeader().recoverDefaultTitleView();
        }


        if(isPage && !isPreLoad()) {
            applyGmuConfigForTitleBar();
        }


        // An orientation list supplied through setSupportScreenOrientationList takes precedence;
        // onVisible then only re-enables the listener. Otherwise the page config's
        // "supportScreenOrientation" entries are copied as given, without the normalization done
        // there. A missing or empty array leaves the current list and listener untouched.
        if(supportScreenGravitySensorFromJSAPI){
            enablePhoneOrientationEventListener();
        }
        else if(mGmuConfig != null && mGmuConfig.getConfig() != null) {
            JSONArray supportScreenOrientation = mGmuConfig.getConfig().optJSONArray("supportScreenOrientation");

            if (supportScreenOrientation != null && supportScreenOrientation.length() > 0) {
                supportScreenOrientationList.clear();
                for (int i = 0; i < supportScreenOrientation.length(); i++) {
                    supportScreenOrientationList.add(supportScreenOrientation.optString(i, "error"));
                }

                if (phoneOrientationEventListener == null) {
                    phoneOrientationEventListener = new PhoneOrientationEventListener(getActivity(), SensorManager.SENSOR_DELAY_NORMAL);

                    if (phoneOrientationEventListener.canDetectOrientation()) {
                        phoneOrientationEventListener.enable();
                    } else {
                        System.out.println("角度旋转：手机不支持");
                    }
                }

                enablePhoneOrientationEventListener();
            }
        }

        // Equivalent to "no listener, or the device cannot detect orientation". Only then is the
        // fixed orientation applied.
        if((phoneOrientationEventListener == null) || (phoneOrientationEventListener != null && !phoneOrientationEventListener.canDetectOrientation())) {
            if(screenOrientationFromJSAPI != null) {
                changeScreenOrientation(screenOrientationFromJSAPI);
            }
        }

        // Records a page-info entry for the page manager. A start page under "<sandbox>/stream/"
        // loses that prefix plus three further path segments. For example,
        // "<sandbox>/stream/a/b/c/index.html" becomes "index.html". Any exception keeps the full
        // URL.
        if(isPage && !isPreLoad() && mInputParam != null && !TextUtils.isEmpty(mPageId)) {
            PageInfoItem pageBean = new PageInfoItem();
            pageBean.setPageid(mPageId);

            String startPage = mInputParam.optString("startPage");

            try {
                String streamString = GmuUtils.getSandBoxPathNoSlash() + "/stream/";

                if (!TextUtils.isEmpty(startPage) && startPage.contains(streamString)) {
                    int begin = startPage.indexOf("/", streamString.length());
                    begin = startPage.indexOf("/", begin + 1);
                    begin = startPage.indexOf("/", begin + 1);

                    startPage = startPage.substring(begin + 1);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            pageBean.setUrl(startPage);

            // The origin URL is read from the arguments rather than from mGmuUrl. The GMU name is
            // resolved only when that URL is non-empty.
            Bundle args = getArguments();
            if (args != null) {
                String gmuurl = args.getString("bundle_key_origin_gmu_url");
                pageBean.setGmuurl(gmuurl);

                if(!TextUtils.isEmpty(gmuurl))
                    pageBean.setGmuname(GmuManager.getInstance().getGmuName(gmuurl));
            }


            HybridCore.getInstance().getPageManager().recordInfo(pageBean);
        }

        // Preloaded pages are never marked visible, so isPageVisible stays false for them.
        if(!mIsPreLoad) {
            mIsVisible = true;
        }

    }



    /**
     * Stops orientation tracking and clears the visible flag. The last requested orientation stays
     * in effect.
     */
    public void onInVisible() {

        disablePhoneOrientationEventListener();

        mIsVisible = false;
    }

    public boolean isPageVisible() {
        return mIsVisible;
    }

    /**
     * When the fragment is hidden: it turns invisible, is hidden in the page manager, and the soft
     * keyboard is closed. When shown: the page manager's showPage runs before onVisible restyles
     * the header. Only page fragments notify the page manager.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {

            onInVisible();

            if(mIsPage){
                HybridCore.getInstance().getPageManager().hidePage(this);
            }

        }else {

            if(mIsPage){
                HybridCore.getInstance().getPageManager().showPage(this);
            }

            onVisible();
        }


        if (hidden) {
            GlobalLayoutForSoftInputDisplayedAdapter adapter = getSoftInputAdapter();
            if (adapter != null) {
                adapter.hideSoftInputWindow();
            }
        }

    }
    
    /**
     * Returns null when the host is not a PageBaseActivity or the fragment is detached.
     */
    public GlobalLayoutForSoftInputDisplayedAdapter getSoftInputAdapter() {
        FragmentActivity activity = getActivity();
        if (activity instanceof PageBaseActivity) {
            return ((PageBaseActivity) activity).getSoftInputAdapter();
        }
        return null;
    }

    /**
     * Does nothing for hosts that are not a PageBaseActivity.
     */
    public void registerInputDisplayAdapter() {
        if (getActivity() instanceof PageBaseActivity) {
            ((PageBaseActivity) getActivity()).registerInputDisplayAdapter();
        }
    }


    /**
     * Writes a header setting into this page's config so that the next applyGmuConfigForTitleBar
     * picks it up. A null key or missing config is ignored, as is any key not listed here.
     * "backgroundColor" and "alpha" need a String value, and "show" needs a Boolean. "title" and
     * "subtitle" also refresh mInputParam.
     */
    public void save2GmuConfig(String key, Object value) {

        if(key == null){
            return;
        }

        if(mGmuConfig == null){
            return;
        }

        if(key.equals("title")){

            mGmuConfig.setStringValue("inputParams","title", value);

            mInputParam = mGmuConfig.getByKey("inputParams");

        }else if(key.equals("subtitle")){

            mGmuConfig.setStringValue("inputParams","subtitle", value);

            mInputParam = mGmuConfig.getByKey("inputParams");


        }else if(key.equals("backgroundColor")){

            mGmuConfig.setStringValue("style","navigationbar","backgroundColor", (String)value);

        }else if(key.equals("left_item")){

            // The first call fills left_item, and later calls go to left_item2. For example, a
            // third call overwrites left_item2. Right items follow the same rule.
            if(mGmuConfig.getStringValue("navigationbar","left_item") == null){
                mGmuConfig.setStringValue("navigationbar","left_item", value);
            }else{
                mGmuConfig.setStringValue("navigationbar","left_item2", value);
            }


        }else if(key.equals("right_item")){

            if(mGmuConfig.getStringValue("navigationbar","right_item") == null){
                mGmuConfig.setStringValue("navigationbar","right_item", value);
            }else{
                mGmuConfig.setStringValue("navigationbar","right_item2", value);
            }

        }else if(key.equals("search")){  //更新搜索框控件内容

            // A null value clears the explicit search object, so the next restyle rebuilds it from
            // config. Any other value must be a JSONObject.
            if(value == null) {
                mIsCustomForceCfg = false;
                searchJsonObject = null;

            } else {
                mIsCustomForceCfg = true;
                searchJsonObject=(JSONObject) value;
            }
        }else if(key.equals("alpha")){
            if(value != null){
                mGmuConfig.setStringValue("style","navigationbar","alpha", (String)value);
            }
        }else if(key.equals("show")){

            if(value != null) {
                mGmuConfig.setStringValue("navigationbar", "show", (Boolean)value);
            }
        }else if(key.equals("statusBarStyle")){

            if(value != null) {
                mGmuConfig.setStringValue("inputParams","statusBarStyle", value);
            }

        }
        else if(key.equals("statusBarHidden")){

            if(value != null) {
                mGmuConfig.setStringValue("inputParams","statusBarHidden", value);
            }

        }else if(key.equals("navBarType")){

            if(value != null){
                mGmuConfig.setStringValue("inputParams","navBarType", value);
            }

        }else if(key.equals("navBarStyle")){

            if(value != null){
                mGmuConfig.setStringValue("inputParams","navBarStyle", value);
            }

        }

    }

    /**
     * Handles fewer keys than save2GmuConfig. For the item keys it writes to the second slot first
     * whenever that slot has a value, the reverse of the order save2GmuConfig fills them. All
     * other keys are ignored.
     */
    public void save2RemoveGmuConfig(String key, Object value) {

        if(key == null){
            return;
        }

        if(mGmuConfig == null){
            return;
        }

        if(key.equals("title")){

            mGmuConfig.setStringValue("inputParams","title", value);

            mInputParam = mGmuConfig.getByKey("inputParams");

        }else if(key.equals("subtitle")){

            mGmuConfig.setStringValue("inputParams","subtitle", value);

            mInputParam = mGmuConfig.getByKey("inputParams");


        }else if(key.equals("backgroundColor")){

            mGmuConfig.setStringValue("style","navigationbar","backgroundColor", (String)value);

        }else if(key.equals("left_item")){

            if(mGmuConfig.getStringValue("navigationbar","left_item2") != null){
                mGmuConfig.setStringValue("navigationbar","left_item2", value);
            }else{
                mGmuConfig.setStringValue("navigationbar","left_item", value);
            }


        }else if(key.equals("right_item")){

            if(mGmuConfig.getStringValue("navigationbar","right_item2") != null){
                mGmuConfig.setStringValue("navigationbar","right_item2", value);
            }else{
                mGmuConfig.setStringValue("navigationbar","right_item", value);
            }

        }else if(key.equals("search")){  //更新搜索框控件内容
            if(value == null){
                mIsCustomForceCfg = false;
                searchJsonObject = null;
            }else{
                mIsCustomForceCfg = true;
                searchJsonObject=(JSONObject) value;
            }
        }

    }

    /**
     * "landscape_left" maps to SCREEN_ORIENTATION_REVERSE_LANDSCAPE and "landscape_right" to
     * SCREEN_ORIENTATION_LANDSCAPE. Portrait shows the navigation keys, and the landscape modes
     * try to hide them. Unknown names, or no attached activity, change nothing.
     */
    private void changeScreenOrientation(String orientationType) {
        if (getActivity() != null) {
            if ("portrait".equals(orientationType)) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                showVirtualKey(getActivity());
            }
            else if ("landscape_left".equals(orientationType)) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                hideVirtualKey(getActivity());
            }
            else if ("landscape_right".equals(orientationType)) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                hideVirtualKey(getActivity());
            }
        }
    }

    /**
     * The listener installed on the decor view replaces any earlier system-UI visibility listener,
     * including the one set by showVirtualKey.
     */
    public void hideVirtualKey(Activity activity) {
        if(supportHideVirtualKey) {
            ScreenUtils.hideNavKey(activity);
            activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new PageBaseFragmentHideNavKeyListener(this, activity));
        }
        else {
            showVirtualKey(activity);
        }
    }

    /**
     * Shows the navigation keys, re-applies the status-bar text color, and swaps in the show-side
     * visibility listener.
     */
    public void showVirtualKey(Activity activity) {
        ScreenUtils.showNavKey(activity);
        resetStausBarTextColor();

        activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new PageBaseFragmentShowNavKeyListener(this, activity));
    }


    /**
     * Applies the same text-color precedence as applyGmuConfigForTitleBar: page "statusBarStyle",
     * then the main config, then white.
     */
    public void resetStausBarTextColor(){

        String gmuStatusBarStyle = "";
        String pageStatusBarStyle = "";


        GmuConfig gmuConfig = GmuManager.getInstance().getMainGmuConfig();
        if(gmuConfig != null){
            gmuStatusBarStyle = gmuConfig.getStyleValue("navigationbar","statusBarStyle");
        }

        if(mInputParam != null && mInputParam.has("statusBarStyle")){
            pageStatusBarStyle = mInputParam.optString("statusBarStyle","");
        }


        if("black".equals(pageStatusBarStyle)){  // 设置为黑色
            setStausBarTextColor(Color.BLACK);
        }else if("white".equals(pageStatusBarStyle)){  // 设置为白色
            setStausBarTextColor(Color.WHITE);
        }else if("black".equals(gmuStatusBarStyle)){  // 设置为黑色
            setStausBarTextColor(Color.BLACK);
        }else if("white".equals(gmuStatusBarStyle)){  // 设置为白色
            setStausBarTextColor(Color.WHITE);
        }else{
            setStausBarTextColor(Color.WHITE);  // 设置为白色
        }
    }


    /**
     * Disables the listener only when the device can detect orientation, since it was only enabled
     * in that case. The valid flag is cleared alongside.
     */
    public void disablePhoneOrientationEventListener() {
        if(phoneOrientationEventListener != null) {
            if (phoneOrientationEventListener.canDetectOrientation()) {
                phoneOrientationEventListener.disable();

                mIsOrientationEventListenerValid = false;
            }
        }
    }

    /**
     * Safe to call repeatedly, because enabling an already enabled listener keeps it running.
     * Without a listener, or on a device without detection, nothing happens.
     */
    public void enablePhoneOrientationEventListener() {
        if (phoneOrientationEventListener != null) {
            if (phoneOrientationEventListener.canDetectOrientation()) {
                phoneOrientationEventListener.enable();
                mIsOrientationEventListenerValid = true;
            }
        }
    }

    public boolean isPhoneOrientationEventListenerValid() {

        return mIsOrientationEventListenerValid;
    }

    /**
     * Defaults computed once by pageDefaultHeaderStatus. Both stay false when the bundle carried
     * no config.
     */
    private boolean mDefalutHasStausbar = false;
    private boolean mDefaultHasHeader = false;

    /**
     * Mirrors the navBarType rules of applyGmuConfigForTitleBar without touching any view. Type 0
     * gives neither header nor status bar, type 1 gives both, and type 2 gives only the status
     * bar. Otherwise the header follows "show" (default true) and the status bar is the inverse of
     * "immersiveMode" (default true). For example, a main config with immersiveMode true gives no
     * default status bar.
     */
    private void pageDefaultHeaderStatus(){

        GmuConfig gmuConfig = GmuManager.getInstance().getMainGmuConfig();
        JSONObject navigationBarMainGmu = null;
        JSONObject navigationBarGmu = null;

        if(gmuConfig != null){
            navigationBarMainGmu = gmuConfig.getNavigationBar();
        }

        if(mGmuConfig != null){
            navigationBarGmu = mGmuConfig.getNavigationBar();
        }

        int navBarType = -1;
        if(mInputParam != null && mInputParam.has("navBarType")){
            navBarType = mInputParam.optInt("navBarType",-1);
        }else if(navigationBarGmu != null && navigationBarGmu.has("navBarType")){
            navBarType = navigationBarGmu.optInt("navBarType",-1);
        }else if(navigationBarMainGmu != null && navigationBarMainGmu.has("navBarType")){
            navBarType = navigationBarMainGmu.optInt("navBarType",-1);
        }


        if(navBarType == 0){
            //启用全屏模式(隐藏标题栏和状态栏，沉侵式状态栏)

            mDefaultHasHeader = false;
            mDefalutHasStausbar = false;

        }else if(navBarType == 1){

            mDefaultHasHeader = true;
            mDefalutHasStausbar = true;

        }else if(navBarType == 2){

            mDefaultHasHeader = false;
            mDefalutHasStausbar = true;

        }else{

            if(navigationBarGmu != null && navigationBarGmu.has("show")) {

                mDefaultHasHeader =  navigationBarGmu.optBoolean("show");

            } else if (navigationBarMainGmu != null && navigationBarMainGmu.has("show")) {
                mDefaultHasHeader = navigationBarMainGmu.optBoolean("show");
            } else {
                mDefaultHasHeader = true;
            }


            if(navigationBarGmu != null && navigationBarGmu.has("immersiveMode")){

                mDefalutHasStausbar = !navigationBarGmu.optBoolean("immersiveMode");

            }else if(navigationBarMainGmu != null && navigationBarMainGmu.has("immersiveMode")){

                mDefalutHasStausbar = !navigationBarMainGmu.optBoolean("immersiveMode");

            }else{

                mDefalutHasStausbar = true;

            }



        }


    }

    public boolean getDefaultHasStatusBar(){  // 默认是否有状态栏
        return mDefalutHasStausbar;
    }

    public boolean getDefaultHasHeader(){  // 默认是否有标题栏
        return mDefaultHasHeader;
    }
    /**
     * Separate from mIsPage. It is set only in onCreateView from the bundle, and onVisible reads
     * it.
     */
    private boolean isPage = true;
    /**
     * Origin GMU URL taken from the bundle in onCreateView. Empty when the bundle had none.
     */
    private String mGmuUrl = "";

    /**
     * True from view creation until the first onResume has run onVisible.
     */
    public boolean isFirstRun() {
        return mIsFirstRun;
    }


    public String getWebJSNPageId(String templateName, String startPage){
        String result = "";
        try {
            URI url = new URI(startPage);
            if(url.getPath().contains(".vhost.light.com")){
                result = templateName+"_"+url.getPath().substring(url.getPath().indexOf("/"));
            }else if(url.getPath().startsWith("/")){
                result = templateName+"_"+url.getPath();
            }else{
                result = templateName+"_/"+url.getPath();
            }

            if(url.getFragment() != null){
                result = result + "#" + url.getFragment();
            }

        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return result;
    }
    // 获取引导页
    public View GetGuidePage()
    {
        // Default is no guide page; subclasses may override this to supply one.
        return null;
    }
}
