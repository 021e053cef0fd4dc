/*
 * Wires BannerHttpHandler into the Dagger 1 object graph: attach asks the linker for the
 * OkHttpHelper binding, getDependencies reports it as a members dependency, and get builds a
 * handler with the no-arg constructor and then fills its field through injectMembers. attach must
 * run before get or injectMembers, because the binding field is null until then.
 */
package com.drasato.xmzkj.android.request;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger injector for com.drasato.xmzkj.android.request.BannerHttpHandler.
 */
public final class BannerHttpHandler$$InjectAdapter extends Binding<BannerHttpHandler> implements Provider<BannerHttpHandler>, MembersInjector<BannerHttpHandler> {
  private Binding<OkHttpHelper> mHttpHelper;

  public BannerHttpHandler$$InjectAdapter() {
    // The false flag leaves this binding unscoped, so each get returns a new handler.
    super("com.drasato.xmzkj.android.request.BannerHttpHandler", "members/com.drasato.xmzkj.android.request.BannerHttpHandler", false, BannerHttpHandler.class);
  }

  @Override public void attach(Linker linker) {
    mHttpHelper = (Binding<OkHttpHelper>) linker.requestBinding("com.drasato.xmzkj.android.request.OkHttpHelper", BannerHttpHandler.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mHttpHelper);
  }

  @Override public BannerHttpHandler get() {
    BannerHttpHandler result = new BannerHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(BannerHttpHandler object) {
    object.mHttpHelper = mHttpHelper.get();
  }
}
