/*
 * Builds the SQL behind ArticleStorageImpl's streams. Query sources hand one cursor to one of the
 * mapper objects, which flattens it into one item per row: articles, tags or stored ids. Write
 * sources run an update or delete on subscription and then emit a single Unit. The related-id
 * helpers take the ArticleStorageImpl itself, use its sqLiteDatabase, and do their work whenever
 * they are called as Func0 or Func1 bodies.
 */
package com.talnora.liputan6.android.adapter.storage

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.talnora.liputan6.android.converter.toArticleEntity
import com.talnora.liputan6.android.converter.toObservable
import com.talnora.liputan6.android.converter.toTag
import com.talnora.liputan6.android.entity.Article
import com.talnora.liputan6.android.entity.Tag
import com.talnora.liputan6.android.table.ArticleTagTable
import com.talnora.liputan6.android.table.TagTable
import rx.Observable
import rx.functions.Func0
import rx.functions.Func1

/*
 * Written from their caller (ArticleStorageImpl): the queries and writes of its deferred streams. A source runs its
 * query when subscribed and emits the cursor; a mapper reads a cursor's rows and closes it. A headline position of
 * 9999 means no headline place: the top stories are the articles with a place, by place, then the others published
 * from the oldest publish date on, newest first.
 */

private fun queryOnSubscribe(db: SQLiteDatabase, sql: String, args: Array<String>): Observable.OnSubscribe<Cursor?> =
    Observable.OnSubscribe { subscriber ->
        subscriber.onNext(db.rawQuery(sql, args))
        // Exactly one cursor is emitted and left open; the mapper that consumes it must close it.
        subscriber.onCompleted()
    }

/**
 * The write runs synchronously inside subscribe, on whatever thread subscribes, before anything is
 * emitted.
 */
private fun writeOnSubscribe(write: () -> Unit): Observable.OnSubscribe<Unit> =
    Observable.OnSubscribe { subscriber ->
        write()
        // Unit only signals that the write finished; the count of rows touched is dropped.
        subscriber.onNext(Unit)
        subscriber.onCompleted()
    }

/**
 * One bind marker per value, for IN lists: placeholders(3) gives "?, ?, ?", from joinToString's
 * default separator.
 */
private fun placeholders(count: Int) = List(count) { "?" }.joinToString()

/**
 * Puts 9999 in the given headline column, which the top-story queries treat as no place and sort
 * after every real place.
 */
private fun headlinePositionReset(column: String) = ContentValues().apply { put(column, 9999) }

/**
 * Only _id is selected, so the id mappers read column 0.
 */
private const val STORED_ARTICLE_IDS = "SELECT _id FROM articles"

/**
 * Ascending place puts positioned articles first, since 9999 sorts last. For example, places 2 and
 * 1 plus two unplaced rows dated 500 and 800 come out as place 1, place 2, then 800, then 500.
 * Unplaced rows older than oldestPublishDate are left out.
 */
class HomeTopStoriesSource(db: SQLiteDatabase, oldestPublishDate: Long) : Observable<Cursor?>(queryOnSubscribe(db,
    "SELECT * FROM articles WHERE headlinePositionInhome != 9999 OR publishDate >= ? " +
        "ORDER BY headlinePositionInhome ASC, publishDate DESC",
    arrayOf(oldestPublishDate.toString())))

/**
 * Arguments follow the placeholder order, category ids first and then the date: ids [4, 9] with
 * date 1000 give IN (?, ?) and args "4", "9", "1000".
 */
class ChannelTopStoriesSource(db: SQLiteDatabase, categoryIds: List<Long>, oldestPublishDate: Long) :
    Observable<Cursor?>(queryOnSubscribe(db,
        "SELECT * FROM articles WHERE categoryId IN (${placeholders(categoryIds.size)}) " +
            "AND (headlinePositionInChannel != 9999 OR publishDate >= ?) " +
            "ORDER BY headlinePositionInChannel ASC, publishDate DESC",
        (categoryIds + oldestPublishDate).map { it.toString() }.toTypedArray()))

/**
 * There is no ORDER BY, so rows need not come in the order of articleIds; ids with no stored row
 * yield nothing.
 */
class ArticlesSource(db: SQLiteDatabase, articleIds: List<Long>) : Observable<Cursor?>(queryOnSubscribe(db,
    "SELECT * FROM articles WHERE _id IN (${placeholders(articleIds.size)})",
    articleIds.map { it.toString() }.toTypedArray()))

/** The ids of the stored articles, against which a save tells an update from an insert. */
class SaveArticlesSource(db: SQLiteDatabase) : Observable<Cursor?>(queryOnSubscribe(db, STORED_ARTICLE_IDS, arrayOf()))

/**
 * Same stored-id query as SaveArticlesSource.
 */
class SaveNonHeadlineArticlesSource(db: SQLiteDatabase) : Observable<Cursor?>(queryOnSubscribe(db, STORED_ARTICLE_IDS, arrayOf()))

class SaveHomeArticlesSource(db: SQLiteDatabase) : Observable<Cursor?>(queryOnSubscribe(db, STORED_ARTICLE_IDS, arrayOf()))

