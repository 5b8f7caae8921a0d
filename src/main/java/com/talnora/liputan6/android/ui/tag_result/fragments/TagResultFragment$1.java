package com.talnora.liputan6.android.ui.tag_result.fragments;

import android.content.Intent;
import android.view.View;

import com.talnora.liputan6.android.ui.smarttopicdetail.activity.SmartTopicActivity;

import org.parceler.Parcels;

import rx.functions.Action1;

/**
 * Opens SmartTopicActivity with the controller's topic wrapped by Parcels, plus the tag name and
 * slug. The click event's value is not used.
 */
class TagResultFragment$1 implements Action1 {

    final TagResultFragment fragment;
    final View view;

    TagResultFragment$1(TagResultFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void call(Object event) {
        fragment.smartTopicTracker.trackTopicProfileTap();
        Intent intent = new Intent(view.getContext(), SmartTopicActivity.class);
        intent.putExtra("bundle_smart_topic", Parcels.wrap(fragment.getTagController().getTopic()));
        intent.putExtra("bundle_smart_topic_name", fragment.getTagController().getTag().getName());
        intent.putExtra("bundle_smart_topic_slug", fragment.getTagController().getTag().getSlug());
        fragment.startActivity(intent);
    }
}
