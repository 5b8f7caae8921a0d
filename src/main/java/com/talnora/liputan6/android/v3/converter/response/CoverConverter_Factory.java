/*
 * Dagger factory kept as one enum constant; every get call returns a new CoverConverter with no
 * arguments.
 */
package com.talnora.liputan6.android.v3.converter.response;

import dagger.internal.Factory;

public enum CoverConverter_Factory implements Factory {
   INSTANCE;

   public static Factory<CoverConverter> create() {
      return INSTANCE;
   }

   @Override
   public final Object get() {
      return new CoverConverter();
   }
}
