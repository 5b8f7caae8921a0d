/*
 * Collects the app's static helpers. They log Firebase Analytics events and screen views from
 * fixed key sets, keep flags, tokens and Gson-serialised lists and profiles in SharedPreferences,
 * decode, scale and rotate bitmaps, build themed HTML documents from article markup, and provide
 * small view, keyboard, date and network utilities. Most values live in the preference file named
 * by QTSConstrains.SHAREPRE_ID, so a setter and its getter must agree on file and key. List and
 * object values round-trip through Gson JSON and read back as null when nothing was stored. Two
 * pieces of in-memory state are shared: the loading dialog that showLoading creates and
 * hideLoading dismisses, and QTSConstrains.arrProfile, which getarrProfile fills from storage and
 * setarrProfile replaces.
 */
package com.talnora.liputan6.android.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnora.liputan6.android.model.APINew.RecyclerViewItem;
import com.talnora.liputan6.android.model.APINew.category.Category;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.profile.DataProfile;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.custom.FmTimeAgo;
import com.talnora.liputan6.android.model.DataMaverick;
import com.talnora.liputan6.android.model.Profile;
import com.talnora.liputan6.android.model.TabMenu;

import eightbitlab.com.blurview.BlurAlgorithm;
import eightbitlab.com.blurview.RenderEffectBlur;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Every member is static and takes a Context or View whenever it needs preferences, resources or
 * system services, so any screen can call the helpers directly.
 */
public class QTSHelp {

    /**
     * Holds only the latest dialog from showLoading. A second call before hideLoading overwrites
     * the reference, so hideLoading can no longer reach the earlier dialog.
     */
    static Dialog dialog;
    /**
     * Kept as a float so that 1280 / width divides in floating point: a 2560-pixel width gives
     * 0.5, not integer 0. scaleImage uses its own int limit of the same value.
     */
    private static final float MAX_IMAGE_DIMENSION = 1280;

