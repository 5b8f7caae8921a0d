/*
 * Shows an in-memory list of articles, optionally led by one smart-topic row. When a topic is set
 * it takes position 0, and every article position is shifted down by one before it reaches the
 * parent adapter, which handles the article rows. Articles are only ever appended, and the topic
 * row's taps are relayed through a subject that is shared with each topic view holder it creates.
 */
package com.talnora.liputan6.android.ui.article_list.adapters;

import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.models.TopicContent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ArticleListRawAdapter extends ArticleListRecyclerViewAdapter {

    private PublishSubject<Void> clickSubject = PublishSubject.create();

    private TopicContent.Topic topic;
    private List<Article> articles = new ArrayList();

    public ArticleListRawAdapter(String searchKey) {
        super(188L, searchKey, -7);
    }

    @Override
    protected final Object getSource() {
        return articles;
    }

    @Override
    protected final int getCount() {
        return articles.size();
    }

    @Override
    public final synchronized Article getArticle(int position) {
        return articles.get(position);
    }

    @Override
    public final int getItemCount() {
        // The topic adds exactly one row to whatever the parent counts for the articles.
        return super.getItemCount() + (hasTopic() ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        if (hasTopic() && position == 0) {
            // The layout id doubles as the view type, so onCreateViewHolder can inflate it
            // directly.
            return R.layout.item_smart_topic;
        }
        else {
            return super.getItemViewType(toArticleIndex(position));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == R.layout.item_smart_topic) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            holder = new ArticleListRawAdapter$SmartTopicViewHolder(inflater.inflate(viewType, parent, false), clickSubject);
        }
        else {
            holder = super.onCreateViewHolder(parent, viewType);
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ArticleListRawAdapter$SmartTopicViewHolder) {
            // Read once into a local so all the fields below come from the same topic.
            TopicContent.Topic currentTopic = topic;
            ArticleListRawAdapter$SmartTopicViewHolder h = (ArticleListRawAdapter$SmartTopicViewHolder) holder;
            if (currentTopic != null) {
                h.topicName.setText(currentTopic.getTitle());
                h.topicDescription.setText(currentTopic.getShortDescription());

                h.topicType.setText(currentTopic.getType());

                // The holder is passed as the caller context of the image request.
                h.avatarView.setImageURI(Uri.parse(currentTopic.getImagePath()),
                        holder);
            }
        }
        else {
            // With a topic, position 3 is bound as article index 2.
            super.onBindViewHolder(holder, toArticleIndex(position));
        }
    }

    public final Observable<Void> getSmartTopicClicks() {
        return clickSubject.asObservable();
    }

    private boolean hasTopic() {
        return topic != null;
    }

    public final void setTopic(TopicContent.Topic topic) {
        this.topic = topic;

        // The parent's header is shown only when there is no topic row, so the two never appear
        // together.
        setShowHeader(!hasTopic());

        notifyDataSetChanged();
    }

    public final void addArticles(List<Article> articles) {
        // Appends without clearing, so repeated calls grow the list.
        this.articles.addAll(articles);

        notifyDataSetChanged();
    }

    // The topic row, when present, shifts the article positions by one.
    private int toArticleIndex(int position) {
        return position - (hasTopic() ? 1 : 0);
    }
}
