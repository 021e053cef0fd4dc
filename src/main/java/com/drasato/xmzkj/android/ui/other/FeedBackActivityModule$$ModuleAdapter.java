/*
 * Describes FeedBackActivityModule to Dagger without reflection: FeedBackActivity_'s members key
 * is its only injection target, it declares no static injections or includes, and newModule
 * supplies a fresh instance.
 */
package com.drasato.xmzkj.android.ui.other;

import dagger.internal.ModuleAdapter;

public final class FeedBackActivityModule$$ModuleAdapter extends ModuleAdapter<FeedBackActivityModule> {
  private static final String[] INJECTS = {
      "members/com.drasato.xmzkj.android.ui.other.FeedBackActivity_",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  public FeedBackActivityModule$$ModuleAdapter() {
    super(FeedBackActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false,  true );
  }

  @Override public FeedBackActivityModule newModule() {
    return new FeedBackActivityModule();
  }
}
