/*
 * Dagger factory held as a single enum constant; each get call builds a fresh
 * AuthenticationConverter with no dependencies.
 */
package com.talnora.liputan6.android.v3.converter.response;

import dagger.internal.Factory;

public enum AuthenticationConverter_Factory implements Factory {
   INSTANCE;

   public static Factory<AuthenticationConverter> create() {
      return INSTANCE;
   }

   @Override
   public final Object get() {
      return new AuthenticationConverter();
   }
}
