package com.wellebex.main.activity;

import com.wellebex.common.config.HsConfiguration;

import java.util.HashMap;

/**
 * Request headers for the head-image query. The runtime key is spelled "access_tokrn" and must
 * match the key it was stored under.
 */
class NewPersonalInformationActivityClosure12x2
  extends HashMap<String, String>
{
  final NewPersonalInformationActivityClosure12 parent;
  
  NewPersonalInformationActivityClosure12x2(NewPersonalInformationActivityClosure12 parent)
  {
    this.parent = parent;
    put("access_token", HsConfiguration.getInstance().getRuntimeConfig().getValue("access_tokrn"));
  }
}
