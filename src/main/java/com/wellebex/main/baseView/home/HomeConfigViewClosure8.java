package com.wellebex.main.baseView.home;

/**
 * Ends the pull refresh a second after the widgets were told to refresh.
 */
class HomeConfigViewClosure8 implements Runnable {
    final HomeConfigView homeConfigView;

    HomeConfigViewClosure8(HomeConfigView homeConfigView) {
        this.homeConfigView = homeConfigView;
    }

    @Override
    public void run() {
        // Does nothing while refreshRoot is null, so a late post cannot crash.
        if (homeConfigView.refreshRoot != null) {
            homeConfigView.refreshRoot.finishRefresh();
        }
    }
}
