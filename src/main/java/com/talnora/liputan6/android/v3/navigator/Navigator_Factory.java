/*
 * Supplies Navigator instances through a single enum constant; every get() builds a new Navigator
 * because it has no dependencies.
 */
package com.talnora.liputan6.android.v3.navigator;

import dagger.internal.Factory;

public enum Navigator_Factory implements Factory<Navigator> {
  INSTANCE;

  @Override
  public Navigator get() {
    return new Navigator();
  }

  public static Factory<Navigator> create() {
    return INSTANCE;
  }
}
