/*
 * Resolves an Intent's data Uri to a File by querying the content resolver for the "_data" column
 * and reading the first row's path; if there are no rows, the result is null.
 */
package com.talnora.liputan6.android.etc;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

class FileUtils$RealPathBelowV11 implements FileUtils$RealPath {

    @Override
    public final File resolve(Context context, Intent intent) {
        Uri uri = intent.getData();
        String column = "_data";
        String[] proj = { column };
        Cursor cursor = null;

        String filePath = null;
        try {
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            // getColumnIndexOrThrow throws IllegalArgumentException when the provider has no
            // "_data" column, so such a Uri fails rather than returning null.
            int column_index = cursor.getColumnIndexOrThrow(column);
            if (cursor.moveToFirst()) {
                filePath = cursor.getString(column_index);
            }
        } finally {
            // Closing in finally releases the cursor even when the column lookup throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        return filePath == null ? null : new File(filePath);
    }
}
