/*
 * Supplies a NotificationIdGenerator by calling UtilModule.providesNotificationIdGenerator on
 * every get(). A null result is refused. Whether one generator is shared or a new one is made each
 * call is up to the module.
 */
package com.talnora.liputan6.android.v3.module;

import com.talnora.liputan6.android.util.NotificationIdGenerator;

import dagger.internal.Factory;

public final class UtilModule_ProvidesNotificationIdGeneratorFactory
    implements Factory<NotificationIdGenerator> {
  private final UtilModule module;

  private UtilModule_ProvidesNotificationIdGeneratorFactory(UtilModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public NotificationIdGenerator get() {
    NotificationIdGenerator provided = module.providesNotificationIdGenerator();
    // Rejecting null here keeps a missing generator from reaching the code that creates
    // notifications.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NotificationIdGenerator> create(UtilModule module) {
    return new UtilModule_ProvidesNotificationIdGeneratorFactory(module);
  }
}
