package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.storage.HistoryStorage
import com.talnora.liputan6.android.etc.ArticleUtil
import rx.Observable
import rx.Scheduler

/**
 * Written from its callers (InteractorComponent.hasArticleBeenRead(), handed by service/PublishingMessagingService
 * to viewModel/NotificationViewModel): whether the article a link names is in the reader's history (HistoryExists
 * over the stored history); false for a link naming no article.
 */
class HasArticleBeenRead(private val historyStorage: HistoryStorage,
                         private val uiScheduler: Scheduler) {

    fun execute(link: String): Observable<Boolean> =
            historyStorage.getHistory(ArticleUtil.getArticleId(link).toLong())
                    .map(HistoryExists)
                    .observeOn(uiScheduler)
}
