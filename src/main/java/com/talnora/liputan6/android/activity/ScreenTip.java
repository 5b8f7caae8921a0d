/*
 * Shows a swipeable walkthrough built from a serialized list of tutorial entries passed in the
 * launching intent. The list is filtered by whether QTSHelp.getInsta returns "Insta": that case
 * keeps entries marked for install, any other value keeps entries marked for update, and entries
 * marked "both" are kept either way. The filtered list then feeds the pager adapter, decides how
 * many of the ten indicator dots stay visible, and sets the label and width of the next button.
 * Page changes, skip clicks and next clicks are reported to the Google Analytics tracker from
 * AnalyticsApplication and to Firebase Analytics. Skip, next on the last page and back all set
 * result code 134 before finishing.
 */
package com.talnora.liputan6.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.fragment.Frm_Tour1;
import com.talnora.liputan6.android.fragment.Frm_Tour2;
import com.talnora.liputan6.android.fragment.Frm_Tour3;
import com.talnora.liputan6.android.fragment.Frm_Tour4;
import com.talnora.liputan6.android.fragment.Frm_Tour5;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.TutorialData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import com.talnora.liputan6.android.activities.AnalyticsApplication;

public class ScreenTip extends BaseActivity {

	TextView tv_selanjutnya;
	TextView tv_lewati;
	ViewPager vpg_screen_tip;
	/**
	 * Moves by one on each page selection: up when moving forward, down when moving back. Backward
	 * navigation events report it as their page number.
	 */
	public int positionWalkthrough;
	RelativeLayout rl_bg;
	/**
	 * The last selected page, starting at 0. onPageSelected compares it with the new position to
	 * tell the swipe direction.
	 */
	int positionNow;
	ImageView img_1, img_2, img_3, img_4, img_5, img_6, img_7, img_8, img_9, img_10;
	/**
	 * Gives day-month-year-hour-minute-second joined by hyphens. It fills event_timestamp in the
	 * Firebase events that carry one.
	 */
	SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy-HH-mm-ss");
	private FirebaseAnalytics firebaseAnalytics;

