package com.talnora.liputan6.android.activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.profile.Type;
import com.talnora.liputan6.android.model.APINew.showdetails.Tags;
import com.talnora.liputan6.android.model.APINew.showdetails.Widget;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import com.talnora.liputan6.android.activities.AnalyticsApplication;

public class ReadPage extends BaseActivity {

    boolean check_follow = false;
    int check_like_tag = 0;

    //HEADER

    private void showHeader() {

        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbarlayout);
        RelativeLayout rel_header = (RelativeLayout) findViewById(R.id.rl_header_details);
        AppCompatTextView tv_title_header = (AppCompatTextView) findViewById(R.id.tv_title_header_details);

        // The header shows only when the response has at least one row. Every read below takes the
        // first item of the first row.
        if (QTSConstrains.reponseData != null && QTSConstrains.reponseData.getData() != null && QTSConstrains.reponseData.getData().size() > 0) {
            appBarLayout.setVisibility(View.VISIBLE);
            tv_title_header.setText(QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineContent());

            appBarLayout.setVisibility(View.VISIBLE);

            rel_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Any exception thrown while reading the header data or starting the next
                    // screen is caught and printed here, so a tap that fails does nothing.
                    try {

                        // Routing order: an "article" reference goes to Stories or a new ReadPage,
                        // a "tag" reference goes to Tag, and otherwise a non-empty headline URL
                        // opens WebAct.
                        if (QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineReference() != null
                                && QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineReference().equals("article")) {
                            try {
                                if (QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineArticleType() != null &&
                                        QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineArticleType().toString().toLowerCase().equals("stories")) {
                                    Intent stories = new Intent(ReadPage.this, Stories.class);
                                    stories.putExtra("id_stories", QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineReferenceId());
                                    startActivity(stories);
                                } else {
                                    Intent readmore = new Intent(ReadPage.this, ReadPage.class);
                                    Datum datum = new Datum();
                                    datum.setTitle(QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineReferenceTitle());
                                    datum.setId(QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineReferenceId());
                                    Type type = new Type();
                                    // The type id is fixed at 0. Only the type name carries the
                                    // article type to the next ReadPage.
                                    type.setTypeId(0);
                                    type.setTypeName(QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineArticleType().toString());
                                    datum.setType(type);


                                    // A missing page count is passed on as 0 rather than null.
                                    if (QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineArticlePages() != null) {
                                        datum.setPages(QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineArticlePages());
                                    } else {
                                        datum.setPages(0);
                                    }

                                    readmore.putExtra("data", datum);
                                    readmore.putExtra("header", "header");
                                    startActivity(readmore);
                                    // Finishing here replaces this article with the headline
                                    // article instead of stacking another ReadPage on the back
                                    // stack.
                                    finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineReference() != null
                                && QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineReference().equals("tag")) {
                            try {
                                Intent intentTag = new Intent(ReadPage.this, Tag.class);
                                try {
                                    // The reference id is parsed as an int. A non-numeric id
                                    // throws, the inner catch swallows it, and the Tag screen is
                                    // not opened.
                                    startActivity(intentTag.putExtra("screen", "header").putExtra("nameTag", QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineReferenceTitle()).
                                            putExtra("idTag", Integer.parseInt(QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineReferenceId().toString())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineUrl() != null && QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineUrl().length() > 0) {
                            startActivity(new Intent(ReadPage.this, WebAct.class).putExtra("url", QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineUrl()).putExtra("title", "Liputan6"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } else {
            appBarLayout.setVisibility(View.GONE);
            Log.e("VISIBLE", "GONE");
            // Retry once header data may have arrived
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (QTSConstrains.reponseData != null) {
                        showHeader();
                    }
                }
            }, 5000);
        }
    }


    //WIDGET
    RelativeLayout rl_widget;
    ImageView img_widget;
    TextView tv_title_widget, tv_description_widget, tv_buton_widget;
    int wwidth = 0;


    private void setDataWidget(final Widget dataWidget) {
        rl_widget = (RelativeLayout) findViewById(R.id.rl_widget);
        img_widget = (ImageView) findViewById(R.id.img_widget);
        tv_title_widget = (TextView) findViewById(R.id.tv_title_widget);
        tv_description_widget = (TextView) findViewById(R.id.tv_description_widget);
        tv_buton_widget = (TextView) findViewById(R.id.tv_buton_widget);

        // The widget block appears only when there is a non-empty description. Title text is
        // always hidden.
        if (dataWidget != null && dataWidget.getWidgetDescription() != null && dataWidget.getWidgetDescription().length() > 0) {
            rl_widget.setVisibility(View.VISIBLE);
            tv_title_widget.setVisibility(View.GONE);
            if (dataWidget.getWidgetDescription() != null && dataWidget.getWidgetDescription().length() > 0) {
                tv_description_widget.setText(Html.fromHtml(dataWidget.getWidgetDescription()));
            } else {
                tv_description_widget.setText("");
            }
            // With no button wording, the button is hidden, so its click listener cannot fire.
            if (dataWidget.getWidgetWordingBtn() != null && dataWidget.getWidgetWordingBtn().length() > 0) {
                tv_buton_widget.setText(Html.fromHtml(dataWidget.getWidgetWordingBtn()));
            } else {
                tv_buton_widget.setVisibility(View.GONE);
            }

            tv_buton_widget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap does nothing without a non-empty URL. With one, it sends an
                    // impression event, then a click event, before opening WebAct.
                    if (dataWidget.getWidgetUrl() != null && dataWidget.getWidgetUrl().length() > 0) {
                        AnalyticsApplication application = (AnalyticsApplication) getApplication();
                        Tracker mTracker = application.getDefaultTracker();
                        mTracker.setScreenName("detail article");
                        mTracker.send(new HitBuilders.EventBuilder().setCategory("widget").setAction("impression").setLabel("widget::screen").build());
                        Log.e("track", "impression widget -- widget::screen");

                        Tracker mTracker2 = application.getDefaultTracker();
                        mTracker.setScreenName("detail article");
                        mTracker2.send(new HitBuilders.EventBuilder().setCategory("widget").setAction("click").setLabel("widget::masuk").build());
                        Log.e("track", "click widget -- widget::masuk");
                        startActivity(new Intent(ReadPage.this, WebAct.class).putExtra("url", dataWidget.getWidgetUrl()).putExtra("title", "Liputan6"));
                    }
                }
            });

            if (dataWidget.getWidgetBackground() != null && dataWidget.getWidgetBackground().toString().length() > 0) {
                // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, so a transparent
                // background will not be preserved.
                Picasso.get().load(dataWidget.getWidgetBackground().toString()).config(Bitmap.Config.RGB_565).into(img_widget);
            }
            if (img_widget != null) {
                // Integer division truncates at each step, so the result depends on the order. For
                // example, with wwidth 700: 700/7 = 100, times 2 = 200, then 200*515/496 = 207
                // wide and 200*496/515 = 192 high. While wwidth stays at its default of 0, both
                // sizes are 0.
                int wbaru = (((wwidth / 7) * 2) * 515) / 496;
                int hbaru = (((wwidth / 7) * 2) * 496) / 515;
                setLayoutView(img_widget,wbaru,hbaru);
                Log.e("Resize image", wwidth + "---" + wbaru + "---" + hbaru);
            }

        } else {
            rl_widget.setVisibility(View.GONE);
        }

    }


    //TAG

    int followerFeedTag = 0;


    class RecyclerView_Adapter_Tag extends RecyclerView.Adapter<RecyclerView_Adapter_Tag.RecyclerViewHolder> {

        private Context context;
        private String NamaKanal;

        public RecyclerView_Adapter_Tag(Context context, List<Tags> postList, String NamaKanal) {
            this.context = context;
            // This writes the activity's postList field, not an adapter field, so the adapter and
            // the activity share one list. Replacing ReadPage.postList elsewhere changes what this
            // adapter shows.
            ReadPage.this.postList = postList;
            this.NamaKanal = NamaKanal;
        }

        @Override
        public int getItemCount() {
            // A null list is shown as empty instead of throwing.
            return postList != null ? postList.size() : 0;
        }


        @Override
        public void onBindViewHolder(final RecyclerViewHolder mainHolder, final int position) {

            mainHolder.tv_name_tag.setText(postList.get(position).getTagName());

            // A null liked flag is treated as not liked, so the follow control is shown.
            if (postList.get(position).getTagUserLiked() != null) {
                if (postList.get(position).getTagUserLiked()) {
                    mainHolder.tv_like.setVisibility(View.GONE);
                    mainHolder.rl_check_tag_success.setVisibility(View.VISIBLE);
                } else {
                    mainHolder.tv_like.setVisibility(View.VISIBLE);
                    mainHolder.rl_check_tag_success.setVisibility(View.GONE);
                }
            } else {
                mainHolder.tv_like.setVisibility(View.VISIBLE);
                mainHolder.rl_check_tag_success.setVisibility(View.GONE);
            }

            mainHolder.rl_check_tag_success.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured when the row is bound. notifyDataSetChanged after each
                    // request rebinds rows, which refreshes these listeners.
                    postUnLikeTag(postList.get(position).getTagId(), mainHolder.rl_check_tag_success, mainHolder.tv_like, position);
                }
            });

            mainHolder.tv_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    postLikeTag(postList.get(position).getTagId(), mainHolder.rl_check_tag_success, mainHolder.tv_like, position);
                }
            });
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.line_tag, viewGroup, false);
            RecyclerViewHolder viewHolder = new RecyclerViewHolder(view);
            return viewHolder;
        }


        public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            LinearLayout ln_click;
            TextView tv_name_tag, tv_like;
            RelativeLayout rl_check_tag_success;

            RecyclerViewHolder(View view) {
                super(view);
                view.setOnClickListener(this);

                ln_click = (LinearLayout) view.findViewById(R.id.ln_click);
                tv_name_tag = (TextView) view.findViewById(R.id.tv_name_tag);
                tv_like = (TextView) view.findViewById(R.id.tv_like);
                rl_check_tag_success = (RelativeLayout) view.findViewById(R.id.rl_check_tag_success);
            }

            @Override
            public void onClick(View v) {
                ((AnalyticsApplication) getApplication()).getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory("tag").setAction("click").setLabel("tag::" + NamaKanal + "::article").build());
                startActivity(new Intent(ReadPage.this, Tag.class).putExtra("nameTag", nameTag).putExtra("idTag", idTag));
            }
        }


        private void postLikeTag(int id, final RelativeLayout rl_check_tag_success, final TextView tv_like, final int posi) {
            // Without a logged-in user no request is sent. The controls are only re-enabled.
            if (QTSHelp.getcheckUser(ReadPage.this)) {
                // This is set before the request is sent, so it stays true even if the like fails.
                QTSConstrains.checkReload = true;
                APIUtils.getAPIService3().getLikeTag("api/tags/" + id + "/like", "Bearer " + QTSHelp.getToken(ReadPage.this)).enqueue(new retrofit2.Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            rl_check_tag_success.setEnabled(true);
                            tv_like.setEnabled(true);
                            postList.get(posi).setTagUserLiked(true);
                            notifyDataSetChanged();
                            check_like_tag = 1;
                            followerFeedTag = followerFeedTag + 1;
                            // Only a count of exactly 1 gets the singular label. Zero and counts
                            // above 1 read "Followers".
                            if (followerFeedTag == 1) {
                                tv_followers.setText(followerFeedTag + " Follower");
                            } else {
                                tv_followers.setText(followerFeedTag + " Followers");
                            }
                            // A result is set only when the screen was opened with a "feedTag"
                            // extra. Each later like or unlike overwrites it with result code 333.
                            if (getIntent().getStringExtra("feedTag") != null) {
                                Intent mIntent = new Intent();
                                setResult(333, mIntent.putExtra("like_tag", check_follow));
                            }
                        } else {
                            rl_check_tag_success.setEnabled(true);
                            tv_like.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        rl_check_tag_success.setEnabled(true);
                        tv_like.setEnabled(true);
                    }
                });
            } else {
                rl_check_tag_success.setEnabled(true);
                tv_like.setEnabled(true);
            }

        }

        private void postUnLikeTag(int id, final RelativeLayout rl_check_tag_success, final TextView tv_like, final int posi) {
            // Both controls stay disabled while the request is in flight, so repeated taps cannot
            // send overlapping unlike calls. Every path below re-enables them.
            rl_check_tag_success.setEnabled(false);
            tv_like.setEnabled(false);
            if (QTSHelp.getcheckUser(ReadPage.this)) {
                APIUtils.getAPIService3().getLikeTag("api/tags/" + id + "/unlike", "Bearer " + QTSHelp.getToken(ReadPage.this)).enqueue(new retrofit2.Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            tv_like.setEnabled(true);
                            rl_check_tag_success.setEnabled(true);
                            // Unliking stores null rather than false. onBindViewHolder renders
                            // null and false the same way, as not liked.
                            postList.get(posi).setTagUserLiked(null);
                            notifyDataSetChanged();
                            check_like_tag = 0;
                            followerFeedTag = followerFeedTag - 1;
                            if (followerFeedTag == 1) {
                                tv_followers.setText(followerFeedTag + " Follower");
                            } else {
                                tv_followers.setText(followerFeedTag + " Followers");
                            }
                            if (getIntent().getStringExtra("feedTag") != null) {
                                Intent mIntent = new Intent();
                                setResult(333, mIntent.putExtra("like_tag", check_follow));
                            }
                        } else {
                            tv_like.setEnabled(true);
                            rl_check_tag_success.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        tv_like.setEnabled(true);
                        rl_check_tag_success.setEnabled(true);
                    }
                });
            } else {
                tv_like.setEnabled(true);
                rl_check_tag_success.setEnabled(true);
            }

        }

    }


    List<Tags> postList;
    TextView tv_followers;
    /**
     * The -1 values mark "not set" until real values are assigned.
     */
    int position = -1;
    int idTag = -1;
    String nameTag = "";
}
