package com.wellebex.webgmu;

import com.wellebex.gmubase.widget.PageBaseActivity;

/**
 * Routes the activity back button to the fragment's header back handling.
 */
class WebGMUFragmentClosure17 implements PageBaseActivity.IBackButtonClick {


    final WebGMUFragment fragment;

    WebGMUFragmentClosure17(WebGMUFragment webgmufragment) {
        super();
        fragment=webgmufragment;
    }

    public void onClick() {
        // With no header the click is ignored.
        if(fragment.getHeader() != null)
            fragment.onBackButtonClicked(fragment.getHeader().getBackBtn());
    }
}
