/*
 * Resolves an Intent's data Uri to a File through a CursorLoader that asks for the "_data" column,
 * taking the first row's path or returning null when there is none.
 */
package com.talnora.liputan6.android.etc;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import androidx.loader.content.CursorLoader;

import java.io.File;

class FileUtils$RealPathV11To18 implements FileUtils$RealPath {

    @Override
    public final File resolve(Context context, Intent intent) {
        String filePath = null;
        Uri uri = intent.getData();
        String column = "_data";
        String[] proj = { column };

        Cursor cursor = null;
        try {
            CursorLoader cursorLoader = new CursorLoader(context, uri, proj, null, null, null);
            // loadInBackground runs the query on the calling thread, so resolve blocks until the
            // provider answers; a null cursor leaves filePath null.
            cursor = cursorLoader.loadInBackground();
            if (cursor != null) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                if (cursor.moveToFirst()) {
                    filePath = cursor.getString(column_index);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return filePath == null ? null : new File(filePath);
    }
}