	/**
	 * The unfiltered list read from the intent extra "data_tutorial".
	 */
	private ArrayList<TutorialData> arrTutorial = new ArrayList<TutorialData>();
    /**
     * The filtered subset. It is the only list the adapter, dots, buttons and page events read.
     */
    private ArrayList<TutorialData> arrTutorialShowData = new ArrayList<TutorialData>();

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_screen_tip);

        new AnalyticsApplication();
        // Initialize Firebase Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

		// If there are no extras or the extra has the wrong type, the exception is caught and the
		// activity is asked to finish.
		try {
            arrTutorial = (ArrayList<TutorialData>) this.getIntent().getExtras().getSerializable("data_tutorial");

        }
		catch(Exception e) {

			this.finish();
			e.printStackTrace();
		}

        // The matching is case-sensitive apart from the first letter. For example, entries marked
        // "Both", "install" and "Update" give the first two on the "Insta" path and the first and
        // third otherwise. Entries keep their original order.
        if (QTSHelp.getInsta(this).equals("Insta")) {
            for (int i = 0; i <= arrTutorial.size()-1; i++){

                if (arrTutorial.get(i).getTutorialShowOn().equals("both") ||
                        arrTutorial.get(i).getTutorialShowOn().equals("Both") ||
                        arrTutorial.get(i).getTutorialShowOn().equals("install") ||
                        arrTutorial.get(i).getTutorialShowOn().equals("Install")){
                    arrTutorialShowData.add(arrTutorial.get(i));

                }
            }
        }else{
            for (int i = 0; i <= arrTutorial.size()-1; i++){

                if (arrTutorial.get(i).getTutorialShowOn().equals("both") ||
                        arrTutorial.get(i).getTutorialShowOn().equals("Both") ||
                        arrTutorial.get(i).getTutorialShowOn().equals("update") ||
                        arrTutorial.get(i).getTutorialShowOn().equals("Update")){
                    arrTutorialShowData.add(arrTutorial.get(i));

                }
            }
        }

		// Must run after the filtering, because the adapter count, dot visibility and button label
		// all depend on arrTutorialShowData's size.
		initUI();
        Log.e("arrTutorialShowData", arrTutorialShowData.size()+"---"+arrTutorial.size());

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

	}

	private void initUI() {
		// Captured once here, for the opening tutorial_begin event below.
		String formatDate = simpleDateFormat.format(new Date());

		rl_bg = (RelativeLayout)findViewById(R.id.rl_bg);
		tv_selanjutnya = (TextView)findViewById(R.id.tv_selanjutnya);
		tv_lewati = (TextView)findViewById(R.id.tv_lewati);


		vpg_screen_tip = (ViewPager)findViewById(R.id.vpg_screen_tip);

		// The adapter reads arrTutorialShowData live through getCount, so its size is the page
		// count.
		vpg_screen_tip.setAdapter(new SampleFragmentPagerAdapter2(getSupportFragmentManager()));

		img_1 = (ImageView)findViewById(R.id.img_1);
		img_2 = (ImageView)findViewById(R.id.img_2);
		img_3 = (ImageView)findViewById(R.id.img_3);
		img_4 = (ImageView)findViewById(R.id.img_4);
		img_5 = (ImageView)findViewById(R.id.img_5);
		img_6 = (ImageView)findViewById(R.id.img_6);
		img_7 = (ImageView)findViewById(R.id.img_7);
		img_8 = (ImageView)findViewById(R.id.img_8);
		img_9 = (ImageView)findViewById(R.id.img_9);
		img_10 = (ImageView)findViewById(R.id.img_10);

        // hide the page indicators beyond the number of pages (intentional fall-through)
        switch (arrTutorialShowData.size()){
            // The switch enters at the page count and falls through to the end. For example, with
            // 3 pages it enters at case 3 and hides img_4 to img_10, leaving three dots. A count
            // of 10 or more matches no case, so all ten dots stay visible.
            case 0:
                img_1.setVisibility(View.GONE);
            case 1:
                img_2.setVisibility(View.GONE);
            case 2:
                img_3.setVisibility(View.GONE);
            case 3:
                img_4.setVisibility(View.GONE);
            case 4:
                img_5.setVisibility(View.GONE);
            case 5:
                img_6.setVisibility(View.GONE);
            case 6:
                img_7.setVisibility(View.GONE);
            case 7:
                img_8.setVisibility(View.GONE);
            case 8:
                img_9.setVisibility(View.GONE);
            case 9:
                img_10.setVisibility(View.GONE);
        }

        // The page listener is registered only after the adapter, so the opening page gets no
        // onPageSelected call and its label is set here. A single page is already the last page,
        // so it shows the closing label at a wider 190dp.
        if (arrTutorialShowData.size() == 1){
            tv_selanjutnya.setText("Oke, Saya Mengerti");
            QTSHelp.setLayoutView2(tv_selanjutnya, dpToPixel(190));
        }else {
            QTSHelp.setLayoutView2(tv_selanjutnya, dpToPixel(120));
            tv_selanjutnya.setText("Selanjutnya");
        }

        // Logs the start of the tour once on open, with page_number 0 stored as an int.
        Bundle params = new Bundle();

        params.putString("screen_name", "feed-tour 1");
        params.putInt("page_number", 0);
        params.putString("event_timestamp", formatDate);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.TUTORIAL_BEGIN, params);

        Bundle paramsOpen = new Bundle();

        paramsOpen.putString("screen_name", "feed-tour 1");
        firebaseAnalytics.logEvent("open_screen", paramsOpen);

		vpg_screen_tip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
                // A fresh timestamp for each page selection.
                String formatDate = simpleDateFormat.format(new Date());


                setBackgroundCircle(position);
				// A 1-based page number, used only in the Google Analytics screen name.
				int nomor = position+1;
				Tracker mTracker = ((AnalyticsApplication) getApplication()).getDefaultTracker();
				mTracker.setScreenName("[feed-tour] - feed tour - " + nomor);
				mTracker.send(new HitBuilders.ScreenViewBuilder().build());
				Log.e("09/1 track", "[feed-tour] - feed tour - " + nomor);

				// On the last page, the button switches to the closing label. tutorial_complete is
				// logged with the page count as the screen suffix: with 4 pages, selecting
				// position 3 logs "feed-tour 4" and page_number "4".
				if (position == (arrTutorialShowData.size()-1)) {
					tv_selanjutnya.setText("Oke, Saya Mengerti");
					QTSHelp.setLayoutView2(tv_selanjutnya, dpToPixel(160));

                    Bundle params = new Bundle();
                    params.putString("screen_name", "feed-tour "+arrTutorialShowData.size());
                    params.putString("page_number", position+1+"");
                    params.putString("event_timestamp", formatDate);
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.TUTORIAL_COMPLETE, params);

				} else {
					QTSHelp.setLayoutView2(tv_selanjutnya, dpToPixel(120));
					tv_selanjutnya.setText("Selanjutnya");

                    // Returning to the first page logs tutorial_begin again as "feed-tour 0", plus
                    // open_screen as "feed-tour 1".
                    if (position == 0) {
                        //tutorial_begin
                        Bundle params = new Bundle();
                        params.putString("screen_name", "feed-tour "+position);
                        params.putString("page_number", String.valueOf(position));
                        params.putString("event_timestamp", formatDate);
                        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.TUTORIAL_BEGIN, params);

                        Bundle paramsOpen = new Bundle();

                        paramsOpen.putString("screen_name", "feed-tour "+(position+1));
                        firebaseAnalytics.logEvent("open_screen", paramsOpen);
                    }
                }

				// Each page that is neither the first nor the last also logs tutorial_begin under
				// its 0-based position. For example, position 2 of 4 logs "feed-tour 2". With two
				// pages or fewer this never fires.
				if (position != 0 && position != (arrTutorialShowData.size()-1)) {
					//tutorial_begin
					Bundle params = new Bundle();
					params.putString("screen_name", "feed-tour "+position);
					params.putString("page_number", String.valueOf(position));
					params.putString("event_timestamp", formatDate);
					firebaseAnalytics.logEvent(FirebaseAnalytics.Event.TUTORIAL_BEGIN, params);
				}

				// navigation screen action
				if (positionNow < position) {
					Log.d("SCREEN WALKTHROUGH", "LEFT");
					positionWalkthrough++;

					Bundle params = new Bundle();
					params.putString("screen_name", "feed-tour - " + position);
					params.putInt("page_number", position);
					params.putString("navigation_type", "swipe left");
					params.putString("event_timestamp", formatDate);
					firebaseAnalytics.logEvent("navigation", params);


				} else {

					Bundle params = new Bundle();
					params.putString("screen_name", "feed-tour - " + positionWalkthrough);
					params.putInt("page_number",positionWalkthrough);
					params.putString("navigation_type", "swipe right");
					params.putString("event_timestamp", formatDate);
					firebaseAnalytics.logEvent("navigation", params);

					if(position != 0){
						Bundle paramsOpen = new Bundle();
						paramsOpen.putString("screen_name", "feed-tour - " + (positionWalkthrough-1));
						firebaseAnalytics.logEvent("open_screen", paramsOpen);
					}

					positionWalkthrough--;
				}

				// Saved so the next selection can be compared against it.
				positionNow = position;

			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});


		tv_lewati.setOnClickListener(new View.OnClickListener() {

			// Formatted again on each click, so every skip event carries the click time.
			String formatDate = simpleDateFormat.format(new Date());


			@Override
			public void onClick(View v) {
				// setResult and finish only ask the activity to close, so the tracking calls after
				// them still run in this click.
				formatDate = simpleDateFormat.format(new Date());
				setResult(134);
				finish();

				// Get tracker.
				Tracker t = ((AnalyticsApplication) getApplication()).getDefaultTracker();
				// Build and send an Event.
				t.send(new HitBuilders.EventBuilder().setCategory("feed-tour").setAction("click").setLabel("feed-tour::skip").build());


				Bundle params = new Bundle();
				// getCurrentItem is 0-based, so skipping from the first page logs "feed-tour 0",
				// unlike the 1-based Google Analytics screen names.
				params.putString("screen_name", "feed-tour " + vpg_screen_tip.getCurrentItem());
				params.putString("page_number", String.valueOf(vpg_screen_tip.getCurrentItem()));
				params.putString("event_timestamp", formatDate);
				firebaseAnalytics.logEvent("tutorial_skip", params);

                Bundle paramsOpen = new Bundle();

                paramsOpen.putString("screen_name", "feed-tour "+vpg_screen_tip.getCurrentItem());
                firebaseAnalytics.logEvent("open_screen", paramsOpen);


				Log.e("08/1 track", "feed-tour click feed-tour::skip");


			}
		});

		tv_selanjutnya.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Moving to the next page triggers onPageSelected and all of its events. On the
				// last page the button closes the tour with result 134 instead. The next-click
				// event is sent in both cases.
				if (vpg_screen_tip.getCurrentItem() < (arrTutorialShowData.size()-1)) {
					vpg_screen_tip.setCurrentItem(vpg_screen_tip.getCurrentItem() + 1);
				} else {
					setResult(134);
					finish();
				}

				// Get tracker.
				Tracker t = ((AnalyticsApplication) getApplication()).getDefaultTracker();
				// Build and send an Event.
				t.send(new HitBuilders.EventBuilder().setCategory("feed-tour").setAction("click").setLabel("feed-tour::next").build());

				Log.e("08/1 track", "feed-tour click feed-tour::next");
			}
		});

		// The background layout is made visible 300 ms after setup, on the thread that created the
		// Handler.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				rl_bg.setVisibility(View.VISIBLE);
			}
		}, 300);

	}

	/**
	 * Highlights the dot for positions 0 to 9 and clears the other dots.
	 */
	private void setBackgroundCircle(int posi) {
		// Only the first five dots are handled here. Any position of 5 or more reaches default and
		// clears all five.
		switch (posi) {
			case 0:
				img_1.setImageResource(R.drawable.boder_c_tip2);
				img_2.setImageResource(R.drawable.boder_c_tip);
				img_3.setImageResource(R.drawable.boder_c_tip);
				img_4.setImageResource(R.drawable.boder_c_tip);
				img_5.setImageResource(R.drawable.boder_c_tip);
				break;
			case 1:
				img_1.setImageResource(R.drawable.boder_c_tip);
				img_2.setImageResource(R.drawable.boder_c_tip2);
				img_3.setImageResource(R.drawable.boder_c_tip);
				img_4.setImageResource(R.drawable.boder_c_tip);
				img_5.setImageResource(R.drawable.boder_c_tip);
				break;
			case 2:
				img_1.setImageResource(R.drawable.boder_c_tip);
				img_2.setImageResource(R.drawable.boder_c_tip);
				img_3.setImageResource(R.drawable.boder_c_tip2);
				img_4.setImageResource(R.drawable.boder_c_tip);
				img_5.setImageResource(R.drawable.boder_c_tip);
				break;
			case 3:
				img_1.setImageResource(R.drawable.boder_c_tip);
				img_2.setImageResource(R.drawable.boder_c_tip);
				img_3.setImageResource(R.drawable.boder_c_tip);
				img_4.setImageResource(R.drawable.boder_c_tip2);
				img_5.setImageResource(R.drawable.boder_c_tip);
				break;
			case 4:
				img_1.setImageResource(R.drawable.boder_c_tip);
				img_2.setImageResource(R.drawable.boder_c_tip);
				img_3.setImageResource(R.drawable.boder_c_tip);
				img_4.setImageResource(R.drawable.boder_c_tip);
				img_5.setImageResource(R.drawable.boder_c_tip2);
				break;
			default:
				img_1.setImageResource(R.drawable.boder_c_tip);
				img_2.setImageResource(R.drawable.boder_c_tip);
				img_3.setImageResource(R.drawable.boder_c_tip);
				img_4.setImageResource(R.drawable.boder_c_tip);
				img_5.setImageResource(R.drawable.boder_c_tip);
				break;
		}
		// Dot i+5 is highlighted when posi equals i+5. For example, posi 7 gives i = 2 and
		// highlights img_8. Positions below 5 leave all five of these dots cleared.
		ImageView[] laterDots = {img_6, img_7, img_8, img_9, img_10};
		for (int i = 0; i < laterDots.length; i++) {
			laterDots[i].setImageResource(posi == i + 5 ? R.drawable.boder_c_tip2 : R.drawable.boder_c_tip);
		}
	}

	/**
	 * Builds each page from the matching entry in arrTutorialShowData. Pages are created on demand
	 * by the state-saving FragmentStatePagerAdapter.
	 */
	public class SampleFragmentPagerAdapter2 extends FragmentStatePagerAdapter {
		public SampleFragmentPagerAdapter2(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return arrTutorialShowData.size();
		}


		@Override
		public Fragment getItem(int position) {
			// Positions 0 to 4 map to Frm_Tour1 through Frm_Tour5. Any later position reuses
			// Frm_Tour1, still filled with that position's image, title and description.
			switch (position) {
				case 0:
					return Frm_Tour1.newInstance(arrTutorialShowData.get(position).getTutorialImage(), arrTutorialShowData.get(position).getTutorialTitle(), arrTutorialShowData.get(position).getTutorialDescription());
				case 1:
					return Frm_Tour2.newInstance(arrTutorialShowData.get(position).getTutorialImage(), arrTutorialShowData.get(position).getTutorialTitle(), arrTutorialShowData.get(position).getTutorialDescription());
				case 2:
					return Frm_Tour3.newInstance(arrTutorialShowData.get(position).getTutorialImage(), arrTutorialShowData.get(position).getTutorialTitle(), arrTutorialShowData.get(position).getTutorialDescription());
				case 3:
					return Frm_Tour4.newInstance(arrTutorialShowData.get(position).getTutorialImage(), arrTutorialShowData.get(position).getTutorialTitle(), arrTutorialShowData.get(position).getTutorialDescription());
				case 4:
					return Frm_Tour5.newInstance(arrTutorialShowData.get(position).getTutorialImage(), arrTutorialShowData.get(position).getTutorialTitle(), arrTutorialShowData.get(position).getTutorialDescription());
				default:
					return Frm_Tour1.newInstance(arrTutorialShowData.get(position).getTutorialImage(), arrTutorialShowData.get(position).getTutorialTitle(), arrTutorialShowData.get(position).getTutorialDescription());
			}
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Every page gets a blank title.
			return " ";
		}


	}

	@Override
	public void onBackPressed() {
		// Back returns the same result code as skip and finishing the tour.
		setResult(134);
		finish();
	}

	private int dpToPixel(float dp) {
		// Scales by densityDpi/160 and truncates to an int. For example, 120dp at 480 dpi gives
		// 120 × 3 = 360 px.
		return (int) (dp * (this.getResources().getDisplayMetrics().densityDpi / 160.0f));
	}

}
