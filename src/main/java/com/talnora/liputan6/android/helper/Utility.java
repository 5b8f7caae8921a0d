/*
 * Collects the permissions a photo action needs on the running Android release, keeps those the
 * app's manifest requests that are not yet granted, and asks for all of them in one request. A
 * true result means nothing is missing; false means the caller has to wait for the permission
 * result before going on.
 */
package com.talnora.liputan6.android.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Permission check before taking or picking a photo: the camera and the storage permission of
 * this Android version, where the app declares them. Missing ones are asked for (request code 1,
 * which the asking activity answers in onRequestPermissionsResult).
 */
public class Utility {

    private static final int PERMISSION_REQUEST_CODE = 1;

    public static boolean checkPermission(Context context) {
        List<String> wanted = new ArrayList<>();
        wanted.add(Manifest.permission.CAMERA);
        // TIRAMISU is API 33; from there the image-only read permission is asked, below it the
        // broad storage read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            wanted.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            wanted.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // Write access is wanted only below API 29 (Q).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            wanted.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        List<String> declared = declaredPermissions(context);
        List<String> missing = new ArrayList<>();
        for (String permission : wanted) {
            // A permission the manifest does not request is left out, so it can never keep this
            // check failing.
            if (declared.contains(permission)
                    && ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // With a context that is not an Activity nothing is asked, yet false is still returned.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context,
                    missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
        return false;
    }

    private static List<String> declaredPermissions(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                // Arrays.asList wraps the array; only contains() is used on the result.
                return Arrays.asList(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // A failed lookup and an app with no requested permissions both give an empty list, so
        // every wanted permission is skipped and checkPermission returns true.
        return new ArrayList<>();
    }
}
