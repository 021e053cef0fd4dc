/*
 * Wires LiveHttpHandler into the Dagger 1 graph: attach looks up the OkHttpHelper binding through
 * the linker, getDependencies lists it among the members dependencies, and get constructs a new
 * handler and sets its mHttpHelper field via injectMembers. The binding field stays null until
 * attach has run.
 */
package com.drasato.xmzkj.android.request;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger injector for com.drasato.xmzkj.android.request.LiveHttpHandler.
 */
public final class LiveHttpHandler$$InjectAdapter extends Binding<LiveHttpHandler> implements Provider<LiveHttpHandler>, MembersInjector<LiveHttpHandler> {
  private Binding<OkHttpHelper> mHttpHelper;

  public LiveHttpHandler$$InjectAdapter() {
    // The false flag leaves the binding unscoped, so each get returns a fresh handler.
    super("com.drasato.xmzkj.android.request.LiveHttpHandler", "members/com.drasato.xmzkj.android.request.LiveHttpHandler", false, LiveHttpHandler.class);
  }

  @Override public void attach(Linker linker) {
    mHttpHelper = (Binding<OkHttpHelper>) linker.requestBinding("com.drasato.xmzkj.android.request.OkHttpHelper", LiveHttpHandler.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mHttpHelper);
  }

  @Override public LiveHttpHandler get() {
    LiveHttpHandler result = new LiveHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(LiveHttpHandler object) {
    object.mHttpHelper = mHttpHelper.get();
  }
}
