/*
 * Maps a token object from the API into the app's Authentication model by copying its token, using
 * a static method that needs no instance.
 */
package com.talnora.liputan6.android.v3.converter.response;

import com.talnora.liputan6.android.v3.adapter.api.liputan6.base.TokenApi;
import com.talnora.liputan6.android.v3.model.Authentication;

import javax.inject.Inject;

public class AuthenticationConverter {
   @Inject
   public AuthenticationConverter() {
   }

   public static Authentication toAuthentication(TokenApi tokenApi) {
      Authentication authentication;
      // A null TokenApi gives null, not an empty Authentication, so callers must check the result.
      if(tokenApi == null) {
         authentication = null;
      } else {
         authentication = new Authentication();
         authentication.setToken(tokenApi.getToken());
         return authentication;
      }

      return authentication;
   }
}
