/*
 * Shows an article whose content is a video. The base fragment binds the common parts; this
 * fragment adds the short description, shows the video badge and makes a tap on the header image
 * start the article's first video in VideoViewActivity.
 */
package com.talnora.liputan6.android.ui.article_view.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.models.Video;
import com.talnora.liputan6.android.ui.videoview.activity.VideoViewActivity;

public class ArticleViewVideoFragment extends ArticleViewBaseFragment {

    ImageView videoBadge;
    TextView shortDescription;

    /**
     * Builds the playback intent. It is kept out of recents and history and is not started again
     * when it is already on top. The video channel key goes under "bktc", then either the embedded
     * video id under "bkevi" or the plain URL under "bkhu". The article must have a first video,
     * since getFirstVideo's result is used without a null check.
     */
    static void startVideo(ArticleViewVideoFragment fragment) {
        Intent intent = new Intent(fragment.getContext(), VideoViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("bktc", com.talnora.liputan6.android.constant.TvChannel.VIDEO.getKey());
        Video firstVideo = fragment.controller.getArticle().getFirstVideo();
        if (firstVideo.isEmbedded()) {
            intent.putExtra("bkevi", firstVideo.getEmbeddedVideoId());
        } else {
            intent.putExtra("bkhu", firstVideo.getUrl());
        }
        fragment.startActivity(intent);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_article_view_video;
    }

    @Override
    protected final void setupViews() {
        super.setupViews();
        // The click listener is set in setupViews, before any article is bound; startVideo reads
        // the article only when the tap happens.
        articleImageView.setOnClickListener(new StartFirstVideo(this));
        videoBadge.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void bindArticle() {
        super.bindArticle();
        Article article = controller.getArticle();
        shortDescription.setText(article.getShortDescription());
    }

    /**
     * Written from its caller (ArticleViewVideoFragment.setupViews, the header image's click listener): a tap on the
     * header starts the article's first video (ArticleViewVideoFragment.startVideo).
     */
    static final class StartFirstVideo implements View.OnClickListener {
        final ArticleViewVideoFragment fragment;

        StartFirstVideo(ArticleViewVideoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            ArticleViewVideoFragment.startVideo(fragment);
        }
    }
}