    /**
     * Creates and shows a fresh untitled dialog with the pb_loading layout, replacing whatever the
     * shared field held before.
     */
    public static void showLoading(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pb_loading);
        // Not cancelable, so the back key and outside taps leave it showing; hideLoading is how it
        // closes.
        dialog.setCancelable(false);
        // A transparent window background shows only the pb_loading layout, without the default
        // dialog frame colour.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Before the first showLoading the field is null and nothing happens. The field is not cleared
     * afterwards, so a later call dismisses the same dialog again.
     */
    public static void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Logs event with the caller's bundle as its parameters. FirebaseAnalytics.getInstance hands
     * back the shared analytics instance, so fetching it on every call creates no new client.
     */
    public static void trackEventFbAnalytics(Context context, Bundle bundle, String event) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(event, bundle);
    }

    /**
     * Logs a home-page section view in which event is both the event name and its feature_name.
     * Position, caption and link hold the four-letter text null rather than being left out, so
     * every event of this kind has the same parameter set.
     */
    public static void trackEvViewSection(Context context, String event) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("page_type", "HomePage");
        bundle.putString("category", "feed");
        bundle.putString("sub_category", "home");
        bundle.putString("feature_name", event);
        bundle.putString("feature_location", "/");
        bundle.putString("feature_position", "null");
        bundle.putString("feature_caption", "null");
        bundle.putString("feature_link", "null");
        firebaseAnalytics.logEvent(event, bundle);
    }

    /**
     * Logs a tap on a search result under the fixed event search_result_feed. The result's
     * category, title and full URL describe the item, and strSearch goes into the location as
     * typed, with no lowercasing or encoding.
     */
    public static void trackEvClickSearch(Context context, DataMaverick item, int position, String strSearch) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("page_type", "SearchPage");
        bundle.putString("category", "feed");
        bundle.putString("sub_category", item.getCategory_title());
        bundle.putString("feature_location", "/search?query=" + strSearch);
        // The adapter index is zero-based while the reported position is one-based, so the first
        // result, position 0, is sent as 1. Unlike the other events here, this value is an int,
        // not a string.
        bundle.putInt("feature_position", (position + 1));
        bundle.putString("feature_caption", item.getTitle());
        bundle.putString("feature_link", item.getFullUrl());
        bundle.putString("feature_name", "search_result_feed");
        firebaseAnalytics.logEvent("search_result_feed", bundle);
    }

    /**
     * Logs a menu tap. The event name, feature_name and feature_position are all main_menu; page,
     * location, link and caption come from the caller.
     */
    public static void trackEvClickBtMn(Context context, String page_type, String feature_location,
                                        String feature_link, String feature_caption) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("page_type", page_type);
        bundle.putString("category", "feed");
        bundle.putString("sub_category", "home");
        bundle.putString("feature_location", feature_location);
        bundle.putString("feature_position", "main_menu");
        bundle.putString("feature_caption", feature_caption);
        bundle.putString("feature_link", feature_link);
        bundle.putString("feature_name", "main_menu");
        firebaseAnalytics.logEvent("main_menu", bundle);
    }

    /**
     * Logs a tab view with tabName as both event name and feature_name.
     */
    public static void trackEvViewTab(Context context, String tabName, String tabUrl) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("page_type", "HomePage");
        bundle.putString("category", "feed");
        bundle.putString("sub_category", "home");
        bundle.putString("feature_name", tabName);
        // The location is a slash plus tabUrl in lower case, so a tabUrl of News gives /news. A
        // null tabUrl throws NullPointerException.
        bundle.putString("feature_location", "/" + tabUrl.toLowerCase());
        bundle.putString("feature_position", "null");
        bundle.putString("feature_caption", "null");
        bundle.putString("feature_link", "null");
        firebaseAnalytics.logEvent(tabName, bundle);
    }

    /**
     * Sends a screen_view event with whatever parameters the caller put in bundle. The trackEvSv
     * helpers below build that bundle themselves.
     */
    public static void trackEventScreenView(Context context, Bundle bundle) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Logs a home screen view. screen_name and content_title are HomePage - followed by
     * screenName, and the path is derived as traced below.
     */
    public static void trackEvSvHome(Context context, String screenName) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "HomePage - " + screenName);
        // The tab whose name equals the hari_ini string resource maps to the root path /. Any
        // other name is lower-cased with spaces turned into hyphens, so Top News gives /top-news.
        // The comparison uses the current locale's resource, so it follows the app language.
        if (screenName.equals(context.getString(R.string.hari_ini)))
            bundle.putString("virtual_screenview_path", "/");
        else
            bundle.putString("virtual_screenview_path", "/" + screenName.toLowerCase().replace(" ", "-"));
        bundle.putString("page_type", "HomePage");
        bundle.putString("category", "feed");
        bundle.putString("sub_category", "home");
        bundle.putString("content_title", "HomePage - " + screenName);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Screen view for the information page with every value fixed, including sub_category
     * quick-read.
     */
    public static void trackEvSvQr(Context context) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "InformationPage - Feed");
        bundle.putString("virtual_screenview_path", "/informationPage");
        bundle.putString("page_type", "InformationPage");
        bundle.putString("category", "feed");
        bundle.putString("sub_category", "quick-read");
        bundle.putString("content_title", "InformationPage - Feed");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Screen view for the account index page; like trackEvSvQr it needs nothing but the context.
     */
    public static void trackEvSvPf(Context context) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "AccountPage - Index");
        bundle.putString("virtual_screenview_path", "/account");
        bundle.putString("page_type", "AccountPage");
        bundle.putString("category", "account");
        bundle.putString("sub_category", "account");
        bundle.putString("content_title", "AccountPage - Index");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Screen view for a tag page. The tag keeps its case in screen_name and content_title, while
     * the path lower-cases it and swaps spaces for hyphens, so Sport News gives /tag/sport-news.
     */
    public static void trackEvSvIndexTag(Context context, String subCategory) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "TagPage - " + subCategory);
        bundle.putString("virtual_screenview_path", "/tag/" + subCategory.toLowerCase().replace(" ", "-"));
        bundle.putString("page_type", "TagPage");
        bundle.putString("category", "feed");
        bundle.putString("sub_category", "tag");
        bundle.putString("content_title", "TagPage - " + subCategory);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Screen view for the search page, where sub_category is either the literal Index or the
     * search text.
     */
    public static void trackEvSvSearch(Context context, String sub_category) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "SearchPage - " + sub_category);
        // Exactly Index, case-sensitive, marks the search page before any query and maps to plain
        // /search.
        if (sub_category.equals("Index")) {
            bundle.putString("virtual_screenview_path", "/search");
        } else {
            // A query is lower-cased with spaces turned into plus signs, so Top News gives
            // /search?query=top+news. Other characters go in unencoded.
            bundle.putString("virtual_screenview_path", "/search?query=" + sub_category.toLowerCase().replace(" ", "+"));
        }
        bundle.putString("page_type", "SearchPage");
        bundle.putString("category", "search");
        bundle.putString("sub_category", "search");
        bundle.putString("content_title", "SearchPage - " + sub_category);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Minimal screen view carrying only screen_name. The argument order puts the name before the
     * context, unlike the other trackers.
     */
    public static void trackScreenName(String screenName, Context context) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Removes the app's cache directory and everything in it. deleteDir's result is dropped and
     * any exception is printed, not thrown, so callers get no signal of success or failure.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes a file, or a directory tree depth-first, and reports whether everything went.
     * Returns false for null and for a path that is neither a file nor a directory, such as one
     * that does not exist.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // Children go first because File.delete fails on a directory that still has entries.
            for (String child : children) {
                boolean success = deleteDir(new File(dir, child));
                // Stops at the first child that cannot be deleted. Entries removed before it stay
                // removed, so false can leave a partly emptied tree.
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Stores the whole profile as one Gson JSON string in its own user_profile file, replacing the
     * previous one. apply writes to disk in the background, but getUserProfile sees the new value
     * at once.
     */
    public static void setUserProfile(Context context, Profile profile) {
        SharedPreferences preferences = context.getSharedPreferences("user_profile", Context.MODE_PRIVATE);
        preferences.edit()
                .putString("profile", new Gson().toJson(profile))
                .apply();
    }

    /**
     * Returns null when no profile was stored, because Gson parses the empty-string default to
     * null; callers need a null check.
     */
    public static Profile getUserProfile(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("user_profile", Context.MODE_PRIVATE);
        return new Gson().fromJson(preferences.getString("profile", ""), Profile.class);
    }

    /**
     * Turns an existing dialog into a full-width, content-height sheet at the given Gravity edge,
     * with a transparent window background and the DialogSlideAnimation style. The dialog must
     * already have a window, since getWindow is used unchecked.
     */
    public static void setupDialog(Dialog dialog, int gravity) {
        dialog.getWindow().setGravity(gravity);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogSlideAnimation;
    }

    /**
     * Inflates the scale_up animation resource. Each call builds a new Animation, so views do not
     * share one instance's timing; scaleDownAnimation does the same for scale_down.
     */
    public static Animation scaleUpAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.scale_up);
    }

    public static Animation scaleDownAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.scale_down);
    }

    /**
     * Width in pixels from the default display's metrics. context must be an Activity, or the cast
     * throws ClassCastException. getScreenSize and GetWidthDevice read the same metrics.
     */
    public static int getWithScreen(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Height counterpart of getWithScreen, with the same Activity requirement.
     */
    public static int getHeightScreen(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Writes the user_ask flag to the main preference file.
     */
    public static void setUserAskPmBefore(Context context, boolean userAskBefore) {
        SharedPreferences preferences = context.getSharedPreferences(QTSConstrains.SHAREPRE_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("user_ask", userAskBefore);
        edit.apply();
    }

    /**
     * False until setUserAskPmBefore stores true.
     */
    public static boolean getUserAskPmBefore(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(QTSConstrains.SHAREPRE_ID, Context.MODE_PRIVATE);
        return preferences.getBoolean("user_ask", false);
    }

    /**
     * Overwrites both dimensions on the view's current LayoutParams. A null view is ignored, but a
     * view without LayoutParams throws. No requestLayout is issued, so the new size appears at the
     * view's next layout pass.
     */
    public static void setLayoutView(View view, int width, int height) {
        if (view != null) {
            view.getLayoutParams().width = width;
            view.getLayoutParams().height = height;
        }
    }

    /**
     * Shows a long toast near the bottom centre. Any exception while making or showing it is
     * swallowed, so a failed toast just does not appear.
     */
    public static void showToast2(Context context, String mess) {
        try {
            Toast toast = Toast.makeText(context, mess, Toast.LENGTH_LONG);
            // Bottom and horizontal-centre gravity, raised 50 pixels from the bottom edge.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 50);
            toast.show();
        } catch (Exception e) {

        }
    }

    /**
     * Focuses editText, asks the input method for the keyboard and places the cursor after the
     * last character.
     */
    public static void focusKeyboard(EditText editText, Context context) {
        editText.requestFocus();
        InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput toggles, so if the keyboard is already up this call can hide it rather
        // than show it.
        mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        // A selection at the text length puts the cursor at the end: a field holding abc gets
        // cursor index 3.
        editText.setSelection(editText.getText().length());
    }

    /**
     * Gives view focus, then hides the keyboard for the window that view belongs to. A detached
     * view has a null window token, and then nothing is hidden.
     */
    public static void hideKeyboard(View view) {
        view.requestFocus();
        InputMethodManager mgr = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Resizes so the longer side becomes exactly 1280 pixels, keeping the aspect ratio; smaller
     * images are enlarged, not left alone. A 2560 x 1920 image becomes 1280 x 960, and so does a
     * 640 x 480 one. filter selects bilinear filtering.
     */
    public static Bitmap scaleDown(Bitmap realImage, boolean filter) {
        // The smaller of the two ratios belongs to the longer side, so that side lands on 1280 and
        // the other stays within it.
        float ratio = Math.min(MAX_IMAGE_DIMENSION / realImage.getWidth(), MAX_IMAGE_DIMENSION / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());
        Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width, height, filter);
        return newBitmap;
    }

    /**
     * Returns the clockwise rotation in degrees (0, 90, 180 or 270) recorded in the image's EXIF
     * orientation tag.
     */
    public static int checkRotation(Uri photoUri) throws IOException {
        int temp = 0;
        // The Uri's path is opened as a file, so this suits file Uris. When the path does not name
        // a readable file, the IOException reaches the caller.
        ExifInterface ei = new ExifInterface(photoUri.getPath());
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        // Normal, missing, mirrored and transposed orientations all fall through to 0.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                temp = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                temp = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                temp = 270;
                break;
        }
        return temp;
    }

    /**
     * Returns the bitmap rotated by degree, with filtering. A right angle swaps the sides, so 90
     * degrees turns 1280 x 960 into 960 x 1280.
     */
    public static Bitmap rotateImage(Bitmap src, float degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap bmp = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        return bmp;
    }

    /**
     * Decodes the image at imgUri, downsampled when either side is over 1280. It then applies the
     * MediaStore orientation, re-encodes the result and decodes it again. A content type other
     * than JPEG is re-encoded as PNG.
     */
    public static Bitmap scaleImage(Context context, Uri imgUri) throws IOException {
        // Degrees from the MediaStore orientation column. getOrientation can also give -1 when its
        // query does not return exactly one row.
        int ROTATE = 0;
        int width = 0, height = 0;
        InputStream in = context.getContentResolver().openInputStream(imgUri);

        int MAX_DIMENSION = 1280;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // inJustDecodeBounds fills outWidth and outHeight without allocating pixels. This pass
        // consumes the stream, so it is closed and the Uri is opened again for the real decode.
        BitmapFactory.decodeStream(in, null, bounds);
        in.close();

        // For 90 and 270 the stored sides are swapped, so width and height describe the image as
        // it will look after rotation.
        ROTATE = getOrientation(context, imgUri);
        if (ROTATE == 90 || ROTATE == 270) {
            width = bounds.outHeight;
            height = bounds.outWidth;
        } else {
            width = bounds.outWidth;
            height = bounds.outHeight;
        }
        in = context.getContentResolver().openInputStream(imgUri);
        Bitmap image = null;

        // Only an image with a side over 1280 is decoded with a sample size; anything smaller is
        // decoded at full size.
        if (width > MAX_DIMENSION || height > MAX_DIMENSION) {
            float scale = Math.max((float) width / MAX_DIMENSION, (float) height / MAX_DIMENSION);
            BitmapFactory.Options scaleOptions = new BitmapFactory.Options();
            // The factor is truncated to an int. A 2000 x 1500 image gives scale 1.5625 and sample
            // size 1, so it decodes at full size; 4000 x 3000 gives 3.125 and asks for sample size
            // 3. The result can therefore still exceed 1280 on a side.
            scaleOptions.inSampleSize = (int) scale;
            image = BitmapFactory.decodeStream(in, null, scaleOptions);
        } else {
            image = BitmapFactory.decodeStream(in);
        }
        in.close();

        // Rotates only for positive values, so 0 and the -1 from getOrientation leave the bitmap
        // as decoded.
        if (ROTATE > 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(ROTATE);
            image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        }

        // The MIME type the content resolver reports chooses the re-encoding format below.
        String contentType = context.getContentResolver().getType(imgUri);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // A null or other content type falls back to PNG. PNG is lossless and ignores the quality value.
        if (contentType != null) {
            if (contentType.equals("image/png")) {
                image.compress(Bitmap.CompressFormat.PNG, 100, baos);
            } else if (contentType.equals("image/jpg") || contentType.equals("image/jpeg")) {
                image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            } else {
                image.compress(Bitmap.CompressFormat.PNG, 100, baos);
            }
        } else {
            image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        }

        // The encoded bytes are decoded into a new bitmap, which is what the caller receives. With
        // PNG the pixels come back unchanged; with JPEG at quality 100 they still pass through
        // JPEG compression.
        byte[] byteArr = baos.toByteArray();
        baos.close();
        return BitmapFactory.decodeByteArray(byteArr, 0, byteArr.length);
    }


    /**
     * Reads the MediaStore ORIENTATION column for photoUri. Returns the stored degrees for exactly
     * one row, -1 for zero or several rows, and 0 when the query throws.
     */
    public static int getOrientation(Context context, Uri photoUri) {
        try {
            String[] filePathColumn = {MediaStore.Images.Media.ORIENTATION};
            Cursor cursor = context.getContentResolver().query(photoUri, filePathColumn, null, null, null);

            try {
                if (cursor != null) {
                    // Zero or several matching rows are treated as unknown and give -1.
                    if (cursor.getCount() != 1) {
                        return -1;
                    }
                }
                cursor.moveToFirst();
                return cursor.getInt(0);
            } finally {
                // The finally block closes the cursor on every return path, including the early
                // -1.
                if (cursor != null) {
                    cursor.close();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed query is printed and yields 0, which callers treat as no rotation.
        return 0;
    }

    /**
     * Saves the tab list as one JSON array string in the default_menu file, replacing the previous
     * list.
     */
    public static void setDefaultTab(List<TabMenu> listMenu, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("default_menu", Context.MODE_PRIVATE);
        preferences.edit()
                .putString("list", new Gson().toJson(listMenu))
                .apply();
    }

    /**
     * Returns null when nothing was saved, because Gson parses the null default to null. The
     * TypeToken carries the element type, so entries come back as TabMenu objects rather than
     * generic maps.
     */
    public static List<TabMenu> getDefaultTab(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("default_menu", Context.MODE_PRIVATE);
        return (List<TabMenu>) new Gson().fromJson(preferences.getString("list", null),
                new TypeToken<List<TabMenu>>(){}.getType());
    }

    /**
     * Stores the bookmark list whole; adding or removing one bookmark means reading the list,
     * changing it and writing it all back through this method.
     */
    public static void setBookmarkPost(ArrayList<DataMaverick> listMenu, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("bookmark_post", Context.MODE_PRIVATE);
        preferences.edit()
                .putString("list", new Gson().toJson(listMenu))
                .apply();
    }

    /**
     * Null before the first setBookmarkPost. Otherwise it is a new list decoded from JSON, so
     * changes to it are not stored until passed back to setBookmarkPost.
     */
    public static ArrayList<DataMaverick> getBookmarkPost(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("bookmark_post", Context.MODE_PRIVATE);
        return (ArrayList<DataMaverick>) new Gson().fromJson(preferences.getString("list", null),
                new TypeToken<ArrayList<DataMaverick>>(){}.getType());
    }

    /**
     * Stores the excluded lgc ids as a JSON array in the excluded_lgc_id file.
     */
    public static void setLgcIdExclude(List<Integer> listLctId, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("excluded_lgc_id", Context.MODE_PRIVATE);
        preferences.edit()
                .putString("list", new Gson().toJson(listLctId))
                .apply();
    }

    /**
     * Null when nothing was stored. The TypeToken makes the numbers come back as Integer rather
     * than Gson's default Double.
     */
    public static List<Integer> getLgcIdExclude(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("excluded_lgc_id", Context.MODE_PRIVATE);
        return new Gson().fromJson(preferences.getString("list", null),
                new TypeToken<List<Integer>>() {
                }.getType());
    }

    /**
     * Same storage as setLgcIdExclude, kept apart in the excluded_mvr_id file.
     */
    public static void setMvrIdExclude(List<Integer> listMvrId, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("excluded_mvr_id", Context.MODE_PRIVATE);
        preferences.edit()
                .putString("list", new Gson().toJson(listMvrId))
                .apply();
    }

    /**
     * Null when nothing was stored; values decode as Integer, as in getLgcIdExclude.
     */
    public static List<Integer> getMvrIdExclude(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("excluded_mvr_id", Context.MODE_PRIVATE);
        return new Gson().fromJson(preferences.getString("list", null),
                new TypeToken<List<Integer>>() {
                }.getType());
    }

    /**
     * Rewrites a yyyy-MM-dd string as dd MMMM yyyy with English month names, so month 3 day 5
     * reads 05 March. Unparseable input gives the empty string. Text after a valid date prefix is
     * ignored, because SimpleDateFormat.parse reads from the start only.
     */
    public static String getNewDay(String time) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
        String day = "";
        try {
            day = formatter.format(sdf1.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }

    /**
     * Turns a space-separated year month day string, with one- or two-digit month and day, into
     * yyyy-MM-dd; month 3 and day 5 come out as 03 and 05. Unparseable input gives the empty
     * string.
     */
    public static String getNewDay2(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy M d", Locale.ENGLISH);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String day = "";
        try {
            day = formatter.format(sdf.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss timestamp in the device's default time zone; returns null when
     * parsing fails.
     */
    public static Date stringToDate(String day) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date date = null;
        try {
            date = format.parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Moves the view's translationY from 32 to 10 pixels over two seconds and repeats without end:
     * each finish starts the set again, which snaps the view back to 32.
     */
    public static void swipeUpAnimation(View imageView) {
        ObjectAnimator animAbbrTranslate = ObjectAnimator.ofPropertyValuesHolder(imageView,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 32, 10));
        animAbbrTranslate.setDuration(2000);

        AnimatorSet mAnimationSet = new AnimatorSet();
        mAnimationSet.play(animAbbrTranslate);
        // The listener restarts the same set from onAnimationEnd. Nothing here stops the loop, and
        // the animator holds the view while it runs.
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimationSet.start();
            }
        });
        mAnimationSet.start();
    }

    /**
     * Wraps article HTML in a full page. The body gets the Source Sans 3 web font, 18px text, 170%
     * line height and the theme colours; embedded media is stretched to full width with rounded
     * corners. content is edited by plain string replacement before it is appended.
     */
    public static String htmlStyleInjectorPaging(String content, Context context) {
        String bgColor = "white";
        String fgColor = "#363636;";
        String caption = "rgba(0, 0, 0, 1)";
        boolean isAppDarkMode;
        // With mode_system on, the system night mode decides; otherwise the app's DarkModeApp flag
        // does. Dark gives a #121212 background and 87% white text.
        if (QTSHelp.getModeSystem(context)) {
            isAppDarkMode = QTSHelp.isNightMode(context);
        } else {
            isAppDarkMode = QTSHelp.getDarkModeApp(context);
        }
        if (isAppDarkMode) {
            bgColor = "#121212";
            fgColor = "rgba(255, 255, 255, 0.87);";
            caption = "rgba(255, 255, 255, 0.87)";
        }

        StringBuilder html = new StringBuilder();
        // Each allowfullscreen attribute gets an empty value and an allow list for autoplay,
        // encrypted media, motion sensors and picture-in-picture.
        content = content.replace("allowfullscreen", "allowfullscreen=\"\" allow=\"accelerometer; autoplay; encrypted-media; gyroscope; picture-in-picture\"");
        // Only this exact query string is rewritten. Its &amp; entities become plain ampersands
        // and player_only switches to true.
        content = content.replace("autoplay=false&amp;player_only=false&amp;live_chat=false&amp;mute=false&amp;",
                "autoplay=false&player_only=true&live_chat=false&mute=false&");
        // Every occurrence of the text href gets an inline style placed before it, so links lose
        // their underline and turn #ff3300.
        content = content.replace("href", "style=\"text-decoration:none;color:#ff3300\" href");

        // fgColor carries its own trailing semicolon because it is joined directly to the next
        // declaration.
        html.append("<html><head>" +
                "<link rel=\"preconnect\" href=\"https://fonts.googleapis.com\">\n" +
                "<link rel=\"preconnect\" href=\"https://fonts.gstatic.com\" crossorigin>\n" +
                "<link href=\"https://fonts.googleapis.com/css2?family=Source+Sans+3&display=swap\" rel=\"stylesheet\">" +
                "<style type='text/css'>" +
                "html{margin:0px;padding:0;}" +
                "body {" +
                "margin: 0;" +
                "padding: 0;" +
                "font-family: 'Source Sans 3', sans-serif;" +
                "color: " + fgColor +
                "font-size: 18px!important;" +
                "font-style: regular;" +
                "font-weight: 400;" +
                "line-height: 170%;" +
                "background: " + bgColor + ";" +
                "}" +
                "img, figure, .vidio-embed, iframe[src*=\"youtube.com/embed/\"], iframe[src*=\"vidio.com/embed/\"]{" +
                "margin: auto!important;" +
                "margin-bottom: 10px!important;" +
                "border-radius: 8px!important;" +
                "max-width: 100%!important;" +
                "width: 100%!important;" +
                "height: auto%!important;" +
                "}" +
                "h2 {" +
                "font-size: 20px!important;" +
                "color: " + fgColor +
                "}" +
                "span {" +
                "color: " + caption +
                "font-style: regular;" +
                "font-weight: 400;" +
                "font-size: 12px;" +
                "line-height: 1.42;" +
                "color: #999999;" +
                "}" +
                "</style>" +
                "</head>" +
                "<body>");
        // content is inserted as markup, not escaped, so its tags render as part of the page.
        html.append(content);
        html.append("</body></html>");

        return html.toString();
    }

    /**
     * Builds one read-also card: a link to detail/ plus the item's idPage, wrapping a bordered,
     * rounded flex box. The box holds the fixed heading, the item title clamped to three lines and
     * an 84 x 84 cover-cropped photo after the text. Colours follow the same dark-mode choice as
     * htmlStyleInjectorPaging.
     */
    public static String htmlReadAlso(Context context, DataMaverick item) {

        String colorTitle = "#FF3300";
        String colorText = "#25282B";
        String bgColor = "#F2F2F2";
        String brColor = "#F9F9F9";
        boolean isAppDarkMode;
        if (QTSHelp.getModeSystem(context)) {
            isAppDarkMode = QTSHelp.isNightMode(context);
        } else {
            isAppDarkMode = QTSHelp.getDarkModeApp(context);
        }
        // Dark mode swaps the red title for white, dims the text to 60% white, and uses
        // translucent white for the border and a layered gradient for the background.
        if (isAppDarkMode) {
            colorTitle = "#FFFFFF";
            colorText = "rgba(255, 255, 255, 0.60);";
            bgColor = "rgba(255, 255, 255, 0.12);";
            brColor = "linear-gradient(0deg, rgba(255, 255, 255, 0.07) 0%, rgba(255, 255, 255, 0.07) 100%), var(--color-background-background-dark, #121212);\n";
        }

        StringBuilder html = new StringBuilder();
        // The href is relative: an idPage of 123 gives detail/123, which resolves against the base
        // URL of whatever page holds this HTML.
        html.append("<a class=\"link\" style=\"text-decoration:none;-webkit-tap-highlight-color: transparent !important;\" href=\"detail/");
        html.append(item.getIdPage());
        html.append("\" >" +
                " <div class=\"block\" style=\"");
        html.append("\n                        display: flex;");
        html.append("\n                        border-radius: 12px;");
        html.append("\n                        background:");
        // brColor is used as the card background and bgColor as its border colour.
        html.append(brColor);
        html.append(";");
        html.append("\n                        padding-left: 16px;");
        html.append("\n                        padding-right: 16px;");
        html.append("\n                        padding-top: 5px;");
        html.append("\n                        padding-bottom: 5px;");
        html.append("\n                        border: 1px solid ");
        html.append(bgColor);
        html.append(";");
        html.append("\n                        width: 100%!important - 30px;\">");
        html.append("\n                    <div class=\"text\"" +
                "\n                        style=\"" +
                "\n                            margin-right: 7px;" +
                "\n                            text-overflow: ellipsis;\">" +
                "\n                    <p style=\"" +
                "\n                        color: ");
        html.append(colorTitle);
        html.append(";");
        html.append("\n                        font-family: Inter;" +
                "\n                        font-style: normal;" +
                "\n                        font-weight: 700;" +
                "\n                        font-size: 16px;" +
                "\n                        margin-bottom: 0;" +
                "\n                        margin-top: 2px;\">Baca Juga :</p>" +
                "\n                " +
                "\n                    <p style=\"");
        html.append("\n                        overflow: hidden;" +
                "\n                        color: ");
        html.append(colorText);
        html.append(";");
        html.append("\n                        font-family: Inter;" +
                "\n                        font-style: normal;" +
                "\n                        font-weight: 500;" +
                "\n                        font-size: 14px;" +
                "\n                        line-height: 21px;" +
                "\n                        height: 60px;" +
                "\n                        margin-bottom: 10px;" +
                "\n                        margin-top: 2px;" +
                "overflow: hidden;" +
                "text-overflow: ellipsis;" +
                "display: -webkit-box;" +
                "-webkit-line-clamp: 3;" +
                "-webkit-box-orient: vertical;\">");
        // The title, and below it the photo URL, are inserted as they are, without HTML escaping.
        html.append(item.getTitle());
        html.append("</p></div>");
        html.append("\n                    <img src=\"");
        html.append(item.getPhoto_url());
        html.append("\"" +
                "\n                        alt=\"\"" +
                "\n                        style=\"" +
                "\n                            margin-bottom: 5px;" +
                "\n                            margin-top: 5px;" +
                "\n                            width: 84px!important;" +
                "\n                            height: 84px!important;" +
                "\n                            object-fit:cover;" +
                "\n                            border-radius: 12px;\">" +
                "\n                    </div>" +
                "\n                    </a>");
        return html.toString();
    }

    /**
     * Wraps a video embed in a black, margin-free page whose viewport blocks zooming. Elements of
     * class vidio-embed are fixed to the top left and sized to fill the screen.
     */
    public static String htmlStyleWvVideo(String content) {
        StringBuilder html = new StringBuilder();
        // The embed is made 103% wide and shifted 5 pixels left. A 360-pixel screen gets a
        // 370.8-pixel embed starting at -5, so it overhangs about 5 pixels on each side.
        html.append("<html lang='en'><head><meta name='viewport' content='initial-scale=1.0, maximum-scale=1.0, user-scalable=no'>\n" +
                "<style type='text/css'>" +
                "html {" +
                "padding: 0;" +
                "margin:0;" +
                "}" +
                "body {" +
                "background-color: #000000;" +
                "margin: 0px;\n" +
                "padding: 0px;\n" +
                "}" +
                ".vidio-embed{" +
                "top: 0px;\n" +
                "left: -5px;\n" +
                "width: 103%!important;\n" +
                "height: 100%!important;\n" +
                "position: fixed;\n" +
                "}" +
                "</style>" +
                "</head>" +
                "<body>");
        html.append(content);
        html.append("</body></html>");
        return html.toString();
    }

    /**
     * Stores the user's own theme choice. Within this class it is read only while mode_system is
     * false.
     */
    public static void setDarkModeApp(Context context, boolean isDarkMode) {
        SharedPreferences preferences = context.getSharedPreferences(QTSConstrains.SHAREPRE_ID, Context.MODE_PRIVATE);
        preferences.edit().putBoolean("DarkModeApp", isDarkMode).apply();
    }

    /**
     * True only when UiModeManager reports MODE_NIGHT_YES; MODE_NIGHT_NO, MODE_NIGHT_AUTO and
     * custom modes count as light.
     */
    public static boolean isNightMode(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES;
    }

    /**
     * False by default, so a fresh install renders light when mode_system is also unset.
     */
    public static boolean getDarkModeApp(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(QTSConstrains.SHAREPRE_ID, Context.MODE_PRIVATE);
        return preferences.getBoolean("DarkModeApp", false);
    }

    /**
     * True hands the theme decision to the system night mode; false hands it to the stored
     * DarkModeApp flag.
     */
    public static void setModeSystem(Context context, boolean isModeSystem) {
        SharedPreferences preferences = context.getSharedPreferences(QTSConstrains.SHAREPRE_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("mode_system", isModeSystem);
        edit.apply();
    }

    /**
     * Search history goes into its own hungQTS file under data_search as a JSON array, saved whole
     * and in the given order.
     */
    public static void setHistoryList(ArrayList<String> list, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("hungQTS", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("data_search", new Gson().toJson(list));
        edit.apply();
    }

    /**
     * Null before the first save; otherwise a new list decoded from JSON.
     */
    public static ArrayList<String> getHistoryList(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("hungQTS", Context.MODE_PRIVATE);
        return new Gson().fromJson(preferences.getString("data_search", null),
                new TypeToken<ArrayList<String>>() {
                }.getType());
    }

    /**
     * False by default, so the app flag decides until setModeSystem(true) is stored.
     */
    public static boolean getModeSystem(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(QTSConstrains.SHAREPRE_ID, Context.MODE_PRIVATE);
        return preferences.getBoolean("mode_system", false);
    }

    public static void setToolTipArticleDarkMode(Context context, boolean isDarkMode) {
        SharedPreferences preferences = context.getSharedPreferences(QTSConstrains.SHAREPRE_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("ToolTipArticleDarkMode", isDarkMode);
        edit.apply();
    }

    /**
     * A null context gives false instead of throwing; the other getters here dereference context
     * directly.
     */
    public static boolean getToolTipArticleDarkMode(Context context) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(QTSConstrains.SHAREPRE_ID, Context.MODE_PRIVATE);
            return preferences.getBoolean("ToolTipArticleDarkMode", false);
        }
        return false;

    }

    /**
     * Stores the value under the Token key, which getToken falls back to whenever no user token is
     * saved.
     */
    public static void setToken(Context context, String token) {
        SharedPreferences preferences = context.getSharedPreferences(QTSConstrains.SHAREPRE_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("Token", token);
        edit.apply();
    }

    /**
     * The current token without its "Bearer " prefix: the user's while signed in, else the
     * client token that Splash stores with setToken.
     */
    public static String getToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(QTSConstrains.SHAREPRE_ID, Context.MODE_PRIVATE);
        // An empty userToken, which is also its default, selects the stored Token. Any non-empty
        // user token wins.
        String token = getUserToken(context).isEmpty() ? preferences.getString("Token", "") : getUserToken(context);
        // Removes exactly the seven characters of Bearer and its space: Bearer abc123 becomes
        // abc123. A lowercase bearer prefix is left in place.
        return token.startsWith("Bearer ") ? token.substring(7) : token;
    }

    /**
     * Get appropriate blur algorithm depending on API level
     */
    public static BlurAlgorithm getBlurAlgorithm(Context mContext) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new RenderEffectBlur()
                : new RenderScriptBlur(mContext);
    }

    /**
     * Draws a View together with its background into a new bitmap
     *
     * @param view The View to draw
     * @return The drawn bitmap, or null if the view is null
     */
    public static Bitmap loadBitmapFromView(View view) {

        if (view == null) {
            return null;
        } else {
            view.setDrawingCacheEnabled(true);
            // The bitmap takes the view's current laid-out size. A view with zero width or height
            // makes createBitmap throw IllegalArgumentException, so the view must be measured and
            // laid out first.
            Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);

            Drawable backgroundDrawable = view.getBackground();
            // Without a background the canvas is filled white first, so transparent parts of the
            // view come out white in the bitmap.
            if (backgroundDrawable != null) {
                backgroundDrawable.draw(c);
            } else {
                c.drawColor(Color.WHITE);
            }

            // view.draw then renders the view's own background and children on top of that fill.
            view.draw(c);
            view.setDrawingCacheEnabled(false);
            return b;
        }
    }

    /**
     * Inserts inImage into the device gallery with the title l6 and parses the returned string
     * into a Uri. Returns null when the insert fails.
     */
    public static Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        // insertImage adds the bitmap to the MediaStore images collection and returns the new
        // row's content Uri as a string, or null when the insert fails.
        String inserted = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "l6", null);
        if (inserted == null) {
            return null;
        }
        Uri uri = Uri.parse(inserted);
        return uri;
    }

    /**
     * Renders the view with loadBitmapFromView and inserts the image into the gallery under the
     * title l6, discarding the returned Uri. view must be non-null and laid out, since the
     * rendered bitmap is used directly.
     */
    public static void saveImgToGallery(View view, Context context) {
        Bitmap bitmap = loadBitmapFromView(view);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "l6", null);
    }

    /**
     * The empty string means signed out: getcheckUser, getToken and setcheckUser(false) all treat
     * an empty userToken as no user.
     */
    public static void setUserToken(Context context, String token) {
        SharedPreferences preferences = context.getSharedPreferences(QTSConstrains.SHAREPRE_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("userToken", token);
        edit.apply();
    }

    /**
     * Empty when no user token was stored.
     */
    public static String getUserToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(QTSConstrains.SHAREPRE_ID, Context.MODE_PRIVATE);
        return preferences.getString("userToken", "");
    }

    /**
     * Stores a value under new_token, separate from both Token and userToken; getToken does not
     * read it.
     */
    public static void setNewToken(Context context, String token) {
        SharedPreferences preferences = context.getSharedPreferences(QTSConstrains.SHAREPRE_ID, Context.MODE_PRIVATE);
        preferences.edit()
                .putString("new_token", token)
                .apply();
    }

    /**
     * Defaults to the literal text Token, not empty or null, when nothing is stored.
     */
    public static String getNewToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(QTSConstrains.SHAREPRE_ID, Context.MODE_PRIVATE);
        return preferences.getString("new_token", "Token");
    }

    /**
     * Keeps a shared image's Uri as a string under img_share.
     */
    public static void setShareImgUri(Context context, String uri) {
        SharedPreferences preferences = context.getSharedPreferences(QTSConstrains.SHAREPRE_ID, Context.MODE_PRIVATE);
        preferences.edit().putString("img_share", uri).apply();
    }

    /**
     * Null when nothing was stored.
     */
    public static String getShareImgUri(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(QTSConstrains.SHAREPRE_ID, Context.MODE_PRIVATE);
        return preferences.getString("img_share", null);
    }

    public static void setFirstOpenApp(Context context, boolean firstOpenApp) {
        SharedPreferences preferences = context.getSharedPreferences(QTSConstrains.SHAREPRE_ID, Context.MODE_PRIVATE);
        preferences.edit().putBoolean("first_open", firstOpenApp).apply();
    }

    /**
     * True until setFirstOpenApp(false), so the first read on a new install reports a first open.
     */
    public static boolean getFirstOpenApp(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(QTSConstrains.SHAREPRE_ID, Context.MODE_PRIVATE);
        return preferences.getBoolean("first_open", true);
    }

    /**
     * Writes first_home, which getFirstInHome reads with a default of true.
     */
    public static void setFirstInHome(Context context, boolean inHome) {
        SharedPreferences preferences = context.getSharedPreferences(QTSConstrains.SHAREPRE_ID, Context.MODE_PRIVATE);
        preferences.edit().putBoolean("first_home", inHome).apply();
    }

    /**
     * Delegates to CustomToast.makeText and shows what it returns.
     */
    public static void showCustomToast(Context context, String mess) {
        CustomToast.makeText(context, mess).show();
    }

    /**
     * Stays true until setFirstInHome(false) is stored.
     */
    public static boolean getFirstInHome(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(QTSConstrains.SHAREPRE_ID, Context.MODE_PRIVATE);
        return preferences.getBoolean("first_home", true);
    }

    /**
     * Subtracts seven calendar days in the default time zone; Calendar.add carries across month
     * and year ends.
     */
    public static Date getWeekBefore(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, -7);
        return cal.getTime();
    }

    /**
     * Adds numDay days, so the sign sets the direction: -1 gives the day before and 1 the day
     * after.
     */
    public static Date getDayBefore(Date date, int numDay) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, numDay);
        return cal.getTime();
    }

    /**
     * Calendar.add on MONTH clamps to the target month's length, so day 31 moved into a 30-day
     * month lands on day 30. The time of day is kept.
     */
    public static Date get3MonthBefore(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, -3);
        return cal.getTime();
    }

    /**
     * Six months back, with the same end-of-month clamping as get3MonthBefore.
     */
    public static Date get6MonthBefore(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, -6);
        return cal.getTime();
    }

    /**
     * One year back; from day 29 of February this lands on day 28 of February in a non-leap year.
     */
    public static Date get1YearBefore(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.YEAR, -1);
        return cal.getTime();
    }

    /**
     * Turns off change animations, so notifyItemChanged rebinds items in place instead of
     * cross-fading old and new views. rcv must still have an item animator when this is called.
     */
    public static void rcvNoAnimator(RecyclerView rcv) {
        RecyclerView.ItemAnimator anim = rcv.getItemAnimator();
        if (anim instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) anim).setSupportsChangeAnimations(false);
        }
        // A zero change duration applies to any ItemAnimator type, including one that is not a
        // SimpleItemAnimator.
        rcv.getItemAnimator().setChangeDuration(0);
    }

    /**
     * Full metrics of the default display, including pixel size and density. context must be an
     * Activity, as in getWithScreen.
     */
    public static DisplayMetrics getScreenSize(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * Converts dp to pixels by the display density without rounding: 16dp at density 2.75 gives
     * 44.0.
     */
    public static float pxFromDp(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Accepts letters, digits, underscores, dots and hyphens before the @, then one or more
     * dot-terminated domain labels and a final part of two to four letters in any case. A plus
     * sign before the @, or a final part of five or more letters, fails. A null email throws
     * NullPointerException.
     */
    public static boolean isEmailValid(String email) {
        // The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE);
        return pattern.matcher(email).matches();
    }

    /**
     * Builds the share link from APP_URL, then share/, the category title with spaces as hyphens
     * and its case kept, the content type and the slug, joined by slashes. A category of Top News
     * gives share/Top-News/... No slash is added after APP_URL itself.
     */
    public static String appLink(DataMaverick item) {
        StringBuilder sb = new StringBuilder();
        sb.append(QTSConstrains.APP_URL)
                .append("share/")
                .append(item.getCategory_title().replace(" ", "-"))
                .append("/")
                .append(item.getContentType())
                .append("/")
                .append(item.getSlugUrl());
        return sb.toString();
    }

    /**
     * False for a null context or when there is no active network; otherwise the active network's
     * connected state.
     */
    public static boolean checkInternet(Context context) {
        if (context == null) return false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Delegates to a new FmTimeAgo on each call and returns its covertTimeToText result unchanged.
     */
    public static String fmToTimeAgo(String time) {
        return new FmTimeAgo().covertTimeToText(time);
    }

    // --- Members of the older screens (activity/, fragment/Frm_*): preferences under their own
    // names in the app's preference file, read back under the same key.

    private static SharedPreferences pref(Context context) {
        // Every key below shares the QTSConstrains.SHAREPRE_ID file with the token and theme
        // flags, so new key names must not clash with those.
        return context.getSharedPreferences(QTSConstrains.SHAREPRE_ID, Context.MODE_PRIVATE);
    }

    /** The day (dd-MM-yyyy) a popup banner was last shown. */
    public static String getDay4(Context context) {
        return pref(context).getString("Day4", "");
    }

    /**
     * The day string is stored as given; no format check is made here.
     */
    public static void setDay4(Context context, String day) {
        pref(context).edit().putString("Day4", day).apply();
    }

    /** The popup banner's destination, image and page, written by BaseActivity.showBanner. */
    public static String getUrlClick(Context context) {
        // When nothing is stored, each of these three getters returns its key's lowercase name
        // (url_click, url_image, url_show) rather than empty or null.
        return pref(context).getString("UrlClick", "url_click");
    }

    public static void setUrlClick(Context context, String url) {
        pref(context).edit().putString("UrlClick", url).apply();
    }

    public static String getUrlImage(Context context) {
        return pref(context).getString("UrlImage", "url_image");
    }

    public static void setUrlImage(Context context, String url) {
        pref(context).edit().putString("UrlImage", url).apply();
    }

    public static String getUrlShow(Context context) {
        return pref(context).getString("UrlShow", "url_show");
    }

    public static void setUrlShow(Context context, String page) {
        pref(context).edit().putString("UrlShow", page).apply();
    }

    /**
     * ShowTip, like ShowNew below, reads false until its setter stores true.
     */
    public static boolean getShowTip(Context context) {
        return pref(context).getBoolean("ShowTip", false);
    }

    public static void setShowTip(Context context, boolean shown) {
        pref(context).edit().putBoolean("ShowTip", shown).apply();
    }

    public static boolean getShowNew(Context context) {
        return pref(context).getBoolean("ShowNew", false);
    }

    public static void setShowNew(Context context, boolean shown) {
        pref(context).edit().putBoolean("ShowNew", shown).apply();
    }

    public static void setShowBaner(Context context, boolean show) {
        pref(context).edit().putBoolean("ShowBaner", show).apply();
    }

    /** Whether the home tooltips (ToolTipHome) have been shown; ToolTipHome sets it once it is open. */
    public static boolean getToolTipHome(Context context) {
        return pref(context).getBoolean("ToolTipHome", false);
    }

    public static void setToolTipHome(Context context, boolean shown) {
        pref(context).edit().putBoolean("ToolTipHome", shown).apply();
    }

    /** When the app went to the background (ms), 0 when it did not. */
    public static long getTimeStop(Context context) {
        return pref(context).getLong("TimeStop", 0);
    }

    public static void setTimeStop(Context context, long time) {
        pref(context).edit().putLong("TimeStop", time).apply();
    }

    /** The article text size step of ReadPage's slider. */
    public static int getFontSize(Context context) {
        return pref(context).getInt("FontSize", 0);
    }

    /**
     * Stored as the raw slider step; reads 0 when unset.
     */
    public static void setFontSize(Context context, int size) {
        pref(context).edit().putInt("FontSize", size).apply();
    }

    /** Articles read toward the coin programme's maximum. */
    public static int getCountArticleInt(Context context) {
        return pref(context).getInt("CountArticleInt", 0);
    }

    public static void setCountArticleInt(Context context, int count) {
        pref(context).edit().putInt("CountArticleInt", count).apply();
    }

    /** The client token, kept to be the current token again after signing out. */
    public static String getTokenC(Context context) {
        return pref(context).getString("TokenC", "");
    }

    public static void setTokenC(Context context, String token) {
        pref(context).edit().putString("TokenC", token).apply();
    }

    /** Whether a user is signed in: the app's SignIn keeps the user's token. */
    public static boolean getcheckUser(Context context) {
        return !getUserToken(context).isEmpty();
    }

    /** Signing out (false) drops the user's token; signing in is SignIn's. */
    public static void setcheckUser(Context context, boolean signedIn) {
        // Only false changes anything; true leaves the stored user token as it is.
        if (!signedIn) {
            setUserToken(context, "");
        }
    }

    /** Asked for before an older screen sends the reader to sign in. */
    public static void setnotLogin(Context context, boolean notLogin) {
        pref(context).edit().putBoolean("notLogin", notLogin).apply();
    }

    public static void setMode(Context context, boolean mode) {
        pref(context).edit().putBoolean("Mode", mode).apply();
    }

    /**
     * The older screens' copy of the user's profile: QTSConstrains.arrProfile, which screens also
     * change in place, read from storage while it holds no user; empty when none is stored.
     */
    public static DataProfile getarrProfile(Context context) {
        // Storage is read again whenever the cached profile is missing or has a null id. An empty
        // DataProfile set below therefore triggers another read on the next call.
        if (QTSConstrains.arrProfile == null || QTSConstrains.arrProfile.getId() == null) {
            // An absent entry gives the empty string, which Gson parses to null.
            DataProfile stored = new Gson().fromJson(pref(context).getString("arrProfile", ""), DataProfile.class);
            // The cache is never left null: a missing profile becomes a new empty DataProfile.
            QTSConstrains.arrProfile = stored == null ? new DataProfile() : stored;
        }
        return QTSConstrains.arrProfile;
    }

    public static void setarrProfile(Context context, DataProfile profile) {
        // The shared cache is replaced first, so getarrProfile sees the new profile at once while
        // apply writes in the background. Passing null stores the JSON text null; it reads back as
        // null and becomes an empty DataProfile.
        QTSConstrains.arrProfile = profile;
        pref(context).edit().putString("arrProfile", new Gson().toJson(profile)).apply();
    }

    /**
     * Null when nothing is cached; the TypeToken decodes entries as Datum objects.
     */
    public static List<Datum> getListArticleCache(Context context) {
        return new Gson().fromJson(pref(context).getString("ListArticleCache", null), new TypeToken<List<Datum>>(){}.getType());
    }

    /**
     * Each call replaces the whole cached list under ListArticleCache.
     */
    public static void setListArticleCache(Context context, List<Datum> list) {
        pref(context).edit().putString("ListArticleCache", new Gson().toJson(list)).apply();
    }

    /**
     * Works like getListArticleCache for the separate ListArticleCacheKurasi list of
     * RecyclerViewItem entries.
     */
    public static List<RecyclerViewItem> getListArticleCacheKurasi(Context context) {
        return new Gson().fromJson(pref(context).getString("ListArticleCacheKurasi", null), new TypeToken<List<RecyclerViewItem>>(){}.getType());
    }

    public static void setListArticleCacheKurasi(Context context, List<RecyclerViewItem> list) {
        pref(context).edit().putString("ListArticleCacheKurasi", new Gson().toJson(list)).apply();
    }

    /**
     * Stores the category list as JSON under ListCategory.
     */
    public static void setListCategory(Context context, List<Category> list) {
        pref(context).edit().putString("ListCategory", new Gson().toJson(list)).apply();
    }

    // Values of the app's configuration as the older screens read them; "Insta" marks a first install.
    public static String getInsta(Context context) {
        // Insta, Version and Description each read as the empty string when unset.
        return pref(context).getString("Insta", "");
    }

    public static String getVersion(Context context) {
        return pref(context).getString("Version", "");
    }

    public static String getDescription(Context context) {
        return pref(context).getString("Description", "");
    }

    /** The coin programme: whether it runs, its id, reward, words to read per article and articles a day. */
    public static boolean getCoinEnable(Context context) {
        return pref(context).getBoolean("CoinEnable", false);
    }

    public static int getid_programs(Context context) {
        return pref(context).getInt("id_programs", 0);
    }

    /**
     * Reward and minimum terms are stored as strings with the default text 0, while the id and
     * MaxArticle are ints defaulting to 0. A caller parsing the strings gets 0 when nothing is
     * set.
     */
    public static String getprogram_reward(Context context) {
        return pref(context).getString("program_reward", "0");
    }

    public static String getprogram_min_terms(Context context) {
        return pref(context).getString("program_min_terms", "0");
    }

    public static int getMaxArticle(Context context) {
        return pref(context).getInt("MaxArticle", 0);
    }

    /**
     * Sets only the width on the current LayoutParams and leaves the height alone. Like
     * setLayoutView, it skips a null view and issues no requestLayout.
     */
    public static void setLayoutView2(View view, int width) {
        if (view != null) {
            view.getLayoutParams().width = width;
        }
    }

    /**
     * Same width as getWithScreen, but takes the Activity directly, so no cast is needed.
     */
    public static int GetWidthDevice(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

}
