package com.wellebex.imageacquisition.dao;

import android.content.Intent;

import com.wellebex.gmubase.widget.PageBaseActivity;

/**
 * 将页面的 onActivityResult 转交给 ImageAcquisition 处理
 */

 class ImageAcquisitionClosure2 implements PageBaseActivity.IActivityEvent {
    /**
     * Passes the page's activity results straight to ImageAcquisition.
     */
    final ImageAcquisition acquisition;


    ImageAcquisitionClosure2(ImageAcquisition acquisition) {
        this.acquisition = acquisition;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.acquisition.handleOnActivityResult(requestCode, resultCode, data);
    }


}
