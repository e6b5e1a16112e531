package com.wellebex.webgmu;

class WebGMUFragmentClosure12 implements Runnable {


    final WebGMUFragment fragment;

    WebGMUFragmentClosure12(WebGMUFragment webgmufragment) {
        super();
        fragment=webgmufragment;
    }

    /**
     * Notifies page appear only once, on the first load.
     */
    public void run() {
        if(fragment.mIsFirstLoad) {
            fragment.mIsFirstLoad = false;
            fragment.notityPageAppear();
        }
    }
}
