package com.wellebex.imageacquisition.dao;

import android.os.Bundle;
import android.widget.Toast;

import com.wellebex.gmubase.utils.PermissionCallBack;

/**
 * Permission callback: a grant opens the camera, a denial shows a short toast.
 */
class ImageAcquisitionClosure3 implements PermissionCallBack {
    final ImageAcquisition acquisition;

    ImageAcquisitionClosure3(ImageAcquisition acquisition) {
        this.acquisition = acquisition;
    }

    @Override
    public void onSucessed(Bundle bundle) {
        this.acquisition.openCamera();
    }


    @Override
    public void onFailed(Bundle bundle) {
        Toast.makeText(this.acquisition.mAct, "缺少相机权限!", Toast.LENGTH_SHORT).show();
    }

}
