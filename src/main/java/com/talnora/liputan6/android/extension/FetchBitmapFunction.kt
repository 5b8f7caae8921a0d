/*
 * Turns a Fresco decoded-image fetch into a function that feeds an Rx subscriber, for use as an
 * Observable's subscribe action; results arrive through FetchBitmapSubscriber.
 */
package com.talnora.liputan6.android.extension

import android.net.Uri
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequestBuilder
import rx.Subscriber

class FetchBitmapFunction(val url: String) : (Subscriber<Any?>) -> Unit {
    override fun invoke(subcriber: Subscriber<Any?>) {
        // The result is neither read from nor written to the disk cache.
        val imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .disableDiskCache()
                .build()

        val imagePipeline = Fresco.getImagePipeline()

        val dataSource = imagePipeline.fetchDecodedImage(imageRequest, null)
        // CallerThreadExecutor delivers callbacks on whichever thread completes the fetch.
        dataSource.subscribe(FetchBitmapSubscriber(subcriber), CallerThreadExecutor.getInstance())
    }
}
