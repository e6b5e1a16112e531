package com.wellebex.main.activity;

import com.wellebex.common.config.HsConfiguration;

import java.util.HashMap;

/**
 * Request parameters for the head-image query, holding only client_id read from the "client_id2"
 * runtime key.
 */
class NewPersonalInformationActivityClosure12x1
  extends HashMap<String, String>
{
  final NewPersonalInformationActivityClosure12 parent;
  
  NewPersonalInformationActivityClosure12x1(NewPersonalInformationActivityClosure12 parent, int initialCapacity)
  {
    super(initialCapacity);
    this.parent = parent;
    put("client_id", HsConfiguration.getInstance().getRuntimeConfig().getValue("client_id2"));
  }
}
