/*
 * Tells Dagger 1 how to create an AccountFragment and fill its two injected fields. attach()
 * resolves the UserHttpHandler binding and the DisplayImageOptions binding qualified by
 * @Named("avatar"). getDependencies reports both as members-injection dependencies, and
 * injectMembers reads them. No supertype binding is requested, so only these two fields are set.
 */
package com.drasato.xmzkj.android.ui.tab.account;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.drasato.xmzkj.android.request.UserHttpHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} implementation for:
 * {@link com.drasato.xmzkj.android.ui.tab.account.AccountFragment}.
 */
public final class AccountFragment$$InjectAdapter extends Binding<AccountFragment> implements Provider<AccountFragment>, MembersInjector<AccountFragment> {
  private Binding<UserHttpHandler> mUserHttpHandler;
  private Binding<DisplayImageOptions> mDisplayImageOptions;

  public AccountFragment$$InjectAdapter() {
    // Arguments are the provide key, the members key, false for not singleton, and the requiring
    // class.
    super("com.drasato.xmzkj.android.ui.tab.account.AccountFragment", "members/com.drasato.xmzkj.android.ui.tab.account.AccountFragment", false, AccountFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    mUserHttpHandler = (Binding<UserHttpHandler>) linker.requestBinding("com.drasato.xmzkj.android.request.UserHttpHandler", AccountFragment.class, getClass().getClassLoader());
    // The qualifier is part of the key string, so only a provider annotated @Named("avatar")
    // matches, not an unqualified DisplayImageOptions.
    mDisplayImageOptions = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=avatar)/com.nostra13.universalimageloader.core.DisplayImageOptions", AccountFragment.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mUserHttpHandler);
    injectMembersBindings.add(mDisplayImageOptions);
  }

  @Override public AccountFragment get() {
    // Builds the fragment with its no-argument constructor, then fills it.
    AccountFragment result = new AccountFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(AccountFragment object) {
    // Calls get() on each binding per injection; their scopes decide whether instances repeat.
    object.mUserHttpHandler = mUserHttpHandler.get();
    object.mDisplayImageOptions = mDisplayImageOptions.get();
  }

}
