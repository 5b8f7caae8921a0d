package com.talnora.liputan6.android.v3.converter.response;

import com.talnora.liputan6.android.v3.adapter.api.vidio.response.VideoDetailResponse;
import com.talnora.liputan6.android.v3.model.Video;

import javax.inject.Inject;

/**
 * Written from its callers (VideoConverter_Factory, the Dagger graph's Vidio API adapter): the
 * converter of the video site's video responses, over the clip converter of their clips.
 */
public class VideoConverter {
   private final ClipConverter clipConverter;

   @Inject
   public VideoConverter(ClipConverter clipConverter) {
      this.clipConverter = clipConverter;
   }

   /**
    * A null response gives null. The app's Video keeps the video's id and picture.
    */
   public Video toVideo(VideoDetailResponse response) {
      return response == null ? null : new Video(response.getId(), response.getImageUrl());
   }
}
