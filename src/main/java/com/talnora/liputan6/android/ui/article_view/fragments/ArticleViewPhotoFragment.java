/*
 * Shows a photo article: tapping the header image opens the full-screen photo viewer at index 0,
 * and each further image in the article is added below as a row with its caption that opens the
 * viewer at its own index.
 */
package com.talnora.liputan6.android.ui.article_view.fragments;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.etc.AndroidUtils;
import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.models.Image;
import com.talnora.liputan6.android.ui.photo_view.activities.PhotoViewContainerActivity;

import java.util.List;

public class ArticleViewPhotoFragment extends ArticleViewBaseFragment {

    LinearLayout articleContentLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.article_view_photo_fragment;
    }

    @Override
    protected void bindArticle() {
        super.bindArticle();
        final Article article = controller.getArticle();
        articleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoViewContainerActivity.startWithArticle(getActivity(), controller.getArticle(), 0);
            }
        });

        // The first image is the header; the rest are listed below it
        if (article.getImageList().size() > 1) {
            articleContentLayout.setVisibility(View.VISIBLE);
            List<Image> images = controller.getArticle().getImageList();
            int count = images.size();
            for (int i = 1; i < count; i++) {
                // A final copy of i lets each listener keep its own index; for an article with
                // three images, rows are built for indices 1 and 2.
                final int index = i;
                Image image = images.get(index);
                View view = View.inflate(getContext(), R.layout.populer_image_item, null);
                SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.related_item_image);
                TextView caption = (TextView) view.findViewById(R.id.caption);

                imageView.setImageURI(Uri.parse(image.url));
                imageView.setContentDescription(image.description);
                // Big portrait images get 500dp of height and others 200dp, converted to pixels
                // for the screen density before the row is added.
                int dp = AndroidUtils.isBigPortrait(image.url) ? 500 : 200;
                imageView.getLayoutParams().height = AndroidUtils.dpToPx(getContext(), dp);

                caption.setText(image.description);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The article is read from the controller at click time, not taken from
                        // the local captured when binding.
                        PhotoViewContainerActivity.startWithArticle(getActivity(), controller.getArticle(), index);
                    }
                });

                articleContentLayout.addView(view);
            }
        }
    }
}
