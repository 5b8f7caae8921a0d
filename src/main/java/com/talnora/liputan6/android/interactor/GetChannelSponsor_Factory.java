package com.talnora.liputan6.android.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds a fresh GetChannelSponsor per call. Written in the form of the committed factories (GetChannelSponsor has
 * an {@code @Inject} constructor without parameters; the interactor component builds it through this).
 */
public final class GetChannelSponsor_Factory implements Factory<GetChannelSponsor> {
  private final MembersInjector<GetChannelSponsor> membersInjector;

  private GetChannelSponsor_Factory(MembersInjector<GetChannelSponsor> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GetChannelSponsor get() {
    GetChannelSponsor instance = new GetChannelSponsor();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetChannelSponsor> create(MembersInjector<GetChannelSponsor> membersInjector) {
    return new GetChannelSponsor_Factory(membersInjector);
  }
}
