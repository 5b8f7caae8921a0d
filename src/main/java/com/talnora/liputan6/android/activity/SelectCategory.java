/*
 * Lets the user pick liked news categories and requires at least three before saving. On creation
 * it reads tutorial lists from the extras and sends analytics, and initUI wires the buttons and
 * calls getData. getData fetches categories with Retrofit, fills arrData and the parallel tag list
 * arr, and draws them in a TagLayout. Tapping a tag flips its status in both lists, and
 * checkButton enables or disables the save button. Saving runs updateLikeCategory, which stores
 * the chosen categories on the shared profile and posts their ids. It then either returns them to
 * the caller or moves on to Home, a push target or quick news.
 */
package com.talnora.liputan6.android.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.AdapterCategory;
import com.talnora.liputan6.android.custom.tag_view.TagLayout;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.profile.LikedCategory;
import com.talnora.liputan6.android.model.CategorySelectModel;
import com.talnora.liputan6.android.model.TutorialData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.activities.Home;

public class SelectCategory extends AppCompatActivity {
    RecyclerView rcv_category;
    RelativeLayout rl_loading;
    TextView tv_simpan;

    String currentVersion;

    AdapterCategory adapterCategory;
    /**
     * Categories parsed from the server, with status 1 for selected and 0 otherwise; the ids and
     * names sent on save are read from here.
     */
    ArrayList<CategorySelectModel> arrData = new ArrayList<>();
    /**
     * Tag items shown on screen, kept index-for-index with arrData: entry i here is built from
     * arrData entry i, so a tag click position indexes both lists.
     */
    ArrayList<TagLayout.ItemTag> arr = new ArrayList<>();
    ImageView img_back;
    /**
     * Tutorial lists passed in by the launching screen and forwarded to Home; they stay empty if
     * the extras bundle is missing.
     */
    private ArrayList<TutorialData> arrTutorial = new ArrayList<>();
    private ArrayList<TutorialData> arrTutorialToolTip = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_category);

        try {
            // If the package lookup fails, the exception is only printed and currentVersion stays
            // null.
            this.currentVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // A null bundle throws here and is caught, which leaves both tutorial lists empty; a
            // missing key instead sets the field to null, which the save path checks for
            // arrTutorial.
            Bundle b = this.getIntent().getExtras();
            this.arrTutorial = (ArrayList<TutorialData>) b.getSerializable("data_tutorial");
            this.arrTutorialToolTip = (ArrayList<TutorialData>) b.getSerializable("data_tutorial_tooltip");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initUI also starts the category fetch, so the loading overlay appears before any
        // analytics is sent.
        initUI();

        try {
            // Analytics calls are wrapped so that a failing cast or tracker cannot stop the screen
            // from opening.
            Tracker t = ((AnalyticsApplication) getApplication()).getDefaultTracker();
            t.setScreenName("[personalization] - setcategory");
            t.send(new HitBuilders.ScreenViewBuilder().build());
            Log.e("track 26/05: ", "[personalization] - setcategory");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Records that the choose-at-least-three prompt was shown; the save button sends the
        // matching click event.
        try {
            ((AnalyticsApplication) getApplication()).getDefaultTracker().send(new HitBuilders.EventBuilder()
                    .setCategory("pilih minimal tiga")
                    .setAction("impression")
                    .setLabel("personalization::aturkategori")
                    .build());
            Log.e("track 26/05: ","pilih minimal tiga --- impression --- personalization::aturkategori");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void initUI() {
        rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_simpan = (TextView) findViewById(R.id.tv_simpan);
        // The listener only fires while checkButton has the button enabled, that is, with three or
        // more tags selected.
        tv_simpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ((AnalyticsApplication) getApplication()).getDefaultTracker().send(new HitBuilders.EventBuilder()
                            .setCategory("pilih minimal tiga")
                            .setAction("click")
                            .setLabel("personalization::aturkategori")
                            .build());
                    Log.e("track 26/05: ","pilih minimal tiga --- click --- personalization::aturkategori");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The overlay stays visible until the activity finishes in one of
                // updateLikeCategory's callbacks.
                rl_loading.setVisibility(View.VISIBLE);
                updateLikeCategory();
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getData();
    }

    /**
     * Fetches all categories with the user's bearer token and renders them as toggleable tags;
     * results are appended to arrData and arr rather than replacing their contents.
     */
    private void getData() {
        rl_loading.setVisibility(View.VISIBLE);
        String url = "api/categories/?bytag=0";
        String header = "Bearer " + QTSHelp.getToken(this);
        Call<JsonObject> s = APIUtils.getAPIService3().getDetailRedemCode(url, header);
        s.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is a Gson tree, so it is turned into text and reparsed with
                        // org.json. The data field is an array of arrays, and only the first
                        // object of each inner array is read.
                        JSONObject json = new JSONObject(String.valueOf(response.body()));
                        JSONArray jsonArray = json.optJSONArray("data");
                        for (int i = 0; i <= jsonArray.length() - 1; i++) {
                            JSONArray jsonArray2 = jsonArray.getJSONArray(i);
                            JSONObject categories = jsonArray2.optJSONObject(0);
                            int status = 0;
                            // A category the user already likes starts selected:
                            // category_user_liked true gives status 1, anything else gives 0.
                            if (categories.optBoolean("category_user_liked")) {
                                status = 1;
                            }
                            Log.e("category_user_liked", categories.optBoolean("category_user_liked") + "---");
                            arrData.add(new CategorySelectModel(categories.optString("category_name"), categories.optInt("category_id"), status));
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // This part runs even when the response was not successful and draws whatever
                // arrData holds, so the overlay is still hidden.
                LinearLayout llView = (LinearLayout) findViewById(R.id.llViewTag);
                llView.removeAllViews();

                // Each tag gets its own new item from getDefaultTagItem, with its text and status
                // copied from the matching model.
                for (int i = 0; i <= arrData.size() - 1; i++) {
                    arr.add(getDefaultTagItem().setText(arrData.get(i).getName()));
                    arr.get(i).setStatus(arrData.get(i).getStatus());
                }

                final TagLayout tagLayout = new TagLayout(SelectCategory.this);
                tagLayout.setListTag(arr);
                tagLayout.setOnTagItemClick(new TagLayout.OnTagItemClickListener() {
                    @Override
                    public void onClick(TextView textView, int position) {
                        // Toggles the clicked tag between 1 and 0 in both lists so the on-screen
                        // state and the saved data agree, then recounts the selection and redraws.
                        if (arr.get(position).getStatus() == 1) {
                            arr.get(position).setStatus(0);
                            arrData.get(position).setStatus(0);
                        } else {
                            arr.get(position).setStatus(1);
                            arrData.get(position).setStatus(1);
                        }
                        checkButton();
                        tagLayout.notifyDataSetChanged();
                    }
                });

                tagLayout.attackToView(llView);
                // Sets the button state for preselected categories; for example, three already
                // liked categories enable saving straight away.
                checkButton();
                rl_loading.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a network failure no tags are drawn and the button keeps its layout state.
                rl_loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Saves the selection: it updates the shared profile right away, posts the id list, and runs
     * the same navigation whether the request succeeds or fails.
     */
    private void updateLikeCategory() {
        List<LikedCategory> likedCategories = new ArrayList<>();

        String array = "";
        // Joins the selected ids with commas and no trailing comma, so ids 4, 9 and 12 give
        // "4,9,12"; with none selected the string stays empty.
        for (int j = 0; j <= arrData.size() - 1; j++) {
            if (arrData.get(j).getStatus() == 1) {
                if (array.length() == 0) {
                    array = array + arrData.get(j).getCategory_id();
                } else {
                    array = array + "," + arrData.get(j).getCategory_id();
                }

                likedCategories.add( new LikedCategory(arrData.get(j).getCategory_id() , arrData.get(j).getName()));
            }
        }

        // The profile is updated before the request returns, so other screens reading
        // QTSConstrains.arrProfile see the new choice even if the post fails.
        QTSConstrains.arrProfile.setLikedCategories(likedCategories);

        Log.e("array", array);

        String url = "api/categories/like";
        String header = "Bearer " + QTSHelp.getToken(this);
        String id = array;
        Call<JsonObject> s = APIUtils.getAPIService3().postLikeCategory(url, header, id);
        s.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A non-null Home extra means the caller expects a result. The ids are joined
                // again the same way and returned under id_categories with result code 201.
                if (getIntent().getStringExtra("Home") != null) {
                    String array = "";
                    for (int j = 0; j <= arrData.size() - 1; j++) {
                        if (arrData.get(j).getStatus() == 1) {
                            if (array.length() == 0) {
                                array = array + arrData.get(j).getCategory_id();
                            } else {
                                array = array + "," + arrData.get(j).getCategory_id();
                            }
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("id_categories", array);
                    setResult(201, intent);
                    finish();
                } else {
                    // Otherwise Home is opened as a new task that clears the back stack, carrying
                    // the flags this screen was given.
                    Intent intent = new Intent(SelectCategory.this, Home.class);
                    intent.putExtra("showNot", "showNot");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // Tutorial extras are forwarded only when the main list has items, and the
                    // tooltip list goes along with it.
                    if (arrTutorial != null && arrTutorial.size() > 0) {
                        intent.putExtra("data_tutorial", arrTutorial);
                        intent.putExtra("data_tutorial_tooltip", arrTutorialToolTip);
                    }
                    intent.putExtra("show_category", "show_category");
                    if (getIntent() != null && getIntent().getStringExtra("homepage") != null && getIntent().getStringExtra("homepage").length() > 0) {
                        intent.putExtra("homepage", "homepage");
                    }

                    if (getIntent() != null && getIntent().getStringExtra("setting") != null && getIntent().getStringExtra("setting").length() > 0) {
                        intent.putExtra("setting", "setting");
                    }
                    // Targets are tried in order: a push notification opens the detail screen,
                    // else a quick news request opens PushQuickNew, else Home starts. In the first
                    // two cases the Home intent built above is not used.
                    if (getIntent() != null && getIntent().getStringExtra("pushNoti") != null && getIntent().getStringExtra("pushNoti").length() > 0) {
                        starDetail();
                    } else {
                        if (startQuickNewsCheck()) {
                            startQuickNews("");
                        } else {
                            startActivity(intent);
                        }
                    }
                    // Finishing in every branch keeps this screen off the back stack.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // The failure path mirrors onResponse exactly, so a failed post leaves the screen
                // by the same route.
                if (getIntent().getStringExtra("Home") != null) {
                    String array = "";
                    for (int j = 0; j <= arrData.size() - 1; j++) {
                        if (arrData.get(j).getStatus() == 1) {
                            if (array.length() == 0) {
                                array = array + arrData.get(j).getCategory_id();
                            } else {
                                array = array + "," + arrData.get(j).getCategory_id();
                            }
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("id_categories", array);
                    setResult(201, intent);
                    finish();
                } else {
                    Intent intent = new Intent(SelectCategory.this, Home.class);
                    intent.putExtra("showNot", "showNot");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    if (arrTutorial != null && arrTutorial.size() > 0) {
                        intent.putExtra("data_tutorial", arrTutorial);
                        intent.putExtra("data_tutorial_tooltip", arrTutorialToolTip);
                    }
                    intent.putExtra("show_category", "show_category");
                    if (getIntent() != null && getIntent().getStringExtra("homepage") != null && getIntent().getStringExtra("homepage").length() > 0) {
                        intent.putExtra("homepage", "homepage");
                    }

                    if (getIntent() != null && getIntent().getStringExtra("setting") != null && getIntent().getStringExtra("setting").length() > 0) {
                        intent.putExtra("setting", "setting");
                    }
                    if (getIntent() != null && getIntent().getStringExtra("pushNoti") != null && getIntent().getStringExtra("pushNoti").length() > 0) {
                        starDetail();
                    } else {
                        if (startQuickNewsCheck()) {
                            startQuickNews("");
                        } else {
                            startActivity(intent);
                        }
                    }
                    finish();
                }
            }
        });
    }

    /**
     * Returns a new tag item with empty text on each call, and the caller sets the text through
     * the returned item, so tags never share state.
     */
    public TagLayout.ItemTag getDefaultTagItem () {
        Rect rectangle = new Rect(8,5,8,5);
        return new TagLayout.ItemTag("",32,Color.parseColor("#000000"),0, R.drawable.boder_aktif, rectangle,null);
    }
    /**
     * Counts the selected tags in arr and enables the save button only at three or more. Two
     * selected keeps it disabled with the prompt text; a third enables it with the next-step text.
     */
    private void checkButton() {
        int jml = 0;
        for (int j = 0; j <= arr.size() - 1; j++) {
            if (arr.get(j).getStatus() == 1) {
                jml = jml + 1;
            }
        }    if (jml >= 3) {
            tv_simpan.setEnabled(true);
            tv_simpan.setBackgroundResource(R.drawable.boder_mengerti);
            tv_simpan.setText("Selanjutnya");
        } else {
            tv_simpan.setEnabled(false);
            tv_simpan.setBackgroundResource(R.drawable.boder_mengerti2);
            tv_simpan.setText("Pilih Minimal Tiga");
        }
    }

    /**
     * True only when a non-empty quicknews extra was passed in.
     */
    private boolean startQuickNewsCheck() {
        return getIntent() != null && getIntent().getStringExtra("quicknews") != null && getIntent().getStringExtra("quicknews").length() > 0;
    }

    /**
     * An empty coins argument passes only the id extra, while a non-empty one also adds the
     * profile's coin count as coin_register. The quicknews check is repeated, so nothing starts
     * without that extra.
     */
    private void startQuickNews(String coins) {
        if (getIntent() != null && getIntent().getStringExtra("quicknews") != null && getIntent().getStringExtra("quicknews").length() > 0) {
            if (coins.length() > 0) {
                startActivity(new Intent(SelectCategory.this, PushQuickNew.class).putExtra("id", getIntent().getStringExtra("id")).putExtra("coin_register", String.valueOf(QTSHelp.getarrProfile(SelectCategory.this).getCoins())));
            } else {
                startActivity(new Intent(SelectCategory.this, PushQuickNew.class).putExtra("id", getIntent().getStringExtra("id")));
            }
        }
    }

    /**
     * Opens the target of a push notification using values held in QTSConstrains.
     */
    private void starDetail() {
        if (QTSConstrains.checkNotiStories) {
            Intent i = new Intent(SelectCategory.this, Stories.class);
            i.putExtra("pushNoti", "pushNoti");
            i.putExtra("id_stories", QTSConstrains.id_Stories);
            // A non-zero comment id makes Stories receive the Comment extra.
            if (QTSConstrains.id_Comment_Stories != 0) {
                i.putExtra("Comment", "Comment");
            }
            startActivity(i);
            // The flag is cleared after use, so a later call takes the ReadPage branch unless
            // something sets it again.
            QTSConstrains.checkNotiStories = false;
        } else{
            Intent intent = new Intent(SelectCategory.this, ReadPage.class);
            intent.putExtra("data", QTSConstrains.datum);
            intent.putExtra("pushNoti", "pushNoti");
            startActivity(intent);
            overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
        }
    }
}
