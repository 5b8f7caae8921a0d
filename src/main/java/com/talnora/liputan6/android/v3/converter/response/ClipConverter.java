package com.talnora.liputan6.android.v3.converter.response;

import javax.inject.Inject;

/**
 * Written from its callers (ClipConverter_Factory, the Dagger graph's VideoConverter and Vidio API
 * adapter): the converter of Vidio's clip responses. No caller in the tree converts with it yet, so
 * it has only its constructor.
 */
public class ClipConverter {
   @Inject
   public ClipConverter() {
   }
}
