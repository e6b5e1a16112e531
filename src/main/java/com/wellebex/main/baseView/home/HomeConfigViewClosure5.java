package com.wellebex.main.baseView.home;

import com.wellebex.main.message.model.MessageModelInterface;

/**
 * Unread-message result of the home page: switches the message icon on the UI thread.
 */
class HomeConfigViewClosure5 implements MessageModelInterface {
    final HomeConfigView homeConfigView;

    HomeConfigViewClosure5(HomeConfigView homeConfigView) {
        this.homeConfigView = homeConfigView;
    }

    @Override
    public void onUnreadCount(int count) {
        // Posting through the home page handler keeps the icon change on that handler's thread,
        // whatever thread delivers the count.
        homeConfigView.handler.post(new HomeConfigViewClosure5x1(this, count));
    }
}
