/*
 * Reads the first row of a cursor as a clip and returns its HLS URL, or an empty string when there
 * are no rows.
 */
package com.talnora.liputan6.android.adapter.storage

import android.database.Cursor
import com.talnora.liputan6.android.converter.toClip
import rx.functions.Func1

object VideoHlsUrlMapper : Func1<Cursor, String> {

  override fun call(cursor: Cursor?): String? {
    // The use block closes the cursor after reading, so callers must not reuse it.
    return cursor.use {
      if (it!!.moveToFirst()) {
        val clip = it.toClip()
        val hlsUrl = clip.hlsUrl
        hlsUrl
      } else {
        ""
      }
    }
  }
}
