package com.wellebex.main.activity;

import com.wellebex.common.config.HsConfiguration;

import java.util.HashMap;

/**
 * Request headers for the head-image query. The runtime key is spelled "access_tokrn" and must
 * match the key it was stored under.
 */
class NewPersonalInformationActivityHeadImageQueryHeaders
  extends HashMap<String, String>
{
  final NewPersonalInformationActivityHeadImageUploadCallback parent;
  
  NewPersonalInformationActivityHeadImageQueryHeaders(NewPersonalInformationActivityHeadImageUploadCallback parent)
  {
    this.parent = parent;
    put("access_token", HsConfiguration.getInstance().getRuntimeConfig().getValue("access_tokrn"));
  }
}
