/*
 * Registers MainActivityModule with Dagger's runtime. The constructor hands over the member keys
 * the module may inject plus its flags, and getBindings maps each of the three fragment type keys
 * to a small binding that calls the matching module method. Each binding is a singleton, so the
 * graph calls the method once and reuses that fragment, and each is marked as library so it is not
 * reported when nothing injects it.
 */
package com.drasato.xmzkj.android.ui;

import com.drasato.xmzkj.android.ui.tab.account.AccountFragment;
import com.drasato.xmzkj.android.ui.tab.folder.FolderFragment;
import com.drasato.xmzkj.android.ui.tab.live.LiveFragment;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Adapter that contributes the bindings of {@link MainActivityModule}.
 */
public final class MainActivityModule$$ModuleAdapter extends ModuleAdapter<MainActivityModule> {
  /**
   * Keys prefixed with members/ name the types whose fields this module can inject; they are the
   * underscore-suffixed classes, not MainActivity or the fragment base classes.
   */
  private static final String[] INJECTS = { "members/com.drasato.xmzkj.android.ui.MainActivity_", "members/com.drasato.xmzkj.android.ui.tab.folder.FolderFragment_", "members/com.drasato.xmzkj.android.ui.tab.live.LiveFragment_", "members/com.drasato.xmzkj.android.ui.tab.account.AccountFragment_", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public MainActivityModule$$ModuleAdapter() {
    // The arguments after the arrays are overrides false, complete false and library true,
    // matching the flags on MainActivityModule.
    super(MainActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public MainActivityModule newModule() {
    return new MainActivityModule();
  }

  @Override
  public void getBindings(BindingsGroup map, MainActivityModule module) {
    // Each key is the fragment's fully qualified class name, the same key under which
    // MainActivity's injected fields are requested.
    map.contributeProvidesBinding("com.drasato.xmzkj.android.ui.tab.folder.FolderFragment", new ProvideFolderFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.drasato.xmzkj.android.ui.tab.live.LiveFragment", new ProvideLiveFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.drasato.xmzkj.android.ui.tab.account.AccountFragment", new ProvideAccountFragmentProvidesAdapter(module));
  }

  /**
   * A {@code Provides}-annotated method binding.
   */
  public static final class ProvideAccountFragmentProvidesAdapter extends ProvidesBinding<AccountFragment> implements Provider<AccountFragment> {
    private final MainActivityModule module;

    public ProvideAccountFragmentProvidesAdapter(MainActivityModule module) {
      // IS_SINGLETON makes the graph cache the first result; the last two strings name the module
      // and the method this binding stands for.
      super("com.drasato.xmzkj.android.ui.tab.account.AccountFragment", IS_SINGLETON, "com.drasato.xmzkj.android.ui.MainActivityModule", "provideAccountFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AccountFragment get() {
      // Delegates to the module instance that getBindings passed in.
      return module.provideAccountFragment();
    }
  }

  /**
   * A {@code Provides}-annotated method binding.
   */
  public static final class ProvideLiveFragmentProvidesAdapter extends ProvidesBinding<LiveFragment> implements Provider<LiveFragment> {
    private final MainActivityModule module;

    public ProvideLiveFragmentProvidesAdapter(MainActivityModule module) {
      super("com.drasato.xmzkj.android.ui.tab.live.LiveFragment", IS_SINGLETON, "com.drasato.xmzkj.android.ui.MainActivityModule", "provideLiveFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public LiveFragment get() {
      return module.provideLiveFragment();
    }
  }

  /**
   * A {@code Provides}-annotated method binding.
   */
  public static final class ProvideFolderFragmentProvidesAdapter extends ProvidesBinding<FolderFragment> implements Provider<FolderFragment> {
    private final MainActivityModule module;

    public ProvideFolderFragmentProvidesAdapter(MainActivityModule module) {
      super("com.drasato.xmzkj.android.ui.tab.folder.FolderFragment", IS_SINGLETON, "com.drasato.xmzkj.android.ui.MainActivityModule", "provideFolderFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public FolderFragment get() {
      return module.provideFolderFragment();
    }
  }
}
