/*
 * Hosts an ArticleViewContainerFragment and passes it the launching intent's extras plus flags
 * that describe how the screen was opened. For a deep link URI, the URI and a section id of -4 are
 * added. For an ACTION_VIEW or notification-open action, a from_external_source flag is added. On
 * back, the fragment first gets a chance to step back through its own history. Only if it can't
 * does the activity fall back to default back handling, and in the notification case it rebuilds
 * the parent task stack.
 */
package com.talnora.liputan6.android.ui.article_view.activities;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.ui.article_view.fragments.ArticleViewContainerFragment;
import com.talnora.liputan6.android.ui.common.BaseActivity;

public class ArticleViewContainerActivity extends BaseActivity {

    private ArticleViewContainerFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_article_view);

        // Passes this activity to the AppsFlyer SDK's sendDeepLinkData call.
        AppsFlyerLib.getInstance().sendDeepLinkData(this);

        fragment = new ArticleViewContainerFragment();
        // Starts from a fresh Bundle when there are no extras, so the puts below always have a
        // target.
        Bundle bundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        if (hasIntentData()) {
            // Opened through a URI (deep link): pass the URI on together with a default section id
            bundle.putString("com.talnora.liputan6.android.bundle_key_uri", getIntent().getDataString());
            bundle.putInt("com.talnora.liputan6.android.bundle_key_current_section_id", -4);
        }
        String intentAction = getIntent().getAction();
        // The empty check guards against a null action before the string comparisons.
        if (!TextUtils.isEmpty(intentAction) && (intentAction.equals(Intent.ACTION_VIEW)
                || intentAction.equals("com.talnora.liputan6.android.FROM_NOTIFICATION_ACTION_OPEN"))) {
            bundle.putBoolean("from_external_source", true);
        }
        fragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // Leaves the activity only when there is no attached fragment or when restoreFromHistory
        // reports that it had nothing to go back to.
        if (fragment == null || fragment.isDetached() ||
                !fragment.restoreFromHistory()) {
            super.onBackPressed();

            Intent upIntent = NavUtils.getParentActivityIntent(this);
            boolean comingFromNotificationAction = false;
            if (getIntent().getAction() != null) {
                comingFromNotificationAction = getIntent().getAction()
                        .equals("com.talnora.liputan6.android.FROM_NOTIFICATION_ACTION_OPEN");
            }

            // When opened from a notification action, starts the parent activity with its parent
            // stack built, so back navigation continues inside the app.
            if (comingFromNotificationAction) {
                TaskStackBuilder.create(this)
                        .addNextIntentWithParentStack(upIntent)
                        .startActivities();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * True when the launch extras carry section id -5 or the intent has a data URI. A missing
     * extra defaults to -1, which counts as false.
     */
    public final boolean isFromExternalSource() {
        return getIntent().getIntExtra("com.talnora.liputan6.android.bundle_key_current_section_id",
                -1) == -5 || hasIntentData();
    }

    private boolean hasIntentData() {
        return getIntent().getData() != null;
    }

}
