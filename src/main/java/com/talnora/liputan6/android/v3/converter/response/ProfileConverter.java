/*
 * Maps user profiles both ways between the API shape and the app's Profile model, copying id,
 * username, gender, email, full name, phone and birth date directly. Nested avatar and cover
 * values are handed to the static methods of AvatarConverter and CoverConverter, so each nested
 * part follows those converters' own rules.
 */
package com.talnora.liputan6.android.v3.converter.response;

import com.talnora.liputan6.android.v3.adapter.api.liputan6.base.ProfileApi;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.ProfileApiResponse;
import com.talnora.liputan6.android.v3.model.Profile;

import javax.inject.Inject;

public class ProfileConverter {
   private AvatarConverter avatarConverter;
   private CoverConverter coverConverter;

   /**
    * Dagger builds this converter and supplies its avatar and cover converters through their own
    * factories.
    */
   @Inject
   public ProfileConverter(AvatarConverter avatarConverter, CoverConverter coverConverter) {
      this.avatarConverter = avatarConverter;
      this.coverConverter = coverConverter;
   }

   public static Profile toProfile(ProfileApi api) {
      Profile profile;
      // A null api object gives null rather than an empty Profile.
      if(api == null) {
         profile = null;
      } else {
         profile = new Profile();
         profile.setId(api.getId());
         profile.setUsername(api.getUsername());
         profile.setGender(api.getGender());
         profile.setEmail(api.getEmail());
         profile.setFullName(api.getFullName());
         profile.setPhone(api.getPhone());
         profile.setBirthDate(api.getBirthDate());
         profile.setAvatar(AvatarConverter.toAvatar(api.getAvatar()));
         profile.setCover(CoverConverter.toCover(api.getCover()));
      }

      return profile;
   }

   public static ProfileApi toProfileApi(Profile profile) {
      // Built as a ProfileApiResponse but returned as ProfileApi, so ProfileApiResponse must be
      // assignable to ProfileApi; null input still gives null.
      ProfileApiResponse response;
      if(profile == null) {
         response = null;
      } else {
         response = new ProfileApiResponse();
         response.setId(profile.getId());
         response.setUsername(profile.getUsername());
         response.setGender(profile.getGender());
         response.setEmail(profile.getEmail());
         response.setFullName(profile.getFullName());
         response.setPhone(profile.getPhone());
         response.setBirthDate(profile.getBirthDate());
         response.setAvatar(AvatarConverter.toAvatarApi(profile.getAvatar()));
         response.setCover(CoverConverter.toCoverApi(profile.getCover()));
      }

      return response;
   }
}
