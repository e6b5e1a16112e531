/*
 * Shows a home-page calendar card with today's month, day and weekday, plus the titles of up to
 * two of the day's key events fetched from the server set as future_calendar_addr. getView
 * inflates the card and records today's date in the year, month and day fields. Each onResume
 * turns that date into a yyyyMMdd string and requests the events for it. The access token comes
 * from the runtime configuration, then from default shared preferences. When both are blank, a
 * CloudServerInitPacket fetches a token and AccessTokenCallback continues the request. The Volley
 * listeners then fill in or hide the two event lines on the card.
 */
package com.wellebex.main.baseView.calendar;

import android.app.Activity;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.DataInterface;
import com.wellebex.business.utils.VolleyUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.http.CloudServerInitPacket;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日历
 * 此组件做更新的时候，时间默认为当前时间
 */
public class HomeFutureCalendarLayoutWidget extends DataInterface {
    private TextView dateView;
    LinearLayout eventLayout2;
    TextView primaryText;//主要
    TextView secondaryText;//次要
    LinearLayout eventLayout1;
    List<String> dates = new ArrayList<String>();

    /**
     * The date as captured in getView: month is 1-based and weekday is a Calendar.DAY_OF_WEEK
     * value, where Sunday is 1. onResume reuses these values, so getView must run first, and every
     * later onResume asks for that same day.
     */
    int year;
    int month;
    int day;
    int weekday;
    String dateText;

    public HomeFutureCalendarLayoutWidget(Activity activity, Handler handler) {
        super(activity, handler);
    }

    @Override
    public void getView(ViewGroup vG) {
        // Inflating with vG as root attaches the card to the home container right away, so cards
        // appear in the order they are created.
        View homeFutureCalendarView = LayoutInflater.from(activity).inflate(R.layout.home_future_calendar_layout_widget, vG);
        LinearLayout topLayout = (LinearLayout) homeFutureCalendarView.findViewById(R.id.top_layout);
        dateView = (TextView) homeFutureCalendarView.findViewById(R.id.home_future_calendar_date);
        primaryText = (TextView) homeFutureCalendarView.findViewById(R.id.home_future_calendar_text1);
        secondaryText = (TextView) homeFutureCalendarView.findViewById(R.id.home_future_calendar_text2);
        eventLayout1 = (LinearLayout) homeFutureCalendarView.findViewById(R.id.home_future_calendar_layout1);
        eventLayout2 = (LinearLayout) homeFutureCalendarView.findViewById(R.id.home_future_calendar_layout2);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added; a stored value of 6 is shown as 7月.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        weekday = calendar.get(Calendar.DAY_OF_WEEK);
        dateView.setText(month + "月" + day + "日" + " " + Tool.getWeekText(weekday));
        // Only the top strip of the card opens the calendar page; the event lines get no listener
        // here.
        topLayout.setOnClickListener(new CalendarClickListener(this));


    }


    @Override
    public void onResume() {
        // The request is repeated on every resume, so the event lines are refreshed each time the
        // home page comes back.
        requestCalendar(year, month, day);
    }

    /**
     * Pads month and day to two digits and appends them to the year. Month 3 and day 9 become the
     * year followed by "0309", while month 11 and day 25 give the year followed by "1125".
     */
    private void requestCalendar(int year, int month, int day) {
        String strMonth = "";
        String strDay = "";
        if (month < 10) {
            strMonth = year + "0" + month;
        } else {
            strMonth = "" + year + month;
        }
        if (day < 10) {
            strDay = strMonth + "0" + day;
        } else {
            strDay = strMonth + day;
        }
        // The runtime key is read first; the preference "access_token" is only a fallback when
        // that key is empty, and an absent preference yields "".
        String authKey = HsConfiguration.getInstance().getRuntimeConfig().getString("cloud_server_access_tokrn");
        if (TextUtils.isEmpty(authKey)) {
            authKey = PreferenceManager.getDefaultSharedPreferences(activity).getString("access_token", "");
        }
        // With no usable token the request waits: the packet's callback receives a token and calls
        // fetchCalendarEvents with the same date string.
        if (Tool.isBlank(authKey)) {
            // 先获取访问令牌再请求
            CloudServerInitPacket packet = new CloudServerInitPacket();
            packet.setCallBack(new AccessTokenCallback(this, strDay));
            packet.send();
        } else {
            fetchCalendarEvents(strDay, authKey);
        }
    }

