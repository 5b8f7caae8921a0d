/*
 * View holder for the smart-topic row at the top of the raw article list. It binds its views on
 * construction and sends a signal to a subject shared with the adapter whenever the row is tapped,
 * so the adapter can expose taps as one stream.
 */
package com.talnora.liputan6.android.ui.article_list.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import rx.subjects.PublishSubject;

public class ArticleListRawAdapter$SmartTopicViewHolder extends RecyclerView.ViewHolder {
        TextView topicName;
        TextView topicType;
        TextView topicDescription;
        SimpleDraweeView avatarView;

        public ArticleListRawAdapter$SmartTopicViewHolder(View view, final PublishSubject<Void> clickSubject) {
            super(view);

            // Must run before any binding, since it fills the four fields used by the adapter.
            ButterKnife.inject(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The subject carries no data; subscribers learn only that the row was tapped.
                    clickSubject.onNext((Void)null);
                }
            });
        }
}
