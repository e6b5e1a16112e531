/*
 * Supplies the pages of an endlessly scrolling view pager on the quote home screen, building each
 * page lazily from a list of MoreItem entries. The pager asks for a page through addLazyItem, and
 * createPage folds the requested position back onto the item list. It then chooses a page class
 * from the item's key and hands every page it builds to SkinManager before returning it. getCount
 * reports Integer.MAX_VALUE, so scrolling never reaches an end.
 */
package com.wellebex.quote.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.common.model.MoreItem;
import com.wellebex.quote.page.LiuLanPage;
import com.wellebex.quote.page.MyStockPage;
import com.wellebex.quote.page.Native53MarktetPage;
import com.wellebex.quote.page.OptionMarketPage;
import com.wellebex.widget.ViewPager.LazyViewPagerAdapter;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.List;

/**
 * 行情首页适配器
 */
public class MainMarketAdapter extends LazyViewPagerAdapter {

    /**
     * Must be an Activity when any item has key "2-4-1", because MyStockPage is built from a cast
     * of this context.
     */
    private final Context mContext;
    private final List<MoreItem> items;

    @Override
    protected Object addLazyItem(ViewGroup container, int position) {
        return createPage(container,position);
    }

    public MainMarketAdapter(List<MoreItem> items,Context context) {
        this.mContext = context;
        this.items = items;
    }

    protected View createPage(ViewGroup container, int position) {

        // Wraps the pager position onto the list. With 3 items, position 7 gives index 7 % 3 = 1.
        // The list must not be empty, since the modulo would throw ArithmeticException.
        MoreItem item = items.get(position % items.size());

        // Keys are matched exactly. Each branch skins its page before returning it, and a key that
        // matches no case makes this method return null.
        switch (item.getKey()){
            // 我的自选股
            case "2-4-1":
                MyStockPage  myStockPage =new MyStockPage((Activity) mContext);
                SkinManager.getInstance().applySkin(myStockPage);
                return myStockPage;
            // 浏览历史
            case "1-12":
                LiuLanPage liuLanPage = new LiuLanPage(mContext,item);
                SkinManager.getInstance().applySkin(liuLanPage);
                return liuLanPage;
            case "2-4-2-1":
            case "2-4-2-3":
            case "2-4-2":
            case "2-4-2-4":
            case "2-4-3":
            case "2-4-3-1":
            case "2-4-4":
            case "2-4-5":
            case "2-4-8":
            case "2-4-2-2":
            case "1-13-1-1":
            case "1-13-1-2":
            case "1-13-1-3":
            case "1-13-1-4":
            case "1-13-1-5":
            case "1-13-1-6":
            case "1-13-1-7":
            case "1-13-1-8":
            case "1-13-1-9":
            case "1-13-1-10":
            case "1-4-1-1":
            case "1-4-1-2":
            case "1-4-1-3":
            case "1-4-1-4":
            case "1-4-1-5":
            case "1-4-1-6":
            case "1-4-1-7":
            case "1-4-1-8":
            case "1-4-1-9":
            case "1-4-1-10":
            case "1-4-1-11":
                Native53MarktetPage marketPage = new Native53MarktetPage(mContext,item);
                SkinManager.getInstance().applySkin(marketPage);
                return marketPage;
            case "2-4-6":
            case "2-4-7":
            case "2-4-9":
            case "2-4-11":
            case "2-4-10":
                OptionMarketPage optionMarketPage = new OptionMarketPage(mContext,item);
                SkinManager.getInstance().applySkin(optionMarketPage);
                return optionMarketPage;
        }
        return null;
    }

    /**
     * Reads from the views collection inherited from LazyViewPagerAdapter, indexed by pager
     * position rather than by item index.
     */
    public View getPageView(int position) {
        return views.get(position);
    }

    /** 设置无限循环 */
    @Override
    public int getCount() {
        // Reports an endless page count; createPage wraps each requested position onto the
        // items list by its size.
        return  Integer.MAX_VALUE;
    }

}
