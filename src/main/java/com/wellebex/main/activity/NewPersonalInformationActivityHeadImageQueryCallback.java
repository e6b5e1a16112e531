package com.wellebex.main.activity;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.business.callback.FailureCallback;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Callback for the head-image query that follows a successful upload.
 */
class NewPersonalInformationActivityHeadImageQueryCallback
  extends FailureCallback
{
  final NewPersonalInformationActivityHeadImageUploadCallback parent;
  
  NewPersonalInformationActivityHeadImageQueryCallback(NewPersonalInformationActivityHeadImageUploadCallback parent)
  {
    this.parent = parent;
  }
  
  @Override
  public void onFailure(Call call, IOException e)
  {
    super.onFailure(call, e);
    this.parent.activity.loadingDialog.dismiss();
    Tool.showToast("网络异常,请检查网络!");
  }
  
  /**
   * Every path that reaches a result dismisses the loading dialog, except a successful response
   * with an empty body, which leaves it showing.
   */
  @Override
  public void onResponse(Call call, Response response)
    throws IOException
  {
    HsLog.error("time上传成功：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
    if (response.isSuccessful())
    {
      String body = response.body().string();
      if ((body != null) && (!"".equals(body))) {
        try
        {
          JSONObject object = JSONObject.parseObject(body);
          // A null or blank head_img_url counts as no image: nothing is stored and no refresh is
          // sent.
          if ((object.getString("head_img_url") == null) || ("".equals(object.getString("head_img_url").toString().trim())))
          {
            this.parent.activity.loadingDialog.dismiss();
          }
          else
          {
            // The URL is stored before message 333 is sent, because the handler for 333 reads it
            // back from "user_head_image".
            HsConfiguration.getInstance().getRuntimeConfig().setValue("user_head_image", object.getString("head_img_url"));
            this.parent.activity.loadHandler.sendEmptyMessage(333);
            this.parent.activity.loadingDialog.dismiss();
          }
        }
        catch (JSONException e)
        {
          e.printStackTrace();
          this.parent.activity.loadingDialog.dismiss();
        }
      }
    }
    else
    {
      this.parent.activity.loadingDialog.dismiss();
      Tool.showToast("头像查询失败！");
    }
    // The superclass is called before close so it sees the response while it is still open.
    super.onResponse(call, response);
    response.close();
  }
}
