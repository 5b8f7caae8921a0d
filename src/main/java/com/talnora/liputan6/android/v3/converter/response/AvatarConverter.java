package com.talnora.liputan6.android.v3.converter.response;

import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.AvatarApiResponse;
import com.talnora.liputan6.android.v3.model.Avatar;

import javax.inject.Inject;

/**
 * Written from its callers (ProfileConverter, AvatarConverter_Factory): converts the avatar between
 * its API and model forms.
 */
public class AvatarConverter {
   @Inject
   public AvatarConverter() {
   }

   /**
    * A null response gives null.
    */
   public static Avatar toAvatar(AvatarApiResponse response) {
      if(response == null) {
         return null;
      }
      Avatar avatar = new Avatar();
      avatar.setUrl(response.getUrl());
      return avatar;
   }

   /**
    * Reverse of toAvatar. A null avatar gives null.
    */
   public static AvatarApiResponse toAvatarApi(Avatar avatar) {
      if(avatar == null) {
         return null;
      }
      AvatarApiResponse response = new AvatarApiResponse();
      response.setUrl(avatar.getUrl());
      return response;
   }
}
