package com.wellebex.main.activity;

import com.wellebex.common.utils.HsLog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Background task that starts loading the first picked image.
 */
class NewPersonalInformationActivityUploadTask
  implements Runnable
{
  final NewPersonalInformationActivity activity;
  
  NewPersonalInformationActivityUploadTask(NewPersonalInformationActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    if ((this.activity.uploadUris != null) && (this.activity.uploadUris.length > 0))
    {
      HsLog.error("time开始q：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
      this.activity.getHttpBitmap(this.activity.getRealPathFromUri(this.activity, this.activity.uploadUris[0]));
      return;
    }
    this.activity.loadingDialog.dismiss();
  }
}
