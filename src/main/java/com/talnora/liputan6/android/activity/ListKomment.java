/*
 * Displays and posts comments for one article in an ExpandableListView, where each top-level
 * comment is a group and its replies are its children. The first page comes from loadComment,
 * older pages are put in front by loadComment2 when the list is scrolled up to its header, and a
 * launch with a notification extra also moves one comment to the end and loads its replies. The
 * send button picks one of three requests from the public static fields id_comment,
 * id_comment_repery, posi and level: a new comment, a reply to a comment, or a reply to a reply,
 * and the last two refresh that group through getDataReply(int, CustomComment). listLevel and the
 * two child maps are handed to AdapterCommentExpan by reference, so each change to them shows only
 * after notifyDataSetChanged. initUI must run before any load, because every network callback
 * touches the views it binds.
 */
package com.talnora.liputan6.android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.AdapterCommentExpan;
import com.talnora.liputan6.android.custom.swipe.Slidr;
import com.talnora.liputan6.android.custom.swipe.model.SlidrConfig;
import com.talnora.liputan6.android.custom.swipe.model.SlidrPosition;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.PlaceHolderDrawableHelper;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.showdetails.CommentCreatedAt;
import com.talnora.liputan6.android.model.APINew.showdetails.CommentUser;
import com.talnora.liputan6.android.model.APINew.showdetails.Location;
import com.talnora.liputan6.android.model.APINew.showdetails.Province;
import com.talnora.liputan6.android.model.APINew.showdetails.postcomment.PostCommentAPI;
import com.talnora.liputan6.android.model.comment.CustomComment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.activities.authentication.SignIn;

/**
 * One screen instance owns the lists below, but the reply target and ids are static, so they are
 * shared by every instance and by any class that sets them before the send button is pressed.
 */
