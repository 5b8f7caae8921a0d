package com.talnora.liputan6.android.etc;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.io.File;

/**
 * Picks one resolver per process at class load, so the SDK check runs once rather than on every
 * call.
 */
public class FileUtils {

    private static FileUtils$RealPath realPathResolver;

    private static final FileUtils$RealPath fileResolver = new FileUtils$RealPathFile();

    static {
        // Each branch covers a range of SDK levels, since the provider APIs differ: 19 and up can
        // receive document Uris, 11 to 18 use CursorLoader, and anything older uses a plain query.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // Android OS 4.4 and above
            realPathResolver = new FileUtils$RealPathV19();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { // Android OS 3.0 to 4.3
            realPathResolver = new FileUtils$RealPathV11To18();
        } else {
            realPathResolver = new FileUtils$RealPathBelowV11();
        }
    }

    /**
     * Get a file from the Uri of an Intent. This will get the path for Storage Access
     * Framework Documents, as well as the _data field for the MediaStore and
     * other file-based ContentProviders.
     *
     * @param context The context.
     * @param intent The Intent to query.
     */
    public static File getRealPath(Context context, Intent intent) {
        // The intent must carry a data Uri, because its scheme is read straight away. A file: Uri,
        // matched in any letter case, already holds the path, so it skips the content resolvers on
        // every SDK level.
        if ("file".equalsIgnoreCase(intent.getData().getScheme())) {
            return fileResolver.resolve(context, intent);
        } else {
            return realPathResolver.resolve(context, intent);
        }
    }

}
