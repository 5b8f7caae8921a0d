/*
 * Forwards one Fresco bitmap result to an Rx subscriber as a single item followed by completion.
 */
package com.talnora.liputan6.android.extension

import android.graphics.Bitmap
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import rx.Subscriber

class FetchBitmapSubscriber(val subscriber: Subscriber<Any?>) : BaseBitmapDataSubscriber() {
    override fun onNewResultImpl(bitmap: Bitmap?) {
        // Emits the bitmap made by Bitmap.createBitmap, because Fresco closes the callback
        // bitmap's reference after this call returns.
        subscriber.onNext(Bitmap.createBitmap(bitmap!!))

        subscriber.onCompleted()
    }

    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>?) {
        // A failure emits null and then completes, so subscribers never get onError and must check
        // for null.
        subscriber.onNext(null)

        subscriber.onCompleted()
    }
}
