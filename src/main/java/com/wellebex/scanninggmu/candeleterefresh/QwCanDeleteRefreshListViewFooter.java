/*
 * Footer row for the pull-to-load list: an inflated layout whose container's bottom margin grows
 * as the user pulls, with a label showing the state. The list drives it through setState,
 * setBottomMargin and getBottomMargin. show and hide switch the container's height between
 * wrap-content and 0.
 */
package com.wellebex.scanninggmu.candeleterefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.scanninggmu.R;

public class QwCanDeleteRefreshListViewFooter extends LinearLayout {
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_LOADING = 2;

	private View footerContainer;
	private View progressBar;
	private TextView footerText;
	
	public static final String RELEASE_HINT = "松开载入更多";
	public static final String LOAD_MORE_TEXT = "查看更多";

	public QwCanDeleteRefreshListViewFooter(Context context) {
		super(context);
		initView(context);
	}

	public QwCanDeleteRefreshListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {

		LinearLayout moreView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.can_delete_refresh_listview_footer, null);
		addView(moreView);
		moreView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		footerContainer = moreView.findViewById(R.id.CanDeleteRefreshFooterRl);
		progressBar = moreView.findViewById(R.id.CanDeleteRefreshFooterProgressBar);
		footerText = (TextView) moreView.findViewById(R.id.CanDeleteRefreshFooterLableTv);
	}

	/**
	 * Both views are hidden first, and only the label is shown again, so the progress bar stays
	 * invisible in every state. LOADING keeps whatever label text was last set.
	 */
	public void setState(int state) {
		progressBar.setVisibility(View.INVISIBLE);
		footerText.setVisibility(View.INVISIBLE);
		if (state == STATE_READY) {
			footerText.setVisibility(View.VISIBLE);
			footerText.setText(RELEASE_HINT);
		} else if (state == STATE_LOADING) {
			footerText.setVisibility(View.VISIBLE);
		} else if (state == STATE_NORMAL) {
			footerText.setVisibility(View.VISIBLE);
			footerText.setText(LOAD_MORE_TEXT);
		}
	}

	/**
	 * Values of 0 or below are ignored, so the margin keeps its last positive value.
	 */
	public void setBottomMargin(int height) {
		if (height > 0) {
			LayoutParams lp = (LayoutParams) footerContainer.getLayoutParams();
			lp.bottomMargin = height;
			footerContainer.setLayoutParams(lp);
		}
	}

	public int getBottomMargin() {
		LayoutParams lp = (LayoutParams) footerContainer.getLayoutParams();
		return lp.bottomMargin;
	}

	/**
	 * A height of 0 keeps the footer in the list but takes no space.
	 */
	public void hide() {
		LayoutParams lp = (LayoutParams) footerContainer.getLayoutParams();
		lp.height = 0;
		footerContainer.setLayoutParams(lp);
	}

	public void show() {
		LayoutParams lp = (LayoutParams) footerContainer.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		footerContainer.setLayoutParams(lp);
	}
	
	/**
	 * Resets the label to LOAD_MORE_TEXT only while the label is visible.
	 */
	public void updateHint(String hintString) {
		if (footerText.getVisibility() == VISIBLE) {
			footerText.setText(LOAD_MORE_TEXT);
		}
	}
}
