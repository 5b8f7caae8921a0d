/*
 * Runs a tutorial overlay that shows one tooltip step at a time over a sample headline row and
 * header. onCreate reads the header and the tutorial list from the launching intent, sizes a
 * background block and fills the headline row from the shared QTSConstrains.arrData_Headline list.
 * initUI then binds each step's texts to the tutorial entry with the matching name and shows the
 * first step that has an entry. Each step's button moves to the next present step in a fixed
 * order; when no later step exists, the activity sets result 1344, finishes and plays a slide-out
 * animation. One second after creation, QTSHelp.setToolTipHome is called with true.
 */
package com.talnora.liputan6.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.appbar.AppBarLayout;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.TutorialData;
import com.talnora.liputan6.android.model.header_terkini.APIHeader_Terkini;

import java.util.ArrayList;

/**
 * All state lives in fields: view references bound in initUI, the screen size from getWidthHeight,
 * and the step indices filled while scanning the tutorial list.
 */
public class ToolTipHome extends BaseActivity{
    /**
     * Containers for the tooltip steps; the show methods toggle their visibility so that one step
     * is on screen at a time.
     */
    RelativeLayout view_topbar, view_bookmark, view_bottom_dashboard, view_bottom_home, view_bottom_trending, view_bottom_story, view_bottom_akun;
    /**
     * Per-step buttons; each gets its label from getTutorialButton in initUI and a click listener
     * that advances to the next present step.
     */
    TextView tv_mengerti_top_bar, tv_mengerti_botom_bar, tv_mengerti_bookmark, tv_mengerti_trending, tv_mengerti_botom_bar_home, tv_mengerti_botom_bar_trending, tv_mengerti_botom_bar_story, tv_mengerti_botom_bar_akun;
    TextView tv_description_top, tv_description_bookmark, tv_description_trending, tv_description_home, tv_description_trendingbar, tv_description_dashboard, tv_description_story, tv_description_akun;
    TextView tv_title_top, tv_title_bookmark, tv_title_trending, tv_title_home, tv_title_trendingbar, tv_title_dashboard, tv_title_story, tv_title_akun;
    /**
     * Parts of the bookmark step: showBookMark makes them visible and hideBookmark hides them
     * again.
     */
    View view_2_1, view_2_2, view_2_3, view_2_4, view_2_5, view_2_7;
    /**
     * The view_3_ group belongs to the breaking-news step (showTrending and hideTrending); view_bg
     * is sized separately in onCreate.
     */
    View view_3_1, view_3_2, view_3_3, view_3_4, view_3_5, view_bg;
    ImageView img_breakingnew;
    RelativeLayout rl_menge_bookmark, rl_menge_trending;
    AppCompatImageView img_book_mark;
    /**
     * Pixel size of the default display, filled by getWidthHeight; it must run before view_bg is
     * sized, because that sizing reads wwidth.
     */
    int height, wwidth;
    /**
     * True only when the headline at index 0 is marked breaking; when it is false, showTrending
     * switches the breaking-news icon to the lite drawable.
     */
    boolean checkTrending = false;
    /**
     * posi is the headline index used by setDataList, which sets it to 0. The others hold the
     * index in arrTutorialToolTip of each step's entry, or -1 when the step is absent. If a name
     * appears twice, the later index wins because the loop overwrites it.
     */
    int posi = -1, posiTop = -1, posiBookmark = -1, posiBreakingNew = -1, posiHome = -1, posiTrending = -1, posiDashboard = -1, posiStory = -1, posiAkun = -1;

