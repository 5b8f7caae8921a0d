package com.talnora.liputan6.android.ui.coachmark;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talnora.liputan6.android.R;

/**
 * Written from its callers (ArticleSectionContainerFragment: built with the activity in
 * setupViews, show() after the drawer toggle is set up, dismiss() when a drawer opens and on
 * pause): a one-time hint at the top left (the menu button) saying the channel menu opens there.
 * It shows once per install: the first show() marks it shown in the coach mark preferences file.
 */
public class DrawerCoachMark {

  private static final String PREFERENCES = "coach_mark_preferences";
  private static final String KEY_SHOWN = "drawer_coach_mark_shown";

  private final Activity activity;
  private PopupWindow popup;

  public DrawerCoachMark(Activity activity) {
    this.activity = activity;
  }

  public final void show() {
    if (activity == null || activity.isFinishing() || popup != null) {
      return;
    }
    final SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    if (preferences.getBoolean(KEY_SHOWN, false)) {
      return;
    }
    TextView hint = new TextView(activity);
    hint.setText(R.string.coach_mark_drawer);
    hint.setTextColor(ContextCompat.getColor(activity, R.color.white));
    hint.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
    hint.setPadding(padding, padding, padding, padding);
    hint.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    popup = new PopupWindow(hint, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    final View anchor = activity.getWindow().getDecorView();
    // The window may not be attached yet when setupViews runs: shown once it is.
    anchor.post(new Runnable() {
      @Override
      public void run() {
        if (popup != null && !activity.isFinishing() && anchor.getWindowToken() != null) {
          int top = (int) (56 * activity.getResources().getDisplayMetrics().density);
          popup.showAtLocation(anchor, Gravity.TOP | Gravity.START, 0, top);
          preferences.edit().putBoolean(KEY_SHOWN, true).apply();
        }
      }
    });
  }

  public final void dismiss() {
    if (popup != null) {
      if (popup.isShowing()) {
        popup.dismiss();
      }
      popup = null;
    }
  }
}
