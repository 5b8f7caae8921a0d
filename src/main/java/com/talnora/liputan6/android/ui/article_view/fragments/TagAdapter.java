/*
 * Shows an article's tags in a RecyclerView, one name per row, and turns a tap on a row into the
 * start of the tag result screen. setTags copies the given list into the adapter's own list, which
 * getItemCount and onBindViewHolder read by position. Each bind sets a fresh click listener
 * holding that row's tag, so a recycled row opens the tag it now shows. The host fragment supplies
 * the activity for the intent and starts it.
 */
package com.talnora.liputan6.android.ui.article_view.fragments;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.models.Tag;
import com.talnora.liputan6.android.ui.tag_result.activities.TagResultActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Written from its caller (ArticleViewBaseFragment: {@code new TagAdapter(this)}, {@code setTags(article.getTags())},
 * the horizontal {@code tag_list}): the article's tags, one name each; a tap opens the tag's articles
 * (TagResultActivity, with the tag name and slug its fragment reads).
 */
class TagAdapter extends RecyclerView.Adapter<TagAdapter.ViewHolder> {

    private final ArticleViewBaseFragment fragment;
    /**
     * Owned by the adapter: setTags copies the caller's elements into it, so later changes to the
     * caller's list are not seen here.
     */
    private final List<Tag> tags = new ArrayList<>();

    TagAdapter(ArticleViewBaseFragment fragment) {
        this.fragment = fragment;
    }

    /** A null list shows no tags. */
    void setTags(List<Tag> tags) {
        this.tags.clear();
        if (tags != null) {
            this.tags.addAll(tags);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Tag tag = tags.get(position);
        holder.tagName.setText(tag.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment may be detached when the tap arrives; with no activity there is no
                // context for the intent, so the tap is dropped.
                if (fragment.getActivity() == null) {
                    return;
                }
                Intent intent = new Intent(fragment.getActivity(), TagResultActivity.class);
                intent.putExtra("com.talnora.liputan6.android.bundle_tag_name", tag.getName());
                intent.putExtra("com.talnora.liputan6.android.bundle_tag_slug", tag.getSlug());
                fragment.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tagName;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so each bind only sets the text.
            tagName = (TextView) itemView.findViewById(R.id.article_tag_name);
        }
    }
}
