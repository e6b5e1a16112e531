package com.wellebex.main.activity;

import com.wellebex.permission.IPermissionsCallback;
import com.wellebex.widget.dialog.HsAlertDialog;

/**
 * Permission callback for setting the avatar. A grant goes on to pickImageFromGallery on the owning
 * activity, and a denial shows a dialog whose confirm button leads toward enabling the photo
 * permission.
 */
class NewPersonalInformationActivityPhotoPermissionCallback implements IPermissionsCallback {
    final NewPersonalInformationActivityPhotoPermissionListener owner;

    NewPersonalInformationActivityPhotoPermissionCallback(NewPersonalInformationActivityPhotoPermissionListener owner) {
        this.owner = owner;
    }

    @Override
    public void granted() {
        this.owner.activity.pickImageFromGallery();
    }

    @Override
    public void denied(String[] permissions) {
        // The negative button only closes the dialog. The positive button hands this callback to
        // the nested listener.
        new HsAlertDialog.Builder(this.owner.activity).setTitle("开启照片权限后才可设置头像").setMessage("您已关闭照片访问权限，若需要进行该业务，需要开启照片访问权限").setNegativeButton("取消").setPositiveButton("去开启", new NewPersonalInformationActivityPhotoSettingsListener(this)).show();
    }
}
