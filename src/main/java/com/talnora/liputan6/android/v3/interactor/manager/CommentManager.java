package com.talnora.liputan6.android.v3.interactor.manager;

import com.talnora.liputan6.android.v3.adapter.api.liputan6.CommentApiAdapter;
import com.talnora.liputan6.android.v3.adapter.preference.PreferenceAdapter;
import com.talnora.liputan6.android.v3.model.Comment;
import com.talnora.liputan6.android.v3.util.RxUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.subjects.PublishSubject;

/**
 * Written from its callers (CommentFragment, DaggerManagerFactory and its factory): the signed-in
 * user's comments.
 */
public class CommentManager {

    private CommentApiAdapter commentApiAdapter;
    private PreferenceAdapter preferenceAdapter;
    private Scheduler scheduler;
    private final PublishSubject<Void> cancellations = PublishSubject.create();

    @Inject
    public CommentManager(CommentApiAdapter commentApiAdapter,
                          PreferenceAdapter preferenceAdapter,
                          Scheduler scheduler) {
        this.commentApiAdapter = commentApiAdapter;
        this.preferenceAdapter = preferenceAdapter;
        this.scheduler = scheduler;
    }

    /**
     * Posts the comment and emits it as stored. Without a signed-in user it fails with
     * TokenNotExistsException, when the API refuses the user's token with TokenExpiredException
     * (RxUtils.preferenceTransformer). A post still running when cancel() is called ends without a
     * result.
     */
    public final Observable<Comment> postComment(int articleId, String content) {
        return commentApiAdapter.postComment(articleId, content)
                .compose(RxUtils.<Comment>preferenceTransformer(preferenceAdapter))
                .takeUntil(cancellations)
                .observeOn(scheduler);
    }

    /**
     * Cancels the posts running now.
     */
    public final void cancel() {
        cancellations.onNext(null);
    }
}
