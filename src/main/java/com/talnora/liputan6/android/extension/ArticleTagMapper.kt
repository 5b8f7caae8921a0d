package com.talnora.liputan6.android.extension

import android.database.Cursor
import com.talnora.liputan6.android.converter.toTagResponse
import com.talnora.liputan6.android.response.TagResponse
import rx.Observable
import rx.functions.Func1

/**
 * Written from its caller (queryArticleTags): each row of an article's tag query as a TagResponse; the cursor is
 * closed once read.
 */
object ArticleTagMapper : Func1<Cursor, Observable<TagResponse>> {
    override fun call(cursor: Cursor): Observable<TagResponse> {
        val tags = cursor.use { generateSequence { if (it.moveToNext()) it.toTagResponse() else null }.toList() }
        return Observable.from(tags)
    }
}
