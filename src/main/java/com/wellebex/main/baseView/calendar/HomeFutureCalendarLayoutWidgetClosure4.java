package com.wellebex.main.baseView.calendar;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed calendar request hides both event lines.
 */
class HomeFutureCalendarLayoutWidgetClosure4 implements Response.ErrorListener {
    final HomeFutureCalendarLayoutWidget widget;

    HomeFutureCalendarLayoutWidgetClosure4(HomeFutureCalendarLayoutWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Both lines are hidden whatever the error, so text from an earlier answer does not stay
        // visible.
        widget.eventLayout1.setVisibility(View.GONE);
        widget.eventLayout2.setVisibility(View.GONE);
    }
}
