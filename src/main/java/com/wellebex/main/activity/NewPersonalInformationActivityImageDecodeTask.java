package com.wellebex.main.activity;

import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Message;

import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;

import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Decodes the picked image, fixes its rotation, then posts it as a compressed string. A null or
 * empty imageUrl does nothing, and the dialog stays showing in that case.
 */
class NewPersonalInformationActivityImageDecodeTask
  implements Runnable
{
  final NewPersonalInformationActivity activity;
  
  NewPersonalInformationActivityImageDecodeTask(NewPersonalInformationActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    if ((this.activity.imageUrl != null) && (!"".equals(this.activity.imageUrl)))
    {
      // Plain paths are decoded at inSampleSize 4, which gives one quarter of the width and
      // height. For example, 4000x3000 becomes 1000x750.
      if (this.activity.imageUrl.indexOf("file:") == -1)
      {
        try
        {
          FileInputStream stream = new FileInputStream(this.activity.imageUrl);
          BitmapFactory.Options options = new BitmapFactory.Options();
          // This Rect is passed as outPadding, so the decoder may write padding into it; the
          // values given here are not used as input.
          options.inSampleSize = 4;
          Rect rect = new Rect(1, 1, 1, 1);
          this.activity.bitmap = BitmapFactory.decodeStream(stream, rect, options);
          stream.close();
        }
        catch (IOException e)
        {
          this.activity.loadingDialog.dismiss();
          e.printStackTrace();
        }
        if (!Tool.isEmpty(this.activity.imageUrl))
        {
          int degree = Tool.readPictureDegree(this.activity.imageUrl);
          // Applies the EXIF orientation read from the same file so the image shows upright.
          this.activity.bitmap = Tool.rotateBitmap(degree, this.activity.bitmap);
        }
        Message message = new Message();
        // This empty Message has what 0, which the loadHandler switch in NewPersonalInformationActivityBindStateHandler ignores unless
        // obj is set.
        this.activity.loadHandler.sendMessage(message);
        if (this.activity.bitmap != null) {
          this.activity.postHttpImg(NewPersonalInformationActivity.convertIconToString(NewPersonalInformationActivity.compressScale(this.activity.bitmap)));
        } else {
          this.activity.loadingDialog.dismiss();
        }
      }
      else
      {
        // a "file:" path is read with a coarser sample size
        this.activity.imageUrl = this.activity.imageUrl.replace("file:", "");
        try
        {
          HsLog.error("time开始读取：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
          FileInputStream stream = new FileInputStream(this.activity.imageUrl);
          BitmapFactory.Options options = new BitmapFactory.Options();
          // A sample size of 8 gives one eighth of the width and height. For example, 4000x3000
          // becomes 500x375.
          options.inSampleSize = 8;
          new Rect(1, 1, 1, 1);
          HsLog.error("time开始读取：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
          this.activity.bitmap = BitmapFactory.decodeStream(stream, null, options);
          HsLog.error("time读取bitmap：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
          stream.close();
        }
        catch (IOException e)
        {
          this.activity.loadingDialog.dismiss();
          e.printStackTrace();
        }
        try
        {
          Thread.sleep(10L);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
        if (!Tool.isEmpty(this.activity.imageUrl))
        {
          int degree = Tool.readPictureDegree(this.activity.imageUrl);
          this.activity.bitmap = Tool.rotateBitmap(degree, this.activity.bitmap);
        }
        Message message = new Message();
        this.activity.loadHandler.sendMessage(message);
        if (this.activity.bitmap != null) {
          this.activity.postHttpImg(NewPersonalInformationActivity.convertIconToString(NewPersonalInformationActivity.compressScale(this.activity.bitmap)));
        } else {
          this.activity.loadingDialog.dismiss();
        }
      }
    }
  }
}
