package com.drasato.xmzkj.android.ui.tab.account;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} implementation for:
 * {@link com.drasato.xmzkj.android.ui.tab.account.AccountFragment_}.
 */
public final class AccountFragment_$$InjectAdapter extends Binding<AccountFragment_> implements Provider<AccountFragment_>, MembersInjector<AccountFragment_> {
  private Binding<AccountFragment> supertype;

  /**
   * Provide key and members key for AccountFragment_; instances are not singletons.
   */
  public AccountFragment_$$InjectAdapter() {
    super("com.drasato.xmzkj.android.ui.tab.account.AccountFragment_", "members/com.drasato.xmzkj.android.ui.tab.account.AccountFragment_", false, AccountFragment_.class);
  }

  /**
   * The fields are all in AccountFragment, so its adapter injects them, with the qualified key that the
   * application module provides.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    supertype = (Binding<AccountFragment>) linker.requestBinding("members/com.drasato.xmzkj.android.ui.tab.account.AccountFragment", AccountFragment_.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override public AccountFragment_ get() {
    AccountFragment_ result = new AccountFragment_();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(AccountFragment_ object) {
    supertype.injectMembers(object);
  }

}
