package com.wellebex.imageacquisition.dao;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.wellebex.imageacquisition.R;
import com.wellebex.imageacquisition.mutilimagechoose.activity.FirstLoadActivity;

/**
 * 拍照/相册/多图选择按钮的点击监听器
 */

class ImageAcquisitionClosure implements View.OnClickListener {
    /**
     * Click handler shared by the camera, album and multi-select buttons; it tells them apart by
     * view id.
     */
    final ImageAcquisition acquisition;


    ImageAcquisitionClosure(ImageAcquisition acquisition) {
        this.acquisition = acquisition;
    }

    @Override
    public void onClick(View v) {
        // File names are regenerated on every click from the current millisecond time, so each
        // capture gets fresh names.
        if (this.acquisition.isCropPhoto) {// 判断是否需要裁剪
            this.acquisition.filename = "photo"
                    + System.currentTimeMillis() + ".fng";

            if (this.acquisition.saveImage) {
                this.acquisition.cropPhotoname = "cropphoto" + System.currentTimeMillis() + ".jpg";
            } else {
                this.acquisition.cropPhotoname = "cropphoto" + System.currentTimeMillis() + ".fng";
            }
        } else {
            if (this.acquisition.saveImage) {
                this.acquisition.filename = "photo"
                        + System.currentTimeMillis() + ".jpg";
                this.acquisition.cropPhotoname = "cropphoto" + System.currentTimeMillis() + ".fng";
            } else {
                this.acquisition.filename = "photo"
                        + System.currentTimeMillis() + ".fng";
                this.acquisition.cropPhotoname = "cropphoto" + System.currentTimeMillis() + ".fng";
            }
        }
        if (v.getId() == R.id.hlig_qii_btn_camera) {// 点击拍照按钮
            this.acquisition.handleCameraEvent();
        } else if (v.getId() == R.id.hlig_qii_btn_photos) {// 点击相册按钮
            // Album picks always override the crop name with the ".fng" form, whatever saveImage
            // says.
            this.acquisition.cropPhotoname = "cropphoto" + System.currentTimeMillis() + ".fng";
            this.acquisition.handlePhotoEvent();
        } else if (v.getId() == R.id.hlig_qii_btn_photos_mutil) {//多图选择
            if (this.acquisition.mActionSheet != null) {
                this.acquisition.mActionSheet.dismiss();
            }
            Activity curActivity = null;
            if (null != this.acquisition.mAct) {
                curActivity = this.acquisition.mAct;
                if (curActivity != null) {
                    // The album listener is created and registered only once, so later clicks
                    // reuse the same instance.
                    if (this.acquisition.firstAlbumInterfaceImpl == null) {
                        this.acquisition.firstAlbumInterfaceImpl = this.acquisition.new FirstAlbumInterfaceImpl();
                        FirstLoadActivity.setListener(this.acquisition.firstAlbumInterfaceImpl);
                    }
                    Intent intent = new Intent(curActivity,
                            FirstLoadActivity.class);
                    // The picker receives the selection limit and the size types as extras.
                    intent.putExtra("maxCount", this.acquisition.maxCount);
                    intent.putStringArrayListExtra("sizeTypeList", this.acquisition.sizeTypeList);
                    curActivity.startActivity(intent);
                }

            }
        }
    }
}
