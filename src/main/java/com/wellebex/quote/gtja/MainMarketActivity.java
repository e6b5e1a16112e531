/*
 * Hosts a GTMainMarketView created with page id "1-21-31" and the launching intent's extras as its
 * arguments, and adds the view's root to the main layout. Resume, pause and destroy are forwarded
 * to that view.
 */
package com.wellebex.quote.gtja;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.utils.BaseModuleTools;

public class MainMarketActivity extends AbstractBaseActivity
{

	private GTMainMarketView mainView;

	@Override
	protected void onSetContentView(Context context, ViewGroup mainLayout)
	{
	}

	@Override
	protected void onWellebexInitPage()
	{

		Bundle bundle = null;
		Bundle extras = getIntent().getExtras();
		// An empty bundle stands in for missing extras, so the view's arguments are never null.
		// With an empty bundle, getMarketIndex finds no market type, getPageIndex finds no page
		// id, and index 0 is shown.
		if (extras != null)
		{
			bundle = extras;
		}
		else
		{
			bundle = new Bundle();
		}
		mainView = new GTMainMarketView(this, "1-21-31", bundle);
		// mainView is created only inside onWellebexInitPage. onResume, onPause and onDestroy
		// assume it is already set by the time they run.
		getMainLayout().addView(mainView.getRootView());
	}

	@Override
	protected void createTitleView()
	{
		preCreateTitleView();
		// KitKat and later get immersive mode, while older versions turn system bar tinting off.
		if (BaseModuleTools.isKitKatOrLater())
		{
			setImmersiveMode(true);
		}
		else
		{
			setSystemBarTint(false);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		mainView.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		mainView.onPause();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Destroying the activity stops the hosted view after the base class has handled
		// onDestroy.
		mainView.onStop();
	}
}
