/*
 * Wires OtherHttpHandler into the Dagger 1 graph with two members dependencies, the OkHttpHelper
 * and the AccountPrefHelper. attach resolves both keys through the linker, getDependencies reports
 * them, and get constructs an unscoped handler and sets both fields through injectMembers.
 */
package com.drasato.xmzkj.android.request;

import com.drasato.xmzkj.android.prefs.AccountPrefHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger injector for com.drasato.xmzkj.android.request.OtherHttpHandler.
 */
public final class OtherHttpHandler$$InjectAdapter extends Binding<OtherHttpHandler> implements Provider<OtherHttpHandler>, MembersInjector<OtherHttpHandler> {
  private Binding<OkHttpHelper> mHttpHelper;
  private Binding<AccountPrefHelper> mAccountPrefHelper;

  public OtherHttpHandler$$InjectAdapter() {
    super("com.drasato.xmzkj.android.request.OtherHttpHandler", "members/com.drasato.xmzkj.android.request.OtherHttpHandler", false, OtherHttpHandler.class);
  }

  @Override public void attach(Linker linker) {
    mHttpHelper = (Binding<OkHttpHelper>) linker.requestBinding("com.drasato.xmzkj.android.request.OkHttpHelper", OtherHttpHandler.class, getClass().getClassLoader());
    // The handler reads the account email from this helper directly, while OkHttpHelper receives
    // its own AccountPrefHelper from the same graph under the same key.
    mAccountPrefHelper = (Binding<AccountPrefHelper>) linker.requestBinding("com.drasato.xmzkj.android.prefs.AccountPrefHelper", OtherHttpHandler.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mHttpHelper);
    injectMembersBindings.add(mAccountPrefHelper);
  }

  @Override public OtherHttpHandler get() {
    OtherHttpHandler result = new OtherHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(OtherHttpHandler object) {
    // Yields the single OkHttpHelper instance, because that binding is scoped as a singleton.
    object.mHttpHelper = mHttpHelper.get();
    object.mAccountPrefHelper = mAccountPrefHelper.get();
  }
}
