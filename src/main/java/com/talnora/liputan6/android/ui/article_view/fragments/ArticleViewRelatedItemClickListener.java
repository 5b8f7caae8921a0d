/*
 * Opens a related article when a grid item is tapped. It takes the tapped article from the
 * fragment's relatedAdapter and bundles the current article's related ids with the tapped id. It
 * then either posts that bundle on the EventBus, when the host activity came from an external
 * source, or starts a new container activity with it. It finally records the click with a 1-based
 * position.
 */
package com.talnora.liputan6.android.ui.article_view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talnora.liputan6.android.entity.Article;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.ui.article_view.activities.ArticleViewContainerActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

class ArticleViewRelatedItemClickListener implements AdapterView.OnItemClickListener {
    final ArticleViewBaseFragment fragment;

    ArticleViewRelatedItemClickListener(ArticleViewBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Article tappedArticle = fragment.relatedAdapter.getArticle(position);

        // The id is narrowed to int to fit the bundle's int extra.
        int tappedArticleId = (int) tappedArticle.getId();
        ArrayList<Integer> ids = fragment.controller.getArticle().getParsedRelatedIds();

        Bundle extras = new Bundle();
        extras.putIntegerArrayList("com.talnora.liputan6.android.bundle_key_related_article_ids", ids);
        extras.putInt("com.talnora.liputan6.android.bundle_key_current_article_id", tappedArticleId);
        // The section id is sent as the fixed value -5 alongside the two article keys.
        extras.putInt("com.talnora.liputan6.android.bundle_key_current_section_id", -5);

        // The host is cast to ArticleViewContainerActivity, so this listener only works inside
        // that activity.
        if (((ArticleViewContainerActivity) fragment.getActivity()).isFromExternalSource()) {
            BusEvents.OnRelatedArticleOpened eventRelatedArticleOpened =
                new BusEvents.OnRelatedArticleOpened();
            eventRelatedArticleOpened.setBundle(extras);

            EventBus.getDefault().post(eventRelatedArticleOpened);
        } else {
            Intent startIntent = new Intent(fragment.getActivity(), ArticleViewContainerActivity.class);
            startIntent.putExtras(extras);

            fragment.startActivity(startIntent);
        }

        // One is added to the 0-based grid index, so the first tile is reported as position 1.
        fragment.trackRelatedArticleClick(tappedArticle, position + 1);
    }
}
