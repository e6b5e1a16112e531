/*
 * Loads named service endpoints from JSON, preferring text stored in the database under
 * "url_service_str" and falling back to a decrypted raw resource. The constructor loads at once;
 * parseServices reads the whole stream as text, turns each entry of the "urls" array into a
 * ServiceModel and keys it by name. getServiceUrl then picks the release, beta or debug address by
 * an environment index from the parameter configuration and appends the entry's params after a
 * question mark.
 */
package com.wellebex.common.config;

import android.content.Context;

import com.wellebex.common.R;
import com.wellebex.common.model.ServiceModel;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.HsEncrypt;
import com.wellebex.common.utils.Tool;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceConfig
{
  private Context context;
  /**
   * Filled only by parseServices and never cleared, so a later load adds entries and replaces
   * those with equal names.
   */
  private Map<String, ServiceModel> services = new HashMap();

  public ServiceConfig(Context context)
  {
    this.context = context;
    loadServices();
  }

  public void loadServices()
  {
    try
    {
      String str = DBUtils.getInstance(this.context).getValue("url_service_str");
      // getBytes("UTF-8") is the call that can throw the IOException caught below.
      parseServices(Tool.isEmpty(str) ? HsEncrypt.decryptRawResource(this.context, R.raw.client_info_config) : new ByteArrayInputStream(str.getBytes("UTF-8")));
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  public ServiceModel getService(String name)
  {
    return this.services.get(name);
  }

  public String getServiceUrl(String name)
  {
    ServiceModel serviceModel = getService(name);
    String url = "";
    int environment = HsConfiguration.getInstance().getParamConfig().getIntValue("hs_url_environment_index");
    // Indexes 0, 1 and 2 pick release, beta and debug; any other index leaves url empty, so params
    // "p=1" yield "?p=1".
    if (environment == 0)
      url = serviceModel.getUrlRelease();
    else if (environment == 1)
      url = serviceModel.getUrlBeta();
    else if (environment == 2)
      url = serviceModel.getUrlDebug();
    return url + "?" + serviceModel.getParams();
  }

  public void parseServices(InputStream inputStream)
  {
    String json = readStreamAsString(inputStream);
    try
    {
      JSONArray urls = new JSONObject(json).getJSONArray("urls");
      for (int i = 0; i < urls.length(); i++)
      {
        JSONObject item = (JSONObject)urls.get(i);
        ServiceModel serviceModel = new ServiceModel();
        // Each of these seven keys is required; a missing one throws JSONException, which ends the
        // loop, keeping earlier entries and skipping the rest.
        serviceModel.setName(item.get("name").toString());
        serviceModel.setComment(item.get("comment").toString());
        serviceModel.setParams(item.get("params").toString());
        serviceModel.setSource(item.get("source").toString());
        serviceModel.setUrlBeta(item.get("url_beta").toString());
        serviceModel.setUrlDebug(item.get("url_debug").toString());
        serviceModel.setUrlRelease(item.get("url_release").toString());
        if (item.has("no_title"))
          serviceModel.setNoTitle(Boolean.valueOf(item.getBoolean("no_title")));
        this.services.put(item.get("name").toString(), serviceModel);
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }

  public static String readStreamAsString(InputStream inputStream)
  {
    // An absent resource (null) reads as empty text, which parses to no services.
    if (inputStream == null)
      return "";
    // Decodes with the platform default charset, and each line read gets a trailing newline.
    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
    StringBuilder builder = new StringBuilder();
    try
    {
      while (true)
      {
        String line = reader.readLine();
        if (line == null)
          break;
        builder.append(line + "\n");
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    finally
    {
      try
      {
        // The stream is closed here, so callers cannot read from it afterwards.
        inputStream.close();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
    return builder.toString();
  }
}
