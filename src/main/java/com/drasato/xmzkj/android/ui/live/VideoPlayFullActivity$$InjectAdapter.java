package com.drasato.xmzkj.android.ui.live;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Binding representing a members injector for com.drasato.xmzkj.android.ui.live.VideoPlayFullActivity.
 */
public final class VideoPlayFullActivity$$InjectAdapter extends Binding<VideoPlayFullActivity> implements Provider<VideoPlayFullActivity>, MembersInjector<VideoPlayFullActivity> {
  private Binding<Bus> mBus;

  /**
   * Creates a binding that injects members into com.drasato.xmzkj.android.ui.live.VideoPlayFullActivity.
   *
   * @see com.drasato.xmzkj.android.ui.live.VideoPlayFullActivity
   */
  public VideoPlayFullActivity$$InjectAdapter() {
    super("com.drasato.xmzkj.android.ui.live.VideoPlayFullActivity", "members/com.drasato.xmzkj.android.ui.live.VideoPlayFullActivity", false, com.drasato.xmzkj.android.ui.live.VideoPlayFullActivity.class);
  }

  /**
   * Link the bindings that back the {@link javax.inject.Inject}-annotated members
   * (fields, then methods) to this object. The linked bindings are stored
   * to fields and will be called by {@link #injectMembers} and
   * {@link #get}. Library adapters should link their own bindings, and
   * allow subclass adapters (if any) to link their bindings.
   *
   * @param linker the linker to use to obtain the bindings for this instance.
   */
  @Override
  public void attach(Linker linker) {
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", VideoPlayFullActivity.class, getClass().getClassLoader());
  }

  /**
   * Append the bindings that back the {@link javax.inject.Inject}-annotated members
   * (fields, then methods) to the given sets.
   *
   * @param injectMembersBindings Set of {@link MembersInjector} bindings.
   * @param getBindings Set of {@link Provider} bindings.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mBus);
  }

  /**
   * Injects any {@link javax.inject.Inject}-annotated fields in the given instance,
   * following the superclass chain.
   *
   * @param object An object to inject fields into.
   */
  @Override
  public void injectMembers(VideoPlayFullActivity object) {
    object.mBus = mBus.get();
  }

  /**
   * Returns a fully-injected instance of com.drasato.xmzkj.android.ui.live.VideoPlayFullActivity.
   *
   * @return A fully injected instance of com.drasato.xmzkj.android.ui.live.VideoPlayFullActivity.
   */
  @Override
  public VideoPlayFullActivity get() {
    VideoPlayFullActivity result = new VideoPlayFullActivity();
    injectMembers(result);
    return result;
  }

}
