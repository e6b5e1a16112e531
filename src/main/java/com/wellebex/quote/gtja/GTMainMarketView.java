/*
 * Builds the market home screen by putting a header view above an inflated layout and then adding
 * one quote page chosen from the configured MoreItem list. The page is picked from the arguments:
 * "fu_quote_market_type" maps a fixed market key to an item id, otherwise "quote_page_id" is
 * looked up in the quote config, and index 0 is the fallback. createPage turns the item id into a
 * MyStockPage, a Native53MarktetPage or an OptionMarketPage, and updateHeader switches the header
 * to match. The chosen page is kept as currentPage; onResume calls its loadData and onPause calls
 * its refreshView. A runtime-config flag makes the quote guide event fire once.
 */
package com.wellebex.quote.gtja;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.wellebex.business.base.BaseView;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.model.MoreItem;
import com.wellebex.quote.R;
import com.wellebex.quote.base.HomeQuoteBaseView;
import com.wellebex.quote.page.MyStockPage;
import com.wellebex.quote.page.Native53MarktetPage;
import com.wellebex.quote.page.OptionMarketPage;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GTMainMarketView extends BaseView
{
	/** 当前区域view */
	private HomeQuoteBaseView currentPage;
	/**
	 * Its title and header style are switched in updateHeader to follow the selected item.
	 */
	private GTQuoteHeadView headView;

	public GTMainMarketView(Context context, String pageId, Bundle bundle)
	{
		super(context, pageId, bundle);
		// initData creates currentPage, and loadPageCode sets that page's title, so the two calls
		// must stay in this order.
		initData();
		loadPageCode();
	}

	@Override
	protected void initViews()
	{
	}

	@Override
	public void initData()
	{
		rootView = (LinearLayout) inflater.inflate(R.layout.gtja_marketmainactivity, null);
		headView = new GTQuoteHeadView(context);
		// Index 0 places the header above the inflated content, and the page added in setupPage is
		// appended below it.
		rootView.addView(headView, 0);
		SkinManager.getInstance().applySkin(rootView);
		setupPage();

		// When the flag is true the guide event is posted and the flag is then set to "false", so
		// the guide is not requested again while the flag stays false.
		if (HsConfiguration.getInstance().getRuntimeConfig().getBoolean("GUIDE_MARKEY"))
		{
			EventBus.getDefault().post(new EventAction("show_quote_guide"));
			HsConfiguration.getInstance().getRuntimeConfig().setValue("GUIDE_MARKEY", "false");
		}
		// Skinning again covers the views added by setupPage after the first applySkin call.
		SkinManager.getInstance().applySkin(rootView);
	}

	private HomeQuoteBaseView createPage(MoreItem item)
	{
		// Maps item ids to page classes: "2-4-1" gives MyStockPage, the long id list gives
		// Native53MarktetPage, and the five ids below give OptionMarketPage. Any other id returns
		// null. Each page is skinned as soon as it is created.
		if (item.getId().equals("2-4-1"))
		{
			MyStockPage mystock = new MyStockPage(context);
			SkinManager.getInstance().applySkin(mystock);
			return mystock;
		}
		else if (item.getId().equals("2-4-2-1") || item.getId().equals("2-4-2-3") || item.getId().equals("2-4-2") || item.getId().equals("2-4-3")
				|| item.getId().equals("2-4-4") || item.getId().equals("2-4-5") || item.getId().equals("2-4-8") || item.getId().equals("2-4-2-2")
				|| item.getId().equals("1-13-1-1") || item.getId().equals("1-13-1-2") || item.getId().equals("1-13-1-3") || item.getId().equals("1-13-1-4") || item.getId().equals("1-13-1-5") || item.getId().equals("1-13-1-6") || item.getId().equals("1-13-1-7") || item.getId().equals("1-13-1-8") || item.getId().equals("1-13-1-9")
				|| item.getId().equals("1-13-1-10") || item.getId().equals("1-4-1-1") || item.getId().equals("1-4-1-2") || item.getId().equals("1-4-1-3") || item.getId().equals("1-4-1-4") || item.getId().equals("1-4-1-5")
				|| item.getId().equals("1-4-1-6") || item.getId().equals("1-4-1-7") || item.getId().equals("1-4-1-8") || item.getId().equals("1-4-1-9") || item.getId().equals("1-4-1-10") || item.getId().equals("1-4-1-11"))
		{
			Native53MarktetPage marketPage = new Native53MarktetPage(context, item);
			SkinManager.getInstance().applySkin(marketPage); // 更换皮肤！！！！！
			return marketPage;
		}
		else if (item.getId().equals("2-4-6") || item.getId().equals("2-4-7") || item.getId().equals("2-4-9") || item.getId().equals("2-4-10") || item.getId().equals("2-4-11"))
		{
			OptionMarketPage option = new OptionMarketPage(context, item);
			SkinManager.getInstance().applySkin(option); // 更换皮肤！！！！！
			return option;
		}
		else
		{
			return null;
		}
	}

	private void setupPage()
	{
		// The list must hold at least one item, because an out-of-range index falls back to item
		// 0. For example, with 5 items and index 7, the first item is shown.
		List<MoreItem> marketList = HsConfiguration.getInstance().getQuoteConfig().getMoreItems();
		int index = getMarketIndex();
		MoreItem item;
		if (index < marketList.size())
		{
			item = marketList.get(index);
		}
		else
		{
			item = marketList.get(0);
		}
		// Kept in a field so the lifecycle methods and loadPageCode can reach the same page.
		currentPage = createPage(item);
		rootView.addView(currentPage);
		updateHeader(item);
	}

	private int indexOfItem(List<MoreItem> moreItemList, String mid)
	{
		// Linear search that returns the first item whose id equals mid, and 0 when none does. For
		// example, with ids [2-4-1, 2-4-3], "2-4-3" gives 1 and "2-4-9" gives 0. mid is the
		// receiver of equals, so it must not be null.
		for (int i = 0; i < moreItemList.size(); i++)
		{
			if (mid.equals(moreItemList.get(i).getId()))
			{
				return i;
			}
		}
		return 0;
	}

	/**
	 * 隐式跳转配置mid
	 * 
	 * @return position
	 */
	private int getMarketIndex()
	{
		// Null arguments give index 0. An empty market type defers to getPageIndex. A known market
		// type maps to one fixed item id, so "market_dl" searches for "2-4-3". An unrecognized
		// type falls through to 0.
		if (arguments != null)
		{
			String markeType = arguments.getString("fu_quote_market_type");
			if (TextUtils.isEmpty(markeType))
			{
				return getPageIndex();
			}
			List<MoreItem> moreItemList = HsConfiguration.getInstance().getQuoteConfig().getMoreItems();
			if ("market_mystock".equals(markeType))
			{
				return indexOfItem(moreItemList, "2-4-1");
			}
			else if ("market_zl".equals(markeType))
			{
				return indexOfItem(moreItemList, "2-4-2-1");
			}
			else if ("market_nczl".equals(markeType))
			{
				return indexOfItem(moreItemList, "2-4-2-3");
			}
			else if ("market_zz".equals(markeType))
			{
				return indexOfItem(moreItemList, "2-4-2");
			}
			else if ("market_dl".equals(markeType))
			{
				return indexOfItem(moreItemList, "2-4-3");
			}
			else if ("market_sh".equals(markeType))
			{
				return indexOfItem(moreItemList, "2-4-5");
			}
			else if ("market_zj".equals(markeType))
			{
				return indexOfItem(moreItemList, "2-4-4");
			}
			else if ("market_shec".equals(markeType))
			{
				return indexOfItem(moreItemList, "2-4-8");
			}
			else if ("market_nc".equals(markeType))
			{
				return indexOfItem(moreItemList, "2-4-2-2");
			}
			else if ("market_zzo".equals(markeType))
			{
				return indexOfItem(moreItemList, "2-4-7");
			}
			else if ("market_dlo".equals(markeType))
			{
				return indexOfItem(moreItemList, "2-4-6");
			}
			else if ("market_zjo".equals(markeType))
			{
				return indexOfItem(moreItemList, "2-4-10");
			}
			else if ("market_sheco".equals(markeType))
			{
				return indexOfItem(moreItemList, "2-4-11");
			}
			else if ("market_sho".equals(markeType))
			{
				return indexOfItem(moreItemList, "2-4-9");
			}
			else if ("market_cbot".equals(markeType))
			{
				return indexOfItem(moreItemList, "1-13-1-1");
			}
			else if ("market_lme".equals(markeType))
			{
				return indexOfItem(moreItemList, "1-13-1-2");
			}
			else if ("market_nymex".equals(markeType))
			{
				return indexOfItem(moreItemList, "1-13-1-3");
			}
			else if ("market_comex".equals(markeType))
			{
				return indexOfItem(moreItemList, "1-13-1-4");
			}
			else if ("market_cme".equals(markeType))
			{
				return indexOfItem(moreItemList, "1-13-1-5");
			}
			else if ("market_fe".equals(markeType))
			{
				return indexOfItem(moreItemList, "1-13-1-6");
			}
			else if ("market_ssa".equals(markeType))
			{
				return indexOfItem(moreItemList, "1-4-1-1");
			}
			else if ("market_sza".equals(markeType))
			{
				return indexOfItem(moreItemList, "1-4-1-2");
			}
			else if ("market_small".equals(markeType))
			{
				return indexOfItem(moreItemList, "1-4-1-3");
			}
			else if ("market_start".equals(markeType))
			{
				return indexOfItem(moreItemList, "1-4-1-4");
			}
			else if ("market_index".equals(markeType))
			{
				return indexOfItem(moreItemList, "1-4-1-5");
			}
			else if ("market_st".equals(markeType))
			{
				return indexOfItem(moreItemList, "1-4-1-6");
			}
			else if ("market_ssetf".equals(markeType))
			{
				return indexOfItem(moreItemList, "1-4-1-7");
			}
			else if ("market_szetf".equals(markeType))
			{
				return indexOfItem(moreItemList, "1-4-1-8");
			}
			else if ("market_loft".equals(markeType))
			{
				return indexOfItem(moreItemList, "1-4-1-9");
			}
			else if ("market_ssfund".equals(markeType))
			{
				return indexOfItem(moreItemList, "1-4-1-10");
			}
			else if ("market_szfund".equals(markeType))
			{
				return indexOfItem(moreItemList, "1-4-1-11");
			}

		}
		return 0;
	}

	private int getPageIndex()
	{
		// Called only from getMarketIndex after arguments has been checked for null. An empty or
		// absent page id gives 0, otherwise the quote config resolves the index.
		String pageId = arguments.getString("quote_page_id");
		if (!TextUtils.isEmpty(pageId))
		{
			return HsConfiguration.getInstance().getQuoteConfig().getItemIndex(pageId);
		}
		return 0;
	}

	/**
	 * 更新头部，如区域名
	 */
	public void updateHeader(MoreItem item)
	{
		// "2-4-1" is the same id createPage turns into MyStockPage, so the header style matches
		// the kind of page that is shown.
		if (item.getId().equals("2-4-1"))
		{
			headView.showMyStockHeader();
		}
		else
		{
			headView.showMarketHeader();
		}
		headView.setTitle(item.getName());
	}

	@Override
	public void onPause()
	{
		// The null check guards against a page never having been set.
		if (currentPage != null)
		{
			currentPage.refreshView();
		}
	}

	@Override
	public void onResume()
	{
		if (currentPage != null)
		{
			currentPage.loadData();
		}
	}

	/**
	 * Passes "quote_page_code" (a contract code) to the current page as its title, which selects that
	 * contract's kind and month, but only when "quote_page_id" is present. This
	 * runs at construction and again on every setArguments.
	 */
	public void loadPageCode()
	{
		// Without arguments, or without "quote_page_id", the page title is left untouched even
		// when a page code is present.
		if (arguments == null)
		{
			return;
		}
		if (TextUtils.isEmpty(arguments.getString("quote_page_id")))
		{
			return;
		}

		String pageCode = arguments.getString("quote_page_code");
		// The value is passed on as is, so an absent "quote_page_code" reaches setTitle as null.
		currentPage.setTitle(pageCode);
	}

	/**
	 * Starts true during construction and becomes false on the first setArguments call.
	 */
	private boolean firstLoad = true;

	@Override
	public void setArguments(Bundle bundle)
	{
		// super.setArguments runs first, so loadPageCode reads whatever arguments that call leaves
		// in place.
		super.setArguments(bundle);
		firstLoad = false;
		loadPageCode();
	}

}
