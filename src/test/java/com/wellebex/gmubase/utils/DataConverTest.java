package com.wellebex.gmubase.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Text turned into binary digits comes back as the same text. */
public class DataConverTest {

    @Test
    public void binaryTextConvertsBackToTheText() throws Exception {
        String binary = DataConver.textToBinaryString("AB");

        assertEquals("AB", DataConver.binaryStringToText(binary));
    }
}
