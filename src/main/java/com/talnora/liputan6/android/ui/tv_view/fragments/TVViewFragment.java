/*
 * Lets the user open one of three TV streams. initComponents builds the TvStreamController, and
 * initData asks it to fetch streams, so initComponents must run first. Results arrive as EventBus
 * events on the main thread and switch between the loading and streaming layouts. The bus
 * registration made in setupViews is undone in releaseResources. Each channel button hands the
 * controller's stream to playStream, which opens VideoViewActivity.
 */
package com.talnora.liputan6.android.ui.tv_view.fragments;

import android.content.Intent;
import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.talnora.liputan6.android.R;

import com.talnora.liputan6.android.controllers.TvStreamController;
import com.talnora.liputan6.android.etc.AndroidUtils;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.models.TvStream;
import com.talnora.liputan6.android.ui.common.BaseFragment;
import com.talnora.liputan6.android.ui.videoview.activity.VideoViewActivity;

import de.greenrobot.event.EventBus;

public class TVViewFragment extends BaseFragment {

    // bound by TVViewFragment$$ViewInjector
	Toolbar toolbar;
    ViewGroup streamingLayout;
    ViewGroup loadingLayout;

    TvStreamController streamController;

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_tv_view;
    }

    @Override
    protected final void setupViews() {
		// The menu is enabled and the toolbar installed as the support action bar only when a
		// toolbar is bound. The cast requires the host to be an AppCompatActivity.
		if (toolbar != null) {
			setHasOptionsMenu(true);
			toolbar.setLogo(AndroidUtils.getPrimaryIcon(getContext()));
			toolbar.setTitle(R.string.tv_stream);

			((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
			getActionBarCompat().setDisplayHomeAsUpEnabled(true);
		}

        // register eventbus
        EventBus.getDefault().register(this);
    }

    @Override
    protected final void releaseResources() {
        super.releaseResources();

        // clean up eventbus
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected final void initData() {
        // If streams are already held, the loading view stays hidden and the current content
        // remains while fetchStreams refreshes. Otherwise loading is shown until an event arrives.
        if (!streamController.hasStreams()) {
            showLoading();
        }
        streamController.fetchStreams();
    }

    @Override
    protected final void initComponents() {
        streamController = new TvStreamController(getContext());
    }   

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				getActivity().finish();
				break;
		}
		// Returns true for every item, so the event counts as handled even for ids other than
		// home.
		return true;
	}

    public void onEventMainThread(final BusEvents.OnReceiveTvStreamList event) {
        if (AndroidUtils.isActivityActive(getActivity())) {
            setStreamingVisible(true);
        }
    }

    public void onEventMainThread(final BusEvents.OnApiFailure event) {
        final int errorCode = event.getErrorCode();
        // Only failures with error code -10 are handled, and only while AndroidUtils reports the
        // activity active. For example, a -10 failure while streams are held hides the loading
        // view and shows no Snackbar. With no streams, an indefinite Snackbar offers a retry that
        // shows loading again and refetches.
        if (errorCode == -10 && AndroidUtils.isActivityActive(getActivity())) {
            setStreamingVisible(false);
            if (!streamController.hasStreams()) {
                Snackbar.make(getView(), R.string.tv_error, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.tv_retry, new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                showLoading();
                                streamController.fetchStreams();
                            }
                        })
                        .show();
            }
        }
    }

    public final void playSctv() {
        playStream(streamController.getSctvStream());
    }

	public final void playIndosiar() {
		playStream(streamController.getIndosiarStream());
	}

    public final void playOChannel() {
        playStream(streamController.getOchannelStream());
    }

    private void playStream(final TvStream stream) {
        // A stream counts only if it is non-null and has a non-empty URL. Otherwise a short error
        // toast replaces opening the player.
        final boolean isStreamSet = stream != null && !TextUtils.isEmpty(stream.getUrl());
        if (isStreamSet) {
            final String streamUrl = stream.getUrl();
            final Intent intent = new Intent(getContext(), VideoViewActivity.class);
            // NO_HISTORY keeps the player off the back stack once it is left, SINGLE_TOP reuses it
            // if it is already on top, and EXCLUDE_FROM_RECENTS keeps it out of the recent tasks
            // list.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.putExtra("bktc", stream.getSlug());
            intent.putExtra("bkhu", streamUrl);
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), R.string.tv_error, Toast.LENGTH_SHORT).show();
        }
    }

    final void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        streamingLayout.setVisibility(View.GONE);
    }

    /**
     * Always hides the loading layout but only ever shows the streaming layout. Passing false
     * leaves the streaming layout as it was, so after showLoading both layouts end up hidden.
     */
    private void setStreamingVisible(final boolean visible) {
        loadingLayout.setVisibility(View.GONE);
        if (visible) {
            streamingLayout.setVisibility(View.VISIBLE);
        }
    }
}
