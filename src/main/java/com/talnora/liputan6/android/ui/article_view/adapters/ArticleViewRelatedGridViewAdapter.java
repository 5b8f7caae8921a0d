/*
 * Supplies related-article cells to a grid. Views are reused through a ViewHolder kept in the
 * view's tag. Each cell shows the article's title and thumbnail. It also shows a photo count,
 * visible only when the article reports one, and a play icon, visible only for videos.
 */
package com.talnora.liputan6.android.ui.article_view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.entity.Article;

import java.lang.ref.WeakReference;
import java.util.List;

public class ArticleViewRelatedGridViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Only a weak reference to the context is kept. The constructor dereferences it immediately to
     * get the inflater, which is then held strongly.
     */
    private WeakReference<Context> contextRef;
    private List<Article> articles;

    public ArticleViewRelatedGridViewAdapter(Context context, List<Article> articles) {
        contextRef = new WeakReference<>(context);
        inflater = (LayoutInflater) contextRef.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.articles = articles;
    }

    @Override
    public int getCount() {
        // Assumes a non-null list. A null list would throw here.
        return articles.size();
    }

    @Override
    public Object getItem(int i) {
        return getArticle(i);
    }

    public final Article getArticle(int i) {
        return articles.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0, so ids can't tell items apart.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new view is inflated and tagged with its holder only when no recycled view is offered.
        // Otherwise the holder comes from the tag, skipping the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_article_related_gridview, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Article article = getArticle(i);
        holder.articleRelatedTitle.setText(article.getTitle());
        holder.articleRelatedImage.setImageURI(article.getThumbnailUrl());
        // The count text is always set from the photos list size, and the next line then decides
        // whether it is shown.
        holder.articleRelatedPhotoCount.setText(String.valueOf(article.getPhotos().size()));
        holder.articleRelatedPhotoCount.setVisibility(article.hasPhotoCount() ? View.VISIBLE : View.GONE);
        holder.articleRelatedPlayIcon.setVisibility(article.isVideo() ? View.VISIBLE : View.GONE);

        return convertView;
    }

    /**
     * Holds the cell's views, which are filled by ButterKnife.inject via the matching view
     * injector.
     */
    class ViewHolder {

        SimpleDraweeView articleRelatedImage;
        ImageView articleRelatedPlayIcon;
        TextView articleRelatedTitle;
        TextView articleRelatedPhotoCount;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
