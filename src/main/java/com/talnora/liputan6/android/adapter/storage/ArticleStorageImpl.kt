/*
 * Reads and writes articles and their tags in an SQLite database, exposing each operation as an
 * RxJava Observable that runs on the io scheduler. Reads pass a deferred source through a mapper,
 * attach each article's tags with a blocking join query, and collect the results into one list.
 * Saves compare incoming articles against the ids a source yields, then update or insert rows and
 * rebuild their tag links. Methods that take a list emit a single value with no database work when
 * the list is empty. Every operation shares the one injected database handle, and defer keeps
 * queries from running before subscription.
 */
package com.talnora.liputan6.android.adapter.storage

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.talnora.liputan6.android.entity.Article
import com.talnora.liputan6.android.entity.Tag
import com.talnora.liputan6.android.entity.toContentValues
import com.talnora.liputan6.android.table.ArticleTagTable
import com.talnora.liputan6.android.table.TagTable
import com.talnora.liputan6.android.v3.util.RxUtils
import rx.Observable
import rx.lang.kotlin.filterNotNull
import rx.schedulers.Schedulers

/**
 * Holds no state besides the database handle, so each call builds an independent stream and
 * nothing is cached between calls.
 */
class ArticleStorageImpl(internal val sqLiteDatabase: SQLiteDatabase) : ArticleStorage {
    override fun getHomeTopStories(id: Long): Observable<List<Article>> {
        // Tags are attached after mapping with one extra query per article, so a list of n
        // articles costs n tag queries on the io thread. filterNotNull drops a null source value
        // before the mapper sees it.
        return Observable.defer { HomeTopStoriesSource(sqLiteDatabase, id) }
                .filterNotNull()
                .flatMap(HomeTopStoriesMapper)
                .map { it.copy(tags = getArticleTags(id = it.id)) }
                .toList()
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.withDBErrorHandler<List<Article>>())
    }

    override fun getChannelTopStories(id: Long, categoryIds: List<Long>): Observable<List<Article>> {
        val stream =
                if (categoryIds.isEmpty())
                    // With no category ids there is nothing to select, so one empty list is
                    // emitted without querying; this branch is not composed with the DB error
                    // handler.
                    Observable.just(emptyList<Article>())
                            .subscribeOn(Schedulers.io())
                else
                    Observable.defer { ChannelTopStoriesSource(sqLiteDatabase, categoryIds, id) }
                            .filterNotNull()
                            .flatMap(ChannelTopStoriesMapper)
                            .map { it.copy(tags = getArticleTags(id = it.id)) }
                            .toList()
                            .subscribeOn(Schedulers.io())
                            .compose(RxUtils.withDBErrorHandler<List<Article>>())

        return stream
    }

    override fun getArticles(articleIds: List<Long>): Observable<List<Article>> {
        val stream =
                if (articleIds.isEmpty())
                    // Empty input emits one empty list, so subscribers still receive exactly one
                    // value.
                    Observable.just(emptyList<Article>())
                            .subscribeOn(Schedulers.io())
                else
                    Observable.defer { ArticlesSource(sqLiteDatabase, articleIds) }
                            .filterNotNull()
                            .flatMap(ArticlesMapper)
                            .map { it.copy(tags = getArticleTags(id = it.id)) }
                            .toList()
                            .subscribeOn(Schedulers.io())
                            .compose(RxUtils.withDBErrorHandler<List<Article>>())

        return stream
    }

    override fun resetHomeHeadlinePosition(): Observable<Unit> {
        return Observable.defer { ResetHomeHeadlinePositionSource(sqLiteDatabase) }
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.withDBErrorHandler<Unit>())
    }

    override fun resetChannelHeadlinePosition(categoryIds: List<Long>): Observable<Unit> {
        val stream =
                if (categoryIds.isEmpty())
                    // No categories means no rows to reset; one Unit keeps the stream's shape the
                    // same as the database branch.
                    Observable.just(Unit)
                            .subscribeOn(Schedulers.io())
                else
                    Observable.defer { ResetChannelHeadlinePositionSource(sqLiteDatabase, categoryIds) }
                            .subscribeOn(Schedulers.io())
                            .compose(RxUtils.withDBErrorHandler<Unit>())

        return stream
    }

    override fun saveArticles(articles: List<Article>): Observable<Unit> {

        // The mapper's outputs are collected into one list, and every article is paired with that
        // same list (named cursor here, though it is the collected list). For example, if the
        // source yields [3, 7] and articles 3 and 8 arrive, article 3 is updated and article 8 is
        // inserted.
        val saveArticlesStream =
                if (articles.isEmpty())
                    Observable.just(Unit)
                            .subscribeOn(Schedulers.io())
                else
                    Observable.defer { SaveArticlesSource(sqLiteDatabase) }
                            .filterNotNull()
                            .flatMap(SaveArticlesMapper)
                            .toList()
                            .map { cursor ->
                                articles.map { it to cursor }
                            }
                            .doOnNext { pairs ->
                                // existing rows are updated, new ones inserted
                                pairs.forEach { (article, existingIds) ->
                                    val values = article.toContentValues()
                                    if (existingIds.contains(article.id)) {
                                        updateArticle(values)
                                        // Runs after the update and before saveArticleTags, so the
                                        // old links are cleared and the incoming tag set replaces
                                        // them instead of adding to them. Tags that no other
                                        // article uses are removed as well.
                                        deleteArticleTags(article.id)
                                    } else {
                                        // A newly inserted article has no links yet, so no tag
                                        // cleanup is needed before its tags are saved.
                                        insertArticle(values)
                                    }
                                    saveArticleTags(article)
                                }
                            }
                            .map { Unit }
                            .subscribeOn(Schedulers.io())
                            .compose(RxUtils.withDBErrorHandler<Unit>())

        return saveArticlesStream
    }

    /**
     * Same update-or-insert flow as saveArticles; only the deferred source and mapper that supply
     * the existing ids differ.
     */
    override fun saveNonHeadlineArticles(articles: List<Article>): Observable<Unit> {
        val saveArticlesStream =
                if (articles.isEmpty())
                    Observable.just(Unit)
                            .subscribeOn(Schedulers.io())
                else
                    Observable.defer { SaveNonHeadlineArticlesSource(sqLiteDatabase) }
                            .filterNotNull()
                            .flatMap(SaveNonHeadlineArticlesMapper)
                            .toList()
                            .map { cursor ->
                                articles.map { it to cursor }
                            }
                            .doOnNext { pairs ->
                                // existing rows are updated, new ones inserted
                                pairs.forEach { (article, existingIds) ->
                                    val values = article.toContentValues()
                                    if (existingIds.contains(article.id)) {
                                        updateArticle(values)
                                        deleteArticleTags(article.id)
                                    } else {
                                        insertArticle(values)
                                    }
                                    saveArticleTags(article)
                                }
                            }
                            .map { Unit }
                            .subscribeOn(Schedulers.io())
                            .compose(RxUtils.withDBErrorHandler<Unit>())

        return saveArticlesStream
    }

    /**
     * Same flow as saveArticles, with the existing ids taken from the home-articles source and
     * mapper.
     */
    override fun saveHomeArticles(articles: List<Article>): Observable<Unit> {
        val saveArticlesStream =
                if (articles.isEmpty())
                    Observable.just(Unit)
                            .subscribeOn(Schedulers.io())
                else
                    Observable.defer { SaveHomeArticlesSource(sqLiteDatabase) }
                            .filterNotNull()
                            .flatMap(SaveHomeArticlesMapper)
                            .toList()
                            .map { cursor ->
                                articles.map { it to cursor }
                            }
                            .doOnNext { pairs ->
                                // existing rows are updated, new ones inserted
                                pairs.forEach { (article, existingIds) ->
                                    val values = article.toContentValues()
                                    if (existingIds.contains(article.id)) {
                                        updateArticle(values)
                                        deleteArticleTags(article.id)
                                    } else {
                                        insertArticle(values)
                                    }
                                    saveArticleTags(article)
                                }
                            }
                            .map { Unit }
                            .subscribeOn(Schedulers.io())
                            .compose(RxUtils.withDBErrorHandler<Unit>())

        return saveArticlesStream
    }

    /**
     * Same flow as saveArticles, with the existing ids taken from the channel-articles source and
     * mapper.
     */
    override fun saveChannelArticles(articles: List<Article>): Observable<Unit> {
        val saveArticlesStream =
                if (articles.isEmpty())
                    Observable.just(Unit)
                            .subscribeOn(Schedulers.io())
                else
                    Observable.defer { SaveChannelArticlesSource(sqLiteDatabase) }
                            .filterNotNull()
                            .flatMap(SaveChannelArticlesMapper)
                            .toList()
                            .map { cursor ->
                                articles.map { it to cursor }
                            }
                            .doOnNext { pairs ->
                                // existing rows are updated, new ones inserted
                                pairs.forEach { (article, existingIds) ->
                                    val values = article.toContentValues()
                                    if (existingIds.contains(article.id)) {
                                        updateArticle(values)
                                        deleteArticleTags(article.id)
                                    } else {
                                        insertArticle(values)
                                    }
                                    saveArticleTags(article)
                                }
                            }
                            .map { Unit }
                            .subscribeOn(Schedulers.io())
                            .compose(RxUtils.withDBErrorHandler<Unit>())

        return saveArticlesStream
    }

    /**
     * The deletion happens in the deferred source, so nothing is removed until the stream is
     * subscribed.
     */
    override fun removeAll(): Observable<Unit> {
        return Observable.defer { RemoveAllSource(sqLiteDatabase) }
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.withDBErrorHandler<Unit>())
    }

    /**
     * Joins the link table to the tag table for one article id, which is interpolated directly
     * into the SQL. DISTINCT collapses duplicate links to the same tag into one row.
     */
    private fun getArticleTags(id: Long): List<Tag> {
        val query =
        //language=SQLite
        """
                    SELECT DISTINCT ${TagTable.tableName}.${TagTable.Columns.columnId}
                        , ${TagTable.tableName}.${TagTable.Columns.columnTitle}
                        , ${TagTable.tableName}.${TagTable.Columns.columnSlug}
                        FROM ${ArticleTagTable.tableName} JOIN ${TagTable.tableName}
                        ON ${ArticleTagTable.tableName}.${ArticleTagTable.Columns.columnTagId} = ${TagTable.tableName}.${TagTable.Columns.columnId}
                        WHERE ${ArticleTagTable.Columns.columnArticleId} = $id
                    """

        // Blocks the calling thread until the list is built; it is only called inside map steps
        // that run on the io scheduler. The sort is by name and then slug, so (b,x), (a,z), (a,y)
        // become (a,y), (a,z), (b,x). An article with no links yields an empty list.
        return Observable.just(sqLiteDatabase.rawQuery(query, null))
                .filterNotNull()
                .flatMap(TagCursorMapper)
                .toList()
                .map { tags -> tags.sortedWith(compareBy(Tag::name, Tag::slug)) }
                .toBlocking()
                .single()
    }

    /**
     * Expects values to carry an "_id" entry, and matches the articles row on it. If no row
     * matches, nothing changes, and this method does not fall back to an insert.
     */
    private fun updateArticle(values: ContentValues) {
        val id = values.getAsString("_id")

        sqLiteDatabase.update("articles", values, "_id = ?", arrayOf(id))
    }


    /**
     * Does nothing for an article with no tags. For each tag, the tag row is written before its
     * link row.
     */
    private fun saveArticleTags(article: Article) {
        article.tags.forEach { tag ->

            sqLiteDatabase.insertWithOnConflict(TagTable.tableName,
                    null,
                    tag.toContentValues(),
                    SQLiteDatabase.CONFLICT_REPLACE)

            // A link row pairs this article's id with the tag's id.
            val contentValues = ContentValues().apply {
                put(ArticleTagTable.Columns.columnArticleId, article.id)
                put(ArticleTagTable.Columns.columnTagId, tag.id)
            }

            // CONFLICT_REPLACE means a row that clashes on a unique or primary key is replaced
            // instead of raising an error, so saving the same link twice does not fail.
            sqLiteDatabase.insertWithOnConflict(ArticleTagTable.tableName,
                    null,
                    contentValues,
                    SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    /**
     * First deletes the tags linked to this article that no other article links to, then deletes
     * this article's link rows. This order matters because the subqueries read the link rows;
     * deleting the links first would leave the first IN list empty and remove no tags. Example:
     * article 5 links tags 1 and 2, and article 9 links tag 2, so tag 1 is deleted, tag 2 stays,
     * and both of article 5's links are removed.
     */
    private fun deleteArticleTags(articleId: Long) {
        sqLiteDatabase.delete(TagTable.tableName, """${TagTable.Columns.columnId} IN (
                        SELECT ${ArticleTagTable.Columns.columnTagId}
                        FROM ${ArticleTagTable.tableName}
                        WHERE ${ArticleTagTable.Columns.columnArticleId} = $articleId
                    ) AND ${TagTable.Columns.columnId} NOT IN (
                        SELECT ${ArticleTagTable.Columns.columnTagId}
                        FROM ${ArticleTagTable.tableName}
                        WHERE ${ArticleTagTable.Columns.columnArticleId} != ?
                    )""", arrayOf(articleId.toString()))
        sqLiteDatabase.delete(ArticleTagTable.tableName, "${ArticleTagTable.Columns.columnArticleId} = $articleId", null)
    }

    /**
     * Plain insert with no conflict handling; this path is taken only for ids absent from the
     * collected existing ids.
     */
    private fun insertArticle(values: ContentValues){
        sqLiteDatabase.insert("articles", null, values)
    }

    /**
     * The lookup runs inside defer, so it happens on the io scheduler at subscription. The ids are
     * then passed to RelatedArticlesMapper together with this storage.
     */
    override fun getRelatedArticles(articleId: Long): Observable<List<Article>> = Observable.defer {
        // use closes the cursor after the id list is built, whether or not a row was found.
        val ids = sqLiteDatabase.query("articles", arrayOf("relatedIds"), "_id=?", arrayOf(articleId.toString()), null, null, null).use {
            if (it.moveToFirst()) {
                // Splits a comma-separated column value and drops blank tokens, so "12,,34" gives
                // [12, 34]. A null value gives an empty list. A token that is not a plain integer,
                // such as " 34" with a leading space, makes toLong throw, and the stream then
                // emits an error.
                it.getString(0)?.split(",")?.filter { it.isNotBlank() }?.map { it.toLong() } ?: emptyList()
            } else {
                emptyList()
            }
        }

        // Logs the parsed ids joined by ", " at debug level under the "articles" tag.
        Log.d("articles", ids.joinToString())

        Observable.just(ids)
    }.flatMap(RelatedArticlesMapper(this)).subscribeOn(Schedulers.io()).compose(RxUtils.withDBErrorHandler<List<Article>>())

    /**
     * The deferred source receives this storage together with the new ids, the date, and the
     * article id; the write happens only when the stream is subscribed.
     */
    override fun updateRelatedArticleIds(articleId: Long, articleIds: List<Long>, updatedDate: Long): Observable<Unit> = Observable.defer(UpdateRelatedArticleIdsSource(this, articleIds, updatedDate, articleId))
            .subscribeOn(Schedulers.io()).compose(RxUtils.withDBErrorHandler<Unit>())

    /**
     * The stored date is read through the deferred source at subscription, on the io scheduler.
     */
    override fun getRelatedUpdatedDate(articleId: Long): Observable<Long> = Observable.defer(RelatedUpdatedDateSource(this, articleId))
        .subscribeOn(Schedulers.io()).compose(RxUtils.withDBErrorHandler<Long>())
}
