/*
 * Binds a smart topic header row with its name, its summary, the header image, and a blurred copy
 * of the same image shown in a second drawee.
 */
package com.talnora.liputan6.android.ui.adapter.articleview

import android.net.Uri
import android.view.View
import android.widget.TextView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import jp.wasabeef.fresco.processors.BlurPostprocessor
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.extension.loadImage
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.ArticleElement
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.SmartTopicHeaderElement

class TagHeaderViewModel(itemView: View) : ArticleElementViewModel(itemView) {

  override fun bindData(element: ArticleElement, position: Int) {
    element as SmartTopicHeaderElement
    // Loads the unblurred image through the loadImage extension.
    itemView.findViewById<SimpleDraweeView>(R.id.smartTagHeaderImage)!!.loadImage(element.imageUrl)
    // Builds a second request for the same URL and runs it through BlurPostprocessor, so the blur
    // view gets its own processed bitmap. It passes the blur view's existing controller so Fresco
    // can reuse it when the row is recycled.
    val controller = Fresco.newDraweeControllerBuilder()
        .setImageRequest(ImageRequestBuilder
            .newBuilderWithSource(Uri.parse(element.imageUrl))
            .setPostprocessor(BlurPostprocessor(itemView.findViewById<SimpleDraweeView>(R.id.smartTagHeaderImageBlur)!!.context))
            .build())
        .setOldController(itemView.findViewById<SimpleDraweeView>(R.id.smartTagHeaderImageBlur)!!.controller)
        .build() as PipelineDraweeController
    itemView.findViewById<SimpleDraweeView>(R.id.smartTagHeaderImageBlur)!!.controller = controller
    itemView.findViewById<TextView>(R.id.smartTagHeaderName)!!.text = element.name
    itemView.findViewById<TextView>(R.id.smartTagHeaderSummary)!!.text = element.summary
  }
}
