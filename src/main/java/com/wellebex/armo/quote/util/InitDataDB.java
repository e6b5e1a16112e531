/*
 * Stores and reads the quote module's startup data in a local SQLite database. The tables hold
 * securities, split into the securities, hkstock and futures tables, plus security types, trading
 * time segments and per-market CRC records. getInstance keeps one shared instance whose
 * openDatabase call builds the schema through CodeSQLHelper, and every other method then works
 * through the single `database` handle. tableForMarket turns a market or security type into one of
 * the three security tables, so inserts, updates, deletes and lookups of a security are routed by
 * that type. Bulk loaders can wrap the insert methods in beginTransaction,
 * setTransactionSuccessful and endTransaction. Methods returning a Cursor leave closing it to the
 * caller, while the list methods close their own cursors and several of them return null instead
 * of an empty list when nothing matches.
 */
package com.wellebex.armo.quote.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.StockInfo;
import com.wellebex.armo.quote.initdata.MarketCRC;
import com.wellebex.armo.quote.initdata.SecuInfo;
import com.wellebex.armo.quote.initdata.SecuMarketData;
import com.wellebex.armo.quote.initdata.SecuType;
import com.wellebex.armo.quote.initdata.SecuTypeTime;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The public constructor yields an instance with no open database, so openDatabase must run before
 * any query; getInstance does that for the shared instance.
 */
public class InitDataDB {
    /**
     * Static, so it is shared by every instance and every thread; searchStocks resets it on entry
     * and counts both the rows skipped for the offset and the codes it adds.
     */
    private static int matchCount;
    /**
     * Set once by getInstance and never cleared here, not even by closeDatabase.
     */
    private static InitDataDB instance;
    /**
     * Passed to CodeSQLHelper in openDatabase; for the shared instance this is the context of the
     * first getInstance call.
     */
    private Context context;
    // 初始化数据库名称
    public static final String DB_NAME = "initdata_db";
    // 初始化数据库表
    // 证券表
    public static final String TABLE_SECURITIES = "securities";

    // 港股表
    public static final String TABLE_HKSTOCK = "hkstock";
    public static final String TABLE_FUTURES = "futures";
    // 品种时间信息
    public static final String TABLE_SECUTYPETIME = "secutypettime";

    public static final String TABLE_SECUTYPE = "secutype";

    public static final String TABLE_SECUMARKETDATA = "secumarketdata ";

    public static final String COLUMN_CODE = "code";
    public static final String COLUMN_NAME = "name";

    public static final String COLUMN_PYJC1 = "pyjc1";
    public static final String COLUMN_PYJC2 = "pyjc2";
    public static final String COLUMN_PYJC3 = "pyjc3";
    public static final String COLUMN_TYPE = "type";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_OPEN_TIME = "opentime";
    public static final String COLUMN_CLOSE_TIME = "closetime";

    public static final String COLUMN_TYPE_NAME = "typeName";
    public static final String COLUMN_STOCK_TYPE = "stockType";
    public static final String COLUMN_MARKET_TYPE = "marketType";

    public static final String COLUMN_TOTAL = "total";
    public static final String COLUMN_PRICE_UNIT = "priceUnit";
    public static final String COLUMN_TOTAL_TIME = "totalTime";

    /**
     * Same string as COLUMN_TYPE_NAME, so values written through this constant are read back
     * through COLUMN_TYPE_NAME from the same column.
     */
    public static final String COLUMN_TYPE_NAME_ALT = "typeName";
    public static final String COLUMN_CRC = "crc";
    public static final String COLUMN_COUNT = "count";

    private SQLiteOpenHelper helper;

    private SQLiteDatabase database = null;
    private int limit = 100;
    /**
     * Written into the id column by insertSecuTypeTime and then incremented; it starts at 1 for
     * each new instance and is never read back from the table.
     */
    public int nextId = 1; // 品种时间信息id

    /**
     * Opens DB_NAME at schema version 1; onCreate runs when getWritableDatabase finds no existing
     * database file.
     */
    public static final class CodeSQLHelper extends SQLiteOpenHelper {
        public CodeSQLHelper(Context context) {
            super(context, InitDataDB.DB_NAME, null, 1);
        }

