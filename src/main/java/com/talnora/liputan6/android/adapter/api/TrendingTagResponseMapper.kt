/*
 * Converts a model Tag into the entity Tag of the same name, which is why the return type is fully
 * qualified.
 */
package com.talnora.liputan6.android.adapter.api

import com.talnora.liputan6.android.converter.toTag
import com.talnora.liputan6.android.models.Tag
import rx.functions.Func1

internal object TrendingTagResponseMapper : Func1<Tag, com.talnora.liputan6.android.entity.Tag> {
    override fun call(t: Tag): com.talnora.liputan6.android.entity.Tag =
        t.toTag()
}
