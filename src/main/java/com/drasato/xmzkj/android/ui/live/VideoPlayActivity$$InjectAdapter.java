package com.drasato.xmzkj.android.ui.live;

import com.drasato.xmzkj.android.helper.NetWorkHelper;
import com.drasato.xmzkj.android.request.LiveHttpHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Binding representing a members injector for com.drasato.xmzkj.android.ui.live.VideoPlayActivity.
 */
public final class VideoPlayActivity$$InjectAdapter extends Binding<VideoPlayActivity> implements Provider<VideoPlayActivity>, MembersInjector<VideoPlayActivity> {
  private Binding<NetWorkHelper> mNetWorkHelper;

  private Binding<LiveHttpHandler> mLiveHttpHandler;

  /**
   * Creates a binding that injects members into com.drasato.xmzkj.android.ui.live.VideoPlayActivity.
   *
   * @see com.drasato.xmzkj.android.ui.live.VideoPlayActivity
   */
  public VideoPlayActivity$$InjectAdapter() {
    super("com.drasato.xmzkj.android.ui.live.VideoPlayActivity", "members/com.drasato.xmzkj.android.ui.live.VideoPlayActivity", false, com.drasato.xmzkj.android.ui.live.VideoPlayActivity.class);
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
    mNetWorkHelper = (Binding<NetWorkHelper>) linker.requestBinding("com.drasato.xmzkj.android.helper.NetWorkHelper", VideoPlayActivity.class, getClass().getClassLoader());
    mLiveHttpHandler = (Binding<LiveHttpHandler>) linker.requestBinding("com.drasato.xmzkj.android.request.LiveHttpHandler", VideoPlayActivity.class, getClass().getClassLoader());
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
    injectMembersBindings.add(mNetWorkHelper);
    injectMembersBindings.add(mLiveHttpHandler);
  }

  /**
   * Injects any {@link javax.inject.Inject}-annotated fields in the given instance,
   * following the superclass chain.
   *
   * @param object An object to inject fields into.
   */
  @Override
  public void injectMembers(VideoPlayActivity object) {
    object.mNetWorkHelper = mNetWorkHelper.get();
    object.mLiveHttpHandler = mLiveHttpHandler.get();
  }

  /**
   * Returns a fully-injected instance of com.drasato.xmzkj.android.ui.live.VideoPlayActivity.
   *
   * @return A fully injected instance of com.drasato.xmzkj.android.ui.live.VideoPlayActivity.
   */
  @Override
  public VideoPlayActivity get() {
    VideoPlayActivity result = new VideoPlayActivity();
    injectMembers(result);
    return result;
  }

}
