package com.beldavia.common.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A store made without a key of its own keeps values under its default key and reads them back. */
@RunWith(RobolectricTestRunner.class)
public class SecuritySharedPreferenceTest {

    @Test
    public void valueSavedWithTheDefaultKeyIsReadBack() {
        SecuritySharedPreference preferences = new SecuritySharedPreference(
                RuntimeEnvironment.getApplication(), "", "beldavia", Context.MODE_PRIVATE);
        preferences.edit().putString("mobile", "13800000000").commit();

        assertEquals("13800000000", preferences.getString("mobile", null));
    }
}
