/*
 * Shows a walkthrough screen that leads into category selection and passes along the tutorial
 * lists and launch flags it was given. onCreate sizes the logo from the screen width, reads the
 * app version and both tutorial lists from the intent, and wires two buttons. The next button
 * always opens SelectCategory with the flags copied over. The back button, shown only when a
 * "register" extra is present, either routes on to a push detail, quick news or Home, or just
 * closes. Analytics screen-view and impression events are sent on every onCreate, and the back key
 * does nothing.
 */
package com.talnora.liputan6.android.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.TutorialData;

import java.util.ArrayList;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.activities.Home;

public class StartSelectCategory extends AppCompatActivity {
    /**
     * Screen size in pixels, filled at the start of onCreate before the logo is sized from it.
     */
    int wwidth,height;
    /**
     * Stays null if the package lookup fails. The back button then compares a non-null stored
     * version against null, which counts as a mismatch and sends it down the routing path.
     */
    String  currentVersion;
    /**
     * Start as empty lists, but the extras read below can set them to null, so later code checks
     * for null as well as size.
     */
    private ArrayList<TutorialData> arrTutorial=new ArrayList<TutorialData>();
    private ArrayList<TutorialData> arrTutorialToolTip=new ArrayList<TutorialData>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_select_category);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        height = dm.heightPixels;
        wwidth = dm.widthPixels;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            currentVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        // If the intent has no extras, b is null and the NPE is caught, so both lists keep their
        // empty defaults. If only the main key is missing, arrTutorial becomes null and the size
        // log throws, also caught.
        try {
            Bundle b = getIntent().getExtras();
            arrTutorial=(ArrayList<TutorialData>) b.getSerializable("data_tutorial");
            arrTutorialToolTip=(ArrayList<TutorialData>) b.getSerializable("data_tutorial_tooltip");
            Log.e("size tutorial",arrTutorial.size()+" - "+arrTutorialToolTip.size());
        } catch (Exception e) {
            e.printStackTrace();
        }

        final TextView tvSimpan=(TextView)findViewById(R.id.tv_simpan);
        final ImageView imgLogo=(ImageView)findViewById(R.id.img_logo);
        final ImageView imgBack=(ImageView)findViewById(R.id.img_back);
        // Keeps the logo at a 1143:922 width-to-height ratio using integer maths. For example, a
        // width of 1080 gives 922*1080/1143 = 871 px. Multiplying first avoids losing precision to
        // the division.
        QTSHelp.setLayoutView(imgLogo, wwidth, 922*wwidth/1143);

        // if register => show back button
        if(getIntent().getStringExtra("register")!= null)
        {
            imgBack.setVisibility(View.VISIBLE);
        } else imgBack.setVisibility(View.GONE);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing only happens when the Insta check matches or the stored version differs
                // from the running one. Otherwise the screen just closes and shows whatever is
                // beneath it.
                if (QTSHelp.getInsta(StartSelectCategory.this).equals("Insta") || !QTSHelp.getVersion(StartSelectCategory.this).equals(currentVersion)) {
                    Intent i=new Intent(StartSelectCategory.this,Home.class);
                    i.putExtra("showNot", "showNot");
                    // Together with NEW_TASK, this makes Home the root of a fresh task and drops
                    // the earlier activities.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Both lists are forwarded only when the main list has entries. The tooltip
                    // list goes along even if it is empty or null.
                    if(arrTutorial!=null&&arrTutorial.size()>0){
                        i.putExtra("data_tutorial",arrTutorial);
                        i.putExtra("data_tutorial_tooltip",arrTutorialToolTip);
                    }

                    i.putExtra("show_category", "show_category");

                    if(getIntent()!= null && getIntent().getStringExtra("homepage")!= null && getIntent().getStringExtra("homepage").length() > 0)
                    {
                        i.putExtra("homepage", "homepage");
                    }
                    if(getIntent()!= null && getIntent().getStringExtra("setting")!= null && getIntent().getStringExtra("setting").length() > 0)
                    {
                        i.putExtra("setting", "setting");
                    }

                    // Priority is push detail, then quick news, then Home. Intent i is used only
                    // in the last case, and finish() runs after every branch.
                    if(getIntent()!= null && getIntent().getStringExtra("pushNoti")!= null && getIntent().getStringExtra("pushNoti").length() > 0)
                    {
                        starDetail();
                    } else if(startQuickNewsCheck()) {
                        // An empty type opens quick news without the coin count.
                        startQuickNews("");
                    } else {
                        startActivity(i);
                    }
                    finish();
                }
                else
                    finish();
            }
        });

        tvSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // analytic
                try {
                    Tracker t = ((AnalyticsApplication) StartSelectCategory.this.getApplication()).getDefaultTracker();

                    t.send(new HitBuilders.EventBuilder()
                            .setCategory("selanjutnya")
                            .setAction("click")
                            .setLabel("personalization::walkthrough")
                            .build());

                    Log.e("track 26/05: ", "selanjutnya --- click --- personalization::walkthrough");
                } catch (Exception err) {
                    err.printStackTrace();
                }

                // Built fresh on every tap. The same CLEAR_TASK and NEW_TASK pair makes
                // SelectCategory the new task root.
                Intent intent = new Intent(StartSelectCategory.this, SelectCategory.class);
                intent.putExtra("showNot","showNot");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if(arrTutorial!=null&&arrTutorial.size()>0){
                    intent.putExtra("data_tutorial",arrTutorial);
                    intent.putExtra("data_tutorial_tooltip",arrTutorialToolTip);
                }

                if(getIntent()!= null && getIntent().getStringExtra("pushNoti")!= null && getIntent().getStringExtra("pushNoti").length() > 0)
                {
                    intent.putExtra("pushNoti", "pushNoti");
                }
                if(getIntent()!= null && getIntent().getStringExtra("homepage")!= null && getIntent().getStringExtra("homepage").length() > 0)
                {
                    intent.putExtra("homepage", "homepage");
                }
                if(getIntent()!= null && getIntent().getStringExtra("setting")!= null && getIntent().getStringExtra("setting").length() > 0)
                {
                    intent.putExtra("setting", "setting");
                }
                // Quick news is not started here: SelectCategory carries the quick news id and the
                // coin count and starts it once the categories are saved.
                if(startQuickNewsCheck()) {
                    intent.putExtra("quicknews", getIntent().getStringExtra("quicknews"));
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                    // The coin count is read from the stored profile at tap time and passed as a
                    // string.
                    intent.putExtra("coin_register", "" + QTSHelp.getarrProfile(StartSelectCategory.this).getCoins());
                }
                startActivity(intent);
            }
        });

        // analytic
        try {
            // A failure here, such as the application not being an AnalyticsApplication, is only
            // logged and does not stop the screen.
            Tracker t = ((AnalyticsApplication) getApplication()).getDefaultTracker();
            t.setScreenName("[personalization] - walkthrough");
            t.send(new HitBuilders.ScreenViewBuilder().build());

            Log.e("track 26/05: ", "[personalization] - walkthrough");
        } catch (Exception err) {
            err.printStackTrace();
        }
        try {
            Tracker t = ((AnalyticsApplication) getApplication()).getDefaultTracker();

            t.send(new HitBuilders.EventBuilder()
                    .setCategory("selanjutnya")
                    .setAction("impression")
                    .setLabel("personalization::walkthrough")
                    .build());

            Log.e("track 26/05: ", "selanjutnya --- impression --- personalization::walkthrough");
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * True only when the quicknews extra exists and is non-empty.
     */
    private boolean startQuickNewsCheck () {
        if (getIntent()!= null && getIntent().getStringExtra("quicknews")!= null && getIntent().getStringExtra("quicknews").length() > 0)
            return true;
        else return false;
    }
    /**
     * Repeats the quicknews check so it is harmless to call on its own, and does nothing when the
     * extra is absent.
     */
    private void startQuickNews (String mType /* non-empty => also pass the profile's coins */) {
        if (getIntent()!= null && getIntent().getStringExtra("quicknews")!= null && getIntent().getStringExtra("quicknews").length() > 0)
        {
            if (mType.length() > 0)
                startActivity(new Intent(StartSelectCategory.this, PushQuickNew.class).putExtra("id", getIntent().getStringExtra("id")).putExtra("coin_register", "" + QTSHelp.getarrProfile(StartSelectCategory.this).getCoins()));
            else
                startActivity(new Intent(StartSelectCategory.this, PushQuickNew.class).putExtra("id", getIntent().getStringExtra("id")));
        }
    }

    /**
     * Chooses between Stories and ReadPage using static state in QTSConstrains that this class
     * never sets.
     */
    private void starDetail() {
        if (QTSConstrains.checkNotiStories) {
            Intent intent = new Intent(this, Stories.class);
            intent.putExtra("pushNoti", "pushNoti");
            intent.putExtra("id_stories", QTSConstrains.id_Stories);
            // Only a flag is added here; the comment id itself is not passed to Stories.
            if (QTSConstrains.id_Comment_Stories != 0) {
                intent.putExtra("Comment", "Comment");
            }
            startActivity(intent);
            // Reset only after starting Stories, so a later push detail opens ReadPage instead.
            // The ReadPage branch leaves the static state as it is.
            QTSConstrains.checkNotiStories = false;

        } else {

            Intent in = new Intent(this, ReadPage.class);
            in.putExtra("data", QTSConstrains.datum);
            in.putExtra("pushNoti", "pushNoti");
            startActivity(in);
            // Sets the slide animation for the ReadPage transition only; Stories opens with the
            // default animation.
            overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
        }
    }

    // back is disabled on this screen
    @Override
    public void onBackPressed() {
    }
}
