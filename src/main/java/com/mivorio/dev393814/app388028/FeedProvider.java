/*
 * Content provider over one SQLite table of feed entries. Query, insert and delete all act on that
 * table whatever uri they get, and each write notifies CONTENT_URI, on which every returned cursor
 * is registered. The open helper is built in onCreate; the database file is opened and the table
 * created on the first read or write.
 */
package com.mivorio.dev393814.app388028;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The stored feed entries: one SQLite table that the refresh writes and the screens read.
 */
public final class FeedProvider extends ContentProvider {

	static final String AUTHORITY = "com.mivorio.dev393814.app388028.feed";
	/**
	 * The uri readers pass to query, and the one every cursor watches and every write notifies.
	 */
	static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/entries");
	/**
	 * Newest stored date first; _id orders rows with equal dates so the order is the same on every
	 * query.
	 */
	static final String SORT_ORDER = "pubdate DESC, _id";

	private static final String TABLE = "entries";

	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		// Version 1 database; onCreate runs only when the file does not exist yet.
		helper = new SQLiteOpenHelper(getContext(), "feed.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
						+ " link TEXT, description TEXT, content TEXT, encoded TEXT, pubdate TEXT,"
						+ " updated TEXT, guid TEXT, thumb TEXT, media_link TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Projection, selection and sort order pass straight to SQLite; a null projection returns
		// every column.
		Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
		// Lets an observer of the cursor learn of later inserts and deletes, which notify this
		// uri.
		cursor.setNotificationUri(getContext().getContentResolver(), CONTENT_URI);
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// SQLiteDatabase.insert gives -1 when the row can't be written, and the uri returned then
		// ends in -1.
		long id = helper.getWritableDatabase().insert(TABLE, null, values);
		getContext().getContentResolver().notifyChange(CONTENT_URI, null);
		return ContentUris.withAppendedId(CONTENT_URI, id);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// A null selection deletes every row; observers are notified even when nothing was
		// deleted.
		int count = helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
		getContext().getContentResolver().notifyChange(CONTENT_URI, null);
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
