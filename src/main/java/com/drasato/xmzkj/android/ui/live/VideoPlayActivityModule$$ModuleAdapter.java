/*
 * Describes VideoPlayActivityModule to Dagger at run time: its injection points, no static
 * injections or includes, and how newModule creates an instance.
 */
package com.drasato.xmzkj.android.ui.live;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@link dagger.Module}s, their provided types, and their injection points.
 */
public final class VideoPlayActivityModule$$ModuleAdapter extends ModuleAdapter<VideoPlayActivityModule> {
  private static final String[] INJECTS = new String[] {
    "members/com.drasato.xmzkj.android.ui.live.VideoPlayActivity_",
    "members/com.drasato.xmzkj.android.ui.live.VideoPlayFullActivity_",
  };

  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };

  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public VideoPlayActivityModule$$ModuleAdapter() {
    // The library flag is true and the seal flag is false, in line with the module's own
    // annotation.
    super(com.drasato.xmzkj.android.ui.live.VideoPlayActivityModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*seal*/, true /*library*/);
  }

  @Override
  public VideoPlayActivityModule newModule() {
    return new VideoPlayActivityModule();
  }
}
