/*
 * Resolves an Intent's data Uri to a File, handling Storage Access Framework document Uris itself
 * and passing every other Uri to the resolver for versions 11 to 18. For a document Uri, the part
 * of the document id after the first ':' is used as an _id in the external MediaStore images
 * table, and that row's "_data" path becomes the File.
 */
package com.talnora.liputan6.android.etc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;

class FileUtils$RealPathV19 implements FileUtils$RealPath {

    /**
     * Used only for Uris that are not document Uris.
     */
    private FileUtils$RealPath fallbackResolver = new FileUtils$RealPathV11To18();

    @SuppressLint("NewApi")
    @Override
    public final File resolve(Context context, Intent intent) {
        Uri uri = intent.getData();
        File file = null;
        String filePath = null;

        if (!DocumentsContract.isDocumentUri(context, uri)) {
            file = fallbackResolver.resolve(context, intent);
        } else {
            // Document ids have the form "type:id"; the id is looked up among the external images
            String docId = DocumentsContract.getDocumentId(uri);
            // A document id without ':' has no image id to look up, so null is returned.
            String[] split = docId.split(":");
            if (split.length < 2) {
                return null;
            }

            String selection = "_id=?";
            // For an id such as "image:42", split gives "image" and "42", and "42" is bound to the
            // _id placeholder; any text after a second ':' is ignored.
            String[] selectionArgs = new String[] { split[1] };
            String column = "_data";
            String[] projection = { column };

            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
                // Unlike the other resolvers, getColumnIndex returns -1 instead of throwing when
                // the column is absent.
                int column_index = cursor.getColumnIndex(projection[0]);

                // Only the first matching row is read; with no match, filePath stays null and so
                // does the result.
                if (cursor.moveToFirst()) {
                    filePath = cursor.getString(column_index);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            file = filePath == null ? null : new File(filePath);
        }

        return file;
    }
}