        @Override
        public final void onCreate(final SQLiteDatabase db) {
            // One row per market record: name, market type, CRC and count; nothing here makes
            // typeName unique.
            String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_SECUMARKETDATA + " (_id INTEGER PRIMARY KEY AUTOINCREMENT," + COLUMN_TYPE_NAME
                    + " TEXT," + COLUMN_MARKET_TYPE + " INTEGER," + COLUMN_CRC + " INTEGER," + COLUMN_COUNT + " INTEGER)";
            db.execSQL(sql);

            sql = "CREATE TABLE IF NOT EXISTS " + TABLE_SECUTYPE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT," + COLUMN_TYPE_NAME + " TEXT,"
                    + COLUMN_STOCK_TYPE + " INTEGER," + COLUMN_MARKET_TYPE + " INTEGER," + COLUMN_TOTAL + " INTEGER," + COLUMN_PRICE_UNIT
                    + " INTEGER," + COLUMN_TOTAL_TIME + " INTEGER " + ")";
            db.execSQL(sql);

            // Time segments; listSecuTypeTimes reads these rows back by their stockType column.
            sql = "CREATE TABLE IF NOT EXISTS "
                    + TABLE_SECUTYPETIME
                    + " (_id INTEGER PRIMARY KEY AUTOINCREMENT," + COLUMN_ID + " INTEGER," + COLUMN_OPEN_TIME + " INTEGER," + COLUMN_CLOSE_TIME
                    + " INTEGER," + COLUMN_STOCK_TYPE + " INTEGER)";
            db.execSQL(sql);

            // The three security tables share identical columns, so the same row-mapping code in
            // the query methods reads from any of them.
            sql = "CREATE TABLE IF NOT EXISTS " + TABLE_SECURITIES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT," + COLUMN_CODE + " TEXT,"
                    + COLUMN_NAME + " TEXT," + COLUMN_PYJC1 + " TEXT," + COLUMN_PYJC2 + " TEXT," + COLUMN_PYJC3 + " TEXT," + COLUMN_TYPE
                    + " INTEGER)";
            db.execSQL(sql);

            sql = "CREATE TABLE IF NOT EXISTS " + TABLE_HKSTOCK + " (_id INTEGER PRIMARY KEY AUTOINCREMENT," + COLUMN_CODE + " TEXT,"
                    + COLUMN_NAME + " TEXT," + COLUMN_PYJC1 + " TEXT," + COLUMN_PYJC2 + " TEXT," + COLUMN_PYJC3 + " TEXT," + COLUMN_TYPE
                    + " INTEGER)";
            db.execSQL(sql);
            sql = "CREATE TABLE IF NOT EXISTS " + TABLE_FUTURES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT," + COLUMN_CODE + " TEXT,"
                    + COLUMN_NAME + " TEXT," + COLUMN_PYJC1 + " TEXT," + COLUMN_PYJC2 + " TEXT," + COLUMN_PYJC3 + " TEXT," + COLUMN_TYPE
                    + " INTEGER)";
            db.execSQL(sql);

            // Each security table gets an index on code, the column used by exact lookups, updates
            // and deletes.
            sql = "CREATE INDEX IF NOT EXISTS stock_index ON securities(code)";
            db.execSQL(sql);
            sql = "CREATE INDEX IF NOT EXISTS futures_index ON futures(code)";
            db.execSQL(sql);
            sql = "CREATE INDEX IF NOT EXISTS hk_index ON hkstock(code)";
            db.execSQL(sql);
        }

