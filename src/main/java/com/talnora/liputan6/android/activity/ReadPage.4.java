package com.talnora.liputan6.android.activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.showdetails.Publisher;
import com.talnora.liputan6.android.model.APINew.showdetails.Tags;
import com.talnora.liputan6.android.model.Menu;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Like and follow actions for articles, tags and publishers, plus the HTML builders for article text.
public class ReadPage extends BaseActivity {

  List<Menu> listMenu = new ArrayList<>();
  ImageView img_like;

  RelativeLayout rl_animation2, rl_menu;
  TextView tv_followers, tv_follow;
  Animation aminBottomtoTop;

  boolean check_follow = false;
  /**
   * 1 when the article is liked, 0 when not.
   */
  int check_like_news = 0;
  /**
   * 1 after a successful tag follow, 0 after an unfollow.
   */
  int check_like_tag = 0;
  int id_publishers = 0;
  /**
   * CSS pixel size of the article body text, used by both HTML builders.
   */
  int font_size = 18;
  Datum dataDetails;
  Publisher publisher;
  /**
   * -1 until a tag is set.
   */
  int idTag = -1;
  /**
   * Local follower count for idTag, changed by one on each successful follow or unfollow.
   */
  int followerFeedTag = 0;
  List<Tags> postList;
  RecyclerView_Adapter_Tag adapter_tag;
  private FirebaseAnalytics firebaseAnalytics;
  /**
   * hh is the 12-hour field and the pattern has no AM/PM marker, so 01:05 and 13:05 format the
   * same.
   */
  public SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy-hh-mm-ss");



  /**
   * Local-only like. It updates the icon, the model flag and the activity result but sends no
   * request. When the user is logged out nothing happens.
   */
  private void likeArticler() {
    if (QTSHelp.getcheckUser(ReadPage.this)) {
      check_like_news = 1;
      listMenu(true);
      img_like.setImageResource(R.drawable.menu_liked_read_page);
      Animation mAnimation =
          AnimationUtils.loadAnimation(ReadPage.this, R.anim.anim_scalebig);
      img_like.startAnimation(mAnimation);
      dataDetails.setUserLiked(true);
      setResult(333, new Intent().putExtra("like_tag", check_follow));
    }
  }

  /**
   * Reverses likeArticler locally. It also sends no request and has no effect when the user is
   * logged out.
   */
  private void unLikeArticler() {
    if (QTSHelp.getcheckUser(ReadPage.this)) {
      check_like_news = 0;
      listMenu(false);
      img_like.setImageResource(R.drawable.like_details);
      dataDetails.setUserLiked(false);
      setResult(333, new Intent().putExtra("like_tag", check_follow));
    }
  }

