package com.drasato.xmzkj.android.ui.tab.live;

import com.drasato.xmzkj.android.request.BannerHttpHandler;
import com.drasato.xmzkj.android.request.LiveHttpHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for fields with {@literal @}{@link javax.inject.Inject}
 * annotations that don't have accompanying
 * {@literal @}{@link dagger.Provides} annotations.
 */
public final class LiveFragment$$InjectAdapter extends Binding<LiveFragment> implements Provider<LiveFragment>, MembersInjector<LiveFragment> {
  /**
   * One binding per injected field, both resolved in attach.
   */
  private Binding<BannerHttpHandler> mBannerHttpHandler;
  private Binding<LiveHttpHandler> mLiveHttpHandler;

  public LiveFragment$$InjectAdapter() {
    // Keyed by the class name and by a members key. The false flag marks this binding as not a
    // singleton.
    super("com.drasato.xmzkj.android.ui.tab.live.LiveFragment", "members/com.drasato.xmzkj.android.ui.tab.live.LiveFragment", false, LiveFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Both handlers are requested with LiveFragment as the requiring class, so a missing binding
    // is reported against it.
    mBannerHttpHandler = (Binding<BannerHttpHandler>) linker.requestBinding("com.drasato.xmzkj.android.request.BannerHttpHandler", LiveFragment.class, getClass().getClassLoader());
    mLiveHttpHandler = (Binding<LiveHttpHandler>) linker.requestBinding("com.drasato.xmzkj.android.request.LiveHttpHandler", LiveFragment.class, getClass().getClassLoader());
  }

  /**
   * Used internally to gather all dependencies of the given set.
   * Returns all members in the {@link dagger.ObjectGraph} needed to inject
   * the fields in {@code injectMembersBindings}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are added only as members-injection dependencies; getBindings is left untouched.
    injectMembersBindings.add(mBannerHttpHandler);
    injectMembersBindings.add(mLiveHttpHandler);
  }

  /**
   * Returns an instance of com.drasato.xmzkj.android.ui.tab.live.LiveFragment
   * with its members injected.
   */
  @Override
  public LiveFragment get() {
    // Built with the no-argument constructor, then both handler fields are filled.
    LiveFragment result = new LiveFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@literal @}{@link javax.inject.Inject} annotated fields
   * in the given instance.
   */
  @Override
  public void injectMembers(LiveFragment object) {
    // Each call overwrites both fields with whatever their bindings supply.
    object.mBannerHttpHandler = mBannerHttpHandler.get();
    object.mLiveHttpHandler = mLiveHttpHandler.get();
  }
}
