package com.wellebex.common.utils;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The record rows RequirmentConfig.loadFromDatabase reads: id at 0, name at 2, kind at 3, flag at 5. */
@RunWith(RobolectricTestRunner.class)
public class DBUtilsRecordsTest {

    @Test
    public void queryByTypeGivesTheRecordColumnsInOrder() {
        DBUtils db = DBUtils.getInstance(RuntimeEnvironment.getApplication());
        // Two rows of the same table, types 3 and 2: a query for 3 must return only the first.
        db.insertRecord("desk", 3, "1-21", "Trade", "d", "true");
        db.insertRecord("desk", 2, "1-22", "Other", "a", "false");

        Cursor cursor = db.query(null, 3);
        try {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            // Cursor columns map to the insert arguments: column 0 is "1-21", 2 is "Trade", 3 is
            // "d", 5 is "true".
            assertEquals("1-21", cursor.getString(0));
            assertEquals("Trade", cursor.getString(2));
            assertEquals("d", cursor.getString(3));
            assertEquals("true", cursor.getString(5));
        } finally {
            cursor.close();
            // DBUtils is a process-wide singleton: leave no desktop row for the tests after this one.
            db.getWritableDatabase().delete("records", "tbl = ?", new String[]{"desk"});
        }
    }
}
