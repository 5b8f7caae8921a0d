/*
 * Dagger factory held as one enum constant; every get call returns a new VidioVideoConverter with
 * no arguments.
 */
package com.talnora.liputan6.android.v3.converter.storage;

import dagger.internal.Factory;

public enum VidioVideoConverter_Factory implements Factory {
   INSTANCE;

   public static Factory<VidioVideoConverter> create() {
      return INSTANCE;
   }

   @Override
   public final Object get() {
      return new VidioVideoConverter();
   }
}
