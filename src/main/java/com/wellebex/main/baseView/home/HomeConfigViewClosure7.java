package com.wellebex.main.baseView.home;

/**
 * Starts a pull refresh of the home page from code.
 */
class HomeConfigViewClosure7 implements Runnable {
    final HomeConfigView homeConfigView;

    HomeConfigViewClosure7(HomeConfigView homeConfigView) {
        this.homeConfigView = homeConfigView;
    }

    @Override
    public void run() {
        // Passes refreshRoot so the refresh runs the same path as a user pull.
        homeConfigView.onRefresh(homeConfigView.refreshRoot);
    }
}
