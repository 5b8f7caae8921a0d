package common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.Profile;

import java.io.IOException;

/**
 * Helpers of the sign-in screens (activities.authentication). They work through QTSHelp, so the
 * profile, the user token and the loading dialog are the ones the rest of the app uses.
 */
public class AppUtils {

    public static boolean isValidEmail(String email) {
        return QTSHelp.isEmailValid(email);
    }

    public static boolean isNetworkAvailable(Context context) {
        return QTSHelp.checkInternet(context);
    }

    public static void showLoading(Context context) {
        QTSHelp.showLoading(context);
    }

    public static void hideLoading() {
        QTSHelp.hideLoading();
    }

    public static void showMessage(Context context, String message) {
        QTSHelp.showToast2(context, message);
    }

    /**
     * Stores the signed-in user; the app counts as signed in while a profile is stored.
     */
    public static void saveUserData(Context context, Profile profile) {
        QTSHelp.setUserProfile(context, profile);
    }

    /**
     * Stores the user token as the Authorization value, "Bearer ..." included. An empty string
     * means no user token.
     */
    public static void saveToken(Context context, String token) {
        QTSHelp.setUserToken(context, token);
    }

    /**
     * The stored user token, "" when there is none.
     */
    public static String getAuthHeader(Context context) {
        return QTSHelp.getUserToken(context);
    }

    /**
     * The current token (the client token that Splash fetches until the user signs in) as an
     * Authorization header.
     */
    public static String getClientHeader(Context context) {
        return "Bearer " + QTSHelp.getToken(context);
    }

    /**
     * Stores a value under "pending_value" in the app's preferences; "" clears it.
     */
    public static void setPendingValue(Context context, String value) {
        context.getSharedPreferences(QTSConstrains.SHAREPRE_ID, Context.MODE_PRIVATE)
                .edit()
                .putString("pending_value", value)
                .apply();
    }

    public static void setDialogGravity(Dialog dialog, int gravity) {
        QTSHelp.setupDialog(dialog, gravity);
    }

    public static void hideKeyboard(View view) {
        QTSHelp.hideKeyboard(view);
    }

    /**
     * "2001 3 5" (year, month, day split by spaces) gives "2001-03-05"; "" when it cannot be read.
     */
    public static String formatDate(String date) {
        return QTSHelp.getNewDay2(date);
    }

    /**
     * Decodes the picked image, downsampled when a side is over 1280.
     */
    public static Bitmap loadBitmap(Context context, Uri uri) throws IOException {
        return QTSHelp.scaleImage(context, uri);
    }

    /**
     * Rotation in degrees from the image's EXIF data, 0 when there is none.
     */
    public static int getRotation(Uri uri) throws IOException {
        return QTSHelp.checkRotation(uri);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        return QTSHelp.rotateImage(bitmap, degree);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, boolean filter) {
        return QTSHelp.scaleDown(bitmap, filter);
    }
}
