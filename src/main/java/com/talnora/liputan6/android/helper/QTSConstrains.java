package com.talnora.liputan6.android.helper;

import android.graphics.Bitmap;

import com.talnora.liputan6.android.model.APINew.RecyclerViewItem;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.profile.DataProfile;
import com.talnora.liputan6.android.model.TokenClient;
import com.talnora.liputan6.android.model.comment.CustomComment;
import com.talnora.liputan6.android.model.header_terkini.APIHeader_Terkini;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * App-wide constants: the preference file, screen result codes, app link base, push and API client
 * credentials. Also holds a few values shared between screens at run time (push id, avatar being
 * edited).
 */
public class QTSConstrains {

    /**
     * SharedPreferences file used by QTSHelp for most settings.
     */
    public static final String SHAREPRE_ID = "liputan6_pref";

    /**
     * Base of shared app links; QTSHelp.appLink appends "share/..." directly.
     */
    public static final String APP_URL = "https://app.newsportal.example/";

    // Result codes: Home reacts to each one after a screen it started closes
    public static final int REFRESH_CODE = 301;
    public static final int SIGN_IN_CODE = 302;
    public static final int SIGNUP_CODE = 303;
    public static final int BOOKMARK_CODE = 304;
    public static final int TAB_CODE = 305;

    // OneSignal app id
    public static final String app_id = "00000000-0000-4000-8000-000000000000";

    // Client credentials for the user API's client token (Splash)
    public static final String grant_type = "client_credentials";
    public static final int client_id = 2;
    public static final String client_secret = "client-secret-placeholder";

    // Client credentials for the Maverick sign-in of contributors
    public static final String l6_client_id = "newsportal-contributor";
    public static final String l6_client_secret = "contributor-secret-placeholder";

    /**
     * OneSignal device id, read when the app starts.
     */
    public static String tokenPushNoti;

    /**
     * The avatar picked in EditProfile, cropped in DropImage; pictureFile2 is the saved crop that
     * gets uploaded.
     */
    public static Bitmap bmAvatar;
    public static File pictureFile2;
    /** The picked avatar as PersonalData saves it before cropping. */
    public static File pictureFile;

    /** Screen size in pixels, set by the older screens' BaseActivity; CustomImage2 sizes itself from it. */
    public static int wwidth;
    public static int height;

    // Run-time state of the older screens (activity/, fragment/Frm_*), shared between them
    public static boolean checkAPPNoti, checkListComent, checkMode, checkNotiStories, checkReload, checkShare,
            checkTime_out, checkTimeout, check_show;
    public static int id_Comment_Stories, id_Stories;
    /** The banner id that showBanner skips. */
    public static int idbannerLiteMode;
    /** The article an older screen hands to ReadPage. */
    public static Datum datum;
    /** The signed-in user's profile as the older screens read it (QTSHelp.getarrProfile). */
    public static DataProfile arrProfile = new DataProfile();
    /** The last top-headline response (BaseActivity's header request). */
    public static APIHeader_Terkini reponseData;
    /** The client token BaseActivity asks for. */
    public static TokenClient toKen_Client;
    public static CustomComment customCommentPush;
    public static ArrayList<Datum> arrData_Headline = new ArrayList<>();
    public static ArrayList<Datum> arrData_Home_Foto = new ArrayList<>();
    public static ArrayList<Datum> arrLocation = new ArrayList<>();
    public static List<RecyclerViewItem> arrData_Kurasi = new ArrayList<>();
    /**
     * Each section's articles by category id (NewCategory reads and refills get(id)): the slot of
     * an id is made, empty, the first time it is asked for.
     */
    public static List<List<Datum>> arrData_Ramadhan = new ArrayList<List<Datum>>() {
        @Override
        public List<Datum> get(int id) {
            while (size() <= id) {
                add(new ArrayList<>());
            }
            return super.get(id);
        }
    };
}
