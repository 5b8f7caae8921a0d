package com.talnora.liputan6.android.v3.converter.storage;

import android.content.ContentValues;

import com.talnora.liputan6.android.v3.model.Clip;

import javax.inject.Inject;

/**
 * Written from its callers (ClipConverter_Factory, ClipStorageAdapterImpl and its ToClipRow): the converter
 * of clips for the "clip" table.
 */
public class ClipConverter {
   @Inject
   public ClipConverter() {
   }

   /**
    * The clip as a row of the "clip" table.
    */
   public static ContentValues toContentValues(Clip clip) {
      ContentValues values = new ContentValues();
      values.put("_id", clip.getId());
      values.put("hls_url", clip.getHlsUrl());
      values.put("position", clip.getPosition());
      return values;
   }
}
