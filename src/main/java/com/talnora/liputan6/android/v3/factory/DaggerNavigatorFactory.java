/*
 * Hands out Navigator objects: create() goes through an empty Builder, and navigator() asks a new
 * Navigator_Factory for one on every call, casting the result to Navigator.
 */
package com.talnora.liputan6.android.v3.factory;

import com.talnora.liputan6.android.v3.navigator.Navigator;
import com.talnora.liputan6.android.v3.navigator.Navigator_Factory;

public final class DaggerNavigatorFactory implements NavigatorFactory {
  private DaggerNavigatorFactory(Builder builder) {
    assert builder != null;
  }

  public static NavigatorFactory create() {
    return new Builder().build();
  }

  @Override
  public Navigator navigator() {
    return (Navigator) Navigator_Factory.create().get();
  }

  public static final class Builder {

    private Builder() {
    }

    public NavigatorFactory build() {
      return new DaggerNavigatorFactory(this);
    }
  }
}
