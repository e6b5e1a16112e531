package com.wellebex.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The market/kind rules of type codes that the my-stock list and the keyboards rest on. */
public class ToolTypeCodeTest {

    @Test
    public void myStockKindsFollowMarketAndKind() {
        assertTrue(Tool.isHuShenStockType("XSHG.ESA.M"));
        assertFalse(Tool.isHuShenStockType("XHKG.ES"));
        assertTrue(Tool.isFundType("XSHE.EF.ETF"));
        assertTrue(Tool.isOtherFundType("XHKG.EF"));
        assertTrue(Tool.isOtherMarketType("XSGE.F"));
        assertFalse(Tool.isOtherMarketType("XSHG.ESA.M"));
        assertTrue(Tool.isDerivativeType("XSHE.D.FJ") && Tool.isOneToTwoType("XSHE.D.FJ"));
        assertFalse(Tool.isOneToTwoType("XSHE.DW"));
    }

    @Test
    public void syncAndDisplayRules() {
        assertTrue(Tool.isSpecialMarketType("XSGE.F"));
        assertFalse(Tool.isSpecialMarketType("XHKG.ES"));
        assertTrue(Tool.isSpecialStockType("XSHG.MRI"));
        assertTrue(Tool.isCodeDisplayType("XDCE.F"));
        assertFalse(Tool.isCodeDisplayType("XSHG.ESA.M"));
    }

    @Test
    public void numericCodeTypePrefix() {
        assertTrue(Tool.hasCodeTypePrefix("4352_600000"));
        assertEquals("4352", Tool.getCodeTypeText("0x1100.XSHG"));
        assertFalse(Tool.hasCodeTypePrefix("XSHG.ESA.M"));
        assertTrue(Tool.isSpecialTypeCode("0x4100"));
        assertFalse(Tool.isSpecialTypeCode("0x1100"));
    }

    @Test
    public void halfWayDecimalsRoundUp() {
        // a price formats half-up on the decimal it is written as, not on its binary value
        assertEquals("1.01", Tool.formatDecimal(1.005, 2));
    }
}
