/*
 * Maps the content resolver's query, insert, update and delete onto one SQLite table named by the
 * subclass. where and whereArgs turn a URI that ends in a numeric segment into an extra _id
 * condition. Every write that reaches the database sends a change notice on the request URI, so
 * cursors registered by query can reload. onCreate must run before any access, since it sets the
 * helper that getDatabase reads.
 */
package com.talnora.liputan6.android.database.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.talnora.liputan6.android.database.DatabaseHelper;

/**
 * Written from its callers (database/tasks/DataSavingAsyncTask, the two providers' callers): a provider over one
 * table of the {@link DatabaseHelper}'s database. Its content URI names the table; with an id appended
 * ({@code ContentUris.withAppendedId}) it names that row, and the caller's selection, if any, must hold as well.
 */
public abstract class BaseContentProvider extends ContentProvider {
    /**
     * Fixed by the subclass constructor; every operation here targets only this table.
     */
    private final String tableName;
    private DatabaseHelper databaseHelper;

    protected BaseContentProvider(String tableName) {
        this.tableName = tableName;
    }

    @Override
    public boolean onCreate() {
        databaseHelper = DatabaseHelper.getInstance(getContext());
        return true;
    }

    public final DatabaseHelper getDatabaseHelper() {
        return databaseHelper;
    }

    /**
     * Reads use this too, so queries also go through the writable handle.
     */
    public final SQLiteDatabase getDatabase() {
        return databaseHelper.getWritableDatabase();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = getDatabase().query(tableName, projection, where(uri, selection), whereArgs(uri, selectionArgs),
                null, null, sortOrder);
        // Ties the cursor to the request URI, so a later notifyChange on that URI reaches it.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /**
     * The new row's URI, or null when the row was not stored.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = getDatabase().insert(tableName, null, values);
        // SQLiteDatabase.insert answers -1 on failure, and observers are then not notified.
        if (id == -1) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = getDatabase().update(tableName, values, where(uri, selection), whereArgs(uri, selectionArgs));
        // Observers are notified even when count is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = getDatabase().delete(tableName, where(uri, selection), whereArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    private static boolean isRow(Uri uri) {
        String last = uri.getLastPathSegment();
        // …/articles gives false, and …/articles/42 gives true.
        return last != null && TextUtils.isDigitsOnly(last);
    }

    private static String where(Uri uri, String selection) {
        if (!isRow(uri)) {
            return selection;
        }
        // The parentheses keep an OR inside the caller's selection from escaping the id limit:
        // selection readState = ? on …/articles/42 becomes (readState = ?) AND _id = ?.
        return TextUtils.isEmpty(selection) ? "_id = ?" : "(" + selection + ") AND _id = ?";
    }

    private static String[] whereArgs(Uri uri, String[] selectionArgs) {
        if (!isRow(uri)) {
            return selectionArgs;
        }
        String id = uri.getLastPathSegment();
        if (selectionArgs == null) {
            return new String[]{id};
        }
        String[] args = new String[selectionArgs.length + 1];
        System.arraycopy(selectionArgs, 0, args, 0, selectionArgs.length);
        // The id goes last because _id = ? is the last placeholder in where: args {"1"} on
        // …/articles/42 become {"1", "42"}.
        args[selectionArgs.length] = id;
        return args;
    }
}
