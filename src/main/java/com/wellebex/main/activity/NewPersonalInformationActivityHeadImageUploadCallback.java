package com.wellebex.main.activity;

import com.wellebex.business.callback.FailureCallback;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.Tool;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Upload callback. On success it chains a second request to HEAD_IMAGE_URL that fetches the new
 * head image URL.
 */
class NewPersonalInformationActivityHeadImageUploadCallback
  extends FailureCallback
{
  final NewPersonalInformationActivity activity;
  
  NewPersonalInformationActivityHeadImageUploadCallback(NewPersonalInformationActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onFailure(Call call, IOException e)
  {
    super.onFailure(call, e);
    // Both failure paths dismiss the dialog; a success leaves it to the chained callback to
    // dismiss.
    this.activity.loadingDialog.dismiss();
    Tool.showToast("网络异常,请检查网络!");
  }
  
  @Override
  public void onResponse(Call call, Response response)
    throws IOException
  {
    if (response.isSuccessful())
    {
      // The initial capacity of 5 only sizes the map; just one entry is put into it.
      NewPersonalInformationActivityHeadImageQueryParams params = new NewPersonalInformationActivityHeadImageQueryParams(this, 5);
      NewPersonalInformationActivityHeadImageQueryHeaders headers = new NewPersonalInformationActivityHeadImageQueryHeaders(this);
      OkHttpUtils.sendRequest(ServerAddr.baseGetUrl, params, headers, new NewPersonalInformationActivityHeadImageQueryCallback(this));
    }
    else
    {
      this.activity.loadingDialog.dismiss();
    }
    super.onResponse(call, response);
    response.close();
  }
}
