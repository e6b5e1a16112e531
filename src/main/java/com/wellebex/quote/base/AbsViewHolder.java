/*
 * Base for view holders that inflate a layout without attaching it and then let subclasses bind
 * views in initView; callers attach or detach the root with addToParent and removeFromParent. A
 * holder can also observe the hosting activity's lifecycle when its context is an
 * AbstractBaseActivity, and it stops observing on destroy. Subclasses supply the layout id and the
 * view setup; show, hide and pre-initView argument hooks are optional.
 */
package com.wellebex.quote.base;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.wellebex.business.base.AbstractBaseActivity;

import org.jetbrains.annotations.NotNull;

public abstract class AbsViewHolder implements LifecycleObserver {
    protected Context context;
    protected ViewGroup parent;
    protected View rootView;

    //是否第一次可见
    private boolean firstTime = true;
    private String simpleName = getClass().getSimpleName();

    public AbsViewHolder(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
        // Inflating against parent with attachToRoot false gives the root the parent's layout
        // params without adding it. getLayoutId and initView run inside this constructor, before
        // the subclass's own field initializers have run.
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), this.parent, false);
        initView();
    }

    public AbsViewHolder(Context context, ViewGroup parent, Object... objects) {
        // prepareArgs runs before context and parent are assigned, so overrides must not use those
        // fields.
        prepareArgs(objects);

        this.context = context;
        this.parent = parent;

        rootView = LayoutInflater.from(context).inflate(getLayoutId(), this.parent, false);
        initView();
    }

    /**
     * 提供在initView之前调用的args接口
     */
    protected void prepareArgs(Object... args) {

    }

    protected View findView(int id) {
        return rootView.findViewById(id);
    }

    public View getRootView() {
        return rootView;
    }

    protected abstract int getLayoutId();

    public abstract void initView();

    public void onShow() {

    }

    public void onHide() {

    }

    public void addToParent() {
        if (parent != null && rootView != null) {
            parent.addView(rootView);
        }
    }

    public void removeFromParent() {
        // Removes the root from whatever parent currently holds it, which need not be the parent
        // passed to the constructor.
        ViewParent p = rootView.getParent();
        if (p != null) {
            ((ViewGroup) p).removeView(rootView);
        }
    }

    protected boolean isFirstTime() {
        // Returns true only on the first call and false on every later call, which lets a subclass
        // run one-time work.
        if (firstTime) {
            firstTime = false;
            return true;
        }
        return false;
    }

    /**
     * 需要注册lifecycle则调用此方法
     */
    public void registerLifecycle() {
        // Any other kind of context is silently skipped, so no lifecycle callbacks arrive.
        if (context instanceof AbstractBaseActivity) {
            ((AbstractBaseActivity) context).getLifecycle().addObserver(this);
        }
    }

    public void unregisterLifecycle() {
        if (context instanceof AbstractBaseActivity) {
            ((AbstractBaseActivity) context).getLifecycle().removeObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(@NotNull LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(@NotNull LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(@NotNull LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(@NotNull LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(@NotNull LifecycleOwner owner) {
        // Removing the observer on destroy means the activity's lifecycle no longer references
        // this holder.
        unregisterLifecycle();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(@NotNull LifecycleOwner owner) {
    }

    public static boolean isActivityGone(Activity activity) {
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older versions rely on the null
        // and isFinishing checks alone.
        if (activity == null || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
            return true;
        }
        return false;
    }

}
