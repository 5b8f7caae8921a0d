package com.talnora.liputan6.android.etc;

import android.content.Context;
import android.content.Intent;

import java.io.File;

/**
 * Turns an intent's data Uri into a File. The resolvers here return null when no path can be
 * found.
 */
interface FileUtils$RealPath {

    /**
     * Resolve the file path from the content of the given Intent.
     */
    File resolve(Context context, Intent intent);

}
