package com.wellebex.business.home.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The page views' cache when memory is short. */
public class SoftReferenceMapTest {

    @Test
    public void keySetRemoveAndClearTakeEntriesOutOfTheMap() {
        SoftReferenceMap<String, String> map = new SoftReferenceMap<>();
        map.put("HomeView", "home");
        map.put("TradeView", "trade");

        map.keySet().remove("HomeView");
        assertFalse(map.containsKey("HomeView"));
        map.clear();
        assertTrue(map.isEmpty());
        assertFalse(map.containsKey("TradeView"));
    }
}
