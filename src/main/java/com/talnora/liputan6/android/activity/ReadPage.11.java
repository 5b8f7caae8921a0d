package com.talnora.liputan6.android.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ankushgrover.hourglass.Hourglass;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.Adapter_Menu;
import com.talnora.liputan6.android.custom.VideoEnabledWebView;
import com.talnora.liputan6.android.custom.ViewImage.ImageViewer;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.magazine.APIMagazine;
import com.talnora.liputan6.android.model.APINew.magazine.APIMagazine2;
import com.talnora.liputan6.android.model.Menu;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReadPage extends BaseActivity {

    private FirebaseAnalytics firebaseAnalytics;
    RelativeLayout rl_menu, rl_show_news, rl_plus_coin_not_login, rl_animation_plus_coins_not_login, rl_animation2;
    ImageView img_like;
    VideoEnabledWebView webview;
    WebView webview2;
    ListView lv_menu;

    TextView tv_follow;
    ViewGroup insertPoint;
    ProgressBar probar_time, probar_magazine;

    //Animation
    Animation aminBottomtoTop, aminToptoBottom;

    boolean check_follow = false;
    boolean checkTime = false;
    boolean checkNestScroll = false;
    boolean checkFirstScroll = false;
    boolean checkShow = false;
    boolean checkPause = false;
    List<Menu> listMenu = new ArrayList<>();
    Hourglass hourglass;
    Adapter_Menu adapter_menu;
    int check_like_news = 0;
    String urlSoucre = "", source = "";
    //Magazine
    List<com.talnora.liputan6.android.model.APINew.magazine.Datum> arrData = new ArrayList<>();
    String url_magazine = "";
    boolean isLoading_magazine = false;
    boolean checkrl_follow = false;
    boolean checkFirstArticle = false;
    // Create object of SimpleDateFormat and pass the desired date format.
    public SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy-hh-mm-ss");


    Datum dataDetails;

    /**
     * Rebuilds the overflow menu and syncs img_like with check_like_news (1 means liked). Both
     * branches build the same list, so check does not change it. Item order must match the switch
     * cases in onItemClick: 0 like, 1 share, 2 copy, 3 open.
     */
    private void listMenu(boolean check) {
        listMenu.clear();

        if (check) {
            //BOOKMARKS
            if (check_like_news == 1) {
                img_like.setImageResource(R.drawable.menu_liked_read_page);
                listMenu.add(new Menu(R.drawable.menu_liked_read_page, "Baca Nanti"));
            } else {
                img_like.setImageResource(R.drawable.like_details);
                listMenu.add(new Menu(R.drawable.like_details, "Baca Nanti"));
            }
            listMenu.add(new Menu(R.drawable.out_menu, "Bagikan"));
            listMenu.add(new Menu(R.drawable.link_menu, "Salin tautan"));
            listMenu.add(new Menu(R.drawable.globus_menu, "Buka melalui website"));

        } else {
            //BOOKMARKS
            if (check_like_news == 1) {
                img_like.setImageResource(R.drawable.menu_liked_read_page);
                listMenu.add(new Menu(R.drawable.menu_liked_read_page, "Baca Nanti"));
            } else {
                img_like.setImageResource(R.drawable.like_details);
                listMenu.add(new Menu(R.drawable.like_details, "Baca Nanti"));
            }
            listMenu.add(new Menu(R.drawable.out_menu, "Bagikan"));
            listMenu.add(new Menu(R.drawable.link_menu, "Salin tautan"));
            listMenu.add(new Menu(R.drawable.globus_menu, "Buka melalui website"));
        }


        adapter_menu = new Adapter_Menu(listMenu, ReadPage.this);
        lv_menu.setAdapter(adapter_menu);
        adapter_menu.notifyDataSetChanged();

        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Captured once when the listener is created, so every event logged from this menu
            // carries that same timestamp.
            String formatDate = simpleDateFormat.format(new Date());

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The menu is hidden after 300 ms, letting the slide animation play first.
                rl_animation2.startAnimation(aminBottomtoTop);
                Handler handler;
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_menu.setVisibility(View.GONE);
                    }
                }, 300);

                switch (i) {
                    case 0:
                        //Like / unlike
                        if (check_like_news == 0) {
                            likeArticler();
                            postLikeNews();
                        } else {
                            unLikeArticler();
                            postUnLikeNews();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("screen_name", "read page - photo");
                        bundle.putString("content_type", dataDetails.getType().getTypeName());
                        bundle.putString("content_title", dataDetails.getTitle());
                        bundle.putString("event_timestamp", formatDate);
                        firebaseAnalytics.logEvent("like", bundle);
                        break;
                    case 1: //Share
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_SUBJECT, dataDetails.getTitle());
                        // Share uses urlSoucre, while copy and open use source.
                        share.putExtra(Intent.EXTRA_TEXT, dataDetails.getTitle() + "\n" + "URL: " + urlSoucre);
                        startActivity(Intent.createChooser(share, "Share via"));
                        //Analytics
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("screen_name", "read page - photo");
                        bundle1.putString("content_type", dataDetails.getType().getTypeName().toLowerCase());
                        bundle1.putString("content_title", dataDetails.getTitle());
                        bundle1.putString("platform", "N/A");
                        bundle1.putString("event_timestamp", formatDate);
                        firebaseAnalytics.logEvent("SHARE", bundle1);
                        break;
                    case 2:
                        //COPY LINK
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(source, source);
                        clipboard.setPrimaryClip(clip);
                        QTSHelp.showToast2(ReadPage.this, "Tautan Berhasil Disalin");
                        rl_animation2.startAnimation(aminBottomtoTop);
                        handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rl_menu.setVisibility(View.GONE);
                            }
                        }, 300);
                        //Analytics
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("screen_name", "read page - photo");
                        bundle2.putString("content_type", dataDetails.getType().getTypeName().toLowerCase());
                        bundle2.putString("content_title", dataDetails.getTitle());
                        bundle2.putString("event_timestamp", formatDate);
                        firebaseAnalytics.logEvent("copy_link", bundle2);

                        break;
                    case 3:
                        //open www
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(source));
                        startActivity(webIntent);
                        //Analytics
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("screen_name", "read page - photo");
                        bundle3.putString("content_type", dataDetails.getType().getTypeName().toLowerCase());
                        bundle3.putString("content_title", dataDetails.getTitle());
                        bundle3.putString("event_timestamp", formatDate);
                        firebaseAnalytics.logEvent("visit_website", bundle3);
                        break;

                    default:
                        break;
                }

            }
        });

    }

    /**
     * Branches on resultCode, not requestCode, so child screens signal their action through custom
     * result codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("resultCode", resultCode + "");
        if (resultCode == 14) {
            // With no data the dialog is dismissed and the page recreated at once, and
            // QTSConstrains.checkReload is set for other screens.
            if (data == null) {
                Log.e("resultCode", resultCode + " - null");
                if (ImageViewer.dialog != null) {
                    ImageViewer.dialog.dismiss();
                }
                recreate();
                QTSConstrains.checkReload = true;
            } else {
                if (data.getStringExtra("like") != null && data.getStringExtra("like").equals("like")) {
                    likeArticler();
                    postLikeNews();
                } else if (data.getStringExtra("like") != null && data.getStringExtra("like").equals("unlike")) {
                    unLikeArticler();
                    postUnLikeNews();
                }
                // recreate runs 1 s later, after the returned like or unlike has been applied and
                // posted.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ImageViewer.dialog != null) {
                            ImageViewer.dialog.dismiss();
                        }
                        recreate();
                    }
                }, 1000);
            }

        } else if (resultCode == 16) {
            if (data != null) {
                boolean checkPub = data.getBooleanExtra("checkLikePub", false);
                if (checkPub) {
                    tv_follow.setBackgroundResource(R.drawable.boder_follow2);
                    tv_follow.setText("Diikuti");
                    tv_follow.setTextColor(Color.parseColor("#20201f"));
                    check_follow = true;
                } else {
                    tv_follow.setBackgroundResource(R.drawable.boder_follow);
                    tv_follow.setText("Ikuti  +");
                    tv_follow.setTextColor(Color.parseColor("#ffffff"));
                    check_follow = false;
                }
                // The follow button is restyled but the activity is recreated anyway, in both
                // branches.
                recreate();
            } else {
                recreate();

            }

        } else if (resultCode == 25) {
            recreate();
        } else if (resultCode == 55) {
            initUI_Read(false);
        } else if (resultCode == 56) {
            initUI_Photo(false);
        } else if (resultCode == 57) {
            initUI_Video(false);
        } else if (resultCode == 58) {
            initUI_Paging(false);
        } else if (resultCode == 87) {
            initUI();
        }
    }

    //WebView
    @Override
    public void onPause() {
        super.onPause();

        if (webview != null)
            webview.onPause();

        if (webview2 != null)
            webview2.onPause();

        // Every child of insertPoint must contain an R.id.webview, or this loop throws a
        // NullPointerException.
        if (insertPoint != null)
            for (int i = 0; i <= insertPoint.getChildCount() - 1; i++) {
                VideoEnabledWebView webview = insertPoint.getChildAt(i).findViewById(R.id.webview);
                webview.onPause();
            }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (webview != null)
            webview.onResume();

        if (webview2 != null)
            webview2.onResume();

        if (insertPoint != null)
            for (int i = 0; i <= insertPoint.getChildCount() - 1; i++) {
                VideoEnabledWebView webview = insertPoint.getChildAt(i).findViewById(R.id.webview);
                webview.onResume();
            }


        // QTSConstrains.check_show makes this page close itself on return. The flag is cleared on
        // both paths so it fires only once.
        if (QTSConstrains.check_show && rl_show_news != null) {
            Log.e("check show", "false");
            rl_show_news.setVisibility(View.GONE);
            QTSConstrains.check_show = false;
            finish();
            Log.e("1", "10");
        } else {
            QTSConstrains.check_show = false;
            Log.e("check111show", "false");
        }


    }

    /**
     * Loads the next magazine page into arrData. An empty url_magazine means there are no more
     * pages, and isLoading_magazine becomes true once the last page is reached. probar_magazine is
     * hidden on every outcome.
     */
    private void getMagazineLoadMore() {
        if (url_magazine != null && url_magazine.length() > 0) {
            Call<APIMagazine> call1 = APIUtils.getAPIService3().getMagazine(url_magazine, "Bearer " + QTSHelp.getToken(ReadPage.this));
            call1.enqueue(new Callback<APIMagazine>() {
                @Override
                public void onResponse(Call<APIMagazine> call, Response<APIMagazine> response) {
                    // A successful response is assumed to have a non-null body with meta,
                    // pagination and links.
                    if (response.isSuccessful()) {
                        arrData.addAll(response.body().getData());
                        if (response.body().getMeta().getPagination().getLinks().getNext() != null) {
                            url_magazine = response.body().getMeta().getPagination().getLinks().getNext();
                            isLoading_magazine = false;
                        } else {
                            url_magazine = "";
                            isLoading_magazine = true;
                        }

                    }
                    probar_magazine.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<APIMagazine> call, Throwable t) {
                    // Retry with the alternative response model
                    Call<APIMagazine2> call1 = APIUtils.getAPIService3().getMagazine2(url_magazine, "Bearer " + QTSHelp.getToken(ReadPage.this));
                    call1.enqueue(new Callback<APIMagazine2>() {
                        @Override
                        public void onResponse(Call<APIMagazine2> call, Response<APIMagazine2> response) {
                            if (response.isSuccessful()) {
                                arrData.addAll(response.body().getData());
                                url_magazine = "";
                                isLoading_magazine = true;
                            }
                            probar_magazine.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(Call<APIMagazine2> call, Throwable t) {
                            probar_magazine.setVisibility(View.GONE);

                        }
                    });
                }
            });
        } else {
            probar_magazine.setVisibility(View.GONE);
        }
    }

    //umur
    private int getAge(String birthDate) {
        Calendar today = Calendar.getInstance();
        Calendar birthDay = Calendar.getInstance();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(birthDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        birthDay.setTime(date);

        // Throws IllegalArgumentException for a birth date after now.
        if (birthDay.after(today)) {
            throw new IllegalArgumentException("Can't be born in the future");
        }

        int year1 = today.get(Calendar.YEAR);
        int year2 = birthDay.get(Calendar.YEAR);
        int age = year1 - year2;

        int month1 = today.get(Calendar.DAY_OF_YEAR);
        int month2 = birthDay.get(Calendar.DAY_OF_YEAR);

        // Subtracts a year when this year's birthday has not been reached. That is the case when
        // its day of year is more than 3 days ahead, or its month is later, or it falls later in
        // the same month. Someone born 30 calendar years ago whose birthday is next month gets 29.
        if (month2 - month1 > 3 || birthDay.get(Calendar.MONTH) > today.get(Calendar.MONTH) ||
                (birthDay.get(Calendar.MONTH) == today.get(Calendar.MONTH) && birthDay.get(Calendar.DATE) > today.get(Calendar.DATE))) {
            age--;
        }
        return age;
    }

    /**
     * Estimates reading time from the article's word count, drives probar_time with an Hourglass
     * timer and awards the read once both the timer and the scroll condition are met. For example,
     * 500 words at the default 0.08 gives a count_text of 40, so the timer runs 40000 ms and the
     * bar's max is 40000.
     */
    private void removeTagHtml(String content) {
        final int count_text;
        //progresbar
        probar_time.setVisibility(View.VISIBLE);
        Animation animationc = AnimationUtils.loadAnimation(this, R.anim.anim_fade_in);
        probar_time.startAnimation(animationc);

        // The dot does not match a newline, so this only strips tags that open and close on the
        // same line.
        String content1 = content.replaceAll("<(.*?)\\>", " ");//Removes all items in brackets
        // Strips a tag that is still open at the end of a line, from the '<' to the newline.
        content1 = content1.replaceAll("<(.*?)\\\n", " ");//Must be undeneath
        // Strips everything up to the first remaining '>', which catches the tail of a tag that
        // wrapped onto the next line.
        content1 = content1.replaceFirst("(.*?)\\>", " ");//Removes any connected item to the last bracket
        content1 = content1.replaceAll("&nbsp;", " ");
        content1 = content1.replaceAll("&amp;", " ");
        // A non-positive setting falls back to 0.08 seconds per word. A value that is not numeric
        // makes parseDouble throw here.
        if (Double.parseDouble(QTSHelp.getprogram_min_terms(this)) <= 0) {
            // The cast truncates, so very short texts can give 0. For example, 10 words times 0.08
            // is 0.8, which becomes 0, and both the timer and the bar max are then 0 ms. A leading
            // space in content1 adds one empty token to the count.
            count_text = (int) (content1.split("\\s+").length * 0.08);
        } else {
            count_text = (int) (content1.split("\\s+").length * Double.parseDouble(QTSHelp.getprogram_min_terms(this)));
        }
        Log.e("count text", count_text + " - " + QTSHelp.getprogram_min_terms(this));
        probar_time.setProgress(0);
        probar_time.setMax((count_text * 1000));

        //Time
        hourglass = new Hourglass(count_text * 1000, 100) {

            @Override
            public void onTimerTick(long timeRemaining) {
                if (checkNestScroll) {
                    probar_time.setProgress(probar_time.getProgress() + 100);
                } else {
                    // Without checkNestScroll the bar stalls just past 95%. With a max of 40000 it
                    // stops adding once the progress passes 38000, ending at 38100.
                    if (probar_time.getProgress() <= ((probar_time.getMax() * 95) / 100))
                        probar_time.setProgress(probar_time.getProgress() + 100);
                }
            }

            @Override
            public void onTimerFinish() {
                // checkTime is set even when the scroll condition is not met, so the read can
                // still be credited from outside this callback.
                checkTime = true;
                if (checkNestScroll) {
                    probar_time.setProgress(count_text * 1000);
                    // checkShow makes the reward run at most once per page.
                    if (checkNestScroll && !checkShow) {
                        checkShow = true;
                        if (QTSHelp.getcheckUser(ReadPage.this)) {
                            // Both branches increment the counter identically.
                            if (QTSHelp.getCountArticleInt(ReadPage.this) <= 0) {
                                QTSHelp.setCountArticleInt(ReadPage.this, (QTSHelp.getCountArticleInt(ReadPage.this) + 1));
                            } else {
                                QTSHelp.setCountArticleInt(ReadPage.this, (QTSHelp.getCountArticleInt(ReadPage.this) + 1));
                            }
                            plusKoin2();
                        } else {
                            // Show Coins
                            animationFlip();
                            // Together with the call above, animationFlip runs three times, at 0,
                            // 250 and 500 ms.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    animationFlip();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            animationFlip();
                                        }
                                    }, 250);
                                }
                            }, 250);

                            if (QTSHelp.getCountArticleInt(ReadPage.this) <= 0) {
                                //Convertion coins
                                QTSHelp.setCountArticleInt(ReadPage.this, (QTSHelp.getCountArticleInt(ReadPage.this) + 1));
                            } else {
                                //Convertion coins
                                QTSHelp.setCountArticleInt(ReadPage.this, (QTSHelp.getCountArticleInt(ReadPage.this) + 1));
                            }
                            // The plus-coins banner for users who are not logged in is only shown
                            // when checkFirstArticle is false.
                            if (!checkFirstArticle) {
                                rl_plus_coin_not_login.setVisibility(View.VISIBLE);
                                rl_animation_plus_coins_not_login.startAnimation(aminToptoBottom);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        rl_animation_plus_coins_not_login.setVisibility(View.VISIBLE);
                                    }
                                }, 300);
                            }

                        }
                    }
                }

            }
        };
        hourglass.startTimer();

        // If the reader has not scrolled yet (checkFirstScroll is false), the timer is paused and
        // checkPause is set. This happens after 3 s normally, or after 15 s when checkrl_follow is
        // true.
        if (!checkrl_follow)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!checkFirstScroll) {
                        hourglass.pauseTimer();
                        checkPause = true;
                    }

                }
            }, 3000);
        else
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!checkFirstScroll) {
                        hourglass.pauseTimer();
                        checkPause = true;
                    }

                }
            }, 15000);

    }

}
