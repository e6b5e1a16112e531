/*
 * Exists only so Android creates it at app start and calls onCreate, which stores the
 * application-level Context in a static field for getAppContext. Every data operation is a stub
 * returning null, an empty type or 0 rows.
 */
package com.wellebex.common.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class MyContentProvider extends ContentProvider {

    private static Context context;

    public static Context getAppContext() {
        // Returns null until the system has called onCreate.
        return MyContentProvider.context;
    }

    @Override
    public boolean onCreate() {
        context = getContext();
        return false;
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return "";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

}
