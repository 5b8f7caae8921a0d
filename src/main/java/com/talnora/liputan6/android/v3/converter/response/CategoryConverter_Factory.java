/*
 * Dagger factory kept as one enum constant; every get call returns a new CategoryConverter with no
 * arguments.
 */
package com.talnora.liputan6.android.v3.converter.response;

import dagger.internal.Factory;

public enum CategoryConverter_Factory implements Factory {
   INSTANCE;

   public static Factory<CategoryConverter> create() {
      return INSTANCE;
   }

   @Override
   public final Object get() {
      return new CategoryConverter();
   }
}
