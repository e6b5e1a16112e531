package com.wellebex.main.baseView.calendar;

import com.wellebex.common.network.http.CloudServerInitPacket;

/**
 * Once the cloud server gave an access token, the calendar events of the day asked for are fetched.
 */
class HomeFutureCalendarLayoutWidgetClosure2 implements CloudServerInitPacket.CallBack {
    final HomeFutureCalendarLayoutWidget widget;
    final String date;

    HomeFutureCalendarLayoutWidgetClosure2(HomeFutureCalendarLayoutWidget widget, String date) {
        this.widget = widget;
        this.date = date;
    }

    @Override
    public void onAccessToken(String accessToken) {
        // The date captured when the token was requested is used, so the fetch is for that day.
        widget.fetchCalendarEvents(date, accessToken);
    }
}
