/*
 * Sets the activity_tv_view layout as this screen's content, then puts a newly created
 * TvStreamFragment into its container view and commits the transaction so that fragment fills the
 * screen.
 */
package com.talnora.liputan6.android.ui.tv_view.activities;

import android.os.Bundle;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.ui.common.BaseActivity;
import com.talnora.liputan6.android.ui.tv.fragment.TvStreamFragment;

public class TVViewActivity extends BaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_view);

        getSupportFragmentManager().beginTransaction().replace(R.id.container, new TvStreamFragment()).commit();
    }
}
