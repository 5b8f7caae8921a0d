/*
 * Small helpers for Context, Fragment, Intent and String. The Fragment variants call
 * requireActivity, so they throw when the fragment is not attached.
 */
package com.talnora.liputan6.android.extension

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AlertDialog
import android.util.TypedValue
import android.widget.Toast

fun Context.showToast(resId: Int): Toast {
    return makeToast(this, resId)
}

fun Fragment.showToast(resId: Int): Toast {
    return makeToast(requireActivity(), resId)
}

fun Fragment.getAlertDialogBuilder(): AlertDialog.Builder {
    return AlertDialog.Builder(requireActivity())
}

fun Intent.getStringExtraOrEmpty(name: String): String {
    return getStringExtra(name) ?: ""
}

/**
 * Converts 48dp to pixels using the display density and truncates the result; at a density of
 * 2.625 this gives 126.
 */
fun getMinTouchTargetPx(context: Context): Int {
    val value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f,
            context.resources.displayMetrics)

    return value.toInt()
}

fun String.toUri(): Uri {
    return Uri.parse(this)
}

private fun makeToast(context: Context, resId: Int): Toast {
    // The toast is shown before it is returned, so a caller can keep it and cancel it later.
    return Toast.makeText(context, resId, Toast.LENGTH_SHORT).apply { show() }
}
