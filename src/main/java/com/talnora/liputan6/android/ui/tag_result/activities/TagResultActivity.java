/*
 * Opens the article list for one tag: AppsFlyer first gets the activity for deep-link reporting,
 * then a TagResultFragment receives either the intent's extras or, when the intent carries a data
 * URI, a bundle built from that tag link, and replaces whatever is in the container.
 */
package com.talnora.liputan6.android.ui.tag_result.activities;

import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.etc.ArticleUtil;
import com.talnora.liputan6.android.ui.common.BaseActivity;
import com.talnora.liputan6.android.ui.tag_result.fragments.TagResultFragment;

public class TagResultActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_result);
        AppsFlyerLib.getInstance().sendDeepLinkData(this);
        TagResultFragment articleListTagFragment = new TagResultFragment();
        Bundle args = getIntent().getExtras();
        // A data URI overrides the extras; if the link does not parse, the bundle stays empty and
        // TagResultFragment closes the screen for lack of a tag.
        if (getIntent().getData() != null) {
            args = new Bundle();
            ArticleUtil.TagInfo tagInfo = ArticleUtil.parseTagUrl(getIntent().getData().toString());
            if (tagInfo != null) {
                args.putString("com.talnora.liputan6.android.bundle_tag_name", ArticleUtil.slugToTitle(tagInfo.getSlug()));
                args.putString("com.talnora.liputan6.android.bundle_tag_slug", tagInfo.getSlug());
                if (tagInfo.getPinnedArticleId() != null) {
                    args.putLong("com.talnora.liputan6.android.bundle_tag_pinned_article_id", tagInfo.getPinnedArticleId());
                }
            }
        }
        articleListTagFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, articleListTagFragment).commit();
    }
}
