/*
 * Dagger adapter for LiveDetailActivityModule. It declares that the module injects the members of
 * LiveDetailActivity_, has no static injections or includes, and creates module instances through
 * newModule.
 */
package com.drasato.xmzkj.android.ui.live;

import dagger.internal.ModuleAdapter;

public final class LiveDetailActivityModule$$ModuleAdapter extends ModuleAdapter<LiveDetailActivityModule> {
  private static final String[] INJECTS = { "members/com.drasato.xmzkj.android.ui.live.LiveDetailActivity_", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public LiveDetailActivityModule$$ModuleAdapter() {
    super(LiveDetailActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public LiveDetailActivityModule newModule() {
    return new LiveDetailActivityModule();
  }
}
