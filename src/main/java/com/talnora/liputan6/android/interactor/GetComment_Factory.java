/*
 * Creates a new GetComment on every get() by passing a CommentAPI and a Scheduler from their
 * providers to its constructor. It then completes member injection on that object before returning
 * it. Since no instance is kept, repeated calls yield distinct objects, while the API and
 * scheduler may still be shared if their providers return the same ones.
 */
package com.talnora.liputan6.android.interactor;

import com.talnora.liputan6.android.adapter.api.CommentAPI;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetComment_Factory implements Factory<GetComment> {
  private final MembersInjector<GetComment> membersInjector;
  private final Provider<CommentAPI> commentApiProvider;
  private final Provider<Scheduler> schedulerProvider;

  private GetComment_Factory(MembersInjector<GetComment> membersInjector,
      Provider<CommentAPI> commentApiProvider,
      Provider<Scheduler> schedulerProvider) {
    // Null checks here depend on assertions being enabled, and without them a null provider is
    // only found when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert commentApiProvider != null;
    this.commentApiProvider = commentApiProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetComment get() {  
    GetComment instance = new GetComment(commentApiProvider.get(), schedulerProvider.get());
    // Injection runs on the constructed object so that members not set by the constructor are
    // filled before use.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetComment> create(MembersInjector<GetComment> membersInjector, Provider<CommentAPI> commentApiProvider, Provider<Scheduler> schedulerProvider) {
    return new GetComment_Factory(membersInjector, commentApiProvider, schedulerProvider);
  }
}
