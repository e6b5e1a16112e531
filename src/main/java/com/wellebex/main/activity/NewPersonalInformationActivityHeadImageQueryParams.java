package com.wellebex.main.activity;

import com.wellebex.common.config.HsConfiguration;

import java.util.HashMap;

/**
 * Request parameters for the head-image query, holding only client_id read from the "client_id2"
 * runtime key.
 */
class NewPersonalInformationActivityHeadImageQueryParams
  extends HashMap<String, String>
{
  final NewPersonalInformationActivityHeadImageUploadCallback parent;
  
  NewPersonalInformationActivityHeadImageQueryParams(NewPersonalInformationActivityHeadImageUploadCallback parent, int initialCapacity)
  {
    super(initialCapacity);
    this.parent = parent;
    put("client_id", HsConfiguration.getInstance().getRuntimeConfig().getValue("client_id2"));
  }
}
