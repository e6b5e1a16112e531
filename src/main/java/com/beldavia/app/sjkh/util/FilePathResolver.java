package com.beldavia.app.sjkh.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Finds the file path behind an image Uri returned by the gallery: file:// Uris give their path,
 * media documents and content:// Uris the MediaStore "_data" column. Returns null when unknown.
 */
public class FilePathResolver {

	public static String getPath(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		// Checked first, since file Uris need no query.
		if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		if (DocumentsContract.isDocumentUri(context, uri)
				&& "com.android.providers.media.documents".equals(uri.getAuthority())) {
			// id is "image:42"
			String[] split = DocumentsContract.getDocumentId(uri).split(":");
			if (split.length < 2) {
				return null;
			}
			// Only the images collection is queried, whatever type comes before the colon.
			return queryData(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?", new String[] { split[1] });
		}
		if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
			return queryData(context, uri, null, null);
		}
		return null;
	}

	private static String queryData(Context context, Uri uri, String selection, String[] args) {
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, selection, args, null);
			if (cursor != null && cursor.moveToFirst()) {
				// Only the first row is read. No row gives null, and so does a missing _data
				// column, through the catch.
				return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Also runs after the return above, so the cursor is closed on every path.
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}
}