    /**
     * 获取最新关键事件
     */
    public void fetchCalendarEvents(String date, String accessToken) {
        // Start and end date are the same day, so only that day's events are asked for, page 1
        // with at most 10 entries. The token travels as a query parameter and the POST body is
        // null. Replies go to CalendarEventsListener and failures to CalendarErrorListener.
        String calendarAddress = HsConfiguration.getInstance().getParamConfig().getString("future_calendar_addr");
        String requestAddress = calendarAddress + "?page_no=1&page_count=10&start_date=" + date + "&end_date=" + date + "&access_token=" + accessToken;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, requestAddress, null,
                new CalendarEventsListener(this), new CalendarErrorListener(this));
        VolleyUtils.getInstance().getQueue(activity).addRequest(jsonObjectRequest);
    }

    public static JSONArray firstItems(JSONArray jsonArrayFull, int n) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        if (n < 0)
            return jsonArray;
        if (n > jsonArrayFull.length())
            return jsonArray;
        return jsonArray;
    }

    /**
     * Returns a new array holding every element except the one at index n, in their original
     * order, without changing the input. For a length-4 array and n 1, elements 0, 2 and 3 are
     * copied. An n equal to the length copies everything, and a negative n or one above the length
     * gives an empty array. An element that is not a JSON object is logged and left out.
     */
    public JSONArray removeAt(JSONArray jsonArrayFull, int n) {
        JSONArray jsonArray = new JSONArray();
        if (n < 0)
            return jsonArray;
        if (n > jsonArrayFull.length())
            return jsonArray;
        for (int i = 0; i < n; i++) {
            try {
                jsonArray.put(jsonArrayFull.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        for (int i = n + 1; i < jsonArrayFull.length(); i++) {
            try {
                jsonArray.put(jsonArrayFull.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onCreate() {

    }

    /**
     * The shared home handler's network events are ignored here; this card gets its data only
     * through its own Volley request.
     */
    @Override
    public void receiveData(INetworkEvent event) {


    }

    /**
     * A tap on the calendar card opens the financial calendar page "2-39".
     */
    static class CalendarClickListener implements View.OnClickListener {
        final HomeFutureCalendarLayoutWidget widget;

        CalendarClickListener(HomeFutureCalendarLayoutWidget widget) {
            this.widget = widget;
        }

        @Override
        public void onClick(View v) {
            ForwardUtils.forward(v.getContext(), "2-39");
        }
    }

    /**
     * Once the cloud server gave an access token, the calendar events of the day asked for are fetched.
     */
    static class AccessTokenCallback implements CloudServerInitPacket.CallBack {
        final HomeFutureCalendarLayoutWidget widget;
        final String date;

        AccessTokenCallback(HomeFutureCalendarLayoutWidget widget, String date) {
            this.widget = widget;
            this.date = date;
        }

        @Override
        public void onAccessToken(String accessToken) {
            // The date fixed when the request began is used, even if the token arrives later.
            widget.fetchCalendarEvents(date, accessToken);
        }
    }

    /**
     * The day's key events: the first one is shown as the main line, the second as the minor line;
     * a line without an event is hidden.
     */
    static class CalendarEventsListener implements Response.Listener<JSONObject> {
        final HomeFutureCalendarLayoutWidget widget;

        CalendarEventsListener(HomeFutureCalendarLayoutWidget widget) {
            this.widget = widget;
        }

        @Override
        public void onResponse(JSONObject response) {
            // A response without a "data" array counts as zero events and hides both lines.
            JSONArray events = response.optJSONArray("data");
            int count = events == null ? 0 : events.length();
            // Visibility is set before the texts, so with one event the second line is hidden and
            // keeps whatever title it showed before.
            widget.eventLayout1.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            widget.eventLayout2.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
            if (count > 0) {
                // Only each event's "title" is shown; a missing title gives optString's empty
                // string.
                widget.primaryText.setText(events.optJSONObject(0).optString("title"));
            }
            if (count > 1) {
                widget.secondaryText.setText(events.optJSONObject(1).optString("title"));
            }
        }
    }

    /**
     * A failed calendar request hides both event lines.
     */
    static class CalendarErrorListener implements Response.ErrorListener {
        final HomeFutureCalendarLayoutWidget widget;

        CalendarErrorListener(HomeFutureCalendarLayoutWidget widget) {
            this.widget = widget;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            widget.eventLayout1.setVisibility(View.GONE);
            widget.eventLayout2.setVisibility(View.GONE);
        }
    }
}