        @Override
        public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
            // Drops a table named notes and reruns onCreate; because every statement there is IF
            // NOT EXISTS, existing tables and their rows are left as they are.
            String sql = "DROP TABLE IF EXISTS notes";
            db.execSQL(sql);
            onCreate(db);
        }
    }

    /**
     * synchronized, so concurrent first calls create and open only one instance; the context of
     * later calls is ignored.
     */
    public static synchronized InitDataDB getInstance(Context context) {
        if (instance == null) {
            instance = new InitDataDB(context);
            instance.openDatabase();
        }
        return instance;
    }

    public InitDataDB(Context context) {
        super();
        this.context = context;
    }

    /**
     * 函数功能:打开数据库
     */
    public void openDatabase() {
        // If opening fails, the exception is only printed and database stays null, so later
        // methods that dereference it throw NullPointerException.
        try {
            helper = new CodeSQLHelper(context);
            database = helper.getWritableDatabase();
            // Sets the database locale to Chinese, which Android uses for its LOCALIZED collation.
            database.setLocale(Locale.CHINESE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 函数功能:关闭当前打开的数据库
     */
    public void closeDatabase() {
        // helper is used without a null check, so openDatabase must have run first; the singleton
        // is not reset, so getInstance keeps returning this closed instance until openDatabase is
        // called again.
        if (database != null)
            database.close();
        helper.close();
    }

    /**
     * 函数功能:开始数据库事务
     */
    public void beginTransaction() {
        // Calls must be paired: begin, then setTransactionSuccessful once all writes are done,
        // then endTransaction in every case; endTransaction commits only if the transaction was
        // marked successful, and otherwise rolls back.
        database.beginTransaction();
    }

    /**
     * 函数功能:提交数据库事务
     */
    public void setTransactionSuccessful() {
        // Marks the open transaction for commit; further writes must not follow before
        // endTransaction.
        database.setTransactionSuccessful();
    }

    /**
     * 函数功能:结束数据库事务
     */
    public void endTransaction() {
        // Commits or rolls back according to whether setTransactionSuccessful was called since
        // beginTransaction.
        database.endTransaction();
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(final int limit) {
        this.limit = limit;
    }

    // 增加
    public void insertSecurity(final String code, final String name, final List<String> pyjc, final short type) {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put(COLUMN_CODE, code);
        contentvalues.put(COLUMN_NAME, name);
        // The pinyin list fills the three columns in order and pads with NULL; for example,
        // ["ZGPA","ZGBX"] gives pyjc1=ZGPA, pyjc2=ZGBX, pyjc3=NULL. An empty list or one with more
        // than three entries stores all three as NULL. A null list leaves the columns out, so the
        // row gets NULL there too.
        if (pyjc != null) {
            switch (pyjc.size()) {
                case 1:
                    contentvalues.put(COLUMN_PYJC1, pyjc.get(0));
                    contentvalues.put(COLUMN_PYJC2, (String)null);
                    contentvalues.put(COLUMN_PYJC3, (String)null);
                    break;
                case 2:
                    contentvalues.put(COLUMN_PYJC1, pyjc.get(0));
                    contentvalues.put(COLUMN_PYJC2, pyjc.get(1));
                    contentvalues.put(COLUMN_PYJC3, (String)null);
                    break;
                case 3:
                    contentvalues.put(COLUMN_PYJC1, pyjc.get(0));
                    contentvalues.put(COLUMN_PYJC2, pyjc.get(1));
                    contentvalues.put(COLUMN_PYJC3, pyjc.get(2));
                    break;
                default:
                    contentvalues.put(COLUMN_PYJC1, (String)null);
                    contentvalues.put(COLUMN_PYJC2, (String)null);
                    contentvalues.put(COLUMN_PYJC3, (String)null);
                    break;
            }
        }

        contentvalues.put(COLUMN_TYPE, type);

        try {
            // The row's own type picks the table, so a type whose market maps to 0x2000 lands in
            // hkstock.
            String tableName = tableForMarket(type);

            // insert reports SQL errors by returning -1 rather than throwing, and the result is
            // not checked; the catch only covers other exceptions. The code column is the
            // nullColumnHack, which only matters for an empty ContentValues.
            database.insert(tableName, COLUMN_CODE, contentvalues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 添加品种信息时间
    public void insertSecuTypeTime(final int openTime, final int closeTime, final short stockType) {
        ContentValues contentvalues = new ContentValues();
        // Post-increment: the first row gets id 1 and the counter moves on to 2.
        contentvalues.put(COLUMN_ID, nextId++);
        contentvalues.put(COLUMN_OPEN_TIME, openTime);
        contentvalues.put(COLUMN_CLOSE_TIME, closeTime);
        contentvalues.put(COLUMN_STOCK_TYPE, stockType);
        try {
            database.insert(TABLE_SECUTYPETIME, COLUMN_ID, contentvalues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertSecuType(final String typeName, final short stockType, final short marketType, final int total, final int priceUnit,
                               final int totalTime) {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put(COLUMN_TYPE_NAME_ALT, typeName);
        contentvalues.put(COLUMN_STOCK_TYPE, stockType);
        contentvalues.put(COLUMN_MARKET_TYPE, marketType);
        contentvalues.put(COLUMN_TOTAL, total);
        contentvalues.put(COLUMN_PRICE_UNIT, priceUnit);
        contentvalues.put(COLUMN_TOTAL_TIME, totalTime);
        try {
            database.insert(TABLE_SECUTYPE, COLUMN_TYPE_NAME_ALT, contentvalues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call adds a new row even if typeName already exists; updateSecuMarketData later
     * rewrites every row that shares that typeName.
     */
    public void insertSecuMarketData(final String typeName, final short marketType, final int crc, final int count) {
        ContentValues contentvalues = new ContentValues();

        contentvalues.put(COLUMN_TYPE_NAME_ALT, typeName);
        contentvalues.put(COLUMN_MARKET_TYPE, marketType);
        contentvalues.put(COLUMN_CRC, crc);
        contentvalues.put(COLUMN_COUNT, count);
        try {
            database.insert(TABLE_SECUMARKETDATA, COLUMN_TYPE_NAME_ALT, contentvalues);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 更新

    public boolean updateSecurity(final String code, final String name, final List<String> pyjc, final short type) {
        ContentValues values = new ContentValues();

        values.put(COLUMN_CODE, code);
        values.put(COLUMN_NAME, name);
        // Unlike insertSecurity, a null list here leaves the three pinyin columns out of the
        // update, so their stored values are kept; any non-null list overwrites all three, using
        // the same padding rules as the insert.
        if (pyjc != null) {
            switch (pyjc.size()) {
                case 1:
                    values.put(COLUMN_PYJC1, pyjc.get(0));
                    values.put(COLUMN_PYJC2, (String)null);
                    values.put(COLUMN_PYJC3, (String)null);
                    break;
                case 2:
                    values.put(COLUMN_PYJC1, pyjc.get(0));
                    values.put(COLUMN_PYJC2, pyjc.get(1));
                    values.put(COLUMN_PYJC3, (String)null);
                    break;
                case 3:
                    values.put(COLUMN_PYJC1, pyjc.get(0));
                    values.put(COLUMN_PYJC2, pyjc.get(1));
                    values.put(COLUMN_PYJC3, pyjc.get(2));
                    break;
                default:
                    values.put(COLUMN_PYJC1, (String)null);
                    values.put(COLUMN_PYJC2, (String)null);
                    values.put(COLUMN_PYJC3, (String)null);
                    break;
            }
        }
        values.put(COLUMN_TYPE, type);

        String tableName = tableForMarket(type);

        // Only code is matched, so every row with that code in the chosen table is rewritten, type
        // included; String.valueOf turns a null code into the text "null". Returns true when at
        // least one row changed.
        return database.update(tableName, values, COLUMN_CODE + "=?", new String[] { String.valueOf(code) }) > 0;
    }

    public boolean updateSecuType(final String typeName, final short stockType, final short marketType, final int total, final int priceUnit,
                                  final int totalTime) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_TYPE_NAME_ALT, typeName);
        values.put(COLUMN_STOCK_TYPE, stockType);
        values.put(COLUMN_MARKET_TYPE, marketType);
        values.put(COLUMN_TOTAL, total);
        values.put(COLUMN_PRICE_UNIT, priceUnit);
        values.put(COLUMN_TOTAL_TIME, totalTime);

        String tableName = TABLE_SECUTYPE;
        // Keyed by typeName alone; every secutype row with that name receives all the new values.
        return database.update(tableName, values, COLUMN_TYPE_NAME_ALT + "=?", new String[] { String.valueOf(typeName) }) > 0;
    }

    public boolean updateSecuMarketData(final String typeName, final short marketType, final int crc, final int count) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_TYPE_NAME_ALT, typeName);
        values.put(COLUMN_MARKET_TYPE, marketType);
        values.put(COLUMN_CRC, crc);
        values.put(COLUMN_COUNT, count);
        return database.update(TABLE_SECUMARKETDATA, values, COLUMN_TYPE_NAME_ALT + "=?", new String[] { String.valueOf(typeName) }) > 0;
    }

    // 删除
    public boolean deleteWhereEquals(final String table, final String column1, final String value) {
        // The column name is spliced into the SQL while the value is bound; String.valueOf turns a
        // null value into the text "null". Returns true when any row was deleted.
        String sql = column1 + "=?";
        return database.delete(table, sql, new String[] { String.valueOf(value) }) > 0;
    }

    public boolean deleteWhereEqualsInt(final String table, final String column1, final int value) {
        // The int is spliced into the clause directly, e.g. column "stockType" with value 5 gives
        // "stockType=5".
        String sql = column1 + "=" + value;
        return database.delete(table, sql, null) > 0;
    }

    public boolean deleteFromMarketTable(final String column1, final String value, final short marketType) {
        // Resolves the security table from marketType, then deletes the matching rows there.
        String tableName = tableForMarket(marketType);

        return deleteWhereEquals(tableName, column1, value);
    }

    public boolean clearTable(final String table) {
        // A null where-clause removes every row; the result is false when the table was already
        // empty.
        return database.delete(table, null, null) > 0;
    }

    // 查询

    public Cursor queryWhereEquals(final String table, final String columns, final String value) throws SQLException {

        // With a table and both filters null, the whole table is returned; otherwise columns is
        // used as the column and value is bound. Rows are DISTINCT, and the caller must close the
        // cursor.
        String orderBy = null;
        Cursor cursor = null;
        if (table != null && columns == null && value == null)
            cursor = database.query(true, table, null, null, null, null, null, orderBy, null);
        else
            cursor = database.query(true, table, null, columns + "=?", new String[] { String.valueOf(value) }, null, null, orderBy, null);

        return cursor;
    }

    public Cursor queryWhereEqualsInt(final String table, final String columns, final int value) throws SQLException {
        Cursor cursor = null;
        // A null columns returns the whole table and ignores value; otherwise value is spliced
        // into the clause.
        if (table != null && columns == null)
            cursor = database.query(true, table, null, null, null, null, null, null, null);
        else
            cursor = database.query(true, table, null, columns + "=" + value, null, null, null, null, null);

        return cursor;
    }

    private Cursor queryLimit100(final String table, final String columns, final int value) throws SQLException {
        // The int is wrapped in quotes, and SQLite applies the column's INTEGER affinity to the
        // literal, so '5' still matches 5; at most 100 rows come back.
        String sql = new StringBuffer().append("SELECT * FROM ").append(table).append(" WHERE ").append(columns).append(" = '").append(value)
                .append("'" + " limit 100").toString();
        return database.rawQuery(sql, null);
    }

    public Cursor queryMarketTable(final String table, final String columns, final short marketType) throws SQLException {
        // The parameter named table is used as the column name and the one named columns as the
        // value; the table itself comes from marketType.
        String tableName = tableForMarket(marketType);
        return queryWhereEquals(tableName, table, columns);
    }

    // 查找品种类型
    public SecuType findSecuTypeByStockType(final short stockType) {
        String table = TABLE_SECUTYPE;
        Cursor cursor = queryLimit100(table, COLUMN_STOCK_TYPE, stockType);
        SecuType returnSecuType = null;
        // Only the first matching row is used; the stockType column is not copied into the result.
        // Returns null when there is no match.
        if (cursor.moveToFirst()) {
            returnSecuType = new SecuType();
            returnSecuType.setTypeName(cursor.getString(cursor.getColumnIndex(COLUMN_TYPE_NAME)));
            returnSecuType.setMarketType(cursor.getShort(cursor.getColumnIndex(COLUMN_MARKET_TYPE)));
            // Numeric columns are read with getShort, so the stored values must fit in a short.
            returnSecuType.setTotalCount(cursor.getShort(cursor.getColumnIndex(COLUMN_TOTAL)));
            returnSecuType.setPriceUnit((short)(cursor.getShort(cursor.getColumnIndex(COLUMN_PRICE_UNIT))));
            returnSecuType.setTotalOpenTime((cursor.getShort(cursor.getColumnIndex(COLUMN_TOTAL_TIME))));
            cursor.close();
            return returnSecuType;

        }
        cursor.close();
        return null;
    }

    // 按市场类型查找品种类型
    public List<SecuType> listSecuTypesByMarket(final short marketType) {
        String table = TABLE_SECUTYPE;
        List<SecuType> list = new ArrayList<SecuType>();
        Cursor cursor = queryLimit100(table, COLUMN_MARKET_TYPE, marketType);
        // Reads up to 100 rows of the market and returns null, not an empty list, when none match.
        if (cursor.moveToFirst()) {
            do {
                SecuType secuType = new SecuType();
                secuType.setTypeName(cursor.getString(cursor.getColumnIndex(COLUMN_TYPE_NAME)));
                secuType.setMarketType(cursor.getShort(cursor.getColumnIndex(COLUMN_MARKET_TYPE)));
                secuType.setTotalCount(cursor.getShort(cursor.getColumnIndex(COLUMN_TOTAL)));
                secuType.setPriceUnit((short)(cursor.getShort(cursor.getColumnIndex(COLUMN_PRICE_UNIT))));
                secuType.setTotalOpenTime((cursor.getShort(cursor.getColumnIndex(COLUMN_TOTAL_TIME))));
                list.add(secuType);

            } while (cursor.moveToNext());
            cursor.close();
            return list;
        }
        cursor.close();
        return null;
    }

    // 查找指定类型的股票(前100条)
    public List<SecuInfo> listSecuInfos(final short codeType) {
        // First page: offset 0, up to 100 rows.
        return listSecuInfosByType(codeType, 0, 100);
    }

    public List<SecuInfo> listSecuInfosByType(final short codeType, final int offset, final int limit) {
        List<SecuInfo> list = new ArrayList<SecuInfo>();
        String tableName = tableForMarket(codeType);

        // SQLite reads "LIMIT a , b" as skip a rows, then take b; for example, offset 20 and limit
        // 10 give matching rows 21 to 30.
        String sql = new StringBuffer().append("SELECT * FROM ").append(tableName).append(" WHERE ").append(COLUMN_TYPE).append("='")
                .append(codeType).append("' LIMIT ").append(offset).append(" , ").append(limit).toString();
        Cursor cursor = null;
        cursor = database.rawQuery(sql, null);

        if (cursor == null)
            return null;

        if (cursor.moveToFirst()) {
            do {
                SecuInfo secuInfo = new SecuInfo();

                secuInfo.setCode(cursor.getString(cursor.getColumnIndex(COLUMN_CODE)));
                secuInfo.setStockName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
                List<String> stockPYjc = new ArrayList<String>();
                // The list always has three entries, with null for each NULL pinyin column.
                stockPYjc.add(cursor.getString(cursor.getColumnIndex(COLUMN_PYJC1)));
                stockPYjc.add(cursor.getString(cursor.getColumnIndex(COLUMN_PYJC2)));
                stockPYjc.add(cursor.getString(cursor.getColumnIndex(COLUMN_PYJC3)));
                secuInfo.setPyjc(stockPYjc);
                secuInfo.setCodeType(cursor.getShort(cursor.getColumnIndex(COLUMN_TYPE)));
                list.add(secuInfo);
            } while (cursor.moveToNext());
            cursor.close();
            return list;
        }
        cursor.close();
        return null;
    }

    // 查询股票
    public List<SecuInfo> searchSecuInfosByCode(final String code, final int codeType, final int limit) {
        // A null or empty code returns null, while a code with no match returns an empty list.
        if (code == null || "".equals(code))
            return null;

        List<SecuInfo> list = new ArrayList<SecuInfo>();
        // The int type is narrowed to short, keeping only its low 16 bits, before the table is
        // chosen.
        String tableName = tableForMarket((short)codeType);

        String sql = new StringBuffer().append("SELECT * FROM ").append(tableName).append(" WHERE ").append(COLUMN_CODE).append(" = ?")
                .append(" LIMIT ".concat(String.valueOf(limit))).toString();

        // Exact, case-sensitive match against the upper-cased code, which uses the default locale;
        // limit is spliced into the SQL as a number.
        Cursor cursor = database.rawQuery(sql, new String[] { code.toUpperCase() });
        if (cursor.moveToFirst()) {
            do {
                SecuInfo secuInfo = new SecuInfo();

                secuInfo.setCode(cursor.getString(cursor.getColumnIndex(COLUMN_CODE)));
                secuInfo.setStockName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
                List<String> stockPYjc = new ArrayList<String>();
                stockPYjc.add(cursor.getString(cursor.getColumnIndex(COLUMN_PYJC1)));
                stockPYjc.add(cursor.getString(cursor.getColumnIndex(COLUMN_PYJC2)));
                stockPYjc.add(cursor.getString(cursor.getColumnIndex(COLUMN_PYJC3)));
                secuInfo.setPyjc(stockPYjc);
                secuInfo.setCodeType(cursor.getShort(cursor.getColumnIndex(COLUMN_TYPE)));
                list.add(secuInfo);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return list;
    }

    /***
     * 根据股票代码和类型来查找一条唯一的股票信息
     */

    public SecuInfo findSecuInfo(final CodeInfo codeInfo) {

        if (codeInfo == null)
            return null;

        String code = codeInfo.getCode();
        short type = (short)codeInfo.getCodeType();

        String tableName = tableForMarket(type);

        // The code is bound and the type is embedded as a quoted literal; LIMIT 1 returns only the
        // first row when the code appears more than once with that type.
        String sql = new StringBuffer().append("SELECT * FROM ").append(tableName).append(" WHERE ").append(COLUMN_CODE).append(" = ?")
                .append(" and ").append(COLUMN_TYPE).append(" = '").append(type).append("'").append(" LIMIT 1").toString();

        Cursor cursor = database.rawQuery(sql, new String[] { String.valueOf(code) });

        SecuInfo secuInfo = null;

        if (cursor.moveToFirst()) {
            secuInfo = new SecuInfo();
            secuInfo.setCode(cursor.getString(cursor.getColumnIndex(COLUMN_CODE)));
            secuInfo.setStockName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
            List<String> stockPYjc = new ArrayList<String>();
            stockPYjc.add(cursor.getString(cursor.getColumnIndex(COLUMN_PYJC1)));
            stockPYjc.add(cursor.getString(cursor.getColumnIndex(COLUMN_PYJC2)));
            stockPYjc.add(cursor.getString(cursor.getColumnIndex(COLUMN_PYJC3)));
            secuInfo.setPyjc(stockPYjc);
            secuInfo.setCodeType(cursor.getShort(cursor.getColumnIndex(COLUMN_TYPE)));

            cursor.close();
            return secuInfo;
        }
        cursor.close();
        return null;

    }

    public List<MarketCRC> listMarketCRCs() {
        List<MarketCRC> marketCRCList = new ArrayList<MarketCRC>();
        // Reads the whole market-data table; the count column is not read, and an empty table
        // gives null.
        Cursor cursor = queryWhereEquals(TABLE_SECUMARKETDATA, null, null);
        if (cursor.moveToFirst()) {
            do {
                short marketType = cursor.getShort(cursor.getColumnIndex(COLUMN_MARKET_TYPE));
                int crc = cursor.getInt(cursor.getColumnIndex(COLUMN_CRC));
                marketCRCList.add(new MarketCRC(marketType, crc));
            } while (cursor.moveToNext());
            cursor.close();
            return marketCRCList;
        }
        cursor.close();
        return null;

    }

    // 列出证券市场表数据
    public List<SecuMarketData> listSecuMarketData() {
        List<SecuMarketData> secuMarketList = new ArrayList<SecuMarketData>();
        Cursor cursor = queryWhereEquals(TABLE_SECUMARKETDATA, null, null);
        if (cursor.moveToFirst()) {
            do {
                SecuMarketData secuMarketData = new SecuMarketData();
                // The typeName column supplies the market name.
                String marketName = cursor.getString(cursor.getColumnIndex(COLUMN_TYPE_NAME)); // 证券市场名称
                secuMarketData.setMarketName(marketName);

                int crc = cursor.getInt(cursor.getColumnIndex(COLUMN_CRC));
                short marketType = cursor.getShort(cursor.getColumnIndex(COLUMN_MARKET_TYPE));
                MarketCRC marketCRC = new MarketCRC(marketType, crc);
                secuMarketData.setMarketCRC(marketCRC);
                secuMarketList.add(secuMarketData);
            } while (cursor.moveToNext());
            cursor.close();
            return secuMarketList;
        }
        cursor.close();
        return null;
    }


    /**
     * 列表证券的时间
     *
     * @param stockType 品种类型
     */

    public List<SecuTypeTime> listSecuTypeTimes(final short stockType) {

        List<SecuTypeTime> listSecuTypeTime = new ArrayList<SecuTypeTime>();
        String table = TABLE_SECUTYPETIME;

        // Up to 100 segments of this stock type; unlike most other list methods, no match gives an
        // empty list.
        Cursor cursor = queryLimit100(table, COLUMN_STOCK_TYPE, stockType);

        if (cursor.moveToFirst()) {
            do {
                // Open and close times are read with getShort, so stored times must fit in a
                // short.
                short openTime = cursor.getShort(cursor.getColumnIndex(COLUMN_OPEN_TIME));
                short closeTime = cursor.getShort(cursor.getColumnIndex(COLUMN_CLOSE_TIME));
                SecuTypeTime secuTypeTime = new SecuTypeTime(openTime, closeTime);
                listSecuTypeTime.add(secuTypeTime);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listSecuTypeTime;

    }

    /**
     * 搜索股票
     *
     * @param keyword 搜索关键字
     * @param offset  从哪条记录取起
     * @param limit   取几条记录
     * @param types   类型数组
     */
    public List<StockInfo> searchStocks(final String keyword, final int offset, final int limit, final List<Integer> types) {
        // A null or empty type list returns null, while no matches return an empty list.
        if (types == null || types.size() == 0)
            return null;

        List<StockInfo> stockNameInfoList = new ArrayList<StockInfo>();
        matchCount = 0;
        // Codes already returned; a code found in more than one table, or twice in one table, is
        // added only once.
        Set<String> set = new HashSet<String>();

        List<String> tableList = new ArrayList<String>();
        Iterator<Integer> iterator = types.iterator();
        while (iterator.hasNext()) {
            Integer codeType = iterator.next();
            // Raw type values are compared directly, not through MarketTypeUtils as in
            // tableForMarket; any other value is ignored, and a value repeated in types makes the
            // same table be searched twice.
            if (codeType == 0x1000)
                tableList.add(TABLE_SECURITIES);
            if (codeType == 0x4000)
                tableList.add(TABLE_FUTURES);
            if (codeType == 0x2000)
                tableList.add(TABLE_HKSTOCK);
        }
        for (int tableCount = 0; tableCount < tableList.size(); tableCount++) // 根据大盘类度查询
        {
            String table = tableList.get(tableCount);

            // A row matches if code starts or ends with the keyword, or if any pinyin column
            // starts with it. The three pinyin conditions appear twice with the same prefix
            // argument, which does not change the result. The keyword is not escaped, so % or _
            // inside it act as wildcards.
            String sql = new StringBuffer().append("SELECT * FROM ").append(table).append(" WHERE ").append(COLUMN_CODE).append(" like ?")
                    .append(" or ").append(COLUMN_CODE).append(" like ? or ")
                    .append(COLUMN_PYJC3).append(" like ? or ").append(COLUMN_PYJC2).append(" like ? or ")
                    .append(COLUMN_PYJC1).append(" like ?").append(" or ")
                    .append(COLUMN_PYJC3).append(" like ? or ").append(COLUMN_PYJC2).append(" like ? or ")
                    .append(COLUMN_PYJC1).append(" like ?").toString();
            String prefix = keyword + "%";
            String[] args = { prefix, "%" + keyword, prefix, prefix, prefix, prefix, prefix, prefix };

            Cursor cursor = database.rawQuery(sql, args);

            if (cursor.moveToFirst()) {
                do {
                    // Paging runs across all tables in order. With offset 10 and limit 5, the
                    // first 10 matching rows are skipped whatever their code, and then new codes
                    // are added until matchCount reaches 15.
                    if (matchCount < offset) {
                        matchCount++;
                    }
                    else {
                        // Reached on the first row after the page is full, so the list holds
                        // exactly limit entries; the cursor is closed before the early return.
                        if (matchCount >= offset + limit) {
                            cursor.close();
                            return stockNameInfoList;
                        }
                        else {

                            // A repeated code is skipped without advancing matchCount, so
                            // duplicates do not use up the page.
                            if (!set.contains(cursor.getString(cursor.getColumnIndex(COLUMN_CODE)))) {
                                StockInfo stockNameInfo = new StockInfo();
                                stockNameInfo.setCode(cursor.getString(cursor.getColumnIndex(COLUMN_CODE)));
                                stockNameInfo.setStockName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
                                stockNameInfo.setStockPinyin1(cursor.getString(cursor.getColumnIndex(COLUMN_PYJC1)));
                                stockNameInfo.setStockPinyin2(cursor.getString(cursor.getColumnIndex(COLUMN_PYJC2)));
                                stockNameInfo.setStockPinyin3(cursor.getString(cursor.getColumnIndex(COLUMN_PYJC3)));
                                stockNameInfo.setCodeType(cursor.getShort(cursor.getColumnIndex(COLUMN_TYPE)));
                                stockNameInfoList.add(stockNameInfo);
                                set.add(cursor.getString(cursor.getColumnIndex(COLUMN_CODE)));
                                matchCount++;
                            }

                        }
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return stockNameInfoList;
    }

    /**
     * Falls back to the securities table when the value from MarketTypeUtils.getMarketType matches
     * none of 0x1000, 0x2000 or 0x4000.
     */
    private static String tableForMarket(final short marketType) {

        String tableName = TABLE_SECURITIES;
        int market01 = MarketTypeUtils.getMarketType(marketType);
        if (0x1000 == market01)
            tableName = TABLE_SECURITIES;
        else if (0x2000 == market01)
            tableName = TABLE_HKSTOCK;
        else if (0x4000 == market01)
            tableName = TABLE_FUTURES;

        return tableName;
    }

    public boolean isDbLocked() {
        boolean locked = false;
        // Returns false while no database is open; otherwise reports a lock held either by the
        // current thread or by another thread.
        if (database != null) {
            locked = database.isDbLockedByCurrentThread() || database.isDbLockedByOtherThreads();

        }
        return locked;

    }

}
