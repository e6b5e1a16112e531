/*
 * Steps through an array of guide views, each shown as a full-screen popup over a dimmed activity
 * window. The caller starts with showCurrent. Each click on a guide view advances to the next
 * view, and a click on the last one writes a false display flag for this guide type and dismisses.
 * showCurrent rebuilds the popup for currentIndex, sizes it below the status bar and shows it
 * after a short delay. onDismiss restores the window's opacity.
 */
package com.wellebex.business.hswidget.popwindow;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import android.view.Gravity;

/**
 * popupwindow形式的提示架构类
 *
 */
public class GuidPopwindow implements View.OnClickListener,PopupWindow.OnDismissListener
{
	private View[] guideViews;
	/**
	 * Index of the guide view on screen. It starts at 0 and only increases.
	 */
	private int currentIndex = 0;
	PopupWindow popupWindow;
	Activity activity;
	private int type;
	public static final int TYPE_STOCK_DETAIL = 1;
	public static final int TYPE_TRADE = 2;

	public GuidPopwindow(View[] views, Activity activity, int type)
	{
		this.guideViews = views;
		this.activity = activity;
		this.type = type;
		// Every guide view shares this instance as its click listener, so each array element must
		// be non-null.
		for(int i = 0; i < views.length;i++)
		{

			guideViews[i].setOnClickListener(this);
		}
	}


	/**
	 * popupwindow是否展示
	 */
	public boolean isPopupShowing(){
		if(popupWindow!=null){
			return popupWindow.isShowing();
		}
		return false;
	}

	@Override
	public void onClick(View v)
	{
		// With 3 views, a click while currentIndex is 2 gives 3 == length and ends the guide. A
		// type other than the two constants skips the flag write but still dismisses.
		if(currentIndex + 1 == guideViews.length)
		{
			if( type== TYPE_STOCK_DETAIL )
			{
				HsConfiguration.getInstance().getParamConfig().setConfig("is_show_stock_detail_guide", "false");
			}
			else if(type == TYPE_TRADE)
			{
				HsConfiguration.getInstance().getParamConfig().setConfig("is_show_trade_guide", "false");
			}
			if(popupWindow != null)
			{
				popupWindow.dismiss();
			}
		}
		else
		{
			showNext();
		}
	}

	public void showNext()
	{
		currentIndex++;
		showCurrent();
	}

	public void showCurrent()
	{
		if(popupWindow !=null)
		{
			// Dismissing the old popup runs onDismiss and resets alpha to 1 before the dimming
			// below sets it to 0.5 again.
			popupWindow.dismiss();
		}
		popupWindow = new PopupWindow(guideViews[currentIndex], ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// A non-null background drawable lets a focusable PopupWindow be closed by an outside
		// touch or the back key.
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		popupWindow.setFocusable(true);
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 0.5f;
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		activity.getWindow().setAttributes(lp);
		popupWindow.setOutsideTouchable(true);
		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		if(Build.VERSION.SDK_INT >= 13){
			display.getSize(size);
		}else{
			size.set(display.getWidth(), display.getHeight());
		}
		int statusHeight = Tool.getStatusBarHeight();
		int height = size.y - statusHeight;
		if (!activity.isFinishing()){
			Handler handler = new Handler();
			handler.postDelayed(new ShowGuideRunnable(this), 200L);
		}
		// In compact mode the height is reduced by one and two-thirds of the status bar. With a
		// status bar of 60 px, that is 60*2/3 + 60 = 100 px.
		int total_height = height;
		if (Tool.isCompactMode()){
			total_height = height - (statusHeight * 2 / 3 + statusHeight);
		}
		
		// This sets the size and position before the delayed show. The runnable places the popup
		// at the same status-bar offset.
		popupWindow.update(0, statusHeight, size.x, total_height);
		popupWindow.setOnDismissListener(this);
	}

	@Override
	public void onDismiss() {
		// This runs both on final dismissal and when showCurrent replaces a page.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 1f;
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		activity.getWindow().setAttributes(lp);
		
	}

	
	public void dismissPopup(){
		if(this.popupWindow!=null){
			this.popupWindow.dismiss();
		}
	}

	/**
	 * Shows the current guide page below the status bar once the activity's window is ready.
	 */
	static final class ShowGuideRunnable implements Runnable {
		final GuidPopwindow guide;

		ShowGuideRunnable(GuidPopwindow guide) {
			this.guide = guide;
		}

		@Override
		public void run() {
			// The finishing check is repeated because the activity may start finishing during the
			// 200 ms delay. A popup already showing is not shown twice.
			if (guide.activity.isFinishing() || guide.popupWindow == null || guide.popupWindow.isShowing()) {
				return;
			}
			guide.popupWindow.showAtLocation(guide.activity.getWindow().getDecorView(),
					Gravity.TOP | Gravity.LEFT, 0, Tool.getStatusBarHeight());
		}
	}
}
