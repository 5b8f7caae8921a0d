/*
 * Shows an animated action menu for one gallery photo of an article and carries out the chosen
 * action. onCreate reads the article (Datum), its gallery list, the index of the photo on display
 * and a fallback link from the intent, builds the four menu rows through checkLike, and wires
 * every click handler. Row 0 likes or unlikes the article through postLikeNews or postUnLikeNews,
 * which call the API and pass the new state back to the caller as an activity result; guests are
 * sent to SignIn, and the return is handled in onActivityResult. Rows 1 to 3 share, copy or open a
 * link, and each row logs an analytics event. Panel changes and closing wait on Handler delays,
 * 300 ms in most cases, so the animations can play first.
 */
package com.talnora.liputan6.android.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.adapter.Adapter_Menu;
import com.talnora.liputan6.android.custom.ViewImage.ImageOverlayView;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.showdetails.Gallery;
import com.talnora.liputan6.android.model.Menu;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuViewImage extends BaseActivity {

    ListView lv_menu, lv_magazine;
    RelativeLayout rl_background, rl_animation2, rl_create_magazine, rl_name_magazine, rl_menu, rl_background_menu, rl_animation, rl_loading;
    ImageView img_back_name_magazine, img_clear_name_magazine, img_close_status;
    TextView tv_title_menu, tv_batal, tv_error_name_magazine;
    EditText edt_name_batal;
    LinearLayout ln_create;
    Animation aminTop, aminBottom;
    Adapter_Menu adapter_menu;
    /**
     * Backing list handed to adapter_menu in onCreate; checkLike clears and refills this same
     * object in place. Row order matters, because onItemClick maps row index 0 to 3 directly onto
     * its switch cases.
     */
    List<Menu> listMenu = new ArrayList<Menu>();
    boolean checkListMenu = false;
    /**
     * Replaced by the "galleryPhoto" extra when the intent has extras. It is indexed by the field
     * position to find the link of the photo on display.
     */
    List<Gallery> galleryPhoto = new ArrayList<Gallery>();
    List<com.talnora.liputan6.android.model.APINew.magazine.Datum> arrData = new ArrayList<>();
    String url_magazine= "";
    ProgressBar probar_magazine;
    boolean isLoading_magazine= false;

    /**
     * Index of the photo on display, read from "checkPosition" with a default of -1. The
     * onItemClick parameter of the same name hides this field, so the click code reaches it as
     * MenuViewImage.this.position.
     */
    int position;
    /**
     * Fallback link from the "source" extra. Share and open-website use it when the photo has no
     * gallery source of its own; copy-link always uses it.
     */
    String source;
    boolean checkMagazine;
    FirebaseAnalytics firebaseAnalytics;

    /**
     * Article the menu acts on. Its liked flag decides whether row 0 likes or unlikes, and the
     * like requests update it when they succeed.
     */
    Datum dataDetails;
    /**
     * Gives day, month, year, hour (24-hour), minute and second joined by hyphens. This string
     * becomes the event_timestamp of every analytics event.
     */
    public SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy-HH-mm-ss");



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_menu_view_image);

        // The article and the gallery list arrive as Serializable extras, so they are cast back to
        // their types here.
        Bundle bn = getIntent().getExtras();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        if(bn != null){
            dataDetails = (Datum) bn.getSerializable("dataDetails");
            galleryPhoto = (List<Gallery>) bn.getSerializable("galleryPhoto");
        }

        Intent intent = getIntent();
        if (intent != null) {
            checkListMenu = intent.getBooleanExtra("checkMenu", false);
            position = intent.getIntExtra("checkPosition",-1);
            source = intent.getStringExtra("source");
        }

        // aminTop is played when panels close and aminBottom when the menu opens, whatever their
        // names suggest.
        aminTop  = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
        aminBottom  = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);

        rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);
        probar_magazine = (ProgressBar) findViewById(R.id.probar_magazine);
        rl_menu = (RelativeLayout) findViewById(R.id.rl_menu);
        rl_animation = (RelativeLayout) findViewById(R.id.rl_animation);
        lv_menu = (ListView) findViewById(R.id.lv_menu);
        rl_background_menu = (RelativeLayout) findViewById(R.id.rl_background_menu);

        rl_create_magazine = (RelativeLayout) findViewById(R.id.rl_create_magazine);
        rl_animation2 = (RelativeLayout) findViewById(R.id.rl_animation2);
        rl_background = (RelativeLayout) findViewById(R.id.rl_background);
        ln_create = (LinearLayout) findViewById(R.id.ln_create);
        rl_name_magazine = (RelativeLayout) findViewById(R.id.rl_name_magazine);
        img_back_name_magazine = (ImageView) findViewById(R.id.img_back_name_magazine);
        img_close_status = (ImageView) findViewById(R.id.img_close_status);
        tv_title_menu = (TextView) findViewById(R.id.tv_title_menu);
        edt_name_batal = (EditText) findViewById(R.id.edt_name_batal);
        lv_magazine = (ListView) findViewById(R.id.lv_magazine);
        img_clear_name_magazine = (ImageView) findViewById(R.id.img_clear_name_magazine);
        tv_batal = (TextView) findViewById(R.id.tv_batal);
        tv_error_name_magazine = (TextView) findViewById(R.id.tv_error_name_magazine);

        // dataDetails is used here without a check, so this screen expects the "dataDetails" extra
        // in its intent.
        tv_title_menu.setText(dataDetails.getTitle());

        // Waits 300 ms before revealing the menu panel and starting its entry animation on the
        // inner container.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rl_menu.setVisibility(View.VISIBLE);
                rl_animation.startAnimation(aminBottom);
            }
        }, 300);


        adapter_menu = new Adapter_Menu(listMenu, this);

        // getUserLiked returns a Boolean that may be null; a null value counts as not liked, so
        // the plain like icon is shown.
        if (dataDetails.getUserLiked() != null && dataDetails.getUserLiked()){
            checkLike(true);
        }else{
            checkLike(false);
        }


        // Sets the button to the empty-field look by hand, because the TextWatcher below only runs
        // after the text changes.
        tv_batal.setText("Simpan");
        tv_batal.setBackgroundResource(R.drawable.boder_bt_batal);
        tv_batal.setTextColor(Color.parseColor("#20201f"));
        img_clear_name_magazine.setVisibility(View.GONE);

        edt_name_batal.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The label stays "Simpan" in both branches; only the background, the text colour
                // and the clear icon change with whether any text is entered.
                if (s.length() > 0) {
                    tv_batal.setText("Simpan");
                    tv_batal.setBackgroundResource(R.drawable.boder_mengerti);
                    tv_batal.setTextColor(Color.parseColor("#ffffff"));
                    img_clear_name_magazine.setVisibility(View.VISIBLE);
                } else {
                    tv_batal.setText("Simpan");
                    tv_batal.setBackgroundResource(R.drawable.boder_bt_batal);
                    tv_batal.setTextColor(Color.parseColor("#20201f"));
                    img_clear_name_magazine.setVisibility(View.GONE);
                }

            }
        });

        img_clear_name_magazine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Setting empty text also fires the watcher, which then restores the empty-field
                // button style.
                edt_name_batal.setText("");
                img_clear_name_magazine.setVisibility(View.GONE);

            }
        });

        lv_menu.setAdapter(adapter_menu);

        // Tapping outside the menu plays the closing animation, then hides the panel and finishes
        // the activity 300 ms later.
        rl_background_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_animation.startAnimation(aminTop);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_menu.setVisibility(View.GONE);
                        finish();
                    }
                }, 300);
            }
        });


        rl_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A tap behind the name-entry panel does nothing. The create-magazine sheet is
                // dismissed, and the menu shown again, only while that panel is hidden.
                if (rl_name_magazine.getVisibility() != View.VISIBLE){

                    rl_animation2.startAnimation(aminTop);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rl_create_magazine.setVisibility(View.GONE);
                            rl_menu.setVisibility(View.VISIBLE);
                        }
                    }, 300);

                }

            }
        });

        ln_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_name_batal.setText("");
                // The name panel slides in right away, while the list container behind it is
                // hidden 200 ms later so the two overlap during the transition.
                rl_name_magazine.startAnimation(AnimationUtils.loadAnimation(MenuViewImage.this, R.anim.anim_left2));
                rl_name_magazine.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_animation2.setVisibility(View.GONE);
                    }
                },200);
            }
        });

        img_back_name_magazine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back swaps the panels straight away, with no animation, and drops the
                // keyboard that was opened for the name field.
                rl_animation2.setVisibility(View.VISIBLE);
                rl_name_magazine.setVisibility(View.GONE);

                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_name_batal.getWindowToken(), 0);
            }
        });

        img_close_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closing from the name panel finishes the whole activity after the 300 ms
                // animation, not just this panel. The keyboard is hidden at once, before that
                // delay.
                rl_name_magazine.startAnimation(aminTop);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_create_magazine.setVisibility(View.GONE);
                        rl_menu.setVisibility(View.GONE);
                        finish();
                    }
                }, 300);

                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_name_batal.getWindowToken(), 0);
            }
        });




        tv_batal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty name is ignored. A non-empty one sets the shared
                // QTSConstrains.checkReload flag, returns to the list panel and hides the
                // keyboard.
                if (edt_name_batal.getText().toString().length() != 0) {
                    QTSConstrains.checkReload = true;
                    rl_animation2.setVisibility(View.VISIBLE);
                    rl_name_magazine.setVisibility(View.GONE);

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edt_name_batal.getWindowToken(), 0);
                }

            }
        });

        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Formatted again on each tap, so every event logged from this screen carries the
            // time of the tap.
            String formatDate = simpleDateFormat.format(new Date());

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                formatDate = simpleDateFormat.format(new Date());

                rl_animation.startAnimation(aminTop);

                // The action below runs right away; closing the activity waits 300 ms, so the
                // slide-up animation can play first. The like row instead closes once its request
                // or the sign-in screen returns.
                final boolean closeNow = position != 0;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The panel is hidden even for the like row, so onActivityResult must show
                        // it again if sign-in is abandoned.
                        rl_menu.setVisibility(View.GONE);
                        if (closeNow) {
                            finish();
                        }
                    }
                }, 300);


                // Rows follow the order built in checkLike: 0 like or unlike, 1 share, 2 copy
                // link, 3 open website.
                switch (position) {

                    case 0:
                        // The like event below is logged at tap time for both directions, before
                        // the request result is known.
                        if (dataDetails.getUserLiked() != null && dataDetails.getUserLiked()){
                            postUnLikeNews();
                        }  else{
                            postLikeNews();
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString("screen_name", "read page - photo content");
                        // content_type is the article's type name in lower case, and it is sent
                        // with every event from this menu.
                        bundle.putString("content_type", dataDetails.getType().getTypeName().toLowerCase());
                        bundle.putString("content_title", dataDetails.getTitle());
                        bundle.putString("event_timestamp", formatDate);
                        firebaseAnalytics.logEvent("like", bundle);
                        break;
                    case 1:
                        // Uses the link of the photo on display when it has one. Otherwise the
                        // shared text is the article title, a newline, and then the fallback
                        // source link.
                        if (galleryPhoto.get(MenuViewImage.this.position).getGallerySource() == null){
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, dataDetails.getTitle()+ "\n" + source);
                            sendIntent.setType("text/plain");
                            startActivity(sendIntent);

                        }else{
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, dataDetails.getTitle() + "\n" + galleryPhoto.get(MenuViewImage.this.position).getGallerySource());
                            sendIntent.setType("text/plain");
                            startActivity(sendIntent);
                        }

                        Bundle bundle1 = new Bundle();
                        bundle1.putString("screen_name", "read page - photo content");
                        bundle1.putString("content_type", dataDetails.getType().getTypeName().toLowerCase());
                        bundle1.putString("content_title", dataDetails.getTitle());
                        bundle1.putString("platform", "N/A");
                        bundle1.putString("event_timestamp", formatDate);
                        firebaseAnalytics.logEvent("SHARE", bundle1);
                        break;
                    case 2:
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // The fallback source is used both as the clip label and as the copied
                        // text, even when the photo has a gallery source of its own.
                        ClipData clip = ClipData.newPlainText(source, source);
                        clipboard.setPrimaryClip(clip);
                        QTSHelp.showToast2(MenuViewImage.this , "Tautan Berhasil Disalin");

                        Bundle bundle2 = new Bundle();
                        bundle2.putString("screen_name", "read page - photo content");
                        bundle2.putString("content_type", dataDetails.getType().getTypeName().toLowerCase());
                        bundle2.putString("content_title", dataDetails.getTitle());
                        bundle2.putString("event_timestamp", formatDate);
                        firebaseAnalytics.logEvent("copy_link", bundle2);
                        break;
                    case 3:
                        //            jika source foto null
                        if (galleryPhoto.get(MenuViewImage.this.position).getGallerySource() == null){
                            // Opens the link with ACTION_VIEW in any app that handles it. The
                            // choice of link follows the same rule as sharing.
                            Intent intentSite = new Intent(Intent.ACTION_VIEW, Uri.parse(source));
                            startActivity(intentSite);
                        }else{
                            Intent intentSite2 = new Intent(Intent.ACTION_VIEW, Uri.parse(galleryPhoto.get(MenuViewImage.this.position).getGallerySource()));
                            startActivity(intentSite2);
                        }

                        Bundle bundle3 = new Bundle();
                        bundle3.putString("screen_name", "read page - photo content");
                        bundle3.putString("content_type", dataDetails.getType().getTypeName().toLowerCase());
                        bundle3.putString("content_title", dataDetails.getTitle());
                        bundle3.putString("event_timestamp", formatDate);
                        firebaseAnalytics.logEvent("visit_website", bundle3);
                        break;
                }
            }
        });


    }

    /**
     * Rebuilds the four rows from scratch. Only the first icon differs between liked and not
     * liked; the label stays "Baca Nanti" either way. notifyDataSetChanged is needed because the
     * adapter reads this same list.
     */
    private void checkLike(boolean checkLike){
        listMenu.clear();

        if (checkLike){
            listMenu.add(new Menu(R.drawable.menu_liked, "Baca Nanti"));
            listMenu.add(new Menu(R.drawable.out_menu, "Bagi"));
            listMenu.add(new Menu(R.drawable.link_menu, "Salin tautan"));
            listMenu.add(new Menu(R.drawable.globus_menu, "Buka melalui website"));
        }else{
            listMenu.add(new Menu(R.drawable.like_details, "Baca Nanti"));
            listMenu.add(new Menu(R.drawable.out_menu, "Bagi"));
            listMenu.add(new Menu(R.drawable.link_menu, "Salin tautan"));
            listMenu.add(new Menu(R.drawable.globus_menu, "Buka melalui website"));
        }

        adapter_menu.notifyDataSetChanged();
    }

    /**
     * Logged-in users get a request; on success the shared ImageOverlayView.datumData, the local
     * copy and the menu are all marked liked. A failed request changes nothing. Guests are flagged
     * as not logged in and sent to SignIn under request code 14.
     */
    private void postLikeNews(){
        if (QTSHelp.getcheckUser(MenuViewImage.this)) {
            QTSConstrains.checkReload = true;

            // The path is built from the article id, so id 123 gives "api/article/123/like". The
            // saved token is sent as a Bearer Authorization header, and the call runs
            // asynchronously through Retrofit's enqueue.
            APIUtils.getAPIService3().getLikeNews("api/article/"+ dataDetails.getId() +"/like", "Bearer " +QTSHelp.getToken(this))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()){
                                ImageOverlayView.datumData.setUserLiked(true);
                                dataDetails.setUserLiked(true);
                                checkLike(true);
                                // Adds check_like to this activity's own launching intent and
                                // returns it under SIGN_IN_CODE, so the caller can read the new
                                // state.
                                Intent d = getIntent();
                                d.putExtra("check_like",true);
                                setResult(QTSConstrains.SIGN_IN_CODE,d);
                            }
                            // Closes the menu whether or not the request succeeded; only the
                            // success branch above changes any state.
                            finish();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // A network failure also just closes the screen, leaving the like
                            // state and the activity result untouched.
                            finish();
                        }
                    });
        }else{
            // Marks the session as not logged in before opening SignIn with "from" set to
            // "profile". The result comes back through onActivityResult under request code 14.
            QTSHelp.setnotLogin(this, true);
            Intent d = new Intent(this, SignIn.class).putExtra("from", "profile");
            startActivityForResult(d, 14);
        }
    }

    /**
     * Mirrors postLikeNews but calls the unlike path, for example "api/article/123/unlike". On
     * success it clears the liked flag on the shared ImageOverlayView.datumData, on dataDetails
     * and on the menu, and returns check_like as false.
     */
    private void postUnLikeNews(){
        if (QTSHelp.getcheckUser(MenuViewImage.this)) {
            QTSConstrains.checkReload = true;

            APIUtils.getAPIService3().getLikeNews("api/article/"+ dataDetails.getId() +"/unlike", "Bearer " +QTSHelp.getToken(this))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()){
                                ImageOverlayView.datumData.setUserLiked(false);
                                dataDetails.setUserLiked(false);
                                checkLike(false);
                                Intent d = getIntent();
                                d.putExtra("check_like",false);
                                setResult(QTSConstrains.SIGN_IN_CODE,d);
                            }
                            // The screen closes after either response, so the checkLike(false)
                            // call above is only briefly visible.
                            finish();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            finish();
                        }
                    });
        }else{
            // Guests follow the same sign-in route as in postLikeNews, so onActivityResult handles
            // both cases the same way.
            QTSHelp.setnotLogin(this, true);
            Intent d = new Intent(this, SignIn.class).putExtra("from", "profile");
            startActivityForResult(d, 14);
        }
    }

    /**
     * Request 14 is the return from SignIn. If the user is now logged in, the screen closes with
     * the sign-in result (SIGN_IN_CODE) and no data. Otherwise the menu is shown again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode== 14){
            if (QTSHelp.getcheckUser(MenuViewImage.this)) {
                setResult(QTSConstrains.SIGN_IN_CODE);
                finish();
            }else{
                // The like-row tap hid this panel after 300 ms without finishing, so it has to be
                // shown again for a user who did not sign in.
                rl_menu.setVisibility(View.VISIBLE);
            }
        }
    }
}
