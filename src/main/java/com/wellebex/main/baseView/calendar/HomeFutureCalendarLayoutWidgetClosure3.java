package com.wellebex.main.baseView.calendar;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The day's key events: the first one is shown as the main line, the second as the minor line;
 * a line without an event is hidden.
 */
class HomeFutureCalendarLayoutWidgetClosure3 implements Response.Listener<JSONObject> {
    final HomeFutureCalendarLayoutWidget widget;

    HomeFutureCalendarLayoutWidgetClosure3(HomeFutureCalendarLayoutWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONArray events = response.optJSONArray("data");
        // A missing "data" array counts as zero events and hides both lines.
        int count = events == null ? 0 : events.length();
        widget.eventLayout1.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        widget.eventLayout2.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        if (count > 0) {
            // Only the first two events are shown. A missing title shows as an empty string.
            widget.primaryText.setText(events.optJSONObject(0).optString("title"));
        }
        if (count > 1) {
            widget.secondaryText.setText(events.optJSONObject(1).optString("title"));
        }
    }
}
