package com.wellebex.common.config;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp callback that caches the body of a successful response under "manager_center_ad";
 * failures leave the previous cached value untouched.
 */
class ParamConfigClosure5
  implements Callback
{
  final ParamConfig paramConfig;

  ParamConfigClosure5(ParamConfig config)
  {
    this.paramConfig = config;
  }

  @Override
  public void onFailure(Call call, IOException e)
  {
  }

  @Override
  public void onResponse(Call call, Response response)
    throws IOException
  {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(HsConfiguration.getInstance().getContext()).edit();
    if (response.isSuccessful())
      editor.putString("manager_center_ad", response.body().string()).commit();
    // Closed on both paths so the connection is released even when the response is not successful.
    response.close();
  }
}
