/*
 * A preference-screen fragment that takes part in the hybrid page stack. When its arguments mark
 * it as a page, and it is not preloaded, it registers with the PageManager as its view is created.
 * If it is also uncached, it unregisters when the view is destroyed. Its title and header buttons
 * live in the host PageBaseActivity's NavBarLayout, which it reaches by casting getActivity(), so
 * header methods need that activity attached. onHiddenChanged clears the header when hidden and
 * restores titles and the back button when shown. Many IHybridPage callbacks are left empty or
 * return null.
 */
package com.wellebex.gmubase.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.PageManager;

import java.util.Map;

public class BasePreferenceFragment extends PreferenceFragmentCompat implements IHybridPage {

    /**
     * Id handed to pushPage; stays null unless setPageId runs before the view is created.
     */
    protected String mPageId                = null;
    /**
     * Defaults to true, so onDestroyView only pops the page when the caller passes
     * bundle_key_need_cache as false.
     */
    protected boolean mIsCached             = true;
    protected boolean mIsPreload			= false;
    protected boolean mIsPage               = false;

    protected CharSequence mTitle;
    protected CharSequence mSecondTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each flag is overwritten only when its key is present in the arguments, so a missing key
        // keeps the field's default.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("bundle_key_need_cache")) {
                mIsCached = args.getBoolean("bundle_key_need_cache");
            }
            if (args.containsKey("bundle_key_is_page")) {
                mIsPage = args.getBoolean("bundle_key_is_page");
            }
            if (args.containsKey("bundle_key_preload")) {
                mIsPreload = args.getBoolean("bundle_key_preload");
            }
        }
        // A preloaded page is not pushed here, so it is not in the manager until something else
        // adds it.
        if (mIsPage && !mIsPreload) {
            PageManager pageManager = HybridCore.getInstance().getPageManager();
            pageManager.pushPage(this, mPageId, mIsCached);
        }
        return view;
    }

    /**
     * Shows the back button only when the manager holds more than one page the user can go back
     * through; uses the host activity's header, so the fragment must be attached.
     */
    public void restoreBackButton() {
        PageManager pageManager = HybridCore.getInstance().getPageManager();
        if (pageManager == null) {
            return;
        }
        int count = 0;

        // Non-Fragment pages always count; Fragment pages count only while not hidden.
        for (int i = 0; i < pageManager.getPageCount(); i++) {
            Object page = pageManager.getPageAt(i);
            if (!(page instanceof Fragment) || !((Fragment)page).isHidden()) {
                count++;
            }
        }
        boolean showBack;
        // For example, three visible pages show the back button, and one visible page hides it.
        if (count > 2) {
            showBack = true;
        } else if (count == 2) {
            Object firstPage = pageManager.getPageAt(0);
            Object secondPage = pageManager.getPageAt(1);

            // With exactly two visible pages, pages in different activities show back, while pages
            // in the same activity show it only if both are Fragments. The check reads indices 0
            // and 1 of the manager, not necessarily the two pages counted as visible.
            showBack = pageManager.getContainerActivity(firstPage) == pageManager.getContainerActivity(secondPage) ? (firstPage instanceof Fragment && secondPage instanceof Fragment) : true;
        } else {
            showBack = false;
        }

        getHeader().getBackBtn().setVisibility(showBack ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    }

    public NavBarLayout getHeader() {
        // Throws ClassCastException if the host is not a PageBaseActivity.
        return ((PageBaseActivity)getActivity()).getHeader();
    }

    public LinearLayout getFooter() {
        return ((PageBaseActivity)getActivity()).getFooter();
    }

    public void setTitle(CharSequence title) {
        // Kept so onVisible can put this title back after another page has used the header.
        mTitle = title;
        getHeader().setTitle(title);
    }

    @Override
    public boolean isCached() {
        return mIsCached;
    }

    @Override
    public void setCached(boolean cache) {
        mIsCached = cache;
    }


    @Override
	public void setPreLoad(boolean isPreLoad) {
		mIsPreload = isPreLoad;
	}

	@Override
	public boolean isPreLoad() {
		return mIsPreload;
	}

    @Override
    public void setIsPage(boolean isPage) {
    }

    @Override
    public boolean isEnableAnimation() {
        return true;
    }

    @Override
    public boolean isPage() {
        return false;
    }

    @Override
    public String getPageId() {
        return mPageId;
    }

    @Override
    public void setPageId(String pageId) {
        mPageId = pageId;
    }


    @Override
    public void close() {
        // Removal is committed only when the host is a PageBaseActivity whose isStateEnable
        // returns true; otherwise the call does nothing.
        if (getActivity() != null && getActivity() instanceof PageBaseActivity && ((PageBaseActivity) getActivity()).isStateEnable()) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.remove(BasePreferenceFragment.this);
            transaction.commit();
        }
    }

    @Override
    public void refreshPage() {
    }

    @Override
    public Map<String, String> outputParams() {
        return null;
    }

    @Override
    public void prepareToClose() {

    }

    @Override
    public Object onMessage(String cmd, Object param) {
        return null;
    }

    @Override
    public void onLeft1ButtonClicked(View view) {
    }

    @Override
    public void onLeft2ButtonClicked(View view) {
    }

    @Override
    public void onRight1ButtonClicked(View view) {
    }

    @Override
    public void onRight2ButtonClicked(View view) {
    }

    @Override
    public void onBackButtonClicked(View view) {
        PageManager pageManager = HybridCore.getInstance().getPageManager();
        if (pageManager != null) {
            pageManager.backButtonClick();
        }
    }

    @Override
    public void setTabBarCallback(FragmentGroup.ITabBarCallback callback) {

    }

    /**
     * mSecondTitle is never assigned in this class, so the second title is set to null unless a
     * subclass fills it in.
     */
    public void onVisible() {
        getHeader().setTitle(mTitle);
        getHeader().setSecondTitle(mSecondTitle);

        restoreBackButton();
    }

    public void onInVisible() {
        // Hides all five header buttons so the next visible page starts from a bare header.
        getHeader().getBackBtn().setVisibility(View.GONE);
        getHeader().getLeftBtn1().setVisibility(View.GONE);
        getHeader().getLeftBtn2().setVisibility(View.GONE);
        getHeader().getRightBtn1().setVisibility(View.GONE);
        getHeader().getRightBtn2().setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            // isPage() here is this class's override, which returns false, so only onInVisible or
            // onVisible runs unless a subclass overrides isPage.
            if (isPage()) {
                HybridCore.getInstance().getPageManager().hidePage(this);
            }
            onInVisible();
        } else {
            if (isPage()) {
                HybridCore.getInstance().getPageManager().showPage(this);
            }
            onVisible();
        }
    }

    @Override
    public void onDestroyView() {
        // Cached pages, and fragments not created as pages, remain in the manager after their view
        // is gone.
        if (!mIsCached && mIsPage) {
            HybridCore.getInstance().getPageManager().popPage(this);
        }
        super.onDestroyView();
    }
}
