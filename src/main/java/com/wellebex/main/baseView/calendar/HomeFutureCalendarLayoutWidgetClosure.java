package com.wellebex.main.baseView.calendar;

import android.view.View;

import com.wellebex.common.utils.ForwardUtils;

/**
 * A tap on the calendar card opens the financial calendar page "2-39".
 */
class HomeFutureCalendarLayoutWidgetClosure implements View.OnClickListener {
    final HomeFutureCalendarLayoutWidget widget;

    HomeFutureCalendarLayoutWidgetClosure(HomeFutureCalendarLayoutWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        // The page is opened with the tapped view's own context.
        ForwardUtils.forward(v.getContext(), "2-39");
    }
}
