package com.talnora.liputan6.android.v3.converter.response;

import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.CoverApiResponse;
import com.talnora.liputan6.android.v3.model.Cover;

import javax.inject.Inject;

/**
 * Written from its callers (ProfileConverter, CoverConverter_Factory): converts the cover between
 * its API and model forms.
 */
public class CoverConverter {
   @Inject
   public CoverConverter() {
   }

   /**
    * A null response gives null.
    */
   public static Cover toCover(CoverApiResponse response) {
      if(response == null) {
         return null;
      }
      Cover cover = new Cover();
      cover.setUrl(response.getUrl());
      return cover;
   }

   /**
    * Reverse of toCover. A null cover gives null.
    */
   public static CoverApiResponse toCoverApi(Cover cover) {
      if(cover == null) {
         return null;
      }
      CoverApiResponse response = new CoverApiResponse();
      response.setUrl(cover.getUrl());
      return response;
   }
}
