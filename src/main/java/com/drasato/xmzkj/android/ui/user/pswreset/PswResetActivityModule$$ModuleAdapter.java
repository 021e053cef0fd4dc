/*
 * Describes PswResetActivityModule to Dagger's object graph: the one class it may inject, no
 * static injections or includes, the incomplete and library flags, and newModule for fresh
 * instances.
 */
package com.drasato.xmzkj.android.ui.user.pswreset;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and plugs them into a given ObjectGraph.
 */
public final class PswResetActivityModule$$ModuleAdapter extends ModuleAdapter<PswResetActivityModule> {
  /**
   * The members/ prefix asks only for field injection, never for construction.
   */
  private static final String[] INJECTS = { "members/com.drasato.xmzkj.android.ui.user.pswreset.PswResetActivity_",
   };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public PswResetActivityModule$$ModuleAdapter() {
    super(PswResetActivityModule.class, INJECTS, STATIC_INJECTIONS, false /* overrides */, INCLUDES, false /* complete */, true /* library */);
  }

  @Override public PswResetActivityModule newModule() {
    return new PswResetActivityModule();
  }
}
