/*
 * Dagger binding that builds AccountPrefHelper from the graph's Context. attach resolves the
 * Context binding, getDependencies reports it for graph validation, and get constructs the helper
 * with it, so attach must run before get.
 */
package com.drasato.xmzkj.android.prefs;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AccountPrefHelper$$InjectAdapter extends Binding<AccountPrefHelper> implements Provider<AccountPrefHelper> {
  private Binding<Context> context;

  public AccountPrefHelper$$InjectAdapter() {
    // The false flag means not a singleton: every get call creates a new helper and a new
    // AccountPref_.
    super("com.drasato.xmzkj.android.prefs.AccountPrefHelper", "members/com.drasato.xmzkj.android.prefs.AccountPrefHelper", false, com.drasato.xmzkj.android.prefs.AccountPrefHelper.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", com.drasato.xmzkj.android.prefs.AccountPrefHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  @Override
  public com.drasato.xmzkj.android.prefs.AccountPrefHelper get() {
    com.drasato.xmzkj.android.prefs.AccountPrefHelper result = new com.drasato.xmzkj.android.prefs.AccountPrefHelper(context.get());
    return result;
  }

}
