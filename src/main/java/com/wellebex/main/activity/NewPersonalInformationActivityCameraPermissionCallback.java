package com.wellebex.main.activity;

import com.wellebex.main.R;
import com.wellebex.permission.IPermissionsCallback;
import com.wellebex.widget.dialog.HsAlertDialog;

/**
 * Result of the camera and storage permission request.
 */
class NewPersonalInformationActivityCameraPermissionCallback
  implements IPermissionsCallback
{
  final NewPersonalInformationActivityCameraPermissionListener parent;
  
  NewPersonalInformationActivityCameraPermissionCallback(NewPersonalInformationActivityCameraPermissionListener parent)
  {
    this.parent = parent;
  }
  
  @Override
  public void denied(String[] permissions)
  {
    // On denial it explains the need and offers "去开启", which is handled by NewPersonalInformationActivityCameraSettingsListener.
    new HsAlertDialog.Builder(this.parent.activity).setTitle("开启相机权限后才可拍照").setMessage(String.format("%s需要您授权访问相机和文件，这些可在“设置”中配置。", new Object[] { this.parent.activity.getString(R.string.app_name) })).addButton("取消").addButton("去开启", new NewPersonalInformationActivityCameraSettingsListener(this)).show();
  }
  
  @Override
  public void granted()
  {
    // On a grant it only calls takePhoto.
    this.parent.activity.takePhoto();
  }
}
