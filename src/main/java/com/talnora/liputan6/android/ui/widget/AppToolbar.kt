package com.talnora.liputan6.android.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

/**
 * Written from its callers (the screens' toolbars in ui/: editorial, history, search, smart topic, TV, web
 * fallback): the app's toolbar, which shows the app's primary icon as its logo.
 */
class AppToolbar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : Toolbar(context, attrs) {

    fun setPrimaryIcon(icon: Drawable?) {
        logo = icon
    }

    fun setTitleRes(resId: Int) {
        setTitle(resId)
    }
}
