package com.talnora.liputan6.android.v3.converter.storage;

import android.content.ContentValues;

import com.talnora.liputan6.android.v3.model.Video;

import javax.inject.Inject;

/**
 * Written from its callers (VidioVideoConverter_Factory, VideoStorageAdapterImpl and its SaveVideo): the
 * converter of Vidio videos for the "video" table.
 */
public class VidioVideoConverter {
   @Inject
   public VidioVideoConverter() {
   }

   /**
    * The video as a row of the "video" table.
    */
   public static ContentValues toContentValues(Video video) {
      ContentValues values = new ContentValues();
      values.put("_id", video.getId());
      return values;
   }
}
