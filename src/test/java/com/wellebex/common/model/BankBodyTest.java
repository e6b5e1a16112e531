package com.wellebex.common.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Which passwords each direction asks for, from "showpassword". */
public class BankBodyTest {

    @Test
    public void oneDigitPerOperation() {
        BankBody bank = new BankBody();
        bank.setShowPassword("213");
        assertEquals(2, bank.getInPasswordType());
        assertEquals(1, bank.getOutPasswordType());
        assertEquals(3, bank.getQueryPasswordType());
    }

    @Test
    public void missingOrShortRuleAsksForNone() {
        BankBody bank = new BankBody();
        assertEquals(0, bank.getInPasswordType());
        bank.setShowPassword("2");
        assertEquals(2, bank.getInPasswordType());
        assertEquals(0, bank.getOutPasswordType());
        assertEquals(0, bank.getQueryPasswordType());
    }
}
