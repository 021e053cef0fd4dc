package com.drasato.xmzkj.android.ui;

import com.drasato.xmzkj.android.request.UserHttpHandler;
import com.drasato.xmzkj.android.ui.tab.account.AccountFragment;
import com.drasato.xmzkj.android.ui.tab.folder.FolderFragment;
import com.drasato.xmzkj.android.ui.tab.live.LiveFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} implementation that injects the
 * {@code @Inject}-annotated fields of {@link MainActivity}.
 */
public final class MainActivity$$InjectAdapter extends Binding<MainActivity> implements Provider<MainActivity>, MembersInjector<MainActivity> {
  private Binding<UserHttpHandler> mUserHttpHandler;
  private Binding<FolderFragment> mFolderFragment;
  private Binding<LiveFragment> mLiveFragment;
  private Binding<AccountFragment> mAccountFragment;

  public MainActivity$$InjectAdapter() {
    // The arguments are the provider key, the members-injection key, NOT_SINGLETON and the class.
    // With NOT_SINGLETON, each get() builds a new instance.
    super("com.drasato.xmzkj.android.ui.MainActivity", "members/com.drasato.xmzkj.android.ui.MainActivity", NOT_SINGLETON, MainActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Bindings are looked up by fully qualified class name, so renaming or moving one of these
    // types breaks linking until the keys change to match.
    mUserHttpHandler = (Binding<UserHttpHandler>) linker.requestBinding("com.drasato.xmzkj.android.request.UserHttpHandler", MainActivity.class, getClass().getClassLoader());
    mFolderFragment = (Binding<FolderFragment>) linker.requestBinding("com.drasato.xmzkj.android.ui.tab.folder.FolderFragment", MainActivity.class, getClass().getClassLoader());
    mLiveFragment = (Binding<LiveFragment>) linker.requestBinding("com.drasato.xmzkj.android.ui.tab.live.LiveFragment", MainActivity.class, getClass().getClassLoader());
    mAccountFragment = (Binding<AccountFragment>) linker.requestBinding("com.drasato.xmzkj.android.ui.tab.account.AccountFragment", MainActivity.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four are members-injection dependencies and none are constructor dependencies, because
    // the instance is built with the no-arg constructor.
    injectMembersBindings.add(mUserHttpHandler);
    injectMembersBindings.add(mFolderFragment);
    injectMembersBindings.add(mLiveFragment);
    injectMembersBindings.add(mAccountFragment);
  }

  /**
   * Returns a new instance with its members already injected.
   */
  @Override
  public MainActivity get() {
    MainActivity result = new MainActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override
  public void injectMembers(MainActivity object) {
    // The fields are assigned directly, so in MainActivity they must stay non-private and visible
    // from this package.
    object.mUserHttpHandler = mUserHttpHandler.get();
    object.mFolderFragment = mFolderFragment.get();
    object.mLiveFragment = mLiveFragment.get();
    object.mAccountFragment = mAccountFragment.get();
  }
}