    /**
     * Header payload read from the "reponseData" extra; getDataHeader uses it to fill or hide the
     * header.
     */
    APIHeader_Terkini apiHeader_terkini;
    /**
     * Starts empty, so if reading the extras throws before the list is replaced, initUI's loop
     * runs zero times and the screen closes at once.
     */
    private ArrayList<TutorialData> arrTutorialToolTip = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById call in this class.
        setContentView(R.layout.activity_tool_tip_home);
        getWidthHeight();
        // The Handler is bound to the main looper, so the runnable runs on the UI thread. Nothing
        // removes it, so it still runs if the activity finishes within that second.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                QTSHelp.setToolTipHome(ToolTipHome.this, true);
            }
        }, 1000);
        // If the extras are missing, the exception skips the rest of this block and
        // arrTutorialToolTip keeps its empty list, so every posi stays -1 and the screen closes.
        // getDataHeader catches its own failures, so a bad header does not stop the tutorial list
        // from loading.
        try{
            // A null extras bundle throws here; the surrounding catch then skips both reads.
            Bundle extras = getIntent().getExtras();
            apiHeader_terkini = (APIHeader_Terkini) extras.getSerializable("reponseData");
            getDataHeader(apiHeader_terkini);
            // The i <= 0 test means only the first headline can set the flag. For example,
            // headlines [not breaking, breaking] leave checkTrending false.
            for(int i = 0 ; i <= QTSConstrains.arrData_Headline.size()-1; i++) {
                if(QTSConstrains.arrData_Headline.get(i).getBreaking() && i <= 0) {
                    checkTrending = true;
                }
            }
            // Unchecked cast of the tutorial list; its entries drive every step index set in
            // initUI.
            arrTutorialToolTip = (ArrayList<TutorialData>) extras.getSerializable("data_tutorial_tooltip");
        } catch (Exception e) {
            e.printStackTrace();
        }
        view_bg = findViewById(R.id.view_bg);
        // The extra defaults to 0 when absent, and in that case the background block is hidden.
        if(getIntent().getIntExtra("size_headline",0) > 0) {
            // A logged-in user with at least one liked category gets a taller block. For a screen
            // 1080 px wide at 480 dpi, the width is 1080 - 30 = 1050 px, and the height is 540 +
            // 339 = 879 px, or 540 + 18 = 558 px otherwise.
            if(QTSHelp.getcheckUser(ToolTipHome.this) && QTSConstrains.arrProfile.getLikedCategories().size() > 0) {
                QTSHelp.setLayoutView(view_bg,wwidth-dpToPixel(10, ToolTipHome.this), (wwidth/2) + dpToPixel(113, ToolTipHome.this));
            }else {
                QTSHelp.setLayoutView(view_bg,wwidth-dpToPixel(10, ToolTipHome.this), (wwidth/2) + dpToPixel(6, ToolTipHome.this));
            }
        }else {
            view_bg.setVisibility(View.GONE);
        }
        // Fills the headline row first; initUI then binds the tooltips and shows the first step,
        // and may finish the activity at once if no step is present.
        setDataList();
        initUI();
    }

    /**
     * Scales by densityDpi / 160 and truncates toward zero. For example, 10 dp at 420 dpi gives
     * 26.25, which becomes 26 px.
     */
    private int dpToPixel(float dp, Context context) {
        return (int) (dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the tooltips are shown
    }

    private void getWidthHeight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Reads the metrics of the default display in pixels; both values depend on the
        // orientation at creation time.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        wwidth = displaymetrics.widthPixels;
    }

    private void initUI() {
        view_3_1 = findViewById(R.id.view_3_1);
        view_3_2 = findViewById(R.id.view_3_2);
        view_3_3 = findViewById(R.id.view_3_3);
        view_3_4 = findViewById(R.id.view_3_4);
        view_3_5 = findViewById(R.id.view_3_5);
        rl_menge_trending = findViewById(R.id.rl_menge_trending);
        img_breakingnew = findViewById(R.id.img_breakingnew);
        view_2_7 = findViewById(R.id.view_2_7);
        view_2_1 = findViewById(R.id.view_2_1);
        view_2_2 = findViewById(R.id.view_2_2);
        view_2_3 = findViewById(R.id.view_2_3);
        view_2_4 = findViewById(R.id.view_2_4);
        view_2_5 = findViewById(R.id.view_2_5);
        rl_menge_bookmark = findViewById(R.id.rl_menge_bookmark);
        img_book_mark = findViewById(R.id.img_book_mark);
        view_topbar = findViewById(R.id.view_topbar);
        view_bookmark = findViewById(R.id.view_bookmark);
        view_bottom_dashboard = findViewById(R.id.view_bottom_dashboard);
        view_bottom_home = findViewById(R.id.view_bottom_home);
        view_bottom_trending = findViewById(R.id.view_bottom_trending);
        view_bottom_story = findViewById(R.id.view_bottom_story);
        view_bottom_akun = findViewById(R.id.view_bottom_akun);


        tv_mengerti_top_bar = findViewById(R.id.tv_mengerti_top_bar);
        tv_mengerti_botom_bar = findViewById(R.id.tv_mengerti_botom_bar);
        tv_mengerti_bookmark = findViewById(R.id.tv_mengerti_bookmark);
        tv_mengerti_trending = findViewById(R.id.tv_mengerti_trending);
        tv_mengerti_botom_bar_home = findViewById(R.id.tv_mengerti_botom_bar_home);
        tv_mengerti_botom_bar_trending = findViewById(R.id.tv_mengerti_botom_bar_trending);
        tv_mengerti_botom_bar_story = findViewById(R.id.tv_mengerti_botom_bar_story);
        tv_mengerti_botom_bar_akun = findViewById(R.id.tv_mengerti_botom_bar_akun);

        tv_description_top = findViewById(R.id.tv_description_top);
        tv_title_top = findViewById(R.id.tv_title_top);

        tv_title_bookmark = findViewById(R.id.tv_title_bookmark);
        tv_description_bookmark = findViewById(R.id.tv_description_bookmark);


        tv_title_trending = findViewById(R.id.tv_title_trending);
        tv_description_trending = findViewById(R.id.tv_description_trending);

        tv_description_home = findViewById(R.id.tv_description_home);
        tv_title_home = findViewById(R.id.tv_title_home);

        tv_description_trendingbar = findViewById(R.id.tv_description_trendingbar);
        tv_title_trendingbar = findViewById(R.id.tv_title_trendingbar);

        tv_description_dashboard = findViewById(R.id.tv_description_dashboard);
        tv_title_dashboard = findViewById(R.id.tv_title_dashboard);

        tv_description_story = findViewById(R.id.tv_description_story);
        tv_title_story = findViewById(R.id.tv_title_story);

        tv_description_akun = findViewById(R.id.tv_description_akun);
        tv_title_akun = findViewById(R.id.tv_title_akun);

        // Names are lowercased before the exact comparison, so "Home" and "HOME" both match
        // "home". Entries with other names are ignored, and each step keeps -1 when no entry
        // matches.
        for (int i=0; i<=arrTutorialToolTip.size()-1; i++) {
            if (arrTutorialToolTip.get(i).getTutorialName().toLowerCase().equals("home")){
                tv_mengerti_botom_bar_home.setText(arrTutorialToolTip.get(i).getTutorialButton());
                tv_title_home.setText(arrTutorialToolTip.get(i).getTutorialTitle());
                tv_description_home.setText(arrTutorialToolTip.get(i).getTutorialDescription());
                posiHome = i;
            }
            if (arrTutorialToolTip.get(i).getTutorialName().toLowerCase().equals("trending")){
                tv_mengerti_botom_bar_trending.setText(arrTutorialToolTip.get(i).getTutorialButton());
                tv_title_trendingbar.setText(arrTutorialToolTip.get(i).getTutorialTitle());
                tv_description_trendingbar.setText(arrTutorialToolTip.get(i).getTutorialDescription());
                posiTrending = i;
            }
            if (arrTutorialToolTip.get(i).getTutorialName().toLowerCase().equals("dashboard")){
                tv_mengerti_botom_bar.setText(arrTutorialToolTip.get(i).getTutorialButton());
                tv_title_dashboard.setText(arrTutorialToolTip.get(i).getTutorialTitle());
                tv_description_dashboard.setText(arrTutorialToolTip.get(i).getTutorialDescription());
                posiDashboard = i;
            }
            if (arrTutorialToolTip.get(i).getTutorialName().toLowerCase().equals("visual story")){
                tv_mengerti_botom_bar_story.setText(arrTutorialToolTip.get(i).getTutorialButton());
                tv_title_story.setText(arrTutorialToolTip.get(i).getTutorialTitle());
                tv_description_story.setText(arrTutorialToolTip.get(i).getTutorialDescription());
                posiStory = i;
            }
            if (arrTutorialToolTip.get(i).getTutorialName().toLowerCase().equals("akun")){
                tv_mengerti_botom_bar_akun.setText(arrTutorialToolTip.get(i).getTutorialButton());
                tv_title_akun.setText(arrTutorialToolTip.get(i).getTutorialTitle());
                tv_description_akun.setText(arrTutorialToolTip.get(i).getTutorialDescription());
                posiAkun = i;
            }
            if (arrTutorialToolTip.get(i).getTutorialName().toLowerCase().equals("jelajah")){
                tv_mengerti_top_bar.setText(arrTutorialToolTip.get(i).getTutorialButton());
                tv_title_top.setText(arrTutorialToolTip.get(i).getTutorialTitle());
                tv_description_top.setText(arrTutorialToolTip.get(i).getTutorialDescription());
                posiTop = i;
            }
            if (arrTutorialToolTip.get(i).getTutorialName().toLowerCase().equals("bookmark-list")){
                tv_mengerti_bookmark.setText(arrTutorialToolTip.get(i).getTutorialButton());
                tv_title_bookmark.setText(arrTutorialToolTip.get(i).getTutorialTitle());
                tv_description_bookmark.setText(arrTutorialToolTip.get(i).getTutorialDescription());
                posiBookmark = i;
            }
            if (arrTutorialToolTip.get(i).getTutorialName().toLowerCase().equals("breaking news")){
                tv_mengerti_trending.setText(arrTutorialToolTip.get(i).getTutorialButton());
                tv_title_trending.setText(arrTutorialToolTip.get(i).getTutorialTitle());
                tv_description_trending.setText(arrTutorialToolTip.get(i).getTutorialDescription());
                posiBreakingNew = i;
            }
        }
        // Button of the breaking-news step; the next step is chosen starting from home. Only the
        // finishing branch hides the breaking-news group itself.
        tv_mengerti_trending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(posiHome > -1) {
                    showBottomHome();
                }else if(posiTrending > -1) {
                    showBottomTrending();
                }else if(posiDashboard > -1) {
                    showBottomDashboard();
                }else if(posiStory > -1) {
                    showBottomStory();
                }else if(posiAkun > -1) {
                    showBottomAkun();
                }else {
                    hideTrending();
                    setResult(1344);
                    finish();
                    overridePendingTransition(R.anim.slide_right_out, R.anim.slide_right_out);
                }
            }
        });
        // Bookmark step: its group is hidden first, then the order resumes at breaking news.
        tv_mengerti_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideBookmark();
                if(posiBreakingNew > -1) {
                    showTrending();
                }else if(posiHome > -1) {
                    showBottomHome();
                }else if(posiTrending > -1) {
                    showBottomTrending();
                }else if(posiDashboard > -1) {
                    showBottomDashboard();
                }else if(posiStory > -1) {
                    showBottomStory();
                }else if(posiAkun > -1) {
                    showBottomAkun();
                }else {
                    setResult(1344);
                    finish();
                    overridePendingTransition(R.anim.slide_right_out, R.anim.slide_right_out);
                }
            }
        });
        // Top-bar step, the first in the order; after it, every later step is a candidate in turn.
        tv_mengerti_top_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTop();
                if (posiBookmark > -1) {
                    showBookMark();
                }else  if(posiBreakingNew > -1) {
                    showTrending();
                }else if(posiHome > -1) {
                    showBottomHome();
                }else if(posiTrending > -1) {
                    showBottomTrending();
                }else if(posiDashboard > -1) {
                    showBottomDashboard();
                }else if(posiStory > -1) {
                    showBottomStory();
                }else if(posiAkun > -1) {
                    showBottomAkun();
                }else {
                    setResult(1344);
                    finish();
                    overridePendingTransition(R.anim.slide_right_out, R.anim.slide_right_out);
                }
            }
        });
        // Home step; each showBottom method hides the other bottom views, so the view only has to
        // be hidden explicitly when the activity finishes.
        tv_mengerti_botom_bar_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(posiTrending > -1) {
                    showBottomTrending();
                } else if(posiDashboard > -1) {
                    showBottomDashboard();
                } else if(posiStory > -1) {
                    showBottomStory();
                } else if(posiAkun > -1) {
                    showBottomAkun();
                } else {
                    view_bottom_home.setVisibility(View.GONE);
                    setResult(1344);
                    finish();
                    overridePendingTransition(R.anim.slide_right_out, R.anim.slide_right_out);
                }
            }
        });
        // Trending step; the remaining candidates are dashboard, story and akun.
        tv_mengerti_botom_bar_trending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(posiDashboard > -1) {
                    showBottomDashboard();
                } else if(posiStory > -1) {
                    showBottomStory();
                } else if(posiAkun > -1) {
                    showBottomAkun();
                } else {
                    view_bottom_trending.setVisibility(View.GONE);
                    setResult(1344);
                    finish();
                    overridePendingTransition(R.anim.slide_right_out, R.anim.slide_right_out);
                }
            }
        });
        // Dashboard step; the remaining candidates are story and akun.
        tv_mengerti_botom_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(posiStory > -1) {
                    showBottomStory();
                } else if(posiAkun > -1) {
                    showBottomAkun();
                } else {
                    view_bottom_dashboard.setVisibility(View.GONE);
                    setResult(1344);
                    finish();
                    overridePendingTransition(R.anim.slide_right_out, R.anim.slide_right_out);
                }
            }
        });
        // Story step; only akun can follow it.
        tv_mengerti_botom_bar_story.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(posiAkun > -1) {
                    showBottomAkun();
                } else {
                    view_bottom_story.setVisibility(View.GONE);
                    setResult(1344);
                    finish();
                    overridePendingTransition(R.anim.slide_right_out, R.anim.slide_right_out);
                }
            }
        });
        // Akun is the last step in the order, so its button always finishes.
        tv_mengerti_botom_bar_akun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(1344);
                finish();
                overridePendingTransition(R.anim.slide_right_out, R.anim.slide_right_out);
            }
        });
        // Steps run in a fixed order: jelajah (top bar), bookmark-list, breaking news, home,
        // trending, dashboard, visual story, akun. The first step that has a tutorial entry is
        // shown here; with no entries, the screen closes with result 1344.
        if (posiTop > -1) {
            showTop();
        }else if (posiBookmark > -1) {
            showBookMark();
        }else  if(posiBreakingNew > -1) {
            showTrending();
        }else if(posiHome > -1) {
            showBottomHome();
        }else if(posiTrending > -1) {
            showBottomTrending();
        }else if(posiDashboard > -1) {
            showBottomDashboard();
        }else if(posiStory > -1) {
            showBottomStory();
        }else if(posiAkun > -1) {
            showBottomAkun();
        }else {
            setResult(1344);
            finish();
            overridePendingTransition(R.anim.slide_right_out, R.anim.slide_right_out);
        }
    }

    /**
     * Shows only the top-bar tooltip and hides the bookmark container and the dashboard bottom
     * view.
     */
    private void showTop() {
        view_topbar.setVisibility(View.VISIBLE);
        view_bookmark.setVisibility(View.GONE);
        view_bottom_dashboard.setVisibility(View.GONE);
    }

    /**
     * view_bookmark is shared by the bookmark and breaking-news steps; which of the two groups is
     * visible inside it decides which step is shown.
     */
    private void showBookMark() {
        view_topbar.setVisibility(View.GONE);
        view_bookmark.setVisibility(View.VISIBLE);
        view_bottom_dashboard.setVisibility(View.GONE);
        hideTrending();
        view_2_1.setVisibility(View.VISIBLE);
        view_2_2.setVisibility(View.VISIBLE);
        view_2_3.setVisibility(View.VISIBLE);
        view_2_4.setVisibility(View.VISIBLE);
        view_2_5.setVisibility(View.VISIBLE);
        view_2_7.setVisibility(View.VISIBLE);
        rl_menge_bookmark.setVisibility(View.VISIBLE);
        img_book_mark.setVisibility(View.VISIBLE);
    }

    /**
     * Reuses the view_bookmark container, hides the bookmark group and reveals the breaking-news
     * group.
     */
    private void showTrending() {
        view_topbar.setVisibility(View.GONE);
        view_bookmark.setVisibility(View.VISIBLE);
        view_bottom_dashboard.setVisibility(View.GONE);
        hideBookmark();
        Log.e("checkTrending",checkTrending+"---");
        // The icon is switched only in this direction, so once it is set to the lite drawable it
        // stays that way while the activity lives.
        if(!checkTrending) {
            img_breakingnew.setImageResource(R.drawable.ic_breakingnews_lite);
        }
        view_3_1.setVisibility(View.VISIBLE);
        view_3_2.setVisibility(View.VISIBLE);
        view_3_3.setVisibility(View.VISIBLE);
        view_3_4.setVisibility(View.VISIBLE);
        view_3_5.setVisibility(View.VISIBLE);
        rl_menge_trending.setVisibility(View.VISIBLE);
        img_breakingnew.setVisibility(View.VISIBLE);
    }

    /**
     * Each showBottom method makes exactly one of the five bottom views visible and hides the
     * top-bar and bookmark containers.
     */
    private void showBottomHome() {
        view_topbar.setVisibility(View.GONE);
        view_bookmark.setVisibility(View.GONE);
        view_bottom_home.setVisibility(View.VISIBLE);
        view_bottom_trending.setVisibility(View.GONE);
        view_bottom_dashboard.setVisibility(View.GONE);
        view_bottom_story.setVisibility(View.GONE);
        view_bottom_akun.setVisibility(View.GONE);
    }

    private void showBottomTrending() {
        view_topbar.setVisibility(View.GONE);
        view_bookmark.setVisibility(View.GONE);
        view_bottom_home.setVisibility(View.GONE);
        view_bottom_trending.setVisibility(View.VISIBLE);
        view_bottom_dashboard.setVisibility(View.GONE);
        view_bottom_story.setVisibility(View.GONE);
        view_bottom_akun.setVisibility(View.GONE);
    }

    private void showBottomDashboard() {
        view_topbar.setVisibility(View.GONE);
        view_bookmark.setVisibility(View.GONE);
        view_bottom_home.setVisibility(View.GONE);
        view_bottom_trending.setVisibility(View.GONE);
        view_bottom_dashboard.setVisibility(View.VISIBLE);
        view_bottom_story.setVisibility(View.GONE);
        view_bottom_akun.setVisibility(View.GONE);
    }

    private void showBottomStory() {
        view_topbar.setVisibility(View.GONE);
        view_bookmark.setVisibility(View.GONE);
        view_bottom_home.setVisibility(View.GONE);
        view_bottom_trending.setVisibility(View.GONE);
        view_bottom_dashboard.setVisibility(View.GONE);
        view_bottom_story.setVisibility(View.VISIBLE);
        view_bottom_akun.setVisibility(View.GONE);
    }

    private void showBottomAkun() {
        view_topbar.setVisibility(View.GONE);
        view_bookmark.setVisibility(View.GONE);
        view_bottom_home.setVisibility(View.GONE);
        view_bottom_trending.setVisibility(View.GONE);
        view_bottom_dashboard.setVisibility(View.GONE);
        view_bottom_story.setVisibility(View.GONE);
        view_bottom_akun.setVisibility(View.VISIBLE);
    }

    /**
     * Hides only the top bar; the next show method decides what appears after it.
     */
    private void hideTop () {
        view_topbar.setVisibility(View.GONE);
    }

    /**
     * Counterpart of the visibility changes in showTrending; showBookMark calls it so that the two
     * groups never show together.
     */
    private void hideTrending() {
        view_3_1.setVisibility(View.GONE);
        view_3_2.setVisibility(View.GONE);
        view_3_3.setVisibility(View.GONE);
        view_3_4.setVisibility(View.GONE);
        view_3_5.setVisibility(View.GONE);
        rl_menge_trending.setVisibility(View.GONE);
        img_breakingnew.setVisibility(View.GONE);
    }

    /**
     * Counterpart of showBookMark; used by showTrending and by the bookmark button before it
     * advances.
     */
    private void hideBookmark() {
        view_2_1.setVisibility(View.GONE);
        view_2_2.setVisibility(View.GONE);
        view_2_3.setVisibility(View.GONE);
        view_2_4.setVisibility(View.GONE);
        view_2_5.setVisibility(View.GONE);
        view_2_7.setVisibility(View.GONE);
        rl_menge_bookmark.setVisibility(View.GONE);
        img_book_mark.setVisibility(View.GONE);
    }

    /**
     * Header text comes from the first item of the first inner list; if either list is empty, the
     * exception is caught here and rl_header keeps its layout visibility. A null header hides both
     * the header row and the whole app bar.
     */
    private void getDataHeader(APIHeader_Terkini apiHeader_terkini) {
        try {
            AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbarlayout);
            RelativeLayout rl_header = (RelativeLayout) findViewById(R.id.rl_header);
            AppCompatTextView tv_title_header = (AppCompatTextView) findViewById(R.id.tv_title_header);
            if (apiHeader_terkini != null) {
                tv_title_header.setText(apiHeader_terkini.getData().get(0).get(0).getHeadlineContent());
                rl_header.setVisibility(View.VISIBLE);
            } else {
                rl_header.setVisibility(View.GONE);
                appBarLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the sample headline row from the first element of QTSConstrains.arrData_Headline and
     * does nothing when that list is empty. Sizes come from QTSConstrains.wwidth, not this
     * activity's wwidth.
     */
    private void setDataList() {

        // Set in the first photo pass; they record which crop ratios exist, so the second pass can
        // prefer 1:1, then 3:2, then 2:1, then cover.
        boolean check3x2 = false, check2x1 = false, check1x1 = false;
        TextView tv_time = (TextView) findViewById(R.id.tv_time);
        TextView title = (TextView) findViewById(R.id.title);
        ImageView image = (ImageView) findViewById(R.id.image);
        RelativeLayout rl_image = (RelativeLayout) findViewById(R.id.rl_image);
        ImageView img_trending = (ImageView) findViewById(R.id.img_trending);
        img_trending = (ImageView) findViewById(R.id.img_trending);
        RelativeLayout rl_image2 = (RelativeLayout) findViewById(R.id.rl_image2);
        ImageView img_type = (ImageView) findViewById(R.id.img_type);
        // Local variable that hides the field of the same name; initUI later binds the field to
        // the same view id.
        ImageView img_breakingnew = (ImageView) findViewById(R.id.img_breakingnew);

        posi=0;
        if(QTSConstrains.arrData_Headline.size() > 0) {
            Datum dList = QTSConstrains.arrData_Headline.get(posi);

            // fromHtml decodes one level of entities, then the replace calls drop backslashes and
            // one more level of &amp;. For example, "A &amp;amp; B" becomes "A &amp; B", then "A &
            // B".
            title.setText(Html.fromHtml(dList.getTitle()).toString().replace("\\","").replace("&amp;","&"));
            // Exact, case-sensitive match on the type name; any other value hides the type badge.
            switch (dList.getType().getTypeName()){
                case "Photo" :
                    img_type.setVisibility(View.VISIBLE);
                    img_type.setImageResource(R.drawable.type_photo);
                    break;
                case "Video":
                    img_type.setVisibility(View.VISIBLE);
                    img_type.setImageResource(R.drawable.type_video);
                    break;
                default:
                    img_type.setVisibility(View.GONE);
            }

            // The first pass skips 9:16 photos and only records which of the other ratios are
            // present.
            for(int i = 0 ; i <= dList.getPhotos().size()-1; i++) {
                if(!dList.getPhotos().get(i).getPhotoRatio().equals("9:16")) {
                    if (dList.getPhotos().get(i).getPhotoRatio().equals("3:2")) {
                        check3x2 = true;
                    } else if (dList.getPhotos().get(i).getPhotoRatio().equals("2:1")) {
                        check2x1 = true;
                    } else if (dList.getPhotos().get(i).getPhotoRatio().equals("1:1")) {
                        check1x1 = true;
                    }
                }
            }
            // Both containers start as squares of 2/9 of the width; for example, a width of 1080
            // gives 2160 / 9 = 240 px.
            setLayoutView(rl_image, QTSConstrains.wwidth*2/9, QTSConstrains.wwidth*2/9);
            setLayoutView(rl_image2, QTSConstrains.wwidth*2/9, QTSConstrains.wwidth*2/9);
            // The second pass applies the same centre-cropped square in every branch; the
            // preference flags only decide whether a branch runs. For example, photos [2:1, 3:2]
            // set check3x2, so the 2:1 branch is skipped and the 3:2 branch runs. With only 9:16
            // photos, image keeps its layout size.
            for(int i = 0 ; i <= dList.getPhotos().size()-1; i++) {
                if(dList.getPhotos().get(i).getPhotoRatio().equals("1:1")) {
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    setLayoutView(image, QTSConstrains.wwidth*2/9, QTSConstrains.wwidth*2/9);
                    setLayoutView(rl_image2, QTSConstrains.wwidth*2/9, QTSConstrains.wwidth*2/9);
                } else if(dList.getPhotos().get(i).getPhotoRatio().equals("3:2") && !check1x1) {
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    setLayoutView(image, QTSConstrains.wwidth*2/9, QTSConstrains.wwidth*2/9);
                    setLayoutView(rl_image2, QTSConstrains.wwidth*2/9, QTSConstrains.wwidth*2/9);
                }else if(dList.getPhotos().get(i).getPhotoRatio().equals("2:1") && !check1x1 && !check3x2) {
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    setLayoutView(image, QTSConstrains.wwidth*2/9, QTSConstrains.wwidth*2/9);
                    setLayoutView(rl_image2, QTSConstrains.wwidth*2/9, QTSConstrains.wwidth*2/9);
                }else if(dList.getPhotos().get(i).getPhotoRatio().equals("cover") && (!check1x1 && !check3x2 && !check2x1)) {
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    setLayoutView(image, QTSConstrains.wwidth*2/9, QTSConstrains.wwidth*2/9);
                    setLayoutView(rl_image2, QTSConstrains.wwidth*2/9, QTSConstrains.wwidth*2/9);
                }
            }
        }
    }

    /**
     * Changes the existing LayoutParams in place without requestLayout; this takes effect here
     * because every call happens in onCreate, before the first layout pass.
     */
    private void setLayoutView(View v, int w, int h){
        v.getLayoutParams().width = w;
        v.getLayoutParams().height = h;
    }
}
