/*
 * Dagger factory kept as one enum constant; every get call returns a new response ClipConverter
 * with no arguments.
 */
package com.talnora.liputan6.android.v3.converter.response;

import dagger.internal.Factory;

public enum ClipConverter_Factory implements Factory {
   INSTANCE;

   public static Factory<ClipConverter> create() {
      return INSTANCE;
   }

   @Override
   public final Object get() {
      return new ClipConverter();
   }
}
