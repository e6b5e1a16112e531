/*
 * Singleton page switcher that shows one BaseView at a time inside a LinearLayout container. A
 * page id is looked up in ViewMapping to get a view class; an instance is reused from a cache
 * keyed by the class's simple name or built reflectively with (Context, String, Bundle), and its
 * root view replaces the container's content. Page ids are sorted into detail, trade and tab sets;
 * showPage pushes each shown id onto the matching back stack and goBack pops it to find the
 * previous page. Observers receive the new page id on each switch. setContainer must run before
 * attachActivity or showPage, which both use the container.
 */
package com.wellebex.business.home.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.wellebex.business.base.BaseView;
import com.wellebex.business.utils.BaseModuleTools;
import com.wellebex.business.utils.MemoryManager;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.gmubase.utils.StatusBarUitl;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.Stack;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 页面容器
 *
 */
public class UiManager extends Observable {

    private static final String TAG = "UiManager1";

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static UiManager instance = new UiManager();

    // 缓存View
    @SuppressWarnings("unchecked")
    final static private Map<String, BaseView> viewCache;
    static {
        // The cache type is fixed once, from the memory check made when the class loads; later
        // changes in memory do not switch it.
        if (MemoryManager.isMemoryEnough()) {
            viewCache = new HashMap<>();
        } else {
            viewCache = new SoftReferenceMap();
        }
    }

    // 当前页面
    private BaseView currentView;

    // 详情类型页面
    private Set<String> detailPageIds = new HashSet<>();

    // 交易类型页面
    private Set<String> tradePageIds = new HashSet<>();

    // Tab 类型页面
    private Set<String> tabPageIds = new HashSet<>();

    // Tab 页面返回栈
    private Stack<String> tabBackStack = new Stack<>();

    // 详情页面返回到上一级详情页面
    private Stack<String> detailBackStack = new Stack<>();

    // 交易页面返回栈
    private Stack<String> tradeBackStack = new Stack<>();

    // 切换前的页面Id
    private String previousPageId = "1-4";

    /**
     * getConditionList returns this list itself, so callers share and edit the same instance.
     */
    private List<Object> conditionList = new ArrayList<>();

    private Context context;

    /**
     * Set by setContainer; each page switch empties it and adds the new page's root view.
     */
    private LinearLayout container;

    private Class<? extends BaseView> viewClass;

    /**
     * singleton
     */
    private UiManager() {
        // 添加tab页面
        tabPageIds.add("1-4");
        // An id added to none of the three sets is still filed as a tab page by showPage and
        // goBack.
        tabPageIds.add("2-20-1");
        tabPageIds.add("1-7");
        tabPageIds.add("2-31");
        tabPageIds.add("2-32");
        tabPageIds.add("2-33");
        tabPageIds.add("2-36");
        tabPageIds.add("2-34");
        tabPageIds.add("2-35");
        tabPageIds.add("2-22");

        // 添加详情页面
        detailPageIds.add("1-21-31");
        // Lookups are exact string matches, so "1-21-31" is a detail page even though "1-21" is a
        // trade page.
        detailPageIds.add("1-10");
        detailPageIds.add("1-21-31-1");
        detailPageIds.add("1-13-1-1");
        detailPageIds.add("1-13-1-2");
        detailPageIds.add("1-36");
        detailPageIds.add("1-9");
        detailPageIds.add("1-27");

        detailPageIds.add("1-17");
        detailPageIds.add("1-48");
        detailPageIds.add("1-14");
        detailPageIds.add("1-14-1");
        detailPageIds.add("1-35");



        detailPageIds.add("1-13-1");
        detailPageIds.add("1-13");

        // 添加交易页面
        tradePageIds.add("1-21");
        tradePageIds.add("trade");

        tradePageIds.add("1-13-2");

        tradePageIds.add("1-21-4");

        tradePageIds.add("1-21-11");
    }

    /**
     * get singleton
     *
     * @return UiManager
     */
    public static UiManager getInstance() {
        return instance;
    }

    /**
     * These getters return the live sets, so a caller that changes them changes how pages are
     * filed.
     */
    public Set<String> getDetailPageIds() {
        return detailPageIds;
    }

    public Set<String> getTabPageIds() {
        return tabPageIds;
    }

    public Set<String> getTradePageIds() {
        return tradePageIds;
    }