  /**
   * Follows the tag idTag. The path is built from idTag, so it must be changed from its -1 default
   * first. The follower count and the tag list change only after a successful response; on failure
   * the screen keeps its old state.
   */
  private void postLikeTag() {
    if (QTSHelp.getcheckUser(ReadPage.this)) {
      QTSConstrains.checkReload = true;
      APIUtils.getAPIService3().getLikeTag("api/tags/" + idTag + "/like",
          "Bearer " + QTSHelp.getToken(ReadPage.this))
          .enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
              // Retrofit on Android delivers callbacks on the main thread, so views can be touched
              // here directly.
              if (response.isSuccessful()) {
                check_like_tag = 1;
                followerFeedTag = followerFeedTag + 1;
                // Singular only at exactly 1; 0 and 2 both read "Followers".
                if (followerFeedTag == 1) {
                  tv_followers.setText(followerFeedTag + " Follower");
                } else {
                  tv_followers.setText(followerFeedTag + " Followers");
                }
                // Every entry whose tag id matches is marked, not just the first one.
                for (int rs = 0; rs <= postList.size() - 1; rs++) {
                  if (postList.get(rs).getTagId() == idTag) {
                    postList.get(rs).setTagUserLiked(true);
                    if (adapter_tag != null) {
                      adapter_tag.notifyDataSetChanged();
                    }
                  }
                }
              }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
          });
    } else {
      QTSHelp.setnotLogin(ReadPage.this, true);
      Intent intentLogin = new Intent(this, Splash.class);
      intentLogin.putExtra("splash", "Silahkan masuk terlebih dahulu untuk mengikuti");
      startActivityForResult(intentLogin, 14);
      overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
    }
  }

  /**
   * Mirror of postLikeTag. checkReload is set before the login check here, so it is raised even
   * when the user is sent to log in.
   */
  private void postUnLikeTag() {
    QTSConstrains.checkReload = true;
    if (QTSHelp.getcheckUser(ReadPage.this)) {
      APIUtils.getAPIService3().getLikeTag("api/tags/" + idTag + "/unlike",
          "Bearer " + QTSHelp.getToken(ReadPage.this))
          .enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
              if (response.isSuccessful()) {
                check_like_tag = 0;
                // The count is changed locally by one and not read back from the server.
                followerFeedTag = followerFeedTag - 1;
                if (followerFeedTag == 1) {
                  tv_followers.setText(followerFeedTag + " Follower");
                } else {
                  tv_followers.setText(followerFeedTag + " Followers");
                }
                for (int rs = 0; rs <= postList.size() - 1; rs++) {
                  if (postList.get(rs).getTagId() == idTag) {
                    // Unfollowed tags are stored as null, not false.
                    postList.get(rs).setTagUserLiked(null);
                    if (adapter_tag != null) {
                      adapter_tag.notifyDataSetChanged();
                    }
                  }
                }
              }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
          });
    } else {
      QTSHelp.setnotLogin(ReadPage.this, true);
      Intent intentLogin = new Intent(this, Splash.class);
      intentLogin.putExtra("splash", "Silahkan masuk terlebih dahulu untuk mengikuti");
      startActivityForResult(intentLogin, 14);
      overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
    }
  }

  private void postLikeNews() {
    // This is captured before the request is sent, so the logged timestamp is the tap time, not
    // the response time.
    String formattedDate = simpleDateFormat.format(new Date());
    if (QTSHelp.getcheckUser(ReadPage.this)) {
      QTSConstrains.checkReload = true;
      APIUtils.getAPIService3().getLikeNews("api/article/" + dataDetails.getId() + "/like",
          "Bearer " + QTSHelp.getToken(ReadPage.this))
          .enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
              // Only a successful like is logged to analytics. The empty onFailure drops failures
              // without any notice.
              if (response.isSuccessful()) {
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "read page - article ");
                bundle.putString("content_type", dataDetails.getType().getTypeName().toLowerCase());
                bundle.putString("content_title", dataDetails.getTitle());
                bundle.putString("content_category", "N/A");
                bundle.putString("event_timestamp", formattedDate);
                firebaseAnalytics.logEvent("like", bundle);
              }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
          });
    } else {
      // Logged-out path. The slide animation starts first, and the menu is hidden and the login
      // screen opened 300 ms later, so the animation is visible before the menu goes. Request code
      // 14 is shared by every login redirect here.
      rl_animation2.startAnimation(aminBottomtoTop);
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          rl_menu.setVisibility(View.GONE);
          QTSHelp.setnotLogin(ReadPage.this, true);
          Intent intent = new Intent(ReadPage.this, Splash.class);
          intent.putExtra("splash", "like");
          startActivityForResult(intent, 14);
          overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
        }
      }, 300);
    }
  }

  private void postUnLikeNews() {
    if (QTSHelp.getcheckUser(ReadPage.this)) {
      QTSConstrains.checkReload = true;
      APIUtils.getAPIService3().getLikeNews("api/article/" + dataDetails.getId() + "/unlike",
          "Bearer " + QTSHelp.getToken(ReadPage.this))
          .enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
              response.isSuccessful();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
          });
    } else {
      // Same delayed logged-out redirect as postLikeNews, differing only in the "unlike" extra.
      rl_animation2.startAnimation(aminBottomtoTop);
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          rl_menu.setVisibility(View.GONE);
          QTSHelp.setnotLogin(ReadPage.this, true);
          Intent intent = new Intent(ReadPage.this, Splash.class);
          intent.putExtra("splash", "unlike");
          startActivityForResult(intent, 14);
          overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
        }
      }, 300);
    }
  }

  /**
   * Follows the publisher id_publishers through getLikeNews with a publisher path. The button look
   * and the count change only after a successful response.
   */
  private void postLikePublishers() {
    if (QTSHelp.getcheckUser(ReadPage.this)) {
      QTSConstrains.checkReload = true;
      APIUtils.getAPIService3().getLikeNews("api/publishers/" + id_publishers + "/like",
          "Bearer " + QTSHelp.getToken(ReadPage.this))
          .enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
              if (response.isSuccessful()) {
                tv_follow.setBackgroundResource(R.drawable.boder_follow2);
                tv_follow.setText("Diikuti");
                tv_follow.setTextColor(Color.parseColor("#20201f"));
                Animation mAnimation =
                    AnimationUtils.loadAnimation(ReadPage.this, R.anim.anim_scalebig);
                tv_follow.startAnimation(mAnimation);
                check_follow = true;
                // The result is set only when the activity was opened with a "feedTag" extra.
                // Otherwise this action leaves the result untouched.
                if (getIntent().getStringExtra("feedTag") != null) {
                  Intent mIntent = new Intent();
                  setResult(333, mIntent.putExtra("like_tag", check_follow));
                }
                publisher.setPublisherUserLiked(true);
                // The like count is adjusted locally by one instead of being read back from the
                // server.
                publisher.setPublisherLike(publisher.getPublisherLike() + 1);
              }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
          });
    } else {
      QTSHelp.setnotLogin(ReadPage.this, true);
      Intent intentLogin = new Intent(this, Splash.class);
      intentLogin.putExtra("splash", "Silahkan masuk terlebih dahulu untuk mengikuti");
      startActivityForResult(intentLogin, 14);
      overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
    }
  }
  /**
   * Mirror of postLikePublishers. It restores the unfollowed button look and lowers the count by
   * one.
   */
  private void postUnLikePublishers() {
    if (QTSHelp.getcheckUser(ReadPage.this)) {
      QTSConstrains.checkReload = true;
      APIUtils.getAPIService3().getLikeNews("api/publishers/" + id_publishers + "/unlike",
          "Bearer " + QTSHelp.getToken(ReadPage.this))
          .enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
              if (response.isSuccessful()) {
                tv_follow.setBackgroundResource(R.drawable.boder_follow);
                tv_follow.setText("Ikuti  +");
                tv_follow.setTextColor(Color.parseColor("#ffffff"));
                check_follow = false;
                if (getIntent().getStringExtra("feedTag") != null) {
                  Intent mIntent = new Intent();
                  setResult(333, mIntent.putExtra("like_tag", check_follow));
                }
                publisher.setPublisherUserLiked(false);
                publisher.setPublisherLike(publisher.getPublisherLike() - 1);
              }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
          });
    } else {
      QTSHelp.setnotLogin(ReadPage.this, true);
      Intent intentLogin = new Intent(this, Splash.class);
      intentLogin.putExtra("splash", "Silahkan masuk terlebih dahulu untuk mengikuti");
      startActivityForResult(intentLogin, 14);
      overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
    }
  }
  /**
   * Wraps article body HTML in a full page with fixed styles and embed scripts. The replace chain
   * depends on its order. "<p>&lt;" and "&gt;</p>" are rewritten before the bare "&gt;" and
   * "&lt;", so "<p>&lt;iframe src=x&gt;</p>" becomes "<iframe src=x>" with no leftover paragraph.
   * "autoplay=true" becomes "autoplay=false" before the long autoplay pattern runs, so those
   * embeds also pick up player_only=true. The "href" rule matches every occurrence of that text
   * and puts the link style in front of each one.
   */
  private String htmlStyleInjector(String html) {
    // font_size is read only when the string is built. With 18 the body rule reads "font-size:
    // 18px!important", so a size change needs the page rebuilt.
    return "<html><head>" +
        "<script src='file:///android_asset/webviewhelper/jquery.js'></script>" +
        "<script src='file:///android_asset/webviewhelper/videoresizer.js'></script>" +
        "<script src='file:///android_asset/webviewhelper/imageresizer.js'></script>" +
        "<style type='text/css'>" +
        "@font-face { font-family: 'TextFont'; " +
        "src: url('fonts/SourceSansPro-Regular.ttf');" +
        "}" +
        ".link { color: #25282B!important;" +
        "font-family: Source Sans Pro;\n" +
        "font-style: normal;\n" +
        "font-weight: 600;\n" +
        "font-size: 16px;\n" +
        "line-height: 20px; }" +
        "html{margin:20px;padding:0;}" +
        "body {" +
        "font-family: 'TextFont';" +
        "margin: 0;" +
        "padding: 0;" +
        "color: #363636;" +
        "font-size: " + font_size + "px!important;" +
        "line-height: 1.8;" +
        "background: white;" +
        "}" +
        "img, .vidio-embed, iframe[src*=\"youtube.com/embed/\"], iframe[src*=\"vidio.com/embed/\"]{" +
        "margin: auto!important;" +
        "max-width: 100%!important;" +
        "width: 100%!important;" +
        "height: auto%!important;" +
        "}" +
        ".instagram-media{" +
        "width: 100%!important;" +
        "}" +
        "#instagram-embed-0{" +
        "margin: auto!important;" +
        "max-width: 100%!important;" +
        "width: 100%!important;" +
        "}" +
        ".imgCoverPaging{" +
        "max-width: 100%!important;" +
        "width: 100%!important;" +
        "height: auto!important;" +
        "}" +
        "</style>" +
        "</head><body>" +
        html.replace("&quot;", "\"")
            .replace("<p>&lt;", "<")
            .replace("&gt;</p>", ">")
            .replace("&gt;", ">")
            .replace("&lt;", "<")
            .replace("&player_only=false&", "&player_only=true&")
            .replace("allowfullscreen", "allowfullscreen=true")
            .replace("&amp;rsquo;", "'")
            .replace("&amp;lsquo;", "'")
            .replace("&amp;#39;", "'")
            .replace("&amp;ldquo;", "“")
            .replace("&amp;rdquo;", "”")
            .replace("&amp;nbsp;", " ")
            .replace("&amp;ndash;", "-")
            .replace("&amp;amp;", "&")
            .replace("type=\"mce-text/javascript\"", "")
            .replace("<script async defer src=\"//www.instagram.com/embed.js\"></script>", "<script async defer src=\"https://platform.instagram.com/en_US/embeds.js\"></script>" +
                "<script src=\"https://www.instagram.com/embed.js\"></script>")
            .replace("&amp;mdash;", "—")
            .replace("&amp;copy;", "©")
            .replace("autoplay=true", "autoplay=false")
            .replace("autoplay=false&amp;player_only=false&amp;live_chat=false&amp;mute=false&amp;", "autoplay=false&player_only=true&live_chat=false&mute=false&")
            .replace("href", "style=\"text-decoration:none;color:#4372B6\" href") +
        "<script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>" +
        "<script src=\"https://www.instagram.com/embed.js\"></script>" +
        "</body></html>";
  }

  /**
   * Uses the same body rewriting as htmlStyleInjector, so a change to one chain must be copied to
   * the other to keep both page types alike. Only the head differs: there is no 20px margin on
   * html, and a .titlePaging rule carries the 20px margin instead, which lets .imgCoverPaging
   * images reach the full width.
   */
  private String htmlStyleInjectorPaging(String html) {
    return "<html><head>" +
        "<script src='file:///android_asset/webviewhelper/jquery.js'></script>" +
        "<script src='file:///android_asset/webviewhelper/videoresizer.js'></script>" +
        "<script src='file:///android_asset/webviewhelper/imageresizer.js'></script>" +
        "<style type='text/css'>" +
        "@font-face { font-family: 'TextFont'; " +
        "src: url('fonts/SourceSansPro-Regular.ttf');" +
        "}" +
        ".link { color: #25282B!important;" +
        "font-family: Source Sans Pro;\n" +
        "font-style: normal;\n" +
        "font-weight: 600;\n" +
        "font-size: 16px;\n" +
        "line-height: 20px; }" +

        "body {" +
        "font-family: 'TextFont';" +
        "margin: 0;" +
        "padding: 0;" +
        "color: #363636;" +
        "font-size: " + font_size + "px!important;" +
        "line-height: 1.8;" +
        "background: white;" +
        "}" +
        "img, .vidio-embed, iframe[src*=\"youtube.com/embed/\"], iframe[src*=\"vidio.com/embed/\"]{" +
        "margin: auto!important;" +
        "max-width: 100%!important;" +
        "width: 100%!important;" +
        "height: auto%!important;" +
        "}" +
        ".instagram-media{" +
        "width: 100%!important;" +
        "}" +
        "#instagram-embed-0{" +
        "margin: auto!important;" +
        "max-width: 100%!important;" +
        "width: 100%!important;" +
        "}" +
        ".imgCoverPaging{" +
        "max-width: 100%!important;" +
        "width: 100%!important;" +
        "height: auto!important;" +
        "}"+
        ".titlePaging{" +
        "margin:20px;padding:0;}"+
        "</style>" +
        "</head><body>" +
        html.replace("&quot;", "\"")
            .replace("<p>&lt;", "<")
            .replace("&gt;</p>", ">")
            .replace("&gt;", ">")
            .replace("&lt;", "<")
            .replace("&player_only=false&", "&player_only=true&")
            .replace("allowfullscreen", "allowfullscreen=true")
            .replace("&amp;rsquo;", "'")
            .replace("&amp;lsquo;", "'")
            .replace("&amp;#39;", "'")
            .replace("&amp;ldquo;", "“")
            .replace("&amp;rdquo;", "”")
            .replace("&amp;nbsp;", " ")
            .replace("&amp;ndash;", "-")
            .replace("&amp;amp;", "&")
            .replace("type=\"mce-text/javascript\"", "")
            .replace("<script async defer src=\"//www.instagram.com/embed.js\"></script>", "<script async defer src=\"https://platform.instagram.com/en_US/embeds.js\"></script>" +
                "<script src=\"https://www.instagram.com/embed.js\"></script>")
            .replace("&amp;mdash;", "—")
            .replace("&amp;copy;", "©")
            .replace("autoplay=true", "autoplay=false")
            .replace("autoplay=false&amp;player_only=false&amp;live_chat=false&amp;mute=false&amp;", "autoplay=false&player_only=true&live_chat=false&mute=false&")
            .replace("href", "style=\"text-decoration:none;color:#4372B6\" href") +
        "<script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>" +
        "<script src=\"https://www.instagram.com/embed.js\"></script>" +
        "</body></html>";
  }

  /**
   * Sets both dimensions and then requests a new layout pass. The view must already have layout
   * params. Values are pixels or a LayoutParams constant such as MATCH_PARENT.
   */
  private void setLayoutView(View viewId, int widht, int heigh) {
    viewId.getLayoutParams().width = widht;
    viewId.getLayoutParams().height = heigh;
    viewId.requestLayout();
  }

  }
