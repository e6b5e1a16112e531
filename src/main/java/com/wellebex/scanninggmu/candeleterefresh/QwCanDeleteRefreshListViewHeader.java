/*
 * Header row for pull-to-refresh: an inflated container whose layout height is the amount pulled
 * into view, holding an arrow, a progress bar and a status label. The list grows it with
 * setVisibleHeight and reads it back with getVisibleHeight. setState switches between normal,
 * ready and refreshing, rotating the arrow on moves between normal and ready. state holds the last
 * state applied, so calls that repeat it do nothing.
 */
package com.wellebex.scanninggmu.candeleterefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellebex.scanninggmu.R;

public class QwCanDeleteRefreshListViewHeader extends LinearLayout {

	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_REFRESHING = 2;

	private static final String PULL_TO_REFRESH_TEXT = "下拉刷新";
	private static final String RELEASE_TO_REFRESH_TEXT = "松开刷新数据";
	private static final String LOADING_TEXT = "正在加载...";

	private LinearLayout headerContainer;
	private ImageView arrowImage;
	private ProgressBar progressBar;
	private TextView statusText; 

	private int state;
	private Animation rotateUp;
	private Animation rotateDown;
	private final int ROTATE_DURATION = 180;

	public QwCanDeleteRefreshListViewHeader(Context context) {
		super(context);
		initView(context);
	}

	public QwCanDeleteRefreshListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		state = STATE_NORMAL;

		// A starting height of 0 keeps the header hidden until it is pulled.
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		headerContainer = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.can_delete_refresh_listview_header, null);
		addView(headerContainer, lp);
		arrowImage = (ImageView) findViewById(R.id.CanDeleteRefreshHeaderArrowIv);
		statusText = (TextView) findViewById(R.id.CanDeleteRefreshHeaderLableTv);
		progressBar = (ProgressBar) findViewById(R.id.CanDeleteRefreshHeaderProgressBar);
		// Both rotations turn about the arrow's centre. fillAfter keeps the final angle, so the
		// arrow stays flipped after rotateUp until rotateDown runs.
		rotateUp = new RotateAnimation(0, -180, 
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateUp.setDuration(ROTATE_DURATION);
		rotateUp.setFillAfter(true);
		rotateDown = new RotateAnimation(-180, 0, 
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateDown.setDuration(ROTATE_DURATION);
		rotateDown.setFillAfter(true);
	}

	public void setState(int state) {
		if (state == this.state) 
			return;

		// Refreshing swaps the arrow for the progress bar. Every other state shows the arrow
		// again.
		if (state == STATE_REFRESHING) { 
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}

		switch (state) {
		case STATE_NORMAL:
			// The arrow rotates back only when leaving READY. Coming from REFRESHING it just
			// reappears unrotated.
			if (this.state == STATE_READY) {
				arrowImage.startAnimation(rotateDown);
			}
			if (this.state == STATE_REFRESHING) {
				arrowImage.clearAnimation();
			}
			statusText.setText(PULL_TO_REFRESH_TEXT);
			break;           
		case STATE_READY:
			// Always true at this point, because a repeated state has already returned above.
			if (this.state != STATE_READY) { 
				arrowImage.clearAnimation();
				arrowImage.startAnimation(rotateUp);
				statusText.setText(RELEASE_TO_REFRESH_TEXT);
			}
			break;
		case STATE_REFRESHING:
			statusText.setText(LOADING_TEXT);
			break;
		default:
		}
		
		this.state = state;
	}

	public void setVisibleHeight(int height) {
		// Negative heights clamp to 0, so a drag that would reach -30 leaves the header fully
		// collapsed.
		if (height < 0)
			height = 0;
		LayoutParams lp = (LayoutParams) headerContainer.getLayoutParams();
		lp.height = height;
		headerContainer.setLayoutParams(lp);
		
	}

	/**
	 * This is the measured height, so right after setVisibleHeight it still returns the value from
	 * before the next layout.
	 */
	public int getVisibleHeight() {
		return headerContainer.getHeight();
	}
	
	public void show() {
		headerContainer.setVisibility(View.VISIBLE);
	}
	
	/**
	 * INVISIBLE hides the content but keeps any height already pulled.
	 */
	public void hide() {
		headerContainer.setVisibility(View.INVISIBLE);
	}
}
