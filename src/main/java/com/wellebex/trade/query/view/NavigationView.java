package com.wellebex.trade.query.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Paging row of a query list; the adapter enables its next-page button from the page count.
 */
public class NavigationView extends LinearLayout {
	private final Button nextPageButton;

	public NavigationView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		// This is the only child. The adapter enables or disables it; the view never checks the
		// page count.
		nextPageButton = new Button(context);
		nextPageButton.setText("下一页");
		addView(nextPageButton);
	}

	public Button getNextPageButton() {
		return nextPageButton;
	}
}
