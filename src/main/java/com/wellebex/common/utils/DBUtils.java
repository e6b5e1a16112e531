package com.wellebex.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database: a key/value table (with an extra column) for saved settings,
 * accounts and pending downloads, and a record table of (table name, type, name) rows with an
 * id, a user and a value.
 */
public class DBUtils extends SQLiteOpenHelper {
    private static final String DB_NAME = "winner.db";
    private static final String KV = "kv";
    private static final String RECORDS = "records";

    private static DBUtils instance;

    private DBUtils(Context context) {
        // The application context keeps the singleton from holding an Activity. This is version 1
        // with an empty onUpgrade, so raising the version leaves the tables unchanged.
        super(context.getApplicationContext(), DB_NAME, null, 1);
    }

    /**
     * synchronized so that the process gets one helper; only the first caller's context is used.
     */
    public static synchronized DBUtils getInstance(Context context) {
        if (instance == null) {
            instance = new DBUtils(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + KV + " (key TEXT PRIMARY KEY, value TEXT, extra TEXT)");
        // Rows are keyed on (tbl, type, name). A new id, user or value for the same triple
        // replaces the row.
        db.execSQL("CREATE TABLE " + RECORDS + " (tbl TEXT, type INTEGER, name TEXT, id TEXT, user TEXT, value TEXT,"
                + " PRIMARY KEY (tbl, type, name))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    // ---------------------------------------------------------------- key/value

    /** The value of key, or null when there is none. */
    public String getValue(String key) {
        // key must not be null: Android rejects null bind arguments with IllegalArgumentException.
        Cursor c = getReadableDatabase().query(KV, new String[]{"value"}, "key = ?", new String[]{key}, null, null, null);
        try {
            // A stored null value also returns null, the same as no row.
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    public String getStringValue(String key) {
        return getValue(key);
    }

    public String getConfigValue(String key) {
        return getValue(key);
    }

    public String queryValue(String key) {
        return getValue(key);
    }

    public String query(String key) {
        return getValue(key);
    }

    public String queryPassword(String key) {
        return getValue(key);
    }

    /** Inserts or replaces the value (and extra) of key. */
    public void putValue(String key, String value, String extra) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        values.put("extra", extra);
        // CONFLICT_REPLACE swaps the whole row, so a null extra clears the old extra.
        getWritableDatabase().insertWithOnConflict(KV, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void insert(String key, String value, String extra) {
        putValue(key, value, extra);
    }

    public void insertValue(String key, String value, String extra) {
        putValue(key, value, extra);
    }

    public void replace(String key, String value, String extra) {
        putValue(key, value, extra);
    }

    public void update(String key, String value, String extra) {
        putValue(key, value, extra);
    }

    public void updateValue(String key, String value, String extra) {
        putValue(key, value, extra);
    }

    public void delete(String key) {
        // Deleting a key that is not there does nothing.
        getWritableDatabase().delete(KV, "key = ?", new String[]{key});
    }

    public void deleteValue(String key) {
        delete(key);
    }

    public void remove(String key) {
        delete(key);
    }

    public void deleteRecord(String key) {
        delete(key);
    }

    /** Opens the database once, creating its tables on first use. */
    public void initDatabase() {
        getWritableDatabase();
    }

    // ---------------------------------------------------------------- records

    /** The value of the record (table, type, name), or null when there is none. */
    public String queryRecord(String table, int type, String name) {
        Cursor c = getReadableDatabase().query(RECORDS, new String[]{"value"}, "tbl = ? AND type = ? AND name = ?",
                new String[]{table, String.valueOf(type), name}, null, null, null);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    /**
     * The records of a type (of one table, or of all when table is null), as columns id, tbl,
     * name, user, type, value.
     */
    public Cursor query(String table, int type) {
        // Column indexes follow this order: 0 id, 1 tbl, 2 name, 3 user, 4 type, 5 value. The
        // caller closes the cursor.
        String sql = "SELECT id, tbl, name, user, type, value FROM " + RECORDS + " WHERE type = ?";
        if (table == null) {
            return getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(type)});
        }
        // Arguments follow the placeholders: type first, then table.
        return getReadableDatabase().rawQuery(sql + " AND tbl = ?", new String[]{String.valueOf(type), table});
    }

    public void insertRecord(String table, int type, String id, String name, String user, String value) {
        ContentValues values = new ContentValues();
        values.put("tbl", table);
        values.put("type", type);
        values.put("name", name);
        values.put("id", id);
        values.put("user", user);
        values.put("value", value);
        getWritableDatabase().insertWithOnConflict(RECORDS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void updateRecord(String table, int type, String id, String name, String user, String value) {
        insertRecord(table, type, id, name, user, value);
    }

    /**
     * Versions are ordinary rows of the records table.
     */
    public String queryVersion(String table, int type, String name) {
        return queryRecord(table, type, name);
    }

    /**
     * Here value comes third and id last; they are passed on in insertRecord's order.
     */
    public void insertVersion(String table, int type, String value, String name, String user, String id) {
        insertRecord(table, type, id, name, user, value);
    }

    public void updateVersion(String table, int type, String value, String name, String user, String id) {
        insertRecord(table, type, id, name, user, value);
    }
}
