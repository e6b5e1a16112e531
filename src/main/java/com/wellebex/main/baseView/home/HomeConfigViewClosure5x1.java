package com.wellebex.main.baseView.home;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.main.R;

class HomeConfigViewClosure5x1
implements Runnable {
    final int unreadCount;
    final HomeConfigViewClosure5 callback;

    HomeConfigViewClosure5x1(HomeConfigViewClosure5 callback, int unreadCount) {
        this.callback = callback;
        this.unreadCount = unreadCount;
    }

    @Override
    public void run() {
        // Login is checked again when this runs, so an account that logged out meanwhile gets the
        // plain icon even if there are unread messages.
        if (this.unreadCount > 0 && HsConfiguration.getInstance().getRuntimeConfig().hasLoginAccount()) {
            this.callback.homeConfigView.messageCenterView.setImageResource(R.drawable.home_message_unread_icon);
        } else {
            this.callback.homeConfigView.messageCenterView.setImageResource(R.drawable.home_message_icon);
        }
    }
}