public class ListKomment extends BaseActivity {
    ImageView img_back;
    CircleImageView img_avatar;
    /**
     * Static so other classes can reach the input box; initUI assigns it again each time the
     * screen is created.
     */
    public static EditText edt_komentar;
    TextView tv_post, tv_title;
    ProgressBar probar, probar_kirim;
    ExpandableListView exp_konmment;
    AdapterCommentExpan adapterCommentExpan;
    /**
     * Top-level comments in display order, oldest at index 0 and newest at the end. The adapter
     * holds this same list, and getDataReply(int, CustomComment) and the send button index into
     * it.
     */
    List<CustomComment> listLevel = new ArrayList<>();
    /**
     * Scratch buffer for one older page; loadComment2 fills it, merges it into listLevel and then
     * clears it.
     */
    List<CustomComment> listLevelLoadMore = new ArrayList<>();
    /**
     * Both maps key each group by its CustomComment, so lookups rely on CustomComment's equals and
     * hashCode. The loaders give a group one list instance in both maps, so adding to or clearing
     * it through one map changes what the other holds.
     */
    HashMap<CustomComment, List<CustomComment>> listChild = new HashMap<>();
    HashMap<CustomComment, List<CustomComment>> listChild2 = new HashMap<>();
    /**
     * Next-page address. It stays null until a first page with items is parsed, becomes an empty
     * string when there is only one page or when optString finds no next link, and is non-empty
     * only while another page can be fetched.
     */
    String urlComment;
    /**
     * -1 means unset for all three. They are reset in onDestroy, and their combination decides
     * which request the send button makes.
     */
    public static int id_comment = -1, id_comment_repery = -1, posi = -1;
    /**
     * The group a reply is aimed at. The send paths need it non-null for either reply request, and
     * it is set back to null after a successful send.
     */
    public static CustomComment level;
    /**
     * isLoading is true only while a next page exists and no page request is running; istop
     * remembers whether the previous scroll callback was already at the first visible position.
     */
    boolean isLoading = false, istop = false;
    /**
     * Header holding the title and back arrow. It is taken off the list while an older page loads
     * and put back when that load ends.
     */
    ViewGroup header;
    /**
     * Gives day-month-year-hour-minute-second joined by hyphens, with a 24-hour clock, for the
     * analytics timestamp.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy-HH-mm-ss");
    RelativeLayout rl_loading;
    FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_list_komment);

        // Must come before loadComment, whose callbacks use rl_loading, exp_konmment and the
        // header that initUI sets up. A missing id extra gives -1, so the request goes to
        // api/article/-1/comment.
        initUI();
        loadComment(getIntent().getIntExtra("id", -1));
        Slidr.attach(this, new SlidrConfig.Builder()
                .scrimStartAlpha(0.8f)
                .scrimEndAlpha(0f)
                .position(SlidrPosition.LEFT)
                .build());

        // Obtain the shared Tracker instance.
        AnalyticsApplication application =(AnalyticsApplication) getApplication();
        // The screen name is set on the shared tracker before the hit is built, so the screen view
        // is reported under that name.
        Tracker mTracker = application.getDefaultTracker();
        mTracker.setScreenName("[comment] - comment");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        Log.e("09/1 track", "[comment] - comment");

        // Firebase gets its own open_screen event with the screen_name parameter, in parallel with
        // the tracker hit above.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name","comment");
        firebaseAnalytics.logEvent("open_screen", bundle);
    }

    /**
     * Binds the views, wires every listener and loads the user's avatar. The full-screen loader
     * turned on here stays visible until one of loadComment's callbacks hides it.
     */
    private void initUI() {
        rl_loading = findViewById(R.id.rl_loading);
        rl_loading.setVisibility(View.VISIBLE);
        img_avatar = findViewById(R.id.img_avatar);
        edt_komentar = findViewById(R.id.edt_komentar);
        exp_konmment = (ExpandableListView) findViewById(R.id.exp_konmment);
        probar_kirim = findViewById(R.id.probar_kirim);
        probar = findViewById(R.id.probar);
        img_back = findViewById(R.id.img_back);
        // Inflating with the list as parent but not attaching it gives the header the list's
        // layout params; addHeaderView then attaches it, not selectable. From now on the header
        // takes flat position 0, which the setSelection calls later take into account.
        header = (ViewGroup) getLayoutInflater().inflate(R.layout.header_comment, exp_konmment, false);
        exp_konmment.addHeaderView(header, null, false);
        // Same exit as img_back: finish with a slide animation.
        header.findViewById(R.id.img_back_toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.anim_left3, R.anim.anim_left);
            }
        });
        tv_title = header.findViewById(R.id.tv_title);
        tv_title.setText(getIntent().getStringExtra("title"));
        tv_post = findViewById(R.id.tv_post);
        // Disabled until text is typed; the text watcher below turns it on.
        tv_post.setEnabled(false);
        // Any touch on the list hides the keyboard. Returning false leaves the touch unconsumed,
        // so the list still scrolls and handles clicks.
        exp_konmment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(edt_komentar.getWindowToken(), 0);
                return false;
            }
        });
        edt_komentar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // A single character, even a space, counts as content and enables sending. The
                // typeface is loaded from assets on every text change, and the label stays the
                // same in both states.
                if (edt_komentar.getText().toString().length() >= 1) {
                    tv_post.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-SemiBold.ttf"));
                    tv_post.setText("Kirim");
                    tv_post.setEnabled(true);
                    tv_post.setTextColor(Color.parseColor("#584dfc"));
                } else {
                    tv_post.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/SourceSansPro-Regular.ttf"));
                    tv_post.setText("Kirim");
                    tv_post.setEnabled(false);
                    tv_post.setTextColor(Color.parseColor("#8c8c8c"));
                }
            }
        });
        // Sends the typed text. The three requests share one pattern: the button is hidden, a
        // spinner shown and the input disabled here, and each request's callbacks undo that.
        tv_post.setOnClickListener(new View.OnClickListener() {
            // This is evaluated once, when the listener is created in initUI. Comment events log
            // the time of the click instead.
            String formatDate = simpleDateFormat.format(new Date());
            @Override
            public void onClick(View v) {
                // When getcheckUser returns false, nothing is sent and the sign-in screen opens
                // instead.
                if (QTSHelp.getcheckUser(ListKomment.this)) {
                    // Disabling the input while the request runs keeps a second tap or edit from
                    // changing the text that the callbacks clear later.
                    tv_post.setVisibility(View.GONE);
                    probar_kirim.setVisibility(View.VISIBLE);
                    edt_komentar.setEnabled(false);
                    // The newest group, at the last index, has its checkShow flag cleared before
                    // sending. The size check keeps an empty list from being read at index -1.
                    if (listLevel.size() > 0) {
                        listLevel.get(listLevel.size() - 1).setCheckShow(false);
                    }
                    // Example: id_comment 42, id_comment_repery 7, posi 3 and level set goes to
                    // api/comment/42/reply/7; id_comment 42 with id_comment_repery -1 goes to
                    // api/comment/42/reply; level null, or id_comment -1, posts a new comment.
                    // With id_comment_repery set but posi -1, both checks fail and a new comment
                    // is posted.
                    if (level != null && id_comment != -1 && id_comment_repery != -1 && posi != -1) {
                        getDataReply();
                    } else {
                        if (level != null && id_comment != -1 && id_comment_repery == -1) {
                            getData();
                        } else {
                            // Only new top-level comments send the tracker event and the Firebase
                            // comment event below; replies send neither.
                            postComment();

                            // Obtain the shared Tracker instance.
                            AnalyticsApplication application =(AnalyticsApplication) getApplication();
                            Tracker mTracker = application.getDefaultTracker();
                            mTracker.send(new HitBuilders.EventBuilder()
                                    .setCategory("comment")
                                    .setAction("click")
                                    .setLabel("comment::send").build());
                            Log.e("08/1 track", "comment click comment::send");

                            Bundle bundle = new Bundle();
                            bundle.putString("screen_name", "comment");
                            bundle.putString("content_type", "text");
                            bundle.putString("content_title", getIntent().getStringExtra("title"));
                            bundle.putString("comment", edt_komentar.getText().toString());
                            // Formats the time of this click, not the formatDate field of the
                            // listener.
                            bundle.putString("event_timestamp", simpleDateFormat.format(new Date()));
                            firebaseAnalytics.logEvent("comment", bundle);
                        }
                    }
                } else {
                    // Records the not-logged-in state through QTSHelp before the sign-in screen
                    // opens.
                    QTSHelp.setnotLogin(ListKomment.this, true);
                    Intent iSplash = new Intent(ListKomment.this, SignIn.class).putExtra("from", "profile");
                    iSplash.putExtra("splash", "Silahkan masuk terlebih dahulu untuk menulis komentar");
                    // Request code 14 is used here. onActivityResult reacts to the sign-in result
                    // (SIGN_IN_CODE) from this screen by finishing with the same result.
                    startActivityForResult(iSplash, 14);
                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
                }
            }
        });
        exp_konmment.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });
        // Drives paging upward: older comments load when the header scrolls into view, since the
        // newest comments sit at the bottom.
        exp_konmment.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires only at flat position 0, the header. isLoading is set to false before
                // loadComment2 starts, so the repeated onScroll calls while the list rests at the
                // top cannot start a second request. Removing the header keeps it from showing
                // over the spinner until loadComment2 adds it back.
                if (firstVisibleItem == 0) {
                    if (isLoading) {
                        if (urlComment != null && urlComment.length() > 1) {
                            exp_konmment.removeHeaderView(header);
                            isLoading = false;
                            probar.setVisibility(View.VISIBLE);
                            loadComment2();
                        }
                    }
                }
                // Runs only when no further page exists, the top is reached and there are more
                // than 20 groups. Example: with 25 comments and an empty urlComment, the first
                // callback at the top sees istop false and hides the keyboard, then istop turns
                // true, so later callbacks at the top do nothing.
                if (urlComment != null && firstVisibleItem == 0 && urlComment.length() == 0 && listLevel.size() > 20) {
                    if (!istop) {
                        InputMethodManager inputManager = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(edt_komentar.getWindowToken(), 0);
                    }
                }
                // Updated after the checks above, so they compare against where the previous
                // callback was.
                if (firstVisibleItem == 0) {
                    istop = true;
                } else {
                    istop = false;
                }
            }
        });
        // Back arrow in the bar outside the list; same exit as the header's arrow.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.anim_left3, R.anim.anim_left);
            }
        });
        // A null or empty avatar address shows the bundled avatar. Otherwise Picasso skips the
        // memory cache both ways and the HTTP cache, so a new picture at the same address is
        // always downloaded; RGB_565 uses two bytes per pixel instead of four. A failed load falls
        // back to the bundled avatar.
        if (QTSHelp.getarrProfile(this).getAvatar() != null) {
            if (QTSHelp.getarrProfile(this).getAvatar().length() > 0) {
                Picasso.get()
                        .load(QTSHelp.getarrProfile(this).getAvatar())
                        .config(Bitmap.Config.RGB_565)
                        .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(img_avatar, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception ex) {
                                img_avatar.setImageResource(R.drawable.avatar);
                            }
                        });
            }
        } else {
            img_avatar.setImageResource(R.drawable.avatar);
        }
    }

    /**
     * Fetches the first page of comments for the article, rebuilds listLevel and installs a new
     * adapter. It runs from onCreate and again after a successful postComment, which is how a new
     * comment shows up.
     */
    private void loadComment(int id) {
        APIUtils.getAPIService3().getLoadMoreComment("api/article/" + id + "/comment", "Bearer " + QTSHelp.getToken(ListKomment.this)).enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("response loadmore", response.toString());
                // A failed status only hides the loader; the list stays as it was.
                if (!response.isSuccessful()) {
                    rl_loading.setVisibility(View.GONE);
                }
                if (response.isSuccessful()) {
                    // Cleared so a reload after posting replaces the groups instead of adding to
                    // them.
                    listLevel.clear();
                    try {
                        // The Gson body is turned back into JSON text so it can be read with
                        // org.json.
                        JSONObject reader = new JSONObject(String.valueOf(response.body()));
                        // Exactly one entry is added to each of these lists per item, in both
                        // location branches, so index i always points at the current item when
                        // provinceList.get(i) and locationList.get(i) are read.
                        List<CommentCreatedAt> listCommentCreatedAt = new ArrayList<>();
                        List<Province> provinceList = new ArrayList<>();
                        List<Location> locationList = new ArrayList<>();
                        List<CommentUser> listCommentUser = new ArrayList<>();
                        JSONArray jsonArray = reader.getJSONArray("data");
                        for (int i = 0; i <= jsonArray.length() - 1; i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            //.commet_created_at
                            JSONObject commet_created_at = jsonObject.getJSONObject("comment_created_at");
                            CommentCreatedAt createdAt = new CommentCreatedAt(commet_created_at.getString("date"),
                                    commet_created_at.getInt("timezone_type"), commet_created_at.getString("timezone"));
                            listCommentCreatedAt.add(createdAt);

                            //.comment_user
                            JSONObject comment_user = jsonObject.getJSONObject("comment_user");

                            // Users without a location get a placeholder Province(1, "name") and
                            // Location(0, "id", "name", null); a location without a province gets
                            // the same placeholder province.
                            JSONObject location = comment_user.optJSONObject("location");
                            Province province;
                            if (location != null) {
                                JSONObject jProvince = location.optJSONObject("province");
                                province = jProvince != null ? new Province(jProvince.optInt("id"), jProvince.optString("name")) : new Province(1, "name");
                                provinceList.add(province);

                                //.location
                                Location jLocation = new Location(location.optInt("id"), location.optString("province_id"), location.optString("name"), provinceList.get(i));
                                locationList.add(jLocation);
                            } else {
                                province = new Province(1, "name");
                                provinceList.add(province);
                                Location jLocation = new Location(0, "id", "name", null);
                                locationList.add(jLocation);
                            }

                            //.user
                            CommentUser commentUser = new CommentUser(comment_user.optInt("id"), comment_user.optString("name"),
                                    comment_user.optString("username"), comment_user.optString("avatar"), comment_user.optString("gender"), locationList.get(i));
                            listCommentUser.add(commentUser);

                            Log.e("error", jsonArray.get(i).toString());
                            // newest comments go last, so each entry is put in front
                            listLevel.add(0, new CustomComment(jsonObject.optInt("comment_id"), jsonObject.optString("comment_comment"),
                                    jsonObject.optInt("comment_replies"), commet_created_at.getString("date"), comment_user.optInt("id"),
                                    comment_user.optString("username"), comment_user.optString("avatar"), false));

                            // Read inside the loop, so it is repeated for each item with the same
                            // result. An empty data array leaves urlComment and isLoading as they
                            // were.
                            JSONObject meta = reader.optJSONObject("meta");
                            JSONObject pagination = meta.optJSONObject("pagination");

                            // With more than one page the next link is kept and paging is allowed;
                            // with one page, urlComment becomes empty and the scroll listener
                            // never loads more.
                            if (pagination.optInt("total_pages") > 1) {
                                JSONObject links = pagination.optJSONObject("links");
                                urlComment = links.optString("next");
                                isLoading = true;
                            } else {
                                urlComment = "";
                                isLoading = false;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Each group gets one new empty list placed in both maps. An equal key already
                    // in a map from an earlier load has its list replaced.
                    for (int i = 0; i <= listLevel.size() - 1; i++) {
                        List<CustomComment> child = new ArrayList<>();
                        listChild.put(listLevel.get(i), child);

                        listChild2.put(listLevel.get(i), child);
                    }
                    // A new adapter is made on every load over the same listLevel and maps, then
                    // the list is scrolled toward its end, where the newest comments are.
                    adapterCommentExpan = new AdapterCommentExpan(ListKomment.this, listLevel, listChild, listChild2);
                    exp_konmment.setAdapter(adapterCommentExpan);
                    adapterCommentExpan.notifyDataSetChanged();
                    exp_konmment.setSelection(listLevel.size() - 1);

                    // Opened from a notification: the comment named by the comment_id extra is
                    // fetched, moved to the end of the list, and its replies are loaded after a
                    // delay. The loader stays up until that chain ends; without the extra it is
                    // hidden right away.
                    if (getIntent().getStringExtra("notification") != null) {
                        APIUtils.getAPIService3().getLoadMoreComment("api/comments/" + getIntent().getIntExtra("comment_id", -1), "Bearer " + QTSHelp.getToken(ListKomment.this)).enqueue(new retrofit2.Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                Log.e("response loadmore", response.toString());
                                if (!response.isSuccessful()) {
                                    rl_loading.setVisibility(View.GONE);
                                }
                                if (response.isSuccessful()) {
                                    try {
                                        JSONObject reader = new JSONObject(String.valueOf(response.body()));
                                        List<CommentCreatedAt> listCommentCreatedAt = new ArrayList<>();
                                        List<Province> provinceList = new ArrayList<>();
                                        List<Location> locationList = new ArrayList<>();
                                        List<CommentUser> listCommentUser = new ArrayList<>();
                                        JSONArray jsonArray = reader.getJSONArray("data");
                                        for (int i = 0; i <= jsonArray.length() - 1; i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                                            // The article title from the response replaces the
                                            // title extra shown in the header.
                                            JSONObject article = jsonObject.getJSONObject("comment_article");
                                            tv_title.setText(article.getString("title"));

                                            //.commet_created_at
                                            JSONObject commet_created_at = jsonObject.getJSONObject("comment_created_at");
                                            CommentCreatedAt createdAt = new CommentCreatedAt(commet_created_at.getString("date"),
                                                    commet_created_at.getInt("timezone_type"), commet_created_at.getString("timezone"));
                                            listCommentCreatedAt.add(createdAt);

                                            //.comment_user
                                            JSONObject comment_user = jsonObject.getJSONObject("comment_user");

                                            JSONObject location = comment_user.optJSONObject("location");
                                            Province province;
                                            if (location != null) {
                                                JSONObject jProvince = location.optJSONObject("province");
                                                province = jProvince != null ? new Province(jProvince.optInt("id"), jProvince.optString("name")) : new Province(1, "name");
                                                provinceList.add(province);

                                                //.location
                                                Location jLocation = new Location(location.optInt("id"), location.optString("province_id"), location.optString("name"), provinceList.get(i));
                                                locationList.add(jLocation);
                                            } else {
                                                province = new Province(1, "name");
                                                provinceList.add(province);
                                                Location jLocation = new Location(0, "id", "name", null);
                                                locationList.add(jLocation);
                                            }

                                            //.user
                                            CommentUser commentUser = new CommentUser(comment_user.optInt("id"), comment_user.optString("name"),
                                                    comment_user.optString("username"), comment_user.optString("avatar"), comment_user.optString("gender"), locationList.get(i));
                                            listCommentUser.add(commentUser);

                                            Log.e("listLevel1", listLevel.size() + "");
                                            // Any group with the same comment id is removed from
                                            // listLevel and both maps first, so the pushed comment
                                            // is not shown twice when it was already on the first
                                            // page.
                                            for (int j = 0; j <= listLevel.size() - 1; j++) {
                                                if (listLevel.get(j).getComment_id() == jsonObject.optInt("comment_id")) {
                                                    listChild.remove(listLevel.get(j));
                                                    listChild2.remove(listLevel.get(j));
                                                    listLevel.remove(j);
                                                }
                                            }
                                            Log.e("listLevel2", listLevel.size() + "");
                                            // Appended at the end, the bottom of the list, with
                                            // the last constructor flag true, unlike the page
                                            // loaders, which pass false.
                                            listLevel.add(new CustomComment(jsonObject.optInt("comment_id"), jsonObject.optString("comment_comment"),
                                                    jsonObject.optInt("comment_replies"), commet_created_at.getString("date"), comment_user.optInt("id"),
                                                    comment_user.optString("username"), comment_user.optString("avatar"), true));
                                            Log.e("listLevel3", listLevel.size() + "");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // Waits 1000 ms before asking for the replies. The Handler
                                    // binds to the looper of the thread running this callback,
                                    // which Retrofit on Android runs on the main thread, so the
                                    // views can be touched there.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            APIUtils.getAPIService3().getProfileUser("api/comments/" + getIntent().getIntExtra("comment_id", -1) + "/replies", "Bearer " + QTSHelp.getToken(ListKomment.this)).enqueue(new retrofit2.Callback<JsonObject>() {
                                                @Override
                                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                                    if (!response.isSuccessful()) {
                                                        rl_loading.setVisibility(View.GONE);
                                                    }
                                                    if (response.isSuccessful()) {
                                                        List<CustomComment> listCut = new ArrayList<>();
                                                        CustomComment cutomRp;
                                                        try {
                                                            JSONObject reader = new JSONObject(String.valueOf(response.body()));
                                                            // data is an array of arrays; every inner array is
                                                            // read in order and all replies go into one flat
                                                            // list.
                                                            JSONArray data = reader.optJSONArray("data");
                                                            for (int i = 0; i <= data.length() - 1; i++) {
                                                                JSONArray reply = data.getJSONArray(i);
                                                                for (int x = 0; x <= reply.length() - 1; x++) {
                                                                    JSONObject jsonObject = reply.getJSONObject(x);
                                                                    JSONObject reply_created_at;
                                                                    JSONObject reply_user;
                                                                    reply_created_at = jsonObject.optJSONObject("reply_created_at");
                                                                    reply_user = jsonObject.optJSONObject("reply_user");
                                                                    cutomRp = new CustomComment(jsonObject.optInt("reply_id"), jsonObject.optString("reply_comment"),
                                                                            reply_created_at.optString("date"), reply_user.optInt("id"),
                                                                            reply_user.optString("username"), reply_user.optString("avatar"));
                                                                    listCut.add(cutomRp);
                                                                }
                                                            }
                                                            // The reversed replies become the child list, one
                                                            // instance in both maps, of the last group, the
                                                            // comment appended above. That group is then
                                                            // expanded, and scrolling to position 10000 goes as
                                                            // far down the list as it reaches.
                                                            Collections.reverse(listCut);
                                                            listChild.put(listLevel.get(listLevel.size() - 1), listCut);
                                                            listChild2.put(listLevel.get(listLevel.size() - 1), listCut);


                                                            adapterCommentExpan.notifyDataSetChanged();
                                                            exp_konmment.expandGroup(listLevel.size() - 1);
                                                            exp_konmment.smoothScrollToPosition(10000);
                                                            rl_loading.setVisibility(View.GONE);
                                                            // Clears the pending push comment kept in
                                                            // QTSConstrains once its replies are shown.
                                                            QTSConstrains.customCommentPush = null;
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<JsonObject> call, Throwable t) {
                                                    rl_loading.setVisibility(View.GONE);
                                                }
                                            });
                                        }
                                    }, 1000);
                                }
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                Log.e("response loadmore", t.toString());
                                rl_loading.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        rl_loading.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("response loadmore", t.toString());
                rl_loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads the older page at urlComment, a full address from the previous page's next link, and
     * puts its groups in front of listLevel while keeping the reading position.
     */
    private void loadComment2() {
        APIUtils.getAPIService3().getLoadMoreComment(urlComment, "Bearer " + QTSHelp.getToken(ListKomment.this)).enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("response loadmore", response.toString());
                if (response.isSuccessful()) {
                    try {
                        JSONObject reader = new JSONObject(String.valueOf(response.body()));
                        List<CommentCreatedAt> listCommentCreatedAt = new ArrayList<>();
                        List<Province> provinceList = new ArrayList<>();
                        List<Location> locationList = new ArrayList<>();
                        List<CommentUser> listCommentUser = new ArrayList<>();
                        JSONArray jsonArray = reader.getJSONArray("data");
                        for (int i = 0; i <= jsonArray.length() - 1; i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            //.commet_created_at
                            JSONObject commet_created_at = jsonObject.getJSONObject("comment_created_at");
                            CommentCreatedAt createdAt = new CommentCreatedAt(commet_created_at.getString("date"),
                                    commet_created_at.getInt("timezone_type"), commet_created_at.getString("timezone"));
                            listCommentCreatedAt.add(createdAt);

                            //.comment_user
                            JSONObject comment_user = jsonObject.getJSONObject("comment_user");

                            JSONObject location = comment_user.optJSONObject("location");
                            Province province;
                            if (location != null) {
                                JSONObject jProvince = location.optJSONObject("province");
                                province = jProvince != null ? new Province(jProvince.optInt("id"), jProvince.optString("name")) : new Province(1, "name");
                                provinceList.add(province);

                                //.location
                                Location jLocation = new Location(location.optInt("id"), location.optString("province_id"), location.optString("name"), provinceList.get(i));
                                locationList.add(jLocation);
                            } else {
                                province = new Province(1, "name");
                                provinceList.add(province);
                                Location jLocation = new Location(0, "id", "name", null);
                                locationList.add(jLocation);
                            }

                            //.user
                            CommentUser commentUser = new CommentUser(comment_user.optInt("id"), comment_user.optString("name"),
                                    comment_user.optString("username"), comment_user.optString("avatar"), comment_user.optString("gender"), locationList.get(i));
                            listCommentUser.add(commentUser);

                            Log.e("error", jsonArray.get(i).toString());
                            // When opened from a notification, an item whose id equals the last
                            // group's id, the pushed comment, is skipped so it is not shown twice.
                            // Only the last group is compared.
                            if (getIntent().getStringExtra("notification") != null) {
                                if (listLevel.get(listLevel.size() - 1).getComment_id() != jsonObject.optInt("comment_id")) {
                                    listLevelLoadMore.add(new CustomComment(jsonObject.optInt("comment_id"), jsonObject.optString("comment_comment"),
                                            jsonObject.optInt("comment_replies"), commet_created_at.getString("date"), comment_user.optInt("id"),
                                            comment_user.optString("username"), comment_user.optString("avatar"), false));
                                }
                            } else {
                                listLevelLoadMore.add(new CustomComment(jsonObject.optInt("comment_id"), jsonObject.optString("comment_comment"),
                                        jsonObject.optInt("comment_replies"), commet_created_at.getString("date"), comment_user.optInt("id"),
                                        comment_user.optString("username"), comment_user.optString("avatar"), false));
                            }

                            JSONObject meta = reader.optJSONObject("meta");
                            JSONObject pagination = meta.optJSONObject("pagination");

                            // Same paging rule as loadComment: a non-empty next link keeps
                            // isLoading true so the next arrival at the top loads again.
                            if (pagination.optInt("total_pages") > 1) {
                                JSONObject links = pagination.optJSONObject("links");
                                urlComment = links.optString("next");
                                isLoading = true;
                            } else {
                                urlComment = "";
                                isLoading = false;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Example: a page [C6, C5, C4] is reversed to [C4, C5, C6] and put in front of
                    // [C7, C8], giving [C4, C5, C6, C7, C8], the same oldest-first order as the
                    // first page.
                    Collections.reverse(listLevelLoadMore);
                    listLevel.addAll(0, listLevelLoadMore);
                    // Each prepended group gets one new empty list placed in both maps, as in
                    // loadComment.
                    for (int i = 0; i <= listLevelLoadMore.size() - 1; i++) {
                        List<CustomComment> child = new ArrayList<>();
                        listChild.put(listLevelLoadMore.get(i), child);
                        listChild2.put(listLevelLoadMore.get(i), child);
                    }
                    adapterCommentExpan.notifyDataSetChanged();
                    // The header goes back at flat position 0. Selecting the position equal to the
                    // number of added groups keeps the view near the comment that was on top,
                    // instead of jumping up; 10 prepended groups select position 10.
                    exp_konmment.addHeaderView(header, null, false);
                    exp_konmment.setSelection(listLevelLoadMore.size());

                    // Cleared only after its size was used for the selection above.
                    listLevelLoadMore.clear();
                    probar.setVisibility(View.GONE);
                }
            }

            // On a network failure the header and the first position are restored, and isLoading
            // is set back to true, so reaching the top again retries the same urlComment.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("response loadmore", t.toString());
                exp_konmment.addHeaderView(header, null, false);
                exp_konmment.setSelection(1);
                isLoading = true;
                probar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Posts the typed text as a new comment on the article from the id extra, then reloads the
     * first page on success. The send button's spinner state is undone in every callback.
     */
    private void postComment() {
        simpleDateFormat.format(new Date());
        APIUtils.getAPIService3().postComment("api/article/" + getIntent().getIntExtra("id", -1) + "/comment", "Bearer " + QTSHelp.getToken(ListKomment.this), edt_komentar.getText().toString()).enqueue(new retrofit2.Callback<PostCommentAPI>() {
            @Override
            public void onResponse(Call<PostCommentAPI> call, Response<PostCommentAPI> response) {
                Log.e("response comment", response.toString());
                if (response.isSuccessful()) {
                    // The reload starts at once, while the controls come back 500 ms later.
                    // id_comment and level are cleared in that delayed step; id_comment_repery and
                    // posi keep their values.
                    loadComment(getIntent().getIntExtra("id", -1));

                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(edt_komentar.getWindowToken(), 0);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            probar_kirim.setVisibility(View.GONE);
                            tv_post.setVisibility(View.VISIBLE);
                            edt_komentar.setText("");
                            edt_komentar.setEnabled(true);
                            id_comment = -1;
                            level = null;
                        }
                    }, 500);
                } else {
                    QTSHelp.showToast2(ListKomment.this, "error");
                    probar_kirim.setVisibility(View.GONE);
                    tv_post.setVisibility(View.VISIBLE);
                    edt_komentar.setEnabled(true);
                }
            }

            // A network failure restores the controls without clearing the text, which the retry
            // from onActivityResult sends again.
            @Override
            public void onFailure(Call<PostCommentAPI> call, Throwable t) {
                probar_kirim.setVisibility(View.GONE);
                tv_post.setVisibility(View.VISIBLE);
                edt_komentar.setEnabled(true);
                // The timeout screen is shown only when offline. It returns result code
                // 100, which makes onActivityResult retry this post.
                if (!QTSHelp.checkInternet(ListKomment.this)) {
                    probar_kirim.setVisibility(View.GONE);
                    tv_post.setVisibility(View.VISIBLE);
                    edt_komentar.setEnabled(true);
                    Intent iTimeout = new Intent(ListKomment.this, Time_out.class).putExtra("time_out", 100);
                    startActivityForResult(iTimeout, 100);
                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                    probar_kirim.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Posts the typed text as a reply to the comment id_comment. On success the replies of level
     * are reloaded; the call gets id_comment and level as arguments before the following lines
     * reset them, so the reload still targets that group.
     */
    private void getData() {
        APIUtils.getAPIService3().postCommentRp("api/comment/" + id_comment + "/reply", "Bearer " + QTSHelp.getToken(ListKomment.this), edt_komentar.getText().toString()).enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    getDataReply(id_comment, level);
                    probar_kirim.setVisibility(View.GONE);
                    tv_post.setVisibility(View.VISIBLE);
                    edt_komentar.setText("");
                    edt_komentar.setEnabled(true);
                    id_comment = -1;
                    level = null;
                } else {
                    QTSHelp.showToast2(ListKomment.this, "error");
                    probar_kirim.setVisibility(View.GONE);
                    tv_post.setVisibility(View.VISIBLE);
                    edt_komentar.setEnabled(true);
                }
            }

            // A network failure only restores the controls, with no toast and the text kept.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                probar_kirim.setVisibility(View.GONE);
                tv_post.setVisibility(View.VISIBLE);
                edt_komentar.setEnabled(true);
            }
        });
    }

    /**
     * Reloads every reply of one comment and rebuilds that group's children. level must already be
     * a key in listChild, as the loaders make every group, since its list is read and cleared
     * without a null check.
     */
    private void getDataReply(int id_comment, final CustomComment level) {
        APIUtils.getAPIService3().getProfileUser("api/comments/" + id_comment + "/replies", "Bearer " + QTSHelp.getToken(ListKomment.this)).enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    List<CustomComment> listCut = new ArrayList<>();
                    CustomComment cutomRp;
                    try {
                        JSONObject reader = new JSONObject(String.valueOf(response.body()));
                        // As in the notification path, data is an array of arrays, flattened in
                        // order and then reversed.
                        JSONArray data = reader.optJSONArray("data");
                        for (int i = 0; i <= data.length() - 1; i++) {
                            JSONArray reply = data.getJSONArray(i);
                            for (int x = 0; x <= reply.length() - 1; x++) {
                                JSONObject jsonObject = reply.getJSONObject(x);
                                JSONObject reply_created_at;
                                JSONObject reply_user;
                                reply_created_at = jsonObject.optJSONObject("reply_created_at");
                                reply_user = jsonObject.optJSONObject("reply_user");
                                cutomRp = new CustomComment(jsonObject.optInt("reply_id"), jsonObject.optString("reply_comment"),
                                        reply_created_at.optString("date"), reply_user.optInt("id"),
                                        reply_user.optString("username"), reply_user.optString("avatar"));
                                listCut.add(cutomRp);
                            }
                        }
                        Collections.reverse(listCut);
                        // Clearing this list also empties the same group in listChild2, since both
                        // maps hold one instance. listChild3, a static map in the adapter, always
                        // gets a fresh list here, so the null check after it always passes.
                        listChild.get(level).clear();
                        ArrayList<CustomComment> list = new ArrayList<>();
                        AdapterCommentExpan.listChild3.put(level, list);
                        if (AdapterCommentExpan.listChild3.get(level) != null) {
                            AdapterCommentExpan.listChild3.get(level).clear();
                            // Example: five reversed replies [r0..r4] add r4 at index 0, then r3
                            // and r2 in front, leaving [r2, r3, r4] inline, while listChild3
                            // receives all five. Three or fewer replies are shown in full.
                            if (listCut.size() <= 3) {
                                listChild.get(level).addAll(listCut);
                            } else {
                                // only the last three replies are shown inline
                                for (int i = 0; i <= 2; i++) {
                                    if ((listCut.size() - 1) - i >= 0) {
                                        listChild.get(level).add(0, listCut.get((listCut.size() - 1) - i));
                                    }
                                }
                            }
                            AdapterCommentExpan.listChild3.get(level).addAll(listCut);
                        }
                        // The group's reply count is set to the number just loaded, not to a count
                        // from the server.
                        level.setComment_replies(listCut.size());
                        // The group replied to (found by its comment text) is expanded.
                        for (int i = 0; i <= listLevel.size() - 1; i++) {
                            if (listLevel.get(i).getComment_comment().equals(level.getComment_comment()))
                                exp_konmment.expandGroup(i);
                        }
                        // The child selected is the second-to-last inline reply when more than two
                        // are shown, otherwise the last one; posi names the group used for that
                        // selection.
                        adapterCommentExpan.notifyDataSetChanged();
                        if (listChild.get(level).size() > 2) {
                            exp_konmment.setSelectedChild(posi, listChild.get(level).size() - 2, false);
                        } else {
                            exp_konmment.setSelectedChild(posi, listChild.get(level).size() - 1, false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * Posts the typed text as a reply to reply id_comment_repery under comment id_comment, then
     * refreshes that comment's replies in the same way as getData. Unlike getData, a network
     * failure here also shows the error toast.
     */
    private void getDataReply() {
        APIUtils.getAPIService3().postCommentRp("api/comment/" + id_comment + "/reply/" + id_comment_repery, "Bearer " + QTSHelp.getToken(ListKomment.this), edt_komentar.getText().toString()).enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    getDataReply(id_comment, level);
                    probar_kirim.setVisibility(View.GONE);
                    tv_post.setVisibility(View.VISIBLE);
                    edt_komentar.setText("");
                    edt_komentar.setEnabled(true);
                    id_comment = -1;
                    level = null;
                } else {
                    QTSHelp.showToast2(ListKomment.this, "error");
                    probar_kirim.setVisibility(View.GONE);
                    tv_post.setVisibility(View.VISIBLE);
                    edt_komentar.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                QTSHelp.showToast2(ListKomment.this, "error");
                probar_kirim.setVisibility(View.GONE);
                tv_post.setVisibility(View.VISIBLE);
                edt_komentar.setEnabled(true);
            }
        });
    }

    /**
     * Public so code holding this activity can collapse or expand a group by its index in
     * listLevel.
     */
    public void collapseGrouExp(int position) {
        exp_konmment.collapseGroup(position);
    }

    public void expandGroupExp(int position) {
        exp_konmment.expandGroup(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 comes from the timeout screen and retries the post with the same text.
        // The sign-in result (SIGN_IN_CODE) is passed on to the caller before finishing.
        if (resultCode == 100) {
            // Puts the screen back into the same sending state as the send button, so
            // postComment's callbacks have it to undo.
            tv_post.setVisibility(View.GONE);
            probar_kirim.setVisibility(View.VISIBLE);
            edt_komentar.setEnabled(false);
            postComment();
        } else if (resultCode == QTSConstrains.SIGN_IN_CODE) {
            setResult(QTSConstrains.SIGN_IN_CODE);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared each time the screen comes to the front; a true value set while it
        // is in front makes onPause finish it.
        QTSConstrains.checkListComent = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (QTSConstrains.checkListComent) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared static ids so the next instance starts with no reply target. level is
        // not cleared here; the send callbacks set it to null after a successful send.
        id_comment = -1;
        id_comment_repery = -1;
        posi = -1;
    }
}
