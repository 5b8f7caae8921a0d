/*
 * Reads an article's tags from SQLite and blocks the calling thread until the whole list is built.
 */
package com.talnora.liputan6.android.extension

import android.database.sqlite.SQLiteDatabase
import com.talnora.liputan6.android.response.TagResponse
import com.talnora.liputan6.android.table.ArticleTagTable
import com.talnora.liputan6.android.table.TagTable
import rx.Observable
import rx.lang.kotlin.filterNotNull
import rx.observables.BlockingObservable

/**
 * Joins ArticleTagTable with TagTable, drops duplicate rows with DISTINCT, maps cursor rows
 * through ArticleTagMapper, and sorts by display name, then by totalArticle in descending order. A
 * null cursor is filtered out, and toList still emits one list, so single returns an empty list
 * instead of failing.
 */
fun SQLiteDatabase.queryArticleTags(articleId: Long): List<TagResponse> {
    return ("""
                    SELECT DISTINCT ${TagTable.tableName}.${TagTable.Columns.columnId}
                        , ${TagTable.tableName}.${TagTable.Columns.columnTitle}
                        , ${TagTable.tableName}.${TagTable.Columns.columnSlug}
                        FROM ${ArticleTagTable.tableName} JOIN ${TagTable.tableName}
                        ON ${ArticleTagTable.tableName}.${ArticleTagTable.Columns.columnTagId} = ${TagTable.tableName}.${TagTable.Columns.columnId}
                        WHERE ${ArticleTagTable.Columns.columnArticleId} = $articleId
                    """)
            .let { Observable.just(rawQuery(it, null)).filterNotNull() }
            .flatMap(ArticleTagMapper)
            .toList()
            .map { tags ->
                tags.apply { sortWith(compareBy<TagResponse>({ it.displayName }, { -it.totalArticle })) }
            }
            .let { BlockingObservable.from(it) }
            .single()
}