class SaveChannelArticlesSource(db: SQLiteDatabase) : Observable<Cursor?>(queryOnSubscribe(db, STORED_ARTICLE_IDS, arrayOf()))

class ResetHomeHeadlinePositionSource(db: SQLiteDatabase) : Observable<Unit>(writeOnSubscribe {
    // A null where clause updates every row.
    db.update("articles", headlinePositionReset("headlinePositionInhome"), null, null)
})

class ResetChannelHeadlinePositionSource(db: SQLiteDatabase, categoryIds: List<Long>) : Observable<Unit>(writeOnSubscribe {
    // Only rows of the given categories lose their channel place; other categories keep theirs.
    db.update("articles", headlinePositionReset("headlinePositionInChannel"),
        "categoryId IN (${placeholders(categoryIds.size)})", categoryIds.map { it.toString() }.toTypedArray())
})

/** Every stored article with its tags and tag links. */
class RemoveAllSource(db: SQLiteDatabase) : Observable<Unit>(writeOnSubscribe {
    // The deletes run on articles first, then tag links, then tags, each with a null clause, so
    // each whole table is emptied.
    db.delete("articles", null, null)
    db.delete(ArticleTagTable.tableName, null, null)
    db.delete(TagTable.tableName, null, null)
})

object HomeTopStoriesMapper : Func1<Cursor, Observable<Article>> {
    // One Article per row, built by toArticleEntity from the current cursor row.
    override fun call(cursor: Cursor): Observable<Article> = toObservable(cursor) { it.toArticleEntity() }
}

object ChannelTopStoriesMapper : Func1<Cursor, Observable<Article>> {
    override fun call(cursor: Cursor): Observable<Article> = toObservable(cursor) { it.toArticleEntity() }
}

object ArticlesMapper : Func1<Cursor, Observable<Article>> {
    override fun call(cursor: Cursor): Observable<Article> = toObservable(cursor) { it.toArticleEntity() }
}

object SaveArticlesMapper : Func1<Cursor, Observable<Long>> {
    /**
     * Reads the single selected column, _id, as one Long per stored article.
     */
    override fun call(cursor: Cursor): Observable<Long> = toObservable(cursor) { it.getLong(0) }
}

object SaveNonHeadlineArticlesMapper : Func1<Cursor, Observable<Long>> {
    override fun call(cursor: Cursor): Observable<Long> = toObservable(cursor) { it.getLong(0) }
}

object SaveHomeArticlesMapper : Func1<Cursor, Observable<Long>> {
    override fun call(cursor: Cursor): Observable<Long> = toObservable(cursor) { it.getLong(0) }
}

object SaveChannelArticlesMapper : Func1<Cursor, Observable<Long>> {
    override fun call(cursor: Cursor): Observable<Long> = toObservable(cursor) { it.getLong(0) }
}

object TagCursorMapper : Func1<Cursor, Observable<Tag>> {
    /**
     * One Tag per cursor row, built by toTag.
     */
    override fun call(cursor: Cursor): Observable<Tag> = toObservable(cursor) { it.toTag() }
}

/** The stored articles of the related ids. */
class RelatedArticlesMapper(private val storage: ArticleStorageImpl) : Func1<List<Long>, Observable<List<Article>>> {
    /**
     * Passes the ids straight to storage.getArticles, so it fits a flatMap after the related ids
     * are read.
     */
    override fun call(articleIds: List<Long>): Observable<List<Article>> = storage.getArticles(articleIds)
}

/** Keeps the related ids as the comma-separated relatedIds ("3,7,12") with the time they were fetched. */
class UpdateRelatedArticleIdsSource(private val storage: ArticleStorageImpl,
                                    private val articleIds: List<Long>,
                                    private val updatedDate: Long,
                                    private val articleId: Long) : Func0<Observable<Unit>> {
    /**
     * The update runs each time call is invoked, not when the object is built.
     */
    override fun call(): Observable<Unit> {
        val values = ContentValues()
        // The ids are joined by commas with no spaces; an empty list stores an empty string.
        values.put("relatedIds", articleIds.joinToString(","))
        values.put("relatedUpdatedDate", updatedDate)
        // If no row has articleId, nothing is updated and Unit is still emitted.
        storage.sqLiteDatabase.update("articles", values, "_id = ?", arrayOf(articleId.toString()))
        return Observable.just(Unit)
    }
}

/** When the related ids were last fetched; 0 when never, or when the article is not stored. */
class RelatedUpdatedDateSource(private val storage: ArticleStorageImpl, private val articleId: Long) : Func0<Observable<Long>> {
    override fun call(): Observable<Long> {
        // use closes the cursor whether or not a row is found.
        val updatedDate = storage.sqLiteDatabase.query("articles", arrayOf("relatedUpdatedDate"), "_id = ?",
            arrayOf(articleId.toString()), null, null, null).use {
            if (it.moveToFirst()) it.getLong(0) else 0L
        }
        return Observable.just(updatedDate)
    }
}
