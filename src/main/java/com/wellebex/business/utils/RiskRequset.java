package com.wellebex.business.utils;

import com.wellebex.common.config.HsConfiguration;

/**
 * Address of the customer risk-evaluation query (client_id, organ_flag, paper_type posted as a
 * form; JSON reply with flag, count and data).
 */
public class RiskRequset {

    /**
     * Read once when the class loads; a later param update doesn't change it unless the field is
     * reassigned.
     */
    public static String RISK_URL = HsConfiguration.getInstance().getParamConfig().getConfig("risk_query_url");
}
