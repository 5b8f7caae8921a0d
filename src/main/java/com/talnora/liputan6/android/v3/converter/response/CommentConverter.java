package com.talnora.liputan6.android.v3.converter.response;

import javax.inject.Inject;

/**
 * Written from its callers (CommentConverter_Factory, the Dagger graph's comment API adapter): the
 * converter of comment responses, over the profile converter of their writers. No caller converts
 * with it (the comment adapter maps through its CommentMapper), so it has only its constructor.
 */
public class CommentConverter {
   private final ProfileConverter profileConverter;

   @Inject
   public CommentConverter(ProfileConverter profileConverter) {
      this.profileConverter = profileConverter;
   }
}
