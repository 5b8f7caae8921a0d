/*
 * Handles file-scheme Intents by using the data Uri's path directly as the File path; a missing
 * Uri gives null.
 */
package com.talnora.liputan6.android.etc;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

class FileUtils$RealPathFile implements FileUtils$RealPath {

    @Override
    public final File resolve(Context context, Intent intent) {
        Uri uri = intent.getData();

        return uri == null ? null : new File(uri.getPath());
    }
}