    /**
     * 绑定 activity 并在容器中显示首页
     *
     * @param activity
     */
    public void attachActivity(Activity activity) {
        context = activity;
        String fc = "1-4";// 默认首页是证券
        if ("tzyjpaqh".equals(Tool.getAppType())) {
            fc = "1-21-31";//期货交易的首页
        }

        // 创建模型类：viewClass <-> viewClass in ViewMapping
        viewClass = ((ViewStruct) ViewMapping.getViewMap().get(fc)).getViewClass();


        // This local shadows the field; the field is assigned only after a view has been obtained.
        BaseView currentView = null;
        // Views built here get null arguments. getSimpleName is empty only for anonymous classes,
        // so a named cached class goes through the parent check below.
        if (viewCache.containsKey(viewClass.getSimpleName())) {
            if ("".equals(viewClass.getSimpleName())) {
                // 缓存策略
                currentView = viewCache.get(viewClass.getSimpleName());
            }else{
            	// 缓存的视图仍挂在其他父节点上时重新创建
            	if(viewCache.get(viewClass.getSimpleName()).getRootView().getParent() == null){
            		currentView = viewCache.get(viewClass.getSimpleName());
            	}else{
                    try {
                        // The view is built with the container's context, so setContainer must
                        // have been called before attachActivity.
                        currentView = viewClass.getConstructor(Context.class, String.class, Bundle.class).newInstance(container.getContext(), fc, null);
                        viewCache.put(viewClass.getSimpleName(), currentView);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            try {
                currentView = viewClass.getConstructor(Context.class, String.class, Bundle.class).newInstance(container.getContext(), fc, null);
                viewCache.put(viewClass.getSimpleName(), currentView);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 切换之前是必须
        container.removeAllViews();

        assert currentView != null;
        // If construction failed, the container has already been emptied and stays empty, and no
        // observer is notified.
        if (currentView == null) {
            return;
        }
        if (BaseModuleTools.isKitKatOrLater()) {
            // 状态栏样式
            StatusBarUitl.setStatusTextColor(currentView.isScrollable(), activity);
        }
        // 添加新的视图
        View newView = currentView.getRootView();
        // 广播
        notifyPageChanged(currentView.getPageId());
        // Unlike showPage, this pushes nothing onto a back stack and calls neither onPause nor
        // onResume.
        this.currentView = currentView;
        container.addView(newView);
    }

    public void setContainer(LinearLayout container) {
        // 容器属于新的activity（如重建后）时，丢弃在旧activity上创建的当前页面和缓存视图
        if (this.container != null && this.container.getContext() != container.getContext()) {
            currentView = null;
            // The cache is static, so clearing it drops cached views for every caller of this
            // singleton.
            viewCache.clear();
        }
        this.container = container;
    }

    /**
     * @return the tabBackStack
     */
    public Stack<String> getTabBackStack() {
        // Returns the live stack, so pushes and pops by callers affect goBack.
        return tabBackStack;
    }

    /**
     * @return the detailBackStack
     */
    public Stack<String> getDetailBackStack() {
        return detailBackStack;
    }

    /**
     * @return the tradeBackStack
     */
    public Stack<String> getTradeBackStack() {
        return tradeBackStack;
    }

    /**
     * 获取缓存的view
     */
    public BaseView getCachedView(String pageId) {
        // pageId must have an entry in the view map. The method returns only what is already
        // cached, or null, and never builds a view.
        ViewMapping.init();
        // 创建模型类：viewClass <-> viewClass in ViewMapping
        Class<? extends BaseView> viewClass = ((ViewStruct) ViewMapping.getViewMap().get(pageId)).getViewClass();
        if (viewClass != null) {
            BaseView view = viewCache.containsKey(viewClass.getSimpleName()) ? viewCache.get(viewClass.getSimpleName()) : null;
            return view;
        }
        return null;
    }

    /**
     * 打开页面
     * @param pageId
     * @param arguments
     * @return 是否打开成功
     */

    public boolean showPage(String pageId, Bundle arguments) {

        BaseView newView = null;
        // 记录前一个页面Id
        if (getCurrentView() != null) {
            // previousPageId changes here even when showPage later returns false because no view
            // could be built.
            previousPageId = getCurrentView().getPageId();
        }

        // 创建模型类：viewClass <-> viewClass in ViewMapping
        viewClass = ((ViewStruct) ViewMapping.getViewMap().get(pageId)).getViewClass();
        HsLog.info(String.class.toString(),"目标类是"+viewClass.toString());
        if (viewCache.containsKey(viewClass.getSimpleName())) {
            // A cached view receives new arguments through setArguments; a newly built view gets
            // them through its constructor below.
            newView = viewCache.get(viewClass.getSimpleName());
            // 切换view的同时，传入参数
            if (newView != null && arguments != null) {
                newView.setArguments(arguments);
            }
        }
        // 找不到缓存的view时创建一个新对象并缓存
        if (newView == null) {
            try {
                HsLog.info(viewClass.toString(),viewClass+" before construct");
                Constructor<? extends BaseView> constructor = viewClass.getConstructor(Context.class, String.class, Bundle.class);
                HsLog.info(viewClass.toString(),viewClass+" home has started");
                newView = constructor.newInstance(container.getContext(), pageId, arguments);
                HsLog.info(viewClass.toString()," home has created");
                // 缓存策略
                viewCache.put(viewClass.getSimpleName(), newView);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // Reflection failures are printed and leave newView null, so showPage returns false
        // without touching the container, the current view or any back stack.
        if (newView == null) {
            return false;
        }
        // 触发前一个视图的onPause
        if (currentView != null) {
            // The old view is paused before the container is emptied.
            currentView.onPause();
        }
        // 切换之前是必须
        container.removeAllViews();
        View newerView = newView.getRootView();
        if (BaseModuleTools.isKitKatOrLater()) {
            // 状态栏样式
            if (container.getContext() != null && container.getContext() instanceof Activity) {
                StatusBarUitl.setStatusTextColor(newView.isScrollable(), (Activity) container.getContext());
            }
        }
        // currentView changes before observers are notified, so an observer calling getCurrentView
        // sees the new page.
        currentView = newView;
        // 广播
        notifyPageChanged(newView.getPageId());
        // 期货交易页面首次打开时显示交易引导
        if (newView.toString().contains("FutureTradeView")) {
            // The guide is shown only when GUIDE_TRADE holds exactly "true"; it is then set to
            // "false" with a synchronous commit, so it shows once, and a missing or empty value
            // shows nothing.
            final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(HsActivityManager.getInstance().getTopActivity());
            final String isFirstTradeStart = settings.getString("GUIDE_TRADE", "");
            if ("true".equals(isFirstTradeStart)) {
                EventBus.getDefault().post(new EventAction("show_trade_guide"));
                settings.edit().putString("GUIDE_TRADE", "false").commit();
            }
        }
        // 判断newerView是否仍有父节点
        if (newView.getRootView().getParent() != null) {
            // addView rejects a view that already has a parent, so a cached root still attached
            // elsewhere is detached first; removeAllViews empties that whole parent, not just this
            // root.
            ViewParent parent_ = newView.getRootView().getParent();
            //必须使用parent_ instanceof ViewGroup判断，否则parent_类型转为ViewGroup时会报错
            if (parent_ instanceof ViewGroup) {
                ((ViewGroup) parent_).removeAllViews();
            }
        }
        container.addView(newerView);
        // 记录到所属返回栈，回退时由 goBack 出栈
        Stack<String> backStack = detailPageIds.contains(pageId) ? detailBackStack
                : tradePageIds.contains(pageId) ? tradeBackStack : tabBackStack;
        // An id is pushed only when it is not already on top; with a tab stack of [1-4], showing
        // "1-7" gives [1-4, 1-7], and showing "1-7" again leaves it unchanged.
        if (backStack.isEmpty() || !pageId.equals(backStack.peek())) {
            backStack.push(pageId);
        }
        // 通知新页面恢复
        if (currentView != null) {
            // currentView was set to newView above, so onResume reaches every newly shown page,
            // after it has been added to the container.
            newView.onResume();
        }
        return true;
    }

    /**
     * 打开页面
     * @param pageId 页面id
     * @param arguments bundle
     * @param isPreventMutex 是否禁止互斥
     * @param isClearBackStack 是否清理堆栈
     * @return 是否打开成功
     */
    public boolean navigateTo(String pageId, Bundle arguments, boolean isPreventMutex, boolean isClearBackStack) {

        // 创建模型类：viewClass <-> viewClass in ViewMapping
        ViewMapping.init();
        viewClass = ((ViewStruct) ViewMapping.getViewMap().get(pageId)).getViewClass();
        HsLog.info(String.class.toString(),"目标类是"+viewClass.toString());
        // Only the stack for the target's own type is cleared; an id in none of the sets clears
        // nothing, though showPage will still push it onto the tab stack.
        if (isClearBackStack) {
            if (detailPageIds.contains(pageId)) {
                detailBackStack.clear();
            } else if (tradePageIds.contains(pageId)) {
                tradeBackStack.clear();
            } else if (tabPageIds.contains(pageId))
            {
                tabBackStack.clear();
            }
        }

        // 相同页面：禁止互斥时不打开，否则移除缓存后重新创建
        if (currentView != null && currentView.getClass() == viewClass) {
            // Sameness is judged by view class, so two page ids mapped to one class count as the
            // same page.
            if (isPreventMutex) {
                return false;
            }
            if (viewCache.containsKey(viewClass.getSimpleName())) {
                // Removing the cache entry makes showPage build a fresh instance with the new
                // arguments instead of reusing the one on screen.
                viewCache.remove(viewClass.getSimpleName());
            }
        }

        return showPage(pageId, arguments);
    }

    /**
     * showView, openPage and switchPage only forward to showPage; none of them clears a back
     * stack.
     */
    public boolean showView(String pageId, Bundle arguments) {
        return showPage(pageId, arguments);
    }

    public boolean openPage(String pageId, Bundle arguments) {
        return showPage(pageId, arguments);
    }

    public boolean switchPage(String pageId, Bundle arguments) {
        return showPage(pageId, arguments);
    }

    /**
     * 切换模块：打开模块首页并清理其所属返回栈
     */
    public boolean switchModule(String pageId, Bundle arguments) {
        return navigateTo(pageId, arguments, false, true);
    }

    public boolean switchTo(String pageId, Bundle arguments) {
        return switchModule(pageId, arguments);
    }

    /**
     * 回退：根据当前页面所属类型，从对应的返回栈取出上一个页面
     */
    public void goBack() {

        //临时判断
        if (detailBackStack.isEmpty() && tradeBackStack.isEmpty() && tabBackStack.isEmpty()) {
            // Logs and stays on the current page: there is nothing to go back to.
            try {
                throw new Exception("没返回元素了，竟然有返回键");
            } catch (Exception e) {
                HsLog.error("HSEXCEPTION", e.getMessage());
            }
            return;
        }

        String targetPageId = null;
        // A current view must exist. Its page id picks the stack, checked as detail, then trade;
        // any other id is on the tab stack, as showPage files it.
        String currentPageId = getInstance().getCurrentView().getPageId();
        if (detailPageIds.contains(currentPageId)) {
            // 如果当前页面位于详情backStack，直接取出详情backStack栈顶元素
            targetPageId = popPreviousPageId(detailBackStack);
        } else if (tradePageIds.contains(currentPageId)) {
            // 如果当前页面位于交易backStack，取出交易backStack栈顶元素
            targetPageId = popPreviousPageId(tradeBackStack);
        } else {
            // 如果当前页面位于Tabbackstack，直接取出Tabbackstack栈顶元素
            targetPageId = popPreviousPageId(tabBackStack);
        }
        // Arguments are null, so a cached previous page keeps the arguments it had; when the
        // target comes from a non-empty stack it is already on top there, so showPage does not
        // push it again.
        getInstance().showPage(targetPageId, null);
    }

    /**
     * 出栈当前页面并返回上一个页面Id
     *
     * @param stack
     * @return
     */
    public String popPreviousPageId(Stack stack) {
        // 出栈一次
        stack.pop();

        //获取返回的页面，本栈中没有上一个页面时回到首页
        String pageId = stack.isEmpty() ? "1-4" : String.valueOf(stack.peek());
        // The top entry is the current page. It is popped and the one below is returned but kept.
        // For example, [A, B, C] returns "B" and leaves [A, B]; [A] returns the home page "1-4",
        // as the main screen's back key does, and leaves []. An empty stack throws
        // EmptyStackException.
        return pageId;
    }

    /**
     * 通知视图切换
     *
     * @param id
     */
    private void notifyPageChanged(String id) {
        // Observable.notifyObservers does nothing unless the changed flag is set, and it clears
        // the flag after notifying, so setChanged is needed on every switch.
        this.setChanged();
        this.notifyObservers(id);
    }

    /**
     * 获取当前的页面
     *
     * @return
     */
    public BaseView getCurrentView() {
        return this.currentView;
    }

    /**
     *
     * @param pageId 页面ID
     * @return 是否存在
     */
    public boolean hasCachedView(String pageId) {

        if (!viewCache.containsKey(pageId)) {
            return false;
        }
        // True only for a key that is present with a non-null view.
        return viewCache.get(pageId) != null;
    }

    // 切换前的页面Id
    public String getPreviousPageId() {
        // Stays "1-4" until showPage is called while a page is current.
        return previousPageId;
    }

    /**
     * 已打开的页面（各返回栈中的页面Id）
     */
    public List<String> getOpenedModules() {
        // A new list ordered tab, detail, then trade, each from bottom to top; an id held on two
        // stacks appears twice, and changing the list does not change the stacks.
        List<String> opened = new ArrayList<>(tabBackStack);
        opened.addAll(detailBackStack);
        opened.addAll(tradeBackStack);
        return opened;
    }

    /**
     * 用以显示减仓条件单的数据
     */
    public List<Object> getConditionList() {
        return conditionList;
    }

    /**
     * 自选股变动后刷新当前页面
     */
    public void onMyStockChanged() {
        // Does nothing when no page is shown yet.
        if (currentView != null) {
            currentView.onRefresh();
        }
    }

}
