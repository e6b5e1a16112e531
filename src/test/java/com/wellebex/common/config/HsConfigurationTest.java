package com.wellebex.common.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wellebex.common.model.Session;
import com.wellebex.common.model.TradeType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Init runs with the hidden config
 * resources absent and takes the code's own path for them.
 */
@RunWith(RobolectricTestRunner.class)
public class HsConfigurationTest {

    private HsConfiguration configuration;

    @Before
    public void setUp() {
        configuration = HsConfiguration.getInstance();
        configuration.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void initLoadsWithoutTheHiddenResources() {
        // requirementscfg is absent: no app type and no securities trade
        assertNull(configuration.getRequirementConfig().getAppType());
        assertFalse(configuration.getRequirementConfig().hasSecuTrade());
        // client_info_config is absent: no services
        assertNull(configuration.getServiceConfig().getService("any"));
        assertNotNull(configuration.getRuntimeConfig());
    }

    @Test
    public void tradeTypesHoldTheFuturesType() {
        TradeInfoConfig tradeInfo = configuration.getTradeInfoConfig();
        tradeInfo.initTradeTypes();
        TradeType futures = tradeInfo.getTradeTypes().get(0);
        assertEquals("期货", futures.getLabel());
        assertEquals(2, futures.getCategory());
    }

    @Test
    public void currentSessionFollowsAddAndRemove() {
        TradeInfoConfig tradeInfo = configuration.getTradeInfoConfig();
        tradeInfo.clearSessions();
        assertFalse(tradeInfo.isSessionSet());

        Session session = new Session();
        session.setTradeType(new TradeType());
        tradeInfo.setCurrentSession(session);
        assertTrue(tradeInfo.isSessionSet());

        tradeInfo.removeCurrentSession();
        assertFalse(tradeInfo.isSessionSet());
    }
}
